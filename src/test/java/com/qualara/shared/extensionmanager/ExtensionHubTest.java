/*
 * Runs the extension hub end to end as a host opens it: listing, searching, filtering and sorting
 * the server's extensions, showing details, readme and licence, then installing, updating,
 * removing and downloading only. One HubTestHost serves the whole class, with the default and
 * EmResUtil locales set to English so message boxes can be answered by their English button texts.
 * After each test every window is disposed, ExtensionMgr is cleaned and the bundle and download
 * folders are emptied, so each test opens a fresh hub over empty folders. The helpers search the
 * Swing tree on the EDT, tick check boxes and press buttons by their resource texts, and poll with
 * waitUntil for changes that happen after an action returns.
 */
package com.qualara.shared.extensionmanager;

import static com.qualara.shared.extensionmanager.HubTestHost.answerMessage;
import static com.qualara.shared.extensionmanager.HubTestHost.find;
import static com.qualara.shared.extensionmanager.HubTestHost.onEdt;
import static com.qualara.shared.extensionmanager.HubTestHost.press;
import static com.qualara.shared.extensionmanager.HubTestHost.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionDetailsDialog;
import com.qualara.shared.extensionmanager.ui.ExtensionReadmeDialog;
import com.qualara.shared.extensionmanager.ui.ExtensionTermsOfUseDlg;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionPanel;
import com.qualara.shared.extensionmanager.ui.panels.RefinePanel;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionActionStatus;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionInfoMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The hub's jobs as a host opens it, against the local index and bundle server.
 */
class ExtensionHubTest {

	/**
	 * Shared by all tests; its bundle and download folders are emptied after each one.
	 */
	private static HubTestHost sHost;
	/**
	 * The default locale from before the class ran, restored in stopHost.
	 */
	private static Locale sLocale;
	/**
	 * The hub the current test opened; the helpers read its lists and controls.
	 */
	private ExtensionsManageDialog mHub;

	@BeforeAll
	static void startHost() throws Exception {
		// the message boxes are answered by their English button texts
		sLocale = Locale.getDefault();
		Locale.setDefault(Locale.ENGLISH);
		// EmResUtil keeps a locale of its own, so it is set as well as the JVM default.
		EmResUtil.setLocale(Locale.ENGLISH);
		sHost = new HubTestHost();
	}

	@AfterAll
	static void stopHost() {
		// The host is stopped before the saved default locale comes back.
		sHost.stop();
		Locale.setDefault(sLocale);
	}

	@AfterEach
	void closeAll() throws Exception {
		// Windows are disposed on the EDT, and dialogs left open by a failed test go with them.
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
		// Cleaning the manager makes the next openHub start from a fresh ExtensionMgr instance.
		ExtensionMgr.cleanInstance();
		// Only the contents are deleted, so both folders stay for the next test.
		for (File dir : new File[] { sHost.mBundleDir, sHost.mDownloadDir }) {
			deleteContents(dir);
		}
	}

