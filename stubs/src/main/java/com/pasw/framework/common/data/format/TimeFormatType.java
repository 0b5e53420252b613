// Stand-in for the data-mining host's extension framework: the time formats.
package com.pasw.framework.common.data.format;

public enum TimeFormatType {
	H_M_S, H_M, M_S
}
