package com.qualara.shared.custom_gui.ui_builder.extension;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.qualara.shared.core_tools.utils.Pair;

/**
 * A helper class for reading and comprehending manifest fields
 * 
 */
public class SPEManifestHelper {

    Attributes mAttributes;
    ResourceBundle mResBundle;
    private File mExtensionZipFile;

    private boolean bPythonPluginInstalled = false;
    private boolean bRPluginInstalled = false;

    private Set<String> mDialogSpecsSet = new HashSet<String>();
    private Set<String> mCommandSpecsSet = new HashSet<String>();
    private Set<String> mCodeFilesSet = new HashSet<String>();
    private Set<String> mMiscFilesSet = new HashSet<String>();
    private Set<String> mRLocationSet = new HashSet<String>();
    private Set<String> mPythonModulesSet = new HashSet<String>();
    private Set<String> mRequiredExtModulesSet = new HashSet<String>();
    
    private static final String UNDER_SCORE = "_";
    private static final String EMPTY_STRING = "";

    /**
     * constructor with param null
     * 
     * @throws IOException
     */
    public SPEManifestHelper() throws IOException {
        // With no file, all fields stay unset and mAttributes is null, so most getters throw
        // NullPointerException.
        this(null);
    }

    /**
     * creates a new SPEManifestHelper object with jar file
     * 
     * @param jarFile
     *            the extension bundle to read the manifest from
     * @throws IOException
     */
    public SPEManifestHelper(File jarFile) throws IOException {

        // check for null
        if (jarFile == null) {
            // This returns before any field is set; see the no-argument constructor.
            return;
        }

        mExtensionZipFile = jarFile;

        // initialize the fields
        init();

        // open jar file to fetch the manifest
        JarFile jar = null;
        try {
            jar = new JarFile(mExtensionZipFile);
            // get the manifest
            Manifest manifest = null;
            // getManifest returns null for a jar without a manifest, which is reported as an
            // IOException.
            manifest = jar.getManifest();
            if (manifest == null) {
                throw new IOException("No manifest found in " + mExtensionZipFile.getName());
            }

            // get the main attributes of the manifest
            mAttributes = manifest.getMainAttributes();

            // extract and compute the internal fields corresponding to manifest
            // fields
            initPluginsInstalledState();
            // Each field is independent; a missing or empty field simply leaves its set empty.
            fillDialogSpecsSet();
            fillCommandSpecsSet();
            fillCodeFilesSet();
            fillMiscFilesSet();
            fillRLocactionSet();
            fillPythonModulesSet();
            fillRequiredExtModuleSet();

            // close the stream
            jar.close();
        } catch (IOException e) {
            // The exception is printed and then rethrown to the caller.
            e.printStackTrace();
            throw e;
        } finally {
            if (jar != null) {
                try {
                    jar.close();
                } catch (IOException e) {
                    // don't care
                }
            }
        }

    }

    /**
     * mRequiredExtModulesSet is not cleared here, unlike the other sets.
     */
    private void init() {
        bPythonPluginInstalled = false;
        bRPluginInstalled = false;

        mDialogSpecsSet.clear();
        mCommandSpecsSet.clear();
        mCodeFilesSet.clear();
        mMiscFilesSet.clear();
        mRLocationSet.clear();
        mPythonModulesSet.clear();
    }

    /**
     * Fill compute and set the plugins installed state
     */
    public void initPluginsInstalledState() {

        String plugins = getPlugins();

        if (plugins != null) {

            // parse the string using token
            StringTokenizer st = new StringTokenizer(plugins, ",");
            while (st.hasMoreTokens()) {
                String token = st.nextToken().trim();

                // Tokens are trimmed and matched case-sensitively, so "Python, R" sets both.
                if (token.equals("Python")) {
                    bPythonPluginInstalled = true;
                } else if (token.equals("R")) {
                    bRPluginInstalled = true;
                }
            }
        }
    }

