/*
 * Each test draws a control on the canvas of a builder opened by BuilderTestHost, builds the
 * matching property editor dialog directly inside onEdt and changes one thing through the dialog's
 * own components. It then confirms the dialog and checks the control's definition. Buttons are
 * pressed by their visible label, items in transfer lists are moved with the enabled arrow button,
 * and item tables get new entries typed into their blank last row. One test closes the window
 * instead of pressing OK and checks that the edit is dropped. mFrame and mCanvas are set before
 * each test, and the frame is disposed after it.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssArrowButton;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each property editor the properties grid opens: one change made in the dialog and confirmed
 * with OK reaches the control's definition.
 */
public class PropertyEditorDialogsTest {

	private BuilderFrame mFrame;
	private BuilderCanvas mCanvas;

	@BeforeEach
	public void openBuilder() throws Exception {
		mFrame = new BuilderTestHost().openBuilder(false);
		// The canvas is fetched once on the event dispatch thread and reused by add.
		mCanvas = onEdt(() -> mFrame.getCanvas());
	}

	@AfterEach
	public void close() throws Exception {
		BuilderTestHost.dispose(mFrame);
	}

	private CanvasObject add(ToolType type, int y) {
		// Callers run this inside onEdt. The new object becomes the canvas selection, which is
		// what gets returned.
		mCanvas.createNewObject(type, new Point(20, y));
		return mCanvas.getSelectedObject();
	}

	private static void press(Container dlg, String label) {
		// The match is on exact button text, so the labels used by the tests must equal what the
		// dialog shows.
		find(dlg, AbstractButton.class, b -> label.equals(b.getText())).doClick();
	}

	/** Selects the item in a list of the dialog and moves it with the arrow button beside it. */
	private static void moveItem(JDialog dlg, String item) {
		// The list used is the first one that holds the item. The arrow used is the first enabled
		// SpssArrowButton found after the selection, which this relies on being the arrow beside
		// that list.
		JList<?> list = find(dlg.getContentPane(), JList.class, l -> indexOf(l.getModel(), item) >= 0);
		list.setSelectedIndex(indexOf(list.getModel(), item));
		SpssArrowButton arrow = find(dlg.getContentPane(), SpssArrowButton.class, b -> b.isEnabled());
		arrow.doClick();
	}

	private static int indexOf(ListModel<?> model, String item) {
		for (int i = 0; i < model.getSize(); i++) {
			// Elements are compared by their toString text, so list entries that are not strings
			// still match. Returns -1 when the item is absent.
			if (model.getElementAt(i).toString().equals(item)) {
				return i;
			}
		}
		return -1;
	}

	/** Types text into the blank last row of an item table, in the given column. */
	private static void typeNewRow(JTable table, String header, String text) {
		for (int col = 0; col < table.getColumnCount(); col++) {
			if (header.equals(table.getColumnModel().getColumn(col).getHeaderValue())) {
				// The value goes in the last row, which item tables keep blank for a new entry.
				table.setValueAt(text, table.getRowCount() - 1, col);
				return;
			}
		}
		// When no header matches, the failure lists every header followed by '|', for example "no
		// column X in Name|Value|".
		StringBuilder names = new StringBuilder();
		for (int col = 0; col < table.getColumnCount(); col++) {
			names.append(table.getColumnModel().getColumn(col).getHeaderValue()).append('|');
		}
		throw new AssertionError("no column " + header + " in " + names);
	}

	@Test
	public void controlTitle() throws Exception {
		onEdt(() -> {
			CanvasObject check = add(ToolType.CHECKBOX_CONTROL, 20);
			ControlTitleDlg dlg = new ControlTitleDlg(mFrame, check.getCtrlDef(), "Old");
			find(dlg.getContentPane(), JTextPane.class, p -> true).setText("First line\nSecond line");
			press(dlg, "OK");
			assertTrue(dlg.isOKPressed());
			// The typed line break is stored as the two characters backslash and n.
			assertEquals("First line\\nSecond line", check.getCtrlDef().getTitle());
			return null;
		});
	}

