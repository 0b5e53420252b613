/*
 * Builds java.text Format objects for SPSS_Format display formats, choosing a number, string or
 * date/time formatter by the format type's category and tuning it with user preferences read from
 * CommonState.getUIUserPrefs(). Numeric types go through buildNumberFormat, which picks a base
 * formatter, applies shared digit settings, then per-type overrides such as currency affixes or
 * the N multiplier. Date types get a pattern from getDatePattern and a two-digit-year start
 * derived from the preferred century begin year. Static helpers convert between seconds-based
 * doubles and Java millisecond longs and pad or trim fractional-second text.
 */
package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.prefs.Preferences;

/**
 * Subclasses supply the one-argument buildFormatter and may override isSmall, isBigNumber and
 * isLeadZero, which all default to false here.
 */
public abstract class ValueFormatter {

	static final String OPTIONS_KEY = "options";
	static final String GENERAL_OPTIONS_KEY = "general";
	static final String DIGIT_GROUPING_KEY = "digit_grouping";
	static final String DIGIT_GROUPING_YES_VALUE = "Yes";
	static final String DIGIT_GROUPING_NO_VALUE = "No";
	
	static final String LEAD_ZERO_KEY = "lead_zero";
	static final String LEAD_ZERO_YES_VALUE = "Yes";
	static final String LEAD_ZERO_NO_VALUE = "No";

	
	static final String DATA_OPTIONS_KEY = "data";
	
	static final String CENTURY_RANGE_BEGIN_YEAR_KEY = "begin_year";
	/**
	 * Computed once at class load as the current year minus 69, so it stays fixed for the life of
	 * the JVM; used when no begin_year preference is stored.
	 */
	public static final String DEF_CENTURY_RANGE_BEGIN = String.format("%d", Calendar.getInstance().get(Calendar.YEAR) - 69);
	
	static final String CURRENCY_OPTIONS_KEY = "currency";
	
	static final String CUSTOM_OUTPUT_FORMAT_CCA_KEY = "cca";
	static final String CUSTOM_OUTPUT_FORMAT_CCB_KEY = "ccb";
	static final String CUSTOM_OUTPUT_FORMAT_CCC_KEY = "ccc";
	static final String CUSTOM_OUTPUT_FORMAT_CCD_KEY = "ccd";
	static final String CUSTOM_OUTPUT_FORMAT_CCE_KEY = "cce";
	
	static final String CUSTOM_OUTPUT_FORMAT_ALL_PREFIX_KEY = "all_val_prefix";
	static final String CUSTOM_OUTPUT_FORMAT_ALL_SUFFIX_KEY = "all_val_suffix";
	static final String CUSTOM_OUTPUT_FORMAT_NEG_PREFIX_KEY = "neg_val_prefix";
	static final String CUSTOM_OUTPUT_FORMAT_NEG_SUFFIX_KEY = "neg_val_suffix";
	static final String CUSTOM_OUTPUT_FORMAT_SEPARATOR_KEY = "decimal_separator";
	/**
	 * Index 0, "period", is the default when no separator preference is stored.
	 */
	static final String CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[] = { "period", "comma" };
	
	
	/**
	 * Seconds subtracted from a double date to get seconds since the Java epoch, and added back by
	 * the reverse conversion.
	 */
	protected static final long DATE_FACTOR = 12219379200L;
	
	/**
	 * Splits seconds into a floored whole part, shifted by DATE_FACTOR and scaled to ms, plus the
	 * fraction rounded to whole ms; e.g. DATE_FACTOR + 1.25 gives 1000 + 250 = 1250, and
	 * DATE_FACTOR - 0.5 gives -1000 + 500 = -500.
	 */
	public static long convertDateDoubleToLong(double doubleDate) {
		long javaDate = 0;
		long intPart = (long)Math.floor(doubleDate);
		intPart -= DATE_FACTOR;
		intPart *= 1000;
		javaDate = intPart + (long)Math.rint((doubleDate - Math.floor(doubleDate)) * 1000);
		return javaDate;
	}
	
