/*
 * Drives BuilderFrame windows through their menus on the Swing event thread while the test thread
 * answers the modal dialogs they open, then checks files on disk, the recent-file preferences and
 * the canvas. A test opens a frame with open or openCompat, adds controls with add, and picks menu
 * items with choose, which returns before the click runs. It then uses answer and pickFirst to
 * press dialog buttons, and idle to let queued events run before asserting. The Executor answers
 * the host's file and install requests and records what it was asked. The recent-files preferences
 * are saved and cleared around each test, and any exception on the event thread fails the test in
 * tearDown.
 */
package com.qualara.shared.custom_gui.ui_builder;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.click;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.framework.common.extension.Feature;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The builder window's jobs, run from its menus: new, open, save, save as, recent files, sub-dialog
 * windows, install (as .xml, .cfe and bundle, through the extension properties), open installed,
 * uninstall, preview, convert, menu location, the syntax template, view toggles and help.
 */
public class BuilderFrameTest {

	/** The statistics host's executor: save and open paths are set by the test. */
	public static class Executor implements BaseDialogExecutor {
		/**
		 * Returned by getSaveFilePath at every save prompt, so it must be set before any Save that
		 * asks for a file.
		 */
		public File mSave;
		/**
		 * Returned by getOpenFilePath when Open asks for a file.
		 */
		public File mOpen;
		/**
		 * One entry per save prompt, holding the start file offered; its size counts how often
		 * Save asked for a file.
		 */
		public final List<File> mSaveAsked = new ArrayList<File>();
		/**
		 * Set to the location the frame passes to showDialogMenuLocation.
		 */
		public CommandLocation mMenuLocation;
		/**
		 * The bundle last passed to installExtensionBundle.
		 */
		public File mInstalled;
		/**
		 * The definition last passed to testDialog, which the Preview test compares with the
		 * frame's own.
		 */
		public DialogDefinition mTested;

		public boolean testDialog(JFrame frame, DialogDefinition dialog) {
			mTested = dialog;
			return true;
		}
		public void testDialog(JFrame frame, String id, Feature feature, FeatureUI ui, boolean sysMissingOnly) { }
		public void showDialogMenuLocation(JFrame frame, CommandLocation location, BuilderCanvas canvas, CanvasObject object) {
			mMenuLocation = location;
		}
		public void removeBuilderFrame(JFrame frame) { }
		public void openDeployedSpecification() { }
		public String getMenuName(String menu) { return menu; }
		public void setConvertDontShowSetting(boolean show) { }
		public boolean showConvertAlert() { return true; }
		public void setExtPropDontShow(boolean show) { }
		public boolean showExtPropAlert() { return false; }
		public String getSaveFilePath(boolean showButton, File startFile, DialogDefinition dialog, JFrame frame) {
			mSaveAsked.add(startFile);
			return mSave.getAbsolutePath();
		}
		public File getOpenFilePath(boolean spssStat, JFrame frame) { return mOpen; }
		public File getFilePath(int type, BaseDialog dialog, String ext, String description, String startDir, String name) { return null; }
		public String isDatasetNameValid(String name) { return ""; }
		public String isVariableNameValid(String name) { return ""; }
		public String isNewVariableNameValid(String name) { return ""; }
		public String getPESPath(File file) { return null; }
		public File getPESCacheFile(BaseDialog dialog, File folder) { return null; }
		public void installExtensionBundle(File bundle, JFrame frame) { mInstalled = bundle; }
	}

	private BuilderTestHost mHost;
	private Executor mExec;
	private final List<BuilderFrame> mFrames = new ArrayList<BuilderFrame>();
	private final List<Throwable> mEdtErrors = new ArrayList<Throwable>();
	private final Map<String, String> mSavedRecent = new HashMap<String, String>();

