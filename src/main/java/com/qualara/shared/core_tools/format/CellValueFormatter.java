package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class CellValueFormatter extends ValueFormatter {
	
	protected static boolean sCurrentLeadZero= false;


	public CellValueFormatter()
	{
	}
	
	/**
	 * constructs a new Value formatter with the given lead zero setting
	 * @param leadZero: leading zero (not for scientific notation)
	 */
	public CellValueFormatter(boolean leadZero) {
		// The lead-zero setting is static, so constructing any instance changes it for every
		// formatter in the process.
		if( sCurrentLeadZero != leadZero ) {
			sCurrentLeadZero= leadZero;
		}
	}
	
	
	/**
	 * set leadzero for ueberladungen
	 * @param leadZero
	 */
	public static void setLeadZero(boolean leadZero) {
		sCurrentLeadZero= leadZero;
	}
	
	/**
	 * get lead zero for Ueberladungen
	 * @return boolean
	 */
	public static boolean getLeadZero() {
		return sCurrentLeadZero;
	}

	@Override
	protected boolean isLeadZero() {
		return sCurrentLeadZero;
	}

	
	/**
	 * Converts a string into the value of an OBS.
	 * 
	 * @param str value as the String
	 * @param item holds the format information
	 * @param obs holds the data at the end of the method
	 * @return true if the conversion succeeded
	 */
	public static boolean stringToObs( String str, SPSS_Format item, OBS obs)
	{
		boolean success = true;
		
		// The OBS is marked empty first, so a null or empty string returns true with an empty OBS.
		obs.setEmpty( true );
		
		if( str != null && str.length() != 0 )
		{
			// Parsing goes through the shared static format, which is rebuilt only when the format
			// or locale differs from the last call.
			checkFormatCache(item, getLocaleForFormat(item));
			try
			{
				// Date results are turned into the stored double representation; numbers are kept
				// as doubles and strings as they are.
				String text = str.trim();
				Object parsedValue;
				// DOLLAR's plain DecimalFormat stops at the first character it cannot read, so its
				// text must be read to the end; the number formats of this package refuse such text
				// themselves.
				if( sCurrentFormat.getClass() == DecimalFormat.class )
				{
					ParsePosition pos = new ParsePosition(0);
					parsedValue = sCurrentFormat.parseObject(text, pos);
					if( pos.getIndex() == 0 || pos.getIndex() < text.length() )
						throw new ParseException(text, pos.getIndex());
				}
				else
					parsedValue = sCurrentFormat.parseObject(text);
				
				if( parsedValue instanceof Date )
					obs.setNum(convertJavaDateLongToDouble(((Date)parsedValue).getTime()));
				else if( parsedValue instanceof Number )
					obs.setNum( ((Number) parsedValue).doubleValue());
				else if( parsedValue instanceof String)
					obs.setString( (String) parsedValue );
				else
					success = false;
			}
			catch ( ParseException pex )
			{
				// If the format rejects the text, numeric formats retry with Double.valueOf on the
				// untrimmed string, and string formats keep the raw text.
				success = false;
				FormatType fmtType= item.getFormatType();
				if(fmtType.isNumericFormat()) {
					try {
						obs.setNum( Double.valueOf(str) );
						success = true;
					}
					catch(NumberFormatException nfe) {
						success = false;
					}
				}
				else if(fmtType.isStringFormat()) {
					obs.setString(str);
					success = true;
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Converts an OBS into its string representation
	 * @param obs (can be null)
	 * @param item (spss format can be null)
	 * @return SPSS string representation (empty string, if obs is null or empty)
	 */
	public static String obsToString(OBS obs, SPSS_Format item) {
		// -Double.MAX_VALUE on a numeric OBS is shown as an empty string, the same as an empty or
		// null OBS.
		if(obs == null || obs.isEmpty() ||
               !obs.isString() && obs.getNum() == -Double.MAX_VALUE)
			return "";

		// A null format clears the cache, so a string value is shown as it is.
		checkFormatCache(item, getLocaleForFormat(item));
		
		String value = null;
		
		try
		{
			if(sCurrentFormat != null)
			{
				Object parsedValue = null;

				FormatType formatType = sLastSpssFormat.getFormatType();

				if( formatType.isDateOrTimeFormat() && !obs.isString() )
				{
					double dateNum = obs.getNum();

					// For WKDAY, values below 8 are taken as day numbers, values above 86400
					// (seconds per day) as full dates, and anything between falls back to the
					// F12.5 number format.
					if( formatType == FormatType.WKDAY )
					{
						if( dateNum < 8 )
							parsedValue = valueToWeekday((int) dateNum );
						else if( dateNum > 86400 ) // seconds per day
							parsedValue = new Date( convertDateDoubleToLong(obs.getNum() ) );
						else
							return defaultNumberFormat( dateNum );
					}
					else if( formatType == FormatType.MONTH )
					{
						// For MONTH, values below 13 are month numbers (1 to 12), values above
						// 86400 are full dates, and values between use the F12.5 fallback.
						if( dateNum < 13 )
							parsedValue = valueToMonth((int) dateNum );
						else if( dateNum > 86400) // seconds per day
							parsedValue = new Date( convertDateDoubleToLong(obs.getNum() ) );
						else
							return defaultNumberFormat( dateNum );
					}
					else
					{
						parsedValue = new Date( convertDateDoubleToLong(obs.getNum() ) );
					}

				}
				else if( formatType.isStringFormat() && obs.isString() )
				{
					parsedValue = obs.getString();
				}
				else if( !obs.isString() )
					parsedValue =  obs.getNum();
				
				// A string OBS paired with a numeric format leaves parsedValue null, so null is
				// returned rather than an empty string.
				if( parsedValue != null )
					value = sCurrentFormat.format( parsedValue  );
			}
			else if( obs.isString() )
			{
				value = obs.getString();
			}
		}
		catch( Exception ex )
		{
			// Formatting errors are only printed, and the method then returns null.
			ex.printStackTrace();
		}

		return value;
	}

	/**
	 * converts a float number into a default spss format for number representation
	 * @param num (double)
	 * @return String in default spss format
	 */
	private static String defaultNumberFormat(double num) {
		CellValueFormatter formatter = new CellValueFormatter();
		// The fallback is F12.5, with width 12 and 5 decimals, and it bypasses the shared cache.
		SPSS_Format defaultFormat = new SPSS_Format(FormatType.F, (short)12, (byte)5);
		return formatter.buildFormatterInternal(defaultFormat, getLocaleForFormat(defaultFormat)).format(Double.valueOf(num));		
	}


	@Override
	public Format buildFormatter( SPSS_Format format )
	{
		return buildFormatter(format, getLocaleForFormat(format));
	}

	/**
	 * This is the main Format builder for the Cell values. It returns the cached
	 * format for the given format and locale.
	 * @param format SPSS format
	 * @param locale locale of the format
	 * @return Format object
	 */
	@Override
	public Format buildFormatter( SPSS_Format format, Locale locale )
	{
		// The returned format is the shared cached instance, so setting lead zero on it affects
		// every later caller.
		checkFormatCache(format, locale);

		if(sCurrentFormat != null) {
			if (sCurrentFormat instanceof GeneralNumberFormat) {
				((GeneralNumberFormat)sCurrentFormat).setLeadZero(isLeadZero());
			}
			return sCurrentFormat;
		} else
			return buildFormatterInternal(format, locale);
	}
	

	/**
	 * Tries parsing the date string with different formats
	 * @param text Date as a string
	 * @return Date as object or null
	 */
	public static Object parseDate(String text)
	{
		FormatType[] dateTimeFormats = {
			    // general Formats
			    FormatType.DATE, FormatType.DATETIME, FormatType.YMDHMS,
				
			    FormatType.ADATE, FormatType.WKYR,
				
				// 'Julian' Formats
				FormatType.JDATE,
				
				FormatType.EDATE,
				
				FormatType.SDATE,
				FormatType.MOYR,
				
				// Non-date Formats
				FormatType.DTIME, FormatType.TIME, FormatType.MTIME };

		Object date = null;
		
		Format dFormat = null;
		CellValueFormatter builder = null;
		
		// Formats are tried in array order and the first one that parses the text wins, so the
		// order sets precedence between ambiguous layouts.
		for( FormatType f : dateTimeFormats )
		{
			dFormat = sDateFormats.get(f);
			if( dFormat == null)
			{
				if(builder == null)
					builder = new CellValueFormatter();
				
				// Each parse format is built at width 24 with 0 decimals and then cached for the
				// life of the class in sDateFormats.
				dFormat = builder.buildFormatter( new SPSS_Format(f, (short)24, (byte)0));
				
				sDateFormats.put(f, dFormat);
			}
			try
			{
				date = dFormat.parseObject( text );
			}
			catch(Exception ex )
			{
				date=null;
			}
			
			if(date != null)
				break;
		}
		
		return date;
	}
	
	/**
	 * Tries parsing the date string with different formats
	 * @param format SPSS format of the variable
	 * @param text Value that should be ineterpreted as date
	 * @return Object that contains the date or null if the text doesn't contain any date information
	 */
	public static Object parseDate(SPSS_Format format, String text)
	{
		FormatType[] dateTimeFormats = {
			    // general Formats
			    FormatType.DATE, FormatType.DATETIME, FormatType.YMDHMS,
				
			    FormatType.ADATE,
				
				// 'Julian' Formats
				FormatType.JDATE,
				
				FormatType.EDATE,
				
				FormatType.SDATE,
				FormatType.WKDAY, FormatType.MONTH,
				FormatType.MOYR,
				
				// Non-date Formats
				FormatType.DTIME, FormatType.TIME, FormatType.MTIME };

		Object date = null;
		
		Format dFormat = null;
		CellValueFormatter builder = null;
		
		for( FormatType f : dateTimeFormats )
		{
			dFormat = sDateFormats.get(f);
			if( dFormat == null)
			{
				if(builder == null)
					builder = new CellValueFormatter();
				
				dFormat = builder.buildFormatter( new SPSS_Format(f, (short)24, (byte)0));
				
				sDateFormats.put(f, dFormat);
			}
			
			// The parse format is still built and cached for every type, but only types compatible
			// with the variable's format are tried; all others are skipped.
			if( !isFormatCompatible(format.getFormatType(), f) )
				continue;
			
			try
			{
				date = dFormat.parseObject( text );
			}
			catch(Exception ex )
			{
				date=null;
			}
			
			if(date != null)
				break;
		}
		
		return date;
	}
	
	/**
	 * converts a number representing a day of a week into a date with fixed time
	 * @param weekdayNr
	 * @return Date if succeeded, null otheriwse
	 */
	public static Date valueToWeekday( Integer weekdayNr )
	{
		// Day numbers follow Calendar, 1 = Sunday to 7 = Saturday; the result is that weekday in
		// the current week, at the current time of day in GMT.
		if(weekdayNr < Calendar.SUNDAY || weekdayNr > Calendar.SATURDAY)
			return null;
		
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"));
		
		int actualDay = cal.get( Calendar.DAY_OF_WEEK );
		
		if( actualDay != weekdayNr)
			cal.add(Calendar.DAY_OF_WEEK, weekdayNr - actualDay );
		
		return new Date(cal.getTimeInMillis());
	}
	
	
	public static Date valueToMonth( Integer monthNr )
	{
		// Months are 1-based here (1 to 12), while Calendar months are 0-based, hence the +1 and
		// -1 adjustments.
		if(monthNr < Calendar.JANUARY+1 || monthNr > Calendar.DECEMBER+1)
			return null;
		
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"));
		
		int actualMonth = cal.get( Calendar.MONTH );
		
		if( actualMonth != monthNr-1)
			cal.add(Calendar.MONTH, monthNr-1 - actualMonth );
		
		return new Date(cal.getTimeInMillis());
	}
	
	public static Locale getLocaleForFormat(SPSS_Format forFormat) {
		
	    if ( forFormat != null )
	    {
	    	FormatType t = forFormat.getFormatType();
	    	// COMMA, DOLLAR and RBHEX always use US separators, and DOT uses German ones, whatever
	    	// the application locale.
	    	if ( t == FormatType.COMMA || t == FormatType.DOLLAR || t == FormatType.RBHEX )
	    		return Locale.US;
	    	else if ( t == FormatType.DOT )
	    		return Locale.GERMANY;
	    }
	    
	    return CommonState.getSPSSLocale();
	}
	
	public Format buildFormatterInternal(SPSS_Format format, Locale locale) {
		return super.buildFormatter(format, locale);
	}
	
	private static void checkFormatCache(SPSS_Format in_myFormat, Locale in_locale) {
		
		if(in_myFormat == null) {
			clearFormatCache();
			return;
		}
		
		// The cache is rebuilt when any of the three values is unset or when the format or locale
		// differs from the last one.
		if(   sLastSpssFormat == null
		   || sLastLocale == null
		   || !in_myFormat.equals(sLastSpssFormat)
		   || !sLastLocale.equals(in_locale)) {
		
			sCurrentFormat = ( new CellValueFormatter().buildFormatterInternal(in_myFormat, in_locale) );
			sLastSpssFormat = in_myFormat;
			sLastLocale = in_locale;
		}
	}

	public static void clearFormatCache(){
		sCurrentFormat = null;
		sLastSpssFormat = null;
		sLastLocale = null;
	}

	/**
	 * Cache of the last built format with its SPSS format and locale,
	 * and of the date formats used for parsing.
	 */
	protected static Format sCurrentFormat = null;
	protected static SPSS_Format sLastSpssFormat = null;
	protected static Locale sLastLocale = null;
	protected static HashMap<FormatType, Format> sDateFormats = new HashMap<FormatType, Format>();
	private static boolean isFormatCompatible(FormatType from, FormatType to)
	{
		// Only DATE, DATETIME, YMDHMS and EDATE have compatible types; any other format type makes
		// parseDate(format, text) return null.
		if( from == FormatType.DATE )
			return (to == FormatType.DATE ||
					to == FormatType.EDATE ||
					to == FormatType.DATETIME ||
					to == FormatType.YMDHMS);
		else if( from == FormatType.DATETIME || from == FormatType.YMDHMS )
			return (to == FormatType.DATE ||
					to == FormatType.EDATE ||
					to == FormatType.YMDHMS);
		else if( from == FormatType.EDATE )
			return (to == FormatType.EDATE ||
					to == FormatType.DATE ||
					to == FormatType.DATETIME ||
					to == FormatType.YMDHMS);
		else
			return false;
	}
	
	/**
	 * 
	 * @param obs
	 * @param fmt
	 * @return an OBS object or null if the obs parameter is null or empty
	 */
	public static OBS obsToStringObs(OBS obs, SPSS_Format fmt) {
		OBS result = null;
		if (obs != null && !obs.isEmpty()) {
			String s = obsToString(obs, fmt);
			// An empty formatted string gives null, just as a null or empty input does.
			if (s != null && s.length() > 0)
				result = new OBS(s);
		}
		return result;
	}
	
	public static OBS stringObsToObs(OBS obs, SPSS_Format fmt) {
		OBS result = null;
		if (obs != null && !obs.isEmpty()) {
			result = new OBS();
			boolean b = stringToObs(obs.getString(), fmt, result);
			// A failed conversion yields null rather than a partly filled OBS.
			if (!b)
				result = null;
		}
		return result;
	}
}
