/*
 * Kinds of completion entry; each selects list contents and rendering style.
 */
package com.qualara.shared.syntaxeditor;

public enum AUTO_COMPLETE_LEVEL {
  undefined, userDefined, command, subcommand, parameter, enum_keywod, global_param, global_param_enum, variable
}
