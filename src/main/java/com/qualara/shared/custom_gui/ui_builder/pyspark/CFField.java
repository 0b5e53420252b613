/*
 * Describes one data field in memory for the ExtendedField interface: name, label, measurement and
 * storage types, value labels, role, model-output and missing-value descriptors, structure and geo
 * data. It is built either from explicit values or by wrapping another Field. In both cases the
 * valid-value descriptor comes from the value-label map. The measurement and storage checks
 * compare the stored enums, and only null counts as a missing value. changeFieldName makes a
 * renamed copy that shares the label map. Extension values come from CFExtendableAdaptor.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.ExtendedField;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.Geo;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.MissingValueDescriptor;
import com.pasw.framework.common.data.ModelOutputDescriptor;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.StructureType;
import com.pasw.framework.common.data.ValidValueDescriptor;
import com.pasw.framework.common.extension.data.FieldBase;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class CFField extends CFExtendableAdaptor implements ExtendedField {
    String name;
    String label;
    MeasurementType measurementType;

    StorageType storageType;
    StructureType structureType;
    int elementCount;
    int depth;
    Geo geo;

    /**
     * TreeMap keeps labels sorted by the natural order of their keys, so all keys must be mutually
     * comparable. The empty default lets getValueLabelKeys work without null checks.
     */
    TreeMap<Object,String> valueLabels = new TreeMap<Object,String>();
    RoleType fieldRole = RoleType.none;
    /**
     * Null whenever there are no value labels; otherwise it reads the same map as valueLabels.
     */
    CFValidValues validValues;
    ModelOutputDescriptor modelOutputDescriptor;
    MissingValueDescriptor missingValueDescriptor = null;


    public CFField( String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object,String> valueLabels, RoleType fieldRole, ModelOutputDescriptor modelOutputDescriptor, MissingValueDescriptor missingValueDescriptor,
        StructureType structureType, int elementCount, int depth, Geo geo )
    {
        this.name = name;
        this.label = label;
        this.measurementType = measurementType;
        this.storageType = storageType;
        // A null argument keeps the empty default map; otherwise the caller's map is used as is,
        // not copied.
        if( valueLabels != null )
            this.valueLabels = valueLabels;
        // A null argument replaces the default none, so getFieldRole can return null.
        this.fieldRole = fieldRole;
        // The descriptor is built only when the map is non-empty, which means the argument was
        // non-null. For example, labels {1="No", 2="Yes"} give a CFValidValues whose values are
        // [1, 2].
        validValues = this.valueLabels.size() > 0 ? (new CFValidValues( measurementType, storageType, valueLabels )) : null;

        this.modelOutputDescriptor = modelOutputDescriptor;
        this.missingValueDescriptor = missingValueDescriptor;

        this.structureType = structureType;
        this.elementCount = elementCount;
        this.depth = depth;
        this.geo = geo;

    }

    public CFField (Field frameworkField)
    {
        // Uses the wrapped field's own name.
        this (frameworkField.getFieldName (), frameworkField);
    }

    /**
     * Copies only label, measurement, storage and role. The descriptors, structure type and geo
     * stay null, and elementCount and depth stay 0.
     */
    public CFField( String name, Field frameworkField )
    {
        this.name = name;
        this.label = frameworkField.getFieldLabel();
        this.measurementType = frameworkField.getFieldMeasurement();
        this.storageType = frameworkField.getFieldStorage();

        // When the wrapped field is not a CFField, valueLabels stays an empty map, so no value
        // labels are reported for such an instance.
        this.valueLabels = new TreeMap<Object,String>();
        this.validValues = null;

        // value labels are only carried over when the wrapped field is itself a CFField
        if( frameworkField instanceof FieldBase && ((FieldBase)frameworkField).getBaseField() instanceof CFField )
        {
            // The base's map and descriptor are shared, not copied, so later changes to the base's
            // labels show up here too.
            CFField base = (CFField)((FieldBase)frameworkField).getBaseField();
            this.valueLabels = base.valueLabels;
            this.validValues = base.validValues;
        }

        this.fieldRole = frameworkField.getFieldRole();
    }

    /**
     * The same TreeMap instance is handed over, so the copy and this field share value labels, and
     * a new CFValidValues is built over that map.
     */
    public CFField changeFieldName(String fieldName)
    {
        // The renamed copy keeps the labels, role, descriptors, structure and geo of this field.
        return new CFField( fieldName, label, measurementType, storageType, valueLabels, fieldRole, modelOutputDescriptor, missingValueDescriptor,
            structureType, elementCount, depth, geo );

    }

    @Override
    public String getFieldName()
    {
        return name;
    }	//getFieldName()

    @Override
    public String getFieldLabel()
    {
        return label;
    }	//getFieldLabel()

    @Override
    public MeasurementType getFieldMeasurement()
    {
        return measurementType;
    }	//getFieldMeasurement()

    @Override
    public StorageType getFieldStorage()
    {
        return storageType;
    }	//getFieldStorage()

    /**
     * Only storage can change after construction; an existing validValues keeps the storage type
     * it was built with.
     */
    public void setFieldStorage(StorageType storageType)
    {
        this.storageType = storageType;
    }   //setFieldStorage()

    @Override
    public RoleType getFieldRole()
    {
        return fieldRole;
    }	//getFieldRole()

    @Override
    public boolean isValidValue(Object value)
    {
        // Any non-null value counts as valid, even one absent from the valid-value list.
        return !isMissingValue( value );
    }	//isValidValue()

    @Override
    public boolean hasValidValueDescriptor()
    {
        return validValues != null;
    }	//hasValidValueDescriptor()

    @Override
    public ValidValueDescriptor getValidValueDescriptor()
    {
        return validValues;
    }	//getValidValueDescriptor()

    @Override
    public boolean isMissingValue(Object value)
    {
        // missingValueDescriptor is not consulted; null is the only missing value.
        if( value == null )
            return true;

        return false;
    }	//isMissingValue()

    @Override
    public boolean hasMissingValueDescriptor()
    {
        return missingValueDescriptor != null;
    }	//hasMissingValueDescriptor()

    @Override
    public MissingValueDescriptor getMissingValueDescriptor()
    {
        return missingValueDescriptor;
    }	//getMissingValueDescriptor()


    @Override
    public boolean isMeasureUnorderedSet()
    {
        return measurementType == MeasurementType.nominal;
    }	//isMeasureUnorderedSet()

    @Override
    public boolean isMeasureOrderedSet()
    {
        return measurementType == MeasurementType.ordinal;
    }	//isMeasureOrderedSet()

    @Override
    public boolean isMeasureFlag()
    {
        return measurementType == MeasurementType.flag;
    }	//isMeasureFlag()

    @Override
    public boolean isMeasureContinuous()
    {
        return measurementType == MeasurementType.continuous;
    }	//isMeasureContinuous()

    @Override
    public boolean isMeasureDiscrete()
    {
        return measurementType == MeasurementType.discrete;
    }	//isMeasureDiscrete()

    @Override
    public boolean isStorageInteger()
    {
        return storageType == StorageType.integer;
    }	//isStorageInteger()

    @Override
    public boolean isStorageDecimal()
    {
        return storageType == StorageType.real;
    }	//isStorageDecimal()

    @Override
    public boolean isStorageString()
    {
        return storageType == StorageType.string;
    }	//isStorageString()

    @Override
    public boolean isStorageDateTime()
    {
        // Date, time and timestamp storage all count as date-time.
        return storageType == StorageType.date || storageType == StorageType.time || storageType == StorageType.timestamp;
    }	//isStorageDateTime()


    @Override
    public Iterator<Object> getValueLabelKeys()
    {
        return valueLabels.keySet().iterator();
    }	//getValueLabelKeys()

    @Override
    public String getValueLabel(Object key)
    {
        // The null guard matters because a TreeMap using natural ordering throws
        // NullPointerException on get(null).
        return key != null ? valueLabels.get( key ) : null;
    }	//getValueLabel()

    @Override
    public int getStringLength()
    {
        // A fixed 10 for string storage and 0 for any other storage, not derived from the data.
        return isStorageString() ? 10 : 0;
    }	//getStringLength()


    @Override
    public boolean isModelOutputField()
    {
        return (modelOutputDescriptor != null);
    }	//isModelOutputField	

    @Override
    public ModelOutputDescriptor getModelOutputDescriptor()
    {
        return modelOutputDescriptor;
    }	//getModelOutputDescriptor()
    
    @Override
    public StructureType getFieldStructure()
    {
        return structureType;
    }
    
    @Override
    public int getElementCount()
    {
        return elementCount;
    }
    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public Geo getGeo()	{
        return geo;
    }

    @Override
    public Vector<String> getAttributeValues(String key){
        // Returns null for every key.
        return null;
    }


}		// CFField
