/*
 * Tests open a BuilderFrame, take the property table from its properties panel and edit rows the
 * way the grid does. Rows are found by the label text that BuilderResUtil gives for a key, and
 * values are set with setValueAt or chosen through the row's combo editor with pick. The tests
 * then check what reached the canvas objects and the DialogDefinition. Swing access goes through
 * onEdt, and idle is called where an edit sets off further work before an assertion. mFrame holds
 * the frame for the helpers within one test, and disposeAll closes it afterwards.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.answer;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.disposeAll;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.idle;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;

import java.awt.Point;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The property grid of a builder window: control and dialog properties edited through the table.
 */
public class PropertiesPanelTest {

	/**
	 * Set by open and used by add, select and the tests.
	 */
	private BuilderFrame mFrame;

	@AfterEach
	public void close() throws Exception {
		disposeAll();
	}

	private JTable open(BuilderTestHost host) throws Exception {
		host.install();
		mFrame = onEdt(() -> new BuilderFrame(host));
		idle();
		return onEdt(() -> mFrame.getmPropsPanel().getPropTable());
	}

	private CanvasObject add(ToolType type, int x, int y) throws Exception {
		return onEdt(() -> {
			mFrame.getCanvas().createNewObject(type, new Point(x, y));
			// The new object becomes the selected one, so the property table shows its rows
			// straight away.
			return mFrame.getCanvas().getSelectedObject();
		});
	}

	private void select(CanvasObject obj) throws Exception {
		onEdt(() -> {
			// Firing the selection change is what makes the table show the rows of obj.
			mFrame.getCanvas().fireSelectionChange(obj);
			return null;
		});
	}

	/**
	 * Matches the resolved label in column 0, so the key must resolve to the exact text the grid
	 * shows. Returns -1 when the row is absent, as for a row hidden by the current settings.
	 */
	private static int row(JTable table, String key) {
		String label = BuilderResUtil.getString(key);
		for (int row = 0; row < table.getRowCount(); row++) {
			if (label.equals(table.getValueAt(row, 0))) {
				return row;
			}
		}
		return -1;
	}

	/** Picks a combo entry of a row through its cell editor, as a user does. */
	private static void pick(JTable table, String key, int index) throws Exception {
		onEdt(() -> {
			int row = row(table, key);
			// The row is selected before its editor is started in column 1. The editor component
			// is cast to JComboBox, so only rows with a combo editor can be picked.
			table.changeSelection(row, 1, false, false);
			table.editCellAt(row, 1);
			((JComboBox<?>) table.getEditorComponent()).setSelectedIndex(index);
			// Choosing an item may already have ended editing, so stopCellEditing runs only if
			// editing is still under way, to commit the choice.
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
			return null;
		});
	}

	@Test
	public void editIdentifierAndTitleOfAControl() throws Exception {
		JTable table = open(new BuilderTestHost());
		CanvasObject check = add(ToolType.CHECKBOX_CONTROL, 20, 20);
		onEdt(() -> {
			// Setting the identifier renames the control: a canvas lookup by the new id must
			// return the same object, and the frame must be marked modified.
			table.setValueAt("agree", row(table, "IDS_IDENTIFIER"), 1);
			return null;
		});
		assertEquals("agree", onEdt(() -> check.getControlId()));
		assertEquals(check, onEdt(() -> mFrame.getCanvas().getCanvasObject("agree")));
		assertTrue(onEdt(() -> mFrame.isModified()));
	}

	@Test
	public void tabPositionMovesTheTab() throws Exception {
		JTable table = open(new BuilderTestHost());
		add(ToolType.DIALOG_TAB_CONTROL, 20, 20);
		// Two tab controls make the dialog tabbed.
		add(ToolType.DIALOG_TAB_CONTROL, 20, 20);
		idle();
		Object firstPanel = onEdt(() -> mFrame.getDialogDefinition().getPanels().get(0));
		// the new second tab is selected: it moves to the front
		pick(table, "IDS_TAB_POSITION", 0);
		idle();
		assertTrue(onEdt(() -> mFrame.isTabbedDlg()));
		// Index 0 moves the selected tab to the front, so the former first panel is now at index
		// 1.
		assertEquals(firstPanel, onEdt(() -> mFrame.getDialogDefinition().getPanels().get(1)));
	}

	@Test
	public void syntaxReferencesAreFollowedThroughEveryId() throws Exception {
		JTable table = open(new BuilderTestHost());
		CanvasObject a = add(ToolType.EDIT_TEXT_CONTROL, 20, 20);
		CanvasObject b = add(ToolType.EDIT_TEXT_CONTROL, 20, 60);
		CanvasObject c = add(ToolType.EDIT_TEXT_CONTROL, 20, 100);
		CanvasObject d = add(ToolType.EDIT_TEXT_CONTROL, 20, 140);
		onEdt(() -> {
			// a and b refer to each other (as a loaded dialog may); d refers to c
			syntax(a).setControlSyntax("%%" + b.getControlId() + "%%");
			syntax(b).setControlSyntax("%%" + a.getControlId() + "%%");
			syntax(d).setControlSyntax("%%" + c.getControlId() + "%%");
			return null;
		});
		select(c);

		// a reference into the a-b loop is checked and ends
		String toLoop = "%%" + a.getControlId() + "%%";
		onEdt(() -> {
			// c refers to a, a to b, and b back to a. The check must end on that loop without
			// reaching c, so the value is accepted.
			table.setValueAt(toLoop, row(table, "IDS_SYNTAX"), 1);
			return null;
		});
		assertEquals(toLoop, onEdt(() -> syntax(c).getControlSyntax()));

		// c -> (a, d) -> c: the second id leads back, so the syntax is refused
		String back = "%%" + a.getControlId() + "%% %%" + d.getControlId() + "%%";
		// Sent with invokeLater because the refusal shows a modal message. answer("OK") closes
		// that message and returns its text for the comparison.
		SwingUtilities.invokeLater(() -> table.setValueAt(back, row(table, "IDS_SYNTAX"), 1));
		assertEquals(BuilderResUtil.getString("IDS_REFERENCE_SELF") + "\n", answer("OK"));
		// The refused value leaves c's syntax as it was.
		assertEquals(toLoop, onEdt(() -> syntax(c).getControlSyntax()));
	}

