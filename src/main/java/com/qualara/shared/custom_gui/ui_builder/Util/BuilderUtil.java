/*
 * Serves as one shared helper for a custom dialog builder. It forwards the CDBAppInfo interface to
 * a host object stored by setAppInfo, and adds file, extension-package and localization helpers.
 * Reading a package unpacks it to a temp folder, parses its extension.xml (and app-extension.xml)
 * to DOM, and hands them to SpecificationBuilder to get a DialogDefinition. Writing a package
 * copies localized property files, icon images and peer class files from the classpath into a
 * folder or jar. Install and uninstall store their message, paths and dependencies in fields that
 * getters read back later; setAppInfo must come before the forwarding calls, since only
 * getExtensionBundlePath and getShowMacNativeFileDialogs check for a null host.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabComponent;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.peers.Copyright;
import com.qualara.shared.custom_gui.ui_builder.pyspark.AslFactory;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.PASWFileUtil;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.LookAndFeel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Implements CDBAppInfo by passing each interface call to the static appinfo, so the singleton can
 * be used wherever a CDBAppInfo is expected.
 */
public class BuilderUtil implements CDBAppInfo {

	/**
	 * Created lazily by getInstance; it is static, as is appinfo, so every caller shares one set
	 * of install results and flags.
	 */
	private static BuilderUtil util;
	/**
	 * Null until setAppInfo gets a non-null host, and never set back to null, because setAppInfo
	 * ignores null.
	 */
	private static CDBAppInfo appinfo = null;
	private boolean mStandalone = false;

	private static final String[] rPeerNames = { "ActionHandler$1",//$NON-NLS-1$
			"ActionHandler$2", "ActionHandler", "Copyright", "ErrorHelper",//$NON-NLS-1$ //$NON-NLS-2$
			"ManagedBasePanel", "ManagedEmptyOutputArea",//$NON-NLS-1$//$NON-NLS-2$
			"ManagedHTMLOutputArea", "ManagedModelOutputPanel",//$NON-NLS-1$ //$NON-NLS-2$
			"ManagedScoreSyntaxControl$1",//$NON-NLS-1$
			"ManagedScoreSyntaxControl$ButtonsAction",//$NON-NLS-1$
			"ManagedScoreSyntaxControl", "ManagedScoreSyntaxPanel",//$NON-NLS-1$//$NON-NLS-2$
			"ManagedTextOutputArea", "ROutputFileChooserControl$1",//$NON-NLS-1$ //$NON-NLS-2$
			"ROutputFileChooserControl", "RStatsApplierPeer",//$NON-NLS-1$//$NON-NLS-2$
			"RStatsBuilderPeer", "RStatsExtensionObjPeer",//$NON-NLS-1$ //$NON-NLS-2$
			"RStatsImportPeer", "RStatsOutputPeer",//$NON-NLS-1$ //$NON-NLS-2$
			"RStatsExportPeer", "RStatsProcessPeer",//$NON-NLS-1$ //$NON-NLS-2$
			"RStatsUIPeer", "UIUtilities"//$NON-NLS-1$//$NON-NLS-2$
	};

	/**
	 * Class names resolved against AslFactory's package and added for every script type. Names
	 * also in rPeerNames, such as ActionHandler, resolve in a different package, so they become
	 * different jar entries.
	 */
	private static final String[] pyPeerNames = { "ActionHandler$1",//$NON-NLS-1$
			"ActionHandler$2", "ActionHandler", "AnalyticServerAPIHelper",//$NON-NLS-1$//$NON-NLS-2$
			"AnalyticServerAPIHelper$1",//$NON-NLS-1$
			"AnalyticServerAPIHelper$1InteractorListenerImp",//$NON-NLS-1$
			"AnalyticServerAPIHelper$2", "AnalyticServerAPIHelper$3",//$NON-NLS-1$//$NON-NLS-2$
			"AnalyticServerAPIHelper$4", "AnalyticServerAPIHelper$5",//$NON-NLS-1$//$NON-NLS-2$
			"ASConnectionHelper", "AslFactory$ModuleType",//$NON-NLS-1$//$NON-NLS-2$
			"AslFactory$OutputType", "AslFactory", "CFDataModel",//$NON-NLS-1$//$NON-NLS-2$
			"CFDataModelParser$ToolMissingValueDescriptor",//$NON-NLS-1$
			"CFDataModelParser$ToolModelOutputDescriptor",//$NON-NLS-1$
			"CFDataModelParser", "CFDataModelProvider", "CFDateFieldFormat",//$NON-NLS-1$//$NON-NLS-2$
			"CFDecoratedFieldFormat", "CFExtendableAdaptor", "CFField",//$NON-NLS-1$//$NON-NLS-2$
			"CFFieldFormat", "CFFieldFormats", "CFFormattedField",//$NON-NLS-1$//$NON-NLS-2$
			"CFFormattedFieldFormat", "CFNumberFieldFormat",//$NON-NLS-1$//$NON-NLS-2$
			"CFStringFieldFormat", "CFTimeFieldFormat", "CFValidValues",//$NON-NLS-1$//$NON-NLS-2$
			"CFXMLFormatConstants$COMM_FORMAT_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$DATE_FORMAT_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$DECORATED_FORMAT_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$FIELD_FORMATS_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$NUMBER_FORMAT_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$STRING_FORMAT_ATT",//$NON-NLS-1$
			"CFXMLFormatConstants$TIME_FORMAT_ATT", "CFXMLFormatConstants",//$NON-NLS-1$ //$NON-NLS-2$
			"Copyright", "DatamodelFactory", "ErrorHelper",//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
			"ManagedBasePanel", "ManagedEmptyOutputArea",//$NON-NLS-1$//$NON-NLS-2$
			"ManagedModelOutputPanel",//$NON-NLS-1$
			"ManagedScoreScriptControl$1",//$NON-NLS-1$
			"ManagedScoreScriptControl$ButtonsAction",//$NON-NLS-1$
			"ManagedScoreScriptControl", "ManagedScoreScriptPanel",//$NON-NLS-1$//$NON-NLS-2$
			"ManagedTextOutputArea", "PySparkApplierPeer",//$NON-NLS-1$
																// //$NON-NLS-2$
			"PySparkBuilderPeer", "PySparkExportPeer",//$NON-NLS-1$
														// //$NON-NLS-2$
			"PySparkImportPeer", "PySparkOutputPeer",//$NON-NLS-1$
														// //$NON-NLS-2$
			"PySparkPeer$1", "PySparkPeer", "PySparkProcessPeer",//$NON-NLS-1$//$NON-NLS-2$
			"PySparkUIPeer", "UIUtilities"//$NON-NLS-1$//$NON-NLS-2$
	};

	/**
	 * Image resources that writeIconFiles copies into images/ when the script type is R; every
	 * other type uses pyIconFiles.
	 */
	private static final String[] rIconFiles = { "help_button.gif", //$NON-NLS-1$
			"savetoproject.gif", //$NON-NLS-1$
			"store.png", //$NON-NLS-1$
			"fileMenu.gif", //$NON-NLS-1$
			"generateMenu.gif", //$NON-NLS-1$
			"preview_table.gif", //$NON-NLS-1$
			"save.gif",//$NON-NLS-1$
			"delete.gif",//$NON-NLS-1$
			"print.gif",//$NON-NLS-1$
			"printPreview.gif",//$NON-NLS-1$
			"copy.gif",//$NON-NLS-1$
			"lg_cdb.gif", //$NON-NLS-1$
			"lg_gm_cdb.gif", //$NON-NLS-1$
			"sm_cdb.gif", //$NON-NLS-1$
			"sm_cdb_node.fw.png", //$NON-NLS-1$
			"sm_cdb_source.fw.png", //$NON-NLS-1$
			"sm_cdb_output.fw.png", //$NON-NLS-1$
			"sm_cdb_process.fw.png", //$NON-NLS-1$
			"sm_gm_cdb.gif" //$NON-NLS-1$
	};

