/*
 * Interprets plain number format settings: decimal symbol, decimal places, grouping symbol and
 * number format type. Each getter parses its string attribute from CFFieldFormat on every call.
 * Missing or invalid text gives a fallback: local symbol, -1 decimals, no grouping, standard type.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.DecimalSymbol;
import com.pasw.framework.common.data.format.GroupingSymbol;
import com.pasw.framework.common.data.format.NumberFieldFormat;
import com.pasw.framework.common.data.format.NumberFormatType;

public class CFNumberFieldFormat extends CFFieldFormat implements NumberFieldFormat {

    @Override
    public DecimalSymbol getDecimalSymbol() {
        String attrValue = getAttribute(CFXMLFormatConstants.NUMBER_FORMAT_ATT.decimalSymbol);
        DecimalSymbol decimalSymbol = null;
        try {
            // Falls back to local here, whereas CFDecoratedFieldFormat falls back to comma.
            decimalSymbol = DecimalSymbol.valueOf(attrValue);
        } catch (Exception e) {
            decimalSymbol = DecimalSymbol.local;
        }
        return decimalSymbol;
    }

    @Override
    public int getDecimals() {
        String attrValue = getAttribute(CFXMLFormatConstants.NUMBER_FORMAT_ATT.decimalPlaces);
        // The initial 0 is never returned: a parse failure, including a missing attribute, gives
        // -1.
        int decimals = 0;
        try {
            decimals = Integer.parseInt(attrValue);
        } catch (NumberFormatException nfe) {
            // optional
            decimals = -1;
        }
        return decimals;
    }

    @Override
    public GroupingSymbol getGroupingSymbol() {
        String attrValue = getAttribute(CFXMLFormatConstants.NUMBER_FORMAT_ATT.groupingSymbol);
        GroupingSymbol groupingSymbol = null;
        try {
            groupingSymbol = GroupingSymbol.valueOf(attrValue);
        } catch (Exception e) {
            // Missing or unknown text means no grouping symbol.
            groupingSymbol = GroupingSymbol.none;
        }
        return groupingSymbol;
    }

    @Override
    public NumberFormatType getNumberFormatType() {
        String attrValue = getAttribute(CFXMLFormatConstants.NUMBER_FORMAT_ATT.formatType);
        NumberFormatType formatType = null;
        try {
            formatType = NumberFormatType.valueOf(attrValue);
        } catch (Exception e) {
            // Missing or unknown names fall back to the standard number format type.
            formatType = NumberFormatType.standard;
        }
        return formatType;
    }
}
