// Stand-in for the data-mining host's extension framework: a listener to the controls of a node dialog.
package com.pasw.ui.common.control;

public interface ControlListener {
	void controlValueChanged(ControlEvent event);

	void controlSelectionChanged(ControlEvent event);
}
