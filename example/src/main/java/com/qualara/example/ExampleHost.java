package com.qualara.example;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.BaseDialogExecutor;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.syntaxeditor.SchemaReader;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import org.apache.commons.io.FileUtils;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The example host: it does the statistics host's part (the builder's app info and dialog
 * executor, the hub's app info) with plain working answers, and starts each part by name.
 * Usage: java -jar qualara-suite.jar [builder | hub | syntax [FILE] | format VALUE FORMAT |
 * export IMAGEFILE [PERCENT] [DOCUMENTFILE] | node PEER [KEY=VALUE ...]]
 */
public class ExampleHost extends ExampleAppInfo implements CDBAppInfo, BaseDialogExecutor {

	private final ArrayList<JFrame> mFrames = new ArrayList<JFrame>();
	/** Menu items added for dialogs and extensions: action id to {title, menu path}. */
	final Map<String, String[]> mMenuItems = new LinkedHashMap<String, String[]>();
	/** The statistics host's compatibility mode starts from the setting qualara.example.compatible (default false). */
	private boolean mCompatMode = Boolean.getBoolean("qualara.example.compatible");
	private boolean mTabbed = false;
	private boolean mConvertAlert = true;
	private boolean mExtPropAlert = true;

	/** The builder's toolkit reads the ui-extensions and custom-dialog folders from settings: unset, they are this host's. */
	ExampleHost() {
		System.getProperties().putIfAbsent("uitools.uiExtensionsFolder", folder("extensions").getPath());
		System.getProperties().putIfAbsent("uitools.customDialogsFolder", folder("customdialogs").getPath());
	}

	public static void main(String[] args) throws Exception {
		String command = args.length > 0 ? args[0] : "builder";
		String[] rest = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
		switch (command) {
		case "builder":
			new ExampleHost().builder();
			break;
		case "hub":
			new ExampleHost().hub();
			endWhenNoWindowShows();
			break;
		case "format":
			FormatExample.run(rest);
			break;
		case "export":
			ExportExample.run(rest);
			break;
		case "syntax":
			SyntaxExample.run(rest);
			break;
		case "node":
			NodeExample.run(rest);
			break;
		default:
			System.err.println("unknown command: " + command);
			System.exit(2);
		}
	}

