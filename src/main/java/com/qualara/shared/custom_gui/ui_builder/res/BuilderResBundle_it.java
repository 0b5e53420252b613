/*
 * Supplies the Italian values for the UI builder's keyed resources. These cover labels, tooltips,
 * messages with placeholders, mnemonic key codes, keyboard shortcuts, image paths and pairs of
 * condition names. The standard ListResourceBundle machinery calls getContents to read the single
 * static table and then answers each lookup by key from it. The table is filled once, when the
 * class initializes; at that moment two system-property checks decide whether shortcut entries
 * hold real KeyStroke objects or empty strings, and which key closes a document. Two static
 * accessors hand out the base bundle name and the image folder, so callers can load the family and
 * resolve the image file names listed here.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * This class is a java.util.ResourceBundle.
 * It contains the Italian Strings used in the UI Builder.
 *
 */
public class BuilderResBundle_it extends ListResourceBundle
{
    /**
     * Classpath-style folder for the builder's images, with no leading slash and ending in "/".
     * Entries are built by plain concatenation, so both the trailing slash here and the one on
     * TOOLBARS_DIR are required. For example, IMAGES_DIR + TOOLBARS_DIR + "Save.png" gives
     * "com/qualara/shared/custom_gui/ui_builder/res/images/toolbars/Save.png". getImageFolder hands
     * this same value to callers, who may append their own file names.
     */
    private static final String IMAGES_DIR  = "com/qualara/shared/custom_gui/ui_builder/res/images/";
    /**
     * Subfolder for toolbar icons, relative to IMAGES_DIR and never used on its own. Both parts
     * are compile-time constants, so an expression such as IMAGES_DIR + TOOLBARS_DIR +
     * "convert_enhanced.png" is folded into one literal by the compiler. Its position after
     * sContents in the file would therefore not matter. Changing either value moves every toolbar
     * image entry at once (file_close_LARGEIMAGE, file_save_IMAGE, file_save_LARGEIMAGE,
     * file_convert_IMAGE), and the files must exist at the new classpath location.
     */
    private static final String TOOLBARS_DIR = "toolbars/";

    /**
     * Key/value pairs, one two-element row per entry, where column 0 is the lookup key and column
     * 1 the value. Values are not all strings. IDK_ and _KEY entries are Integer key codes for
     * mnemonics, _SHORTCUT entries are KeyStroke or "", and the enabling-rule conditions are
     * two-element String arrays. A caller must therefore fetch them with getObject and the
     * matching cast, because getString on an Integer entry throws ClassCastException.
     * ListResourceBundle rejects a null key or value with NullPointerException when it builds its
     * lookup, which is why server mode puts "" rather than null into shortcut rows. %s texts suit
     * String.format, where %% prints a single %. {0} texts suit MessageFormat, where '' prints one
     * apostrophe: "l''estensione {0}" with "X" gives "l'estensione X".
     */
    static Object[][] sContents = {
            { "IDS_EXTENSION_UIBUILDER_TITLE",  "Builder di finestre di dialogo personalizzate per estensioni"},
            { "IDS_UIBUILDER_TITLE",            "Builder di finestre di dialogo personalizzate"},
            { "IDS_UNTITLED",                   "(Senza titolo)"},
            { "IDS_COMPATIBILITY_MODE",         "[Modalit\u00E0 compatibilit\u00E0]"},
            { "IDS_EXT_NAME",                   "Nome finestra di dialogo"},
            { "IDS_SUBDLG_ID",                  "Nome finestra di dialogo secondaria"},
            { "IDS_OK",                         "OK"},
            { "IDS_CANCEL",                     "Annulla"},
            { "IDS_CONTINUE",                   "Continua"},
            { "IDS_CONTINUE_KEY",               new Integer(KeyEvent.VK_N)},
            { "IDS_FILE_FOLDER_FILTER",         "Mostra solo cartelle"},
            { "IDS_MOVE_TO_NEW_WINDOW",         "Sposta in nuova finestra"},
            { "IDS_RESTORE_TO_MAIN",            "Ripristina nella finestra principale"},
            { "IDS_PROPERTIES",                 "Propriet\u00E0"},
            { "IDS_TITLE",                      "Titolo" },
            { "IDS_TIP",                        "Suggerimento" },
            { "IDS_NAME",                       "Nome" },
            { "IDS_TYPE",                       "Tipo" },
            { "IDS_COL_NAME",                   "Nome colonna" },
            { "IDS_SYNTAX",                     "Sintassi" },
            { "IDS_CONTENTS",                   "Contenuto" },
            { "IDS_TABLE_COL_QUOTED",           "Tra virgolette" },
            { "IDS_TABLE_COL_QUOTE_HANGDLE",    "Gestione virgolette" },
            { "IDS_WIDTH",                      "Larghezza"},
            { "IDS_TABLE_COL_WIDTH",            "Larghezza (caratteri)"},
            { "IDS_WIDTH_DEAULT",               "Automatico"},
            { "IDS_QUOTE_SINGLE",               "Singolo" },
            { "IDS_QUOTE_DOUBLE",               "Doppio" },
            { "IDS_SYNTAX_SCRIPT",              "Script di sintassi"},
            { "IDS_SYNTAX_R_PYTHON",            "Script"},
            { "IDS_SYNTAX_UNDEFINED",           "Script"},
            { "IDS_REQUIRED_ADD_ONS",           "Componenti aggiuntivi richiesti"},
            { "IDS_CHOOSER_TYPE",               "Tipo di selettore"},
            { "IDS_CHOOSER_TYPE_SINGLE",        "Singolo" },
            { "IDS_CHOOSER_TYPE_MULTIP",        "Multiplo" },
            { "IDS_SEPARATOR_TYPE",             "Tipo di separatore"},
            { "IDS_SEPARATOR_TYPE_COMMA",       "," },
            { "IDS_SEPARATOR_TYPE_BLANK",       "Vuoto" },
            { "IDS_SEPARATOR_TYPE_PLUS",        "+" },
            { "IDS_QUOTATION_MARK_TYPE",        "Tipo di virgolette"},
            { "IDS_QUOTATION_MARK_TYPE_NONE",   "Nessuno" },
            { "IDS_QUOTATION_MARK_TYPE_SINGLE", "'" },
            { "IDS_QUOTATION_MARK_TYPE_DOUBLE", "\"" },
            { "IDS_HELPFILE",                   "File della Guida"},
            { "IDS_HELP",                       "Guida"},
            { "IDS_WEBAPP_PROPERTIES",          "Propriet\u00E0 distribuzione Web"},
            { "IDS_DEFAULT",                    "Impostazione predefinita"},
            { "IDS_OPEN_SPEC",                  "Apri una finestra di dialogo salvata"},
            { "IDS_OPEN_EXTENSION",             "Apri un'estensione salvata"},
            { "IDS_SAVE_SPEC",                  "Salva la finestra di dialogo corrente"},
            { "IDS_SAVE_EXTENSION",             "Salva l'estensione corrente"},
            { "IDS_CONVERT_TO_ENHANCED",        "Converti in avanzato"},
            { "IDS_CONVERT_TO_ENHANCED_TOOLBAR","Converti" },
            { "IDS_SNAP_TO_GRID",               "Blocca sulla griglia"},
            { "IDK_SNAP_TO_GRID_KEY",           new Integer(KeyEvent.VK_G)},
            { "IDS_SNAP_TO_GRID_TIP",           "Blocca i controlli sulla griglia"},
            { "IDS_AUTO_LAYOUT",                "Layout automatico"},
            { "IDK_AUTO_LAYOUT_KEY",            new Integer(KeyEvent.VK_U)},
            { "IDS_AUTO_LAYOUT_TIP",            "Layout automatico dei controlli"},
            { "IDS_DO_LAYOUT",                  "Esegui layout"},
            { "IDK_DO_LAYOUT_KEY",              new Integer(KeyEvent.VK_L)},
            { "IDS_DO_LAYOUT_TIP",              "Esegue il layout del controllo"},
            { "IDS_OPEN_DEPLOYED_SPEC",         "Apri installata"},
            { "IDK_OPEN_DEPLOYED_SPEC_KEY",     new Integer(KeyEvent.VK_A)},
            { "IDS_OPEN_DEPLOYED_SPEC_TIP",     "Apre una finestra di dialogo installata"},
            { "IDS_OPEN_DEPLOYED_EXTENSION_TIP","Apre un'estensione installata"},
            { "IDS_SAVE_DEPLOYED_SPEC",         "Installa"},
            { "IDK_SAVE_DEPLOYED_SPEC_KEY",     new Integer(KeyEvent.VK_I)},
            { "IDS_SAVE_DEPLOYED_SPEC_TIP",     "Installa la finestra di dialogo corrente"},
            { "IDS_SAVE_DEPLOYED_EXTENSION_TIP","Installa l'estensione corrente"},
            { "IDS_UNDEPLOY_SPEC",              "Disinstalla..."},
            { "IDK_UNDEPLOY_SPEC_KEY",          new Integer(KeyEvent.VK_D)},
            { "IDS_UNDEPLOY_SPEC_TIP",          "Rimuove una finestra di dialogo installata"},
            { "IDS_RESET",                      "Reimposta area"},
            { "IDK_RESET_KEY",                  new Integer(KeyEvent.VK_L)},
            { "IDS_RESET_TIP",                  "Cancella la specifica corrente"},
            { "IDS_RESET_SCRIPT",               "Se si cambia il tipo di script, le modifiche apportate "+
                                                "al modello di script saranno scartate. \n\n"+
                                                 "Continuare?"},

            { "IDS_TEST_DLG_TOOLBAR",           "Anteprima"},
            { "IDS_TEST_DLG",                   "Anteprima finestra di dialogo"},
            { "IDK_TEST_DLG_KEY",               new Integer(KeyEvent.VK_A)},
            { "IDS_TEST_DLG_TIP",               "Visualizza in anteprima la specifica della finestra di dialogo corrente"},
            { "IDS_EDIT_LOCATION",              "Modifica ubicazione" },
            { "IDS_EDIT_TITLE",                 "Modifica titolo" },
            { "IDS_EDIT_SYNTAX_TEMPLATE",       "Modifica modello" },
            { "IDK_TOOLS_SHORTCUT",             isServer() ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit()
                                                                             .getMenuShortcutKeyMask()) },
            { "IDS_VIEW_TOOLBOX",               "Palette strumenti"},
            { "IDK_VIEW_TOOLBOX_KEY",           new Integer(KeyEvent.VK_P)},
            { "IDS_VIEW_TOOLBOX_DESC",          "Visualizza la palette degli strumenti"},
            { "IDS_VIEW_TOOLBAR",               "Barra degli strumenti"},
            { "IDK_VIEW_TOOLBAR_KEY",           new Integer(KeyEvent.VK_T)},
            { "IDS_VIEW_TOOLBAR_DESC",          "Visualizza la barra degli strumenti"},
            { "IDS_VIEW_HADER_FOOTER",          "Intestazione e pi\u00E8 di pagina"},
            { "IDK_VIEW_HADER_FOOTER_KEY",      new Integer(KeyEvent.VK_G)},
            { "IDS_VIEW_HADER_FOOTER_DESC",     "Visualizza intestazione e pi\u00E8 di pagina"},

