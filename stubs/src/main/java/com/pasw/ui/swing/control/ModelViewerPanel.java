// Stand-in for the data-mining host's extension framework: the host's model viewer.
package com.pasw.ui.swing.control;

import com.pasw.framework.ui.common.UIElement;
import com.pasw.framework.ui.swing.SwingUIEvent;
import com.pasw.framework.ui.swing.component.DisplayPanel;

import javax.swing.JPanel;

public class ModelViewerPanel<T> extends JPanel implements DisplayPanel, UIElement {
	public String getExpression(int index) {
		return null;
	}

	public String getDefaultFileName() {
		return null;
	}

	public String getExportHTML() {
		return null;
	}

	public void onSwingUIEvent(SwingUIEvent event) {
	}
}
