package com.qualara.shared.core_tools.format;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats WKYR values, e.g. "27 WK 2020".
 * <p>
 * The pattern holds only the part after the week (" 'WK' yyyy"); this class writes the week of the
 * year in front of it, week 1 being the first seven days of the year, and when parsing moves the
 * parsed year to the first day of that week.
 */
public class WkYrFormat extends SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	public WkYrFormat(String pattern, Locale locale) {
		super(pattern, locale);
		setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
	}

	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
		calendar.setTime(date);
		int week = (calendar.get(Calendar.DAY_OF_YEAR) - 1) / 7 + 1;
		int start = buffer.length();
		super.format(date, buffer, position);
		buffer.insert(start, week);
		return buffer;
	}

	@Override
	public Date parse(String text, ParsePosition pos) {
		int start = pos.getIndex();
		int end = start;
		while (end < text.length() && end - start < 2 && Character.isDigit(text.charAt(end)))
			end++;
		int week = end > start ? Integer.parseInt(text.substring(start, end)) : 0;
		Date year = null;
		if (week >= 1 && week <= 53) {
			pos.setIndex(end);
			year = super.parse(text, pos);
		}
		if (year == null) {
			pos.setIndex(start);
			pos.setErrorIndex(start);
			return null;
		}
		calendar.setTime(ValueFormatter.fix2DigitYears(this, text.substring(end, pos.getIndex()), year));
		calendar.add(Calendar.DAY_OF_YEAR, (week - 1) * 7);
		return calendar.getTime();
	}
}
