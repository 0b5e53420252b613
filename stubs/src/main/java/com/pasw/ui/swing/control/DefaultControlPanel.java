// Stand-in for the data-mining host's extension framework: a panel laid out with grid-bag constraints.
package com.pasw.ui.swing.control;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DefaultControlPanel extends JPanel {
	public DefaultControlPanel(String id) {
		super(new GridBagLayout());
		setName(id);
	}

	public void addComponent(JComponent component, int x, int y, int width, int height, double weightx, double weighty,
			int anchor, int fill, Insets insets) {
		add(component, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, insets, 0, 0));
	}

	public Insets getDefaultInsets() {
		return new Insets(2, 2, 2, 2);
	}
}
