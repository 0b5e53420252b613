// Stand-in for the data-mining host's extension framework: the roles of a field.
package com.pasw.framework.common.data;

public enum RoleType {
	none, input, target, both, partition, split
}
