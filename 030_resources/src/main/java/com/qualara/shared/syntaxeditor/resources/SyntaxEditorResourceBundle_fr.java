/*
 * Supplies the French texts, image file names and keyboard mnemonic codes for the syntax editor's
 * options dialog, gutter menus, navigation and error panes, and validation messages. The JDK's
 * ListResourceBundle calls getContents on the first lookup, builds a map from the key/value rows,
 * and answers getString and getObject from that map. The two static helpers need no instance. One
 * gives the folder that the table's image names are relative to. The other gives the base name a
 * caller passes to ResourceBundle.getBundle, which resolves this class for a French locale by
 * appending "_fr".
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus "_fr", since ResourceBundle.getBundle finds locale
 * bundles by that suffix; a key absent here is looked up in the parent bundle of the loaded chain.
 */
public class SyntaxEditorResourceBundle_fr extends ListResourceBundle {
/**
  * Retrieves the path to the images folder
  *
  * @return the path to the images folder
  */
  public static String getImageFolder() {
    // Reads a static constant, so the result is the same for every locale and needs no loaded
    // bundle; an image path is this folder plus a table value such as "Bold.png", giving
    // "com/qualara/shared/syntaxeditor/resources/images/Bold.png".
    return(IMAGES_DIR);
  }

/**
  * Retrieves the default resource bundle name
  *
  * @return the default resource bundle name
  */
  public static String getDefaultResourceBundleName() {
    // The name has no locale suffix; passing it with Locale.FRENCH to ResourceBundle.getBundle
    // leads to this class, and the Italian bundle returns the same string, so callers get one base
    // name whichever class they ask.
    return("com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle");
  }

/**
 * Slash-separated and ending in a slash, so image file names from the table can be appended
 * without adding a separator.
 */
private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

