/*
 * Reads an extension bundle archive and answers questions about it. The constructor copies every
 * manifest value from ExtensionBundleManifestHelper into the inherited fields, so most getters
 * only return stored values. Other methods reopen the archive on each call: to find readme,
 * terms-of-use and license entries, to copy named entries into a directory, and to pull a nested
 * .cfe or .spd archive into a temp folder and read its XML for ids. Command names come from XML or
 * JSON files that sit beside the bundle on disk. getCustomDialogInfoMap builds on getActionIds, so
 * the id lookup always runs before any dialog locations are resolved.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONObject;
import com.qualara.shared.custom_gui.ui_builder.app.PrefsMgr;
import com.qualara.uitools.util.PASWFileUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *  This class resolves the data in the manifest file into the required properties.
 * @see ExtensionDetailInfo
 */
public class ExtensionBundleParser extends ExtensionDetailInfo{
    /**
     * The bundle archive given to the constructor. Each entry lookup opens a new JarFile on it,
     * and its parent and grandparent directories locate the side files read by
     * getExtensionCommands.
     */
    private final File mExtensionZipFile;
    /**
     * Path taken from the manifest. writeFilesToFirstWritableDirectory extracts from this file,
     * not from mExtensionZipFile.
     */
    private String mTargetFilePath;
    /**
     * Suffix matched without regard to case in the .spd branch of getActionIds.
     */
    private static final String XML_FILE_EXT = ".xml";
    /**
     * Kept after construction so the English summary and description can be fetched on demand.
     */
    private ExtensionBundleManifestHelper mManifestHelper;
    /**
     * Resolves to the folder name, a slash, then the file name. It can use constants declared
     * below because they are compile-time constant strings, which the compiler inlines.
     */
    private static final String TERMS_OF_USE_ENTRY = ExtensionBundleParser.TERMS_OF_USE_FOLDER_NAME + "/"
            + ExtensionBundleParser.TERMS_OF_USE_FILE_NAME;
    public static final String TERMS_OF_USE_FILE_NAME = "dWTermsOfUse.html"; //$NON-NLS-1$
    public static final String TERMS_OF_USE_FOLDER_NAME = "dWTermsOfUse"; //$NON-NLS-1$
    /**
     * Exact entry name at the archive root, used by hasLicenseFile and getLicenseFileContents.
     */
    public static final String LICENSE_ENTRY = "LICENSE"; //$NON-NLS-1$

    /**
     * Fallback used by unJarEntryFromJarFile when the user preference for the temp folder is not
     * set; it is read once, when the class loads.
     */
    public static final String DEF_GENERAL_TEMP_DIR = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$

