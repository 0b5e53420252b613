/*
 * Keeps at most one in-place editor over a list cell. editCellAt adds the IListCellEditor's
 * component as a child of the list at the cell's bounds and registers the list as the editor's
 * listener. Stopping or cancelling the editor calls back editingStopped or editingCanceled, and
 * both go through removeEditor. A non-null mEditorComponent marks an edit in progress, and
 * mEditingIndex holds its row.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * A list whose cells are edited in place: a double-click or F2 opens the list cell editor over the
 * cell, Enter or moving the focus away stores the value through IEditableListModel.setValueAt, and
 * Escape drops the edit.
 */
public class EditableList extends JList implements CellEditorListener {

    private IListCellEditor mCellEditor;
    private Component mEditorComponent;
    private int mEditingIndex = -1;
    /**
     * A single shared listener instance, so the remove-then-add in editCellAt keeps it registered
     * only once when the cell editor hands back the same component for each edit.
     */
    private final FocusAdapter mStopOnFocusLost = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            if (isEditing()) {
                mCellEditor.stopCellEditing();
            }
        }
    };

    /**
     * The model is cast to IEditableListModel when editing starts and ends, so a model of another
     * type set later would fail at that cast.
     */
    public EditableList(IEditableListModel model) {
        super(model);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    editCellAt(locationToIndex(e.getPoint()));
                }
            }
        });
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "startEditing");
        getActionMap().put("startEditing", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                editCellAt(getSelectedIndex());
            }
        });
    }

    public void setListCellEditor(IListCellEditor editor) {
        mCellEditor = editor;
    }

    public IListCellEditor getListCellEditor() {
        return mCellEditor;
    }

    public boolean isEditing() {
        return mEditorComponent != null;
    }

    /**
     * Opens the cell editor over the cell at index; returns false when the cell cannot be edited.
     */
    public boolean editCellAt(int index) {
        if (mCellEditor == null || index < 0 || index >= getModel().getSize()
                || !((IEditableListModel) getModel()).isCellEditable(index)) {
            return false;
        }
        // A running edit is committed first. If the editor refuses to stop, that edit stays open
        // and no new one begins.
        if (isEditing() && !mCellEditor.stopCellEditing()) {
            return false;
        }
        Rectangle bounds = getCellBounds(index, index);
        mEditingIndex = index;
        mEditorComponent = mCellEditor.getListCellEditorComponent(this, getModel().getElementAt(index), true, index);
        mEditorComponent.setBounds(bounds);
        add(mEditorComponent);
        mCellEditor.addCellEditorListener(this);
        mEditorComponent.removeFocusListener(mStopOnFocusLost);
        mEditorComponent.addFocusListener(mStopOnFocusLost);
        mEditorComponent.validate();
        mEditorComponent.requestFocusInWindow();
        repaint(bounds);
        return true;
    }

    private void removeEditor() {
        mCellEditor.removeCellEditorListener(this);
        // The editor field is cleared before the component is removed, so a focusLost from the
        // removed editor finds isEditing false and does not stop the edit a second time.
        Component editor = mEditorComponent;
        mEditorComponent = null;
        remove(editor);
        int index = mEditingIndex;
        mEditingIndex = -1;
        requestFocusInWindow();
        repaint();
        // Guards against the model having shrunk while the editor was open.
        if (index >= 0 && index < getModel().getSize()) {
            setSelectedIndex(index);
        }
    }

    public void editingStopped(ChangeEvent e) {
        // The index and value are read first because removeEditor resets mEditingIndex to -1 and
        // detaches this listener.
        int index = mEditingIndex;
        Object value = mCellEditor.getCellEditorValue();
        removeEditor();
        ((IEditableListModel) getModel()).setValueAt(value, index);
    }

    public void editingCanceled(ChangeEvent e) {
        removeEditor();
    }
}
