package com.qualara.shared.extensionmanager.utilities;

/**
 * A wrapper class for extension
 *
 */
public class ExtensionGeneralInfo {

	/**
	 * Install state of an extension relative to the local installation.
	 */
	public enum ExtensionProperty{
		NOT_INSTALLED, 	// Extension is not installed
		PRIVATE,	   	// Extension is not under SPSS/lib folder
		ALREADY_INSTALLED_NO_UPDATE, // Extension is installed
		ALREADY_INSTALLED_UPDATE_AVAILABLE // Update detected
	};

	/**
	 * A pending user action on an extension, kept until it is carried out.
	 */
	public enum ExtensionActionStatus{
		NONE, 
		GET_PENDING, // Wait to get or update an extension
		REMOVE_PENDING, // Wait to remove an extension
	};

	private String mName = "";
	private String mDisplayName = "";
	private String mDescription = "";
	private String mSummary = "";
	private GitHubInfo mGitHubInfo = new GitHubInfo();
	private String mImageAddress = "";
	private String mInstalledVersion = "";
	private String mLatestVersion = "";
	/**
	 * Stays null until set through the constructor or setProperty, so callers must handle a
	 * missing property.
	 */
	private ExtensionProperty mExtensionProperty = null;
	private ExtensionActionStatus mExtensionActionStatus = ExtensionActionStatus.NONE;
	private String mProductVersion = "";
	private String mProductMaxVersion = "";

	// The constructor
	public ExtensionGeneralInfo(String name, String displayName,  String description, String summary, GitHubInfo githubInfo, String imageAddress, String latestVersion, String installedVersion, ExtensionProperty extensionProperty, ExtensionActionStatus actionStatus, String productVersion, String productMaxVersion){

		// Every argument is stored as given, so null replaces the empty-string defaults and the
		// default GitHubInfo.
		mName = name;
		mDisplayName = displayName;
		mDescription = description;
		mSummary = summary;
		mGitHubInfo = githubInfo;
		mImageAddress = imageAddress;
		mLatestVersion = latestVersion;
		mInstalledVersion = installedVersion;
		mExtensionProperty = extensionProperty;
		mExtensionActionStatus = actionStatus;
		mProductVersion = productVersion;
		mProductMaxVersion = productMaxVersion;

	}
	
	// Get the latest version
	public String getLatestVersion(){
		return mLatestVersion;
	}

	// Get the installed version 
	public String getInstalledVersion(){
		return mInstalledVersion;
	}

	// Get the summary of extension
	public String getSummary(){
		return mSummary;
	}

	// Get the pending action status of extension
	public ExtensionActionStatus getActionStatus(){
		return mExtensionActionStatus;
	}

	public String getImageAddress(){
		return mImageAddress;
	}

	public ExtensionProperty getProperty(){
		return mExtensionProperty;
	}

	public String getName(){
		return mName;
	}

	public String getDisplayName(){
		return mDisplayName;
	}

	/**
	 * Get the preferred display name
	 * @return If display name is null, then name will be used; otherwise display name will be first
	 */
	public String getPreferredDisplayName(){
		// Falls back to mName when the display name is null or empty. The result can still be null
		// if mName is null.
		if((mDisplayName != null) && (!mDisplayName.isEmpty())){
			return mDisplayName;
		}else{
			return mName;
		}
	}

	public String getmDescription(){
		return mDescription;
	}

	public GitHubInfo getGithubInfo(){
		return mGitHubInfo;
	}

	public String getProductVersion() {
		return mProductVersion;
	}

	public String getProductMaxVersion() {
		return mProductMaxVersion;
	}

	public void setProperty(ExtensionProperty extensionProperty){
		mExtensionProperty = extensionProperty;
	}

	public void setExtensionActionStatus(ExtensionActionStatus extensionActionStatus){
		mExtensionActionStatus = extensionActionStatus;
	}

	public void setName(String name){
		mName = name;
	}

	public void setImageAddress(String imageAddress){
		mImageAddress = imageAddress;
	}

	public void setSummary(String summary){
		mSummary = summary;
	}

	public void setLatestVersion(String latestVersion){
		mLatestVersion = latestVersion;
	}


	/**
	 * Sets only the installed version. Property and action status are not recomputed.
	 */
	public void setInstalledVersionVersion(String installedVersion){
		mInstalledVersion = installedVersion;
	}


}
