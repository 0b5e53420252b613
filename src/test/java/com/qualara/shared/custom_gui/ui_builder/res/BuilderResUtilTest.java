/*
 * Checks BuilderResUtil's lookups of strings, access keys, shortcuts, string arrays and images
 * under the locale set through setLocale, in English and in translations. The locale is
 * process-wide, so resetLocale restores English after each test to keep one test's locale from
 * leaking into the next.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The builder's strings, access keys, shortcuts, rule lists and images, looked up in English and
 * in a translation.
 */
public class BuilderResUtilTest {

	@AfterEach
	public void resetLocale() {
		BuilderResUtil.setLocale(Locale.ENGLISH);
	}

	@Test
	public void englishLookups() {
		BuilderResUtil.setLocale(Locale.ENGLISH);
		assertEquals("Custom Dialog Builder", BuilderResUtil.getString("IDS_UIBUILDER_TITLE"));
		// The access key comes back as an Integer key code, here the one for C.
		assertEquals(Integer.valueOf(KeyEvent.VK_C), BuilderResUtil.getAccessKey("IDS_CONTINUE"));
		KeyStroke save = BuilderResUtil.getShortcut("file_save");
		assertEquals(KeyEvent.VK_S, save.getKeyCode());
		// A list value is returned as an array in its declared order: Checked, then Unchecked.
		assertArrayEquals(new String[] { "Checked", "Unchecked" },
				BuilderResUtil.getStringArray("IDS_ENABLING_RULE_CHECKBOX_CONDITION"));
		assertNotNull(BuilderResUtil.getImageResource("uibuilder16.png"));
		assertNotNull(BuilderResUtil.getImageURL("file_save"));
	}

	@Test
	public void frenchLookupsFallBackToEnglish() {
		BuilderResUtil.setLocale(Locale.FRENCH);
		assertEquals("Annuler", BuilderResUtil.getString("IDS_CANCEL"));
		// a key only the code looks up comes from the English base bundle
		assertEquals("Look in:", BuilderResUtil.getString("IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT"));
	}

	@Test
	public void everyTranslationFindsItsToolbarImages() {
		for (Locale locale : new Locale[] { Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN, Locale.JAPANESE,
				new Locale("es"), new Locale("pt", "BR") }) {
			// getBundle is called with null as its first argument; the returned bundle's language
			// must equal the requested one, so each locale has its own translation.
			ResourceBundle bundle = BuilderResUtil.getBundle(null, locale);
			assertEquals(locale.getLanguage(), bundle.getLocale().getLanguage());
			for (String key : new String[] { "file_save_IMAGE", "file_save_LARGEIMAGE", "file_close_LARGEIMAGE", "file_convert_IMAGE" }) {
				// Each image key yields a file name that getImageResourceFullPath must resolve,
				// and the locale and key name any failure.
				assertTrue(BuilderResUtil.getImageResourceFullPath(bundle.getString(key)) != null, locale + " " + key);
			}
		}
	}
}
