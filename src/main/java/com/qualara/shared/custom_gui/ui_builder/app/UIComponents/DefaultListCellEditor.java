package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * List cell editor that edits a cell's text in a text field.
 */
public class DefaultListCellEditor extends DefaultCellEditor implements IListCellEditor {

	public DefaultListCellEditor(JTextField textField) {
		super(textField);
	}

	public Component getListCellEditorComponent(JList list, Object value, boolean isSelected, int ndx) {
		delegate.setValue(value);
		return editorComponent;
	}
}
