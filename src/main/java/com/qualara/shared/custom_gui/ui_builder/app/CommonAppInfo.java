package com.qualara.shared.custom_gui.ui_builder.app;

import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.swing.LookAndFeel;

/**
 * Defines the base set of app info shared by CDBAppInfo and ExtensionHubAppInfo
 *
 */
public interface CommonAppInfo {
	/**
	 * @return the name of the app, for example "IBM SPSS Statistics"
	 */
	public String getAppNameString();

	/**
	 * @return the current Charset that is used by the app e.g. UTF-8
	 */
	public Charset getCurrentCharset();

	/**
	 * @return the full version of the product as a String
	 */
	public String getAppVersionString();

	/**
	 * @return app locale
	 */
	public Locale getAppLocale();

	/**
	 * @return app LookAndFeel
	 */
	public LookAndFeel getLookAndFeel();

	/**
	 * @return the App Type
	 */
	public AppType getAppType();

	/**
	 * @return the full path of the folder to hold recent files
	 */
	public String getRecentFilesDirectoryPath();

	/**
	 * Sets the full path of the folder to hold recent files
	 */
	public void setRecentFilesDirectoryPath(String theRecentFilesDirectoryPath);

	/**
	 * @return an array of AddOnType values; specify add-on types that are available at runtime
	 */
	public AddOnType[] getAddOnType();

	/**
	 * Calls the Help system and shows the specified help topic.
	 * @param theTopic - the AnchorID of the page to display
	 */
	public void showHelp(String theTopic);
	
	/**
	 * @return the Temporary directory to use 
	 */
	public File getTempDir();
	
	/**
	 * @return the LicenseOption of the app
	 */
	public LicenseOption getLicenseOption();
	
}
