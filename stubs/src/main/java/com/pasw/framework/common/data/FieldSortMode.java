// Stand-in for the data-mining host's extension framework: the orders of a field list.
package com.pasw.framework.common.data;

public enum FieldSortMode {
	natural
}
