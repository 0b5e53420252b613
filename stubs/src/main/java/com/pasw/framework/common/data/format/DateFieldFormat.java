// Stand-in for the data-mining host's extension framework: a date format.
package com.pasw.framework.common.data.format;

public interface DateFieldFormat extends FieldFormat {
	TimeFieldFormat getTimeFieldFormat();

	DateFormatType getDateFormatType();

	int getDecimals();

	UnitsSeparator getUnitsSeparator();

	boolean isNamesLocal();

	boolean isTwoDigitYear();
}
