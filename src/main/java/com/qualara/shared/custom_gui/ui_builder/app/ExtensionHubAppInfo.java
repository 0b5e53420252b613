package com.qualara.shared.custom_gui.ui_builder.app;

import com.pasw.framework.common.PaswException;

import java.io.IOException;

/**
 * Host-application services for the Extension Hub, built on the shared CommonAppInfo set; it
 * covers install locations, result messages and loading extensions by path.
 */
public interface ExtensionHubAppInfo extends  CommonAppInfo {
	
	/**
	 * Returns a string array that indicates the exact location of the menu item to be installed
	 * @param menuName
	 * @param menuItemName
	 * @return the menu or node location
	 */
	public String[] getMenuOrNodeLocation(String menuName, String menuItemName); 
	/**
	 * show the success and error messages from installing or unistalling the extension
	 */
	public void showResultMessages(); 
	
	/**
	 * 
	 * @param resultMessage  the result messages to show
	 */
	
	public void showResultMessages(String resultMessage); 	
	
	/**
	 * 
	 * @return The suffix of the extension package archive. Typical Stats extension package file end with ".spe"
	 */
	public String getExtensionPackageSuffix();
	
	/**
	 * 
	 * @return The downloaded extension package archive file absolute path
	 */
	public String getExtensionDownloadPath(); 
	
	/**
	 * Sets the path later returned by getExtensionDownloadPath.
	 */
	public void setExtensionDownloadPath(String downLoadPath); 	
	
	/**
	 * Load extension
	 * @param contextPath, the extension path
	 * @param reLoad, set to true when reinstalling extension.
	 */	
	public boolean loadExtension(String contextPath,boolean reLoad) throws PaswException, IOException; 
	/**
	 * unload extension from UI
	 * @param extId, extension id
	 * @return true if the extension was unloaded
	 */
	public boolean unloadExtension(String extId) throws PaswException;
	
	/**
	 * Returns the success messages gathered from installing or uninstalling extensions.
	 */
	public String getSuccessMessages();

}
