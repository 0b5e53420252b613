/*
 * Tests drive the extension properties dialog over a bundle that bundleRequiringR first writes
 * under the host's root folder and then reads back, so each dialog starts from a bundle opened
 * from disk. Each test installs a fresh BuilderTestHost and builds the dialog inside onEdt. It
 * then finds the tab it needs by type, acts on that tab's Swing components directly and disposes
 * the dialog before returning. The last test replaces the dialog executor with a dynamic proxy
 * that records the arguments of getFilePath, so the arguments the dialog forwards to the host can
 * be checked position by position.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BaseDialogExecutor;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SerializableEditableList;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The extension properties dialog on a bundle opened from disk.
 */
public class ExtensionPropertyDlgTest {

	/**
	 * Builds a container named R_TOOLS that requires R with one R package, writes it as
	 * R_TOOLS.spe under the host root, and asserts that the write returned true. It returns a new
	 * container loaded from that path, not the in-memory one, so the dialog sees only what
	 * survived the save and load.
	 */
	private static ExtensionPropertyContainer bundleRequiringR(BuilderTestHost host) throws Exception {
		ExtensionPropertyContainer container = new ExtensionPropertyContainer();
		container.setName("R_TOOLS");
		container.setSummary("Tools in R");
		container.setVersion("1.0.0");
		container.setStatsVersion("1.0");
		container.setRequiresR(true);
		container.setRPackages("ggplot2");
		// The location set holds the same single package that setRPackages names.
		container.setRLocationSet(new HashSet<String>(Collections.singleton("ggplot2")));
		File bundle = new File(host.mRoot, "R_TOOLS.spe");
		assertTrue(container.createExtensionPackage(bundle, null));
		return new ExtensionPropertyContainer(bundle.getAbsolutePath());
	}

	@Test
	public void anOpenedBundleIsUnchangedUntilItsRPackagesChange() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		ExtensionPropertyContainer container = bundleRequiringR(host);
		onEdt(() -> {
			ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(null, container, "", false);
			ExtensionPropertyOptionalTab tab = find(dlg.getContentPane(), ExtensionPropertyOptionalTab.class, t -> true);
			// A freshly opened bundle must not report a change before any edit.
			assertFalse(tab.isOptionTabModified());
			((DefaultListModel) tab.getRModuleList().getModel()).add(0, "dplyr");
			assertTrue(tab.isOptionTabModified());
			dlg.dispose();
			return null;
		});
	}

	@Test
	public void aModuleNameIsEditedInPlace() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		ExtensionPropertyContainer container = bundleRequiringR(host);
		onEdt(() -> {
			ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(null, container, "", false);
			ExtensionPropertyOptionalTab tab = find(dlg.getContentPane(), ExtensionPropertyOptionalTab.class, t -> true);
			SerializableEditableList modules = tab.getPythonModuleList();
			// the blank last row takes a new module name
			int last = modules.getModel().getSize() - 1;
			// editCellAt returns true only if an editor was started on that row, so a failure here
			// means the blank row could not be edited.
			assertTrue(modules.editCellAt(last));
			// Once editing has started, the cell editor is found as the JTextField placed inside
			// the list.
			JTextField editor = find(modules, JTextField.class, f -> true);
			editor.setText("numpy");
			// postActionEvent fires the field's action as pressing Enter would, which must both
			// end editing and commit the text into the same row.
			editor.postActionEvent();
			assertFalse(modules.isEditing());
			assertEquals("numpy", modules.getModel().getElementAt(last));
			dlg.dispose();
			return null;
		});
	}

	@Test
	public void removingTwoAdjacentFilesRemovesBoth() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		ExtensionPropertyContainer container = bundleRequiringR(host);
		onEdt(() -> {
			ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(null, container, "", false);
			ExtensionPropertyRequiredTab tab = find(dlg.getContentPane(), ExtensionPropertyRequiredTab.class, t -> true);
			DefaultListModel files = (DefaultListModel) tab.getFilesList().getModel();
			// first is the row count before the three additions, so the new files are expected at
			// first, first + 1 and first + 2.
			int first = files.size();
			// The assertions below depend on index -1 appending at the end of the list.
			tab.addListItemAt(-1, "a.py");
			tab.addListItemAt(-1, "b.py");
			tab.addListItemAt(-1, "c.py");
			// Selects a.py and b.py, the two adjacent new rows.
			tab.getFilesList().setSelectionInterval(first, first + 1);
			// The remove button is private, so it is reached by reflection through the field name
			// mRemoveButton, and renaming that field breaks this test.
			java.lang.reflect.Field remove = ExtensionPropertyRequiredTab.class.getDeclaredField("mRemoveButton");
			remove.setAccessible(true);
			((JButton) remove.get(tab)).doClick();
			// For example, with first = 1 the model grows to 4 rows and must drop to 2, with c.py
			// moved up to index 1.
			assertEquals(first + 1, files.size());
			assertEquals("c.py", files.get(first));
			dlg.dispose();
			return null;
		});
	}

	@Test
	public void fileChoosersGoToTheHostWithEachArgumentInItsPlace() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		ExtensionPropertyContainer container = bundleRequiringR(host);
		AtomicReference<Object[]> received = new AtomicReference<Object[]>();
		File chosen = new File(host.mRoot, "chosen.spe");
		// The proxy answers getFilePath by recording its arguments and returning chosen, and it
		// returns null for every other method.
		BaseDialogExecutor executor = (BaseDialogExecutor) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BaseDialogExecutor.class }, (proxy, method, args) -> {
					if (method.getName().equals("getFilePath")) {
						received.set(args);
						return chosen;
					}
					return null;
				});
		onEdt(() -> {
			ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(null, container, executor);
			// The chooser type is passed as the ordinal of SaveFile.
			int save = RemoteFileChooser.ChooserType.SaveFile.ordinal();
			// Identity comparison: the dialog must hand back the exact File object the executor
			// returned.
			assertTrue(chosen == dlg.getFilePath(save, "Save an Extension Bundle", ".spe", "Extension bundle files (*.spe)",
					host.mRoot.getPath()));
			Object[] args = received.get();
			// Arguments 2 to 5 must be the extension, the description, the folder and a trailing
			// empty string. Argument 1 must be the dialog itself, and argument 0 is not checked.
			assertArrayEquals(new Object[] { ".spe", "Extension bundle files (*.spe)", host.mRoot.getPath(), "" },
					new Object[] { args[2], args[3], args[4], args[5] });
			assertTrue(args[1] == dlg);
			dlg.dispose();
			return null;
		});
	}
}
