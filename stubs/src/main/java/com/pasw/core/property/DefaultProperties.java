// Stand-in for the data-mining host's extension framework: a set of named property values, in insertion order.
package com.pasw.core.property;

import com.pasw.framework.common.core.Properties;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultProperties implements Properties {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void addProperty(String name, Object value) {
		values.put(name, value);
	}

	public void addProperties(Properties properties) {
		for (String name : properties.propertyNames()) {
			values.put(name, properties.getProperty(name));
		}
	}

	public Object getProperty(String name) {
		return values.get(name);
	}

	public boolean containsProperty(String name) {
		return values.containsKey(name);
	}

	public Iterable<String> propertyNames() {
		return values.keySet();
	}
}