	@Test
	void listsSearchesFiltersAndSortsTheServersExtensions() throws Exception {
		mHub = sHost.openHub();
		// Captured in list order and used at the end to map rows back to names.
		List<String> byName = names(false);
		assertEquals(Arrays.asList("Hub_Map_Charts", "Hub_Recode_Helper", "Hub_Summary_Tables"), byName);
		// Rows are added in the order of the panel's list, so rows.get(i) belongs to
		// byName.get(i).
		List<ExtensionPanel> rows = onEdt(() -> rows(false));
		// Nothing is installed yet, so the Installed list is empty.
		assertEquals(Arrays.asList(), names(true));
		// the licence index comes from a folder of the index zip
		assertEquals(1, ExtensionInfoMgr.getExtensionInfoManager().getLicenseFileMap().size());

		RefinePanel refine = onEdt(() -> find(mHub, RefinePanel.class, r -> r.isShowing()));
		// The lower-case text still finds Hub_Recode_Helper.
		onEdt(() -> { refine.doFilterOutExtension("recode"); return null; });
		assertEquals(Arrays.asList("Hub_Recode_Helper"), names(false));
		// no extension matches the text of a missing version
		onEdt(() -> { refine.doFilterOutExtension("null"); return null; });
		assertEquals(Arrays.asList(), names(false));
		// Empty text clears the filter before the category tests.
		onEdt(() -> { refine.doFilterOutExtension(""); return null; });

		// The first press turns the category filter on and the second turns it off; the list
		// changes later, so both results are polled.
		press(mHub, EmResUtil.getString("IDS_DATA_MANIPULATION"));
		waitUntil(() -> names(false).equals(Arrays.asList("Hub_Recode_Helper")));
		press(mHub, EmResUtil.getString("IDS_DATA_MANIPULATION"));
		waitUntil(() -> names(false).size() == 3);

		onEdt(() -> {
			find(mHub, JComboBox.class, c -> c.isShowing()).setSelectedItem(EmResUtil.getString("IDS_MOST_RECENT"));
			return null;
		});
		// The list order changes at once; only the on-screen layout follows later.
		assertEquals(Arrays.asList("Hub_Recode_Helper", "Hub_Summary_Tables", "Hub_Map_Charts"), names(false));
		// the rows are laid out again, top to bottom in the new order
		waitUntil(() -> onEdt(() -> rows(false).stream().sorted(Comparator.comparingInt(Component::getY))
				.map(r -> byName.get(rows.indexOf(r))).collect(Collectors.toList())).equals(names(false)));
	}

