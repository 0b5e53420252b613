// Stand-in for the data-mining host's extension framework: the number formats.
package com.pasw.framework.common.data.format;

public enum NumberFormatType {
	standard, scientific
}
