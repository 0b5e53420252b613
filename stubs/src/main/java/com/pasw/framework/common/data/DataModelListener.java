// Stand-in for the data-mining host's extension framework: a listener to a data model.
package com.pasw.framework.common.data;

public interface DataModelListener {
	void dataModelChanged(DataModelEvent event);
}
