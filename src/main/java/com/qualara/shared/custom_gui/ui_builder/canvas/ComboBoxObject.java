/*
 * Draws a combo-box preview on the builder canvas using one of six shared pictures. The picture is
 * picked by where the control sits (directly in an item group, under a radio group two levels up,
 * or elsewhere) and by whether the title goes above or to the left. With the title above, the
 * picture is pinned to the bottom inset and the title is drawn in a 24-pixel band at the top. With
 * the title on the left, the picture is right-aligned and vertically centred, and the title fills
 * the space before it. getPreferredSize sizes the box for these two arrangements.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class ComboBoxObject extends CanvasObject
{
    /**
     * All six pictures are shared by every instance and loaded by the first constructor that finds
     * each one null. A failing load skips the loads after it in the same try, and those stay null
     * until a later construction retries them.
     */
    private static ImageIcon sItemImage = null;
    private static ImageIcon sItemImageSmall = null;
    private static ImageIcon sItemImageSmaller = null;
    private static ImageIcon sItemImageLeft = null;
    private static ImageIcon sItemImageSmallLeft = null;
    private static ImageIcon sItemImageSmallerLeft = null;

    public ComboBoxObject(ComboBoxDefinition node)
    {
        super(node);

        try
        {
            if (sItemImage == null)
            {
                sItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image.png"));
            }

            if (sItemImageSmall == null)
            {
                sItemImageSmall = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image_small.png"));
            }

            if (sItemImageSmaller == null)
            {
                sItemImageSmaller = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image_smaller.png"));
            }

            if (sItemImageSmallLeft == null)
            {
                sItemImageSmallLeft = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image_small_left.png"));
            }

            if (sItemImageSmallerLeft == null)
            {
                sItemImageSmallerLeft = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image_smaller_left.png"));
            }

            if (sItemImageLeft == null)
            {
                sItemImageLeft = new ImageIcon(BuilderResUtil.getImageResource(
                        "combo_box_image_left.png"));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public ComboBoxDefinition getComboDef()
    {
        return (ComboBoxDefinition)getCtrlDef();
    }

    public Dimension getPreferredSize()
    {
        int labelHeight = 0;
        int pickerHeight = 10; // Label shown to the left: the label row already gives the height.

        String controlTitle = getControlTitle();
        if (controlTitle != null && controlTitle.length() > 0)
        {
            labelHeight = 20;
        }
        // Worked cases: title above gives 20 + 26 = 46; title on the left gives 20 + 10 = 30; no
        // title gives 0 + 26 = 26 whichever way the label is placed.
        if (getCtrlDef().isLabelAbove() || labelHeight == 0)
        {
            pickerHeight = 26;
        }

        return new Dimension(getObjectWidth(), labelHeight + pickerHeight);
    }

    void render(Graphics2D g)
    {
        Insets borderInsets = getBorder().getBorderInsets(this);
        String controlTitle = getControlTitle();
        boolean hasLabel = (controlTitle != null) && (controlTitle.length() > 0);

        Rectangle bounds = getBounds();

        ImageIcon imageIcon = getImageIcon();
        if (getCtrlDef().isLabelAbove())
        {
            // Bottom-aligns the picture: height 46, icon height 22 and bottom inset 2 give y = 46
            // - 22 - 2 = 22, leaving the top rows for the title.
            int controlTop = bounds.height - imageIcon.getIconHeight() - borderInsets.bottom;
            imageIcon.paintIcon(this, g, borderInsets.left, controlTop);
            if (hasLabel)
            {
                renderTitle(g, borderInsets.left, borderInsets.top);
            }
        } else
        {
            int centeredY = (bounds.height - imageIcon.getIconHeight()) / 2;
            imageIcon.paintIcon(this,
                                g,
                                bounds.width - imageIcon.getIconWidth() - (borderInsets.right * 2),
                                centeredY);
            if (controlTitle != null && controlTitle.length() > 0)
            {
                // Using the icon width as the right indent makes the title box end where the
                // picture begins, less the border insets.
                renderTitleLeft(g,
                                imageIcon.getIconWidth(),
                                borderInsets.top);
            }
        }
    }

    private void renderTitle(Graphics2D g, int indentHoriz, int indentVert)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y + 2); // Set relative to ourselves.
        bounds.height = 24;
        // The band starts 2 pixels down and is 24 high; grow then trims the indents from every
        // side, so with 2-pixel insets the text box is at y 4 with height 20.
        bounds.grow( -indentHoriz, -indentVert);

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }

    private void renderTitleLeft(Graphics2D g, int indentRight, int indentTop)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y); // Set relative to ourselves.

        Insets borderInsets = getBorder().getBorderInsets(this);

        // x is assigned rather than shifted, so the title always begins at the left inset; width
        // then drops by the picture width and both insets.
        bounds.x = borderInsets.left;
        bounds.y += indentTop;
        bounds.width -= (indentRight + borderInsets.left + borderInsets.right);
        bounds.height -= (indentTop * 2);

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }

    private ImageIcon getImageIcon()
    {
        // Inside an item group, use the small image; inside a radio group item, the smaller one.
        if (getParent() instanceof ItemGroupObject)
        {
            return getCtrlDef().isLabelAbove() ? sItemImageSmall : sItemImageSmallLeft;
        } else if (getParent().getParent() instanceof RadioGroupObject)
        {
            return getCtrlDef().isLabelAbove() ? sItemImageSmaller : sItemImageSmallerLeft;
        } else
        {
            return getCtrlDef().isLabelAbove() ? sItemImage : sItemImageLeft;
        }
    }

}
