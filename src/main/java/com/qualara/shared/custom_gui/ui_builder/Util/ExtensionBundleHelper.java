package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.uitools.util.PASWFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Enumeration;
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
 * This class provides accessor methods to get the values of the extension specific attributes
 * specified in the extension bundle manifest file.
 */
public class ExtensionBundleHelper {

	private File mExtensionZipFile;
	private String mName;
	private String mSummary;
	private String mDescription;
	private String mAuthor;
	private String mReleaseDate;
	private String mVersion;
	private String mStatsVersion;
	private String mTargetFilePath;
	private String mLinks;
	private String mCategories;
	private String mTranslationCataloguesPath;
	private Vector<String> mExtensionCommands;
	private boolean mRequiresPython;
	private String mPythonPackages;
	private boolean mRequiresR;
        private String mRPackages;
	private String mActionId = null;
	private String mCommandSpecs;

        private Set<String> mDialogSpecsSet;
        private Set<String> mCommandSpecsSet;
        private Set<String> mCodeFilesSet;
        private Set<String> mMiscFilesSet;
        private Set<String> mRLocationSet;
        private Set<String> mPythonModulesSet;

	private static final String XML_FILE_EXT = ".xml"; //$NON-NLS-1$

        private ExtensionBundleManifestHelper mManifestHelper;
        private static final String TERMS_OF_USE_ENTRY = "dWTermsOfUse/dWTermsOfUse.html";
        public static final String TERMS_OF_USE_FILE_NAME = "dWTermsOfUse.html";
        public static final String TERMS_OF_USE_FOLDER_NAME = "dWTermsOfUse";
	/**
	 * Constructor: Reads the manifest file from the jar file
	 *
	 * @param extensionZipFile the extension bundle's zipfile
	 */
	public ExtensionBundleHelper( File extensionZipFile) throws IOException {

		mExtensionZipFile = extensionZipFile;
		try {

                        mManifestHelper = new ExtensionBundleManifestHelper( mExtensionZipFile);

                        // Get the values of the extension specific attributes
                        mName = mManifestHelper.getBundleName();
			mSummary = mManifestHelper.getSummary();
                        mDescription = mManifestHelper.getDescription();
			mAuthor = mManifestHelper.getAuthor();
                        mReleaseDate = mManifestHelper.getDate();
			mVersion = mManifestHelper.getVersion();
			mStatsVersion = mManifestHelper.getProductVersion();
			mTargetFilePath = mManifestHelper.getTargetFilePath();
                        mLinks = mManifestHelper.getLinks();
                        mCategories = mManifestHelper.getCategories();

			mRequiresPython = mManifestHelper.isPythonPluginInstalled();
			mRequiresR = mManifestHelper.isRPluginInstalled();
			mRequiresR = mManifestHelper.isRPluginInstalled();
			mTranslationCataloguesPath = mManifestHelper.getTranslationCataloguesPath();

                        mPythonPackages = mManifestHelper.getAttributes().getValue( "Python-Modules");
                        mRPackages = mManifestHelper.getAttributes().getValue( "R-Packages");
                        mCommandSpecs = mManifestHelper.getAttributes().getValue( "Command-Specs");

                        // get sets of dependencies //
                        mDialogSpecsSet = new HashSet<String>(mManifestHelper.getDialogSpecsSet());
                        mCommandSpecsSet = new HashSet<String>(mManifestHelper.getCommandSpecsSet());
                        mCodeFilesSet = new HashSet<String>( mManifestHelper.getCodeFilesSet());
                        mMiscFilesSet = new HashSet<String>( mManifestHelper.getMiscFilesSet());
                        mRLocationSet = new HashSet<String>( mManifestHelper.getRLocationSet());
                        mPythonModulesSet = new HashSet<String>( mManifestHelper.getPythonModulesSet());

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * returns the name of the extension bundle
	 */
	public String getName() {
		return mName;
	}

	/**
	 * returns the summary of the extension bundle
	 */
	public String getSummary() {
		return mSummary;
	}

        /**
	 * returns the english summary of the extension bundle
	 */
	public String getEnglishSummary() {
		return mManifestHelper.getEnglishSummary();
	}

	/**
	 * returns the english description of the extension bundle
	 */
	public String getEnglishDescription() {
		return mManifestHelper.getEnglishDescription();
	}

        /**
	 * returns the description of the extension bundle
	 */
	public String getDescription() {
		return mDescription;
	}

	/**
	 * returns the author of the extension bundle
	 */
	public String getAuthor() {
		return mAuthor;
	}

	/**
	 * returns the release date of the extension bundle
	 */
	public String getReleaseDate() {
		return mReleaseDate;
	}

	/**
	 * returns the version of the extension bundle
	 */
	public String getVersion() {
		return mVersion;
	}

	/**
	 * returns the statistics version of the extension bundle
	 */
	public String getStatsVersion() {
		return mStatsVersion;
	}

	/**
	 * returns the target file of the extension bundle
	 */
	public File getTargetFile() {
		return new File(mTargetFilePath);
	}

        /**
	 * returns the target file path of the extension bundle
	 */
	public String getTargetFilePath() {
		return mTargetFilePath;
	}

        /**
	 * returns the links for the extension bundle
	 */
	public String getLinks() {
		return mLinks;
	}

        /**
	 * returns the categories for the extension bundle
	 */
	public String getCategories() {
		return mCategories;
	}

	/**
	 * returns true iff the extension bundle requires Python plugin installed
	 */
	public boolean requiresPython() {
		return mRequiresPython;
	}

	/**
	 * returns comma-separated list of the required Python packages
	 */
	public String getPythonPackages() {
		return mPythonPackages;
	}

	/**
	 * returns true iff the extension bundle requires R plugin installed
	 */
	public boolean requiresR() {
		return mRequiresR;
	}

	/**
	 * returns comma-separated list of the required R packages
	 */
	public String getRPackages() {
		return mRPackages;
	}

	/***
	 * returns the translation catalogues path
	 */
	public String getTranslationCataloguesPath() {
		return mTranslationCataloguesPath;
	}

        /***
         *  Gets a list all the supporting dialog spec files.
         *
         * @return Set of string which are path to the dialog spec files
         */
        public Set<String> getDialogSpecsSet() {
                return mDialogSpecsSet;
        }

        /***
         *  Gets a list all the supporting command spec files.
         *
         * @return Set of string which are path to the command spec files
         */
        public Set<String> getCommandSpecsSet() {
                return mCommandSpecsSet;
        }

        /***
         *  Gets a list all the supporting code files.
         *
         * @return Set of string which are path to the code files
         */
        public Set<String> getCodeFilesSet() {
                return mCodeFilesSet;
        }

        /***
         *  Gets a list all the supporting miscellaneous files.
         *
         * @return Set of string which are path to the miscellaneous files
         */
        public Set<String> getMiscFilesSet() {
                return mMiscFilesSet;
        }

        /***
         *  Gets the set of R locations listed in the manifest.
         *
         * @return Set of R location strings
         */
        public Set<String> getRLocationSet() {
                return mRLocationSet;
        }

        /***
         *  Gets the set of Python modules listed in the manifest.
         *
         * @return Set of Python module strings
         */
        public Set<String> getPythonModulesSet() {
                return mPythonModulesSet;
        }

        /***
         * Unzip the contents of the translation catalogues directory.
         * First get the path to the translation catalogues directory and open the bundle's target file.
         * Then create a JarInputStream from that and unzip it into the given target directory.
         *
         * @param targetDir  -- The path to extract to
         *
         * returns true if all translation files are successfully extracted
         */
	public boolean unzipTranslationCataloguesDirectory(File targetDir) {

                boolean completed = false;
		// 'Translation-Catalogs' JarInputStream
		JarInputStream tcJis = null;

		try {

			 // Create new JarInputStream from the bundle's target file.
			FileInputStream fis = new FileInputStream(getTargetFile());
			tcJis = new JarInputStream(fis);

			// Get path to Translation-Catalogues directory from the manifest file of the jar file
			String tcDir = mManifestHelper.getTranslationCataloguesPath();

			// Unjar the Translation-Catalogues directory
			completed = unJarTranslationCataloguesToDirectory( tcJis, targetDir.getAbsolutePath(), tcDir);

			tcJis.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
                } catch (IOException e) {
                    try {
                        if( null != tcJis) {
                            tcJis.close();
                        }
                    } catch (IOException closeEx) {
                        ;
                    }
                    e.printStackTrace();
		}

                return completed;
	}

        /***
         * Unjars a directory from a jar (zip) file.
         * Given a target directory and the directory name within the jar file,
         * will attempt to recreate the files + paths contained within that directory.
         * NOTE: the targetDirectory must already exist.
         *
         * @param jis -- The JarInputStream. This is an inputstream of the binary type that contains jar contents. It expects that
         * perhaps prior actions have retrieved it from a jar entry within a jar file.
         * @param targetDirectory  -- The path and directory name to extract to
         * @param zipDirectory -- The path and directory name contained within the jar file to extract
         *
         * returns true if all files are successfully extracted
         */

        public static boolean unJarTranslationCataloguesToDirectory(JarInputStream jis, String targetDirectory, String zipDirectory)
                throws IOException
        {
            // Extraction is a single pass: nothing is written until the directory entry equal to
            // the translation catalogues path has been seen; after that only entries below it and
            // the terms-of-use file are written. Entries before that point are skipped, and the
            // flag is never cleared again.
            boolean inTranslationDirectory = false;
            boolean directoryProcessedSuccessfully = true;
            String fileName;

            // read all jar or zip entries ...
            JarEntry je = jis.getNextJarEntry();
            while (je != null) {

                // looking for zip directory to extract ...
                if (je.isDirectory()) {
                    fileName = je.getName();
                    // need to make this file name with no trailing slash.
                    fileName = fileName.substring(0, fileName.length() - 1);
                    // Convert the file name to the separator
                    fileName = getOSTypeSlashifiedPath(fileName);
                    // Once inside, each later directory entry below the catalogue directory is
                    // created with mkdir, not mkdirs. This relies on a parent directory entry
                    // coming before its children in the stream.
                    if (inTranslationDirectory) {
                        // we passed the zip directory start ...
                        boolean madeDirectory = !fileName.startsWith(zipDirectory + File.separator)
                                || makeDirectoryFromFullAndRelativePaths(targetDirectory, fileName);
                        if (!madeDirectory) {
                            // mkdir has failed or target directory may not exist ...
                            // immediately return.
                            directoryProcessedSuccessfully = false;
                            break;
                        }
                    } else {
                        // Ignore any META-INF related entry. Extraction starts at the directory
                        // whose path equals the translation catalogues path.
                        if( !fileName.equals("META-INF")) { //It won't match "META-INF" // $NON-NLS-1$
                            // A null path from the manifest never matches, so the loop reads every
                            // entry, extracts nothing and returns true.
                            if (zipDirectory != null && zipDirectory.equals(fileName)) {
                                inTranslationDirectory = true;
                                // create translation directory
                                boolean madeDirectory = makeDirectoryFromFullAndRelativePaths(targetDirectory, fileName);
                                if (!madeDirectory) {
                                    // mkdir has failed or target directory may not exist ...
                                    // immediately return.
                                    directoryProcessedSuccessfully = false;
                                    break;
                                }
                            }
                        }
                    }
                } else if (inTranslationDirectory
                        && (getOSTypeSlashifiedPath(je.getName()).startsWith(zipDirectory + File.separator)
                            || je.getName().contains(TERMS_OF_USE_FILE_NAME))) {
                    // we are at the correct zip directory ...
                    // so read the zip file
                    fileName = getOSTypeSlashifiedPath(je.getName());

                    // A terms-of-use file may sit outside the catalogue folder structure, so its
                    // folder is made with mkdirs ahead of the write.
                    if (fileName.contains(TERMS_OF_USE_FILE_NAME)) {
                        String termsOfUseFolder = targetDirectory + File.separator + TERMS_OF_USE_FOLDER_NAME;
                        File termsOfUseDirectory = new File(termsOfUseFolder);
                        // create terms of use directory
                        termsOfUseDirectory.mkdirs();
                    }

                    // write it out to the local directory ...
                    String outputFileName = targetDirectory + File.separator + fileName;
                    // Stops extraction when the resolved path escapes targetDirectory, for example
                    // an entry containing "..". The whole call then reports failure.
                    if (!isWithinDirectory(targetDirectory, outputFileName)) {
                        directoryProcessedSuccessfully = false;
                        break;
                    }

                    // The whole entry is held in memory. If reading fails, readEntry throws and
                    // the file is not written.
                    ByteBuffer buffer = readEntry(jis);

                    FileOutputStream fos = new FileOutputStream(outputFileName);
                    try {
                        fos.write(buffer.array());
                    } catch (IOException ioe) {
                        fos.close();
                        directoryProcessedSuccessfully = false;
                        break;
                    }
                    fos.close();
                }

                // close this entry and read the next
                jis.closeEntry();
                je = jis.getNextJarEntry();
            }

            // close the jar/zip input stream ...
            jis.close();

            return directoryProcessedSuccessfully;
        }

        /**
         * Creates a directory from the directory it is currently in, and the directory desired to create.
         * @param targetDirectory
         * @param zipDirectory
         * @return true if the directory already exists or the mkdir succeeded.
         */

        private static boolean makeDirectoryFromFullAndRelativePaths(String targetDirectory, String zipDirectory) {
            // Shares the containment rule with file writes, so a directory entry such as "../x"
            // makes the whole extraction fail.
            String path = targetDirectory + File.separator + zipDirectory;
            if (!isWithinDirectory(targetDirectory, path)) {
                return false;
            }
            return (new File(path)).isDirectory() || (new File(path)).mkdir();
        }

        /**
         * Determines whether the given path resolves to a location below the given base directory.
         */
        private static boolean isWithinDirectory(String baseDirectory, String path) {
            try {
                // Both paths are made canonical so that ".." segments and symbolic links are
                // resolved before they are compared.
                String base = new File(baseDirectory).getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                // A trailing separator keeps "/tmp/a" from counting as the parent of "/tmp/ab".
                // The base directory itself does not count as inside, because its canonical path
                // lacks that separator.
                if (!base.endsWith(File.separator)) {
                    base += File.separator;
                }
                return target.startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }

        /**
	 * Replaces slashes to a separator appropriate to the OS
	 *
	 */
	private static String getOSTypeSlashifiedPath(String path) {
		// Zip entries normally use '/', so on Windows '/' is changed to '\'. On other systems any
		// '\' is changed to the native '/'.
		if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
			path = path.replace('/', File.separatorChar);
		} else {
			path = path.replace('\\', File.separatorChar);
		}
		return path;
	}


        /**
         * Save a given list of files (given by entry path strings) to a given directory.
         * @param filePaths - set of strings representing all files to extract from the extension bundle
         * @param targetDirectory - The target directory to save the files to
         * @return true if all files are successfully written
         */
        public boolean writeFilesToDirectory( Set<String> filePaths, File targetDirectory) {

            // Put the first and only directory to a vector to reuse the multiple file writer
            Vector<String> dirList = new Vector<String>();
            dirList.add( targetDirectory.getAbsolutePath());

            return writeFilesToFirstWritableDirectory( filePaths, dirList);
        }

        /**
         * Find the first writable directory and save all files to that directory.
         * If not, all file extractions fail.
         * @param filePaths - set of strings representing all files to extract from the extension bundle
         * @param dirList - A list of directories to try extracting files to,
         * in the order that they are provided.
         * @return true if all files are successfully written
         */
        public boolean writeFilesToFirstWritableDirectory( Set<String> filePaths, Vector<String> dirList) {

            // Only the first directory that exists and is writable is used. Later directories are
            // never tried, even when a file fails to extract into the first one.
            boolean allFilesCopied = true;
            boolean writeDirFound = false;
            File startDirectory = null;

            // See if a writable directory can be found
            for (String dirPath : dirList) {
                startDirectory = new File( dirPath);
                if (startDirectory.exists() &&
                    startDirectory.isDirectory() &&
                    PASWFileUtil.isWritable( startDirectory)) {

                    File bundleFile = getTargetFile();

                    // Each file reopens and rescans the whole bundle, so the cost grows with the
                    // number of files times the number of entries. The first failure stops the
                    // rest.
                    for( String filePath : filePaths) {
                        File extractedFile = readAndWriteBundleFile( bundleFile, startDirectory, filePath);
                        if( null == extractedFile) {
                            allFilesCopied = false;
                            break;
                        }
                    }

                    writeDirFound = true;
                    break;
                }
            }

            // Ensure writing from at least one starting directory
            if (!writeDirFound) {
                allFilesCopied = false;
            }

            return allFilesCopied;
        }

	/**
	 * Returns the extracted file, or null when the entry is absent, unreadable or outside
	 * targetDirectory. Errors are printed, not thrown.
	 */
	private File readAndWriteBundleFile( File bundleFile, File targetDirectory, String entryPath) {

            // if this file was successfully created, this will be its path and filename.
            File extractedFile = null;
            // bundle JarInputStream
            JarInputStream jis = null;

		try {

                        // Create new JarInputStream from the bundle file.
                        FileInputStream fis = new FileInputStream(bundleFile);
                        jis = new JarInputStream(fis);

			// read and parse it as jar file ...
                        extractedFile = readAndWriteFromJar( jis, targetDirectory, entryPath);

                        // close the jar/zip input stream ...
                        jis.close();

		} catch (IOException e) {
			e.printStackTrace();
                } catch (Exception e) {
			e.printStackTrace();
		} finally {
                        if( null != jis) {
                            try {
                                jis.close();
                            } catch (IOException closeEx) {
                                ;
                            }
                        }
		}

                return extractedFile;
	}


	private File readAndWriteFromJar( JarInputStream jis, File targetDirectory, String entryPath)
		throws IOException  {

                File extractedFile = null;

		// read all jar or zip entries ...
		JarEntry je = jis.getNextJarEntry();

                while (je != null) {

                    // looking for specified file to extract ...
                    String name = je.getName();
                    // Entry names are compared exactly, with the '/' separators and case kept.
                    // Only the first matching entry is written.
                    if (!name.equals( entryPath)) {
                        // continue looking
                        jis.closeEntry();
                        je = jis.getNextJarEntry();
                        continue;
                    }

                    // Throws, instead of returning null, so that an entry pointing outside the
                    // target is told apart from one that is not found. The caller turns both into
                    // null.
                    if (!isWithinDirectory(targetDirectory.getPath(), targetDirectory.getPath() + File.separator + name)) {
                        throw new IOException("Entry is outside of the target directory: " + name); //$NON-NLS-1$
                    }

		    ByteBuffer buffer = readEntry(jis);

		    // write it out to the local directory ...
                    FileOutputStream fos = new FileOutputStream(targetDirectory.getPath() + File.separator + name);
                    try {
                        fos.write( buffer.array());
                    } finally {
                        fos.close();
                    }

		    // close this entry and return success
		    jis.closeEntry();
                    extractedFile = new File( targetDirectory.getPath() + File.separator + name);

                    break;
                }

		return extractedFile;
	}

	public static ByteBuffer readEntry( JarInputStream jis) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		int data = 0;
                // The 50000-byte chunk size only limits each read call. The full entry still grows
                // in the ByteArrayOutputStream.
                int DATA_BUF_SZ = 50000;
                byte [] dataBuf = new byte[DATA_BUF_SZ];
		try {
			data = jis.read( dataBuf, 0, DATA_BUF_SZ);
			while (data != -1) {
				buffer.write( dataBuf, 0, data);
				data = jis.read(dataBuf, 0, DATA_BUF_SZ);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		return ByteBuffer.wrap(buffer.toByteArray());
	}

	/**
	 * Returns the grandparent of the bundle file: the parent directory's parent. Command spec XML
	 * files are looked up there. This throws if the bundle has fewer than two ancestor
	 * directories.
	 */
	private String getXmlFilePath() {
		File xmlFile = new File(mExtensionZipFile.getParent());
		return xmlFile.getParentFile().getAbsolutePath();
	}

        /**
	 * Determines whether the given extension contains
	 * a ReadMe.txt file.
	 *
	 * @return true if extension contains a ReadMe.txt file, false otherwise
	 */
	public boolean hasReadMeFile() throws IOException {
			boolean result = false;

			JarFile jarFile = new JarFile(mExtensionZipFile);

			// Get language of the current builder session
			String lang = BuilderUtil.getInstance().getAppLocale().getLanguage();
			// Retrieve the ReadMe text file
			String readmeFileName = "ReadMe_" + lang + ".txt"; // $NON-NLS-1$ $NON-NLS-2$  We first try to get the file for the current language
			// If not found, get the default file (ReadMe.txt)
			JarEntry jarEntry = jarFile.getJarEntry(readmeFileName);
			if( null == jarEntry) {
				jarEntry = jarFile.getJarEntry("ReadMe.txt");  // $NON-NLS-1$
				}
			if (jarEntry != null) {
				result = true;
			}

                    jarFile.close();

                    return result;
	 }

        /**
         * Determines whether the given extension contains
         * a Terms of Use file.
         *
         * @return true if extension contains a Terms of Use file, false otherwise
         */
        public boolean hasTermOfUseFile() throws IOException {
            boolean result = false;

            JarFile jarFile = new JarFile(mExtensionZipFile);

            JarEntry jarEntry = jarFile.getJarEntry(TERMS_OF_USE_ENTRY);
            if (jarEntry != null) {
                result = true;
            }

            jarFile.close();

            return result;
        }

        /**
	 * Returns the contents of the ReadMe text file in
	 * string format. The localized ReadMe file for the
	 * current language is used if present, otherwise
	 * the default ReadMe.txt.
	 *
	 * @return contents of the ReadMe file in string format
	 */
        public String getReadMeFileContents() throws IOException {
            JarFile jarFile = new JarFile(mExtensionZipFile);

            StringBuilder result = new StringBuilder();

            // Get language of the current builder session
            String lang = BuilderUtil.getInstance().getAppLocale().getLanguage();

            // Retrieve the ReadMe text file
            String readmeFileName = "ReadMe_" + lang + ".txt"; // $NON-NLS-1$ $NON-NLS-2$ We first try to get the file for the current language

            // If not found, get the default file (ReadMe.txt)
            JarEntry readmeFileEntry = jarFile.getJarEntry(readmeFileName);
            if( null == readmeFileEntry) {
                readmeFileEntry = jarFile.getJarEntry("ReadMe.txt");  // $NON-NLS-1$
            }
            if (readmeFileEntry != null) {
                InputStream stream = jarFile.getInputStream(readmeFileEntry);


                // Use the UTF-8 encoding (needed when the ReadMe contains non-ascii chars)
                InputStreamReader isr;
                try {
                    isr = new InputStreamReader(stream, "UTF-8");  // $NON-NLS-1$
                } catch (UnsupportedEncodingException uee) {
                    // Use default encoding
                    isr = new InputStreamReader(stream);
                }
                BufferedReader br = new BufferedReader(isr);

                String tempString;
                while( (tempString = br.readLine()) != null) {
                    // readLine strips the original line endings, so every line, the last included,
                    // ends with the platform separator. Line endings in the result are therefore
                    // not byte-for-byte the same as the file's.
                    result.append(tempString).append( System.getProperty("line.separator"));
                }

                br.close();
                isr.close();
                stream.close();
            }

            jarFile.close();

            // Returns an empty string when neither ReadMe entry exists.
            return result.toString();
        }

        /**
         * Returns the contents of the Terms of Use file in string
         * format, the default format is English
         *
         * @return contents of the Terms of Use file in string format
         * (the contents will be in html format)
         */
        public String getTermsOfUseFileContents() throws IOException {
            JarFile jarFile = new JarFile(mExtensionZipFile);

            StringBuilder result = new StringBuilder();

            // Language of the current builder session is looked up but not used
            BuilderUtil.getInstance().getAppLocale().getLanguage();

            // Retrieve the Terms of Use File
            String readmeFileName = TERMS_OF_USE_ENTRY;

            JarEntry termsofUseFileEntry = jarFile.getJarEntry(readmeFileName);

            if (termsofUseFileEntry != null) {
                InputStream stream = jarFile.getInputStream(termsofUseFileEntry);


                // Use the UTF-8 encoding (needed when the file contains non-ascii chars)
                InputStreamReader isr;
                try {
                    isr = new InputStreamReader(stream, "UTF-8");  // $NON-NLS-1$
                } catch (UnsupportedEncodingException uee) {
                    // Use default encoding
                    isr = new InputStreamReader(stream);
                }
                BufferedReader br = new BufferedReader(isr);

                String tempString;
                while ((tempString = br.readLine()) != null) {
                    result.append(tempString).append( System.getProperty("line.separator"));
                }

                br.close();
                isr.close();
                stream.close();
            }

            jarFile.close();

            // Returns an empty string when the entry is absent.
            return result.toString();
        }

        /**
	 * Returns the action Id from the given extension xml
	 *
	 * @return the action Id from the given extension xml
	 */
	public String getActionId() {

		// Caches only a non-null result. When no id is found, the lookup runs again on every call.
		if( mActionId == null) {
			// Spaces become '_', e.g. "My Ext" gives <UIExtensionsFolder>/My_Ext/My_Ext.xml.
			String displayName = getName().replace(' ', '_'); // Replace white space if exists with '_'
			//First check for the xml file in the extracted directory of the project properties directory
			StringBuilder builder = new StringBuilder();
			builder.append(BuilderUtil.getInstance().getUIExtensionsFolderPath());
			builder.append(File.separator);
			builder.append(displayName);
			builder.append(File.separator);
			builder.append(displayName);
			builder.append(XML_FILE_EXT);
			File xmlFile = new File(builder.toString());
			if (xmlFile.exists()) {
				try {
					FileInputStream xmlInputStream = new FileInputStream(xmlFile);
					try {
						mActionId = getActionIdFromXmlInputStream(xmlInputStream);
					} finally {
						xmlInputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				}
			} else {

				try {

					JarFile jarFile = new JarFile(mExtensionZipFile);
					try {

					// Look for zipentry whose name has the '.spd' extension. This is for jar entries which
					// are nested, ie. jar file within another jar file
					Enumeration<JarEntry> enumeration = jarFile.entries();
					JarEntry jarEntry = null;
					while (mActionId == null && enumeration.hasMoreElements()) {
						jarEntry = enumeration.nextElement();
						// ".spd" entries are processed until an action id is found.
						if (jarEntry.getName().endsWith(".spd")) { // Look for any file with extension '.spd'

							// NOTE: Create the nested jar file within the jar file
							String tempDir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();
							if (!tempDir.endsWith(File.separator)) {
								tempDir += File.separatorChar;
							}
							// Guards the temp copy against entry names that resolve outside the
							// temp directory. Such entries are skipped.
							if (!isWithinDirectory(tempDir, tempDir + jarEntry.getName())) {
								continue;
							}
							JarFile nestedZipFile = null;
							try {
							InputStream jarInputStream = jarFile.getInputStream(jarEntry);
							BufferedInputStream bufferedInputStream = new BufferedInputStream(jarInputStream);

							FileOutputStream fileOutputStream = new FileOutputStream(new File(tempDir + jarEntry.getName()));
							BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

							try {
							byte[] bytes = new byte[4096];
							int bytesRead;
							while ((bytesRead =
									bufferedInputStream.read(bytes)) != -1) {
								bufferedOutputStream.write(bytes, 0, bytesRead);
							}
							} finally {
							bufferedInputStream.close();
							bufferedOutputStream.close();
							}

							nestedZipFile = new JarFile(tempDir + jarEntry.getName());

							// NOTE: Look for zipentry whose name has the '.xml' extension inside the nested '.spd' file.
							Enumeration<JarEntry> enum2 = nestedZipFile.entries();
							JarEntry jarEntry2 = null;
							while (enum2.hasMoreElements()) {
								jarEntry2 = enum2.nextElement();
								String jarEntryName = jarEntry2.getName();
								// Matches a ".xml" suffix case-insensitively, so "Dialog.XML"
								// counts. Names shorter than four characters give a negative
								// offset, and regionMatches returns false for them.
								if (".xml".regionMatches(true, 0, jarEntryName, jarEntryName.length() - ".xml".length(), ".xml".length())) { // $NON-NLS-1$ $NON-NLS-2$

									mActionId = getActionIdFromXmlInputStream(nestedZipFile.getInputStream(jarEntry2));
									if (mActionId != null) {
										break;
									}
								}
							}

							} finally {
							if (nestedZipFile != null) {
								nestedZipFile.close();
							}
							// Deletion is also scheduled for exit in case the immediate delete
							// fails.
							new File(tempDir + jarEntry.getName()).deleteOnExit();
							new File(tempDir + jarEntry.getName()).delete();
							}
						}
					}
					} finally {
					jarFile.close();
					}

				} catch (IOException e) {
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				}
			}

		}
		return mActionId;
	}

	private String getActionIdFromXmlInputStream(InputStream inStream) throws ParserConfigurationException, SAXException, IOException {
		String actionId = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(inStream);

		// normalize text representation
		doc.getDocumentElement().normalize();

		NodeList listOfMenus = doc.getElementsByTagName("UserInterface");
		if(listOfMenus!=null) {
			for(int i=0;i<listOfMenus.getLength() ;i++) {
				Node node = listOfMenus.item(i);
				if(node.getNodeType() == Node.ELEMENT_NODE) {
					Element uiElement = (Element)node;
					NodeList listOfMenuItems = uiElement.getElementsByTagName("MenuItem");
					if(listOfMenuItems!=null && listOfMenuItems.getLength() > 0) {
						Element  firstMenuItemElement = (Element) listOfMenuItems.item(0);
						// Only the first MenuItem of the first UserInterface element that has one
						// is used. Its "action" attribute has every "_action" removed, e.g.
						// "run_action" gives "run". A missing attribute gives "", not null.
						actionId = firstMenuItemElement.getAttribute("action").replace("_action", "");
						break;
					}
				}
			}
		}
		return actionId;
	}

	/**
	 * Returns the list of commands that are being added through this extension bundle
	 *
	 * @return the list of commands in this bundle
	 */
	public Vector<String> getExtensionCommands( ) {
		InputStream inputStream;
		DocumentBuilderFactory dbf;
		DocumentBuilder db;
		Document doc;

		// Built once, and only when the manifest lists Command-Specs. Otherwise this returns null.
		if( null == mExtensionCommands  && null != mCommandSpecs) {

                    mExtensionCommands = new Vector<String>();

                    // Entries are split on ',' and trimmed, so a space after a comma is ignored.
                    String [] commandSpecs = mCommandSpecs.split(",");
                    for( String commandSpec : commandSpecs) {
                        String displayName = commandSpec.trim().replace(' ', '_'); //Replace white space if exists with '_'
                        String cmdXmlFilePath = getXmlFilePath() + File.separator + displayName;
                        try {
                            File cmdXmlFile = new File( cmdXmlFilePath);
                            inputStream = new FileInputStream(cmdXmlFile);
                            try {

                            dbf = DocumentBuilderFactory.newInstance();
                            // do not resolve external entities or DTDs
                            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                            db = dbf.newDocumentBuilder();
                            doc = db.parse(inputStream);

                            // normalize the text representation
                            doc.getDocumentElement().normalize();

                            String name = doc.getDocumentElement().getAttribute("Name");
                            // getAttribute returns "" rather than null when the attribute is
                            // missing, so empty names can be added.
                            if( null != name) {
                                mExtensionCommands.add( name);
                            }
                            } finally {
                                inputStream.close();
                            }
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                        catch (ParserConfigurationException e) {
                            e.printStackTrace();
                        }
                        catch (SAXException e) {
                            e.printStackTrace();
                        }
                    }
                }

		return mExtensionCommands;
	}
}
