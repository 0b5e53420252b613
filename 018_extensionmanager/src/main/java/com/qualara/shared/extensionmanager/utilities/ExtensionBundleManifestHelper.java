package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * An utility class to read extension bundle meta data
 */
public class ExtensionBundleManifestHelper {
    
    /**
     * Reads the manifest main attributes of an extension bundle archive, splits the comma lists
     * into sets, and looks up localized summary and description text inside the archive.
     */
    Attributes mAttributes;
    private File mExtensionZipFile;  
    private ArrayList<ZipEntry> mZipEntries = new ArrayList<ZipEntry>();  
    private boolean bPythonPluginInstalled = false;
    private boolean bRPluginInstalled = false;
    
    private static final String UNDER_SCORE = "_";
    private static final String EMPTY_STRING = "";
    private Set<String> mDialogSpecsSet = new HashSet<String>();
    private Set<String> mCommandSpecsSet = new HashSet<String>();
    private Set<String> mCodeFilesSet = new HashSet<String>();
    private Set<String> mMiscFilesSet = new HashSet<String>();
    private Set<String> mRLocationSet = new HashSet<String>();
    private Set<String> mPythonModulesSet = new HashSet<String>();
    private String      mMaximumProductVersion;
    private String      mPythonVersion;
    private Set<String> mPlatformSet = new HashSet<String>();
    private Set<String> mRequiredExtensionBundleSet = new HashSet<String>();
    ResourceBundle mResBundle;
    JSONObject     mJSONProperties;
    
    public static final String NAME_KEY                     = "Name";
    public static final String DISPLAY_NAME_KEY             = "Display-Name";
    public static final String DIALOG_SPECS_KEY             = "Dialog-Specs";    
    public static final String COMMAND_SPECS_KEY            = "Command-Specs";
    public static final String CODE_FILES_KEY               = "Code-Files";
    public static final String MISC_FILES_KEY               = "Misc-Files";
    public static final String SUMMARY_KEY                  = "Summary";
    public static final String DESCRIPTION_KEY              = "Description";
    public static final String AUTHOR_KEY                   = "Author";
    public static final String VERSION_KEY                  = "Version";
    public static final String PRODUCT_VERSION_KEY          = "Product-Version";
    public static final String DATE_KEY                     = "Date";    
    public static final String LINKS_KEY                    = "Links";
    public static final String CATEGORIES_KEY               = "Categories";    
    public static final String PLUGINS_KEY                  = "Plugins";
    public static final String R_PACKAGES_KEY               = "R-Packages";
    public static final String PYTHON_MODULES_KEY           = "Python-Modules";
    public static final String TRANSLATION_CATALOGUES_KEY   = "Translation-Catalogues";
    public static final String MAXIMUM_PRODUCT_VERSION_KEY  = "Product-Version-Maximum";
    /**
     * These keys carry trailing spaces; fillSet and getPythonVersion trim the key before lookup.
     */
    public static final String REQUIRED_EXTENSIONS_KEY      = "Extension-Bundles  ";
    public static final String PYTHON_VERSION_KEY           = "Python-Version ";
    public static final String PLATFORMS_KEY                = "Platforms ";
    
    public static final String DOWNLOAD_LINK                = "download_link";  
    
    /**
     * Constructor
     * @param targetZipFile Path to the extension bundle zip file
     */
    public ExtensionBundleManifestHelper(File targetZipFile) throws IOException{
        // A null file leaves mAttributes null, so every getter would then throw.
        if(targetZipFile != null){
            mExtensionZipFile = targetZipFile;
            init();
            JarFile jar = null;
            try {
                jar = new JarFile(mExtensionZipFile);  
                Manifest mf = jar.getManifest();
                // getManifest returns null for an archive without a manifest, which is reported
                // as an IOException.
                if (mf == null)
                    throw new IOException("No manifest in " + mExtensionZipFile);
                mAttributes = mf.getMainAttributes();
                initPluginsInstalledState();
                
                fillDialogSpecsSet();
                fillCommandSpecsSet();
                fillCodeFilesSet();
                fillMiscFilesSet();
                fillRLocactionSet();
                fillPythonModulesSet();
                fillPlatformSet();
                fillRequiredExtensionBundleSet();
                // The jar is closed in the finally block, also when an exception is rethrown.
                
            } catch  (IOException e){
                e.printStackTrace();
                //we have to inform the caller that this object is not a valid one, 
                //we can't process the extension bundle since it can't be opened properly
                throw e;
            } finally {
                if (jar != null)
                    jar.close();
            }
        }   
    }
    
