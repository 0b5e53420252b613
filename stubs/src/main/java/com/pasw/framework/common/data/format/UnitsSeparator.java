// Stand-in for the data-mining host's extension framework: the separators between date or time units.
package com.pasw.framework.common.data.format;

public enum UnitsSeparator {
	dash, comma, slash, period, space, colon
}