            { "UI_BUILDER_SAVE_QUERY",          "Salvare il contenuto del Builder di interfacce utente in %s?"},
            { "IDS_RECENTLY_USED",              "Di uso recente"},
            { "IDK_RECENTLY_USED_KEY",          new Integer(KeyEvent.VK_R)},
            { "IDS_DEPLOYED",                   "installata"},
            { "IDS_DIALOG_DEPLOYED",            "La finestra di dialogo verr\u00E0 visualizzata nel menu al successivo avvio di SPSS Statistics"},
            { "IDS_DIALOG_INSTALLED",           "File finestra di dialogo installati in:\n%s."},
            { "IDS_UNINSTALL_MSG",              "\u00C8 necessario riavviare SPSS Statistics per completare la disinstallazione"},
            { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",  new Integer(KeyEvent.VK_F)},
            { "IDS_PROPERTY_LABEL",             "Propriet\u00E0"},
            { "IDS_VALUE_LABEL",                "Valore"},
            { "IDS_IDENTIFIER",                 "Identificativo"},

            { "IDS_DEF_SRC_TITLE",              "Variabili:" },
            { "IDS_DEF_FIELD_TITLE",            "Selettore di campo" },
            { "IDS_DEF_TGT_TITLE",              "Elenco di destinazione:" },
            { "IDS_DEF_BUTTON_TITLE",           "Pulsante..."},
            { "IDS_DEF_BROWSE_TITLE",           "Sfoglia..."},
            { "IDS_DEF_FSB_TITLE",              "Cerca file" },
            { "IDS_DEF_CHKBOX_TITLE",           "Casella di controllo" },
            { "IDS_DEF_STATIC_TITLE",           "Testo statico" },
            { "IDS_DEF_TABLE_TITLE",            "Tabella" },
            { "IDS_DEF_STATIC_IMAGE_TITLE",     "Immagine statica" },
            { "IDS_DEF_RADIO_GROUP_TITLE",      "Titolo gruppo"},
            { "IDS_DEF_CHECKBOX_GROUP_TITLE",   "Titolo gruppo"},
            { "IDS_DEF_GROUP_TITLE",            "Titolo gruppo"},
            { "IDS_DEF_COMBO_TITLE",            "Casella combinata" },
            { "IDS_DEF_SPINNER_TITLE",          "Dati" },
            { "IDS_DEF_COMBO_ITEM",             "Elemento predefinito 1" },
            { "IDS_DEF_LISTBOX_TITLE",          "Casella di elenco" },
            { "IDS_DEF_LISTBOX_ITEM",           "Elemento predefinito 1" },
            { "IDS_DEF_DATASET_SELECTOR_TITLE", "Seleziona un dataset:" },
            { "IDS_RADIO",                      "Pulsante di scelta" },
            { "IDS_RADIO1",                     "Pulsante di scelta 1" },
            { "IDS_RADIO1_TIP",                 "Primo pulsante di scelta" },
            { "IDS_RADIO2",                     "Pulsante di scelta 2" },
            { "IDS_RADIO2_TIP",                 "Secondo pulsante di scelta" },

            // These strings are used in the various property inspectors
            { "IDS_PROPERTY",                   "Propriet\u00E0" },
            { "IDS_VALUE",                      "Valore" },
            { "IDS_LIST_TYPE",                  "Tipo di elenco di destinazione" },
            { "IDS_SINGLE_ITEM",                "Elenco elementi singoli" },
            { "IDS_MULTI_ITEM",                 "Elenco elementi multipli" },
            { "IDS_MULTI_ITEM_PROMPT",          "Consenti elementi obiettivo multipli" },
            { "IDS_DEFAULT_VALUE",              "Valore predefinito" },
            { "IDS_DLG_PROPS",                  "Propriet\u00E0 finestra di dialogo"},
            { "IDS_FIELD_CHOOSER_PROPS",        "Propriet\u00E0 Selettore di campo"},
            { "IDS_CHECKBOX_PROPS",             "Propriet\u00E0 casella di controllo"},
            { "IDS_CHECKBOX_GROUP_PROPS",       "Propriet\u00E0 gruppo casella di controllo" },
            { "IDS_ITEM_GROUP_PROPS",           "Propriet\u00E0 gruppo elemento"},
            { "IDS_COMBO_PROPS",                "Propriet\u00E0 casella combinata"},
            { "IDS_SPINNER_PROPS",              "Propriet\u00E0 controllo di data"},
            { "IDS_LIST_PROPS",                 "Propriet\u00E0 casella di elenco"},
            { "IDS_EDIT_PROPS",                 "Propriet\u00E0 controllo di testo" },
            { "IDS_EDIT_SECURED_PROPS",         "Propriet\u00E0 testo protetto" },
            { "IDS_NUMERIC_EDIT_PROPS",         "Propriet\u00E0 controllo numerico" },
            { "IDS_STATIC_PROPS",               "Propriet\u00E0 testo statico" },
            { "IDS_RADIO_GROUP_PROPS",          "Propriet\u00E0 gruppo pulsante di scelta" },
            { "IDS_SRC_LIST_PROPS",             "Propriet\u00E0 elenco di variabili di origine" },
            { "IDS_TGT_LIST_PROPS",             "Propriet\u00E0 elenco di variabili obiettivo" },
            { "IDS_SUB_DLG_PROPS",              "Propriet\u00E0 pulsante finestra di dialogo secondaria" },
            { "IDS_FSB_PROPS",                  "Propriet\u00E0 browser di file system" },
            { "IDS_TAB_PROPS",                  "Propriet\u00E0 scheda" },
            { "IDS_TABLE_PROPS",                "Propriet\u00E0 controllo tabella" },
            { "IDS_COLOR_PICKER_PROPS",         "Propriet\u00E0 selezionatore colori" },
            { "IDS_DATASET_SELECTOR_PROPS",     "Propriet\u00E0 selettore dataset" },
            { "IDK_PROPERTIES_KEY",             new Integer(KeyEvent.VK_P)},
            { "IDS_SUB_DIALOG",                 "Finestra di dialogo secondaria" },
            { "IDS_MNEMONIC_KEY",               "Tasto di scelta" },
            { "IDS_NESTED_GROUP",               "Gruppo nidificato" },
            { "IDS_FIELD_SOURCE_IN",            "Campi in " },
            { "IDS_FIELD_SOURCE_NOT_IN",        "Campi non in " },
            { "IDS_DIALOG_FIELD_SOURCE",        "Dataset selezionato da " },
            { "IDS_ACTIVE_DATASET_TO_EDIT",     "Dataset attivo" },
            { "IDS_CURRENT_DATE_TIME",          "Data corrente"},

            // These strings are used in the custom GUI composite panels
            { "IDS_DEFINE_RADIOS",              "Pulsanti di scelta"},
            { "IDS_RADIO_DLG_TITLE",            "Propriet\u00E0 gruppo pulsante di scelta"},
            { "IDS_GRID_COL_DLG_TITLE",         "Colonne tabella" },
            { "IDS_LIST_DLG_TITLE",             "Propriet\u00E0 elementi dell'elenco"},
            { "IDS_MANUAL_VALUES",              "Valori definiti manualmente"},
            { "IDK_MANUAL_VALUES_KEY",          new Integer(KeyEvent.VK_M) },
            { "IDS_LIST_SRC_VALUES",            "Valori basati sul contenuto di un controllo elenco di destinazione o selettore di campo"},
            { "IDK_LIST_SRC_VALUES_KEY",        new Integer(KeyEvent.VK_V) },
            { "IDS_VAR_NAMES",                  "Nomi di variabili"},
            { "IDK_VAR_NAMES_KEY",              new Integer(KeyEvent.VK_N) },
            { "IDS_VALUE_LABELS",               "Etichette valori"},
            { "IDK_VALUE_LABELS_KEY",           new Integer(KeyEvent.VK_L) },
            { "IDS_CUSTOM_ATTR",                "Attributo personalizzato"},
            { "IDK_CUSTOM_ATTR_KEY",            new Integer(KeyEvent.VK_P) },
            { "IDS_TARGET_LIST_LABEL",          "Elenco di destinazione o Selettore di campo:" },
            { "IDK_TARGET_LIST_LABEL_KEY",      new Integer(KeyEvent.VK_T)},
            { "IDS_VALUES_BASED_ON",            "Valori basati su:" },
            { "IDS_SYNTAX_LABEL",               "Sintassi:" },
            { "IDK_SYNTAX_LABEL_KEY",           new Integer(KeyEvent.VK_S)},
            { "IDS_SCRIPT_LABEL",               "Script R:"},
            { "IDK_SCRIPT_LABEL_KEY",           new Integer(KeyEvent.VK_R) },
            { "IDS_USE_VALUES_IN_SYNTAX",       "Scrivi il valore (non l'etichetta) nella sintassi" },
            { "IDK_USE_VALUES_IN_SYNTAX_KEY",   new Integer(KeyEvent.VK_C)},
            { "IDS_NO_TARGET_WARNING",          "Nessun elenco  di destinazione dell'identificativo %s nella finestra di dialogo." },
            { "IDS_SELECT_TO_EDIT",             "(Seleziona per modificare...)" },
            { "IDS_DEFINE_LIST",                "Voci dell'elenco" },
            { "IDS_GRID_ACTIONS",               "Pulsanti di riordinamento" },
            { "IDS_GRID_COLUMNS",               "Colonne tabella" },
            { "IDS_GRID_LINK",                  "Collegamento" },
            { "IDS_GRID_LINK_EDIT",             "(Nessuno)" },
            { "IDS_GRID_LAYOUT_COLS",           "Colonne layout" },
            { "IDS_SELECT_TYPE",                "Tipo di casella di elenco" },
            { "IDS_SINGLE_SELECT",              "Selezione singola" },
            { "IDS_MULTIPLE_SELECT",            "Selezione multipla" },
            { "IDS_CHECK_SELECT",               "Selezione casella di controllo" },
            { "IDS_BROWSE_HELP_TITLE",          "Trova file della guida" },
            { "IDS_BROWSE_ICON_TITLE",          "Trova file icona" },
            { "IDS_BROWSE_PROP_TITLE",          "Trova file delle propriet\u00E0" },
            { "IDS_HTM_FILTER_TYPE",            "File della guida in HTML" },
            { "IDS_GIF_FILTER_TYPE",            "File icona in GIF" },
            { "IDS_TRANSFER_OP",                "Trasferimenti di variabili" },
            { "IDS_MOVE_VARS",                  "Sposta variabili" },
            { "IDS_COPY_VARS",                  "Copia variabili" },
            { "IDS_CHECKED",                    "Selezionato" },
            { "IDS_UNCHECKED",                  "Non selezionato" },
            { "IDS_MENU_LOCATION",              "Ubicazione menu" },
            { "IDS_MENU_LOCATION_TIP",          "Ubicazione menu obiettivo" },
            { "IDK_MENU_LOCATION_KEY",          new Integer(KeyEvent.VK_M)},
            { "IDS_ID_TABLE_LABEL",             "Identificativi controllo" },
            { "IDK_ID_TABLE_LABEL_KEY",         new Integer(KeyEvent.VK_I)},
            { "IDS_SYNTAX_DIAGRAM",             "Modello di sintassi"},
            { "IDS_UNNAMED_CDB_DIALOG_TITLE",   "(Senza titolo)" },
            { "IDS_SCRIPT_DIAGRAM",             "Modello di script"},
            { "IDS_SYNTAX_DIAGRAM_PROPERTY",    "Propriet\u00E0 sintassi"},
            { "IDS_SCRIPT_DIAGRAM_PROPERTY",    "Propriet\u00E0 script"},
            { "IDS_SYNTAX_DIAGRAM_TIP",         "Modello di sintassi della finestra di dialogo" },
            { "IDS_SCRIPT_DIAGRAM_TIP",         "Modello di script della finestra di dialogo" },
            { "IDK_SYNTAX_DIAGRAM_KEY",         new Integer(KeyEvent.VK_T)},
            { "IDS_SCRIPT_DIAGRAM_KEY",         new Integer(KeyEvent.VK_S)},
            { "IDS_CHECKBOX_TITLE",             "Titolo casella di controllo" },
            { "IDS_BUTTON_TITLE",               "Titolo pulsante" },
            { "IDS_BUTTON_TIP",                 "Suggerimento pulsante" },
            { "IDS_BUTTON_MNEMONIC_KEY",        "Tasto di scelta pulsante" },

            // These strings are used in the Select field dialog
            { "IDS_TEXT_CONTENT_FIELD",         "Contenuto del testo" },
            { "IDS_VARIABLE_NAME",              "Nome di variabile" },
            { "IDS_NEW_VARIABLE_NAME",          "Nome nuova variabile" },
            { "IDS_ANY",                        "Qualsiasi" },
            { "IDS_NEW_DATASET_NAME",           "Nome nuovo dataset" },
            { "IDS_NUMBER_TYPE_FIELD",          "Tipo numerico" },
            { "IDS_SPINNER_TYPE_FIELD",         "Tipo" },
            { "IDS_INTEGER",                    "Intero" },
            { "IDS_NUMBER",                     "Reale" },
            { "IDS_DATE",                       "Data" },
            { "IDS_TIME",                       "Ora" },
            { "IDS_TIMESTAMP",                  "Data/ora" },
            { "IDS_DISPLAY_TYPE",               "Input spinner" },
            { "IDS_DISPLAY_TYPE_BOX",           "Casella di testo" },
            { "IDS_DISPLAY_TYPE_SPIINER",       "Input spinner" },
            { "IDS_INCLIDE_ACTIVE_DATASET",     "Includi dataset attivo" },
            { "IDS_MIN_VALUE",                  "Valore minimo" },
            { "IDS_MAX_VALUE",                  "Valore massimo" },
            { "IDS_MIN_ROW_VALUE",              "Numero minimo di righe" },
            { "IDS_MAX_ROW_VALUE",              "Numero massimo di righe" },
            { "IDS_MIN_NUM_FIELDS",             "Numero minimo di campi" },
            { "IDS_MAX_NUM_FIELDS",             "Numero massimo di campi" },
            { "IDS_TARGET_DEFAULT_VISIBLE_ITEMS", "Elementi visibili predefiniti" },
            { "IDS_FIELD_CHOOSER_SOURCE",       "Origine campo" },
            { "IDS_DLG_DATA_SOURCE",            "Origine dati" },
            { "IDS_MIN_LIST_SELECTED",          "Numero minimo di selezionati" },
            { "IDS_MAX_LIST_SELECTED",          "Numero massimo di selezionati" },
            { "IDS_STEP_SIZE_VALUE",            "Incrementa" },
            { "IDS_BROWSER_TYPE",               "Tipo di browser" },
            { "IDS_LOCATE_FILE",                "Trova file" },
            { "IDS_LOCATE_FOLDER",              "Trova cartella" },
            { "IDS_FILE_SYSTEM_OP",             "Operazione su file system" },
            { "IDS_OPEN",                       "Apri" },
            { "IDS_SAVE",                       "Salva" },
            { "IDS_CHECKED_SYNTAX",             "Sintassi per Selezionato" },
            { "IDS_UNCHECKED_SYNTAX",           "Sintassi per Non selezionato" },
            { "IDS_CHECKED_R",                  "Script selezionato"},
            { "IDS_UNCHECKED_R",                "Script non selezionato"},
            { "IDS_TRUE",                       "Vero" },
            { "IDS_FALSE",                      "Falso" },
            { "IDS_IS_REQUIRED",                "Necessario per l'esecuzione" },
            { "IDS_IS_ENCRYPT_PASTED",          "Codifica valore passato" },
            { "IDS_VAR_FILTER",                 "Filtro variabili" },
            { "IDS_SERVER",                     "Server" },
            { "IDS_CLIENT",                     "Client" },
            { "IDS_FILE_SYSTEM_TYPE",           "Tipo di file system" },
            { "IDS_FILE_FILTER",                "Filtro file" },
            { "IDS_MODELESS",                   "Senza modalit\u00E0" },
            { "IDS_TAB_POSITION",               "Posizione" },
            { "IDS_SCORE_FROM_MODEL",           "Calcola punteggio dal modello" },
            { "IDS_SCRIPT_TYPE",                "Tipo di script" },
            { "IDS_NODE_TYPE",                  "Tipo di nodo" },
            { "IDS_SCRIPT_SYNTAX",              "Sintassi (solo SPSS Statisitcs)" },
            { "IDS_SCRIPT_R",                   "R" },
            { "IDS_SCRIPT_PYTHON",              "Python" },
            { "IDS_SCRIPT_PYSPARK",             "Python per Spark" },
            { "IDS_PROPERTY_HEADER_S",          "Propriet\u00E0 di Statistics" },
            { "IDS_PROPERTY_HEADER_M",          "Propriet\u00E0 di Modeler" },
            { "IDS_R_SCORING_SCRIPT",           "Script per il calcolo del punteggio di R"},
            { "IDS_NODE_MODEL",                 "Modello" },
            { "IDS_NODE_PROCESS",               "Processo" },
            { "IDS_NODE_OUTPUT",                "Output" },
            { "IDS_NODE_IMPORT",                "Importa" },
            { "IDS_NODE_EXPORT",                "Esportazione" },
            { "IDS_NODE_ICON",                  "Icona nodo" },
            { "IDS_NODE_PALETTE",               "Palette" },
            { "IDS_NODE_PALETTE_SOURCES",       "Origini" },
            { "IDS_NODE_PALETTE_RECORDOPS",     "Opz record" },
            { "IDS_NODE_PALETTE_FIELDOPS",      "Opz campo" },
            { "IDS_NODE_PALETTE_GRAPHS",        "Grafici" },
            { "IDS_NODE_PALETTE_MODELING",      "Modellazione" },
            { "IDS_NODE_PALETTE_MODELINGAUTO",  "Modellazione (Automatizzato)" },
            { "IDS_NODE_PALETTE_MODELINGANS",   "Modellazione (server analitico)" },
            { "IDS_NODE_PALETTE_MODELINGCLA",   "Modellazione (Classificazione)" },
            { "IDS_NODE_PALETTE_MODELINGAS",    "Modellazione (Associazione)" },
            { "IDS_NODE_PALETTE_MODELINGSE",    "Modellazione (Segmentazione)" },
            { "IDS_NODE_PALETTE_OUTPUT",        "Output" },
            { "IDS_NODE_PALETTE_EXPORT",        "Esporta" },
            { "IDS_NODE_PALETTE_SPSSSTATS",     "IBM SPSS Statistics" },
            { "IDS_DEFINE_IMAGE_PATH",          "Percorso immagine" },
            { "IDS_DEFINE_IMAGE",               "Seleziona per sfogliare" },
            { "IDS_TITLE_POSITION",             "Posizione titolo" },
            { "IDS_TITLE_POSITION_TOP",         "Alto" },
            { "IDS_TITLE_POSITION_LEFT",        "Sinistra" },
            { "IDS_COMBOBOX_EDITABLE",          "Modificabile" },
            { "IDS_TITLE_PROPERTY",             "Propriet\u00E0 titolo" },
            { "IDS_SYNTAX_TEMPLATE_TIPS",       "Suggerimenti" },
            { "IDS_FIELD_SOURCE_TITLE",         "Origine campo" },
            { "IDS_FS_ACTIVE_DATASET",          "Dataset attivo" },
            { "IDK_FS_ACTIVE_DATASET_KEY",      new Integer(KeyEvent.VK_U)},
            { "IDS_FS_TARGET_LIST",             "Elenchi obiettivo o selettori di campo" },
            { "IDK_FS_TARGET_LIST_KEY",         new Integer(KeyEvent.VK_T)},
            { "IDS_FS_SELECTOR",                "Dataset selezionato da selettore dataset specificato" },
            { "IDK_FS_SELECTOR_KEY",            new Integer(KeyEvent.VK_S)},
            { "IDS_FS_TARGET_LIST_LABEL",       "Elenchi obiettivo e selettori di campo:" },
            { "IDK_FS_TARGET_LIST_LABEL_KEY",   new Integer(KeyEvent.VK_A)},
            { "IDS_FS_SELECTED_TARGET_LIST_LABEL","Controllo specificato:" },
            { "IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY",new Integer(KeyEvent.VK_A)},
            { "IDS_FS_INCLUDE_PANEL_TITLE",     "Campi inclusi" },
            { "IDS_FS_INCLUDE_RADIO",           "Campi nel controllo specificato" },
            { "IDK_FS_INCLUDE_RADIO_KEY",       new Integer(KeyEvent.VK_I)},
            { "IDS_FS_NOT_INCLUDE_RADIO",       "Campi non nel controllo specificato" },
            { "IDK_FS_NOT_INCLUDE_RADIO_KEY",   new Integer(KeyEvent.VK_I)},
            { "IDS_FS_SELECTOR_LIST_LABEL",     "Selettori di dataset:" },
            { "IDK_FS_SELECTOR_LIST_LABEL_KEY", new Integer(KeyEvent.VK_V)},
            { "IDS_FS_SELECTED_SELECTOR_LIST_LABEL","Selettore di dataset specificato:" },
            { "IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY",new Integer(KeyEvent.VK_G)},
            { "IDS_ITALIC_VALUE",               "2"},

            { "IDS_MODEL_TITLE",                "Script di modello" },
            { "IDK_MODEL_TITLE_KEY",            new Integer(KeyEvent.VK_M)},
            { "IDS_SCORE_TITLE",                "Script di punteggio" },
            { "IDK_SCORE_TITLE_KEY",            new Integer(KeyEvent.VK_S)},
            { "IDS_SCRIPT_TITLE",               "Script" },
            { "IDS_SCRIPT_TITLE_KEY",           new Integer(KeyEvent.VK_C)},
            { "IDS_DM_SCRIPT_TITLE",            "Script modello dati" },
            { "IDS_DM_SCRIPT_KEY",              new Integer(KeyEvent.VK_V)},

            // Labels for r editor panel
            { "IDS_MODEL_LABEL",                "Script R per il modello:"},
            { "IDS_SCORE_LABEL",                "Script di calcolo del punteggio di R:"},
            { "IDS_DM_SCRIPT_LABEL",            "Script R per il modello dati:"},
            { "IDS_R_TEMPLATE_DIALOG_TITLE",    "Editor di script R"},

            { "IDS_SYNTAX_QUOTE_HANDLING",      "Gestione virgolette" },
            { "IDS_SYNTAX_QUOTE_HANDLING_SYNTAX", "Sintassi" },
            { "IDS_SYNTAX_QUOTE_HANDLING_PYTHON", "Python" },
            { "IDS_SYNTAX_QUOTE_HANDLING_R",      "R" },
            { "IDS_SYNTAX_QUOTE_HANDLING_NONE",   "Nessuno" },

            // these strings are used when building warning message boxes
            { "IDS_DUPLICATE_ID_WARNING",       "Identificativo elemento duplicato. Immettere un nome univoco." },
            { "IDS_REFERENCE_SELF",             "L'elemento fa riferimento a s\u00E9 stesso direttamente o indirettamente." },
            { "IDS_INVALID_SCRIPT_WARNING",     "Probabilmente lo script per questa finestra di dialogo non funzioner\u00E0 correttamente " +
                                                "perch\u00E9 alcuni dei riferimenti al controllo non sono corretti.  " +
                                                "Eseguire comunque il salvataggio?" },
            { "IDS_INVALID_SYNTAX_WARNING",     "Probabilmente la sintassi per questa finestra di dialogo non funzioner\u00E0 correttamente " +
                                                "perch\u00E9 alcuni dei riferimenti al controllo non sono corretti: \"%s\".  " +
                                                "Eseguire comunque il salvataggio?" },
            { "IDS_INVALID_SYNTAX_INSTALL_WARNING",
                                                "Probabilmente la sintassi per questa finestra di dialogo non funzioner\u00E0 correttamente " +
                                                "perch\u00E9 alcuni dei riferimenti al controllo non sono corretti.  " +
                                                "Installare comunque?" },
            { "IDS_MISSING_ID_WARNING",         "Manca l'identificativo dell'estensione. Immettere un nome univoco." },
            { "IDS_MISSING_EL_ID_WARNING",      "Manca l'identificativo dell'elemento. Immettere un nome univoco." },
            { "IDS_IDS_CANT_HAVE_SPACES",       "Identificativo dell'elemento non valido.  Lo spazio, \", *, :, ~, !, @, #, $, %, ^, &, (, ), -, +, ;, ', /, <, >, ?, \\ e | non sono consentiti nei nomi degli identificativi." },
            { "IDS_DISCARD_CHANGES_QUERY",      "Questa azione scarter\u00E0 le modifiche apportate alla finestra di dialogo.\n\n" +
                                                "Continuare?" },
            { "IDS_CLOSE_CHANGES_QUERY",        "Se si chiude il Builder di finestre di dialogo personalizzate, le modifiche apportate " +
                                                "alla finestra di dialogo saranno scartate. \n\n" +
                                                "Continuare?" },
            { "IDS_CLOSE_EXTENSION_QUERY",      "Se si chiude il Builder di finestre di dialogo personalizzate, le modifiche apportate " +
                                                "all'estensione saranno eliminate. \n\n" +
                                                "Continuare?" },
            { "IDS_CLOSE_DIALOG_QUERY",         "Salvare le modifiche apportate alla finestra di dialogo corrente?" },

            { "IDS_ERROR_EXECUTING_DLG",        "Errore durante l'esecuzione della finestra di dialogo" },
            { "IDS_ERROR_OPENING_DLG",          "Errore durante l'apertura della specifica in: " },
            { "IDS_ERROR_SAVING_DLG",           "Errore durante il salvataggio della specifica della finestra di dialogo. " +
                                                "\u00C8 necessario disporre dell'autorizzazione per la scrittura alla cartella di distribuzione." },
            { "IDS_NO_MENU_WARNING_1",          "Poich\u00E9 non \u00E8 stata specificata un'ubicazione menu per questa finestra di dialogo, " +
                                                "essa non verr\u00E0 installata in:"},
            { "IDS_NO_TITLE_WARNING",           "Non esiste un titolo valido per questa finestra di dialogo. " +
                                                "Impossibile installare le finestre di dialogo senza un titolo valido.\n" +
                                                "Nel titolo non sono consentiti i seguenti caratteri: spazio, \", *, \\, /, ?, :, >, <, e | ." },

            { "IDS_NO_TEMPLATE_WARNING",        "Nessun modello di sintassi definito per questa finestra di dialogo. " +
                                                "Impossibile installare le finestre di dialogo senza un modello di sintassi." },

            { "IDS_NO_TEMPLATE_WARNING_STATS",  "Impossibile installare %s perch\u00e9 non dispone di un modello " +
                                                "di sintassi valido." },

            { "IDS_NO_TEMPLATE_WARNING_BUNDLE", "Impossibile installare l'estensione perch\u00e9 la finestra di " +
                                                "dialogo %s non dispone di un modello di sintassi valido." },

            { "IDS_NO_MENU_LOC_WARNING_BUNDLE", "Impossibile installare l'estensione perch\u00e9 la finestra di " +
                                                "dialogo %s non dispone di un'ubicazione menu valida." },

            { "IDS_OVERWRITE_SPEC_QUERY",       "\u00C8 gi\u00E0 installata una finestra di dialogo con questo nome.\n\n" +
                                                "Sovrascrivere la versione precedente?"},
            { "IDS_INVALID_MIN_MAX",            "Il valore minimo deve essere inferiore o uguale al valore massimo."},
            { "IDS_CANNOT_INSTALL_DIALOG",      "Impossibile installare la finestra di dialogo" },
            { "IDS_NO_SYNTAX_TEMPLATE_MSG",     "Impossibile installare %s perch\u00e9 non dispone di un modello di " +
                                                "sintassi valido.\n\nAprire questa finestra di dialogo nel Builder di finestre di dialogo personalizzate?" },

            { "IDS_NO_MENU_LOCATION_MSG",       "Impossibile installare %s perch\u00e9 non dispone di un'ubicazione di menu valida." },

            { "IDS_ICON_TOO_LARGE",             "L'immagine \u00e8 troppo grande. Selezionare un'immagine di dimensioni " +
                                                "pari a 16x16 pixel." },

            { "IDS_SAME_MENU_ITEM_WARNING",     "Esiste gi\u00e0 una finestra di dialogo con la stessa ubicazione ed " +
                                                "etichetta di menu.\n\nDisinstallare la finestra di dialogo esistente?" },

            { "IDS_INSTALL_SPEC_ERROR",         "Impossibile eseguire l'installazione nelle ubicazioni specificate.\n\n" +
                                                "Consultare la guida." },

                                    
            { "IDS_INVALID_DEFAULT",            "Valore predefinito non valido"},
            { "IDS_OUT_OF_RANGE_VALUE",         "Il valore di input deve essere un numero compreso tra %s e %s."},
            { "IDS_MISSING_IMAGE_FILE",         "Impossibile trovare il file immagine:\n%s"},
            { "IDS_BAD_PACKAGE_FILE",           "Impossibile installare %s: file package non valido"},
            { "IDS_CANT_MAKE_TEMP_FOLDER",      "Impossibile creare la cartella temporanea:\n%s"},
            { "IDS_DELETE_LINKED",              "Un altro controllo faceva riferimento all'elenco di destinazione eliminato.  " +
                                                "Aprire la finestra di dialogo Propriet\u00E0 elementi dell'elenco per il controllo di riferimento?"},

            { "IDS_BAD_MENU_PATH",              "Titolo di menu non corretto, il titolo non pu\u00F2 contenere il carattere '>'."},
            { "ERR_READ_ONLY_NO_ACCESS",        "Non \u00e8 possibile scrivere il file o la directory specificati perch\u00e9 sono di sola lettura o non esistono.\nSalvare il file con un altro nome o in un'altra ubicazione oppure modificare prima le autorizzazioni di accesso." },

            { "IDS_PREVIEW_ERROR",              "Errore durante la creazione dell'anteprima della finestra di dialogo" },
            { "IDS_CONVERT_TO_ENHANCED_WARNING","Questa azione d\u00e0 come risultato modifiche che non possono essere annullate.\n\n" +
                                                 "Procedere?\n\n"},
            { "IDS_FIELD_CHOOSER_CIRCULAR",     "Il Selettore di campo specificato risulta in un riferimento circolare. Selezionare un diverso Selettore di campo."},
            { "IDS_TABLE_WIDTH_EMPTY",          "La larghezza \u00E8 obbligatoria"},
            { "IDS_CFE_NO_MENU_LOCATION_1",     "Nessuna ubicazione menu specificata per questa finestra di dialogo. L'ubicazione verr\u00E0 impostata su:"},
            { "IDS_CFE_NO_MENU_LOCATION_2",     "\nEstensioni>%s"},
            { "IDS_CFE_NO_MENU_LOCATION_3",     "\nModificare l'ubicazione del menu?"},
            { "IDS_REMOVE_ACTIVE_DLG_EXT_PROP", "Impossibile rimuovere la finestra di dialogo attiva."},
            { "IDS_DUPLICATE_DLG_ID_WARNING",   "Il nome finestra di dialogo specificato \u00E8 un duplicato di uno gi\u00E0 esistente in questa estensione."},
            { "IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING", "L'ubicazione menu \u00E8 un duplicato di una per un'altra finestra di dialogo in questa estensione."},

            { "IDS_NO_TRANSLATION_FILE_WARNING","La cartella specificata non contiene alcun file di traduzione."},
            { "IDS_DONOT_SHOW_ENHANCED",        "Non mostrare pi\u00F9 questo avviso"},
            { "IDS_DUPLICATE_DLG_ID_CONVERT_WARNING", "Impossibile convertire la finestra di dialogo compatibile. Il nome della "+
                                                "finestra di dialogo convertita duplicherebbe un nome esistente in questa estensione."},
            { "IDK_DONOT_SHOW_ENHANCED_KEY",    new Integer(KeyEvent.VK_V)},
            { "IDS_INVALID_HELP_PATH",          "Percorso del file della guida non valido. " +
                                                "I valori del percorso della guida devono iniziare con 'https://' oppure " +
                                                "devono puntare a un file .html esistente nel file system locale."},
            { "IDS_EXTENSION_PROPERTY_TITLE_BASIC", "Propriet\u00E0 estensione: Base"},
            { "IDS_EXTENSION_PROPERTY_TITLE",   "Propriet\u00E0 estensione"},
            { "IDS_EXTENSION_PROPERTY_WARNING_1",
                                                "Questa finestra \u00E8 in definizione e viene fornita per presentare la nuova esperienza "+
                                                "di installare finestre di dialogo personalizzate."},
            { "IDS_EXTENSION_PROPERTY_WARNING_2",
                                                "Per la release 24 e successive, le finestre di dialogo personalizzate devono essere parte "+
                                                "di un'estensione. Per un'estensione che contiene solo una finestra di dialogo personalizzata, "+
                                                "sono richieste solo le propriet\u00E0 di base indicate qui. \n\n"+
                                                "I valori in questa finestra di dialogo sono correntemente facoltativi e non sono resi persistenti. "},
            { "IDS_EXTENSION_PROPERTY_BASIC_TITLE","Propriet\u00E0 di base"},
            { "IDS_EXTENSION_PROPERTY_BASIC_NAME","Nome:"},
            { "IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY", new Integer(KeyEvent.VK_N)},
            { "IDS_EXTENSION_PROPERTY_BASIC_SUMMARY",   "Riepilogo:"},
            { "IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY", new Integer(KeyEvent.VK_S)},
            { "IDS_EXTENSION_PROPERTY_BASIC_VERSION","Versione:"},
            { "IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY", new Integer(KeyEvent.VK_V)},
            { "IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON", "Tutte le propriet\u00E0..."},
            { "IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
            { "IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING","Questa finestra di dialogo \u00E8 in definizione."},
            { "IDS_DONOT_SHOW_EXT_PROP_DLG",    "Non mostrare pi\u00F9 questa finestra di dialogo"},
            { "IDK_DONOT_SHOW_EXT_PROP_DLG_KEY", new Integer(KeyEvent.VK_V)},
            // Strings for the Tool Palette
            { "IDS_PALETTE_WIN_TITLE",          "Strumenti" },
            { "IDS_CHECKBOX_TOOL",              "Casella di controllo" },
            { "IDS_CHECKBOX_GROUP_TOOL",        "Gruppo casella di controllo" },
            { "IDS_COMBOBOX_TOOL",              "Casella combinata" },
            { "IDS_DLG_TAB_TOOL",               "Scheda" },
            { "IDS_DFLT_TAB_NAME",              "Opzioni modello" },
            { "IDS_TAB_NAME",                   "Scheda" },
            { "IDS_FIELD_CHOOSER_TOOL",         "Selettore di campo" },
            { "IDS_EDIT_TEXT_TOOL",             "Controllo testo" },
            { "IDS_NUMBER_EDIT_TOOL",           "Controllo numerico" },
            { "IDS_SPINNER_TOOL",               "Controllo data" },
            { "IDS_TABLE_TOOL",                 "Controllo tabella" },
            { "IDS_PASSWORD_TOOL",              "Testo protetto" },
            { "IDS_COLOR_PICKER_TOOL",          "Selezionatore colori" },
            { "IDS_LISTBOX_TOOL",               "Casella di elenco" },
            { "IDS_RADIO_GROUP_TOOL",           "Gruppo pulsante di scelta" },
            { "IDS_SRC_LIST_TOOL",              "Elenco origine" },
            { "IDS_STATIC_TEXT_TOOL",           "Testo statico" },
            { "IDS_SUB_DLG_TOOL",               "Pulsante finestra di dialogo secondaria" },
            { "IDS_TARGET_LIST_TOOL",           "Elenco di destinazione" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL",   "Browser di file" },
            { "IDS_ITEM_GROUP_TOOL",            "Gruppo elemento" },
            { "IDS_STATIC_IMAGE_TOOL",  "Immagine statica" },
            // tips
            { "IDS_CHECKBOX_TOOL_TIP",          "Controllo casella di controllo" },
            { "IDS_DATASET_SELECTOR_TOOL",      "Selettore dataset" },
            { "IDS_CHECKBOX_GROUP_TOOL_TIP",    "Un gruppo controllato da una casella di controllo" },
            { "IDS_COMBOBOX_TOOL_TIP",          "Controllo casella combinata" },
            { "IDS_DLG_TAB_TOOL_TIP",           "Controllo scheda finestra di dialogo" },
            { "IDS_FIELD_CHOOSER_TOOL_TIP",     "Controllo selettore di campo" },
            { "IDS_EDIT_TEXT_TOOL_TIP",         "Controllo  modifica di testo" },
            { "IDS_NUMBER_EDIT_TOOL_TIP",       "Controllo modifica numerica" },
            { "IDS_DATASET_SELECTOR_TOOL_TIP",  "Controllo selettore dataset" },
            { "IDS_SPINNER_TOOL_TIP",           "\u00C8 possibile modificare un componente della data o dell'ora" +
                                                " selezionandolo e facendo clic sulle frecce verso l'alto o il basso" },
            { "IDS_TABLE_TOOL_TIP",             "Controllo tabella" },
            { "IDS_LISTBOX_TOOL_TIP",           "Controllo casella di elenco" },
            { "IDS_RADIO_GROUP_TOOL_TIP",       "Gruppo pulsante di scelta" },
            { "IDS_SRC_LIST_TOOL_TIP",          "Elenco di variabili di origine" },
            { "IDS_STATIC_TEXT_TOOL_TIP",       "Controllo testo statico" },
            { "IDS_SUB_DLG_TOOL_TIP",           "Controllo pulsante finestra di dialogo secondaria" },
            { "IDS_TARGET_LIST_TOOL_TIP",       "Elenco di variabili obiettivo" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP","Browser di file system" },
            { "IDS_STATIC_IMAGE_TOOL_TIP",      "Immagine statica" },

            { "IDS_ITEM_GROUP_TOOL_TIP",        "Controlli associati in un gruppo" },
            { "IDK_CANVAS_SHORTCUT",                    (isServer()) ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_N,
                                                                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "IDK_PROPS_SHORTCUT",                     (isServer()) ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_P,
                                                                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "IDS_REQ_ADD_ONS_TITLE",          "Componenti aggiuntivi richiesti" },
            { "IDS_CHECK_ALL_REQUIRED",         "Seleziona tutti i componenti aggiuntivi richiesti:" },
            { "IDS_R_PROGRAMMABILITY",          "Integration Plug-In for R" },
            { "IDS_PYTHON_PROGRAMMABILITY",     "Integration Plug-In for Python" },
            { "IDS_PYSPARK_PROGRAMMABILITY",      "Integration Plug-In for Python per Spark" },
            { "IDS_NONE",                       "Nessuno" },

            // these strings are used in the menu location dialog
            { "IDS_MENU_ITEM_TITLE",            "Titolo:" },
            { "IDK_MENU_ITEM_TITLE_KEY",        new Integer(KeyEvent.VK_T)},
            { "IDS_LOCATE_MENU_DLG_TITLE",      "Ubicazione menu" },
            { "IDS_DISPLAY_DIVIDER",            "Visualizza un separatore:" },
            { "IDK_DISPLAY_DIVIDER_KEY",        new Integer(KeyEvent.VK_V)},
            { "IDS_SPSS_MENUS",                 "Menu:" },
            { "IDK_SPSS_MENUS_KEY",             new Integer(KeyEvent.VK_M)},
            { "IDS_ABOVE",                      "Sopra" },
            { "IDS_BELOW",                      "Sotto" },
            { "IDS_BOTH",                       "Entrambi" },
            { "IDS_ADD",                        "Aggiungi" },
            { "IDK_ADD_KEY",                    new Integer(KeyEvent.VK_U)},
            { "IDS_MOVE_UP",                    "Sposta su" },
            { "IDK_MOVE_UP_KEY",                new Integer(KeyEvent.VK_U)},
            { "IDS_MOVE_DOWN",                  "Sposta gi\u00F9" },
            { "IDK_MOVE_DOWN_KEY",              new Integer(KeyEvent.VK_O)},
            { "IDS_DELETE",                     "Elimina" },
            { "IDK_DELETE_KEY",                 new Integer(KeyEvent.VK_O)},

            // string for the image field
            { "IDS_IMAGE",                      "Immagine:" },

            // These strings are used by the for Details dialog
            { "IDS_SAMPLE_VAR",                 "Variabile" },
            { "IDS_SAMPLE_VALUE_LABEL",         "Etichetta valore" },
            { "IDS_SAMPLE_ATTR",                "Attributo" },

            { "IDS_DATE_DEFAULT_DATE_TITLE",    "Data predefinita"},
            { "IDS_DATE_SPINNER_DEFAULT_CURRENT","Data corrente" },
            { "IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY", new Integer(KeyEvent.VK_C) },
            { "IDS_DATE_SPINNER_DEFAULT_SPECIFY","Specifica data" },
            { "IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY", new Integer(KeyEvent.VK_S)},
            { "IDS_DATE_SPINNER_DEFAULT_DATE_VALUE",    "Data:" },
            { "IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY", new Integer(KeyEvent.VK_V)},

            { "IDS_CONTROL_TITLE_PANEL_TITLE",  "Titolo:" },
            { "IDK_CONTROL_TITLE_PANEL_TITLE_KEY",      new Integer(KeyEvent.VK_T)},


            { "IDS_SAVE_SPE_DLG_TITLE",         "Salva un bundle di estensioni" },
            { "IDS_SAVE_CLEF_DLG_TITLE",        "Salva una specifica di finestra di dialogo" },
            { "IDS_OPEN_SPE_DLG_TITLE",         "Apri un bundle di estensioni" },
            { "IDS_OPEN_CLEF_DLG_TITLE",        "Apri una specifica di finestra di dialogo" },
            { "IDS_PKG_FILE_DESC",              "File package finestra di dialogo personalizzata compatibili  (*.spd)" },
            { "IDS_CFD_FILE_DESC",              "File package finestra di dialogo CF personalizzata (*.cfd)" },
            { "IDS_SPDX_FILE_DESC",             "File package finestra di dialogo personalizzata avanzati  (*.spdx)" },
            { "IDS_SPE_FILE_DESC_STATS",        "File del bundle di estensioni (*.spe)" },
            { "IDS_SPE_FILE_DESC_MODELER",      "File bundle di estensioni (*.mpe)" },
            { "IDS_BAD_CLEF_FILE_MSG",          "Errore durante la lettura della specifica della finestra di dialogo personalizzata" },

            // the following string describe the Advanced tab "syntax template" field
            { "IDS_SYNTAX_DIAGRAM_DESC",
                    "Immettere di seguito il modello di sintassi. " +
                    "Il modello di sintassi viene utilizzato per generare la sintassi per la finestra di dialogo. " +
                    "Immettere valori sostituibili utilizzando l'identificativo controllo corrispondente " +
                    "racchiuso tra i simboli '%s'.\n\n" +
                    "Ad esempio, una riga di un modello di sintassi potrebbe contenere:\n" +
                    "  /VARIABLES %svar_list%s\n" },

            { "IDS_SYNTAX_DIAGRAM_DESC2",
                     "Suggerimento: \u00E8 possibile effettuare la selezione da un elenco di tutti gli identificativi dei controlli " +
                     "disponibili e inserirli posizionando il cursore di testo nel punto in cui si desidera collocarli e premendo " +
                     "insieme i tasti <CTRL>+<BARRA SPAZIATRICE>. L'elenco contiene gli identificativi dei controlli seguiti dagli " +
                     "elementi della sintassi di comando disponibili per il contesto corrente." },

            // the following string describe the Advanced tab "script template" field
            { "IDS_SCRIPT_DIAGRAM_DESC",
                    "Immettere di seguito il modello di script. " +
                    "Il modello di script viene utilizzato per generare lo script per la finestra di dialogo. " +
                    "Immettere valori sostituibili utilizzando l'identificativo del controllo corrispondente " +
                    "racchiuso tra i simboli '%s'.\n\n" +
                    "Ad esempio, una riga di un modello di script potrebbe contenere:\n" +
                    "  /VARIABLES %svar_list%s\n" },

            { "IDS_FILTER_DLG_TITLE",           "Filtro" },

            { "IDS_CONTROL_SYNTAX_DESC",        "Immettere la sintassi. Premendo insieme i tasti <CTRL> e <BARRASPAZIATRICE> " +
                                                "vengono visualizzi gli elementi della sintassi di comando per il contesto corrente." },

            { "IDS_CONTROL_SCRIPT_DESC",        "Immettere lo script. Premendo insieme i tasti <CTRL> e <BARRASPAZIATRICE> " +
                                                "vengono visualizzi gli elementi della sintassi di comando per il contesto corrente." },


            { "IDS_SYNTAX_DIALOG_TIP_DESC_1",
                    "Aggiungere i valori del modulo %%Control_Identifier%% a ogni ubicazione in cui si desidera inserire " +
                    "la sintassi generata da un controllo. Ad esempio, il valore %%var_list%% \u00E8 sostituito al " +
                    "runtime con la sintassi generata dal controllo il cui identificativo \u00E8 var_list" },

            { "IDS_SYNTAX_DIALOG_TIP_DESC_2",
                    "\u00C8 possibile inserire un identificativo di controllo nel modello di sintassi selezionando una " +
                    "riga nella tabella degli identificativi, facendo clic con il tasto destro del mouse e " +
                    "selezionando \"Aggiungi a modello di sintassi\". \u00C8 anche possibile inserire un identificativo di " +
                    "controllo facendo clic con il tasto destro del mouse su un controllo nell'area e " +
                    "selezionando \"Aggiungi a modello di sintassi\"" },

            { "IDS_SYNTAX_DIALOG_TIP_DESC_3",
                    "\u00C8 possibile effettuare la selezione da un elenco di tutti gli identificativi dei controlli e " +
                    "inserirli posizionando il cursore di testo nel punto in cui si desidera collocarli e premendo " +
                    "insieme i tasti <CTRL>+<BARRA SPAZIATRICE>. L'elenco contiene gli identificativi dei controlli e " +
                    "gli elementi della sintassi di comando disponibili per il contesto corrente." },

            { "IDS_SCRIPT_DIALOG_TIP_DESC_1",
                    "Aggiungere i valori del modulo %%Control_Identifier%% a ogni ubicazione in cui si desidera inserire " +
                    "lo script generato da un controllo. Ad esempio, il valore %%var_list%% \u00E8 sostituito al " +
                    "runtime con lo script generato dal controllo il cui identificativo \u00E8 var_list" },

            { "IDS_SCRIPT_DIALOG_TIP_DESC_2",
                    "\u00C8 possibile inserire un identificativo di controllo nel modello di script selezionando una " +
                    "riga nella tabella degli identificativi, facendo clic con il tasto destro del mouse e " +
                    "selezionando \"Aggiungi a modello di script\". \u00C8 anche possibile inserire un identificativo di " +
                    "controllo facendo clic con il tasto destro del mouse su un controllo nell'area e " +
                    "selezionando \"Aggiungi a modello di script\"" },

            { "IDS_SCRIPT_DIALOG_TIP_DESC_3",
                    "\u00C8 possibile effettuare la selezione da un elenco di tutti gli identificativi dei controlli e " +
                    "inserirli posizionando il cursore di testo nel punto in cui si desidera collocarli e premendo " +
                    "insieme i tasti <CTRL>+<BARRA SPAZIATRICE>. L'elenco contiene gli identificativi dei controlli " +
                    "disponibili per il contesto corrente." },


            { "IDS_VAR_TYPE",                   "Tipo"},
            { "IDS_VAR_MEAS",                   "Livello di misurazione"},
            { "IDS_VAR_SPECIAL",                "Speciale"},
            { "IDS_NUMERIC",                    "Numerico (tranne Data/ora)"},
            { "IDK_NUMERIC_KEY",                new Integer(KeyEvent.VK_N)},
            { "IDS_DATETIME",                   "Data/ora"},
            { "IDK_DATETIME_KEY",               new Integer(KeyEvent.VK_D)},
            { "IDS_STRING",                     "Stringa"},
            { "IDK_STRING_KEY",                 new Integer(KeyEvent.VK_S)},

            { "IDS_NOMINAL",                    "Nominale"},
            { "IDK_NOMINAL_KEY",                new Integer(KeyEvent.VK_M)},
            { "IDS_ORDINAL",                    "Ordinale"},
            { "IDK_ORDINAL_KEY",                new Integer(KeyEvent.VK_O)},
            { "IDS_SCALE",                      "Scala"},
            { "IDK_SCALE_KEY",                  new Integer(KeyEvent.VK_C)},
            { "IDS_CATEGORICAL",                "Categoriale"},
            { "IDK_CATEGORICAL_KEY",            new Integer(KeyEvent.VK_U)},

            { "IDS_FLAG",                       "Indicatore"},
            { "IDK_FLAG_KEY",                   new Integer(KeyEvent.VK_F)},
            { "IDS_TYPELESS",                   "Senza tipo"},
            { "IDK_TYPELESS_KEY",               new Integer(KeyEvent.VK_T)},
            { "IDS_MRVARS",                     "Insiemi a risposta multipla"},
            { "IDK_MRVARS_KEY",                 new Integer(KeyEvent.VK_R)},

            { "IDS_TABLE_ACTION_BUTTON_DLG_TITLE","Collega a controllo" },

            { "IDS_LEFT_ARROW_IMAGE",           "left_arrow.png"},
            { "IDS_RIGHT_ARROW_IMAGE",          "right_arrow.png"},
            { "IDS_LEFT_ARROW_DISABLED_IMAGE",  "left_arrow_disabled.png"},
            { "IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},
            { "TXT_ADD_MESSAGE",                "Aggiungi pulsante freccia a {0}" },
            { "TXT_REMOVE_MESSAGE",             "Rimuovi pulsante freccia da {0}" },

            // Strings for Linked Table Action Dialog
            { "IDS_FIELD_CHOOSER_LIST",         "Controlli disponibili"},
            { "IDK_FIELD_CHOOSER_LIST_KEY",     new Integer(KeyEvent.VK_U)},
            { "IDS_SELECTED_LIST",              "Collega a:"},
            { "IDK_SELECTED_LIST_KEY",          new Integer(KeyEvent.VK_L)},
            { "IDS_LINKED_COLUMN",              "Colonna collegata:"},
            { "IDK_LINKED_COLUMN_KEY",          new Integer(KeyEvent.VK_C)},

            // These strings are used in dialogs for opening/removing deployed dialogs
            { "IDS_OPEN_DEPLOYED_DLG_TITLE",    "Apri finestra di dialogo installata"},
            { "IDS_REMOVE_DEPLOYED_DLG_TITLE",  "Disinstalla una finestra di dialogo"},

            // These strings are used in dialogs for opening/removing bundles
            { "IDS_OPEN_DEPLOYED_BUNDLE_TITLE",    "Apri estensione installata"},
            { "IDS_REMOVE_DEPLOYED_BUNDLE_TITLE",  "Disinstalla un'estensione"},

            { "IDS_DEPLOYED_DIALOGS",           "Finestre di dialogo installate:"},
            { "IDK_DEPLOYED_DIALOGS_KEY",       new Integer(KeyEvent.VK_I)},
            { "IDS_DEPLOYED_EXTENSIONS",        "Estensioni installate:"},
            { "IDK_DEPLOYED_EXTENSIONS_KEY",    new Integer(KeyEvent.VK_I)},
            { "IDS_REMOVE_QUERY",               "Disinstallare la finestra di dialogo %s?"},
            { "IDS_REMOVE_EXTENSION_QUERY",     "Disinstallare l'estensione %s?"},

            // These string are used for file choosers in various parts of the program
            { "IDS_SAVE_AS_EXTERNAL",           "Salva questa finestra di dialogo come un file esterno"},
            { "IDS_SAVE_AS_EXTENSION_EXTERNAL", "Salva questa estensione come file esterno"},
            { "IDS_OPEN_IMAGE_TITLE",           "Trova un'immagine"},
            { "IDS_IMAGE_FILE_DESC",            "File immagine (*.png;*.gif)"},

            // These strings are for the File Chooser Filter dialog
            { "IDS_FILE_FILTER_DLG_TITLE",      "Filtro file"},
            { "IDS_ALL_FILE_TYPES",             "Tutti i tipi di file (*.*)"},
            { "IDK_ALL_FILE_TYPES_KEY",         new java.lang.Integer(KeyEvent.VK_U)},
            { "IDS_DATA_FILE",                  "File di dati (*.sav)"},
            { "IDK_DATA_FILE_KEY",              new java.lang.Integer(KeyEvent.VK_D)},
            { "IDS_CS_PLAN",                    "Piano campione complesso (*.csplan;*.csaplan)"},
            { "IDK_CS_PLAN_KEY",                new java.lang.Integer(KeyEvent.VK_C)},
            { "IDS_OTHER",                      "Altro"},
            { "IDK_OTHER_KEY",                  new java.lang.Integer(KeyEvent.VK_O)},
            { "IDS_SUFFIX",                     "Suffisso"},
            { "IDS_BAD_FILTER_WARNING",         "Filtro di file '%s' non valido.\n\n" +
                                                "I filtri di file validi devono iniziare con \"*.\" e contenere almeno " +
                                                "un carattere dopo il punto.\n\n" +
                                                "\u00C8 possibile specificare pi\u00F9 filtri separati da punti e virgola." },

            { "IDS_ASTERISK_DESC",              "* Questa versione della finestra di dialogo non compare nel menu dell'applicazione a causa " +
                                                "di un conflitto tra nomi." },

            // These strings are used by the dialog that is displayed when the
            // user opens a dialog with missing required add-ons
            { "IDS_MISSING_ADD_ONS_TITLE",      "Componente aggiuntivo richiesto mancante"},
            { "IDS_MISSING_ADD_ONS_MSG1",       "I seguenti componenti aggiuntivi sono necessari ma attualmente" +
                                                " non sono installati:"},
            { "IDS_MISSING_ADD_ONS_MSG2",       "Premere \"Continua\" per continuare comunque a eseguire l'operazione in corso."},

            // This is a string that show up in various places
            { "IDS_BROWSE_BUTTON_TEXT",         "Sfoglia..."},
            { "IDK_BROWSE_BUTTON_TEXT_KEY",     new java.lang.Integer(KeyEvent.VK_S)},
            { "IDS_INSTALL_DIALOG",             "Installa finestra di dialogo"},

            // These are main menu items
            { "File",                           "File"},
            { "File_TOOLTIP",                   "Menu File"},
            { "File_KEY",                       new Integer(KeyEvent.VK_F)},
            { "Edit",                           "Modifica"},
            { "Edit_TOOLTIP",                   "Menu Modifica"},
            { "Edit_KEY",                       new Integer(KeyEvent.VK_O)},
            { "View",                           "Visualizza"},
            { "View_TOOLTIP",                   "Menu Visualizza"},
            { "View_KEY",                       new Integer(KeyEvent.VK_V)},
            { "Window",                         "Finestra"},
            { "Window_TOOLTIP",                 "Menu Finestra"},
            { "Window_KEY",                     new Integer(KeyEvent.VK_F)},
            { "Help",                           "Guida"},
            { "Help_TOOLTIP",                   "Menu Guida"},
            { "Help_KEY",                       new Integer(KeyEvent.VK_G)},

            // start Menu
            /// File menu
            { "file_new",                       "Nuovo"},
            { "file_new_TOOLTIP",               "Nuovo documento"},
            { "file_new_KEY",                   new Integer(KeyEvent.VK_N)},
            { "file_open",                      "Apri"},
            { "file_open_TOOLTIP",              "Apri documento"},
            { "file_open_KEY",                  new Integer(KeyEvent.VK_O)},
            { "file_import",                    "Importa"},
            { "file_import_KEY",                new Integer(KeyEvent.VK_E)},
            { "file_open_database",             "Apri database"},
            { "file_open_database_TOOLTIP",    "Apri database"},
            { "file_open_database_KEY",         new Integer(KeyEvent.VK_B)},
            { "file_close",                     "Chiudi"},
            { "file_close_TOOLTIP",             "Chiudi questo documento"},
            { "file_close_KEY",                 new Integer(KeyEvent.VK_C)},
            { "file_close_SHORTCUT",            (isServer()) ?"" :KeyStroke.getKeyStroke((isMacOS()) ? KeyEvent.VK_W : KeyEvent.VK_F4,
                                                                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "file_close_LARGEIMAGE",          IMAGES_DIR + TOOLBARS_DIR + "FileCloseLarge.png" },
            { "file_save",                      "Salva"},
            { "file_save_TOOLTIP",              "Salva questo documento"},
            { "file_save_KEY",                  new Integer(KeyEvent.VK_S)},
            { "file_save_SHORTCUT",             (isServer()) ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                                                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "file_save_IMAGE",                IMAGES_DIR + TOOLBARS_DIR + "Save.png" },
            { "file_save_LARGEIMAGE",           IMAGES_DIR + TOOLBARS_DIR + "SaveLarge.png" },
            { "file_save_as",                   "Salva con nome"},
            { "file_save_as_TOOLTIP",           "Salva questo documento con nome"},
            { "file_save_as_KEY",               new Integer(KeyEvent.VK_A)},
            { "file_convert",                   "Converti in avanzato"},
            { "file_convert_TOOLTIP",           "Converti in avanzato"},
            { "file_convert_KEY",               new Integer(KeyEvent.VK_O)},
            { "file_convert_SHORTCUT",          (isServer()) ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_E,
                                                                              Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "file_convert_IMAGE",             IMAGES_DIR + TOOLBARS_DIR + "convert_enhanced.png" },

            /// Edit menu
            { "edit_extension_property",            "Propriet\u00E0 estensione" },
            { "edit_extension_property_TOOLTIP",    "Propriet\u00E0 estensione" },
            { "edit_extension_property_KEY",        new Integer(KeyEvent.VK_S)},
            { "edit_extension_property_SHORTCUT",   (isServer()) ?"" :KeyStroke.getKeyStroke(KeyEvent.VK_X,
                                                                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },

            /// Tab toolbar button
            { "tab_close_TOOLTIP",              "Chiudi questa scheda" },

            /// Window menu
            { "window_min_all",                 "Riduci a icona tutte le finestre" },
            { "window_min_all_TOOLTIP",         "Riduci a icona tutte le finestre aperte" },
            { "window_min_all_KEY",             new Integer(KeyEvent.VK_R) },

            /// Help menu
            { "help_topics",                    "Argomenti"},
            { "help_topics_KEY",                new Integer(KeyEvent.VK_G)},
            { "Add_to_syntax_template",         "Aggiungi a modello di sintassi"},
            { "Add_to_script_template",         "Aggiungi a modello di script"},
            { "help_tutorial",                  "Esercitazione"},
            { "help_tutorial_TOOLTIP",          "Esercitazione"},
            { "help_tutorial_KEY",              new Integer(KeyEvent.VK_T)},

            /// Extension menu
            { "Extension",                      "Estensione"},
            { "Extension_TOOLTIP",              "Menu Estensione"},
            { "Extension_KEY",                  new Integer(KeyEvent.VK_O)},
            { "extension_property",             "Propriet\u00E0"},
            { "extension_property_TOOLTIP",     "Menu Propriet\u00E0 estensione"},
            { "extension_property_KEY",         new Integer(KeyEvent.VK_G)},
            { "extension_new",                  "Nuova finestra di dialogo"},
            { "extension_new_TOOLTIP",          "Menu Nuova finestra di dialogo estensione"},
            { "extension_new_KEY",              new Integer(KeyEvent.VK_N)},
            { "extension_edit",                 "Modifica finestra di dialogo"},
            { "extension_edit_TOOLTIP",         "Menu Modifica finestra di dialogo"},
            { "extension_edit_KEY",             new Integer(KeyEvent.VK_V)},
            { "extension_convert",              "Converti finestra di dialogo compatibile"},
            { "extension_convert_TOOLTIP",      "Menu Converti finestra di dialogo compatibile estensione"},
            { "extension_convert_KEY",          new Integer(KeyEvent.VK_C)},
            // endMenu

            { "IDS_RUN",                        "Esegui" },
            { "IDS_PASTE",                      "Incolla" },
            { "IDK_PASTE_KEY",                  new Integer(KeyEvent.VK_N)},
            { "IDS_RETURN_TO_DIALOG",           "Torna a finestra di dialogo" },
            { "IDS_APPLY",                      "Applica" },
            { "IDK_APPLY_KEY",                  new Integer(KeyEvent.VK_A)},
            { "IDS_CLOSE",                      "Chiudi" },
            { "IDS_BACK",                       "<  Indietro" },
            { "IDS_BACK_MAC",                   "Va indietro"},
            { "IDK_BACK_KEY",                   new Integer(KeyEvent.VK_I)},
            { "IDS_NEXT",                       "Avanti  >" },
            { "IDS_NEXT_MAC",                   "Continua"},
            { "IDK_NEXT_KEY",                   new Integer(KeyEvent.VK_N)},
            { "IDS_FINISH",                     "Fine" },
            { "IDS_FINISH_MAC",                 "Fine"},
            { "IDK_FINISH_KEY",                 new Integer(KeyEvent.VK_END)},
            { "IDS_STOP",                       "Arresta" },
            { "IDK_STOP_KEY",                   new Integer(KeyEvent.VK_S)},
            { "IDS_DEFINE",                     "Definisci" },
            { "IDS_COPY",                       "Copia" },
            { "IDS_HOME_PAGE_BUTTON",           "Home page..." },
            { "IDK_HOME_PAGE_BUTTON_KEY",       new Integer(KeyEvent.VK_H)},

            { "IDS_YES",                        "S\u00EC" },
            { "IDK_YES_KEY",                    new Integer(KeyEvent.VK_S)},
            { "IDS_NO",                         "No"},
            { "IDK_NO_KEY",                     new Integer(KeyEvent.VK_N)},
            { "IDS_ADDITIONAL_DETAILS",         "Dettagli aggiuntivi"},
            { "IDS_YES_TO_ALL",                 "S\u00EC a tutti" },
            { "IDK_YES_TO_ALL_KEY",             new Integer(KeyEvent.VK_A)},
            { "IDS_BUTTON_EDIT_ACTION",         "..."},
            { "IDK_BUTTON_EDIT_ACTION_KEY",     new Integer(KeyEvent.VK_F2)},
            { "IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Accede alle informazioni di cella"},
            { "IDS_BUTTON_EDIT_TYPE_TOOLTIP",   "Imposta il tipo di variabile"},
            { "IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modifica le etichette valori"},
            { "IDS_BUTTON_EDIT_MISSING_TOOLTIP","Modifica i valori mancanti"},
            { "IDS_FILE_CHOOSER_HELP_BUTTON",               "Guida" },
            { "IDK_FILE_CHOOSER_HELP_BUTTON_KEY",           new Integer(KeyEvent.VK_G) },
            { "IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES",            "Recupera file dal Repository..." },
            { "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY",        new Integer(KeyEvent.VK_R) },
            { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES",         "Archivia file nel Repository..." },
            { "IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",     new Integer(KeyEvent.VK_F) },
            { "IDS_FILE_CHOOSER_LOCATE_PES_FOLDER",      "Individua cartella repository..." },
            { "IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY",         new Integer(KeyEvent.VK_R) },
            { "IDS_FILE_CHOOSER_FILE_PANE_NAME",            "Nome" },
            { "IDS_FILE_CHOOSER_FILE_PANE_SIZE",            "Dimensione" },
            { "IDS_FILE_CHOOSER_FILE_PANE_MODIFIED",        "Modificato" },

            // the following are dialog box message on the last tab
            { "IDS_LAST_TAB_ALERT_MESG",         "Come si desidera procedere?"},
            { "IDS_LAST_TAB_ALERT_DELETE_BUTTON", "Elimina la scheda e i suoi controlli"},
            { "IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY", new Integer(KeyEvent.VK_V)},
            { "IDS_LAST_TAB_ALERT_CONVERT_BUTTON", "Convertire in una finestra di dialogo senza schede " },
            { "IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY", new Integer(KeyEvent.VK_C)},

            { "TXT_LEFT_ARROW_MESSAGE", "Argomento precedente"},
            { "TXT_RIGHT_ARROW_MESSAGE", "Argomento successivo"},

            { "IDS_ENABLING_RULE_TITLE", "Regola di abilitazione"},
            { "IDS_ENABLING_RULE_MESG", "Selezionare l'identificativo per il controllo " +
                        "che determina la regola di abilitazione e specificare la regola."},
            { "IDS_ENABLING_RULE_IDENTIFIER_LIST", "Identificativi:"},
            { "IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY", new Integer(KeyEvent.VK_I)},
            { "IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST", "Identificativo selezionato:"},
            { "IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY", new Integer(KeyEvent.VK_S)},
            { "IDS_ENABLING_RULE_ENABLE_CONDITION", "Condizione di abilitazione:"},
            { "IDK_ENABLING_RULE_ENABLE_CONDITION_KEY", new Integer(KeyEvent.VK_O)},
            { "IDS_ENABLING_RULE_ENABLE_VALUE", "Valore di abilitazione:"},
            { "IDK_ENABLING_RULE_ENABLE_VALUE_KEY", new Integer(KeyEvent.VK_V)},
            // Condition names
            { "IDS_ENABLING_RULE_FILED_LIST_CONDITION", new String[] {"Vuoto", "Non vuoto"}},
            { "IDS_ENABLING_RULE_CHECKBOX_CONDITION", new String[] {"Selezionato", "Non selezionato"}},
            { "IDS_ENABLING_RULE_LISTBOX_CONDITION", new String[] {"Uguale a", "Diverso da"}},
            { "IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION", new String[] {"Incluso nei valori selezionati", "Non incluso nei valori selezionati"}},
            { "IDS_ENABLING_RULE_RADIO_CONDITION", new String[] {"Selezionato", "Non selezionato"}},

            { "IDS_CDB_HELP_INFORMATION",
                    "Operazioni di base:\n\n"+
                    "-Trascinare i controlli qui dalla palette Strumenti per progettare la finestra di dialogo\n\n" +
                    "-Specificare la sintassi per la finestra di dialogo nel riquadro Modello di sintassi\n\n" },

            { "IDS_CDB_HELP_INFORMATION_MODELER",
                    "Operazioni di base:\n\n"+
                    "-Trascinare i controlli qui dalla palette Strumenti per progettare la finestra di dialogo\n\n" +
                    "-Specificare lo script per la finestra di dialogo nel riquadro Modello di script\n\n" },

            { "IDS_CDB_HELP_INFORMATION_BUNDLE",
                    "-Specificare le propriet\u00E0 dell'estensione che contiene la finestra di dialogo\n  (Estensione>Propriet\u00E0)\n\n" +
                    "-Installare o salvare l'estensione" },

            { "IDS_CDB_HELP_INFORMATION_DIALOG",
                    "-Installare o salvare la  finestra di dialogo" },

            { "IDS_CDB_HEADER_FOOTER_HELP_INFORMATION",
                    "(I controlli in questa area si estendono in tutte le colonne del layout)" },

            { "IDS_ID_TABLE_FOOTER_TEXT",
                    "*La sintassi visualizzata per i controlli Casella di spunta e Gruppo di caselle di spunta \u00E8 sintassi selezionata."},

            { "IDS_EXTENSION_STATS_MENU", "Estensioni" },

            // start Extension Bundle property dialog menu
            { "IDS_EXTENSION_BUNDLE_TITLE",                           "Propriet\u00E0 estensione" },
            { "IDS_EXTENSION_BUNDLE_EDIT_TITLE",                      "Modifica bundle di estensioni" },
            { "IDS_EXTENSION_BUNDLE_RUN",                             "Esegui lavoro" },
            { "IDK_EXTENSION_BUNDLE_RUN_KEY",                                   new Integer(KeyEvent.VK_L) },

            // Extension Bundle property dialog tab
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL",      "Seleziona un elemento:" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE",      "Generale" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE",   "Dipendenze" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE", "Localizzazione" },

            // Extension Bundle property dialog tab -> Required tab
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE",              "Obbligatorio" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT",    "Le finestre di dialogo personalizzate sono installate o condivise tramite il loro impacchettamento in un'estensione. I valori in questa scheda sono obbligatori." },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT",   "Aggiungere eventuali altri componenti personalizzati, come i file di codice di implementazione, che fanno parte dell'estensione. Un'estensione pu\u00F2 anche consistere di una sola finestra di dialogo personalizzata." },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT",          "I bundle di estensioni facilitano la distribuzione dei componenti personalizzati ad altri utenti. Questa finestra di dialogo consente di specificare il nome e il contenuto del bundle. I valori in questa scheda sono obbligatori." },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME",               "Nome:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY",           new Integer(KeyEvent.VK_N) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES",              "File:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY",          new Integer(KeyEvent.VK_F) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD",                "Aggiungi..." },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY",            new Integer(KeyEvent.VK_U) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE",             "Rimuovi" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY",         new Integer(KeyEvent.VK_M) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT",            "Estrai" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY",        new Integer(KeyEvent.VK_O) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",            "Riepilogo:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY",        new Integer(KeyEvent.VK_R) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",        "Descrizione:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY",    new Integer(KeyEvent.VK_D) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",            "Versione:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY",        new Integer(KeyEvent.VK_V) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION","Versione SPSS Statistics minima:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY",new Integer(KeyEvent.VK_C) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION","Versione SPSS Modeler minima:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY",new Integer(KeyEvent.VK_G) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE",        "File di destinazione per bundle di estensioni" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY",    new Integer(KeyEvent.VK_T) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE",             "Sfoglia..." },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY",         new Integer(KeyEvent.VK_S) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES",         "Categorie:" },
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY",     new Integer(KeyEvent.VK_C) },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS",    "18,19,20,21,22,23" },

            // Extension Bundle property dialog tab -> Required tab -> Open dialog
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", "Tutti i file (*.*)" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", "" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE",  "Seleziona file" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE",  "Estrai nella cartella selezionata" },

            // Extension Bundle property dialog tab -> Required tab -> Save dialog
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER",  "File del bundle di estensioni (*.spe)" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION","\u002e"+"spe" },
            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE",   "Salva un bundle di estensioni" },

