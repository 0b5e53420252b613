/*
 * Draws a colour-picker preview on the builder canvas in one of two arrangements, chosen by the
 * definition's label-above flag. In the first, the title sits on a 20-pixel row with the picker
 * picture below it. In the second, the title is on the left and the picture is right-aligned and
 * vertically centred. Both getPreferredSize and render treat a null or empty title as no label,
 * and only a drawn label above enlarges the box.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class ColorPickerCtrlObject extends CanvasObject
{
    /**
     * Shared by all instances and loaded by the first constructor that finds it null; a failed
     * load is printed and the field stays null until a later construction retries.
     */
    private static ImageIcon sItemImage = null;

    public ColorPickerCtrlObject(ColorPickerDefinition node)
    {
        super(node);

        try
        {
            if (sItemImage == null)
            {
                sItemImage = new ImageIcon(BuilderResUtil.getImageResource("colorpicker.png"));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Dimension getPreferredSize()
    {
        String controlTitle = getControlTitle();

        int labelHeight = 20;
        int pickerHeight = 18;

        // A null title is treated as empty here, as render also does.
        if (getCtrlDef().isLabelAbove() && controlTitle != null && controlTitle.length() > 0)
        {
            pickerHeight = 28;
        }

        // Label above with a title gives 28 + 20 = 48; every other case gives 18 + 20 = 38.
        return new Dimension(getObjectWidth(), pickerHeight + labelHeight);
    }

    void render(Graphics2D g)
    {
        Insets borderInsets = getBorder().getBorderInsets(this);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();

        if (getCtrlDef().isLabelAbove())
        {
            boolean hasLabel = (controlTitle != null) && (controlTitle.length() > 0);
            // Without a label the picture moves up to the top inset instead of leaving an empty
            // 20-pixel row.
            int y = borderInsets.top + (hasLabel ? 20 : 0);
            int x = borderInsets.left + 2;
            sItemImage.paintIcon(this, g, x, y);
            if (hasLabel)
            {
                renderTitleTop(g, borderInsets.left + 2, borderInsets.top);
            }
        } else
        {
            int centeredY = (bounds.height - sItemImage.getIconHeight()) / 2;
            // Right-aligns the picture and keeps twice the right inset clear: width 150, icon
            // width 20 and inset 2 give x = 150 - 20 - 4 = 126.
            int x = bounds.width - sItemImage.getIconWidth() - (borderInsets.right * 2);
            sItemImage.paintIcon(this, g, x, centeredY);
            if (controlTitle != null && controlTitle.length() > 0)
            {
                // Passing the icon width as the right indent narrows the title box so the text
                // stops before the picture.
                renderTitle(g, sItemImage.getIconWidth(), borderInsets.top);
            }
        }
    }

    private void renderTitle(Graphics2D g, int indentRight, int indentTop)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y); // Set relative to ourselves.

        Insets borderInsets = getBorder().getBorderInsets(this);

        // x is assigned, not added to, so the title always starts at the left inset whatever the
        // indent.
        bounds.x = borderInsets.left;
        bounds.y += indentTop;
        bounds.width -= indentRight + borderInsets.left + borderInsets.right;
        bounds.height -= (indentTop * 2);

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }

    private void renderTitleTop(Graphics2D g, int indentHoriz, int indentVert)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y + 2); // Set relative to ourselves.
        bounds.height = 20;
        // Negative grow trims every side: with indents of 2 and 2, the 20-high band at y 2 becomes
        // x 2, y 4, width less 4 and height 16.
        bounds.grow( -indentHoriz, -indentVert);

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }

    private ImageIcon getImageIcon()
    {

        return sItemImage;

    }
}
