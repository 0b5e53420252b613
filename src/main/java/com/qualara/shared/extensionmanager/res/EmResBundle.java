/*
 * Supplies the extension manager's interface text, keyboard mnemonics and resource paths as a Java
 * ListResourceBundle, along with a check for the Mac operating system. Callers pass the name from
 * getDefaultResourceBundleName to ResourceBundle.getBundle, and the bundle machinery calls
 * getContents when it first needs a value, building its lookup table from the sContents rows.
 * Labels, messages and tooltips are then fetched by their IDS_ keys and mnemonic key codes by
 * their IDK_ keys. Image files are found by appending a file name to the folder returned by
 * getImageFolder. Every field is static and set when the class initializes, so no setup call is
 * needed before use.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle lets entries be Java objects rather than properties text, which is
 * what allows the IDK_ rows to carry Integer key codes. A translated variant would be a sibling
 * class named with a locale suffix, such as EmResBundle_de. Its rows replace these by key, and any
 * key it lacks falls back to the row defined in this class through the standard parent chain.
 */
public class EmResBundle extends ListResourceBundle {

	/**
	 * Bare folder name with a trailing slash, so a file name can be appended directly. Unlike
	 * IMAGES_DIR, it is not prefixed with RES_FOLDER.
	 */
	private final static String TOOLBARS_DIR = "toolbars/";

	/**
	 * Slash-separated class path location of this package, with no leading slash and a trailing
	 * slash. It must mirror the package declaration so that IMAGES_DIR lands inside the package.
	 * This slash form is what ClassLoader.getResource expects, while ResourceBundle.getBundle
	 * needs the dotted name returned by getDefaultResourceBundleName.
	 */
	private static final String RES_FOLDER = "com/qualara/shared/extensionmanager/res/";
	/**
	 * Image path relative to the class path root, with a trailing slash. Callers append a file
	 * name directly, for example IMAGES_DIR + "icon.png" gives
	 * "com/qualara/shared/extensionmanager/res/images/icon.png".
	 */
	private static final String IMAGES_DIR = RES_FOLDER + "images/";

	/**
	 * ListResourceBundle reads each row as a key at index 0, which must be a non-null String, and
	 * a value at index 1, which must not be null. A row that breaks either rule makes the bundle
	 * fail when it builds its lookup table, not when the row is defined.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself. The bundle builds its table from this array once
		// per instance, so a change made to sContents after a bundle has loaded is not seen by
		// that instance.
		return sContents;
	}

	/**
	 * Return full name of main resource bundle class, for class loader
	 * @return resource bundle name
	 */
	public static String getDefaultResourceBundleName() {
		// A literal fully qualified class name, which ResourceBundle.getBundle resolves by loading
		// this class. Because it is a plain string, moving or renaming the class without editing
		// it still compiles, but getBundle then throws MissingResourceException at run time. The
		// same string is the base name used when searching for locale-suffixed variants.
		return "com.qualara.shared.extensionmanager.res.EmResBundle";
	}
	
	/**
	 * Return folder where image files are stored
	 * @return folder
	 */
	public static String getImageFolder() {
		// The returned path has no leading slash, so it suits ClassLoader.getResource.
		// Class.getResource treats a name without a leading slash as relative to the calling
		// class's package. For example, EmResBundle.class.getResource(getImageFolder() + "x.png")
		// would search
		// com/qualara/shared/extensionmanager/res/com/qualara/shared/extensionmanager/res/images/x.png,
		// with the package path repeated.
		return IMAGES_DIR;
	}

