/*
 * Fits a numeric value into a column by trying successively narrower text forms and measuring each
 * with the given Font and FontRenderContext. reformat tries the format as given, then the same
 * format without grouping and with the positive prefix stripped, then each smaller decimal count
 * down to zero, and for numeric types the E form from the original decimal count down. It returns
 * the first string narrower than colWidth, otherwise a fallback chosen among the tries. Every
 * instance shares one static cache of Format objects filled by getFormat, and reformat removes
 * entries from it between tries. The digit-grouping preference is read once and kept until
 * clearGroupingState.
 */
package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.prefs.Preferences;

public class NumberReformatter {

    private CellValueFormatter valueFormatter;
    /**
     * Keyed by format.asInt() only, so a plain build and a stripped build of one format share a
     * single entry; reformat removes the entry to force a rebuild with other options.
     */
    private static HashMap<Integer, Format> cachedFormats = new HashMap<Integer, Format>();
    /**
     * Null means the preference has not been read yet.
     */
    private static Boolean isDigitGroupingUsed = null;

    public NumberReformatter() {
        valueFormatter = new CellValueFormatter();
    }

    public String reformat(SPSS_Format format, Locale locale, double value, int colWidth, Font font, FontRenderContext frc) {
        FormatType formatType = format.getFormatType();
        short origWidth = format.getWidth();
        byte origPrecision = format.getDecimals();
        // Starts one below the original because the original decimal count is already used by the
        // first two tries; with origPrecision 0 this is -1 and the decimal loop is skipped.
        byte precision = (byte) (origPrecision - 1);

        String bestValue = getFormat(format, locale, false).format(value);
        Rectangle2D origBI = font.getStringBounds(bestValue, frc);
        // Strict comparison: a string exactly colWidth wide does not fit.
        if (origBI.getWidth() < colWidth) {
            return bestValue;
        }

        // Remove the old format from cachedFormats.
        cachedFormats.remove(format.asInt());

        // Try the original format without grouping and a stripped positive
        // prefix.
        bestValue = getFormat(format, locale, true).format(value);
        // Remove the stripped format from cachedFormats, whether or not it fits.
        cachedFormats.remove(format.asInt());
        // This width stays fixed through the decimal loop, so each candidate is compared with the
        // stripped try.
        Rectangle2D bestBI = font.getStringBounds(bestValue, frc);
        if (bestBI.getWidth() < colWidth) {
            return bestValue;
        }

        String curValue = null;
        Rectangle2D curBI = null;

        // Try fewer decimals, one at a time.
        while (precision >= 0) {
            // Each pass gets its own cache key, so these stripped builds stay cached. With
            // origPrecision 3 this tries 2, 1 and 0 decimals.
            format = new SPSS_Format(formatType, origWidth, precision);
            curValue = getFormat(format, locale, true).format(value);
            curBI = font.getStringBounds(curValue, frc);

            if (curBI.getWidth() < colWidth) {
                return curValue;
            }

            // A narrower candidate becomes the fallback returned if nothing fits.
            if (curBI.getWidth() < bestBI.getWidth()) {
                bestValue = curValue;
            }

            precision--;
        }

        // Now try Scientific format if this is a Numeric format type.
        if (isValidScientificFormat(formatType)) {
            Rectangle2D eBI = null;
            // The E form changes width differently, so the decimals restart at the original; with
            // origPrecision 2 this tries E with 2, 1 and 0 decimals.
            precision = origPrecision; // start again from the original precision
            while (precision > -1) {
                format = new SPSS_Format(FormatType.E, origWidth, precision);
                curValue = getFormat(format, locale, true).format(value);
                eBI = font.getStringBounds(curValue, frc);

                if (eBI.getWidth() < colWidth) {
                    return curValue;
                } else {
                    precision--;
                }
            }

           // Change the bestValue if this scientific value is smaller.
           if ((eBI != null) && (eBI.getWidth() < font.getStringBounds(bestValue, frc).getWidth())) {
               bestValue = curValue;
           }
        }

        return bestValue;
    }

