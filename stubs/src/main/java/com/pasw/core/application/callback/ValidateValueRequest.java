// Stand-in for the data-mining host's extension framework: a request to validate a control value.
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

public class ValidateValueRequest extends SessionCallbackRequest {
	private final String callbackId;

	public ValidateValueRequest(String callbackId, Object value) {
		super(SessionCallbackType.validate_control_value, value);
		this.callbackId = callbackId;
	}

	public String getCallbackId() {
		return callbackId;
	}
}
