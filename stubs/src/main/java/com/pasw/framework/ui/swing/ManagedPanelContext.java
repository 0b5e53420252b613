// Stand-in for the data-mining host's extension framework: the context of a panel an extension manages.
package com.pasw.framework.ui.swing;

public interface ManagedPanelContext {
	ExtensionObjectSwingUI getExtensionObjectUI();
}
