// Stand-in for the data-mining host's extension framework: layout helpers.
package com.pasw.ui.swing.common;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DialogUtil {
	public static void addUsingGBL(JPanel panel, JComponent component, GridBagConstraints c, int x, int y, int width,
			int height, int anchor, Insets insets) {
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = width;
		c.gridheight = height;
		c.anchor = anchor;
		c.insets = insets;
		panel.add(component, c);
	}
}
