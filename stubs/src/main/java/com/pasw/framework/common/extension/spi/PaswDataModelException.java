// Stand-in for the data-mining host's extension framework: a failure to compute a node's output fields.
package com.pasw.framework.common.extension.spi;

public class PaswDataModelException extends Exception {
	public PaswDataModelException(String message) {
		super(message);
	}

	public PaswDataModelException(String message, Throwable cause) {
		super(message, cause);
	}

	public PaswDataModelException(Throwable cause) {
		super(cause);
	}
}
