/*
 * CellEditor for JList cells: returns the component editing value at index ndx, given its
 * selection state.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JList;

/**
 * List cell editor
 */

public interface IListCellEditor extends CellEditor {
	public Component getListCellEditorComponent(JList list,
												Object value,
												boolean isSelected,
												int	ndx);
}
