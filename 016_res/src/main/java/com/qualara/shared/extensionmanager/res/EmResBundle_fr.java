/*
 * Supplies the French display text and keyboard mnemonics for the extension manager's menus,
 * dialogs, progress messages and license screens as a ListResourceBundle, together with a few
 * static helpers. The ResourceBundle machinery calls getContents, copies the key/value pairs of
 * sContents into its own lookup table the first time a key is asked for, and then answers every
 * lookup from that table. Keys beginning IDS_ map to display strings. Most keys beginning IDK_ map
 * to Integer character codes used as mnemonics, but a few hold plain strings. The static helpers
 * share no state with the table and need no instance.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * The Localizable Strings for French.
 */
public class EmResBundle_fr extends ListResourceBundle {
    
    /**
     * Slash-separated resource path with no leading slash and a trailing slash, so a file name can
     * be appended directly, e.g. IMAGES_DIR + "x.png" gives ".../res/images/x.png". This is the
     * form expected by ClassLoader resource lookups, where a leading slash is not used.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    /**
     * Relative folder name ending in a slash, so it can follow another path such as IMAGES_DIR
     * without adding a separator. Unlike the strings in sContents, it is not a key/value entry and
     * is not reachable through getObject or getString.
     */
    private static final String TOOLBARS_DIR = "barres d'outils/";

    /**
     * Returns true on Mac OS X
     *
     * @return true on Mac osx else false
     */
    static boolean isMacOS() {
        // When the os.name system property is unset, the default "Windows" makes the test below
        // fail, so a missing property counts as "not Mac". If a security manager denies access to
        // the property, getProperty throws SecurityException instead of falling back.
        String os = System.getProperty("os.name", "Windows");
        // The check is case-insensitive only through toLowerCase and matches by prefix. For
        // example, "Mac OS X" becomes "mac os x" and returns true, "Windows 10" returns false, and
        // "Linux" returns false. Any value that does not begin with those eight characters,
        // whatever it ends with, returns false.
        return os.toLowerCase().startsWith("mac os x");
    }

