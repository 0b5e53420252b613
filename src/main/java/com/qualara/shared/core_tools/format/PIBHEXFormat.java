package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.HexFormat;

/**
 * Format of PIBHEX values (positive integer binary in hex): the number rounded to a whole number,
 * in hex digits with leading zeros to the format's width, e.g. PIBHEX4 shows 255 as "00FF".
 */
public class PIBHEXFormat extends NumberFormat {

	private static final long serialVersionUID = 1L;

	private SPSS_Format mFormat;

	public PIBHEXFormat(SPSS_Format format) {
		mFormat = format;
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		return format(Math.round(number), toAppendTo, pos);
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		String hex = Long.toHexString(number).toUpperCase();
		for (int i = hex.length(); i < mFormat.getWidth(); i++)
			toAppendTo.append('0');
		return toAppendTo.append(hex);
	}

	@Override
	public Number parse(String source, ParsePosition pos) {
		Long value = parseHex(source, pos);
		return value == null ? null : value.doubleValue();
	}

	/**
	 * Reads the rest of the source as 1 to 16 hex digits.
	 *
	 * @return the digits' bits, or null (error index set) when the rest is not such digits
	 */
	static Long parseHex(String source, ParsePosition pos) {
		String text = source.substring(pos.getIndex());
		if (!text.matches("[0-9A-Fa-f]{1,16}")) {
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
		pos.setIndex(source.length());
		return HexFormat.fromHexDigitsToLong(text);
	}
}