    private void init(){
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
    
    public void initPluginsInstalledState(){
        
        String  Plugins;
        Plugins = getPlugins();
        if (Plugins!=null) {
            // Tokens are trimmed and must then equal "Python" or "R" exactly.
            StringTokenizer tokenizer = new StringTokenizer(Plugins, ",");
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken().trim();
                if (token.equals("Python")) {
                    bPythonPluginInstalled = true;
                } else if (token.equals("R")) {
                    bRPluginInstalled = true;
                }
            }
        }
    }
    
    /**
     * Extracts the entire manifest section of 'Dialog-Specs', tokenizes it wrt comma and sets the values into a set    
     */
    public boolean fillDialogSpecsSet(){          
        return fillSet(mDialogSpecsSet, DIALOG_SPECS_KEY);
    }
    
    public boolean fillCommandSpecsSet(){
        return fillSet(mCommandSpecsSet, COMMAND_SPECS_KEY);                   
    }
    
    public boolean fillCodeFilesSet(){
        return fillSet(mCodeFilesSet, CODE_FILES_KEY);
    }
    
    public boolean fillMiscFilesSet(){
        return fillSet(mMiscFilesSet, MISC_FILES_KEY);
    }
    
    public boolean fillRLocactionSet(){
        return fillSet(mRLocationSet, R_PACKAGES_KEY);
    }
    
    public boolean fillPythonModulesSet(){
        return fillSet(mPythonModulesSet, PYTHON_MODULES_KEY);
    }
    
    public boolean fillPlatformSet(){
        return fillSet(mPlatformSet, PLATFORMS_KEY);
    }

