/*
 * Builds the optional-properties tab of the extension bundle dialog. A sidebar switches between
 * three panels: general descriptive text fields; dependencies (product version, Python and R
 * requirements, a Python module table, R package and required-extension lists); and localization,
 * listing .cfe files and a translation-catalogue folder. Setters copy saved values into the
 * widgets, getters read them back, and isOptionTabModified passes those values to the parent
 * dialog, which decides whether anything changed. The module table and editable lists keep one
 * blank entry at the end; listeners trim or drop an edited entry with themselves detached so their
 * own edits do not re-enter. The localization buttons treat a .cfe as a zip archive, either
 * copying its translation .properties entries out or checking a folder's keys against the dialog's
 * keys and rewriting the archive with those files.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.core_tools.utils.Pair;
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
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.MatteBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * The tab is its own listener for buttons, keys, list data, selections and table edits, so each
 * callback first compares the event source with a widget to decide which list, table or button the
 * event belongs to.
 */
public class ExtensionPropertyOptionalTab extends BaseSpssTab implements ActionListener, KeyListener, ListDataListener, ListSelectionListener, TableModelListener{

	/**
	 * Action keys handed to TextFieldAction for the matching general text fields.
	 */
	public static final String OPTIONAL_RELEASE_DATE_TEXT_KEY = "IDK_RELEASE_DATE_TEXT";
	public static final String OPTIONAL_AUTHOR_TEXT_KEY = "IDK_AUTHOR_TEXT";
	public static final String OPTIONAL_LINKS_TEXT_KEY = "IDK_LINKS_TEXT";
	public static final String OPTIONAL_KEYWORD_TEXT_KEY = "IDK_KEYWORD_TEXT";
	public static final String OPTIONAL_PLATFORM_TEXT_KEY = "IDK_PLATFORM_TEXT";
    /**
     * These two keys name the R package and required-extension SerializableEditableList instances
     * created in initDependencyPanelVars.
     */
    public static final String OPTIONAL_R_PACKAGES_LIST_KEY = "IDK_R_PACKAGES_LIST";
    public static final String OPTIONAL_PYTHON_MODULES_LIST_KEY = "IDK_PYTHON_MODULES_LIST";
    public static final String OPTIONAL_REQUIRED_EXT_LIST_KEY = "IDK_REQUIRED_EXT_LIST";
    public static final String OPTIONAL_CDB_FILE_KEY = "IDS_OPTIONAL_CDB_FILE_LIST";
	public static final String OPTIONAL_TRANSLATION_CATALOGUES_FOLDER_TEXT_KEY = "IDK_TRANSLATION_CATALOGUES_FOLDER_TEXT";
	
	/**
	 * Resource keys passed to DialogUtil.createCheckBox for the Python and R requirement
	 * checkboxes.
	 */
	public static final String OPTIONAL_PYTHON_CHECKBOX_KEY = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX";
	public static final String OPTIONAL_R_CHECKBOX_KEY = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX";
	
	
	/**
	 * Resource keys read by processBrowseButton: the first gives the extension text appended to
	 * the chosen folder path, the second the chooser title.
	 */
	static final String OPTIONAL_TCF_DIALOG_EXTENSION = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION";
	static final String OPTIONAL_TCF_DIALOG_TITLE = "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE";
	
	/**
	 * NoCRLFTextArea.paste replaces this separator first, so a pasted platform line ending turns
	 * into a single space.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String ESC_ACTION_KEY = "escape";
	private static final String SPACE_ACTION_KEY = "space";

	/**
	 * Holds the General, Dependency and Localization panels, added in that order by setupPanel.
	 */
	private OptionSidebarSelectorPanel mSidebarSelector;
    private JPanel mGeneralPanel;
    private JPanel mDependencyPanel;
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
    private JTable mPythonModulesTable;
    private JScrollPane mPythonModulesTableScrollPane;
    private JLabel mPythonModulesTableLabel;


    /**
     * Group box for the Python 2/3 radios; setupDependencyPanel places it only when the app type
     * is STATS.
     */
    private JPanel mPythonRadioPanel;
    /**
     * Created only when the app type is not STATS and left null otherwise; every use of it here
     * sits behind an app-type check, or after one in a short-circuit test.
     */
    private JRadioButton mPython2Radio;
    private JRadioButton mPython3Radio;

    private JLabel mRequiredExtensionListLabel;
    private SerializableEditableList mRequiredExtensionList;
    private JScrollPane mRequiredExtensionListScrollPane;
    private JLabel mCDBFilesLabel;
    /**
     * Single-selection list whose selected entry is the .cfe file name that the add and extract
     * translation buttons work on.
     */
    private JList mCDBFilesList;
    private JScrollPane mCDBFilesListScrollPane;
    private JButton mAddTranButton;
    private JButton mExtractLangResourceButton;
    private JLabel mTranslationCataloguesFolderLabel;
    private FileTextField mTranslationCataloguesFolderText;
    private JButton mBrowseButton;
 
    /**
     * Owning dialog: creates labelled widgets through DialogUtil, shows folder choosers, gives the
     * bundle directory and makes the comparisons behind isOptionTabModified.
     */
    ExtensionPropertyDlg mParent;
    
    // Map to store CFE filenames with their corresponding selected translation folders
    private final Hashtable<String, String> mCFEWithTranFolders;

	/**
	 * initPanel creates and lays out every widget and already applies defaults once through
	 * setupPanel; passing true applies them a second time. The folder map is created only after
	 * initPanel returns, so nothing reached from initPanel may touch mCFEWithTranFolders.
	 */
	public ExtensionPropertyOptionalTab(ExtensionPropertyDlg parent, boolean setDefaults) {
		super(parent, false);

		mParent = parent;
		initPanel();
		if (setDefaults) {
			setDefaults();
		}
		mDateField.requestFocusInWindow();
		
		// Initialize the map to store CFE filenames with translation folders
		mCFEWithTranFolders = new Hashtable<>();
	}

    public String getDialogHelpID() {
    	return "idh_optional";
    }

	/**
	 * The order is required: widgets must exist before setupPanel lays them out and calls
	 * setDefaults, which writes into them. The focus order is set last, once every component
	 * exists.
	 */
	public void initPanel() {
		super.initPanel();
		initVariables();
		setupPanel();
		enableUIItems();
		setFocusTraversalPolicy();
	}

	/**
	 * Asks about the three panels in turn and stops at the first one the parent reports as
	 * changed, so later panels are not compared once a difference is found.
	 */
	public boolean isOptionTabModified(){
		boolean modiPanel = isGeneralPanelModified();
        if (!modiPanel) {
            modiPanel = isDependencyPanelModified();
        }
        if (!modiPanel){
        	modiPanel = isLocalePanelModified();
        }
		return modiPanel;
	}

	private boolean isGeneralPanelModified(){
		boolean modi = mParent.isOptionGenralPanelChanged(getDescription(), getDate(), getAuthor(), getLinks(), getKeywords(), getPlatforms());
		return modi;
	}

	private boolean isDependencyPanelModified(){
		// The R and required-extension lists are passed as the live widgets. The Python version is
		// the derived string, which is empty while Python is not required.
		boolean modi = mParent.isOptionDependencyPanelModified(getMaxStatsVersion(), isPythonRequired(), getPythonVersion(), getPythonModuleTable(), isRRequired(), getRPackagesList(), getRequiredExtList());
		return modi;
	}

	private boolean isLocalePanelModified(){
		boolean modi = mParent.isLocalePanelChanged(getTranslationCataloguesPath());
		return modi;
	}

