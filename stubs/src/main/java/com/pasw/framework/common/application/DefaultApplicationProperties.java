// Stand-in for the data-mining host's extension framework: the application's settings, kept in a map.
package com.pasw.framework.common.application;

import java.util.HashMap;
import java.util.Map;

public class DefaultApplicationProperties implements ApplicationProperties {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void setProperty(String name, Object value) {
		values.put(name, value);
	}

	public Object getProperty(String name) {
		return values.get(name);
	}
}
