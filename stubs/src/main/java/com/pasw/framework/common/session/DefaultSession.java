// Stand-in for the data-mining host's extension framework: the base class of a session; it keeps the session attributes it is given.
package com.pasw.framework.common.session;

import com.pasw.core.application.callback.GetAttributeCallbackRequest;
import com.pasw.core.application.callback.GetAttributeCallbackResponse;
import com.pasw.framework.common.application.Application;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DefaultSession implements Session {
	private final Application application;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public DefaultSession(Application application, Locale locale, Locale uiLocale) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public boolean handleCallback(SessionCallbackRequest request, SessionCallbackResponse response) {
		if (request instanceof GetAttributeCallbackRequest) {
			String name = ((GetAttributeCallbackRequest) request).getAttributeName();
			if (attributes.containsKey(name)) {
				response.setResponse(attributes.get(name));
				return true;
			}
			response.setErrorMessage("No session attribute " + name);
		}
		return false;
	}
}
