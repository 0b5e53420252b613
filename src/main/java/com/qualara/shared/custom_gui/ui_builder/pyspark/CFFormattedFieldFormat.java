/*
 * Holds a field format object and a shared format name, both mutable and null until set; it can
 * serve as the FormattedField delegate of CFFormattedField.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FormattedField;

public class CFFormattedFieldFormat implements FormattedField {
    private FieldFormat fieldFormat;
    /**
     * Stored as given; nothing checks that a shared format of this name is registered.
     */
    private String sharedFormatName;

    @Override
    public FieldFormat getFieldFormat() {
        return fieldFormat;
    }

    @Override
    public String getSharedFormatName() {
        return sharedFormatName;
    }

    public void setFieldFormat(FieldFormat fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public void setSharedFormatName(String sharedFormatName) {
        this.sharedFormatName = sharedFormatName;
    }
}