    /**
     * Reads all manifest data eagerly, so later getters never touch the archive. Any IOException
     * from the helper is printed and then rethrown, so a caller never receives a partly filled
     * parser.
     */
    public ExtensionBundleParser(File file) throws IOException {
        mExtensionZipFile = file;

        try {
            // First open up the manifest helper and read it...
            mManifestHelper = new ExtensionBundleManifestHelper(mExtensionZipFile);

            mName = mManifestHelper.getBundleName();
            mDisplayName = mManifestHelper.getBundleDisplayName();
            mSummary = mManifestHelper.getSummary();
            mDescription = mManifestHelper.getDescription();
            mAuthor = mManifestHelper.getAuthor();
            mReleaseDate = mManifestHelper.getDate();
            mVersion = mManifestHelper.getVersion();
            mProductVersion = mManifestHelper.getProductVersion();
            mTargetFilePath = mManifestHelper.getTargetFilePath();
            mLinks = mManifestHelper.getLinks();
            mCategories = mManifestHelper.getCategories();
            mRequiresPython = mManifestHelper.isPythonPluginInstalled();
            mRequiresR = mManifestHelper.isRPluginInstalled();
            mRequiresR = mManifestHelper.isRPluginInstalled();
            mTranslationCataloguesPath = mManifestHelper.getTranslationCataloguesPath();
            // Raw manifest attributes are read by key. mCommandSpecs decides which source
            // getExtensionCommands uses.
            mPythonPackages = mManifestHelper.getAttributes().getValue("Python-Modules");
            mRPackages = mManifestHelper.getAttributes().getValue("R-Packages");
            mCommandSpecs = mManifestHelper.getAttributes().getValue("Command-Specs");
            // Each set and the map are copied into new collections, so changes to the parser's
            // copies do not reach the helper's collections.
            mDialogSpecsSet = new HashSet<String> (mManifestHelper.getDialogSpecsSet());
            mCommandSpecsSet = new HashSet<String> (mManifestHelper.getCommandSpecsSet());
            mCodeFilesSet = new HashSet<String> (mManifestHelper.getCodeFilesSet());
            mMiscFilesSet = new HashSet<String> (mManifestHelper.getMiscFilesSet());
            mRLocationSet = new HashSet<String> (mManifestHelper.getRLocationSet());
            mPythonModulesMap = new HashMap<> (mManifestHelper.getPythonModulesMap());
            mMaximumProductVersion = mManifestHelper.getMaximumProductVersion();
            mPythonVersion = mManifestHelper.getPythonVersion();
            mPlatformSet = new HashSet<String> (mManifestHelper.getPlatformSet());
            mRequiredExtensionBundleSet = new HashSet<String> (mManifestHelper.getRequiredExtensionBundleSet());
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getSummary() {
        return mSummary;
    }

    /**
     * Not cached: each call goes to the helper, which the constructor has already set.
     */
    public String getEnglishSummary() {
        return mManifestHelper.getEnglishSummary();
    }

    public String getEnglishDescription() {
        return mManifestHelper.getEnglishDescription();
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Override
    public String getReleaseDate() {
        return mReleaseDate;
    }

    @Override
    public String getVersion() {
        return mVersion;
    }

    @Override
    public String getProductVersion() {
        return mProductVersion;
    }

    /**
     * Builds a new File on each call and does not check that the path exists.
     */
    public File getTargetFile() {
        return new File(mTargetFilePath);
    }

    public String getTargetFilePath() {
        return mTargetFilePath;
    }

    @Override
    public String getLinks() {
        return mLinks;
    }

    @Override
    public String getCategories() {
        return mCategories;
    }

    @Override
    public boolean requiresPython() {
        return mRequiresPython;
    }

    @Override
    public String getPythonPackages() {
        return mPythonPackages;
    }

    @Override
    public boolean requiresR() {
        return mRequiresR;
    }

    @Override
    public String getRPackages() {
        return mRPackages;
    }

    @Override
    public String getTranslationCataloguesPath() {
        return mTranslationCataloguesPath;
    }

    /**
     * Returns the stored set itself, so a caller that changes it changes what later calls see; the
     * other set getters behave the same way.
     */
    @Override
    public Set<String> getDialogSpecsSet() {
        return mDialogSpecsSet;
    }

    @Override
    public Set<String> getCommandSpecsSet() {
        return mCommandSpecsSet;
    }

    @Override
    public Set<String> getCodeFilesSet() {
        return mCodeFilesSet;
    }

    @Override
    public Set<String> getMiscFilesSet() {
        return mMiscFilesSet;
    }

    @Override
    public Set<String> getRLocationSet() {
        return mRLocationSet;
    }

    @Override
    public String getMaximumProductVersion() {
        return mMaximumProductVersion;
    }

    @Override
    public String getPythonVersion() {
        return mPythonVersion;
    }

    @Override
    public Set<String> getPlatformSet() {
        return mPlatformSet;
    }

    @Override
    public Set<String> getRequiredExtensionBundleSet() {
        return mRequiredExtensionBundleSet;
    }

    /**
     * Wraps one directory in a one-element vector so the shared logic applies. The result is true
     * only if that directory exists, is a writable directory and every file is extracted.
     */
    public boolean writeFilesToDirectory(Set<String> filesSet, File targetDir) {
        Vector<String> vTargetDir = new Vector<String>();
        vTargetDir.add(targetDir.getAbsolutePath());
        return writeFilesToFirstWritableDirectory(filesSet, vTargetDir);
    }

    /**
     * Write files to the first available target directory.
     * 
     * @param filesSet
     *        Set of files to extract
     * @param vTargetDirs
     *        Vector of target directories, ordered by preference
     * @return true if files were successfully extracted to one of the vTargetDirs
     */
    public boolean writeFilesToFirstWritableDirectory(Set<String> filesSet, Vector<String> vTargetDirs) {
        // Only the first directory that passes the checks is used. For dirs ["/a", "/b"] with /a
        // missing, /a is skipped and /b is used; if a file then fails in /b, the result is false
        // and no later directory is tried.
        boolean success = true;
        boolean filesExtracted = false;
        for (String aTargetDir : vTargetDirs) {
            File targetDir = new File(aTargetDir);
            if (!targetDir.exists() || !targetDir.isDirectory() || !PASWFileUtil.isWritable(targetDir)) {
                continue;
            }
            // The entries are read from the manifest's target file, not from the bundle passed to
            // the constructor.
            File theBundle = getTargetFile();
            for (String file : filesSet) {
                // Each file reopens the archive and scans it from the start, so n files cost n
                // passes. A null result means the entry was not found or an error occurred.
                if (readAndWriteBundleFile(theBundle, targetDir, file) == null) {
                    success = false;
                    break;
                }
            }
            // Set even when a copy failed, so this flag means a usable directory was found, not
            // that every copy succeeded.
            filesExtracted = true;
            break;
        }
        // An empty vector, or one with no usable directory, gives false. An empty filesSet with a
        // usable directory gives true.
        if (!filesExtracted) {
            success = false;
        }
        return success;
    }

    /**
     * Opens a new stream for each call. Any exception, including the outside-directory check, is
     * printed and turned into a null result.
     */
    private File readAndWriteBundleFile(File bundleFile, File targetDirectory, String fileName) {
        File retVal = null;
        try {
            FileInputStream fs = new FileInputStream(bundleFile);
            JarInputStream jarInputStream = new JarInputStream(fs);
            retVal = readAndWriteFromJar(jarInputStream, targetDirectory, fileName);
            jarInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Walks the entries in archive order and handles only the first whose name equals fileName
     * exactly. The output path is the target directory plus the entry name, and folders named in
     * the entry are not created here, so they must already exist.
     */
    private File readAndWriteFromJar(JarInputStream zin, File targetDirectory, String fileName)
            throws IOException {
        File retVal = null;
        JarEntry jarEntry = zin.getNextJarEntry();
        while (jarEntry != null) {
            String entryName = jarEntry.getName();
            if (entryName.equals(fileName)) {
                String outputPath = targetDirectory.getPath() + File.separator + entryName;
                // The canonical-path check rejects names such as "../x" that resolve outside
                // targetDirectory. The IOException it throws is caught by readAndWriteBundleFile,
                // which returns null.
                if (!isInsideDirectory(targetDirectory.getPath() + File.separator, outputPath)) {
                    throw new IOException("Entry is outside of the target directory: " + entryName); //$NON-NLS-1$
                }
                // The whole entry is read into memory before the output file is created.
                ByteBuffer readItem = readEntry(zin);
                FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
                // The buffer wraps the array from toByteArray, so its length equals the number of
                // bytes read.
                fileOutputStream.write(readItem.array());
                fileOutputStream.close();
                zin.closeEntry();
                retVal = new File(outputPath);
                break;
            }
            zin.closeEntry();
            jarEntry = zin.getNextJarEntry();
        }
        return retVal;
    }

    /**
     * Canonicalizing both paths resolves ".." and links before the comparison. A trailing
     * separator is added to the base so that "/tmp/ab/f" is not taken as inside "/tmp/a". If
     * either path cannot be canonicalized, the result is false and the path counts as outside.
     */
    private static boolean isInsideDirectory(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * JarInputStream reports -1 at the end of the current entry, so the loop reads just that entry
     * in 50000-byte chunks. On IOException the buffer is reset, so the result is empty rather than
     * partial.
     */
    private static ByteBuffer readEntry(JarInputStream zin) {
        // Read the current entry into memory
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bufSize = 50000;
        byte[] buffer = new byte[bufSize];
        try {
            int bytes_read = zin.read(buffer, 0, bufSize);
            while (bytes_read != -1) {
                baos.write(buffer, 0, bytes_read);
                bytes_read = zin.read(buffer, 0, bufSize);
            }
        } catch (IOException exception) {
            baos.reset();
            exception.printStackTrace();
        }
        return ByteBuffer.wrap(baos.toByteArray());
    }

    /**
     * Returns the grandparent of the bundle's folder: a bundle at /x/ext/bundle/b.spe gives
     * /x/ext.
     */
    private String getXmlFilePath() {
        return new File(mExtensionZipFile.getParent()).getParentFile().getAbsolutePath();
    }

    /**
     * Checks if the selected bundle file component has a ReadMe file.
     * 
     * @return {@link Boolean}
     * @throws IOException 
     */
    @Override
    public boolean hasReadMeFile() throws IOException {
        // Relies on getReadmeFileName returning "" when no readme exists. It throws if the archive
        // cannot be opened.
        return !getReadmeFileName().isEmpty();
    }

    /**
     * Gets the ReadMe file name.
     * 
     * @return {@link String}
     * @throws IOException 
     */
    @Override
    public String getReadmeFileName() throws IOException {
        // Lookup order: ReadMe_<language>.txt (for example "ReadMe_de.txt" for a German locale),
        // then ReadMe.txt, Readme.md and Readme.html. getJarEntry matches names exactly, case
        // included. The first match wins, and "" means none was found.
        String retVal = ""; //$NON-NLS-1$
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        String language = ComponentState.getILangLocale().getLanguage();
        ComponentState.trace("ExtensionBundleHepler.hasReadMeFile() Language = " + language); //$NON-NLS-1$

        JarEntry jarEntry = bundleJarFile.getJarEntry("ReadMe_" + language + ".txt");

        if (jarEntry == null) {
            jarEntry = bundleJarFile.getJarEntry("ReadMe.txt"); //$NON-NLS-1$
            if (jarEntry == null) {
                jarEntry = bundleJarFile.getJarEntry("Readme.md"); //$NON-NLS-1$
                if (jarEntry == null) {
                    jarEntry = bundleJarFile.getJarEntry("Readme.html"); //$NON-NLS-1$
                }
            }
        }
        if (jarEntry != null) {
            retVal = jarEntry.getName();
        }
        bundleJarFile.close();
        return retVal;
    }

    /**
     * Checks if the selected bundle file component has a terms of use file.
     * 
     * @return {@link Boolean}
     * @throws IOException 
     */
    @Override
    public boolean hasTermOfUseFile() throws IOException {
        // True only when the entry at TERMS_OF_USE_ENTRY exists. That entry name does not depend
        // on the locale.
        boolean retVal = false;
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        String language = ComponentState.getILangLocale().getLanguage();
        ComponentState.trace("ExtensionBundleHepler.hasReadMeFile() Language = " + language); //$NON-NLS-1$
        JarEntry jarEntry = bundleJarFile.getJarEntry(TERMS_OF_USE_ENTRY);

        if (jarEntry != null) {
            retVal = true;
        }
        bundleJarFile.close();
        return retVal;
    }

    /**
     * Checks if the selected bundle file component has a license file.
     * 
     * @return {@link Boolean}
     * @throws IOException 
     */
    @Override
    public boolean hasLicenseFile() throws IOException {
        // True only for an entry named exactly "LICENSE" at the archive root.
        boolean retVal = false;
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        JarEntry jarEntry = bundleJarFile.getJarEntry(LICENSE_ENTRY);
        if (jarEntry != null) {
            retVal = true;
        }
        bundleJarFile.close();
        return retVal;
    }

    /**
     * Gets the contents of the ReadMe file as a String.
     * 
     * @return {@link String}
     * @throws IOException 
     */
    @Override
    public String getReadMeFileContents() throws IOException {
        // Uses the same fallback order as getReadmeFileName, so the contents match the name it
        // reports. Text is decoded as UTF-8 and rejoined with the platform line separator, which
        // also follows the last line. The result is "" when no readme exists.
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        StringBuilder outString = new StringBuilder();
        String language = ComponentState.getILangLocale().getLanguage();
        JarEntry jarEntry = bundleJarFile.getJarEntry("ReadMe_" + language + ".txt");
        if (jarEntry == null) {
            jarEntry = bundleJarFile.getJarEntry("ReadMe.txt"); //$NON-NLS-1$
            if (jarEntry == null) {
                jarEntry = bundleJarFile.getJarEntry("Readme.md"); //$NON-NLS-1$
                if (jarEntry == null) {
                    jarEntry = bundleJarFile.getJarEntry("Readme.html"); //$NON-NLS-1$
                }
            }
        }
        if (jarEntry != null) {
            InputStream inputStream = bundleJarFile.getInputStream(jarEntry);
            InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                outString.append(line).append(System.getProperty("line.separator")); //$NON-NLS-1$
            }
            br.close();
            isr.close();
            inputStream.close();
        }
        bundleJarFile.close();
        return outString.toString();
    }

    /**
     * Gets the contents of the terms of use file as a String.
     * 
     * @return {@link String}
     * @throws IOException 
     */
    @Override
    public String getTermsOfUseFileContents() throws IOException {
        // Same reading scheme as getReadMeFileContents: UTF-8 text, each line followed by the
        // platform separator, and "" when the entry is missing.
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        StringBuilder outString = new StringBuilder();
        JarEntry jarEntry = bundleJarFile.getJarEntry(TERMS_OF_USE_ENTRY);
        if (jarEntry != null) {
            InputStream inputStream = bundleJarFile.getInputStream(jarEntry);
            InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                outString.append(line).append(System.getProperty("line.separator")); //$NON-NLS-1$
            }
            br.close();
            isr.close();
            inputStream.close();
        }
        bundleJarFile.close();
        return outString.toString();
    }

    /**
     * Gets the contents of the license file as a String.
     * 
     * @return {@link String}
     * @throws IOException 
     */
    @Override
    public String getLicenseFileContents() throws IOException {
        // Same reading scheme for the root LICENSE entry; "" when it is missing.
        JarFile bundleJarFile;
        bundleJarFile = new JarFile(mExtensionZipFile);
        StringBuilder outString = new StringBuilder();
        JarEntry jarEntry = bundleJarFile.getJarEntry(LICENSE_ENTRY);
        if (jarEntry != null) {
            InputStream inputStream = bundleJarFile.getInputStream(jarEntry);
            InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                outString.append(line).append(System.getProperty("line.separator")); //$NON-NLS-1$
            }
            br.close();
            isr.close();
            inputStream.close();
        }
        bundleJarFile.close();
        return outString.toString();
    }

    /**
     * Returns the first entry, in archive order, whose name ends with ".cfe" (case-sensitive). It
     * returns null if there is none or the archive cannot be opened. Reading the entry needs a
     * JarFile on the same archive, which getActionIds supplies.
     */
    private JarEntry getCFE() {
        Enumeration _entries = null;
        try {
            _entries = new JarFile(mExtensionZipFile).entries();
            while (_entries.hasMoreElements()) {
                JarEntry tempJarEntry = (JarEntry) _entries.nextElement();
                if (tempJarEntry.getName().endsWith(".cfe")) { //$NON-NLS-1$
                    return tempJarEntry;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Same as getCFE, for the first entry ending in ".spd".
     */
    private JarEntry getSPD() {
        Enumeration _entries = null;
        try {
            _entries = new JarFile(mExtensionZipFile).entries();
            while (_entries.hasMoreElements()) {
                JarEntry tempJarEntry = (JarEntry) _entries.nextElement();
                if (tempJarEntry.getName().endsWith(".spd")) { //$NON-NLS-1$
                    return tempJarEntry;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Copies one entry into the temp folder, which comes from the user preference
     * options/file_locations/temp_dir or else the system temp folder, and returns the new file's
     * path. A separator is added first so the entry name joins it as a child. If the result would
     * land outside that folder, the archive is closed and null is returned. Either way the method
     * closes jarFile, so the caller must not use it afterwards.
     */
    private String unJarEntryFromJarFile(JarFile jarFile, JarEntry jarEntry) {
        String strTempDir = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options") //$NON-NLS-1$
                .node("file_locations") //$NON-NLS-1$
                .get("temp_dir", DEF_GENERAL_TEMP_DIR); //$NON-NLS-1$
        if (!strTempDir.endsWith(File.separator)) {
            strTempDir += File.separatorChar;
        }
        if (!isInsideDirectory(strTempDir, strTempDir + jarEntry.getName())) {
            try {
                jarFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        try {
            File outputFile;
            outputFile = new File(strTempDir + jarEntry.getName());
            InputStream is = jarFile.getInputStream(jarEntry);
            FileOutputStream fos = new FileOutputStream(outputFile);
            while (is.available() > 0) {
                fos.write(is.read());
            }
            fos.close();
            is.close();
            jarFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strTempDir + jarEntry.getName();
    }

    @Override
    public Set<String[]> getActionIds() {
        // Results are cached, and the work runs only while the set is null or empty, so a bundle
        // that yields no ids is scanned again on every call.
        if (mActionIdSet == null || mActionIdSet.isEmpty()) {
            JarFile jarFile;
            try {
                jarFile = new JarFile(mExtensionZipFile);
                // A .cfe entry takes priority: when one exists, the .spd branch is never tried.
                JarEntry cfeJarEntry = getCFE();
                if (null != cfeJarEntry) {
                    // The nested archive is extracted to a temp file and opened as its own
                    // JarFile, because JarFile cannot open entries inside a nested archive in
                    // place.
                    String url = unJarEntryFromJarFile(jarFile, cfeJarEntry);
                    if (url == null) {
                        throw new IOException("Cannot extract " + cfeJarEntry.getName()); //$NON-NLS-1$
                    }
                    JarFile changedJarFile = new JarFile(url);
                    Enumeration _entries1 = changedJarFile.entries();
                    while (_entries1.hasMoreElements()) {
                        JarEntry tempJarEntry1 = (JarEntry) _entries1.nextElement();
                        // Only the first entry named exactly "extension.xml" is parsed. It adds
                        // one pair: [extension id, feature id].
                        if (tempJarEntry1.getName().equals("extension.xml")) { //$NON-NLS-1$
                            InputStream inputStream = changedJarFile
                                    .getInputStream(tempJarEntry1);
                            String[] id = getExtensionIdAndFeatureIDFromXmlInputStream(inputStream);
                            mActionIdSet.add(id);
                            break;
                        }
                    }
                    changedJarFile.close();
                    // The temp copy is deleted right away. deleteOnExit covers the case where that
                    // immediate delete does not succeed.
                    File file = new File(url);
                    file.deleteOnExit();
                    file.delete();
                } else {
                    JarEntry spdJarEntry = getSPD();
                    if (null != spdJarEntry) {
                        String url = unJarEntryFromJarFile(jarFile, spdJarEntry);
                        if (url == null) {
                            throw new IOException("Cannot extract " + spdJarEntry.getName()); //$NON-NLS-1$
                        }
                        JarFile changedJarFile = new JarFile(url);
                        Enumeration _entries = changedJarFile.entries();
                        while (_entries.hasMoreElements()) {
                            JarEntry tempJarEntry = (JarEntry) _entries.nextElement();
                            String entryName = tempJarEntry.getName();
                            // A suffix test that ignores case: it compares the last four
                            // characters of the name with ".xml", so "Dialog.XML" matches at
                            // offset 6. Names shorter than four characters give a negative offset,
                            // and regionMatches then returns false.
                            if (XML_FILE_EXT.regionMatches(true, 0, entryName, entryName.length()
                                    - XML_FILE_EXT.length(), XML_FILE_EXT.length())) {
                                InputStream is = changedJarFile.getInputStream(tempJarEntry);
                                // Slot 0 stays empty in this branch and slot 1 holds the action
                                // id. The pair has the same shape as in the .cfe branch, so
                                // getCustomDialogInfoMap treats both alike.
                                String[] id = new String[2];
                                id[0] = ""; //$NON-NLS-1$
                                id[1] = getActionIdFromXmlInputStream(is);
                                mActionIdSet.add(id);
                                break; // only care about one action id
                            }
                        }
                        changedJarFile.close();
                        File file = new File(url);
                        file.deleteOnExit();
                        file.delete();
                    }
                }
            } catch (IOException | SAXException | ParserConfigurationException e) {
                // IO and parse errors are printed, and the set is returned as it stands, possibly
                // empty.
                e.printStackTrace();
            }
        }
        return mActionIdSet;
    }

    // Keeps bundle XML from pulling in external entities or DTDs
    private static void disableExternalEntities(DocumentBuilderFactory documentBuilderFactory)
            throws ParserConfigurationException {
        // setFeature throws ParserConfigurationException when the parser does not support a
        // feature. Each caller either declares that exception or catches it, so an unsupported
        // parser makes the lookup fail rather than parse with these settings off.
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
        documentBuilderFactory.setXIncludeAware(false);
        documentBuilderFactory.setExpandEntityReferences(false);
    }

    /**
     * Returns [id of the first ExtensionDetails element, id of the first Feature element],
     * searched anywhere in the document. A missing element leaves "", and getAttribute returns ""
     * for a missing attribute, so neither slot is null.
     */
    private String[] getExtensionIdAndFeatureIDFromXmlInputStream(InputStream is)
            throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        disableExternalEntities(documentBuilderFactory);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder.parse(is);
        document.getDocumentElement().normalize();
        String[] ids = new String[2];
        ids[0] = ""; //$NON-NLS-1$
        ids[1] = ""; //$NON-NLS-1$
        NodeList extensionDetailsNodes = document.
                getElementsByTagName("ExtensionDetails"); //$NON-NLS-1$
        if (null != extensionDetailsNodes && extensionDetailsNodes.getLength() > 0) {
            Element extensionDetails = (Element) extensionDetailsNodes.item(0);
            ids[0] = extensionDetails.getAttribute("id"); //$NON-NLS-1$
        }
        NodeList featureNodes = document.getElementsByTagName("Feature"); //$NON-NLS-1$
        if (null != featureNodes && featureNodes.getLength() > 0) {
            Element feature = (Element) featureNodes.item(0);
            ids[1] = feature.getAttribute("id"); //$NON-NLS-1$
        }
        return ids;
    }

    /**
     * Removes every "_action" occurrence from the attribute, so "openDialog_action" becomes
     * "openDialog".
     */
    private String getActionIdFromXmlInputStream(InputStream is) throws ParserConfigurationException,
            SAXException, IOException {
        String actionId = null;
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        disableExternalEntities(documentBuilderFactory);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder.parse(is);
        document.getDocumentElement().normalize();
        NodeList userInterfaceNodes = document.
                getElementsByTagName("UserInterface"); //$NON-NLS-1$
        if (null != userInterfaceNodes) {
            for (int i = 0; i < userInterfaceNodes.getLength(); i++) {
                Node userInterfaceNode = userInterfaceNodes.item(i);
                // Only element nodes are inspected. The first "MenuItem" under the first such
                // "UserInterface" that holds one decides the result.
                if (userInterfaceNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element userInterfaceElement = (Element) userInterfaceNode;
                    NodeList menuItemNodes = userInterfaceElement.getElementsByTagName("MenuItem"); //$NON-NLS-1$
                    if (null != menuItemNodes && menuItemNodes.getLength() > 0) {
                        Element menuItemElement = (Element) menuItemNodes.item(0);
                        actionId = menuItemElement.getAttribute("action"); //$NON-NLS-1$
                        return actionId.replace("_action", ""); //$NON-NLS-1$  //$NON-NLS-2$
                    }
                }
            }
        }
        // The result is null when no "UserInterface" element holds a "MenuItem".
        return actionId;
    }

    /**
     * The result is cached once it is non-null. With Command-Specs set, each comma-separated name
     * has its spaces changed to underscores and is opened as a file under getXmlFilePath(); the
     * root element's Name attribute is collected. No suffix is added, so the attribute values must
     * already carry it. A file that fails to parse is printed and skipped, so the vector can hold
     * fewer names than the list.
     */
    @Override
    public Vector<String> getExtensionCommands() {
        if (mExtensionCommands == null) {
            if (mCommandSpecs != null) {
                mExtensionCommands = new Vector<String>();
                // Splits with no trimming, so "A, B" yields "A" and " B", and the second becomes
                // "_B" after the space is replaced.
                String[] commands = mCommandSpecs.split(",");
                for (String command : commands) {
                    String xmlPath = getXmlFilePath() + File.separator + command.replace(' ', '_');
                    ComponentState.trace("ExtensionBundleHelper::getExtensionCommands(): About to open " + xmlPath);
                    try {
                        File xmlFile = new File(xmlPath);
                        FileInputStream fis = new FileInputStream(xmlFile);
                        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                        disableExternalEntities(documentBuilderFactory);
                        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                        Document document = documentBuilder.parse(fis);
                        document.getDocumentElement().normalize();
                        // getAttribute gives "" when Name is absent.
                        String nameFromXML = document.getDocumentElement().getAttribute("Name");
                        if (nameFromXML != null) {
                            mExtensionCommands.add(nameFromXML);
                            continue;
                        }
                        ComponentState.trace("ExtensionBundleHelper::getExtensionCommands(): Warning - no Name element " + xmlPath);
                    } catch (IOException | ParserConfigurationException | SAXException e) {
                        e.printStackTrace();
                    }
                }
            } else if (!mMiscFilesSet.isEmpty()) {
                // JSON files are resolved in the bundle's own folder, whereas the XML files above
                // are resolved one level higher.
                final String parent = mExtensionZipFile.getParent();
                for (String misc : mMiscFilesSet) {
                    if (misc.endsWith("-properties.json")) {
                        try {
                            StringBuilder jsonData = new StringBuilder();
                            BufferedReader br = new BufferedReader(new FileReader(parent + File.separator + misc));
                            String line;
                            while ((line = br.readLine()) != null) {
                                jsonData.append(line);
                            }
                            // Lines are joined without separators. In JSON, line breaks outside
                            // strings are only whitespace, so the parse result is unchanged.
                            JSONObject jobj = JSONObject.parse(jsonData.toString());
                            JSONObject syntax = (JSONObject) jobj.get("syntax");
                            if (null != syntax) {
                                String name = (String) syntax.get("name");
                                if (null != name && !name.isEmpty()) {
                                    // The first file with a non-empty syntax.name wins, and the
                                    // vector holds only that name. If no file qualifies,
                                    // mExtensionCommands stays null and is recomputed on the next
                                    // call.
                                    mExtensionCommands = new Vector<String>();
                                    mExtensionCommands.add(name);
                                    break;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return mExtensionCommands;
    }

    /**
     * For each [id, feature] pair, asks ExtensionManageUtil for a location array. Element 0 is the
     * label, and the rest are joined with a newline after each: ["Label", "Analyze", "Custom"]
     * maps "Label" to "Analyze\nCustom\n". Arrays shorter than two are skipped, and a repeated
     * label keeps its last location.
     */
    @Override
    public HashMap<String, String> getCustomDialogInfoMap() {
        Set<String[]> actionIds = getActionIds();
        HashMap<String, String> retValMap = new HashMap<String, String>();
        if (actionIds != null && !actionIds.isEmpty()) {
            for (String[] actionIdAndFeature : actionIds) {
                final String[] menuNodeLoc = ExtensionManageUtil.getInstance().getMenuOrNodeLocation(actionIdAndFeature[0], actionIdAndFeature[1]);
                if (menuNodeLoc != null && menuNodeLoc.length > 1) {
                    String dialogLabel = menuNodeLoc[0];
                    StringBuilder dialogLocation = new StringBuilder();
                    for (int i = 1; i < menuNodeLoc.length; i++) {
                        dialogLocation.append(menuNodeLoc[i]).append("\n");
                    }
                    retValMap.put(dialogLabel, dialogLocation.toString());
                }

            }
        }
        return (HashMap<String, String>) retValMap.clone();
    }
}
