package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class RequiredAddOnsDlg extends BaseDialog {
	
	private JList mList;
	
	// definition of the dialog whose required add-ons are edited
	private DialogDefinition mDialogDef;
	
	/**
	 * Creates the modal dialog for choosing the add-ons required by a dialog definition.
	 */
	public RequiredAddOnsDlg(JFrame parent, DialogDefinition dlgDef) throws HeadlessException {
		super(parent, BuilderResUtil.getString("IDS_REQ_ADD_ONS_TITLE"), true,
				BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance()
						.getAppLocale()),
				BuilderResBundle.getImageFolder());
		mDialogDef = dlgDef;
		
		initialize();
		pack();
		setLocationRelativeTo(parent);
	}
	
	@Override
	public void doHelp() {
		BuilderUtil.getInstance().showHelp("spss/base/IDH_IDD_UIBUILDER_ADDONS");
	}
	
	/**
	 * Set the properties of the dialog.
	 */
	private void initialize() {
		JPanel viewPnl = getViewPanel();
		
		GridBagConstraints gbc;
		Insets insets = DialogUtil.getStandardControlInsets();
		
		// Start with a label.
		JLabel lab = new JLabel(BuilderResUtil.getString("IDS_CHECK_ALL_REQUIRED"));
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(viewPnl, lab, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);
		
		// Create the list of items
		DefaultListModel lim = new DefaultListModel();
		mList = new JList(lim);
		mList.setCellRenderer(new CheckboxCellRenderer());
		
		// Add the list to a scrollpane
		JScrollPane scrollPane = new JScrollPane(mList);
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		Dimension sizeDim = new Dimension(260, 132);
		scrollPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		mList.setMinimumSize(sizeDim);
		scrollPane.setPreferredSize(sizeDim);
		
		// Size the rows from the Python item's label, at least 18 pixels high,
		// so that the checkboxes fit.
		mList.setPrototypeCellValue(new ListBoxItem(AddOnType.Python));
		// setPrototypeCellValue makes the list compute the fixed height from the Python label's
		// checkbox, so every row shares that height; rows shorter than 18 pixels are raised to 18.
		int rh = mList.getFixedCellHeight();
		if (rh < 18) {
			rh = 18;
		}
		mList.setFixedCellHeight(rh);
		
		DialogUtil.addUsingGBL(viewPnl, scrollPane, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);
		
		mList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Double clicks are ignored so a quick second click does not flip the checkbox
				// back; a consumed event was already handled elsewhere.
				if (e.isConsumed() || e.getClickCount() > 1)
					return;
				JList list = (JList) e.getSource();
				// locationToIndex returns -1 for an empty list; a click below the last row maps to
				// the nearest row, so that row is toggled.
				int idx = list.locationToIndex(e.getPoint());
				if (idx < 0) {
					return;
				}
				ListBoxItem item = (ListBoxItem) list.getModel().getElementAt(idx);
				// A disabled item keeps its check state; the click is consumed so nothing else
				// acts on it.
				if (!item.isEnabled()) {
					e.consume();
					return;
				}
				
				// Invert the selection
				item.setSelected(!item.isSelected());
				// Only the clicked row is repainted, because the model holds the same item object
				// and fires no change event when its state flips.
				Rectangle rect = list.getCellBounds(idx, idx);
				list.repaint(rect);
				e.consume();
			}
		});
		
		// One checkbox item for R and, in Statistics, one for Python,
		// checked when the add-on is already required.
		Set addons = mDialogDef.getRequiredAddOns();
		ListBoxItem itmTemp = new ListBoxItem(AddOnType.R);
		if (addons.contains(AddOnType.R)) {
			itmTemp.setSelected(true);
			// If the script type is R, this option must be disabled
			if (mDialogDef.getScriptType() == ScriptType.R)
				itmTemp.setEnabled(false);
		}
		lim.addElement(itmTemp);
		// Python is only offered in Statistics
		if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			itmTemp = new ListBoxItem(AddOnType.Python);
			if (addons.contains(AddOnType.Python)) {
				itmTemp.setSelected(true);
			}
			lim.addElement(itmTemp);
		}
	}
	
	/**
	 * Create and set up the buttons and button routing.
	 * 
	 * @return the panel/subcomp.
	 */
	protected JPanel setupCmdButtonPanel() {
		JButton button;
		JPanel panelButtons = new JPanel(true);
		JRootPane pnRoot;
		
		Insets insets = DialogUtil.getStandardButtonInsets();
		boolean buttonsBelow = DialogUtil.areCommandButtonsBelow();
		
		// Create the buttons. Make the default button be the OK:
		// the Enter key's preset keyboard action will
		// allow that even if the OK button lacked the keyboard
		// input focus.
		Action actnOK = new OKAction();
		button = new JButton(actnOK);
		JButton bOk = button;
		
		Action actnCancel = new CancelAction();
		button = new JButton(actnCancel);
		JButton bCancel = button;
		
		button = new JButton(new HelpAction());
		JButton bHelp = button;
		// This corrects the help button alignment in an OSX environment
		DialogUtil.setupMacHelpButton(bHelp);
		
		if (buttonsBelow) {
			// Lay the buttons out in a row.
			int nOffs;
			int nMainGap = DialogUtil.getMainButtonGap();
			panelButtons.setBorder(new EmptyBorder(nMainGap, 0, 0, 0));
			nOffs = insets.left + insets.right;
			// Handle the Macintosh
			if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
				panelButtons.setLayout(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();
				
				// Add the help on further to the left on the OS X
				int nFlags = GridBagConstraints.FIRST_LINE_START;
				
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				
				DialogUtil.addUsingGBL(panelButtons, bHelp, gbc, 0, 0, 1, 1, nFlags, null);
				
				nFlags = GridBagConstraints.FIRST_LINE_END;
				
				Insets insButton = new Insets(0, nOffs, 0, 0);
				
				// A weight of 1.0 on Cancel takes up the spare width, pushing Cancel and OK to the
				// right edge.
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.NONE;
				
				DialogUtil.addUsingGBL(panelButtons, bCancel, gbc, 1, 0, 1, 1, nFlags, insButton);
				gbc.weightx = 0.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				insButton = new Insets(0, nOffs, 0, 0);
				DialogUtil.addUsingGBL(panelButtons, bOk, gbc, 2, 0, 1, 1, nFlags, insButton);
			}
			else {
				// Elsewhere the row is centered in OK, Cancel, Help order, spaced by the
				// horizontal button insets.
				panelButtons.setLayout(new FlowLayout(FlowLayout.CENTER, nOffs, 0));
				panelButtons.add(bOk);
				panelButtons.add(bCancel);
				panelButtons.add(bHelp);
			}
		}
		else {
			// Arrange them vertically.
			int nOffs, nMainGap;
			nMainGap = DialogUtil.getMainButtonGap();
			panelButtons.setBorder(new EmptyBorder(0, nMainGap, 0, 0));
			nOffs = insets.top + insets.bottom;
			panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.Y_AXIS));
			// The top strut is twice the gap between buttons, to separate them from the dialog's
			// top edge.
			panelButtons.add(Box.createVerticalStrut(nOffs * 2));
			panelButtons.add(bOk);
			panelButtons.add(Box.createVerticalStrut(nOffs));
			panelButtons.add(bCancel);
			panelButtons.add(Box.createVerticalStrut(nOffs));
			panelButtons.add(bHelp);
			panelButtons.add(Box.createVerticalStrut(nOffs));
		}
		// Hunt down the RootPane and set the default button.
		pnRoot = this.getRootPane();
		// Enter triggers OK even when another control has the focus.
		pnRoot.setDefaultButton(bOk);
		
		return panelButtons;
	}
	
	/**
	 * Stores the checked add-ons in the dialog definition and closes the dialog.
	 */
	class OKAction extends AbstractAction {
		public OKAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}
		
		public void actionPerformed(ActionEvent e) {
			// The set is cleared and rebuilt from the check states, so any add-on without an item
			// in the list is removed.
			Set addOns = mDialogDef.getRequiredAddOns();
			// Set already wouldn't allow for duplicate entries, but empty
			// it out since this is a reset
			addOns.clear();
			DefaultListModel lim;
			lim = (DefaultListModel) mList.getModel();
			ListBoxItem item = null;
			for (int j = 0; j < lim.getSize(); j++) {
				item = (ListBoxItem) lim.getElementAt(j);
				if (item.isSelected()) {
					addOns.add(item.getType());
				}
			}
			// Disposing closes the modal dialog and returns control to the constructor's caller.
			dispose();
		}
	}
	
	class CancelAction extends AbstractAction {
		public CancelAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		}
		
		public void actionPerformed(ActionEvent e) {
			dispose();
		}
	}
	
	class HelpAction extends AbstractAction {
		HelpAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
		}
		
		public void actionPerformed(ActionEvent e) {
			doHelp();
		}
	}
	
	/**
	 * List item for one add-on, with its label, check state and enabled state.
	 */
	static class ListBoxItem {
		private boolean mIsSelected;
		private boolean mEnabled = true;
		private String mLabel;
		private AddOnType mType;
		
		/**
		 * Outside R and Python the label stays null, and toString then returns null.
		 */
		public ListBoxItem(AddOnType t) {
			mType = t;
			if (mType == AddOnType.R)
				mLabel = BuilderResUtil.getString("IDS_R_PROGRAMMABILITY");
			else if (mType == AddOnType.Python) {
				AppType appType = BuilderUtil.getInstance().getAppType();
				// Modeler labels the Python add-on as PySpark; every other application uses the
				// Python label.
				if (appType == AppType.MODELER)
					mLabel = BuilderResUtil.getString("IDS_PYSPARK_PROGRAMMABILITY");
				else
					mLabel = BuilderResUtil.getString("IDS_PYTHON_PROGRAMMABILITY");
			}
			mIsSelected = false;
		}
		
		public boolean isSelected() {
			return mIsSelected;
		}
		
		public void setSelected(boolean isSelected) {
			this.mIsSelected = isSelected;
		}
		
		public AddOnType getType() {
			return mType;
		}
		
		@Override
		public String toString() {
			return mLabel;
		}
		
		@Override
		public boolean equals(Object obj) {
			// Equality is by label only, so two items of one type compare equal whatever their
			// check state; hashCode is not overridden to match.
			return obj instanceof ListBoxItem && obj.toString().equals(mLabel);
		}
		
		public boolean isEnabled() {
			return mEnabled;
		}
		
		public void setEnabled(boolean enab) {
			mEnabled = enab;
		}
	}
	
	/**
	 * Returns a JCheckbox element for Listbox content.
	 */
	class CheckboxCellRenderer extends JCheckBox implements ListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// The checkbox shows the item's own check state; the list's selection only drives the
			// colors.
			setEnabled(((ListBoxItem) value).isEnabled());
			setSelected(((ListBoxItem) value).isSelected());
			setFont(list.getFont());
			// A selected row without focus is painted light gray so it stays visible.
			if (isSelected) {
				setForeground(list.getSelectionForeground());
				if (cellHasFocus) {
					setBackground(list.getSelectionBackground());
				}
				else {
					setBackground(Color.lightGray);
				}
			}
			else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setText(value.toString());
			return this;
		}
	}
	
}
