// Stand-in for the data-mining host's extension framework: a message found while generating code for a node.
package com.pasw.framework.common.core;

public interface Diagnostic {
	Severity getSeverity();

	String getLocalizedMessage();

	enum Severity {
		ERROR, WARNING, INFO
	}
}
