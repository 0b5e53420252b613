// Stand-in for the data-mining host's extension framework: the framework's version (read from system properties, default 18.0).
package com.pasw.framework.common;

public class VersionInfo {
	public static int getMajorVersion() {
		return Integer.getInteger("framework.version.major", 18);
	}

	public static int getMinorVersion() {
		return Integer.getInteger("framework.version.minor", 0);
	}
}
