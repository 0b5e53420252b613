package com.qualara.uitools.controls;

import javax.swing.JTextField;

/**
 * A text field with an undo / cut / copy / paste context menu.
 */
@SuppressWarnings("serial")
public class ContextEnabledTextField extends JTextField implements TextCompUndoManagerHolder {

    private final TextCompUndoManager mUndoManager;
    private final TextContextMenu mContextMenu;

    public ContextEnabledTextField(String text, int columns) {
        super(text, columns);
        mUndoManager = new TextCompUndoManager(this);
        mContextMenu = new TextContextMenu(this, mUndoManager);
    }

    public TextCompUndoManager getUndoManger() {
        return mUndoManager;
    }

    /**
     * @return true while the context menu is showing (focus then moves into the menu)
     */
    protected boolean isPopupisVisible() {
        return mContextMenu.isVisible();
    }
}
