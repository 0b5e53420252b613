// Stand-in for the data-mining host's extension framework: the descriptor of a text property.
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueDescriptor;

public class StringProperty implements ValueDescriptor {
	private final String id;

	public StringProperty(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}
}
