// Stand-in for the data-mining host's extension framework: a session of an application.
package com.pasw.framework.common.session;

public interface Session {
	boolean handleCallback(SessionCallbackRequest request, SessionCallbackResponse response);
}