    /**
     * fills the dialog specs set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillDialogSpecsSet() {
        return fillSet(mDialogSpecsSet, "Dialog-Specs");
    }

    /**
     * fills the command specs set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillCommandSpecsSet() {
        return fillSet(mCommandSpecsSet, "Command-Specs");
    }

    /**
     * fills the code set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillCodeFilesSet() {
        return fillSet(mCodeFilesSet, "Code-Files");
    }

    /**
     * fills the misc files set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillMiscFilesSet() {
        return fillSet(mMiscFilesSet, "Misc-Files");
    }

    /**
     * fills the R package's loaction set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillRLocactionSet() {
        return fillSet(mRLocationSet, "R-Packages");
    }

    /**
     * fills the python module set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillPythonModulesSet() {
        return fillSet(mPythonModulesSet, "Python-Modules");
    }

    /**
     * fills the required extension modules set from the given manifest field
     * 
     * @return true if success false other wise
     */
    public boolean fillRequiredExtModuleSet() {
        return fillSet(mRequiredExtModulesSet, "Extension-Bundles");
    }

    /**
     * Values are split on commas with no trimming; empty tokens between commas are dropped, and
     * duplicate entries are merged by the set.
     */
    private boolean fillSet(Set<String> set, String field) {
        boolean bProcessed = false;
        // get the string first
        String fieldValue = mAttributes.getValue(field);
        // parse the string using token
        if (fieldValue != null && !fieldValue.equals(EMPTY_STRING)) {
            StringTokenizer st = new StringTokenizer(fieldValue, ",");
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                set.add(token);
            }
            bProcessed = true;
        }

