/*
 * Asks whether to remove a deployed query named by the spec, with a check box offering to save it
 * externally, and records the answer for the caller to read after the dialog closes. The
 * constructor builds the view through initialize, then packs and positions the dialog relative to
 * the frame. The Yes and No actions built in setupCmdButtonPanel both copy the check box state
 * through checkSave before disposing, and only Yes sets the continue flag. Callers then read
 * isContinue and getDoSave.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class RemoveDeployedQueryDlg extends BaseDialog {

	private BuilderFrame mFrame;
	private JCheckBox mSaveCheck;
	/**
	 * Only OkAction sets this to true, so any way the dialog ends other than Yes leaves it false.
	 */
	private boolean mContinue;
	/**
	 * Copied from the check box by checkSave when either button is pressed, and stays false if
	 * neither ran.
	 */
	private boolean mDoSave;
	private String mSpecName;

	RemoveDeployedQueryDlg(BuilderFrame frame, String specName, String title) {
		super(frame, title, true, BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(),
				BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		mFrame = frame;
		mContinue = false;
		mDoSave = false;
		mSpecName = specName;
		// initialize must run before pack so the label and check box count toward the packed size,
		// and it needs mSpecName and mFrame to be set first.
		initialize();
		pack();
		setLocationRelativeTo(frame);
	}

	@Override
	public void doHelp() {
	}

	class OkAction extends AbstractAction {
		OkAction() {
			super();
			String okButton = BuilderResUtil.getString("IDS_YES");
			putValue(NAME, okButton);
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			mContinue = true;
			checkSave();
			dispose();
		}
	}

	class CancelAction extends AbstractAction {
		CancelAction() {
			super();
			String cancelBtn = BuilderResUtil.getString("IDS_NO");
			putValue(NAME, cancelBtn);
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			// No also records the check box, so getDoSave can be true while isContinue is false,
			// and callers must check both.
			checkSave();
			dispose();
		}
	}

	public boolean getDoSave() {
		return mDoSave;
	}

	public boolean isContinue() {
		return mContinue;
	}

	protected void initialize() {
		JPanel pnl = getViewPanel();
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;

		// The spec name is filled into the resource pattern with String.format; outside compatible
		// mode, both the message and the check box text switch to the extension variants.
		String text = String.format(BuilderResUtil.getString("IDS_REMOVE_QUERY"), mSpecName);
		String checkboxText = BuilderResUtil.getString("IDS_SAVE_AS_EXTERNAL");
		if (!mFrame.IsCompatibleMode()) {
			text = String.format(BuilderResUtil.getString("IDS_REMOVE_EXTENSION_QUERY"), mSpecName);
			checkboxText = BuilderResUtil.getString("IDS_SAVE_AS_EXTENSION_EXTERNAL");
		}
		pnl.add(new JLabel(text), constraints);

		// Row 1 takes all extra vertical space (weighty 1) and fills both ways, while the label
		// row above keeps its natural height.
		constraints.gridy = 1;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;

		mSaveCheck = new JCheckBox(checkboxText);

		pnl.add(mSaveCheck, constraints);
	}

	protected JPanel setupCmdButtonPanel() {
		JPanel buttonPanel = new JPanel(true);
		Insets padding = DialogUtil.getStandardButtonInsets();
		// When true, the buttons are laid side by side below the content; otherwise they are
		// stacked in a column with a left gap.
		boolean isVertical = DialogUtil.areCommandButtonsBelow();

		// Yes is made the root pane's default button at the end of this method, so pressing Enter
		// answers Yes.
		OkAction okAction = new OkAction();
		JButton okButton = new JButton(okAction);

		CancelAction cancelAction = new CancelAction();
		JButton cancelButton = new JButton(cancelAction);

		if (isVertical) {
			buttonPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			// With the standard insets (1,2,1,2) this gives 2+2 = 4 pixels between buttons.
			int totalVertButtonPadding = padding.left + padding.right;

			if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
				buttonPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraints = new GridBagConstraints();
				final Insets padding2 = new Insets(0, totalVertButtonPadding, 0, 0);
				constraints.weightx = 0;
				constraints.weighty = 1.0;
				constraints.fill = GridBagConstraints.HORIZONTAL;
				final int anchor = GridBagConstraints.FIRST_LINE_END;

				constraints.weightx = 1.0;
				constraints.fill = GridBagConstraints.NONE; // no stretch
				// On Mac, No sits in column 1 and Yes in column 2, so Yes is the rightmost button,
				// and both cells anchor to the line end.
				DialogUtil.addUsingGBL(buttonPanel, cancelButton, constraints, 1, 0, 1, 1, anchor, padding2);

				constraints.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(buttonPanel, okButton, constraints, 2, 0, 1, 1, anchor, padding2);

			} else {
				// Elsewhere Yes comes first, and the buttons are centred with a 4-pixel gap
				// between them.
				buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, totalVertButtonPadding, 0));
				buttonPanel.add(okButton);
				buttonPanel.add(cancelButton);
			}
		} else {
			buttonPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			// Top plus bottom inset is 1+1 = 2 pixels, so the column starts with a 4-pixel strut
			// and puts 2 pixels between and after the buttons.
			int totalSpaceBetweenButtons = padding.top + padding.bottom;
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
			buttonPanel.add(Box.createVerticalStrut(totalSpaceBetweenButtons * 2));
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createVerticalStrut(totalSpaceBetweenButtons));
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createVerticalStrut(totalSpaceBetweenButtons));
		}
		// set default button
		getRootPane().setDefaultButton(okButton);
		return buttonPanel;
	}

	private void checkSave() {
		mDoSave = mSaveCheck.isSelected();
	}
}
