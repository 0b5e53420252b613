/*
 * Supplies German text, mnemonic key codes and image file names for a syntax editor's options
 * dialog, gutter, error pane, navigation pane and keyboard-shortcut table, using the standard
 * ListResourceBundle mechanism. The static contents table pairs each string key with a value, and
 * getContents hands that table to ListResourceBundle, which builds its lookup map from it when a
 * lookup is first needed. Two static helpers return the image folder path and the base bundle
 * name, so callers can reach resources without an instance. Most values are Strings, but each
 * entry whose key ends in _KEY holds an Integer character code instead.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name ties this bundle to German locales: ResourceBundle.getBundle,
 * given the base name and a German locale, loads this class. A key missing here is then looked up
 * in the parent bundle that getBundle chains in, if one exists. Entries written as (int) 'Y' are
 * autoboxed to Integer 89 inside the Object array, so they must be read with getObject. Calling
 * getString on one of them throws ClassCastException. Every new pair needs a non-null key and
 * value, because ListResourceBundle throws NullPointerException on a null when it builds its map.
 */
public class SyntaxEditorResourceBundle_de extends ListResourceBundle {

    /** Images Directory */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/"; //$NON-NLS-1$

    /**
     * @return the path to the images directory
     */
    public static String getImageFolder() {
        // IMAGES_DIR uses slashes and ends with one, so an image entry's file name can be appended
        // directly. For example, the folder plus "Bold.png" gives
        // "com/qualara/shared/syntaxeditor/resources/images/Bold.png". The slash-separated form is
        // the one ClassLoader.getResource expects, unlike the dotted form of the bundle name. The
        // method is static and reads only a constant, so it works without creating or loading the
        // bundle.
        return IMAGES_DIR;
    }

