/*
 * Supplies one locale's table of user-interface texts for the syntax editor through the standard
 * ResourceBundle lookup, keyed by IDS_ identifiers. The static contents array pairs each key with
 * its value. getContents hands that array to ListResourceBundle, which reads it to build its key
 * lookup; a key missing here is looked up in the parent bundles that getBundle links in. Two
 * static helpers expose the image folder prefix and the base bundle name, so callers can find the
 * images and ask for the bundle family without hard-coding either string. Values are Strings,
 * except the _KEY entries, which are Integers.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle with the strings used to construct the user interface of the
 * syntax editor. This particular resource bundle is the Traditional Chinese (Taiwan) version.
 *
 */
public class SyntaxEditorResourceBundle_zh_TW extends ListResourceBundle {
    /**
     * Each inner array holds exactly two elements, a String key followed by its value, and
     * ListResourceBundle throws NullPointerException on a null key or value when building its
     * lookup. Each _KEY entry is an Integer, the char code of the letter in parentheses ending its
     * paired label: Integer.valueOf('Y') stores 89. Read these with getObject, since getString
     * casts to String and throws ClassCastException. Some texts carry {0} and {1} placeholders
     * that callers must fill, and several messages write their limits as fixed digits rather than
     * arguments, so changing a limit means editing the text itself.
     */
    static Object[][] contents = {
            // Images and icons
            { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" }, { "IDS_BOLD_IMAGE", "Bold.png" },
            { "IDS_ITALIC_IMAGE", "Italic.png" }, { "IDS_UNDERLINE_IMAGE", "Underline.png" },

            // Options Dialog - Syntax Tab
            { "IDS_FONT_BOLD", "\u7c97\u9ad4" }, { "IDS_FONT_ITALIC", "\u659c\u9ad4" },
            { "IDS_FONT_UNDERLINE", "\u5e95\u7dda" },
            { "IDS_SYNTAX_COLOR_CODING_TITLE", "\u8a9e\u6cd5\u984f\u8272\u7de8\u78bc" },
            { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "\u986f\u793a\u8a9e\u6cd5\u984f\u8272\u7de8\u78bc(Y)" },
            { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", Integer.valueOf('Y') },
            { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "\u6307\u4ee4(C)" }, { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", Integer.valueOf('C') },
            { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "\u6b21\u6307\u4ee4(S)" },
            { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf('S') },
            { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "\u95dc\u9375\u5b57(K)" }, { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf('K') },
            { "IDS_SYNTAX_COLOR_VALUES_TITLE", "\u503c(V)" }, { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf('V') },
            { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "\u8a3b\u89e3(O)" }, { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf('O') },
            { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "\u5f15\u7528(Q)" }, { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf('Q') },

            { "IDS_ERROR_COLOR_CODING_TITLE", "\u984f\u8272\u7de8\u78bc\u932f\u8aa4" },
            { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "\u986f\u793a\u984f\u8272\u7de8\u78bc\u9a57\u8b49(D)" },
            { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf('D') },
            { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "\u6307\u4ee4(M)" }, { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf('M') },
            { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "\u5728\u6307\u4ee4\u5167(W)" },
            { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf('W') },

            // Options Dialog - Editor Tab
            { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "\u81ea\u52d5\u5b8c\u6210\u8a2d\u5b9a" },
            { "IDS_AUTO_DISPLAY_CONTROL", "\u81ea\u52d5\u986f\u793a\u81ea\u52d5\u5b8c\u6210\u63a7\u5236\u9805(T)" },
            { "IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf('T') },
            { "IDS_INDENT_SIZE", "\u7e2e\u6392\u5927\u5c0f\uff08\u7a7a\u683c\uff09(I)\uff1a" }, { "IDS_INDENT_SIZE_KEY", Integer.valueOf('I') },
            { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "\u7e2e\u6392\u5927\u5c0f\u5fc5\u9808\u4ecb\u65bc 1 \u548c 10 \u4e4b\u9593" },
            { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "\u7e2e\u6392\u5927\u5c0f\u5fc5\u9808\u70ba\u6574\u6578\uff08\u4ecb\u65bc 1 \u548c 10 \u4e4b\u9593\uff09" },
            { "IDS_GUTTER_TITLE", "\u6b04\u8ddd" }, { "IDS_DISPLAY_LINE_NUMS", "\u986f\u793a\u884c\u865f(U)" },
            { "IDS_DISPLAY_LINE_NUMS_KEY", Integer.valueOf('U') },
            { "IDS_DISPLAY_COMMAND_SPANS", "\u986f\u793a\u6307\u4ee4\u8de8\u8ddd(P)" }, { "IDS_DISPLAY_COMMAND_SPANS_KEY", Integer.valueOf('P') },
            { "IDS_PANELS_TITLE", "\u7a97\u683c" }, { "IDS_DISPLAY_NAVIGATION_PANE", "\u986f\u793a\u5c0e\u89bd\u7a97\u683c(N)" },
            { "IDS_DISPLAY_NAVIGATION_PANE_KEY", Integer.valueOf('N') },
            { "IDS_AUTO_DISLAY_ERRORPANE", "\u767c\u73fe\u932f\u8aa4\u6642\u81ea\u52d5\u958b\u555f\u300c\u932f\u8aa4\u8ffd\u8e64\u300d\u7a97\u683c(E)" },
            { "IDS_AUTO_DISLAY_ERRORPANE_KEY", Integer.valueOf('E') },
            { "IDS_OPTIMIZE_RTOL", "\u6700\u4f73\u5316\u5f9e\u53f3\u5411\u5de6\u7684\u8a9e\u8a00(R)" },
            { "IDS_OPTIMIZE_RTOL_KEY", Integer.valueOf('R') },
            { "IDS_PASTE_AT_LABEL", "\u5f9e\u5c0d\u8a71\u6846\u8cbc\u4e0a\u8a9e\u6cd5(X)" }, { "IDS_PASTE_AT_LABEL_KEY", Integer.valueOf('X') },
            { "IDS_PASTE_AFTER_LAST_COMMAND", "\u5728\u4e0a\u4e00\u500b\u6307\u4ee4\u4e4b\u5f8c" },
            { "IDS_PASTE_AT_CURSOR", "\u5728\u6e38\u6a19\u4f4d\u7f6e\u6216\u9078\u53d6\u9805\u76ee" },

            // Error pane labels
            { "IDS_ERRORPANE_LINE", "\u884c" }, { "IDS_ERRORPANE_COMMAND", "\u6307\u4ee4" },
            { "IDS_ERRORPANE_INFO", "\u8cc7\u8a0a" },
            { "IDS_ERRORPANE_EXCEED_WARN", "\u5728\u8a9e\u6cd5\u6a94\u6848\u4e2d\u767c\u73fe\u8d85\u904e 50 \u500b\u932f\u8aa4" },

            // Gutter content menu
            { "IDS_GUTTER_LINENUMS_MENU", "\u884c\u865f" },
            { "IDS_GUTTER_COMMANDSPANS_MENU", "\u6307\u4ee4\u8de8\u8ddd" },
            { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "\u5207\u63db\u5c94\u65b7\u9ede" },
            { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "\u6e05\u9664\u6240\u6709\u5c94\u65b7\u9ede" },
            { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "\u5207\u63db\u66f8\u7c64" },
            { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "\u6e05\u9664\u6240\u6709\u66f8\u7c64" },
            { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "\u91cd\u65b0\u547d\u540d\u66f8\u7c64" },
            { "IDS_HIDE_NAV_PANE", "\u96b1\u85cf\u5c0e\u89bd\u7a97\u683c" },
            { "IDS_SELECT_COMMAND", "\u9078\u53d6\u6307\u4ee4" },

            // Bookmarks
            { "IDS_MAX_BOOKMARKS", "\u8a9e\u6cd5\u6a94\u6848\u4e2d\u6700\u591a\u53ea\u80fd\u6709\u4e5d (9) \u500b\u66f8\u7c64\u3002" },

            // Error Messages and Error Pane Messages
            { "IDS_UNKNOWD_COMMAND", "\u4e0d\u660e\u6307\u4ee4" }, { "IDS_EQUAL_REQUIRED", "\u907a\u6f0f\u7b49\u865f" },
            { "IDS_NOEQUAL_REQUIRED", "\u4e0d\u5408\u6cd5\u7684\u7b49\u865f" }, { "IDS_MISSING_CLOSING_BRAKET", "\u907a\u6f0f\u53f3\u62ec\u5f27" },
            { "IDS_MISSING_CLOSING_PERIOD", "\u8a9e\u6cd5\u5340\u584a\u907a\u6f0f\u7d50\u675f\u53e5\u9ede" },
            { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} \u6307\u4ee4\u9700\u8981 {1} \u95dc\u9375\u5b57" },
            { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "{0} \u6307\u4ee4\u9700\u8981\u5c0d\u61c9\u7684 {1}" },
            { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "{0} \u6307\u4ee4\u9700\u8981\u5c0d\u61c9\u7684 start \u6307\u4ee4" },
            { "IDS_LINE_TOO_LONG", "\u5c0d\u65bc\u8207\u6240\u6709\u57f7\u884c\u6a21\u5f0f\u90fd\u76f8\u5bb9\u7684\u8a9e\u6cd5\uff0c\u5c07\u5176\u9577\u5ea6\u9650\u5236\u5728 251 \u500b\u4f4d\u5143\u7d44\u5167\u3002" },
            { "IDS_MISSING_END_QUOTE", "\u907a\u6f0f\u53f3\u5f15\u865f" }, { "IDS_MISSING_END_BRAKET", "\u907a\u6f0f\u53f3\u65b9\u62ec\u5f27" },
            { "IDS_MISSING_OPENING_BRAKET", "\u907a\u6f0f\u5de6\u65b9\u62ec\u5f27" }, { "IDS_COMMAND_UNSUPPORTED", "\u627e\u4e0d\u5230 {0} \u6307\u4ee4\u7684\u6388\u6b0a\u3002" },

            // Gutter accessibility strings
            { "IDS_GUTTER_LINE_NUMS", "\u884c\u865f" }, { "IDS_GUTTER_BREAKPOINT", "\u5c94\u65b7\u9ede" },
            { "IDS_GUTTER_BREAKPOINTCOLUMN", "\u5c94\u65b7\u9ede\u6b04" }, { "IDS_GUTTER_BOOKMARK", "\u66f8\u7c64" },
            { "IDS_GUTTER_BOOKMARKCOLUMN", "\u66f8\u7c64\u6b04" }, { "IDS_GUTTER_ARROW_COL", "\u812b\u5b57\u7b26\u865f (^) \u7bad\u982d\u6b04" },
            { "IDS_GUTTER_COMMAND_SPANS", "\u6307\u4ee4\u8de8\u8ddd" },

            // Options dialog
            { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "\u5c0e\u89bd(N)\uff1a" }, { "IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", Integer.valueOf('N') },
            { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "\u7de8\u8f2f(E)\uff1a" }, { "IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", Integer.valueOf('E') },
            { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "\u66f8\u7c64(B)\uff1a" }, { "IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", Integer.valueOf('B') },
            { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "\u6309\u9375" }, { "IDS_SYNTAX_ACTION_COLUMN_NAME", "\u52d5\u4f5c" },

            // Keystroke shortcut table
            { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "\u7d50\u5408\u884c\uff08\u79fb\u9664\u63db\u884c\uff0c\u5efa\u7acb\u55ae\u4e00\u884c\uff09" },
            { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "\u8907\u88fd\u76ee\u524d\u7684\u884c\u6216\u9078\u53d6\u7684\u884c" },
            { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "\u522a\u9664\u76ee\u524d\u7684\u884c\u6216\u9078\u53d6\u7684\u884c" },
            { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "\u79fb\u9664\u6240\u9078\u884c\u4e2d\u7684\u6240\u6709\u7a7a\u884c" },
            { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "\u555f\u52d5\u6240\u9078\u884c\u4e2d\u7684\u76f4\u6b04\u7de8\u8f2f\u6a21\u5f0f" },
            { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "\u53d6\u6d88\u555f\u52d5\u76f4\u6b04\u7de8\u8f2f\u6a21\u5f0f" },
            { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "\u5c07\u6240\u9078\u6587\u5b57\u5411\u4e0a\u79fb" },
            { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "\u5c07\u6240\u9078\u6587\u5b57\u5411\u4e0b\u79fb" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "\u4fee\u6574\u524d\u5c0e\u7a7a\u683c" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "\u4fee\u6574\u5c3e\u7aef\u7a7a\u683c" },
            { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "\u4fee\u6574\u524d\u5c0e\u7a7a\u683c\u548c\u5c3e\u7aef\u7a7a\u683c" },
            { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "\u57f7\u884c\u6240\u9078\u9805\u76ee" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "\u81ea\u52d5\u7e2e\u6392\u9078\u53d6\u7684\u6587\u5b57" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "\u7e2e\u6392\u9078\u53d6\u6587\u5b57" },
            { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "\u51f8\u6392\u9078\u53d6\u6587\u5b57" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "\u79fb\u81f3\u4e0b\u4e00\u500b\u932f\u8aa4" },
            { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "\u958b\u555f\u81ea\u52d5\u5b8c\u6210\u6e05\u55ae" },
            { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "\u65b0\u589e\u66f8\u7c64\u5feb\u901f\u9375\u865f\u78bc" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "\u79fb\u81f3\u66f8\u7c64\u5feb\u901f\u9375\u865f\u78bc" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "\u79fb\u81f3\u4e0b\u4e00\u500b\u66f8\u7c64" },
            { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "\u79fb\u81f3\u524d\u4e00\u500b\u66f8\u7c64" },
            { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "\u8df3\u81f3\u5167\u5bb9\u7a97\u683c\u7684\u9802\u90e8" },
            { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "\u5207\u63db\u6539\u5beb\u6a21\u5f0f" },
            { "IDS_SYNTAX_SHORTCUT_COPY", "\u8907\u88fd\u81f3\u526a\u8cbc\u7c3f" },
            { "IDS_SYNTAX_SHORTCUT_CUT", "\u526a\u81f3\u526a\u8cbc\u7c3f" },
            { "IDS_SYNTAX_SHORTCUT_PASTE", "\u5f9e\u526a\u8cbc\u7c3f\u8cbc\u4e0a" } };

    /**
     * The image entries in contents hold bare file names with no directory part. This prefix is in
     * classpath resource form, with forward slashes and a trailing slash, so a bare name can be
     * appended directly. For example, appending the value of IDS_BOLD_IMAGE gives a path ending in
     * images/Bold.png. Dropping the trailing slash would fuse the folder and file names into one
     * wrong path.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    /**
     * Static, so it can be called without loading or creating the bundle. It returns the same
     * constant on every call, so the folder is defined in one place only.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name of the bundle family, which is this class's fully qualified name
     * without the _zh_TW suffix. Passing it to ResourceBundle.getBundle with a zh_TW locale
     * selects this class by the standard naming convention. A locale with no matching class falls
     * back toward the base bundle named here. If this class is renamed or moved to another
     * package, this string must change with it, because the lookup goes by name and not by
     * reference.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * ListResourceBundle calls this to get the key and value pairs it turns into its lookup table.
     * Lookups through getObject, getString and getKeys all depend on what it returns.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // class shares one table. The array is not final and is visible within the package, which
        // means any code there can also reach it directly.
        return contents;
    }
}
