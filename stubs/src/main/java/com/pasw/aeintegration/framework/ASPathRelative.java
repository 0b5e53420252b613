// Stand-in for the data-mining host's extension framework: a path relative to the analytic server's temporary area.
package com.pasw.aeintegration.framework;

public class ASPathRelative {
	private final String path;

	public ASPathRelative(String path) {
		this.path = path;
	}

	public String asString() {
		return path;
	}

	public String toString() {
		return path;
	}
}
