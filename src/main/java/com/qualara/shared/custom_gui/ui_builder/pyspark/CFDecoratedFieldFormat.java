/*
 * Interprets decorated number format settings stored as string attributes: a custom currency id,
 * decimal and grouping symbols, the format type, and prefix and suffix strings for positive and
 * negative values. Each getter parses its attribute on every call. Numeric and symbol getters fall
 * back to a default when the text is missing or invalid. The format type has no default and comes
 * back null. The four affix getters return the raw attribute text unparsed.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.DecimalSymbol;
import com.pasw.framework.common.data.format.DecoratedFieldFormat;
import com.pasw.framework.common.data.format.DecoratedFormatType;
import com.pasw.framework.common.data.format.GroupingSymbol;

public class CFDecoratedFieldFormat extends CFFieldFormat implements DecoratedFieldFormat {
    @Override
    public int getCustomCurrencyId() {
        String attrValue = getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.customCurrType);
        int retVal;
        try {
            // A missing attribute (parseInt(null)) or non-numeric text both give -1.
            retVal = Integer.parseInt(attrValue);
        } catch (NumberFormatException nfe) {
            // optional
            retVal = -1;
        }
        return retVal;
    }

    @Override
    public DecimalSymbol getDecimalSymbol() {
        String attrValue = getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.decimalSymbol);
        DecimalSymbol decimalSymbol = null;
        try {
            decimalSymbol = DecimalSymbol.valueOf(attrValue);
        } catch (Exception e){
            // The fallback here is comma, unlike CFNumberFieldFormat, which falls back to local.
            decimalSymbol = DecimalSymbol.comma;
        }
        return decimalSymbol;
    }

    @Override
    public int getDecimals() {
        String attrValue = getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.decimalPlaces);
        // The initial 0 is never returned: the result is either the parsed number or -1 from the
        // catch.
        int decimals = 0;
        try {
            decimals = Integer.parseInt(attrValue);
        } catch(NumberFormatException nfe) {
            // optional
            decimals = -1;
        }
        return decimals;
    }

    @Override
    public DecoratedFormatType getDecoratedFormatType() {
        String attrValue = getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.formatType);
        DecoratedFormatType decoratedFormatType = null;
        try {
            // No default type is chosen: a missing or unknown name yields null, so callers must
            // handle null here, unlike the other format-type getters.
            decoratedFormatType = DecoratedFormatType.valueOf(attrValue);
        } catch (Exception e){
            decoratedFormatType = null;
        }
        return decoratedFormatType;
    }

    @Override
    public GroupingSymbol getGroupingSymbol() {
        String attrValue = getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.groupingSymbol);
        GroupingSymbol groupingSymbol = null;
        try {
            groupingSymbol = GroupingSymbol.valueOf(attrValue);
        } catch (Exception e){
            // Missing or unknown grouping text means no grouping symbol.
            groupingSymbol = GroupingSymbol.none;
        }
        return groupingSymbol;
    }

    @Override
    public String getNegativePrefix() {
        // Returned as stored, with no parsing; null when the attribute was never set, and the same
        // holds for the other three affix getters.
        return getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.negPrefix);
    }

    @Override
    public String getNegativeSuffix() {
        return getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.negSuffix);
    }

    @Override
    public String getPrefix() {
        return getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.prefix);
    }

    @Override
    public String getSuffix() {
        return getAttribute(CFXMLFormatConstants.DECORATED_FORMAT_ATT.suffix);
    }
}
