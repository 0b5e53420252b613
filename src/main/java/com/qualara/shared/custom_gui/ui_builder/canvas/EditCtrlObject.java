/*
 * Draws a design-time preview of an edit control on the builder canvas and reports its preferred
 * size. The definition picks one of three looks: a spinner or password picture, a plain field
 * drawn as a white box under its title, or a text-box picture with the title to its left.
 * getPreferredSize and render branch on the same flags (password, display type, label above) and
 * on whether the title is non-empty, so the size reserves the 20-pixel title row that the drawing
 * later fills.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class EditCtrlObject extends CanvasObject {
	/**
	 * The pictures are static, so all instances share them; a picture still null after a failed
	 * load is tried again by the next constructor.
	 */
	static private ImageIcon sSpinnerImage = null;
	static private ImageIcon sPasswordImage = null;
	static private ImageIcon sTextLeftImage = null; 
	
	public EditCtrlObject(EditCtrlDefinition definition) {
		
		super(definition);
		
		try {
			if (sSpinnerImage == null)
		        sSpinnerImage = new ImageIcon(BuilderResUtil.getImageResource("spinner.png")); //$NON-NLS-1$
			
			if (sPasswordImage == null)
				sPasswordImage = new ImageIcon(BuilderResUtil.getImageResource("password.png")); //$NON-NLS-1$
			
			if (sTextLeftImage == null)
				sTextLeftImage = new ImageIcon(BuilderResUtil.getImageResource("textbox.png")); //$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
		}					
	}

	@Override
	public Dimension getPreferredSize() {
		
		int height = 26;
		int width = 4; // to make the object grid aligned
		
		String titleString = getControlTitle();
		int titleHeight = 0;
		
		// Plain field with a title: label on the left gives 10 + 20 = 30 high, label above gives
		// 26 + 20 = 46; with no title it is 26 + 0 = 26.
		if (!((EditCtrlDefinition)getCtrlDef()).isPasswordField()
				&& ((EditCtrlDefinition)getCtrlDef()).getDisplayType() != EditCtrlDefinition.DisplayType.Spinner) {
			// normal (with left placed spin control)
			
			if (titleString != null && titleString.length() > 0)
				titleHeight = 20;
			
			height = 10;
			if (getCtrlDef().isLabelAbove() || titleHeight == 0)
			    height = 26;
		}
		else {
			// spinner or password control
			titleHeight = 20;
			
			// The title is checked for null here, as in the plain-field branch. A spinner
			// or password field with the label above is 28 + 20 = 48 high; with the label to the
			// left it is 6 + 20 = 26.
			if (titleString != null && titleString.length() > 0 && getCtrlDef().isLabelAbove())
			    height = 28;
			else
				height = 6;
		}

		// Width is the base object width plus 4, so 120 becomes 124.
		return new Dimension(getObjectWidth() + width, height + titleHeight);
	}

	@Override
	void render(Graphics2D g) {

		// picture
		if (((EditCtrlDefinition)getCtrlDef()).getDisplayType() == EditCtrlDefinition.DisplayType.Spinner 
				|| ((EditCtrlDefinition)getCtrlDef()).isPasswordField()) {
			
			if (((EditCtrlDefinition)getCtrlDef()).isLabelAbove()) {											
				if (((EditCtrlDefinition)getCtrlDef()).getDisplayType() == EditCtrlDefinition.DisplayType.Spinner) {				
					renderLabelAboveControl(g, sSpinnerImage);
				}
				else {
					renderLabelAboveControl(g, sPasswordImage);
				}
			}
			else 
				if (((EditCtrlDefinition)getCtrlDef()).getDisplayType() == EditCtrlDefinition.DisplayType.Spinner) {										
					renderSpinner(g, sSpinnerImage);
				}
				else {
					renderSpinner(g, sPasswordImage);				
				}				
		}
		// left of labeled entry field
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
			
	    	if (getCtrlDef().isLabelAbove()) {			
				// The box fills the area inside the border insets below the title row, or from the
				// top inset when there is no title.
				Rectangle rect = new Rectangle(insets.left, insets.top + titleHeight, rect2.width - insets.left - insets.right, rect2.height - insets.top - insets.bottom - titleHeight);
				
				g.setColor(Color.white);
				// Fill and outline both use width - 1 and height - 1 because drawRect covers one
				// pixel more than its size, which keeps the outline inside rect.
				g.fillRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
				
				g.setColor(Color.gray);
				g.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
				
				if (addTitle) {																	
					renderTitle(g, insets.left, insets.top);
				}
			}
			else { // entry field
				// Label on the left: the text-box picture goes at the right with the title beside
				// it, drawn the same way as a spinner.
				renderSpinner(g, sTextLeftImage);
			}
		}		
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
	}
	
	private void renderTitle(Graphics2D g, int x, int y) {
		
		g.setFont(getFont());
		g.setColor(Color.black);
		
		String titleString = getControlTitle();
	    
        // rectangle
    	Rectangle rect = getBounds();
    	
    	// Moves rect to local coordinates 2 pixels down and 24 high; grow then trims x from each
    	// side and y from top and bottom, so x = y = 2 gives (2, 4) sized width - 4 by 20.
    	rect.translate(-rect.x,- rect.y + 2);    	
    	rect.height = 20 + 4;
    	
    	rect.grow(-x, -y);
    	    		    			    			    	
		CommonUtil.drawIconAndText(g, this, rect, null, titleString, SwingConstants.LEFT);
	}
	
	void renderSpinner(Graphics2D g, ImageIcon icon) {
		
		Insets insets = getBorder().getBorderInsets(this);		
		
		String titleString = getControlTitle();
		
		Rectangle rect2 = getBounds();
		
		// center icon vertically
		int textY = (rect2.height - icon.getIconHeight()) / 2;
		
		// The icon is right-aligned, twice the right inset from the edge, and centred vertically:
		// a 30-high control with a 16-high icon puts it at y = 7.
		icon.paintIcon(this, g, rect2.width - icon.getIconWidth() - insets.right * 2, textY);
		
        if (titleString != null && titleString.length() > 0)
        	renderSpinnerTitle(g, icon.getIconWidth(), insets.top);
	}

	private void renderSpinnerTitle(Graphics2D g, int spinner_width, int y) {
		
		g.setFont(getFont());
		g.setColor(Color.black);
		
		String titleString = getControlTitle();

		// frame rectangle
    	Rectangle rect = getBounds();
    	
    	rect.translate(-rect.x, - rect.y);
    	Insets insets = getBorder().getBorderInsets(this);    	
    	// The title area runs from the left inset to where the right-aligned icon starts, and is
    	// shrunk by y at both top and bottom.
    	rect.x = insets.left;
    	rect.y += y;
    	
    	rect.width -= spinner_width + insets.left + insets.right;
    	rect.height -= y * 2;    	    	
    	
    	CommonUtil.drawIconAndText(g, this, rect, null, titleString, SwingConstants.LEFT);
	}
	
	void renderLabelAboveControl(Graphics2D g, ImageIcon icon) {
		
		Insets insets = getBorder().getBorderInsets(this);
		String titleString = getControlTitle();
    	Rectangle rect2 = getBounds();
		int y = insets.top;
		
		if (titleString != null && titleString.length() > 0) {
    		y += 20;
		}
		
		// The picture sits 2 pixels right of the left inset and, when there is a title, below its
		// 20-pixel row.
		icon.paintIcon(this, g, insets.left + 2, y);
		
        if (titleString != null && titleString.length() > 0)
        	renderTitle(g, insets.left + 2, insets.top);
	}		
}
