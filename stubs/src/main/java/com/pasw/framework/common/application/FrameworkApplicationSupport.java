// Stand-in for the data-mining host's extension framework: the framework services of an application.
package com.pasw.framework.common.application;

import com.pasw.framework.common.extension.ExtensionManager;

public interface FrameworkApplicationSupport {
	void startup();

	void shutdown();

	ExtensionManager getExtensionManager();
}
