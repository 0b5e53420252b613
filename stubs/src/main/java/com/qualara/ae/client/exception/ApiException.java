// Stand-in for the analytic server's client library: a failed server call.
package com.qualara.ae.client.exception;

public class ApiException extends Exception {
	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
