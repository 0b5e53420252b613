/*
 * Builds a ScriptDiagramDlg on a modeler host, presses its OK button without showing it, and reads
 * the modal result along with the order in which the callback hooks fired. The only control id
 * offered is var_list. %%var_list%% therefore passes, and %%no_such_control%% brings the warning
 * hook and a false result.
 */
package com.qualara.shared.custom_gui.ui_builder;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.uitools.ui_builder.definition.AppType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

/**
 * The script template editor of the data-mining host: OK accepts a script whose control
 * references exist and warns about one that names an unknown control.
 */
public class ScriptDiagramDlgTest {

	private static boolean pressOk(BuilderFrame frame, String script, List<String> calls) throws Exception {
		return onEdt(() -> {
			// The dialog is created, clicked and disposed within one event-thread task, and the
			// callback appends a name to calls for each hook it receives.
			ScriptDiagramDlg dlg = new ScriptDiagramDlg(frame, script, "", new ArrayList<String>(Arrays.asList("var_list")),
					new ArrayList<String>(), new ScriptDiagramDlg.ScriptDiagramDlgCallback() {
						public void syntaxModifiedNotification() {
							calls.add("modified");
						}

						public void showHelp() {
						}

						// Returns true, yet the test still expects OK to end with a false modal
						// result for the unknown reference.
						public boolean showInvalidSyntaxWarning() {
							calls.add("warning");
							return true;
						}
					});
			find(dlg.getContentPane(), AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
			dlg.dispose();
			return dlg.getModalResult();
		});
	}

	@Test
	public void acceptsKnownControlReferencesAndWarnsAboutUnknownOnes() throws Exception {
		BuilderTestHost host = new BuilderTestHost();
		// Set before openBuilder installs the host, so the builder is created for the modeler
		// type.
		host.mAppType = AppType.MODELER;
		BuilderFrame frame = host.openBuilder(false);
		List<String> calls = new ArrayList<String>();
		assertTrue(pressOk(frame, "x <- %%var_list%%", calls));
		assertEquals(Arrays.asList("modified"), calls);
		calls.clear();
		assertFalse(pressOk(frame, "x <- %%no_such_control%%", calls));
		assertEquals(Arrays.asList("warning"), calls);
		BuilderTestHost.dispose(frame);
	}
}
