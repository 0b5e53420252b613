package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;

import java.util.ArrayList;

/**
 * A panel that hands a new list of shown extensions to one IExtensionListListener.
 */
public interface IExtensionListChangeNotifier {
	void setIExtensionListListener(IExtensionListListener listener);

	void notifyExtensionListChange(ArrayList<ExtensionGeneralInfo> list);
}