	/**
	 * The hub's installs go on in the background after it closes, and their messages reopen its
	 * hidden host frame: the run ends once a window closes and none is left showing.
	 */
	static void endWhenNoWindowShows() {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_CLOSED && Arrays.stream(Window.getWindows()).noneMatch(Window::isShowing))
				Arrays.stream(Window.getWindows()).filter(Window::isDisplayable).forEach(Window::dispose);
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	/** builder: opens a new dialog builder window with this host and its executor. */
	BuilderFrame builder() throws Exception {
		BuilderFrame[] frame = new BuilderFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = new BuilderFrame(this);
			frame[0].setDlgExecutor(this);
			mFrames.add(frame[0]);
		});
		return frame[0];
	}

	/**
	 * hub: what the host does before opening the extension hub (app info handed on, index refreshed
	 * when missing or a day old, online status set), then the hub itself.
	 */
	ExtensionsManageDialog hub() throws Exception {
		ExtensionsManageDialog[] dialog = new ExtensionsManageDialog[1];
		HubInfo hubInfo = new HubInfo();
		SwingUtilities.invokeAndWait(() -> {
			ExtensionManageUtil.getInstance().setApplicationInfo(hubInfo);
			BuilderUtil.getInstance().setAppInfo(this);
			boolean online = !ExtensionMgr.isIndexExpired() || ExtensionMgr.downloadIndexZipToTempFolderAndExtract();
			ExtensionMgr.getExtensionMgr().setInternetStatus(online);
			if (!online)
				System.out.println(EmResUtil.getString("IDS_NO_INTERNET"));
			JFrame frame = new JFrame(getAppNameString());
			mFrames.add(frame);
			dialog[0] = new ExtensionsManageDialog(frame, hubInfo, EmResUtil.getLabels(), "idh_extension_hub");
			dialog[0].setLocationRelativeTo(null);
		});
		SwingUtilities.invokeLater(() -> dialog[0].setVisible(true));
		return dialog[0];
	}

	// CDBAppInfo

	public void removeFrame(JFrame frame) { mFrames.remove(frame); }
	public JFrame[] getAllFrames() { return mFrames.toArray(new JFrame[0]); }
	public String getUIExtensionsFolderPath() { return SpecificationBuilder.getUIExtensionsFolderPath(); }
	public String[] getSecondaryExtensionFolders() { return new String[0]; }
	public String getAppdataCustomDialogDirectoryForAllUsers() { return folder("customdialogs_all").getPath(); }
	public String getAppdataCustomDialogDirectory() { return SpecificationBuilder.getAppDataCustomCFEFolderPath(); }
	/** The data-mining host deploys the dialogs of its bundles here, each bundle's in a folder of its own. */
	public File getCustomCfePath() { return getAppType() == AppType.MODELER ? getExtensionPath() : null; }
	public boolean getShowMacNativeFileDialogs() { return false; }
	public boolean allowSyntax() { return true; }
	public boolean isInCompatibleMode() { return mCompatMode; }
	public void setCompabibleMode(boolean compat) { mCompatMode = compat; }
	public boolean isTabbed() { return mTabbed; }
	public void setTabbed(boolean tabbed) { mTabbed = tabbed; }
	public int getBTD() { return 0; }
	public boolean isOptimizeRtoL() { return false; }
	public ArrayList<String> getSyntaxCommands() { return new ArrayList<String>(); }

	/** The syntax editor's shipped vocabulary, in which no command is licensed. */
	public ArrayList<Object> getStatsSyntaxCommands() {
		try {
			return new ArrayList<Object>(SchemaReader.initSchema(SyntaxExample.vocabularyFile()));
		} catch (Exception e) {
			return new ArrayList<Object>();
		}
	}

	/** The builder hands over the installed definition and the path of its file. */
	public void updateFrames(DialogDefinition definition, String specPath) {
		CommandLocation location = definition.getCommandLocation();
		mMenuItems.put(location.getCommandActionId(), new String[] { location.getCommandTitle(), location.getCommandPath() });
	}

	/** The builder hands over the item's action id and its menu path, in that order; the dialog id stands for the title. */
	public void addCfeMenuToFrames(String actionId, String menuPath) {
		mMenuItems.put(actionId, new String[] { actionId.replaceFirst("_action$", ""), menuPath });
	}

	/** The id of the installed dialog that has the definition's menu item, or null. */
	public String hasMenuItem(DialogDefinition definition) {
		CommandLocation location = definition.getCommandLocation();
		for (Map.Entry<String, String[]> item : mMenuItems.entrySet())
			if (item.getValue()[0].equals(location.getCommandTitle()) && item.getValue()[1].equals(location.getCommandPath()))
				return item.getKey().replaceFirst("_action$", "");
		return null;
	}

	public boolean isMenuItemExist(DialogDefinition definition) { return hasMenuItem(definition) != null; }

	/** Removes an installed dialog: its .cfe file or its folder. */
	public boolean removeDeployed(String deployedName) {
		File file = new File(deployedName);
		mMenuItems.remove(file.getName().replaceFirst("\\.cfe$", "") + "_action");
		return FileUtils.deleteQuietly(file);
	}

	/**
	 * Uninstalls an installed bundle (the builder hands over its package file) through the builder's
	 * own remover, which names it as the installer names its folder.
	 */
	public boolean removeDeployedBundle(File bundle) {
		try {
			return BuilderUtil.getInstance().unInstallExtensionBundle(bundle);
		} catch (IOException e) {
			return false;
		}
	}

	public boolean hasCommand(String command, String language, String subType) { return false; }
	public String loadExtension(File infoFile) { return infoFile.getParentFile().getName(); }
	public void unloadExtension(String extensionId) { }
	public File getExtensionPath() { return new File(getUIExtensionsFolderPath()); }
	/** The builder asks once for .spe bundles and once, with its spxt flag set, for .spxt ones: each has its folder. */
	public ArrayList<String> getExtensionBundlePath() {
		return new ArrayList<String>(Arrays.asList(folder(BuilderUtil.getInstance().isSpxtExtension() ? "bundles_spxt" : "bundles").getPath()));
	}

	/** The text of a menu id: this host's menus are named by their ids. */
	public String getMenuName(String menuId) { return menuId; }

	public String getAppMajorMinorVersionString() { return "24.0"; }

	public boolean executeSyntax(String syntax) {
		System.out.println(syntax);
		return true;
	}

	// BaseDialogExecutor

	/** Runs the dialog as it stands, with each control at its default: prints its syntax. */
	public boolean testDialog(JFrame frame, DialogDefinition dialog) {
		return executeSyntax(dialog.generateSyntax(new LinkedHashMap<String, String>()));
	}

	/** Shows the tested dialog; OK prints the syntax its control values generate. */
	public void testDialog(JFrame frame, String title, Feature feature, FeatureUI ui, boolean sysMissingOnly) {
		ExtensionObjectSwingUI swingUI = (ExtensionObjectSwingUI) ui;
		if (JOptionPane.showConfirmDialog(frame, swingUI.getRootComponent(), title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		Map<String, String> values = new LinkedHashMap<String, String>();
		Properties controls = swingUI.getControlValues();
		for (String id : controls.propertyNames())
			values.put(id, String.valueOf(controls.getProperty(id)));
		executeSyntax(((BuilderFrame) frame).getDialogDefinition().generateSyntax(values));
	}

	/** Asks for the menu location as menu/.../item title, e.g. Extensions/My dialog. */
	public void showDialogMenuLocation(JFrame frame, CommandLocation location, BuilderCanvas canvas, CanvasObject object) {
		String answer = JOptionPane.showInputDialog(frame, "Menu location (menus and item title separated by /)", location.getUserCommandString(null));
		if (answer != null && answer.lastIndexOf('/') > 0) {
			location.setCommandPath(answer.substring(0, answer.lastIndexOf('/')));
			location.setCommandTitle(answer.substring(answer.lastIndexOf('/') + 1));
		}
	}

	public void removeBuilderFrame(JFrame frame) { mFrames.remove(frame); }
	public void openDeployedSpecification() { }
	public void setConvertDontShowSetting(boolean dontShow) { mConvertAlert = !dontShow; }
	public boolean showConvertAlert() { return mConvertAlert; }
	public void setExtPropDontShow(boolean dontShow) { mExtPropAlert = !dontShow; }
	public boolean showExtPropAlert() { return mExtPropAlert; }

	public String getSaveFilePath(boolean compat, File startFile, DialogDefinition dialog, JFrame frame) {
		File file = choose(frame, JFileChooser.SAVE_DIALOG, startFile, compat ? "spd" : "spe");
		return file == null ? "" : file.getPath();
	}

	/** The builder opens extension bundles and dialog specifications in either mode. */
	public File getOpenFilePath(boolean compat, JFrame frame) {
		return choose(frame, JFileChooser.OPEN_DIALOG, null, "spe", "spd");
	}

	/** type: 0 open a file, 1 save a file, 2 choose a folder. */
	public File getFilePath(int type, BaseDialog dialog, String extension, String description, String startDir, String fileName) {
		File start = startDir == null || startDir.isEmpty() ? null : new File(startDir, fileName);
		return choose(dialog, type, start, extension == null ? "" : extension.replaceAll("[*.]", ""));
	}

	/** Asks for a file (a folder for type 2) with a JFileChooser; a saved file gets the first extension when it has none. */
	File choose(Component parent, int type, File start, String... extensions) {
		JFileChooser chooser = new JFileChooser(start != null ? start : new File(getRecentFilesDirectoryPath()));
		String suffix = extensions[0];
		if (type == 2)
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		else if (suffix.length() > 0)
			chooser.setFileFilter(new FileNameExtensionFilter(String.join(", ", extensions), extensions));
		int answer = type == JFileChooser.SAVE_DIALOG ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
		if (answer != JFileChooser.APPROVE_OPTION)
			return null;
		File file = chooser.getSelectedFile();
		return type == JFileChooser.SAVE_DIALOG && suffix.length() > 0 && !file.getName().contains(".") ? new File(file.getPath() + "." + suffix) : file;
	}

	public String isDatasetNameValid(String name) { return name.matches("[\\p{L}@#$][\\w.@#$]*") ? "" : "Invalid name: " + name; }
	public String isVariableNameValid(String name) { return isDatasetNameValid(name); }
	public String isNewVariableNameValid(String name) { return isDatasetNameValid(name); }
	public String getPESPath(File file) { return file.getAbsolutePath().trim(); }
	public File getPESCacheFile(BaseDialog dialog, File folder) { return folder; }

	/** Installs a bundle the builder made, through the builder's own installer (its dialogs, R packages, messages shown). */
	public void installExtensionBundle(File bundle, JFrame frame) {
		BuilderUtil util = BuilderUtil.getInstance();
		util.installExtensionBundle(frame, true, true, true, bundle, "");
		System.out.println(util.getResultMsg());
	}

	/** The host's answers to the extension hub. */
	class HubInfo extends ExampleAppInfo implements ExtensionHubAppInfo {
		private String mDownloadPath = folder("downloads").getPath();

		public String[] getMenuOrNodeLocation(String actionId, String featureId) {
			String[] item = mMenuItems.get(actionId);
			return item == null ? null : (item[0] + "/" + item[1]).split("/");
		}

		public void showResultMessages() { showResultMessages(getSuccessMessages()); }
		public void showResultMessages(String message) { System.out.println(message); }
		public String getExtensionPackageSuffix() { return getAppType() == AppType.MODELER ? ".mpe" : ".spe"; }
		public String getExtensionDownloadPath() { return mDownloadPath; }
		public void setExtensionDownloadPath(String path) { mDownloadPath = path; }
		public boolean loadExtension(String contextPath, boolean reLoad) { return new File(contextPath).exists(); }
		public boolean unloadExtension(String extensionId) { return true; }
		public String getSuccessMessages() { return BuilderUtil.getInstance().getResultMsg(); }
	}
}
