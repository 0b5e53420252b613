/*
 * Acts as the builder's host app info for tests, backed by a fresh temporary folder with temp,
 * extensions, ext and cfe subfolders, and adds Swing helpers. install hands the instance to
 * BuilderUtil, and openBuilder installs it before it builds a BuilderFrame on the event thread.
 * onEdt is the base of the other helpers. It runs a task on the event thread and brings the task's
 * result or exception back to the caller. With it the test thread can poll for windows, click
 * buttons and answer dialogs while code under test is busy showing dialogs.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.CDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The host's part for the builder tests: app info with its folders in a fresh temp folder, plus
 * Swing helpers to run code on the event thread and to find and answer windows.
 */
public class BuilderTestHost implements CDBAppInfo {

	public final File mRoot;
	public final File mTempDir;
	public final File mBundleDir;
	public final File mExtensionDir;
	public final File mCfeDir;
	/**
	 * Read on every getAppType call, so a test can change it after install and the builder sees
	 * the new type. It also decides whether getCustomCfePath returns the cfe folder.
	 */
	public AppType mAppType = AppType.STATS;
	public Locale mLocale = Locale.ENGLISH;
	/**
	 * Records each syntax string passed to executeSyntax, in call order. The synchronized wrapper
	 * lets the test thread read the list while another thread adds to it.
	 */
	public final List<String> mSyntaxRun = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Only removeFrame and getAllFrames touch this list, and nothing in this class adds to it, so
	 * getAllFrames yields an empty array.
	 */
	private final List<JFrame> mFrames = new ArrayList<JFrame>();

	public BuilderTestHost() throws IOException {
		// Each host gets its own uniquely named temporary root, so folders and files written by
		// one test do not show up in another.
		mRoot = Files.createTempDirectory("buildertest").toFile();
		mTempDir = mkdir("temp");
		mBundleDir = mkdir("extensions");
		mExtensionDir = mkdir("ext");
		mCfeDir = mkdir("cfe");
	}

	private File mkdir(String name) {
		// mkdirs also makes any missing parents, and a folder that already exists is simply
		// returned.
		File dir = new File(mRoot, name);
		dir.mkdirs();
		return dir;
	}

	/** Installs this host as the builder's app info. */
	public BuilderTestHost install() {
		BuilderUtil.getInstance().setAppInfo(this);
		return this;
	}

	// Swing helpers ------------------------------------------------------------------------

	/** Opens a builder window on this host, shown when visible. */
	public BuilderFrame openBuilder(boolean visible) throws Exception {
		// Installed first so that BuilderUtil already reports this host when the frame's
		// constructor runs.
		install();
		return onEdt(() -> {
			BuilderFrame frame = new BuilderFrame(this);
			frame.setVisible(visible);
			return frame;
		});
	}

	public static void dispose(Window window) throws Exception {
		onEdt(() -> {
			window.dispose();
			return null;
		});
	}

