// Stand-in for the data-mining host's extension framework: a request from a node dialog to the host's user interface.
package com.pasw.framework.ui.common;

public interface UICallbackRequest {
	void setProperty(String name, Object value);

	String getActionName();
}
