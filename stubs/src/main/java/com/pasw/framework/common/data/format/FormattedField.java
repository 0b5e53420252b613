// Stand-in for the data-mining host's extension framework: a field with a format.
package com.pasw.framework.common.data.format;

public interface FormattedField {
	FieldFormat getFieldFormat();

	String getSharedFormatName();
}
