package com.qualara.shared.core_tools.format;

import java.util.Locale;

/**
 * Format of PCT values: the number followed by a percent sign, not multiplied by 100 (12.5 shows
 * as "12.5%").
 */
public class PercentFormat extends GeneralNumberFormat {

	private static final long serialVersionUID = 1L;

	public PercentFormat(Locale locale) {
		super(locale);
		setPositiveSuffix("%");
		setNegativeSuffix("%");
	}
}
