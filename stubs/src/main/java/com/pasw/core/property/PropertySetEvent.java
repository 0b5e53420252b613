// Stand-in for the data-mining host's extension framework: the properties that changed on a node.
package com.pasw.core.property;

import com.pasw.framework.common.core.Properties;

public class PropertySetEvent {
	private final PropertySetProvider source;
	private final Properties properties;

	public PropertySetEvent(PropertySetProvider source, Properties properties) {
		this.source = source;
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}
}
