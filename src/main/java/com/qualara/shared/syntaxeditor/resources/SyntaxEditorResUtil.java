package com.qualara.shared.syntaxeditor.resources;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized strings, access keys and images of the syntax editor.
 */
public class SyntaxEditorResUtil
{
    private static final String KEY_SUFFIX = "_KEY";

    private static ResourceBundle sResBundle = null;

    private static ResourceBundle getLabels()
    {
        if (sResBundle == null)
            sResBundle = ResourceBundle.getBundle(SyntaxEditorResourceBundle.getDefaultResourceBundleName());
        return sResBundle;
    }

    public static void setLocale(Locale locale)
    {
        sResBundle = ResourceBundle.getBundle(SyntaxEditorResourceBundle.getDefaultResourceBundleName(), locale);
    }

    public static String getString(String key)
    {
        return getLabels().getString(key);
    }

    /**
     * @return the access key stored under key + "_KEY", or null when there is none
     */
    public static Integer getAccessKey(String key)
    {
        try
        {
            return (Integer) getLabels().getObject(key + KEY_SUFFIX);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /**
     * @return the image of the given file name in the bundle's image folder, or null
     */
    public static URL getImageResource(String name)
    {
        return SyntaxEditorResUtil.class.getClassLoader().getResource(SyntaxEditorResourceBundle.getImageFolder() + name);
    }
}
