package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Holds the extension list of the Explore tab (0) or the Installed tab (1). The first list shows
 * the extensions that the refine panel's default filters let through.
 */
@SuppressWarnings("serial")
public class ExtensionExplorePanel extends JPanel {

	private final ExtensionListPanel mListPanel;

	public ExtensionExplorePanel(ExtensionsManageDialog parent, int tab) {
		super(new BorderLayout(), true);
		boolean isInstalled = (1 == tab);
		ExtensionMgr mgr = ExtensionMgr.getExtensionMgr();
		Set<ExtensionProperty> states = new LinkedHashSet<ExtensionProperty>();
		if (isInstalled) {
			states.add(ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE);
			if (mgr.getInternetStatus()) {
				states.add(ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE);
			}
			// The Installed tab's "show private extensions" box starts ticked, and is enabled
			// unless offline with an expired index.
			if (mgr.getInternetStatus() || !ExtensionMgr.isIndexExpired()) {
				states.add(ExtensionProperty.PRIVATE);
			}
		} else {
			states.add(ExtensionProperty.NOT_INSTALLED);
		}
		ArrayList<ExtensionGeneralInfo> list = mgr.getExtensionGeneralInfos();
		mgr.filterStatus(list, states);
		mListPanel = new ExtensionListPanel(parent, isInstalled, list);
		add(mListPanel, BorderLayout.CENTER);
	}

	public ExtensionListPanel getExtensionListPanel() {
		return mListPanel;
	}

	public ICountersListener getICountersListener() {
		return mListPanel.getICountersListener();
	}

	public Vector<Object> getTraversalComponents() {
		return mListPanel.getTraversalComponents();
	}

	public void scrollToTop() {
		mListPanel.scrollToTop();
	}
}
