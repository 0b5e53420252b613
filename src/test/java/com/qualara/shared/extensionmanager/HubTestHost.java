/*
 * Stands in for a statistics application that hosts the extension hub in tests. The constructor
 * makes a new temp root holding temp, extensions and downloads folders, starts an
 * ExtensionIndexServer and puts its index URL in a JVM-wide system property. prepareHub registers
 * this object with ExtensionManageUtil and a proxy view of it with BuilderUtil, downloads the
 * index only when it has expired, and records the online status. openHub runs that step on the
 * event thread before it shows the dialog. The static helpers, built on BuilderTestHost, drive
 * dialogs by waiting for windows and pressing buttons by their text.
 */
package com.qualara.shared.extensionmanager;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.stubs.ExtensionIndexServer;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The statistics host's part for the hub tests: app info with temp folders, the local index
 * server, the start sequence a host runs before opening the hub, and Swing helpers.
 */
public class HubTestHost implements ExtensionHubAppInfo {

	/**
	 * Returned by getTempDir and used as the recent-files path; like the two folders below, it
	 * lives under a root that is unique to this instance.
	 */
	public final File mTempDir;
	public final File mBundleDir;
	public final File mDownloadDir;
	/**
	 * Receives every message passed to showResultMessages(String), in arrival order and with
	 * duplicates kept. The list is synchronized so the test thread can read it while other threads
	 * add to it.
	 */
	public final List<String> mResultMessages = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Public and mutable, and read only through getAppType, so a test can switch the host type
	 * before it calls prepareHub or openHub.
	 */
	public AppType mAppType = AppType.STATS;
	private final ExtensionIndexServer mServer;

	/**
	 * The results of mkdirs are not checked. If the temp directory cannot be created, or the
	 * server fails to start, the constructor throws.
	 */
	public HubTestHost() throws Exception {
		File root = Files.createTempDirectory("hubtest").toFile();
		mTempDir = new File(root, "temp");
		mBundleDir = new File(root, "extensions");
		mDownloadDir = new File(root, "downloads");
		mTempDir.mkdirs();
		mBundleDir.mkdirs();
		mDownloadDir.mkdirs();
		mServer = new ExtensionIndexServer(0);
		mServer.start();
		// The property is set JVM-wide and stop does not clear it, so a later host in the same JVM
		// overwrites it with its own server's URL.
		System.setProperty(ExtensionManageUtil.INDEX_URL_PROPERTY, mServer.getIndexURL());
	}

	/**
	 * Only the server is stopped. The temp folders and the index URL property stay in place.
	 */
	public void stop() {
		mServer.stop();
	}

	/** What the host does before opening the hub; returns the online status it set. */
	public boolean prepareHub() {
		// Both app infos are registered before the index check, so ExtensionMgr works with this
		// host's folders and not with those of an earlier test.
		ExtensionManageUtil.getInstance().setApplicationInfo(this);
		BuilderUtil.getInstance().setAppInfo(builderAppInfo());
		boolean online = true;
		// When the index has not expired, online stays true. Otherwise the outcome of the download
		// and extraction decides the status.
		if (ExtensionMgr.isIndexExpired()) {
			online = ExtensionMgr.downloadIndexZipToTempFolderAndExtract();
		}
		ExtensionMgr.getExtensionMgr().setInternetStatus(online);
		return online;
	}

	/** Runs the host start and opens the hub without waiting for it to close. */
	public ExtensionsManageDialog openHub() throws Exception {
		// This waits until prepareHub has finished, so any index download is complete before the
		// dialog is built.
		onEdt(() -> {
			prepareHub();
			return null;
		});
		// The dialog is shown with invokeLater because setVisible may not return until the dialog
		// closes, and that would block the test thread.
		SwingUtilities.invokeLater(() -> new ExtensionsManageDialog(null, this, EmResUtil.getLabels(), "idh_extension_hub").setVisible(true));
		// If no ExtensionsManageDialog appears, waitForWindow throws an AssertionError.
		return (ExtensionsManageDialog) waitForWindow(w -> w instanceof ExtensionsManageDialog);
	}