	/**
	 * Runs the task on the event thread and returns its value to the calling thread. When already
	 * on that thread it calls the task directly, because invokeAndWait may not be called from the
	 * event thread. Any Exception the task throws, checked or unchecked, is caught there and
	 * rethrown here unchanged, so assertions see the original type rather than an
	 * InvocationTargetException.
	 */
	public static <T> T onEdt(Callable<T> task) throws Exception {
		if (SwingUtilities.isEventDispatchThread()) {
			return task.call();
		}
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** Waits up to five seconds for a showing window that matches; null when none comes. */
	public static Window waitForWindow(Predicate<Window> match) throws Exception {
		// 100 tries at 50 ms apart give the five seconds, plus the time each check takes on the
		// event thread.
		return waitForWindow(match, 100);
	}

	/** Looks for a showing window that matches up to tries times, 50 ms apart; null when none comes. */
	public static Window waitForWindow(Predicate<Window> match, int tries) throws Exception {
		for (int i = 0; i < tries; i++) {
			Window found = onEdt(() -> {
				// Window.getWindows also lists hidden and disposed windows, so isShowing narrows
				// the scan to windows on screen.
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && match.test(w)) {
						return w;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Runs task on the event thread. Every dialog it shows meanwhile is answered with the button
	 * labelled answer (closed when it has none); the dialog titles are added to shown.
	 */
	public static <T> T runAnswering(Callable<T> task, String answer, List<String> shown) throws Exception {
		// Queued with invokeLater instead of run through onEdt, since the task may not return
		// until its dialogs close. The caller must not be on the event thread, or the queued task
		// could never run while this loop holds that thread.
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeLater(future);
		while (!future.isDone()) {
			Thread.sleep(50);
			// Each poll goes through invokeAndWait. While the task waits in a modal dialog, Swing
			// keeps dispatching events on the event thread, and that is what lets this scan run
			// and press the dialog's button.
			onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing()) {
						// Titles are added on every poll in which a dialog is showing, so a dialog
						// that stays open past one poll is listed more than once.
						shown.add(((Dialog) w).getTitle());
						AbstractButton button = find((Dialog) w, AbstractButton.class, b -> answer.equals(b.getText()));
						if (button != null) {
							button.doClick();
						} else {
							w.dispose();
						}
					}
				}
				return null;
			});
		}
		// get rethrows any exception from the task, wrapped in an ExecutionException.
		return future.get();
	}

	/** Clicks the button with the given text inside the container, on the event thread. */
	public static void click(Container container, String text) throws Exception {
		onEdt(() -> {
			AbstractButton button = find(container, AbstractButton.class, b -> text.equals(b.getText()));
			button.doClick();
			return null;
		});
	}

	/**
	 * Depth-first search in component order. A component is tested before its children and the
	 * first match wins, so an outer match hides any nested ones. Returns null when nothing
	 * matches. It reads the component tree without locking, and every caller in these tests runs
	 * it on the event thread.
	 */
	public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> match) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && match.test(type.cast(c))) {
				return type.cast(c);
			}
			// Every Swing component is a Container, so the search also descends into buttons and
			// panes, not only panels.
			if (c instanceof Container) {
				T found = find((Container) c, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// CommonAppInfo ------------------------------------------------------------------------

	public String getAppNameString() { return "Builder test host"; }
	public Charset getCurrentCharset() { return StandardCharsets.UTF_8; }
	public String getAppVersionString() { return "1.0.0"; }
	public Locale getAppLocale() { return mLocale; }
	public LookAndFeel getLookAndFeel() { return UIManager.getLookAndFeel(); }
	public AppType getAppType() { return mAppType; }
	public String getRecentFilesDirectoryPath() { return mTempDir.getAbsolutePath(); }
	public void setRecentFilesDirectoryPath(String path) { }
	public AddOnType[] getAddOnType() { return new AddOnType[0]; }
	public void showHelp(String topic) { }
	public File getTempDir() { return mTempDir; }
	public LicenseOption getLicenseOption() { return LicenseOption.INVALID; }

	// CDBAppInfo ---------------------------------------------------------------------------

	public void removeFrame(JFrame frame) { mFrames.remove(frame); }
	public JFrame[] getAllFrames() { return mFrames.toArray(new JFrame[0]); }
	public String getUIExtensionsFolderPath() { return mExtensionDir.getAbsolutePath(); }
	public String[] getSecondaryExtensionFolders() { return new String[0]; }
	public String getAppdataCustomDialogDirectoryForAllUsers() { return mExtensionDir.getAbsolutePath(); }
	public String getAppdataCustomDialogDirectory() { return mExtensionDir.getAbsolutePath(); }
	public boolean allowSyntax() { return true; }
	public boolean isInCompatibleMode() { return false; }
	public void setCompabibleMode(boolean flag) { }
	public boolean isTabbed() { return false; }
	public void setTabbed(boolean flag) { }
	public int getBTD() { return 0; }
	public boolean isOptimizeRtoL() { return false; }
	public ArrayList<String> getSyntaxCommands() { return new ArrayList<String>(); }
	public ArrayList<Object> getStatsSyntaxCommands() { return new ArrayList<Object>(); }
	public void updateFrames(DialogDefinition definition, String menu) { }
	public void addCfeMenuToFrames(String mainMenu, String item) { }
	/** The name of an installed dialog on the same menu item: none here (a new empty string, as a host builds it). */
	public String hasMenuItem(DialogDefinition definition) { return new String(""); }
	public boolean isMenuItemExist(DialogDefinition definition) { return false; }
	public boolean removeDeployed(String path) { return delete(new File(path)); }
	public boolean removeDeployedBundle(File bundle) { return delete(bundle); }
	public boolean hasCommand(String command, String language, String subType) { return false; }
	public String loadExtension(File info) { return info.getName(); }
	public void unloadExtension(String id) { }
	public File getExtensionPath() { return mExtensionDir; }
	/**
	 * A new mutable list on each call, holding only the extensions bundle folder, which is where
	 * OpenDeployedDlgTest places its bundle.
	 */
	public ArrayList<String> getExtensionBundlePath() { return new ArrayList<String>(Collections.singletonList(mBundleDir.getAbsolutePath())); }
	/**
	 * Only a MODELER host has a custom cfe folder; any other type gets null.
	 */
	public File getCustomCfePath() { return mAppType == AppType.MODELER ? mCfeDir : null; }
	public boolean getShowMacNativeFileDialogs() { return false; }
	public String getMenuName(String widgetId) { return ""; }
	public String getAppMajorMinorVersionString() { return "1.0"; }
	/**
	 * Every call is recorded and reported as successful; nothing is run.
	 */
	public boolean executeSyntax(String syntax) { mSyntaxRun.add(syntax); return true; }

	/**
	 * Deletes children before the file itself, since File.delete fails on a non-empty folder.
	 * listFiles gives null for a plain file or a missing path, and that ends the recursion. Only
	 * the outcome of deleting the top file is returned, so a failure below it shows up as that
	 * last delete failing.
	 */
	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}
}
