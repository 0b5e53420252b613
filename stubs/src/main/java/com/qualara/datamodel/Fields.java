// Stand-in for the analytic server's client library: the fields of the server's data model.
package com.qualara.datamodel;

public class Fields {
	private final int count;

	Fields(int count) {
		this.count = count;
	}

	public int getNumberOfFields() {
		return count;
	}
}
