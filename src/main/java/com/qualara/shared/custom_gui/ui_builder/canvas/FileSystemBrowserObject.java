/*
 * Draws a design-canvas preview of a file-browse control: a text field and a button icon with a
 * localized caption. The control's title sits either above the field or to its left. The
 * constructor loads both icons. getPreferredSize and render each work out a title offset from
 * whether the title is non-empty, then branch on the definition's label-above flag. render draws
 * the field box (label above) or the left-hand text image (label left) first, then the button icon
 * and its caption at a top that depends on that branch.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class FileSystemBrowserObject extends CanvasObject {

	/**
	 * Button icon painted under the field; its height also feeds the preferred height and the
	 * caption rectangle.
	 */
	private ImageIcon mItemImage;
	/**
	 * Text-field image, drawn only by renderLeft in the label-left layout.
	 */
	private ImageIcon mTextImage;
	
	
	public FileSystemBrowserObject(FileSystemBrowserDefinition ctrlDef) {
		super(ctrlDef);
	
		try {
			mItemImage = new ImageIcon(BuilderResUtil.getImageResource("dlg_button_image.png"));
			mTextImage = new ImageIcon(BuilderResUtil.getImageResource("textbox.png")); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Dimension getPreferredSize() {
		String title = getControlTitle();
		boolean bHasTitle = title != null && title.length() > 0;
		int titleOffset = bHasTitle ? TITLE_OFFSET : 0;
		int top = 20;
		
		// The extra 14 pixels are added whenever the label is above or there is no title. Example
		// with label above and a title: top = 20 + 14 = 34, so height = icon height + TITLE_OFFSET
		// + 34; with label left and a title, top stays 20.
		if (getCtrlDef().isLabelAbove() || titleOffset == 0)
			top += 14;
		
		return new Dimension (getObjectWidth(), mItemImage.getIconHeight() + titleOffset + top);
	}

	@Override
	void render(Graphics2D g) {

		int top = 0;
		Insets insets = getBorder().getBorderInsets(this);
		Rectangle bounds = getBounds();
		String title = getControlTitle();
		boolean bHasTitle = title != null && title.length() > 0;
		int titleOffset = bHasTitle ? TITLE_OFFSET : 0;
		
		// Label-above draws its own white box, 26 pixels tall less insets, and pushes the button
		// 30 pixels down; otherwise renderLeft paints the text image and the button sits 15 down.
		if(getCtrlDef().isLabelAbove()) {
			top += 30;
			
			// Now draw the textbox
			Rectangle rcImageDim = new Rectangle(insets.left, titleOffset + insets.top,  
					bounds.width - insets.left - insets.right, 26 - insets.top - insets.bottom);
			g.setColor(Color.white);
			g.fillRect(rcImageDim.x, rcImageDim.y, rcImageDim.width-1, rcImageDim.height-1);
			g.setColor(Color.gray);
			g.drawRect(rcImageDim.x, rcImageDim.y, rcImageDim.width-1, rcImageDim.height-1);
			
			if(bHasTitle)
				renderTitle(g, insets.left, insets.top);
		} else {
			renderLeft(g, mTextImage);
			top += 15;
		}
		
		// Now draw the button image
		if(mItemImage != null)
		{
			mItemImage.paintIcon(this, g, insets.left, titleOffset + top);
			// Given the same left and top as the icon, so the caption lands on the button.
			renderButtonTitle(g, insets.left, top + titleOffset);
		}
	}
	
	private void renderTitle (Graphics2D g, int left, int top) {
		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle rcTitle = getBounds();
		// getBounds is in parent coordinates; translating by the negated origin makes the
		// rectangle local to this component, shifted down 2 pixels.
		rcTitle.translate(-rcTitle.x, -rcTitle.y + 2);
		
		rcTitle.height = 24;
		
		rcTitle.grow(-left, -top);

		CommonUtil.drawIconAndText(g, this, rcTitle, null, title, SwingConstants.LEFT);
	}
	
	private void renderButtonTitle(Graphics2D g, int left, int top) {

		String szTitle = BuilderResUtil.getString("IDS_DEF_BROWSE_TITLE");
		if(szTitle == null || szTitle.length() == 0)
			return;

		g.setFont(getFont());
		g.setColor(Color.black);

		// Caption area matches the icon size, is moved down to the icon's top, and is narrowed by
		// left on both sides.
		Rectangle rcTitle = new Rectangle (0, 0, mItemImage.getIconWidth(), mItemImage.getIconHeight());
		rcTitle.translate(0, top);
		rcTitle.grow(-left, 0);
		
		CommonUtil.drawIconAndText(g, this, rcTitle, null, szTitle, SwingConstants.CENTER);
	}
	
	void renderLeft(Graphics2D g, ImageIcon im) {
		
		Insets insets = getBorder().getBorderInsets(this);
		String title = getControlTitle();
		Rectangle bounds = getBounds();
		
		// Centres vertically in the height left after both icons, e.g. (80 - 20 - 24) / 2 = 18.
		int bottom = ((bounds.height - im.getIconHeight()) - mItemImage.getIconHeight()) / 2;
		
		// Right-aligned, leaving twice the right inset as margin.
		im.paintIcon(this, g, bounds.width - im.getIconWidth() - insets.right*2, bottom);
		if(title != null && title.length() > 0)
			renderTitleLeft(g, im.getIconWidth(), insets.top);
	}
	
	private void renderTitleLeft (Graphics2D g, int nRightOffset, int top) {
		g.setFont(getFont());
		g.setColor(Color.black);

		String szTitle = getControlTitle();
		Rectangle rcTitle = getBounds();
		rcTitle.translate(-rcTitle.x, -rcTitle.y);

		Insets insets = getBorder().getBorderInsets(this);

		rcTitle.x = insets.left;
		rcTitle.y = top + 2;
		// Excludes the text image width and both insets so the title stops before the image; grow
		// then trims the left inset from each side again.
		rcTitle.width -= (nRightOffset + insets.left + insets.right);
		rcTitle.height = 24;

		rcTitle.grow(-insets.left, 0);
		
		CommonUtil.drawIconAndText(g, this, rcTitle, null, szTitle, SwingConstants.LEFT);
	}
}
