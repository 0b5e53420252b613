package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * This holds the Korean texts for the syntax editor, and its name must be the base bundle name
 * plus "_ko" so the locale lookup finds it. The letter in parentheses at the end of a label
 * matches the mnemonic in its _KEY row.
 */
public class SyntaxEditorResourceBundle_ko extends ListResourceBundle
{
	/**
	 * Each row pairs a key with its value, and ListResourceBundle loads the rows into a map on
	 * first lookup. When a key appears twice, as IDS_COMMAND_REQUIRES_ENDCOMMAND does, the later
	 * row replaces the earlier one, so both rows hold the same text. Values ending in _KEY are
	 * Integer character codes for mnemonics, so ('Y') is stored as 89. Image rows hold file names
	 * that are resolved against getImageFolder. Placeholders such as {0} and {1} are filled by the
	 * caller and must stay in every translation.
	 */
	static Object contents[][] =
    {
    	// Keys and translations for the images
    	{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
		{"IDS_BOLD_IMAGE", "Bold.png"},
		{"IDS_ITALIC_IMAGE", "Italic.png"},
		{"IDS_UNDERLINE_IMAGE", "Underline.png"},

    	// Keys and translations for the font style combo.
    	{"IDS_FONT_BOLD", "굵게"},
    	{"IDS_FONT_ITALIC", "기울임꼴"},
    	{"IDS_FONT_UNDERLINE", "밑줄"},

    	// Keys and translations for the syntax color coding options
    	{"IDS_SYNTAX_COLOR_CODING_TITLE", "명령문 색상 코딩"},
    	{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "명령문 색상 코딩 표시(Y)"},
    	{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('Y')},
    	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "명령문(C)"},
    	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", new Integer('C')},
    	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "부명령문(S)"},
    	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", new Integer('S')},
    	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "키워드(K)"},
    	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", new Integer('K')},
    	{"IDS_SYNTAX_COLOR_VALUES_TITLE", "값(V)"},
    	{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", new Integer('V')},
    	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "설명(O):"},
    	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", new Integer('O')},
    	{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "인용(Q)"},
    	{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", new Integer('Q')},

    	// Keys and translations for the error color coding options
    	{"IDS_ERROR_COLOR_CODING_TITLE", "오류 색상 코딩"},
    	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "색상 코딩 검증 표시(D)"},
    	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('D')},
    	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "명령문(M)"},
    	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", new Integer('M')},
    	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "명령문 내(W)"},
    	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", new Integer('W')},

    	// Keys and translations for the auto completion options.
    	{"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "자동 완료 설정"},
    	{"IDS_AUTO_DISPLAY_CONTROL", "자동 완료 제어 자동으로 표시(T)"},
    	{"IDS_AUTO_DISPLAY_CONTROL_KEY", new Integer('T')},
    	{"IDS_INDENT_SIZE", "들여쓰기 크기(공백):"},
    	{"IDS_INDENT_SIZE_KEY", new Integer('I')},
    	{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "들여쓰기 크기는 1에서 10 사이어야 합니다."},
    	{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "들여쓰기 크기는 정수이어야 합니다(1에서 10 사이)"},
    	// Keys and translations for the gutter options
    	{"IDS_GUTTER_TITLE", "여백"},
    	{"IDS_DISPLAY_LINE_NUMS", "줄 수 표시(U)"},
    	{"IDS_DISPLAY_LINE_NUMS_KEY", new Integer('U')},
    	{"IDS_DISPLAY_COMMAND_SPANS", "명령문 계산 너비 표시(P)"},
    	{"IDS_DISPLAY_COMMAND_SPANS_KEY", new Integer('P')},

    	// Keys and translations for the panel options
    	{"IDS_PANELS_TITLE", "창"},
    	{"IDS_DISPLAY_NAVIGATION_PANE", "탐색 창 표시(N)"},
    	{"IDS_DISPLAY_NAVIGATION_PANE_KEY", new Integer('N')},
    	{"IDS_AUTO_DISLAY_ERRORPANE", "오류 발생 시 오류 추적 창 자동으로 열기(E)"},
    	{"IDS_AUTO_DISLAY_ERRORPANE_KEY", new Integer('E')},

    	// Keys and translations for the general options
    	{"IDS_OPTIMIZE_RTOL", "오른쪽에서 왼쪽 언어로 최적화(R)"},
    	{"IDS_OPTIMIZE_RTOL_KEY", new Integer('R')},
    	{"IDS_PASTE_AT_LABEL", "대화 상자에서 명령문 붙여넣기"},
    	{"IDS_PASTE_AT_LABEL_KEY", new Integer('X')},
    	{"IDS_PASTE_AFTER_LAST_COMMAND", "마지막 명령문 이후"},
    	{"IDS_PASTE_AT_CURSOR", "커서 또는 선택 항목 위치"},

    	// Keys and translations for the error pane
    	{"IDS_ERRORPANE_LINE", "줄"},
     	{"IDS_ERRORPANE_COMMAND", "명령문"},
     	{"IDS_ERRORPANE_INFO", "정보"},
     	{"IDS_ERRORPANE_EXCEED_WARN", "명령문 파일에서 50개 이상의 오류 발견"},

    	// Keys and translations for the gutter context menu
    	{"IDS_GUTTER_LINENUMS_MENU", "줄 수"},
    	{"IDS_GUTTER_COMMANDSPANS_MENU", "명령문 너비"},
    	{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "중단점 토글하기"},
    	{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "모든 중단점 지우기"},
    	{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "책갈피 토글하기"},
    	{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "모든 책갈피 지우기"},
    	{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "책갈피 이름 변경"},

    	// Keys and translations for the navigation pane context menu
    	{"IDS_HIDE_NAV_PANE", "탐색 창 숨기기"},

    	// Keys and translations for the content assist context menus
    	{"IDS_SELECT_COMMAND", "명령문 선택"},

    	// Keys and translations for the message when exceeding max bookmarks
    	{"IDS_MAX_BOOKMARKS", "명령문 파일에는 최대 9개의 책갈피만 있을 수 있습니다."},

    	//Command Line Check Syntax messages
    	{"IDS_UNKNOWD_COMMAND", "알 수 없는 명령"},
    	{"IDS_EQUAL_REQUIRED", "등호 없음"},
    	{"IDS_NOEQUAL_REQUIRED", "잘못된 등호"},
    	{"IDS_MISSING_CLOSING_BRAKET", "닫는 괄호가 없습니다."},
    	{"IDS_MISSING_CLOSING_PERIOD", "명령문 블록에 닫는 마침표가 없습니다."},
    	{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} 명령문에 {1} 키워드가 필요합니다."},
    	{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "{0} 명령문에 대응하는 {1}이(가) 필요합니다."},
    	{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} 명령문에 {1} 키워드가 필요합니다."},
    	{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "{0} 명령문에 대응하는 시작 명령문이 필요합니다."},
    	{"IDS_LINE_TOO_LONG", "모든 실행 모드와 호환되는 명령문의 경우 줄 길이를 251바이트로 제한하십시오."},
    	{"IDS_MISSING_END_QUOTE", "마침 따옴표가 없습니다."},
    	{"IDS_MISSING_END_BRAKET", "마침 괄호가 없습니다."},
		{"IDS_MISSING_OPENING_BRAKET", "여는 괄호가 없습니다."},
		{"IDS_MISSING_END_BRAKET", "마침 괄호가 없습니다."},
    	{"IDS_COMMAND_UNSUPPORTED", "{0} 명령에서 사용권을 찾을 수 없습니다."},

    	// Keys and translations for the navigation pane tree node
    	{"IDS_GUTTER_LINE_NUMS", "줄 수"},
    	{"IDS_GUTTER_BREAKPOINT", "중단점"},
    	{"IDS_GUTTER_BREAKPOINTCOLUMN", "중단점 열"},
    	{"IDS_GUTTER_BOOKMARK", "책갈피"},
    	{"IDS_GUTTER_BOOKMARKCOLUMN", "책갈피 열"},
    	{"IDS_GUTTER_ARROW_COL", "캐럿 화살표 열"},
    	{"IDS_GUTTER_COMMAND_SPANS", "명령문 너비"},

    };

    /**
     * This is a class-path resource path, so it uses forward slashes rather than package dots. The
     * trailing slash lets a file name from an image row be appended directly, as in ".../images/"
     * + "Bold.png".
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
    /**
     * Every locale variant returns the same folder, so the image files are shared across
     * languages.
     */
    public static String getImageFolder()
    {
    	return IMAGES_DIR;
    }

    /**
     * This is the base name in dotted form that ResourceBundle.getBundle expects. Lookup for the
     * Korean locale adds "_ko" to it, and keys missing here fall back to the base bundle.
     */
    public static String getDefaultResourceBundleName()
    {
    	return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }

    /**
     * This returns the shared static array itself. Anything that changes it alters every bundle
     * loaded from this class, but only before the bundle first builds its lookup map.
     */
    public Object[][] getContents()
    {
    	return contents;
    }
}
