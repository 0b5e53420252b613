// Stand-in for the data-mining host's extension framework: a node dialog with a control manager.
package com.pasw.ui.swing.common;

import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.ui.common.FeatureUI;
import com.pasw.ui.common.control.ControlManager;

public interface SwingFeatureUI extends ExtensionObjectSwingUI, FeatureUI {
	ControlManager getControlManager();
}