        return bProcessed;
    }

    /**
     * @return the attribute objects
     */
    public Attributes getAttributes() {
        return mAttributes;
    }

    /**
     * @return the bundle name
     */
    public String getBundleName() {
        return mAttributes.getValue("Name");
    }

    /**
     * @return the display name of the bundle, or its name when it has none
     */
    public String getPreferredDisplayName() {
        String displayName = mAttributes.getValue("Display-Name");
        return (displayName != null && displayName.length() > 0) ? displayName : getBundleName();
    }

    /**
     * Python modules by name, each with its version operator and version (both "" when none).
     * "Python-Module-Versions" entries are "name;operator;version"; without that field the names
     * come from "Python-Modules".
     */
    public Map<String, Pair<String, String>> getPythonModulesMap() {
        Map<String, Pair<String, String>> map = new HashMap<String, Pair<String, String>>();
        Set<String> modules = new HashSet<String>();
        if (fillSet(modules, "Python-Module-Versions")) {
            for (String module : modules) {
                String[] parts = module.split(";");
                map.put(parts[0], new Pair<String, String>(parts.length > 1 ? parts[1] : EMPTY_STRING,
                        parts.length > 2 ? parts[2] : EMPTY_STRING));
            }
        } else {
            for (String module : mPythonModulesSet) {
                map.put(module, new Pair<String, String>(EMPTY_STRING, EMPTY_STRING));
            }
        }
        return map;
    }

    /**
     * @return the translation catalogues folder of the bundle as a set: empty when there is none
     */
    public Set<String> getTranslationCatalogSet() {
        Set<String> set = new HashSet<String>();
        String path = getTranslationCataloguesPath();
        if (path != null && path.length() > 0) {
            set.add(path);
        }
        return set;
    }

    /**
     * @return the summary description of the extension
     */
    public String getSummary() {
        // The localized text is tried first, then the manifest's untranslated value.
        String summary = getTranslatedInfoFromProperties("Summary");
        if (summary == null) {
            summary = mAttributes.getValue("Summary");
        }
        return summary;
    }

    /**
     * @return the detailed description of the extension
     */
    public String getDescription() {
        String description = getTranslatedInfoFromProperties("Description");
        if (description == null) {
            description = mAttributes.getValue("Description");
        }
        return description;
    }

    /**
     * @return the author of the extension bundle
     */
    public String getAuthor() {
        return mAttributes.getValue("Author");
    }

    /**
     * @return the extension version
     */
    public String getVersion() {
        return mAttributes.getValue("Version");
    }

    /**
     * @return the product version
     */
    public String getProductVersion() {
        return mAttributes.getValue("Product-Version");
    }

    /**
     * @return the path where this bundle is located
     */
    public String getTargetFilePath() {
        return mExtensionZipFile.getAbsolutePath();
    }

    /**
     * @return the snapshot date
     */
    public String getDate() {
        return mAttributes.getValue("Date");
    }

    /**
     * @return the website/links for the help of the extension can be seen
     */
    public String getLinks() {
        return mAttributes.getValue("Links");
    }

    /**
     * @return the type of categories like classify etc
     */
    public String getKeywords() {
        return mAttributes.getValue("Categories");
    }

    /**
     * @return the platforms
     */
    public String getPlatforms() {
        return mAttributes.getValue("Platforms");
    }

    /**
     * @return the plugins like python and R
     */
    public String getPlugins() {
        return mAttributes.getValue("Plugins");
    }

    /**
     * @return the translation catalogs path
     */
    public String getTranslationCataloguesPath() {
        return mAttributes.getValue("Translation-Catalogues");
    }

    /**
     * @return true if Python python plugin installed else false
     */
    public boolean isPythonPluginInstalled() {
        return bPythonPluginInstalled;
    }

    /**
     * @return true if R plugin installed else false
     */
    public boolean isRPluginInstalled() {
        return bRPluginInstalled;
    }

    /**
     * @return the dialog specs set
     */
    public Set<String> getDialogSpecsSet() {
        return mDialogSpecsSet;
    }

    /**
     * @return the command specs set
     */
    public Set<String> getCommandSpecsSet() {
        return mCommandSpecsSet;
    }

    /**
     * @return the code files set
     */
    public Set<String> getCodeFilesSet() {
        return mCodeFilesSet;
    }

    /**
     * @return the miscelleneous files set
     */
    public Set<String> getMiscFilesSet() {
        return mMiscFilesSet;
    }

    /**
     * @return the R packages & locations in a set
     */
    public Set<String> getRLocationSet() {
        return mRLocationSet;
    }

    /**
     * @return the python modules set
     */
    public Set<String> getPythonModulesSet() {
        return mPythonModulesSet;
    }

    /**
     * @return the english summary description of the extension
     */
    public String getEnglishSummary() {
        return mAttributes.getValue("Summary");
    }

    /**
     * @return the english detailed description of the extension
     */
    public String getEnglishDescription() {
        return mAttributes.getValue("Description");
    }

    /**
     * @return the maximum stats version in which this extension works
     */
    public String getMaxStatsVersion() {
        return mAttributes.getValue("Product-Version-Maximum");
    }

    /**
     * @return the python version used by the extension
     */
    public String getPythonVersion() {
        return mAttributes.getValue("Python-Version");
    }

    /**
     * @return the required extension modules set
     */
    public Set<String> getRequiredExtensionModulesSet() {
        return mRequiredExtModulesSet;
    }

    /**
     * Looks up the given key in the properties file inside the bundle that
     * matches the current locale and the bundle name.
     * 
     * @return translated summary or decription info, or null if not found
     */
    private String getTranslatedInfoFromProperties(String key) {
        PropertyResourceBundle resourceBundle = null;
        String translatedInfo = null;
        // The locale string has a form such as "de_DE"; an entry matches only if its name contains
        // it as a substring.
        String currentLocale = Locale.getDefault().toString();
        // Get the bundle name from the manifest
        String bundleNamefromManifest = getBundleName();

        if (bundleNamefromManifest == null) {
            return translatedInfo;
        }

        // Replace the spaces with UNDER_SCORE
        String bundleNameWithUNDER_SCORE = bundleNamefromManifest.replace(' ', UNDER_SCORE.charAt(0));

        // Read the extension file as zip file
        ZipInputStream jarInputStream = null;

        try {
            jarInputStream = new ZipInputStream(new FileInputStream(mExtensionZipFile));

            // Scan jarFile for appropriate properties resource bundle
            ZipEntry zipEntry = jarInputStream.getNextEntry();
            while (null != zipEntry) {
                String entry = zipEntry.getName();

                // Check for locale and bundle name in the properties file name
                // and check if the file has right extension
                if (entry.contains(currentLocale) && entry.contains(bundleNameWithUNDER_SCORE)
                        && entry.contains(".properties")) {
                    // This reads the current zip entry's content from the zip stream.
                    resourceBundle = new PropertyResourceBundle(jarInputStream);
                    // Get the requested string from the properties file
                    translatedInfo = resourceBundle.containsKey(key) ? resourceBundle.getString(key) : null;
                    PropertyResourceBundle.clearCache();
                    break;
                }
                zipEntry = jarInputStream.getNextEntry();
            }

        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (null != jarInputStream) {
                    jarInputStream.close();
                }
            } catch (IOException e) {
                // don't care
            }
        }

        return translatedInfo;
    }

}
