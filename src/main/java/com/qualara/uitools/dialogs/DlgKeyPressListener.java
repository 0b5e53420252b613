/*
 * Turns an Escape press into the matching dialog action. Inside a file chooser it cancels the
 * selection; elsewhere it posts a window-closing event to the enclosing window, as the close box
 * would. dialogKeyEvent forwards to keyPressed, so one routine serves both as a key listener and
 * as an IDlgKeyPressListener.
 */
package com.qualara.uitools.dialogs;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * The usual dialog keys: Escape cancels a file chooser, or closes the window the key was pressed
 * in as its close box would.
 */
public class DlgKeyPressListener extends KeyAdapter implements IDlgKeyPressListener {

    public void dialogKeyEvent(KeyEvent e) {
        keyPressed(e);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.VK_ESCAPE || e.isConsumed()) {
            return;
        }
        Component source = (Component) e.getSource();
        JFileChooser chooser = source instanceof JFileChooser ? (JFileChooser) source
                : (JFileChooser) SwingUtilities.getAncestorOfClass(JFileChooser.class, source);
        if (chooser != null) {
            chooser.cancelSelection();
        } else {
            Window window = SwingUtilities.getWindowAncestor(source);
            if (window != null) {
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        }
        // Consuming the press makes a second delivery of the same event return early at the
        // isConsumed test.
        e.consume();
    }
}
