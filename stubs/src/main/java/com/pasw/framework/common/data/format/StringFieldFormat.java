// Stand-in for the data-mining host's extension framework: a text format.
package com.pasw.framework.common.data.format;

public interface StringFieldFormat extends FieldFormat {
	boolean isHexRep();
}
