/*
 * Installs an extension bundle, a zip/jar archive with a manifest, into the running application.
 * doInstall resets per-install state with init and calls processExtFile, which chains the steps
 * with && so each runs only if every earlier one succeeded. The steps read the manifest, check the
 * product version range and required plug-ins, and create a per-bundle directory. They then
 * extract code, command-spec, license and misc files plus the archive itself, deploy custom
 * dialogs and translation catalogs, run external R and pip installs, and copy visualization
 * templates. Early steps set mManifestHelper, mBundleName and mNameDirectory, which later steps
 * read. A null mFrame selects console mode, which prints messages instead of showing dialogs.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.core_tools.utils.ConsumeStream;
import com.qualara.shared.core_tools.utils.Pair;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.util.IniHandler;
import com.qualara.uitools.util.PASWFileUtil;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;

/**
 * One instance can install several bundles in turn, because doInstall calls init. The options
 * passed to the constructor stay fixed across those installs.
 */
public class ExtensionBundleInstaller
{
	/**
	 * Resource keys, not display text. Each is looked up through BuilderResUtil.getString and
	 * filled with MessageFormat. The IDS_INSTALL keys feed dialogs shown when a frame exists, and
	 * most IDS_CMDLINE keys feed console output.
	 */
	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG";
	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG_2 = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2";
	static final String EXTENSION_BUNDLE_BAD_VERSION_MSG_3 = "IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3";
	static final String EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG";
	static final String EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG";
	static final String EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG";
	static final String EXTENSION_BUNDLE_MSG1_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT";
	static final String EXTENSION_BUNDLE_MSG2_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT";
	static final String EXTENSION_BUNDLE_MSG3_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT";
	static final String EXTENSION_BUNDLE_MSG4_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT";
	static final String EXTENSION_BUNDLE_MSG5_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT";
	static final String EXTENSION_BUNDLE_MSG6_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT";
	static final String EXTENSION_BUNDLE_MSG7_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT";
	static final String EXTENSION_BUNDLE_TITLE1_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT";
	static final String EXTENSION_BUNDLE_TITLE2_MSG = "IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT";
	static final String EXTENSION_BUNDLE_R_PROGRAMMABILITY = "IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY";
	static final String EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY = "IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY";
	/**
	 * Used in both modes for the final success text; its single placeholder receives the
	 * manifest's preferred display name.
	 */
	static final String EXTENSION_BUNDLE_SUCCESSFULL_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG";
	static final String EXTENSION_BUNDLE_VERSION_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG";
	static final String EXTENSION_BUNDLE_VERSION_MSG_2 = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2";
	static final String EXTENSION_BUNDLE_VERSION_MSG_3 = "IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3";
	static final String EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG";
	static final String EXTENSION_BUNDLE_NO_PERMISSIONS_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG";
	static final String EXTENSION_BUNDLE_EARLIER_VERSION_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG";
	static final String EXTENSION_BUNDLE_ERR_OUT_OF_DISK_SPACE_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG";
	static final String EXTENSION_BUNDLE_NOT_FOUND1_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG";
	static final String EXTENSION_BUNDLE_NOT_FOUND2_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG";
	static final String EXTENSION_BUNDLE_NOT_FOUND3_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG";
	static final String EXTENSION_BUNDLE_NOT_FOUND4_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG";
	static final String EXTENSION_BUNDLE_CANNOT_WRITE_MSG = "IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG";

	/**
	 * A null frame switches every step to console behaviour: messages go to System.out, the
	 * overwrite prompt is answered yes, and the missing plug-in warning never blocks.
	 */
	JFrame mFrame;
	private File mExtFile;
	private File mNameDirectory;
	private String mBundleName;
	/**
	 * Set only by checkIfRInstalled; stays false when the manifest lists no R packages, which in
	 * turn keeps downloadRPackagesIfNeededFromInternet from running.
	 */
	private boolean bRInstalled;
	private boolean bPythonInstalled;
	/**
	 * When false, unzipSpdFileToDirectory skips the bundle's dialog specifications entirely and
	 * reports success.
	 */
	private final boolean bInstallCustomDialogs;
	/**
	 * Gates the R package download, and in console mode also decides whether the check script or
	 * the fetch script is read by getBatchRString.
	 */
	private final boolean bDownloadRPackages;

	private SPEManifestHelper mManifestHelper;
	/**
	 * Absolute paths of the command specification files written during this install; filled only
	 * while bCommandFiles is true and replayed by doInstall as EXTENSION syntax.
	 */
	private Set<String> mCommandFilesPath;
	/**
	 * Filled from the manifest's required extension modules only after a fully successful install;
	 * init swaps in a new set rather than clearing the old one, so a set obtained earlier is not
	 * altered.
	 */
	private Set<String> mExtensionDependencies;
	/**
	 * Raised only for the duration of writeCommandFilesToDirectories so
	 * writeFilesToFirstWritableDirectory knows to record the paths it writes.
	 */
	private boolean bCommandFiles;
	/**
	 * True only when the manifest's Python version compares equal to "3"; decided after the
	 * version check passes and handed to every dialog deployment call.
	 */
	private boolean bUseExVerPath;
	static final String TEMPLATE_SUFFIX = ".viztemplate";
	static final String LICENSE_FILE = "LICENSE";
	/**
	 * Menu location of the deployed dialogs with '/' replaced by '>', later split on '>' to build
	 * the indented success text.
	 */
	private String mInstalledDlgMenuString;
	private String mSuccessMsg;
	private String mErrorMsg;
	/**
	 * Only suppresses the success dialog; error and warning dialogs still appear whenever a frame
	 * is present.
	 */
	private final boolean mShowMsgDlgs;
	/**
	 * Set when the dialog specs hold both an .spd and at least one .cfe file; only the .cfe files
	 * are deployed and a note is appended to the success message.
	 */
	private boolean mBothHaveSpdAndCfe;

	/**
	 * Parent directory of the per-bundle directory, recorded once that directory is created or
	 * recreated.
	 */
	private String mInstalledExtensionFilesPath;
	private String mInstalledCDBFilesPath;
	/**
	 * Folder name placed in the template directory path in place of the default folder; an empty
	 * or null value keeps the default.
	 */
	private String mGraphboardPathPart;

	/**
	 * Preference node roots that getBatchRString combines with the release string and the name
	 * below to locate the stored R library path.
	 */
	private final static String m_externalRPref = "/com/ibm/SPSS/";
	private final static String m_externalRPref_Stats = "/com/ibm/SPSS/Statistics/";
	public final static String s_externalR_name = "externalr";

	/**
	 * Defaults: install dialogs, download R packages, show message dialogs, and use the default
	 * template folder.
	 */
	public ExtensionBundleInstaller(JFrame frame)
	{
		this(frame, true, true, true, "");
	}

	/**
	 * init runs before the options are stored, so the per-install collections exist even if no
	 * install is ever started.
	 */
	public ExtensionBundleInstaller(JFrame frame, boolean bInstallCustomDialogs, boolean bDownloadRPackages, boolean bShowMsgDlgs, String graphBoardPart)
	{
		init();
		mFrame = frame;
		this.bInstallCustomDialogs = bInstallCustomDialogs;
		this.bDownloadRPackages = bDownloadRPackages;
		mShowMsgDlgs = bShowMsgDlgs;
		mBothHaveSpdAndCfe = false;
		mGraphboardPathPart = graphBoardPart;

	}

	/**
	 * Resets only per-install state; the success and error messages are not touched here and keep
	 * their last values until a step overwrites them.
	 */
	private void init()
	{
		mExtFile = null;
		mNameDirectory = null;
		mBundleName = null;
		bRInstalled = false;
		bPythonInstalled = false;
		mCommandFilesPath = new HashSet<>();
		mExtensionDependencies = new HashSet<>();
		bCommandFiles = false;
		mInstalledCDBFilesPath = "";
		mInstalledExtensionFilesPath = "";
	}

	public String getInstalledExtensionFilesPath()
	{
		return mInstalledExtensionFilesPath;
	}

	public String getInstalledCDBFilesPath()
	{
		return mInstalledCDBFilesPath;
	}

