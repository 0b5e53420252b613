/*
 * Lazily reads an extension index JSON file into two maps keyed by each entry's detail "Name": one
 * of ExtensionDetailInfo records and one of GitHubInfo records. Each public getter loads its map
 * on first use when the field is still null, and later calls reuse the cached map, so edits to the
 * index file after that first load are not seen. Detail loading first reads localized summary and
 * description text from a "lang" folder beside the index file, picked by the application locale
 * tag, and uses it in place of the index text. The two loaders parse the "extension_index" array
 * separately, so one can succeed while the other fails.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 *  The class to load and hold items from extensionIndex.json
 */

public class ExtensionIndexHelper {

	// Hold the extension Detail info map
	private HashMap<String, ExtensionDetailInfo> mExtensionDetailInfos = null;
	// Hold the github info map
	private HashMap<String, GitHubInfo> mExtensionGitHubInfos = null;
	// The path to the extension index file
	private String mIndexFilePath = "";
	// The map holding the localized resource data
	private HashMap<String, LangRes> mLangRes = null;

	/**
	 * Only stores the path; no file is read until one of the getters needs a map.
	 */
	public ExtensionIndexHelper(String indexFilePath){

		mIndexFilePath = indexFilePath;

	}
	
	/**
	 * Builds the folder path from the index file's parent plus "lang" and a trailing separator,
	 * for example "/ext/extensionIndex.json" gives "/ext/lang/"; returns null when the index file
	 * does not exist.
	 */
	private String getLangFolderPath(){
		
		String langFolderPath = null;
		
		File indexFile = new File(mIndexFilePath);
		
		if(indexFile != null && indexFile.exists()){		
			// Compose the lang folder path next to the index file
			langFolderPath = indexFile.getParent() + File.separator + "lang" + File.separator;
			
		}		
		
		return langFolderPath;
	}

	// Load the localized resource data from the proper lang json file
	private void loadLangRes() {
		
		// Cleared first so that, when no lang folder or matching file is found, the field stays
		// null and detail loading falls back to the index text.
		mLangRes = null;

		String localeTag = ComponentState.localeToNLV(ExtensionManageUtil.getInstance().getAppLocale()).getTag();
			
		String langFolderPath = getLangFolderPath();

		if(langFolderPath == null){
			// Not found lang folder, not neccessary to load localized resources
			return;
		}
		

	
		File langFolder = new File(langFolderPath);

		if(langFolder != null && langFolder.exists() && langFolder.isDirectory()){

			File[] langFiles = langFolder.listFiles();

			// The first file whose name contains both the locale tag and ".json" is used, and the
			// break below stops the search there; listFiles gives no guaranteed order, so with
			// several matches the chosen one is not fixed.
			for(File langFile:langFiles){
				
				boolean validLangFound = false;
				
				if(langFile.getName().contains(localeTag)){
					
					if(langFile.getName().contains(".json")){
						validLangFound = true;
					}
				}
				
				if(validLangFound){
					JSONObject fullJsonObject = null;
					try {
						// The map is created before the file is parsed, so a read failure leaves
						// an empty non-null map and every lookup falls back to the index text.
						mLangRes = new HashMap<String, LangRes>();
						try (FileInputStream langStream = new FileInputStream(new File(langFile.getAbsolutePath()))) {
							fullJsonObject = (JSONObject) JSONObject.parse(langStream);
						}
						JSONArray fullArray = (JSONArray) fullJsonObject.get("extension_lang");
						for(int i = 0; i < fullArray.size(); i++){
							JSONObject langObj = (JSONObject) fullArray.get(i);
							// Spaces become underscores, the same key form that
							// loadExtensionDetailInfos builds from the index entry's name.
							String extensionNameKey = langObj.get("Name").toString().replace(" ", "_");
							String localizedSummary = langObj.get("Summary").toString();
							String localizedDescription = langObj.get("Description").toString();							
							mLangRes.put(extensionNameKey, new LangRes(localizedSummary, localizedDescription));	
						}
					} catch (FileNotFoundException e) {
						
					} catch (IOException e) {

					}
					break;
				}
			}
		}
	}
	
	/**
	 * Holds one localized summary and description pair for a single extension.
	 */
	class LangRes{
		
		public String mSummary;
		public String mDescription;
		
