package com.qualara.shared.custom_gui.ui_builder.app;

import com.pasw.framework.common.PaswException;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * Host-application services the UI Builder relies on, adding frame tracking, extension folders,
 * deployment and syntax features to the shared CommonAppInfo set.
 */
public interface CDBAppInfo extends CommonAppInfo {
	/**
	 * Removes the specified frame from the list of tracked frames.
	 * Call this rather than removing the frame from the list yourself.
	 *
	 * @param theFrame - a JFrame to remove from the list
	 */
	public void removeFrame(JFrame theFrame);

	/**
	 * Returns all frames that are being tracked by the UI Builder
	 *
	 * @return an array of the tracked JFrame objects
	 */
	public JFrame[] getAllFrames();

    /**
     * Returns the current location of the UI add-on Extensions folder.
     * @return The path of the UI Extensions folder
     */
	public String getUIExtensionsFolderPath();

    /**
     * @return the currently setup secondary location of the deployed extensions to search.
     */
	public String[] getSecondaryExtensionFolders();

	/**
	 * @return the folder used for deployed custom dialogs that can be accessed by all users.
	 */
	public String getAppdataCustomDialogDirectoryForAllUsers();
	/**
	 * @return the folder used for deployed custom dialogs of the current user.
	 */
	public String getAppdataCustomDialogDirectory();
	
	/**
	 * @return true if the syntax related features are enabled, otherwise false
	 */
	public boolean allowSyntax();

    /**
     * Returns whether the UIB has been started in 'compatible mode', which is when it is
     * within a main app and needs to work well within that app.
     * @return true if the UIB is to work well as an embedded app, false if it is a regular
     * UI Builder.
     */
	public boolean isInCompatibleMode();

	/**
	 * Set whether the UI Builder is compatible with running within a main app.
     * @param compatibilityFlag true if the UIB should be started in compatibility mode.
	 */
	public void setCompabibleMode(boolean compatibilityFlag);
	

	/**
	 * @return true if the editor is a tabbed one that has editors as tab pages
	 */
	public boolean isTabbed();

	/**
	 * Set whether the syntax editor is a tabbed (true) or has a tab per window scheme.
	 * @param tabbedFlag true if the editor should set up in a tabbed mode as opposed to a
	 * tab per window scheme.
	 */
	public void setTabbed(boolean tabbedFlag);

    /**
     * @return 1 if widget tooltips should not use the default tooltip, otherwise 0
     */
    public int getBTD();
    
    /**
     * @return true if LTR and RTL icons should be optimized on mirroring, false otherwise
     */
    public boolean isOptimizeRtoL();
    

    /**
	 * Get a list of the command names that, when sent to a syntax editor, will cause
	 * the associated action to occur.
	 *
	 * @return an ArrayList of Strings indicating commands to be sent to syntax editors
	 */
	public ArrayList<String> getSyntaxCommands();

	/**
	 * Returns a List of the objects that represent the insertion of
	 * the dynamically added UI elements into frames for Stats
	 */
	public ArrayList<Object> getStatsSyntaxCommands();

	/**
	 *  Add an item to all frame menu bars and submenus by the given name.
	 *
	 * @param theDefinition The definition of the Custom Dialog
	 * @param inThisMenu    the menu that will have an item added.
	 */
	public void updateFrames(DialogDefinition theDefinition, String inThisMenu);

	/**
	 * Adds the UI extension item to the specified menu on all windows
	 *
	 * @param theMainMenuName   - the name to match for the main menu which should have an item inserted
	 * @param theMenuItemName   - the Command to be used for this menu item
	 */
	public void addCfeMenuToFrames(String theMainMenuName, String theMenuItemName);

	/**
	 * Checks to see if there is a menu by the name of the provided definition
	 * @param theDefinition - the DialogDefinition being deployed to UI
	 * @return String formatted as menu0;menu1;...;menuN
	 */
	public String hasMenuItem(DialogDefinition theDefinition);

	/*
	 * Used for checking menu item exist or not
	 */
	public boolean isMenuItemExist(DialogDefinition theDefinition);
	
	/**
	 * Removes the deployed menu item and tries to delete the bundle and file from disk
	 *
	 * @param theDeployedName - filename of the deployed custom dialog
	 * @return true if removal was successful, false otherwise
	 */
	public boolean removeDeployed(String theDeployedName) throws Exception;


	/**
	 * Removes the deployed menu item for the specified dialog bundle as well as
	 * the underlying definition and file on the files system
	 *
	 * @param theBundleToDelete
	 * @return true if removal was successful, false otherwise
	 */
	public boolean removeDeployedBundle(File theBundleToDelete);

    /**
     * Determines whether the menus of UI Widgets contain the specified command.
     * @param theCommand is the command to search for
     * @param theLanguage is the language of the command
     * @param theSubType is the sub type of the command
     * @return true if the command is found in the current menu structure
     */
    public boolean hasCommand(String theCommand, String theLanguage, String theSubType);

    /**
     * This loads the extension
     * @param theInfoFilename
     */
	public String loadExtension(File theInfoFilename) throws PaswException, IOException;

	/**
	 * Unloads the extension with the given id; unlike the ExtensionHubAppInfo variant it reports
	 * no result, so failures surface only as a PaswException.
	 */
	public void unloadExtension(String extensionId) throws PaswException;

	/**
	 * @return the extension folder
	 */
	public File getExtensionPath();

	/**
	 * @return the paths of the extension bundles
	 */
	public ArrayList<String> getExtensionBundlePath();

	/**
	 * @return the folder of the data-mining host's custom dialog (.cfe) files, or null when there
	 *         is none (the statistics host)
	 */
	public File getCustomCfePath();

	/**
	 * @return true if the file choosers use the native Mac dialogs
	 */
	public boolean getShowMacNativeFileDialogs();

	/**
	 *  Returns the Menu Name that this UI Widget will be attached to
	 * @param theWidgetID - the WidgetID of this custom dialog
	 * @return - The Menu name, or empty string ("") if not found
	 */
	public String getMenuName(String theWidgetID);
	
	/**
	 * @return the major/minor version of the product as a String
	 */
	public String getAppMajorMinorVersionString();
	
	/**
	 * Issues syntax to the product session.
	 * 
	 * @param syntax - string of syntax
	 * @return true if the syntax can be run on the product, otherwise false
	 */
	public boolean executeSyntax(String syntax);

}