	/**
	 * Returns the live set, which later installs leave alone because init replaces the field with
	 * a fresh set.
	 */
	public Set<String> getExtensionDependencies()
	{
		return mExtensionDependencies;
	}

	private void setInstalledExtensionFilesPath(String value)
	{
		mInstalledExtensionFilesPath = value;
	}

	private void setInstalledCDBFilesPath(String value)
	{
		mInstalledCDBFilesPath = value;
	}

	public String getSuccessMsg()
	{
		return mSuccessMsg;
	}

	public String getErrorMsg()
	{
		return mErrorMsg;
	}

	/**
	 * The stored message always begins with a newline.
	 */
	public void setSuccessMsg(String msg)
	{
		mSuccessMsg = "\n" + msg;
	}

	public void setErrprMsg(String msg)
	{
		mErrorMsg = msg;
	}

	/**
	 * The .spxt flag is stored on the shared BuilderUtil singleton before any step runs, because
	 * writeCodeFilesToDirectory and the STATS post-step read it from there. Returns the combined
	 * result of processExtFile; syntax is run only after a successful install in the STATS
	 * application.
	 */
	public boolean doInstall(File f)
	{
		init();

		mExtFile = f;
		boolean bRes = false;
		BuilderUtil.getInstance().setWhetherSpxt(f.getName().endsWith(".spxt"));

		bRes = processExtFile();

		if (BuilderUtil.getInstance().getAppType() == AppType.STATS && bRes)
		{
			// An .spxt bundle is registered with a single bare EXTENSION command; other bundles
			// register each command specification file separately.
			if (BuilderUtil.getInstance().isSpxtExtension())
			{
				BuilderUtil.getInstance().executeSyntax("EXTENSION.");
			}
			else
			{
				for (String value : mCommandFilesPath)
				{
					// Doubling single quotes keeps the path valid inside the quoted literal: a
					// path containing O'Neil becomes 'O''Neil'.
					value = value.replace("'", "''");
					BuilderUtil.getInstance().executeSyntax("EXTENSION /SPECIFICATION COMMAND='" + value + "'.");
				}
			}
		}

		return bRes;
	}

	private boolean processExtFile()
	{
		mInstalledDlgMenuString = "";
		boolean bRes = false;

		// The order is required: readManifest sets the manifest helper and bundle name every later
		// step uses, the version check sets bUseExVerPath, checkForRPackages sets bRInstalled, and
		// the name directory must exist before anything is written into it. Any false result stops
		// the chain.
		if (readManifest() && checkForCorrectVersion() && checkForRPackages() && checkIfPlugInsArePresent() && createNameDirectoryUnderExtensionsDirectory() && writeCodeFilesToDirectory()
				&& writeCommandFilesToDirectories() && writeSpeFileToNameDirectory() && writeLicenseFileToNameDirectory() && writeMiscFilesToNameDirectory())
		{
			// Only a failure of the dialog step removes the name directory; failures in the later
			// steps leave the written files in place.
			if (unzipSpdFileToDirectory())
			{
				if (unzipTranslationCatalogToNameDirectory() && downloadRPackagesIfNeededFromInternet() && downloadPythonModulesIfNeededFromInternet() && installVizTemplate())
				{
					bRes = true;

					// Dependencies are recorded only after all steps succeeded, so a failed
					// install leaves the set empty.
					checkRequiredExtensions();

					String sSuccessMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_SUCCESSFULL_MSG), mManifestHelper.getPreferredDisplayName());
					// In console mode the success line is printed before the dialog menu text is
					// added, so only the basic message reaches the console.
					if (mFrame == null)
						System.out.println(sSuccessMsg);
					// Each '>' level is indented two more spaces: "Extensions>Utilities>My Dialog"
					// becomes three lines indented 2, 4 and 6 spaces.
					if (mInstalledDlgMenuString.length() > 0)
					{
						StringBuilder sb = new StringBuilder("\n");
						String[] str = mInstalledDlgMenuString.split(">");
						for (int i = 0; i < str.length; i++)
						{
							for (int j = 0; j < i + 1; j++)
							{
								sb.append("  ");
							}
							sb.append(str[i]).append("\n");
						}
						String temp = MessageFormat.format(BuilderResUtil.getString("IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY"), mManifestHelper.getPreferredDisplayName(),
								sb.toString());
						sSuccessMsg += "\n\n" + temp;
					}
					// The dialog is shown before the .spd note is appended, so that note appears
					// only in the text returned by getSuccessMsg.
					if (mFrame != null && mShowMsgDlgs)
					{
						JOptionPane.showConfirmDialog(mFrame, sSuccessMsg, BuilderUtil.getInstance().getAppNameString(), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
					}
					if (mBothHaveSpdAndCfe)
					{
						sSuccessMsg += "\n";
						sSuccessMsg += BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG");
					}
					setSuccessMsg(sSuccessMsg);
				}
			}
			else
			// if the name directory was created, get rid of it and the license
					// file we may have written thereto since the rest of the install
					// failed
					BuilderUtil.getInstance().deleteFolder(mNameDirectory);
		}

