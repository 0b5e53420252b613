// Stand-in for the data-mining host's extension framework: the shared and default formats of a data model.
package com.pasw.framework.common.data.format;

import com.pasw.framework.common.data.StorageType;

import java.util.List;

public interface FieldFormats {
	FieldFormat getDefaultFieldFormat(StorageType storageType);

	FieldFormat getSharedFieldFormat(String name);

	List<FieldFormat> getSharedFieldFormats();
}