    // Returns the cached format for this SPSS_Format, or builds and caches a new one.
    public Format getFormat(SPSS_Format format, Locale locale, boolean strippedPositivePrefix) {
        // Check if we already have this format cached.
        Format thisFormat = cachedFormats.get(format.asInt());
        // A hit is returned whatever strippedPositivePrefix asks for.
        if (thisFormat != null) {
            return thisFormat;
        }

        // E types get a SmallScientificFormat with getDecimals() mantissa fraction digits.
        if (format.getFormatType() == FormatType.E) {
            thisFormat = new SmallScientificFormat(locale, format.getDecimals());
        } else {
            // A format of its own: the cached one of CellValueFormatter is shared, and is changed below.
            thisFormat = valueFormatter.buildFormatterInternal(format, locale);

            // Grouping is turned off for every NumberFormat built here, stripped or not.
            if (thisFormat instanceof NumberFormat) {
                ((NumberFormat) thisFormat).setGroupingUsed(false);

                // Stripping sets an empty positive prefix and a plain "-" negative prefix, and
                // only for DecimalFormat results.
                if (strippedPositivePrefix) {
                    if (thisFormat instanceof DecimalFormat) {
                        // remove the positive prefix.
                        ((DecimalFormat) thisFormat).setPositivePrefix("");
                        ((DecimalFormat) thisFormat).setNegativePrefix("-");
                    }
                }
            }
        }
        // Stored under asInt() whatever options were used to build it.
        cachedFormats.put(format.asInt(), thisFormat);
        return thisFormat;
    }

    /**
     * The preference is read on the first call only; later calls ignore their prefs argument until
     * clearGroupingState.
     */
    public static boolean isDigitGroupingUsed(Preferences prefs) {
        if (isDigitGroupingUsed == null) {
            isDigitGroupingUsed = getDigitGrouping(prefs);
        }
        return isDigitGroupingUsed;
    }

    public static void clearGroupingState() {
        isDigitGroupingUsed = null;
    }

    private static boolean getDigitGrouping(Preferences prefs) {
        // Reads key digit_grouping under node options/general, default "No"; only "Yes" in any
        // case gives true.
        return prefs.node("options").node("general").get("digit_grouping","No").equalsIgnoreCase("Yes");
    }

    // Methods below are used for Scientific format.

    private boolean isValidScientificFormat(FormatType formatType) {
        // The types whose values are also tried in E form.
        return formatType == FormatType.F
            || formatType == FormatType.E
            || formatType == FormatType.N
            || formatType == FormatType.COMMA
            || formatType == FormatType.DOT
            || formatType == FormatType.G
            || formatType == FormatType.DOLLAR;
    }

    /**
     * Pattern is "0." plus precision zeros plus "E0": with precision 2 the pattern is "0.00E0",
     * and 1234.5 rounds HALF_UP to "1.23E3", then format makes it "1.23E+3".
     */
    class SmallScientificFormat extends DecimalFormat {

        SmallScientificFormat(Locale inputLocale, int precision) {
            super();
            setDecimalFormatSymbols(new DecimalFormatSymbols(inputLocale));
            setRoundingMode(RoundingMode.HALF_UP);

            StringBuffer pattern = new StringBuffer("0.");
            for (int j = 0; j < precision; j++) {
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
        public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {
            result = super.format(number, result, fieldPosition);
            int epos = result.indexOf("E");
            int eposnegexp = result.indexOf("E-");

            // Only a positive exponent gets the "+"; "E-" already carries its sign.
            if ((epos > -1) && (eposnegexp < 0)) {
                // Java omits the sign of a positive exponent, so add it.
                result.insert(epos + 1, "+"); // If negative exponent, then a "-" will appear
                                              // automatically.
            }

            // Apply the prefixes and suffixes explicitly.
            if ((getPositivePrefix().length() > 0) ||
                (getPositiveSuffix().length() > 0)  ||
                (getNegativePrefix().length() > 0)  ||
                (getNegativeSuffix().length() > 0))  {
                // NaN fails this test and the next, so it gets no prefix or suffix.
                if (number >= 0.0) {
                    result.insert(0, getPositivePrefix());
                    result.append(getPositiveSuffix());
                } else if (!Double.isNaN(number)) {
                    if (getNegativePrefix().length() > 0) {
                        // Replaces the first character, the minus sign, with the negative prefix.
                        result.replace(0, 1, getNegativePrefix());
                    }
                    result.append(getNegativeSuffix());
                }
            }
            return result;
        }

        @Override
        public Number parse(String text) throws ParseException {
            // Undoes the output form so DecimalFormat accepts it: "1.23e+3" becomes "1.23E3".
            return super.parse(text.replace("e", "E").replace("E+", "E"));
        }

        @Override
        public Object parseObject(String text) throws ParseException {
            return super.parseObject(text.replace("e", "E").replace("E+", "E"));
        }

    }

    /**
     * @return the copyright notice string.
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2014.\n\n";
    }
}
