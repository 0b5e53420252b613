// Stand-in for the analytic server's client library: an ASL program under construction; each container declaration and each function call is one text fragment.
package com.qualara.ae.aslhelpers;

import com.ibm.json.java.JSONObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AslProgram {
	private final Set<AslFragment> fragments = new LinkedHashSet<AslFragment>();

	public AslFunction createAslFunction(String name, JSONObject config, List<AslContainer> inputs,
			List<AslContainer> outputs, AslFunction parent) {
		AslFunction function = new AslFunction(name, config.toString(), inputs, outputs, parent);
		fragments.add(function);
		return function;
	}

	public AslContainer createContainer(String name, String path, boolean temporary) {
		AslContainer container = new AslContainer(name, path);
		fragments.add(container);
		return container;
	}

	public Set getFragments() {
		return fragments;
	}
}
