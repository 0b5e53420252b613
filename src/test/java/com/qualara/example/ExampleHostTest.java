package com.qualara.example;

import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.answer;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.choose;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.disposeAll;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.idle;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.click;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyDlg;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.shared.extensionmanager.HubTestHost;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.stubs.ExtensionIndexServer;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;

import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;
import java.util.jar.JarFile;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The start through the example host: the builder window with a dialog designed, saved, installed
 * into the host's folders and uninstalled, and the hub listing what the local index server offers.
 */
public class ExampleHostTest {

	private static File sHome;
	private static Locale sLocale;

	@BeforeAll
	public static void setHome() throws Exception {
		// the host's folders lie below this setting, read once when the host class loads
		sHome = Files.createTempDirectory("examplehost").toFile();
		System.setProperty("qualara.example.home", sHome.getPath());
		sLocale = Locale.getDefault();
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterAll
	public static void restore() throws Exception {
		System.clearProperty("uitools.uiExtensionsFolder");
		System.clearProperty("uitools.customDialogsFolder");
		Locale.setDefault(sLocale);
		Preferences.userRoot().node("sWorkUINodePath").removeNode();
	}

	@AfterEach
	public void closeWindows() throws Exception {
		disposeAll();
	}

	@Test
	public void builderOpensItsWindowWithMenusAndToolPalette() throws Exception {
		ExampleHost host = new ExampleHost();
		BuilderFrame frame = host.builder();
		onEdt(() -> {
			assertTrue(frame.isShowing());
			JMenuBar bar = frame.getJMenuBar();
			List<String> menus = new ArrayList<String>();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				menus.add(bar.getMenu(i).getText());
			}
			assertEquals(Arrays.asList("File", "Edit", "View", "Window", "Extension", "Help"), menus);
			assertNotNull(find(frame, ToolItem.class, t -> t.getToolType() == ToolType.CHECKBOX_CONTROL && t.isShowing()));
			return null;
		});
		assertArrayEquals(new JFrame[] { frame }, host.getAllFrames());
	}

	@Test
	public void aDesignedDialogIsSavedInstalledIntoTheHostsFoldersAndUninstalled() throws Exception {
		File saved = new File(sHome, "saved/demo.spe");
		saved.getParentFile().mkdirs();
		ExampleHost host = new ExampleHost() {
			// the file chooser's answer
			public String getSaveFilePath(boolean compat, File startFile, DialogDefinition dialog, JFrame frame) {
				return saved.getPath();
			}
		};
		BuilderFrame frame = host.builder();
		onEdt(() -> {
			setProperty(frame, "Dialog Name", "demo_dialog");
			frame.getCanvas().createNewObject(ToolType.CHECKBOX_CONTROL, new Point(20, 20));
			frame.insertControlSyntax(frame.getCanvas().getSelectedObject().getControlId());
			return null;
		});

		// Save: the extension properties are set now (the minimum host version is the bundle's
		// default), the default menu location is kept
		choose(frame, "File", "Save");
		answer("Yes");
		// an extension name other than the file's: the installer names its folder after it
		nameExtension("Demo ext");
		answer("No");
		idle();
		assertTrue(saved.isFile());

		choose(frame, "File", "Install");
		String message = answer("OK");
		assertTrue(new File(sHome, "bundles/Demo_ext/demo.spe").isFile(), message);
		assertTrue(new File(sHome, "extensions/demo_dialog.cfe").isFile(), message);
		// the menu the dialog went to, named by the host
		assertTrue(BuilderUtil.getInstance().getResultMsg().contains("Extensions"), BuilderUtil.getInstance().getResultMsg());

		// Uninstall takes the bundle and its dialog out again
		choose(frame, "File", "Uninstall");
		answer("OK");
		answer("Yes");
		idle();
		assertFalse(new File(sHome, "bundles/Demo_ext").exists());
		assertFalse(new File(sHome, "extensions/demo_dialog.cfe").exists());
	}

