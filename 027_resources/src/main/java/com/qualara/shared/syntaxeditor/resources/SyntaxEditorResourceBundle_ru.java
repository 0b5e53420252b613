/*
 * Supplies Russian text and keyboard mnemonics for the syntax editor's options panels, gutter and
 * navigation menus, error pane, validation messages and shortcut list, by handing a fixed
 * key/value table to the ListResourceBundle machinery. Values come in two kinds: Strings for
 * labels and messages, and Integer key codes under keys ending in "_KEY", which callers must read
 * with getObject because getString would throw ClassCastException on them. Image entries hold bare
 * file names that are resolved against getImageFolder. Messages with {0} and {1} leave those
 * placeholders for the caller to fill in.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Russian language bundle for the syntax editor component.
 *
 */
public class SyntaxEditorResourceBundle_ru extends ListResourceBundle
{
    //-------------------------------------------------------------
    // Member Variables
    //-------------------------------------------------------------
    static Object[][] contents =
    {
        // Common Resource IDs
        { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
        { "IDS_BOLD_IMAGE", "Bold.png" },
        { "IDS_ITALIC_IMAGE", "Italic.png" },
        { "IDS_UNDERLINE_IMAGE", "Underline.png" },
        { "IDS_FONT_BOLD", "Полужирный" },
        { "IDS_FONT_ITALIC", "Курсив" },
        { "IDS_FONT_UNDERLINE", "Подчеркнутый" },

        // Syntax colour coding
        { "IDS_SYNTAX_COLOR_CODING_TITLE", "Цветовое кодирование синтаксиса" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Показать цветовое кодирование синтаксиса" },
        { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_Y },

        // Syntax colour coding candidates
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Команды" },
        { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_C },
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Подкоманды" },
        { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_S },
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Ключевые слова" },
        { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041a') },
        { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Значения" },
        { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0417') },
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Комментарии" },
        { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O },
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Кавычки" },
        { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_Q },

        // Error notification colour coding
        { "IDS_ERROR_COLOR_CODING_TITLE", "Цветовое кодирование ошибки" },
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Показать цветовое кодирование проверки" },
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_D },

        // Syntax validation colour coding candidates
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Команды" },
        { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_M },
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Внутри команд" },
        { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_W },

        // Auto complete settings
        { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Параметры автозаполнения" },
        { "IDS_AUTO_DISPLAY_CONTROL", "Автоматически показывать управление автозаполнением" },
        { "IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_T },

        // Indent size
        { "IDS_INDENT_SIZE", "Величина отступа (пробелы):" },
        { "IDS_INDENT_SIZE_KEY", KeyEvent.VK_I },

        // Indent size warning
        { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Величина отступа должна быть между 1 и 10" },
        { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Величина отступа должна быть целым значением (между 1 и 10)" },

        // Gutter options
        { "IDS_GUTTER_TITLE", "Внутреннее поле" },
        { "IDS_DISPLAY_LINE_NUMS", "Показать нумерацию строк" },
        { "IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U },
        { "IDS_DISPLAY_COMMAND_SPANS", "Показать диапазоны команд" },
        { "IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_P },

        // Panels
        { "IDS_PANELS_TITLE", "Панели" },
        { "IDS_DISPLAY_NAVIGATION_PANE", "Показать панель навигации" },
        { "IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
        { "IDS_AUTO_DISLAY_ERRORPANE", "Автоматически открывать панель трассировки ошибки при обнаружении ошибки" },
        { "IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_E },

        // Syntax options
        { "IDS_OPTIMIZE_RTOL", "Оптимизировать для языков с письмом справа налево." },
        { "IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_R },

        // Paste from dialog
        { "IDS_PASTE_AT_LABEL", "Вставить синтаксис из диалогов" },
        { "IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_X },
        { "IDS_PASTE_AFTER_LAST_COMMAND", "После последней команды" },
        { "IDS_PASTE_AT_CURSOR", "В место расположения курсора или выделения" },

        // Error panel columns
        { "IDS_ERRORPANE_LINE", "Линия" },
        { "IDS_ERRORPANE_COMMAND", "Команда" },
        { "IDS_ERRORPANE_INFO", "Информация" },
        { "IDS_ERRORPANE_EXCEED_WARN", "В файле синтаксиса обнаружено более 50 ошибок" },

        // Gutter context menu strings
        { "IDS_GUTTER_LINENUMS_MENU", "Номера строк" },
        { "IDS_GUTTER_COMMANDSPANS_MENU", "Окна команд" },
        { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Переключить контрольную точку" },
        { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Очистить все контрольные точки" },
        { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Переключить закладку" },
        { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Очистить все закладки" },
        { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Переименовать закладку" },

        // Navigation pane strings
        { "IDS_HIDE_NAV_PANE", "Скрыть панель навигации" },
        { "IDS_SELECT_COMMAND", "Выбрать команду" },

        // Bookmark strings
        { "IDS_MAX_BOOKMARKS", "Допускается максимум девять закладок (9) в файле синтаксиса." },

        // Syntax validation messages
        { "IDS_UNKNOWD_COMMAND", "Неизвестная команда" },
        { "IDS_EQUAL_REQUIRED", "Пропущен знак равенства" },
        { "IDS_NOEQUAL_REQUIRED", "Недопустимый знак равенства" },
        { "IDS_MISSING_CLOSING_BRAKET", "Пропущена закрывающая скобка" },
        { "IDS_MISSING_CLOSING_PERIOD", "В синтаксическом блоке пропущена закрывающая точка" },
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "Для команды {0} требуется ключевое слово {1}" },
        { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Для команды {0} требуется соответствующая {1}" },
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "Для команды {0} требуется ключевое слово {1}" },
        { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Для команды {0} требуется соответствующая начальная команда" },
        { "IDS_LINE_TOO_LONG", "В синтаксисе, который совместим со всеми режимами выполнения, длина строк не должна превышать 251 байт." },
        { "IDS_MISSING_END_QUOTE", "Пропущена закрывающая кавычка" },
        { "IDS_MISSING_END_BRAKET", "Пропущена закрывающая скобка" },
        { "IDS_MISSING_OPENING_BRAKET", "Пропущена открывающая скобка" },
        { "IDS_MISSING_END_BRAKET", "Пропущена закрывающая скобка" },
        { "IDS_COMMAND_UNSUPPORTED", "Не найдена лицензия для команды {0}." },

        // Gutter descriptions
        { "IDS_GUTTER_LINE_NUMS", "Номера строк" },
        { "IDS_GUTTER_BREAKPOINT", "Контрольная точка" },
        { "IDS_GUTTER_BREAKPOINTCOLUMN", "Столбец контрольных точек" },
        { "IDS_GUTTER_BOOKMARK", "Закладка" },
        { "IDS_GUTTER_BOOKMARKCOLUMN", "Столбец закладок" },
        { "IDS_GUTTER_ARROW_COL", "Столбец знаков вставки" },
        { "IDS_GUTTER_COMMAND_SPANS", "Окна команд" },

        // Keystroke strings
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Навигация:" },
        { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Правка:" },
        { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Закладки:" },
        { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", KeyEvent.VK_B },
        { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Клавишная последовательность" },
        { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Действие" },

        // Shortcut descriptions
        { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Объединить строки (удалить переводы строк, создав единую строку)" },
        { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Дублировать текущую строку или выбор" },
        { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Удалить текущую строку или выбранные строки" },
        { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Удалить все пустые строки в выбранном" },
        { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Активировать режим редактирования столбцов в выбранных строках" },
        { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Деактивировать режим редактирования столбцов" },
        { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Переместить выбранный текст выше" },
        { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Переместить выбранный текст ниже" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Удалить ведущие пробелы" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Удалить хвостовые пробелы" },
        { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Удалить ведущие и хвостовые пробелы" },
        { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Запустить выделенный фрагмент" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Сделать автоматический отступ в выбранном тексте" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Увеличить отступ для выбранного текста" },
        { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Уменьшить отступ для выбранного текста" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Перейти к следующей ошибке" },
        { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Открыть список автоматического заполнения" },
        { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Добавить номер закладки" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Перейти к закладке с номером" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Перейти к следующей закладке" },
        { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Перейти к предыдущей закладке" },
        { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Перейти к началу панели содержимого" },
        { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Переключить режим перезаписи" },
        { "IDS_SYNTAX_SHORTCUT_COPY", "Копировать в буфер обмена" },
        { "IDS_SYNTAX_SHORTCUT_CUT", "Вырезать в буфер обмена" },
        { "IDS_SYNTAX_SHORTCUT_PASTE", "Вставить из буфера обмена" }
    };

    // Images folder
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    //-------------------------------------------------------------
    // SyntaxEditorResourceBundle_ru() constructor
    //-------------------------------------------------------------
    public SyntaxEditorResourceBundle_ru()
    {
        // ResourceBundle.getBundle creates bundle classes by reflection through a public
        // no-argument constructor, so this constructor must stay public and take no arguments, or
        // loading would fail for Russian locales. It does no work of its own; the key table is not
        // read here but later, when ListResourceBundle first needs it.
        super();
    }

    //-------------------------------------------------------------
    // getImageFolder
    //-------------------------------------------------------------
    public static String getImageFolder()
    {
        // This is a slash-separated classpath resource path with a trailing slash. Appending a
        // bare file name from an image entry gives a full path, for example
        // "com/qualara/shared/syntaxeditor/resources/images/Bold.png". Dropping the trailing slash
        // would join the folder and file name into one wrong segment.
        return IMAGES_DIR;
    }

    /**
     * Returns the base (default) language resource bundle name for the syntax editor.
     *
     * @return the default language resource bundle name.
     */
    public static String getDefaultResourceBundleName()
    {
        // This is the same package and class name as this bundle minus the "_ru" suffix, which is
        // the base-name form ResourceBundle.getBundle expects; with a Russian locale that lookup
        // resolves to this class. For any key missing from this table, the lookup falls back to
        // the parent bundle with this base name. The method is static so callers can get the name
        // without a bundle instance.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    //-------------------------------------------------------------
    // getContents()
    //-------------------------------------------------------------
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle calls this once, on first lookup, and copies each pair into its own
        // map, so the row order sets what wins on a repeated key: the later row replaces the
        // earlier. For example, IDS_COMMAND_REQUIRES_ENDCOMMAND and IDS_MISSING_END_BRAKET each
        // appear twice with the same text, so the final value is that text either way. The shared
        // static array is returned itself, not a copy. Each row must be a two-element array with a
        // String key first, since the map is built from element zero as key and element one as
        // value.
        return contents;
    }

}
