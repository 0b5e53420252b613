package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

/**
 * This allows for clients to receive notification of a button linked to
 * a particular object being pressed.  The element source points to the
 * button cell editor that has occurred.
 */

public interface IButtonEditListener {

	/**
	 * elementSource identifies the button cell editor that fired.
	 */
	public void buttonPressed(long objectId, int elementSource);
}
