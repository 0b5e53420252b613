/*
 * Keeps the bundle's manifest values as strings, which value() stops from ever being null, plus
 * ordered sets of manifest-listed file names and a set of full paths to files unpacked into a
 * private temporary directory. The opening constructor fills both from an existing jar, the
 * setters and set operations let the editor change them, and createExtensionPackage turns the
 * fields back into manifest attributes and packs the path set's files. Empty values are dropped
 * when writing, so a round trip keeps only non-empty attributes. Of an opened bundle's files, only
 * root-level ones are tracked as paths; nested files are packed again only when they sit inside
 * the translation catalogues folder, which addFolder writes whole.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JFrame;

/**
 * The editable model of an extension bundle (.spe, .spxt or .mpe): its manifest fields and the
 * files it packs. A new container starts empty; a container opened from a bundle reads the
 * bundle's manifest and unpacks its files into the container's temporary name directory, so the
 * bundle can be edited and written again with createExtensionPackage.
 */
public class ExtensionPropertyContainer {

	/**
	 * Each string field starts as "" and every setter passes through value(), so these getters
	 * never return null.
	 */
	private String mName = "";
	private String mSummary = "";
	private String mVersion = "";
	private String mStatsVersion = "";
	private String mTargetFilePath = "";
	private String mDescription = "";
	private String mAuthor = "";
	private String mReleaseDate = "";
	private String mLinks = "";
	private String mKeywords = "";
	private String mPlatforms = "";
	private String mMaxStatsVersion = "";
	private String mPythonVersion = "";
	private String mPythonPackages = "";
	private String mRPackages = "";
	private String mTranslationCataloguesPath = "";
	/**
	 * These two flags build the Plugins attribute and decide whether the Python and R attributes
	 * are written at all.
	 */
	private boolean mRequiresPython;
	private boolean mRequiresR;

	/** full paths of every file packed in the bundle */
	private Set<String> mAllFileWithPath = new LinkedHashSet<String>();
	/** file names, as listed in the manifest */
	private Set<String> mDialogSpecsSet = new LinkedHashSet<String>();
	private Set<String> mCommandSpecsSet = new LinkedHashSet<String>();
	private Set<String> mCodeFilesSet = new LinkedHashSet<String>();
	private Set<String> mMiscFilesSet = new LinkedHashSet<String>();
	private Set<String> mPythonModulesSet = new LinkedHashSet<String>();
	private Set<String> mRLocationSet = new LinkedHashSet<String>();
	private Set<String> mRequiredExtensions = new LinkedHashSet<String>();
	/** translation folder of each dialog spec (.cfe name -> folder) */
	private Hashtable<String, String> mCDBTransFolders = new Hashtable<String, String>();

	private File mTempNameDirectory;
	/**
	 * Null for a new container, which isSpeFileOK counts as usable; otherwise the bundle it was
	 * opened from or that setSPEfile assigned.
	 */
	private File mSPEfile;
	/**
	 * Changes only through setModified; the other setters and createExtensionPackage leave it as
	 * it is.
	 */
	private boolean mModified;

	/**
	 * A new, empty extension bundle with its own temporary name directory.
	 */
	public ExtensionPropertyContainer() {
		try {
			// Made under the builder's temp dir with prefix "extension" and a unique suffix, so no
			// two containers share a directory.
			mTempNameDirectory = Files.createTempDirectory(BuilderUtil.getInstance().getTempDir().toPath(), "extension").toFile();
		} catch (IOException e) {
			// Rethrown unchecked, so this constructor declares no exception and callers cannot
			// handle the failure separately.
			throw new IllegalStateException(e);
		}
		// deleteOnExit removes a directory at exit only if it is empty by then, as File.delete
		// does.
		mTempNameDirectory.deleteOnExit();
	}

