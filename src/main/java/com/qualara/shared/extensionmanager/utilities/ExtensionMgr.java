/*
 * Keeps one shared, lazily built list of extension summaries taken from ExtensionInfoMgr, and
 * answers catalog questions from it: filtering, text search, sorting, pending-action counts and
 * name lookups. resolveExtensionList narrows a copy of a caller's list by provider, category,
 * language and status, then by search text, and sortExtensions orders a list by pushed date or
 * name. Download methods fetch an extension package or the extension index zip through
 * LotusConnectionConnector, using a SOCKS proxy when the proxyAddr and proxyPort system properties
 * are both set. They stage each download in a temp file and copy it to its target; the index zip
 * is then extracted into a per-app folder. isIndexExpired treats that extracted index as stale
 * after 24 hours.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.qualara.uitools.developerworks.util.LotusConnectionConnector;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExtensionMgr {

    /**
     * Chunk size in bytes that unZip uses both for its output buffer and for each read from the
     * zip stream.
     */
    static final int BUFFER = 2048;
    /**
     * Single shared instance, created on the first getExtensionMgr call and dropped by
     * cleanInstance.
     */
    private static ExtensionMgr mExtensionMgr = null;

    /**
     * Static, so the flag outlives cleanInstance and a new instance starts with the last value set
     * rather than true.
     */
    private static boolean mInternetAvailable= true;
    /**
     * Lazily filled cache that every lookup, counter and download method reads; the elements are
     * shared, so status changes made through setExtensionActionStatus are seen by every list
     * cloned from it.
     */
    private ArrayList<ExtensionGeneralInfo> mExtensionGeneralInfos = null;

    /**
     * The action counter, index 0 represent Get status, index 1 represent update status, index 2
     * represent Remove status .
     */
    private final int[] mActionCounter = new int[3];

    /**
     * Both paths stay empty strings until the matching setter is called; nothing in this class
     * reads them itself.
     */
    private String mInstalledExtensionFilesPath = "";
    private String mInstalledCDBFilesPath = "";


    /**
     * Picks the ordering in sortExtensions; any other value, including null, returns an unsorted
     * copy.
     */
    public enum SORT_BY_KEYWORD {
        SORT_BY_DATE,
        SORT_BY_NAME
    }

    private ExtensionMgr() {
    }

    /**
     * Creates the instance only when none exists, so every caller shares the same cache and
     * counters until cleanInstance runs.
     */
    public static ExtensionMgr getExtensionMgr() {
        if(mExtensionMgr == null)
            mExtensionMgr = new ExtensionMgr();
        return mExtensionMgr;
    }

    /**
     * Also resets the ExtensionInfoMgr singleton, so the next getExtensionMgr call starts with an
     * empty cache that is reloaded from a fresh info manager.
     */
    public static void cleanInstance() {
        mExtensionMgr = null;
        ExtensionInfoMgr.cleanInstance();
    }

    public void setInternetStatus(boolean internetAvailable) {
        mInternetAvailable = internetAvailable;
    }

    public boolean getInternetStatus() {
        return mInternetAvailable;
    }

    /**
     * Loads the cache on first use; later calls do not reload it, even if the info manager
     * changes.
     */
    public ArrayList<ExtensionGeneralInfo> getExtensionGeneralInfos() {
        if(mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }
        // ArrayList.clone is shallow: callers may add or remove entries without touching the
        // cache, but the entry objects are the same ones the cache holds.
        return (ArrayList<ExtensionGeneralInfo>) mExtensionGeneralInfos.clone();
    }

    public ExtensionDetailInfo getExtensionDetailInfo(String name) {
        // The flag is pushed to the info manager before each detail query, so the current internet
        // status is in place for that lookup.
        ExtensionInfoMgr.getExtensionInfoManager().setInternetStatus(mInternetAvailable);
        return ExtensionInfoMgr.getExtensionInfoManager().getExtensionDetailInfo(name);
    }

    /**
     * Filters are combined with AND across kinds and OR within one kind: with providers {A} and
     * languages {X, Y}, an extension survives only if it has provider A and at least one of X or
     * Y, and then its search text must also match.
     */
    public ArrayList<ExtensionGeneralInfo> resolveExtensionList(ArrayList<ExtensionGeneralInfo> originalExtensionGeneralInfos, Set<GitHubInfo.PROVIDER> providers, Set<GitHubInfo.CATEGORY> catagories, Set<GitHubInfo.LANGUAGE> languages, Set<ExtensionGeneralInfo.ExtensionProperty> statuses, String searchText ){
        // With every filter null the list is returned as a plain copy; an empty search string or
        // empty sets do not take this path but still leave the list unchanged, because each filter
        // skips empty input.
        if(providers == null && catagories == null && languages == null && statuses == null && searchText == null){
            return  (ArrayList<ExtensionGeneralInfo>) originalExtensionGeneralInfos.clone();
        }
        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosResult = new ArrayList<>();


        // Filtering removes entries in place, so it works on a copy and the caller's list is never
        // shortened.
        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosClone = (ArrayList<ExtensionGeneralInfo>)originalExtensionGeneralInfos.clone();


        // An empty list skips the filters and the copy is returned empty.
        if(!extensionGeneralInfosClone.isEmpty()) {
            filterExtensions(extensionGeneralInfosClone, providers, catagories, languages, statuses);

            // search runs after all of the filters
            searchExtensions(extensionGeneralInfosClone, searchText);
        }
        return (ArrayList<ExtensionGeneralInfo>) extensionGeneralInfosClone.clone();
    }

    /**
     * Each filter removes entries from the given list in place, so later filters only see what
     * earlier ones kept.
     */
    private void filterExtensions(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, Set<GitHubInfo.PROVIDER> providers, Set<GitHubInfo.CATEGORY> categories, Set<GitHubInfo.LANGUAGE> languages, Set<ExtensionGeneralInfo
            .ExtensionProperty> statuses) {

        if (extensionGeneralInfos == null || extensionGeneralInfos.isEmpty()){
            return;
        }

        // A null or empty set means that kind of filter is off, not that everything is excluded.
        if (providers != null && !providers.isEmpty()) {
            filterProvider(extensionGeneralInfos, providers);
        }
        if (categories != null && !categories.isEmpty()) {
            filterCategory(extensionGeneralInfos, categories);
        }
        if (languages != null && !languages.isEmpty()) {
            filterLanguage(extensionGeneralInfos, languages);
        }
        if(null != statuses && !statuses.isEmpty()){
            filterStatus(extensionGeneralInfos, statuses);
        }
    }


    /**
     * Builds, for each extension name, one string of the fields the search looks in: name, display
     * name, both versions, summary and the GitHub language, category and provider tags.
     */
    private HashMap<String,String> getSearchFieldContentString(ArrayList<ExtensionGeneralInfo>  extensionGeneralInfos){

        if(extensionGeneralInfos == null || extensionGeneralInfos.isEmpty()){
            return null;
        }

        HashMap<String,String> extensionIDToSearchFieldContent = new HashMap<>();

        for (ExtensionGeneralInfo ext : extensionGeneralInfos) {
            String extensionName = ext.getName();

            // Names with underscores are indexed in both forms, so "data_prep" yields "data_prep
            // data prep" and a search for "data prep" also matches.
            if (extensionName.contains("_")) {
                extensionName = extensionName + " " + extensionName.replaceAll("_", " ");
            }

            String displayName = ext.getPreferredDisplayName();
            // A missing version adds nothing, so searching for "null" matches no extension.
            String installedVersion = (ext.getInstalledVersion() == null) ? "" : ext.getInstalledVersion();
            String latestVersion = (ext.getLatestVersion() == null) ? "" : ext.getLatestVersion();
            String summary = ext.getSummary();

            StringBuilder languages = new StringBuilder();// Based on languageTags
            StringBuilder categories = new StringBuilder();// Based on categoryTags
            StringBuilder providers = new StringBuilder();// Based on providerTags

            GitHubInfo github = ext.getGithubInfo();
            // Without GitHub info the three tag strings stay empty, so only the name, display
            // name, versions and summary can match.
            if(null != github) {
                for (GitHubInfo.LANGUAGE language : github.getLanguage()) {
                    languages.append(language.getTag()).append(" ");
                }
                for (GitHubInfo.CATEGORY category : ext.getGithubInfo().getCategory()) {
                    categories.append(category.getTag()).append(" ");
                }
                for (GitHubInfo.PROVIDER provider : ext.getGithubInfo().getProvider()) {
                    providers.append(provider.getTag()).append(" ");
                }
            }

            String searchFieldContent = extensionName + " " + displayName + " " + installedVersion + " " + latestVersion +
                    " " + summary + " " + languages + " " + categories + " " + providers;
            // Keyed by extension name, so two entries with the same name share one map slot and
            // the later one's text wins.
            extensionIDToSearchFieldContent.put(ext.getName(), searchFieldContent);
        }

        return  (HashMap<String,String>) extensionIDToSearchFieldContent.clone();
    }

    /**
     * Removes in place every extension whose search string does not contain the search text; a
     * null or empty search text leaves the list as it is.
     */
    private void searchExtensions(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, String searchText) {

        if(extensionGeneralInfos == null ||
                extensionGeneralInfos.isEmpty() ||
                searchText == null ||
                searchText.isEmpty() ){
            return;
        }

        HashMap<String,String> extensionIDToSearchFieldContent = getSearchFieldContentString(extensionGeneralInfos);


        // Both sides are lower-cased, so matching ignores case: "Regression" finds an extension
        // whose summary says "regression".
        searchText = searchText.toLowerCase();

        ArrayList<Set<String>> searchFilterLists = new ArrayList<>();

        {
            Set<String> matchedExtensionIDs = new HashSet<>();
            for (Map.Entry e : extensionIDToSearchFieldContent.entrySet()) {
                if (e.getValue().toString().toLowerCase().contains(searchText)) {
                    matchedExtensionIDs.add(e.getKey().toString());
                }
            }
            // When nothing matches, no set is added, the union below stays empty and every
            // extension is removed.
            if (matchedExtensionIDs.size() > 0) {
                searchFilterLists.add(matchedExtensionIDs);
            }
        }

        Set<String> searchFilterResults = new HashSet<>();
        for (Set<String> items : searchFilterLists) {
            searchFilterResults.addAll(items);
        }

        ArrayList<ExtensionGeneralInfo> extensionsToRemove = new ArrayList<>();
        // Starts from all names and subtracts the matched ones, leaving the names to drop.
        Set<String> extensionIDsToRemove = new HashSet<>();
        for (ExtensionGeneralInfo extensionGeneralInfo : extensionGeneralInfos) {
            extensionIDsToRemove.add(extensionGeneralInfo.getName());
        }
        extensionIDsToRemove.removeAll(searchFilterResults);

        // All entries carrying a dropped name are collected, including duplicates of that name.
        for (String extensionID :
                extensionIDsToRemove) {
            for (ExtensionGeneralInfo extensionGeneralInfo : extensionGeneralInfos) {
                if (extensionID.equals(extensionGeneralInfo.getName()))
                    extensionsToRemove.add(extensionGeneralInfo);
            }
        }

        // Removal happens after the scan because removing from a list inside its own for-each loop
        // throws ConcurrentModificationException.
        for(ExtensionGeneralInfo extension : extensionsToRemove){
            extensionGeneralInfos.remove(extension);
        }

    }

    /**
     * Returns a new list and never reorders the one passed in; null or empty input gives an empty
     * list.
     */
    public ArrayList<ExtensionGeneralInfo> sortExtensions(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, SORT_BY_KEYWORD sortBy) {
        // guard statement
        if(extensionGeneralInfos == null || extensionGeneralInfos.isEmpty()){
            return new ArrayList<>();
        }

        ArrayList<ExtensionGeneralInfo> sorted = new ArrayList<>();
        // Sorting a copied array keeps the caller's list order intact.
        ExtensionGeneralInfo[] extensionArray = extensionGeneralInfos.toArray(new ExtensionGeneralInfo[0]);

        if(sortBy == SORT_BY_KEYWORD.SORT_BY_DATE){
            // Extensions with no GitHub info sort last. The rest are ordered newest pushed date
            // first, because the comparison is reversed (ext2 before ext1).
            Arrays.sort(extensionArray, (ext1, ext2) -> {
                if (ext1.getGithubInfo() == null && ext2.getGithubInfo() == null) {
                    return 0;
                } else if (ext1.getGithubInfo() == null && ext2.getGithubInfo() != null) {
                    return 1;
                } else if (ext1.getGithubInfo() != null && ext2.getGithubInfo() == null) {
                    return -1;
                } else {
                    // need reverse
                    return ext2.getGithubInfo().getPushedDate().compareTo(ext1.getGithubInfo().getPushedDate());
                }
            });
            Collections.addAll(sorted, extensionArray);
            return (ArrayList<ExtensionGeneralInfo>) sorted.clone();
        }else if(sortBy == SORT_BY_KEYWORD.SORT_BY_NAME) {
            Arrays.sort(extensionArray, (ext1, ext2) -> {
                // String.compareTo is case-sensitive by character code, so "Zeta" sorts before
                // "alpha".
                return ext1.getName().compareTo(ext2.getName());
            });
            Collections.addAll(sorted, extensionArray);
            return (ArrayList<ExtensionGeneralInfo>) sorted.clone();
        }
        // Reached only for a null sortBy, since both enum values return above.
        return (ArrayList<ExtensionGeneralInfo>) extensionGeneralInfos.clone();
    }


    /**
     * Keeps an extension only if it has GitHub info and at least one provider in the filter set;
     * entries with no GitHub info or no providers are always dropped.
     */
    private void filterProvider(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, Set<GitHubInfo.PROVIDER> providersFilter) {
        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosToRemove = new ArrayList<>();

        for (ExtensionGeneralInfo extensionGeneralInfo : extensionGeneralInfos) {
            GitHubInfo gitHubInfo = extensionGeneralInfo.getGithubInfo();

            if (gitHubInfo == null) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else if (gitHubInfo.getProvider() == null || gitHubInfo.getProvider().isEmpty()) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else {
                // retainAll is applied directly to the set returned by getProvider, and a
                // non-empty result means at least one provider matched.
                Set<GitHubInfo.PROVIDER> intersection = gitHubInfo.getProvider();
                intersection.retainAll(providersFilter);
                if (intersection.isEmpty()) {
                    // if intersection is empty, then it matches nothing that means it should be removed.
                    extensionGeneralInfosToRemove.add(extensionGeneralInfo);
                }
            }
        }

        // Removal is deferred to this loop so the for-each above never sees the list change.
        for(ExtensionGeneralInfo extension : extensionGeneralInfosToRemove){
            extensionGeneralInfos.remove(extension);
        }

    }


    /**
     * Same rule as filterProvider, applied to category tags.
     */
    private void filterCategory(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos,
                                Set<GitHubInfo.CATEGORY> categoriesFilter) {
        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosToRemove = new ArrayList<>();

        for (ExtensionGeneralInfo extensionGeneralInfo : extensionGeneralInfos) {
            GitHubInfo gitHubInfo = extensionGeneralInfo.getGithubInfo();

            if (gitHubInfo == null) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else if (gitHubInfo.getCategory() == null || gitHubInfo.getCategory().isEmpty()) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else {
                Set<GitHubInfo.CATEGORY> intersection = gitHubInfo.getCategory();
                intersection.retainAll(categoriesFilter);
                if (intersection.isEmpty()) {
                    // if intersection is empty, then it matches nothing that means it should be removed.
                    extensionGeneralInfosToRemove.add(extensionGeneralInfo);
                }
            }
        }

        for(ExtensionGeneralInfo extension : extensionGeneralInfosToRemove){
            extensionGeneralInfos.remove(extension);
        }

    }

    /**
     * Same rule as filterProvider, applied to language tags.
     */
    private void filterLanguage(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, Set<GitHubInfo.LANGUAGE> languagesFilter) {
        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosToRemove = new ArrayList<>();

        for (ExtensionGeneralInfo extensionGeneralInfo : extensionGeneralInfos) {
            GitHubInfo gitHubInfo = extensionGeneralInfo.getGithubInfo();

            if (gitHubInfo == null) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else if (gitHubInfo.getLanguage() == null || gitHubInfo.getLanguage().isEmpty()) {
                // then remove this extensionGeneralInfo
                extensionGeneralInfosToRemove.add(extensionGeneralInfo);
            } else {
                Set<GitHubInfo.LANGUAGE> intersection = gitHubInfo.getLanguage();
                intersection.retainAll(languagesFilter);
                if (intersection.isEmpty()) {
                    // if intersection is empty, then it matches nothing that means it should be removed.
                    extensionGeneralInfosToRemove.add(extensionGeneralInfo);
                }
            }
        }

        for(ExtensionGeneralInfo extension : extensionGeneralInfosToRemove){
            extensionGeneralInfos.remove(extension);
        }
    }


    /**
     * Keeps only extensions whose property equals one of the given statuses; the result is grouped
     * by status in the set's iteration order rather than kept in the original order.
     */
    public void filterStatus(ArrayList<ExtensionGeneralInfo> extensionGeneralInfos, Set<ExtensionGeneralInfo.ExtensionProperty> status) {
        // guard statement
        if(status.isEmpty()) return;

        ArrayList<ExtensionGeneralInfo> extensionGeneralInfosClone = new ArrayList<>();
        extensionGeneralInfosClone = (ArrayList<ExtensionGeneralInfo>) extensionGeneralInfos.clone();
        // The list is emptied and refilled from the copy, so the caller's list object changes in
        // place.
        extensionGeneralInfos.clear();

        for (ExtensionGeneralInfo.ExtensionProperty prop : status) {
            for (ExtensionGeneralInfo extension : extensionGeneralInfosClone) {
                // Each extension has one property, so it can match at most one status and is never
                // added twice.
                if (extension.getProperty() == prop)
                    extensionGeneralInfos.add(extension);
            }
        }
    }

    /**
     * Counts across all cached extensions without a repository filter.
     */
    public int[] getActionCounter() {
        return getActionCounter(null);
    }

    /**
     * Returns the same array on every call after zeroing it, so an array taken from an earlier
     * call holds the latest counts, not its own.
     */
    public int[] getActionCounter(ArrayList<String> repositoryNames) {
        Arrays.fill(mActionCounter, 0);

        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING) {
                // Only the get count honours repositoryNames: with names ["r1"], a GET_PENDING
                // not-installed extension from repository r2 is not counted, while update and
                // remove counts include every repository.
                if ((extension.getProperty() == ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED ||
                        extension.getProperty() == ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE) &&
                        (repositoryNames == null || (extension.getGithubInfo() != null && repositoryNames.contains(extension.getGithubInfo().getRepositoryName())))) {
                    mActionCounter[0] = mActionCounter[0] + 1;
                }
                // A pending get on an extension with an update available counts as an update, not
                // as a get.
                if (extension.getProperty() == ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE){
                    mActionCounter[1] = mActionCounter[1] + 1;
                }
            }
            // Remove counts do not depend on the extension's property.
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING) {
                mActionCounter[2] = mActionCounter[2] + 1;
            }
        }

        return mActionCounter;
    }

    /**
     * Changes only the first extension with that exact name; an unknown name changes nothing.
     */
    public void setExtensionActionStatus(String extensionName, ExtensionGeneralInfo.ExtensionActionStatus extensionActionStatus) {
        for(ExtensionGeneralInfo extension:mExtensionGeneralInfos){
            if(extension.getName().equals(extensionName)){
                extension.setExtensionActionStatus(extensionActionStatus);
                break;
            }
        }
    }

    /**
     * Falls back to the given name when no extension matches, so callers always get a printable
     * label.
     */
    public String extensionNameToLabel(String extensionName) {
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }

        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extensionName.equals(extension.getName())) {
                return extension.getPreferredDisplayName();
            }
        }
        return extensionName;
    }

    /**
     * Extensions without GitHub info are skipped; with no match the repository name itself is
     * returned.
     */
    public String repoNameToExtName(String repoName) {
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }

        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            GitHubInfo gitHubInfo = extension.getGithubInfo();
            if(null == gitHubInfo) continue;

            if (repoName.equals(gitHubInfo.getRepositoryName())) {
                return extension.getName();
            }
        }
        return repoName;
    }

    /**
     * Same lookup as repoNameToExtName, but returns the display name.
     */
    public String repoNameToDisplayName(String repoName) {
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }

        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if(extension.getGithubInfo()!=null) {
                if (repoName.equals(extension.getGithubInfo().getRepositoryName())) {
                    return extension.getPreferredDisplayName();
                }
            }
        }
        return repoName;
    }

    /**
     * Pending extensions without GitHub info have no repository name and are left out of the list.
     */
    public ArrayList<String> getGetPendingExtensionRepos() {
        ArrayList<String> repoNames = new ArrayList<>();
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }
        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING) {
                if(extension.getGithubInfo() !=null) {
                    repoNames.add(extension.getGithubInfo().getRepositoryName());
                }
            }
        }
        return repoNames;
    }

    /**
     * Returns names of every extension whose action status is GET_PENDING, whatever its property.
     */
    public ArrayList<String> getGetPendingExtensionNames() {
        ArrayList<String> extensionNames = new ArrayList<>();
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }
        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING) {
                extensionNames.add(extension.getName());
            }
        }
        return (ArrayList<String>) extensionNames.clone();
    }

    /**
     * Returns names of every extension whose action status is REMOVE_PENDING.
     */
    public ArrayList<String> getRemovePendingExtensionNames() {
        ArrayList<String> extensionNames = new ArrayList<>();
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }
        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING) {
                extensionNames.add(extension.getName());
            }
        }
        return (ArrayList<String>) extensionNames.clone();
    }

    /**
     * Counts only pending get or remove actions whose GitHub extension type is exactly "XTension";
     * a missing GitHub info or type counts as the empty string and is not counted.
     */
    public int getSpxtCount() {
        int xtensionCount = 0;

        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }
        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING
                    || extension.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING ) {

                String extensionType = "";
                GitHubInfo gitHubInfo = extension.getGithubInfo();
                if(gitHubInfo != null){
                    if(gitHubInfo.getExtensionType()!=null){
                        extensionType = gitHubInfo.getExtensionType();
                    }
                }
                if (extensionType.equals("XTension")) {
                    xtensionCount++;
                }
            }
        }
        return xtensionCount;
    }

    /**
     * Returns the absolute path of the saved package, or null when there is no download link, the
     * download fails or the copy fails.
     */
    public String downloadExtensionPackageToSpecifiedPath(String repoName, String specifiedPath) {

        // Adds a trailing separator when missing, so "/out" and "/out/" both give "/out/name.spe".
        specifiedPath = specifiedPath.endsWith(File.separator)?specifiedPath:specifiedPath+File.separator;
        File extensionFile = getExtensionFile(repoName, specifiedPath);

        return (extensionFile != null) ? extensionFile.getAbsolutePath() : null;
    }

    //download extension files into the specified folder
    private File getExtensionFile(String name, String specifiedPath) {

        File result;
        // The name is compared with extension names; the first match decides, and an unknown name
        // or one without GitHub info leaves the link empty.
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
        }

        String downloadLink = "",extensionType ="";

        for (ExtensionGeneralInfo extension : mExtensionGeneralInfos) {
            if (name.equals(extension.getName())) {
                if (extension.getGithubInfo() == null) {
                    break;
                }
                downloadLink = extension.getGithubInfo().getDownloadLink();
                extensionType = extension.getGithubInfo().getExtensionType();
                break;
            }
        }
        // An empty or null link ends here before any temp file or network work.
        if(downloadLink == null || downloadLink.isEmpty()){
            return null;
        }

        File tempFile;
        try {
            // The download goes to a temp file first, so a failed download never leaves a partial
            // package at the target path.
            tempFile = File.createTempFile(name, ".tmp");
        } catch (IOException e) {
            return null;
        }

        Proxy proxy = null;
        String proxyAddress = System.getProperty("proxyAddr");
        String proxyPort = System.getProperty("proxyPort");
        // A proxy is used only when both properties are set; a port that is not a number makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if(proxyAddress != null && proxyPort != null)
            proxy =  new Proxy(java.net.Proxy.Type.SOCKS, new InetSocketAddress(proxyAddress, Integer.parseInt(proxyPort)));//proxy

        boolean isDownloadSuccess = LotusConnectionConnector.downloadFile(downloadLink, tempFile.getAbsolutePath(), proxy);

        // Temp files are only scheduled for deletion when the JVM exits, not removed right away.
        if(!isDownloadSuccess){
            tempFile.deleteOnExit();
            return null;
        }else{
            try {
                String extensionPackageSuffix;
                // MODELER takes its suffix from ExtensionManageUtil; other app types use ".spxt"
                // for type "XTension" and ".spe" for any other type.
                if(ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) {
                    extensionPackageSuffix = ExtensionManageUtil.getInstance().getExtensionPackageSuffix();
                }else{
                    extensionPackageSuffix = "XTension".equals(extensionType)?".spxt":".spe";
                }


                // For name "foo", path "/out/" and type "XTension" outside MODELER, the target is
                // "/out/foo.spxt"; an existing file there is overwritten.
                result = new File(specifiedPath + name + extensionPackageSuffix);
                if (copyFile(tempFile, result)) {
                    tempFile.deleteOnExit();
                    return result;
                }
            } catch (IOException e) {
            }
            tempFile.deleteOnExit();
            return null;
        }
    }

    /**
     * Copies with a single FileChannel.transferTo of the whole source size; null arguments give
     * false without touching the disk.
     */
    private static boolean copyFile(File sourceFile, File destFile) throws IOException {
        //guard statement
        if (sourceFile == null || destFile == null) {
            return false;
        }

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel sourceChannel = null;
        FileChannel destinationChannel = null;
        try {
            fileInputStream = new FileInputStream(sourceFile);
            fileOutputStream = new FileOutputStream(destFile);
            sourceChannel = fileInputStream.getChannel();
            destinationChannel = fileOutputStream.getChannel();
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
            fileOutputStream.close();
            fileInputStream.close();
            sourceChannel.close();
            destinationChannel.close();
            return true;
        } catch (IOException ex) {

            // On a copy failure the streams are closed and the partial destination is deleted so
            // no truncated file is left; an IOException from close itself still propagates to the
            // caller.
            if (fileInputStream != null) fileInputStream.close();
            if (fileOutputStream != null) fileOutputStream.close();
            if (sourceChannel != null) sourceChannel.close();
            if (destinationChannel != null) destinationChannel.close();
            destFile.delete();
            return false;
        }
    }

    /**
     * A missing file already counts as deleted.
     */
    private static boolean deleteFile(File file) {
        if(!file.exists())
            return true;
        else
            return file.delete();
    }

	/**
	 * Deletes children depth first; failures on children are ignored, but the final delete then
	 * fails on a non-empty folder and returns false.
	 */
	private static boolean deleteFolder(File folder) {
        if(!folder.exists()) {
            return true;
        } else {
            File[] currentFiles = folder.listFiles();
            if(currentFiles != null) {
            	for (File currentFile : currentFiles)
                    if (currentFile.isDirectory())
                    	deleteFolder(currentFile);
                    else deleteFile(currentFile);
            }
            return folder.delete();
        }
    }


    /**
     * Returns true only when the index zip downloads, copies to the temp directory and extracts;
     * extraction targets a per-app folder unless the info manager has a debug path.
     */
    public static boolean downloadIndexZipToTempFolderAndExtract() {

        URL indexURL = ExtensionManageUtil.getInstance().getExtensionIndexURL();
        // a malformed address is read as no address: the index cannot be fetched
        if (indexURL == null)
            return false;
        String indexZipName = "extension_index_resbundles.zip";
        String indexZipPath = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath();
        // With temp dir "/tmp" this gives "/tmp/extension_index_resbundles.zip", whether or not
        // the dir path ends with a separator.
        indexZipPath = indexZipPath.endsWith(File.separator)?indexZipPath+indexZipName:indexZipPath+File.separator+indexZipName;

        File indexZipFile = new File(indexZipPath);
        indexZipFile.setWritable(true);

        File tempFile;
        try {
            tempFile = File.createTempFile(indexZipName, ".zip");
        } catch (IOException e) {
            return false;
        }

        Proxy proxy = null;
        String proxyAddress = System.getProperty("proxyAddr");
        String proxyPort = System.getProperty("proxyPort");
        if(proxyAddress != null && proxyPort != null)
            proxy =  new Proxy(java.net.Proxy.Type.SOCKS, new InetSocketAddress(proxyAddress, Integer.parseInt(proxyPort)));//proxy

        // The index is downloaded to a temp file first and copied to the fixed path afterwards.
        boolean isDownloadSuccess = LotusConnectionConnector.downloadFile(indexURL.toString(), tempFile.getAbsolutePath(), proxy);

        if(!isDownloadSuccess){
            tempFile.deleteOnExit();
            return false;
        }else {
            try {
                boolean isSuccess = copyFile(tempFile, indexZipFile);

                if (isSuccess) {
                    tempFile.deleteOnExit();

                    // The extraction folder sits next to the zip, so with "/tmp" and a non-MODELER
                    // app it is "/tmp/extension_index_resbundles_stats".
                    String tempRootPath = indexZipFile.getParent() + File.separator + "extension_index_resbundles";
                    // Same folder rule as isIndexExpired and ExtensionInfoMgr: "_modeler" only for MODELER.
                    String unzippedInternalFolderPath = tempRootPath + (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER ? "_modeler" : "_stats");
                    boolean isDebugMode = false;
                    String debugPath = ExtensionInfoMgr.getExtensionInfoManager().getDebugPath();

                    // A non-empty debug path replaces the folder and turns on debug mode, in which
                    // unZip keeps existing contents instead of extracting.
                    if (!debugPath.isEmpty()) {
                        unzippedInternalFolderPath = debugPath;
                        isDebugMode = true;
                    }

                    // The copied zip is only scheduled for deletion at JVM exit, whether or not
                    // extraction succeeded.
                    if (unZip(indexZipFile, unzippedInternalFolderPath, isDebugMode)) {
                        indexZipFile.deleteOnExit();
                        return true;
                    } else {
                        indexZipFile.deleteOnExit();
                        return false;
                    }
                } else {
                    tempFile.deleteOnExit();
                    return false;
                }
            } catch (IOException e) {
            }
        }
        return  false;
    }

    /**
     * Returns true when the index JSON is missing or its last-modified time is more than 24 hours
     * old.
     */
    public static boolean isIndexExpired(){

        String indexFolderName = (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER)?"extension_index_resbundles_modeler":"extension_index_resbundles_stats";
        String indexJsonLocation = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath();
        String indexJsonName = "extension_info_index.json";

        // Builds the same folder name downloadIndexZipToTempFolderAndExtract extracts to, so the
        // age is read from the file it wrote.
        indexJsonLocation = indexJsonLocation+File.separator+indexFolderName+File.separator;

        String indexJsonPath = indexJsonLocation + indexJsonName;

        File jsonFile = new File(indexJsonPath);

        if(!jsonFile.exists()){
            return true;
        }

        long indexFileTime = jsonFile.lastModified();

        long currentFileTime = Calendar.getInstance().getTimeInMillis();

        // Example: a file modified 25 hours ago gives 90,000,000 ms, above 86,400,000, so the
        // index counts as expired; exactly 24 hours does not.
        long interval = currentFileTime - indexFileTime;
        long expireTime = 1000 * 60 * 60 * 24; //24 hours, in milliseconds

        return interval > expireTime;
    }

    /**
     * Extracts every zip entry under outputFilepath, returning false on any failure, which can
     * leave earlier entries already written.
     */
    private static boolean unZip(final File zipFile, final String outputFilepath, boolean isDebugMode) {

        final File desFolder = new File(outputFilepath);
        if(!desFolder.exists()){
            // mkdir creates only the last folder, so the parent of outputFilepath must already
            // exist.
            boolean created = desFolder.mkdir();
            if(!created)
                return false;
        }

        if(!zipFile.exists()){
            return false;
        }

        // In debug mode a folder that already has files is kept as it is and the zip is not read.
        if(isDebugMode){
            File[] files = desFolder.listFiles();

            if(files != null && files.length > 0){
                return true;
            }

        }

        try (FileInputStream fis = new FileInputStream(zipFile);
             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
            BufferedOutputStream dest;
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {

                // The entry name is joined to the folder path, so an entry "a/b.json" lands in the
                // "a" subfolder of the destination.
                String filepath = desFolder.getAbsolutePath() + File.separator + entry.getName();

                if(ExtensionManageUtil.isDebugMode()) System.out.println(filepath);

                File file = new File(filepath);
                // skip entries that would be written outside the destination folder
                if (!file.getCanonicalPath().startsWith(desFolder.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // A directory entry becomes a folder, not an empty file.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created as needed, since zips may list files before, or
                // without, their folder entries.
                if (!file.getParentFile().exists()) {
                    if (!file.getParentFile().mkdirs()) {
                        if(ExtensionManageUtil.isDebugMode()) System.out.println(file.getParentFile()+"  :create folder fail");
                        return false;
                    } else {
                        if(ExtensionManageUtil.isDebugMode()) System.out.println(file.getParentFile()+"  :create folder successfully!");
                    }
                }

                try (FileOutputStream fos = new FileOutputStream(filepath)) {
                    dest = new BufferedOutputStream(fos,
                            BUFFER);
                    byte dataBuffer[] = new byte[BUFFER];
                    int size;
                    // Copies in chunks of BUFFER bytes until the current entry ends, when read
                    // returns -1.
                    while ((size = zis.read(dataBuffer, 0,
                            BUFFER)) != -1) {
                        dest.write(dataBuffer, 0, size);
                    }
                    dest.flush();
                    dest.close();
                }

                if(ExtensionManageUtil.isDebugMode()) System.out.println("create file successfully");
            }
            zis.close();

        } catch (FileNotFoundException e) {
            if(ExtensionManageUtil.isDebugMode()) System.out.println("File not find:"+e.toString());
            return false;
        } catch (Exception e) {
            if(ExtensionManageUtil.isDebugMode()) System.out.println("Exception:"+e.toString());
            return false;
        }
        if(ExtensionManageUtil.isDebugMode()) System.out.print("unzip complete !");
        return true;
    }




    /**
     * Maps each license file to the requested extension names it covers, returning null when the
     * license map is empty or no name matches.
     */
    public HashMap<File,Set<String>> getLicenseMapNeedToBeShown(ArrayList<String> extensionNames) {

        HashMap<File,Set<String>> resultMap = new HashMap<>();

        HashMap<File, Set<String>> licenseFileMap = ExtensionInfoMgr.getExtensionInfoManager().getLicenseFileMap();

        if (licenseFileMap != null && !licenseFileMap.isEmpty()){
            for (String extensionName: extensionNames){
                for (Map.Entry<File, Set<String>> fileToLicense : licenseFileMap.entrySet()){
                    Set<String> extSet = fileToLicense.getValue();
                    // A name also matches its underscore form, so "My Ext" matches a license
                    // listing "My_Ext".
                    if(extSet.contains(extensionName) || extSet.contains(extensionName.replaceAll(" ", "_"))){
                        Set<String> namesForLicense = resultMap.get(fileToLicense.getKey());
                        if (namesForLicense != null) {
                            namesForLicense.add(extensionName);
                        } else {
                            Set<String> s = new HashSet<>();
                            s.add(extensionName);
                            resultMap.put(fileToLicense.getKey(), s);
                        }

                        // Stops at the first matching license file in the map's iteration order,
                        // so each name is listed under at most one file.
                        break;
                    }
                }
            }

            if(resultMap.isEmpty()){
                return null;
            }

            return resultMap;
        }

        return null;

    }

    /**
     * Returns the value last set by setInstalledExtensionFilesPath, or an empty string before any
     * call.
     */
    public String getInstalledExtensionFilesPath() {
        return mInstalledExtensionFilesPath;
    }

    /**
     * Returns the value last set by setInstalledCDBFilesPath, or an empty string before any call.
     */
    public String getInstalledCDBFilesPath() {
        return mInstalledCDBFilesPath;
    }

    public void setInstalledExtensionFilesPath(String pathExtensions) {
        mInstalledExtensionFilesPath=pathExtensions;
    }

    public void setInstalledCDBFilesPath(String pathCDBs) {
        mInstalledCDBFilesPath=pathCDBs;
    }

}
