/*
 * Builds the optional-properties tab of an extension property dialog. A sidebar selector switches
 * between three panels: a general panel of informational text fields, a dependency panel of
 * version, Python and R settings with editable name lists, and a localization panel that pairs CDB
 * files with translation folders. Setters load stored values, package-level getters read them
 * back, and the modification checks pass the current values to the owning dialog to compare. The
 * three editable lists keep a blank last row for typing new entries; this class holds that row in
 * place as their data, key and selection listener, and the getters and buildKeyValuePairsFromList
 * skip it. Translation folders chosen for CDB files are kept in a map keyed by the file's list
 * text.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.DefaultListCellEditor;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FileTextField;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SerializableEditableList;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.TextFieldAction;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.CETextArea;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.dialogs.BaseSpssTab;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens to its own controls: checkbox and button actions, delete keys in the editable lists,
 * edits in those lists' models and list selections all come back to this one instance, which tells
 * them apart by event source.
 */
public class ExtensionPropertyOptionalTab extends BaseSpssTab implements ActionListener, KeyListener, ListDataListener, ListSelectionListener

{


	/**
	 * Hosts the general, dependency and localization panels and switches between them; it is the
	 * only component this tab adds to itself.
	 */
	private OptionSidebarSelectorPanel mSidebarSelector; 
   
  /**
   * Keys that tag individual controls: the text-field keys go to TextFieldAction and the list keys
   * to SerializableEditableList.
   */
  public static final String OPTIONAL_RELEASE_DATE_TEXT_KEY = "IDK_RELEASE_DATE_TEXT";
  public static final String OPTIONAL_AUTHOR_TEXT_KEY = "IDK_AUTHOR_TEXT";
  public static final String OPTIONAL_LINKS_TEXT_KEY = "IDK_LINKS_TEXT";
  public static final String OPTIONAL_KEYWORD_TEXT_KEY = "IDK_KEYWORD_TEXT";
  public static final String OPTIONAL_PLATFORM_TEXT_KEY ="IDK_PLATFORM_TEXT";
  public static final String OPTIONAL_R_PACKAGES_LIST_KEY ="IDK_R_PACKAGES_LIST";
  public static final String OPTIONAL_PYTHON_MODULES_LIST_KEY ="IDK_PYTHON_MODULES_LIST";
  public static final String OPTIONAL_REQUIRED_EXT_LIST_KEY = "IDK_REQUIRED_EXT_LIST";
  public static final String OPTIONAL_CDB_FILE_KEY = "IDS_OPTIONAL_CDB_FILE_LIST";
  public static final String OPTIONAL_TRANSLATION_CATALOGUES_FOLDER_TEXT_KEY = "IDK_TRANSLATION_CATALOGUES_FOLDER_TEXT";

  
  public static final String OPTIONAL_PYTHON_CHECKBOX_KEY = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX";
  public static final String OPTIONAL_R_CHECKBOX_KEY = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX";

	/**
	 * Resource-string keys for the translation catalogue folder chooser, read through getResString
	 * when Browse is pressed.
	 */
	static final String OPTIONAL_TCF_DIALOG_FILTER				= "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER";
	static final String OPTIONAL_TCF_DIALOG_EXTENSION	= "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION";
	static final String OPTIONAL_TCF_DIALOG_TITLE			= "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE";
 
  /**
   * Platform line separator, used by NoCRLFTextArea.paste to turn pasted line breaks into spaces.
   */
  private static String LINE_SEPERATOR = System.getProperty("line.separator");

  private JPanel mGeneralPanel;
  private JPanel mDepencyPanel;
  private JPanel mLocalizationPanel;
  
  private JLabel mDescFieldLabel;
  private NoCRLFTextArea mDescField;
  private JScrollPane mDescFieldScrollPane;
  
  private JLabel mDateLabel;
  private JTextField mDateField;
  
  private JLabel mAuthorFieldLabel;
  private JTextField mAuthorField;
  
  private JLabel mLinksLabel;
  private JTextField mLinksField;
  
  private JLabel mKeywordLabel;
  private JTextField mKeywordField;
  
  private JLabel mPlatformLabel;
  private JTextField mPlatformField;
  
  private JLabel mSpssVersionLabel;  
  private IntTextField mMaxSpssVersionField;

  private JCheckBox mPythonCheckbox;
  private JCheckBox mRCheckbox;

  private JLabel mRPackagesListLabel;
  private SerializableEditableList mRPackagesList;
  private JScrollPane mRPackagesListScrollPane;
    
  private JLabel mPythonModulesListLabel;
  private SerializableEditableList mPythonModulesList;
  private JScrollPane mPythonModulesListScrollPane; 
  
  private JPanel mPythonRadioPanel;
  private JRadioButton mPython2Radio;
  private JRadioButton mPython3Radio;
  
  
  private JLabel mRequiredExtensionListLabel;
  private SerializableEditableList mRequiredExtensionList;
  private JScrollPane mRequiredExtensionListScrollPane;
  
  private JLabel mCDBFilesLabel;
  private JList mCDBFilesList;
  private JScrollPane mCDBFilesListScrollPane; 
  private JButton mAddTranButton;

  private JLabel mTranslationCataloguesFolderLabel;
  private FileTextField mTranslationCataloguesFolderText;
  private JButton mBrowseButton;

	/**
	 * Owning dialog; it receives modification checks, text-change notifications and file-chooser
	 * requests from this tab.
	 */
	ExtensionPropertyDlg mParent;
	//translation folders for CFE's
	private Hashtable<String, String> mCFEWithTranFolders;

	/**
	 * When autoinit is false, defaults are still applied once, because setupPanel calls
	 * setDefaults during initPanel.
	 */
	public ExtensionPropertyOptionalTab(ExtensionPropertyDlg owner, boolean autoinit)

	{


		// The owner is stored in mParent only after the superclass constructor returns, and
		// initPanel needs mParent to create labels and the sidebar.
		super(owner, false);
		mParent = owner;
		// The translation folder map is created only after initPanel returns, so nothing reached
		// from initialization may read or write mCFEWithTranFolders.
		initPanel();
		if (autoinit)
			setDefaults();	
		// Requests initial keyboard focus for the release date field, which is also the first
		// entry in the explicit focus order.
		mDateField.requestFocusInWindow();

		//translation folders for CFE's
		mCFEWithTranFolders = new Hashtable<String, String>();

		
	}

	/**
	 * Help topic id that the dialog framework uses for this tab.
	 */
	public String getDialogHelpID()

	{


		return "idh_optional";


	}
   /**                                                                                                               
   * initialize this tab                                                                                                 
   */
  public void initPanel()

	{


		// Order matters: controls must exist before setupPanel lays them out and applies defaults,
		// and the focus order needs both the controls and the parent's command button panel.
		super.initPanel();
    initVariables();
		setupPanel();
    enableUIItems();
		setFocusTraversalPolicy();

	}
  
  /**.
  * check if data in the Optional Tab has been modified
  */
  public boolean isOptionTabModified()
  {
    // Short-circuits: the dependency and locale panels are compared only when the general panel
    // reports no change.
    boolean modified = isGeneralPanelModified();
    if (!modified)
      modified = isDependencyPanelModifed();
    if (!modified)
      modified = isLocalePanelModified();
    return modified;    
  }