	@Test
	public void previewPrintsTheTemplatesLinesAndTheChosenRadioButton() throws Exception {
		List<String> run = new ArrayList<String>();
		ExampleHost host = new ExampleHost() {
			public boolean executeSyntax(String syntax) {
				return run.add(syntax);
			}
		};
		BuilderFrame frame = host.builder();
		onEdt(() -> {
			frame.getCanvas().createNewObject(ToolType.RADIO_GROUP, new Point(20, 20));
			RadioGroupDefinition group = (RadioGroupDefinition) frame.getCanvas().getSelectedObject().getCtrlDef();
			group.getRadioItem(0).setControlSyntax("FIRST");
			group.getRadioItem(1).setControlSyntax("SECOND");
			frame.setSyntaxFromSpec("CMD\n  /CHOICE=%%" + group.getControlId() + "%%.");
			frame.setDialogSyntax();
			return null;
		});
		choose(frame, "File", "Preview");
		Window preview = BuilderTestHost.waitForWindow(w -> find((Container) w, JRadioButton.class, b -> true) != null);
		onEdt(() -> {
			find((Container) preview, JRadioButton.class, b -> !b.isSelected()).doClick();
			return null;
		});
		answer("OK");
		idle();
		assertEquals(Arrays.asList("CMD\n  /CHOICE=SECOND."), run);
	}

	@Test
	public void aDataMiningDialogIsImportedSavedInstalledAndUninstalled() throws Exception {
		System.setProperty("qualara.example.appType", "MODELER");
		try {
			BuilderFrame frame = new ExampleHost().builder();
			onEdt(() -> {
				setProperty(frame, "Title", "Mining");
				return null;
			});
			String dialogId = design(frame, "x <- %%#%%");
			// a dialog file (.cfd) to import: the dialog of a first saved bundle
			File first = new File(sHome, "mining/first.mpe");
			first.getParentFile().mkdirs();
			choose(frame, "File", "Save As");
			answer("No");   // no extension properties now
			chooseFile(first);
			idle();
			File cfd = new File(sHome, "mining/imported.cfd");
			try (ZipFile zip = new ZipFile(first)) {
				Files.copy(zip.getInputStream(zip.getEntry(dialogId + ".cfe")), cfd.toPath());
			}
			choose(frame, "File", "New");
			idle();

			// Import, then Save As: the bundle holds the dialog under the name its manifest gives
			choose(frame, "File", "Import");
			chooseFile(cfd);
			idle();
			File saved = new File(sHome, "mining/imported.mpe");
			choose(frame, "File", "Save As");
			answer("No");
			chooseFile(saved);
			idle();
			try (JarFile jar = new JarFile(saved)) {
				assertNotNull(jar.getEntry("imported.cfe"));
				assertEquals("imported.cfe", jar.getManifest().getMainAttributes().getValue("Dialog-Specs"));
			}

			// Install, naming the extension now: its dialog goes to the host's folder for it
			choose(frame, "File", "Install");
			nameExtension("Mining");
			answer("Continue");   // the R add-on this host lacks
			String message = answer("OK");
			File cfe = new File(sHome, "extensions/Mining/" + dialogId + ".cfe");
			assertTrue(cfe.isFile(), message);
			assertTrue(new File(sHome, "bundles/Mining/imported.mpe").isFile(), message);

			// the template changed, the extension properties shown again: Save packs the changed
			// dialog (the stale copy was packed about every other time, so a few rounds)
			for (int round = 0; round < 4; round++) {
				String template = "y = " + round;
				onEdt(() -> {
					frame.setSyntaxFromSpec(template);
					frame.setDialogSyntax();
					frame.setModified(true);   // as typing in the template does; loading text alone does not
					return null;
				});
				choose(frame, "Extension", "Properties");
				nameExtension("Mining");
				choose(frame, "File", "Save");
				idle();
				try (ZipFile zip = new ZipFile(saved);
						ZipInputStream packed = new ZipInputStream(zip.getInputStream(zip.getEntry("imported.cfe")))) {
					while (!packed.getNextEntry().getName().equals("extension.xml"));
					assertTrue(new String(packed.readAllBytes()).contains(template), template);
				}
			}

			// Uninstall with the dialog file gone: the remover's own message, nothing removed
			File kept = new File(sHome, "mining/kept.cfe");
			Files.move(cfe.toPath(), kept.toPath());
			choose(frame, "File", "Uninstall");
			answer("OK");
			answer("Yes");
			message = answer("OK");
			assertTrue(message.contains("Could not remove extension Mining"), message);
			Files.move(kept.toPath(), cfe.toPath());

			choose(frame, "File", "Uninstall");
			answer("OK");
			answer("Yes");
			idle();
			assertFalse(cfe.exists());
			assertFalse(new File(sHome, "bundles/Mining").exists());
		} finally {
			System.clearProperty("qualara.example.appType");
		}
	}

