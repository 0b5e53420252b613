/*
 * Supplies the Russian entries for the syntax editor's resource bundle. ListResourceBundle calls
 * getContents, which returns the static contents table of key/value pairs, and lookups by key then
 * read from that table. The values are of three kinds: image file names, display text (some of it
 * with {0} and {1} placeholders), and Integer key codes stored under keys ending in _KEY. The
 * static helpers supply the base bundle name, through which ResourceBundle.getBundle reaches this
 * class for a Russian locale, and the classpath folder that the image names are appended to. Every
 * key code is computed once, when the class is initialized.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Syntax Coloring package resource bundle 
 * 
 */
public class SyntaxEditorResourceBundle_ru extends ListResourceBundle {

    static Object[][] contents = new Object[][] {
        
        {"IDS_DOWN_ARROW_IMAGE",                "smallDown.gif"}, 
                
        {"IDS_BOLD_IMAGE",                      "Bold.png"},
        
        {"IDS_ITALIC_IMAGE",                    "Italic.png"},
                
        {"IDS_UNDERLINE_IMAGE",                 "Underline.png"},

        // IDS_FONT_BOLD ..................................................
	// IDS_FONT_ITALIC ..................................................
	// IDS_FONT_UNDERLINE ..................................................

        {"IDS_FONT_BOLD",                       "\u041f\u043E\u043B\u0443\u0436\u0438\u0440\u043D\u044B\u0439"},
        {"IDS_FONT_ITALIC",                     "\u041A\u0443\u0440\u0441\u0438\u0432"},
        {"IDS_FONT_UNDERLINE",                  "\u041F\u043E\u0434\u0447\u0435\u0440\u043A\u043D\u0443\u0442\u044B\u0439"},
        
        // IDS_SYNTAX_COLOR_CODING_TITLE ..........................................
        
        {"IDS_SYNTAX_COLOR_CODING_TITLE",       "\u0426\u0432\u0435\u0442\u043E\u0432\u043E\u0435 \u043A\u043E\u0434\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441\u0430"},
        
        
        // IDS_DISPLAY_SYNTAX_COLOR_CODING ........................................
        // IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY ....................................
        
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING",     "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u0446\u0432\u0435\u0442\u043E\u0432\u043E\u0435 \u043A\u043E\u0434\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441\u0430"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", 89},            // Y

        // IDS_SYNTAX_COLOR_COMMANDS_TITLE ........................................
        // IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY ....................................
        
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "\u041A\u043E\u043C\u0430\u043D\u0434\u044B"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0425')},

        // IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE ........................................
        // IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY ....................................
        
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "\u041F\u043E\u0434\u043A\u043E\u043C\u0430\u043D\u0434\u044B"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0421')},


        // IDS_SYNTAX_COLOR_KEYWORDS_TITLE ........................................
        // IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY ....................................
        
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE",     "\u041A\u043B\u044E\u0447\u0435\u0432\u044B\u0435 \u0441\u043B\u043E\u0432\u0430"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u041A')},

        
        // IDS_SYNTAX_COLOR_VALUES_TITLE ..........................................
        // IDS_SYNTAX_COLOR_VALUES_TITLE_KEY ......................................
		
        {"IDS_SYNTAX_COLOR_VALUES_TITLE",       "\u0417\u043D\u0430\u0447\u0435\u043D\u0438\u044F"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0412')},
        
        // IDS_SYNTAX_COLOR_COMMENTS_TITLE ........................................
        // IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY ....................................
		
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE",     "\u041A\u043E\u043C\u043C\u0435\u043D\u0442\u0430\u0440\u0438\u0438"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u041E')},

        // IDS_SYNTAX_COLOR_QUOTES_TITLE ..........................................
        // IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY ......................................
		
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE",       "\u041A\u0430\u0432\u044B\u0447\u043A\u0438"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY",  81},            // Q


        // IDS_ERROR_COLOR_CODING_TITLE ..........................................
        
        {"IDS_ERROR_COLOR_CODING_TITLE",        "\u0426\u0432\u0435\u0442\u043E\u0432\u043E\u0435 \u043A\u043E\u0434\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435 \u043E\u0448\u0438\u0431\u043A\u0438"},