	@Test
	void showsDetailsReadmeAndLicence() throws Exception {
		// The installed copy is placed before the hub opens, so the Installed tab lists
		// Hub_Recode_Helper.
		installFromServer("Hub_Recode_Helper", null);
		mHub = sHost.openHub();
		// web details: module versions as ranges, one with only a minimum version
		press(panel(false, "Hub_Summary_Tables"), EmResUtil.getString("IDS_MORE_INFO"));
		Window webDetails = waitForWindow(w -> w instanceof ExtensionDetailsDialog);
		String modules = onEdt(() -> find(webDetails, JTextField.class, t -> t.getText().contains("pandas")).getText());
		assertTrue(modules.contains("pandas(1.0-3.0)") && modules.contains("numpy(1.20-)"), modules);
		// The web details dialog is closed before the Installed tab's details are opened.
		onEdt(() -> { webDetails.dispose(); return null; });

		selectTab(EmResUtil.getString("IDS_INSTALLED"));
		press(mHub, EmResUtil.getString("IDS_MORE_INFO"));
		Window details = waitForWindow(w -> w instanceof ExtensionDetailsDialog);

		// The readme and licence buttons belong to the details dialog of the installed bundle.
		press(details, EmResUtil.getString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME"));
		Window readme = waitForWindow(w -> w instanceof ExtensionReadmeDialog);
		assertTrue(text(readme).contains("ReadMe of the Recode Helper test extension bundle."));
		onEdt(() -> { readme.dispose(); return null; });

		press(details, EmResUtil.getString("IDS_VIEW_LICENSE"));
		Window licence = waitForWindow(w -> w instanceof ExtensionTermsOfUseDlg);
		assertTrue(text(licence).contains("Test licence of the Recode Helper extension bundle."));
	}

	@Test
	void installsAcceptedAndUnlicensedExtensions() throws Exception {
		mHub = sHost.openHub();
		// Get is ticked on two rows; per the assertions below only one of them asks for a licence.
		tickGet("Hub_Summary_Tables");
		tickGet("Hub_Recode_Helper");
		press(mHub, EmResUtil.getString("IDS_BTN_OK"));

		// The licence dialog is recognised by its accept radio button, and only while it is on
		// screen.
		Window licenceDlg = waitForWindow(w -> w.isShowing() && null != find(w, JRadioButton.class,
				b -> b.getText().equals(EmResUtil.getString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"))));
		press(licenceDlg, EmResUtil.getString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"));
		press(licenceDlg, EmResUtil.getString("IDS_LICENSE_AGREEMENT_FINISH_BUTTON"));

		// answerMessage presses the given button on the next message box and returns its text.
		String started = answerMessage("OK");
		// the extension without a licence goes along with the accepted one
		assertTrue(started.contains("Hub_Recode_Helper") && started.contains("Hub_Summary_Tables"), started);
		// Recode Helper requires an extension the index does not offer: asked, then told it cannot be had
		answerMessage(EmResUtil.getString("IDS_YES"));
		String notFound = answerMessage("OK");
		// The {0} of the resource text is filled with String.replace to build the expected
		// message.
		assertEquals(EmResUtil.getString("IDS_EXTENSION_DEPENDENCIES_NOT_FOUND").replace("{0}", "Hub_Not_Offered"), notFound);
		// the counts are taken after the dialog has closed
		String done = answerMessage("OK");
		// The summary leads with the count of installed bundles.
		assertTrue(done.startsWith("2 extension(s) installed"), done);
		// Each bundle is installed into a folder named after it.
		assertTrue(new File(sHost.mBundleDir, "Hub_Summary_Tables").isDirectory());
		assertTrue(new File(sHost.mBundleDir, "Hub_Recode_Helper").isDirectory());
	}

	@Test
	void offersAndInstallsAnUpdate() throws Exception {
		// installed 1.9.0, the index has 1.10.0
		installFromServer("Hub_Summary_Tables", "1.9.0");
		mHub = sHost.openHub();
		// The entry in the Installed list is marked as having an update.
		assertEquals(ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE, info(true, "Hub_Summary_Tables").getProperty());

		selectTab(EmResUtil.getString("IDS_INSTALLED"));
		ExtensionPanel row = panel(true, "Hub_Summary_Tables");
		onEdt(() -> {
			// The Select box on the installed row marks the bundle for update.
			find(row, JCheckBox.class, b -> b.getText().equals(EmResUtil.getString("IDS_SELECT"))).doClick();
			return null;
		});
		press(mHub, EmResUtil.getString("IDS_BTN_OK"));
		Window licenceDlg = waitForWindow(w -> null != find(w, JRadioButton.class,
				b -> b.getText().equals(EmResUtil.getString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"))));
		press(licenceDlg, EmResUtil.getString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"));
		press(licenceDlg, EmResUtil.getString("IDS_LICENSE_AGREEMENT_FINISH_BUTTON"));
		// The first message only acknowledges that the update has started.
		answerMessage("OK");
		String done = answerMessage("OK");
		// The summary counts updates separately from installs.
		assertTrue(done.contains("1 extension(s) updated"), done);
		// The installed bundle's manifest now carries the index's version.
		assertEquals("1.10.0", installedVersion("Hub_Summary_Tables"));
	}

	@Test
	void selectAllUpdatesLeavesAnUpdateThatFailsItsRequirements() throws Exception {
		// both have an update; Map Charts needs the R plug-in, which the host lacks
		installFromServer("Hub_Summary_Tables", "1.9.0");
		installFromServer("Hub_Map_Charts", "0.9.0");
		mHub = sHost.openHub();
		selectTab(EmResUtil.getString("IDS_INSTALLED"));
		// Select all updates marks each installed bundle with an update, except those whose
		// requirements are not met.
		press(mHub, EmResUtil.getString("IDS_SELECT_ALL_UPDATES"));
		// Marking happens after the press returns, so it is polled before Map Charts is checked.
		waitUntil(() -> info(true, "Hub_Summary_Tables").getActionStatus() == ExtensionActionStatus.GET_PENDING);
		assertEquals(ExtensionActionStatus.NONE, info(true, "Hub_Map_Charts").getActionStatus());
	}

	@Test
	void removesAnInstalledExtension() throws Exception {
		installFromServer("Hub_Recode_Helper", null);
		mHub = sHost.openHub();
		selectTab(EmResUtil.getString("IDS_INSTALLED"));
		onEdt(() -> {
			// The Remove box on the installed row marks the bundle for removal.
			find(panel(true, "Hub_Recode_Helper"), JCheckBox.class, b -> b.getText().equals(EmResUtil.getString("IDS_REMOVE"))).doClick();
			return null;
		});
		press(mHub, EmResUtil.getString("IDS_BTN_OK"));
		answerMessage("OK");
		String done = answerMessage("OK");
		// The summary counts removals.
		assertTrue(done.contains("1 extension(s) uninstalled"), done);
		// Removing deletes the bundle's folder.
		assertFalse(new File(sHost.mBundleDir, "Hub_Recode_Helper").exists());
	}

	@Test
	void downloadsOnlyAndKeepsTheHubOpenWhenOverwriteIsDeclined() throws Exception {
		mHub = sHost.openHub();
		selectTab(EmResUtil.getString("IDS_SETTINGS"));
		press(mHub, EmResUtil.getString("IDS_DOWNLOAD_NOT_INSTALL"));
		// A text field becoming enabled and visible shows that the download-only setting took
		// effect.
		waitUntil(() -> onEdt(() -> find(mHub, JTextField.class, f -> f.isEnabled() && f.isShowing()) != null));
		selectTab(EmResUtil.getString("IDS_EXPLORE"));
		tickGet("Hub_Map_Charts");
		tickGet("Hub_Recode_Helper");
		press(mHub, EmResUtil.getString("IDS_BTN_OK"));
		// Two messages are answered before the downloaded files are checked.
		answerMessage("OK");
		answerMessage("OK");
		// Hub_Recode_Helper is downloaded as a .spe file, while Hub_Map_Charts is checked below as
		// .spxt.
		File bundle = new File(sHost.mDownloadDir, "Hub_Recode_Helper.spe");
		assertTrue(bundle.isFile());
		// The downloaded file keeps the server's version.
		assertEquals("2.0.0", manifest(bundle).getValue("Version"));
		// one message tells where each bundle went
		File other = new File(sHost.mDownloadDir, "Hub_Map_Charts.spxt");
		// The host records result messages, and the summary may arrive later, so it is polled.
		waitUntil(() -> sHost.mResultMessages.stream().anyMatch(m -> m.contains(bundle.getAbsolutePath()) && m.contains(other.getAbsolutePath())));

		// the same again, declining to overwrite: the hub stays open and OK does not count
		mHub = sHost.openHub();
		selectTab(EmResUtil.getString("IDS_SETTINGS"));
		press(mHub, EmResUtil.getString("IDS_DOWNLOAD_NOT_INSTALL"));
		selectTab(EmResUtil.getString("IDS_EXPLORE"));
		tickGet("Hub_Recode_Helper");
		press(mHub, EmResUtil.getString("IDS_BTN_OK"));
		// The file from the first round is still there, so the hub asks whether to overwrite it;
		// No is the answer.
		answerMessage(EmResUtil.getString("IDS_NO"));
		// Waits until no message box is on screen before checking the hub's state.
		waitUntil(() -> onEdt(() -> Arrays.stream(Window.getWindows())
				.noneMatch(w -> w.isShowing() && null != find(w, JOptionPane.class, p -> true))));
		assertTrue(onEdt(() -> mHub.isShowing()));
		assertFalse(mHub.wasOkSelected());
	}

	// helpers ------------------------------------------------------------------------------

	interface Check {
		/**
		 * Unlike BooleanSupplier, it may throw, so a check can contain onEdt calls.
		 */
		boolean holds() throws Exception;
	}

	/**
	 * Polls up to 100 times at 50 ms intervals, about five seconds, then checks once more so a
	 * timeout fails as an assertion.
	 */
	private static void waitUntil(Check check) throws Exception {
		for (int i = 0; i < 100 && !check.holds(); i++) {
			Thread.sleep(50);
		}
		assertTrue(check.holds());
	}

	/**
	 * Names come from the panel's list model, which can run ahead of the on-screen rows.
	 */
	private List<String> names(boolean installed) throws Exception {
		return onEdt(() -> mHub.getExtListPanel(installed).getExtensionList().stream().map(ExtensionGeneralInfo::getName)
				.collect(Collectors.toList()));
	}

	/**
	 * get throws when no entry has the name, failing the test.
	 */
	private ExtensionGeneralInfo info(boolean installed, String name) throws Exception {
		return onEdt(() -> mHub.getExtListPanel(installed).getExtensionList().stream().filter(i -> i.getName().equals(name))
				.findFirst().get());
	}

	/** The row of the extension: rows are added in the order of the panel's list. */
	private ExtensionPanel panel(boolean installed, String name) throws Exception {
		// The name's index in the list picks the row at the same index.
		return onEdt(() -> rows(installed).get(names(installed).indexOf(name)));
	}

	/**
	 * Walks the panel's component tree and must run on the EDT; the callers wrap it in onEdt.
	 */
	private List<ExtensionPanel> rows(boolean installed) {
		List<ExtensionPanel> rows = new ArrayList<ExtensionPanel>();
		collect(mHub.getExtListPanel(installed), rows);
		return rows;
	}

	/**
	 * Depth first, and it does not look inside an ExtensionPanel once found.
	 */
	private static void collect(Component c, List<ExtensionPanel> rows) {
		if (c instanceof ExtensionPanel) {
			rows.add((ExtensionPanel) c);
		} else if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				collect(child, rows);
			}
		}
	}

	/**
	 * Accepts either the Get or the Get Update text, so it works on new and updatable rows alike.
	 */
	private void tickGet(String name) throws Exception {
		ExtensionPanel row = panel(false, name);
		onEdt(() -> {
			find(row, JCheckBox.class, b -> b.getText().equals(EmResUtil.getString("IDS_GET"))
					|| b.getText().equals(EmResUtil.getString("IDS_GET_UPDATE"))).doClick();
			return null;
		});
	}

	private void selectTab(String title) throws Exception {
		onEdt(() -> {
			// The first tabbed pane in the hub's tree is the one with the hub's tabs.
			JTabbedPane tabs = find(mHub, JTabbedPane.class, t -> true);
			tabs.setSelectedIndex(tabs.indexOfTab(title));
			return null;
		});
	}

	/**
	 * Returns the first text component with any text, which the callers take as the dialog's
	 * content.
	 */
	private static String text(Window w) throws Exception {
		return onEdt(() -> find(w, JTextComponent.class, t -> t.getText().length() > 0).getText());
	}

	/**
	 * Puts the server's bundle where an install leaves it (bundle folder/Name/Name.spe), with
	 * another version when given.
	 */
	private static void installFromServer(String name, String version) throws Exception {
		// Gives the bundle the folder/Name/Name.spe layout an install leaves.
		File folder = new File(sHost.mBundleDir, name);
		folder.mkdirs();
		// The bundle's address is derived from the index address by replacing everything from
		// /resbundles/ on with /bundles/Name.spe.
		URL url = new URL(System.getProperty("extensionhub.index.url").replaceFirst("/resbundles/.*", "/bundles/" + name + ".spe"));
		// The manifest, with the version changed when one is given, is written first, then the
		// entries are copied into a new jar.
		try (JarInputStream in = new JarInputStream(url.openStream());
				JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(folder, name + ".spe")), withVersion(in.getManifest(), version))) {
			// JarInputStream reads the manifest separately and does not return it from
			// getNextEntry, so it is not copied twice.
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				out.putNextEntry(new ZipEntry(entry.getName()));
				// transferTo copies only the current entry's bytes, stopping at its end.
				in.transferTo(out);
			}
		}
	}

	/**
	 * Changes the manifest in place and returns it; with null the server's version stays.
	 */
	private static Manifest withVersion(Manifest manifest, String version) {
		if (version != null) {
			manifest.getMainAttributes().putValue("Version", version);
		}
		return manifest;
	}

	private static String installedVersion(String name) throws Exception {
		// Reads the version from the bundle at the install layout the tests use.
		return manifest(new File(new File(sHost.mBundleDir, name), name + ".spe")).getValue("Version");
	}

	private static Attributes manifest(File bundle) throws Exception {
		// Both streams are closed once the main attributes are read.
		try (InputStream in = new java.io.FileInputStream(bundle); JarInputStream jar = new JarInputStream(in)) {
			return jar.getManifest().getMainAttributes();
		}
	}

	private static void deleteContents(File dir) {
		// listFiles returns null for a plain file, which ends the recursion; children are deleted
		// before their folder, and the folder passed in is kept.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteContents(f);
				f.delete();
			}
		}
	}

}
