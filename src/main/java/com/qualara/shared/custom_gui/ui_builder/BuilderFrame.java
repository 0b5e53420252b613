/*
 * Hosts the dialog-builder editing window, a JFrame that keeps a tool palette, a single canvas or
 * a tabbed set of canvases, a properties panel and, for main dialogs, an embedded syntax-template
 * panel in step with the one DialogDefinition held in mDialog. Inner AbstractAction classes serve
 * the menus and toolbar, and they drive opening, saving, deploying, testing and resetting. Those
 * paths go through readPackageFile, writePackageFile and writeCfeFile, which stage content in a
 * temp folder and unpack or pack it as a jar. The fields mSPDPath, mOpenSpecName, mSPEPath and
 * mExtensionContainer together record which file the dialog is bound to and which extension
 * package it belongs to, and most load and save methods read and reset them in a fixed order.
 * Sub-dialog frames have no template of their own, so they forward control-id changes to the frame
 * of their parent definition. A most-recently-used list is read from user preferences when a main
 * frame is built and written back when it closes.
 */
package com.qualara.shared.custom_gui.ui_builder;
import com.pasw.framework.common.PaswException;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.PrefsMgr;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertDialog;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ConvertToEnhancedAlertDlg;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.DialogFocusTraversalPolicy;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ExtensionSelectDlgAlert;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.MinimizeWindowsAction;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.MissingAddOnsDlg;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ThinMenuBarBorder;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.WindowMenuAction;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabComponent;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyDlg;
import com.qualara.shared.custom_gui.ui_builder.preview.PreviewDialog;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolPalette;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.util.TraceSettings;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.zip.CRC32;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicFileChooserUI;

