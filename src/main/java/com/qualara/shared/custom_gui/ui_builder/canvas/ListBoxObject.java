/*
 * Draws a design-canvas preview of a list box: a white bordered rectangle filling the area below
 * an optional title. When the definition's selection type is checkbox select, a checkbox icon sits
 * at the rectangle's top-left. The icon is loaded once into a static field shared by all
 * instances. Preferred height is a fixed 100 plus the title offset.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class ListBoxObject extends CanvasObject {

	/**
	 * Loaded by the first constructor call; if loading fails it stays null and render skips the
	 * icon.
	 */
	private static ImageIcon sItemImage = null;
	
	public ListBoxObject(ListBoxDefinition ctrlDef) {
		super(ctrlDef);

		try {
			if(sItemImage == null)
				sItemImage = new ImageIcon(BuilderResUtil.getImageResource("check_box_image.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ListBoxDefinition getListDef () {
		return (ListBoxDefinition)getCtrlDef();
	}
	@Override
	public Dimension getPreferredSize() {
		String title = getControlTitle();
		int titleOffset = title != null && title.length() > 0 ? TITLE_OFFSET : 0;
		
		final int thumbSize = 100;
		
		// Height ignores content; a titled list box asks for TITLE_OFFSET + 100.
		return new Dimension (getObjectWidth(), titleOffset + thumbSize);
	}

	@Override
	void render(Graphics2D g) {

		Insets insets = getBorder().getBorderInsets(this);
		Rectangle bounds = getBounds();
		String title = getControlTitle();
		boolean bHasTitle = title != null && title.length() > 0;
		int titleOffset = bHasTitle ? TITLE_OFFSET : 0;

		// Now draw the listbox
		Rectangle rcImageDim = new Rectangle(insets.left, titleOffset + insets.top,  
				bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom - titleOffset);
		g.setColor(Color.white);
		// The rectangle spans the width less both insets and the height less insets and title
		// offset, so it fills the area below the title.
		g.fillRect(rcImageDim.x, rcImageDim.y, rcImageDim.width-1, rcImageDim.height-1);
		g.setColor(Color.gray);
		g.drawRect(rcImageDim.x, rcImageDim.y, rcImageDim.width-1, rcImageDim.height-1);
		
		// Draw the check box item image
		if(sItemImage != null)
		{
			if(getListDef().getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select)
				sItemImage.paintIcon(this, g, rcImageDim.x+4, rcImageDim.y+4);
		}
		
		if(bHasTitle)
			renderTitle(g, insets.left, insets.top);
	}

	private void renderTitle (Graphics2D g, int left, int top) {
		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle rcTitle = getBounds();
		// Local coordinates, moved down 2 pixels.
		rcTitle.translate(-rcTitle.x, -rcTitle.y + 2);
		
		rcTitle.height = 24;
		
		// Shrinks the top and bottom by the top inset, then trims the left only, e.g. width 200
		// with left 3 gives x 3, width 197.
		rcTitle.grow(0, -top);
		rcTitle.x += left;
		rcTitle.width -= left;

		CommonUtil.drawIconAndText(g, this, rcTitle, null, title, SwingConstants.LEFT);
	}
}
