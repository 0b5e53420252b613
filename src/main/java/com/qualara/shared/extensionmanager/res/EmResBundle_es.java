/*
 * Supplies the Spanish texts and keyboard mnemonics for the extension manager's menus, dialogs,
 * requirement tables, progress messages and license steps as a ListResourceBundle. The standard
 * resource-bundle lookup finds this class by adding the locale suffix to the family base name that
 * getDefaultResourceBundleName derives. It then calls getContents, which hands back the one static
 * key/value table. Entries whose key starts with IDS_ hold display strings, while most IDK_
 * entries hold Integer key codes from KeyEvent for use as mnemonics. The other static helpers give
 * callers the classpath image folder and a platform check based on the os.name system property.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which on first lookup copies every pair from getContents into its
 * own map. The table is therefore read once per bundle instance, and later lookups go through that
 * map. A null key or a null value anywhere in the table makes that load fail with
 * NullPointerException. If a key appears more than once in the table, only the value of its last
 * occurrence is kept, because each pair is put into the map in array order.
 */
public class EmResBundle_es extends ListResourceBundle
{

	/**
	 * Classpath-style resource path with forward slashes and no leading slash. It ends in a slash,
	 * so an image file name can be added by plain string concatenation without inserting a
	 * separator; adding one would produce a doubled slash.
	 */
	private final static String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	/**
	 * Relative folder name with a trailing slash. It can be concatenated after a base folder such
	 * as IMAGES_DIR and before a file name, giving IMAGES_DIR + TOOLBARS_DIR + file name with
	 * exactly one slash between parts.
	 */
	private final static String TOOLBARS_DIR = "toolbars/";

