// Stand-in for the data-mining host's extension framework: one row of a structured property.
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.Structure;

public class DefaultStructure implements Structure {
	private final DefaultStructureDefinition definition;
	private final Object[] values;

	public DefaultStructure(DefaultStructureDefinition definition, Object[] values) {
		this.definition = definition;
		this.values = values;
	}

	public Object getAttributeValue(int index) {
		return values[index];
	}

	public Object getAttributeValue(String attributeId) {
		int index = definition.indexOf(attributeId);
		return index < 0 ? null : values[index];
	}

	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (int i = 0; i < values.length; i++) {
			text.append(i == 0 ? "" : ", ").append(values[i]);
		}
		return text.append("}").toString();
	}
}