	/** The builder's view of the host: answers the members the install and removal read. */
	private CDBAppInfo builderAppInfo() {
		// The proxy answers the listed methods with fixed values or this host's folders. Any other
		// method goes to the first public HubTestHost method with the same name and parameter
		// count; parameter types are not compared. Failing that, a boolean return gives false, an
		// int gives 0 and any other type gives null.
		return (CDBAppInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { CDBAppInfo.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getExtensionBundlePath":
						// Each call returns a new mutable list, so a caller that changes it does
						// not affect later calls.
						return new ArrayList<String>(Collections.singletonList(mBundleDir.getAbsolutePath()));
					case "getUIExtensionsFolderPath":
					case "getAppdataCustomDialogDirectory":
					case "getAppdataCustomDialogDirectoryForAllUsers":
						return mBundleDir.getAbsolutePath();
					case "getExtensionPath":
						return mBundleDir;
					case "getSecondaryExtensionFolders":
						return new String[0];
					case "getSyntaxCommands":
					case "getStatsSyntaxCommands":
						return new ArrayList<Object>();
					case "getAllFrames":
						return new javax.swing.JFrame[0];
					case "getAppMajorMinorVersionString":
						return "1.0";
					case "executeSyntax":
					case "allowSyntax":
						return true;
					// The Object methods are answered here so the proxy works in hash-based
					// collections. equals holds only for the same proxy instance.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "toString":
						return "builder app info";
					default:
						break;
					}
					// For example, a CDBAppInfo call to getTempDir finds HubTestHost.getTempDir
					// and returns mTempDir. Inside this lambda, this is the host, not the proxy.
					for (java.lang.reflect.Method own : HubTestHost.class.getMethods()) {
						if (own.getName().equals(method.getName()) && own.getParameterCount() == method.getParameterCount()) {
							return own.invoke(this, args);
						}
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				});
	}

	// ExtensionHubAppInfo -----------------------------------------------------------------

	public String getAppNameString() { return "Hub test host"; }
	public Charset getCurrentCharset() { return Charset.forName("UTF-8"); }
	public String getAppVersionString() { return "1.0.0"; }
	public Locale getAppLocale() { return Locale.ENGLISH; }
	public LookAndFeel getLookAndFeel() { return UIManager.getLookAndFeel(); }
	public AppType getAppType() { return mAppType; }
	public String getRecentFilesDirectoryPath() { return mTempDir.getAbsolutePath(); }
	/**
	 * The setters ignore their argument, so the recent-files and download paths stay fixed to this
	 * instance's folders.
	 */
	public void setRecentFilesDirectoryPath(String path) { }
	public AddOnType[] getAddOnType() { return new AddOnType[0]; }
	public void showHelp(String topic) { }
	public File getTempDir() { return mTempDir; }
	/**
	 * Each test runs with an INVALID license option.
	 */
	public LicenseOption getLicenseOption() { return LicenseOption.INVALID; }
	public String[] getMenuOrNodeLocation(String menuName, String menuItemName) { return new String[0]; }
	public void showResultMessages() { }
	public void showResultMessages(String resultMessage) { mResultMessages.add(resultMessage); }
	public String getExtensionPackageSuffix() { return ".mpe"; }
	public String getExtensionDownloadPath() { return mDownloadDir.getAbsolutePath(); }
	public void setExtensionDownloadPath(String downLoadPath) { }
	/**
	 * Loading and unloading always report success without touching any files.
	 */
	public boolean loadExtension(String contextPath, boolean reLoad) { return true; }
	public boolean unloadExtension(String extId) { return true; }
	public String getSuccessMessages() { return ""; }

	// Swing helpers ---------------------------------------------------------------------------

	public static <T> T onEdt(Callable<T> task) throws Exception {
		return BuilderTestHost.onEdt(task);
	}

	public static Window waitForWindow(Predicate<Window> match) throws Exception {
		// The 200 is passed through to BuilderTestHost unchanged. A null result, meaning no match,
		// becomes a test failure instead of being returned.
		Window found = BuilderTestHost.waitForWindow(match, 200);
		if (found == null) {
			throw new AssertionError("window did not open");
		}
		return found;
	}

	/** Waits for a message box, presses its button with the given text, returns its message. */
	public static String answerMessage(String buttonText) throws Exception {
		// This matches the first window that contains any JOptionPane. The message is read on the
		// event thread. String.valueOf turns a non-string message into its toString, and a null
		// message into "null".
		Window box = waitForWindow(w -> find(w, JOptionPane.class, c -> true) != null);
		String message = onEdt(() -> String.valueOf(find(box, JOptionPane.class, c -> true).getMessage()));
		// The message is read before the press, because the click closes the box.
		press(box, buttonText);
		return message;
	}

	/** Presses the showing button with the given text in the window or panel, without waiting for it. */
	public static void press(Container root, String text) throws Exception {
		// Only a button that is showing and whose text matches exactly is found. Among several
		// such buttons, BuilderTestHost.find decides which one is returned.
		AbstractButton button = onEdt(() -> find(root, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing()));
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		// Later, not and-wait: the button may open a modal dialog.
		SwingUtilities.invokeLater(button::doClick);
	}

	public static <C extends Component> C find(Container root, Class<C> type, Predicate<C> match) {
		return BuilderTestHost.find(root, type, match);
	}
}
