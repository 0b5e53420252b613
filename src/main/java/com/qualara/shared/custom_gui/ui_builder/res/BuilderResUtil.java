package com.qualara.shared.custom_gui.ui_builder.res;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/**
 * Utility class for obtaining localized strings and images from the builder resource bundles.
 */

public class BuilderResUtil
{
    /**
     * Resource key suffixes: a base key X is looked up as X_KEY for the mnemonic and X_SHORTCUT
     * for the keystroke.
     */
    private static final String KEY_SUFFIX = "_KEY";
    private static final String SHORTCUT_SUFFIX = "_SHORTCUT";
    public final static String IMAGE_SUFFIX = "_IMAGE";

    public final static String TOOLTIP_SUFFIX = "_TOOLTIP";

    /**
     * Cached default bundle. It is filled lazily and shared by all callers, and it is not
     * synchronized.
     */
    private static ResourceBundle sUIResBundle = null;

    public static ResourceBundle getLabels()
    {
        if (sUIResBundle == null)
            sUIResBundle = getBundle(null, null);
        return sUIResBundle;
    }

    public static void setLocale(Locale locale)
    {
        // Replaces the cached bundle for all later lookups. If the lookup fails the cache becomes
        // null, and the next getLabels call reloads it with the default locale.
        sUIResBundle = getBundle(null, locale);
    }

