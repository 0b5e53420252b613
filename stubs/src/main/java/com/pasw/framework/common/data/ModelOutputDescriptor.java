// Stand-in for the data-mining host's extension framework: the model-output role of a field.
package com.pasw.framework.common.data;

public interface ModelOutputDescriptor {
}
