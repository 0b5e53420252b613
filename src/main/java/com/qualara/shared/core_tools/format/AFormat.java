package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Format of string values (A): the text itself, cut to the format's width.
 */
public class AFormat extends Format {

	private static final long serialVersionUID = 1L;

	private SPSS_Format mFormat;

	public AFormat(SPSS_Format format) {
		mFormat = format;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		return toAppendTo.append(fit(obj.toString()));
	}

	/**
	 * @return the rest of the source, as a String
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		String text = fit(source.substring(pos.getIndex()));
		pos.setIndex(source.length());
		return text;
	}

	private String fit(String text) {
		return text.length() > mFormat.getWidth() ? text.substring(0, mFormat.getWidth()) : text;
	}
}
