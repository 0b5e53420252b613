// Stand-in for the data-mining host's extension framework: one field of a data model.
package com.pasw.framework.common.data;

import java.util.Iterator;

public interface Field {
	String getFieldName();

	String getFieldLabel();

	MeasurementType getFieldMeasurement();

	StorageType getFieldStorage();

	RoleType getFieldRole();

	boolean isValidValue(Object value);

	boolean hasValidValueDescriptor();

	ValidValueDescriptor getValidValueDescriptor();

	boolean isMissingValue(Object value);

	boolean hasMissingValueDescriptor();

	MissingValueDescriptor getMissingValueDescriptor();

	boolean isMeasureUnorderedSet();

	boolean isMeasureOrderedSet();

	boolean isMeasureFlag();

	boolean isMeasureContinuous();

	boolean isMeasureDiscrete();

	boolean isStorageInteger();

	boolean isStorageDecimal();

	boolean isStorageString();

	boolean isStorageDateTime();

	Iterator<Object> getValueLabelKeys();

	String getValueLabel(Object key);

	int getStringLength();

	boolean isModelOutputField();

	ModelOutputDescriptor getModelOutputDescriptor();

	StructureType getFieldStructure();

	int getElementCount();

	int getDepth();

	Geo getGeo();
}