    /**
     * @return the path to this resource bundle
     */
    public static String getDefaultResourceBundleName() {
        // Returns the base name in dotted form with no _de suffix, because getBundle appends
        // locale suffixes itself. Passing this name with Locale.GERMAN resolves to this class, and
        // other locales resolve to their own suffixed classes or to the unsuffixed base class. The
        // name is a literal, not derived from this class's package. Moving or renaming the package
        // therefore requires changing this string to match, or getBundle throws
        // MissingResourceException.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * The values for each key in the resource bundle
     */
    static Object[][] contents = {
            /** Images */
            {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"}, //$NON-NLS-1$//$NON-NLS-2$
            {"IDS_BOLD_IMAGE", "Bold.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_ITALIC_IMAGE", "Italic.png"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_UNDERLINE_IMAGE", "Underline.png"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FONT_BOLD", "Fett"}, //$NON-NLS-1$
            {"IDS_FONT_ITALIC", "Kursiv"}, //$NON-NLS-1$
            {"IDS_FONT_UNDERLINE", "Unterstrichen"}, //$NON-NLS-1$

            /** SYNTAX - OPTIONS DIALOG */
            {"IDS_SYNTAX_COLOR_CODING_TITLE", "Syntaxfarbcodierung"}, //$NON-NLS-1$
            {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Syntaxfarbcodierung anzeigen"}, //$NON-NLS-1$
            {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", (int) 'Y'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Befehle"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", (int) 'F'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Unterbefehle"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", (int) 'U'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Schlüsselwörter"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", (int) 'S'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Werte"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", (int) 'W'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Kommentare"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", (int) 'K'}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Anführungszeichen"}, //$NON-NLS-1$
            {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", (int) 'A'}, //$NON-NLS-1$

            {"IDS_ERROR_COLOR_CODING_TITLE", "Fehlerfarbcodierung"}, //$NON-NLS-1$
            {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Vergleichsfarbcodierung anzeigen"}, //$NON-NLS-1$
            {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", (int) 'D'}, //$NON-NLS-1$
            {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Befehle"}, //$NON-NLS-1$
            {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", (int) 'B'}, //$NON-NLS-1$
            {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Innerhalb der Befehle"}, //$NON-NLS-1$
            {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", (int) 'I'}, //$NON-NLS-1$

            {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Einstellungen automatisch vervollständigen"}, //$NON-NLS-1$
            {"IDS_AUTO_DISPLAY_CONTROL", "Steuerung für die automatische Vervollständigung automatisch anzeigen"}, //$NON-NLS-1$
            {"IDS_AUTO_DISPLAY_CONTROL_KEY", (int) 'T'}, //$NON-NLS-1$
            {"IDS_INDENT_SIZE", "Einrückungsgröße (Leerzeichen):"}, //$NON-NLS-1$
            {"IDS_INDENT_SIZE_KEY", (int) 'I'}, //$NON-NLS-1$
            {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Einrückungsgröße muss zwischen 1 und 10 liegen"}, //$NON-NLS-1$
            {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Einrückungsgröße muss eine ganze Zahl (zwischen 1 und 10) sein"}, //$NON-NLS-1$

            {"IDS_GUTTER_TITLE", "Info"}, //$NON-NLS-1$
            {"IDS_DISPLAY_LINE_NUMS", "Zeilennummerierung anzeigen"}, //$NON-NLS-1$
            {"IDS_DISPLAY_LINE_NUMS_KEY", (int) 'U'}, //$NON-NLS-1$
            {"IDS_DISPLAY_COMMAND_SPANS", "Befehlsspannen anzeigen"}, //$NON-NLS-1$
            {"IDS_DISPLAY_COMMAND_SPANS_KEY", (int) 'P'}, //$NON-NLS-1$

            {"IDS_PANELS_TITLE", "Fenster"}, //$NON-NLS-1$
            {"IDS_DISPLAY_NAVIGATION_PANE", "Navigationsbereich anzeigen"}, //$NON-NLS-1$
            {"IDS_DISPLAY_NAVIGATION_PANE_KEY", (int) 'N'}, //$NON-NLS-1$
            {"IDS_AUTO_DISLAY_ERRORPANE", "Bei Fehlern automatisch Fehlerverfolgungsbereich öffnen"}, //$NON-NLS-1$
            {"IDS_AUTO_DISLAY_ERRORPANE_KEY", (int) 'E'}, //$NON-NLS-1$
            {"IDS_OPTIMIZE_RTOL", "Für Rechts-nach-links-Sprachen optimieren"}, //$NON-NLS-1$
            {"IDS_OPTIMIZE_RTOL_KEY", (int) 'R'}, //$NON-NLS-1$

            {"IDS_PASTE_AT_LABEL", "Syntax aus Dialogfeldern einfügen"}, //$NON-NLS-1$
            {"IDS_PASTE_AT_LABEL_KEY", (int) 'X'}, //$NON-NLS-1$
            {"IDS_PASTE_AFTER_LAST_COMMAND", "Nach dem letzten Befehl"}, //$NON-NLS-1$
            {"IDS_PASTE_AT_CURSOR", "An Cursorposition bzw. Auswahl"}, //$NON-NLS-1$

            {"IDS_ERRORPANE_LINE", "Linie"}, //$NON-NLS-1$
            {"IDS_ERRORPANE_COMMAND", "Befehl"}, //$NON-NLS-1$
            {"IDS_ERRORPANE_INFO", "Informationen"}, //$NON-NLS-1$

            {"IDS_ERRORPANE_EXCEED_WARN", "Mehr als 50 Fehler in der Syntaxdatei gefunden"}, //$NON-NLS-1$

            {"IDS_GUTTER_LINENUMS_MENU", "Zeilennummern"}, // $NON-NLS-1$
            {"IDS_GUTTER_COMMANDSPANS_MENU", "Befehlsspannen"}, // $NON-NLS-1$

            {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Haltepunkt wechseln"}, // $NON-NLS-1$
            {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Alle Haltepunkte löschen"}, // $NON-NLS-1$
            {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Lesezeichen wechseln"}, // $NON-NLS-1$
            {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Alle Lesezeichen löschen"}, // $NON-NLS-1$
            {"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Lesezeichen umbenennen"}, // $NON-NLS-1$
    
            {"IDS_HIDE_NAV_PANE", "Navigationsbereich ausblenden"}, // $NON-NLS-1$
            {"IDS_SELECT_COMMAND", "Befehl wählen"}, // $NON-NLS-1$

            {"IDS_MAX_BOOKMARKS", "In einer Syntaxdatei können sich maximal neun (9) Lesezeichen befinden."}, // $NON-NLS-1$

            {"IDS_UNKNOWD_COMMAND", "Unbekannter Befehl"}, // $NON-NLS-1$
            {"IDS_EQUAL_REQUIRED", "Gleichheitszeichen fehlt"}, //$NON-NLS-1$
            {"IDS_NOEQUAL_REQUIRED", "Unzulässiges Gleichheitszeichen"}, // $NON-NLS-1$
            {"IDS_MISSING_CLOSING_BRAKET", "Fehlende schließende eckige Klammer"}, // $NON-NLS-1$

            {"IDS_MISSING_CLOSING_PERIOD", "Einem Syntaxblock fehlt ein abschließender Punkt."}, // $NON-NLS-1$
            {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert das Schlüsselwort {1}."}, // $NON-NLS-1$
            {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert ein entsprechendes {1}."}, // $NON-NLS-1$
            {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert das Schlüsselwort {1}."}, // $NON-NLS-1$
            {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Der Befehl {0} erfordert seinen entsprechenden Startbefehl."}, // $NON-NLS-1$

            {"IDS_LINE_TOO_LONG", "Schränken Sie bei Syntax, die mit allen Ausführungsmodi kompatibel ist,die Zeilenlänge auf 251 Byte ein."}, // $NON-NLS-1$
            {"IDS_MISSING_END_QUOTE", "Fehlendes schließendes Anführungszeichen"}, // $NON-NLS-1$
            {"IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer"}, // $NON-NLS-1$
            {"IDS_MISSING_OPENING_BRAKET", "Fehlende öffnende eckige Klammer"}, // $NON-NLS-1$
            {"IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer"}, // $NON-NLS-1$

            {"IDS_COMMAND_UNSUPPORTED", "Für den Befehl {0} wurde keine Lizenz gefunden."}, // $NON-NLS-1$

            {"IDS_GUTTER_LINE_NUMS", "Zeilennummern"}, // $NON-NLS-1$
            {"IDS_GUTTER_BREAKPOINT", "Haltepunkt"}, // $NON-NLS-1$
            {"IDS_GUTTER_BREAKPOINTCOLUMN", "Haltepunktspalte"}, // $NON-NLS-1$
            {"IDS_GUTTER_BOOKMARK", "Lesezeichen"}, // $NON-NLS-1$
            {"IDS_GUTTER_BOOKMARKCOLUMN", "Lesezeichenspalte"}, // $NON-NLS-1$

            {"IDS_GUTTER_ARROW_COL", "Caret-Pfeil-Spalte"}, // $NON-NLS-1$
            {"IDS_GUTTER_COMMAND_SPANS", "Befehlsspannen"}, // $NON-NLS-1$

            {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigation:"}, // $NON-NLS-1$
            {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", (int) 'N'}, // $NON-NLS-1$

            {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Bearbeitung:"}, // $NON-NLS-1$
            {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", (int) 'E'}, // $NON-NLS-1$

            {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Lesezeichen:"}, // $NON-NLS-1$
            {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", (int) 'L'}, // $NON-NLS-1$

            {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Tastenkombination"}, // $NON-NLS-1$
            {"IDS_SYNTAX_ACTION_COLUMN_NAME", "Aktion"}, // $NON-NLS-1$

            {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Zeilen verbinden (Zeilenumbrüche entfernen und einzelne Zeile erstellen)"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Aktuelle Zeile oder Auswahl duplizieren"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Aktuelle Zeile oder ausgewählte Zeilen löschen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Leere Zeilen in Auswahl entfernen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus für ausgewählte Zeilen aktivieren"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus inaktivieren"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Ausgewählten Text nach oben verschieben"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Ausgewählten Text nach unten verschieben"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Führende Leerzeichen trimmen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Nachfolgende Leerzeichen trimmen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Führende und nachfolgende Leerzeichen trimmen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Auswahl ausführen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Ausgewählten Text automatisch einrücken"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Ausgewählten Text einrücken"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Ausgewählten Text ausrücken"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Zu nächstem Fehler wechseln"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Automatisch vervollständigte Liste öffnen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Lesezeichendirektaufrufnummer hinzufügen"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Zu Lesezeichendirektaufrufnummer wechseln"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Zu nächstem Lesezeichen wechseln"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Zu vorherigem Lesezeichen wechseln"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Gehe zum Anfang des Inhaltsbereichs"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Überschreibmodus ein-/ausschalten"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_COPY", "In Zwischenablage kopieren"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_CUT", "Für Zwischenablage ausschneiden"}, // $NON-NLS-1$
            {"IDS_SYNTAX_SHORTCUT_PASTE", "Aus Zwischenablage einfügen"}, // $NON-NLS-1$

    };

    /**
     * ListResourceBundle calls getContents once, on the first lookup, and copies every pair into a
     * map keyed by the first element. Edits to the array after that first lookup are not seen by
     * that bundle instance. When two pairs share a key, the later one replaces the earlier in the
     * map. A new entry therefore only takes effect if its key is unique or it is placed after the
     * pair it should override.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so every instance of this class builds its map
        // from the same table. Lookups then go through the map. For example,
        // getObject("IDS_FONT_BOLD") yields "Fett", and getObject("IDS_INDENT_SIZE_KEY") yields
        // Integer 73, the code of 'I'. A key absent here and in any parent makes getObject throw
        // MissingResourceException rather than return null.
        return contents;
    }
}
