/*
 * Draws a dataset selector preview on the builder canvas. An optional title row of 20 pixels comes
 * first. One of two shared pictures follows, chosen by the definition's include-active-dataset
 * setting and painted 4 pixels in from the left of the area below the title. The preferred size
 * reserves a fixed 110-pixel control area plus the title row. Both render and getPreferredSize
 * treat a null or empty title as no title.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class DatasetSelectorObject extends CanvasObject
{
    /**
     * Shared by all instances; each is loaded by the first constructor that finds it null. A
     * failed load is printed and leaves the field null, which render checks before painting.
     */
    private static ImageIcon sItemImage = null;
    private static ImageIcon sItemImageActive = null;

    private static String sDataset1 = "data1.sav[Dataset1]";
    private static String sDataset2 = "data2.sav[Dataset2]";
    private static String sADataset1 = "data1.sav[Dataset1]a";
    private static String sFooter = "a. Active Dataset";

    public DatasetSelectorObject(DatasetSelectorDefinition node)
    {
        super(node);

        try
        {
            if (sItemImage == null)
            {
                sItemImage = new ImageIcon(BuilderResUtil.getImageResource("dataselector.png"));
            }

            if (sItemImageActive == null)
            {
                sItemImageActive = new ImageIcon(BuilderResUtil.getImageResource(
                        "dataselector_active.png"));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Dimension getPreferredSize()
    {
        int labelHeight = 0;
        String controlTitle = getControlTitle();
        if (controlTitle != null && controlTitle.length() > 0)
        {
            labelHeight = 20;
        }

        int controlHeight = 110;

        // Adds 10 to the object width; with a title the height is 20 + 110 = 130, without one it
        // is 110.
        return new Dimension(getObjectWidth() + 10,
                             labelHeight + controlHeight);
    }

    void render(Graphics2D g)
    {
        Insets borderInsets = getBorder().getBorderInsets(this);
        Rectangle bounds = getBounds();

        String controlTitle = getControlTitle();
        boolean hasLabel = (controlTitle != null) && (controlTitle.length() > 0);
        int labelHeight = (hasLabel ? 20 : 0);
        // The area inside the border and below the title: with 2-pixel insets, a title and a 210
        // by 130 box, it is x 2, y 22, width 206 and height 130 - 4 - 20 = 106.
        Rectangle relativeBounds = new Rectangle(borderInsets.left,
                                                 borderInsets.top + labelHeight,
                                                 bounds.width - borderInsets.left -
                                                 borderInsets.right,
                                                 bounds.height - borderInsets.top -
                                                 borderInsets.bottom - labelHeight);

        DatasetSelectorDefinition datasetSelectorCtrlDef =
                (DatasetSelectorDefinition)this.getCtrlDef();
        // A false setting shows the plain picture and true shows the active-dataset one; either is
        // skipped if its image failed to load.
        if (!datasetSelectorCtrlDef.includeActiveDataset())
        {
            if (sItemImage != null)
            {
                sItemImage.paintIcon(this,
                                     g,
                                     relativeBounds.x + 4,
                                     relativeBounds.y + 0);
            }
        } else
        {
            if (sItemImageActive != null)
            {
                sItemImageActive.paintIcon(this,
                                           g,
                                           relativeBounds.x + 4,
                                           relativeBounds.y + 0);
            }
        }

        if (hasLabel)
        {
            renderTitle(g, borderInsets.left, borderInsets.top);
        }
    }

    private void renderTitle(Graphics2D g, int indentLeft, int indentTop)
    {
        g.setFont(getFont());
        g.setColor(Color.black);

        String controlTitle = getControlTitle();

        Rectangle bounds = getBounds();
        bounds.translate( -bounds.x, -bounds.y + 2); // Set relative to ourselves.
        bounds.height = 24;
        // Only the vertical size is trimmed here; x moves in by the left indent and width drops by
        // the same amount, so the right edge stays put. With 2-pixel insets the text box is x 2, y
        // 4, height 20 and the full width less 2.
        bounds.grow(0, -indentTop);
        bounds.x += indentLeft;
        bounds.width -= indentLeft;

        CommonUtil.drawIconAndText(g,
                                   this,
                                   bounds,
                                   null,
                                   controlTitle,
                                   SwingConstants.LEFT);
    }

}