    /**
     * Returns the base bundle name shared by all locale variants, in dot-separated class-name form
     * without a locale suffix. ResourceBundle.getBundle builds candidate names by appending locale
     * suffixes to it. For example, with a French locale the name "...res.EmResBundle" yields the
     * candidate "...res.EmResBundle_fr", which is this class. Because the method is static, it
     * returns the same name whichever locale class it is called on.
     */
    public static String getDefaultResourceBundleName() {
        // Must stay identical to this class's package plus its name without "_fr". Otherwise
        // getBundle with a French locale would not find this class by naming convention.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Exposes IMAGES_DIR unchanged. Callers receive the package-relative path with its trailing
     * slash and build image resource paths by concatenation.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Each row is a two-element pair: a String key, then its value, which is either a String or an
     * Integer. When ListResourceBundle first needs a key, it loads these rows into a map. A null
     * key or value in any row makes that load throw NullPointerException, and a repeated key keeps
     * the value of its later row. Mnemonic entries store a character's code: Integer.valueOf('M')
     * holds 77, the same number as the uppercase letter's key code. Such a value must be read with
     * getObject, because getString casts to String and throws ClassCastException on an Integer.
     * Strings such as "Java" under IDK_LAN_JAVA are the exception where an IDK_ key holds text.
     * Several values contain numbered placeholders such as {0} through {3}, so their wording and
     * placeholder count must stay in step with whatever supplies the arguments. Lookups are
     * exact-match on the key string, including any spaces it contains.
     */
    static Object[][] sContents = {

        {"IDS_EXTENSION_MENU", "Bundles d'extension"},
        {"IDK_EXTENSION_MENU_KEY", Integer.valueOf('M')},
        {"IDS_MANAGE_MENU", "Gérer les extensions..."},
        {"IDK_MANAGE_MENU_KEY", Integer.valueOf('G')},
        {"IDS_INSTALL_MENU", "Installer le bundle d'extension local..."},
        {"IDK_INSTALL_MENU_KEY", Integer.valueOf('D')},
        {"IDS_CREATE_MENU", "Créer un bundle d'extension..."},
        {"IDK_CREATE_MENU_KEY", Integer.valueOf('U')},
        {"IDS_EDIT_MENU", "Modifier les bundles d'extension..."},
        {"IDK_EDIT_MENU_KEY", Integer.valueOf('L')},
        
        {"IDS_BTN_CANCEL", "Annuler"},
        {"IDS_BTN_OK", "OK"},
        
        {"IDS_PROGRESS_CONTENT", "Connexion à la collection IBM SPSS Predictive Analytics sur GitHub."},
        {"IDS_MANAGE_EXTENSION", "Hub d'extension"},
        {"IDS_NO_INTERNET", "Aucune connexion Internet n'est détectée. Seules les fonctions qui ne nécessitent pas de connexion Internet vont être affichées."},
        
        {"IDS_EXPLORE", "Explorer"},
        {"IDS_INSTALLED", "Installé"},
        {"IDS_SETTINGS", "Paramètres"},
        
        {"IDS_SORT_BY", "Trier par :"},
        {"IDK_SORT_BY_KEY", Integer.valueOf('O')},
        {"IDS_NAME", "Nom"},
        {"IDS_MOST_RECENT", "Le plus récent"},
        {"IDS_SELECT_ALL", "Sélectionner tout"},
        {"IDK_SELECT_ALL_KEY", Integer.valueOf('L')},
        
        {"IDS_REFINE_BY", "Affiner par"},
        
        {"IDS_SEARCH", "Rechercher\u00a0:"},
        {"IDK_SEARCH_KEY", Integer.valueOf('Y')},
        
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
        {"IDS_GET", "Obtenir l'extension"},
        {"IDS_GET_UPDATE", "Demande de mise à jour"},
        {"IDS_EXTENSIONS_TO_GET", "Extensions à obtenir :"},
        {"IDS_UPDATES_TO_GET", "Mises à jour à obtenir :"},
        {"IDS_EXTENSIONS_TO_REMOVE", "Extensions à désinstaller :"},
        {"IDS_SELECT_ALL_UPDATES", "Sélectionner toutes les mises à jour"},
        {"IDS_SELECT", "Sélectionner"},
        {"IDS_REMOVE", "Désinstaller l'extension"},
        
        {"IDS_SETTING_DOWNLOADS", "Paramètres des téléchargements"},
        {"IDS_DOWNLOAD_INSTALL", "Télécharger et installer les extensions et les mises à jour sélectionnées"},
        {"IDS_DOWNLOAD_NOT_INSTALL", "Télécharger mais ne pas installer les extensions et les mises à jour sélectionnées"},
        {"IDS_TARGET_FOLDER", "Dossier cible :"},
        {"IDS_BROWSE", "Parcourir"},
        
        {"IDS_PRIVATE_EXTENSION", "Extension privée"},
        {"IDS_PRIVATE_ALERT", "Une ou plusieurs extensions privées sont sélectionnées pour le retrait. Les extensions privées ne peuvent pas être restaurées à partir du site web de la \n" +
                            "communauté SPSS Predictive Analytics.\n\nVoulez-vous continuer ?"},
        {"IDS_NOT_SHOW", "Ne plus afficher cette alerte"},
        {"IDK_NOT_SHOW_KEY", Integer.valueOf('T')},
        {"IDS_YES", "Oui" },
        {"IDK_YES_KEY", Integer.valueOf('O')},
        {"IDS_NO", "Non"},
        {"IDK_NO_KEY", Integer.valueOf('N')},

        {"IDS_REQUIRED", "Requis"},
        {"IDS_GET_R", "Pour obtenir Integration Plug-in for R :"},
        {"IDS_GET_PYTHON", "Pour obtenir Integration Plug-in for Python :"},
        {"IDS_CLOSE", "Fermer"},
        {"IDS_HELP", "Aide"},

        {"IDS_GET_R_DETAIL1", "Installez Essentials for R. Les utilisateurs de Linux doivent lire les informations importantes sur R."},
        {"IDS_GET_R_DETAIL2", "Informations importantes sur les instructions d'installation de R."},
        {"IDS_R_INSTALL", "Instructions d'installation d'Essentials for R"},
        {"IDS_R_DOWNLOAD", "Télécharger Essentials for R"},

        {"IDS_GET_PYTHON_DETAIL", "Relancez le programme d'installation d'IBM SPSS Statistics et sélectionnez l'installation d'Essentials for Python."},
        {"IDS_MODELER_R_INSTRUCTION", "* Pour exécuter cette extension, vous devez vous connecter à un serveur sur lequel le plug-in pour R est installé, ou vous devez l'installer sur votre ordinateur local."},

        //Strings for create extension bundle dialog
        {"IDS_CREATE_EXTENSION", "Créer un bundle d'extension."},
        {"IDS_OPTIONAL", "Facultatif"},
        {"IDS_CREATE_MESSAGE", "Les bundles d'extension facilitent la distribution de composants personnalisés à d'autres utilisateurs. Cette boîte de dialogue vous permet de spécifier le nom et le \n" +
                            "contenu de votre bundle. Les valeurs de cet onglet sont requises."},
        {"IDS_NAME_LABEL", "Nom :"},
        {"IDK_NAME_LABEL_KEY", Integer.valueOf('N')},
        {"IDS_FILES", "Fichiers :"},
        {"IDK_FILES_KEY", Integer.valueOf('Q')},
        {"IDS_SUMMARY", "Récapitulatif :"},
        {"IDK_SUMMARY_KEY", Integer.valueOf('Y')},
        {"IDS_DESCRIPTION", "Description :"},
        {"IDK_DESCRITPION_KEY", Integer.valueOf('T')},
        {"IDS_AUTHOR", "Auteur :"},
        {"IDK_AUTHOR_KEY", Integer.valueOf('G')},
        {"IDS_VERSION", "Version :"},
        {"IDK_VERSION_KEY", Integer.valueOf('C')},
        {"IDS_MINI_VERSION", "Version minimale de SPSS Statistics :"},
        {"IDK_MINI_VERSION_KEY", Integer.valueOf('M')},
        {"IDS_TARGET_FILE", "Fichier cible pour le bundle d'extension"},
        {"IDK_TARGET_FILE_KEY", Integer.valueOf('O')},
        {"IDK_APPLY_KEY", Integer.valueOf('A')},
        {"IDS_RESET", "Réinitialiser"},
        {"IDK_RESET_KEY", Integer.valueOf('R')},
        {"IDS_MAX_VERSION", "Version maximale de SPSS Statistics :"},

        {"IDS_INFO_FIELDS", "Champs d'informations"},
        {"IDS_DATE_LB", "Date :"},
        {"IDK_DATE_LB_KEY", Integer.valueOf('T')},
        {"IDS_LINKS_LB", "Liens :"},
        {"IDK_LINKS_LB_KEY", Integer.valueOf('A')},
        {"IDS_KEYWORDS_LB", "Mots clés :"},
        {"IDK_KEYWORDS_LB_KEY", Integer.valueOf('R')},
        {"IDS_PLATFORMS_LB", "Plateformes :"},
        
        {"IDS_DEPENDENCIES", "Dépendances"},
        {"IDS_PLUG_IN_PYTHON", "Integration Plug-In for Python requis"},
        {"IDK_PLUG_IN_PYTHON_KEY", Integer.valueOf('M')},
        {"IDS_PLUG_IN_R", "Integration Plug-In for R requis"},
        {"IDK_PLUG_IN_R_KEY", Integer.valueOf('G')},
        {"IDS_R_PACKAGES", "Packs R nécessaires :"},
        {"IDK_R_PACKAGES_KEY", Integer.valueOf('X')},
        {"IDS_PYTHON_MODULES", "Modules Python nécessaires :"},
        {"IDK_PYTHON_MODULES_KEY", Integer.valueOf('G')},
        {"IDS_REQUIRED_BUNDLES", "Bundles d'extension requis :"},
        {"IDS_CATALOG_FOLDER", "Dossier des catalogues de traduction :"},

        //Strings for view extension bundles dialog
        {"IDS_EXTENSION_DETAILS", "Détails de l'extension"},
        {"IDS_DETAILS", "Détails"},
        {"IDS_RELEASE_DATE", "Date de sortie :"},
        {"IDS_COMPONENTS", "Composants"},
        {"IDS_CUSTOM_DIALOG", "Boîte(s) de dialogue personnalisée(s) :"},
        {"IDS_MENU_LOCATION", "Emplacement du menu"},
        {"IDS_EXTENSION_COMMANDS", "Commande(s) d'extension :"},
        {"IDS_PYTHON_REQUIRED", "Plug-in Python requis :"},
        {"IDS_PYTHON_VERSION", "Version de Python :"},
        {"IDS_R_REQUIRED", "Plug-in R requis :"},
        {"IDS_R_PACKAGE_LB", "Packs R :"},
        {"IDS_PYTHON_MODULES_LB", "Modules de Python :"},
        {"IDS_EXTENSION_BUNDLES_LB", "Bundles d'extension :"},
        
        // Misc errors
        {"IDS_ERR_1", "Une ou plusieurs extensions sont sélectionnées pour la mise à jour et le retrait."},
        {"IDS_ERR_2", "La version maximale de SPSS Statistics ne peut pas être inférieure à sa version minimale."},
        
        // Strings for view extension bundles dialog.
        {"IDS_VIEW_README", "Afficher Lisez-moi..."},
        // View terms of use.
        {"IDS_TERM_USE_TITLE", "Conditions d'utilisation de developerWorks"},
        {"IDS_TERM_USE_INTRODUCTION", "Les conditions d'utilisation suivantes s'appliquent pour ce bundle d'extension :"},
        {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Les conditions d'utilisation ci-dessus s'appliquent uniquement aux bundles d'extension que vous avez téléchargés à partir de la Communauté SPSS sur IBM developerWorks."},
        // View file contents.
        {"IDS_README_TITLE", "Détails du bundle d'extension : Lisez-moi"},
        {"IDS_EXTENSION_README", "Informations Lisez-moi"},
        
        // String for the view extension bundles dialog
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Détails"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Récapitulatif :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Description :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Auteur :"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Date de sortie :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Version minimale de SPSS Statistics :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Version minimale de SPSS Modeler :"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Version maximale de SPSS Modeler :"},
        {"IDS_EXTENSION_CUSTOM_NODES", "Noeud(s) personnalisé(s) :"},
        {"IDS_EXTENSION_MODELER_PALETTE", "Palette"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Liens :"},        
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Afficher Lisez-moi..."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Afficher les conditions d'utilisation..."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Composants"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nom"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Emplacement du menu"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Boîte de dialogue personnalisée :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Commande(s) d'extension :"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Dépendances"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Plug-in Python requis :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Plug-in R requis :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Packs R :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Modules de Python :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Oui"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Non"},
        
        // the extension bundle requirement dialog
        {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Exigences pour les extensions"},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Votre système n'est pas conforme aux exigences requises pour exécuter l'extension {0}."},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Votre système n'est peut-être pas conforme aux exigences requises pour exécuter l'extension {0}."},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Votre système est conforme aux exigences requises pour exécuter l'extension {0}."},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Requis"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Installé"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Version de SPSS Statistics"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Version de SPSS Modeler"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Plug-in d'intégration Python"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Plug-in d'intégration R"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Plug-in d'intégration Java"},
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Oui"},
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "Non"},
        
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "Téléchargement de {0} extension..."},
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Téléchargement et installation de {0} extension..."},
        { "IDS_EXTENSION_BUNDLES_REMOVING", "Désinstallation de {0} extension ..."},
        { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extension(s) installée(s), {1} extension(s) mise(s) à jour et {2} extension(s) désinstallée(s) avec {3} incident(s)."},
        { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extension(s) téléchargée(s) et {1} extension(s) désinstallée(s) avec {2} incident(s)."},
        { "IDS_EXTENSION_BUNDLE_REMOVE", "{0} extension(s) désinstallée(s) avec {1} incident(s)."},
        { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progression"},
        
        // Extension bundle repository dialog
        { "IDS_NO_EXTENSION_MATCH", "Aucune extension ne correspond aux critères indiqués."},
        
        // Extension bundle license dialog
        { "IDS_LICENSE_AGREEMENT_TITLE", "Contrat de licence"},
        { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Avant de télécharger les extensions ci-dessous, vous devez lire et accepter le contrat de licence suivant :"},
        { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensions :"},
        { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Contrat de licence :"},
        { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "Le contrat de licence ci-dessus s'applique uniquement à votre utilisation des extensions de la liste précédente, qui sont téléchargées depuis la collection IBM SPSS Predictive Analytics sur GitHub."},
        { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "J'accepte les termes du contrat de licence."},
        { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Je n'accepte pas les conditions du contrat de licence. les extensions ci-dessus ne seront pas téléchargées."},
        { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} sur {1} groupes de licences"},
        { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "< Précédent"},
        { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Suivant >"},
        { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Terminer"},
        { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Annuler"},
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Voulez-vous vraiment annuler le téléchargement de toutes les extensions sélectionnées ?"},
        { "IDS_VIEW_LICENSE", "Afficher la licence..."},
        { "IDS_NO_EXTENSION_INSTALLED", "Aucune extension n'est installée."},
        { "IDS_SHOW_PRIVATE_EXTENSIONS", "Afficher les extensions privées"},
        { "IDK_PRIVATE_EXTENSION_KEY", Integer.valueOf('M')},
        { "IDS_PRIVATE_NOTICE1", "Les recherches et les filtres"},
        { "IDS_PRIVATE_NOTICE2", "ne s'apliquent pas aux extensions privées"},
        { "IDS_R_PACKAGE_NOTICE", "Remarque : Les packs R requis par les extensions sélectionnées seront téléchargés sur Internet si cela est possible."},
        { "IDS_MEET_TOOLTIP", "Votre système est conforme aux exigences requises pour exécuter l'extension."},
        { "IDS_NOT_MEET_TOOLTIP", "Votre système n'est pas conforme aux exigences requises pour exécuter l'extension."},
        { "IDS_MAYNOT_MEET_TOOLTIP", "Votre système n'est peut-être pas conforme aux exigences requises pour exécuter l'extension."},
         
        // Failed to download an extension bundle
        { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Echec de téléchargement du bundle d'extension {0} à partir du site Web de la Communauté SPSS. Réessayez ultérieurement."},
        
        { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Le bundle d'extension {0} a été correctement téléchargé dans :"},
        
        // extension files are downloaded to  ....\n
        {"IDS_EXTENSION_DOWNLOADED_TO", "Les fichiers d'extension sont téléchargés dans :\n"},
        
        // no enough permissions to the extension installation location
        {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Echec de l'installation du bundle {0}. Impossible d'effectuer l'installation aux emplacements spécifiés."},
        
        // extension files are  installed to  ....\n
        {"IDS_EXTENSION_INSTALLED_TO", "Les fichiers d'extension sont installés dans :\n"},
    };
    
    /**
     * Called by ListResourceBundle when the first lookup on an instance needs its table. The
     * returned array is read once per instance and then no longer consulted by that instance. A
     * key not found here makes getObject try the parent bundle, if one was set by getBundle's
     * lookup chain, before throwing MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy. Any change made to its rows through this
        // reference is seen by every instance of this class that has not yet loaded its table, and
        // by any code in this package that reads sContents directly.
        return sContents;
    }
}
