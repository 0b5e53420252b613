/*
 * Interprets time format settings: decimal places for seconds, format type, units separator and
 * HMS padding. Each getter parses its string attribute from CFFieldFormat on every call. Missing
 * or invalid text gives -1, H_M_S, comma or false.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.TimeFieldFormat;
import com.pasw.framework.common.data.format.TimeFormatType;
import com.pasw.framework.common.data.format.UnitsSeparator;

public class CFTimeFieldFormat extends CFFieldFormat implements TimeFieldFormat {

    @Override
    public int getDecimals() {
        String attrValue = getAttribute(CFXMLFormatConstants.TIME_FORMAT_ATT.decimalPlaces);
        int retVal = 0;
        try {
            // Catches every Exception, not only NumberFormatException; a missing or non-numeric
            // attribute gives -1.
            retVal = Integer.parseInt(attrValue);
        } catch (Exception e){
            // optional
            retVal = -1;
        }
        return retVal;
    }

    @Override
    public TimeFormatType getTimeFormatType() {
        String attrValue = getAttribute(CFXMLFormatConstants.TIME_FORMAT_ATT.formatType);
        TimeFormatType retVal = null;
        try {
            retVal = TimeFormatType.valueOf(attrValue);
        } catch (Exception e){
            // Missing or unknown names fall back to H_M_S.
            retVal = TimeFormatType.H_M_S;
        }
        return retVal;
    }

    @Override
    public UnitsSeparator getUnitsSeparator() {
        String attrValue = getAttribute(CFXMLFormatConstants.TIME_FORMAT_ATT.separator);
        UnitsSeparator separator = null;
        try {
            separator = UnitsSeparator.valueOf(attrValue);
        } catch (Exception e) {
            // The fallback is comma here, while dates fall back to dash.
            separator = UnitsSeparator.comma;
        }
        return separator;
    }

    @Override
    public boolean isPaddedHMS() {
        String attrValue = getAttribute(CFXMLFormatConstants.TIME_FORMAT_ATT.paddedHMS);
        // True only for "true" in any letter case; missing text means no padding.
        return Boolean.parseBoolean(attrValue);
    }
}
