// Stand-in for the data-mining host's extension framework: the hosting application.
package com.pasw.framework.common.application;

public interface Application {
	FrameworkApplicationSupport getFrameworkApplicationSupport();
}
