package com.qualara.shared.extensionmanager.ui.panels;

/**
 * A panel that tells one IExtensionSelectionListener to change the selection.
 */
public interface IExtensionSelectionChangeNotifier {
	void setIExtensionSelectionListener(IExtensionSelectionListener listener);

	void notifyExtensionSelectionChange();
}
