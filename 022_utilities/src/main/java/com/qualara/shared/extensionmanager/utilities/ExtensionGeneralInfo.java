/*
 * Holds one row of the extension list: display name, summary, image location, installed and latest
 * version strings, install state, any pending get or remove action, linked GitHub details and
 * product version. The full constructor fills every field at once, setters change single fields
 * afterward, and getters read them back. Until set, fields hold empty strings, a new GitHubInfo, a
 * null state and the NONE action.
 */
package com.qualara.shared.extensionmanager.utilities;

public class ExtensionGeneralInfo{
	public enum ExtensionProperty{
		NOT_INSTALLED,
		PRIVATE,
		ALREADY_INSTALLED_NO_UPDATE,
		ALREADY_INSTALLED_UPDATE_AVAILABLE,
	}
	
	public enum ExtensionActionStatus{
		NONE,
		GET_PENDING,
		REMOVE_PENDING
	}
	private String mName = "";
	private String mSummary = "";
	private GitHubInfo mGitHubInfo = new GitHubInfo();
	private String mImageAddress = "";
	private String mInstalledVersion = "";
	private String mLatestVersion = "";
	/**
	 * Null until given, unlike the other fields, so callers of getProperty must allow for no
	 * state.
	 */
	private ExtensionProperty mExtensionProperty = null;
	private ExtensionActionStatus mExtensionActionStatus = ExtensionActionStatus.NONE;
	private String mProductVersion = "";
	
	public ExtensionGeneralInfo(String name, String summary, GitHubInfo githubInfo, String imgAddress, 
			String latestVersion, String currentVersion, ExtensionProperty property, 
			ExtensionActionStatus actionStatus, String productVersion){
		// Spaces become underscores, so "My Ext" is stored as "My_Ext"; name must be non-null or
		// replace throws NullPointerException. The other arguments are stored as given, nulls
		// included.
		mName = name.replace(" ", "_");
		mSummary = summary;
		mGitHubInfo = githubInfo;
		mImageAddress = imgAddress;
		mLatestVersion = latestVersion;
		mInstalledVersion = currentVersion;
		mExtensionProperty = property;
		mExtensionActionStatus = actionStatus;
		mProductVersion = productVersion;
	}
	
	public ExtensionGeneralInfo(){
	}
	
	public void setProperty(ExtensionProperty property){
		mExtensionProperty = property;
	}
	
	public void setExtensionActionStatus(ExtensionActionStatus status){
		mExtensionActionStatus = status;
	}
	
	/**
	 * Stores the name unchanged, without the space-to-underscore step the full constructor
	 * applies.
	 */
	public void setName(String name){
		mName = name;
	}
	
	public void setImageAddress(String address){
		mImageAddress = address;
	}
	
	public void setSummary(String summary){
		mSummary = summary;
	}
	
	public void setLatestVersion(String latestVersion){
		mLatestVersion = latestVersion;
	}
	
	public void setInstalledVersionVersion(String latestVersion){
		mInstalledVersion = latestVersion;
	}
	
	public String getLatestVersion(){
		return mLatestVersion;
	}
	
	public String getInstalledVersion() {
		return mInstalledVersion;
	}
	
	public String getSummary(){
		return mSummary;
	}
	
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
	
	public GitHubInfo getGithubInfo(){
		return mGitHubInfo;
	}
	
	public String getProductVersion(){
		return mProductVersion;
	}

}
