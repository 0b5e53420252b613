/*
 * Checks how NumberReformatter shrinks a number's text to fit a pixel width measured with a
 * 12-point sans-serif font. It drops decimals, switches to scientific notation, can drop the
 * currency sign, and returns the narrowest candidate when nothing fits. It also checks that
 * reformatting changes neither what CellValueFormatter shows with the same SPSS_Format nor the
 * result of later calls on the same reformatter.
 */
package com.qualara.shared.core_tools.format;

import static com.qualara.shared.core_tools.format.FormatTestBase.fmt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class NumberReformatterTest {

	private final Font mFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	private final FontRenderContext mFrc = new FontRenderContext(null, true, true);

	/** A column just wide enough for the text. */
	private int column(String text) {
		// Rounds the measured width up and adds one pixel, so the given text itself always fits.
		return (int) Math.ceil(mFont.getStringBounds(text, mFrc).getWidth()) + 1;
	}

	@Test
	void fitsNumberToColumnWidth() {
		SPSS_Format f12 = fmt(FormatType.F, 12, 2);
		double value = 123456789.5;
		NumberReformatter reformatter = new NumberReformatter();
		assertEquals("123456789.50", reformatter.reformat(f12, Locale.US, value, column("123456789.50"), mFont, mFrc));
		// In a column sized for the whole number the decimals go, and 123456789.5 rounds to
		// 123456790.
		assertEquals("123456790", reformatter.reformat(f12, Locale.US, value, column("123456790"), mFont, mFrc));
		assertEquals("1.23E+8", reformatter.reformat(f12, Locale.US, value, column("1.23E+8"), mFont, mFrc));
	}

	@Test
	void reformatLeavesTheCellFormatAlone() {
		SPSS_Format dollar = fmt(FormatType.DOLLAR, 12, 2);
		new NumberReformatter().reformat(dollar, Locale.US, 1234.5, 1000, mFont, mFrc);
		assertEquals("$1,234.50", CellValueFormatter.obsToString(new OBS(1234.5), dollar));
	}

	@Test
	void strippedFitLeavesThePlainFormatForLaterValues() {
		SPSS_Format dollar = fmt(FormatType.DOLLAR, 10, 2);
		NumberReformatter reformatter = new NumberReformatter();
		assertEquals("4321.50", reformatter.reformat(dollar, Locale.US, 4321.5, column("4321.50"), mFont, mFrc));
		// The same reformatter, given a wide column, brings the dollar sign back, so the earlier
		// stripped fit did not stick.
		assertEquals("$4321.50", reformatter.reformat(dollar, Locale.US, 4321.5, 1000, mFont, mFrc));
	}

	@Test
	void nothingFitsGivesTheNarrowestCandidate() {
		// A one-pixel column fits nothing; with no decimals, 12.5 rounds to 13.
		assertEquals("13", new NumberReformatter().reformat(fmt(FormatType.F, 8, 3), Locale.US, 12.5, 1, mFont, mFrc));
	}
}