    public boolean fillRequiredExtensionBundleSet(){
        return fillSet(mRequiredExtensionBundleSet, REQUIRED_EXTENSIONS_KEY);
    }
    /**
     * Adds each comma-separated token to the set as is, so tokens keep their spaces. Returns false
     * for a missing or empty value.
     */
    private boolean fillSet(Set<String> aSet, String aKey){
        boolean bResult = false;
        
        String data = "";
        try {
        	// Attributes.getValue throws IllegalArgumentException for a name that is not a valid
        	// attribute name; that case is treated as missing.
        	data = mAttributes.getValue(aKey.trim());
        } catch (IllegalArgumentException e) {
        	data = null;
        }
        if ((data != null) && (!data.equals(EMPTY_STRING))){
            StringTokenizer strTo = new StringTokenizer(data, ",");
            while(strTo.hasMoreTokens())
                {
                  aSet.add(strTo.nextToken());
                }
            bResult = true;
        }
        return bResult;
    }
    public Attributes getAttributes(){
        return mAttributes;
    }
    /**
     * @return null if not found
     */
    public String getBundleName(){
        return mAttributes.getValue(NAME_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getBundleDisplayName(){
        return mAttributes.getValue(DISPLAY_NAME_KEY);
    }    
    
    /**
     * @return null if not found
     */
    public String getSummary(){
        String  summary;
        summary = getTranslatedInfoFromProperties(SUMMARY_KEY);
        if(summary == null)
            summary = mAttributes.getValue(SUMMARY_KEY);
        return summary;
    }
    
    /**
     * @return null if not found
     */
    public String getDescription(){
        String description;
        description = getTranslatedInfoFromProperties(DESCRIPTION_KEY);
        if(description == null)
            description = mAttributes.getValue(DESCRIPTION_KEY);
        return description;
    }
    
    /**
     * @return null if not found
     */
    public String getAuthor(){
        return mAttributes.getValue(AUTHOR_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getVersion(){
        return mAttributes.getValue(VERSION_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getProductVersion(){
        return mAttributes.getValue(PRODUCT_VERSION_KEY);
    }
    
    /**
     * @return absolute path of this extension bundle
     */
    public String getTargetFilePath(){
        return mExtensionZipFile.getAbsolutePath();
    }
    
    /**
     * @return null if not found
     */
    public String getDate(){
        return mAttributes.getValue(DATE_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getLinks(){
        return mAttributes.getValue(LINKS_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getCategories(){
        return mAttributes.getValue(CATEGORIES_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getPlugins(){
        return mAttributes.getValue(PLUGINS_KEY);
    }
    
    /**
     * @return null if not found
     */
    public String getTranslationCataloguesPath(){
        return mAttributes.getValue(TRANSLATION_CATALOGUES_KEY);
    }
    
    public boolean isPythonPluginInstalled(){
        return(bPythonPluginInstalled);
    }
    
    public boolean isRPluginInstalled(){
        return(bRPluginInstalled);
    }
        
    /**
     * Returns a set of strings
     */
    public Set<String> getDialogSpecsSet(){        
        return mDialogSpecsSet;
    }
    
    public Set<String> getCommandSpecsSet(){
        return mCommandSpecsSet;
    }
    
    public Set<String> getCodeFilesSet(){
        return mCodeFilesSet;
    }
    
    public Set<String> getMiscFilesSet(){
        return mMiscFilesSet;
    }
    
    public Set<String> getRLocationSet(){
        return mRLocationSet;
    }
    
    public Set<String> getPythonModulesSet(){
        return mPythonModulesSet;
    }
    
    /**
     * Returns summary from the manifest
     * or null if not found
     */
    public String getEnglishSummary(){
        return mAttributes.getValue(SUMMARY_KEY);
    }
    
    public String getEnglishDescription(){
        return mAttributes.getValue(DESCRIPTION_KEY);
    }
    
    public String getMaximumProductVersion() {
    	String result = "";
        try {
        	// A key with a trailing space is rejected by Attributes.Name, which leads to the catch
        	// and returns "" instead of null.
        	result = mAttributes.getValue(MAXIMUM_PRODUCT_VERSION_KEY);
        } catch (IllegalArgumentException e) {
        	;
        }
        return result;
    }

    public String getPythonVersion() {
    	String result = "";
        try {
        	result = mAttributes.getValue(PYTHON_VERSION_KEY.trim());
        } catch (IllegalArgumentException e) {
        	;
        }
        return result;
    }

    public Set<String> getPlatformSet() {
    	return mPlatformSet;
    }

    public Set<String> getRequiredExtensionBundleSet() {
    	return mRequiredExtensionBundleSet;
    }
    /**
     * @return the locale-based info for the key: summary or description
     */
    private String getTranslatedInfoFromProperties (String key){
        String info = null;
        String locStr = Locale.getDefault().toString();
        // Returns null when the manifest has no Name entry. A name like "My Ext"
        // becomes "My_Ext" for the file match.
        if (getBundleName() == null)
            return null;
        String targetBundelNameStr = getBundleName().replace(' ', '_');  
        ZipInputStream jarReadStream = null;
        try {
            // The archive is scanned only once, and the bundle or JSON loaded then is reused for
            // later keys. The scan is repeated if the archive has no entries.
            if(mZipEntries.isEmpty()){
                jarReadStream = new ZipInputStream(new FileInputStream(mExtensionZipFile));
                ZipEntry ze = null;  
                mZipEntries = new ArrayList<ZipEntry>();
                while ((ze = jarReadStream.getNextEntry()) != null)  {
                    mZipEntries.add(ze);
 
                    String zEntryName = ze.getName();
                    
                	//If we can have propertyResourceBundle for the target bundle name and locale translation, just load up the mResBundle and then get the translation
                    //by get the key value from that properties
                    
                    //otherwise, check for the JSON metadata and see if we can have the translation there
                    if (zEntryName.contains(locStr) && zEntryName.contains(targetBundelNameStr)) {
                        // Matches for example "My_Ext_en_US.properties" under the default locale
                        // en_US. Only an exact locale match is used, with no fallback to the
                        // language alone.
                        if (zEntryName.endsWith(  targetBundelNameStr + UNDER_SCORE + locStr + ".properties")){
                            //Convert the UTF-8 properties file to a ResourceBundle
                            InputStreamReader inputStreamReader = new InputStreamReader(jarReadStream, "UTF-8");
                            mResBundle = new PropertyResourceBundle(inputStreamReader);
                        }                   
                        else if(zEntryName.startsWith("intl") && zEntryName.endsWith(targetBundelNameStr + UNDER_SCORE + locStr +".json" ))
                        {
                            try {
                                //Oh it looks like that we have to work with *.json metadata for that extension bundle archive
                                mJSONProperties =  JSONObject.parse(jarReadStream);
                                
                            }
                            catch (IOException ioe){
                                //do nothing
                            }
                        }
                    } 
                }                
                try{
                    jarReadStream.close();
                }
                catch(IOException e){
                    //do nothing
                }
            }
            
            // A found properties file wins over JSON. An absent key in the properties file
            // yields null.
            if(null == mResBundle){
            	if (null != mJSONProperties ){

            		// Summary and Description map to the procedure title and description.
            		if (key.equals(SUMMARY_KEY)) {
            			info = (String)mJSONProperties.get("procedure.title");
            		} else if (key.equals(DESCRIPTION_KEY)) {
            			info = (String)mJSONProperties.get("procedure.description");
            		} else {
            			info = (String)mJSONProperties.get(key);
            		}
            	}
            }
            else
            {
            //For property string bundle
            try {
                info = mResBundle.getString(key);
            } catch (MissingResourceException e) {
                info = null;
            }
            }
        } catch (IOException e1) {
            info = null;
        } finally {
            if (jarReadStream != null) {
                try {
                    jarReadStream.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
        }
        
        return info;
    }    
}
