/*
 * Supplies the Italian texts and keyboard mnemonics for an extension manager user interface. It
 * covers menus, hub tabs and filters, the bundle creation form, details and dependency tables,
 * requirement checks, the license agreement wizard, and install and uninstall messages. The class
 * plugs into the standard ResourceBundle mechanism: lookup finds it by adding the _it suffix to
 * the base name that getDefaultResourceBundleName returns, and ListResourceBundle reads the key
 * and value pairs from getContents. The static helpers do not depend on the bundle contents.
 * getImageFolder returns a classpath-style folder for images, and isMacOS inspects the os.name
 * system property.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class by name, which is the base bundle name plus the _it
 * locale suffix, and creates it through reflection. The class name, its public access and its
 * implicit public no-argument constructor therefore have to stay as they are, or Italian lookups
 * will not find it. When it is found, the bundle named by the base name becomes its parent. Any
 * key missing from this class is then looked up there, so a key left out here quietly shows the
 * parent's text instead of failing.
 */
public class EmResBundle_it extends ListResourceBundle
{
    /**
     * Slash-separated path with no leading slash and with a trailing slash, so a file name can be
     * appended directly. For example, IMAGES_DIR + "x.png" gives
     * com/qualara/shared/extensionmanager/res/images/x.png. That relative form is what
     * ClassLoader.getResource expects. Class.getResource would instead need a leading slash to
     * treat the path as starting at the classpath root rather than at the calling class's package.
     */
    private final static String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    /**
     * Relative segment that also ends with a slash, so it can be followed directly by a file name.
     * Appended after IMAGES_DIR, it would name the toolbars subfolder inside the images folder.
     */
    private final static String TOOLBARS_DIR = "toolbars/";
    
