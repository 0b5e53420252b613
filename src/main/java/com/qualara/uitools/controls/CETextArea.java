package com.qualara.uitools.controls;

import javax.swing.JTextArea;

/**
 * A text area with an undo / cut / copy / paste context menu.
 */
@SuppressWarnings("serial")
public class CETextArea extends JTextArea implements TextCompUndoManagerHolder {

    private final TextCompUndoManager mUndoManager;

    public CETextArea() {
        mUndoManager = new TextCompUndoManager(this);
        new TextContextMenu(this, mUndoManager);
    }

    public TextCompUndoManager getUndoManger() {
        return mUndoManager;
    }
}