	public static double convertJavaDateLongToDouble(long time) {
		// Java % keeps the sign of the dividend, so for totals before the origin milis is
		// negative; e.g. time 1250 gives milis 250 and a result of DATE_FACTOR + 1.0 + 0.25,
		// undoing convertDateDoubleToLong.
		double milis = (time + DATE_FACTOR * 1000L) % 1000L;
		return ((time - milis)/1000.0 + DATE_FACTOR) + milis * 0.001;
	}
	
	/**
	 * Only SimpleDateFormat and QuarterDateFormat are handled; any other DateFormat returns
	 * parsedValue unchanged, after tripping the assert when assertions are enabled.
	 */
	public static Date fix2DigitYears(DateFormat dateFormat, String formattedTxt, Date parsedValue){
		String pattern;
		Date yearRangeBegin;
		if(dateFormat instanceof SimpleDateFormat){
			SimpleDateFormat df = (SimpleDateFormat)dateFormat;
			pattern = df.toPattern();
			yearRangeBegin = df.get2DigitYearStart();
		}
		else if(dateFormat instanceof QuarterDateFormat){
			QuarterDateFormat df = (QuarterDateFormat)dateFormat;
			pattern = df.toPattern();
			yearRangeBegin = df.get2DigitYearStart();
		}
		else{
			assert(false); // should never reach here
			return parsedValue;
		}
		if(pattern.indexOf("yyyy") > -1){
			// A four-digit-year pattern parsed from shorter text may yield a year below 100; move it into the century range
			if (pattern.length() > formattedTxt.length())
			{
				// Year arithmetic runs in GMT with US rules so the calendar's zone does not shift
				// the parsed instant across a year boundary.
				Calendar parsedCal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"), Locale.US);
				parsedCal.setTime(parsedValue);
				int realYear = parsedCal.get(Calendar.YEAR);
				if(realYear < 100){
					Calendar respCal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"), Locale.US);
					respCal.setTime(yearRangeBegin);
					// The strict comparison against the window's start year picks the century;
					// e.g. with a start year of 1960, a parsed year 75 becomes 1975 while 45
					// becomes 2045, because 1945 is not after 1960.
					if(realYear + 1900 > respCal.get(Calendar.YEAR))
						parsedCal.add(Calendar.YEAR, 1900);
					else
						parsedCal.add(Calendar.YEAR, 2000);
                      	
					parsedValue = parsedCal.getTime();
				
				}
			}
		}
		return parsedValue;
	}
		
	/**
	 * Returns null for null and leaves text with more than three fractional digits, or with no
	 * period and no time shape, unchanged.
	 */
	public static String padMilliseconds(String input){
		if(input == null)
			return input;
	
		int period = input.lastIndexOf(".");
		StringBuffer sb = new StringBuffer(input);
		
		if(period > -1){
			// Digits missing to reach three after the last period, clamped to 0..3; e.g.
			// "12:30:05.5" has one digit, so two zeros give "12:30:05.500".
			int decCount = Math.max(0, Math.min(3, 3-(sb.length()-period-1)));
			
            sb.append("000".substring(0, decCount));
	    return sb.toString();
        }
		else if((input.split(":").length == 3 || input.split(":").length == 2) && Character.isDigit(input.charAt(input.length()-1))){
			sb.append(".000");
			return sb.toString();
		}
				
		return input;
	}
	
	/**
	 * Cuts the text after the last period to decCount digits, then drops a period left with
	 * nothing after it; e.g. "12:30:05.500" with 1 gives "12:30:05.5", with 0 gives "12:30:05".
	 */
	public static void trimMilliseconds(StringBuffer sb, int decCount){
		int period = sb.lastIndexOf(".");
		if(period > -1) { 
			if(period + decCount + 1 < sb.length()){
				sb.replace(period + decCount + 1, sb.length(), "");
			}
			if(period + 1 == sb.length()) {
				sb.replace(period, period+1, "");
			}
		}
	}
	
