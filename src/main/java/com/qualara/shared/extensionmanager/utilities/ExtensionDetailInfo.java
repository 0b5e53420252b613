/*
 * Holds the metadata of one extension from an index entry. The long constructor copies plain
 * strings into fields, splits comma-separated lists into sets through fillSet, and builds a
 * module-to-version map through fillPythonModulesMap. The Python and R flags are derived from the
 * plugins string at construction. Getters hand back the stored fields and sets themselves, so
 * changes made through a returned set are seen by this object. The readme, license and
 * terms-of-use accessors return constant values and read no files.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.qualara.shared.core_tools.utils.Pair;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class ExtensionDetailInfo {

	public String mName;
	public String mDisplayName;	            
	public String mSummary;	            
	public String mDescription;		            
	public String mAuthor;		            
	public String mReleaseDate;		            
	public String mVersion;	
	public String mProductVersion;	 
	public String mLinks; 
	public String mCategories;
	public String mTranslationCataloguesPath;
	public String mDownloadLink;
	public Vector<String> mExtensionCommands;
	
	public boolean mRequiresPython;
	public String mPythonPackages;
	public boolean mRequiresR;
	public String mRPackages;
	
	/**
	 * Arrays hash by identity, so two arrays with equal contents stay as separate members, and
	 * contains() finds only the same array instance.
	 */
	public Set<String[]> mActionIdSet = new HashSet<String[]>();

	/**
	 * Raw command-specs string; the comma-split form is kept separately in mCommandSpecsSet.
	 */
	public String mCommandSpecs;
	
	public Set<String> mDialogSpecsSet = new HashSet<String>();
	public Set<String> mCommandSpecsSet = new HashSet<String>();
	public Set<String> mCodeFilesSet = new HashSet<String>();
	public Set<String> mMiscFilesSet = new HashSet<String>();
	public Set<String> mRLocationSet = new HashSet<String>();
	/**
	 * Module name to a pair of strings, rebuilt whole by fillPythonModulesMap; an empty string
	 * stands for an absent value.
	 */
	protected HashMap<String,Pair<String,String>> mPythonModulesMap = new HashMap<String,Pair<String,String>>();
	
	public String mMaximumProductVersion;
	public String mPythonVersion;
	public Set<String> mRequiredExtensionBundleSet = new HashSet<String>();
	public Set<String> mPlatformSet = new HashSet<String>();
	public GitHubInfo mGithubInfo = null;
	
	
	/**
	 * Leaves the string fields null, the flags false and the sets and map empty.
	 */
	public ExtensionDetailInfo()
	{
		
	}
	
	public ExtensionDetailInfo(String name,
                        String displayName,
	                     String version,
	                     String summary,
	                     String description,
	                     String dialogSpecs,
	                     String codeFiles,
	                     String commandSpecs,
	                     String author,
	                     String productVersion,
	                     String plugins,
	                     String translationCataloguesPath,
	                     String pythonPackages,
	                     String pythonModulesVersions,
	                     String rPackages,
	                     String releaseDate,
	                     String links,
	                     String categories,
	                     String maximumProductVersion,
	                     String pythonVersion,
	                     String requiredExtensionBundles,
	                     String platforms,
	                     String downloadLink)
	{
		
		mName = name;
		// A null display name is stored as an empty string, so instances built here do not return
		// null from getDisplayName.
		if(null == displayName){
			mDisplayName = "";
		}else{
			mDisplayName = displayName;
		}
		mVersion = version;
		mSummary = summary;
		mDescription = description;
		fillSet(mDialogSpecsSet, dialogSpecs);
		fillSet(mCodeFilesSet, codeFiles);
		mCommandSpecs = commandSpecs;
		fillSet(mCommandSpecsSet, commandSpecs);
		mAuthor = author;
		mProductVersion = productVersion;

		// Plain substring tests on the raw string: for "Python,R" both flags become true, and a
		// null or empty string gives false for both.
		mRequiresPython = ((plugins != null) && (!plugins.isEmpty()))? plugins.contains("Python"): false;
		mRequiresR = ((plugins != null) && (!plugins.isEmpty()))? plugins.contains("R"): false;
		
		mTranslationCataloguesPath = translationCataloguesPath;
		// Must be assigned before fillPythonModulesMap runs, because that method falls back to
		// splitting mPythonPackages when no version list is given.
		mPythonPackages = pythonPackages;
		mRPackages = rPackages;
		fillPythonModulesMap(pythonModulesVersions);
		// The R package list also fills mRLocationSet, split on commas like the other lists.
		fillSet(mRLocationSet, rPackages);
		mReleaseDate = releaseDate;
		mLinks = links;
		mCategories = categories;
		mMaximumProductVersion = maximumProductVersion;
		mPythonVersion = pythonVersion;
		fillSet(mRequiredExtensionBundleSet, requiredExtensionBundles);
		fillSet(mPlatformSet, platforms);
		mDownloadLink = downloadLink;
	}
	
	/**
	 * StringTokenizer drops empty tokens and keeps surrounding spaces, so "a,,b " yields {"a", "b
	 * "}, and duplicates collapse. Null or empty input returns before clear(), so any existing
	 * contents stay in place.
	 */
	private void fillSet(Set<String> thisSet, String strVal)
	{
		if((strVal == null) || (strVal.equals("")))return;
		
		thisSet.clear(); 
		StringTokenizer strTokenizer = new StringTokenizer(strVal, ",");
		while(strTokenizer.hasMoreTokens())
		{
			thisSet.add(strTokenizer.nextToken());
		}
	}
	
	/**
	 * Returns the live map, so changes made by the caller alter this object.
	 */
	public Map<String,Pair<String,String>> getPythonModulesMap() {
		return mPythonModulesMap;
	}

	// Entries are comma separated, each "module;value;value"; without versions only the module names are used
	private void fillPythonModulesMap(String pythonModulesVersions) {
		// A new map replaces the old one, so each call discards earlier entries.
		mPythonModulesMap = new HashMap<String,Pair<String,String>>(); 
		 
		Set<String> pythonModuleSetAux = new HashSet<String>();
		if((pythonModulesVersions == null) || (pythonModulesVersions.equals(""))){
			// Module names come from the comma list in mPythonPackages, each mapped to ("", ""). A
			// null or empty package list leaves the map empty.
			fillSet(pythonModuleSetAux,mPythonPackages); 
			for(String pythonModuleAux : pythonModuleSetAux){
				mPythonModulesMap.put(pythonModuleAux, new Pair<String,String>("", ""));
			}
			return;
		}
		
		fillSet(pythonModuleSetAux,pythonModulesVersions);
		for(String pythonModuleAux : pythonModuleSetAux){
			
			// For example, "numpy;1.0;2.0" gives the key numpy and the pair ("1.0", "2.0"), and
			// "numpy;1.0" gives ("1.0", ""). An entry with no ';' maps to ("", "").
			String[] pythonModuleTiplaAux = pythonModuleAux.split(";");
			// split drops trailing empty strings, so "numpy;" has length 1 and takes the else
			// branch, while "numpy;;2.0" gives ("", "2.0").
			if(pythonModuleTiplaAux.length > 1){
				mPythonModulesMap.put(pythonModuleTiplaAux[0], new Pair<String,String>(pythonModuleTiplaAux[1], pythonModuleTiplaAux.length > 2 ? pythonModuleTiplaAux[2] : ""));
			}else{
				mPythonModulesMap.put(pythonModuleTiplaAux[0], new Pair<String,String>("", ""));
			}
		}
	}

	public void setGithubInfo(GitHubInfo githubInfo) {
		this.mGithubInfo = githubInfo;
	}

	public GitHubInfo getGithubInfo() {
		return mGithubInfo;
	}

	public String getName()
	{
		return mName;
	}
	 	            
	public String getSummary()
	{
		return mSummary;
	}
	
	public String getDisplayName()
	{
		return mDisplayName;
	}
	 	            
	public String getDescription()
	{
		return mDescription;
	}		            
	
	public String getAuthor()
	{
		return mAuthor;
	}		            
	
	public String getReleaseDate()
	{
		return mReleaseDate;
	}		            
	
	public String getVersion()
	{
		return mVersion;
	}		            
	
	public String getProductVersion()
	{
		return mProductVersion;
	}	
	
	public String getMaximumProductVersion()
	{
		return mMaximumProductVersion;
	}
	
	public String getPythonVersion()
	{
		return mPythonVersion;
	}
	
	public Set<String> getPlatformSet()
	{
		return mPlatformSet;
	}	
	public Set<String> getRequiredExtensionBundleSet()
	{
		return mRequiredExtensionBundleSet;
	}
	
	public String getLinks()
	{
		return mLinks;
	}	 
	
	public String getCategories()
	{
		return mCategories;
	}
	
	public boolean requiresPython(){
		return mRequiresPython;
	}
	
	public String getPythonPackages(){
		return mPythonPackages;
	}
	
	public boolean requiresR(){
		return mRequiresR;
	}
	
	public String getRPackages(){
		return mRPackages;
	} 
	
	public String getTranslationCataloguesPath() {
		return mTranslationCataloguesPath;
	}
	
	public Set<String> getDialogSpecsSet() {
		return mDialogSpecsSet;
	}
	
	public Set<String> getCommandSpecsSet() {
		return mCommandSpecsSet;
	}

	public Set<String> getCodeFilesSet() {
		return mCodeFilesSet;
	}
	
	public Set<String> getMiscFilesSet() {
		return mMiscFilesSet;
	}
	
	public Set<String> getRLocationSet() {
		return mRLocationSet;
	}
	
	/**
	 * This is the map's key view, not a copy: removing a name through it removes that entry. After
	 * fillPythonModulesMap runs again, the view stays tied to the replaced map.
	 */
	public Set<String> getPythonModulesSet() {
		return mPythonModulesMap.keySet();
	}
		
	public Vector<String> getExtensionCommands()
	{
		return mExtensionCommands;
	}
	
	public Set<String[]> getActionIds()
	{
		return mActionIdSet;
	}
	
	public String getDownloadLink()
	{
		return mDownloadLink;
	}

	/**
	 * Reports true without reading anything; the readme name and contents below are empty strings.
	 */
	public boolean hasReadMeFile() throws IOException {
		return true;
	}
	
	public String getReadmeFileName() throws IOException {
		return "";
	}

	public boolean hasTermOfUseFile() throws IOException {
		return false;
	}
	
	public String getReadMeFileContents() throws IOException{
		return "";
	}

	// TODO implement me
	public String getTermsOfUseFileContents() throws IOException {
		return "";
	}

	// TODO implement me
	public String getLicenseFileContents() throws IOException {
		return "";
	}

	public boolean hasLicenseFile() throws IOException {
		return false;
	}

	/**
	 * Returns null, so callers must check the result before using it.
	 */
	public HashMap<String, String> getCustomDialogInfoMap() {
		return null;
	}

	
	   
		
}