	/**
	 * ListResourceBundle calls this, not application code; callers read single entries through
	 * getString or getObject on the bundle. getString casts the value to String, so it throws
	 * ClassCastException for the Integer mnemonic entries. Those entries must be read with
	 * getObject and cast to Integer. A key that is not in the table, here or in any parent bundle,
	 * makes either call throw MissingResourceException.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. Anything that changes
		// sContents before a bundle instance first loads changes what that instance sees. After
		// loading, the bundle's cached map no longer depends on the array.
		return sContents;
	}

	/**
	 * Each row is a two-element pair of key and value. String values containing {0}, {1} and so on
	 * are patterns whose placeholders the caller fills in. For example,
	 * IDS_EXTENSION_BUNDLES_REMOVING takes one extension name, and IDS_EXTENSION_BUNDLE_REMOVE
	 * takes a count of removed extensions followed by a count of failures. A \n escape inside a
	 * value puts a line break into the text itself. The field is package-private and not final, so
	 * other classes in this package can reach, and even replace, the same array.
	 */
	static Object[][] sContents = {

	{ "IDS_EXTENSION_MENU", "Paquetes de extensión" },
	{ "IDK_EXTENSION_MENU_KEY", Integer.valueOf(KeyEvent.VK_B) },
	{ "IDS_MANAGE_MENU", "Gestionar extensiones..." },
	{ "IDK_MANAGE_MENU_KEY", Integer.valueOf(KeyEvent.VK_M) },
	{ "IDS_INSTALL_MENU", "Instalar paquete de extensión local..." },
	{ "IDK_INSTALL_MENU_KEY", Integer.valueOf(KeyEvent.VK_I) },
	{ "IDS_CREATE_MENU", "Crear paquete de extensión..." },
	{ "IDK_CREATE_MENU_KEY", Integer.valueOf(KeyEvent.VK_C) },
	{ "IDS_EDIT_MENU", "Modificar paquetes de extensión..." },
	{ "IDK_EDIT_MENU_KEY", Integer.valueOf(KeyEvent.VK_E) },

	// Common widgets
	{ "IDS_BTN_CANCEL", "Cancelar" },
	{ "IDS_BTN_OK", "Aceptar" },
	{ "IDS_PROGRESS_CONTENT",
			"Conectando a la colecci\u00f3n de IBM SPSS Predictive Analytics en GitHub." },

	// Manage extensions
	{ "IDS_MANAGE_EXTENSION", "Hub de ampliaci\u00f3n" },
	{ "IDS_NO_INTERNET",
			"No se ha detectado ninguna conexi\u00f3n a Internet. Solo se mostrar\u00e1n las\n caracter\u00edsticas que no requieren una conexi\u00f3n de Internet." },
	{ "IDS_EXPLORE", "Explorar" },
	{ "IDS_INSTALLED", "Instalado" },
	{ "IDS_SETTINGS", "Configuraci\u00f3n" },
	{ "IDS_SORT_BY", "Ordenar por:" },
	{ "IDK_SORT_BY_KEY", Integer.valueOf(KeyEvent.VK_O) },
	{ "IDS_NAME", "Nombre" },
	{ "IDS_MOST_RECENT", "M\u00e1s reciente" },

	{ "IDS_SELECT_ALL", "Seleccionar todo" },
	{ "IDK_SELECT_ALL_KEY", Integer.valueOf(KeyEvent.VK_E) },

	{ "IDS_REFINE_BY", "Refinar por" },
	{ "IDS_SEARCH", "Buscar:" },
	{ "IDK_SEARCH_KEY", Integer.valueOf(KeyEvent.VK_S) },

	{ "IDS_CATEGORY", "Categor\u00eda" },
	{ "IDS_ANALYSIS", "An\u00e1lisis" },
	{ "IDS_DATA_MANIPULATION", "Manipulaci\u00f3n de datos" },
	{ "IDS_GEOSPATIAL", "Geoespacial" },
	{ "IDS_PRESENTATION", "Presentaci\u00f3n" },
	{ "IDS_UTILITY", "Utilidad" },
	{ "IDS_VISUALIZATION", "Visualizaci\u00f3n" },
	{ "IDS_WATSON", "Watson" },

	{ "IDS_LANGUAGE", "Idioma" },
	{ "IDS_LAN_NATIVE", "Producto nativo" },
	{ "IDS_STATS_SYNTAX", "Sintaxis de SPSS Statistics" },
	{ "IDK_LAN_JAVA", "Java" },
	{ "IDK_LAN_PY2", "Python 2" },
	{ "IDK_LAN_PY3", "Python 3" },
	{ "IDK_LAN_R", "R" },

	{ "IDS_PROVIDER", "Desarrollado por" },
	{ "IDS_BUSINESS_PARTNER", "Business Partner" },
	{ "IDS_COMMUNITY", "Comunidad" },
	{ "IDS_IBM", "IBM" },

	{ "IDS_STATE", "Estado" },
	{ "IDS_NOT_INSTALLED", "No instalado" },
	{ "IDS_UPDATE_AVAILABLE", "Actualizaci\u00f3n disponible" },

	{ "IDS_APPLY", "Aplicar" },

	{ "IDS_LATEST_VERSION", "\u00daltima versi\u00f3n:" },
	{ "IDS_DATE", "Fecha:" },
	{ "IDS_INSTALLED_VERSION", "Versi\u00f3n instalada:" },
	{ "IDS_PREREQUISITES", "Requisitos previos:" },
	{ "IDS_MORE_INFO", "M\u00e1s info..." },

	{ "IDS_GET", "Obtener extensi\u00f3n" },
	{ "IDS_GET_UPDATE", "Obtener actualizaci\u00f3n" },
	{ "IDS_EXTENSIONS_TO_GET", "Extensiones para obtener:" },
	{ "IDS_UPDATES_TO_GET", "Actualizaciones para obtener:" },
	{ "IDS_EXTENSIONS_TO_REMOVE", "Extensiones para desinstalar:" },
	{ "IDS_SELECT_ALL_UPDATES", "Seleccionar todas las actualizaciones" },
	{ "IDS_SELECT", "Seleccionar" },

	{ "IDS_REMOVE", "Desinstalar extensi\u00f3n" },
	{ "IDS_SETTING_DOWNLOADS", "Valores para descargas" },
	{ "IDS_DOWNLOAD_INSTALL", "Descargar e instalar extensiones y actualizaciones seleccionadas" },
	{ "IDS_DOWNLOAD_NOT_INSTALL", "Descargar pero no instalar extensiones y actualizaciones seleccionadas" },
	{ "IDS_TARGET_FOLDER", "Carpeta de destino:" },
	{ "IDS_BROWSE", "Examinar" },

	{ "IDS_PRIVATE_EXTENSION", "Extensi\u00f3n privada" },
	{ "IDS_PRIVATE_ALERT",
			"Se ha seleccionado una o m\u00e1s extensiones privadas para la eliminaci\u00f3n. Las extensiones privadas no se pueden restaurar desde el sitio web de la comunidad de SPSS Predictive Analytics.\n\n\u00bfDesea continuar?" },
	{ "IDS_NOT_SHOW", "No mostrar esta alerta de nuevo" },
	{ "IDK_NOT_SHOW_KEY", Integer.valueOf(KeyEvent.VK_D) },

	{ "IDS_YES", "S\u00ed" },
	{ "IDK_YES_KEY", Integer.valueOf(KeyEvent.VK_Y) },
	{ "IDS_NO", "No" },
	{ "IDK_NO_KEY", Integer.valueOf(KeyEvent.VK_N) },
	{ "IDS_REQUIRED", "Obligatorio" },

	{ "IDS_GET_R", "Para obtener el complemento de integraci\u00f3n para R:" },
	{ "IDS_CLOSE", "Cerrar" },
	{ "IDS_HELP", "Ayuda" },
	{ "IDS_GET_R_DETAIL1", "Instalar Essentials for R. Los usuarios de Linux deben leer Essentials for R" },
	{ "IDS_GET_R_DETAIL2", "Instrucciones de instalaci\u00f3n para obtener informaci\u00f3n importante sobre c\u00f3mo instalar R." },

	{ "IDS_R_INSTALL", "Instrucciones de instalaci\u00f3n de Essentials for R" },
	{ "IDS_R_DOWNLOAD", "Instalar Plug-in for R" },
	{ "IDS_MODELER_R_INSTRUCTION",
			"* Para ejecutar la extensi\u00f3n, debe conectarse a un servidor donde est\u00e1 instalado el complemento para R o instale el complemento para R en el sistema local." },

	{ "IDS_CREATE_EXTENSION", "Crear paquete de extensi\u00f3n" },
	{ "IDS_OPTIONAL", "Opcional" },
	{ "IDS_CREATE_MESSAGE",
			"Los paquetes de extensi\u00f3n facilitan la distribuci\u00f3n de componentes personalizados a otros usuarios. Este di\u00e1logo le permite especificar el nombre y el \ncontenido del paquete. Los valores de esta pesta\u00f1a son obligatorios." },
	{ "IDS_NAME_LABEL", "Nombre:" },
	{ "IDK_NAME_LABEL_KEY", Integer.valueOf(KeyEvent.VK_N) },
	{ "IDS_FILES", "Archivos:" },
	{ "IDK_FILES_KEY", Integer.valueOf(KeyEvent.VK_F) },
	{ "IDS_SUMMARY", "Resumen:" },
	{ "IDK_SUMMARY_KEY", Integer.valueOf(KeyEvent.VK_S) },
	{ "IDS_DESCRIPTION", "Descripci\u00f3n:" },
	{ "IDK_DESCRITPION_KEY", Integer.valueOf(KeyEvent.VK_D) },
	{ "IDS_AUTHOR", "Autor:" },
	{ "IDK_AUTHOR_KEY", Integer.valueOf(KeyEvent.VK_U) },
	{ "IDS_VERSION", "Versi\u00f3n:" },
	{ "IDK_VERSION_KEY", Integer.valueOf(KeyEvent.VK_V) }, 
	{ "IDS_MINI_VERSION", "Versi\u00f3n m\u00ednima de SPSS Statistics:" },
	{ "IDK_MINI_VERSION_KEY", Integer.valueOf(KeyEvent.VK_P) }, 
	{ "IDS_TARGET_FILE", "Archivo de destino para paquete de extensi\u00f3n" },
	{ "IDK_TARGET_FILE_KEY", Integer.valueOf(KeyEvent.VK_T) },
	{ "IDK_APPLY_KEY", Integer.valueOf(KeyEvent.VK_A) },
	{ "IDS_RESET", "Restablecer" },
	{ "IDK_RESET_KEY", Integer.valueOf(KeyEvent.VK_R) },
	{ "IDS_MAX_VERSION", "Versi\u00f3n m\u00e1xima de SPSS Statistics:" }, 
	{ "IDS_INFO_FIELDS", "Campos de informaci\u00f3n" },
	{ "IDS_DATE_LB", "Fecha:" }, 
	{ "IDK_DATE_LB_KEY", Integer.valueOf(KeyEvent.VK_D) }, 
	{ "IDS_LINKS_LB", "Enlaces:" }, 
	{ "IDK_LINKS_LB_KEY", Integer.valueOf(KeyEvent.VK_L) }, 
	{ "IDS_KEYWORDS_LB", "Palabras clave:" }, 
	{ "IDK_KEYWORDS_LB_KEY", Integer.valueOf(KeyEvent.VK_K) }, 
	{ "IDS_PLATFORMS_LB", "Plataformas:" }, 
	{ "IDS_DEPENDENCIES", "Dependencias" },
	{ "IDS_PLUG_IN_R", "Se necesita el complemento de integraci\u00f3n para R" }, 
	{ "IDK_PLUG_IN_R_KEY", Integer.valueOf(KeyEvent.VK_U) }, 
	{ "IDS_R_PACKAGES", "Paquetes R obligatorios:" }, 
	{ "IDK_R_PACKAGES_KEY", Integer.valueOf(KeyEvent.VK_Q) }, 
	{ "IDS_PYTHON_MODULES", "M\u00f3dulos de Python obligatorios:" }, 
	{ "IDK_PYTHON_MODULES_KEY", Integer.valueOf(KeyEvent.VK_M) }, 
	{ "IDS_REQUIRED_BUNDLES", "Paquetes de extensi\u00f3n necesarios:" }, 
	{ "IDS_CATALOG_FOLDER", "Carpeta del cat\u00e1logo de traducci\u00f3n:" }, 
	{ "IDS_EXTENSION_DETAILS", "Detalles de extensi\u00f3n" }, 
	{ "IDS_DETAILS", "Detalles" }, 
	{ "IDS_RELEASE_DATE", "Fecha de publicaci\u00f3n:" },
	{ "IDS_COMPONENTS", "Componentes" }, 
	{ "IDS_CUSTOM_DIALOG", "Di\u00e1logos personalizados:" },
	{ "IDS_MENU_LOCATION", "Ubicaci\u00f3n de men\u00fa" },
	{ "IDS_EXTENSION_COMMANDS", "Comando(s) de extensi\u00f3n:" },
	{ "IDS_PYTHON_REQUIRED", "Se necesita el complemento de Python:" },
	{ "IDS_PYTHON_VERSION", "Versi\u00f3n de Python:" },
	{ "IDS_R_REQUIRED", "Complemento R necesario:" }, 
	{ "IDS_R_PACKAGE_LB", "Paquetes R:" },
	{ "IDS_PYTHON_MODULES_LB", "M\u00f3dulos de Python:" }, 
	{ "IDS_EXTENSION_BUNDLES_LB", "Paquetes de extensi\u00f3n:" },

	{ "IDS_ERR_1", "Se han seleccionado una o m\u00e1s extensiones para ambas acciones, actualizar y eliminar." }, 
	{ "IDS_ERR_2",
			"La versi\u00f3n m\u00e1xima de SPSS Statistics no puede ser menor que la versi\u00f3n m\u00ednima de SPSS Statistics." }, 
	{ "IDS_FILE_EXIST_WARNING_MESSAGE",
		"Uno o m\u00e1s archivos ya existe(n). \u00bfDesea reemplazar el archivo o archivos?" }, 
	{ "IDS_VIEW_README", "Ver archivo L\u00e9ame..." },
	{ "IDS_TERM_USE_TITLE", "Condiciones de uso de developerWorks" }, 
	{ "IDS_LICENSE_TITLE", "Licencia" },
	{ "IDS_TERM_USE_INTRODUCTION", "Las condiciones de uso siguientes están en vigor para este paquete de extensión." },
	{ "IDS_LICENSE_INTRODUCTION", "La licencia para este paquete de extensión:" }, 
	{" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Las condiciones de uso anteriores se aplican estrictamente al uso de los paquetes de extensión descargados de la comunidad SPSS de IBM developerWorks." },

	{"IDS_README_TITLE", "Detalles del paquete de extensión: Léame"},
	{"IDS_EXTENSION_README", "Información de Léame"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Detalles"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Resumen:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Descripción:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autor(es):"},
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Fecha de publicación:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Versión:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Versión mínima de SPSS Statistics:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Versión mínima de SPSS Modeler:"},
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Versión máxima de SPSS Modeler:"},
	{"IDS_EXTENSION_CUSTOM_NODES", "Nodos personalizados:"},
	{"IDS_EXTENSION_MODELER_PALETTE", "Paleta"},
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Enlaces:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Ver archivo Léame..."},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Ver condiciones de uso..."},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Componentes"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nombre"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Ubicación de menú"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Cuadro de diálogo personalizado:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Comando(s) de extensión:"},
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Dependencias"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Se necesita el complemento de Python:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Complemento R necesario:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Paquetes R:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Módulos de Python:"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Sí"},
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "No"},
	{"IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "Grupos de extensión:"},
	{"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Requisitos de extensión"},
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "El sistema no cumple los requisitos para ejecutar la extensión {0}."}, 
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "El sistema no cumple los requisitos para ejecutar la extensión {0}.\nLas extensiones Python no están admitidas en la versión de IBM SPSS Statistics Student Edition."}, 
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "El sistema no cumple los requisitos para ejecutar la extensión {0}.\nLas extensiones R no están admitidas en la versión de IBM SPSS Statistics Student Edition."}, 
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "El sistema podría no cumplir los requisitos para ejecutar la extensión {0}."},
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Su sistema cumple los requisitos para ejecutar la ampliación {0}."},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Obligatorio"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Instalado"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Versión de SPSS Statistics"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Versión de SPSS Modeler"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Complemento de integración para R"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz"},
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Complemento de integración para Java"}, 
	{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Sí"},
	{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "No"},
	{"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Descargando extensión {0} ..."},
	{"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Descargando e instalando la extensión {0} ..."},
	{"IDS_EXTENSION_BUNDLES_REMOVING", "Desinstalando la extensión {0} ..."},
	{"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extensión o extensiones instaladas\\n{1} extensión o extensiones actualizadas y\\n{2} extensión o extensiones desinstaladas con \\n{3} error(es)."},
	{"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extensiones descargadas y {1} extensiones desinstaladas con {2} anomalías."},
	{"IDS_EXTENSION_BUNDLE_REMOVE", "{0} extensiones desinstaladas con {1} anomalías."},

	{"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progreso"},

	{"IDS_NO_EXTENSION_MATCH", "Ninguna ampliación coincide con los criterios especificados."},

	/* licenses agreements */
    { "IDS_LICENSE_AGREEMENT_TITLE", "Acuerdo de licencia" },
    { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Antes de descargar las extensiones listadas aquí, debe revisar y aceptar el acuerdo de licencia siguiente:" },
    { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extensiones:" },
    { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Acuerdo de licencia:" },
    { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "La licencia anterior se aplica estrictamente al uso de las extensiones, listadas arriba, que se han descargado desde la colección de IBM SPSS Predictive Analytics en GitHub." },
    { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Acepto los términos del acuerdo de licencia." },
    { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "No acepto los términos del acuerdo de licencia. Las extensiones anteriores no se descargarán." },
    { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} de {1} grupos de licencias" },
    { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Anterior" },
    { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Siguiente  >" },
    { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Finalizar" },
    { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Cancelar" },
    { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
    { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "¿Realmente desea cancelar la descarga de todas las extensiones seleccionadas?" },

    { "IDS_VIEW_LICENSE", "Ver licencia..." },
    { "IDS_NO_EXTENSION_INSTALLED", "No se han instalado extensiones." },
    //private extension notice
    { "IDS_SHOW_PRIVATE_EXTENSIONS", "Mostrar extensiones privadas" },			
    { "IDK_PRIVATE_EXTENSION_KEY", Integer.valueOf(KeyEvent.VK_P) },
    { "IDS_PRIVATE_NOTICE1", "Las búsquedas y los filtros no" },			
    { "IDS_PRIVATE_NOTICE2", "se aplican a las extensiones privadas" },
    { "IDS_R_PACKAGE_NOTICE", "Nota: Los paquetes de R necesarios para las extensiones seleccionadas se descargarán en Internet, si es posible." },
    { "IDS_MEET_TOOLTIP", "El sistema cumple los requisitos para ejecutar la extensión."},
    { "IDS_NOT_MEET_TOOLTIP", "El sistema no cumple los requisitos para ejecutar la extensión."},
    { "IDS_MAYNOT_MEET_TOOLTIP", "El sistema podría no cumplir los requisitos para ejecutar la extensión."},
    { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "No se ha podido descargar el paquete de extensión {0} desde el sitio web de la comunidad SPSS. Inténtelo de nuevo más tarde."},
    { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "El grupo {0} se ha descargado correctamente en:"},
    { "IDS_EXTENSION_DOWNLOADED_TO", "Archivos de extensión descargados en:\n"},
    {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "No se ha podido instalar el paquete {0}. No se puede instalar en las ubicaciones especificadas."},
    {"IDS_EXTENSION_INSTALLED_TO", "Archivos de extensión instalados en:\n"},
    {"IDS_EXTENSION_DEPENDENCIES_QUERY", "Las extensiones siguientes son necesarias para una o varias de las que se están instalando. Tenga en cuenta que si las extensiones adicionales no están instaladas, es posible que la extensión dependiente no funcione correctamente:\n\n{0}\n\n¿Desea realizar la instalación?"},
    {"IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "Las extensiones siguientes son necesarias para una o varias de las que se están descargando. Tenga en cuenta que si las extensiones adicionales no están instaladas, es posible que la extensión dependiente no funcione correctamente:\n\n{0}\n\n¿Desea descargarlas?"},
    {"IDS_EXTENSION_NAMES", "Extensiones"},
    {"IDS_EXTENSION_SUCCESS_MSG1", "La instalación y la desinstalación continuarán en segundo plano.\nSe le notificará cuando hayan finalizado."},
    {"IDS_EXTENSION_SUCCESS_MSG2", "La instalación continuará en segundo plano.\nSe le notificará cuando haya finalizado."},
    {"IDS_EXTENSION_SUCCESS_MSG3", "La desinstalación continuará en segundo plano.\nSe le notificará cuando haya finalizado."},
    {"IDS_EXTENSION_FAILED_MSG", "Error en la instalación de la extensión: "},
    {"IDS_EXTENSION_INSTALL_MSG", "Instalación de"}, {"IDS_EXTENSION_UNINSTALL_MSG", "Desinstalación"}

	}; // End of sContents[][]

	/**
	 * Builds the fully qualified base name of the bundle family from this class's own name.
	 * Renaming or moving the package needs no change here. For
	 * "com.qualara.shared.extensionmanager.res.EmResBundle_es", the simple name "EmResBundle_es"
	 * starts at index 37. The substring up to that index is
	 * "com.qualara.shared.extensionmanager.res." and appending "EmResBundle" gives
	 * "com.qualara.shared.extensionmanager.res.EmResBundle".
	 */
	public static String getDefaultResourceBundleName()
	{
		// getName() gives the full name including the package, getSimpleName() gives the bare
		// class name, and indexOf finds where the bare name begins. The substring is therefore the
		// package prefix, including its trailing dot. Passing the resulting base name to
		// ResourceBundle.getBundle with a Spanish locale leads to the family member carrying the
		// _es suffix, which is this class. Other locales build their own suffixed candidate names
		// from the same base.
		return EmResBundle_es.class.getName().substring(0,
				EmResBundle_es.class.getName()
						.indexOf(EmResBundle_es.class.getSimpleName()))
				+ "EmResBundle";
	}

	// Retrieves default folder for images
	public static String getImageFolder()
	{
		// Returning the constant lets code outside this class build image resource paths from one
		// shared prefix. Because the path has no leading slash, ClassLoader.getResource resolves
		// it from the classpath root. Class.getResource would instead resolve the same string
		// relative to the calling class's package.
		return IMAGES_DIR;
	}

	/**
	 * Package-private, so only code in this package can call it. It reads the os.name system
	 * property on every call and caches nothing, so a change to that property made at run time is
	 * seen on the next call.
	 */
	static boolean isMacOS()
	{
		// When os.name is absent, the default "Windows" is used, which lowercases to "windows" and
		// gives false. Worked cases: "Mac OS X" becomes "mac os x" and matches, giving true;
		// "Windows 10" becomes "windows 10" and gives false; "Linux" gives false. Lowercasing
		// first makes the prefix test independent of the property's letter case. Only a value that
		// begins with those exact eight characters, including both spaces, counts as a match.
		return System.getProperty("os.name", "Windows").toLowerCase()
				.startsWith("mac os x");
	}

} // End of class EmResBundle_es
