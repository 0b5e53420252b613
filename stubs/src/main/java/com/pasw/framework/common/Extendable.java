// Stand-in for the data-mining host's extension framework: an object that carries extra typed values.
package com.pasw.framework.common;

import java.util.Iterator;

public interface Extendable {
	Object getExtendedValue(ExtendedValue key);

	void setExtendedValue(ExtendedValue key, Object value);

	boolean containsExtendedValue(ExtendedValue key);

	Iterator<ExtendedValue> extendedValueTypes();
}
