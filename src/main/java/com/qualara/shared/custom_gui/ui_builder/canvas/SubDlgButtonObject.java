/*
 * Draws a sub-dialog button as a fixed icon, loaded per instance from builder resources, with the
 * control title centered over it when there is one. The preferred size is the icon size plus 4
 * pixels each way, and getDialogDefinition returns the dialog held by the underlying
 * SubDlgButtonDefinition.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Object that renders sub-dialog buttons on the dialog canvas.
 *
 */

public class SubDlgButtonObject extends CanvasObject {
    private ImageIcon mItemImage;

    public SubDlgButtonObject(SubDlgButtonDefinition def) {
        super(def);
        
        try {
            // A failed load is only printed, leaving mItemImage null; render checks for that
            // before painting the icon.
            mItemImage = new ImageIcon(BuilderResUtil.getImageResource("dlg_button_image.png"));            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public DialogDefinition getDialogDefinition() {
    	return ((SubDlgButtonDefinition)this.getCtrlDef()).getDialogDefinition();
    }
    
    public Dimension getPreferredSize(){
        int width = mItemImage.getIconWidth() + 4;
        int height = mItemImage.getIconHeight() + 4;
        return new Dimension(width, height);
    }

	void render(Graphics2D g) {
		Border border = getBorder();
		Insets insets = border.getBorderInsets(this);
        
        String title = getControlTitle();
        
        //paint image
        if (mItemImage != null) {
        	mItemImage.paintIcon(this, g, insets.left, insets.top);
        } 
        // Null and empty titles are skipped, so an untitled button shows only the icon.
        if (title != null && title.length() > 0) {
        	renderTitle(g, insets.left, insets.top);
        }
	}

	private void renderTitle(Graphics2D g, int xGap, int yGap) {

		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle textRect = getBounds();
		textRect.translate(-textRect.x, -textRect.y);
		// The text area is the local bounds shrunk by the insets on every side, and the title is
		// centered in it.
		textRect.grow(-xGap, -yGap);
		
		CommonUtil.drawIconAndText(g, this, textRect, null, title,
				SwingConstants.CENTER);
	}

}
