package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.DialogFocusTraversalPolicy;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolPalette;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.event.MenuListener;

public class BuilderFrame extends JFrame
        implements MenuListener, ITabOrderListener
{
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

    private static int sMainSplitPosition = 350;
    private static int sSubSplitPosition = 300;
    private static int sToolPaletteHight = 620;
    private static Rectangle sLastBounds = null;
    private static String sExtensionVersion = "1.0.0";
    private static String sMinStatsVersion = "24";
    private static String sMinModelerVersion = "18";
    private static int sDefaultMenuOffset = 1000;

    private String mOpenSpecName;
    private File mSPDPath;
    private File mSPEPath;
    private DragPane mDragPane;
    private ToolPalette mToolPalette;
    private JPanel mToolPalettePanel;
    private JScrollPane mToolPalettePane;
    private JSplitPane mLeftSplitPane;
    private JToolBar mToolbar;
    private JPanel mTBPanelNorth;
    private DialogDefinition mDialog;
    private DraggableTabbedPane mTabbedPane;
    private PropertiesPanel mPropsPanel;
    private JButton mToolBarSaveButton;
    private SaveAction mSaveAction;
    private JMenuItem mMenuSaveItem;
    private JMenuItem mConvertToItem;
    private JButton mConvertButton;
    private boolean mIsModified;
    private JCheckBoxMenuItem mViewToolboxMenuItem;
    private JCheckBoxMenuItem mViewToolbarMenuItem;
    private JCheckBoxMenuItem mHeaderFooterMenuItem = null;
    private JSplitPane mSplitPane;
    private JScrollPane mCanvasScrollPane;
    private JSplitPane mMainSplitPane;
    private Vector<MRUSpec> mMRUSpecs;
    private BaseDialogExecutor mDlgExecutor = null;
    private boolean mIsCompatibleMode, mIsTabbedDlg, mIsConverted;

    private File mExtensionFile;
    private File mAppExtFile;
    private BuilderCanvas mCanvas;
    private BuilderCanvas mHeaderCanvas;
    private BuilderCanvas mFooterCanvas;

    private ScriptDiagramDlg mModelerScriptTemplateDlg;
    private SyntaxDiagramDlg mSyntaxTemplateDlg;
    private JPanel mSyntaxTemplatePanel;
    private JScrollPane mSyntaxTemplatePane;
    private SyntaxDiagramAction mSyntaxTemplateAction;

    static int sCounter = 0;

    private JMenu mEditMenu;
    private JMenu mExtensionMenu;
    private JMenu mExtEditMenu;
    private JMenu mExtConvertMenu;
    private boolean mConvertMenuVisible;
    private ExtensionPropertyContainer mExtensionContainer;
    private String mDefaultExtName;
    private Vector<String> mEditCFEFiles;
    private Hashtable<String, CommandLocation> mExsitingMenuLoc;

    /**
     * These are locale suffixes for property files. English has no suffix because it is the base
     * file.
     */
    private static final String[] sPropFiles =
        { "_de", "_es", "_fr", "_it", "_ja", "_ko", "_pl", "_pt_BR", "_ru",
                "_zh_CN", "_zh_TW" }; // no en
    private static final String PROP_FILE_EXT = ".properties";
    private static final String HTM_FILE_EXT = ".htm";
    private static final String HTML_FILE_EXT = ".html";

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
        // A sub dialog is never tabbed, whatever the app info or the definition says.
        if (def != null && def.isSubDialog())
        {
            mIsTabbedDlg = false;
        }
        // The app info is stored before the locale is read, so the resource locale below follows
        // the app that opened the builder.
        if (appInfo != null)
        {
            BuilderUtil.getInstance().setAppInfo(appInfo);
        }
        BuilderResUtil.setLocale(BuilderUtil.getInstance().getAppLocale());
        updateTitle(def);
        setIconImage(new ImageIcon(BuilderResUtil
                .getImageResource("uibuilder16.png")).getImage());

        // Compatibility mode takes precedence over the tabbed flag, so a dialog that is both is
        // set up as non-tabbed.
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

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        pack();
        updateToolbarButtons();

        // Only a frame for a new dialog is placed and shown here. A frame built for an existing
        // definition stays hidden until showEditor is called. The last saved bounds, when present,
        // override the centred location.
        if (def == null)
        {
            setLocationRelativeTo(null);

            if (sLastBounds != null)
            {
                setBounds(sLastBounds);
            }
            mToolPalette.reposition(this);
        }

        // Sub dialogs cannot hold variable lists, nested sub dialog buttons or tab controls, so
        // those tools are disabled.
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
            enableNewFeatures(false);
        }

        if (def == null)
        {
            setVisible(true);
            mToolPalettePanel.setVisible(true);
            focusToolPalette();
        }

        // Only a top-level definition keeps a reference to this frame. Sub dialogs reach the frame
        // through their parent definition, which the forwarding methods below rely on.
        if (getDialogDefinition() != null && !getDialogDefinition().isSubDialog())
        {
            getDialogDefinition().setBuilderFrame(this);
        }

        addWindowListener();
        
        setupTraversalPolicy();
    }
    
    /**
     * Tab order runs: the toolbar buttons in toolbar order, then the tool palette, the canvas, the
     * property table and, when the syntax template panel exists, its components. Non-button
     * toolbar items are skipped.
     */
    private void setupTraversalPolicy()
    {
    	Vector tab;
    	
    	tab = new Vector<Component>();
    	
    	int theCount = mToolbar.getComponentCount();
    	for ( int i = 0; i < theCount; ++i )
    	{
    		Component aToolbar = mToolbar.getComponentAtIndex(i);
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

    /**
     * Switches the open dialog out of compatibility mode for good: the shared BuilderUtil state,
     * the dialog definition and this frame are all set to non-compatible and non-tabbed, the new
     * tools are enabled and the convert controls are disabled so conversion cannot run twice.
     */
    private void updateConvertedState()
    {
        BuilderUtil.getInstance().setCompabibleMode(false);
        BuilderUtil.getInstance().setTabbed(false);

        mDialog.setTabbed(false);
        mIsCompatibleMode = false;
        mDialog.setIsCompatMode(mIsCompatibleMode);
        // Passing null clears the selection, so the properties panel does not keep showing an
        // object under the old mode.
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
        // Assumes the canvas holds at least one component; on an empty canvas this index throws.
        // Only a leading text area object is dropped, so that the old default text does not
        // survive conversion.
        if ( theComps[0] instanceof TextAreaCtrlObject )
        {
            getCanvas().removeObject( (TextAreaCtrlObject)theComps[0] );
        }

        // If nothing is left after removing the default text, a fresh text area is created and the
        // frame counts as unmodified with Save disabled; otherwise Save is enabled and the
        // converted dialog is marked modified so it must be saved.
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

        // Clearing the spec name and SPD path after conversion means the next save cannot
        // overwrite the package the dialog was converted from.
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

    /**
     * The unchecked cast through the raw ArrayList assumes BuilderUtil's list holds only
     * SyntaxCommand elements.
     */
    public ArrayList<SyntaxCommand> getSyntaxCommand()
    {
        return (ArrayList<SyntaxCommand>) (ArrayList) BuilderUtil.getInstance()
                .getStatsSyntaxCommands();
    }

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
        // Source lists, static text, images and sub dialog buttons do not get control IDs in the
        // syntax template.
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

    /**
     * Walks the panel recursively, so controls inside sub dialogs reached through sub dialog
     * buttons are also removed from the template, before the button's own ID is removed.
     */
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

    /**
     * While a syntax template action is active, the control ID goes to the action instead of being
     * inserted straight into the template text.
     */
    public void insertControlSyntax(String control)
    {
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

    public static String getBuilderPkgExtension()
    {
        return "cfd";
    }

    public static String getBuilderSPDExpension()
    {
        return UIPKG_FILE_EXT;
    }

    /**
     * The menu location dialog is only shown for Statistics and only when an executor has been
     * set; otherwise this call does nothing.
     */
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

    public void hideSyntaxTemplatePanel()
    {
        mSyntaxTemplatePanel.setVisible(false);
        mSyntaxTemplatePane.setVisible(false);
        // The main split is shrunk to the size of the left pane and its divider is pushed to the
        // far end, which hides the template area without removing it from the layout.
        mMainSplitPane.setPreferredSize(mLeftSplitPane.getPreferredSize());
        this.pack();
        mMainSplitPane.setDividerLocation(1.0D);
        editSyntaxTemplate();
    }

    public void showSyntaxTemplatePanel(String theSyntax)
    {
        showSyntaxTemplatePanel(theSyntax, "");
    }

    public void showSyntaxTemplatePanel(String theSyntax, String theScoring)
    {
        mSyntaxTemplateDlg.setSyntax(theSyntax);
        mSyntaxTemplateDlg.setScoreScript(theScoring);
        mSyntaxTemplatePanel.setVisible(true);
        mSyntaxTemplatePane.setVisible(true);
        // Widens the main split to make room for the template beside the canvas, with the divider
        // at 700 pixels. Clearing the action sends later control insertions straight into the
        // template.
        mMainSplitPane.setPreferredSize(new Dimension(1240, sToolPaletteHight));
        this.pack();
        mMainSplitPane.setDividerLocation(700);
        mSyntaxTemplateAction = null;
    }

    public void setSyntaxFromSpec(String theSpecSyntax)
    {
        if (mSyntaxTemplateDlg != null)
        {
            mSyntaxTemplateDlg.setSyntax(theSpecSyntax);
        }
    }

    /**
     * Copies the template syntax into the definition. The scoring script is copied only for
     * Modeler, and nothing happens when there is no syntax panel.
     */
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

    /**
     * Selects the canvas object for obj. The order is: the current panel; then a sub dialog button
     * on the current panel that leads to obj, which is selected in its place; then, for tabbed
     * dialogs, each tab in turn, switching to the first matching tab. It returns false and only
     * repaints when nothing matches.
     */
    public boolean fireCanvasChange(CanvasObject obj)
    {
        // Select component if visible
        if (getDialogDefinition().getCurrentPanel()
                .containsControl(obj.getCtrlDef().getControlId(), false))
        {
            obj.setSelected(true);
            getCanvas().fireSelectionChange(obj);
            return true;
        }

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

    /**
     * With no dialog loaded, the canvas counts as empty. Only the current panel is checked, not
     * other tabs.
     */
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

    /**
     * False when the header/footer menu item has not been created.
     */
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

    public void setModified(boolean modified)
    {
        mIsModified = modified;
        updateToolbarButtons();
        updateTitle(mDialog);
    }

    /**
     * The SPD file is read as a package in SPD mode, added to the recently used list and the frame
     * is marked unmodified. If reading throws, nothing is added to the list.
     */
    public void openSPDFile(File file) throws Exception
    {
        readPackageFile(file, true);
        addMRUItem(file.getName(), file.getPath(), false);
        setModified(false);
    }

    /**
     * The syntax template is reset before reading, so IDs from the previous dialog do not remain.
     * The SPD path is cleared afterwards so a later save does not target an old SPD file.
     */
    public void openCFDFile(File file) throws Exception
    {
        resetCurrentSyntaxDlg();
        readPackageFile(file, false);
        mSPDPath = null;
        addMRUItem(file.getName(), file.getPath(), false);
        setModified(false);
    }
}
