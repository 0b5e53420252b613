// Stand-in for the data-mining host's extension framework: the controls of a node dialog.
package com.pasw.ui.common.control;

import com.pasw.framework.ui.common.UIElement;

import java.util.Iterator;

public interface ControlManager {
	Iterator<String> getUIElementIDs();

	UIElement getUIElement(String id);

	void addAllControlListener(ControlListener listener);
}
