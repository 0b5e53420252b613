/*
 * Deploys dialog definitions through CustomDlgInstaller.deployCFSpecification inside runAnswering,
 * which presses a fixed answer button on any dialog that appears and records its title. The tests
 * then inspect the .cfe files left in the host's extension folder. They cover a deploy with no
 * menu conflict, two deploys in one session, and a host that reports another dialog on the same
 * menu item. In that last case No must leave nothing behind and Yes must replace the old file.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.runAnswering;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * Deploying a dialog writes its .cfe file into the host's extension folder.
 */
public class CustomDlgInstallerTest {

	/** A statistics dialog with a syntax template and a menu location. */
	public static DialogDefinition dialog(String id) {
		// Title and command title are both Dialog plus the id, so every value read back can be
		// predicted from the id alone.
		DialogDefinition def = new DialogDefinition(AppType.STATS);
		def.setDialogId(id);
		def.setDialogTitle("Dialog " + id);
		def.setDialogSyntax("FREQUENCIES VARIABLES=ALL.");
		def.getCommandLocation().setCommandPath("Analyze");
		def.getCommandLocation().setCommandTitle("Dialog " + id);
		return def;
	}

	@Test
	public void deploysADialogWithoutAskingWhenNoOtherUsesItsMenuItem() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		List<String> shown = new ArrayList<String>();
		// the host answers "no dialog on that menu item" with an empty string it built
		boolean deployed = runAnswering(
				() -> CustomDlgInstaller.deployCFSpecification(false, null, dialog("my_dialog"), false, false, ""), "No", shown);
		// The shown titles go into the failure message, so an unexpected prompt is named in the
		// report.
		assertTrue(deployed, "dialogs shown: " + shown);
		assertTrue(shown.isEmpty(), "dialogs shown: " + shown);

		File cfe = new File(host.mExtensionDir, "my_dialog.cfe");
		// Reading the package back shows that id, title and syntax survive the round trip.
		DialogDefinition read = CustomDlgInstaller.readPackageFile(cfe, false);
		assertEquals("my_dialog", read.getDialogId());
		assertEquals("Dialog my_dialog", read.getDialogTitle());
		assertEquals("FREQUENCIES VARIABLES=ALL.", read.getDialogSyntax());
	}

	@Test
	public void aSecondDialogDeployedInTheSameSessionHoldsNoFilesOfTheFirst() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		List<String> shown = new ArrayList<String>();
		for (String id : new String[] {"first_dialog", "second_dialog"}) {
			assertTrue(runAnswering(
					() -> CustomDlgInstaller.deployCFSpecification(false, null, dialog(id), false, false, ""), "No", shown));
		}
		// The .cfe is read as a zip. Finding first_dialog.properties in the second file would mean
		// files from the first deploy were carried over.
		try (ZipFile second = new ZipFile(new File(host.mExtensionDir, "second_dialog.cfe"))) {
			assertNotNull(second.getEntry("second_dialog.properties"));
			assertNull(second.getEntry("first_dialog.properties"));
		}
	}

	@Test
	public void replacesTheDialogOnTheSameMenuItemOnlyWhenTheUserAnswersYes() throws Exception {
		BuilderTestHost host = new BuilderTestHost() {
			// Every menu-item check reports old_dialog as already installed on that item, which
			// the test expects to bring up a Yes/No prompt.
			@Override
			public String hasMenuItem(DialogDefinition definition) { return "old_dialog"; }
		}.install();
		File old = new File(host.mExtensionDir, "old_dialog.cfe");
		File cfe = new File(host.mExtensionDir, "my_dialog.cfe");
		// An empty file is enough for the old dialog, since the test only checks whether it still
		// exists.
		assertTrue(old.createNewFile());
		// Parent for the installer's prompts, created on the event thread and never shown.
		JFrame frame = BuilderTestHost.onEdt(() -> new JFrame());
		List<String> shown = new ArrayList<String>();
		// With No the deploy must return false and write nothing.
		assertFalse(runAnswering(
				() -> CustomDlgInstaller.deployCFSpecification(false, frame, dialog("my_dialog"), false, false, ""), "No", shown));
		assertFalse(cfe.exists(), "no empty .cfe is left after No");
		assertTrue(old.exists());
		// With Yes the new file is expected to be written and the old one deleted.
		assertTrue(runAnswering(
				() -> CustomDlgInstaller.deployCFSpecification(false, frame, dialog("my_dialog"), false, false, ""), "Yes", shown));
		assertEquals("my_dialog", CustomDlgInstaller.readPackageFile(cfe, false).getDialogId());
		assertFalse(old.exists());
		BuilderTestHost.dispose(frame);
	}
}
