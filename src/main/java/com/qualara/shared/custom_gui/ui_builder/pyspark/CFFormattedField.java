/*
 * Adds optional formatting to CFField by delegating both format queries to a separately attached
 * FormattedField, such as CFFormattedFieldFormat. The constructors only forward to CFField and
 * never attach one, so both queries return null until setFormattedField is called.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.Geo;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.MissingValueDescriptor;
import com.pasw.framework.common.data.ModelOutputDescriptor;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.StructureType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FormattedField;

import java.util.TreeMap;

public class CFFormattedField extends CFField implements FormattedField {

    /**
     * Delegate for the format queries; null by default, and it can be replaced or cleared with
     * null.
     */
    private FormattedField formattedField;

    public CFFormattedField(String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object, String> valueLabels, RoleType fieldRole, ModelOutputDescriptor modelOutputDescriptor, MissingValueDescriptor missingValueDescriptor, StructureType structureType, int elementCount, int depth, Geo geo) {
        super(name, label, measurementType, storageType, valueLabels, fieldRole, modelOutputDescriptor, missingValueDescriptor, structureType, elementCount, depth, geo);
    }

    public CFFormattedField(Field frameworkField) {
        super(frameworkField);
    }

    public CFFormattedField(String name, Field frameworkField) {
        super(name, frameworkField);
    }

    public FieldFormat getFieldFormat() {
        if (formattedField != null) {
            // Asks the delegate on every call, so later changes to the delegate show up here.
            return formattedField.getFieldFormat();
        }
        return null;
    }

    public String getSharedFormatName() {
        if (formattedField != null) {
            return formattedField.getSharedFormatName();
        }
        return null;
    }

    public void setFormattedField(FormattedField formattedField) {
        // The inherited changeFieldName builds a plain CFField, so an attached delegate is not
        // carried over to a renamed copy.
        this.formattedField = formattedField;
    }
}
