// Stand-in for the analytic server's client library: a failure reading a container.
package com.qualara.utilities.container.exceptions;

public class ContainerException extends Exception {
	public ContainerException(String message) {
		super(message);
	}
}
