// Stand-in for the analytic server's client library: a container declared in an ASL program.
package com.qualara.ae.aslhelpers;

public class AslContainer implements AslFragment {
	private final String name;
	private final String path;

	AslContainer(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String toASLText() {
		return "container " + name + " = \"" + path + "\"";
	}

	public String toString() {
		return name;
	}
}
