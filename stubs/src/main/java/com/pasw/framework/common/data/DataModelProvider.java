// Stand-in for the data-mining host's extension framework: the source of a node's data model.
package com.pasw.framework.common.data;

public interface DataModelProvider {
	void addDataModelListener(DataModelListener listener);

	void removeDataModelListener(DataModelListener listener);
}
