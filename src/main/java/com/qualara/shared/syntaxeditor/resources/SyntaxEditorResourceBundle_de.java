/*
 * Supplies German text, image file names and keyboard mnemonics for the syntax editor through
 * Java's ResourceBundle lookup. The static contents table pairs each string key with either a
 * String or an Integer key code. getContents hands that table to ListResourceBundle, which builds
 * its lookup map from it on first use. The two static helpers give callers the base bundle name to
 * pass to ResourceBundle.getBundle and the classpath folder against which the image file names are
 * resolved.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The "_de" suffix is the language part of the ResourceBundle naming scheme, so
 * ResourceBundle.getBundle with the default bundle name and a German locale picks this class. Keys
 * it lacks are looked up in the parent chain, ending at the base bundle; a key found nowhere makes
 * getObject throw MissingResourceException. Being a ListResourceBundle, it needs no properties
 * file and may hold non-String values.
 */
public class SyntaxEditorResourceBundle_de extends ListResourceBundle
{
    /**
     * Values for keys ending in "_KEY" are int KeyEvent constants autoboxed to Integer, so they
     * must be read with getObject, since getString casts to String and would throw
     * ClassCastException. Each VK_ letter constant equals the upper-case ASCII code, for example
     * VK_Y is 89 and VK_X is 88. The options mnemonics, VK_Y through VK_X, are all distinct
     * letters, so an added one there should take a letter not yet used. Placeholders such as {0}
     * and {1} follow java.text.MessageFormat syntax, in which a literal apostrophe would have to
     * be doubled.
     */
    static Object[][] contents =
    {
        // Resource: Bundle location
        { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
        { "IDS_BOLD_IMAGE", "Bold.png" },
        { "IDS_ITALIC_IMAGE", "Italic.png" },
        { "IDS_UNDERLINE_IMAGE", "Underline.png" },

        // Options Dialog
        { "IDS_FONT_BOLD", "Fett" },
        { "IDS_FONT_ITALIC", "Kursiv" },
        { "IDS_FONT_UNDERLINE", "Unterstrichen" },
        { "IDS_SYNTAX_COLOR_CODING_TITLE", "Syntaxfarbcodierung" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Syntaxfarbcodierung anzeigen" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_Y },
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Befehle" },
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_B },
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Unterbefehle" },
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_F },
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Schlüsselwörter" },
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.VK_S },
        { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Werte" },
        { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.VK_W },
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Kommentare" },
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O },
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Anführungszeichen" },
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_Z },
        { "IDS_ERROR_COLOR_CODING_TITLE", "Fehlerfarbcodierung" }, 
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Vergleichsfarbcodierung anzeigen" },
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_D },
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Befehle" },
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_H },
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Innerhalb der Befehle" },
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_A },
        { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Einstellungen automatisch vervollständigen"},
        { "IDS_AUTO_DISPLAY_CONTROL", "Steuerung für die automatische Vervollständigung automatisch anzeigen" },
        { "IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_T },
        { "IDS_INDENT_SIZE", "Einrückungsgröße (Leerzeichen):" },
        { "IDS_INDENT_SIZE_KEY", KeyEvent.VK_I },
        { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Einrückungsgröße muss zwischen 1 und 10 liegen" },
        { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Einrückungsgröße muss eine ganze Zahl (zwischen 1 und 10) sein" },
        { "IDS_GUTTER_TITLE", "Info"},
        { "IDS_DISPLAY_LINE_NUMS", "Zeilennummerierung anzeigen" },
        { "IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U },
        { "IDS_DISPLAY_COMMAND_SPANS", "Befehlsspannen anzeigen" },
        { "IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_P },
        { "IDS_PANELS_TITLE", "Fenster"},
        { "IDS_DISPLAY_NAVIGATION_PANE", "Navigationsbereich anzeigen" },
        { "IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.VK_N },
        { "IDS_AUTO_DISLAY_ERRORPANE", "Bei Fehlern automatisch Fehlerverfolgungsbereich öffnen" },
        { "IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_E },
        { "IDS_OPTIMIZE_RTOL", "Für Rechts-nach-links-Sprachen optimieren" },
        { "IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_R },
        { "IDS_PASTE_AT_LABEL", "Syntax aus Dialogfeldern einfügen" },
        { "IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_X },
        { "IDS_PASTE_AFTER_LAST_COMMAND", "Nach dem letzten Befehl"},
        { "IDS_PASTE_AT_CURSOR", "An Cursorposition bzw. Auswahl"},

        // Error Pane
        { "IDS_ERRORPANE_LINE", "Linie" },
        { "IDS_ERRORPANE_COMMAND", "Befehl" },
        { "IDS_ERRORPANE_INFO", "Informationen" },
        { "IDS_ERRORPANE_EXCEED_WARN", "Mehr als 50 Fehler in der Syntaxdatei gefunden" },
        { "IDS_GUTTER_LINENUMS_MENU", "Zeilennummern" },
        { "IDS_GUTTER_COMMANDSPANS_MENU", "Befehlsspannen" },
        { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Haltepunkt wechseln" },
        { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Alle Haltepunkte löschen" },
        { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Lesezeichen wechseln" },
        { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Alle Lesezeichen löschen" },
        { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Lesezeichen umbenennen" },
        { "IDS_HIDE_NAV_PANE", "Navigationsbereich ausblenden" },
        { "IDS_SELECT_COMMAND", "Befehl wählen"},

        // Bookmark Dialog
        { "IDS_MAX_BOOKMARKS", "In einer Syntaxdatei können sich maximal neun (9) Lesezeichen befinden." },

        // Validation errors
        { "IDS_UNKNOWD_COMMAND", "Unbekannter Befehl" },
        { "IDS_EQUAL_REQUIRED", "Gleichheitszeichen fehlt" },
        { "IDS_NOEQUAL_REQUIRED", "Unzulässiges Gleichheitszeichen" },
        { "IDS_MISSING_CLOSING_BRAKET", "Fehlende schließende eckige Klammer" },
        { "IDS_MISSING_CLOSING_PERIOD", "Einem Syntaxblock fehlt ein abschließender Punkt." },
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert das Schlüsselwort {1}." },
        { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert ein entsprechendes {1}." },
        { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Der Befehl {0} erfordert seinen entsprechenden Startbefehl." },
        { "IDS_LINE_TOO_LONG", "Schränken Sie bei Syntax, die mit allen Ausführungsmodi kompatibel ist,die Zeilenlänge auf 251 Byte ein." },
        { "IDS_MISSING_END_QUOTE", "Fehlendes schließendes Anführungszeichen" },
        { "IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer" },
        { "IDS_MISSING_OPENING_BRAKET", "Fehlende öffnende eckige Klammer" },
        { "IDS_COMMAND_UNSUPPORTED", "Für den Befehl {0} wurde keine Lizenz gefunden." },

        { "IDS_GUTTER_LINE_NUMS", "Zeilennummern" },
        { "IDS_GUTTER_BREAKPOINT", "Haltepunkt" },
        { "IDS_GUTTER_BREAKPOINTCOLUMN", "Haltepunktspalte" },
        { "IDS_GUTTER_BOOKMARK", "Lesezeichen" },
        { "IDS_GUTTER_BOOKMARKCOLUMN", "Lesezeichenspalte" },
        { "IDS_GUTTER_ARROW_COL", "Caret-Pfeil-Spalte" },
        { "IDS_GUTTER_COMMAND_SPANS","Befehlsspannen"},
        
        // Syntax shortcut labels
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigation:" },
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", KeyEvent.VK_N },
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Bearbeitung:" },
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Lesezeichen:" },
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", KeyEvent.VK_L },

        // Keyboard shortcuts
        { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Tastenkombination" },
        { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Aktion" },
        { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Zeilen verbinden (Zeilenumbrüche entfernen und einzelne Zeile erstellen)" },
        { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Aktuelle Zeile oder Auswahl duplizieren" },
        { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Aktuelle Zeile oder ausgewählte Zeilen löschen" },
        { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Leere Zeilen in Auswahl entfernen" },
        { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus für ausgewählte Zeilen aktivieren" },
        { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus inaktivieren" },
        { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Ausgewählten Text nach oben verschieben" },
        { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Ausgewählten Text nach unten verschieben" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Führende Leerzeichen trimmen" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Nachfolgende Leerzeichen trimmen" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Führende und nachfolgende Leerzeichen trimmen" },
        { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Auswahl ausführen" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Ausgewählten Text automatisch einrücken" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Ausgewählten Text einrücken" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Ausgewählten Text ausrücken" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Zu nächstem Fehler wechseln" },
        { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Automatisch vervollständigte Liste öffnen" },
        { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Lesezeichendirektaufrufnummer hinzufügen" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Zu Lesezeichendirektaufrufnummer wechseln" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Zu nächstem Lesezeichen wechseln" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Zu vorherigem Lesezeichen wechseln" },
        { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Gehe zum Anfang des Inhaltsbereichs" },
        { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Überschreibmodus ein-/ausschalten" },
        { "IDS_SYNTAX_SHORTCUT_COPY", "In Zwischenablage kopieren" },
        { "IDS_SYNTAX_SHORTCUT_CUT", "Für Zwischenablage ausschneiden" },
        { "IDS_SYNTAX_SHORTCUT_PASTE", "Aus Zwischenablage einfügen" }
     };

    /**
     * Returns the classpath-relative folder holding the image files named by the "_IMAGE" entries,
     * e.g. "Bold.png" resolves to "com/qualara/shared/syntaxeditor/resources/images/Bold.png". It
     * uses forward slashes and no leading slash, the form used for ClassLoader resource lookups.
     */
    public static String getImageFolder()
    {
        // The trailing slash lets a caller append an image name directly, so "smallDown.gif" is
        // simply concatenated onto the folder path with no separator to add.
        return IMAGES_DIR;
    }
    /**
     * Gives the base name in dotted class-name form, without a locale suffix, for use with
     * ResourceBundle.getBundle; the locale passed alongside it decides whether this German class
     * or another variant is loaded.
     */
    public static String getDefaultResourceBundleName()
    {
        // The returned name differs from this class only by the missing "_de", so renaming or
        // moving the bundle family requires updating this string, which the compiler does not
        // check.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * ListResourceBundle calls this when the first lookup needs its map and copies every row into
     * a HashMap. A null key or value makes that load throw NullPointerException, and a key
     * repeated in the table would keep only its last value.
     */
    @Override
    public Object[][] getContents()
    {
        // The static table itself is returned, not a copy, so every instance of this bundle reads
        // the same rows, and each instance builds its map from them only once, so later changes to
        // the array would not reach a bundle that has already loaded.
        return contents;
    }
    /**
     * As a static final String initialized from a literal, this is a compile-time constant, so its
     * use in getImageFolder above is inlined and never sees an unset value despite being declared
     * last.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

}
