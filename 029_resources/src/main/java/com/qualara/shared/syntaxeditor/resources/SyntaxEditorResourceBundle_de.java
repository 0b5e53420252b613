/*
 * Supplies the German texts, mnemonic codes and image file names for the syntax editor's settings,
 * gutter, error pane, error messages and keystroke list through the standard ResourceBundle key
 * lookup. ResourceBundle.getBundle can choose this class when it is given the base name from
 * getDefaultResourceBundleName and a German locale, because the class name is that base name plus
 * the _de suffix. ListResourceBundle then calls getContents and indexes the static contents array
 * by key. The two static helpers need no bundle instance, so callers can reach the base name and
 * image folder before any lookup.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * SYNTAX EDITOR resource bundle
 *
 */
public class SyntaxEditorResourceBundle_de extends ListResourceBundle
{

	/**
	 * Each entry is a key followed by its value, and ListResourceBundle looks values up by key.
	 * Keys must be unique and non-null, or bundle lookup fails. Most values are Strings, but every
	 * key ending in _KEY holds an Integer mnemonic made from a char, so callers must read those
	 * with getObject and cast, not getString. A caller that uses getString on a _KEY entry gets a
	 * ClassCastException. A translator may change the mnemonic letter, for example 'B' for the
	 * commands title, but it should stay a letter that callers can map to a key code. Entries
	 * whose value contains {0} or {1} are MessageFormat patterns, and the placeholders must
	 * survive translation. Image entries name files relative to the folder that getImageFolder
	 * returns, so they are not translated. Keys that seem misspelled, such as IDS_UNKNOWD_COMMAND
	 * and IDS_AUTO_DISLAY_ERRORPANE, must keep that exact spelling, because lookups only match the
	 * literal key.
	 */
	static Object[][] contents = {

		{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},

		{"IDS_BOLD_IMAGE", "Bold.png"},
		{"IDS_ITALIC_IMAGE", "Italic.png"},
		{"IDS_UNDERLINE_IMAGE", "Underline.png"},

		{"IDS_FONT_BOLD", "Fett"},
		{"IDS_FONT_ITALIC", "Kursiv"},
		{"IDS_FONT_UNDERLINE", "Unterstrichen"},

		{"IDS_SYNTAX_COLOR_CODING_TITLE", "Syntaxfarbcodierung"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Syntaxfarbcodierung anzeigen"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", Integer.valueOf('Y')},

		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Befehle"},
		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", Integer.valueOf('B')},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Unterbefehle"},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf('F')},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Schlüsselwörter"},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf('S')},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE", "Werte"},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf('W')},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Kommentare"},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf('O')},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Anführungszeichen"},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf('Z')},

		{"IDS_ERROR_COLOR_CODING_TITLE", "Fehlerfarbcodierung"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Vergleichsfarbcodierung anzeigen"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf('D')},

		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Befehle"},
		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf('H')},
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Innerhalb der Befehle"},
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf('A')},

		{"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Einstellungen automatisch vervollständigen"},
		{"IDS_AUTO_DISPLAY_CONTROL", "Steuerung für die automatische Vervollständigung automatisch anzeigen"},
		{"IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf('T')},

		{"IDS_INDENT_SIZE", "Einrückungsgröße (Leerzeichen):"},
		{"IDS_INDENT_SIZE_KEY", Integer.valueOf('I')},
		{"IDS_INDENT_SIZE_MIN_MAX_WARNING",
				"Einrückungsgröße muss zwischen 1 und 10 liegen"},
		{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING",
				"Einrückungsgröße muss eine ganze Zahl (zwischen 1 und 10) sein"},

		{"IDS_GUTTER_TITLE", "Info"},
		{"IDS_DISPLAY_LINE_NUMS", "Zeilennummerierung anzeigen"},
		{"IDS_DISPLAY_LINE_NUMS_KEY", Integer.valueOf('U')},

		{"IDS_DISPLAY_COMMAND_SPANS", "Befehlsspannen anzeigen"},
		{"IDS_DISPLAY_COMMAND_SPANS_KEY", Integer.valueOf('P')},

		{"IDS_PANELS_TITLE", "Fenster"},
		{"IDS_DISPLAY_NAVIGATION_PANE", "Navigationsbereich anzeigen"},
		{"IDS_DISPLAY_NAVIGATION_PANE_KEY", Integer.valueOf('N')},
		{"IDS_AUTO_DISLAY_ERRORPANE", "Bei Fehlern automatisch Fehlerverfolgungsbereich öffnen"},
		{"IDS_AUTO_DISLAY_ERRORPANE_KEY", Integer.valueOf('E')},

		{"IDS_OPTIMIZE_RTOL", "Für Rechts-nach-links-Sprachen optimieren"},
		{"IDS_OPTIMIZE_RTOL_KEY", Integer.valueOf('R')},

		{"IDS_PASTE_AT_LABEL", "Syntax aus Dialogfeldern einfügen"},
		{"IDS_PASTE_AT_LABEL_KEY", Integer.valueOf('X')},
		{"IDS_PASTE_AFTER_LAST_COMMAND", "Nach dem letzten Befehl"},
		{"IDS_PASTE_AT_CURSOR", "An Cursorposition bzw. Auswahl"},

		{"IDS_ERRORPANE_LINE", "Zeile"},
		{"IDS_ERRORPANE_COMMAND", "Befehl"},
		{"IDS_ERRORPANE_INFO", "Informationen"},
		{"IDS_ERRORPANE_EXCEED_WARN", "Mehr als 50 Fehler in der Syntaxdatei gefunden"},

		{"IDS_GUTTER_LINENUMS_MENU", "Zeilennummern"},
		{"IDS_GUTTER_COMMANDSPANS_MENU", "Befehlsspannen"},
		{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Haltepunkt wechseln"},
		{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Alle Haltepunkte löschen"},
		{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Lesezeichen wechseln"},
		{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Alle Lesezeichen löschen"},
		{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Lesezeichen umbenennen"},
		{"IDS_HIDE_NAV_PANE", "Navigationsbereich ausblenden"},
		{"IDS_SELECT_COMMAND", "Befehl wählen"},
		{"IDS_MAX_BOOKMARKS", "In einer Syntaxdatei können sich maximal neun (9) Lesezeichen befinden."},

//Error Messages
    {"IDS_UNKNOWD_COMMAND", "Unbekannter Befehl"},
    {"IDS_EQUAL_REQUIRED", "Gleichheitszeichen fehlt"},
    {"IDS_NOEQUAL_REQUIRED", "Unzulässiges Gleichheitszeichen"},
    {"IDS_MISSING_CLOSING_BRAKET", "Fehlende schließende eckige Klammer"},
    {"IDS_MISSING_CLOSING_PERIOD", "Einem Syntaxblock fehlt ein abschließender Punkt."},
    {"IDS_COMMAND_REQUIRES_ENDCOMMAND" , "Der Befehl {0} erfordert das " +
                                        "Schlüsselwort {1}."},
    {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert ein " +
                                        "entsprechendes {1}."},
    {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Der Befehl {0} erfordert seinen " +
                                            "entsprechenden Startbefehl."},

    {"IDS_LINE_TOO_LONG", "Schränken Sie bei Syntax, die mit allen " +
                        "Ausführungsmodi kompatibel ist,die Zeilenlänge auf 251 Byte ein."},
    {"IDS_MISSING_END_QUOTE", "Fehlendes schließendes Anführungszeichen"},
    {"IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer"},
    {"IDS_MISSING_OPENING_BRAKET", "Fehlende öffnende eckige Klammer"},
    {"IDS_COMMAND_UNSUPPORTED" , "Für den Befehl {0} wurde keine Lizenz gefunden."},

	{"IDS_GUTTER_LINE_NUMS", "Zeilennummern"},
	{"IDS_GUTTER_BREAKPOINT", "Haltepunkt"},
	{"IDS_GUTTER_BREAKPOINTCOLUMN", "Haltepunktspalte"},
	{"IDS_GUTTER_BOOKMARK", "Lesezeichen"},
	{"IDS_GUTTER_BOOKMARKCOLUMN", "Lesezeichenspalte"},
	{"IDS_GUTTER_ARROW_COL", "Caret-Pfeil-Spalte"},
	{"IDS_GUTTER_COMMAND_SPANS", "Befehlsspannen"},

	{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigation:"},
	{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", Integer.valueOf('N')},
	{"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Bearbeitung:"},
	{"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", Integer.valueOf('E')},
	{"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Lesezeichen:"},
	{"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", Integer.valueOf('L')},

	{"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Tastenkombination"},
	{"IDS_SYNTAX_ACTION_COLUMN_NAME", "Aktion"},

	{"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Zeilen verbinden (Zeilenumbrüche entfernen und einzelne Zeile erstellen)"},
	{"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Aktuelle Zeile oder Auswahl duplizieren"},
	{"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Aktuelle Zeile oder ausgewählte Zeilen löschen"},
	{"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Leere Zeilen in Auswahl entfernen"},
	{"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus für ausgewählte Zeilen aktivieren"},
	{"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus inaktivieren"},
	{"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Ausgewählten Text nach oben verschieben"},
	{"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Ausgewählten Text nach unten verschieben"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Führende Leerzeichen trimmen"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Nachfolgende Leerzeichen trimmen"},
	{"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Führende und nachfolgende Leerzeichen trimmen"},
	{"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Auswahl ausführen"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Ausgewählten Text automatisch einrücken"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Ausgewählten Text einrücken"},
	{"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Ausgewählten Text ausrücken"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Zu nächstem Fehler wechseln"},
	{"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Automatisch vervollständigte Liste öffnen"},
	{"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Lesezeichendirektaufrufnummer hinzufügen"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Zu Lesezeichendirektaufrufnummer wechseln"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Zu nächstem Lesezeichen wechseln"},
	{"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Zu vorherigem Lesezeichen wechseln"},
	{"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Gehe zum Anfang des Inhaltsbereichs"},
	{"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Überschreibmodus ein-/ausschalten"},
	{"IDS_SYNTAX_SHORTCUT_COPY", "In Zwischenablage kopieren"},
	{"IDS_SYNTAX_SHORTCUT_CUT", "Für Zwischenablage ausschneiden"},
	{"IDS_SYNTAX_SHORTCUT_PASTE", "Aus Zwischenablage einfügen"},

	{"IDS_VIOLIN","VIOLIN"},
	{"IDS_VIOLIN_DESC","Stellt eine Mischung aus einem Boxplot und einem Kerndichtediagramm dar"},

	{"IDS_INSTALL_TEMP", "Die Installation von IBM SPSS Statistics überschreibt alle vorhandenen Installationen von Version 28.x oder höher."},
    //Message to display when copying to the system clipboard fails
	{"IDS_SYNTAX_EDITOR_COPY_FAILED_MSG", "Das Kopieren in die Zwischenablage des Systems ist nicht möglich. " +
                            "Wiederholen Sie die Operation"},
    {"IDS_SYNTAX_EDITOR_COPY_FAILED_DIALOG_ERROR", "Fehler"}
		// END OF MATERIAL TO LOCALIZE

	};
	/**
	 * Class-path style path with forward slashes, no leading slash and a trailing slash, so a file
	 * name can be appended directly: joined with the IDS_BOLD_IMAGE value it gives
	 * com/qualara/shared/syntaxeditor/resources/images/Bold.png. A path without a leading slash
	 * suits ClassLoader.getResource. Class.getResource would instead resolve the same string
	 * relative to the calling class's own package.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
	/**
	 * Static and independent of locale, so every caller gets the same folder whichever bundle
	 * variant getBundle picked.
	 */
	public static String getImageFolder()
	{
		// Returns the constant itself, so each call yields the same String instance.
		return IMAGES_DIR;
	}

    /**
     * Gives the base name to pass to ResourceBundle.getBundle. For a German locale, the lookup
     * appends _de and can resolve to this class. Other locales resolve to their own suffixed
     * classes or fall back along the locale chain.
     */
    public static String getDefaultResourceBundleName() {
        // Must equal this class's fully qualified name minus the _de suffix. If the package or
        // class is renamed without updating this string, getBundle with a German locale will no
        // longer reach this class.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

	/**
	 * ListResourceBundle calls this once, on the first key lookup, and copies the pairs into its
	 * own map, so the bundle instance does not see later changes to contents. A null key or null
	 * value in any row makes that first lookup throw NullPointerException. A key missing here is
	 * looked up in the parent bundle that getBundle attached, if there is one.
	 * MissingResourceException is thrown only when no bundle in that chain has the key.
	 */
	@Override
    public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. Writing into it changes the
		// data for every instance of this class that has not yet built its lookup map.
		return contents;
	}

}
