package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;

import java.util.ArrayList;

/**
 * Told when the list of shown extensions changes (filtered or sorted).
 */
public interface IExtensionListListener {
	void updateExtensionList(ArrayList<ExtensionGeneralInfo> extensionList);
}
