/*
 * Supplies Simplified Chinese text for a syntax editor's options dialog, error pane, gutter menus,
 * validation messages and keyboard-shortcut panel as a ListResourceBundle. Each entry pairs a key
 * either with display text, an image file name, or a KeyEvent virtual-key code. Every code sits
 * under a key ending in _KEY and is the mnemonic for the label just before it, matching the letter
 * that label shows in parentheses, such as "命令(C)" with VK_C. Two static helpers give the base
 * bundle name and the folder that the image names are relative to.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Localized variant whose _zh_CN suffix lets ResourceBundle.getBundle pick it for the Chinese
 * (China) locale from the base name returned below. Values are mixed types, so callers read _KEY
 * entries with getObject and cast to Integer; getString on them would throw ClassCastException.
 */
public class SyntaxEditorResourceBundle_zh_CN extends ListResourceBundle {

    /**
     * Key/value table shared by every instance because it is static and not final. Each VK_
     * constant is an int that Java autoboxes to Integer to fit the Object array.
     * ListResourceBundle rejects a null key or value with NullPointerException when it builds its
     * lookup table on first use, and a repeated key would leave only the later value. Messages
     * with {0} and {1} are patterns whose slots the caller fills, such as a command name and the
     * keyword it needs. Limits written into the text, such as an indent of 1 to 10, are enforced
     * only by whatever code shows these messages.
     */
    static Object[][] contents = {
        {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},

        {"IDS_BOLD_IMAGE", "Bold.png"},
        {"IDS_ITALIC_IMAGE", "Italic.png"},
        {"IDS_UNDERLINE_IMAGE", "Underline.png"},
        {"IDS_FONT_BOLD", "粗体"},
        {"IDS_FONT_ITALIC", "斜体"},
        {"IDS_FONT_UNDERLINE", "下划线"},

        {"IDS_SYNTAX_COLOR_CODING_TITLE", "语法颜色编码"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "显示语法颜色编码(Y)"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", java.awt.event.KeyEvent.VK_Y},

        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "命令(C)"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.VK_C},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "子命令(S)"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", java.awt.event.KeyEvent.VK_S},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "关键字(K)"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", java.awt.event.KeyEvent.VK_K},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE", "值(V)"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", java.awt.event.KeyEvent.VK_V},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "注释(O)"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", java.awt.event.KeyEvent.VK_O},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "引号(Q)"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", java.awt.event.KeyEvent.VK_Q},

        {"IDS_ERROR_COLOR_CODING_TITLE", "错误颜色编码"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "显示验证颜色编码(D)"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", java.awt.event.KeyEvent.VK_D},

        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "命令(M)"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.VK_M},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "在命令内(W)"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", java.awt.event.KeyEvent.VK_W},

        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "自动补全设置"},
        {"IDS_AUTO_DISPLAY_CONTROL", "自动显示自动补全控件(T)"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY", java.awt.event.KeyEvent.VK_T},

        {"IDS_INDENT_SIZE", "缩进大小（空格数）(I)："},
        {"IDS_INDENT_SIZE_KEY", java.awt.event.KeyEvent.VK_I},
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "缩进大小必须介于 1 与 10 之间"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "缩进大小必须是整数（介于 1 与 10 之间）"},


        {"IDS_GUTTER_TITLE", "装订线"},
        {"IDS_DISPLAY_LINE_NUMS", "显示行号(U)"},
        {"IDS_DISPLAY_LINE_NUMS_KEY", java.awt.event.KeyEvent.VK_U},
        
        {"IDS_DISPLAY_COMMAND_SPANS", "显示命令跨度(P)"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY", java.awt.event.KeyEvent.VK_P},

        {"IDS_PANELS_TITLE", "窗格"},
        {"IDS_DISPLAY_NAVIGATION_PANE", "显示导航窗格(N)"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY", java.awt.event.KeyEvent.VK_N},
        {"IDS_AUTO_DISLAY_ERRORPANE", "找到错误时自动打开“错误跟踪”窗格(E)"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY", java.awt.event.KeyEvent.VK_E},

        {"IDS_OPTIMIZE_RTOL", "针对从右到左语言进行优化(R)"},
        {"IDS_OPTIMIZE_RTOL_KEY", java.awt.event.KeyEvent.VK_R},

        {"IDS_PASTE_AT_LABEL", "从对话框中粘贴语法(X)"},
        {"IDS_PASTE_AT_LABEL_KEY", java.awt.event.KeyEvent.VK_X},
        {"IDS_PASTE_AFTER_LAST_COMMAND", "在最后一条命令之后"},
        {"IDS_PASTE_AT_CURSOR", "在光标或选定内容处"},

        { "IDS_ERRORPANE_LINE", "行"},
        {"IDS_ERRORPANE_COMMAND", "命令"},
        {"IDS_ERRORPANE_INFO", "信息"},
        {"IDS_ERRORPANE_EXCEED_WARN", "在语法文件中找到 50 处以上的错误"},

        { "IDS_GUTTER_LINENUMS_MENU", "行号"},
        { "IDS_GUTTER_COMMANDSPANS_MENU", "命令跨度"},
        { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "切换断点"},
        { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "清除所有断点"},
        { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "切换书签"},
        { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "清除所有书签"},
        { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "将书签重命名"},
        {"IDS_HIDE_NAV_PANE", "隐藏导航窗格"},
        {"IDS_SELECT_COMMAND", "选择命令"},
        { "IDS_MAX_BOOKMARKS", "在一个语法文件中，最多只能包含 9 个书签。"},

        {"IDS_UNKNOWD_COMMAND", "命令未知"},
        {"IDS_EQUAL_REQUIRED", "缺少等号"},
        {"IDS_NOEQUAL_REQUIRED", "等号不合法"},
        {"IDS_MISSING_CLOSING_BRAKET", "缺少右方括号"},
        {"IDS_MISSING_CLOSING_PERIOD", "语法块缺少结尾句点"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} 命令需要 {1} 关键字"},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "{0} 命令需要相应的 {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "{0} 命令需要相应的启动命令"},
        {"IDS_LINE_TOO_LONG", "要使语法与所有执行方式都兼容，请将行长限制为 251 个字节。"},
        {"IDS_MISSING_END_QUOTE", "缺少右引号"},
        {"IDS_MISSING_END_BRAKET", "缺少右方括号"},
        {"IDS_MISSING_OPENING_BRAKET", "缺少左方括号"},
        {"IDS_COMMAND_UNSUPPORTED", "找不到 {0} 命令的许可证。"},

        {"IDS_GUTTER_LINE_NUMS", "行号"},
        {"IDS_GUTTER_BREAKPOINT", "断点"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN", "断点列"},
        {"IDS_GUTTER_BOOKMARK", "书签"},
        {"IDS_GUTTER_BOOKMARKCOLUMN", "书签列"},
        {"IDS_GUTTER_ARROW_COL", "插入标记箭头列"},
        {"IDS_GUTTER_COMMAND_SPANS", "命令跨度"},

        //Syntax Editor -> Keyboard Shortcuts panel
        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "导航(N)："},
        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", java.awt.event.KeyEvent.VK_N},
        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "编辑(E)："},
        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", java.awt.event.KeyEvent.VK_E},
        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "书签(B)："},
        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", java.awt.event.KeyEvent.VK_B},
        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "击键"},
        {"IDS_SYNTAX_ACTION_COLUMN_NAME", "操作"},
        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "合并行（除去换行符，从而创建单个行）"},
        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "复制当前行或选定内容"},
        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "删除当前行或所选行"},
        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "除去选定内容中的任何空行"},
        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "对所选行激活列编辑方式"},
        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "取消激活列编辑方式"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "上移所选文本"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "下移所选文本"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "删除前导空格"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "删除结尾空格"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "删除前导和结尾空格"},
        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "运行选定内容"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "自动缩进所选文本"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "缩进所选文本"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "减少所选文本的缩进"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "转到下一个错误"},
        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "打开自动完成列表"},
        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "添加书签快捷方式号"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "转到书签快捷方式号"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "转到下一个书签"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "转到上一个书签"},
        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "转至内容窗格顶部"},
        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "切换覆盖方式"},
        {"IDS_SYNTAX_SHORTCUT_COPY", "复制到剪贴板"},
        {"IDS_SYNTAX_SHORTCUT_CUT", "剪切到剪贴板"},
        {"IDS_SYNTAX_SHORTCUT_PASTE", "从剪贴板粘贴"}

    };

    //Static Methods
    public static String getDefaultResourceBundleName() {
        // Returns the family name without a locale suffix, the name to pass to
        // ResourceBundle.getBundle so that it resolves this zh_CN class or falls back to the base
        // bundle. As a static method it gives the same string whichever variant it is called on.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * ResourceBundle lookups call this to get the key/value pairs for this locale.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so writing into the result
        // changes the table for every instance.
        return contents;
    }

    /**
     * Slash-separated classpath path with a trailing slash, so an image name from the table such
     * as "Bold.png" can be appended directly to form a full resource path.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    /** Return a String which is the images resource subdirectory.
     *  The format is the full package name with the class name
     *  returned by <code>getDefaultResourceBundleName</code> replaced
     *  with "images" and final slash, for example:<p>
     *  <code>
     *    com/qualara/mycomponent/images/<p>
     *  </code>
     *
     *  @return a String which is the default images resource subdirectory.
     */
    public static String getImageFolder() {
        // Returns the fixed constant above; no part of the path is built from
        // getDefaultResourceBundleName at run time.
        return IMAGES_DIR;
    }
}