	/**
	 * Icon list for every script type except R; the trailing comma is legal in a Java array
	 * initializer and adds no element.
	 */
	private static final String[] pyIconFiles = { "button_help.gif", //$NON-NLS-1$
			"button_preview.gif", //$NON-NLS-1$
			"button_save2project.gif", //$NON-NLS-1$
			"file.gif", //$NON-NLS-1$
			"print.gif", //$NON-NLS-1$
			"printPreview.gif", //$NON-NLS-1$
			"save.gif",//$NON-NLS-1$
			"delete.gif",//$NON-NLS-1$
			"store.png",//$NON-NLS-1$
			"lg_cdb.gif", //$NON-NLS-1$
			"lg_gm_cdb.gif", //$NON-NLS-1$
			"sm_cdb.gif", //$NON-NLS-1$
			"sm_cdb_source.fw.png", //$NON-NLS-1$
			"sm_cdb_output.fw.png", //$NON-NLS-1$
			"sm_cdb_process.fw.png", //$NON-NLS-1$
			"sm_cdb_node.fw.png", //$NON-NLS-1$
			"sm_gm_cdb.gif", //$NON-NLS-1$
	};

	/**
	 * Locale suffixes for R and SYNTAX scripts, 11 in all; each is added after an underscore, e.g.
	 * base name dlg with fr gives dlg_fr.properties.
	 */
	private static final String[] rPropFiles = { "de", "es", "fr", "it", "ja",//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
			"ko", "pl", "pt_BR", "ru", "zh_CN", "zh_TW" };//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$

