package com.qualara.uitools.util;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only, word-wrapped message with an icon beside it, optionally under a titled border.
 * A focusable message can be reached with the keyboard, so screen readers read it.
 */
@SuppressWarnings("serial")
public class AccessibleTextAreaPanel extends JPanel {

    public AccessibleTextAreaPanel(String text, Icon icon, String title, boolean focusable) {
        super(new BorderLayout(6, 0));
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setOpaque(false);
        area.setFont(UIManager.getFont("Label.font"));
        area.setFocusable(focusable);
        area.getAccessibleContext().setAccessibleName(title != null ? title : text);
        if (icon != null) {
            JLabel iconLabel = new JLabel(icon);
            iconLabel.setVerticalAlignment(JLabel.TOP);
            add(iconLabel, BorderLayout.WEST);
        }
        add(area, BorderLayout.CENTER);
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
    }
}
