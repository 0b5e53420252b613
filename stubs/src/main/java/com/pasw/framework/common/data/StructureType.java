// Stand-in for the data-mining host's extension framework: the structure of a field (plain or list).
package com.pasw.framework.common.data;

public enum StructureType {
	primitive, list
}
