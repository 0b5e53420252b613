package com.qualara.shared.core_tools.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
* A base Format class for all the custom decimal and simple numeric formats.
* This class could also be used for regular Numeric formats, however use with caution
* for general purposes and rounding may result loss of precision (in the case of regular
* formats).
*
*
*/
public class GeneralNumberFormat extends DecimalFormat {

	private static final long serialVersionUID = 262144001L;
	private DecimalFormatSymbols mSymbols;
	private boolean mIsRestricted;
	private boolean mLeadZero= false;

	/** sets whether the leading zero is kept for numbers between -1 and 1
	 * @param leadZero
	 */
	public void setLeadZero(boolean leadZero) {
		mLeadZero= leadZero;
	}
	
	/**
	 * @param locale Locale object
	 */
	public GeneralNumberFormat(Locale locale) {
		this(locale,false);
	}
	
	/**
	 * @param locale Locale object
	 * @param isRestrictedNumeric True if this is a Restricted Numeric Format
	 */	
	
	public GeneralNumberFormat(Locale locale, boolean isRestrictedNumeric) {
		// The pattern and symbols come from the locale's default number format; the later setters
		// adjust these per format.
		super(((DecimalFormat) NumberFormat.getInstance(locale)).toPattern(),
				new DecimalFormatSymbols(locale));

		// Adding workaround for Hebrew and Arabic languages
		String lang = locale.getLanguage();
		// Hebrew and Arabic locales get a plain ASCII minus prefix, which the prefix replacement
		// further down relies on.
		if(lang.equals("iw") || lang.equals("ar"))
			setNegativePrefix("-");

		this.mSymbols = getDecimalFormatSymbols();

		// if platform Locale separator is a (narrow) nonBreaking Space, group and parse with a space
		if (mSymbols.getGroupingSeparator() == '\u00a0' || mSymbols.getGroupingSeparator() == '\u202f') {
			mSymbols.setGroupingSeparator(' ');
			super.setDecimalFormatSymbols(mSymbols);
		}

		this.mIsRestricted = isRestrictedNumeric;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DecimalFormat#setDecimalFormatSymbols(java.text.DecimalFormatSymbols)
	 */
	@Override
	public void setDecimalFormatSymbols(DecimalFormatSymbols newSymbols) {
		super.setDecimalFormatSymbols(newSymbols);
		this.mSymbols = getDecimalFormatSymbols();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DecimalFormat#format(double, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(double v, StringBuffer t, FieldPosition u) {

		// BigDecimal.valueOf keeps the shortest decimal form of the double, and the multiplier
		// is applied before rounding.
		BigDecimal bdVal = BigDecimal.valueOf(v).multiply(BigDecimal.valueOf(getMultiplier()));

		// Negative or fractional values (after the multiplier) in a restricted numeric format are
		// shown as a single ".".
		if (isInvalidRestrictedNumeric(bdVal.doubleValue())) {
			t.append(".");
		} else {

			StringBuffer target = t;
			t = new StringBuffer();
			int precision = -1;

			// must initially check for same value in case min. fraction digits and max. fraction digits are the same.

			if ((getMinimumFractionDigits() != getMaximumFractionDigits()) &&
				(getMaximumFractionDigits() <= 0)) {

				// don't do rounding below.
				precision = -1;

			}
			else {

				precision = getMaximumFractionDigits();
			}

			if (precision > -1) {
				// Zero is rounded to scale only when min and max fraction digits are equal, so
				// that a fixed format still shows its full decimals.
				if ( (v != 0) || (getMinimumFractionDigits() == getMaximumFractionDigits()) )
				bdVal = bdVal.setScale(precision, RoundingMode.HALF_UP);
			}

			t.append(bdVal.toPlainString());

			if (this.mSymbols.getDecimalSeparator() != '.') {
							// replace default "." with the Locale decimal separator.
				int deci = t.indexOf(".");

				if(deci > -1)
					t.setCharAt(deci, this.mSymbols.getDecimalSeparator());
			}

			// Without lead zero, values strictly between -1 and 1 lose their leading zero, for
			// example 0.5 becomes .5; stripping is skipped for exactly 0 unless precision > 0.
			double mv = v * getMultiplier();
			if((!mLeadZero) && ((mv < 1 && mv > 0) || (mv > -1 && mv < 0) || (v == 0 && precision > 0))) {
			    stripLeadingZeros(t);
			}
			
			stripTrailingZeros(t); // remove unneeded 0's
			
		
			if( !mIsRestricted && isGroupingUsed() )
			{
				
				// The minus sign is removed before grouping and put back afterwards, so that no
				// separator is placed right after it.
				if( bdVal.doubleValue() >= 0 )
					addGrouping(t);
				else if( t.indexOf("-") == 0 )
				{
					t.delete(0, 1);
					addGrouping(t);
					t.insert(0,"-");
				}
				else
					addGrouping(t);
				
			}
			else if( getMaximumFractionDigits() == 0)
				while( getMinimumIntegerDigits() > t.length() - (t.indexOf("-") == 0 ? 1 : 0))
					t.insert(t.indexOf("-") == 0 ? 1 : 0, "0");
			
			
			if( getPositivePrefix().length() >0 || getPositiveSuffix().length() >0
				||getNegativePrefix().length() >0 || getNegativeSuffix().length() > 0  )
			{
				if(bdVal.doubleValue() >= 0 )
				{
					t.insert(0,getPositivePrefix() );
					t.append(getPositiveSuffix());
				}
				else
				{
					// The negative prefix takes the place of the leading minus.
					if(getNegativePrefix().length() > 0 )
						t.replace(0, 1, getNegativePrefix());
					
					t.append(getNegativeSuffix());
				}
			}

			u.setBeginIndex(target.length());
			target.append(t);
			u.setEndIndex(target.length());
			t = target;
		}
		return t;
	}
	
	private void stripLeadingZeros( StringBuffer text )
	{
		int decimalPos = text.indexOf(mSymbols.getDecimalSeparator()+"");
		int startZeroPos = text.indexOf("0");

		if( decimalPos != -1 && startZeroPos != -1 && decimalPos > startZeroPos && decimalPos-startZeroPos == 1 )
			text.deleteCharAt(startZeroPos );
	}
	
	private void stripTrailingZeros( StringBuffer text )
	{
		// Text in exponent notation is left as it is.
		int exponentialPos = text.indexOf("E+");
		int exponentialPos1 = text.indexOf("E-");
		if( exponentialPos > -1 || exponentialPos1 > -1  )
			return;
		
		int textLen = text.length();
		int decimalPos = text.indexOf(mSymbols.getDecimalSeparator()+"");
		int maxFracDigits = getMaximumFractionDigits();
		int minFracDigits = getMinimumFractionDigits();
		
		// Trailing zeros are trimmed only for variable-length fractions or integer formats, never
		// below min fraction digits; a dangling separator is also removed.
		if ((maxFracDigits != minFracDigits) ||
		    (minFracDigits == 0 && maxFracDigits == 0))
		{
			if( textLen > 0 && decimalPos != -1 )
			{
				int decimalValidPos = decimalPos+minFracDigits;
				if( decimalValidPos < textLen )
				{		
					int i=textLen-1;
					for( ; i > decimalValidPos && text.charAt(i) == '0'; --i )
						text=text.deleteCharAt(i);
					
					if( text.charAt(text.length()-1) == mSymbols.getDecimalSeparator() )
						text=text.deleteCharAt(text.length()-1);
					if( text.length() == 0 )
						text.append("0");
				}
			}
		}
	}
	
	/**
	 * Format a double to a fixed precision String, with or without
	 * scientific notation depending on the third parameter.
	 * 
	 * @param value
	 * @param precision
	 * 	set to -1 for no rounding whatsoever, otherwise the number of decimal places.
	 * @param bPrintApproxValue <code>true</code> to allow scientific notation,
	 * <code>false</code> to always print plain values
	 * @return
	 * 	String
	 */
	public static String formatUsingRoundHalfUp(double value, int precision, boolean bPrintApproxValue) {
		
		// Using BigDecimal for formatting with HALF_UP rounding.
		BigDecimal bdValue = BigDecimal.valueOf(value);
		
		if (precision > -1) {
			bdValue = bdValue.setScale(precision, RoundingMode.HALF_UP);
		}
		
		// toString() may use scientific notation (e.g. 1.23E-10),
		// toPlainString() never does.
		if(bPrintApproxValue)
		{
			return bdValue.toString();
		}
		else
		{
			return bdValue.toPlainString();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DecimalFormat#parseObject(java.lang.String)
	 */
	@Override
	public Object parseObject(String s) throws ParseException {

		Object o = null;

		// Input a restricted numeric format rejects gives null; input the parser cannot read
		// throws ParseException, so that callers can try other readings.
		if (isInvalidRestrictedNumeric(s)) {
			o = null;
		} else {

			// If the string has a plus sign as the first character, remove it. The parse code
			// will handle this incorrectly otherwise.
			
			if ( s.indexOf("+") == 0 )
			{
				s = s.substring(1);
			}
			
			// Normalize a positive exponent to the form "XXXXEYYYY" which the parser accepts.
			
			if ( s.indexOf("+") > -1 )
			{
				if ( s.indexOf("E+") == -1 )
				{
					// exponent given without 'E'
					s = s.replace("+", "E+");
				}
				s = s.replace("E+".subSequence(0,2), "E".subSequence(0, 1));
			}

			int multiplier = getMultiplier();
			try {
				
				// Parse without the multiplier, then divide by it.
				setMultiplier(1);
				o = super.parseObject(s);
			} finally {
				setMultiplier(multiplier);
			}
			if (o == null)
				throw new ParseException(s, 0);
			if (multiplier != 1)
				o = ((Number) o).doubleValue() / multiplier;
		}

		return o;
	}

	/**
	 * @param value
	 * @return true if this is an invalid restricted numeric
	 */
	private boolean isInvalidRestrictedNumeric(double value) {
		boolean result = false;
		boolean isFraction = (value % 1 == 0.0 ? false : true);
		if (mIsRestricted && (value < 0 || isFraction))
			result = true;

		return result;
	}

	/**
	 * @param s
	 * @return true if the String is invalid for a restricted numeric
	 */
	private boolean isInvalidRestrictedNumeric(String s) {

		boolean result = false;

		if (mIsRestricted) {
			int deci = s.indexOf(mSymbols.getDecimalSeparator());
			int minus = s.indexOf("-");

			if (deci != -1 || minus != -1)
				result = true;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DecimalFormat#parse(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public synchronized Number parse(String text, ParsePosition pos) {

		boolean isGroupingUsed = isGroupingUsed();
		Number o = null;

		try {
			// Grouping is forced on while parsing so input with separators is accepted; the
			// caller's setting is restored afterwards.
			setGroupingUsed(true);

			// That's the canonical case and a default of Number Format
			int position = pos.getIndex();
			o = super.parse(text, pos);
			// not all text was included - user might have been in
			// trouble with grouping (or didn't use it)
			if (pos.getIndex() < text.length()) {

				// Retry with a plain space when the grouping separator is a non-breaking space
				Character groupchar = this.mSymbols.getGroupingSeparator();

				if (groupchar.compareTo(Character.valueOf('\u00a0')) == 0) {
					mSymbols.setGroupingSeparator((char) 0x20);
					super.setDecimalFormatSymbols(mSymbols);
					// try again
					pos.setIndex(position);
					o = super.parse(text, pos);
					mSymbols.setGroupingSeparator(groupchar);
					super.setDecimalFormatSymbols(mSymbols);
				}

				// Reject the input if it was not parsed completely.
				if (pos.getIndex() < text.length()) {
					if (o != null) {
						pos.setErrorIndex(pos.getIndex());
						pos.setIndex(position);
					}
					o = null;
				}
			}

		} finally {
			setGroupingUsed(isGroupingUsed);
		}
		return o;
	}

	
	/**
	 * Inserts grouping separators into the integer part.
	 * @param t
	 */
	private void addGrouping(StringBuffer t) {

		int decipos = t.indexOf("" + mSymbols.getDecimalSeparator());

		if (decipos == -1)
			decipos = t.length();

		if (decipos > -1) {

			int groupsizeIPre = getGroupingSize();

			// Separators go in every group-size digits from the decimal point leftwards; for
			// example, 1234567 becomes 1,234,567.
			for (int p = decipos - groupsizeIPre; p > 0; p -= groupsizeIPre) {
				t.insert(p, mSymbols.getGroupingSeparator());
			}

		}
	}
}
