// Stand-in for the data-mining host's extension framework: the application's name, version and vendor.
package com.pasw.framework.common.application;

public interface ApplicationBranding {
	String getApplicationName();

	String getApplicationVersion();

	String getVendorName();

	String getCopyright();
}
