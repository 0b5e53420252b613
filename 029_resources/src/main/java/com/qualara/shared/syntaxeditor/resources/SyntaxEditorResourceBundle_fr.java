/*
 * Supplies the French texts, image file names and character codes for a syntax editor as a
 * ListResourceBundle whose entries are key/value pairs in one static table. ResourceBundle reads
 * that table through getContents the first time a key is looked up. The two static helpers return
 * a fixed image folder path and the base bundle name, so callers can load the matching bundle for
 * a locale and build image paths. Lookup needs no call order beyond loading the bundle.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

public class SyntaxEditorResourceBundle_fr
extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this constructor must stay public and parameterless for the French bundle to
   * be found.
   */
  public SyntaxEditorResourceBundle_fr() {}
  
  /**
   * Each row is a two-element {key, value} pair, and ListResourceBundle copies the rows into its
   * lookup map on first use. A null key or value makes that load throw NullPointerException. The
   * values are Strings or Integers. Each key ending in _KEY holds the character code of an
   * uppercase letter; new Integer('X') stores 88. Reading such an entry with getString fails with
   * ClassCastException, so callers must use getObject and cast to Integer. The array is static and
   * not final, so a reassignment or element change here affects every instance.
   */
  static Object[][] contents = {
    { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
    { "IDS_BOLD_IMAGE", "Bold.png" },
    { "IDS_ITALIC_IMAGE", "Italic.png" },
    { "IDS_UNDERLINE_IMAGE", "Underline.png" },
    { "IDS_FONT_BOLD", "Gras" },
    { "IDS_FONT_ITALIC", "Italique" },
    { "IDS_FONT_UNDERLINE", "Souligné" },
    
    { "IDS_SYNTAX_COLOR_CODING_TITLE", "Codage par couleur de syntaxe" }, 
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Afficher la codification par couleur de syntaxe" }, 
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('X') }, 
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Commandes" }, 
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", new Integer('C') }, 
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Sous-commandes" }, 
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", new Integer('I') }, 
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Mots clés" }, 
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", new Integer('S') }, 
    { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Valeurs" }, 
    { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", new Integer('V') }, 
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Commentaires" }, 
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", new Integer('N') }, 
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Guillemets" }, 
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", new Integer('R') }, 

    { "IDS_ERROR_COLOR_CODING_TITLE", "Erreur lors du codage par couleurs" }, 

    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Afficher la codification par couleur de validation" }, 
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('P') }, 
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Commandes" }, 
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", new Integer('C') }, 
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Dans les commandes" }, 
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", new Integer('J') }, 

    { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Paramètres de saisie automatique" }, 
    { "IDS_AUTO_DISPLAY_CONTROL", "Afficher automatiquement le contrôle de saisie automatique" }, 
    { "IDS_AUTO_DISPLAY_CONTROL_KEY", new Integer('X') }, 

    { "IDS_INDENT_SIZE", "Taille du retrait (espaces) :" }, 
    { "IDS_INDENT_SIZE_KEY", new Integer('P') }, 
    { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "La taille du retrait doit être comprise entre 1 et 10" }, 
    { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "La taille du retrait doit être un entier (compris entre 1 et 10)" }, 


    { "IDS_GUTTER_TITLE", "Gutter" }, 
    { "IDS_DISPLAY_LINE_NUMS", "Afficher la numérotation des lignes" }, 
    { "IDS_DISPLAY_LINE_NUMS_KEY", new Integer('I') }, 
    { "IDS_DISPLAY_COMMAND_SPANS", "Afficher les intervalles de commande" }, 
    { "IDS_DISPLAY_COMMAND_SPANS_KEY", new Integer('J') }, 

    { "IDS_PANELS_TITLE",  "Panneaux" }, 
    { "IDS_DISPLAY_NAVIGATION_PANE", "Afficher le panneau de navigation" }, 
    { "IDS_DISPLAY_NAVIGATION_PANE_KEY", new Integer('T') }, 
    { "IDS_AUTO_DISLAY_ERRORPANE", "Ouvrir automatiquement le panneau Suivi d'erreur lorsque des erreurs sont détectées"}, 
    { "IDS_AUTO_DISLAY_ERRORPANE_KEY", new Integer('F') }, 
    { "IDS_OPTIMIZE_RTOL", "Optimiser pour les langues de droite à gauche"}, 
    { "IDS_OPTIMIZE_RTOL_KEY", new Integer('G') }, 
    
    { "IDS_PASTE_AT_LABEL", "Coller la syntaxe des boîtes de dialogue"}, 
    { "IDS_PASTE_AT_LABEL_KEY", new Integer('M') }, 
    { "IDS_PASTE_AFTER_LAST_COMMAND", "Après la dernière commande"}, 
    { "IDS_PASTE_AT_CURSOR", "Au curseur ou à la sélection"},

    { "IDS_ERRORPANE_LINE", "Courbe" }, 
    { "IDS_ERRORPANE_COMMAND", "Commande" }, 
    { "IDS_ERRORPANE_INFO", "Informations" }, 
    { "IDS_ERRORPANE_EXCEED_WARN", "Plus de 50 erreurs ont été détectées dans le fichier de syntaxe" }, 


    { "IDS_GUTTER_LINENUMS_MENU", "Numéros des lignes"}, 
    { "IDS_GUTTER_COMMANDSPANS_MENU", "Intervalles de commande"}, 
    { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU",           "Activer le point de rupture" }, 
    { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU",        "Effacer tous les points de rupture" }, 
    { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU",             "Activer le Signet" }, 
    { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU",          "Effacer tous les signets" }, 
    { "IDS_GUTTER_RENAME_BOOKMARK_MENU",             "Renommer le Signet" }, 
    { "IDS_HIDE_NAV_PANE",                          "Masquer le panneau de navigation" }, 
    { "IDS_SELECT_COMMAND", "Sélectionner la commande" }, 


    { "IDS_MAX_BOOKMARKS", "Un fichier de syntaxe ne peut contenir que neuf (9) signets au maximum."}, 


    { "IDS_UNKNOWD_COMMAND", "Commande inconnue" }, 
    { "IDS_EQUAL_REQUIRED", "Signe égal manquant" }, 
    { "IDS_NOEQUAL_REQUIRED", "Signe égal interdit" }, 
    { "IDS_MISSING_CLOSING_BRAKET", "Crochet fermant manquant" }, 
    { "IDS_MISSING_CLOSING_PERIOD", "Une période fermante est manquante dans le bloc de syntaxe" }, 
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "La commande {0} requiert le mot clé {1}" }, 
    { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "La commande {0} requiert un {1} correspondant" }, 
    { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "La commande {0} requiert sa commande de démarrage correspondante" }, 
    { "IDS_LINE_TOO_LONG", "Pour la syntaxe compatible avec l'ensemble des modes d'exécution, limitez les longueurs de ligne à 251 octets." }, 
    { "IDS_MISSING_END_QUOTE", "Apostrophe de fin manquante" }, 
    { "IDS_MISSING_END_BRAKET", "Crochet de fin manquant" }, 
    { "IDS_MISSING_OPENING_BRAKET", "Crochet ouvrant manquant" }, 
    { "IDS_COMMAND_UNSUPPORTED", "Aucune licence n''a été trouvée pour la commande {0}." }, 
        

    { "IDS_GUTTER_LINE_NUMS",           "Numéros des lignes" }, 
    { "IDS_GUTTER_BREAKPOINT",          "Point de rupture" }, 
    { "IDS_GUTTER_BREAKPOINTCOLUMN",    "Colonne de point de rupture" }, 
    { "IDS_GUTTER_BOOKMARK",            "Signet" }, 
    { "IDS_GUTTER_BOOKMARKCOLUMN",      "Colonne de signet" }, 
    { "IDS_GUTTER_ARROW_COL",           "Colonne de flèche du curseur" }, 
    { "IDS_GUTTER_COMMAND_SPANS",       "Intervalles de commande" },  

    { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigation :" }, 
    { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", new Integer('T') }, 

    { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Edition :" }, 
    { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", new Integer('F') }, 

    { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Signets :" }, 
    { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", new Integer('O') }, 

    { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Frappe" }, 
    { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Action" }, 

    { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Joindre les lignes (retirer les retours à la ligne, ne créer qu'une seule ligne)" }, 
    { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Dupliquer la ligne en cours ou la sélection" }, 
    { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Supprimer la ligne en cours ou les lignes sélectionnées" }, 
    { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Retirer toutes les lignes vides au sein de la sélection" }, 
    { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activer le mode d'édition en colonnes sur les lignes sélectionnées" }, 
    { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Désactiver le mode d'édition en colonnes" }, 
    { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Déplacer le texte sélectionné vers le haut" }, 
    { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Déplacer le texte sélectionné vers le bas" }, 
    { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Enlever les espaces de début" }, 
    { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Enlever les espaces de fin" }, 
    { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Enlever les espaces de début et de fin" }, 
    { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Exécuter la sélection" }, 
    { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Mettre automatiquement en retrait le texte sélectionné" }, 
    { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Mettre en retrait le texte sélectionné" }, 
    { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Supprimer la mise en retrait du texte sélectionné" }, 
    { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Atteindre l'erreur suivante" }, 
    { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Ouvrir la liste se remplissant automatiquement" }, 
    { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Ajouter un numéro de raccourci pour le signet" }, 
    { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Atteindre le numéro de raccourci de signet" }, 
    { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Atteindre le signet suivant" }, 
    { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Atteindre le signet précédent" }, 
    { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Atteindre le haut du panneau de contenu" }, 
    { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Passer en mode remplacement" }, 
		{ "IDS_SYNTAX_SHORTCUT_COPY", "Copier dans le Presse-papiers" }, 
		{ "IDS_SYNTAX_SHORTCUT_CUT", "Couper dans le Presse-papiers" }, 
		{ "IDS_SYNTAX_SHORTCUT_PASTE", "Coller depuis le Presse-Papiers" },
		
        { "IDS_VIOLIN", "VIOLIN" },
        { "IDS_VIOLIN_DESC", "Trace un hybride d'un diagramme à surfaces en boîte et d'un tracé de densité de noyau" },
        { "IDS_INSTALL_TEMP",
          "L'installation d'IBM SPSS Statistics remplacera toute installation existante de la version 28.x ou ultérieure."},   

       { "IDS_SYNTAX_EDITOR_COPY_FAILED_MSG", "Impossible de copier dans le presse-papiers du système. Faites une nouvelle tentative" }, 
      	{ "IDS_SYNTAX_EDITOR_COPY_FAILED_DIALOG_ERROR", "Erreur" }, 

  };

  /** @return the name of the image folder for this resource */
  public static String getImageFolder() {
    // IMAGES_DIR is declared further down, but it is a compile-time constant and a method body may
    // refer to it anyway, so the order of the declarations has no effect here.
    return IMAGES_DIR;
  }

  /** @return the fully qualified name of the default resource bundle */
  public static String getDefaultResourceBundleName() {
    // This is the base name without a locale suffix. Passed to ResourceBundle.getBundle with a
    // French locale, it resolves to this class by appending "_fr", and keys missing here then fall
    // back to the base bundle of that name.
    return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
  }

  /**
   * Returns the shared static table itself and not a copy, so a caller that edits a row changes it
   * for every later lookup that rebuilds from this array.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  
  /**
   * The path is slash-separated and ends with a slash, so a bare file name from the table can be
   * appended directly: joined with the value of IDS_BOLD_IMAGE it gives
   * "com/qualara/shared/syntaxeditor/resources/images/Bold.png".
   */
  private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
}
