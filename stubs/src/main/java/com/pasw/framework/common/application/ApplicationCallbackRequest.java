// Stand-in for the data-mining host's extension framework: a callback from the framework to the application.
package com.pasw.framework.common.application;

public interface ApplicationCallbackRequest {
	ApplicationCallbackType getCallbackType();

	Object getRequest();
}
