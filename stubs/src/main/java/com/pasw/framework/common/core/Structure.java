// Stand-in for the data-mining host's extension framework: one row of a structured property.
package com.pasw.framework.common.core;

public interface Structure {
	Object getAttributeValue(String attributeId);
}
