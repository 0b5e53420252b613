// Stand-in for the data-mining host's extension framework: the host's annotations panel.
package com.pasw.ui.swing.control;

import com.pasw.framework.ui.swing.SwingUIEvent;
import com.pasw.framework.ui.swing.component.DisplayPanel;

import javax.swing.JPanel;

public class CFAnnotationsPanel extends JPanel implements DisplayPanel {
	public void onSwingUIEvent(SwingUIEvent event) {
	}
}
