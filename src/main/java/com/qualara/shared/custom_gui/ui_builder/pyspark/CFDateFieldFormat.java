/*
 * Reads date display settings from the string attributes inherited from CFFieldFormat and converts
 * each one, on every call, to the enum, int or boolean that DateFieldFormat expects. An absent or
 * unparseable attribute gives a fixed fallback instead of an error. The nested time format is not
 * an attribute; it is an object the caller attaches with setTimeFieldFormat.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.DateFieldFormat;
import com.pasw.framework.common.data.format.DateFormatType;
import com.pasw.framework.common.data.format.TimeFieldFormat;
import com.pasw.framework.common.data.format.UnitsSeparator;

public class CFDateFieldFormat extends CFFieldFormat implements DateFieldFormat {
    /**
     * Time part of the date format; stays null until setTimeFieldFormat is called.
     */
    private TimeFieldFormat timeFieldFormat;

    public void setTimeFieldFormat(TimeFieldFormat timeFieldFormat) {
        this.timeFieldFormat = timeFieldFormat;
    }

    @Override
    public TimeFieldFormat getTimeFieldFormat() {
        return timeFieldFormat;
    }

    @Override
    public DateFormatType getDateFormatType() {
        String attrValue = getAttribute(CFXMLFormatConstants.DATE_FORMAT_ATT.formatType);
        DateFormatType formatType = null;
        try {
            // valueOf throws NullPointerException when the attribute is absent and
            // IllegalArgumentException when the text is not an exact, case-sensitive constant
            // name; both are caught and give D_M_Y.
            formatType = DateFormatType.valueOf(attrValue);
        } catch (Exception e) {
            formatType = DateFormatType.D_M_Y;
        }
        return formatType;
    }

    @Override
    public int getDecimals() {
        String attrValue = getAttribute(CFXMLFormatConstants.DATE_FORMAT_ATT.decimalPlaces);
        // -1 means "not set": Integer.parseInt(null) throws NumberFormatException, so a missing
        // attribute gives -1, as does "two", while "2" gives 2.
        int decimals = -1;
        try {
            decimals = Integer.parseInt(attrValue);
        } catch(NumberFormatException nfe) {
            // optional
        }
        return decimals;
    }

    @Override
    public UnitsSeparator getUnitsSeparator() {
        String attrValue = getAttribute(CFXMLFormatConstants.DATE_FORMAT_ATT.separator);
        UnitsSeparator separator = null;
        try {
            separator = UnitsSeparator.valueOf(attrValue);
        } catch (Exception e){
            // The fallback separator for dates is dash, while CFTimeFieldFormat falls back to
            // comma.
            separator = UnitsSeparator.dash;
        }
        return separator;
    }

    @Override
    public boolean isNamesLocal() {
        String attrValue = getAttribute(CFXMLFormatConstants.DATE_FORMAT_ATT.namesLocal);
        // Boolean.parseBoolean is true only for "true" in any letter case; null or any other text
        // gives false.
        return Boolean.parseBoolean(attrValue);
    }

    @Override
    public boolean isTwoDigitYear() {
        String attrValue = getAttribute(CFXMLFormatConstants.DATE_FORMAT_ATT.twoDigitYear);
        return Boolean.parseBoolean(attrValue);
    }
}
