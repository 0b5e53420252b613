/*
 * Drives the builder's alert dialogs on the Swing event thread, with a fresh BuilderTestHost
 * installed before each test and buttons clicked by label through press. One test derives the
 * expected column count of the message area from font metrics. Others check the value each button
 * returns, the path picked from a list of .cfe files, and the missing add-on prompt, which
 * runAnswering answers.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.runAnswering;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The builder's alerts: the message area sizing, the convert-to-enhanced question and the choice
 * of one dialog of a bundle.
 */
public class AlertDialogsTest {

	@BeforeEach
	public void host() throws Exception {
		new BuilderTestHost().install();
	}

	private static void press(BuilderAlertDialog dlg, String label) {
		// Looks up the button in the dialog's content pane whose text equals label and clicks it
		// as a user would.
		find(dlg.getContentPane(), AbstractButton.class, b -> label.equals(b.getText())).doClick();
	}

	@Test
	public void theMessageAreaIsWideEnoughForTheLongestLine() throws Exception {
		onEdt(() -> {
			// The probe dialog is made only to reach the message area's font, so the width of "A"
			// is measured in the font the dialog really uses.
			BuilderAlertDialog probe = new BuilderAlertDialog((JFrame) null, BuilderResUtil.getLabels(), "A", "Title",
					BuilderAlertPane.IconType.eInformation);
			FontMetrics fm = probe.getFontMetrics(probe.getMessageArea().getFont());
			int charWidth = fm.stringWidth("A");
			// a line narrower than 434 pixels whose width is no whole number of "A"s
			String line = "i";
			// Adds "i"s until the line is at least 25 "A"s wide and its width is not a whole
			// multiple of one "A", so the expected value below depends on rounding up.
			while (fm.stringWidth(line) % charWidth == 0 || fm.stringWidth(line) < 25 * charWidth) {
				line += "i";
			}
			BuilderAlertDialog dlg = new BuilderAlertDialog((JFrame) null, BuilderResUtil.getLabels(), line, "Title",
					BuilderAlertPane.IconType.eInformation);
			// Expected columns are the line width in "A"s rounded up, plus one. For example, with
			// "A" at 8 pixels and a 203-pixel line, (203 + 7) / 8 = 26, and 26 + 1 = 27.
			int expected = (fm.stringWidth(line) + charWidth - 1) / charWidth + 1;
			assertEquals(expected, dlg.getMessageArea().getColumns());
			probe.dispose();
			dlg.dispose();
			return null;
		});
	}

	@Test
	public void convertToEnhancedAnswersOneForYesAndTwoForNo() throws Exception {
		onEdt(() -> {
			ConvertToEnhancedAlertDlg no = new ConvertToEnhancedAlertDlg(null, "Convert?", "1.0.0");
			press(no, "No");
			// "No" yields 2 and "Yes" yields 1, each read from a fresh dialog.
			assertEquals(2, no.getButtonPressedValue());
			ConvertToEnhancedAlertDlg yes = new ConvertToEnhancedAlertDlg(null, "Convert?", "1.0.0");
			press(yes, "Yes");
			assertEquals(1, yes.getButtonPressedValue());
			return null;
		});
	}

	@Test
	public void aDialogNeedingAMissingAddOnAsksBeforeGoingOn() throws Exception {
		DialogDefinition def = new DialogDefinition(AppType.STATS);
		// The host lacks the R add-on, so the check shows exactly one prompt. "Continue" makes it
		// return true and "Cancel" makes it return false.
		def.getRequiredAddOns().add(AddOnType.R);
		List<String> shown = new ArrayList<String>();
		assertTrue(runAnswering(() -> MissingAddOnsDlg.checkForMissingAddOns((JFrame) null, def), "Continue", shown));
		assertEquals(Collections.singletonList("Missing Required Add-on"), shown);
		// Clearing shown lets the second run be counted on its own.
		shown.clear();
		assertFalse(runAnswering(() -> MissingAddOnsDlg.checkForMissingAddOns((JFrame) null, def), "Cancel", shown));
		assertEquals(1, shown.size());
	}

	@Test
	public void extensionSelectGivesThePathOfTheChosenDialog() throws Exception {
		onEdt(() -> {
			TreeMap<String, String> cfes = new TreeMap<String, String>();
			cfes.put("first.cfe", "/bundle/first.cfe");
			cfes.put("second.cfe", "/bundle/second.cfe");
			ExtensionSelectDlgAlert dlg = new ExtensionSelectDlgAlert(null, "Pick one", "Dialogs", null, cfes);
			// Before any choice, the dialog reports the first entry in the TreeMap's key order.
			assertEquals("/bundle/first.cfe", dlg.getCfeFilePath());
			find(dlg.getContentPane(), JList.class, l -> true).setSelectedIndex(1);
			press(dlg, "OK");
			// OK yields 0, and the path now follows the list row selected at index 1.
			assertEquals(0, dlg.getButtonPressedValue());
			assertEquals("/bundle/second.cfe", dlg.getCfeFilePath());
			return null;
		});
	}
}
