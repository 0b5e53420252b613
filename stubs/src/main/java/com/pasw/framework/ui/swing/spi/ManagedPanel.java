// Stand-in for the data-mining host's extension framework: a panel of a node dialog, written by the extension.
package com.pasw.framework.ui.swing.spi;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.ui.swing.ManagedPanelContext;

public interface ManagedPanel {
	void initManagedPanel(String id, Properties properties, ManagedPanelContext context);

	ManagedUIElement createManagedUIElement(String id);

	void disposeManagedPanel();
}