  /**.
  * check if data changed in GeneralPanel of Optional Tab
  */
  private boolean isGeneralPanelModified()
  {
    // Passes the six informational text values to the owning dialog, which decides whether they
    // differ from what it last stored.
    return mParent.isOptionGenralPanelChanged(getDescription(),
                                              getDate(),
                                              getAuthor(),
                                              getLinks(),
                                              getKeywords(),
                                              getPlatforms());               
  }
  /**.
  * check if data changed in Dependency Panel of Optional Tab
  */
  private boolean isDependencyPanelModifed()
  {
    // The three lists are passed as components rather than as contents, so the comparison can read
    // rows directly, including the trailing blank row.
    return mParent.isOptionDependencyPanelModified(getMaxStatsVersion(),
                                                   isPythonRequired(),
                                                   getPythonVersion(),
                                                   getPythonModuleList(),
                                                   isRRequired(),
                                                   getRModuleList(),
                                                   getRequiredExtList());                                                                   
                                            
  }
  
  /**.
  * check if data changed in LocalePanel of Optional Tab
  */
  private boolean isLocalePanelModified()
  {
    return mParent.isLocalePanelChanged(getTranslationCataloguesPath());                                         
  }
  /**                                                                                                                
  * initialize all the variables for this tab                                                                           
  */
  private void initVariables()

	{

    // The sidebar is built before the panel variables, and setupPanel later adds the three
    // finished panels to it.
    mSidebarSelector = new OptionSidebarSelectorPanel(mParent, "ExtensionOption_id", 
                                                      getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL"),
                                                      83);
  
    initGeneralPanelVars();
    initDependencyPanelVars();
    initLocalizationPanelVars();
          
	}
  
