/*
 * Reads the main attributes of an extension bundle's JAR manifest and exposes them as strings,
 * parsed sets and a Python module map. The constructor opens the archive once and takes its main
 * attributes. It then runs the plugin check and each fill method, which split comma-separated
 * values into the member collections through the shared fillSet helper. Most getters read
 * mAttributes directly, so they need a non-null file at construction. Summary and description
 * first try a locale-specific properties or JSON file inside the archive; that archive is scanned
 * on first request and the results are cached in mZipEntries, mResBundle and mJSONProperties.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONObject;
import com.qualara.shared.core_tools.utils.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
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

public class ExtensionBundleManifestHelper {

	/**
	 * Archive passed to the constructor; stays null when that argument was null, and is read again
	 * later by getTranslatedInfoFromProperties.
	 */
	private File mExtensionZipFile;

	/**
	 * Main manifest attributes; fillSet and most getters read from this.
	 */
	Attributes mAttributes;
	/**
	 * Filled during the archive scan from a matching properties entry; when set it takes
	 * precedence over mJSONProperties.
	 */
	ResourceBundle mResBundle;
	JSONObject mJSONProperties;
	/**
	 * Entries seen by the archive scan; a non-empty list marks the scan as done, so later lookups
	 * skip re-reading the archive.
	 */
	private ArrayList<ZipEntry> mZipEntries = new ArrayList<ZipEntry>();

	/**
	 * Set from the Plugins attribute by initPluginsInstalledState and reset by init.
	 */
	private boolean bPythonPluginInstalled = false;
	private boolean bRPluginInstalled = false;

	private static final String UNDER_SCORE = "_"; //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Each set holds the raw comma-separated tokens of one manifest key, filled by fillSet; tokens
	 * are not trimmed, so "a, b" yields "a" and " b".
	 */
	private Set<String> mDialogSpecsSet = new HashSet<String>();
	private Set<String> mCommandSpecsSet = new HashSet<String>();
	private Set<String> mCodeFilesSet = new HashSet<String>();
	private Set<String> mMiscFilesSet = new HashSet<String>();
	private Set<String> mRLocationSet = new HashSet<String>();
	/**
	 * Module name to a version pair; empty strings stand for a missing bound.
	 */
	private Map<String, Pair<String, String>> mPythonModulesMap = new HashMap<String, Pair<String, String>>();
	private String mMaximumProductVersion;
	private String mPythonVersion;
	private Set<String> mPlatformSet = new HashSet<String>();
	private Set<String> mRequiredExtensionBundleSet = new HashSet<String>();

	// All the constants mainly related to the MF metadata of the extension
	// bundle are defined below
	public static final String NAME_KEY = "Name"; //$NON-NLS-1$
	public static final String DISPLAY_NAME_KEY = "Display-Name"; //$NON-NLS-1$
	public static final String DIALOG_SPECS_KEY = "Dialog-Specs"; //$NON-NLS-1$
	public static final String COMMAND_SPECS_KEY = "Command-Specs"; //$NON-NLS-1$
	public static final String CODE_FILES_KEY = "Code-Files"; //$NON-NLS-1$
	public static final String MISC_FILES_KEY = "Misc-Files"; //$NON-NLS-1$
	public static final String SUMMARY_KEY = "Summary"; //$NON-NLS-1$
	public static final String DESCRIPTION_KEY = "Description"; //$NON-NLS-1$
	public static final String AUTHOR_KEY = "Author"; //$NON-NLS-1$
	public static final String VERSION_KEY = "Version"; //$NON-NLS-1$
	public static final String PRODUCT_VERSION_KEY = "Product-Version"; //$NON-NLS-1$
	public static final String DATE_KEY = "Date"; //$NON-NLS-1$
	public static final String LINKS_KEY = "Links"; //$NON-NLS-1$
	public static final String CATEGORIES_KEY = "Categories"; //$NON-NLS-1$
	public static final String PLUGINS_KEY = "Plugins"; //$NON-NLS-1$
	public final static String R_PACKAGES_KEY = "R-Packages"; //$NON-NLS-1$
	public static final String PYTHON_MODULES_KEY = "Python-Modules"; //$NON-NLS-1$
	public static final String PYTHON_MODULE_VERSIONS_KEY = "Python-Module-Versions"; //$NON-NLS-1$
	public static final String TRANSLATION_CATALOGUES_KEY = "Translation-Catalogues"; //$NON-NLS-1$
	
	public static final String MAXIMUM_PRODUCT_VERSION_KEY = "Product-Version-Maximum"; //$NON-NLS-1$
	public static final String REQUIRED_EXTENSIONS_KEY = "Extension-Bundles"; //$NON-NLS-1$
	public static final String PYTHON_VERSION_KEY = "Python-Version"; //$NON-NLS-1$
	public static final String PLATFORMS_KEY = "Platforms"; //$NON-NLS-1$

	public static final String DOWNLOAD_LINK = "download_link"; //$NON-NLS-1$

	/**
	 * Fails with IOException when the archive cannot be opened or has no manifest, after printing
	 * the stack trace; a null file leaves every collection empty and mAttributes null.
	 */
	public ExtensionBundleManifestHelper(File pExtensionZipFile) throws IOException {
		if (pExtensionZipFile != null) {
			mExtensionZipFile = pExtensionZipFile;
			// Resets flags and collections before parsing, so every fill starts from empty sets.
			init();
			JarFile hJarFile = null;
			try {
				// The manifest is read through JarFile, so getManifest() returns null when the
				// archive has no META-INF/MANIFEST.MF; that is reported as an unreadable bundle.
				hJarFile = new JarFile(mExtensionZipFile);
				Manifest hManifest = hJarFile.getManifest();
				if (hManifest == null)
					throw new IOException("No manifest in " + mExtensionZipFile);
				mAttributes = hManifest.getMainAttributes();
				// The plugin flags and collections can only be filled after mAttributes is set,
				// because each of them reads from it.
				initPluginsInstalledState();
				fillDialogSpecsSet();
				fillCommandSpecsSet();
				fillCodeFilesSet();
				fillMiscFilesSet();
				fillRLocactionSet();
				fillPythonModulesMap();
				fillPlatformSet();
				fillRequiredExtensionBundleSet();
			} catch (IOException ex) {
				ex.printStackTrace();
				throw ex;
			} finally {
				// Closing in finally releases the archive whether parsing succeeded or threw; the
				// parsed manifest attributes stay in memory for the getters.
				if (hJarFile != null)
					hJarFile.close();
			}
		}
	}

	private void init() {
		bPythonPluginInstalled = false;
		bRPluginInstalled = false;
		mDialogSpecsSet.clear();
		mCommandSpecsSet.clear();
		mCodeFilesSet.clear();
		mMiscFilesSet.clear();
		mRLocationSet.clear();
		mPythonModulesMap.clear();
		mPlatformSet.clear();
		mRequiredExtensionBundleSet.clear();
	}

	/**
	 * Returns the live map, so changes made by a caller affect this helper.
	 */
	public Map<String, Pair<String, String>> getPythonModulesMap() {
		return mPythonModulesMap;
	}

	/**
	 * Only ever sets the flags to true, so calling it again cannot clear a flag set by an earlier
	 * call.
	 */
	public void initPluginsInstalledState() {
		String sPlugins = getPlugins();
		if (sPlugins != null) {
			// Tokens are trimmed and then compared case-sensitively, so "Python, R" marks both.
			StringTokenizer hTokenizer = new StringTokenizer(sPlugins, ","); //$NON-NLS-1$
			while (hTokenizer.hasMoreTokens()) {
				String sToken = hTokenizer.nextToken().trim();
				if (sToken.equals("Python")) { //$NON-NLS-1$
					bPythonPluginInstalled = true;
				} else if (sToken.equals("R")) { //$NON-NLS-1$
					bRPluginInstalled = true;
				}
			}
		}
	}

	/**
	 * The public fill methods add to the existing sets without clearing them, so a repeat call
	 * keeps old tokens and merges duplicates; each returns whether its key had a non-empty value.
	 */
	public boolean fillDialogSpecsSet() {
		return fillSet(mDialogSpecsSet, DIALOG_SPECS_KEY);
	}

	public boolean fillCommandSpecsSet() {
		return fillSet(mCommandSpecsSet, COMMAND_SPECS_KEY);
	}

	public boolean fillCodeFilesSet() {
		return fillSet(mCodeFilesSet, CODE_FILES_KEY);
	}

	public boolean fillMiscFilesSet() {
		return fillSet(mMiscFilesSet, MISC_FILES_KEY);
	}

	public boolean fillRLocactionSet() {
		return fillSet(mRLocationSet, R_PACKAGES_KEY);
	}

	/**
	 * Version data wins: the plain Python-Modules key is read only when Python-Module-Versions is
	 * absent or empty. The map is replaced rather than cleared, so a map obtained earlier from
	 * getPythonModulesMap keeps its old contents.
	 */
	public boolean fillPythonModulesMap() {
		mPythonModulesMap = new HashMap<String, Pair<String, String>>();
		Set<String> hPythonModulesAndVersionsSet = new HashSet<String>();
		boolean bOk = fillSet(hPythonModulesAndVersionsSet, PYTHON_MODULE_VERSIONS_KEY);
		if (bOk) { // there is at least one module with version information
			for (String sModule : hPythonModulesAndVersionsSet) {
				// For example "numpy;1.20;1.25" maps numpy to (1.20, 1.25); fields past the third,
				// as in "a;1;2;3", are dropped.
				String[] aModuleNameAndVersions = sModule.split(";"); //$NON-NLS-1$
				// Each entry is split on ";" into name, then up to two version fields; an entry
				// with only a minimum version gets an empty maximum.
				if (aModuleNameAndVersions.length > 1)
					mPythonModulesMap.put(aModuleNameAndVersions[0], new Pair<String, String>(
							aModuleNameAndVersions[1], aModuleNameAndVersions.length > 2 ? aModuleNameAndVersions[2] : EMPTY_STRING));
				else {
					// module listed without version information
					mPythonModulesMap.put(aModuleNameAndVersions[0], new Pair<String, String>(EMPTY_STRING,
							EMPTY_STRING));
				}
			}
		} else { // try to get module names without version information
			bOk = fillSet(hPythonModulesAndVersionsSet, PYTHON_MODULES_KEY);
			if (bOk) {
				for (String sModule : hPythonModulesAndVersionsSet) {
					mPythonModulesMap.put(sModule, new Pair<String, String>(EMPTY_STRING, EMPTY_STRING));
				}
			}
		}
		// True when either key supplied a non-empty value.
		return bOk;
	}

	public boolean fillPlatformSet() {
		return fillSet(mPlatformSet, PLATFORMS_KEY);
	}

	public boolean fillRequiredExtensionBundleSet() {
		return fillSet(mRequiredExtensionBundleSet, REQUIRED_EXTENSIONS_KEY);
	}

	/**
	 * Returns false when the key is absent, empty, or not a valid attribute name, for which
	 * Attributes.getValue throws IllegalArgumentException. Otherwise it adds every comma-separated
	 * token as-is and returns true. StringTokenizer skips empty tokens, so "a,,b" adds only "a"
	 * and "b", and a value of just "," adds nothing yet still returns true.
	 */
	private boolean fillSet(Set<String> pSet, String pKey) {
		boolean bOk = false;
		String sValues = null;
		try {
			sValues = mAttributes.getValue(pKey.trim());
		} catch (IllegalArgumentException ex) {
			return bOk;
		}
		if (sValues != null && !sValues.equals(EMPTY_STRING)) {
			StringTokenizer hTokenizer = new StringTokenizer(sValues, ","); //$NON-NLS-1$
			while (hTokenizer.hasMoreTokens()) {
				pSet.add(hTokenizer.nextToken());
			}
			bOk = true;
		}
		return bOk;
	}

	public Attributes getAttributes() {
		return mAttributes;
	}

	public String getBundleName() {
		return mAttributes.getValue(NAME_KEY);
	}

	public String getBundleDisplayName() {
		return mAttributes.getValue(DISPLAY_NAME_KEY);
	}

	/**
	 * Prefers a translation for the default locale and falls back to the manifest value when none
	 * is found.
	 */
	public String getSummary() {
		String sTranslation = getTranslatedInfoFromProperties(SUMMARY_KEY);
		if (sTranslation == null)
			sTranslation = mAttributes.getValue(SUMMARY_KEY);
		return sTranslation;
	}

	public String getDescription() {
		String sTranslation = getTranslatedInfoFromProperties(DESCRIPTION_KEY);
		if (sTranslation == null)
			sTranslation = mAttributes.getValue(DESCRIPTION_KEY);
		return sTranslation;
	}

	public String getAuthor() {
		return mAttributes.getValue(AUTHOR_KEY);
	}

	public String getVersion() {
		return mAttributes.getValue(VERSION_KEY);
	}

	public String getProductVersion() {
		return mAttributes.getValue(PRODUCT_VERSION_KEY);
	}

	/**
	 * Needs a non-null file at construction.
	 */
	public String getTargetFilePath() {
		return mExtensionZipFile.getAbsolutePath();
	}

	public String getDate() {
		return mAttributes.getValue(DATE_KEY);
	}

	public String getLinks() {
		return mAttributes.getValue(LINKS_KEY);
	}

	public String getCategories() {
		return mAttributes.getValue(CATEGORIES_KEY);
	}

	public String getPlugins() {
		return mAttributes.getValue(PLUGINS_KEY);
	}
	
	public String getTranslationCataloguesPath() {
		return mAttributes.getValue(TRANSLATION_CATALOGUES_KEY);
	}

	public boolean isPythonPluginInstalled() {
		return bPythonPluginInstalled;
	}

	public boolean isRPluginInstalled() {
		return bRPluginInstalled;
	}

	public Set<String> getDialogSpecsSet() {
		return mDialogSpecsSet;
	}

	public Set<String> getCommandSpecsSet() {
		return mCommandSpecsSet;
	}

	public Set<String> getCodeFilesSet() {
		return mCodeFilesSet;
	}

	public Set<String> getMiscFilesSet() {
		return mMiscFilesSet;
	}

	public Set<String> getRLocationSet() {
		return mRLocationSet;
	}

	/**
	 * A view of the keys of the map present at call time.
	 */
	public Set<String> getPythonModulesSet() {
		return mPythonModulesMap.keySet();
	}

	/**
	 * Bypasses translation and returns the manifest value directly.
	 */
	public String getEnglishSummary() {
		return mAttributes.getValue(SUMMARY_KEY);
	}

	public String getEnglishDescription() {
		return mAttributes.getValue(DESCRIPTION_KEY);
	}

	/**
	 * The empty default is returned only when the key name is rejected; an absent attribute yields
	 * null from getValue.
	 */
	public String getMaximumProductVersion() {
		String sMaximumProductVersion = EMPTY_STRING;
		try {
			sMaximumProductVersion = mAttributes.getValue(MAXIMUM_PRODUCT_VERSION_KEY);
		} catch (IllegalArgumentException ex) {
			// Just catch the exception and do not log anything
		}
		return sMaximumProductVersion;
	}

	public String getPythonVersion() {
		String sPythonVersion = EMPTY_STRING;
		try {
			sPythonVersion = mAttributes.getValue(PYTHON_VERSION_KEY);
		} catch (IllegalArgumentException ex) {
			// Just catch the exception and do not log anything
		}
		return sPythonVersion;
	}

	public Set<String> getPlatformSet() {
		return mPlatformSet;
	}

	public Set<String> getRequiredExtensionBundleSet() {
		return mRequiredExtensionBundleSet;
	}

	/**
	 * Looks up pKey in a translation file named after the bundle, with spaces turned into
	 * underscores, plus "_" and the default locale. A .properties file may sit anywhere in the
	 * archive, while a .json file must have an entry path starting with intl. With locale de_DE
	 * and bundle name "My Ext", the properties entry must end in My_Ext_de_DE.properties. Returns
	 * null when no file or key matches or the archive cannot be read.
	 */
	private String getTranslatedInfoFromProperties(String pKey) {
		String sValue = null;

		String sLang = Locale.getDefault().toString(); // example: de_DE

		// getBundleName must not return null here, so the manifest needs a Name attribute.
		String sBundleName = getBundleName().replace(' ', '_');
		try {

			// Once the archive has been scanned and had entries, the cached results are reused,
			// even if the default locale changes afterwards.
			if (mZipEntries.isEmpty()) {
				java.io.InputStream hInputStream = new FileInputStream(mExtensionZipFile);
				ZipInputStream hZipInputStream = new ZipInputStream(hInputStream);
				try {
				mZipEntries = new ArrayList<ZipEntry>();
				ZipEntry hEntry = hZipInputStream.getNextEntry();
				while (hEntry != null) {
					mZipEntries.add(hEntry);
					String sEntryName = hEntry.getName();
					// The cheap contains test filters entries before the exact suffix tests.
					if (sEntryName.contains(sLang) && sEntryName.contains(sBundleName)) {
						if (sEntryName.endsWith(sBundleName + UNDER_SCORE + sLang
								+ ".properties")) { //$NON-NLS-1$
							// bundlename + "_" + language + ".properties"
							InputStreamReader hInputStreamReader = new InputStreamReader(hZipInputStream, "UTF-8"); //$NON-NLS-1$
							mResBundle = new PropertyResourceBundle(hInputStreamReader);
						} else if (sEntryName.startsWith("intl")) { //$NON-NLS-1$
							if (sEntryName.endsWith(sBundleName + UNDER_SCORE + sLang
									+ ".json")) { //$NON-NLS-1$
								// bundlename + "_" + language + ".json"
								try {
									// A parse failure leaves mJSONProperties as it was.
									mJSONProperties = JSONObject.parse(hZipInputStream);
								} catch (IOException ex) {
								}
							}
						}
					}
					hEntry = hZipInputStream.getNextEntry();
				}
				} finally {
					try {
						hZipInputStream.close();
					} catch (IOException ex) {

					}
				}
			}

			// JSON is consulted only when no properties file was found.
			if (null == mResBundle) { // Check json
				if (null != mJSONProperties) {
					if (pKey.equals(SUMMARY_KEY)) { // Extension Summary into procedure title
						sValue = (String) mJSONProperties.get("procedure.title"); //$NON-NLS-1$
					} else if (pKey.equals(DESCRIPTION_KEY)) { // Extension Description into procedure description
						sValue = (String) mJSONProperties.get("procedure.description"); //$NON-NLS-1$
					} else {
						sValue = (String) mJSONProperties.get(pKey);
					}
				}

			} else { // Check properties
				try {
					// getString throws MissingResourceException for an absent key; any exception
					// here becomes null, so the caller falls back to the manifest.
					sValue = mResBundle.getString(pKey);
				} catch (Exception ex) {
					sValue = null;
				}
			}

		} catch (IOException ex) {
			// An unreadable archive also yields null, sending callers to the manifest value.
			sValue = null;
		}
		return sValue;
	}
}
