/*
 * Single callback reporting a cell index with its selectionChange or doubleClick event.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

public interface IMatrixListener {

	public enum EventType {
		selectionChange,
		doubleClick
	};

	public void matrixImageEvent(EventType eventType, int cellIndex);
}
