// Stand-in for the data-mining host's extension framework: a time format.
package com.pasw.framework.common.data.format;

public interface TimeFieldFormat extends FieldFormat {
	int getDecimals();

	TimeFormatType getTimeFormatType();

	UnitsSeparator getUnitsSeparator();

	boolean isPaddedHMS();
}
