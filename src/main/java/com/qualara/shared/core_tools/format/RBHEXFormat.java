package com.qualara.shared.core_tools.format;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.HexFormat;
import java.util.Locale;

/**
 * Format of RBHEX values: the 16 hex digits of the number's IEEE-754 double bits, e.g. 1 shows as
 * "3FF0000000000000". The digits are the same in every locale.
 */
public class RBHEXFormat extends NumberFormat {

	private static final long serialVersionUID = 1L;

	public RBHEXFormat(Locale locale) {
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		return toAppendTo.append(HexFormat.of().withUpperCase().toHexDigits(Double.doubleToLongBits(number)));
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		return format((double) number, toAppendTo, pos);
	}

	@Override
	public Number parse(String source, ParsePosition pos) {
		int start = pos.getIndex();
		Long bits = source.length() - start == 16 ? PIBHEXFormat.parseHex(source, pos) : null;
		return bits == null ? null : Double.longBitsToDouble(bits);
	}
}
