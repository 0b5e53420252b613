package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertDialog;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ExtensionSelectDlgAlert;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabComponent;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.event.MenuListener;

/**
 * Main frame of the custom dialog builder.
 */
public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener
{
   private static String sExtensionVersion = "1.0.0";
   private static String sMinStatsVersion = "24";
   private static String sMinModelerVersion = "18";

   private static final String[] sPropFiles = { "_de", "_es", "_fr", "_it", "_ja", "_ko", "_pl", "_pt_BR",
                                                "_ru", "_zh_CN", "_zh_TW" };

	private String          		mOpenSpecName;  // File name of open specification without .spd, .cfe or .properties extension

   private File            		mSPDPath;  // full path of open .spd or .cfe file
   private File						mSPEPath;  
   
   private DragPane        		mDragPane;
   private DialogDefinition		mDialog;
   private DraggableTabbedPane   mTabbedPane;

   private PropertiesPanel 		mPropsPanel;
   private BaseDialogExecutor 	mDlgExecutor = null;

	// is true if Builder is in compatible modeler conversion mode
   private boolean         		mIsCompatibleMode;
   // is true if Builder is converting a STATS spd file 
   private boolean         		mIsConverted;

   private BuilderCanvas   		mCanvas;

   private SyntaxDiagramDlg   	mSyntaxTemplateDlg;
   private SyntaxDiagramAction   mSyntaxTemplateAction;

   private JMenu					mExtEditMenu; // Extension menu 
   private JMenu					mExtConvertMenu;
   private boolean				mConvertMenuVisible;
   private ExtensionPropertyContainer mExtensionContainer;
   private String 				mDefaultExtName; // name of the current extension
   private Vector <String>		mEditCFEFiles;
   private Hashtable<String, CommandLocation> mExsitingMenuLoc;
   
   // map to keep spd file and dialog id relationship
   private Hashtable<String, String> mSpdNameDlgID; 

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

		try
		{
			boolean converterFlag[] = new boolean[1];
			filePath = processSPEFile( speFile.getAbsolutePath(), converterFlag );

			if ( filePath.length() > 0 )
			{
		    // if there is a textarea from previous open or default blank CFE, remove it here
		    Component[] components = getCanvas().getComponents();	    
		    // Only a lone text area is removed. A canvas holding other components is kept as it
		    // is.
		    if (components.length == 1 && components[0] instanceof TextAreaCtrlObject ) {
		    	getCanvas().removeObject( (TextAreaCtrlObject) components[0] );
		    }
		    
	     	mSPDPath = new File( filePath );

	      fileName = mSPDPath.getName();
	      installPath = mSPDPath.getParent();
			if ( converterFlag[0] == true )
         {
	      	mIsCompatibleMode = true;
         }

	      resetCurrentSyntaxDlg();

			// call readpackage with converted to enhanced spd flag
			readPackageFile( mSPDPath, converterFlag[0] );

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
			    mSpdNameDlgID = new Hashtable<String, String>();

	      	// The converted file takes the dialog id as its name, and the old spd name is mapped
	      	// to that id. For example, "old.spd" holding dialog "myDlg" becomes "myDlg.cfe" beside
	      	// it, with old mapped to myDlg.
	      	if ( mOpenSpecName.equals( mDialog.getDialogId() ) == false )
	      	{
			    mSpdNameDlgID.put( mOpenSpecName, mDialog.getDialogId() );
	      		mOpenSpecName = mDialog.getDialogId();
	      	}
	      	mSPDPath = new File( installPath + java.io.File.separator + mOpenSpecName + ".cfe" );

	   		mExtensionContainer.addOneCFEfileName( mOpenSpecName + ".cfe" );
	   		mExtensionContainer.addCFEfileWithPath( mSPDPath.getAbsolutePath() );

	   		mConvertMenuVisible = false;
	      	// A converted spec has no cfe on disk yet, so it is marked modified so that the next
	      	// save writes it.
	      	setModified( true );
	   		updateExtensionMenu( mOpenSpecName, mSPDPath.getAbsolutePath() );
	      	isSPDConverted = true;
         }
	      else
	      {
	      	isSPDConverted = true;
	      	setModified( false );
	      }
		}
		else
		{
	 		mSPDPath = null;
		}

		}
		catch ( Exception e1 )
		{
			// opening failed, false is returned
		}

      // Despite its name, this is true for any successful load, converted or not.
      return isSPDConverted;
   }

   // return the path of the cfe or spd file to open from the package, or an empty string if there is none
	private String processSPEFile( String browsePath, boolean converterFlag[] )
	{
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
		   		// The first cfe met while iterating the set is the default; with several cfe files
		   		// the selection dialog below replaces it.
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
			    // Any button other than the first cancels the open, and the empty path makes
			    // openSPEFile load nothing.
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
      	   converterFlag[0] = true;

	         // Yes opens the spd file; otherwise a non-empty dialog is reset and nothing is opened
	         if ( dialog.getButtonPressedValue() == 0 )
	         {
	           filePath = spdFileName;
	         }
	         else if( mDialog != null && mDialog.getCurrentPanel().getElementCount() > 0 )
	         {
	   			   doReset();
	         }
		   }
		   
		   // The menu is rebuilt even when the user cancelled the spd conversion, so filePath can
		   // be empty here and the File is built from an empty name.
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
	   	// Hiding and emptying the convert menu still marks it visible for the next menu update.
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
	   boolean			cfeAdded;
	   String			cfeName;

	   cfeAdded = saveCurrentToCfe( true );
	   cfeName = mOpenSpecName;

	   // add current to extension list and package
	   if ( cfeName == null || cfeName.length() == 0 )
	   {
	      return "";
	   }
      if( cfeName.endsWith( ".cfe" ) == false )
      {
         cfeName += ".cfe";
      }
	   // The cfe is registered only after a successful write, and only once. A duplicate name
	   // leaves the container unchanged.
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
      boolean validFlag = false;

      // Only the listed locale suffixes match; a name without a suffix, such as dlgID plus ".htm",
      // is rejected.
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
      String  dlgID = dialogSpecification.getDialogId();
      String  fullDlgID = dlgID + ".cfe";
      File myFile;
      
      if( mExtensionContainer == null )
      {
      	return;
      }
      
      // Language resources come only from the translation folder of this dialog's cfe; without
      // one, nothing changes.
      String tra_folder = mExtensionContainer.getCDBTranfolder( fullDlgID );
      
      if( tra_folder == null || tra_folder.length() == 0 )
      {
      	return;
      }
      
		File tra_directory = new File( tra_folder );
	   // listFiles returns null if the folder is missing or not a directory.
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
					   // Removing first replaces an existing resource of the same name instead of
					   // adding a second one.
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


      // if current file is not modified, there is nothing to do
      if (isModified() == false )
      {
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
      String cfeFilePath = "";

		String openFilePath = tempNameDir.getAbsolutePath();

		// save new SPD/CFE file
		if ( mSPDPath == null )
		{
			// Compares references, so an empty name built at runtime takes the else branch and
			// gives ".cfe" as the file name.
			if ( mOpenSpecName == null || mOpenSpecName == "" )
			{
				cfeFilePath = openFilePath + java.io.File.separator + dialogSpec.getDialogId() + ".cfe";
				mSPDPath = new File( cfeFilePath );
	        	mOpenSpecName = dialogSpec.getDialogId();
			}
			else
			{
				cfeFilePath = openFilePath + java.io.File.separator + mOpenSpecName + ".cfe";
				mSPDPath = new File( cfeFilePath );
			}
		}
		else
		{
			cfeFilePath = mSPDPath.getAbsolutePath();
			// When mSPDPath is an spd, the cfe is written beside it with ".cfe" appended, for
			// example "a.spd" becomes "a.spd.cfe", while mSPDPath itself stays the spd.
			if( cfeFilePath.endsWith( ".cfe" ) == false )
			{
				cfeFilePath = mSPDPath.getAbsolutePath() + ".cfe";
			}
		}

		try
      {
		 	// The file is created first so that a directory that cannot be written fails early
		 	// with a clear exception.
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
		 		throw new Exception( makeErrorText( specWriter ) );
		 	}

      }
      catch ( Exception e1 )
      {
			success = false;
      }

      return success;
   }

   // get the minimum application version for builder mode
   private String getMinimunAppVersion()
   {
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
   	boolean  			saveResult;
   	String				menuName;
   	boolean				doSave;
   	File					spe_file;
   	boolean				isMpe;
   	String				temp_ext_name;

   	if ( BuilderUtil.getInstance().getAppType() == AppType.STATS )
   	{
   		// Compatible-mode specs converted from a Statistics spd are not saved as an spe here.
   		if( mIsCompatibleMode == true )
   		{
   			return;
   		}

   		temp_ext_name = null;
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
   		   	// Declining to set the properties still saves, but skips the menu location check
   		   	// below.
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
				// Only a single-dialog package uses the extension name as the default menu name.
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

   			// The cfe is added to the package when no target file exists yet or the spec is not
   			// listed in it.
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
		   		// The default mpe container gets the minimum Modeler version and the dialog id as
		   		// its name.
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
   		// The mpe flag is set only when a new target is chosen through the file dialog; plain
   		// saves pass false.
   		isMpe = true;
   	}

   	// Clearing the path makes saveCurrentToCfe write a fresh cfe into the package temp directory.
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
			selPanelId = mTabbedPane.getSelectedIndex();
			mTabbedPane.removeAll();
	       // Each panel is opened as a tab and selected in turn, with layout run on every selected
	       // tab before moving to the next.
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
   
   public void activateTab( TabComponent tabComp, int tabIndex )
   {
      // update the drop listeners
      updateDropListenerByTabIndex( tabIndex );
      // The panel index is set even for -1; the selection event fires only for a real tab
      // component.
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
	   // In tabbed mode the canvas comes from the selected tab, which may be nested inside split
	   // and scroll panes, and falls back to the first tab.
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
	   if ( mDialog != null )
	   {
	       return mDialog;
	   }
	   // Falls back to the canvas definition when none has been set on the frame.
	   return mCanvas.getDialogDefinition();
   }
   
}
