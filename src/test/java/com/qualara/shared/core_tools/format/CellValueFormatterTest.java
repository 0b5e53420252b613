/*
 * Checks round trips between values and text through CellValueFormatter for each format family in
 * the table, then trailing text, a null format, date parsing and NaN. Each case formats a number
 * or string, compares the text, parses that text back into a fresh OBS and compares the value.
 * FormatTestBase pins the default locale to US so that separators are predictable.
 */
package com.qualara.shared.core_tools.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.time.Instant;

import org.junit.jupiter.api.Test;

class CellValueFormatterTest extends FormatTestBase {

	/** Stored date value (seconds since 1582-10-14) of an ISO instant. */
	static double date(String iso) {
		// Instant.toEpochMilli gives milliseconds since the Unix epoch, and
		// convertJavaDateLongToDouble turns them into the stored date value.
		return ValueFormatter.convertJavaDateLongToDouble(Instant.parse(iso).toEpochMilli());
	}

	@Test
	void formatsAndParsesBackEachFamily() {
		double day = date("2020-07-15T00:00:00Z");
		double time = date("2020-07-15T10:30:15.25Z");
		Object[][] cases = {
			// value, format, text, value parsed back
			{ 1234.5, fmt(FormatType.F, 8, 2), "1234.50", 1234.5 },
			{ 1234.5, fmt(FormatType.COMMA, 10, 2), "1,234.50", 1234.5 },
			{ 1234.5, fmt(FormatType.DOT, 10, 2), "1.234,50", 1234.5 },
			{ -1234.5, fmt(FormatType.DOLLAR, 12, 2), "-$1,234.50", -1234.5 },
			{ 12.5, fmt(FormatType.PERCENT, 6, 1), "12.5%", 12.5 },
			{ 1234.5, fmt(FormatType.E, 10, 2), "1.23E+003", 1230.0 },
			{ 42.0, fmt(FormatType.N, 5, 0), "00042", 42.0 },
			{ -12.34, fmt(FormatType.Z, 5, 2), "0123M", -12.34 },
			{ 255.0, fmt(FormatType.PIBHEX, 4, 0), "00FF", 255.0 },
			{ 1.0, fmt(FormatType.RBHEX, 16, 0), "3FF0000000000000", 1.0 },
			{ "hello", fmt(FormatType.A, 8, 0), "hello", "hello" },
			{ "AB", fmt(FormatType.AHEX, 4, 0), "4142", "AB" },
			{ day, fmt(FormatType.DATE, 11, 0), "15-Jul-2020", day },
			{ day, fmt(FormatType.ADATE, 10, 0), "07/15/2020", day },
			{ day, fmt(FormatType.JDATE, 7, 0), "2020197", day },
			{ date("2020-07-01T00:00:00Z"), fmt(FormatType.QYR, 8, 0), "3 Q 2020", date("2020-07-01T00:00:00Z") },
			{ date("2020-07-15T00:00:00Z"), fmt(FormatType.WKYR, 10, 0), "29 WK 2020", date("2020-07-15T00:00:00Z") },
			{ date("2020-07-01T00:00:00Z"), fmt(FormatType.MOYR, 8, 0), "Jul 2020", date("2020-07-01T00:00:00Z") },
			{ 2.0, fmt(FormatType.WKDAY, 9, 0), "Monday", 2.0 },
			{ 7.0, fmt(FormatType.MONTH, 9, 0), "July", 7.0 },
			{ 90015.25, fmt(FormatType.TIME, 11, 2), "25:00:15.25", 90015.25 },
			{ 150.5, fmt(FormatType.MTIME, 7, 1), "2:30.5", 150.5 },
			{ 90015.25, fmt(FormatType.DTIME, 14, 2), "1 01:00:15.25", 90015.25 },
			{ time, fmt(FormatType.DATETIME, 23, 2), "15-Jul-2020 10:30:15.25", time },
			{ time - 0.25, fmt(FormatType.YMDHMS, 19, 0), "2020-07-15 10:30:15", time - 0.25 },
		};
		// The E case parses back as 1230.0, not 1234.5, because its text keeps only three
		// significant digits. The YMDHMS case subtracts 0.25 because zero decimals drop the
		// fraction of a second. TIME shows 90015.25 as 25 hours and 15.25 seconds without rolling
		// over into days, while DTIME shows the same value as 1 day and 1 hour.
		for (Object[] c : cases) {
			SPSS_Format format = (SPSS_Format) c[1];
			// Strings go into a string OBS and everything else into a numeric one, so the A and
			// AHEX cases round-trip text.
			OBS obs = c[0] instanceof String ? new OBS((String) c[0]) : new OBS((Double) c[0]);
			assertEquals(c[2], CellValueFormatter.obsToString(obs, format), format.getFormatType().name());

			OBS parsed = new OBS();
			assertTrue(CellValueFormatter.stringToObs((String) c[2], format, parsed), format.getFormatType().name());
			// The numeric result is boxed to Object so that the expected Double and the parsed
			// value are compared as objects.
			assertEquals(c[3], c[3] instanceof String ? parsed.getString() : (Object) parsed.getNum(), format.getFormatType().name());
		}
		// -Double.MAX_VALUE formats to an empty string rather than to digits.
		assertEquals("", CellValueFormatter.obsToString(new OBS(-Double.MAX_VALUE), fmt(FormatType.F, 8, 2)));
	}

	@Test
	void textLeftOverAfterTheNumberIsRefused() {
		assertFalse(CellValueFormatter.stringToObs("$12x", fmt(FormatType.DOLLAR, 8, 2), new OBS()));
		assertFalse(CellValueFormatter.stringToObs("12abc", fmt(FormatType.E, 10, 2), new OBS()));
	}

	@Test
	void nullFormatShowsAStringAsItIs() {
		// The null-format call below comes after a DOLLAR formatting and must still return the
		// string unchanged.
		CellValueFormatter.obsToString(new OBS(5.0), fmt(FormatType.DOLLAR, 8, 2));
		assertEquals("abc", CellValueFormatter.obsToString(new OBS("abc"), null));
	}

	@Test
	void dateOfTheDimsOwnFormatParses() {
		assertNotNull(CellValueFormatter.parseDate(fmt(FormatType.DATE, 11, 0), "15-Jul-2020"));
	}

	@Test
	void notANumberInScientificFormat() {
		assertEquals("NaN", CellValueFormatter.obsToString(new OBS(Double.NaN), fmt(FormatType.E, 10, 3)));
	}
}
