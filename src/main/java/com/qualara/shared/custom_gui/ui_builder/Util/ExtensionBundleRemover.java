/*
 * Removes an installed extension bundle. It finds the bundle's folder under the extension roots
 * and reads the bundle's package manifest for its command, code and dialog files. It then
 * undeploys the bundle's custom dialogs and deletes the bundle's files and folders. doRemove
 * drives the steps: init resets the per-call state kept in fields, loadPathsNeedToBeDeleted fills
 * the path lists, canBeDeleted checks the parent folders are writable, and unDeployCDB and
 * deleteExtFolders act on those lists. Dialog ids come from extracting the dialog entries of the
 * package jar into a timestamped temporary folder, which is deleted afterwards. Because an
 * instance keeps a removal's state in its fields, it should run one removal at a time.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.OpenDeployedDlg;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.zip.ZipException;

public class ExtensionBundleRemover {
	private Set<String> mCommandSpecSet = new HashSet<String>();
	private Set<String> mDialogSpecSet = new HashSet<String>();
	private Set<String> mCodeSpecSet = new HashSet<String>();
	/**
	 * Absolute paths of the manifest's command files; each is also added to
	 * mExtBundleInstalledFilesAndFolders, which is the list that actually gets deleted.
	 */
	private Set<String> mCommandPath = new HashSet<String>();
	/**
	 * Set true only when the manifest lists at least one dialog spec; it gates both the dialog
	 * path scan and unDeployCDB.
	 */
	private boolean mNeedRemoveCDB = false;
	/**
	 * Set when the dialog entries could not be extracted; doRemove then fails before deleting
	 * anything.
	 */
	private boolean mCDBLoadFailed = false;
	
	private ArrayList<String> mPathsNeedToBeDeleted;
	/**
	 * Installed dialog folders or .cfe files to undeploy, filled only when mNeedRemoveCDB is set.
	 */
	private ArrayList<String> mCDBInstalledFolderPath;
	/**
	 * Index 0 is always the bundle folder itself, when one was found; command and code files
	 * follow it.
	 */
	private ArrayList<String> mExtBundleInstalledFilesAndFolders;
	private File mSpeFile;
	private ExtensionBundleManifestHelper mManifestHelper;
	/**
	 * Folder searched for dialog folders named by dialog id; starts as the extension path and may
	 * be replaced by its parent.
	 */
	private String mCDBPaths;
	private ArrayList<String> mExtPaths;
	private String mSuccessMsg;
	private String mErrorMsg;
	
	/**
	 * Clears everything left by a previous doRemove. mCodeSpecSet is reset here as well, since it
	 * is read even when no manifest was loaded.
	 */
	private void init(){
		mNeedRemoveCDB = false;
		mCDBLoadFailed = false;
		mCodeSpecSet = new HashSet<String>();
		mPathsNeedToBeDeleted = new ArrayList<String>();
		mCDBInstalledFolderPath = new ArrayList<String>();
		mExtBundleInstalledFilesAndFolders = new ArrayList<String>();
		mCommandPath = new HashSet<String>();
		mCDBPaths = "";
		mExtPaths = new ArrayList<String>();
		mManifestHelper = null;
		mCommandSpecSet = new HashSet<String>();;
		mDialogSpecSet = new HashSet<String>();
		mSpeFile = null;
		mErrorMsg = "";
		mSuccessMsg = "";
	}
	/**
	 * Deletes in list order and stops at the first failure, leaving earlier deletions done, so the
	 * bundle folder goes before its command and code files.
	 */
	private boolean deleteExtFolders() {
			for (String path : mExtBundleInstalledFilesAndFolders) {
				File file = new File(path);
				if (file.isDirectory()) {
					if(!BuilderUtil.getInstance().deleteFolder(file))
						return false;
				} else {
					if(!BuilderUtil.getInstance().deleteFile(file))
						return false;
				}

			}
		return true;
	}
	/**
	 * Checks only that each path's parent folder is writable, which deleting the path needs; an
	 * empty list yields true.
	 */
	private boolean canBeDeleted(ArrayList<String> arrayList){		
		boolean flag = true;
		for(String filePath : arrayList){
			File file = new File(filePath);
			String fileParentPath = file.getParent()+File.separator;
			File fileParent = new File(fileParentPath);
			if (fileParent.canWrite()){
				continue;
			}
			else{
				flag = false;
				break;
			}
		}		
		return flag;
	}
	
	/**
	 * The bundle scan must run first, because it loads the manifest that decides mNeedRemoveCDB
	 * and supplies the dialog specs used by loadCDBInstalledFolderPath.
	 */
	private void loadPathsNeedToBeDeleted(String extensionBundleName) {
		mCDBPaths = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
		mExtPaths = BuilderUtil.getInstance().getExtensionBundlePath();
		mPathsNeedToBeDeleted.clear();		
		
		loadExtBundleInstalledFilesAndFolderPath(extensionBundleName);
		for(String pathNeedToBeDeleted : mExtBundleInstalledFilesAndFolders)
			mPathsNeedToBeDeleted.add(pathNeedToBeDeleted);
		
		if(mNeedRemoveCDB){
			loadCDBInstalledFolderPath();
			for(String cdbPathNeedToBeDeleted : mCDBInstalledFolderPath)
				mPathsNeedToBeDeleted.add(cdbPathNeedToBeDeleted);
		}
			
	}

	private File unJarSpdToTempDir() throws IOException{
		String tmp = BuilderUtil.getInstance().getTempDir().getAbsolutePath();
		if(!tmp.endsWith(File.separator))
			tmp = tmp + File.separator;

		// The folder is named by the current time in milliseconds; if it already exists, mkdir
		// fails and null is returned, which the caller records as a load failure.
		String dst = tmp+Calendar.getInstance().getTimeInMillis();
		File dstFolder = new File(dst);
		if(dstFolder.mkdir() == false)
			return null;
		

		// Open the spe file.  This file is generally referred to as the
		// package for an extension.  It is simply a jar file.
		//
		JarInputStream jis = null;
		ByteBuffer buf = null;
		InputStream is = null;
		JarEntry jeSpd = null;
		try {
			is = new FileInputStream(this.mSpeFile);
			jis = new JarInputStream(is);
			jeSpd = jis.getNextJarEntry();
		} catch (IOException ioe){}
		try {
			while(jeSpd != null){
				String spdPath = "";
				// An entry is extracted only if its name exactly equals a dialog spec path from
				// the manifest; the other entries are skipped by closeEntry.
				for(String dailogPath: mDialogSpecSet){
					if(!jeSpd.getName().equals(dailogPath))
						continue;
					spdPath = dailogPath;
					String pathRtemp = dst + File.separator + spdPath;
					// Entries whose resolved path falls outside the temporary folder are not
					// written.
					if (!isInsideFolder(dst, pathRtemp))
						break;
					buf = ExtensionBundleHelper.readEntry(jis);
					File spdFRTemp = new File(pathRtemp);
					FileOutputStream fosSpdRTemp = new FileOutputStream(spdFRTemp.getAbsolutePath());
					try {
						fosSpdRTemp.write(buf.array());
					} finally {
						fosSpdRTemp.close();

					}
					break;
				}
				jis.closeEntry();
				jeSpd = jis.getNextJarEntry();
			}
		} finally {
			// Closing the jar stream also closes the file stream under it, so the file stream is
			// closed directly only when the jar stream was never created.
			if (jis != null)
				jis.close();
			else if (is != null)
				is.close();
		}
		
		return dstFolder;
	
	}
	
	private void loadCDBInstalledFolderPath() {
		File tmpFolder = null;
		Vector<String> uuids = new Vector<String> ();
		try {
			tmpFolder = unJarSpdToTempDir();
		} catch (IOException e) {
			mCDBLoadFailed = true;
			return;
		}
		if (tmpFolder == null) {
			mCDBLoadFailed = true;
			return;
		}
		File[] rdbFolders = tmpFolder.listFiles();
		// Only top-level .spd files are read; a file whose dialog id cannot be read is skipped
		// silently.
		for(File folder : rdbFolders){
			if(folder.getName().endsWith(".spd")){
				try {
					uuids.add(CustomDlgInstaller.readPackageFile(folder, true).getDialogId());
				} catch (Exception e1) {}
				
			}
		}
		// With any extracted file, the search moves to the extension path's parent; otherwise it
		// stays on the extension path set in loadPathsNeedToBeDeleted.
		if(rdbFolders.length != 0){
			File cdbFiles = BuilderUtil.getInstance().getExtensionPath();
			mCDBPaths = cdbFiles.getParent();
		}
		File[] folders = new File(mCDBPaths).listFiles();
		// A dialog is matched to an installed folder by exact folder name, so an id with no folder
		// adds nothing.
		for(String id : uuids){
			for (File folder : folders) {
				if (folder.isDirectory()
						&& folder.getName().toString().equals(id)) {
					mCDBInstalledFolderPath.add(folder.getAbsolutePath());
				}

			}
		}
		for(String tmpDialogPath : mManifestHelper.getDialogSpecsSet()){
			if(tmpDialogPath.endsWith(".cfe")){
				String extensionRoot = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
				String cfePath = null;
				// Install names the deployed file after the dialog's id, which the file name of an
				// imported dialog is not.
				try {
					tmpDialogPath = CustomDlgInstaller.readPackageFile(new File(tmpFolder, tmpDialogPath), false).getDialogId() + ".cfe";
				} catch (Exception e) {}
				// A STATS app keeps .cfe files directly in the extension path, and a MODELER app
				// keeps them in a subfolder named by the bundle; for any other app type cfePath
				// stays null and the file is skipped.
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS){
					cfePath = BuilderUtil.getInstance().getExtensionPath()+File.separator+tmpDialogPath;
				} else if(BuilderUtil.getInstance().getAppType() == AppType.MODELER){
					cfePath = BuilderUtil.getInstance().getExtensionPath()+File.separator+mManifestHelper.getBundleName()+File.separator+tmpDialogPath;
				}
				if(cfePath != null && isInsideFolder(extensionRoot, cfePath))
					mCDBInstalledFolderPath.add(cfePath);
			}
		}	
		BuilderUtil.getInstance().deleteFolder(tmpFolder);
		
	}
	
	private void loadExtBundleInstalledFilesAndFolderPath(String extensionBundleName){
		// Roots are searched in order and the search stops at the first root holding a folder
		// whose name exactly equals the bundle name.
		for (String path : mExtPaths) {
			File[] folders = new File(path).listFiles();
			for (File folder : folders) {
				if (folder.isDirectory()&& folder.getName().toString().equals(extensionBundleName)) {
					mExtBundleInstalledFilesAndFolders.add(folder.getAbsolutePath());
					// The manifest is read only when the bundle folder holds package files; read
					// errors are ignored, leaving the spec sets empty and mNeedRemoveCDB false.
					File[] rdbFolders = folder.listFiles(new OpenDeployedDlg.EXT_PACKAGE_FilenameFiler());
					if(rdbFolders!=null && rdbFolders.length>0){
						try {
							mSpeFile = getSpeFile(extensionBundleName, rdbFolders);
							if(mSpeFile!=null){
								mManifestHelper = new ExtensionBundleManifestHelper(mSpeFile);
								mCommandSpecSet = mManifestHelper.getCommandSpecsSet();
								mCodeSpecSet = mManifestHelper.getCodeFilesSet();
								mDialogSpecSet = mManifestHelper.getDialogSpecsSet();								
								if(!mDialogSpecSet.isEmpty())
									mNeedRemoveCDB = true;
								else
									mNeedRemoveCDB = false;
							}
						} catch (ZipException e) {

						} catch (IOException e) {}
					}
					break;
				}
			}
			if(!mExtBundleInstalledFilesAndFolders.isEmpty())
				break;
		}
		
		if(!mExtBundleInstalledFilesAndFolders.isEmpty()){
	
			File extBundleFolder = new File(mExtBundleInstalledFilesAndFolders.get(0));
			// Manifest paths are resolved against the folder that contains the bundle folder; for
			// example, with the bundle at /ext/B a command entry "c.xml" becomes /ext/c.xml.
			String bundleRootPath = extBundleFolder.getParent().toString()+File.separator;
	
			for (String commandFile : mCommandSpecSet) {
				String command = bundleRootPath + commandFile;
				// Entries that resolve outside that root, such as "../x", are left out of the
				// delete list.
				if (!isInsideFolder(bundleRootPath, command))
					continue;
				mCommandPath.add(command);
				mExtBundleInstalledFilesAndFolders.add(command);
			}
	
			for (String codeFile : mCodeSpecSet) {
				String code = bundleRootPath + codeFile;
				if (!isInsideFolder(bundleRootPath, code))
					continue;
				mExtBundleInstalledFilesAndFolders.add(code);
			}
		}
		
	}	

	/**
	 * Compares canonical paths, so ".." and links are resolved first, and the target must lie
	 * strictly below the base: base "/ext" and path "/ext" give false, while "/ext/a" gives true;
	 * any IOException gives false.
	 */
	private static boolean isInsideFolder(String basePath, String path) {
		try {
			String base = new File(basePath).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix) && target.length() > prefix.length();
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Matches on the name up to its first dot, so "name.spe" matches the bundle "name". A file
	 * name with no dot makes substring throw. The installer keeps the package file's own name,
	 * which may differ from the bundle's: a lone package file in the folder is the bundle's.
	 */
	private File getSpeFile(String extensionBundleName, File[] rdbFolders) {
		for (File rdbFolder : rdbFolders) {
			String packageFileName = rdbFolder.getName().substring(0, rdbFolder.getName().indexOf("."));
			if (packageFileName.equals(extensionBundleName))
				return rdbFolder;
		}
		// When no name matches, a single package file is taken as the bundle's; with two or more
		// it is null and no manifest is read.
		return rdbFolders.length == 1 ? rdbFolders[0] : null;
	}
	
	/**
	 * Same as doRemove with no display name, so messages use the bundle name.
	 */
	public boolean doRemove(String extensionBundleName){
		return doRemove(extensionBundleName, null);
	}

	/**
	 * Returns false without a message when a parent folder is not writable. The dialogs are
	 * undeployed before the bundle files are deleted. The messages name the bundle by
	 * displayName, or by its name when displayName is null.
	 */
	public boolean doRemove(String extensionBundleName, String displayName){
		String shownName = (displayName != null) ? displayName : extensionBundleName;
		init();
		loadPathsNeedToBeDeleted(extensionBundleName);	
		boolean canBeDeleted = canBeDeleted(mPathsNeedToBeDeleted);
		if (!canBeDeleted){
			return false;
		}
		
		// A failed extraction counts as failure without trying to undeploy; otherwise unDeployCDB
		// runs and its failure also stops the removal before any bundle file is deleted.
		if(mNeedRemoveCDB
			&& (mCDBLoadFailed || !unDeployCDB())){
			setErrorMsg("Could not remove extension " + shownName);	
			return false;	
		}
			
		for(String commandPath : mCommandPath){
		}
			
		if(!deleteExtFolders()){
			setErrorMsg("Could not remove extension " + shownName);	
			return false;
		}else{
			// The resource pattern is formatted with the shown name as argument 0.
			setSuccessMsg(MessageFormat.format(BuilderResUtil.getString("IDS_REMOVE_EXTENSION_SUCCESS_MSG"),shownName));
			return true;
		}
	}
	
	
	/**
	 * Stops at the first dialog that reports failure. An exception is printed and also counts as
	 * failure.
	 */
	private boolean unDeployCDB() {
		
		for(String folderPath : mCDBInstalledFolderPath){
			try {
				if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
					if(!BuilderUtil.getInstance().removeDeployed(folderPath)){
						return false;
					}
				} else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {	
						// For MODELER each entry is a .cfe file path; the extension is unloaded by
						// id before the file is deleted.
						File cfeFolder = new File(folderPath);
						String id = BuilderFrame.getExtensionId(cfeFolder);
						BuilderUtil.getInstance().unloadExtension(id);
						if(!cfeFolder.delete()){
							return false;
						}
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Builds the dialog folder list: the secondary extension folders first, then the all-users
	 * folder. On Windows the per-user folder comes before the UI extensions folder, and elsewhere
	 * the reverse. A missing os.name counts as Windows.
	 */
	public static Vector<String> getCustomDialogBuilderPaths() {
		Vector<String> paths = new Vector<String>();
		paths.addAll(Arrays.asList(BuilderUtil.getInstance().getSecondaryExtensionFolders()));

		paths.add(BuilderUtil.getInstance().getAppdataCustomDialogDirectoryForAllUsers());

		String os = System.getProperty("os.name", "Windows").toLowerCase();
		boolean isWindows = os.startsWith("win");
		if (isWindows) {
			paths.add(BuilderUtil.getInstance().getAppdataCustomDialogDirectory());
			paths.add(BuilderUtil.getInstance().getUIExtensionsFolderPath());
		} else {
			paths.add(BuilderUtil.getInstance().getUIExtensionsFolderPath());
			paths.add(BuilderUtil.getInstance().getAppdataCustomDialogDirectory());
		}
		return (Vector<String>) paths.clone();
	}
	
	public String getErrorMsg(){
		return mErrorMsg;
	}
	
	public String getSuccessMsg(){
		return mSuccessMsg;
	}
	
	private void setErrorMsg(String errorMsg){
		mErrorMsg = errorMsg;
	}
	
	private void setSuccessMsg(String successMsg){
		mSuccessMsg = successMsg;
	}
}
