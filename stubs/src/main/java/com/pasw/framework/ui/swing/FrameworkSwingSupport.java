// Stand-in for the data-mining host's extension framework: the Swing user-interface services of a session.
package com.pasw.framework.ui.swing;

import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.ui.common.FrameworkUISupport;

public interface FrameworkSwingSupport extends FrameworkUISupport {
	void helpRequested(ExtensionObjectSwingUI ui);

	ExtensionObjectSwingUI newSwingUI(Feature feature);
}
