// Stand-in for the data-mining host's extension framework: the session's answer to a callback.
package com.pasw.framework.common.session;

public class SessionCallbackResponse {
	private Object response;
	private String errorMessage;

	public void setResponse(Object response) {
		this.response = response;
	}

	public Object getResponse() {
		return response;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
