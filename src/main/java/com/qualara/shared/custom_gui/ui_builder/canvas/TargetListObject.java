/*
 * Draws a target list control: a white box with a gray outline holding a list icon, an arrow
 * button icon in a strip to its left, and an optional title above. The preferred width adds 40
 * pixels for that strip to the object width; the height depends on the definition's multi-item
 * flag, which is read and written through TargetListDefinition.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class TargetListObject extends CanvasObject {
   
	private ImageIcon mItemImage;
	private ImageIcon mButtonImage;

	public TargetListObject(TargetListDefinition def) {
		super(def);
        try {
            mItemImage = new ImageIcon(BuilderResUtil.getImageResource("target_list_image.png"));
            mButtonImage = new ImageIcon(BuilderResUtil.getImageResource("arrow_button_image.png"));            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    	
	public Dimension getPreferredSize(){
		String title = getControlTitle();
		boolean showTitle = title != null && title.length() > 0;
		// For example a titled multi-item list is 20 + 100 = 120 high, an untitled single-item
		// list 26.
		int height = showTitle ? 20 : 0;
		if (isMultiItemList()) {
			height += 100;
		} else {
			height += 26;
		}
		return new Dimension(this.getObjectWidth() + 40, height);
	}
	public boolean isMultiItemList() {
		return ((TargetListDefinition)this.getCtrlDef()).isMultiItemList();
	}
	
	public void setIsMultiItemList(boolean multiItemList) {
		((TargetListDefinition)this.getCtrlDef()).setIsMultiItemList(multiItemList);
	}
	
	public TargetListDefinition getDefinition() {
		return (TargetListDefinition)this.getCtrlDef();
	}
	
	void render(Graphics2D g) {
			
		String title = getControlTitle();
		boolean showTitle = title != null && title.length() > 0;
		int titleYOffest = showTitle ? TITLE_OFFSET : 0;
		
		Rectangle rect = getBounds();
		// The arrow is centered vertically for a multi-item list and put at the bottom otherwise;
		// a negative position is clamped to 0 when painting.
		int yButtonPos = isMultiItemList() ? (rect.height - mButtonImage.getIconHeight())/2 : 
			rect.height - mButtonImage.getIconHeight();
		
		// The strip left of the box; at the preferred width it is 40 pixels.
		int minRight = rect.width - getObjectWidth();
		Border border = getBorder();
		Insets insets = border.getBorderInsets(this);
		// The box starts after the strip and the left inset, below the title offset when a title
		// shows, and fills the rest inside the insets.
		Rectangle fillRect = new Rectangle(minRight + insets.left, titleYOffest + insets.top, 
				rect.width - insets.left - insets.right - minRight, 
				rect.height  - insets.top - insets.bottom - titleYOffest);
		
		g.setColor(Color.white);
		g.fillRect(fillRect.x, fillRect.y, fillRect.width - 1, fillRect.height -1);
		g.setColor(Color.gray);
		g.drawRect(fillRect.x, fillRect.y, fillRect.width - 1, fillRect.height -1);
		
		mItemImage.paintIcon(this, g, fillRect.x +2, fillRect.y + 2);
		mButtonImage.paintIcon(this, g, 4 , Math.max(yButtonPos, 0));
		if (showTitle) {
			renderTitle(g, minRight + insets.left, insets.top);
		}
	}
	
	private void renderTitle(Graphics2D g, int xGap, int yGap) {
	
		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle textRect = getBounds();
		textRect.translate(-textRect.x, -textRect.y +2);
		textRect.height = 24;
		// A 24-pixel band 2 pixels down, trimmed by the top inset above and below, starting at the
		// box's left edge.
		textRect.grow(0, -yGap);
		textRect.x += xGap;
		textRect.width -= xGap;
		
		CommonUtil.drawIconAndText(g, this, textRect, null, title,
				SwingConstants.LEFT);
	}
}
