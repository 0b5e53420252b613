package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SimpleDateFormat for the date formats (DATE, ADATE, EDATE, JDATE, SDATE, MOYR, WKDAY, MONTH)
 * and the date-time formats (DATETIME, YMDHMS), in GMT.
 * <p>
 * Date-time formats keep the format's number of fractional seconds; two-digit years read under a
 * four-digit pattern are moved into the century range; WKDAY and MONTH parse a name to its number
 * (1 = Sunday, 1 = January), the value these formats show as that name.
 */
public class ExtendedSimpleDateFormat extends SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	/**
	 * fractional seconds to display, -1 for a date format without seconds
	 */
	private int millisPrecision;

	private SPSS_Format mFormat;

	public ExtendedSimpleDateFormat(String pattern, Locale locale, SPSS_Format format) {
		this(pattern, -1, locale, format);
	}

	public ExtendedSimpleDateFormat(String pattern, int millisPrecision, Locale locale, SPSS_Format format) {
		super(pattern, locale);
		setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
		this.millisPrecision = millisPrecision;
		mFormat = format;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
		super.format(date, buffer, position);
		if (millisPrecision >= 0)
			ValueFormatter.trimMilliseconds(buffer, millisPrecision);
		return buffer;
	}

	@Override
	public Date parse(String text, ParsePosition pos) {
		int start = pos.getIndex();
		Date d = super.parse(text, pos);
		if (d != null)
			d = ValueFormatter.fix2DigitYears(this, text.substring(start, pos.getIndex()), d);
		return d;
	}

	@Override
	public Object parseObject(String source) throws ParseException {
		Date d = (Date) super.parseObject(millisPrecision >= 0 ? ValueFormatter.padMilliseconds(source) : source);
		FormatType type = mFormat.getFormatType();
		if (type != FormatType.WKDAY && type != FormatType.MONTH)
			return d;
		Calendar cal = (Calendar) calendar.clone();
		cal.setTime(d);
		return type == FormatType.WKDAY ? cal.get(Calendar.DAY_OF_WEEK) : cal.get(Calendar.MONTH) + 1;
	}
}
