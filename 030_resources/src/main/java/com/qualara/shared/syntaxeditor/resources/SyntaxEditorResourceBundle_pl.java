package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * This holds the Polish texts for the syntax editor and is found by appending "_pl" to the default
 * bundle name. The labels carry no "(X)" marker, so a mnemonic from a _KEY row underlines that
 * letter only if it appears in the text. For example, 'K' is in "Komentarze", but 'Z' is not in
 * "Komendy".
 */
public class SyntaxEditorResourceBundle_pl extends ListResourceBundle
{
	/**
	 * Rows follow the same layout as the other locale bundles: a key, then a String or an Integer
	 * character code for mnemonics. Where a key repeats, as IDS_COMMAND_REQUIRES_ENDCOMMAND and
	 * IDS_MISSING_END_BRAKET do, the later row is the one lookups return; both rows of each hold
	 * the same text. The image file names are not translated, so they must match the names in the
	 * shared images folder. The {0} and {1} placeholders in the messages are MessageFormat-style
	 * arguments, and their numbers must match what the caller passes. The numeric limits in the
	 * texts, 1 to 10, 50, 9 and 251, are only wording here and do not enforce anything.
	 */
	static Object contents[][] =
    {
    	// Keys and translations for the images
    	{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
		{"IDS_BOLD_IMAGE", "Bold.png"},
		{"IDS_ITALIC_IMAGE", "Italic.png"},
		{"IDS_UNDERLINE_IMAGE", "Underline.png"},

    	// Keys and translations for the font style combo.
    	{"IDS_FONT_BOLD",  "Pogrubienie"},
    	{"IDS_FONT_ITALIC",  "Kursywa"},
    	{"IDS_FONT_UNDERLINE",  "Podkreślenie"},

    	// Keys and translations for the syntax color coding options
    	{"IDS_SYNTAX_COLOR_CODING_TITLE", "Kolorowanie składni"},
    	{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Wyświetl kolorowanie składni"},
    	{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('Y')},
    	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Komendy"},
    	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", new Integer('Z')},
    	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Opcje komend"},
    	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", new Integer('H')},
    	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Słowa kluczowe"},
    	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", new Integer('K')},
    	{"IDS_SYNTAX_COLOR_VALUES_TITLE", "Wartości"},
    	{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", new Integer('I')},
    	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Komentarze"},
    	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", new Integer('O')},
    	{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Cudzysłów"},
    	{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", new Integer('C')},

    	// Keys and translations for the error color coding options
    	{"IDS_ERROR_COLOR_CODING_TITLE", "Kolorowanie błędów w kodzie"},
    	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Wyświetl oznaczanie walidacji kolorami"},
    	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('G')},
    	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Komendy"},
    	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", new Integer('Y')},
    	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "W obrębie komend"},
    	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", new Integer('W')},

    	// Keys and translations for the auto completion options.
    	{"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Ustawienia autouzupełniania"},
    	{"IDS_AUTO_DISPLAY_CONTROL", "Automatycznie wyświetlaj podpowiedź autouzupełniania"},
    	{"IDS_AUTO_DISPLAY_CONTROL_KEY", new Integer('P')},
    	{"IDS_INDENT_SIZE", "Rozmiar akapitu (spacje):"},
    	{"IDS_INDENT_SIZE_KEY", new Integer('I')},
    	{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Wielkość wcięcia musi być liczbą całkowitą 1 a 10"},
    	{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Wielkość wcięcia musi być liczbą całkowitą (pomiędzy 1 a 10)"},

    	// Keys and translations for the gutter options
    	{"IDS_GUTTER_TITLE", "Ułatwienia identyfikacji komend"},
    	{"IDS_DISPLAY_LINE_NUMS", "Wyświetl numerowanie wierszy"},
    	{"IDS_DISPLAY_LINE_NUMS_KEY", new Integer('U')},
    	{"IDS_DISPLAY_COMMAND_SPANS", "Wyświetl zasięg komend"},
    	{"IDS_DISPLAY_COMMAND_SPANS_KEY", new Integer('D')},

    	// Keys and translations for the panel options
    	{"IDS_PANELS_TITLE", "Panele"},
    	{"IDS_DISPLAY_NAVIGATION_PANE", "Wyświetl panel nawigacyjny"},
    	{"IDS_DISPLAY_NAVIGATION_PANE_KEY", new Integer('N')},
    	{"IDS_AUTO_DISLAY_ERRORPANE", "Otwórz panel śledzenia błędów po ich wystąpieniu"},
    	{"IDS_AUTO_DISLAY_ERRORPANE_KEY", new Integer('G')},

    	// Keys and translations for the general options
    	{"IDS_OPTIMIZE_RTOL", "Optymalizuj dla języków od prawej do lewej"},
    	{"IDS_OPTIMIZE_RTOL_KEY", new Integer('E')},
    	{"IDS_PASTE_AT_LABEL", "Wklejaj komendy z okien dialogowych"},
    	{"IDS_PASTE_AT_LABEL_KEY", new Integer('J')},
    	{"IDS_PASTE_AFTER_LAST_COMMAND", "Po ostatniej komendzie"},
    	{"IDS_PASTE_AT_CURSOR", "W miejscu kursora lub zaznaczenia"},

    	// Keys and translations for the error pane
    	{"IDS_ERRORPANE_LINE", "Wiersz"},
     	{"IDS_ERRORPANE_COMMAND", "Komenda"},
     	{"IDS_ERRORPANE_INFO", "Informacje"},
     	{"IDS_ERRORPANE_EXCEED_WARN", "W pliku komend znaleziono ponad 50 błędów."},

    	// Keys and translations for the gutter context menu
    	{"IDS_GUTTER_LINENUMS_MENU", "Numery wierszy"},
    	{"IDS_GUTTER_COMMANDSPANS_MENU", "Zakresy komend"},
    	{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Przełącz punkt przerywający"},
    	{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Usuń wszystkie punkty przerywające"},
    	{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Przełącz zakładki"},
    	{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Usuń wszystkie zakładki"},
    	{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Zmień nazwę zakładki"},

    	// Keys and translations for the navigation pane context menu
    	{"IDS_HIDE_NAV_PANE", "Ukryj panel nawigacyjny"},

    	// Keys and translations for the content assist context menus
    	{"IDS_SELECT_COMMAND", "Wybór komendy"},

    	// Keys and translations for the message when exceeding max bookmarks
    	{"IDS_MAX_BOOKMARKS", "W pliku komend może być maksymalnie dziewięć (9) zakładek."},

    	//Command Line Check Syntax messages
    	{"IDS_UNKNOWD_COMMAND", "Nieznana komenda"},
    	{"IDS_EQUAL_REQUIRED", "Brak znaku równości"},
    	{"IDS_NOEQUAL_REQUIRED", "Niedozwolony znak równości"},
    	{"IDS_MISSING_CLOSING_BRAKET", "Brak nawiasu zamykającego"},
    	{"IDS_MISSING_CLOSING_PERIOD", "Blok komend nie zawiera kropki zamykającej"},
    	{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga słowa kluczowego {1}."},
    	{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga odpowiedniego {1}."},
    	{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga słowa kluczowego {1}."},
    	{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Komenda {0} wymaga odpowiedniej komendy inicjującej"},
    	{"IDS_LINE_TOO_LONG", "Dla komend, które mają być zgodne ze wszystkimi trybami uruchomienia, należy ograniczyć długości wierszy do 251 bajtów."},
    	{"IDS_MISSING_END_QUOTE", "Brak cudzysłowu zamykającego"},
    	{"IDS_MISSING_END_BRAKET", "Brak nawiasu zamykającego."},
		{"IDS_MISSING_OPENING_BRAKET", "Brak nawiasu otwierającego."},
		{"IDS_MISSING_END_BRAKET", "Brak nawiasu zamykającego."},
    	{"IDS_COMMAND_UNSUPPORTED", "Nie odnaleziono licencji modułu odpowiedniego dla komendy {0}."},

    	// Keys and translations for the navigation pane tree node
    	{"IDS_GUTTER_LINE_NUMS", "Numery wierszy"},
    	{"IDS_GUTTER_BREAKPOINT", "Punkt przerywający"},
    	{"IDS_GUTTER_BREAKPOINTCOLUMN", "Kolumna punktów przerywających"},
    	{"IDS_GUTTER_BOOKMARK", "Zakładka"},
    	{"IDS_GUTTER_BOOKMARKCOLUMN", "Kolumna zakładek"},
    	{"IDS_GUTTER_ARROW_COL", "Kolumna wskaźnika kursora"},
    	{"IDS_GUTTER_COMMAND_SPANS", "Zakresy komend"},

    };

    /**
     * This path must be identical in every locale bundle, because callers may ask any of them for
     * the image folder. The trailing slash is needed before a file name is appended.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
    /**
     * Images are looked up on the class path relative to this folder, for example
     * ".../images/Italic.png".
     */
    public static String getImageFolder()
    {
    	return IMAGES_DIR;
    }

    /**
     * This is the dotted base name used with ResourceBundle.getBundle, and it must match the
     * package and class name of the base bundle. Any key not found in this Polish bundle is
     * resolved from that base bundle.
     */
    public static String getDefaultResourceBundleName()
    {
    	return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * This hands out the static array without a copy, so edits to the returned rows would affect
     * every instance of this class until each one builds its lookup map.
     */
    public Object[][] getContents()
    {
    	return contents;
    }
}
