package com.qualara.shared.extensionmanager.utilities;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * In order to save and return the extension detailed information
 * this it an object holder
 *
 */
public class ExtensionDetailInfo {

	// Fields in class
	public String mName;	     // The name of extension
	public String mDisplayName; //Display name of extension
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
	public boolean mRequiresPython = false;
	public String mPythonPackages;
	public boolean mRequiresR = false;
	public String mRPackages;

	/**
	 * Holds String arrays, which compare by identity in a HashSet. Two arrays with equal contents
	 * are therefore both kept.
	 */
	public Set<String[]> mActionIdSet = new HashSet<String[]>(); // The action Id set to track menu action id
	public String mCommandSpecs;
	public Set<String> mDialogSpecsSet = new HashSet<String>();
	public Set<String> mCommandSpecsSet = new HashSet<String>();
	// Code Files may have more than one file entries such as python/R file
	public Set<String> mCodeFilesSet = new HashSet<String>();
	// Misc Files may have more than one file entries such as message catalogues
	public Set<String> mMiscFilesSet = new HashSet<String>();
	// The related R Packages
	public Set<String> mRLocationSet = new HashSet<String>();
	// The related Python Module
	public Set<String> mPythonModulesSet = new HashSet<String>();
	// Maximum product version
	public String mMaximumProductVersion;
	// Expected python version with the new tag <Python-Version>
	public String mPythonVersion;
	// Required extension bundles with the new tag <Extension-Bundles>
	public Set<String> mRequiredExtensionBundleSet = new HashSet<String>();
	// Support platforms with new comma separated tag <Platforms>
	public Set<String> mPlatformSet = new HashSet<String>();

	/**
	 * Constructor filling all the detail fields; comma separated lists are split into their sets
	 */
	public ExtensionDetailInfo(String name, String displayName, String version, String summary, String description, String dialogSpecs,
									String codeFiles, String commandSpecFile, String author,
									String productVersion, String languages, String translationCataloguesPath,
									String pythonModules, String rModules, String releaseDate,
									String links, String categories, String maximumPolarionVersion,
									String pythonVersion, String requiredExtensionBundles, String support_platforms, String downloadLink) {
		mName = name;
		if(null == displayName){
			// A null display name is stored as an empty string, so callers can test isEmpty()
			// without a null check.
			mDisplayName = "";
		}else{
			mDisplayName = displayName;
		}
		mVersion = version;
		mSummary = summary;
		mDescription = description;
		fillSet(mDialogSpecsSet, dialogSpecs);
		fillSet(mCodeFilesSet, codeFiles);
		mCommandSpecs = commandSpecFile;
		fillSet(mCommandSpecsSet, commandSpecFile);
		mAuthor = author;
		mProductVersion = productVersion;
		// The language list is matched as a substring, not split. "Python,R" sets both flags. Any
		// value containing a capital R, such as "Rust", also sets mRequiresR.
		mRequiresPython = languages != null && !languages.isEmpty() ? languages.contains("Python"):false;
		mRequiresR = languages != null && !languages.isEmpty() ? languages.contains("R"):false;
		mTranslationCataloguesPath = translationCataloguesPath;
		mPythonPackages = pythonModules;
		mRPackages = rModules;
		// The raw comma lists are kept in mPythonPackages and mRPackages, and their split forms go
		// into the sets.
		fillSet(mPythonModulesSet, mPythonPackages);
		fillSet(mRLocationSet, mRPackages);
		mReleaseDate = releaseDate;
		mLinks = links;
		mCategories = categories;
		mMaximumProductVersion = maximumPolarionVersion;
		mPythonVersion = pythonVersion;
		fillSet(mRequiredExtensionBundleSet, requiredExtensionBundles);
		fillSet(mPlatformSet, support_platforms);
		mDownloadLink = downloadLink;

	}

	/**
	 * Constructor
	 */
	public ExtensionDetailInfo() {
	}


	/**
	 * Splits a comma separated value into the given set. Null or empty input leaves the set
	 * untouched, not cleared. Otherwise the set is cleared first, then filled with each token.
	 */
	private void fillSet(Set<String> set, String arrayData){
		if((null == arrayData) || (arrayData.equals("")))
			return ;

		set.clear();
		// StringTokenizer drops empty tokens and does not trim. "a,,b" gives {a, b}, and "a, b"
		// gives {"a", " b"} with the leading space kept.
		StringTokenizer tokenizer = new StringTokenizer(arrayData, ",");
		while(tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
			// Repeated entries collapse, because the target is a set. The HashSet also loses the
			// original order.
			set.add(token);
		}
	}

	/**
	 * Get the name of extension
	 * @return The name of extension
	 */
	public String getName(){
		return mName;
	}
	/**
	 * Get the SUmmary of extension
	 * @return The summary of extension
	 */
	public String getSummary(){
		return mSummary;
	}

	public String getDisplayName(){
		return mDisplayName;
	}

