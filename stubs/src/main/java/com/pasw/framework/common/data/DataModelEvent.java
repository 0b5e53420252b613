// Stand-in for the data-mining host's extension framework: a change of a data model.
package com.pasw.framework.common.data;

public class DataModelEvent {
	private final Object source;

	public DataModelEvent(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}
}