	/**
	 * Opens the extension bundle at bundlePath: reads its manifest and unpacks its files (and its
	 * translation catalogues folder) into the temporary name directory.
	 */
	public ExtensionPropertyContainer(String bundlePath) throws IOException {
		// Runs the empty constructor first so the temp directory exists before any entry is
		// unpacked into it.
		this();
		File bundle = new File(bundlePath);
		SPEManifestHelper manifest = new SPEManifestHelper(bundle);
		// The raw attributes supply the Python and R package lists, which createExtensionPackage
		// writes back under the same names.
		Attributes attributes = manifest.getAttributes();
		mName = value(manifest.getBundleName());
		mSummary = value(manifest.getEnglishSummary());
		mDescription = value(manifest.getEnglishDescription());
		mVersion = value(manifest.getVersion());
		mStatsVersion = value(manifest.getProductVersion());
		mMaxStatsVersion = value(manifest.getMaxStatsVersion());
		mAuthor = value(manifest.getAuthor());
		mReleaseDate = value(manifest.getDate());
		mLinks = value(manifest.getLinks());
		mKeywords = value(manifest.getKeywords());
		mPlatforms = value(manifest.getPlatforms());
		mPythonVersion = value(manifest.getPythonVersion());
		mPythonPackages = value(attributes.getValue("Python-Modules"));
		mRPackages = value(attributes.getValue("R-Packages"));
		mRequiresPython = manifest.isPythonPluginInstalled();
		mRequiresR = manifest.isRPluginInstalled();
		mDialogSpecsSet.addAll(manifest.getDialogSpecsSet());
		mCommandSpecsSet.addAll(manifest.getCommandSpecsSet());
		mCodeFilesSet.addAll(manifest.getCodeFilesSet());
		mMiscFilesSet.addAll(manifest.getMiscFilesSet());
		mPythonModulesSet.addAll(manifest.getPythonModulesSet());
		mRLocationSet.addAll(manifest.getRLocationSet());
		mRequiredExtensions.addAll(manifest.getRequiredExtensionModulesSet());
		// Kept as the manifest's relative folder name and resolved against the temp directory only
		// after unpacking.
		String catalogues = manifest.getTranslationCataloguesPath();

		JarFile jar = new JarFile(bundle);
		try {
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
				JarEntry entry = entries.nextElement();
				String name = entry.getName();
				// Directory entries are skipped because each file's parents are created below, and
				// META-INF holds the manifest already read.
				if (entry.isDirectory() || name.startsWith("META-INF/")) {
					continue;
				}
				File file = new File(mTempNameDirectory, name);
				// Rejects any entry whose canonical path leaves the temp directory, such as
				// "../x.py"; the added separator keeps a sibling such as extension123abc from
				// passing as inside extension123.
				if (!file.getCanonicalPath().startsWith(mTempNameDirectory.getCanonicalPath() + File.separator)) {
					throw new IOException("Entry is outside of the target directory: " + name); //$NON-NLS-1$
				}
				// Creates the folders of nested entries such as "cat/de/x.properties" before the
				// copy.
				file.getParentFile().mkdirs();
				InputStream in = jar.getInputStream(entry);
				try {
					// A repeated entry name overwrites the earlier copy instead of failing.
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} finally {
					in.close();
				}
				// Only root-level names enter mAllFileWithPath; nested files stay on disk and
				// return to a jar only through the catalogues folder.
				if (name.indexOf('/') < 0) {
					mAllFileWithPath.add(file.getAbsolutePath());
				}
			}
		} finally {
			jar.close();
		}
		// A missing or empty attribute leaves the path "", which createExtensionPackage reads as
		// no catalogues folder.
		if (catalogues != null && catalogues.length() > 0) {
			mTranslationCataloguesPath = new File(mTempNameDirectory, catalogues).getAbsolutePath();
		}
		// Both point at the opened bundle, so isSpeFileOK holds while the file exists and
		// getTargetFile names the same bundle.
		mSPEfile = bundle;
		mTargetFilePath = bundle.getAbsolutePath();
	}

	/**
	 * Maps null to "" so the fields and the length check in put see one empty form.
	 */
	private static String value(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Writes the bundle to target: a jar whose manifest holds the properties and which packs every
	 * file of getAllFileWithPath at its root, plus the translation catalogues folder. The last
	 * argument (data-mining bundle, or rewrite of an existing bundle) does not change what is
	 * written. Reports a failure to the user when owner is given.
	 *
	 * @return true when the bundle was written
	 */
	public boolean createExtensionPackage(File target, JFrame owner, boolean isMpeOrRewrite) {
		return createExtensionPackage(target, owner);
	}

	public boolean createExtensionPackage(File target, JFrame owner) {
		// A null target returns false without any dialog, even when owner is given.
		if (target == null) {
			return false;
		}
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		put(attributes, "Name", mName);
		put(attributes, "Summary", mSummary);
		put(attributes, "Description", mDescription);
		put(attributes, "Author", mAuthor);
		put(attributes, "Version", mVersion);
		put(attributes, "Product-Version", mStatsVersion);
		put(attributes, "Product-Version-Maximum", mMaxStatsVersion);
		put(attributes, "Date", mReleaseDate);
		put(attributes, "Links", mLinks);
		put(attributes, "Categories", mKeywords);
		put(attributes, "Platforms", mPlatforms);
		// Both flags give "Python,R", one flag gives its own name, and neither gives "", which put
		// skips, so no Plugins line is written.
		put(attributes, "Plugins", mRequiresPython ? (mRequiresR ? "Python,R" : "Python") : (mRequiresR ? "R" : ""));
		// Python and R values are written only while their flag is on; values kept after the flag
		// is cleared stay in the fields but not in the jar.
		if (mRequiresPython) {
			put(attributes, "Python-Version", mPythonVersion);
			put(attributes, "Python-Modules", mPythonPackages);
		}
		if (mRequiresR) {
			put(attributes, "R-Packages", mRPackages);
		}
		// Each set is joined in its iteration order with commas; an empty set joins to "" and its
		// attribute is left out.
		put(attributes, "Extension-Bundles", String.join(",", mRequiredExtensions));
		put(attributes, "Dialog-Specs", String.join(",", mDialogSpecsSet));
		put(attributes, "Command-Specs", String.join(",", mCommandSpecsSet));
		put(attributes, "Code-Files", String.join(",", mCodeFilesSet));
		// The Python module and R location sets get no attribute here.
		put(attributes, "Misc-Files", String.join(",", mMiscFilesSet));
		// An empty path, or one that no longer names a directory, leaves the catalogues out of
		// both the manifest and the jar.
		File catalogues = mTranslationCataloguesPath.length() > 0 ? new File(mTranslationCataloguesPath) : null;
		if (catalogues != null && catalogues.isDirectory()) {
			put(attributes, "Translation-Catalogues", catalogues.getName());
		}

		File temp = null;
		try {
			// The jar is written to a temp file beside the target, and only the final move touches
			// the target, so a failed write leaves the old bundle intact.
			File parent = target.getAbsoluteFile().getParentFile();
			temp = File.createTempFile("bundle", ".tmp", parent);
			FileOutputStream out = new FileOutputStream(temp);
			JarOutputStream jar;
			try {
				// The JarOutputStream constructor writes the manifest; if that fails, jar is never
				// assigned, so the raw stream is closed here.
				jar = new JarOutputStream(out, manifest);
			} catch (IOException e) {
				out.close();
				throw e;
			}
			try {
				// Every file lands at the jar root, so entries are keyed by bare name; for two
				// paths with the same name, the first in set order is packed and the rest are
				// skipped.
				Set<String> written = new HashSet<String>();
				for (String path : mAllFileWithPath) {
					File file = new File(path);
					// Paths whose file no longer exists or is not a regular file are skipped
					// without notice.
					if (file.isFile() && written.add(file.getName())) {
						addEntry(jar, file.getName(), file);
					}
				}
				if (catalogues != null && catalogues.isDirectory()) {
					addFolder(jar, catalogues.getName(), catalogues);
				}
			} finally {
				// Closing the jar writes its central directory, which must be done before the file
				// is moved into place.
				jar.close();
			}
			Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			// Any IOException deletes the partial temp file and returns false, leaving the target
			// as it was.
			if (temp != null) {
				temp.delete();
			}
			e.printStackTrace();
			if (owner != null) {
				BuilderAlertPane.showErrorMessageDialog(owner,
						BuilderResUtil.getString("ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE") + "\n" + target.getPath(), //$NON-NLS-1$
						BuilderUtil.getInstance().getAppVersionString());
			}
			return false;
		}
	}

	/**
	 * Empty values are left out rather than written as blank attributes.
	 */
	private static void put(Attributes attributes, String name, String value) {
		if (value != null && value.length() > 0) {
			attributes.putValue(name, value);
		}
	}

	/**
	 * Opens the entry, streams the whole file into it and closes the entry, leaving the jar open
	 * for the next one.
	 */
	private static void addEntry(JarOutputStream jar, String name, File file) throws IOException {
		jar.putNextEntry(new JarEntry(name));
		FileInputStream in = new FileInputStream(file);
		try {
			in.transferTo(jar);
		} finally {
			in.close();
		}
		jar.closeEntry();
	}

	/** A folder entry comes before the entries it holds, as the installer reads them in order. */
	private static void addFolder(JarOutputStream jar, String name, File folder) throws IOException {
		// The trailing slash marks a directory entry, so even an empty folder appears in the jar.
		jar.putNextEntry(new JarEntry(name + "/"));
		jar.closeEntry();
		File[] children = folder.listFiles();
		// listFiles gives null on an I/O error, and then only the folder entry is written.
		if (children == null) {
			return;
		}
		// Names grow by one level per call; file x in sub-folder de of folder cat is written as
		// "cat/de/x".
		for (File child : children) {
			if (child.isDirectory()) {
				addFolder(jar, name + "/" + child.getName(), child);
			} else {
				addEntry(jar, name + "/" + child.getName(), child);
			}
		}
	}

	/**
	 * True unless the container names a bundle file that is not there: a new container (its
	 * defaults, e.g. the minimum host version) and one opened from or written to a bundle are usable.
	 */
	public boolean isSpeFileOK() {
		return mSPEfile == null || mSPEfile.isFile();
	}

	public boolean isModified() {
		return mModified;
	}

	public void setModified(boolean modified) {
		mModified = modified;
	}

	public File getTempNameDirectory() {
		return mTempNameDirectory;
	}

	public File getSPEfile() {
		return mSPEfile;
	}

	public void setSPEfile(File speFile) {
		mSPEfile = speFile;
	}

	public File getTargetFile() {
		return new File(mTargetFilePath);
	}

	/**
	 * Matches the bare name as listed in the manifest, not a full path.
	 */
	public boolean isDialogExist(String cfeName) {
		return mDialogSpecsSet.contains(cfeName);
	}

	public void addCFEfileWithPath(String path) {
		// Adds only the path that gets packed; the manifest listing is separate and needs
		// addOneCFEfileName as well.
		mAllFileWithPath.add(path);
	}

	public void addOneCFEfileName(String cfeName) {
		mDialogSpecsSet.add(cfeName);
	}

	public void removeOneDialogSpec(String cfeName) {
		mDialogSpecsSet.remove(cfeName);
	}

	public void removeOneDialogPath(String path) {
		// Removes only an identical string, so a path spelled differently from the one added stays
		// packed.
		mAllFileWithPath.remove(path);
	}

	public void addToAllFileWithPath(Set<String> paths) {
		mAllFileWithPath.addAll(paths);
	}

	public Set<String> getAllFileWithPath() {
		// Returns the live set, so caller changes alter what createExtensionPackage packs.
		return mAllFileWithPath;
	}

	public void setAllFileWithPath(Set<String> paths) {
		// Replaces the set by reference; later adds and removes change the caller's set, and its
		// iteration order sets the jar order.
		mAllFileWithPath = paths;
	}

	/**
	 * The translation folder of the given dialog spec, or "" when it has none.
	 */
	public String getCDBTranfolder(String dialogSpec) {
		// A null dialogSpec throws NullPointerException, as Hashtable rejects null keys.
		return value(mCDBTransFolders.get(dialogSpec));
	}

	public void addCBDTransFolder(String dialogSpec, String folder) {
		// Hashtable rejects a null key or folder with NullPointerException.
		mCDBTransFolders.put(dialogSpec, folder);
	}

	public Set<String> getDialogSpecsSet() {
		return mDialogSpecsSet;
	}

	public void setDialogSpecsSet(Set<String> set) {
		mDialogSpecsSet = set;
	}

	public void setCommandSpecsSet(Set<String> set) {
		mCommandSpecsSet = set;
	}

	public void setCodeFilesSet(Set<String> set) {
		mCodeFilesSet = set;
	}

	public Set<String> getMiscFilesSet() {
		return mMiscFilesSet;
	}

	public void setMiscFilesSet(Set<String> set) {
		mMiscFilesSet = set;
	}

	public Set<String> getPythonModulesSet() {
		return mPythonModulesSet;
	}

	public void setPythonModulesSet(Set<String> set) {
		mPythonModulesSet = set;
	}

	public Set<String> getRLocationSet() {
		return mRLocationSet;
	}

	public void setRLocationSet(Set<String> set) {
		mRLocationSet = set;
	}

	public Set<String> getRequiredExtensions() {
		return mRequiredExtensions;
	}

	public void setRequiredExtensions(Set<String> set) {
		mRequiredExtensions = set;
	}

	public boolean requiresPython() {
		return mRequiresPython;
	}

	public void setRequiresPython(boolean requires) {
		mRequiresPython = requires;
	}

	public boolean requiresR() {
		return mRequiresR;
	}

	public void setRequiresR(boolean requires) {
		mRequiresR = requires;
	}

	/** The comma-separated module list, as built from the optional tab (a trailing line end is dropped). */
	public void setPythonPackages(String packages) {
		mPythonPackages = value(packages).trim();
	}

	public void setRPackages(String packages) {
		// Trimmed like the Python list, and written only while requiresR is true.
		mRPackages = value(packages).trim();
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = value(name);
	}

	public String getSummary() {
		return mSummary;
	}

	public void setSummary(String summary) {
		mSummary = value(summary);
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String version) {
		mVersion = value(version);
	}

	public String getStatsVersion() {
		return mStatsVersion;
	}

	public void setStatsVersion(String version) {
		mStatsVersion = value(version);
	}

	public String getTargetFilePath() {
		return mTargetFilePath;
	}

	public void setTargetFilePath(String path) {
		// createExtensionPackage takes its target as an argument, so this path only affects
		// getTargetFilePath and getTargetFile.
		mTargetFilePath = value(path);
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = value(description);
	}

	public String getAuthor() {
		return mAuthor;
	}

	public void setAuthor(String author) {
		mAuthor = value(author);
	}

	public String getReleaseDate() {
		return mReleaseDate;
	}

	public void setReleaseDate(String date) {
		mReleaseDate = value(date);
	}

	public String getLinks() {
		return mLinks;
	}

	public void setLinks(String links) {
		mLinks = value(links);
	}

	public String getKeywords() {
		return mKeywords;
	}

	public void setKeywords(String keywords) {
		mKeywords = value(keywords);
	}

	public String getPlatforms() {
		return mPlatforms;
	}

	public void setPlatforms(String platforms) {
		mPlatforms = value(platforms);
	}

	public String getMaxStatsVersion() {
		return mMaxStatsVersion;
	}

	public void setMaxStatsVersion(String version) {
		mMaxStatsVersion = value(version);
	}

	public String getPythonVersion() {
		return mPythonVersion;
	}

	public void setPythonVersion(String version) {
		mPythonVersion = value(version);
	}

	public String getTranslationCataloguesPath() {
		return mTranslationCataloguesPath;
	}

	public void setTranslationCataloguesPath(String path) {
		// Stored as given; createExtensionPackage packs it only if it then names an existing
		// directory, under its last path element.
		mTranslationCataloguesPath = value(path);
	}
}
