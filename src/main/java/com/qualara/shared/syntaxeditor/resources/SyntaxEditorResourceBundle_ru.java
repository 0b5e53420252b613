/*
 * A Russian-language ListResourceBundle for the syntax editor. It maps string keys to three kinds
 * of value: image file names, translated text for labels, menus, validation messages and shortcut
 * descriptions, and integer key codes for mnemonics, stored under keys ending in _KEY. The two
 * static helpers give the shared image folder and the bundle base name. Java's ResourceBundle
 * lookup appends the _ru suffix to that base name to reach this class.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/* Language=Java */
public class SyntaxEditorResourceBundle_ru extends ListResourceBundle 
{

	/**
	 * Key/value table that ListResourceBundle reads through getContents when it builds its lookup
	 * map. The library throws NullPointerException for a null key or value, so every row needs
	 * both. The values are of mixed types. The _KEY entries hold int key codes, autoboxed to
	 * Integer, so they must be read with getObject and cast; getString would throw
	 * ClassCastException on them. Latin mnemonics use the fixed VK_ constants. Cyrillic mnemonics
	 * such as 'К' have no VK_ constant, so they go through KeyEvent.getExtendedKeyCodeForChar,
	 * which runs once when the class is initialised. Several text values carry numbered
	 * placeholders such as {0} and {1}, in the pattern syntax of java.text.MessageFormat.
	 */
	static Object contents [][] =
	{
        { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
        { "IDS_BOLD_IMAGE", "Bold.png" },
        { "IDS_ITALIC_IMAGE", "Italic.png" },
        { "IDS_UNDERLINE_IMAGE", "Underline.png" },
        { "IDS_FONT_BOLD", "Полужирный"},
        { "IDS_FONT_ITALIC", "Курсив" },
        { "IDS_FONT_UNDERLINE", "Подчеркнутый" },
        { "IDS_SYNTAX_COLOR_CODING_TITLE", "Цветовое кодирование синтаксиса" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Показать цветовое кодирование синтаксиса" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", java.awt.event.KeyEvent.VK_Y},
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Команды" },
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('Х')},
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Подкоманды" },
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('С')},
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Ключевые слова" },
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('К')},
        { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Значения" },
        { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('В')},
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Комментарии" },
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('О')},
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Кавычки" },
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", java.awt.event.KeyEvent.VK_Q},
        { "IDS_ERROR_COLOR_CODING_TITLE", "Цветовое кодирование ошибки" },
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Показать цветовое кодирование проверки" },
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", java.awt.event.KeyEvent.VK_D},
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Команды" },
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('У')},
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Внутри команд" },
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.VK_W},
        { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Параметры автозаполнения" },
        { "IDS_AUTO_DISPLAY_CONTROL", "Автоматически показывать управление автозаполнением" },
        { "IDS_AUTO_DISPLAY_CONTROL_KEY", java.awt.event.KeyEvent.VK_T},
        { "IDS_INDENT_SIZE", "Величина отступа (пробелы):"},
        { "IDS_INDENT_SIZE_KEY", java.awt.event.KeyEvent.VK_I},
        { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Величина отступа должна быть между 1 и 10"},
        { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Величина отступа должна быть целым значением (между 1 и 10)"},
        { "IDS_GUTTER_TITLE", "Внутреннее поле" },
        { "IDS_DISPLAY_LINE_NUMS", "Показать нумерацию строк" },
        { "IDS_DISPLAY_LINE_NUMS_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('О')},
        { "IDS_DISPLAY_COMMAND_SPANS", "Показать диапазоны команд" },
        { "IDS_DISPLAY_COMMAND_SPANS_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('С')},
        { "IDS_PANELS_TITLE", "Панели" },
        { "IDS_DISPLAY_NAVIGATION_PANE", "Показать панель навигации" },
        { "IDS_DISPLAY_NAVIGATION_PANE_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('Н')},
        { "IDS_AUTO_DISLAY_ERRORPANE", "Автоматически открывать панель трассировки ошибки при обнаружении ошибки"},
        { "IDS_AUTO_DISLAY_ERRORPANE_KEY", java.awt.event.KeyEvent.VK_E},
        { "IDS_OPTIMIZE_RTOL", "Оптимизировать для языков с письмом справа налево." },
        { "IDS_OPTIMIZE_RTOL_KEY", java.awt.event.KeyEvent.VK_R},
        { "IDS_PASTE_AT_LABEL", "Вставить синтаксис из диалогов"},
        { "IDS_PASTE_AT_LABEL_KEY", java.awt.event.KeyEvent.VK_X},
        { "IDS_PASTE_AFTER_LAST_COMMAND", "После последней команды"},
        { "IDS_PASTE_AT_CURSOR", "В место расположения курсора или выделения"},
        { "IDS_ERRORPANE_LINE", "Линия" },
        { "IDS_ERRORPANE_COMMAND", "Команда" },
        { "IDS_ERRORPANE_INFO", "Информация"},
        { "IDS_ERRORPANE_EXCEED_WARN",
                                   "В файле синтаксиса обнаружено более 50 ошибок" },
        { "IDS_GUTTER_LINENUMS_MENU","Номера строк"},
        { "IDS_GUTTER_COMMANDSPANS_MENU","Окна команд"},
        { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU","Переключить контрольную точку"},
        { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU","Очистить все контрольные точки"},
        { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU","Переключить закладку"},
        { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU","Очистить все закладки"},
        { "IDS_GUTTER_RENAME_BOOKMARK_MENU","Переименовать закладку"},
        { "IDS_HIDE_NAV_PANE","Скрыть панель навигации"},
        { "IDS_SELECT_COMMAND","Выбрать команду"},
        { "IDS_MAX_BOOKMARKS","Допускается максимум девять закладок (9) в файле синтаксиса."},
        { "IDS_UNKNOWD_COMMAND","Неизвестная команда"},
        { "IDS_EQUAL_REQUIRED","Пропущен знак равенства"},
        { "IDS_NOEQUAL_REQUIRED","Недопустимый знак равенства"},
        { "IDS_MISSING_CLOSING_BRAKET","Пропущена закрывающая скобка"},
        { "IDS_MISSING_CLOSING_PERIOD","В синтаксическом блоке пропущена закрывающая точка"},
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND","Для команды {0} требуется ключевое слово {1}"},
        { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND","Для команды {0} требуется соответствующая {1}"},
        { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND","Для команды {0} требуется соответствующая начальная команда"},
        { "IDS_LINE_TOO_LONG","В синтаксисе, который совместим со всеми режимами выполнения, длина строк не должна превышать 251 байт."},
        { "IDS_MISSING_END_QUOTE","Пропущена закрывающая кавычка"},
        { "IDS_MISSING_END_BRAKET","Пропущена закрывающая скобка"},
        { "IDS_MISSING_OPENING_BRAKET","Пропущена открывающая скобка"},
        { "IDS_COMMAND_UNSUPPORTED","Не найдена лицензия для команды {0}."},
        { "IDS_GUTTER_LINE_NUMS", "Номера строк" },
        { "IDS_GUTTER_BREAKPOINT", "Контрольная точка" },
        { "IDS_GUTTER_BREAKPOINTCOLUMN", "Столбец контрольных точек" },
        { "IDS_GUTTER_BOOKMARK", "Закладка" },
        { "IDS_GUTTER_BOOKMARKCOLUMN", "Столбец закладок" },
        { "IDS_GUTTER_ARROW_COL", "Столбец знаков вставки" },
        { "IDS_GUTTER_COMMAND_SPANS", "Окна команд" },
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Навигация:" },
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('Н')},
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Правка:" },
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", java.awt.event.KeyEvent.VK_E},
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Закладки:" },
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", java.awt.event.KeyEvent.getExtendedKeyCodeForChar('З')},
        { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Клавишная последовательность"},
        { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Действие"},
        { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Объединить строки (удалить переводы строк, создав единую строку)"},
        { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Дублировать текущую строку или выбор"},
        { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Удалить текущую строку или выбранные строки"},
        { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Удалить все пустые строки в выбранном"},
        { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Активировать режим редактирования столбцов в выбранных строках"},
        { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Деактивировать режим редактирования столбцов"},
        { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Переместить выбранный текст выше"},
        { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Переместить выбранный текст ниже"},
        { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Удалить ведущие пробелы"},
        { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Удалить хвостовые пробелы"},
        { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Удалить ведущие и хвостовые пробелы"},
        { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Запустить выделенный фрагмент"},
        { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Сделать автоматический отступ в выбранном тексте"},
        { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Увеличить отступ для выбранного текста"},
        { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Уменьшить отступ для выбранного текста"},
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Перейти к следующей ошибке"},
        { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Открыть список автоматического заполнения"},
        { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Добавить номер закладки"},
        { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Перейти к закладке с номером"},
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Перейти к следующей закладке"},
        { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Перейти к предыдущей закладке"},
        { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Перейти к началу панели содержимого"},
        { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Переключить режим перезаписи"},
        { "IDS_SYNTAX_SHORTCUT_COPY", "Копировать в буфер обмена"},
        { "IDS_SYNTAX_SHORTCUT_CUT", "Вырезать в буфер обмена"},
        { "IDS_SYNTAX_SHORTCUT_PASTE", "Вставить из буфера обмена"},
    };

	/**
	 * Classpath-style resource path. It uses forward slashes, has no leading slash and ends with a
	 * slash. The image rows above hold bare file names, so joining the two gives a full path:
	 * IMAGES_DIR + "Bold.png" yields com/qualara/shared/syntaxeditor/resources/images/Bold.png.
	 */
	private static final String    IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
	/**
	 * Static, so it can be called without loading the bundle. It returns the same constant folder
	 * no matter which locale's bundle is in use.
	 */
	static public String getImageFolder() { return IMAGES_DIR; }
	/**
	 * Returns the base name without a locale suffix, which ResourceBundle.getBundle expects.
	 * Passing this name with a Russian locale resolves to this class through the standard _ru
	 * naming convention. Other locales resolve to their own suffixed classes, or fall back to the
	 * base class. The string must stay in step with the package and class names, or the lookup
	 * throws MissingResourceException.
	 */
	static public String getDefaultResourceBundleName() { return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle"; }

	// Implementation of ListResourceBundle.getContents.
	// Required to provide the actual String data for your Resource Bundle
  	public Object[][] getContents() { return contents; }
}
