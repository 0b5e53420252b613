package com.qualara.shared.extensionmanager.res;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Utility class for obtaining localized strings, mnemonics and images from the extension manager
 * resource bundles.
 */
public final class EmResUtil
{
    /** A base key X is looked up as X_KEY for its mnemonic. */
    private static final String KEY_SUFFIX = "_KEY";

    /** Cached bundle, filled lazily with the default locale. */
    private static ResourceBundle sResBundle = null;

    private EmResUtil()
    {
    }

    public static ResourceBundle getLabels()
    {
        if (sResBundle == null)
            sResBundle = ResourceBundle.getBundle(EmResBundle.getDefaultResourceBundleName(), Locale.getDefault());
        return sResBundle;
    }

    public static void setLocale(Locale locale)
    {
        sResBundle = ResourceBundle.getBundle(EmResBundle.getDefaultResourceBundleName(), locale);
    }

    /**
     * @return the string for the key, or the key itself when the bundle has none
     */
    public static String getString(String key)
    {
        try
        {
            return getLabels().getString(key);
        }
        catch (MissingResourceException | ClassCastException e)
        {
            return key;
        }
    }

    /**
     * @param key the base key, for example IDK_SEARCH for the row IDK_SEARCH_KEY
     * @return the mnemonic key code, or 0 when the bundle has none
     */
    public static Integer getAccessKey(String key)
    {
        try
        {
            return (Integer) getLabels().getObject(key + KEY_SUFFIX);
        }
        catch (MissingResourceException | ClassCastException e)
        {
            return Integer.valueOf(0);
        }
    }

    /**
     * @param imageName file name in the image folder, for example "check.png"
     * @return the class path resource, or null when absent
     */
    public static URL getImageResource(String imageName)
    {
        return EmResUtil.class.getClassLoader().getResource(EmResBundle.getImageFolder() + imageName);
    }
}
