/*
 * Draws a check-box preview on the builder canvas: a check-box picture vertically centred at the
 * left border inset, with the control title to its right, in a box of fixed height 26. The checked
 * state is read from and written to the check-box definition rather than kept in this object.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class CheckBoxObject extends CanvasObject
{
    /**
     * Shared by all instances and loaded by the first constructor that finds it null; a failed
     * load is printed and leaves it null, so the next construction tries again.
     */
    private static ImageIcon sItemImage = null;

    public CheckBoxObject(CheckBoxDefinition node)
    {
        super(node);

        try
        {
            if (sItemImage == null)
            {
                sItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                        "check_box_image.png"));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isChecked()
    {
        return getDef().getChecked();
    }

    public void setChecked(boolean checked)
    {
        getDef().setChecked(checked);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(getObjectWidth(), 26);
    }

    private CheckBoxDefinition getDef()
    {
        return (CheckBoxDefinition)getCtrlDef();
    }

    void render(Graphics2D g)
    {
        Insets borderInsets = getBorder().getBorderInsets(this);

        String controlTitle = getControlTitle();

        int indent1 = 20;

        // Integer division centres the picture: a 13-pixel-high image in a 26-pixel-high box gives
        // (26 - 13) / 2 = 6.
        int centeredY1 = (getBounds().height - sItemImage.getIconHeight()) / 2;
        sItemImage.paintIcon(this, g, borderInsets.left, centeredY1);

        if (controlTitle != null && controlTitle.length() > 0)
        {
            // The 20-pixel indent starts the text just past the check-box picture.
            renderTitle(g, borderInsets.left + indent1, borderInsets.top);
        }
    }

    private void renderTitle(Graphics2D g, int indentLeft, int indentTop)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y); // Set relative to ourselves.

        Insets borderInsets = getBorder().getBorderInsets(this);

        // Example with 2-pixel insets and a 200 by 26 box: indentLeft is 22 and indentTop is 2,
        // giving x 22, y 2, width 200 - 26 = 174 and height 26 - 4 = 22.
        bounds.x += indentLeft;
        bounds.y += indentTop;
        bounds.width -= (indentLeft + borderInsets.left + borderInsets.right);
        bounds.height -= (indentTop * 2);

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }
}
