/*
 * Drives the extension hub through a HubTestHost for cases away from the main install flow:
 * Italian message patterns, the modeler sub host reading the index it fetched, a malformed index
 * address, the requirements dialog for a bundle that needs R, and bundle folders whose files are
 * broken or lack parts. Bundles are built on disk with writeBundle, a jar whose manifest names the
 * bundle, and zip, which makes the nested archives placed inside it. ExtensionMgr keeps an
 * instance between tests, so tests that open or prepare the hub clean that instance and stop the
 * host in finally. Swing work runs through onEdt, and EmResUtil's locale is set back to English
 * after the test that changes it.
 */
package com.qualara.shared.extensionmanager;

import static com.qualara.shared.extensionmanager.HubTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionBundleRequirementsDlg;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionBundleParser;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionInfoMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/**
 * Hub edge cases that the job tests do not reach: localized progress messages, the modeler sub
 * index, a malformed index address, the requirements dialogs, and installed bundles that lack
 * parts (an unreadable manifest, dialog XML without ids or menu items, a syntax without a name).
 */
class ExtensionHubEdgeCasesTest {

	@Test
	void italianProgressMessagesKeepTheirCount() {
		// Loads the Italian bundle directly instead of through EmResUtil, so the check does not
		// depend on the locale EmResUtil currently holds.
		ResourceBundle it = ResourceBundle.getBundle(EmResBundle.getDefaultResourceBundleName(), Locale.ITALIAN);
		for (String key : new String[] { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",
				"IDS_EXTENSION_BUNDLES_REMOVING" }) {
			// MessageFormat treats a single apostrophe as the start of quoted text, so the pattern
			// must double the one in dell'estensione for the apostrophe to survive and for {0}
			// after it to become 3.
			String text = MessageFormat.format(it.getString(key), 3);
			assertTrue(text.contains("dell'estensione 3"), text);
		}
		// This text is filled with String.replace, which does no quote handling, so here the
		// apostrophe must stand single in the resource.
		String requirement = it.getString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R").replace("{0}", "x");
		assertTrue(requirement.contains("l'estensione x"), requirement);
	}

	@Test
	void modelerSubReadsTheIndexItDownloaded() throws Exception {
		HubTestHost host = new HubTestHost();
		try {
			// The app type is set before prepareHub so the hub is prepared as the modeler sub
			// host.
			host.mAppType = AppType.MODELERSUB;
			assertTrue(host.prepareHub());
			// An index that prepareHub has just downloaded must not count as expired.
			assertFalse(ExtensionMgr.isIndexExpired());
		} finally {
			ExtensionMgr.cleanInstance();
			host.stop();
		}
	}

	@Test
	void aMalformedIndexAddressOpensTheHubOffline() throws Exception {
		HubTestHost host = new HubTestHost();
		// The property is set before openHub so the hub takes the unparseable text as its index
		// address.
		System.setProperty(ExtensionManageUtil.INDEX_URL_PROPERTY, "not-a-url");
		try {
			ExtensionsManageDialog hub = host.openHub();
			// as when the index cannot be fetched: the Installed tab only
			JTabbedPane tabs = onEdt(() -> HubTestHost.find(hub, JTabbedPane.class, t -> t.isShowing()));
			// Only the Installed title is expected, in the order the pane holds its tabs.
			assertEquals(Arrays.asList(EmResUtil.getString("IDS_INSTALLED")),
					onEdt(() -> IntStream.range(0, tabs.getTabCount()).mapToObj(tabs::getTitleAt).collect(Collectors.toList())));
		} finally {
			closeHub(host);
		}
	}

	@Test
	void modelerRequirementsOpenWithAShortRInstruction() throws Exception {
		HubTestHost host = new HubTestHost();
		host.mAppType = AppType.MODELER;
		try {
			ExtensionsManageDialog hub = host.openHub();
			// findFirst().get() fails the test if the served index has no Hub_Map_Charts.
			ExtensionGeneralInfo mapCharts = onEdt(() -> hub.getExtListPanel(false).getExtensionList().stream()
					.filter(i -> i.getName().equals("Hub_Map_Charts")).findFirst().get());
			// the Korean instruction has no space past its 90th character
			EmResUtil.setLocale(Locale.KOREAN);
			// The dialog is built and disposed on the EDT; its component tree stays in place, so
			// its title and labels can still be checked afterwards.
			ExtensionBundleRequirementsDlg dlg = onEdt(() -> {
				ExtensionBundleRequirementsDlg d = new ExtensionBundleRequirementsDlg(hub, "requirements", mapCharts, false);
				d.dispose();
				return d;
			});
			assertEquals("requirements", dlg.getTitle());
			// the tips on getting R stand in the dialog
			assertNotNull(onEdt(() -> HubTestHost.find(dlg, JLabel.class, l -> EmResUtil.getString("IDS_GET_R_DETAIL2").equals(l.getText()))));
		} finally {
			// The locale goes back to English before the hub is closed, since other tests expect
			// English texts.
			EmResUtil.setLocale(Locale.ENGLISH);
			closeHub(host);
		}
	}

