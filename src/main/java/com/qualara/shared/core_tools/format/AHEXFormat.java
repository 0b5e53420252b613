package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.nio.charset.StandardCharsets;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.HexFormat;

/**
 * Format of string values in hexadecimal (AHEX): two hex digits per byte of the text's UTF-8
 * form, cut to the format's width, e.g. "AB" shows as "4142".
 */
public class AHEXFormat extends Format {

	private static final long serialVersionUID = 1L;

	private SPSS_Format mFormat;

	public AHEXFormat(SPSS_Format format) {
		mFormat = format;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		String hex = HexFormat.of().withUpperCase().formatHex(obj.toString().getBytes(StandardCharsets.UTF_8));
		return toAppendTo.append(hex, 0, Math.min(hex.length(), mFormat.getWidth()));
	}

	/**
	 * @return the String whose UTF-8 bytes the rest of the source spells in hex, or null when the
	 * rest is not an even number of hex digits
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		try {
			String text = new String(HexFormat.of().parseHex(source, pos.getIndex(), source.length()), StandardCharsets.UTF_8);
			pos.setIndex(source.length());
			return text;
		} catch (IllegalArgumentException ex) {
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
	}
}
