package com.qualara.shared.extensionmanager.utilities;

import java.util.Locale;

/**
 * Language and trace state shared by the extension manager utilities.
 */
public class ComponentState {

	/**
	 * A language version. Its tag is the language, with the country only where the translations
	 * differ by country (zh_CN, zh_TW, pt_BR), as it appears in the names of the index's lang
	 * files.
	 */
	public static class NLV {
		private final String mTag;

		NLV(Locale locale) {
			String language = locale.getLanguage();
			boolean byCountry = (language.equals("zh") || language.equals("pt")) && !locale.getCountry().isEmpty();
			mTag = byCountry ? language + "_" + locale.getCountry() : language;
		}

		public String getTag() {
			return mTag;
		}
	}

	private ComponentState() {
	}

	public static NLV localeToNLV(Locale locale) {
		return new NLV(null == locale ? Locale.getDefault() : locale);
	}

	/**
	 * @return the application's UI locale, or the default locale when it has none.
	 */
	public static Locale getILangLocale() {
		Locale locale = ExtensionManageUtil.getInstance().getAppLocale();
		return (null == locale) ? Locale.getDefault() : locale;
	}

	public static void trace(String message) {
		if (ExtensionManageUtil.isDebugMode()) {
			System.out.println(message);
		}
	}
}
