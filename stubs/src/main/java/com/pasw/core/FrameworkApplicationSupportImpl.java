// Stand-in for the data-mining host's extension framework: the framework services of an application, with its settings and extension manager.
package com.pasw.core;

import com.pasw.core.extension.DefaultExtensionManager;
import com.pasw.framework.common.application.ApplicationProperties;
import com.pasw.framework.common.application.FrameworkApplicationSupport;
import com.pasw.framework.common.extension.ExtensionManager;

public class FrameworkApplicationSupportImpl implements FrameworkApplicationSupport {
	private final ApplicationProperties applicationProperties;
	private DefaultExtensionManager extensionManager;

	public FrameworkApplicationSupportImpl(ApplicationProperties applicationProperties) {
		this.applicationProperties = applicationProperties;
	}

	public ApplicationProperties getApplicationProperties() {
		return applicationProperties;
	}

	public void startup() {
		extensionManager = new DefaultExtensionManager();
	}

	public void shutdown() {
		extensionManager = null;
	}

	public ExtensionManager getExtensionManager() {
		return extensionManager;
	}
}
