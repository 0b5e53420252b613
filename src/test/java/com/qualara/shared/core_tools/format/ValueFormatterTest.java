package com.qualara.shared.core_tools.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;

import org.junit.jupiter.api.Test;

/** The slips of the duration patterns and the stored-date conversion. */
class ValueFormatterTest extends FormatTestBase {

	@Test
	void negativeFractionalDurationKeepsItsSeconds() {
		assertEquals("-1 01:00:00.25", CellValueFormatter.obsToString(new OBS(-90000.25), fmt(FormatType.DTIME, 15, 2)));
	}

	@Test
	void oneOrTwoDecimalsShowTheMilliseconds() {
		assertEquals("0 00:00:00.0", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.DTIME, 15, 1)));
		assertEquals("0 00:00:00.05", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.DTIME, 15, 2)));
		assertEquals("0:00:00.0", CellValueFormatter.obsToString(new OBS(0.05), fmt(FormatType.TIME, 10, 1)));
	}
}
