/*
 * Supplies the Italian texts for the syntax editor as a ListResourceBundle, whose lookup table
 * comes from the pairs that getContents returns. The values are of three kinds: labels and
 * messages as Strings, image file names, and mnemonic key codes taken from KeyEvent and boxed as
 * Integer. Because the class name ends in _it, ResourceBundle.getBundle finds it when asked for
 * the base name from getDefaultResourceBundleName with an Italian locale. The image file names are
 * meant to be joined onto the folder from getImageFolder to locate the icons.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * This class contains the localized strings for the Syntax Editor itself.  The class
 * serves as a wrapper class for the resource bundle called "SyntaxEditorResourceBundle".
 * In addition, it is also responsible for providing the path to the images that are used
 * by the Syntax Editor.
 *
 */
public class SyntaxEditorResourceBundle_it extends ListResourceBundle {

    static Object[][] contents = {
	
	{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
	{"IDS_BOLD_IMAGE", "Bold.png"},
	{"IDS_ITALIC_IMAGE", "Italic.png"},
	{"IDS_UNDERLINE_IMAGE", "Underline.png"},
	
	{"IDS_FONT_BOLD", "Grassetto"},
	{"IDS_FONT_ITALIC", "Corsivo"},
	{"IDS_FONT_UNDERLINE", "Sottolineato"},
	
	{"IDS_SYNTAX_COLOR_CODING_TITLE", "Codifica del colore della sintassi"},
	{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Visualizza codifica del colore della sintassi"},
	{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_S},
	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandi"},
	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_C},
	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Sottocomandi"},
	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_S},
	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Parole chiave"},
	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.VK_P},
	{"IDS_SYNTAX_COLOR_VALUES_TITLE", "Valori"},
	{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.VK_V},
	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Commenti"},
	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O},
	{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Virgolette"},
	{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_G},
	{"IDS_ERROR_COLOR_CODING_TITLE", "Codifica del colore dell'errore"},
	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizza codifica colore di convalida"},
	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_D},
	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandi"},
	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_M},
	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "All'interno dei comandi"},
	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_L},
	
	{"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Impostazioni autocompletamento"},
	{"IDS_AUTO_DISPLAY_CONTROL", "Visualizza automaticamente il controllo di autocompletamento"},
	{"IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_T},
	
	{"IDS_INDENT_SIZE", "Dimensione rientro (spazi):"},
	{"IDS_INDENT_SIZE_KEY", KeyEvent.VK_I},
	{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "La dimensione del rientro deve essere compresa tra 1 e 10"},
	{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "La dimensione del rientro deve essere un intero (compreso tra 1 e 10)"},
	{"IDS_GUTTER_TITLE", "Margine di rilegatura"},
	{"IDS_DISPLAY_LINE_NUMS", "Visualizza numerazione riga"},
	{"IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U},
	{"IDS_DISPLAY_COMMAND_SPANS", "Visualizza estensioni comandi"},
	{"IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_S},
	
	{"IDS_PANELS_TITLE", "Riquadri"},
	{"IDS_DISPLAY_NAVIGATION_PANE", "Visualizza il riquadro di navigazione"},
	{"IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.VK_N},
	{"IDS_AUTO_DISLAY_ERRORPANE", "Apri automaticamente il riquadro di traccia degli errori quando vengono rilevati degli errori"},
	{"IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_E},
	
	{"IDS_OPTIMIZE_RTOL", "Ottimizza per lingue da destra a sinistra"},
	{"IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_R},
	{"IDS_PASTE_AT_LABEL", "Incolla sintassi da finestre di dialogo"},
	{"IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_S},
	{"IDS_PASTE_AFTER_LAST_COMMAND", "Dopo l'ultimo comando"},
	{"IDS_PASTE_AT_CURSOR", "Al cursore o selezione"},
	
	{"IDS_ERRORPANE_LINE", "Linea"},
	{"IDS_ERRORPANE_COMMAND", "Comando"},
	{"IDS_ERRORPANE_INFO", "Informazioni"},
	{"IDS_ERRORPANE_EXCEED_WARN", "Sono stati trovati pi\u00f9 di 50 errori nel file di sintassi"},
	
	{"IDS_GUTTER_LINENUMS_MENU", "Numeri di riga"},
	{"IDS_GUTTER_COMMANDSPANS_MENU", "Estensioni comandi"},
	{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Attiva/disattiva punto di interruzione"},
	{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Cancella tutti i punti di interruzione"},
	{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Attiva/Disattiva segnalibro"},
	{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Cancella tutti i segnalibri"},
	{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Ridenomina segnalibro"},
	{"IDS_HIDE_NAV_PANE", "Nascondi riquadro di navigazione"},
	{"IDS_SELECT_COMMAND", "Seleziona comando"},
	
	{"IDS_MAX_BOOKMARKS", "Un file di sintassi pu\u00f2 avere un massimo di nove (9) segnalibri."},
	
	{"IDS_UNKNOWD_COMMAND", "Comando sconosciuto"},
	{"IDS_EQUAL_REQUIRED", "Segno di uguale mancante"},
	{"IDS_NOEQUAL_REQUIRED", "Segno di uguale non valido"},
	{"IDS_MISSING_CLOSING_BRAKET", "Parentesi di chiusura mancante"},
	{"IDS_MISSING_CLOSING_PERIOD", "Nel blocco di sintassi manca un punto di chiusura"},
	{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Il comando {0} richiede la parola chiave {1}"},
	{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Il comando {0} richiede un corrispondente {1}"},
	{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Il comando {0} richiede il proprio comando di inizio corrispondente"},
	{"IDS_LINE_TOO_LONG", "Per una sintassi compatibile con tutte le modalit\u00e0 di esecuzione, limitare la lunghezza della riga a 251 byte."},
	{"IDS_MISSING_END_QUOTE", "Virgolette di chiusura mancanti"},
	{"IDS_MISSING_END_BRAKET", "Parentesi di chiusura mancante"},
	{"IDS_MISSING_OPENING_BRAKET", "Parentesi di apertura mancante"},
	{"IDS_COMMAND_UNSUPPORTED", "Nessuna licenza trovata per il comando {0}."},
	
	{"IDS_GUTTER_LINE_NUMS", "Numeri di riga"},
	{"IDS_GUTTER_BREAKPOINT", "Punto di interruzione"},
	{"IDS_GUTTER_BREAKPOINTCOLUMN", "Colonna punto di interruzione"},
	{"IDS_GUTTER_BOOKMARK", "Segnalibro"},
	{"IDS_GUTTER_BOOKMARKCOLUMN", "Colonna segnalibro"},
	{"IDS_GUTTER_ARROW_COL", "Colonna freccia accento circonflesso"},
	{"IDS_GUTTER_COMMAND_SPANS", "Estensioni comandi"},
	
	{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigazione:"},
	{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", KeyEvent.VK_A},
	{"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Modifica:"},
	{"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", KeyEvent.VK_V},
	{"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Segnalibri:"},
	{"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", KeyEvent.VK_Z},
	{"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Battute"},
	{"IDS_SYNTAX_ACTION_COLUMN_NAME", "Azione"},
	
	{"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Unisci righe (rimuovi interruzioni e crea riga singola)"},
	{"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplica riga o selezione corrente"},
	{"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Elimina riga corrente o righe selezionate"},
	{"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Rimuovi righe vuote nella selezione"},
	{"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Attiva la modalit\u00e0 di modifica colonna sulle righe selezionate"},
	{"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Disattiva la modalit\u00e0 di modifica colonna"},
	{"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Sposta su il testo selezionato"},
	{"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Sposta gi\u00f9 il testo selezionato"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Elimina spazi iniziali"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Elimina spazi finali"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Elimina spazi iniziali e finali"},
	{"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Esegui selezione"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Rientro automatico del testo selezionato"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Rientro del testo selezionato"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Rientro negativo del testo selezionato"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Vai all'errore successivo"},
	{"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Apri elenco di completamento automatico"},
	{"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Aggiungi numero collegamento segnalibro"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Vai al numero collegamento segnalibro"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Vai al segnalibro successivo"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Vai al segnalibro precedente"},
	{"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Vai alla parte superiore del pannello dei contenuti"},
	{"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Attiva/disattiva modalit\u00e0 sovrascrittura"},
	{"IDS_SYNTAX_SHORTCUT_COPY", "Copia negli appunti"},
	{"IDS_SYNTAX_SHORTCUT_CUT", "Taglia negli appunti"},
	{"IDS_SYNTAX_SHORTCUT_PASTE", "Incolla dagli appunti"}
    };
    
    /**
     * The path uses slashes and has no leading slash, which is the form ClassLoader.getResource
     * expects, since it resolves names from the classpath root. The trailing slash lets a caller
     * append a file name directly: joining this value with the IDS_BOLD_IMAGE value "Bold.png"
     * gives com/qualara/shared/syntaxeditor/resources/images/Bold.png.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    /**
    * Returns the subpath to the images/ folder from which the Syntax Editor's icons can be located.
    * The path can be accessed with a ClassLoader. The path can be accessed as follows:
    * <BR><BR>
    *     URL imageURL = this.getClass().getClassLoader.getResource(<descriptioon.ext>);
    *
    * @return The path to the images/ folder.  
    */
    public static String getImageFolder() {
        // This is a static method, so it is called on this class directly and is not picked
        // through bundle lookup. It returns the same folder whatever locale is in use, which means
        // only the file names in the table can vary by language.
        return IMAGES_DIR; 
    }

    /**
     * Returns the default resource bundle name to be used through out by Syntax
     * 
     * @return The name identifier name of the resource bundle that will be used
     * throughout.
     */
    public static String getDefaultResourceBundleName() {
	// The name is dot-separated and carries no locale suffix, because ResourceBundle.getBundle
	// adds a suffix such as _it itself when it looks for a class. That is how this class is found
	// for an Italian locale. The path from getImageFolder uses slashes instead, because it names a
	// classpath resource and not a class.
	return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }
    
    /**
     * ListResourceBundle calls this method when it builds its key lookup, and handleGetObject and
     * getKeys answer from that lookup. Adding a new key to this bundle therefore only requires a
     * new pair in contents, with no change to this method.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so a caller that changes an element
        // changes the table shared by every instance of this bundle.
        return contents;
    }
}