	@Test
	public void currentDate() throws Exception {
		onEdt(() -> {
			SpinnerDefinition def = (SpinnerDefinition) add(ToolType.SPINNER_CONTROL, 20).getCtrlDef();
			CurrentDateDlg dlg = new CurrentDateDlg(mFrame, def);
			press(dlg, "Specify a date");
			// After choosing to specify a date, the date field is found as the first enabled text
			// field.
			find(dlg.getContentPane(), JTextField.class, f -> f.isEnabled()).setText("2020-02-28");
			press(dlg, "OK");
			assertEquals("2020-02-28", def.getDefaultValue());
			return null;
		});
	}

	@Test
	public void variableFilter() throws Exception {
		onEdt(() -> {
			VarListDefinition def = (VarListDefinition) add(ToolType.TARGET_VAR_LIST, 20).getCtrlDef();
			VariableFilterDlg dlg = new VariableFilterDlg(mFrame, def);
			// Clicking String turns that type off, while numeric stays included.
			press(dlg, "String");
			press(dlg, "OK");
			assertFalse(def.isIncluded(VarListDefinition.STRING_BIT));
			assertTrue(def.isIncluded(VarListDefinition.NUMERIC_BIT));
			return null;
		});
	}

	@Test
	public void fileFilter() throws Exception {
		onEdt(() -> {
			FileSystemBrowserObject browser = (FileSystemBrowserObject) add(ToolType.FILE_SYSTEM_BROWSER, 20);
			FileFilterDlg dlg = new FileFilterDlg(mFrame, browser);
			AbstractButton data = find(dlg.getContentPane(), AbstractButton.class, b -> "Data file (*.sav)".equals(b.getText()));
			// Clicked only when not already selected, since a click on a selected box would turn
			// it off.
			if (!data.isSelected()) {
				data.doClick();
			}
			press(dlg, "OK");
			boolean found = false;
			for (FileSystemBrowserDefinition.FilterItem item : ((FileSystemBrowserDefinition) browser.getCtrlDef()).getFilterList()) {
				// Any filter item with the *.sav string is enough, whatever its position in the
				// list.
				found |= item.getFilterString().equals("*.sav");
			}
			assertTrue(found);
			return null;
		});
	}

	@Test
	public void requiredAddOns() throws Exception {
		onEdt(() -> {
			RequiredAddOnsDlg dlg = new RequiredAddOnsDlg(mFrame, mFrame.getDialogDefinition());
			JList<?> list = find(dlg.getContentPane(), JList.class, l -> true);
			int row = indexOf(list.getModel(), "Integration Plug-in for R");
			Rectangle cell = list.getCellBounds(row, row);
			// A single click at 5 pixels inside the row's cell corner is dispatched to the list,
			// so the row is toggled the way a mouse click toggles it rather than by setting the
			// selection.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false));
			press(dlg, "OK");
			assertTrue(mFrame.getDialogDefinition().getRequiredAddOns().contains(AddOnType.R));
			return null;
		});
	}

	@Test
	public void comboBoxItems() throws Exception {
		onEdt(() -> {
			CanvasObject combo = add(ToolType.COMBO_BOX_CONTROL, 20);
			ItemListDlg dlg = new ItemListDlg(mFrame, "List Item Properties", combo);
			typeNewRow(find(dlg.getContentPane(), ItemListTable.class, t -> true), "Column Name", "Extra item");
			press(dlg, "OK");
			boolean found = false;
			for (ComboBoxDefinition.ListItem item : ((ComboBoxDefinition) combo.getCtrlDef()).getListItems()) {
				found |= item.getTitle().equals("Extra item");
			}
			assertTrue(found);
			return null;
		});
	}

	@Test
	public void radioItems() throws Exception {
		onEdt(() -> {
			CanvasObject radio = add(ToolType.RADIO_GROUP, 20);
			int before = ((RadioGroupDefinition) radio.getCtrlDef()).radioItemCount();
			RadioListDlg dlg = new RadioListDlg(mFrame, "Radio Group Properties", radio);
			typeNewRow(find(dlg.getContentPane(), ItemListTable.class, t -> true), "Column Name", "Third");
			press(dlg, "OK");
			// Exactly one more radio item after OK.
			assertEquals(before + 1, ((RadioGroupDefinition) radio.getCtrlDef()).radioItemCount());
			return null;
		});
	}

