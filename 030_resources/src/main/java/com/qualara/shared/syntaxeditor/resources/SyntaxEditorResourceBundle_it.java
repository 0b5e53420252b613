/*
 * Holds the Italian labels, image file names and mnemonic key codes that the syntax editor shows
 * for its colour-coding and validation options, indentation, gutter, panes, paste placement and
 * syntax error messages. Lookups go through ListResourceBundle, which asks getContents for the
 * rows when the bundle is first queried and serves getString and getObject from a map built from
 * them. ResourceBundle.getBundle reaches this class when given the base name from
 * getDefaultResourceBundleName and an Italian locale. getImageFolder supplies the prefix for the
 * image names stored in the table.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Found through the "_it" suffix on the base name; keys not defined in this table are resolved
 * through the bundle's parent chain.
 */
public class SyntaxEditorResourceBundle_it extends ListResourceBundle {
/**
  * Retrieves the path to the images folder
  *
  * @return the path to the images folder
  */
  public static String getImageFolder() {
    // Static and locale-independent, so the Italian and French bundles return the same folder and
    // the image rows at the top of the table match in both; joining it with "Italic.png" yields
    // "com/qualara/shared/syntaxeditor/resources/images/Italic.png".
    return(IMAGES_DIR);
  }

/**
  * Retrieves the default resource bundle name
  *
  * @return the default resource bundle name
  */
  public static String getDefaultResourceBundleName() {
    // Returns the fully qualified base name without "_it"; getBundle adds the locale suffix
    // itself, so this string must not carry one.
    return("com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle");
  }

/**
 * The trailing slash is part of the value, so callers append the file name directly.
 */
private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