	/**
	 * Locale names for the other script types. The py_ form is the name of the bundled resource
	 * py_xx.properties, and substring(2) turns py_fr into _fr for the file that is written.
	 */
	private static final String[] pyPropFiles = { "py_de", "py_es", "py_fr", //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
			"py_it", "py_ja", "py_ko", "py_pl", //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"py_pt_BR", "py_ru", "py_zh_CN", "py_zh_TW" };//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$

	// For user input string validation
	private static final char[] invalidChars = { '"', ' ', '*', '\\', '/', '?',
			':', '>', '<', '|' };

	private static final String PROP_FILE_EXT = ".properties";//$NON-NLS-1$

	// Marks control references in scripts
	private static final String ESCAPE_SEQUENCE = "%%"; //$NON-NLS-1$
	/**
	 * Compared case-insensitively with the start of each jar entry name in readCFFromJar.
	 */
	private final String EXT_FILE_NAME = "extension.xml"; //$NON-NLS-1$
	/**
	 * Tested only when an entry did not match EXT_FILE_NAME; app-extension.xml does not start with
	 * extension.xml, so one entry cannot match both.
	 */
	private final String APP_EXT_FILE_NAME = "app-extension.xml"; //$NON-NLS-1$

	// The Name in the property file is like dialog_name + ".MNEMONIC",
	// ".TOOLTIP", or ".LABEL"
	private final String sMNEMONIC = ".MNEMONIC"; //$NON-NLS-1$
	/**
	 * getSPDKey puts this suffix in place of .MNEMONIC, e.g. okButton.MNEMONIC becomes
	 * okButton_mnemonic.VALUE.
	 */
	private final String sMNEMONIC_SPD = "_mnemonic.VALUE"; //$NON-NLS-1$
	private final String sTOOLTIP = ".TOOLTIP"; //$NON-NLS-1$
	/**
	 * Suffix that replaces .TOOLTIP, e.g. okButton.TOOLTIP becomes okButton_tooltip.LABEL.
	 */
	private final String sTOOLTIP_SPD = "_tooltip.LABEL"; //$NON-NLS-1$
	private final String sLABEL = ".LABEL"; //$NON-NLS-1$
	private final String sTITLE = ".TITLE"; //$NON-NLS-1$
	private final String sIMAGE = ".IMAGE"; //$NON-NLS-1$

	/**
	 * Message from the last install or uninstall, read through getResultMsg;
	 * clearExtensionInstallData sets it back to empty.
	 */
	private String mResultMsg = ""; //$NON-NLS-1$
	private String mInstalledExtensionFilesPath = ""; //$NON-NLS-1$
	private String mInstalledCDBFilesPath = ""; //$NON-NLS-1$
	private boolean mIsSpxtExtension = false;
	/**
	 * Null until an install succeeds; getExtensionDependencies returns a new empty set in place of
	 * null.
	 */
	private Set<String> mExtensionDependencies;

	/**
	 * Compiled on the first Python validation and kept for later calls.
	 */
	private Pattern pattern;
	/**
	 * Read only while no appinfo is set; after that, getShowMacNativeFileDialogs asks the host.
	 */
	private boolean mShowMacNativeFileDialogs = false;

	/**
	 * synchronized so that two threads calling at the same moment cannot each create an instance.
	 */
	public static synchronized BuilderUtil getInstance()
	{
		if (null == util)
			util = new BuilderUtil();
		return util;
	}

	private BuilderUtil()
	{
	}

	/**
	 * A null argument is ignored, so any host set earlier stays in place.
	 */
	public void setAppInfo(CDBAppInfo app)
	{
		if (null == app)
			return;
		appinfo = app;
	}

	/**
	 * Like most forwarders, calls the static appinfo with no null check, so it throws
	 * NullPointerException if no host has been set.
	 */
	@Override
	public Charset getCurrentCharset()
	{
		return appinfo.getCurrentCharset();
	}

	@Override
	public String getAppVersionString()
	{
		return appinfo.getAppVersionString();
	}

	@Override
	public String getAppNameString()
	{
		return appinfo.getAppNameString();
	}

	@Override
	public String getAppMajorMinorVersionString()
	{
		return appinfo.getAppMajorMinorVersionString();
	}

	@Override
	public boolean executeSyntax(String syntax)
	{
		return appinfo.executeSyntax(syntax);
	}

	@Override
	public Locale getAppLocale()
	{
		return appinfo.getAppLocale();
	}

	@Override
	public LookAndFeel getLookAndFeel()
	{
		return appinfo.getLookAndFeel();
	}

	@Override
	public AppType getAppType()
	{
		return appinfo.getAppType();
	}

	@Override
	public String getRecentFilesDirectoryPath()
	{
		return appinfo.getRecentFilesDirectoryPath();
	}

	@Override
	public void setRecentFilesDirectoryPath(String directoryPath)
	{//Setting the property value to appinfo object 
		appinfo.setRecentFilesDirectoryPath(directoryPath);
	}

	/**
	 * A missing file counts as already deleted and returns true; otherwise returns the result of
	 * File.delete.
	 */
	public boolean deleteFile(File file)
	{
		if (!file.exists())
			return true;
		return file.delete();
	}

	/**
	 * Deletes depth-first, children before the folder, because File.delete fails on a non-empty
	 * directory. Results from the child deletions are ignored; only the final delete of the folder
	 * decides the return value.
	 */
	public boolean deleteFolder(File file)
	{
		if (!file.exists())
			return true;
		File[] files = file.listFiles();
		for (File f : files)
		{
			if (f.isDirectory())
				deleteFolder(f);
			else
				deleteFile(f);
		}
		return file.delete();
	}

	/**
	 * Creates a DialogDefinition from the clef spec contained in a CFE file.
	 */
	public DialogDefinition createDialogDefFromSpecFile(String peerPath, boolean definitionOnly) throws Exception
	{
		// Unpacks the package at peerPath into a fresh temp folder and parses the extracted
		// extension.xml. With definitionOnly set, app-extension.xml is not passed on.
		DialogDefinition dialogDef = null;

		try
		{
			// createTempFolder gives a uniquely named file; deleting it and calling mkdir reuses
			// that name for a directory.
			File tempFolder = createTempFolder();
			tempFolder.delete();
			if (!tempFolder.mkdir())
				throw new Exception("Cannot create temp folder"); //$NON-NLS-1$
			// The folder is registered for deletion at exit before its entries. The JVM deletes in
			// the reverse order of registration, so the extracted files go first and the folder is
			// empty when its turn comes.
			tempFolder.deleteOnExit();

			// One-element array used as an out parameter, so readCFFromJar can pass back
			// app-extension.xml alongside the extension.xml it returns.
			File[] appExtFile = new File[1];

			File clefFile;
			try (FileInputStream stream = new FileInputStream(new File(peerPath));
					JarInputStream jarStream = new JarInputStream(stream))
			{
				clefFile = readCFFromJar(tempFolder, jarStream, appExtFile);
			}

			// clefFile is null if no entry matched. buildDOM then fails on the null file, and
			// readClefFileSpec returns null.
			if (definitionOnly)
				dialogDef = readClefFileSpec(clefFile, null, true);
			else
				dialogDef = readClefFileSpec(clefFile, appExtFile[0], false);
		}
		catch (IOException e)
		{
			throw e;
		}

		return dialogDef;
	}

	private File readCFFromJar(File tempFolder, JarInputStream inputStream, File[] appExtFile) throws IOException
	{
		// Writes every non-directory entry into tempFolder under its relative path. It returns the
		// last entry that matched extension.xml, or null if none did.
		JarEntry entry = inputStream.getNextJarEntry();
		File clefFile = null;
		while (entry != null)
		{//Get extension.xml and app-extension.xml, if exist.
			String entryName = entry.getName();
			File file = new File(tempFolder.getPath() + File.separator + entryName);
			// The canonical-path check rejects entries such as ../x, which would resolve outside
			// tempFolder, before anything is written.
			if (!isInsideFolder(tempFolder, file))
				throw new IOException("Invalid entry name: " + entryName); //$NON-NLS-1$
			if (!entry.isDirectory())
			{
				// The whole entry is buffered in memory and then written in one call.
				ByteBuffer buf = readEntry(inputStream);
				FileOutputStream outStream = new FileOutputStream(file);
				outStream.write(buf.array());
				outStream.close();
				inputStream.closeEntry();
				// Prefix match ignoring case: extension.xml and EXTENSION.XML both match, but an
				// entry inside a subfolder does not, because its name starts with the folder.
				if (EXT_FILE_NAME.regionMatches(true, 0, entryName, 0, EXT_FILE_NAME.length()))
				{
					clefFile = file;
				}
				else if (APP_EXT_FILE_NAME.regionMatches(true, 0, entryName, 0, APP_EXT_FILE_NAME.length()))
				{
					appExtFile[0] = file;
				}
			}
			else
			{
				// mkdir creates one level only. A file entry whose parent folder has no earlier
				// directory entry cannot be opened, and its IOException propagates.
				file.mkdir();
			}
			// Every extracted path, file or folder, is scheduled for deletion when the JVM exits.
			file.deleteOnExit();
			entry = inputStream.getNextJarEntry();
		}
		return clefFile;
	}

	private static boolean isInsideFolder(File folder, File file) throws IOException
	{
		// Canonical paths resolve .. and symbolic links, so the prefix test compares real
		// locations. Adding the separator stops /tmp/ab from counting as inside /tmp/a.
		String base = folder.getCanonicalPath();
		String target = file.getCanonicalPath();
		return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	/**
	 * Reads from the current position to the end of the current jar entry; JarInputStream.read
	 * returns -1 at the end of the entry, not of the archive. On an I/O error the partial data is
	 * dropped and an empty buffer comes back.
	 */
	public static ByteBuffer readEntry(JarInputStream input)
	{
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		byte[] buf = new byte[2 * 2048];
		try
		{
			int count = input.read(buf, 0, buf.length);
			while (count != -1)
			{
				byteOut.write(buf, 0, count);
				count = input.read(buf, 0, buf.length);
			}
		}
		catch (IOException e)
		{
			byteOut.reset();
			e.printStackTrace();
		}
		return ByteBuffer.wrap(byteOut.toByteArray());
	}

	/**
	 * Read the clef component (new CLEF format) and get the definition from it.
	 * 
	 * @param ext
	 *            The clef file.
	 * @param parseDefinitionOnly
	 *            Whether only record clef definition or other options.
	 * @return The definition from the clef.
	 */
	public DialogDefinition readClefFileSpec(File ext, File appExt, boolean parseDefinitionOnly)
	{
		// Any Exception or AssertionError raised while parsing or building is printed and gives a
		// null result.
		Document clefDoc = null;
		Document appExtDoc = null;
		DialogDefinition dialogDef = null;
		try
		{
			clefDoc = buildDOM(ext);
			if (clefDoc == null)
				return null;

			// app-extension.xml is parsed only for a full parse under STATS. In every other case
			// SpecificationBuilder gets null for that document.
			if (null != appExt && !parseDefinitionOnly && getAppType() == AppType.STATS)
			{
				appExtDoc = buildDOM(appExt);
			}

			// The folder holding the extension file becomes the peer path; from
			// createDialogDefFromSpecFile this is the temp folder.
			String peerPath = ext.getParentFile().getPath();
			SpecificationBuilder specBuilder = new SpecificationBuilder(clefDoc, peerPath, Locale.getDefault(),
					appExtDoc);
			dialogDef = specBuilder.getSpecification(parseDefinitionOnly, getAppType());
			specBuilder.releaseResouce();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (AssertionError e)
		{
			e.printStackTrace();
		}
		return dialogDef;
	}

	public void readMenuLocation(File menuFile, DialogDefinition dialogDefinition)
	{
		Document menuDoc = null;
		menuDoc = buildDOM(menuFile);
		if (menuDoc == null)
			return;
	}

	@Override
	public void removeFrame(JFrame f)
	{
		appinfo.removeFrame(f);
	}

	@Override
	public LicenseOption getLicenseOption()
	{

		return appinfo.getLicenseOption();
	}

	@Override
	public JFrame[] getAllFrames()
	{
		return appinfo.getAllFrames();
	}

	@Override
	public AddOnType[] getAddOnType()
	{
		return appinfo.getAddOnType();
	}

	/**
	 * Looks for a specific addon type in what addon types have been passed from the application. 
	 * @param addonType a predefined value off of the enum AddOnType
	 * @return true if the addonType is found in the array of AddOnTypes, false otherwise. 
	 */
	public boolean isPluginInstalled(AddOnType addonType)
	{
		
		// Linear scan using equals, so the order of the host's array does not matter.
		AddOnType[] addons = this.getAddOnType();
		for (AddOnType addon : addons)
		{
			if (addon.equals(addonType))
				return true;
		}
			
		return false;
	}
	@Override
	public String getAppdataCustomDialogDirectory()
	{
		return appinfo.getAppdataCustomDialogDirectory();
	}

	@Override
	public File getExtensionPath()
	{
		return appinfo.getExtensionPath();
	}

	@Override
	public String getUIExtensionsFolderPath()
	{
		return appinfo.getUIExtensionsFolderPath();
	}

	@Override
	public String[] getSecondaryExtensionFolders()
	{
		return appinfo.getSecondaryExtensionFolders();
	}

	@Override
	public String getAppdataCustomDialogDirectoryForAllUsers()
	{
		return appinfo.getAppdataCustomDialogDirectoryForAllUsers();
	}

	@Override
	public boolean allowSyntax()
	{
		return appinfo.allowSyntax();
	}

	/**
	 * Kept in this instance, not forwarded to appinfo.
	 */
	public boolean isStandalone()
	{
		return mStandalone;
	}

	public void setStandalone(boolean mStandalone)
	{
		this.mStandalone = mStandalone;
	}

	@Override
	public boolean isInCompatibleMode()
	{
		return appinfo.isInCompatibleMode();
	}

	public void setWhetherSpxt(boolean isspxt)
	{
		// getExtName reads this to choose between .spxt and .spe when the app type is STATS.
		mIsSpxtExtension = isspxt;
	}

	public boolean isSpxtExtension()
	{
		return mIsSpxtExtension;
	}

	@Override
	public void setCompabibleMode(boolean selected)
	{
		appinfo.setCompabibleMode(selected);
	}

	@Override
	public boolean isTabbed()
	{
		return appinfo.isTabbed();
	}

	@Override
	public void setTabbed(boolean b)
	{
		appinfo.setTabbed(b);
	}

	@Override
	public int getBTD()
	{
		return appinfo.getBTD();
	}

	@Override
	public boolean isOptimizeRtoL()
	{
		return appinfo.isOptimizeRtoL();
	}

	@Override
	public ArrayList<String> getSyntaxCommands()
	{
		return appinfo.getSyntaxCommands();
	}

	@Override
	public ArrayList<Object> getStatsSyntaxCommands()
	{
		return appinfo.getStatsSyntaxCommands();
	}

	@Override
	public void showHelp(String sysPrefix)
	{
		appinfo.showHelp(sysPrefix);
	}

	@Override
	public File getTempDir()
	{
		return appinfo.getTempDir();
	}

	@Override
	public File getCustomCfePath()
	{
		return appinfo.getCustomCfePath();
	}

	@Override
	public ArrayList<String> getExtensionBundlePath()
	{
		// Unlike most forwarders, allows a missing host and returns null.
		if (null == appinfo)
			return null;
		return appinfo.getExtensionBundlePath();
	}

	@Override
	public String getMenuName(String loadedCFEId)
	{
		return appinfo.getMenuName(loadedCFEId);
	}

	@Override
	public String loadExtension(File file) throws PaswException, IOException
	{
		return appinfo.loadExtension(file);
	}

	@Override
	public void addCfeMenuToFrames(String loadedCFEId, String compatibilityModeExtName)
	{
		appinfo.addCfeMenuToFrames(loadedCFEId, compatibilityModeExtName);
	}

	@Override
	public void unloadExtension(String extensionId) throws PaswException
	{
		appinfo.unloadExtension(extensionId);
	}

	@Override
	public String hasMenuItem(DialogDefinition dlgDef)
	{
		return appinfo.hasMenuItem(dlgDef);
	}

	@Override
	public boolean isMenuItemExist(DialogDefinition dlgDef)
	{
		return appinfo.isMenuItemExist(dlgDef);
	}

	@Override
	public void updateFrames(DialogDefinition dlgDef, String type)
	{
		appinfo.updateFrames(dlgDef, type);
	}

	@Override
	public boolean removeDeployed(String customCfePath) throws Exception
	{
		return appinfo.removeDeployed(customCfePath);
	}

	@Override
	public boolean removeDeployedBundle(File cdbFileObj)
	{
		return appinfo.removeDeployedBundle(cdbFileObj);
	}

	@Override
	public boolean hasCommand(String natureType, String extId, String cmdName)
	{
		return appinfo.hasCommand(natureType, extId, cmdName);
	}

	public TabObject createDialogTab(BuilderFrame frame, int tabIndex)
	{
		// A negative index creates nothing. An index past the end is clamped to the tab count,
		// which appends the tab.
		if (tabIndex < 0)
			return null;

		DraggableTabbedPane tabbedPane = frame.getTabbedPane();
		if (tabIndex > tabbedPane.getTabCount())
			tabIndex = tabbedPane.getTabCount();

		// The Normal canvas gets no tab index, unlike the header and footer; the definition's
		// current panel is set to tabIndex right after.
		BuilderCanvas canvas = new BuilderCanvas(frame, frame.getDialogDefinition(), BuilderCanvas.CanvasType.Normal);

		frame.getDialogDefinition().setCurrentPanel(tabIndex);
		canvas.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		canvas.addSelectionListener(frame.getmPropsPanel());

		// The header and footer canvases take the tab index directly and share the main canvas's
		// selection listener and font.
		BuilderCanvas header = new BuilderCanvas(frame, frame.getDialogDefinition(), tabIndex,
				BuilderCanvas.CanvasType.HeaderFooter);
		header.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		header.addSelectionListener(frame.getmPropsPanel());
		// Header and footer show only when the frame asks for them. When they are hidden, a
		// divider size of 0 also hides the split bars.
		boolean visible = false;
		if (frame.showHeaderFooter())
		{
			visible = true;
		}
		header.setVisible(visible);

		// Nested splits: top puts the header over the scrolling canvas, and weight 0.2 gives the
		// header a fifth of any extra height. bottom puts top over the footer, and weight 0.8
		// gives the upper part four fifths.
		JSplitPane top = new JSplitPane(JSplitPane.VERTICAL_SPLIT, header, new JScrollPane(canvas));
		top.setOneTouchExpandable(true);
		top.setResizeWeight(0.2d);
		if (!visible)
			top.setDividerSize(0);

		BuilderCanvas footer = new BuilderCanvas(frame, frame.getDialogDefinition(), tabIndex,
				BuilderCanvas.CanvasType.HeaderFooter);
		footer.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		footer.addSelectionListener(frame.getmPropsPanel());
		footer.setVisible(visible);

		JSplitPane bottom = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, footer);
		bottom.setOneTouchExpandable(true);
		bottom.setResizeWeight(0.8d);
		if (!visible)
			bottom.setDividerSize(0);

		// The tab's content is the outer split, not the canvas itself.
		tabbedPane.insertTab(canvas.getTabPanelDefinition().getTitle(), null, bottom, null, tabIndex);

		TabObject newTabObject = new TabObject(canvas.getTabPanelDefinition(), frame);
		newTabObject.addSelectionListener(frame.getmPropsPanel());
		tabbedPane.setTabComponentAt(tabIndex, newTabObject.getTabComponent());

		// BuilderCanvas drop listeners are cleared before this tab's three canvases are added, so
		// the drag pane does not keep canvases from earlier tabs next to the new ones.
		frame.getDragPane().removeAllDropListener(BuilderCanvas.class);

		frame.getDragPane().addDropListener(header);
		frame.getDragPane().addDropListener(canvas);
		frame.getDragPane().addDropListener(footer);
		tabbedPane.setSelectedIndex(tabIndex);
		// Tab 0's component is cast to TabComponent and gets addButton every time a tab is added,
		// whatever the new index.
		TabComponent t0 = (TabComponent) tabbedPane.getTabComponentAt(0);
		t0.addButton();
		// Selection fires last, once the tab is inserted, selected and wired to listeners.
		newTabObject.getTabComponent().fireSelectionChange(newTabObject);
		return newTabObject;
	}

	public TabObject openDialogTab(BuilderFrame frame, int tabIndex)
	{
		// Same index rules as createDialogTab. The canvas is inserted directly, with no header,
		// footer or splits, the tab is not selected, and setCurrentPanel is not called.
		if (tabIndex < 0)
			return null;

		DraggableTabbedPane tabbedPane = frame.getTabbedPane();
		if (tabIndex > tabbedPane.getTabCount())
			tabIndex = tabbedPane.getTabCount();

		BuilderCanvas canvas = new BuilderCanvas(frame, frame.getDialogDefinition(), tabIndex,
				BuilderCanvas.CanvasType.Normal);
		canvas.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));

		canvas.addSelectionListener(frame.getmPropsPanel());

		tabbedPane.insertTab(canvas.getTabPanelDefinition().getTitle(), null, canvas, null, tabIndex);

		TabObject newTabObject = new TabObject(canvas.getTabPanelDefinition(), frame);

		newTabObject.addSelectionListener(frame.getmPropsPanel());

		tabbedPane.setTabComponentAt(tabIndex, newTabObject.getTabComponent());

		frame.getDragPane().removeAllDropListener(BuilderCanvas.class);

		frame.getDragPane().addDropListener(canvas);

		TabComponent t0 = (TabComponent) tabbedPane.getTabComponentAt(0);
		t0.addButton();

		newTabObject.getTabComponent().fireSelectionChange(newTabObject);
		return newTabObject;
	}

