// Stand-in for the data-mining host's extension framework: a change a node makes to its data model.
package com.pasw.framework.common.extension.data;

public interface DataModelOperation {
}
