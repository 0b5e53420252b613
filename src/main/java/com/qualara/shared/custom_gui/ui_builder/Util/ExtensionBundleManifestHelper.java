/*
 * Reads an extension bundle archive's manifest and makes its main attributes available through
 * getters. The constructor opens the archive as a jar and keeps the manifest's main attributes in
 * mAttributes. It then sets the Python and R flags from the Plugins value and splits each
 * comma-separated list attribute into its own set. Most getters read mAttributes directly. The
 * summary and description getters first reopen the archive to look for a properties file that
 * matches the default locale and the bundle name, and fall back to the manifest value when none
 * matches. Getters that read mAttributes work only if the constructor was given a file, because
 * mAttributes is assigned nowhere else.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExtensionBundleManifestHelper
{
	private File mExtensionZipFile;
	
	/**
	 * Stays null when the helper is built without a file, and every method that calls getValue on
	 * it then throws NullPointerException.
	 */
	Attributes mAttributes;
	
	ResourceBundle mResBundle;
	
	private boolean bPythonPluginInstalled = false;
	private boolean bRPluginInstalled = false;
	
	// Data Members
	private static final String UNDER_SCORE = "_";
	
	private static final String EMPTY_STRING = "";

	/**
	 * Each set holds the raw tokens of one manifest attribute. The fill methods only add to these
	 * sets; init empties them before the constructor fills them.
	 */
	private Set<String> mDialogSpecsSet = new HashSet<String>();
	private Set<String> mCommandSpecsSet = new HashSet<String>();
	private Set<String> mCodeFilesSet = new HashSet<String>();
	private Set<String> mMiscFilesSet = new HashSet<String>();
	private Set<String> mRLocationSet = new HashSet<String>();
	private Set<String> mPythonModulesSet = new HashSet<String>();
	
	private String mMaximumProductVersion;
    private String mPythonVersion;
	private Set<String> mPlatformSet = new HashSet<String>();
	private Set<String> mRequiredExtensionBundleSet = new HashSet<String>();

	// Constants	
	public static final String NAME_KEY					= "Name";
	
	public static final String DIALOG_SPECS_KEY			= "Dialog-Specs";
	public static final String COMMAND_SPECS_KEY		= "Command-Specs";
	public static final String CODE_FILES_KEY			= "Code-Files";
	public static final String MISC_FILES_KEY			= "Misc-Files";
	
	public static final String SUMMARY_KEY				= "Summary";
	public static final String DESCRIPTION_KEY			= "Description";
	public static final String AUTHOR_KEY				= "Author";
	
	public static final String VERSION_KEY				= "Version";
	public static final String PRODUCT_VERSION_KEY		= "Product-Version";
	public static final String DATE_KEY					= "Date";
	public static final String LINKS_KEY				= "Links";
	public static final String CATEGORIES_KEY			= "Categories";
	public static final String PLUGINS_KEY				= "Plugins";
	
	public static final String R_PACKAGES_KEY			= "R-Packages";
	public static final String PYTHON_MODULES_KEY		= "Python-Modules";
	public static final String TRANSLATION_CATALOGUES_KEY = "Translation-Catalogues";
	
	public static final String MAXIMUM_PRODUCT_VERSION_KEY	= "Product-Version-Maximum";
	public static final String REQUIRED_EXTENSIONS_KEY		= "Extension-Bundles";
    public static final String PYTHON_VERSION_KEY			= "Python-Version";
	public static final String PLATFORMS_KEY				= "Platforms";
	

    /**
     * No archive is read, so both flags stay false, every set stays empty and mAttributes stays
     * null.
     */
    public ExtensionBundleManifestHelper() throws IOException {
		this(null);
	}

    public ExtensionBundleManifestHelper(File extensionFile) throws IOException
	{
		if(extensionFile != null)
		{
			mExtensionZipFile = extensionFile;
			
			init();
			
			// Opening the jar throws an IOException when the file is not a readable zip archive;
			// it is handled by the catch below like a missing manifest.
			try
			{
				// Read Manifest file from the extension bundle
				JarFile targetJarFile = new JarFile(mExtensionZipFile);
				try
				{
                // getManifest returns null for an archive without a manifest, which is reported
                // as an IOException. The JarFile is closed in every case.
                Manifest manifest = targetJarFile.getManifest();
                if(manifest == null)
                    throw new IOException("Extension bundle has no manifest");
                mAttributes = manifest.getMainAttributes();
				
				// These calls need mAttributes assigned above. Each call reads one attribute into
				// its own flag or set, so their order among themselves does not matter.
				initPluginsInstalledState();
				fillDialogSpecsSet();
				fillCommandSpecsSet();
				fillCodeFilesSet();
				fillMiscFilesSet();
				fillRLocactionSet();
				fillPythonModulesSet();
				fillPlatformSet();
				fillRequiredExtensionBundleSet();
				
				}
				finally
				{
					targetJarFile.close();
				}
			}
			catch (IOException e)
			{
				// The trace is printed and the same exception is rethrown, so construction fails
				// with the original error.
				e.printStackTrace();
                throw e;
			}
		}
	}

    private void init()
	{
		bPythonPluginInstalled = false;
		bRPluginInstalled = false;
		mDialogSpecsSet.clear();
		mCommandSpecsSet.clear();
		mCodeFilesSet.clear();
		mMiscFilesSet.clear();
		mRLocationSet.clear();
		mPythonModulesSet.clear();
		mPlatformSet.clear();
		mRequiredExtensionBundleSet.clear();
	}
	
	/**
	 * This method only ever sets flags to true. A missing Plugins attribute leaves both flags as
	 * they were, and only init clears them.
	 */
	public void initPluginsInstalledState()
	{
		// check if Python Plugin and R Plugin is  installed
		String sPluginsName = getPlugins();
		if(sPluginsName != null)
		{
			StringTokenizer tokenizer = new StringTokenizer(sPluginsName, ",");
			
			while(tokenizer.hasMoreTokens())
	        {
	        	String oneToken = tokenizer.nextToken().trim();

				// Tokens are trimmed and matched case-sensitively, so "Python, R" sets both flags.
				if(oneToken.equals("Python"))
					bPythonPluginInstalled = true;
				else if(oneToken.equals("R"))
					bRPluginInstalled = true;
    		}
		}	
	}
	
	public boolean fillDialogSpecsSet()
	{
		return fillSet(mDialogSpecsSet, DIALOG_SPECS_KEY);	
	}
	
	public boolean fillCommandSpecsSet()
	{
		return fillSet(mCommandSpecsSet, COMMAND_SPECS_KEY);	
	}
	
	public boolean fillCodeFilesSet()
	{
		return fillSet(mCodeFilesSet, CODE_FILES_KEY);	
	}
	
	public boolean fillMiscFilesSet()
	{
		return fillSet(mMiscFilesSet, MISC_FILES_KEY);
	}
	
	public boolean fillRLocactionSet()
	{
		return fillSet(mRLocationSet, R_PACKAGES_KEY);
	}
	
	public boolean fillPythonModulesSet()
	{
		return fillSet(mPythonModulesSet, PYTHON_MODULES_KEY);
	}
	
	public boolean fillPlatformSet()
	{
		return fillSet(mPlatformSet, PLATFORMS_KEY);
	}
	
	public boolean fillRequiredExtensionBundleSet()
	{
		return fillSet(mRequiredExtensionBundleSet, REQUIRED_EXTENSIONS_KEY);
	}
	
	/**
	 * Splits the attribute value on commas and adds each token to the given set, returning true
	 * when the value was present and not empty. Tokens are not trimmed, and empty pieces are
	 * skipped, so "a, b,,c" adds "a", " b" and "c". Existing entries stay in the set, so calling a
	 * fill method twice merges the values rather than replacing them.
	 */
	private boolean fillSet(Set<String> set, String keyValue)
	{
	    boolean bRet = false;
		String nameValue;
		
		try {
		    nameValue = mAttributes.getValue(keyValue);
        } catch (IllegalArgumentException ex)
        {
            // An illegal attribute name leaves the set unchanged and reports false instead of
            // throwing.
            return bRet;
        }
		
		// A missing or empty attribute leaves the set unchanged and returns false.
		if(nameValue != null && !nameValue.equals(EMPTY_STRING))
		{					
			StringTokenizer tokenizer = new StringTokenizer(nameValue, ",");
			
			while(tokenizer.hasMoreTokens())
	        {
	        	set.add(tokenizer.nextToken());
    		}
			bRet = true;
		}
		return bRet;
	}
	
	public Attributes getAttributes()
    {
        return mAttributes;
    }

	public String getBundleName()
	{
		return mAttributes.getValue(NAME_KEY);
	}
	
	/**
	 * Each call reopens the archive to look for a translation for the default locale; with no
	 * match it returns the manifest Summary, which may itself be null.
	 */
	public String getSummary()
	{
		String summary = getTranslatedInfoFromProperties(SUMMARY_KEY);
		
		if(summary == null)
			summary = mAttributes.getValue(SUMMARY_KEY);
			
		return summary;
	}
	
	/**
	 * Uses the same lookup order as getSummary: the translated properties entry first, then the
	 * manifest value.
	 */
	public String getDescription()
	{
		String description = getTranslatedInfoFromProperties(DESCRIPTION_KEY);
		
		if(description == null)
			description = mAttributes.getValue(DESCRIPTION_KEY);
			
		return description;
	}
	
	public String getAuthor()
	{
		return mAttributes.getValue(AUTHOR_KEY);
	}
	
	public String getVersion()
	{
		return mAttributes.getValue(VERSION_KEY);
	}
	
	public String getProductVersion()
	{
		return mAttributes.getValue(PRODUCT_VERSION_KEY);
	}
	
	/**
	 * Throws NullPointerException for a helper built without a file.
	 */
	public String getTargetFilePath()
	{
		return mExtensionZipFile.getAbsolutePath();
	}
	
	public String getDate()
	{
		return mAttributes.getValue(DATE_KEY);
	}
	
	public String getLinks()
	{
		return mAttributes.getValue(LINKS_KEY);
	}
	
	public String getCategories()
	{
		return mAttributes.getValue(CATEGORIES_KEY);
	}
	
	public String getPlugins()
	{
		return mAttributes.getValue(PLUGINS_KEY);
	}
	
	public String getTranslationCataloguesPath()
	{
		return mAttributes.getValue(TRANSLATION_CATALOGUES_KEY);
	}
	
	/**
	 * Reflects the Plugins attribute as it was read at construction or at the last
	 * initPluginsInstalledState call.
	 */
	public boolean isPythonPluginInstalled()
	{
		return bPythonPluginInstalled;
	}

	public boolean isRPluginInstalled()
	{
		return bRPluginInstalled;
	}
	
	/**
	 * Returns the field itself rather than a copy, so changes made by the caller show up in this
	 * helper; the other set getters work the same way.
	 */
	public Set<String> getDialogSpecsSet()
	{
		return mDialogSpecsSet;
	}
	
	public Set<String> getCommandSpecsSet()
	{
		return mCommandSpecsSet;
	}

	public Set<String> getCodeFilesSet()
	{
		return mCodeFilesSet;
	}
	
	public Set<String> getMiscFilesSet()
	{
		return mMiscFilesSet;
	}

	public Set<String> getRLocationSet()
	{
		return mRLocationSet;
	}
    
    public Set<String> getPythonModulesSet()
	{
		return mPythonModulesSet;
	}
    
    /**
     * Reads the manifest value directly and skips the locale lookup that getSummary performs.
     */
    public String getEnglishSummary()
	{
		return mAttributes.getValue(SUMMARY_KEY);
	}
	
	public String getEnglishDescription()
	{
		return mAttributes.getValue(DESCRIPTION_KEY);
	}
    
    /**
     * Returns null when the attribute is absent; the empty-string default survives only when
     * getValue throws IllegalArgumentException.
     */
    public String getMaximumProductVersion()
    {
        String maximumProductVersion = EMPTY_STRING; // default to be undefined

        try {
        maximumProductVersion = mAttributes.getValue(MAXIMUM_PRODUCT_VERSION_KEY);
        }
        catch(IllegalArgumentException ex)
        {
        }
        return maximumProductVersion;
    }
    
    /**
     * Handles absence and exceptions the same way as getMaximumProductVersion.
     */
    public String getPythonVersion()
    {
        String pythonVersion = EMPTY_STRING; // default to be undefined
        
        try {
            pythonVersion = mAttributes.getValue(PYTHON_VERSION_KEY);
        }
        catch(IllegalArgumentException ex)
        {
        }
        return pythonVersion;
    }
	
	public Set<String> getPlatformSet()
	{
		return mPlatformSet;
	}
    
    public Set<String> getRequiredExtensionBundleSet()
	{
		return mRequiredExtensionBundleSet;
	}
    
    /**
     * Scans the archive entries in order and takes the first one whose name contains the default
     * locale string, the bundle name with spaces replaced, and ".properties". For example, with
     * locale fr_FR and Name "Data Tools", an entry named "lang/Data_Tools_fr_FR.properties"
     * matches. Returns null when no entry matches, the key is missing, or reading fails.
     */
    private String getTranslatedInfoFromProperties(String key)
    {
    	String translatedValue = null;
    	String currentLocale = Locale.getDefault().toString();
    	String bundle_name = getBundleName();
    	// Spaces in the bundle name become underscores so they can match property file names. A
    	// manifest without Name makes getBundleName return null, and no translation is looked
    	// up then.
    	if(bundle_name == null)
    		return null;
    	bundle_name = bundle_name.replace(' ', '_');
    	
    	ZipInputStream zis = null;
    	try
    	{
    		zis = new ZipInputStream(new FileInputStream(mExtensionZipFile));

    		//get the zipped file list entry
    		ZipEntry zipEntry = zis.getNextEntry();

    		while(zipEntry != null)
    		{
    			String fileName = zipEntry.getName();
    			
    			if(fileName.contains(currentLocale)
    					&& fileName.contains(bundle_name)
    					&& fileName.contains(".properties"))
    			{
    				// The stream is positioned at the matched entry, so the bundle reads only that
    				// entry's bytes.
    				ResourceBundle resBundle = new PropertyResourceBundle(zis);
    				// When the key is absent from the matched file, translatedValue stays null so
    				// the caller falls back to the manifest value.
    				if(resBundle.containsKey(key))
    					translatedValue = resBundle.getString(key);
    				
    				PropertyResourceBundle.clearCache();
    				// The scan stops at the first match, so later entries that would also match
    				// are never read.
    				break;
    			}    			
    			zipEntry = zis.getNextEntry();
    		}
    	}
    	catch(IOException ex)
    	{
    		// Any read error becomes null, which makes the caller fall back to the manifest value.
    		translatedValue = null;    		
    	}
    	finally
    	{
    		try
    		{
    			// Closing the zip stream also closes the FileInputStream inside it. The null check
    			// covers the case where opening the file failed.
    			if(zis != null)
    				zis.close();
    		}
    		catch(IOException ex)
    		{
    			// do nothing
    		}
    	}
        
        return translatedValue;
    }
}
