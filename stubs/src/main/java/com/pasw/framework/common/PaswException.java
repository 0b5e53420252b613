// Stand-in for the data-mining host's extension framework: the framework's checked exception.
package com.pasw.framework.common;

public class PaswException extends Exception {
	public PaswException(String message) {
		super(message);
	}

	public PaswException(String message, Throwable cause) {
		super(message, cause);
	}
}
