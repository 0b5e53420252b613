/*
 * Package-private pair of a line's text and its Dimension; the Dimension object is stored and
 * returned without copying.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Dimension;

class LineInfo {
	private String mLineData;
	private Dimension mLineSize;

	public LineInfo(String lineData, Dimension lineSize) {
		mLineData = lineData;
		mLineSize = lineSize;
	}

	public String getLineData() {
		return mLineData;
	}

	public Dimension getLineSize() {
		return mLineSize;
	}
}
