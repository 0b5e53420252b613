/*
 * Builds and runs the Swing tab where an extension bundle's name, summary, version, minimum
 * application version, list of bundled files and, in standalone mode, a target file are entered.
 * Buttons and key, list and document listeners edit these fields and the files list, and most
 * edits call back into the parent ExtensionPropertyDlg so it can refresh its controls. validateTab
 * checks the name, then the files list, then the version, and normalizes each field in place as it
 * goes. When the files list passes, its entries are sorted into the dialog-spec, command-spec,
 * code, misc and all-files vectors that the getters expose. The mModified flag, set by add, remove
 * and browse, works with the parent's comparisons of field text to decide whether the tab counts
 * as modified.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FileTextField;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SerializableEditableList;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.TextFieldAction;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RefFileFilter;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FixedLengthDocument;
import com.qualara.uitools.dialogs.BaseSpssTab;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.io.IOUtils;

/**
 * 'Required' tab in the properties window for extensions in PASW Builder.
 */
public class ExtensionPropertyRequiredTab extends BaseSpssTab implements 
ActionListener, KeyListener, ListDataListener, ListSelectionListener, FocusListener
{
	/**
	 * Public keys passed with the parent dialog to each field's TextFieldAction;
	 * REQUIRED_FILES_KEY is also given to the SerializableEditableList constructor.
	 */
	public static final String REQUIRED_NAME_TEXT_KEY = "IDK_NAME_TEXT";
	public static final String REQUIRED_FILES_KEY= "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES";
	public static final String REQUIRED_SUMMARY_TEXT_KEY = "IDK_SUMMARY_TEXT";
	public static final String REQUIRED_DESC_TEXT_KEY = "IDK_DESC_TEXT";
	public static final String REQUIRED_AUTHOR_TEXT_KEY = "IDK_AUTHOR_TEXT";
	public static final String REQUIRED_VERSION_TEXT_KEY = "IDK_VERSION_TEXT";
	public static final String REQUIRED_VERSION_COMBO_KEY = "IDK_VERSION_COMBO";
	public static final String REQUIRED_TARGET_FILE_TEXT_KEY = "IDK_TARGET_FILE_TEXT";
	
	/**
	 * Resource keys resolved through getResString for the two file choosers: the OPEN set is used
	 * by the Add button and the SPE set by the Browse button.
	 */
	static final String REQUIRED_OPEN_DIALOG_FILTER = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER";
	static final String REQUIRED_OPEN_DIALOG_EXTENSION = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION";
	static final String REQUIRED_OPEN_DIALOG_TITLE = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE";
	static final String REQUIRED_SPE_DIALOG_FILTER = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER";
	static final String REQUIRED_SPE_DIALOG_EXTENSION = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION";
	static final String REQUIRED_SPE_DIALOG_TITLE = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE";
	
	/**
	 * REQUIRED_INFO_TEXT replaces REQUIRED_FIRST_INFO_TEXT in standalone mode, and the second text
	 * is placed on the panel only outside standalone mode; the ERR keys feed the validation and
	 * duplicate-file messages.
	 */
	static final String REQUIRED_FIRST_INFO_TEXT = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT";
	static final String REQUIRED_INFO_TEXT = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT";//standalone
	static final String REQUIRED_SECOND_INFO_TEXT = "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT";
	static final String REQUIRED_NAME_THREE_WORDS_LIMIT_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT";
	static final String REQUIRED_SPD_FILE_DUPLICATION_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION";
	static final String REQUIRED_FILE_DUPLICATION_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION";
	static final String REQUIRED_REQUIRED_FILES_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES";
	static final String REQUIRED_REQUIRED_SUB_FILES_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES";
	static final String REQUIRED_VERSION_ERR = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION";
	static final String REQUIRED_FILE_NOT_FOUND_MSG = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG";
	static final String REQUIRED_ACCESS_DENIED = "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED";
	 static final String REQUIRED_ENTER_FILE =  "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE";
	
	private JLabel mInfoTextImageLabel;
	private JTextArea mInfoTextAreaOne;
	private JLabel mInfoTextImageLabel2;
	private JTextArea mInfoTextAreaTwo;
	private JLabel mNameFieldLabel;
	private JTextField mNameField;
	private JLabel mFilesLabel;
	private SerializableEditableList mFilesList;
	private JScrollPane mFilesListScrollPane;
	private JButton mAddButton;
	private JButton mRemoveButton;
	private JButton mExtractButton;
	private JLabel mSummaryFieldLabel;
	private JTextField mSummaryField;
	private JLabel mVersionLabel;
	private JTextField mVersionField;
	private JLabel mSpssVersionLabel;
	private IntTextField mSpssVersionField;
	private JTextField mTargetFilePath;
	private JButton mBrowseButton;
	
	/**
	 * Filled by copyFileListItemsIntoVectors after the files list passes validation. The four
	 * category vectors hold base file names while mAllFilesVector holds resolved paths. The
	 * getters hand out these same instances, so callers see each later rebuild.
	 */
	private Vector<String> mDialogSpecsVector = new Vector<String>();
	private Vector<String> mCommandSpecsVector = new Vector<String>();
	private Vector<String> mCodeFilesVector = new Vector<String>();
	private Vector<String> mMiscFilesVector = new Vector<String>();
	private Vector<String> mAllFilesVector = new Vector<String>();
	
	/**
	 * Owning dialog; this tab reads chooser results, directories and original values from it and
	 * asks it to refresh its controls after most edits.
	 */
	ExtensionPropertyDlg mParent;
	/**
	 * Set by adding, removing or browsing for files, changes the parent has no text comparison
	 * for; isTabModified falls back to field comparisons only while this is false.
	 */
	private boolean mModified = false;
	
	/**
	 * Constructor for this object.
	 * @param mainDlg The 'parent' dialog that contains this one
	 * @param initialize Should this tab be initialized?
	 */
	public ExtensionPropertyRequiredTab(ExtensionPropertyDlg mainDlg, boolean initialize)
	{
		super(mainDlg, false);
		mParent = mainDlg;
		// initPanel creates the components before setDefaults writes into them. Without
		// initialize, the fields keep their initial contents and setInitialized is not called
		// here.
		this.initPanel();
		if (initialize)
		{
			setDefaults();
		}
	}

	@Override
	public String getDialogHelpID() {
		return "idh_required";
	}

	@Override
	public void initPanel()
	{
		super.initPanel();
		
		// Components must exist before setupPanel places them, enableUIItems reads the list
		// selection, and the focus order refers to them, so this sequence matters.
		initVariables();
		setupPanel();
		enableUIItems();
		setFocusTraversalPolicy();
	}
	
	public void aboutToShowTab()
	{
		// Delegates to the parent, which loads this tab's data before it is shown; nothing is
		// loaded here directly.
		mParent.preloadRequiredTab();
	}
	
	/**
	 * Creates and initializes the local variables in this class.
	 */
	private void initVariables()
	{
		// One listener instance serves the name, summary and version documents.
		TextFieldListener txtFieldListener = new TextFieldListener();
		
		String infoTextString1 = getResString(REQUIRED_FIRST_INFO_TEXT);
		
		// In standalone mode the first info text is swapped for the standalone variant; the second
		// text area is still built, but setupPanel adds it only outside standalone mode.
		if(BuilderUtil.getInstance().isStandalone())
		{
			infoTextString1 = getResString(REQUIRED_INFO_TEXT);
		}
		
		mInfoTextAreaOne = new JTextArea(infoTextString1);
		mInfoTextAreaOne.setEditable(false);
		mInfoTextAreaOne.setOpaque(false);
		mInfoTextAreaOne.setFocusable(false);
		mInfoTextAreaOne.setWrapStyleWord(true);
		mInfoTextAreaOne.setLineWrap(true);
		// One icon URL serves both info labels, each wrapped in its own ImageIcon.
		URL iconURL = BuilderResUtil.getImageResource("infodotNew.png");
		mInfoTextImageLabel = new JLabel();
		mInfoTextImageLabel.setIcon(new ImageIcon(iconURL));
		
		mInfoTextAreaTwo = new JTextArea(getResString(REQUIRED_SECOND_INFO_TEXT));
		mInfoTextAreaTwo.setEditable(false);
		mInfoTextAreaTwo.setOpaque(false);
		mInfoTextAreaTwo.setFocusable(false);
		mInfoTextAreaTwo.setWrapStyleWord(true);
		mInfoTextAreaTwo.setLineWrap(true);
		mInfoTextImageLabel2 = new JLabel();
		mInfoTextImageLabel2.setIcon(new ImageIcon(iconURL));
		
		mNameField = new JTextField();
		// The key listener lets keyTyped block forbidden characters, and the document listener
		// refreshes the parent on every change to the name.
		mNameField.addKeyListener(this);
		mNameField.getDocument().addDocumentListener(txtFieldListener);
		mNameField.setAction(new TextFieldAction(mParent, REQUIRED_NAME_TEXT_KEY));
		mNameField.setPreferredSize(new Dimension(325, mNameField.getMinimumSize().height));
		
		mNameFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME");
		mNameFieldLabel.setLabelFor(mNameField);
		
		// The files list reports both selection changes, which drive button enabling, and model
		// changes, so that entries edited down to blanks are removed in contentsChanged.
		mFilesList = new SerializableEditableList(REQUIRED_FILES_KEY);
		mFilesList.addListSelectionListener(this);
		((DefaultListModel)mFilesList.getModel()).addListDataListener(this);
		mFilesListScrollPane = new JScrollPane(mFilesList);
		mFilesListScrollPane.setPreferredSize(new Dimension(325, 102));
		mFilesListScrollPane.getVerticalScrollBar().setEnabled(true);

		mFilesLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES");
		mFilesLabel.setLabelFor(mFilesList);
		mAddButton= DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD", this);
		mRemoveButton= DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE", this);
		mExtractButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT", this);
		
		mSummaryField = new JTextField();
		mSummaryField.getDocument().addDocumentListener(txtFieldListener);
		mSummaryField.setAction(new TextFieldAction(mParent, REQUIRED_SUMMARY_TEXT_KEY));
		mSummaryField.setPreferredSize(new Dimension(325, mSummaryField.getMinimumSize().height));
		mSummaryFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY");
		mSummaryFieldLabel.setLabelFor(mSummaryField);
		
		mVersionField = new JTextField();
		// The document is replaced before the document listener is attached, so the listener lands
		// on the FixedLengthDocument rather than on the default document that setDocument
		// discards.
		mVersionField.setDocument(new FixedLengthDocument(8));
		mVersionField.setAction(new TextFieldAction(mParent, REQUIRED_VERSION_TEXT_KEY));
		mVersionField.addKeyListener(this);
		mVersionField.getDocument().addDocumentListener(txtFieldListener);
		mVersionField.setPreferredSize(new Dimension(53, mVersionField.getMinimumSize().height));
		
		mVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION");
		mVersionLabel.setLabelFor(mVersionField);
		
		mSpssVersionField = new IntTextField(18, Integer.MAX_VALUE, true);
		mSpssVersionField.setPreferredSize(new Dimension(53, mSpssVersionField.getMinimumSize().height));
		// Only the label wording depends on the application type; the field is the same
		// IntTextField in both cases.
		if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
		{
			mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION");
		}
		else
		{
			mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION");
		}
		mSpssVersionLabel.setLabelFor(mSpssVersionField);
		
		// The target path field and Browse button are built in every mode but placed on the panel
		// only in standalone mode.
		mTargetFilePath = new FileTextField();
		mBrowseButton= DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE", this);
	}

	/**
	 * This method will return the file extension by checking the last dot of the file name
	 * and will return the string after the last dot.
	 * 
	 * @param filePath
	 * 			holds the file path of the selected file.
	 * @return File extension
	 * 			The file extension which can be dot in-between the file name
	 */
	private String getFileNameExt(String filePath)
	{
		// Returns the text after the last dot in the whole string, or an empty string (never null)
		// when there is no dot or the dot is the last character. For example, "dlg/main.spd" gives
		// "spd", "notes." gives "", "README" gives "" and "v1.2/file" gives "2/file".
		String fileNameExt = "";
		
		if (filePath.lastIndexOf(".")>=0 && filePath.lastIndexOf(".") < (filePath.length()-1))
			
			fileNameExt = filePath.substring(filePath.lastIndexOf(".") + 1);
		
		return fileNameExt;
	}
	
	/**
	 * Helper for creating the panel.
	 */
	private void setupPanel()
	{
		// Lays out a six-column grid: row 0 holds the first info panel, row 1 the name, row 2 the
		// summary, row 3 the version and application version, and row 4 the second info panel
		// outside standalone mode. Row 5 holds the files list with its buttons in column 5, and
		// row 6 the target file group in standalone mode. One GridBagConstraints and one Insets
		// are changed before each add, so every add depends on the values left by the lines above
		// it.
		setLayout(new GridBagLayout());
		int leftWhitespace = DialogUtil.getGroupBoxInnerMargin();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		int gblAnchor = GridBagConstraints.FIRST_LINE_START;
		Insets gblInsets = new Insets(4, 10, leftWhitespace*2, 4);
		
		//add info-stuff at top
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.weightx = 0;
		DialogUtil.addUsingGBL(this, createIconPanel(mInfoTextImageLabel, mInfoTextAreaOne, 2),
				gridBagConstraints, 1, 0, 6, 1, gblAnchor, gblInsets);
		
		//add name-thing stuff
		gridBagConstraints.weighty = 0;
		gridBagConstraints.weightx = 0;
		gblInsets.set(2, 10, leftWhitespace * 3, 4);
		DialogUtil.addUsingGBL(this, mNameFieldLabel, gridBagConstraints, 0, 1, 2, 1,
				gblAnchor, gblInsets);
		gblInsets.set(2, 4, leftWhitespace * 3, 10);
		DialogUtil.addUsingGBL(this, mNameField, gridBagConstraints, 2, 1, 3, 1,
				gblAnchor, gblInsets);
		
		//add summary-thing stuff
		gblInsets.set(2, 10, leftWhitespace * 3, 4);
		DialogUtil.addUsingGBL(this, mSummaryFieldLabel, gridBagConstraints, 0, 2, 2, 1,
				gblAnchor, gblInsets);
		gblInsets.set(2, 4, leftWhitespace * 3, 10);
		DialogUtil.addUsingGBL(this, mSummaryField, gridBagConstraints, 2, 2, 3, 1,
				gblAnchor, gblInsets);

		//add version stuff
		gblInsets.set(2, 10, leftWhitespace * 3, 4);
		DialogUtil.addUsingGBL(this, mVersionLabel, gridBagConstraints, 0, 3, 2, 1,
				gblAnchor, gblInsets);
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gblInsets.set(2, 4, leftWhitespace * 3, 10);
		DialogUtil.addUsingGBL(this, mVersionField, gridBagConstraints, 2, 3, 1, 1,
				gblAnchor, gblInsets);
		gblInsets.set(2, 10, leftWhitespace * 3, 4);
		DialogUtil.addUsingGBL(this, mSpssVersionLabel, gridBagConstraints, 3, 3, 1, 1,
				gblAnchor, gblInsets);
		gblInsets.set(2, 4, leftWhitespace * 3, 10);
		DialogUtil.addUsingGBL(this, mSpssVersionField, gridBagConstraints, 4, 3, 1, 1,
				gblAnchor, gblInsets);
		
		//2nd info-stuff but not for standalone
		if(!BuilderUtil.getInstance().isStandalone())
		{
			gridBagConstraints.weighty = 0;
			gridBagConstraints.weightx = 0;
			gblInsets.set(leftWhitespace * 2, 10, leftWhitespace, 4);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(this, createIconPanel(mInfoTextImageLabel2, mInfoTextAreaTwo, 0),
					gridBagConstraints, 1, 4, 6, 1, gblAnchor, gblInsets);
			
		}
		
		
		//add files part
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gblInsets.set(2, 10, leftWhitespace * 2, 4);
		DialogUtil.addUsingGBL(this, mFilesLabel, gridBagConstraints, 0, 5, 2, 1,
				gblAnchor, gblInsets);
		// The files scroll pane is the only cell with weight 1 in both directions, so it takes any
		// extra space when the tab is resized; the weights are set back to 0 right after.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gblInsets.set(2, 4, leftWhitespace * 2, 2);
		
		DialogUtil.addUsingGBL(this, mFilesListScrollPane, gridBagConstraints, 2, 5, 3, 1,
				gblAnchor, gblInsets);
		
		//add files buttons
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gblInsets.set(2, 2, leftWhitespace * 2, leftWhitespace * 3);
		DialogUtil.addUsingGBL(this, setupAddRemoveButtonsPanel(), gridBagConstraints, 5, 5,
				1, 1, gblAnchor, gblInsets);
		
		//target-file part
		if(BuilderUtil.getInstance().isStandalone())
		{
			// The target file group spans columns 1 to 6 below the files list and only fills
			// horizontally.
			gridBagConstraints.weightx = 0;
			gridBagConstraints.weighty = 0;
			gblInsets.set(leftWhitespace * 2, 10, leftWhitespace, 4);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(this, setupTargetFileFolderPanel(), gridBagConstraints, 1, 6,
					6, 1, gblAnchor, gblInsets);
		}
		
	}//end setupPanel()
	
	
	/**
	 * Builds a two-cell row: the icon keeps its natural size on the left and the text area
	 * stretches on the right. topInset is added to the text's top inset of 2, and callers pass 2
	 * for the first panel and 0 for the second.
	 */
	private JPanel createIconPanel(JLabel icon, JTextArea infoText, int topInset)
	{
		JPanel retVal = new JPanel();
		retVal.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		int leftWhitespace = DialogUtil.getGroupBoxInnerMargin();
		Insets gblInsets = new Insets(1, 0, leftWhitespace, 4);
		int gblAnchor = GridBagConstraints.FIRST_LINE_START;
		
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.weightx = 0;
		DialogUtil.addUsingGBL(retVal, icon, gridBagConstraints, 0, 0, 1, 1, gblAnchor,	gblInsets);
		
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1;
		gblInsets.set(2 + topInset, 4, leftWhitespace, 4);
		DialogUtil.addUsingGBL(retVal, infoText, gridBagConstraints, 1, 0, 1, 1, gblAnchor,
				gblInsets);
		
		return retVal;
	}//end createIconPanel()
	
	private JPanel setupAddRemoveButtonsPanel()
	{
		JPanel retVal = new JPanel();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		int gblAnchor = GridBagConstraints.FIRST_LINE_START;
		// A cloned copy of the standard button insets is used for all three buttons, which are
		// stacked in one column and then given equal widths.
		Insets gblInsets = (Insets)DialogUtil.getStandardButtonInsets().clone();
		gridBagConstraints.weightx = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		DialogUtil.getComponentGroupGap();
		
		retVal.setLayout(new GridBagLayout());
		DialogUtil.addUsingGBL(retVal, mAddButton, gridBagConstraints, 0, 0, 1, 1,
				gblAnchor, gblInsets);
		DialogUtil.addUsingGBL(retVal, mRemoveButton, gridBagConstraints, 0, 1, 1, 1,
				gblAnchor, gblInsets);
		DialogUtil.addUsingGBL(retVal, mExtractButton, gridBagConstraints, 0, 2, 1, 1,
				gblAnchor, gblInsets);
		
		UIToolDialogUtil.normalizeButtonWidths(retVal);
		return retVal;
	}
	
	/**
	 * Wraps the stretching target path field and the fixed-size Browse button in a titled group
	 * box.
	 */
	private JPanel setupTargetFileFolderPanel()
	{
		JPanel retVal = new JPanel();
		retVal.setLayout(new GridBagLayout());
		retVal.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE")));
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		int leftWhitespace = DialogUtil.getGroupBoxInnerMargin();
		Insets gblInsets = new Insets(0, leftWhitespace, leftWhitespace, leftWhitespace);
		int gblAnchor = GridBagConstraints.PAGE_END;
		
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1;
		DialogUtil.addUsingGBL(retVal, mTargetFilePath, gridBagConstraints, 0, 0, 1, 1, gblAnchor,	gblInsets);
		
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0;
		gblAnchor = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL(retVal, mBrowseButton, gridBagConstraints, 1, 0, 1, 1, gblAnchor,	gblInsets);
		
		return retVal;
	}
	
	/**
	 * Set this tab's traversal order.
	 */
	private void setFocusTraversalPolicy()
	{
		// Focus runs through the name field, the files list and its three buttons, then summary,
		// version and application version, and finally the parent's command buttons; the target
		// path field and Browse button are not in this order.
		addToComponentOrder(mNameField);
		addToComponentOrder(mFilesList);
		addToComponentOrder(mAddButton);
		addToComponentOrder(mRemoveButton);
		addToComponentOrder(mExtractButton);
		addToComponentOrder(mSummaryField);
		addToComponentOrder(mVersionField);
		addToComponentOrder(mSpssVersionField);
		addAllToComponentOrder(new Vector<>(Arrays.asList(mParent.getCmdButtonPanel().getComponents())));
	}
	
	@Override
	public void reset()
	{
		// What you need to do to reset this tab.
		super.reset();
		// After the base reset, setDefaults clears the name, summary and files and sets the
		// version to 1.0.0; the application version and target path keep their text.
		setDefaults();
	}

	
	/**
	 * Set the default values for this tab.
	 */
	public void setDefaults()
	{
		mNameField.setText("");
		
		((DefaultListModel)mFilesList.getModel()).clear();
		
		mSummaryField.setText("");
		// The same "1.0.0" value passes validateVersionField unchanged.
		mVersionField.setText("1.0.0");
		
		setInitialized(true);
	}
	
	/**
	 * @return Returns the extension name.
	 */
	String getExtensionName()
	{
		return mNameField.getText();
	}
	
	/**
	 * @return Returns the extension summary.
	 */
	String getExtensionSummary()
	{
		return mSummaryField.getText();
	}
	
	/**
	 * @return Returns the extension version.
	 */
	String getExtensionVersion()
	{
		return mVersionField.getText();
	}
	
	/**
	 * @return Returns the APSW Statistics version needed for this extension.
	 */
	String getMinStatsVersion()
	{
		// Raw text of the application version field, which may be empty.
		return mSpssVersionField.getText();
	}
	
	/**
	 * Returns the files in the files list that are detected to be dailog specs.
	 */
	public Vector<String> getDialogSpecs()
	{
		// Holds the result of the last successful files-list validation, or nothing before the
		// first one.
		return mDialogSpecsVector;
	}
	
	/**
	 * Returns the files in the files list that are detected to be command specs.
	 */
	public Vector<String> getCommandSpecs()
	{
		return mCommandSpecsVector;
	}
	
	/**
	 * Returns the files in the files list that are detected to be code.
	 */
	public Vector<String> getCodeFiles()
	{
		return mCodeFilesVector;
	}
	
	/**
	 * @return Returns the misc. files in the files list.
	 */
	public Vector<String> getMiscFiles()
	{
		return mMiscFilesVector;
	}
	
	/**
	 * @return Returns all the files in the files list.
	 */
	public Vector<String> getAllFiles()
	{
		// Unlike the category vectors, entries here are full paths, with bare names resolved
		// against the parent's name directory.
		return mAllFilesVector;
	}
	
	/**
	 * @return Returns the textfield displaying the extension name.
	 */
	public JTextField getNameField()
	{
		return mNameField;
	}
	
	/**
	 * @return Returns a list of items in the files list on the 'Required' tab.
	 */
	public SerializableEditableList getFilesList()
	{
		return mFilesList;
	}
	
	/**
	 * @return Returns the textfield displaying the extension summary.
	 */
	public JTextField getSummaryField()
	{
		return mSummaryField;
	}
	
	/**
	 * Return the target file's location
	 * For standalone mode only
	 */
	public String getTargetFilePath()
	{
		return mTargetFilePath.getText();
	}
	
	/**
	 * @return Returns the textfield displaying the extension version.
	 */
	public JTextField getVersionField()
	{
		return mVersionField;
	}
	
	/**
	 * Additions need no handling here; addListItemAt does its own bookkeeping.
	 */
	@Override
	public void intervalAdded(ListDataEvent e)
	{
	}
	
	/**
	 * Sets the extension's name from loading a saved model.
	 * @param name
	 */
	public void setNameField(String name)
	{
		mNameField.setText(name);
	}
	
	public void setFilesList(Set<String> filesSet)
	{
		// Each entry is appended through addListItemAt, so a .cfe entry also updates the parent's
		// CFE list and an empty string becomes a single space.
		Iterator<String> iter = filesSet.iterator();
		String tempPath = BuilderUtil.getInstance().getTempDir().getPath();
		while (iter.hasNext()) {
			// Is this filename in the temp directory? If so, just use the base name - otherwise keep
			// the full path.
			String next = iter.next();
			if (next.startsWith(tempPath)) {
				// For example, with a temp directory "/tmp/bld", "/tmp/bld/main.spd" is listed as
				// "main.spd", while a path outside it keeps its full form.
				next = new File(next).getName();
			}
			addListItemAt(-1, next);
		}
	}
	
	public void setVersionField(String version)
	{
		mVersionField.setText(version);
	}
	
	public void setSpssVersionField(String version)
	{
		mSpssVersionField.setText(version);
	}
	
	public void setSummaryField(String summary)
	{
		mSummaryField.setText(summary);
	}
	
	public void setTargetFilePath(String path)
	{
		// Outside standalone mode the path is ignored, matching the fact that the field is not
		// placed on the panel there.
		if(BuilderUtil.getInstance().isStandalone())
		{
			mTargetFilePath.setText(path);
		}
	}
	/**
	 * Is this tab modified?
	 */
	boolean isTabModified()
	{
		// Until a file add, remove or browse sets mModified, modification is judged by asking the
		// parent whether the current name, summary, version or application version text differs
		// from its stored values.
		if (!mModified)
		{
			// check name and summary fields for changes from the original.
			return mParent.isBundleNameChanged(mNameField.getText()) ||
			    mParent.isSummaryChanged(mSummaryField.getText()) ||
			    mParent.isVersionChanged(mVersionField.getText()) ||
			    mParent.isMinStatsVersionChanged(mSpssVersionField.getText());
		}
		return mModified;
	}

	@Override
	public void intervalRemoved(ListDataEvent e)
	{
	}

	@Override
	public void contentsChanged(ListDataEvent e)
	{
		// Handles only edits of the files list model and removes an entry that was edited down to
		// blanks. The listener is detached around that removal so the change this tab makes is not
		// delivered back to it, then reattached.
		if (e.getSource() == (DefaultListModel)mFilesList.getModel())
		{
			DefaultListModel model = (DefaultListModel)mFilesList.getModel();
			model.removeListDataListener(this);
			if (getListItemAt(e.getIndex0()).trim().length() == 0)
			{
				removeListItemAt(e.getIndex0());
			}
			model.addListDataListener(this);
		}
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
	}
	
	private void removeListItemAt(int idx)
	{
		((DefaultListModel) mFilesList.getModel()).removeElementAt(idx);
	}
	
	private String getListItemAt(int idx)
	{
		return mFilesList.getModel().getElementAt(idx).toString();
	}
	
	public void addListItemAt(int idx, String value)
	{
		// An empty value is stored as a single space, which trims to empty and so is dropped by
		// validateFilesListField. A negative index appends at the end. A .cfe entry, matched
		// case-sensitively, is also added to the parent's CFE list.
		DefaultListModel model = (DefaultListModel)mFilesList.getModel();
		if (value.equals(""))
		{
			value = " ";
		}
		if(idx < 0)
		{
			idx = model.getSize();
		}
		model.add(idx, value);
		
		//Check to see if we are removing or adding a file.
		//If we are adding the file then we must add to the old CFE file(s)/Directory list
		// for the mParent(ExtensionPropertyDlg).
		if(value.endsWith(".cfe")){
			
			mParent.updateCDBFileList(value, true);
		}
	}
	
	private void setListItemAt(int idx, String value)
	{
		// Same empty-to-space rule as addListItemAt, but the value replaces an entry in place;
		// this fires contentsChanged whenever the listener is attached.
		DefaultListModel model = (DefaultListModel)mFilesList.getModel();
		if (value.equals(""))
		{
			value = " ";
		}
		model.setElementAt(value, idx);
	}
	
	@Override
	public void keyTyped(KeyEvent e)
	{
		// For the name field only characters from space through 127 are checked. Any of the nine
		// characters that hasInvalidChar also rejects is refused with a beep, and consuming the
		// event keeps it out of the document. Pasted text is not filtered here, so
		// validateNameField checks again.
		if (e.getSource() == mNameField && e.getKeyChar() >= ' ' && e.getKeyChar() <= 127)///字符是否合法
		{
			if ("\"*:/<>?\\|".contains(e.getKeyChar()+""))///去除特殊字符
			{
				Toolkit.getDefaultToolkit().beep();
				e.consume();
			}
		}
		else if (e.getSource() == mVersionField
				&& !(Character.isDigit(e.getKeyChar())
						|| e.getKeyChar() == '.'
						|| e.getKeyChar() == 127
						|| (e.getKeyChar() == KeyEvent.VK_BACK_SPACE)
						|| (e.getKeyChar() == KeyEvent.VK_ENTER)))
		{
			// The version field accepts only digits, dots, delete (127), backspace and enter; any
			// other typed character beeps and is dropped.
			Toolkit.getDefaultToolkit().beep();
			e.consume();
		}
	}
	

	@Override
	public void keyPressed(KeyEvent arg0)
	{
	}

	@Override
	public void keyReleased(KeyEvent arg0)
	{
	}

	/**
	 * Called when a user clicks on the "Browse" button or the "Add", "Remove", or "Extract".
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Dispatches by source identity; the four buttons were each created in initVariables with
		// this object as their listener.
		Object source = e.getSource();
		if (source == mAddButton)
		{
			processAddButton();
		}
		else if (source == mRemoveButton)
		{
			processRemoveButton();
		}
		else if (source == mExtractButton)
		{
			processExtractButton();
		}
		else if(source == mBrowseButton)
		{
			processBrowseButton();
		}
	}

	private void processBrowseButton()	{
		// Asks the parent for a target file using the SPE title, extension and filter and an empty
		// starting path; a null result means nothing was chosen.
		File targetFile = mParent.getFilePath(1, 
		                                      getResString(REQUIRED_SPE_DIALOG_TITLE),
		                                      getResString(REQUIRED_SPE_DIALOG_EXTENSION),
		                                      getResString(REQUIRED_SPE_DIALOG_FILTER),""
			);
		
		if (targetFile != null)//检查文件路径
		{
		    String targetFileStr = targetFile.getAbsolutePath().trim();///获得文件的完整路径
			if (targetFileStr != null && targetFileStr.length() > 0)///文件路径不为空
			{
				mTargetFilePath.setText(targetFileStr);
				// The target path is not among the fields the parent compares in isTabModified, so
				// the flag records this change.
				mModified = true;
				mParent.enableUIItems();
			}
		}
	}
	

	/**
	 * Called when the user clicks on the "Add" button.
	 * Brings up a file chooser dialog. The selected file, if any, is added to the files list.
	 */
	private void processAddButton()
	{
		// The selected list entry, or an empty string, becomes the starting path of the parent's
		// chooser.
		String listSelectionValue = (String) mFilesList.getSelectedValue();
		if (listSelectionValue == null)
		{
			listSelectionValue = "";
		}
		File selectedFile = mParent.getFilePath(0,
                getResString(REQUIRED_OPEN_DIALOG_TITLE),
                getResString(REQUIRED_OPEN_DIALOG_EXTENSION),
                getResString(REQUIRED_OPEN_DIALOG_FILTER),
                listSelectionValue);
		
		if (selectedFile == null)
		{
			return;
		}
		String selectedFileAbsPath = selectedFile.getAbsolutePath().trim();
		
		if (selectedFileAbsPath != null && selectedFileAbsPath.length() > 0)
		{
			String selectedFileName = selectedFile.getName().trim();///获得文件名称
			// The extension is taken from the chosen file's own path before that path is replaced
			// by the parent's form below.
			String selectedFileExt = getFileNameExt(selectedFileAbsPath);
			
			// The list stores whatever path getPESpath returns, while the duplicate checks below
			// use the chosen file's own name and extension.
			selectedFileAbsPath = mParent.getPESpath(selectedFile);
			
			//reject dupes...
			int numItems = ((DefaultListModel)mFilesList.getModel()).size();
			for (int i = 0; i < numItems; i++)
			{
				String nextItem = getListItemAt(i);
				String addedTxt = "";
				String addedTxtExt = getFileNameExt(nextItem);
				int sLen = nextItem.length() - selectedFileName.length();
				if (sLen == 0 || (sLen > 0 && "/\\".indexOf(nextItem.charAt(sLen - 1)) >= 0))
				{
					addedTxt = nextItem.substring(sLen);
				}
				
				// This check comes first for each entry: only one .spd file is allowed, so any
				// existing .spd entry blocks a new one whatever the names, and that entry is
				// selected.
				if (selectedFileExt.equalsIgnoreCase("spd") && addedTxtExt.equalsIgnoreCase("spd"))
				{
					JOptionPane.showConfirmDialog(mParent,
					                              getResString(REQUIRED_SPD_FILE_DUPLICATION_ERR),
					                              BuilderUtil.getInstance().getAppVersionString(),
					                              JOptionPane.DEFAULT_OPTION,
					                              JOptionPane.INFORMATION_MESSAGE);
					mFilesList.clearSelection();
					mFilesList.setSelectedIndex(i);
					return;
				} 
				else if (selectedFileName.equalsIgnoreCase(addedTxt))
				{
					JOptionPane.showConfirmDialog(mParent,
					                              getResString(REQUIRED_FILE_DUPLICATION_ERR),
					                              BuilderUtil.getInstance().getAppVersionString(),
					                              JOptionPane.DEFAULT_OPTION,
					                              JOptionPane.INFORMATION_MESSAGE);
					mFilesList.clearSelection();
					mFilesList.setSelectedIndex(i);
					return;
				}
				else
				{
					continue;
				}
			}
			
			// The new entry is appended and selected, and the parent refreshes before the flag is
			// set.
			addListItemAt(numItems, selectedFileAbsPath);
			mFilesList.clearSelection();
			mFilesList.setSelectedIndex(numItems);
			
			mParent.enableUIItems();
			mModified = true;
		}
	}
	
	/**
	 * Called when the user clicks on the "Remove" button.
	 * Removes the selected items from the list.
	 */
	private void processRemoveButton()
	{
		// Walks from the highest selected index down to the lowest so each removal shifts only
		// entries already visited. For a selection of 1 and 3, entry 3 goes first and entry 1
		// keeps its index.
		int truMax = mFilesList.getSelectionModel().getMaxSelectionIndex();
		int truMin = mFilesList.getSelectionModel().getMinSelectionIndex();
		boolean canRemove = true;
		boolean removedAny = false;
		for (int a = truMax; a >= 0 && a >= truMin; a--)
		{
			if (mFilesList.getSelectionModel().isSelectedIndex(a))
			{
				//before deleting, we have to check if an activeCFE file is in the list item.
				//if this is the case we do not delete this item and let the user know
				Object filesListVal = mFilesList.getModel().getElementAt(a);
				
				//This will be false if file is in use
				canRemove = !mParent.isActiveCFEFile(filesListVal.toString());
				
				if(!canRemove){
					
					BuilderAlertPane.showWarningMessageDialog(this,
																BuilderResUtil.getString("IDS_REMOVE_ACTIVE_DLG_EXT_PROP"),
																BuilderUtil.getInstance().getAppVersionString());
					
				}
				else
				{
					//Check to see if we are removing or adding a file.
					//If we are removing the file then we must remove from the old CFE file(s)/Directory list
					// for the mParent(ExtensionPropertyDlg).
					if(filesListVal.toString().endsWith(".cfe") || filesListVal.toString().endsWith(".spd"))
					{
						mParent.updateCDBFileList(filesListVal.toString(), false);
					}
					removeListItemAt(a);
					removedAny = true;
				}
				
			}
		}
		// The final refresh and the modified flag follow when at least one entry was removed.
		if(removedAny)
		{
			mParent.enableUIItems();
			mFilesList.clearSelection();
			mFilesList.requestFocusInWindow();
			mModified = true;
		}
		
	}
	
	/**
	 * Called when the user clicks on the "Extract" button.
	 * Will pop up a file chooser allowing the user to select a directory. The selected items will be copied to this
	 * directory.
	 */
	private void processExtractButton()
	{
        // The parent's chooser is given only a title here. Each selected entry is then copied into
        // the chosen location by copyFile, which reports I/O errors only by printing the stack
        // trace, so the loop goes on to the next entry.
        File selectedFile = mParent.getFilePath(2,
                getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE"),
                "",
                "",
                "");
        
		if (selectedFile == null)
		{
			return;
		}
		String selectedFileAbsPath = selectedFile.getAbsolutePath().trim();
		
		if (selectedFileAbsPath != null && selectedFileAbsPath.length() > 0)
		{
			DefaultListModel model = (DefaultListModel)mFilesList.getModel();
			int[] selIndices = mFilesList.getSelectedIndices();
			
			if (selIndices != null)
			{
				for (int nextSelIdx : selIndices)
				{
					copyFile(model.getElementAt(nextSelIdx).toString(), selectedFileAbsPath);
				}
			}
		}
	}
	
	/**
	 * Helper method that copies a file from one location to another.
	 */
	private void copyFile(String sourceFile, String target)
	{
		InputStream in = null;
		OutputStream out = null;
		try {
			
			// Is this relative or absolute path?
			File inputFile = new File(sourceFile);
			// A missing source with no separator is treated as a bare name in the parent's name
			// directory, so "main.spd" becomes that directory, a separator and "main.spd". A
			// missing path that does contain a separator is opened as given, and the resulting
			// FileNotFoundException is caught below as an IOException.
			if (!inputFile.exists()) {
				if (sourceFile.indexOf(File.separator) < 0) {
					sourceFile = mParent.getNameDirectory() + File.separator + sourceFile;
					inputFile = new File(sourceFile);
				}
			}
			in = new FileInputStream(inputFile);
			
			String filename = inputFile.getName();
			String fullTargetName;
			// The target is treated as a directory: the source's base name is appended, and a
			// separator is added only when the target lacks a trailing one.
			if (target.endsWith(File.separator))
			{
				fullTargetName = target + filename;
			}
			else
			{
				fullTargetName = target + File.separator + filename;
			}
			out = new FileOutputStream(fullTargetName);
		
			// Copies in 1024-byte chunks until read reports the end of the stream.
			byte[] buffer = new byte[1024];
			int length;
		
			// copy the file content in bytes
			while ((length = in.read(buffer)) > 0){
				out.write(buffer, 0, length);
			}
			
			in.close();
			out.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Closes any stream left open when an exception skipped the explicit close calls
			// above.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}
    
	/**
	 * Called when the user makes a selection in the list of files.
	 * Enables or disabled the Remove button.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e)
	{
		// Ignores the intermediate events of a drag selection and refreshes the parent once the
		// selection settles.
		if (!e.getValueIsAdjusting())
		{
			mParent.enableUIItems();
		}
	}
		
	/**
	 * Performs validation of the various fields on this tab.
	 */
	@Override
	protected boolean validateTab()
	{
		boolean retVal = false;
		
		// Evaluation stops at the first failing check, so at most one of these dialogs appears per
		// call. The file vectors are rebuilt inside validateFilesListField even if the later
		// version check fails.
		if (super.validateTab() &&
			validateNameField() &&
			validateFilesListField() &&
			validateVersionField())
		{
			retVal = true;
		}
		
		return retVal;
	}
	
	private boolean validateNameField()
	{
		boolean retVal = true;
		
		// The name is trimmed, rejected if it has any forbidden character, then split on single
		// spaces with empty pieces dropped, which collapses runs of spaces. "  My   Tool  "
		// becomes "My Tool" and is written back; "a b c d" has four words and fails. Both failures
		// show the same three-word message, and an empty name passes with zero words.
		String nameFieldText = mNameField.getText().trim();
		retVal = !hasInvalidChar(nameFieldText);
		
		String text = "";
		
		// do not allow more than 3 words
		if(retVal){
			String[] words = nameFieldText.split(" ");
			int numOfWords = 0;
			for (String nextWord : words) {
				if( !nextWord.equals("")){
					text += nextWord + " ";
					++numOfWords;
				}
			}
   		   	if( text.endsWith(" ") ){
   		   		text = text.substring(0, text.length() - 1);
   		   	}

			if(numOfWords > 3){
				retVal = false;
			}
		}
		
		// display error message, if necessary
		if (! retVal)
		{
			JOptionPane.showConfirmDialog(mParent,
			                              getResString(REQUIRED_NAME_THREE_WORDS_LIMIT_ERR),
			                              BuilderUtil.getInstance().getAppVersionString(),
			                              JOptionPane.DEFAULT_OPTION,
			                              JOptionPane.INFORMATION_MESSAGE);
			mNameField.requestFocusInWindow();
		}else{
			// Writing the normalized text back fires the document listener, which refreshes the
			// parent.
			mNameField.setText( text );
		}
		
		return retVal;
	}
	
	private boolean hasInvalidChar(String nameFieldText){
		// The same nine characters that keyTyped blocks while typing.
		String invalidChars="\"*:/<>?\\|";
		boolean invalidCharacterFound = false;

		for ( char character : nameFieldText.toCharArray() ){
			if (invalidChars.contains(character + "")){
				invalidCharacterFound = true;
				break;
			}
		}
		
		return invalidCharacterFound;
	}

	private boolean validateFilesListField()
	{
		boolean retVal = true;
		
		// A disabled list skips this cleanup pass but still goes through the type check below.
		if ((mFilesList != null) && (mFilesList.isEnabled()))
		{
			// Step 1 - go through each item in the 'files' list, trimming whitespace
			//          from each item and removing empty items.
			DefaultListModel model = (DefaultListModel)mFilesList.getModel();
			// Detaching the listener keeps the setListItemAt and removeListItemAt calls in this
			// pass from reaching contentsChanged, whose own removals would shift indices under
			// this loop.
			model.removeListDataListener(this);
			
			int numOfItems = model.size();
			for (int i = 0; i < numOfItems; ++i)
			{
				String nextItem = getListItemAt(i);
				// Active CFE entries are left untouched by trimming and removal.
				if(mParent.isActiveCFEFile(nextItem) )
				{
					continue;
				}
				
				if (nextItem.trim().length() > 0)
				{
					nextItem = nextItem.trim();
					setListItemAt(i, nextItem);
					// A bare name is resolved against the parent's name directory.
					if (! nextItem.contains(File.separator))
					{
						nextItem = mParent.getNameDirectory().getPath() + File.separator + nextItem;
					}
					new File(nextItem.trim());
					
					if (! retVal)
					{
						mFilesList.setSelectedIndex(i);
						mFilesList.requestFocusInWindow();
						BuilderAlertPane.showInformationMessageDialog(mParent,
						                                  getResString(REQUIRED_FILE_NOT_FOUND_MSG),
						                                  BuilderUtil.getInstance().getAppVersionString());
						break;
					}
				}
				else
				{
					// After a blank entry is removed, i and numOfItems both step back, so the
					// entry that slid into slot i is read next. With " " and "a.py", removing
					// index 0 leaves "a.py" at index 0 for the next iteration.
					removeListItemAt(i);
					i--;
					numOfItems--;
				}
			}
			model.addListDataListener(this);
		}
		
		// Step 2 - validate extra required files in filelist
		if (retVal)
		{
			retVal = validateFilesListFieldForValidFileTypes();
		}
		
		return retVal;
	}
	
	private boolean validateFilesListFieldForValidFileTypes()
	{
		boolean retVal = true;
		
		// Make sure a cfe file is present in the fields list. The runtime needs this at a minimum
		if (getNumOfFileTypesInList("cfe") == 0 && ! BuilderUtil.getInstance().isStandalone())
		{
			JOptionPane.showConfirmDialog(mParent,
			                              getResString(REQUIRED_REQUIRED_FILES_ERR),
			                              BuilderUtil.getInstance().getAppVersionString(),
			                              JOptionPane.DEFAULT_OPTION,
			                              JOptionPane.INFORMATION_MESSAGE);
			// Standalone mode skips the need for a .cfe entry.
			retVal = false;
		}
		
		if (retVal)
		{
			// The vectors are rebuilt only once the list passes this check.
			copyFileListItemsIntoVectors();
		}
		
		return retVal;
	}
	
	private void copyFileListItemsIntoVectors()
	{
		DefaultListModel model = (DefaultListModel)mFilesList.getModel();
		int numOfItems = model.size();
		
		// All five vectors are cleared first so no entry from an earlier validation remains.
		mDialogSpecsVector.clear();
		mCommandSpecsVector.clear();
		mCodeFilesVector.clear();
		mMiscFilesVector.clear();
		mAllFilesVector.clear();
		
		for (int i = 0; i < numOfItems; ++i)
		{
			String nextItem = getListItemAt(i);
			
			/* don't include pre-selected cfe files */
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
			{
				// Active CFE entries are left out only for the STATS application type; for other
				// types they are sorted like any other file.
				if( mParent.isActiveCFEFile(nextItem))
					continue;
			}
			if (! nextItem.contains(File.separator))
			{
				// With name directory D, "main.spd" is stored as D plus a separator plus
				// "main.spd" in mAllFilesVector and as "main.spd" in mDialogSpecsVector.
				nextItem = mParent.getNameDirectory().getPath() + File.separator + nextItem;
			}
			String fileName = (new File(nextItem)).getName();
			String nextItemExt = getFileNameExt(fileName);
			
			if (nextItemExt != null)
			{
				// Extension comparisons ignore case, so "SPD" counts as a dialog spec and "r"
				// matches "R". Any other extension, or none at all, goes to the misc vector.
				if (nextItemExt.equalsIgnoreCase("spd") || nextItemExt.equalsIgnoreCase("cfe"))
				{
					mDialogSpecsVector.add(fileName);
				}
				else if (nextItemExt.equalsIgnoreCase("xml"))
				{
					mCommandSpecsVector.add(fileName);
				}
				else if( nextItemExt.equalsIgnoreCase("py") ||
				         nextItemExt.equalsIgnoreCase("pyc") ||
				         nextItemExt.equalsIgnoreCase("pyo") ||
				         nextItemExt.equalsIgnoreCase("R") ||
				         nextItemExt.equalsIgnoreCase("class") ||
				         nextItemExt.equalsIgnoreCase("jar") )
				{
					mCodeFilesVector.add(fileName);
				}
				else
				{
					mMiscFilesVector.add(fileName);
				}
				mAllFilesVector.add(nextItem);
			}
			else if (fileName != null)
			{
				mMiscFilesVector.add(fileName);
				mAllFilesVector.add(nextItem);
			}
		}
	}
	
	/**
	 * Counts entries whose extension, taken from the whole entry text, equals targetExt ignoring
	 * case; "Main.CFE" counts for "cfe".
	 */
	private int getNumOfFileTypesInList(String targetExt)
	{
		int retVal = 0;
		
		DefaultListModel model = (DefaultListModel)mFilesList.getModel();
		int numOfItems = model.size();
		
		for (int i = 0; i < numOfItems; ++i)
		{
			String nextItem = getListItemAt(i);
			if (getFileNameExt(nextItem).equalsIgnoreCase(targetExt))
			{
				retVal++;
			}
		}
		
		return retVal;
	}
	
	private boolean validateVersionField()
	{
		boolean retVal = true;
		
		// Split the version string into components as separated by the '.' char.
		// At most 3 components are allowed; missing ones are filled with "0".
		String versionNumber = mVersionField.getText().trim();
		// Java's split drops trailing empty pieces, so "1.2." becomes ["1","2"] and passes, while
		// "1..2" or ".1" leaves an empty piece and fails. A lone "." yields no pieces and fails
		// the size check, and an empty field yields [""] and fails the loop.
		String[] revision = versionNumber.split("\\.");
		List<String> splitRev = new ArrayList<String>(Arrays.asList(revision));
		
		// check for bogus input
		Iterator<String> iter = splitRev.iterator();
		while (iter.hasNext()) {
			String revItem = iter.next();
			if (revItem.equals("")) {
				retVal = false;
				break;
			}
		}
		
		if(retVal){
			// One or two components are padded with zeros, so "2" becomes "2.0.0" and "1.4"
			// becomes "1.4.0"; more than three fails.
			if(splitRev.size() > 3 || splitRev.size() == 0){
				retVal = false;
			}else if(splitRev.size() == 1){
				splitRev.add(1, "0");
				splitRev.add(2, "0");
			}else if(splitRev.size() == 2){
				splitRev.add(2, "0");
			}
		}
		
		if(retVal){
			versionNumber = splitRev.get(0) + "." + splitRev.get(1) + "." + splitRev.get(2);
			// The normalized three-part string is written back, so later reads of the version
			// field see it.
			mVersionField.setText(versionNumber);
		}else{
			JOptionPane.showConfirmDialog(mParent,
                    					getResString(REQUIRED_VERSION_ERR),
				                        BuilderUtil.getInstance().getAppVersionString(),
				                        JOptionPane.DEFAULT_OPTION,
				                        JOptionPane.INFORMATION_MESSAGE);
			
			mVersionField.requestFocusInWindow();
		}

		return retVal;
	}
	
	/**
	 * Save mode starts in filePath when it is non-blank and accepts only the given type. Open mode
	 * starts at filePath and also offers the accept-all filter. Both modes select files only and
	 * preselect the type filter.
	 */
	private RemoteFileChooser showFileDialog(boolean saveMode, String ext, String filterDesc,
	                                   String dialogTitle, String filePath)
	{
		RemoteFileChooser retVal;
		
		if (saveMode)
			retVal = new RemoteFileChooser(    RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, "", false );
		else
			retVal = new RemoteFileChooser(    RemoteFileChooser.ChooserType.OpenFile,
			    	                               RemoteFileChooser.ChooserOption.Generic, 
			    	                               filePath, false, false, true);

		retVal.setDialogTitle(dialogTitle);
		// files only
		retVal.setFileSelectionMode(JFileChooser.FILES_ONLY);

		RefFileFilter typeFilter = new RefFileFilter(filterDesc, ext);
			
		retVal.addChoosableFileFilter(typeFilter);
		
		if (saveMode)
		{
			// The user can only save files of the specified type.
			retVal.setAcceptAllFileFilterUsed(false);

			if (filePath.trim().length() != 0) {
				retVal.setCurrentDirectory(new File(filePath) );
			}
		}
		else
		{
			// The user can open files of any type,
			retVal.setAcceptAllFileFilterUsed(true);
		}
		
		retVal.setFileFilter(typeFilter);
		
		int returnVal;
		if (saveMode)
		{
			returnVal = retVal.showSaveDialog(mParent);
		}
		else
		{
			returnVal = retVal.showOpenDialog(mParent);
		}
		
		// 0 means the dialog was approved
		if (returnVal != 0)
		{
            // The caller gets null for a cancelled dialog and the chooser itself, with its
            // selection, when the dialog was approved.
            retVal = null;
		}
		
		return retVal;
	}
	
	boolean isComplete()
	{
		boolean retVal = false;
		
		// Both modes require non-empty name, summary and version text and at least one files list
		// entry, and standalone mode also needs a target path. Lengths are taken of the raw text,
		// so a name of only spaces counts as filled.
		if (BuilderUtil.getInstance().isStandalone() &&
				(mNameField.getText().length() > 0) &&
				(mSummaryField.getText().length() > 0) &&
				(mVersionField.getText().length() > 0) &&
				(mTargetFilePath.getText().length() > 0))
		{
			// check file list
			if (mFilesList.getModel().getSize() > 0)
			{
				retVal = true;
			}
		}
		else if(!BuilderUtil.getInstance().isStandalone() &&
				(mNameField.getText().length() > 0) &&
				(mSummaryField.getText().length() > 0) &&
				(mVersionField.getText().length() > 0)) 
		{
			// check file list
			if (mFilesList.getModel().getSize() > 0)
			{
				retVal = true;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Enables or disables UI items on this tab based on which items are selected and/or what
	 * the options are set to.
	 */
	void enableUIItems()
	{
		// perform simples UI checks here.
		enableRemoveButton();
		enableVersionCombo();
	}
	
	/**
	 * Enables or disables the 'Remove' button based on whether the user has selected any
	 * items in the list to remove.
	 * @return Returns true if the 'Remove' button should be enabled, else false.
	 */
	private boolean enableRemoveButton()
	{
		// Remove and Extract share one rule: each is enabled exactly when some entry is selected.
		boolean retval = (mFilesList.getSelectedValue() != null);
		mRemoveButton.setEnabled(retval);
		mExtractButton.setEnabled(retval);
		return retval;
	}
	
	/**
	 * Enables the Pasw Statistics version field.
	 * @return Always returns true.
	 */
	private boolean enableVersionCombo()
	{
		// The application version label and field are enabled in every case.
		boolean retval = true;
		
		mSpssVersionLabel.setEnabled(retval);
		mSpssVersionField.setEnabled(retval);
		
		return retval;
	}
	
	/**
	 * Simple listener on the Name, Summary and Version textfields.
	 */
	private class TextFieldListener implements DocumentListener
	{

		/**
		 * Any insert, removal or attribute change in the name, summary or version document
		 * refreshes the parent, so its controls track the text as it is typed.
		 */
		public void insertUpdate(DocumentEvent e) {
			mParent.enableUIItems();
		}

		public void removeUpdate(DocumentEvent e) {
			mParent.enableUIItems();
		}

		public void changedUpdate(DocumentEvent e) {
			mParent.enableUIItems();
		}
		
	}
	
	private class CheckBoxListener implements ActionListener 
	{

		public void actionPerformed(ActionEvent e)
		{
			// Forwards action events to the parent's refresh only when they come from a check box;
			// other sources are ignored.
			if (e.getSource() instanceof JCheckBox)
			{
				mParent.enableUIItems();
			}
		}
		
	}
}
