package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * OptionSidebarSelectorPanel puts a JList and an OptionSwapperPanel together
 * and links them so that selections made in the given JList will cause the
 * corresponding JPanel to be displayed.
 * 
 */
public class OptionSidebarSelectorPanel extends JPanel implements ListSelectionListener {

    /**
     * Contains state info for items in the sidebar. Objects of this class are
     * placed in the JList. The PanelItems also provide some extra info needed
     * for the Panel associated with this list item.
     */
    public static class PanelItem {
        private String listName;
        private String itemDesc;
        private String helpId;
        private Icon icon;
        private JPanel panel;

        /**
         * Creates a new PanelItem encapsulating the specified JPanel.
         * <P>
         * A PanelItem brings together the following:
         * <UL>
         * <LI>The JPanel to be swapped in the OptionSwapperPanel.
         * <LI>The listName associated with the JPanel for presentation in the
         * JList.
         * <LI>An icon associated with the JPanel for presentation in the JList.
         * <LI>A description of the associated option.
         * <LI>The Help ID string.
         * </UL>
         * 
         * @param panel
         *            The JPanel to be swapped in the OptionSwapperPanel.
         * @param listName
         *            The listName associated with the JPanel for presentation
         *            in the JList.
         * @param icon
         *            The icon shown next to the listName in the JList.
         * @param itemDesc
         *            The description of the associated option.
         * @param helpId
         *            The Help ID string.
         */
        public PanelItem(JPanel panel, String listName, Icon icon, String itemDesc, String helpId) {
            this.panel = panel;
            this.listName = listName;
            this.icon = icon;
            this.itemDesc = itemDesc;
            this.helpId = helpId;
        }

        /**
         * Gets the JPanel for this PanelItem.
         * 
         * @return The JPanel associated with this PanelItem.
         */
        public JPanel getPanel() {
            return panel;
        }

        /**
         * Gets the listName for this PanelItem.
         * 
         * @return The listName for this PanelItem.
         */
        public String getListName() {
            return listName;
        }

        /**
         * Sets the listName for this PanelItem.
         * 
         * @param listName
         *            The new listName for this PanelItem.
         */
        public void setListName(String listName) {
            this.listName = listName;
        }

        /**
         * Gets the icon associated with this PanelItem.
         * 
         * @return The icon associated with this PanelItem.
         */
        public Icon getItemIcon() {
            return icon;
        }

        /**
         * Gets the item description associated with this PanelItem.
         * 
         * @return The itemDesc associated with this PanelItem.
         */
        public String getItemDesc() {
            return itemDesc;
        }

        /**
         * Does nothing; the itemDesc is fixed at construction.
         * 
         * @param itemDesc
         *            Ignored.
         */
        public void setItemDesc(String itemDesc) {
        }

        /**
         * Gets the helpID for this PanelItem.
         * 
         * @return The helpID string for this PanelItem.
         */
        public String getHelpID() {
            return helpId;
        }

        /**
         * Does nothing; the helpID is fixed at construction.
         * 
         * @param helpId
         *            Ignored.
         */
        public void setHelpID(String helpId) {
        }

        /**
         * Returns the text description of the PanelItem.
         * 
         * @return The string description for this PanelItem.
         */
        public String toString() {
            return getListName();
        }
    }

