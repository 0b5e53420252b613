/*
 * Builds the menu items once, each calling the text component or the shared undo manager, then
 * listens for mouse presses and releases on the component. At each popup trigger it enables the
 * items from the current selection, editability and undo state before showing the menu at the
 * mouse.
 */
package com.qualara.uitools.controls;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * The Undo / Cut / Copy / Paste / Delete / Select All menu of a text component, shown on the
 * platform's popup trigger.
 */
class TextContextMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    TextContextMenu(JTextComponent comp, TextCompUndoManager undo) {
        JMenuItem undoItem = add(UIToolResUtil.getString("IDS_UNDO"));
        undoItem.addActionListener(e -> undo.undo());
        addSeparator();
        JMenuItem cut = add(UIToolResUtil.getString("IDS_CUT"));
        cut.addActionListener(e -> comp.cut());
        JMenuItem copy = add(UIToolResUtil.getString("IDS_COPY"));
        copy.addActionListener(e -> comp.copy());
        JMenuItem paste = add(UIToolResUtil.getString("IDS_PASTE"));
        paste.addActionListener(e -> comp.paste());
        JMenuItem delete = add(UIToolResUtil.getString("IDS_DELETE"));
        delete.addActionListener(e -> comp.replaceSelection(""));
        addSeparator();
        add(UIToolResUtil.getString("IDS_SELECTALL")).addActionListener(e -> comp.selectAll());

        // Both press and release are checked because platforms differ in which of the two reports
        // the popup trigger.
        comp.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                show(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                show(e);
            }

            private void show(MouseEvent e) {
                if (!e.isPopupTrigger() || !comp.isEnabled()) {
                    return;
                }
                // Equal selection start and end means only a caret, so Cut, Copy and Delete stay
                // off.
                boolean selected = comp.getSelectionStart() != comp.getSelectionEnd();
                boolean editable = comp.isEditable();
                // Copy needs only a selection, while Undo, Cut, Paste and Delete also need an
                // editable component.
                undoItem.setEnabled(editable && undo.canUndo());
                cut.setEnabled(editable && selected);
                copy.setEnabled(selected);
                paste.setEnabled(editable);
                delete.setEnabled(editable && selected);
                // Focus is requested before showing, so the component is the focus owner while its
                // menu is up.
                comp.requestFocusInWindow();
                TextContextMenu.this.show(comp, e.getX(), e.getY());
            }
        });
    }
}
