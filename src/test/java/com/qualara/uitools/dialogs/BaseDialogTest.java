/*
 * Builds a small dialog on the EDT and checks three things: that the command button panel sits in
 * the south of the content pane, that labels and access keys come from the supplied resource
 * bundle, and that Escape in a field closes the dialog when canDispose allows it and leaves it
 * open when it does not.
 */
package com.qualara.uitools.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BaseDialogTest {

    /**
     * Supplies a cancel label and an integer access key under the keys that the dialog and the
     * test read.
     */
    static class Labels extends ListResourceBundle {
        protected Object[][] getContents() {
            return new Object[][] { { "IDS_CANCEL", "Abbrechen" }, { "IDK_NAME_KEY", KeyEvent.VK_N } };
        }
    }

    /** A dialog whose init() builds its field before its own constructor body runs. */
    static class NameDialog extends BaseDialog {
        /**
         * Assigned in init() during construction, so it must have no initialiser; one would run
         * after super() and overwrite the field.
         */
        JTextField mName;
        /**
         * Read by canDispose. It starts false, so Escape is refused until the test sets it.
         */
        boolean mMayClose;

        NameDialog() {
            // Passes the Labels bundle, from which the cancel text and the access key are taken.
            super((java.awt.Frame) null, "Name", false, new Labels(), "images/");
        }

        @Override
        protected void init() {
            // The base set-up runs before the field is added to getViewPanel().
            super.init();
            mName = new JTextField(10);
            getViewPanel().add(mName);
        }

        protected JPanel setupCmdButtonPanel() {
            JPanel panel = new JPanel();
            // The cancel action takes its button text from IDS_CANCEL in the bundle, as the test
            // checks.
            panel.add(new JButton(createCancelAction()));
            return panel;
        }

        @Override
        protected boolean canDispose() {
            return mMayClose;
        }
    }

    @Test
    void escapeClosesTheDialogOnlyWhenItMayClose() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            NameDialog dlg = new NameDialog();
            assertEquals(BorderLayout.SOUTH,
                    ((BorderLayout) dlg.getContentPane().getLayout()).getConstraints(dlg.getCmdButtonPanel()));
            assertEquals("Abbrechen", ((JButton) dlg.getCmdButtonPanel().getComponent(0)).getText());
            assertEquals(KeyEvent.VK_N, dlg.getDlgAccessKey("IDK_NAME_KEY"));
            dlg.pack();
            // Shown so that disposal can be observed through isDisplayable.
            dlg.setVisible(true);

            // Escape is delivered straight to the field's key listeners rather than through the
            // event queue.
            KeyEvent esc = new KeyEvent(dlg.mName, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
            for (java.awt.event.KeyListener l : dlg.mName.getKeyListeners()) {
                l.keyPressed(esc);
            }
            // canDispose returned false, so the dialog is still displayable.
            assertTrue(dlg.isDisplayable());
            dlg.mMayClose = true;
            for (java.awt.event.KeyListener l : dlg.mName.getKeyListeners()) {
                l.keyPressed(esc);
            }
            // With mMayClose set, the same Escape disposes the dialog.
            assertFalse(dlg.isDisplayable());
        });
    }
}
