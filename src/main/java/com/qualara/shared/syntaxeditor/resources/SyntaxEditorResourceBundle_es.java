/*
 * Supplies Spanish text for the syntax editor through Java's ListResourceBundle, in one static
 * table that also holds image file names and integer key codes. The base class calls getContents
 * and builds its key lookup from the returned table, so every value here is reached by key through
 * the bundle rather than read directly. Two static helpers sit beside the table and need no bundle
 * instance: one gives the folder where the images live, the other the base name that the locale
 * lookup resolves to this Spanish variant.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the base name is what ResourceBundle.getBundle matches against a Spanish
 * locale. The implicit public no-argument constructor is what lets getBundle create this class by
 * reflection, so adding a constructor that takes arguments without keeping a no-argument one would
 * stop it loading.
 */
public class SyntaxEditorResourceBundle_es extends ListResourceBundle
{
	/**
	 * Each row is a key and value pair, and keys must stay unique within the table. Entries ending
	 * in _KEY hold Integer values, not strings: each is the character code of the letter in its
	 * trailing comment, so 90 is 'Z' and 65 is 'A'. Callers must fetch these with getObject,
	 * because getString casts to String and would throw ClassCastException. Image entries are bare
	 * file names with no folder, unlike the path from getImageFolder. Message values containing
	 * {0} and {1} leave those placeholders for the caller to fill in. Any key missing here is
	 * looked up in the parent bundle, if one is set.
	 */
	static Object[][] contents = {
	
	// Images
    {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
    {"IDS_BOLD_IMAGE", "Bold.png"},
    {"IDS_ITALIC_IMAGE", "Italic.png"},
    {"IDS_UNDERLINE_IMAGE", "Underline.png"},
	{"IDS_FONT_BOLD", "Negrita"},
	{"IDS_FONT_ITALIC", "Cursiva"},
	{"IDS_FONT_UNDERLINE", "Subrayado"},

	/** Syntax Color Coding strings */
	{"IDS_SYNTAX_COLOR_CODING_TITLE", "Codificación de color de sintaxis"},
	{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Visualizar codificación de color de sintaxis"},
    {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY" , 90},	// Z
	{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandos"},
    {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY" , 65},	// A
	{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcomandos"},
    {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY" , 66},	// B
	{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Palabras clave"},
    {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY" , 80},	// P
	{"IDS_SYNTAX_COLOR_VALUES_TITLE", "Valores"},
    {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY" , 86},	// V
	{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comentarios"},
    {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY" , 69},	// E
	{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Comillas"},
    {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY" , 79},	// O
	{"IDS_ERROR_COLOR_CODING_TITLE", "Error de codificación de color"},

	{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizar codificación de color de validación"},
    {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY" , 67},	// C
	{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandos"},
    {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY" , 77},	// M
	{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "En comandos"},
    {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY" , 83},	// S

   	/** Auto Complete Settings strings */
    {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Configuración de Autocompletar"},
	{"IDS_AUTO_DISPLAY_CONTROL", "Muestra automáticamente el control de autocompletar"},
    {"IDS_AUTO_DISPLAY_CONTROL_KEY" , 68},	// D
	{"IDS_INDENT_SIZE", "Tamaño de sangría (espacios):"},
    {"IDS_INDENT_SIZE_KEY" , 73},	// I
	{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "El tamaño de la sangría debe estar comprendido entre 1 y 10"},
	{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "El tamaño de la sangría debe ser un entero (entre 1 y 10)"},

	// Gutter strings
    {"IDS_GUTTER_TITLE", "Medianil"},
    {"IDS_DISPLAY_LINE_NUMS", "Mostrar numeración de línea"},
    {"IDS_DISPLAY_LINE_NUMS_KEY" , 84},	// T
    {"IDS_DISPLAY_COMMAND_SPANS", "Mostrar amplitudes de comandos"},
    {"IDS_DISPLAY_COMMAND_SPANS_KEY" , 78},	// N

	// Display pane strings
    {"IDS_PANELS_TITLE", "Paneles"},
	{"IDS_DISPLAY_NAVIGATION_PANE", "Mostrar el panel de navegación"},
    {"IDS_DISPLAY_NAVIGATION_PANE_KEY" , 76},	// L
    {"IDS_AUTO_DISLAY_ERRORPANE", "Abre automáticamente el panel Seguimiento de errores al detectar errores."}, 
    {"IDS_AUTO_DISLAY_ERRORPANE_KEY" , 82},	// R
	{"IDS_OPTIMIZE_RTOL", "Optimizar para idiomas de derecha a izquierda"},
	{"IDS_OPTIMIZE_RTOL_KEY" , 72},	// H

    // Paste at strings
    {"IDS_PASTE_AT_LABEL", "Pegar sintaxis de cuadros de diálogo"},
    {"IDS_PASTE_AT_LABEL_KEY" , 71},	// G
    {"IDS_PASTE_AFTER_LAST_COMMAND", "Después de último comando"},
	{"IDS_PASTE_AT_CURSOR", "En el cursor o selección"},

	/** Error Pane strings */
	{"IDS_ERRORPANE_LINE", "Línea"},
	{"IDS_ERRORPANE_COMMAND", "Comando"},
	{"IDS_ERRORPANE_INFO", "Información"},
	{"IDS_ERRORPANE_EXCEED_WARN", "Se han detectado más de 50 errores en el archivo de sintaxis."},
    
    /** Gutter menu strings */
	{"IDS_GUTTER_LINENUMS_MENU", "Números de línea"},
	{"IDS_GUTTER_COMMANDSPANS_MENU", "Amplitudes de comando"},
	{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Alternar punto de corte"},
	{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Borrar todos los puntos de corte"},
	{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Alternar marcador"},
	{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Borrar todos los marcadores"},
	{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Cambiar nombre a marcador"},
	{"IDS_HIDE_NAV_PANE", "Ocultar panel de navegación"},
	{"IDS_SELECT_COMMAND", "Seleccionar comando"},
	{"IDS_MAX_BOOKMARKS", "Sólo puede haber un máximo de nueve (9) marcadores den un archivo de sintaxis."},


	/** Document Validation strings */
	{"IDS_UNKNOWD_COMMAND", "Comando desconocido"},
    {"IDS_EQUAL_REQUIRED", "Falta el signo igual"},
    {"IDS_NOEQUAL_REQUIRED", "Signo igual no válido"},
    {"IDS_MISSING_CLOSING_BRAKET", "Falta el paréntesis de cierre"},
    {"IDS_MISSING_CLOSING_PERIOD", "Falta un punto de cierre en un bloque de sintaxis"},
    {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere la palabra clave {1}"},
	{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere un {1} correspondiente"},
    {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "El comando {0} requiere su comando de inicio correspondiente"},
    {"IDS_LINE_TOO_LONG", "Para la sintaxis compatible con todos los modos de ejecución, limite la longitud de líneas a 251 bytes."},
	{"IDS_MISSING_END_QUOTE", "Faltan las comillas de cierre"},
    {"IDS_MISSING_END_BRAKET", "Falta el paréntesis de cierre"},
    {"IDS_MISSING_OPENING_BRAKET", "Falta el paréntesis de apertura"},

    {"IDS_COMMAND_UNSUPPORTED", "No se ha encontrado ninguna licencia para el comando {0}."},

	// Gutter accessibility strings
    {"IDS_GUTTER_LINE_NUMS", "Números de línea"},
    {"IDS_GUTTER_BREAKPOINT", "Punto de corte"},
    {"IDS_GUTTER_BREAKPOINTCOLUMN", "Columna de punto de corte"},
    {"IDS_GUTTER_BOOKMARK", "Marcador"},
    {"IDS_GUTTER_BOOKMARKCOLUMN", "Columna de marcador"},
	{"IDS_GUTTER_ARROW_COL", "Columna de flecha de signo de intercalación"},
	{"IDS_GUTTER_COMMAND_SPANS", "Amplitudes de comando"},

    /** Key map strings */
	{"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL", "Navegación:"},
    {"IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL_KEY" , 78},	// N	
	{"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL", "Edición:"},
    {"IDS_SYNTAX_KEYSTROKE_EDITING_LABEL_KEY" , 73},	// I
	{"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL", "Marcadores:"},
    {"IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL_KEY" , 77},	// M	
    {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Pulsación de teclas"},
    {"IDS_SYNTAX_ACTION_COLUMN_NAME", "Acción"},
    {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Unir líneas (eliminar saltos de líneas, creando una sola línea)"},
    {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicar la línea actual o la selección"},
    {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Suprimir la línea actual o las líneas seleccionadas"},
    {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Eliminar las líneas vacías de la selección"},
    {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activar modalidad de edición de columna en líneas seleccionadas"},
    {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Desactivar modalidad de edición de columna"},
    {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Mover el texto seleccionado hacia arriba"},
    {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Mover el texto seleccionado hacia abajo"},
    {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Recortar espacios iniciales"},
    {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Recortar espacios finales"},
    {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Recortar espacios iniciales y finales"},
    {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Ejecutar selección"},
    {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Sangría automática para el texto seleccionado"},
    {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Sangrar hacia la derecha texto seleccionado"},
    {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Sangrar hacia la izquierda texto seleccionado"},
    {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Ir al siguiente error"},
    {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Abrir la lista de autocompletar"},
    {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Añadir número de método abreviado de marcador"},
    {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Ir al número de método abreviado de marcador"},
    {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Ir al siguiente marcador"},
    {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Ir al marcador anterior"},
    {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Ir a la parte superior del panel de contenido"},
    {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Conmutar la modalidad de sobrescritura"},
    {"IDS_SYNTAX_SHORTCUT_COPY", "Copiar al portapapeles"},
    {"IDS_SYNTAX_SHORTCUT_CUT", "Cortar al portapapeles"},
    {"IDS_SYNTAX_SHORTCUT_PASTE", "Pegar del portapapeles"}
	};

	/**
	 * The path uses slashes and has no leading slash. That is the form a ClassLoader resource
	 * lookup expects, and it is not the dotted form of a package name. It ends in a slash so that
	 * an image file name from the table can be appended directly, giving for example
	 * com/qualara/shared/syntaxeditor/resources/images/Bold.png.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/" + "images/";

	/**
	 * Static, so callers can build an image path before any bundle has been loaded.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Return the fully qualified name of the default resource bundle.
	 */
	public static String getDefaultResourceBundleName()
	{
		// Returns the dotted base name with no locale suffix. Passing it to
		// ResourceBundle.getBundle with a Spanish locale is what selects this class. Other locales
		// get their own variant, and the root bundle is used when nothing more specific matches.
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}

	/**
	 * ListResourceBundle calls this when it first needs a key and caches the pairs it reads.
	 * Changes made to the array after that first lookup are not seen by the bundle that already
	 * loaded it.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so every instance of this bundle reads the same
		// table.
		return contents;
	}
}
