// Stand-in for the data-mining host's extension framework: the description of a dialog action.
package com.pasw.ui.swing.common.actions;

public interface ActionDescriptor {
	String getID();
}
