/*
 * Export failure extending Error, so catch (Exception) misses it; each constructor only forwards
 * message and cause.
 */
package com.qualara.shared.export;

public class ExportError extends Error {
	
	public ExportError() {
		super();
	}
	
	public ExportError(String message, Throwable cause) {
		super(message, cause);
	}
	
	public ExportError(String message) {
		super(message);
	}
	
	public ExportError(Throwable cause) {
		super(cause);
	}
}
