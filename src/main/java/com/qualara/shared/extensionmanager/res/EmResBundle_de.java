/*
 * Supplies the German text and keyboard mnemonic codes for the extension manager's menus, dialogs
 * and messages as a Java ListResourceBundle. Callers pass the base name from
 * getDefaultResourceBundleName to ResourceBundle.getBundle. For a German locale the standard
 * lookup instantiates this class, and ListResourceBundle then calls getContents once to copy the
 * static key/value table into its own map, which serves every later lookup by key. The two static
 * helpers stand apart from that lookup: one gives the classpath folder holding images and one
 * reports whether the JVM is running on Mac OS X.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class through its implicit public no-argument constructor,
 * so the class must stay public and non-abstract and must keep a no-argument constructor, or the
 * German bundle can no longer be created. The simple name must also keep the "_de" suffix after
 * the base name, because the loader builds candidate class names by appending locale codes. For
 * Locale.GERMANY it tries EmResBundle_de_DE, then EmResBundle_de, then EmResBundle. Entries found
 * here win, and keys missing here are resolved through the parent bundle that the loader chains
 * behind this one.
 */
public class EmResBundle_de extends ListResourceBundle {

    /**
     * A slash-separated classpath folder with no leading slash, which is the form
     * ClassLoader.getResource takes. If it were handed to Class.getResource instead, it would be
     * resolved relative to the calling class's package rather than the classpath root. The
     * trailing slash lets a file name be appended directly, so IMAGES_DIR + "icon.png" gives
     * "com/qualara/shared/extensionmanager/res/images/icon.png".
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    /**
     * A relative folder segment that ends in a slash but has none in front, so it joins after
     * another folder string without an added separator: IMAGES_DIR + TOOLBARS_DIR gives
     * "com/qualara/shared/extensionmanager/res/images/toolbars/".
     */
    private static final String TOOLBARS_DIR = "toolbars/";

    /**
     * Returns the base bundle name with no locale suffix, which lets ResourceBundle.getBundle
     * choose between this class, other language variants and the base class by locale. It is
     * static because the name is the input to loading a bundle, so it must be readable before any
     * bundle instance exists.
     */
    public static String getDefaultResourceBundleName() {
        // The string must match the fully qualified name of the base class in this package
        // exactly. If the class is renamed or moved and this literal is not changed with it,
        // getBundle finds no candidate and throws MissingResourceException.
        return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
    }

    /**
     * Returns a constant rather than a bundle entry, so the image folder is the same whatever
     * locale was chosen. Calling it by this class name ties the caller to the German class even
     * though the path holds no German text.
     */
    public static String getImageFolder() {
        // IMAGES_DIR is private and final, so this accessor is the only route to the path from
        // outside the class, and the value cannot change at run time.
        return IMAGES_DIR;
    }

    /**
     * Package-private, so only classes in this res package can call it. It reads the system
     * property on every call rather than caching it, so a change to os.name made at run time is
     * seen by the next call. For example, "Mac OS X" gives true, while "Windows 10" and "Linux"
     * give false.
     */
    static boolean isMacOS() {
        // When os.name is unset, the default "Windows" is used; it lower-cases to "windows" and
        // yields false. A missing property therefore counts as not macOS rather than reaching
        // toLowerCase with null. Lower-casing first makes the test ignore case, so "MAC OS X"
        // matches as well.
        String osName = System.getProperty("os.name", "Windows").toLowerCase();
        // A prefix test accepts any value that begins with the eight characters "mac os x", such
        // as "Mac OS X" itself or a longer name starting with it. A name like "Darwin" or "macOS"
        // does not match, because after lower-casing it lacks the spaces and the trailing x.
        return (osName.startsWith("mac os x"));
    }

