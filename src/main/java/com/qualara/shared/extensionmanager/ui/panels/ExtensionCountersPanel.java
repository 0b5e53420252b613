/*
 * Keeps two labels in step with the extension manager's pending action counts, each showing a
 * localized caption followed by a number. updateCounters() reads the counter array afresh on every
 * call. The constructor calls it once so the labels start filled, and a notifier calls it again
 * through ICountersListener.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows how many extensions are marked to get and update (Explore) or to update and remove
 * (Installed).
 */
@SuppressWarnings("serial")
public class ExtensionCountersPanel extends JPanel implements ICountersListener {

	private final boolean mIsInstalled;
	private final JLabel mFirstLabel = new JLabel();
	private final JLabel mSecondLabel = new JLabel();

	public ExtensionCountersPanel(ExtensionsManageDialog parent, boolean isInstalled) {
		super(new FlowLayout(FlowLayout.LEADING, 12, 2), true);
		mIsInstalled = isInstalled;
		add(mFirstLabel);
		add(mSecondLabel);
		updateCounters();
	}

	@Override
	public void updateCounters() {
		// [0] extensions to get, [1] updates to get, [2] extensions to remove
		int[] counter = ExtensionMgr.getExtensionMgr().getActionCounter();
		// The Installed tab shows updates and removals (indexes 1 and 2), and Explore shows
		// extensions and updates to get (0 and 1). With counts {3, 1, 2}, Installed shows 1 and 2
		// and Explore shows 3 and 1.
		if (mIsInstalled) {
			mFirstLabel.setText(EmResUtil.getString("IDS_UPDATES_TO_GET") + " " + counter[1]);
			mSecondLabel.setText(EmResUtil.getString("IDS_EXTENSIONS_TO_REMOVE") + " " + counter[2]);
		} else {
			mFirstLabel.setText(EmResUtil.getString("IDS_EXTENSIONS_TO_GET") + " " + counter[0]);
			mSecondLabel.setText(EmResUtil.getString("IDS_UPDATES_TO_GET") + " " + counter[1]);
		}
	}
}
