// Stand-in for the data-mining host's extension framework: a field that wraps another field.
package com.pasw.framework.common.extension.data;

import com.pasw.framework.common.data.Field;

public interface FieldBase {
	Field getBaseField();
}
