/*
 * Supplies Brazilian Portuguese values for the UI builder's resource keys through the standard
 * ListResourceBundle mechanism. A static two-column table maps each key to a label, tooltip,
 * message, mnemonic code, keystroke, image path or string array, and getContents hands that table
 * to the superclass. The table is built once, when the class initializes. At that moment two
 * helpers read system properties to choose the platform-dependent rows: server mode stores empty
 * strings in place of keystrokes, and macOS changes the close shortcut. Two static accessors
 * expose the bundle family's base name and the image folder root.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * A resource bundle which defines the resource strings used by the UI Builder
 */
public class BuilderResBundle_pt_BR extends ListResourceBundle {

    /**
     * Root folder for image resources, written as a slash-separated path with no leading slash and
     * with a trailing slash, so file names append directly: IMAGES_DIR + "help_button.gif" gives
     * "com/qualara/shared/custom_gui/ui_builder/res/images/help_button.gif".
     */
    private static final String IMAGES_DIR = "com/qualara/shared/custom_gui/ui_builder/res/images/";
    /**
     * Subfolder under IMAGES_DIR, not a root of its own. It must keep its trailing slash and stay
     * after IMAGES_DIR in concatenation: IMAGES_DIR + TOOLBARS_DIR + "Save.png" gives
     * "com/qualara/shared/custom_gui/ui_builder/res/images/toolbars/Save.png".
     */
    private static final String TOOLBARS_DIR = "toolbars/";
    /**
     * Each row is a {key, value} pair, and the value's type decides how it must be fetched. Most
     * values are String. Mnemonic rows such as (int)'G' are boxed to Integer 71, which equals
     * KeyEvent.VK_G because capital letters and digits share their char codes with virtual key
     * codes. Shortcut rows are KeyStroke objects, and enabling-rule rows are String[]. getString
     * on a non-String value throws ClassCastException, so those rows need getObject or
     * getStringArray. Rows with %s use Formatter syntax, where %% prints one percent sign, and
     * rows with {0} use MessageFormat syntax, so a translation has to keep the same placeholders.
     */
    static Object[][] sContents = {
        // General Strings
        { "IDS_EXTENSION_UIBUILDER_TITLE",              "Construtor de di\u00E1logo personalizado para Extens\u00F5es"},
        { "IDS_UIBUILDER_TITLE",                        "Construtor de di\u00E1logo personalizado"},
        { "IDS_UNTITLED",                               "(Sem t\u00EDtulo)"},
        { "IDS_COMPATIBILITY_MODE",                     "[Modo de compatibilidade]"},
        { "IDS_EXT_NAME",                               "Nome da caixa de di\u00E1logo"},
        { "IDS_SUBDLG_ID",                              "Nome do subdi\u00E1logo"},
        { "IDS_OK",                                     "OK"},
        { "IDS_CANCEL",                                 "Cancelar"},
        { "IDS_CONTINUE",                               "Continuar"},
        { "IDS_CONTINUE_KEY",                           67 }, // VK_C
        { "IDS_FILE_FOLDER_FILTER",                     "Mostrar apenas as pastas"},
        { "IDS_MOVE_TO_NEW_WINDOW",                     "Mover para Nova Janela"},
        { "IDS_RESTORE_TO_MAIN",                        "Restaurar para Janela Principal"},

        // General Used Control Property names
        { "IDS_PROPERTIES",                             "Propriedades" },
        { "IDS_TITLE",                                  "T\u00EDtulo" },
        { "IDS_TIP",                                    "Dica de ferramenta" },
        { "IDS_NAME",                                   "Nome" },
        { "IDS_TYPE",                                   "Tipo" },
        { "IDS_VERSION",                                "Vers\u00E3o" },
        { "IDS_OPERATION",                              "Opera\u00E7\u00E3o" },
        { "IDS_COL_NAME",                               "Nome da coluna"},
        { "IDS_SYNTAX",                                 "Sintaxe" },
        { "IDS_CONTENTS",                               "Conte\u00FAdos" },
        { "IDS_TABLE_COL_QUOTED",                       "Entre aspas"},
        { "IDS_TABLE_COL_QUOTE_HANGDLE",                "Tratamento de aspas"},
        { "IDS_WIDTH",                                  "Largura" },
        { "IDS_TABLE_COL_WIDTH",                        "Largura (caracteres)"},
        { "IDS_WIDTH_DEAULT",                           "Autom\u00E1tico"},

        // Displayed in the Quote Handling list
        { "IDS_QUOTE_SINGLE",                           "\u00DAnica" },
        { "IDS_QUOTE_DOUBLE",                           "Dobro" },

        { "IDS_SYNTAX_SCRIPT",                          "Script de Sintaxe"},
        { "IDS_SYNTAX_R_PYTHON",                        "Script"},
        { "IDS_SYNTAX_UNDEFINED",                       "Script"},

        { "IDS_REQUIRED_ADD_ONS",                       "Complementos exigidos" },
        { "IDS_CHOOSER_TYPE",                           "Tipo de Seletor"},
        { "IDS_CHOOSER_TYPE_SINGLE",                    "\u00DAnica" },
        { "IDS_CHOOSER_TYPE_MULTIP",                    "M\u00FAltiplo" },

        { "IDS_SEPARATOR_TYPE",                         "Tipo de separador"},
        { "IDS_SEPARATOR_TYPE_COMMA",                   "," },
        { "IDS_SEPARATOR_TYPE_BLANK",                   "Em branco" },
        { "IDS_SEPARATOR_TYPE_PLUS",                    "+" },

        { "IDS_QUOTATION_MARK_TYPE",                    "Tipo de Aspas"},
        { "IDS_QUOTATION_MARK_TYPE_NONE",               "Nenhum" },
        { "IDS_QUOTATION_MARK_TYPE_SINGLE",             "'" },
        { "IDS_QUOTATION_MARK_TYPE_DOUBLE",             "\"" },

        { "IDS_HELPFILE",                               "Arquivo de ajuda" },
        { "IDS_HELP",                                   "Ajuda" },
        { "IDS_WEBAPP_PROPERTIES",                      "Propriedades de implementa\u00E7\u00E3o da Web"},
        { "IDS_DEFAULT",                                "Padr\u00E3o"},

        // Toolbar
        { "IDS_OPEN_SPEC",                              "Abrir uma caixa de di\u00E1logo salva" },
        { "IDS_OPEN_EXTENSION",                         "Abrir uma extens\u00E3o salva"},
        { "IDS_SAVE_SPEC",                              "Salvar a caixa de di\u00E1logo atual" },
        { "IDS_SAVE_EXTENSION",                         "Salvar a extens\u00E3o atual"},
        { "IDS_CONVERT_TO_ENHANCED",                    "Converter para aprimorados"},
        { "IDS_CONVERT_TO_ENHANCED_TOOLBAR",            "Converter"},

        { "IDS_SNAP_TO_GRID",                           "Encaixar na grade" },
        { "IDK_SNAP_TO_GRID_KEY",                       (int)'G' },
        { "IDS_SNAP_TO_GRID_TIP",                       "Encaixar controles na grade"},

        { "IDS_AUTO_LAYOUT",                            "Layout autom\u00E1tico" },
        { "IDK_AUTO_LAYOUT_KEY",                        (int)'A' },
        { "IDS_AUTO_LAYOUT_TIP",                        "Layout autom\u00E1tico de controles"},

        { "IDS_DO_LAYOUT",                              "Realizar layout" },
        { "IDK_DO_LAYOUT_KEY",                          (int)'L' },
        { "IDS_DO_LAYOUT_TIP",                          "Realizar layout de controle"},

        { "IDS_OPEN_DEPLOYED_SPEC",                     "Abrir instalado"},
        { "IDK_OPEN_DEPLOYED_SPEC_KEY",                 (int)'D' },
        { "IDS_OPEN_DEPLOYED_SPEC_TIP",                 "Abrir um di\u00E1logo instalado"},
        { "IDS_OPEN_DEPLOYED_EXTENSION_TIP",            "Abrir uma extens\u00E3o instalada"},

        { "IDS_SAVE_DEPLOYED_SPEC",                     "Instalar"},
        { "IDK_SAVE_DEPLOYED_SPEC_KEY",                 (int)'I' },
        { "IDS_SAVE_DEPLOYED_SPEC_TIP",                 "Instalar o di\u00E1logo atual"},
        { "IDS_SAVE_DEPLOYED_EXTENSION_TIP",            "Instalar a Extens\u00E3o atual"},

        { "IDS_UNDEPLOY_SPEC",                          "Desinstalar..."},
        { "IDK_UNDEPLOY_SPEC_KEY",                      (int)'U' },
        { "IDS_UNDEPLOY_SPEC_TIP",                      "Remover um di\u00E1logo instalado"},

        { "IDS_RESET",                                  "Reconfigurar tela"},
        { "IDK_RESET_KEY",                              (int)'R' },
        { "IDS_RESET_TIP",                              "Eliminar a especifica\u00E7\u00E3o atual"},

        { "IDS_RESET_SCRIPT",                           "Alternar o Tipo de Script ir\u00E1 descartar mudan\u00E7as feitas no Modelo de Script.\n\nDeseja continuar?"},

        { "IDS_TEST_DLG_TOOLBAR",                       "Visualiza\u00E7\u00E3o pr\u00E9via"},
        { "IDS_TEST_DLG",                               "Visualizar di\u00E1logo"},
        { "IDK_TEST_DLG_KEY",                           (int)'V' },
        { "IDS_TEST_DLG_TIP",                           "Visualiza\u00E7\u00E3o pr\u00E9via da especifica\u00E7\u00E3o do di\u00E1logo atual"},

        { "IDS_EDIT_LOCATION",                          "Editar localiza\u00E7\u00E3o"},
        { "IDS_EDIT_TITLE",                             "Editar T\u00EDtulo"},

        { "IDS_EDIT_SYNTAX_TEMPLATE",                   "Editar modelo"},

        // No keystrokes are created in server mode
        { "IDK_TOOLS_SHORTCUT",
            isServer() ? "" :
                KeyStroke.getKeyStroke (
                    KeyEvent.VK_T,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask () )             },
        { "IDS_VIEW_TOOLBOX",                           "Paleta de ferramentas" },
        { "IDK_VIEW_TOOLBOX_KEY",                       (int)'P' },
        { "IDS_VIEW_TOOLBOX_DESC",                      "Visualizar paleta de ferramentas"},
        { "IDS_VIEW_TOOLBAR",                           "Barra de ferramentas" },
        { "IDK_VIEW_TOOLBAR_KEY",                       (int)'T' },
        { "IDS_VIEW_TOOLBAR_DESC",                      "Visualizar barra de ferramentas"},
        { "IDS_VIEW_HADER_FOOTER",                      "Cabe\u00E7alho e Rodap\u00E9" },
        { "IDK_VIEW_HADER_FOOTER_KEY",                  (int)'H' },
        { "IDS_VIEW_HADER_FOOTER_DESC",                 "Visualizar cabe\u00E7alho e rodap\u00E9"},

        // messages with %s replacement
        { "UI_BUILDER_SAVE_QUERY",                      "Salvar conte\u00FAdos do Construtor de UI em %s?"},
        { "IDS_RECENTLY_USED",                          "Usado recentemente"},
        { "IDK_RECENTLY_USED_KEY",                      (int)'R' },
        { "IDS_DEPLOYED",                               "instalado"},

        { "IDS_DIALOG_DEPLOYED",                        "A caixa de di\u00E1logo aparecer\u00E1 no menu na pr\u00F3xima vez que voc\u00EA iniciar o SPSS Statistics"},

        { "IDS_DIALOG_INSTALLED",                       "Arquivos do di\u00E1logo instalados para:\n%s."},

        { "IDS_UNINSTALL_MSG",                          "\u00C9 necess\u00E1rio reiniciar o SPSS Statistics para concluir a desinstala\u00E7\u00E3o." },

        { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",     (int)'F' },

        // image file for the "Help" button
        { "IDI_HELP_BUTTON_ICON_IMAGE", IMAGES_DIR + "help_button.gif" },
        { "IDS_PROPERTY_LABEL",                         "Propriedade"},
        { "IDS_VALUE_LABEL",                            "Valor"},

        /***********************************************************************
         *  CUSTOM DIALOG SPECIFICATION                                         *
         ***********************************************************************/

        // Common Control
        { "IDS_IDENTIFIER",                             "Identificador" },

        // Default control titles
        { "IDS_DEF_SRC_TITLE",                          "Vari\u00E1veis:" },
        { "IDS_DEF_FIELD_TITLE",                        "Seletor de campo" },
        { "IDS_DEF_TGT_TITLE",                          "Lista de Resposta:" },
        { "IDS_DEF_BUTTON_TITLE",                       "Bot\u00E3o..." },
        { "IDS_DEF_BROWSE_TITLE",                       "Procurar..." },
        { "IDS_DEF_FSB_TITLE",                          "Procurar um arquivo" },
        { "IDS_DEF_CHKBOX_TITLE",                       "Caixa de sele\u00E7\u00E3o" },
        { "IDS_DEF_STATIC_TITLE",                       "Texto est\u00E1tico" },
        { "IDS_DEF_TABLE_TITLE",                        "Tabela" },
        { "IDS_DEF_STATIC_IMAGE_TITLE",                 "Imagem est\u00E1tica" },

        { "IDS_DEF_RADIO_GROUP_TITLE",                  "T\u00EDtulo do grupo" },
        { "IDS_DEF_CHECKBOX_GROUP_TITLE",               "T\u00EDtulo do grupo" },
        { "IDS_DEF_GROUP_TITLE",                        "T\u00EDtulo do grupo" },

        { "IDS_DEF_COMBO_TITLE",                        "Caixa combinada" },
        { "IDS_DEF_SPINNER_TITLE",                      "Data" },
        { "IDS_DEF_COMBO_ITEM",                         "Item padr\u00E3o 1" },
        { "IDS_DEF_LISTBOX_TITLE",                      "Caixa de listagem" },
        { "IDS_DEF_LISTBOX_ITEM",                       "Item padr\u00E3o 1" },

        { "IDS_DEF_DATASET_SELECTOR_TITLE",             "Selecione um conjunto de dados:" },

        {"IDS_RADIO",                                   "Bot\u00E3o de op\u00E7\u00F5es"},
        {"IDS_RADIO1",                                  "Bot\u00E3o de op\u00E7\u00F5es 1"},
        {"IDS_RADIO1_TIP",                              "Primeiro bot\u00E3o de op\u00E7\u00F5es" },
        {"IDS_RADIO2",                                  "Bot\u00E3o de op\u00E7\u00F5es 2"},
        {"IDS_RADIO2_TIP",                              "Segundo bot\u00E3o de op\u00E7\u00F5es"},

        // Dialog Property Group
        { "IDS_PROPERTY",                               "Propriedade" },
        { "IDS_VALUE",                                  "Valor" },
        { "IDS_LIST_TYPE",                              "Tipo de lista de resposta" },
        { "IDS_SINGLE_ITEM",                            "Lista de item \u00FAnico" },
        { "IDS_MULTI_ITEM",                             "Lista de itens m\u00FAltiplos" },
        { "IDS_MULTI_ITEM_PROMPT",                      "Permitir diversos itens de resposta" },
        { "IDS_DEFAULT_VALUE",                          "Valor padr\u00E3o" },
        { "IDS_DLG_PROPS",                              "Propriedades do di\u00E1logo" },
        { "IDS_FIELD_CHOOSER_PROPS",                    "Propriedades do seletor de campo" },
        { "IDS_CHECKBOX_PROPS",                         "Propriedades da caixa de sele\u00E7\u00E3o" },
        { "IDS_CHECKBOX_GROUP_PROPS",                   "Propriedades do grupo da caixa de sele\u00E7\u00E3o" },
        { "IDS_ITEM_GROUP_PROPS",                       "Propriedades do grupo de itens" },
        { "IDS_COMBO_PROPS",                            "Propriedades da caixa combinada" },
        { "IDS_SPINNER_PROPS",                          "Propriedades de Controle de Data" },
        { "IDS_LIST_PROPS",                             "Propriedades da caixa de listagem" },
        { "IDS_EDIT_PROPS",                             "Propriedades de controle de texto" },
        { "IDS_EDIT_SECURED_PROPS",                     "Propriedades de texto protegido" },
        { "IDS_NUMERIC_EDIT_PROPS",                     "Propriedades de controle de n\u00FAmero" },
        { "IDS_STATIC_PROPS",                           "Propriedades do texto est\u00E1tico" },
        { "IDS_RADIO_GROUP_PROPS",                      "Propriedades do grupo do bot\u00E3o de op\u00E7\u00F5es" },
        { "IDS_SRC_LIST_PROPS",                         "Propriedades da lista de vari\u00E1veis de origem" },
        { "IDS_TGT_LIST_PROPS",                         "Propriedades da lista de vari\u00E1veis de resposta" },
        { "IDS_SUB_DLG_PROPS",                          "Propriedades do bot\u00E3o do subdi\u00E1logo" },
        { "IDS_FSB_PROPS",                              "Propriedades do navegador do sistema de arquivos" },
        { "IDS_TAB_PROPS",                              "Propriedades da Guia" },
        { "IDS_TABLE_PROPS",                            "Propriedades de controle da tabela" },
        { "IDS_COLOR_PICKER_PROPS",                     "Propriedades do selecionador de cor" },
        { "IDS_DATASET_SELECTOR_PROPS",                 "Propriedades do seletor de conjunto de dados" },
        { "IDK_PROPERTIES_KEY",                         (int)'P' },
        { "IDS_SUB_DIALOG",                             "Subdi\u00E1logo" },
        { "IDS_MNEMONIC_KEY",                           "Chave mnem\u00F4nica" },
        { "IDS_NESTED_GROUP",                           "Grupo agrupado" },
        { "IDS_FIELD_SOURCE_IN",                        "Campos em " },
        { "IDS_FIELD_SOURCE_NOT_IN",                    "Campos n\u00E3o em " },
        { "IDS_DIALOG_FIELD_SOURCE",                    "Conjunto de dados selecionado a partir de " },
        { "IDS_ACTIVE_DATASET_TO_EDIT",                 "Conjunto de dados ativo" },
        { "IDS_CURRENT_DATE_TIME",                      "Data atual" },
        { "IDS_DEFINE_RADIOS",                          "Bot\u00F5es de op\u00E7\u00E3o" },
        { "IDS_RADIO_DLG_TITLE",                        "Propriedades do grupo de op\u00E7\u00E3o" },
        { "IDS_GRID_COL_DLG_TITLE",                     "Colunas da Tabela" },
        { "IDS_LIST_DLG_TITLE",                         "Propriedades do item da lista" },
        { "IDS_MANUAL_VALUES",                          "Valores definidos manualmente" },
        { "IDK_MANUAL_VALUES_KEY",                      (int)'M' },
        { "IDS_LIST_SRC_VALUES",                        "Valores baseados no conte\u00FAdo de uma lista de destino ou controle de seletor de campo" },
        { "IDK_LIST_SRC_VALUES_KEY",                    (int)'V' },
        { "IDS_VAR_NAMES",                              "Nomes de vari\u00E1veis" },
        { "IDK_VAR_NAMES_KEY",                          (int)'N' },
        { "IDS_VALUE_LABELS",                           "R\u00F3tulos de valor" },
        { "IDK_VALUE_LABELS_KEY",                       (int)'L' },
        { "IDS_CUSTOM_ATTR",                            "Atributo customizado" },
        { "IDK_CUSTOM_ATTR_KEY",                        (int)'C' },
        { "IDS_TARGET_LIST_LABEL",                      "Lista de destino ou seletor de campo:" },
        { "IDK_TARGET_LIST_LABEL_KEY",                  (int)'T' },
        { "IDS_VALUES_BASED_ON",                        "Valores com base em:" },
        { "IDS_SYNTAX_LABEL",                           "Sintaxe:" },
        { "IDK_SYNTAX_LABEL_KEY",                       (int)'X' },
        { "IDS_SCRIPT_LABEL",                           "Script R:" },
        { "IDK_SCRIPT_LABEL_KEY",                       (int)'R' },
        { "IDS_USE_VALUES_IN_SYNTAX",                   "Gravar o valor (n\u00E3o o r\u00F3tulo) para a sintaxe" },
        { "IDK_USE_VALUES_IN_SYNTAX_KEY",               (int)'W' },
        { "IDS_NO_TARGET_WARNING",                      "N\u00E3o h\u00E1 uma lista de resposta do identificador %s na sua caixa de di\u00E1logo." },
        { "IDS_SELECT_TO_EDIT",                         "(Selecione para editar...)" },
        { "IDS_DEFINE_LIST",                            "Itens de lista" },
        { "IDS_GRID_ACTIONS",                           "Reordenar bot\u00F5es" },
        { "IDS_GRID_COLUMNS",                           "Colunas da Tabela" },
        { "IDS_GRID_LINK",                              "Liga\u00E7\u00E3o" },
        { "IDS_GRID_LINK_EDIT",                         "(Nenhum)" },
        { "IDS_GRID_LAYOUT_COLS",                       "Colunas de layout" },
        { "IDS_SELECT_TYPE",                            "Tipo de caixa de listagem" },
        { "IDS_SINGLE_SELECT",                          "Sele\u00E7\u00E3o \u00FAnica" },
        { "IDS_MULTIPLE_SELECT",                        "Sele\u00E7\u00E3o m\u00FAltipla" },
        { "IDS_CHECK_SELECT",                           "Caixa de sele\u00E7\u00E3o" },
        { "IDS_BROWSE_HELP_TITLE",                      "Localizar arquivo de ajuda" },
        { "IDS_BROWSE_ICON_TITLE",                      "Localizar Arquivo de \u00CDcones" },
        { "IDS_BROWSE_PROP_TITLE",                      "Localizar arquivo de propriedades" },
        { "IDS_HTM_FILTER_TYPE",                        "Arquivos de ajuda HTML" },
        { "IDS_GIF_FILTER_TYPE",                        "Arquivos de \u00CDcones GIF" },
        { "IDS_TRANSFER_OP",                            "Transfer\u00EAncias de vari\u00E1vel" },
        { "IDS_MOVE_VARS",                              "Mover vari\u00E1veis" },
        { "IDS_COPY_VARS",                              "Copiar vari\u00E1veis" },
        { "IDS_CHECKED",                                "Verificado" },
        { "IDS_UNCHECKED",                              "Desmarcado" },
        { "IDS_MENU_LOCATION",                          "Loca\u00E7\u00E3o do menu"},
        { "IDS_MENU_LOCATION_TIP",                      "Localiza\u00E7\u00E3o do menu de resposta" },
        { "IDK_MENU_LOCATION_KEY",                      (int)'M' },
        { "IDS_ID_TABLE_LABEL",                         "Identificadores de Controle"},
        { "IDK_ID_TABLE_LABEL_KEY",                     (int)'I' },
        { "IDS_SYNTAX_DIAGRAM",                         "Modelo de sintaxe"},
        { "IDS_UNNAMED_CDB_DIALOG_TITLE",               "(Sem t\u00EDtulo)"},
        { "IDS_SCRIPT_DIAGRAM",                         "Modelo de Script"},
        { "IDS_SYNTAX_DIAGRAM_PROPERTY",                "Propriedade da Sintaxe"},
        { "IDS_SCRIPT_DIAGRAM_PROPERTY",                "Propriedade de script"},
        { "IDS_SYNTAX_DIAGRAM_TIP",                     "Modelo de sintaxe do di\u00E1logo"},
        { "IDS_SCRIPT_DIAGRAM_TIP",                     "Modelos de script de di\u00E1logo"},
        { "IDK_SYNTAX_DIAGRAM_KEY",                     (int)'T' },
        { "IDS_SCRIPT_DIAGRAM_KEY",                     (int)'S' },
        { "IDS_CHECKBOX_TITLE",                         "T\u00EDtulo da caixa de sele\u00E7\u00E3o"},
        { "IDS_BUTTON_TITLE",                           "T\u00EDtulo do bot\u00E3o"},
        { "IDS_BUTTON_TIP",                             "Dica de ferramenta do bot\u00E3o"},
        { "IDS_BUTTON_MNEMONIC_KEY",                    "Chave mnem\u00F4nica de bot\u00E3o"},
        { "IDS_TEXT_CONTENT_FIELD",                     "Conte\u00FAdo de texto"},
        { "IDS_VARIABLE_NAME",                          "Nome de vari\u00E1vel"},
        { "IDS_NEW_VARIABLE_NAME",                      "Novo Nome de Vari\u00E1vel"},
        { "IDS_ANY",                                    "Qualquer"},
        { "IDS_NEW_DATASET_NAME",                       "Novo nome do conjunto de dados"},
        { "IDS_NUMBER_TYPE_FIELD",                      "Tipo num\u00E9rico" },
        { "IDS_SPINNER_TYPE_FIELD",                     "Tipo" },
        { "IDS_INTEGER",                                "N\u00FAmero inteiro" },
        { "IDS_NUMBER",                                 "Real" },
        { "IDS_DATE",                                   "Data" },
        { "IDS_TIME",                                   "Hora" },
        { "IDS_TIMESTAMP",                              "Data/hora" },
        { "IDS_DISPLAY_TYPE",                           "Entrada de rota\u00E7\u00E3o"},
        { "IDS_DISPLAY_TYPE_BOX",                       "Caixa de texto"},
        { "IDS_DISPLAY_TYPE_SPIINER",                   "Entrada de rota\u00E7\u00E3o"},
        { "IDS_INCLIDE_ACTIVE_DATASET",                 "Incluir conjunto de dados ativo"},
        { "IDS_MIN_VALUE",                              "Valor m\u00EDnimo"},
        { "IDS_MAX_VALUE",                              "Valor m\u00E1ximo"},
        { "IDS_MIN_ROW_VALUE",                          "M\u00EDnimo de linhas"},
        { "IDS_MAX_ROW_VALUE",                          "M\u00E1ximo de linhas"},
        { "IDS_MIN_NUM_FIELDS",                         "M\u00EDnimo de campos"},
        { "IDS_MAX_NUM_FIELDS",                         "M\u00E1ximo de campos"},
        { "IDS_TARGET_DEFAULT_VISIBLE_ITEMS",           "Itens vis\u00EDveis padr\u00E3o"},
        { "IDS_FIELD_CHOOSER_SOURCE",                   "Origem de campo"},
        { "IDS_DLG_DATA_SOURCE",                        "Origem de Dados"},
        { "IDS_MIN_LIST_SELECTED",                      "M\u00EDnimo selecionado"},
        { "IDS_MAX_LIST_SELECTED",                      "M\u00E1ximo selecionado"},
        { "IDS_STEP_SIZE_VALUE",                        "Incrementar"},

        /**
         * CLEF Page
         */
        { "IDS_BROWSER_TYPE",                           "Tipo de navegador" },
        { "IDS_LOCATE_FILE",                            "Arquivo da localidade" },
        { "IDS_LOCATE_FOLDER",                          "Localizar pasta" },
        { "IDS_FILE_SYSTEM_OP",                         "Opera\u00E7\u00E3o do sistema de arquivos" },
        { "IDS_OPEN",                                   "Abrir" },
        { "IDS_SAVE",                                   "Salvar" },

        { "IDS_CHECKED_SYNTAX",                         "Sintaxe marcada" },
        { "IDS_UNCHECKED_SYNTAX",                       "Sintaxe desmarcada" },

        { "IDS_CHECKED_R",                              "Script Verificado" },
        { "IDS_UNCHECKED_R",                            "Script n\u00E3o Verificado" },

        { "IDS_TRUE",                                   "Verdadeiro" },
        { "IDS_FALSE",                                  "Falso" },
        { "IDS_IS_REQUIRED",                            "Necess\u00E1rio para execu\u00E7\u00E3o" },
        { "IDS_IS_ENCRYPT_PASTED",                      "Criptografar valor transmitido" },

        { "IDS_VAR_FILTER",                             "Filtro da vari\u00E1vel" },

        /**
         * Properties Panel
         */
        { "IDS_SERVER",                                 "Servidor" },
        { "IDS_CLIENT",                                 "Cliente" },

        { "IDS_FILE_SYSTEM_TYPE",                       "Tipo de sistema de arquivos" },
        { "IDS_FILE_FILTER",                            "Filtro de arquivo" },
        { "IDS_MODELESS",                               "Sem modelo" },
        { "IDS_TAB_POSITION",                           "Posi\u00E7\u00E3o" },
        { "IDS_SCORE_FROM_MODEL",                       "Escorar a partir do Modelo" },

        { "IDS_SCRIPT_TYPE",                            "Tipo de Script" },
        { "IDS_NODE_TYPE",                              "Tipo de N\u00F3" },
        { "IDS_SCRIPT_SYNTAX",                          "Sintaxe (apenas SPSS Statisitcs)" },
        { "IDS_SCRIPT_R",                               "R" },
        { "IDS_SCRIPT_PYTHON",                          "Python" },
        { "IDS_SCRIPT_PYSPARK",                         "Python for Spark" },

        { "IDS_PROPERTY_HEADER_S",                      "Propriedades de Estat\u00EDsticas"},
        { "IDS_PROPERTY_HEADER_M",                      "Propriedades do Modelador"},

        /**
         * Edit Script panel
         */
        { "IDS_R_SCORING_SCRIPT",                       "Script de Escoragem R" },

        /**
         * Node Icon Panel
         */
        { "IDS_NODE_MODEL",                             "Modelo"},
        { "IDS_NODE_PROCESS",                           "Processar"},
        { "IDS_NODE_OUTPUT",                            "Sa\u00EDda"},
        { "IDS_NODE_IMPORT",                            "Importar"},
        { "IDS_NODE_EXPORT",                            "Exportar"},

        /**
         * Node Palette Panel
         */
        { "IDS_NODE_ICON",                              "\u00CDcone de N\u00F3"},
        { "IDS_NODE_PALETTE",                           "Paleta"},
        { "IDS_NODE_PALETTE_SOURCES",                   "Origens"},
        { "IDS_NODE_PALETTE_RECORDOPS",                 "Op. de Registro"},
        { "IDS_NODE_PALETTE_FIELDOPS",                  "Op. de Campo"},
        { "IDS_NODE_PALETTE_GRAPHS",                    "Gr\u00E1ficos"},
        { "IDS_NODE_PALETTE_MODELING",                  "Modelagem"},
        { "IDS_NODE_PALETTE_MODELINGAUTO",              "Modelagem (Automatizada)"},
        { "IDS_NODE_PALETTE_MODELINGANS",               "Modelagem (Servidor Anal\u00EDtico)"},
        { "IDS_NODE_PALETTE_MODELINGCLA",               "Modelagem (Classifica\u00E7\u00E3o)"},
        { "IDS_NODE_PALETTE_MODELINGAS",                "Modelagem (Associa\u00E7\u00E3o)"},
        { "IDS_NODE_PALETTE_MODELINGSE",                "Modelagem (Segmenta\u00E7\u00E3o)"},
        { "IDS_NODE_PALETTE_OUTPUT",                    "Sa\u00EDda"},
        { "IDS_NODE_PALETTE_EXPORT",                    "Exportar"},
        { "IDS_NODE_PALETTE_SPSSSTATS",                 "IBM SPSS Statistics"},

        /**
         * Image Set Panel
         */
        { "IDS_DEFINE_IMAGE_PATH",                      "Caminho da imagem" },
        { "IDS_DEFINE_IMAGE",                           "Selecione para procurar" },

        /**
         * Tab Page Panel
         */
        { "IDS_TITLE_POSITION",                         "Posi\u00E7\u00E3o do t\u00EDtulo"  },
        { "IDS_TITLE_POSITION_TOP",                     "Parte Superior"  },
        { "IDS_TITLE_POSITION_LEFT",                    "Esquerdo"  },
        { "IDS_COMBOBOX_EDITABLE",                      "Edit\u00E1vel"},
        { "IDS_TITLE_PROPERTY",                         "Propriedade do t\u00EDtulo"},

        /**
         * Script Template
         */
        { "IDS_SYNTAX_TEMPLATE_TIPS",                   "Dicas" },
        { "IDS_FIELD_SOURCE_TITLE",                     "Origem de campo" },
        { "IDS_FS_ACTIVE_DATASET",                      "Conjunto de dados ativo"},
        { "IDK_FS_ACTIVE_DATASET_KEY",                  (int)'I' },
        { "IDS_FS_TARGET_LIST",                         "Listas de respostas ou seletores de campo"},
        { "IDK_FS_TARGET_LIST_KEY",                     (int)'T' },
        { "IDS_FS_SELECTOR",                            "Conjunto de dados selecionado do Seletor de conjunto de dados especificado"},
        { "IDK_FS_SELECTOR_KEY",                        (int)'S' },
        { "IDS_FS_TARGET_LIST_LABEL",                   "Listas de respostas e seletores de campo:" },
        { "IDK_FS_TARGET_LIST_LABEL_KEY",               (int)'I' },
        { "IDS_FS_SELECTED_TARGET_LIST_LABEL",          "Controle especificado:" },
        { "IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY",      (int)'A' },
        { "IDS_FS_INCLUDE_PANEL_TITLE",                 "Campos inclu\u00EDdos" },
        { "IDS_FS_INCLUDE_RADIO",                       "Campos no controle especificado" },
        { "IDK_FS_INCLUDE_RADIO_KEY",                   (int)'I' },
        { "IDS_FS_NOT_INCLUDE_RADIO",                   "Campos n\u00E3o no controle especificado" },
        { "IDK_FS_NOT_INCLUDE_RADIO_KEY",               (int)'I' },
        { "IDS_FS_SELECTOR_LIST_LABEL",                 "Seletores do conjunto de dados:" },
        { "IDK_FS_SELECTOR_LIST_LABEL_KEY",             (int)'D' },
        { "IDS_FS_SELECTED_SELECTOR_LIST_LABEL",        "Seletor do conjunto de dados especificado:" },
        { "IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY",    (int)'P' },

        /**
         * Right Click Panel
         */
        { "IDS_ITALIC_VALUE",                           "2" },

        /**
         * R Template Dialog And Panel
         */
        { "IDS_MODEL_TITLE",                            "Script de Modelo" },
        { "IDK_MODEL_TITLE_KEY",                        (int)'M' },

        { "IDS_SCORE_TITLE",                            "Script de Escore" },
        { "IDK_SCORE_TITLE_KEY",                        (int)'S' },

        { "IDS_SCRIPT_TITLE",                           "Script" },
        { "IDS_SCRIPT_TITLE_KEY",                       (int)'C' },

        { "IDS_DM_SCRIPT_TITLE",                        "Acript de modelo de dados" },
        { "IDS_DM_SCRIPT_KEY",                          (int)'D' },

        { "IDS_MODEL_LABEL",                            "Script R para o modelo:" },
        { "IDS_SCORE_LABEL",                            "Script de escoragem R:" },
        { "IDS_DM_SCRIPT_LABEL",                        "Script R para modelo de dados:" },

        { "IDS_R_TEMPLATE_DIALOG_TITLE",                "Editor de Script R" },

        /**
         * Scripts Quote Handling
         */
        { "IDS_SYNTAX_QUOTE_HANDLING",                  "Tratamento de aspas" },
        { "IDS_SYNTAX_QUOTE_HANDLING_SYNTAX",           "Sintaxe" },
        { "IDS_SYNTAX_QUOTE_HANDLING_PYTHON",           "Python" },
        { "IDS_SYNTAX_QUOTE_HANDLING_R",                "R" },
        { "IDS_SYNTAX_QUOTE_HANDLING_NONE",             "Nenhum" },

        /**
         * Validation
         */
        { "IDS_DUPLICATE_ID_WARNING",                   "Identificador de elemento duplicado. Insira um nome exclusivo."},
        { "IDS_REFERENCE_SELF",                         "A refer\u00EAncia de elemento a si mesmo direta ou indiretamente."},

        { "IDS_INVALID_SCRIPT_WARNING",                 "O script para este di\u00E1logo provavelmente n\u00E3o ser\u00E1 executado adequadamente porque algumas das refer\u00EAncias de controle est\u00E3o incorretas.  Deseja salvar mesmo assim?"},
        { "IDS_INVALID_SYNTAX_WARNING",                 "A sintaxe para esta caixa de di\u00E1logo provavelmente n\u00E3o funcionar\u00E1 corretamente porque algumas das refer\u00EAncias de controle est\u00E3o incorretas: \"%s\".  Deseja salvar mesmo assim?"},
        { "IDS_INVALID_SYNTAX_INSTALL_WARNING",         "A sintaxe para este di\u00E1logo provavelmente n\u00E3o ser\u00E1 executada adequadamente porque algumas das refer\u00EAncias de controle est\u00E3o incorretas.  Deseja instalar mesmo assim?"},

        { "IDS_MISSING_ID_WARNING",                     "Identificador de extens\u00E3o omisso. Insira um nome exclusivo."},
        { "IDS_MISSING_EL_ID_WARNING",                  "Identificador de elemento omisso. Insira um nome exclusivo."},
        { "IDS_IDS_CANT_HAVE_SPACES",                   "Identificador de elemento inv\u00E1lido.  espa\u00E7o, \", *, :, ~, !, @, #, $, %, ^, &, (, ), -, +, ;, ', /, <, >, ?, \\ e | n\u00E3o s\u00E3o permitidos nos nomes do identificador."},
        { "IDS_DISCARD_CHANGES_QUERY",                  "Esta a\u00E7\u00E3o descartar\u00E1 as mudan\u00E7as feitas no di\u00E1logo.\n\nDeseja continuar?"},
        { "IDS_CLOSE_CHANGES_QUERY",                    "Fechar o Construtor de Di\u00E1logo Customizado descartar\u00E1 as mudan\u00E7as feitas no di\u00E1logo.\n\nDeseja continuar?"},
        { "IDS_CLOSE_EXTENSION_QUERY",                  "Fechar o Construtor de di\u00E1logo personalizado descartar\u00E1 as mudan\u00E7as feitas na extens\u00E3o.\n\nDeseja continuar?"},
        { "IDS_CLOSE_DIALOG_QUERY",                     "Deseja salvar as mudan\u00E7as feitas no di\u00E1logo atual?"},

        /**
         * other Errors
         */
        { "IDS_ERROR_EXECUTING_DLG",                    "Erro ao executar o di\u00E1logo"},
        { "IDS_ERROR_OPENING_DLG",                      "Erro ao abrir especifica\u00E7\u00E3o em: "},
        { "IDS_ERROR_SAVING_DLG",                       "Erro ao salvar especifica\u00E7\u00E3o do di\u00E1logo. \u00C9 necess\u00E1rio ter permiss\u00E3o de grava\u00E7\u00E3o no diret\u00F3rio de implementa\u00E7\u00E3o."},
        { "IDS_NO_MENU_WARNING_1",                      "Como nenhum local de menu foi especificado para este di\u00E1logo, o di\u00E1logo ser\u00E1 instalado em:"},
        { "IDS_NO_TITLE_WARNING",                       "N\u00E3o h\u00E1 nenhum t\u00EDtulo v\u00E1lido para este di\u00E1logo. Os di\u00E1logos n\u00E3o podem ser instalados sem um t\u00EDtulo v\u00E1lido. \nOs caracteres abaixo n\u00E3o s\u00E3o permitidos no t\u00EDtulo: espa\u00E7o, \", *, \\, /, ?, :, >, < e |."},
        { "IDS_NO_TEMPLATE_WARNING",                    "N\u00E3o h\u00E1 nenhum Modelo de Sintaxe definido para este di\u00E1logo. Os di\u00E1logos n\u00E3o podem ser instalados sem um Modelo de Sintaxe."},
        { "IDS_NO_TEMPLATE_WARNING_STATS",              "%s n\u00E3o pode ser instalado porque n\u00E3o possui um modelo de sintaxe v\u00E1lido.\n\n"},
        { "IDS_NO_TEMPLATE_WARNING_BUNDLE",             "A extens\u00E3o n\u00E3o pode ser instalada porque o di\u00E1logo %s n\u00E3o tem um modelo de sintaxe v\u00E1lido."},

        { "IDS_NO_MENU_LOC_WARNING_BUNDLE",             "A extens\u00E3o n\u00E3o pode ser instalada porque o di\u00E1logo %s n\u00E3o tem uma localiza\u00E7\u00E3o de menu v\u00E1lida."},

        { "IDS_OVERWRITE_SPEC_QUERY",                   "J\u00E1 existe um di\u00E1logo com este nome instalado.\n\nDeseja sobrescrever a vers\u00E3o anterior?"},
        { "IDS_INVALID_MIN_MAX",                        "O valor m\u00EDnimo deve ser menor ou igual ao valor m\u00E1ximo."},
        { "IDS_CANNOT_INSTALL_DIALOG",                  "N\u00E3o \u00E9 poss\u00EDvel instalar a caixa de di\u00E1logo"},
        { "IDS_NO_SYNTAX_TEMPLATE_MSG",                 "%s n\u00E3o pode ser instalado porque n\u00E3o possui um Modelo de Sintaxe v\u00E1lido.\n\nDeseja abrir este di\u00E1logo no Construtor de Di\u00E1logo Customizado?"},
        { "IDS_NO_MENU_LOCATION_MSG",                   "%s n\u00E3o pode ser instalado porque ele n\u00E3o tem uma localiza\u00E7\u00E3o de menu v\u00E1lida."},
        { "IDS_ICON_TOO_LARGE",                         "A imagem \u00E9 grande demais. Selecione uma imagem que tenha 16x16 pixels de tamanho."},

        { "IDS_SAME_MENU_ITEM_WARNING",                 "J\u00E1 existe um di\u00E1logo com a mesma localiza\u00E7\u00E3o e r\u00F3tulo de menu.\n\nDeseja desinstalar o di\u00E1logo existente?"},
        { "IDS_INSTALL_SPEC_ERROR",                     "N\u00E3o \u00E9 poss\u00EDvel instalar na localiza\u00E7\u00E3o ou localiza\u00E7\u00F5es especificadas.\n\nConsulte a Ajuda"},
        { "IDS_INVALID_DEFAULT",                        "Valor padr\u00E3o inv\u00E1lido"},
        { "IDS_OUT_OF_RANGE_VALUE",                     "O valor de entrada deve ser um n\u00FAmero entre %s e %s."},
        { "IDS_MISSING_IMAGE_FILE",                     "N\u00E3o \u00E9 poss\u00EDvel localizar o arquivo de imagem:\n%s"},

        { "IDS_BAD_PACKAGE_FILE",                       "N\u00E3o \u00E9 poss\u00EDvel instalar %s: arquivo de pacote inv\u00E1lido"},
        { "IDS_CANT_MAKE_TEMP_FOLDER",                  "N\u00E3o \u00E9 poss\u00EDvel criar a pasta tempor\u00E1ria:\n%s"},
        { "IDS_DELETE_LINKED",                          "A Lista de Resposta exclu\u00EDda foi referenciada por outro controle. Deseja abrir o di\u00E1logo Listar propriedades do item para o controle de refer\u00EAncia?"},
        { "IDS_BAD_MENU_PATH",                          "T\u00EDtulo de menu inv\u00E1lido, o t\u00EDtulo n\u00E3o pode conter o caractere '>'."},
        { "ERR_READ_ONLY_NO_ACCESS",                    "N\u00E3o \u00E9 poss\u00EDvel gravar no arquivo ou diret\u00F3rio especificado porque ele \u00E9 somente leitura ou n\u00E3o existe.\nSalve o arquivo com outro nome ou em uma localiza\u00E7\u00E3o diferente ou altere primeiro as permiss\u00F5es de acesso."},

        { "IDS_PREVIEW_ERROR",                          "Erro ao gerar a visualiza\u00E7\u00E3o do di\u00E1logo"},
        { "IDS_CONVERT_TO_ENHANCED_WARNING",            "Essa a\u00E7\u00E3o resulta em mudan\u00E7as que n\u00E3o podem ser desfeitas.\n\nDeseja continuar?\n\n"},
        { "IDS_FIELD_CHOOSER_CIRCULAR",                 "O Seletor de Campo resulta em uma refer\u00EAncia circular. Selecione um Seletor de Campo diferente"},
        { "IDS_TABLE_WIDTH_EMPTY",                      "A largura \u00E9 necess\u00E1ria"},

        { "IDS_CFE_NO_MENU_LOCATION_1",                 "Nenhuma localiza\u00E7\u00E3o de menu foi especificada para este di\u00E1logo. A localiza\u00E7\u00E3o ser\u00E1 configurada para:"},
        { "IDS_CFE_NO_MENU_LOCATION_2",                 "\nExtens\u00F5es>%s"},
        { "IDS_CFE_NO_MENU_LOCATION_3",                 "\nDeseja alterar a localiza\u00E7\u00E3o do menu?"},

        { "IDS_REMOVE_ACTIVE_DLG_EXT_PROP",             "N\u00E3o \u00E9 poss\u00EDvel remover o di\u00E1logo ativo."},

        { "IDS_DUPLICATE_DLG_ID_WARNING",               "O Nome de di\u00E1logo especificado duplica um Nome de di\u00E1logo existente nesta extens\u00E3o."},
        { "IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING",    "A localiza\u00E7\u00E3o de menu duplica uma localiza\u00E7\u00E3o de menu para outro di\u00E1logo neste extens\u00E3o."},
        { "IDS_NO_TRANSLATION_FILE_WARNING",            "A pasta especificada n\u00E3o cont\u00E9m nenhum arquivo de tradui\u00E7\u00E3o"},

        { "IDS_DONOT_SHOW_ENHANCED",                    "N\u00E3o mostrar este alerta novamente"},
        { "IDS_DUPLICATE_DLG_ID_CONVERT_WARNING",       "N\u00E3o \u00E9 poss\u00EDvel converter o di\u00E1logo compat\u00EDvel. O Nome do Di\u00E1logo do di\u00E1logo convertido duplicaria um Nome do Di\u00E1logo existente nesta extens\u00E3o."},
        { "IDK_DONOT_SHOW_ENHANCED_KEY",                (int)'D' },
        { "IDS_INVALID_HELP_PATH",                      "Caminho do arquivo de ajuda inv\u00E1lido. Os valores do caminho de ajuda devem come\u00E7ar com 'https://', ou devem apontar para um arquivo .html existente em seu sistema de arquivos local."},

        // Extension properties
        { "IDS_EXTENSION_PROPERTY_TITLE_BASIC",         "Propriedades de Extens\u00E3o: b\u00E1sico"},
        { "IDS_EXTENSION_PROPERTY_TITLE",               "Propriedades de Extens\u00E3o"},
        { "IDS_EXTENSION_PROPERTY_WARNING_1",           "Este di\u00E1logo est\u00E1 em constru\u00E7\u00E3o e \u00E9 fornecido para apresentar a voc\u00EA a nova experi\u00EAncia de instala\u00E7\u00E3o de di\u00E1logos customizados."},
        { "IDS_EXTENSION_PROPERTY_WARNING_2",           "Para a libera\u00E7\u00E3o 24 e superior, os di\u00E1logos customizados devem fazer parte de uma extens\u00E3o. Para uma extens\u00E3o que cont\u00E9m apenas um di\u00E1logo customizado, apenas as propriedades b\u00E1sicas mostradas aqui s\u00E3o necess\u00E1rias.\n\nOs valores neste di\u00E1logo atualmente s\u00E3o opcionais e n\u00E3o s\u00E3o persistidas. "},
        { "IDS_EXTENSION_PROPERTY_BASIC_TITLE",         "Propriedades B\u00E1sicas"},
        { "IDS_EXTENSION_PROPERTY_BASIC_NAME",          "Nome:"},
        { "IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY",      (int)'N' },
        { "IDS_EXTENSION_PROPERTY_BASIC_SUMMARY",       "Resumo:"},
        { "IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY",   (int)'S' },
        { "IDS_EXTENSION_PROPERTY_BASIC_VERSION",       "Vers\u00E3o:"},
        { "IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY",   (int)'V' },
        { "IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON", "Todas as Propriedades..."},
        { "IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY", (int)'I' },
        { "IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING", "Este di\u00E1logo est\u00E1 em constru\u00E7\u00E3o."},
        { "IDS_DONOT_SHOW_EXT_PROP_DLG",                "N\u00E3o mostrar esta caixa de di\u00E1logo novamente"},
        { "IDK_DONOT_SHOW_EXT_PROP_DLG_KEY",            (int)'D' },

        // palette
        { "IDS_PALETTE_WIN_TITLE",                      "Ferramentas"},
        { "IDS_CHECKBOX_TOOL",                          "Caixa de sele\u00E7\u00E3o"},
        { "IDS_CHECKBOX_GROUP_TOOL",                    "Grupo de caixas de sele\u00E7\u00E3o"},
        { "IDS_COMBOBOX_TOOL",                          "Caixa combinada"},
        { "IDS_DLG_TAB_TOOL",                           "Tabula\u00E7\u00E3o"},
        { "IDS_DFLT_TAB_NAME",                          "Op\u00E7\u00F5es do modelo" },
        { "IDS_TAB_NAME",                               "Tabula\u00E7\u00E3o" },
        { "IDS_FIELD_CHOOSER_TOOL",                     "Seletor de campo"},
        { "IDS_EDIT_TEXT_TOOL",                         "Controle de texto"},
        { "IDS_NUMBER_EDIT_TOOL",                       "Controle de n\u00FAmero" },
        { "IDS_SPINNER_TOOL",                           "Controle de data"},
        { "IDS_TABLE_TOOL",                             "Controle de tabela"},
        { "IDS_PASSWORD_TOOL",                          "Texto protegido"},
        { "IDS_COLOR_PICKER_TOOL",                      "Selecionador de cor"},
        { "IDS_LISTBOX_TOOL",                           "Caixa de listagem"},
        { "IDS_RADIO_GROUP_TOOL",                       "Grupo de op\u00E7\u00E3o"},
        { "IDS_SRC_LIST_TOOL",                          "Lista de origem"},
        { "IDS_STATIC_TEXT_TOOL",                       "Texto est\u00E1tico"},
        { "IDS_SUB_DLG_TOOL",                           "Bot\u00E3o do subdi\u00E1logo"},
        { "IDS_TARGET_LIST_TOOL",                       "Lista de resposta"},
        { "IDS_FILE_SYSTEM_BROWSER_TOOL",               "Navegador de arquivo"},
        { "IDS_ITEM_GROUP_TOOL",                        "Grupo de itens"},
        { "IDS_STATIC_IMAGE_TOOL",                      "Imagem est\u00E1tica"},

        // tooltip
        { "IDS_CHECKBOX_TOOL_TIP",                      "Controle de caixa de sele\u00E7\u00E3o"},
        { "IDS_DATASET_SELECTOR_TOOL",                  "Seletor do conjunto de dados"},
        { "IDS_CHECKBOX_GROUP_TOOL_TIP",                "Um grupo controlado por uma caixa de sele\u00E7\u00E3o"},
        { "IDS_COMBOBOX_TOOL_TIP",                      "Controle da caixa combinada"},
        { "IDS_DLG_TAB_TOOL_TIP",                       "Controle da guia do di\u00E1logo"},
        { "IDS_FIELD_CHOOSER_TOOL_TIP",                 "Controle do Seletor de Campo"},
        { "IDS_EDIT_TEXT_TOOL_TIP",                     "Controle de edi\u00E7\u00E3o de texto"},
        { "IDS_NUMBER_EDIT_TOOL_TIP",                   "Controle de edi\u00E7\u00E3o num\u00E9rico" },
        { "IDS_DATASET_SELECTOR_TOOL_TIP",              "Controle do seletor de conjunto de dados"},
        { "IDS_SPINNER_TOOL_TIP",                       "\u00C9 poss\u00EDvel modificar um componente de data ou hora selecionando-o e clicando nas setas para cima ou para baixo"},
        { "IDS_TABLE_TOOL_TIP",                         "Controle de tabela"},
        { "IDS_LISTBOX_TOOL_TIP",                       "Controle da caixa de listagem"},
        { "IDS_RADIO_GROUP_TOOL_TIP",                   "Grupo do bot\u00E3o de op\u00E7\u00F5es"},
        { "IDS_SRC_LIST_TOOL_TIP",                      "Lista de vari\u00E1veis de origem"},
        { "IDS_STATIC_TEXT_TOOL_TIP",                   "Controle do texto est\u00E1tico"},
        { "IDS_SUB_DLG_TOOL_TIP",                       "Controle do bot\u00E3o do subdi\u00E1logo"},
        { "IDS_TARGET_LIST_TOOL_TIP",                   "Lista de vari\u00E1veis de resposta"},
        { "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP",           "Navegador do sistema de arquivos"},
        { "IDS_STATIC_IMAGE_TOOL_TIP",                  "Imagem est\u00E1tica"},
        { "IDS_ITEM_GROUP_TOOL_TIP",                    "Controles associados em um grupo"},

        // Tool shortcuts
        { "IDK_CANVAS_SHORTCUT",
            isServer() ? "" :
                KeyStroke.getKeyStroke (
                    KeyEvent.VK_N,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask () )             },

        { "IDK_PROPS_SHORTCUT",
            isServer() ? "" :
                KeyStroke.getKeyStroke (
                    KeyEvent.VK_P,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask () )             },

        // Add-ons list
        { "IDS_REQ_ADD_ONS_TITLE",                      "Complementos obrigat\u00F3rios" },
        { "IDS_CHECK_ALL_REQUIRED",                     "Marcar todos os complementos obrigat\u00F3rios:" },
        { "IDS_R_PROGRAMMABILITY",                      "Plug-in de integra\u00E7\u00E3o para R" },
        { "IDS_PYTHON_PROGRAMMABILITY",                 "Plug-in de integra\u00E7\u00E3o para Python" },
        { "IDS_PYSPARK_PROGRAMMABILITY",                "Plug-in de integra\u00E7\u00E3o para o Python for Spark" },
        { "IDS_NONE",                                   "Nenhum" },

        // Menu location
        { "IDS_MENU_ITEM_TITLE",                        "T\u00EDtulo:" },
        { "IDK_MENU_ITEM_TITLE_KEY",                    (int)'T' },

        { "IDS_LOCATE_MENU_DLG_TITLE",                  "Localiza\u00E7\u00E3o do menu" },
        { "IDS_DISPLAY_DIVIDER",                        "Exibir um separador:" },
        { "IDK_DISPLAY_DIVIDER_KEY",                    (int)'D' },
        { "IDS_SPSS_MENUS",                             "Menus:" },
        { "IDK_SPSS_MENUS_KEY",                         (int)'M' },

        { "IDS_ABOVE",                                  "Acima" },
        { "IDS_BELOW",                                  "Abaixo" },
        { "IDS_BOTH",                                   "Ambos" },

        { "IDS_ADD",                                    "Incluir" },
        { "IDK_ADD_KEY",                                (int)'A' },

        { "IDS_MOVE_UP",                                "Mover para cima" },
        { "IDK_MOVE_UP_KEY",                            (int)'U' },

        { "IDS_MOVE_DOWN",                              "Mover para baixo" },
        { "IDK_MOVE_DOWN_KEY",                          (int)'O' },

        { "IDS_DELETE",                                 "Excluir" },
        { "IDK_DELETE_KEY",                             (int)'E' },

        { "IDS_IMAGE",                                  "Imagem:" },

        { "IDS_SAMPLE_VAR",                             "Vari\u00E1vel" },
        { "IDS_SAMPLE_VALUE_LABEL",                     "R\u00F3tulo de valor" },
        { "IDS_SAMPLE_ATTR",                            "Atributo" },

        { "IDS_DATE_DEFAULT_DATE_TITLE",                "Data padr\u00E3o" },
        { "IDS_DATE_SPINNER_DEFAULT_CURRENT",           "Data atual" },
        { "IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY",       (int)'C' },
        { "IDS_DATE_SPINNER_DEFAULT_SPECIFY",           "Especificar data" },
        { "IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY",       (int)'S' },
        { "IDS_DATE_SPINNER_DEFAULT_DATE_VALUE",        "Data:" },
        { "IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY",    (int)'D' },

        { "IDS_CONTROL_TITLE_PANEL_TITLE",              "T\u00EDtulo:" },
        { "IDK_CONTROL_TITLE_PANEL_TITLE_KEY",          (int)'T' },

        { "IDS_DEFAULT_COLOR_TITLE",                    "Cor padr\u00E3o" },

        // Page Names:
        { "IDS_SAVE_SPE_DLG_TITLE",                     "Salvar um pacote configur\u00E1vel de extens\u00E3o" },
        { "IDS_SAVE_CLEF_DLG_TITLE",                    "Salvar uma especifica\u00E7\u00E3o de di\u00E1logo"},

        { "IDS_OPEN_SPE_DLG_TITLE",                     "Abrir um pacote configur\u00E1vel de extens\u00E3o" },
        { "IDS_OPEN_CLEF_DLG_TITLE",                    "Abrir especifica\u00E7\u00E3o do di\u00E1logo"},

        { "IDS_PKG_FILE_DESC",                          "Arquivos de pacote de di\u00E1logo customizado compat\u00EDveis (*.spd)"},
        { "IDS_CFD_FILE_DESC",                          "Arquivos do pacote do di\u00E1logo do CF customizado (*.cfd)"},
        { "IDS_SPDX_FILE_DESC",                         "Arquivos de pacote de di\u00E1logo customizado aprimorados (*.spdx)"},
        { "IDS_SPE_FILE_DESC_STATS",                    "Arquivos do pacote configur\u00E1vel de extens\u00E3o (*.spe)"},
        { "IDS_SPE_FILE_DESC_MODELER",                  "Arquivos do pacote configur\u00E1vel de extens\u00E3o (*.mpe)"},
        { "IDS_BAD_CLEF_FILE_MSG",                      "Erro ao ler especifica\u00E7\u00E3o do di\u00E1logo customizado"},

        // Page Descriptions
        { "IDS_SYNTAX_DIAGRAM_DESC",                    "Insira seu modelo de sintaxe abaixo. O modelo de sintaxe \u00E9 usado para gerar sintaxe para seu di\u00E1logo. Insira valores substitu\u00EDveis usando o identificador de controle correspondente que est\u00E1 entre os s\u00EDmbolos '%s'.\n\nPor exemplo, uma linha de um modelo de sintaxe pode conter:\n /VARIABLES %svar_list%s\n"},
        { "IDS_SYNTAX_DIAGRAM_DESC2",                   "Dica: \u00C9 poss\u00EDvel selecionar em uma lista de todos os identificadores de controle dispon\u00EDveis para inserir posicionando o acento circunflexo do texto onde gostaria de inserir um identificador e, em seguida, pressionando as teclas <CTRL><BARRA DE ESPA\u00C7O> juntas. A lista cont\u00E9m os identificadores de controle seguidos por elementos da sintaxe de comando dispon\u00EDveis para o contexto atual."},
        { "IDS_SCRIPT_DIAGRAM_DESC",                    "Insira seu modelo de script abaixo. O modelo de script \u00E9 usado para gerar o script para o seu di\u00E1logo. Insira valores substitu\u00EDveis usando o identificador de controle correspondente que est\u00E1 entre os s\u00EDmbolos '%s'.\n\nPor exemplo, uma linha de um modelo de script pode conter:\n /VARIABLES %svar_list%s\n"},

        { "IDS_FILTER_DLG_TITLE",                       "Filtro" },

        { "IDS_CONTROL_SYNTAX_DESC",                    "Insira a sintaxe. Pressionar as teclas <CTRL> e <SPACEBAR> juntas exibe elementos da sintaxe de comando para o contexto atual." },
        { "IDS_CONTROL_SCRIPT_DESC",                    "Inserir o script. Pressionar as teclas <CTRL> e <SPACEBAR> juntas exibe elementos da sintaxe de comando para o contexto atual." },

        //for the syntax diagram dialog box
        { "IDS_SYNTAX_DIALOG_TIP_DESC_1",
                      "Inclua valores do formul\u00E1rio %%Control_Identifier%% em cada local no qual deseja inserir a sintaxe gerada por um controle. Por exemplo, o valor %%var_list%% \u00E9 substitu\u00EDdo no tempo de execu\u00E7\u00E3o pela sintaxe gerada pelo controle cujo identificador \u00E9 var_list" },

        { "IDS_SYNTAX_DIALOG_TIP_DESC_2",
                      "\u00C9 poss\u00EDvel inserir um identificador de controle no Modelo de Sintaxe selecionando uma linha na tabela de identificadores, clicando com o bot\u00E3o direito e selecionando \"Incluir no modelo de sintaxe\". Tamb\u00E9m \u00E9 poss\u00EDvel inserir um identificador de controle ao clicar com o bot\u00E3o direito em um controle na tela e selecionar \"Incluir no modelo de sintaxe\"" },

        { "IDS_SYNTAX_DIALOG_TIP_DESC_3",
                      "\u00C9 poss\u00EDvel selecionar a partir de uma lista de todos os identificadores de controle a inserir ao posicionar o cursor de texto onde voc\u00EA deseja inserir um identificador e pressionar as teclas <CTRL><SPACEBAR> ao mesmo tempo. A lista cont\u00E9m os identificadores de controle e os elementos da sintaxe de comando dispon\u00EDveis para o contexto atual" },

        { "IDS_SCRIPT_DIALOG_TIP_DESC_1",
                      "Inclua valores do formul\u00E1rio %%Control_Identifier%% em cada local no qual deseja inserir o script gerado por um controle. Por exemplo, o valor %%var_list%% \u00E9 substitu\u00EDdo no tempo de execu\u00E7\u00E3o pelo script gerado pelo controle cujo identificador \u00E9 var_list" },

        { "IDS_SCRIPT_DIALOG_TIP_DESC_2",
                      "\u00C9 poss\u00EDvel inserir um identificador de controle no Modelo de script selecionando uma linha na tabela de identificadores, clicando com o bott\u00E3o direito e selecionando \"Incluir no modelo de script\". Tamb\u00E9m \u00E9 poss\u00EDvel inserir um identificador de controle ao clicar com o bot\u00E3o direito em um controle na tela e selecionar \"Incluir no modelo de script\"" },

        { "IDS_SCRIPT_DIALOG_TIP_DESC_3",
                      "\u00C9 poss\u00EDvel selecionar a partir de uma lista de todos os identificadores de controle a inserir ao posicionar o cursor de texto onde voc\u00EA deseja inserir um identificador e pressionar as teclas <CTRL><SPACEBAR> ao mesmo tempo. A lista cont\u00E9m os identificadores de controle dispon\u00EDveis para o contexto atual" },

        //for the Types Dialog
        { "IDS_VAR_TYPE",                               "Tipo"  },
        { "IDS_VAR_MEAS",                               "N\u00EDvel de medi\u00E7\u00E3o"  },
        { "IDS_VAR_SPECIAL",                            "Especial"  },
        { "IDS_NUMERIC",                                "Num\u00E9rico (excluindo Data/Hora)"  },
        { "IDK_NUMERIC_KEY",                            (int)'N' },
        { "IDS_DATETIME",                               "Data/hora"  },
        { "IDK_DATETIME_KEY",                           (int)'D' },
        { "IDS_STRING",                                 "Sequ\u00EAncia de caracteres"  },
        { "IDK_STRING_KEY",                             (int)'S' },
        { "IDS_NOMINAL",                                "Nominal"  },
        { "IDK_NOMINAL_KEY",                            (int)'M' },
        { "IDS_ORDINAL",                                "Ordinal"  },
        { "IDK_ORDINAL_KEY",                            (int)'O' },
        { "IDS_SCALE",                                  "Escala"  },
        { "IDK_SCALE_KEY",                              (int)'C' },
        { "IDS_CATEGORICAL",                            "Categ\u00F3rico"  },
        { "IDK_CATEGORICAL_KEY",                        (int)'I' },
        { "IDS_FLAG",                                   "Flag"  },
        { "IDK_FLAG_KEY",                               (int)'F' },
        { "IDS_TYPELESS",                               "Sem tipo"  },
        { "IDK_TYPELESS_KEY",                           (int)'T' },
        { "IDS_MRVARS",                                 "Conjuntos de respostas m\u00FAltiplas"  },
        { "IDK_MRVARS_KEY",                             (int)'R' },

        //for table action button
        { "IDS_TABLE_ACTION_BUTTON_DLG_TITLE",          "Liga\u00E7\u00E3o para controle"},
        { "IDS_LEFT_ARROW_IMAGE",                       "left_arrow.png" },
        { "IDS_RIGHT_ARROW_IMAGE",                      "right_arrow.png" },
        { "IDS_LEFT_ARROW_DISABLED_IMAGE",              "left_arrow_disabled.png" },
        { "IDS_RIGHT_ARROW_DISABLED_IMAGE",             "right_arrow_disabled.png" },
        { "TXT_ADD_MESSAGE",                            "Bot\u00E3o de seta a ser inclu\u00EDdo em {0}" },
        { "TXT_REMOVE_MESSAGE",                         "Bot\u00E3o de seta a ser removido de {0}" },
        { "IDS_FIELD_CHOOSER_LIST",                     "Controles dispon\u00EDveis" },
        { "IDK_FIELD_CHOOSER_LIST_KEY",                 (int)'I' },
        { "IDS_SELECTED_LIST",                          "Ligar-se a:" },
        { "IDK_SELECTED_LIST_KEY",                      (int)'L' },
        { "IDS_LINKED_COLUMN",                          "Coluna ligada:" },
        { "IDK_LINKED_COLUMN_KEY",                      (int)'C' },

        /**
         * Deploy & Remove & Saved dialogs
         */
        { "IDS_OPEN_DEPLOYED_DLG_TITLE",                "Abrir o di\u00E1logo instalado"},
        { "IDS_REMOVE_DEPLOYED_DLG_TITLE",              "Desinstalar um di\u00E1logo"},
        { "IDS_OPEN_DEPLOYED_BUNDLE_TITLE",             "Abrir a extens\u00E3o instalada"},
        { "IDS_REMOVE_DEPLOYED_BUNDLE_TITLE",           "Desinstalar uma extens\u00E3o"},
        { "IDS_DEPLOYED_DIALOGS",                       "Caixas de di\u00E1logo instaladas:"},
        { "IDK_DEPLOYED_DIALOGS_KEY",                   (int)'I' },
        { "IDS_DEPLOYED_EXTENSIONS",                    "Extens\u00F5es Instaladas:" },
        { "IDK_DEPLOYED_EXTENSIONS_KEY",                (int)'I' },
        { "IDS_REMOVE_QUERY",                           "Tem certeza de que deseja desinstalar o di\u00E1logo %s?"},
        { "IDS_REMOVE_EXTENSION_QUERY",                 "Tem certeza de que deseja desinstalar a extens\u00E3o %s?"},
        { "IDS_SAVE_AS_EXTERNAL",                       "Salvar este di\u00E1logo como um arquivo externo"},
        { "IDS_SAVE_AS_EXTENSION_EXTERNAL",             "Salvar esta extens\u00E3o como um arquivo externo"},

        { "IDS_OPEN_IMAGE_TITLE",                       "Localizar uma imagem"},
        { "IDS_IMAGE_FILE_DESC",                        "Arquivos de imagem (*.png; *.gif)"},
        // File filter dialog
        { "IDS_FILE_FILTER_DLG_TITLE",                  "Filtro de arquivo" },

        { "IDS_ALL_FILE_TYPES",                         "Todos os tipos de arquivo (*.*)" },
        { "IDK_ALL_FILE_TYPES_KEY",                     (int)'A' },

        { "IDS_DATA_FILE",                              "Arquivo de dados (*.sav)" },
        { "IDK_DATA_FILE_KEY",                          (int)'D' },

        { "IDS_CS_PLAN",                                "Plano de amostra complexa (*.csplan;*.csaplan)" },
        { "IDK_CS_PLAN_KEY",                            (int)'C' },

        { "IDS_OTHER",                                  "Outro" },
        { "IDK_OTHER_KEY",                              (int)'O' },

        { "IDS_SUFFIX",                                 "Sufixo" },

        { "IDS_BAD_FILTER_WARNING",                     "Filtro de arquivo inv\u00E1lido '%s'.\n\nOs filtros de arquivos v\u00E1lidos devem come\u00E7ar com \"*.\" e conter pelo menos um caractere ap\u00F3s o ponto.\n\nDiversos filtros podem ser especificados separados por pontos e v\u00EDrgulas."},

        { "IDS_ASTERISK_DESC",                          "* Esta vers\u00E3o do di\u00E1logo n\u00E3o aparece no menu do aplicativo devido a um conflito de nomenclatura."},

        { "IDS_MISSING_ADD_ONS_TITLE",                  "Complemento obrigat\u00F3rio omisso"},
        { "IDS_MISSING_ADD_ONS_MSG1",                   "Os seguintes complementos s\u00E3o necess\u00E1rios, mas n\u00E3o est\u00E3o instalados no momento:"},
        { "IDS_MISSING_ADD_ONS_MSG2",                   "Pressione \"Continuar\" para continuar com a opera\u00E7\u00E3o mesmo assim."},

        { "IDS_BROWSE_BUTTON_TEXT",                     "Procurar..."},
        { "IDK_BROWSE_BUTTON_TEXT_KEY",                 (int)'B' },
        { "IDS_INSTALL_DIALOG",                         "Instalar o di\u00E1logo"},

        // Menu Bars
        { "File",                                       "Arquivo"},
        { "File_TOOLTIP",                               "Menu Arquivo"  },
        { "File_KEY",                                   (int)'F' },
        { "Edit",                                       "Editar"},
        { "Edit_TOOLTIP",                               "Menu Editar"   },
        { "Edit_KEY",                                   (int)'E' },
        { "View",                                       "Visualizar"},
        { "View_TOOLTIP",                               "Menu Visualizar"   },
        { "View_KEY",                                   (int)'V' },
        { "Window",                                     "Janela"},
        { "Window_TOOLTIP",                             "Menu Janela"   },
        { "Window_KEY",                                 (int)'W' },
        { "Help",                                       "Ajuda"},
        { "Help_TOOLTIP",                               "Menu Ajuda"    },
        { "Help_KEY",                                   (int)'H' },

        // standard menu items
        { "file_new",                                   "Novo"},
        { "file_new_TOOLTIP",                           "Novo documento"    },
        { "file_new_KEY",                               (int)'N' },
        { "file_open",                                  "Abrir"},
        { "file_open_TOOLTIP",                          "Abrir documento"   },
        { "file_open_KEY",                              (int)'O' },
        { "file_import",                                "Importar"},
        { "file_import_KEY",                            (int)'M' },
        { "file_open_database",                         "Abrir Base de Dados"},
        { "file_open_database_TOOLTIP",                 "Abrir base de dados"   },
        { "file_open_database_KEY",                     (int)'B' },
        { "file_close",                                 "Fechar"},
        { "file_close_TOOLTIP",                         "Fechar este documento" },
        { "file_close_KEY",                             (int)'C' },
        { "file_close_SHORTCUT",
            isServer() ? "" :
                    KeyStroke.getKeyStroke (
                    isMacOS () ? KeyEvent.VK_W : KeyEvent.VK_F4,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask ()  )               },
        { "file_close_LARGEIMAGE", IMAGES_DIR+TOOLBARS_DIR+"FileCloseLarge.png"   },
        { "file_save",                                  "Salvar"},
        { "file_save_TOOLTIP",                          "Salvar este documento" },
        { "file_save_KEY",                              (int)'S' },
        { "file_save_SHORTCUT",
            isServer() ? "" :
                    KeyStroke.getKeyStroke (
                    KeyEvent.VK_S,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask ()  )               },
        { "file_save_IMAGE", IMAGES_DIR+TOOLBARS_DIR+"Save.png"   },
        { "file_save_LARGEIMAGE", IMAGES_DIR+TOOLBARS_DIR+"SaveLarge.png"   },
        { "file_save_as",                               "Salvar como..."},
        { "file_save_as_TOOLTIP",                       "Salvar este documento como"    },
        { "file_save_as_KEY",                           (int)'I' },
        { "file_convert",                               "Converter para aprimorados"},
        { "file_convert_TOOLTIP",                       "Converter para aprimorados"    },
        { "file_convert_KEY",                           (int)'E' },
        { "file_convert_SHORTCUT",
            isServer() ? "" :
                KeyStroke.getKeyStroke (
                    KeyEvent.VK_E,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask () )               },
        { "file_convert_IMAGE", IMAGES_DIR+TOOLBARS_DIR+"convert_enhanced.png"   },
        { "edit_extension_property",                    "Propriedades da extens\u00E3o"},
        { "edit_extension_property_TOOLTIP",            "Propriedades da extens\u00E3o"},
        { "edit_extension_property_KEY",                (int)'X' },
        { "edit_extension_property_SHORTCUT",
            isServer() ? "" :
                KeyStroke.getKeyStroke (
                    KeyEvent.VK_X,
                Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask () ) },

        { "tab_close_TOOLTIP",                          "Fechar esta guia"  },
        { "window_min_all",                             "Minimizar todas as janelas"},
        { "window_min_all_TOOLTIP",                     "Minimizar todas as janelas abertas"},
        { "window_min_all_KEY",                         (int)'M' },

        { "help_topics",                                "T\u00F3picos"  },
        { "help_topics_KEY",                            (int)'P' },
        { "Add_to_syntax_template",                     "Inclui no modelo de sintaxe"},
        { "Add_to_script_template",                     "Incluir no modelo de script"},
        { "help_tutorial",                              "Tutorial"  },
        { "help_tutorial_TOOLTIP",                      "Tutorial"  },
        { "help_tutorial_KEY",                          (int)'T' },

        { "Extension",                                  "Extens\u00E3o"},
        { "Extension_TOOLTIP",                          "Menu Extens\u00E3o"},
        { "Extension_KEY",                              (int)'E' },
        { "extension_property",                         "Propriedades"},
        { "extension_property_TOOLTIP",                 "Menu Propriedade da Extens\u00E3o"},
        { "extension_property_KEY",                     (int)'P' },
        { "extension_new",                              "Novo Di\u00E1logo"},
        { "extension_new_TOOLTIP",                      "Menu Novo di\u00E1logo da Extens\u00E3o"},
        { "extension_new_KEY",                          (int)'N' },
        { "extension_edit",                             "Editar Di\u00E1logo"},
        { "extension_edit_TOOLTIP",                     "Menu Editar di\u00E1logo"},
        { "extension_edit_KEY",                         (int)'D' },
        { "extension_convert",                          "Converter di\u00E1logo compat\u00EDvel"},
        { "extension_convert_TOOLTIP",                  "Menu Converter di\u00E1logo compat\u00EDvel da Extens\u00E3o"},
        { "extension_convert_KEY",                      (int)'C' },

        // Buttons
        { "IDS_RUN",                                    "Executar"},
        { "IDS_PASTE",                                  "Colar"},
        { "IDK_PASTE_KEY",                              (int)'P' },
        { "IDS_RETURN_TO_DIALOG",                       "Retornar para o di\u00E1logo"},
        { "IDS_APPLY",                                  "Aplicar"},
        { "IDK_APPLY_KEY",                              (int)'A' },
        { "IDS_CLOSE",                                  "Fechar"},
        { "IDS_BACK",                                   "<  Voltar"},
        { "IDS_BACK_MAC",                               "Voltar"},
        { "IDK_BACK_KEY",                               (int)'B' },
        { "IDS_NEXT",                                   "Pr\u00F3ximo >"},
        { "IDS_NEXT_MAC",                               "Continuar"},
        { "IDK_NEXT_KEY",                               (int)'N' },
        { "IDS_FINISH",                                 "Concluir"},
        { "IDS_FINISH_MAC",                             "Conclu\u00EDdo"},
        { "IDK_FINISH_KEY",                             KeyEvent.VK_END },
        { "IDS_STOP",                                   "Parar"},
        { "IDK_STOP_KEY",                               (int)'S' },
        { "IDS_DEFINE",                                 "Definir"},
        { "IDS_COPY",                                   "Copiar"},
        { "IDS_HOME_PAGE_BUTTON",                       "P\u00E1gina inicial..."},
        { "IDK_HOME_PAGE_BUTTON_KEY",                   (int)'H' },
        { "IDS_YES",                                    "Sim"},
        { "IDK_YES_KEY",                                (int)'Y' },
        { "IDS_NO",                                     "N\u00E3o"},
        { "IDK_NO_KEY",                                 (int)'N' },
        { "IDS_ADDITIONAL_DETAILS",                     "Detalhes adicionais"},

        { "IDS_YES_TO_ALL",                             "Sim para todos"},
        { "IDK_YES_TO_ALL_KEY",                         (int)'I' },

        { "IDS_BUTTON_EDIT_ACTION",                     "..."},
        { "IDK_BUTTON_EDIT_ACTION_KEY",                 (KeyEvent.VK_F2) },
        { "IDS_BUTTON_EDIT_ACTION_TOOLTIP",             "Acessar informa\u00E7\u00F5es da c\u00E9lula"},
        { "IDS_BUTTON_EDIT_TYPE_TOOLTIP",               "Configurar o tipo de vari\u00E1vel" },
        { "IDS_BUTTON_EDIT_VALUES_TOOLTIP",             "Modificar r\u00F3tulos de valor"  },
        { "IDS_BUTTON_EDIT_MISSING_TOOLTIP",            "Editar valores ausentes"  },

        { "IDS_FILE_CHOOSER_HELP_BUTTON",               "Ajuda"  },
        { "IDK_FILE_CHOOSER_HELP_BUTTON_KEY",           (int)'H' },

        { "IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES",    "Recuperar arquivo do reposit\u00F3rio..."  },
        { "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY",(int)'R' },

        { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES",         "Armazenar arquivo no reposit\u00F3rio..."  },
        { "IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",     (int)'F' },

        { "IDS_FILE_CHOOSER_LOCATE_PES_FOLDER",         "Localizar pasta de reposit\u00F3rio..."  },
        { "IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY",     (int)'R' },

        { "IDS_FILE_CHOOSER_FILE_PANE_NAME",            "Nome"  },
        { "IDS_FILE_CHOOSER_FILE_PANE_SIZE",            "Tamanho"  },
        { "IDS_FILE_CHOOSER_FILE_PANE_MODIFIED",        "Modificado"  },

        { "IDS_LAST_TAB_ALERT_MESG",                    "O que voc\u00EA deseja fazer?"  },
        { "IDS_LAST_TAB_ALERT_DELETE_BUTTON",           "Excluir a guia e seus controles"  },
        { "IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY",       (int)'D' },
        { "IDS_LAST_TAB_ALERT_CONVERT_BUTTON",          "Converter para um di\u00E1logo sem guias "  },
        { "IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY",      (int)'C' },

        // tool tip titles for the left and right arrows
        { "TXT_LEFT_ARROW_MESSAGE",                     "T\u00F3pico anterior"  },
        { "TXT_RIGHT_ARROW_MESSAGE",                    "Pr\u00F3ximo t\u00F3pico"  },

        // Enabling rule
        { "IDS_ENABLING_RULE_TITLE",                    "Regra de ativa\u00E7\u00E3o"},
        { "IDS_ENABLING_RULE_MESG",                     "Selecione o identificador para o controle que determina a regra de ativa\u00E7\u00E3o e, em seguida, especifique a regra."},

        { "IDS_ENABLING_RULE_IDENTIFIER_LIST",          "Identificadores:" },
        { "IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY",      (int)'I' },

        { "IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST", "Identificador selecionado:" },
        { "IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY", (int)'S' },

        { "IDS_ENABLING_RULE_ENABLE_CONDITION",         "Ativando condi\u00E7\u00E3o:"},
        { "IDK_ENABLING_RULE_ENABLE_CONDITION_KEY",     (int)'E' },

        { "IDS_ENABLING_RULE_ENABLE_VALUE",             "Ativando valor:" },
        { "IDK_ENABLING_RULE_ENABLE_VALUE_KEY",         (int)'V' },

        { "IDS_ENABLING_RULE_FILED_LIST_CONDITION",      new String[]{"Vazio","N\u00E3o vazio"}},
        { "IDS_ENABLING_RULE_CHECKBOX_CONDITION",        new String[]{"Verificado","Desmarcado"}},
        { "IDS_ENABLING_RULE_LISTBOX_CONDITION",         new String[]{"Igual a","Diferente de"}},
        { "IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION",   new String[]{"Inclu\u00EDdo nos valores selecionados","N\u00E3o inclu\u00EDdo nos valores selecionados"}},
        { "IDS_ENABLING_RULE_RADIO_CONDITION",           new String[]{"Selecionado","N\u00E3o selecionado"}},

        // Custom Dialog Builder help information label
        { "IDS_CDB_HELP_INFORMATION",                    "Etapas b\u00E1sicas:\n\n-Arraste controles aqui a partir da paleta de Ferramentas para projetar seu di\u00E1logo\n\n-Especifique a sintaxe para seu di\u00E1logo na \u00E1rea de janela Modelo de sintaxe\n\n"},
        { "IDS_CDB_HELP_INFORMATION_MODELER",            "Etapas b\u00E1sicas:\n\n-Arraste controles aqui a partir da paleta de Ferramentas para projetar seu di\u00E1logo\n\n-Especifique o script para seu di\u00E1logo na \u00E1rea de janela Modelo de script\n\n"},
        { "IDS_CDB_HELP_INFORMATION_BUNDLE",             "-Especifique as propriedades da extens\u00E3o que cont\u00EAm seu di\u00E1logo\n  (Extension>Properties)\n\n-Instale ou salve a extens\u00E3o"},
        { "IDS_CDB_HELP_INFORMATION_DIALOG",             "-Instale ou salve o di\u00E1logo"},
        { "IDS_CDB_HEADER_FOOTER_HELP_INFORMATION",      "(Os controles nesta regi\u00E3o abrangem todas as colunas de layout)"},
        { "IDS_ID_TABLE_FOOTER_TEXT",                    "*A sintaxe exibida para os controles da Caixa de Sele\u00E7\u00E3o e do Grupo de Caixas de Sele\u00E7\u00E3o \u00E9 a Sintaxe Verificada"},

        // CFE
        { "IDS_EXTENSION_STATS_MENU",                            "Extens\u00F5es"  },
        { "IDS_EXTENSION_BUNDLE_TITLE",                          "Propriedades de Extens\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_EDIT_TITLE",                     "Editar pacote configur\u00E1vel de extens\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_RUN",                            "Executar tarefa"  },
        { "IDK_EXTENSION_BUNDLE_RUN_KEY",                        (int)'J' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL",     "Selecione um Item:"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE",     "Geral"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE",  "Depend\u00EAncias"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE","Localiza\u00E7\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE",             "Exigido"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT",   "Os di\u00E1logos customizados s\u00E3o instalados ou compartilhados empacotando-os em uma extens\u00E3o. Os valores nesta guia s\u00E3o necess\u00E1rios."  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT",  "Inclua quaisquer componentes customizados adicionais, como arquivos de c\u00F3digo de implementa\u00E7\u00E3o, que fizerem parte de sua extens\u00E3o. Uma extens\u00E3o tamb\u00E9m pode consistir apenas em um di\u00E1logo customizado."  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT",         "Os pacotes configur\u00E1veis de extens\u00E3o facilitam a distribui\u00E7\u00E3o de componentes customizados para outros usu\u00E1rios. Este di\u00E1logo permite especificar o nome e os conte\u00FAdos do seu pacote configur\u00E1vel. Os valores nesta guia s\u00E3o necess\u00E1rios."  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME",              "Nome:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY",          (int)'N' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DISPLAY_NAME",      "Nome de exibi\u00E7\u00E3o:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DISPLAY_NAME_KEY",  (int)'Y' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES",             "Arquivos:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY",         (int)'F' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD",               "Incluir..."  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY",           (int)'A' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE",            "Remover"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY",        (int)'M' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT",           "Copiar..."  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY",       (int)'C' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_TOOLTIP",   "Copiar os arquivos selecionados para uma pasta"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",           "Resumo:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY",       (int)'S' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",       "Descri\u00E7\u00E3o:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY",   (int)'D' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",           "Vers\u00E3o:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY",       (int)'V' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION","Vers\u00E3o m\u00EDnima do SPSS Statistics:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY",(int)'P' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Vers\u00E3o M\u00EDnima do SPSS Modeler:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY",  (int)'P' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE",       "Arquivo de resposta para pacote configur\u00E1vel de extens\u00E3o"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY",   (int)'T' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE",            "Procurar..."  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY",        (int)'B' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES",        "Categorias:"  },
        { "IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY",    (int)'C' },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS",   "18,19,20,21,22,23"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", "Todos os arquivos (*.*)"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", ""    },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE",  "Selecionar arquivo"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE", "Extrair para pasta selecionada"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER", "Arquivos do pacote configur\u00E1vel de extens\u00E3o (*.spe)"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION", ".spe"    },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE",  "Salvar um pacote configur\u00E1vel de extens\u00E3o"  },

        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT", "O nome est\u00E1 limitado a tr\u00EAs palavras que consistem em caracteres ascii de 7 bits."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION", "Um pacote configur\u00E1vel pode incluir somente um arquivo de especifica\u00E7\u00E3o de caixa de di\u00E1logo customizado (.spd)."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION", "O nome do arquivo especificado j\u00E1 foi adicionado ao pacote configur\u00E1vel."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES", "Um pacote configur\u00E1vel deve conter um arquivo de especifica\u00E7\u00E3o de di\u00E1logo customizado (.spd), \num arquivo de especifica\u00E7\u00E3o XML para um comando de extens\u00E3o ou ambos."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", "Um pacote configur\u00E1vel que inclui um arquivo de especifica\u00E7\u00E3o XML tamb\u00E9m deve incluir \npelo menos um arquivo do tipo .py, .pyc, .pyp, .class, .jar ou .R."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "A vers\u00E3o deve estar no formato x, x.x, ou x.x.x."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", "Arquivo n\u00E3o encontrado."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED", "Acesso negado."  },
        { "ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE", "Local de resposta inv\u00E1lido."  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", "Opcional"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS", "Campos de informa\u00E7\u00F5es"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",      "Data:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY",  (int)'D' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR",            "Autor:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY",        (int)'U' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",             "Liga\u00E7\u00F5es:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY",         (int)'L' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD",           "Palavras-chave:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY",       (int)'K' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM",          "Plataforma:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY",      (int)'P' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION","Vers\u00E3o m\u00E1xima do SPSS Statistics:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY",(int)'M' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION",   "Vers\u00E3o m\u00E1xima do SPSS Modeler:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY",   (int)'M' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS",          "Linguagens de programa\u00E7\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX",   "Python necess\u00E1rio"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY",   (int)'P' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX",        "R exigido"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY",        (int)'U' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST",   "Pacotes R necess\u00E1rios:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY",   (int)'Q' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST","M\u00F3dulos Python necess\u00E1rios:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY",   (int)'M' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST", "Extens\u00F5es necess\u00E1rias"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY",   (int)'M' },

        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE",      "Vers\u00E3o Python"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2",           "Python 2"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY",       (int)'2' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3",           "Python 3"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY",       (int)'3' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_OPTIONAL_LABEL","O campo \"Vers\u00E3o\" \u00E9 opcional. Se n\u00E3o for definido, ser\u00E1 usada a vers\u00E3o mais recente"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES",         "Caixas de di\u00E1logo customizados"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER", "N\u00F3s customizados"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES",     "Comandos de extens\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES",   "Extens\u00E3o"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES",    "Incluir recursos de idioma..."  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY", (int)'I' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTRACT_CFE_FILE",  "Extrair recursos de idioma..."  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTRACT_CFE_FILE_KEY", (int)'E' },

        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SELECT_TRAN_FOLDER", "Selecionar pasta de arquivos de tradu\u00E7\u00E3o"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_NO_VALID_TRAN_FILES", "A pasta especificada n\u00E3o cont\u00E9m arquivos de tradu\u00E7\u00E3o v\u00E1lidos"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ERROR", "Erro"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_NO_CFE_FILES", "N\u00E3o h\u00E1 arquivos CFE dispon\u00EDveis"  },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRAN_FILES_ADDED", "Arquivos de tradu\u00E7\u00E3o inclu\u00EDdos com sucesso"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SUCCESS", "Sucesso"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRAN_FILES_ADD_FAILED", "Falha ao incluir arquivos de tradu\u00E7\u00E3o"},

        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER", "Pasta de cat\u00E1logos de convers\u00E3o:"  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY", (int)'F' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE",            "Procurar..."  },
        { "IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY",        (int)'B' },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE", "Selecionar Pasta"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER", "Mostrar apenas as pastas"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION", ""},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE", "Procurar por pastas de cat\u00E1logo de convers\u00E3o"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTRACT_CFE_TITLE", "Selecionar a pasta de destino"},

        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FILENAME_MISMATCH_ERROR", "Os arquivos de tradu\u00E7\u00E3o devem ter nomes que correspondam ao nome do arquivo CFE (por exemplo, {0} para {1})"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_UNMATCHED_KEYS_ERROR", "Os arquivos de tradu\u00E7\u00E3o a seguir cont\u00EAm chaves de recursos que n\u00E3o existem na caixa de di\u00E1logo:"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FILE_LABEL", "Arquivo"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MORE_KEYS", "... e mais {0} chaves n\u00E3o correspondentes em outros arquivos."},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_FIX_KEYS_INSTRUCTION", "Assegure-se de que todas as chaves de recursos nos arquivos de tradu\u00E7\u00E3o correspondam \u00E0s da caixa de di\u00E1logo antes de inclu\u00ED-las."},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEY_MISMATCH", "Incompatibilidade de chave de recursos"},

        // Select dialog dialog box
        { "IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE",             "Selecionar di\u00E1logo"    },
        { "IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL",        "Di\u00E1logos:"    },
        { "IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY",    (int)'D' },
        { "IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG",              "Esta extens\u00E3o cont\u00E9m v\u00E1rios di\u00E1logos customizados. Selecione o di\u00E1logo que voc\u00EA deseja abrir. \u00C9 poss\u00EDvel alternar entre os di\u00E1logos em Extens\u00E3o>Editar di\u00E1logo"    },

        // Convert the only dialog to enhanced
        { "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE",      "Converter di\u00E1logo compat\u00EDvel"    },
        { "IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG",       "Esta extens\u00E3o cont\u00E9m apenas um di\u00E1logo customizado compat\u00EDvel. Para abrir o di\u00E1logo, ele deve ser convertido em um di\u00E1logo aprimorado. Deseja converter o di\u00E1logo agora? A vers\u00E3o compat\u00EDvel do di\u00E1logo ser\u00E1 retida na extens\u00E3o"    },

        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", "Pacotes configur\u00E1veis de extens\u00E3o instalados" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1", "Os seguintes pacotes configur\u00E1veis de extens\u00E3o est\u00E3o instalados:"  },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2", "Os di\u00E1logos customizados e comandos de extens\u00E3o que n\u00E3o foram instalados como parte de um pacote configur\u00E1vel de extens\u00E3o n\u00E3o ser\u00E3o mostrados." },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3", "Visite a Comunidade SPSS no IBM developerWorks para obter pacotes configur\u00E1veis de extens\u00E3o adicionais ou atualizadas, que est\u00E3o livremente dispon\u00EDveis para download. A comunidade pode ser acessada em Ajuda>Comunidade SPSS ou diretamente em www.ibm.com/developerworks/spssdevcentral." },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE", "Detalhes do pacote configur\u00E1vel de extens\u00E3o" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nome" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY", "Sumariza\u00E7\u00E3o" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ", "(Reinicie o SPSS Statistics para visualizar)" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Detalhes" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Componentes" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Di\u00E1logo customizado:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Comando(s) de extens\u00E3o:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Loca\u00E7\u00E3o do menu" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "O plug-in do Python \u00E9 obrigat\u00F3rio:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "O plug-in de R \u00E9 obrigat\u00F3rio:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "M\u00F3dulos Python:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Pacotes de R:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Visualizar Leia-me..." },
        { "IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY", (int)'R' },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Sim" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "N\u00E3o" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE", ": leia-me" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README", "Informa\u00E7\u00F5es do arquivo Leia-me" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Visualizar termos de uso..." },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION", "Os termos de uso a seguir est\u00E3o em vigor para este pacote configur\u00E1vel de extens\u00E3o:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON", "Fechar" },

        { "IDS_LOCAL_EXTENSION_DEPENDENCY_WARNING", "As extens\u00F5es a seguir requerem uma ou mais extens\u00F5es adicionais que n\u00E3o est\u00E3o instaladas atualmente.\n" +
                                                    "Aquelas marcadas com um asterisco ('*') podem ser instaladas por meio do Hub de extens\u00E3o:\n\n" },

        { "ERR_DATE_CURRENT_DATE_FORMAT", "Os valores de data devem estar no formato AAAA-MM-DD."},
        { "ERR_ENABLING_CIRCULAR_REF", "O identificador selecionado resulta em uma refer\u00EAncia circular. Selecione um identificador diferente."},
        { "ERR_FILE_EXIST_WARNING_MESSAGE", "j\u00E1 existe. Deseja substitu\u00ED-lo?" },
        { "ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Arquivo n\u00E3o encontrado. Verifique se o nome do arquivo correto foi fornecido." },
        { "ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Pasta n\u00E3o localizada. Verifique se o nome correto da pasta foi fornecido." },
        { "ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE", "Classe peer n\u00E3o localizada." },
        { "ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "N\u00E3o \u00E9 poss\u00EDvel criar este arquivo. Verifique se o nome do arquivo correto foi fornecido." },
        { "ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Voc\u00EA n\u00E3o tem permiss\u00F5es para salvar neste diret\u00F3rio." },
        { "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "N\u00E3o \u00E9 poss\u00EDvel salvar na pasta especificada.\nEscolha outra localiza\u00E7\u00E3o." },
        { "ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "N\u00E3o \u00E9 poss\u00EDvel acessar este arquivo.\nVerifique os privil\u00E9gios de seguran\u00E7a pela unidade de rede." },
        { "ERR_FILE_READ_ONLY_MESSAGE", "%s \u00E9 somente leitura.\nEscolha outra localiza\u00E7\u00E3o." },
        { "ERR_FILE_READ_ONLY_FILE_MESSAGE", "O arquivo %s especificado \u00E9 somente leitura." },
        { "ERR_FILE_EXISTS_WARNING", "%s j\u00E1 existe.\nDeseja substitu\u00ED-lo?" },
        { "ERR_FILE_EXISTS_OVERWRITE_WARNING", "O seguinte arquivo j\u00E1 existe: %s \nSobrescrever arquivo existente?" },
        { "ERR_FILE_NOT_FOUND_MESSAGE", "O arquivo n\u00E3o foi localizado:\n%s\n" },
        { "IDS_FILE_IN_USE_STRING", "Arquivo em uso" },
        { "ERR_FILE_IN_USE_WARNING_MESSAGE", "O documento {0} j\u00E1 est\u00E1 em uso por outro usu\u00E1rio ou processo.  Se voc\u00EA fizer mudan\u00E7as no documento, elas poder\u00E3o sobrescrever as mudan\u00E7as feitas por outros ou suas mudan\u00E7as poder\u00E3o ser sobrescritas por outros.\n\nDeseja continuar?\n" },
        { "ERR_FILE_PES_EXIST_WARNING_MESSAGE", "j\u00E1 existe no reposit\u00F3rio. Deseja criar uma nova vers\u00E3o desse objeto no reposit\u00F3rio?\n" },
        { "ERR_UNKNOWN_ERROR_MESSAGE", "Ocorreu um erro desconhecido ao instalar a extens\u00E3o %s\n" },
        { "ERR_SAVE_EXTENSION_MISSING_NAME_WARNING","Propriedades necess\u00E1rias dessa extens\u00E3o est\u00E3o ausentes. A extens\u00E3o n\u00E3o pode ser instalada at\u00E9 que as propriedades necess\u00E1rias sejam especificadas. Deseja especificar as propriedades agora?"},
        { "IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION", "A extens\u00E3o n\u00E3o pode ser instalada porque um ou mais di\u00E1logos n\u00E3o possuem um local de menu."},
        { "IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE","Os componentes dessa extens\u00E3o j\u00E1 est\u00E3o presentes ou h\u00E1 di\u00E1logos nesta extens\u00E3o com o mesmo local de menu dos di\u00E1logos instalados. \nDeseja sobrescrever algum componente existente?"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. \nO SPSS Statistics da vers\u00E3o {0} ou superior \u00E9 necess\u00E1rio."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. \n\u00C9 necess\u00E1ria uma vers\u00E3o do SPSS Statistics entre {0} e {1}."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. \n\u00C9 necess\u00E1rio o SPSS Statistics da vers\u00E3o {0}."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. \nSPSS Modeler {0} ou superior \u00E9 necess\u00E1rio."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. Voc\u00EA deve instalar o \nIntegration Plug-In for R antes de instalar este pacote configur\u00E1vel de extens\u00E3o."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG","Os componentes deste pacote configur\u00E1vel de extens\u00E3o j\u00E1 est\u00E3o presentes. \nDeseja sobrescrever essa vers\u00E3o anterior?"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG","O pacote configur\u00E1vel de extens\u00E3o foi instalado com sucesso."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o selecionado. Sem espa\u00E7o em disco."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT","Os seguintes Plug-ins s\u00E3o necess\u00E1rios para este pacote configur\u00E1vel de extens\u00E3o, mas n\u00E3o est\u00E3o instalados no momento:"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT","Pressione \"Continuar\" para instalar o pacote configur\u00E1vel de extens\u00E3o mesmo assim."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT","N\u00E3o \u00E9 poss\u00EDvel instalar o pacote configur\u00E1vel de extens\u00E3o em nenhum dos locais especificados:"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT","N\u00E3o \u00E9 poss\u00EDvel instalar o di\u00E1logo customizado em nenhum dos locais especificados:"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT","Falha ao instalar os seguintes {0} pacotes necess\u00E1rios:"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT","Consulte a Ajuda."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT","N\u00E3o \u00E9 poss\u00EDvel atualizar o pacote configur\u00E1vel de extens\u00E3o para o local especificado: {0}.\nReinicie o SPSS Statistics com \"Executar como administrador\" e tente novamente."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT","Plug-in obrigat\u00F3rio omisso" },
        { "IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT","N\u00E3o \u00E9 poss\u00EDvel instalar a caixa de di\u00E1logo"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY","Plug-in de integra\u00E7\u00E3o para R"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY","Plug-in de integra\u00E7\u00E3o para Python"},
        { "IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG","A extens\u00E3o n\u00E3o pode ser instalada porque as propriedades necess\u00E1rias est\u00E3o ausentes."},
        { "IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG","A extens\u00E3o cont\u00E9m di\u00E1logos customizados compat\u00EDveis e aprimorados. Apenas os di\u00E1logos customizados aprimorados ser\u00E3o instalados."},
        { "IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "Di\u00E1logo(s) para a extens\u00E3o {0} instalado(s) para:\n{1}"},
        { "IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION", "Log de Download dos Pacotes Configur\u00E1veis de Extens\u00E3o"},
        { "IDS_EXTENSION_FILES_INSTALLED_TO", "Arquivo(s) de extens\u00E3o instalado(s) para:\n{0}"},
        { "IDS_DIALOG_FILES_INSTALLED_TO", "Arquivo(s) de di\u00E1logo instalado(s) para:\n{0}"},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG","Pacote configur\u00E1vel {0} instalado com \u00EAxito."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG","Pacote configur\u00E1vel de extens\u00E3o instalado com sucesso."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. O SPSS Statistics da vers\u00E3o {1} ou superior \u00E9 necess\u00E1rio."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2","Falha ao instalar o pacote configur\u00E1vel {0}. \u00C9 necess\u00E1ria uma vers\u00E3o do SPSS Statistics entre {1} e {2}."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3","Falha ao instalar o pacote configur\u00E1vel {0}. O SPSS Statistics da vers\u00E3o {1} \u00E9 necess\u00E1rio."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. O Integration Plug-In for R \u00E9 necess\u00E1rio."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. N\u00E3o \u00E9 poss\u00EDvel instalar nos locais especificados."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG","A vers\u00E3o {1} do pacote configur\u00E1vel de extens\u00E3o {0} j\u00E1 est\u00E1 instalada e \u00E9 mais recente que a vers\u00E3o {2} nesse fix pack. A vers\u00E3o instalada ser\u00E1 retida."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. Erro ao ler o arquivo de pacote a partir do pacote configur\u00E1vel de extens\u00E3o."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. Sem espa\u00E7o em disco."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. Os seguintes pacotes R necess\u00E1rios n\u00E3o puderam ser localizados nesta m\u00E1quina: "},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG",". Execute este utilit\u00E1rio novamente com -download yes para obt\u00EA-los da Internet ou instale-os manualmente e depois execute este utilit\u00E1rio novamente."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. N\u00E3o foi poss\u00EDvel instalar os seguintes {1} pacotes necess\u00E1rios: "},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG",". Instale-os manualmente e execute este utilit\u00E1rio novamente."},
        { "IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG","Falha ao instalar o pacote configur\u00E1vel {0}. N\u00E3o foi poss\u00EDvel gravar no diret\u00F3rio {1}"},
        { "IDS_DRAGDROP_TOO_MANY_CONTROLS","O layout atual n\u00E3o caber\u00E1 em uma resolu\u00E7\u00E3o da tela de 1280*720 e inferior."},
        { "IDS_CFE_FILE_EXTRACTED_SUCCESS",     "O arquivo {0} foi extra\u00EDdo com sucesso para {1}"},
        { "IDS_CFE_FILE_NOT_FOUND",             "Arquivo de origem n\u00E3o localizado: {0}"},
        { "IDS_CFE_FILE_EXTRACT_ERROR",         "Erro ao extrair o arquivo: {0}"},

        { "IDS_REMOVE_EXTENSION_SUCCESS_MSG","Pacote configur\u00E1vel {0} removido com \u00EAxito."},
    };

    /**
     * ListResourceBundle calls this when it first needs its lookup table and copies the rows into
     * a map keyed by the first column. So the order of rows does not matter for lookup, and a key
     * that appears twice ends up with the value of its later row. A null key or value in any row
     * would make that load throw NullPointerException; the server-mode shortcut rows hold an empty
     * string, which keeps the load from failing where a null would not.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, and every instance of this class shares
        // the same rows. sContents is neither final nor private, so code in this package can
        // replace or edit rows. Edits made before the first lookup change what the bundle serves.
        // Edits made after the superclass has built its map are not seen by lookups, which read
        // that map instead of the array.
        return sContents;
    }

    /**
     * Gives callers the base name to pass to ResourceBundle.getBundle, so they need not hard-code
     * it. For a Brazilian Portuguese locale, getBundle with this name looks first for the class
     * with the _pt_BR suffix, which is this one, then a _pt variant, then the unsuffixed base.
     * Keys not found here are looked up in whichever parent bundle was loaded. The name is the
     * same for every locale variant, which is why a localized class can report it.
     */
    public static String getDefaultResourceBundleName() {
        // This value has to stay equal to this class's fully qualified name minus the _pt_BR
        // suffix. If the package or class is renamed and this string is not, getBundle finds no
        // bundle family under the old name and throws MissingResourceException.
        return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
    }

    /**
     * Hands out the image root so other code can build resource paths from file names alone. The
     * arrow-image rows in the table, such as IDS_LEFT_ARROW_IMAGE with left_arrow.png, hold bare
     * file names, and only prefixing this folder turns them into a full path under the images
     * folder. The toolbar rows, by contrast, already carry the folder and subfolder in their
     * values.
     */
    public static String getImageFolder() {
        // The path has no leading slash, so it resolves from the classpath root when passed to
        // ClassLoader.getResource. Class.getResource would instead treat it as relative to the
        // calling class's package and look in the wrong place. The trailing slash lets a file name
        // be appended directly. The value is a compile-time constant, so it is usable even before
        // sContents is built.
        return IMAGES_DIR;
    }

    /**
     * Returns TRUE if the current Java Environment/Platform is Mac
     */
    static boolean isMacOS () {
        // Reads os.name on every call, falling back to Windows when the property is absent, so a
        // missing value counts as not macOS. During class initialization this result chooses the
        // file_close_SHORTCUT row: VK_W on macOS, VK_F4 elsewhere, each combined with the
        // Toolkit's menu shortcut modifier. That modifier is Command on macOS and Ctrl on other
        // desktops, giving Command+W or Ctrl+F4. In server mode the row is an empty string
        // whatever this returns.
        String osName = System.getProperty("os.name", "Windows");
        // Lowercasing before startsWith makes the test case-insensitive, and the prefix match
        // accepts any suffix. "Mac OS X" becomes "mac os x" and gives true, while "Windows 11"
        // gives false. A value such as "Macintosh" also gives false, because the prefix only
        // matches when the space and the "os x" part follow "mac".
        return osName.toLowerCase().startsWith("mac os x");
    }

    /**
     * Returns TRUE if the application type is "server"
     */
    static boolean isServer() {
        // Compares the application.type property with server ignoring case, so SERVER or Server
        // also count. An absent property defaults to client, and a value with surrounding spaces
        // does not match. Every shortcut row in sContents calls this before touching KeyStroke or
        // Toolkit, so in server mode those rows hold an empty string and the Toolkit is never
        // queried. Because the table is built at class initialization, the property has to be set
        // before this class is first used. Setting it later changes what this method returns but
        // not the rows already built.
        return (System.getProperty("application.type", "client")).equalsIgnoreCase("server");
    }
}
