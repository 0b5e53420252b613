/*
 * Callback told which canvas object has become selected.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

public interface ISelectionListener {
	public void selectionChanged (final CanvasObject co);
}
