package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Default resource bundle for the Syntax Editor, containing sensible defaults.
 */
public class SyntaxEditorResourceBundle extends ListResourceBundle
{
    /**
     * Each row is a {key, value} pair. Most values are Strings. The *_KEY rows hold Integers, so
     * callers must use getObject for them, not getString, or a ClassCastException results. Some
     * keys appear twice: IDS_COMMAND_REQUIRES_ENDCOMMAND and IDS_MISSING_END_BRAKET.
     * ListResourceBundle builds a map from these rows, so the later row wins; both rows of each
     * hold the same text. The leading "// n" markers do not affect lookup, and their numbering
     * skips values.
     */
    static Object[][] contents =
    {
        // Resource keys
        {"IDS_DOWN_ARROW_IMAGE","smallDown.gif"},
        {"IDS_BOLD_IMAGE","Bold.png"},
        {"IDS_ITALIC_IMAGE","Italic.png"},
        {"IDS_UNDERLINE_IMAGE","Underline.png"},

        // 0
        {"IDS_SYNTAX_COLOR_CODING_TITLE", "Syntax Color Coding"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Display syntax color coding"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", 89 /*'Y'*/},

        // 1
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Commands"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", 67/*'C'*/},

        // 2
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcommands"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", 83/*'S'*/},

        // 3
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Keywords"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", 75/*'K'*/},

        // 4
        {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Values"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", 86/*'V'*/},

        // 5
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comments"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", 79/*'O'*/},

        // 6
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Quotes"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", 81/*'Q'*/},

        // 7
        {"IDS_ERROR_COLOR_CODING_TITLE", "Error Color Coding"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Display validation color coding"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", 68/*'D'*/},

        // 8
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Commands"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", 77/*'M'*/},

        // 9
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Within commands"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", 87/*'W'*/},

        // 10
        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Auto-Complete Settings"},
        {"IDS_AUTO_DISPLAY_CONTROL", "Automatically display the auto-complete control"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY", 84/*'T'*/},

        // 11
        {"IDS_INDENT_SIZE", "Indent size (spaces):"},
        {"IDS_INDENT_SIZE_KEY", 73 /*'I'*/},

        // 12
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Indent size must be between 1 and 10"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Indent size must be an integer(between 1 and 10)"},

        // 14
        {"IDS_GUTTER_TITLE", "Gutter"},
        {"IDS_DISPLAY_LINE_NUMS", "Display line numbering"},
        {"IDS_DISPLAY_LINE_NUMS_KEY", 85 /*'U'*/},

        // 15
        {"IDS_DISPLAY_COMMAND_SPANS", "Display command spans"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY", 80 /*'P'*/},

        // 16
        {"IDS_PANELS_TITLE", "Panes"},
        {"IDS_DISPLAY_NAVIGATION_PANE", "Display the navigation pane"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY", 78 /*'N'*/},

        // 17
        {"IDS_AUTO_DISLAY_ERRORPANE","Automatically open Error Tracking pane when errors are found"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY", 69 /*'E'*/},

        // 18
        {"IDS_OPTIMIZE_RTOL","Optimize for right to left languages"},
        {"IDS_OPTIMIZE_RTOL_KEY", 82 /*'R'*/},

        // 19
        {"IDS_PASTE_AT_LABEL","Paste syntax from dialogs"},
        {"IDS_PASTE_AT_LABEL_KEY", 88 /*'X'*/},
        {"IDS_PASTE_AFTER_LAST_COMMAND","After last command"},
        {"IDS_PASTE_AT_CURSOR","At cursor or selection"},

        // 21
        {"IDS_ERRORPANE_LINE","Line"},          // line number column heading
        {"IDS_ERRORPANE_COMMAND","Command"},    // command name column heading
        {"IDS_ERRORPANE_INFO","Information"},   // error info column heading

        {"IDS_ERRORPANE_EXCEED_WARN","More than 50 errors found in the syntax file"},

        // 23
        {"IDS_GUTTER_LINENUMS_MENU","Line numbers"},
        {"IDS_GUTTER_COMMANDSPANS_MENU","Command Spans"},
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU","Toggle Breakpoint"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU","Clear All Breakpoints"},

        // 25
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU","Toggle Bookmark"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU","Clear All Bookmark"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU","Rename Bookmark"},

        // 27
        {"IDS_HIDE_NAV_PANE", "Hide Navigation Pane"},
        {"IDS_SELECT_COMMAND", "Select Command"},
        {"IDS_MAX_BOOKMARKS", "There can only be a maximum of nine (9) bookmarks in a syntax file."},

        // 30
        // Editor Warnings
        {"IDS_UNKNOWD_COMMAND", "Unknown Command"},
        {"IDS_EQUAL_REQUIRED", "Missing equal sign"},
        {"IDS_NOEQUAL_REQUIRED", "Illegal equal sign"},
        {"IDS_MISSING_CLOSING_BRAKET", "Missing closing bracket"},
        {"IDS_MISSING_CLOSING_PERIOD", "Syntax block is missing a closing period"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires the {1} keyword"},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires a corresponding {1}"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires the {1} keyword"},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "The {0} command requires its corresponding start command"},
        {"IDS_LINE_TOO_LONG", "For syntax that is compatible with all modes of execution, restrict line lengths to 251 bytes."},
        {"IDS_MISSING_END_QUOTE", "Missing End Quote"},
        {"IDS_MISSING_END_BRAKET", "Missing End Bracket"},
        {"IDS_MISSING_OPENING_BRAKET", "Missing Opening Bracket"},
        {"IDS_MISSING_END_BRAKET", "Missing End Bracket"},

        // 42
        {"IDS_COMMAND_UNSUPPORTED", "No license found for the {0} command."},

        // 43
        //Accessible strings for the left sidebar
        {"IDS_GUTTER_LINE_NUMS", "Line Numbers"},
        {"IDS_GUTTER_BREAKPOINT", "Breakpoint"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN", "Breakpoint column"},
        {"IDS_GUTTER_BOOKMARK", "Bookmark"},
        {"IDS_GUTTER_BOOKMARKCOLUMN", "Bookmark column"},
        {"IDS_GUTTER_ARROW_COL", "Caret arrow column"},
        {"IDS_GUTTER_COMMAND_SPANS", "Command Spans"}
    };

    /**
     * get the folder containing all the images from the resource bundle
     * if you changed the location of the images folder from the default please make sure that
     * you also changed it within the resource bundle too.
     * @return the image folder
     */
    public static String getImageFolder()
    {
        // This returns a classpath-style path with a trailing slash, so an image name such as
        // "Bold.png" from the *_IMAGE keys can be appended directly. The value is the same in
        // every locale bundle that declares it.
        return IMAGES_DIR;
    }

    /**
     * get the full name of this resource bundle java class
     * @return the fully qualified bundle class name
     */
    public static String getDefaultResourceBundleName()
    {
        // This is derived from the class rather than written as a literal, so it stays correct if
        // the class is moved or renamed. It is the base name passed to ResourceBundle.getBundle.
        // The _de bundle and any other locale suffix are found from this base name.
        return SyntaxEditorResourceBundle.class.getName();
    }


    /**
     * ListResourceBundle calls this once and caches the map it builds. Because the static array is
     * returned directly, any change to it after the first lookup is not seen by an already-loaded
     * bundle. A change made before the first lookup is seen by every bundle that reads it later.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * This is declared after the methods that read it. That is fine because it is a compile-time
     * constant, so the methods always see the initialized value.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
}
