/*
 * Adds to ListModel a per-index editable check and a value setter.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import javax.swing.ListModel;

/**
 * An editable list model
 */

public interface IEditableListModel extends ListModel {
	public void	setValueAt(Object value, int index);
	public boolean isCellEditable(int index);
}
