/*
 * Supplies the Japanese text, image file names and keyboard mnemonic codes for the syntax editor
 * as a Java ListResourceBundle. Lookups go through the standard ResourceBundle machinery, which
 * calls getContents and indexes the pairs by key. Two static helpers give the image folder path
 * and the locale-neutral base bundle name. Because the class name carries the _ja suffix,
 * ResourceBundle.getBundle picks it for a Japanese locale when given that base name.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The class holds no instance state beyond what ListResourceBundle builds from getContents, so
 * each instance reads the same static table.
 */
public class SyntaxEditorResourceBundle_ja extends ListResourceBundle
{
	/**
	 * Each row is a key and a value. Most values are Strings, but every key ending in _KEY holds
	 * an Integer boxed from a KeyEvent.VK_ constant, so callers must read those with getObject;
	 * getString on them fails with a ClassCastException. A label and its _KEY row are usually
	 * paired by the letter in parentheses, for example "サブコマンド(S)" with VK_S. Entries such as {0}
	 * and {1} are MessageFormat-style placeholders that the caller fills in. Image entries hold
	 * only file names and are resolved against IMAGES_DIR. ListResourceBundle loads these rows
	 * into a map, so if a key appeared twice the later row would win.
	 */
	static Object[][] contents =
	{
					{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
					{"IDS_BOLD_IMAGE", "Bold.png"},
					{"IDS_ITALIC_IMAGE", "Italic.png"},
					{"IDS_UNDERLINE_IMAGE", "Underline.png"},

					{"IDS_FONT_BOLD", "太字"},
					{"IDS_FONT_ITALIC", "斜体"},
					{"IDS_FONT_UNDERLINE", "下線"},

					{"IDS_SYNTAX_COLOR_CODING_TITLE", "シンタックスによるコードの色"},
					{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "シンタックスによるコードの色を表示(Y)"},
					{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_Y},

					{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "コマンド"},
					{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_C},

					{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "サブコマンド(S)"},
					{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_S},

					{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "キーワード(K)"},
					{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.VK_K},

					{"IDS_SYNTAX_COLOR_VALUES_TITLE", "値(V)"},
					{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.VK_V},

					{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "コメント"},
					{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O},

					{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "引用符(Q)"},
					{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_Q},

					{"IDS_ERROR_COLOR_CODING_TITLE", "エラーによるコードの色"},
					{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "検証によるコードの色を表示(D)"},
					{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_D},

					{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "コマンド"},
					{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_M},

					{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "コマンド内(W)"},
					{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_W},

					{"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "自動補完設定"},
					{"IDS_AUTO_DISPLAY_CONTROL", "自動補完制御を自動的に表示(T)"},
					{"IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_T},

					{"IDS_INDENT_SIZE", "インデントサイズ (スペース)(I):"},
					{"IDS_INDENT_SIZE_KEY", KeyEvent.VK_I},

					{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "インデント サイズは 1 ～ 10 でなければなりません"},
					{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "インデント サイズは整数 (1 ～ 10) でなければなりません"},

					{"IDS_GUTTER_TITLE", "段落余白"},
					{"IDS_DISPLAY_LINE_NUMS", "行番号を表示(U)"},
					{"IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U},
					{"IDS_DISPLAY_COMMAND_SPANS", "コマンドの通用範囲を表示(P)"},
					{"IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_P},
					{"IDS_PANELS_TITLE", "ウィンドウ枠"},
					{"IDS_DISPLAY_NAVIGATION_PANE", "ナビゲーション枠を表示(N)"},
					{"IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.VK_N},
					{"IDS_AUTO_DISLAY_ERRORPANE", "エラーが見つかった場合に自動的に「エラー追跡」枠を開く(E)"},
					{"IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_E},
					{"IDS_OPTIMIZE_RTOL", "右から左に書く言語に最適化(R)"},
					{"IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_R},
					{"IDS_PASTE_AT_LABEL", "ダイアログからシンタックスを貼り付け(X)"},
					{"IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_X},

					{"IDS_PASTE_AFTER_LAST_COMMAND", "最終のコマンドの後"},
					{"IDS_PASTE_AT_CURSOR", "カーソルまたは選択の場所"},

					{"IDS_ERRORPANE_LINE", "行"},
					{"IDS_ERRORPANE_COMMAND", "コマンド"},
					{"IDS_ERRORPANE_INFO", "情報"},
					{"IDS_ERRORPANE_EXCEED_WARN", "シンタックス ファイル内に 50 を超えるエラーが見つかりました"},

					{"IDS_GUTTER_LINENUMS_MENU", "行番号"},
					{"IDS_GUTTER_COMMANDSPANS_MENU", "コマンド スパン"},
					{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "分割点を切り替え"},
					{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "すべての分割点をクリア"},
					{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "ブックマークを切り替え"},
					{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "すべてのブックマークをクリア"},
					{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "ブックマークの名前を変更"},
					{"IDS_HIDE_NAV_PANE", "ナビゲーション枠を非表示"},
					{"IDS_SELECT_COMMAND", "コマンドを選択"},
					{"IDS_MAX_BOOKMARKS", "1 つのシンタックス ファイルに設定できるブックマークは最大 9 件です。"},

					{"IDS_UNKNOWD_COMMAND", "不明のコマンド"},

					{"IDS_EQUAL_REQUIRED", "等符号 (=) がありません"},
					{"IDS_NOEQUAL_REQUIRED", "等符号 (=) が不正です"},

					{"IDS_MISSING_CLOSING_BRAKET", "右括弧がありません"},

					{"IDS_MISSING_CLOSING_PERIOD", "シンタックス ブロックにピリオド (.) がありません"},
					{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} コマンドには {1} のキーワードが必要です"},
					{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "{0} コマンドには対応する {1} が必要です"},
					{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "{0} コマンドには対応する開始コマンドが必要です"},

          {"IDS_LINE_TOO_LONG", "すべてのモードの実行と互換性のあるシンタックスの場合、長さは最大 251 バイトに制限されています。"},

          {"IDS_MISSING_END_QUOTE", "最後の引用符がありません"},
					{"IDS_MISSING_END_BRAKET", "右括弧がありません"},
					{"IDS_MISSING_OPENING_BRAKET", "左括弧がありません"},

					{"IDS_COMMAND_UNSUPPORTED", "{0} コマンドにライセンスがありません。"},

          {"IDS_GUTTER_LINE_NUMS", "行番号"},
					{"IDS_GUTTER_BREAKPOINT", "分割点"},
					{"IDS_GUTTER_BREAKPOINTCOLUMN", "分割点列"},
					{"IDS_GUTTER_BOOKMARK", "ブックマーク"},
					{"IDS_GUTTER_BOOKMARKCOLUMN", "ブックマーク列"},
					{"IDS_GUTTER_ARROW_COL", "キャレット アロー列"},
					{"IDS_GUTTER_COMMAND_SPANS", "コマンド スパン"},

          {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "ナビゲーション(N):"},
          {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY", KeyEvent.VK_N},
          {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "編集(E):"},
          {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY", KeyEvent.VK_E},
          {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "ブックマーク(B):"},
          {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY", KeyEvent.VK_B},
          {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "キーストローク"},
          {"IDS_SYNTAX_ACTION_COLUMN_NAME", "アクション"},

          {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "行の結合 (改行を削除して単一行を作成)"},
          {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "現在の行または選択内容を複製"},
          {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "現在の行または選択した行を削除"},
          {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "選択しているうちの空の行をすべて削除"},
          {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "選択した行について列編集モードをアクティブにする"},
          {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "列編集モードを非アクティブにする"},
          {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "選択したテキストを上に移動"},
          {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "選択したテキストを下に移動"},
          {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "先頭のスペースを削除"},
          {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "末尾のスペースを削除"},
          {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "先頭と末尾のスペースを削除"},
          {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "選択実行"},
          {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "選択したテキストを自動インデント"},
          {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "選択したテキストをインデント"},
          {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "選択したテキストをアウトデント"},
          {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "次のエラーに移動"},
          {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "自動完了リストを開く"},

          {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "ブックマークのショートカット番号を追加"},
          {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "ブックマークのショートカット番号に移動"},
          {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "次のブックマークに移動"},
          {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "前のブックマークに移動"},

          {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "「内容」ウィンドウの先頭に移動"},
          {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "上書きモードを切り替え"},

          {"IDS_SYNTAX_SHORTCUT_COPY", "クリップボードにコピー"},
          {"IDS_SYNTAX_SHORTCUT_CUT", "クリップボードに切り取り"},
          {"IDS_SYNTAX_SHORTCUT_PASTE", "クリップボードから貼り付け"},
	};

	/**
	 * Slash-separated to match the class-path resource naming that Class.getResource and
	 * ClassLoader.getResource accept. The trailing slash lets a file name from the table be
	 * appended directly, as in IMAGES_DIR + "Bold.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

	/**
	 * Static, so callers can build an image path without loading or creating a bundle.
	 */
	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}

	/**
	 * Returns the dotted base name with no locale suffix, which is the form
	 * ResourceBundle.getBundle expects. With a Japanese locale, getBundle resolves this name to
	 * this _ja class, and for other locales it falls back through its usual candidate list.
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}

	/**
	 * Called by ListResourceBundle the first time a key is looked up. It returns the shared static
	 * array itself rather than a copy, and the bundle then indexes its rows into its own lookup
	 * table.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
