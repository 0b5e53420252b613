// Stand-in for the data-mining host's extension framework: a callback from a node to its session.
package com.pasw.framework.common.session;

public abstract class SessionCallbackRequest {
	private final SessionCallbackType callbackType;
	private final Object request;

	protected SessionCallbackRequest(SessionCallbackType callbackType, Object request) {
		this.callbackType = callbackType;
		this.request = request;
	}

	public SessionCallbackType getCallbackType() {
		return callbackType;
	}

	public Object getRequest() {
		return request;
	}
}
