// Stand-in for the data-mining host's extension framework: the descriptor of a property value.
package com.pasw.framework.common.core;

public interface ValueDescriptor {
}
