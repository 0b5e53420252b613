// Stand-in for the data-mining host's extension framework: a field with extra attribute values.
package com.pasw.framework.common.data;

import java.util.Vector;

public interface ExtendedField extends Field {
	Vector<String> getAttributeValues(String key);
}