	@Test
	public void radioItemsDroppedWhenTheWindowIsClosed() throws Exception {
		onEdt(() -> {
			CanvasObject radio = add(ToolType.RADIO_GROUP, 20);
			int before = ((RadioGroupDefinition) radio.getCtrlDef()).radioItemCount();
			RadioListDlg dlg = new RadioListDlg(mFrame, "Radio Group Properties", radio);
			typeNewRow(find(dlg.getContentPane(), ItemListTable.class, t -> true), "Column Name", "Third");
			// Closing the window instead of pressing OK must discard the typed row.
			dlg.dispatchEvent(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING));
			assertEquals(before, ((RadioGroupDefinition) radio.getCtrlDef()).radioItemCount());
			return null;
		});
	}

	@Test
	public void tableColumns() throws Exception {
		onEdt(() -> {
			CanvasObject table = add(ToolType.TABLE_CONTROL, 20);
			int before = ((TableDefinition) table.getCtrlDef()).getColumns().size();
			TableColumnDlg dlg = new TableColumnDlg(mFrame, "Table Columns", table);
			typeNewRow(find(dlg.getContentPane(), ItemListTable.class, t -> true), "Column Name", "Amount");
			press(dlg, "OK");
			assertTrue(dlg.isOKButtonPressed());
			assertEquals(before + 1, ((TableDefinition) table.getCtrlDef()).getColumns().size());
			return null;
		});
	}

	@Test
	public void tableLink() throws Exception {
		onEdt(() -> {
			CanvasObject chooser = add(ToolType.FIELD_CHOOSER_CONTROL, 20);
			((FieldChooserDefinition) chooser.getCtrlDef()).setChooserType(FieldChooserDefinition.ChooserType.multiple);
			TableDefinition def = (TableDefinition) add(ToolType.TABLE_CONTROL, 200).getCtrlDef();
			TableActionButtonDlg dlg = new TableActionButtonDlg(mFrame, def);
			moveItem(dlg, chooser.getControlId());
			press(dlg, "OK");
			assertEquals(chooser.getControlId(), def.getKeyProviderName());
			return null;
		});
	}

	@Test
	public void fieldSource() throws Exception {
		onEdt(() -> {
			CanvasObject target = add(ToolType.TARGET_VAR_LIST, 20);
			FieldChooserDefinition def = (FieldChooserDefinition) add(ToolType.FIELD_CHOOSER_CONTROL, 200).getCtrlDef();
			FieldSourceSelectDlg dlg = new FieldSourceSelectDlg(mFrame, def);
			moveItem(dlg, target.getControlId());
			// Choosing fields not in the control stores the link as an exclusion, so
			// isFieldSourceInclude must be false.
			press(dlg, "Fields not in the specified control");
			press(dlg, "OK");
			assertTrue(dlg.isOKPressed());
			assertEquals(target.getControlId(), def.getFieldSourceID());
			assertFalse(def.isFieldSourceInclude());
			return null;
		});
	}

	@Test
	public void enablingRule() throws Exception {
		onEdt(() -> {
			CanvasObject check = add(ToolType.CHECKBOX_CONTROL, 20);
			CanvasObject edit = add(ToolType.EDIT_TEXT_CONTROL, 100);
			EnablingRuleDlg dlg = new EnablingRuleDlg(mFrame, edit.getCtrlDef());
			moveItem(dlg, check.getControlId());
			press(dlg, "OK");
			// Moving the checkbox into the rule list adds exactly one condition, and that
			// condition names the checkbox.
			assertEquals(1, edit.getCtrlDef().getCtrlConditions().size());
			ControlCondition condition = edit.getCtrlDef().getCtrlConditions().get(0);
			assertNotNull(condition);
			assertEquals(check.getControlId(), condition.getControlName());
			return null;
		});
	}
}
