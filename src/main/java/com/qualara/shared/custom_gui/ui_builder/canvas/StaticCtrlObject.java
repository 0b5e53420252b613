package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

/**
 * PURPOSE: A canvas object that represents a static control
 *
 */
public class StaticCtrlObject extends CanvasObject {

    // ---------------------------------- constructor                          */

    /**
     * Constructor.
     *
     * @param initCtrl      initial control definition
     */
    public StaticCtrlObject(StaticCtrlDefinition initCtrl) {
        super(initCtrl);
    }

    // ---------------------------------- API                                  */

    /**
     * Provide preferred size to caller; the static control has a fixed height.
     *
     * @return  current preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        // get preferred height
        int height = 26;

        // Fixed height, regardless of whether a title is set.
        return new Dimension(getObjectWidth(), height);
    }

    // ---------------------------------- rendering                            */

    @Override
    void render(Graphics2D g2) {
        Insets insets = getBorder().getBorderInsets(this);

        // The control is drawn as its title text only.
        renderTitle(g2, insets.left, insets.top);
    }

    // ---------------------------------- internals                            */

    /**
     * Render the title inside the border.
     *
     * @param g2        the rendering context (always a 2D)
     * @param width     the horizontal inset of the title
     * @param verticalMarginOffset      the vertical inset of the title
     */
    private void renderTitle(Graphics2D g2, int width, int verticalMarginOffset) {
        g2.setFont(getFont());
        g2.setColor(Color.black);

        String title = getControlTitle();
        Rectangle bounds = getBounds();
        bounds.translate(-bounds.x, -bounds.y);
        // Local coordinates shrunk by the insets on every side.
        bounds.grow(-width, -verticalMarginOffset);

        CommonUtil.drawIconAndText(g2, this, bounds, null, title, SwingConstants.LEFT);
    }
}

// StaticCtrlObject
