package com.qualara.uitools.controls;

import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * The undo history of one text component; it follows the component when its document is
 * replaced.
 */
@SuppressWarnings("serial")
public class TextCompUndoManager extends UndoManager {

    public TextCompUndoManager(JTextComponent comp) {
        comp.getDocument().addUndoableEditListener(this);
        comp.addPropertyChangeListener("document", e -> {
            if (e.getOldValue() != null) {
                ((javax.swing.text.Document) e.getOldValue()).removeUndoableEditListener(this);
            }
            comp.getDocument().addUndoableEditListener(this);
            discardAllEdits();
        });
    }
}