@SuppressWarnings({"serial","unchecked"})
public class BuilderFrame extends JFrame
        implements MenuListener, ITabOrderListener
{
    // Entry in the most-recently-used list. It holds the display name (the file name only), the
    // full path, and whether the entry refers to a deployed spec. saveMRU writes each entry back
    // as its path followed by a '+' or '-' marker, and loadMRUMenuItems parses that form.
    class MRUSpec
    {
        private String mFullPath;
        private String mName;
        private boolean mIsDeployed;

        MRUSpec(String name, String path, boolean isDeployed)
        {
            mIsDeployed = isDeployed;
            mName = name;
            mFullPath = path;
        }

        public boolean isDeployed()
        {
            return mIsDeployed;
        }

        public String getName()
        {
            return mName;
        }

        public String getFullPath()
        {
            return mFullPath;
        }
    }

    // File extensions and package entry names used when choosing, naming and unpacking files.
    // Several methods below also write the same literals, such as ".cfe" and "extension.xml",
    // inline.
    private static final String UIPKG_FILE_EXT = ".spd";
    private static final String CFPKG_FILE_EXT = ".cfd";
    private static final String CFPKG_EXTENSION = "cfd";
    private static final String SPDXPKG_FILE_EXT = ".spdx";
    private static final String SPDXPKG_EXTENSION = "spdx";
    private static final String SPEPKG_FILE_EXT = ".spe";
    private static final String MPEPKG_FILE_EXT = ".mpe";
    private static final String XML_FILE_EXT = ".xml";
    private static final String CFE_FILE_EXT = ".cfe";
    private static final String EXT_FILE_NAME = "extension.xml";
    private static final String APP_EXT_FILE_NAME = "app-extension.xml";
    private static final String PROVIDER_NAME = "spss";

    // saved divider location to try and remember positions
    private static int sMainSplitPosition = 350;
    // These are static, so every builder frame in the process shares them. saveState stores the
    // properties split position for the dialog kind and the frame bounds when a frame closes, and
    // the next frame created reads them back.
    private static int sSubSplitPosition = 300;
    private static int sToolPaletteHight = 620;
    private static Rectangle sLastBounds = null;
    // Defaults written into a new ExtensionPropertyContainer. The package version is always
    // sExtensionVersion, and getMinimunAppVersion picks between the two minimum application
    // versions by app type.
    private static String sExtensionVersion = "1.0.0";
    private static String sMinStatsVersion = "24";
    private static String sMinModelerVersion = "18";
    // Menu item offset that checkForMenuLocationSPEE gives a dialog when it assigns a default menu
    // location. checkForMenuLocation uses offset 0 instead.
    private static int sDefaultMenuOffset = 1000;

    // Name of the spec the editor is bound to, empty for a new dialog. Depending on how the dialog
    // was opened it can hold a bare dialog id, a file name with its extension, or a name already
    // ending in .cfe, so callers add ".cfe" only when it is missing.
    private String mOpenSpecName;
    private File mSPDPath;
    // Target .spe or .mpe extension package. While it is null, Save asks the user for a file.
    private File mSPEPath;
    // keep a reference to the drag pane so we can initialize the builder canvas correctly
    private DragPane mDragPane;
    // tool palette
    private ToolPalette mToolPalette;
    // panel holding the tool palette items
    private JPanel mToolPalettePanel;
    // ScrollPane for palette
    private JScrollPane mToolPalettePane;
    // split between tool palette and canvas
    private JSplitPane mLeftSplitPane;
    private JToolBar mToolbar;
    // Panel docked in the NORTH of the content pane that holds mToolbar. createMainPanel creates
    // it, and it must exist before createToolbar adds the toolbar to it.
    private JPanel mTBPanelNorth;
    // dialog being edited
    private DialogDefinition mDialog;
    // tabbed canvas, only used for tabbed dialogs
    private DraggableTabbedPane mTabbedPane;
    // properties panel
    private PropertiesPanel mPropsPanel;
    private JButton mToolBarSaveButton;
    // The toolbar's Save action, kept so that saveDialogToPES can run a save directly. It stays
    // null in sub-dialog frames, which get no Save button.
    private SaveAction mSaveAction;
    private JMenuItem mMenuSaveItem;
    // Created only for AppType.STATS in compatible mode and null otherwise, which is why callers
    // test it for null.
    private JMenuItem mConvertToItem;
    private JButton mConvertButton;
    private boolean mIsModified;
    private JCheckBoxMenuItem mViewToolboxMenuItem;
    private JCheckBoxMenuItem mViewToolbarMenuItem;
    // Created only for a main dialog's menu bar. It stays null in sub-dialog frames, so
    // showHeaderFooter returns false there and createPanelCanvas starts the header and footer
    // hidden.
    private JCheckBoxMenuItem mHeaderFooterMenuItem = null;
    // main canvas split pane
    private JSplitPane mSplitPane;
    // ScrollPane for the canvas
    private JScrollPane mCanvasScrollPane;
    // overall split pane
    private JSplitPane mMainSplitPane;
    // Kept most recent first. addMRUItem removes any entry with the same name and inserts the new
    // one at index 0, and saveMRU writes the entries in this order.
    private Vector<MRUSpec> mMRUSpecs;
    private BaseDialogExecutor mDlgExecutor = null;
    // is true if Builder is in compatible modeler conversion mode
    private boolean mIsCompatibleMode, mIsTabbedDlg, mIsConverted;

    // Files extracted by the last readPackageFile or checkDuplicateDialogName call: the spec .xml
    // (or extension.xml) and, for CF packages, app-extension.xml. Both are reset to null before
    // each extraction.
    private File mExtensionFile;
    private File mAppExtFile;
    // main builder canvas, a single pane on the default builder
    private BuilderCanvas mCanvas;
    // header and footer canvases
    private BuilderCanvas mHeaderCanvas;
    private BuilderCanvas mFooterCanvas;

    // Read only by doReset, which clears its model and score text panes when the frame has no
    // embedded syntax template.
    private ScriptDiagramDlg mModelerScriptTemplateDlg;
    // used for showing the syntax template
    private SyntaxDiagramDlg mSyntaxTemplateDlg;
    // template panel of the syntax diagram
    private JPanel mSyntaxTemplatePanel;
    // panel for showing the syntax template
    private JScrollPane mSyntaxTemplatePane;
    // action for showing the syntax template
    private SyntaxDiagramAction mSyntaxTemplateAction;

    static int sCounter = 0;

    private JMenu mEditMenu;
    private JMenu mExtensionMenu;
    private JMenu mExtEditMenu;
    private JMenu mExtConvertMenu;
    // Tells updateExtensionMenu whether the Extension convert submenu may offer the package's
    // .spd. It is set to false once that .spd has a matching .cfe, and true again for a new or
    // freshly opened package.
    private boolean mConvertMenuVisible;
    //extension support
    private ExtensionPropertyContainer mExtensionContainer;
    private String mDefaultExtName;
    // The .cfe names most recently listed in the Extension edit submenu, refilled by
    // updateExtensionMenu. isDlgIdExist checks a new dialog id against this list.
    private Vector<String> mEditCFEFiles;
    // Menu locations recorded per dialog key by isDlgMenuExist and moved to a new key by
    // updateDlgMenu. It is used only for AppType.STATS outside compatible mode, and
    // newPropertyContainer clears it.
    private Hashtable<String, CommandLocation> mExsitingMenuLoc;

    // Locale suffixes of translated resource and help files. isValidResFile and isValidHtmFile
    // accept dlgID + suffix + extension, so a base file with no suffix, such as
    // 'mydlg.properties', never matches.
    private static final String[] sPropFiles =
        { "_de", "_es", "_fr", "_it", "_ja", "_ko", "_pl", "_pt_BR", "_ru",
                "_zh_CN", "_zh_TW" }; // no en
    private static final String PROP_FILE_EXT = ".properties";
    private static final String HTM_FILE_EXT = ".htm";
    private static final String HTML_FILE_EXT = ".html";

    // map to keep spd file and dialog id relationship
    private Hashtable<String, String> mSpdNameDlgID;

    /**
     * Creates a builder frame for a new dialog.
     * @param appInfo
     * @throws HeadlessException
     */
    public BuilderFrame(CDBAppInfo appInfo) throws HeadlessException
    {
        this(appInfo, null);
    }

    // Builds the frame for a new dialog (def null) or to edit def, which may be a sub-dialog. The
    // mode flags come from appInfo first, then def, then the BuilderUtil singleton, and a
    // sub-dialog is never tabbed. setup must build the UI before pack and updateToolbarButtons
    // run. A new dialog is shown only after its bounds are restored and, in compatible STATS mode,
    // the newer tools are disabled.
    public BuilderFrame(CDBAppInfo appInfo, DialogDefinition def)
            throws HeadlessException
    {
        mIsModified = false;
        mOpenSpecName = "";
        mSPDPath = null;
        mSPEPath = null;
        mIsConverted = false;
        mExtensionContainer = null;
        mMRUSpecs = new Vector<MRUSpec>();

        if (appInfo != null)
        {
            mIsCompatibleMode = appInfo.isInCompatibleMode();
            mIsTabbedDlg = appInfo.isTabbed();
        }
        else if (def != null)
        {
            mIsCompatibleMode = def.IsCompatMode();
            mIsTabbedDlg = def.IsTabbedDlg();
        }
        else
        {
            mIsCompatibleMode = BuilderUtil.getInstance().isInCompatibleMode();
            mIsTabbedDlg = BuilderUtil.getInstance().isTabbed();
        }
        // A sub-dialog always gets a single panel canvas, whatever the mode sources above
        // reported.
        if (def != null && def.isSubDialog())
        {
            mIsTabbedDlg = false;
        }
        if (appInfo != null)
        {
            // The app info is stored before the locale is read, because BuilderUtil supplies the
            // locale from it.
            BuilderUtil.getInstance().setAppInfo(appInfo);
        }
        BuilderResUtil.setLocale(BuilderUtil.getInstance().getAppLocale());
        updateTitle(def);
        setIconImage(new ImageIcon(BuilderResUtil
                .getImageResource("uibuilder16.png")).getImage());

        // Compatible mode takes precedence over the tabbed flag, so a compatible dialog gets a
        // panel canvas even when it is marked tabbed.
        if (mIsCompatibleMode)
        {
            setup(def, false);
        }
        // for tabbed dlg
        else if (mIsTabbedDlg)
        {
            setup(def, true);
        }
        else
        {
            setup(def, false);
        }

        // Closing goes through the window listener added below, which asks doClose before it
        // disposes the frame.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        pack();
        updateToolbarButtons();

        // Only a new dialog is positioned here. A frame built for an existing definition is placed
        // later, when showEditor is called.
        if (def == null)
        {
            setLocationRelativeTo(null);

            // sLastBounds is shared across frames, so a new frame reopens where the last closed
            // frame was.
            if (sLastBounds != null)
            {
                setBounds(sLastBounds);
            }
            mToolPalette.reposition(this);
        }

        // Sub-dialogs cannot hold variable lists, nested sub-dialog buttons or tab controls.
        if (def != null && def.isSubDialog())
        {
            mToolPalette.enableButton(ToolType.SOURCE_VAR_LIST, false);
            mToolPalette.enableButton(ToolType.TARGET_VAR_LIST, false);
            mToolPalette.enableButton(ToolType.SUB_DIALOG_BUTTON, false);
            mToolPalette.enableButton(ToolType.DIALOG_TAB_CONTROL, false);
        }

        // enable/disable new features
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS
                && mIsCompatibleMode)
        {
            // These tools are turned back on by updateConvertedState when the dialog is converted.
            enableNewFeatures(false);
        }

        if (def == null)
        {
            setVisible(true);
            mToolPalettePanel.setVisible(true);
            focusToolPalette();
        }

        // Links the main definition back to this frame. Sub-dialog frames are reached through
        // their parent definition instead, as the forwarding methods below do.
        if (getDialogDefinition() != null && !getDialogDefinition().isSubDialog())
        {
            getDialogDefinition().setBuilderFrame(this);
        }

        addWindowListener();
        
        setupTraversalPolicy();
    }
    
    // Builds the keyboard focus order: the toolbar buttons in toolbar order, then the tool
    // palette, the main canvas, the property table and any components the syntax template
    // supplies. It reads mToolbar, mToolPalette and mPropsPanel, so it must run after setup.
    private void setupTraversalPolicy()
    {
    	Vector tab;
    	
    	tab = new Vector<Component>();
    	
    	int theCount = mToolbar.getComponentCount();
    	for ( int i = 0; i < theCount; ++i )
    	{
    		Component aToolbar = mToolbar.getComponentAtIndex(i);
    		// Separators and other toolbar children that are not buttons are left out of the focus
    		// order.
    		if ( aToolbar instanceof JButton )
    		{
    			tab.add(aToolbar);
    		}
    	}
    	tab.add(mToolPalette);
    	tab.add(mCanvas);
    	tab.add(mPropsPanel.getPropTable());

        if(mSyntaxTemplateDlg != null && mSyntaxTemplateDlg.getTabTravConponent() != null) {
            for(Object obj: mSyntaxTemplateDlg.getTabTravConponent()) {
                tab.add(obj);
            }
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(tab, false, true));
    }    

    // Enables or disables the palette tools for controls that compatible mode does not support.
    // updateConvertedState passes true to bring them back.
    private void enableNewFeatures(boolean visible)
    {
        mToolPalette.enableButton(ToolType.FIELD_CHOOSER_CONTROL, visible);
        mToolPalette.enableButton(ToolType.SPINNER_CONTROL, visible);
        mToolPalette.enableButton(ToolType.PASSWORD_CONTROL, visible);
        mToolPalette.enableButton(ToolType.COLOR_PICKER_CONTROL, visible);
        mToolPalette.enableButton(ToolType.TABLE_CONTROL, visible);
        mToolPalette.enableButton(ToolType.DIALOG_TAB_CONTROL, visible);
        mToolPalette.enableButton(ToolType.DATASET_SELECTOR, visible);
    }

    // Takes the editor out of compatible mode after a conversion. It clears the compatible and
    // tabbed flags in BuilderUtil and the definition, re-enables the newer tools, disables the
    // convert controls and shows the Extension menu. It then unbinds the dialog from its file, so
    // the next save asks for a new target, and sets the modified state from whether the canvas
    // still holds anything.
    private void updateConvertedState()
    {
        BuilderUtil.getInstance().setCompabibleMode(false);
        BuilderUtil.getInstance().setTabbed(false);

        mDialog.setTabbed(false);
        mIsCompatibleMode = false;
        mDialog.setIsCompatMode(mIsCompatibleMode);
        // Clearing the selection makes the properties panel drop whatever object it showed under
        // the old mode.
        getCanvas().fireSelectionChange(null);
        enableNewFeatures(true);
        if (mConvertToItem != null)
        {
            mConvertToItem.setEnabled(false);
        }

        if (mConvertButton != null)
        {
            mConvertButton.setEnabled(false);
        }

        updateTitle(mDialog);

        mExtensionMenu.setVisible(true);

        // canvas clean up removing the old default text
        Component[] theComps = getCanvas().getComponents();
        // The first child is removed only when it is the default text-area object, so real
        // controls stay on the canvas.
        if ( theComps[0] instanceof TextAreaCtrlObject )
        {
            getCanvas().removeObject( (TextAreaCtrlObject)theComps[0] );
        }

        // An empty canvas gets a fresh placeholder text area and counts as unmodified. Otherwise
        // the converted content has to be saved, so Save is enabled and the flag is set.
        if ( getCanvas().getComponentCount() == 0 )
        {
            getCanvas().createTextAreaObject();
            mMenuSaveItem.setEnabled( false );
            mToolBarSaveButton.setEnabled( false );
            mIsModified = false;
        }
        else
        {
            mMenuSaveItem.setEnabled( true );
            mToolBarSaveButton.setEnabled( true );
            mIsModified = true;
        }

        // Clearing the name and path forces the next save to choose or derive a new target instead
        // of writing over the file that was loaded.
        mOpenSpecName = "";
        mSPDPath = null;
    }

    /**
     * Displays the editor relative to the given component.
     */
    public void showEditor(Component parent)
    {
        setLocationRelativeTo(parent);
        mToolPalette.reposition(this);
        setVisible(true);
        mToolPalettePanel.setVisible(true);
        focusToolPalette();
    }

    public ArrayList<SyntaxCommand> getSyntaxCommand()
    {
        // The double cast through a raw ArrayList retypes the list that BuilderUtil returns; the
        // elements themselves are not checked.
        return (ArrayList<SyntaxCommand>) (ArrayList) BuilderUtil.getInstance()
                .getStatsSyntaxCommands();
    }

    // Inserts obj into the radio group at the given index and point, then registers its id with
    // this frame's syntax template if there is one. Unlike addNewCanvasObject, it does not forward
    // to a parent frame.
    public void insertRadioButtonSubElement(RadioGroupObject radio,
            CanvasObject obj, int index, Point point)
    {
        radio.insertSubElement(obj, index, point);
        if (mSyntaxTemplateDlg != null)
        {
            mSyntaxTemplateDlg.addControlID(obj);
        }
    }

    /**
     * Add a new canvas object so it can be seen from the syntax template.
     * 
     * @param obj
     */
    public void addNewCanvasObject(CanvasObject obj)
    {
        // Only a frame with a template registers the id. A sub-dialog frame has no template, so
        // the else branch hands the object to the open frame of the parent definition, if there is
        // one. Source lists, static text, static images and sub-dialog buttons are never
        // registered as template controls.
        if (mSyntaxTemplateDlg != null)
        {
            if (!(obj instanceof SrcListObject
                    || obj instanceof StaticCtrlObject
                    || obj instanceof StaticImageObject
                    || obj instanceof SubDlgButtonObject))
            {
                mSyntaxTemplateDlg.addControlID(obj);
                if (mSyntaxTemplateAction != null)
                {
                    mSyntaxTemplateAction.addControlID(obj);
                }
            }
        }
        else if (getDialogDefinition().isSubDialog()
                && getDialogDefinition().getParentDefinition()
                        .getBuilderFrame() != null)
        {
            ((BuilderFrame) getDialogDefinition().getParentDefinition()
                    .getBuilderFrame()).addNewCanvasObject(obj);
        }
    }

    // Clears the template's control ids and syntax text, and the scoring script for
    // AppType.MODELER, before another spec is loaded, so ids from the previous dialog do not
    // remain. A frame without a template is left unchanged.
    private void resetCurrentSyntaxDlg()
    {
        if (mSyntaxTemplateDlg != null)
        {
            // reset original
            mSyntaxTemplateDlg.resetID();
            mSyntaxTemplateDlg.setSyntax("");
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
            {
                mSyntaxTemplateDlg.setScoreScript("");
            }
            if (mSyntaxTemplateAction != null)
            {
                mSyntaxTemplateAction.resetID();
            }
        }
    }

    /**
     * Remove the canvas object from the syntax template.
     * 
     * @param obj
     */
    public void removeCanvasObject(CanvasObject obj)
    {
        if (mSyntaxTemplateDlg != null)
        {
            // The id is removed from both the embedded template and any separate syntax diagram
            // window, so the two lists stay in step.
            mSyntaxTemplateDlg.removeControlID(obj);
            if (mSyntaxTemplateAction != null)
            {
                mSyntaxTemplateAction.removeControlID(obj);
            }
        }
        else if (getDialogDefinition().isSubDialog()
                && getDialogDefinition().getParentDefinition()
                        .getBuilderFrame() != null)
        {
            ((BuilderFrame) getDialogDefinition().getParentDefinition()
                    .getBuilderFrame()).removeCanvasObject(obj);
        }
    }

    /**
     * Remove the canvas object from the syntax template.
     * 
     * @param id
     */
    public void removeCanvasObject(String id)
    {
        if (mSyntaxTemplateDlg != null)
        {
            mSyntaxTemplateDlg.removeControlID(id);
            if (mSyntaxTemplateAction != null)
            {
                mSyntaxTemplateAction.removeControlID(id);
            }
        }
        else if (getDialogDefinition().isSubDialog()
                && getDialogDefinition().getParentDefinition()
                        .getBuilderFrame() != null)
        {
            ((BuilderFrame) getDialogDefinition().getParentDefinition()
                    .getBuilderFrame()).removeCanvasObject(id);
        }
    }

    // Removes every control id of panelDef from the syntax template. It first recurses into the
    // current panel of each sub-dialog button's dialog, so nested ids go too, and the button's own
    // id is removed after its sub-dialog's ids.
    public void removePanelFromTemplate(PanelDefinition panelDef)
    {
        int count = panelDef.getElementCount();

        for (int i = 0; i < count; i++)
        {
            PanelElementDefinition ctrlDef = panelDef.getPanelElement(i);
            if (ctrlDef instanceof SubDlgButtonDefinition)
            {
                removePanelFromTemplate(((SubDlgButtonDefinition) ctrlDef)
                        .getDialogDefinition().getCurrentPanel());
            }

            removeCanvasObject(ctrlDef.getControlId());
        }

    }

    /**
     * Update the control name in the syntax template.
     * 
     * @param obj
     *            the current canvas object.
     * @param oldName
     *            the name originally in the syntax template.
     * @param newName
     *            the name to replace the old one.
     * @param type
     *            the canvas object type's display name
     */
    public void updateCanvasObject(CanvasObject obj, String oldName,
            String newName, String type)
    {
        if (mSyntaxTemplateDlg != null)
        {
            mSyntaxTemplateDlg.updateCanvasObject(obj, oldName, newName, type);
        }
        else if (getDialogDefinition().isSubDialog()
                && getDialogDefinition().getParentDefinition()
                        .getBuilderFrame() != null)
        {
            ((BuilderFrame) getDialogDefinition().getParentDefinition()
                    .getBuilderFrame()).updateCanvasObject(obj, oldName,
                    newName, type);
        }
    }

    public void insertControlSyntax(String control)
    {
        // The control's syntax goes to the separate syntax diagram window when one is open, and to
        // the embedded panel otherwise. A sub-dialog frame forwards the request to its parent's
        // frame.
        if (mSyntaxTemplateDlg != null)
        {
            if (mSyntaxTemplateAction != null)
            {
                mSyntaxTemplateAction.insertControlID(control);
            }
            else
            {
                mSyntaxTemplateDlg.insertControlSyntax(control);
            }
        }
        else if (getDialogDefinition().isSubDialog()
                && getDialogDefinition().getParentDefinition()
                        .getBuilderFrame() != null)
        {
            ((BuilderFrame) getDialogDefinition().getParentDefinition()
                    .getBuilderFrame()).insertControlSyntax(control);
        }
    }

    public void setDlgExecutor(BaseDialogExecutor executor)
    {
        mDlgExecutor = executor;
    }

    public BaseDialogExecutor getDlgExecutor()
    {
        return mDlgExecutor;
    }

    // Returns the package extension without its dot; callers add the dot themselves, as
    // getSavePath does.
    public static String getBuilderPkgExtension()
    {
        return "cfd";
    }

    public static String getBuilderSPDExpension()
    {
        return UIPKG_FILE_EXT;
    }

    // Opens the executor's menu-location dialog for AppType.STATS only. With no executor or
    // another app type, nothing happens.
    public void runMenuLocationDlg()
    {
        if (mDlgExecutor != null)
        {
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
            {
                mDlgExecutor.showDialogMenuLocation(this,
                        mDialog.getCommandLocation(), getCanvas(),
                        mPropsPanel.getSelectedObject());
            }
        }

    }

    // Collapses the embedded template panel, shrinks the main split to the builder part, and then
    // opens the template in its own window through editSyntaxTemplate.
    public void hideSyntaxTemplatePanel()
    {
        mSyntaxTemplatePanel.setVisible(false);
        mSyntaxTemplatePane.setVisible(false);
        mMainSplitPane.setPreferredSize(mLeftSplitPane.getPreferredSize());
        this.pack();
        // A divider location of 1.0 gives the whole width to the builder side.
        mMainSplitPane.setDividerLocation(1.0D);
        editSyntaxTemplate();
    }

    public void showSyntaxTemplatePanel(String theSyntax)
    {
        showSyntaxTemplatePanel(theSyntax, "");
    }

    // Restores the embedded template panel with the given syntax and scoring text and widens the
    // window to make room for it.
    public void showSyntaxTemplatePanel(String theSyntax, String theScoring)
    {
        mSyntaxTemplateDlg.setSyntax(theSyntax);
        mSyntaxTemplateDlg.setScoreScript(theScoring);
        mSyntaxTemplatePanel.setVisible(true);
        mSyntaxTemplatePane.setVisible(true);
        mMainSplitPane.setPreferredSize(new Dimension(1240, sToolPaletteHight));
        this.pack();
        mMainSplitPane.setDividerLocation(700);
        // With the separate diagram action cleared, insertControlSyntax and the add and remove
        // calls reach only mSyntaxTemplateDlg.
        mSyntaxTemplateAction = null;
    }

    public void setSyntaxFromSpec(String theSpecSyntax)
    {
        if (mSyntaxTemplateDlg != null)
        {
            mSyntaxTemplateDlg.setSyntax(theSpecSyntax);
        }
    }

    // Copies the template text into the definition, and for AppType.MODELER the scoring script as
    // well. It is the callback for template edits. Frames without a template panel, which are
    // sub-dialog frames, return without changing the definition.
    public void setDialogSyntax()
    {
        if (mSyntaxTemplateDlg == null)
        {
            // no syntax panel
            return;
        }

        getDialogDefinition().setDialogSyntax(mSyntaxTemplateDlg.getSyntax());
        if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            getDialogDefinition().setRScoringScript(
                    mSyntaxTemplateDlg.getScoreScript());
        }
    }

    // Selects obj on the canvas and switches to the tab that holds it when needed. It tries, in
    // order: the current panel; a sub-dialog button on the current panel whose sub-dialog holds
    // obj, in which case the button is selected instead; then, for tabbed dialogs, each panel
    // directly and after that each panel's sub-dialog buttons. When obj is found nowhere it only
    // repaints and returns false.
    public boolean fireCanvasChange(CanvasObject obj)
    {
        // While a tabbed canvas is built its tab is not added yet: there is nothing to select on.
        if (mTabbedPane != null && mTabbedPane.getTabCount() == 0)
            return false;
        // Select component if visible
        if (getDialogDefinition().getCurrentPanel()
                .containsControl(obj.getCtrlDef().getControlId(), false))
        {
            obj.setSelected(true);
            getCanvas().fireSelectionChange(obj);
            return true;
        }

        // obj lives inside a sub-dialog opened from the current panel. The recursive call then
        // selects the button that opens it, which is on the current panel.
        SubDlgButtonDefinition subDlgBtnDef = getDialogDefinition()
                .getSubDlgButtonFromCurrentPanel(obj.getControlId());

        // if sub dialog button is present.
        if (subDlgBtnDef != null)
        {
            // for sub dialog button, should get object from canvas
            CanvasObject subObj = getCanvas()
                    .getCanvasObject(subDlgBtnDef.getControlId());
            // set as selected
            fireCanvasChange(subObj);
            return true;
        }

        // tabbed dialog
        if (mIsTabbedDlg)
        {
            LinkedList<PanelDefinition> theDefs = getDialogDefinition()
                    .getPanels();

            for (int i = 0; i < theDefs.size(); i++)
            {
                PanelDefinition def = theDefs.get(i);

                if (def.containsControl(obj.getCtrlDef().getControlId()))
                {
                    // selectedTabIndex switches the tab, rebuilds the panel order and makes that
                    // panel current, so getCanvas below returns this tab's canvas.
                    selectedTabIndex(i);
                    obj.setSelected(true);
                    getCanvas().fireSelectionChange(obj);
                    return true;
                }
            }

            for (int i = 0; i < theDefs.size(); i++)
            {
                SubDlgButtonDefinition def = theDefs.get(i)
                        .findSubButtonFromPanel(obj.getControlId());
                if (def != null)
                {
                    selectedTabIndex(i);
                    // for sub dialog button, should get object from canvas
                    CanvasObject subObj = getCanvas()
                            .getCanvasObject(def.getControlId());
                    // set as selected

                    fireCanvasChange(subObj);
                    return true;
                }
            }
        }

        // else return false
        getCanvas().repaint();
        return false;
    }

    public static String getBuilderSPDXExpension()
    {
        return SPDXPKG_FILE_EXT;
    }

    public static String getSPEExpension()
    {
        return SPEPKG_FILE_EXT;
    }

    public boolean isModified()
    {
        return mIsModified;
    }

    // Looks only at the current panel, so a tabbed dialog whose other tabs hold controls can still
    // report empty. With no definition at all it also reports empty.
    public boolean canvasIsEmpty()
    {
        boolean isEmpty = true;

        if (mDialog != null)
        {
            PanelDefinition defs = mDialog.getCurrentPanel();
            if (defs.getElementCount() > 0)
            {
                isEmpty = false;
            }
        }

        return isEmpty;
    }

    public boolean isConverted()
    {
        return mIsConverted;
    }

    public boolean IsCompatibleMode()
    {
        return mIsCompatibleMode;
    }

    public boolean isTabbedDlg()
    {
        return mIsTabbedDlg;
    }

    public boolean showHeaderFooter()
    {
        if (mHeaderFooterMenuItem != null && mHeaderFooterMenuItem.isSelected())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Keeps the flag, the Save button and the '*' in the title in step. updateTitle reads
    // isModified, so the flag has to be set first.
    public void setModified(boolean modified)
    {
        mIsModified = modified;
        updateToolbarButtons();
        updateTitle(mDialog);
    }

    // Loads a package in the .spd form, whose spec is a plain .xml, records it in the MRU list and
    // marks the editor clean. readPackageFile sets mOpenSpecName and mSPDPath.
    public void openSPDFile(File file) throws Exception
    {
        readPackageFile(file, true);
        addMRUItem(file.getName(), file.getPath(), false);
        setModified(false);
    }

    public void openCFDFile(File file) throws Exception
    {
        resetCurrentSyntaxDlg();
        readPackageFile(file, false);
        mSPDPath = null;
        addMRUItem(file.getName(), file.getPath(), false);
        setModified(false);
    }

   // Yes/No warning shown before an .spd found in an extension package is converted.
   // processSPEFile reads getButtonPressedValue, where 0 is the first button, Yes.
   class SPDConvertToEnhancedAlertDlg extends BuilderAlertDialog
   {
      public SPDConvertToEnhancedAlertDlg( JFrame frame,  String message, String title )
      {
         super( frame,
                BuilderResUtil.getBundle( BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale() ),
                message,
                title,
                BuilderAlertPane.IconType.eWarning,
                BuilderAlertPane.OptionType.YES_NO_OPTION,
                new String[] { BuilderResUtil.getString("IDS_YES"),
                               BuilderResUtil.getString("IDS_NO") },
                BuilderResUtil.getString("IDS_YES") );

         // sets the dialog location relative to it's parent component
         setLocationRelativeTo( frame );
      }

   }

  /**
    * Opens a .spe file and loads the dialog specification it contains.
    * @return <code>true</code> if a specification was loaded
	*/
   private boolean openSPEFile( File speFile )
   {
   	String	fileName;
		String  filePath;
		String	installPath;

   	boolean isSPDConverted = false;

		// processSPEFile builds a new mExtensionContainer from the package and returns the .cfe
		// (or .spd) to edit, or an empty string when there is none or the user cancels.
		// converterFlag is a one-element array so that the call can also report whether the chosen
		// file is an .spd that must be converted. The method returns true once a spec has been
		// loaded.
		try
		{
			boolean converterFlag[] = new boolean[1];
			filePath = processSPEFile( speFile.getAbsolutePath(), converterFlag );

			if ( filePath.length() > 0 )
			{
		    // if there is a textarea from previous open or default blank CFE, remove it here
		    Component[] components = getCanvas().getComponents();	    
		    // Only a lone text area is the placeholder; a canvas with real controls is left as it
		    // is.
		    if (components.length == 1 && components[0] instanceof TextAreaCtrlObject ) {
		    	getCanvas().removeObject( (TextAreaCtrlObject) components[0] );
		    }
		    
	     	mSPDPath = new File( filePath );

	      fileName = mSPDPath.getName();
	      installPath = mSPDPath.getParent();
			// An .spd is read in compatible mode first and converted only after it has loaded.
			if ( converterFlag[0] == true )
         {
	      	mIsCompatibleMode = true;
         }

	      resetCurrentSyntaxDlg();

			// call readpackage with converted to enhanced spd flag
			readPackageFile( mSPDPath, converterFlag[0] );

			// Conversion runs after the load so that updateConvertedState works on the loaded
			// canvas. It also clears mOpenSpecName and mSPDPath, which are set again below.
			if ( converterFlag[0] == true )
	      {
	      	mIsConverted = true;
	      	updateConvertedState();
	      }


			// strip off extension
	      mOpenSpecName = fileName.substring( 0, fileName.lastIndexOf( "." ) );
	      
	      // For converted SPD file, use the Dialog id as the spec file name
			if ( converterFlag[0] == true )
	      {
			    // A converted .spd is renamed after its dialog id. The map keeps the .spd's own
			    // name so sameSPDandCFE can still match it to the new .cfe. For example, 'old.spd'
			    // with dialog id 'newDlg' maps 'old' to 'newDlg', and the editor binds to
			    // newDlg.cfe in the same folder.
			    mSpdNameDlgID = new Hashtable<String, String>();

	      	if ( mOpenSpecName.equals( mDialog.getDialogId() ) == false )
	      	{
			    mSpdNameDlgID.put( mOpenSpecName, mDialog.getDialogId() );
	      		mOpenSpecName = mDialog.getDialogId();
	      	}
	      	mSPDPath = new File( installPath + java.io.File.separator + mOpenSpecName + ".cfe" );

	   		// The new .cfe is registered in the package and the editor marked modified, since the
	   		// file exists only in memory until it is saved.
	   		mExtensionContainer.addOneCFEfileName( mOpenSpecName + ".cfe" );
	   		mExtensionContainer.addCFEfileWithPath( mSPDPath.getAbsolutePath() );

	   		mConvertMenuVisible = false;
	      	setModified( true );
	   		updateExtensionMenu( mOpenSpecName, mSPDPath.getAbsolutePath() );
	      	isSPDConverted = true;
         }
	      else
	      {
	      	// A .cfe opened as it is counts as loaded and clean.
	      	isSPDConverted = true;
	      	setModified( false );
	      }
		}
		else
		{
	 		// Nothing was chosen or the package held no spec, so the editor stays unbound and
	 		// false is returned.
	 		mSPDPath = null;
		}

		}
		catch ( Exception e1 )
		{
			// opening failed, false is returned
			e1.printStackTrace();
			BuilderAlertPane.showErrorMessageDialog( this, BuilderResUtil.getString( "IDS_BAD_CLEF_FILE_MSG" ), BuilderUtil.getInstance().getAppVersionString() );
		}

      return isSPDConverted;
   }

   // return the path of the cfe or spd file to open from the package, or an empty string if there is none
	private String processSPEFile( String browsePath, boolean converterFlag[] )
	{
		// Collects the package's .cfe names, sorted, and the name of any .spd. A single .cfe is
		// returned directly, several let the user pick one, and when there is none the .spd is
		// offered for conversion after a warning. Bare names are resolved against the package's
		// temp folder. An IOException returns whatever path had been found up to that point.
		String		filePath = "";
		String		message;
      String      title;
	   String 		spdFileName = "";
	   
	   try
	   {
		   // create extension package
		 	mExtensionContainer = new ExtensionPropertyContainer( browsePath );
		 	mExtensionContainer.setTargetFilePath("");
		   Set dialogSpecsSet = mExtensionContainer.getDialogSpecsSet();

		   // collect the cfe files and the spd file of the package
		   TreeMap sortedMap = new TreeMap();
		   for ( Object itr : dialogSpecsSet )
		   {
		   	String fileNameStr = itr.toString();
		   	
		   	if( fileNameStr.endsWith( ".cfe" ))
		   	{
		   		sortedMap.put( fileNameStr, fileNameStr );
		   		// filePath keeps the first .cfe in the set's iteration order, and that value is
		   		// used only when the package holds exactly one.
		   		if( filePath.length() == 0 ) 
		   		{
		   			filePath = fileNameStr;
		   		}
		   	}
		   	else if ( fileNameStr.endsWith( ".spd" ))
		   	{
		   		spdFileName = fileNameStr;
		   	}
		   }    	 	

			// more than one cfe file: let the user choose the one to edit
		   if ( sortedMap.size() > 1 )
		   {
			   	message = BuilderResUtil.getString( "IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG" );
			   	title = BuilderResUtil.getString( "IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE" );

			   	ImageIcon infoImage = null;
			   	URL infoIcon = BuilderResUtil.getImageResource( "infodotNew.png" );
			   	if ( infoIcon != null )
			   	{
			   		infoImage = new ImageIcon( infoIcon );
			   	}

			    ExtensionSelectDlgAlert dialog =
			     new ExtensionSelectDlgAlert(  this,
			     		                         message,
			     		                         title,
			     		                         infoImage,
			     		                         sortedMap
			     		                       );

				    // user pressed No button, return
			   	dialog.setVisible( true );
			    // Any button other than the first cancels the open.
			    if ( dialog.getButtonPressedValue() != 0 )
			    {
		    	  filePath = "";
		    	  return filePath;
			    }
			    filePath = dialog.getCfeFilePath();
		   }

		   if( filePath.length() > 0 )
		   {
			   	// a bare file name is resolved against the temp directory of the package
			   	if( !filePath.contains( java.io.File.separator ))
			   	{
			   		filePath = mExtensionContainer.getTempNameDirectory().getPath() + File.separator + filePath; 
			   	}
		    	// A .cfe needs no conversion.
		    	converterFlag[0] = false;
		   }
		   // if user converting a STATS spd file to enhanced (MR), need to show conversion effect message
		   else if( spdFileName.length() > 0 )
		   {
		    	// display alert message for converting prompt
		    	message = BuilderResUtil.getString( "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG" );
	      	title = BuilderResUtil.getString( "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE" );
	      	SPDConvertToEnhancedAlertDlg dialog = new SPDConvertToEnhancedAlertDlg( this, message, title );
	         dialog.setVisible( true );

	         // build the full path
      	   spdFileName = mExtensionContainer.getTempNameDirectory().getPath() + File.separator + spdFileName;
      	   // The flag is set even if the user declines. filePath then stays empty, and openSPEFile
      	   // loads nothing.
      	   converterFlag[0] = true;

	         // Yes opens the spd file; otherwise a non-empty dialog is reset and nothing is opened
	         if ( dialog.getButtonPressedValue() == 0 )
	         {
	           filePath = spdFileName;
	         }
	         else if( mDialog != null && mDialog.getCurrentPanel().getElementCount() > 0 )
	         {
	   			   // Declining resets a non-empty editor so it no longer shows the previous
	   			   // dialog.
	   			   doReset();
	         }
		   }
		   
		   // The extension menus are rebuilt whenever the package held any spec, whether or not a
		   // file was chosen.
		   if ( sortedMap.size() > 0 || spdFileName.length() > 0 )
		    {
	   		// rebuild the menu
	   		File cfeFile = new File( filePath );
	   		updateExtensionMenu( cfeFile.getName(), cfeFile.getAbsolutePath() );	    	
		   }

	   }
	   catch ( IOException e )
	   {
	      // the path found so far is returned
	   }

	   return filePath;
	}

   /**
   * Resets the extension container and the extension menus.
   */
   private void newPropertyContainer()
   {
      // set new mExtensionContainer
      if ( mExtensionContainer != null)
      {
      	// The container is replaced only when one already exists. A frame that never had a
      	// container keeps null and gets one on its next save.
      	mExtensionContainer = new ExtensionPropertyContainer();
      	mExtensionContainer.setVersion( sExtensionVersion );
      	mExtensionContainer.setStatsVersion( getMinimunAppVersion() );
      }

      // remove Edit Extension menu items
      if ( mExtEditMenu != null )
      {
			mExtEditMenu.removeAll();
         mExtEditMenu.setVisible( false );
      }

	   // set convert visible
   	if ( mExtConvertMenu != null )
   	{
			mExtConvertMenu.removeAll();
			mExtConvertMenu.setVisible( false );
	   	// After a reset, the next opened package may again offer its .spd for conversion.
	   	mConvertMenuVisible = true;
   	}
   	
   	// remove all stored cfe names
   	if( mEditCFEFiles != null )
   	{
			mEditCFEFiles.removeAllElements();
   	}

   	// remove all stored menu location and file name map
   	if( mExsitingMenuLoc != null )
   	{
   		mExsitingMenuLoc.clear();
   	}
  }

   // save current dialog definition to its cfe file and add it to the extension package
   private String updateCurrentCfe( boolean buildMenu )
   {
	   // Writes the current dialog to its .cfe and makes sure the package lists it. Returns null
	   // when writing failed, an empty string when there is no spec name, and the .cfe name
	   // otherwise; for example 'myDlg' becomes 'myDlg.cfe'. buildMenu also rebuilds the Extension
	   // menus.
	   boolean			cfeAdded;
	   String			cfeName;

	   cfeAdded = saveCurrentToCfe( true );
	   cfeName = mOpenSpecName;
	   if ( cfeAdded == false )
	   {
	      return null;
	   }

	   // add current to extension list and package
	   if ( cfeName == null || cfeName.length() == 0 )
	   {
	      return "";
	   }
      if( cfeName.endsWith( ".cfe" ) == false )
      {
         cfeName += ".cfe";
      }
	   // The .cfe is registered only once; isDialogExist keeps a second save from adding the same
	   // file again.
	   if( cfeAdded && mExtensionContainer.isDialogExist( cfeName ) == false )
	   {
		   mExtensionContainer.addCFEfileWithPath( mSPDPath.getAbsolutePath() );
		   mExtensionContainer.addOneCFEfileName( cfeName );
		   mExtensionContainer.setModified( true );
	   }
	   if( buildMenu )
	   {
	      updateExtensionMenu( mOpenSpecName, mSPDPath.getAbsolutePath() );
	   }

	   return cfeName;
   }

   /**
    * This method will check whether the filename is a valid html file
    * @param fileName File name
    * @param dlgID Dialog ID
    */
   public static boolean isValidHtmFile( String fileName, String dlgID )
   {
      // Accepts only localized help file names. For dlgID 'd', 'd_de.htm' and 'd_ja.html' match,
      // while 'd.htm' does not, because sPropFiles has no empty suffix.
      boolean validFlag = false;

      for( String propFile : sPropFiles )
      {
         String tmpFile = dlgID + propFile +".htm";
         String html = dlgID + propFile +".html";

         if ( fileName.equals( tmpFile ) || fileName.equals( html ) )
         {
            validFlag = true;
            break;
         }
      }

      return validFlag;
   }

   /**
    * This method will check whether the filename is a valid property file
    * @param fileName Property file name
    * @param dlgID Dialog ID
    */
   public static boolean isValidResFile( String fileName, String dlgID )
   {
      // For dlgID 'd', 'd_fr.properties' matches, while the base 'd.properties' without a locale
      // suffix does not.
      boolean validFlag = false;

      for ( String propFile : sPropFiles )
      {
         String tmpFile = dlgID + propFile +".properties";

         if ( fileName.equals( tmpFile ) )
         {
            validFlag = true;
            break;
         }
      }

      return validFlag;
   }

   /**
    * This method will load the proper language file for the current dialog definition
    * @param dialogSpecification Dialog definition
    */
   private void checkLanguageFile( DialogDefinition dialogSpecification )
   {
      // Reloads the dialog's localized .properties files from the package's translation folder
      // into the definition, so a save writes their current contents. Without a container, or when
      // the package has no such folder for this dialog, nothing happens.
      String  dlgID = dialogSpecification.getDialogId();
      String  fullDlgID = dlgID + ".cfe";
      File myFile;
      
      if( mExtensionContainer == null )
      {
      	return;
      }
      
      String tra_folder = mExtensionContainer.getCDBTranfolder( fullDlgID );
      
      if( tra_folder == null || tra_folder.length() == 0 )
      {
      	return;
      }
      
		File tra_directory = new File( tra_folder );
	   File[] file_list = tra_directory.listFiles();

	   for ( int i = 0; i < file_list.length; i++ )
		{
	   	myFile = file_list[i];
	      
	    if ( myFile.isFile() && myFile.exists() )
	    {
	      	String fileName = myFile.getName();
	
	      	// save properties (ResBundle) files
	      	if ( isValidResFile( fileName, dlgID ) )
	      	{
                ByteBuffer buffer = SpecificationBuilder.loadFile( myFile );
                if ( buffer != null )
					{
					   // The old buffer is removed before adding, so a reloaded file replaces it
					   // instead of sitting beside it.
					   dialogSpecification.removeLanguageResource( fileName );
					   dialogSpecification.addLanguageResource( fileName, buffer );
					} 
	      	}
	    }
		}
   }

   /**
    * This method will create or update the associated cfe file
    * @param showErrorDlg not used
    * @return Returns <code>true</code> if no error occurred, <code>false</code> otherwise
    */
   private boolean saveCurrentToCfe( boolean showErrorDlg )
   {
      // Writes the current dialog to a .cfe in the extension package's temp folder and binds
      // mSPDPath to it. A clean dialog that already has a path is not rewritten. The write uses a
      // clone taken after pending property edits are committed. Errors are shown to the user and
      // return false; showErrorDlg is not read.
      boolean         success;
      SpecificationWriter specWriter;
      DialogDefinition   dialogSpec;

      success = true;

      if( mExtensionContainer == null )
	   {
	   	// normally for new document
	   	mExtensionContainer = new ExtensionPropertyContainer();
	   	mExtensionContainer.setVersion( sExtensionVersion );
      	mExtensionContainer.setStatsVersion( getMinimunAppVersion() );
	   }


      // if current file is not modified and already has its cfe, there is nothing to do
      if (isModified() == false && mSPDPath != null )
      {
         // Returning here keeps repeated saves of an unchanged, already bound dialog from
         // rewriting its .cfe.
         return success;
      }
      
		// get the texts from properties panel and apply modification to dialog definition 
		mPropsPanel.commitEdits(); 
		
		// call check language file to append language file for current dialog defintion
      checkLanguageFile( mDialog );

		// use a copy for write 
      dialogSpec = (DialogDefinition)mDialog.clone();

		// save as mSPDPath
      File tempNameDir = mExtensionContainer.getTempNameDirectory();
      // The path is chosen in this order: an unnamed new dialog uses its dialog id, a named one
      // uses its name plus .cfe unless the name already ends in .cfe, and an existing binding gets
      // .cfe appended when missing. For example, with mOpenSpecName 'abc' the file is
      // <temp>/abc.cfe.
      String cfeFilePath = "";

		String openFilePath = tempNameDir.getAbsolutePath();

		// save new SPD/CFE file
		if ( mSPDPath == null )
		{
			if ( mOpenSpecName == null || mOpenSpecName.isEmpty() )
			{
				cfeFilePath = openFilePath + java.io.File.separator + dialogSpec.getDialogId() + ".cfe";
				mSPDPath = new File( cfeFilePath );
	        	mOpenSpecName = dialogSpec.getDialogId();
			}
			else
			{
				// an imported dialog's name already ends in .cfe (ImportAction)
				cfeFilePath = openFilePath + java.io.File.separator + mOpenSpecName + ( mOpenSpecName.endsWith( ".cfe" ) ? "" : ".cfe" );
				mSPDPath = new File( cfeFilePath );
			}
		}
		else
		{
			cfeFilePath = mSPDPath.getAbsolutePath();
			if( cfeFilePath.endsWith( ".cfe" ) == false )
			{
				cfeFilePath = mSPDPath.getAbsolutePath() + ".cfe";
			}
		}

		try
      {
		 	// The empty file is created before writing, so a folder that cannot be written fails
		 	// here with a clear message.
		 	if ( mSPDPath.exists() == false )
		 	{
		 		// see if we can create the file
		 		if ( mSPDPath.createNewFile() == false )
		 		{
		 			throw new Exception( "Error creating deployment file" );
		 		}
		 	}

		 	specWriter = new SpecificationWriter( dialogSpec );

		 	if ( writeCfeFile( cfeFilePath, specWriter ) == false )
		 	{
		 		// makeErrorText turns the writer's error list into numbered lines for the message.
		 		throw new Exception( makeErrorText( specWriter ) );
		 	}

      }
      catch ( Exception e1 )
      {
			success = false;
			e1.printStackTrace();
			BuilderAlertPane.showErrorMessageDialog( this, BuilderResUtil.getString( "IDS_ERROR_SAVING_DLG" ) + "\n\n" + e1.getMessage(), BuilderUtil.getInstance().getAppVersionString() );
      }

      return success;
   }

   // get the minimum application version for builder mode
   private String getMinimunAppVersion()
   {
   	// AppType.STATS gets sMinStatsVersion; every other app type gets sMinModelerVersion.
   	String version;

   	version = sMinModelerVersion;

   	if( BuilderUtil.getInstance().getAppType() == AppType.STATS )
   	{
   		version = sMinStatsVersion ;
   	}

   	return version;
   }

	/**
	 * do saveing or saving as a SPE file
	 */
   private void doSaveSPEfile( boolean useFileDialog )
   {
   	// Save path for AppType.STATS extensions; it does nothing in compatible mode or for other app
   	// types. It makes sure the extension has a name by offering the properties dialog, checks or
   	// defaults the menu location, and asks for the .spe target when useFileDialog is set. It then
   	// writes the dialog's .cfe, builds the package, marks everything clean and records the package
   	// in the MRU list.
   	boolean  			saveResult;
   	String				menuName;
   	boolean				doSave;
   	File					spe_file;
   	boolean				isMpe;
   	File					temp_ext_name;

   	if ( BuilderUtil.getInstance().getAppType() == AppType.STATS )
   	{
   		if( mIsCompatibleMode == true )
   		{
   			return;
   		}

   		temp_ext_name = mSPEPath;
   		isMpe = false;

   		doSave = true;

   		// first must check whether container name empty or not
   		if( mExtensionContainer == null ||
   				mExtensionContainer.getName().length() == 0 )
   		{
   			// prompt user whether set extension property in plugin panel or not
   			String message = BuilderResUtil.getString( "ERR_SAVE_EXTENSION_MISSING_NAME_WARNING" );
   			String[] selectionValues = { BuilderResUtil.getString("IDS_YES" ),
   					                       BuilderResUtil.getString("IDS_NO" ) };

   			// Answer 0 is Yes, which opens the extension properties dialog; cancelling that dialog
   			// ends the save.
   			int  value =  BuilderAlertPane.showOptionDialog( this,
   					                                           message,
   					                                           BuilderUtil.getInstance().getAppVersionString(),
   					                                           BuilderAlertPane.IconType.eWarning,
   					                                           selectionValues,
   					                                           selectionValues[1] );


   			// display extension property panel
   			if ( value == 0 ) 
   			{
   				if ( showExtensionPropertyDlg() == false )
   				{
   					return;
   				}

   			}
   		   else
   		   {
   		   	// On No the save goes on without a name, but the menu-location check below is skipped,
   		   	// and a missing container is created.
   		   	doSave = false;
   		   	if ( mExtensionContainer == null )
   		   	{
   		   		mExtensionContainer = new ExtensionPropertyContainer();
   		   		mExtensionContainer.setVersion( sExtensionVersion );
   		   		mExtensionContainer.setStatsVersion( BuilderFrame.sMinStatsVersion );
   		   	}
   		   }
   		}

			// default extension name
			mDefaultExtName = "";
   		if ( mExtensionContainer.getName() != null )
   		{
   			mDefaultExtName = mExtensionContainer.getName();
   		}

   		// check the menu location unless the user declined to set the extension properties
   		if( doSave == true )
   		{
				menuName = "";
				// With at most one dialog in the package, the extension name is offered as the
				// default menu title.
				if ( mExtensionContainer.getDialogSpecsSet().size() <= 1 )
				{
					menuName = mDefaultExtName;
				}

   			if( checkForMenuLocationSPEE( mDialog, isMpe, null, menuName ) == false )
   			{
   				return;
   			}
   		}

   		// ask for the target file
   		if ( useFileDialog == true )
   		{
   			String saveFilePath = mDlgExecutor.getSaveFilePath( isMpe, temp_ext_name, mDialog, this );

   			// An empty path means the user cancelled the file chooser.
   			if ( saveFilePath.length() == 0 )
   			{
   				return;
   			}
   			spe_file = new File( saveFilePath );
   			mExtensionContainer.setSPEfile( spe_file );
   			mSPEPath = spe_file;
   		}

   		// Save the current spec to cfe
   		saveResult = saveCurrentToCfe( false );

   		if ( saveResult == true )
   		{
   			spe_file = mExtensionContainer.getSPEfile();

   			// The .cfe is registered when no package file is set yet or the package does not list
   			// it.
   			if ( spe_file == null || mExtensionContainer.isDialogExist( mOpenSpecName + ".cfe" ) == false )
   			{
   		   	mExtensionContainer.addCFEfileWithPath( mSPDPath.getAbsolutePath() );
   		   	String cfe_name = mOpenSpecName;
   		   	if( cfe_name.endsWith( ".cfe" ) == false )
   		   	{
   		   		cfe_name += ".cfe";
   		   	}
   		   	mExtensionContainer.addOneCFEfileName( cfe_name );
   		   }
   		   mExtensionContainer.createExtensionPackage( spe_file, this, isMpe );

				mExtensionContainer.setModified( false );
				setModified( false );

   		   addMRUItem( spe_file.getName(), spe_file.getAbsolutePath(), false );
   		}
   	}
   }

	/**
	 * do saveing or saving as a MPE file
	 */
   private void doSaveMPEfile( boolean useFileDialog )
   {
   	// Extension save for app types other than STATS. It mirrors doSaveSPEfile, but without the
   	// menu-location check, with the dialog id as the default extension name, and with mSPDPath
   	// cleared first so saveCurrentToCfe always writes a fresh .cfe under the package temp folder.
   	boolean  			saveResult;
   	File					spe_file;
   	boolean				isMpe;

   	isMpe = false;

   	// first must check whether container name empty or not
		if( mExtensionContainer == null ||
				mExtensionContainer.getName().length() == 0 )
		{
			// prompt user whether set extension property in plugin panel or not
			String message = BuilderResUtil.getString( "ERR_SAVE_EXTENSION_MISSING_NAME_WARNING" );
			String[] selectionValues = { BuilderResUtil.getString("IDS_YES" ),
					                       BuilderResUtil.getString("IDS_NO" ) };

			int  value = BuilderAlertPane.showOptionDialog( this,
					                                          message,
					                                          BuilderUtil.getInstance().getAppVersionString(),
					                                          BuilderAlertPane.IconType.eWarning,
					                                          selectionValues,
					                                          selectionValues[1] );


			if ( value == 0)
			{
				if( showExtensionPropertyDlg() == false )
				{
					return;
				}

			}
		   else
		   {
		   	if ( mExtensionContainer == null )
		   	{
		   		mExtensionContainer = new ExtensionPropertyContainer();
		   		mExtensionContainer.setVersion( sExtensionVersion );
		   		mExtensionContainer.setStatsVersion( BuilderFrame.sMinModelerVersion );
		   		// use the dialog id as extension name
		   		mExtensionContainer.setName( mDialog.getDialogId() );
		   	}
		   }
		}

		mDefaultExtName = "";
   	if ( mExtensionContainer.getName() != null )
		{
			mDefaultExtName = mExtensionContainer.getName();
		}

   	// ask for the target file
   	if ( useFileDialog == true )
   	{
   		String saveFilePath = getMPESavePath();

   		if ( saveFilePath.length() == 0 )
   		{
   			return;
   		}
   		spe_file = new File( saveFilePath );
   		mExtensionContainer.setSPEfile( spe_file );
   		mSPEPath = spe_file;
   		// isMpe is true only when a target was just chosen in this call; a save to an already
   		// chosen package passes false.
   		isMpe = true;
   	}

   	// Clearing the path forces saveCurrentToCfe to write even when the dialog looks clean, and to
   	// derive the .cfe path from mOpenSpecName or the dialog id.
   	mSPDPath = null;

	 	// Save the current spec to cfe
		saveResult = saveCurrentToCfe( false );

		if ( saveResult == true )
   	{
   		spe_file = mExtensionContainer.getSPEfile();

   		if ( spe_file == null || mExtensionContainer.isDialogExist( mOpenSpecName + ".cfe" ) == false
   			)
   		{
   		   mExtensionContainer.addCFEfileWithPath( mSPDPath.getAbsolutePath() );
   		   String cfe_name = mOpenSpecName;
   		   if( cfe_name.endsWith( ".cfe" ) == false )
   		   {
   		   	cfe_name += ".cfe";
   		   }
   		   mExtensionContainer.addOneCFEfileName( cfe_name );
   		}
   		mExtensionContainer.createExtensionPackage( spe_file, this, isMpe );

			mExtensionContainer.setModified( false );
			setModified( false );

   		addMRUItem( spe_file.getName(), spe_file.getAbsolutePath(), false );
   	}
  }

   public String getDefaultExtName()
   {
   	return mDefaultExtName;
   }
   
   // Shows definition in the editor. It points the properties panel and canvas at it, or builds a
   // panel canvas if none exists, runs one layout pass, retitles the frame and loads the
   // definition's syntax into the template.
   public void editDialogDefinition( DialogDefinition definition )
   {
      mDialog = definition;

      // populate the property view
      mPropsPanel.setDlgDef( mDialog );

      if ( mCanvas != null )
      {
         mCanvas.setDialogDefinition( mDialog );
      }
      else
      {
         recreatePanelCanvas( mDialog.isSubDialog() );
      }

      // run the layout once for the components of the new definition
      new LayoutAction( true ).actionPerformed( null );

      updateTitle( definition );

      setSyntaxFromSpec( mDialog.getDialogSyntax() );

   }
   
   // Like editDialogDefinition, but it follows the definition's tabbed flag. For a tabbed dialog
   // every tab is rebuilt through BuilderUtil.openDialogTab and laid out in turn, and then the
   // previously selected tab index is selected again. It also loads the MODELER scoring script and
   // packs the frame so a size change takes effect.
   public void editCFDialogDefinition( DialogDefinition definition )
   {
      mDialog = definition;

      boolean			isTabbed;
      
      isTabbed = mDialog.IsTabbedDlg();
	  BuilderUtil.getInstance().setTabbed( isTabbed );

      // populate the property view
      mPropsPanel.setDlgDef( mDialog );
      
		if( isTabbed )
		{
			int	selPanelId; 
			int	i;
			if( mTabbedPane == null )
			{
				recreateTabbedCanvas();
			}
			// The selected index is kept before removeAll so the same tab position can be selected
			// after rebuilding; it is -1 when nothing was selected.
			selPanelId = mTabbedPane.getSelectedIndex();
			mTabbedPane.removeAll();
	       for ( i = 0; i < mDialog.getPanelCount(); ++i )
	       {
			   BuilderUtil.getInstance().openDialogTab( this, i );
		       mTabbedPane.setSelectedIndex( i );
			   //trigger update so that panels get repainted
	          new LayoutAction( true ).actionPerformed( null );
	       }
			  // select origional panel
	      if( selPanelId != -1 && mTabbedPane.getTabComponentAt( selPanelId ) instanceof TabComponent )
	      {
    	      // Reselection happens only when that index holds a TabComponent header.
    	      activateTab( (TabComponent)mTabbedPane.getTabComponentAt( selPanelId ), selPanelId );
	      }
		}
		else
		{
         if ( mCanvas == null )
         {
	         recreatePanelCanvas( mDialog.isSubDialog() );
	         //trigger update so that panels get repainted
            new LayoutAction( true ).actionPerformed( null );
         }
         
         else
         {
            mCanvas.setDialogDefinition( mDialog );
	     }
		}

      updateTitle( definition );

      setSyntaxFromSpec( mDialog.getDialogSyntax() );

      if ( BuilderUtil.getInstance().getAppType() == AppType.MODELER
      		&& mSyntaxTemplateDlg != null )
      {
         mSyntaxTemplateDlg.setScoreScript( mDialog.getRScoringScript() );
         updateScoreTabStatus();
      }
      
      // trigger layout adjustment if size changed
      pack();
   }
   
   public void activateTab( int tabIndex )
   {
   	activateTab( null, tabIndex );
   }
   
   // Switches to tabIndex: it moves the drop listener to that tab's canvas, makes its panel
   // current in the definition and, when a tab component is given, selects its tab object so the
   // properties panel shows the tab.
   public void activateTab( TabComponent tabComp, int tabIndex )
   {
      // update the drop listeners
      updateDropListenerByTabIndex( tabIndex );
      getDialogDefinition().setCurrentPanel( tabIndex );
      if( tabIndex != -1 && tabComp != null )
      {  
         tabComp.fireSelectionChange( tabComp.getTabObject() );
      }
   }
   
   public void runMenuLocationDialog( DialogDefinition definition )
   {
   	runMenuLocationDlg();
   } 
   
   public void editSyntaxTemplate()
   {
      mSyntaxTemplateAction = new SyntaxDiagramAction( false );
      mSyntaxTemplateAction.actionPerformed( null );
   }
   
   public DragPane getDragPane()
   {
      return mDragPane;
   }
   
   public BuilderCanvas getCanvas()
   {
	   // For a tabbed dialog this returns the selected tab's canvas. A tab can hold the canvas
	   // directly, or a split pane whose left part is a split pane with the canvas, possibly
	   // inside a scroll pane, on its right. When neither shape matches, the first tab's component
	   // is used.
	   if ( mTabbedPane != null )
	   {
	   	BuilderCanvas canvas = null;
	    	Component tcomp = mTabbedPane.getSelectedComponent();
	    	if ( tcomp instanceof BuilderCanvas )
	    	{
	       	canvas = (BuilderCanvas)tcomp;
	    	}
	    	else if ( tcomp instanceof JSplitPane)
	    	{
	    		Component left = ((JSplitPane)tcomp).getLeftComponent();
	    		if ( left instanceof JSplitPane )
	    		{
	    			Component right = ((JSplitPane)left).getRightComponent();
					if ( right instanceof BuilderCanvas )
					{
						canvas = (BuilderCanvas)right;
					}
					else if ( right instanceof JScrollPane )
					{
			      	canvas = (BuilderCanvas)((JViewport)((JScrollPane)right).getComponent( 0 )).getComponent( 0 );
					}
	    		}
	    	}
	    	if ( null == canvas ) 
	    	{
	    		canvas = (BuilderCanvas)mTabbedPane.getComponentAt( 0 );
	    	}
	    	return canvas;
	   }
      return mCanvas;
   }
   
   public DialogDefinition getDialogDefinition()
   {
	   // Falls back to the canvas's definition when mDialog is not set.
	   if ( mDialog != null )
	   {
	       return mDialog;
	   }
	   return mCanvas.getDialogDefinition();
   }
  
  /**
   * Non Modal Dialog Callbacks
   */
  class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback
  {
    /**
     * Pushes each template edit into the definition right away, so the text is saved with the
     * dialog.
     */
    public void syntaxModifiedNotification()
    {
      setDialogSyntax();
    }

    public void showHelp()
    {
      BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
    }
    
    public boolean showInvalidSyntaxWarning()
    {    
      int opt = BuilderAlertPane.showConfirmDialog(BuilderFrame.this,
                               BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
                               BuilderUtil.getInstance().getAppVersionString(),
                               BuilderAlertPane.OptionType.YES_NO_OPTION);
      // Returns true when the user answers No to the invalid-syntax question.
      return opt == BuilderAlertPane.NO_OPTION;
    }
  }

    class ViewToolbarAction extends AbstractAction {

        /**
         * isTooltip true sets only a tooltip; otherwise the action gets menu text, a mnemonic and
         * a shortcut when one is defined.
         */
        public ViewToolbarAction(boolean isTooltip) {
            super();
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_VIEW_TOOLBAR_DESC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_TOOLBAR"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_TOOLBAR"));
                KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_TOOLBAR");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            mToolbar.setVisible(!mToolbar.isVisible());
        }
    }


	
	/**
	 * Close action
	 */
	class CloseAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public CloseAction(boolean isToolbar) {
			if(!isToolbar) {
				putValue(Action.NAME, BuilderResUtil.getString("file_close"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("file_close"));
				KeyStroke ks = BuilderResUtil.getShortcut("file_close");
				if(ks != null)
					putValue(Action.ACCELERATOR_KEY, ks);
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("FileClose.png")));
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// saveState records the split position, bounds and MRU list only when doClose agreed
			// to close.
			if(doClose() == true) {
				saveState();
				dispose();
			}
		}
	} 
  
  class MenuLocationAction extends AbstractAction
  {
    public MenuLocationAction(boolean onlyForTooltips)
    {
      if (onlyForTooltips)
      {
        putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_MENU_LOCATION_TIP"));
        putValue(NAME, BuilderResUtil.getString("IDS_MENU_LOCATION"));
      } 
      else
      {
        putValue(NAME, BuilderResUtil.getString("IDS_MENU_LOCATION"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_MENU_LOCATION"));
      }
      
      putValue(SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("properties.png")));
    }

    public void actionPerformed(ActionEvent event)
    {
      runMenuLocationDlg();
    }
  }
  
  /**
   * Get the tabbed pane
   * @return Tabbed pane 
   */
  public DraggableTabbedPane getTabbedPane()
  {
    return mTabbedPane;
  }
  
  /**
   * Get the properties panel
   * @return Properties panel 
   */
  public PropertiesPanel getmPropsPanel()
  {
    return mPropsPanel;
  }
  
  /**
   * Enable or disable the frame
   * @param enable Whether the frame is enabled
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
  }
  
  /**
   * Focus the properties panel
   */
  public void focusPropertiesPanel()
  {
    mPropsPanel.focusTable();
  }
  
  /**
   * Focus the tools palette
   */
  public void focusToolPalette()
  {
    // Without a selected tool, the source variable list tool is selected as the default.
    ToolItem selectedTool = mToolPalette.getSelectedTool();
    if (selectedTool != null)
      selectedTool.requestFocus();
    else
      mToolPalette.selectTool(mToolPalette.getToolItem(ToolType.SOURCE_VAR_LIST)); // default
  }
  
  /**
   * Launch the editor for a control creating the object if needed
   * and setup up the table for property entry
   * @param pDefinition Control definition
   */
  public void launchControlEditor(PanelElementDefinition pDefinition)
  {
    mPropsPanel.launchControlEditor(pDefinition);
  }
  
  /**
   * Called when a tabbed dialog is changed to non-tabbed. We must destroy the JTabbedPane and create a JPanel
   * @param isCdbDialog Whether this is a sub dialog, passed on to createPanelCanvas
   */
  public void recreatePanelCanvas(boolean isCdbDialog)
  {
    // Assumes a tabbed pane exists. Its tabs and the drop listeners of all canvases and the tabbed
    // pane are removed before createPanelCanvas builds the single canvas.
    mTabbedPane.removeAll();
    mDragPane.removeAllDropListener(BuilderCanvas.class);
    mDragPane.removeAllDropListener(DraggableTabbedPane.class);
    mTabbedPane = null;
    mIsTabbedDlg = false;
    createPanelCanvas(isCdbDialog);
  }
  
  /**
   * Called when a non tabbed dialog is changed to tabbed. We must destroy the JPanel and create a JTabbedPane
   * @return Tab Object associated with the new tab
   */
  public TabObject recreateTabbedCanvas()
  {
    // Detaches the single canvas first: its drop listener and selection link are removed. A lone
    // empty panel is removed from the definition, so an empty dialog starts without a panel and
    // tabIndex stays -1; otherwise the first panel becomes tab 0.
    mDragPane.removeAllDropListener(BuilderCanvas.class);
    if (mCanvas != null)
    {
      mCanvas.removeSelectionListener(mPropsPanel);
      mCanvas.removeAll();
    }
    int tabIndex = -1;
    // remove the empty panel
    if (mDialog.getPanelCount() == 1)
    {
      PanelDefinition currentPanel = mDialog.getCurrentPanel();
      if (currentPanel.getElementCount() == 0)
        mDialog.removePanel(currentPanel, false);
    }
    if (mDialog.getPanelCount() > 0)
      tabIndex = 0;
    mCanvas = null;
    
    mIsTabbedDlg = true;
    BuilderUtil.getInstance().setTabbed(true);
    return createTabbedCanvas(false, tabIndex);
  }
  
  /**
   * Create a panel based canvas (non tabbed) canvas
   * @param isCdbDialog Whether this is a cdb dialog or not
   */
  public void createPanelCanvas(boolean isCdbDialog)
  {
    // Builds the non-tabbed editing area: the header canvas above the main canvas above the footer
    // canvas, in nested vertical split panes. Each canvas reports selections to the properties
    // panel and is registered as a drop target. The first call creates mSplitPane with the
    // properties panel below; later calls replace its top component and restore its layout.
    mCanvas = new BuilderCanvas(this, mDialog, BuilderCanvas.CanvasType.Normal);
    mCanvas.setFont(new Font("SansSerif", Font.PLAIN, 12));
    mCanvas.addSelectionListener(mPropsPanel);
    mDragPane.addDropListener(mCanvas);
    new JScrollPane(mCanvas);

    mCanvas.setPreferredSize(new Dimension(500, 400));
    // we need to set a minimum size as well as the preferred size
    mCanvas.setMinimumSize(new Dimension(500, 100));

    mHeaderCanvas = new BuilderCanvas(this, mDialog, BuilderCanvas.CanvasType.HeaderFooter);
    mHeaderCanvas.setFont(new Font("SansSerif", Font.PLAIN, 12));
    mHeaderCanvas.setPreferredSize(new Dimension(500, 50));
    mHeaderCanvas.setMinimumSize(new Dimension(500, 50));
    mHeaderCanvas.addSelectionListener(mPropsPanel);
    mDragPane.addDropListener(mHeaderCanvas);

    boolean headerFooterVisible = false;
    if (mHeaderFooterMenuItem != null)
    {
      headerFooterVisible = mHeaderFooterMenuItem.isSelected();
    }

    mHeaderCanvas.setVisible(headerFooterVisible);

    JSplitPane headerSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mHeaderCanvas, mCanvas);
    headerSplitPane.setOneTouchExpandable(true);
    // Weight 0.2 gives the header a fifth of any extra height, and the footer split's weight of
    // 0.8 gives most extra height to the part holding the main canvas.
    headerSplitPane.setResizeWeight(0.2);
    if (!headerFooterVisible)
      headerSplitPane.setDividerSize(0);

    mFooterCanvas = new BuilderCanvas(this, mDialog, BuilderCanvas.CanvasType.HeaderFooter);
    mFooterCanvas.setFont(new Font("SansSerif", Font.PLAIN, 12));
    mFooterCanvas.setPreferredSize(new Dimension(500, 50));
    mFooterCanvas.setMinimumSize(new Dimension(500, 50));
    mFooterCanvas.addSelectionListener(mPropsPanel);
    mDragPane.addDropListener(mFooterCanvas);
    mFooterCanvas.setVisible(headerFooterVisible);

    JSplitPane footerSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, headerSplitPane, mFooterCanvas);
    footerSplitPane.setOneTouchExpandable(true);
    footerSplitPane.setResizeWeight(0.8);
    if (!headerFooterVisible)
      footerSplitPane.setDividerSize(0);

    if (mSplitPane == null)
    {
      mSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, footerSplitPane, mPropsPanel);
    } 
    else
    {
      // create a cosmetic canvas split by almost 2/3 bottom component is properties
      mSplitPane.setOneTouchExpandable(true);
      // this resize weight will keep the canvas 2/3 when the split divider moves
      mSplitPane.setResizeWeight(0.667);
      // Main dialogs use sMainSplitPosition and sub-dialogs sSubSplitPosition, both restored from
      // the last closed frame.
      mSplitPane.setDividerLocation(!isCdbDialog ? sMainSplitPosition : sSubSplitPosition);
      mSplitPane.setTopComponent(footerSplitPane);
      mSplitPane.setPreferredSize(new Dimension(500, 500));
    }
  }
  
  /**
   * Create a tabbed panel
   * @param removeEmptyPanel Whether or not an EMPTY panel should be removed or not
   * @param tabIndex Index of the tab to use
   * @return Tab object 
   */
  private TabObject createTabbedCanvas(boolean removeEmptyPanel, int tabIndex)
  {
    // Creates the tabbed pane and, when asked, its first tab. With removeEmptyPanel set, a tab is
    // created only when the dialog has a single empty panel, which is then removed; otherwise the
    // first tab is always created for tabIndex. mSplitPane is created or rewired as in
    // createPanelCanvas.
    mTabbedPane = new DraggableTabbedPane(this);
    mDragPane.addDropListener(mTabbedPane);
    TabObject newTab = null;
    if (removeEmptyPanel)
    {
      if (mDialog.getPanelCount() == 1)
      {
        PanelDefinition currentPanel = mDialog.getCurrentPanel();
        if (currentPanel.getElementCount() == 0)
        {
          newTab = initTab(tabIndex);
         
          mDialog.removePanel(currentPanel);
        }
      }
    } 
    else // otherwise always create the first tab
    {
      newTab = initTab(tabIndex);
    }

    // set the minimum size of the tabs
    mTabbedPane.setMinimumSize(new Dimension(500, 200));
    mTabbedPane.setPreferredSize(new Dimension(500, 450));

    if (mSplitPane == null)
    {
      mSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mTabbedPane, mPropsPanel);
    } 
    else
    {
      mSplitPane.setTopComponent(mTabbedPane);
      mSplitPane.setPreferredSize(new Dimension(500, 400));
      mSplitPane.setOneTouchExpandable(true);
      mSplitPane.setResizeWeight(0.667);
      mSplitPane.setDividerLocation(!removeEmptyPanel ? sMainSplitPosition : sSubSplitPosition);
    }
    
    return newTab;
  }

  /**
   * set up the GUI
   * @param dialog Dialog definition
   * @param pIsTabbed Whether this is a tabbed dialog
   */
  private void setup(DialogDefinition dialog, boolean pIsTabbed)
  {
    // Builds the whole window for the constructor. createMainPanel must run first because
    // createToolbar adds to mTBPanelNorth, and the drag pane must be the glass pane before any
    // canvas registers as a drop target. Sub-dialog frames get only the palette, canvas and
    // properties; main frames also get the MRU list and the syntax template panel on the right.
    createMainPanel();
    mDragPane = new DragPane();
    // set up the GlassPane before adding any target listeners. So order is important here
    setGlassPane(mDragPane);
    // isCdbDialog is true only with a non-null dialog, so the test below reduces to dialog !=
    // null.
    boolean isCdbDialog = (dialog != null) && dialog.isSubDialog();
    if (isCdbDialog || (dialog != null))
    {
      mDialog = dialog;
    } 
    else
    {
      // start a new dialog
      mDialog = new DialogDefinition(null, BuilderUtil.getInstance().getAppType());
      mDialog.setIsCompatMode(mIsCompatibleMode); // set property before any panels are added
    }

    // setup properties
    mPropsPanel = new PropertiesPanel(mDialog, this);
    
    if (pIsTabbed)
      createTabbedCanvas(isCdbDialog, -1);
    else
      createPanelCanvas(isCdbDialog);

    // create MRU menus for a main dialog only
    if (!isCdbDialog)
    {
      loadMRUMenuItems();
    }

    createMenubar(mDialog);
    createToolbar(mDialog);

    mSplitPane.setOneTouchExpandable(true); 
    // this resize weight will keep the canvas 2/3 when the split divider moves
    mSplitPane.setResizeWeight(0.667);
    mSplitPane.setDividerLocation(!isCdbDialog ? sMainSplitPosition : sSubSplitPosition);
    
    if (!isCdbDialog)
    {          
    	mSplitPane.setPreferredSize(new Dimension(540, 500));      
    } 
    else // cdb builder
    {
        mSplitPane.setPreferredSize(new Dimension(500, 400));   
    }    
    
    // a ScrollPane is needed, so when we shrink the properties panel we see a scrollbar
    mCanvasScrollPane = new JScrollPane(mSplitPane);
    mCanvasScrollPane.setMinimumSize(new Dimension(500, 400));
    
    
    mToolPalette = new ToolPalette(this);
    mToolPalettePanel = mToolPalette.getToolPanel();

    // Tool Palette
    mToolPalettePane = new JScrollPane(mToolPalettePanel);
    mToolPalettePane.setPreferredSize(new Dimension(150, sToolPaletteHight));
    mToolPalettePane.setMinimumSize(new Dimension(150, 500));
    
    mLeftSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mToolPalettePane, mCanvasScrollPane);
    mLeftSplitPane.setOneTouchExpandable(true);
    mLeftSplitPane.setResizeWeight(0.0);    // tool palette fixed size
    mLeftSplitPane.setDividerLocation(150); // should over ride resize weight the first time
    mLeftSplitPane.setPreferredSize(new Dimension(680, sToolPaletteHight));
    mLeftSplitPane.setDividerSize(0); // remove divider
    mLeftSplitPane.setContinuousLayout(true);

    String title = "";
    if (isCdbDialog)
    {
      getContentPane().add(mLeftSplitPane);
    } 
    else
    {
      // Syntax diagram:
      mSyntaxTemplateAction = null;
      String syntaxDialogTitle;
      if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
        syntaxDialogTitle = BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM") + " - " + getDialogTitle();
      else
        syntaxDialogTitle = BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM") + " - " + getDialogTitle();
      // initialize these models to empty models
      mSyntaxTemplateDlg = new SyntaxDiagramDlg(this, 
    		  									syntaxDialogTitle, 
    		  									title,
                                                new ArrayList<String>(), 
                                                getSyntaxCommand(),
                                                new SyntaxDiagramDlgCallback());

      mSyntaxTemplatePanel = mSyntaxTemplateDlg.getTemplatePanel();
      mSyntaxTemplatePane = new JScrollPane(mSyntaxTemplatePanel);
      mSyntaxTemplatePane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      mSyntaxTemplatePane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // main builder ALL components
      mMainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(mLeftSplitPane), mSyntaxTemplatePane);
      mMainSplitPane.setOneTouchExpandable(true);
      mMainSplitPane.setResizeWeight(0.5);
      mMainSplitPane.setDividerLocation(710);
      mMainSplitPane.setPreferredSize(new Dimension(1240, sToolPaletteHight));
      mMainSplitPane.setContinuousLayout(true);

      getContentPane().add(mMainSplitPane);
    }
  }
  
  /**
   * Get the dialog title
   * @return Dialog title or "Unnamed Dialog ..."
   */
  public String getDialogTitle()
  {
      String dialogTitle = mDialog.getDialogTitle();
    
      if (dialogTitle.length() == 0)
          dialogTitle = BuilderResUtil.getString("IDS_UNNAMED_CDB_DIALOG_TITLE");
    
      return dialogTitle;
  } 
  
  /**
   * Init a tab panel
   * @param tabIndex Index of the tab to init
   * @return Tab object
   */
  private TabObject initTab(int tabIndex)
  {
    // create the builder canvas and the tab panel
    BuilderCanvas canvas = new BuilderCanvas(this, mDialog, tabIndex, BuilderCanvas.CanvasType.Normal);
    // Creates a canvas for panel tabIndex, adds it as a tab with a default name (a different
    // string for AppType.STATS), and puts a TabObject's component on the tab header. It always
    // uses tab position 0 and sets the definition's current panel to 0, so it fits only the first
    // tab of a fresh tabbed pane.
    canvas.setPreferredSize(new Dimension(500, 400));
    // we need to set a minimum size as well as the preferred size
    canvas.setMinimumSize(new Dimension(500, 100));
    mDialog.setCurrentPanel(0);
    canvas.setFont(new Font("SansSerif", Font.PLAIN, 12));
    canvas.addSelectionListener(mPropsPanel);
    mDragPane.addDropListener(canvas);
    String tabName = BuilderResUtil.getString("IDS_DFLT_TAB_NAME");
    if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
        tabName = BuilderResUtil.getString("IDS_DLG_TAB_TOOL");

    mTabbedPane.addTab(tabName, canvas);
    TabObject tabObject = new TabObject(canvas.getTabPanelDefinition(), this);
    tabObject.addSelectionListener(mPropsPanel);
    mTabbedPane.setTabComponentAt(0, tabObject.getTabComponent());
    mDragPane.addDropListener(mTabbedPane);
    return tabObject;
  }
  
  /**
   * Create the menu bar
   * @param definition Dialog definition
   */
  private void createMenubar(DialogDefinition definition)
  {
    // Builds the menu bar. menuLevel 0 is a main dialog and 1 a sub-dialog; sub-dialog frames get
    // only File (New and Close), View (toolbox) and Help. Edit is shown only for AppType.STATS
    // main dialogs, but mEditMenu is always created because later code adds a listener to it. Menu
    // listeners are attached last, once the children exist, so menuSelected can refresh them.
    int menuLevel = definition != null && definition.isSubDialog() ? 1 : 0;

    JMenuBar mb = new JMenuBar();

    JMenu menu = new JMenu(BuilderResUtil.getString("File")); //File
    menu.setMnemonic(BuilderResUtil.getAccessKey("File").intValue());
    mb.add(menu);
    
    mEditMenu = new JMenu(BuilderResUtil.getString("Edit")); //Edit
    mEditMenu.setMnemonic(BuilderResUtil.getAccessKey("Edit").intValue());
    if(definition.getAppType()==AppType.STATS && menuLevel == 0)
    	mb.add(mEditMenu);
    
    JMenu viewMenu = new JMenu(BuilderResUtil.getString("View")); //View
    viewMenu.setMnemonic(BuilderResUtil.getAccessKey("View").intValue());
    mb.add(viewMenu);
    
    JMenu windowMenu = null;
    JMenu recentlyUsedMenu = null;
    if (menuLevel == 0)
    {
      windowMenu = new JMenu(BuilderResUtil.getString("Window")); //Window
      windowMenu.setMnemonic(BuilderResUtil.getAccessKey("Window").intValue());
      mb.add(windowMenu);
      recentlyUsedMenu = new JMenu(BuilderResUtil.getString("IDS_RECENTLY_USED"));
      recentlyUsedMenu.setMnemonic(BuilderResUtil.getAccessKey("IDK_RECENTLY_USED").intValue());
    }
    
    if (menuLevel == 0)
    {
      //Extension
      mExtensionMenu = new JMenu(BuilderResUtil.getString("Extension"));
      mExtensionMenu.setMnemonic(BuilderResUtil.getAccessKey("Extension").intValue());
      mb.add(mExtensionMenu);

      buildExtensionMenu();
      // The Extension menu is hidden in compatible mode; updateConvertedState shows it after a
      // conversion.
      if (mIsCompatibleMode)
        mExtensionMenu.setVisible(false);
      else
        mExtensionMenu.setVisible(true);
    }

    // Help
    JMenu helpMenu = new JMenu(BuilderResUtil.getString("Help"));
    helpMenu.setMnemonic(BuilderResUtil.getAccessKey("Help").intValue());
    mb.add(helpMenu);
    
    // File menu
    //File.New - All types
    menu.add(new NewAction(false, true));

    if (menuLevel == 0)
    {
        // File.Open
        menu.add(new OpenAction(false));
        
        // Convert is offered only for compatible STATS dialogs, and Import only for
        // AppType.MODELER.
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS && mIsCompatibleMode)
        {
          mConvertToItem = new JMenuItem(new ConvertAction(false));
          menu.add(mConvertToItem);                       
        }
        else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            // STATS has no import command
            menu.add(new ImportAction());
        }

        // File.Save
        mMenuSaveItem = new JMenuItem(new SaveAction(false));
        menu.add(mMenuSaveItem);

        // File.SaveAs
        menu.add(new SaveAsAction(false));
    
        menu.addSeparator();

        // File.ReadDeployed
        menu.add(new ReadDeployedAction(false));

        // File.Deploy
        menu.add(new DeployAction(false));

        menu.addSeparator();

        // File.Undeploy
        menu.add(new UndeployAction(false));  

        menu.addSeparator();

        // File.TestDialog
        menu.add(new TestDlgAction(false));
      
        menu.addSeparator();

        // This submenu starts empty; menuSelected fills it from mMRUSpecs each time it opens.
        menu.add(recentlyUsedMenu);
    
        menu.addSeparator();
    } // if menu level      

    // File.Close
    menu.add(new CloseAction(false));

    if (menuLevel == 0)
    {
      // Edit menu edit.menulocation = STATS only
      mEditMenu.add(new MenuLocationAction(false));      
      mEditMenu.addSeparator();
      
      if(!mIsCompatibleMode)
      {
      }
    } // if menu level

    // View menu view.toolbox = All types
    mViewToolboxMenuItem = new JCheckBoxMenuItem(new ViewToolboxAction(false));
    viewMenu.add(mViewToolboxMenuItem);

    if (menuLevel == 0)
    {
      //view.toolbar
      mViewToolbarMenuItem = new JCheckBoxMenuItem(new ViewToolbarAction(false));
      viewMenu.add(mViewToolbarMenuItem);
      //view.header footer
      mHeaderFooterMenuItem = new JCheckBoxMenuItem(new ViewHeaderFooterAction());
      viewMenu.add(mHeaderFooterMenuItem);
    }

    if (menuLevel == 0)
    {
        // Window menu
        //window.minimize = all types
        windowMenu.add(new MinimizeWindowsAction());

        windowMenu.addSeparator();
    }

    buildHelpMenu(helpMenu);

    // Set the menu bar
    setJMenuBar(mb);
    
    // this replaces JMenuBar and JMenu with modified borders
    UIDefaults defaults = UIManager.getLookAndFeelDefaults();    
    mb.setBorder(new ThinMenuBarBorder(defaults.getColor("MenuBar.shadow")));
    
    // add menu listeners only after fully adding their children
    menu.addMenuListener(this);
    mEditMenu.addMenuListener(this);
    viewMenu.addMenuListener(this);
    if (menuLevel == 0)
    {
        recentlyUsedMenu.addMenuListener(this);
    
        windowMenu.addMenuListener(this);
    }
  }

  /**
   * Build the help menu
   * @param menu help menu item
   */
  private void buildHelpMenu(JMenu menu)
  {
    JMenuItem mi = new JMenuItem(new HelpAction(false));
    menu.add(mi);
    
    // The tutorial entry exists only for AppType.STATS.
    if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
    {
      //Help.tutorial = STATS only
      JMenuItem tutorial = new JMenuItem(new HelpTutorialAction(false));
      menu.add(tutorial);
    }
  }

  /**
   * Build the extension menu
   */
  private void buildExtensionMenu()
  {
     //Extension.modify = Non-compat only
    JMenuItem mi = new JMenuItem(new ExtensionPropertyAction(false));
    mExtensionMenu.add(mi);

    // Extension.new = non-compat only
    mExtensionMenu.add(new JMenuItem(new NewAction(false, false)));
  }

  /**
   * Add item to "extension edit" submenu.
   * @param dfMRU The file path for the user defined dialog or compatible
   * @param name The user defined dialog's dialog name
   */
  private void addToExtEdit(String dfMRU, String name)
  {
    // Creates the Extension edit submenu on first use and appends an item that opens the given
    // file.
    if (mExtEditMenu == null)
    {
      mExtEditMenu = new JMenu(BuilderResUtil.getString("extension_edit"));
      mExtEditMenu.setMnemonic(BuilderResUtil.getAccessKey("extension_edit").intValue());
      mExtensionMenu.add(mExtEditMenu);
    }
    mExtEditMenu.add(new JMenuItem(new OpenDialogFileAction(dfMRU, name, false)));
  }
	
	/**
	 * <b>isDlgIdExist</b> is used to check if there exists a cfe file with the same dialog id 
	 * 
	 * @param theNewDlgId  The dialog id to verify
	 * @return boolean. True - exists; False - not. 
	 */	
	public boolean isDlgIdExist( String theNewDlgId)
	{
		// Compares with the .cfe names last listed in the edit submenu, so id 'abc' exists when
		// 'abc.cfe' was listed. Before the menu has been built, it always returns false.
		boolean retVal = false; // The default setting
		
		if (mEditCFEFiles != null && mEditCFEFiles.size() >0 )
			if (mEditCFEFiles.contains(theNewDlgId + ".cfe")) retVal = true;
		return retVal;	
	}
	
	/**
	 * <b>isDlgMenuExist</b> is used to check if another dialog already uses the same menu location
	 * @param theMenuText the dialog's key in the menu location table
	 * @param theMenuLoc the dialog's menu location
	 * @param theChkAll true to compare against all other recorded menu locations
	 * @return boolean. True - exists; False - not. 
	 */	
	public boolean isDlgMenuExist( String theMenuText, CommandLocation theMenuLoc, boolean theChkAll)
	{
		// Applies only to AppType.STATS outside compatible mode and returns false everywhere else.
		// With theChkAll set, it compares theMenuLoc's command string with every other recorded
		// entry. The entry for theMenuText is recorded only when it is new and no clash was found,
		// so an existing entry is never replaced here.
		boolean retVal = false; // The default setting
		if (IsCompatibleMode() || BuilderUtil.getInstance().getAppType() != AppType.STATS) 
			return retVal;
		if (mExsitingMenuLoc ==null)
			mExsitingMenuLoc = new Hashtable<String, CommandLocation> ();
		if (theChkAll)
		{
			Enumeration<String> menuTexts = mExsitingMenuLoc.keys();
			while (menuTexts.hasMoreElements()) {
				String oText= menuTexts.nextElement();
				if (oText.equals(theMenuText)) continue;
				CommandLocation oCommandInfo = mExsitingMenuLoc.get(oText);
				String locationString = theMenuLoc.getUserCommandString(mPropsPanel); // Turn the menu location into a string
				String oLocString = oCommandInfo.getUserCommandString(mPropsPanel);
				if (locationString.equals(oLocString)) {
					retVal = true; 
					break;
				}
			}
		}

		if (mExsitingMenuLoc.get(theMenuText) == null && retVal == false)
			mExsitingMenuLoc.put(theMenuText, theMenuLoc);
	
		return retVal;	
	}
	
	
	// Renames the bound .cfe after the dialog id changes. It unregisters the old name and path
	// from the package, rebinds to <same folder>/<new name>.cfe and registers that path, then
	// moves the recorded menu location from the old id to the new name. For example, /t/old.cfe
	// becomes /t/new.cfe.
	public void updateDlgMenu(String theNewDilaogName, String theOldDlgId, CommandLocation theCommandLocation)
	{
		if (mExtensionContainer != null && mSPDPath != null )
		{
			String tempStr = mOpenSpecName;
			if (tempStr.endsWith(".cfe") == false)
				tempStr = tempStr + ".cfe";
			if (mExtensionContainer.isDialogExist(tempStr) )
			{
				mExtensionContainer.removeOneDialogSpec(tempStr);	
				mExtensionContainer.removeOneDialogPath(mSPDPath.getAbsolutePath());
			}
			mOpenSpecName=theNewDilaogName;
			mSPDPath= new File(mSPDPath.getParent() + File.separator + theNewDilaogName + ".cfe");		
			Set<String> newLocs = new HashSet<String>();
			newLocs.add(mSPDPath.getAbsolutePath());
			mExtensionContainer.addToAllFileWithPath(newLocs);		
		}
		
		if ( mExsitingMenuLoc !=null && mExsitingMenuLoc.get(theOldDlgId) != null)
		{
			mExsitingMenuLoc.remove(theOldDlgId);
			mExsitingMenuLoc.put(theNewDilaogName,  theCommandLocation);
		}
	}
	
	
	// Rebuilds the Extension edit and convert submenus from the package's file list. The .cfe
	// files are listed alphabetically, and the edit submenu appears only when there are at least
	// countLimit of them: 2, or 1 when theOldFileName is empty for a .cfe not yet created. The
	// file currently open is left out. The package's .spd is listed under convert unless it
	// already has a matching .cfe. mEditCFEFiles is refilled along the way.
	private void updateExtensionMenu(String theOldFileName, String theNewSPDName) 
	{
		if (mExtEditMenu == null)
		{
			mExtEditMenu =new JMenu(BuilderResUtil.getString("extension_edit"));		 
	        mExtEditMenu.setMnemonic(BuilderResUtil.getAccessKey("extension_edit"));
	        mExtensionMenu.add(mExtEditMenu);
		}else {
			mExtEditMenu.removeAll();
		}
		if (mExtConvertMenu == null)
		{
			mExtConvertMenu =new JMenu(BuilderResUtil.getString("extension_convert"));		 
			mExtConvertMenu.setMnemonic(BuilderResUtil.getAccessKey("extension_convert"));
			mExtensionMenu.add(mExtConvertMenu);
			mExtensionMenu.repaint();
		}else {
			mExtConvertMenu.removeAll();
		}
		
		if( mEditCFEFiles ==null)			
			mEditCFEFiles = new Vector<String>();
		else
			mEditCFEFiles.removeAllElements();
		
		
        Iterator<String> itFiles =  mExtensionContainer.getAllFileWithPath().iterator();
        TreeMap<String, String> alphaFiles = new TreeMap<String, String>();
    	String fileWithPath;
        String spdFile = "";
        String spdFilePath = "";
    	int countLimit = 2; // The Extension Edit menu is shown only if at least this many cfe files are found
    	boolean isNewCFE = false;
        while (itFiles.hasNext())
        {
        	fileWithPath = itFiles.next().toString();
        	if (fileWithPath.endsWith(".cfe")) 
        	{
        		File f=new File(fileWithPath);
       			// The map is keyed by file name, so two .cfe files with the same name in different
       			// folders collapse into one entry, and the later one wins.
       			alphaFiles.put(f.getName(), f.getParent());
        	} else if ( fileWithPath.endsWith(".spd")) {
        		File f =new File(fileWithPath);
        		spdFile = f.getName();
        		spdFilePath = f.getParent();
        	}
        }
        Set<String> myKeys = alphaFiles.keySet();
        
        if (theOldFileName == null || theOldFileName.length() == 0) 
        {
        	isNewCFE = true;
        	countLimit--; // Since this CFE is not created yet
        } else {
        	if (! theOldFileName.endsWith(".cfe"))
        		theOldFileName = theOldFileName + ".cfe";
        }
        
        if (myKeys.size() < countLimit)
        	mExtEditMenu.setVisible(false);
        else
        	mExtEditMenu.setVisible(true);
        
        Iterator<String> it2 = myKeys.iterator();
        String aKey;
        Vector<String> cfeWinKey= new Vector<String>();
    	while (mExtEditMenu != null && it2.hasNext() && myKeys.size() >=countLimit)
    	{
     	   
     	   aKey = it2.next().toString();
     	   cfeWinKey.add(aKey);
     	   String aValue = alphaFiles.get(aKey);
     	   // An entry is left out only when it is the open file: its name equals theOldFileName
     	   // and its folder occurs in theNewSPDName. For example, with theOldFileName 'a.cfe' and
     	   // theNewSPDName '/t/a.cfe', 'a.cfe' in /t is skipped while 'b.cfe' is listed.
     	   if ( isNewCFE ||  theOldFileName.equals(aKey) == false || theNewSPDName.indexOf( aValue) < 0){
     		  JMenuItem item = new JMenuItem( new OpenDialogFileAction(aKey, aValue, false));
     		  mExtEditMenu.add(item);
     		  mEditCFEFiles.add(aKey);
     	   }
     	   
        }
        if (spdFile.length() > 0 && spdFilePath.length() > 0 ){
        	// cfeWinKey holds every .cfe name visited in the loop above, including a skipped open
        	// file.
        	if (sameSPDandCFE(spdFile, cfeWinKey, theOldFileName )){
        		mConvertMenuVisible = false;
        	} else
        		mConvertMenuVisible = true;
        }
    	if (spdFile.length() > 0 && spdFilePath.length() > 0 && mConvertMenuVisible) {
    		JMenuItem item = new JMenuItem( new OpenDialogFileAction(spdFile, spdFilePath, true));
    		mExtConvertMenu.add(item);
    		mExtConvertMenu.setVisible(true);
    	} else
    		mExtConvertMenu.setVisible(false);
    	mExtensionMenu.validate();
	}
	
	/** Same means the SPD file already has a matching cfe file, named after either the SPD file name
	 *  or the dialog ID recorded for it, among the given cfe file names or as the given cfe file.
	 */
    private boolean sameSPDandCFE(String theSPDFileName, Vector<String> theCFFileNameVect, String theCFEfile){
    	// Example: for 'old.spd', with mSpdNameDlgID mapping 'old' to 'newDlg', a listed 'old.cfe'
    	// or 'newDlg.cfe' counts as the same, as does theCFEfile 'newDlg.cfe'.
    	boolean bRet = false;
    	String spdNameWithoutExt = theSPDFileName;
    	int idx = theSPDFileName.indexOf(".spd");
    	if (idx >= 0)
    		spdNameWithoutExt = spdNameWithoutExt.substring(0, idx);
    	
    	String dlgID = "";
    	if (mSpdNameDlgID != null)
        {
        	Object dlgIdObj = mSpdNameDlgID.get(spdNameWithoutExt);
        	if (dlgIdObj != null)
        		dlgID = dlgIdObj.toString();
        }
    	Iterator<String> it = theCFFileNameVect.iterator();
    	String oFile;
    	while (it.hasNext()){
    		oFile = it.next().toString();
    		if ( oFile.equals(spdNameWithoutExt+".cfe") || (dlgID.length() >0  &&  oFile.equals( dlgID + ".cfe")) ){
    			bRet = true;
    			break;
    		}
    	}
    	
    	if (!bRet && theCFEfile !=null && theCFEfile.length() > 0){
    		idx = theCFEfile.indexOf(".cfe");
    		String oFile2 = theCFEfile;
    		if (idx >= 0)
    			oFile2 = oFile2.substring(0, idx);
    		
    		if( spdNameWithoutExt.equals(oFile2) ){
    			bRet = true;
     			}
    		else if (mSpdNameDlgID !=null){  
    			Object dlgIdObj = mSpdNameDlgID.get(spdNameWithoutExt);
    			if (dlgIdObj != null && dlgIdObj.toString().equals(oFile2) ){
    				bRet = true;
     			}
    		}
    	}
    	
    	return bRet;
    }
    
    
    
	private void loadMRUMenuItems()
	{
		// Reads the keys mru_1 through mru_10 from the ui_builder/mru preference node. Each value
		// is a path followed by '+' (deployed) or '-', and values without a marker or shorter than
		// two characters are skipped. The display name is the part after the last separator, so
		// '/x/y/a.spd-' gives name 'a.spd', path '/x/y/a.spd', not deployed.
		mMRUSpecs.clear();
		Preferences mruPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types").node("ui_builder").node("mru");
		for(int i=0; i < getMaxMRUItems(); i++)
		{
			String fullName = mruPrefs.get("mru_"+ (i+1), "");
			if(fullName.length() > 1)
			{
				boolean isDeployed;
				String nameWithoutDeployedChar;

				// The last character is the marker ("+" deployed, "-" not), so a path that
				// contains a "+" or "-" itself is kept whole.
				int endIdx = fullName.length() - 1; 
				if(fullName.endsWith("+"))
				{
					nameWithoutDeployedChar = fullName.substring(0, endIdx);
					isDeployed = true;
				}else
				{
					if(fullName.endsWith("-"))
					{
						nameWithoutDeployedChar = fullName.substring(0, endIdx);
						isDeployed = false;
					}else
					{
						continue; // Paranoid
					}
				}

				// Work out the name (just the file name)
				String specName;
				endIdx = nameWithoutDeployedChar.lastIndexOf(File.separator);
				if(endIdx > -1)
				{
					specName = nameWithoutDeployedChar.substring(endIdx+1);
				}else
				{
					specName = nameWithoutDeployedChar;
				}				
				mMRUSpecs.add(new MRUSpec(specName, nameWithoutDeployedChar, isDeployed));
			}
			
		}
	}
	
	private void updateMRUMenuItems(JMenu theRefMenuToModify)
	{
		// Numbering starts at 1; BuilderMRUAction turns the number into the item's mnemonic.
		theRefMenuToModify.removeAll();
		int i = 0;
		String specName;
		for(MRUSpec spec: mMRUSpecs)
		{
			specName = spec.getName();
			theRefMenuToModify.add(new BuilderMRUAction(specName, ++i, spec.isDeployed(), spec.getFullPath()));
		}
	}
	
	// Add at first MRU position
	private void addMRUItem(String theFileName, String theFullPathName, boolean theIsDeployed)
	{
		// Entries are matched by name only, so two files with the same name in different folders
		// share a single entry.
		removeMRUSpec(theFileName);		
		mMRUSpecs.add(0,new MRUSpec(theFileName, theFullPathName, theIsDeployed));
	}
	
	// Remove with the given MRU name (eg "aa.spd")
	private void removeMRUSpec(String theFileName)
	{
		// Only the first match is removed, and the loop stops at once, so the for-each iteration
		// is not continued after the list changes.
		int i = 0;
		for(MRUSpec spec: mMRUSpecs)
		{
			if(spec.getName().equals(theFileName))
			{
				mMRUSpecs.remove(i);
				break;
			}
			i++;
		}
	}
	
	// Keep in sync with loadMRUMenuItems - modifies user preferences
	private void saveMRU()
	{
		String valueStr, fileName;
		Preferences mruPrefs;
		int i;
		
		// Replaces the whole mru node with the current list, one key per entry from mru_1 on. A
		// deployed entry without a path gets one built from the extension folder; for 'pkg.spe' it
		// is <base>/pkg/pkg.spe, where base is the first bundle path for STATS and the extension
		// path otherwise. A failed clear is only printed, and the puts still run.
		mruPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types").node("ui_builder").node("mru");
		try
		{
			mruPrefs.clear();
		} catch (BackingStoreException e1)
		{
			e1.printStackTrace();
		}
		
		i = 0;
		String key;
		for(MRUSpec spec: mMRUSpecs)
		{
			key = "mru_" + (i+1);
			if(spec.isDeployed())
			{
				fileName = spec.getFullPath();
				if(fileName == null || fileName.length()==0)
				{
					// No full pathname stored - build it from the extension folder
					if(spec.getName().endsWith(".spe") || spec.getName().endsWith(".mpe"))
					{
						String basePath;
						if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
							basePath = BuilderUtil.getInstance().getExtensionBundlePath().get(0);
						else
							basePath = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
						String specFolders = spec.getName().substring(0, spec.getName().indexOf("."));
						fileName = basePath + File.separator + specFolders + File.separator + spec.getName();
					}else
						fileName = BuilderUtil.getInstance().getExtensionPath() + File.separator + spec.getName();
				}
				valueStr = fileName + "+";
			}else
				valueStr = spec.getFullPath() + "-";
			
			mruPrefs.put(key, valueStr);
			i++;
		}

		

	}
	
	
	private void createToolbar(DialogDefinition theDlgDef)
	{
		// Main dialogs get open, read-deployed, test, save and deploy buttons, and compatible
		// STATS dialogs also a convert button. Sub-dialog frames get an empty toolbar. The save
		// button and its action are kept for updateToolbarButtons and saveDialogToPES.
		mToolbar = new JToolBar();
		boolean isSubDialog = theDlgDef != null && theDlgDef.isSubDialog();
		
		if (!isSubDialog) 
		{
            JButton open = new JButton(new OpenAction(true));
            mToolbar.add(open);
            
    		JButton readDeployed = new JButton(new ReadDeployedAction(true));
            mToolbar.add(readDeployed);
            
    		JButton test = new JButton(new TestDlgAction(true));
            mToolbar.add(test);
            
            mToolbar.addSeparator();
            
            mSaveAction = new SaveAction(true);
            mToolBarSaveButton = new JButton(mSaveAction);
            mToolbar.add(mToolBarSaveButton);
            
            mToolbar.addSeparator();
            
    		JButton deploy = new JButton(new DeployAction(true));
            mToolbar.add(deploy);
            
			mToolbar.addSeparator();
		}
		if (!isSubDialog && BuilderUtil.getInstance().getAppType() == AppType.STATS && IsCompatibleMode()){
			mConvertButton = new JButton(new ConvertAction(true));
			mConvertButton.setEnabled(true);
			mToolbar.add(mConvertButton);
			mToolbar.addSeparator();
		}

		mTBPanelNorth.add(mToolbar);		
	}
	
	private void addWindowListener()
	{
		// The temp folder is cleaned on every close attempt, including one the user cancels in
		// doClose.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e)
			{
				if (doClose())
				{
					saveState();
					dispose();
				}
				BuilderUtil.getInstance().cleanTempFolder(BuilderUtil.getInstance().getTempDir(), true);
			}
		});
	}
	
	// Stores the properties split position in the static field for this dialog kind, the frame
	// bounds, and, for main dialogs, the MRU list; the next frame reads them back.
	private void saveState()
	{
		// Save some properties on shutdown
		boolean isSubDialog = mDialog != null && mDialog.isSubDialog();
		if(!isSubDialog)
		{
			sMainSplitPosition = mSplitPane.getDividerLocation();
			saveMRU();
		}else
		{
			sSubSplitPosition = mSplitPane.getDividerLocation();
		}
		
		sLastBounds = getBounds();
		
	}
	
	/**
	* <b>doClose</b> This method is called to check if there is anything to save before closing, and to clean the temp folder. 
	* @return false if closing was cancelled
	*/		
	private boolean doClose()
	{
		// Main dialogs first ask about unsaved dialog or extension changes, and a cancel returns
		// false with the frame still registered. Otherwise the frame is unregistered from
		// BuilderUtil and the executor, and the temp folder is cleaned, with the second argument
		// true except for AppType.MODELER.
		boolean isSubDialog = mDialog != null ? mDialog.isSubDialog() : this.mCanvas.getDialogDefinition().isSubDialog();
		if(!isSubDialog)
		{
			if (!checkModified(true))
				return false;

			BuilderUtil.getInstance().removeFrame(this);
			if(mDlgExecutor != null)
				mDlgExecutor.removeBuilderFrame(this);
		}
		if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
			BuilderUtil.getInstance().cleanTempFolder(BuilderUtil.getInstance().getTempDir(), false);
		else
			BuilderUtil.getInstance().cleanTempFolder(BuilderUtil.getInstance().getTempDir(), true);
		
	    return true; 
	}
	
	
	/**
	* <b>doReset</b> This method is called to reset the UI Builder to a default state.
	* @return void
	*/		
	private void doReset() 
	{
		// Replaces the edited dialog with a new empty one. For a sub-dialog, the parent's button
		// that pointed at the old definition is repointed to the new one, and the old control ids
		// are removed from the parent's template. The canvas is rebuilt in its current tabbed or
		// panel form, a main dialog's file binding is cleared, the template is emptied, and an
		// empty canvas gets the placeholder text area.
		mSpdNameDlgID = null;
		DialogDefinition oldDialogDefinition = mDialog;
		// The ids are collected before the definition is replaced, so they can still be removed
		// from the parent's template afterwards.
		Vector<String>subDialogCtrlId = new Vector<String>();
		 
		if (oldDialogDefinition.isSubDialog())
		{
			PanelDefinition panelDefinition = oldDialogDefinition.getCurrentPanel();
			int nums = panelDefinition.getElementCount();
			PanelElementDefinition panelControl ;
			for(int i =0; i <nums; i++)
			{
				panelControl = panelDefinition.getPanelElement(i);
				subDialogCtrlId.add(panelControl.getControlId());
			}
		}
		
		DialogDefinition newDlg = new DialogDefinition(oldDialogDefinition.getParentDefinition(), BuilderUtil.getInstance().getAppType());
		if(oldDialogDefinition.isSubDialog())
		{
			// If the main dialog has a sub-dialog button definition which is associated to this sub-dialog, we need to fix it
			PanelDefinition panel = oldDialogDefinition.getParentDefinition().getPanels().get(0);
			for(int i = 0; i< panel.getElementCount(); i++)
			{
				PanelElementDefinition element = panel.getPanelElement(i);
				if(element instanceof SubDlgButtonDefinition)
				{
					SubDlgButtonDefinition subDlgDefinition = (SubDlgButtonDefinition)element;
					if(subDlgDefinition.getDialogDefinition() == oldDialogDefinition)
					{
						subDlgDefinition.setDialogDefinition(newDlg);
						break;
					}
				}
			}
		}
		if (mTabbedPane != null) 
		{ // doing reset from a tabbed canvas
			mDialog = newDlg;
			if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
				mDialog.getRequiredAddOns().add(AddOnType.R); // A Modeler dialog definition defaults to R addons

			// All tabs and their drop listeners are removed before recreateTabbedCanvas builds the
			// new first tab.
			mTabbedPane.removeAll();
						
			// Remove the drop listeners for the tabbed canvas and each panel canvas
			mDragPane.removeAllDropListener(BuilderCanvas.class);
			mDragPane.removeAllDropListener(DraggableTabbedPane.class);

			mPropsPanel.setDlgDef(mDialog);
			recreateTabbedCanvas();
			getCanvas().fireSelectionChange(null); // Clear any selected objects
		}else
		{ // resetting from a panel canvas
			
			// Clear the single canvas rather than recreating it
			mDragPane.removeAllDropListener(BuilderCanvas.class);
			mCanvas.removeSelectionListener(mPropsPanel);
			mCanvas.removeAll();
			mDialog = newDlg;
			createPanelCanvas(oldDialogDefinition.isSubDialog());
			mPropsPanel.setDlgDef(mDialog);
			mCanvas.fireSelectionChange(null); // Clear any selected objects
		}

		if(! oldDialogDefinition.isSubDialog())
		{
			mOpenSpecName = ""; // No open spec
			mSPDPath = null;
			mSPEPath = null; // Forget the spe path of the previous dialog
			setModified(false);
		}
		
		if (mSyntaxTemplateDlg != null)
		{
			resetCurrentSyntaxDlg();
			if(! oldDialogDefinition.isSubDialog())
				setModified(false);
		}else if(mModelerScriptTemplateDlg != null)
		{// Clear the Modeler script templates
			mModelerScriptTemplateDlg.mModelPanel.getMainSpssSyntaxTextPane().setText("");
			mModelerScriptTemplateDlg.mScorePanel.getMainSpssSyntaxTextPane().setText("");
		}else if (oldDialogDefinition.isSubDialog())
		{
			// This branch runs only for a sub-dialog frame, which has no template, so the ids are
			// removed through the parent's frame.
			if(getDialogDefinition().getParentDefinition().getBuilderFrame() != null)
				for (int i=0; i< subDialogCtrlId.size(); i++)
				{
					((BuilderFrame)getDialogDefinition().getParentDefinition().getBuilderFrame()).removeCanvasObject(subDialogCtrlId.get(i));
				}
		}
 
		// Never leave the canvas empty
		if (this.getCanvas().getComponentCount() == 0){  
			// The placeholder text area does not count as a change.
			this.getCanvas().createTextAreaObject();
			mIsModified = false;
		}
	}
	

	// Enables the toolbar Save button when the dialog has changes or, outside compatible mode, the
	// extension container does. Sub-dialog frames have no such button, so nothing happens there.
	private void updateToolbarButtons()
	{

		// Enable the save menu item and toolbar button if *anything* has changed to the current user state. 
		if(mToolBarSaveButton != null){
			boolean isExtensionModified = false;
			if (!IsCompatibleMode() &&  mExtensionContainer != null)
			{
				isExtensionModified = mExtensionContainer.isModified();
			}
			if (mIsModified || isExtensionModified )
			{
				mToolBarSaveButton.setEnabled(true);
			}else // This means there are no unsaved component or user state changes
			{
				mToolBarSaveButton.setEnabled(false);
			}
		}
	}
	
	private void createMainPanel()
	{
		// Must run before createToolbar, which adds the toolbar to mTBPanelNorth.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		
		mTBPanelNorth = new JPanel(); // On resize, Toolbar must remain docked to top, and not resized
		mTBPanelNorth.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		mainPanel.add(mTBPanelNorth, BorderLayout.NORTH);
		
		setContentPane(mainPanel);
	}
	
	
	// Builds, for example, '*<extension title> - myDlg' for a modified extension dialog, or
	// '<title> - <untitled text><compatibility suffix>' for a new compatible one; the '*' appears
	// only when the dialog is modified.
	private void updateTitle(DialogDefinition theDlgDefinition)
	{
		String title = null;
		if (!mIsCompatibleMode)
			title = BuilderResUtil.getString("IDS_EXTENSION_UIBUILDER_TITLE");
		else
			title = BuilderResUtil.getString("IDS_UIBUILDER_TITLE");
		String fileName = theDlgDefinition != null ? theDlgDefinition.getDialogId() : null;
		if(fileName == null || fileName.length() == 0)
			fileName = BuilderResUtil.getString("IDS_UNTITLED");
		if (fileName != null && fileName.length()>0)
			title += " - " + fileName;
		if ( isModified())
			title = "*" + title; 
		if (mIsCompatibleMode)
			title += BuilderResUtil.getString("IDS_COMPATIBILITY_MODE");
		setTitle(title);
	}
	

	
	/**<b>checkModified</b> finds if we need to show the DISCARD_CHANGES_QUERY message for the user before doing anything to the current UIB dialog. 
	 *@param theCheckExtension true if this function is called from within doClose()
	 *@return false if UIB should abort doing
	 */
	public boolean checkModified(boolean theCheckExtension)
	{
		// Returns true when there is nothing to lose or the user pressed OK. theCheckExtension
		// also counts unsaved extension changes outside compatible mode and picks the
		// close-specific message.
		if ((isModified()) || (theCheckExtension && !IsCompatibleMode() && mExtensionContainer != null && mExtensionContainer.isModified() ))
		{
			String msg = BuilderResUtil.getString("IDS_CLOSE_CHANGES_QUERY");
			if (!IsCompatibleMode())
				msg = BuilderResUtil.getString("IDS_CLOSE_EXTENSION_QUERY");
			int result = BuilderAlertPane.showConfirmDialog(this, 
					theCheckExtension? msg : BuilderResUtil.getString("IDS_DISCARD_CHANGES_QUERY"), 
							BuilderUtil.getInstance().getAppVersionString(),
							BuilderAlertPane.OptionType.OK_CANCEL_OPTION);
			if(result != BuilderAlertPane.OK_OPTION)
				return false;
		}
		return true;
	}
	
	/**<b>checkCurrentDlgModified</b> finds if we need to show the CLOSE_DIALOG_QUERY message for the user before doing anything to the current UIB dialog. 
	 * 
	 * @return false if the user cancelled or the current dialog could not be validated
	 */
	public boolean checkCurrentDlgModified(boolean doUpdateMenu)
	{
		// Used when switching dialogs within an extension. Cancel aborts. Yes validates and writes
		// the current .cfe, and aborts if either fails. No goes on without saving. doUpdateMenu
		// rebuilds the extension menus as for a new dialog, also when nothing was modified, as
		// long as a container exists.
		int result;

		if (isModified() )
		{
			result = BuilderAlertPane.showConfirmDialog(this,
					BuilderResUtil.getString("IDS_CLOSE_DIALOG_QUERY"), 
							BuilderUtil.getInstance().getAppVersionString(),
							BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION);
	
			if(result == BuilderAlertPane.CANCEL_OPTION) 
			{
				return false;
			}else
			{
				if(result == BuilderAlertPane.YES_OPTION)
				{
						if(!validateCurrentDlg(true, false, true, false, ""))
							return false;
						if (updateCurrentCfe(true) == null)
							return false;
						if (doUpdateMenu)
						{
							updateExtensionMenu("", "");
						}
				}			
			}
		}else {
			if (doUpdateMenu && mExtensionContainer != null )
				updateExtensionMenu("", "");
		}
		return true;
	}

    // Case-insensitive '.xml' suffix test. A name shorter than four characters gives a negative
    // offset, and regionMatches then returns false.
    class XmlFilter implements FilenameFilter {

        @Override
        public boolean accept(File f, String s) {
            int xmlLen = ".xml".length();
            int sLen = s.length();

            return (".xml".regionMatches(true, 0, s, sLen - xmlLen, xmlLen));
        }
    }

    // Lets the user pick a deployed spec. In compatible mode the choice is a folder, and its first
    // .xml file in list order is loaded and recorded as deployed, with an empty path when it lies
    // under the UI extensions folder. Otherwise the choice is opened as an extension package.
    private void openDeployedSpecification() {
        String fileName, firstXmlName, sTitle;
        File f;
        try {
            sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_DLG_TITLE");
            if ((BuilderUtil.getInstance().getAppType() == AppType.STATS) &&
                            !mIsCompatibleMode) {
                sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_BUNDLE_TITLE");
            } else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_BUNDLE_TITLE");
            }
            fileName = OpenDeployedDlg.doOpenDeployedDlg(this, sTitle);
            if ((fileName == null) || (fileName.length() == 0)) {
                return;
            }

            f = new File(fileName);
            if (mIsCompatibleMode) {
                if (!f.isDirectory()) {
                    return;
                }
                String[] xmlFiles = f.list(new XmlFilter());
                if (xmlFiles.length == 0) {
                        BuilderAlertPane.showErrorMessageDialog(this,
                                BuilderResUtil.getString("IDS_ERROR_OPENING_DLG") + fileName,
                                BuilderUtil.getInstance().getAppVersionString());
                    return;
                }
                firstXmlName = xmlFiles[0];
    
                setCurrentDefinition(new File(fileName + File.separator + firstXmlName));
                mOpenSpecName = f.getName();
                sTitle = fileName;
                if (fileName.startsWith(SpecificationBuilder.getUIExtensionsFolderPath())) {
                    sTitle = "";
                }
                addMRUItem(mOpenSpecName, sTitle, true);
            } else {
                openSPEFile(f);
            }
            setModified(false);

        } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                    BuilderUtil.getInstance().getAppVersionString());

        }
    }

    // Compatible-mode deploy that writes mDialog as <deploy folder>/<id>/<id>.xml. With
    // checkWarnings it first requires a syntax template, a menu location and the needed add-ons.
    // It asks before overwriting a folder of a different spec and before replacing another
    // deployment that uses the same menu item. On success it notifies the other frames and records
    // the deployment in the MRU list.
    private boolean deploySpecification(boolean checkWarnings) {
        File dir;
        String deployDir, dlgDir, specPath, locString, sTitle;
        mPropsPanel.commitEdits();
        DialogDefinition tempDef = mDialog;

        if (checkWarnings && !checkForSyntaxTemplate(tempDef)) {
            return false;
        }

        // Allow the user to set the command location if it is null
        if (checkWarnings && !checkForMenuLocation(tempDef)) {
            return false;
        }

        if (checkWarnings && !MissingAddOnsDlg.checkForMissingAddOns(this, tempDef)) {
                return false;
        }

        try {
            // Make sure that we have a deployment directory to use and that it exists
            deployDir = SpecificationWriter.getDeploymentFolder();
            if (deployDir == null) {
                String[] buttons = new String[] {BuilderResUtil.getString("IDS_OK"),
                                BuilderResUtil.getString("IDS_HELP")};
                int nOption = BuilderAlertPane.showOptionDialog(this,
                        BuilderResUtil.getString("IDS_INSTALL_SPEC_ERROR"),
                        BuilderUtil.getInstance().getAppVersionString(),
                        BuilderAlertPane.IconType.eError, buttons, buttons[0]);
                // Option 1 is the Help button.
                if (nOption == 1) {
                    StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "IDH_IDD_UIBUILDER");
                }
                return false;
            }

            dlgDir = deployDir + File.separator +
                    mDialog.getDialogId();
            dir = new File(dlgDir);
            if (!dir.exists()) { // Make sure we have a directory
                if (!dir.mkdirs()) {
                    throw new Exception("Error creating deployment directory");
                }
            } else { // Ask the user if its okay to overwrite
                // Redeploying the spec that is already open overwrites without asking.
                if (!mOpenSpecName.equals(mDialog.getDialogId())) {
                    int nReturn = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_OVERWRITE_SPEC_QUERY"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nReturn != BuilderAlertPane.YES_OPTION) {
                        return false;
                    }
                }
            }

            String sameFile = BuilderUtil.getInstance().hasMenuItem(mDialog);
            if (sameFile != null) {
                    int nRet = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_SAME_MENU_ITEM_WARNING"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nRet == BuilderAlertPane.YES_OPTION) { // yes
                        String fullPath = deployDir + File.separator + sameFile;
                        if (!BuilderUtil.getInstance().removeDeployed(fullPath)) {
                            return false;
                        }
                        // The folder is checked again after the removal and created if it no
                        // longer exists.
                        if (!dir.exists()) { // Make sure we have a directory
                            if (!dir.mkdirs()) {
                                throw new Exception("Error creating deployment directory");
                            }
                        }
                    } else {
                        return false;
                    }
            }

            // Deploy the specification
            specPath = dlgDir + File.separator +
                    mDialog.getDialogId() + ".xml";
            SpecificationWriter writer = new SpecificationWriter(mDialog);
            if (writer.writeClefStream(specPath)) {
                // Notify frames to update
                BuilderUtil.getInstance().updateFrames(mDialog, specPath);
                mOpenSpecName = mDialog.getDialogId();
                sTitle = dlgDir;
                // Deployments under the UI extensions folder are recorded with an empty path;
                // saveMRU and BuilderMRUAction rebuild the full path from the extension folder.
                if (dlgDir.startsWith(SpecificationBuilder.getUIExtensionsFolderPath())) {
                    sTitle = "";
                }
                addMRUItem(mOpenSpecName, sTitle, true);
                locString = "";
                if (sTitle.equals("")) {
                    locString = SpecificationBuilder.getUIExtensionsFolderPath() +
                                    File.separator + mOpenSpecName;
                } else {
                    locString = sTitle;
                }

                BuilderAlertPane.showInformationMessageDialog(this,
                        String.format(BuilderResUtil.getString("IDS_DIALOG_INSTALLED"),
                        locString),
                        BuilderUtil.getInstance().getAppVersionString());

                return true;
            } else {
                throw new Exception(makeErrorText(writer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    e.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
    }

    // Installs the dialog as <extension path>/<id>.cfe and loads it into the application.
    // isComandLine suppresses the success message. On a PaswException or IOException the partly
    // written .cfe is deleted, or scheduled for deletion on exit when it cannot be deleted now.
    private boolean deployCFSpecification(boolean checkWarnings, boolean isComandLine) {
        String locString, subDirString;
        File cfeFile;
        // Checks and writing use a clone, so a failed deploy leaves no partial changes in mDialog.
        // Pending property edits are committed first, so the clone holds them.
        mPropsPanel.commitEdits();
        DialogDefinition tempDef = (DialogDefinition) mDialog.clone();

        // Runs as a non-SPE deploy: the extension path must exist, and the syntax template and
        // menu location are checked on tempDef when checkWarnings is set, so a default menu
        // location chosen there is deployed.
        if (!validateCurrentDlg(checkWarnings, false, false, true, "", tempDef)) {
            return false;
        }

        File deployPath = BuilderUtil.getInstance().getExtensionPath();
        String deployDir = deployPath.getAbsolutePath();
        deployDir = deployDir + File.separator +
                tempDef.getDialogId() + ".cfe";
        cfeFile = new File(deployDir);
        try {
            if (cfeFile.exists()) { // Ask the user if its okay to overwrite
                if (!mOpenSpecName.equals(tempDef.getDialogId())) {
                    int nReturn = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_OVERWRITE_SPEC_QUERY"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nReturn != BuilderAlertPane.YES_OPTION) {
                        return false;
                    }
                }
            }

            String sameFile = BuilderUtil.getInstance().hasMenuItem(tempDef);
            if (sameFile != null) {
                    int nRet = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_SAME_MENU_ITEM_WARNING"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nRet == BuilderAlertPane.YES_OPTION) { // yes
                        // Unlike the XML deploy, the directory is not recreated after the removal,
                        // because the target here is a single file, created below.
                        String fullPath = deployPath.getAbsolutePath() + File.separatorChar + sameFile;
                        if (!removeDeployedCFE(fullPath)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
            }

            // The file is created only after the questions above, so a declined install leaves
            // no empty .cfe behind.
            if (!cfeFile.exists()) { // Make sure we have a file
                if (!cfeFile.createNewFile()) {
                    throw new Exception("Error creating deployment file");
                }
            }

            // Deploy the specification
            SpecificationWriter writer = new SpecificationWriter(tempDef);
            if (writeCfeFile(deployDir, writer)) {
                // Load the newly written extension
                BuilderUtil.getInstance().loadExtension(cfeFile);

                mOpenSpecName = tempDef.getDialogId();
                subDirString = deployPath.getAbsolutePath();

                locString = "";
                // locString is left empty when the install folder lies under the UI extensions
                // folder; that folder is put back in below.
                if (BuilderUtil.getInstance().getUIExtensionsFolderPath() == null) {
                    locString = subDirString;
                } else {
                    if (subDirString.startsWith(BuilderUtil.getInstance().getUIExtensionsFolderPath())) {
                        locString = "";
                    } else {
                        locString = subDirString;
                    }
                }
                BuilderUtil.getInstance().addCfeMenuToFrames(
                        tempDef.getCommandLocation().getCommandActionId(),
                        tempDef.getCommandLocation().getCommandPath());

                // An empty locString stands for the UI extensions folder; the spec name is appended
                // after, so the recent-files entry and the message hold the full path.
                if (locString.equals("")) {
                    locString = BuilderUtil.getInstance().getUIExtensionsFolderPath();
                }
                locString = locString + File.separator + mOpenSpecName;
                addMRUItem(mOpenSpecName, locString, true);

                if (!isComandLine) {
                    BuilderAlertPane.showInformationMessageDialog(this,
                            String.format(BuilderResUtil.getString("IDS_DIALOG_INSTALLED"),
                            locString),
                            BuilderUtil.getInstance().getAppVersionString());
                }
                return true;
            } else {
                throw new Exception(makeErrorText(writer));
            }
        } catch (PaswException pe) {
            if (!cfeFile.delete()) {
                cfeFile.deleteOnExit();
            }
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    pe.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        } catch (IOException ioe) {
            if (!cfeFile.delete()) {
                cfeFile.deleteOnExit();
            }
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    ioe.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
       } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    e.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
    }

    // Installs the whole extension; for STATS without an executor it returns true at once. It
    // needs an extension name, builds the package file name from the existing package or from the
    // name with spaces turned into underscores plus .spe or .mpe ('My Ext' gives 'My_Ext.spe'),
    // validates and, if modified, saves the open dialog, validates the other dialogs, then writes
    // the package to the temp folder and installs it.
    private boolean deployExtensionBundle(boolean checkWarnings, boolean isCommandLine) {
        if ((mDlgExecutor == null) && BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            return true;
        }

        boolean noException = true;
        if ((mExtensionContainer == null) ||
             (mExtensionContainer.getName().length() == 0)) { // bundle name is not defined
            noException = showExtensionPropertyDlg();
        }

        if (!noException) {
            return false;
        }

        File name = mExtensionContainer.getSPEfile();
        String tmpDir = mExtensionContainer.getTempNameDirectory().getAbsolutePath();
        String speFile;
        if (name == null) {
            speFile = mExtensionContainer.getName().replaceAll(" ", "_");
        } else {
            speFile = name.getName();
        }
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (!speFile.endsWith(".spe")) {
                speFile = speFile + ".spe";
            }
        } else {
            if (!speFile.endsWith(".mpe")) {
                speFile = speFile + ".mpe";
            }
        }
        String oneDialog = "";

        if (mExtensionContainer.getDialogSpecsSet().size() == 1) {
            // A single-dialog package offers its file name without the four-character extension as
            // the default menu title, so 'My_Ext.spe' gives 'My_Ext'.
            oneDialog = speFile.substring(0, speFile.length() - 4); // no extension
        }

        // Checked on mDialog itself, so a default menu location accepted there is in the .cfe
        // that saveCurrentToCfe writes below.
        if (!validateCurrentDlg(checkWarnings, false, true, true, oneDialog, mDialog)) {
            return false;
        }

        if (isModified()) {
            noException = saveCurrentToCfe(true);
            if (noException) {
                String cfeName = mOpenSpecName;
                if (!cfeName.endsWith(".cfe")) {
                    cfeName = cfeName + ".cfe";
                }
                if (!mExtensionContainer.isDialogExist(cfeName)) {
                    mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                    mExtensionContainer.addOneCFEfileName(cfeName);
                }
            }
        }

        if (!noException) {
            return false;
        }

        if (!validateDlgSpec()) {
            return false;
        }

        File extFile = new File(tmpDir + File.separator + speFile);
        extFile.deleteOnExit(); // do not leave the tmp package behind
        mExtensionContainer.createExtensionPackage(extFile, this, false);
        boolean status = noException;
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            mDlgExecutor.installExtensionBundle(extFile, this);
        } else {
            status = BuilderUtil.getInstance().installExtensionBundle(this, true, false, true, extFile, "");
        }
        if (status) {
            addMRUItem(speFile, null, true);
        }
        return status;
    }

    private boolean validateCurrentDlg(boolean checkWarnings, boolean isFeature, boolean isSpe, boolean isPreview, String oneDialog) {
        return validateCurrentDlg(checkWarnings, isFeature, isSpe, isPreview, oneDialog, null);
    }

    /**
     * @param tmpDef the copy of mDialog to check, or null to check a new copy
     */
    private boolean validateCurrentDlg(boolean checkWarnings, boolean isFeature, boolean isSpe, boolean isPreview, String oneDialog, DialogDefinition tmpDef) {
        // Checks, in order: an extension path (unless isSpe), a dialog id without spaces, and
        // then, with checkWarnings, the syntax template (when isPreview), the menu location for
        // STATS (the package form when isSpe and not isFeature) or a valid title for other apps,
        // and finally the add-ons (unless isSpe). The first failing check returns false.
        if (!isSpe) {
            if (BuilderUtil.getInstance().getExtensionPath() == null) {
                BuilderAlertPane.showErrorMessageDialog(this,
                        BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n",
                        BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
        }

        if(this.getDialogDefinition().getDialogId().contains(" ")){
            BuilderAlertPane.showWarningMessageDialog(this,
                    BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }

        mPropsPanel.commitEdits();
        if (tmpDef == null)
            tmpDef = (DialogDefinition) mDialog.clone();
        if (tmpDef == null) {
            return false;
        }

        if (checkWarnings && isPreview) {
            if (!checkForSyntaxTemplate(tmpDef)) {
                return false;
            }
        }

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {

            if (checkWarnings) {
                if (!isSpe || isFeature) {
                    if (!checkForMenuLocation(tmpDef)) {
                        return false;
                    }
                } else {
                    if (!checkForMenuLocationSPEE(tmpDef, false, null, oneDialog)) {
                        return false;
                    }
                }
            }
        } else { // MODELER checks
            if (checkWarnings) {
                if (!BuilderUtil.isValidTitle(mDialog.getDialogTitle())) {
                    // The node-location dialog is offered, but validation fails whatever the user
                    // chooses.
                    checkForNodeLocation(tmpDef);
                    return false;
                }
            }
        }


        if (!isSpe) {
            if (checkWarnings && !MissingAddOnsDlg.checkForMissingAddOns(this, tmpDef)) {
                return false;
            }
        }

        return true;
    }

    // Validates the package's other dialogs by reading each one from disk: every .cfe except the
    // first one named after the current dialog id or, when no other .cfe exists and the current
    // one is not listed, the package's .spd. Each must pass the syntax-template check and the menu
    // or node location check. Any exception is shown and gives false.
    private boolean validateDlgSpec() {
        boolean noException = true;
        try {
            Iterator namesIter = mExtensionContainer.getAllFileWithPath().iterator();
            String currDlgName = mDialog.getDialogId();
            Vector v = new Vector();
            String spdFile = null;
            boolean isCurrDlgWritten = false;
            while (namesIter.hasNext()) {
                String fullPath = namesIter.next().toString();
                if (fullPath.endsWith(".cfe")) {
                    if (!isCurrDlgWritten) { // avoiding another check on size
                        File cfe = new File(fullPath);
                        String eachDlgName = cfe.getName();
                        // Strips the four-character '.cfe' suffix, so 'abc.cfe' gives 'abc'.
                        eachDlgName = eachDlgName.substring(0, (eachDlgName.length() - 4)); // no extension
                        // the current dialog is not validated again
                        if (eachDlgName.equals(currDlgName)) {
                            isCurrDlgWritten = true;
                            continue;
                        }
                    }
                    v.add(fullPath);

                } else if (fullPath.endsWith(".spd")) {
                    spdFile = fullPath;
                }
            }

            if (v.isEmpty() && (!isCurrDlgWritten) && (spdFile != null)) {
                v.add(spdFile);
            }
            namesIter = v.iterator();

            boolean isSpd;
            DialogDefinition dlg;
            while (namesIter.hasNext()) {
                String nextFile = (String) namesIter.next();

                if (nextFile.endsWith(".cfe")) {
                    dlg = BuilderUtil.getInstance().createDialogDefFromSpecFile(nextFile, false);
                    isSpd = false;
                } else {
                    dlg = BuilderUtil.getInstance().createDialogDefFromSpecFile(nextFile, true);
                    isSpd = true;
                }

                if (!checkForSyntaxTemplate(dlg)) {
                    return false;
                }

                if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                    if (!checkForMenuLocationSPEE(dlg, isSpd, nextFile, "")) {
                        return false;
                    }
                }
                if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                    if (!checkForNodeLocation(dlg)) {
                        return false;
                    }
                }
            }
        } catch(Exception ioe) {
            noException = false;
            ioe.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    ioe.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
        }
        return noException;
    }

    // Returns true if all is well. All the errors are taken care of in the modal UI sequence.
    public boolean commitEdits(boolean isCheckForTabOrder) {
        if (mSyntaxTemplateDlg == null) { // no dlg has been opened
            return true;
        }

        boolean noException;
        if (mSyntaxTemplateAction != null) {
            noException = mSyntaxTemplateAction.commitEdits(isCheckForTabOrder);
        } else {
            noException = mSyntaxTemplateDlg.commitEdits(isCheckForTabOrder);
        }

        // Once the template commits, conditions that point at controls no longer on any canvas are
        // dropped, across every panel.
        if (noException) { // success
            // verify that all controls that have a condition still exist
            LinkedList panelList = mDialog.getPanels();
            for (int i=0; i<panelList.size(); i++) {
                checkPanelEnableControl((PanelDefinition)panelList.get(i));
            }
        }

        return noException;
    }

    // Walks nested panels, radio items and the current panel of each sub-dialog, checking every
    // element's control condition.
    private void checkPanelEnableControl(PanelDefinition panel) {
        resetOneControlCondition(panel);
        for (int i=0; i<panel.getElementCount(); i++) {
            PanelElementDefinition elem = panel.getPanelElement(i);
            if (elem instanceof PanelDefinition) {
                checkPanelEnableControl((PanelDefinition) elem);
            } else if (elem instanceof RadioGroupDefinition) {
                resetOneControlCondition(elem);
                RadioGroupDefinition rg = (RadioGroupDefinition) elem;
                int itemCount = rg.radioItemCount();
                for (int j=0; j<itemCount; j++) {
                    RadioItemDefinition item = rg.getRadioItem(j);
                    int elementCount = item.getElementCount();
                    for (int k=0; k<elementCount; k++) {
                        PanelElementDefinition subElem =  item.getPanelElement(k);
                        resetOneControlCondition(subElem);
                    }
                }
            } else if (elem instanceof SubDlgButtonDefinition) {
                resetOneControlCondition(elem);
                SubDlgButtonDefinition sd = ((SubDlgButtonDefinition)elem);
                DialogDefinition subD = sd.getDialogDefinition();
                checkPanelEnableControl(subD.getCurrentPanel());
            } else {
                resetOneControlCondition(elem);
            }
        }
    }

    // Only an element with exactly one condition is checked, and its list is emptied when the
    // control it names is gone.
    private void resetOneControlCondition(PanelElementDefinition elem) {
        Vector ctrlList = elem.getCtrlConditions();
        if (ctrlList.size() == 1) {
            // Here we need to know whether the control element exists because it may
            // not exist anymore after editing.

            if (!hasControlElem(ctrlList)) {
                elem.setControlConditions(new Vector<ControlCondition>());
            }
        }
        return;
    }

    // Searches the single canvas, or every tab's canvas of a tabbed dialog, for the control named
    // by the first condition.
    private boolean hasControlElem(Vector<ControlCondition> ctrlList) {
        if (mTabbedPane == null) {
            return (getCanvas().findCanvasObject(
                ctrlList.get(0).getControlName()) == null ? false : true);
        }

        boolean hasControl = false;
        BuilderCanvas canvas[] = mTabbedPane.getAllCanvas();
        for (BuilderCanvas c : canvas) {
            if (c.findCanvasObject(ctrlList.get(0).getControlName()) != null) {
                hasControl = true;
                break;
            }
        }
        return hasControl;
    }

    // Numbers the writer's errors one per line, so errors 'a' and 'b' give "1. a\n2. b\n".
    private String makeErrorText(SpecificationWriter writer) {
        StringBuilder builder = new StringBuilder();
        int nNumber = 1;
        for (String errorText : (Vector<String>) (Vector) writer.getErrors()) {
            builder.append(nNumber++).append(". ").append(errorText).append("\n");
        }

        return builder.toString();
    }

    // When the dialog has no menu location, Yes opens the menu-location dialog and fails the
    // check, while No gives it a default location (the extension menu, the title or else the id,
    // offset 0) and passes. A dialog that already has a location passes.
    private boolean checkForMenuLocation(DialogDefinition tempDef) {
        if (tempDef.getCommandLocation().getUserCommandString(mPropsPanel).length() == 0) {
            String dlgTitle = tempDef.getDialogTitle();
            if (dlgTitle.length() == 0) {
                dlgTitle = tempDef.getDialogId();
            }

            String[] buttons = new String[] {BuilderResUtil.getString("IDS_YES"),
                    BuilderResUtil.getString("IDS_NO")};
            StringBuilder errStr = new StringBuilder();
            errStr.append(String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_1")));
            errStr.append("\n").append(String.format(
                    BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_2"), dlgTitle));
            errStr.append("\n").append(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_3"));

            int nOption = BuilderAlertPane.showOptionDialog(this, errStr.toString(),
                    BuilderUtil.getInstance().getAppVersionString(),
                    BuilderAlertPane.IconType.eWarning, buttons, buttons[1]);
            // The default button is No at index 1; every other result opens the location dialog.
            if (nOption != 1) // answer yes
            {
                runMenuLocationDialog(tempDef);
                return false;
            }

            // User does not want to set a command/menu location in propspanel, so
            // set the menu path and action id in the definition.
            CommandLocation cLoc = tempDef.getCommandLocation();
            cLoc.setCommandPath(BuilderResUtil.getString("IDS_EXTENSION_STATS_MENU"));
            cLoc.setCommandTitle(dlgTitle);
            cLoc.setMenuItemOffset(0);

        }
        return true;
    }
	// Package version of checkForMenuLocation. The prompt names finalSPDText, else the dialog
	// title, else its id. In the Yes/No form (isContinue false), No applies a default location
	// with offset sDefaultMenuOffset, and Yes opens the location dialog and stops. In the
	// Continue/Cancel form, Continue applies the default and Cancel stops. With finalSPEText set,
	// the changed dialog is written back to that file.
	private boolean checkForMenuLocationSPEE(DialogDefinition dialog,
			boolean isContinue, String finalSPEText, String finalSPDText) {
		if (dialog.getCommandLocation().getUserCommandString(mPropsPanel).length() == 0)
    	{
			boolean bCanceled = false;
			boolean continueWriting = true;
    		String dlgName = finalSPDText;
    		if (dlgName.length() == 0){
    			dlgName = dialog.getDialogTitle();
    		}
    		if (dlgName.length() == 0){
    			dlgName = dialog.getDialogId();
    		}
    		
    		// Use an option dialog so the buttons can show custom labels
    		String options[] = new String[2];
    		if (isContinue)
    		{
    			options[0] = BuilderResUtil.getString("IDS_CONTINUE");
    			options[1] = BuilderResUtil.getString("IDS_CANCEL");
    		}
    		else
    		{
    			options[0] = BuilderResUtil.getString("IDS_YES");
    			options[1] = BuilderResUtil.getString("IDS_NO");
    		}
    		String paragragh1 = String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_1"));
			String paragragh2 = String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_2"), dlgName);
			String paragragh3 = "";
			if (!isContinue)
				paragragh3 = BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_3");
			String message = paragragh1 + "\n" + paragragh2 + "\n" + paragragh3;
            int result = BuilderAlertPane.showOptionDialog(this, message, BuilderUtil.getInstance().getAppVersionString(),
                BuilderAlertPane.IconType.eWarning,
                options, options[1]);
            if (!isContinue)
            {
	            if (result == 1) {
	                bCanceled = true;
					continueWriting = true;
	            } 
	            else
	            {
	                runMenuLocationDialog(dialog);
					continueWriting = false;
	            }
            }
            else
            {
            	if (result == 1)
            	{
	                bCanceled = false;
            		continueWriting = false;
            	}
            	else
            	{
            		bCanceled = true;
					continueWriting = true;
            	}
            }
	            
            // bCanceled here means the default location is applied and, when a file is given,
            // written.
            if (bCanceled) {
                try {
                    CommandLocation cmdLoc = dialog.getCommandLocation();
                    
                    cmdLoc.setCommandPath(BuilderResUtil.getString("IDS_EXTENSION_STATS_MENU"));
                        
                    if (finalSPDText.length() > 0)
                        cmdLoc.setCommandTitle(finalSPDText);
                    else
                        cmdLoc.setCommandTitle(dlgName);
                        
                    cmdLoc.setMenuItemOffset(sDefaultMenuOffset);
                    // The open dialog has changed, so its .cfe is written again before it is packed.
                    if (dialog == mDialog)
                        setModified(true);
                    if (finalSPEText != null)
                    {
						SpecificationWriter writer = new SpecificationWriter(dialog);
                        if (isContinue)
                        {
                        	continueWriting = writer.writeCFStream(finalSPEText, false, false);
                        }
                        else
                        {
                        	continueWriting = writeCfeFile(finalSPEText, writer, dialog);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    continueWriting = false;
                    BuilderAlertPane.showErrorMessageDialog(this,
                            BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                            e.getMessage(),
                            BuilderUtil.getInstance().getAppVersionString());
                } 
            }
            return continueWriting;
    	}
		return true;
	}

    private boolean checkForNodeLocation(DialogDefinition dialog)
    {
        // Both choices return false, so the save never goes on past an invalid title.
        if (!BuilderUtil.isValidTitle(dialog.getDialogTitle()))
        {
            String options[] = {BuilderResUtil.getString("IDS_EDIT_TITLE"), BuilderResUtil.getString("IDS_CANCEL")};
            int result = BuilderAlertPane.showOptionDialog(this, BuilderResUtil.getString("IDS_NO_TITLE_WARNING"),
                BuilderResUtil.getString("IDS_INSTALL_DIALOG"), BuilderAlertPane.IconType.eWarning,
                options, options[0]);
            if (result == 1)
                return false;
            else
            {
                runMenuLocationDialog(dialog);
                return false;
            }
        }
        return true;
    }
	// Fails with a warning when the dialog has no syntax. Otherwise the syntax, and the scoring
	// script when the dialog can score, are checked against the dialog's control ids. On an
	// invalid script the user answers No to stop or Yes to go on.
	private boolean checkForSyntaxTemplate(DialogDefinition dialog)
	{
		if (dialog.getDialogSyntax().length() == 0){
			String dlgTitle = dialog.getDialogTitle();
			if (dlgTitle.length() == 0){
				dlgTitle = dialog.getDialogId();
			}
			String msg = String.format(BuilderResUtil.getString("IDS_NO_TEMPLATE_WARNING_BUNDLE"), dlgTitle);
			String options[] = {BuilderResUtil.getString("IDS_OK")};
			if (IsCompatibleMode())
				msg = BuilderResUtil.getString("IDS_NO_TEMPLATE_WARNING");
			BuilderAlertPane.showOptionDialog(this, msg, BuilderUtil.getInstance().getAppVersionString(),
	                BuilderAlertPane.IconType.eWarning,
	                options, options[0]);
			return false;
		}
		
		// Do some basic checking on the syntax
		DialogDefinitionHelper ddHelper = new DialogDefinitionHelper();
		ArrayList controlIds = ddHelper.getControlIds(dialog);
		String errMsg;
		if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
			errMsg = BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING");
		else
			errMsg = BuilderResUtil.getString("IDS_INVALID_SCRIPT_WARNING");
		
		if (!BuilderUtil.getInstance().validateScript(dialog.getDialogSyntax(), controlIds, dialog.getScriptType(), null))
		{
			if (BuilderAlertPane.showConfirmDialog(this, errMsg, BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION) == BuilderAlertPane.NO_OPTION)
				return false;
		}
		if (dialog.canScore())
		{
			if (!BuilderUtil.getInstance().validateScript(dialog.getRScoringScript(), controlIds, dialog.getScriptType(), null))
			{
				if (BuilderAlertPane.showConfirmDialog(this, errMsg, BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION) == BuilderAlertPane.NO_OPTION)
					return false;
			}
		}
		return true;
	}

    /**
     * Remove the deployed bundle
     *
     * @return true if successfully removed false otherwise
     */
    private boolean removeDeployed(String title, String subtitle) throws Exception
    {
        // Compatible-mode undeploy. The query dialog may first ask for a copy to be saved; the
        // deployed <folder>/<name>.xml is then loaded and Save As runs. The removal itself happens
        // only when the user chose to continue.
        File bundle = new File(title);
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), subtitle);
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                setCurrentDefinition(new File(title +File.separator + bundle.getName() + ".xml"), null, true);
                setModified(false);
                SaveAsAction action = new SaveAsAction(false);
                action.actionPerformed(null);
            }
        }
        if (queryDlg.isContinue())
            return BuilderUtil.getInstance().removeDeployed(title);
        return false;
    }
    
    
    private boolean removeDeployedCFE(String title) throws Exception
    {
        // title is the deployed path without '.cfe'. The file may first be loaded and saved
        // elsewhere. For STATS the deployment is removed and the file deleted; for other apps the
        // extension is unloaded by the id read from the file, and the result of deleting the file
        // is returned.
        File bundle = new File(title);
        File cfe = new File(title + ".cfe");
        
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), 
            BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE"));
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                readPackageFile(cfe, false);
                setModified(false);
                mSPDPath = null;
                SaveAsAction action = new SaveAsAction(false);
                action.actionPerformed(null);
            }
        }
        if (queryDlg.isContinue())
        {
            try
            {
                if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
                {
                    BuilderUtil.getInstance().removeDeployed(title+".cfe");
                    if (cfe.exists())
                        cfe.delete();
                    return true;                    
                }
                String extensionID = getExtensionId(bundle);
                BuilderUtil.getInstance().unloadExtension(extensionID);
                return cfe.delete();
            } catch (PaswException e) {
                BuilderAlertPane.showErrorMessageDialog(this,
                BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") 
                    + "\n\n" + e.getMessage(), BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
        }
        return false;
    }
    
    /** Removes a deployed SPE bundle. */
    private boolean removeDeployedSPE(String title) throws Exception
    {
        // For STATS the bundle is removed through BuilderUtil with a generic message on failure;
        // other apps uninstall it and show BuilderUtil's result message instead.
        File bundle = new File(title);
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), 
            BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE"));
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                this.openSPEFile(bundle);
                setModified(false);
                mSPEPath = null;
                this.doSaveSPEfile(true);
            }
        }
        if (queryDlg.isContinue())
        {
        	boolean bRet;
        	String error = BuilderResUtil.getString("IDS_ERROR_SAVING_DLG");
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
                bRet = BuilderUtil.getInstance().removeDeployedBundle(bundle);
            else
            {
                bRet = BuilderUtil.getInstance().unInstallExtensionBundle(bundle);
                error = BuilderUtil.getInstance().getResultMsg();
            }
            if (!bRet)
            {
                BuilderAlertPane.showErrorMessageDialog(this, 
                    error, BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
            return true;
        }
        return false;
    }
    
    // Reads extension.xml from the .cfe jar, adding '.cfe' to the path when missing, and asks
    // BuilderUtil for its id. When the entry is missing or reading fails, it falls back to a fixed
    // prefix followed by the bundle's file name.
    public static String getExtensionId(File bundle)
    {
        String extensionId = null;
        FileInputStream inputStream = null;
        JarInputStream packageStream = null;    
        try {  
            String path = bundle.getAbsolutePath();
            if (!path.endsWith(".cfe"))
                inputStream = new FileInputStream(path + ".cfe");
            else
                inputStream = new FileInputStream(path);
            packageStream = new JarInputStream(inputStream);
                
            // read through the JAR file entries until we find extension.xml
            JarEntry entry = packageStream.getNextJarEntry(); 
            while (entry != null)
            {
                if (entry.getName().equals("extension.xml"))    //$NON-NLS-1$
                {
                    ByteBuffer buf = readEntry(packageStream);
                    String extensionXml = new String(buf.array(), "UTF-8"); //$NON-NLS-1$
                    extensionId = BuilderUtil.getInstance().getExtensionId(extensionXml);
                    break;
                } 
                else 
                {
                    entry = packageStream.getNextJarEntry();
                }
            }
                
        } catch(IOException e) {
            e.printStackTrace();
            
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (packageStream != null) packageStream.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (extensionId == null)
            extensionId = "spss." + bundle.getName();
        return extensionId;
    }

	private boolean writeToCFDFile(String finalSPDPath) {
        File cfdSaveAs = new File(finalSPDPath);
        if (writePackageFile(cfdSaveAs.getAbsolutePath(), false))
        {
            mSPDPath = new File(cfdSaveAs.getAbsolutePath());
            setModified(false);
        }
		return true;
	}
	
	private boolean writeToSPDFile(String saveAs) {
        File clefSaveAs = new File(saveAs);
        if (writePackageFile(clefSaveAs.getAbsolutePath(), true))
        {
            mSPDPath = new File(clefSaveAs.getAbsolutePath());
            setModified(false);
        }
		return true;
	}


    private boolean writeCfeFile(String path, SpecificationWriter writer) throws IOException
    {
        return writeCfeFile(path, writer, null);
    }
    // Builds a .cfe at path: extension.xml, app-extension.xml, module.xml, icons, the peer jar and
    // properties files are staged in a fresh temp folder, which is then packed into a deflated
    // jar. passedDialog selects whose id and script type are used, mDialog when null. An
    // IOException propagates and any other failure returns false. The temp folder is always
    // cleaned and the streams closed.
    private boolean writeCfeFile(String path, SpecificationWriter writer,  DialogDefinition passedDialog) throws IOException
    {
        JarOutputStream packageStream = null;
        OutputStream fileStream = null;
        File tempDir = null;
        boolean retval = true;
        DialogDefinition dialog = passedDialog;
        if (dialog == null)
            dialog = mDialog;
        try
        {
            // create the temporary folder where we'll write everything
            tempDir = BuilderUtil.getInstance().createTempFolder();
            // Whatever createTempFolder left at that path is deleted so that mkdir can create a
            // directory there.
            tempDir.delete();
            
            if (!tempDir.mkdir())
                return false;
            tempDir.deleteOnExit();
            
            // first write the extension.xml to the temporary folder
            String extensionPath = tempDir.getPath() + File.separator + "extension.xml";  //$NON-NLS-1$
            new File(extensionPath).deleteOnExit();
            if(!writer.writeCFStream(extensionPath, true, true))
                return false;

            // next write the app-extension.xml to the temps folder
            if(!writer.writeAppExtensionsStream(tempDir.getPath() + File.separator + "app-extension" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                return false;

            // next write the module.xml to the temps folder
            if(!writer.writeCFModuleStream(tempDir.getPath() + File.separator + "module" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                return false;
                    
            // fourth write the icon files to the temps folder
            BuilderUtil.getInstance().writeIconFiles(tempDir, dialog.getScriptType());
            
            // fifth write the peer JAR file
            BuilderUtil.getInstance().writePeerJar(tempDir, dialog.getScriptType());
                    
            // sixth write the properties file(s) to the temps folder
            BuilderUtil.getInstance().writePropertiesFiles(tempDir, dialog.getDialogId(), dialog.getScriptType());

                // open the CFE stream and write the temp contents to the stream
                fileStream = new FileOutputStream(path, false);
                packageStream = new JarOutputStream(fileStream);
                packageStream.setMethod(JarOutputStream.DEFLATED); 
                saveToJar(packageStream, tempDir, false);
                
                // Modify the path to the help file for any subdialogs. The help file path 
                // should reference the main dialog folder. Don't change absolute path references
                for (PanelDefinition panelDef : dialog.getPanels())
                {
                	for (int j = 0; j < panelDef.getElementCount(); j++)
                	{
                		PanelElementDefinition elemDef = panelDef.getPanelElement(j);
                		if(elemDef instanceof SubDlgButtonDefinition) 
                		{
            				DialogDefinition subDlgDef = ((SubDlgButtonDefinition) elemDef).getDialogDefinition();
            				String path2subhelp = subDlgDef.getHelpFileName();
            				if (path2subhelp != null && path2subhelp.length() > 0 && !path2subhelp.contains(File.separator))
            				{
            					// A bare sub-dialog help name is made absolute against the folder
            					// of the main dialog's help file, so 'sub.htm' with main help
            					// '/h/main.htm' becomes '/h/sub.htm'.
            					String path2maindlghelp = dialog.getHelpFileName();
            					File main = new File(path2maindlghelp);
            					subDlgDef.setHelpFileName(main.getParentFile().getCanonicalPath() + File.separator + path2subhelp);
            				}
                		}
                	}
                }
        }
        catch (IOException e)
        {
            // we need to clean up, then re-throw the exception
            throw e;
        } 
        catch (Exception e1)
        {
            e1.printStackTrace();
            retval = false;
        } 
        finally
        {
            // clean up the temp files and close the open streams
            BuilderUtil.getInstance().cleanTempFolder(tempDir, false);
            if(packageStream != null && fileStream != null)
            {
                try 
                {
                    packageStream.flush();
                    packageStream.close();
                    fileStream.flush();
                    fileStream.close();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return retval;
    }

    /**
     * Write the contents of the dialog definition to a CFD/SPD package file
     * 
     * @return true if written otherwise false
     */
    private boolean writePackageFile(String path, boolean isClef)
    {
        // With isClef, only <id>.xml is written through writeClefStream (the .spd form); otherwise
        // extension.xml, app-extension.xml and the properties files are written. The temp folder
        // is packed into a jar at path, which is then read back with readPackageFile and added to
        // the MRU list. An IOException is shown to the user and returns false.
        JarOutputStream packageStream = null;
        OutputStream fileStream = null;
        File tempDir = null;
        boolean retval = true;
        DialogDefinition dialog = mDialog;
        try
        {
            // create the temporary folder where we'll write everything
            tempDir = BuilderUtil.getInstance().createTempFolder();
            tempDir.delete();
            
            if (!tempDir.mkdir())
                return false;
            tempDir.deleteOnExit();
            
            // first write the dialog definition file to the temporary folder
            String extentionPath = tempDir.getPath() + File.separator + "extension.xml";  //$NON-NLS-1$
            if (isClef)
                extentionPath = tempDir.getPath() + File.separator + dialog.getDialogId() +".xml";
            new File(extentionPath).deleteOnExit();
            SpecificationWriter writer = new SpecificationWriter(mDialog);
            if (isClef)
            {
                if(!writer.writeClefStream(extentionPath, true, true))
                    return false;
            }
            else
            {
                if(!writer.writeCFStream(extentionPath, true, true))
                    return false;

                // next write the app-extension.xml to the temps folder
                if(!writer.writeAppExtensionsStream(tempDir.getPath() + File.separator + "app-extension" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                    return false;

                // next write the properties file(s) to the temps folder
                BuilderUtil.getInstance().writePropertiesFiles(tempDir, mDialog.getDialogId(), dialog.getScriptType());
            }
            // open the package stream and write the temp contents to the stream
            fileStream = new FileOutputStream(path, false);
            packageStream = new JarOutputStream(fileStream);
            packageStream.setMethod(JarOutputStream.DEFLATED); 
            saveToJar(packageStream, tempDir, false);
                
            // load up the package file we just created
            readPackageFile(new File(path), isClef);
            addMRUItem(new File(path).getName(), path, false);
        } 
        catch (IOException e)
        {
            BuilderAlertPane.showInformationMessageDialog(this, e.getMessage(), BuilderUtil.getInstance().getAppVersionString());
            return false;
        } 
        catch (Exception e1)
        {
            e1.printStackTrace();
            retval = false;
        } 
        finally
        {
            // clean up the temp files and close the open streams
            BuilderUtil.getInstance().cleanTempFolder(tempDir, false);
            if(packageStream != null && fileStream != null)
            {
                try 
                {
                    packageStream.flush();
                    packageStream.close();
                    fileStream.flush();
                    fileStream.close();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return retval;
    }

    // Writes the contents of a folder into the jar; sub folders are written one level deep with their folder name as prefix.
    private void saveToJar(JarOutputStream jarStream, File folder, boolean usePrefix) throws Exception {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isFile()) {
                FileInputStream inputStream = new FileInputStream(child);
                // Each file is read in one call sized by available(), and a short read throws.
                int available = inputStream.available();
                byte[] bytes = new byte[available];
                int read = inputStream.read(bytes);
                inputStream.close();
                if (read != available) {
                    throw new Exception("Can't read input bytes");
                }
                CRC32 crc = new CRC32();
                crc.update(bytes);
                String entryName;
                if (usePrefix) {
                    entryName = folder.getName() + "/" + child.getName();
                } else {
                    entryName = child.getName();
                }
                JarEntry entry = new JarEntry(entryName);
                entry.setCompressedSize(available);
                entry.setCrc(crc.getValue());
                jarStream.putNextEntry(entry);
                jarStream.write(bytes);
                jarStream.closeEntry();
            } else {
                String name = child.getName();
                // Directory entries get a trailing '/' so the jar marks them as directories.
                if (!name.endsWith(File.separator)) {
                    name = name + "/";
                }
                jarStream.putNextEntry(new JarEntry(name));
                jarStream.closeEntry();
                saveToJar(jarStream, child, true);
            }
        }
    }

    // Unpacks the .spd to read its dialog id and, with a warning, refuses conversion when that id
    // is already among the listed .cfe names or equals the open dialog's id. A read error is only
    // traced and leaves conversion allowed.
    private boolean checkDuplicateDialogName(File packageFile) {
        boolean canConvert = true;
        try {
            File tempFolder = BuilderUtil.getInstance().createTempFolder();
            tempFolder.delete();
            if (!tempFolder.mkdir()) {
                throw new Exception("Cannot create temp folder");
            }
            tempFolder.deleteOnExit();
            mExtensionFile = null;
            mAppExtFile = null;
            try (FileInputStream fileStream = new FileInputStream(packageFile);
                    JarInputStream jarStream = new JarInputStream(fileStream)) {
                mExtensionFile = readFromJar(tempFolder, mExtensionFile, jarStream);
            }
            if (mExtensionFile == null || !mExtensionFile.exists()) {
                throw new Exception("CLEF file does not exist");
            }
            DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(mExtensionFile, null, true);
            if (definition != null && (isDlgIdExist(definition.getDialogId())
                    || definition.getDialogId().equals(mDialog.getDialogId()))) {
                BuilderAlertPane.showWarningMessageDialog(this,
                        BuilderResUtil.getString("IDS_DUPLICATE_DLG_ID_CONVERT_WARNING"),
                        BuilderUtil.getInstance().getAppVersionString());
                canConvert = false;
            }
        } catch (Exception e) {
            TraceSettings.trace1("Error reading package file: " + e.getMessage(), 15);
        }
        return canConvert;
    }

    // Unpacks the package into a fresh temp folder. The .spd form (isClefPackage) takes its last
    // .xml entry as the spec, and the CF form takes extension.xml and app-extension.xml. The spec
    // is loaded with its file references pointed into the temp folder, and the editor is bound to
    // packagePath. Failures are traced and rethrown.
    private void readPackageFile(File packagePath, boolean isClefPackage) throws Exception {
        try {
            File tempFolder = BuilderUtil.getInstance().createTempFolder();
            tempFolder.delete();
            if (!tempFolder.mkdir()) {
                throw new Exception("Cannot create temp folder");
            }
            tempFolder.deleteOnExit();
            mExtensionFile = null;
            mAppExtFile = null;
            try (FileInputStream fileStream = new FileInputStream(packagePath);
                    JarInputStream jarStream = new JarInputStream(fileStream)) {
                if (isClefPackage) {
                    mExtensionFile = readFromJar(tempFolder, mExtensionFile, jarStream);
                } else {
                    mExtensionFile = readCFFromJar(tempFolder, mExtensionFile, jarStream);
                }
            }
            if (mExtensionFile == null || !mExtensionFile.exists()) {
                throw new Exception("CLEF file does not exist");
            }
            if (isClefPackage) {
                setCurrentDefinition(mExtensionFile, null, true);
            } else {
                setCurrentCFDefinition(mExtensionFile, mAppExtFile, true);
            }
            mOpenSpecName = packagePath.getName();
            this.mSPDPath = packagePath;
        } catch (Exception e) {
            TraceSettings.trace1("Error reading package file: " + e.getMessage(), 15);
            throw e;
        }
    }

    // Extracts all entries into the target folder and returns the last extracted .xml file.
    private File readFromJar(File targetDir, File specFile, JarInputStream jarStream) throws IOException {
        // Every entry name goes through resolveJarEntry before anything is written.
        for (JarEntry nextJarEntry = jarStream.getNextJarEntry(); nextJarEntry != null; nextJarEntry = jarStream.getNextJarEntry()) {
            String name = nextJarEntry.getName();
            ByteBuffer buffer = readEntry(jarStream);
            File extracted = resolveJarEntry(targetDir, name);
            FileOutputStream outputStream = new FileOutputStream(extracted);
            outputStream.write(buffer.array());
            outputStream.close();
            jarStream.closeEntry();
            // Case-insensitive suffix test; when there are several .xml entries, the last one
            // becomes the spec.
            if (".xml".regionMatches(true, 0, name, name.length() - ".xml".length(), ".xml".length())) {
                specFile = extracted;
            }
            extracted.deleteOnExit();
        }
        return specFile;
    }

    // Maps a jar entry name to a file below the target folder.
    private static File resolveJarEntry(File targetDir, String name) throws IOException {
        // Rejects any entry whose canonical path leaves targetDir, such as '../x.xml'; an entry
        // that resolves to targetDir itself is allowed.
        File extracted = new File(targetDir.getPath() + File.separator + name);
        String basePath = targetDir.getCanonicalPath();
        String entryPath = extracted.getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("Jar entry is outside of the target folder: " + name);
        }
        return extracted;
    }

    // Directory entries create folders and file entries are written out. The names are compared
    // case-insensitively from the start of the full entry name, so only names beginning with
    // 'extension.xml' or 'app-extension.xml' are taken. The fields are set directly, and
    // mExtensionFile is returned.
    private File readCFFromJar(File targetDir, File specFile, JarInputStream jarStream) throws IOException {
        for (JarEntry nextJarEntry = jarStream.getNextJarEntry(); nextJarEntry != null; nextJarEntry = jarStream.getNextJarEntry()) {
            String name = nextJarEntry.getName();
            File extracted = resolveJarEntry(targetDir, name);
            if (!nextJarEntry.isDirectory()) {
                ByteBuffer buffer = readEntry(jarStream);
                FileOutputStream outputStream = new FileOutputStream(extracted);
                outputStream.write(buffer.array());
                outputStream.close();
                jarStream.closeEntry();
                if ("extension.xml".regionMatches(true, 0, name, 0, "extension.xml".length())) {
                    mExtensionFile = extracted;
                } else if ("app-extension.xml".regionMatches(true, 0, name, 0, "app-extension.xml".length())) {
                    mAppExtFile = extracted;
                }
            } else {
                extracted.mkdir();
            }
            extracted.deleteOnExit();
        }
        return mExtensionFile;
    }

    private void setCurrentDefinition(File file) throws Exception {
        setCurrentDefinition(file, null, false);
    }

    // Reads the spec in the compatible form. With resolvePaths, the help file, custom properties
    // file and sub-dialog help files keep only their names and are pointed into the spec's folder,
    // so '/old/h.htm' becomes '<extracted>/h.htm'.
    private void setCurrentDefinition(File file, File appExtFile, boolean resolvePaths) throws Exception {
        DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(file, appExtFile, true);
        if (definition == null) {
            throw new Exception("Cannot read file specification");
        }
        if (resolvePaths) {
            // Point referenced files to the folder the package was extracted to.
            File parentFile = file.getParentFile();
            String helpFileName = definition.getHelpFileName();
            if (helpFileName != null && helpFileName.length() > 0) {
                String name = new File(helpFileName).getName();
                definition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + name);
            }
            String customPropertiesFile = definition.getCustomPropertiesFile();
            if (customPropertiesFile != null && customPropertiesFile.length() > 0) {
                String name = new File(customPropertiesFile).getName();
                definition.setCustomPropertiesFile(parentFile.getCanonicalPath() + File.separator + name);
            }
            for (PanelDefinition panelDefinition : (LinkedList<PanelDefinition>) (LinkedList) definition.getPanels()) {
                for (int i = 0; i < panelDefinition.getElementCount(); i++) {
                    PanelElementDefinition panelElement = panelDefinition.getPanelElement(i);
                    if (panelElement instanceof SubDlgButtonDefinition) {
                        DialogDefinition dialogDefinition = ((SubDlgButtonDefinition) panelElement)
                                .getDialogDefinition();
                        String subHelpFileName = dialogDefinition.getHelpFileName();
                        if (subHelpFileName != null && subHelpFileName.length() > 0) {
                            String name = new File(subHelpFileName).getName();
                            dialogDefinition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + name);
                        }
                    }
                }
            }
        }
        editDialogDefinition(definition);
    }

    private void setCurrentCFDefinition(File file, File appExtFile, boolean resolvePaths) throws Exception {
        // CF form: help files go into a 'helps' subfolder and the node icon into 'images', while
        // the properties file stays in the folder itself. The app type is set to the running
        // application's, and the definition is linked to this frame before it is edited.
        DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(file, appExtFile, false);
        if (definition == null) {
            throw new Exception("Cannot read file specification");
        }
        definition.setAppType(BuilderUtil.getInstance().getAppType());
        if (resolvePaths) {
            // Point referenced files to the folder the package was extracted to.
            File parentFile = file.getParentFile();
            String helpFileName = definition.getHelpFileName();
            if (helpFileName != null && helpFileName.length() > 0) {
                String name = new File(helpFileName).getName();
                definition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + "helps" + File.separator
                        + name);
            }
            String customPropertiesFile = definition.getCustomPropertiesFile();
            if (customPropertiesFile != null && customPropertiesFile.length() > 0) {
                String name = new File(customPropertiesFile).getName();
                definition.setCustomPropertiesFile(parentFile.getCanonicalPath() + File.separator + name);
            }
            String nodeIconFile = definition.getNodeIconFile();
            if (nodeIconFile != null && nodeIconFile.length() > 0) {
                String name = new File(nodeIconFile).getName();
                definition.setNodeIconFile(parentFile.getCanonicalPath() + File.separator + "images" + File.separator
                        + name);
            }
            for (PanelDefinition panelDefinition : (LinkedList<PanelDefinition>) (LinkedList) definition.getPanels()) {
                for (int i = 0; i < panelDefinition.getElementCount(); i++) {
                    PanelElementDefinition panelElement = panelDefinition.getPanelElement(i);
                    if (panelElement instanceof SubDlgButtonDefinition) {
                        DialogDefinition dialogDefinition = ((SubDlgButtonDefinition) panelElement)
                                .getDialogDefinition();
                        String subHelpFileName = dialogDefinition.getHelpFileName();
                        if (subHelpFileName != null && subHelpFileName.length() > 0) {
                            String name = new File(subHelpFileName).getName();
                            dialogDefinition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + "helps"
                                    + File.separator + name);
                        }
                    }
                }
            }
        }
        definition.setBuilderFrame(this);
        editCFDialogDefinition(definition);
    }

    // Reads the current jar entry to its end in 4096-byte chunks. On a read error the partial data
    // is discarded and an empty buffer is returned.
    private static ByteBuffer readEntry(JarInputStream jarStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int read = jarStream.read(buffer, 0, 4096); read != -1; read = jarStream.read(buffer, 0, 4096)) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            outputStream.reset();
            e.printStackTrace();
        }
        return ByteBuffer.wrap(outputStream.toByteArray());
    }

    protected void updateWindowMenuDocuments(JMenu menu) {
        // Remove items from the end up to the first separator.
        for (int i = menu.getItemCount() - 1; i >= 0; i--) {
            JMenuItem item = menu.getItem(i);
            // JMenu.getItem returns null for a separator, which ends the loop, so the items above
            // the last separator are kept.
            if (item == null) {
                break;
            }
            menu.remove(item);
        }
        refreshMenuCheckStatus(menu);
    }

    // Sets each window check box from the status of its WindowMenuAction.
    private void refreshMenuCheckStatus(JMenu menu) {
        int itemCount = menu.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            JMenuItem item = menu.getItem(i);
            if (item instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem checkBoxItem = (JCheckBoxMenuItem) item;
                Action action = item.getAction();
                if (action instanceof WindowMenuAction) {
                    checkBoxItem.setSelected(((WindowMenuAction) action).getMenuItemCheckStatus());
                }
            }
        }
    }

    @Override
    public void menuSelected(MenuEvent event) {
        // Refreshes a menu just before it shows, matching menus by their localized text: File
        // enables Save and Convert, Recently Used rebuilds its items, View syncs the check boxes
        // and Window refreshes its entries. Sub-dialog frames refresh only View.
        Object source = event.getSource();
        if (source instanceof JMenu) {
            DialogDefinition dialog = this.mDialog;
            boolean isSubDialog = dialog != null && dialog.isSubDialog();
            JMenu menu = (JMenu) source;
            String text = menu.getText();
            if (!isSubDialog && text.equals(BuilderResUtil.getString("File"))) {
                boolean extensionModified = !mIsCompatibleMode && mExtensionContainer != null && mExtensionContainer.isModified();
                mMenuSaveItem.setEnabled(isModified() || extensionModified);
                if (BuilderUtil.getInstance().getAppType() == AppType.STATS && mIsCompatibleMode) {
                    mConvertToItem.setEnabled(!canvasIsEmpty());
                }
            } else if (!isSubDialog && text.equals(BuilderResUtil.getString("IDS_RECENTLY_USED"))) {
                updateMRUMenuItems(menu);
            } else if (text.equals(BuilderResUtil.getString("View"))) {
                mViewToolboxMenuItem.setState(mToolPalettePanel.isVisible());
                if (!isSubDialog) {
                    mViewToolbarMenuItem.setState(mToolbar.isVisible());
                }
            } else if (!isSubDialog && text.equals(BuilderResUtil.getString("Window"))) {
                updateWindowMenuDocuments(menu);
            }
        }
    }

    @Override
    public void menuDeselected(MenuEvent event) {}

    @Override
    public void menuCanceled(MenuEvent event) {}

    public int getMaxMRUItems() {
        return 10;
    }

    // Returns the canonical form of the file, or null if it is already canonical or cannot be resolved.
    public static File getCanonicalFileIfNotCanonical(File file) {
        File result = null;
        if (file != null) {
            try {
                File canonicalFile = new File(file.getCanonicalPath());
                if (!canonicalFile.getPath().equals(file.getPath())) {
                    result = new File(canonicalFile.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean canSaveTo(String path) {
        // For a file that does not exist yet, the parent folder's write permission is checked
        // instead.
        File file = new File(path);
        if (!file.exists()) {
            file = file.getParentFile();
        }
        if (!file.canWrite()) {
            BuilderAlertPane.showInformationMessageDialog(this, BuilderResUtil.getString("ERR_READ_ONLY_NO_ACCESS"),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
        return true;
    }

    public void updateDropListenerByTabIndex(int index) {
        // The drop listener is moved only after the tab is selected, because getCanvas returns the
        // selected tab's canvas.
        mDragPane.removeAllDropListener(BuilderCanvas.class);
        mTabbedPane.setSelectedIndex(index);
        mDragPane.addDropListener(getCanvas());
    }

    // The scoring text pane is editable only when the dialog can score.
    public void updateScoreTabStatus() {
        mSyntaxTemplateDlg.mScoreMasterPanel.getSyntaxTextPane().setEnabled(mDialog.canScore());
    }

    @Override
    public void tabOrderChanged(int fromIndex, int toIndex, boolean fireSelection) {
        // Moves a tab from fromIndex (the selected tab when -1) to toIndex, keeping its title,
        // content and header component, then rebuilds the definition's panel list in the new tab
        // order and makes the moved panel current. Moving 0 to 2 in tabs A, B, C gives B, C, A.
        if (fromIndex == -1) {
            fromIndex = mTabbedPane.getSelectedIndex();
        }
        if (toIndex == fromIndex) {
            return;
        }
        Component componentAt = mTabbedPane.getComponentAt(fromIndex);
        Component tabComponentAt = mTabbedPane.getTabComponentAt(fromIndex);
        String titleAt = mTabbedPane.getTitleAt(fromIndex);
        mTabbedPane.removeTabAt(fromIndex);
        mTabbedPane.insertTab(titleAt, null, componentAt, null, toIndex);
        mTabbedPane.setTabComponentAt(toIndex, tabComponentAt);
        updateDropListenerByTabIndex(toIndex);
        if (fireSelection) {
            ((TabComponent) tabComponentAt).fireSelectionChange(((TabComponent) tabComponentAt).getTabObject());
        }
        reOrderDialogPanels();
        mDialog.setCurrentPanel(toIndex);
    }

    private void selectedTabIndex(int index) {
        // Selects the tab, refires its selection for the properties panel, and resyncs the panel
        // order and current panel.
        mTabbedPane.setSelectedIndex(index);
        Component tabComponentAt = mTabbedPane.getTabComponentAt(index);
        ((TabComponent) tabComponentAt).fireSelectionChange(((TabComponent) tabComponentAt).getTabObject());
        reOrderDialogPanels();
        mDialog.setCurrentPanel(index);
    }

    // Rebuilds the dialog's panel list in the current tab order.
    private void reOrderDialogPanels() {
        // The definition's list is cleared and refilled, so panel order always follows the
        // canvases returned by getAllCanvas.
        LinkedList panels = mDialog.getPanels();
        panels.clear();
        BuilderCanvas[] allCanvas = mTabbedPane.getAllCanvas();
        for (BuilderCanvas canvas : allCanvas) {
            panels.addLast(canvas.getTabPanelDefinition());
        }
    }

    public void openDialogFromPES(Map<String, InputStream> map) throws Exception {
        // Takes the first map entry, copies its stream to a temp file named after the last path
        // segment, opens that file as a CF package, and then binds mSPDPath to the entry path
        // rather than the temp copy. The temp file is deleted afterwards.
        String entryPath = map.keySet().iterator().next();
        InputStream inputStream = map.get(entryPath);
        String fileName = entryPath.substring(entryPath.lastIndexOf("/") + 1);
        String tempPath = BuilderUtil.getInstance().getTempDir().getCanonicalPath() + File.separator + fileName;
        FileOutputStream outputStream = new FileOutputStream(tempPath);
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        for (int read = inputStream.read(buffer, 0, bufferSize); read != -1; read = inputStream.read(buffer, 0, bufferSize)) {
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
        inputStream.close();
        File file = new File(tempPath);
        openPESFile(file, entryPath);
        mSPDPath = new File(entryPath);
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }

    private void openPESFile(File file, String path) throws Exception {
        readPackageFile(file, false);
        addMRUItem(file.getName(), path, false);
        setModified(false);
    }

    public boolean showExtensionPropertyDlg() {
        // Opens the extension properties dialog. A new dialog, meaning no spec name or a .cfd
        // under MODELER, uses its dialog id. A missing container is created; for MODELER an
        // existing package file is reloaded into a fresh container. On Continue, an existing .cfe
        // is registered when the dialog already has a path, and the menus are refreshed. Returns
        // whether Continue was pressed.
        String specName = this.mOpenSpecName;
        boolean isNewExtension = false;
        if (specName.length() == 0
                || specName.endsWith(".cfd") && BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
            specName = mDialog.getDialogId();
            isNewExtension = true;
        }
        if (!specName.endsWith(".cfe")) {
            specName = specName + ".cfe";
        }
        BuilderUtil.getInstance().setStandalone(false);
        if (mExtensionContainer == null) {
            mExtensionContainer = new ExtensionPropertyContainer();
            mExtensionContainer.setVersion(sExtensionVersion);
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                mExtensionContainer.setStatsVersion(sMinModelerVersion);
                isNewExtension = true;
                setModified(true);
            } else {
                mExtensionContainer.setStatsVersion(sMinStatsVersion);
            }
        } else {
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER && mExtensionContainer.getSPEfile() != null) {
                String absolutePath = mExtensionContainer.getSPEfile().getAbsolutePath();
                if (absolutePath.length() > 0) {
                    try {
                        mExtensionContainer = new ExtensionPropertyContainer(absolutePath);
                        mExtensionContainer.setTargetFilePath("");
                        // the dialog's .cfe is now the reloaded copy: saves and installs write and pack that one
                        if (mSPDPath != null)
                            mSPDPath = new File(mExtensionContainer.getTempNameDirectory(), mSPDPath.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER
                    && mExtensionContainer.getDialogSpecsSet().size() == 0) {
                isNewExtension = true;
            }
        }
        ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(this, mExtensionContainer, specName, isNewExtension);
        dlg.setVisible(true);
        if (dlg.continuePressed()) {
            // A dialog with no .cfe path yet (e.g. opened from an .spdx or imported from a .cfd)
            // is added to the extension when it is saved.
            if (!isNewExtension && mSPDPath != null) {
                mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                String cfeFileName = this.mOpenSpecName;
                if (!cfeFileName.endsWith(".cfe")) {
                    cfeFileName = cfeFileName + ".cfe";
                }
                mExtensionContainer.addOneCFEfileName(cfeFileName);
            }
            String path = "";
            if (mSPDPath != null) {
                path = mSPDPath.getAbsolutePath();
            }
            updateExtensionMenu(this.mOpenSpecName, path);
            updateToolbarButtons();
            return true;
        }
        return false;
    }

    public void saveDialogToPES(JComponent component) throws Exception {
        // Saves through the normal Save action into <temp>/<id>.cfd, opens the file once so a
        // missing result throws, and then deletes it.
        String path = BuilderUtil.getInstance().getTempDir().getCanonicalPath() + File.separator + mDialog.getDialogId()
                + ".cfd";
        mSPDPath = new File(path);
        mSaveAction.actionPerformed(null);
        // Fails if the save did not produce the file.
        new FileInputStream(mSPDPath).close();
        if (!mSPDPath.delete()) {
            mSPDPath.deleteOnExit();
        }
    }

    public String getMenuName(String name) {
        if (mDlgExecutor != null) {
            return mDlgExecutor.getMenuName(name);
        }
        return "";
    }

    public void saveConvertDontShow(boolean dontShow) {
        if (mDlgExecutor != null) {
            mDlgExecutor.setConvertDontShowSetting(dontShow);
        }
    }

    // Without an executor no alert is shown.
    public boolean showConvertAlert() {
        if (mDlgExecutor != null) {
            return mDlgExecutor.showConvertAlert();
        }
        return false;
    }

    public void saveExtPropDontShow(boolean b) {
        if (mDlgExecutor != null) {
            mDlgExecutor.setExtPropDontShow(b);
        }
    }

    public boolean showExtPropAlert() {
        if (mDlgExecutor != null) {
            return mDlgExecutor.showExtPropAlert();
        }
        return false;
    }

    private void testSPDExecute() {
        DialogDefinition dialogDefinition = getDialogDefinition();
        if (!mDlgExecutor.testDialog(this, dialogDefinition)) {
            BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_ERROR_EXECUTING_DLG"), BuilderUtil.getInstance().getAppVersionString());
        }
    }

    private String getSavePath() {
        String fullPath = "";
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false, false, true);

        String name = "";

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_SAVE_CLEF_DLG_TITLE"));

        FileFilter filter;
        String extension;
        boolean uipkg = false;
        boolean cfexpd = false;
        boolean spdx = false;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
                extension = this.getBuilderSPDExpension();
                uipkg = true;
            } else {
                filter = new SPDXFilter();
                extension = this.getBuilderSPDXExpension();
                spdx = true;
            }
        } else {
            filter = new CfdFilter();
            extension = "." + this.getBuilderPkgExtension();
            cfexpd = true;
        }

        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        DialogDefinition dd = this.mDialog;

        if (mSPDPath != null) {
            name = mSPDPath.getName();

            if (name.endsWith(".spd") && !uipkg) {
                name = name.substring(0, name.length() - ".spd".length()) + ".spdx";
            }
        } else {
            name = dd.getDialogId() + extension;
        }

        if (name.endsWith(".cfe")) {
            // For example, 'dlg.cfe' is suggested as 'dlg.cfd'.
            name = name.substring(0, name.lastIndexOf(".cfe")) + "." + this.getBuilderPkgExtension();
        }

        ((BasicFileChooserUI) chooser.getUI()).setFileName(name);

        if (chooser.showSaveDialog(BuilderFrame.this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            fullPath = chooser.getSelectedFilePath();
        }

        return fullPath;
    }

    private String getMPESavePath() {
        // Suggests the bound package's name, else the extension name, else the dialog id, each as
        // .mpe. Returns an empty string on cancel.
        String fullPath = "";
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false, false, true);

        String name = "";
        chooser.setDialogTitle(BuilderResUtil.getString("IDS_SAVE_SPE_DLG_TITLE"));

        FileFilter filter = new MpeFilter();

        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        DialogDefinition dd = this.mDialog;

        if (mSPEPath != null) {
            name = mSPEPath.getName();

            if (name.endsWith(".mpe")) {
                name = name.substring(0, name.length() - ".mpe".length()) + ".mpe";
            }
        } else {
            if ((mExtensionContainer != null) && (mExtensionContainer.getName() != null)) {
                name = mExtensionContainer.getName() + ".mpe";
            } else {
                name = dd.getDialogId() + ".mpe";
            }
        }

        ((BasicFileChooserUI) chooser.getUI()).setFileName(name);

        if (chooser.showSaveDialog(BuilderFrame.this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            fullPath = chooser.getSelectedFilePath();
        }

        return fullPath;
    }

    private File getOpenFile() {
        // Returns null when the user cancels.
        File file = null;
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false);

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_OPEN_SPE_DLG_TITLE"));

        FileFilter filter;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
            } else {
                filter = new SPDXFilter();
            }
        } else {
            filter = new MpeFilter();
        }
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            file = chooser.getSelectedFile();
        }

        return file;
    }

    private File importCfdFile() {
        File file = null;

        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false);

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_OPEN_CLEF_DLG_TITLE"));

        FileFilter filter;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
            } else {
                filter = new SPDXFilter();
            }
        } else {
            filter = new CfdFilter();
        }
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            file = chooser.getSelectedFile();
        }

        return file;
    }

    class BuilderMRUAction extends AbstractAction {

        private String mSpecName;
        private String mSpecPath;
        private boolean mDeployed;

        /**
         * The label is '<n> <name>' plus a deployed marker, and the mnemonic is the digit n,
         * except that entry 10 uses '0'.
         */
        BuilderMRUAction(String specName, int idx, boolean isDeployed, String specPath) {
            super(idx + " " + specName + ((isDeployed == true) ? " [" + BuilderResUtil.getString("IDS_DEPLOYED") + "]" : ""));
            // the tenth entry uses '0' as its mnemonic
            if (idx == 10) {
                putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_0));
            } else {
                putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_0 + idx));
            }
            mSpecName = specName;
            mSpecPath = specPath;
            mDeployed = isDeployed;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // success starts true, and only branches that find nothing or fail to open an .spe/.mpe
            // clear it. A deployed spec whose .xml file exists therefore counts as loaded.
            File existingFile = null;
            // An entry without a stored path falls back to the extension folder for its app type.
            boolean success = true;

            try {
                if (!checkModified(false)) {
                    return;
                }

                if (mDeployed) {
                    String extensionPath = mSpecPath;

                    if ((extensionPath == null) || (extensionPath.length() == 0)) {
                        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                            extensionPath = BuilderUtil.getInstance().getExtensionBundlePath().get(0);
                        } else {
                            extensionPath = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
                        }
                    }

                    if (mSpecName.endsWith(".spe") || mSpecName.endsWith(".mpe")) {
                        existingFile = new File(extensionPath);

                        // A path that is not a file is taken as the base folder, giving
                        // <base>/<name>/<name>; for example 'pkg.mpe' becomes <base>/pkg/pkg.mpe.
                        if (!existingFile.isFile()) {
                            String tmp = mSpecName.substring(0, mSpecName.indexOf("."));
                            existingFile = new File(extensionPath + File.separator + tmp + File.separator + mSpecName);
                        }

                        if (existingFile.exists()) {
                            success = openSPEFile(existingFile);
                            if (success)
                                mSPEPath = existingFile;
                            mIsModified = false;
                        } else {
                            success = false;
                        }
                    } else {
                        // Other deployed specs try <path>/<name>.xml first, then <path>.cfe, then
                        // <path>/<name>.cfe.
                        existingFile = new File(extensionPath + File.separator + mSpecName + ".xml");
                        if (existingFile.exists()) {
                            setCurrentDefinition(existingFile);
                        } else {
                            File test = new File(extensionPath + ".cfe");
                            if (BuilderUtil.getInstance().isCfeFile(test)) {
                                readPackageFile(test, false);
                            } else {
                                test = new File(extensionPath + File.separator + mSpecName + ".cfe");
                                if (BuilderUtil.getInstance().isCfeFile(test)) {
                                    readPackageFile(test, false);
                                } else {
                                    success = false;
                                }
                            }
                        }
                    }
                } else {
                    existingFile = new File(mSpecPath);
                    if (existingFile.exists()) {
                        if (existingFile.getPath().endsWith(".spe") || existingFile.getPath().endsWith(".mpe")) {
                            success = openSPEFile(existingFile);
                            if (success)
                                mSPEPath = existingFile;
                        } else if (existingFile.getAbsolutePath().endsWith(".cfd") || existingFile.getAbsolutePath().endsWith(".spdx")) {
                            readPackageFile(existingFile, false);
                        } else {
                            readPackageFile(existingFile, true);
                        }
                    } else {
                        success = false;
                    }
                }

                if (success) {
                    addMRUItem(mSpecName, mSpecPath, mDeployed);
                    mOpenSpecName = mSpecName;
                    setModified(false);
                    getCanvas().repaint(100L);
                }
            } catch (Exception ex) {
                success = false;
                ex.printStackTrace();
            }

            if (!success) {
                // A failed entry is removed from the list as well as reported.
                removeMRUSpec(mSpecName);
                BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"), BuilderUtil.getInstance().getAppVersionString());
            }
        }
    }

    class SPDXFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".spdx".length();
            int strlen = str.length();
            return (".spdx".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_SPDX_FILE_DESC");
        }
    }

    class MpeFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int mpelen = ".mpe".length();
            int strlen = str.length();
            return (".mpe".regionMatches(true, 0, str, strlen - mpelen, mpelen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_SPE_FILE_DESC_MODELER");
        }
    }

    class CfdFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".cfd".length();
            int strlen = str.length();
            return (".cfd".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_CFD_FILE_DESC");
        }
    }

    class UiPkgFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".spd".length();
            int strlen = str.length();
            return (".spd".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_PKG_FILE_DESC");
        }
    }

    class ExtensionPropertyAction extends AbstractAction {

        private boolean mFromEditMenu;

        public ExtensionPropertyAction(boolean fromEditMenu) {
            mFromEditMenu = fromEditMenu;
            putValue(Action.NAME, BuilderResUtil.getString("extension_property"));
            putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("extension_property"));
            BuilderResUtil.getShortcut("extension_property");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            showExtensionPropertyDlg();
        }
    }

    class HelpTutorialAction extends AbstractAction {

        public HelpTutorialAction(boolean isTooltip) {
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("help_tutorial_TOOLTIP"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("help_tutorial"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("help_tutorial"));
                KeyStroke key = BuilderResUtil.getShortcut("help_tutorial");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
            putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("HelpTutorial.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.TUTORIAL, "dialogbuilder_intro");
        }
    }

    class HelpAction extends AbstractAction {

        public HelpAction(boolean isTooltip) {
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("help_topics_TOOLTIP"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("help_topics"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("help_topics"));
                KeyStroke key = BuilderResUtil.getShortcut("help_topics");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
            putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("HelpAbout.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder");
        }
    }

    class ViewHeaderFooterAction extends AbstractAction {

        public ViewHeaderFooterAction() {
            super();
            putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_HADER_FOOTER"));
            putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_HADER_FOOTER"));
            KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_HADER_FOOTER");
            if (key != null) {
                putValue(Action.ACCELERATOR_KEY, key);
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A non-tabbed frame toggles the two canvases built by createPanelCanvas. For tabs,
            // each tab that is a split pane has its header at the top of the left split and its
            // footer on the right, and both are toggled together.
            if (!mIsTabbedDlg) {
                mHeaderCanvas.setVisible(!mHeaderCanvas.isVisible());
                mFooterCanvas.setVisible(!mFooterCanvas.isVisible());
                showDivider((JSplitPane) mHeaderCanvas.getParent(), mHeaderCanvas.isVisible());
                showDivider((JSplitPane) mFooterCanvas.getParent(), mFooterCanvas.isVisible());
            } else {
                Component[] comps = mTabbedPane.getComponents();
                if (comps != null) {
                    for (Component comp : comps) {
                        if (comp instanceof JSplitPane) {
                            JSplitPane splitPane = (JSplitPane) comp;
                            BuilderCanvas header = (BuilderCanvas) ((JSplitPane) splitPane.getLeftComponent()).getTopComponent();
                            header.setVisible(!header.isVisible());
                            BuilderCanvas footer = (BuilderCanvas) splitPane.getRightComponent();
                            footer.setVisible(!footer.isVisible());
                            showDivider((JSplitPane) splitPane.getLeftComponent(), header.isVisible());
                            showDivider(splitPane, footer.isVisible());
                        }
                    }
                }
            }
        }
    }

    /** A split pane around a hidden header or footer has no divider (createPanelCanvas); a shown one gets it back and its room. */
    private static void showDivider(JSplitPane split, boolean visible) {
        split.setDividerSize(visible ? UIManager.getInt("SplitPane.dividerSize") : 0);
        split.resetToPreferredSizes();
    }

    class ViewToolboxAction extends AbstractAction {

        public ViewToolboxAction(boolean isTooltip) {
            super();
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_VIEW_TOOLBOX_DESC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_TOOLBOX"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_TOOLBOX"));
                KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_TOOLBOX");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Hiding the palette sets the divider to the split pane's own x position in its
            // parent; showing it restores 150, the palette width given in setup.
            mToolPalettePanel.setVisible(!mToolPalettePanel.isVisible());
            mToolPalettePane.setVisible(mToolPalettePanel.isVisible());
            if (!mToolPalettePanel.isVisible()) {
                mLeftSplitPane.setDividerLocation(mLeftSplitPane.getLocation().x);
            } else {
                mLeftSplitPane.setDividerLocation(150);
            }
        }
    }
	
	/**
	 * Undeploy action
	 */
    class UndeployAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public UndeployAction(boolean isToolbar) {
			if (isToolbar) {
                putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_UNDEPLOY_SPEC_TIP"));
			} else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_UNDEPLOY_SPEC"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_UNDEPLOY_SPEC"));
            }
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
                // Compatible mode removes a deployed spec folder; otherwise a deployed extension
                // package is removed.
                try {
                    String s = BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_DLG_TITLE");
                    if ((BuilderUtil.getInstance().getAppType() == AppType.STATS && !mIsCompatibleMode)
                            ||(BuilderUtil.getInstance().getAppType() == AppType.MODELER))
                        s = BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE");
                    String spdName = OpenDeployedDlg.doRemoveDeployedDlg(BuilderFrame.this, s);
                    if (spdName ==null || spdName.length()==0)
                        return;
                    if (mIsCompatibleMode)
                        removeDeployed(spdName,s);
                    else
                        removeDeployedSPE(spdName);                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
			
	} 
	
	
	/**
	 * Deploy action
	 */
	class DeployAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public DeployAction(boolean isToolbar) {
			if(isToolbar) {
                if (IsCompatibleMode()) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC_TIP"));
                } else {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_EXTENSION_TIP"));
                }
                putValue(Action.NAME, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_SAVE_DEPLOYED_SPEC"));
			}
			
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("export_spec.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// Commit pending edits first
			if(isModified()) {
                if (!commitEdits(true)) {
                    return;
                }
			}

            // The name mapping of a converted .spd is dropped before deploying.
            mSpdNameDlgID = null;
            
			if (mIsCompatibleMode) {
				deploySpecification(true);
            } else {
				deployExtensionBundle(true, false);
            }
		}
	}
	
	/**
	 * Read Deployed action
	 */
	class ReadDeployedAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public ReadDeployedAction(boolean isToolbar) {
            if (isToolbar) {
                if (IsCompatibleMode()) {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC_TIP"));
                } else {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_EXTENSION_TIP"));
                }
                putValue(Action.NAME, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC") + "...");
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_OPEN_DEPLOYED_SPEC"));
            }
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("import_spec.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			if(!checkModified(false)) {
				return;
			}
            openDeployedSpecification();
		} 
	} 
	
	/**
	 * Test dialog action
	 */
	class TestDlgAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public TestDlgAction(boolean isToolbar) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_TEST_DLG_TIP"));
				putValue(Action.NAME, BuilderResUtil.getString("IDS_TEST_DLG_TOOLBAR"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_TEST_DLG") + "...");
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_TEST_DLG"));
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("test_dlg.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
            // Commits property and template edits, then runs a compatible STATS dialog through the
            // executor, or builds a preview of the dialog in every other case.
            if (getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(
                        BuilderFrame.this,
                        BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                        BuilderUtil.getInstance().getAppVersionString()
                );
                return;
            }
			mPropsPanel.commitEdits();
			if(!commitEdits(false)) {
				return;
			}
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS && IsCompatibleMode()) {
				if(mDlgExecutor != null) {
					testSPDExecute();
				}
			}
			else {
				PreviewDialog previewDlg = new PreviewDialog(BuilderFrame.this, true);
				// With an executor, a STATS app and a feature UI, the dialog is tested through the
				// executor and the preview is released afterwards; in every other case the preview
				// is simply shown.
				if(mDlgExecutor != null && BuilderUtil.getInstance().getAppType() == AppType.STATS && previewDlg.getFeatureUI() != null) {
					mDlgExecutor.testDialog(BuilderFrame.this, previewDlg.getTitle(), previewDlg.getFeature(), (FeatureUI)previewDlg.getFeatureUI(), false);
					previewDlg.standardClosing();
				} else {
					previewDlg.setVisible(true);
				}
			}
		}
	} 
    
	/**
	 * New action
	 */
	class NewAction extends AbstractAction {
        private boolean mIsNewBundle;
		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public NewAction(boolean isToolbar, boolean isNewBundle) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getTooltip("file_new"));
				putValue(Action.NAME, BuilderResUtil.getString("file_new"));
			}
            else {
                if (isNewBundle) {
                putValue(Action.NAME, BuilderResUtil.getString("file_new"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("file_new"));
				KeyStroke ks = BuilderResUtil.getShortcut("file_new");
				if(ks != null)
					putValue(Action.ACCELERATOR_KEY, ks);
                } else {
                    putValue(Action.NAME, BuilderResUtil.getString("extension_new"));
                    putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("extension_new"));
                    KeyStroke ks = BuilderResUtil.getShortcut("extension_new");
                    if(ks != null)
                        putValue(Action.ACCELERATOR_KEY, ks);
                }
            }
            mIsNewBundle = isNewBundle;
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
            // The File form (isNewBundle) asks about all unsaved changes and, outside compatible
            // mode, also starts a fresh extension container. The Extension form asks only about
            // the current dialog, writing it into the package first if the user says Yes.
            if (mIsNewBundle) {
                mConvertMenuVisible = true;
            if(!checkModified(false))
				return;
            } else if (!checkCurrentDlgModified(true)) {
                return;
            }
			doReset();
            if (mIsNewBundle && !mIsCompatibleMode) {
                    newPropertyContainer();
            }
		}
	} 
	    
	/**
	 * Syntax Diagram action
	 */
	class SyntaxDiagramAction extends AbstractAction {
		
		BaseDialog mSyntaxDiagramDlg;
	 
		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public SyntaxDiagramAction(boolean isToolbar) {
			if(isToolbar) {
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
					putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_TIP"));
					putValue(Action.NAME, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM"));
		        } else {
		        	putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_TIP"));
		        }
			}
			else {
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
					putValue(Action.NAME, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM"));
					putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_SYNTAX_DIAGRAM"));
		        } else {
		        	putValue(Action.NAME, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM"));
		        	putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDS_SCRIPT_DIAGRAM"));
		        }
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("syntax_diagram.png")));
		}
	
		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// Opens a separate window with the main dialog's syntax, its control ids and the
			// embedded panel's canvas objects; a sub-dialog frame uses its parent's definition.
			// When the window reports a positive result, the selection is fired again and the
			// dialog is marked modified.
			String syntax = getDialogSyntax();
			DialogDefinitionHelper helper = new DialogDefinitionHelper();
			
			if(mDialog.getAppType() == AppType.STATS){
				String dlgTitle = BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM") + " - " + getDialogTitle();  
				mSyntaxDiagramDlg = new SyntaxDiagramDlg(BuilderFrame.this, dlgTitle, syntax, helper.getControlIds(getMainDialogDefinition()), getSyntaxCommand(), new SyntaxDiagramDlgCallback());
			} else {
				String dlgTitle = BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM") + " - " + getDialogTitle();  
				mSyntaxDiagramDlg = new SyntaxDiagramDlg(BuilderFrame.this, dlgTitle, syntax, helper.getControlIds(getMainDialogDefinition()), getSyntaxCommand(), new SyntaxDiagramDlgCallback());
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).setScoreScript(mSyntaxTemplateDlg.getScoreScript());
			}

			((SyntaxDiagramDlg)mSyntaxDiagramDlg).setAllCanvasObjects(mSyntaxTemplateDlg.getAllCanvasObjects());
			((SyntaxDiagramDlg)mSyntaxDiagramDlg).setSyntax(mSyntaxTemplateDlg.getSyntax());
			mSyntaxDiagramDlg.setVisible(true);
			
			if(mSyntaxDiagramDlg instanceof ScriptDiagramDlg) {
				if(((ScriptDiagramDlg)mSyntaxDiagramDlg).getModalResult() == true){
					getCanvas().fireSelectionChange(getCanvas().getSelectedObject());
					setModified(true);
				}
			} else {
				if(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getModalResult() == true){
					getCanvas().fireSelectionChange(getCanvas().getSelectedObject());
					setModified(true);
				}
			}
		}
		
		private String getDialogSyntax() {
			return getMainDialogDefinition().getDialogSyntax();
		}
		private String getScoreScript() {
			return getMainDialogDefinition().getRScoringScript();
		}

		/**
		 * The main dialog definition
		 * @return the main definition
		 */
		private DialogDefinition getMainDialogDefinition() {
			// A sub-dialog's syntax belongs to its parent, so the parent definition is returned
			// for sub-dialogs.
			DialogDefinition dialog = mDialog;
			if(dialog.isSubDialog()) {
				dialog = dialog.getParentDefinition();
			}
			return dialog;
		}
		
		/**
		 * Add the ID of the given canvas object to the syntax
		 * @param obj the object
		 */
		public void addControlID(CanvasObject obj){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).addControlID(obj); 
		}
		/**
		 * Insert the ID for selected control to the syntax.
		 * @param controlId ID of the selected control
		 */
		public void insertControlID(String controlId){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).insertControlSyntax(controlId);
		}		
		/**
		 * Remove the IDs of the given canvas object from the syntax
		 * @param obj the object
		 */
		public void removeControlID(CanvasObject obj){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).removeControlID(obj); 
		}
		
		public void removeControlID(String controlId){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).removeControlID(controlId); 
		}	
		
		/**
		 * Reset the syntax IDs
		 */
		public void resetID(){
			// Also empties the embedded panel's syntax, so both views start blank.
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg) {
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).resetID();
				mSyntaxTemplateDlg.setSyntax("");
			}
		}
		
		/**
		 * Commit any edits in the syntax diagram dialog
		 * @return true for success
		 */
		public boolean commitEdits(boolean closeOnInvalid) {
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				return((SyntaxDiagramDlg)mSyntaxDiagramDlg).commitEdits(closeOnInvalid);
			else
				return true;
		}
		
		/**
		 * Handle response from inner syntax diagram dialog
		 */
		private class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback {

			/**
			 * {@inheritDoc}
			 */
			public void syntaxModifiedNotification() {
				// Writes to the main definition, so edits made from a sub-dialog frame land on the
				// parent.
				getMainDialogDefinition().setDialogSyntax(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getSyntax());
				if(BuilderUtil.getInstance().getAppType() == AppType.MODELER )
					getMainDialogDefinition().setRScoringScript(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getScoreScript());
				setModified(true);
			}
			
			public void showHelp() {
				BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
			}
			
			public boolean showInvalidSyntaxWarning() {
				int retVal = com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane.showConfirmDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"), BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION);
				return retVal == BuilderAlertPane.NO_OPTION;
			}
		}
	} 

	/**
	 * Layout action
	 */
	class LayoutAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public LayoutAction(boolean isToolbar) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_DO_LAYOUT_TIP"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_DO_LAYOUT"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_DO_LAYOUT"));
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("do_layout.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// Forces one layout pass with layout switched on, then restores the previous setting.
			// If layout had been off, the pass may have moved controls, so the dialog is marked
			// modified.
			boolean wasLayoutOn = getCanvas().isLayoutOn();
			getCanvas().setLayoutOn(true);
			getCanvas().invalidate();
			validate();
			getCanvas().setLayoutOn(wasLayoutOn);
			if(!wasLayoutOn)
				setModified(true);
		}
	} 

	/**
	 * Used for calculating control IDs
	 */
	public static class DialogDefinitionHelper {
		
		/** Resulting control ID's */
		ArrayList<String> mControlIds;
		
		/**
		 * Constructor
		 */
		public DialogDefinitionHelper() {
			mControlIds = new ArrayList<String>();
		}
		
		/**
		 * Collect all control IDs from the dialog definition
		 * @param def the dialog definition
		 * @return its control IDs
		 */
		public ArrayList<String> getControlIds(DialogDefinition def) {
			// Collects the ids usable in syntax: every control except source lists and static
			// controls, plus each sub-dialog's dialog id followed by that sub-dialog's own
			// controls, searching nested panels and radio items. A panel with check box 'c1' and
			// sub-dialog 'sd' holding 'c2' gives [c1, sd, c2]. Each call starts from an empty
			// list, so one helper can be reused.
			mControlIds = new ArrayList<String>();
			loadControlIds(def);
			return mControlIds;
		}
		
		/**
		 * Load all control IDs from the dialog definition into mControlIds
		 * @param def the dialog definition
		 */
		private void loadControlIds(DialogDefinition def) {
			mControlIds = new ArrayList<String>();
			loadMainPanelIds(def);
		}
		
		/**
		 * Load control IDs from the dialog's panels
		 * @param def the dialog definition
		 */
		private void loadMainPanelIds(DialogDefinition def) {
			for(PanelDefinition panelDef : (LinkedList<PanelDefinition>) (LinkedList) def.getPanels()) {
				loadSubPanelIds(panelDef);
			}
		}
		
		/**
		 * Load control IDs from the given sub-panel
		 * @param panelDef the panel definition
		 */
		private void loadSubPanelIds(PanelElementDefinition panelDef) {
			int count = 0;
			if(panelDef instanceof PanelDefinition) {
				count = ((PanelDefinition)panelDef).getElementCount();
			}
			else if(panelDef instanceof RadioItemDefinition) {
				count = ((RadioItemDefinition)panelDef).getElementCount();
			}
			else
				return;
			for(int lc=0; lc<count; lc++) {
				PanelElementDefinition elementDef;
				if(panelDef instanceof PanelDefinition) {
					elementDef = ((PanelDefinition)panelDef).getPanelElement(lc);
				}
				else {
					elementDef = ((RadioItemDefinition)panelDef).getPanelElement(lc);
				}
				if(elementDef instanceof SrcListDefinition) {
					// Skip
				}
				else if(elementDef instanceof StaticCtrlDefinition) {
					// Skip
				}
				else if(elementDef instanceof SubDlgButtonDefinition) {
					DialogDefinition subDlgDef = ((SubDlgButtonDefinition)elementDef).getDialogDefinition();
					mControlIds.add(subDlgDef.getDialogId());
					loadMainPanelIds(subDlgDef);
				}
				else {
					mControlIds.add(elementDef.getControlId());
					if(elementDef instanceof PanelDefinition) {
						loadSubPanelIds(elementDef);
					}
					else if(elementDef instanceof RadioGroupDefinition) {
						RadioGroupDefinition groupDef = (RadioGroupDefinition)elementDef;
						for(int radioLc=0; radioLc<groupDef.radioItemCount(); radioLc++) {
							loadSubPanelIds(groupDef.getRadioItem(radioLc));
						}
					}
				}
			}
		}
	}

  
    class ImportAction extends AbstractAction {
        public ImportAction() {
            this.putValue(Action.NAME,
                          BuilderResUtil.getString("file_import") + "...");
            this.putValue(Action.MNEMONIC_KEY,
                          BuilderResUtil.getAccessKey("file_import"));
        }

        public void actionPerformed(ActionEvent event) {
            // Opens a .cfd for editing and renames the spec so that 'a.cfd' becomes 'a.cfe'; a
            // later extension save then writes it as a new .cfe in the package.
            if (!BuilderFrame.this.checkModified(true))
                return;
            File spe = BuilderFrame.this.importCfdFile();
            if (spe != null) {
                try {
                    BuilderFrame.this.openCFDFile(spe);
                    BuilderFrame.this.mOpenSpecName = BuilderFrame.this.mOpenSpecName.replace(".cfd",
                                                                                              ".cfe");
                } catch (Exception e) {
                    e.printStackTrace(); //for debug
                    BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this,
                                                 BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                                                 BuilderUtil.getInstance().getAppVersionString());
                }
            }
        }
    }
    class OpenAction extends AbstractAction {
        public OpenAction(boolean isToolbarCall) {
            if (isToolbarCall) {
                if(BuilderFrame.this.IsCompatibleMode())
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_OPEN_SPEC"));
                }
                else
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_OPEN_EXTENSION"));    
                }
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_open"));
            } else {
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_open") + "..."); //$NON-NLS-1$
                this.putValue(Action.MNEMONIC_KEY,
                              BuilderResUtil.getAccessKey("file_open"));
                KeyStroke shortcut =
                    BuilderResUtil.getShortcut("file_open");
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageResource("OpenFile.png"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
        }


        public void actionPerformed(ActionEvent event) {
            File spd = null;

            // Asks about unsaved changes, then picks a file through the executor (STATS) or a
            // chooser and opens it by its extension.
            if (!BuilderFrame.this.checkModified(true))
                return;

            mConvertMenuVisible = true;

            mSpdNameDlgID = null;
            
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS &&
                BuilderFrame.this.mDlgExecutor != null)
                spd =
 BuilderFrame.this.mDlgExecutor.getOpenFilePath(BuilderFrame.this.mIsCompatibleMode,
                                           BuilderFrame.this);
            else
                spd = BuilderFrame.this.getOpenFile();

            if (spd != null) {
                try {
                    // save the ExtensionContainer and "dirty" state in case of error.
                    ExtensionPropertyContainer extensionContainerState = 
                            BuilderFrame.this.mExtensionContainer;
                    // If a package fails to open, the previous container and modified flag are put
                    // back.
                    boolean wasBuilderModified = BuilderFrame.this.mIsModified;
                    
                    if (spd.getPath().endsWith(".spe") ||
                        spd.getPath().endsWith(".mpe"))
                    {
                        if (!openSPEFile(spd))
                        {
                            mExtensionContainer = extensionContainerState;
                            mIsModified = wasBuilderModified;                            
                        }                        
                        else
                            mSPEPath = spd;
                    }
                    else if (spd.getPath().endsWith(".cfd") ||
                             spd.getPath().endsWith(".spdx"))
                    {
                            BuilderFrame.this.resetCurrentSyntaxDlg();
                        BuilderFrame.this.openCFDFile(spd);
                    }                        
                    else
                    {                   
                        // Reset before attempting.
                        BuilderFrame.this.resetCurrentSyntaxDlg();

                        BuilderFrame.this.openSPDFile(spd);
                    }
                } catch (Exception e) {                        
                    e.printStackTrace(); //for debug
                    BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this,
                                                 BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                                                 BuilderUtil.getInstance().getAppVersionString());
                  
                }
            }
        }
    }
    class SaveAction extends AbstractAction {
        public SaveAction(boolean isToolbarCall) {

            if (isToolbarCall) {
                
                if(BuilderFrame.this.IsCompatibleMode())
                {

                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_SAVE_SPEC"));
                }
                else
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_SAVE_EXTENSION"));    
                }
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_save"));                           
         
                
            } else {
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_save"));
                this.putValue(Action.MNEMONIC_KEY,
                              BuilderResUtil.getAccessKey("file_save"));
                KeyStroke shortcut=BuilderResUtil.getShortcut("file_save");
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageResource("Save.png"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));                     
        }

        /**
         * The enabled state follows the modified flag each time it is queried.
         */
        public boolean isEnabled() {
            return BuilderFrame.this.isModified();
        }

        public void actionPerformed(ActionEvent event) {

            BuilderFrame.this.mDialog.getCurrentPanel().getPanelElement(0);
            BuilderFrame.this.mDialog.getPanels();
            BuilderFrame.this.mDialog.getDialogTitle();
            
            String spdPathName = null;

            // Order of checks: commit template edits, reject ids with spaces, and require a valid
            // title for MODELER. STATS extensions and MODELER then save as packages, so only
            // compatible STATS reaches the file save below.
            if (!BuilderFrame.this.commitEdits(true))
                return;
            if (BuilderFrame.this.getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this,
                                               BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                                               BuilderUtil.getInstance().getAppVersionString());
                return;
            }
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER &&
                !BuilderUtil.isValidTitle(BuilderFrame.this.mDialog.getDialogTitle())) {
                BuilderFrame.this.checkForNodeLocation(BuilderFrame.this.mDialog);
                return;
            }

            if (BuilderUtil.getInstance().getAppType() ==
                AppType.STATS &&
                !BuilderFrame.this.mIsCompatibleMode) {
                boolean newFile = (BuilderFrame.this.mSPEPath == null);
                BuilderFrame.this.doSaveSPEfile(newFile);                                
                return;
            }
            
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                boolean newFile = (BuilderFrame.this.mSPEPath == null);
                BuilderFrame.this.doSaveMPEfile(newFile);
                return;
            }
            
            if (BuilderFrame.this.mSPDPath == null) {
                // does not go here for SPSS MODELER.

                String path = "";
                boolean extCFD = false;
                boolean extSPDX = false;
                boolean extSPD = false;
                if (BuilderUtil.getInstance().getAppType() ==
                    AppType.STATS) {
                    if (BuilderFrame.this.mIsCompatibleMode)
                        extSPD = true;
                    else
                        extSPDX = true;
                    if (BuilderFrame.this.mDlgExecutor != null)
                        path = BuilderFrame.this.mDlgExecutor.getSaveFilePath(extSPD,
                                                                              BuilderFrame.this.mSPDPath,
                                                                              BuilderFrame.this.mDialog,
                                                                              BuilderFrame.this);
                    else
                        path = BuilderFrame.this.getSavePath();
                } else {
                    extCFD = true;
                    path = BuilderFrame.this.getSavePath();
                }
                if (path.length() > 0) {
                    if (extSPDX &&
                        !".spdx".regionMatches(true, 0, path,
                                               path.length() - 5,
                                               5))
                        path += ".spdx";
                    else if (extCFD &&
                             !".cfd".regionMatches(true, 0, path,
                                                   path.length() - 4,
                                                   4))
                        path += ".cfd";
                    else if (extSPD &&
                             !".spd".regionMatches(true, 0, path,
                                                   path.length() - 4,
                                                   4))
                        path += ".spd";
                   
                }
                spdPathName = path;
            } else {               
                spdPathName =
                        BuilderFrame.this.mSPDPath.getAbsolutePath();
            }
            if (spdPathName == null || spdPathName.length() <= 0)
                return;
            // A dialog bound to a .cfe is installed rather than written to a package.
            if (spdPathName.endsWith(".cfe")) {
                BuilderFrame.this.deployCFSpecification(true, true);
                BuilderFrame.this.setModified(false);
            } else {
                BuilderFrame.this.mSPDPath = null; // don't assume same type as current file
                if (!BuilderFrame.this.canSaveTo(spdPathName))
                    return;

                if (spdPathName.endsWith(".cfd") || spdPathName.endsWith(".spdx"))
                    BuilderFrame.this.writeToCFDFile(spdPathName);
                else {
                    BuilderFrame.this.writeToSPDFile(spdPathName);
                }
            }
        }
    }

    class ConvertAction extends AbstractAction {
        public ConvertAction(boolean isToolbarCall) {

            if (isToolbarCall) {
                this.putValue(Action.SHORT_DESCRIPTION,
                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED"));
            this.putValue(Action.NAME,
                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED_TOOLBAR"));
            }
            else {
                this.putValue(Action.NAME,
                          BuilderResUtil.getString("file_convert"));
                this.putValue(Action.MNEMONIC_KEY,
                          BuilderResUtil.getAccessKey("file_convert"));
                KeyStroke shortcut=BuilderResUtil.getShortcut("file_convert");
                if (shortcut != null)
                        this.putValue(Action.ACCELERATOR_KEY, shortcut);
            URL iconURL = BuilderResUtil.getImageResource("convert_enhanced.png"); //$NON-NLS-1$
            if (iconURL != null)
                    this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
            }
             
        }

        public boolean isEnabled() {
            // Conversion is enabled only when the current panel holds controls.
            int count = 
                BuilderFrame.this.mDialog.getCurrentPanel().getElementCount();
            return (count > 0);
        }        

        public void actionPerformed(ActionEvent event) {
            // The warning appears only when the executor asks for it; without an executor, the
            // conversion runs directly.
            boolean convert = true;
            if (BuilderFrame.this.showConvertAlert()) {
                ConvertToEnhancedAlertDlg optionDlg =
                    new ConvertToEnhancedAlertDlg(BuilderFrame.this,
                                                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED_WARNING"),
                                                  BuilderUtil.getInstance().getAppVersionString());
                optionDlg.setVisible(true);
                int value = optionDlg.getButtonPressedValue();
                if (value == BuilderAlertPane.NO_OPTION)
                    convert = false;
            }
            if (convert == true) {
                BuilderFrame.this.mIsConverted = true;
                BuilderFrame.this.updateConvertedState();
            }
        }
    }

    class SaveAsAction extends AbstractAction {
        public SaveAsAction(boolean isToolbarCall) {
            if (isToolbarCall) {
                this.putValue(Action.SHORT_DESCRIPTION,
                            BuilderResUtil.getString("file_save_as_TOOLTIP"));               
            } else {
                this.putValue(Action.NAME,
                            BuilderResUtil.getString("file_save_as"));
                this.putValue(Action.MNEMONIC_KEY,
                            BuilderResUtil.getAccessKey("file_save_as"));
                KeyStroke shortcut= BuilderResUtil.getShortcut("file_save_as"); 
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageURL("file_save_as"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
        }

        public boolean isEnabled() {
            return true;
        }


        public void actionPerformed(ActionEvent event) {
            if (!BuilderFrame.this.commitEdits(true))
                return;
            
            if (BuilderFrame.this.getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this,
                                               BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                                               BuilderUtil.getInstance().getAppVersionString());
                return;
            }

            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER &&
                !BuilderUtil.isValidTitle(BuilderFrame.this.mDialog.getDialogTitle())) {
                BuilderFrame.this.checkForNodeLocation(BuilderFrame.this.mDialog);
                return;
            }

            boolean extCFD = false;
            boolean extSPDX = false;
            boolean extSPD = false;

            if(BuilderUtil.getInstance().getAppType() == AppType.STATS && 
               !BuilderFrame.this.mIsCompatibleMode)
            {
              BuilderFrame.this.doSaveSPEfile(true);                            
              return;
            }
            if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
            {
              BuilderFrame.this.doSaveMPEfile(true);   
              return;
            }

            String path = "";
            if (BuilderUtil.getInstance().getAppType() ==
                AppType.STATS) {
                if (BuilderFrame.this.mIsCompatibleMode)
                    extSPD = true;
                else
                    extSPDX = true;
                if (BuilderFrame.this.mDlgExecutor != null)
                    path = BuilderFrame.this.mDlgExecutor.getSaveFilePath(extSPD,
                                                                          BuilderFrame.this.mSPDPath,
                                                                          BuilderFrame.this.mDialog,
                                                                          BuilderFrame.this);
                else
                    path = BuilderFrame.this.getSavePath();
            } else {
                extCFD = true;
                path = BuilderFrame.this.getSavePath();
            }
            if (path.length() > 0) {
                if (extSPDX &&
                    !".spdx".regionMatches(true, 0, path,
                                           path.length() - 5,
                                           5))
                    path += ".spdx";
                else if (extCFD &&
                         !".cfd".regionMatches(true, 0, path,
                                               path.length() - 4,
                                               4))
                    path += ".cfd";
                else if (extSPD) {
                    if (!".spd".regionMatches(true, 0, path,
                                              path.length() - 4,
                                              4))
                        path += ".spd";
                }
                else if (!".spdx".regionMatches(true, 0, path,
                                                path.length() - 5,
                                                5))
                    path += ".spdx";
               
                if (!BuilderFrame.this.canSaveTo(path))
                    return;

                if (path.endsWith(".cfd") || path.endsWith(".spdx"))
                    BuilderFrame.this.writeToCFDFile(path);
                else {
                    BuilderFrame.this.writeToSPDFile(path);
                }
            }
        }
    }
    
       
    // Menu item that switches the editor to another dialog file of the extension: a .cfe to edit,
    // or the package's .spd to convert into a new .cfe. The previous name, path and mode are
    // restored if loading fails.
    class OpenDialogFileAction extends AbstractAction
    // mFileName is just the filename and mFilePath contains only the path
    {
        private String mFileName = null;
        private String mFilePath = null;
        private File mDialogFile = null;
        private boolean mIsSpd = false;

        public OpenDialogFileAction(String fileName, String filePath,
                                    boolean isSpd) {
            super();
            this.putValue(NAME, fileName);
            this.mFileName = fileName;
            this.mFilePath = filePath;
            this.mDialogFile = new File(filePath + File.separator + fileName);
            this.mIsSpd = isSpd;
        }

        public void actionPerformed(ActionEvent e) {
            String oldSpecName = mOpenSpecName;
            File oldSPDPath = mSPDPath;
            boolean oldCompatibleMode = mIsCompatibleMode;
            boolean isLoaded = false;
            try {

                // Choosing the file that is already open does nothing.
                if ((!mIsSpd &&
                     mFileName.equals(mOpenSpecName + ".cfe")) ||
                    (mIsSpd && mFileName.equals(mOpenSpecName + ".spd")))
                    return;
                if (!mIsSpd) {
                    if (!BuilderFrame.this.checkCurrentDlgModified(false))
                        return;
                } else {
                    // Converting an .spd is refused when its dialog id is already in use.
                    if (!checkDuplicateDialogName(mDialogFile))
                        return;
                    if(!BuilderFrame.this.checkCurrentDlgModified(false))
                        return;
                }
                boolean shouldPackageDialog = false;
                // Strips only the last extension, so "a.b.spd" becomes "a.b". The name must
                // contain a "." or substring gets -1 and throws. That exception is caught by the
                // handler below, which reports the error.
                mOpenSpecName =
                        mFileName.substring(0, mFileName.lastIndexOf("."));
                mSPDPath = new File(mFilePath + File.separator +
                                    mOpenSpecName + ".cfe");
                String dialogIdWithExt = mSPDPath.getName();
                String dialogPath = mSPDPath.getParent();

                // The .spd is loaded in compatible mode and converted after loading.
                if (mIsSpd) {
                    mIsCompatibleMode = true;
                    mSpdNameDlgID = null;
                }

               
                BuilderFrame.this.resetCurrentSyntaxDlg();
                readPackageFile(mDialogFile, mIsSpd);
                isLoaded = true;

                if (mIsSpd) {
                    mIsConverted = true;
                    updateConvertedState();
                    mSpdNameDlgID = new Hashtable<String, String>();
                    mOpenSpecName =
                            dialogIdWithExt.substring(0, dialogIdWithExt.lastIndexOf("."));
                    // As in openSPEFile, a name that differs from the dialog id is mapped to it;
                    // for example 'old' maps to 'newDlg', and the editor binds to newDlg.cfe.
                    if (!mOpenSpecName.equals(mDialog.getDialogId()))
                    {                        
                        mSpdNameDlgID.put(mOpenSpecName,
                                          mDialog.getDialogId());
    
                        mOpenSpecName = mDialog.getDialogId();
                    }

                    mSPDPath = new File(dialogPath + File.separator +
                                        mOpenSpecName + ".cfe");
                    mExtensionContainer.setModified(true);
                    shouldPackageDialog = true;
                }
                if (shouldPackageDialog) {
                    // Without a toolbar convert button, the converted dialog becomes a new .cfe in
                    // the package temp folder and is marked modified. With one, the menus are
                    // rebuilt and the convert submenu hidden.
                    if (mConvertButton == null) {
               
                        mSPDPath =
                                new File(mExtensionContainer.getTempNameDirectory().getAbsolutePath() +
                                         File.separator + mOpenSpecName +
                                         ".cfe");
                       
                        mExtensionContainer.addOneCFEfileName(mOpenSpecName+".cfe");
                        mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                        mConvertMenuVisible = false;
                        setModified(true);
                        //update menu item here:
                        updateExtensionMenu(mOpenSpecName,
                                            mSPDPath.getAbsolutePath());
                    } else {
                        mConvertMenuVisible = false;
                        updateExtensionMenu("", "");
                        mExtConvertMenu.setVisible(false);
                    }
                } else {
                    updateExtensionMenu(mOpenSpecName,
                                        mSPDPath.getAbsolutePath());
                }
                if (!mIsSpd)
                    setModified(false);
                else
                    setModified(true);
            } catch (Exception exp) {
                exp.printStackTrace();
                // The binding is restored only if the failure came before the new file was loaded.
                if (!isLoaded) {
                    mOpenSpecName = oldSpecName;
                    mSPDPath = oldSPDPath;
                    mIsCompatibleMode = oldCompatibleMode;
                }
                BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this,
                        BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                        BuilderUtil.getInstance().getAppVersionString());
            }

        }

    }
}