    /**
     * Each row is a key followed by its value. Keys are matched exactly, including case and any
     * spaces. ListResourceBundle throws NullPointerException for a null key or value, and a key
     * repeated later in the table silently replaces the earlier row. Values are either Strings or
     * Integers boxed from KeyEvent virtual-key codes. The code rows must therefore be read with
     * getObject and cast to Integer, because getString on them throws ClassCastException. Numbered
     * placeholders such as {0} and {1} are left for callers to fill, so edited text must keep each
     * index a caller supplies.
     */
    static Object[][] sContents = {

            { "IDS_EXTENSION_MENU", "Erweiterungsbundles" },

            { "IDK_EXTENSION_MENU_KEY", KeyEvent.VK_B },

            { "IDS_MANAGE_MENU", "Erweiterungen verwalten..." },

            { "IDK_MANAGE_MENU_KEY", KeyEvent.VK_E },

            { "IDS_INSTALL_MENU", "Lokales Erweiterungsbundle installieren..." },

            { "IDK_INSTALL_MENU_KEY", KeyEvent.VK_I },

            { "IDS_CREATE_MENU", "Erweiterungsbundle erstellen..." },

            { "IDK_CREATE_MENU_KEY", KeyEvent.VK_S },

            { "IDS_EDIT_MENU", "Erweiterungsbundles bearbeiten..." },

            { "IDK_EDIT_MENU_KEY", KeyEvent.VK_B },

            { "IDS_BTN_CANCEL", "Abbrechen" },

            { "IDS_BTN_OK", "OK" },

            { "IDS_PROGRESS_CONTENT", "Die Verbindung zur Sammlung für IBM SPSS Predictive Analytics auf GitHub wird hergestellt." },

            { "IDS_MANAGE_EXTENSION", "Erweiterungshub" },

            { "IDS_NO_INTERNET", "Es wurde keine Internetverbindung gefunden. Nur Features, die keine\nInternetverbindung erfordern, werden angezeigt." },

            { "IDS_EXPLORE", "Untersuchen" },

            { "IDS_INSTALLED", "Installiert" },

            { "IDS_SETTINGS", "Einstellungen" },

            { "IDS_SORT_BY", "Sortieren nach:" },

            { "IDK_SORT_BY_KEY", KeyEvent.VK_O },

            { "IDS_NAME", "Name" },

            { "IDS_MOST_RECENT", "Letzter" },

            { "IDS_SELECT_ALL", "Alles auswählen" },

            { "IDK_SELECT_ALL_KEY", KeyEvent.VK_E },

            { "IDS_REFINE_BY", "Optimieren nach" },

            { "IDS_SEARCH", "Suche:" },

            { "IDK_SEARCH_KEY", KeyEvent.VK_S },

            { "IDS_CATEGORY", "Kategorie" },

            { "IDS_ANALYSIS", "Analyse" },

            { "IDS_DATA_MANIPULATION", "Datenbearbeitung" },

            { "IDS_GEOSPATIAL", "Georäumlich" },

            { "IDS_PRESENTATION", "Darstellung" },

            { "IDS_UTILITY", "Dienstprogramm" },

            { "IDS_VISUALIZATION", "Visualisierung" },

            { "IDS_WATSON", "Watson" },

            { "IDS_LANGUAGE", "Sprache" },

            { "IDS_LAN_NATIVE", "Natives Produkt" },

            { "IDS_STATS_SYNTAX", "SPSS Statistics - Syntax" },

            { "IDK_LAN_JAVA", "Java" },

            { "IDK_LAN_PY2", "Python 2" },

            { "IDK_LAN_PY3", "Python 3" },

            { "IDK_LAN_R", "R" },

            { "IDS_PROVIDER", "Entwickelt von" },

            { "IDS_BUSINESS_PARTNER", "Geschäftspartner" },

            { "IDS_COMMUNITY", "Community" },

            { "IDS_IBM", "IBM" },

            { "IDS_STATE", "Status" },

            { "IDS_NOT_INSTALLED", "Nicht installiert" },

            { "IDS_UPDATE_AVAILABLE", "Aktualisierung verfügbar" },

            { "IDS_APPLY", "Anwenden" },

            { "IDS_LATEST_VERSION", "Letzte Version:" },

            { "IDS_DATE", "Datum:" },

            { "IDS_INSTALLED_VERSION", "Installierte Version:" },

            { "IDS_PREREQUISITES", "Voraussetzungen:" },

            { "IDS_MORE_INFO", "Weitere Informationen..." },

            { "IDS_GET", "Erweiterung abrufen" },

            { "IDS_GET_UPDATE", "Aktualisierung abrufen" },

            { "IDS_EXTENSIONS_TO_GET", "Abzurufende Erweiterungen:" },

            { "IDS_UPDATES_TO_GET", "Abzurufende Aktualisierungen:" },

            { "IDS_EXTENSIONS_TO_REMOVE", "Zu deinstallierende Erweiterungen:" },

            { "IDS_SELECT_ALL_UPDATES", "Alle Aktualisierungen auswählen" },

            { "IDS_SELECT", "Auswählen" },

            { "IDS_REMOVE", "Erweiterung deinstallieren" },

            { "IDS_SETTING_DOWNLOADS", "Einstellungen für Downloads" },

            { "IDS_DOWNLOAD_INSTALL", "Ausgewählte Erweiterungen und Aktualisierungen herunterladen und installieren" },

            { "IDS_DOWNLOAD_NOT_INSTALL", "Ausgewählte Erweiterungen und Aktualisierungen herunterladen, aber nicht installieren" },

            { "IDS_TARGET_FOLDER", "Zielordner:" },

            { "IDS_BROWSE", "Durchsuchen" },

            { "IDS_PRIVATE_EXTENSION", "Private Erweiterung" },

            { "IDS_PRIVATE_ALERT", "Mindestens eine private Erweiterung wurde zum Entfernen ausgewählt. Private Erweiterungen können nicht über die Website der SPSS Predictive Analytics Community wiederhergestellt werden.\n\nMöchten Sie fortfahren?" },

            { "IDS_NOT_SHOW", "Diesen Alert nicht wieder anzeigen" },

            { "IDK_NOT_SHOW_KEY", KeyEvent.VK_D },

            { "IDS_YES", "Ja" },

            { "IDK_YES_KEY", KeyEvent.VK_J },

            { "IDS_NO", "Nein" },

            { "IDK_NO_KEY", KeyEvent.VK_N },

            { "IDS_REQUIRED", "Erforderlich" },

            { "IDS_GET_R", "So rufen Sie das Integration Plug-in for R ab:" },

            { "IDS_CLOSE", "Schließen" },

            { "IDS_HELP", "Hilfe" },

            { "IDS_GET_R_DETAIL1", "Installieren Sie Essentials for R. Linux-Benutzer finden in den" },

            { "IDS_GET_R_DETAIL2", "Installationsanweisungen wichtige Informationen zum Installieren von R."},

            { "IDS_R_INSTALL", "Essentials for R - Installationsanweisungen" },

            { "IDS_R_DOWNLOAD", "Plug-in for R installieren"},

            { "IDS_MODELER_R_INSTRUCTION", "* Zum Ausführen dieser Erweiterung müssen Sie die Verbindung zu einem Server herstellen, auf dem das Plug-in for R installiert ist, oder Sie müssen das Plug-in for R auf dem lokalen Computer installieren."},

            { "IDS_CREATE_EXTENSION", "Erweiterungsbundle erstellen" },

            { "IDS_OPTIONAL", "Optional" },

            { "IDS_CREATE_MESSAGE", "Erweiterungsbundle erleichtern die Weitergabe benutzerdefinierter Komponenten an andere Benutzer. Über dieses Dialogfeld können \nSie den Namen und den Inhalt Ihres Bundles angeben. Die Werte auf dieser Registerkarte sind erforderlich." },

            { "IDS_NAME_LABEL", "Name:" },

            { "IDK_NAME_LABEL_KEY", KeyEvent.VK_N },

            { "IDS_FILES", "Dateien:" },

            { "IDK_FILES_KEY", KeyEvent.VK_D },

            { "IDS_SUMMARY", "Zusammenfassung:" },

            { "IDK_SUMMARY_KEY", KeyEvent.VK_S },

            { "IDS_DESCRIPTION", "Beschreibung:" },

            { "IDK_DESCRITPION_KEY", KeyEvent.VK_B },

            { "IDS_AUTHOR", "Autor:" },

            { "IDK_AUTHOR_KEY", KeyEvent.VK_U },

            { "IDS_VERSION", "Version:" },

            { "IDK_VERSION_KEY", KeyEvent.VK_V },

            { "IDS_MINI_VERSION", "Mindestversion von SPSS Statistics:" },

            { "IDK_MINI_VERSION_KEY", KeyEvent.VK_P },

            { "IDS_TARGET_FILE", "Zieldatei für Erweiterungsbundle" },

            { "IDK_TARGET_FILE_KEY", KeyEvent.VK_T },

            { "IDK_APPLY_KEY", KeyEvent.VK_A },

            { "IDS_RESET", "Zurücksetzen" },

            { "IDK_RESET_KEY", KeyEvent.VK_Z },

            { "IDS_MAX_VERSION", "Maximale Version von SPSS Statistics:" },

            { "IDS_INFO_FIELDS", "Informationsfelder" },

            { "IDS_DATE_LB", "Datum:" },

            { "IDK_DATE_LB_KEY", KeyEvent.VK_D },

            { "IDS_LINKS_LB", "Verknüpfungen:" },

            { "IDK_LINKS_LB_KEY", KeyEvent.VK_V },

            { "IDS_KEYWORDS_LB", "Schlüsselwörter:" },

            { "IDK_KEYWORDS_LB_KEY", KeyEvent.VK_S },

            { "IDS_PLATFORMS_LB", "Plattformen:" },

            { "IDS_DEPENDENCIES", "Abhängigkeiten" },

            { "IDS_PLUG_IN_R", "Integration Plug-In for R erforderlich" },

            { "IDK_PLUG_IN_R_KEY", KeyEvent.VK_U },

            { "IDS_R_PACKAGES", "Erforderliche R-Pakete:" },

            { "IDK_R_PACKAGES_KEY", KeyEvent.VK_R },

            { "IDS_PYTHON_MODULES", "Erforderliche Python-Module:" },

            { "IDK_PYTHON_MODULES_KEY", KeyEvent.VK_M },

            { "IDS_REQUIRED_BUNDLES", "Erforderliche Erweiterungsbundles:" },

            { "IDS_CATALOG_FOLDER", "Ordner für Übersetzungskataloge:" },

            { "IDS_EXTENSION_DETAILS", "Erweiterungsdetails" },

            { "IDS_DETAILS", "Details" },

            { "IDS_RELEASE_DATE", "Releasedatum:" },

            { "IDS_COMPONENTS", "Komponenten" },

            { "IDS_CUSTOM_DIALOG", "Benutzerdefinierte(s) Dialogfeld(er):" },

            { "IDS_MENU_LOCATION", "Menüposition" },

            { "IDS_EXTENSION_COMMANDS", "Erweiterungsbefehl(e):" },

            { "IDS_PYTHON_REQUIRED", "Python-Plug-in erforderlich:" },

            { "IDS_PYTHON_VERSION", "Python-Version:" },

            { "IDS_R_REQUIRED", "R-Plug-in erforderlich:" },

            { "IDS_R_PACKAGE_LB", "R-Pakete:" },

            { "IDS_PYTHON_MODULES_LB", "Python-Module:" },

            { "IDS_EXTENSION_BUNDLES_LB", "Erweiterungsbundles:" },

            { "IDS_ERR_1", "Mindestens eine Erweiterung wurde sowohl zum Aktualisieren als auch zum Entfernen ausgewählt." },

            { "IDS_ERR_2", "Die maximale SPSS Statistics-Version darf nicht kleiner als die minimale SPSS Statistics-Version sein." },

            { "IDS_FILE_EXIST_WARNING_MESSAGE", "Mindestens eine Datei ist bereits vorhanden. Möchten Sie die Datei(en) ersetzen?" },

            { "IDS_VIEW_README", "Readme anzeigen..." },

            { "IDS_TERM_USE_TITLE", "Nutzungsbedingungen von developerWorks" },

            { "IDS_LICENSE_TITLE", "Lizenz" },

            { "IDS_TERM_USE_INTRODUCTION", "Die folgenden Nutzungsbedingungen gelten für dieses Erweiterungsbundle:" },

            { "IDS_LICENSE_INTRODUCTION", "Lizenz für dieses Erweiterungsbundle:" },

            { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Die oben genannten Nutzungsbedingungen gelten streng für die Verwendung der Erweiterungsbundles, die Sie von SPSS Community in IBM developerWorks heruntergeladen haben."},

            { "IDS_README_TITLE", "Erweiterungsbundledetails: Readme" },

            { "IDS_EXTENSION_README", "Readme-Informationen" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Details" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Zusammenfassung:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Beschreibung:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autor(en):" },

            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Releasedatum:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Mindestversion von SPSS Statistics:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Mindestversion von SPSS Modeler:" },

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Maximale Version von SPSS Modeler:" },

            { "IDS_EXTENSION_CUSTOM_NODES", "Benutzerdefinierte(r) Knoten:" },

            { "IDS_EXTENSION_MODELER_PALETTE", "Palette" },

            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Verknüpfungen:"},

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Readme anzeigen..." },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Nutzungsbedingungen anzeigen..." },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Komponenten" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Name" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Menüposition" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Benutzerdefiniertes Dialogfeld:" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Erweiterungsbefehl(e):" },

            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Abhängigkeiten" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Python-Plug-in erforderlich:" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "R-Plug-in erforderlich:" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R-Pakete:" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python-Module:" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Ja" },

            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Nein" },

            { "IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "Erweiterungsbundles:" },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Anforderungen für Erweiterung" },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung {0}." },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung {0}.\nPython-Erweiterungen werden in der Version IBM SPSS Statistics Student Edition nicht unterstützt." },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung {0}.\nR-Erweiterungen werden in der Version IBM SPSS Statistics Student Edition nicht unterstützt." },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Ihr System erfüllt möglicherweise nicht die Anforderungen zum Ausführen der Erweiterung {0}." },

            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Ihr System erfüllt die Anforderungen zum Ausführen der Erweiterung {0}." },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Erforderlich" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Installiert" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics-Version" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler-Version" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-in for R" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz" },

            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" },

            { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Ja" },

            { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "Nein" },

            { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "Erweiterung {0} wird heruntergeladen..." },

            { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Erweiterung {0} wird heruntergeladen und installiert..." },

            { "IDS_EXTENSION_BUNDLES_REMOVING", "Erweiterung {0} wird deinstalliert..." },

            { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} Erweiterung(en) installiert\\n{1} Erweiterung(en) aktualisiert und\\n{2} Erweiterung(en) mit \\n{3} Fehlern deinstalliert." },

            { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} Erweiterung(en) heruntergeladen und {1} Erweiterung(en) deinstalliert. Anzahl der dabei aufgetretenen Fehler: {2}." },

            { "IDS_EXTENSION_BUNDLE_REMOVE", "{0} Erweiterung(en) deinstalliert. Anzahl der dabei aufgetretenen Fehler: {1}." },

            { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Fortschritt" },

            { "IDS_NO_EXTENSION_MATCH", "Keine Erweiterung stimmt mit den angegebenen Kriterien überein." },

            { "IDS_LICENSE_AGREEMENT_TITLE", "Lizenzvereinbarung" },

            { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Vor dem Herunterladen der unten aufgelisteten Erweiterungen müssen Sie die folgende Lizenzvereinbarung lesen und akzeptieren:" },

            { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Erweiterungen:" },

            { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Lizenzvereinbarung:" },

            { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "Die obige Lizenz gilt ausschließlich für Ihre Verwendung der oben aufgelisteten Erweiterungen, die aus der Sammlung für IBM SPSS Predictive Analytics auf GitHub heruntergeladen wurden." },

            { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Ich akzeptiere die Lizenzvereinbarung." },

            { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Ich akzeptiere die Lizenzvereinbarung nicht. Die oben genannten Erweiterungen werden nicht heruntergeladen." },

            { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} von {1} Lizenzgruppen" },

            { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "< Zurück" },

            { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Weiter >" },

            { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Fertigstellen" },

            { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Abbrechen" },

            { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },

            { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Möchten Sie das Herunterladen aller ausgewählten Erweiterungen wirklich abbrechen?" },

            { "IDS_VIEW_LICENSE", "Lizenz anzeigen..." },

            { "IDS_NO_EXTENSION_INSTALLED", "Es sind keine Erweiterungen installiert." },

            { "IDS_SHOW_PRIVATE_EXTENSIONS", "Private Erweiterungen anzeigen" },

            { "IDK_PRIVATE_EXTENSION_KEY", KeyEvent.VK_P },

            { "IDS_PRIVATE_NOTICE1", "Suchen und Filter gelten nicht" },

            { "IDS_PRIVATE_NOTICE2", "für private Erweiterungen" },

            { "IDS_R_PACKAGE_NOTICE", "Hinweis: R-Pakete, die für die ausgewählten Erweiterungen erforderlich sind, werden nach Möglichkeit über das Internet heruntergeladen." },

            { "IDS_MEET_TOOLTIP", "Ihr System erfüllt die Anforderungen zum Ausführen der Erweiterung" },

            { "IDS_NOT_MEET_TOOLTIP", "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung" },

            { "IDS_MAYNOT_MEET_TOOLTIP", "Ihr System erfüllt möglicherweise nicht die Anforderungen zum Ausführen der Erweiterung"},

            { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Erweiterungsbundle {0} kann nicht von der SPSS Community-Website heruntergeladen werden. Versuchen Sie es später noch einmal." },

            { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Bundle {0} wurde erfolgreich an folgenden Speicherort heruntergeladen:" },

            { "IDS_EXTENSION_DOWNLOADED_TO", "Erweiterungsdateien heruntergeladen in:\n" },

            { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Bundle {0} konnte nicht installiert werden. Installation an den angegebenen Speicherpositionen nicht möglich." },

            { "IDS_EXTENSION_INSTALLED_TO", "Erweiterungsdateien installiert in:\n" },

            { "IDS_EXTENSION_DEPENDENCIES_QUERY", "Die folgenden zusätzlichen Erweiterungen sind für eine oder mehrere der zu installierenden Erweiterungen erforderlich. Beachten Sie, dass die abhängige Erweiterung möglicherweise nicht ordnungsgemäß funktioniert, wenn die zusätzlichen Erweiterungen nicht installiert sind: \n\n{0}\n\nSoll die Installation durchgeführt werden?" },

            { "IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "Die folgenden Erweiterungen sind für mindestens eine heruntergeladene Erweiterung erforderlich. Dabei ist zu beachten, dass die abhängige Erweiterung möglicherweise nicht ordnungsgemäß funktioniert, wenn die zusätzlichen Erweiterungen nicht installiert sind: \n\n{0}\n\nSoll das Herunterladen ausgeführt werden?" },

            { "IDS_EXTENSION_NAMES", "Erweiterungen" },

            { "IDS_EXTENSION_SUCCESS_MSG1", "Die Installation und Deinstallation wird im Hintergrund fortgesetzt.\nSie werden benachrichtigt, sobald der Vorgang abgeschlossen ist." },

            { "IDS_EXTENSION_SUCCESS_MSG2", "Die Installation wird im Hintergrund fortgesetzt.\nSie werden benachrichtigt, sobald der Vorgang abgeschlossen ist." },

            { "IDS_EXTENSION_SUCCESS_MSG3", "Die Deinstallation wird im Hintergrund fortgesetzt.\nSie werden benachrichtigt, sobald der Vorgang abgeschlossen ist." },

            { "IDS_EXTENSION_FAILED_MSG", "Installation der Erweiterung fehlgeschlagen: " },

            { "IDS_EXTENSION_INSTALL_MSG", "Installation" },

            { "IDS_EXTENSION_UNINSTALL_MSG", "Deinstallation" }
    };

    /**
     * Called by ListResourceBundle itself rather than by application code, once per bundle
     * instance when the first key is looked up. The rows are then loaded into an internal map.
     * After that, getString, getObject, getKeys and keySet all read that map and never walk this
     * array again.
     */
    @Override
    public Object[][] getContents() {

        // Returns the shared static array itself, not a copy, so every instance reads the same
        // rows. Since the field is neither private nor final, other code in this package could
        // replace or alter it. A bundle that has already loaded its map would not see such a
        // change, while one loaded afterwards would.
        return sContents;
    }

}
