package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.PrefsMgr;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.event.MenuListener;

/**
 * Main editor window. It can host either a main dialog or a sub dialog. Sub dialog frames skip the
 * toolbar file actions, the MRU saving and the unsaved-changes prompt on close.
 */
@SuppressWarnings("serial")
public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener
{
	
	/**
	 * One most-recently-used entry. The name is only the file name, and it is also the key that
	 * removeMRUSpec matches on.
	 */
	class MRUSpec
	{
		MRUSpec(String theName, String theFullPath, boolean isDeployed)
		{
			mIsDeployed = isDeployed;
			mName = theName;
			mFullPath = theFullPath;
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
		
		private String mName, mFullPath;
		private boolean mIsDeployed; // True if deployed spec
	}
	
	
	/**
	 * Most saving of states / properties will happen when the app closes.
	 */
	private static int sMainSplitPosition = 350; // Position of the main 2-way split pane
	private static int sSubSplitPosition = 300; // Position of the sub dialog 2-way split pane
	private static Rectangle sLastBounds = null; // Location of last BuilderWindow (to store between instances)
	private String mOpenSpecName;
	private File mSPDPath, mSPEPath;
	private BuilderCanvas mCanvas;
	private DragPane mDragPane;
	private JToolBar mToolbar;
	private JPanel mTBPanelNorth;
	private DialogDefinition mDialog;
	private DraggableTabbedPane mTabbedPane;
	private PropertiesPanel mPropsPanel;
	private JButton mToolBarSaveButton;
	private SaveAction mSaveAction;
	private JButton mConvertButton;
	private boolean mIsModified;
	private JSplitPane mSplitPane;
	private Vector<MRUSpec> mMRUSpecs; // Most recently used specs - most recent at front of list
	private BaseDialogExecutor mDlgExecutor = null;
	private ScriptDiagramDlg mModelerScriptTemplateDlg; // For Modeler project files only
	private SyntaxDiagramDlg mSyntaxTemplateDlg; // For extensions/syntax project files only - while being edited
	private boolean mIsCompatibleMode;
	private JMenu mExtensionMenu, mExtEditMenu, mExtConvertMenu;
	private boolean mConvertMenuVisible;
	//extension support
	private ExtensionPropertyContainer mExtensionContainer;
	private Vector<String> mEditCFEFiles;
	private Hashtable<String, CommandLocation> mExsitingMenuLoc; 
	private Hashtable<String, String> mSpdNameDlgID; // map SPD file name to DialogID in extension
	
	/**
	 * <b>isDlgIdExist</b> is used to check if there exists a cfe file with the same dialog id 
	 * 
	 * @param theNewDlgId  The dialog id to verify
	 * @return boolean. True - exists; False - not. 
	 */	
	public boolean isDlgIdExist( String theNewDlgId)
	{
		// A dialog id counts as existing only if "<id>.cfe" is in the Extension Edit menu list
		// that updateExtensionMenu last built.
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
		boolean retVal = false; // The default setting
		// Menu clashes are only tracked for STATS extensions. In compatible mode, or for any other
		// app type, this always reports no clash and records nothing.
		if (IsCompatibleMode() || BuilderUtil.getInstance().getAppType() != AppType.STATS) 
			return retVal;
		if (mExsitingMenuLoc ==null)
			mExsitingMenuLoc = new Hashtable<String, CommandLocation> ();
		// The dialog's own entry is skipped, so re-checking an unchanged dialog does not clash
		// with itself. Locations are compared by their user command strings, not by object
		// identity.
		if (theChkAll)
		{
			Enumeration<String> menuTexts = mExsitingMenuLoc.keys();
			while (menuTexts.hasMoreElements()) {
				String oText= (String) menuTexts.nextElement();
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

		// This records the location only the first time a key is seen and only when there is no
		// clash. A later call with a new location for the same key keeps the old one;
		// updateDlgMenu is what replaces it.
		if (mExsitingMenuLoc.get(theMenuText) == null && retVal == false)
			mExsitingMenuLoc.put(theMenuText, theMenuLoc);
	
		return retVal;	
	}
	
	
	/**
	 * Renames the open cfe. The old spec name and path are dropped from the extension container
	 * and the new path "<parent>/<name>.cfe" is added. The menu location entry moves from the old
	 * dialog id key to the new name, but only if the old key was recorded.
	 */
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
			// This reads the parent of the old path, so mSPDPath must still hold the previous file
			// when this runs.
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
	
	
	/**
	 * Rebuilds the Extension Edit and Convert submenus from the container's file list. It also
	 * refills mEditCFEFiles, which isDlgIdExist reads.
	 */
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
        // A TreeMap keeps the menu in alphabetical order by file name. Two cfe files with the same
        // name in different folders collapse to one entry, and the last parent seen wins.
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
       			alphaFiles.put(f.getName(), f.getParent());
        	} else if ( fileWithPath.endsWith(".spd")) {
        		File f =new File(fileWithPath);
        		spdFile = f.getName();
        		// Only one spd file is kept. If several are listed, the last one wins.
        		spdFilePath = f.getParent();
        	}
        }
        Set<String> myKeys = alphaFiles.keySet();
        
        if (theOldFileName == null || theOldFileName.length() == 0) 
        {
        	isNewCFE = true;
        	// Example: one existing cfe while creating a new one lowers the limit from 2 to 1, so
        	// the menu shows that single file. With an open cfe, 2 files are needed, since one of
        	// them is the open file.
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
     	   // The open cfe is left out of its own Edit menu, but only when its name matches and its
     	   // folder appears in theNewSPDName. A file with the same name in another folder is still
     	   // listed.
     	   if ( isNewCFE ||  theOldFileName.equals(aKey) == false || theNewSPDName.indexOf( aValue) < 0){
     		  JMenuItem item = new JMenuItem( new OpenDialogFileAction(aKey, aValue, false));
     		  mExtEditMenu.add(item);
     		  mEditCFEFiles.add(aKey);
     	   }
     	   
        }
        if (spdFile.length() > 0 && spdFilePath.length() > 0 ){
        	// Convert is offered only when no cfe already exists for the spd. If no spd is listed,
        	// mConvertMenuVisible keeps its previous value, but the convert menu is then hidden by
        	// the check below anyway.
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
    
    
    
	/**
	 * Reads keys "mru_1" through "mru_<max>". Each value is a full path followed by a "+"
	 * (deployed) or a "-" (not deployed) marker, as written by saveMRU. Empty or one-character
	 * values are skipped.
	 */
	private void loadMRUMenuItems()
	{
		mMRUSpecs.clear();
		Preferences mruPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types").node("ui_builder").node("mru");
		for(int i=0; i < getMaxMRUItems(); i++)
		{
			String fullName = mruPrefs.get("mru_"+ (i+1), "");
			if(fullName.length() > 1)
			{
				boolean isDeployed;
				String nameWithoutDeployedChar;

				// The "+" marker is looked for first, so a non-deployed path that contains a "+"
				// anywhere would be read as deployed and cut at that "+".
				int endIdx = fullName.lastIndexOf("+"); 
				if(endIdx > -1)
				{
					nameWithoutDeployedChar = fullName.substring(0, endIdx);
					isDeployed = true;
				}else
				{
					endIdx = fullName.lastIndexOf("-");
					if(endIdx > -1)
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
				// Example: "C:\\x\\aa.spd-" gives name "aa.spd" and full path "C:\\x\\aa.spd". The
				// split uses the platform separator only.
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
		removeMRUSpec(theFileName);		
		mMRUSpecs.add(0,new MRUSpec(theFileName, theFullPathName, theIsDeployed));
	}
	
	// Remove with the given MRU name (eg "aa.spd")
	private void removeMRUSpec(String theFileName)
	{
		int i = 0;
		for(MRUSpec spec: mMRUSpecs)
		{
			if(spec.getName().equals(theFileName))
			{
				// The loop breaks right after removing, which avoids a
				// ConcurrentModificationException from the for-each iterator. Only the first match
				// is removed.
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
							basePath = (String) BuilderUtil.getInstance().getExtensionBundlePath().get(0);
						else
							basePath = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
						// The folder is the name up to the first dot. Example: "aa.spe" gives
						// "<base>/aa/aa.spe". For STATS, the base is the first extension bundle
						// path.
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
		mToolbar = new JToolBar();
		// A sub dialog frame gets no open/test/save/deploy buttons. mSaveAction and
		// mToolBarSaveButton then stay null, which updateToolbarButtons allows for.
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
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e)
			{
				// The temp folder is cleaned even when the user cancels the close. doClose has
				// already cleaned it once when it goes ahead.
				if (doClose())
				{
					saveState();
					dispose();
				}
				BuilderUtil.getInstance().cleanTempFolder(BuilderUtil.getInstance().getTempDir(), true);
			}
		});
	}
	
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
		// With no definition set yet, this falls back to the canvas's definition to decide whether
		// this is a sub dialog.
		boolean isSubDialog = mDialog != null ? mDialog.isSubDialog() : this.mCanvas.getDialogDefinition().isSubDialog();
		if(!isSubDialog)
		{
			// Only main dialogs prompt about unsaved work and unregister this frame. Sub dialog
			// frames always close.
			if (!checkModified(true))
				return false;

			BuilderUtil.getInstance().removeFrame(this);
			if(mDlgExecutor != null)
				mDlgExecutor.removeBuilderFrame(this);
		}
		// Modeler cleans with false, and the other app types with true.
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
		mSpdNameDlgID = null;
		DialogDefinition oldDialogDefinition = mDialog;
		// The control ids of the sub dialog must be collected before mDialog is replaced. They are
		// used below to remove the matching objects from the parent frame's canvas.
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
		
		if (mTabbedPane != null) 
		{ // doing reset from a tabbed canvas
			DialogDefinition newDlg = new DialogDefinition(oldDialogDefinition.getParentDefinition(), BuilderUtil.getInstance().getAppType());
			if(oldDialogDefinition.isSubDialog())
			{
				// If the main dialog has a sub-dialog button definition which is associated to this sub-dialog, we need to fix it
				PanelDefinition panel = (PanelDefinition)oldDialogDefinition.getParentDefinition().getPanels().get(0);
				for(int i = 0; i< panel.getElementCount(); i++)
				{
					PanelElementDefinition element = panel.getPanelElement(i);
					if(element instanceof SubDlgButtonDefinition)
					{
						SubDlgButtonDefinition subDlgDefinition = (SubDlgButtonDefinition)element;
						// The match is by identity, so only the button that owns this exact
						// definition is re-pointed to the new empty one.
						if(subDlgDefinition.getDialogDefinition() == oldDialogDefinition)
						{
							subDlgDefinition.setDialogDefinition(newDlg);
							break;
						}
					}
				}
			}
			mDialog = newDlg;
			if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
				mDialog.getRequiredAddOns().add(AddOnType.R); // A Modeler dialog definition defaults to R addons

			mTabbedPane.removeAll();
						
			// Remove the drop listeners for the tabbed canvas and each panel canvas
			mDragPane.removeAllDropListener(BuilderCanvas.class);
			mDragPane.removeAllDropListener(DraggableTabbedPane.class);

			mPropsPanel.setDlgDef(mDialog);
			recreateTabbedCanvas();
			mSPEPath = null; // Forget the spe path of the previous dialog
		}else
		{ // resetting from a panel canvas
			
			// Clear the single canvas rather than recreating it
			mDragPane.removeAllDropListener(BuilderCanvas.class);
			mCanvas.removeSelectionListener(mPropsPanel);
			mCanvas.removeAll();
			mDialog = new DialogDefinition(null, BuilderUtil.getInstance().getAppType());
			createPanelCanvas(oldDialogDefinition.isSubDialog());
			mPropsPanel.setDlgDef(mDialog);
			mCanvas.fireSelectionChange(null); // Clear any selected objects
		}

		// Only a main dialog reset forgets the open file. A sub dialog stays tied to its parent's
		// file.
		if(! oldDialogDefinition.isSubDialog())
		{
			mOpenSpecName = ""; // No open spec
			mSPDPath = null;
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
			if(getDialogDefinition().getParentDefinition().getBuilderFrame() != null)
				for (int i=0; i< subDialogCtrlId.size(); i++)
				{
					((BuilderFrame)getDialogDefinition().getParentDefinition().getBuilderFrame()).removeCanvasObject(subDialogCtrlId.get(i));
				}
		}
 
		// Never leave the canvas empty
		if (this.getCanvas().getComponentCount() == 0){  
			this.getCanvas().createTextAreaObject();
			mIsModified = false;
		}
	}
	

	private void updateToolbarButtons()
	{

		// Enable the save menu item and toolbar button if *anything* has changed to the current user state. 
		if(mToolBarSaveButton != null){
			boolean isExtensionModified = false;
			// In extension mode, unsaved extension container changes also enable Save.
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
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		
		mTBPanelNorth = new JPanel(); // On resize, Toolbar must remain docked to top, and not resized
		mTBPanelNorth.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		mainPanel.add(mTBPanelNorth, BorderLayout.NORTH);
		
		setContentPane(mainPanel);
	}
	
	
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
		// Unsaved changes are marked with a leading "*".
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
		// Extension container changes only count when theCheckExtension is set and the frame is
		// not in compatible mode.
		if ((isModified()) || (theCheckExtension && !IsCompatibleMode() && mExtensionContainer != null && mExtensionContainer.isModified() ))
		{
			String msg = BuilderResUtil.getString("IDS_CLOSE_CHANGES_QUERY");
			if (!IsCompatibleMode())
				msg = BuilderResUtil.getString("IDS_CLOSE_EXTENSION_QUERY");
			int result = BuilderAlertPane.showConfirmDialog(this, 
					theCheckExtension? msg : BuilderResUtil.getString("IDS_DISCARD_CHANGES_QUERY"), 
							BuilderUtil.getInstance().getAppVersionString(),
							BuilderAlertPane.OptionType.OK_CANCEL_OPTION);
			// Any result other than 0 (OK) cancels.
			if(result !=0)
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
		int result;

		if (isModified() )
		{
			result = BuilderAlertPane.showConfirmDialog(this,
					BuilderResUtil.getString("IDS_CLOSE_DIALOG_QUERY"), 
							BuilderUtil.getInstance().getAppVersionString(),
							BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION);
	
			// Result 3 cancels and 1 saves. Any other answer goes on without saving.
			if(result == 3) 
			{
				return false;
			}else
			{
				if(result ==1)
				{
						// A save that fails validation aborts the operation, so no unsaved work is
						// lost.
						if(!validateCurrentDlg(true, false, true, false, ""))
							return false;
						updateCurrentCfe(true);
						if (doUpdateMenu)
						{
							updateExtensionMenu("", "");
						}
				}			
			}
		}else {
			// Even with nothing to save, the menu is rebuilt when asked to, but only if an
			// extension container exists.
			if (doUpdateMenu && mExtensionContainer != null )
				updateExtensionMenu("", "");
		}
		return true;
	}
	

	
	
}
