// Stand-in for the data-mining host's extension framework: the columns of a structured property.
package com.pasw.core.property.descriptor;

import java.util.ArrayList;
import java.util.List;

public class DefaultStructureDefinition {
	private final String id;
	private final List<StringProperty> attributes = new ArrayList<StringProperty>();

	public DefaultStructureDefinition(String id) {
		this.id = id;
	}

	public void addAttribute(StringProperty attribute) {
		attributes.add(attribute);
	}

	public String getID() {
		return id;
	}

	int indexOf(String attributeId) {
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getID().equals(attributeId)) {
				return i;
			}
		}
		return -1;
	}
}