    /**
     * Renderer for list items. We need this for showing focus and displaying
     * the icon of the option in addition to the list name.
     */
    class SelectorCellRenderer extends JLabel implements ListCellRenderer {
        /** Asks the renderer to update itself for the specified cell. */
        @SuppressWarnings("rawtypes")
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            setText(value.toString());
            if (value instanceof PanelItem)
                setIcon(((PanelItem) value).getItemIcon());
            if (list.isEnabled()) {
                setOpaque(true);
                if (isSelected) {
                    // This checks focus on the outer itemList, not the list parameter; a selected
                    // row in an unfocused list is drawn light gray on black.
                    if (itemList.hasFocus()) {
                        setBackground(list.getSelectionBackground());
                        setForeground(list.getSelectionForeground());
                    } else {
                        setBackground(Color.lightGray);
                        setForeground(Color.black);
                    }
                } else {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
            } else {
                // When disabled the cell is transparent, so the list background shows through and
                // the selection colors are not applied.
                setOpaque(false);
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            handleBorder(list, cellHasFocus);
            return this;
        }

        /**
         * Sets the text for the JLabel.
         * 
         * @param text
         *            The text for the JLabel.
         */
        public void setText(String text) {
            super.setText(text);
        }

        public void setToolTipText(String newMessage) {
            super.setToolTipText(newMessage);
        }

        /**
         * Adds borders to the list items so that the focus is obvious. Only
         * changes the focus within the list based on the isFocused parameter.
         * 
         * @param list
         *            The JList that is being rendered.
         * @param isFocused
         *            Whether or not the list has focus.
         */
        private void handleBorder(JList list, boolean isFocused) {
            Border useBorder = null;

            // create borders if they haven't been yet
            if (sNoFocusBorder == null || sFocusBorder == null)
                createBorders();

            // A disabled list never shows the focus border, even on the focused cell.
            if (!isFocused || !list.isEnabled())
                useBorder = sNoFocusBorder;
            else
                useBorder = sFocusBorder;

            setBorder(useBorder);
        }

        /* Create borders for selected and unselected state. */
        private void createBorders() {
            Border compoundBorder;
            // The 2 pixel side padding is in both borders; the 1 pixel empty border matches the
            // focus line width so text does not shift when focus moves.
            Border extraBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);
            Border lineBorder = UIManager.getBorder("List.focusCellHighlightBorder");
            compoundBorder = BorderFactory.createCompoundBorder(lineBorder, extraBorder);
            sFocusBorder = compoundBorder;
            sNoFocusBorder = BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(1, 1, 1, 1), extraBorder);
        }
    }

    protected JList itemList;
    protected DefaultListModel listModel;
    protected OptionSwapperPanel swapperPanel;
    protected JScrollPane listScrollPane;

    // this is the border used for a list item to show that it has the focus
    protected static Border sFocusBorder = null;
    protected static Border sNoFocusBorder = null;

    // The smallest the list can ever be.
    protected static final Dimension sMinListSize = new Dimension(100, 20);

    private BaseDialog mParent;

    /**
     * Creates a new OptionSidebarSelectorPanel.
     * 
     * @param parent
     *            The associated BaseDialog that uses this
     *            OptionSidebarSelectorPanel.
     * @param name
     *            The name to identify this OptionSidebarSelectorPanel.
     * @param labelText
     *            The text for the JLabel that describes the settings displayed
     *            in the OptionSwapperPanel.
     * @param mnemonic
     *            The mnemonic for the label. If null then no mnemonic is set.
     */
    public OptionSidebarSelectorPanel(BaseDialog parent, String name, String labelText,
            Integer mnemonic) {
        super(new GridBagLayout(), true);
        mParent = parent;
        setName(name);
        initialize(labelText, mnemonic);
    }

    /**
     * Adds a JPanel to the collection.
     * <p>
     * This method is similar to JTabbedPane.addTab. The given uiClassID is
     * used as the title for the panel.
     * 
     * @param worker
     *            JPanel to be swapped in for a particular option.
     * 
     * @return Index of the last panel in the collection.
     */
    public int addUIElement(JPanel worker, String uiClassID) {
        // worker is always either a JPanel or null here, so this only skips null panels.
        if (worker instanceof JPanel) {
            String panelTitle = uiClassID;
            if (panelTitle == null) {
                panelTitle = uiClassID;
            }
            // add the panel to to the selector panel
            addPanel(worker, panelTitle);
        }
        // The return value is the index of the last item in the list, which is the new item only
        // when it was appended.
        return this.getPanelCount() - 1;
    }

    /**
     * Returns the index of the UIElement that is currently visible. This really
     * only makes sense when one and only one card is visible, which happens to
     * be the case with this selector panel.
     * 
     * @return The index of the currently visible UIElement.
     */
    public int getSelectedIndex() {
        return this.getSelectedPanel();
    }

    /**
     * Returns the UIElement at the specified index.
     * <p>
     * 
     * @param index
     *            The index of the Panel that is to be returned.
     * 
     * @return JPanel at that index.
     */
    public JPanel getUIElementAt(int index) {
        // The swapper's component order can differ from the list order, so the list model is used.
        return ((PanelItem) listModel.get(index)).getPanel();
    }

    /**
     * Returns the UIElement whose UI class ID matches the specified name.
     * <p>
     * 
     * @param name
     *            The name of the Panel that is to be returned.
     * 
     * @return The matching JPanel or null if none is found.
     */
    public JPanel getUIElement(String name) {
        JPanel worker;
        JPanel found = null;
        Component component;
        int count = this.swapperPanel.getComponentCount();
        for (int i = 0; i < count; i++) {
            component = this.swapperPanel.getComponent(i);
            if (component instanceof JPanel) {
                worker = (JPanel) component;
                // This matches on getUIClassID(), not on the list name; a null name throws
                // NullPointerException when at least one panel exists.
                if (name.equals(worker.getUIClassID())) {
                    found = worker;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Returns the number of JPanel that have been added to the
     * OptionSwapperPanel.
     * 
     * @return The number of items in the collection managed by this selector.
     */
    public int getUIElementCount() {
        return this.getPanelCount();
    }

    /**
     * Removes all items from the list.
     */
    public void removeAllUIElements() {
        this.removeAllPanels();
    }

    /**
     * Removes the JPanel at the given index in the collection.
     * <p>
     * 
     * @param index
     *            Index of the worker to be removed.
     * 
     * @return True if the operation was successful, false otherwise.
     */
    public boolean removeUIElement(int index) {
        return this.removePanel(index);
    }

    /**
     * Sets the active panel to be the one denoted by the given index.
     * <p>
     * 
     * @param index
     *            Index of the panel that should become the active panel.
     */
    public void setSelectedIndex(int index) {
        this.setSelectedPanel(index);
    }

    /**
     * Returns the reference to the visible panel.
     * 
     * @return A Component object that is a reference to the panel that is
     *         currently visible.
     */
    public Component getSelectedComponent() {
        int nIndex = getSelectedIndex();

        // -1 means no selection, for example when the list is empty.
        if (nIndex == -1) {
            return null;
        }

        return ((PanelItem) listModel.get(nIndex)).getPanel();
    }

    /** returns true if the component is required field, false otherwise */
    public boolean isRequired() {
        return false;
    }

    /**
     * sets the required state of the component, if it is true it indicates that
     * the component is required field.
     * 
     * @param value
     *            Used to put the component into or out of "equals-required"
     *            state.
     */
    public void setRequired(boolean value) {
        // do nothing
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public methods.
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Adds a PanelItem to the collection.
     * <p>
     * The panel is added along with a name which is used as the title and as
     * the key for the swapper panel. The caller is responsible for making sure
     * that the title and/or name are unique.
     * 
     * @param panel
     *            PanelItem to be added.
     */
    public void addPanel(JPanel panel, String name) {
        // Add a plain panel that has no description or icon.
        addPanel(panel, name, null, "", "", -1); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public void addPanel(JPanel panel, String listName, Icon icon, String itemDesc, String helpId) {
        addPanel(panel, listName, icon, itemDesc, helpId, -1);
    }

    public void addPanel(JPanel panel, String listName, Icon icon, String itemDesc, String helpId,
            int index) {
        // An index of -1, or one past the end, appends. For example, with 3 items, index 7 becomes
        // 3.
        if (index < 0 || index > listModel.size())
            // The specified index was out of range, so append at the end.
            index = listModel.size();

        listModel.add(index, new PanelItem(panel, listName, icon, itemDesc, helpId));
        // The list name doubles as the CardLayout key, so duplicate names make the card lookup
        // ambiguous.
        swapperPanel.addPanel(panel, listName);
        recalcPreferredListSize();

        // If this is the first item, select it.
        if (listModel.size() == 1) {
            setSelectedPanel(index);
        }
    }

    /**
     * Removes the panel with the specified name from the collection that is
     * managed by this object.
     * 
     * @param name
     *            The name of the JPanel to be removed.
     * 
     * @return boolean True if the operation was successful, false otherwise.
     */
    public boolean removePanel(String name) {
        // An unknown name gives -1, which removePanel(int) rejects with false.
        int index = findPanelIndex(name);
        return removePanel(index);
    }

    /**
     * Removes the JPanel at the given index in the collection.
     * 
     * @param index
     *            Index of the JPanel to be removed.
     * 
     * @return boolean True if the operation was successful, false otherwise.
     */
    public boolean removePanel(int index) {
        if (index < 0 || index >= listModel.size())
            return false;

        // This must be read before removal, because removing shifts the indices and changes the
        // selection.
        boolean deselected = (itemList.getSelectedIndex() == index);

        // Remove the JList Item
        PanelItem item = (PanelItem) listModel.remove(index);
        // Remove the panel
        swapperPanel.remove(item.getPanel());

        recalcPreferredListSize();

        // If we deleted the selected item, pick the 1st item in the list.
        if (deselected && listModel.size() > 0) {
            setSelectedPanel(0);
        }

        return true;
    }

    /**
     * Removes all the JPanel from the collection managed by this object.
     */
    public void removeAllPanels() {
        // The list size is not recalculated here, and the selection simply clears along with the
        // model.
        listModel.clear();
        swapperPanel.removeAll();
    }

    /**
     * Returns the number of PanelItem objects that have been added to the
     * OptionSwapperPanel.
     * 
     * @return The number of items in the collection managed by this selector.
     */
    public int getPanelCount() {
        return listModel.size();
    }

    /**
     * Sets the active panel to be the one identified by the given name.
     * 
     * @param name
     *            The name (as given to swapperPanel) of the panel to make
     *            active.
     * 
     * @return True if the operation was successful, false otherwise.
     */
    public boolean setSelectedPanel(String name) {
        int index = findPanelIndex(name);
        return setSelectedPanel(index);
    }

    /**
     * Sets the active panel to be the one denoted by the given index.
     * 
     * @param panel
     *            Index of the panel that should become the active panel.
     * 
     * @return True if the operation was successful, false otherwise.
     */
    public boolean setSelectedPanel(int panel) {
        if (panel < 0 || panel >= listModel.size())
            // The specified panel is out of range.
            return false;

        // This only changes the JList selection; the card is switched by valueChanged, which fires
        // from this call.
        itemList.setSelectedIndex(panel);
        return true;
    }

    /**
     * Returns the index of the panel that is currently visible. This really
     * only makes sense when one and only one card is visible, which happens to
     * be the case with this selector panel.
     * 
     * @return The index of the currently visible panel.
     */
    public int getSelectedPanel() {
        return itemList.getSelectedIndex();
    }

    /**
     * Returns the PanelItem at the specified index in the list.
     * 
     * @param index
     *            The index of the item in the JList.
     * 
     * @return The PanelItem at that index, or null if the index is out of
     *         range.
     */
    public PanelItem getPanelItem(int index) {
        if (index < 0 || index >= listModel.size()) {
            return null;
        }
        return (PanelItem) listModel.get(index);
    }

    /**
     * Finds the index of the JList item with the specified list name.
     * 
     * @param name
     *            The list name of the item you want to find.
     * 
     * @return The index of the matching item, or -1 if search failed.
     */
    public int findPanelIndex(String name) {
        for (int i = 0; i < listModel.getSize(); i++) {
            // A null list name on any item checked before the match throws NullPointerException.
            if (getPanelItem(i).getListName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Changes then name of the specified item in the JList.
     * 
     * @param index
     *            index of the item in the JList to which you want to apply a
     *            new name.
     * 
     * @param name
     *            string to set as the list name label for the item at index.
     * 
     * @return boolean True if the operation was successful, false otherwise.
     */
    public boolean changeListItemName(int index, String name) {
        if (index < 0 || index >= listModel.size())
            // The specified panel is out of range.
            return false;

        int oldIndex = itemList.getSelectedIndex();
        PanelItem item = getPanelItem(index);
        item.setListName(name);
        // now update the swapper panel.
        swapperPanel.removePanel(item.getPanel());
        swapperPanel.addPanel(item.getPanel(), name);
        // Only the active card needs to be shown again under its new key; otherwise the layout
        // could fall back to another card.
        if (oldIndex == index) {
            // Update the current swapped-in panel. It's name has changed.
            swapperPanel.setActivePanel(name);
        }
        // We have to update the preferred list size because the name has
        // changed.
        recalcPreferredListSize();

        return true;
    }

    ////////////////////////////////////////////////////////////////////////////
    // ListSelectionListener Overrides
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Process a change in selection in the list.
     */
    public void valueChanged(ListSelectionEvent e) {
        int selIndex = itemList.getSelectedIndex();

        // Adjusting events and an empty selection are ignored, so the visible card stays on the
        // last committed item.
        if (e.getValueIsAdjusting() || selIndex < 0)
            return;

        PanelItem item = getPanelItem(selIndex);
        swapperPanel.setActivePanel(item.getListName());
    }

    /**
     * provides access to the component without all the casts to it
     * 
     * @return the inner component.
     */
    public JComponent asComponent() {
        return this;
    }

    ///////////////////////////////////////////////////////////
    // getters and setters
    //////////////////////////////////////////////////////////
    public String getID() {
        return this.getName();
    }

    /**
     * @return Returns the itemList.
     */
    public JList getItemList() {
        return itemList;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Protected methods.
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Initialize the panel. Creates the JList and sets some properties. Also
     * creates the OptionSwapperPanel. Adds everything to this panel.
     * 
     * @param title
     *            The text of the label shown above the list.
     * @param mnemonic
     *            The mnemonic for the label, or null for none.
     */
    protected void initialize(String title, Integer mnemonic) {
        // Put the title at the top, the list on the left, and the
        // OptionSwapperPanel on the right.
        JLabel titleLabel = new JLabel(title);

        // Create the data model (which will be a default list model), the
        // JList, and add our custom renderer to the JList.
        listModel = new DefaultListModel();
        itemList = new JList(listModel);
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The fixed cell height of 26 is also used in recalcPreferredListSize to compute the list
        // height.
        itemList.setFixedCellHeight(26);
        itemList.setCellRenderer(new SelectorCellRenderer());
        // The preferred size is set explicitly and later replaced by recalcPreferredListSize; the
        // JList does not size itself from its contents.
        itemList.setPreferredSize(sMinListSize);

        // Add the list to a scroll pane.
        listScrollPane = new JScrollPane(itemList);
        listScrollPane.setMinimumSize(sMinListSize);
        listScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Create the OptionSwapperPanel.
        swapperPanel = new OptionSwapperPanel();
        // Both minimum and preferred are set to 550x550, so the swapper never shrinks below that
        // size.
        swapperPanel.setMinimumSize(new Dimension(550, 550));
        swapperPanel.setPreferredSize(new Dimension(550, 550));

        if (mnemonic != null ) {
            titleLabel.setDisplayedMnemonic(mnemonic);
            titleLabel.setLabelFor(itemList);
        }
        // Create constraints to use in the adding of items below.
        GridBagConstraints constraints = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets insets = new Insets(0, 0, 2, 0);
        int gridX = 0, gridY = 0;

        // Add the title
        gridX = 0;
        gridY = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 1.0f;
        constraints.weighty = 0.0f;
        insets.set(0, 0, 2, 0);
        // The title spans both columns (width 2) on row 0.
        DialogUtil.addUsingGBL(this, titleLabel, constraints, gridX, gridY, 2, 1, anchor, insets);

        // Add the list in the left pane.
        gridX = 0;
        gridY = 1;
        constraints.fill = GridBagConstraints.BOTH;
        // The 0.2/0.8 weights give the list a fifth of any extra width and the swapper the rest.
        constraints.weightx = .2; // Use only a fraction of each window
                                    // resize
        constraints.weighty = 1f;
        insets.set(0, 0, 0, 4);
        DialogUtil.addUsingGBL(this, listScrollPane, constraints, gridX, gridY, 1, 1, anchor,
                insets);

        // Add the OptionSwapperPanel in the right pane.
        gridX = 1;
        gridY = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = .8;
        constraints.weighty = 1.0f;
        insets.set(0, 4, 0, 0);
        // The swapper spans 2 rows starting at row 1, so it fills the full height beside the list.
        DialogUtil.addUsingGBL(this, swapperPanel, constraints, gridX, gridY, 1, 2, anchor, insets);

        // The listener is added last, so no selection events fire while the layout is being built.
        itemList.addListSelectionListener(this);
    }

    /**
     * Recomputes the preferred size of the list from the widths of the list
     * names plus the insets of the list and of the cell renderer.
     */
    protected void recalcPreferredListSize() {
        int labWidth = sMinListSize.width;
        Insets insets = itemList.getInsets();
        int insetWidth = insets.left + insets.right;
        int labInsetWidth = 6; // reasonable estimate for typical behavior

        // Get the list item renderer that will be used for the list items.
        ListCellRenderer renderer = itemList.getCellRenderer();

        // Create a list item using the renderer and extract its preferred
        // size.
        Component comp = renderer.getListCellRendererComponent(itemList, "", // value:
                                                                                // make
                                                                                // no
                                                                                // assumptions
                0, // index: make no assumptions
                false, // isSelected: make no assumptions
                false); // cellHasFocus: make no assumptions
        if (comp instanceof JLabel) {
            // Use the insets of the label instead of the estimate.
            Insets labInsets = ((JLabel) comp).getInsets();
            labInsetWidth = labInsets.left + labInsets.right;
        }

        // find the maximum size of the labels.
        for (int i = 0; i < listModel.getSize(); i++) {
            PanelItem item = (PanelItem) listModel.getElementAt(i);
            FontMetrics metrics = itemList.getFontMetrics(itemList.getFont());
            // Width = text + list insets + label insets. For example, 80 + 2 + 6 = 88, which is
            // below the 100 minimum, so 100 is kept.
            int labelWidth = SwingUtilities.computeStringWidth(metrics, item.getListName())
                    + insetWidth + labInsetWidth;
            if (labelWidth > labWidth) {
                labWidth = labelWidth;
            }
        }
        JScrollBar vScroll = listScrollPane.getVerticalScrollBar();
        // The scrollbar width is only added if it is visible at this moment, so the result depends
        // on the current layout state.
        labWidth += (vScroll.isVisible()) ? vScroll.getWidth() : 0;

        // For example, 4 items × 26 = 104, while an empty list keeps the minimum height of 20.
        int listHeight = Math
                .max(sMinListSize.height, itemList.getFixedCellHeight() * listModel.getSize());

        final int BUFFER = 10;

        itemList.setPreferredSize(new Dimension(labWidth + BUFFER, listHeight));
        listScrollPane.setMinimumSize(new Dimension(labWidth + BUFFER, listHeight + 4));
        itemList.invalidate();
    }

}
