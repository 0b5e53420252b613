// Stand-in for the data-mining host's extension framework: the fields a node receives or produces.
package com.pasw.framework.common.data;

import java.util.Iterator;

public interface DataModel {
	Field getField(String name);

	int getFieldGroupCount();

	FieldGroup getFieldGroup(int index);

	boolean containsField(String name);

	int getFieldCount();

	String getFieldName(int index);

	Iterator<Field> fieldIterator(FieldSortMode sortMode, FieldSortDirection sortDirection, boolean includeGroupAttributes);
}
