// Stand-in for the data-mining host's extension framework: localized strings of an extension.
package com.pasw.framework.common.core;

public interface ResourceProvider {
	String getString(String key);
}
