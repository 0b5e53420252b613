package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Runs the format tests in the US locale (the application locale is the default locale). */
abstract class FormatTestBase {

	private Locale mDefault;

	@BeforeEach
	void useUsLocale() {
		mDefault = Locale.getDefault();
		Locale.setDefault(Locale.US);
	}

	@AfterEach
	void restoreLocale() {
		Locale.setDefault(mDefault);
	}

	static SPSS_Format fmt(FormatType type, int width, int decimals) {
		return new SPSS_Format(type, (short) width, (byte) decimals);
	}
}
