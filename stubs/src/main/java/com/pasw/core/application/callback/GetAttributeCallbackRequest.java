// Stand-in for the data-mining host's extension framework: a request for a session attribute.
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

public class GetAttributeCallbackRequest extends SessionCallbackRequest {
	public GetAttributeCallbackRequest(String attributeName) {
		super(SessionCallbackType.get_attribute, attributeName);
	}

	public String getAttributeName() {
		return (String) getRequest();
	}
}
