package com.qualara.shared.core_tools.format;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats QYR values, e.g. "3 Q 2020" for a date in July to September 2020.
 * <p>
 * SimpleDateFormat has no quarter field, so the pattern's leading 'q' is handled here: the quarter
 * digit is written in front of what a SimpleDateFormat makes of the rest of the pattern
 * (" 'Q' yyyy"), and when parsing it moves the parsed year to the quarter's first month.
 */
public class QuarterDateFormat extends DateFormat {

	private static final long serialVersionUID = 1L;

	private String mPattern;

	/**
	 * Formats and parses the part of the pattern after the quarter.
	 */
	private SimpleDateFormat mYearFormat;

	/**
	 * @param pattern "q" followed by a SimpleDateFormat pattern, e.g. "q 'Q' yy"
	 * @param locale locale of the year part
	 */
	public QuarterDateFormat(String pattern, Locale locale) {
		TimeZone gmt = TimeZone.getTimeZone("GMT-00:00");
		mPattern = pattern;
		mYearFormat = new SimpleDateFormat(pattern.substring(1), locale);
		mYearFormat.setTimeZone(gmt);
		calendar = Calendar.getInstance(gmt, locale);
		numberFormat = NumberFormat.getIntegerInstance(locale);
	}

	public String toPattern() {
		return mPattern;
	}

	public Date get2DigitYearStart() {
		return mYearFormat.get2DigitYearStart();
	}

	public void set2DigitYearStart(Date startDate) {
		mYearFormat.set2DigitYearStart(startDate);
	}

	@Override
	public void setLenient(boolean lenient) {
		super.setLenient(lenient);
		mYearFormat.setLenient(lenient);
	}

	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
		calendar.setTime(date);
		buffer.append(calendar.get(Calendar.MONTH) / 3 + 1);
		return mYearFormat.format(date, buffer, position);
	}

	@Override
	public Date parse(String text, ParsePosition pos) {
		int start = pos.getIndex();
		int quarter = start < text.length() ? text.charAt(start) - '0' : 0;
		Date year = null;
		if (quarter >= 1 && quarter <= 4) {
			pos.setIndex(start + 1);
			year = mYearFormat.parse(text, pos);
		}
		if (year == null) {
			pos.setIndex(start);
			pos.setErrorIndex(start);
			return null;
		}
		calendar.setTime(ValueFormatter.fix2DigitYears(this, text.substring(start, pos.getIndex()), year));
		calendar.add(Calendar.MONTH, (quarter - 1) * 3);
		return calendar.getTime();
	}
}
