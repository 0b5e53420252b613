// Stand-in for the data-mining host's extension framework: the host's modal sub-dialog.
package com.pasw.ui.swing.common;

import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.ui.common.control.ControlManager;

import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class AlertOptionPane {
	public static int showSubDialog(Component parent, JComponent content, String title, AlertOptionType optionType,
			SwingResourceProvider resources, ControlManager controlManager, Object okObject, Object cancelObject,
			String helpId, String extensionId, List data) {
		return JOptionPane.showConfirmDialog(parent, content, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
	}
}
