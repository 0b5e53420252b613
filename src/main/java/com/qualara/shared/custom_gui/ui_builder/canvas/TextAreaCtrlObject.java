package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

/**
 * Canvas control that paints a fixed help text instead of user content; the text and size depend
 * on the canvas type and on whether the definition is a bundle.
 */
public class TextAreaCtrlObject extends CanvasObject {

    private String sNormalHelpMesg = BuilderResUtil.getString("IDS_CDB_HELP_INFORMATION");
    private String sHeaderFooterMesg = BuilderResUtil
            .getString("IDS_CDB_HEADER_FOOTER_HELP_INFORMATION");
    private BuilderCanvas.CanvasType mCanvasType;

    /**
     * Creates a new help area object for the specified definition.
     * 
     * @param textAreaDef
     *            the definition of the text area
     * @param canvasType
     *            the type of canvas the text area is placed on
     */
    public TextAreaCtrlObject(TextAreaDefinition textAreaDef, BuilderCanvas.CanvasType canvasType) {
        super(textAreaDef);
        mCanvasType = canvasType;
    }

    /**
     * Returns the desired size of the HelpAreaObject. Overrides this method in
     * CanvasObject to return something appropriate for the help area.
     * 
     * @return The dimensions of the help area object
     */
    public Dimension getPreferredSize() {
        // Header/footer canvases get a short single-line strip; the bundle check below does not
        // apply to them.
        if (mCanvasType == BuilderCanvas.CanvasType.HeaderFooter) {
            return new Dimension(440, 25);
        }
        if (((TextAreaDefinition) getCtrlDef()).isBundle()) {
            // bigger for bundle about details
            return new Dimension(500, 190);
        }
        return new Dimension(500, 160);
    }

    @Override
    void render(Graphics2D g) {
        Insets nInsets = getBorder().getBorderInsets(this);

        renderTitle(g, nInsets.left, nInsets.top);
    }

    private void renderTitle(Graphics2D g, int left, int top) {

        String sTitle = "";

        // set the font to something that fits on the control
        Font nFont = this.getFont();
        int nFontStyle = Font.PLAIN;
        // A fixed 14 point plain font keeps the wrapped help text the same size regardless of the
        // component font.
        nFont = nFont.deriveFont(nFontStyle, 14.0f);

        g.setFont(nFont);

        sTitle = getTitle();

        // Transform to (0,0)
        Rectangle nFrame = getBounds();
        // Bounds are in parent coordinates, but drawing happens in this component's own space, so
        // the origin is moved to (0,0) first.
        nFrame.translate(-nFrame.x, -nFrame.y);
        // remove the border
        nFrame.grow(-left, -top);

        // draw the help label
        CommonUtil.drawWrappedText(g, sTitle, nFrame, SwingConstants.LEFT);
    }

    /**
     * @return the help text shown in the text area, depending on the canvas
     *         type, the application and whether this is a bundle
     */
    private String getTitle() {
        String ret = null;
        if (mCanvasType == BuilderCanvas.CanvasType.HeaderFooter) {
            ret = sHeaderFooterMesg;
        } else {
            // In the modeler application the base message is replaced with the modeler text; the
            // replacement is stored in the field, so it persists for later calls.
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                sNormalHelpMesg = BuilderResUtil.getString("IDS_CDB_HELP_INFORMATION_MODELER");
            }
            // The suffix differs for bundles and dialogs; for example, the modeler base text plus
            // the bundle suffix gives the bundle help shown in the taller 500x190 area.
            if (((TextAreaDefinition) getCtrlDef()).isBundle()) {
                ret = sNormalHelpMesg + BuilderResUtil.getString("IDS_CDB_HELP_INFORMATION_BUNDLE");
            } else {
                ret = sNormalHelpMesg + BuilderResUtil.getString("IDS_CDB_HELP_INFORMATION_DIALOG");
            }
        }
        return ret;
    }
}