	@Test
	public void aCompatibilityModeDialogIsSavedAndInstalled() throws Exception {
		System.setProperty("qualara.example.compatible", "true");
		try {
			BuilderFrame frame = new ExampleHost().builder();
			String dialogId = design(frame, "CMD %%#%%.");
			File spd = new File(sHome, "compat/first.spd");
			spd.getParentFile().mkdirs();
			choose(frame, "File", "Save");
			chooseFile(spd);
			idle();
			assertTrue(spd.isFile());

			// Install puts the custom dialog into the custom-dialogs folder, on the default menu location
			choose(frame, "File", "Install");
			answer("No");
			String message = answer("OK");
			assertTrue(new File(sHome, "customdialogs/" + dialogId + "/" + dialogId + ".xml").isFile(), message);
		} finally {
			System.clearProperty("qualara.example.compatible");
		}
	}

	/** Types the extension's name and a summary into the extension properties and continues. */
	private static void nameExtension(String name) throws Exception {
		Window properties = BuilderTestHost.waitForWindow(w -> w instanceof ExtensionPropertyDlg);
		onEdt(() -> {
			type(properties, "Name:", name);
			type(properties, "Summary:", "A dialog");
			return null;
		});
		click((Container) properties, "Continue");
	}

	/** Puts a check box on the canvas and gives the syntax template, the box's id for #: answers the dialog's id. */
	private static String design(BuilderFrame frame, String syntax) throws Exception {
		return onEdt(() -> {
			frame.getCanvas().createNewObject(ToolType.CHECKBOX_CONTROL, new Point(20, 20));
			frame.setSyntaxFromSpec(syntax.replace("#", frame.getCanvas().getSelectedObject().getControlId()));
			frame.setDialogSyntax();
			return frame.getDialogDefinition().getDialogId();
		});
	}

	/** Picks the file in the next file chooser and approves it. */
	private static void chooseFile(File file) throws Exception {
		Window dialog = BuilderTestHost.waitForWindow(w -> w instanceof JDialog && find((JDialog) w, JFileChooser.class, c -> true) != null);
		assertNotNull(dialog, "no file chooser for " + file);
		onEdt(() -> {
			JFileChooser chooser = find((JDialog) dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
	}

	@Test
	public void hubListsTheExtensionsTheLocalServerOffers() throws Exception {
		ExtensionIndexServer server = new ExtensionIndexServer(0);
		server.start();
		System.setProperty(ExtensionManageUtil.INDEX_URL_PROPERTY, server.getIndexURL());
		try {
			ExtensionMgr.cleanInstance();
			ExtensionsManageDialog hub = new ExampleHost().hub();
			HubTestHost.waitForWindow(w -> w == hub);
			assertEquals(Arrays.asList("Hub_Map_Charts", "Hub_Recode_Helper", "Hub_Summary_Tables"),
					onEdt(() -> hub.getExtListPanel(false).getExtensionList().stream().map(ExtensionGeneralInfo::getName)
							.collect(Collectors.toList())));
		} finally {
			server.stop();
			System.clearProperty(ExtensionManageUtil.INDEX_URL_PROPERTY);
			ExtensionMgr.cleanInstance();
		}
	}

	/** Edits a row of the properties panel as the user does. */
	private static void setProperty(BuilderFrame frame, String property, String value) {
		JTable table = find(frame.getmPropsPanel(), JTable.class, t -> true);
		for (int row = 0; row < table.getRowCount(); row++) {
			if (property.equals(table.getValueAt(row, 0))) {
				table.setValueAt(value, row, 1);
			}
		}
	}

	/** Types into the field the label names. */
	private static void type(Window window, String label, String text) {
		((JTextComponent) find(window, JLabel.class, l -> label.equals(l.getText())).getLabelFor()).setText(text);
	}
}
