/*
 * Draws a table control as a table icon at the bottom of the component with an optional title at
 * the top. The icon sits in a static field shared by all instances, and the preferred height is
 * the icon height plus 20 at the object width.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.TableDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class TableCtrlObject extends CanvasObject {

    private static ImageIcon sItemImage = null;

    public TableCtrlObject(TableDefinition def) {
        super(def);

        try {
            // Only the first constructor loads the icon; after a failed load, printed only, the
            // next constructor tries again.
            if(sItemImage == null)
                sItemImage = new ImageIcon(BuilderResUtil.getImageResource("table.png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Dimension getPreferredSize(){
        String title = getControlTitle();
        int height;
        height = sItemImage.getIconHeight() + 20;
        return new Dimension(this.getObjectWidth(), height);
    }
    
    void render(Graphics2D g) {
    	    	
    	Border border = getBorder();
		Insets insets = border.getBorderInsets(this);
        
        String title = getControlTitle();
        boolean showTitle = title != null && title.length() > 0;

        Rectangle rect = getBounds();
        // Rests the icon on the bottom inset: for a height of 40, an icon 16 high and an inset of
        // 1, yPos is 23.
        int yPos = rect.height - sItemImage.getIconHeight() - insets.bottom;
        
        //paint image
        sItemImage.paintIcon(this, g, insets.left, yPos);
        if (showTitle) {
        	renderTitle(g, insets.left, insets.top - 2);
        }
    }

	private void renderTitle(Graphics2D g, int xGap, int yGap) {
	
		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle textRect = getBounds();
		// The title box is 24 pixels tall, 2 pixels down, moved right by the gap plus 2, then
		// grown outward by the gaps on every side.
		textRect.translate(-textRect.x, -textRect.y +2);
		textRect.height = 24;
		textRect.x += xGap +2;
		textRect.grow(xGap, yGap);
		
		CommonUtil.drawIconAndText(g, this, textRect, null, title,
				SwingConstants.LEFT);
	}
}