	@Test
	public void clearingTheWidthOfAnEditControlShowsTheDefaultWidth() throws Exception {
		JTable table = open(new BuilderTestHost());
		CanvasObject edit = add(ToolType.EDIT_TEXT_CONTROL, 20, 20);
		onEdt(() -> {
			table.setValueAt("12", row(table, "IDS_WIDTH"), 1);
			// The width is set to 12 and then cleared with an empty string.
			table.setValueAt("", row(table, "IDS_WIDTH"), 1);
			return null;
		});
		idle();
		// A cleared width is stored as Integer.MAX_VALUE, and the grid shows that as the
		// default-width label.
		assertEquals(Integer.MAX_VALUE, (int) onEdt(() -> ((EditCtrlDefinition) edit.getCtrlDef()).getNumCols()));
		assertEquals(BuilderResUtil.getString("IDS_WIDTH_DEAULT"), onEdt(() -> table.getValueAt(row(table, "IDS_WIDTH"), 1)));
	}

	private static ControlDefinition syntax(CanvasObject obj) {
		return (ControlDefinition) obj.getCtrlDef();
	}

	@Test
	public void switchingTheDisplayTypeKeepsTheOtherRowsEditable() throws Exception {
		JTable table = open(new BuilderTestHost());
		add(ToolType.NUMBER_EDIT_CONTROL, 20, 20);
		String spin = onEdt(() -> (String) table.getValueAt(row(table, "IDS_DISPLAY_TYPE"), 1));
		// True (index 0) is a spinner, with its increment row; False (index 1) a text box without it
		pick(table, "IDS_DISPLAY_TYPE", spin.equals(BuilderResUtil.getString("IDS_TRUE")) ? 1 : 0);
		pick(table, "IDS_DISPLAY_TYPE", spin.equals(BuilderResUtil.getString("IDS_TRUE")) ? 0 : 1);
		// Ending on False, a text box: the step size row must be gone and every row from 1 on must
		// stay editable, since the loop skips row 0.
		pick(table, "IDS_DISPLAY_TYPE", 1);
		idle();
		onEdt(() -> {
			assertEquals(-1, row(table, "IDS_STEP_SIZE_VALUE"));
			for (int row = 1; row < table.getRowCount(); row++) {
				assertTrue(table.isCellEditable(row, 1), (String) table.getValueAt(row, 0));
			}
			return null;
		});
		// Back to a spinner: the step size row returns editable, and so does the default value
		// row.
		pick(table, "IDS_DISPLAY_TYPE", 0);
		idle();
		onEdt(() -> {
			assertTrue(table.isCellEditable(row(table, "IDS_STEP_SIZE_VALUE"), 1));
			assertTrue(table.isCellEditable(row(table, "IDS_DEFAULT_VALUE"), 1));
			return null;
		});
	}

	@Test
	public void scoreFromModelSetsTheModelNodeOnlyWhenTrue() throws Exception {
		BuilderTestHost host = new BuilderTestHost();
		host.mAppType = AppType.MODELER;
		JTable table = open(host);
		DialogDefinition def = onEdt(() -> mFrame.getDialogDefinition());
		// Index 0 of the node type row gives IMPORT.
		pick(table, "IDS_NODE_TYPE", 0);
		assertEquals(NodeType.IMPORT, def.getNodeType());

		// Index 0 of score from model leaves scoring off and the node type unchanged.
		pick(table, "IDS_SCORE_FROM_MODEL", 0);
		assertFalse(def.canScore());
		assertEquals(NodeType.IMPORT, def.getNodeType());

		// Index 1 turns scoring on and switches the node type to MODEL, which the grid then shows.
		pick(table, "IDS_SCORE_FROM_MODEL", 1);
		idle();
		assertTrue(def.canScore());
		assertEquals(NodeType.MODEL, def.getNodeType());
		assertEquals(BuilderResUtil.getString("IDS_NODE_MODEL"),
				onEdt(() -> table.getValueAt(row(table, "IDS_NODE_TYPE"), 1)));

		// a palette chosen for the model node stays when the node type is edited again
		pick(table, "IDS_NODE_PALETTE", 1);
		PaletteType palette = def.getNodePalette();
		// Scoring is turned off, and the node type editor is then opened without choosing
		// anything, so the palette picked above must survive both steps.
		pick(table, "IDS_SCORE_FROM_MODEL", 0);
		onEdt(() -> {
			table.changeSelection(row(table, "IDS_NODE_TYPE"), 1, false, false);
			return table.editCellAt(row(table, "IDS_NODE_TYPE"), 1);
		});
		idle();
		assertEquals(palette, def.getNodePalette());
	}
}
