/*
 * Supplies the syntax editor's German display text, toolbar image file names and keyboard mnemonic
 * codes through the standard ListResourceBundle mechanism. ResourceBundle calls getContents,
 * builds its lookup table from the key/value rows in contents, and then answers a request such as
 * IDS_FONT_BOLD with Fett. The two static helpers give callers the classpath folder holding the
 * images named in the table and the dotted base name from which ResourceBundle.getBundle locates
 * this class for a German locale. Beyond the static array and the path constant, the class keeps
 * no state, so any number of instances behave identically.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The SyntaxEditor component specific text bundle. 
 * 
 */
public class SyntaxEditorResourceBundle_de extends ListResourceBundle {

    /**
     * Each row is a key followed by its value, read in order, so a repeated key such as
     * IDS_COMMAND_REQUIRES_ENDCOMMAND or IDS_MISSING_END_BRAKET ends with the later row's value;
     * here both copies hold the same text. Mnemonic rows store a char widened to an Integer, so
     * 'Y' becomes 89, and must be read with getObject and cast, because getString on them throws
     * ClassCastException. Limits quoted in messages, such as 1 to 10 for indent size, 50 errors,
     * nine bookmarks and 251 bytes, are literal text and must be edited by hand if the enforcing
     * code changes.
     */
    static Object[][] contents = {
                	 // Font style icons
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
                 	 {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf('N')},
                 	 
                 	 {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Schlüsselwörter"},
                 	 {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf('S')},
                 	 
                 	 {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Werte"},
                 	 {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf('W')},
                 	 
                 	 {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Kommentare"},
                 	 {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf('O')},
                 	 
                 	 {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Anführungszeichen"},
                 	 {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf('F')},
                 	 
                 	 {"IDS_ERROR_COLOR_CODING_TITLE", "Fehlerfarbcodierung"},
                 	 {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Vergleichsfarbcodierung anzeigen"},
                 	 {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf('D')},
                 	 
                 	 {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Befehle"},
                 	 {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf('B')},
                 	 
                 	 {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Innerhalb der Befehle"},
                 	 {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf('I')},
                     
                 	 {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Einstellungen automatisch vervollständigen"},
                     {"IDS_AUTO_DISPLAY_CONTROL", "Steuerung für die automatische Vervollständigung automatisch anzeigen"},
                     {"IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf('T')},
                	 
                	 {"IDS_INDENT_SIZE", "Einrückungsgröße (Leerzeichen):"},
                 	 {"IDS_INDENT_SIZE_KEY", Integer.valueOf('I')},                 	 
                 	 {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Einrückungsgröße muss zwischen 1 und 10 liegen"},
                 	 {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Einrückungsgröße muss eine ganze Zahl (zwischen 1 und 10) sein"},
                	 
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
                     
                 	 
                 	{"IDS_ERRORPANE_LINE", "Linie"},
				    {"IDS_ERRORPANE_COMMAND", "Befehl"},
				    {"IDS_ERRORPANE_INFO", "Informationen"},
				    {"IDS_ERRORPANE_EXCEED_WARN", "Mehr als 50 Fehler in der Syntaxdatei gefunden"},
				     // GUTTER
					/**
					 * Menu item used to show line numbers.
					 */
					{"IDS_GUTTER_LINENUMS_MENU", "Zeilennummern"},
					
					/**
					 * Menu item used to show command spans.
					 */
					{"IDS_GUTTER_COMMANDSPANS_MENU", "Befehlsspannen"},
		
					/**
					 * Menu item used to toggle breakpoints.
					 */
					{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Haltepunkt wechseln"},
		
					/**
					 * Menu item used to clear all breakpoints.
					 */
					{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Alle Haltepunkte löschen"},
		
					/**
					 * Menu item used to toggle bookmarks.
					 */
					{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Lesezeichen wechseln"},
		
					/**
					 * Menu item used to clear all bookmarks.
					 */
					{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Alle Lesezeichen löschen"},
		
					/**
					 * Menu item used to rename the label of a bookmark.
					 */
					{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Lesezeichen umbenennen"},
					{"IDS_HIDE_NAV_PANE", "Navigationsbereich ausblenden"},
					{"IDS_SELECT_COMMAND","Befehl wählen"},
					{"IDS_MAX_BOOKMARKS", "In einer Syntaxdatei können sich maximal neun (9) Lesezeichen befinden."},
					
                 	{"IDS_UNKNOWD_COMMAND","Unbekannter Befehl"},
                 	{"IDS_EQUAL_REQUIRED","Gleichheitszeichen fehlt"},
                 	{"IDS_NOEQUAL_REQUIRED","Unzulässiges Gleichheitszeichen"},
                 	{"IDS_MISSING_CLOSING_BRAKET","Fehlende schließende eckige Klammer"},
                 	{"IDS_MISSING_CLOSING_PERIOD","Einem Syntaxblock fehlt ein abschließender Punkt."},
                 	{"IDS_COMMAND_REQUIRES_ENDCOMMAND","Der Befehl {0} erfordert das Schlüsselwort {1}."},
                 	{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND","Der Befehl {0} erfordert ein entsprechendes {1}."},
                 	{"IDS_COMMAND_REQUIRES_ENDCOMMAND","Der Befehl {0} erfordert das Schlüsselwort {1}."},
                 	{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND","Der Befehl {0} erfordert seinen entsprechenden Startbefehl."},
                 	{"IDS_LINE_TOO_LONG","Schränken Sie bei Syntax, die mit allen Ausführungsmodi kompatibel ist,die Zeilenlänge auf 251 Byte ein."},
                 	{"IDS_MISSING_END_QUOTE","Fehlendes schließendes Anführungszeichen"},
                 	{"IDS_MISSING_END_BRAKET","Fehlende schließende eckige Klammer"},
                 	{"IDS_MISSING_OPENING_BRAKET","Fehlende öffnende eckige Klammer"},
                 	{"IDS_MISSING_END_BRAKET","Fehlende schließende eckige Klammer"},
                 	{"IDS_COMMAND_UNSUPPORTED","Für den Befehl {0} wurde keine Lizenz gefunden."},
		
					
					// Abstract Gutter Renderer
					/**
					 * Tooltip string used for the line numbers column in the gutter.
					 */
					{"IDS_GUTTER_LINE_NUMS", "Zeilennummern"},
					
					/**
					 * Tooltip string used for the breakpoint column in the gutter.
					 */
					{"IDS_GUTTER_BREAKPOINT", "Haltepunkt"},
					{"IDS_GUTTER_BREAKPOINTCOLUMN", "Haltepunktspalte"},
		
					/**
					 * Tooltip string used for the bookmark column in the gutter.
					 */
					{"IDS_GUTTER_BOOKMARK", "Lesezeichen"},
					{"IDS_GUTTER_BOOKMARKCOLUMN", "Lesezeichenspalte"},
					/**
					 * Tooltip string used for the caret arrow column in the gutter.
					 */
					{"IDS_GUTTER_ARROW_COL", "Caret-Pfeil-Spalte"},
					
					/**
					 * Tooltip string used for the command spans column in the gutter.
					 */
					{"IDS_GUTTER_COMMAND_SPANS", "Befehlsspannen"},
					
					
					 // Preferences Custom Dialog.  
					
					{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Neue Verknüpfungen"},					
					{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", Integer.valueOf('N')},	
					{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Vorhandene Verknüpfungen:"},						 
					{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", Integer.valueOf('E')},
					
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
			        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Fokus in Navigationsbereich festlegen"},
			        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Überschreibmodus ein-/ausschalten"},
			        {"IDS_SYNTAX_SHORTCUT_COPY", "In Zwischenablage kopieren"},
			        {"IDS_SYNTAX_SHORTCUT_CUT", "Für Zwischenablage ausschneiden"},
                 	{"IDS_SYNTAX_SHORTCUT_PASTE", "Aus Zwischenablage einfügen"},  

	};

	/**
	 * Slash-separated, relative to the classpath root and ending in a slash, so a file name from
	 * contents can be appended directly. For example, appending Bold.png gives
	 * com/qualara/shared/syntaxeditor/resources/images/Bold.png, which has the form of a class
	 * loader resource name rather than a file system path.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
    /**
     * Returns the path to the required directory for images.
     * @return The path to the required directory for images.
     */
    public static String getImageFolder() {
        // Returns the shared constant unchanged. The image rows in contents hold only bare file
        // names such as smallDown.gif, so this folder is the prefix a caller must add to reach the
        // actual resource.
        return IMAGES_DIR;
    }

    /**
     * Returns the default resource bundle name.
     * @return The default resource bundle name.
     */
    public static String getDefaultResourceBundleName() {
        // The dotted base name carries no locale suffix. ResourceBundle.getBundle with this name
        // and a German locale appends _de and loads this class, while other locales follow the
        // usual candidate chain back toward the base-named bundle. The value is a string literal,
        // so moving or renaming the bundle classes means updating it by hand.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /* (non-Javadoc)
     * @see java.util.ResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents(){
        // Hands back the static array itself rather than a copy, so every instance of this bundle
        // shares one table. ListResourceBundle calls this when it first needs its lookup table,
        // then answers later lookups from the map it built. Edits to the array after that first
        // load therefore do not reach lookups already served by that instance. Texts containing
        // {0} and {1} are positional slots that a caller fills with the command names before
        // showing the message.
        return contents;
    }
}
