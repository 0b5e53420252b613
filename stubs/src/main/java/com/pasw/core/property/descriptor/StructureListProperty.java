// Stand-in for the data-mining host's extension framework: the descriptor of a property holding a list of structures (a table).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueDescriptor;

public class StructureListProperty implements ValueDescriptor {
	private final DefaultStructureDefinition definition;

	public StructureListProperty(DefaultStructureDefinition definition) {
		this.definition = definition;
	}

	public DefaultStructureDefinition getStructureDefinition() {
		return definition;
	}
}
