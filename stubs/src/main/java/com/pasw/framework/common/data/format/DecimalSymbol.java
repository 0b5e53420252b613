// Stand-in for the data-mining host's extension framework: the decimal symbols.
package com.pasw.framework.common.data.format;

public enum DecimalSymbol {
	local, period, comma
}
