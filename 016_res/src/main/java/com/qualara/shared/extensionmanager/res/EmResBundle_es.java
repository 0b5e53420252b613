/*
 * Supplies the extension manager's Spanish menu labels, dialog text and messages, plus some
 * Integer values built from characters, as a fixed key/value table served through the standard
 * ListResourceBundle contract. The ResourceBundle machinery calls getContents to build its lookup
 * from sContents, and getString or getObject then answers by key. The static helpers give the base
 * bundle name for such lookups, the relative image folder path and a host operating system check,
 * and none of them read or change the table. sContents is static, so one array is built at class
 * initialization and shared by every instance.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * Spanish string resource bundle for the extension manager.
 */
public class EmResBundle_es extends ListResourceBundle {

    /**
     * Slash-separated and ending in a slash, so a file name can be appended directly, as in
     * getImageFolder() + "icon.png" giving ".../res/images/icon.png". It has no leading slash,
     * which is the form ClassLoader.getResource expects. Class.getResource would instead read it
     * relative to the calling class's package unless "/" is prefixed.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";

    private static final String TOOLBARS_DIR = "toolbars/";

    /**
     * ListResourceBundle calls this once per bundle instance, on first lookup, and copies the rows
     * into its own lookup map. Every row must be a two-element pair with a non-null String key and
     * a non-null value, or building the lookup throws. If a key appeared twice, the later row
     * would replace the earlier one, because the rows are put into the map in array order.
     */
    @Override
	public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy. Anything written into it changes
        // the table for every later reader of sContents, but a bundle instance that has already
        // built its lookup keeps the values it copied.
        return sContents;
    }

    /**
     * Returns the default base resource bundle package and name for the extension manager.
     *
     * @return The default base resource bundle package and name
     */
    public static String getDefaultResourceBundleName() {
        // The base name has no locale suffix, because ResourceBundle.getBundle appends one itself.
        // For a Spanish locale such as es_ES it first tries a class ending in EmResBundle_es_ES,
        // then falls back to EmResBundle_es, which is this class. A key missing here is searched
        // for up the parent chain, ending at the base bundle named by this string.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Returns the directory containing the images used by the application resources
     *
     * @return         The relative path to the image resources needed by the application
     */
    public static String getImageFolder() {
            // Returns the shared constant unchanged, so every caller gets the same relative path
            // and must add its own file names after the trailing slash.
            return IMAGES_DIR;
    }

    /**
     * Package-private static utility method for verifying host OS
     * @return {@code boolean}, true host OS is Mac
     */
    static boolean isMacOS() {
        // The os.name property is lower-cased and then tested for the "mac os x" prefix. "Mac OS
        // X" becomes "mac os x" and returns true, while "Windows 10" becomes "windows 10" and
        // returns false. If the property is absent, the "Windows" default is used and the result
        // is false. System.getProperty can throw SecurityException when a security manager denies
        // the read.
        return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
    }

    static Object[][] sContents = {
        { "IDS_EXTENSION_MENU", "Paquetes de extensión"  },
        { "IDK_EXTENSION_MENU_KEY", new Integer( 'B' ) },
        { "IDS_MANAGE_MENU", "Gestionar extensiones..." },
        { "IDK_MANAGE_MENU_KEY", new Integer( 'M' ) },
        { "IDS_INSTALL_MENU",  "Instalar paquete de extensión local..."},
        { "IDK_INSTALL_MENU_KEY", new Integer( 'I' ) },
        { "IDS_CREATE_MENU", "Crear paquete de extensión..." },
        { "IDK_CREATE_MENU_KEY", new Integer( 'C' ) },
        { "IDS_EDIT_MENU", "Modificar paquetes de extensión..." },
        { "IDK_EDIT_MENU_KEY", new Integer( 'E' ) },

        { "IDS_BTN_CANCEL", "Cancelar"},
        { "IDS_BTN_OK", "Aceptar"},

        { "IDS_PROGRESS_CONTENT", "Conectando a la colección de IBM SPSS Predictive Analytics en GitHub."},
        { "IDS_MANAGE_EXTENSION", "Hub de ampliación"},
        { "IDS_NO_INTERNET", "No se ha detectado ninguna conexión a Internet. Solo se mostrarán las\n caracter\u00edsticas que no requieren una conexión de Internet."},
        { "IDS_EXPLORE", "Explorar"},
        { "IDS_INSTALLED", "Instalado"},
        { "IDS_SETTINGS", "Configuración"},
        // Sort By, Select All, Refine By
        { "IDS_SORT_BY", "Ordenar por:"},
        { "IDK_SORT_BY_KEY", new Integer( 'O' ) },
        { "IDS_NAME", "Nombre"},
        { "IDS_MOST_RECENT", "Más reciente"},
        { "IDS_SELECT_ALL", "Seleccionar todo"},
        { "IDK_SELECT_ALL_KEY", new Integer( 'E' ) },
        { "IDS_REFINE_BY", "Refinar por"},
        { "IDS_SEARCH", "Buscar:"},
        { "IDK_SEARCH_KEY", new Integer( 'S' ) },

        { "IDS_CATEGORY", "Categoría"},
        { "IDS_ANALYSIS", "Análisis"},
        { "IDS_DATA_MANIPULATION", "Manipulación de datos"},
        { "IDS_GEOSPATIAL", "Geoespacial"},
        { "IDS_PRESENTATION", "Presentación"},
        { "IDS_UTILITY", "Utilidad"},
        { "IDS_VISUALIZATION", "Visualización"},
        { "IDS_WATSON", "Watson"},

        { "IDS_LANGUAGE", "Idioma"},
        { "IDS_LAN_NATIVE", "Producto nativo"},
        { "IDS_STATS_SYNTAX", "Sintaxis de SPSS Statistics"},
        { "IDK_LAN_JAVA", "Java"},
        { "IDK_LAN_PY2", "Python 2"},
        { "IDK_LAN_PY3", "Python 3"},
        { "IDK_LAN_R", "R"},

        { "IDS_PROVIDER", "Desarrollado por"},
        { "IDS_BUSINESS_PARTNER", "Business Partner"},
        { "IDS_COMMUNITY", "Comunidad"},
        { "IDS_IBM", "IBM"},

        { "IDS_STATE", "Estado"},
        { "IDS_NOT_INSTALLED", "No instalado"},
        { "IDS_UPDATE_AVAILABLE", "Actualización disponible"},

        // Button
        { "IDS_APPLY", "Aplicar"},

        // About
        { "IDS_LATEST_VERSION", "Última versión:"},
        { "IDS_DATE", "Fecha:"},
        { "IDS_INSTALLED_VERSION", "Versión instalada:"},
        { "IDS_PREREQUISITES", "Requisitos previos:"},
        { "IDS_MORE_INFO", "Más info..."},
        { "IDS_GET", "Obtener extensión"},
        { "IDS_GET_UPDATE", "Obtener actualización"},

        { "IDS_EXTENSIONS_TO_GET", "Extensiones para obtener:"},
        { "IDS_UPDATES_TO_GET", "Actualizaciones para obtener:"},
        { "IDS_EXTENSIONS_TO_REMOVE", "Extensiones para desinstalar:"},
        { "IDS_SELECT_ALL_UPDATES", "Seleccionar todas las actualizaciones"},
        { "IDS_SELECT", "Seleccionar"},
        { "IDS_REMOVE", "Desinstalar extensión"},

        { "IDS_SETTING_DOWNLOADS", "Valores para descargas"},
        { "IDS_DOWNLOAD_INSTALL", "Descargar e instalar extensiones y actualizaciones seleccionadas"},
        { "IDS_DOWNLOAD_NOT_INSTALL", "Descargar pero no instalar extensiones y actualizaciones seleccionadas"},
        { "IDS_TARGET_FOLDER", "Carpeta de destino:"},
        { "IDS_BROWSE", "Examinar"},

        //Remove Private Extension alert message
        { "IDS_PRIVATE_EXTENSION", "Extensión privada"}, // Title
        { "IDS_PRIVATE_ALERT", "Se ha seleccionado una o más extensiones privadas para la eliminación. Las extensiones \n" +
                                "privadas no se pueden restaurar desde el sitio web de la comunidad de SPSS Predictive Analytics\n.\n\n" +
                                "¿Desea continuar?"}, // message Content
        { "IDS_NOT_SHOW", "No mostrar esta alerta de nuevo"}, // CheckBox

        { "IDK_NOT_SHOW_KEY", new Integer( 'D' ) },
        { "IDS_YES", "Sí"},
        { "IDK_YES_KEY", new Integer( 'S' ) },
        { "IDS_NO", "No"},
        { "IDK_NO_KEY", new Integer( 'N' ) },

        // HelpPanel
        { "IDS_REQUIRED", "Obligatorio"},
        { "IDS_GET_R", "Para obtener el complemento de integración para R:"},
        { "IDS_GET_PYTHON", "Para obtener el complemento de integración para Python:"},

        // Get R Dialog
        { "IDS_CLOSE", "Cerrar"},
        { "IDS_HELP", "Ayuda"},
        { "IDS_GET_R_DETAIL1", "Instalar Essentials for R. Los usuarios de Linux deben leer Essentials for R"},
        { "IDS_GET_R_DETAIL2", "Instrucciones de instalación para obtener información importante sobre cómo instalar R."},
        { "IDS_R_INSTALL", "Instrucciones de instalación de Essentials for R"},
        { "IDS_R_DOWNLOAD", "Descargar Essentials for R"},

        //Get Python dialog
        { "IDS_GET_PYTHON_DETAIL", "Volver a ejecutar el instalador de IBM SPSS Statistics y elegir instalar Essentials for Python."},

        { "IDS_MODELER_R_INSTRUCTION","* Para ejecutar la extensión, debe conectarse a un servidor donde está instalado el complemento para R o instale el complemento para R en el sistema local."},

        // CreateExtension Dialog
        { "IDS_CREATE_EXTENSION", "Crear paquete de extensión"},
        { "IDS_OPTIONAL", "Opcional"},
        { "IDS_CREATE_MESSAGE", "Los paquetes de extensión facilitan la distribución de componentes personalizados a otros usuarios. Este diálogo le permite especificar el nombre y el \n" +
                                "contenido del paquete. Los valores de esta pestaña son obligatorios."},

        { "IDS_NAME_LABEL", "Nombre:"},
        { "IDK_NAME_LABEL_KEY", new Integer( 'N' ) },
        { "IDS_FILES", "Archivos:"},
        { "IDK_FILES_KEY", new Integer( 'F' ) },
        { "IDS_SUMMARY", "Resumen:"},
        { "IDK_SUMMARY_KEY", new Integer( 'S' ) },
        { "IDS_DESCRIPTION", "Descripción:"},
        { "IDK_DESCRITPION_KEY", new Integer( 'D' ) },
        { "IDS_AUTHOR", "Autor:"},
        { "IDK_AUTHOR_KEY", new Integer( 'U' ) },
        { "IDS_VERSION", "Versión:"},
        { "IDK_VERSION_KEY", new Integer( 'V' ) },
        { "IDS_MINI_VERSION", "Versión mínima de SPSS Statistics:"},
        { "IDK_MINI_VERSION_KEY", new Integer( 'P' ) },
        { "IDS_TARGET_FILE", "Archivo de destino para paquete de extensión"}, // file chooser
        { "IDK_TARGET_FILE_KEY", new Integer( 'T' ) },
        { "IDK_APPLY_KEY", new Integer( 'A' ) },
        { "IDS_RESET", "Restablecer"},
        { "IDK_RESET_KEY", new Integer( 'R' ) },

        { "IDS_MAX_VERSION", "Versión máxima de SPSS Statistics:"},
        // Info Fields
        { "IDS_INFO_FIELDS", "Campos de información"},
        { "IDS_DATE_LB", "Fecha:"},
        { "IDK_DATE_LB_KEY", new Integer( 'D' ) },
        { "IDS_LINKS_LB", "Enlaces:"},
        { "IDK_LINKS_LB_KEY", new Integer( 'L' ) },
        { "IDS_KEYWORDS_LB", "Palabras clave:"},
        { "IDK_KEYWORDS_LB_KEY", new Integer( 'K' ) },
        { "IDS_PLATFORMS_LB", "Plataformas:"},

        { "IDS_DEPENDENCIES", "Dependencias"},
        { "IDS_PLUG_IN_PYTHON", "Se necesita el complemento de integración para Python"},
        { "IDK_PLUG_IN_PYTHON_KEY", new Integer( 'P' ) },
        { "IDS_PLUG_IN_R", "Se necesita el complemento de integración para R"},
        { "IDK_PLUG_IN_R_KEY", new Integer( 'U' ) },
        { "IDS_R_PACKAGES", "Paquetes R obligatorios:"},
        { "IDK_R_PACKAGES_KEY", new Integer( 'Q' ) },
        { "IDS_PYTHON_MODULES", "Módulos de Python obligatorios:"},
        { "IDK_PYTHON_MODULES_KEY", new Integer( 'M' ) },
        { "IDS_REQUIRED_BUNDLES", "Grupos de extensión necesarios:"},
        { "IDS_CATALOG_FOLDER", "Carpeta del catálogo de traducción:"},

        //Extension Details Dialog TAG
        { "IDS_EXTENSION_DETAILS", "Detalles de extensión"},
        { "IDS_DETAILS", "Detalles"},
        { "IDS_RELEASE_DATE", "Fecha de publicación:"},
        { "IDS_COMPONENTS", "Componentes"},
        { "IDS_CUSTOM_DIALOG", "Diálogos personalizados:"},
        { "IDS_MENU_LOCATION", "Ubicación de menú"},
        { "IDS_EXTENSION_COMMANDS", "Comando(s) de extensión:"},
        { "IDS_PYTHON_REQUIRED", "Se necesita el complemento de Python:"},
        { "IDS_PYTHON_VERSION", "Versión de Python:"},
        { "IDS_R_REQUIRED", "Complemento R necesario:"},
        { "IDS_R_PACKAGE_LB", "Paquetes R:"},
        { "IDS_PYTHON_MODULES_LB", "Módulos de Python:"},
        { "IDS_EXTENSION_BUNDLES_LB", "Grupos de extensión:"},

        // Error messages
        { "IDS_ERR_1", "Se han seleccionado una o más extensiones para ambas acciones, actualizar y eliminar."},
        { "IDS_ERR_2", "La versión máxima de SPSS Statistics no puede ser menor que la versión mínima de SPSS Statistics."},

        //CreateExtensionBundleJob add README file
        { "IDS_VIEW_README", "Ver archivo Léame..."},

        //CreateExtensionBundleJob terms of use dialog
        { "IDS_TERM_USE_TITLE", "Condiciones de uso de developerWorks"},
        { "IDS_TERM_USE_INTRODUCTION", "Las condiciones de uso siguientes están en vigor para este paquete de extensión."},
        { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Las condicones de uso anteriores se aplican estrictamente al uso de los paquetes de extensión descargados de la comunidad SPSS de IBM developerWorks."},

        //Extension Readme dialog title
        { "IDS_README_TITLE", "Detalles del paquete de extensión: Léame"},
        { "IDS_EXTENSION_README", "Información de Léame"},

        //InstalledExtensionBundlesDetailsDlg.java
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Detalles"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Resumen:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Descripción:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autor:"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Fecha de publicación:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Versión:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Versión mínima de SPSS Statistics:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Versión mínima de SPSS Modeler:"},
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Versión máxima de SPSS Modeler:"},
        { "IDS_EXTENSION_CUSTOM_NODES", "Nodos personalizados:"},
        { "IDS_EXTENSION_MODELER_PALETTE", "Paleta"},

        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Enlaces:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Ver archivo Léame..."},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Ver condiciones de uso..."},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Componentes"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nombre"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Ubicación de menú"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Cuadro de diálogo personalizado:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Comando(s) de extensión:"},
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Dependencias"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Se necesita el complemento de Python:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Complemento R necesario:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Paquetes R:"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Módulos de Python:"},

        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Sí"},
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "No"},

        //RemoteExtensionRequirementDlg.java
        { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Requisitos de extensión"},
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "El sistema no cumple los requisitos para ejecutar la extensión {0}."},
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "El sistema podría no cumplir los requisitos para ejecutar la extensión {0}."},
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Su sistema cumple los requisitos para ejecutar la ampliación {0}."},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Obligatorio"},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Instalado"},

        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Versión de SPSS Statistics"},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION","Versión de SPSS Modeler"},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Complemento de integración para Python"},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Complemento de integración para R"},
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Complemento de integración para Java"},

        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Sí"},
        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "No"},

        //RemoteExtensionInstaller.java
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "Descargando extensión {0} ..."},
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Descargando e instalando la extensión {0} ..."},
        { "IDS_EXTENSION_BUNDLES_REMOVING", "Desinstalando la extensión {0} ..."},
        { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extensiones instaladas, {1} extensiones actualizadas y {2} extensiones desinstaladas con {3} anomalías."},
        { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extensiones descargadas y {1} extensiones desinstaladas con {2} anomalías."},
        { "IDS_EXTENSION_BUNDLE_REMOVE", "{0} extensiones desinstaladas con {1} anomalías."},
        { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progreso"},

        //Extension panel no match message
        { "IDS_NO_EXTENSION_MATCH", "Ninguna ampliación coincide con los criterios especificados."},

        //licence agreement dialog
        { "IDS_LICENSE_AGREEMENT_TITLE", "Acuerdo de licencia"},
        { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Antes de descargar las extensiones listadas aquí, debe revisar y aceptar el acuerdo de licencia siguiente:"},
        { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensiones:"},
        { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Acuerdo de licencia:"},
        { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "La licencia anterior se aplica estrictamente al uso de las extensiones, listadas arriba, que se han descargado desde la colección de IBM SPSS Predictive Analytics en GitHub."},
        { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Acepto los términos del acuerdo de licencia."},
        { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "No acepto los términos del acuerdo de licencia. Las extensiones anteriores no se descargarán."},
        { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} de {1} grupos de licencias"},
        { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Anterior"},
        { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Siguiente  >"},
        { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Finalizar"},
        { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Cancelar"},
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "¿Realmente desea cancelar la descarga de todas las extensiones seleccionadas?"},

        //ExtensionBundlesPanel
        { "IDS_VIEW_LICENSE", "Ver licencia..."},

        //ExtensionBundlesInstalledPanel
        { "IDS_NO_EXTENSION_INSTALLED", "No se han instalado extensiones."},
        { "IDS_SHOW_PRIVATE_EXTENSIONS", "Mostrar extensiones privadas"},
        { "IDK_PRIVATE_EXTENSION_KEY", new Integer( 'P' ) },
        { "IDS_PRIVATE_NOTICE1", "Las búsquedas y los filtros no"},
        { "IDS_PRIVATE_NOTICE2", "se aplican a las extensiones privadas"},

        { "IDS_R_PACKAGE_NOTICE", "Nota: Los paquetes de R necesarios para las extensiones seleccionadas se descargarán en Internet, si es posible."},

        { "IDS_MEET_TOOLTIP", "El sistema cumple los requisitos para ejecutar la extensión."},
        { "IDS_NOT_MEET_TOOLTIP", "El sistema no cumple los requisitos para ejecutar la extensión."},
        { "IDS_MAYNOT_MEET_TOOLTIP", "El sistema podría no cumplir los requisitos para ejecutar la extensión."},

        { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "No se ha podido descargar el paquete de extensión {0} desde el sitio web de la comunidad SPSS. Inténtelo de nuevo más tarde."},
        { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "El grupo {0} se ha descargado correctamente en:"},
        { "IDS_EXTENSION_DOWNLOADED_TO", "Archivos de extensión descargados en:\n"},
        { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "No se ha podido instalar el paquete {0}. No se puede instalar en las ubicaciones especificadas."},
       { "IDS_EXTENSION_INSTALLED_TO", "Archivos de extensión instalados en:\n"}
    };

}