    /**
     * Returns the resource bundle for the given bundle name and locale.<br>
     * Returns <code>null</code> if the resource bundles cannot be found.
     * 
     * @param resID
     *            The name of the resource bundle to be used. If <code>null</code> (or empty) the default resource
     *            bundle name is used.
     * @param locale
     *            The locale to use. If <code>null</code> the default locale is used.
     * 
     * @return the corresponding resource bundle
     */
    public static ResourceBundle getBundle(String resID, Locale locale)
    {
        if (resID == null || resID.equals(""))
        {
            resID = BuilderResBundle.getDefaultResourceBundleName();
        }

        ResourceBundle resBundle = null;

        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        try
        {
            // A missing bundle throws MissingResourceException. It is caught here, so callers
            // receive null instead.
            resBundle = ResourceBundle.getBundle(resID, locale);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return resBundle;
    }

    /**
     * returns a string for a key in the default resource bundle or <code>null</code> if the key could not be found
     * 
     * @param key
     *            the key to search
     * @return the corresponding string or <code>null</code> if not found
     */
    public static String getString(String key)
    {
        return getString(getLabels(), key);
    }

    /**
     * returns strings for a key in the default resource bundle or <code>null</code> if the key could not be found
     * 
     * @param key
     *            the key to search
     * @return the corresponding string or <code>null</code> if not found
     */
    public static String[] getStringArray(String key)
    {
        return getStringArray(getLabels(), key);
    }

    /**
     * returns the access key for a key in the default resource bundle or <code>null</code> if the key could not be found
     * 
     * @param key
     *            the key to search
     * @return the corresponding access key or <code>null</code> if not found
     */
    public static Integer getAccessKey(String key)
    {
        return getAccessKey(getLabels(), key);
    }

    /**
     * Returns a <tt>KeyStroke</tt> corresponding to the given keyID in the resource bundle.
     * 
     * @param keyID
     *            name of the <tt>KeyStroke</tt>
     * @return the corresponding <tt>KeyStroke</tt> or <code>null</code> if not found
     */
    public static KeyStroke getShortcut(String keyID)
    {
        return (KeyStroke)getObject(keyID + SHORTCUT_SUFFIX, getLabels());
    }

    /**
     * returns a string for a key the given resource bundle or <code>null</code> if the key could not be found
     * 
     * @param bundle
     *            the bundle to search
     * @param key
     *            the key to search
     * @return the corresponding string or <code>null</code> if not found
     */
    public static String getString(ResourceBundle bundle, String key)
    {
        String str = null;
        try
        {
            // A missing key or a null bundle throws. Every such failure is turned into a null
            // return.
            str = bundle.getString(key);
        }
        catch (Exception e)
        {
            ;
        }
        return str;
    }

    /**
     * returns strings for a key the given resource bundle or <code>null</code> if the key could not be found
     * 
     * @param bundle
     *            the bundle to search
     * @param key
     *            the key to search
     * @return the corresponding strings or <code>null</code> if not found
     */
    public static String[] getStringArray(ResourceBundle bundle, String key)
    {
        String[] strs = null;
        try
        {
            strs = bundle.getStringArray(key);
        }
        catch (Exception e)
        {
            ;
        }
        return strs;
    }

    /**
     * Returns the access key corresponding to the given keyID in the given resource bundle.
     * 
     * @param keyID
     *            name of the access key
     * @param bundle
     *            the bundle to use
     * @return the corresponding access key or <code>null</code> if not found
     */
    public static Integer getAccessKey(ResourceBundle bundle, String keyID)
    {
        // The value stored under keyID_KEY must be an Integer; any other type makes this cast
        // throw ClassCastException, which is not caught.
        return (Integer)getObject(keyID + KEY_SUFFIX, bundle);
    }

    /**
     * Returns the ToolTip for the string with the given id used as a key in the default resource bundle. When the
     * appropriate tooltip could not be found <code>null</code> will be returned.
     * 
     * @param id
     *            the id used as key in the resource bundle
     * @return the ToolTip or <code>null</code>
     */
    public static String getTooltip(String id)
    {
        // Looks up only in the default bundle, using id plus _TOOLTIP, for example "OK" becomes
        // "OK_TOOLTIP".
        return getString(id + TOOLTIP_SUFFIX);
    }

    /**
     * Locates the image or icon with the given imageID inside the image folder.
     * <p>
     * The image is looked up by the class loader of this class. If the image file cannot be found a <code>null</code>
     * value will be returned.
     * </p>
     * 
     * @param imageID
     *            the file name of the image (or icon) relative to the image folder
     * 
     * @return an URL representing the image (or icon) file or <code>null</code>
     */
    public static URL getImageResource(String imageID)
    {
        // The folder is prefixed by plain concatenation, so it must already end with a separator.
        return getImageResourceFullPath(BuilderResBundle.getImageFolder() + imageID);
    }

    /**
     * Locates the image or icon with the given full path.
     * <p>
     * The image is looked up by the class loader of this class. If the image file cannot be found or the path is
     * <code>null</code> a <code>null</code> value will be returned.
     * </p>
     * 
     * @param fullImageID
     *            the full image ID used to get the image (or icon)
     * 
     * @return an URL representing the image (or icon) file or <code>null</code>
     */
    public static URL getImageResourceFullPath(String fullImageID)
    {
        URL imageURL = null;
        if (fullImageID != null)
        {
            imageURL = BuilderResUtil.class.getClassLoader().getResource(fullImageID);
        }
        return imageURL;
    }

    /**
     * returns a <tt>Object</tt> for a key the given resource bundle or <code>null</code> if the key could not be found
     * 
     * @param key
     *            the key to search
     * @param bundle
     *            the bundle to search
     * @return the corresponding <tt>Object</tt> or <code>null</code> if not found
     */
    public static Object getObject(String key, ResourceBundle bundle)
    {
        Object obj = null;
        try
        {
            obj = bundle.getObject(key);
        }
        catch (Exception e)
        {
            ;
        }
        return obj;
    }

    /**
     * Returns the URL of the image whose path is stored under keyID + IMAGE_SUFFIX in the default resource bundle.
     * 
     * @param keyID
     *            the resource ID used as key in the resource bundle
     * @return URL or <code>null</code> if not found
     */
    public static URL getImageURL(String keyID)
    {
        return getSystemURL(keyID + IMAGE_SUFFIX);
    }

    /**
     * Returns the URL of the resource whose path is stored under keyID in the default resource bundle.
     * 
     * @param keyID
     *            the resource ID used as key in the resource bundle
     * @return URL or <code>null</code> if not found
     */
    private static URL getSystemURL(String keyID)
    {
        // The bundle value is a class-path resource path, not a file system path.
        String file = getString(keyID);
        if (file != null)
        {
            return BuilderResUtil.class.getClassLoader().getResource(file);
        }
        else
        {
            return null;
        }
    }

}
