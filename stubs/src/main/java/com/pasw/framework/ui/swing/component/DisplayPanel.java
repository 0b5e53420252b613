// Stand-in for the data-mining host's extension framework: a panel of a node dialog that shows output.
package com.pasw.framework.ui.swing.component;

import com.pasw.framework.ui.swing.SwingUIEvent;

public interface DisplayPanel {
	void onSwingUIEvent(SwingUIEvent event);
}
