/*
 * Draws a design-time preview of a field chooser on the builder canvas and reports its preferred
 * size. A single chooser shows a combo-box picture at the bottom with the title above; any other
 * type shows an empty white list box under the title. Size and drawing both add a 20-pixel title
 * row only when the title is non-empty.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class FieldChooserObject extends CanvasObject {
	
	/**
	 * Loaded per instance; if the first load throws, the second is not tried and both stay null.
	 */
	private ImageIcon mSingleImage = null;
	private ImageIcon mMultipImage = null;
	
	public FieldChooserObject(FieldChooserDefinition definition) {
		
		super(definition);
		
		try {
			mSingleImage = new ImageIcon(BuilderResUtil.getImageResource("combo_box_image.png")); //$NON-NLS-1$
			mMultipImage = new ImageIcon(BuilderResUtil.getImageResource("check_box_image.png")); //$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
		}					
	}

	@Override
	public Dimension getPreferredSize() {
	
		if (getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.single){
	
			int width = getObjectWidth();
			// Single chooser: 25 high, 45 with a title.
			int height = 25;
			String titleString = getControlTitle();
			int titleHeight = 0;
			
			if (titleString != null && titleString.length() > 0)
				titleHeight = 20;
			
			height += titleHeight;			

			return new Dimension(width, height);
									
		}
		else {
			// Other types: a 100-high list area, 120 with a title.
			String titleString = getControlTitle();
			int titleHeight = 0;
			if (titleString != null && titleString.length() > 0)
				titleHeight = 20;
			
			titleHeight += 100;
			int width = getObjectWidth();	  	
			return new Dimension(width, titleHeight);
		}
	}
	
	public FieldChooserDefinition getChooserDef() {
		return (FieldChooserDefinition)getCtrlDef();
	}
	
	@Override
	void render(Graphics2D g) {
							    	
    	if (getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.single) {
			Insets insets = getBorder().getBorderInsets(this);
			
    		String titleString = getControlTitle();
        	
        	boolean addTitle = false;
        	if (titleString != null && titleString.length() > 0)    	
            	addTitle = true;
            
        	Rectangle rect2 = getBounds();
    	
    		// image
    		ImageIcon icon = getItemImage();
    		
    		// set to at the bottom
    		int textY = rect2.height - icon.getIconHeight() - insets.bottom;
    		
    		icon.paintIcon(this, g, insets.left, textY);
    		
            if (addTitle)
            	renderTitle(g, insets.left, insets.top);
    	}
    	else {
			Insets insets = getBorder().getBorderInsets(this);
			Rectangle rect2 = getBounds();
			String titleString = getControlTitle();
	    	boolean addTitle = false;
			int titleHeight= 0;
			
	    	if (titleString != null && titleString.length() > 0) {
	    		titleHeight = 20;
	    		addTitle = true;
	    	}
	    	
			// The box fills the area inside the insets below the title row; the - 1 on fill and
			// outline keeps the drawRect outline within it.
			Rectangle rect = new Rectangle(insets.left, insets.top + titleHeight, rect2.width - insets.left - insets.right, rect2.height - insets.top - insets.bottom - titleHeight);

			g.setColor(Color.white);
			g.fillRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
			
			g.setColor(Color.gray);
			g.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);														

			if (addTitle) {
				renderTitle(g, insets.left, insets.top);
			}
    	}
	}
	
	private void renderTitle(Graphics2D g, int x, int y) {
		
		g.setFont(getFont());
		g.setColor(Color.black);
		
		String titleString = getControlTitle();
	    
        // rectangle
    	Rectangle rect = getBounds();
    	
    	rect.translate(-rect.x,- rect.y + 2);    	
    	rect.height = 20 + 4;
    	
    	// Only the left edge moves in by x, so the title may run to the right edge: x = 3, y = 2
    	// gives (3, 4) sized width - 3 by 20.
    	rect.grow(0, -y);
    	rect.x = rect.x + x;
    	rect.width = rect.width - x;
    	
		CommonUtil.drawIconAndText(g, this, rect, null, titleString, SwingConstants.LEFT);
	}

	private ImageIcon getItemImage() {
		
		// Every type other than single gets the check-box picture.
		if (getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.single) {
			return mSingleImage;
		}
		else{
			return mMultipImage;
		}		
	}
}
