/*
 * Describes a field's valid values from a value-label map: the values are the map keys in sorted
 * order, and there is never a range. Flag and partition values are picked by position in that
 * order: first, second or third. A position beyond the number of values gives null.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.ValidValueDescriptor;
import com.pasw.framework.common.data.ValidValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class CFValidValues implements ValidValueDescriptor
{
    MeasurementType measurementType;
    StorageType storageType;
    /**
     * The initializer is always replaced by the constructor's argument, which is shared with the
     * caller, not copied.
     */
    TreeMap<Object,String> valueLabels = new TreeMap<Object,String>();
    List<Object> values;

    public CFValidValues( MeasurementType measurementType, StorageType storageType, TreeMap<Object,String> valueLabels )
    {
        this.measurementType = measurementType;
        this.storageType = storageType;
        this.valueLabels = valueLabels;
        // A read-only snapshot of the keys taken at construction; the flag and partition lookups
        // use it, while getValueCount and getValues read the live map.
        this.values = Collections.unmodifiableList (new ArrayList<Object> (valueLabels.keySet ()));
    }

    public int getValueCount()
    {
        return valueLabels.size();
    }	//getValueCount()

    public List<Object> getValues()
    {
        // A new list on every call, built from the current keys in sorted order.
        return new ArrayList<Object>(valueLabels.keySet());
    }	//getValues()

    public boolean hasRange()
    {
        return false;
    }	//hasRange()

    public Object getRangeLowerBound()
    {
        return null;
    }	//getRangeLowerBound()

    public Object getRangeUpperBound()
    {
        return null;
    }	//getRangeUpperBound()

    public Object getFlagFalse()
    {
        // For sorted keys "N" and "Y", the false flag is "N" and the true flag is "Y"; an empty
        // map gives null.
        return values.size() > 0 ? values.get( 0 ) : null;
    }	//getFlagFalse()

    public Object getFlagTrue()
    {
        return values.size() > 1 ? values.get( 1 ) : null;
    }	//getFlagTrue();


    public Object getValidValue (ValidValueType valueType)
    {
        Object value = null;
        // Position by type: flagFalse and partitionTraining take index 0, flagTrue and
        // partitionTesting take 1, partitionValidation takes 2, and any other type gives null.
        // With keys [1, 2], partitionValidation gives null because there is no third value.
        if (valueType == ValidValueType.flagFalse)
            value = values.size () > 0 ? values.get (0) : null;
        else
            if (valueType == ValidValueType.flagTrue)
                value = values.size () > 1 ? values.get (1) : null;
            else
                if (valueType == ValidValueType.partitionTraining)
                    value = values.size () > 0 ? values.get (0) : null;
                else
                    if (valueType == ValidValueType.partitionTesting)
                        value = values.size () > 1 ? values.get (1) : null;
                    else
                        if (valueType == ValidValueType.partitionValidation)
                            value = values.size () > 2 ? values.get (2) : null;

        return value;		
    }	//getValidValue()

}