	@Test
	void statsRequirementsListTheMissingRPlugIn() throws Exception {
		HubTestHost host = new HubTestHost();
		try {
			ExtensionsManageDialog hub = host.openHub();
			ExtensionGeneralInfo mapCharts = onEdt(() -> hub.getExtListPanel(false).getExtensionList().stream()
					.filter(i -> i.getName().equals("Hub_Map_Charts")).findFirst().get());
			// The table is taken from the disposed dialog on the EDT; find with an always-true
			// predicate returns the first JTable in the tree.
			JTable table = onEdt(() -> {
				ExtensionBundleRequirementsDlg d = new ExtensionBundleRequirementsDlg(hub, "requirements", mapCharts, false);
				d.dispose();
				return HubTestHost.find(d, JTable.class, t -> true);
			});
			// the extension uses R and the host has no R plug-in
			assertEquals(Arrays.asList(EmResUtil.getString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED"),
					EmResUtil.getString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES"),
					EmResUtil.getString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO")),
					onEdt(() -> IntStream.range(0, 3).mapToObj(c -> table.getValueAt(1, c)).collect(Collectors.toList())));
		} finally {
			closeHub(host);
		}
	}

	@Test
	void anUnreadableBundleIsLeftOutOfTheInstalledList() throws Exception {
		HubTestHost host = new HubTestHost();
		try {
			// A folder whose .spe file is plain text rather than an archive.
			File broken = new File(host.mBundleDir, "Hub_Broken");
			broken.mkdirs();
			Files.write(new File(broken, "Hub_Broken.spe").toPath(), "not a bundle".getBytes(UTF_8));
			// A zip with an extension.xml entry but no manifest.
			File noManifest = new File(host.mBundleDir, "Hub_No_Manifest");
			noManifest.mkdirs();
			Files.write(new File(noManifest, "Hub_No_Manifest.spe").toPath(), zip("extension.xml", "<Extension/>"));
			// A complete bundle with no extra entries, which must still be listed next to the two
			// broken ones.
			writeBundle(host.mBundleDir, "Hub_Kept", Collections.emptyMap());
			// prepareHub runs on the EDT here; of the three folders only Hub_Kept is expected
			// among the entries with the PRIVATE property.
			assertEquals(Arrays.asList("Hub_Kept"), onEdt(() -> {
				host.prepareHub();
				return ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos().stream()
						.filter(i -> i.getProperty() == ExtensionProperty.PRIVATE).map(ExtensionGeneralInfo::getName)
						.collect(Collectors.toList());
			}));
		} finally {
			ExtensionMgr.cleanInstance();
			host.stop();
		}
	}

	@Test
	void dialogXmlWithoutIdsOrMenuItemGivesNoDialogs() throws Exception {
		HubTestHost host = new HubTestHost();
		try {
			// The host is registered as application info before the parsers below run.
			ExtensionManageUtil.getInstance().setApplicationInfo(host);
			// The .cfe entry is a nested zip whose extension.xml holds an empty Extension element,
			// without any ids.
			File noDetails = writeBundle(host.mBundleDir, "Hub_No_Details",
					Collections.singletonMap("Hub_No_Details.cfe", zip("extension.xml", "<Extension/>")));
			// The .spd entry is a nested zip whose dialog XML has an empty UserInterface and no
			// menu item.
			File menuLess = writeBundle(host.mBundleDir, "Hub_Menu_Less",
					Collections.singletonMap("Hub_Menu_Less.spd", zip("Hub_Menu_Less.xml", "<Dialog><UserInterface/></Dialog>")));
			assertTrue(new ExtensionBundleParser(noDetails).getCustomDialogInfoMap().isEmpty());
			assertTrue(new ExtensionBundleParser(menuLess).getCustomDialogInfoMap().isEmpty());
		} finally {
			host.stop();
		}
	}

	@Test
	void aPropertiesSyntaxWithoutNameGivesNoCommands() throws Exception {
		File folder = Files.createTempDirectory("hubtest").toFile();
		// No host is needed; the manifest's Misc-Files attribute names a JSON file that is written
		// next to the .spe, outside the jar.
		File bundle = writeBundle(folder, "Hub_No_Syntax_Name", Collections.emptyMap(), "Misc-Files", "Hub_No_Syntax_Name-properties.json");
		Files.write(new File(bundle.getParentFile(), "Hub_No_Syntax_Name-properties.json").toPath(), "{\"syntax\": {}}".getBytes(UTF_8));
		// A syntax object without a name gives null rather than an empty collection.
		assertNull(new ExtensionBundleParser(bundle).getExtensionCommands());
	}

	/** Writes folder/name/name.spe with a manifest naming it, the attributes given and the entries given. */
	private static File writeBundle(File folder, String name, Map<String, byte[]> entries, String... attributes) throws Exception {
		// Name and Version go into the main attributes, where the parser looks for the bundle's
		// identity.
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().putValue("Name", name);
		manifest.getMainAttributes().putValue("Version", "1.0.0");
		// Attributes are read as name and value pairs; an odd count makes the last name fail with
		// an index out of bounds.
		for (int i = 0; i < attributes.length; i += 2) {
			manifest.getMainAttributes().putValue(attributes[i], attributes[i + 1]);
		}
		// The layout folder/name/name.spe is the one an installed bundle has.
		File bundle = new File(new File(folder, name), name + ".spe");
		bundle.getParentFile().mkdirs();
		// JarOutputStream writes the manifest as the first entry, before the entries given.
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(bundle), manifest)) {
			for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
				out.putNextEntry(new ZipEntry(entry.getKey()));
				out.write(entry.getValue());
			}
		}
		return bundle;
	}

	/**
	 * Builds a one-entry zip in memory, used as the bytes of an archive nested in a bundle.
	 */
	private static byte[] zip(String name, String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream writes the zip's central directory, so the bytes are complete only
		// after the try block.
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			out.putNextEntry(new ZipEntry(name));
			out.write(text.getBytes(UTF_8));
		}
		return bytes.toByteArray();
	}

	/**
	 * Disposes every window, including dialogs a test left open, then cleans ExtensionMgr and
	 * stops the host.
	 */
	private static void closeHub(HubTestHost host) throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
		ExtensionMgr.cleanInstance();
		host.stop();
	}
}
