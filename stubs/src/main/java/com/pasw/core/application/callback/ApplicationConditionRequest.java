// Stand-in for the data-mining host's extension framework: a request to check an application condition.
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

public class ApplicationConditionRequest extends SessionCallbackRequest {
	private final String callbackId;

	public ApplicationConditionRequest(String callbackId, Object request) {
		super(SessionCallbackType.application_condition, request);
		this.callbackId = callbackId;
	}

	public String getCallbackId() {
		return callbackId;
	}
}