	static Object sContents[][] = new Object[][] { 
			{ "IDS_EXTENSION_MENU", "Extension Bundles" },
			{ "IDK_EXTENSION_MENU_KEY", KeyEvent.VK_B },
			{ "IDS_MANAGE_MENU", "Manage Extensions..." },
			{ "IDK_MANAGE_MENU_KEY", KeyEvent.VK_M },
			{ "IDS_INSTALL_MENU", "Install Local Extension Bundle..." },
			{ "IDK_INSTALL_MENU_KEY", KeyEvent.VK_I },
			{ "IDS_CREATE_MENU", "Create Extension Bundle..." },
			{ "IDK_CREATE_MENU_KEY", KeyEvent.VK_C },
			{ "IDS_EDIT_MENU", "Edit Extension Bundles..." },
			{ "IDK_EDIT_MENU_KEY", KeyEvent.VK_E },
			{ "IDS_BTN_CANCEL", "Cancel" },
			{ "IDS_BTN_OK", "OK" },
			{ "IDS_PROGRESS_CONTENT", "Connecting to the IBM SPSS Predictive Analytics collection on GitHub." },
			{ "IDS_MANAGE_EXTENSION", "Extension Hub" },
			{ "IDS_NO_INTERNET", "No internet connection was detected. Only features that do not require\nan internet connection will be displayed." },			
			{ "IDS_EXPLORE", "Explore" },
			{ "IDS_INSTALLED", "Installed" },
			{ "IDS_SETTINGS", "Settings" },
			{ "IDS_SORT_BY", "Sort by:" },
			{ "IDK_SORT_BY_KEY", KeyEvent.VK_O },
			{ "IDS_NAME", "Name" },
			{ "IDS_MOST_RECENT", "Most recent" },
			{ "IDS_SELECT_ALL", "Select all" },
			{ "IDK_SELECT_ALL_KEY", KeyEvent.VK_E },
			{ "IDS_REFINE_BY", "Refine by" },
			{ "IDS_SEARCH", "Search:" },
			{ "IDK_SEARCH_KEY", KeyEvent.VK_S },
			{ "IDS_CATEGORY", "Category" },
			{ "IDS_ANALYSIS", "Analysis" },
			{ "IDS_DATA_MANIPULATION", "Data manipulation" },
			{ "IDS_GEOSPATIAL", "Geospatial" },
			{ "IDS_PRESENTATION", "Presentation" },
			{ "IDS_UTILITY", "Utility" },
			{ "IDS_VISUALIZATION", "Visualization" },
			{ "IDS_WATSON", "Watson" },
			{ "IDS_LANGUAGE", "Language" },
			{ "IDS_LAN_NATIVE", "Native Product" },
			{ "IDS_STATS_SYNTAX", "SPSS Statistics Syntax" },
			{ "IDK_LAN_JAVA", "Java" },
			{ "IDK_LAN_PY2", "Python 2" },
			{ "IDK_LAN_PY3", "Python 3" },
			{ "IDK_LAN_R", "R" },
			{ "IDS_PROVIDER", "Developed by" },
			{ "IDS_BUSINESS_PARTNER", "Business Partner" },
			{ "IDS_COMMUNITY", "Community" },
			{ "IDS_IBM", "IBM" },
			{ "IDS_STATE", "State" },
			{ "IDS_NOT_INSTALLED", "Not installed" },
			{ "IDS_UPDATE_AVAILABLE", "Update available" },
			{ "IDS_APPLY", "Apply" },
			{ "IDS_LATEST_VERSION", "Latest Version:" },
			{ "IDS_DATE", "Date:" },
			{ "IDS_INSTALLED_VERSION", "Installed Version:" },
			{ "IDS_PREREQUISITES", "Prerequisites:" },
			{ "IDS_MORE_INFO", "More info..." },
			{ "IDS_GET", "Get extension" },
			{ "IDS_GET_UPDATE", "Get update" },
			{ "IDS_EXTENSIONS_TO_GET", "Extensions to get:" },
			{ "IDS_UPDATES_TO_GET", "Updates to get:" },
			{ "IDS_EXTENSIONS_TO_REMOVE", "Extensions to uninstall:" },
			{ "IDS_SELECT_ALL_UPDATES", "Select all updates" },
			{ "IDS_SELECT", "Select" },
			{ "IDS_REMOVE", "Uninstall extension" },
			{ "IDS_SETTING_DOWNLOADS", "Settings for Downloads" },
			{ "IDS_DOWNLOAD_INSTALL", "Download and install selected extensions and updates" },
			{ "IDS_DOWNLOAD_NOT_INSTALL", "Download but do not install selected extensions and updates" },
			{ "IDS_TARGET_FOLDER", "Target folder:" },
			{ "IDS_BROWSE", "Browse" },
			{ "IDS_PRIVATE_EXTENSION", "Private Extension" },
			{ "IDS_PRIVATE_ALERT", "One or more private extensions are selected for removal. Private extensions cannot be restored from the SPSS Predictive Analytics Community website.\n\nDo you want to proceed?" },
			{ "IDS_NOT_SHOW", "Don't show this alert again" },
			{ "IDK_NOT_SHOW_KEY", KeyEvent.VK_D },
			{ "IDS_YES", "Yes" },
			{ "IDK_YES_KEY", KeyEvent.VK_Y },
			{ "IDS_NO", "No" },
			{ "IDK_NO_KEY", KeyEvent.VK_N },
			{ "IDS_REQUIRED", "Required" },
			{ "IDS_GET_R", "To get the Integration Plug-in for R:" },
			{ "IDS_CLOSE", "Close" },
			{ "IDS_HELP", "Help" },
			{ "IDS_GET_R_DETAIL1", "Install Essentials for R. Linux users should read the Essentials for R" },
			{ "IDS_GET_R_DETAIL2", "Installation Instructions for important information about installing R." },
			{ "IDS_R_INSTALL", "Essentials for R Installation Instructions" },
			{ "IDS_R_DOWNLOAD", "Install Plug-in for R" },
			{ "IDS_MODELER_R_INSTRUCTION", "* To run this extension, you must connect to a server where the Plug-in for R is installed or install the Plug-in for R on your local computer." },
			
			/* CreateExt */
			{ "IDS_CREATE_EXTENSION", "Create Extension Bundle" },			
			{ "IDS_OPTIONAL", "Optional" },
			{ "IDS_CREATE_MESSAGE", "Extension bundles make it easy to distribute custom components to other users. This dialog allows you to specify the name and \ncontents of your bundle. Values on this tab are required." },
			{ "IDS_NAME_LABEL", "Name:" },
			{ "IDK_NAME_LABEL_KEY", KeyEvent.VK_N },
			{ "IDS_FILES", "Files:" },
			{ "IDK_FILES_KEY", KeyEvent.VK_F },
			{ "IDS_SUMMARY", "Summary:" },
			{ "IDK_SUMMARY_KEY", KeyEvent.VK_S },
			{ "IDS_DESCRIPTION", "Description:" },
			{ "IDK_DESCRITPION_KEY", KeyEvent.VK_D },
			{ "IDS_AUTHOR", "Author:" },
			{ "IDK_AUTHOR_KEY", KeyEvent.VK_U },
			{ "IDS_VERSION", "Version:" },
			{ "IDK_VERSION_KEY", KeyEvent.VK_V },
			{ "IDS_MINI_VERSION", "Minimum SPSS Statistics Version:" },
			{ "IDK_MINI_VERSION_KEY", KeyEvent.VK_P },
			{ "IDS_TARGET_FILE", "Target File for Extension Bundle" },
			{ "IDK_TARGET_FILE_KEY", KeyEvent.VK_T },
			{ "IDK_APPLY_KEY", KeyEvent.VK_A },
			{ "IDS_RESET", "Reset" },
			{ "IDK_RESET_KEY", KeyEvent.VK_R },
			{ "IDS_MAX_VERSION", "Maximum SPSS Statistics Version:" },
			{ "IDS_INFO_FIELDS", "Informational Fields" },
			{ "IDS_DATE_LB", "Date:" },
			{ "IDK_DATE_LB_KEY", KeyEvent.VK_D },
			{ "IDS_LINKS_LB", "Links:" },
			{ "IDK_LINKS_LB_KEY", KeyEvent.VK_L },
			{ "IDS_KEYWORDS_LB", "Keywords:" },
			{ "IDK_KEYWORDS_LB_KEY", KeyEvent.VK_K },
			{ "IDS_PLATFORMS_LB", "Platforms:" },
			{ "IDS_DEPENDENCIES", "Dependencies" },
			{ "IDS_PLUG_IN_R", "Integration Plug-In for R required" },
			{ "IDK_PLUG_IN_R_KEY", KeyEvent.VK_U },
			{ "IDS_R_PACKAGES", "Required R Packages:" },
			{ "IDK_R_PACKAGES_KEY", KeyEvent.VK_Q },
			{ "IDS_PYTHON_MODULES", "Required Python Modules:" },
			{ "IDK_PYTHON_MODULES_KEY", KeyEvent.VK_M },
			{ "IDS_REQUIRED_BUNDLES", "Required Extension Bundles:" },
			{ "IDS_CATALOG_FOLDER", "Translation Catalogues Folder:" },
			{ "IDS_EXTENSION_DETAILS", "Extension Details" },
			{ "IDS_DETAILS", "Details" },
			{ "IDS_RELEASE_DATE", "Release Date:" },
			{ "IDS_COMPONENTS", "Components" },
			{ "IDS_CUSTOM_DIALOG", "Custom Dialog(s):" },
			{ "IDS_MENU_LOCATION", "Menu Location" },
			{ "IDS_EXTENSION_COMMANDS", "Extension Command(s):" },
			{ "IDS_PYTHON_REQUIRED", "Python Plug-in Required:" },
			{ "IDS_PYTHON_VERSION", "Python Version:" },
			{ "IDS_R_REQUIRED", "R Plug-in Required:" },
			{ "IDS_R_PACKAGE_LB", "R Packages:" },
			{ "IDS_PYTHON_MODULES_LB", "Python Modules:" },
			{ "IDS_EXTENSION_BUNDLES_LB", "Extension Bundles:" },
			
			{ "IDS_ERR_1", "One or more extensions are selected for both update and removal." },
			{ "IDS_ERR_2", "Maximum SPSS Statistics Version cannot be less than Minimum SPSS Statistics Version." },
			{ "IDS_FILE_EXIST_WARNING_MESSAGE", "One or more file(s) already exist(s). Do you want to replace the file(s)?" },
			{ "IDS_VIEW_README", "View Readme..." },
			{ "IDS_TERM_USE_TITLE", "developerWorks Terms of Use" },
			{ "IDS_LICENSE_TITLE", "License" },
			{ "IDS_TERM_USE_INTRODUCTION", "The following terms of use are in effect for this extension bundle:" },
			{ "IDS_LICENSE_INTRODUCTION", "The license for this extension bundle:" },
			{ " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "The above terms of use apply strictly to your use of the extension bundle(s) downloaded from the SPSS Community in IBM developerWorks." },
			{ "IDS_README_TITLE", "Extension Bundle Details: ReadMe" },
			{ "IDS_EXTENSION_README", "ReadMe Information" },
			
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Details" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Summary:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Description:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Author(s):" },
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Release Date:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Minimum SPSS Statistics Version:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Minimum SPSS Modeler Version:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Maximum SPSS Modeler Version:" },
			{ "IDS_EXTENSION_CUSTOM_NODES", "Custom Node(s):" },
			{ "IDS_EXTENSION_MODELER_PALETTE", "Palette" },			 
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Links:" }, 
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "View Readme..." },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "View terms of use..." },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Components" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Name" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Menu Location" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Custom Dialog:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Extension Command(s):" },
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Dependencies" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Python Plug-in Required:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "R Plug-in Required:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R Packages:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python Modules:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Yes" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "No" },
			{ "IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "Extension Bundles:" },
			
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Extension Requirements" },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Your system does not meet the requirements to run the {0} extension." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "Your system does not meet the requirements to run the {0} extension.\nPython Extensions are not supported in the IBM SPSS Statistics Student Edition version." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "Your system does not meet the requirements to run the {0} extension.\nR Extensions are not supported in the IBM SPSS Statistics Student Edition version." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Your system might not meet the requirements to run the {0} extension." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Your system meets the requirements to run the {0} extension." },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Required" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Installed" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics Version" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler Version" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-in for R" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" },
			{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Yes" },
			{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "No" },
			{ "IDS_EXTENSION_BUNDLES_DOWNLOADING", "Downloading {0} extension ..." },
			{ "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Downloading and installing {0} extension ..." },
			{ "IDS_EXTENSION_BUNDLES_REMOVING", "Uninstalling {0} extension ..." },
			{ "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extension(s) installed\n{1} extension(s) updated and\n{2} extension(s) uninstalled with\n{3} failure(s)." },
			{ "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extension(s) downloaded and\n{1} extension(s) uninstalled with\n{2} failure(s)." },
			{ "IDS_EXTENSION_BUNDLE_REMOVE", "{0} extension(s) uninstalled with\n{1} failure(s)." },
			{ "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progress" },
			
			{ "IDS_NO_EXTENSION_MATCH", "No extensions match the specified criteria." },		
			
			{ "IDS_LICENSE_AGREEMENT_TITLE", "License Agreement" }, 
			{ "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Prior to downloading the extensions listed below, you must review and accept the following license agreement :" }, 
			{ "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensions:" }, 
			{ "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "License Agreement:" }, 
			{ "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "The above license applies strictly to your use of the extensions, listed above, that are downloaded from the IBM SPSS Predictive Analytics collection on GitHub." },
			{ "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "I accept the terms in the license agreement." },
			{ "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "I do not accept the terms in the license agreement." + "The above extensions will not be downloaded." },
			{ "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} of {1} License Groups" },
			{ "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "< Back" },
			{ "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Next >" },
			{ "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Finish" },
			{ "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Cancel" },
			{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
			{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Do you really want to cancel downloading all selected extensions?" },
			{ "IDS_VIEW_LICENSE", "View license ..." },			
			{ "IDS_NO_EXTENSION_INSTALLED", "No extensions are installed." },			
			{ "IDS_SHOW_PRIVATE_EXTENSIONS", "Show private extensions" },
			{ "IDK_PRIVATE_EXTENSION_KEY", KeyEvent.VK_P },
			{ "IDS_PRIVATE_NOTICE1", "Searches and filters do not" },
			{ "IDS_PRIVATE_NOTICE2", "apply to private extensions" },
			{ "IDS_R_PACKAGE_NOTICE", "Note: R packages required by the selected extensions will be downloaded over the Internet if possible." },
			
			{ "IDS_MEET_TOOLTIP", "Your system meets the requirements to run the extension" },
			{ "IDS_NOT_MEET_TOOLTIP", "Your system does not meet the requirements to run the extension" },
			{ "IDS_MAYNOT_MEET_TOOLTIP", "Your system might not meet the requirements to run the extension" },			
			
			/* InstallToolsMessages */
			{ "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Cannot download extension bundle {0} from the SPSS Community website. Please try again later." },
			{ "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} bundle successfully downloaded to:" }, 
			{ "IDS_EXTENSION_DOWNLOADED_TO", "Extension files downloaded to:\n" }, 
			{ "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Failed to install {0} bundle. Cannot install to the specified locations." },
			{ "IDS_EXTENSION_INSTALLED_TO", "Extension files installed to:\n" },		
			{ "IDS_EXTENSION_DEPENDENCIES_QUERY", "The following extensions are required by one or more of those being installed. Note that if the additional extension(s) are not installed the dependent extension may not work correctly:\n\n{0}\n\nOkay to install?" },
			{ "IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "The following extensions are required by one or more of those being downloaded. Note that if the additional extension(s) are not installed the dependent extension may not work correctly:\n\n{0}\n\nOkay to download?" },
			{ "IDS_EXTENSION_DEPENDENCIES_NOT_FOUND", "The following extensions are required by one or more of those being installed, but they are not available and cannot be installed:\n\n{0}" },
			{ "IDS_EXTENSION_NAMES", "Extensions" },			
			{ "IDS_EXTENSION_SUCCESS_MSG1", "Installation and Uninstallation will continue in the background.\nYou will be notified when complete." },
			{ "IDS_EXTENSION_SUCCESS_MSG2", "Installation will continue in the background.\nYou will be notified when complete." },
			{ "IDS_EXTENSION_SUCCESS_MSG3", "Uninstallation will continue in the background.\nYou will be notified when complete." },
			{ "IDS_EXTENSION_FAILED_MSG", "Extension installation failed: " },
			{ "IDS_EXTENSION_INSTALL_MSG", "Installing" },
			{ "IDS_EXTENSION_UNINSTALL_MSG", "Uninstalling" },			
	};

	/**
	 * Convenience method 
	 * @return true if Mac OS X
	 */
	static boolean isMacOS() {
		// The second argument to getProperty is a fallback for when os.name is not set. That
		// fallback lowercases to "windows", so a missing property gives false rather than a
		// NullPointerException. Lowercasing makes the test independent of how the platform
		// capitalizes its name.
		final String osName = System.getProperty("os.name", "Windows").toLowerCase();
		// This is a prefix test. For example, "Mac OS X" lowercases to "mac os x" and returns
		// true, and any longer value starting with those eight characters also returns true.
		// "Windows 11" and "Linux" return false, as does a Mac platform whose os.name does not
		// start with "mac os x".
		return osName.startsWith("mac os x");
	}	
}
