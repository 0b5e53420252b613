// Stand-in for the data-mining host's extension framework: the application's settings.
package com.pasw.framework.common.application;

public interface ApplicationProperties {
	void setProperty(String name, Object value);

	Object getProperty(String name);
}
