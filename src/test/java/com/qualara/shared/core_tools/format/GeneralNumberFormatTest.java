/*
 * Checks CellValueFormatter number formats under user preferences and locales: a long currency
 * prefix, a fallback parse, grouping under the Russian locale, scaled N values and German
 * separators for N. The preferences written here live in the shared UI user preferences, so
 * tearDown removes them. The format cache is cleared before and after each test so that no test
 * sees formats made under another test's settings.
 */
package com.qualara.shared.core_tools.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.util.Locale;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The number formats, as CellValueFormatter shows and reads values with them. */
class GeneralNumberFormatTest extends FormatTestBase {

	@BeforeEach
	void setUp() {
		CellValueFormatter.clearFormatCache();
	}

	@AfterEach
	void tearDown() throws Exception {
		CellValueFormatter.clearFormatCache();
		options().node("currency").node("cca").removeNode();
		options().node("general").remove("digit_grouping");
	}

	private static Preferences options() {
		return CommonState.getUIUserPrefs().node("options");
	}

	private static double parse(String text, SPSS_Format format) {
		OBS obs = new OBS();
		assertTrue(CellValueFormatter.stringToObs(text, format, obs), text);
		return obs.getNum();
	}

	@Test
	void longNegativeCurrencyPrefixKeepsTheDigits() {
		options().node("currency").node("cca").put("all_val_prefix", "EUR ");
		assertEquals("-EUR 1,234.50 ", CellValueFormatter.obsToString(new OBS(-1234.5), fmt(FormatType.CCA, 12, 2)));
	}

	@Test
	void unreadableTextFallsBackToPlainNumber() {
		// "1e3" is not F-format text, yet it still parses, as the plain number 1000.
		assertEquals(1000.0, parse("1e3", fmt(FormatType.F, 8, 2)));
	}

	@Test
	void nonBreakingSpaceGroupingParsesBack() {
		Locale.setDefault(new Locale("ru", "RU"));
		options().node("general").put("digit_grouping", "Yes");
		SPSS_Format f12 = fmt(FormatType.F, 12, 0);
		// Grouping is switched on, so the ru-RU grouping separator appears between thousands and
		// must be accepted when the text is parsed back.
		String text = CellValueFormatter.obsToString(new OBS(1234567), f12);
		assertEquals("1 234 567", text);
		assertEquals(1234567.0, parse(text, f12));
	}

	@Test
	void nFormatWithDecimalsScalesBothWays() {
		SPSS_Format n52 = fmt(FormatType.N, 5, 2);
		// With 2 decimals, N shows the value times 100 as zero-padded digits: 1.23 gives 123 and
		// 12 gives 1200, and parsing divides by 100 again.
		assertEquals("00123", CellValueFormatter.obsToString(new OBS(1.23), n52));
		assertEquals("01200", CellValueFormatter.obsToString(new OBS(12), n52));
		assertEquals(12.0, parse("01200", n52));
	}

	@Test
	void restrictedNumericFollowsTheLocaleSeparators() {
		Locale.setDefault(Locale.GERMANY);
		SPSS_Format n8 = fmt(FormatType.N, 8, 0);
		// Under the German locale the comma is the decimal separator and is refused for N, while
		// the dot is the grouping separator, so "1.234" reads as 1234.
		assertFalse(CellValueFormatter.stringToObs("1,5", n8, new OBS()));
		assertEquals(1234.0, parse("1.234", n8));
	}
}
