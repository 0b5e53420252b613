// Stand-in for the data-mining host's extension framework: the Swing user-interface services of a session.
package com.pasw.framework.ui.swing;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.ui.common.UISession;

public class DefaultFrameworkSwingSupport implements FrameworkSwingSupport {
	private final UISession session;

	public DefaultFrameworkSwingSupport(UISession session) {
		this.session = session;
	}

	public void helpRequested(ExtensionObjectSwingUI ui) {
	}

	public ExtensionObjectSwingUI newSwingUI(Feature feature) {
		return new DefaultSwingUI((FeatureImpl) feature, session);
	}
}
