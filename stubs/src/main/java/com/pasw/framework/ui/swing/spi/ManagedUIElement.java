// Stand-in for the data-mining host's extension framework: an element of a managed panel, written by the extension.
package com.pasw.framework.ui.swing.spi;

import com.pasw.framework.ui.swing.SwingResourceProvider;

import java.util.List;

import javax.swing.JComponent;

public interface ManagedUIElement {
	void initUIElement(String id, SwingResourceProvider resources);

	JComponent getLayoutComponent();

	List<JComponent> getFocusComponents();

	JComponent getComponent();

	boolean isCopy();

	boolean hasSelection();

	boolean canTransfer(List<Object> data);

	List<Object> getTransferData(String flavor, boolean cut);

	void transferData(List<Object> data);
}
