// Stand-in for the data-mining host's extension framework: the context of a control an extension supplies.
package com.pasw.framework.ui.swing;

public interface PropertyControlContext {
	ExtensionObjectSwingUI getExtensionObjectUI();
}
