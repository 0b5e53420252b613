package com.qualara.shared.core_tools.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SimpleDateFormat shim class that formats DTIME format values
 * <p>
 * The Java Date/Calendar framework has no provision for representing/parsing
 * a value that combines a number of days with a time of day. This class simply
 * handles a number of days at the head of the value, and formats
 * that applying the requested grouping separator. We apply DecimalFormat to 
 * parsing such values.
 */

public class DTimeFormat extends SimpleDateFormat
{
	/**
	 * default serial version ID
	 */
	private static final long serialVersionUID = 263192577L;

	
	/**
	 * number of seconds in full 24 hour day
	 */
	protected final long secondsPerDay = 24 * 60 * 60;
	
	/**
	 * milliseconds precision
	 */
	private int millisPrecision = 0;
	
	/**
	 * flag if grouping should be used by mDaysFormatter 
	 */
	private boolean mUseGrouping = false;
	
	/**
	 * DecimalFormat instance used to parse/format day portion of durations. 
	 */
	private DecimalFormat mDaysFormatter = null;
	
	
	/**
	 * constructor
	 * 
	 * @param pattern
	 * @param millisPrecision fractional seconds to display
	 * @param locale corresponding locale instance
	 */
	public DTimeFormat(String pattern, int millisPrecision, Locale locale) 
	{
		super(pattern, locale);
		
		// durations are always in GMT time zone
		setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
		
		// set other internal fields 
		this.millisPrecision = millisPrecision;
		mUseGrouping = false;
		
		// setup the DecimalFormat instance for days portion of duration
		Locale spssLocale = CommonState.getSPSSLocale();

		// Uses the SPSS locale, not the locale passed in, so day digits and the minus sign follow
		// that locale.
		mDaysFormatter = new DecimalFormat(((DecimalFormat)NumberFormat.getInstance(spssLocale)).toPattern(), new DecimalFormatSymbols(spssLocale));
	}

	
	/**
	 * formats the given date according to the specified DTIME format string
	 * 
	 * @param date time offset in seconds
	 * @param buffer input buffer
	 * @param position the current position where next field should be concatenated to buffer
	 * @return newly formatted string buffer
	 */
	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) 
	{
		double time = ValueFormatter.convertJavaDateLongToDouble(date.getTime());
		
		//  extract the decimal day portion of time...
		int decimalDays = (int)((time - (time % secondsPerDay)) / secondsPerDay);
		
		int start = buffer.length();
		StringBuffer buf;
		if (time >= 0)
		{
			buf = super.format(date, buffer, position);
		}
		else
		{
			// For negative values, format the time of day from the remaining fraction of the day
		    long newTime = ValueFormatter.convertDateDoubleToLong(((decimalDays+1)*secondsPerDay)-time);
		    
		    // Don't disturb the original date (see spec for superclass).
		    Date toFormat = (Date)date.clone();
	        toFormat.setTime(newTime);
			buf = super.format(toFormat, buffer, position);
		}
		
		// Now format the decimal day portion with an appropriate number of digits and separators
		String tmpstr;
		if (mUseGrouping)
		{
			tmpstr = mDaysFormatter.format(decimalDays);
		}
		else
		{
			tmpstr = Integer.toString(decimalDays);
		}
		// The day count goes in front of the time text the superclass wrote, so the pattern must
		// hold only the time part.
		buf.insert(start, tmpstr);
		
		// a zero day count carries no sign, so add it explicitly for negative values
		if (time < 0 && decimalDays == 0)
		{
			buf.insert(start, mDaysFormatter.getDecimalFormatSymbols().getMinusSign());
		}
		
		// Apply milliseconds precision here to deal with various fraction second formatting
		// options on the backend; without decimals the last dot may be a day grouping separator
		if (millisPrecision > 0)
			ValueFormatter.trimMilliseconds(buf, millisPrecision);
		
		return buf;
	}

	
	/**
	 * parses short-dated date/time
	 *  
	 * @param text text to be parsed
	 * @param pos current parsing position
	 * @return date/time instance
	 */
	@Override
	public Date parse(String text, ParsePosition pos) 
	{
		Date d = super.parse(text, pos);
		
		if (d != null)
		{
			d = ValueFormatter.fix2DigitYears(this, text, d);
		}
		
		return d;
	}

	
	/**
	 * Parses text from the beginning of the given string to produce a date. The
	 * method may not use the entire text of the given string.
	 * <p>
	 * See the {@link #parse(String, ParsePosition)} method for more information
	 * on date parsing.
	 * 
	 * @param source
	 *            A <code>String</code> whose beginning should be parsed.
	 * @return A <code>Date</code> parsed from the string.
	 * @exception ParseException
	 *                if the beginning of the specified string cannot be parsed.
	 */
	@Override
	public Object parseObject(String source) throws ParseException 
	{
		// We need to allow period as time separator as well
		source = fixupTimeDelimiter(source.trim()).trim();
		
		int decimalDays = 0;
		
		// Extract a decimal day portion and format it first.
		int s1 = source.indexOf(' ');
		
		// The sign is taken from the first character only; the day number's own sign is discarded
		// by Math.abs below.
		boolean lessZero = source.startsWith("" + mDaysFormatter.getDecimalFormatSymbols().getMinusSign());
		
		if (s1 > -1)
		{
			// There is a decimal day prefix (e.g. "1 12:00:00");
			String decimal = source.substring(0, s1);
			String tmpstr;
			
			if (mUseGrouping)
			{
				// remove any grouping separators.
				// All grouping separators are removed before Integer.valueOf.
				int s2 = decimal.indexOf(mDaysFormatter.getDecimalFormatSymbols().getGroupingSeparator());
				if (s2 > -1)
				{
					tmpstr = decimal.replace(String.valueOf(mDaysFormatter.getDecimalFormatSymbols().getGroupingSeparator()), "");
				}
				else
				{
					tmpstr = decimal;
				}
			}
			else
			{
				tmpstr = decimal;
			}
			
			// A non-numeric prefix is rejected with a ParseException.
			try
			{
				decimalDays = tmpstr.length() > 0 ? Integer.valueOf(tmpstr).intValue() : 0;
			}
			catch (NumberFormatException e)
			{
				throw new ParseException(source, 0);
			}
			
			// Now parse remainder as a date/time format.
			source = source.substring(s1);
		}
		
		Object d = super.parseObject(ValueFormatter.padMilliseconds(source));
		
		if (d instanceof Date)
		{
		    long longDate = ((Date) d).getTime();
		    
		    // split into whole seconds and the millisecond remainder (offset keeps the modulus non-negative)
		    double millis = ((longDate + ValueFormatter.DATE_FACTOR * 1000L) % 1000);
		    double time = ((longDate - millis) / 1000.0) + (millis * .001);

			// get total number of seconds including prefix decimal day portion, if such exists
		    double seconds = time + Math.abs(decimalDays) * secondsPerDay;
			
		    if (lessZero)
		    {
		    	seconds = -seconds;
		    }
		    
			d = new Date(ValueFormatter.convertDateDoubleToLong(seconds));
		}
		
		return d;
	}

	
	/**
	 * sets grouping used for decimal days
	 * 
	 * @param useGrouping true for using separators
	 */
    public void setGroupingUsed(boolean useGrouping)
    {
    	mUseGrouping = useGrouping;

    	if (mUseGrouping) {
	    	// setup the DecimalFormat instance for days portion of duration
    		Locale spssLocale = CommonState.getSPSSLocale();

	    	mDaysFormatter = new DecimalFormat(((DecimalFormat)NumberFormat.getInstance(spssLocale)).toPattern(), new DecimalFormatSymbols(spssLocale));
			
			mDaysFormatter.setMinimumIntegerDigits(1);
			mDaysFormatter.setMinimumFractionDigits(0);
			mDaysFormatter.setMaximumFractionDigits(0);
			mDaysFormatter.setGroupingUsed(true);
    	}
    }

    
    /**
     * returns if grouping is used
     * 
     * @return grouping is used
     */
    public boolean isGroupingUsed()
    {
    	return mUseGrouping;
    }
    
    
    /**
     * fixup the time separator to use a colon if a dot is used
     * 
     * @param text - the text to make adustments to
     * @return the text
     */
    private String fixupTimeDelimiter(String text)
    {
    	// replace all occurrences of . after any grouped day prefix with : so they all become a time separator
    	int start = mUseGrouping ? text.indexOf(' ') + 1 : 0;
    	String result = text.substring(0, start) + text.substring(start).replace(".",":");

    	// find the third occurrence of : and replace it with just a dot again
     	int colonCount = 0;
		for (int index = start; index < result.length(); index++)
		{
		    if (result.charAt(index) == ':')
		    {
		    	// count the occurrences
		    	colonCount++;
		    	
		    	if (colonCount == 3)
		    	{
		    		// found the third occurrence, just replace it back to a dot
		    		result = result.substring(0, index) + "." + result.substring(index + 1);
		    		break;
		    	}		        
		    }
		}
    	
    	return result;
    }    
}
