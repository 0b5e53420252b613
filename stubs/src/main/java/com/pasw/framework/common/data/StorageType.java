// Stand-in for the data-mining host's extension framework: the storage types of a field.
package com.pasw.framework.common.data;

public enum StorageType {
	integer, real, string, date, time, timestamp
}
