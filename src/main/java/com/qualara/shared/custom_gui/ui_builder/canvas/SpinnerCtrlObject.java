package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Canvas object for spinner controls that accounts for Date, Time, and DateTime
 *
 */
@SuppressWarnings("serial")
public class SpinnerCtrlObject extends CanvasObject {

    // ---------------------------------- members                              */

    private static ImageIcon sDateItemImage = null;
    private static ImageIcon sTimeItemImage = null;
    private static ImageIcon sDatetimeItemImage = null;

    // ---------------------------------- constructor                          */

    /**
     * Constructor.
     *
     * @param initCtrl      initial control definition
     */
    public SpinnerCtrlObject(SpinnerDefinition initCtrl) {
        super(initCtrl);

        try {
            // The icons are static and loaded once, then shared by every spinner.
            if (sDateItemImage == null) {
                sDateItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                    "date_time_spinner.png"));
            }
            if (sTimeItemImage == null) {
                sTimeItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                    "date-time-picker_time.png"));
            }
            if (sDatetimeItemImage == null) {
                sDatetimeItemImage = new ImageIcon(BuilderResUtil.getImageResource(
                    "date-time-picker_datetime.png"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------- API                                  */

    /**
     * Provide preferred size to caller. This takes into account any tweakage
     * required to render the editable area area.
     *
     * @return  current preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        // get preferred height
        String title = getControlTitle();
        // A title adds a 20-pixel band; label-above controls reserve 26 for the field, otherwise
        // 10; for example, titled and above gives 46.
        int titleHeight = (title != null && title.length() > 0) ? 20 : 0;
        int height = 10;

        if (((SpinnerDefinition)getCtrlDef()).isLabelAbove()) {
            // more room when the label sits above
            height = 26;
        }

        return new Dimension(getObjectWidth(), titleHeight + height);
    }

    // ---------------------------------- rendering                            */

    @Override
    void render(Graphics2D g2) {
        Insets insets = getBorder().getBorderInsets(this);
        String title = getControlTitle();

        Rectangle bounds = getBounds();
        EditCtrlDefinition.ParseType type = ((SpinnerDefinition)getCtrlDef()).getSpinnerType();
        ImageIcon rImg;
        // Any type other than date or time falls through to the date-time icon.
        if (type == EditCtrlDefinition.ParseType.date)
			rImg = sDateItemImage;
		else if (type == EditCtrlDefinition.ParseType.time)
			rImg = sTimeItemImage;
		else rImg = sDatetimeItemImage;

        if (((SpinnerDefinition)getCtrlDef()).isLabelAbove()) {
            // draw the item image
            boolean hasTitle = (title != null && title.length() > 0);
            int yTuck = (hasTitle) ? TITLE_OFFSET : 0;
            // When the label sits above, the icon drops below the 20-pixel title band.
            rImg.paintIcon(this, g2, insets.left + 2, insets.top + yTuck);

            // render the title
            if (hasTitle)
				renderTitleTop(g2, insets.left + 2, insets.top);
        }
        else {
            // draw the item image
            int yTuck = (bounds.height - rImg.getIconHeight()) / 2;
            // Right-aligned with twice the right inset as margin and centred vertically.
            rImg.paintIcon(this, g2, bounds.width - rImg.getIconWidth() - (insets.right * 2), yTuck);

            // render the title
            if (title != null && title.length() > 0)
				renderTitle(g2, rImg.getIconWidth(), insets.top);
        }
    }

    /**
     * Render the title beside the spinner image.
     *
     * @param g2        the rendering context (always a 2D)
     * @param width     the title width not available
     * @param verticalMarginOffset      distance between the border and the top
     *                                  of the title area
     */
    private void renderTitle(Graphics2D g2, int width, int verticalMarginOffset) {
        g2.setFont(getFont());
        g2.setColor(Color.black);

        String title = getControlTitle();
        Rectangle bounds = getBounds();
        bounds.translate(-bounds.x, -bounds.y);
        Insets insets = getBorder().getBorderInsets(this);
        bounds.x = insets.left;
        bounds.y += verticalMarginOffset;
        // Local coordinates, narrowed by both insets and the reserved width, and shrunk top and
        // bottom by the margin.
        bounds.width -= (width + insets.left + insets.right);
        bounds.height -= 2 * verticalMarginOffset;

        CommonUtil.drawIconAndText(g2, this, bounds, null, title, SwingConstants.LEFT);
    }

    /**
     * Render the title above the spinner image.
     *
     * @param g2        the rendering context (always a 2D)
     * @param width     the horizontal inset of the title
     * @param verticalMarginOffset      distance between the border and the top
     *                                  of the title area
     */
    private void renderTitleTop(Graphics2D g2, int width, int verticalMarginOffset) {
        g2.setFont(getFont());
        g2.setColor(Color.black);

        // render at the top of the box
        String title = getControlTitle();
        Rectangle bounds = getBounds();
        // Local coordinates shifted 2 down, limited to a 20-pixel title band, then inset on all
        // sides.
        bounds.translate(-bounds.x, -bounds.y + 2);
        bounds.height = 20;
        bounds.grow(-width, -verticalMarginOffset);

        CommonUtil.drawIconAndText(g2, this, bounds, null, title, SwingConstants.LEFT);
    }

}
