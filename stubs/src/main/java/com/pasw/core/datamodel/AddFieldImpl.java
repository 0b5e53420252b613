// Stand-in for the data-mining host's extension framework: the data-model operation that adds a field.
package com.pasw.core.datamodel;

import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.extension.data.DataModelOperation;

public class AddFieldImpl implements DataModelOperation {
	private final String name;
	private final Field field;

	public AddFieldImpl(String name, Field field) {
		this.name = name;
		this.field = field;
	}

	public String getName() {
		return name;
	}

	public Field getField() {
		return field;
	}
}
