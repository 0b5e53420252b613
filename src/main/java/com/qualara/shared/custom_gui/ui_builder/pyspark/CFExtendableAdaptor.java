/*
 * Keeps arbitrary extension values keyed by ExtendedValue in a HashMap, so subclasses such as
 * CFField satisfy Extendable. A null value can be stored; containsExtendedValue tells a stored
 * null from an absent key, while getExtendedValue returns null in both cases.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.Extendable;
import com.pasw.framework.common.ExtendedValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CFExtendableAdaptor implements Extendable {
    private Map<ExtendedValue, Object> extendedValues = new HashMap<ExtendedValue, Object>();

    @Override
    public Object getExtendedValue(ExtendedValue extendedValueType) {
        return extendedValues.get(extendedValueType);
    }

    @Override
    public void setExtendedValue(ExtendedValue extendedValueType, Object value) {
        extendedValues.put(extendedValueType, value);
    }

    @Override
    public boolean containsExtendedValue(ExtendedValue extendedValueType) {
        return extendedValues.containsKey(extendedValueType);
    }

    @Override
    public Iterator<ExtendedValue> extendedValueTypes() {
        // Iterates the live key set in HashMap order, which is unspecified; removing through this
        // iterator removes the entry.
        return extendedValues.keySet().iterator();
    }
}
