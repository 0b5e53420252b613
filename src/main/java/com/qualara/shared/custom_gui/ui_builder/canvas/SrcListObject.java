package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * PURPOSE: It is a canvas object that represents a source list
 *
 */
@SuppressWarnings("serial")
public class SrcListObject extends CanvasObject {

    // ---------------------------------- members                              */

    private ImageIcon mItemImage;

    // ---------------------------------- constructor                          */

    /**
     * Constructor.
     *
     * @param initCtrl      initial control definition
     */
    public SrcListObject(SrcListDefinition initCtrl) {
        super(initCtrl);

        try {
            mItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                "src_list_image.png"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------- API                                  */

    /**
     * Provide preferred size to caller; the list area has a fixed height.
     *
     * @return  current preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        // Fixed height regardless of title; the title band comes out of this 200.
        int height = 200;

        return new Dimension(getObjectWidth(), height);
    }

    @Override
    void render(Graphics2D g2) {
        Insets insets = getBorder().getBorderInsets(this);
        Rectangle bounds = getBounds();
        String title = getControlTitle();
        boolean hasTitle = (title != null && title.length() > 0);
        int yShift = hasTitle ? TITLE_OFFSET : 0;

        // The list area starts below the 20-pixel title band when there is a title, inside the
        // border.
        Rectangle listRect = new Rectangle(insets.left, insets.top + yShift,
            bounds.width - insets.left - insets.right,
            bounds.height - insets.top - insets.bottom - yShift);
        g2.setColor(Color.white);
        // Width and height minus 1 keep the fill and outline inside the area.
        g2.fillRect(listRect.x, listRect.y, listRect.width - 1,
            listRect.height - 1);

        g2.setColor(Color.gray);
        g2.drawRect(listRect.x, listRect.y, listRect.width - 1, listRect.height - 1);

        // render the item image
        if (mItemImage != null) {
            mItemImage.paintIcon(this, g2, listRect.x + 2, listRect.y + 2);
        }

        // finally, render the title
        if (hasTitle)
			renderTitle(g2, insets.left, insets.top);
    }

    // ---------------------------------- internals                            */

    /**
     * Render the title.
     *
     * @param g2        the rendering context (always a 2D)
     * @param width     the horizontal inset of the title
     * @param verticalMarginOffset      distance between the border and the top
     *                                  of the title area
     */
    private void renderTitle(Graphics2D g2, int width, int verticalMarginOffset) {
        g2.setFont(getFont());
        g2.setColor(Color.black);

        String title = getControlTitle();
        Rectangle bounds = getBounds();
        // A 24-pixel band starting 2 below the top, shrunk by the margin and shifted right by the
        // inset.
        bounds.translate(-bounds.x, -bounds.y + 2);
        bounds.height = 24;
        bounds.grow(0, -verticalMarginOffset);
        bounds.x += width;
        bounds.width -= width;

        CommonUtil.drawIconAndText(g2, this, bounds, null, title, SwingConstants.LEFT);
    }
}

// SrcListObject