	/** The builder's recent-files preferences. */
	private static Preferences recent() {
		// A fixed preference path under the user root. setUp and tearDown save, clear and restore
		// it, so tests neither see nor keep the user's recent list.
		return Preferences.userRoot().node("sWorkUINodePath").node("doc_types").node("ui_builder").node("mru");
	}

	@BeforeEach
	public void setUp() throws Exception {
		// Copies every existing entry before clearing, so that tearDown can put the user's list
		// back.
		for (String key : recent().keys()) {
			mSavedRecent.put(key, recent().get(key, ""));
		}
		recent().clear();
		mHost = new BuilderTestHost();
		mExec = new Executor();
		onEdt(() -> {
			// Runs on the event thread itself, so each uncaught exception there is collected and
			// fails the test in tearDown.
			Thread.currentThread().setUncaughtExceptionHandler((t, e) -> mEdtErrors.add(e));
			return null;
		});
	}

	@AfterEach
	public void tearDown() throws Exception {
		// Disposing every window, not only the frames in mFrames, also closes any dialog a failed
		// test left open.
		disposeAll();
		recent().clear();
		for (Map.Entry<String, String> e : mSavedRecent.entrySet()) {
			recent().put(e.getKey(), e.getValue());
		}
		// flush writes the restored entries to the backing store.
		recent().flush();
		// openCompat sets this property, and clearing it keeps the custom dialogs folder from
		// carrying over to the next test.
		System.clearProperty("uitools.customDialogsFolder");
		// Comparing with an empty list shows any collected event-thread exceptions in the failure
		// message.
		assertEquals(new ArrayList<Throwable>(), mEdtErrors);
	}

	public BuilderFrame open(BuilderTestHost host) throws Exception {
		// install runs before the frame is built. The frame is created on the event thread and
		// receives the current mExec, so a test that replaces mExec must do so before opening.
		host.install();
		BuilderFrame frame = onEdt(() -> {
			BuilderFrame f = new BuilderFrame(host);
			f.setDlgExecutor(mExec);
			return f;
		});
		mFrames.add(frame);
		return frame;
	}

