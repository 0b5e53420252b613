// Stand-in for the data-mining host's extension framework: a read-only set of named property values.
package com.pasw.framework.common.core;

public interface Properties {
	Object getProperty(String name);

	boolean containsProperty(String name);

	Iterable<String> propertyNames();
}