	private void initVariables() {
        mSidebarSelector = new OptionSidebarSelectorPanel(mParent, "ExtensionOption_id", getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL"), 83);
	    initGeneralPanelVars();
        initDependencyPanelVars();
        initLocalizationPanelVars();
	}

	private void initGeneralPanelVars() {
		// One listener serves all general fields. Every insert, removal or attribute change calls
		// the parent's enableUIItems, so the dialog can refresh its state on each keystroke.
		TextFieldListener textListener = new TextFieldListener();

		mDateField = new JTextField();
		mDateField.getDocument().addDocumentListener(textListener);
		mDateField.setAction(new TextFieldAction(mParent, OPTIONAL_RELEASE_DATE_TEXT_KEY));
		// Only the width is chosen here; the preferred height is pinned to the field's own minimum
		// height.
		mDateField.setPreferredSize(new Dimension(80, mDateField.getMinimumSize().height));
		mDateLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE");
		mDateLabel.setLabelFor(mDateField);

		mAuthorField = new JTextField();
		mAuthorField.getDocument().addDocumentListener(textListener);
		mAuthorField.setAction(new TextFieldAction(mParent, OPTIONAL_AUTHOR_TEXT_KEY));
		mAuthorField.setPreferredSize(new Dimension(80, mAuthorField.getMinimumSize().height));
		mAuthorFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR");
		mAuthorFieldLabel.setLabelFor(mAuthorField);

		// Description uses a wrapping text area whose paste turns line breaks into spaces. The key
		// listener added here reaches keyTyped, which acts only on the list and table sources.
		mDescField = new NoCRLFTextArea();
		mDescField.addKeyListener(this);
		mDescField.getDocument().addDocumentListener(textListener);
		mDescField.setLineWrap(true);
		mDescField.setWrapStyleWord(true);
		mDescField.setRows(3);
		// Word wrapping makes a horizontal bar unnecessary, so only vertical scrolling is left.
		mDescFieldScrollPane = new JScrollPane(mDescField);
		mDescFieldScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		mDescFieldScrollPane.setPreferredSize(new Dimension(325,50));
		mDescFieldLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION");
		mDescFieldLabel.setLabelFor(mDescField);

		mLinksField = new JTextField();
		mLinksField.getDocument().addDocumentListener(textListener);
		mLinksField.setAction(new TextFieldAction(mParent, OPTIONAL_LINKS_TEXT_KEY));
		mLinksField.setPreferredSize(new Dimension(325, mLinksField.getMinimumSize().height));
		mLinksLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS");
		mLinksLabel.setLabelFor(mLinksField);

		mKeywordField = new JTextField();
		mKeywordField.getDocument().addDocumentListener(textListener);
		mKeywordField.setAction(new TextFieldAction(mParent, OPTIONAL_KEYWORD_TEXT_KEY));
		mKeywordField.setPreferredSize(new Dimension(325, mKeywordField.getMinimumSize().height));
		mKeywordLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD");
		mKeywordLabel.setLabelFor(mKeywordField);

		mPlatformField = new JTextField();
		mPlatformField.getDocument().addDocumentListener(textListener);
		mPlatformField.setAction(new TextFieldAction(mParent, OPTIONAL_PLATFORM_TEXT_KEY));
		mPlatformField.setPreferredSize(new Dimension(66, mPlatformField.getMinimumSize().height));
		mPlatformLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM");
		mPlatformLabel.setLabelFor(mPlatformField);
	}

	private void initDependencyPanelVars() {
		mMaxSpssVersionField = new IntTextField(18, Integer.MAX_VALUE, true);
		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
        	mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION");
        } else {
        	mSpssVersionLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION");
        }
		mSpssVersionLabel.setLabelFor(mMaxSpssVersionField);

		mPythonCheckbox = DialogUtil.createCheckBox(mParent, OPTIONAL_PYTHON_CHECKBOX_KEY, this);
		mRCheckbox = DialogUtil.createCheckBox(mParent, OPTIONAL_R_CHECKBOX_KEY, this);
		
        SpssButtonGroup btnGroup = new SpssButtonGroup();
        btnGroup.add(mPythonCheckbox);
        btnGroup.add(mRCheckbox);
		int editableListPreferredRows = 19;

        int currentRowHeight;
        int padding = 8;

        // The trailing asterisk on the version header pairs with the '* ...' note label placed
        // under the table in setupDependencyPanel.
        String[] columns = new String[] { getResString("IDS_NAME"), getResString("IDS_OPERATION"), getResString("IDS_VERSION")+"*" };
        // Starts with one blank row; setDefaults later rebuilds the table to exactly one blank
        // row.
        DefaultTableModel model = new DefaultTableModel(columns, 1);
        mPythonModulesTable = new JTable(model);
        // Selection changes reach valueChanged, and cell edits reach tableChanged, which trims the
        // name and keeps a blank row present.
        mPythonModulesTable.getSelectionModel().addListSelectionListener(this);
        mPythonModulesTable.getModel().addTableModelListener(this);
        mPythonModulesTable.addKeyListener(this);
        mPythonModulesTableScrollPane = new JScrollPane(mPythonModulesTable);
        mPythonModulesTableScrollPane.setPreferredSize(new Dimension(75,102));
        mPythonModulesTableScrollPane.getVerticalScrollBar().setEnabled(true);
        mPythonModulesTableLabel =  DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST");
        mPythonModulesTableLabel.setLabelFor(mPythonModulesTable);

        // Column 1 holds the operator. Its editor is a non-editable combo, so only these six
        // operators can be chosen while editing that column.
        TableColumn opColumn = mPythonModulesTable.getColumnModel().getColumn(1);
        String[] operators = new String[]{ "==", ">", ">=", "<", "<=", "~=" };
        opColumn.setCellEditor(new ComboEditor(operators));
        opColumn.setPreferredWidth(20);

        // These bindings apply while focus is in the table or in one of its children, such as an
        // open editor. The final true argument binds each key to its release.
        InputMap im = mPythonModulesTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap am = mPythonModulesTable.getActionMap();
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true), ESC_ACTION_KEY);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true), SPACE_ACTION_KEY);
        // F2 also focuses the cell editor.
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0, true), SPACE_ACTION_KEY);
        // Shared by Escape, Space and F2. It moves focus into the combo only when the selected
        // cell's editor is a ComboEditor, so it acts only in the operator column and does nothing
        // in the name and version columns.
        AbstractAction focusEditor = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                int row = mPythonModulesTable.getSelectedRow();
                int col = mPythonModulesTable.getSelectedColumn();
                if (row >= 0 && col >= 0) {
                    // Get the active editor and focus it.
                    TableCellEditor tce = mPythonModulesTable.getCellEditor(row, col);
                    if (tce instanceof ComboEditor) {
                        // Focus the combo box editor.
                        ((ComboEditor)tce).mCombo.requestFocusInWindow();
                    }
                }
            }
        };

        am.put(ESC_ACTION_KEY, focusEditor);
        am.put(SPACE_ACTION_KEY, focusEditor);

        // R
        mRPackagesList = new SerializableEditableList(OPTIONAL_R_PACKAGES_LIST_KEY);
        // Row height is the editor font's point size plus the 8-pixel padding; for a 12-point font
        // every row is 20 pixels high. A fixed height also spares the list from measuring each
        // cell.
        currentRowHeight = ((DefaultListCellEditor) mRPackagesList.getListCellEditor()).getComponent().getFont().getSize();
		currentRowHeight += padding;
		mRPackagesList.setFixedCellHeight(currentRowHeight);
		// Selection, key and model listeners let this tab trim edited items, delete the selected
		// item on Delete or Backspace, and keep a trailing blank item.
		mRPackagesList.addListSelectionListener(this);
        mRPackagesList.addKeyListener(this);
        ((DefaultListModel)mRPackagesList.getModel()).addListDataListener(this);

        mRPackagesListScrollPane = new JScrollPane(mRPackagesList);
        mRPackagesListScrollPane.setPreferredSize(new Dimension(75,102));
        mRPackagesListScrollPane.getVerticalScrollBar().setEnabled(true);
        mRPackagesListLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST");
        mRPackagesListLabel.setLabelFor(mRPackagesList);

        // Initialize the list
        mRequiredExtensionList = new SerializableEditableList(OPTIONAL_REQUIRED_EXT_LIST_KEY);
        // Same height rule as the R list: editor font size plus the padding.
        currentRowHeight = ((DefaultListCellEditor)mRequiredExtensionList.getListCellEditor()).getComponent().getFont().getSize() + padding;
        mRequiredExtensionList.setFixedCellHeight(currentRowHeight);
        mRequiredExtensionList.addListSelectionListener(this);
        mRequiredExtensionList.addKeyListener(this);
        ((DefaultListModel)mRequiredExtensionList.getModel()).addListDataListener(this);
        mRequiredExtensionListScrollPane = new JScrollPane(mRequiredExtensionList);
        mRequiredExtensionListScrollPane.setPreferredSize(new Dimension(75,102));
        mRequiredExtensionListScrollPane.getVerticalScrollBar().setEnabled(true);
        mRequiredExtensionListLabel = DialogUtil.createLabel(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST");
        mRequiredExtensionListLabel.setLabelFor(mRequiredExtensionList);
        
        
        //Python3 and Python2
        mPythonRadioPanel = new JPanel();
        // Python 3 is created for every app type; Python 2 only outside STATS. In STATS Python 3
        // is preselected, since it is the only choice there.
        mPython3Radio = DialogUtil.createRadioButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3", null);
        SpssButtonGroup btnGroup1 = new SpssButtonGroup();
        if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
        	mPython2Radio = DialogUtil.createRadioButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2", null);
        	btnGroup1.add(mPython2Radio);
        }
        btnGroup1.add(mPython3Radio);
        
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
        	mPython3Radio.setSelected(true);
        }
          
	}

	private void initLocalizationPanelVars(){
		// Initialize the list
		mCDBFilesList = new JList(new DefaultListModel());
		// Single selection, so the add and extract buttons always act on exactly one .cfe entry.
		mCDBFilesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mCDBFilesList.addListSelectionListener(this);
		((DefaultListModel)mCDBFilesList.getModel()).addListDataListener(this);
		mCDBFilesListScrollPane = new JScrollPane(mCDBFilesList);
		// Minimum and preferred sizes are equal, so the list keeps its 320 by 102 area when the
		// panel is short of space.
		mCDBFilesListScrollPane.setMinimumSize(new Dimension(320,102));
		mCDBFilesListScrollPane.setPreferredSize(new Dimension(320,102));
		mCDBFilesListScrollPane.getVerticalScrollBar().setEnabled(true);
		mAddTranButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES", this);
		mExtractLangResourceButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTRACT_CFE_FILE", this);
		mTranslationCataloguesFolderText = new FileTextField();
		mTranslationCataloguesFolderText.setColumns(20);
		// Read-only and unfocusable: the path changes only through processBrowseButton or
		// setTranslationCataloguesFolderText.
		mTranslationCataloguesFolderText.setEditable(false);
		mTranslationCataloguesFolderText.setOpaque(false);
		mTranslationCataloguesFolderText.setFocusable(false);
		mTranslationCataloguesFolderLabel = new JLabel(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER"));
		mTranslationCataloguesFolderLabel.setLabelFor(mTranslationCataloguesFolderText);
		mBrowseButton = DialogUtil.createButton(mParent, "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", this);
	}

	/**
	 * Builds all three panels before handing them to the sidebar. The setDefaults call at the end
	 * means defaults are in place even when the constructor is told not to set them.
	 */
	private void setupPanel() {
		setupGeneralPanel();
		setupDependencyPanel();
		setupLocalizationPanel();
        mSidebarSelector.addPanel(mGeneralPanel, getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE"));
        mSidebarSelector.addPanel(mDependencyPanel,getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE"));
        mSidebarSelector.addPanel(mLocalizationPanel, getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE"));

        GridBagConstraints gbc = new GridBagConstraints();

		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		int inset = DialogUtil.getGroupBoxInnerMargin();

        // Main panel
		Insets subTabInset = new Insets(inset, 0, inset, inset*2);
		gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // Overwrites the insets made just above: the sidebar gets a 2-pixel top and bottom margin
        // and the group margin on the left only.
        subTabInset.set(2, inset, 2, 0);
        DialogUtil.addUsingGBL(this, mSidebarSelector, gbc, 0, 0, 1, 1, ANCHOR, subTabInset);

        setDefaults();
	}

	private void setupGeneralPanel() {
	    mGeneralPanel = new JPanel();

	    GridBagConstraints gbc = new GridBagConstraints();
		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		gbc.weightx = 0;
		gbc.weighty = 0;

		Insets stdComponentInsets = (Insets)DialogUtil.getStandardControlInsets().clone();
		int inset = DialogUtil.getGroupBoxInnerMargin();

		// Labels go in column 0 and fields in columns 1 to 3. The description, links, keyword and
		// platform fields span three columns, while the date and author pairs share row 1.
		Insets groupBoxLabelInset = new Insets(5, inset, inset, stdComponentInsets.right);
		Insets groupBoxComponentInset = new Insets(0, stdComponentInsets.left, inset, inset);
		mGeneralPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS")));
		// information fields
		mGeneralPanel.setLayout(new GridBagLayout());

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mGeneralPanel, mDescFieldLabel, gbc, 0, 0, 1, 1,ANCHOR, groupBoxLabelInset);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		// Weight 1 in both directions lets the description area take extra width and height as the
		// panel grows.
		DialogUtil.addUsingGBL(mGeneralPanel, mDescFieldScrollPane, gbc, 1, 0, 3, 1,ANCHOR, groupBoxComponentInset);

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(mGeneralPanel, mDateLabel, gbc, 0, 1, 1, 1,ANCHOR, groupBoxLabelInset);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mGeneralPanel, mDateField, gbc, 1, 1, 1, 1,ANCHOR, groupBoxComponentInset);

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(mGeneralPanel, mAuthorFieldLabel, gbc, 2, 1, 1, 1,ANCHOR, groupBoxLabelInset);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mGeneralPanel, mAuthorField, gbc, 3, 1, 1, 1,ANCHOR, groupBoxComponentInset);

		gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(mGeneralPanel, mLinksLabel, gbc, 0, 2, 1, 1,ANCHOR, groupBoxLabelInset);
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(mGeneralPanel, mLinksField, gbc, 1, 2, 3, 1,ANCHOR, groupBoxComponentInset);

		gbc.weightx = 0;
		gbc.weighty = 0;
        DialogUtil.addUsingGBL(mGeneralPanel, mKeywordLabel, gbc, 0, 3, 1, 1,ANCHOR, groupBoxLabelInset);
		gbc.weightx = 1;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(mGeneralPanel, mKeywordField, gbc, 1, 3, 3, 1,ANCHOR, groupBoxComponentInset);

		gbc.weightx = 0;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(mGeneralPanel, mPlatformLabel, gbc, 0, 4, 1, 1,ANCHOR, groupBoxLabelInset);
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(mGeneralPanel, mPlatformField, gbc, 1, 4, 3, 1,ANCHOR, groupBoxComponentInset);
	}

	private void setupDependencyPanel() {
		// The layout depends on the app type. STATS gets a titled plug-ins group with the Python
		// checkbox, version radios, module table, note and a separator, plus the
		// required-extension list below. Other app types get only the R controls in an untitled
		// group; the Python widgets built earlier are not placed.
		boolean isStats = BuilderUtil.getInstance().getAppType() == AppType.STATS;
		mDependencyPanel = new JPanel();
		mDependencyPanel.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0;
		gbc.weighty = 0;
		int inset = DialogUtil.getGroupBoxInnerMargin();
		Insets standardInsets = (Insets)DialogUtil.getStandardControlInsets().clone();

		mPythonRadioPanel.setLayout(new GridBagLayout());
        mPythonRadioPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE")));

        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        // The Python 2 radio is added only where it exists, that is outside STATS.
        if (!isStats){
        	gbc.weighty = 0;
        	DialogUtil.addUsingGBL(mPythonRadioPanel, mPython2Radio, gbc, 0, 0, 1, 1, ANCHOR, new Insets(0, 0, standardInsets.bottom, inset));
        }
        gbc.weightx = 1;
		DialogUtil.addUsingGBL(mPythonRadioPanel, mPython3Radio, gbc, 1, 0, 1, 1, ANCHOR, new Insets(0, 0, standardInsets.bottom, inset));
		
		
		JPanel pluginsPanel = new JPanel();
		pluginsPanel.setLayout(new GridBagLayout());

		if (isStats) {
			pluginsPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS")));

			gbc.weightx = 1;
			gbc.weighty = 0;

			DialogUtil.addUsingGBL(pluginsPanel, mPythonCheckbox, gbc, 0, 0, 2, 1, ANCHOR, new Insets(0, 2, standardInsets.bottom, inset));
			
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 0;
			DialogUtil.addUsingGBL(pluginsPanel, mPythonRadioPanel, gbc, 0, 1, 2, 1, ANCHOR, new Insets(3, inset*3, standardInsets.bottom, inset));
			
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 1;
			gbc.weighty = 0;
	        DialogUtil.addUsingGBL(pluginsPanel, mPythonModulesTableLabel, gbc, 0, 2, 1, 1, ANCHOR, new Insets(0, inset*3, standardInsets.bottom, inset));
	        
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 1;
	        DialogUtil.addUsingGBL(pluginsPanel, mPythonModulesTableScrollPane, gbc, 0, 3, 1, 1, ANCHOR, new Insets(0, inset*3, inset, inset));

	        // The asterisk ties this note to the asterisk on the version column header.
	        JLabel noteLabel = new JLabel("* "+getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_OPTIONAL_LABEL"));
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 1;
			gbc.weighty = 0;
	        DialogUtil.addUsingGBL(pluginsPanel, noteLabel, gbc, 0, 4, 1, 1, ANCHOR, new Insets(0, inset*3, standardInsets.bottom, inset));
	        
	        // A blank label with a one-pixel bottom border draws a light-gray rule between the
	        // Python and R sections.
	        JLabel horizontalSplitterLabel = new JLabel(" ");
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			gbc.weighty = 0;
			horizontalSplitterLabel.setBorder(new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));
			DialogUtil.addUsingGBL(pluginsPanel, horizontalSplitterLabel, gbc, 0, 5, 1, 1, ANCHOR, new Insets(0, inset*3, standardInsets.bottom, inset));
		}
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		gbc.weighty = 0;
        // The R rows use fixed grid rows 6 to 8, so in STATS they sit under the Python rows.
        // Elsewhere rows 0 to 5 hold nothing, and GridBagLayout gives empty rows no height.
        DialogUtil.addUsingGBL(pluginsPanel, mRCheckbox, gbc, 0, 6, 2, 1, ANCHOR, new Insets(inset, 2, standardInsets.bottom, inset));


		DialogUtil.addUsingGBL(pluginsPanel, mRPackagesListLabel, gbc, 0, 7, 1, 1, ANCHOR, new Insets(3, inset*3, standardInsets.bottom, inset));
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
        DialogUtil.addUsingGBL(pluginsPanel, mRPackagesListScrollPane, gbc, 0, 8, 1, 1, ANCHOR, new Insets(0, inset*3, inset, inset));
        
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 1;
		JPanel stasticVersonPn = new JPanel();
		stasticVersonPn.setLayout(new GridBagLayout());
		DialogUtil.addUsingGBL(stasticVersonPn, mSpssVersionLabel, gbc, 0, 0, 1, 1, ANCHOR, new Insets(5, inset, standardInsets.bottom, inset));
        gbc.weightx = 1;
        // Forces the version field's minimum width to 75 pixels, so it stays usable when the panel
        // is narrow; the height stays the field's own.
        Dimension dimension = mMaxSpssVersionField.getMinimumSize();
        dimension.width =75;
        mMaxSpssVersionField.setMinimumSize(dimension);
        DialogUtil.addUsingGBL(stasticVersonPn, mMaxSpssVersionField, gbc, 1, 0, 1, 1, ANCHOR, new Insets(0, inset, standardInsets.bottom, inset));
        
		gbc.weightx = 1;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(mDependencyPanel, stasticVersonPn, gbc, 0, 0, 1, 1, ANCHOR, new Insets(0, inset, standardInsets.bottom, 0));
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(mDependencyPanel, pluginsPanel, gbc, 0, 1, 1, 1, ANCHOR, new Insets(0, inset, inset, inset*3));

		// The label goes to row 2 and the list to row 3, under the version panel in row 0 and the
		// plug-ins group in row 1.
		if (isStats) {
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			int rowIdx = 2;
			DialogUtil.addUsingGBL(mDependencyPanel, mRequiredExtensionListLabel, gbc, 0, rowIdx++, 1, 1, ANCHOR, new Insets(inset, inset, 0, inset));

			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.2;
			gbc.weighty = 1;
			DialogUtil.addUsingGBL(mDependencyPanel, mRequiredExtensionListScrollPane, gbc, 0, rowIdx, 1, 1, ANCHOR, new Insets(0, inset, inset, inset));
		}

	}
	
	/**
	 * A titled group holds the .cfe list, spanning two grid rows, with the extract and add buttons
	 * stacked to its right. The translation-folder group sits below it. The group title depends on
	 * whether the app type is MODELER.
	 */
	private void setupLocalizationPanel() {
        mLocalizationPanel = new JPanel();
        mLocalizationPanel.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        final int ANCHOR = GridBagConstraints.FIRST_LINE_START;

        int gap = DialogUtil.getComponentGroupGap();
        int inset = DialogUtil.getGroupBoxInnerMargin();
        Insets lowerInset = new Insets(0, 2, inset, inset);

        JPanel cdbFileSelectionPanelVer2 = new JPanel();
        cdbFileSelectionPanelVer2.setLayout(new GridBagLayout());
        if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
            cdbFileSelectionPanelVer2.setBorder(BorderFactory.createTitledBorder(getResString( "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER")));
        } else {
            cdbFileSelectionPanelVer2.setBorder(BorderFactory.createTitledBorder(getResString( "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES")));
        }

        c.weightx = 1;
        c.weighty = 1;
        lowerInset.set(inset, 2, inset*2, 2);
        c.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(cdbFileSelectionPanelVer2, mCDBFilesListScrollPane, c, 0, 0, 1, 2, ANCHOR, lowerInset);

        JPanel buttonPanel = new JPanel();
        BoxLayout buttonLayout = new BoxLayout(buttonPanel, BoxLayout.Y_AXIS);
        buttonPanel.setLayout(buttonLayout);

        // Left-align the buttons in the column.
        mAddTranButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        mExtractLangResourceButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Extract comes first, then a 10-pixel gap, then Add.
        buttonPanel.add(mExtractLangResourceButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        buttonPanel.add(mAddTranButton);

        // Ensure consistent widths.
        UIToolDialogUtil.normalizeButtonWidths(buttonPanel);

        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTH;
        lowerInset.set(inset, 2, inset*2, inset*6);
        DialogUtil.addUsingGBL(cdbFileSelectionPanelVer2, buttonPanel, c, 1, 0, 1, 1, ANCHOR, lowerInset);

        c.weightx = 1;
        c.weighty = 0;
        lowerInset.set(0, 0, inset, 2);
        c.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(mLocalizationPanel, cdbFileSelectionPanelVer2, c, 0, 0, 1, 1, ANCHOR, lowerInset);

        c.weightx = 0;
        c.weighty = 1;
        lowerInset.set(inset*3, 0, inset, inset);
        c.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(mLocalizationPanel, setupTranslationCataloguesFolderPanel(), c, 0, 1, 1, 1, ANCHOR, lowerInset);

    }
	
	/**
	 * Three columns: the label, the read-only path field that takes the extra width, and the
	 * Browse button at its natural size.
	 */
	private JPanel setupTranslationCataloguesFolderPanel() {
        JPanel transLocationPanel = new JPanel();
        transLocationPanel.setLayout(new GridBagLayout());
        transLocationPanel.setBorder(BorderFactory.createTitledBorder(getResString( "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES")));
        GridBagConstraints gbc = new GridBagConstraints();

		Insets stdComponentInsets = (Insets)DialogUtil.getStandardControlInsets().clone();
        int inset = DialogUtil.getGroupBoxInnerMargin();
        Insets groupBoxLabelInset = new Insets(inset, 0, inset*2, stdComponentInsets.right);
        Insets groupBoxComponentInset = new Insets(inset, 0, inset*2, inset);

        gbc.weighty = 0;

        gbc.weightx = 0;
        int alignment = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(transLocationPanel, mTranslationCataloguesFolderLabel, gbc, 0, 0, 1, 1, alignment, groupBoxLabelInset);
        gbc.weightx = 1.0;
        DialogUtil.addUsingGBL(transLocationPanel, mTranslationCataloguesFolderText, gbc, 1, 0, 1, 1, GridBagConstraints.LAST_LINE_START, groupBoxComponentInset);
    	alignment = GridBagConstraints.FIRST_LINE_START;
        gbc.fill = GridBagConstraints.NONE;                   // 3rd col, fit text width
        gbc.weightx = 0;
        groupBoxLabelInset.set(inset, 0, inset*2, inset);
        DialogUtil.addUsingGBL(transLocationPanel, mBrowseButton, gbc, 2, 0, 1, 1, alignment, groupBoxLabelInset);

        return transLocationPanel;
    }

	
	/**
	 * Registers the tab's own focus order, then appends the parent's command-panel components
	 * after it.
	 */
	private void setFocusTraversalPolicy() {


			addToComponentOrder(mDateField);
			addToComponentOrder(mLinksField);
			addToComponentOrder(mKeywordField);
            addToComponentOrder(mPythonCheckbox);
            addToComponentOrder(mRCheckbox);
            addToComponentOrder(mRPackagesList);
            addToComponentOrder(mPythonModulesTable);
            addToComponentOrder(mBrowseButton);
            addToComponentOrder(mExtractLangResourceButton);


		addAllToComponentOrder(new Vector<Component>(Arrays.asList(mParent.getCmdButtonPanel().getComponents())));
	}

	// This routine is called when the tab is about to be shown
	public void aboutToShowTab() {
		// Loading saved values into this tab is left to the parent.
		mParent.preloadOptionTab();
	}


	/**
	 * Returns the widgets to their default state after the base reset.
	 */
	public void reset() {
		super.reset();

		setDefaults();
	}

	/**
	 * Puts the tab into its empty state: clears date, links and keyword, unticks Python and R,
	 * rebuilds the table and both editable lists to one blank entry each, selects Python 2 outside
	 * STATS and Python 3 in STATS, and empties the translation folder. The last calls then bring
	 * enable states in line with the checkboxes and the .cfe selection.
	 */
	public void setDefaults() {
        /*   General tab */
		mDateField.setText("");
		mLinksField.setText("");
		mKeywordField.setText("");

        /* Dependency tab */
        mPythonCheckbox.setSelected(false);
        mRCheckbox.setSelected(false);
        ((DefaultTableModel) mPythonModulesTable.getModel()).setRowCount(0);
        // Ensure at least 1 row is always shown.
        addTableRowAt(mPythonModulesTable, 0, "", "", "");
        ((DefaultListModel)mRPackagesList.getModel()).clear();
        // An explicit index 0 is used because the model was just cleared.
        addListItemAt(mRPackagesList, 0, "");
        ((DefaultListModel)mRequiredExtensionList.getModel()).clear();
        addListItemAt(mRequiredExtensionList, 0, "");
        if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
        	mPython2Radio.setSelected(true);
        } else {
        	mPython3Radio.setSelected(true);
        }
        

        // By default, select the 1st items in the Python and R package lists.
        setPythonAndRSelectionDefaults();

        /*  Localization Tab */
        mTranslationCataloguesFolderText.setText("");
        
        setInitialized(true);
        
		// Runs after the widgets are reset, so the buttons and the Python and R controls match the
		// cleared state.
		enableAddTranButton();
		enableExtractCFEButton();
		enablePythonControls();
		enalbleRControls();
	}

    /**
     * Selects the first table row and the first item of each list; after setDefaults each of these
     * is the single blank entry, ready for typing.
     */
    public void setPythonAndRSelectionDefaults() {
        mPythonModulesTable.getSelectionModel().setSelectionInterval(0, 0);
        mRPackagesList.setSelectedIndex(0);
        mRequiredExtensionList.setSelectedIndex(0);
    }

    /**
     * Insertions and removals need no handling; only edits to an existing entry, reported through
     * contentsChanged, are trimmed or removed.
     */
    public void intervalAdded(ListDataEvent e) {
        // Do nothing.
    }

    public void intervalRemoved(ListDataEvent e) {
        // Do nothing.
    }

    /**
     * Removes the changed item if its text is empty, otherwise trims it.
     * This prevents entering empty items by key changes.
     */
    public void contentsChanged(ListDataEvent e) {
        // Index0 is the entry that changed; the list it belongs to is cleaned up in place at that
        // index.
        if (e.getSource() == mRPackagesList.getModel()) {
            removeOrTrimListItem(mRPackagesList, e.getIndex0());
        } else if (e.getSource() == mPythonModulesTable.getModel()) {
            removeOrTrimTableItem(mPythonModulesTable, e.getIndex0());
        } else if (e.getSource() == mRequiredExtensionList.getModel()){
            removeOrTrimListItem(mRequiredExtensionList, e.getIndex0());
        }

    }

	/*
	 * set UI item values from configuration
	 */
	public void setDescField(String description) {
		mDescField.setText(description);
	}

	public void setDateField(String date) {
		mDateField.setText(date);
	}

	public void setAuthorField(String author) {
		mAuthorField.setText(author);
	}

	public void setLinksField(String links) {
		mLinksField.setText(links);
	}

	public void setKeywordField(String keyword) {
		mKeywordField.setText(keyword);
	}

	public void setPlatformField(String platform) {
		mPlatformField.setText(platform);
	}

    public void setMaxSpssVersionField(String text) {
        mMaxSpssVersionField.setText(text);
    }

    public void setPythonCheckbox(boolean isChecked) {
        mPythonCheckbox.setSelected(isChecked);
        enablePythonControls();
    }

    public void setRCheckbox(boolean isChecked) {
        mRCheckbox.setSelected(isChecked);
        enalbleRControls();
    }
    
    /**
     * Returns at once on null. Each name is added with index -1, which appends before a trailing
     * blank item when the last item is blank, so the blank stays at the end.
     */
    public void setRPackagesList(Set<String> pkgList) {
        if (pkgList == null) {
            return;
        }
        Iterator iter = pkgList.iterator();
        mRPackagesList.removeAll();
        while(iter.hasNext()) {
            addListItemAt(mRPackagesList, -1, (String)iter.next());
        }
    }
    
    /**
     * Null leaves the table as it is. Otherwise all rows are cleared and each map entry becomes a
     * row of name, then the Pair's first value as operator and second as version; row order
     * follows the map's iteration order.
     */
    public void setPythonModulesTable(Map<String, Pair<String, String>> listMap){
    	if (listMap == null){
    		return;
    	}
        ((DefaultTableModel) mPythonModulesTable.getModel()).setRowCount(0);

        Set<Map.Entry<String, Pair<String, String>>> entries = listMap.entrySet();
        for (Map.Entry<String, Pair<String, String>> entry : entries) {
            addTableRowAt(mPythonModulesTable, -1, entry.getKey(), entry.getValue().getFirst(), entry.getValue().getSecond());
        }
    }

    /**
     * A value ending in 3, such as "3", selects Python 3. Any other non-null value selects Python
     * 2 outside STATS and changes nothing in STATS. Null does nothing.
     */
    public void setPythonVersion(String version) {
    	if (version == null) {
    		return;
    	}
    	
    	if (version.endsWith("3")) {
    		mPython3Radio.setSelected(true);
    	} else if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
    		mPython2Radio.setSelected(true);
    	}
    }
    
    /**
     * Null leaves the list unchanged; each name is appended through addListItemAt with index -1,
     * ahead of a trailing blank item.
     */
    public void setRequiredExtensionList(Set<String> requiredExtList){
    	if (requiredExtList == null){
    		return;
    	}
    	Iterator iter = requiredExtList.iterator();
    	mRequiredExtensionList.removeAll();
    	while(iter.hasNext()) {
    		addListItemAt(mRequiredExtensionList, -1, (String)iter.next());
    	}
    }

	public void setTranslationCataloguesFolderText(String transPath) {
		mTranslationCataloguesFolderText.setText(transPath);
	}

	/*
	 * get UI item values from configuration
	 */
	String getDescription() {
		return mDescField.getText();
	}

	String getDate() {
		return mDateField.getText();
	}

	String getAuthor() {
		return mAuthorField.getText();
	}

	String getLinks() {
		return mLinksField.getText();
	}

	String getKeywords() {
		return mKeywordField.getText();
	}

	String getPlatforms() {
		return mPlatformField.getText();
	}

	String getMaxStatsVersion() {
		return mMaxSpssVersionField.getText();
	}

	boolean isPythonRequired() {
		return mPythonCheckbox.isSelected();
	}

	/**
	 * Empty when Python is not required, so callers can tell "not required" apart from a version.
	 * Otherwise "2" only outside STATS with the Python 2 radio selected, else "3". The isStats
	 * test comes first, so the null Python 2 radio in STATS is never read.
	 */
	String getPythonVersion(){
		String pythonVersion = "";
		if (isPythonRequired()) {
			boolean isStats = BuilderUtil.getInstance().getAppType() == AppType.STATS;
			if (!isStats && mPython2Radio.isSelected()) {
				pythonVersion = "2";
			} else {
				pythonVersion = "3";
			}
		}	
		return pythonVersion;
	}
	
	/**
	 * Builds a new map from the table rows. A row whose name has fewer than two characters,
	 * including the blank row, is left out. An empty operator with a version becomes "==", so row
	 * (numpy, "", 1.2) maps numpy to (==, 1.2). A later row with the same name replaces an earlier
	 * one.
	 */
	Map<String, Pair<String, String>> getPythonModuleTable(){
		Map<String, Pair<String, String>> map= new HashMap<String, Pair<String, String>>();
        for (int row = 0; row < mPythonModulesTable.getRowCount(); ++row) {
            String[] line = getTableRowAt(mPythonModulesTable, row);
            if (line[0].length() > 1) {
            	if (line[1].length() == 0 && line[2].length() > 0) {
                    line[1] = "==";
                }
                map.put(line[0], new Pair(line[1], line[2]));
            }
        }
		return map;
	}
	
	JList getCDBFileList(){
		return mCDBFilesList;
	}

	// Get the translation folder path for a given CFE filename
	String getCDBFileTransFolder(String cfeFileName){
		// Gives null for a name with no recorded folder; a folder is recorded only when
		// processAddTranButton succeeds for that name.
		return mCFEWithTranFolders.get(cfeFileName);
	}
	
    /**
     * Copies every item except the last, which is treated as the trailing blank: for [a, b, ""]
     * the result is [a, b].
     */
    Vector<String> getModulesListContent(SerializableEditableList modulesList) {
    	Vector<String> modules = new Vector<>();
        SerializableEditableList list = modulesList;

        int lastRow = ((DefaultListModel)list.getModel()).size() - 1;
        for (int row = 0; row < lastRow; ++row) {
             String text = getListItemAt(list, row);
             modules.add(text);
        }
        return modules;
    }

    boolean isRRequired(){
    	return mRCheckbox.isSelected();
    }
    
    SerializableEditableList getRPackagesList(){
    	return mRPackagesList;
    }
       
    SerializableEditableList getRequiredExtList(){
    	return mRequiredExtensionList;
    }
    
	public String getTranslationCataloguesPath() {
		return mTranslationCataloguesFolderText.getText();
	}

	public FileTextField getTranslationCatalogues(){
		return mTranslationCataloguesFolderText;
	}
	
    private void removeOrTrimListItem(SerializableEditableList list, int currSel) {
        boolean wasRemoved = false;
        DefaultListModel listModel = (DefaultListModel)list.getModel();
        // Setting or removing an element fires list-data events back to this tab, so the listener
        // is detached for the whole clean-up and re-attached at the end to stop contentsChanged
        // from re-entering.
        listModel.removeListDataListener(this);
        // Remove the item if it is blank, otherwise trim it.
        String rowText = getListItemAt(list, currSel);
        // A blank item is removed; any other item is stored trimmed, so " pkg " becomes "pkg".
        if (rowText.trim().length() == 0) {
            removeListItemAt(list, currSel);
            wasRemoved = true;
        } else {
            setListItemAt(list, currSel, rowText.trim());
        }
        // Runs in both cases, so removing the only blank item brings a new one back at the end.
        maybeAppendEmptyItemToList(list, listModel);
        if (wasRemoved) {
            // After a removal the same index is selected again; it now holds the item that moved
            // up.
            list.setSelectedIndex(currSel);
        }
        listModel.addListDataListener(this);
    }

    private void removeOrTrimTableItem(JTable table, int currSel) {
        boolean wasRemoved = false;
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        // Changing the model fires tableChanged back to this tab, so the listener is detached
        // until the clean-up ends.
        tableModel.removeTableModelListener(this);
        // Remove the item if it is blank, otherwise trim it.
        if (currSel > -1 && currSel < table.getRowCount()) {
            String[] rowText = getTableRowAt(table, currSel);
            if (rowText[0].trim().length() == 0) {
                removeTableRowAt(table, currSel);
                wasRemoved = true;
            } else {
                // Only the name column is trimmed; operator and version are kept exactly as
                // edited.
                tableModel.setValueAt(rowText[0].trim(), currSel, 0);
            }
        }
        maybeAppendEmptyRowToTable(table);
        if (wasRemoved) {
            // After a removal, the row that moved up into the same index is selected.
            table.getSelectionModel().setSelectionInterval(currSel, currSel);
        }
        tableModel.addTableModelListener(this);
    }

    private void removeListItemAt(JList list, int row) {
        ((DefaultListModel)list.getModel()).removeElementAt(row);
    }
    
    /**
     * Finds the object by equality and does nothing if it is absent. For the .cfe list the
     * recorded translation folder for that name is dropped as well, so no folder is kept for a
     * removed name.
     */
    public void removeListItem(JList list, Object o) {
    	int row = ((DefaultListModel)list.getModel()).indexOf(o);
    	if (row >= 0) {
    		((DefaultListModel)list.getModel()).removeElementAt(row);
    		
    		// If removing a CFE file from the list, also remove its translation folder path
    		if (list == mCDBFilesList) {
    			mCFEWithTranFolders.remove(o);
    		}
    	}
    }

    private void removeTableRowAt(JTable table, int row) {
        if (row < table.getModel().getRowCount()) {
            ((DefaultTableModel)table.getModel()).removeRow(row);
        }
    }

    private String getListItemAt(JList list, int row) {
        return list.getModel().getElementAt(row).toString();
    }

    /**
     * Returns all three cells as strings, with null cells turned into empty strings, or null when
     * the row is out of range. Callers that index the result stay within the row count.
     */
    private String[] getTableRowAt(JTable table, int row) {
        String[] rowText = null;
        if (row >= 0 && row < table.getModel().getRowCount()) {
            Object o0 =  table.getModel().getValueAt(row, 0);
            Object o1 =  table.getModel().getValueAt(row, 1);
            Object o2 =  table.getModel().getValueAt(row, 2);
            rowText = new String[] { (o0 != null) ? o0.toString() : "", (o1 != null) ? o1.toString() : "", (o2 != null) ? o2.toString() : "" };
        }
        return rowText;
    }

    /**
     * A negative row means append while keeping the blank entry last. With a single blank item the
     * value goes at 0, so [""] becomes [b, ""]. Otherwise it goes at the end, or just before the
     * last item if that is blank: [a, ""] becomes [a, b, ""]. A non-negative row is used as given.
     */
    public void addListItemAt(JList list, int row, String val) {
        DefaultListModel model = (DefaultListModel)list.getModel();
        if (row < 0) {
            if (model.getSize() == 1 && model.getElementAt(0).toString().length() == 0) {
                row = 0;
            } else {
                row = model.getSize();
                  // try to insert at the current row as a last check
            if (model.getElementAt(row-1).toString().length() == 0) {
                    row -= 1;
                }
            }
        }
        model.add(row, val);
    }

    /**
     * Uses the same placement rule as addListItemAt, testing the name column of the last row. A
     * null version is stored as an empty string, so getTableRowAt and the editor see text rather
     * than null.
     */
    public void addTableRowAt(JTable table, int row, String name, String operator, String version) {
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        if (row < 0) {
            if (model.getRowCount() == 1 && model.getValueAt(0, 0).equals("")) {
                row = 0;
            } else {
                row = model.getRowCount();
                    // try to insert at the current row as a last check
                if (model.getValueAt(row - 1, 0).toString().length() == 0) {
                    row -= 1;
                }
            }
        }
        if (version == null) {
            version = "";
        }
        model.insertRow(row, new Object[] { name, operator, version });
    }

    private void setListItemAt(JList list, int row, String val) {
        ((DefaultListModel)list.getModel()).setElementAt(val, row);
    }

    /**
     * Each insert, update or delete in the modules table arrives here. getFirstRow is the affected
     * row, or -1 for header changes, which removeOrTrimTableItem skips over.
     */
    public void tableChanged(TableModelEvent e) {
        if (e.getSource() == mPythonModulesTable.getModel()) {
            removeOrTrimTableItem(mPythonModulesTable, e.getFirstRow());
        }
    }

    /**
     * Removes the selected item with the data listener detached, so contentsChanged does not run
     * on the shifted items. It then adds a blank if none remains and keeps the selection at the
     * same index. Consuming the event stops the list from handling the same keystroke. Nothing
     * happens without a selection.
     */
    private void deleteItemInList(SerializableEditableList list, KeyEvent keyPressed) {
        int selectedIdx = list.getSelectedIndex();
        if (selectedIdx >= 0) {
            // Ignore any further message box key strokes, too.
            DefaultListModel listModel = (DefaultListModel)list.getModel();
            listModel.removeListDataListener(this);
            removeListItemAt(list, selectedIdx);
            maybeAppendEmptyItemToList(list, listModel);
            list.setSelectedIndex(selectedIdx);
            listModel.addListDataListener(this);
            keyPressed.consume();
        }
    }
    /**
     * Appends a blank only when no blank exists anywhere, so a blank in the middle of the list
     * also counts and at most one is added per call.
     */
    private void maybeAppendEmptyItemToList(SerializableEditableList list, DefaultListModel listModel) {
        // If there are no blank items in the list, a blank will be added.
        boolean addBlankListItem = true;
        for (int row = 0; row < listModel.size(); ++row) {
            if (this.getListItemAt(list, row).trim().length() == 0) {
                addBlankListItem = false;
                break;
            }
        }
        if (addBlankListItem) {
            addListItemAt(list, listModel.size(), "");
        }
    }

    /**
     * Same rule as for lists, judged on the name column only: a row with a blank name counts as
     * the blank row.
     */
    private void maybeAppendEmptyRowToTable(JTable table) {
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        // If there are no blank items in the list, a blank will be added.
        boolean addBlankTableRow = true;
        for (int row = 0; row < model.getRowCount(); ++row) {
            if (this.getTableRowAt(table, row)[0].trim().length() == 0) {
                addBlankTableRow = false;
                break;
            }
        }
        if (addBlankTableRow) {
            addTableRowAt(table, model.getRowCount(), "", "", "");
        }
    }

    public void keyPressed(KeyEvent e) {
        // Do nothing.
    }

    public void keyReleased(KeyEvent e) {
        // Do nothing.
    }
    

    public void keyTyped(KeyEvent e) {
        // keyTyped reports characters. The DEL (127) and backspace (8) characters have the same
        // codes as VK_DELETE and VK_BACK_SPACE, which is why getKeyChar is compared with these
        // constants.
        boolean isDeletionKey = e.getKeyChar() == KeyEvent.VK_DELETE || e.getKeyChar() == KeyEvent.VK_BACK_SPACE;

        if (e.getSource() == mRPackagesList && isDeletionKey) {
            deleteItemInList(mRPackagesList, e);
        } else if (e.getSource() == mPythonModulesTable && isDeletionKey) {
            // The row is removed while the table listener is still attached, so tableChanged then
            // cleans the row that moved into that index and adds a blank row if none is left. The
            // event is not consumed here.
            int selectedRow = mPythonModulesTable.getSelectedRow();
            if (selectedRow >= 0) {
                ((DefaultTableModel)mPythonModulesTable.getModel()).removeRow(selectedRow);
            }
        } else if (e.getSource() == mRequiredExtensionList && isDeletionKey) {
            deleteItemInList(mRequiredExtensionList, e);
        }
    }

	/**
	 * Buttons start the browse, add-translation and extract steps. The two checkboxes only switch
	 * the enable state of their dependent controls.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();

		if (source == mBrowseButton) {
			processBrowseButton();
		} else if (source == mAddTranButton) {
			processAddTranButton();
		} else if (source == mExtractLangResourceButton) {
			processExtractLanguageResourceButton();
		} else if (source == mPythonCheckbox) {
			enablePythonControls();
		} else if (source == mRCheckbox) {
			enalbleRControls();
		}		
	}

	private void processBrowseButton(){
		File folder = mParent.getFilePath(2,
                getResString(OPTIONAL_TCF_DIALOG_TITLE),
                "",
                "",
                "");
		
		// A null result from the chooser leaves the folder field unchanged.
		if (folder!= null) {
			String path = folder.getAbsolutePath();
			String temp = path.toLowerCase();
			// Searches the lower-cased path for the extension text E. With that text, /a/b becomes
			// /a/bE. /a/bE is kept, because the text from the match to the end equals E. /a/E/b
			// becomes /a/E/bE, because the match is not at the end.
			int index = temp.indexOf(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
			if (index == -1) {
					path = path.concat(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
				} else { // the extension occurs somewhere in the path
					temp = path.substring(index);
					// append it unless the path ends with the extension
					if (temp.compareToIgnoreCase(getResString(OPTIONAL_TCF_DIALOG_EXTENSION)) != 0) {
						path = path.concat(getResString(OPTIONAL_TCF_DIALOG_EXTENSION));
					}
				}
			mTranslationCataloguesFolderText.setText(path);
		} 
	}
	
	 /**
	  * Enabling a panel does not enable its children in Swing, so each radio is switched on its
	  * own; Python 2 only where it exists.
	  */
	 private void enablePythonControls() {
	        boolean isEnabled = mPythonCheckbox.isSelected();
	        mPythonRadioPanel.setEnabled(isEnabled);
	        if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
	        	mPython2Radio.setEnabled(isEnabled);
	        }
	        mPython3Radio.setEnabled(isEnabled);
	        mPythonModulesTableLabel.setEnabled(isEnabled);
	        mPythonModulesTable.setEnabled(isEnabled);
	 }

	 private void enalbleRControls(){
		 boolean isEnabled = mRCheckbox.isSelected();
		 mRPackagesListLabel.setEnabled(isEnabled);
		 mRPackagesList.setEnabled(isEnabled);
	 }

	/**
	 * Links a translation folder to the selected .cfe entry in steps that stop with a message on
	 * failure. The folder must hold a resource file and a .properties named after the .cfe, and
	 * must use no key the dialog lacks; only then is the .cfe rewritten. The folder is stored in
	 * mCFEWithTranFolders only if the rewrite succeeds.
	 */
	private void processAddTranButton(){
		// Check if a CFE file is selected
		if (mCDBFilesList.getSelectedValue() == null) {
			return;
		}
		
		// The list value's text is the .cfe file name, used for the base name and every path built
		// later.
		String selectedCFEFile = mCDBFilesList.getSelectedValue().toString();
		if (selectedCFEFile.isEmpty()) {
			return;
		}
		
		// Show folder chooser dialog
		File selectedFolder = mParent.getFilePath(2,
			getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SELECT_TRAN_FOLDER"),
			"",
			"",
			"");
		
		if (selectedFolder == null) {
			return;
		}

		// Check if the selected folder contains at least one valid translation file
		File[] filesInFolder = selectedFolder.listFiles();
		boolean hasValidTranslationFiles = false;
		boolean hasMatchingPropertiesFile = false;
		
		if (filesInFolder != null) {
			for (File file : filesInFolder) {
				// BuilderFrame.isValidResFile decides what counts as a translation file; the scan
				// stops at the first file that passes.
				if (file.isFile() && BuilderFrame.isValidResFile(file)) {
					hasValidTranslationFiles = true;
					break;
				}
			}
		}
		
		if (!hasValidTranslationFiles) {
			JOptionPane.showMessageDialog(this, 
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_NO_VALID_TRAN_FILES"),
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ERROR"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Extract the base name from the .cfe file (remove .cfe extension)
		String expectedPropertiesBase = selectedCFEFile.substring(0, selectedCFEFile.length() - 4);
		
		// Check if at least one properties file matches the CFE filename pattern 
		if (filesInFolder != null) {
			// The base is the entry name minus its last four characters, which assumes a .cfe
			// ending: survey.cfe gives survey. The test is a plain prefix match, so
			// survey_de.properties and survey2.properties both qualify.
			for (File file : filesInFolder) {
				if (file.isFile() && file.getName().endsWith(".properties") && 
					file.getName().startsWith(expectedPropertiesBase)) {
					hasMatchingPropertiesFile = true;
					break;
				}
			}
		}
		
		if (!hasMatchingPropertiesFile) {
			// The message shows a sample expected name built with a _de suffix, such as
			// survey_de.properties, next to the .cfe name.
			String errorMessage = getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FILENAME_MISMATCH_ERROR")
				.replace("{0}", expectedPropertiesBase + "_de.properties")
				.replace("{1}", selectedCFEFile);
			JOptionPane.showMessageDialog(this, 
				errorMessage,
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ERROR"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Extract dialog resource keys from CFE file
		Set<String> dialogKeys = extractDialogResourceKeys(expectedPropertiesBase);
		
		// Extract resource keys from translation files (with file names)
		Map<String, Set<String>> resourceFileKeysByFile = extractResourceFileKeysWithFileNames(selectedFolder.getAbsolutePath());
		
		// Compute unmatched keys per file
		Map<String, Set<String>> unmatchedKeysByFile = new HashMap<>();
		// Unmatched keys are those a translation file defines but the dialog does not; dialog keys
		// missing from a translation are allowed. If the dialog keys could not be read, that set
		// is empty and every key in every file counts as unmatched.
		for (Map.Entry<String, Set<String>> entry : resourceFileKeysByFile.entrySet()) {
			String fileName = entry.getKey();
			Set<String> resourceFileKeys = entry.getValue();
			// Works on a copy so that removeAll leaves the per-file key sets untouched.
			Set<String> unmatched = new HashSet<>(resourceFileKeys);
			unmatched.removeAll(dialogKeys);
			if (!unmatched.isEmpty()) {
				unmatchedKeysByFile.put(fileName, unmatched);
			}
		}
		
		// If any unmatched keys, show error and preview
		if (!unmatchedKeysByFile.isEmpty()) {
			// Files come out of a HashMap, so the order in which they appear in the message is not
			// fixed.
			StringBuilder errorMessage = new StringBuilder();
			errorMessage.append(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_UNMATCHED_KEYS_ERROR"));
			errorMessage.append("\n\n");
			int count = 0;
			// The limit is ten keys overall, not per file. With three files of 6, 5 and 4
			// unmatched keys, all 6 of the first and 4 of the second are listed. The fifth key of
			// the second file then adds a note for 15 - 10 = 5 more, and the outer loop ends.
			int maxKeysToShow = 10; // Limit keys shown for readability
			for (Map.Entry<String, Set<String>> entry : unmatchedKeysByFile.entrySet()) {
				String fileName = entry.getKey();
				Set<String> unmatched = entry.getValue();
				errorMessage.append(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FILE_LABEL")).append(": ");
				errorMessage.append(fileName).append("\n");
				int fileCount = 0;
				for (String key : unmatched) {
					if (count < maxKeysToShow) {
						errorMessage.append("  - ").append(key).append("\n");
						fileCount++;
						count++;
					} else {
						int totalUnmatchedKeys = 0;
						for (Set<String> unmatchedSet : unmatchedKeysByFile.values()) {
							totalUnmatchedKeys += unmatchedSet.size();
						}
						String moreKeysText = getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MORE_KEYS")
							.replace("{0}", String.valueOf(totalUnmatchedKeys - count));
						errorMessage.append("\n").append(moreKeysText);
						break;
					}
				}
				if (count >= maxKeysToShow) break;
				errorMessage.append("\n");
			}
			errorMessage.append("\n").append(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FIX_KEYS_INSTRUCTION"));
			JOptionPane.showMessageDialog(this, 
				errorMessage.toString(),
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEY_MISMATCH"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The folder is recorded below, only once the .cfe update succeeds

		// Update the CFE file with the translation files
		boolean success = updateCFEWithTranslationFiles(selectedCFEFile, selectedFolder.getAbsolutePath());
		
		if (success) {
			// Store CFE filename with translation folder path
			mCFEWithTranFolders.put(selectedCFEFile, selectedFolder.getAbsolutePath());
			JOptionPane.showMessageDialog(this, 
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRAN_FILES_ADDED"),
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SUCCESS"),
				JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(this, 
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRAN_FILES_ADD_FAILED"),
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ERROR"),
				JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Copies the translation .properties entries of the selected .cfe archive into a subfolder,
	 * named after the .cfe base, inside the chosen folder. A missing archive or any exception
	 * during the copy ends in a warning dialog instead of propagating.
	 */
	private void processExtractLanguageResourceButton(){
		// Check if a CFE file is selected
		if (mCDBFilesList.getSelectedValue() == null) {
			return;
		}
		
		String selectedCFEFile = mCDBFilesList.getSelectedValue().toString();
		if (selectedCFEFile.isEmpty()) {
			return;
		}
		
		// Show folder chooser dialog
		File selectedFolder = mParent.getFilePath(2,
			getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTRACT_CFE_TITLE"),
			"",
			"",
			"");
		
		if (selectedFolder == null) {
			return;
		}

		try {
			// Get the path to the .cfe file
			String cfePath = mParent.getNameDirectory().getAbsolutePath() + File.separator + selectedCFEFile;
			// The archive is looked up by its list name in the parent's current bundle directory.
			File cfeFile = new File(cfePath);
			
			// Extract the base name from the .cfe file (remove .cfe extension)
			String baseName = selectedCFEFile;
			// Unlike processAddTranButton, the suffix is removed only when it really is .cfe, in
			// any case; otherwise the whole name serves as the base.
			if (selectedCFEFile.toLowerCase().endsWith(".cfe")) {
				baseName = selectedCFEFile.substring(0, selectedCFEFile.length() - 4);
			}
			
			// Create a subdirectory with the base name to avoid filename conflicts
			File outputSubFolder = new File(selectedFolder, baseName);
			// The result of mkdirs is not checked. If the folder cannot be made, writing the first
			// matching entry throws and the outer catch reports it.
			if (!outputSubFolder.exists()) {
				outputSubFolder.mkdirs();
			}
			
			if (cfeFile.exists()) {
				// Try to extract the .properties file from the .cfe file
				FileInputStream fis = new FileInputStream(cfeFile);
				ZipInputStream zipIn = new ZipInputStream(fis);
				try {
				ZipEntry entry;
				// Entries are matched on their last path part, so two entries with the same file
				// name in different archive folders would map to one output file; this set keeps
				// only the first.
				Set<String> extractedFileNames = new HashSet<>(); // Track extracted file names to avoid duplicates
				
				while ((entry = zipIn.getNextEntry()) != null) {
					// Check the internal file path, not the full entry name
					String internalFileName = new File(entry.getName()).getName();
					
					// An entry qualifies when its name ends in .properties and its file name
					// starts with the base, both ignoring case. For example, base survey takes
					// lang/Survey_fr.properties and writes it as Survey_fr.properties.
					if (entry.getName().toLowerCase().endsWith(".properties") && 
						internalFileName.toLowerCase().startsWith(baseName.toLowerCase()) &&
						!extractedFileNames.contains(internalFileName)) {
						// Extract this specific translation file with its original name
						String outputFileName = internalFileName; // Use just the file name, not the full path
						extractedFileNames.add(outputFileName);
						
						String outputPath = outputSubFolder.getPath() + File.separator + outputFileName;
						
						// Directory entries are skipped. For files, the read loop stops at the end
						// of the current entry, because ZipInputStream.read returns -1 there; an
						// existing file of the same name in the subfolder is overwritten.
						if (!entry.isDirectory()) {
							// Create the output file
							File outputFile = new File(outputPath);
							
							// Write the file
							BufferedOutputStream bos = new BufferedOutputStream(
								new FileOutputStream(outputFile));
							try {
							
							byte[] buffer = new byte[4096];
							int bytesRead = 0;
							while ((bytesRead = zipIn.read(buffer)) != -1) {
								bos.write(buffer, 0, bytesRead);
							}
							} finally {
								bos.close();
							}
						}
					}
					zipIn.closeEntry();
				}
				} finally {
					zipIn.close();
					fis.close();
				}
				
				// Show success message
				String msg = "File {0} has been successfully extracted to {1}";
				// The built-in pattern is used when the resource lookup throws. In MessageFormat,
				// {0} is the .cfe name and {1} the output folder.
				try {
					msg = BuilderResUtil.getString("IDS_CFE_FILE_EXTRACTED_SUCCESS");
				} catch (Exception e) {
					// Fall back to the default message
				}
				
				BuilderAlertPane.showInformationMessageDialog(this, 
					MessageFormat.format(msg, selectedCFEFile, outputSubFolder.getAbsolutePath()),
					BuilderUtil.getInstance().getAppVersionString());
			} else {
				// File not found
				String msg = "Source file not found: {0}";
				// Same fallback rule as above; here {0} is the full path that was looked for.
				try {
					msg = BuilderResUtil.getString("IDS_CFE_FILE_NOT_FOUND");
				} catch (Exception e) {
					// Fall back to the default message
				}
				
				BuilderAlertPane.showWarningMessageDialog(this, 
					MessageFormat.format(msg, cfePath),
					BuilderUtil.getInstance().getAppVersionString());
			}
		} catch (Exception ex) {
			// Same fallback rule; {0} is the exception's message.
			String msg = "Error extracting file: {0}";
			try {
				msg = BuilderResUtil.getString("IDS_CFE_FILE_EXTRACT_ERROR");
			} catch (Exception e) {
				// Fall back to the default message
			}
			
			BuilderAlertPane.showWarningMessageDialog(this, 
				MessageFormat.format(msg, ex.getMessage()),
				BuilderUtil.getInstance().getAppVersionString());
		}
	}
	
	// Adds translation files to the existing .cfe file
	private boolean updateCFEWithTranslationFiles(String cfeFileName, String translationFolderPath) {
		// Rebuilds the .cfe archive in a temp file. It copies every existing entry except those
		// whose last path part matches a translation file name, then adds every translation file
		// at the archive root under its plain name, and finally puts the rebuilt archive in place
		// of the original. Any exception prints its stack trace and returns false.
		try {
			// Create a temporary ZIP file
			File tempFile = File.createTempFile("temp_cfe", ".tmp");
			// Marked for deletion on exit, which covers the case where it is never moved into
			// place.
			tempFile.deleteOnExit();
	
			// Get the existing .cfe file path
			String cfePath = mParent.getNameDirectory().getAbsolutePath() + File.separator + cfeFileName;
			
			// Create ZIP streams
			ZipInputStream zipIn = new ZipInputStream(
				new FileInputStream(cfePath));
			ZipOutputStream zipOut = null;
			// One buffer is reused for every copy loop in this method, including the fallback copy
			// further down.
			byte[] buffer = new byte[4096];
			try {
			zipOut = new ZipOutputStream(
				new BufferedOutputStream(new FileOutputStream(tempFile)));
	
			// Get all content files from translation folder
			File translationFolder = new File(translationFolderPath);
			Set<String> translationFileNames = new HashSet<>();
			File[] filesInTranslationFolder = translationFolder.listFiles();
			if (filesInTranslationFolder != null) {
				for (File file : filesInTranslationFolder) {
					// Uses the same filter as the second pass, so each added file replaces any
					// older entry of that name wherever it sat: res/survey_de.properties is
					// dropped and survey_de.properties is added at the root.
					if (file.isFile() && (BuilderFrame.isValidResFile(file) || file.getName().endsWith(".properties"))) {
						translationFileNames.add(file.getName());
					}
				}
			}
	
			// First pass: Copy all entries except existing translation files
			ZipEntry entry;
			// Each copied entry is created from its name only, so the copy keeps names and
			// contents while other entry settings come from the output stream's defaults.
			while ((entry = zipIn.getNextEntry()) != null) {
				String entryName = entry.getName();
				String entryFileName = new File(entryName).getName();
				
				// Skip existing translation files that will be replaced
				if (translationFileNames.contains(entryFileName)) {
					zipIn.closeEntry();
					continue;
				}
				
				// Copy the entry to the new ZIP
				zipOut.putNextEntry(new ZipEntry(entryName));
				
				int len;
				while ((len = zipIn.read(buffer)) != -1) {
					zipOut.write(buffer, 0, len);
				}
				
				zipIn.closeEntry();
				zipOut.closeEntry();
			}
			// Closed here so the original file is no longer held open when it is renamed later;
			// the close in finally then has no further effect.
			zipIn.close();
	
			// Second pass: Add all translation files
			if (filesInTranslationFolder != null) {
				for (File file : filesInTranslationFolder) {
					if (file.isFile() && (BuilderFrame.isValidResFile(file) || file.getName().endsWith(".properties"))) {
						// Create ZIP entry for the translation file
						String entryName = file.getName();
						
						zipOut.putNextEntry(new ZipEntry(entryName));
						
						// Copy the translation file
						FileInputStream fis = new FileInputStream(file);
						int len;
						while ((len = fis.read(buffer)) != -1) {
							zipOut.write(buffer, 0, len);
						}
						fis.close();
						zipOut.closeEntry();
					}
				}
			}
	
			zipOut.close();
			} finally {
				zipIn.close();
				if (zipOut != null) {
					zipOut.close();
				}
			}
	
			// Replace the original .cfe file with the updated one
			File originalFile = new File(cfePath);
			// The original is moved aside before the new file is moved in, and put back if that
			// fails. If moving it aside fails, the .cfe is left untouched and false is returned.
			File backupFile = File.createTempFile("temp_cfe", ".bak", originalFile.getParentFile());
			// createTempFile reserves a unique name in the .cfe's own directory. That file is
			// deleted so the original can be renamed onto the name as its backup.
			if (!backupFile.delete() || !originalFile.renameTo(backupFile)) {
				return false;
			}
			
			try {
			// If the rename fails, for example across file systems, the bytes are copied into a
			// new file at the original path, which was freed by moving the original to the backup.
			if (!tempFile.renameTo(originalFile)) {
				// If rename fails, try copying the file
				FileInputStream fis = new FileInputStream(tempFile);
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(originalFile);
					int len;
					while ((len = fis.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
				} finally {
					fis.close();
					if (fos != null) {
						fos.close();
					}
				}
				tempFile.delete();
			}
			} catch (Exception copyError) {
				// Put the original back so the bundle is kept.
				originalFile.delete();
				// Any partly written copy is deleted first so the backup can take the original
				// name back. The rethrow reaches the outer catch, which returns false.
				backupFile.renameTo(originalFile);
				throw copyError;
			}
			// Reached only once the new archive is in place; the old archive kept as backup is
			// then discarded.
			backupFile.delete();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// Extracts resource keys from the dialog's .properties file, falling back to the one inside the .cfe file.
	private Set<String> extractDialogResourceKeys(String baseName) {
		// Reads the dialog's .properties from the bundle directory as UTF-8. If that file is
		// absent, it reads the entry with the same file name from the .cfe of that base instead.
		// On error it returns whatever keys were gathered, possibly none.
		Set<String> keys = new HashSet<>();
		try {
			String cfePath = mParent.getNameDirectory().getAbsolutePath() + File.separator + baseName + ".properties";
			File propertiesFile = new File(cfePath);
			if (propertiesFile.exists()) {
				Properties props = new Properties();
				FileInputStream fis = new FileInputStream(propertiesFile);
				InputStreamReader reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
				props.load(reader);
				reader.close();
				fis.close();
				for (Object keyObj : props.keySet()) {
					String key = keyObj.toString();
					// Remove BOM if present
					if (key.startsWith("\uFEFF")) {
						key = key.substring(1);
					}
					key = key.trim();
					// Keys are cleaned the same way in all three readers: trimmed, with empty
					// keys, "-", and keys starting with # or ! skipped, so a file saved with a
					// byte order mark still yields its first key.
					if (!key.isEmpty() && !key.equals("-") && !key.startsWith("#") && !key.startsWith("!")) {
						keys.add(key);
					}
				}
			} else {
				// If not found, try extracting from .cfe file
				String cfePathZip = mParent.getNameDirectory().getAbsolutePath() + File.separator + baseName + ".cfe";
				File cfeFile = new File(cfePathZip);
				if (cfeFile.exists()) {
					ZipInputStream zipIn = new ZipInputStream(new FileInputStream(cfeFile));
					ZipEntry entry;
					while ((entry = zipIn.getNextEntry()) != null) {
						String name = entry.getName();
						String entryFilename = new File(name).getName();
						if (entryFilename.equals(baseName + ".properties")) {
							Properties props = new Properties();
							// Properties.load with a stream reads ISO 8859-1 with escapes, unlike
							// the UTF-8 reader used for the loose file. It reads only the current
							// entry, and break ends the scan at the first match.
							props.load(zipIn);
							for (Object keyObj : props.keySet()) {
								String key = keyObj.toString();
								// Remove BOM if present
								if (key.startsWith("\uFEFF")) {
									key = key.substring(1);
								}
								key = key.trim();
								if (!key.isEmpty() && !key.equals("-") && !key.startsWith("#") && !key.startsWith("!")) {
									keys.add(key);
								}
							}
							break;
						}
						zipIn.closeEntry();
					}
					zipIn.close();
				}
			}
		} catch (Exception e) {
			System.err.println("Error extracting dialog resource keys: " + e.getMessage());
			e.printStackTrace();
		}
		return keys;
	}

	// Extracts resource keys from translation .properties files in the given folder.
	private Set<String> extractResourceFileKeys(String folderPath) {
		// Merges the cleaned keys of every .properties or resource file in the folder into one
		// set. A path that is not a directory, or cannot be listed, gives an empty set; an
		// unreadable file is logged and skipped.
		Set<String> keys = new HashSet<>();
		File folder = new File(folderPath);
		if (!folder.isDirectory()) return keys;
		File[] files = folder.listFiles();
		if (files == null) return keys;
		for (File file : files) {
			if (file.isFile() && (file.getName().endsWith(".properties") || BuilderFrame.isValidResFile(file))) {
				try {
					Properties props = new Properties();
					FileInputStream fis = new FileInputStream(file);
					InputStreamReader reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
					props.load(reader);
					reader.close();
					fis.close();
					for (Object keyObj : props.keySet()) {
						String key = keyObj.toString();
						// Remove BOM if present
						if (key.startsWith("\uFEFF")) {
							key = key.substring(1);
						}
						key = key.trim();
						if (!key.isEmpty() && !key.equals("-") && !key.startsWith("#") && !key.startsWith("!")) {
							keys.add(key);
						}
					}
				} catch (Exception e) {
					System.err.println("Error reading properties file: " + file.getName() + " - " + e.getMessage());
				}
			}
		}
		return keys;
	}

	// Extracts resource keys from translation .properties files in the given folder, returning a map of filename -> keys.
	private Map<String, Set<String>> extractResourceFileKeysWithFileNames(String folderPath) {
		// Same reading and cleaning as extractResourceFileKeys, but keyed by file name so
		// processAddTranButton can report mismatches per file. A path that is not a directory
		// gives an empty map.
		Map<String, Set<String>> result = new HashMap<>();
		File folder = new File(folderPath);
		if (!folder.isDirectory()) return result;
		File[] files = folder.listFiles();
		if (files == null) return result;
		for (File file : files) {
			if (file.isFile() && (file.getName().endsWith(".properties") || BuilderFrame.isValidResFile(file))) {
				try {
					Properties props = new Properties();
					FileInputStream fis = new FileInputStream(file);
					InputStreamReader reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
					props.load(reader);
					reader.close();
					fis.close();
					Set<String> keys = new HashSet<>();
					for (Object keyObj : props.keySet()) {
						String key = keyObj.toString();
						if (key.startsWith("\uFEFF")) {
							key = key.substring(1);
						}
						key = key.trim();
						if (!key.isEmpty() && !key.equals("-") && !key.startsWith("#") && !key.startsWith("!")) {
							keys.add(key);
						}
					}
					result.put(file.getName(), keys);
				} catch (Exception e) {
					System.err.println("Error reading properties file: " + file.getName() + " - " + e.getMessage());
					// An unreadable file is reported with its error, so it fails the key check.
					result.put(file.getName(), new HashSet<>(Arrays.asList(String.valueOf(e.getMessage()))));
				}
			}
		}
		return result;
	}

	/**
	 * Once a selection change settles, enableUIItems runs. Every change on the .cfe list refreshes
	 * the two translation buttons.
	 */
	public void valueChanged(ListSelectionEvent lse) {
        if (!lse.getValueIsAdjusting()) {
            enableUIItems();
        }
        if (lse.getSource() == mCDBFilesList) {
        	enableAddTranButton();
        	enableExtractCFEButton();
        }
	}

    protected boolean validateTab() {
        // Nothing on this tab blocks validation.
        return true;
    }

	boolean isComplete() {
		// localization tab is complete only if a translation file folder has been set
		return (mTranslationCataloguesFolderText.getText().length() > 0);
	}

	void enableUIItems() {
		// nothing to do here
	}

	/**
	 * Enabled exactly when a .cfe entry is selected; processAddTranButton still checks the
	 * selection itself.
	 */
	void enableAddTranButton() {
		boolean shouldEnable = mCDBFilesList.getSelectedIndex() >= 0;
		mAddTranButton.setEnabled(shouldEnable);
	}

	void enableExtractCFEButton() {
		boolean shouldEnable = mCDBFilesList.getSelectedIndex() >= 0;
		mExtractLangResourceButton.setEnabled(shouldEnable);
	}

	/**
	 * Formats the list as "key: a,b" plus a newline, skipping the last item as the trailing blank.
	 * For key K and [a, b, ""] the result is "K: a,b\n"; an empty key drops the prefix. A list
	 * with one item or none gives null rather than an empty string.
	 */
	String buildKeyValuePairsFromList(String key, SerializableEditableList list) {
        StringBuffer buff = new StringBuffer();
        // The last row of the list is the "trailing" blank row.
        int lastRow = ((DefaultListModel)list.getModel()).size() - 1;
        if (lastRow > 0) {
            if (key.length() > 0) {
                buff.append(key).append(": ");
            }
            for (int row = 0; row < lastRow; ++row) {
                String text = this.getListItemAt(list, row);
                buff.append(text).append(",");
            }
            buff = buff.deleteCharAt(buff.length() - 1);
            buff.append("\n");
        }
        String wvText = buff.toString();
        return wvText.equals("") ? null : wvText;
    }


	/**
	 * Forwards every document change in the general fields to the parent's enableUIItems, not to
	 * this tab's own empty method.
	 */
	private class TextFieldListener implements DocumentListener {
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
	
	/**
	 * Text area whose paste turns line breaks into spaces, keeping the description on one line.
	 */
	public class NoCRLFTextArea extends CETextArea {
        public NoCRLFTextArea() {
            super();
        }

        /**
         * Works on the whole text after pasting, not just the pasted part. The platform separator
         * is replaced first, then lone \n, or \r only if no \n is left. On Windows a\r\nb becomes
         * "a b"; on Unix the same text becomes "a  b" with two spaces.
         */
        public void paste() {
            super.paste();
            // Ensure no CR/LF characters are present.
            String text = this.getText();
            text = text.replaceAll(LINE_SEPARATOR, " ");
            if (text.contains("\n")) {
                text = text.replaceAll("\n", " ");
            } else if (text.contains("\r")) {
                // Only check for \r if there is no \n
                text = text.replaceAll("\r", " ");
            }
            this.setText(text);
        }
    }
	
	/**
	 * Table cell editor backed by a non-editable combo box filled once with fixed choices.
	 */
	class ComboEditor extends AbstractCellEditor implements TableCellEditor {

        private final JComboBox mCombo;

        ComboEditor(final Object[] items) {
            mCombo = new JComboBox();
            for (Object item : items) {
                mCombo.addItem(item);
            }
            mCombo.setEditable(false);
        }

        public Component getTableCellEditorComponent(JTable jtable, Object o, boolean isSelected, int rowIndex, int vColIndex) {
            // An empty cell maps to null, so the combo shows no preselected operator for a new
            // row; any other value is selected if it is one of the items.
            if ("".equals(o)) {
                o = null;
            }
            mCombo.setSelectedItem(o);
            return mCombo;
        }

        public Object getCellEditorValue() {
            // The value stored back into the table is the combo's current selection, which can be
            // null when nothing was chosen.
            return mCombo.getSelectedItem();
        }
	}
	
}
