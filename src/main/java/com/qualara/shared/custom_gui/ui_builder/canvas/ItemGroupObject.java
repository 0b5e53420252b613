/*
 * Stacks child canvas objects in a single GridBagLayout column and keeps the group definition's
 * element list in step with them. insertItem and removeItem change both the Swing children and the
 * definition. Each change ends in reindex, which rewrites every child's row, vertical weight and
 * top inset so rows stay contiguous after removals. Preferred height sums the children's heights,
 * and render draws a titled box only when the title is non-empty.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.ItemGroupDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

public class ItemGroupObject extends CanvasObject  {

	/**
	 * Same object the base class holds, kept with its concrete type to reach the panel-element
	 * list.
	 */
	protected ItemGroupDefinition mItemGroupDef;
	
	public ItemGroupObject (ItemGroupDefinition ctrlDef) {
		super(ctrlDef);
		mItemGroupDef = ctrlDef;
		setLayout(new GridBagLayout());
		setOpaque(false);
	}

	
	public void addItem (final CanvasObject item) {
		insertItem (item, getComponentCount());
	}
	
	public void insertItem (final CanvasObject item, int pos) {
		// Negative or too-large positions append at the end instead of failing.
		if (pos < 0 || pos > getComponentCount())
			pos = getComponentCount();

		addItemInternal(item, pos);
		mItemGroupDef.insertPanelElement(item.getCtrlDef(), pos);
	}
	
	public void removeItem (final CanvasObject item) {
		// Objects that are not children are ignored, so the definition is left untouched.
		if (getComponentIndex(item) < 0)
			return;
		
		mItemGroupDef.removePanelElement(item.getCtrlDef());
		remove(item);
		
		Insets insets = PanelElementDefinition.getStandardInsets();
		// Puts back the standard insets that addItemInternal had altered, so a detached item
		// carries no group-specific spacing.
		item.getCtrlDef().getConstraints().insets = insets;				
				
		reindex();
	}

	public int getComponentIndex (final CanvasObject co) {
		// Matches by identity, not equals.
		for (int i = 0; i < getComponentCount(); ++i) {
			Component c = getComponent(i);
			if (c == co)
				return i;
		}
		
		return -1;
	}
	
	public int pointToItemIndex (final Point p) {
		// p must be in this group's coordinates, since child bounds are relative to it; the first
		// containing child wins.
		for (int i = 0; i < getComponentCount(); ++i) {
			if (getComponent(i).getBounds().contains(p))
				return i;
		}
		
		return -1;
	}
	
	public boolean hasTitle () {
		String title = getControlTitle();
		return title != null && title.length() > 0;
	}
	
	public boolean hasGroupBox () {
		return hasTitle();
	}

	@Override
	public Dimension getPreferredSize() {
		int height = 0;
		Component[] comps = getComponents();
		for(Component comp: comps)
			height += comp.getPreferredSize().height + 2;// pad with 2 pixels
		
		if(hasGroupBox())
			height += 30;
		else
			height += 10;

		return new Dimension (getObjectWidth(), height);
	}

	@Override
	void render(Graphics2D g) {
		
		Insets insets = getBorder().getBorderInsets(this);
		Rectangle bounds = getBounds();
		boolean bGroupBox = hasGroupBox();
		

		int left = insets.left;
		int top = insets.top;
		bounds.translate(-bounds.x, -bounds.y);
		// Local coordinates shrunk by the left and top insets on every side.
		bounds.grow(-left, -top);
		
		if(bGroupBox)
		{
			g.setColor(Color.black);
			// The box starts 10 pixels down so the title band, filled from the box's top,
			// straddles the top line.
			g.drawRect(bounds.x, bounds.y+10, bounds.width-1, bounds.height-11);

			if(!hasTitle())
				return;

			String strTitle = getControlTitle();
			if(strTitle == null)
				return;

			strTitle = strTitle.trim();
			if(strTitle.length() <= 0)
				return;

			// Pads the untrimmed title with spaces so the text keeps a gap from the box line.
			strTitle = " " + getControlTitle() + " ";
			
			Font font = getFont();
			setFont(font);
			
			// Filling with the parent background erases the box line behind the title.
			g.setColor(getParent().getBackground());
			
			Rectangle rcStringBounds = font.getStringBounds(strTitle, g.getFontRenderContext()).getBounds();
			// Keeps the title band inside the box, which starts 3 pixels in.
			rcStringBounds.width = Math.min(rcStringBounds.width, bounds.width-3);

			Rectangle rcTitle = new Rectangle(bounds.x+3, bounds.y, rcStringBounds.width, 18);
			
			g.fillRect (rcTitle.x, rcTitle.y, rcTitle.width, rcTitle.height);
			g.setColor(Color.black);

			CommonUtil.drawIconAndText(g, this, rcTitle, null, strTitle, SwingConstants.LEFT);
			
		}
	}

	
	//////////////////////////////////////////////////////////////////////////
	// Internal helper methods
	//////////////////////////////////////////////////////////////////////////
	protected void addItemInternal (final CanvasObject item, int nGridY) {
		Insets insets = PanelElementDefinition.getStandardInsets();
		GridBagConstraints gbc = item.getCtrlDef().getConstraints();
		gbc.gridx = 0;
		gbc.gridy = nGridY;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.insets.left = insets.left;
		gbc.insets.bottom = 2;
		
		// GridBagConstraints.clone also copies the insets, so in row 0 the definition keeps top -6
		// while the canvas gets 18.
		GridBagConstraints cstrCanvas = (GridBagConstraints)gbc.clone();
		if(nGridY == 0)
		{
			gbc.insets.top = -6;
			cstrCanvas.insets.top = 18;
		}

		// Inserted at index nGridY so child order matches row order; reindex then renumbers every
		// row.
		add(item, cstrCanvas, nGridY);
		reindex ();

		invalidate();
	}
	
	protected void reindex () {
		// Does nothing if the layout has been replaced by something other than GridBagLayout.
		GridBagLayout gblo = (getLayout() instanceof GridBagLayout) ? (GridBagLayout)getLayout() : null;
		if (gblo == null)
			return;
		
		int nCount = getComponentCount();
		for (int i = 0; i < nCount; ++i) {
			CanvasObject item = (CanvasObject) getComponent(i);

			// Layout manager has copies of cstr objects
			GridBagConstraints cstrCanvas = gblo.getConstraints(item);
			
			// Retrieve saved off references
			GridBagConstraints cstrCtrl   = item.getCtrlDef().getConstraints();

			cstrCanvas.gridy = i;
			cstrCtrl.gridy   = i;
			
			// Only the last row takes vertical weight, so spare height collects below it and rows
			// stay packed at the top.
			cstrCanvas.weighty = i == nCount-1 ? 1 : 0;
			cstrCtrl.weighty   = i == nCount-1 ? 1 : 0;
			
			// Only the canvas copy's top inset changes; the definition's insets stay as they are.
			cstrCanvas.insets.top = i == 0 ? 18 : 2;


			gblo.setConstraints(item, cstrCanvas);
		}
	}
	
}
