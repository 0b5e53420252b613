package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Format of Z values (zoned decimal): the number times ten to the format's decimals, rounded, in
 * digits with leading zeros to the width and no decimal point. A negative number carries its sign
 * in the last digit, written as one of "}JKLMNOPQR" for 0 to 9 (Z5.2 shows -12.34 as "0123M").
 * Parsing also takes the positive zones "{ABCDEFGHI" and an explicit decimal point.
 */
public class ZFormat extends NumberFormat {

	private static final long serialVersionUID = 1L;

	private static final String POSITIVE_ZONES = "{ABCDEFGHI";
	private static final String NEGATIVE_ZONES = "}JKLMNOPQR";

	private SPSS_Format mFormat;

	public ZFormat(SPSS_Format format) {
		mFormat = format;
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		StringBuilder digits = new StringBuilder(BigDecimal.valueOf(Math.abs(number))
				.movePointRight(mFormat.getDecimals()).setScale(0, RoundingMode.HALF_UP).toPlainString());
		while (digits.length() < mFormat.getWidth())
			digits.insert(0, '0');
		int last = digits.length() - 1;
		if (number < 0)
			digits.setCharAt(last, NEGATIVE_ZONES.charAt(digits.charAt(last) - '0'));
		return toAppendTo.append(digits);
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		return format((double) number, toAppendTo, pos);
	}

	@Override
	public Number parse(String source, ParsePosition pos) {
		String text = source.substring(pos.getIndex());
		int last = text.length() - 1;
		char sign = last < 0 ? '0' : text.charAt(last);
		boolean negative = NEGATIVE_ZONES.indexOf(sign) >= 0;
		int zone = negative ? NEGATIVE_ZONES.indexOf(sign) : POSITIVE_ZONES.indexOf(sign);
		if (zone >= 0)
			text = text.substring(0, last) + zone;
		if (!text.matches("\\d+(\\.\\d*)?")) {
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
		BigDecimal value = new BigDecimal(text);
		if (text.indexOf('.') < 0)
			value = value.movePointLeft(mFormat.getDecimals());
		pos.setIndex(source.length());
		return negative ? -value.doubleValue() : value.doubleValue();
	}
}
