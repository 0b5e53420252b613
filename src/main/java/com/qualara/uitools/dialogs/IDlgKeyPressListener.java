package com.qualara.uitools.dialogs;

import java.awt.event.KeyEvent;

/**
 * Told of each key pressed anywhere in a dialog.
 */
public interface IDlgKeyPressListener {
    void dialogKeyEvent(KeyEvent e);
}
