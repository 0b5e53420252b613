/*
 * Checks the DTIME and TIME texts for negative, fractional and grouped durations, including
 * parsing grouped day counts back under US and German separators.
 */
package com.qualara.shared.core_tools.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.util.Locale;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;

/** The duration patterns and the stored-date conversion. */
class ValueFormatterTest extends FormatTestBase {

	@Test
	void negativeFractionalDurationKeepsItsSeconds() {
		// -90000.25 seconds is minus 1 day, 1 hour and 0.25 seconds, and the sign applies to the
		// whole duration.
		assertEquals("-1 01:00:00.25", CellValueFormatter.obsToString(new OBS(-90000.25), fmt(FormatType.DTIME, 15, 2)));
	}

	@Test
	void oneOrTwoDecimalsShowTheMilliseconds() {
		// 0.05 seconds shows as .0 with one decimal and as .05 with two.
		assertEquals("0 00:00:00.0", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.DTIME, 15, 1)));
		assertEquals("0 00:00:00.05", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.DTIME, 15, 2)));
		assertEquals("0:00:00.0", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.TIME, 10, 1)));
	}

	@Test
	void groupedDayCountsParseBack() {
		Preferences general = CommonState.getUIUserPrefs().node("options").node("general");
		general.put("digit_grouping", "Yes");
		try {
			// The cache is cleared after the preference is written, so the DTIME format is built
			// with grouping on.
			CellValueFormatter.clearFormatCache();
			SPSS_Format dtime = fmt(FormatType.DTIME, 20, 0);
			// At 86400 seconds per day this is one million days, shown with US grouping commas.
			assertEquals("1,000,000 00:00:00", CellValueFormatter.obsToString(new OBS(86400.0 * 1000000), dtime));
			assertEquals(86400.0 * 1000000, parse("1,000,000 00:00:00", dtime));
			Locale.setDefault(Locale.GERMANY);
			// The German locale groups with dots; the base class restores the default locale after
			// the test.
			assertEquals("1.000 00:00:00", CellValueFormatter.obsToString(new OBS(86400.0 * 1000), dtime));
			assertEquals(86400.0 * 1000, parse("1.000 00:00:00", dtime));
		} finally {
			general.remove("digit_grouping");
			CellValueFormatter.clearFormatCache();
		}
	}

	private static double parse(String text, SPSS_Format format) {
		OBS obs = new OBS();
		assertTrue(CellValueFormatter.stringToObs(text, format, obs), text);
		return obs.getNum();
	}
}
