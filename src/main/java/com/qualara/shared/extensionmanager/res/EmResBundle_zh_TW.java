package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * Chinese (traditional) (TW) resource bundle for extension manager.
 */
public class EmResBundle_zh_TW extends ListResourceBundle
{
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    private static final String TOOLBARS_DIR = "toolbars/";

    /**
     * Each row is {key, value}. ListResourceBundle reads this array once per bundle instance and
     * loads it into a lookup map, so rows whose key repeats are not merged: the later row replaces
     * the earlier one. Keys must be non-null Strings and values non-null. The array is static,
     * non-final and returned directly by getContents(), so every instance of this bundle shares
     * it. Changing a row in place affects any bundle that has not yet loaded its contents.
     */
    static Object[][] sContents =
    {
        // [key-string, text]
        
        // Common 
    	{"IDS_EXTENSION_MENU", "\u5ef6\u4f38\u7d44\u5408(B)" }, //Extension Bundles
    	{"IDK_EXTENSION_MENU_KEY", 66 }, //b
        {"IDS_MANAGE_MENU", "\u7ba1\u7406\u5ef6\u4f38(M)..." }, //Manage Extensions
        {"IDK_MANAGE_MENU_KEY", 77 }, //M
        {"IDS_INSTALL_MENU", "\u5b89\u88dd\u672c\u7aef\u5ef6\u4f38\u7d44\u5408(I)..." }, //Install Local Extension Bundle
        {"IDK_INSTALL_MENU_KEY", 73 }, //i
        {"IDS_CREATE_MENU", "\u5efa\u7acb\u5ef6\u4f38\u7d44\u5408(C)..." }, //Create Extension Bundle
        {"IDK_CREATE_MENU_KEY", 67 }, //c
        {"IDS_EDIT_MENU", "\u7de8\u8f2f\u5ef6\u4f38\u7d44\u5408(E)..." }, //Edit Extension Bundle
        {"IDK_EDIT_MENU_KEY", 69 }, //e
        {"IDS_BTN_CANCEL", "\u53d6\u6d88" }, //Cancel
        {"IDS_BTN_OK", "\u78ba\u5b9a" }, //OK
        {"IDS_PROGRESS_CONTENT", "\u6b63\u5728\u9023\u63a5\u81f3 GitHub \u4e0a\u7684 IBM SPSS Predictive Analytics\u3002" }, //Connecting to IBM SPSS Predictive Analytics on GitHub.
        
        // Common - Manage Extensions
        {"IDS_MANAGE_EXTENSION", "\u5ef6\u4f38\u4e2d\u5fc3" }, //Extension Hub
        {"IDS_NO_INTERNET", "\u672a\u5075\u6e2c\u5230\u7db2\u969b\u7db2\u8def\u9023\u7dda\u3002\u50c5\u6703\u986f\u793a\u4e0d\u9700\u8981\u7db2\u969b\u7db2\u8def\u9023\u7dda\u7684\u529f\u80fd\u3002\n" }, //No Internet connection was detected. Only functions available without Internet access will display.
        {"IDS_EXPLORE", "\u9810\u6aa2\u8cc7\u6599" }, //Explore
        {"IDS_INSTALLED", "\u5df2\u5b89\u88dd" }, //Installed
        {"IDS_SETTINGS", "\u8a2d\u5b9a" }, //Settings
        
        {"IDS_SORT_BY", "\u6392\u5e8f\u65b9\u5f0f(O)\uff1a" }, //Sort By:
        {"IDK_SORT_BY_KEY", 79 }, //O
        {"IDS_NAME", "\u540d\u7a31" }, //Name
        {"IDS_MOST_RECENT", "\u6700\u8fd1" }, //Most Recent

        {"IDS_SELECT_ALL", "\u5168\u9078(E)" }, //Select All
        {"IDK_SELECT_ALL_KEY", 69 }, //E
        
        {"IDS_REFINE_BY", "\u4fee\u6b63\u4f9d\u64da" }, //Refine By
        
        {"IDS_SEARCH", "\u641c\u5c0b(S)\uff1a" }, //Search:
        {"IDK_SEARCH_KEY", 83 }, //S
        
        {"IDS_CATEGORY", "\u7a2e\u985e" }, //Category
        {"IDS_ANALYSIS", "\u5206\u6790" }, //Analysis
        {"IDS_DATA_MANIPULATION", "\u8cc7\u6599\u64cd\u4f5c" }, //Data Manipulation
        {"IDS_GEOSPATIAL", "\u5730\u7406\u7a7a\u9593" }, //Geospatial
        {"IDS_PRESENTATION", "\u5448\u73fe" }, //Presentation
        {"IDS_UTILITY", "\u6548\u7528" }, //Utility
        {"IDS_VISUALIZATION", "\u8996\u89ba\u5316" }, //Visualization
        {"IDS_WATSON", "Watson" }, // Watson
        
        {"IDS_LANGUAGE", "\u8a9e\u8a00" }, //Language
        {"IDS_LAN_NATIVE", "\u539f\u751f\u7522\u54c1" }, //Native
        {"IDS_STATS_SYNTAX", "SPSS Statistics \u8a9e\u6cd5" }, //StatsSyntax
        {"IDK_LAN_JAVA", "Java" }, //Java
        {"IDK_LAN_PY2", "Python 2" }, //Python2
        {"IDK_LAN_PY3", "Python 3" }, //Python3
        {"IDK_LAN_R", "R" }, //R
        
        {"IDS_PROVIDER", "\u958b\u767c\u8005" }, //Provider
        {"IDS_BUSINESS_PARTNER", "\u4e8b\u696d\u5925\u4f34" }, //Business Partner
        {"IDS_COMMUNITY", "\u793e\u7fa4" }, //Community
        {"IDS_IBM", "IBM" }, //IBM
        
        {"IDS_STATE", "\u72c0\u614b" }, //State
        {"IDS_NOT_INSTALLED", "\u672a\u5b89\u88dd" }, //Not Installed
        {"IDS_UPDATE_AVAILABLE", "\u53ef\u7528\u7684\u66f4\u65b0\u9805\u76ee" }, //Update Available
        
        // Common - Details panel
        {"IDS_APPLY", "\u5957\u7528(A)" }, //Apply
        {"IDS_LATEST_VERSION", "\u6700\u65b0\u7248\u672c\uff1a" }, //Latest Version:
        {"IDS_DATE", "\u65e5\u671f\uff1a" }, //Date:
        {"IDS_INSTALLED_VERSION", "\u5df2\u5b89\u88dd\u7684\u7248\u672c\uff1a" }, //Installed Version:
        {"IDS_PREREQUISITES", "\u5fc5\u5099\u9805\u76ee\uff1a" }, //Prerequisites:
        {"IDS_MORE_INFO", "\u9032\u4e00\u6b65\u8cc7\u8a0a..." }, //More Info...
        {"IDS_GET", "\u53d6\u5f97\u5ef6\u4f38" }, //Get Extension
        {"IDS_GET_UPDATE", "\u53d6\u5f97\u66f4\u65b0\u9805\u76ee" }, //Get Update
        
        {"IDS_EXTENSIONS_TO_GET", "\u8981\u53d6\u5f97\u7684\u5ef6\u4f38\uff1a" }, //Extensions to Get
        {"IDS_UPDATES_TO_GET", "\u8981\u53d6\u5f97\u7684\u66f4\u65b0\u9805\u76ee\uff1a" }, //Updates to Get
        
        {"IDS_EXTENSIONS_TO_REMOVE", "\u8981\u89e3\u9664\u5b89\u88dd\u7684\u5ef6\u4f38\uff1a" }, //Extensions to Remove
        {"IDS_SELECT_ALL_UPDATES", "\u9078\u53d6\u6240\u6709\u66f4\u65b0\u9805\u76ee" }, //Select all updates
        {"IDS_SELECT", "\u9078\u53d6" }, //Select
        
        {"IDS_REMOVE", "\u89e3\u9664\u5b89\u88dd\u5ef6\u4f38" }, //Uninstall Extension
        
        {"IDS_SETTING_DOWNLOADS", "\u4e0b\u8f09\u7684\u8a2d\u5b9a" }, //Settings for Downloads
        {"IDS_DOWNLOAD_INSTALL", "\u4e0b\u8f09\u4e26\u5b89\u88dd\u9078\u53d6\u7684\u5ef6\u4f38\u53ca\u66f4\u65b0\u9805\u76ee" }, //Download and install selected extensions and updates
        {"IDS_DOWNLOAD_NOT_INSTALL", "\u4e0b\u8f09\u4f46\u4e0d\u5b89\u88dd\u9078\u53d6\u7684\u5ef6\u4f38\u53ca\u66f4\u65b0\u9805\u76ee" }, // Download but do not install selected extensions and updates
        
        {"IDS_TARGET_FOLDER", "\u76ee\u6a19\u8cc7\u6599\u593e\uff1a" }, //Target folder:
        {"IDS_BROWSE", "\u700f\u89bd" }, //Browse...
        
        {"IDS_PRIVATE_EXTENSION", "\u5c08\u7528\u5ef6\u4f38(P)" }, //Private Extensions
        {"IDS_PRIVATE_ALERT", "\u5df2\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u79fb\u9664\u7684\u5c08\u7528\u5ef6\u4f38\u3002\u7121\u6cd5\u5f9e SPSS Predictive Analytics Community \u7db2\u7ad9\u9084\u539f\u5c08\u7528\u5ef6\u4f38\u3002\n\n\u8981\u7e7c\u7e8c\u55ce\uff1f" }, //One or more of the selected extensions to remove are private. They cannot be restored from the SPSS Predictive Analytics Community site.\n\nDo you want to continue?
        {"IDS_NOT_SHOW", "\u4e0d\u8981\u518d\u986f\u793a\u6b64\u8b66\u793a(D)" }, //Do not show this message again.
        {"IDK_NOT_SHOW_KEY", 68 }, //D
        {"IDS_YES", "\u662f(Y)" }, //Yes
        {"IDK_YES_KEY", 89 }, //Y
        {"IDS_NO", "\u5426(N)" }, //No
        {"IDK_NO_KEY", 78 }, //N
        
        {"IDS_REQUIRED", "\u5fc5\u8981" }, //Required
        {"IDS_GET_R", "\u82e5\u8981\u53d6\u5f97 Integration Plug-in for R\uff1a" }, //To get the Integration Plug-in for R:
        {"IDS_CLOSE", "\u95dc\u9589" }, //Close
        {"IDS_HELP", "\u8aaa\u660e" }, //Help
        {"IDS_GET_R_DETAIL1", "\u5b89\u88dd Essentials for R\u3002Linux \u4f7f\u7528\u8005\u61c9\u8a72\u95b1\u8b80 Essentials for R" }, //Install Essentials for R. Linux users should read Essentials for R
        {"IDS_GET_R_DETAIL2", "\u95dc\u65bc\u5b89\u88dd R \u7684\u91cd\u8981\u8cc7\u8a0a\u7684\u5b89\u88dd\u6307\u793a\u3002" }, //for important information about installing R.
        {"IDS_R_INSTALL", "Essentials for R \u5b89\u88dd\u6307\u793a" }, //Installation instructions for Essentials for R
        {"IDS_R_DOWNLOAD", "\u5b89\u88dd Plug-in for R" }, //Installation for the Plug-in for R
        {"IDS_MODELER_R_INSTRUCTION", "* \u82e5\u8981\u57f7\u884c\u6b64\u5ef6\u4f38\uff0c\u60a8\u5fc5\u9808\u9023\u63a5\u81f3 Plug-in for R \u5b89\u88dd\u6240\u5728\u7684\u4f3a\u670d\u5668\uff0c\u6216\u5728\u672c\u7aef\u96fb\u8166\u4e0a\u5b89\u88dd Plug-in for R\u3002" }, //*To use this extension, you must connect to a server on which the Plug-in for R is installed or install the Plug-in for R on your local computer.
        
        // Extension Bundles: Tab based wizard: Intro
        {"IDS_CREATE_EXTENSION", "\u5efa\u7acb\u5ef6\u4f38\u7d44\u5408" }, //Create Extension Bundle
        {"IDS_OPTIONAL", "\u9078\u7528" }, //optional
        {"IDS_CREATE_MESSAGE", "\u5ef6\u4f38\u7d44\u5408\u53ef\u8f15\u9b06\u5730\u5c07\u81ea\u8a02\u6210\u4efd\u5206\u4f48\u7d66\u5176\u4ed6\u4f7f\u7528\u8005\u3002\u6b64\u5c0d\u8a71\u6846\u53ef\u8b93\u60a8\u6307\u5b9a\u7d44\u5408\u7684\u540d\u7a31\u548c\n\u5167\u5bb9\u3002\u9700\u8981\u6b64\u6a19\u7c64\u4e0a\u7684\u503c\u3002" }, //An extension bundle lets you easily distribute your customizations to other users. This dialog lets you specify the name and content of the bundle. Values on this tab are required.
        {"IDS_NAME_LABEL", "\u540d\u7a31(N)\uff1a" }, //Name:
        {"IDK_NAME_LABEL_KEY", 78 }, //N
        {"IDS_FILES", "\u6a94\u6848(F)\uff1a" }, //Files:
        {"IDK_FILES_KEY", 70 }, //F
        {"IDS_SUMMARY", "\u6458\u8981(S)\uff1a" }, //Summary:
        {"IDK_SUMMARY_KEY", 83 }, //S
        {"IDS_DESCRIPTION", "\u8aaa\u660e(D)\uff1a" }, //Description:
        {"IDK_DESCRITPION_KEY", 68 }, //D
        {"IDS_AUTHOR", "\u4f5c\u8005(U)\uff1a" }, //Author:
        {"IDK_AUTHOR_KEY", 85 }, //U
        {"IDS_VERSION", "\u7248\u672c(V)\uff1a" }, //Version:
        {"IDK_VERSION_KEY", 86 }, //V
        {"IDS_MINI_VERSION", "\u6700\u4f4e SPSS Statistics \u7248\u672c\uff1a" }, //Minimum SPSS Statistics version:
        {"IDK_MINI_VERSION_KEY", 80 }, //P
        
        // Extension Bundles: Tab based wizard: Location
        {"IDS_TARGET_FILE", "\u5ef6\u4f38\u7d44\u5408\u7684\u76ee\u6a19\u6a94(T)" }, //Extension Bundle target file:
        {"IDK_TARGET_FILE_KEY", 84 }, //T
        {"IDK_APPLY_KEY", 65 }, //A
        {"IDS_RESET", "\u91cd\u8a2d(R)" }, //Reset
        {"IDK_RESET_KEY", 82 }, //R
        
        // Extension Bundles: Tab based wizard: Options
        {"IDS_MAX_VERSION", "SPSS Statistics \u6700\u9ad8\u7248\u672c\uff1a" }, //Maximum SPSS Statistics version:
        {"IDS_INFO_FIELDS", "\u53c3\u8003\u8cc7\u8a0a\u6b04\u4f4d" }, //Information Fields
        {"IDS_DATE_LB", "\u65e5\u671f(D)\uff1a" }, //Date
        {"IDK_DATE_LB_KEY", 68 }, //D
        {"IDS_LINKS_LB", "\u93c8\u7d50(L)\uff1a" }, //Links:
        {"IDK_LINKS_LB_KEY", 76 }, //L
        {"IDS_KEYWORDS_LB", "\u95dc\u9375\u5b57(K)\uff1a" }, //Keywords:
        {"IDK_KEYWORDS_LB_KEY", 75 }, //K
        {"IDS_PLATFORMS_LB", "\u5e73\u53f0\uff1a" }, //Platforms:
        
        // Extension Bundles: Tab based wizard: Dependencies
        {"IDS_DEPENDENCIES", "\u76f8\u4f9d\u95dc\u4fc2" }, //Dependencies
        {"IDS_PLUG_IN_R", "\u9700\u8981 Integration Plug-In for R" }, //Requires Integration Plug-in for R
        {"IDK_PLUG_IN_R_KEY", 85 }, //U
        {"IDS_R_PACKAGES", "\u6240\u9700\u7684 R \u5957\u4ef6(Q)\uff1a" }, //R packages required:
        {"IDK_R_PACKAGES_KEY", 81 }, //Q
        {"IDS_PYTHON_MODULES", "\u6240\u9700\u7684 Python \u6a21\u7d44(M)\uff1a" }, //Python modules required:
        {"IDK_PYTHON_MODULES_KEY", 77 }, //M
        {"IDS_REQUIRED_BUNDLES", "\u5fc5\u8981\u5ef6\u4f38\u7d44\u5408\uff1a" }, //Required extension bundles:
        
        // Extension Bundles: msg
        {"IDS_CATALOG_FOLDER", "\u7ffb\u8b6f\u578b\u9304\u8cc7\u6599\u593e\uff1a" }, //Translation Catalog Folder：
        
        // Extension Details
        {"IDS_EXTENSION_DETAILS", "\u5ef6\u4f38\u8a73\u7d30\u8cc7\u6599" }, //Extension Details
        {"IDS_DETAILS", "\u8a73\u7d30\u8cc7\u6599" }, //Details
        {"IDS_RELEASE_DATE", "\u767c\u884c\u65e5\u671f\uff1a" }, //Release Date:
        {"IDS_COMPONENTS", "\u6210\u4efd" }, //Components
        {"IDS_CUSTOM_DIALOG", "\u81ea\u8a02\u5c0d\u8a71\u6846\uff1a" }, //Custom Dialogs:
        {"IDS_MENU_LOCATION", "\u529f\u80fd\u8868\u4f4d\u7f6e" }, //Menu Locations
        {"IDS_EXTENSION_COMMANDS", "\u5ef6\u4f38\u6307\u4ee4\uff1a" }, //Extension Commands:
        {"IDS_PYTHON_REQUIRED", "\u9700\u8981 Python \u5916\u639b\u7a0b\u5f0f\uff1a" }, //Python Extension Required:
        {"IDS_PYTHON_VERSION", "Python \u7248\u672c\uff1a" }, //Python Version:
        {"IDS_R_REQUIRED", "\u9700\u8981 R Plug-in\uff1a" }, //R Plug-in Required:
        {"IDS_R_PACKAGE_LB", "R \u5957\u4ef6\uff1a" }, //R Packages:
        {"IDS_PYTHON_MODULES_LB", "Python \u6a21\u7d44\uff1a" }, //Python Modules:
        {"IDS_EXTENSION_BUNDLES_LB", "\u5ef6\u4f38\u7d44\u5408\uff1a" }, //Extension Bundles:

        {"IDS_ERR_1", "\u5df2\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u66f4\u65b0\u53ca\u79fb\u9664\u7684\u5ef6\u4f38\u3002" }, //One or more of the selected extensions to update or remove are private.
        {"IDS_ERR_2", "SPSS Statistics \u6700\u9ad8\u7248\u672c\u4e0d\u80fd\u4f4e\u65bc SPSS Statistics \u6700\u4f4e\u7248\u672c\u3002" }, //SPSS Statistics maximum version cannot be less than SPSS Statistics minimum version.
        
        // common message
        {"IDS_FILE_EXIST_WARNING_MESSAGE", "\u4e00\u6216\u591a\u500b\u6a94\u6848\u5df2\u5b58\u5728\u3002\u60a8\u8981\u53d6\u4ee3\u9019\u4e9b\u6a94\u6848\u55ce\uff1f" }, //One or more files already exist. Do you want to overwrite these files?
        
        // Installing an extension bundle
        {"IDS_VIEW_README", "\u6aa2\u8996 Read Me..." }, //View Read Me...
        {"IDS_TERM_USE_TITLE", "developerWorks \u4f7f\u7528\u689d\u6b3e" }, //developerWorks Terms of Use
        {"IDS_LICENSE_TITLE", "\u6388\u6b0a" }, //License
        {"IDS_TERM_USE_INTRODUCTION", "\u4e0b\u5217\u4f7f\u7528\u689d\u6b3e\u5c0d\u6b64\u5ef6\u4f38\u7d44\u5408\u6709\u6548\uff1a" }, //The following Terms of Use apply to this extension bundle:
        {"IDS_LICENSE_INTRODUCTION", "\u6b64\u5ef6\u4f38\u7d44\u5408\u7684\u6388\u6b0a\uff1a" }, //This extension bundle carries the following license:
        
        {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "\u4f7f\u7528\u5f9e IBM developerWorks \u4e2d\u7684 SPSS \u793e\u7fa4\u4e0b\u8f09\u7684\u5ef6\u4f38\u7d44\u5408\u6642\u6703\u56b4\u683c\u5957\u7528\u4e0a\u65b9\u7684\u4f7f\u7528\u689d\u6b3e\u3002" }, //Use of extension bundles downloaded from the Community section of IBM Developer Works is subject to the above Terms of Use.
        
        // Viewing an extension bundle README
        {"IDS_README_TITLE", "\u5ef6\u4f38\u7d44\u5408\u8a73\u7d30\u8cc7\u6599\uff1aReadMe" }, //Extension Bundle Details: ReadMe
        {"IDS_EXTENSION_README", "Read Me \u8cc7\u8a0a" }, //Extension Bundle README
        
        // Viewing an installed extension bundle
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "\u8a73\u7d30\u8cc7\u6599" }, //Details
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "\u6458\u8981\uff1a" }, //Summary:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "\u8aaa\u660e\uff1a" }, //Description:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "\u4f5c\u8005\uff1a" }, //Author:
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "\u767c\u884c\u65e5\u671f\uff1a" }, //Release Date:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "\u7248\u672c\uff1a" }, //Version:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "\u6700\u4f4e SPSS Statistics \u7248\u672c\uff1a" }, //Minimum SPSS Statistics version:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "\u6700\u4f4e SPSS Modeler \u7248\u672c\uff1a" }, //Minimum SPSS Modeler Version:
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "SPSS Modeler \u6700\u9ad8\u7248\u672c\uff1a" }, //Maximum SPSS Modeler version:
        {"IDS_EXTENSION_CUSTOM_NODES", "\u81ea\u8a02\u7bc0\u9ede\uff1a" }, //Custom nodes:
        {"IDS_EXTENSION_MODELER_PALETTE", "\u9078\u7528\u5340" }, //Modeler Palette
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "\u93c8\u7d50\uff1a" }, //Links:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "\u6aa2\u8996 Read Me..." }, //View Read Me...
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "\u6aa2\u8996\u4f7f\u7528\u689d\u6b3e..." }, //View Terms of Use...
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "\u6210\u4efd" }, //Components:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "\u540d\u7a31" }, //Name
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "\u529f\u80fd\u8868\u4f4d\u7f6e" }, //Menu Locations:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "\u81ea\u8a02\u5c0d\u8a71\u6846\uff1a" }, //Custom Dialogs:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "\u5ef6\u4f38\u6307\u4ee4\uff1a" }, //Extension Commands:
        
        // dependencies
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "\u76f8\u4f9d\u95dc\u4fc2" }, //Dependencies
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "\u9700\u8981 Python \u5916\u639b\u7a0b\u5f0f\uff1a" }, //Python Extension Required:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "\u9700\u8981 R Plug-in\uff1a" }, //R Plug-in Required:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R \u5957\u4ef6\uff1a" }, //R Packages:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python \u6a21\u7d44\uff1a" }, //Python Modules:
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "\u662f" }, //Yes
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "\u5426" }, //No
        {"IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "\u5ef6\u4f38\u7d44\u5408\uff1a" }, //Extension Bundles:
        
        // extension bundle requirements
        {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "\u5ef6\u4f38\u9700\u6c42" }, //Extension Bundle Requirements
        
        // introduction of extension bundle requirement
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002" }, //Your system does not meet the requirements for running the {0} extension bundle.
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002\nIBM SPSS Statistics Student Edition \u7248\u672c\u4e0d\u652f\u63f4 Python \u5ef6\u4f38\u3002" }, //Your system does not meet the requirements for running the {0} extension bundle.\nVersions of IBM SPSS Statistics Student Edition do not support Python extensions.
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002\nIBM SPSS Statistics Student Edition \u7248\u672c\u4e0d\u652f\u63f4 R \u5ef6\u4f38\u3002" }, //Your system does not meet the requirements for running the {0} extension bundle.\nVersions of IBM SPSS Statistics Student Edition do not support R extensions.
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "\u60a8\u7684\u7cfb\u7d71\u53ef\u80fd\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002" }, //Your system might not meet the requirements for running the {0} extension bundle.
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "\u60a8\u7684\u7cfb\u7d71\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002" }, //Your system meets the requirements for running the {0} extension bundle.
        
        // table header
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "\u5fc5\u8981" }, //Required
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "\u5df2\u5b89\u88dd" }, //Installed
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics \u7248\u672c" }, //SPSS Statistics Version
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler \u7248\u672c" }, //SPSS Modeler Version
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-in for R" }, //Integration Plug-in for R
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz" }, //XQuartz
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" }, //Integration Plug-in for Java
        
        // table prerequistes
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "\u662f" }, //Yes
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "\u5426" }, //No
        
        // Progress bar
        {"IDS_EXTENSION_BUNDLES_DOWNLOADING", "\u6b63\u5728\u4e0b\u8f09 {0} \u5ef6\u4f38..." }, //Downloading {0} extensions...
        {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "\u6b63\u5728\u4e0b\u8f09\u548c\u5b89\u88dd {0} \u5ef6\u4f38..." }, //Downloading and installing {0} extensions...
        {"IDS_EXTENSION_BUNDLES_REMOVING", "\u6b63\u5728\u89e3\u9664\u5b89\u88dd {0} \u5ef6\u4f38..." }, //Removing {0} extensions...
        {"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "\u5df2\u5b89\u88dd {0} \u500b\u5ef6\u4f38\u5df2\u66f4\u65b0 {1} \u500b\u5ef6\u4f38\u53ca\u5df2\u89e3\u9664\u5b89\u88dd {2} \u500b\u5ef6\u4f38\uff0c\u4f46 {3} \u500b\u5931\u6557\u3002" }, //Successfully installed {0} extensions, updated {1} extensions, and removed{2} extensions,but failed {3} times.
        {"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "\u5df2\u4e0b\u8f09 {0} \u500b\u5ef6\u4f38\uff0c\u5df2\u89e3\u9664\u5b89\u88dd {1} \u500b\u5ef6\u4f38\uff0c\u5931\u6557 {2} \u6b21\u3002" }, //Successfully downloaded {0} extensions, removed {1} extensions,but failed {2} times.
        {"IDS_EXTENSION_BUNDLE_REMOVE", "\u5df2\u89e3\u9664\u5b89\u88dd {0} \u500b\u5ef6\u4f38\uff0c\u5931\u6557 {1} \u6b21\u3002" }, //Successfully removed {0} extensions,but failed {1} times.
        {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "\u9032\u5ea6" }, //Progress
        
        {"IDS_NO_EXTENSION_MATCH", "\u6c92\u6709\u5ef6\u4f38\u7b26\u5408\u6307\u5b9a\u7684\u6e96\u5247\u3002" }, //No extensions match the specified criteria.
       
        // license agreement
        {"IDS_LICENSE_AGREEMENT_TITLE", "\u6388\u6b0a\u5408\u7d04" }, //License Agreements
        {"IDS_LICENSE_AGREEMENT_TOP_NOTE", "\u5728\u4e0b\u8f09\u4ee5\u4e0b\u6240\u5217\u7684\u5ef6\u4f38\u4e4b\u524d\uff0c\u60a8\u5fc5\u9808\u5148\u6aa2\u95b1\u53ca\u63a5\u53d7\u4e0b\u5217\u6388\u6b0a\u5408\u7d04\uff1a" }, //Before you download the following extensions, you must review and accept the following license agreements:
        {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "\u5ef6\u4f38\uff1a" }, //Extensions:
        {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "\u6388\u6b0a\u5408\u7d04\uff1a" }, //License Agreement:
        {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "\u4e0a\u8ff0\u6388\u6b0a\u56b4\u683c\u5957\u7528\u65bc\u60a8\u4f7f\u7528\u7684\u4e0a\u8ff0\u5ef6\u4f38\uff08\u5f9e GitHub \u4e0a\u7684 IBM SPSS Predictive Analytics \u96c6\u5408\u4e0b\u8f09\uff09\u3002" }, //The above license terms apply to the above extensions that you download from the IBM SPSS Predictive Analytics collection on GitHub.
        {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "\u6211\u63a5\u53d7\u6388\u6b0a\u5408\u7d04\u4e2d\u7684\u689d\u6b3e\u3002" }, //I accept the terms in the license agreements.
        {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "\u6211\u4e0d\u63a5\u53d7\u6388\u6b0a\u5408\u7d04\u4e2d\u7684\u689d\u6b3e\u3002\u5c07\u4e0d\u6703\u4e0b\u8f09\u4e0a\u8ff0\u5ef6\u4f38\u3002" }, //I do not accept the terms in the license agreements. The preceding extensions will not be downloaded.
        {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0}/{1} \u500b\u6388\u6b0a\u7fa4\u7d44" }, //Agreement Group {0} of {1}
        {"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "< \u4e0a\u4e00\u6b65" }, //< Back
        {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "\u4e0b\u4e00\u6b65 >" }, //Next >
        {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "\u5b8c\u6210" }, //Finish
        {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "\u53d6\u6d88" }, //Cancel
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "\u60a8\u771f\u7684\u8981\u53d6\u6d88\u4e0b\u8f09\u6240\u6709\u9078\u53d6\u7684\u5ef6\u4f38\u55ce\uff1f" }, //Do you really want to cancel the downloading of all the selected extensions?
        {"IDS_VIEW_LICENSE", "\u6aa2\u8996\u6388\u6b0a..." }, //View License...
        
        {"IDS_NO_EXTENSION_INSTALLED", "\u672a\u5b89\u88dd\u4efb\u4f55\u5ef6\u4f38\u3002" }, //No extensions are installed.
        
        {"IDS_SHOW_PRIVATE_EXTENSIONS", "\u986f\u793a\u5c08\u7528\u5ef6\u4f38" }, //Show Private Extensions
        {"IDK_PRIVATE_EXTENSION_KEY", 80 }, //P
        
        {"IDS_PRIVATE_NOTICE1", "\u641c\u5c0b\u548c\u904e\u6ffe\u5668\u4e0d\u6703" }, //Search and filter will not
        {"IDS_PRIVATE_NOTICE2", "\u5957\u7528\u81f3\u5c08\u7528\u5ef6\u4f38" }, //apply to private extensions
        
        {"IDS_R_PACKAGE_NOTICE", "\u9644\u8a3b\uff1a\u53ef\u80fd\u7684\u8a71\uff0c\u5c07\u900f\u904e\u7db2\u969b\u7db2\u8def\u4e0b\u8f09\u6240\u9078\u5ef6\u4f38\u9700\u8981\u7684 R \u5957\u4ef6\u3002" }, //Note that if the extensions you select require R packages, the R packages will be downloaded from the internet if possible.
        
        {"IDS_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42" }, //Your system meets the requirements for running the extension
        {"IDS_NOT_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42" }, //Your system does not meet the requirements for running the extension
        {"IDS_MAYNOT_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u53ef\u80fd\u4e0d\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42" }, //Your system might not meet the requirements for running the extension
        
        {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "\u7121\u6cd5\u5f9e SPSS \u793e\u7fa4\u7db2\u7ad9\u4e0b\u8f09\u5ef6\u4f38\u7d44\u5408 {0}\u3002\u8acb\u7a0d\u5f8c\u91cd\u8a66\u3002" }, //Extension bundle {0} was unable to be downloaded from the SPSS Community website. Please try again later.
        {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} \u7d44\u5408\u5df2\u9806\u5229\u4e0b\u8f09\u81f3\uff1a" }, //Extension bundle {0} successfully downloaded to:
        {"IDS_EXTENSION_DOWNLOADED_TO", "\u5ef6\u4f38\u6a94\u5df2\u4e0b\u8f09\u81f3\uff1a\n" }, //Extension file downloaded to:\n
        {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "\u7121\u6cd5\u5b89\u88dd {0} \u7d44\u5408\u3002\u7121\u6cd5\u5b89\u88dd\u5230\u6307\u5b9a\u4f4d\u7f6e\u3002" }, //Unable to install extension bundle {0} because permission to copy to the target location was denied.
        {"IDS_EXTENSION_INSTALLED_TO", "\u5ef6\u4f38\u6a94\u5df2\u5b89\u88dd\u81f3\uff1a\n" }, //Extension file installed to:\n
        
        // In below cases, put the new line symbol '\n' in the same line with the next parameter
        {"IDS_EXTENSION_DEPENDENCIES_QUERY", "\u6b63\u5728\u5b89\u88dd\u7684\u4e00\u6216\u591a\u500b\u5ef6\u4f38\u9700\u8981\u4e0b\u5217\u5ef6\u4f38\u3002 \u8acb\u6ce8\u610f\uff0c\u5982\u679c\u672a\u5b89\u88dd\u5176\u4ed6\u5ef6\u4f38\uff0c\u5247\u76f8\u4f9d\u5ef6\u4f38\u53ef\u80fd\u7121\u6cd5\u6b63\u78ba\u904b\u4f5c:\n\n{0}\n\n\u53ef\u4ee5\u5b89\u88dd\u55ce?" }, //One or more of the extension to be installed depends on the following extensions. Note that if the other extension is not installed, the dependent extension might not function correctly:\n\n{0}\n\nInstall anyway?
        {"IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "\u6b63\u5728\u4e0b\u8f09\u7684\u4e00\u6216\u591a\u500b\u5ef6\u4f38\u9700\u8981\u4e0b\u5217\u5ef6\u4f38\u3002 \u8acb\u6ce8\u610f\uff0c\u5982\u679c\u672a\u5b89\u88dd\u5176\u4ed6\u5ef6\u4f38\uff0c\u5247\u76f8\u4f9d\u5ef6\u4f38\u53ef\u80fd\u7121\u6cd5\u6b63\u78ba\u904b\u4f5c:\n\n{0}\n\n\u53ef\u4ee5\u4e0b\u8f09\u55ce?" }, //One or more of the extension to be downloaded depends on the following extensions. Note that if the other extension is not installed, the dependent extension might not function correctly:\n\n{0}\n\nDownload anyway?
        {"IDS_EXTENSION_NAMES", "\u5ef6\u4f38(X)" }, //Extension(s)
        
        {"IDS_EXTENSION_SUCCESS_MSG1", "\u5b89\u88dd\u8207\u89e3\u9664\u5b89\u88dd\u5c07\u5728\u80cc\u666f\u4e2d\u7e7c\u7e8c\u9032\u884c\u3002\n\u5b8c\u6210\u5f8c\u6211\u5011\u5c07\u901a\u77e5\u60a8\u3002" }, //The installation and removal will continue in the background. We will notify you when it completes.
        {"IDS_EXTENSION_SUCCESS_MSG2", "\u5b89\u88dd\u5c07\u5728\u80cc\u666f\u4e2d\u7e7c\u7e8c\u9032\u884c\u3002\n\u5b8c\u6210\u5f8c\u6211\u5011\u5c07\u901a\u77e5\u60a8\u3002" },
        {"IDS_EXTENSION_SUCCESS_MSG3", "\u89e3\u9664\u5b89\u88dd\u5c07\u5728\u80cc\u666f\u4e2d\u7e7c\u7e8c\u9032\u884c\u3002\n\u5b8c\u6210\u5f8c\u6211\u5011\u5c07\u901a\u77e5\u60a8\u3002" },
        {"IDS_EXTENSION_FAILED_MSG", "\u64f4\u5145\u5957\u4ef6\u5b89\u88dd\u5931\u6557\uff1a " }, //Extension installation failed:
        {"IDS_EXTENSION_INSTALL_MSG", "\u6b63\u5728\u5b89\u88dd"},
        {"IDS_EXTENSION_UNINSTALL_MSG", "\u6b63\u5728\u89e3\u9664\u5b89\u88dd"}
    };

    /**
     * ListResourceBundle requires this override. The lookup map is built from whatever it returns
     * on first access, so rows added to sContents after that point are not seen by an
     * already-loaded bundle.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array is returned as is, without copying. Any caller that writes into
        // it changes the data for every instance of this class.
        return sContents;
    }

    /**
     * Get default resource bundle name for this resources bundle
     *
     * @return the default resource bundle name for this resources bundle.
     */
    public static String getDefaultResourceBundleName() {
        // This is the base name passed to ResourceBundle.getBundle. The lookup appends a locale
        // suffix such as "_zh_TW" to find this class, so the base name must equal this class's
        // fully qualified name without the suffix. It uses dots as separators, not slashes.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Get the name of images folder
     * @return the path of images folder
     */
    public static String getImageFolder() {
        // The value is a class-path resource prefix written with '/' separators. Its trailing '/'
        // lets callers append a file name directly, for example IMAGES_DIR + "x.png". It has no
        // leading '/', which suits ClassLoader.getResource lookups.
        return IMAGES_DIR;
    }

    /**
     * Check if the current os is macOS
     * 
     * @return true - current os is macOS, otherwise false
     */
    static boolean isMacOS() {
        // If the "os.name" property is missing, the "Windows" default makes this method return
        // false rather than failing on null.
        String os = System.getProperty("os.name", "Windows");

        // The comparison ignores case because the property is lowercased before the prefix test.
        // For example, "Mac OS X" becomes "mac os x" and matches, while "Windows 10" and "Linux"
        // do not.
        return (os.toLowerCase().startsWith("mac os x"));
    }
}