        // IDS_DISPLAY_SYNTAX_VALIDATION_CODING ........................................
        // IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY ....................................
        
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u0446\u0432\u0435\u0442\u043E\u0432\u043E\u0435 \u043A\u043E\u0434\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435 \u043F\u0440\u043E\u0432\u0435\u0440\u043A\u0438"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", 68},       // D

        // IDS_SYNTAX_VALIDATION_COMMANDS_TITLE ........................................
        // IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY ....................................
        
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "\u041A\u043E\u043C\u0430\u043D\u0434\u044B"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY",  java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0423')},

        // IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE ........................................
        // IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY ....................................
        
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "\u0412\u043D\u0443\u0442\u0440\u0438 \u043A\u043E\u043C\u0430\u043D\u0434"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", 87},        // W


        // IDS_AUTO_COMPLETE_SETTINGS_TITLE .......................................
        
        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE",            "\u041F\u0430\u0440\u0430\u043C\u0435\u0442\u0440\u044B \u0430\u0432\u0442\u043E\u0437\u0430\u043F\u043E\u043B\u043D\u0435\u043D\u0438\u044F"},
        
        // IDS_AUTO_DISPLAY_CONTROL .............................
        // IDS_AUTO_DISPLAY_CONTROL_KEY .............................
        
        {"IDS_AUTO_DISPLAY_CONTROL",                    "\u0410\u0432\u0442\u043E\u043C\u0430\u0442\u0438\u0447\u0435\u0441\u043A\u0438 \u043F\u043E\u043A\u0430\u0437\u044B\u0432\u0430\u0442\u044C \u0443\u043F\u0440\u0430\u0432\u043B\u0435\u043D\u0438\u0435 \u0430\u0432\u0442\u043E\u0437\u0430\u043F\u043E\u043B\u043D\u0435\u043D\u0438\u0435\u043C"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY",                 84},        // T
        
        /* END GENERAL TAB */
        
        
        /* BEGIN EDITOR TAB */
        
        {"IDS_INDENT_SIZE",                             "\u0412\u0435\u043B\u0438\u0447\u0438\u043D\u0430 \u043e\u0442\u0441\u0442\u0443\u043F\u0430 (\u043f\u0440\u043e\u0431\u0435\u043b\u044b):"},
        {"IDS_INDENT_SIZE_KEY",                         73},        // I
        
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING",             "\u0412\u0435\u043B\u0438\u0447\u0438\u043D\u0430 \u043E\u0442\u0441\u0442\u0443\u043F\u0430 \u0434\u043E\u043B\u0436\u043D\u0430 \u0431\u044B\u0442\u044C \u043C\u0435\u0436\u0434\u0443 1 \u0438 10"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING",         "\u0412\u0435\u043B\u0438\u0447\u0438\u043D\u0430 \u043E\u0442\u0441\u0442\u0443\u043F\u0430 \u0434\u043E\u043B\u0436\u043D\u0430 \u0431\u044B\u0442\u044C \u0446\u0435\u043B\u044B\u043C \u0437\u043D\u0430\u0447\u0435\u043D\u0438\u0435\u043C (\u043C\u0435\u0436\u0434\u0443 1 \u0438 10)"},
        
        // IDS_GUTTER_TITLE ......................................
        
        {"IDS_GUTTER_TITLE",                            "\u0412\u043D\u0443\u0442\u0440\u0435\u043D\u043D\u0435\u0435 \u043F\u043E\u043B\u0435"},
        
        // IDS_DISPLAY_LINE_NUMS ...................................................
        // IDS_DISPLAY_LINE_NUMS_KEY ...................................................
        
        {"IDS_DISPLAY_LINE_NUMS",               "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u043D\u0443\u043C\u0435\u0440\u0430\u0446\u0438\u044E \u0441\u0442\u0440\u043E\u043A"},
        {"IDS_DISPLAY_LINE_NUMS_KEY",           java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u041E')},
        
        // IDS_DISPLAY_COMMAND_SPANS ...................................................
        // IDS_DISPLAY_COMMAND_SPANS_KEY ...................................................
        
        {"IDS_DISPLAY_COMMAND_SPANS",               "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u0434\u0438\u0430\u043f\u0430\u0437\u043E\u043D\u044B \u043A\u043E\u043C\u0430\u043D\u0434"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY",           java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0421')},
        
        
        
        // IDS_PANELS_TITLE ...................................................
        
        {"IDS_PANELS_TITLE",               "\u041F\u0430\u043D\u0435\u043B\u0438"},
        
        
        // IDS_DISPLAY_NAVIGATION_PANE ...................................................
        // IDS_DISPLAY_NAVIGATION_PANE_KEY ...................................................
        
        {"IDS_DISPLAY_NAVIGATION_PANE",         "\u041F\u043E\u043A\u0430\u0437\u0430\u0442\u044C \u043F\u0430\u043D\u0435\u043B\u044C \u043D\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY",     java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u041D')},
        
        // IDS_AUTO_DISLAY_ERRORPANE  ...................................................
        // IDS_AUTO_DISLAY_ERRORPANE_KEY  ...................................................
        
        {"IDS_AUTO_DISLAY_ERRORPANE",           "\u0410\u0432\u0442\u043E\u043C\u0430\u0442\u0438\u0447\u0435\u0441\u043A\u0438 \u043E\u0442\u043A\u0440\u044B\u0432\u0430\u0442\u044C \u043F\u0430\u043D\u0435\u043B\u044C \u0442\u0440\u0430\u0441\u0441\u0438\u0440\u043E\u0432\u043A\u0438 \u043E\u0448\u0438\u0431\u043A\u0438 \u043F\u0440\u0438 \u043E\u0431\u043D\u0430\u0440\u0443\u0436\u0435\u043D\u0438\u0438 \u043E\u0448\u0438\u0431\u043A\u0438"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY",       69},             // E
        
        
        // IDS_OPTIMIZE_RTOL ...................................................
        // IDS_OPTIMIZE_RTOL_KEY ...................................................
        
        {"IDS_OPTIMIZE_RTOL",               "\u041E\u043F\u0442\u0438\u043C\u0438\u0437\u0438\u0440\u043E\u0432\u0430\u0442\u044C \u0434\u043B\u044F \u044F\u0437\u044B\u043A\u043E\u0432 \u0441 \u043F\u0438\u0441\u044C\u043C\u043E\u043C \u0441\u043F\u0440\u0430\u0432\u0430 \u043D\u0430\u043B\u0435\u0432\u043E."},
        {"IDS_OPTIMIZE_RTOL_KEY",           82},            // R
        
        /* END EDITOR TAB */
        
        
        
        
        
        /* BEGIN PASTE TAB */
        
        // IDS_PASTE_AT_LABEL ...................................................
        // IDS_PASTE_AT_LABEL_KEY ...................................................
        
        {"IDS_PASTE_AT_LABEL",                      "\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044C \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441 \u0438\u0437 \u0434\u0438\u0430\u043B\u043E\u0433\u043E\u0432"},
        {"IDS_PASTE_AT_LABEL_KEY",                  88},                    // X
        
        {"IDS_PASTE_AFTER_LAST_COMMAND",            "\u041F\u043E\u0441\u043B\u0435 \u043F\u043E\u0441\u043B\u0435\u0434\u043d\u0435\u0439 \u043A\u043E\u043C\u0430\u043D\u0434\u044B"},
        {"IDS_PASTE_AT_CURSOR",                     "\u0412 \u043C\u0435\u0441\u0442\u043E \u0440\u0430\u0441\u043f\u043E\u043B\u043E\u0436\u0435\u043D\u0438\u044F \u043A\u0443\u0440\u0441\u043E\u0440\u0430 \u0438\u043B\u0438 \u0432\u044B\u0434\u0435\u043B\u0435\u043D\u0438\u044F"},
        
        /* END PASTE TAB */
        
        
        /* BEGIN CONTEXTMENU */        
        
        {"IDS_ERRORPANE_LINE",                      "\u041B\u0438\u043D\u0438\u044F"},
        {"IDS_ERRORPANE_COMMAND",                   "\u041A\u043E\u043C\u0430\u043D\u0434\u0430"},
        {"IDS_ERRORPANE_INFO",                      "\u0418\u043D\u0444\u043E\u0440\u043C\u0430\u0446\u0438\u044F"},
        {"IDS_ERRORPANE_EXCEED_WARN",               "\u0412 \u0444\u0430\u0439\u043B\u0435 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441\u0430 \u043E\u0431\u043D\u0430\u0440\u0443\u0436\u0435\u043D\u043E \u0431\u043E\u043B\u0435\u0435 50 \u043E\u0448\u0438\u0431\u043E\u043A"},
            
        {"IDS_GUTTER_LINENUMS_MENU",                "\u041D\u043E\u043C\u0435\u0440\u0430 \u0441\u0442\u0440\u043E\u043A"},
        {"IDS_GUTTER_COMMANDSPANS_MENU",            "\u041E\u043A\u043D\u0430 \u043A\u043E\u043C\u0430\u043D\u0434"},
        
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU",       "\u041F\u0435\u0440\u0435\u043A\u043B\u044E\u0447\u0438\u0442\u044C \u043A\u043E\u043D\u0442\u0440\u043E\u043B\u044C\u043D\u0443\u044E \u0442\u043E\u0447\u043A\u0443"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU",    "\u041E\u0447\u0438\u0441\u0442\u0438\u0442\u044C \u0432\u0441\u0435 \u043A\u043E\u043D\u0442\u0440\u043E\u043B\u044C\u043D\u044B\u0435 \u0442\u043E\u0447\u043A\u0438"},
                
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU",         "\u041F\u0435\u0440\u0435\u043A\u043B\u044E\u0447\u0438\u0442\u044C \u0437\u0430\u043A\u043B\u0430\u0434\u043A\u0443"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU",      "\u041E\u0447\u0438\u0441\u0442\u0438\u0442\u044C \u0432\u0441\u0435 \u0437\u0430\u043A\u043B\u0430\u0434\u043A\u0438"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU",         "\u041F\u0435\u0440\u0435\u0438\u043C\u0435\u043D\u043E\u0432\u0430\u0442\u044C \u0437\u0430\u043A\u043B\u0430\u0434\u043A\u0443"},
                
        {"IDS_HIDE_NAV_PANE",                       "\u0421\u043A\u0440\u044B\u0442\u044C \u043F\u0430\u043D\u0435\u043B\u044C \u043D\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438"},
                        
        /* END CONTEXTMENU */

        /* BEGIN NAV PANE*/
        {"IDS_SELECT_COMMAND",                      "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u043a\u043e\u043c\u0430\u043d\u0434\u0443"},
        /* END NAV PANE*/
        
        
        
        /* BEGIN SYNTAX PARSER*/
        
        {"IDS_MAX_BOOKMARKS",                       "\u0414\u043E\u043F\u0443\u0441\u043A\u0430\u0435\u0442\u0441\u044F \u043C\u0430\u043A\u0441\u0438\u043C\u0443\u043C \u0434\u0435\u0432\u044F\u0442\u044C \u0437\u0430\u043A\u043B\u0430\u0434\u043E\u043A (9) \u0432 \u0444\u0430\u0439\u043B\u0435 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441\u0430."},
        {"IDS_UNKNOWD_COMMAND",                     "\u041D\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043D\u0430\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u0430"},
        {"IDS_EQUAL_REQUIRED",                      "\u041F\u0440\u043E\u043F\u0443\u0449\u0435\u043D \u0437\u043D\u0430\u043A \u0440\u0430\u0432\u0435\u043D\u0441\u0442\u0432\u0430"},
        {"IDS_NOEQUAL_REQUIRED",                    "\u041D\u0435\u0434\u043E\u043F\u0443\u0441\u0442\u0438\u043C\u044B\u0439 \u0437\u043D\u0430\u043A \u0440\u0430\u0432\u0435\u043D\u0441\u0442\u0432\u0430"},
        {"IDS_MISSING_CLOSING_BRAKET",              "\u041F\u0440\u043E\u043F\u0443\u0449\u0435\u043D\u0430 \u0437\u0430\u043A\u0440\u044B\u0432\u0430\u044E\u0449\u0430\u044F \u0441\u043A\u043E\u0431\u043A\u0430"},
        {"IDS_MISSING_CLOSING_PERIOD",              "\u0412 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0447\u0435\u0441\u043A\u043e\u043C \u0431\u043B\u043E\u043A\u0435 \u043F\u0440\u043E\u043F\u0443\u0449\u0435\u043D\u0430 \u0437\u0430\u043A\u0440\u044B\u0432\u0430\u044E\u0449\u0430\u044F \u0442\u043E\u0447\u043A\u0430"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND",         "\u0414\u043B\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u044B {0} \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044F \u043A\u043B\u044E\u0447\u0435\u0432\u043E\u0435 \u0441\u043B\u043E\u0432\u043E {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND",    "\u0414\u043B\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u044B {0} \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044F \u0441\u043E\u043E\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044E\u0449\u0430\u044F {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND",  "\u0414\u043B\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u044B {0} \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044F \u0441\u043E\u043E\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044E\u0449\u0430\u044F \u043D\u0430\u0447\u0430\u043B\u044C\u043D\u0430\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u0430"},
        {"IDS_LINE_TOO_LONG",                       "\u0412 \u0441\u0438\u043D\u0442\u0430\u043A\u0441\u0438\u0441\u0435, \u043A\u043E\u0442\u043E\u0440\u044B\u0439 \u0441\u043E\u0432\u043C\u0435\u0441\u0442\u0438\u043C \u0441\u043E \u0432\u0441\u0435\u043C\u0438 \u0440\u0435\u0436\u0438\u043C\u0430\u043C\u0438 \u0432\u044B\u043F\u043E\u043B\u043D\u0435\u043D\u0438\u044F, \u0434\u043B\u0438\u043D\u0430 \u0441\u0442\u0440\u043E\u043A \u043D\u0435 \u0434\u043E\u043B\u0436\u043D\u0430 \u043F\u0440\u0435\u0432\u044B\u0448\u0430\u0442\u044C 251 \u0431\u0430\u0439\u0442."},
        {"IDS_MISSING_END_QUOTE",                   "\u041F\u0440\u043E\u043F\u0443\u0449\u0435\u043D\u0430 \u0437\u0430\u043A\u0440\u044B\u0432\u0430\u044E\u0449\u0430\u044F \u043A\u0430\u0432\u044B\u0447\u043A\u0430"},
        {"IDS_MISSING_END_BRAKET",                  "\u041F\u0440\u043E\u043F\u0443\u0449\u0435\u043D\u0430 \u0437\u0430\u043A\u0440\u044B\u0432\u0430\u044E\u0449\u0430\u044F \u0441\u043A\u043E\u0431\u043A\u0430"},
        {"IDS_MISSING_OPENING_BRAKET",              "\u041F\u0440\u043E\u043F\u0443\u0449\u0435\u043D\u0430 \u043E\u0442\u043A\u0440\u044B\u0432\u0430\u044E\u0449\u0430\u044F \u0441\u043A\u043E\u0431\u043A\u0430"},
        {"IDS_COMMAND_UNSUPPORTED",                 "\u041D\u0435 \u043D\u0430\u0439\u0434\u0435\u043D\u0430 \u043B\u0438\u0446\u0435\u043D\u0437\u0438\u044F \u0434\u043B\u044F \u043A\u043E\u043C\u0430\u043D\u0434\u044B {0}."},
        
        /* END SYNTAX PARSER*/

        {"IDS_GUTTER_LINE_NUMS",                    "\u041D\u043E\u043C\u0435\u0440\u0430 \u0441\u0442\u0440\u043E\u043A"},
        {"IDS_GUTTER_BREAKPOINT",                   "\u041A\u043E\u043D\u0442\u0440\u043E\u043B\u044C\u043D\u0430\u044F \u0442\u043E\u0447\u043A\u0430"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN",             "\u0421\u0442\u043E\u043B\u0431\u0435\u0446 \u043A\u043E\u043D\u0442\u0440\u043E\u043B\u044C\u043D\u044B\u0445 \u0442\u043E\u0447\u0435\u043A"},
        {"IDS_GUTTER_BOOKMARK",                     "\u0417\u0430\u043A\u043B\u0430\u0434\u043A\u0430"},
        {"IDS_GUTTER_BOOKMARKCOLUMN",               "\u0421\u0442\u043E\u043B\u0431\u0435\u0446 \u0437\u0430\u043A\u043B\u0430\u0434\u043E\u043A"},
        {"IDS_GUTTER_ARROW_COL",                    "\u0421\u0442\u043E\u043B\u0431\u0435\u0446 \u0437\u043D\u0430\u043A\u043E\u0432 \u0432\u0441\u0442\u0430\u0432\u043A\u0438"},
        {"IDS_GUTTER_COMMAND_SPANS",                "\u041E\u043A\u043D\u0430 \u043A\u043E\u043C\u0430\u043D\u0434"},

        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL",                   "\u041D\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u044F:"},
        {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY",               java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u041D')},
        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL",                      "\u041F\u0440\u0430\u0432\u043A\u0430:"},
        {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY",                  69},                                                                // E
        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL",                    "\u0417\u0430\u043A\u043B\u0430\u0434\u043A\u0438:"},
        {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY",                java.awt.event.KeyEvent.getExtendedKeyCodeForChar('\u0417')},
        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME",                        "\u041A\u043B\u0430\u0432\u0438\u0448\u043D\u0430\u044F \u043F\u043E\u0441\u043B\u0435\u0434\u043E\u0432\u0430\u0442\u0435\u043B\u044C\u043D\u043E\u0441\u0442\u044C"},
        {"IDS_SYNTAX_ACTION_COLUMN_NAME",                           "\u0414\u0435\u0439\u0441\u0442\u0432\u0438\u0435"},
        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES",                          "Объединить строки (удалить переводы строк, создав единую строку)"},
        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES",                     "Дублировать текущую строку или выбор"},
        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES",                        "Удалить текущую строку или выбранные строки"},
        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES",                  "Удалить все пустые строки в выбранном"},
        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE",           "Активировать режим редактирования столбцов в выбранных строках"},
        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE",         "Деактивировать режим редактирования столбцов"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_UP",                             "Переместить выбранный текст выше"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN",                           "Переместить выбранный текст ниже"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING",                        "Удалить ведущие пробелы"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING",                       "Удалить хвостовые пробелы"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH",                           "Удалить ведущие и хвостовые пробелы"},
        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION",                       "Запустить выделенный фрагмент"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT",                    "Сделать автоматический отступ в выбранном тексте"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT",                         "Увеличить отступ для выбранного текста"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT",                        "Уменьшить отступ для выбранного текста"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR",                     "Перейти к следующей ошибке"},
        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST",             "Открыть список автоматического заполнения"},
        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK",                        "Добавить номер закладки"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER",                "Перейти к закладке с номером"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK",                  "Перейти к следующей закладке"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK",              "Перейти к предыдущей закладке"},
        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE",          "Перейти к началу панели содержимого"},
        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE",               "Переключить режим перезаписи"},
        {"IDS_SYNTAX_SHORTCUT_COPY",                                "Копировать в буфер обмена"},
        {"IDS_SYNTAX_SHORTCUT_CUT",                                 "Вырезать в буфер обмена"},
        {"IDS_SYNTAX_SHORTCUT_PASTE",                               "Вставить из буфера обмена"},

        {"IDS_VIOLIN",                          "ВИОЛИ"},
        {"IDS_VIOLIN_DESC",         "\u0414\u0438\u0430\u0433\u0440\u0430\u043C\u043C\u0430 \u0441 \u0433\u0438\u0431\u0440\u0438\u0434\u043D\u044B\u043C \u0433\u0440\u0430\u0444\u0438\u043A\u043E\u043C \u0438 \u043F\u043B\u043E\u0442\u043D\u043E\u0441\u0442\u044C\u044E \u044F\u0434\u0440\u0430"},
        {"IDS_INSTALL_TEMP", "При установке IBM SPSS Statistics\n"+
                             "будут перезаписаны все существующие установки версии 28.x или новее."},

        // shown when copying to the clipboard fails
        {"IDS_SYNTAX_EDITOR_COPY_FAILED_MSG",       "Невозможно скопировать в системный буфер обмена. Попробуйте еще раз"},

        // title of the dialog shown when copying to the clipboard fails
        {"IDS_SYNTAX_EDITOR_COPY_FAILED_DIALOG_ERROR",       "Ошибка"},



    };

    /**
     * Classpath-relative folder holding the image files named in contents. It has no leading slash
     * and does end with a slash, so a file name can be appended directly, for example
     * "com/qualara/shared/syntaxeditor/resources/images/Bold.png". Without a leading slash, this form
     * suits ClassLoader.getResource; Class.getResource would resolve it relative to the calling
     * class's package instead.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
    
    /**
     * Returns IMAGES_DIR unchanged, and a caller prefixes it to an image name read from this
     * bundle. For example, the IDS_BOLD_IMAGE value "Bold.png" yields
     * ".../resources/images/Bold.png". Because the method is static, it needs no bundle instance,
     * and the locale chosen by getBundle does not affect the folder it returns.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }
    

    /**
     * Returns the base name with no locale suffix. When this name is passed to
     * ResourceBundle.getBundle with a Russian locale, getBundle tries the candidate name ending in
     * _ru, which resolves to this class, and keys missing here are looked up in the parent bundles
     * it chains behind this one. If the string stops matching a bundle class or properties file on
     * the classpath, getBundle throws MissingResourceException.
     */
    public static String getDefaultResourceBundleName() {
	return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }
    
    /**
     * ListResourceBundle calls this when it first needs its lookup table. The method returns the
     * shared static array itself rather than a copy, so every instance of this class reads the
     * same rows, and each instance builds its own lookup map from them once.
     */
    public Object [] [] getContents() {
	return contents;
    }
}
