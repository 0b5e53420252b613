/*
 * Supplies the Spanish text, image file names and keyboard mnemonics for a syntax editor's
 * dialogs, gutter menus, error pane, validation messages and shortcut list, as key/value pairs
 * read through the standard ResourceBundle lookup. ResourceBundle.getBundle picks this class for a
 * Spanish locale because its name is the base name from getDefaultResourceBundleName plus the
 * "_es" suffix. Keys absent here fall back to that base bundle. getContents hands the shared
 * static table to ListResourceBundle, and getImageFolder gives the class-path folder for the image
 * entries.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Each row of contents is a {String key, value} pair, and the value type follows the suffix rule
 * in the class comment. "_IMAGE" entries hold bare file names. "_KEY" entries hold an Integer
 * widened from a char, so 'Z' becomes 90, the same code as KeyEvent.VK_Z. Because those values are
 * Integers, ResourceBundle.getString throws ClassCastException on them, so they must be read with
 * getObject. Messages such as IDS_COMMAND_REQUIRES_ENDCOMMAND contain positional placeholders {0}
 * and {1}, which the caller must substitute. Limits quoted in the text, such as 1 to 10 or 251
 * bytes, are wording only and are not checked here.
 */
public class SyntaxEditorResourceBundle_es extends ListResourceBundle {
  /**
   * Short cuts:
   * IDS_??? - String values
   * IDS_???_IMAGE - Images
   * IDS_???_KEY - Short cut keys
   */

