// Stand-in for the data-mining host's extension framework: the currency-like formats.
package com.pasw.framework.common.data.format;

public enum DecoratedFormatType {
	dollar, comma, dot
}
