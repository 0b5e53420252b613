/*
 * Reads a JSON extension index file on demand and caches two maps, each keyed by an entry's
 * extension_detail_info Name: detail records built by loadExtensionDetailInfos and GitHub records
 * built by loadExtensionGitHubInfos. Each map is filled on the first call of a getter that needs
 * it, and each loader parses the file on its own. Before the detail map is built, loadLangRes can
 * supply a summary and description from a locale-specific JSON file in a lang folder next to the
 * index. A map that is already non-null is not loaded again, even if an earlier load stopped part
 * way.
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
import java.util.Iterator;
import java.util.Map;

public class ExtensionIndexHelper {
	private HashMap<String, ExtensionDetailInfo> mExtensionDetailInfos = null;
	private HashMap<String, GitHubInfo> mExtensionGitHubInfos = null;
	private String mIndexFilePath = "";
	
	/**
	 * Localized texts keyed by Name with spaces turned into underscores; null when no matching
	 * locale file was found.
	 */
	private HashMap<String, LangRes> mLangRes = null;
	class LangRes {
		public String mSummary;
		public String mDescription;
		
		public LangRes(String summary, String description) {
			mSummary = summary;
			mDescription = description;
		}
	}
	
	public ExtensionIndexHelper(String indexFilePath) {
		mIndexFilePath = indexFilePath;
	}
	
	/**
	 * For "/ext/index.json" this gives "/ext/lang/" with the platform separator, and null when the
	 * index file does not exist. A File created with new is never null, so only the exists() check
	 * leads to the early return.
	 */
	private String getLangFolderPath() {
		File indexFile = new File(mIndexFilePath);
		String langFolderPath = null;
		if (indexFile == null || !indexFile.exists()) {
			return langFolderPath;
		}
		
		langFolderPath = indexFile.getParent() + File.separator + "lang" + File.separator;
		return langFolderPath;
	}
	
	private void loadLangRes() {
		mLangRes = null;
		
		// The application locale is turned into a tag that is then matched against file names.
		String selectedLocaleTag = ComponentState.localeToNLV(ExtensionManageUtil.getInstance().getAppLocale()).getTag();
		
		String langResPath = getLangFolderPath();
		if (langResPath == null) {
			return;
		}
		
		File langResFolder = new File(langResPath);
		
		if (langResFolder == null || !langResFolder.exists() || !langResFolder.isDirectory()) {
			return;
		}
		
		File[] langResFiles = langResFolder.listFiles();
		boolean localeTagExists = false;
		File localeFile = null;
		// The first file in listing order whose name contains both the tag and ".json" is used;
		// File.listFiles does not define that order.
		for (File file : langResFiles) {
			if (file.getName().contains(selectedLocaleTag) && file.getName().contains(".json")) {
				localeTagExists = true;
				localeFile = file;
				break;
			}
		}
		
	//fall back to default 
		if(!localeTagExists) {
			return;
		}

		try {	
			// The map is created before the file is parsed, so an I/O failure leaves it non-null
			// and empty, and loadExtensionDetailInfos will not call this method again.
			mLangRes = new HashMap<String, LangRes>();
			JSONObject obj;
			try (FileInputStream in = new FileInputStream(new File(localeFile.getAbsolutePath()))) {
				obj = JSONObject.parse(in);
			}
			
			// Expects a top-level "extension_lang" array of objects with Name, Summary and
			// Description. A missing key makes toString throw NullPointerException, which is not
			// caught here.
			JSONArray jsonExtensionIndex = (JSONArray) obj.get("extension_lang");
				for (int i= 0; i<jsonExtensionIndex.size(); i++) {
					JSONObject jsonExtensionIndexObj = (JSONObject) jsonExtensionIndex.get(i);
					LangRes langRes = new LangRes(jsonExtensionIndexObj.get("Summary").toString(), jsonExtensionIndexObj.get("Description").toString());
					// Keys have spaces replaced by underscores, for example "My Ext" becomes
					// "My_Ext". Lookups replace them the same way.
					mLangRes.put(jsonExtensionIndexObj.get("Name").toString().replace(" ", "_"), langRes);
				}
		} catch (FileNotFoundException fnfe) {
			return;
		}catch (IOException ioe) {
			return;
		}
	}
	
	/**
	 * Returns the field's toString() value, or null when the object or the field is absent. A null
	 * passed on to the ExtensionDetailInfo constructor is treated by fillSet as an empty list.
	 */
	private String getStringField(JSONObject jsonExtensionIndexObj, String fieldName){
		
		String fieldValue = null;
		
		if(null!=jsonExtensionIndexObj){
			if(null != jsonExtensionIndexObj.get(fieldName)){
			fieldValue = jsonExtensionIndexObj.get(fieldName).toString();
			}
		}else{
			return fieldValue;
		}
		
		return fieldValue;
	}
	
	private void loadExtensionDetailInfos() {
		
		// With no path the map becomes empty but non-null, so later getters return nothing and do
		// not retry.
		if ((mIndexFilePath == null) || (mIndexFilePath.isEmpty())) {
			mExtensionDetailInfos = new HashMap<String, ExtensionDetailInfo>();
			return;
		}
		
		if (null == mLangRes) {
			loadLangRes();
		}
		
		// Created before the file checks, so a missing file or a directory still leaves an empty,
		// non-null map.
		mExtensionDetailInfos = new HashMap<String, ExtensionDetailInfo>();
		try {	
			File indexFile = new File(mIndexFilePath);
			if (!indexFile.exists() || indexFile.isDirectory()) {
				return;
			}
			JSONObject obj;
			try (FileInputStream in = new FileInputStream(indexFile)) {
				obj = JSONObject.parse(in);
			}

				JSONArray jsonExtensionIndex = (JSONArray) obj.get("extension_index");
					for (int i= 0; i<jsonExtensionIndex.size(); i++) {
						
						JSONObject jsonExtensionIndexObj = (JSONObject) jsonExtensionIndex.get(i);
						
						// download_link is read from the outer index entry, not from
						// extension_detail_info.
						String downloadLink = getStringField(jsonExtensionIndexObj,"download_link");
						
						JSONObject jsonExtensionDetailInfo = (JSONObject) jsonExtensionIndexObj.get("extension_detail_info");
						// If extension_detail_info or its Name is absent, NullPointerException
						// propagates, because only I/O exceptions are caught.
						String extName = jsonExtensionDetailInfo.get("Name").toString();
						String name = jsonExtensionDetailInfo.get("Name").toString();
						String displayName = jsonExtensionDetailInfo.get("Display-Name") == null ? "" : jsonExtensionDetailInfo.get("Display-Name").toString();
						String version = jsonExtensionDetailInfo.get("Version") == null? null : jsonExtensionDetailInfo.get("Version").toString();
						// Spaces become underscores to match the keys built in loadLangRes.
						String langKey = extName.replace(" ", "_");
						// The summary is chosen in this order: the localized text for this name,
						// then the index's Summary, then "". For example, a lang entry for
						// "My_Ext" wins even when the index has a Summary. The description below
						// follows the same rule.
						String summary = (mLangRes != null) ? ((mLangRes.get(langKey) != null)? mLangRes.get(langKey).mSummary:((jsonExtensionDetailInfo.get("Summary") == null) ? "": jsonExtensionDetailInfo.get("Summary").toString())) 
								: ((jsonExtensionDetailInfo.get("Summary") == null) ? "" : jsonExtensionDetailInfo.get("Summary").toString());
						String description = (mLangRes != null) ? ((mLangRes.get(langKey) != null)? mLangRes.get(langKey).mDescription:(jsonExtensionDetailInfo.get("Description") == null ? "" : jsonExtensionDetailInfo.get("Description").toString())) 
								: (jsonExtensionDetailInfo.get("Description") == null ? "" : jsonExtensionDetailInfo.get("Description").toString());
						String dialogSpecs = getStringField(jsonExtensionDetailInfo,"Dialog-Specs");
						String codeFiles = getStringField(jsonExtensionDetailInfo,"Code-Files");
						String commandSpecs = getStringField(jsonExtensionDetailInfo,"Command-Specs");
						String author = getStringField(jsonExtensionDetailInfo,"Author");
						String productVersion = getStringField(jsonExtensionDetailInfo,"Product-Version");
						String plugins = getStringField(jsonExtensionDetailInfo,"Plugins");
						String translationCataloguesPath = getStringField(jsonExtensionDetailInfo,"Translation-Catalogues");
						String pythonPackages = getStringField(jsonExtensionDetailInfo,"Python-Modules");
						String pythonModuleVersions = getStringField(jsonExtensionDetailInfo,"Python-Module-Versions");
						String rPackages = getStringField(jsonExtensionDetailInfo,"R-Packages");
						String releaseDate = getStringField(jsonExtensionDetailInfo,"Date");
						String links = getStringField(jsonExtensionDetailInfo,"Links");
						String categories = getStringField(jsonExtensionDetailInfo,"Categories");
						String maximumProductVersion = getStringField(jsonExtensionDetailInfo,"Product-Version-Maximum");
						String pythonVersion = getStringField(jsonExtensionDetailInfo,"Python-Version");
						String platforms = getStringField(jsonExtensionDetailInfo,"Platforms");
						String requiredExtensionBundles = getStringField(jsonExtensionDetailInfo,"Extension-Bundles");
						
						ExtensionDetailInfo extensionDetailInfo = new ExtensionDetailInfo(name,
																		                  displayName,
																	                      version,
																	                      summary,
																	                      description,
																	                      dialogSpecs,
																	                      codeFiles,
																	                      commandSpecs,
																	                      author,
																	                      productVersion,
																	                      plugins,
																	                      translationCataloguesPath,
																	                      pythonPackages,
																	                      pythonModuleVersions,
																	                      rPackages,
																	                      releaseDate,
																	                      links,
																	                      categories,
																	                      maximumProductVersion,
																	                      pythonVersion,
																	                      requiredExtensionBundles,
																	                      platforms,
																	                      downloadLink);
						
						// A later entry with the same Name replaces the earlier one.
						mExtensionDetailInfos.put(extName, extensionDetailInfo);
					}
		}catch (FileNotFoundException fnfe) {
			// I/O errors arise only while opening or parsing, before any entry is added, so the
			// trace is printed and the map stays empty.
			fnfe.printStackTrace();
		}catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	
	
	/**
	 * Parses the index file a second time, apart from the detail loader, and takes the GitHub
	 * fields from each outer entry. All nine fields and Name are required: a missing one throws
	 * NullPointerException from toString, and that exception propagates. I/O failures, including a
	 * missing file, are ignored and leave the map empty.
	 */
	private void loadExtensionGitHubInfos() {
		mExtensionGitHubInfos = new HashMap<String, GitHubInfo>();
		
		try {	
			JSONObject obj;
			try (FileInputStream in = new FileInputStream(new File(mIndexFilePath))) {
				obj = JSONObject.parse(in);
			}

				JSONArray jsonExtensionIndex = (JSONArray) obj.get("extension_index");
					for (int i= 0; i<jsonExtensionIndex.size(); i++) {
						
						JSONObject jsonExtensionIndexObj = (JSONObject) jsonExtensionIndex.get(i);
						
						String repository = jsonExtensionIndexObj.get("repository").toString();
						String pushedAt = jsonExtensionIndexObj.get("pushed_at").toString();
						String type = jsonExtensionIndexObj.get("type").toString();
						String provider = jsonExtensionIndexObj.get("provider").toString();
						String language = jsonExtensionIndexObj.get("language").toString();
						String category = jsonExtensionIndexObj.get("category").toString();
						String promotion = jsonExtensionIndexObj.get("promotion").toString();
						String downloadLink = jsonExtensionIndexObj.get("download_link").toString();
						String imageLink = jsonExtensionIndexObj.get("image_link").toString();
						
						JSONObject jsonExtensionDetailInfo = (JSONObject) jsonExtensionIndexObj.get("extension_detail_info");
						
						String extName = jsonExtensionDetailInfo.get("Name").toString();
												
						GitHubInfo extensionGitHubInfo = new GitHubInfo(repository,
								                                        pushedAt,
								                                        type,
								                                        provider,
								                                        language, 
								                                        category, 
								                                        promotion, 
								                                        downloadLink,
								                                        imageLink);
						
						mExtensionGitHubInfos.put(extName, extensionGitHubInfo);
					}
		}catch (FileNotFoundException fnfe) {
		}catch (IOException ioe) {
		}
	}
	
	
	/**
	 * Triggers loading on first use; returns null for a name that is not in the index.
	 */
	public ExtensionDetailInfo getExtensionDetailInfo (String extensionName) {
		if (null == mExtensionDetailInfos) {
			loadExtensionDetailInfos();
		}
		
		return mExtensionDetailInfos.get(extensionName);
	}
	
	public HashMap<String, ExtensionDetailInfo> getExtensionDetailInfos() {
		if (null == mExtensionDetailInfos) {
			loadExtensionDetailInfos();
		}
		
		// HashMap.clone is shallow: callers may add or remove keys without changing the cache, but
		// they share the ExtensionDetailInfo objects with it.
		return (HashMap<String, ExtensionDetailInfo>) mExtensionDetailInfos.clone();
	}
	
	public GitHubInfo getGithubInfo(String name){
		
		if (null == mExtensionGitHubInfos) {
			loadExtensionGitHubInfos();
		}
		
		return mExtensionGitHubInfos.get(name);
	}
	
	/**
	 * Names are taken from the GitHub map's keys, so this triggers loadExtensionGitHubInfos rather
	 * than the detail loader.
	 */
	public HashSet<String> getAllExtensionNamesOnIndex(){
		
		if (null == mExtensionGitHubInfos) {
			loadExtensionGitHubInfos();
		}
		
		HashSet<String> extensionNames = new HashSet<String>();
		Iterator<Map.Entry<String, GitHubInfo>> extNameIterator = mExtensionGitHubInfos.entrySet().iterator();
		while(extNameIterator.hasNext()){
			extensionNames.add(extNameIterator.next().getKey().toString());
		}
		
		// The set is built fresh on each call, so changes to it do not reach the cache.
		return (HashSet<String>)extensionNames.clone();
		
	}

}
