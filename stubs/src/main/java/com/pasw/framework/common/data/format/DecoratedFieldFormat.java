// Stand-in for the data-mining host's extension framework: a currency-like number format.
package com.pasw.framework.common.data.format;

public interface DecoratedFieldFormat extends FieldFormat {
	int getCustomCurrencyId();

	DecimalSymbol getDecimalSymbol();

	int getDecimals();

	DecoratedFormatType getDecoratedFormatType();

	GroupingSymbol getGroupingSymbol();

	String getNegativePrefix();

	String getNegativeSuffix();

	String getPrefix();

	String getSuffix();
}
