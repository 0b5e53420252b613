/*
 * Wraps JFileChooser as a modal open, save, open-or-create or folder chooser whose type and option
 * decide four things: the dialog title, the label strings written into the shared UIManager
 * defaults, the filters and the extension forced on save. The constructor sets the chooser fields
 * before it calls setup and installs the UI, because the JFileChooser constructor runs the
 * overridden setup and setCurrentDirectory while the fields are still unset. A show call adds a
 * global Escape listener, presets the name field and then shows the dialog built by createDialog,
 * which cannot be shrunk below its packed size. On approval, approveSelection adjusts the name and
 * canProceed checks write access, existence and name encoding, showing an alert and vetoing the
 * approval when a check fails. When mUseServerFileSystem is set, filters live in mFilters instead
 * of the base class list.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FileTextField;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.DlgKeyPressListener;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.util.EncodingValidator;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.CoderResult;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

import sun.swing.plaf.synth.SynthFileChooserUIImpl;

/**
 * File chooser used for opening and saving files and selecting folders, with support for
 * a server side file filter list.
 */
public class RemoteFileChooser extends JFileChooser {
	//Results of canWriteFile.
	private static final byte WRITE_PERMISSION = 0;
	/**
	 * canWriteFile returns NO_WRITE_PERMISSION when opening the probe file throws
	 * FileNotFoundException and INVALID_RESOURCE for any other IOException; canProceed turns both
	 * failures into NO_WRITE_PERMISSION.
	 */
	private static final byte NO_WRITE_PERMISSION = 1;
	private static final byte INVALID_RESOURCE = 2;
	
	//Property changes
	protected static final String SHOW_HIDDEN_PROP = "awt.file.showHiddenFiles"; //NON-NLS
	
	//Chooser type properties
	public enum ChooserType {OpenFile, SaveFile, OpenFolder, OpenCreateFile};
	//Chooser option properties
	public enum ChooserOption {Generic, Data, DataWithEncryption, Syntax, Output, Script, ExportDimensions, GenericWithPaste, GenericWithoutPES};
	
	
	//Browse
	private static IFileBrowseCallback sFileBrowseCallback = null;
	//the dialog created by createDialog
	RemoteFileDialog mDialog;
	//closes the dialog when Escape is pressed
	MyAWTKeyEventListener mMyAWTKeyEventListener = new MyAWTKeyEventListener();
	
	//Type properties
	protected ChooserType mChooserType = ChooserType.OpenFile;
	/**
	 * Assigned only in setup's Mac or server branch, and only when the Toolkit reports the
	 * hidden-files desktop property as a Boolean; it holds the WeakPCL registered for that
	 * property.
	 */
	protected PropertyChangeListener mShowFilesListener = null;
	/**
	 * Inverse of the desktop show-hidden-files property, kept current by WeakPCL;
	 * isFileHidingEnabled returns it only in server mode.
	 */
	protected boolean mUseFileHiding = true;
	protected String mDefaultExt = null;
	/**
	 * Filter list used instead of JFileChooser's own list when mUseServerFileSystem is set. It is
	 * still null while the JFileChooser constructor runs, because subclass field initializers run
	 * after super(). setup and setCurrentDirectory test for that null to skip their work during
	 * that phase.
	 */
	protected Vector<RefFileFilter> mFilters = new Vector<RefFileFilter>(5);
    /**
     * Accept-all flag for server mode only; otherwise the base class keeps its own flag.
     */
    protected boolean mUseAcceptAllFileFilter = true;
    protected ChooserOption mChooserOption = ChooserOption.Generic;
    protected boolean mLockEnabled = false;
    protected boolean mPasteSelected = false;
    protected boolean mUseServerFileSystem = false;
    /**
     * File view of the UI installed by updateUI in server mode; on the Mac, getIcon falls back to
     * it when the chooser's own file view gives no icon.
     */
    protected transient FileView mUIFileView = null;
    protected boolean mUseSaveAsFileChooserUI = false;
    protected boolean mShowLastSelectedFile = false;
	/**
	 * Taken from ChooserUIFactory at construction. When set, setUI installs a Mac or Synth UI, and
	 * the encoding, reader lock and string width settings are kept in fields instead of being
	 * passed to RefWindowsFileChooserUI.
	 */
	protected boolean mUseQuaqua = false;
	/**
	 * Set through the two-argument setFileFilter and re-applied by every showDialog call, so the
	 * dialog opens on this filter even if another filter was picked the last time.
	 */
	public RefFileFilter mDefaultFileFilter;
    
    //Dialog properties
    protected Component mParentComponent;
    /**
     * Weak reference to the dialog made by createDialog, so holding the chooser does not keep a
     * closed dialog reachable; it stays null until createDialog runs.
     */
    protected WeakReference<Component> mDialogReference;
    
    //Data properties
    protected String mEncodingSelection = "";
    protected boolean mIsMinStringWidths = false;
    protected boolean mReaderLock = false;
    protected boolean mIsEncryptFileWithPassword = false;
    protected String mEncryptFilePassword = null;
    
    //Save properties
    protected boolean mOverwriteAlert = true;
    
    /**
     * Stored by setSaveCheckBoxes for other code to read back; this class does not place them in
     * any layout.
     */
    protected JCheckBox mWriteCheckBox;
	protected JCheckBox mSaveValueLabelsCheckBox;
	protected JCheckBox mSaveValueLabelsToFileCheckBox;
	
	//filename textfield prompter
	private FilenameTextFieldPrompter mFilenamePrompter = null;
	
	//Pes button and Download info mesage.
	private boolean mAllowPesButton = true;
	private boolean mShowDownloadInfoMsg = false;
	