	/*
	 * Returns true if the file passed as parameter is a .CFE file.
	 */
	public boolean isCfeFile(File selectedFile)
	{
		// Only all-lowercase .cfe and all-uppercase .CFE match, so x.Cfe returns false; missing
		// paths and directories also return false.
		boolean isCfe = false;
		if (selectedFile.exists() && selectedFile.isFile())
		{
			String filename = selectedFile.getPath();
			if (filename.endsWith(".cfe") || filename.endsWith(".CFE")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				isCfe = true;
			}
		}
		return isCfe;
	}

	/*
	 * Returns true if the folder passed as parameter contains a CLEF file.
	 */
	public boolean isClefFolder(File selectedFile)
	{
		// XmlFilter keeps names ending in .xml in any case; the method returns true at the first
		// such file that SpecificationBuilder.isCLEF accepts.
		File[] xml_files = selectedFile.listFiles(new XmlFilter());
		for (File xf : xml_files)
		{
			if (SpecificationBuilder.isCLEF(xf))
			{
				return true;
			}
		}
		return false;
	}

	public String getExtensionId(String extId)
	{
		// Scans the text without an XML parser. It takes the slice between <ExtensionDetails and
		// <Resources, then the quoted values after the first id=" and providerTag=". For example,
		// <ExtensionDetails id="abc" providerTag="ext"> ... <Resources gives ext.abc. Both tags in
		// that order and both attributes must be present, or substring throws
		// StringIndexOutOfBoundsException.
		String extIdStr = extId.substring(extId.indexOf("<ExtensionDetails"), extId.indexOf("<Resources")); //$NON-NLS-1$ //$NON-NLS-2$
		String idTag = "id=\""; //$NON-NLS-1$
		String idVal = extIdStr.substring(extIdStr.indexOf(idTag) + idTag.length());
		idVal = idVal.substring(0, idVal.indexOf("\"")); //$NON-NLS-1$
		String providerTag = "providerTag=\""; //$NON-NLS-1$
		String providerVal = extIdStr.substring(extIdStr.indexOf(providerTag) + providerTag.length());
		providerVal = providerVal.substring(0, providerVal.indexOf("\"")); //$NON-NLS-1$
		extId = providerVal + "." + idVal; //$NON-NLS-1$
		return extId;
	}