            // Extension Bundle property dialog tab -> Required tab -> Error message
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT",             "Il nome \u00E8 limitato a tre parole formate da caratteri ASCII a 7 bit." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION",               "Un bundle pu\u00F2 includere solo un file di specifica finestra di dialogo personalizzata (.spd)." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION",                   "Il file specificato \u00E8 gi\u00E0 stato aggiunto al bundle." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES" , "Un bundle deve contenere un file di specifica finestra di dialogo personalizzata (.spd), \n"+
                                                                       "un file di specifica XML per un comando di estensione oppure entrambi." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", "Un bundle che include un file di specifica XML deve anche includere \n"+
                                                                      "almeno un file di tipo .py, .pyc, .pyp, .class, .jar o .R." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",            "La versione deve essere in formato x, x.x o x.x.x." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", "File non trovato." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED",      "Accesso negato." },
            { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE",         "Ubicazione di destinazione non trovata." },

            // Extension Bundle property dialog tab -> Optional tab
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE",                                        "Facoltativo" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS",                         "Campi informativi" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",                                 "Data:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY",                             new Integer(KeyEvent.VK_D) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR",                                       "Autore:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY",                                   new Integer(KeyEvent.VK_U) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",                                        "Collegamenti:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY",                                    new Integer(KeyEvent.VK_L) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD",                                      "Parole chiave:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY",                                  new Integer(KeyEvent.VK_P) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM",                                     "Piattaforma:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY",                                 new Integer(KeyEvent.VK_G) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION",                           "Versione SPSS Statistics massima:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY",                       new Integer(KeyEvent.VK_R) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION",                              "Versione SPSS Modeler massima:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY",                          new Integer(KeyEvent.VK_R) },

            // Extension Bundle property dialog tab -> Optional tab -> Plug-ins
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS",                                     "Plug-in" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX",                              "Integration Plug-In for Python richiesto" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY",                          new Integer(KeyEvent.VK_C) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX",                                   "Integration Plug-In for R richiesto" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY",                               new Integer(KeyEvent.VK_U) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST",                              "Package R richiesti:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY",                          new Integer(KeyEvent.VK_R) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST",                          "Moduli Python richiesti:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY",                      new Integer(KeyEvent.VK_M) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST",                            "Estensioni richieste" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY",                        new Integer(KeyEvent.VK_R) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE",                                 "Versione Python" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2",                                      "Python 2" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY",                                  new Integer(0x32) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3",                                      "Python 3" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY",                                  new Integer(0x33) },

