/*
 * A read-only text area for a score script, set inside a panel with a label above it and an edit
 * button below it. The host gets the outer panel from getUIComponent and must call initControl
 * before anything reads resources, because getResources goes through the context stored there. The
 * value moves as a String through setControlValue and getControlValue. Pressing the button opens a
 * warning dialog, and choosing its first option unlocks editing once and disables the button.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.ui.swing.PropertyControlContext;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.spi.PropertyControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Common\r\n\r\n© Copyright Example Corp. 2013\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ManagedScoreScriptControl extends JTextArea implements PropertyControl {
	/**
	 * Resource key for the button label; it is also the button's action command, which
	 * ButtonsAction compares against to recognise the click.
	 */
	private static final String editScoreSyntax = "editScoreSyntax";
	private static final String editScoreSyntaxTitle = "editScoreSyntaxTitle";
	private static final String editScoreSyntaxWarning = "editScoreSyntaxWarning";
	private static final String editScoreSyntaxContinueBtn = "editScoreSyntax_Continue";
	private static final String editScoreSyntaxCancelBtn = "editScoreSyntax_Cancel";
	private static final String SCORE_SCRIPT_LABEL = "score_script.LABEL";
	/**
	 * The outer component handed to the host. The constructor puts the scroll pane in the centre,
	 * and initControl later adds the label to the north and the buttons to the south.
	 */
	private JPanel containerPanel;
	private JButton editScoreSyntaxBtn = null;
	/**
	 * Stored by initControl. getResources dereferences it, so using resources before initControl
	 * throws a NullPointerException.
	 */
	private PropertyControlContext propertyControlContext;
	
	public ManagedScoreScriptControl() {
		containerPanel = new JPanel(new BorderLayout());
		// The scroll pane wraps this text area, and only the panel is returned by getUIComponent,
		// so the text area is shown only through the panel.
		JScrollPane scrollPaneScoreScript = new JScrollPane(this);
		containerPanel.setMinimumSize(new Dimension(180, 220));
		containerPanel.setPreferredSize(new Dimension(400, 260));
		containerPanel.add(scrollPaneScoreScript, BorderLayout.CENTER);
	}

	@Override
	public void disposeControl() {}

	@Override
	public void dataModelUpdated(DataModel dataModel) {}

	@Override
	public JComponent getUIComponent() {
		return containerPanel;
	}

	@Override
	public void initControl(String propertyName, Properties initialValues, PropertyControlContext context) {
		setName(propertyName);
		this.propertyControlContext = context;
		
		// The script starts read-only. The only place editing is turned on is the first option of
		// the warning dialog.
		setEditable(false);
		// Paired with the label's VK_M mnemonic, so Alt+M moves focus into the script text.
		setFocusAccelerator('M');
		
		SwingResourceProvider resources = getResources();
		// score script label
		JLabel label = new JLabel(resources.getString(SCORE_SCRIPT_LABEL) + ":");
		label.setDisplayedMnemonic(KeyEvent.VK_M);
		containerPanel.add(label, BorderLayout.NORTH);
		
		// Edit syntax button
		editScoreSyntaxBtn = new JButton(resources.getString(editScoreSyntax));
		editScoreSyntaxBtn.setActionCommand(editScoreSyntax);
		editScoreSyntaxBtn.setMnemonic(KeyEvent.VK_E);
		 
		ButtonsAction buttonsAction = new ButtonsAction();
		editScoreSyntaxBtn.addActionListener(buttonsAction);
		UIUtilities.fitAllComponents(editScoreSyntaxBtn);
		
		JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonsPanel.add(editScoreSyntaxBtn);
		
		containerPanel.add(buttonsPanel, BorderLayout.SOUTH);
	}

	@Override
	public boolean isControlEnabled() {
		return this.isEnabled();
	}

	@Override
	public void setControlEnabled(boolean isEnabled) {
		this.setEnabled(isEnabled);
	}

	@Override
	public Object getControlValue() {
		return this.getText();
	}

	@Override
	public void setControlValue(Object value) {
		// Values that are not Strings, including null, are ignored and the current text stays as
		// it is.
		if(value instanceof String)
			this.setText((String) value);
	}
	
	/* Manual button handler
	 */
	// display a signal popup about the dangers of modifying Python code manually.
	private class ButtonsAction implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			String command = event.getActionCommand();
			if (editScoreSyntax.equals(command)) {
				SwingResourceProvider resources = getResources();
				String continueLabel = resources.getString(editScoreSyntaxContinueBtn);
				String cancelLabel = resources.getString(editScoreSyntaxCancelBtn);
				String[] labels = new String[] { continueLabel, cancelLabel };
				// showOptionDialog returns an index into labels: 0 for continue, 1 for cancel, or
				// -1 if the dialog is closed. Only 0 unlocks editing.
				int result = JOptionPane.showOptionDialog(ManagedScoreScriptControl.this,
						resources.getString(editScoreSyntaxWarning),
						resources.getString(editScoreSyntaxTitle), JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.WARNING_MESSAGE, null, labels, labels[0]);
				if (result == 0) {
					ManagedScoreScriptControl.this.setEditable(true);
					// Nothing enables the button again or makes the text read-only again, so the
					// unlock is one-way for this control.
					editScoreSyntaxBtn.setEnabled(false);
				} 
			}
		}
	}
	
	public SwingResourceProvider getResources() {
		return propertyControlContext.getExtensionObjectUI().getSwingResourceProvider();
	}
}
