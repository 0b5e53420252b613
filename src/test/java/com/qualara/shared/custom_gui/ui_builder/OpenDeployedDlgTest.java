/*
 * Exercises OpenDeployedDlg from a hidden builder window. The dialog call runs as a queued
 * event-thread task while the test thread waits for the dialog, selects a list entry by its shown
 * text and presses OK or Cancel. The first test writes an empty bundle jar whose manifest gives a
 * display name and expects its absolute path back. The second uses a host with no bundle folders
 * and expects null after Cancel.
 */
package com.qualara.shared.custom_gui.ui_builder;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.click;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The list of installed extension bundles a builder window opens.
 */
public class OpenDeployedDlgTest {

	private static String open(BuilderTestHost host, String pick) throws Exception {
		BuilderFrame frame = host.openBuilder(false);
		// Queued rather than run through onEdt so this thread stays free to find the dialog and
		// press its button; result.get() below then waits for the call's return value.
		FutureTask<String> result = new FutureTask<String>(() -> OpenDeployedDlg.doOpenDeployedDlg(frame, "idh_open"));
		SwingUtilities.invokeLater(result);
		Window dlg = waitForWindow(w -> w instanceof OpenDeployedDlg);
		assertNotNull(dlg);
		onEdt(() -> {
			JList<?> list = find((OpenDeployedDlg) dlg, JList.class, l -> true);
			ListModel<?> model = list.getModel();
			for (int i = 0; i < model.getSize(); i++) {
				// Entries are matched by toString, so a bundle is picked by its display name. A
				// null pick matches nothing and leaves the list unselected.
				if (model.getElementAt(i).toString().equals(pick)) {
					list.setSelectedIndex(i);
				}
			}
			return null;
		});
		click((OpenDeployedDlg) dlg, pick == null ? "Cancel" : "OK");
		String path = result.get();
		BuilderTestHost.dispose(frame);
		return path;
	}

	@Test
	public void opensAnInstalledBundleChosenByItsDisplayName() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().putValue("Name", "SHOW_ME");
		manifest.getMainAttributes().putValue("Display-Name", "Show Me");
		File folder = new File(host.mBundleDir, "SHOW_ME");
		folder.mkdirs();
		File spe = new File(folder, "SHOW_ME.spe");
		// The jar holds only the manifest; the folder and the file are both named after the Name
		// attribute.
		new JarOutputStream(new FileOutputStream(spe), manifest).close();

		assertEquals(spe.getAbsolutePath(), open(host, "Show Me"));
	}

	@Test
	public void opensWithAnEmptyListWhenTheHostHasNoBundleFolders() throws Exception {
		// openBuilder installs this subclass, so the builder sees a null bundle path list.
		BuilderTestHost host = new BuilderTestHost() {
			@Override
			public ArrayList<String> getExtensionBundlePath() {
				return null;
			}
		};
		assertNull(open(host, null));
	}
}