		public LangRes(String summary, String description){
			
			mSummary = summary;
			mDescription = description;
			
		}
		
	}
	
	/**
	 * Returns null when the object is null or the field is absent, otherwise the value's string
	 * form; callers pass these nulls straight into the ExtensionDetailInfo constructor, which
	 * leaves the matching sets empty.
	 */
	private String getStringField(JSONObject obj, String fieldName){
		
		String field = null;
		
		if(null != obj && null != obj.get(fieldName)){
			
			field = obj.get(fieldName).toString();
			
		}
		
		return field;
		
	}

	private void loadExtensionDetailInfos(){
		
		// A null or empty path still yields an empty map, so lookups return null and the load is
		// not retried.
		if((mIndexFilePath == null) || (mIndexFilePath.isEmpty())){
			mExtensionDetailInfos = new HashMap<String, ExtensionDetailInfo>();
			
			return;
			
		}
		
		if(mLangRes == null){
			loadLangRes();
		}

		// Created before the file checks, so a missing index or a directory path leaves an empty
		// map rather than null, and later getters do not try again.
		mExtensionDetailInfos = new HashMap<String, ExtensionDetailInfo>();

		try {
			
			File indexFile = new File(mIndexFilePath);
			
			if(!indexFile.exists() || indexFile.isDirectory()){
				
				return;
				
			}
			
			JSONObject fullJsonObject;
			try (FileInputStream indexStream = new FileInputStream(indexFile)) {
				fullJsonObject = (JSONObject) JSONObject.parse(indexStream);
			}
			JSONArray fullArray = (JSONArray) fullJsonObject.get("extension_index");

			for(int i = 0; i < fullArray.size(); i++){
				
				JSONObject extensionObj = (JSONObject) fullArray.get(i);
				String downloadLink = getStringField(extensionObj,  "download_link");				
				JSONObject detailInfoJSONObj = (JSONObject) extensionObj.get("extension_detail_info");
				// "Name" must be present in every entry, since toString is called on it directly;
				// it becomes the map key.
				String fullName = detailInfoJSONObj.get("Name").toString();
				
				String name = detailInfoJSONObj.get("Name").toString();
				// A missing display name becomes "", while a missing version stays null.
				String displayName = (detailInfoJSONObj.get("Display-Name") == null)? "" : detailInfoJSONObj.get("Display-Name").toString();
				String version = (detailInfoJSONObj.get("Version") == null)? null : detailInfoJSONObj.get("Version").toString();
				// A localized summary and description replace the index text when an entry keyed
				// by this name with spaces as underscores exists. Otherwise the index text is used, or "" if the field
				// is absent.
				String langKey = fullName.replace(" ", "_");
				String summary = (mLangRes != null && mLangRes.get(langKey) != null)? mLangRes.get(langKey).mSummary: ((detailInfoJSONObj.get("Summary") == null)? "" : detailInfoJSONObj.get("Summary").toString());
				String description = (mLangRes != null && mLangRes.get(langKey) != null)? mLangRes.get(langKey).mDescription : ((detailInfoJSONObj.get("Description") == null)? "" : detailInfoJSONObj.get("Description").toString());
				// These comma separated values are split into sets by the ExtensionDetailInfo
				// constructor, for example "a.xml,b.xml" gives two entries.
				String spec = getStringField(detailInfoJSONObj, "Dialog-Specs");
				String codeData = getStringField(detailInfoJSONObj, "Code-Files");
				String commandSpecData = getStringField(detailInfoJSONObj, "Command-Specs");
				String author = getStringField(detailInfoJSONObj, "Author");
				String productVersion = getStringField(detailInfoJSONObj, "Product-Version");
				String languages = getStringField(detailInfoJSONObj, "Plugins");
				String translationCataloguesPath = getStringField(detailInfoJSONObj, "Translation-Catalogues");
				String pythonModules = getStringField(detailInfoJSONObj, "Python-Modules");
				String rLocation = getStringField(detailInfoJSONObj, "R-Packages");
				String date = getStringField(detailInfoJSONObj, "Date");
				String links = getStringField(detailInfoJSONObj, "Links");
				String categories = getStringField(detailInfoJSONObj, "Categories");
				String maximumPolarionVersion = getStringField(detailInfoJSONObj, "Product-Version-Maximum");
				String pythonVersion = getStringField(detailInfoJSONObj, "Python-Version ");
				String supportPlatforms = getStringField(detailInfoJSONObj, "Platforms ");
				String requiredExtensionBundle = getStringField(detailInfoJSONObj, "Extension-Bundles  ");
				
				
				ExtensionDetailInfo tempInfo = new ExtensionDetailInfo(name, displayName, version,
						summary, description,
						spec, codeData, commandSpecData, author,
						productVersion, languages, translationCataloguesPath,
						pythonModules, rLocation, date, links, categories, 
						maximumPolarionVersion, pythonVersion, requiredExtensionBundle, supportPlatforms, downloadLink);

				// An entry whose name repeats an earlier one replaces it.
				mExtensionDetailInfos.put(fullName, tempInfo);
			}
		} catch (FileNotFoundException e) {
			// Entries already put before the failure stay in the map.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadExtensionGitHubInfos(){

		// Created before reading, so on an I/O failure the empty map is kept and the file is not
		// read again.
		mExtensionGitHubInfos = new HashMap<String, GitHubInfo>();

		try {
			JSONObject fullJsonObject;
			try (FileInputStream indexStream = new FileInputStream(new File(mIndexFilePath))) {
				fullJsonObject = (JSONObject) JSONObject.parse(indexStream);
			}
			JSONArray fullArray = (JSONArray) fullJsonObject.get("extension_index");

			for(int i = 0; i < fullArray.size(); i++){
				JSONObject obj = (JSONObject) fullArray.get(i);
				// Every one of these fields must be present in each entry, because toString is
				// called on each value directly.
				String repository = obj.get("repository").toString();
				String pushedAt = obj.get("pushed_at").toString();
				String type = obj.get("type").toString();
				String provider = obj.get("provider").toString();
				String language = obj.get("language").toString();
				String category = obj.get("category").toString();
				String promotion = obj.get("promotion").toString();
				String downloadLink = obj.get("download_link").toString();
				String imageLink = obj.get("image_link").toString();
				JSONObject detailInfoJSONObj = (JSONObject) obj.get("extension_detail_info");
				String extensionName = detailInfoJSONObj.get("Name").toString();
				GitHubInfo tempInfo = new GitHubInfo(repository, pushedAt, type, provider, language, category, promotion, downloadLink, imageLink);
				mExtensionGitHubInfos.put(extensionName, tempInfo);
			}

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}


	}

	// Get the extension detail info based on the supplied extension name
	public ExtensionDetailInfo getExtensionDetailInfo(String name){

		if(mExtensionDetailInfos == null){
			loadExtensionDetailInfos();
		}

		// Returns null for a name that is not in the index.
		return mExtensionDetailInfos.get(name);

	}
	
	// Get all the ExtensionDetailInfo objects
	public HashMap<String, ExtensionDetailInfo> getExtensionDetailInfos(){
	
		if(mExtensionDetailInfos == null){
			loadExtensionDetailInfos();
		}

		// A shallow copy: callers can add or remove keys without changing the cache, but the
		// ExtensionDetailInfo objects themselves are shared.
		HashMap<String, ExtensionDetailInfo>  extensionDetailInfos = (HashMap<String, ExtensionDetailInfo>) mExtensionDetailInfos.clone();
		
		return extensionDetailInfos;
		
	}
	
	public GitHubInfo getGithubInfo(String name){

		if(mExtensionGitHubInfos == null){
			loadExtensionGitHubInfos();
		}

		return mExtensionGitHubInfos.get(name);

	}
	
	/**
	 * Get all extension names listed on index file
	 * @return A set of all extension names
	 */
	public HashSet<String> getAllExtensionNamesOnIndex(){
		
		HashSet<String> allNames = new HashSet<String>();
		
		// Names are taken from the GitHub info map, so this triggers loadExtensionGitHubInfos, not
		// the detail load.
		if(mExtensionGitHubInfos == null){
			loadExtensionGitHubInfos();
		}
		
		for(Map.Entry<String, GitHubInfo> entry:mExtensionGitHubInfos.entrySet()){
			
			allNames.add(entry.getKey().toString());
			
		}
		
		HashSet<String> clonedAllNames = (HashSet<String>)allNames.clone();
		
		return clonedAllNames;
		
	}

}