  private void initGeneralPanelVars()
  {
    // One listener instance is shared by every general text field, so any keystroke in any of them
    // makes the parent re-check its controls.
    TextFieldListener textFieldListener = new TextFieldListener();
    mDateField = new JTextField();
    mDateField.getDocument().addDocumentListener(textFieldListener);
    mDateField.setAction(new TextFieldAction(mParent, OPTIONAL_RELEASE_DATE_TEXT_KEY));
    // Preferred width is fixed while height follows the field's minimum, so the layout sets the
    // row height and the width stays compact; links and keywords get a wider 325.
    mDateField.setPreferredSize(new Dimension(66,mDateField.getMinimumSize().height));
    mDateLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE");
    mDateLabel.setLabelFor(mDateField);

    mAuthorField = new JTextField();
    mAuthorField.getDocument().addDocumentListener(textFieldListener);
    mAuthorField.setAction(new TextFieldAction(mParent, OPTIONAL_AUTHOR_TEXT_KEY));
    mAuthorField.setPreferredSize(new Dimension(66,mAuthorField.getMinimumSize().height));
    mAuthorFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR");
    mAuthorFieldLabel.setLabelFor(mAuthorField);

    // The description uses a text area that flattens pasted line breaks; it has no
    // TextFieldAction, unlike the single-line fields.
    mDescField = new NoCRLFTextArea();
	  // keyTyped reacts only to the three editable lists, so key events from this field pass
	  // through without effect.
	  mDescField.addKeyListener(this);
		mDescField.getDocument().addDocumentListener(textFieldListener);
    mDescField.setLineWrap(true);
    mDescField.setWrapStyleWord(true);
    mDescField.setRows(3);
    mDescFieldScrollPane = new JScrollPane(mDescField);
    mDescFieldScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    mDescFieldScrollPane.setPreferredSize(new Dimension(325, 50));
    mDescFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION");
    mDescFieldLabel.setLabelFor(mDescField);
  
    mLinksField = new JTextField();
    mLinksField.getDocument().addDocumentListener(textFieldListener);
    mLinksField.setAction(new TextFieldAction(mParent, OPTIONAL_LINKS_TEXT_KEY));
    mLinksField.setPreferredSize(new Dimension(325,mLinksField.getMinimumSize().height));
    mLinksLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS");
    mLinksLabel.setLabelFor(mLinksField);

    mKeywordField = new JTextField();
    mKeywordField.getDocument().addDocumentListener(textFieldListener);
    mKeywordField.setAction(new TextFieldAction(mParent, OPTIONAL_KEYWORD_TEXT_KEY));
    mKeywordField.setPreferredSize(new Dimension(325,mKeywordField.getMinimumSize().height));
    mKeywordLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD");
    mKeywordLabel.setLabelFor(mKeywordField);

    mPlatformField = new JTextField();
    mPlatformField.getDocument().addDocumentListener(textFieldListener);
    mPlatformField.setAction(new TextFieldAction(mParent, OPTIONAL_PLATFORM_TEXT_KEY));
    mPlatformField.setPreferredSize(new Dimension(66, mPlatformField.getMinimumSize().height));
    mPlatformLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM"); 
    mPlatformLabel.setLabelFor(mPlatformField);    
  }
  private void initDependencyPanelVars()
  {
            
    // The label chosen just below depends on the application type, while the field itself is the
    // same for both.
    mMaxSpssVersionField = new IntTextField(18, Integer.MAX_VALUE, true);
    
    if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
       mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION");
    else
       mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION");
    mSpssVersionLabel.setLabelFor(mMaxSpssVersionField);
    
    // Passing this as listener routes checkbox clicks to actionPerformed, which enables or
    // disables the matching Python or R controls.
    mPythonCheckbox = DialogUtil.createCheckBox(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX", this);
    mRCheckbox = DialogUtil.createCheckBox(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX", this);

    SpssButtonGroup checkBoxButtonGroup = new SpssButtonGroup();
    checkBoxButtonGroup.add(mPythonCheckbox);
    checkBoxButtonGroup.add(mRCheckbox);
    
    // Initialize Python Modules List
    mPythonModulesList = new SerializableEditableList(OPTIONAL_PYTHON_MODULES_LIST_KEY);
    // Row height is the editor's font size plus 8 pixels, so a 12-point editor font gives 20-pixel
    // rows and the in-place editor fits inside a row.
    int pythonModulesCellHeight = ((DefaultListCellEditor)mPythonModulesList.getListCellEditor()).getComponent().getFont().getSize() + 8;
    mPythonModulesList.setFixedCellHeight(pythonModulesCellHeight);
    // The model is cast to DefaultListModel here and in every list helper, so
    // SerializableEditableList must keep a DefaultListModel; contentsChanged uses the model
    // listener to trim or drop edited rows.
    mPythonModulesList.addListSelectionListener(this);
    mPythonModulesList.addKeyListener(this);
    ((DefaultListModel)mPythonModulesList.getModel()).addListDataListener(this);

    // Fixed preferred size of 75 by 102 pixels; longer lists scroll vertically.
    mPythonModulesListScrollPane = new JScrollPane(mPythonModulesList);
    mPythonModulesListScrollPane.setPreferredSize(new Dimension(75, 102));
    mPythonModulesListScrollPane.getVerticalScrollBar().setEnabled(true);
 
    mPythonModulesListLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST");
    mPythonModulesListLabel.setLabelFor(mPythonModulesList);
    
    // Initialize R Packages List
    mRPackagesList = new SerializableEditableList(OPTIONAL_R_PACKAGES_LIST_KEY);
    int rPackagesCellHeight = ((DefaultListCellEditor)mRPackagesList.getListCellEditor()).getComponent().getFont().getSize() + 8;
    mRPackagesList.setFixedCellHeight(rPackagesCellHeight);
    mRPackagesList.addListSelectionListener(this);
    mRPackagesList.addKeyListener(this);
    ((DefaultListModel)mRPackagesList.getModel()).addListDataListener(this);

    mRPackagesListScrollPane = new JScrollPane(mRPackagesList);
    mRPackagesListScrollPane.setPreferredSize(new Dimension(75, 102));
    mRPackagesListScrollPane.getVerticalScrollBar().setEnabled(true);

    mRPackagesListLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST");
    mRPackagesListLabel.setLabelFor(mRPackagesList);

    // Initialize Required Extensions List
    mRequiredExtensionList= new SerializableEditableList(OPTIONAL_REQUIRED_EXT_LIST_KEY);
    int requiredExtCellHeight = ((DefaultListCellEditor)mRequiredExtensionList.getListCellEditor()).getComponent().getFont().getSize() + 8;
    mRequiredExtensionList.setFixedCellHeight(requiredExtCellHeight);
    mRequiredExtensionList.addListSelectionListener(this);
    mRequiredExtensionList.addKeyListener(this);
    ((DefaultListModel)mRequiredExtensionList.getModel()).addListDataListener(this);

    mRequiredExtensionListScrollPane= new JScrollPane(mRequiredExtensionList);
    mRequiredExtensionListScrollPane.setPreferredSize(new Dimension(75, 102));
    mRequiredExtensionListScrollPane.getVerticalScrollBar().setEnabled(true);
    
    mRequiredExtensionListLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST");
    mRequiredExtensionListLabel.setLabelFor(mRequiredExtensionList);
    
    
    // setupDependencyPanel creates a fresh panel for this field before adding the radio buttons to
    // it.
    mPythonRadioPanel = new JPanel();

    // The radio buttons get no listener; the selected version is read only when getPythonVersion
    // or a setter needs it.
    mPython2Radio = DialogUtil.createRadioButton(mParent,"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2", null);
    mPython3Radio = DialogUtil.createRadioButton(mParent,"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3", null);
                                            
    SpssButtonGroup radioButtonGroup = new SpssButtonGroup();
 
    radioButtonGroup.add(mPython2Radio);
    radioButtonGroup.add(mPython3Radio);
  }
    
  private void initLocalizationPanelVars() {
    // Initialize the CDB File List
    mCDBFilesList = new JList(new DefaultListModel());
    // Single selection keeps processAddTranButton working on exactly one CDB file; selection
    // events drive enableAddTranButton through valueChanged.
    mCDBFilesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mCDBFilesList.addListSelectionListener(this);
    DefaultListModel model = (DefaultListModel)mCDBFilesList.getModel();
    model.addListDataListener(this);

    mCDBFilesListScrollPane = new JScrollPane(mCDBFilesList);
    mCDBFilesListScrollPane.setMinimumSize(new Dimension(320, 102));
    mCDBFilesListScrollPane.setPreferredSize(new Dimension(320, 102));
    mCDBFilesListScrollPane.getVerticalScrollBar().setEnabled(true);
    
    
    mAddTranButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES", this);
    
    // Translation Files Location for Localization Panel
    mTranslationCataloguesFolderText = new FileTextField();
    // The folder field is read-only and takes no focus, so its text changes only through the
    // Browse button or setTranslationCataloguesFolderText.
    mTranslationCataloguesFolderText.setColumns(20);
    mTranslationCataloguesFolderText.setEditable(false);
    mTranslationCataloguesFolderText.setOpaque(false);
    mTranslationCataloguesFolderText.setFocusable(false);

    mTranslationCataloguesFolderLabel = new JLabel(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER"));
    mTranslationCataloguesFolderLabel.setLabelFor(mTranslationCataloguesFolderText);

    // The Browse button and the add-translation button both report to actionPerformed, which tells
    // them apart by source.
    mBrowseButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", this);
  }


  /**
   * Panels are built first because the sidebar needs finished panels, and setDefaults comes last
   * because it touches controls inside all three.
   */
  private void setupPanel()

	{


    setupGeneralPanel();
    setupDependencyPanel();
    setupLocalizationPanel();
    
		mSidebarSelector.addPanel(mGeneralPanel,getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE"));
		mSidebarSelector.addPanel(mDepencyPanel,getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE"));
		mSidebarSelector.addPanel(mLocalizationPanel,getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE"));

    // The sidebar fills the whole tab in both directions with weight 1, so it absorbs any resizing
    // of the dialog.
    GridBagConstraints gbc = new GridBagConstraints();
   
    int gridx = 0;
    int gridy = 0;
    int gridwidth = 1;
    int gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    
    int margin = DialogUtil.getGroupBoxInnerMargin();
    Insets insets = new Insets(margin, 0, margin, margin * 2);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    // Overwrites the insets built just above, so the sidebar ends up with 2 pixels top and bottom,
    // the group margin on the left and nothing on the right.
    insets.set(2,margin,2,0);
		DialogUtil.addUsingGBL(this, mSidebarSelector, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);

    setDefaults();
  }
	
  /**.
   * setupGeneralPanel
  */
  private void setupGeneralPanel() {
    mGeneralPanel = new JPanel();

    GridBagConstraints gbc = new GridBagConstraints();
    
    int gridx;
    int gridy;
    gridx = 0;
    gridy = 0;
    int gridwidth = GridBagConstraints.REMAINDER;
    int gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    // Cloned because insets.set below mutates it, and the object handed back by DialogUtil must
    // stay as it was.
    Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
    int margin = DialogUtil.getGroupBoxInnerMargin();

    // Labels use insets (left margin) while fields use columnStartInsets (standard left inset),
    // giving a four-column grid: labels in column 0 and fields in columns 1 to 3.
    Insets columnStartInsets = new Insets(0, insets.left, margin, margin);
    insets.set(0,margin,margin,insets.right);

    mGeneralPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS")));
    mGeneralPanel.setLayout(new GridBagLayout());
  
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.NONE;
    gridwidth = 1;
    // Row 0 holds the description label, followed by its scroll pane spanning columns 1 to 3 with
    // weight 1 in both directions, so it takes most of the extra space.
    DialogUtil.addUsingGBL(mGeneralPanel, mDescFieldLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);

    gridx = 1;
    gridwidth = 3;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    DialogUtil.addUsingGBL(mGeneralPanel, mDescFieldScrollPane, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);
  
    //////////////////
    gridy++;
    gridwidth = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.NONE;
    gridx = 0;
    // Row 1 puts date and author side by side: date label, date field, author label in column 2
    // and author field in column 3, none of them with horizontal weight.
    DialogUtil.addUsingGBL(mGeneralPanel, mDateLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);
    
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gridx = 1;
    DialogUtil.addUsingGBL(mGeneralPanel, mDateField, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);

    gridx = 2;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.NONE;
    DialogUtil.addUsingGBL(mGeneralPanel, mAuthorFieldLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);
    
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gridx = 3;
    DialogUtil.addUsingGBL(mGeneralPanel, mAuthorField, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);

    ////////////
    
    gridy++;
    gridx = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // Links label is left with weightx 0 from the row above and fills horizontally; only its
    // field, spanning three columns, gets weight 1.
    DialogUtil.addUsingGBL(mGeneralPanel, mLinksLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);
    
    gridx = 1;
    gbc.weightx = 1;
    gridwidth = 3;
    DialogUtil.addUsingGBL(mGeneralPanel, mLinksField, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);
    
    //////////////
    
    gridy++;
    gridwidth = 1;
    gridx = 0;
    gbc.weightx = 0;
    gbc.weighty = 0;
    DialogUtil.addUsingGBL(mGeneralPanel, mKeywordLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);
    
    gridx = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gridwidth = 3;
    DialogUtil.addUsingGBL(mGeneralPanel, mKeywordField, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);
    
    //////////////
    
    gridy++;
    // The platform row also gets weighty 1, so it shares leftover height with the description row
    // and keeps the rows above it near the top.
    gridwidth = 1;
    gridx = 0;
    gbc.weightx = 0;
    gbc.weighty = 1;
    DialogUtil.addUsingGBL(mGeneralPanel, mPlatformLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, insets);
    
    gridx = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gridwidth = 3;
    DialogUtil.addUsingGBL(mGeneralPanel, mPlatformField, gbc, gridx, gridy, gridwidth, gridheight, anchor, columnStartInsets);

  }
  /**.
  * setupDependencyPanel
  */ 
  private void setupDependencyPanel() {
    // Setup Dependencies Panel
    mDepencyPanel = new JPanel();
    JPanel tempPanel;
    // Layout: a version row at top, then a plug-ins panel with the Python block (statistics only)
    // and the R block, then the required-extensions list (statistics only), with empty filler
    // panels taking the remaining space.
    mDepencyPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
  
    int gridx = 0;
    int gridy = 0;
    int gridwidth = 1;
    int gridheight = 1;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 0;
    gbc.weighty = 0;
    int margin = DialogUtil.getGroupBoxInnerMargin();
    Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
    
    
    // Radio buttons sit in a titled box, Python 2 on row 0 and Python 3 on row 1.
    mPythonRadioPanel = new JPanel();
    mPythonRadioPanel.setLayout(new GridBagLayout());
    mPythonRadioPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE")));	
  
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gridx = 0;
    gridy = 0;
    DialogUtil.addUsingGBL(mPythonRadioPanel, mPython2Radio, gbc, gridx, gridy, gridwidth, gridheight, anchor, 
                            new Insets(margin * 2, 0, insets.bottom, margin));

    gbc.weighty = 1;
    gridy = 1;
    DialogUtil.addUsingGBL(mPythonRadioPanel, mPython3Radio, gbc, gridx, gridy, gridwidth, gridheight, anchor,
                            new Insets(0, 0, insets.bottom, margin));

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gridx = 1;
    gridy = 0;
    gridwidth = 1;
    gridheight = 2;
    // An empty panel in column 1 spanning both rows takes horizontal weight 1, pushing the radio
    // buttons to the left edge.
    DialogUtil.addUsingGBL(mPythonRadioPanel, new JPanel(), gbc, gridx, gridy, gridwidth, gridheight, anchor,
                                                             new Insets(0, 0, insets.bottom, margin));

	  //////////////////////////////////
    JPanel packagePanel = new JPanel();
    packagePanel.setLayout(new GridBagLayout());
    // Python controls are placed only for the statistics application type; otherwise they are
    // still created and given defaults but never shown.
    if (BuilderUtil.getInstance().getAppType() == AppType.STATS){
	packagePanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS")));	
	gridx = 0;
	gridy = 0;
	gridwidth = 2;
	gridheight = 1;
	DialogUtil.addUsingGBL(packagePanel, mPythonCheckbox, gbc, gridx, gridy, gridwidth, gridheight, anchor, 
			       new Insets(0, 2, insets.bottom, margin));
	
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 0.4;
	gbc.weighty = 0;
	gridy = 1;
	gridwidth = 1;
	gridheight = 2;
	DialogUtil.addUsingGBL(packagePanel, mPythonRadioPanel, gbc, gridx, gridy, gridwidth, gridheight, anchor,
			       new Insets(3, margin * 3, insets.bottom, margin));
	
	gbc.fill = GridBagConstraints.NONE;
	gbc.weightx = 0;
	gbc.weighty = 0;
	gridx = 1;
	gridy = 1;
	gridwidth = 1;
	gridheight = 1;
	DialogUtil.addUsingGBL(packagePanel, mPythonModulesListLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor,
			       new Insets(0, margin * 2, insets.bottom, margin));
	
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 0.6;
	gbc.weighty = 0;
	gridy++;
	DialogUtil.addUsingGBL(packagePanel, mPythonModulesListScrollPane, gbc, gridx, gridy, gridwidth, gridheight, anchor,
			       new Insets(0, margin * 2, margin, margin));
    }

     gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gridx = 0;
    gridy = 3;
 
    gridwidth = 2;
    gridheight = 1;
    // The R block starts at row 3 whatever the application type, so on other types rows 0 to 2 of
    // packagePanel stay empty.
    DialogUtil.addUsingGBL(packagePanel, mRCheckbox, gbc, gridx, gridy, gridwidth, gridheight, anchor, 
			   new Insets(margin, 2, insets.bottom, margin));

    gridwidth = 1;
    DialogUtil.addUsingGBL(packagePanel, mRPackagesListLabel, gbc, gridx, ++gridy, gridwidth, gridheight, anchor,
			   new Insets(3, margin * 3, insets.bottom, margin * 3));

    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 0.5;
    gbc.weighty = 1;
    DialogUtil.addUsingGBL(packagePanel, mRPackagesListScrollPane, gbc, gridx, ++gridy, gridwidth, gridheight, anchor,
			   new Insets(0, margin * 3, margin, margin * 3));
    

    
    //////////////////////////////
      
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.weighty = 0;

    // The version label and field share a small inner panel so they sit together at the top left
    // and do not follow the column widths below.
    tempPanel = new JPanel();
    tempPanel.setLayout(new GridBagLayout());
    
    DialogUtil.addUsingGBL(tempPanel, mSpssVersionLabel, gbc, 0, 0, 1, 1, anchor,
                          new Insets(0, margin, insets.bottom, margin));
    DialogUtil.addUsingGBL(tempPanel, mMaxSpssVersionField, gbc, 1, 0, 1, 1, anchor,
                           new Insets(0, margin, insets.bottom, margin));
    DialogUtil.addUsingGBL(mDepencyPanel, tempPanel, gbc, 0, 0, 1, 1, anchor,
                          new Insets(0, margin, insets.bottom, 0));

    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = .5;
    gbc.weighty = 0;
    gridx = 0;
    gridy = 1;
    gridwidth = 2;
    // The plug-ins panel spans both columns in row 1 of the dependency panel.
    DialogUtil.addUsingGBL(mDepencyPanel, packagePanel, gbc, gridx, gridy, gridwidth, gridheight, anchor,
                            new Insets(0, margin, margin, margin * 3));

    // The required-extensions list, like the Python controls, is laid out only for the statistics
    // application type.
    if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
    {
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0;
      gbc.weighty = 0;
      gridx = 0;
      gridy = 2;
      gridwidth = 1;
      DialogUtil.addUsingGBL(mDepencyPanel, mRequiredExtensionListLabel, gbc, gridx, gridy, gridwidth, gridheight, anchor, 
                            new Insets(margin, margin, 0, margin));
     
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weightx = 0.2;
      gbc.weighty = 0;
      DialogUtil.addUsingGBL(mDepencyPanel, mRequiredExtensionListScrollPane, gbc, gridx, ++gridy, gridwidth, gridheight, anchor,
                            new Insets(0, margin, margin, margin));
    }

    
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 0.8;
    gbc.weighty = 0;
    // An empty filler at column 1 covering rows 2 and 3 takes 0.8 of the horizontal weight, so the
    // required-extensions list stays narrow.
    DialogUtil.addUsingGBL(mDepencyPanel, new JPanel(), gbc, 1, 2, 1, 2, anchor,
                            new Insets(0, margin, margin, margin * 3));

    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    // A final empty row 4 with weight 1 in both directions soaks up remaining space and keeps
    // everything above pinned to the top.
    DialogUtil.addUsingGBL(mDepencyPanel, new JPanel(), gbc, 0, 4, 2, 1, anchor,
                            new Insets(0, margin, margin, margin * 3));

  }
  
  /**.
  * setupLocalizationPanel
  */
  private void setupLocalizationPanel()
  {
    mLocalizationPanel = new JPanel();
    mLocalizationPanel.setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
 
    int gridwidth = 1;
    int gridheight = 1;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    int margin = DialogUtil.getComponentGroupGap();
    margin = DialogUtil.getGroupBoxInnerMargin();
    Insets insets = new Insets(0, 2, margin, margin);

    
    JPanel cdbFilePanel = new JPanel();
    cdbFilePanel.setLayout(new GridBagLayout());
    // Only the border title depends on the application type; the CDB file list and add button are
    // the same either way.
    if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
    {
       cdbFilePanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER")));
    }
    else
    {
       cdbFilePanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES")));
    }
    gbc.weightx = 1;
    gbc.weighty = 1;
    insets.set(margin, 2, margin * 2, 2);
    gbc.fill = GridBagConstraints.BOTH;
    // The CDB list takes all spare width and height in its box, with the add-translation button to
    // its right in column 1.
    DialogUtil.addUsingGBL(cdbFilePanel, mCDBFilesListScrollPane, gbc, 0, 0, gridwidth, gridheight, anchor, insets);

    gbc.weightx = .5;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.NONE;
    insets.set(margin, 2, margin * 2,margin * 6);
    DialogUtil.addUsingGBL(cdbFilePanel, mAddTranButton, gbc, 1, 0, gridwidth, gridheight, anchor, insets);

    gbc.weightx = 1;
    gbc.weighty = 0;
    insets.set(0, 0, margin,2);
    gbc.fill = GridBagConstraints.BOTH;
    DialogUtil.addUsingGBL(mLocalizationPanel, cdbFilePanel, gbc, 0, 0, gridwidth, gridheight, anchor, insets);

    //Translation files folder
    gbc.weightx = 0;
    // With weighty 1 and horizontal fill, the folder panel's cell takes extra height while the
    // panel stays at its top edge.
    gbc.weighty = 1;
    insets.set(margin * 3, 0, margin, margin);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    DialogUtil.addUsingGBL(mLocalizationPanel, setupTranslationCataloguesFolderPanel(), gbc, 0, 1, gridwidth, gridheight, anchor, insets);
    
  }
  

  /**
   * One-row panel: label, stretching read-only path field, then the Browse button in column 2.
   */
  private JPanel setupTranslationCataloguesFolderPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    panel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES")));	
    
    GridBagConstraints gbc = new GridBagConstraints();
 
    Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
    int margin = DialogUtil.getGroupBoxInnerMargin();
    // Top and bottom insets are shared by all three components so label, field and button line up
    // vertically.
    Insets columnStartInsets = new Insets(margin,0,margin * 2,insets.right);
    Insets columnMiddleInsets = new Insets(margin,0,margin * 2,margin);
   
    gbc.weighty = 0;
    gbc.weightx = 0;
    int anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    DialogUtil.addUsingGBL(panel, mTranslationCataloguesFolderLabel, gbc, 0, 0, 1, 1 , anchor, columnStartInsets);
    
    gbc.weightx = 1;
    DialogUtil.addUsingGBL(panel, mTranslationCataloguesFolderText, gbc, 1, 0, 1, 1 , GridBagConstraints.LAST_LINE_START, columnMiddleInsets);

    anchor=GridBagConstraints.FIRST_LINE_START;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    columnStartInsets.set(margin,0,margin*2,margin);
    DialogUtil.addUsingGBL(panel, mBrowseButton, gbc, 2, 0, 1, 1 , anchor, columnStartInsets);
    return panel;
  }

	
	/**
	 * set up tab order
	 */
  private void setFocusTraversalPolicy()

	{


	
    //General Panel
    addToComponentOrder(mDateField);
    // The explicit focus order covers these controls in this sequence and then the owning dialog's
    // command buttons, appended last.
    addToComponentOrder(mLinksField);
    addToComponentOrder(mKeywordField);
    //Dependency Panel
    addToComponentOrder(mPythonCheckbox);
    addToComponentOrder(mRCheckbox);
    addToComponentOrder(mRPackagesList);
    addToComponentOrder(mPythonModulesList);
    //localization Panel
    addToComponentOrder(mBrowseButton);
    
    // The parent's command buttons are copied into a Vector because addAllToComponentOrder takes a
    // Vector.
    Vector<Component> temp = new Vector<Component>(Arrays.asList(mParent.getCmdButtonPanel().getComponents()));
		addAllToComponentOrder(temp);
	}

/**                                                                                                                

   * prepare to show this tab

   */
  public void aboutToShowTab()

	{


		// Asks the owning dialog to load this tab's data before the tab is displayed.
		mParent.preloadOptionTab();
	}

	/**                                                                                                                
   * reset the data to show on-screen

   */
  public void reset()
	{


		// Superclass reset runs first, then the controls go back to their defaults.
		super.reset();
		setDefaults();

	}

	  /**
	   * Of the general-panel fields, only date, links and keywords are cleared here; each editable
	   * list is emptied and given the single blank row every list helper expects.
	   */
	  public void setDefaults()
	  {
          mDateField.setText("");
          mLinksField.setText("");
          mKeywordField.setText("");
          mPythonCheckbox.setSelected(false);
          mRCheckbox.setSelected(false);
          ((DefaultListModel)mRPackagesList.getModel()).clear();
          // clear and add fire only interval events, which this class ignores, so seeding the
          // blank row triggers no trimming.
          addListItemAt(mRPackagesList, 0, ""); // add blank value to start list off with
          ((DefaultListModel)mPythonModulesList.getModel()).clear();
          addListItemAt(mPythonModulesList, 0, ""); // add blank value to start list off with
          ((DefaultListModel)mRequiredExtensionList.getModel()).clear();
          addListItemAt(mRequiredExtensionList, 0, ""); // add blank value to start list off with
          // Python 2 is the default selection whether or not Python is required.
          mPython2Radio.setSelected(true);
          setPythonAndRSelectionDefaults();
          mTranslationCataloguesFolderText.setText("");
		  setInitialized(true);
          // Enabled states are refreshed last, after the checkboxes and selections are set, so
          // Python and R controls start disabled and the add button follows the CDB selection.
          enableAddTranButton();
          enablePythonControls();
          enalbleRControls();
	  }
	  /**
	   * Selects the first row, the blank row after setDefaults, in each editable list.
	   */
	  public void setPythonAndRSelectionDefaults()
	  {
		  mRPackagesList.setSelectedIndex(0);
		  mPythonModulesList.setSelectedIndex(0);
		  mRequiredExtensionList.setSelectedIndex(0);
	  }
  
	  /**
	   * Row insertions and removals need no trimming; only edits to an existing row reach
	   * contentsChanged.
	   */
	  @Override
	  public void intervalAdded(ListDataEvent e)
	  {
          //no need to handle it
	  }
  
	  @Override
	  public void intervalRemoved(ListDataEvent e)
	  {
          //no need to handle it
	  }
  
	  /**
	   * Index0 of the event is taken as the edited row; the CDB file model also reports here but
	   * matches none of the branches, so its changes are ignored.
	   */
	  @Override
	  public void contentsChanged(ListDataEvent e)
	  {
		  if (e.getSource() == mRPackagesList.getModel())
		  {
        removeOrTrimListItem (mRPackagesList, e.getIndex0());
		  }
		  else if (e.getSource() == mPythonModulesList.getModel())
		  {
       removeOrTrimListItem (mPythonModulesList, e.getIndex0());
		  }
		  else if (e.getSource() == mRequiredExtensionList.getModel())
		  {
        	removeOrTrimListItem (mRequiredExtensionList, e.getIndex0());
		  }
	  } 

	  
    
    public void setDescField (String value)
    {
      mDescField.setText(value);
    }

		public void setDateField (String value)
    {
      mDateField.setText(value);
    }

		public void setAuthorField (String value)
    {
      mAuthorField.setText(value);
    }
    
		public void setLinksField(String value)
   {
      mLinksField.setText(value);
    }
  
		public void setKeywordField(String value)
    {
      mKeywordField.setText(value);
    }
		public void setPlatformField(String value)
    {
      mPlatformField.setText(value);
    }
	
    public void setMaxSpssVersionField(String value)
    {
      mMaxSpssVersionField.setText(value);
    }
    
    /**
     * setSelected fires no ActionEvent, so the dependent Python controls are enabled or disabled
     * here instead of through actionPerformed.
     */
    public void setPythonCheckbox(boolean selected)
    {
      mPythonCheckbox.setSelected(selected);
      enablePythonControls();
    }
  
    /**
     * As with the Python checkbox, setSelected fires no ActionEvent, so the R controls are enabled
     * or disabled explicitly here.
     */
    public void setRCheckbox(boolean selected)
    {
      mRCheckbox.setSelected(selected);
      enalbleRControls();
    }

    /**
     * A null set leaves the list unchanged; otherwise each value is appended ahead of the blank
     * row in the set's own iteration order.
     */
    public void setRPackagesList (Set<String> values)
    {
    	if (values == null)
    		return;
      	// Example append: starting from a model holding just "", adding a gives a then blank, and
      	// adding b gives a, b, blank.
      	Iterator<String> iter = values.iterator();
      	mRPackagesList.removeAll();
      	while (iter.hasNext())
      		addListItemAt(mRPackagesList, -1, iter.next());
    }
     
    public void setPythonModulesList (Set<String> values)
    {
    	if (values == null)
    		return;
    	mPythonModulesList.removeAll();
    	Iterator<String> iter = values.iterator();
    	while (iter.hasNext())
    		addListItemAt(mPythonModulesList, -1, iter.next());
    }

    /**
     * Only the final character decides: "3" or "3.6" select Python 3, while "2.7" or any other
     * ending selects Python 2; null keeps the current choice.
     */
    public void setPythonVersion(String version) {
    	if  (version == null)
    		return;
    	if (version.endsWith("3"))
    		mPython3Radio.setSelected(true);
    	else{
    		mPython2Radio.setSelected(true);
    	}	
    }
    
    public void setRequiredExtensionList (Set<String> values)
    {
    	if (values == null)
    		return;
    	Iterator<String> iter = values.iterator();
    	mRequiredExtensionList.removeAll();
    	while (iter.hasNext())
    		addListItemAt(mRequiredExtensionList, -1, iter.next());
    }
    
    public void setTranslationCataloguesFolderText(String value)
    {
      mTranslationCataloguesFolderText.setText(value);
    }

    String getDescription()
    {
      return mDescField.getText();
    }
		
		String getDate()
    {
      return mDateField.getText();
    }
	
		String getAuthor()
    {
      return mAuthorField.getText();
    }
    
		String getLinks()
    {
      return mLinksField.getText();
    }
		
    String getKeywords() {
      return mKeywordField.getText();
    }
	  
    String getPlatforms() {
      return mPlatformField.getText(); 
    }
     
    /**
     * Returned as the field's raw text, which may be empty.
     */
    String getMaxStatsVersion()
    {
      return mMaxSpssVersionField.getText();
    }

    boolean isPythonRequired()
    {
      return mPythonCheckbox.isSelected();
    }

    /**
     * Returns "" when Python is not required, else "2" or "3" from the radio buttons.
     */
    String getPythonVersion(){
    	if (isPythonRequired())
    		if (mPython2Radio.isSelected())
    			return "2";
    		else return "3";
    	else
    		return "";
    }
    
    /**
     * Returns the live list component, so callers see later edits and the trailing blank row.
     */
    SerializableEditableList getPythonModuleList()
	  {
		  return mPythonModulesList;
	  }

	  JList getCDBFileList()
	  {
		  return mCDBFilesList;
	  }

  
	  //translation folders for CFE's
	  String getCDBFileTransFolder (String fileName)
	  {
		  // Returns null when no translation folder was recorded for that file; fileName must not
		  // be null, since Hashtable rejects null keys.
		  return mCFEWithTranFolders.get(fileName);
	  }
	  Vector<String> getModulesListContent(SerializableEditableList moduleList)
	  {
		  Vector<String> rVal = new Vector<String>();
		  // Subtracting 1 assumes the last row is the blank one, so a list of a, b and blank
		  // yields a and b; an empty model gives -1 and an empty result.
		  int size = ((DefaultListModel) moduleList.getModel()).size()-1; //-1 skips dummy blank row
		  for (int i = 0; i < size; i++)
		  {
			  rVal.add(getListItemAt(moduleList, i));
		  }
		  return rVal;
	  }

	  boolean isRRequired()
	  {
		  return mRCheckbox.isSelected();
	  }

	  SerializableEditableList getRModuleList()
	  {
		  return mRPackagesList;
	  }

	  SerializableEditableList getRequiredExtList()
	  {
                  return mRequiredExtensionList;
	  } 

	/**
	 * Raw folder text from the read-only field; empty until a folder is chosen or set.
	 */
	public String getTranslationCataloguesPath()
	{
		return mTranslationCataloguesFolderText.getText();
	}

	public FileTextField getTranslationCatalogues()
	{
		return mTranslationCataloguesFolderText;
	}

	
	/*  operations related with module lists  */
	private void removeOrTrimListItem(SerializableEditableList theList, int pos)
	{
		// Removes a row the user cleared, or trims one the user edited, then restores the
		// blank-row invariant, all without re-entering contentsChanged.
		boolean remove = false;
		DefaultListModel theModel = (DefaultListModel) theList.getModel();
		// setListItemAt fires contentsChanged, so without detaching first this method would call
		// itself again for its own trim.
		theModel.removeListDataListener(this);   // so we don't get extra events
		String oldVal = getListItemAt(theList, pos);
		// A row that was blank or all spaces is removed; for example, committing the blank last
		// row unchanged removes it, and the append below puts a fresh blank back.
		if (oldVal.trim().length() == 0)	    // old value was blank already
		{
			removeListItemAt(theList, pos);
			remove = true;
		}
		else
			setListItemAt(theList, pos, oldVal.trim());

		// Editing the last blank row into a real value leaves no blank row, so a new one is
		// appended here.
		maybeAppendEmptyItemToList(theList, theModel);

		// After a removal the same index is reselected, which now points at the following row or
		// the re-added blank row.
		if (remove)
		{
			theList.setSelectedIndex(pos);
		}
		
		// Reattaches this listener only after every model change above, so those changes produce
		// no further trim calls.
		theModel.addListDataListener(this);

	}

	private void removeListItemAt(JList theList, int pos)
	{
		((DefaultListModel) theList.getModel()).removeElementAt(pos);
	}
    
	/**
	 * Removes the first element equal to obj; for the CDB list its recorded translation folder is
	 * dropped as well, so the map holds no entries for removed files.
	 */
	public void removeListItem(JList theList, Object obj)
	{
		int index = ((DefaultListModel) theList.getModel()).indexOf(obj);
    if(index>=0){
      ((DefaultListModel) theList.getModel()).removeElementAt(index);
      if(theList == mCDBFilesList)
        mCFEWithTranFolders.remove(obj);
    }
	}

	/**
	 * Uses toString, so the helpers work on the display text of each element.
	 */
	private String getListItemAt(JList theList, int pos)
	{
		return theList.getModel().getElementAt(pos).toString();
	}

	/**
	 * A negative pos means append ahead of the trailing blank row; a non-negative pos inserts
	 * exactly there.
	 */
	public void addListItemAt(JList theList, int pos, String value)
	{
		DefaultListModel theModel = (DefaultListModel) theList.getModel();
		if (pos < 0)	// add to end
		{
			// If the only row is blank, the value goes in front of it at index 0, so the blank row
			// stays last.
			if (theModel.getSize() == 1 && theModel.getElementAt(0).toString().length() == 0) //empty item, put at 0
				pos = 0;
			else
			{
				pos = theModel.getSize();
				// Appending with a negative pos expects at least one row, which setDefaults
				// guarantees by seeding each list with a blank row.
				if (theModel.getElementAt(pos - 1).toString().length() == 0)  // add BEFORE a blank item
					pos--;
			}
		}
		theModel.add(pos, value);
	}

	/**
	 * setElementAt fires contentsChanged, which is why callers detach this listener first.
	 */
	private void setListItemAt(JList theList, int pos, String value)
	{

		DefaultListModel theModel = (DefaultListModel) theList.getModel();

		theModel.setElementAt(value, pos);

	}
	
	/**
	 * Deletes the selected row, keeps a blank row, reselects the same index and consumes the key
	 * so the list does not also act on it.
	 */
	private void deleteItemInList(SerializableEditableList theList, KeyEvent e)
	{
		int pos = theList.getSelectedIndex();
		// With nothing selected the key is left unconsumed and the list is untouched.
		if (pos >= 0)
		{
			DefaultListModel theModel = (DefaultListModel) theList.getModel();
			theModel.removeListDataListener(this);   // so we don't get extra events
			removeListItemAt(theList, pos);
			maybeAppendEmptyItemToList(theList, theModel);
			theList.setSelectedIndex(pos);
			theModel.addListDataListener(this);
			// Example: deleting the blank row of a and blank leaves just a, the append puts a
			// blank back and index 1 is selected again, so the blank row cannot be removed this
			// way.
			e.consume();
		}		
	}

	/**
	 * Appends a blank row only when no row anywhere is blank after trimming; the explicit index
	 * puts it at the very end.
	 */
	private void maybeAppendEmptyItemToList(SerializableEditableList theList, DefaultListModel theModel)
	{
		boolean appendEmptyItem = true;
		int size = theModel.size();
		for (int i = 0; i < size; i++)
		{
			if (getListItemAt(theList, i).trim().length() == 0)
			{
				appendEmptyItem = false;
				break;
			}
		}
		if (appendEmptyItem)
		{
			addListItemAt(theList, theModel.size(), "");
		}
	}
	
	@Override
  public void keyPressed(KeyEvent e)
	{
	}
  
	@Override
	public void keyReleased(KeyEvent e)
	{
	}
  
	/**
	 * Key char 127 (ASCII DEL) on one of the three editable lists deletes its selected row; other
	 * keys and sources are ignored.
	 */
	@Override
	public void keyTyped(KeyEvent e)		
	{
		if (e.getSource() ==  mRPackagesList && e.getKeyChar() == 127)
		{
			deleteItemInList(mRPackagesList, e);
		} 
		else if (e.getSource() ==  mPythonModulesList && e.getKeyChar() == 127)
		{
			deleteItemInList(mPythonModulesList, e);
		}
		else if (e.getSource() ==  mRequiredExtensionList && e.getKeyChar() == 127)
		{
			deleteItemInList(mRequiredExtensionList, e);
		}
	}
	
	/**
	 * Browse and add-translation open file choosers; the two checkboxes only refresh the enabled
	 * state of their dependent controls.
	 */
	public void actionPerformed(ActionEvent ae)
  {
		Object source = ae.getSource();
		
		if (source == mBrowseButton)
		{
			processBrowseButton();
		}
		else if (source == mAddTranButton)
		{
			processAddTranButton();
		}
		else if (source == mPythonCheckbox)
		{
			enablePythonControls();
		}
		else if (source == mRCheckbox)
		{
			enalbleRControls();
		}
	}


	private void processBrowseButton()
  {
		File folder;
		// A null result means the chooser was cancelled, and the field keeps its old text.
		folder = mParent.getFilePath(2, getResString(OPTIONAL_TCF_DIALOG_TITLE), "", "", "");
		if (folder != null)	// null if no selection
    {
			String folderName = folder.getAbsolutePath();
			//Accomodate user entering file name in File Open Dialog
			String tempName = folderName.toLowerCase();
			// Matching is case-insensitive against the lower-cased path; the extension is appended
			// unless the text from its first occurrence to the end is exactly the extension.
			int extIndex = tempName.indexOf(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
			// Example: a path already ending in the extension is kept, while a path where the
			// extension appears earlier, such as in a folder name, has it appended again.
			if (extIndex != -1)
			{
				String ext = tempName.substring(extIndex);
				if (ext.compareToIgnoreCase(getResString(OPTIONAL_TCF_DIALOG_EXTENSION)) !=0)
					folderName = folderName.concat(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
			}
			else
				folderName = folderName.concat(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
			mTranslationCataloguesFolderText.setText(folderName);
		} 
	}

	/**
	 * Python version radios and the module list follow the Python checkbox.
	 */
	private void enablePythonControls()
	{
          boolean state = mPythonCheckbox.isSelected();
		  mPython2Radio.setEnabled(state);
		  mPython3Radio.setEnabled(state);
		  mPythonModulesListLabel.setEnabled(state);
		  mPythonModulesList.setEnabled(state);
	}

	/**
	 * The R package label and list follow the R checkbox.
	 */
	private void enalbleRControls()
	{
          boolean state = mRCheckbox.isSelected();
          mRPackagesListLabel.setEnabled(state);
		  mRPackagesList.setEnabled(state);
	}


	/**
	 * Records the chosen folder for the selected CDB file only if that folder holds a matching
	 * resource file; otherwise a warning is shown and nothing is stored.
	 */
	private void processAddTranButton()
	{
		File folder;
		boolean found = false;  //Was a .Res file found?

		folder = mParent.getFilePath(2,getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE"),
					"", "","");
		if (folder == null) 
			return;  //User cancelled

		// Relies on a CDB file being selected; enableAddTranButton keeps the button disabled while
		// the selection is empty.
		String cleanName = mCDBFilesList.getSelectedValue().toString();
		if (cleanName.indexOf(File.separator) >=0)
		{
			cleanName = new File(cleanName).getName();
		}
		// Strips a trailing .cfe, so C:/x/model.cfe becomes model, the base name
		// BuilderFrame.isValidResFile checks files against.
		if (cleanName.endsWith(".cfe"))
			cleanName = cleanName.substring(0,cleanName.length()-4); //Chop off .cfe

		String folderName = folder.getAbsolutePath().trim();
		File resFolder = new File(folderName);
		// Only regular files that exist are checked, and the scan stops at the first match.
		File[] files = resFolder.listFiles();

		for (int i = 0; i < files.length; i++)
		{
			File theFile = files[i];
			if (!theFile.isFile() || !theFile.exists())
				continue;

			String fileLocName = theFile.getName();

			if (BuilderFrame.isValidResFile(fileLocName, cleanName))  
			{
				found = true; 
				break;
			}

		}

		if (found)
		{
			// The key is the full list text, not the cleaned name, so it matches lookups in
			// getCDBFileTransFolder and removals in removeListItem; choosing again replaces the
			// earlier folder.
			mCFEWithTranFolders.put(mCDBFilesList.getSelectedValue().toString(),folderName);
		}
		else
		{
	    // The warning's extra argument is the application version string.
	    BuilderAlertPane.showWarningMessageDialog(this, 
                             BuilderResUtil.getString("IDS_NO_TRANSLATION_FILE_WARNING"),
	      
                             BuilderUtil.getInstance().getAppVersionString());

    }
		
  }
  
  public void valueChanged(ListSelectionEvent e)
	{
  		// Only the final event of a selection change updates the whole tab; the add button state
  		// is refreshed on every CDB selection event.
  		if (!e.getValueIsAdjusting())
		{
    	enableUIItems();
		}
   	// CDB selection alone sets the add button, so the button is enabled exactly while a file is
   	// selected.
   	if (e.getSource() == mCDBFilesList)
   	{
  		enableAddTranButton();
  	}
	} 

    /**
     * This tab imposes no validation of its own and never blocks leaving it.
     */
    @Override
  protected boolean validateTab()

	{

    return true;
  }


	/** the minimun requirements are met, so you can try to finish
  * the GUI application
  */
  boolean isComplete()

	{


		// Complete only once a translation catalogue folder is set; every other field on this tab
		// is optional.
		boolean isComplete = false;

    if(mTranslationCataloguesFolderText.getText().length() > 0)
		{


			isComplete = true;

		}
   
		return isComplete;

	}

	void enableUIItems()

	{



	}

	void enableAddTranButton()
  {
    boolean state = mCDBFilesList.getSelectedIndex() >= 0;
		mAddTranButton.setEnabled(state);
  }
 
  /**.
  * build output string
  * @param optionKey String
  * @param listModel SerializableEditableList
  * @return String
  */
  String buildKeyValuePairsFromList(String optionKey, SerializableEditableList listModel)
  {
    // Serializes a list as key, a colon and space, then comma-separated rows, skipping the blank
    // last row.
    StringBuffer keyValuePair = new StringBuffer("");
    // Example: key K with rows a, b and blank gives size 2 and the text K: a,b plus a newline; an
    // empty key drops the prefix.
    int size = ((DefaultListModel)listModel.getModel()).size()-1;
    if (size > 0)
    {
      // When only the blank row exists, size is 0 and nothing is appended, so the method returns
      // null rather than an empty string.
      if(optionKey.length() > 0)
        keyValuePair.append(optionKey).append(": ");
      for (int i = 0; i < size; i++)
        keyValuePair.append(getListItemAt(listModel, i)).append(",");

      // Drops the comma left after the last item before adding the newline.
      keyValuePair = keyValuePair.deleteCharAt(keyValuePair.length() - 1);
      keyValuePair.append("\n");
    }
	    
    String content = keyValuePair.toString();
    if (content.equals(""))
      content = null;
    return content;
  }
  /**.
  * class NoCRLFTextArea 
  */
  public class NoCRLFTextArea extends CETextArea
  {
    /**
     * After the normal paste the whole text, not only the pasted part, is rewritten with line
     * breaks turned into spaces, so the description stays on one line.
     */
    @Override
    public void paste(){
      super.paste();

      // The platform separator is replaced first; stray breaks are handled after, so on a system
      // whose separator is a newline, a\r\nb first becomes a\r b, and the \r branch then gives "a
      // b".
      String newStr = this.getText().replaceAll(LINE_SEPERATOR," ");
      // Only one of the two leftover cases runs: if any newline remains, carriage returns are left
      // as they are.
      if(newStr.contains("\n")){
        newStr = newStr.replaceAll("\n", " ");
      }
      else if (newStr.contains("\r")){
        newStr = newStr.replaceAll("\r", " ");
      }
      this.setText(newStr);
    }
  }
	/* the class that listens for changes to the text fields */

	private class TextFieldListener implements DocumentListener

  {


		/**
		 * Every document change, whether insert, remove or attribute, makes the parent dialog
		 * re-evaluate its controls.
		 */
		@Override
    public void insertUpdate (DocumentEvent event)
    {


			mParent.enableUIItems();
		}
    
		@Override
      public void removeUpdate (DocumentEvent event)
    {


			mParent.enableUIItems();
		}
    
		@Override
      public void changedUpdate (DocumentEvent event)
    {


			mParent.enableUIItems();
		}
	}
}