    public abstract Format buildFormatter(SPSS_Format format);

    /**
     * Delegates with update set to true.
     */
    public Format buildFormatter(SPSS_Format format, Locale locale){
    	return buildFormatter(format, locale, true);
    }
    
    /**
     * Returns null when format is null or its type is in none of the numeric, string or date/time
     * categories; the numeric test wins when several match.
     */
    public Format buildFormatter(SPSS_Format format, Locale locale, boolean update)
    {
    	Format formatter = null;
    	if(format != null && format.getFormatType().isNumericFormat())
    		formatter = buildNumberFormat(locale, format);
    	else if(format != null && format.getFormatType().isStringFormat()) {
    			if((format.getFormatType()).equals(FormatType.AHEX))
    					formatter = new AHEXFormat(format);
    			else
    				formatter = new AFormat(format);
    	}
    	else if(format != null && format.getFormatType().isDateOrTimeFormat()){
    		// The two-digit-year window starts at January 1 of the year before the preferred begin
    		// year, midnight GMT; clear() removes the current time of day that getInstance would
    		// otherwise carry into that start.
    		int begin_year_epoch = getEpochBeginYear();
    		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"), locale);
    		cal.clear();
    		cal.set(begin_year_epoch, 0, 1);
    		cal.add(Calendar.YEAR, -1);
    		Date begin_epoch = cal.getTime();
    		// QYR and WKYR use their own non-lenient formatters; TIME, MTIME and DTIME get no
    		// two-digit-year start because their patterns have no year field.
    		if(format.getFormatType().equals(FormatType.QYR)){
    			QuarterDateFormat qFormat = new QuarterDateFormat(getDatePattern(format, update), locale);
				qFormat.set2DigitYearStart(begin_epoch);
				qFormat.setLenient(false);
				formatter = qFormat;
			}
			else if(format.getFormatType().equals(FormatType.WKYR)){
				WkYrFormat wkyrFormat = new WkYrFormat(getDatePattern(format, update), locale);
				wkyrFormat.set2DigitYearStart(begin_epoch);
				wkyrFormat.setLenient(false);
				formatter = wkyrFormat;
			}else if(format.getFormatType().equals(FormatType.DTIME)){
				byte decimals = format.getDecimals(); 
				// DTIME always uses US symbols whatever locale is passed, and its grouping follows
				// the digit-grouping preference.
				formatter = new DTimeFormat(getDatePattern(format, update), decimals, Locale.US);
				((DTimeFormat)formatter).setLenient(false);
				((DTimeFormat)formatter).setGroupingUsed(isDigitGrouping());

			}
			else if(format.getFormatType().equals(FormatType.TIME) || format.getFormatType().equals(FormatType.MTIME)){
				byte decimals = format.getDecimals();
				formatter = new TimeFormat(getDatePattern(format, update), decimals, locale);
				((TimeFormat)formatter).setLenient(false);
			}
			else if(format.getFormatType().equals(FormatType.DATETIME) || format.getFormatType().equals(FormatType.YMDHMS)){
				byte decimals = format.getDecimals();
				// DATETIME, YMDHMS and the remaining date types parse leniently with US month
				// names, and only the first two receive the decimals count.
				ExtendedSimpleDateFormat dateFormat = new ExtendedSimpleDateFormat(getDatePattern(format, update), decimals, Locale.US, format);
				dateFormat.set2DigitYearStart(begin_epoch);
				dateFormat.setLenient(true);
				formatter = dateFormat;
			}
			else{
				ExtendedSimpleDateFormat formatterNDT = new ExtendedSimpleDateFormat(getDatePattern(format, update), Locale.US, format);
				formatterNDT.set2DigitYearStart(begin_epoch);
				formatterNDT.setLenient(true);
				formatter = formatterNDT;
			}

    	}
    	
    	return formatter;
    }
        