	private Document buildDOM(File clefFile)
	{

		Document doc = null;
		FileInputStream fis = null;
		try
		{
			// Returns null on any failure, including a null or missing file and parse errors. The
			// stream is closed in finally in every case.
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			builderFactory.setNamespaceAware(true);
			builderFactory.setIgnoringElementContentWhitespace(true);
			builderFactory.setIgnoringComments(true);
			// Keep external entities and DTDs from being resolved
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			builderFactory.setXIncludeAware(false);
			builderFactory.setExpandEntityReferences(false);
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			fis = new FileInputStream(clefFile);
			doc = builder.parse(fis);
		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		finally
		{
			try
			{
				if (fis != null)
				{
					fis.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return doc;
	}

	public File createTempFolder() throws IOException
	{
		// Returns what PASWFileUtil.createTempFile gives for the _uibuilder prefix and .tmp suffix
		// in the host temp dir; createDialogDefFromSpecFile deletes it and makes a directory at
		// the same path.
		return PASWFileUtil.createTempFile("_uibuilder", ".tmp", getTempDir()); //$NON-NLS-1$//$NON-NLS-2$
	}

	public void cleanTempFolder(File file, boolean ignoreDelete)
	{
		// Null or a plain file is ignored. With ignoreDelete true nothing is deleted now; each
		// file and folder is only scheduled for deletion at exit. With false each is deleted at
		// once and also scheduled, which covers any whose immediate delete failed.
		if (null == file || file.isFile())
			return;
		if (file.exists())
		{
			File[] contents = file.listFiles();
			if (null != contents)
			{
				for (File f : contents)
				{
					if (f.exists())
					{
						if (f.isFile())
						{
							if (!ignoreDelete)
								f.delete();
							f.deleteOnExit();
						}
						else
							cleanTempFolder(f, ignoreDelete);
					}
				}
			}
		}
		if (!ignoreDelete)
			file.delete();
		file.deleteOnExit();
	}

	public void writePropertiesFiles(File path, String nonEnSpdFileName, Locale newLocale, ScriptType scriptType)
			throws IOException
	{
		// English needs no translated file, so the method returns at once. Only pt and zh keep the
		// country: pt_BR gives pt_BR, while de_AT gives de. Types other than R and SYNTAX then get
		// the py_ prefix.
		if (newLocale.getLanguage().equals("en")) //$NON-NLS-1$
			return;
		String localName = getPropNameViaLocale(newLocale);
		if (scriptType != ScriptType.R && scriptType != ScriptType.SYNTAX)
			localName = "py_" + localName; //$NON-NLS-1$
		writePropFileWithLocaleName(path, nonEnSpdFileName, localName, scriptType);
	}

	public void writePropertiesFiles(File path, String nonEnSpdFileName, ScriptType scriptType) throws IOException
	{
		String[] localNames;
		// Writes one file for each entry in the list for the script type, 11 files in either case.
		if (scriptType == ScriptType.R || scriptType == ScriptType.SYNTAX)
			localNames = rPropFiles;
		else
			localNames = pyPropFiles;
		for (String localName : localNames)
		{
			writePropFileWithLocaleName(path, nonEnSpdFileName, localName, scriptType);
		}
	}

	private void writePropFileWithLocaleName(File path, String nonEnSpdFileName, String localName,
			ScriptType scriptType) throws IOException
	{
		// The base file nonEnSpdFileName.properties must exist and be readable in path, because it
		// supplies every key of the output.
		File nonEnSpdFile = new File(path.getAbsolutePath() + File.separator + nonEnSpdFileName + PROP_FILE_EXT);
		if (!(nonEnSpdFile.exists() && nonEnSpdFile.canRead()))
		{
			throw new IOException(String.format(BuilderResUtil.getString("ERR_FILE_NOT_FOUND_MESSAGE"), nonEnSpdFile)); //$NON-NLS-1$
		}
		File newSpdFile;
		// R and SYNTAX add _ and the locale, e.g. dlg with ja gives dlg_ja.properties. Other types
		// drop the py of py_ja, which also gives dlg_ja.properties.
		if (scriptType == ScriptType.R || scriptType == ScriptType.SYNTAX)
			newSpdFile = new File(path.getAbsolutePath() + File.separator + nonEnSpdFileName + "_" + localName //$NON-NLS-1$
					+ PROP_FILE_EXT);
		else
			newSpdFile = new File(path.getAbsolutePath() + File.separator + nonEnSpdFileName + localName.substring(2)
					+ PROP_FILE_EXT);
		try
		{
			FileInputStream stream = new FileInputStream(nonEnSpdFile);
			// get english properties from the base properties file
			Properties en_properties = getProperties(stream);

			// get the localPropeties strings from the proper _xx locale prop
			// file
			Properties localProperties = null;
			// Only STATS with SYNTAX reads translations from a file in path, and that file has the
			// same name as newSpdFile. Translations already there are therefore kept for keys the
			// base file still has. Every other case reads the bundled resource next to
			// BuilderResUtil.
			if (getAppType() == AppType.STATS && scriptType == ScriptType.SYNTAX)
			{
				File temp = new File(path.getAbsolutePath() + File.separator + nonEnSpdFileName + "_" + localName //$NON-NLS-1$
						+ PROP_FILE_EXT);
				if (temp.exists())
				{
					FileInputStream is = new FileInputStream(temp);
					if (is != null)
					{
						localProperties = getProperties(is);
					}
				}
			}
			else
			{
				InputStream stream_localizedValues = BuilderResUtil.class
						.getResourceAsStream(localName + PROP_FILE_EXT);
				if (stream_localizedValues != null)
				{
					localProperties = getProperties(stream_localizedValues);
				}
			}
			// if a local translation exists for a given property, then
			// use it, otherwise keep the english value
			HashMap<String, String> outputMap = new HashMap<String, String>();
			// Keys come only from the English file, so keys found only in the translation are
			// dropped. Each value falls back from the exact key, to its SPD form, to the English
			// value.
			for (Iterator<?> iter = en_properties.keySet().iterator(); iter.hasNext();)
			{
				String key = (String) iter.next();
				String value = null;
				if (localProperties != null)
				{
					value = localProperties.getProperty(key);
					if (null == value)
					{ // try spd syntax
						// For example, a missing ok.TOOLTIP is retried as ok_tooltip.LABEL.
						String sSpdKey = getSPDKey(key);
						value = localProperties.getProperty(sSpdKey);
					}
				}
				if (value == null)
					// localized value not found
					value = en_properties.getProperty(key);
				outputMap.put(key, value);
			}
			// write out the localized properties file
			writeResourceFile(newSpdFile, outputMap, nonEnSpdFileName);
		}
		catch (IOException e)
		{
			// Any IOException in the block, including a failed read of the base or translation
			// file, becomes a cannot-write message naming the output file; the original exception
			// is not chained.
			throw new IOException(String.format(UIToolResUtil.getString("IDS_CANT_WRITE_LANG_FILE"), newSpdFile));//$NON-NLS-1$
		}
	}

	public boolean validateScript(String script, ArrayList<String> variable_names, ScriptType scriptType,
			String[] failed_variable)
	{
		// A null or empty script is valid. MODELER with PYTHON takes the regex path; every other
		// combination scans for %% pairs by hand.
		if (null == script || script.length() <= 0)
			return true;
		if (getAppType() == AppType.MODELER && scriptType == ScriptType.PYTHON)
			return validatePythonScript(script, variable_names, failed_variable);
		StringBuffer sb = new StringBuffer(script);
		// No %% at all means there are no control references to check.
		if (sb.indexOf(ESCAPE_SEQUENCE) < 0)
			return true;
		// Each reference runs from one %% to the next %%, or to the end of the script. For
		// example, with names [x], a %%x%% b gives begin=2, end=5 and text x, which is found;
		// next_index becomes 7, the next search gives -1 and the loop ends with true.
		int next_index = 0, begin = 0, end = 0;
		int script_len = script.length();
		while ((next_index >= 0) && (next_index < script_len))
		{
			next_index = sb.indexOf(ESCAPE_SEQUENCE, next_index);
			if (next_index > -1)
			{
				begin = next_index;
				end = sb.indexOf(ESCAPE_SEQUENCE, next_index + ESCAPE_SEQUENCE.length());
				if (end == -1)
					end = sb.length();
				// An empty pair, %%%% where end equals begin + 2, is skipped without a lookup.
				if (end > begin + 2)
				{
					String temp = (sb.subSequence(begin + 2, end)).toString();
					if (variable_names.indexOf(temp) < 0)
					{
						// The first unknown name is reported only through a caller-supplied array
						// whose length is exactly 1.
						if (null != failed_variable && 1 == failed_variable.length)
							failed_variable[0] = temp;
						return false;
					}
				}
				// Jumps past the closing %%. When there was none, end is the length, so next_index
				// goes past it and the loop stops.
				next_index = end + 2;
			}
		}
		return true;
	}

	public static boolean isDebugMode()
	{
		// True only when the JVM system property __debug_ is exactly Yes; an unset property gives
		// false.
		return System.getProperty("__debug_", "").equals("Yes");//$NON-NLS-1$//$NON-NLS-2$
	}

	private boolean validatePythonScript(String script, ArrayList<String> variable_names, String[] failed_variable)
	{
		// The pattern takes %%, then a letter, _ or $, then word characters or $, then %%.
		// %%var_1%% matches; %%1a%% does not match and so is never checked.
		if (null == pattern)
			pattern = Pattern.compile("%%[a-zA-Z_$][\\w$]*%%");//$NON-NLS-1$
		return hasControl(pattern.matcher(script), variable_names, failed_variable);
	}

	private boolean hasControl(final Matcher matcher, final ArrayList<String> variable_names,
			final String[] failed_variable)
	{
		// Checks matches in order and stops at the first name missing from variable_names.
		// Removing every %% leaves just the name, because the pattern allows no % inside.
		while (matcher.find())
		{
			String toValidate = matcher.group();
			toValidate = toValidate.replaceAll("%%", ""); //$NON-NLS-1$
			if (variable_names.indexOf(toValidate) < 0)
			{
				if (null != failed_variable && 1 == failed_variable.length)
					failed_variable[0] = toValidate;
				return false;
			}
		}
		return true;
	}

	// Writes internalization property file
	private void writeResourceFile(File nls_properties, HashMap<String, String> keyValues, String topName)
			throws IOException
	{
		// Writing file
		FileOutputStream stream = null;
		OutputStreamWriter writer = null;
		try
		{
			// Overwrites any existing file (append is false). The byte-order mark is written as
			// raw bytes before the writer is opened.
			stream = new FileOutputStream(nls_properties, false);
			// UTF-8 byte order mark
			byte[] bom = { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
			stream.write(bom);
			// Line ends follow the running OS: \r\n when os.name starts with win, otherwise \n. A
			// missing os.name is treated as Windows.
			String os = System.getProperty("os.name", "Windows").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
			String NEWLINE = "\n";
			if (os.startsWith("win")) //$NON-NLS-1$
				NEWLINE = "\r\n"; //$NON-NLS-1$
			String charset = "UTF-8";//$NON-NLS-1$
			writer = new OutputStreamWriter(stream, charset);
			// A fixed comment header comes before the entries; the year in it is the current year.
			writer.write(String.format("%s%s", NEWLINE, NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("#/***********************************************************************%s", //$NON-NLS-1$
					NEWLINE));
			writer.write(String.format("# * Licensed Materials - Property of Example Corp%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# *%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# * Example Corp SPSS Products: Statistics Common%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# *%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# * (C) Copyright Example Corp. 1989, %d%s", //$NON-NLS-1$
					Calendar.getInstance(Locale.US).get(Calendar.YEAR), NEWLINE));
			writer.write(String.format("# *%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# * US Government Users Restricted Rights - Use, duplication or disclosure%s", //$NON-NLS-1$
					NEWLINE));
			writer.write(String.format("# * restricted by GSA ADP Schedule Contract with Example Corp.%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# ************************************************************************/%s%s", //$NON-NLS-1$
					NEWLINE, NEWLINE));
			writer.write(String.format("# Language properties for %s%s", topName, NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# NLS_MESSAGEFORMAT_NONE.%s", NEWLINE)); //$NON-NLS-1$
			writer.write(String.format("# NLS_ENCODING=UTF-8.%s%s", NEWLINE, NEWLINE));//$NON-NLS-1$
			// Write properties
			for (Map.Entry<String, String> entry : keyValues.entrySet())
			{
				// Keys and values are written unescaped, which suits readProps: it splits at the
				// first = and trims. HashMap iteration means the key order in the file is not
				// fixed.
				writer.write(String.format("%s=%s%s", entry.getKey(), entry.getValue(), NEWLINE));//$NON-NLS-1$
			}
		}
		finally
		{
			// Close stream
			if (writer != null)
				writer.close();
		}
	}

	// Converts locale to bundle name
	private String getPropNameViaLocale(Locale newLocale)
	{
		// Only Chinese and Portuguese keep the country, which matches the zh_CN, zh_TW and pt_BR
		// entries of the locale lists; Locale.JAPAN gives ja.
		String localName = newLocale.getLanguage();
		if (localName.equals("zh") || localName.equals("pt")) //$NON-NLS-1$ //$NON-NLS-2$
			localName = localName + "_" + newLocale.getCountry(); //$NON-NLS-1$
		return localName;
	}

	// Returns Properties for the specified InputStream
	private Properties getProperties(InputStream is) throws IOException
	{
		Properties property = new Properties();
		try
		{
			// CharacterUtil.getEncoding chooses the charset, and UTF-8 is used when it gives null.
			// The stream is closed here, so callers cannot reuse it.
			String charset = CharacterUtil.getEncoding(is);
			if (charset == null)
				charset = "UTF-8";//$NON-NLS-1$
			InputStreamReader fr = new InputStreamReader(is, charset);
			readProps(fr, property);
		}
		finally
		{
			// close read stream
			if (is != null)
				is.close();
		}
		return property;
	}

	// Reads an input stream and save its properties to Properties object
	private void readProps(InputStreamReader fr, Properties props)
	{
		try
		{
			// read all properties from stream
			BufferedReader buf_reader = new BufferedReader(fr);
			String line = buf_reader.readLine();
			while (line != null)
			{
				// Uses its own parser, not Properties.load. Lines starting with # are skipped, and
				// a line needs an = after its first character. Key and value split at the first =
				// and are trimmed, and a later duplicate key replaces an earlier one. For example,
				// " a.LABEL = Hi = there" gives key a.LABEL and value "Hi = there".
				int sep = line.indexOf('=');
				if (!line.startsWith("#") && sep > 0) //$NON-NLS-1$
				{
					props.put(line.substring(0, sep).trim(), line.substring(sep + 1).trim());
				}
				line = buf_reader.readLine();
			}
			buf_reader.close();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
	}

	public void writeIconFiles(File iconFolder, ScriptType scriptType) throws IOException
	{
		// images is created under iconFolder with mkdir, one level only. Each listed icon is
		// copied from the images resource folder beside BuilderResUtil.
		File dir = new File(iconFolder.getAbsolutePath() + File.separator + "images"); //$NON-NLS-1$
		if (!dir.exists())
			dir.mkdir();
		String[] iconNames;
		if (scriptType == ScriptType.R)
			iconNames = rIconFiles;
		else
			iconNames = pyIconFiles;
		for (String icon : iconNames)
		{
			String filename = dir.getAbsolutePath() + File.separator + icon;
			File f = new File(filename);
			// Stops with an IOException before an icon if the target exists read-only or
			// PASWFileUtil reports its folder as not writable; icons copied earlier stay in place.
			if ((f.exists() && !f.canWrite()) || !PASWFileUtil.isWritable(f.getParentFile()))
				throw new IOException(String.format(UIToolResUtil.getString("IDS_CANT_WRITE_FILE"), filename)); //$NON-NLS-1$
			InputStream is = null;
			FileOutputStream fos = null;
			try
			{
				is = BuilderResUtil.class.getResourceAsStream("images/" + icon); //$NON-NLS-1$
				fos = new FileOutputStream(filename);
				if (null == is)
					continue;
				byte[] buf = new byte[2 * 2048];
				int count = is.read(buf);
				while (count != -1)
				{
					fos.write(buf, 0, count);
					count = is.read(buf);
				}
			}
			finally
			{
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			}
		}
	}

	/**
	 * dir must be an existing directory. The jar is always named cdb_peer.jar, and any existing
	 * file is overwritten.
	 */
	public void writePeerJar(File dir, ScriptType scriptType) throws IOException
	{
		if (null == dir || !dir.isDirectory() || !dir.exists())
			throw new IOException(BuilderResUtil.getString("ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE"));//$NON-NLS-1$
		String filename = dir.getAbsolutePath() + File.separator + "cdb_peer.jar"; //$NON-NLS-1$
		File f = new File(filename);
		if ((f.exists() && !f.canWrite()) || !PASWFileUtil.isWritable(f.getParentFile()))
			throw new IOException(String.format(UIToolResUtil.getString("IDS_CANT_WRITE_FILE"), filename));//$NON-NLS-1$
		// Every class stream is opened up front, and finally closes all of them, even those not
		// reached if writing fails.
		HashMap<String, InputStream> names = getPeerStreams(scriptType);
		JarOutputStream jf = null;
		try
		{
			FileOutputStream fos = new FileOutputStream(filename, false);
			jf = new JarOutputStream(fos);
			jf.setMethod(ZipEntry.DEFLATED);
			Set<String> keys = names.keySet();
			for (String name : keys)
			{
				InputStream is = names.get(name);
				// A class with no resource on the classpath gets no jar entry.
				if (null == is)
					continue;
				int size = is.available();
				byte[] buff = new byte[2048];
				int moreBytes;
				CRC32 crc = new CRC32();
				// The key is the class's path in its package, so it loads as its original class.
				JarEntry je = new JarEntry(name);
				je.setCompressedSize(size);
				jf.putNextEntry(je);
				while ((moreBytes = is.read(buff)) != -1)
				{
					crc.update(buff);
					jf.write(buff, 0, moreBytes);
				}
				je.setCrc(crc.getValue());
				jf.closeEntry();
			}
			jf.flush();
		}
		finally
		{
			for (InputStream is : names.values())
			{
				if (is != null)
					is.close();
			}
			// Closing the jar stream finishes the archive and also closes fos.
			if (jf != null)
				jf.close();
		}
	}

	// Maps each peer class's path in the jar to the stream of its class file resource
	private HashMap<String, InputStream> getPeerStreams(ScriptType scriptType)
	{
		HashMap<String, InputStream> map = new HashMap<String, InputStream>();
		// Only R adds the R peer list. Every script type gets the Python list: the R peers' base
		// uses its script-template and data-model classes.
		if (scriptType == ScriptType.R)
			addPeerStreams(map, rPeerNames, Copyright.class);
		// Names are unique within each list, and the two lists use different package prefixes, so
		// no key is overwritten and no opened stream is lost before it is closed.
		addPeerStreams(map, pyPeerNames, AslFactory.class);
		return map;
	}

	// Class resources are looked up in, and stored under, the package of the anchor class
	private void addPeerStreams(HashMap<String, InputStream> map, String[] names, Class<?> cls)
	{
		// A class in package a.b gives the prefix a/b/, so ErrorHelper is stored as
		// a/b/ErrorHelper.class. getResourceAsStream with a relative name looks in that same
		// package and gives null when the file is absent.
		String path = cls.getPackage().getName().replace('.', '/') + "/"; //$NON-NLS-1$
		// Names may contain '$' for inner classes.
		for (String peerName : names)
			map.put(path + peerName + ".class", cls.getResourceAsStream(peerName + ".class")); //$NON-NLS-1$//$NON-NLS-2$
	}

	// Maps a ".MNEMONIC" or ".TOOLTIP" key to its SPD form; other keys are
	// returned unchanged.
	private String getSPDKey(String nonSpdKey)
	{
		int nonSpdKeyLength = nonSpdKey.length();
		if (nonSpdKey.endsWith(sMNEMONIC))
		{
			String sDialogName = nonSpdKey.substring(0, nonSpdKeyLength - sMNEMONIC.length());
			return sDialogName + sMNEMONIC_SPD;
		}
		else if (nonSpdKey.endsWith(sTOOLTIP))
		{
			String sDialogName = nonSpdKey.substring(0, nonSpdKeyLength - sTOOLTIP.length());
			return sDialogName + sTOOLTIP_SPD;
		}
		else
			return nonSpdKey;
	}

	public boolean installExtensionBundle(JFrame f, boolean installCFE, boolean installCDB,
			boolean bInstallToCompatibilityFolder, File height, String profileDir)
	{
		// On success, copies the message, installed paths and dependencies from the installer into
		// this singleton. On failure only the message is set, so paths from an earlier install
		// remain until clearExtensionInstallData; with no installer message, a generic one naming
		// height's file is used.
		ExtensionBundleInstaller installer = new ExtensionBundleInstaller(f, installCFE, installCDB,
				bInstallToCompatibilityFolder, profileDir);
		boolean bInstalled = installer.doInstall(height);
		if (bInstalled)
		{
			setResultMsg(installer.getSuccessMsg());
			setInstalledExtensionFilesPath(installer.getInstalledExtensionFilesPath());
			setInstalledCDBFilesPath(installer.getInstalledCDBFilesPath());
			setExtensionDependencies(installer.getExtensionDependencies());
			return true;
		}
		else
		{
			String msg = installer.getErrorMsg();
			if (null == msg)
				setResultMsg(String.format(BuilderResUtil.getString("ERR_UNKNOWN_ERROR_MESSAGE"), height.getName())); //$NON-NLS-1$
			else
				setResultMsg(msg);
		}
		return false;
	}

	public boolean unInstallExtensionBundle(String extId)
	{
		// Passes a null peer path to the remover.
		return unInstallExtensionBundle(extId, null);
	}

	/**
	 * Uninstalls the bundle of the package file, named as the installer names its folder: the
	 * extension name, with its spaces as _ (the package file may be named otherwise).
	 */
	public boolean unInstallExtensionBundle(File bundle) throws IOException
	{
		// replaceAll swaps every single space, so a bundle named My Ext is removed as My_Ext.
		return unInstallExtensionBundle(new ExtensionBundleManifestHelper(bundle).getBundleName().replaceAll(" ", "_"));
	}

	public boolean unInstallExtensionBundle(String extId, String fullPeerPath)
	{
		ExtensionBundleRemover remover = new ExtensionBundleRemover();
		// The remover's message is stored whether or not removal succeeds, and is read back
		// through getResultMsg.
		boolean bRemoved = remover.doRemove(extId, fullPeerPath);
		if (bRemoved)
		{
			setResultMsg(remover.getSuccessMsg());
			return true;
		}
		setResultMsg(remover.getErrorMsg());
		return false;
	}

	public static boolean isValidTitle(String title)
	{
		// Rejects an empty title and any title containing a quote, space, *, \, /, ?, :, >, < or
		// |. My Dialog fails on its space, while My_Dialog passes; a null title throws.
		if (title.length() == 0)
			return false;
		for (Character c : invalidChars)
		{
			if (title.indexOf(c) > -1)
				return false;
		}
		return true;
	}

	public String getExtName()
	{
		String extensionExtension;
		// Any app type other than STATS gets .mpe.
		if (getAppType() == AppType.STATS)
		{
			extensionExtension = isSpxtExtension() ? ".spxt" : ".spe"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			// assume modeler
			extensionExtension = ".mpe";//$NON-NLS-1$
		}

		return extensionExtension;

	}

	// Class to do the xml file listing
	class XmlFilter implements FilenameFilter
	{
		@Override
		public boolean accept(File dir, String name)
		{
			// Ignores case, so a.xml and B.XML both pass; a directory whose name ends in .xml
			// passes too.
			return name.toUpperCase().endsWith(".XML"); //$NON-NLS-1$
		}
	}

	public String getResultMsg()
	{
		return mResultMsg;
	}

	private void setResultMsg(String mResultMsg)
	{
		this.mResultMsg = mResultMsg;
	}

	public String getInstalledExtensionFilesPath()
	{
		return mInstalledExtensionFilesPath;
	}

	private void setInstalledExtensionFilesPath(String mInstalledExtensionFilesPath)
	{
		this.mInstalledExtensionFilesPath = mInstalledExtensionFilesPath;
	}

	public String getInstalledCDBFilesPath()
	{
		return mInstalledCDBFilesPath;
	}

	private void setInstalledCDBFilesPath(String mInstalledCDBFilesPath)
	{
		this.mInstalledCDBFilesPath = mInstalledCDBFilesPath;
	}

	private void setExtensionDependencies(Set<String> extensionDependencies)
	{
		this.mExtensionDependencies = extensionDependencies;
	}
	
	/**
	 * @return Never returns null.  
	 */
	public Set<String> getExtensionDependencies()
	{
		// The fallback set is new on every call, so adding to it stores nothing here.
		return (mExtensionDependencies != null) ? mExtensionDependencies : new HashSet<String>();
	}

	public void clearExtensionInstallData()
	{
		// Resets what installExtensionBundle stored; the standalone and spxt flags and appinfo are
		// left as they are.
		setInstalledExtensionFilesPath(""); //$NON-NLS-1$
		setInstalledCDBFilesPath(""); //$NON-NLS-1$
		setResultMsg(""); //$NON-NLS-1$
		setExtensionDependencies(null);
	}

	@Override
	public boolean getShowMacNativeFileDialogs()
	{
		return appinfo != null ? appinfo.getShowMacNativeFileDialogs() : mShowMacNativeFileDialogs;
	}

	public void setShowMacNativeFileDialogs(boolean value)
	{
		mShowMacNativeFileDialogs = value;
		
	}
}
