package com.qualara.shared.extensionmanager.ui.util;

import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionControlPanel;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionExplorePanel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A tab page of the extension manager dialog. Subclasses build their panels in initPanel(), which
 * they call from their own constructors after this one.
 */
@SuppressWarnings("serial")
public abstract class BaseTab extends JPanel {

	protected BaseDialog mParent;
	protected ExtensionControlPanel mCtrlPanel;
	protected ExtensionExplorePanel mExplorePanel;
	/** Focus order of the tab; the dialog adds its tabbed pane to it. */
	public Vector<Component> mComponentOrder = new Vector<Component>();
	private boolean mInitialized = false;

	public BaseTab(ExtensionsManageDialog parent, boolean initNow) {
		mParent = parent;
	}

	protected void initPanel() {
		mComponentOrder.clear();
	}

	/**
	 * Copies the Components of the given focus order into this tab's focus order.
	 */
	protected void addAllToComponentOrder(Vector<Object> components) {
		for (Object component : components) {
			if (component instanceof Component) {
				mComponentOrder.add((Component) component);
			}
		}
	}

	protected void setInitialized(boolean initialized) {
		mInitialized = initialized;
	}


	public void reset() {
		setInitialized(false);
	}

	public void unCheckSelectAll() {
		mCtrlPanel.setSelectionStatus(false);
	}

	public abstract boolean canOkEnabled();

	/**
	 * Refreshes the rows and counters of the tab's list, if it has one.
	 */
	public void updateExtenionListPanel() {
		if (null != mExplorePanel) {
			mExplorePanel.getExtensionListPanel().updateExtensionListPanelStatus();
			mExplorePanel.getExtensionListPanel().updateInfoPanel();
		}
	}
}
