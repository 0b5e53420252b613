/*
 * Supplies the Brazilian Portuguese texts and keyboard mnemonics for the extension-management
 * menus and dialogs, as a Java ResourceBundle. ResourceBundle.getBundle picks this class by its
 * _pt_BR name suffix when given the base name that getDefaultResourceBundleName returns. The first
 * time a key is looked up, the bundle calls getContents and builds its key map from the static
 * table, then answers getString and getObject from that map. Most IDS_ keys carry display text,
 * and most IDK_ keys carry Integer key codes. Two static helpers give the image resource folder
 * and report whether the JVM runs on macOS.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Adds no lookup logic of its own: ListResourceBundle turns each {key, value} row of getContents
 * into a map entry and answers handleGetObject from it. Any key missing here is looked up in the
 * parent bundle that getBundle links in for the less specific names (the same base name with _pt,
 * then with no suffix). A request for a key that no bundle in the chain holds ends in
 * MissingResourceException. Because getBundle caches instances, the table is normally read only
 * once per class loader and locale.
 */
public class EmResBundle_pt_BR extends ListResourceBundle
{
    /**
     * Slash-separated resource path with no leading slash and a trailing slash, so an image file
     * name can be appended directly. For example, IMAGES_DIR + "a.png" gives
     * "com/qualara/shared/extensionmanager/res/images/a.png", the form ClassLoader.getResource
     * expects. Class.getResource would need a leading slash added, because a name without one
     * resolves relative to the calling class's package, and the package path would then appear
     * twice.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    private static final String TOOLBARS_DIR = "toolbars/";

    /**
     * Each row is a {key, value} pair, and ListResourceBundle throws NullPointerException on a
     * null key or value. Keys must match the callers' lookups exactly, including case and any
     * whitespace inside the quotes. Values of type Integer are KeyEvent.VK_ codes used as
     * mnemonics and must be read with getObject and cast to Integer, because getString casts to
     * String and would throw ClassCastException. The IDK_LAN_ rows hold Strings despite their
     * prefix. Entries with {0}, {1}, and so on hold numbered slots that the calling code fills, so
     * it must supply an argument for every index the text uses.
     */
    static Object[][] sContents =
    {
        { "IDS_EXTENSION_MENU", "Pacotes configuráveis de extensão" },
        { "IDK_EXTENSION_MENU_KEY", new Integer(KeyEvent.VK_B) },
        { "IDS_MANAGE_MENU", "Gerenciar extensões..." },
        { "IDK_MANAGE_MENU_KEY", new Integer(KeyEvent.VK_M) },
        { "IDS_INSTALL_MENU", "Instalar Pacote Configurável de Extensão Local..." },
        { "IDK_INSTALL_MENU_KEY", new Integer(KeyEvent.VK_I) },
        { "IDS_CREATE_MENU", "Criar pacote configurável de extensão..." },
        { "IDK_CREATE_MENU_KEY", new Integer(KeyEvent.VK_A) },
        { "IDS_EDIT_MENU", "Editar pacotes configuráveis de extensão..." },
        { "IDK_EDIT_MENU_KEY", new Integer(KeyEvent.VK_V) },

        /*
         *  Generic buttons
         */
        { "IDS_BTN_CANCEL", "Cancelar" },
        { "IDS_BTN_OK", "OK" },
        { "IDS_PROGRESS_CONTENT", "Conectando-se à coleção do IBM SPSS Predictive Analytics no GitHub." },

        /*
         * Extension Management Dialog related strings.
        */
        { "IDS_MANAGE_EXTENSION", "Hub de Extensão" },
        { "IDS_NO_INTERNET", "Nenhuma conexão de Internet foi detectada. Apenas as variáveis que não requerem\numa conexão de Internet serão exibidas." },
        { "IDS_EXPLORE", "Explorar" },
        { "IDS_INSTALLED", "Instalado" },
        { "IDS_SETTINGS", "Configurações" },
        { "IDS_SORT_BY", "Ordenar por:" },
        { "IDK_SORT_BY_KEY", new Integer(KeyEvent.VK_O) },
        { "IDS_NAME", "Nome" },
        { "IDS_MOST_RECENT", "Mais recente" },
        { "IDS_SELECT_ALL", "Selecionar todos" },
        { "IDK_SELECT_ALL_KEY", new Integer(KeyEvent.VK_V) },
        { "IDS_REFINE_BY", "Refinar Por" },
        { "IDS_SEARCH", "Procurar:" },
        { "IDK_SEARCH_KEY", new Integer(KeyEvent.VK_E) },
        { "IDS_CATEGORY", "Categoria" },
        { "IDS_ANALYSIS", "Análise" },
        { "IDS_DATA_MANIPULATION", "Manipulação de dados" },
        { "IDS_GEOSPATIAL", "Geo-espacial" },
        { "IDS_PRESENTATION", "Apresentação" },
        { "IDS_UTILITY", "Utilitário" },
        { "IDS_VISUALIZATION", "Visualização" },
        { "IDS_WATSON", "Watson" },
        { "IDS_LANGUAGE", "Idioma" },
        { "IDS_LAN_NATIVE", "Produto Nativo" },
        { "IDS_STATS_SYNTAX", "Sintaxe de SPSS Statistics" },
        { "IDK_LAN_JAVA", "Java" },
        { "IDK_LAN_PY2", "Python 2" },
        { "IDK_LAN_PY3", "Python 3" },
        { "IDK_LAN_R", "R" },
        { "IDS_PROVIDER", "Desenvolvido por" },
        { "IDS_BUSINESS_PARTNER", "Parceiro de Negócios" },
        { "IDS_COMMUNITY", "Comunidade" },
        { "IDS_IBM", "IBM" },
        { "IDS_STATE", "Estado" },
        { "IDS_NOT_INSTALLED", "Não instalado" },
        { "IDS_UPDATE_AVAILABLE", "Atualização disponível" },
        { "IDS_APPLY", "Aplicar" },
        { "IDS_LATEST_VERSION", "Versão mais recente:" },
        { "IDS_DATE", "Data:" },
        { "IDS_INSTALLED_VERSION", "Versão instalada:" },
        { "IDS_PREREQUISITES", "Pré-requisitos:" },
        { "IDS_MORE_INFO", "Mais informações..." },
        { "IDS_GET", "Obter extensão" },
        { "IDS_GET_UPDATE", "Obter atualização" },
        { "IDS_EXTENSIONS_TO_GET", "Extensões a serem obtidas:" },
        { "IDS_UPDATES_TO_GET", "Atualizações a serem obtidas:" },
        { "IDS_EXTENSIONS_TO_REMOVE", "Extensões a serem desinstaladas:" },
        { "IDS_SELECT_ALL_UPDATES", "Selecionar todas as atualizações" },
        { "IDS_SELECT", "Selecionar" },
        { "IDS_REMOVE", "Desinstalar extensão" },
        { "IDS_SETTING_DOWNLOADS", "Configurações para downloads" },
        { "IDS_DOWNLOAD_INSTALL", "Fazer download e instalar extensões e atualizações selecionadas" },
        { "IDS_DOWNLOAD_NOT_INSTALL", "Fazer download mas não instalar extensões e atualizações selecionadas" },
        { "IDS_TARGET_FOLDER", "Pasta de destino:" },
        { "IDS_BROWSE", "Navegar" },
        { "IDS_PRIVATE_EXTENSION", "Extensão privada" },
        { "IDS_PRIVATE_ALERT", "Uma ou mais extensões privadas foram selecionadas para remoção. As extensões privadas não podem ser restauradas do website SPSS Predictive Analytics Community.\n\nDeseja continuar?" },
        { "IDS_NOT_SHOW", "Não mostrar este alerta novamente" },
        { "IDK_NOT_SHOW_KEY", new Integer(KeyEvent.VK_N) },
        { "IDS_YES", "Sim" },
        { "IDK_YES_KEY", new Integer(KeyEvent.VK_Y) },
        { "IDS_NO", "Não" },
        { "IDK_NO_KEY", new Integer(KeyEvent.VK_N) },
        { "IDS_REQUIRED", "Exigido" },
        { "IDS_GET_R", "Para obter o Integration Plug-in for R:" },
        { "IDS_CLOSE","Fechar"},
        { "IDS_HELP","Ajuda"},
        { "IDS_GET_R_DETAIL1","Instalar o Essentials for R. Os usuários do Linux devem ler o Essentials for R"},
        { "IDS_GET_R_DETAIL2","Instruções de instalação para importantes informações sobre a instalação do R."},
        { "IDS_R_INSTALL","Instruções de instalação do Essentials for R" },
        { "IDS_R_DOWNLOAD","Plug-in de instalação para R" },
        { "IDS_MODELER_R_INSTRUCTION","* Para executar esta extensão, deve-se conectar a um servidor em que o Plug-in for R esteja instalado ou instalar o Plug-in for R no computador local."},

        /*
         * Create extension bundle files dialog related strings.
         */
        { "IDS_CREATE_EXTENSION", "Criar pacote configurável de extensão" },
        { "IDS_OPTIONAL", "Opcional" },
        { "IDS_CREATE_MESSAGE", "Os pacotes configuráveis de extensão facilitam a distribuição de componentes customizados para outros usuários. Este diálogo permite especificar o nome e \nconteúdos do seu pacote configurável. Os valores nesta guia são necessários." },
        { "IDS_NAME_LABEL", "Nome:" },
        { "IDK_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N) },
        { "IDS_FILES", "Arquivos:" },
        { "IDK_FILES_KEY", new Integer(KeyEvent.VK_F) },
        { "IDS_SUMMARY", "Sumarização:" },
        { "IDK_SUMMARY_KEY", new Integer(KeyEvent.VK_E) },
        { "IDS_DESCRIPTION", "Descrição:" },
        { "IDK_DESCRITPION_KEY", new Integer(KeyEvent.VK_N) },
        { "IDS_AUTHOR", "Autor:" },
        { "IDK_AUTHOR_KEY", new Integer(KeyEvent.VK_C) },
        { "IDS_VERSION", "Versão:" },
        { "IDK_VERSION_KEY", new Integer(KeyEvent.VK_F) },
        { "IDS_MINI_VERSION", "Versão mínima do SPSS Statistics:" },
        { "IDK_MINI_VERSION_KEY", new Integer(KeyEvent.VK_P) },
        { "IDS_TARGET_FILE", "Arquivo de resposta para pacote configurável de extensão" },
        { "IDK_TARGET_FILE_KEY", new Integer(KeyEvent.VK_T) },
        { "IDK_APPLY_KEY", new Integer(KeyEvent.VK_A) },
        { "IDS_RESET", "Reconfigurar" },
        { "IDK_RESET_KEY", new Integer(KeyEvent.VK_R) },
        { "IDS_MAX_VERSION", "Versão máxima do SPSS Statistics:" },
        { "IDS_INFO_FIELDS", "Campos de informações" },
        { "IDS_DATE_LB", "Data:" },
        { "IDK_DATE_LB_KEY", new Integer(KeyEvent.VK_N) },
        { "IDS_LINKS_LB", "Ligações:" },
        { "IDK_LINKS_LB_KEY", new Integer(KeyEvent.VK_L) },
        { "IDS_KEYWORDS_LB", "Palavras-chave:" },
        { "IDK_KEYWORDS_LB_KEY", new Integer(KeyEvent.VK_K) },
        { "IDS_PLATFORMS_LB", "Plataformas:" },
        { "IDS_DEPENDENCIES", "Dependências" },
        { "IDS_PLUG_IN_R", "Plug-in de integração para R obrigatório" },
        { "IDK_PLUG_IN_R_KEY", new Integer(KeyEvent.VK_C) },
        { "IDS_R_PACKAGES", "Pacotes R exigidos:" },
        { "IDK_R_PACKAGES_KEY", new Integer(KeyEvent.VK_Q) },
        { "IDS_PYTHON_MODULES", "Módulos Python exigidos:" },
        { "IDK_PYTHON_MODULES_KEY", new Integer(KeyEvent.VK_M) },
        { "IDS_REQUIRED_BUNDLES", "Pacotes configuráveis de extensão necessários:" },
        { "IDS_CATALOG_FOLDER", "Pasta de catálogos de conversão:" },
        { "IDS_EXTENSION_DETAILS", "Detalhes de extensão" },
        { "IDS_DETAILS", "Detalhes" },
        { "IDS_RELEASE_DATE", "Data da liberação:" },
        { "IDS_COMPONENTS", "Componentes" },
        { "IDS_CUSTOM_DIALOG", "Diálogo(s) customizado(s):" },
        { "IDS_MENU_LOCATION", "Locação do menu" },
        { "IDS_EXTENSION_COMMANDS", "Comando(s) de extensão:" },
        { "IDS_PYTHON_REQUIRED", "O plug-in do Python é obrigatório:" },
        { "IDS_PYTHON_VERSION", "Versão do Python:" },
        { "IDS_R_REQUIRED", "O plug-in de R é obrigatório:" },
        { "IDS_R_PACKAGE_LB", "Pacotes de R:" },
        { "IDS_PYTHON_MODULES_LB", "Módulos Python:" },
        { "IDS_EXTENSION_BUNDLES_LB", "Pacotes configuráveis de extensão:" },
        { "IDS_ERR_1", "Uma ou mais extensões foram selecionadas para atualização e remoção." },
        { "IDS_ERR_2", "A Versão máxima do SPSS Statistics não pode ser menor que a Versão mínima do SPSS Statistics." },
        { "IDS_FILE_EXIST_WARNING_MESSAGE", "Um ou mais arquivos já existem. Deseja substituir o arquivo?" },
        { "IDS_VIEW_README", "Visualizar Leia-me..."},
        { "IDS_TERM_USE_TITLE", "Termos de Uso do developerWorks" },
        { "IDS_LICENSE_TITLE", "Licença" },
        { "IDS_TERM_USE_INTRODUCTION", "Os termos de uso a seguir estão em vigor para este pacote configurável de extensão:" },
        { "IDS_LICENSE_INTRODUCTION", "A licença para este pacote configurável de extensão:" },
        { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION","Os termos de uso acima são aplicáveis estritamente ao seu uso do(s) pacote(s) configurável(eis) de extensão transferidos por download a partir da Comunidade SPSS no IBM developerWorks."},
        { "IDS_README_TITLE","Detalhes do Pacote Configurável de Extensão: Leia-me"},
        { "IDS_EXTENSION_README","Informações do arquivo Leia-me"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS","Detalhes"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY","Resumo:" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION","Descrição:" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR","Autor(es):" },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE","Data da liberação:" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION","Versão:" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION","Versão mínima do SPSS Statistics:"  },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION","Versão Mínima do SPSS Modeler:" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX","Versão máxima do SPSS Modeler:" },
        { "IDS_EXTENSION_CUSTOM_NODES","Nó(s) customizado(s):" },
        { "IDS_EXTENSION_MODELER_PALETTE","Paleta" },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS","Ligações:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME","Visualizar Leia-me..." },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE","Visualizar termos de uso..." },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS","Componentes" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME","Nome" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC","Localização do menu" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG","Caixa de diálogo customizado:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS","Comando(s) de extensão:" },
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES","Dependências" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ","O plug-in do Python é obrigatório:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ","O plug-in de R é obrigatório:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS","Pacotes de R:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS","Módulos Python:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES","Sim" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO","Não" },
        { "IDS_VIEW_REQUIRED_EXTENSION_BUNDLES","Pacotes configuráveis de extensão:" },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE","Requisitos da extensão" },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO","Seu sistema não atende aos requisitos para executar a extensão {0}." },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON","Seu sistema não atende aos requisitos para executar a extensão {0}.\nAs extensões Python não são suportadas na versão IBM SPSS Statistics Student Edition." },
        {
                "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R","Seu sistema não atende aos requisitos para executar a extensão {0}.\nAs extensões R não são suportadas na versão IBM SPSS Statistics Student Edition." },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT","Seu sistema pode não atender aos requisitos para executar a extensão {0}." },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES","Seu sistema atende aos requisitos para executar a extensão {0}." },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED","Exigido" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed","Instalado" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION","Versão do SPSS Statistics" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION","Versão do SPSS Modeler" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED","Plug-in de Integração para R" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED","XQuartz" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED","Plug-in de Integração para Java" },
        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES","Sim" },
        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO","Não" },
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING","Fazendo download da extensão {0}..." },
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING","Fazendo download e instalando a extensão {0}..." },
        { "IDS_EXTENSION_BUNDLES_REMOVING","Desinstalando a extensão {0}..." },
        { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE","{0} extensão(ões) instalada(s) \\n{1} extensão(ões) atualizada(s) e \\n{2} extensão(ões) desinstalada(s) com \\n{3} falha(s)." },
        { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE","{0} extensão(ões) transferida(s) por download e {1} extensão(ões) desinstalada(s) com {2} falha(s)." },
        { "IDS_EXTENSION_BUNDLE_REMOVE","{0} extensão(ões) desinstalada(s) com {1} falha(s)." },
        { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE","Andamento" },
        { "IDS_NO_EXTENSION_MATCH", "Nenhuma extensão corresponde aos critérios especificados." },

        /* extension license agreement dialog */
        {"IDS_LICENSE_AGREEMENT_TITLE", "Contrato de Licença"},
        {"IDS_LICENSE_AGREEMENT_TOP_NOTE", "Antes de fazer o download das extensões listadas abaixo, deve-se revisar e aceitar o contrato de licença a seguir:"},
        {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensões:"},
        {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Acordo de Licença:"},
        {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "A licença acima aplica-se estritamente ao seu uso das extensões listadas acima, que são transferidas por download da coleção do IBM SPSS Predictive Analytics cno GitHub."},
        {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Aceito os termos no contrato de licença."},
        {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Não aceito os termos do contrato de licença. As extensões acima não serão transferidas por download."},
        {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} de {1} grupos de licença"},
        {"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Voltar"},
        {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Próximo >"},
        {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Concluir"},
        {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Cancelar"},
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG","Você realmente deseja cancelar o download de todas as extensões selecionadas?"},
        {"IDS_VIEW_LICENSE","Visualizar licença..."},
        {"IDS_NO_EXTENSION_INSTALLED","Não há nenhuma extensão instalada."},
        //Begin Private Ext
        {"IDS_SHOW_PRIVATE_EXTENSIONS", "Mostrar extensões privadas"},
        {"IDK_PRIVATE_EXTENSION_KEY", new Integer(KeyEvent.VK_P)},
        {"IDS_PRIVATE_NOTICE1", "Procuras e filtros não"},
        {"IDS_PRIVATE_NOTICE2", "aplicar a extensões privadas"},
        // End Private Ext
        { "IDS_R_PACKAGE_NOTICE","Nota: Os pacotes R necessários paras as extensões selecionadas serão transferidos por download por meio da Internet, se possível." },
        //tooltips for extension requirements
        { "IDS_MEET_TOOLTIP", "Seu sistema atende aos requisitos para executar a extensão" },
        { "IDS_NOT_MEET_TOOLTIP", "Seu sistema não atende aos requisitos para executar a extensão" },
        { "IDS_MAYNOT_MEET_TOOLTIP", "Seu sistema pode não atender aos requisitos para executar a extensão" },
        {
                "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Não é possível fazer download  do pacote configurável de extensão {0} a partir do website SPSS Community. Tente novamente mais tarde."},
        {
            "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "O pacote configurável {0} foi transferido por download para:"},
        {"IDS_EXTENSION_DOWNLOADED_TO", "Arquivos de extensão transferidos por download para:\n"},
        {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Falha ao instalar o pacote configurável {0}. Não é possível instalar nos locais especificados."},
        {"IDS_EXTENSION_INSTALLED_TO", "Arquivos de extensão instalados para:\n"},
        {"IDS_EXTENSION_DEPENDENCIES_QUERY", "As extensões a seguir são necessárias por uma ou mais das que estão sendo instaladas. Observe que se as extensões adicionais não estiverem instaladas, a extensão dependente pode não funcionar corretamente:\n\n{0}\n\nOk para instalar?"},
        {"IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "As extensões a seguir são necessárias por uma ou mais das que estão sendo transferidas por download. Observe que se as extensões adicionais não estiverem instaladas, a extensão dependente pode não funcionar corretamente:\n\n{0}\n\nOk para fazer download?"},
        {"IDS_EXTENSION_NAMES", "Extensões"},
        {"IDS_EXTENSION_SUCCESS_MSG1", "A instalação e a desinstalação continuarão em segundo plano.\nVocê será notificado quando a operação for concluída."},
        {"IDS_EXTENSION_SUCCESS_MSG2", "A instalação continuará em segundo plano.\nVocê será notificado quando a operação for concluída."},
        {"IDS_EXTENSION_SUCCESS_MSG3", "A desinstalação continuará em segundo plano.\nVocê será notificado quando a operação for concluída."},
        {"IDS_EXTENSION_FAILED_MSG", "Falha na instalação da extensão: "},
        {"IDS_EXTENSION_INSTALL_MSG", "Instalando"},
        {"IDS_EXTENSION_UNINSTALL_MSG", "Desinstalando"}
    };

    /**
     * ListResourceBundle calls this lazily, on the first lookup against this instance, rather than
     * at construction. After that it answers every lookup from its own map, so changing rows of
     * sContents after that point does not reach an instance that has already loaded.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the static array itself rather than a copy, so every instance of this class
        // and any code in the package reads the same rows.
        return sContents;
    }

    /*
    * Return the name of the default resource bundle
    */
    public static String getDefaultResourceBundleName()
    {
        // A base name in dotted class form, not a file path; it does not depend on the current
        // locale. Passing it to ResourceBundle.getBundle with the locale pt_BR makes getBundle try
        // candidate names that add _pt_BR, then _pt, then no suffix. The first candidate is this
        // class's own name, so it is chosen for Brazilian Portuguese. Because the method is
        // static, callers can reach the base name without first loading a bundle.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /*
     * Get the images folder path.
     */
    public static String getImageFolder()
    {
        // Returns IMAGES_DIR unchanged, so callers get the same slash-terminated prefix and append
        // a file name to it. Image paths stay fixed whichever locale's bundle class is used to
        // call this.
        return IMAGES_DIR;
    }

    /**
     * Reports macOS by a case-insensitive prefix match on the os.name system property. For
     * example, "Mac OS X" lowercases to "mac os x" and gives true, while "Windows 10" or "Linux"
     * give false. The prefix has no letter i, so lowercasing under the default locale, including
     * the Turkish case rules, does not change the result. Package-private, so only classes in this
     * package can call it.
     */
    static boolean isMacOS()
    {
        // Starts as false so that the value stays false on any path that does not find a macOS
        // name.
        boolean result = false;
        // If os.name is unset, the fallback "Windows" makes the test below fail and report false
        // instead of calling toLowerCase on null. Under a security manager that denies property
        // access, System.getProperty throws SecurityException rather than returning the fallback.
        String os = System.getProperty( "os.name", "Windows" );

        // A prefix test rather than an equality test, so names that continue past the prefix with
        // a suffix still match. A name that merely contains "mac os x" further along does not
        // match.
        if( os.toLowerCase().startsWith( "mac os x" ) )
            result = true;
        else
        {
            // Any non-matching name, including the "Windows" fallback, ends here with false.
            result = false;
        }
        // The only return point; both branches above have set result by the time control reaches
        // it.
        return result;
    }


}
