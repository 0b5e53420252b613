// Stand-in for the data-mining host's extension framework: the display format of a field.
package com.pasw.framework.common.data.format;

public interface FieldFormat {
	Alignment getAlignment();

	String getName();

	int getWidth();

	String format(Object value, ValueUnits valueUnits);
}
