/*
 * Supplies the Korean text for the syntax editor through the standard ResourceBundle lookup. Each
 * entry maps a string key either to a label or message, to an image file name, or to a mnemonic
 * key code. ListResourceBundle calls getContents to build its key lookup, and the two static
 * helpers give callers the classpath folder for the image names and the base bundle name used to
 * locate this class. Labels that carry a mnemonic come in pairs: the text entry shows the letter
 * in parentheses, for example "명령문(C)", and the matching entry with the "_KEY" suffix holds the
 * key code for that same letter, here KeyEvent.VK_C. The letters only have to be distinct among
 * controls shown together, so N and E appear twice because they belong to different dialogs. If a
 * label's letter changes, its "_KEY" entry must change with it, or the underlined letter and the
 * working shortcut will differ.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The korean Syntax Editor resource bundle.
 *
 */
public class SyntaxEditorResourceBundle_ko extends ListResourceBundle
{

    static Object[][] contents = {
        {"IDS_DOWN_ARROW_IMAGE",                "smallDown.gif"},
        {"IDS_BOLD_IMAGE",                      "Bold.png"},
        {"IDS_ITALIC_IMAGE",                    "Italic.png"},
        {"IDS_UNDERLINE_IMAGE",                 "Underline.png"},

        {"IDS_FONT_BOLD",                       "굵게"},
        {"IDS_FONT_ITALIC",                     "기울임꼴"},
        {"IDS_FONT_UNDERLINE",                  "밑줄"},

        {"IDS_SYNTAX_COLOR_CODING_TITLE",           "명령문 색상 코딩"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING",         "명령문 색상 코딩 표시(Y)"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY",     KeyEvent.VK_Y},

        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE",         "명령문(C)"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY",     KeyEvent.VK_C},

        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE",      "부명령문(S)"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY",  KeyEvent.VK_S},

        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE",         "키워드(K)"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY",     KeyEvent.VK_K},

        {"IDS_SYNTAX_COLOR_VALUES_TITLE",           "값(V)"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY",       KeyEvent.VK_V},

        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE",         "설명(O):"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY",     KeyEvent.VK_O},

        {"IDS_SYNTAX_COLOR_QUOTES_TITLE",           "인용(Q)"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY",       KeyEvent.VK_Q},

        {"IDS_ERROR_COLOR_CODING_TITLE",            "오류 색상 코딩"},

        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING",        "색상 코딩 검증 표시(D)"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY",    KeyEvent.VK_D},

        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE",        "명령문(M)"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY",    KeyEvent.VK_M},

        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE",     "명령문 내(W)"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_W},

        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE",        "자동 완료 설정"},

        {"IDS_AUTO_DISPLAY_CONTROL",                "자동 완료 제어 자동으로 표시(T)"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY",            KeyEvent.VK_T},

        {"IDS_INDENT_SIZE",                         "들여쓰기 크기(공백)(I):"},
        {"IDS_INDENT_SIZE_KEY",                     KeyEvent.VK_I},

        {"IDS_INDENT_SIZE_MIN_MAX_WARNING",         "들여쓰기 크기는 1에서 10 사이어야 합니다."},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING",     "들여쓰기 크기는 정수이어야 합니다(1에서 10 사이)"},

        // panels near the actual code
        {"IDS_GUTTER_TITLE",                        "여백"},
        {"IDS_DISPLAY_LINE_NUMS",                   "줄 수 표시(U)"},
        {"IDS_DISPLAY_LINE_NUMS_KEY",               KeyEvent.VK_U},
        {"IDS_DISPLAY_COMMAND_SPANS",               "명령문 계산 너비 표시(P)"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY",           KeyEvent.VK_P},

        {"IDS_PANELS_TITLE",                        "창"},
        {"IDS_DISPLAY_NAVIGATION_PANE",             "탐색 창 표시(N)"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY",         KeyEvent.VK_N},
        {"IDS_AUTO_DISLAY_ERRORPANE",               "오류 발생 시 오류 추적 창 자동으로 열기(E)"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY",           KeyEvent.VK_E},

        {"IDS_OPTIMIZE_RTOL",                       "오른쪽에서 왼쪽 언어로 최적화(R)"},
        {"IDS_OPTIMIZE_RTOL_KEY",                   KeyEvent.VK_R},

        {"IDS_PASTE_AT_LABEL",                      "대화 상자에서 명령문 붙여넣기(X)"},
        {"IDS_PASTE_AT_LABEL_KEY",                  KeyEvent.VK_X},
        {"IDS_PASTE_AFTER_LAST_COMMAND",            "마지막 명령문 이후"},
        {"IDS_PASTE_AT_CURSOR",                     "커서 또는 선택 항목 위치"},

        // error pane strings
        {"IDS_ERRORPANE_LINE",                      "줄"},
        {"IDS_ERRORPANE_COMMAND",                   "명령문"},
        {"IDS_ERRORPANE_INFO",                      "정보"},
        {"IDS_ERRORPANE_EXCEED_WARN",               "명령문 파일에서 50개 이상의 오류 발견"},

        // the gutter menu strings
        {"IDS_GUTTER_LINENUMS_MENU",                "줄 수"},
        {"IDS_GUTTER_COMMANDSPANS_MENU",            "명령문 너비"},
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU",       "중단점 토글하기"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU",    "모든 중단점 지우기"},
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU",         "책갈피 토글하기"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU",      "모든 책갈피 지우기"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU",         "책갈피 이름 변경"},

        // other gutter related items
        {"IDS_HIDE_NAV_PANE",                       "탐색 창 숨기기"},
        {"IDS_SELECT_COMMAND",                      "명령문 선택"},

        // breakpoint/bookmark errors
        {"IDS_MAX_BOOKMARKS",                       "명령문 파일에는 최대 9개의 책갈피만 있을 수 있습니다."},

        // syntax error details
        {"IDS_UNKNOWD_COMMAND",                         "알 수 없는 명령"},
        {"IDS_EQUAL_REQUIRED",                          "등호 없음"},
        {"IDS_NOEQUAL_REQUIRED",                        "잘못된 등호"},
        {"IDS_MISSING_CLOSING_BRAKET",                  "닫는 괄호가 없습니다."},
        {"IDS_MISSING_CLOSING_PERIOD",                  "명령문 블록에 닫는 마침표가 없습니다."},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND",             "{0} 명령문에 {1} 키워드가 필요합니다."},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND",        "{0} 명령문에 대응하는 {1}이(가) 필요합니다."},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND",      "{0} 명령문에 대응하는 시작 명령문이 필요합니다."},
        {"IDS_LINE_TOO_LONG",                       "모든 실행 모드와 호환되는 명령문의 경우 줄 길이를 251바이트로 제한하십시오."},
        {"IDS_MISSING_END_QUOTE",                       "마침 따옴표가 없습니다."},
        {"IDS_MISSING_END_BRAKET",                      "마침 괄호가 없습니다."},
        {"IDS_MISSING_OPENING_BRAKET",                  "여는 괄호가 없습니다."},
        {"IDS_COMMAND_UNSUPPORTED",                     "{0} 명령에서 사용권을 찾을 수 없습니다."},

        // gutter area information
        {"IDS_GUTTER_LINE_NUMS",                    "줄 수"},
        {"IDS_GUTTER_BREAKPOINT",                   "중단점"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN",             "중단점 열"},
        {"IDS_GUTTER_BOOKMARK",                     "책갈피"},
        {"IDS_GUTTER_BOOKMARKCOLUMN",               "책갈피 열"},
        {"IDS_GUTTER_ARROW_COL",                    "캐럿 화살표 열"},
        {"IDS_GUTTER_COMMAND_SPANS",                "명령문 너비"},

        // syntax preferences dialog
        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL",       "탐색(N):"},
        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY",   KeyEvent.VK_N},

        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL",          "편집(E):"},
        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY",      KeyEvent.VK_E},

        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL",        "책갈피(B):"},
        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY",    KeyEvent.VK_B},

        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME",            "키 입력"},
        {"IDS_SYNTAX_ACTION_COLUMN_NAME",               "동작"},

        // navigation options
        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES",              "선 결합(선 구분 제거, 단일 선 생성)"},
        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES",         "현재 선 또는 선택 중복"},
        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES",            "현재 선 또는 선택된 선 삭제"},
        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES",      "선택영역 내의 비어 있음 선 모두 제거"},
        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE",   "선택된 선에서 열 편집 모드 활성화"},
        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "열 편집 모드 비활성화"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_UP",                 "선택된 텍스트 위로 이동"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN",               "선택된 텍스트 아래로 이동"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING",            "선행 공백 자르기"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING",           "후행 공백 자르기"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH",               "선행 및 후행 공백 자르기"},
        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION",           "선택 실행"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT",        "선택된 텍스트 자동 들여쓰기"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT",             "선택된 텍스트 들여쓰기"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT",            "선택된 텍스트 내어쓰기"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR",         "다음 오류로 이동"},
        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "자동 완료 목록 열기"},
        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK",            "책갈피 단축키 추가"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER",    "책갈피 단축키 번호로 이동"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK",      "다음 책갈피로 이동"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK",  "이전 책갈피로 이동"},
        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE",  "내용 창의 맨 위로 이동"},
        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE",   "덮어쓰기 모드 토글"},

        // editing options
        {"IDS_SYNTAX_SHORTCUT_COPY",                    "클립보드로 복사"},
        {"IDS_SYNTAX_SHORTCUT_CUT",                     "클립보드로 잘라내기"},
        {"IDS_SYNTAX_SHORTCUT_PASTE",                   "클립보드에서 붙여넣기"}

    };

    /**
     * Get a String identifying a folder which images can be relative to.
     *
     * @return a String identifying a folder
     */
    public static String getImageFolder()
    {
        // The returned path uses forward slashes and ends with a slash, so a caller can append an
        // image name from the contents table directly, giving for example
        // "com/qualara/shared/syntaxeditor/resources/images/Bold.png". It names a resource location
        // on the classpath, not a file system directory. The field it returns is a compile-time
        // constant string, so it is already set when this method runs even though it is declared
        // below.
        return IMAGES_DIR;
    }

    /** Get a String identifying default resource name. */
    public static String getDefaultResourceBundleName()
    {
        // This is the dotted base name of the bundle family, unlike the slash-separated image
        // folder. ResourceBundle.getBundle with this name and a Korean locale looks for the class
        // whose name has "_ko" appended, which is this one. Keys missing from this table are then
        // looked up in the parent bundle for the base name. A caller using this helper only gets
        // the Korean entries while the class keeps that exact package and suffix.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * Retrieve the contents.
     *
     * @return the contents.
     */
    @Override
    public Object[][] getContents()
    {
        // The shared static array itself is returned, so every instance of this bundle reads the
        // same rows. An instance builds its map from it once, on its first lookup, and does not
        // see later edits to the array.
        return contents;
    }

    // Private variables
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
}
