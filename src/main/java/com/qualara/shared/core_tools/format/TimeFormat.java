package com.qualara.shared.core_tools.format;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SimpleDateFormat shim class that formats TIME and MTIME values (durations in seconds).
 * <p>
 * Like DTimeFormat for days, this class writes the unbounded leading field itself: the hours for
 * TIME (pattern ":mm[:ss[.SSS]]") or the minutes for MTIME (pattern ":ss[.SSS]"), in front of the
 * rest that the SimpleDateFormat formats. E.g. TIME8 shows 90015 seconds as "25:00:15".
 */
public class TimeFormat extends SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	/**
	 * fractional seconds to display
	 */
	private int millisPrecision;

	/**
	 * milliseconds in one unit of the leading field: an hour for TIME, a minute for MTIME
	 */
	private long leadMillis;

	/**
	 * @param pattern the pattern after the leading field
	 * @param millisPrecision fractional seconds to display
	 * @param locale corresponding locale instance
	 */
	public TimeFormat(String pattern, int millisPrecision, Locale locale) {
		super(pattern, locale);
		// durations are always in GMT time zone
		setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
		this.millisPrecision = millisPrecision;
		leadMillis = pattern.startsWith(":mm") ? 3600000L : 60000L;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
		// the duration in milliseconds (the date counts from the epoch of the stored values)
		long millis = date.getTime() + ValueFormatter.DATE_FACTOR * 1000L;
		long abs = Math.abs(millis);
		int start = buffer.length();
		super.format(new Date(abs), buffer, position);
		buffer.insert(start, (millis < 0 ? "-" : "") + abs / leadMillis);
		ValueFormatter.trimMilliseconds(buffer, millisPrecision);
		return buffer;
	}

	/**
	 * Parses "[-]lead:rest", e.g. "25:00:15.5" for TIME, into the date that stands for the duration.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		source = source.trim();
		boolean lessZero = source.startsWith("-");
		int colon = source.indexOf(':');
		String lead = colon > 0 ? source.substring(lessZero ? 1 : 0, colon) : "";
		if (!lead.matches("\\d{1,9}"))
			throw new ParseException(source, 0);

		Date rest = (Date) super.parseObject(ValueFormatter.padMilliseconds(source.substring(colon)));
		long millis = Long.parseLong(lead) * leadMillis + rest.getTime();
		return new Date((lessZero ? -millis : millis) - ValueFormatter.DATE_FACTOR * 1000L);
	}
}
