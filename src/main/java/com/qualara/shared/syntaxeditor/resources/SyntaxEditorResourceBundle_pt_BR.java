/*
 * Supplies Brazilian Portuguese text and a few image file names for the syntax editor's settings
 * dialog, gutter, error pane and validation messages, as key and value pairs in one static table.
 * The standard ResourceBundle machinery reads that table through getContents and answers lookups
 * by key, so callers do not need to touch the array directly. Two static helpers return a
 * slash-separated image directory and the dotted class name of this bundle, and neither depends on
 * instance state.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through its naming convention, where the _pt_BR suffix
 * marks it as the Brazilian Portuguese candidate for its base name. Keys it lacks are looked up in
 * its parent bundle.
 */
public class SyntaxEditorResourceBundle_pt_BR extends ListResourceBundle
{

    /**
     * Each row is a key followed by its value. Keys ending in _KEY hold an Integer made from a
     * character literal, so 'E' widens to the code 69, and a caller must fetch it with getObject
     * because getString would fail its cast to String. Texts such as the one for
     * IDS_COMMAND_REQUIRES_ENDCOMMAND carry {0} and {1} placeholders for the caller to fill in.
     * When a key appears twice, the lookup table keeps the later row; the repeated keys here carry
     * the same text, so lookups give the same result either way.
     */
    static Object contents[][] = {
        {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
        {"IDS_BOLD_IMAGE", "Bold.png"},
        {"IDS_ITALIC_IMAGE", "Italic.png"},
        {"IDS_UNDERLINE_IMAGE", "Underline.png"},

        // Syntax color coding
        {"IDS_SYNTAX_COLOR_CODING_TITLE", "Codificação por cores da sintaxe"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Exibir codificação por cores de sintaxe"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", Integer.valueOf('E')},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandos"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", Integer.valueOf('C')},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcomandos"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf('S')},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Palavras-chave"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf('P')},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Valores"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf('V')},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comentários"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf('O')},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Aspas"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf('A')},
        // Syntax validation coding
        {"IDS_ERROR_COLOR_CODING_TITLE", "Erro na codificação por cor"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Exibir codificação por cores de validação"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf('E')},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandos"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf('M')},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Dentro de comandos"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf('D')},
        // Auto complete settings
        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Configurações de preenchimento automático"},
        {"IDS_AUTO_DISPLAY_CONTROL", "Exibir automaticamente o controle de preenchimento automático"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf('X')},
        // Indent size
        {"IDS_INDENT_SIZE", "Tamanho do recuo (espaços):"},
        {"IDS_INDENT_SIZE_KEY", Integer.valueOf('T')},
        // Validation warning strings
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "O tamanho do recuo deve estar entre 1 e 10"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "O tamanho do recuo deve ser um número inteiro (entre 1 e 10)"},
        // Gutter column
        {"IDS_GUTTER_TITLE", "Medianiz"},
        {"IDS_DISPLAY_LINE_NUMS", "Exibir numeração de linha"},
        {"IDS_DISPLAY_LINE_NUMS_KEY", Integer.valueOf('U')},
        {"IDS_DISPLAY_COMMAND_SPANS", "Exibir alcances de comando"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY", Integer.valueOf('E')},
        // Panels
        {"IDS_PANELS_TITLE", "Painéis"},
        {"IDS_DISPLAY_NAVIGATION_PANE", "Exibir o painel de navegação"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY", Integer.valueOf('N')},
        {"IDS_AUTO_DISLAY_ERRORPANE", "Abrir automaticamente o painel Trilhamento de erro quando erros forem encontrados"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY", Integer.valueOf('E')},
        // RTOL
        {"IDS_OPTIMIZE_RTOL", "Otimizar para idiomas da direita para a esquerda."},
        {"IDS_OPTIMIZE_RTOL_KEY", Integer.valueOf('R')},
        // Paste panel setting
        {"IDS_PASTE_AT_LABEL", "Colar sintaxe de caixas de diálogo"},
        {"IDS_PASTE_AT_LABEL_KEY", Integer.valueOf('P')},
        {"IDS_PASTE_AFTER_LAST_COMMAND", "Após o último comando"},
        {"IDS_PASTE_AT_CURSOR", "No cursor ou seleção"},
        // Error pane headers
        {"IDS_ERRORPANE_LINE", "Linha"},
        {"IDS_ERRORPANE_COMMAND", "Comando"},
        {"IDS_ERRORPANE_INFO", "Informações"},
        // Error pane warning messages
        {"IDS_ERRORPANE_EXCEED_WARN", "Mais de 50 erros encontrados no arquivo de sintaxe"},
        // Gutter menus
        {"IDS_GUTTER_LINENUMS_MENU", "Números de linha"},
        {"IDS_GUTTER_COMMANDSPANS_MENU", "Alcances de comando"},
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Alternar ponto de interrupção"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Eliminar todos os pontos de interrupção"},
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Alternar marcador"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Eliminar todos os marcadores"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Renomear marcador"},
        {"IDS_HIDE_NAV_PANE", "Ocultar painel de navega\u00E7\u00E3o"},
        {"IDS_SELECT_COMMAND", "Selecionar comando"},
        {"IDS_MAX_BOOKMARKS", "Pode haver apenas um máximo de nove (9) marcadores em um arquivo de sintaxe."},
        {"IDS_UNKNOWD_COMMAND", "Comando desconhecido"},
        {"IDS_EQUAL_REQUIRED", "Sinal de igual ausente"},
        {"IDS_NOEQUAL_REQUIRED", "Sinal de igual inválido"},
        {"IDS_MISSING_CLOSING_BRAKET", "Colchete de fechamento ausente"},
        {"IDS_MISSING_CLOSING_PERIOD", "O bloco de sintaxe está sem um ponto final"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "O comando {0} exige a palavra-chave {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "O comando {0} exige um {1} correspondente"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "O comando {0} exige a palavra-chave {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "O comando {0} exige seu comando inicial correspondente"},
        {"IDS_LINE_TOO_LONG", "Para a sintaxe que é compatível com todos os modos de execução, restrinja os comprimentos de linha a 251 bytes."},
        {"IDS_MISSING_END_QUOTE", "Aspas finais ausentes"},
        {"IDS_MISSING_END_BRAKET", "Colchete final ausente"},
        {"IDS_MISSING_OPENING_BRAKET", "Colchete de abertura ausente"},
        {"IDS_MISSING_END_BRAKET", "Colchete final ausente"},
        {"IDS_COMMAND_UNSUPPORTED",  "Nenhuma licen\u00e7a foi encontrada para o comando {0}."},
        {"IDS_GUTTER_LINE_NUMS",  "Números de linha"},
        {"IDS_GUTTER_BREAKPOINT",  "Ponto de interrupção"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN",  "Coluna do ponto de interrupção"},
        {"IDS_GUTTER_BOOKMARK",  "Marcador"},
        {"IDS_GUTTER_BOOKMARKCOLUMN",  "Coluna do marcador"},
        {"IDS_GUTTER_ARROW_COL",  "Coluna da seta de vírgula fracionária"},
        {"IDS_GUTTER_COMMAND_SPANS",  "Alcances de comando"}
    };

    /**
     * The path is slash-separated and ends in a slash, the form used for class-path resource
     * names, so a file name such as Bold.png can be appended directly to give a path ending in
     * images/Bold.png.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

    /**
     * ResourceBundle.getBundle creates the bundle by reflection, which needs this public
     * no-argument constructor.
     */
    public SyntaxEditorResourceBundle_pt_BR()
    {
    }

    /**
     * This method is static, so it can be called before any bundle is loaded, and it returns the
     * fixed directory rather than anything read from the table.
     */
    public static String getImageFolder()
    {
        // The image entries in the table hold bare file names, so this folder is the only
        // directory information the class gives out.
        return IMAGES_DIR;
    }
    


    /**
     * Returns the fully qualified, dot-separated name of this class itself, locale suffix
     * included, in the form getBundle accepts as a base name.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle_pt_BR";
    }

      /**
       * ListResourceBundle calls this when it first needs a key and builds its lookup table from
       * the result. The shared static array itself is returned, not a copy, so every instance
       * reads the same rows.
       */
      @Override
    public Object[][] getContents()
    {
        return contents;
    }

}
