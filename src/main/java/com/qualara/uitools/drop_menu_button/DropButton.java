package com.qualara.uitools.drop_menu_button;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A button that drops down a popup, e.g. holding a ColorMenuPicker; the button is the popup's
 * invoker.
 */
@SuppressWarnings("serial")
public class DropButton extends JButton {

    private final JPopupMenu mPopup = new JPopupMenu();

    public DropButton(String text, JComponent content) {
        super(text);
        mPopup.add(content);
        addActionListener((ActionEvent e) -> mPopup.show(this, 0, getHeight()));
    }
}
