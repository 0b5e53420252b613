package com.qualara.shared.extensionmanager.ui.panels;

/**
 * Told to select or clear every shown extension.
 */
public interface IExtensionSelectionListener {
	void updateSelection(boolean selected);
}
