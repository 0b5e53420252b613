/*
 * Supplies the Korean text and keyboard mnemonics for the extension bundle menus and dialogs as a
 * ListResourceBundle, so that a ResourceBundle lookup for a Korean locale resolves to this class
 * through its _ko suffix. A single static table, sContents, pairs lookup keys with values, and
 * getContents hands that table to the base class, which then answers getString and getObject calls
 * from it. Three static helpers sit beside the table: one gives the family's base name, one gives
 * the classpath folder that holds images, and one checks the os.name property for macOS. None of
 * these helpers reads the table, so each can be called without loading any bundle.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The only method a ListResourceBundle subclass must supply is getContents. The standard base
 * class builds the key map, looks up keys, and falls back to a parent bundle when a key is absent.
 * The bundle loader matches this class to the Korean language by the _ko ending of its name, so
 * renaming the class would stop Korean lookups from finding it. A new label or mnemonic needs only
 * a new row in sContents; no method has to change.
 */
public class EmResBundle_ko extends ListResourceBundle
{
	static Object[][] sContents = new Object[][] {
			// ----------- EXTENSION_CONSTRUCTOR ----------
			{ "IDS_EXTENSION_MENU", "\ud655\uc7a5 \ubc88\ub4e4(B)" },
			{ "IDK_EXTENSION_MENU_KEY", KeyEvent.VK_B },
			{ "IDS_MANAGE_MENU", "\ud655\uc7a5 \uad00\ub9ac(M)..." },
			{ "IDK_MANAGE_MENU_KEY", KeyEvent.VK_M },
			{ "IDS_INSTALL_MENU", "\ub85c\uceec \ud655\uc7a5 \ubc88\ub4e4 \uc124\uce58(I)..." },
			{ "IDK_INSTALL_MENU_KEY", KeyEvent.VK_I },
			{ "IDS_CREATE_MENU", "\ud655\uc7a5 \ubc88\ub4e4 \uc0dd\uc131(C)..." },
			{ "IDK_CREATE_MENU_KEY", KeyEvent.VK_C },
			{ "IDS_EDIT_MENU", "\ud655\uc7a5 \ubc88\ub4e4 \ud3b8\uc9d1(E)..." },
			{ "IDK_EDIT_MENU_KEY", KeyEvent.VK_E },
			
			//Button
			{ "IDS_BTN_CANCEL", "\ucde8\uc18c" },
			{ "IDS_BTN_OK", "\ud655\uc778" },
			
			// ----------- Loading the list from the Internet ----------
			//Dialog
			{ "IDS_PROGRESS_CONTENT", "GitHub\uc758 IBM SPSS Predictive Analytics \ucf5c\ub809\uc158\uc5d0 \uc5f0\uacb0\ud558\ub294 \uc911\uc785\ub2c8\ub2e4." },
			
			// ----------- EXTENSION_MANAGER ----------
			{ "IDS_MANAGE_EXTENSION", "\ud655\uc7a5 \ud5c8\ube0c" },
			{ "IDS_NO_INTERNET", "\uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc778\ud130\ub137 \uc5f0\uacb0\uc774 \ud544\uc694\ud558\uc9c0 \uc54a\uc740\n\uae30\ub2a5\ub9cc \ud45c\uc2dc\ub429\ub2c8\ub2e4." },
			//Dropdown
			{ "IDS_EXPLORE", "\ub370\uc774\ud130 \ud0d0\uc0c9" },
			{ "IDS_INSTALLED", "\uc124\uce58\ub428" },
			{ "IDS_SETTINGS", "\uc124\uc815" },
			//Filter panel (refine)
			{ "IDS_SORT_BY", "\uc815\ub82c\uae30\uc900(O):" },
			{ "IDK_SORT_BY_KEY", KeyEvent.VK_O },
			{ "IDS_NAME", "\uc774\ub984" },
			{ "IDS_MOST_RECENT", "\ucd5c\uadfc" },
			{ "IDS_SELECT_ALL", "\ubaa8\ub450 \uc120\ud0dd(E)" },
			{ "IDK_SELECT_ALL_KEY", KeyEvent.VK_E },
			{ "IDS_REFINE_BY", "\uc138\ubd84\ud654 \uae30\uc900" },
			{ "IDS_SEARCH", "\uac80\uc0c9(S):" },
			{ "IDK_SEARCH_KEY", KeyEvent.VK_S },
			{ "IDS_CATEGORY", "\ubc94\uc8fc" },
			{ "IDS_ANALYSIS", "\ubd84\uc11d" },
			{ "IDS_DATA_MANIPULATION", "\ub370\uc774\ud130 \uc870\uc791" },
			{ "IDS_GEOSPATIAL", "\uc9c0\ub9ac \uacf5\uac04" },
			{ "IDS_PRESENTATION", "\ud504\ub9ac\uc820\ud14c\uc774\uc158" },
			{ "IDS_UTILITY", "\uc720\ud2f8\ub9ac\ud2f0" },
			{ "IDS_VISUALIZATION", "\uc2dc\uac01\ud654" },
			{ "IDS_WATSON", "Watson" },
			{ "IDS_LANGUAGE", "\uc5b8\uc5b4" },
			{ "IDS_LAN_NATIVE", "\uae30\ubcf8 \uc81c\ud488" },
			{ "IDS_STATS_SYNTAX", "SPSS Statistics \uba85\ub839\ubb38" },
			{ "IDK_LAN_JAVA", "Java" },
			{ "IDK_LAN_PY2", "Python 2" },
			{ "IDK_LAN_PY3", "Python 3" },
			{ "IDK_LAN_R", "R" },
			{ "IDS_PROVIDER", "\uac1c\ubc1c\uc790" },
			{ "IDS_BUSINESS_PARTNER", "\ube44\uc988\ub2c8\uc2a4\ud30c\ud2b8\ub108" },
			{ "IDS_COMMUNITY", "\ucee4\ubba4\ub2c8\ud2f0" },
			{ "IDS_IBM", "IBM" },
			{ "IDS_STATE", "\uc0c1\ud0dc" },
			{ "IDS_NOT_INSTALLED", "\uc124\uce58\ub418\uc9c0 \uc54a\uc74c" },
			{ "IDS_UPDATE_AVAILABLE", "\uc5c5\ub370\uc774\ud2b8 \uc0ac\uc6a9 \uac00\ub2a5" },
			{ "IDS_APPLY", "\uc801\uc6a9" },
			//Right Panel
			{ "IDS_LATEST_VERSION", "\ucd5c\uc2e0 \ubc84\uc804:" },
			{ "IDS_DATE", "\ub0a0\uc9dc:" },
			{ "IDS_INSTALLED_VERSION", "\uc124\uce58\ub41c \ubc84\uc804:" },
			{ "IDS_PREREQUISITES", "\ud544\uc218\uc870\uac74:" },
			{ "IDS_MORE_INFO", "\uc790\uc138\ud55c \uc815\ubcf4..." },
			{ "IDS_GET", "\ud655\uc7a5 \uac00\uc838\uc624\uae30" },
			{ "IDS_GET_UPDATE", "\uc5c5\ub370\uc774\ud2b8 \uac00\uc838\uc624\uae30" },
			{ "IDS_EXTENSIONS_TO_GET", "\uac00\uc838\uc62c \ud655\uc7a5:" },
			{ "IDS_UPDATES_TO_GET", "\uac00\uc838\uc62c \uc5c5\ub370\uc774\ud2b8:" },
			{ "IDS_EXTENSIONS_TO_REMOVE", "\uc81c\uac70\ud560 \ud655\uc7a5:" },
			{ "IDS_SELECT_ALL_UPDATES", "\ubaa8\ub4e0 \uc5c5\ub370\uc774\ud2b8 \uc120\ud0dd" },
			{ "IDS_SELECT", "\uc120\ud0dd" },
			{ "IDS_REMOVE", "\ud655\uc7a5 \uc81c\uac70" },
			//Download and Install Dialog
			{ "IDS_SETTING_DOWNLOADS", "\ub2e4\uc6b4\ub85c\ub4dc \uc124\uc815" },
			{ "IDS_DOWNLOAD_INSTALL", "\uc120\ud0dd\ud55c \ud655\uc7a5 \ubc0f \uc5c5\ub370\uc774\ud2b8 \ub2e4\uc6b4\ub85c\ub4dc \ubc0f \uc124\uce58" },
			{ "IDS_DOWNLOAD_NOT_INSTALL", "\uc120\ud0dd\ud55c \ud655\uc7a5 \ubc0f \uc5c5\ub370\uc774\ud2b8\ub97c \ub2e4\uc6b4\ub85c\ub4dc\ud558\ub418 \uc124\uce58 \uc548\ud568" },
			{ "IDS_TARGET_FOLDER", "\ub300\uc0c1 \ud3f4\ub354:" },
			{ "IDS_BROWSE", "\ucc3e\uc544\ubcf4\uae30" },
			//Private Extension Alert Dialog
			{ "IDS_PRIVATE_EXTENSION", "\uac1c\uc778\uc6a9 \ud655\uc7a5" },
			{ "IDS_PRIVATE_ALERT", "\uc81c\uac70\ud560 \uac1c\uc778\uc6a9 \ud655\uc7a5\uc744 \ud55c \uac1c \uc774\uc0c1 \uc120\ud0dd\ud588\uc2b5\ub2c8\ub2e4. \uac1c\uc778\uc6a9 \ud655\uc7a5\uc744 SPSS Predictive Analytics Community \uc6f9 \uc0ac\uc774\ud2b8\uc5d0\uc11c \ubcf5\uc6d0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\n\uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
			{ "IDS_NOT_SHOW", "\uc774 \uacbd\uace0\ub97c \ub2e4\uc2dc \ud45c\uc2dc \uc548 \ud568(D)" },
			{ "IDK_NOT_SHOW_KEY", KeyEvent.VK_D },
			{ "IDS_YES", "\uc608(Y)" },
			{ "IDK_YES_KEY", KeyEvent.VK_Y },
			{ "IDS_NO", "\uc544\ub2c8\uc624(N)" },
			{ "IDK_NO_KEY", KeyEvent.VK_N },
			
			// ----------- GET R Dialog ----------
			//Dialog
			{ "IDS_REQUIRED", "\ud544\uc218" },
			{ "IDS_GET_R", "Integration Plug-In for R \uac00\uc838\uc624\uae30:" },
			{ "IDS_CLOSE", "\ub2eb\uae30" },
			{ "IDS_HELP", "\ub3c4\uc6c0\ub9d0" },
			{ "IDS_GET_R_DETAIL1", "Essentials for R\uc744 \uc124\uce58\ud558\uc2ed\uc2dc\uc624. Linux \uc0ac\uc6a9\uc790\ub294 Essentials for R" },
			{ "IDS_GET_R_DETAIL2", "\uc124\uce58 \uc9c0\uc2dc\uc0ac\ud56d\uc744 \uc77d\uace0 R \uc124\uce58\uc5d0 \ub300\ud55c \uc911\uc694\ud55c \uc815\ubcf4\ub97c \ud655\uc778\ud574\uc57c \ud569\ub2c8\ub2e4." },
			{ "IDS_R_INSTALL", "Essentials for R \uc124\uce58 \uc9c0\uc2dc\uc0ac\ud56d" },
			{ "IDS_R_DOWNLOAD", "Plug-in for R \uc124\uce58" },
			{ "IDS_MODELER_R_INSTRUCTION", "* \uc774 \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\ub824\uba74 Plug-In for R\uc774 \uc124\uce58\ub41c \uc11c\ubc84\uc5d0 \uc5f0\uacb0\ud558\uac70\ub098 \ub85c\uceec \ucef4\ud4e8\ud130\uc5d0 Plug-In for R\uc744 \uc124\uce58\ud574\uc57c \ud569\ub2c8\ub2e4." },
			
			// ----------- CREATE EXTENSION BUNDLE ----------
			//Dialog
			{ "IDS_CREATE_EXTENSION", "\ud655\uc7a5 \ubc88\ub4e4 \uc0dd\uc131" },
			{ "IDS_OPTIONAL", "\uc120\ud0dd\uc801" },
			{ "IDS_CREATE_MESSAGE", "\ud655\uc7a5 \ubc88\ub4e4\uc744 \uc0ac\uc6a9\ud558\uba74 \uc0ac\uc6a9\uc790 \uc815\uc758 \uad6c\uc131\uc694\uc18c\ub97c \ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0\uac8c \uc27d\uac8c \ubc30\ud3ec\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ub300\ud654 \uc0c1\uc790\uc5d0\uc11c\ub294 \ubc88\ub4e4\uc758 \uc774\ub984\uacfc \ub0b4\uc6a9\uc744 \n\uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ud0ed\uc758 \uac12\uc740 \ud544\uc218\uc785\ub2c8\ub2e4." },
			//General
			{ "IDS_NAME_LABEL", "\uc774\ub984(N):" },
			{ "IDK_NAME_LABEL_KEY", KeyEvent.VK_N },
			{ "IDS_FILES", "\ud30c\uc77c(F):" },
			{ "IDK_FILES_KEY", KeyEvent.VK_F },
			{ "IDS_SUMMARY", "\uc694\uc57d(S):" },
			{ "IDK_SUMMARY_KEY", KeyEvent.VK_S },
			{ "IDS_DESCRIPTION", "\uc124\uba85(D):" },
			{ "IDK_DESCRITPION_KEY", KeyEvent.VK_D },
			{ "IDS_AUTHOR", "\uc800\uc790(U):" },
			{ "IDK_AUTHOR_KEY", KeyEvent.VK_U },
			{ "IDS_VERSION", "\ubc84\uc804(V):" },
			{ "IDK_VERSION_KEY", KeyEvent.VK_V },
			{ "IDS_MINI_VERSION", "\ucd5c\uc18c SPSS Statistics \ubc84\uc804:" },
			{ "IDK_MINI_VERSION_KEY", KeyEvent.VK_P },
			{ "IDS_TARGET_FILE", "\ud655\uc7a5 \ubc88\ub4e4\uc758 \ub300\uc0c1 \ud30c\uc77c(T)" },
			{ "IDK_TARGET_FILE_KEY", KeyEvent.VK_T },
			{ "IDK_APPLY_KEY", KeyEvent.VK_A },
			{ "IDS_RESET", "\uc7ac\uc124\uc815(R)" },
			{ "IDK_RESET_KEY", KeyEvent.VK_R },
			{ "IDS_MAX_VERSION", "\ucd5c\ub300 SPSS Statistics \ubc84\uc804" },
			//Information
			{ "IDS_INFO_FIELDS", "\uc815\ubcf4 \ud544\ub4dc" },
			{ "IDS_DATE_LB", "\ub0a0\uc9dc(D):" },
			{ "IDK_DATE_LB_KEY", KeyEvent.VK_D },
			{ "IDS_LINKS_LB", "\uc5f0\uacb0(L):" },
			{ "IDK_LINKS_LB_KEY", KeyEvent.VK_L },
			{ "IDS_KEYWORDS_LB", "\ud0a4\uc6cc\ub4dc(K):" },
			{ "IDK_KEYWORDS_LB_KEY", KeyEvent.VK_K },
			{ "IDS_PLATFORMS_LB", "\ud50c\ub7ab\ud3fc:" },
			//Dependencies
			{ "IDS_DEPENDENCIES", "\uc885\uc18d\uc131" },
			{ "IDS_PLUG_IN_R", "Integration Plug-In for R \ud544\uc694" },
			{ "IDK_PLUG_IN_R_KEY", KeyEvent.VK_U },
			{ "IDS_R_PACKAGES", "\ud544\uc218 R \ud328\ud0a4\uc9c0(Q):" },
			{ "IDK_R_PACKAGES_KEY", KeyEvent.VK_Q },
			{ "IDS_PYTHON_MODULES", "\ud544\uc218 Python \ubaa8\ub4c8(M):" },
			{ "IDK_PYTHON_MODULES_KEY", KeyEvent.VK_M },
			{ "IDS_REQUIRED_BUNDLES", "\ud544\uc218 \ud655\uc7a5 \ubc88\ub4e4:" },
			{ "IDS_CATALOG_FOLDER", "\ubcc0\ud658 \uce74\ud0c8\ub85c\uadf8 \ud3f4\ub354:" },
			//Extension Details
			{ "IDS_EXTENSION_DETAILS", "\ud655\uc7a5 \uc138\ubd80\uc0ac\ud56d" },
			{ "IDS_DETAILS", "\uc138\ubd80\uc0ac\ud56d" },
			{ "IDS_RELEASE_DATE", "\ub9b4\ub9ac\uc2a4 \ub0a0\uc9dc:" },
			{ "IDS_COMPONENTS", "\uad6c\uc131\uc694\uc18c" },
			{ "IDS_CUSTOM_DIALOG", "\uc0ac\uc6a9\uc790 \uc815\uc758 \ub300\ud654 \uc0c1\uc790:" },
			{ "IDS_MENU_LOCATION", "\uba54\ub274 \uc704\uce58" },
			{ "IDS_EXTENSION_COMMANDS", "\ud655\uc7a5 \uba85\ub839\ubb38:" },
			{ "IDS_PYTHON_REQUIRED", "Python \ud50c\ub7ec\uadf8\uc778 \ud544\uc218:" },
			{ "IDS_PYTHON_VERSION", "Python \ubc84\uc804:" },
			{ "IDS_R_REQUIRED", "R \ud50c\ub7ec\uadf8\uc778 \ud544\uc218:" },
			{ "IDS_R_PACKAGE_LB", "R \ud328\ud0a4\uc9c0:" },
			{ "IDS_PYTHON_MODULES_LB", "Python \ubaa8\ub4c8:" },
			{ "IDS_EXTENSION_BUNDLES_LB", "\ud655\uc7a5 \ubc88\ub4e4:" },
	
			//Error message dialog
			{ "IDS_ERR_1", "\uc5c5\ub370\uc774\ud2b8 \ubc0f \uc81c\uac70\ud560 \ud655\uc7a5\uc744 \ud55c \uac1c \uc774\uc0c1 \uc120\ud0dd\ud588\uc2b5\ub2c8\ub2e4." },
			{ "IDS_ERR_2", "SPSS Statistics \ubc84\uc804\uc740 \ucd5c\uc18c SPSS Statistics \ubc84\uc804\ubcf4\ub2e4 \ub0ae\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
	
			//File exist message
			{ "IDS_FILE_EXIST_WARNING_MESSAGE", "\ud558\ub098 \uc774\uc0c1\uc758 \ud30c\uc77c\uc774 \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4. \ud30c\uc77c\uc744 \ub300\uccb4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
	
			// ----------- Installing Extension Bundles from the Internet ----------
			//View ReadMe button
			{ "IDS_VIEW_README", "Readme \ubcf4\uae30..." },
			{ "IDS_TERM_USE_TITLE", "developerWorks \uc774\uc6a9 \uc57d\uad00" },
			{ "IDS_LICENSE_TITLE", "\uc0ac\uc6a9\uad8c" },
			//ReadMe Dialog
			{ "IDS_TERM_USE_INTRODUCTION", "\ub2e4\uc74c \uc774\uc6a9 \uc57d\uad00\uc740 \uc774 \ud655\uc7a5 \ubc88\ub4e4\uc5d0 \uc801\uc6a9\ub429\ub2c8\ub2e4." },
			{ "IDS_LICENSE_INTRODUCTION", "\uc774 \ud655\uc7a5 \ubc88\ub4e4\uc758 \ub77c\uc774\uc13c\uc2a4:" },
			{ " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "\uc704\uc758 \uc774\uc6a9 \uc57d\uad00\uc740 IBM developerWorks\uc758 SPSS Community\uc5d0\uc11c \ub2e4\uc6b4\ub85c\ub4dc\ud55c \ud655\uc7a5 \ubc88\ub4e4 \uc0ac\uc6a9 \uc2dc \uc5c4\uaca9\ud558\uac8c \uc801\uc6a9\ub429\ub2c8\ub2e4." },
			{ "IDS_README_TITLE", "\ud655\uc7a5 \ubc88\ub4e4 \uc138\ubd80\uc0ac\ud56d: ReadMe" },
			{ "IDS_EXTENSION_README", "ReadMe \uc815\ubcf4" },
	
			// ----------- Extension Registry Dialog ----------
			//Details button
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "\uc138\ubd80\uc0ac\ud56d" },
			//Details Dialog
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "\uc694\uc57d:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "\uc124\uba85:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "\uc791\uc131\uc790:" },
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "\ub9b4\ub9ac\uc2a4 \ub0a0\uc9dc:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "\ubc84\uc804:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "\ucd5c\uc18c SPSS Statistics \ubc84\uc804:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "\ucd5c\uc18c SPSS Modeler \ubc84\uc804:" },
			{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "\ucd5c\ub300 SPSS Modeler \ubc84\uc804:" },
			{ "IDS_EXTENSION_CUSTOM_NODES" , "\uc0ac\uc6a9\uc790 \uc815\uc758 \ub178\ub4dc:" },
			{ "IDS_EXTENSION_MODELER_PALETTE" , "\ud314\ub808\ud2b8" },
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "\uc5f0\uacb0:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Readme \ubcf4\uae30..." },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "\uc774\uc6a9 \uc57d\uad00 \ubcf4\uae30..." },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "\uad6c\uc131\uc694\uc18c" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "\uc774\ub984" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "\uba54\ub274 \uc704\uce58" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "\uc0ac\uc6a9\uc790 \uc815\uc758 \ub300\ud654 \uc0c1\uc790:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "\ud655\uc7a5 \uba85\ub839\ubb38:" },
			{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "\uc885\uc18d\uc131" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Python \ud50c\ub7ec\uadf8\uc778 \ud544\uc218:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "R \ud50c\ub7ec\uadf8\uc778 \ud544\uc218:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R \ud328\ud0a4\uc9c0:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python \ubaa8\ub4c8:" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "\uc608" },
			{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "\uc544\ub2c8\uc624" },
			{ "IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "\ud655\uc7a5 \ubc88\ub4e4:" },
	
			//Pre Install dialog
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "\ud655\uc7a5 \uc694\uad6c \uc0ac\ud56d" },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 {0} \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud569\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 {0} \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud569\ub2c8\ub2e4.\nPython \ud655\uc7a5\uc740 IBM SPSS Statistics Student Edition \ubc84\uc804\uc5d0\uc11c \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 {0} \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud569\ub2c8\ub2e4.\nR \ud655\uc7a5\uc740 IBM SPSS Statistics Student Edition \ubc84\uc804\uc5d0\uc11c \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 {0} \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 {0} \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud569\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "\ud544\uc218" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "\uc124\uce58\ub428" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics \ubc84\uc804" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler \ubc84\uc804" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-In for R" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz" },
			{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" },
			{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "\uc608" },
			{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "\uc544\ub2c8\uc624" },
	
			//Status and Progress bar dialog
			{ "IDS_EXTENSION_BUNDLES_DOWNLOADING", "{0} \ud655\uc7a5 \ub2e4\uc6b4\ub85c\ub4dc \uc911..." },
			{ "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "{0} \ud655\uc7a5 \ub2e4\uc6b4\ub85c\ub4dc \ubc0f \uc124\uce58..." },
			{ "IDS_EXTENSION_BUNDLES_REMOVING", "{0} \ud655\uc7a5 \uc81c\uac70 \uc911..." },
			{ "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} \ud655\uc7a5 \ud504\ub85c\uadf8\ub7a8\uc774 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4. {1} \ud655\uc7a5\uc774 \uc5c5\ub370\uc774\ud2b8\ub418\uc5c8\uace0 {2} \ud655\uc7a5\uc774 {3} \uc2e4\ud328\ub85c \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0}\uac1c\uc758 \ud655\uc7a5\uc774 \ub2e4\uc6b4\ub85c\ub4dc\ub418\uace0, {2}\uac1c\uc758 \uc2e4\ud328\ub85c \uc778\ud574 {1}\uac1c\uc758 \ud655\uc7a5\uc774 \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLE_REMOVE", "{1}\uac1c\uc758 \uc2e4\ud328\ub85c \uc778\ud574 {0}\uac1c\uc758 \ud655\uc7a5\uc774 \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "\uc9c4\ud589\ub960" },
			{ "IDS_NO_EXTENSION_MATCH", "\uc9c0\uc815\ub41c \uae30\uc900\uc5d0 \ub9de\ub294 \ud655\uc7a5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4." },
			
			// ----------- Bulk Extension Download dialog ----------
			{ "IDS_LICENSE_AGREEMENT_TITLE", "\uc0ac\uc6a9 \ub3d9\uc758\uc11c" },
			{ "IDS_LICENSE_AGREEMENT_TOP_NOTE", "\uc544\ub798 \ub098\uc5f4\ub41c \ud655\uc7a5\uc744 \ub2e4\uc6b4\ub85c\ub4dc\ud558\uae30 \uc804\uc5d0 \ub2e4\uc74c \uc0ac\uc6a9 \ub3d9\uc758\uc11c \uac80\ud1a0 \ubc0f \ub3d9\uc758\uac00 \ud544\uc694\ud569\ub2c8\ub2e4." },
			{ "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "\ud655\uc7a5:" },
			{ "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "\uc0ac\uc6a9 \ub3d9\uc758\uc11c:" },
			{ "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "\uc704 \uc0ac\uc6a9\uad8c\uc740 IBM SPSS Predictive Analytics collection on GitHub\uc5d0\uc11c \ub2e4\uc6b4\ub85c\ub4dc\ud55c \uc704\uc5d0 \ub098\uc5f4\ub41c \ud655\uc7a5 \uc0ac\uc6a9\uc5d0 \uc5c4\uaca9\ud788 \uc801\uc6a9\ub429\ub2c8\ub2e4." },
			{ "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "\uc0ac\uc6a9 \ub3d9\uc758\uc11c\uc758 \uc870\ud56d\uc5d0 \ub3d9\uc758\ud569\ub2c8\ub2e4." },
			{ "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "\uc0ac\uc6a9 \ub3d9\uc758\uc11c\uc758 \uc870\ud56d\uc5d0 \ub3d9\uc758\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc704 \ud655\uc7a5\uc774 \ub2e4\uc6b4\ub85c\ub4dc\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4." },
			{ "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0}/{1} \uc0ac\uc6a9\uad8c \uadf8\ub8f9" },
			{ "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  \ub4a4\ub85c" },
			{ "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "\ub2e4\uc74c  >" },
			{ "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "\ub9c8\uce68" },
			{ "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "\ucde8\uc18c" },
			{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
			{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "\uc120\ud0dd\ud55c \ubaa8\ub4e0 \ud655\uc7a5 \ub2e4\uc6b4\ub85c\ub4dc\ub97c \ucde8\uc18c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
			{ "IDS_VIEW_LICENSE", "\uc0ac\uc6a9\uad8c \ubcf4\uae30..." },
			
			// ----------- Update Notification on Explore Page ----------
			{ "IDS_NO_EXTENSION_INSTALLED", "\ud655\uc7a5\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." },
			
			
			// ----------- Ser Preference for Showing Private Extension----------
			{ "IDS_SHOW_PRIVATE_EXTENSIONS", "\uac1c\uc778\uc6a9 \ud655\uc7a5 \ud45c\uc2dc" },
			{ "IDK_PRIVATE_EXTENSION_KEY", KeyEvent.VK_P },
			{ "IDS_PRIVATE_NOTICE1", "\uac1c\uc778\uc6a9 \ud655\uc7a5\uc5d0 \uc801\uc6a9\ub418\uc9c0 \uc54a\ub294" },
			{ "IDS_PRIVATE_NOTICE2", "\uac80\uc0c9 \ubc0f \ud544\ud130" },
			//R package notice
			{ "IDS_R_PACKAGE_NOTICE", "\ucc38\uace0: \uc120\ud0dd\ud55c \ud655\uc7a5\uc5d0 \ud544\uc694\ud55c R \ud328\ud0a4\uc9c0\uac00 \uc778\ud130\ub137\uc5d0\uc11c \ub2e4\uc6b4\ub85c\ub4dc\ub429\ub2c8\ub2e4." },
			//Mouse-over tool tip
			{ "IDS_MEET_TOOLTIP", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud569\ub2c8\ub2e4." },
			{ "IDS_NOT_MEET_TOOLTIP", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud569\ub2c8\ub2e4." },
			{ "IDS_MAYNOT_MEET_TOOLTIP", "\uc0ac\uc6a9\uc790 \uc2dc\uc2a4\ud15c\uc774 \ud655\uc7a5\uc744 \uc2e4\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c \uc0ac\ud56d\uc744 \ucda9\uc871\ud558\uc9c0 \ubabb\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
			
			// ----------- Extension Downloading Dialog Message ----------
			{ "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "SPSS Community \uc6f9 \uc0ac\uc774\ud2b8\uc5d0\uc11c \ud655\uc7a5 \ubc88\ub4e4 {0}\uc744(\ub97c) \ub2e4\uc6b4\ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ub098\uc911\uc5d0 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624." },
			{ "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} \ubc88\ub4e4\uc774 \ub2e4\uc74c \uc704\uce58\uc5d0 \ub2e4\uc6b4\ub85c\ub4dc\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_DOWNLOADED_TO", "\ud655\uc7a5 \ud30c\uc77c\uc774 \ub2e4\uc74c \uc704\uce58\uc5d0 \ub2e4\uc6b4\ub85c\ub4dc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n" },
			{ "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "{0} \ubc88\ub4e4\uc744 \uc124\uce58\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc9c0\uc815\ub41c \uc704\uce58\uc5d0 \uc124\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_INSTALLED_TO", "\ud655\uc7a5 \ud30c\uc77c\uc774 \ub2e4\uc74c \uc704\uce58\uc5d0 \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n" },
			{ "IDS_EXTENSION_DEPENDENCIES_QUERY", "\ub2e4\uc74c \ud655\uc7a5\uc740 \uc124\uce58 \uc911\uc778 \ud655\uc7a5 \uc911 \ud558\ub098 \uc774\uc0c1\uc5d0 \ud544\uc694\ud569\ub2c8\ub2e4. \ucd94\uac00 \ud655\uc7a5\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0 \uc885\uc18d \ud655\uc7a5\uc774 \uc62c\ubc14\ub974\uac8c \uc791\ub3d9\ud558\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\n\n{0}\n\n\uc124\uce58\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
			{ "IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "\ub2e4\uc74c \ud655\uc7a5\uc740 \ub2e4\uc6b4\ub85c\ub4dc \uc911\uc778 \ud655\uc7a5 \uc911 \ud558\ub098 \uc774\uc0c1\uc5d0 \ud544\uc694\ud569\ub2c8\ub2e4. \ucd94\uac00 \ud655\uc7a5\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0 \uc885\uc18d \ud655\uc7a5\uc774 \uc62c\ubc14\ub974\uac8c \uc791\ub3d9\ud558\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\n\n{0}\n\n\ub2e4\uc6b4\ub85c\ub4dc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
			{ "IDS_EXTENSION_NAMES", "\ud655\uc7a5" },
			{ "IDS_EXTENSION_SUCCESS_MSG1", "\uc124\uce58 \ubc0f \uc124\uce58 \uc81c\uac70\ub294 \ubc31\uadf8\ub77c\uc6b4\ub4dc\uc5d0\uc11c \uacc4\uc18d \uc9c4\ud589\ub429\ub2c8\ub2e4.\n\uc644\ub8cc\ub418\uba74 \uc54c\ub9bc\uc744 \ubc1b\uac8c \ub429\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_SUCCESS_MSG2", "\uc124\uce58\ub294 \ubc31\uadf8\ub77c\uc6b4\ub4dc\uc5d0\uc11c \uacc4\uc18d \uc9c4\ud589\ub429\ub2c8\ub2e4.\n\uc644\ub8cc\ub418\uba74 \uc54c\ub9bc\uc744 \ubc1b\uac8c \ub429\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_SUCCESS_MSG3", "\uc124\uce58 \uc81c\uac70\ub294 \ubc31\uadf8\ub77c\uc6b4\ub4dc\uc5d0\uc11c \uacc4\uc18d \uc9c4\ud589\ub429\ub2c8\ub2e4.\n\uc644\ub8cc\ub418\uba74 \uc54c\ub9bc\uc744 \ubc1b\uac8c \ub429\ub2c8\ub2e4." },
			{ "IDS_EXTENSION_FAILED_MSG", "\ud655\uc7a5 \uc124\uce58 \uc2e4\ud328: " },
			{ "IDS_EXTENSION_INSTALL_MSG", "\uc124\uce58" },
			{ "IDS_EXTENSION_UNINSTALL_MSG", "\uc124\uce58 \uc81c\uac70" }, };

	/**
	 * The base class calls this method when it first needs a key and builds its lookup map from
	 * the rows returned. Keys are compared as exact strings, so a caller's key must match a row's
	 * spelling and spacing character for character. A row with a null key or value makes that
	 * loading step throw NullPointerException. Calling getString on an IDK_..._KEY entry throws
	 * ClassCastException, because ResourceBundle.getString casts the stored Integer to String;
	 * those entries must be read with getObject instead.
	 */
	@Override
	public Object[][] getContents()
	{
		// The same static table, built once when the class initializes, backs every instance.
		// Placeholders are referenced by index and not by position, so a translation may reorder
		// them. In IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE, for example, {2} appears in the text
		// before {1}. The caller must therefore pass the arguments in the order their meaning
		// requires, not in the order they show up in this Korean text.
		return sContents;
	}
	
	/**
	 * Returns the shared image folder path. The path is relative to the classpath root and ends
	 * with a slash, so a caller can add a file name directly, for example IMAGES_DIR plus "x.png"
	 * gives "com/qualara/shared/extensionmanager/res/images/x.png". The method is static, so it does
	 * not depend on which locale's bundle was loaded.
	 */
	public static String getImageFolder()
	{
		// This reads the private constant declared near the end of the class. The reference is
		// legal even though it comes before the declaration, because it sits inside a method body,
		// which only runs after the class has been initialized. Qualifying the constant with the
		// class name makes no difference to the value returned. Because the constant is private,
		// this method is the only way code outside the class can get the images path.
		return EmResBundle_ko.IMAGES_DIR;
	}
	
	/**
	 * Returns the family base name with no locale suffix. ResourceBundle.getBundle adds locale
	 * suffixes to this name when it searches for a bundle. For example, a request with
	 * Locale.KOREAN tries the name followed by _ko first, which is this class, and resolves any
	 * key missing here through the bundle's parent chain. Because the method is static, callers
	 * can get the name before they hold any bundle instance.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The name uses the dotted form of a fully qualified class name, which is what getBundle
		// expects. The image path in IMAGES_DIR uses slashes instead, because it is used as a
		// resource path rather than a class name. The trailing marker comment tells the string
		// externalization tooling that this literal must not be translated.
		return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
	}
	
	/**
	 * The method is package-private and static, so only code in this package can call it, and it
	 * needs no instance. It reads the os.name system property on every call; it keeps no cached
	 * result.
	 */
	static boolean isMacOS()
	{
		// When the property is unset, the default "Windows" is used, and the result is false. The
		// value is lowercased before the prefix test, so the match ignores case. For example, "Mac
		// OS X" becomes "mac os x" and returns true, while "Windows 10" becomes "windows 10" and
		// returns false. A name that does not start with "mac os x", even one that contains it
		// later, returns false.
		return (System.getProperty("os.name", "Windows")).toLowerCase().startsWith("mac os x"); //$NON-NLS-2$
	}
	
	/**
	 * The path has no leading slash. ClassLoader.getResource resolves a path like this from the
	 * classpath root. Class.getResource would instead resolve it relative to the calling class's
	 * package, which would give the wrong location. The trailing slash lets a file name or
	 * TOOLBARS_DIR be appended with no separator in between. As a compile-time constant, it is
	 * also what getImageFolder returns.
	 */
	private static final String IMAGES_DIR       = "com/qualara/shared/extensionmanager/res/images/"; //$NON-NLS-1$
	/**
	 * A subfolder name with a trailing slash, meant to be appended after IMAGES_DIR. For example,
	 * the two together give "com/qualara/shared/extensionmanager/res/images/toolbars/".
	 */
	private static final String TOOLBARS_DIR     = "toolbars/"; //$NON-NLS-1$
}