    /**
     * Key and value pairs served by this bundle. Each row must hold a String key at index 0 and a
     * non-null value at index 1, because ListResourceBundle throws NullPointerException on a null
     * key or value and keeps only the last row of a duplicated key. IDS_ keys map to display
     * strings read with getString. Most IDK_ keys map to Integer key codes from KeyEvent, so
     * getString on them throws ClassCastException and callers must use getObject; the IDK_LAN_
     * entries hold Strings instead. For example, getObject("IDK_YES_KEY") yields an Integer equal
     * to KeyEvent.VK_S.
     */
    static Object[][] sContents = {
            { "IDS_EXTENSION_MENU",             "Bundle di estensioni" },
            { "IDK_EXTENSION_MENU_KEY",         new Integer(KeyEvent.VK_M) },
            { "IDS_MANAGE_MENU",                "Gestisci estensioni..." },
            { "IDK_MANAGE_MENU_KEY",            new Integer(KeyEvent.VK_E) },
            { "IDS_INSTALL_MENU",               "Installa bundle di estensioni locale..." },
            { "IDK_INSTALL_MENU_KEY",           new Integer(KeyEvent.VK_S) },
            { "IDS_CREATE_MENU",                "Crea bundle di estensioni..." },
            { "IDK_CREATE_MENU_KEY",            new Integer(KeyEvent.VK_N) },
            { "IDS_EDIT_MENU",                  "Modifica bundle di estensioni..." },
            { "IDK_EDIT_MENU_KEY",              new Integer(KeyEvent.VK_D) },            
            { "IDS_BTN_CANCEL",                 "Annulla"   },
            { "IDS_BTN_OK",                     "OK" },
            { "IDS_PROGRESS_CONTENT",           "Connessione alla raccolta IBM SPSS Predictive Analytics su GitHub." },
            { "IDS_MANAGE_EXTENSION",           "Hub delle estensioni" },
            { "IDS_NO_INTERNET",                "Non è stata rilevata una connessione internet. \nVerranno visualizzate solo le funzioni che non richiedono una connessione internet." },
            { "IDS_EXPLORE",                    "Esplora" },
            { "IDS_INSTALLED",                  "Installato" },
            { "IDS_SETTINGS",                   "Impostazioni" },
            { "IDS_SORT_BY",                    "Ordina per:" },            
            { "IDK_SORT_BY_KEY",                new Integer(KeyEvent.VK_P) },
            { "IDS_NAME",                       "Nome" },
            { "IDS_MOST_RECENT",                "Più recente" },
            { "IDS_SELECT_ALL",                 "Seleziona tutto" },
            { "IDK_SELECT_ALL_KEY",             new Integer(KeyEvent.VK_D) },
            { "IDS_REFINE_BY",                  "Ridefinisci per" },            
            { "IDS_SEARCH",                     "Ricerca:" },
            { "IDK_SEARCH_KEY",                 new Integer(KeyEvent.VK_T) },
            { "IDS_CATEGORY",                   "Categoria" },
            { "IDS_ANALYSIS",                   "Analisi" },
            { "IDS_DATA_MANIPULATION",          "Manipolazione dei dati" },
            { "IDS_GEOSPATIAL",                 "Geospaziale" },
            { "IDS_PRESENTATION",               "Presentazione" },
            { "IDS_UTILITY",                    "Programma di utilità" },
            { "IDS_VISUALIZATION",              "Visualizzazione" },
            { "IDS_WATSON",                     "Watson" },
            { "IDS_LANGUAGE",                   "Lingua" },
            { "IDS_LAN_NATIVE",                 "Prodotto nativo" },
            { "IDS_STATS_SYNTAX",               "Sintassi SPSS Statistics" },
            { "IDK_LAN_JAVA",                   "Java" },
            { "IDK_LAN_PY2",                    "Python 2" },
            { "IDK_LAN_PY3",                    "Python 3" },
            { "IDK_LAN_R",                      "R" },
            { "IDS_PROVIDER",                   "Sviluppato da" },
            { "IDS_BUSINESS_PARTNER",           "Business Partner" },
            { "IDS_COMMUNITY",                  "Community" },
            { "IDS_IBM",                        "IBM" },
            { "IDS_STATE",                      "Stato" },
            { "IDS_NOT_INSTALLED",              "Non installato" },
            { "IDS_UPDATE_AVAILABLE",           "Aggiornamento disponibile" },            
            { "IDS_APPLY",                      "Applica" },
            { "IDS_LATEST_VERSION",             "Ultima versione:" },
            { "IDS_DATE",                       "Data:" },
            { "IDS_INSTALLED_VERSION",          "Versione installata:" },            
            { "IDS_PREREQUISITES",              "Prerequisiti:" },            
            { "IDS_MORE_INFO",                  "Ulteriori informazioni..." }, 
            { "IDS_GET",                        "Richiama estensione" }, 
            { "IDS_GET_UPDATE",                 "Richiama aggiornamento" },       
            { "IDS_EXTENSIONS_TO_GET",          "Estensioni da richiamare:" }, 
            { "IDS_UPDATES_TO_GET",             "Aggiornamenti da richiamare:" }, 
            { "IDS_EXTENSIONS_TO_REMOVE",       "Estensioni da disinstallare:" }, 
            { "IDS_SELECT_ALL_UPDATES",         "Seleziona tutti gli aggiornamenti" }, 
            { "IDS_SELECT",                     "Seleziona" },             
            { "IDS_REMOVE",                     "Disinstalla estensione" }, 
            { "IDS_SETTING_DOWNLOADS",          "Impostazioni per i download" }, 
            { "IDS_DOWNLOAD_INSTALL",           "Scarica e installa estensioni e aggiornamenti selezionati" }, 
            { "IDS_DOWNLOAD_NOT_INSTALL",       "Scarica ma non installare estensioni e aggiornamenti selezionati" }, 
            { "IDS_TARGET_FOLDER",              "Cartella di destinazione:" }, 
            { "IDS_BROWSE",                     "Sfoglia" }, 
            { "IDS_PRIVATE_EXTENSION",          "Estensione privata" }, 
            { "IDS_PRIVATE_ALERT",              "Una o più estensioni private sono selezionate per la rimozione. Le estensioni private non possono essere ripristinate dal sito Web SPSS Predictive Analytics Community.\n\nProcedere?" }, 
            { "IDS_NOT_SHOW",                   "Non mostrare più questo avviso" }, 
            { "IDK_NOT_SHOW_KEY",               new Integer(KeyEvent.VK_R) },             
            { "IDS_YES",                        "Sì" }, 
            { "IDK_YES_KEY",                    new Integer(KeyEvent.VK_S) }, 
            { "IDS_NO",                         "No" }, 
            { "IDK_NO_KEY",                     new Integer(KeyEvent.VK_N) },             
            { "IDS_REQUIRED",                   "Obbligatorio" }, 
                        
            { "IDS_GET_R",                      "Per richiamare Integration Plug-in for R:" }, 
            { "IDS_CLOSE",                      "Chiudi" }, 
            { "IDS_HELP",                       "Guida" }, 
              
            { "IDS_GET_R_DETAIL1",              "Installare Essentials for R. Gli utenti di Linux devono leggere le istruzioni di installazione di Essentials for R" }, 
            { "IDS_GET_R_DETAIL2",              "per informazioni importanti sull'installazione di R." }, 
            { "IDS_R_INSTALL",                  "Istruzioni di installazione di Essentials for R" }, 
            { "IDS_R_DOWNLOAD",                 "Installa Plug-in for R" }, 
            { "IDS_MODELER_R_INSTRUCTION",      "* Per eseguire questa estensione è necessario connettersi a un server su cui è installato il plug-in per R oppure installarlo sul computer locale." },             
            
            // creator
            { "IDS_CREATE_EXTENSION",           "Crea bundle di estensioni"}, 
            { "IDS_OPTIONAL",                   "Facoltativo"}, 
            { "IDS_CREATE_MESSAGE",             "I bundle di estensioni facilitano la "
                            + "distribuzione dei componenti personalizzati ad altri "
                            + "utenti. Questa finestra di dialogo consente di specificare "
                            + "il nome e \n il contenuto del "
                            + "bundle. I valori in questa scheda sono obbligatori." }, 
            { "IDS_NAME_LABEL",                 "Nome:"}, 
            { "IDK_NAME_LABEL_KEY",             new Integer(KeyEvent.VK_M) },             
            { "IDS_FILES",                      "File:"}, 
            { "IDK_FILES_KEY",                  new Integer(KeyEvent.VK_N) },             
            { "IDS_SUMMARY",                    "Riepilogo:"}, 
            { "IDK_SUMMARY_KEY",                new Integer(KeyEvent.VK_T) },
            { "IDS_DESCRIPTION",                "Descrizione:"}, 
            { "IDK_DESCRITPION_KEY",            new Integer(KeyEvent.VK_R) },             
            { "IDS_AUTHOR",                     "Autore:"}, 
            { "IDK_AUTHOR_KEY",                 new Integer(KeyEvent.VK_F) },                         
            { "IDS_VERSION",                    "Versione:"}, 
            { "IDK_VERSION_KEY",                new Integer(KeyEvent.VK_P) },                          
            { "IDS_MINI_VERSION",               "Versione SPSS Statistics minima:"}, 
            { "IDK_MINI_VERSION_KEY",           new Integer(KeyEvent.VK_R) },            
            { "IDS_TARGET_FILE",                "File di destinazione per bundle di estensioni"}, 
            { "IDK_TARGET_FILE_KEY",            new Integer(KeyEvent.VK_P) },
            { "IDK_APPLY_KEY",                  new Integer(KeyEvent.VK_U) },            
            { "IDS_RESET",                      "Reimposta"}, 
            { "IDK_RESET_KEY",                  new Integer(KeyEvent.VK_R) }, 
            { "IDS_MAX_VERSION",                "Versione SPSS Statistics massima:"}, 
                      
            { "IDS_INFO_FIELDS",                "Campi informativi"},
            { "IDS_DATE_LB",                    "Data:"},
            { "IDK_DATE_LB_KEY",                new Integer(KeyEvent.VK_R) },                       
            { "IDS_LINKS_LB",                   "Collegamenti:"},
            { "IDK_LINKS_LB_KEY",               new Integer(KeyEvent.VK_D) },                       
            { "IDS_KEYWORDS_LB",                "Parole chiave:"},
            { "IDK_KEYWORDS_LB_KEY",            new Integer(KeyEvent.VK_P) },                       
            { "IDS_PLATFORMS_LB",               "Piattaforme:"},  
              
            { "IDS_DEPENDENCIES",               "Dipendenze"},
            { "IDS_PLUG_IN_R",                  "Integration Plug-In for R richiesto"},
            { "IDK_PLUG_IN_R_KEY",              new Integer(KeyEvent.VK_F) },
            { "IDS_R_PACKAGES",                 "Package R richiesti:"},
            { "IDK_R_PACKAGES_KEY",             new Integer(KeyEvent.VK_G) },
            { "IDS_PYTHON_MODULES",             "Moduli Python richiesti:"},  
            { "IDK_PYTHON_MODULES_KEY",         new Integer(KeyEvent.VK_E) },
            { "IDS_REQUIRED_BUNDLES",           "Bundle di estensioni richiesti:"},
            { "IDS_CATALOG_FOLDER",             "Cartella cataloghi traduzioni:"},   
            
            { "IDS_EXTENSION_DETAILS",          "Dettagli estensione"}, 
            { "IDS_DETAILS",                    "Dettagli"}, 
            { "IDS_RELEASE_DATE",               "Data release:"}, 
            { "IDS_COMPONENTS",                 "Componenti"}, 
            { "IDS_CUSTOM_DIALOG",              "Finestre di dialogo personalizzate:"}, 
            { "IDS_MENU_LOCATION",              "Ubicazione menu"}, 
            { "IDS_EXTENSION_COMMANDS",         "Comandi di estensione:"}, 
            { "IDS_PYTHON_REQUIRED",            "Python Plug-in richiesto:"}, 
            { "IDS_PYTHON_VERSION",             "Versione Python:"}, 
            { "IDS_R_REQUIRED",                 "R Plug-in richiesto:"}, 
            { "IDS_R_PACKAGE_LB",               "Package R:"}, 
            { "IDS_PYTHON_MODULES_LB",          "Moduli Python:"}, 
            { "IDS_EXTENSION_BUNDLES_LB",       "Bundle di estensioni:"}, 
            
            { "IDS_ERR_1",                      "Una o più estensioni sono selezionate per l'aggiornamento e la rimozione." }, 
            { "IDS_ERR_2",                      "La versione massima di SPSS Statistics non può essere inferiore alla versione minima di SPSS Statistics." },             
            { "IDS_FILE_EXIST_WARNING_MESSAGE", "Uno o più file già esistenti. Sostituire i file?"}, 
            { "IDS_VIEW_README",                "Visualizza Readme..."}, 
                    
            { "IDS_TERM_USE_TITLE",             "Termini di utilizzo di developerWorks" }, 
            { "IDS_LICENSE_TITLE",              "Licenza" }, 
            { "IDS_TERM_USE_INTRODUCTION",      "I seguenti termini di utilizzo vengono utilizzati per questo bundle di estensioni:"}, 
            { "IDS_LICENSE_INTRODUCTION",       "La licenza per questo bundle di estensioni:"}, 
            { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "I termini di utilizzo precedenti si applicano solo all'uso dei bundle di estensioni scaricati da SPSS Community in IBM developerWorks."},         
            { "IDS_README_TITLE",               "Dettagli bundle di estensioni: ReadMe"},
            { "IDS_EXTENSION_README",           "Informazioni su Readme"},
                        
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Dettagli"},
        
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",               "Riepilogo:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",           "Descrizione:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR",                "Autore/i:"},
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",          "Data release:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",               "Versione:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",  "Versione SPSS Statistics minima:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION",     "Versione SPSS Modeler minima:"},
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Versione SPSS Modeler massima:"},
            { "IDS_EXTENSION_CUSTOM_NODES",                              "Nodi  personalizzati:" }, // modeler 
            { "IDS_EXTENSION_MODELER_PALETTE",                           "Palette"},   // modeler  
            // Optional Tab
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",                 "Collegamenti:" }, 
            // Custom Dialogs with two buttons
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",                    "Visualizza Readme..."},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",                     "Visualizza termini di utilizzo..."},
            
