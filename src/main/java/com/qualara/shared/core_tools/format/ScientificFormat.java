/*
 * Formats numbers in scientific notation with a locale's symbols and HALF_UP rounding, adding "+"
 * to positive exponents and placing prefixes and suffixes explicitly. Formatting appends to a
 * caller's StringBuffer and edits only the text appended in that call. Parsing accepts the "+"
 * exponent and a lowercase "e", and parseObject rejects trailing text.
 */
package com.qualara.shared.core_tools.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

class ScientificFormat extends DecimalFormat {

    ScientificFormat(Locale inputLocale) {
        super();
        setDecimalFormatSymbols(new DecimalFormatSymbols(inputLocale));
        setRoundingMode(RoundingMode.HALF_UP);

        StringBuffer pattern = new StringBuffer("0.");
        // The mantissa's fraction-digit count is the maximum left by the no-argument constructor,
        // read before applyPattern replaces it.
        for (int j = 0; j < getMaximumFractionDigits(); j++) {
            pattern.append("0");
        }
        pattern.append("E0");
        applyPattern(pattern.toString());

        String inputLocaleLang = inputLocale.getLanguage();
        // Hebrew and Arabic locales get an explicit negative prefix.
        if (inputLocaleLang.equals("iw") || inputLocaleLang.equals("ar")) {
            setNegativePrefix("-");
        }
    }

    @Override
    public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition) {
        // Longs are widened to double, so values beyond 2^53 can lose low digits.
        return format((double) number, result, fieldPosition);
    }

    @Override
    public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {
        // All searches and edits start here so text already in the buffer is left alone.
        int start = result.length();
        result = super.format(number, result, fieldPosition);
        int epos = result.indexOf("E", start);
        int eposnegexp = result.indexOf("E-", start);

        if ((epos > -1) && (eposnegexp < 0)) {
            // Java omits the sign of a positive exponent, so add it.
            result.insert(epos + 1, "+"); // If negative exponent, then a "-" will appear automatically.
        }

        // Apply the prefixes and suffixes explicitly.
        if ((getPositivePrefix().length() > 0) ||
            (getPositiveSuffix().length() > 0)  ||
            (getNegativePrefix().length() > 0)  ||
            (getNegativeSuffix().length() > 0))  {
            if (number >= 0.0) {
                // The result may already start with the positive prefix.
                String temp = getPositivePrefix();
                // The prefix is inserted only if the output does not already begin with it at
                // start.
                if(temp.length() > 0 && result.indexOf(temp, start) != start)
                {
                    result.insert(start, getPositivePrefix());
                }
                result.append(getPositiveSuffix());
            } else if (!Double.isNaN(number)) {
                if (getNegativePrefix().length() > 0) {
                    // Replaces the single character at start, the minus sign, with the negative
                    // prefix.
                    result.replace(start, start + 1, getNegativePrefix());
                }
                result.append(getNegativeSuffix());
            }
        }
        return result;
    }

    @Override
    public Number parse(String text) throws ParseException {
        return super.parse(text.replace("e", "E").replace("E+", "E"));
    }

    @Override
    public Object parseObject(String text) throws ParseException {
        String source = text.replace("e", "E").replace("E+", "E");
        // Parsing starts at index 0; an index still at 0 means nothing was read. For "1.5E+2x" the
        // source is "1.5E2x", parsing stops at 5, below the length 6, so a ParseException is
        // thrown with index 5.
        ParsePosition pos = new ParsePosition(0);
        Object result = parseObject(source, pos);
        // Text left over after the number is refused, as the other number formats do.
        if (pos.getIndex() == 0 || pos.getIndex() < source.length())
            throw new ParseException(text, pos.getIndex());
        return result;
    }

}
