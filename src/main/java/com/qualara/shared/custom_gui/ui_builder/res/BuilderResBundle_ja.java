/*
 * Supplies the Japanese-locale table for the custom dialog builder UI as one static key/value
 * array, which `getContents` hands to `ListResourceBundle` for lookup by key. Most values are
 * display strings, but the table also holds `Integer` mnemonic key codes, `KeyStroke` menu
 * accelerators, toolbar image paths and a few `String[]` choice lists. The array is built once,
 * when the class initializes. At that point `isServer` decides whether each accelerator row gets a
 * real `KeyStroke` or an empty string, and `isMacOS` picks the close-window key. Message texts use
 * two placeholder styles, `%s` and `{0}`, so a caller must format each with the matching
 * formatter.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * This class represents an ResourceBundle for the UI Builder. It contains
 * the strings that are integrated in the UI of UI Builder.
 */
public class BuilderResBundle_ja extends ListResourceBundle {
    /**
     * Returns the base family name without the `_ja` suffix, so a caller can pass it to
     * `ResourceBundle.getBundle` together with a locale. With `Locale.JAPAN` the candidate names
     * tried include `BuilderResBundle_ja_JP` and then `BuilderResBundle_ja`, and this class
     * matches the second. Keys it lacks are then looked up in the parent bundle for the base name.
     * The method is static, so callers need no instance to learn the name.
     */
    public static String getDefaultResourceBundleName() {
        // The name must stay in step with the package and the class's base name; if either is
        // renamed without updating this literal, `getBundle` cannot find the family. The trailing
        // marker tells the IDE's string-externalization check not to flag this literal for
        // translation.
        return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle" ; //$NON-NLS-1$
    }

    /**
     * Classpath-relative root for image resources, ending in a slash so names can be appended
     * directly. The toolbar icon entries in the table build their paths as IMAGES_DIR +
     * TOOLBARS_DIR + file name, for example
     * "com/qualara/shared/custom_gui/ui_builder/res/images/toolbars/Save.png". No leading slash, so
     * it suits ClassLoader.getResource rather than Class.getResource.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/custom_gui/ui_builder/res/images/"; //$NON-NLS-1$
    /**
     * Sub-folder under the image root, with a trailing slash and no leading slash, so that
     * `IMAGES_DIR + TOOLBARS_DIR + fileName` joins without a doubled or missing separator.
     * Dropping the trailing slash would run the folder name into the file name.
     */
    private static final String TOOLBARS_DIR = "toolbars/"; //$NON-NLS-1$


    /**
     * Exposes the classpath-relative image root to other classes, so they can build resource paths
     * the same way the toolbar rows of the table do. The result always ends in a slash and never
     * starts with one, which suits class-loader resource lookup.
     */
    public static String getImageFolder() {
        // Returns the compile-time constant itself, so every caller sees the same string and
        // nothing is computed per call.
        return BuilderResBundle_ja.IMAGES_DIR;
    }

    /**
     * Reports whether the JVM's `os.name` property names macOS. The table uses it while
     * initializing to choose the close-document accelerator: W on macOS and F4 elsewhere, each
     * combined with the toolkit's menu shortcut mask.
     */
    static boolean isMacOS() {
        // If `os.name` is missing, the fallback `"Windows"` makes the test come out false, so an
        // unknown platform gets the non-Mac shortcut. Lowercasing lets any capitalization match.
        // For example, `"Mac OS X"` becomes `"mac os x"`.
        final String jvmName = System.getProperty("os.name", "Windows").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
        // A prefix test, so `"mac os x"` and anything after it matches, while `"windows 10"` or
        // `"linux"` gives false.
        return jvmName.startsWith("mac os x"); //$NON-NLS-1$
    }

    /**
     * Reports whether the `application.type` system property says `server`. Each accelerator row
     * in the table checks it: on a server the row holds an empty string and
     * `Toolkit.getDefaultToolkit()` is never reached, because the conditional expression evaluates
     * only one branch.
     */
    static boolean isServer(){
        String applicationType;
        // The property defaults to `"client"` when unset, so a JVM started without the property
        // gets real `KeyStroke` accelerators.
        applicationType = System.getProperty("application.type", "client");
        // The comparison ignores case, so `"server"`, `"Server"` and `"SERVER"` all give true. Any
        // other value, including an empty string, gives false. Because the result is fixed into
        // the static array at class initialization, setting the property after this class loads
        // does not change the stored accelerators.
        return(applicationType.equalsIgnoreCase("server"));
    }

