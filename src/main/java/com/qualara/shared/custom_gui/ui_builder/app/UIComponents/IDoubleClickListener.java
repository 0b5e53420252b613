/*
 * One no-argument callback for implementers to run a double-click action.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

public interface IDoubleClickListener {
	public void doDoubleClickAction();
}
