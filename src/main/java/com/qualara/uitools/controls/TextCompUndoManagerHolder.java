package com.qualara.uitools.controls;

/**
 * A component that keeps an undo history, so a dialog can clear it when it resets its fields.
 */
public interface TextCompUndoManagerHolder {
    TextCompUndoManager getUndoManger();
}
