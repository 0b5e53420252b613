/*
 * Exercises RemoteFileChooser and its RefWindowsFileChooserUI over a BuilderTestHost folder. In
 * the modal tests, the open or save dialog runs inside a FutureTask queued on the event thread
 * with invokeLater. The test thread then waits with waitForWindow until the dialog holding this
 * chooser shows, acts on it through onEdt, and reads the dialog's result from the task. The other
 * tests build a chooser without showing it and check the name field's key handling and the extra
 * controls that the Output and Data options add.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The builder's file chooser opens a file typed into its name field.
 */
public class RemoteFileChooserTest {

	@Test
	public void opensTheFileTypedIntoTheNameField() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		File spe = new File(host.mRoot, "tools.spe");
		// The file holds a single byte, since the test checks only which file ends up selected.
		Files.write(spe.toPath(), new byte[] { 1 });
		RemoteFileChooser chooser = onEdt(() -> new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile,
				RemoteFileChooser.ChooserOption.Generic, host.mRoot.getPath(), false));
		assertTrue(chooser.getUI() instanceof RefWindowsFileChooserUI);

		// showOpenDialog blocks until the dialog closes, so it runs as a task on the event thread.
		// result.get() later waits for its return value.
		FutureTask<Integer> result = new FutureTask<Integer>(() -> chooser.showOpenDialog(null));
		SwingUtilities.invokeLater(result);
		// Waits for the JDialog that contains this exact chooser, not just any dialog.
		Window dialog = waitForWindow(w -> w instanceof JDialog && find((JDialog) w, JFileChooser.class, c -> c == chooser) != null);
		assertNotNull(dialog);
		onEdt(() -> {
			// The editable, showing text field is the file name field, and posting its action
			// event acts like pressing Enter in it.
			JTextField name = find(chooser, JTextField.class, f -> f.isEditable() && f.isShowing());
			name.setText("tools.spe");
			name.postActionEvent();
			return null;
		});
		assertEquals(JFileChooser.APPROVE_OPTION, result.get().intValue());
		// Canonical files are compared, so differences in how the folder path is spelled do not
		// matter.
		assertEquals(spe.getCanonicalFile(), chooser.getSelectedFile().getCanonicalFile());
	}

	@Test
	public void aSaveNameOfOnlySpacesKeepsTheDialogOpen() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		RemoteFileChooser chooser = onEdt(() -> new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile,
				RemoteFileChooser.ChooserOption.Generic, host.mRoot.getPath(), false));

		FutureTask<Integer> result = new FutureTask<Integer>(() -> chooser.showSaveDialog(null));
		SwingUtilities.invokeLater(result);
		Window dialog = waitForWindow(w -> w instanceof JDialog && find((JDialog) w, JFileChooser.class, c -> c == chooser) != null);
		assertNotNull(dialog);
		onEdt(() -> {
			// Sets a name made only of spaces, then clicks the button that carries the UI's
			// approve label.
			find(chooser, JTextField.class, f -> f.isEditable() && f.isShowing()).setText("   ");
			String save = chooser.getUI().getApproveButtonText(chooser);
			find(chooser, JButton.class, b -> save.equals(b.getText())).doClick();
			// A task that is still running shows the dialog stayed open, and cancelling then lets
			// the task finish with CANCEL_OPTION.
			assertFalse(result.isDone());
			chooser.cancelSelection();
			return null;
		});
		assertEquals(JFileChooser.CANCEL_OPTION, result.get().intValue());
	}

	@Test
	public void ctrlCWithNoSelectionOnABidiPathLeavesTheNameAsItIs() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		RemoteFileChooser chooser = onEdt(() -> new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile,
				RemoteFileChooser.ChooserOption.Generic, host.mRoot.getPath(), false));
		// The path starts with the separator because the first joined element is empty, and it has
		// two non-ASCII folder names.
		String path = String.join(File.separator, "", "tmp", "\u05d0\u05d1", "\u05d2\u05d3");
		String text = onEdt(() -> {
			JTextField name = ((RefWindowsFileChooserUI) chooser.getUI()).getFileNameTextField();
			name.setText(path);
			// The listeners are called directly with synthetic events: Ctrl+C is pressed and then
			// Ctrl is released, with no text selected, and the name must come back unchanged.
			KeyEvent ctrlC = new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, 'c');
			KeyEvent ctrlUp = new KeyEvent(name, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : name.getKeyListeners())
				l.keyPressed(ctrlC);
			for (KeyListener l : name.getKeyListeners())
				l.keyReleased(ctrlUp);
			return name.getText();
		});
		assertEquals(path, text);
	}

	@Test
	public void anOutputSaveChooserHoldsTheEncryptCheckBox() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		RemoteFileChooser chooser = onEdt(() -> new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile,
				RemoteFileChooser.ChooserOption.Output, host.mRoot.getPath(), false));
		RefWindowsFileChooserUI ui = (RefWindowsFileChooserUI) chooser.getUI();
		onEdt(() -> {
			// Selecting the option through the UI must tick a real check box inside the chooser,
			// which is then found by its selected state.
			ui.selectEncryptFileWithPassword(true);
			return null;
		});
		assertTrue(ui.isEncryptFileWithPasswordSelected());
		assertNotNull(find(chooser, JCheckBox.class, JCheckBox::isSelected));
	}

	@Test
	public void aSaveDataAsChooserHoldsItsFileTypeComboAndKeepVariablesCheckBoxes() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		RemoteFileChooser chooser = onEdt(() -> new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile,
				RemoteFileChooser.ChooserOption.Data, host.mRoot.getPath(), false, true));
		RefWindowsFileChooserUI ui = (RefWindowsFileChooserUI) chooser.getUI();
		// The Data option with the extra true argument adds a file type combo showing the current
		// filter and three check boxes that the UI exposes, and each must be a child of the
		// chooser.
		assertNotNull(find(chooser, JComboBox.class, c -> c.getSelectedItem() == chooser.getFileFilter()));
		assertNotNull(find(chooser, JCheckBox.class, b -> b == ui.getWriteCheckBox()));
		assertNotNull(find(chooser, JCheckBox.class, b -> b == ui.getSaveValueLabelsCheckBox()));
		assertNotNull(find(chooser, JCheckBox.class, b -> b == ui.getSaveValueLabelsToFileCheckBox()));
	}
}
