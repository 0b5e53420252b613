// Stand-in for the data-mining host's extension framework: the date formats.
package com.pasw.framework.common.data.format;

public enum DateFormatType {
	D_M_Y, M_D_Y, Y_M_D
}
