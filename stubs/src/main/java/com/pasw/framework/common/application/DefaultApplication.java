// Stand-in for the data-mining host's extension framework: the base class of an application.
package com.pasw.framework.common.application;

import com.pasw.core.FrameworkApplicationSupportImpl;

public class DefaultApplication implements Application {
	private final String applicationType;
	private final ApplicationBranding branding;
	private final FrameworkApplicationSupportImpl support;

	public DefaultApplication(String applicationType, ApplicationBranding branding, ApplicationProperties properties) {
		this.applicationType = applicationType;
		this.branding = branding;
		this.support = new FrameworkApplicationSupportImpl(properties);
	}

	public FrameworkApplicationSupport getFrameworkApplicationSupport() {
		return support;
	}

	public boolean handleCallback(ApplicationCallbackRequest request, ApplicationCallbackResponse response) {
		return false;
	}
}
