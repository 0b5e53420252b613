// Stand-in for the data-mining host's extension framework: the grouping symbols.
package com.pasw.framework.common.data.format;

public enum GroupingSymbol {
	none, local, period, comma, space
}
