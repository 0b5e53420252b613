package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;

import java.awt.Container;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * FocusHighlighter is associated with JComponent and updates its border
 * in appropriate ways when it gets or loses focus.
 */
public class FocusHighlighter extends FocusAdapter {

	/**
	 * Shared by all instances. It is built once from the border of whichever component first gains
	 * focus.
	 */
	protected static Border sTargetBorder;
	protected JComponent mComponent;
	protected Border mOriginalBorder;
	protected boolean mHighlightBorder;

	/**
	 * FocusHighlighter constructor.
	 *
	 * @param component the component associated with this focus highlighter
	 */
	public FocusHighlighter(JComponent component) {
		mComponent = component;
	}

	/**
	 * Sets the border highlighed when the associated component gets focus.
	 */
	public void focusGained(FocusEvent fe) {
		setHighlightBorder(true);
	}

	/**
	 * Restores the border when the associated component loses focus.
	 */
	public void focusLost(FocusEvent fe) {
		setHighlightBorder(false);
	}

	/**
	 * Switches between the highlight (in focus) border and the original one.
	 * The default is to change the component's border; but for components
	 * inside a scroll pane the scroll pane's border is changed instead.
	 */
	public void setHighlightBorder(boolean focused) {
		if (mHighlightBorder != focused) {
			JComponent	componentToHighlight = mComponent;
			// The grandparent is checked because a component in a scroll pane sits inside the
			// viewport.
			Container container = mComponent.getParent() != null ? mComponent.getParent().getParent() : null;
			if (container instanceof JScrollPane) {
				componentToHighlight = (JScrollPane)container;
			}

			mHighlightBorder = focused;

			// Save this component's original border before we replace it
			//
			if (mHighlightBorder && mOriginalBorder == null) {
				mOriginalBorder = componentToHighlight.getBorder();
			}
			// Build a highlight border depending on the original border size
			//
			if (sTargetBorder == null) {
				buildHighlightBorder();
			}

			// Reset the component's border
			//
			componentToHighlight.setBorder(mHighlightBorder ? sTargetBorder : mOriginalBorder);
		}
	}

	/**
	 * Builds a border for highlighting a component.  Method is protected in case
	 * subclasses wish to use a different border.
	 */
	protected void buildHighlightBorder() {
		Insets otherInsets = new Insets(1, 1, 1, 1);
		if (mOriginalBorder != null) {
			otherInsets = mOriginalBorder.getBorderInsets(mComponent);
		}
		Insets clonedInsets = (Insets)otherInsets.clone();
		// Each inset is reduced by one, to leave room for the 1-pixel line, so the content does
		// not shift. Insets of (2,2,2,2) give a line plus an empty border of (1,1,1,1).
		clonedInsets.top	= (clonedInsets.top > 0 ? clonedInsets.top-1 : clonedInsets.top);
		clonedInsets.left	= (clonedInsets.left > 0 ? clonedInsets.left-1 : clonedInsets.left);
		clonedInsets.bottom = (clonedInsets.bottom > 0 ? clonedInsets.bottom-1 : clonedInsets.bottom);
		clonedInsets.right	= (clonedInsets.right > 0 ? clonedInsets.right-1 : clonedInsets.right);

		if (clonedInsets.top == 0 && clonedInsets.left == 0 &&
			clonedInsets.bottom == 0 && clonedInsets.right == 0) {
			// If every inset is 1 or 0, a plain line border as wide as the original left inset is
			// used.
			sTargetBorder = BorderFactory.createLineBorder(DialogUtil.getFocusBorderColor(), otherInsets.left);
		}
		else {
			CompoundBorder border = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(DialogUtil.getFocusBorderColor(), 1),
				BorderFactory.createEmptyBorder(clonedInsets.top, clonedInsets.left, clonedInsets.bottom, clonedInsets.right));
			sTargetBorder = border;
		}
	}

}
