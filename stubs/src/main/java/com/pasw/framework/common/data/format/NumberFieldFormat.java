// Stand-in for the data-mining host's extension framework: a number format.
package com.pasw.framework.common.data.format;

public interface NumberFieldFormat extends FieldFormat {
	DecimalSymbol getDecimalSymbol();

	int getDecimals();

	GroupingSymbol getGroupingSymbol();

	NumberFormatType getNumberFormatType();
}
