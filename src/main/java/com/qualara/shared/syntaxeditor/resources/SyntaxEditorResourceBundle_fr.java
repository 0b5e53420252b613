/*
 * Supplies the French strings, image file names and mnemonic codes for the syntax editor's option
 * dialogs, gutter, error pane, validation messages and keystroke table, keyed by IDS_ identifiers.
 * Java's ResourceBundle machinery calls getContents to read the shared static contents table.
 * ListResourceBundle turns that table into a lookup map on first access, and later lookups by key
 * resolve against that map. Two static helpers sit beside the table. One gives the classpath
 * folder holding the image files named in the table, and the other gives the base bundle name
 * that, with a locale suffix, resolves to this class.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class when the base name from getDefaultResourceBundleName
 * is requested with a French locale, because the _fr suffix follows the standard candidate naming.
 * Values are of mixed types: most are String, but each _KEY entry is an Integer built from a char,
 * so 'X' is stored as 88. Reading one of those with getString throws ClassCastException, so
 * callers fetch them through getObject and unbox. A key absent here is looked up in the parent
 * bundle, and getObject throws MissingResourceException if no bundle in the chain has it.
 */
public class SyntaxEditorResourceBundle_fr extends ListResourceBundle {


	/**
	 * Key-value pairs for the French locale. The _KEY entries hold Integer character codes used as
	 * mnemonics for the label with the same name minus the _KEY suffix. Strings passed through
	 * MessageFormat with {0}/{1} placeholders need a doubled apostrophe to print a single one, as
	 * in the unsupported-command message.
	 */
	static Object[][] contents = {
			{"IDS_DOWN_ARROW_IMAGE","smallDown.gif"},
			{"IDS_BOLD_IMAGE","Bold.png"},
			{"IDS_ITALIC_IMAGE","Italic.png"},
			{"IDS_UNDERLINE_IMAGE","Underline.png"},
			{"IDS_FONT_BOLD","Gras"},
			{"IDS_FONT_ITALIC","Italique"},
			{"IDS_FONT_UNDERLINE","Soulign\u00e9"},
			
			{"IDS_SYNTAX_COLOR_CODING_TITLE","Codage par couleur de syntaxe"},
			{"IDS_DISPLAY_SYNTAX_COLOR_CODING","Afficher la codification par couleur de syntaxe"},
			{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY",new Integer('X')},
			{"IDS_SYNTAX_COLOR_COMMANDS_TITLE","Commandes"},
			{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY",new Integer('C')},
			{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE","Sous-commandes"},
			{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY",new Integer('I')},
			{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE","Mots cl\u00e9s"},
			{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY",new Integer('S')},
			{"IDS_SYNTAX_COLOR_VALUES_TITLE","Valeurs"},
			{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY",new Integer('V')},
			{"IDS_SYNTAX_COLOR_COMMENTS_TITLE","Commentaires"},
			{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY",new Integer('N')},
			{"IDS_SYNTAX_COLOR_QUOTES_TITLE","Guillemets"},
			{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY",new Integer('R')},
			
			{"IDS_ERROR_COLOR_CODING_TITLE","Erreur lors du codage par couleurs"},
			{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING","Afficher la codification par couleur de validation"},
			{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY",new Integer('P')},
			{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE","Commandes"},
			{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY",new Integer('C')},
			{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE","Dans les commandes"},
			{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY",new Integer('J')},
						
			{"IDS_AUTO_COMPLETE_SETTINGS_TITLE","Param\u00e8tres de saisie automatique"},
			{"IDS_AUTO_DISPLAY_CONTROL","Afficher automatiquement le contr\u00f4le de saisie automatique"},
			{"IDS_AUTO_DISPLAY_CONTROL_KEY",new Integer('X')},
			{"IDS_INDENT_SIZE","Taille du retrait (espaces) :"},
			{"IDS_INDENT_SIZE_KEY",new Integer('P')},
			{"IDS_INDENT_SIZE_MIN_MAX_WARNING","La taille du retrait doit \u00eatre comprise entre 1 et 10"},
			{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING","La taille du retrait doit \u00eatre un entier (compris entre 1 et 10)"},
			
			{"IDS_GUTTER_TITLE","Gutter"},
			{"IDS_DISPLAY_LINE_NUMS","Afficher la num\u00e9rotation des lignes"},
			{"IDS_DISPLAY_LINE_NUMS_KEY",new Integer('I')},
			{"IDS_DISPLAY_COMMAND_SPANS","Afficher les intervalles de commande"},
			{"IDS_DISPLAY_COMMAND_SPANS_KEY",new Integer('J')},
			
			{"IDS_PANELS_TITLE","Panneaux"},
			{"IDS_DISPLAY_NAVIGATION_PANE","Afficher le panneau de navigation"},
			{"IDS_DISPLAY_NAVIGATION_PANE_KEY",new Integer('T')},	
			{"IDS_AUTO_DISLAY_ERRORPANE","Ouvrir automatiquement le panneau Suivi d'erreur lorsque des erreurs sont d\u00e9tect\u00e9es"},
			{"IDS_AUTO_DISLAY_ERRORPANE_KEY",new Integer('F')},
			
			{"IDS_OPTIMIZE_RTOL","Optimiser pour les langues de droite \u00e0 gauche"},
			{"IDS_OPTIMIZE_RTOL_KEY",new Integer('G')},
			
			{"IDS_PASTE_AT_LABEL","Coller la syntaxe des bo\u00eetes de dialogue"},
			{"IDS_PASTE_AT_LABEL_KEY",new Integer('M')},
			{"IDS_PASTE_AFTER_LAST_COMMAND","Apr\u00e8s la derni\u00e8re commande"},
			{"IDS_PASTE_AT_CURSOR","Au curseur ou \u00e0 la s\u00e9lection"},
			
			{"IDS_ERRORPANE_LINE","Courbe"},
			{"IDS_ERRORPANE_COMMAND","Commande"},
			{"IDS_ERRORPANE_INFO","Informations"},
			{"IDS_ERRORPANE_EXCEED_WARN","Plus de 50 erreurs ont \u00e9t\u00e9 d\u00e9tect\u00e9es dans le fichier de syntaxe"},	
			
			{"IDS_GUTTER_LINENUMS_MENU","Num\u00e9ros des lignes"},
			{"IDS_GUTTER_COMMANDSPANS_MENU","Intervalles de commande"},
			{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU","Activer le point de rupture"},
			{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU","Effacer tous les points de rupture"},
			{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU","Activer le Signet"},
			{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU","Effacer tous les signets"},
			{"IDS_GUTTER_RENAME_BOOKMARK_MENU","Renommer le Signet"},
			{"IDS_HIDE_NAV_PANE","Masquer le panneau de navigation"},
			
			{"IDS_SELECT_COMMAND","S\u00e9lectionner la commande"},
			
			{"IDS_MAX_BOOKMARKS","Un fichier de syntaxe ne peut contenir que neuf (9) signets au maximum."},

			{"IDS_UNKNOWD_COMMAND","Commande inconnue"},
			{"IDS_EQUAL_REQUIRED","Signe \u00e9gal manquant"},
			{"IDS_NOEQUAL_REQUIRED","Signe \u00e9gal interdit"},
			{"IDS_MISSING_CLOSING_BRAKET","Crochet fermant manquant"},
			{"IDS_MISSING_CLOSING_PERIOD","Une p\u00e9riode fermante est manquante dans le bloc de syntaxe"},
			{"IDS_COMMAND_REQUIRES_ENDCOMMAND","La commande {0} requiert le mot cl\u00e9 {1}"},
			{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND","La commande {0} requiert un {1} correspondant"},
			{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND","La commande {0} requiert sa commande de d\u00e9marrage correspondante"},
			{"IDS_LINE_TOO_LONG","Pour la syntaxe compatible avec l'ensemble des modes d'ex\u00e9cution, limitez les longueurs de ligne \u00e0 251 octets."},
			{"IDS_MISSING_END_QUOTE",    "Apostrophe de fin manquante"},
		    {"IDS_MISSING_END_BRAKET"  , "Crochet de fin manquant"},
		    {"IDS_MISSING_OPENING_BRAKET","Crochet ouvrant manquant"},
		    {"IDS_COMMAND_UNSUPPORTED","Aucune licence n''a \u00e9t\u00e9 trouv\u00e9e pour la commande {0}."},
		    
		    
		    {"IDS_GUTTER_LINE_NUMS","Num\u00e9ros des lignes"},
			{"IDS_GUTTER_BREAKPOINT","Point de rupture"},
			{"IDS_GUTTER_BREAKPOINTCOLUMN","Colonne de point de rupture"},
			{"IDS_GUTTER_BOOKMARK","Signet"},
			{"IDS_GUTTER_BOOKMARKCOLUMN","Colonne de signet"},
			{"IDS_GUTTER_ARROW_COL","Colonne de fl\u00e8che du curseur"},
			{"IDS_GUTTER_COMMAND_SPANS","Intervalles de commande"},
			
			{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL","Navigation :"},
	        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY",new Integer('T')},
	        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL","Edition :"},
	        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY",new Integer('F')},
	        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL","Signets :"},
	        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY",new Integer('O')},
	        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME","Frappe"},
	        {"IDS_SYNTAX_ACTION_COLUMN_NAME","Action"},
	        

	        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Joindre les lignes (retirer les retours \u00e0 la ligne, ne cr\u00e9er qu'une seule ligne)"},
	        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Dupliquer la ligne en cours ou la s\u00e9lection"},
	        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Supprimer la ligne en cours ou les lignes s\u00e9lectionn\u00e9es"},
	        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Retirer toutes les lignes vides au sein de la s\u00e9lection"},
	        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activer le mode d'\u00e9dition en colonnes sur les lignes s\u00e9lectionn\u00e9es"},
	        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "D\u00e9sactiver le mode d'\u00e9dition en colonnes"},	 
	        {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "D\u00e9placer le texte s\u00e9lectionn\u00e9 vers le haut"},
	        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "D\u00e9placer le texte s\u00e9lectionn\u00e9 vers le bas"},
	        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Enlever les espaces de d\u00e9but"},
	        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Enlever les espaces de fin"},
	        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Enlever les espaces de d\u00e9but et de fin"},	    
	        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Ex\u00e9cuter la s\u00e9lection"},
	        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Mettre automatiquement en retrait le texte s\u00e9lectionn\u00e9"},
	        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Mettre en retrait le texte s\u00e9lectionn\u00e9"},
	        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Supprimer la mise en retrait du texte s\u00e9lectionn\u00e9"},	 
	        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Atteindre l'erreur suivante"},
	        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Ouvrir la liste se remplissant automatiquement"},
	        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Ajouter un num\u00e9ro de raccourci pour le signet"},
	        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Atteindre le num\u00e9ro de raccourci de signet"},
	        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Atteindre le signet suivant"},
	        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Atteindre le signet pr\u00e9c\u00e9dent"},
	        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Atteindre le haut du panneau de contenu"},
	        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Passer en mode remplacement"},
	        {"IDS_SYNTAX_SHORTCUT_COPY", "Copier dans le Presse-papiers"},
	        {"IDS_SYNTAX_SHORTCUT_CUT", "Couper dans le Presse-papiers"},
	        {"IDS_SYNTAX_SHORTCUT_PASTE", "Coller depuis le Presse-Papiers"}	 
	        
	};

	

	/**
	 * Hands the table to ListResourceBundle, which reads each row as a key at index 0 and a value
	 * at index 1, casting the key to String. A null key or value makes the first lookup throw
	 * NullPointerException. When a key occurs twice, the later row wins, because rows are put into
	 * a map in order.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so every instance of this class shares it.
		// ListResourceBundle builds its lookup map once per instance, so a change to contents
		// after an instance's first lookup does not show in that instance.
		return contents;
	}
	
	/**
	 * Slash-separated classpath folder with a trailing slash, so a file name can be appended
	 * directly; for example, adding the IDS_BOLD_IMAGE value Bold.png gives
	 * com/qualara/shared/syntaxeditor/resources/images/Bold.png.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
	
	/**
	 * Static, so the folder is available without loading a bundle instance; the returned constant
	 * is the same whatever locale is in use.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the base name without any locale suffix. Passing it to ResourceBundle.getBundle with a
	 * French locale is what makes the lookup reach this _fr class, while other locales are matched
	 * to their own suffixed names or to the unsuffixed base.
	 */
	public static String getDefaultResourceBundleName(){
		// Dot-separated, as getBundle expects for a class-based bundle, unlike the slash-separated
		// image folder path above.
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}
}
