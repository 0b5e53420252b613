// Stand-in for the data-mining host's extension framework: the directions of a field list.
package com.pasw.framework.common.data;

public enum FieldSortDirection {
	ascending, descending
}
