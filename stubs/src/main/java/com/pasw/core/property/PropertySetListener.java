// Stand-in for the data-mining host's extension framework: a listener to a node's properties.
package com.pasw.core.property;

public interface PropertySetListener {
	void propertySetChanged(PropertySetEvent event);
}