	/** The menu item whose text starts with text, after the menu is opened as a user would. */
	public static JMenuItem item(JFrame frame, String menu, String text) throws Exception {
		return onEdt(() -> {
			JMenuBar bar = frame.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				JMenu m = bar.getMenu(i);
				if (m != null && m.getText().equals(menu)) {
					// Firing menuSelected by hand fills menus that build their items only when
					// opened, which the recent-files menu relies on.
					for (MenuListener l : m.getMenuListeners()) {
						l.menuSelected(new MenuEvent(m));
					}
					for (int j = 0; j < m.getItemCount(); j++) {
						// JMenu.getItem gives null for separators. The first item whose text
						// starts with the given text wins, and null is returned if no menu or item
						// matches.
						if (m.getItem(j) != null && m.getItem(j).getText().startsWith(text)) {
							return m.getItem(j);
						}
					}
				}
			}
			return null;
		});
	}

	/** The first entry of File > Recently Used, after the submenu is opened. */
	private static JMenuItem firstRecent(JFrame frame) throws Exception {
		// Recently Used is a submenu, so the cast holds; its own listeners are fired again so that
		// its entries exist before item 0 is read.
		JMenu menu = (JMenu) item(frame, "File", "Recently Used");
		return onEdt(() -> {
			for (MenuListener l : menu.getMenuListeners()) {
				l.menuSelected(new MenuEvent(menu));
			}
			return menu.getItem(0);
		});
	}

	/** Closes every window the test left open. */
	public static void disposeAll() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
	}

	/** Clicks the menu item on the event thread and returns at once (it may open a modal dialog). */
	public static void choose(JFrame frame, String menu, String text) throws Exception {
		JMenuItem item = item(frame, menu, text);
		assertNotNull(item, menu + " > " + text);
		// invokeLater keeps the test thread free, since the click may block the event thread in a
		// modal dialog that answer must then handle.
		SwingUtilities.invokeLater(() -> item.doClick(0));
	}

	/** Waits for the next modal dialog, presses the button and returns the dialog's message. */
	public static String answer(String button) throws Exception {
		// Only modal JDialogs count, so other frames and non-modal windows are ignored.
		Window w = waitForWindow(x -> x instanceof JDialog && ((JDialog) x).isModal());
		assertNotNull(w, "no dialog to answer " + button);
		// The message is read before the click, while the dialog is still showing.
		String text = onEdt(() -> texts((Container) w));
		click((Container) w, button);
		// Polls up to 100 times at 20 ms, about 2 seconds, for the dialog to close; the text is
		// returned even if the dialog is still showing after that.
		for (int i = 0; i < 100 && onEdt(() -> w.isShowing()); i++) {
			Thread.sleep(20);
		}
		return text;
	}

	/** Waits until the event queue has run what is queued so far. */
	public static void idle() throws Exception {
		// Three round trips with 50 ms pauses, so that events queued by the events just run also
		// get to run.
		for (int i = 0; i < 3; i++) {
			onEdt(() -> null);
			Thread.sleep(50);
		}
	}

	private static String texts(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component k : c.getComponents()) {
			// A JTextComponent is also a Container, but the first branch takes it, so its children
			// are not searched.
			if (k instanceof JTextComponent) {
				sb.append(((JTextComponent) k).getText()).append('\n');
			} else if (k instanceof Container) {
				sb.append(texts((Container) k));
			}
		}
		return sb.toString();
	}

	private static CanvasObject add(BuilderFrame frame, ToolType type, int x, int y) throws Exception {
		return onEdt(() -> {
			// The object is read back as the canvas's selection right after creation, so this
			// depends on creation selecting it.
			frame.getCanvas().createNewObject(type, new Point(x, y));
			return frame.getCanvas().getSelectedObject();
		});
	}

	/** Save in extension mode: the missing extension properties are not set now. */
	private void saveBundle(BuilderFrame frame) throws Exception {
		choose(frame, "File", "Save");
		// answer blocks until the question appears, and idle then lets the save finish before the
		// caller checks the file.
		answer("No");
		idle();
	}

	@Test
	public void newDialogStartsEmptyAndForgetsTheBundle() throws Exception {
		BuilderFrame frame = open(mHost);
		mExec.mSave = new File(mHost.mRoot, "one.spe");
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		saveBundle(frame);
		assertTrue(mExec.mSave.isFile());
		// A successful save leaves the frame unmodified.
		assertFalse(frame.isModified());

		choose(frame, "File", "New");
		idle();
		onEdt(() -> {
			Component[] comps = frame.getCanvas().getComponents();
			assertEquals(1, comps.length);
			assertTrue(comps[0] instanceof TextAreaCtrlObject);
			return null;
		});

		// the next Save asks for a file again instead of writing over one.spe
		mExec.mSave = new File(mHost.mRoot, "two.spe");
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		saveBundle(frame);
		// There are two prompts, the first save's and this one, so New dropped the one.spe path.
		assertEquals(2, mExec.mSaveAsked.size());
		assertTrue(mExec.mSave.isFile());
	}

	@Test
	public void openAndRecentFilesReloadTheBundle() throws Exception {
		File dir = new File(mHost.mRoot, "C++");
		dir.mkdirs();
		File spe = new File(dir, "one.spe");
		BuilderFrame frame = open(mHost);
		mExec.mSave = spe;
		String id = add(frame, ToolType.CHECKBOX_CONTROL, 20, 20).getControlId();
		saveBundle(frame);

		// Open
		choose(frame, "File", "New");
		idle();
		mExec.mOpen = spe;
		choose(frame, "File", "Open");
		idle();
		assertNotNull(onEdt(() -> frame.getCanvas().getCanvasObject(id)));

		// the recent files of a closed window come back in the next one; "C++" stays in the path
		choose(frame, "File", "Close");
		idle();
		BuilderFrame next = open(mHost);
		JMenuItem recent = firstRecent(next);
		// The entry shows a number and the file name, not the full path.
		assertEquals("1 one.spe", recent.getText());
		SwingUtilities.invokeLater(() -> recent.doClick(0));
		idle();
		assertNotNull(onEdt(() -> next.getCanvas().getCanvasObject(id)));
	}

	@Test
	public void failedOpensLeaveNoBundlePathBehind() throws Exception {
		File bad = new File(mHost.mRoot, "bad.spe");
		Files.write(bad.toPath(), "not a bundle".getBytes(StandardCharsets.UTF_8));
		BuilderFrame frame = open(mHost);
		mExec.mSave = new File(mHost.mRoot, "good.spe");
		mExec.mOpen = bad;
		choose(frame, "File", "Open");
		idle();
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		saveBundle(frame);
		// A single prompt shows that the failed Open left no path for Save to reuse.
		assertEquals(1, mExec.mSaveAsked.size());
		assertTrue(mExec.mSave.isFile());

		// a recent file that no longer opens: the entry goes, and Save still asks for a file
		Files.write(mExec.mSave.toPath(), "not a bundle".getBytes(StandardCharsets.UTF_8));
		choose(frame, "File", "New");
		idle();
		JMenuItem recent = firstRecent(frame);
		SwingUtilities.invokeLater(() -> recent.doClick(0));
		// Opening the broken recent file raises a message that must be dismissed before anything
		// else runs.
		answer("OK");
		mExec.mSave = new File(mHost.mRoot, "other.spe");
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		saveBundle(frame);
		// The second prompt shows that the failed recent open left no path behind either.
		assertEquals(2, mExec.mSaveAsked.size());
		assertTrue(mExec.mSave.isFile());
	}

	@Test
	public void newInASubDialogWindowKeepsItTiedToItsButton() throws Exception {
		BuilderFrame frame = open(mHost);
		SubDlgButtonDefinition button = (SubDlgButtonDefinition) add(frame, ToolType.SUB_DIALOG_BUTTON, 20, 20).getCtrlDef();
		// launchSubDlgEditor returns the window that edits the button's own sub-dialog definition.
		BuilderFrame sub = onEdt(() -> frame.getmPropsPanel().launchSubDlgEditor(button));
		add(sub, ToolType.CHECKBOX_CONTROL, 20, 20);
		choose(sub, "File", "New");
		answer("OK");   // discard the changes
		idle();
		onEdt(() -> {
			DialogDefinition subDef = sub.getDialogDefinition();
			// Both links must survive New: the button still holds the window's definition, and
			// that definition still points to the main dialog's.
			assertSame(subDef, button.getDialogDefinition());
			assertSame(frame.getDialogDefinition(), subDef.getParentDefinition());
			return null;
		});
	}

	@Test
	public void newFromATabbedDialogLeavesThePropertyGridOffTheDiscardedControl() throws Exception {
		BuilderFrame frame = open(mHost);
		add(frame, ToolType.DIALOG_TAB_CONTROL, 20, 20);
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		choose(frame, "File", "New");
		answer("OK");   // discard the changes
		idle();
		// With no selected object, the property panel no longer refers to the discarded check box.
		assertNull(onEdt(() -> frame.getmPropsPanel().getSelectedObject()));
	}

	@Test
	public void headerAndFooterShowFromTheViewMenu() throws Exception {
		BuilderFrame frame = open(mHost);
		assertFalse(frame.showHeaderFooter());
		onEdt(() -> {
			// The frame is shown so the split pane gets real sizes. The item is clicked directly
			// on the event thread because no dialog follows.
			frame.setVisible(true);
			item(frame, "View", "Header and Footer").doClick(0);
			return null;
		});
		idle();
		onEdt(() -> {
			assertTrue(frame.showHeaderFooter());
			// the header canvas above the dialog's canvas has room, with a divider to drag
			JSplitPane header = (JSplitPane) frame.getCanvas().getParent();
			assertTrue(header.getTopComponent().getHeight() > 0 && header.getDividerSize() > 0);
			return null;
		});
	}

	@Test
	public void aThirdColumnControlComesBackInTheThirdColumn() throws Exception {
		BuilderFrame frame = open(mHost);
		onEdt(() -> {
			frame.setVisible(true);
			return null;
		});
		// a dialog of check boxes, then one with source and target lists (whose arrow column
		// takes a grid column of its own)
		for (ToolType[] types : new ToolType[][] { { ToolType.CHECKBOX_CONTROL, ToolType.CHECKBOX_CONTROL },
				{ ToolType.SOURCE_VAR_LIST, ToolType.TARGET_VAR_LIST } }) {
			choose(frame, "File", "New");
			idle();
			add(frame, types[0], 20, 20);
			add(frame, types[1], 160, 20);
			// The third check box sits at x 400, to the right of both earlier controls.
			String id = add(frame, ToolType.CHECKBOX_CONTROL, 400, 20).getControlId();
			int x = onEdt(() -> {
				// validate lays the canvas out, so getX is the laid-out position that must come
				// back after the reopen.
				frame.validate();
				return frame.getCanvas().getCanvasObject(id).getX();
			});
			// The file is named after the second tool type, so each pass writes its own bundle.
			mExec.mSave = new File(mHost.mRoot, types[1] + ".spe");
			saveBundle(frame);
			choose(frame, "File", "New");
			idle();
			mExec.mOpen = mExec.mSave;
			choose(frame, "File", "Open");
			idle();
			assertEquals(x, (int) onEdt(() -> frame.getCanvas().getCanvasObject(id).getX()));
		}
	}

	/** A statistics host, by default in compatibility mode (.spd files, installed as .xml or .cfe). */
	public static class CompatHost extends BuilderTestHost {
		/**
		 * What hasMenuItem returns; null is used for the case where no other installed dialog has
		 * the same menu item.
		 */
		public String mSameMenuItem;
		/**
		 * What isInCompatibleMode returns; tests switch it before opening a frame.
		 */
		public boolean mCompat = true;

		public CompatHost() throws IOException {
			super();
		}

		public boolean isInCompatibleMode() { return mCompat; }
		public String hasMenuItem(DialogDefinition definition) { return mSameMenuItem; }
	}

	/** A compatibility-mode window with a check box; its id replaces "#" in the syntax. */
	private BuilderFrame openCompat(CompatHost host, String syntax) throws Exception {
		// Points the custom dialogs folder at this host's directory before the frame opens;
		// tearDown clears the property.
		System.setProperty("uitools.customDialogsFolder", host.getAppdataCustomDialogDirectory());
		BuilderFrame frame = open(host);
		String id = add(frame, ToolType.CHECKBOX_CONTROL, 20, 20).getControlId();
		onEdt(() -> {
			// The syntax is handed to the frame and then applied to the dialog definition, which
			// convertMenuLocationAndTemplate reads back.
			frame.setSyntaxFromSpec(syntax.replace("#", id));
			frame.setDialogSyntax();
			return null;
		});
		idle();
		return frame;
	}

	@Test
	public void saveAndReopenADialogFile() throws Exception {
		BuilderFrame frame = openCompat(new CompatHost(), "CMD %%#%%.");
		String id = onEdt(() -> frame.getCanvas().getSelectedObject().getControlId());
		mExec.mSave = new File(mHost.mRoot, "a.spd");
		choose(frame, "File", "Save");
		idle();
		assertTrue(mExec.mSave.isFile());
		choose(frame, "File", "New");
		idle();
		mExec.mOpen = mExec.mSave;
		choose(frame, "File", "Open");
		idle();
		assertNotNull(onEdt(() -> frame.getCanvas().getCanvasObject(id)));
	}

	@Test
	public void recentInstalledCfeIsInstalledAgainOnSave() throws Exception {
		// an extension bundle's dialog file (.cfe), reached from the recent files as installed
		CompatHost host = new CompatHost();
		// The first save happens outside compatibility mode, so the bundle holds a .cfe dialog
		// file.
		host.mCompat = false;
		BuilderFrame first = openCompat(host, "CMD.");
		String dlgId = onEdt(() -> first.getDialogDefinition().getDialogId());
		String checkId = onEdt(() -> first.getCanvas().getSelectedObject().getControlId());
		mExec.mSave = new File(host.mRoot, "one.spe");
		saveBundle(first);
		File source = new File(host.mRoot, "src");
		source.mkdirs();
		// Copies only the dialog's .cfe entry out of the saved zip into a plain folder.
		try (ZipFile zip = new ZipFile(mExec.mSave)) {
			Files.copy(zip.getInputStream(zip.getEntry(dlgId + ".cfe")), new File(source, dlgId + ".cfe").toPath());
		}
		onEdt(() -> {
			// The first window is closed before the recent entry is written, so only the next
			// window reads it.
			first.dispose();
			return null;
		});
		// The entry is the path without extension followed by "+", the form this test uses for an
		// installed recent file.
		recent().put("mru_1", new File(source, dlgId).getAbsolutePath() + "+");
		host.mCompat = true;
		BuilderFrame frame = open(host);
		JMenuItem recent = firstRecent(frame);
		SwingUtilities.invokeLater(() -> recent.doClick(0));
		idle();
		// The file that the installing Save below should write, in the host's extension folder.
		File cfe = new File(host.mExtensionDir, dlgId + ".cfe");

		// another installed dialog has the menu item: No leaves no file behind
		host.mSameMenuItem = "other.cfe";
		onEdt(() -> {
			frame.setModified(true);
			return null;
		});
		choose(frame, "File", "Save");
		answer("No");   // no menu location: use the default one
		answer("No");   // do not replace the dialog on the same menu item
		idle();
		assertFalse(cfe.exists());

		// a title typed but not yet committed is part of what is installed
		host.mSameMenuItem = null;
		onEdt(() -> {
			frame.setModified(true);
			JTable table = frame.getmPropsPanel().getPropTable();
			int row = rowOf(table, BuilderResUtil.getString("IDS_TITLE"));
			// The cell editor is left open with the new text, and the check on the zip's text
			// shows that the Save picks it up.
			table.editCellAt(row, 1);
			((JTextComponent) table.getEditorComponent()).setText("Fresh Title");
			return null;
		});
		choose(frame, "File", "Save");
		answer("No");
		idle();
		// The installed .cfe is itself a zip, and all its entries are read as text.
		String content = zipText(cfe);
		assertTrue(content.contains("Fresh Title"), content);
		assertTrue(content.contains(BuilderResUtil.getString("IDS_EXTENSION_STATS_MENU")), content);

		// the installed dialog opens again from the recent files
		choose(frame, "File", "New");
		idle();
		JMenuItem installed = firstRecent(frame);
		// An installed entry shows the dialog id followed by a bracket rather than a file name.
		assertTrue(installed.getText().startsWith("1 " + dlgId + " ["), installed.getText());
		SwingUtilities.invokeLater(() -> installed.doClick(0));
		idle();
		assertNotNull(onEdt(() -> frame.getCanvas().getCanvasObject(checkId)));
	}

	@Test
	public void installOpenInstalledAndUninstall() throws Exception {
		CompatHost host = new CompatHost();
		BuilderFrame frame = openCompat(host, "CMD.");
		String id = onEdt(() -> frame.getDialogDefinition().getDialogId());
		String checkId = onEdt(() -> frame.getCanvas().getSelectedObject().getControlId());
		// Install puts the dialog in a folder named by its id inside the custom dialogs directory.
		File installed = new File(host.getAppdataCustomDialogDirectory(), id);
		choose(frame, "File", "Install");
		answer("No");   // no menu location: use the default one
		// The confirmation's text must name the install folder.
		String message = answer("OK");
		assertTrue(message.contains(installed.getAbsolutePath()), message);
		assertTrue(new File(installed, id + ".xml").isFile());

		choose(frame, "File", "Open Installed");
		answer("OK");   // discard the changes
		pickFirst();
		idle();
		assertNotNull(onEdt(() -> frame.getCanvas().getCanvasObject(checkId)));

		choose(frame, "File", "Uninstall");
		pickFirst();
		// Yes confirms the uninstall, which must remove the whole folder.
		answer("Yes");
		idle();
		assertFalse(installed.exists());
	}

	/** A host of version 24 whose executor installs bundles with the builder's installer. */
	private CompatHost bundleHost() throws IOException {
		CompatHost host = new CompatHost() {
			// Version 24.0.0 is where the minimum host version "24" expected by installNamed comes
			// from.
			public String getAppVersionString() { return "24.0.0"; }
		};
		host.mCompat = false;
		// mExec is replaced before any frame opens, since open gives the frame whatever executor
		// is current at that moment.
		mExec = new Executor() {
			public void installExtensionBundle(File bundle, JFrame frame) {
				BuilderUtil.getInstance().installExtensionBundle(frame, true, true, true, bundle, "");
			}
		};
		return host;
	}

	/** Install, typing only the name and summary and keeping the default menu location. */
	private static void installNamed(BuilderFrame frame, CompatHost host) throws Exception {
		choose(frame, "File", "Install");
		Window w = waitForWindow(x -> x instanceof JDialog && ((JDialog) x).isModal());
		onEdt(() -> {
			// the required tab: the bundle's version and minimum host version are shown, in
			// fields of one width
			List<JTextField> shown = new ArrayList<JTextField>();
			// Only fields on screen count. In screen order they are name, summary, version and
			// minimum host version.
			for (JTextField field : fields((Container) w, new ArrayList<JTextField>())) {
				if (field.isShowing()) {
					shown.add(field);
				}
			}
			shown.get(0).setText("MyExt");
			shown.get(1).setText("A summary");
			assertEquals("1.0.0", shown.get(2).getText());
			assertEquals("24", shown.get(3).getText());
			assertEquals(shown.get(2).getWidth(), shown.get(3).getWidth());
			return null;
		});
		// Continue is pressed in the same properties dialog; the menu location question and the
		// final message follow.
		answer("Continue");
		answer("No");   // no menu location: use the default one
		String message = answer("OK");
		// The bundle is written under the host's bundle folder, in a folder named after the
		// extension.
		assertTrue(new File(host.mBundleDir, "MyExt/MyExt.spe").isFile(), message);
	}

	@Test
	public void installABundleThroughItsExtensionProperties() throws Exception {
		CompatHost host = bundleHost();
		installNamed(openCompat(host, "CMD."), host);
	}

	@Test
	public void installABundleSavedWithoutItsProperties() throws Exception {
		CompatHost host = bundleHost();
		BuilderFrame frame = openCompat(host, "CMD.");
		mExec.mSave = new File(host.mRoot, "MyExt.spe");
		// The properties question is answered No at this save, so Install must still ask for the
		// properties.
		saveBundle(frame);
		installNamed(frame, host);
	}

	@Test
	public void saveAsAsksForAFileStartingAtTheBundle() throws Exception {
		BuilderFrame frame = open(mHost);
		File one = new File(mHost.mRoot, "one.spe");
		mExec.mSave = one;
		add(frame, ToolType.CHECKBOX_CONTROL, 20, 20);
		saveBundle(frame);
		mExec.mSave = new File(mHost.mRoot, "two.spe");
		choose(frame, "File", "Save As");
		answer("No");
		idle();
		// The second prompt, from Save As, is offered one.spe, the bundle saved first.
		assertEquals(one, mExec.mSaveAsked.get(1));
		assertTrue(mExec.mSave.isFile());
	}

	@Test
	public void previewViewTogglesAndHelp() throws Exception {
		List<String> help = new ArrayList<String>();
		CompatHost host = new CompatHost() {
			public void showHelp(String topic) {
				help.add(topic);
			}
		};
		BuilderFrame frame = openCompat(host, "CMD.");
		choose(frame, "File", "Preview");
		idle();
		// Preview passes the frame's current definition, the same object, to testDialog.
		assertSame(onEdt(() -> frame.getDialogDefinition()), mExec.mTested);

		// The states are read first, because the test only requires them to flip, not to start in
		// any given state.
		boolean toolbar = item(frame, "View", "Toolbar").isSelected();
		boolean palette = item(frame, "View", "Tools Palette").isSelected();
		choose(frame, "View", "Toolbar");
		choose(frame, "View", "Tools Palette");
		// choose returns before the click runs, so idle lets both clicks happen before the states
		// are read.
		idle();
		assertEquals(!toolbar, item(frame, "View", "Toolbar").isSelected());
		assertEquals(!palette, item(frame, "View", "Tools Palette").isSelected());

		choose(frame, "Help", "Topics");
		idle();
		// The overridden showHelp is called exactly once for Help > Topics.
		assertEquals(1, help.size());
	}

	@Test
	public void convertMenuLocationAndTemplate() throws Exception {
		BuilderFrame frame = openCompat(new CompatHost(), "CMD %%#%%.");
		String id = onEdt(() -> frame.getCanvas().getSelectedObject().getControlId());
		// The "#" in the template has become the check box's id in the stored syntax.
		assertEquals("CMD %%" + id + "%%.", onEdt(() -> frame.getDialogDefinition().getDialogSyntax()));

		choose(frame, "Edit", "Menu Location");
		idle();
		assertSame(onEdt(() -> frame.getDialogDefinition().getCommandLocation()), mExec.mMenuLocation);

		choose(frame, "File", "Convert to Enhanced");
		// Yes accepts the conversion, after which the frame must be out of compatibility mode.
		answer("Yes");
		idle();
		assertFalse(onEdt(() -> frame.IsCompatibleMode()));
	}

	/** Picks the first entry of the list in the next modal dialog and presses OK. */
	private static void pickFirst() throws Exception {
		Window w = waitForWindow(x -> x instanceof JDialog && ((JDialog) x).isModal());
		assertNotNull(w);
		onEdt(() -> {
			// find with an always-true test returns the first JList in the dialog.
			BuilderTestHost.find((Container) w, JList.class, l -> true).setSelectedIndex(0);
			return null;
		});
		answer("OK");
	}

	private static List<JTextField> fields(Container c, List<JTextField> out) {
		// Depth-first in component order, so the list follows the dialog's component tree; a text
		// field's own children are not searched.
		for (Component k : c.getComponents()) {
			if (k instanceof JTextField) {
				out.add((JTextField) k);
			} else if (k instanceof Container) {
				fields((Container) k, out);
			}
		}
		return out;
	}

	private static int rowOf(JTable table, String label) {
		for (int row = 0; row < table.getRowCount(); row++) {
			// Matches the label in column 0; a missing row throws AssertionError, so the failure
			// names the label.
			if (label.equals(table.getValueAt(row, 0))) {
				return row;
			}
		}
		throw new AssertionError("no row " + label);
	}

	private static String zipText(File file) throws IOException {
		StringBuilder sb = new StringBuilder();
		try (ZipFile zip = new ZipFile(file)) {
			// Concatenates every entry as UTF-8 text, in the zip's entry order.
			for (ZipEntry e : java.util.Collections.list(zip.entries())) {
				sb.append(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return sb.toString();
	}
}
