// Stand-in for the data-mining host's extension framework: the units of a value to format.
package com.pasw.framework.common.data.format;

public enum ValueUnits {
	none
}
