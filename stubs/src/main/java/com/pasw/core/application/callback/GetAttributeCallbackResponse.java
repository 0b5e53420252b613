// Stand-in for the data-mining host's extension framework: the value of a session attribute.
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackResponse;

public class GetAttributeCallbackResponse extends SessionCallbackResponse {
	public Object getAtrribute() {
		return getResponse();
	}
}
