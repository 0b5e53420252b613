// Stand-in for the data-mining host's extension framework: a menu action declared by an extension.
package com.pasw.ui.swing.common.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ExtensionAction extends AbstractAction {
	private final ActionDescriptor descriptor;

	public ExtensionAction(ActionDescriptor descriptor) {
		super(descriptor.getID());
		this.descriptor = descriptor;
	}

	public ActionDescriptor getActionDescriptor() {
		return descriptor;
	}

	public void actionPerformed(ActionEvent e) {
	}
}
