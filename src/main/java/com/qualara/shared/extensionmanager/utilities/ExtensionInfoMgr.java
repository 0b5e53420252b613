/*
 * Builds and caches the extension catalogue by merging an index of published extensions, read
 * through ExtensionIndexHelper, with extension bundles found on disk under the bundle paths
 * BuilderUtil reports. A lazily created singleton holds the results. getExtensionGeneralInfos
 * sorts every name into not installed, private, installed without update, or installed with
 * update. getExtensionDetailInfo then maps each name to the local or index record that this class
 * implies. The internet flag decides which sorting branch runs, and a separate license map is read
 * from a JSON index in the same resource folder or in a debug folder taken from an environment
 * variable.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ExtensionInfoMgr {

    /**
     * Created on the first getExtensionInfoManager call and dropped by cleanInstance; all cached
     * maps live on this one instance.
     */
    private static ExtensionInfoMgr mExtensionInfoMgr = null;
    private ArrayList<ExtensionGeneralInfo> mExtensionGeneralInfos;
    /**
     * Detail records keyed by extension name; values are either installed bundle parsers or index
     * records, depending on how each name was classified.
     */
    private HashMap<String, ExtensionDetailInfo> mExtensionDetaiInfos;
    private final ExtensionIndexHelper mIndexHelper;
    /**
     * Index records keyed by name, fetched once from mIndexHelper and kept for the life of the
     * instance.
     */
    private HashMap<String, ExtensionDetailInfo> mWebExtensionDetaiInfos;
    /**
     * Installed bundles keyed by the name each parser reads from its bundle; stays null until the
     * first disk scan.
     */
    private HashMap<String, ExtensionBundleParser> mLocalExtensionDetailInfos = null;
    /**
     * Starts true, and the constructor reads it before any caller can use setInternetStatus, so
     * the constructor always builds the temp-dir index path; the setter affects only later loads.
     */
    private boolean mInternetAvailable = true;
    private HashMap<File, Set<String>> mLicenseFileMap = null;
    /**
     * Instance initializers run before the constructor body, so this folder name is already set
     * when the constructor builds the index path; any app type other than MODELER gets the stats
     * folder.
     */
    public final String extension_resource_bundle_folder_name = ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER ? "extension_index_resbundles_modeler"
            : "extension_index_resbundles_stats";

    public static ExtensionInfoMgr getExtensionInfoManager() {

        if (mExtensionInfoMgr == null) {
            mExtensionInfoMgr = new ExtensionInfoMgr();
        }
        return mExtensionInfoMgr;
    }

    /**
     * The next getExtensionInfoManager call builds a fresh instance, which rereads the debug path
     * and rescans disk and index on first use.
     */
    public static void cleanInstance() {
        mExtensionInfoMgr = null;
    }

    /**
     * With no debug path and a temp dir of "/tmp" in a stats app, the index path becomes
     * "/tmp/extension_index_resbundles_stats/extension_info_index.json"; with a debug path "/d" it
     * becomes "/d/extension_info_index.json".
     */
    private ExtensionInfoMgr() {

        String strToUse = getDebugPath();
        // Stays empty when offline with no debug path, and the empty path is what the index helper
        // receives.
        String indexPath = "";
        if (strToUse.isEmpty()) {
            if (getInternetStatus()) {
                File tTempDir = ExtensionManageUtil.getInstance().getTempDir();
                // Adds the separator only when it is missing, so the folder name is joined with
                // exactly one separator.
                indexPath = tTempDir.getAbsolutePath().endsWith(File.separator) ? tTempDir.getAbsolutePath() : tTempDir.getAbsolutePath() + File.separator;
                indexPath += extension_resource_bundle_folder_name + File.separator + "extension_info_index.json";
            }
        } else {
            indexPath = strToUse + File.separator + "extension_info_index.json";
        }

        mIndexHelper = new ExtensionIndexHelper(indexPath);

        mExtensionGeneralInfos = null;
        mExtensionDetaiInfos = null;
        mWebExtensionDetaiInfos = null;
    }

    public void setInternetStatus(boolean internetStatus) {
        mInternetAvailable = internetStatus;
    }

    public boolean getInternetStatus() {
        return mInternetAvailable;
    }

    public ArrayList<ExtensionGeneralInfo> getExtensionGeneralInfos() {
        if (mExtensionGeneralInfos == null) {
            loadExtensionGeneralInfos();
        }

        return mExtensionGeneralInfos;
    }

    /**
     * Loading details may itself load the general list, since online details are picked per
     * general entry; an unknown name yields null.
     */
    public ExtensionDetailInfo getExtensionDetailInfo(String name) {
        if (mExtensionDetaiInfos == null) {
            loadExtensionDetailInfo();
        }

        return mExtensionDetaiInfos.get(name);
    }

    /**
     * Returns a new set, so callers can add to or remove from it without touching the cached
     * bundle map.
     */
    private HashSet<String> getAllExtensionNamesOnLocal() {
        if (mLocalExtensionDetailInfos == null) {
            loadInstalledExtensionDetailInfos();
        }

        HashSet<String> allExtensionNamesOnLocal = new HashSet<String>();
        Iterator<Map.Entry<String, ExtensionBundleParser>> iter = mLocalExtensionDetailInfos.entrySet().iterator();
        while (iter.hasNext()) {
            allExtensionNamesOnLocal.add(iter.next().getKey().toString());
        }

        return (HashSet<String>) allExtensionNamesOnLocal.clone();
    }

    /**
     * Splits all known names into disjoint groups and adds one ExtensionGeneralInfo per name. For
     * example, index names {a,b} and installed names {b,c} give not installed {a}, private {c} and
     * compared {b}.
     */
    private void loadExtensionGeneralInfos() {
        if (mExtensionGeneralInfos == null) {
            mExtensionGeneralInfos = new ArrayList<ExtensionGeneralInfo>();
        } else {
            mExtensionGeneralInfos.clear();
        }

        if (mWebExtensionDetaiInfos == null) {
            mWebExtensionDetaiInfos = mIndexHelper.getExtensionDetailInfos();
        }

        if (mLocalExtensionDetailInfos == null) {
            loadInstalledExtensionDetailInfos();
        }

        // Working copies are taken because removeAll changes its receiver, and the original sets
        // are needed again for the later groups.
        HashSet<String> allExtensionNamesOnWeb = mIndexHelper.getAllExtensionNamesOnIndex();
        HashSet<String> allExtensionNamesOnLocal = getAllExtensionNamesOnLocal();
        HashSet<String> tempAllExtensionsOnWeb = new HashSet<String>(allExtensionNamesOnWeb);
        HashSet<String> tempAllExtensionsOnLocal = new HashSet<String>(allExtensionNamesOnLocal);

        // Names listed in the index but without a detail record are skipped below, so they never
        // appear in the list.
        if (mInternetAvailable) {
            // to deal with extension which are not installed
            tempAllExtensionsOnWeb.removeAll(tempAllExtensionsOnLocal);
            HashSet<String> notInstalledExtensions = new HashSet<String>(tempAllExtensionsOnWeb);
            Iterator<String> itr = notInstalledExtensions.iterator();
            while (itr.hasNext()) {
                String name = itr.next();
                GitHubInfo githubInfo = mIndexHelper.getGithubInfo(name);
                ExtensionDetailInfo detailInfo = mWebExtensionDetaiInfos.get(name);
                if (detailInfo == null) {
                    continue;
                }

                mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name,
                        // item name
                        detailInfo.getDisplayName(),
                        // display name
                        detailInfo.getDescription(), detailInfo.getSummary(), githubInfo, githubInfo.getImageLink(),
                        // item image link
                        detailInfo.getVersion(),
                        // the latest version on web(Index)
                        null,
                        // the install version
                        ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED, ExtensionGeneralInfo.ExtensionActionStatus.NONE, detailInfo.getProductVersion(),
                        detailInfo.getMaximumProductVersion()));
            }

            // to deal with private extensions
            tempAllExtensionsOnWeb.clear();
            // The web copy was reduced in the not-installed step, so it is refilled before local
            // names are subtracted from it.
            tempAllExtensionsOnWeb.addAll(allExtensionNamesOnWeb);
            tempAllExtensionsOnLocal.removeAll(tempAllExtensionsOnWeb);
            HashSet<String> privateExtensions = new HashSet<String>(tempAllExtensionsOnLocal);
            itr = privateExtensions.iterator();
            while (itr.hasNext()) {
                String name = itr.next();
                if (mLocalExtensionDetailInfos.get(name) == null) {
                    continue;
                }
                // The icon is a default.png beside the bundle file; the path is kept only if
                // something exists there, otherwise null is passed.
                String iconPath = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent() + File.separator + "default.png";
                iconPath = new File(iconPath).exists() || new File(iconPath).isDirectory() ? iconPath : null;
                mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, mLocalExtensionDetailInfos.get(name).getDisplayName(), mLocalExtensionDetailInfos.get(name).getDescription(),
                        mLocalExtensionDetailInfos.get(name).getSummary(), null, iconPath, null,
                        // the latest version on web(Index)
                        mLocalExtensionDetailInfos.get(name).getVersion(),
                        // the version that already installed
                        ExtensionGeneralInfo.ExtensionProperty.PRIVATE, ExtensionGeneralInfo.ExtensionActionStatus.NONE, mLocalExtensionDetailInfos.get(name).getProductVersion(),
                        mLocalExtensionDetailInfos.get(name).getMaximumProductVersion()));
            }

            // to deal with other local/Web extensions
            tempAllExtensionsOnLocal.clear();
            tempAllExtensionsOnWeb.clear();
            // Union of local and index names minus the private and not-installed groups leaves the
            // names present in both.
            tempAllExtensionsOnLocal.addAll(allExtensionNamesOnLocal);
            tempAllExtensionsOnWeb.addAll(allExtensionNamesOnWeb);
            tempAllExtensionsOnLocal.addAll(tempAllExtensionsOnWeb);
            tempAllExtensionsOnLocal.removeAll(privateExtensions);
            tempAllExtensionsOnLocal.removeAll(notInstalledExtensions);
            HashSet<String> leftExtensions = new HashSet<String>(tempAllExtensionsOnLocal);
            itr = leftExtensions.iterator();
            while (itr.hasNext()) {
                String name = itr.next();
                ExtensionBundleParser infoPlist = mLocalExtensionDetailInfos.get(name);
                // A name is kept here only when both an index record and an installed bundle exist
                // for it.
                if (mWebExtensionDetaiInfos.get(name) == null || infoPlist == null) {
                    continue;
                }

                GitHubInfo githubInfo = mIndexHelper.getGithubInfo(name);

                // A result of zero or less means the installed version is the same as or newer
                // than the indexed one, so local metadata is shown. For example, index "1.10.0"
                // against installed "1.9.0" compares 10 with 9, gives a positive result and takes
                // the update branch.
                if (compareVersions(mWebExtensionDetaiInfos.get(name).getVersion(), infoPlist.getVersion()) <= 0) {
                    mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name,
                            // item name
                            infoPlist.getDisplayName(),
                            // display name
                            infoPlist.getDescription(), infoPlist.getSummary(), githubInfo, githubInfo.getImageLink(),
                            // image link
                            mWebExtensionDetaiInfos.get(name).getVersion(),
                            // the latest version on web(Index)
                            infoPlist.getVersion(),
                            // the version that already installed
                            ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE, ExtensionGeneralInfo.ExtensionActionStatus.NONE, infoPlist.getProductVersion(),
                            infoPlist.getMaximumProductVersion()));
                } else {
                    // For an available update, the display text and the supported product version
                    // range come from the index record, while the installed version still comes
                    // from the bundle.
                    mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name,
                            // item name
                            mWebExtensionDetaiInfos.get(name).getDisplayName(),
                            // display name
                            mWebExtensionDetaiInfos.get(name).getDescription(), mWebExtensionDetaiInfos.get(name).getSummary(), githubInfo,
                            // item image link
                            githubInfo.getImageLink(),
                            // the latest version on web(Index)
                            mWebExtensionDetaiInfos.get(name).getVersion(),
                            // the version that already installed
                            infoPlist.getVersion(), ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE, ExtensionGeneralInfo.ExtensionActionStatus.NONE,
                            mWebExtensionDetaiInfos.get(name).getProductVersion(), mWebExtensionDetaiInfos.get(name).getMaximumProductVersion()));
                }
            }
        } else {
            // do not have the internet
            tempAllExtensionsOnLocal.removeAll(tempAllExtensionsOnWeb);
            // Offline, the index name set is still consulted, and installed names missing from it
            // count as private.
            HashSet<String> privateExtensions = new HashSet<String>(tempAllExtensionsOnLocal);

            if (!privateExtensions.isEmpty()) {
                Iterator<String> itr = privateExtensions.iterator();
                while (itr.hasNext()) {
                    String name = itr.next();
                    GitHubInfo githubInfo = mIndexHelper.getGithubInfo(name);
                    ExtensionBundleParser detailInfo = mLocalExtensionDetailInfos.get(name);

                    if (detailInfo == null) {
                        continue;
                    }

                    String iconPath = detailInfo.getTargetFile().getParent() + File.separator + "default.png";
                    iconPath = new File(iconPath).exists() || new File(iconPath).isDirectory() ? iconPath : null;
                    mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, detailInfo.getDisplayName(), detailInfo.getDescription(), detailInfo.getSummary(), githubInfo,
                            // item image link
                            iconPath,
                            // the latest version on web(Index)
                            null,
                            // the version that already installed
                            detailInfo.getVersion(), ExtensionGeneralInfo.ExtensionProperty.PRIVATE, ExtensionGeneralInfo.ExtensionActionStatus.NONE, detailInfo.getProductVersion(),
                            detailInfo.getMaximumProductVersion()));
                }
            }

            // The remaining installed names also appear in the index, but offline no versions are
            // compared: each is marked as having no update and gets a null web version.
            tempAllExtensionsOnLocal.clear();
            tempAllExtensionsOnLocal.addAll(allExtensionNamesOnLocal);
            tempAllExtensionsOnLocal.removeAll(privateExtensions);
            HashSet<String> otherLocalExtensions = new HashSet<String>(tempAllExtensionsOnLocal);
            Iterator<String> itr = otherLocalExtensions.iterator();
            while (itr.hasNext()) {

                String name = itr.next();
                ExtensionBundleParser detailInfo = mLocalExtensionDetailInfos.get(name);
                if (detailInfo == null) {
                    continue;
                }

                GitHubInfo githubInfo = mIndexHelper.getGithubInfo(name);
                String iconPath = detailInfo.getTargetFile().getParent() + File.separator + "default.png";
                iconPath = new File(iconPath).exists() || new File(iconPath).isDirectory() ? iconPath : null;
                mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, detailInfo.getDisplayName(), detailInfo.getDescription(), detailInfo.getSummary(), githubInfo, iconPath,
                        // item image link
                        null,
                        // the latest version on web(Index)
                        detailInfo.getVersion(),
                        // the version that already installed
                        ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE, ExtensionGeneralInfo.ExtensionActionStatus.NONE, detailInfo.getProductVersion(),
                        detailInfo.getMaximumProductVersion()));
            }
        }

    }

    /**
     * Offline, the installed bundles become the detail map. Online, private and up-to-date names
     * take the installed record, and not-installed or updatable names take the index record.
     */
    private void loadExtensionDetailInfo() {
        if (mExtensionDetaiInfos == null) {
            mExtensionDetaiInfos = new HashMap<String, ExtensionDetailInfo>();
        } else {
            mExtensionDetaiInfos.clear();
        }

        if (!mInternetAvailable) {
            // Replaces the map that was just cleared with a shallow copy of the installed-bundle
            // map. This branch reads mLocalExtensionDetailInfos without loading it first.
            mExtensionDetaiInfos = (HashMap<String, ExtensionDetailInfo>) mLocalExtensionDetailInfos.clone();
        } else {

            if (mExtensionGeneralInfos == null) {
                loadExtensionGeneralInfos();
            }

            for (ExtensionGeneralInfo generInfo : mExtensionGeneralInfos) {

                if (generInfo.getProperty() == ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE
                        || generInfo.getProperty() == ExtensionGeneralInfo.ExtensionProperty.PRIVATE) {

                    mExtensionDetaiInfos.put(generInfo.getName(), mLocalExtensionDetailInfos.get(generInfo.getName()));
                } else {
                    mExtensionDetaiInfos.put(generInfo.getName(), mWebExtensionDetaiInfos.get(generInfo.getName()));
                }
            }

        }
    }

    /**
     * Reads two path lists from BuilderUtil by setting its SPXT flag, fetching, then resetting it,
     * so the flag ends false after the scan.
     */
    private void loadInstalledExtensionDetailInfos() {
        mLocalExtensionDetailInfos = new HashMap<String, ExtensionBundleParser>();
        BuilderUtil.getInstance().setWhetherSpxt(true);
        ArrayList<String> bundlePathsforSPXTs = BuilderUtil.getInstance().getExtensionBundlePath();
        BuilderUtil.getInstance().setWhetherSpxt(false);
        ArrayList<String> bundlePaths = BuilderUtil.getInstance().getExtensionBundlePath();

        // Leaves an empty, non-null map, so later calls do not trigger another scan.
        if ((bundlePathsforSPXTs == null) && (bundlePaths == null)) {
            return;
        }

        if (bundlePathsforSPXTs != null) {
            // SPXT paths are scanned first; if a name also appears under the other paths, the
            // later put replaces it.
            getAllExtensions(bundlePathsforSPXTs);
        }
        if (bundlePaths != null) {
            getAllExtensions(bundlePaths);
        }
    }

    /**
     * Each immediate subfolder of a bundle path is treated as one extension; listFiles returns
     * null for a missing or unreadable path, which is skipped.
     */
    private void getAllExtensions(ArrayList<String> bundlePaths) {
        for (String bundlePath : bundlePaths) {
            File bundleFolderPath = new File(bundlePath);
            File[] files = bundleFolderPath.listFiles();

            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (!file.isDirectory()) {
                    continue;
                }
                addExtensionDetailInfo(file);
            }
        }
    }

    /**
     * Only the first file accepted by the filter is parsed. File.listFiles gives no ordering, so a
     * folder holding several bundle files may yield any one of them.
     */
    private void addExtensionDetailInfo(File file) {
        File[] tmpfiles = file.listFiles(new SPE_FilenameFiler());

        if (tmpfiles == null || tmpfiles.length <= 0) {
            return;
        }

        // A bundle whose parsed name matches an earlier one replaces it in the map.
        File singleFile = tmpfiles[0];
        try {
            ExtensionBundleParser extensionBundleInfo = new ExtensionBundleParser(singleFile);
            mLocalExtensionDetailInfos.put(extensionBundleInfo.getName(), extensionBundleInfo);
        } catch (IOException e) {
            // A bundle whose manifest cannot be read is left out of the local set; the parser
            // has printed the failure.
        }
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers, so 1.10.0
     * is newer than 1.9.0. Missing parts, and a missing version, count as 0.
     */
    static int compareVersions(String version1, String version2) {
        String[] parts1 = (version1 == null) ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = (version2 == null) ? new String[0] : version2.trim().split("\\.");
        // The shorter version is padded with "0" parts, so "1.0" and "1.0.0" compare equal after
        // the third step.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            String part1 = (i < parts1.length) ? parts1[i] : "0";
            String part2 = (i < parts2.length) ? parts2[i] : "0";
            int result;
            try {
                // If either part is not a plain number, the parts are compared as strings:
                // "1.0.beta" against "1.0.1" compares "beta" with "1", and 'b' sorts after '1', so
                // the first counts as newer.
                result = Long.compare(Long.parseLong(part1), Long.parseLong(part2));
            } catch (NumberFormatException e) {
                result = part1.compareTo(part2);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Loaded at most once per instance; a missing index leaves an empty map that is not retried.
     */
    public HashMap<File, Set<String>> getLicenseFileMap() {
        if (mLicenseFileMap == null)
            loadLicenseFileMap();
        return mLicenseFileMap;
    }

    /**
     * Returns the SPSS_EXTENSION_DEBUG_PATH value only when it names an existing writable path,
     * otherwise an empty string that callers test with isEmpty.
     */
    public String getDebugPath()
    {
        String result = "";
        String debugPath = System.getenv("SPSS_EXTENSION_DEBUG_PATH");
        if(debugPath != null && !debugPath.isEmpty())
        {
            File path = new File(debugPath);
            if(path.exists() && path.canWrite())
            {
                result = debugPath;
            }
        }

        return result;
    }

    /**
     * With a temp dir of "/tmp" in a stats app, the index is read from
     * "/tmp/extension_index_resbundles_stats/licenses/extension_license_index.json"; with a debug
     * path "/d", from "/d/licenses/extension_license_index.json".
     */
    private void loadLicenseFileMap() {

        mLicenseFileMap = new HashMap<File, Set<String>>();
        String strToUse = ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath();
        strToUse = strToUse.endsWith(File.separator) ? strToUse : strToUse + File.separator;
        String resourceFolder = extension_resource_bundle_folder_name;
        String debugPath = getDebugPath();
        if(!debugPath.isEmpty())
        {
            // The debug path has no trailing separator added and resourceFolder is emptied, so the
            // separator before "licenses" joins them directly.
            strToUse = debugPath;
            resourceFolder = "";
        }
        // check if index file exists
        File licenseIndexFile = new File(strToUse + resourceFolder + File.separator + "licenses" + File.separator + "extension_license_index.json");
        // A missing index, or a directory in its place, leaves the map empty but non-null.
        if (!licenseIndexFile.exists() || licenseIndexFile.isDirectory()) {
            return;
        }

        // read index file
        JSONObject jobj;
        // The stream is closed by try-with-resources; on an I/O error the trace is printed and any
        // entries added so far remain.
        try (FileInputStream licenseIndexStream = new FileInputStream(licenseIndexFile)) {
            jobj = JSONObject.parse(licenseIndexStream);
            // Each element of the "license_index" array is expected to be an object naming a
            // license file and the repositories it covers.
            JSONArray licenseIndexArr = (JSONArray) jobj.get("license_index");
            Iterator<?> iter = licenseIndexArr.iterator();

            while (iter.hasNext()) {
                jobj = (JSONObject) iter.next();

                String licenseFile = jobj.get("license_file_name") == null ? null : jobj.get("license_file_name").toString();

                if (licenseFile == null) {
                    continue;
                }

                String licenseFilePath = strToUse + resourceFolder + File.separator + "licenses" + File.separator + licenseFile;
                File licenseF = new File(licenseFilePath);

                // Entries whose license file is not present in the licenses folder are left out.
                if (!licenseF.exists()) {
                    continue;
                }

                JSONArray jarr = (JSONArray) jobj.get("repository_names");
                Set<String> repositoryNames = new HashSet<String>();
                for (Object object : jarr) {
                    repositoryNames.add(object.toString());
                }

                // A license that covers no repositories adds nothing to the map.
                if (repositoryNames.isEmpty()) {
                    continue;
                }

                // Keyed by the license File, so a later entry naming the same file replaces the
                // earlier repository set.
                mLicenseFileMap.put(licenseF, repositoryNames);
            }

        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    /**
     * Chooses bundle extensions by app type on every call: STATS accepts ".spe" and ".spxt",
     * MODELER accepts ".mpe", and any other type accepts nothing, so no bundles are found.
     */
    public static class SPE_FilenameFiler implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
                return name.endsWith(".spe") || name.endsWith(".spxt");
            } else if (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) {
                return name.endsWith(".mpe");
            }

            return false;
        }

    }
}