		return bRes;
	}

	/**
	 * Copies the archive entry named exactly LICENSE, at the archive root, into the name
	 * directory. Returns true when the archive was read to the end, including when no LICENSE
	 * entry exists. Any exception yields false.
	 */
	private boolean writeLicenseFileToNameDirectory()
	{
		boolean bRes = false;
		ZipInputStream zipIn = null;
		FileOutputStream out = null;
		try
		{
			zipIn = new ZipInputStream(new FileInputStream(mExtFile));
			ZipEntry entry = zipIn.getNextEntry();
			while (entry != null)
			{
				if (entry.getName().equals(LICENSE_FILE))
				{
					String sEntryName = mNameDirectory + File.separator + LICENSE_FILE;
					out = new FileOutputStream(sEntryName);
					byte[] buffer = new byte[1024];
					int len;
					// ZipInputStream.read returns -1 at the end of the current entry, so this loop
					// copies only the LICENSE entry's bytes.
					while ((len = zipIn.read(buffer)) > 0)
					{
						out.write(buffer, 0, len);
					}
				}
				entry = zipIn.getNextEntry();
			}
			bRes = true;
		}
		// do nothing except return false
		catch (Exception e)
		{
		}
		finally
		{
			if (zipIn != null)
			{
				try
				{
					zipIn.close();
				}
				catch (IOException e1)
				{
				}
			}
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ex)
				{
				}
			}
		}

		return bRes;
	}

	private boolean checkForInstalledExtensionVersion(String installedVersionNumber)
	{
		boolean bRes = false;
		int[] guidedExMajMinPatchMax =
		{ 0, 0, 0, 0 };
		StringTokenizer tok = new StringTokenizer(mManifestHelper.getVersion(), ".");
		int x = 0;
		while (tok.hasMoreTokens())
		{
			guidedExMajMinPatchMax[x++] = Integer.parseInt(tok.nextToken());
		}
		int[] installedMajMinPatchMax =
		{ 0, 0, 0, 0 };
		StringTokenizer tok1 = new StringTokenizer(installedVersionNumber, ".");
		x = 0;
		while (tok1.hasMoreTokens())
		{
			installedMajMinPatchMax[x++] = Integer.parseInt(tok1.nextToken());
		}

		// The first differing part decides; when all four parts match, the loop leaves bRes true,
		// so reinstalling the same version is allowed.
		for (int index = 0; index < 4; index++)
		{
			if (guidedExMajMinPatchMax[index] != installedMajMinPatchMax[index])
			{
				bRes = guidedExMajMinPatchMax[index] > installedMajMinPatchMax[index];
				break;
			}
			else
				bRes = true;
		}

		return bRes;
	}

	/**
	 * Returns true when the application version is at or above the manifest's product version and,
	 * if a maximum is given, at or below that maximum. Both comparisons go part by part over four
	 * numeric parts. A fifth part in any of the three strings parses it and then throws
	 * ArrayIndexOutOfBoundsException(4). Reports failure by dialog or console, and on success
	 * chooses bUseExVerPath.
	 */
	private boolean checkForCorrectVersion()
	{
		boolean bVersionOK = false;
		int prodMajor = 0;
		int prodMinor = 0;
		int prodPatch = 0;
		int prodMax = 0;
		int manifestMajor = 0;
		int manifestMinor = 0;
		int manifestPatch = 0;
		int manifestMax = 0;
		int statsMajor = 0;
		int statsMinor = 0;
		int statsPatch = 0;
		int statsMax = 0;

		StringTokenizer tok = new StringTokenizer(BuilderUtil.getInstance().getAppVersionString(), ".");
		int x = 0;
		while (tok.hasMoreTokens())
		{
			switch (x++)
			{
			case 0:
				prodMajor = Integer.parseInt(tok.nextToken());
				break;
			case 1:
				prodMinor = Integer.parseInt(tok.nextToken());
				break;
			case 2:
				prodPatch = Integer.parseInt(tok.nextToken());
				break;
			case 3:
				prodMax = Integer.parseInt(tok.nextToken());
				break;
			default:
				// at most four version parts are supported
				Integer.parseInt(tok.nextToken());
				throw new ArrayIndexOutOfBoundsException(x - 1);
			}
		}
		StringTokenizer tok1 = new StringTokenizer(mManifestHelper.getProductVersion(), ".");
		x = 0;
		while (tok1.hasMoreTokens())
		{
			switch (x++)
			{
			case 0:
				manifestMajor = Integer.parseInt(tok1.nextToken());
				break;
			case 1:
				manifestMinor = Integer.parseInt(tok1.nextToken());
				break;
			case 2:
				manifestPatch = Integer.parseInt(tok1.nextToken());
				break;
			case 3:
				manifestMax = Integer.parseInt(tok1.nextToken());
				break;
			default:
				// at most four version parts are supported
				Integer.parseInt(tok1.nextToken());
				throw new ArrayIndexOutOfBoundsException(x - 1);
			}
		}

		// Lexicographic comparison over major, minor, patch and fourth part: for example 24.1
		// against a minimum of 24.0.1 passes, because the minor part 1 > 0 decides before the
		// patch part is reached.
		bVersionOK = true;
		// First check if the application version requirement can be met
		if (prodMajor < manifestMajor)
		{
			bVersionOK = false;
		}
		else if (prodMajor == manifestMajor)
		{
			if (prodMinor < manifestMinor)
			{
				bVersionOK = false;
			}
			else if (prodMinor == manifestMinor)
			{
				if (prodPatch < manifestPatch)
				{
					bVersionOK = false;
				}
				else if (prodPatch == manifestPatch)
				{
					if (prodMax < manifestMax)
					{
						bVersionOK = false;
					}
				}
			}
		}
		// if the application version requirement is met, then check if the LAST possible version is ok
		if (bVersionOK)
		{
			// These defaults are never compared, because the upper-bound check below runs only
			// when the manifest gives a non-empty maximum.
			statsMajor = 0;
			statsMinor = 9;
			statsPatch = 9;
			statsMax = 9;
			String maxVer = mManifestHelper.getMaxStatsVersion();
			if (maxVer != null && maxVer.length() > 0)
			{
				StringTokenizer tok2 = new StringTokenizer(mManifestHelper.getMaxStatsVersion(), ".");
				x = 0;
				while (tok2.hasMoreTokens())
				{
					switch (x++)
					{
					case 0:
						statsMajor = Integer.parseInt(tok2.nextToken());
						break;
					case 1:
						statsMinor = Integer.parseInt(tok2.nextToken());
						break;
					case 2:
						statsPatch = Integer.parseInt(tok2.nextToken());
						break;
					case 3:
						statsMax = Integer.parseInt(tok2.nextToken());
						break;
					default:
						// at most four version parts are supported
						Integer.parseInt(tok2.nextToken());
						throw new ArrayIndexOutOfBoundsException(x - 1);
					}
				}
				// Turn around the original check. If the max version on the spe is less than the product version, then
				// it cannot be installed
				bVersionOK = true;
				if (prodMajor > statsMajor)
				{
					bVersionOK = false;
				}
				else if (prodMajor == statsMajor)
				{
					if (prodMinor > statsMinor)
					{
						bVersionOK = false;
					}
					else if (prodMinor == statsMinor)
					{
						if (prodPatch > statsPatch)
						{
							bVersionOK = false;
						}
						else if (prodPatch == statsPatch)
						{
							if (prodMax > statsMax)
							{
								bVersionOK = false;
							}
						}
					}
				}
			}
		}

		if (!bVersionOK)
		{
			if (mFrame != null)
			{

				// The message shown depends on the application and on whether a distinct maximum
				// exists; a maximum equal to the minimum selects the single-version wording.
				if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
				{
					mErrorMsg = MessageFormat.format(BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG"), mManifestHelper.getProductVersion());
				}

				else if (mManifestHelper.getMaxStatsVersion() != null && !mManifestHelper.getMaxStatsVersion().equals(""))
				{
					if (!mManifestHelper.getMaxStatsVersion().equals(mManifestHelper.getProductVersion()))
						mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG_2), mManifestHelper.getProductVersion(), mManifestHelper.getMaxStatsVersion());
					else
						mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG_3), mManifestHelper.getProductVersion());
				}
				else
					mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_BAD_VERSION_MSG), mManifestHelper.getProductVersion());
				JOptionPane.showConfirmDialog(mFrame, mErrorMsg, BuilderUtil.getInstance().getAppNameString(), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				if (mManifestHelper.getMaxStatsVersion() != null && !mManifestHelper.getMaxStatsVersion().equals(""))
				{
					if (!mManifestHelper.getMaxStatsVersion().equals(mManifestHelper.getProductVersion()))
						mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG_2), mBundleName, mManifestHelper.getProductVersion(),
								mManifestHelper.getMaxStatsVersion());
					else
						mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG_3), mBundleName, mManifestHelper.getProductVersion());
				}

				else
					mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_VERSION_MSG), mBundleName, mManifestHelper.getProductVersion());
				System.out.println(mErrorMsg);
			}

		}
		// use which Python folder if need.
		if (bVersionOK)
		{
			// compareTo equal to zero means an exact match, so "3.10" does not select the
			// alternate path.
			String tempPythonVersion = mManifestHelper.getPythonVersion();
			bUseExVerPath = tempPythonVersion != null && tempPythonVersion.compareTo("3") == 0;
		}

		return bVersionOK;
	}

	/**
	 * Blocks the install only for STATS when the manifest lists R packages and the R plug-in is
	 * absent. In every other case it returns true without querying R, leaving bRInstalled false.
	 */
	private boolean checkForRPackages()
	{
		boolean bContinue = true;
		if (mManifestHelper.getRLocationSet().size() > 0)
		{
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
			{
				checkIfRInstalled();
				if (!bRInstalled)
				{
					if (mFrame != null)
					{
						ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG),
								"", null, true, "idh_r_plugin_missing");
						dlg.setVisible(true);
					}
					else
					{
						mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG), mBundleName);
						System.out.println(mErrorMsg);
					}
					bContinue = false;
				}
			}
		}
		return bContinue;
	}

	private void checkIfRInstalled()
	{
		bRInstalled = BuilderUtil.getInstance().isPluginInstalled(AddOnType.R);
	}

	/**
	 * Only records whether the Python plug-in is present; nothing else is set.
	 */
	private void setPythonInstallerPath()
	{
		bPythonInstalled = BuilderUtil.getInstance().isPluginInstalled(AddOnType.Python);
	}

	/**
	 * Builds the path from the application.home system property and the given name, and returns
	 * null when that file does not exist. A null property makes the StringBuilder constructor
	 * throw NullPointerException.
	 */
	public static IniHandler getSpssReaderFromSpssHomeDir(String strHomeDirIniName)
	{
		IniHandler ini = null;
		StringBuilder sbIniName = new StringBuilder(System.getProperty("application.home"));
		sbIniName.append(File.separatorChar).append(strHomeDirIniName);
		File file = new File(sbIniName.toString());
		if (file.exists())
		{
			ini = IniHandler.loadIniFile(sbIniName.toString(), true, "UTF-8");
		}

		return ini;
	}

	/**
	 * Returns the first value for section/key, or an empty string when the reader is null or the
	 * key has no values.
	 */
	public static String getProfileValue(IniHandler reader, String section, String key)
	{
		String value = "";
		if (reader != null)
		{
			LinkedList<String> keys = reader.getPrivateProfileString(section, key);
			if (keys != null && !keys.isEmpty())
				value = keys.getFirst();
		}

		return value;
	}

	/**
	 * Outside Modeler, checks the R and Python plug-ins the manifest marks as needed. With a
	 * frame, it lists the missing ones and returns false unless the user presses continue. In
	 * console mode a missing plug-in is not reported and the install goes on. Also sets
	 * bPythonInstalled, which gates the later pip step.
	 */
	private boolean checkIfPlugInsArePresent()
	{
		// no problem if we are Modeler
		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
			return true;

		boolean bRes = true;
		if (mManifestHelper.isRPluginInstalled() || mManifestHelper.isPythonPluginInstalled())
		{
			// R is queried again only if checkForRPackages has not already found it.
			if (mManifestHelper.isRPluginInstalled() && !bRInstalled)
			{
				checkIfRInstalled();
			}
			if (mManifestHelper.isPythonPluginInstalled())
			{
				setPythonInstallerPath();
			}

			if ((mManifestHelper.isRPluginInstalled() && !bRInstalled) || (mManifestHelper.isPythonPluginInstalled() && !bPythonInstalled))
			{
				if (mFrame != null)
				{
					Vector snames = new Vector();
					if (mManifestHelper.isRPluginInstalled() && !bRInstalled)
						snames.add(BuilderResUtil.getString(EXTENSION_BUNDLE_R_PROGRAMMABILITY));
					if (mManifestHelper.isPythonPluginInstalled() && !bPythonInstalled)
						snames.add(BuilderResUtil.getString(EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY));
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE1_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG1_MSG),
							BuilderResUtil.getString(EXTENSION_BUNDLE_MSG2_MSG), snames, false, "idh_missing_plugin");
					dlg.setVisible(true);
					if (!dlg.wasContinuePressed())
					{
						bRes = false;
					}
				}
			}
		}
		return bRes;
	}

	private void checkRequiredExtensions()
	{
		Set requiredExtensionModulesSet = mManifestHelper.getRequiredExtensionModulesSet();
		mExtensionDependencies.addAll(requiredExtensionModulesSet);
	}

	/**
	 * Spaces become underscores, so a bundle named "My Bundle" gets the directory My_Bundle. On
	 * failure the error message is set here, unless a specific message was already shown or
	 * printed by the directory helper.
	 */
	private boolean createNameDirectoryUnderExtensionsDirectory()
	{
		boolean bRes = false;

		String sNoSpaceBundleName = mBundleName.replaceAll(" ", "_");

		File nameDir = createDirectoryUnderExtensionsDirectory(sNoSpaceBundleName);
		if (null == nameDir)
			mErrorMsg = BuilderResUtil.getString("IDS_CANT_MAKE_TEMP_FOLDER");
		else
		{
			mNameDirectory = nameDir;
			bRes = true;
		}

		return bRes;
	}

	/**
	 * Returns true at once when the manifest lists no translation catalogs. Otherwise it extracts
	 * them into the name directory and treats a false result from the helper as a write failure,
	 * which it reports as lack of disk space.
	 */
	private boolean unzipTranslationCatalogToNameDirectory()
	{
		if (mManifestHelper.getTranslationCatalogSet().size() == 0)
			return true;

		boolean bRes = false;
		JarInputStream jis = null;
		try
		{
			FileInputStream fis = new FileInputStream(mExtFile);
			jis = new JarInputStream(fis);
			bRes = ExtensionBundleHelper.unJarTranslationCataloguesToDirectory(jis, mNameDirectory.getAbsolutePath(), mManifestHelper.getTranslationCataloguesPath());
			jis.close();
			if (!bRes)
				if (mFrame != null)
				{
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG),
							"", null, true, "idh_cust_not_writeable");
					dlg.setVisible(true);
				}
				else
				{
					mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_ERR_OUT_OF_DISK_SPACE_MSG), mBundleName);
					System.out.println(mErrorMsg);
				}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			mErrorMsg = e.getLocalizedMessage();
		}
		catch (IOException e)
		{
			try
			{
				if (jis != null)
					jis.close();
			}
			catch (IOException e1)
			{
			}
			e.printStackTrace();
			mErrorMsg = e.getLocalizedMessage();
		}

		return bRes;
	}

	// creates a File for a directory we'll put external SPSS helper programs and binaries in
	private File createDirectoryUnderExtensionsDirectory(String sName)
	{
		boolean bResult = true;
		File file = null;
		boolean bExistingExtensionFound = false;
		ArrayList extPathAlist = BuilderUtil.getInstance().getExtensionBundlePath();
		Vector extPathVector = new Vector(extPathAlist);
		for (int index = 0; index < extPathVector.size(); index++)
		{
			String extdir = (String) extPathVector.elementAt(index);
			String spediroption = null;

			// make sure there is only one File.separator between <ExtDir> and sName
			if (extdir.endsWith(File.separator))
				spediroption = extdir + sName;
			else
				spediroption = extdir + File.separator + sName;
			file = new File(spediroption);
			if (file.exists() && file.isDirectory())
			{
				bExistingExtensionFound = true;
				ExtensionBundleManifestHelper prevSpe = null;
				// check files in this directory to see if the installed version is older than the new version
				for (File freader : Objects.requireNonNull(file.listFiles()))
				{
					if (freader.getName().endsWith(".spe") || freader.getName().endsWith(".spxt"))
					{
						if (freader.getName().contains(sName))
						{
							try
							{
								prevSpe = new ExtensionBundleManifestHelper(freader);
								break;
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
				}
				// Only console mode compares versions; with a frame the user decides through the
				// overwrite prompt alone.
				if (mFrame == null)
				{
					if (prevSpe != null)
					{
						if (!checkForInstalledExtensionVersion(prevSpe.getVersion()))
						{
							System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_EARLIER_VERSION_MSG), mBundleName, prevSpe.getVersion(), mManifestHelper.getVersion()));
							return null;
						}
					}
				}

				int response;

				if (mFrame == null)
					response = JOptionPane.YES_OPTION;
				else
				{
					Object[] options =
					{ BuilderResUtil.getString("IDS_YES"), BuilderResUtil.getString("IDS_NO") };
					response = JOptionPane.showOptionDialog(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG), BuilderUtil.getInstance().getAppNameString(),
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}
				if (response == JOptionPane.YES_OPTION)
				{
					String sRenamedPath = spediroption + "_" + Calendar.getInstance().getTimeInMillis();
					bResult = BuilderUtil.getInstance().deleteFolder(file);
					if (bResult)
					{
						bResult = file.mkdir();
					}
					File renameFile = new File(sRenamedPath);
					if (renameFile.exists())
						renameFile.delete();
					break;
				}
				else
				{
					return null;
				}
			}
			else if (file.exists())
				continue;

			// A failed mkdirs leaves bResult false and moves on to the next path, so a later
			// writable path can still succeed.
			bResult = file.mkdirs();
			if (bResult && file.exists())
				break;
		}
		// The recorded path is the parent, that is the extensions directory that received the
		// bundle.
		if (bResult && null != file)
			setInstalledExtensionFilesPath(file.getParentFile().getAbsolutePath());
		if (!bResult)
		{
			if (mFrame != null)
			{
				// Windows Vista & 7 have virtual store where non-read/write files can be stored in folder named "Virtual Store",
				// which is located at (C:\Users\<Username>\AppData\Local\VirtualStore). Appears permission denied to writing program
				// files folder but works in VirtualStore (Vista - C:\Users\<Username>\AppData\Local\VirtualStore\Program Files\).
				// To show compatible info, show this message instead of permission denied.
				if (bExistingExtensionFound && com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.WIN)
				{
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(),
							MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG7_MSG), file.getAbsolutePath()), null, null, true, "idh_ext_not_writeable");
					dlg.setVisible(true);
				}
				else
				{
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG3_MSG),
							BuilderResUtil.getString(EXTENSION_BUNDLE_MSG6_MSG), extPathVector, true, "dfd_fd");
					dlg.setVisible(true);
				}
			}
			else
			{
				if (bExistingExtensionFound && com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.WIN)
				{
					setErrprMsg(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG7_MSG), file.getAbsolutePath()));
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG7_MSG), file.getAbsolutePath()));
				}
				else
				{
					setErrprMsg(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
					System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
				}
			}
			// Nulling the file makes the caller treat the whole step as failed after the message
			// has been shown or printed.
			file = null;
		}

		return file;
	}

	/**
	 * An .spxt bundle keeps its code files in its own name directory; other bundles put them
	 * directly in the first writable extensions directory.
	 */
	private boolean writeCodeFilesToDirectory()
	{
		// if it is a spxt extension, copy code files into the name directory
		if (BuilderUtil.getInstance().isSpxtExtension())
			return writeFilesToDirectory(mManifestHelper.getCodeFilesSet(), mNameDirectory);
		else
			return writeFilesToExtensionsDirectory(mManifestHelper.getCodeFilesSet());
	}

	private boolean writeCommandFilesToDirectories()
	{
		// The flag must be lowered again right after, or later writes of code or misc files would
		// also be replayed as command specifications.
		bCommandFiles = true; // so method writeFilesToDirectory will keep track of where the command files are
		boolean bRes = writeFilesToExtensionsDirectory(mManifestHelper.getCommandSpecsSet());
		bCommandFiles = false;

		return bRes;
	}

	private boolean writeMiscFilesToNameDirectory()
	{
		return writeFilesToDirectory(mManifestHelper.getMiscFilesSet(), mNameDirectory);
	}

	/**
	 * Copies the archive into the name directory under a temporary name and then renames it to the
	 * archive's own file name, so the final name appears only after the copy has completed. An
	 * IOException or a failed rename yields false.
	 */
	private boolean writeSpeFileToNameDirectory()
	{
		boolean bRes = false;

		try
		{
			File tmpFile = PASWFileUtil.createTempFile(mExtFile.getName(), BuilderUtil.getInstance().getExtName(), mNameDirectory);
			copyFile(mExtFile, tmpFile);
			bRes = tmpFile.renameTo(new File(mNameDirectory.getAbsolutePath() + File.separator + mExtFile.getName()));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bRes;
	}

	/**
	 * transferTo streams the whole source from offset 0 into the destination; both channels and
	 * their streams are closed by try-with-resources even when the copy throws.
	 */
	public static void copyFile(File sourceFile, File destFile) throws IOException
	{
		try (FileChannel source = new FileInputStream(sourceFile).getChannel(); FileChannel destination = new FileOutputStream(destFile).getChannel())
		{
			source.transferTo(0L, source.size(), destination);
		}
	}

	// Write the files from the bundle's zip or jar file to the first writable extensions directory.
	private boolean writeFilesToExtensionsDirectory(final Set<String> filesSet)
	{
		ArrayList extBundlePathAlist = BuilderUtil.getInstance().getExtensionBundlePath();
		Vector extensionBundlePathVector = new Vector(extBundlePathAlist);
		return writeFilesToFirstWritableDirectory(filesSet, extensionBundlePathVector);
	}

	/**
	 * Wraps a single destination as the only candidate. On failure, the message names the set's
	 * first element in iteration order and the destination path. The catch guards only the
	 * building of that message.
	 */
	private boolean writeFilesToDirectory(final Set<String> filesSet, File fileDest)
	{
		boolean bRes = false;
		Vector pathVector = new Vector();
		pathVector.add(fileDest.getAbsolutePath());
		bRes = writeFilesToFirstWritableDirectory(filesSet, pathVector);
		if (!bRes)
			try
			{
				mErrorMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_CANNOT_WRITE_MSG), filesSet.toArray()[0], pathVector.get(0));
			}
			catch (Exception e)
			{
				// ignore
			}
		return bRes;
	}

	/**
	 * Extracts the bundle's dialog specs into the temp directory and then deploys them. .cfe files
	 * take precedence: an .spd file is deployed only when there are no .cfe files, and with
	 * several .spd entries the last one iterated wins. The extracted .spd is deleted right away,
	 * while .cfe files are only marked for deletion on exit.
	 */
	private boolean unzipSpdFileToDirectory()
	{
		boolean bRes = true;
		// look for spd file
		if (bInstallCustomDialogs && !mManifestHelper.getDialogSpecsSet().isEmpty())
		{
			// direct installing spd file , SPd file is under temp dir.
			String tempPath = BuilderUtil.getInstance().getTempDir().getAbsolutePath();
			Iterator it = mManifestHelper.getDialogSpecsSet().iterator();
			File spdTempFile = null;
			Vector<File> cfeFiles = new Vector<>();
			while (it.hasNext())
			{
				String zipName = it.next().toString();
				if (zipName.endsWith(".spd"))
					spdTempFile = new File(tempPath + File.separator + zipName);
				else if (zipName.endsWith(".cfe"))
					cfeFiles.add(new File(tempPath + File.separator + zipName));
			}
			// cfe or spd
			if ((spdTempFile != null) && (cfeFiles.size() > 0))
			{
				mBothHaveSpdAndCfe = true;
			}
			// write files from spd to temp dir
			bRes = writeSpdFileToDirectory(tempPath);
			if (bRes)
			{
				try
				{
					// at least one cfe file for one dialog
					if (cfeFiles.size() > 0)
					{
						bRes = unZipCFEfile(cfeFiles);
					}
					else if (spdTempFile != null)
					{
						bRes = unZipSpdFile(spdTempFile);
					}
				}

				catch (Exception e)
				{
					mErrorMsg = e.getLocalizedMessage();
					bRes = false;
				}
			}
			if (spdTempFile != null && spdTempFile.exists())
			{
				spdTempFile.delete();
			}
			for (File cfeFile : cfeFiles)
			{
				cfeFile.deleteOnExit();
			}
		}
		return bRes;
	}

	/**
	 * Deploys .cfe dialog definitions into the first destination that exists and is writable: the
	 * custom cfe path for MODELER, or the app-data folder for STATS. When no destination
	 * qualifies, it returns true without deploying anything. Any exception during deployment
	 * returns false.
	 */
	private boolean unZipCFEfile(Vector<File> spdFiles)
	{
		// Destination of the cfe files, used if it exists and is writable:
		// 1. (MODELER ONLY) custom cfe path
		// 2. (STATISTICS ONLY) App data custom cfe folder
		boolean bRes = true;

		if (spdFiles.size() == 0)
			return true;

		ArrayList<String> destAlist = new ArrayList();
		BuilderUtil utils = BuilderUtil.getInstance();
		AppType appType = utils.getAppType();

		if (appType == AppType.MODELER && null != utils.getCustomCfePath())
			destAlist.add(utils.getCustomCfePath().getAbsolutePath());
		if (appType == AppType.STATS)
		{
			destAlist.add(SpecificationBuilder.getAppDataCustomCFEFolderPath());
		}

		if (destAlist.size() > 0)
		{
			for (String fContent : destAlist)
			{
				File contentFile = new File(fContent);
				if (contentFile.exists() && contentFile.isDirectory())
				{
					if (PASWFileUtil.isWritable(contentFile))
					{
						try
						{
							// A single file whose definition cannot be read counts as success, and
							// nothing is deployed.
							if (spdFiles.size() == 1)
							{
								CustomDlgInstaller installer = new CustomDlgInstaller(null, spdFiles.get(0), true);

								try
								{
									// Any loaded copy of the dialog is unloaded before
									// redeployment; a PaswException here just means there was
									// nothing to unload.
									utils.unloadExtension(BuilderFrame.getExtensionId(spdFiles.get(0)));
								}
								catch (PaswException e)
								{
									// ignore
								}

								DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(spdFiles.get(0), false);
								if (null == dlgDef)
									return true;

								// validating command entry is consistent with menu location for a dialog
								if (appType == AppType.STATS && !installer.validateSyntaxAndMenuLocation(mFrame, dlgDef, true))
									return false;

								if (!CustomDlgInstaller.deployCFSpecification(false, mFrame, dlgDef, true, bUseExVerPath,mBundleName))
								{
									return false;
								}

								else
								{
									if (appType == AppType.STATS)
										mInstalledDlgMenuString = dlgDef.getCommandLocation().getUserCommandString(installer).replaceAll("/", ">");
									else
										mInstalledDlgMenuString += BuilderResUtil.getString("IDS_NODE_PALETTE_" + dlgDef.getNodePalette().name()) + " "
												+ BuilderResUtil.getString("IDS_NODE_PALETTE") + ">" + dlgDef.getDialogTitle();

									setInstalledCDBFilesPath(contentFile.getAbsolutePath());

									return bRes;
								}
							}
							else
							{
								// With several files, every definition is read and validated
								// before any is deployed, so a validation failure deploys none of
								// them. Unreadable files are skipped. The menu text of all dialogs
								// is rendered with the installer of the last file.
								Vector<DialogDefinition> spdDefs = new Vector<>();
								CustomDlgInstaller installer = null;
								for (File f : spdFiles)
								{

									try
									{
										utils.unloadExtension(BuilderFrame.getExtensionId(f));
									}
									catch (PaswException e)
									{
										// ignore
									}

									installer = new CustomDlgInstaller(null, f, true);

									DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(f, false);
									if (null != dlgDef)
									{
										// validating command entry is consistent with menu location for a dialog
										if (appType == AppType.STATS && !installer.validateSyntaxAndMenuLocation(mFrame, dlgDef, true))
											return false;
										spdDefs.add(dlgDef);
									}
								}
								for (DialogDefinition dlgDef : spdDefs)
								{
									if (!CustomDlgInstaller.deployCFSpecification(false, mFrame, dlgDef, true, bUseExVerPath,mBundleName))
										return false;

									if (appType == AppType.STATS)
										mInstalledDlgMenuString += dlgDef.getCommandLocation().getUserCommandString(installer).replaceAll("/", ">") + "\n";
									else
										mInstalledDlgMenuString += BuilderResUtil.getString("IDS_NODE_PALETTE_" + dlgDef.getNodePalette().name()) + " "
												+ BuilderResUtil.getString("IDS_NODE_PALETTE") + ">" + dlgDef.getDialogTitle() + "\n";

									setInstalledCDBFilesPath(contentFile.getAbsolutePath());
								}
								return bRes;
							}
						}
						catch (Exception ex)
						{
							return false;
						}
					}

				}
			}
		}
		return bRes;
	}

	/**
	 * Deploys one .spd dialog into the first candidate folder that exists and is writable. Folders
	 * from the environment variable come first, then the app-data dialog folder. The deployment
	 * folder is recorded whether or not deployment succeeded. When no folder qualifies, the user
	 * is told (dialog or console) and false is returned.
	 */
	private boolean unZipSpdFile(File tempFile) throws Exception
	{
		Vector snames = new Vector();
		String[] envVarCustomDialogFolders = SpecificationBuilder.getEnvVarCustomDialogFolders();
		if (envVarCustomDialogFolders.length > 0)
			snames.addAll(Arrays.asList(envVarCustomDialogFolders));

		String appdataCustomDialogDirectory = BuilderUtil.getInstance().getAppdataCustomDialogDirectory();
		if (appdataCustomDialogDirectory != null && !appdataCustomDialogDirectory.isEmpty())
			snames.add(appdataCustomDialogDirectory);

		if (snames.size() > 0)
		{
			for (Object o : snames)
			{
				String fContent = (String) o;
				File contentFile = new File(fContent);
				if (contentFile.exists() && contentFile.isDirectory() && PASWFileUtil.isWritable(contentFile))
				{
					boolean bRes;
					CustomDlgInstaller installer = new CustomDlgInstaller(null, tempFile, true);
					DialogDefinition dlgDef = CustomDlgInstaller.readPackageFile(tempFile, true);

					// validating command entry is consistent with menu location for a dialog
					if (!installer.validateSyntaxAndMenuLocation(mFrame, dlgDef, false))
						return false;

					if (installer.deploySpecification(false, mFrame, dlgDef, (mFrame != null), bUseExVerPath))
					{
						mInstalledDlgMenuString = dlgDef.getCommandLocation().getUserCommandString(installer).replaceAll("/", ">");
						bRes = true;
					}
					else
						bRes = false;
					setInstalledCDBFilesPath(SpecificationWriter.getDeploymentFolder(bUseExVerPath));
					return bRes;
				}
			}
		}
		if (mFrame != null)
		{
			ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE2_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG4_MSG), "",
					snames, true, "idh_cust_not_writeable");
			dlg.setVisible(true);
		}
		else
			System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
		return false;
	}

	/**
	 * Extracts every dialog spec entry into the given temp directory, reporting an unwritable
	 * directory by dialog or console.
	 */
	private boolean writeSpdFileToDirectory(String sTempPath)
	{
		boolean bRes = false;

		Vector vPath = new Vector();
		vPath.add(sTempPath);
		bRes = writeFilesToFirstWritableDirectory(mManifestHelper.getDialogSpecsSet(), vPath);
		if (!bRes)
		{
			if (mFrame != null)
			{
				ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderResUtil.getString(EXTENSION_BUNDLE_TITLE2_MSG), BuilderResUtil.getString(EXTENSION_BUNDLE_MSG4_MSG), "",
						vPath, true, "idh_cust_not_writeable");
				dlg.setVisible(true);
			}
			else
				System.out.println(MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NO_PERMISSIONS_MSG), mBundleName));
		}

		return bRes;
	}

	// write the set of files from the zip file to the first writable directory
	private boolean writeFilesToFirstWritableDirectory(final Set filesSet, Vector pathVector)
	{
		boolean bResult = true;

		boolean bDone = false;

		for (int index = 0; index < pathVector.size(); index++)
		{
			String pathName = (String) pathVector.elementAt(index);
			File path = new File(pathName);
			if (path.exists() && path.isDirectory() && PASWFileUtil.isWritable(path))
			{
				for (Object toBeWritten : filesSet)
				{
					File file = readAndWriteBundleFile(mExtFile, path, (String) toBeWritten);
					if (file == null)
					{
						bResult = false;
						break;
					}
					else if (bCommandFiles)
					{
						String fpath = file.getAbsolutePath();
						mCommandFilesPath.add(fpath);
					}
				}
				bDone = true;
				break;
			}
		}
		if (!bDone)
			bResult = false;

		return bResult;
	}

	/**
	 * Reopens the archive for every requested name, so each file costs a fresh scan. Returns null
	 * when the name is not found or any exception occurs.
	 */
	private File readAndWriteBundleFile(File packageFile, File directory, String toBeRead)
	{
		File newFile = null;
		try (FileInputStream fis = new FileInputStream(packageFile);
			JarInputStream jis = new JarInputStream(fis))
		{
			newFile = readAndWriteFromJar(jis, directory, toBeRead);
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
		return newFile;
	}

	private File readAndWriteFromJar(JarInputStream jis, File directory, String toBeRead) throws IOException
	{
		File newFile = null;
		JarEntry je = jis.getNextJarEntry();
		while (je != null)
		{
			String name = je.getName();
			// Names must match exactly, including any folder prefix; every other entry is closed
			// and skipped.
			if (!name.equals(toBeRead))
			{
				jis.closeEntry();
				je = jis.getNextJarEntry();
				continue;
			}

			// Runs before anything is written, so an entry resolving outside the target directory
			// throws and no file is created.
			checkEntryInDirectory(directory, name);

			ByteBuffer buffer = ExtensionBundleHelper.readEntry(jis);

			FileOutputStream fos = new FileOutputStream(directory.getPath() + File.separator + name);
			fos.write(buffer.array());
			fos.close();
			jis.closeEntry();
			newFile = new File(directory.getPath() + File.separator + name);
			break;
		}
		return newFile;
	}

	/**
	 * Canonical paths resolve ".." and links before the check. With directory /ext, an entry named
	 * ../x.R resolves to /x.R and throws. Path.startsWith compares whole name elements, so /ext2/a
	 * is not treated as inside /ext.
	 */
	private static void checkEntryInDirectory(File directory, String name) throws IOException
	{
		File base = directory.getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath()))
			throw new IOException("Entry " + name + " is outside of " + base.getPath());
	}

	/**
	 * Runs only when R is present, downloads are enabled and the manifest lists R packages. Writes
	 * a temporary R script, then runs the R launcher from the application home in batch mode with
	 * the package names as arguments. A zero exit code counts as success. When the launcher file
	 * is absent, it returns true without installing anything. Both temp files are deleted
	 * afterwards.
	 */
	boolean downloadRPackagesIfNeededFromInternet()
	{
		boolean bResult = true;
		if (bRInstalled && bDownloadRPackages && !mManifestHelper.getRLocationSet().isEmpty())
		{
			File fileBatchR = null;
			File logFile = null;
			try
			{
				fileBatchR = createTempBatchFile(getBatchRString());
				logFile = createTempRLogFile();
				Vector<String> commandLine = new Vector<>();
				if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.WIN)
				{
					commandLine.add(System.getProperty("application.home") + File.separator + "statisticsr.bat");
				}
				else
				{
					commandLine.add(System.getProperty("application.home") + File.separator + "statisticsr");
				}
				File rtransfile = new File(commandLine.firstElement());

				if (rtransfile.exists())
				{
					// Set to false before launching, so an exception while starting or waiting
					// leaves the step failed with mErrorMsg set.
					bResult = false;
					makeRCommandLineList(fileBatchR, logFile, commandLine);
					if (mFrame != null)
						mFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					try
					{
						ProcessBuilder builder = new ProcessBuilder(commandLine);
						builder.directory(rtransfile.getParentFile());
						Process rProc = builder.start();

						new ConsumeStream(rProc.getInputStream(), new PrintStream(new ByteArrayOutputStream()));
						new ConsumeStream(rProc.getErrorStream(), new PrintStream(new ByteArrayOutputStream()));

						if (rProc.waitFor() == 0)
						{
							bResult = true;
						}
						else
						{
							showErrMsgForRPackagesThatDidNotInstall(new Vector(mManifestHelper.getRLocationSet()));
						}
					}
					catch (InterruptedException | IOException e)
					{
						mErrorMsg = e.getLocalizedMessage();
						e.printStackTrace();
					}
					if (mFrame != null)
						mFrame.setCursor(null);
				}
			}
			catch (IOException ioException)
			{
				mErrorMsg = ioException.getLocalizedMessage();
				ioException.printStackTrace();
			}
			if (fileBatchR != null)
				fileBatchR.delete();
			if (logFile != null)
				logFile.delete();
		}
		return bResult;
	}

	/**
	 * Copies every entry ending in .viztemplate into the templates folder under getVizTemplateDir,
	 * keeping the entry's name as a relative path. Directories are not created, so a missing
	 * templates folder makes FileOutputStream throw and the step return false. An archive without
	 * templates returns true.
	 */
	private boolean installVizTemplate()
	{
		boolean bRes = false;
		ZipInputStream zipIn = null;
		FileOutputStream out = null;
		try
		{
			zipIn = new ZipInputStream(new FileInputStream(mExtFile));
			ZipEntry entry = zipIn.getNextEntry();
			while (entry != null)
			{
				String name = entry.getName();
				if (name.endsWith(TEMPLATE_SUFFIX))
				{
					String sdirpath = getVizTemplateDir().getAbsolutePath();
					checkEntryInDirectory(new File(sdirpath, "templates"), name);
					String path = sdirpath + File.separator + "templates" + File.separator + name;
					// Closes the previous template's stream before opening the next, so each
					// stream is either closed here or in the finally block.
					if (out != null)
						out.close();
					out = new FileOutputStream(path);

					byte[] buffer = new byte[1024];
					int len;
					while ((len = zipIn.read(buffer)) > 0)
					{
						out.write(buffer, 0, len);
					}
				}
				entry = zipIn.getNextEntry();
			}
			bRes = true;
		}
		catch (Exception e)
		{
			mErrorMsg = e.getLocalizedMessage();
			bRes = false;
		}
		finally
		{
			if (zipIn != null)
			{
				try
				{
					zipIn.close();
				}
				catch (IOException e)
				{
				}
			}
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ex)
				{
				}
			}
		}

		return bRes;
	}

	/**
	 * Picks one of three messages. Console mode without downloads lists the packages as not found.
	 * With a frame a dialog is shown and errMsg stays empty. Console mode with downloads says the
	 * packages could not be installed. Sentence breaks ". " in the stored error message become
	 * line breaks.
	 */
	private void showErrMsgForRPackagesThatDidNotInstall(Vector<String> rPackagesNotInstalled)
	{
		String errMsg = "";
		if (mFrame == null && !bDownloadRPackages)
		{
			// command line Just List missing R packages and return
			errMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND1_MSG), mBundleName) + rPackagesNotInstalled.toString()
					+ BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND2_MSG);
			System.out.println(errMsg);

		}
		else if (mFrame != null)
		{

			String dlgMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG5_MSG), "R");
			ExtensionBundleMessageDlg extBundMsgDlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), dlgMsg,
					BuilderResUtil.getString(EXTENSION_BUNDLE_MSG6_MSG), rPackagesNotInstalled, true, "idh_r_install_fail");
			extBundMsgDlg.setVisible(true);
		}
		else
		{
			// command line: the R packages could not be installed
			errMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND3_MSG), mBundleName, "R") + rPackagesNotInstalled.toString()
					+ BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND4_MSG);
			System.out.println(errMsg);

		}// if frame

		mErrorMsg = errMsg.replaceAll("\\. ", ".\n");

	}

	/**
	 * Appends to the launcher path already in the list. For packages a and b the list becomes
	 * launcher, CMD, BATCH, "--slave --args a b", script path, log path. The options travel as one
	 * argument.
	 */
	private void makeRCommandLineList(File batchFileR, File logFile, Vector<String> cLine)
	{

		StringBuilder sb = new StringBuilder();
		sb.append("--slave --args");
		for (String location : mManifestHelper.getRLocationSet())
		{
			sb.append(' ').append(location);
		}
		// don't localize
		cLine.add("CMD");
		cLine.add("BATCH");
		// rtrans options - don't localize
		cLine.add(sb.toString());

		cLine.add(batchFileR.getAbsolutePath());
		cLine.add(logFile.getAbsolutePath());

	}

	/**
	 * Reads the R library path from user preferences and returns the text of an R script found
	 * there. The node path puts the release after the Statistics node and before the name for
	 * STATS, and the name before the release otherwise. When no library path is stored, the script
	 * is read from the application home. Console mode without downloads reads the check script,
	 * and all other cases read the fetch script.
	 */
	private String getBatchRString()
	{
		StringBuilder sb = new StringBuilder();
		boolean bRepositoryMissing = false;
		boolean bStats = BuilderUtil.getInstance().getAppType() == AppType.STATS;
		String relInfo = BuilderUtil.getInstance().getAppMajorMinorVersionString();
		String sPref = bStats ? m_externalRPref_Stats + relInfo + "/" + s_externalR_name : m_externalRPref + s_externalR_name + "/" + relInfo;
		String libkey = "lib_path";
		String libpath = "";
		try
		{
			if (Preferences.userRoot().nodeExists(sPref))
			{
				Preferences pref = Preferences.userRoot().node(sPref);
				libpath = pref.get(libkey, libpath);
			}
		}
		catch (BackingStoreException e)
		{
			e.printStackTrace();
		}
		if (libpath.isEmpty())
		{
			bRepositoryMissing = true;
		}
		// Appending the separator to an empty path gives just the separator, but that value is not
		// used, because an empty path selects the application home.
		if (!libpath.endsWith(File.separator))
			libpath += File.separator;
		File rInputFile;

		if (mFrame == null && bDownloadRPackages == false)
		{
			if (bRepositoryMissing)
			{
				// no R library path is stored, so read checkpkgs.R from the application home
				rInputFile = new File(System.getProperty("application.home") + File.separator + "checkpkgs.R");

			}
			else
			{
				// read checkpkgs.R from the stored R library path
				rInputFile = new File(libpath + "checkpkgs.R");
			}
		}
		else
		{
			if (bRepositoryMissing)
			{
				// no R library path is stored, so read getpkgs.R from the application home
				rInputFile = new File(System.getProperty("application.home") + File.separator + "getpkgs.R");

			}
			else
			{
				// read getpkgs.R from the stored R library path
				rInputFile = new File(libpath + "getpkgs.R");
			}
		}

		// Lines are rejoined with '\n'; a read failure is only printed, so the result may be
		// partial or empty.
		try
		{
			FileReader fr = new FileReader(rInputFile);
			BufferedReader br = new BufferedReader(fr);
			String sLine;
			while ((sLine = br.readLine()) != null)
			{
				sb.append(sLine).append('\n');
			}
			br.close();
		}
		catch (IOException ioException)
		{
			ioException.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * Writes the script as UTF-8 into a new temp file in the application temp directory. The file
	 * is removed explicitly by the caller and also marked for deletion on exit.
	 */
	private File createTempBatchFile(String batchString) throws IOException
	{
		File tmpfile = null;
		// get temp dir
		String spsstmpdir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

		// Rejoining the full path prefix and the last name yields the temp directory path again
		// without any trailing separator.
		String filename = FilenameUtils.getName(spsstmpdir);
		String pathname = FilenameUtils.getFullPath(spsstmpdir) + filename;
		// don't localize the following string at all
		tmpfile = PASWFileUtil.createTempFile("spss", ".R", new File(pathname));
		tmpfile.deleteOnExit();

		FileOutputStream fos = new FileOutputStream(tmpfile, false);
		fos.write(batchString.getBytes(StandardCharsets.UTF_8));

		fos.close();

		return tmpfile;
	}

	private File createTempRLogFile() throws IOException
	{
		File tmpfile = null;
		// get temp dir
		String spsstmpdir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

		// don't localize
		tmpfile = PASWFileUtil.createTempFile("spssRLog", ".txt", new File(spsstmpdir));
		tmpfile.deleteOnExit();
		return tmpfile;
	}

	// reads the bundle's manifest and checks that it has a name and a summary
	private boolean readManifest()
	{
		boolean bResult = true;
		try
		{
			mManifestHelper = new SPEManifestHelper(mExtFile);
			mBundleName = mManifestHelper.getBundleName();

			bResult = !(mBundleName == null || mBundleName.length() == 0);
			if (bResult)
			{
				String summary = mManifestHelper.getSummary();
				bResult = !(summary == null || summary.length() == 0);
			}

			if (!bResult)
			{
				String msg = BuilderResUtil.getString("IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG");
				if (mFrame != null)
				{
					ExtensionBundleMessageDlg dlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), null, msg, null, true, "idh_r_install_fail");
					dlg.setVisible(true);
				}
				else
				{
					System.out.println(msg);
				}
				mErrorMsg = msg;

			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
			bResult = false;
		}

		return bResult;
	}

	/**
	 * Builds the per-user template folder under user.home: an application data folder on Windows,
	 * an application support folder on macOS, and a hidden folder elsewhere. The company folder
	 * part is ignored on other systems.
	 */
	private File getVizTemplateDir()
	{

		File dirPath;
		String userHome = System.getProperty("user.home");
		// use SPSSInc if no graphboard path part is given
		String companyFolder = "SPSSInc";
		if (mGraphboardPathPart != null && mGraphboardPathPart.length() > 0)
			companyFolder = mGraphboardPathPart;

		if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.WIN)
			dirPath = new File(userHome, "Application Data/" + companyFolder + "/Graphboard");
		else if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.MAC)
			dirPath = new File(userHome, "Library/Application Support/" + companyFolder + "/Graphboard");
		else
			dirPath = new File(userHome, ".Graphboard");
		return dirPath;
	}

	/**
	 * Runs only when the Python plug-in was found and the manifest lists modules. It runs pip
	 * install for the modules through the Python launcher in the application home. The launcher's
	 * standard output and error go to temp files, which are deleted afterwards. A nonzero exit
	 * reports the module list and returns false, while an IOException or interruption sets
	 * mErrorMsg but leaves the result true. An absent launcher file also returns true.
	 */
	private boolean downloadPythonModulesIfNeededFromInternet()
	{
		boolean bResult = true;
		if (bPythonInstalled && !mManifestHelper.getPythonModulesMap().isEmpty())
		{
			StringBuilder pythonExe = new StringBuilder(System.getProperty("application.home"));

			pythonExe.append(File.separator);
			pythonExe.append("statisticspython3");

			if (com.qualara.shared.core_tools.system.OSInfo.getOSType() == com.qualara.shared.core_tools.system.OSInfo.OSType.WIN)
				pythonExe.append(".bat");
			Set<String> pyModules = buildPythonModulesSet(mManifestHelper.getPythonModulesMap());
			File pythonFile = new File(pythonExe.toString());
			if (pythonFile.exists())
			{
				Vector<String> commandLine = new Vector<>();
				commandLine.add(pythonExe.toString());

				commandLine.add("-m");
				commandLine.add("pip");
				commandLine.add("--disable-pip-version-check");
				commandLine.add("install");
				commandLine.addAll(pyModules);

				if (null != mFrame)
					mFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ProcessBuilder builder = new ProcessBuilder(commandLine);
				builder.directory(pythonFile.getParentFile());
				File tempOutputFile = null;
				File tempErrorFile = null;

				try
				{
					String spsstmpdir = BuilderUtil.getInstance().getTempDir().getAbsolutePath();

					tempOutputFile = PASWFileUtil.createTempFile("installPkgOutput", ".txt", new File(spsstmpdir));
					tempErrorFile = PASWFileUtil.createTempFile("installPkgError", ".txt", new File(spsstmpdir));
					builder.redirectError(tempErrorFile);
					builder.redirectOutput(tempOutputFile);

					Process pythonProc = builder.start();

					if (pythonProc.waitFor() != 0)
					{
						bResult = false;
						Vector<String> pyModuleList = new Vector<>(pyModules);

						if (mFrame != null)
						{
							String errMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_MSG5_MSG), "Python");
							ExtensionBundleMessageDlg extBundMsgDlg = new ExtensionBundleMessageDlg(mFrame, BuilderUtil.getInstance().getAppNameString(), errMsg,
									BuilderResUtil.getString(EXTENSION_BUNDLE_MSG6_MSG), pyModuleList, true, null);
							extBundMsgDlg.setVisible(true);
						}
						else
						{
							String errMsg = MessageFormat.format(BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND3_MSG), mBundleName, "Python") + pyModuleList.toString()
									+ BuilderResUtil.getString(EXTENSION_BUNDLE_NOT_FOUND4_MSG);
							mErrorMsg=errMsg;
							System.out.println(errMsg);
						}
					}
				}
				catch (IOException | InterruptedException e)
				{
					mErrorMsg = e.getLocalizedMessage();
					e.printStackTrace();
				}
				if (null != mFrame)
					mFrame.setCursor(null);
				// delete temp files
				if (null != tempOutputFile)
					tempOutputFile.delete();
				if (null != tempErrorFile)
					tempErrorFile.delete();
			}
		}
		return bResult;
	}

	/**
	 * Builds one pip argument per entry: key, then the pair's first and second values joined
	 * directly when the second is non-empty. For key k with pair (a, b) this gives "kab". When the
	 * second value is empty the key stands alone and the first value is dropped.
	 */
	private Set<String> buildPythonModulesSet(Map<String, Pair<String, String>> pyModuleMap)
	{
		Set<String> pyModules = new HashSet<>();
		Iterator<Map.Entry<String, Pair<String, String>>> it = pyModuleMap.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, Pair<String, String>> entry = it.next();
			if (entry.getValue().getSecond().length() > 0)
			{
				pyModules.add(entry.getKey() + entry.getValue().getFirst() + entry.getValue().getSecond());
			}
			else
			{
				pyModules.add(entry.getKey());
			}
		}
		return pyModules;
	}
}
