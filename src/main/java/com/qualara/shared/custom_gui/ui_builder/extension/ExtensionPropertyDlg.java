package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.custom_gui.ui_builder.BaseDialogExecutor;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SerializableEditableList;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RefFileFilter;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.SpssFile;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.BaseSpssTab;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExtensionPropertyDlg extends BaseDialog implements ChangeListener
{
	public static final String NAME_KEY = "Name"; 
	
	

	public static final String DIALOG_SPECS_KEY = "Dialog-Specs"; 
	
	
	public final static String COMMAND_SPECS_KEY = "Command-Specs";

	public final static String CODE_FILES_KEY  = "Code-Files";
	
	public final static String MISC_FILES_KEY = "Misc-Files";

	

	public static final String SUMMARY_KEY = "Summary"; 
	
	public static final String DESCRIPTION_KEY = "Description"; 
	
	public static final String AUTHOR_KEY = "Author"; 
	
	public static final String VERSION_KEY = "Version"; 
	
	public static final String PRODUCT_VERSION_KEY = "Product-Version"; 
	
	public static final String PRODUCT_VERSION_MAX_KEY = "Product-Version-Maximum"; 
	
	public static final String DATE_KEY = "Date"; 
	
	public static final String LINKS_KEY = "Links"; 
	
	public static final String CATEGORIES_KEY = "Categories"; 
	
	public static final String PLATFORM_KEY = "Platforms"; 
	
	public static final String PLUGINS_KEY = "Plugins"; 
    
	public static final String R_PACKAGES_KEY = "R-Packages"; 
    
	public static final String PYTHON_VERSION_KEY = "Python-Version"; 
    
    public static final String PYTHON_MODULES_KEY = "Python-Modules"; 
    
	public static final String EXTENSION_BUNDULES_KEY = "Extension-Bundles"; 
	
		
	public final static String TRANSLATION_CATALOGUES_KEY = "Translation-Catalogues";

	static final String EDIT_READING_SPE_MSG = "ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG";
	static final String EDIT_SAVING_SPE_TOO_TEMP_LOC_MSG = "ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG";
	
	/** These panes (tabs) have all the property GUIs */
	private JTabbedPane mTabbedPane;
	private ExtensionPropertyRequiredTab mRequiredTab;
	private ExtensionPropertyOptionalTab mOptionalTab;
	
	/** Dialog command buttons */
	private JButton mContinueButton;
	private JButton mCancelButton;

	private boolean bHaveWrittenTranslationCataloguesRelPath = false;
	/* This is the temp directory that is created for name of the extension bundle that a user enters in extension bundle 
	* property dialog. This is needed so that any .cdb or .msgs that any app adds as a part of extension bundle has no 
	* overwrite existing problem.
	*/
	private File mNameDirectory = null;
	
	/** temp container which transfers or copy its values with OUI parent container */
	private ExtensionPropertyContainer mContainerHelper;
	
	/** true if continue button is pressed, this can be false if cancel is pressed */
	private Boolean mContinuePressed = false;
	
	private BuilderFrame mFrame;
	
	private JFrame mSpssFrame;
	
	private String mActiveCFEFile;

	private BaseDialogExecutor mDialogExecutor;
	 
	/**
	 * Constructor
	 * @param owner
	 * @param container see above.
	 * @param activeCFEFile the file that is added to the list of the files to package
	 *        when addActiveFile is true.
	 * @param addActiveFile true if the active cfe file should be added to the list of files to package as part of the extension.
	 */
	public ExtensionPropertyDlg(JFrame owner, ExtensionPropertyContainer container, String activeCFEFile, boolean addActiveFile)
	{
		// The dialog is modal (the third argument is true).
		super(owner,
			BuilderResUtil.getString("IDS_EXTENSION_BUNDLE_TITLE"), //$NON-NLS-1$
				true,
				BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(),
						BuilderUtil.getInstance().getAppLocale()),
						BuilderResBundle.getImageFolder());

		//This will be null if in standalone mode
		mFrame = (BuilderFrame) owner;
		
		mActiveCFEFile = activeCFEFile; // may be null.
		
		// The flag starts false and only close() sets it true, after the tabs have passed
		// validation.
		mContinuePressed = false;
		pack();
		setLocationRelativeTo(owner);

		// With no container a fresh one is made and the fields keep their tab defaults; only a
		// passed container is loaded into the tabs.
		if ( container == null )
		{
			/* new container, so create a New Extension Bundle */
			mContainerHelper = new ExtensionPropertyContainer();
		}
		else
		{
			/* use the passed container */
			mContainerHelper = container;

			/*
			 * fetch the temp directory for view name that a user enters and
			 * store it in local variable here for future use.
			 */
			mNameDirectory = mContainerHelper.getTempNameDirectory();
			initDialog();
		}
        
        // The active file is added after any preload, so it joins the files that came from the
        // container.
        if (addActiveFile)
        {
        	mRequiredTab.addListItemAt(-1, mActiveCFEFile);
        }

		// Continue stays disabled until the required tab reports itself complete.
		enableContinueButton();
	}
	
	 
		/**
		 * 
		 * @param owner
		 * @param container see above.
		 * @param dlgExec
		 */
		public ExtensionPropertyDlg(JFrame owner,ExtensionPropertyContainer container, BaseDialogExecutor dlgExec)
		{
			// Passing a null owner keeps mFrame null, so getFilePath and getPESpath fall through
			// to the executor stored on the next line.
			this(null,container, "", false);
			mDialogExecutor = dlgExec;
			mSpssFrame = owner;

		}
		
		/**
		 * The chooser is picked in this order: the builder frame's executor, then mDialogExecutor,
		 * then a local RemoteFileChooser. chooserType is compared with ChooserType ordinals, and
		 * any other value returns null in standalone mode. An executor gets no title and no
		 * initial file name: it uses its own title.
		 */
		File getFilePath(int chooserType, String title, String extension, String description, String startDir)
		{

			int filterType = 0;
			int saveFile = 0;
			RemoteFileChooser remoteFileChooser = null;
			if (mFrame != null && mFrame.getDlgExecutor() != null)//called from build
			{
				return mFrame.getDlgExecutor().getFilePath(chooserType, this, extension, description, startDir, "");
			}
			else if (mDialogExecutor != null)//called from stats
			{
				return mDialogExecutor.getFilePath(chooserType, this, extension, description, startDir, "");
			}
			else  //standalone
			{
				if (chooserType == RemoteFileChooser.ChooserType.SaveFile.ordinal())
				{
					remoteFileChooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, startDir, false);
					saveFile = 1;
				}
				else if (chooserType == RemoteFileChooser.ChooserType.OpenFile.ordinal()) 
				{ 
					remoteFileChooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile, RemoteFileChooser.ChooserOption.Generic, startDir, false, false, true);
					filterType = 1;
				}
				else if (chooserType == RemoteFileChooser.ChooserType.OpenFolder.ordinal())  

				{
					remoteFileChooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFolder, RemoteFileChooser.ChooserOption.Generic, startDir, true );

				}
				else 
				{
					return null;
				}
				
				remoteFileChooser.setDialogTitle(title);
				
				// Only OpenFolder leaves both flags at 0, so a folder chooser preselects its
				// current directory and gets no file filter.
				if (filterType == 0 && saveFile == 0) 
				{ 
					remoteFileChooser.setSelectedFile(remoteFileChooser.getCurrentDirectory());
				}
				else
				{
					remoteFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					
					RefFileFilter filter = new RefFileFilter(description,extension);
					remoteFileChooser.addChoosableFileFilter(filter);
					// A save chooser offers only the given extension and starts in startDir when
					// that is not blank; an open chooser also offers "all files".
					if (saveFile != 0) 
					{ // change some settings for saving file.
						remoteFileChooser.setAcceptAllFileFilterUsed(false);
						if (startDir.trim().length() != 0)
						{
							remoteFileChooser.setCurrentDirectory(new File(startDir));
						}
					} 
					else
					{
						remoteFileChooser.setAcceptAllFileFilterUsed(true);
					}
					remoteFileChooser.setFileFilter(filter); // set the individual filters, whether it is save or open
				}
				int userSelection;
				if (saveFile != 0)
				{
					userSelection = remoteFileChooser.showSaveDialog(mFrame);
				}
				else 
				{
					userSelection = remoteFileChooser.showOpenDialog(mFrame);
				}

				// Cancelling or closing the chooser returns null.
				if (userSelection == JFileChooser.APPROVE_OPTION) 
				{
					return remoteFileChooser.getSelectedFile();
				}
			}
			return null;
		}

		/**
		 * Outside the builder and the Stats executor, the path is the trimmed absolute path of the
		 * file.
		 */
		String getPESpath(File spe) 
		{
			if (mFrame != null && mFrame.getDlgExecutor() != null) {
				return mFrame.getDlgExecutor().getPESPath(spe);
			}
			else if (mDialogExecutor != null)
			{
				return mDialogExecutor.getPESPath(spe);
			}
			else
				return spe.getAbsolutePath().trim();
		}
		
	    void setBuilderModified(boolean val)
		{
			if (mFrame != null)
			{
				mFrame.setModified(val);
			}
		}
	    
	
	protected void init()
	{
		super.init();
		
		JPanel viewPanel = getViewPanel();

		// The tabs have to exist before the loop below selects them.
		setupTabbedPane(viewPanel);
		
		// select every tab once, then go back to the first one
		for(int i=0; i<mTabbedPane.getTabCount(); i++)
		{
			mTabbedPane.setSelectedIndex(i);
		}
		mTabbedPane.setSelectedIndex(0);
		pack();
	}

	
	public void dispose()
	{
		super.dispose();
	}

	private void setTabPolicy()
	{
		Vector optionPaneComponents = new Vector();

	}

	public void doHelp()
	{
		// see getDialogHelpID on BaseSpssTab.
		BaseSpssTab currentPanel = (BaseSpssTab)mTabbedPane.getSelectedComponent();
        // Stats shows help from its BASE book. Other apps get the same help ID under the
        // "spss/base/" prefix.
        AppType appType = BuilderUtil.getInstance().getAppType();
        if (appType == AppType.STATS)
        {
            StatsHelp.getStatsHelp().showHelp( StatsHelp.Book.BASE, currentPanel.getDialogHelpID());
        }
        else
        {
            BuilderUtil.getInstance().showHelp("spss/base/" + currentPanel.getDialogHelpID());
        }
	}

	boolean isActiveCFEFile(String file)
	{
		// A null argument throws; a null mActiveCFEFile just gives false.
		return file.equals(mActiveCFEFile);
	}
	
	public boolean continuePressed()
	{
		return mContinuePressed;
	}
	
	/**
	 * initDialog populates the contents of the dialog fields.
	 */
	public void initDialog() 
	{
		// Nothing is preloaded when the container's spe file is not usable, so the tab defaults
		// stay in place.
		if (mContainerHelper != null && mContainerHelper.isSpeFileOK())
		{			
			/* set for required panel */
			preloadRequiredTab();	
			/* set for option panel */
			preloadOptionTab();
		}
	}
	
	/* set for required panel fields */
	public void preloadRequiredTab() 
	{
		// Both preload methods do nothing until setupTabbedPane has created the tabs. Null
		// container values leave the tab defaults in place.
		if(mRequiredTab == null || mContainerHelper == null)
		{
			return;
		}
		String name = mContainerHelper.getName();
		if ( name != null )
		{
			mRequiredTab.setNameField(name);
		}
				
		String summary = mContainerHelper.getSummary();
		if ( summary != null )
		{
			mRequiredTab.setSummaryField(summary);
		}

		String version = mContainerHelper.getVersion();
		if ( version != null )
		{
			mRequiredTab.setVersionField(version);
		}
		
		String minVersion = mContainerHelper.getStatsVersion();
		if ( minVersion != null )
		{
			mRequiredTab.setSpssVersionField(minVersion);
		}

		// The target file path is shown and kept only in standalone mode.
		if (BuilderUtil.getInstance().isStandalone())
		{
			String targetPath = mContainerHelper.getTargetFilePath();
			if(targetPath != null)
			{
				mRequiredTab.setTargetFilePath(targetPath);
			}
		}
		
		Set files = mContainerHelper.getAllFileWithPath();
		mRequiredTab.setFilesList(files);
		
		
	}
	
	/* set for optional panel fields */
	public void preloadOptionTab() 
	{
		if(mOptionalTab == null || mContainerHelper == null)
		{
			return;
		}	
		String des = mContainerHelper.getDescription();
		if ( des != null )
		{
				mOptionalTab.setDescField(des);
		}
				
		String author = mContainerHelper.getAuthor();
		if ( author != null )
		{
			mOptionalTab.setAuthorField(author);
		}
				
		String date = mContainerHelper.getReleaseDate();
		if ( date != null )
		{
			mOptionalTab.setDateField(date);
		}
				
		String link = mContainerHelper.getLinks();
		if ( link != null )
		{
			mOptionalTab.setLinksField(link);
		}
				
		String platform = mContainerHelper.getPlatforms();
		if ( platform != null )
		{
			mOptionalTab.setPlatformField(platform);
		}
				
		String key = mContainerHelper.getKeywords();
		if ( key != null )
		{
			mOptionalTab.setKeywordField(key);
		}
		
		String maxVersion = mContainerHelper.getMaxStatsVersion();
		if ( maxVersion != null )
		{
			mOptionalTab.setMaxSpssVersionField(maxVersion);
		}
		
	    // The Python and R checkboxes and lists are always overwritten, even when the container's
	    // sets are empty.
	    boolean isPythonRequired = mContainerHelper.requiresPython();
	    mOptionalTab.setPythonCheckbox(isPythonRequired);
	    String pythonVersion = mContainerHelper.getPythonVersion();
	    if ( pythonVersion != null )
	    {
	    	mOptionalTab.setPythonVersion(pythonVersion);
	    }
	    mOptionalTab.setPythonModulesList(mContainerHelper.getPythonModulesSet());
	    
	    mOptionalTab.setRCheckbox(mContainerHelper.requiresR());
	    mOptionalTab.setRPackagesList(mContainerHelper.getRLocationSet());
	    
	    mOptionalTab.setRequiredExtensionList(mContainerHelper.getRequiredExtensions());
	    
	    String tcLoc = mContainerHelper.getTranslationCataloguesPath();
	    if ( tcLoc != null )
	    {
	    	mOptionalTab.setTranslationCataloguesFolderText(tcLoc);
	    }
	}

	/**
	 * Set up the panel with command buttons (Continue or OK, Cancel,
	 * Help).
	 * 
	 * @return the JPanel containing the command buttons.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel sourceControlPanel = new JPanel( true );
		
		Insets buttonInsets = DialogUtil.getStandardButtonInsets();
		if (BuilderUtil.getInstance().isStandalone())
		{
			mContinueButton = new JButton( new OkAction() );
		}
		else
		{
			mContinueButton = new JButton( new ContinueAction() );
		}
		// Disabled here; enableContinueButton turns it on once the required tab is complete.
		mContinueButton.setEnabled( false );
		mCancelButton = new JButton( new CancelAction() );
		JButton helpButton = new JButton( createHelpAction() );

		if ( UIToolDialogUtil.areCommandButtonsBelow() )
		{
			
			sourceControlPanel.setBorder( new EmptyBorder( DialogUtil.getMainButtonGap(),0, 0, 0 ) );
			//Provide spacing around buttons.
			int buttonSeparation = buttonInsets.left+buttonInsets.right;
		
			// On the Mac, help sits at the left and Cancel and Continue sit at the right.
			// Elsewhere the order is Continue, Cancel, Help.
			if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
			{
				//attach the mac button to the panel. 
				DialogUtil.setupMacHelpButton( helpButton );
				sourceControlPanel.setLayout(new GridBagLayout());
				GridBagConstraints c = new GridBagConstraints();
				Insets noHorizontalInsets = new Insets(0,buttonSeparation,0,0);
				
				int row = 0;
				int col = 0;
				c.weightx = 0;
				c.weighty = 1;
				c.fill = GridBagConstraints.HORIZONTAL;				
				
				DialogUtil.addUsingGBL(
			    		sourceControlPanel, 
			    		helpButton, 
			    		c, 
			    		col++, 
			    		row, 
			    		1, 
			    		1, 
			    		GridBagConstraints.FIRST_LINE_START, 
			    		null);
				
				c.weightx = 1;
				c.fill = GridBagConstraints.NONE;
				
			    DialogUtil.addUsingGBL(
			    		sourceControlPanel, 
			    		mCancelButton, 
			    		c, 
			    		col++, 
			    		row, 
			    		1, 
			    		1, 
			    		GridBagConstraints.FIRST_LINE_END, 
			    		noHorizontalInsets);
			    		
				c.fill = GridBagConstraints.HORIZONTAL;
				
				c.weightx = 0;
			    DialogUtil.addUsingGBL(
			    		sourceControlPanel, 
			    		mContinueButton, 
			    		c, 
			    		col++, 
			    		row, 
			    		1, 
			    		1, 
			    		GridBagConstraints.FIRST_LINE_END, 
			    		noHorizontalInsets);				    		
			}
			else
			{
				sourceControlPanel.setLayout( new FlowLayout( FlowLayout.CENTER, buttonSeparation, 0 ) );
				sourceControlPanel.add( mContinueButton);
		        sourceControlPanel.add( mCancelButton );
				sourceControlPanel.add( helpButton);
			}

		}
		else
		{
			//use flat spacing
			sourceControlPanel.setBorder( new EmptyBorder(0,DialogUtil.getMainButtonGap(),0,0 ) );
			//put some space between buttons
			int gapSpec = buttonInsets.top+buttonInsets.bottom;
			sourceControlPanel.setLayout(new BoxLayout(sourceControlPanel, BoxLayout.Y_AXIS));
			
		
			sourceControlPanel.add(Box.createVerticalStrut(gapSpec*2));
			sourceControlPanel.add(mContinueButton);
			sourceControlPanel.add(Box.createVerticalStrut(gapSpec));
		
			sourceControlPanel.add(Box.createVerticalStrut(gapSpec));
		
			sourceControlPanel.add(mCancelButton);
			sourceControlPanel.add(Box.createVerticalStrut( gapSpec ));	
			sourceControlPanel.add(helpButton);
			sourceControlPanel.add(Box.createVerticalStrut( gapSpec ));	
			
		}
		//set the continue button as the default
		getRootPane().setDefaultButton(mContinueButton);
		
		DialogUtil.createCmdButtonGroup(sourceControlPanel);
		return sourceControlPanel;
	}
	
	/**
	 * Enables/disables the UI elements based on state changes.
	 */
	void enableUIItems()
	{
		if (mRequiredTab != null)
		{
			mRequiredTab.enableUIItems();
		}
		if (mOptionalTab != null)
		{
			mOptionalTab.enableUIItems();
		}
		enableContinueButton();
	}

	
	/**
	 * @return whether the controls in the required tab are complete.
	 */
	private boolean enableContinueButton()
	{
		boolean complete = false;
			
		// This relies on mRequiredTab and mContinueButton already existing.
		complete = mRequiredTab.isComplete();
		mContinueButton.setEnabled(complete);
		return complete;
	}



	/**
	 * Create and initialise the tabbed pane on the dialog.
	 * 
	 * @param viewPanel
	 */
	private void setupTabbedPane(JPanel viewPanel)
	{
	
		mTabbedPane = new JTabbedPane();
		mTabbedPane.setFocusable(true);
		// The dialog is the tab change listener; see stateChanged.
		mTabbedPane.addChangeListener(this);

		FocusAdapter focusAdp = new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				// The tabbed pane is repainted when it loses focus.
				mTabbedPane.repaint();
			}
		};

		mTabbedPane.addFocusListener(focusAdp);

		MouseAdapter mouseAdp = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Clicking a tab header moves keyboard focus to the tabbed pane.
				mTabbedPane.requestFocusInWindow();
			}
		};
		mTabbedPane.addMouseListener(mouseAdp);

		// wrap the tabs over several rows
		mTabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		
		// add required panel for Extension proerty
		mRequiredTab = new ExtensionPropertyRequiredTab(this, false);
		mRequiredTab.setDefaults(); // default values is okay
		mTabbedPane.addTab(
				getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE"), 
				mRequiredTab);
		
		// add optional panel for Extension proerty
		mOptionalTab = new ExtensionPropertyOptionalTab(this, true);
		mOptionalTab.setDefaults(); // default values is okay
		mTabbedPane.addTab(
				getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE"),
				mOptionalTab);
		
	

		
		/*
		 * Add the tabbed pane to the view panel
		 */
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		Insets insets = new Insets(0, 0, 0, 0);
		DialogUtil.addUsingGBL(viewPanel, mTabbedPane, gbc, 0, 0, 1, 1,
				GridBagConstraints.FIRST_LINE_START, insets);
	}

	/**
	 * This method updates the list in optional tab
	 * depending upon list selection in required tab while
	 * defining CDB file
	 * 
	 * @param fileName the CDB file
	 * @param status true to add the file, false to remove it
	 */
	public void updateCDBFileList(String fileName, boolean status)
	{
		JList l = mOptionalTab.getCDBFileList();
		// New items go just before the list's last row. With 3 rows the index is 2; with 0 or 1
		// rows it is 0.
		int len = l.getModel().getSize() - 1;
		if(len < 1)
		{
		    len =0;
		}
		
		if (status)
		{
			mOptionalTab.addListItemAt(l, len, fileName);			
		}
		else
		{
			mOptionalTab.removeListItem(l, fileName);			
		}
	}
	
	boolean isBundleNameChanged(String newNameStr)
	{
		// These checks throw if the container value is null; the new value may be null and then
		// counts as changed.
		return !mContainerHelper.getName().equals(newNameStr)  ? true : false;
	}

	boolean isSummaryChanged(String newSummaryStr)
	{
		return !mContainerHelper.getSummary().equals(newSummaryStr)  ? true : false;
	}

	boolean isVersionChanged(String newVersionStr)
	{
		return !mContainerHelper.getVersion().equals(newVersionStr) ? true : false;
	}

	boolean isMinStatsVersionChanged(String newMinStatsVersionStr)
	{
		return !mContainerHelper.getStatsVersion().equals(newMinStatsVersionStr) ? true : false;
	}

	boolean isOptionGenralPanelChanged(String newDescription,
			String newDate, String newAuthor, String newLinks,
			String newKeywords, String newPlatforms)
	{
		boolean changed = false;
		
		// Any one differing field marks the general panel as changed; the checks stop at the first
		// difference.
		changed = !mContainerHelper.getDescription().equals(newDescription) ||
		!mContainerHelper.getReleaseDate().equals(newDate) ||
		!mContainerHelper.getAuthor().equals(newAuthor) ||
		!mContainerHelper.getLinks().equals(newLinks) ||
		!mContainerHelper.getKeywords().equals(newKeywords) ||
		!mContainerHelper.getPlatforms().equals(newPlatforms);
		
		return changed;
	}

	boolean isOptionDependencyPanelModified(String maxStatsVersion,
			boolean isPythonChecked, String pythonVersion,
			SerializableEditableList pythonModulesList, boolean isRChecked,
			SerializableEditableList rPackagesList, SerializableEditableList reqExtList)
	{
		boolean modified = false;
		
		// Max version
		modified = !mContainerHelper.getMaxStatsVersion().equals(maxStatsVersion);
		
		// Python Requirement
		if (!modified)
		{
			// Switching Python on or off counts as a change; the version and modules are compared
			// only when Python is required both before and now.
			if (isPythonChecked || mContainerHelper.requiresPython())
			{
				if (isPythonChecked && mContainerHelper.requiresPython() == true)
				{
					// python version 
					modified = !mContainerHelper.getPythonVersion().equals(pythonVersion);
					
					// python modules
					if (!modified)
					{
						Set modulesSet = mContainerHelper.getPythonModulesSet();
						modified = isListChanged(modulesSet, pythonModulesList); 
					}
					
				}
				else // either python was required or python is required now 
				{
					modified = true;
				}
			}
		}
		
		// R Requirement
		if (!modified)
		{
			// R follows the same rule as Python: a toggle is a change, and packages are compared
			// only when R is required both before and now.
			if (isRChecked || mContainerHelper.requiresR())
			{
				if (isRChecked && mContainerHelper.requiresR() == true)
				{
					// R Packages
					Set modulesSet = mContainerHelper.getRLocationSet();
					modified = isListChanged(modulesSet, rPackagesList); 
				}
				else // either R was required or R is required now
				{
					modified = true;
				}
			}
		}
		
		// Required Extensiosn
		if (!modified)
		{
			Set reqExtSet = mContainerHelper.getRequiredExtensions();
			modified = isListChanged(reqExtSet, reqExtList);
		}
		return modified;
	}

	boolean isLocalePanelChanged(String tcLoc)
	{
		boolean modified = false;
		
		modified = !mContainerHelper.getTranslationCataloguesPath().equals(tcLoc);
		
		if (!modified)
		{
			Vector requiredDialogs = mRequiredTab.getDialogSpecs();
			Iterator itr = requiredDialogs.iterator();
			while (itr.hasNext())
			{
				String dialogSpec = (String)itr.next();
				String transFolder = mOptionalTab.getCDBFileTransFolder(dialogSpec);
				String cdbTransFolder = mContainerHelper.getCDBTranfolder(dialogSpec);
				// A dialog with no folder in the optional tab matches an empty stored folder; a
				// folder present on only one side counts as changed. The loop stops at the first
				// changed dialog.
				if (transFolder != null && cdbTransFolder.length() > 0)
				{
					modified = !cdbTransFolder.equals(transFolder); 
				}
				else if (transFolder == null && cdbTransFolder.length() == 0)
				{
					modified = false;
				}
				else
				{
					modified = true;
				}
				
				if (modified)
					break;
			}
		}
		
		return modified;
	}

	/*
	 * This method is used in oui dependency panel
	 * to ensure the value in list box is same as the data in bundle file
	 */
	private boolean isListChanged(Set bundleVal, SerializableEditableList newVal)
	{
		boolean modified = false; 
		if (bundleVal != null && bundleVal.size() != 0)
		{
			if (bundleVal.size() > 0 && newVal.getModel().getSize() <= 1)
			{
				modified = true;
			}
			else
			{			
				if (bundleVal.size() != newVal.getModel().getSize() - 1)
				{
					modified = true;
				}
				else
				{
					Object[] bufferCol = bundleVal.toArray();
					for (int ii=0; ii< bufferCol.length; ii++)
					{
						Object bndElement = bufferCol[ii];
						if (!bndElement.toString().equals(newVal.getModel().getElementAt(ii)))
						{
							modified = true;
							break;
						}
					}
				}
			}
		}
		else
		{
			if (newVal.getModel().getSize() <= 1)
			{
				modified = false; 
			}
			else
			{
				modified = true;
			}
		}
		
		return modified;
	}
	
	/**
	 * read values from buffer and update extension property container 
	 */
	private void updatePropertyContainer() 
	{			
		// The container is marked modified only when a builder frame owns the dialog.
		boolean isModified = mRequiredTab.isTabModified() || mOptionalTab.isOptionTabModified();
		
		if( isModified )
		{
			if (mFrame != null)
			{
				mContainerHelper.setModified(isModified);
			}
		}
		
		// The fields are copied before the package is written, because the spe file name is built
		// from the container's name.
		updateRequiredFields();
		updateOptionalFields();
		if ( mContainerHelper.getSPEfile() == null )
		{
			/* This is a new extension bundle, so create a spe file. */
			if (BuilderUtil.getInstance().isStandalone())
			{
				String sourceFolderPath = mContainerHelper.getTargetFilePath();
				File sourceFolder = new File(sourceFolderPath);
				// In standalone mode a directory target gets "<name><ext>" appended; a file target
				// is used as it is.
				if(sourceFolder.isDirectory())
				{	// Use the name field to get the file name
					sourceFolderPath += File.separator + mContainerHelper.getName() + BuilderUtil.getInstance().getExtName();
					sourceFolder = new File(sourceFolderPath);
				}
				mContainerHelper.setSPEfile(sourceFolder);
				mContainerHelper.createExtensionPackage(sourceFolder, mSpssFrame);
			}
			else
			{
				/*
				 * put the spe into the temp name directory
				 */
				String targetFilePath = mContainerHelper.getTempNameDirectory() + File.separator + mContainerHelper.getName() 
				+ BuilderUtil.getInstance().getExtName();
				
				File targetFile = new File(targetFilePath);
				
				mContainerHelper.setSPEfile(targetFile);
				
				/* create spe file at given path. */
				mContainerHelper.createExtensionPackage(targetFile,mFrame);
			}

		}
		else {
			// An existing spe is rewritten here only in standalone mode.
			if( BuilderUtil.getInstance().isStandalone() )
			{
				saveSPEFile(); 
			}

		}
	}


	/**
	 * Update all the fields in the container which are present on required tab
	 */
	private void updateRequiredFields()
	{
		String name = mRequiredTab.getExtensionName();
		mContainerHelper.setName(name);
			
		String summary = mRequiredTab.getExtensionSummary();
		mContainerHelper.setSummary(summary);
			
		String version = mRequiredTab.getExtensionVersion();
		mContainerHelper.setVersion(version);
			
		String minStatsVersion = mRequiredTab.getMinStatsVersion();
		mContainerHelper.setStatsVersion(minStatsVersion);
			
		if (BuilderUtil.getInstance().isStandalone())
		{
			String targetFilePathStr = mRequiredTab.getTargetFilePath();
			mContainerHelper.setTargetFilePath(targetFilePathStr);
		}
			
		Vector dialogSpecs = mRequiredTab.getDialogSpecs();
		// Dialog specs, command specs and code files are always replaced, so an empty list
		// empties the set. Misc files are cleared when empty.
		mContainerHelper.setDialogSpecsSet(new HashSet(dialogSpecs));
			
		Vector commandSpecs = mRequiredTab.getCommandSpecs();
		mContainerHelper.setCommandSpecsSet(new HashSet(commandSpecs));
		
		Vector codeFiles = mRequiredTab.getCodeFiles();
		mContainerHelper.setCodeFilesSet(new HashSet(codeFiles));
			
		// Misc
		Vector miscFiles = mRequiredTab.getMiscFiles();
		if(miscFiles.size() > 0)
		{
			mContainerHelper.setMiscFilesSet(new HashSet(miscFiles));
		}else
		{
				mContainerHelper.getMiscFilesSet().clear();
		}
		
		Vector allFiles = mRequiredTab.getAllFiles();
		
		Set fullPathFiles;
		if(allFiles != null && allFiles.size() > 0)
		{
			fullPathFiles = new HashSet(allFiles);
		}else
		{
			fullPathFiles = new HashSet();
		}
		mContainerHelper.setAllFileWithPath(fullPathFiles);
		// Translation folders are keyed by the file's name without its directory, so two files
		// with the same name share one entry.
		for (Iterator iter = allFiles.iterator(); iter.hasNext();)
		{
			String file = (String)iter.next();
			String tranFolder = mOptionalTab.getCDBFileTransFolder(file);
			if (tranFolder != null)
			{
				mContainerHelper.addCBDTransFolder(new File(file).getName(), tranFolder);
			}
		}
		
	}
	
	private void  updateOptionalFields()
	{
		String description = mOptionalTab.getDescription();
		mContainerHelper.setDescription(description);
			
		String date = mOptionalTab.getDate();
		mContainerHelper.setReleaseDate(date);
			
		String author = mOptionalTab.getAuthor();
		mContainerHelper.setAuthor(author);
			
		String links = mOptionalTab.getLinks();
		mContainerHelper.setLinks(links);
			
		String keywords = mOptionalTab.getKeywords();
		mContainerHelper.setKeywords(keywords);
			
		String platfom = mOptionalTab.getPlatforms();
		mContainerHelper.setPlatforms(platfom);
			
		String maxStatsVersion = mOptionalTab.getMaxStatsVersion();
		mContainerHelper.setMaxStatsVersion(maxStatsVersion);
			
		boolean isPython = mOptionalTab.isPythonRequired();
		mContainerHelper.setRequiresPython(isPython);
		// The Python version and modules are stored only when Python is checked. The module set is
		// replaced only when the built string is non-empty.
		if ( isPython == true )
		{
			String pythonVer = mOptionalTab.getPythonVersion();
			mContainerHelper.setPythonVersion(pythonVer);
			String cmlPythonModulesStr = mOptionalTab.buildKeyValuePairsFromList("",mOptionalTab.getPythonModuleList());
			if(cmlPythonModulesStr!=null && cmlPythonModulesStr.length()>0)
			{
				mContainerHelper.setPythonPackages(cmlPythonModulesStr);			
				//update the set
				Vector modulesArray = mOptionalTab.getModulesListContent(mOptionalTab.getPythonModuleList());
				mContainerHelper.setPythonModulesSet(new HashSet(modulesArray));
			}
		}

		boolean isRRequired = mOptionalTab.isRRequired();
		mContainerHelper.setRequiresR(isRRequired);
		if(isRRequired == true)
		{
			String cmlRModulesStr = mOptionalTab.buildKeyValuePairsFromList("",mOptionalTab.getRModuleList());
			if(cmlRModulesStr!=null && cmlRModulesStr.length()>0)
			{
				mContainerHelper.setRPackages(cmlRModulesStr);
				//update the set
				Vector modulesArray = mOptionalTab.getModulesListContent(mOptionalTab.getRModuleList());
				mContainerHelper.setRLocationSet(new HashSet(modulesArray));
			}
		}
		// Required extensions
		Vector requiredExtArray = mOptionalTab.getModulesListContent(mOptionalTab.getRequiredExtList());
		// An empty required-extension list keeps the set already in the container.
		if(requiredExtArray.size() > 0)
		{
			mContainerHelper.setRequiredExtensions(new HashSet(requiredExtArray));
		}
		
		String tcLoc = mOptionalTab.getTranslationCataloguesPath();
		mContainerHelper.setTranslationCataloguesPath(tcLoc);		
		
	}
	/**
	 * Construct  Zip bundle  
     * @param dir2zip  
     * @param zos  
     */    
    public void zipDir(String dir2zip, ZipOutputStream zos) {    
        try {    
            File inFolder = new File(dir2zip);    
            String[] zipList = inFolder.list();    
            byte[] readBuffer = new byte[2156];    
            int bytesIn = 0;   
            //loop through dir2zip directory 
            for (String zips:zipList ) {    
                File f = new File(inFolder, zips);    
                if (f.isDirectory()) {    
                    String filePath = f.getPath();    
                    zipDir(filePath, zos);    
                    continue;    
                }        
                FileInputStream fis = new FileInputStream(f);  
                //create zip entry inside zip file  
                ZipEntry aEntry = new ZipEntry(f.getPath());      
                zos.putNextEntry(aEntry);      
                while((bytesIn = fis.read(readBuffer)) != -1) {    
                    zos.write(readBuffer, 0, bytesIn);    
                }     
                fis.close();  
            }  
        } catch (Exception e) {    
            e.printStackTrace();    
        }    
    }

	public void stateChanged(final ChangeEvent e) {
		BaseSpssTab tab = (BaseSpssTab)mTabbedPane.getSelectedComponent();
		// The selected tab is re-enabled and made focusable each time, because in multi-line or
		// scroll mode a tab can end up disabled.
		tab.setEnabled(true); // in multi line or scroll mode, the tab can be disabled
		tab.setFocusable(true);
		
		Vector componentOrder = tab.mComponentOrder;
		// The tabbed pane is added to a tab's focus order only once, however often the tab is
		// selected.
		if ( !componentOrder.contains( mTabbedPane ) )
		{
			componentOrder.add( mTabbedPane );
		}
	}
	
	public File getNameDirectory()
	{
		return mNameDirectory;
	}
	
	private void close()
	{
		// If validation fails the dialog stays open and the container is not touched.
		boolean isTabValid = validateTabs();
		
		if (isTabValid)
		{
			// The flag is set before the container update, so it is already true while the spe is
			// being written.
			mContinuePressed = true;
			updatePropertyContainer();
			dispose();
		}
	}

	private class OkAction extends AbstractAction
	{
		OkAction()
		{
			putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_OK")); //$NON-NLS-1$
			putValue(AbstractAction.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDS_OK")); //$NON-NLS-1$

		}

		public void actionPerformed(ActionEvent e)
		{
			close();
		}
	}
	
	private class ContinueAction extends AbstractAction
	{
		ContinueAction()
		{
			putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_CONTINUE")); //$NON-NLS-1$
			putValue(AbstractAction.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDS_CONTINUE")); //$NON-NLS-1$

		}

		public void actionPerformed(ActionEvent e)
		{
			close();
		}
	}

	/**
	 * Cancel action for property dialog.
	 * In standalone mode, on clicking cancel button, the temp name
	 * directory is deleted unless a translation catalogues folder is set.
	 */
	private class CancelAction extends AbstractAction
	{
		CancelAction()
		{
			putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_CANCEL")); //$NON-NLS-1$ 

		}

		public void actionPerformed(ActionEvent e)
		{
			if (BuilderUtil.getInstance().isStandalone())
			{
				if (mNameDirectory != null)
				{
					// Modeler keeps the directory, and the state is left unchanged.
					if (BuilderUtil.getInstance().getAppType() != AppType.MODELER)
					{
						//keep the directory if a translation catalogues folder is set
						String cdbAssociationFolder = mOptionalTab.getTranslationCataloguesPath();
						if (cdbAssociationFolder == null || cdbAssociationFolder.length() == 0)
						{
							SpssFile.recursiveDelete(mNameDirectory);
						}
						mNameDirectory = null;
						// In every mode Cancel closes without saving the fields.
						mContinuePressed = false;
					}
				}
			}
			dispose();
		}
	}
	
	private void saveSPEFile()
	{
		File modifiedFile;
		modifiedFile = mContainerHelper.getTargetFile();
		// Writes only when the target file has a non-empty path; the third argument distinguishes
		// this rewrite from the call that creates a new bundle.
		if (modifiedFile != null && modifiedFile.getPath() != null && modifiedFile.getPath().length() > 0)
		{
			mContainerHelper.createExtensionPackage(modifiedFile, mSpssFrame, true);
		}
	}

	boolean validateTabs()
	{
		boolean isValid = false;
		// The optional tab is validated only if the required tab passes.
		isValid = mRequiredTab.validateTab() && 
					mOptionalTab.validateTab();
		return isValid;
	}

}
