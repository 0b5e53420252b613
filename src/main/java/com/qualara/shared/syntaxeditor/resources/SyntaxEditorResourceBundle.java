/*
 * Supplies the syntax editor's user-facing text through Java's resource bundle mechanism: option
 * labels, image file names, single-letter key codes, gutter and pane captions, validation messages
 * and keyboard shortcut descriptions. ResourceBundle.getBundle locates this class by the base name
 * from getDefaultResourceBundleName and then reads every key/value pair through getContents. Image
 * entries hold bare file names, which callers join to the folder path from getImageFolder. Message
 * values that contain {0} or {1} are patterns for java.text.MessageFormat, so callers must format
 * them with the command names rather than show them as they are.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Acts as the default-locale bundle, so it is the fallback for any key that a locale-specific
 * bundle does not define. A sibling class with a locale suffix, such as a name ending in _fr,
 * would be chosen first for matching locales.
 */
public class SyntaxEditorResourceBundle extends ListResourceBundle {
    /**
     * Each row is a key followed by its value. Most values are Strings, but every key ending in
     * _KEY holds an Integer built from a character, so it must be read with getObject and cast,
     * because getString would throw ClassCastException. For example, new Integer('Y') stores 89,
     * which is the same int as KeyEvent.VK_Y, since uppercase letter key codes match their
     * character codes. Values with {0} and {1}, such as "The {0} command requires the {1}
     * keyword", take two MessageFormat arguments, and any literal apostrophe added to such a
     * pattern would have to be doubled. ListResourceBundle rejects a null key or value with
     * NullPointerException when it first loads these pairs.
     */
    static Object[][] contents = { { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
            { "IDS_BOLD_IMAGE", "Bold.png" }, { "IDS_ITALIC_IMAGE", "Italic.png" },
            { "IDS_UNDERLINE_IMAGE", "Underline.png" }, { "IDS_FONT_BOLD", "Bold" },
            { "IDS_FONT_ITALIC", "Italic" }, { "IDS_FONT_UNDERLINE", "Underline" },
            { "IDS_SYNTAX_COLOR_CODING_TITLE", "Syntax Color Coding" },
            { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Display syntax color coding" },
            { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('Y') },
            { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Commands" },
            { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", new Integer('C') },
            { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcommands" },
            { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", new Integer('S') },
            { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Keywords" },
            { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", new Integer('K') },
            { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Values" },
            { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", new Integer('V') },
            { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comments" },
            { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", new Integer('O') },
            { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Quotes" },
            { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", new Integer('Q') },

            { "IDS_ERROR_COLOR_CODING_TITLE", "Error Color Coding" },
            { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Display validation color coding" },
            { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('D') },
            { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Commands" },
            { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", new Integer('M') },
            { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Within commands" },
            { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", new Integer('W') },

            { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Auto-Complete Settings" },
            { "IDS_AUTO_DISPLAY_CONTROL", "Automatically display the auto-complete control" },
            { "IDS_AUTO_DISPLAY_CONTROL_KEY", new Integer('T') },

            { "IDS_INDENT_SIZE", "Indent size (spaces):" },
            { "IDS_INDENT_SIZE_KEY", new Integer('I') },
            { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Indent size must be between 1 and 10" },
            { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING",
                    "Indent size must be an integer(between 1 and 10)" },
            { "IDS_GUTTER_TITLE", "Gutter" },
            { "IDS_DISPLAY_LINE_NUMS", "Display line numbering" },
            { "IDS_DISPLAY_LINE_NUMS_KEY", new Integer('U') },
            { "IDS_DISPLAY_COMMAND_SPANS", "Display command spans" },
            { "IDS_DISPLAY_COMMAND_SPANS_KEY", new Integer('P') },
            { "IDS_PANELS_TITLE", "Panes" },
            { "IDS_DISPLAY_NAVIGATION_PANE", "Display the navigation pane" },
            { "IDS_DISPLAY_NAVIGATION_PANE_KEY", new Integer('N') },
            { "IDS_AUTO_DISLAY_ERRORPANE",
                    "Automatically open Error Tracking pane when errors are found" },
            { "IDS_AUTO_DISLAY_ERRORPANE_KEY", new Integer('E') },
            { "IDS_OPTIMIZE_RTOL", "Optimize for right to left languages" },
            { "IDS_OPTIMIZE_RTOL_KEY", new Integer('R') },
            { "IDS_PASTE_AT_LABEL", "Paste syntax from dialogs" },
            { "IDS_PASTE_AT_LABEL_KEY", new Integer('X') },
            { "IDS_PASTE_AFTER_LAST_COMMAND", "After last command" },
            { "IDS_PASTE_AT_CURSOR", "At cursor or selection" },
            { "IDS_ERRORPANE_LINE", "Line" },
            { "IDS_ERRORPANE_COMMAND", "Command" },
            { "IDS_ERRORPANE_INFO", "Information" },
            { "IDS_ERRORPANE_EXCEED_WARN", "More than 50 errors found in the syntax file" },
            { "IDS_GUTTER_LINENUMS_MENU", "Line numbers" },
            { "IDS_GUTTER_COMMANDSPANS_MENU", "Command Spans" },
            { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Toggle Breakpoint" },
            { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Clear All Breakpoints" },
            { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Toggle Bookmark" },
            { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Clear All Bookmark" },
            { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Rename Bookmark" },
            { "IDS_HIDE_NAV_PANE", "Hide Navigation Pane" },
            { "IDS_SELECT_COMMAND", "Select Command" },

            { "IDS_MAX_BOOKMARKS", "There can only be a maximum of nine (9) bookmarks in a syntax file." },
            { "IDS_UNKNOWD_COMMAND", "Unknown Command" },
            { "IDS_EQUAL_REQUIRED", "Missing equal sign" },
            { "IDS_NOEQUAL_REQUIRED", "Illegal equal sign" },
            { "IDS_MISSING_CLOSING_BRAKET", "Missing closing bracket" },
            { "IDS_MISSING_CLOSING_PERIOD", "Syntax block is missing a closing period" },
            { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires the {1} keyword" },
            { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND",
                    "The {0} command requires a corresponding {1}" },
            { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires the {1} keyword" },
            { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND",
                    "The {0} command requires its corresponding start command" },
            { "IDS_LINE_TOO_LONG",
                    "For syntax that is compatible with all modes of execution, restrict line lengths to 251 bytes." },
            { "IDS_MISSING_END_QUOTE", "Missing End Quote" },
            { "IDS_MISSING_END_BRAKET", "Missing End Bracket" },
            { "IDS_MISSING_OPENING_BRAKET", "Missing Opening Bracket" },
            { "IDS_MISSING_END_BRAKET", "Missing End Bracket" },
            { "IDS_COMMAND_UNSUPPORTED", "No license found for the {0} command." },

            { "IDS_GUTTER_LINE_NUMS", "Line Numbers" },
            { "IDS_GUTTER_BREAKPOINT", "Breakpoint" },
            { "IDS_GUTTER_BREAKPOINTCOLUMN", "Breakpoint column" },
            { "IDS_GUTTER_BOOKMARK", "Bookmark" },
            { "IDS_GUTTER_BOOKMARKCOLUMN", "Bookmark column" },
            { "IDS_GUTTER_ARROW_COL", "Caret arrow column" },
            { "IDS_GUTTER_COMMAND_SPANS", "Command Spans" },
            { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navigation:" },
            { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", new Integer('N') },
            { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Editing:" },
            { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", new Integer('E') },
            { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Bookmarks:" },
            { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", new Integer('B') },
            { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Keystroke" },
            { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Action" },
            { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Join lines(remove line breaks, creating single line)" },
            { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicate current line, or selection" },
            { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Delete current line, or selected lines" },
            { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Remove any empty lines within selection" },
            { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activate column editing mode on selected lines" },
            { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Deactivate column editing mode" },
            { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Move selected text up" },
            { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Move selected text down" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Trim leading spaces" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Trim trailing spaces" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Trim leading and trailing spaces" },
            { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Run selection" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Auto indent selected text" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Indent selected text" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Outdent selected text" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Go to next error" },
            { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Open auto complete list" },
            { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Add bookmark shortcut number" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Go to bookmark shortcut number" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Go to next bookmark" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Go to previous bookmark" },
            { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Go to top of Content Pane" },
            { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Toggle overwrite mode" },
            { "IDS_SYNTAX_SHORTCUT_COPY", "Copy to clipboard" },
            { "IDS_SYNTAX_SHORTCUT_CUT", "Cut to clipboard" },
            { "IDS_SYNTAX_SHORTCUT_PASTE", "Paste from clipboard" }, };
    /**
     * Uses a classpath-relative path with forward slashes and no leading slash, so it suits
     * ClassLoader.getResource. Class.getResource would instead resolve a path without a leading
     * slash against this class's own package. The trailing slash lets a file name from contents be
     * appended directly, for example "com/qualara/shared/syntaxeditor/resources/images/" +
     * "Bold.png".
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    /**
     * Returns the image folder prefix unchanged. Callers build a full resource path by
     * concatenating it with a value such as the one under IDS_ITALIC_IMAGE, giving
     * ".../images/Italic.png".
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the fully qualified dotted name of this class, which is the base name
     * ResourceBundle.getBundle expects. The name is written as a literal rather than taken from
     * the class, so moving or renaming the class requires updating this string, or lookups will
     * fail with MissingResourceException.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into its
     * own map. Later lookups therefore read that map, not this array.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same pairs.
        return contents;
    }

}
