// Stand-in for the analytic server's client library: a failure in the server's analytic framework.
package com.qualara.analyticframework.api.exceptions;

public class AFException extends RuntimeException {
	public AFException(String message, Throwable cause) {
		super(message, cause);
	}
}