  static Object[][] contents = {
                               // Insert image text
    { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
    { "IDS_BOLD_IMAGE", "Bold.png" },
    { "IDS_ITALIC_IMAGE", "Italic.png"},
    { "IDS_UNDERLINE_IMAGE", "Underline.png" },
    { "IDS_FONT_BOLD", "Negrita" },
    { "IDS_FONT_ITALIC", "Cursiva" },
    { "IDS_FONT_UNDERLINE", "Subrayado" },
    // Preference dialog box strings
    { "IDS_SYNTAX_COLOR_CODING_TITLE", "Codificación de color de sintaxis" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Visualizar codificación de color de sintaxis" },
    { "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", Integer.valueOf('Z') },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandos" },
    { "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", Integer.valueOf('C') },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcomandos" },
    { "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf('S') },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Palabras clave" },
    { "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf('B') },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE", "Valores" },
    { "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf('V') },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comentarios" },
    { "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf('O') },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Comillas" },
    { "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf('L') },
    { "IDS_ERROR_COLOR_CODING_TITLE", "Error de codificación de color" },    
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizar codificación de color de validación" },
    { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf('D') },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandos" },
    { "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf('M') },
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "En comandos" },        
    { "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf('A') },
    { "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Configuración de Autocompletar" },
    { "IDS_AUTO_DISPLAY_CONTROL", "Muestra automáticamente el control de autocompletar"},
    { "IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf('T') },        
    { "IDS_INDENT_SIZE", "Tamaño de sangría (espacios):" },
    { "IDS_INDENT_SIZE_KEY", Integer.valueOf('I') },
    { "IDS_INDENT_SIZE_MIN_MAX_WARNING", "El tamaño de la sangría debe estar comprendido entre 1 y 10" },
    { "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "El tamaño de la sangría debe ser un entero (entre 1 y 10)" },
    { "IDS_GUTTER_TITLE", "Medianil"},
    { "IDS_DISPLAY_LINE_NUMS", "Mostrar numeración de línea" },
    { "IDS_DISPLAY_LINE_NUMS_KEY", Integer.valueOf('U') },
    { "IDS_DISPLAY_COMMAND_SPANS", "Mostrar amplitudes de comandos" },
    { "IDS_DISPLAY_COMMAND_SPANS_KEY", Integer.valueOf('P') },
    { "IDS_PANELS_TITLE", "Paneles" },
    { "IDS_DISPLAY_NAVIGATION_PANE", "Mostrar el panel de navegación" },
    { "IDS_DISPLAY_NAVIGATION_PANE_KEY", Integer.valueOf('N') },
    { "IDS_AUTO_DISLAY_ERRORPANE", "Abre automáticamente el panel Seguimiento de errores al detectar errores." },
    { "IDS_AUTO_DISLAY_ERRORPANE_KEY", Integer.valueOf('E') },
    { "IDS_OPTIMIZE_RTOL", "Optimizar para idiomas de derecha a izquierda" },
    { "IDS_OPTIMIZE_RTOL_KEY", Integer.valueOf('R') },        
    { "IDS_PASTE_AT_LABEL", "Pegar sintaxis de cuadros de di\u00e1logo" },
    { "IDS_PASTE_AT_LABEL_KEY", Integer.valueOf('X') },
    { "IDS_PASTE_AFTER_LAST_COMMAND", "Después de último comando" },  
    { "IDS_PASTE_AT_CURSOR", "En el cursor o selección" },
 
    { "IDS_ERRORPANE_LINE", "Línea" },
    { "IDS_ERRORPANE_COMMAND", "Comando" },
    { "IDS_ERRORPANE_INFO", "Información" },

    { "IDS_ERRORPANE_EXCEED_WARN", "Se han detectado más de 50 errores en el archivo de sintaxis." },
    
    // Speficic gutter strings
    { "IDS_GUTTER_LINENUMS_MENU", "Números de línea" },  
    { "IDS_GUTTER_COMMANDSPANS_MENU", "Amplitudes de comando" },
    { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Alternar punto de corte" },
    { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Borrar todos los puntos de corte" },
    { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Alternar marcador" },
    { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Borrar todos los marcadores" },    
    { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Cambiar nombre a marcador" },
    
    { "IDS_HIDE_NAV_PANE", "Ocultar panel de navegación" },
    { "IDS_SELECT_COMMAND", "Seleccionar comando" },
    { "IDS_MAX_BOOKMARKS", "Sólo puede haber un máximo de nueve (9) marcadores den un archivo de sintaxis." },
    
    // syntax validation messages
    { "IDS_UNKNOWD_COMMAND", "Comando desconocido" },
    { "IDS_EQUAL_REQUIRED", "Falta el signo igual" },
    { "IDS_NOEQUAL_REQUIRED", "Signo igual no válido" },
    { "IDS_MISSING_CLOSING_BRAKET", "Falta el paréntesis de cierre" },
    { "IDS_MISSING_CLOSING_PERIOD", "Falta un punto de cierre en un bloque de sintaxis"},      
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere la palabra clave {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere un {1} correspondiente" },
    { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere la palabra clave {1}" },
    { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "El comando {0} requiere su comando de inicio correspondiente" },
    { "IDS_LINE_TOO_LONG", "Para la sintaxis compatible con todos los modos de ejecución, limite la longitud de líneas a 251 bytes." },
    { "IDS_MISSING_END_QUOTE", "Faltan las comillas de cierre" },
    { "IDS_MISSING_END_BRAKET", "Falta el paréntesis de cierre" },
    { "IDS_MISSING_OPENING_BRAKET","Falta el paréntesis de apertura" },
    { "IDS_MISSING_END_BRAKET", "Falta el paréntesis de cierre" },
    { "IDS_COMMAND_UNSUPPORTED", "No se ha encontrado ninguna licencia para el comando {0}." },
    
    // Gutter column strings
    { "IDS_GUTTER_LINE_NUMS", "Números de línea" },
    { "IDS_GUTTER_BREAKPOINT", "Punto de corte" },
    { "IDS_GUTTER_BREAKPOINTCOLUMN", "Columna de punto de corte" },
    { "IDS_GUTTER_BOOKMARK", "Marcador" },
    { "IDS_GUTTER_BOOKMARKCOLUMN", "Columna de marcador" },
    { "IDS_GUTTER_ARROW_COL", "Columna de flecha de signo de intercalación" },
    { "IDS_GUTTER_COMMAND_SPANS", "Amplitudes de comando" },
    
    // Short cut key panel
    { "IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Nuevos métodos abreviados de teclado:" },
    { "IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", Integer.valueOf('N') },
    { "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Métodos abreviados de teclado existentes:" },
    { "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", Integer.valueOf('E') },
    { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Pulsación de teclas" },
    { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Acción" },
    { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Unir líneas (eliminar saltos de líneas, creando una sola línea)" },
    { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicar la línea actual o la selección" },
    { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Suprimir la línea actual o las líneas seleccionadas" },
    { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Eliminar las líneas vacías de la selección" },
    { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activar modalidad de edición de columna en líneas seleccionadas" },
    { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Desactivar modalidad de edición de columna" },
    { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Mover el texto seleccionado hacia arriba" },
    { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Mover el texto seleccionado hacia abajo" },
    { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Recortar espacios iniciales" },
    { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Recortar espacios finales" },
    { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Recortar espacios iniciales y finales" },
    { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Ejecutar selección" },
    { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Sangría automática para el texto seleccionado" },
    { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Sangrar hacia la derecha texto seleccionado" },
    { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Sangrar hacia la izquierda texto seleccionado" },
    { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Ir al siguiente error" },
    { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Abrir la lista de autocompletar" },
    { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Añadir número de método abreviado de marcador" },
    { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Ir al número de método abreviado de marcador" },
    { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Ir al siguiente marcador" },
    { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Ir al marcador anterior" },
    { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Poner el foco en el panel de navegación" },
    { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Conmutar la modalidad de sobrescritura" },
    { "IDS_SYNTAX_SHORTCUT_COPY", "Copiar al portapapeles" },
    { "IDS_SYNTAX_SHORTCUT_CUT", "Cortar al portapapeles" },
    { "IDS_SYNTAX_SHORTCUT_PASTE", "Pegar del portapapeles" }
    };
  
  // Images directory, relative to the class path root.
  private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
  
  /**
   * Returns the image folder.
   * @return the image folder.
   */
  public static String getImageFolder() {
    // The path has no leading slash and ends with '/'. Plain concatenation with an image entry
    // therefore yields a resource name such as
    // "com/qualara/shared/syntaxeditor/resources/images/Bold.png". ClassLoader.getResource takes
    // names in exactly this form, whereas Class.getResource needs a leading slash before it treats
    // the name as absolute rather than relative to the calling class's package.
    return IMAGES_DIR;
  }

  /**
   * Returns the default resource bundle's name.
   * @return the name of the resource bundle.
   */
  public static String getDefaultResourceBundleName() {
    // The value is this class's fully qualified name without the "_es" suffix. Passing it to
    // ResourceBundle.getBundle with a Spanish locale resolves to this class, while other locales
    // resolve to their own suffixed class if present or else to the base bundle. Being static, it
    // can be called before any bundle instance exists.
    return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
  }

  /**
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every instance shares one table.
    // ListResourceBundle copies the pairs into its own lookup map the first time a key is
    // requested and throws NullPointerException if any key or value is null. For that reason,
    // every row added must have a non-null String key and a non-null value.
    return contents;
  }

}
