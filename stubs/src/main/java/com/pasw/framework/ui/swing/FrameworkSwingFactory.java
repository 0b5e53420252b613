// Stand-in for the data-mining host's extension framework: the factory of the Swing user-interface services.
package com.pasw.framework.ui.swing;

import com.pasw.framework.ui.common.UISession;

public class FrameworkSwingFactory {
	private static final FrameworkSwingFactory INSTANCE = new FrameworkSwingFactory();

	public static FrameworkSwingFactory getInstance() {
		return INSTANCE;
	}

	public FrameworkSwingSupport newFrameworkSwingSupport(UISession session) {
		return new DefaultFrameworkSwingSupport(session);
	}
}
