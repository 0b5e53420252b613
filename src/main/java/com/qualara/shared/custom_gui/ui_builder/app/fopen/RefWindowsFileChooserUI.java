/*
 * Adapts the Windows Swing file chooser look to a RemoteFileChooser. It rebuilds the bottom area
 * into a grid-bag panel holding the name field, the type combo, an optional encoding combo and
 * option checkboxes, and adds paste, variables and PES buttons beside the approve button.
 * Approving runs through ApproveOpenSelectionAction: it strips bidi marks, trims spaces and
 * quotes, rejects names with wildcard or illegal characters, expands environment variables, then
 * hands off to the base action and resolves the chosen encoding. A wrapped property listener
 * sniffs the selected file's encoding on filter and selection changes, and a list-data listener
 * clears the wait cursor set on directory changes. The handlers read component fields that
 * addControlButtons and the layout methods fill in.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FileTextField;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser.ChooserOption;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser.ChooserType;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FixedLengthDocument;
import com.qualara.uitools.util.CharacterUtil;
import com.sun.java.swing.plaf.windows.WindowsFileChooserUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.basic.BasicFileChooserUI;

import sun.awt.shell.ShellFolder;

/**
 * Acts as the ActionListener for the file-type combo and the file-name field; only events from the
 * type combo cause any work in actionPerformed.
 */
