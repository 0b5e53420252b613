// Stand-in for the data-mining host's extension framework: the valid values of a field.
package com.pasw.framework.common.data;

import java.util.List;

public interface ValidValueDescriptor {
	int getValueCount();

	List<Object> getValues();

	boolean hasRange();

	Object getRangeLowerBound();

	Object getRangeUpperBound();

	Object getFlagFalse();

	Object getFlagTrue();

	Object getValidValue(ValidValueType valueType);
}
