// Stand-in for the data-mining host's extension framework: a data model that cannot be written as XML.
package com.pasw.core.extension.runtime;

public class DocumentContentException extends Exception {
	public DocumentContentException(String message, Throwable cause) {
		super(message, cause);
	}
}
