package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.MinimizeWindowsAction;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ThinMenuBarBorder;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolPalette;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.MenuListener;

public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener
{
  // saved divider location to try and remember positions
  private static int sMainSplitPosition = 350;
  private static int sSubSplitPosition = 300;
  private static int sToolPaletteHight = 620;
  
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
  // dialog being edited
  private DialogDefinition mDialog;
  // tabbed canvas, only used for tabbed dialogs
  private DraggableTabbedPane mTabbedPane;
  // properties panel
  private PropertiesPanel mPropsPanel;
  private JMenuItem mMenuSaveItem;
  private JMenuItem mConvertToItem;
  private JCheckBoxMenuItem mViewToolboxMenuItem;
  private JCheckBoxMenuItem mViewToolbarMenuItem;
  private JCheckBoxMenuItem mHeaderFooterMenuItem = null;
  
  // main canvas split pane
  private JSplitPane mSplitPane;
  // ScrollPane for the canvas
  private JScrollPane mCanvasScrollPane;
  // overall split pane
  private JSplitPane mMainSplitPane;
  private boolean mIsCompatibleMode;

  // tabbed dialog; saved so we don't have to walk the canvas to determine if we have tabs or not
  private boolean mIsTabbedDlg;
  // main builder canvas, a single pane on the default builder
  private BuilderCanvas mCanvas;
  // header and footer canvases
  private BuilderCanvas mHeaderCanvas;
  private BuilderCanvas mFooterCanvas;
  
  // used for showing the syntax template
  private SyntaxDiagramDlg mSyntaxTemplateDlg;
  // template panel of the syntax diagram
  private JPanel mSyntaxTemplatePanel;
  // panel for showing the syntax template
  private JScrollPane mSyntaxTemplatePane;
  // action for showing the syntax template
  private SyntaxDiagramAction mSyntaxTemplateAction;
  private JMenu mEditMenu;
  private JMenu mExtensionMenu;
  private JMenu mExtEditMenu;
  
  /**
   * Non Modal Dialog Callbacks
   */
  class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback
  {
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
      // The dialog has YES and NO options. The method returns true only when the returned option
      // equals 2; every other choice returns false.
      int opt = BuilderAlertPane.showConfirmDialog(BuilderFrame.this,
                               BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
                               BuilderUtil.getInstance().getAppVersionString(),
                               BuilderAlertPane.OptionType.YES_NO_OPTION);
      return opt == 2;
    }
  }
  class ViewToolbarAction extends AbstractAction
  {
    public ViewToolbarAction(boolean onlyForTooltips)
    {
      if (onlyForTooltips)
      {
        putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_VIEW_TOOLBAR_DESC"));
      } 
      else
      {
        putValue(NAME, BuilderResUtil.getString("IDS_VIEW_TOOLBAR"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_TOOLBAR"));
        KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_TOOLBAR");
        if (key != null)
          putValue(ACCELERATOR_KEY, key);
      }
    }

    public void actionPerformed(ActionEvent event)
    {
      // mToolbar is toggled, so this action expects createToolbar to have run first.
      mToolbar.setVisible(!mToolbar.isVisible());
    }
  }
  
  class CloseAction extends AbstractAction
  {
    public CloseAction(boolean onlyForTooltips)
    {
      if (!onlyForTooltips)
      {
        putValue(NAME, BuilderResUtil.getString("file_close"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("file_close"));
        KeyStroke key = BuilderResUtil.getShortcut("file_close");
        if (key != null)
          putValue(ACCELERATOR_KEY, key);
      }
      
      putValue(SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("FileClose.png")));
    }

    public void actionPerformed(ActionEvent event)
    {
      // The state is saved and the frame disposed only when doClose() agrees. If doClose() returns
      // false, the frame stays open and unchanged.
      if (doClose())
      {
        saveState();
        dispose();
      }
    }
  }
  
  class MenuLocationAction extends AbstractAction
  {
    public MenuLocationAction(boolean onlyForTooltips)
    {
      // The tooltip variant still sets NAME, unlike the other actions, so the button keeps a label
      // as well as its description.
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
    // When no tool is selected, focus falls back to selecting the source variable list tool.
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
    // The tabbed pane and all drop listeners of both canvas types are cleared before the plain
    // canvas is built. Otherwise stale canvases would still receive drops.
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
    // The old canvas is detached from the properties panel. If it were not, selection events would
    // keep reaching mPropsPanel after the canvas is discarded.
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
    // tabIndex stays -1 when no panels remain after the removal, and becomes 0 when at least one
    // panel is kept.
    if (mDialog.getPanelCount() > 0)
      tabIndex = 0;
    mCanvas = null;
    
    mIsTabbedDlg = true;
    BuilderUtil.getInstance().setTabbed(true);
    // removeEmptyPanel is false here, so initTab always runs and a non-null TabObject is returned.
    return createTabbedCanvas(false, tabIndex);
  }
  
  /**
   * Create a panel based canvas (non tabbed) canvas
   * @param isCdbDialog Whether this is a cdb dialog or not
   */
  public void createPanelCanvas(boolean isCdbDialog)
  {
    mCanvas = new BuilderCanvas(this, mDialog, BuilderCanvas.CanvasType.Normal);
    mCanvas.setFont(new Font("SansSerif", Font.PLAIN, 12));
    mCanvas.addSelectionListener(mPropsPanel);
    mDragPane.addDropListener(mCanvas);
    // The scroll pane is not stored or added anywhere. The canvas is later placed directly in
    // headerSplitPane, which becomes its parent.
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

    // The header and footer canvases are always created, but they are shown only when the
    // header/footer menu item exists and is checked. On the first build that item is still null,
    // so both start hidden.
    boolean headerFooterVisible = false;
    if (mHeaderFooterMenuItem != null)
    {
      headerFooterVisible = mHeaderFooterMenuItem.isSelected();
    }

    mHeaderCanvas.setVisible(headerFooterVisible);

    JSplitPane headerSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mHeaderCanvas, mCanvas);
    headerSplitPane.setOneTouchExpandable(true);
    headerSplitPane.setResizeWeight(0.2);
    // A zero divider size hides the split bar while the header is hidden, so the empty split pane
    // cannot be dragged open.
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
    // Weights 0.2 and 0.8 give most extra height to the main canvas in the middle, and leave
    // little to the header and footer.
    footerSplitPane.setResizeWeight(0.8);
    if (!headerFooterVisible)
      footerSplitPane.setDividerSize(0);

    // On the first build mSplitPane does not exist yet, and setup() applies its options
    // afterwards. On a rebuild only the top component is replaced, and the divider is restored
    // from the saved static positions.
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
      // sMainSplitPosition (350) applies to main dialogs and sSubSplitPosition (300) to sub
      // dialogs.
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
    mTabbedPane = new DraggableTabbedPane(this);
    mDragPane.addDropListener(mTabbedPane);
    TabObject newTab = null;
    // When removeEmptyPanel is true, a tab is created only if there is exactly one panel and it is
    // empty. In every other case newTab stays null.
    if (removeEmptyPanel)
    {
      if (mDialog.getPanelCount() == 1)
      {
        PanelDefinition currentPanel = mDialog.getCurrentPanel();
        if (currentPanel.getElementCount() == 0)
        {
          // initTab runs before the empty panel is removed, because the new canvas is built from
          // the dialog's current panel.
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
      // The branch reuses removeEmptyPanel to choose the divider position, so the sub dialog
      // position applies exactly when empty panels are being removed.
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
    createMainPanel();
    mDragPane = new DragPane();
    // set up the GlassPane before adding any target listeners. So order is important here
    setGlassPane(mDragPane);
    // A null dialog means a new main dialog, never a sub dialog. isCdbDialog is true only for a
    // non-null definition whose isSubDialog() is true.
    boolean isCdbDialog = (dialog != null) && dialog.isSubDialog();
    if (isCdbDialog || (dialog != null))
    {
      mDialog = dialog;
    } 
    else
    {
      // start a new dialog
      mDialog = new DialogDefinition(null, BuilderUtil.getInstance().getAppType());
      // Compat mode has to be set on a new definition before it gets any panels, because the
      // panels are created later by the canvas code.
      mDialog.setIsCompatMode(mIsCompatibleMode); // set property before any panels are added
    }

    // setup properties
    mPropsPanel = new PropertiesPanel(mDialog, this);
    
    // For a tabbed sub dialog, isCdbDialog becomes removeEmptyPanel. A single empty panel then
    // gets its tab and is removed; in any other case no tab is created here.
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
    	// Setup adds the canvas first and then sets the split options, so on first creation this
    	// block is what gives the split pane its weight and divider location. On later rebuilds,
    	// createPanelCanvas and createTabbedCanvas do the same work in their own else branches.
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
    // With the divider hidden and a resize weight of 0, the tool palette stays 150 pixels wide.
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
      // The syntax template pane starts at 710 pixels from the left, and its resize weight of 0.5
      // shares later size changes evenly between the two sides.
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
    
      // An empty title is replaced with the unnamed-dialog string. mDialog must be set and its
      // title must not be null.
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
    canvas.setPreferredSize(new Dimension(500, 400));
    // we need to set a minimum size as well as the preferred size
    canvas.setMinimumSize(new Dimension(500, 100));
    // The current panel is always reset to 0, and the tab component is installed at index 0
    // whatever tabIndex is. This method therefore only sets up the first tab.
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
    // mTabbedPane has already been registered in createTabbedCanvas, so this call registers it a
    // second time.
    mDragPane.addDropListener(mTabbedPane);
    return tabObject;
  }
  
  /**
   * Create the menu bar
   * @param definition Dialog definition
   */
  private void createMenubar(DialogDefinition definition)
  {
    // Level 1 means a sub dialog. It omits the Window, Recently Used, Extension and Edit menus,
    // and the open, save and deploy items.
    int menuLevel = definition != null && definition.isSubDialog() ? 1 : 0;

    JMenuBar mb = new JMenuBar();

    JMenu menu = new JMenu(BuilderResUtil.getString("File")); //File
    menu.setMnemonic(BuilderResUtil.getAccessKey("File").intValue());
    mb.add(menu);
    
    mEditMenu = new JMenu(BuilderResUtil.getString("Edit")); //Edit
    mEditMenu.setMnemonic(BuilderResUtil.getAccessKey("Edit").intValue());
    // The Edit menu is created for every dialog but added to the bar only for STATS main dialogs.
    // Its items are still filled in at level 0 for other app types.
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
      // The Extension menu is always built but stays hidden in compatible mode.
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
        
        // Convert appears only for STATS in compatible mode, and Import only for MODELER. STATS
        // outside compatible mode gets neither.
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

        // recentlyUsedMenu is created only at level 0, which is the same condition that guards
        // this block.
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
    // The border is set after setJMenuBar, using the current look and feel's menu bar shadow
    // color.
    mb.setBorder(new ThinMenuBarBorder(defaults.getColor("MenuBar.shadow")));
    
    // add menu listeners only after fully adding their children
    menu.addMenuListener(this);
    // Listeners are added only after the menus are filled. mEditMenu gets a listener even when it
    // is not on the menu bar.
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
    // The submenu is created lazily on the first entry. mExtensionMenu must already exist, which
    // is the case only for main dialogs.
    if (mExtEditMenu == null)
    {
      mExtEditMenu = new JMenu(BuilderResUtil.getString("extension_edit"));
      mExtEditMenu.setMnemonic(BuilderResUtil.getAccessKey("extension_edit").intValue());
      mExtensionMenu.add(mExtEditMenu);
    }
    mExtEditMenu.add(new JMenuItem(new OpenDialogFileAction(dfMRU, name, false)));
  }
  
}