            // Extension Bundle property dialog tab -> Optional tab -> Files
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES",                                    "Finestre di dialogo personalizzate" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER",                            "Nodi personalizzati" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES",                                "Comandi estensioni" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES",                              "Estensione" },

            // Extension Bundle property dialog tab -> Optional tab -> Localization
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES",                               "Aggiungi traduzioni" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY",                           new Integer(KeyEvent.VK_U) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER",               "Cartella cataloghi traduzioni:" },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY",           new Integer(KeyEvent.VK_C) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE",                                       "Sfoglia..." },
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY",                                   new Integer(KeyEvent.VK_S) },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE",                               "Seleziona cartella" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER",                           "Mostra solo cartelle" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION",                         "" },
            { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE",                             "Cerca cartella cataloghi traduzioni" },

            // Extension Bundle property dialog tab -> Open dialog
            { "IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE",    "Seleziona finestra di dialogo" },
            { "IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL",   "Finestre di dialogo:" },
            { "IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY",   new Integer(KeyEvent.VK_V) },
            { "IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG",     "Questa estensione contiene pi\u00F9 finestre di dialogo personalizzate. Selezionare la finestra di dialogo da aprire. " +
                                                            "\u00C8 possibile passare da una finestra di dialogo all'altra da Estensione>Modifica finestra di dialogo" },

            // Extension Bundle property dialog tab -> Convert dialog
            { "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE", "Converti finestra di dialogo compatibile" },
            { "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG",  "Questa estensione contiene solo una finestra di dialogo personalizzata compatibile. " +
                                                                "Per aprire la finestra di dialogo \u00e8 necessario convertirla in una finestra avanzata. " +
                                                                "Convertire la finestra di dialogo ora? La versione compatibile della finestra di dialogo " +
                                                                "verr\u00E0 conservata nell'estensione" },

            // Extension Bundle View Installed Extension Bundles Dialog -> Main Dialog
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE",                                             "Bundle di estensioni installati" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1",                                        "Sono installati i seguenti bundle di estensioni:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2",                                        "Le finestre di dialogo personalizzate e i comandi estensione non installati come parte di un bundle di estensioni non vengono visualizzati." },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3",                                        "Visitare il sito SPSS Community su IBM developerWorks per dei bundle di estensioni aggiuntivi o aggiornati, " +
                                                                                                                "disponibili gratuitamente per il download. \u00C8 possibile accedere alla community da Guida>SPSS Community o direttamente da www.ibm.com/developerworks/spssdevcentral." },
            // Extension Bundle View Installed Extension Bundles Dialog -> Details Dialog
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE",                                             "Dettagli bundle di estensioni" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",                                              "Nome" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY",                                           "Riepilogo" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ",                                       "(Riavviare SPSS Statistics per visualizzare)" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",                                           "Dettagli" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",                                        "Componenti" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",                                           "Finestra di dialogo personalizzata:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",                                           "Comandi di estensione:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",                                          "Ubicazione menu" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",                                          "Python Plug-in richiesto:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",                                             "R Plug-in richiesto:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",                                         "Moduli Python:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",                                            "Package R:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",                                        "Visualizza Readme..." },
            { "IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY",                                    new Integer(KeyEvent.VK_R) },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",                                               "S\u00EC" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",                                                "No" },
            // Extension Bundle View Installed Extension Bundles Dialog -> ReadMe Dialog
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE",                                             ": ReadMe" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README",                                            "Informazioni su Readme" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",                                         "Visualizza termini di utilizzo..." },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION",                                   "I seguenti termini di utilizzo vengono utilizzati per questo bundle di estensioni:" },
            { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON",                                   "Chiudi" },

           // Error messages for the editTextDialog
            { "ERR_DATE_CURRENT_DATE_FORMAT", "I valori data devono essere nel formato AAAA-MM-GG." },

            // Errors for Enabling rule
            { "ERR_ENABLING_CIRCULAR_REF", "L'identificativo selezionato risulta in un riferimento circolare. Selezionare un identificativo diverso." },

	        // File Warnings, save, etc.
            { "ERR_FILE_EXIST_WARNING_MESSAGE", "gi\u00E0 esiste. Sostituirlo?" },
            { "ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Impossibile trovare il file Verificare di aver specificato il nome file corretto." },
            { "ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Cartella non trovata. Verificare di aver specificato il nome della cartella corretto." },
            { "ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE", "Classe peer non trovata." },
            { "ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Impossibile creare questo file. Verificare di aver specificato il nome file corretto." },
            { "ERR_DIR_READ_ONLY_ERROR_MESSAGE",      "Non si dispone delle autorizzazioni per effettuare il salvataggio in questa directory." },
            { "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER",      "Non \u00E8 possibile salvare nella cartella specificata.\nScegliere un'altra ubicazione."  },
            { "ERR_SECURITY_PRIVILEGES_OVER_NETWORK",      "Impossibile accedere a questo file.\nControllare i privilegi di sicurezza sull'unit\u00E0 di rete."  },
            { "ERR_FILE_READ_ONLY_MESSAGE",           "%s \u00e8 di sola lettura.\nScegliere un'altra ubicazione." },
            { "ERR_FILE_READ_ONLY_FILE_MESSAGE",      "Il file %s specificato \u00E8 di sola lettura." },
            { "ERR_FILE_EXISTS_WARNING",              "%s esiste gi\u00E0.\nSostituirlo?" },
            { "ERR_FILE_EXISTS_OVERWRITE_WARNING",    "Il file seguente esiste gi\u00E0: %s \nSovrascriverlo?" },
            { "ERR_FILE_NOT_FOUND_MESSAGE",           "File non trovato:\n%s\n" },
            { "IDS_FILE_IN_USE_STRING",                 "File in uso" },
            { "ERR_FILE_IN_USE_WARNING_MESSAGE", "Il documento {0} \u00E8 gi\u00E0 utilizzato da un altro utente o processo.  "+
             "Se si apportano modifiche al documento, esse potrebbero sovrascrivere le modifiche apportate da altri utenti oppure "+
             "le proprie modifiche potrebbero essere sovrascritte da altri utenti.\n\nContinuare?\n" },
            { "ERR_FILE_PES_EXIST_WARNING_MESSAGE", "gi\u00E0 esiste nel repository. Si desidera creare una nuova versione " +
                                               "di questo oggetto nel repository?\n" },
			{"ERR_UNKNOWN_ERROR_MESSAGE",			  "Si \u00E8 verificato un errore sconosciuto durante l'installazione dell'estensione %s\n"},
			{"ERR_SAVE_EXTENSION_MISSING_NAME_WARNING",   "Mancano delle propriet\u00E0 obbligatorie di questa estensione. Impossibile installare l'estensione finch\u00E9 non si specificano le propriet\u00E0 obbligatorie." +
			                                               " Specificare le propriet\u00E0 ora?" },

			{"IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION","L'estensione non pu\u00F2 essere installata perch\u00e9 una o " +
			                                                    "pi\u00f9 finestre di dialogo non hanno un'ubicazione menu." },
            { "IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE","I componenti di questa estensione sono gi\u00E0 " +
           "presenti o ci sono finestre di dialogo in questa estensione con la stessa ubicazione menu delle finestre di dialogo "+
           "installate. \nSovrascrivere i componenti esistenti?" },
		 
            { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG",       "Impossibile installare il bundle di estensioni selezionato.\n\u00C8 richiesto SPSS Statistics versione {0} o successiva."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2",     "Impossibile installare il bundle di estensioni selezionato.\n\u00C8 richiesta una versione SPSS Statistics tra {0} e {1}."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3",     "Impossibile installare il bundle di estensioni selezionato.\n\u00C8 richiesto SPSS Statistics versione {0}."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG", "Impossibile installare il bundle di estensioni selezionato.\n\u00C8 richiesto SPSS Modeler {0} o una versione successiva."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG",  "Impossibile installare il bundle di estensioni selezionato. \u00C8 necessario installare \nIntegration Plug-In for R prima di installare questo bundle di estensioni."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "I componenti di questo bundle di estensioni "+
                                                                "sono gi\u00E0 presenti.\nSovrascrivere questa versione precedente?"},
			{ "IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG",           "Bundle di estensioni installato correttamente."},
			{ "IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Impossibile installare il bundle di estensioni selezionato. Spazio su disco esaurito."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT",             "I seguenti plug-in sono richiesti per questo bundle di estensioni, ma attualmente non sono installati:" },
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT",             "Premere \"Continua\" per installare comunque il bundle di estensioni."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT",             "Impossibile installare il bundle di estensioni nelle ubicazioni specificate:"},
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT",             "Impossibile installare la finestra di dialogo personalizzata nelle ubicazioni specificate:"},
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT",             "Installazione dei seguenti package {0} richiesti non riuscita:"},
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT",             "Consultare la Guida." },
            { "IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT",             "Impossibile aggiornare il bundle di estensioni nell''ubicazione specificata: {0}.\n" +
                                                                    "Riavviare SPSS Statistics con \"Esegui come amministratore\" e riprovare."},
            { "IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT",           "Plug-in richiesto mancante" },
            { "IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT",           "Impossibile installare la finestra di dialogo" },
            { "IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY",     "Integration Plug-In for R" },
            { "IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY",     "Integration Plug-In for Python" },
            { "IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG",   "Impossibile installare l'estensione perch\u00e9 mancano propriet\u00e0 obbligatorie." },
            { "IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG", "L'estensione contiene sia finestre di dialogo "+
                                                                      "personalizzate compatibili che avanzate. Vengono installate solo le finestre di dialogo personalizzate avanzate." },
            { "IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "Finestre di dialogo per l''estensione {0} installate in:\n{1}" },

		 {
			 "IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION",   "Log del download dei bundle di estensioni"
		 },
		 {
			 "IDS_EXTENSION_FILES_INSTALLED_TO",   "File di estensioni installati in:\n{0}"
		 },
		 {
			 "IDS_DIALOG_FILES_INSTALLED_TO",   "File di finestre di dialogo  installati in:\n{0}"   
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG",   "Bundle {0} installato correttamente."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG",   "Bundle di estensioni installato correttamente."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG",   "Installazione del bundle {0} non riuscita. \u00c8 richiesto SPSS Statistics versione {1} o successiva."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2",   "Installazione del bundle {0} non riuscita. \u00c8 richiesta una versione SPSS Statistics tra {1} e {2}."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3",   "Installazione del bundle {0} non riuscita. \u00c8 richiesto SPSS Statistics versione {1}."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG",   "Installazione del bundle {0} non riuscita. \u00c8 richiesto Integration Plug-In for R."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG",   "Installazione del bundle {0} non riuscita. Impossibile eseguire l''installazione nelle ubicazioni specificate."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG",   "La versione {1} del bundle di estensioni {0} \u00E8 gi\u00E0 installata ed \u00E8 pi\u00F9 recente della versione {2} in questo fix pack. Verr\u00E0 mantenuta la versione installata."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG",   "Installazione del bundle {0} non riuscita. Errore di lettura del file del package dal bundle di estensioni."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG",   "Installazione del bundle {0} non riuscita. Spazio su disco esaurito."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG",   "Installazione del bundle {0} non riuscita. I seguenti package R richiesti non sono stati rilevati su questo computer: "
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG",   ". Eseguire di nuovo questo programma di utilit\u00E0 con -download yes per ottenere i package da Internet o installarli manualmente e rieseguire questo programma di utilit\u00E0."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG",   "Installazione del bundle {0} non riuscita. I seguenti package {1} richiesti non sono stati installati: "
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG",   ". Eseguire l'installazione manualmente e rieseguire questo programma di utilit\u00E0."
		 },
		 {
			 "IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG",   "Installazione del bundle {0} non riuscita. Impossibile scrivere alla directory {1}"
		 },
		 {
			 "IDS_DRAGDROP_TOO_MANY_CONTROLS",   "Il layout corrente non \u00E8 idoneo per le risoluzioni dello schermo 1280*720 e inferiori."
		 },
		 
            { "IDS_REMOVE_EXTENSION_SUCCESS_MSG",                   "Bundle {0} rimosso correttamente." },

};

    /* (non-Javadoc)
     * @see java.util.ResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance of this bundle
        // shares one array. ResourceBundle calls this when it first builds its key map for the
        // instance and then serves lookups from that map. Editing sContents after that point would
        // not change lookups already cached, yet a caller that writes into the returned array does
        // change the shared table. Row order matters only if a key appears twice, since the later
        // row would then replace the earlier one in the map.
        return sContents;
    }

    /**
     * Get the name of this default resources bundle
     *
     * @return Resource bundle name
     */
    public static String getDefaultResourceBundleName()
    {
        // The name has no locale suffix, so it names the whole family of bundles. Passing it to
        // ResourceBundle.getBundle with an Italian locale resolves to this class, and other
        // locales fall back through their own suffixed classes to the unsuffixed base class. The
        // string is a fully qualified class name that must match this package exactly. Moving or
        // renaming the package without updating it makes getBundle throw MissingResourceException.
        return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
    }

    /**
     * Get the name of the folder containing the images
     *
     * @return Image folder
     */
    public static String getImageFolder()
    {
        // Returns the same IMAGES_DIR constant that the image entries are built from, so callers
        // and the table agree on one location. The value has no leading slash and ends in "/".
        // That suits ClassLoader.getResource directly. Class.getResource would instead read it as
        // relative to the calling class's package unless "/" is prepended. For example, appending
        // the IDS_LEFT_ARROW_IMAGE value "left_arrow.png" yields a full classpath resource name
        // under this folder.
        return IMAGES_DIR;
    }

    /**
     * Picks the platform key for closing a document in file_close_SHORTCUT. It is called while
     * sContents is being initialized, so the answer is fixed for the life of the loaded class and
     * a later change to os.name has no effect. It reads no static fields, which keeps it valid
     * during static initialization whatever its position in the file.
     */
    static boolean isMacOS()
    {
        // The property is lowercased before a prefix test, so case in the reported name does not
        // matter. "Mac OS X" gives true. "Windows 11" gives false. An unset property falls back to
        // "Windows", becomes "windows", and also gives false, which selects F4 with the menu
        // modifier rather than W.
        return (System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x"));
    }

    /**
     * Decides, once during static initialization, whether the five _SHORTCUT entries and
     * IDK_TOOLS_SHORTCUT, IDK_CANVAS_SHORTCUT and IDK_PROPS_SHORTCUT hold KeyStroke objects or "".
     * When it is true, the table never calls Toolkit.getMenuShortcutKeyMask, which throws
     * HeadlessException in a headless environment. For this to take effect, the application.type
     * property has to be set before this class is first loaded.
     */
    static boolean isServer()
    {
        // The comparison ignores case but demands the whole value. "server" and "SERVER" both give
        // true, while "client", an unset property (defaulting to "client") or a value such as
        // "server-side" give false. False leaves the shortcut entries as real KeyStroke objects.
        return (System.getProperty("application.type", "client").equalsIgnoreCase("server"));
    }

}