	/**
	 * Get the Description of extension
	 * @return The Description of extension
	 */
	public String getDescription(){
		return mDescription;
	}
	/**
	 * Get the Author of extension
	 * @return The Author of extension
	 */
	public String getAuthor(){
		return mAuthor;
	}
	/**
	 * Get the Date of extension
	 * @return The Date of extension
	 */
	public String getReleaseDate(){
		return mReleaseDate;
	}
	/**
	 * Get the Version of extension
	 * @return The Version of extension
	 */
	public String getVersion(){
		return mVersion;
	}

	/**
	 * Get the product version of extension
	 * @return The product version of extension
	 */
	public String getProductVersion(){
		return mProductVersion;
	}

	public String getMaximumProductVersion() {
		return mMaximumProductVersion;
	}

	public String getPythonVersion() {
		return mPythonVersion;
	}

	public Set<String> getPlatformSet() {
		return mPlatformSet;
	}

	public Set<String> getRequiredExtensionBundleSet() {
		return mRequiredExtensionBundleSet;
	}

	/**
	 * Get the Links of extension
	 * @return The Links of extension
	 */
	public String getLinks(){
		return mLinks;
	}

	/**
	 * Get the Categories of extension
	 * @return The Categories of extension
	 */
	public  String getCategories() {
		return mCategories;
	}

	/**
	 * The languages of extension
	 * @return The languages of extension
	 */
	public boolean requiresPython() {
		return mRequiresPython;
	}

	/**
	 * The Python Packages of extension
	 * @return The Python Packages of extension
	 */
	public String getPythonPackages() {
		return mPythonPackages;
	}

	/**
	 * The languages of extension
	 * @return The languages of extension
	 */
	public boolean requiresR() {
		return mRequiresR;
	}

	/**
	 * The R Packages of extension
	 * @return The rPackages of extension
	 */
	public String getRPackages() {
		return mRPackages;
	}

	/**
	 * The Localizations
	 * @return The Localizations
	 */
	public String getTranslationCataloguesPath() {
		return mTranslationCataloguesPath;
	}

	/**
	 * The Dialog Spec Set
	 * @return The Dialog Spec Set
	 */

	public Set<String> getDialogSpecsSet(){
		return mDialogSpecsSet;
	}


	/**
	 * The Command Spec Set
	 * @return The Command Spec Set
	 */

	public Set<String> getCommandSpecsSet(){
		return mCommandSpecsSet;
	}


	/***
	 * Code Files Set
	 * @return Code Files Set
	 */

	public Set<String> getCodeFilesSet(){
		return mCodeFilesSet;
	}

	/***
	 * Misc Files Set
	 * @return Misc Files Set
	 */

	public Set<String> getMiscFilesSet(){
		return mMiscFilesSet;
	}

	/**
	 * Get the R package set
	 * @return the R package set of extension
	 */
	public Set<String> getRLocationSet() {
		return mRLocationSet;
	}


	/**
	 * Get the Python Modules set
	 * @return the python module set in extension
	 */
	public Set<String> getPythonModulesSet() {
		return mPythonModulesSet;
	}

	/**
	 *
	 * @return The extension command defined in command.xml
	 * Indexes are sorted follow the orders in command.xml
	 */

	public Vector<String> getExtensionCommands(){
		// Returns null unless mExtensionCommands was assigned directly, because no constructor
		// sets it.
		return mExtensionCommands;
	}


	/**
	 * Get the entrance ID in main application
	 * @return If relative menu item entrance exist!
	 */
	public Set<String[]> getActionIds() {
		// Returns the live set, so changes made by callers show up in this object.
		return mActionIdSet;
	}

	/**
	 * @return True is readme file exists under uncompressed extension directory
	 * @throws IOException The IOException for reading the readme file
	 */
	public boolean hasReadMeFile() throws IOException{
		// Always false here. A subclass that can read the extension directory is expected to
		// override this and the file methods below.
		return false;
	};

	/**
	 * @return The file name of readme file
	 */
	public String getReadmeFileName()  throws IOException{
		return "";
	};

	/**
	 * @return True if term of use file exists
	 */
	public boolean hasTermOfUseFile()  throws IOException{
		return false;
	};

	/**
	 * @return The contents of the Readme file
	 * @throws IOException The IOException is throw out when reading file
	 */
	public String getReadMeFileContents() throws IOException {
		return "";
	};

	/**
	 * @return The contents of the Term of Use file
	 */
	public String getTermsOfUseFileContents() throws IOException{
		return "";
	};

	/**
	 *
	 * @return The contents of the License file
	 * @throws IOException The IOException is throw out when reading file
	 */
	public String getLicenseFileContents() throws IOException {
		return "";
	};

	/**
	 *
	 * @return true if one file named Extension-License exists under uncompressed extension directory
	 * @throws IOException The IOException is throw out when reading file
	 */
	public boolean hasLicenseFile() throws IOException{
		return false;
	};

	public HashMap<String, String> getCustomDialogInfoMap(){
		// Returns null rather than an empty map, so callers must check for null.
		return null;
	}
}
