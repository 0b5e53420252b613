// Stand-in for the data-mining host's extension framework: the dialog of a node.
package com.pasw.framework.ui.swing;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.ui.common.SystemPanelType;
import com.pasw.framework.ui.common.UICallbackRequest;
import com.pasw.framework.ui.swing.component.DisplayPanel;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public interface ExtensionObjectSwingUI {
	SwingResourceProvider getSwingResourceProvider();

	UICallbackRequest newUICallbackRequest(String actionName, Object data);

	Object invokeUICallback(UICallbackRequest request);

	JComponent getRootComponent();

	ExtensionObject getExtensionObject();

	JTabbedPane getJTabbedPane();

	DisplayPanel getSystemDisplayPanel(SystemPanelType type);

	ManagedUIElement getManagedUIElement(String id);

	ManagedPanel getManagedPanel(String id);

	Object getControlValue(String id);

	DisplayPanel getDisplayPanel(String id);

	Properties getControlValues();

	void refreshFromExtensionObject();
}
