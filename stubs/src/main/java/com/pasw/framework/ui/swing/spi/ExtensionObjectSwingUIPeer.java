// Stand-in for the data-mining host's extension framework: the peer of a node dialog, written by the extension.
package com.pasw.framework.ui.swing.spi;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.pasw.framework.ui.swing.SwingUIEvent;

public interface ExtensionObjectSwingUIPeer {
	void initSwingUI(ExtensionObjectSwingUI ui, Properties properties, ExtensionObjectSwingUIContext context);

	void disposeSwingUI();

	void onSwingUIEvent(SwingUIEvent event);

	void handleAction(String action, String target, Properties properties);
}
