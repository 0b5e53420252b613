// Stand-in for the data-mining host's extension framework: the context a dialog peer is attached in.
package com.pasw.framework.ui.swing;

public interface ExtensionObjectSwingUIContext {
}
