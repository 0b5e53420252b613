/*
 * Declares the fixed set of attribute kinds as enum constants, with no fields, constructors or
 * methods. Each constant carries only its name and position, so renaming one changes what name()
 * and valueOf() accept, and inserting or reordering constants shifts every later ordinal().
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

/**
 *  Enum attribute types
 *
 */

public enum AttrType
{
  elementId,
  title,
  ellipTitle,
  subTitle,
  mnemonic,
  tip,
  itemList,
  radioItems,
  editType,
  targetListType,
  syntax,
  syntaxOff,
  modal,
  helpFile,
  defaultValue,
  copyMove,
  minValue,
  maxValue,
  stepSizeValue,
  browserSystem,
  browserOp,
  browserType,
  launches,
  required,
  varFilters,
  fieldSource,
  customPath,
  fileFilters,
  selectionType,
  requiredAddOns,
  separator,
  quotation,
  secureText,
  tableAction,
  tableCol,
  tableLinking,
  displayType,
  currentDate,
  isMultiItem,
  enablingRule,
  titlePos,
  comboEditable,
  contentType,
  quoteHandleType,
  textBoxCols,
  visibleItems,
  menuItem,
  position,
  canScore,
  scriptType,
  chooserType,
    propHeader,
    scoringScript,
    nodeType,
    palette,
    nodeImage
}
