/*
 * Shows a read-only, word-wrapped license text in a modal dialog whose only command is a Close
 * button. The localized title and resource bundle go to the base dialog constructor. init() builds
 * the text area under an introduction label, then the constructor fills in the text, moves the
 * caret to the start, and sizes and centers the window. The Close button and the window frame both
 * dispose the dialog.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Modal dialog showing the license text of an extension bundle.
 */
@SuppressWarnings("serial")
public class ExtensionTermsOfUseDlg extends BaseDialog
{
	/**
	 * Has no initializer, so the value init() assigns during the super call is not reset when
	 * field initializers run after the super call.
	 */
	private JTextArea mLicenseText;

	public ExtensionTermsOfUseDlg(JDialog parent, String text)
	{
		super(parent, EmResUtil.getString("IDS_LICENSE_TITLE"), true, EmResUtil.getLabels(), EmResBundle.getImageFolder());
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		mLicenseText.setText(text);
		// Setting the text can leave the caret at its end; moving it to 0 makes the scroll pane
		// open at the top of the license.
		scrollToTop();
		// pack() comes before setLocationRelativeTo so that centering uses the final window size.
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	protected void init()
	{
		super.init();
		mLicenseText = new JTextArea();
		mLicenseText.setEditable(false);
		mLicenseText.setLineWrap(true);
		mLicenseText.setWrapStyleWord(true);
		JScrollPane scrollPane = new JScrollPane(mLicenseText);
		scrollPane.setPreferredSize(new Dimension(640, 400));
		JLabel introLabel = new JLabel(EmResUtil.getString("IDS_LICENSE_INTRODUCTION"));
		introLabel.setLabelFor(mLicenseText);

		JPanel viewPanel = getViewPanel();
		viewPanel.setLayout(new BorderLayout(0, DialogUtil.getGroupBoxInnerMargin()));
		viewPanel.add(introLabel, BorderLayout.NORTH);
		viewPanel.add(scrollPane, BorderLayout.CENTER);
	}

	public void scrollToTop()
	{
		mLicenseText.setCaretPosition(0);
	}

	public void doHelp()
	{
		// no help for this dialog
	}

	protected JPanel setupCmdButtonPanel()
	{
		JPanel cmdButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER), true);
		cmdButtonPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
		JButton closeButton = new JButton(new AbstractAction(EmResUtil.getString("IDS_CLOSE")) {
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		cmdButtonPanel.add(closeButton);
		// Pressing Enter anywhere in the dialog triggers Close.
		getRootPane().setDefaultButton(closeButton);
		return cmdButtonPanel;
	}
}
