package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import javax.swing.DefaultListModel;

/**
 * A DefaultListModel whose rows can all be edited in an EditableList.
 */
public class DefaultEditableListModel extends DefaultListModel implements IEditableListModel {

	public void setValueAt(Object value, int index) {
		setElementAt(value, index);
	}

	public boolean isCellEditable(int index) {
		return true;
	}
}
