/*
 * Draws a Static Image control on the canvas as its black title text only, no image, at the
 * inherited object width and a fixed height of 26 pixels.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Implements rendering logic for Static Image controls.  For now we are just 
 * illustrating a Static Image with a standard text string.
 *
 */

public class StaticImageObject extends CanvasObject {

	public StaticImageObject(StaticImageDefinition def) {
		super(def);
	}

	public Dimension getPreferredSize() {
		int height = 26;
		return new Dimension(this.getObjectWidth(), height);
	}

	void render(Graphics2D g) {
		Border border = getBorder();
		Insets insets = border.getBorderInsets(this);
		renderTitle(g, insets.left, insets.top);
	}

	private void renderTitle(Graphics2D g, int xGap, int yGap) {

		g.setFont(getFont());
		g.setColor(Color.black);

		String title = getControlTitle();
		Rectangle textRect = getBounds();
		// Moves the bounds to local coordinates at 0,0; growing by the negative gaps trims each
		// side, so a left inset of 3 makes the text area 6 pixels narrower.
		textRect.translate(-textRect.x, -textRect.y);
		textRect.grow(-xGap, -yGap);
		
		CommonUtil.drawIconAndText(g, this, textRect, null, title,
				SwingConstants.LEFT);
	}
}