    /**
     * Members for objects in this resource bundle.
     */
       static Object[][] sContents = {
            {"IDS_EXTENSION_UIBUILDER_TITLE", "拡張用のカスタム ダイアログ ビルダー"}, //$NON-NLS-1$
            {"IDS_UIBUILDER_TITLE", "カスタム ダイアログ ビルダー"}, //$NON-NLS-1$
            {"IDS_UNTITLED"                         ,"(無題)"}, //$NON-NLS-1$
            {"IDS_COMPATIBILITY_MODE"               ,"[互換モード]"}, //$NON-NLS-1$
            {"IDS_EXT_NAME"                         ,"ダイアログ名"}, //$NON-NLS-1$
            {"IDS_SUBDLG_ID"                        ,"サブダイアログ名"}, //$NON-NLS-1$
            {"IDS_OK"                               ,"OK"}, //$NON-NLS-1$
            {"IDS_CANCEL"                           ,"キャンセル"}, //$NON-NLS-1$
            {"IDS_CONTINUE"                         ,"続行"}, //$NON-NLS-1$
            {"IDS_CONTINUE_KEY"                     ,Integer.valueOf(KeyEvent.VK_C)},
            {"IDS_FILE_FOLDER_FILTER" ,"フォルダのみを表示"}, //$NON-NLS-1$

            {"IDS_MOVE_TO_NEW_WINDOW"               ,"新しいウィンドウに移動"}, //$NON-NLS-1$
            {"IDS_RESTORE_TO_MAIN"                  ,"メインウィンドウに復元"}, //$NON-NLS-1$

            {"IDS_PROPERTIES"                       ,"プロパティ"}, //$NON-NLS-1$
            {"IDS_TITLE"                            ,"表題"}, //$NON-NLS-1$
            {"IDS_TIP"                              ,"ツールチップ"}, //$NON-NLS-1$
            {"IDS_NAME"                             ,"名前"}, //$NON-NLS-1$
            {"IDS_TYPE"                             ,"型"}, //$NON-NLS-1$
            {"IDS_COL_NAME"                         ,"列名"}, //$NON-NLS-1$
            {"IDS_SYNTAX"                           ,"シンタックス"}, //$NON-NLS-1$
            {"IDS_CONTENTS"                         ,"内容"}, //$NON-NLS-1$
            {"IDS_TABLE_COL_QUOTED"                 ,"引用符付き"}, //$NON-NLS-1$
            {"IDS_TABLE_COL_QUOTE_HANGDLE"          ,"引用符の処理"}, //$NON-NLS-1$
            {"IDS_WIDTH"                            ,"幅"}, //$NON-NLS-1$
            {"IDS_TABLE_COL_WIDTH"                  ,"幅 (文字数)"}, //$NON-NLS-1$
            {"IDS_WIDTH_DEAULT"                     ,"自動"}, //$NON-NLS-1$
            {"IDS_QUOTE_SINGLE"                     ,"単一"}, //$NON-NLS-1$
            {"IDS_QUOTE_DOUBLE"                     ,"二重"}, //$NON-NLS-1$

            {"IDS_SYNTAX_SCRIPT"                        , "シンタックス スクリプト"}, //$NON-NLS-1$
            {"IDS_SYNTAX_R_PYTHON"                      , "スクリプト"}, //$NON-NLS-1$
            {"IDS_SYNTAX_UNDEFINED"                     , "スクリプト"}, //$NON-NLS-1$
            {"IDS_REQUIRED_ADD_ONS"                 ,"必須アドオン"}, //$NON-NLS-1$
            {"IDS_CHOOSER_TYPE"                     ,"ピッカー タイプ"}, //$NON-NLS-1$
            {"IDS_CHOOSER_TYPE_SINGLE"              ,"単一"}, //$NON-NLS-1$
            {"IDS_CHOOSER_TYPE_MULTIP"              ,"多重"}, //$NON-NLS-1$

            {"IDS_SEPARATOR_TYPE"                   ,"区切り記号の種類"}, //$NON-NLS-1$
            {"IDS_SEPARATOR_TYPE_COMMA"             ,","}, //$NON-NLS-1$
            {"IDS_SEPARATOR_TYPE_BLANK"             ,"空白"}, //$NON-NLS-1$
            {"IDS_SEPARATOR_TYPE_PLUS"              ,"+(I)"}, //$NON-NLS-1$

            {"IDS_QUOTATION_MARK_TYPE"              ,"引用符タイプ"}, //$NON-NLS-1$
            {"IDS_QUOTATION_MARK_TYPE_NONE"         ,"なし"}, //$NON-NLS-1$
            {"IDS_QUOTATION_MARK_TYPE_SINGLE"       ,"'"}, //$NON-NLS-1$
            {"IDS_QUOTATION_MARK_TYPE_DOUBLE"       ,"\""}, //$NON-NLS-1$

            {"IDS_HELPFILE"                         ,"ヘルプ ファイル"}, //$NON-NLS-1$
            {"IDS_HELP"                             ,"ヘルプ"}, //$NON-NLS-1$
            {"IDS_WEBAPP_PROPERTIES"                ,"Web 展開プロパティ"}, //$NON-NLS-1$
            {"IDS_DEFAULT"                          ,"デフォルト"}, //$NON-NLS-1$
            {"IDS_OPEN_SPEC"                        ,"保存されたダイアログを開く"}, //$NON-NLS-1$
            {"IDS_OPEN_EXTENSION"                   ,"保存された拡張を開く"}, //$NON-NLS-1$
            {"IDS_SAVE_SPEC"                        ,"現在のダイアログを保存"}, //$NON-NLS-1$
            {"IDS_SAVE_EXTENSION"                   ,"現在の拡張を保存"}, //$NON-NLS-1$
            {"IDS_CONVERT_TO_ENHANCED"              ,"拡張に変換"}, //$NON-NLS-1$
            {"IDS_CONVERT_TO_ENHANCED_TOOLBAR"      ,"変換"}, //$NON-NLS-1$
            {"IDS_SNAP_TO_GRID"                     ,"グリッドにスナップ(G)"}, //$NON-NLS-1$
            {"IDK_SNAP_TO_GRID_KEY"                 ,Integer.valueOf(KeyEvent.VK_G)},
            {"IDS_SNAP_TO_GRID_TIP"                 ,"コントロールをグリッドにスナップ"}, //$NON-NLS-1$
            {"IDS_AUTO_LAYOUT"                      ,"自動レイアウト(A)"}, //$NON-NLS-1$
            {"IDK_AUTO_LAYOUT_KEY"                  ,Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_AUTO_LAYOUT_TIP"                  ,"コントロールを自動レイアウト"}, //$NON-NLS-1$

            {"IDS_DO_LAYOUT"                        ,"レイアウトを実行(L)"}, //$NON-NLS-1$
            {"IDK_DO_LAYOUT_KEY"                    ,Integer.valueOf(KeyEvent.VK_L)},
            {"IDS_DO_LAYOUT_TIP"                    ,"コントロール レイアウトを実行"}, //$NON-NLS-1$

            {"IDS_OPEN_DEPLOYED_SPEC"               ,"インストールされた項目を開く(D)"}, //$NON-NLS-1$
            {"IDK_OPEN_DEPLOYED_SPEC_KEY"           ,Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_OPEN_DEPLOYED_SPEC_TIP"           ,"インストールされたダイアログを開く"}, //$NON-NLS-1$
            {"IDS_OPEN_DEPLOYED_EXTENSION_TIP"      ,"インストールされた拡張を開く"}, //$NON-NLS-1$
            {"IDS_SAVE_DEPLOYED_SPEC"               ,"インストール"}, //$NON-NLS-1$
            {"IDK_SAVE_DEPLOYED_SPEC_KEY"           ,Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_SAVE_DEPLOYED_SPEC_TIP"           ,"現在のダイアログをインストール"}, //$NON-NLS-1$
            {"IDS_SAVE_DEPLOYED_EXTENSION_TIP"      ,"現在の拡張をインストール"}, //$NON-NLS-1$

            {"IDS_UNDEPLOY_SPEC"                    ,"アンインストール(U)..."}, //$NON-NLS-1$
            {"IDK_UNDEPLOY_SPEC_KEY"                ,Integer.valueOf(KeyEvent.VK_U)},
            {"IDS_UNDEPLOY_SPEC_TIP"                ,"インストールされたダイアログを削除"}, //$NON-NLS-1$

            {"IDS_RESET"                            ,"キャンバスをリセット(R)"}, //$NON-NLS-1$
            {"IDK_RESET_KEY"                        ,Integer.valueOf(KeyEvent.VK_R)},
            {"IDS_RESET_TIP"                        ,"現在の指定をクリア"}, //$NON-NLS-1$

            {"IDS_RESET_SCRIPT"                    ,"スクリプト タイプを切り替えるとスクリプト テンプレートに対する変更が破棄されます。\n\n続行してよろしいですか?"}, //$NON-NLS-1$

            {"IDS_TEST_DLG_TOOLBAR"                 ,"プレビュー"}, //$NON-NLS-1$
            {"IDS_TEST_DLG"                         ,"ダイアログをプレビュー(V)"}, //$NON-NLS-1$
            {"IDK_TEST_DLG_KEY"                     ,Integer.valueOf(KeyEvent.VK_V)},
            {"IDS_TEST_DLG_TIP"                     ,"現在のダイアログの指定をプレビュー"}, //$NON-NLS-1$

            {"IDS_EDIT_LOCATION"                    ,"位置を編集"}, //$NON-NLS-1$

            {"IDS_EDIT_TITLE"                       ,"タイトルの編集"}, //$NON-NLS-1$
            {"IDS_EDIT_SYNTAX_TEMPLATE"             ,"テンプレートを編集"}, //$NON-NLS-1$

            {"IDK_TOOLS_SHORTCUT"                   , (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
            {"IDS_VIEW_TOOLBOX"                     ,"ツール パレット(P)"}, //$NON-NLS-1$
            {"IDK_VIEW_TOOLBOX_KEY"                 ,Integer.valueOf(KeyEvent.VK_P)},
            {"IDS_VIEW_TOOLBOX_DESC"                ,"ツール パレットの表示"}, //$NON-NLS-1$
            {"IDS_VIEW_TOOLBAR"                     ,"ツールバー(T)"}, //$NON-NLS-1$
            {"IDK_VIEW_TOOLBAR_KEY"                 ,Integer.valueOf(KeyEvent.VK_T)},
            {"IDS_VIEW_TOOLBAR_DESC"                ,"ツールバーの表示"}, //$NON-NLS-1$
            {"IDS_VIEW_HADER_FOOTER"                ,"ヘッダーとフッター(H)"}, //$NON-NLS-1$
            {"IDK_VIEW_HADER_FOOTER_KEY"            ,Integer.valueOf(KeyEvent.VK_H)},
            {"IDS_VIEW_HADER_FOOTER_DESC"           ,"ヘッダーとフッターの表示"}, //$NON-NLS-1$

            {"UI_BUILDER_SAVE_QUERY"                ,"UI ビルダー の内容を %s に保存しますか？"}, //$NON-NLS-1$

            {"IDS_RECENTLY_USED"                    ,"最近使った内容(R)"}, //$NON-NLS-1$
            {"IDK_RECENTLY_USED_KEY"                ,Integer.valueOf(KeyEvent.VK_R)},
            {"IDS_DEPLOYED"                         ,"インストール済み"}, //$NON-NLS-1$

            {"IDS_DIALOG_DEPLOYED"                  ,"SPSS Statistics の次回起動時にダイアログがメニューに表示されます"}, //$NON-NLS-1$
            {"IDS_DIALOG_INSTALLED"                 ,"ダイアログ ファイルのインストール先:\n%s."}, //$NON-NLS-1$
            {"IDS_UNINSTALL_MSG"                    ,"アンインストールを完了するには、SPSS Statistics を再起動してください。"}, //$NON-NLS-1$

            {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY" ,Integer.valueOf(KeyEvent.VK_F)},

            {"IDS_PROPERTY_LABEL",                  "プロパティ"},//$NON-NLS-1$
            {"IDS_VALUE_LABEL",                     "値"},//$NON-NLS-1$
            {"IDS_IDENTIFIER",                      "識別子"},//$NON-NLS-1$
                                                            
            {"IDS_DEF_SRC_TITLE",                   "変数:"},//$NON-NLS-1$
            {"IDS_DEF_FIELD_TITLE",                 "フィールド ピッカー"},//$NON-NLS-1$
                                                            
            {"IDS_DEF_TGT_TITLE",                   "目的リスト:"},//$NON-NLS-1$
            {"IDS_DEF_BUTTON_TITLE",                "ボタン..."},//$NON-NLS-1$
            {"IDS_DEF_BROWSE_TITLE",                "参照..."},//$NON-NLS-1$
            {"IDS_DEF_FSB_TITLE",                   "ファイルを参照"},//$NON-NLS-1$
            {"IDS_DEF_CHKBOX_TITLE",                "チェック ボックス"},//$NON-NLS-1$
            {"IDS_DEF_STATIC_TITLE",                "静的テキスト"},//$NON-NLS-1$
            {"IDS_DEF_TABLE_TITLE",                 "テーブル"},//$NON-NLS-1$
            {"IDS_DEF_STATIC_IMAGE_TITLE",          "静的イメージ"},//$NON-NLS-1$
            {"IDS_DEF_RADIO_GROUP_TITLE",           "グループ表題"},//$NON-NLS-1$
            {"IDS_DEF_CHECKBOX_GROUP_TITLE",        "グループ表題"},//$NON-NLS-1$
            {"IDS_DEF_GROUP_TITLE",                 "グループ表題"},//$NON-NLS-1$
            {"IDS_DEF_COMBO_TITLE",                 "コンボ ボックス"},//$NON-NLS-1$
            {"IDS_DEF_SPINNER_TITLE",               "日付"},//$NON-NLS-1$
            {"IDS_DEF_COMBO_ITEM",                  "デフォルト項目 1"},//$NON-NLS-1$
            {"IDS_DEF_LISTBOX_TITLE",               "リスト ボックス"},//$NON-NLS-1$
            {"IDS_DEF_LISTBOX_ITEM",                "デフォルト項目 1"},//$NON-NLS-1$

            {"IDS_DEF_DATASET_SELECTOR_TITLE", "データセットの選択:"}, //$NON-NLS-1$ //$NON-NLS-1$
                                                            
            {"IDS_RADIO",                           "ラジオ ボタン"},//$NON-NLS-1$
            {"IDS_RADIO1",                          "ラジオ ボタン 1"},//$NON-NLS-1$
            {"IDS_RADIO1_TIP",                      "最初のラジオ ボタン"},//$NON-NLS-1$
            {"IDS_RADIO2",                          "ラジオ ボタン 2"},//$NON-NLS-1$
            {"IDS_RADIO2_TIP",                      "2 番目のラジオ ボタン"},//$NON-NLS-1$
                                                            
            {"IDS_PROPERTY",                        "プロパティ"},//$NON-NLS-1$
            {"IDS_VALUE",                           "値"},//$NON-NLS-1$

            {"IDS_LIST_TYPE",                       "目的リストの種類"},//$NON-NLS-1$
            {"IDS_SINGLE_ITEM",                     "単一項目リスト"},//$NON-NLS-1$
            {"IDS_MULTI_ITEM",                      "多重項目リスト"},//$NON-NLS-1$
            {"IDS_MULTI_ITEM_PROMPT",               "複数の目標項目を許可"},//$NON-NLS-1$
            {"IDS_DEFAULT_VALUE",                   "デフォルト値"},//$NON-NLS-1$
                                                            
            {"IDS_DLG_PROPS",                       "ダイアログ プロパティ"},//$NON-NLS-1$
            {"IDS_FIELD_CHOOSER_PROPS" ,            "フィールド ピッカー プロパティ"}, //$NON-NLS-1$
            {"IDS_CHECKBOX_PROPS" ,                 "チェック ボックス プロパティ"}, //$NON-NLS-1$
            {"IDS_CHECKBOX_GROUP_PROPS" ,           "チェック ボックス グループ プロパティ"}, //$NON-NLS-1$
            {"IDS_ITEM_GROUP_PROPS" ,                "項目グループ プロパティ"}, //$NON-NLS-1$
            {"IDS_COMBO_PROPS" ,                    "コンボ ボックス プロパティ"}, //$NON-NLS-1$
            {"IDS_SPINNER_PROPS",                   "日付コントロール プロパティ"},//$NON-NLS-1$
            {"IDS_LIST_PROPS",                      "リスト ボックス プロパティ"},//$NON-NLS-1$
            {"IDS_EDIT_PROPS",                      "テキストコントロール プロパティ"},//$NON-NLS-1$
            {"IDS_EDIT_SECURED_PROPS",                "保護テキスト プロパティ"},//$NON-NLS-1$
            {"IDS_NUMERIC_EDIT_PROPS",              "数コントロール プロパティ"},//$NON-NLS-1$
            {"IDS_STATIC_PROPS",                    "静的テキスト プロパティ"},//$NON-NLS-1$
            {"IDS_RADIO_GROUP_PROPS",               "ラジオ ボタン グループ プロパティ"},//$NON-NLS-1$
            {"IDS_SRC_LIST_PROPS",                  "ソース変数リスト プロパティ"},//$NON-NLS-1$
            {"IDS_TGT_LIST_PROPS",                  "目標変数リスト プロパティ"},//$NON-NLS-1$
                                                            
            {"IDS_SUB_DLG_PROPS",                   "サブダイアログ ボタン プロパティ"},//$NON-NLS-1$
                                                            
            {"IDS_FSB_PROPS",                       "ファイル システム ブラウザ プロパティ"},//$NON-NLS-1$
            {"IDS_TAB_PROPS",                       "タブ プロパティ"},//$NON-NLS-1$

            {"IDS_TABLE_PROPS", "テーブル コントロール プロパティ"}, //$NON-NLS-1$ //$NON-NLS-1$
                        
            {"IDS_COLOR_PICKER_PROPS",              "カラー ピッカー プロパティ"},//$NON-NLS-1$

            {"IDS_DATASET_SELECTOR_PROPS",          "データセット セレクター プロパティ"},//$NON-NLS-1$

            {"IDK_PROPERTIES_KEY",                  Integer.valueOf(KeyEvent.VK_P)},
            {"IDS_SUB_DIALOG",                      "サブダイアログ"},//$NON-NLS-1$

            {"IDS_MNEMONIC_KEY",                    "ニーモニック キー"},//$NON-NLS-1$

            {"IDS_NESTED_GROUP",                    "ネストされたグループ"},//$NON-NLS-1$

            {"IDS_FIELD_SOURCE_IN",                 "次の中のフィールド "},//$NON-NLS-1$
            {"IDS_FIELD_SOURCE_NOT_IN",             "次の中に含まれないフィールド "},//$NON-NLS-1$
            {"IDS_DIALOG_FIELD_SOURCE",             "データ・セットの選択元 "},//$NON-NLS-1$

            {"IDS_ACTIVE_DATASET_TO_EDIT",          "アクティブ データセット(A)"},//$NON-NLS-1$
            {"IDS_CURRENT_DATE_TIME",               "現在の日付"},//$NON-NLS-1$

            {"IDS_DEFINE_RADIOS",                   "ラジオ ボタン"},//$NON-NLS-1$
            {"IDS_RADIO_DLG_TITLE",                 "ラジオ グループ プロパティ"},//$NON-NLS-1$
            {"IDS_GRID_COL_DLG_TITLE",              "テーブル列"},//$NON-NLS-1$
                                                            
            {"IDS_LIST_DLG_TITLE",                  "項目プロパティの一覧表示"},//$NON-NLS-1$
            {"IDS_MANUAL_VALUES",                   "手動で定義された値(M)"},//$NON-NLS-1$
            {"IDK_MANUAL_VALUES_KEY",               Integer.valueOf(KeyEvent.VK_M)},
            {"IDS_LIST_SRC_VALUES",                 "目的リスト コントロールまたはフィールド ピッカー コントロールの内容に基づいた値(V)"},//$NON-NLS-1$
            {"IDK_LIST_SRC_VALUES_KEY",             Integer.valueOf(KeyEvent.VK_V)},
            {"IDS_VAR_NAMES",                       "変数名(N)"},//$NON-NLS-1$
            {"IDK_VAR_NAMES_KEY",                   Integer.valueOf(KeyEvent.VK_N)},
            {"IDS_VALUE_LABELS",                    "値ラベル"},//$NON-NLS-1$
            {"IDK_VALUE_LABELS_KEY",                Integer.valueOf(KeyEvent.VK_L)},
            {"IDS_CUSTOM_ATTR",                     "カスタム属性(C)"},//$NON-NLS-1$
            {"IDK_CUSTOM_ATTR_KEY",                 Integer.valueOf(KeyEvent.VK_C)},
            {"IDS_TARGET_LIST_LABEL",               "目的リストまたはフィールド ピッカー(T):"},//$NON-NLS-1$
            {"IDK_TARGET_LIST_LABEL_KEY",           Integer.valueOf(KeyEvent.VK_T)},
            {"IDS_VALUES_BASED_ON",                 "値の基準:"},//$NON-NLS-1$
            {"IDS_SYNTAX_LABEL",                    "シンタックス(X):"},//$NON-NLS-1$
            {"IDK_SYNTAX_LABEL_KEY",                Integer.valueOf(KeyEvent.VK_X)},
            {"IDS_SCRIPT_LABEL",                    "R スクリプト(R):"},//$NON-NLS-1$
            {"IDK_SCRIPT_LABEL_KEY",                Integer.valueOf(KeyEvent.VK_R)},
            {"IDS_USE_VALUES_IN_SYNTAX",            "シンタックスに値 (ラベル) を書き込む(W)"},//$NON-NLS-1$
            {"IDK_USE_VALUES_IN_SYNTAX_KEY",        Integer.valueOf(KeyEvent.VK_W)},
            {"IDS_NO_TARGET_WARNING",               "ダイアログに識別子 %s の目標リストがありません。"},//$NON-NLS-1$

            {"IDS_SELECT_TO_EDIT",                  "(選択して編集...)"},//$NON-NLS-1$

            {"IDS_DEFINE_LIST",                     "項目の一覧表示"},//$NON-NLS-1$
            {"IDS_GRID_ACTIONS",                    "ボタンの再配列"}, //$NON-NLS-1$
            {"IDS_GRID_COLUMNS",                    "テーブル列"},//$NON-NLS-1$
            {"IDS_GRID_LINK"                 , "リンク"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_GRID_LINK_EDIT",                  "(なし)"}, //$NON-NLS-1$
            {"IDS_GRID_LAYOUT_COLS",                "レイアウト列"}, //$NON-NLS-1$
                                                            
            {"IDS_SELECT_TYPE",                     "リスト ボックス タイプ"},//$NON-NLS-1$
            {"IDS_SINGLE_SELECT",                   "単一選択"},//$NON-NLS-1$
            {"IDS_MULTIPLE_SELECT",                 "複数選択"},//$NON-NLS-1$
            {"IDS_CHECK_SELECT",                    "チェックボックスの選択"},//$NON-NLS-1$

            {"IDS_BROWSE_HELP_TITLE",               "ヘルプ ファイルを選択"},//$NON-NLS-1$
            {"IDS_BROWSE_ICON_TITLE",               "アイコン ファイルを選択"},//$NON-NLS-1$
            {"IDS_BROWSE_PROP_TITLE",               "プロパティ ファイルを選択"},//$NON-NLS-1$

            {"IDS_HTM_FILTER_TYPE",                 "HTML ヘルプ ファイル"},//$NON-NLS-1$
            {"IDS_GIF_FILTER_TYPE",                 "GIF アイコン ファイル"},//$NON-NLS-1$

            {"IDS_TRANSFER_OP",                     "変数の伝達"},//$NON-NLS-1$
            {"IDS_MOVE_VARS",                       "変数の移動"},//$NON-NLS-1$
            {"IDS_COPY_VARS",                       "変数のコピー"},//$NON-NLS-1$

            {"IDS_CHECKED",                         "オン"},//$NON-NLS-1$
            {"IDS_UNCHECKED",                       "オフ"},//$NON-NLS-1$

            {"IDS_MENU_LOCATION",                   "メニューの場所"},//$NON-NLS-1$
            {"IDS_MENU_LOCATION_TIP",               "対象メニューの場所"},//$NON-NLS-1$
            {"IDK_MENU_LOCATION_KEY",               Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_ID_TABLE_LABEL",                  "制御識別子(I)"}, //$NON-NLS-1$
            {"IDK_ID_TABLE_LABEL_KEY",              Integer.valueOf(KeyEvent.VK_I)},

            {"IDS_SYNTAX_DIAGRAM",                  "シンタックス テンプレート(T)"}, //$NON-NLS-1$
            {"IDS_UNNAMED_CDB_DIALOG_TITLE",        "(無題)"},
            {"IDS_SCRIPT_DIAGRAM",                  "スクリプト テンプレート(S)"},   //$NON-NLS-1$
            {"IDS_SYNTAX_DIAGRAM_PROPERTY",         "シンタックス プロパティ"},  //$NON-NLS-1$
            {"IDS_SCRIPT_DIAGRAM_PROPERTY",         "スクリプト プロパティ"},  //$NON-NLS-1$
            {"IDS_SYNTAX_DIAGRAM_TIP",              "ダイアログ シンタックス テンプレート"}, //$NON-NLS-1$
            {"IDS_SCRIPT_DIAGRAM_TIP",              "ダイアログ スクリプト テンプレート"},   //$NON-NLS-1$
            {"IDK_SYNTAX_DIAGRAM_KEY",              Integer.valueOf(KeyEvent.VK_T)}, //$NON-NLS-1$
            {"IDS_SCRIPT_DIAGRAM_KEY",              Integer.valueOf(KeyEvent.VK_S)}, //$NON-NLS-1$

            {"IDS_CHECKBOX_TITLE",                  "チェックボックスのタイトル"},//$NON-NLS-1$
            {"IDS_BUTTON_TITLE",                    "ボタンのタイトル"},//$NON-NLS-1$
            {"IDS_BUTTON_TIP",                      "ボタンのツールチップ"},//$NON-NLS-1$
            {"IDS_BUTTON_MNEMONIC_KEY",             "ボタンのニーモニック キー"},//$NON-NLS-1$
                                                            
            {"IDS_TEXT_CONTENT_FIELD",              "テキストの内容"},//$NON-NLS-1$

            {"IDS_VARIABLE_NAME",                   "変数名"},//$NON-NLS-1$

            {"IDS_NEW_VARIABLE_NAME",               "新しい変数名"},//$NON-NLS-1$
            {"IDS_ANY",                             "すべて"},//$NON-NLS-1$

            {"IDS_NEW_DATASET_NAME",                "新しいデータセット名"},//$NON-NLS-1$

            {"IDS_NUMBER_TYPE_FIELD",               "数値の種類"},//$NON-NLS-1$
                                                            
            {"IDS_SPINNER_TYPE_FIELD",              "種類"},//$NON-NLS-1$

            {"IDS_INTEGER",                          "整数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_NUMBER",                          "実数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_DATE"                          , "日付"},//$NON-NLS-1$
            {"IDS_TIME"                          , "時間(M)"}, //$NON-NLS-1$
            {"IDS_TIMESTAMP"                     , "日時"}, //$NON-NLS-1$ //$NON-NLS-1$

            {"IDS_DISPLAY_TYPE",                    "回転入力"}, //$NON-NLS-1$
            {"IDS_DISPLAY_TYPE_BOX",               "テキスト ボックス"},//$NON-NLS-1$
            {"IDS_DISPLAY_TYPE_SPIINER",           "回転入力"},//$NON-NLS-1$
            {"IDS_INCLIDE_ACTIVE_DATASET", "アクティブ データセットを含める"},//$NON-NLS-1$
            {"IDS_MIN_VALUE"                     , "最小値"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_MAX_VALUE"                     , "最大値"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_MIN_ROW_VALUE"                    , "最小行数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_MAX_ROW_VALUE"                    , "最大行数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_MIN_NUM_FIELDS"                , "最小フィールド数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_MAX_NUM_FIELDS"                , "最大フィールド数"}, //$NON-NLS-1$ //$NON-NLS-1$
            {"IDS_TARGET_DEFAULT_VISIBLE_ITEMS"    , "デフォルトの表示項目"}, //$NON-NLS-1$
            {"IDS_FIELD_CHOOSER_SOURCE", "フィールド ソース"}, //$NON-NLS-1$
            {"IDS_DLG_DATA_SOURCE"              , "データ ソース"}, //$NON-NLS-1$
            {"IDS_MIN_LIST_SELECTED"         , "最小選択数"}, //$NON-NLS-1$
            {"IDS_MAX_LIST_SELECTED"         , "最大選択数"}, //$NON-NLS-1$
            {"IDS_STEP_SIZE_VALUE"        , "増分"}, //$NON-NLS-1$

            {"IDS_BROWSER_TYPE",                    "参照の種類"},//$NON-NLS-1$
            {"IDS_LOCATE_FILE",                     "ファイルを選択"},//$NON-NLS-1$
            {"IDS_LOCATE_FOLDER",                   "フォルダを選択"},//$NON-NLS-1$
            {"IDS_FILE_SYSTEM_OP",                  "ファイル システム操作"},//$NON-NLS-1$
            {"IDS_OPEN",                            "開く"},//$NON-NLS-1$
            {"IDS_SAVE",                            "保存"},//$NON-NLS-1$

            {"IDS_CHECKED_SYNTAX", "チェックされたシンタックス"}, //$NON-NLS-1$
            {"IDS_UNCHECKED_SYNTAX", "チェックされていないシンタックス"}, //$NON-NLS-1$
            {"IDS_CHECKED_R", "チェックされたスクリプト"}, //$NON-NLS-1$
            {"IDS_UNCHECKED_R", "チェックされていないスクリプト"}, //$NON-NLS-1$
            {"IDS_TRUE", "True"}, //$NON-NLS-1$
            {"IDS_FALSE", "False"}, //$NON-NLS-1$
            {"IDS_IS_REQUIRED",                     "実行に必要"},//$NON-NLS-1$
            {"IDS_IS_ENCRYPT_PASTED",                     "渡された値の暗号化"},//$NON-NLS-1$
            {"IDS_VAR_FILTER",                      "変数フィルタ"},//$NON-NLS-1$
            {"IDS_SERVER",                          "サーバー"},//$NON-NLS-1$
            {"IDS_CLIENT",                          "クライアント"},//$NON-NLS-1$

            {"IDS_FILE_SYSTEM_TYPE",                "ファイル システムの種類"},//$NON-NLS-1$
            {"IDS_FILE_FILTER",                     "ファイルの絞り込み条件"},//$NON-NLS-1$
            {"IDS_MODELESS",                        "モードレス"},//$NON-NLS-1$
            {"IDS_TAB_POSITION",                    "位置"},//$NON-NLS-1$
            {"IDS_SCORE_FROM_MODEL",                "モデルからのスコア"},//$NON-NLS-1$
            
            {"IDS_SCRIPT_TYPE",                     "スクリプト タイプ"},//$NON-NLS-1$
            {"IDS_NODE_TYPE",                       "ノード タイプ"},//$NON-NLS-1$
            {"IDS_SCRIPT_SYNTAX",  "シンタックス (SPSS Statisitcs のみ)"},//$NON-NLS-1$
            {"IDS_SCRIPT_R",                        "R"},//$NON-NLS-1$
            {"IDS_SCRIPT_PYTHON",                   "Python"},  //$NON-NLS-1$
            {"IDS_SCRIPT_PYSPARK",                  "Spark 用 Python"},//$NON-NLS-1$
            
            {"IDS_PROPERTY_HEADER_S",               "Statistics プロパティ"},//$NON-NLS-1$
            {"IDS_PROPERTY_HEADER_M",               "Modeler プロパティ"},//$NON-NLS-1$
            
            {"IDS_R_SCORING_SCRIPT", "R スコアリング スクリプト"}, //$NON-NLS-1$
            {"IDS_NODE_MODEL" ,                     "モデル"}, //$NON-NLS-1$
            {"IDS_NODE_PROCESS" ,                   "プロセス"}, //$NON-NLS-1$
            {"IDS_NODE_OUTPUT" ,                    "出力"}, //$NON-NLS-1$
            {"IDS_NODE_IMPORT" ,                    "インポート"}, //$NON-NLS-1$
            {"IDS_NODE_EXPORT" ,                    "エクスポート"}, //$NON-NLS-1$
            {"IDS_NODE_ICON" ,                      "ノード アイコン"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE" ,                   "パレット"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_SOURCES" ,           "ソース"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_RECORDOPS" ,         "レコード操作"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_FIELDOPS" ,          "フィールド操作"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_GRAPHS" ,            "グラフ(G)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELING" ,          "モデリング"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELINGAUTO" ,          "モデリング (自動)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELINGANS" ,          "モデリング (Analytic Server)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELINGCLA" ,          "モデリング (分類)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELINGAS" ,          "モデリング (アソシエーション)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_MODELINGSE" ,          "モデリング (セグメンテーション)"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_OUTPUT" ,            "出力"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_EXPORT" ,            "エクスポート"}, //$NON-NLS-1$
            {"IDS_NODE_PALETTE_SPSSSTATS" ,         "IBM SPSS Statistics"}, //$NON-NLS-1$
            
            {"IDS_DEFINE_IMAGE_PATH" ,          "イメージ パス"}, //$NON-NLS-1$
            {"IDS_DEFINE_IMAGE" ,          "選択して参照"}, //$NON-NLS-1$
            {"IDS_TITLE_POSITION" ,          "表題位置"},
            {"IDS_TITLE_POSITION_TOP" ,          "上"},
            {"IDS_TITLE_POSITION_LEFT" ,          "左"},
            
            {"IDS_COMBOBOX_EDITABLE" , "編集可能"},
            {"IDS_TITLE_PROPERTY" , "表題プロパティ"},
            
            {"IDS_SYNTAX_TEMPLATE_TIPS",           "ヒント"},//$NON-NLS-1$
            
            {"IDS_FIELD_SOURCE_TITLE" ,             "フィールド ソース"}, //$NON-NLS-1$
            {"IDS_FS_ACTIVE_DATASET" ,              "アクティブ データセット(A)"}, //$NON-NLS-1$
            {"IDK_FS_ACTIVE_DATASET_KEY" ,          Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_FS_TARGET_LIST" ,                 "目的リストまたはフィールド ピッカー(T)"}, //$NON-NLS-1$
            {"IDK_FS_TARGET_LIST_KEY" ,             Integer.valueOf(KeyEvent.VK_T)},
            {"IDS_FS_SELECTOR" ,                    "指定されたデータセット セレクターから選択されたデータセット(S)"}, //$NON-NLS-1$
            {"IDK_FS_SELECTOR_KEY" ,                Integer.valueOf(KeyEvent.VK_S)},
            {"IDS_FS_TARGET_LIST_LABEL" ,           "目的リストおよびフィールド ピッカー(A):"}, //$NON-NLS-1$
            {"IDK_FS_TARGET_LIST_LABEL_KEY" ,       Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_FS_SELECTED_TARGET_LIST_LABEL" ,  "指定されたコントロール(A):"}, //$NON-NLS-1$
            {"IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY" ,  Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_FS_INCLUDE_PANEL_TITLE" ,         "含まれるフィールド"}, //$NON-NLS-1$
            {"IDS_FS_INCLUDE_RADIO" ,               "指定されたコントロール内のフィールド(I)"}, //$NON-NLS-1$
            {"IDK_FS_INCLUDE_RADIO_KEY" ,           Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_FS_NOT_INCLUDE_RADIO" ,           "指定されたコントロール内にないフィールド(I)"}, //$NON-NLS-1$
            {"IDK_FS_NOT_INCLUDE_RADIO_KEY" ,       Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_FS_SELECTOR_LIST_LABEL" ,         "データセット セレクター(D):"}, //$NON-NLS-1$
            {"IDK_FS_SELECTOR_LIST_LABEL_KEY" ,     Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_FS_SELECTED_SELECTOR_LIST_LABEL" ,"指定されたデータセット セレクター(P):"}, //$NON-NLS-1$
            {"IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_P)},

            {"IDS_ITALIC_VALUE" ,                   "2"},//$NON-NLS-1$

            {"IDS_MODEL_TITLE" ,                    "モデル スクリプト(M)"}, //$NON-NLS-1$
            {"IDK_MODEL_TITLE_KEY" ,                Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_SCORE_TITLE" ,                    "スコア スクリプト(S)"}, //$NON-NLS-1$
            {"IDK_SCORE_TITLE_KEY" ,                Integer.valueOf(KeyEvent.VK_S)},

            {"IDS_SCRIPT_TITLE" ,                   "スクリプト(C)"}, //$NON-NLS-1$
            {"IDS_SCRIPT_TITLE_KEY" ,               Integer.valueOf(KeyEvent.VK_C)},

            {"IDS_DM_SCRIPT_TITLE" ,                  "データモデル スクリプト"}, //$NON-NLS-1$
            {"IDS_DM_SCRIPT_KEY",                   Integer.valueOf(KeyEvent.VK_D)},

            {"IDS_MODEL_LABEL" ,                    "モデルの R スクリプト:"}, //$NON-NLS-1$
            {"IDS_SCORE_LABEL" ,                    "Rスコアリング スクリプト:"}, //$NON-NLS-1$
            {"IDS_DM_SCRIPT_LABEL" ,                "データモデルの R スクリプト(D):"}, //$NON-NLS-1$

            {"IDS_R_TEMPLATE_DIALOG_TITLE",            "R スクリプト エディター" }, //$NON-NLS-1$
            {"IDS_SYNTAX_QUOTE_HANDLING",               "引用符の処理"}, //$NON-NLS-1$
            {"IDS_SYNTAX_QUOTE_HANDLING_SYNTAX",               "シンタックス"}, //$NON-NLS-1$
            {"IDS_SYNTAX_QUOTE_HANDLING_PYTHON",               "Python"}, //$NON-NLS-1$
            {"IDS_SYNTAX_QUOTE_HANDLING_R",               "R"}, //$NON-NLS-1$
            {"IDS_SYNTAX_QUOTE_HANDLING_NONE",               "なし"}, //$NON-NLS-1$

            {"IDS_DUPLICATE_ID_WARNING",  "要素識別子が重複しています。 一意の名前を入力してください。" }, //$NON-NLS-1$
            {"IDS_REFERENCE_SELF",  "要素はそれ自体を直接または間接的に参照します。" }, //$NON-NLS-1$
            {"IDS_INVALID_SCRIPT_WARNING", "このダイアログのスクリプトでは、コントロール リファレンスの一部が正しくないため、正しく実行できない可能性があります。  保存しますか?"}, //$NON-NLS-1$
            {"IDS_INVALID_SYNTAX_WARNING", "このダイアログのシンタックスでは、コントロール リファレンスの一部が正しくないため、正しく実行できない可能性があります: \"%s\"  保存しますか?"}, //$NON-NLS-1$
            {"IDS_INVALID_SYNTAX_INSTALL_WARNING", "このダイアログのシンタックスでは、コントロール リファレンスの一部が正しくないため、正しく実行できない可能性があります。  インストールしますか?"}, //$NON-NLS-1$
            {"IDS_MISSING_ID_WARNING",  "拡張の識別子が見つかりません。 一意の名前を入力してください。" }, //$NON-NLS-1$
            {"IDS_MISSING_EL_ID_WARNING",  "要素識別子が見つかりません。 一意の名前を入力してください。" }, //$NON-NLS-1$
            {"IDS_IDS_CANT_HAVE_SPACES",  "要素識別子が無効です。  スペース、\"、*、:、~、!、@、#、$、%、^、&、(、)、-、+、;、'、/、<、>、?、\\、および | は識別子名で使用できません。" }, //$NON-NLS-1$
            {"IDS_DISCARD_CHANGES_QUERY" ,      "この操作を実行するとダイアログに加えた変更内容が破棄されます。\n\n続行してよろしいですか?"}, //$NON-NLS-1$
            {"IDS_CLOSE_CHANGES_QUERY" ,      "カスタム ダイアログ ビルダーを閉じるとダイアログに加えた変更内容が破棄されます。\n\n続行してよろしいですか?"}, //$NON-NLS-1$
            {"IDS_CLOSE_EXTENSION_QUERY" ,      "カスタム ダイアログ ビルダーを閉じると、拡張に加えた変更内容が破棄されます。\n\n続行しますか?"}, //$NON-NLS-1$
            {"IDS_CLOSE_DIALOG_QUERY" ,      "現在のダイアログに対して行った変更を保存しますか?"}, //$NON-NLS-1$
            {"IDS_ERROR_EXECUTING_DLG" ,        "ダイアログの実行中にエラーが発生しました" }, //$NON-NLS-1$
            {"IDS_ERROR_OPENING_DLG" ,          "指定を開くときにエラーが発生しました: "}, //$NON-NLS-1$
            {"IDS_ERROR_SAVING_DLG" ,           "ダイアログの指定を保存するときにエラーが発生しました。 保存先ディレクトリへの書き込み権限が必要です。"}, //$NON-NLS-1$
            {"IDS_NO_MENU_WARNING_1" ,"このダイアログに対してメニューの場所が指定されていないため、ダイアログは次の場所にインストールされます。"}, //$NON-NLS-1$
            {"IDS_NO_TITLE_WARNING" ,          "このダイアログに対して有効なタイトルがありません。 有効なタイトルのないダイアログはインストールできません。\n次の文字はタイトルには使用できません: スペース、\"、*、\\、/、?、:、>、<、および |。"}, //$NON-NLS-1$
            {"IDS_NO_TEMPLATE_WARNING" ,   "このダイアログで定義されているシンタックス テンプレートがありません。 シンタックス テンプレートがなくては、ダイアログをインストールできません。"}, //$NON-NLS-1$
            {"IDS_NO_TEMPLATE_WARNING_STATS" ,   "有効なシンタックス テンプレートがないため、%s はインストールできません。"}, //$NON-NLS-1$
            {"IDS_NO_TEMPLATE_WARNING_BUNDLE" ,   "ダイアログ %s には有効なシンタックス テンプレートがないため、拡張をインストールできません。"}, //$NON-NLS-1$
            {"IDS_NO_MENU_LOC_WARNING_BUNDLE" ,   "ダイアログ %s には有効なメニューの場所がないため、拡張をインストールできません。"}, //$NON-NLS-1$
            {"IDS_OVERWRITE_SPEC_QUERY" ,       "この名前でインストールされているダイアログが既にあります。\n\n前のバージョンを上書きしますか?"}, //$NON-NLS-1$
            {"IDS_INVALID_MIN_MAX" ,            "最小値は最大値以下である必要があります。"}, //$NON-NLS-1$
            {"IDS_CANNOT_INSTALL_DIALOG" ,      "ダイアログをインストールできません"}, //$NON-NLS-1$
            {"IDS_NO_SYNTAX_TEMPLATE_MSG" ,     "有効なシンタックス テンプレートがないため、%s はインストールできません。\n\nカスタム ダイアログ ビルダーでこのダイアログを開きますか?"}, //$NON-NLS-1$
            {"IDS_NO_MENU_LOCATION_MSG" ,       "有効なメニューの場所がないため、%s はインストールできません。"}, //$NON-NLS-1$
            {"IDS_ICON_TOO_LARGE"         ,  "画像が大きすぎます。 サイズが 16x16 の画像を選択してください。"}, //$NON-NLS-1$
            {"IDS_SAME_MENU_ITEM_WARNING" ,  "同じ場所で同じメニュー ラベルのダイアログが既にあります。\n\n既存のダイアログをアンインストールしますか?"}, //$NON-NLS-1$
            {"IDS_INSTALL_SPEC_ERROR" ,    "指定された場所にインストールできません。\n\nヘルプを参照してください。"}, //$NON-NLS-1$
            {"IDS_INVALID_DEFAULT" ,      "無効なデフォルト値"}, //$NON-NLS-1$
            {"IDS_OUT_OF_RANGE_VALUE" ,      "入力値は %s と %s の間の数にする必要があります。"}, //$NON-NLS-1$

            {"IDS_MISSING_IMAGE_FILE", "画像ファイルが見つかりません:\n%s"}, //$NON-NLS-1$
            {"IDS_BAD_PACKAGE_FILE" ,         "%s をインストールできません。パッケージ ファイルが無効です。"}, //$NON-NLS-1$
            {"IDS_CANT_MAKE_TEMP_FOLDER" ,         "一時フォルダを作成できません:\n%s"}, //$NON-NLS-1$

            {"IDS_DELETE_LINKED" ,        "削除された目的リストは別のコントロールで参照されています。  参照コントロールの「項目プロパティの一覧表示」を開きますか?"}, //$NON-NLS-1$

            {"IDS_BAD_MENU_PATH" ,        "メニュー のタイトルが無効です。タイトルに '>' を使用することはできません。"}, //$NON-NLS-1$

            {"ERR_READ_ONLY_NO_ACCESS" , "指定したファイルまたはディレクトリは、読み取り専用であるか存在しないため、書き込むことができません。\nファイルを別の名前で保存するか、別の場所に保存してください。または、アクセス許可を変更してから保存してください。"}, //$NON-NLS-1$

            {"IDS_PREVIEW_ERROR" ,        "ダイアログ プレビューの生成でエラーが発生しました" }, //$NON-NLS-1$

            {"IDS_CONVERT_TO_ENHANCED_WARNING",        "この操作の結果として発生する変更を取り消すことはできません。\n\n続行しますか?\n\n"}, //$NON-NLS-1$

            {"IDS_FIELD_CHOOSER_CIRCULAR" ,   "指定したフィールド ピッカーにより循環参照が発生します。 別のフィールド ピッカーを選択してください"}, //$NON-NLS-1$

            {"IDS_TABLE_WIDTH_EMPTY",               "幅が必要です"}, //$NON-NLS-1$

            {"IDS_CFE_NO_MENU_LOCATION_1" ,  "このダイアログにはメニューの場所が指定されていませんでした。 次の場所に設定されます:"}, //$NON-NLS-1$
            {"IDS_CFE_NO_MENU_LOCATION_2" ,  "\n拡張>%s"}, //$NON-NLS-1$
            {"IDS_CFE_NO_MENU_LOCATION_3" ,  "\nメニューの場所を変更しますか?"}, //$NON-NLS-1$

            {"IDS_REMOVE_ACTIVE_DLG_EXT_PROP",  "アクティブなダイアログは削除できません。"}, //$NON-NLS-1$
            {"IDS_DUPLICATE_DLG_ID_WARNING",  "指定されたダイアログ名は、この拡張内の既存のダイアログ名と重複しています。"}, //$NON-NLS-1$
            {"IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING",  "このメニューの場所は、この拡張内の別のダイアログのメニューの場所と重複しています。"}, //$NON-NLS-1$

            {"IDS_NO_TRANSLATION_FILE_WARNING" , "指定されたフォルダには、翻訳ファイルが含まれていません。"}, //$NON-NLS-1$
            {"IDS_DONOT_SHOW_ENHANCED", "以後この警告を表示しない(D)"},
            {"IDS_DUPLICATE_DLG_ID_CONVERT_WARNING",  "互換性のあるダイアログを変換できません。 変換されるダイアログのダイアログ名が、この拡張内の既存のダイアログ名と重複しています。"}, //$NON-NLS-1$
            {"IDK_DONOT_SHOW_ENHANCED_KEY", Integer.valueOf(KeyEvent.VK_D)},
          
            {"IDS_INVALID_HELP_PATH" ,  "ヘルプ・ファイル・パスが無効です。 ヘルプ・パスの値は、https:// で始まるか、またはローカル・ファイル・システム上の既存の .html ファイルを指している必要があります。"}, //$NON-NLS-1$

            {"IDS_EXTENSION_PROPERTY_TITLE_BASIC" ,  "拡張プロパティ: 基本"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_TITLE" ,  "拡張プロパティ"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_WARNING_1" ,  "このダイアログは作成中であり、カスタム ダイアログのインストールという新しい体験をユーザーに紹介するために提供されています。"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_WARNING_2" ,  "リリース 24 以上では、カスタム ダイアログは拡張の一部でなければなりません。 カスタム ダイアログのみを含む拡張の場合、ここで示される基本プロパティのみが必要です。\n\nこのダイアログ内の値は現在はオプションであり、永続しません。 "}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_BASIC_TITLE" ,  "基本プロパティ"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_BASIC_NAME" ,  "名前(N):"}, //$NON-NLS-1$
            {"IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY" ,  Integer.valueOf(KeyEvent.VK_N) },
            {"IDS_EXTENSION_PROPERTY_BASIC_SUMMARY" ,  "要約(S):"}, //$NON-NLS-1$
            {"IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY" ,  Integer.valueOf(KeyEvent.VK_S) },
            {"IDS_EXTENSION_PROPERTY_BASIC_VERSION" ,  "バージョン(V):"}, //$NON-NLS-1$
            {"IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY" ,  Integer.valueOf(KeyEvent.VK_V) },
            {"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON" ,  "すべてのプロパティ(A)..."}, //$NON-NLS-1$
            {"IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY" ,  Integer.valueOf(KeyEvent.VK_A) },
            {"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING" ,  "このダイアログは作成中です。"}, //$NON-NLS-1$
            {"IDS_DONOT_SHOW_EXT_PROP_DLG",         "今後このダイアログを表示しない(D)"},
            {"IDK_DONOT_SHOW_EXT_PROP_DLG_KEY", Integer.valueOf(KeyEvent.VK_D)},

            {"IDS_PALETTE_WIN_TITLE",          "ツール(S)"}, //$NON-NLS-1$
            {"IDS_CHECKBOX_TOOL" ,            "チェック ボックス"}, //$NON-NLS-1$
            {"IDS_CHECKBOX_GROUP_TOOL" ,          "チェック ボックス グループ"}, //$NON-NLS-1$
            {"IDS_COMBOBOX_TOOL" ,             "コンボ ボックス"}, //$NON-NLS-1$
            {"IDS_DLG_TAB_TOOL" , "タブ"}, //$NON-NLS-1$
            {"IDS_DFLT_TAB_NAME" , "モデル オプション"}, //$NON-NLS-1$
            {"IDS_TAB_NAME" , "タブ"}, //$NON-NLS-1$
            {"IDS_FIELD_CHOOSER_TOOL" ,       "フィールド ピッカー"}, //$NON-NLS-1$
            {"IDS_EDIT_TEXT_TOOL" ,                "テキスト コントロール"}, //$NON-NLS-1$
            {"IDS_NUMBER_EDIT_TOOL" ,              "数値コントロール"}, //$NON-NLS-1$
            {"IDS_SPINNER_TOOL" ,                  "日付コントロール"}, //$NON-NLS-1$
            {"IDS_TABLE_TOOL" ,                  "テーブル コントロール"}, //$NON-NLS-1$
            {"IDS_PASSWORD_TOOL" ,                    "保護テキスト"}, //$NON-NLS-1$
            {"IDS_COLOR_PICKER_TOOL" ,       "カラー ピッカー"}, //$NON-NLS-1$
            {"IDS_LISTBOX_TOOL" ,                  "リスト ボックス"}, //$NON-NLS-1$
            {"IDS_RADIO_GROUP_TOOL" ,              "ラジオ グループ"}, //$NON-NLS-1$
            {"IDS_SRC_LIST_TOOL" ,                "ソースリスト"}, //$NON-NLS-1$
            {"IDS_STATIC_TEXT_TOOL" ,              "静的テキスト"}, //$NON-NLS-1$
            {"IDS_SUB_DLG_TOOL" ,                  "サブダイアログ ボタン"}, //$NON-NLS-1$
            {"IDS_TARGET_LIST_TOOL" ,             "目的リスト"}, //$NON-NLS-1$
            {"IDS_FILE_SYSTEM_BROWSER_TOOL" ,       "ファイル ブラウザ"}, //$NON-NLS-1$
            {"IDS_ITEM_GROUP_TOOL" ,       "項目グループ"}, //$NON-NLS-1$
            {"IDS_STATIC_IMAGE_TOOL" ,       "静的イメージ"}, //$NON-NLS-1$
            
            {"IDS_CHECKBOX_TOOL_TIP" ,              "チェック ボックス コントロール"}, //$NON-NLS-1$
            {"IDS_DATASET_SELECTOR_TOOL" , "データセット セレクター"},//$NON-NLS-1$
            {"IDS_CHECKBOX_GROUP_TOOL_TIP" ,        "チェック ボックスが制御するグループ"}, //$NON-NLS-1$
            {"IDS_COMBOBOX_TOOL_TIP" ,               "コンボ ボックス コントロール"}, //$NON-NLS-1$
            {"IDS_DLG_TAB_TOOL_TIP" ,               "ダイアログ タブ コントロール"}, //$NON-NLS-1$
            {"IDS_FIELD_CHOOSER_TOOL_TIP" ,         "フィールド ピッカー コントロール"}, //$NON-NLS-1$
            {"IDS_EDIT_TEXT_TOOL_TIP" ,              "テキスト編集コントロール"}, //$NON-NLS-1$
            {"IDS_NUMBER_EDIT_TOOL_TIP" ,            "数値編集コントロール"}, //$NON-NLS-1$
            {"IDS_DATASET_SELECTOR_TOOL_TIP" ,         "データセット セレクター コントロール"}, //$NON-NLS-1$
            {"IDS_SPINNER_TOOL_TIP",                "日付または時刻の構成要素を選択し、上矢印または下矢印をクリックすることで、日付または時刻を変更できます。"},//$NON-NLS-1$
            {"IDS_TABLE_TOOL_TIP" ,                  "テーブル コントロール"}, //$NON-NLS-1$
            {"IDS_LISTBOX_TOOL_TIP" ,                "リスト ボックス コントロール"}, //$NON-NLS-1$
            {"IDS_RADIO_GROUP_TOOL_TIP" ,             "ラジオ ボタン グループ"}, //$NON-NLS-1$
            {"IDS_SRC_LIST_TOOL_TIP" ,               "ソース変数リスト"}, //$NON-NLS-1$
            {"IDS_STATIC_TEXT_TOOL_TIP" ,             "静的テキスト コントロール"}, //$NON-NLS-1$
            {"IDS_SUB_DLG_TOOL_TIP" ,                  "サブダイアログ ボタン コントロール"}, //$NON-NLS-1$
            {"IDS_TARGET_LIST_TOOL_TIP" ,            "目標変数リスト"}, //$NON-NLS-1$
            {"IDS_FILE_SYSTEM_BROWSER_TOOL_TIP" ,     "ファイル システム ブラウザ"}, //$NON-NLS-1$
            {"IDS_STATIC_IMAGE_TOOL_TIP" ,     "静的イメージ"}, //$NON-NLS-1$
            {"IDS_ITEM_GROUP_TOOL_TIP" ,     "グループに関連するコントロール"}, //$NON-NLS-1$

            {"IDK_CANVAS_SHORTCUT" ,                 (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))}, //$NON-NLS-1$
            {"IDK_PROPS_SHORTCUT" ,                 (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))}, //$NON-NLS-1$
            {"IDS_REQ_ADD_ONS_TITLE" ,       "必須アドオン"}, //$NON-NLS-1$
            {"IDS_CHECK_ALL_REQUIRED",  "すべての必須アドオンをチェック:"}, //$NON-NLS-1$
            {"IDS_R_PROGRAMMABILITY" , "Integration Plug-In for R"}, //$NON-NLS-1$
            {"IDS_PYTHON_PROGRAMMABILITY" , "Integration Plug-In for Python"}, //$NON-NLS-1$
            {"IDS_PYSPARK_PROGRAMMABILITY" , "Spark 用 Integration Plug-In for Python"}, //$NON-NLS-1$
            {"IDS_NONE" , "なし"}, //$NON-NLS-1$
            {"IDS_MENU_ITEM_TITLE" ,          "表題(T):"}, //$NON-NLS-1$
            {"IDK_MENU_ITEM_TITLE_KEY" ,            Integer.valueOf(KeyEvent.VK_T)},

            {"IDS_LOCATE_MENU_DLG_TITLE" ,      "メニューの場所"}, //$NON-NLS-1$
            {"IDS_DISPLAY_DIVIDER" ,        "区切りを表示(D):"}, //$NON-NLS-1$
            {"IDK_DISPLAY_DIVIDER_KEY" ,            Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_SPSS_MENUS" ,             "メニュー(M):"}, //$NON-NLS-1$
            {"IDK_SPSS_MENUS_KEY" ,                 Integer.valueOf(KeyEvent.VK_M)},
            {"IDS_ABOVE" ,                  "上"}, //$NON-NLS-1$
            {"IDS_BELOW" ,                  "下"}, //$NON-NLS-1$
            {"IDS_BOTH" ,                   "両方"}, //$NON-NLS-1$

            {"IDS_ADD" ,                    "追加(A)"}, //$NON-NLS-1$
            {"IDK_ADD_KEY" ,                        Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_MOVE_UP" ,                "上へ移動(U)"}, //$NON-NLS-1$
            {"IDK_MOVE_UP_KEY" ,                    Integer.valueOf(KeyEvent.VK_U)},
            {"IDS_MOVE_DOWN" ,                "下へ移動(D)"}, //$NON-NLS-1$
            {"IDK_MOVE_DOWN_KEY" ,                  Integer.valueOf(KeyEvent.VK_O)},
            {"IDS_DELETE" ,                 "削除(D)"}, //$NON-NLS-1$
            {"IDK_DELETE_KEY" ,                     Integer.valueOf(KeyEvent.VK_E)},

            {"IDS_IMAGE" ,                  "画像:"}, //$NON-NLS-1$
                                                            
            {"IDS_SAMPLE_VAR",                      "変数"},  //$NON-NLS-1$
            {"IDS_SAMPLE_VALUE_LABEL",              "値ラベル"},  //$NON-NLS-1$
            {"IDS_SAMPLE_ATTR",                     "属性"},  //$NON-NLS-1$
                                                            
            {"IDS_DATE_DEFAULT_DATE_TITLE",         "デフォルト日付"},  //$NON-NLS-1$
            {"IDS_DATE_SPINNER_DEFAULT_CURRENT",    "現在の日付(C)"},  //$NON-NLS-1$
            {"IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY", Integer.valueOf(KeyEvent.VK_C)},
            {"IDS_DATE_SPINNER_DEFAULT_SPECIFY",    "日付の指定(S)"},  //$NON-NLS-1$
            {"IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY", Integer.valueOf(KeyEvent.VK_S)},
            {"IDS_DATE_SPINNER_DEFAULT_DATE_VALUE", "日付(D):"},  //$NON-NLS-1$
            {"IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY", Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_CONTROL_TITLE_PANEL_TITLE" , "表題(T):"},  //$NON-NLS-1$
            {"IDK_CONTROL_TITLE_PANEL_TITLE_KEY" , Integer.valueOf(KeyEvent.VK_T)}, 

            {"IDS_SAVE_SPE_DLG_TITLE" , "拡張バンドルを保存" }, //$NON-NLS-1$
            {"IDS_SAVE_CLEF_DLG_TITLE" , "ダイアログ指定を保存" }, //$NON-NLS-1$
            {"IDS_OPEN_SPE_DLG_TITLE" ,  "拡張バンドルを開く" }, //$NON-NLS-1$
            {"IDS_OPEN_CLEF_DLG_TITLE" , "ダイアログ指定を開く" }, //$NON-NLS-1$
            {"IDS_PKG_FILE_DESC" , "互換性のあるカスタム ダイアログ パッケージ ファイル (*.spd)" }, //$NON-NLS-1$
            {"IDS_CFD_FILE_DESC" , "カスタム CF ダイアログ パッケージ ファイル (*.cfd)" }, //$NON-NLS-1$
            {"IDS_SPDX_FILE_DESC" , "拡張カスタム ダイアログ パッケージ ファイル (*.spdx)" }, //$NON-NLS-1$
            {"IDS_SPE_FILE_DESC_STATS" , "拡張バンドルファイル (*.spe)" }, //$NON-NLS-1$
            {"IDS_SPE_FILE_DESC_MODELER" , "拡張バンドルファイル (*.mpe)" }, //$NON-NLS-1$
            {"IDS_BAD_CLEF_FILE_MSG" , "カスタム ダイアログ指定を読み込むときにエラーが発生しました。" }, //$NON-NLS-1$
            
            {"IDS_SYNTAX_DIAGRAM_DESC" , "シンタックス テンプレートを以下に入力してください。 シンタックス テンプレートは、ダイアログのシンタックス生成に使用します。 「%s」記号で囲まれた該当する制御識別子を使用して、入れ替え可能な値を入力してください。\n\nたとえば、シンタックス テンプレートの 1 行には次の内容が含まれます。\n  /VARIABLES %svar_list%s\n" }, //$NON-NLS-1$
            

            {"IDS_SYNTAX_DIAGRAM_DESC2" , "ヒント: 識別子を挿入するテキスト キャレットの位置を決めて <CTRL><SPACEBAR> のキーを一緒に押すことで、挿入可能なすべての制御識別子のリストから選択できます。 リストには、現在のコンテキストに使用できるコマンド シンタックスの要素の前にコントロール識別子が表示されます。" }, //$NON-NLS-1$
            

            {"IDS_SCRIPT_DIAGRAM_DESC" , "スクリプト テンプレートを以下に入力してください。 スクリプト テンプレートは、ダイアログのスクリプトを生成するために使用されます。 「%s」記号で囲まれた該当する制御識別子を使用して、入れ替え可能な値を入力してください。\n\n例えば、スクリプト テンプレートの 1 行には次の内容が含まれます。\n  /VARIABLES %svar_list%s\n" }, //$NON-NLS-1$
            

            {"IDS_FILTER_DLG_TITLE" , "フィルタ" }, //$NON-NLS-1$
            

            {"IDS_CONTROL_SYNTAX_DESC" , "シンタックスを入力してください。 <CTRL> キーと <SPACEBAR> キーを一緒に押すと、現在のコンテキストのコマンド シンタックスの要素が表示されます。" }, //$NON-NLS-1$
            {"IDS_CONTROL_SCRIPT_DESC" , "スクリプトを入力してください。 <CTRL> キーと <SPACEBAR> キーを一緒に押すと、現在のコンテキストのコマンド シンタックスの要素が表示されます。" }, //$NON-NLS-1$
            

            {"IDS_SYNTAX_DIALOG_TIP_DESC_1" , "コントロールで生成されたシンタックスを挿入する場所のそれぞれに %%Control_Identifier%% 形式の値を追加してください。 例えば、値 %%var_list%% は実行時に、識別子が var_list であるコントロールで生成されたシンタックスに置き換えられます。" }, //$NON-NLS-1$
            {"IDS_SYNTAX_DIALOG_TIP_DESC_2" , "識別子テーブルで行を選択し、右クリックして「シンタックス テンプレートに追加」を選択することで、制御識別子をシンタックス・テンプレートに挿入できます。 キャンバス上のコントロールを右クリックして \"シンタックス テンプレートに追加\" を選択することでも、制御識別子を挿入できます。" }, //$NON-NLS-1$
            {"IDS_SYNTAX_DIALOG_TIP_DESC_3" , "識別子を挿入するテキスト キャレットの位置を決めて <CTRL><SPACEBAR> のキーを一緒に押すことで、挿入する識別子をすべての制御識別子のリストから選択できます。 リストには、制御識別子と、現在のコンテキストに使用できるコマンド シンタックスの要素が表示されます。" }, //$NON-NLS-1$
            {"IDS_SCRIPT_DIALOG_TIP_DESC_1" , "コントロールで生成されたスクリプトを挿入する場所のそれぞれに %%Control_Identifier%% 形式の値を追加してください。 例えば、値 %%var_list%% は実行時に、識別子が var_list であるコントロールで生成されたスクリプトに置き換えられます。" }, //$NON-NLS-1$
            {"IDS_SCRIPT_DIALOG_TIP_DESC_2" , "識別子テーブルで行を選択し、右クリックして「スクリプト テンプレートに追加」を選択することで、制御識別子をスクリプト テンプレートに挿入できます。 キャンバス上のコントロールを右クリックして「スクリプト テンプレートに追加」を選択することでも、制御識別子を挿入できます。" }, //$NON-NLS-1$
            {"IDS_SCRIPT_DIALOG_TIP_DESC_3" , "識別子を挿入するテキスト キャレットの位置を決めて <CTRL><SPACEBAR> のキーを一緒に押すことで、挿入する識別子をすべての制御識別子のリストから選択できます。 リストには、現在のコンテキストに使用できる制御識別子が表示されます。" }, //$NON-NLS-1$

            {"IDS_VAR_TYPE" , "種類" }, //$NON-NLS-1$
            {"IDS_VAR_MEAS" , "測定の尺度" }, //$NON-NLS-1$
            {"IDS_VAR_SPECIAL" , "特別" }, //$NON-NLS-1$
            
            {"IDS_NUMERIC" , "数値 (日付と時刻を除く)(N)" }, //$NON-NLS-1$
            {"IDK_NUMERIC_KEY", Integer.valueOf(KeyEvent.VK_N)},            
            {"IDS_DATETIME" , "日付と時刻" }, //$NON-NLS-1$
            {"IDK_DATETIME_KEY", Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_STRING" , "文字列" },     //$NON-NLS-1$
            {"IDK_STRING_KEY", Integer.valueOf(KeyEvent.VK_S)},
            {"IDS_NOMINAL" , "名義" }, //$NON-NLS-1$
            {"IDK_NOMINAL_KEY", Integer.valueOf(KeyEvent.VK_M)},
            {"IDS_ORDINAL" , "順序" }, //$NON-NLS-1$
            {"IDK_ORDINAL_KEY", Integer.valueOf(KeyEvent.VK_O)},
            {"IDS_SCALE" , "スケール(C)" }, //$NON-NLS-1$
            {"IDK_SCALE_KEY", Integer.valueOf(KeyEvent.VK_C)},
            
            {"IDS_CATEGORICAL" , "カテゴリ" }, //$NON-NLS-1$
            {"IDK_CATEGORICAL_KEY", Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_FLAG" , "フラグ" }, //$NON-NLS-1$
            {"IDK_FLAG_KEY", Integer.valueOf(KeyEvent.VK_F)},
            {"IDS_TYPELESS" , "データ型不明" }, //$NON-NLS-1$
            {"IDK_TYPELESS_KEY", Integer.valueOf(KeyEvent.VK_T)},
            {"IDS_MRVARS" , "多重回答グループ" }, //$NON-NLS-1$
            {"IDK_MRVARS_KEY", Integer.valueOf(KeyEvent.VK_R)},

            {"IDS_TABLE_ACTION_BUTTON_DLG_TITLE" , "リンク先コントロール"}, //$NON-NLS-1$
            {"IDS_LEFT_ARROW_IMAGE" , "left_arrow.png"}, //$NON-NLS-1$
            {"IDS_RIGHT_ARROW_IMAGE" , "right_arrow.png"}, //$NON-NLS-1$
            {"IDS_LEFT_ARROW_DISABLED_IMAGE" , "left_arrow_disabled.png"}, //$NON-NLS-1$
            {"IDS_RIGHT_ARROW_DISABLED_IMAGE" , "right_arrow_disabled.png"}, //$NON-NLS-1$
            {"TXT_ADD_MESSAGE" , "{0} に追加する矢印ボタン"}, //$NON-NLS-1$
            {"TXT_REMOVE_MESSAGE" , "{0} から削除する矢印ボタン"}, //$NON-NLS-1$
            
            
            {"IDS_FIELD_CHOOSER_LIST" , "使用可能なコントロール(A)"}, //$NON-NLS-1$
            {"IDK_FIELD_CHOOSER_LIST_KEY" , Integer.valueOf(KeyEvent.VK_A)},
            
            {"IDS_SELECTED_LIST" , "リンク先(L):"}, //$NON-NLS-1$
            {"IDK_SELECTED_LIST_KEY" , Integer.valueOf(KeyEvent.VK_L)},
            
            {"IDS_LINKED_COLUMN" , "リンクされた列(C):"}, //$NON-NLS-1$
            {"IDK_LINKED_COLUMN_KEY" , Integer.valueOf(KeyEvent.VK_C)},
            
            {"IDS_OPEN_DEPLOYED_DLG_TITLE" , "インストールされたダイアログを開く"}, //$NON-NLS-1$
            {"IDS_REMOVE_DEPLOYED_DLG_TITLE" , "ダイアログをアンインストール"}, //$NON-NLS-1$
            {"IDS_OPEN_DEPLOYED_BUNDLE_TITLE" , "インストールされた拡張を開く"}, //$NON-NLS-1$
            {"IDS_REMOVE_DEPLOYED_BUNDLE_TITLE" , "拡張をアンインストール"}, //$NON-NLS-1$
            {"IDS_DEPLOYED_DIALOGS" , "インストールされたダイアログ(I):"}, //$NON-NLS-1$
            {"IDK_DEPLOYED_DIALOGS_KEY" , Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_DEPLOYED_EXTENSIONS" , "インストールされた拡張(I):"}, //$NON-NLS-1$
            {"IDK_DEPLOYED_EXTENSIONS_KEY" , Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_REMOVE_QUERY" , "%s ダイアログをアンインストールしてもよろしいですか?"}, //$NON-NLS-1$
            {"IDS_REMOVE_EXTENSION_QUERY" , "%s 拡張をアンインストールしますか?"}, //$NON-NLS-1$
            
            {"IDS_SAVE_AS_EXTERNAL" , "このダイアログを外部ファイルとして保存"}, //$NON-NLS-1$
            {"IDS_SAVE_AS_EXTENSION_EXTERNAL" , "この拡張を外部ファイルとして保存"}, //$NON-NLS-1$

            {"IDS_OPEN_IMAGE_TITLE" , "画像を指定"}, //$NON-NLS-1$
            {"IDS_IMAGE_FILE_DESC" , "画像ファイル (*.png;*.gif)"}, //$NON-NLS-1$
            {"IDS_FILE_FILTER_DLG_TITLE" , "ファイルの絞り込み条件"}, //$NON-NLS-1$
            {"IDS_ALL_FILE_TYPES" , "すべてのファイルの種類 (*.*)(A)"}, //$NON-NLS-1$
            {"IDK_ALL_FILE_TYPES_KEY" , Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_DATA_FILE" , "データ ファイル (*.sav)(D)"}, //$NON-NLS-1$
            {"IDK_DATA_FILE_KEY" , Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_CS_PLAN" , "コンプレックス サンプル計画 (*.csplan;*.csaplan)(C)"}, //$NON-NLS-1$
            {"IDK_CS_PLAN_KEY" , Integer.valueOf(KeyEvent.VK_C)},
            {"IDS_OTHER" , "その他"}, //$NON-NLS-1$
            {"IDK_OTHER_KEY" , Integer.valueOf(KeyEvent.VK_O)},
            {"IDS_SUFFIX" , "接尾辞"}, //$NON-NLS-1$
            
            {"IDS_BAD_FILTER_WARNING" , "ファイルの絞り込み条件「%s」が無効です。\n\nファイルの絞り込み条件は、「*.」で始まり、ピリオドの後に少なくとも 1 文字必要です。\n\nセミコロンで区切って複数の絞り込み条件を指定できます。"}, //$NON-NLS-1$
            
            {"IDS_ASTERISK_DESC" , "* 名前が重複しているため、このバージョンのダイアログはアプリケーション メニューに表示されません。"}, //$NON-NLS-1$

            {"IDS_MISSING_ADD_ONS_TITLE" , "欠損している必要なアドオン"}, //$NON-NLS-1$
            {"IDS_MISSING_ADD_ONS_MSG1" , "次のアドオンが必要ですが、現在インストールされていません。" }, //$NON-NLS-1$
            {"IDS_MISSING_ADD_ONS_MSG2" , "\"続行\" を押して、現在の操作を続行します。" }, //$NON-NLS-1$
            {"IDS_BROWSE_BUTTON_TEXT" , "参照(B)..."},//$NON-NLS-1$
            {"IDK_BROWSE_BUTTON_TEXT_KEY" , Integer.valueOf(KeyEvent.VK_B)},

            {"IDS_INSTALL_DIALOG" , "ダイアログをインストール"}, //$NON-NLS-1$
            
            {"File", "ファイル(F)"}, //$NON-NLS-1$
            {"File_TOOLTIP", "メニュー ファイル"}, //$NON-NLS-1$
            {"File_KEY", KeyEvent.VK_F},
            
            {"Edit", "編集(E)"}, //$NON-NLS-1$
            {"Edit_TOOLTIP", "メニューの編集..."}, //$NON-NLS-1$
            {"Edit_KEY", KeyEvent.VK_E},
            
            {"View", "表示(V)"}, //$NON-NLS-1$
            {"View_TOOLTIP", "メニューの表示"}, //$NON-NLS-1$
            {"View_KEY", KeyEvent.VK_V},
            
            {"Window", "ウィンドウ(W)"}, //$NON-NLS-1$
            {"Window_TOOLTIP", "メニューのウィンドウ"}, //$NON-NLS-1$
            {"Window_KEY", KeyEvent.VK_W},
            
            {"Help", "ヘルプ(H)"}, //$NON-NLS-1$
            {"Help_TOOLTIP", "ヘルプのメニュー"}, //$NON-NLS-1$
            {"Help_KEY", KeyEvent.VK_H},
            
            {"file_new", "新規作成(N)"}, //$NON-NLS-1$
            {"file_new_TOOLTIP", "新規ドキュメント"}, //$NON-NLS-1$
            {"file_new_KEY", KeyEvent.VK_N},

            {"file_open", "開く(O)"}, //$NON-NLS-1$
            {"file_open_TOOLTIP", "ドキュメントを開く"}, //$NON-NLS-1$
            {"file_open_KEY", KeyEvent.VK_O},
            
            {"file_import", "インポート"}, //$NON-NLS-1$
            {"file_import_KEY", KeyEvent.VK_M},
            
            {"file_open_database", "データベースを開く(B)"}, //$NON-NLS-1$
            {"file_open_database_TOOLTIP", "データベースを開く"}, //$NON-NLS-1$
            {"file_open_database_KEY", KeyEvent.VK_B},
            
            {"file_close", "閉じる(C)"}, //$NON-NLS-1$
            {"file_close_TOOLTIP", "ドキュメントを閉じる"}, //$NON-NLS-1$
            {"file_close_KEY", KeyEvent.VK_C},
            {"file_close_SHORTCUT", (isServer() ? "" : KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W:KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
            {"file_close_LARGEIMAGE", IMAGES_DIR+TOOLBARS_DIR+"FileCloseLarge.png"}, //$NON-NLS-1$
            
            {"file_save", "上書き保存(S)"}, //$NON-NLS-1$
            {"file_save_TOOLTIP", "ドキュメントを保存"}, //$NON-NLS-1$
            {"file_save_KEY", KeyEvent.VK_S},
            {"file_save_SHORTCUT", (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
            {"file_save_IMAGE", IMAGES_DIR+TOOLBARS_DIR+"Save.png"}, //$NON-NLS-1$
            {"file_save_LARGEIMAGE", IMAGES_DIR+TOOLBARS_DIR+"SaveLarge.png"}, //$NON-NLS-1$
            
            {"file_save_as", "名前を付けて保存(A)..."}, //$NON-NLS-1$
            {"file_save_as_TOOLTIP", "ドキュメントを別名で保存"}, //$NON-NLS-1$
            {"file_save_as_KEY", KeyEvent.VK_A},
            
            {"file_convert", "拡張に変換(E)"}, //$NON-NLS-1$
            {"file_convert_TOOLTIP", "拡張に変換"}, //$NON-NLS-1$
            {"file_convert_KEY", KeyEvent.VK_E},
            {"file_convert_SHORTCUT", (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
            {"file_convert_IMAGE", IMAGES_DIR+TOOLBARS_DIR+"convert_enhanced.png"}, //$NON-NLS-1$
            
            
            {"edit_extension_property", "拡張プロパティ(X)"}, //$NON-NLS-1$
            {"edit_extension_property_TOOLTIP", "拡張プロパティ"}, //$NON-NLS-1$
            {"edit_extension_property_KEY", KeyEvent.VK_X},
            {"edit_extension_property_SHORTCUT", (isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},

            {"tab_close_TOOLTIP", "このタブを閉じる"}, //$NON-NLS-1$

            {"window_min_all","すべてのウィンドウを最小化する(M)"}, //$NON-NLS-1$
            {"window_min_all_TOOLTIP","すべての開いたウィンドウを最小化"}, //$NON-NLS-1$
            {"window_min_all_KEY",Integer.valueOf(KeyEvent.VK_M)},
            {"help_topics", "トピック(P)"}, //$NON-NLS-1$
            {"help_topics_KEY", KeyEvent.VK_P},            
            {"Add_to_syntax_template", "シンタックス テンプレートに追加"}, //$NON-NLS-1$
            {"Add_to_script_template", "スクリプト テンプレートに追加"}, //$NON-NLS-1$
            {"help_tutorial", "チュートリアル(L)"}, //$NON-NLS-1$
            {"help_tutorial_TOOLTIP", "チュートリアル"}, //$NON-NLS-1$
            {"help_tutorial_KEY", KeyEvent.VK_T},                        
            {"Extension", "拡張子"}, //$NON-NLS-1$
            {"Extension_TOOLTIP", "拡張メニュー"}, //$NON-NLS-1$
            {"Extension_KEY", KeyEvent.VK_E},
                        
            {"extension_property", "プロパティ(P)"}, //$NON-NLS-1$
            {"extension_property_TOOLTIP", "拡張プロパティ メニュー"}, //$NON-NLS-1$
            {"extension_property_KEY", KeyEvent.VK_P},

            {"extension_new", "新規ダイアログ(N)"}, //$NON-NLS-1$
            {"extension_new_TOOLTIP", "拡張の新規ダイアログ メニュー"}, //$NON-NLS-1$
            {"extension_new_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
                        
            {"extension_edit", "ダイアログの編集(D)"}, //$NON-NLS-1$
            {"extension_edit_TOOLTIP", "ダイアログ メニューの編集"}, //$NON-NLS-1$
            {"extension_edit_KEY", KeyEvent.VK_D},
                        
            {"extension_convert", "互換性のあるダイアログの変換(C)"}, //$NON-NLS-1$
            {"extension_convert_TOOLTIP", "拡張の互換ダイアログの変換メニュー"}, //$NON-NLS-1$
            {"extension_convert_KEY", KeyEvent.VK_C},
            {"IDS_RUN",  "実行"}, //$NON-NLS-1$
            
            {"IDS_PASTE" , "貼り付け(P)"}, //$NON-NLS-1$
            {"IDK_PASTE_KEY" , Integer.valueOf(KeyEvent.VK_P)},
            {"IDS_RETURN_TO_DIALOG" , "ダイアログに戻る"}, //$NON-NLS-1$
            {"IDS_APPLY" , "適用"}, //$NON-NLS-1$
            {"IDK_APPLY_KEY" , Integer.valueOf(KeyEvent.VK_A)},
            {"IDS_CLOSE" , "閉じる"}, //$NON-NLS-1$
            {"IDS_BACK" , "<  戻る(B)"}, //$NON-NLS-1$ // Just a note, the word Back has a < in front of it
            {"IDS_BACK_MAC" , "戻る"}, //$NON-NLS-1$
            {"IDK_BACK_KEY" , Integer.valueOf(KeyEvent.VK_B)},
            {"IDS_NEXT" , "次へ(N)  >"}, //$NON-NLS-1$
            {"IDS_NEXT_MAC" , "続行(N)"}, //$NON-NLS-1$
            {"IDK_NEXT_KEY" , Integer.valueOf(KeyEvent.VK_N)},
            {"IDS_FINISH" , "完了"}, //$NON-NLS-1$
            {"IDS_FINISH_MAC" , "完了"}, //$NON-NLS-1$
            {"IDK_FINISH_KEY" , Integer.valueOf(KeyEvent.VK_END)},
            {"IDS_STOP" , "停止(S)"}, //$NON-NLS-1$
            {"IDK_STOP_KEY" , Integer.valueOf(KeyEvent.VK_S)},
            {"IDS_DEFINE" , "定義(F)"}, //$NON-NLS-1$
            {"IDS_COPY" , "コピー(C)"}, //$NON-NLS-1$
            {"IDS_HOME_PAGE_BUTTON" , "ホーム ページ(H)..."}, //$NON-NLS-1$
            {"IDK_HOME_PAGE_BUTTON_KEY" , Integer.valueOf(KeyEvent.VK_H)},
            {"IDS_YES" , "はい(Y)"}, //$NON-NLS-1$
            {"IDK_YES_KEY" , Integer.valueOf(KeyEvent.VK_Y)},
            {"IDS_NO" , "いいえ(N)"}, //$NON-NLS-1$
            {"IDK_NO_KEY" , Integer.valueOf(KeyEvent.VK_N)},
            {"IDS_ADDITIONAL_DETAILS" , "追加の詳細"}, //$NON-NLS-1$
            {"IDS_YES_TO_ALL" , "すべて保存(A)"}, //$NON-NLS-1$
            {"IDK_YES_TO_ALL_KEY" , Integer.valueOf(KeyEvent.VK_A)},

            {"IDS_BUTTON_EDIT_ACTION", "..."}, //$NON-NLS-1$
            {"IDK_BUTTON_EDIT_ACTION_KEY", Integer.valueOf(KeyEvent.VK_F2)}, //$NON-NLS-1$
            {"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "アクセス セル情報"}, //$NON-NLS-1$
            {"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "変数型設定"}, //$NON-NLS-1$
            {"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "値ラベルを修正"}, //$NON-NLS-1$
            {"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "欠損値を編集"}, //$NON-NLS-1$
            {"IDS_FILE_CHOOSER_HELP_BUTTON", "ヘルプ(H)"},//$NON-NLS-1$
            {"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_H)},
            {"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "リポジトリからファイルを取得(R)..."},//$NON-NLS-1$
            {"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", Integer.valueOf(KeyEvent.VK_R)},
            
            {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "リポジトリにファイルを格納(F)..."},//$NON-NLS-1$
            {"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", Integer.valueOf(KeyEvent.VK_F)},
            
            {"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "リポジトリ フォルダを検索(R)..."},//$NON-NLS-1$
            {"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", Integer.valueOf(KeyEvent.VK_R)},
            
            {"IDS_FILE_CHOOSER_FILE_PANE_NAME", "名前"},//$NON-NLS-1$
            {"IDS_FILE_CHOOSER_FILE_PANE_SIZE", "サイズ"},//$NON-NLS-1$
            {"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED", "変更済み"},//$NON-NLS-1$
            
            {"IDS_LAST_TAB_ALERT_MESG", "どのような作業を行いますか?"}, //$NON-NLS-1$
            {"IDS_LAST_TAB_ALERT_DELETE_BUTTON", "タブとそのコントロールを削除(D)"}, //$NON-NLS-1$
            {"IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_D)}, //$NON-NLS-1$
            {"IDS_LAST_TAB_ALERT_CONVERT_BUTTON", "タブのないダイアログに変換(C) "}, //$NON-NLS-1$
            {"IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_C)}, //$NON-NLS-1$
            {"TXT_LEFT_ARROW_MESSAGE" , "前のトピック"}, //$NON-NLS-1$
            {"TXT_RIGHT_ARROW_MESSAGE" , "次のトピック"}, //$NON-NLS-1$

            {"IDS_ENABLING_RULE_TITLE", "有効化ルール"}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_MESG", "有効化ルールを判定するコントロールの識別子を選択してから、ルールを指定します。"}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_IDENTIFIER_LIST", "識別子(I):"},//$NON-NLS-1$
            {"IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY", Integer.valueOf(KeyEvent.VK_I)},
            {"IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST", "選択された識別子(S)"},//$NON-NLS-1$
            {"IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY", Integer.valueOf(KeyEvent.VK_S)},
            {"IDS_ENABLING_RULE_ENABLE_CONDITION", "有効化条件(E):"},//$NON-NLS-1$
            {"IDK_ENABLING_RULE_ENABLE_CONDITION_KEY", Integer.valueOf(KeyEvent.VK_E)},
            {"IDS_ENABLING_RULE_ENABLE_VALUE", "有効化値(V):"},//$NON-NLS-1$
            {"IDK_ENABLING_RULE_ENABLE_VALUE_KEY", Integer.valueOf(KeyEvent.VK_V)},
            {"IDS_ENABLING_RULE_FILED_LIST_CONDITION",new String[]{"空の", "空でない"}}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_CHECKBOX_CONDITION",new String[]{"オン", "オフ"}}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_LISTBOX_CONDITION",new String[]{"等しい", "等しくない"}}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION",new String[]{"選択済みの値に含まれる", "選択済みの値に含まれない"}}, //$NON-NLS-1$
            {"IDS_ENABLING_RULE_RADIO_CONDITION",new String[]{"選択済み", "未選択"}}, //$NON-NLS-1$

            {"IDS_CDB_HELP_INFORMATION", "基本ステップ:\n\n- コントロールを「ツール」パレットからここにドラッグして、ダイアログを設計します\n\n- 「シンタックス テンプレート」ペインでダイアログのシンタックスを指定します\n\n" }, //$NON-NLS-1$

            {"IDS_CDB_HELP_INFORMATION_MODELER", "基本ステップ:\n\n- コントロールを「ツール」パレットからここにドラッグして、ダイアログを設計します\n\n- 「スクリプト テンプレート」ペインでダイアログのスクリプトを指定します\n\n" }, //$NON-NLS-1$

            {"IDS_CDB_HELP_INFORMATION_BUNDLE", "- ダイアログを含む拡張のプロパティを指定します\n  (「拡張」>「プロパティ」)\n\n- 拡張をインストールまたは保存します" }, //$NON-NLS-1$

            {"IDS_CDB_HELP_INFORMATION_DIALOG", "- ダイアログをインストールまたは保存します" }, //$NON-NLS-1$
            
            {"IDS_CDB_HEADER_FOOTER_HELP_INFORMATION", "(この領域内のコントロールはすべてのレイアウト列に及びます)" }, //$NON-NLS-1$

            {"IDS_ID_TABLE_FOOTER_TEXT", "*「チェック ボックス」コントロールと「チェック ボックス グループ」コントロールに表示されたシンタックスは「チェックされたシンタックス」です" }, //$NON-NLS-1$

            {"IDS_EXTENSION_STATS_MENU", "拡張機能" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_TITLE", "拡張プロパティ" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_EDIT_TITLE", "拡張バンドルを編集" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_RUN", "ジョブの実行(J)" }, //$NON-NLS-1$
            {"IDK_EXTENSION_BUNDLE_RUN_KEY", Integer.valueOf(KeyEvent.VK_J)},
            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL", "項目を選択:" }, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE", "全般" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE", "従属関係" }, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE", "ローカライズ" }, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE", "必須" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT", "カスタム ダイアログは、拡張内にパッケージ化することによりインストールまたは共有されます。 このタブの値は必須です。" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT", "拡張に含まれる、実装コード ファイルなどのカスタム コンポーネントを追加します。 拡張はカスタム ダイアログのみで構成することも可能です。" }, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT", "拡張バンドルを使用してカスタム コンポーネントを他のユーザーに容易に配布できます。 このダイアログでバンドルの名前と内容を指定できます。 このタブの値は必須です。" }, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME", "名前(N):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY", Integer.valueOf(KeyEvent.VK_N)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES", "ファイル(F):" }, //$NON-NLS-1$

            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY", Integer.valueOf(KeyEvent.VK_F)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD", "追加..." }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY", Integer.valueOf(KeyEvent.VK_A)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE", "削除(M)" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY", Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT", "抽出の基準" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY", Integer.valueOf(KeyEvent.VK_E)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "要約(S):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY", Integer.valueOf(KeyEvent.VK_S)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "説明" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY", Integer.valueOf(KeyEvent.VK_D)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "バージョン(V):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY", Integer.valueOf(KeyEvent.VK_V)},

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "SPSS Statistics バージョンの最低条件(P):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY", Integer.valueOf(KeyEvent.VK_P)},

            { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "SPSS Modeler バージョンの最低条件(P):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY", Integer.valueOf(KeyEvent.VK_P)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE", "拡張バンドルの目標ファイル(T)" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY", Integer.valueOf(KeyEvent.VK_T)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE", "参照(B)..." }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_B)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES", "カテゴリ(C):" }, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY", Integer.valueOf(KeyEvent.VK_C)},

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS", "18,19,20,21,22,23"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", "すべてのファイル (*.*)"}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", ""}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE", "ファイルを選択"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE", "選択したフォルダに抽出"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER", "拡張バンドルファイル (*.spe)"}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION", ".spe"}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE", "拡張バンドルを保存"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT", "名前は 7 ビットの Ascii 文字で構成されている 3 単語に限られています。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION", "バンドルには、カスタム ダイアログ指定 (.spd) ファイルが 1 つだけ含まれている場合があります。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION", "指定されたファイルはすでにバンドルに追加されています。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES", "バンドルにはカスタム ダイアログ指定 (.spd) ファイル、\n拡張コマンドの XML 指定ファイルのいずれかまたは両方含まれる必要があります。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", "XML 仕様ファイルを含むバンドルには、\nタイプ .py、.pyc、.pyp、.class、.jar、または .R のファイルも 1 つ以上含めてください。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "バージョンの形式は、x、x.x、または x.x.x でなければなりません。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", "ファイルは見つかりません。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED", "アクセス拒否。"}, //$NON-NLS-1$

            {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE", "目標の場所が無効です。"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", "省略可能"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS", "情報フィールド"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "日付(D):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY", Integer.valueOf(KeyEvent.VK_D)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR", "作成者(U):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY", Integer.valueOf(KeyEvent.VK_U)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "リンク(L):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY", Integer.valueOf(KeyEvent.VK_L)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD", "キーワード(K):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY", Integer.valueOf(KeyEvent.VK_K)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM", "プラットフォーム(P):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY", Integer.valueOf(KeyEvent.VK_P)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION", "SPSS Statistics バージョンの最高条件(M):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY", Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION", "SPSS Modeler バージョンの最高条件(M):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY", Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS", "プラグイン"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX", "Integration Plug-In for Python が必須(P)"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_P)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX", "Integration Plug-In for R が必須(U)"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_U)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST", "必須の R パッケージ(Q):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY", Integer.valueOf(KeyEvent.VK_Q)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST", "必須の Python モジュール(M):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY", Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST", "必須の拡張(M)"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY", Integer.valueOf(KeyEvent.VK_M)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE", "Python バージョン"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2", "Python 2(Y)"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY", Integer.valueOf(KeyEvent.VK_2)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3", "Python 3"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY", Integer.valueOf(KeyEvent.VK_3)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES", "カスタム ダイアログ"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER", "カスタム ノード"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES", "拡張コマンド"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES", "拡張子"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES", "翻訳の追加(A)"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY", Integer.valueOf(KeyEvent.VK_A)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER", "翻訳カタログ フォルダ(F):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY", Integer.valueOf(KeyEvent.VK_F)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", "参照(B)..."}, //$NON-NLS-1$
            { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_B)},

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE", "フォルダの選択"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER", "フォルダのみを表示"}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION", ""}, //$NON-NLS-1$
            {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE", "翻訳カタログ フォルダの参照"}, //$NON-NLS-1$

            {"IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE", "ダイアログの選択"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL", "ダイアログ(D):"}, //$NON-NLS-1$
            { "IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
            {"IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG", "この拡張には複数のカスタム ダイアログが含まれています。 開くダイアログを選択してください。 「拡張」>「ダイアログの編集」でダイアログを切り替えることができます"}, //$NON-NLS-1$

            {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE", "互換性のあるダイアログの変換"}, //$NON-NLS-1$
            {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG", "この拡張には互換カスタム ダイアログしか含まれていません。 ダイアログを開くには、それを拡張ダイアログに変換する必要があります。 ダイアログをただちに変換しますか? ダイアログの互換性のあるバージョンは、拡張内に保持されます。"}, //$NON-NLS-1$

            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", "インストールされた拡張バンドル"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1", "次の拡張バンドルがインストールされます。:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2", "拡張バンドルの一部としてインストールされていないカスタム ダイアログと拡張コマンドは表示されません。"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3", "追加の拡張バンドルや更新された拡張バンドルを入手するには、IBM developerWorks の SPSS Community にアクセスしてください。ここでは拡張バンドルを無償でダウンロードできます。 このコミュニティーには、「ヘルプ」>「SPSS Community」を選択してアクセスするか、www.ibm.com/developerworks/spssdevcentral から直接アクセスできます。"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE", "拡張バンドルの詳細"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "名前"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY", "集計"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ", "(表示するには SPSS Statistics を再起動)"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "詳細"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "コンポーネント"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "カスタム ダイアログ:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "拡張コマンド:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "メニューの場所"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "必要な Python Plug-in:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "必要な R Plug-in:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python モジュール:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R パッケージ:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Readme の表示(R)..."}, //$NON-NLS-1$
            { "IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY", Integer.valueOf(KeyEvent.VK_R)},
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "はい"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "いいえ"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE", ": ReadMe"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README", "ReadMe 情報"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "ご利用条件の表示..."}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION", "この拡張バンドルでは以下のご利用条件が有効です:"}, //$NON-NLS-1$
            {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON", "閉じる"}, //$NON-NLS-1$

            {"ERR_DATE_CURRENT_DATE_FORMAT", "日付値は YYYY-MM-DD 形式である必要があります。"}, //$NON-NLS-1$
            {"ERR_ENABLING_CIRCULAR_REF", "選択された識別子により、循環参照が発生します。 別の識別子を選択してください。"}, //$NON-NLS-1$
            {"ERR_FILE_EXIST_WARNING_MESSAGE", "すでに存在します。 置き換えますか?"}, //$NON-NLS-1$
            {"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "ファイルが見つかりません。 正しいファイル名が与えられているか確認してください。"}, //$NON-NLS-1$
            {"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "フォルダが見つかりません。 指定したフォルダ名か正しいかどうかを確認してください。"}, //$NON-NLS-1$
            {"ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE", "ピア クラスが見つかりません。"}, //$NON-NLS-1$
            
            {"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "このファイルを作成できません。 正しいファイル名を指定したか確認してください。"}, //$NON-NLS-1$
            {"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "このディレクトリに保存する権限がありません。"}, //$NON-NLS-1$
            {"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "指定したフォルダに保存できません。\n他の場所を選択してください。"}, //$NON-NLS-1$
            {"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "このファイルにアクセスできません。\nネットワーク ドライブ上のセキュリティ権限を確認してください。"}, //$NON-NLS-1$

            {"ERR_FILE_READ_ONLY_MESSAGE", "%s は読み取り専用です。\n他の場所を選択してください。"}, //$NON-NLS-1$
            {"ERR_FILE_READ_ONLY_FILE_MESSAGE", "指定されたファイル %s は読み取り専用です。"}, //$NON-NLS-1$
            {"ERR_FILE_EXISTS_WARNING", "%s はすでに存在します。\n置き換えますか?"}, //$NON-NLS-1$
            {"ERR_FILE_EXISTS_OVERWRITE_WARNING", "次のファイルはすでに存在します: %s \n既存のファイルを上書きしますか?"}, //$NON-NLS-1$
            {"ERR_FILE_NOT_FOUND_MESSAGE", "ファイルが見つかりません:\n%s\n"}, //$NON-NLS-1$
            
            {"IDS_FILE_IN_USE_STRING", "使用中のファイル"}, //$NON-NLS-1$
            {"ERR_FILE_IN_USE_WARNING_MESSAGE", "文書 {0} は、すでに別のユーザーまたはプロセスによって使用中です。  文書に修正を加えると別のユーザーの修正を上書きしたり、修正内容を別のユーザーによって上書きされる可能性があります。\n\n続行しますか?\n"}, //$NON-NLS-1$

            {"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "リポジトリに既に存在します。 リポジトリにこのオブジェクトの新規バージョンを作成しますか?\n"}, //$NON-NLS-1$
            {"ERR_UNKNOWN_ERROR_MESSAGE", "%s 拡張のインストール中に不明なエラーが発生しました\n"}, //$NON-NLS-1$
            {"ERR_SAVE_EXTENSION_MISSING_NAME_WARNING", "この拡張の必須プロパティが欠落しています。 必須プロパティが指定されるまで拡張をインストールできません。 今すぐにプロパティを指定しますか?"}, //$NON-NLS-1$

            {"IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION", "メニューの場所が指定されていないダイアログが 1 つ以上あるため、拡張をインストールできません。"}, //$NON-NLS-1$
            {"IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE", "この拡張のコンポーネントは既に存在するか、インストール済みダイアログと同じメニューの場所を持つダイアログがこの拡張内にあります。\n既存のコンポーネントを上書きしますか?"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "選択した拡張バンドルをインストールできません。\nSPSS Statistics バージョン {0} 以降が必要です。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "選択した拡張バンドルをインストールできません。\nSPSS Statistics バージョン {0} から {1} のいずれかが必要です。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "選択した拡張バンドルをインストールできません。\nSPSS Statistics バージョン {0} が必要です。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG", "選択した拡張バンドルをインストールできません。\nSPSS Modeler {0} 以上が必要です。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "選択した拡張バンドルをインストールできません。 \nIntegration Plug-In for R をインストールしてからこの拡張バンドルをインストールする必要があります。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "この拡張バンドルのコンポーネントはすでに存在しています。\nこの以前のバージョンを上書きしますか?"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "拡張バンドルが正常にインストールされました。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "選択した拡張バンドルをインストールできません。 ディスク領域が不足しています。"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "この拡張バンドルには次のプラグインが必要ですが、現在インストールされていません。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "\"続行\" を押して、拡張バンドルをインストールします。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "指定されたいずれの場所にも拡張バンドルをインストールできません。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "指定されたいずれの場所にもカスタム ダイアログをインストールできません。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "次の必須 {0} パッケージをインストールできませんでした:"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "ヘルプを参照してください。"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "拡張バンドルを指定された場所に更新できません: {0}。\n「管理者として実行」を使用して SPSS Statistics を再始動し、再試行してください。"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "欠損している必要なプラグイン"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "ダイアログをインストールできません"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY" , "Integration Plug-In for R"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY" , "Integration Plug-In for Python"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "必須プロパティが欠落しているため、拡張をインストールできません。"}, //$NON-NLS-1$

            {"IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG", "この拡張には互換カスタム ダイアログと拡張カスタム ダイアログの両方が含まれています。 拡張カスタム ダイアログのみがインストールされます。"}, //$NON-NLS-1$

            {"IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "{0} 拡張のダイアログが次の場所にインストールされました:\n{1}"}, //$NON-NLS-1$

            {"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION", "拡張バンドルのダウンロード ログ"}, //$NON-NLS-1$

            {"IDS_EXTENSION_FILES_INSTALLED_TO", "拡張ファイルが次の場所にインストールされました:\n{0}"}, //$NON-NLS-1$
            
            {"IDS_DIALOG_FILES_INSTALLED_TO", "ダイアログ ファイルが次の場所にインストールされました:\n{0}"}, //$NON-NLS-1$

            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "{0} バンドルが正常にインストールされました。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "拡張バンドルを正常にインストールしました。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "{0} バンドルをインストールできませんでした。 SPSS Statistics バージョン {1} 以降が必要です。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "{0} バンドルをインストールできませんでした。 SPSS Statistics バージョン {1} から {2} のいずれかが必要です。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "{0} バンドルをインストールできませんでした。 SPSS Statistics バージョン {1} が必要です。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "{0} バンドルをインストールできませんでした。 Integration Plug-In for R が必要です。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "{0} バンドルをインストールできませんでした。 指定された場所にインストールできません。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "{0} 拡張バンドルのバージョン {1} は、既にインストールされていて、このフィックスパックにあるバージョン {2} よりも新しいバージョンです。 インストールされているバージョンが保持されます。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "{0} バンドルをインストールできませんでした。 拡張バンドルからパッケージ ファイルを読み込んでいるときにエラーが発生しました。" }, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "{0} バンドルをインストールできませんでした。 ディスク領域が不足しています。"}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "{0} バンドルをインストールできませんでした。 必要な次の R パッケージがこのコンピュータにありませんでした。 "}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". -download を yes に設定してこのユーティリティーを再実行し、インターネットからこれらのパッケージを取得するか、手動でインストールしてからこのユーティリティーを再実行してください。"}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "{0} バンドルをインストールできませんでした。 次の必須 {1} パッケージをインストールできませんでした: "}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". これらのパッケージを手動でインストールしてから、このユーティリティーを再実行してください。"}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG", "{0} バンドルをインストールできませんでした。 ディレクトリー {1} に書き込めませんでした"}, //$NON-NLS-1$
            {"IDS_DRAGDROP_TOO_MANY_CONTROLS", "現在のレイアウトは、1280*720 以下の画面解像度に適合しません。"}, //$NON-NLS-1$

            {"IDS_REMOVE_EXTENSION_SUCCESS_MSG", "{0} バンドルが正常に除去されました。"}, //$NON-NLS-1$
        };
    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Returns the shared static array, not a copy. `ListResourceBundle` reads it into its own
        // lookup map the first time a key is requested, so later changes to the array do not
        // affect values already loaded. Each row is `{String key, Object value}`, and a null key
        // or value makes that first lookup fail. Value types vary by row: an accelerator row is a
        // `KeyStroke` on a client but a `String` on a server, so `getString` works only for the
        // string case and `getObject` plus a type check handles both. Rows written as a bare
        // `KeyEvent.VK_F` are autoboxed, so they come back as `Integer` just like the rows that
        // use `Integer.valueOf`. `String.format` turns `%%var_list%%` into `%var_list%`.
        return sContents;
    }
}
