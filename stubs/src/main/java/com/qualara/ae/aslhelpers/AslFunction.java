// Stand-in for the analytic server's client library: a function call in an ASL program.
package com.qualara.ae.aslhelpers;

import java.util.List;

public class AslFunction implements AslFragment {
	private final String name;
	private final String config;
	private final List<AslContainer> inputs;
	private final List<AslContainer> outputs;
	private final AslFunction parent;

	AslFunction(String name, String config, List<AslContainer> inputs, List<AslContainer> outputs, AslFunction parent) {
		this.name = name;
		this.config = config;
		this.inputs = inputs;
		this.outputs = outputs;
		this.parent = parent;
	}

	public String toASLText() {
		return name + "(" + (parent == null ? "" : parent.name + ", ") + config + ", in=" + (inputs == null ? "[]" : inputs)
				+ ", out=" + (outputs == null ? "[]" : outputs) + ")";
	}
}
