package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Values are of mixed types, so the *_KEY entries must be read with getObject and cast to Integer.
 * Calling getString on one of them throws ClassCastException, because the stored value is not a
 * String. Labels that have a mnemonic share their key with a companion entry that adds "_KEY". For
 * example, IDS_SYNTAX_COLOR_KEYWORDS_TITLE pairs with IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY, whose
 * value KeyEvent.VK_K gives that title the mnemonic K. Several error messages are
 * MessageFormat-style patterns with {0} and {1} placeholders. The caller fills these in with a
 * command name and the keyword or closing command that the message names.
 */
public class SyntaxEditorResourceBundle_pl extends ListResourceBundle
{
	/**
	 * Linguistic information: SUBCOMMANDS = Options
	 */
	static Object[][] contents =
		{
				// Images should contain a pointer to a local file.
				//
				{ "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
				{ "IDS_BOLD_IMAGE", "Bold.png" },
				{ "IDS_ITALIC_IMAGE", "Italic.png" },
				{ "IDS_UNDERLINE_IMAGE", "Underline.png" },

				{ "IDS_FONT_BOLD", "Pogrubienie" },
				{ "IDS_FONT_ITALIC", "Kursywa" },
				{ "IDS_FONT_UNDERLINE", "Podkre\u015blenie" },

				{ "IDS_SYNTAX_COLOR_CODING_TITLE", "Kolorowanie sk\u0142adni" },
				{ "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Wy\u015bwietl kolorowanie sk\u0142adni" },
				{ "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_Y },
				{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Komendy" },
				{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_Z },
				{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Opcje komend" },
				{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_H },
				{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "S\u0142owa kluczowe" },
				{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.VK_K },
				{ "IDS_SYNTAX_COLOR_VALUES_TITLE", "Warto\u015bci" },
				{ "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.VK_I },
				{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Komentarze" },
				{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O },
				{ "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Cudzys\u0142\u00f3w" },
				{ "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_C },

				{ "IDS_ERROR_COLOR_CODING_TITLE", "Kolorowanie b\u0142\u0119d\u00f3w w kodzie" },
				{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Wy\u015bwietl oznaczanie walidacji kolorami" },
				{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_G },
				{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Komendy" },
				{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_Y },
				{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "W obr\u0119bie komend" },
				{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_W },

				{ "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Ustawienia autouzupe\u0142niania" },
				{ "IDS_AUTO_DISPLAY_CONTROL", "Automatycznie wy\u015bwietlaj podpowied\u017a autouzupe\u0142niania" },
				{ "IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_P },

				{ "IDS_INDENT_SIZE", "Rozmiar akapitu (spacje):" },
				{ "IDS_INDENT_SIZE_KEY", KeyEvent.VK_I },
				{ "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Wielko\u015b\u0107 wci\u0119cia musi by\u0107 liczb\u0105 ca\u0142kowit\u0105 1 a 10" },
				{ "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Wielko\u015b\u0107 wci\u0119cia musi by\u0107 liczb\u0105 ca\u0142kowit\u0105 (pomi\u0119dzy 1 a 10)" },

				{ "IDS_GUTTER_TITLE", "U\u0142atwienia identyfikacji komend" },
				{ "IDS_DISPLAY_LINE_NUMS", "Wy\u015bwietl numerowanie wierszy" },
				{ "IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U },
				{ "IDS_DISPLAY_COMMAND_SPANS", "Wy\u015bwietl zasi\u0119g komend" },
				{ "IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_D },

				{ "IDS_PANELS_TITLE", "Panele" },

				{ "IDS_DISPLAY_NAVIGATION_PANE", "Wy\u015bwietl panel nawigacyjny" },
				{ "IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.VK_N },
				{ "IDS_AUTO_DISLAY_ERRORPANE", "Otw\u00f3rz panel \u015bledzenia b\u0142\u0119d\u00f3w po ich wyst\u0105pieniu" },
				{ "IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_G }, { "IDS_OPTIMIZE_RTOL", "Optymalizuj dla j\u0119zyk\u00f3w od prawej do lewej" },
				{ "IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_E }, { "IDS_PASTE_AT_LABEL", "Wklejaj komendy z okien dialogowych" },
				{ "IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_J }, { "IDS_PASTE_AFTER_LAST_COMMAND", "Po ostatniej komendzie" },
				{ "IDS_PASTE_AT_CURSOR", "W miejscu kursora lub zaznaczenia" },
				{ "IDS_ERRORPANE_LINE", "Wiersz" }, { "IDS_ERRORPANE_COMMAND", "Komenda" }, { "IDS_ERRORPANE_INFO", "Informacje" },
				{ "IDS_ERRORPANE_EXCEED_WARN", "W pliku komend znaleziono ponad 50 b\u0142\u0119d\u00f3w." },

				{ "IDS_GUTTER_LINENUMS_MENU", "Numery wierszy" },
				{ "IDS_GUTTER_COMMANDSPANS_MENU", "Zakresy komend" },
				{ "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Prze\u0142\u0105cz punkt przerywaj\u0105cy" },
				{ "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Usu\u0144 wszystkie punkty przerywaj\u0105ce" },
				{ "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Prze\u0142\u0105cz zak\u0142adki" },
				{ "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Wyczy\u015b\u0107 wszystkie zak\u0142adki" },
				{ "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Zmie\u0144 nazw\u0119 zak\u0142adki" },

				{ "IDS_HIDE_NAV_PANE", "Ukryj panel nawigacyjny" }, { "IDS_SELECT_COMMAND", "Wyb\u00f3r komendy" },

				// These are messages that can appear in the error pane

				{ "IDS_MAX_BOOKMARKS", "W pliku komend mo\u017ce by\u0107 maksymalnie dziewi\u0119\u0107 (9) zak\u0142adek." },
				{ "IDS_UNKNOWD_COMMAND", "Nieznana komenda" }, { "IDS_EQUAL_REQUIRED", "Brak znaku r\u00f3wno\u015bci" }, { "IDS_NOEQUAL_REQUIRED", "Niedozwolony znak r\u00f3wno\u015bci" }, { "IDS_MISSING_CLOSING_BRAKET", "Brak nawiasu zamykaj\u0105cego" }, { "IDS_MISSING_CLOSING_PERIOD", "Blok komend nie zawiera kropki zamykaj\u0105cej" }, { "IDS_COMMAND_REQUIRES_ENDCOMMAND",
				"Komenda {0} wymaga s\u0142owa kluczowego {1}."
		},
		{ "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga odpowiedniego {1}." },
		{ "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Komenda {0} wymaga odpowiedniej komendy inicjuj\u0105cej" }, { "IDS_LINE_TOO_LONG", "Dla komend, kt\u00f3re maj\u0105 by\u0107 zgodne ze wszystkimi trybami uruchomienia, nale\u017cy ograniczy\u0107 d\u0142ugo\u015bci wierszy do 251 bajt\u00f3w." }, { "IDS_MISSING_END_QUOTE", "Brak cudzys\u0142owu zamykaj\u0105cego" }, { "IDS_MISSING_END_BRAKET", "Brak nawiasu zamykaj\u0105cego." }, { "IDS_MISSING_OPENING_BRAKET", "Brak nawiasu otwieraj\u0105cego." }, { "IDS_COMMAND_UNSUPPORTED", "Nie odnaleziono licencji modu\u0142u odpowiedniego dla komendy {0}." }, { "IDS_GUTTER_LINE_NUMS", "Numery wierszy" }, { "IDS_GUTTER_BREAKPOINT", "Punkt przerywaj\u0105cy" }, { "IDS_GUTTER_BREAKPOINTCOLUMN", "Kolumna punkt\u00f3w przerywaj\u0105cych" }, { "IDS_GUTTER_BOOKMARK", "Zak\u0142adka" }, { "IDS_GUTTER_BOOKMARKCOLUMN", "Kolumna zak\u0142adek" }, { "IDS_GUTTER_ARROW_COL", "Kolumna wska\u017anika kursora" }, { "IDS_GUTTER_COMMAND_SPANS", "Zakresy komend" }, { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Nawigacja:" }, { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", KeyEvent.VK_N }, { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Edytowanie:" }, { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", KeyEvent.VK_G }, { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Zak\u0142adki:" }, { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", KeyEvent.VK_Z }, { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Klawisz" }, { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Dzia\u0142anie" }, { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Po\u0142\u0105cz wiersze (usu\u0144 podzia\u0142y wierszy, tworz\u0105c jeden wiersz)" }, { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Zduplikuj bie\u017c\u0105cy wiersz lub zaznaczenie" }, { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Usu\u0144 bie\u017c\u0105cy wiersz lub zaznaczone wiersze" }, { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Usu\u0144 wszelkie puste wiersze w obr\u0119bie zaznaczenia" }, { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "W\u0142\u0105cz tryb edytowania kolumn w wybranych wierszach" },
				{ "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Wy\u0142\u0105cz tryb edytowania kolumn" }, { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Przenie\u015b zaznaczony tekst w g\u00f3r\u0119" }, { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Przenie\u015b zaznaczony tekst w d\u00f3\u0142" }, { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Usu\u0144 spacje pocz\u0105tkowe" }, { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Usu\u0144 spacje ko\u0144cowe" }, { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Usu\u0144 spacje pocz\u0105tkowe i ko\u0144cowe" }, { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Uruchom zaznaczony tekst" }, { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Utw\u00f3rz automatyczne wci\u0119cie zaznaczonego tekstu" }, { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Utw\u00f3rz wci\u0119cie zaznaczonego tekstu" }, { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Cofnij wci\u0119cie zaznaczonego tekstu" }, { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Przejd\u017a do nast\u0119pnego b\u0142\u0119du" }, { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Otw\u00f3rz list\u0119 autouzupe\u0142niania" }, { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Dodaj zak\u0142adk\u0119 z numerem" }, { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Przejd\u017a do zak\u0142adki o wybranym numerze" }, { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Przejd\u017a do nast\u0119pnej zak\u0142adki" }, { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Przejd\u017a do poprzedniej zak\u0142adki" }, { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Przejd\u017a na g\u00f3r\u0119 panelu tre\u015bci" }, { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "W\u0142\u0105cz/wy\u0142\u0105cz tryb nadpisywania" }, { "IDS_SYNTAX_SHORTCUT_COPY", "Skopiuj do schowka" }, { "IDS_SYNTAX_SHORTCUT_CUT", "Wytnij do schowka" }, { "IDS_SYNTAX_SHORTCUT_PASTE", "Wklej ze schowka" } };

	/*
	 * This is where images are kept.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

	/**
	 * Gets the base directory for images.
	 * 
	 * @return -- a string including the path to the images.
	 */
	public static String getImageFolder()
	{
		// The value is a classpath-relative folder with a trailing slash, so callers can append a
		// name such as "Bold.png" from the image entries directly, giving
		// "com/qualara/shared/syntaxeditor/resources/images/Bold.png".
		return IMAGES_DIR;
	}

	/**
	 * Gets the default resource bundle name.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The returned name has no "_pl" suffix. When it is passed to ResourceBundle.getBundle
		// together with a Polish locale, the standard search appends "_pl" to the base name and
		// loads this class. Other locales resolve to their own suffixed classes, or to the base
		// bundle when none matches. A key missing from this table is then looked up in whatever
		// parent bundle getBundle chains behind this one. Passing this class's own name instead
		// would skip that locale search.
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}

	/*
	 * Return the contents of this bundle.
	 */
	@Override
	public Object[][] getContents()
	{
		// The same static array is returned on every call, not a copy. Each row must be a
		// two-element pair whose first element is a String key, because ListResourceBundle casts
		// it to String when building its lookup. ListResourceBundle builds that lookup once, the
		// first time the bundle is queried, and keeps it. Changes made to contents after that
		// point therefore do not reach an already-loaded bundle instance.
		return contents;
	}

}