public class RefWindowsFileChooserUI extends WindowsFileChooserUI implements
		ActionListener {
	/**
	 * Pixel gap used as top and left insets between rows and columns in customiseBottomPanel.
	 */
	private static final int COMPONENT_GROUP_GAP = 11;
	/**
	 * Pixel margin above the button panel and the PES section in customiseBottomPanel.
	 */
	private static final int GROUP_BOX_INNER_MARGIN = 5;

	/**
	 * Paste button, shown beside approve only when the paste condition in addControlButtons holds.
	 */
	JButton mPasteButton;
	JButton mHelpButton;
	JTextField mFileNameTextField;

	/**
	 * Copy of the paste condition computed in addControlButtons; false until that method runs.
	 */
	boolean mPasteEnabled = false;
	/**
	 * The base UI's approve button, taken from index 1 of the button panel and re-added so extra
	 * buttons can sit around it.
	 */
	private JButton mApproveButton1;

	/**
	 * Created in initVars for the save-data layout; customiseBottomPanel replaces it with a new
	 * button whose text and listener depend on the chooser type.
	 */
	private JButton mPESButton;
	private JLabel mKeepVarsLabel;
	/**
	 * Fallback returned by getMaxAllowedVars for filters with no fixed cap, and the total shown by
	 * setKeepLabelText.
	 */
	private int mTotalVariables;

	/**
	 * These checkboxes are created without text in initVars and are placed only by
	 * getCheckBoxPanel in the save-data layout.
	 */
	private JCheckBox mWriteCheckBox;
	private JCheckBox mSaveValueLabels;
	private JCheckBox mSaveValueLabelsToFile;

	/**
	 * Created in initVars so it is never null; placed and enabled only for save choosers with the
	 * Output or DataWithEncryption option, or in the save-data checkbox panel.
	 */
	private JCheckBox mEncryptPasswordCheckBox;
	/**
	 * Password set by callers through setEncryptFilePassword; nothing here reads it apart from its
	 * getter.
	 */
	private String mEncryptFilePassword = null;

	/**
	 * Type combo taken from the base bottom panel during layout; null until customiseBottomPanel
	 * or customiseUILayout runs.
	 */
	private JComboBox mFileTypeComboBox;

	/**
	 * Cleared at the end of every approve action.
	 */
	private boolean mErrorOccurred;
	/**
	 * Fixed at construction; chooses customiseUILayout over customiseBottomPanel and gates the
	 * variables button.
	 */
	private boolean mIsSaveDataAsFileChooser;
	/**
	 * Encoding label and combo exist only when hasEncodingCombo is true; combo index 0 is UTF-8,
	 * index 1 the local encoding and -1 means no choice.
	 */
	private JLabel mEncodingLabel;
	private JComboBox mEncodingComboBox;

	/**
	 * Charset name resolved on approve or set by setSelectedEncoding; getSelectedEncoding fills it
	 * lazily when null or empty.
	 */
	private String mSelectedEncoding;

	// Minimize string widths checkbox
	private JCheckBox mMinStringWidthsCheckbox;

	// Enable reader-lock feature
	private JCheckBox mReaderLockCheckbox;

	/**
	 * Toolbar button whose icon equals the look-and-feel new-folder icon; stays null if none
	 * matches.
	 */
	private JButton mNewFolderButton;

	/**
	 * Name as typed, with leading and trailing spaces removed, captured on each approve with a
	 * non-empty name.
	 */
	private String mEnteredTrimmedText;

	/**
	 * Values compared with BuilderUtil.getBTD to pick the run direction of the name field's
	 * document.
	 */
	private static final int RTL_BTD = 1;
	private static final int LTR_BTD = 2;
	private static final char Bidi_LRM = '\u200E'; // Left-to-Right Mark

	/**
	 * The chooser must be a RemoteFileChooser or the cast throws. initVars builds the components
	 * that the layout methods later place, so it runs here, before the UI installs its controls.
	 */
	public RefWindowsFileChooserUI(JFileChooser filechooser) {
		super(filechooser);
		mIsSaveDataAsFileChooser = ((RemoteFileChooser) filechooser)
				.isSaveDataAsFileChooser();
		initVars();
	}

	/**
	 * Runs the same name cleanup as the approve action on every call, including the call in
	 * addControlButtons that fetches the base action to unregister it. Returns null, showing a
	 * message and selecting the field text, when the name fails isGlobPattern; otherwise it writes
	 * the cleaned name back and returns the base action.
	 */
	@Override
	public Action getApproveSelectionAction() {
		RemoteFileChooser chooser = (RemoteFileChooser) getFileChooser();
		if (mFileNameTextField != null
				&& mFileNameTextField.getText() != null
				&& FileTextField.isPathBidiProcessingNeeded(mFileNameTextField
						.getText())) {
			// LRM marks inserted by setFileName are removed first so they are not validated as
			// part of the name.
			mFileNameTextField.setText(FileTextField
					.removeLRM(mFileNameTextField.getText()));
		}

		String filename = getFileName();
		if (filename != null && filename.length() > 0) {
			if ((isGlobPattern(filename, chooser.getDialogType()))) {
				String text = String.format(
						BuilderResUtil.getString("ERR_FILE_SAVE_INVALID"),
						filename);

				// The message is owned by the parent only when it is a JFrame; otherwise the owner
				// is null.
				JFrame current_frame = null;
				if (chooser.getParentComponent() instanceof JFrame)
					current_frame = (JFrame) chooser.getParentComponent();

				BuilderAlertPane.showInformationMessageDialog(current_frame,
						text, BuilderUtil.getInstance()
								.getAppVersionString());
				getFileNameTextField().selectAll();
				return null;
			}

			// Add escape quote
			boolean hasEscapedQuotes = ((filename.startsWith("\"") && filename.endsWith("\"")) || (filename
					.startsWith("'") && filename.endsWith("'")));
			// Moves the opening quote to just before the last path element. Example on Windows:
			// "C:\data\my file.sav" in quotes gives index 7, so the result is C:\data\ followed by
			// a quote and then my file.sav with its closing quote.
			if (hasEscapedQuotes && (filename.indexOf(File.separator) > -1)) {
				int index = filename.lastIndexOf(File.separator);
				filename = filename.substring(1, index + 1) + "\""
						+ filename.substring(index + 1);
			}
			
			// setFileName re-inserts LRM marks when the expanded name still needs bidi handling.
			filename = LocalFileSysUtil.getLocalFileSysUtil().ExpandEnvVars(filename);
			setFileName(filename);
		}
		return super.getApproveSelectionAction();
	}

	/**
	 * OpenFile clears the selected file and re-evaluates the encoding controls for the new filter.
	 * SaveFile re-evaluates encoding only when the combo exists, disables the encrypt checkbox and
	 * rewrites the name's extension to match a RefFileFilter.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(mFileTypeComboBox)) {
			RemoteFileChooser chooser = (RemoteFileChooser) getFileChooser();
			if (chooser.getChooserType() == ChooserType.OpenFile) {
				chooser.setSelectedFile(null);
				updateEncodingComboUI(ChooserType.OpenFile);
			} else if (chooser.getChooserType() == ChooserType.SaveFile) {
				if (mEncodingComboBox != null) {
					updateEncodingComboUI(ChooserType.SaveFile);
				}

				mEncryptPasswordCheckBox.setEnabled(false);

				// add specific suffix
				if ((mFileTypeComboBox.getSelectedItem() instanceof RefFileFilter)) {
					((RefFileFilter) mFileTypeComboBox.getSelectedItem())
							.getDescription();

					// changeFileExtension keeps the name unchanged when the SpssFile basename is
					// empty.
					changeFileExtension(((RefFileFilter) mFileTypeComboBox
							.getSelectedItem()).getExtension());
				}
			}
		}
	}

	/**
	 * Null until an approve with a non-empty name has run.
	 */
	public String GetEnteredText() {
		return mEnteredTrimmedText;
	}

	/**
	 * Acts only when the selected filter is a RefFileFilter or AcceptAllFileFilter and matches its
	 * description against resource strings, so it expects the encoding label and combo to exist.
	 * Open: the controls are enabled for the Syntax option or the text filter, provided the combo
	 * already has a selection; otherwise the selection is cleared and both are disabled. Save: the
	 * five listed text-style filters re-apply the stored encoding and enable the controls; any
	 * other description clears and disables them.
	 */
	private void updateEncodingComboUI(ChooserType type) {
		if ((mFileTypeComboBox.getSelectedItem() instanceof RefFileFilter)
				|| (mFileTypeComboBox.getSelectedItem() instanceof AcceptAllFileFilter)) {
			String description;
			if (mFileTypeComboBox.getSelectedItem() instanceof RefFileFilter) {
				description = ((RefFileFilter) mFileTypeComboBox
						.getSelectedItem()).getDescription();
			} else {
				description = ((AcceptAllFileFilter) mFileTypeComboBox
						.getSelectedItem()).getDescription();
			}

			if (type == ChooserType.OpenFile) {
				if ((((RemoteFileChooser) getFileChooser()).getChooserOption() == ChooserOption.Syntax)
						|| description.equals(BuilderResUtil
								.getString("IDS_TEXT_FILES_FILTER"))) {
					// An open with no detected encoding (index -1, for example after a UTF-16
					// sniff) keeps the controls disabled.
					boolean isEnabled = true;
					if (mEncodingComboBox.getSelectedIndex() == -1)
						isEnabled = false;

					mEncodingLabel.setEnabled(isEnabled);
					mEncodingComboBox.setEnabled(isEnabled);
				} else {
					mEncodingComboBox.setSelectedIndex(-1);

					mEncodingLabel.setEnabled(false);
					mEncodingComboBox.setEnabled(false);
				}
			} else if (type == ChooserType.SaveFile) {
				if (description.equals(BuilderResUtil
						.getString("IDS_SAVE_TAB_DELIMITED_FILE_FILTER"))
						|| description
								.equals(BuilderResUtil
										.getString("IDS_SAVE_COMMA_DELIMITED_FILE_FILTER"))
						|| description.equals(BuilderResUtil
								.getString("IDS_SAVE_FIXED_ASCII_FILE_FILTER"))
						|| description
								.equals(BuilderResUtil
										.getString("IDS_SAVE_SAS_V9_WIN_FILE_FILTER"))
						|| description
								.equals(BuilderResUtil
										.getString("IDS_SAVE_SAS_V9_UNIX_FILE_FILTER"))) {

					// A null or empty stored encoding gives index -1 here, so the next lines fall
					// back to UTF-8 at index 0.
					setSelectedEncoding(mSelectedEncoding);
					if (mEncodingComboBox.getSelectedIndex() == -1) {
						mEncodingComboBox.setSelectedIndex(0);
					}

					mEncodingLabel.setEnabled(true);
					mEncodingComboBox.setEnabled(true);
				} else {
					mEncodingComboBox.setSelectedIndex(-1);

					mEncodingLabel.setEnabled(false);
					mEncodingComboBox.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Gets the file name without Left-to-Right marks.
	 * 
	 */
	@Override
	public String getFileName() {
		// The LRM marks are stripped only when present; null and empty names are returned as they
		// are.
		String fileName = super.getFileName();
		if (fileName != null && fileName.length() > 0) {
			if (fileName.indexOf(Bidi_LRM) != -1) {
				fileName = FileTextField.removeLRM(fileName);
			}
		}
		return fileName;
	}

	@Override
	public void setFileName(String filename) {
		if (filename != null && filename.length() > 0) {
			// Names containing File.pathSeparator are passed through unchanged; otherwise LRM
			// marks are inserted when bidi processing is needed, and getFileName strips them
			// again.
			if (filename.indexOf(File.pathSeparator) == -1) {
				if (FileTextField.isPathBidiProcessingNeeded(filename)) {
					filename = FileTextField.insertLRM(filename);
				}
			}
		}

		super.setFileName(filename);
	}

	/**
	 * Gets the write check box.
	 * 
	 */
	public JCheckBox getWriteCheckBox() {
		return mWriteCheckBox;
	}

	/**
	 * Gets the save value labels check box.
	 * 
	 */
	public JCheckBox getSaveValueLabelsCheckBox() {
		return mSaveValueLabels;
	}

	/**
	 * Gets the save value labels to file check box.
	 * 
	 */
	public JCheckBox getSaveValueLabelsToFileCheckBox() {
		return mSaveValueLabelsToFile;
	}

	/**
	 * Returns whether the MinimizeStringWidths checkbox is selected.
	 * 
	 * @return 'true' if MinimizeStringWidths checkbox is selected.
	 * 
	 * 
	 */
	public boolean getIsMinimizeStringWidths() {
		// The checkbox exists only in open layouts for the Data option, so every other chooser
		// reports false.
		if (mMinStringWidthsCheckbox == null)
			return false;

		return mMinStringWidthsCheckbox.isSelected();
	}

	/**
	 * Sets the selection of the MinimizeStringWidths checkbox.
	 * 
	 * 
	 */
	public void setIsMinimizeStringWidths(boolean isMinimizeStringWidths) {
		if (mMinStringWidthsCheckbox != null) {
			mMinStringWidthsCheckbox.setSelected(isMinimizeStringWidths);
		}
	}

	/**
	 * Get the enable reader-lock setting
	 * 
	 * 
	 */

	public boolean readerLock() {
		// Only the save chooser with the Output option and no encoding combo creates this
		// checkbox; elsewhere it reports false.
		return ((mReaderLockCheckbox != null) && mReaderLockCheckbox
				.isSelected());
	}

	public void readerLock(boolean readerLock) {
		if (mReaderLockCheckbox != null) {
			mReaderLockCheckbox.setSelected(readerLock);
		}
	}

	/**
	 * Returns whether or not the Encoding Combo box is enabled
	 * 
	 * 
	 */
	public boolean isEncodingEnabled() {
		// Valid only once the encoding combo has been built, that is for the Syntax or Data
		// option.
		return mEncodingComboBox.isEnabled();
	}

	/**
	 * Returns whether or not the Encode output file with password checkbox is
	 * selected
	 * 
	 * 
	 */
	public boolean isEncryptFileWithPasswordSelected() {
		if (mEncryptPasswordCheckBox != null)
			return mEncryptPasswordCheckBox.isSelected();

		return false;
	}

	public String getEncryptFilePassword() {
		return mEncryptFilePassword;
	}

	public void setEncryptFilePassword(String password) {
		mEncryptFilePassword = password;
	}

	public void selectEncryptFileWithPassword(boolean isSelected) {
		if (mEncryptPasswordCheckBox != null) {
			mEncryptPasswordCheckBox.setSelected(isSelected);
		}
	}

	/**
	 * Returns the value of the Encoding Combo box as a String value
	 * 
	 * 
	 */
	public String getSelectedEncoding() {
		// Lazily resolves the encoding: sniff the chooser's selected file, and if that yields
		// nothing, use the application's current charset name. The result is cached until
		// setSelectedEncoding or an approve replaces it.
		if ((mSelectedEncoding == null) || (mSelectedEncoding.length() == 0)) {
			String encode = getEncoding((RemoteFileChooser) getFileChooser());

			if ((encode != null) && (encode.length() != 0)) {
				mSelectedEncoding = encode;
			} else {
				mSelectedEncoding = BuilderUtil.getInstance()
						.getCurrentCharset().name();
			}
		}
		return mSelectedEncoding;
	}

	public void setEncodingControlsEnabled(boolean enable) {
		if (mEncodingComboBox != null) {
			mEncodingComboBox.setEnabled(enable);
		}

		if (mEncodingLabel != null) {
			mEncodingLabel.setEnabled(enable);
		}
	}

	/**
	 * Sets the selected value of the Encoding Combo box.
	 * 
	 * @param selectedItem
	 *            The selected value of the Encoding Combo box
	 * 
	 * 
	 */
	public void setSelectedEncoding(String selectedItem) {
		// Stores the value even without a combo. Maps any string containing UTF-8 to index 0, any
		// other non-empty string to index 1 (for example windows-1252 gives 1), and null or empty
		// to -1. Both controls are disabled first and re-enabled only for index 0 or 1.
		mSelectedEncoding = selectedItem;

		if (hasEncodingCombo((RemoteFileChooser) getFileChooser())
				&& (mEncodingComboBox != null)) {
			mEncodingComboBox.setEnabled(false);
			mEncodingLabel.setEnabled(false);

			int index = -1;

			if (selectedItem != null && selectedItem.length() > 0) {
				if (selectedItem.contains("UTF-8")) {
					index = 0;
				} else {
					index = 1;
				}
			}

			mEncodingComboBox.setSelectedIndex(index);

			if (index > -1) {
				mEncodingComboBox.setEnabled(true);
				mEncodingLabel.setEnabled(true);
			}
		}
	}

	/**
	 * Get the maximum number of allowed variables for the given file type
	 * 
	 * 
	 */
	public int getMaxAllowedVars() {
		// The cast requires a RefFileFilter to be selected in the type combo, so the accept-all
		// filter is not handled. Descriptions are compared with resource strings, and each group
		// returns its fixed cap; an unmatched description returns mTotalVariables.
		String description = ((RefFileFilter) mFileTypeComboBox
				.getSelectedItem()).getDescription();

		if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_XLS_2_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_WK_3_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_WK_1_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_WK_S_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_SYLK_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_XLS_97_FILE_FILTER"))
				|| description.equals(BuilderResUtil
						.getString("IDS_SAVE_ODF_CALC_FILTER"))) {
			return 256;
		} else if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_XLS_X_FILE_FILTER"))) {
			return 16000;
		} else if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_DBASE_4_FILE_FILTER"))) {
			return 255;
		} else if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_DBASE_3_FILE_FILTER"))) {
			return 128;
		} else if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_DBASE_2_FILE_FILTER"))) {
			return 32;
		} else if (description.equals(BuilderResUtil
				.getString("IDS_SAVE_SPSS_PC_FILE_FILTER"))) {
			return 500;
		}

		return mTotalVariables;
	}

	@Override
	protected void installStrings(JFileChooser filechooser) {
		// The tooltip fields are cleared after super fills them, so the save, open and cancel
		// buttons get no tooltips.
		super.installStrings(filechooser);

		// No tooltips on the save, open and cancel buttons
		saveButtonToolTipText = null;
		openButtonToolTipText = null;
		cancelButtonToolTipText = null;

	}

	@Override
	public PropertyChangeListener createPropertyChangeListener(
			JFileChooser filechooser) {
		// The base listener is wrapped so it still runs first for every event.
		PropertyChangeListener superPropertyChangeListener = super
				.createPropertyChangeListener(filechooser);
		return new ExtendedPropertyChangeListener(
				superPropertyChangeListener);
	}

	@Override
	protected JPanel createList(JFileChooser fc) {
		// Registers the cursor-reset listener on the file list model once super has built the
		// list.
		JPanel panel = super.createList(fc);
		// Add listener after creating list
		ListModel fileModel = getModel();
		ListDataListener listener = new ExtendedListDataListener();
		fileModel.addListDataListener(listener);

		return panel;
	}

	@Override
	protected void addControlButtons() {
		// Runs after the base controls exist: adjusts the toolbar, swaps the approve listener,
		// inserts the extra buttons around approve, pads the side panels to match, then rebuilds
		// the bottom layout. The button lookups by index depend on the base panel order, with
		// approve at index 1 and cancel at index 3.
		super.addControlButtons();
		customizeTopButtons();
		RemoteFileChooser fc = ((RemoteFileChooser) getFileChooser());

		// Paste requires syntax to be allowed and one of the Data, Output or GenericWithPaste
		// options.
		final boolean bPaste = BuilderUtil.getInstance().allowSyntax()
				&& ((fc.getChooserOption() == ChooserOption.Data)
						|| (fc.getChooserOption() == ChooserOption.Output) || (fc
						.getChooserOption() == ChooserOption.GenericWithPaste));

		mPasteEnabled = bPaste;

		final boolean bHelp = false;
		// The variables button appears only in the save-data chooser for the Data or
		// ExportDimensions option.
		final boolean bVariables = mIsSaveDataAsFileChooser
				&& ((fc.getChooserOption() == ChooserOption.Data) || (fc.getChooserOption() == ChooserOption.ExportDimensions));

		JPanel buttonPanel = getButtonPanel();
		JPanel bottomPanel = getBottomPanel();

		mApproveButton1 = (JButton) buttonPanel.getComponent(1);
		// The base approve action is removed so only ApproveOpenSelectionAction handles clicks;
		// the same action instance is also attached to the name field below.
		mApproveButton1.removeActionListener(getApproveSelectionAction());

		ApproveOpenSelectionAction approveOpenAction = new ApproveOpenSelectionAction();
		mApproveButton1.addActionListener(approveOpenAction);
		if (fc.getChooserType() == ChooserType.SaveFile) {
			// The dialog type is set before the text is read so the approve button shows the save
			// text.
			fc.setDialogType(JFileChooser.SAVE_DIALOG);

			mApproveButton1.setText(getApproveButtonText(fc));
		}

		Action cancelAction = new CancelAction();
		// The cancel action is added alongside whatever listener the base cancel button already
		// has.
		if (buttonPanel.getComponent(3) instanceof JButton) {
			((JButton) buttonPanel.getComponent(3)).addActionListener(cancelAction);
		}

		ApprovePasteSelectionAction approvePasteAction = new ApprovePasteSelectionAction();
		// Each extra button caps its maximum size at the widest button's preferred size, so all
		// buttons in the column share one width.
		mPasteButton = new JButton(
				(String) approvePasteAction.getValue(Action.NAME)) {
			public Dimension getMaximumSize() {
				return getButtonSize();
			};
		};

		mHelpButton = new JButton(
				BuilderResUtil.getString("IDS_FILE_CHOOSER_HELP_BUTTON")) {
			public Dimension getMaximumSize() {
				return getButtonSize();
			};
		};

		Action varAction = new VariablesAction();
		JButton variablesButton = new JButton(
				(String) varAction.getValue(Action.NAME)) {
			public Dimension getMaximumSize() {
				return getButtonSize();
			};
		};

		// Adding buttons to custom FileChooser
		int h = 0;
		int index = 1;
		// Approve is removed and re-added so it lands after the variables button. With variables
		// the order from index 1 is variables, spacer, approve, spacer, paste; without it,
		// approve, spacer, paste.
		buttonPanel.remove(mApproveButton1);
		if (bVariables) {
			variablesButton.setMargin(mApproveButton1.getMargin());

			if (OSInfo.getOSType() != OSInfo.OSType.MAC)
				variablesButton.setMnemonic(BuilderResUtil.getAccessKey(
						"IDK_SAVE_FILE_VARIABLES_BUTTON").intValue());

			variablesButton.addActionListener(varAction);
			buttonPanel.add(variablesButton, index++);
			buttonPanel.add(Box.createRigidArea(new Dimension(1, 4)), index++);

			h += 27;
		}

		buttonPanel.add(mApproveButton1, index++);
		mApproveButton1.setPreferredSize(getButtonSize());

		if (bPaste) {
			mPasteButton.setMargin(mApproveButton1.getMargin());

			if (OSInfo.getOSType() != OSInfo.OSType.MAC)
				mPasteButton.setMnemonic(BuilderResUtil.getAccessKey(
						"IDK_FILE_CHOOSER_PASTE_BUTTON").intValue());

			mPasteButton.addActionListener(approvePasteAction);
			buttonPanel.add(Box.createRigidArea(new Dimension(1, 4)), index++);
			buttonPanel.add(mPasteButton, index);

			h += 27;
		}

		if (bHelp) {
			mHelpButton.setMargin(mApproveButton1.getMargin());

			if (OSInfo.getOSType() != OSInfo.OSType.MAC)
				mHelpButton.setMnemonic(BuilderResUtil.getAccessKey(
						"IDK_FILE_CHOOSER_HELP_BUTTON").intValue());

			mHelpButton.addActionListener(new HelpSelectedAction());
			buttonPanel.add(Box.createRigidArea(new Dimension(1, 4)));
			buttonPanel.add(mHelpButton);

			h += 27;
		}
		// Set again after all buttons are in place so getButtonSize can pick up a wider paste or
		// help button.
		mApproveButton1.setPreferredSize(getButtonSize());

		Component buttonComponent = bottomPanel.getComponent(2);
		if (buttonComponent instanceof JPanel) {
			JPanel bPanel = (JPanel) buttonComponent;
			bPanel.add(Box.createRigidArea(new Dimension(1, h)));

			// Component 2 of the bottom panel is the name row, whose component 1 is the text
			// field; Enter in the field then runs the custom approve action.
			JTextField fileNameTextField = (JTextField) bPanel.getComponent(1); // (1)
																				// for
																				// the
																				// JTextField
			fileNameTextField.addActionListener(approveOpenAction);
		}

		buttonComponent = bottomPanel.getComponent(0);
		if (buttonComponent instanceof JPanel) {
			JPanel bPanel = (JPanel) buttonComponent;
			bPanel.add(Box.createRigidArea(new Dimension(1, h)));
		}

		// Changes the UI layout if Data File Save dialog
		if (mIsSaveDataAsFileChooser) {
			// customiseUILayout assigns mFileTypeComboBox, so the listener can only be registered
			// after it.
			customiseUILayout(getBottomPanel(), bVariables, bHelp);

			mFileTypeComboBox.addActionListener(this);
		} else {
			// The help flag is passed as the PES flag, so the PES section of this layout follows
			// bHelp.
			customiseBottomPanel(getBottomPanel(), bHelp, fc
					.ShowDownloadInfoMsg());
		}

	}

	/**
	 * Returns the preferred size of the widest JButton in the button panel, both width and height,
	 * starting from the approve button at index 1, which must be a JButton. The extra buttons call
	 * this from getMaximumSize, so it is evaluated again on each layout.
	 */
	protected Dimension getButtonSize() {
		JPanel buttonPanel = getButtonPanel();
		JButton butSize = (JButton) buttonPanel.getComponent(1);
		int highest = butSize.getPreferredSize().width;
		for (int i = 0; i < buttonPanel.getComponentCount(); i++) {
			if (buttonPanel.getComponent(i) instanceof JButton) {
				JButton temp = (JButton) buttonPanel.getComponent(i);
				if (temp.getPreferredSize().width > highest) {
					butSize = temp;
					highest = temp.getPreferredSize().width;
				}
			}
		}
		return butSize.getPreferredSize();
	}

	@Override
	protected JButton getApproveButton(JFileChooser fc) {
		return super.getApproveButton(fc);
	}

	void setErrorOccurred(boolean error) {
		mErrorOccurred = error;
	}

	JTextField getFileNameTextField() {
		return mFileNameTextField;
	}

	public void setFocusOnEncryptPasswordCheckBox(){
		mEncryptPasswordCheckBox.requestFocusInWindow();
	}
	
	/**
	 * Does nothing when no toolbar button matched the new-folder icon.
	 */
	void enableNewFolderButton(boolean enabled) {
		if (mNewFolderButton != null)
			mNewFolderButton.setEnabled(enabled);
	}

	/**
	 * Rebuilds the bottom panel of the FileChooser with a grid bag layout,
	 * reusing the FileChooser UI components already defined.
	 * 
	 * 
	 */

	private void customiseBottomPanel(JPanel bottompanel,
			boolean bKeepPesButtons, boolean bShowDownloadInfoMsgButton) {
		Container bottompanelcontainer = getBottomPanel().getParent();
		int iPESIcon = 0;

		RemoteFileChooser fc = (RemoteFileChooser) getFileChooser();
		// Index of the chooser child whose buttons are scanned: 1 for a local file system on
		// Windows, otherwise 0.
		if ((fc != null) && !fc.isServerFileSystem())
			iPESIcon = (OSInfo.getOSType() == OSInfo.OSType.WIN) ? 1 : 0;
		
	    // Enable focus painting on JButtons and find the new folder button
        for (Component component : ((JComponent) getFileChooser().getComponent(iPESIcon))
                .getComponents()) {
            if (component instanceof JButton) {
                ((JButton) component).setFocusPainted(true);
                JButton button = (JButton) component;
                if (button.getIcon().equals(UIManager.getIcon("FileChooser.newFolderIcon"))) {
                    mNewFolderButton = button;
                }

            }
        }
        
		// Create gridbag constraints
		GridBagConstraints c = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = new Insets(COMPONENT_GROUP_GAP, 0, 0, 0);
		int newRow = 0;

		if (bottompanelcontainer instanceof JPanel) {
			// Components added to tmpPanel are detached from their old panels, as Swing does on
			// add.
			bottompanelcontainer.remove(bottompanel);

			JPanel tmpPanel = new JPanel(new GridBagLayout());

			// Add label components
			c.weightx = 0.0;
			c.weighty = 0.0;
			c.fill = GridBagConstraints.HORIZONTAL;

			JPanel textPanel1 = (JPanel) bottompanel.getComponent(0);
			boolean hasEncodingCombo = hasEncodingCombo(fc);
			boolean isOpenDataRemote = !mIsSaveDataAsFileChooser
					&& (fc.getChooserOption() == ChooserOption.Data);
			boolean bReaderLockCheckbox = (fc.getChooserType() == ChooserType.SaveFile)
					&& (fc.getChooserOption() == ChooserOption.Output);
			boolean bEncryptPasswordCheckBox = (fc.getChooserType() == ChooserType.SaveFile)
					&& ((fc.getChooserOption() == ChooserOption.Output) || (fc
							.getChooserOption() == ChooserOption.DataWithEncryption));

			// Components 1 and 2 of the first base panel are the name and type labels, placed in
			// rows 0 and 1.
			addUsingGBL(tmpPanel, (JComponent) textPanel1.getComponent(1),
					c, 0, 0, 1, 1, anchor, insets);
			addUsingGBL(tmpPanel, (JComponent) textPanel1.getComponent(2),
					c, 0, 1, 1, 1, anchor, insets);

			// Add file name text field and file type combo box to the panel
			c.weightx = 1.0;

			JPanel textPanel2 = (JPanel) bottompanel.getComponent(2);
			insets.set(COMPONENT_GROUP_GAP, COMPONENT_GROUP_GAP, 0, 0);
			// Both the name field (index 1) and the type combo (index 3) are fetched before either
			// is moved, so the original indices still hold.
			mFileNameTextField = (JTextField) textPanel2.getComponent(1);
			// The 255-character document replaces the field's document, so the run-direction
			// property must be set after this line, on the new document.
			mFileNameTextField.setDocument(new FixedLengthDocument(255));

			//
			// a.	If BTD is RTL, then set the directionality of doc to be RTL.
			// b.	If BTD is LTR, then set the directionality of doc to be LTR.
			//
			if (BuilderUtil.getInstance().getBTD() == RTL_BTD) {
				mFileNameTextField.getDocument().putProperty(
						TextAttribute.RUN_DIRECTION,
						TextAttribute.RUN_DIRECTION_RTL);
			} else {
				mFileNameTextField.getDocument().putProperty(
						TextAttribute.RUN_DIRECTION,
						TextAttribute.RUN_DIRECTION_LTR);
			}
			mFileNameTextField.addActionListener(this);

			
			mFileTypeComboBox = (JComboBox) textPanel2.getComponent(3);

			addUsingGBL(tmpPanel, mFileNameTextField, c, 1, 0, 1, 1, anchor,
					insets);
			addUsingGBL(tmpPanel, mFileTypeComboBox, c, 1, 1, 1, 1, anchor,
					insets);

			// Filter changes must refresh the encoding controls, so the combo is wired only when
			// an encoding combo is built.
			if (hasEncodingCombo) {
				mFileTypeComboBox.addActionListener(this);
			}

			// Rows 0 and 1 hold name and type; each optional row takes the next index through
			// newRow++.
			newRow = 2;
			if (isOpenDataRemote && !hasEncodingCombo) {
				mMinStringWidthsCheckbox = new JCheckBox(
						BuilderResUtil.getString("IDS_MIN_STRING_WIDTHS"));

				addUsingGBL(tmpPanel, mMinStringWidthsCheckbox, c, 0, newRow++,
						2, 1, anchor, insets);
			}
			else if (hasEncodingCombo && !isOpenDataRemote) {
				insets.set(COMPONENT_GROUP_GAP, 0, 0, 0);
				c.weightx = 0.0;
				c.fill = GridBagConstraints.NONE;

				mEncodingLabel = new JLabel(
						BuilderResUtil
								.getString("IDS_FILE_CHOOSER_ENCODING_LABEL"));

				if (OSInfo.getOSType() != OSInfo.OSType.MAC)
					mEncodingLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_FILE_CHOOSER_ENCODING_LABEL").intValue());

				addUsingGBL(tmpPanel, mEncodingLabel, c, 0, newRow, 1, 1, anchor,insets);

				insets.set(COMPONENT_GROUP_GAP, COMPONENT_GROUP_GAP, 0, 0);
				c.weightx = 1.0;
				c.fill = GridBagConstraints.HORIZONTAL;

				String[] encodingOptions = { BuilderResUtil.getString("IDS_UNICODE_UTF8"),
						BuilderResUtil.getString("IDS_LOCAL_ENCODING") };

				mEncodingComboBox = new JComboBox(encodingOptions);
				mEncodingComboBox.setEditable(false);
				addUsingGBL(tmpPanel, mEncodingComboBox, c, 1, newRow++, 1, 1, anchor, insets);
				mEncodingLabel.setLabelFor(mEncodingComboBox);
			}
			else if (hasEncodingCombo && isOpenDataRemote) {
				insets.set(COMPONENT_GROUP_GAP, 0, 0, 0);
				c.weightx = 0.0;
				c.fill = GridBagConstraints.NONE;

				mEncodingLabel = new JLabel(BuilderResUtil.getString("IDS_FILE_CHOOSER_ENCODING_LABEL"));

				if (OSInfo.getOSType() != OSInfo.OSType.MAC)
					mEncodingLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_FILE_CHOOSER_ENCODING_LABEL").intValue());

				addUsingGBL(tmpPanel, mEncodingLabel, c, 0, newRow, 1, 1, anchor,insets);

				insets.set(COMPONENT_GROUP_GAP, COMPONENT_GROUP_GAP, 0, 0);
				c.weightx = 1.0;
				c.fill = GridBagConstraints.HORIZONTAL;

				String[] encodingOptions = { BuilderResUtil.getString("IDS_UNICODE_UTF8"), BuilderResUtil.getString("IDS_LOCAL_ENCODING") };

				mEncodingComboBox = new JComboBox(encodingOptions);
				mEncodingComboBox.setEditable(false);
				addUsingGBL(tmpPanel, mEncodingComboBox, c, 1, newRow++, 1, 1, anchor, insets);
				mEncodingLabel.setLabelFor(mEncodingComboBox);

				mMinStringWidthsCheckbox = new JCheckBox(BuilderResUtil.getString("IDS_MIN_STRING_WIDTHS"));

				addUsingGBL(tmpPanel, mMinStringWidthsCheckbox, c, 0, newRow++, 2, 1, anchor, insets);
			}
			else if (bReaderLockCheckbox) {
				// Enable reader-lock feature
				mReaderLockCheckbox = new JCheckBox(BuilderResUtil.getString("IDS_FILE_CHOOSER_SMARTREADER_LOCK"));

				if (OSInfo.getOSType() != OSInfo.OSType.MAC)
					mReaderLockCheckbox.setMnemonic(BuilderResUtil.getAccessKey("IDK_FILE_CHOOSER_SMARTREADER_LOCK").intValue());
				
				addUsingGBL(tmpPanel, mReaderLockCheckbox, c, 1, newRow++, 1, 1, anchor, insets);
			}

			// Enabled here; actionPerformed disables it again when the save type changes.
			if (bEncryptPasswordCheckBox){
				addUsingGBL(tmpPanel, mEncryptPasswordCheckBox, c, 1, newRow++, 1, 1, anchor, insets);
				mEncryptPasswordCheckBox.setEnabled(true);
			}

			// Add buttons panel to the JPanel
			insets.set(GROUP_BOX_INNER_MARGIN, 22, 0, 0);
			c.weightx = 0.0;
			// Without a PES section the leftover vertical space goes to the button panel; with
			// one, the PES button row takes it.
			if (!bKeepPesButtons)
				c.weighty = 1.0;
			c.fill = GridBagConstraints.NONE;
			// The button panel spans four rows, or five when an extra option row exists. Example:
			// Syntax open has name, type and encoding rows, so the span is 5.
			int buttonsHeight = 4;

			if (hasEncodingCombo || isOpenDataRemote || bReaderLockCheckbox)
				buttonsHeight++;

			addUsingGBL(tmpPanel, getButtonPanel(), c, 2, 0, 1,
					buttonsHeight, anchor, insets);

			// Add PES button
			if (bKeepPesButtons) {
				c.weighty = 0.0;
				insets.set(GROUP_BOX_INNER_MARGIN + 5, 0, 0, 0);
				c.fill = GridBagConstraints.HORIZONTAL;
				addUsingGBL(tmpPanel, new JSeparator(), c, 0, newRow++, 2, 1,
						anchor, insets);

				insets.set(GROUP_BOX_INNER_MARGIN, 0, 0, 0);
				String text = "";
				String mnmoc = "";
				mPESButton = new JButton(BuilderResUtil.getString("IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES"));
				// Open choosers get retrieve text and PesRetrieveAction; save choosers get store
				// text and PesStoreAction.
				if (fc.getChooserType() == ChooserType.OpenFile) {
					text = "IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES";
					mnmoc = "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES";

					mPESButton.addActionListener(new PesRetrieveAction());
				} else if (fc.getChooserType() == ChooserType.SaveFile) {
					text = "IDS_FILE_CHOOSER_STORE_FILE_TO_PES";
					mnmoc = "IDK_FILE_CHOOSER_STORE_FILE_TO_PES";

					mPESButton.addActionListener(new PesStoreAction());
				}
				mPESButton.setText(BuilderResUtil.getString(text));
				if (OSInfo.getOSType() != OSInfo.OSType.MAC)
					mPESButton.setMnemonic(BuilderResUtil.getAccessKey(mnmoc)
							.intValue());

				c.fill = GridBagConstraints.NONE;
				anchor = GridBagConstraints.PAGE_START;
				c.weighty = 1.0;
				addUsingGBL(tmpPanel, mPESButton, c, 0, newRow++, 2, 1, anchor,
						insets);

				if (bShowDownloadInfoMsgButton) {
					c.fill = GridBagConstraints.HORIZONTAL;
					anchor = GridBagConstraints.FIRST_LINE_START;
					c.weighty = 1.0;

					// A non-editable, non-focusable, transparent text area wraps the note at word
					// boundaries inside the panel width.
					JTextArea downloadInfoTextArea = new JTextArea(
							BuilderResUtil
									.getString("IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET"));
					downloadInfoTextArea.setEditable(false);
					downloadInfoTextArea.setOpaque(false);
					downloadInfoTextArea.setFocusable(false);
					downloadInfoTextArea.setWrapStyleWord(true);
					downloadInfoTextArea.setLineWrap(true);

					addUsingGBL(tmpPanel, downloadInfoTextArea, c, 0, newRow, 2,
							1, anchor, insets);
				}
			}
			// The new panel takes the SOUTH slot freed by removing the base bottom panel.
			bottompanelcontainer.add(tmpPanel, BorderLayout.SOUTH);

		}
	}

	/**
	 * True for the Syntax and Data options; decides whether the encoding row is built and whether
	 * selected-file changes are sniffed.
	 */
	protected boolean hasEncodingCombo(RemoteFileChooser fc) {
		return ((fc.getChooserOption() == ChooserOption.Syntax) ||
				(fc.getChooserOption() == ChooserOption.Data));
	}

	/**
	 * The same constraints and Insets objects are reused by callers; GridBagLayout stores a copy
	 * on add, including a copy of the insets, so later changes affect only later components. Null
	 * insets become zero insets.
	 */
	private void addUsingGBL(Container cont, JComponent component,
			GridBagConstraints c, int x, int y, int cols, int rows, int anchor,
			Insets insets) {
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = cols;
		c.gridheight = rows;
		c.anchor = anchor;
		if (insets == null) {
			c.insets = new Insets(0, 0, 0, 0);
		} else {
			c.insets = insets;
		}
		cont.add(component, c);
	}

	/**
	 * Formats the keep-label text with the kept count and mTotalVariables as arguments 0 and 1.
	 */
	private void setKeepLabelText(int keepVars) {

		String keepText = MessageFormat.format(
				BuilderResUtil.getString("IDS_SAVE_FILE_KEEPING_LABEL"),
				keepVars, mTotalVariables);

		mKeepVarsLabel.setText(keepText);
	}

	/**
	 * Creates the components shared by the save-data layout before any layout method runs; the
	 * checkboxes get no text here.
	 */
	private void initVars() {
		mPESButton = new JButton(BuilderResUtil.getString("IDS_FILE_CHOOSER_STORE_FILE_TO_PES"));
		if (OSInfo.getOSType() != OSInfo.OSType.MAC)
			mPESButton.setMnemonic(BuilderResUtil.getAccessKey(
					"IDK_FILE_CHOOSER_STORE_FILE_TO_PES").intValue());
		mKeepVarsLabel = new JLabel();
		mWriteCheckBox = new JCheckBox();
		mSaveValueLabels = new JCheckBox();
		mSaveValueLabelsToFile = new JCheckBox();
		mEncryptPasswordCheckBox = new JCheckBox();
	}

	private void updateKeptVarsCount() {
	}

	/**
	 * Customizes Save Dialog UI components for the Save As Data File
	 * FileChooser by changing the FileChooser UI components already defined.
	 * 
	 * 
	 */
	private void customiseUILayout(JPanel bottompanel, boolean bKeepVars,
			boolean bKeepPesButtons) {
		Container bottompanelcontainer = getBottomPanel().getParent();
		int iPESIcon = 0;

		RemoteFileChooser fc = ((RemoteFileChooser) getFileChooser());
		if ((fc != null) && !fc.isServerFileSystem())
			iPESIcon = (OSInfo.getOSType() == OSInfo.OSType.WIN) ? 1 : 0;
		
	    // Enable focus painting on JButtons and find the new folder button
        for (Component component : ((JComponent) getFileChooser().getComponent(iPESIcon))
                .getComponents()) {
            if (component instanceof JButton) {
                ((JButton) component).setFocusPainted(true);
                JButton button = (JButton) component;
                if (button.getIcon().equals(UIManager.getIcon("FileChooser.newFolderIcon"))) {
                    mNewFolderButton = button;
                }

            }
        }

		// Create grid bag constraints
		GridBagConstraints c = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = new Insets(DialogUtil.getGroupBoxInnerMargin(), 0, 0, 0);
		int newRow = 0;

		if (bottompanelcontainer instanceof JPanel) {
			boolean hasEncodingCombo = hasEncodingCombo(fc);
			bottompanelcontainer.remove(bottompanel);

			JPanel tmpPanel = new JPanel(new GridBagLayout());

			// Add label components
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;

			JPanel textPanel1 = (JPanel) bottompanel.getComponent(0);
			insets.set(DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap(), 0, 0);

			// The keep label sits above the name field in column 1, pushing later rows down by
			// one.
			if (bKeepVars) {
				addUsingGBL(tmpPanel, mKeepVarsLabel, c, 1, newRow++, 1, 1,
						anchor, insets);
			}

			insets.set(DialogUtil.getComponentGroupGap(), 0, 0, 0);
			c.weightx = 0.0;
			c.fill = GridBagConstraints.NONE;

			addUsingGBL(tmpPanel, (JComponent) textPanel1.getComponent(1), c, 0,
					newRow, 1, 1, anchor, insets);

			// Add file name text field to the panel
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;

			JPanel textPanel2 = (JPanel) bottompanel.getComponent(2);
			insets.set(DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap(), 0, 0);
			mFileNameTextField = (JTextField) textPanel2.getComponent(1);
			mFileNameTextField.setDocument(new FixedLengthDocument(255));

			addUsingGBL(tmpPanel, mFileNameTextField, c, 1, newRow++, 1, 1,
					anchor, insets);

			insets.set(DialogUtil.getComponentGroupGap(), 0, 0, 0);
			c.weightx = 0.0;
			c.fill = GridBagConstraints.NONE;

			addUsingGBL(tmpPanel, (JComponent) textPanel1.getComponent(2), c, 0,
					newRow, 1, 1, anchor, insets);

			insets.set(DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap(), 0, 0);
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;

			// The name field has already moved to tmpPanel, so the combo is now at index 2.
			mFileTypeComboBox = (JComboBox) textPanel2.getComponent(2);
			addUsingGBL(tmpPanel, mFileTypeComboBox, c, 1, newRow++, 1, 1,
					anchor, insets);

			if (hasEncodingCombo) {
				insets.set(DialogUtil.getComponentGroupGap(), 0, 0, 0);
				c.weightx = 0.0;
				c.fill = GridBagConstraints.NONE;

				mEncodingLabel = new JLabel(
						BuilderResUtil
								.getString("IDS_FILE_CHOOSER_ENCODING_LABEL"));

				if (OSInfo.getOSType() != OSInfo.OSType.MAC)
					mEncodingLabel.setDisplayedMnemonic(BuilderResUtil
							.getAccessKey(
									"IDK_FILE_CHOOSER_ENCODING_LABEL")
							.intValue());

				addUsingGBL(tmpPanel, mEncodingLabel, c, 0, newRow, 1, 1,
						anchor, insets);

				insets.set(DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap(), 0, 0);
				c.weightx = 1.0;
				c.fill = GridBagConstraints.HORIZONTAL;

				String[] encodingOptions = {
						BuilderResUtil.getString("IDS_UNICODE_UTF8"),
						BuilderResUtil.getString("IDS_LOCAL_ENCODING") };

				mEncodingComboBox = new JComboBox(encodingOptions);
				mEncodingComboBox.setEditable(false);
				addUsingGBL(tmpPanel, mEncodingComboBox, c, 1, newRow++, 1, 1,
						anchor, insets);

				mEncodingLabel.setLabelFor(mEncodingComboBox);
			}
			insets.set(DialogUtil.getGroupBoxInnerMargin(),
					DialogUtil.getComponentGroupGap() * 2, 0,
					0);

			c.weightx = 0.0;
			c.fill = GridBagConstraints.NONE;

			// The span is newRow + 1. Example: keep label, name, type and encoding use rows 0 to
			// 3, so newRow is 4 and the span 5 also covers the checkbox panel row.
			addUsingGBL(tmpPanel, getButtonPanel(), c, 2, 0, 1,
					newRow + 1, anchor, insets);

			if (!bKeepPesButtons) {
				c.weighty = 1.0;
			}

			if (bKeepVars) {
				insets.set(DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap(), 0, 0);
				addUsingGBL(tmpPanel, getCheckBoxPanel(), c, 1, newRow++, 1, 1,
						anchor, insets);
			}

			// Add PES button
			int newRowtemp = newRow;
			if (bKeepPesButtons) {
		
				c.weighty = 0.0;
				insets.set(DialogUtil.getGroupBoxInnerMargin() * 2, 0, 0, 0);
				c.fill = GridBagConstraints.HORIZONTAL;
				addUsingGBL(tmpPanel, new JSeparator(), c, 0, newRowtemp++, 2, 1,
						anchor, insets);
				insets.set(DialogUtil.getGroupBoxInnerMargin(), 0, 0, 0);

				c.fill = GridBagConstraints.NONE;
				anchor = GridBagConstraints.PAGE_START;
				c.weighty = 1.0;
				addUsingGBL(tmpPanel, mPESButton, c, 0, newRowtemp, 2, 1, anchor,
						insets);

				// The store action is wired here because this layout is used only for save-data
				// choosers.
				mPESButton.addActionListener(new PesStoreAction());
			}

			bottompanelcontainer.add(tmpPanel, BorderLayout.SOUTH);

		}
	}

	/**
	 * Builds a new panel on each call, stacking the write, value-label and value-label-file
	 * checkboxes in rows 0 to 2, plus the encrypt checkbox in row 3 unless the option is
	 * ExportDimensions.
	 */
	private JPanel getCheckBoxPanel() {
		JPanel checkboxPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;

		addUsingGBL(checkboxPanel, mWriteCheckBox, c, 0, 0, 1, 1, anchor, null);
		addUsingGBL(checkboxPanel, mSaveValueLabels, c, 0, 1, 1, 1, anchor,	null);
		addUsingGBL(checkboxPanel, mSaveValueLabelsToFile, c, 0, 2, 1, 1, anchor, null);

		if ((((RemoteFileChooser) getFileChooser()).getChooserOption() != ChooserOption.ExportDimensions) ) {
			addUsingGBL(checkboxPanel, mEncryptPasswordCheckBox, c, 0, 3, 1, 1, anchor, null);
		}

		return checkboxPanel;
	}

	/**
	 * Called for the Data option on open and save choosers. With a RefFileFilter the string-widths
	 * checkbox is shown only for SAV or ZSAV extensions in any case, and save choosers also
	 * refresh the encoding controls. Accept-all always shows the checkbox.
	 */
	protected void doFileFilterChanged(PropertyChangeEvent e) {

		if ((e.getNewValue() instanceof RefFileFilter)) {
			if (mMinStringWidthsCheckbox != null) {
				RefFileFilter fileFilter = (RefFileFilter) e.getNewValue();
				if (fileFilter.getExtension().toUpperCase().equals("SAV")
						|| fileFilter.getExtension().toUpperCase().equals(
								"ZSAV")) {
					mMinStringWidthsCheckbox.setVisible(true);
				} else if ((e.getNewValue() instanceof AcceptAllFileFilter)) {
					mMinStringWidthsCheckbox.setVisible(true);
				} else {
					mMinStringWidthsCheckbox.setVisible(false);
				}
			}

			if (((RemoteFileChooser) getFileChooser()).getChooserType() == ChooserType.SaveFile)
				updateEncodingComboUI(ChooserType.SaveFile);
		} else if ((e.getNewValue() instanceof AcceptAllFileFilter)) {
			if (mMinStringWidthsCheckbox != null) {
				mMinStringWidthsCheckbox.setVisible(true);
			}
		}

	}

	/**
	 * Runs for open choosers with an encoding combo, and only when the new file fits the selection
	 * mode. Shows the string-widths checkbox for .sav or .zsav names, then sniffs the file's
	 * encoding to preselect the combo. A file that cannot be opened returns with the controls
	 * unchanged; other failures print a stack trace.
	 */
	protected void doSelectedFileChanged(PropertyChangeEvent e) {
		File f = (File) e.getNewValue();
		JFileChooser fc = getFileChooser();

		if (f != null
				&& ((fc.isFileSelectionEnabled() && !f.isDirectory()) || (f
						.isDirectory() && fc.isDirectorySelectionEnabled()))) {
			try {
				String fName = f.getAbsolutePath().toLowerCase();

				if (mMinStringWidthsCheckbox != null) {
					if (fName.toUpperCase().endsWith(".SAV")
							|| fName.toUpperCase().endsWith(".ZSAV")) {
						mMinStringWidthsCheckbox.setVisible(true);
					} else {
						mMinStringWidthsCheckbox.setVisible(false);
					}
				}

				// Detect the encoding of the selected file
				FileInputStream fs;

				try {
					fs = new FileInputStream(f);
				} catch (FileNotFoundException ex) {
					return;
				}

				// The stream is closed whether or not detection succeeds; failures fall to the
				// outer catch, which prints the trace.
				String enc;
				try {
					enc = CharacterUtil.getEncoding(fs);
				} finally {
					fs.close();
				}

				boolean bState = false;

				// Undetected means local encoding (index 1) and enabled controls; UTF-8 selects
				// index 0; UTF-16 of either byte order has no entry, so the selection is cleared.
				// Any other detected name leaves the selection as it was.
				if (enc == null) {
					mEncodingComboBox.setSelectedIndex(1);
					bState = true;
				} else if (enc.equals("UTF-8")) {
					mEncodingComboBox.setSelectedIndex(0);
				} else if (enc.equals("UTF-16BE")) {
					mEncodingComboBox.setSelectedIndex(-1);
				} else if (enc.equals("UTF-16LE")) {
					mEncodingComboBox.setSelectedIndex(-1);
				}

				// Open choosers re-derive enablement from the filter; otherwise bState decides, so
				// only an undetected encoding leaves the controls enabled.
				if (((RemoteFileChooser) getFileChooser())
						.getChooserType() == ChooserType.OpenFile) {
					updateEncodingComboUI(ChooserType.OpenFile);
				} else {
					// Save File
					mEncodingLabel.setEnabled(bState);
					mEncodingComboBox.setEnabled(bState);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Sniffs the chooser's selected file; returns null when detection yields nothing or an
	 * IOException occurs, which is printed.
	 */
	private String getEncoding(RemoteFileChooser fc) {
		String nEncoding = null;
		try {
			java.io.FileInputStream fs = new java.io.FileInputStream(
					fc.getSelectedFile());
			try {
				nEncoding = CharacterUtil.getEncoding(fs);
			} finally {
				fs.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return nEncoding;
	}

	/**
	 * Keeps the SpssFile basename of the current name and appends the new extension; an empty
	 * basename leaves the name unchanged.
	 */
	private void changeFileExtension(String extension) {
		SpssFile fname = new SpssFile(getFileName());
		String basefile = fname.getBasename();

		if (basefile.length() != 0)
			setFileName(basefile + "." + extension);
	}

	/**
	 * Sets the cursor on the component's window; does nothing until the component is inside a
	 * window.
	 */
	private void setCursor(JComponent c, int whichCursor) {
		Window parentWindow = SwingUtilities.getWindowAncestor(c);
		if (parentWindow != null) {
			parentWindow.setCursor(Cursor.getPredefinedCursor(whichCursor));
		}
	}

	/**
	 * Returns true for names the approve path must reject. Any dialog: angle brackets or a pipe.
	 * Save only: ? or *. A custom dialog with :// returns false before the separator checks. Where
	 * the separator is /, any backslash or colon is rejected unless the checked scheme prefix is
	 * present. Where it is \, a leading colon, a forward slash, and for unquoted names a
	 * second-position-or-later colon or any quote are rejected. Example: C:\a:b is rejected by its
	 * colon at index 5, C:\a is not.
	 */
	private boolean isGlobPattern(String filename, int dialogType) {
		boolean isGlob = false;
		final String QUOTES = "\"";
		final boolean hasEscapedQuotes = (filename.startsWith(QUOTES) && filename
				.endsWith(QUOTES));
		final int startIndex = (hasEscapedQuotes ? 2 : 1);

		if (filename.indexOf('<') >= 0 || filename.indexOf('>') >= 0
				|| filename.indexOf('|') >= 0)
			isGlob = true;
		else if (dialogType == JFileChooser.SAVE_DIALOG
				&& (filename.indexOf('?') >= 0 || filename.indexOf('*') >= 0))
			isGlob = true;
		else if (dialogType == JFileChooser.CUSTOM_DIALOG && filename.indexOf("://") > -1)
			isGlob = false;
		else if ((File.separatorChar == '/')
				&& (filename.indexOf("spsscr:") < 0)
				&& ((filename.indexOf('\\') >= 0)
						|| (filename.indexOf(':') >= 0)))
			isGlob = true;
		else if ((File.separatorChar == '\\')
				&& (filename.indexOf("spsscr:") < 0)
				&& ((filename.indexOf(':') == 0)
						|| (!hasEscapedQuotes && (filename.indexOf(':',
								startIndex + 1) > startIndex))
						|| (!hasEscapedQuotes && (filename.indexOf('"') >= 0)) 
						|| (filename.indexOf('/') >= 0)))
			isGlob = true;

		return isGlob;
	}

	/**
	 * Works only when chooser child 0 is a JToolBar. Widens spacer fillers by 10 pixels, turns on
	 * focus painting, and on macOS swaps in icons, the first JButton getting the up icon and the
	 * second the new-folder icon, and the two toggles the icon-view and list-view images. The
	 * directory combo is replaced by createOwnDirectoryCombo's copy while the order of the other
	 * items is kept.
	 */
	private void customizeTopButtons() {
		Component comp = getFileChooser().getComponent(0);

		if (comp instanceof JToolBar) {
			JToolBar toolBar = (JToolBar) comp;

			JComboBox directCombo = null;

			ArrayList<Component> components = new ArrayList<Component>();

			int macBtn = 0;
			int macToggle = 0;

			for (int i = 0; i < toolBar.getComponentCount(); i++) {
				Component curItem = toolBar.getComponent(i);

				if (curItem instanceof Box.Filler) // increase spacing of buttons
				{
					Rectangle bounds = (Rectangle) curItem.getBounds().clone();
					bounds.width += 10;
					curItem.setBounds(bounds);
				}

				if (curItem instanceof JButton) {
					((JButton) curItem).setFocusPainted(true);

					if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
						URL url = null;

						if (macBtn == 0) {
							url = BuilderResUtil.getImageResource("folderUp.png");
							macBtn++;
						} else if (macBtn == 1) {
							url = BuilderResUtil.getImageResource("folderNew.png");
						}

						ImageIcon imageIcon = new ImageIcon(url);

						((JButton) curItem).setIcon(imageIcon);
						((JButton) curItem).putClientProperty("JButton.buttonType", "textured");
					}
				} else if (curItem instanceof JToggleButton) {
					((JToggleButton) curItem).setFocusPainted(true);

					if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
						String icname = "";

						if (macToggle == 0) {
							icname = "NSImage://NSIconViewTemplate";
							macToggle++;
						} else if (macToggle == 1) {
							icname = "NSImage://NSListViewTemplate";
						}

						Image img = Toolkit.getDefaultToolkit().getImage(
								icname);
						ImageIcon imageIcon = new ImageIcon(img);

						((JToggleButton) curItem).setIcon(imageIcon);
					}
				} else if (curItem instanceof JComboBox) {
					directCombo = createOwnDirectoryCombo((JComboBox) curItem);
				}

				if (curItem instanceof JComboBox) {
					components.add(directCombo);
				} else {
					components.add(curItem);
				}
			}

			// The toolbar is emptied and refilled in the original order so the new combo takes the
			// old combo's place.
			toolBar.removeAll();

			for (Component curItem : components) {
				toolBar.add(curItem);
			}
		}

	}

	/**
	 * The new combo shares the old model and renderer, is 20 pixels wider than its preferred
	 * width, shows up to 8 rows and routes selection to DirectoryComboBoxActionEx. The toolbar's
	 * first component is cast to a JLabel and relabelled for the new combo, so the toolbar must
	 * start with that label.
	 */
	private JComboBox createOwnDirectoryCombo(JComboBox directoryComboBox) {
		JComboBox newCombo = new JComboBox() {
			@Override
			public Dimension getPreferredSize() {
				Dimension dim = super.getPreferredSize();
				dim.width += 20;
				return dim;
			}
		};

		newCombo.putClientProperty("JComboBox.lightweightKeyboardNavigation",
				"Lightweight");
		((JLabel) ((JToolBar) getFileChooser().getComponent(0)).getComponent(0)).setLabelFor(newCombo);

		newCombo.setModel(directoryComboBox.getModel());
		newCombo.addActionListener(new DirectoryComboBoxActionEx());
		newCombo.setRenderer(directoryComboBox.getRenderer());
		newCombo.setAlignmentX(0f);
		newCombo.setAlignmentY(0.5f);
		newCombo.setMaximumRowCount(8);

		return newCombo;
	}

	/**
	 * The base UI builds its directory model through this factory, so the combo receives the
	 * filtered model.
	 */
	protected DirectoryComboBoxModel createDirectoryComboBoxModel(JFileChooser
			fc) {
		return new PatchedDirectoryComboBoxModel();
	}

	/**
	 * Hides ShellFolder entries that are links. The filtered list is rebuilt from the base model
	 * on every getSize and getElementAt call, so indices always refer to positions in the filtered
	 * list.
	 */
	private final class PatchedDirectoryComboBoxModel extends
			DirectoryComboBoxModel {
		@Override
		public int getSize() {
			return getElementsWithoutShortcuts().size();
		}

		@Override
		public Object getElementAt(int index) {
			return getElementsWithoutShortcuts().get(index);
		}

		/**
		 * Returns the combo box elements without shell folder shortcuts.
		 */
		private ArrayList<Object> getElementsWithoutShortcuts() {
			ArrayList<Object> elementsWithoutShortcuts = new ArrayList<Object>();
			for (int i = 0; i < super.getSize(); ++i) {
				Object element = super.getElementAt(i);
				if (element instanceof ShellFolder) {
					if (((ShellFolder) element).isLink() == false) {
						elementsWithoutShortcuts.add(element);
					}
				} else {
					elementsWithoutShortcuts.add(element);
				}
			}

			return elementsWithoutShortcuts;
		}
	}

	protected class DirectoryComboBoxActionEx extends DirectoryComboBoxAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			super.actionPerformed(e);
		}
	}

	/**
	 * Chains after the base listener. File-filter changes go to doFileFilterChanged for the Data
	 * option on open or save choosers; selected-file changes go to doSelectedFileChanged for open
	 * choosers with an encoding combo; directory changes show the wait cursor, which
	 * ExtendedListDataListener resets when the list changes.
	 */
	protected class ExtendedPropertyChangeListener implements
			PropertyChangeListener {
		private PropertyChangeListener mParentListener;

		public ExtendedPropertyChangeListener(
				PropertyChangeListener superPropertyChangeListener) {
			mParentListener = superPropertyChangeListener;
		}

		public void propertyChange(PropertyChangeEvent e) {
			mParentListener.propertyChange(e);

			String prop = e.getPropertyName();
			RemoteFileChooser fc = ((RemoteFileChooser) getFileChooser());

			// If the file filter has changed update the
			// encoding label and encoding combo box based on
			// the selected filter
			if (((prop.equals(JFileChooser.FILE_FILTER_CHANGED_PROPERTY))
					&& ((fc.getChooserType() == ChooserType.OpenFile) || (fc
							.getChooserType() == ChooserType.SaveFile)) && (fc
					.getChooserOption() == ChooserOption.Data))) {
				doFileFilterChanged(e);
			}

			// If the selected file has changed determine the
			// valid file encoding and update the encoding
			// combo box
			if (prop.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)
					&& (fc.getChooserType() == ChooserType.OpenFile)
					&& hasEncodingCombo(fc)) {
				doSelectedFileChanged(e);
			}
			
            if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) {
                setCursor(fc, Cursor.WAIT_CURSOR);
            } 
		}

	}

	protected class ExtendedListDataListener implements ListDataListener {
		/**
		 * The chooser is captured when the listener is created in createList.
		 */
		RemoteFileChooser mChooser = ((RemoteFileChooser) getFileChooser());

		public void contentsChanged(ListDataEvent e) {
			setCursor(mChooser, Cursor.DEFAULT_CURSOR);
		}

		/**
		 * Additions alone do not reset the cursor; only contentsChanged and intervalRemoved do.
		 */
		public void intervalAdded(ListDataEvent e) {

		}

		public void intervalRemoved(ListDataEvent e) {
			setCursor(mChooser, Cursor.DEFAULT_CURSOR);
		}
	}

	protected class VariablesAction extends AbstractAction {
		protected VariablesAction() {
			super();

			putValue(Action.NAME,
					BuilderResUtil.getString("IDS_SAVE_FILE_VARIABLES_BUTTON"));
		}

		public void actionPerformed(ActionEvent e) {
		}
	}

	/**
	 * Stores through the parent BuilderFrame, then cancels the dialog whether or not the store
	 * succeeded; on failure the exception message is shown. A parent of any other type makes the
	 * click do nothing.
	 */
	protected class PesStoreAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			Component parent = ((RemoteFileChooser) getFileChooser())
					.getParentComponent();

			if (parent instanceof BuilderFrame) {
				BuilderFrame bframe = (BuilderFrame) parent;

				try {
					bframe.saveDialogToPES(getFileChooser());
					getFileChooser().cancelSelection();
				} catch (Exception ex) {
					getFileChooser().cancelSelection();
					BuilderAlertPane.showErrorMessageDialog(bframe, ex
							.getMessage(), BuilderUtil.getInstance()
							.getAppVersionString());
				}
			}
		}
	}

	/**
	 * With a BuilderFrame parent the click cancels the dialog; otherwise it does nothing.
	 */
	protected class PesRetrieveAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			Component parent = ((RemoteFileChooser) getFileChooser())
					.getParentComponent();

			if (parent instanceof BuilderFrame) {
				BuilderFrame bframe = (BuilderFrame) parent;
				try {
					getFileChooser().cancelSelection();
				} catch (Exception ex) {
					getFileChooser().cancelSelection();
					BuilderAlertPane.showErrorMessageDialog(bframe, ex
							.getMessage(), BuilderUtil.getInstance()
							.getAppVersionString());
				}
			}
		}
	}

	protected class HelpSelectedAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			RemoteFileChooser fc = ((RemoteFileChooser) getFileChooser());
			fc.doHelp();
		}
	}

	protected class CancelAction extends CancelSelectionAction {
		protected CancelAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			super.actionPerformed(e);
		}
	}

	/**
	 * Cleans and validates the typed name before delegating to the base approve action. An empty
	 * name with no directory only switches to directory-selected state, and an invalid name shows
	 * a message; neither approves. A valid name is expanded and written back, the chooser may move
	 * into a selected directory, then super approves and the encoding is resolved. LRM marks
	 * removed at the start are restored before each exit.
	 */
	protected class ApproveOpenSelectionAction extends ApproveSelectionAction {
		protected ApproveOpenSelectionAction() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
			RemoteFileChooser chooser = (RemoteFileChooser) getFileChooser();

			boolean bidiProcessingNeeded = mFileNameTextField != null
					&& mFileNameTextField.getText() != null
					&& FileTextField.isPathBidiProcessingNeeded(mFileNameTextField
							.getText());
			if (bidiProcessingNeeded) {
				mFileNameTextField.setText(FileTextField
						.removeLRM(mFileNameTextField.getText()));
			}

			File file;

			// The candidate directory is the current directory when a directory is selected,
			// otherwise the chooser's selected file.
			if (isDirectorySelected()) {
				file = getDirectory();
			} else {
				file = chooser.getSelectedFile();
			}

			// On macOS the file is dropped, so the directory checks below never see a directory.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
				file = null;
			}

			String f = getFileName();
			int countOriginal = f.length();

			// A bare . is treated as an empty name.
			if (f.compareTo(".") == 0) {
				f = "";
			}

			if (f.length() > 0) {
				int nLeft = 0;
				int nRight = f.length() - 1;

				// Example: two spaces, a b, two spaces gives nLeft 2 and nRight 4, so the trimmed
				// text is a b; an all-space name gives an empty string.
				while ((nLeft < countOriginal) && (f.charAt(nLeft) == ' '))
					nLeft++;

				while ((nRight >= 0) && (f.charAt(nRight) == ' '))
					nRight--;

				// Trim spaces
				mEnteredTrimmedText = (nRight >= nLeft) ? f.substring(nLeft, nRight + 1) : "";
				// End trim spaces

				String strSpacers = " '\"";
				int countLeft = 0;
				int countRight = f.length() - 1;
				boolean changed = false;

				while ((countLeft < countOriginal)
						&& strSpacers.indexOf(f.charAt(countLeft)) != -1) {
					countLeft++;
					changed = true;
				}

				while (countRight >= 0
						&& strSpacers.indexOf(f.charAt(countRight)) != -1) {
					countRight--;
					changed = true;
				}

				if (changed) {
					if (countRight >= countLeft) {
						f = f.substring(countLeft, countRight + 1);
					} else {
						f = "";
					}
				}
			}

			// The field is rewritten only when trimming changed the length, for example data.sav
			// plus a space (9 characters) becoming 8.
			if (countOriginal != f.length())
				setFileName(f);

			// No name and no directory: the chooser switches to directory-selected state,
			// refreshes the approve text (and the save mnemonic for save choosers) and returns
			// without approving.
			if (f.length() == 0 && (file == null || !file.isDirectory())) {
				setDirectorySelected(true);

				getApproveButton(chooser).setText(getApproveButtonText(chooser));

				if (chooser.getChooserType() == ChooserType.SaveFile)
					getApproveButton(chooser).setMnemonic(
							BuilderResUtil.getAccessKey(
									"IDK_FILE_CHOOSER_SAVE_BUTTON").intValue());

				if (bidiProcessingNeeded) {
					mFileNameTextField.setText(FileTextField
							.insertLRM(mFileNameTextField.getText()));
				}
				return;
			}

			// Not processing OK press if the name contains wildcards or invalid characters
			if (isGlobPattern(f, chooser.getDialogType())) {
				String err = String.format(BuilderResUtil
						.getString("ERR_FILE_SAVE_INVALID"), f);

				JFrame current_frame = null;
				if (chooser.getParentComponent() instanceof JFrame)
					current_frame = (JFrame) chooser.getParentComponent();

				BuilderAlertPane.showInformationMessageDialog(current_frame, err,
						BuilderUtil.getInstance().getAppVersionString());
				
				if (bidiProcessingNeeded) {
					mFileNameTextField.setText(FileTextField
							.insertLRM(mFileNameTextField.getText()));
				}
				getFileNameTextField().selectAll();
				return;
			}

			// Add escape quote
			boolean hasEscapedQuotes = ((f.startsWith("\"") && f.endsWith("\"")) ||
								 (f.startsWith("'") && f.endsWith("'")));
			if (hasEscapedQuotes && (f.indexOf(File.separator) > -1)) {
				int index = f.lastIndexOf(File.separator);
				f = f.substring(1, index + 1) + "\""
						+ f.substring(index + 1);
			}

			f = LocalFileSysUtil.getLocalFileSysUtil().ExpandEnvVars(f);
			setFileName(f);

			// A focus owner whose class name contains FilePane means the file list has focus.
			Component focusComp = KeyboardFocusManager
					.getCurrentKeyboardFocusManager().getFocusOwner();
			boolean filePaneFocused = (focusComp != null)
					&& focusComp.getClass().getName().contains("FilePane");

			// Moves into the selected directory unless this is an OpenFolder chooser whose file
			// list lacks focus; in that case the directory stays selectable as the result.
			if (((chooser.getChooserType() != ChooserType.OpenFolder) || filePaneFocused)
					&& (file != null && file.isDirectory())) {
				setDirectory(file);
				setDirectorySelected(true);

				getApproveButton(chooser)
						.setText(getApproveButtonText(chooser));
			}

			// The base action performs the navigation or approval using the name written back
			// above.
			super.actionPerformed(e);

			File selectedFile = chooser.getSelectedFile();

			if (hasEncodingCombo(chooser) && (selectedFile != null)) {

				// Resolves the encoding from the chooser's selected file. With the combo enabled,
				// index 0 gives UTF-8 and index 1 gives the current charset. A disabled combo on a local open
				// uses the sniffed file encoding. Otherwise the current charset is used, and no
				// selected file leaves the encoding null.
				int loc = -1;
				mSelectedEncoding = BuilderUtil.getInstance()
						.getCurrentCharset().name();

				loc = mEncodingComboBox.getSelectedIndex();

				if (mEncodingComboBox.isEnabled()) {
					if (loc == 0)
						mSelectedEncoding = "UTF-8";
					else if (loc == 1)
						mSelectedEncoding = BuilderUtil.getInstance()
								.getCurrentCharset().name();
				} else if ((chooser.getChooserType() == ChooserType.OpenFile)
						&& !chooser.isServerFileSystem()) {
					// genenc is the encoding of the opened file
					String genenc = getEncoding(chooser);

					if (genenc != null)
						mSelectedEncoding = genenc;
				} else if (chooser.getChooserType() == ChooserType.SaveFile) {

				}
			} else if (selectedFile == null) {
				// Clearing the encoding makes getSelectedEncoding derive it again on its next
				// call.
				mSelectedEncoding = null;
			}

			// The error flag is cleared after every approve, whatever the outcome.
			if (mErrorOccurred)
				mErrorOccurred = false;

			if (bidiProcessingNeeded) {
				mFileNameTextField.setText(FileTextField
						.insertLRM(mFileNameTextField.getText()));
			}
		}

	}

	/**
	 * Reuses the full approve path under the paste button's label.
	 */
	protected class ApprovePasteSelectionAction extends
			ApproveOpenSelectionAction {
		protected ApprovePasteSelectionAction() {
			super();

			putValue(Action.NAME, BuilderResUtil
					.getString("IDS_FILE_CHOOSER_PASTE_BUTTON"));
		}

		public void actionPerformed(ActionEvent e) {
			RemoteFileChooser chooser = (RemoteFileChooser) getFileChooser();
			// The paste flag is set before validation runs, so it is set even when the approve
			// path rejects the name.
			chooser.setPasteSelected(true);
			super.actionPerformed(e);
		}
	}

}