  /**
   * Each row is a key followed by its value, which is either a String or an Integer holding a
   * mnemonic character code; for example, new Integer('Y') stores 89. Integer rows must be read
   * with getObject and cast, because getString casts to String and throws ClassCastException for
   * them. The base class fills its map in row order, so when a key appears in more than one row
   * the later value is the one returned. Texts containing {0} and {1} hold positional placeholders
   * that must be filled in before display. The limits quoted in messages, such as 1 to 10 or 251
   * bytes, are only text here.
   */
  static Object[][] contents = {
    { "IDS_DOWN_ARROW_IMAGE"               , "smallDown.gif" },
    { "IDS_BOLD_IMAGE"                     , "Bold.png" },
    { "IDS_ITALIC_IMAGE"                   , "Italic.png" },
    { "IDS_UNDERLINE_IMAGE"                , "Underline.png" },

    { "IDS_FONT_BOLD"                      , "Gras" },
    { "IDS_FONT_ITALIC"                    , "Italique" },
    { "IDS_FONT_UNDERLINE"                 , "Underline" },


    { "IDS_SYNTAX_COLOR_CODING_TITLE"      , "Codage par couleur de syntaxe" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING"    , "Afficher la codification par couleur de syntaxe" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('Y') },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE"    , "Commandes" },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY" , new Integer('C') },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE"  , "Sous-commandes" },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY" , new Integer('S') },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE"     , "Mots clés" },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY" , new Integer('K') },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE"       , "Valeurs" },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY"   , new Integer('V') },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE"     , "Commentaires" },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY" , new Integer('O') },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE"       , "Guillemets" },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY"   , new Integer('Q') },

    { "IDS_ERROR_COLOR_CODING_TITLE"       , "Erreur lors du codage par couleurs" },
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Afficher la codification par couleur de validation" },
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('D') },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Commandes" },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY" , new Integer('M') },
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Dans les commandes" },
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY" , new Integer('W') },

    { "IDS_AUTO_COMPLETE_SETTINGS_TITLE"   , "Paramètres de saisie automatique" },
    { "IDS_AUTO_DISPLAY_CONTROL"           , "Afficher automatiquement le contrôle de saisie automatique" },
    { "IDS_AUTO_DISPLAY_CONTROL_KEY"       , new Integer('T') },

    { "IDS_INDENT_SIZE"                    , "Taille du retrait (espaces) :" },
    { "IDS_INDENT_SIZE_KEY"                , new Integer('I') },

    { "IDS_INDENT_SIZE_MIN_MAX_WARNING"    , "La taille du retrait doit être comprise entre 1 et 10" },
    { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "La taille du retrait doit être un entier (compris entre 1 et 10)" },

    { "IDS_GUTTER_TITLE"                   , "Gutter" },
    { "IDS_DISPLAY_LINE_NUMS"              , "Afficher la numérotation des lignes" },
    { "IDS_DISPLAY_LINE_NUMS_KEY"          , new Integer('U') },
    { "IDS_DISPLAY_COMMAND_SPANS"          , "Afficher les intervalles de commande" },
    { "IDS_DISPLAY_COMMAND_SPANS_KEY"      , new Integer('P') },

    { "IDS_PANELS_TITLE"                   , "Panneaux" },
    { "IDS_DISPLAY_NAVIGATION_PANE"        , "Afficher le panneau de navigation" },
    { "IDS_DISPLAY_NAVIGATION_PANE_KEY"    , new Integer('N') },
    { "IDS_AUTO_DISLAY_ERRORPANE"          , "Ouvrir automatiquement le panneau Suivi d'erreur lorsque des erreurs sont détectées" },
    { "IDS_AUTO_DISLAY_ERRORPANE_KEY"      , new Integer('E') },
    { "IDS_OPTIMIZE_RTOL"                  , "Optimiser pour les langues de droite à gauche" },
    { "IDS_OPTIMIZE_RTOL_KEY"              , new Integer('R') },

    { "IDS_PASTE_AT_LABEL"                 , "Coller la syntaxe des boîtes de dialogue" },
    { "IDS_PASTE_AT_LABEL_KEY"             , new Integer('X') },
    { "IDS_PASTE_AFTER_LAST_COMMAND"       , "Après la dernière commande" },
    { "IDS_PASTE_AT_CURSOR"                , "Au curseur ou à la sélection" },

    { "IDS_ERRORPANE_LINE"                 , "Courbe" },
    { "IDS_ERRORPANE_COMMAND"              , "Commande" },
    { "IDS_ERRORPANE_INFO"                 , "Informations" },
    { "IDS_ERRORPANE_EXCEED_WARN"          , "Plus de 50 erreurs ont été détectées dans le fichier de syntaxe" },

    { "IDS_GUTTER_LINENUMS_MENU"           , "Numéros des lignes" },
    { "IDS_GUTTER_COMMANDSPANS_MENU"       , "Intervalles de commande" },

    { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU"     , "Activer le point de rupture" },
    { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU"  , "Effacer tous les points de rupture" },
    { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU"       , "Activer le Signet" },
    { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU"    , "Effacer tous les signets" },
    { "IDS_GUTTER_RENAME_BOOKMARK_MENU"       , "Renommer le Signet" },
    { "IDS_HIDE_NAV_PANE"                     , "Masquer le panneau de navigation" },
    { "IDS_SELECT_COMMAND"                    , "Sélectionner la commande" },
    { "IDS_MAX_BOOKMARKS"                     , "Un fichier de syntaxe ne peut contenir que neuf (9) signets au maximum." },
    { "IDS_UNKNOWD_COMMAND"                   , "Commande inconnue" },
    { "IDS_EQUAL_REQUIRED"                    , "Signe égal manquant" },
    { "IDS_NOEQUAL_REQUIRED"                  , "Signe égal interdit" },
    { "IDS_MISSING_CLOSING_BRAKET"            , "Crochet fermant manquant" },
    { "IDS_MISSING_CLOSING_PERIOD"            , "Une période fermante est manquante dans le bloc de syntaxe" },
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND"       , "La commande {0} requiert le mot clé {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"  , "La commande {0} requiert un {1} correspondant" },
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND"       , "La commande {0} requiert le mot clé {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "La commande {0} requiert sa commande de démarrage correspondante" },
    { "IDS_LINE_TOO_LONG"                     , "Pour la syntaxe compatible avec l'ensemble des modes d'exécution, limitez les longueurs de ligne à 251 octets." },
    { "IDS_MISSING_END_QUOTE"                 , "Apostrophe de fin manquante" },
    { "IDS_MISSING_END_BRAKET"                , "Crochet de fin manquant" },
    { "IDS_MISSING_OPENING_BRAKET"            , "Crochet ouvrant manquant" },
    { "IDS_MISSING_END_BRAKET"                , "Crochet de fin manquant" },
    { "IDS_COMMAND_UNSUPPORTED"               , "Aucune licence n'a été trouvée pour la commande {0}." },

    { "IDS_GUTTER_LINE_NUMS"               , "Numéros des lignes" },
    { "IDS_GUTTER_BREAKPOINT"              , "Point de rupture" },
    { "IDS_GUTTER_BREAKPOINTCOLUMN"        , "Colonne de point de rupture" },
    { "IDS_GUTTER_BOOKMARK"                , "Signet" },
    { "IDS_GUTTER_BOOKMARKCOLUMN"          , "Colonne de signet" },
    { "IDS_GUTTER_ARROW_COL"               , "Colonne de flèche du curseur" },
    { "IDS_GUTTER_COMMAND_SPANS"           , "Intervalles de commande" },

};

  /**
   * {@inheritDoc}
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself; ListResourceBundle reads it once on the first lookup and
    // caches the map, so changing contents afterwards has no effect on an already loaded bundle.
    return(contents);
  }
}
