package com.qualara.shared.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ITextPdfFontMapperTest {

	@Test
	void systemFontMapsToItsFontFile() {
		// DejaVu Sans is found in the system font folders (fonts-dejavu-core on Debian).
		ITextPdfFontMapper mapper = new ITextPdfFontMapper(true, Locale.US);
		assertEquals("DejaVuSans", mapper.awtToPdf(new Font("DejaVu Sans", Font.PLAIN, 12)).getPostscriptFontName());
	}
}
