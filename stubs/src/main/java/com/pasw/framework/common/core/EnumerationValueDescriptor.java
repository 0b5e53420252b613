// Stand-in for the data-mining host's extension framework: the descriptor of an enumerated property.
package com.pasw.framework.common.core;

import java.util.List;

public interface EnumerationValueDescriptor extends ValueDescriptor {
	List getEnumValues();
}
