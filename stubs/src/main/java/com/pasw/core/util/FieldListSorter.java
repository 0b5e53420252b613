// Stand-in for the data-mining host's extension framework: ordering of a data model's fields (natural order only).
package com.pasw.core.util;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class FieldListSorter {
	public Iterator<Field> fieldIterator(DataModel dataModel, Vector<Field> fields, FieldSortMode mode,
			FieldSortDirection direction, boolean includeHidden) {
		List<Field> list = new ArrayList<Field>(fields);
		if (direction == FieldSortDirection.descending) {
			Collections.reverse(list);
		}
		return list.iterator();
	}
}
