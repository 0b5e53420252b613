/*
 * Wraps JOptionPane to show the extension manager's message boxes. The confirm dialog shows
 * localized Yes and No buttons and maps the clicked button's index to this class's own result
 * constants. The error dialog shows the message with an error icon.
 */
package com.qualara.shared.extensionmanager.ui.util;

import com.qualara.shared.extensionmanager.res.EmResUtil;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Message boxes of the extension manager. Unlike the builder's alert pane, the message comes
 * before the title.
 */
public class ExtensionMgrAlertPane {

    /**
     * These values differ from JOptionPane's own constants, so callers must compare against these.
     */
    public static final int CLOSED_OPTION = -1;
    public static final int YES_OPTION = 1;
    public static final int NO_OPTION = 2;

    public static enum IconType {
        eError,
        eInformation,
        eWarning,
        eQuestion
    }

    public static enum OptionType {
        YES_NO_OPTION
    }

    private ExtensionMgrAlertPane() {
    }

    /**
     * @return YES_OPTION, NO_OPTION, or CLOSED_OPTION when the box was closed.
     */
    public static int showConfirmDialog(Window owner, String message, String title, IconType iconType, OptionType optionType) {
        String[] options = { EmResUtil.getString("IDS_YES"), EmResUtil.getString("IDS_NO") };
        // The custom options array supplies the button labels, and Yes is focused by default.
        int choice = JOptionPane.showOptionDialog(owner, message, title, JOptionPane.DEFAULT_OPTION,
                toMessageType(iconType), null, options, options[0]);
        // showOptionDialog returns -1 when the box is closed, and otherwise the index of the
        // button. For example, index 0 maps to YES_OPTION (1) and index 1 maps to NO_OPTION (2).
        return (choice < 0) ? CLOSED_OPTION : (choice == 0 ? YES_OPTION : NO_OPTION);
    }

    public static void showErrorMessageDialog(Window owner, String message, String title) {
        JOptionPane.showMessageDialog(owner, message, title, JOptionPane.ERROR_MESSAGE);
    }

    private static int toMessageType(IconType iconType) {
        switch (iconType) {
        case eError:
            return JOptionPane.ERROR_MESSAGE;
        case eInformation:
            return JOptionPane.INFORMATION_MESSAGE;
        case eWarning:
            return JOptionPane.WARNING_MESSAGE;
        // eQuestion, and any other value, falls through to the question icon.
        default:
            return JOptionPane.QUESTION_MESSAGE;
        }
    }
}