	/**
	 * Reads options/general/digit_grouping; a missing value counts as "No", and any case of "yes"
	 * returns true.
	 */
	protected boolean isDigitGrouping(){
		Preferences root = CommonState.getUIUserPrefs();
		Preferences generalNode = root.node(OPTIONS_KEY).node(GENERAL_OPTIONS_KEY);
		String val = generalNode.get(DIGIT_GROUPING_KEY, DIGIT_GROUPING_NO_VALUE);
		return val.equalsIgnoreCase(DIGIT_GROUPING_YES_VALUE);
	}
	
	/**
	 * Integer.valueOf throws NumberFormatException if the stored begin_year is not an integer.
	 */
	protected int getEpochBeginYear(){
		Preferences root = CommonState.getUIUserPrefs();
		Preferences epochNode = root.node(OPTIONS_KEY).node(DATA_OPTIONS_KEY);
		return Integer.valueOf(epochNode.get(CENTURY_RANGE_BEGIN_YEAR_KEY, DEF_CENTURY_RANGE_BEGIN));
	}
	
	/**
	 * The custom currency getters read from options/currency/<type> and need one of CCA to CCE;
	 * defaults are an empty prefix and suffix, "-" as negative prefix and a space as negative
	 * suffix.
	 */
	protected String getCCurrencyPrefix(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_ALL_PREFIX_KEY, "");		
	}
	protected String getCCurrencySuffix(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_ALL_SUFFIX_KEY, "");		
	}
	protected String getCCurrencyNegPrefix(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_NEG_PREFIX_KEY, "-");		
	}
	protected String getCCurrencyNegSuffix(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_NEG_SUFFIX_KEY, " ");		
	}
	/**
	 * Reads the same decimal_separator key as getCCDecimalSeparator, defaulting to "period".
	 */
	protected String getCCGroupSeparator(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_SEPARATOR_KEY, CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0]);		
	}
	protected String getCCDecimalSeparator(FormatType type){
		return getCustomCurrencyNode(type, CommonState.getUIUserPrefs()).get(CUSTOM_OUTPUT_FORMAT_SEPARATOR_KEY, CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0]);		
	}
	

	protected boolean isSmall(){
		return false;
	}
	
	protected boolean isBigNumber(){
		return false;
	}

	protected boolean isLeadZero(){
		return false;
	}
	
	/**
	 * Picks a base formatter by type, applies at least one integer digit, exactly getDecimals()
	 * fraction digits and no grouping, then overrides per type; the branch order matters because
	 * the first match wins.
	 */
	private NumberFormat buildNumberFormat(Locale locale, SPSS_Format format) {
		CommonState.getUIUserPrefs();
		FormatType formatType = format.getFormatType();
		NumberFormat formatter = null;
		DecimalFormat decimalFormat = null;
		// Build the NumberFormat
		if (formatType.equals(FormatType.DOLLAR)) { // DOLLAR
			formatter = NumberFormat.getCurrencyInstance(Locale.US);
		} else if (formatType.equals(FormatType.PERCENT)) { // PERCENT
			formatter = new PercentFormat(locale);
		} else if (formatType.equals(FormatType.E)
				|| formatType.equals(FormatType.G) && isSmall()) {
			//scientific notation
			formatter = new ScientificFormat(locale);
		} else if (formatType.isRestrictedNumericFormat()) { 
			formatter = new GeneralNumberFormat(locale, true);
		} else if (formatType.equals(FormatType.Z)) { // Z
			formatter = new ZFormat(format);
		} else if (formatType.equals(FormatType.PIBHEX)) { // PIBHEX
			formatter = new PIBHEXFormat(format);
		} else if (formatType.equals(FormatType.RBHEX)) { // RBHEX
			formatter = new RBHEXFormat(Locale.US);
		} else if (formatType.equals(FormatType.DOT)) { // DOT
			// DOT and COMMA fix their symbols to German and US conventions respectively, ignoring
			// the locale argument.
			formatter = new GeneralNumberFormat(Locale.GERMANY, false);
		} else if (formatType.equals(FormatType.COMMA)) { // COMMA
			formatter = new GeneralNumberFormat(Locale.US, false);
		}else if (formatType.isNumericFormat()){// other numeric formats
				formatter = new GeneralNumberFormat(locale, false);
		}
		

		//Regardless of format, if i am in scientific mode, the format is modified
		if(formatType.isNumericFormat() && isBigNumber()) { 
			formatter = new ScientificFormat(locale);
		}	
			
		// Prefix, multiplier and pattern changes below only apply when the chosen formatter is a
		// DecimalFormat; otherwise those steps are skipped.
		if(formatter instanceof DecimalFormat){
			decimalFormat = (DecimalFormat)formatter;
		}
		
		if (formatter != null) {
			formatter.setMinimumIntegerDigits(1);
			formatter.setMinimumFractionDigits(format.getDecimals());
			formatter.setMaximumFractionDigits(format.getDecimals());

			formatter.setGroupingUsed(false);
			
			if (formatter instanceof GeneralNumberFormat)
				((GeneralNumberFormat)formatter).setLeadZero(isLeadZero());
			
			// Check special cases
			if (formatType.equals(FormatType.DOLLAR)) { // DOLLAR
				formatter.setCurrency(Currency.getInstance("USD"));

				// For DOLLAR the decimal separator is always the dot
				// and the thousands separator is always the comma.
				formatter.setGroupingUsed(true);

				// With 2 decimals, -1234.5 formats as "-$1,234.50" through the US currency symbols
				// and the explicit affixes.
				if (decimalFormat != null) {
					decimalFormat.setPositivePrefix("$"); // The prefix for this
															// case is
															// the
															// the dollar sign
					decimalFormat.setNegativePrefix("-$");
					decimalFormat.setNegativeSuffix("");
				}

			} else if (formatType.isCurrencyFormat()) {
				formatter.setGroupingUsed(true);
				formatter.setMinimumFractionDigits(format.getDecimals());
				formatter.setMaximumFractionDigits(format.getDecimals());
				if (decimalFormat != null) {
					// Symbols start from US conventions and then take the separators stored for
					// this custom currency type.
					buildCustomCurrencyFormat(formatType, decimalFormat,
							Locale.US);
				}
			} else if (formatType.equals(FormatType.E)) { // E
				if (decimalFormat != null) {
					// applyPattern replaces the fraction-digit settings made above; with 2
					// decimals the pattern is "0.00E000", so 12345 formats as "1.23E004".
					applyScientificPattern(decimalFormat, format.getDecimals());

					String selectedLanguage = locale.getLanguage();

					// Bi-directional languages need special handling: negative
					// values get an explicit negative prefix.
					if (selectedLanguage.equals("iw")
							|| selectedLanguage.equals("ar")){
						decimalFormat.setNegativePrefix("-");
					}
				}
			} else if(formatType.equals(FormatType.F)){
				formatter.setGroupingUsed(isDigitGrouping());
			} else if (formatType.equals(FormatType.N)) { // N
				// set decimals to 0
				formatter.setMinimumFractionDigits(0);
				formatter.setMaximumFractionDigits(0);
				// set the minimum integer digits to the value of width
				formatter.setMinimumIntegerDigits(format.getWidth());
				formatter.setMaximumIntegerDigits(format.getWidth());
				formatter.setGroupingUsed(isDigitGrouping()); // Has thousands
																// separator

				if (decimalFormat != null) {
					decimalFormat
							.setMultiplier((int) Math.pow(10,
									format.getDecimals()));
				}

			} else if (formatType.equals(FormatType.DOT)
					|| formatType.equals(FormatType.COMMA)) {
				formatter.setGroupingUsed(true); // Has thousands separator
			}
		}
		
		return formatter;
	}

	/**
	 * Builds "0." plus one 0 per decimal plus "E000", e.g. 3 decimals gives "0.000E000", a
	 * three-digit exponent with one integer digit.
	 */
	private void applyScientificPattern(DecimalFormat decimalFormat,
			int decimals) {
		StringBuffer pattern = new StringBuffer("0.");

		for (int i = 0; i < decimals; i++) {
			pattern.append("0");
		}

		pattern.append("E000");

		decimalFormat.applyPattern(pattern.toString());
	}

	/**
	 * Negatives wrap the positive affixes with the extra negative ones; with prefix "#", no suffix
	 * and the defaults, -5 at 2 decimals becomes "-#5.00 ".
	 */
	protected void buildCustomCurrencyFormat(FormatType formatType,
			DecimalFormat decimalFormat, Locale locale) {
		String prefix = getCCurrencyPrefix(formatType);
		String suffix = getCCurrencySuffix(formatType);
		String negPrefix = getCCurrencyNegPrefix(formatType);
		String negSuffix = getCCurrencyNegSuffix(formatType);

		decimalFormat.setPositivePrefix(prefix);
		decimalFormat.setNegativePrefix(negPrefix + prefix);
		decimalFormat.setPositiveSuffix(suffix);
		decimalFormat.setNegativeSuffix(suffix + negSuffix);

		String ccGroupSeparator = getCCGroupSeparator(formatType);
		// Both separators come from the one stored value: "period" gives '.' for decimals and ','
		// for grouping, anything else the reverse.
		int decimalSeparator = ccGroupSeparator.equals(CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0]) ? '.'
				: ',';
		int groupSeparator = ccGroupSeparator
				.equals(CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0]) ? ',' : '.';

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
		symbols.setDecimalSeparator((char) decimalSeparator);
		symbols.setGroupingSeparator((char) groupSeparator);

		decimalFormat.setDecimalFormatSymbols(symbols);
	}
	
	/**
	 * Width thresholds choose two- or four-digit years or shorter time fields; types not listed
	 * return an empty pattern, and fractional-second suffixes are always built with padding on.
	 */
	public String getDatePattern(SPSS_Format format, boolean update) {
		String datePattern = "";
		if (format.getFormatType().equals(FormatType.DATE)) {
			// E.g. width 9 gives "dd-MMM-yy" and width 11 gives "dd-MMM-yyyy".
			datePattern = format.getWidth() < 11 ? "dd-MMM-yy"
					: "dd-MMM-yyyy";
		} else if (format.getFormatType().equals(FormatType.ADATE)) {
			datePattern = format.getWidth() < 10 ? "MM/dd/yy"
					: "MM/dd/yyyy";
		} else if (format.getFormatType().equals(FormatType.EDATE)) {
			datePattern = format.getWidth() < 10 ? "dd.MM.yy"
					: "dd.MM.yyyy";
		} else if (format.getFormatType().equals(FormatType.JDATE)) {
			datePattern = format.getWidth() < 7 ? "yyDDD" : "yyyyDDD";
		} else if (format.getFormatType().equals(FormatType.SDATE)) {
			datePattern = format.getWidth() < 10 ? "yy/MM/dd"
					: "yyyy/MM/dd";
		} else if (format.getFormatType().equals(FormatType.QYR)) {
			datePattern = format.getWidth() < 8 ? "q 'Q' yy"
					: "q 'Q' yyyy";
		} else if (format.getFormatType().equals(FormatType.MOYR)) {
			datePattern = format.getWidth() < 8 ? "MMM yy"
					: "MMM yyyy";
		} else if (format.getFormatType().equals(FormatType.WKYR)) {
			datePattern = format.getWidth() < 10 ? " 'WK' yy"
					: " 'WK' yyyy";
		} else if (format.getFormatType().equals(FormatType.WKDAY)) {
			// One 'E' per width position, e.g. width 3 gives "EEE"; width 0 yields an empty
			// pattern and a negative width throws NegativeArraySizeException.
			char[] wkdayPat = new char[format.getWidth()];
			Arrays.fill(wkdayPat, 'E');
			datePattern = new String(wkdayPat);
		} else if (format.getFormatType().equals(FormatType.MONTH)) {
			char[] monthPat = new char[format.getWidth()];
			Arrays.fill(monthPat, 'M');
			datePattern = new String(monthPat);
		} else if (format.getFormatType().equals(FormatType.TIME)) {
			String appendPat;
			// TIME patterns start at minutes with no hour field; e.g. width 11 with 2 decimals
			// gives ":mm:ss.SSS".
			if (format.getWidth() < 8) {
				appendPat = ":mm";
			} else {
				appendPat = ":mm:ss";
			}
			datePattern = appendMillisecondsPatternByDecimals(appendPat, format.getDecimals(), true);
		} else if (format.getFormatType().equals(FormatType.MTIME)) {
			datePattern = appendMillisecondsPatternByDecimals(":ss", format.getDecimals(), true);
		} else if (format.getFormatType().equals(FormatType.DTIME)) {
			String appendPat;
			if (format.getWidth() < 11) {
				appendPat = " HH:mm";
			} else {
				appendPat = " HH:mm:ss";
			}
			datePattern = appendMillisecondsPatternByDecimals(appendPat, format.getDecimals(), true);
		} else if (format.getFormatType().equals(FormatType.DATETIME)) {
			String appendPat;
			// E.g. width 19 gives "d-MMM-yyyy HH:mm", width 20 adds ":ss".
			if (format.getWidth() < 20) {
				appendPat = "d-MMM-yyyy HH:mm";
			} else {
				appendPat = "d-MMM-yyyy HH:mm:ss";
			}
			datePattern = appendMillisecondsPatternByDecimals(appendPat, format.getDecimals(), true);
		} else if (format.getFormatType().equals(FormatType.YMDHMS)) {
			String appendPat;
			if (format.getWidth() < 17) {
				appendPat = "yyyy-MM-dd HH:mm";
			} else {
				appendPat = "yyyy-MM-dd HH:mm:ss";
			}
			datePattern = appendMillisecondsPatternByDecimals(appendPat, format.getDecimals(), true);
		}

		return datePattern;
	}

	/**
	 * Appends a period and one 'S' per decimal, e.g. 2 decimals turns ":mm:ss" into ":mm:ss.SS";
	 * with update set, 1 or 2 decimals are padded to ".SSS". Zero or negative decimals leave the
	 * pattern unchanged.
	 */
	private String appendMillisecondsPatternByDecimals(String appendPat, int decimals, boolean update) {
		String datePattern = appendPat;
		
		if (decimals > 0) {
			datePattern += '.';
			for (int i = 0; i < decimals; i++) {
				datePattern += 'S';
			}
			if(update){
				// Pads to three 'S', so the milliseconds are written in full before they are trimmed.
				if(decimals < 2) {
					datePattern += "SS";
				}else if(decimals < 3) {
					datePattern += "S";
				}
			}
		}
		
		return datePattern;
	}
	
	/**
	 * Maps CCA to CCE to a child of options/currency, which Preferences.node creates if absent;
	 * any other type trips the assert and returns null, so callers must pass one of those five
	 * types.
	 */
	private Preferences getCustomCurrencyNode(FormatType type, Preferences root) {
		String typeKey;
		switch (type) {
		case CCA:
			typeKey = CUSTOM_OUTPUT_FORMAT_CCA_KEY;
			break;
		case CCB:
			typeKey = CUSTOM_OUTPUT_FORMAT_CCB_KEY;
			break;
		case CCC:
			typeKey = CUSTOM_OUTPUT_FORMAT_CCC_KEY;
			break;
		case CCD:
			typeKey = CUSTOM_OUTPUT_FORMAT_CCD_KEY;
			break;
		case CCE:
			typeKey = CUSTOM_OUTPUT_FORMAT_CCE_KEY;
			break;
		default:
			assert (false);
			return null;
		}

		return root.node(OPTIONS_KEY).node(CURRENCY_OPTIONS_KEY)
				.node(typeKey);
	}
}
