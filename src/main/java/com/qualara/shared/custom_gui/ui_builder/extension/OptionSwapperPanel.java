package com.qualara.shared.custom_gui.ui_builder.extension;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * OptionSwapperPanel provides a card layout to swap out components
 * programatically. The managed components should all be JPanels and names to
 * refer to them can be assigned to each component (page).
 * 
 */

public class OptionSwapperPanel extends JPanel {
    /**
     * Zero gaps, so each card fills the whole panel.
     */
    private CardLayout mLayoutMgr = new CardLayout(0, 0);

    /**
     * Creates a new OptionSwapperPanel.
     */
    public OptionSwapperPanel() {
        // Double buffering is turned off for this panel.
        super(/* doubleBuffer: */false);
        setLayout(mLayoutMgr);
    }

    /**
     * Sets the active card in this layout to the one identified by the provided
     * name. The corresponding JComponent for this name must have been passed
     * into the addPanel() method called at some point.
     * <p>
     * 
     * @param name
     *             - The name of the card/JComponent to activate.
     */
    public void setActivePanel(String name) {
        // CardLayout.show does nothing for an unknown name, so the current card stays visible.
        mLayoutMgr.show(this, name);
    }

    /**
     * Adds the provided JPanel to this layout with the provided name.
     * <p>
     * 
     * @param panel
     *            -- The panel to add to this layout.
     * @param name
     *            -- The name to assign to the new panel. This is used when
     *            calling the show method.
     */
    public void addPanel(JPanel panel, String name) {
        // The name becomes the CardLayout key used by setActivePanel.
        add(panel, name);
    }

    /**
     * Removes the provided JPanel from the layout.
     * <p>
     * 
     * @param panel
     *            -- The panel to remove.
     */
    public void removePanel(JPanel panel) {
        remove(panel);
    }

    /**
     * Removes all cards from the layout.
     */
    public void clearPanels() {
        removeAll();
    }
}