            // Custom Dialogs 'Details' Table
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",    "Componenti"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",          "Nome"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",      "Ubicazione menu"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",       "Finestra di dialogo personalizzata:"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",       "Comandi di estensione:"},
                        
            // Custom Dialogs 'Dependencies' Table
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES",             "Dipendenze"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",      "Python Plug-in richiesto:"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",         "R Plug-in richiesto:"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",        "Package R:"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",     "Moduli Python:"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",           "Sì"},
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",            "No"},
            
            // Extension Bundle Requirements Messages Dialog (THESE CONTAIN { n } ARGUMENTS
            { "IDS_VIEW_REQUIRED_EXTENSION_BUNDLES",                        "Bundle di estensioni:"},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE",                 "Requisiti estensione"},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO",          "Il sistema non soddisfa i requisiti per eseguire l'estensione {0}."},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON",   "Il sistema non soddisfa i requisiti per eseguire l'estensione {0}.\nLe estensioni Python non sono supportate nella versione IBM SPSS Statistics Student Edition."},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R",        "Il sistema non soddisfa i requisiti per eseguire l'estensione {0}.\nLe estensioni R non sono supportate nella versione IBM SPSS Statistics Student Edition."},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT",       "Il sistema potrebbe non soddisfare i requisiti per eseguire l'estensione {0}."},
            { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES",         "Il sistema soddisfa i requisiti per eseguire l'estensione {0}."},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED",          "Obbligatorio"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed",         "Installato"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION",     "Versione di SPSS Statistics"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION",   "Versione di SPSS Modeler"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED","Integration Plug-in for R"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED",  "XQuartz"},
            { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED",  "Integration Plug-in for Java"},
            { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES",          "Sì"},
            { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO",           "No"},
            
            // Extension bundle installation messages
            { "IDS_EXTENSION_BUNDLES_DOWNLOADING",                            "Download dell''estensione {0} in corso..."},
            { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",                 "Download e installazione dell''estensione {0} in corso..."},
            { "IDS_EXTENSION_BUNDLES_REMOVING",                               "Disinstallazione dell''estensione {0} in corso..."},
            { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE",                        "{0} estensione/i installata/e\\n{1} estensione/i aggiornata/e e\\n{2} estensione/i disinstallata/e con \\n{3} errore/i."}, 
            { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE",                       "{0} estensioni scaricate e {1} estensioni disinstallate con {2} errori."},
            { "IDS_EXTENSION_BUNDLE_REMOVE",                                  "{0} estensioni disinstallate con {1} errori."},
            { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE",                     "Avanzamento"},
            { "IDS_NO_EXTENSION_MATCH",                                       "Nessuna estensione corrisponde ai criteri specificati."},            
            { "IDS_LICENSE_AGREEMENT_TITLE",                                  "Accordo di licenza"},
            { "IDS_LICENSE_AGREEMENT_TOP_NOTE",                               "Prima di scaricare le estensioni elencate sotto, occorre esaminare e accettare il"
                                                                                + " seguente accordo di licenza:"},
            { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL",                   "Estensioni:"},
            { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL",                "Accordo di licenza:"},
            { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE",                            "La licenza sopra indicata si applica strettamente all'uso"
                                                                                + " delle estensioni, elencate sopra, scaricate dalla raccolta IBM SPSS Predictive"
                                                                                + " Analytics su GitHub."}, 
            { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON",                           "Accetto i termini nell'accordo di licenza."},
            { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON",                       "Non accetto i termini nell'accordo di licenza. Le estensioni sopra indicate"
                                                                                + " non saranno scaricate."},
            { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL",                      "{0} di {1} gruppi di licenza"},
            { "IDS_LICENSE_AGREEMENT_BACK_BUTTON",                             "<  Indietro"},
            { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON",                             "Avanti  >"},
            { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON",                            "Fine"},
            { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON",                            "Annulla"},
            { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE",                     ""},
            { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG",                       "Vuoi davvero annullare il download di tutte le estensioni selezionate?"},
            { "IDS_VIEW_LICENSE",                                               "Visualizza licenza..."},
            { "IDS_NO_EXTENSION_INSTALLED",                                     "Nessuna estensione installata."},
            
            // private extensions
            { "IDS_SHOW_PRIVATE_EXTENSIONS",                                    "Mostra estensioni private"},
            { "IDK_PRIVATE_EXTENSION_KEY",              new Integer(KeyEvent.VK_R) },             
            { "IDS_PRIVATE_NOTICE1",                                            "Ricerche e filtri non"},
            { "IDS_PRIVATE_NOTICE2",                                            "si applicano a estensioni private"},
            
            // note for R packages
            { "IDS_R_PACKAGE_NOTICE", "Nota: i package R richiesti dalle estensioni selezionate verranno scaricati via Internet se possibile."},
            { "IDS_MEET_TOOLTIP", "Il sistema soddisfa i requisiti per eseguire l'estensione" },
            { "IDS_NOT_MEET_TOOLTIP", "Il sistema non soddisfa i requisiti per eseguire l'estensione" },
            { "IDS_MAYNOT_MEET_TOOLTIP", "Il sistema potrebbe non soddisfare i requisiti per eseguire l'estensione" },
            { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Impossibile scaricare il bundle di estensioni {0} dal sito Web SPSS Community. Ripetere l'operazione in un secondo momento." }, 
            { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Bundle {0} scaricato correttamente in:" },
            { "IDS_EXTENSION_DOWNLOADED_TO", "File di estensioni scaricati in:\n" },
            { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Installazione del bundle {0} non riuscita. Impossibile eseguire l'installazione nelle ubicazioni specificate."},
            { "IDS_EXTENSION_INSTALLED_TO", 					"File di estensioni installati in:\n" },
            { "IDS_EXTENSION_DEPENDENCIES_QUERY", "Le seguenti estensioni sono richieste da una o più delle estensioni in fase di installazione."
            										+ " Notare che se le estensioni aggiuntive non sono installate, l'estensione dipendente potrebbe non funzionare correttamente:\n\n{0}\n\nSi conferma l'installazione?" },
            { "IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "Le seguenti estensioni sono richieste da una o più delle estensioni in fase di download."
				+ " Notare che se le estensioni aggiuntive non sono installate, l'estensione dipendente potrebbe non funzionare correttamente:\n\n{0}\n\nSi conferma il download?" },
            { "IDS_EXTENSION_NAMES", 			"Estensioni" },
            { "IDS_EXTENSION_SUCCESS_MSG1", 	"L'installazione e la disinstallazione continueranno in background.\nVerrà inviata una notifica al completamento." },
            { "IDS_EXTENSION_SUCCESS_MSG2", 	"L'installazione continuerà in background.\nVerrà inviata una notifica al completamento." },
            { "IDS_EXTENSION_SUCCESS_MSG3", 	"La disinstallazione continuerà in background.\nVerrà inviata una notifica al completamento." }, 
            { "IDS_EXTENSION_FAILED_MSG", 		"Installazione dell'estensione non riuscita: " },
            { "IDS_EXTENSION_INSTALL_MSG", 		"Installazione" },
            { "IDS_EXTENSION_UNINSTALL_MSG", 	"Disinstallazione" }
    };
    
    /**
     * Several entries contain placeholders such as {0} to {3}, whose arguments the caller fills in
     * when formatting. These include the extension name in the requirement and progress texts, and
     * the counts of installed, updated and removed extensions and errors in the summary texts.
     * Entries with \n break into lines only where the displaying component honours line breaks.
     * Pieces joined with + are constant expressions, so each entry is one string at compile time.
     * ListResourceBundle calls this method at the first key lookup and caches a table built from
     * the returned rows.
     */
    @Override
    public Object [][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this class
        // draws on the same rows. Because the field is package-private and not final, code in this
        // package can reach the array directly. Rows replaced after the first lookup are not
        // guaranteed to appear, since lookups use the table cached at that point.
        return sContents;
    }

    /**
     * Static, so callers can obtain the base name without creating a bundle. The name uses dots
     * like a fully qualified class name and carries no locale suffix. Passed to
     * ResourceBundle.getBundle with the locale it_IT, it makes the lookup try EmResBundle_it_IT
     * first and then EmResBundle_it, this class. The bundle with the plain base name serves as the
     * root of the parent chain.
     */
    public static String getDefaultResourceBundleName()
    {
        // The string must match this class's package and base class name exactly, because
        // getBundle derives the class name EmResBundle_it from it by appending the locale suffix.
        // Renaming the package or the class without updating this string stops Italian lookups
        // from finding this class.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Convenience method to get the image folder.
     * 
     * @return String
     */
    public static String getImageFolder()
    {
        // Returns the shared constant unchanged, so every caller gets the same slash-ended path.
        // Callers append the image file name themselves, without adding another slash.
        return IMAGES_DIR;
    }
    
    /**
     * Answer the status of operating system (mac/win)
     * 
     * @return boolean
     */
    static boolean isMacOS()
    {
        // System.getProperty falls back to "Windows" when os.name is unset, so a missing property
        // gives false rather than a NullPointerException. Under a security manager that denies
        // property access, the call throws SecurityException instead. The value is lowercased
        // before the prefix test, so differences in letter case do not matter. For example, "Mac
        // OS X" becomes "mac os x" and returns true, while "Windows 11" and "Linux" become
        // "windows 11" and "linux" and return false. The method is static and package-private, so
        // it is callable without an instance, but only from this package.
        return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
    }

}