	//unicode control mark left to right mark
    private static final char Bidi_LRM = '\u200E'; //known as LRM or left-to-right mark.
	
    
    /**
     * The constructor chain adds one default at a time: no save-as UI, no last selected file, PES
     * button allowed and no download info message.
     */
    public RemoteFileChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean remote)
    {
        this(chooserType, chooserOption, startDirectory, remote, false);
    }
    
    public RemoteFileChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean remote, boolean saveAs)
    {
        this(chooserType, chooserOption, startDirectory, remote, saveAs, false);
    }

    public RemoteFileChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean remote, boolean useSaveAsFileChooserUI, boolean showLastSelectedFile)
    {
        this(chooserType, chooserOption, startDirectory, remote, useSaveAsFileChooserUI, showLastSelectedFile, true);
    }
    
    public RemoteFileChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean remote, boolean useSaveAsFileChooserUI, boolean showLastSelectedFile, boolean allowPesButton)
    {
    	this(chooserType, chooserOption, startDirectory, remote, useSaveAsFileChooserUI, showLastSelectedFile, allowPesButton, false);
    }
    
    public RemoteFileChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean remote, boolean useSaveAsFileChooserUI, boolean showLastSelectedFile, boolean allowPesButton, boolean ShowDownloadInfoMsg)
    {
    	// The cast selects the String constructor. The overridden setup and setCurrentDirectory
    	// run inside this call but return at once, because mFilters has not been assigned yet.
    	super((String) null);

    	//Initialize members
    	this.mChooserType = chooserType;
    	this.mChooserOption = chooserOption;
    	this.mUseSaveAsFileChooserUI = useSaveAsFileChooserUI;
    	this.mShowLastSelectedFile = showLastSelectedFile;
    	// mUseQuaqua must be set before setup below, because setup leads to setUI, which reads it
    	// to choose the UI.
    	this.mUseQuaqua = ChooserUIFactory.isUseQuaqua();
		this.mAllowPesButton = allowPesButton;
		this.mShowDownloadInfoMsg = ShowDownloadInfoMsg;
    
    	//the local file system is always used; the remote argument is ignored
    	mUseServerFileSystem = false;
    	
		mDefaultExt = "";


        // Folder choosers show only directories, drop the accept-all filter and install a single
        // folder filter with an empty extension, all before setup installs the UI.
        if (mChooserType == ChooserType.OpenFolder) 
        {
            setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            setAcceptAllFileFilterUsed(false);
            setFileFilter(new RefFileFilter(BuilderResUtil.getString("IDS_FILE_FOLDER_FILTER"), ""));
        }
        else 
        {
            setFileSelectionMode(JFileChooser.FILES_ONLY);
        }

        // setTitle reads the type, the option and the server flag assigned above, so it has to
        // follow them. setup then makes the real setup call, since the one made from the
        // JFileChooser constructor was skipped.
        setTitle();      
        setup(null);  
        
        // set the current directory for this dialog
        String s1 = startDirectory;
        
        // A null or empty start directory passes null, which JFileChooser treats as the user's
        // default directory; any other path is turned into a file object through the current file
        // system view.
        if(s1 == null || s1.length() == 0)
        	setCurrentDirectory(null);
        else
        {
        	setCurrentDirectory(this.getFileSystemView().createFileObject(s1));
        }
        
        //handle the esc key
        FileDialogKeyAdapter keyAdapter = new FileDialogKeyAdapter(this);
        keyAdapter.addDlgKeyPressListener(new DlgKeyPressListener());
        
        //filenameTextfield prompter, unless disabled through the environment
		if (null == System.getenv("spss.no.file.dialog.prompter") && !mUseServerFileSystem)
		{
			// scan walks the component tree that setup built, so it must come after setup. A
			// prompter is made for each text field found, and only the last one is kept in
			// mFilenamePrompter.
			scan(this);
			if (mFilenamePrompter != null)
			{
				// The prompter follows directory changes through this chooser's property change
				// events.
				addPropertyChangeListener(mFilenamePrompter.getDirectoryChangedListener());
				mFilenamePrompter.setRemoteFileSystemView(mUseServerFileSystem);
			}
        }
    }



	/**
     * Shows a save dialog with the given file name preset and returns the chooser's return state.
     */
    public int showSaveDialog(Component parent, String title, String key) throws HeadlessException 
    {
        // Switches to save mode before delegating. The null approve text keeps the type at
        // SAVE_DIALOG, because JFileChooser turns a dialog with a non-null approve text into a
        // custom dialog.
        setDialogType(SAVE_DIALOG);
        return showDialog(parent, null, title, key);
    }

    public int showSaveDialog(Component parent, String title) throws HeadlessException 
    {
        setDialogType(SAVE_DIALOG);
        return showDialog(parent, null, title);
    }

    
    public boolean isSaveDataAsFileChooser()
    {
    	return this.mUseSaveAsFileChooserUI;
    }

	public ChooserType getChooserType() 
	{
		return mChooserType;
	}
	 
	public ChooserOption getChooserOption()
    {
		return mChooserOption;
    }
	
	public void setChooserOption(ChooserOption option)
    {
		this.mChooserOption = option;
		// updateUI runs installStrings again and reinstalls the UI, so labels and UI reflect the
		// new option.
		this.updateUI();
    }

	public String getDefaultExt() {
		return mDefaultExt;
	}

	public void setDefaultExt(String mDefaultExt) {
		this.mDefaultExt = mDefaultExt;
	}
	
	public boolean isPasteSelected()
	{
		return this.mPasteSelected;
	}

	public void setPasteSelected(boolean pasteSelected)
	{
		this.mPasteSelected = pasteSelected;
	}
	
	public boolean isLockSelected()
	{
		return this.mLockEnabled;
	}

	public void setLockSelected(boolean lockEnabled)
	{
		this.mLockEnabled = lockEnabled;
	}
	
	public boolean isServerFileSystem()
	{
		return this.mUseServerFileSystem;
	}
	
	public void setUseServerFileSystem(boolean value)
	{
		this.mUseServerFileSystem = value;
	}
	
	public boolean getAllowPesButton()
	{
		return this.mAllowPesButton;
	}
	
	public boolean ShowDownloadInfoMsg()
	{
		return mShowDownloadInfoMsg;
	}
	
	public void doHelp()
	{
		BuilderUtil.getInstance().showHelp("spss/base/idh_fopen_help_button");
	}
	
	
	@Override
    public void rescanCurrentDirectory() 
	{
    	// Called for its side effect: it puts the platform default FileSystemView back on the
    	// chooser before the UI rescans.
    	getFileSystemView();
    	getUI().rescanCurrentDirectory(this);
    }
	
	@Override
	public int showDialog(Component parent, String approveButtonText) throws HeadlessException 
	{
		// Routes the standard entry point through the four-argument overload, so the Escape
		// listener, the name preset and the default filter apply here too.
		return showDialog(parent, approveButtonText, null, null);
	}

	/**
	 * The escape listener is global to the Toolkit; it is removed when Escape is pressed or when
	 * the dialog closes.
	 */
	public int showDialog(Component parent, String approveButtonText, String filepath, String encryptionPassword) throws HeadlessException {
		// listen for the escape key while the dialog is shown
		java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(mMyAWTKeyEventListener, java.awt.AWTEvent.KEY_EVENT_MASK);

		// filepath should take precedence over last selected file.
		if (filepath != null || !mShowLastSelectedFile) {
			// With no path and mShowLastSelectedFile off, the name field is cleared, because
			// setFileNameTextField turns null into an empty string. With mShowLastSelectedFile on
			// and no path, the field keeps its previous text.
			this.setFileNameTextField(filepath); // set the filepath before the dialog is shown.
		}

		// if filefilter selected then set it as current file filter.
		if (mDefaultFileFilter != null) {
			setFileFilter(mDefaultFileFilter);
		}
		try {
			// super.showDialog blocks until the modal dialog closes, so the finally block removes
			// the listener once the dialog is gone. The Escape handler may already have removed
			// it.
			return super.showDialog(parent, approveButtonText);
		} finally {
			java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(mMyAWTKeyEventListener);
		}
	}
	
	public int showDialog(Component parent, String approveButtonText, String filepath) throws HeadlessException {
		return showDialog(parent, approveButtonText, filepath, null);
	}
	
	
	/**
	 * Installs the resource strings and the chooser UI. For the server file system the
	 * accept-all filter is kept in the chooser's own filter list.
	 */
	@Override
    public void updateUI() 
	{
		// installStrings runs first in both branches because the UI reads the UIManager defaults
		// while it is being installed.
		this.installStrings();

		if(mUseServerFileSystem)
		{
			// In server mode the accept-all entry is taken out of mFilters before the UI is
			// replaced and put back afterwards. Putting it back through addChoosableFileFilter
			// also makes it the current filter.
			if (isAcceptAllFileFilterUsed()) {
	            removeChoosableFileFilter(getAcceptAllFileFilter());
	        }
			
	        // The overridden setUI ignores its argument and picks the UI itself; the new UI's file
	        // view is then kept for getIcon.
	        setUI(null);
	        mUIFileView = getUI().getFileView(this);

			if (isAcceptAllFileFilterUsed()) {
	            addChoosableFileFilter(getAcceptAllFileFilter());
	        }
		}
		else
		{
			super.updateUI();
		}
		
	}
     	
	@Override
    public String getName(File file) 
	{
		return super.getName(file);
    }

	@Override
    public String getDescription(File file) 
	{
		return super.getDescription(file);
    }

	@Override
    public String getTypeDescription(File file) 
	{
		return super.getTypeDescription(file);
    }
    
	
	/**
	 * On the Mac the icon comes from the file views and is shrunk when it is too big.
	 */
	@Override
    public Icon getIcon(File file) 
	{
		Icon icon = null;
		// On the Mac the chooser's own file view is asked first and the UI file view saved by
		// updateUI second. An ImageIcon taller than 26 pixels is scaled to 16 by 16, so a 32-pixel
		// icon comes back at 16 while a 16-pixel icon is left as it is. Other icon types pass
		// through unchanged.
		if(OSInfo.getOSType() == OSInfo.OSType.MAC)
		{
			if (getFileView() != null)
				icon = getFileView().getIcon(file);

			if((icon == null) && (mUIFileView != null) )
			{
				//loaded during updateUI
				icon = mUIFileView.getIcon(file);
      		}
            
            if(icon instanceof ImageIcon)
    		{
            	//shrink icons that are too big
            	if(icon.getIconHeight() > 26)
    			icon = this.resizeImage((ImageIcon)icon, 16, 16);  // resize
    		}
		}
		else
		{
			//Windows will use the default Java file names
			icon = super.getIcon(file);
		}
		
        return icon;
    }
	
	
	@Override
    public boolean isTraversable(File file) 
	{
		Boolean traversable = super.isTraversable(file);
		// A null result counts as not traversable.
		return traversable != null && traversable.booleanValue() == true;
    }
		
	@Override
	public void setSelectedFile(File file)
	{
		// A null file goes straight to the base class. Otherwise the path has its left-to-right
		// marks removed, is trimmed for folder choosers and is marked again when bidi handling is
		// needed. The UI therefore holds the marked form, while getSelectedFile hands out the
		// plain one.
		if ( file != null )
		{
			//strip any left-to-right marks from the path
			String path = file.getAbsolutePath();
            if(path != null && path.length() > 0 && path.indexOf(Bidi_LRM) != -1)
            {
				path = FileTextField.removeLRM(path);
            }
			
			// For folder choosers, a drive specification at index 4 or later means one path
			// follows another, and everything up to the separator before that drive is dropped.
			// Example: C:\work\D:\data has the drive at index 9 and the separator before it at 7,
			// so the selection becomes D:\data. Starting the search at 4 skips the leading drive
			// of an ordinary path.
			if ( mChooserType == ChooserType.OpenFolder && path.indexOf(":\\", 4 ) > -1 )
			{
				//strip off the prefix before the drive specification
				int firstColon = path.indexOf(":\\", 4);
				int leadingSlash = path.lastIndexOf(File.separator, firstColon - 1);
				file = new File(path.substring(leadingSlash + 1));
			}
			
			// Marks are inserted only when FileTextField reports that the path needs bidi
			// processing.
			if(FileTextField.isPathBidiProcessingNeeded(file.getAbsolutePath()))
            {
				String fileAbsolutePath = FileTextField.insertLRM(file.getAbsolutePath());
				file = new File(fileAbsolutePath);
            }
		}
		
		
		super.setSelectedFile(file);
	}
	
	/**
	 * This function will modify the filename based on the currently selected file format - if file does not have the correct extension
	 */
	@Override
	public void approveSelection() 
	{
		// completeCheck is set only for a save or open-or-create chooser whose selected file does
		// not exist yet, so the names of existing files are used unchanged.
		boolean completeCheck = false;
		
		if (  getChooserType().equals(ChooserType.SaveFile) || getChooserType().equals(ChooserType.OpenCreateFile))
		{
			// This is the overridden getSelectedFile, so the name has no left-to-right marks, and
			// on local Windows saves a library path has already been mapped to its physical
			// folder.
			File chosenFile = getSelectedFile();
			
			if(! chosenFile.exists())
				completeCheck = true;
			
			if(completeCheck) 
			{				
				//if the chooser is modified to show an option for format - then set the defaulted extension
				ChooserOption option = getChooserOption(); 
				String forcedFileExtension = "";
				
				// Data and Output take the extension of the current RefFileFilter and fall back to
				// .sav and .spv when the filter is of another type. Syntax always forces .sps.
				// Every other option forces an extension only when the current RefFileFilter has a
				// non-empty one.
				if ( option.equals(ChooserOption.Data) ) 
				{
					FileFilter filter = getFileFilter();
					if ( filter instanceof RefFileFilter)
						forcedFileExtension = "." + ((RefFileFilter) filter).getExtension(); 
					else
						forcedFileExtension = ".sav";
					
				} 
				else if (option.equals(ChooserOption.Syntax)) 
				{
					forcedFileExtension = ".sps";
				} 
				else if (option.equals(ChooserOption.Output)) 
				{
					FileFilter filter = getFileFilter();
					if ( filter instanceof RefFileFilter)
						forcedFileExtension = "." + ((RefFileFilter) filter).getExtension(); 
					else
						forcedFileExtension = ".spv";
				} 
				else
				{
					FileFilter filter = getFileFilter();
					if ( filter instanceof RefFileFilter && ((RefFileFilter) filter).getExtension().length() > 0)
						forcedFileExtension = "." + ((RefFileFilter) filter).getExtension(); 
				}

				// If the selected name does not end with the appropriate extension then first check to see if the testName was quoted then strip it - else append the file extension
				String testName = chosenFile.getName();
				
	            final String quoteText = "\"";
	            // A name typed in quotes is used verbatim with no extension; the quotes are
	            // removed and the name is rejoined to its directory with the platform separator.
	            if ( testName.startsWith(quoteText) && testName.endsWith(quoteText))
	            {
	            	// A quoted name is used without any extension. Example: a quoted notes typed
	            	// in C:\data is split into the name notes and the folder C:\data from
	            	// getDirectoryName, then rejoined as C:\data\notes.
	            	String foundFileName = testName.substring(1, testName.length() - 1);
	            	// The canonical path is split only in server mode; locally the absolute path
	            	// is used.
	            	String foundDirectoryName = getDirectoryName(chosenFile, isServerFileSystem());
	            	String newFileName = foundDirectoryName + File.separator + foundFileName;
	            	File newChosenFile = new File(newFileName);
	            	setSelectedFile(newChosenFile);
	            }
	            else if (forcedFileExtension.length() > 0 && !hasDesiredExtension(testName, forcedFileExtension) )
				{
					// append the extension to the chosen path
					String baseName = chosenFile.getAbsolutePath();
					// Example: with the Syntax option, C:\data\report becomes C:\data\report.sps,
					// while report.SPS is kept as it is because hasDesiredExtension lowercases
					// before comparing.
					String newFileName = baseName + forcedFileExtension; 
					File newChosenFile = new File(newFileName);
					setSelectedFile(newChosenFile);  // reset the selected file before approved
				}
			}
		}
		// Warn user if the selection cannot be used, e.g. write permission is denied
		if ( this.canProceed(this.getDialogComponent()) )
			super.approveSelection();
	}
	
	/**
	 * Check whether extension is set to the file's name.
	 */
	private boolean hasDesiredExtension(String fname, String extension) 
	{
		String fileNameExtension = "";

		int posx;
		// The extension starts at the last dot and is trimmed and lowercased in the app locale. A
		// dot at index 0, as in .profile, does not count, so that name has no extension;
		// data.tar.sav gives .sav.
		if ((posx = fname.lastIndexOf('.')) > 0)
			fileNameExtension = fname.substring(posx).trim().toLowerCase(BuilderUtil.getInstance().getAppLocale());

		// extension is compared as given, so it only matches when it is lowercase and starts with
		// a dot.
		if (fileNameExtension.equals(extension))
			return true;
		else
			return false;
	}
	
	
	// Warn user if write persmission is denied when trying to save in a folder.
	private void displayCannotSaveInFolderAlert (Component invokingComponent)
	{	
		// A Window owner or any other Swing component gets a BuilderAlertPane warning, and
		// anything else falls back to a JOptionPane owned by the chooser. Every alert helper below
		// makes the same three-way choice.
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showWarningMessageDialog(
								 (Window) invokingComponent, 
								 BuilderResUtil.getString( "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER" ), 
								 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog(
									 (JComponent) invokingComponent, 
									 BuilderResUtil.getString( "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER" ), 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
								this, 
								BuilderResUtil.getString( "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER" ), 
								BuilderUtil.getInstance().getAppVersionString(), 
								2 );

		}
	}
	
	
	@Override
	public void setFileSystemView(FileSystemView view) 
	{
		super.setFileSystemView(view);
	}
	

	/**
	 * Use the default fileFilter list, or if the server file system is used, our own filter list
	 */
	@Override
	public FileFilter[] getChoosableFileFilters()
	{
		// In server mode each call returns a new array copied from mFilters, so callers cannot
		// change the list through it. Its runtime type is RefFileFilter[], which
		// resetChoosableFileFilters relies on when it casts.
		if(mUseServerFileSystem)
		{
		    RefFileFilter[] filterArray = new RefFileFilter[mFilters != null?mFilters.size():0];
		    if (mFilters != null) { 
		    	mFilters.copyInto(filterArray);
		    }
			return filterArray;
		}
		else
		{
			return super.getChoosableFileFilters();
		}
	}
	

	/***
	 * If using the server file system, after adding a fileFilter, it will set that filter to the current fileFilter.
	 */
	@Override
	public void addChoosableFileFilter(FileFilter filter) 
	{
		
		// Server mode handles only RefFileFilter; other filters, and local mode, go to the base
		// class. A new filter is appended and announced with the old and new arrays, and the
		// filter is selected whether or not it was already there.
		if(mUseServerFileSystem && filter instanceof RefFileFilter) 
		{
			RefFileFilter filterx = (RefFileFilter) filter;
			// contains relies on equals, while removal matches description and extension through
			// getFilterIndex.
			if (!mFilters.contains(filterx)) 
			{
			    FileFilter[] oldValue = getChoosableFileFilters();
	            mFilters.addElement(filterx);
	            this.firePropertyChange(CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY,oldValue, getChoosableFileFilters());
            }
        	setFileFilter(filter);
		}
		else
			super.addChoosableFileFilter(filter);

	}
	
	
	@Override
	public boolean removeChoosableFileFilter(FileFilter filter)
	{
        if(mUseServerFileSystem) 		
        {
		    // Server mode rejects anything that is not a RefFileFilter: the assertion fails when
		    // assertions are on, and false is returned otherwise.
		    if (!(filter instanceof RefFileFilter)) 
		    {
		        assert false : "Should be RefFileFilter"; //NON-NLS
		        return false;
		    }
		    
		    // The stored filter is found by description and extension, not by identity, so a new
		    // RefFileFilter equal in both removes it. The current filter is cleared only when it
		    // is that same instance.
		    if (hasFilter((RefFileFilter)filter)) 
		    {
		        if (getFileFilter() == filter) 
		        {
		        	setFileFilter(null);
		        }
		        
		        FileFilter[] oldValue = getChoosableFileFilters();
		        mFilters.removeElementAt(getFilterIndex((RefFileFilter)filter));
		        firePropertyChange(CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY, oldValue, getChoosableFileFilters());
		        return true;
		    } 
		    else 
		    {
		        return false;
		    }
		}
		else
			return super.removeChoosableFileFilter(filter);
	}		
      
	
	@Override
	public void resetChoosableFileFilters()
	{
		if(mUseServerFileSystem) 
		{
	        // The cast holds because server mode returns a RefFileFilter array. The current filter
	        // is cleared before the list is emptied, so files are not hidden by a filter that is
	        // no longer listed. Re-adding the accept-all filter also makes it current.
	        RefFileFilter[] oldValue = (RefFileFilter[]) getChoosableFileFilters();
	        //If a filefilter is set (e.g. using the setFileFilter method) then calling
	        //resetChoosableFileFilters clears the filters from mFilters but the current filefilter still remains applied and makes the files list empty.
	        //Setting the filefilter to null removes this selected filter and shows all the files.
	        setFileFilter(null);
	        mFilters.removeAllElements();
	        if (isAcceptAllFileFilterUsed()) 
	        {
	        	addChoosableFileFilter(getAcceptAllFileFilter());
	        }
	        firePropertyChange(CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY, oldValue, getChoosableFileFilters());
		}
		else
		{
			super.resetChoosableFileFilters();
		}
		
	}
	
	@Override
	public FileFilter getAcceptAllFileFilter() 
	{
		// Each server-mode call builds a new RefFileFilter with the localized accept-all text and
		// an empty extension, so an identity check against an earlier one fails. List lookups
		// match on description and extension instead.
		if(mUseServerFileSystem)
		{
        	String acceptAllFileFilterText = BuilderResUtil.getString("IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT");
        	return new RefFileFilter(acceptAllFileFilterText, "");
		}
		else
			return super.getAcceptAllFileFilter();
    }
	
	
	@Override
	public boolean isAcceptAllFileFilterUsed() 
	{
		if(mUseServerFileSystem)
		{
			return this.mUseAcceptAllFileFilter;
		}
		else
			return super.isAcceptAllFileFilterUsed();	
	}

	
    @Override
	public void setAcceptAllFileFilterUsed(boolean b)
	{
		if(mUseServerFileSystem)
		{
			// Turning the flag on removes any accept-all entry before adding a new one, so
			// repeated calls leave a single entry; turning it off only removes it. The change
			// event carries the old and new flag.
			boolean oldValue = this.mUseAcceptAllFileFilter;
			this.mUseAcceptAllFileFilter = b;
	        if (!b) 
	        {
	            removeChoosableFileFilter(getAcceptAllFileFilter());
	        } 
	        else 
	        {
	            removeChoosableFileFilter(getAcceptAllFileFilter());
	            addChoosableFileFilter(getAcceptAllFileFilter());
	        }
	        firePropertyChange(ACCEPT_ALL_FILE_FILTER_USED_CHANGED_PROPERTY, oldValue,	this.mUseAcceptAllFileFilter);
		}
		else
			super.setAcceptAllFileFilterUsed(b);
	}
 
    @Override
	public File getCurrentDirectory() 
    {
    	return super.getCurrentDirectory();
    }

    @Override
    public void setCurrentDirectory(File dir)  
    {
    	// Returns early while the JFileChooser constructor runs, before mFilters exists; this
    	// class's constructor calls the method again afterwards.
    	if (mFilters == null)
    	{
    		return;
    	}
    	
    	super.setCurrentDirectory(dir);
    	
    	//Enable the new folder button only when the directory is writable.
    	if (dir != null)
    	{
    		// The new folder button is enabled only when a probe file can be written into dir. The
    		// cast expects RefWindowsFileChooserUI to be installed whenever mUseQuaqua and server
    		// mode are both off.
    		if (!mUseQuaqua && !mUseServerFileSystem)
    		{
    			((RefWindowsFileChooserUI)getUI()).enableNewFolderButton(canWriteFile(dir.getAbsolutePath()) == RemoteFileChooser.WRITE_PERMISSION);
    		}
    	}
    }   
    



    //Fix to show or hide hidden files
	@Override
    public boolean isFileHidingEnabled() 
	{
		// Server mode answers from mUseFileHiding, which follows the desktop property; otherwise
		// the base class flag set through setFileHidingEnabled applies.
		if(mUseServerFileSystem)
		{
			return mUseFileHiding;			 
		}
		else
			return super.isFileHidingEnabled();
    }
    
	@Override
	public void  setFileHidingEnabled(boolean b)
	{
		super.setFileHidingEnabled(b);
	}  

   
	@Override
    public FileSystemView getFileSystemView() 
	{
		// Each call fetches the platform default view and installs it on the chooser, so calling
		// this getter also resets the chooser's view.
		FileSystemView RemoteFSView = FileSystemView.getFileSystemView();
		setFileSystemView(RemoteFSView);
        return RemoteFSView;
    }

  //This is called for setting the filter to use format in the chooser
        
    public void setFileFilter(FileFilter newFileFilter, boolean isDefaultFilter) 
    {
    	// The filter is applied first. It becomes the default that showDialog re-applies only when
    	// the flag is set and the filter is a RefFileFilter.
    	setFileFilter(newFileFilter);
        if(isDefaultFilter && newFileFilter instanceof RefFileFilter)
        	mDefaultFileFilter = (RefFileFilter) newFileFilter;
    }
    
    @Override
   	public void setFileFilter(FileFilter newFileFilter)  
    {
    	// null and RefFileFilter go straight to the base class. Any other filter is used as it is
    	// when a choosable filter has the same description; otherwise its description is read as a
    	// typed path or pattern.
    	if(newFileFilter != null)
        {
    		if(newFileFilter instanceof RefFileFilter)
    			super.setFileFilter(newFileFilter);
    		else
    		{
    			boolean flag = false;
    			for(FileFilter filter: getChoosableFileFilters())
    			{
    				if(newFileFilter.getDescription().equals(filter.getDescription()))
    				{
    					flag = true;
    					break;
    				}
    			}
    			if(flag)
    				super.setFileFilter(newFileFilter);
    			else
    			{
    				//the description holds a path: select its file name and move to its directory
    				int index = newFileFilter.getDescription().lastIndexOf(File.separator);
    				// Example: the description C:\data\*.csv splits at the last separator into the
    				// folder C:\data\ and the name *.csv. The folder becomes current at once and
    				// the name is selected later. A description with no separator is used whole as
    				// the name, and the directory stays where it is.
    				final String newFileName  = index>-1?newFileFilter.getDescription().substring(index+1, newFileFilter.getDescription().length()):newFileFilter.getDescription();
    				if (index>-1) setCurrentDirectory(new File(newFileFilter.getDescription().substring(0, index+1)));
    				// invokeLater runs the selection on a later turn of the event queue, after
    				// this call has also changed the filter below.
    				SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							setSelectedFile(new File(newFileName));
						}
    					
    				});
    				
    				// A pattern containing *.* is applied unchanged. Any other, such as *.csv,
    				// becomes a PatternFileFilter that is added to the choosable list and
    				// selected.
    				int position = newFileFilter.getDescription().lastIndexOf("*.*");
                	if(position >-1)
                	{
                		super.setFileFilter(newFileFilter);
                	}
                	else
                	{
                		FilenameTextFieldPrompter.PatternFileFilter oNewFilter = new FilenameTextFieldPrompter.PatternFileFilter(newFileName);
                		this.addChoosableFileFilter(oNewFilter);
                		super.setFileFilter(oNewFilter);
                	}

    			}
    		}
        }
        else
        {
        	super.setFileFilter(newFileFilter);
        }
	}    
    
	 public Component getParentComponent()
	 {
		return mParentComponent;
	 }
	 

	 /**
	  * Returns the dialog that the client should use for closing the dialog.
	  * 
	  * @return The dialog that has focus and is displaying the file chooser.  This is a weak reference so
	  * may be no longer valid and will return the parent component in that case.
	  */
	 public Component getDialogComponent()
	 {
		 // Expects createDialog to have run, since mDialogReference is read directly. Once the
		 // dialog has been collected, the parent given to createDialog is returned instead.
		 Component dialogComp = mDialogReference.get();
		 if(dialogComp != null)
			 return dialogComp;
		 else
			 return mParentComponent;
	 }

	 
	 // these check boxes are held by the chooser so that they can be reached through it
	 public void setSaveCheckBoxes(JCheckBox writeCheckbox, JCheckBox saveValueLabelsCheckbox, JCheckBox saveValueLabelsToFileCheckbox)
	 {
		 mWriteCheckBox = writeCheckbox;
		 mSaveValueLabelsCheckBox = saveValueLabelsCheckbox;
		 mSaveValueLabelsToFileCheckBox = saveValueLabelsToFileCheckbox;
	 }
	 
	 public JCheckBox getWriteCheckBox()
	 {
		 return mWriteCheckBox;
	 }
	 
	 public JCheckBox getSaveValueLabelsCheckBox()
	 {
		 return mSaveValueLabelsCheckBox;
	 }
	 
	 public JCheckBox getSaveValueLabelsToFileCheckBox()
	 {
		 return mSaveValueLabelsToFileCheckBox;
	 }
	

	/**
	 * Check for the shrink string widths based on the UI in use
	 */
	public boolean getIsMinimizeStringWidths()
	{
		// With mUseQuaqua the value is kept in a field; otherwise it is read from
		// RefWindowsFileChooserUI, so that UI must be installed. readerLock and the encoding
		// selection below are split the same way.
		if(mUseQuaqua)
			return mIsMinStringWidths;
		else
			return this.getRefWindowsFileChooserUI().getIsMinimizeStringWidths();
			
	}
	public void setIsMinimizeStringWidths(boolean value)
	{
		if(mUseQuaqua)
			this.mIsMinStringWidths = value;
		else
			this.getRefWindowsFileChooserUI().setIsMinimizeStringWidths(value);
	}


	public boolean readerLock()
	{
		if(mUseQuaqua)
			return this.mReaderLock;
		else
			return this.getRefWindowsFileChooserUI().readerLock();
	}
	public void readerLock(boolean value)
	{
		if(mUseQuaqua)
			this.mReaderLock = value;
		else
			this.getRefWindowsFileChooserUI().readerLock(value);
	}
       

	/**
	 * Check whether encoding is enabled for supported formats.
	 */
	public boolean isEncodingSelectionEnabled()
	{
		boolean encodingEnabled = false;
		// Returns false while no UI is installed.
		RefWindowsFileChooserUI uiComponent = (RefWindowsFileChooserUI) this.getUI();
		if(uiComponent != null)
		    encodingEnabled = uiComponent.isEncodingEnabled();
		return encodingEnabled;
	}
		
	/**
	 * Get the encoding of the selected file.
	 */
	public String getEncodingSelection()
	{
		String encodingSelection;
		if(mUseQuaqua)
			encodingSelection = mEncodingSelection;
		else
			encodingSelection = ((RefWindowsFileChooserUI) getUI()).getSelectedEncoding();
		
		return encodingSelection;
	}
		
	/**
	 * Set the selected encoding
	 */
	public void setEncodingSelection(String selectedEncoding)
	{
		if(mUseQuaqua)
			this.mEncodingSelection = selectedEncoding;
		else
			((RefWindowsFileChooserUI)getUI()).setSelectedEncoding(selectedEncoding);
	}
	
	/**
	 * Allow overriding of the default fileBrowse call.
	 * @param browseCallback file browse callback interface.
	 */
	public static void setFilebrowseCallback(IFileBrowseCallback browseCallback)
    {
    	// The callback is static, so one setting is shared by every chooser in the process.
    	sFileBrowseCallback = browseCallback;
    }
	
	/**
	 * Reference to the file browse callback.
	 */
	public static IFileBrowseCallback getFileBrowseCallback()
	{
		return sFileBrowseCallback;
	}
	
	
	
        
	/**
	 * @description Sets the text from the resources to the JFileChooser buttons and labels.
	 */
	protected void installStrings()
	{
		// Writes go into the global UIManager defaults, so these texts also reach any other file
		// chooser built after this call. The useShellFolder client property is on only for the
		// local file system.
		this.putClientProperty("FileChooser.useShellFolder", !mUseServerFileSystem); 						
		UIManager.getDefaults().put("FileChooser.lookInLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT"));
		UIManager.getDefaults().put("FileChooser.fileNameLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT"));
		UIManager.getDefaults().put("FileChooser.filesOfTypeLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT"));
		UIManager.getDefaults().put("FileChooser.saveInLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT"));
		UIManager.getDefaults().put("FileChooser.acceptAllFileFilterText", BuilderResUtil.getString("IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT"));
		UIManager.getDefaults().put("FileChooser.readOnly", mUseServerFileSystem );
		
		// These optional texts are written only when the resource lookup returns a value, so a
		// missing string leaves the look and feel's default in place.
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT") != null) {
			UIManager.getDefaults().put("FileChooser.openButtonText", BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT") != null)  {
			UIManager.getDefaults().put("FileChooser.cancelButtonText", BuilderResUtil.getString("IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT")  != null)  {
			UIManager.getDefaults().put("FileChooser.upFolderToolTipText", BuilderResUtil.getString("IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT") != null) {
			UIManager.getDefaults().put("FileChooser.detailsViewButtonToolTipText", BuilderResUtil.getString("IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT") != null)  {
			UIManager.getDefaults().put("FileChooser.saveButtonText", BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT") != null) {
			UIManager.getDefaults().put("FileChooser.newFolderToolTipText", BuilderResUtil.getString("IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT"));
		}
		if (BuilderResUtil.getString("IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT") != null) {
			UIManager.getDefaults().put("FileChooser.listViewButtonToolTipText", BuilderResUtil.getString("IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT"));
		}
		
		// The open mnemonic is set only when hasResource finds the key; the cancel mnemonic below
		// is set without that check.
		if (this.hasResource("IDK_FILE_CHOOSER_OPEN_BUTTON_KEY"))  {
			//windows, set the main button mnemonic.
			UIManager.getDefaults().put("FileChooser.openButtonMnemonic", BuilderResUtil.getAccessKey("IDK_FILE_CHOOSER_OPEN_BUTTON"));
		}

		UIManager.getDefaults().put("FileChooser.cancelButtonMnemonic", BuilderResUtil.getAccessKey("IDK_FILE_CHOOSER_CANCEL_BUTTON"));

		if (OSInfo.getOSType()== OSInfo.OSType.MAC)
		{
			// On the Mac the label and button mnemonics all get one fixed value, replacing any
			// open mnemonic set above. The new folder title reuses the UIManager string for the
			// win32 key.
			final int nMacDefaultMnemonic = 0x23;
			
			UIManager.getDefaults().put("FileChooser.lookInLabelMnemonic", nMacDefaultMnemonic);
			UIManager.getDefaults().put("FileChooser.fileNameLabelMnemonic", nMacDefaultMnemonic);				
			UIManager.getDefaults().put("FileChooser.filesOfTypeLabelMnemonic", nMacDefaultMnemonic);				
			UIManager.getDefaults().put("FileChooser.saveButtonMnemonic", nMacDefaultMnemonic);
			UIManager.getDefaults().put("FileChooser.openButtonMnemonic", nMacDefaultMnemonic);
			UIManager.getDefaults().put("FileChooser.newFolderTitleText", UIManager.getString("FileChooser.win32.newFolder"));	
        }

		
		
		// When saving, the label states the type the file is going to be saved as.
		if(getChooserType().equals(ChooserType.SaveFile))
			UIManager.getDefaults().put("FileChooser.filesOfTypeLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT"));

		// Folder choosers swap the file name label for a folder label. Like the save label above,
		// it must follow the general texts it replaces.
		if(mChooserType == ChooserType.OpenFolder)
			UIManager.getDefaults().put("FileChooser.fileNameLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT"));
		
	}
	
	
	/**
	 * Used by the method above, to check that the resource exist
	 */
    private boolean hasResource(String key)
    {
        boolean rtvalue = true;
        // Returns false when there is no bundle, when the key is missing or maps to null, or when
        // the lookup throws any other exception, whose stack trace is printed.
        ResourceBundle oRes = BuilderResUtil.getBundle(null, null); 
        if (oRes != null) {
	        try 
	        {
	            Object oTemp = oRes.getObject(key);
	            if(oTemp == null)
	            	rtvalue = false;
	        } 
	        catch (MissingResourceException re)
	        {
	         	rtvalue = false;
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace(); 
	            rtvalue = false;
	        }
        }
        else
        	rtvalue = false;
        return rtvalue;
    }

    /*--------------- LOOK AND FEEL ---------------*/
	
	
	@Override
	protected void setUI(ComponentUI newUI) 
	{
		// The newUI argument is not used; the UI is chosen from mUseQuaqua, the app type and the
		// chooser type. The Mac chooser UI is told whether this is a save chooser.
		if(mUseQuaqua)
		{
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
				super.setUI(ChooserUIFactory.getMacChooserUI(this, mChooserType == ChooserType.SaveFile));
			else
			{
				// Other app types get a Synth UI with a plain file view. Names, descriptions and
				// type descriptions are the bare file name, icons are the UIManager directory or
				// file icon, and only directories are traversable.
				super.setUI(new SynthFileChooserUIImpl(this));
				this.setFileView(new FileView() 
				{
	            	@Override
		            public String getDescription(File file) { 
		                return file.getName();
		            }

		            @Override
		            public Icon getIcon(File file) {
		                return UIManager.getIcon(file.isDirectory() ? "FileView.directoryIcon" : "FileView.fileIcon"); 
		            }

		            @Override
		            public String getName(File file) {
		                return file.getName();
		            }

		            @Override
		            public String getTypeDescription(File file) {
		                return file.getName();
		            }

		            @Override
		            public Boolean isTraversable(File file) {
		            	return file.isDirectory();
		            }
		        });
			}
		}
		else
		{		
			super.setUI(ChooserUIFactory.getChooserUI(this));
		}
		
    }
	
	

    /*--------------- PROPERTY/FILTERS ---------------*/

    /**
     * Checks whether filter was added to the chooser
     */
	protected boolean hasFilter(RefFileFilter filter) {
		// Outside server mode this is false even when mFilters holds a match.
		return mUseServerFileSystem && getFilterIndex(filter) > -1;
	}

	protected int getFilterIndex(RefFileFilter filter) {
	    // Linear search returning the index of the first entry whose description and extension
	    // both match, or -1 when none does; identity plays no part.
	    int size = mFilters.size();
	    for (int i = 0; i < size; i++) {
	        RefFileFilter existingFilter = mFilters.get(i);
	        if (existingFilter.getDescription().equals(filter.getDescription()) && existingFilter.getExtension().equals(filter.getExtension())) {
	            return i;
	        }
	    }
	    return -1;
	}
    
	/**
	 *This function is called by the parent's constructor which makes it very uncommon to override
	 * In this case I have to call this method to do my own setup()
	 */
	@Override
	protected void setup(FileSystemView view) 
	{
		// The JFileChooser constructor calls this before mFilters is assigned, so that first call
		// returns at once. This class's constructor then makes the real call once the fields are
		// set.
		if (mFilters == null)
		{
			return;
		}
		// Local choosers on platforms other than the Mac use the standard JFileChooser setup.
		// Server mode and every Mac chooser take the branch below.
		if(!mUseServerFileSystem && OSInfo.getOSType() != OSInfo.OSType.MAC)
		{
			super.setup(view);
		}
		else
		{
			assert view == null;
	        Toolkit oKit = Toolkit.getDefaultToolkit();
	        // The desktop property says whether hidden files should be shown, so hiding is its
	        // inverse. The listener that keeps the two in step is registered only when the
	        // property is a Boolean.
	        Object o = oKit.getDesktopProperty(SHOW_HIDDEN_PROP);
	        if (o instanceof Boolean)
	        {
	        	mUseFileHiding = !((Boolean)o);
	            mShowFilesListener = new WeakPCL(this);
	            oKit.addPropertyChangeListener(SHOW_HIDDEN_PROP,mShowFilesListener);
	        }
	        // A RemoteFileView is installed, the file system view is set and updateUI installs the
	        // strings and the UI.
	        this.setFileView(new RemoteFileView());
	        this.setFileSystemView(view);
	        this.updateUI();
		}

    }
	
	/**
	 * Gets the file filter and returns the extension of the filefilter
	 */
	protected String getFilterString()
	{
		// Example: a current RefFileFilter with extension sav gives *.sav; any other filter type,
		// or no filter, gives an empty string.
		String rtnStr = "";
		FileFilter fileFilter = this.getFileFilter();
		RefFileFilter filter = (fileFilter instanceof RefFileFilter) ? (RefFileFilter) fileFilter : null;
		if(filter != null)
			rtnStr = "*." + filter.getExtension();
		return rtnStr;
	}

	/**
	 * Registered with the Toolkit, which lives as long as the application, so it holds the chooser
	 * only weakly. The first property event after the chooser is collected unregisters it.
	 */
	private static class WeakPCL implements PropertyChangeListener
	{
		WeakReference<RemoteFileChooser> jfcRef;
		
		public WeakPCL(RemoteFileChooser chooser)
        {
			jfcRef = new WeakReference<RemoteFileChooser>(chooser); 
        }
		
		@Override
		public void propertyChange(PropertyChangeEvent ev) 
		{
			assert ev.getPropertyName().equals(SHOW_HIDDEN_PROP);
			RemoteFileChooser jfc = jfcRef.get();
			if (jfc == null) {
				//The chooser is gone, so stop listening to the desktop property.
				Toolkit.getDefaultToolkit().removePropertyChangeListener(SHOW_HIDDEN_PROP, this);
			} else {
	            // The old value is read before mUseFileHiding changes, so the
	            // FILE_HIDING_CHANGED_PROPERTY event carries both states.
	            boolean oldValue = jfc.isFileHidingEnabled();
	            jfc.mUseFileHiding = !((Boolean)ev.getNewValue());
	            jfc.firePropertyChange(JFileChooser.FILE_HIDING_CHANGED_PROPERTY, oldValue,jfc.mUseFileHiding);	
			}
		}
		
	}


	//The dialog gets pretty cramped when folder names widen it, so use the prefered size and allow the handler 
	//to ensure that the prefered size is the smallest size.
	@Override
	@SuppressWarnings("serial")
	protected JDialog createDialog(Component parent) throws HeadlessException 
	{
		// Builds a modal RemoteFileDialog owned by the parent dialog, or else by the parent's
		// frame. It puts this chooser in the centre, packs and centres the dialog on the parent,
		// and makes the approve button the default button. The parent is kept for
		// getDialogComponent, and the dialog is kept both weakly and in mDialog, which the Escape
		// listener disposes.
		String title = getUI().getDialogTitle(this);
		getAccessibleContext().setAccessibleDescription(title);
		//Need to get the parent component.
		mParentComponent = parent;
		
		RemoteFileDialog dialog = null;
		if (parent instanceof JDialog)
		{
			dialog = new RemoteFileDialog((JDialog) parent, title);
		}
		else
		{
			Frame frame = JOptionPane.getFrameForComponent(parent);
			dialog = new RemoteFileDialog(frame, title);
		}
		
		mDialogReference = new WeakReference<Component>((Component) dialog);
		dialog.setComponentOrientation(this.getComponentOrientation());

		Container contentPane = dialog.getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(this, BorderLayout.CENTER);

		if (JDialog.isDefaultLookAndFeelDecorated() && UIManager.getLookAndFeel().getSupportsWindowDecorations()) {
			dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
		}

		// The overridden pack also records the packed size as the minimum, so a later resize
		// cannot take the dialog below it.
		dialog.pack();
		dialog.setLocationRelativeTo(parent);

		JButton approveButton = getApproveButton();
		if (null != approveButton)
			dialog.getRootPane().setDefaultButton(approveButton);
		
		mDialog = dialog;
		return dialog;
	}
	

	
	//Disposes the shown dialog and stops listening when the escape key is pressed.
	private class MyAWTKeyEventListener implements AWTEventListener
	{
		@Override
		public void eventDispatched(AWTEvent event) 
		{
			// While registered, the listener sees key events from every component in the
			// application, not only from the chooser. Key-typed events carry no key code, so only
			// presses and releases of Escape match; the first match disposes the last dialog made
			// by createDialog and unregisters the listener.
			if(event.getSource() instanceof Component && event instanceof KeyEvent)
			{
				KeyEvent ke = (KeyEvent) event;
				int eventID = ke.getKeyCode();
				if(eventID == KeyEvent.VK_ESCAPE)
				{
					mDialog.dispose();;
					java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(mMyAWTKeyEventListener);
				}
			}
		}		
	}
	
	private class RemoteFileDialog extends JDialog
	{
		private ResizeConstrainer mResizeConstrainer = null;
		
		public RemoteFileDialog(JDialog parent, String title)
		{
			super(parent, title, true);
		}
		public RemoteFileDialog(Frame parent, String title)
		{
			super(parent, title, true);
		}
		@Override
		public void pack()
		{
			// The constrainer listener is removed while pack resizes the window, so the old
			// minimum cannot clamp the packed size; on the first pack it is still null, which
			// removal ignores. The new minimum is the larger of the packed size and the old
			// minimum in each dimension. Example: a first pack to 600 by 400 against 0 by 0 gives
			// 600 by 400, and a later pack to 550 by 450 gives 600 by 450.
			this.removeComponentListener(mResizeConstrainer);
			super.pack();
			Dimension sizeConstraint = this.getSizeConstraints();
			Dimension size = this.getSize();
			size.width = (size.width > sizeConstraint.width) ? size.width : sizeConstraint.width;
			size.height = (size.height > sizeConstraint.height) ? size.height : sizeConstraint.height;
			this.setSizeConstraints(size);
			this.addComponentListener(mResizeConstrainer);
		}
		
		public Dimension getSizeConstraints()
		{
			// Creates the constrainer on first use with a 0 by 0 limit, which limits nothing; the
			// returned copy may be changed freely.
			if(mResizeConstrainer == null)
				mResizeConstrainer = new ResizeConstrainer(this, new Dimension(0, 0));
			return mResizeConstrainer.getSizeConstraints();
		}
		public void setSizeConstraints(Dimension size)
		{
			if(mResizeConstrainer == null)
				this.mResizeConstrainer = new ResizeConstrainer(this, size);
			else
				mResizeConstrainer.setSizeConstraints(size);
		}
	}
	
	 /**
	  * Forces a container's width/height to be larger than a specified size
	  */
	private class ResizeConstrainer extends ComponentAdapter
	{
		private Component mComponent = null;
		private Dimension mSizeConstraints = null; //if either W|H = 0; no constraint is placed on that dimension.
		
		public ResizeConstrainer(Component component, Dimension constraint)
		{
			this.mComponent = component;
			// Constraints are copied coming in and going out, so a caller that later changes its
			// Dimension does not move the limit.
			this.mSizeConstraints = (Dimension) constraint.clone();
		}
		
		@Override
		public void componentResized(ComponentEvent e)
		{
			if(mSizeConstraints != null)
			{
				boolean resize = false;
				// Each dimension below its limit is raised to it, and the component is resized
				// only if one was raised; the resize event that follows then passes unchanged.
				// Example: with a 600 by 400 limit, a drag to 500 by 450 snaps to 600 by 450.
				Dimension newSize = mComponent.getSize();
				
				if(newSize.width < mSizeConstraints.width)
				{
					newSize.width = mSizeConstraints.width;
					resize = true;
				}
				if(newSize.height < mSizeConstraints.height)
				{
					newSize.height = mSizeConstraints.height;
					resize = true;
				}
				if(resize)
					this.mComponent.setSize(newSize);
			}
		}
		public Dimension getSizeConstraints()
		{
			return (Dimension) mSizeConstraints.clone();
		}
		public void setSizeConstraints(Dimension sizeConstraints)
		{
			this.mSizeConstraints = (Dimension) sizeConstraints.clone();
		}
	}
	
	
	/**
	 * Sets the dialog title from the chooser type and option
	 */
	private void setTitle()
	{
		// Only OpenFile and SaveFile with the Data, Syntax, Output or Script options get a title
		// here; every other combination keeps the title the UI supplies. The Data titles depend on
		// server mode, which the constructor clears before calling this.
		if ( mChooserType == ChooserType.OpenFile )
		{
			if ( mChooserOption == ChooserOption.Data )
			{
				if ( mUseServerFileSystem )
				{
					setDialogTitle( BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE"));
				}
				else
				{
					setDialogTitle( BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE"));
				}
			}
			else if ( mChooserOption == ChooserOption.Syntax )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE"));
			}
			else if ( mChooserOption == ChooserOption.Output )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE"));
			}
			else if ( mChooserOption == ChooserOption.Script )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE"));
			}
		}
		else if ( mChooserType == ChooserType.SaveFile )
		{
			if ( mChooserOption == ChooserOption.Data )
			{
				if ( mUseServerFileSystem )
				{
					setDialogTitle( BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE"));
				}
				else
				{
					setDialogTitle( BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE"));
				}
			}
			else if ( mChooserOption == ChooserOption.Syntax )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE"));
			}
			else if ( mChooserOption == ChooserOption.Output )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE"));
			}
			else if ( mChooserOption == ChooserOption.Script )
			{
				setDialogTitle(BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE"));
			}
		}
	}
	
	
	// Checks write access by creating and deleting a dummy file in the directory.
	private byte canWriteFile(String dir)
	{
		// Tests write access by creating, flushing, closing and deleting an empty probe file in
		// dir. FileOutputStream reports a file it cannot open, such as one in a folder without
		// access, as FileNotFoundException. The finally block deletes any probe left behind, or
		// schedules it for deletion at exit when that fails.
		int returnValue = WRITE_PERMISSION;
		File dummyFile = null;
		FileOutputStream fos = null;
		
		try
		{
			dummyFile = new File(dir + "\\spss_dummy"); // temp local file, this file likely doesn't exist
			fos = new FileOutputStream(dummyFile);
			fos.flush();
			fos.close();
			dummyFile.delete();
		}
		catch(FileNotFoundException fnfe)
		{
			returnValue = NO_WRITE_PERMISSION; // Access Denied
		}
		catch(IOException ioe)
		{
			returnValue = INVALID_RESOURCE; // Invalid Resource
		}
		finally
		{
			if (dummyFile != null)
			{
             if ( dummyFile.exists() && !dummyFile.delete())
                 dummyFile.deleteOnExit();
			}
		}
		
		return (byte) returnValue;
	}
	
	
	private RefWindowsFileChooserUI getRefWindowsFileChooserUI()
    {
        return ((RefWindowsFileChooserUI) this.getUI());
    }

	public void setFileNameTextField(String filepath)
	{
		// null is treated as an empty string, and left-to-right marks are added when the path
		// needs bidi handling, as setSelectedFile does.
		filepath = (filepath != null)?filepath:"";
		
		if(FileTextField.isPathBidiProcessingNeeded(filepath))
			filepath = FileTextField.insertLRM(filepath);
		
		// With Quaqua, only save dialogs use the prompter field, when mFilenamePrompter
		// exists; UIs of other types are skipped.
		if(mUseQuaqua && getDialogType() == SAVE_DIALOG && mFilenamePrompter != null){
			mFilenamePrompter.getPrompterTextField().setText(filepath);
		}
		else if(getUI() instanceof RefWindowsFileChooserUI)
		{
			getRefWindowsFileChooserUI().getFileNameTextField().setText(filepath);
		}
	}

	
	// returns the path of the selected file.
	public String getSelectedFilePath()
	{
		File selectedFile = getSelectedFile();
		String selectedFilePath = null;
		// Returns null when nothing is selected. Folder choosers keep a path with a later drive
		// specification, such as C:\work\D:\data, exactly as stored; every other path is made
		// absolute.
		if(selectedFile != null)
		{	
			if ( mChooserType == ChooserType.OpenFolder ){
				//keep the path as is when it contains a prefix before the drive specification
				String filepath = selectedFile.getPath();
				if(filepath.indexOf(":\\", 4 ) > -1) 
					selectedFilePath = filepath;
				else
					selectedFilePath = selectedFile.getAbsolutePath();
				
			}		
			else
				selectedFilePath = selectedFile.getAbsolutePath();
		}
		return selectedFilePath;
	}
	
	
	// returns the name of the selected file.
	public String getSelectedFileName()
	{
		File selectedFile = getSelectedFile();
		String selectedFileName = null;
		
		if(selectedFile != null)
			selectedFileName = selectedFile.getName();
		
		return selectedFileName;
	}

	
	@Override
	public File getSelectedFile()
	{
		File file = super.getSelectedFile();
		
		// Removes the left-to-right marks that setSelectedFile may add, so callers and the native
		// file system get the plain path.
		if(file != null && file.getPath() != null && file.getPath().length() > 0)
            if(file.getPath().indexOf(Bidi_LRM) != -1)
            {
                String filePath = file.getPath();
                filePath = FileTextField.removeLRM(filePath); //strip Bidi Special Characters that should not be passed to the native system.
                file = new File(filePath);
            }
		
		//On open, strip quotes surrounding a typed file name.
		if ( getChooserType().equals(ChooserType.OpenFile) && file != null)
		{
			String testName = file.getName();
			// Both deletions act on the same buffer, so after the opening quote is removed,
			// length()-1 points at the closing quote. Example: a quoted data.sav in C:\data
			// becomes C:\data\data.sav.
			if(   testName.length() > 1 ) // anything less than 2 should not be trying to remove quotes...
			{
				StringBuffer sbtest = new StringBuffer(testName);
				 if(sbtest.charAt(0) == '"' && sbtest.charAt(sbtest.length()-1) == '"') // we know quotes were used
				 {
					 StringBuffer sbNewTest = sbtest.deleteCharAt(0);
					 sbNewTest = sbNewTest.deleteCharAt(sbtest.length()-1);
					 
					 StringBuffer newParent = new StringBuffer(file.getParent());
					 if(newParent != null && newParent.length() >= 1)
						 file = new File(newParent + "" + File.separatorChar + sbNewTest);
					 else
						 file = new File(sbNewTest.toString());
				 }
			}
		}
		// Local Windows save choosers map a library path to the physical folder behind it through
		// LocalFileSysUtil.
		if (!isServerFileSystem() && OSInfo.getOSType() == OSInfo.OSType.WIN && getChooserType() == ChooserType.SaveFile && file!=null) 
		{
			file = LocalFileSysUtil.getLocalFileSysUtil().getPhysicalLocationFromWin7LibraryPath(file);
		}
		return file;
	}

	@Override
	public void setFileSelectionMode(int mode)
	{

		super.setFileSelectionMode(mode);
	}
	
	/**
	 * Checks whether the selection can be used and shows an alert when it cannot.
	 */
	public boolean canProceed(Component invokingComponent)
	{
		// Expects a selected file, since getSelectedFile is dereferenced without a null check.
		// Write permission starts from whether the parent folder is writable, and stays granted
		// when there is no parent. For save and open-or-create choosers on Windows it is then
		// replaced by a real write probe.
		boolean isFileSelected = true;
		boolean providerFailed = false;
		boolean encodingFailed = false;
		int writePermission = RemoteFileChooser.WRITE_PERMISSION;
		boolean isRoot = false;
		boolean isEmptyFolder = false;
		String filePathName = getSelectedFilePath();
		boolean selectedFileExists = getSelectedFile().exists();
		File selectedFileParent = getSelectedFile().getParentFile();
		if(selectedFileParent != null) // only do this logic if a dir is selected.
			writePermission = !selectedFileParent.canWrite() ? RemoteFileChooser.NO_WRITE_PERMISSION : RemoteFileChooser.WRITE_PERMISSION;
		
		if(OSInfo.getOSType() == OSInfo.OSType.WIN && (getChooserType() == ChooserType.SaveFile ||  getChooserType() == ChooserType.OpenCreateFile))
		{
			//Check write access by actually writing a file into the current directory.
			try
			{
				// The probe uses the canonical path of the current directory, not the selected
				// file's parent; failing to resolve that path lands in the catch block below.
				byte canWrite = canWriteFile(getCurrentDirectory().getCanonicalPath());

				if (canWrite == RemoteFileChooser.WRITE_PERMISSION)
				    writePermission = RemoteFileChooser.WRITE_PERMISSION;
				else
				{
					writePermission = RemoteFileChooser.NO_WRITE_PERMISSION;
					// UNC path without write privileges
					if (getCurrentDirectory().getCanonicalPath().startsWith("\\\\") &&  canWrite == RemoteFileChooser.NO_WRITE_PERMISSION)
					{
					    // A UNC path, one starting with two backslashes, that refuses the probe
					    // stops the approval at once with the network privileges alert. An
					    // INVALID_RESOURCE result on a UNC path goes on as an ordinary read-only
					    // case.
					    this.displaySecurityPrivilegesAlert(invokingComponent);
						return false;
					}
				}
			}
			catch (Exception e)
			{
				// When the probe throws, Windows 7 library folders are told apart: the library
				// root and an empty library are not writable, and any other library counts as
				// writable. A folder that is not a library counts as not writable.
				if (LocalFileSysUtil.getLocalFileSysUtil().isPathAWindows7LibraryPath(getCurrentDirectory()))
				{
					if (LocalFileSysUtil.getLocalFileSysUtil().isPathWindows7RootLibraryPath(getCurrentDirectory()))
					{
						writePermission = RemoteFileChooser.NO_WRITE_PERMISSION;
						isRoot = true;
					} else {
						
						if (LocalFileSysUtil.getLocalFileSysUtil().isWindows7LibraryEmpty(getCurrentDirectory())) { //shellfolder exception, let's check for the empty library condition
						    writePermission = RemoteFileChooser.NO_WRITE_PERMISSION;
						    isEmptyFolder = true;
						}
						else
						    writePermission = RemoteFileChooser.WRITE_PERMISSION;
					}
				}
				else
				{
					writePermission = RemoteFileChooser.NO_WRITE_PERMISSION;
				}
			}
		}
		
		
		if(encodingFailed && getChooserType() != ChooserType.OpenFolder)
		{
			return false;
		}
		
		if(!isFileSelected)
		{
			this.displayProcessorLostCommunicationAlert(invokingComponent);
		}
		
		// For save choosers, an unwritable target shows the root library, empty library or
		// read-only alert and refuses. An existing file needs the overwrite confirmation unless
		// mOverwriteAlert is off, and a new file must pass the encoding check.
		if (mChooserType == ChooserType.SaveFile)
		{
			if (writePermission == RemoteFileChooser.NO_WRITE_PERMISSION)
			{
				if (isRoot) { // Win7 check
				 displayWin7LibraryRootAlert(invokingComponent);
				} else {
					 if (isEmptyFolder) //another win7 special case: an empty library
						 displayWin7LibraryEmptyAlert(invokingComponent);
					 else 
						 displayDirectoryReadOnlyAlert(invokingComponent);
				}
				isFileSelected = false;
			}
			else if (selectedFileExists)
			{
				// The overwrite prompt is shown only for existing files and only while
				// mOverwriteAlert is set. Declining it refocuses the name field and marks the UI
				// error state on a RefWindowsFileChooserUI.
				if (isFileSelected)
				{
					//Confirm whether the user wants to overwrite
					if(mOverwriteAlert)
					{
						isFileSelected = displayConfirmFileExistsAlert(filePathName, invokingComponent);
						
						if (!isFileSelected)
						{
							if (getUI() instanceof RefWindowsFileChooserUI)
							{
								setFocusOnFileNameTextField();
								this.getRefWindowsFileChooserUI().setErrorOccurred(true);
							}
						}
					}
				}
			}
			else if (!selectedFileExists)
			{
				// Check for encoding; if pass, save proceeds and OK to create the file.
				if (isFileSelected && !checkEncoding(filePathName, invokingComponent))
					return false; // Encoding failed; let user correct, not a system error.
			}
		}
		else if (mChooserType == ChooserType.OpenFile || mChooserType == ChooserType.OpenCreateFile || mChooserType == ChooserType.OpenFolder)
		{
			// Open-or-create choosers create the file first when writing is allowed, so the
			// existence test below then passes; a creation failure shows its own alert and
			// refuses.
			if (mChooserType == ChooserType.OpenCreateFile)
			{
				if (writePermission == RemoteFileChooser.NO_WRITE_PERMISSION)
				{
					 displayDirectoryReadOnlyAlert(invokingComponent);
					 
					 isFileSelected = false;
				}
				else
				{
					try
					{
						// createNewFile returns false without throwing when the file already
						// exists, and in both cases the file is then treated as existing.
						getSelectedFile().createNewFile();
						selectedFileExists = true;
						isFileSelected = true;
					}
					catch (IOException ioe)
					{
						displayCannotCreateFileAlert(filePathName, invokingComponent);
						 
						 isFileSelected = false;
					 }
				}
			}
			
			// A missing file or folder is refused with an alert naming it; otherwise the path's
			// encoding is checked, so open choosers also refuse a name the charset cannot encode.
			if (isFileSelected && !selectedFileExists)
			{
				if (mChooserType == ChooserType.OpenFolder)
				{
					displayFolderDoesNotExistAlert(filePathName, invokingComponent);
				}
				else
				{
					displayFileDoesNotExistAlert(filePathName, invokingComponent);
				}
				 
				isFileSelected = false;
			}
			else if(!checkEncoding(filePathName, invokingComponent))
			{
				return false;
			}
		}
		
		return isFileSelected;
	}
	
	private void displaySecurityPrivilegesAlert (Component invokingComponent)
	{
		if (invokingComponent instanceof Window)
		{
			// The message puts the selected file's name above the network privileges text.
			BuilderAlertPane.showWarningMessageDialog(
								 (Window) invokingComponent, 
								 getSelectedFile().getName() + "\n" + BuilderResUtil.getString("ERR_SECURITY_PRIVILEGES_OVER_NETWORK"), 
								 BuilderUtil.getInstance().getAppVersionString());
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog(
									 (JComponent) invokingComponent, 
									 getSelectedFile().getName() + "\n" + BuilderResUtil.getString("ERR_SECURITY_PRIVILEGES_OVER_NETWORK"), 
									 BuilderUtil.getInstance().getAppVersionString());
		}
		else
		{
			JOptionPane.showMessageDialog(
								this, 
								getSelectedFile().getName() + "\n" + BuilderResUtil.getString("ERR_SECURITY_PRIVILEGES_OVER_NETWORK"), 
								BuilderUtil.getInstance().getAppVersionString(), 
								2 );
		}
	}
	
	private void displayProcessorLostCommunicationAlert( Component invokingComponent)
	{
		String message = BuilderResUtil.getString("ERR_processorLostCommunication");
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showWarningMessageDialog( (Window) invokingComponent, message, BuilderUtil.getInstance().getAppVersionString());
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog( (JComponent) invokingComponent, message, BuilderUtil.getInstance().getAppVersionString());
		}
		else
		{
			JOptionPane.showMessageDialog(this, message, BuilderUtil.getInstance().getAppVersionString(), JOptionPane.ERROR_MESSAGE);
		}
	}
	

	/**
	 * @return true to proceed
	 */
	private boolean displayConfirmFileExistsAlert(String filePathName, Component invokingComponent)
	{
		// Returns true only when Yes is chosen, so any other answer refuses the overwrite. The
		// message is the full path above the warning text.
		String message = filePathName  + "\n";
		
		message += BuilderResUtil.getString( "ERR_FILE_EXIST_WARNING_MESSAGE" );
		
		boolean retArg;
		if (invokingComponent instanceof Window)
		{
			retArg = (BuilderAlertPane.showConfirmDialog(
							(Window) invokingComponent,
							message, 
							BuilderUtil.getInstance().getAppVersionString(), 
							BuilderAlertPane.IconType.eWarning, 
							BuilderAlertPane.OptionType.YES_NO_OPTION ) == BuilderAlertPane.YES_OPTION);
		}
		else if (invokingComponent instanceof JComponent)
		{
			retArg = (BuilderAlertPane.showConfirmDialog(
									(JComponent) invokingComponent, 
									message, 
									BuilderUtil.getInstance().getAppVersionString(), 
									BuilderAlertPane.IconType.eWarning, 
									BuilderAlertPane.OptionType.YES_NO_OPTION ) == BuilderAlertPane.YES_OPTION);
		}
		else
		{
			retArg = (JOptionPane.showConfirmDialog(
				this, 
				message,
				BuilderUtil.getInstance().getAppVersionString(), 
				JOptionPane.YES_NO_OPTION, 
				JOptionPane.WARNING_MESSAGE,
				new ImageIcon( BuilderResUtil.getImageResource("warning_core.png") ) ) == JOptionPane.YES_OPTION);
		}
		
		return retArg;
	}
	
	
	private void displayCannotCreateFileAlert(String filePathName, Component invokingComponent)
	{
		String message = filePathName  + "\n";
		
		message += BuilderResUtil.getString( "ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showWarningMessageDialog(
									 (Window) invokingComponent, 
									 message, 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog(
											 (JComponent) invokingComponent, 
											 message, 
											 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
								this, 
								message, 
								BuilderUtil.getInstance().getAppVersionString(), 
								JOptionPane.ERROR_MESSAGE );
		}
	}
	
	/**
	 * @return true to proceed
	 */
	public static boolean displayConfirmFileInUseAlert(String filePathName,
			Component invokingComponent) {
		String caption = BuilderResUtil.getString("IDS_FILE_IN_USE_STRING");
		// Only the part after the last platform separator is shown, so C:\data\a.sav appears as
		// a.sav; with no separator lastIndexOf gives -1 and the whole string is used. Without a
		// Window or Swing component, a new JFrame becomes the owner.
		String fileName = filePathName.substring(filePathName
				.lastIndexOf(File.separatorChar) + 1);
		// MessageFormat fills the resource pattern with the file name as argument 0.
		String message = MessageFormat.format(
				BuilderResUtil.getString("ERR_FILE_IN_USE_WARNING_MESSAGE"),
				fileName);

		boolean retVal;
		if (invokingComponent instanceof Window) {
			retVal = BuilderAlertPane.showConfirmDialog(
					(Window) invokingComponent, message, caption,
					BuilderAlertPane.IconType.eQuestion,
					BuilderAlertPane.OptionType.YES_NO_OPTION) == BuilderAlertPane.YES_OPTION;
		} else if (invokingComponent instanceof JComponent) {
			retVal = BuilderAlertPane.showConfirmDialog(
					(JComponent) invokingComponent, message, caption,
					BuilderAlertPane.IconType.eQuestion,
					BuilderAlertPane.OptionType.YES_NO_OPTION) == BuilderAlertPane.YES_OPTION;
		} else {
			retVal = BuilderAlertPane.showConfirmDialog(new JFrame(), message,
					caption, BuilderAlertPane.IconType.eQuestion,
					BuilderAlertPane.OptionType.YES_NO_OPTION) == BuilderAlertPane.YES_OPTION;
		}

		return retVal;
	}
	
	private void displayFileDoesNotExistAlert( String filePathName, Component invokingComponent)
	{
		String message = filePathName  + "\n";
		
		message += BuilderResUtil.getString( "ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showWarningMessageDialog(
									 (Window) invokingComponent, 
									 message, 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog(
										(JComponent) invokingComponent, 
										message, 
										BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
								this, 
								message, 
								BuilderUtil.getInstance().getAppVersionString(), 
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon( BuilderResUtil.getImageResource("warning_core.png")) );
		}
	}
	
	private void displayFolderDoesNotExistAlert( String filePathName, Component invokingComponent)
	{
		String message = filePathName  + "\n";
		
		message += BuilderResUtil.getString( "ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showWarningMessageDialog(
										 (Window) invokingComponent, 
										 message, 
										 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showWarningMessageDialog(
										 (JComponent) invokingComponent, 
										 message, 
										 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
								this, 
								message, 
								BuilderUtil.getInstance().getAppVersionString(), 
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon( BuilderResUtil.getImageResource("warning_core.png")) );
		}
	}
	
	private void displayDirectoryReadOnlyAlert(Component invokingComponent)
	{
		// Names the selected file's parent folder, which can differ from the current directory
		// probed on Windows.
		String message = getSelectedFile().getParent() + "\n" + BuilderResUtil.getString( "ERR_DIR_READ_ONLY_ERROR_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showErrorMessageDialog(
							 (Window) invokingComponent, 
							 message, 
							 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showErrorMessageDialog(
									 (JComponent) invokingComponent, 
									 message, 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
				this, 
				message, 
				BuilderUtil.getInstance().getAppVersionString(),
				JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void displayWin7LibraryRootAlert(Component invokingComponent)
	{
		LocalFileSysUtil.getLocalFileSysUtil();
		String message = BuilderResUtil.getString( "ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showErrorMessageDialog(
							 (Window) invokingComponent, 
							 message, 
							 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showErrorMessageDialog(
									 (JComponent) invokingComponent, 
									 message, 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
				this, 
				message, 
				BuilderUtil.getInstance().getAppVersionString(),
				JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void displayWin7LibraryEmptyAlert(Component invokingComponent)
	{
		String message = BuilderResUtil.getString( "ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE" );
		
		if (invokingComponent instanceof Window)
		{
			BuilderAlertPane.showErrorMessageDialog(
							 (Window) invokingComponent, 
							 message, 
							 BuilderUtil.getInstance().getAppVersionString() );
		}
		else if (invokingComponent instanceof JComponent)
		{
			BuilderAlertPane.showErrorMessageDialog(
									 (JComponent) invokingComponent, 
									 message, 
									 BuilderUtil.getInstance().getAppVersionString() );
		}
		else
		{
			JOptionPane.showMessageDialog(
				this, 
				message, 
				BuilderUtil.getInstance().getAppVersionString(),
				JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * true if no unmappable characters found. 
	 */
	private boolean  checkEncoding(String filePathName, Component invokingComponent)
	{
		// Validates the path against the application's current charset. On failure it shows the
		// overflow message when the validator's result is CoderResult.OVERFLOW and the unmappable
		// message otherwise. It then selects the name field and gives it focus so the name can be
		// corrected.
		EncodingValidator encodingValidator = new EncodingValidator(
				BuilderUtil.getInstance().getCurrentCharset());
		if (!encodingValidator.validateString(filePathName)) {
			String message = UIToolResUtil
					.getString(encodingValidator.getResult().equals(
							CoderResult.OVERFLOW) ? "ERR_STRING_OVERFLOW_MSG"
							: "ERR_STRING_UNMAPPABLE_MSG");
			if (invokingComponent instanceof Window)
			{
				BuilderAlertPane.showErrorMessageDialog(
						 (Window) invokingComponent, 
						 message, 
						 BuilderUtil.getInstance().getAppVersionString() );
			}
			else
			{
				BuilderAlertPane.showErrorMessageDialog(
								 (JComponent) invokingComponent, 
								 message, 
								 BuilderUtil.getInstance().getAppVersionString() );
			}
			//Select the text and move focus to the textField for user to correct
			JTextField fileNameField = null;
			if(getUI() instanceof RefWindowsFileChooserUI)
			    fileNameField = getRefWindowsFileChooserUI().getFileNameTextField();
			
			if (fileNameField != null)
			{
				fileNameField.selectAll();
				fileNameField.requestFocus();
			}
	
			return false;
		} else {

			return true;
		}
	}
	
	protected void setFocusOnFileNameTextField()
	{
	    // Assumes RefWindowsFileChooserUI is installed; canProceed checks for it before calling.
	    getRefWindowsFileChooserUI().getFileNameTextField().requestFocusInWindow();
	    getRefWindowsFileChooserUI().getFileNameTextField().selectAll();
	}
	
	public void setOverwriteAlert(boolean alert)
	{
		this.mOverwriteAlert = alert;
	}
	
	/**
	 * Simple public method that will return the directory of the selected file
	 * @param chosenFile the selected file
	 * @param useCanonicalPath true to use the canonical path
	 */
	public static String getDirectoryName(File chosenFile, boolean useCanonicalPath)
	{	String filename = chosenFile.getAbsolutePath();
		// When the canonical path cannot be built, the stack trace is printed and the absolute
		// path is split instead.
		if (useCanonicalPath)
		{
			try {
				filename = chosenFile.getCanonicalPath();
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
		}		
		return getDirectoryName(filename);
	}
	
	
	/**
	 * Simple public method that will return the directory part of a file path
	 * @param filename the file path
	 */
	public static String getDirectoryName(String filename)
	{	
		// Both the platform separator and '/' count, whichever comes last. Example: C:\data\a.sav
		// gives C:\data, while a name with no separator, or with one only at index 0 such as
		// /a.sav, is returned whole.
		int max = Math.max(filename.lastIndexOf( File.separatorChar ),filename.lastIndexOf( '/' ) );
		if ( max > 0 ) {									  
			return filename.substring(0, max);
		} else {  
			return filename;
		}
	}
	
	// attaches a filename prompter to the text fields of the chooser
	private void scan(Container parent) {

		// Depth-first walk in child order. Each JTextField found gets a new prompter tied to this
		// chooser and its current directory, and replaces the one kept in mFilenamePrompter.
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component comp = parent.getComponent(i);
			if (comp instanceof JTextField) {
				JTextField component = (JTextField) comp;
				mFilenamePrompter = new FilenameTextFieldPrompter(component, true);
				mFilenamePrompter.setAssociatedFileChooser(this);
				mFilenamePrompter.setCurrentDirectory(this.getCurrentDirectory());
			}
			if (comp instanceof Container)
				scan((Container) comp);
		}
	}
	
	
	private JButton getApproveButton()
	{
		// RefWindowsFileChooserUI supplies its approve button directly. For any other UI the
		// component tree is searched for a JButton whose text equals the UI's approve text, and
		// null is returned when none matches.
		FileChooserUI chooserUI = getUI();
		if(chooserUI instanceof RefWindowsFileChooserUI)
		{
			return ((RefWindowsFileChooserUI) chooserUI).getApproveButton(this);
		}
		else
		{
			String approveButtonText = getUI().getApproveButtonText(this);
			for(Component component: this.getComponents())
			{
				JButton result = searchByText(component, approveButtonText);
				if(result != null)
					return result;
			}
			return null;
		}
	}
	
	private JButton searchByText(Component component, String buttonText)
	{
		// A JButton is compared and not searched into; containers are searched depth-first in
		// child order, and the first match is returned.
		if(component instanceof JButton)
		{
			JButton button = (JButton) component;
			if(buttonText.equals(button.getText()))
				return button;
			else
				return null;
		}
		else if(component instanceof Container)
		{
			Container container = (Container) component;
			int componentCount = container.getComponentCount();
			
			for(int i=0; i<componentCount; ++i)
			{
				JButton button = searchByText(container.getComponent(i), buttonText);
				if(button != null)
					return button;
			}
			return null;
		}
		else
			return null;
	}
	
	/**
	 * Returns a resized copy of the icon.
	 */
	private ImageIcon resizeImage(ImageIcon source, int destWidth, int destHeight)
	{
		Image srcImage = source.getImage();
		
		// Both target sides are given, so the aspect ratio is not kept: a 48 by 32 icon becomes 16
		// by 16.
		Image dstImage = srcImage.getScaledInstance(destWidth, destHeight, Image.SCALE_SMOOTH);
		return new ImageIcon(dstImage); // return copy
	}
	
	public static RemoteFileChooser showClientSelectFolderDialog(Component component, String title, String filepath, boolean showLastSelectedFolder) {
		RemoteFileChooser dlg = null;
		
		// A plain chooser is used when the last selected folder should show, and a
		// SaveFolderChooser with save-location labels otherwise. Returns the chooser after
		// approval, or null.
		if (showLastSelectedFolder)
			dlg= new RemoteFileChooser (ChooserType.OpenFolder, ChooserOption.Generic, filepath, false);
		else
			dlg = new SaveFolderChooser(ChooserType.OpenFolder, ChooserOption.Generic, filepath, false);
		
		return RemoteFileChooser.chooseDirectoryFolder(component, title, dlg);
	}
	
		
	public static RemoteFileChooser showServerSelectFolderDialog(Component component, String title, String filepath, boolean showLastSelectedFolder) {
		RemoteFileChooser dlg = null;
		
		if (showLastSelectedFolder)
			dlg= new RemoteFileChooser (ChooserType.OpenFolder, ChooserOption.Generic, filepath, true);
		else
			dlg = new SaveFolderChooser(ChooserType.OpenFolder, ChooserOption.Generic, filepath, true);
		
		return RemoteFileChooser.chooseDirectoryFolder(component, title, dlg);
	}
	
	/**
	 * This is a helper method of OpenFolder
	 * @return the chooser if a folder was approved, otherwise null
	 */
	private static RemoteFileChooser chooseDirectoryFolder(Component component, String title, RemoteFileChooser dlg) {		
		// retVal starts at -1, so a missing bundle, or an exception while reading resources or
		// showing the dialog, returns null just as cancelling does.
		int retVal = -1;
		dlg.setDialogTitle(title);
		ResourceBundle oRes = BuilderResUtil.getBundle(null, null); 
		if (oRes != null) {
			try {
            	if (OSInfo.getOSType() != OSInfo.OSType.MAC)
            	{
            		dlg.setApproveButtonMnemonic((BuilderResUtil.getAccessKey(oRes, "IDK_FILE_FOLDER")).intValue());
            	}
            	String approveButtonLabel = BuilderResUtil.getString("IDS_FILE_FOLDER_TEXT");
            	retVal = dlg.showDialog(component, approveButtonLabel);		
            	
            	// SaveFolderChooser wrote its labels into the shared UIManager defaults.
            	// resetStrings puts back the look-in and files-of-type labels and sets the name
            	// label to the folder label, so later choosers do not pick up the save texts.
            	if(dlg instanceof SaveFolderChooser)
            		((SaveFolderChooser) dlg).resetStrings();
			} catch (MissingResourceException re) {
	            re.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		
		if (retVal == JFileChooser.APPROVE_OPTION)
			return dlg;
		else
			return null;
	}
	
	
	/**
	 * Folder chooser whose labels describe a save location. updateUI calls installStrings, so
	 * these overrides are written after the base texts every time the UI is installed.
	 */
	private static class SaveFolderChooser extends RemoteFileChooser
	{
		public SaveFolderChooser(ChooserType chooserType, ChooserOption chooserOption, String startDirectory, boolean useServerFileSystem)
		{	super(chooserType, chooserOption, startDirectory, useServerFileSystem);
		}

		
		@Override
		protected void installStrings()
		{
			super.installStrings();
			UIManager.getDefaults().put("FileChooser.lookInLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT"));
			UIManager.getDefaults().put("FileChooser.filesOfTypeLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT"));
			UIManager.getDefaults().put("FileChooser.fileNameLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT"));
		}
		
		public void resetStrings()
		{
			UIManager.getDefaults().put("FileChooser.lookInLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT"));
			UIManager.getDefaults().put("FileChooser.filesOfTypeLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT"));
			UIManager.getDefaults().put("FileChooser.fileNameLabelText", BuilderResUtil.getString("IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT"));
		}
	}
	

}
