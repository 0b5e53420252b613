package com.qualara.uitools.dialogs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * Layout rules shared by the toolkit's dialogs.
 */
public class UIToolDialogUtil {

    /**
     * @return true: command buttons go in a row below a dialog's view, not in a column beside it
     */
    public static boolean areCommandButtonsBelow() {
        return true;
    }

    /**
     * @return a new copy of the margins between a dialog's edge and its content
     */
    public static Insets getStandardDialogInsets() {
        return new Insets(8, 8, 8, 8);
    }

    /**
     * Gives every button directly in the panel the preferred width of the widest one.
     */
    public static void normalizeButtonWidths(JPanel panel) {
        int width = 0;
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton) {
                c.setPreferredSize(null);
                width = Math.max(width, c.getPreferredSize().width);
            }
        }
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton) {
                Dimension size = new Dimension(width, c.getPreferredSize().height);
                c.setPreferredSize(size);
                c.setMinimumSize(size);
            }
        }
    }
}
