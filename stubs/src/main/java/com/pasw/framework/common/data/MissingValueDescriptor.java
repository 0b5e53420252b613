// Stand-in for the data-mining host's extension framework: the missing values of a field.
package com.pasw.framework.common.data;

public interface MissingValueDescriptor {
}
