package com.qualara.shared.core_tools.format;

import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * State the formats share with the application: its locale and the user's preferences.
 */
public class CommonState {

	/**
	 * The application's locale (the JVM's default locale), used for the numbers and dates whose
	 * format does not fix a locale of its own.
	 */
	public static Locale getSPSSLocale() {
		return Locale.getDefault();
	}

	/**
	 * The user preferences of the UI: the same node the application's preferences manager uses;
	 * the option keys are listed in ValueFormatter.
	 */
	public static Preferences getUIUserPrefs() {
		return Preferences.userRoot().node("sWorkUINodePath");
	}
}
