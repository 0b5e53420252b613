/*
 * Holds named shared formats plus a map from default-format attribute names to format names. A
 * default is found in two steps: the storage type picks an attribute name, whose format name is
 * then looked up among the shared formats. Both setDefaultFormatName and setSharedFieldFormat must
 * have been called for a default to resolve, and a gap at either step gives null.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FieldFormats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFFieldFormats implements FieldFormats {
    /**
     * Keys are enum constant names from setDefaultFormatName; values are keys into
     * sharedFieldFormats.
     */
    private Map<String, String> defaultFieldFormatNames = new HashMap<String, String>();
    private Map<String, FieldFormat> sharedFieldFormats = new HashMap<String, FieldFormat>();

    @Override
    public FieldFormat getDefaultFieldFormat(StorageType storageType) {
        FieldFormat fieldFormat = null;

        if (storageType == StorageType.real || storageType == StorageType.integer) {
            // Real and integer storage share the number default. For example, if
            // defaultNumberFormat maps to "num1" and "num1" is registered, that format is
            // returned. HashMap.get(null) returns null, so an unset name yields null rather than
            // an error.
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultNumberFormat.name()));
        } else if (storageType == StorageType.date) {
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultDateFormat.name()));
        } else if (storageType == StorageType.time) {
            // Time storage uses the default time format.
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultTimeFormat.name()));
        } else if (storageType == StorageType.string) {
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultStringFormat.name()));
        } else if (storageType == StorageType.timestamp) {
            // timestamps use the default time format
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultTimeFormat.name()));
        } else {
            // any other storage type falls back to the string format
            fieldFormat = sharedFieldFormats.get(defaultFieldFormatNames.get(CFXMLFormatConstants.FIELD_FORMATS_ATT.defaultStringFormat.name()));
        }
        return fieldFormat;
    }

    @Override
    public FieldFormat getSharedFieldFormat(String s) {
        return sharedFieldFormats.get(s);
    }

    @Override
    public List<FieldFormat> getSharedFieldFormats() {
        // Returns a new list in unspecified HashMap order; changing the list does not touch the
        // registry.
        return new ArrayList<FieldFormat>(sharedFieldFormats.values());
    }

    public void setSharedFieldFormat(String name, FieldFormat fieldFormat) {
        // Registering a name again replaces the earlier format.
        sharedFieldFormats.put(name, fieldFormat);
    }

    public void setDefaultFormatName(Enum<?> formatNameAttr, String formatName) {
        defaultFieldFormatNames.put(formatNameAttr.name(), formatName);
    }

    public Collection<String> getDefaultFormatName(){
        // A live view of the mapped format names, not a copy; the attribute keys are not included,
        // and one name can appear more than once.
        return defaultFieldFormatNames.values();
    }
}