  /**
   * Rows pair a key with either a String or an Integer mnemonic; for example, new Integer('C')
   * holds 67, the code of that letter. Some mnemonic letters differ from the French table:
   * keywords use 'P' instead of 'K', and quotes use 'G' instead of 'Q'. A mnemonic is therefore
   * set per locale, not shared. Read Integer rows with getObject, since getString throws
   * ClassCastException on them. A key repeated in a later row replaces the earlier value when the
   * map is built. As an example lookup, getString("IDS_FONT_BOLD") on this bundle gives
   * "Grassetto".
   */
  static Object[][] contents = {
    { "IDS_DOWN_ARROW_IMAGE"               , "smallDown.gif" },
    { "IDS_BOLD_IMAGE"                     , "Bold.png" },
    { "IDS_ITALIC_IMAGE"                   , "Italic.png" },
    { "IDS_UNDERLINE_IMAGE"                , "Underline.png" },

    { "IDS_FONT_BOLD"                      , "Grassetto" },
    { "IDS_FONT_ITALIC"                    , "Corsivo" },
    { "IDS_FONT_UNDERLINE"                 , "Sottolineato" },


    { "IDS_SYNTAX_COLOR_CODING_TITLE"      , "Codifica del colore della sintassi" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING"    , "Visualizza codifica del colore della sintassi" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('S') },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE"    , "Comandi" },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY" , new Integer('C') },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE"  , "Sottocomandi" },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY" , new Integer('S') },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE"     , "Parole chiave" },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY" , new Integer('P') },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE"       , "Valori" },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY"   , new Integer('V') },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE"     , "Commenti" },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY" , new Integer('O') },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE"       , "Virgolette" },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY"   , new Integer('G') },

    { "IDS_ERROR_COLOR_CODING_TITLE"       , "Codifica del colore dell'errore" },
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizza codifica colore di convalida" },
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('D') },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandi" },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY" , new Integer('M') },
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "All'interno dei comandi" },
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY" , new Integer('L') },

    { "IDS_AUTO_COMPLETE_SETTINGS_TITLE"   , "Impostazioni autocompletamento" },
    { "IDS_AUTO_DISPLAY_CONTROL"           , "Visualizza automaticamente il controllo di autocompletamento" },
    { "IDS_AUTO_DISPLAY_CONTROL_KEY"       , new Integer('T') },

    { "IDS_INDENT_SIZE"                    , "Dimensione rientro (spazi):" },
    { "IDS_INDENT_SIZE_KEY"                , new Integer('I') },

    { "IDS_INDENT_SIZE_MIN_MAX_WARNING"    , "La dimensione del rientro deve essere compresa tra 1 e 10" },
    { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "La dimensione del rientro deve essere un intero (compreso tra 1 e 10)" },

    { "IDS_GUTTER_TITLE"                   , "Margine di rilegatura" },
    { "IDS_DISPLAY_LINE_NUMS"              , "Visualizza numerazione riga" },
    { "IDS_DISPLAY_LINE_NUMS_KEY"          , new Integer('U') },
    { "IDS_DISPLAY_COMMAND_SPANS"          , "Visualizza estensioni comandi" },
    { "IDS_DISPLAY_COMMAND_SPANS_KEY"      , new Integer('S') },

    { "IDS_PANELS_TITLE"                   , "Riquadri" },
    { "IDS_DISPLAY_NAVIGATION_PANE"        , "Visualizza il riquadro di navigazione" },
    { "IDS_DISPLAY_NAVIGATION_PANE_KEY"    , new Integer('N') },
    { "IDS_AUTO_DISLAY_ERRORPANE"          , "Apri automaticamente il riquadro di traccia degli errori quando vengono rilevati degli errori" },
    { "IDS_AUTO_DISLAY_ERRORPANE_KEY"      , new Integer('E') },
    { "IDS_OPTIMIZE_RTOL"                  , "Ottimizza per lingue da destra a sinistra" },
    { "IDS_OPTIMIZE_RTOL_KEY"              , new Integer('R') },

    { "IDS_PASTE_AT_LABEL"                 , "Incolla sintassi da finestre di dialogo" },
    { "IDS_PASTE_AT_LABEL_KEY"             , new Integer('S') },
    { "IDS_PASTE_AFTER_LAST_COMMAND"       , "Dopo l'ultimo comando" },
    { "IDS_PASTE_AT_CURSOR"                , "Al cursore o selezione" },

    { "IDS_ERRORPANE_LINE"                 , "Linea" },
    { "IDS_ERRORPANE_COMMAND"              , "Comando" },
    { "IDS_ERRORPANE_INFO"                 , "Informazioni" },
    { "IDS_ERRORPANE_EXCEED_WARN"          , "Sono stati trovati più di 50 errori nel file di sintassi" },

    { "IDS_GUTTER_LINENUMS_MENU"           , "Numeri di riga" },
    { "IDS_GUTTER_COMMANDSPANS_MENU"       , "Estensioni comandi" },

    { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU"     , "Attiva/disattiva punto di interruzione" },
    { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU"  , "Cancella tutti i punti di interruzione" },
    { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU"       , "Attiva/Disattiva segnalibro" },
    { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU"    , "Cancella tutti i segnalibri" },
    { "IDS_GUTTER_RENAME_BOOKMARK_MENU"       , "Ridenomina segnalibro" },
    { "IDS_HIDE_NAV_PANE"                     , "Nascondi riquadro di navigazione" },
    { "IDS_SELECT_COMMAND"                    , "Seleziona comando" },
    { "IDS_MAX_BOOKMARKS"                     , "Un file di sintassi può avere un massimo di nove (9) segnalibri." },
    { "IDS_UNKNOWD_COMMAND"                   , "Comando sconosciuto" },
    { "IDS_EQUAL_REQUIRED"                    , "Segno di uguale mancante" },
    { "IDS_NOEQUAL_REQUIRED"                  , "Segno di uguale non valido" },
    { "IDS_MISSING_CLOSING_BRAKET"            , "Parentesi di chiusura mancante" },
    { "IDS_MISSING_CLOSING_PERIOD"            , "Nel blocco di sintassi manca un punto di chiusura" },
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND"       , "Il comando {0} richiede la parola chiave {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"  , "Il comando {0} richiede un corrispondente {1}" },
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND"       , "Il comando {0} richiede la parola chiave {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Il comando {0} richiede il proprio comando di inizio corrispondente" },
    { "IDS_LINE_TOO_LONG"                     , "Per una sintassi compatibile con tutte le modalità di esecuzione, limitare la lunghezza della riga a 251 byte." },
    { "IDS_MISSING_END_QUOTE"                 , "Virgolette di chiusura mancanti" },
    { "IDS_MISSING_END_BRAKET"                , "Parentesi di chiusura mancante" },
    { "IDS_MISSING_OPENING_BRAKET"            , "Parentesi di apertura mancante" },
    { "IDS_MISSING_END_BRAKET"                , "Parentesi di chiusura mancante" },
    { "IDS_COMMAND_UNSUPPORTED"               , "Nessuna licenza trovata per il comando {0}." },

    { "IDS_GUTTER_LINE_NUMS"               , "Numeri di riga" },
    { "IDS_GUTTER_BREAKPOINT"              , "Punto di interruzione" },
    { "IDS_GUTTER_BREAKPOINTCOLUMN"        , "Colonna punto di interruzione" },
    { "IDS_GUTTER_BOOKMARK"                , "Segnalibro" },
    { "IDS_GUTTER_BOOKMARKCOLUMN"          , "Colonna segnalibro" },
    { "IDS_GUTTER_ARROW_COL"               , "Colonna freccia accento circonflesso" },
    { "IDS_GUTTER_COMMAND_SPANS"           , "Estensioni comandi" },

};

  /**
   * {@inheritDoc}
   */
  @Override
  public Object[][] getContents() {
    // Hands back the shared static array rather than a copy; since the base class builds its map
    // only once, edits to contents after the first lookup are not seen by that bundle instance.
    return(contents);
  }
}
