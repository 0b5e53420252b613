package com.qualara.uitools.res;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings and mnemonics of the shared UI toolkit, and the host locale.
 */
public class UIToolResUtil {

    private static ResourceBundle sLabels = null;

    /**
     * @return the toolkit's bundle for the host locale
     */
    public static ResourceBundle getLabels() {
        if (sLabels == null) {
            sLabels = ResourceBundle.getBundle(UIToolResBundle.class.getName(), getSPSSLocale());
        }
        return sLabels;
    }

    /**
     * @return the string for key in the toolkit's bundle, or null when there is none
     */
    public static String getString(String key) {
        Object obj = getObject(key, getLabels());
        return obj instanceof String ? (String) obj : null;
    }

    /**
     * @return the object (e.g. an Integer mnemonic) for key in bundle, or null when there is none
     */
    public static Object getObject(String key, ResourceBundle bundle) {
        try {
            return bundle.getObject(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * @return the locale the host formats numbers and text in
     */
    public static Locale getSPSSLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * Writes a plain number string such as "1.5" with the host locale's decimal symbol.
     */
    public static String addLocale(String number) {
        char decimal = new DecimalFormatSymbols(getSPSSLocale()).getDecimalSeparator();
        return number.replace('.', decimal);
    }
}
