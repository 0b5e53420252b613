/*
 * Supplies the French text, and the keyboard key codes paired with some of it, for the extension
 * manager's menus, dialogs, license steps, requirement tables and progress and error messages, all
 * through the standard ListResourceBundle lookup. The static table sContents holds every key and
 * value, and getContents hands that same array to the ResourceBundle machinery, which reads it
 * when the bundle is first searched. The static helpers stand apart from the lookup: one gives the
 * base bundle name, one gives the images resource path, and one checks the host operating system
 * from a system property.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Being a public subclass of ListResourceBundle whose name ends in _fr, this class is what
 * ResourceBundle.getBundle picks for a French locale under the base name returned below; it must
 * keep a public no-argument constructor, which the implicit default one provides, so the bundle
 * loader can create it by reflection.
 */
public class EmResBundle_fr extends ListResourceBundle {
	/**
	 * Classpath-style resource path, using forward slashes rather than the platform file separator
	 * and ending in a slash, so a caller can append a bare file name to get a full resource path,
	 * for example "open.png" becomes ".../res/images/open.png".
	 */
	private final static String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	private final static String TOOLBARS_DIR = "barres d'outils/";

    /**
     * Each row is one key and value pair: the key at index 0 must be a non-null String and the
     * value at index 1 is either a String or an Integer. The IDK_ prefix does not fix the type:
     * most IDK_ rows hold a KeyEvent virtual key code, while the IDK_LAN_ rows hold plain language
     * names as Strings. Rows written with Integer.valueOf and rows with a bare KeyEvent constant
     * both store an Integer, because the bare int is autoboxed, so a reader casting to Integer
     * treats them alike. A key listed twice would not fail; when ListResourceBundle builds its
     * lookup map, the later row would quietly replace the earlier one. Strings with {0} to {3}
     * carry positional slots that the shown code never fills, so whatever reads them must supply
     * the values, for example a download count for {0} in the downloading message. The Java escape
     * \' is the same as a plain apostrophe, so "d\'extension" and "d'infos" store the same
     * character.
     */
    static Object[][] sContents = {
      {"IDS_EXTENSION_MENU", "Bundles d\'extension"},
	  {"IDK_EXTENSION_MENU_KEY", Integer.valueOf(KeyEvent.VK_M)},
      {"IDS_MANAGE_MENU", "Gérer les extensions..."},
	  {"IDK_MANAGE_MENU_KEY", Integer.valueOf(KeyEvent.VK_G)},
      {"IDS_INSTALL_MENU", "Installer le bundle d\'extension local..."},
	  {"IDK_INSTALL_MENU_KEY", Integer.valueOf(KeyEvent.VK_D)},
	  {"IDS_CREATE_MENU", "Créer un bundle d\'extension..."},
	  {"IDK_CREATE_MENU_KEY", Integer.valueOf(KeyEvent.VK_U)},
	  {"IDS_EDIT_MENU", "Modifier les bundles d\'extension..."},
	  {"IDK_EDIT_MENU_KEY", Integer.valueOf(KeyEvent.VK_L)},
	  
      //generic
      {"IDS_BTN_CANCEL", "Annuler"},
	  {"IDS_BTN_OK", "OK"},
      {"IDS_PROGRESS_CONTENT", "Connexion à la collection IBM SPSS Predictive Analytics sur GitHub."},
	  
	  //Manage of extensions
	  {"IDS_MANAGE_EXTENSION", "Hub d\'extension"},
	  {"IDS_NO_INTERNET", "Aucune connexion Internet n\'est détectée. Seules les fonctions qui ne nécessitent pas de connexion Internet vont être affichées."},
	  {"IDS_EXPLORE", "Explorer"},
	  {"IDS_INSTALLED", "Installé"},
	  {"IDS_SETTINGS", "Paramètres"},
	  {"IDS_SORT_BY", "Trier par :"},
	  {"IDK_SORT_BY_KEY", Integer.valueOf(KeyEvent.VK_O)},
	  {"IDS_NAME", "Nom"},
	  {"IDS_MOST_RECENT", "Le plus récent"},
	  {"IDS_SELECT_ALL","Sélectionner tout"},
	  {"IDK_SELECT_ALL_KEY", KeyEvent.VK_L},
	  {"IDS_REFINE_BY", "Affiner par"},
	  {"IDS_SEARCH", "Rechercher\u00a0:"},
	  {"IDK_SEARCH_KEY", KeyEvent.VK_Y},
	  {"IDS_CATEGORY", "Catégorie"},
	  {"IDS_ANALYSIS", "Analyse"},
	  {"IDS_DATA_MANIPULATION", "Manipulation de données"},
      {"IDS_GEOSPATIAL", "Géospatial"},
      {"IDS_PRESENTATION", "Présentation"},
	  {"IDS_UTILITY", "Utilitaire"},
	  {"IDS_VISUALIZATION", "Visualisation"},
	  {"IDS_WATSON", "Watson"},
	  {"IDS_LANGUAGE", "Langue"},
	  {"IDS_LAN_NATIVE", "Produit natif"},
	  {"IDS_STATS_SYNTAX", "Syntaxe SPSS Statistics"},
	  {"IDK_LAN_JAVA", "Java"},
	  {"IDK_LAN_PY2", "Python 2"},
	  {"IDK_LAN_PY3", "Python 3"},
	  {"IDK_LAN_R", "R"},
	  {"IDS_PROVIDER", "Développé par"},
	  {"IDS_BUSINESS_PARTNER", "Partenaire commercial"},
	  {"IDS_COMMUNITY", "Communauté"},
	  {"IDS_IBM", "IBM"},
	  {"IDS_STATE", "Etat"},
	  {"IDS_NOT_INSTALLED", "Non installé"},
	  {"IDS_UPDATE_AVAILABLE", "Mise à jour disponible"},
	  {"IDS_APPLY", "Appliquer"},
	  
	  {"IDS_LATEST_VERSION", "Dernière version :"},
	  {"IDS_DATE", "Date :"},
	  {"IDS_INSTALLED_VERSION", "Version installée :"},
	  {"IDS_PREREQUISITES", "Conditions requises :"},
	  {"IDS_MORE_INFO", "Plus d'infos..."},
	  {"IDS_GET", "Obtenir l\'extension"},
	  {"IDS_GET_UPDATE", "Demande de mise à jour"},
	  {"IDS_EXTENSIONS_TO_GET", "Extensions à obtenir :"},
      {"IDS_UPDATES_TO_GET", "Mises à jour à obtenir :"},
      {"IDS_EXTENSIONS_TO_REMOVE", "Extensions à désinstaller :"},
	  {"IDS_SELECT_ALL_UPDATES", "Sélectionner toutes les mises à jour"},
	  {"IDS_SELECT", "Sélectionner"},
	  {"IDS_REMOVE", "Désinstaller l\'extension"},
	  {"IDS_SETTING_DOWNLOADS", "Paramètres des téléchargements"},
	  {"IDS_DOWNLOAD_INSTALL", "Télécharger et installer les extensions et les mises à jour sélectionnées"},
	  {"IDS_DOWNLOAD_NOT_INSTALL", "Télécharger mais ne pas installer les extensions et les mises à jour sélectionnées"},
	  {"IDS_TARGET_FOLDER", "Dossier cible :"},
	  {"IDS_BROWSE", "Parcourir"},
	  {"IDS_PRIVATE_EXTENSION", "Extension privée"},
	  {"IDS_PRIVATE_ALERT", "Une ou plusieurs extensions privées sont sélectionnées pour le retrait. Les extensions privées ne peuvent pas être restaurées à partir du site web de la communauté SPSS Predictive Analytics.\n\nVoulez-vous continuer ?"},
      {"IDS_NOT_SHOW", "Ne plus afficher cette alerte"},
      {"IDK_NOT_SHOW_KEY", KeyEvent.VK_T},
	  {"IDS_YES", "Oui"},
	  {"IDK_YES_KEY", KeyEvent.VK_Y},
      {"IDS_NO", "Non"},
	  {"IDK_NO_KEY", KeyEvent.VK_N},
	  {"IDS_REQUIRED", "Requis"},
	  {"IDS_GET_R", "Pour obtenir Integration Plug-in for R :"},
	  {"IDS_CLOSE", "Fermer"},
      {"IDS_HELP", "Aide"},
      
	  {"IDS_GET_R_DETAIL1", "Installez Essentials for R. Les utilisateurs de Linux doivent lire les informations importantes sur R."},
	  {"IDS_GET_R_DETAIL2", "Informations importantes sur les instructions d\'installation de R."},
	  {"IDS_R_INSTALL", "Instructions d\'installation d\'Essentials for R"},
	  {"IDS_R_DOWNLOAD", "Installer le plug-in pour R"},
	  {"IDS_MODELER_R_INSTRUCTION", "* Pour exécuter cette extension, vous devez vous connecter à un serveur sur lequel le plug-in pour R est installé, ou vous devez l\'installer sur votre ordinateur local."},
	  
	  //extension builder UI
	  {"IDS_CREATE_EXTENSION", "Créer un bundle d\'extension."},
      {"IDS_OPTIONAL", "Facultatif"},
      {"IDS_CREATE_MESSAGE", "Les bundles d\'extension facilitent la distribution de composants personnalisés à d\'autres utilisateurs. Cette boîte de dialogue vous permet de spécifier le nom et le \ncontenu de votre bundle. Les valeurs de cet onglet sont requises."},
      {"IDS_NAME_LABEL", "Nom :"},
      {"IDK_NAME_LABEL_KEY", KeyEvent.VK_N},
      {"IDS_FILES", "Fichiers :"},
      {"IDK_FILES_KEY", KeyEvent.VK_Q},
      {"IDS_SUMMARY", "Récapitulatif :"},
      {"IDK_SUMMARY_KEY", KeyEvent.VK_Y},
      {"IDS_DESCRIPTION", "Description :"},
      {"IDK_DESCRITPION_KEY", KeyEvent.VK_T},
      {"IDS_AUTHOR", "Auteur :"},
      {"IDK_AUTHOR_KEY", KeyEvent.VK_G},
      {"IDS_VERSION", "Version :"},
      {"IDK_VERSION_KEY", KeyEvent.VK_C},
	  {"IDS_MINI_VERSION", "Version minimale de SPSS Statistics :"},
	  {"IDK_MINI_VERSION_KEY", KeyEvent.VK_M},
      {"IDS_TARGET_FILE", "Fichier cible pour le bundle d\'extension"},
      {"IDK_TARGET_FILE_KEY", KeyEvent.VK_O},
      {"IDK_APPLY_KEY", KeyEvent.VK_A},
      {"IDS_RESET", "Réinitialiser"},
      {"IDK_RESET_KEY", KeyEvent.VK_R},
	  {"IDS_MAX_VERSION", "Version maximale de SPSS Statistics :"},
      {"IDS_INFO_FIELDS", "Champs d\'informations"},
      {"IDS_DATE_LB", "Date :"},
      {"IDK_DATE_LB_KEY", KeyEvent.VK_T},
      {"IDS_LINKS_LB", "Liens :"},
      {"IDK_LINKS_LB_KEY", KeyEvent.VK_A},
      {"IDS_KEYWORDS_LB", "Mots clés :"},
      {"IDK_KEYWORDS_LB_KEY", KeyEvent.VK_R},
      {"IDS_PLATFORMS_LB", "Plateformes :"},
      {"IDS_DEPENDENCIES", "Dépendances"},
      {"IDS_PLUG_IN_R", "Integration Plug-In for R requis"},
      {"IDK_PLUG_IN_R_KEY", KeyEvent.VK_G},
      {"IDS_R_PACKAGES", "Packs R nécessaires :"},
      {"IDK_R_PACKAGES_KEY", KeyEvent.VK_X},
      {"IDS_PYTHON_MODULES", "Modules Python nécessaires :"},
      {"IDK_PYTHON_MODULES_KEY", KeyEvent.VK_G},
      {"IDS_REQUIRED_BUNDLES", "Bundles d\'extension requis :"},
      {"IDS_CATALOG_FOLDER", "Dossier des catalogues de traduction :"},
	  //About Dialog
	  {"IDS_EXTENSION_DETAILS", "Détails de l\'extension"},	  
	  {"IDS_DETAILS", "Détails"},	  
	  {"IDS_RELEASE_DATE", "Date de sortie :"},	  
	  {"IDS_COMPONENTS", "Composants"},
	  {"IDS_CUSTOM_DIALOG", "Boîte(s) de dialogue personnalisée(s) :"},
	  {"IDS_MENU_LOCATION", "Emplacement du menu"},
	  {"IDS_EXTENSION_COMMANDS", "Commande(s) d\'extension :"},
      {"IDS_PYTHON_REQUIRED", "Plug-in Python requis :"},
      {"IDS_PYTHON_VERSION", "Version de Python :"},
      {"IDS_R_REQUIRED", "Plug-in R requis :"},
      {"IDS_R_PACKAGE_LB", "Packs R :"},
      {"IDS_PYTHON_MODULES_LB", "Modules de Python :"},
      {"IDS_EXTENSION_BUNDLES_LB", "Bundles d\'extension :"},
	  
	  //Errors
	  {"IDS_ERR_1", "Une ou plusieurs extensions sont sélectionnées pour la mise à jour et le retrait."},
      {"IDS_ERR_2", "La version maximale de SPSS Statistics ne peut pas être inférieure à sa version minimale."},
      
      {"IDS_FILE_EXIST_WARNING_MESSAGE", "Un ou plusieurs fichiers existent déjà. Voulez-vous remplacer le ou les fichiers ?"},

	  //Install from the location dialog
	  {"IDS_VIEW_README", "Afficher Lisez-moi..."},
	  {"IDS_TERM_USE_TITLE", "Conditions d\'utilisation de developerWorks"},
	  {"IDS_LICENSE_TITLE", "Licence"},
	  {"IDS_TERM_USE_INTRODUCTION", "Les conditions d\'utilisation suivantes s\'appliquent pour ce bundle d\'extension :"},
	  {"IDS_LICENSE_INTRODUCTION", "Licence pour ce bundle d\'extension :"},
	  {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Les conditions d\'utilisation ci-dessus s\'appliquent uniquement aux bundles d\'extension que vous avez téléchargés à partir de la Communauté SPSS sur IBM developerWorks."},	  
	  	  
	  {"IDS_README_TITLE", "Détails du bundle d\'extension : Lisez-moi"},
	  {"IDS_EXTENSION_README", "Informations Lisez-moi"},
	  
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Détails"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Récapitulatif :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Description :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Auteur(s) :"},
	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Date de sortie :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Version minimale de SPSS Statistics :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Version minimale de SPSS Modeler :"},
	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Version maximale de SPSS Modeler :"},
      {"IDS_EXTENSION_CUSTOM_NODES", "Noeud(s) personnalisé(s) :"},
	  {"IDS_EXTENSION_MODELER_PALETTE", "Palette"},
	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Liens :"},	
	  
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Afficher Lisez-moi..."},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Afficher les conditions d\'utilisation..."},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Composants"},
      {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nom"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Emplacement du menu"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Boîte de dialogue personnalisée :"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Commande(s) d\'extension :"},
      {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Dépendances"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Plug-in Python requis :"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Plug-in R requis :"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Packs R :"},
      {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Modules de Python :"},
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Oui"},	
	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Non" },
      {"IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "Bundles d\'extension :"},	
      {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Exigences pour les extensions"},
        
	  {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Votre système n\'est pas conforme aux exigences requises pour exécuter l\'extension {0}."},
	  {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "Votre système n\'est pas conforme aux exigences requises pour exécuter l\'extension {0}.\nLes extensions Python ne sont pas prises en charge dans la version IBM SPSS Statistics Student Edition."},
	  {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "Votre système n\'est pas conforme aux exigences requises pour exécuter l\'extension {0}.\nLes extensions R ne sont pas prises en charge dans la version IBM SPSS Statistics Student Edition."},
	  {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Votre système n\'est peut-être pas conforme aux exigences requises pour exécuter l\'extension {0}."},
      {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Votre système est conforme aux exigences requises pour exécuter l\'extension {0}."},
      //Extensions requirements
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED","Requis"},
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed","Installé"},
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION","Version de SPSS Statistics"},
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION","Version de SPSS Modeler"},
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED","Plug-in d\'intégration R"},
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED","XQuartz"},   
	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED","Plug-in d\'intégration Java"},	  
	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES","Oui"},
	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO","Non"},   


	  //Extension Bundles
	  {"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Téléchargement de {0} extension..."},
	  {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Téléchargement et installation de {0} extension..."},	  
	  {"IDS_EXTENSION_BUNDLES_REMOVING", "Désinstallation de {0} extension ..."},
	  {"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extension(s) installée(s)\\n{1} extension(s) mise(s) à jour et\\n{2} extension(s) désinstallées avec \\n{3} échecs(s)."},
	  {"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extension(s) téléchargée(s) et {1} extension(s) désinstallée(s) avec {2} incident(s)."},
	  {"IDS_EXTENSION_BUNDLE_REMOVE", "{0} extension(s) désinstallée(s) avec {1} incident(s)."},
	  {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progression"},
	  
	  //License agreement dialog
	  {"IDS_NO_EXTENSION_MATCH","Aucune extension ne correspond aux critères indiqués."},
	  {"IDS_LICENSE_AGREEMENT_TITLE","Contrat de licence"},	  
	  {"IDS_LICENSE_AGREEMENT_TOP_NOTE","Avant de télécharger les extensions ci-dessous, vous devez lire et accepter le contrat de licence suivant :"},
      {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensions :"},
	  {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL","Contrat de licence :"},		
	  {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE","Le contrat de licence ci-dessus s\'applique uniquement à votre utilisation des extensions de la liste précédente, qui sont téléchargées depuis la collection IBM SPSS Predictive Analytics sur GitHub."},		
	  {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON","J\'accepte les termes du contrat de licence."},
	  {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON","Je n\'accepte pas les conditions du contrat de licence. les extensions ci-dessus ne seront pas téléchargées."},	
	  {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL","{0} sur {1} groupes de licences"},
	  {"IDS_LICENSE_AGREEMENT_BACK_BUTTON","< Précédent"},
	  {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Suivant >"},
	  {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON","Terminer"},	
      {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON","Annuler"},	
      
      {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE",""},
      {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG","Voulez-vous vraiment annuler le téléchargement de toutes les extensions sélectionnées?"},
      {"IDS_VIEW_LICENSE","Afficher la licence..."},

	  
	  
	  //Misc
	  {"IDS_NO_EXTENSION_INSTALLED", "Aucune extension n\'est installée."},
      {"IDS_SHOW_PRIVATE_EXTENSIONS", "Afficher les extensions privées"},
	  {"IDK_PRIVATE_EXTENSION_KEY", KeyEvent.VK_M},
      {"IDS_PRIVATE_NOTICE1", "Les recherches et les filtres"},
      {"IDS_PRIVATE_NOTICE2", "ne s\'apliquent pas aux extensions privées"},
      {"IDS_R_PACKAGE_NOTICE", "Remarque : Les packs R requis par les extensions sélectionnées seront téléchargés sur Internet si cela est possible."},
      {"IDS_MEET_TOOLTIP", "Votre système est conforme aux exigences requises pour exécuter l\'extension."},
      {"IDS_NOT_MEET_TOOLTIP", "Votre système n\'est pas conforme aux exigences requises pour exécuter l\'extension."},
      {"IDS_MAYNOT_MEET_TOOLTIP", "Votre système n\'est peut-être pas conforme aux exigences requises pour exécuter l\'extension."},
      
	  {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Echec de téléchargement du bundle d\'extension {0} à partir du site Web de la Communauté SPSS. Réessayez ultérieurement."},
	  {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Le bundle d\'extension {0} a été correctement téléchargé dans :"},
	  {"IDS_EXTENSION_DOWNLOADED_TO", "Les fichiers d\'extension sont téléchargés dans :\n"},
      {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Echec de l\'installation du bundle {0}. Impossible d\'effectuer l\'installation aux emplacements spécifiés."},
	  {"IDS_EXTENSION_INSTALLED_TO", "Les fichiers d\'extension sont installés dans :\n"},
	  {"IDS_EXTENSION_DEPENDENCIES_QUERY", "Les extensions suivantes sont requises par une ou plusieurs des extensions en cours d\'installation. Il est à noter que si la ou les extensions supplémentaires ne sont pas installées, l\'extension dépendante risque de ne pas fonctionner correctement :\n\n{0}\n\nOK pour l\'installation ?"},
	  {"IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "Les extensions suivantes sont requises par une ou plusieurs des extensions en cours de téléchargement. Il est à noter que si la ou les extensions supplémentaires ne sont pas installées, l\'extension dépendante risque de ne pas fonctionner correctement :\n\n{0}\n\nOK pour le téléchargement ?"},
	  {"IDS_EXTENSION_NAMES", "Extensions"},
	  {"IDS_EXTENSION_SUCCESS_MSG1", "L\'installation et la désinstallation continueront en arrière-plan.\nVous serez informé(e) une fois l\'opération terminée."},
      {"IDS_EXTENSION_SUCCESS_MSG2", "L\'installation continuera en arrière-plan.\nVous serez informé(e) une fois l\'opération terminée."},
      {"IDS_EXTENSION_SUCCESS_MSG3", "La désinstallation continuera en arrière-plan.\nVous serez informé(e) une fois l\'opération terminée."},
      {"IDS_EXTENSION_FAILED_MSG", "Échec de l\'installation de l\'extension : "},
      {"IDS_EXTENSION_INSTALL_MSG", "Installation"},
      {"IDS_EXTENSION_UNINSTALL_MSG", "Désinstallation"},
    };

    /**
     * Returns the shared static array itself, not a copy, so any change made to sContents before
     * the bundle's first lookup shows up in every instance of this class. ListResourceBundle calls
     * this once to build its internal key map, so a change made after that first lookup is not
     * seen by a bundle already loaded. Returning null or a row with a null key would make that
     * first lookup throw.
     */
    public Object[][] getContents() {
    	return sContents;
    }
    /**
     * Gives the family name with no locale suffix, in dotted class form rather than slash form,
     * which is the form ResourceBundle.getBundle expects. With a French locale, getBundle appends
     * "_fr" to this name and so resolves to this class. Since the method is static, calling it
     * through this class returns the same text as any other class that declares a method with this
     * name; the result does not depend on the locale.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Hands back the IMAGES_DIR constant unchanged, so callers get the slash-terminated resource
     * path described there rather than a File or URL; turning it into a stream or icon is left to
     * the caller.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Reads the os.name system property and uses "Windows" when it is not set, so a missing
     * property counts as not macOS. The value is lowercased before the prefix test, so the check
     * ignores case: "Mac OS X" becomes "mac os x" and matches, while "Windows 10" and "Linux"
     * become "windows 10" and "linux" and do not. Only a name that starts with "mac os x" passes;
     * a name that merely contains "mac" somewhere later does not.
     */
    static boolean isMacOS() {
        return System.getProperty("os.name", "Windows")
            .toLowerCase().startsWith("mac os x");
    }}
