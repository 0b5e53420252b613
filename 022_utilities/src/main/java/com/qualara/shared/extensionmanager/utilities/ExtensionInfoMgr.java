/*
 * Builds and caches the extension catalogue by merging two sources: extension details from an
 * index file under the temp directory, read through ExtensionIndexHelper, and bundles in installed
 * extension folders, parsed by ExtensionBundleParser. One lazily created shared instance holds
 * every cache, and each public getter loads its data on first use and returns the cached result
 * after that. The general rows must exist before the online detail map is built, because that map
 * picks web or local details for each row by its install state. The internet flag chooses between
 * the online merge and a local-only view, and license files are indexed from a separate JSON file.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipException;

public class ExtensionInfoMgr {
	private static ExtensionInfoMgr mExtensionInfoMgr = null;
	private boolean mInternetAvailable = true;
	private ArrayList<ExtensionGeneralInfo> mExtensionGeneralInfos = null;
	/**
	 * Name-to-detail map served by getExtensionDetailInfo; it stays null until first requested,
	 * then is filled from local bundles when offline or row by row when online.
	 */
	private HashMap<String, ExtensionDetailInfo> mExtensionDetaiInfos = null;
	public static final String EXTENSION_BUNDLE_FILE_EXT_TEXT = ExtensionManageUtil.getInstance().getExtensionPackageSuffix();
	private ExtensionIndexHelper mIndexHelper;
	private HashMap<String, ExtensionDetailInfo> mWebExtensionDetaiInfos = null;
	/**
	 * Installed bundles keyed by the name of the folder holding them; a later folder with the same
	 * name replaces an earlier one.
	 */
	private HashMap<String, ExtensionBundleParser> mLocalExtensionDetailInfos = null;
	private HashMap<File, Set<String>> mLicenseFileMap = null;
	/**
	 * Field initializers run before the constructor body, so this folder name is ready when the
	 * constructor and loadLicenseFileMap build paths from it.
	 */
	public final String extension_resource_bundle_folder_name = ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER ?
			"extension_index_resbundles_modeler":
				"extension_index_resbundles_stats";
	

	/**
	 * Creates the instance on the first call and returns that same instance afterward, so its
	 * caches persist until cleanInstance.
	 */
	public static ExtensionInfoMgr getExtensionInfoManager(){
		if (mExtensionInfoMgr == null){
			mExtensionInfoMgr = new ExtensionInfoMgr();
		}
		return mExtensionInfoMgr;
	}

	/**
	 * Discards every cache with the instance; the next getExtensionInfoManager call rebuilds them
	 * from disk.
	 */
	public static void cleanInstance() {
		mExtensionInfoMgr = null;
	}

	private ExtensionInfoMgr(){
		String indexDirectory = "";
        if(getInternetStatus()) {
        // A separator is appended only when the temp path lacks one, so a temp dir of /tmp in a
        // non-modeler app gives /tmp/extension_index_resbundles_stats/extension_info_index.json.
        indexDirectory = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath().endsWith(File.separator) ?
        		ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath() :
        			ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath() + File.separator;
        indexDirectory = indexDirectory + extension_resource_bundle_folder_name + File.separator +
        		"extension_info_index.json";
        }


		mIndexHelper = new ExtensionIndexHelper(indexDirectory);

		mExtensionGeneralInfos = null;
		mExtensionDetaiInfos = null;
		mWebExtensionDetaiInfos = null;
	}
	
	/**
	 * Affects only later loads; caches already built under the old value are kept.
	 */
	public void setInternetStatus(boolean aSts){
		mInternetAvailable = aSts;
	}
	
	public boolean getInternetStatus(){
		return mInternetAvailable;
	}
	
	/**
	 * Returns the cached list itself, not a copy, building it on the first call.
	 */
	public ArrayList<ExtensionGeneralInfo> getExtensionGeneralInfos(){
		if (mExtensionGeneralInfos == null){
			loadExtensionGeneralInfos();
		}
		return mExtensionGeneralInfos;
	}
	
	/**
	 * Returns null for a name with no entry. Online, the keys are row names, which have spaces
	 * replaced by underscores; offline, they are installed folder names.
	 */
	public ExtensionDetailInfo getExtensionDetailInfo(String extensionName){
		if (mExtensionDetaiInfos == null){
			loadExtensionDetailInfo();
		}
		
		return mExtensionDetaiInfos.get(extensionName);
	}
	
	/**
	 * Returns the installed bundle keys in a new set, so the caller can change it without touching
	 * the map.
	 */
	private HashSet<String> getAllExtensionNamesOnLocal(){
		String extensionName = null;
		HashSet<String> localExtensionNames = new HashSet<String>();
		
		if (mLocalExtensionDetailInfos == null){
			loadInstalledExtensionDetailInfos();
		}
		
		for(Map.Entry<String, ExtensionBundleParser> entry : mLocalExtensionDetailInfos.entrySet()){
			extensionName = entry.getKey().toString();
			localExtensionNames.add(extensionName);
		}
		
		return (HashSet<String>)localExtensionNames.clone();
	}
	
	/**
	 * Merges index names B with installed names A into rows. Online, B minus A gives NOT_INSTALLED
	 * rows, A minus B gives PRIVATE rows, and the names in both are judged by version. Offline,
	 * every installed name gets a local row with no latest version. For A={x,y} and B={y,z}
	 * online, z is remote, x is private and y is installed. Groups are added in hash-set order, so
	 * the rows are unsorted.
	 */
	private void loadExtensionGeneralInfos(){
		if (mExtensionGeneralInfos == null)
			mExtensionGeneralInfos = new ArrayList<ExtensionGeneralInfo>();
		else
			mExtensionGeneralInfos.clear();

		// Index details and installed bundles are each read once and reused by later reloads; only
		// the row list is rebuilt.
		if (mWebExtensionDetaiInfos == null)
			mWebExtensionDetaiInfos = mIndexHelper.getExtensionDetailInfos();

		if (mLocalExtensionDetailInfos == null)
			loadInstalledExtensionDetailInfos();

		ExtensionGeneralInfo _info = null;
		GitHubInfo gitInfo = null;
		// extension names from the index repositories (B)
		HashSet<String> extensionNamesFromIndex = new HashSet<String>();

		extensionNamesFromIndex = mIndexHelper.getAllExtensionNamesOnIndex();

		// extension names from the local repositories (A)
		HashSet<String> extensionNamesFromLocal_positive = new HashSet<String>();
		extensionNamesFromLocal_positive = getAllExtensionNamesOnLocal();

		HashSet<String> extensionNames_positive = new HashSet<String>();
		HashSet<String> extensionNames_negative = new HashSet<String>();

		_info = new ExtensionGeneralInfo();
		gitInfo = new GitHubInfo();

		extensionNames_positive.addAll(extensionNamesFromIndex);
		extensionNames_negative.addAll(extensionNamesFromLocal_positive);

		if (mInternetAvailable){
			extensionNames_positive.removeAll(extensionNames_negative);
			HashSet<String> extensionNames_remote = new HashSet<String>();
			extensionNames_remote.addAll(extensionNames_positive); //  extensionNames_positive - extensionNames_negative

			if (extensionNames_remote != null){

				for(String name: (HashSet<String>)extensionNames_remote){
					gitInfo = mIndexHelper.getGithubInfo(name);
					ExtensionDetailInfo extensionDetailInfo = mWebExtensionDetaiInfos.get(name);
					if (extensionDetailInfo == null){
						continue;
					}
					_info = new ExtensionGeneralInfo(
							name,
							mWebExtensionDetaiInfos.get(name).getSummary(),
							gitInfo,
							gitInfo.getImageLink(),
							mWebExtensionDetaiInfos.get(name).getVersion(),
							null,
							ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED,
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mWebExtensionDetaiInfos.get(name).getProductVersion());
					mExtensionGeneralInfos.add(_info);
				}
			}

			extensionNames_positive.clear();
			extensionNames_positive.addAll(extensionNamesFromIndex);
			HashSet<String> extensionNames_private = new HashSet<String>();
			extensionNames_negative.removeAll(extensionNames_positive);
			extensionNames_private.addAll(extensionNames_negative); //  extensionNames_negative - extensionNames_positive

			if (extensionNames_private != null){
				for(String name: (HashSet<String>)extensionNames_private){
					if (mLocalExtensionDetailInfos.get(name) == null) {
						continue;
					}else {
						// The image is default.png beside the bundle file; the path is cleared
						// only when nothing exists there, leaving the row without an image.
						String imageLocalPath = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent()
								+ File.separator + "default.png";
						File imgFile = new File(imageLocalPath);
						if (!imgFile.exists() && !imgFile.isDirectory()) {
							imageLocalPath = null;
						}
						// Private names are absent from the index, so the row gets no GitHub info
						// and no latest version.
						_info = new ExtensionGeneralInfo(name,
								mLocalExtensionDetailInfos.get(name).getSummary(),
								null,
								imageLocalPath,
								null,
								mLocalExtensionDetailInfos.get(name).getVersion(),
								ExtensionGeneralInfo.ExtensionProperty.PRIVATE,
								ExtensionGeneralInfo.ExtensionActionStatus.NONE,
								mLocalExtensionDetailInfos.get(name).getProductVersion());
						mExtensionGeneralInfos.add(_info);
					}
				}
			}

			HashSet<String> extensionNames_pure = new HashSet<String>();
			extensionNames_positive.clear();
			extensionNames_negative.clear();
			extensionNames_positive.addAll(extensionNamesFromLocal_positive);
			extensionNames_negative.addAll(extensionNamesFromIndex);
			extensionNames_positive.addAll(extensionNames_negative); // A + B

			extensionNames_positive.removeAll(extensionNames_private); // A + B - |A - B|
			extensionNames_positive.removeAll(extensionNames_remote); // A + B - |A - B| - |B - A|
			extensionNames_pure.addAll(extensionNames_positive); //  A + B - |A - B| - |B - A| = A&B

			for(String name: (HashSet<String>)extensionNames_pure){
				// Both sides need details for the version comparison; otherwise the name gets no
				// row.
				if (mWebExtensionDetaiInfos.get(name) == null || mLocalExtensionDetailInfos.get(name) == null)
					continue;
				gitInfo = mIndexHelper.getGithubInfo(name);

				// Compares the dot-separated version parts numerically. A local version equal to or above the
				// web one counts as no update, and the row keeps the local summary and product
				// version. Otherwise the row shows the web summary and product version.
				if (compareVersions(mWebExtensionDetaiInfos.get(name).getVersion(), mLocalExtensionDetailInfos.get(name).getVersion()) <= 0)
				{
					_info = new ExtensionGeneralInfo(name,
							mLocalExtensionDetailInfos.get(name).getSummary(),
							gitInfo,
							gitInfo.getImageLink(),
							mWebExtensionDetaiInfos.get(name).getVersion(),
							mLocalExtensionDetailInfos.get(name).getVersion(),
							ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE,
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mLocalExtensionDetailInfos.get(name).getProductVersion());
					mExtensionGeneralInfos.add(_info);
				}
				else
				{
					_info = new ExtensionGeneralInfo(name,
							mWebExtensionDetaiInfos.get(name).getSummary(),
							gitInfo,
							gitInfo.getImageLink(),
							mWebExtensionDetaiInfos.get(name).getVersion(),
							mLocalExtensionDetailInfos.get(name).getVersion(),
							ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE,
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mWebExtensionDetaiInfos.get(name).getProductVersion());
					mExtensionGeneralInfos.add(_info);
				}
			}
		}
		else {
			// Offline, the index names still split the installed extensions: those not in the
			// index become PRIVATE rows, here with any GitHub info the helper holds for the name.
			extensionNames_negative.removeAll(extensionNames_positive);
			HashSet<String> extensionNames_private = new HashSet<String>();
			extensionNames_private.addAll(extensionNames_negative); //  extensionNames_negative - extensionNames_positive

			if (!extensionNames_private.isEmpty()) {
				for (String name : extensionNames_private) {
					gitInfo = mIndexHelper.getGithubInfo(name);
					if (mLocalExtensionDetailInfos.get(name) == null) {
						continue;
					}else {
						String imageLocalPath = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent()
								+ File.separator + "default.png";
						File imgFile = new File(imageLocalPath);
						if (!imgFile.exists() && !imgFile.isDirectory()) {
							imageLocalPath = null;
						}
						_info = new ExtensionGeneralInfo(name, mLocalExtensionDetailInfos.get(name).getSummary(), gitInfo, imageLocalPath, null, mLocalExtensionDetailInfos.get(name).getVersion(), ExtensionGeneralInfo.ExtensionProperty.PRIVATE, ExtensionGeneralInfo.ExtensionActionStatus.NONE, mLocalExtensionDetailInfos.get(name).getProductVersion());
						mExtensionGeneralInfos.add(_info);
					}
				}
			}

			HashSet<String> extensionNames_pure = new HashSet<String>();
			extensionNames_positive.clear();
			extensionNames_positive.addAll(extensionNamesFromLocal_positive);
			extensionNames_positive.removeAll(extensionNames_private); // A - |A - B|
			extensionNames_pure.addAll(extensionNames_positive); //  A - |A - B| = A&B

			// Offline, no comparison is made, so every installed name that is also in the index
			// counts as having no update, with a null latest version and the local default.png
			// image.
			for (String name : extensionNames_pure) {
				if (mLocalExtensionDetailInfos.get(name) == null) {
					continue;
				} else {
					gitInfo = mIndexHelper.getGithubInfo(name);
					String imageLocalPath = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent()
							+ File.separator + "default.png";
					File imgFile = new File(imageLocalPath);
					if (!imgFile.exists() && !imgFile.isDirectory()) {
						imageLocalPath = null;
					}

					_info = new ExtensionGeneralInfo(name,
							mLocalExtensionDetailInfos.get(name).getSummary(),
							gitInfo,
							imageLocalPath,
							null,
							mLocalExtensionDetailInfos.get(name).getVersion(),
							ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE,
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mLocalExtensionDetailInfos.get(name).getProductVersion());
					mExtensionGeneralInfos.add(_info);
				}
			}
		}
	}
	
	/**
	 * Offline, the result is a shallow copy of the installed bundle map. Online, it walks the
	 * general rows, building them first if needed: NOT_INSTALLED and update-available rows take
	 * web details, while PRIVATE and no-update rows take the installed bundle, matching the source
	 * each row took its summary from.
	 */
	private void loadExtensionDetailInfo(){
		String extensionName = "";
		if (mExtensionDetaiInfos == null)
			mExtensionDetaiInfos = new HashMap<String, ExtensionDetailInfo>();
		else
			mExtensionDetaiInfos.clear();

		if (mInternetAvailable == false){
			if (mLocalExtensionDetailInfos == null)
				loadInstalledExtensionDetailInfos();
			mExtensionDetaiInfos = (HashMap<String, ExtensionDetailInfo>)mLocalExtensionDetailInfos.clone();
		}
		else {
			if (mExtensionGeneralInfos == null)
				loadExtensionGeneralInfos();
			for(ExtensionGeneralInfo exInfo : mExtensionGeneralInfos){
				extensionName = exInfo.getName();
				if (exInfo.getProperty() != ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE &&
				    exInfo.getProperty() != ExtensionGeneralInfo.ExtensionProperty.PRIVATE)
				{
					mExtensionDetaiInfos.put(extensionName, mWebExtensionDetaiInfos.get(extensionName));
				}
				else{
					mExtensionDetaiInfos.put(extensionName, mLocalExtensionDetailInfos.get(extensionName));
				}
			}
		}
	}

	/**
	 * Rebuilds the installed map from scratch, handing every subfolder of each bundle path to
	 * addExtensionDetailInfo. A null path list leaves the map empty, and a path that cannot be
	 * listed is skipped.
	 */
	private void loadInstalledExtensionDetailInfos() {
		mLocalExtensionDetailInfos = new HashMap<String, ExtensionBundleParser>();

		ArrayList<String> modelBundles = BuilderUtil.getInstance().getExtensionBundlePath();

		if (modelBundles == null)
			return;

		for (String extensionBundlePath : modelBundles) {
			File modelFolder = new File(extensionBundlePath);
			File[] extenstion = modelFolder.listFiles();
			if (extenstion == null)
				continue;
			for (int i = 0; i < extenstion.length; i++) {
				File mFile = extenstion[i];
				if (mFile.isDirectory()) {
					addExtensionDetailInfo(mFile);
				}
			}
		}
	}
	
	/**
	 * Parses the first file whose name ends with the bundle suffix and stores it under the folder
	 * name. File.listFiles gives no guaranteed order when several match. A folder with no bundle
	 * is ignored, and a parse failure is printed and leaves the folder out.
	 */
	private void addExtensionDetailInfo(File aExFolder) {
		File[] extenstion = aExFolder.listFiles(new SPE_FilenameFiler());
		if (extenstion == null || extenstion.length <= 0) return;

		// ZipException is an IOException, so its clause must come before the broader one.
		try {
			ExtensionBundleParser extensionInfo = new ExtensionBundleParser(extenstion[0]);
			mLocalExtensionDetailInfos.put(aExFolder.getName(), extensionInfo);
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns the sign of the first differing part. Missing parts count as 0 and parts are
	 * trimmed, so "1.0" equals "1" and "1.10" is above "1.9". A part that does not parse as a long
	 * is compared as text: "2a" against "10" is positive because '2' sorts after '1'. Null input
	 * throws.
	 */
	private static int compareVersions(String aVersion, String bVersion) {
		String[] aParts = aVersion.split("\\.");
		String[] bParts = bVersion.split("\\.");
		for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
			String aPart = i < aParts.length ? aParts[i].trim() : "0";
			String bPart = i < bParts.length ? bParts[i].trim() : "0";
			int result;
			try {
				result = Long.valueOf(aPart).compareTo(Long.valueOf(bPart));
			} catch (NumberFormatException e) {
				result = aPart.compareTo(bPart);
			}
			if (result != 0)
				return result;
		}
		return 0;
	}

	/**
	 * Accepts names ending with the bundle suffix; the match is case-sensitive and ignores the
	 * folder argument.
	 */
	public static class SPE_FilenameFiler implements FilenameFilter{
		public boolean accept(File aFolder, String aFileName) {
			if (aFileName.endsWith(EXTENSION_BUNDLE_FILE_EXT_TEXT))
				return true;
			else
				return false;
		}		
	}
 
	/**
	 * Loads once; if the index file is missing, the empty map is cached and not rebuilt until a
	 * new instance is made.
	 */
	public HashMap<File, Set<String>> getLicenseFileMap() {
	 	if(mLicenseFileMap == null) {
	 		loadLicenseFileMap();
	 	}
	 	return mLicenseFileMap;
	}

	/**
	 * Reads licenses/extension_license_index.json under the resource folder. Each license_index
	 * entry gives a license_file_name and repository_names; entries with no name, no file on disk
	 * or no repositories are skipped. Keys are File objects, so an entry naming a file already
	 * seen replaces its repository set.
	 */
	private void loadLicenseFileMap() {
	 	mLicenseFileMap = new HashMap<File, Set<String>>();
        String resourceBundlePath = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath();
        resourceBundlePath = resourceBundlePath.endsWith(File.separator)?
        		resourceBundlePath : resourceBundlePath + File.separator;
        String licenseFolderName = "licenses";
        resourceBundlePath = resourceBundlePath + extension_resource_bundle_folder_name + File.separator + licenseFolderName + File.separator + "extension_license_index.json";
        File licenseIndexJsonFile = new File(resourceBundlePath);
        if (!licenseIndexJsonFile.exists() ||
        	    licenseIndexJsonFile.isDirectory()) {
        	    return;
        	}
        FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(licenseIndexJsonFile);
			JSONObject licenseJsonObject = (JSONObject) JSONObject.parse(inputStream);
			JSONArray licenseIndex = (JSONArray) licenseJsonObject.get("license_index");
			for(int i = 0; i < licenseIndex.size(); i ++) {
				JSONObject temp = (JSONObject) licenseIndex.get(i);
				
        		String fileName = temp.get("license_file_name") == null ?
        				null : temp.get("license_file_name").toString();
        		if(fileName == null) {
        			continue;
        		} else {
                	// Stripping the index file name leaves the licenses folder path with its
                	// trailing separator, so a name such as a.txt resolves next to the index.
                	String licenseFilePath = resourceBundlePath.substring(0, resourceBundlePath.length() - "extension_license_index.json".length()) + fileName;
        			File licenseFile = new File(licenseFilePath);
     			   	if (!licenseFile.exists()) {
					continue;
     			   	}
					JSONArray repositoryNames = (JSONArray)temp.get("repository_names");
					Set<String> reposList = new HashSet<String>();
					for(int j = 0; j < repositoryNames.size(); j ++) {
						reposList.add(repositoryNames.get(j).toString());
					}
					if(!reposList.isEmpty()) {
						mLicenseFileMap.put(licenseFile, reposList);
					}
        		}
			}
		} catch (FileNotFoundException e) {
			// I/O failures are printed, and entries gathered before the failure stay in the map.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
