/*
 * Opens a BuilderFrame from a BuilderTestHost before each test and disposes of it afterwards, then
 * works its BuilderCanvas on the event thread through small helpers. add creates a control at a
 * point and returns the selection. drop turns a canvas-relative point into screen coordinates and
 * hands the data to itemDropped as a DropEvent. press calls a component's key listeners directly.
 * Element counts are read from the current panel of the dialog definition, so the checks cover the
 * model as well as the Swing tree. Tabbed dialogs, the tool palette, the identifier table and
 * group controls are covered alongside plain controls.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.props_ui.IdentifierTable;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolPalette;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.controls.drag_drop.DragDropAdapter;
import com.qualara.uitools.controls.drag_drop.DropEvent;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The design canvas of a builder window: controls are added from the palette, moved and deleted
 * by dragging, deleted and stepped through with the keyboard.
 */
public class BuilderCanvasTest {

	private BuilderFrame mFrame;
	private BuilderCanvas mCanvas;

	@BeforeEach
	public void openBuilder() throws Exception {
		mFrame = new BuilderTestHost().openBuilder(true);
		// The canvas is fetched on the event thread and kept for the helpers, which the tests call
		// from inside onEdt.
		mCanvas = onEdt(() -> mFrame.getCanvas());
	}

	@AfterEach
	public void close() throws Exception {
		BuilderTestHost.dispose(mFrame);
	}

	private CanvasObject add(ToolType type, int x, int y) {
		mCanvas.createNewObject(type, new Point(x, y));
		// Relies on createNewObject selecting the new control, so the returned object is the one
		// just made.
		return mCanvas.getSelectedObject();
	}

	private void drop(Object data, int x, int y) {
		// itemDropped takes a screen point, so the canvas's screen offset is added to the given x
		// and y.
		Point screen = mCanvas.getLocationOnScreen();
		screen.translate(x, y);
		DragDropAdapter adapter = new DragDropAdapter() {
			{
				// The instance initializer sets the protected transfer data that the canvas reads
				// as the dropped item. That item is either an existing CanvasObject to move or a
				// ToolItem to create.
				mTransferData = data;
			}
		};
		mCanvas.itemDropped(new DropEvent(mCanvas, screen, adapter));
	}

	private static void press(CanvasObject obj, int keyCode) {
		// The listeners are called directly, so the event needs neither focus nor a visible
		// window.
		KeyEvent event = new KeyEvent(obj, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener listener : obj.getKeyListeners()) {
			listener.keyPressed(event);
		}
	}

	private int elementCount() {
		return mCanvas.getDialogDefinition().getCurrentPanel().getElementCount();
	}

	@Test
	public void addMoveDeleteAndStepThroughControls() throws Exception {
		onEdt(() -> {
			CanvasObject check = add(ToolType.CHECKBOX_CONTROL, 20, 20);
			CanvasObject edit = add(ToolType.EDIT_TEXT_CONTROL, 20, 100);
			CanvasObject combo = add(ToolType.COMBO_BOX_CONTROL, 20, 200);
			assertEquals(3, elementCount());
			// The canvas finds a control again by the control id stored in its definition.
			assertSame(check, mCanvas.getCanvasObject(check.getCtrlDef().getControlId()));

			// with automatic layout off, a drop moves the control to the nearest grid point
			mCanvas.setLayoutOn(false);
			drop(check, 205, 47);
			mCanvas.validate();
			// Calling validate lets the layout settle before the location is read. The drop at
			// (205, 47) ends at (200, 40).
			assertEquals(new Point(200, 40), check.getLocation());

			// Down steps forward and wraps from the last control to the first; Up steps backward
			// and wraps from the first control to the last
			press(combo, KeyEvent.VK_DOWN);
			assertSame(check, mCanvas.getSelectedObject());
			press(check, KeyEvent.VK_UP);
			assertSame(combo, mCanvas.getSelectedObject());

			// Delete removes the selected control; a drop outside the canvas removes it too
			edit.setSelected(true);
			press(edit, KeyEvent.VK_DELETE);
			assertEquals(2, elementCount());
			// A removed control is left with no parent.
			assertNull(edit.getParent());
			// A point far above and to the left of the canvas counts as outside it.
			drop(combo, -500, -500);
			assertEquals(1, elementCount());
			assertNull(combo.getParent());
			return null;
		});
	}

	@Test
	public void thePaletteCopiesTheSelectedToolToTheCanvasWithEnter() throws Exception {
		onEdt(() -> {
			ToolPalette palette = null;
			// The palette is one of the frame's owned windows, found by its type.
			for (Window w : mFrame.getOwnedWindows()) {
				if (w instanceof ToolPalette) {
					palette = (ToolPalette) w;
				}
			}
			ToolItem checkBox = palette.getToolItem(ToolType.CHECKBOX_CONTROL);
			palette.selectTool(checkBox);
			// Pressing Enter on a selected palette item adds that tool to the canvas and selects
			// it, with no drag.
			KeyEvent enter = new KeyEvent(checkBox, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener listener : checkBox.getKeyListeners()) {
				listener.keyPressed(enter);
			}
			assertTrue(mCanvas.getSelectedObject() instanceof CheckBoxObject);
			assertEquals(1, elementCount());
			return null;
		});
	}

	@Test
	public void aTabbedDialogGainsATabFromThePaletteAndClosesIt() throws Exception {
		// An anonymous host that overrides isTabbed opens a second, tabbed builder, which is
		// disposed at the end of the test.
		BuilderFrame tabbed = new BuilderTestHost() {
			@Override
			public boolean isTabbed() {
				return true;
			}
		}.openBuilder(true);
		onEdt(() -> {
			DraggableTabbedPane pane = tabbed.getTabbedPane();
			int tabs = pane.getTabCount();
			tabbed.getCanvas().createNewObject(ToolType.DIALOG_TAB_CONTROL, new Point(0, 0));
			assertEquals(tabs + 1, pane.getTabCount());
			assertEquals(tabs + 1, tabbed.getDialogDefinition().getPanelCount());

			// The new tab sits at index tabs, the old count. The button on its tab component
			// closes it and also removes the panel from the definition.
			TabComponent last = (TabComponent) pane.getTabComponentAt(tabs);
			find(last, JButton.class, b -> true).doClick();
			assertEquals(tabs, pane.getTabCount());
			assertEquals(tabs, tabbed.getDialogDefinition().getPanelCount());
			tabbed.dispose();
			return null;
		});
	}

	@Test
	public void aTabDroppedWhileAnIdentifierRowIsSelectedKeepsEveryControl() throws Exception {
		onEdt(() -> {
			add(ToolType.CHECKBOX_CONTROL, 20, 20);
			add(ToolType.EDIT_TEXT_CONTROL, 20, 100);
			add(ToolType.COMBO_BOX_CONTROL, 20, 200);
			IdentifierTable ids = find(mFrame.getContentPane(), IdentifierTable.class, t -> true);
			// Row 1 of the identifier table is selected before a new tab is dropped, and all three
			// controls must stay both on the canvas and in the table.
			ids.setRowSelectionInterval(1, 1);
			drop(new ToolItem(ToolType.DIALOG_TAB_CONTROL), 100, 100);
			assertEquals(3, mFrame.getCanvas().getComponentCount());
			assertEquals(3, ids.getAllCanvasObjects().size());
			return null;
		});
	}

	@Test
	public void aControlThatCannotBeDroppedShowsTheNoDropCursor() throws Exception {
		onEdt(() -> {
			add(ToolType.SOURCE_VAR_LIST, 20, 20);
			Point screen = mCanvas.getLocationOnScreen();
			screen.translate(100, 200);
			DragDropAdapter adapter = new DragDropAdapter() {
				{
					mTransferData = new ToolItem(ToolType.SOURCE_VAR_LIST);
				}
			};
			// a dialog holds one source list only
			Cursor cursor = mCanvas.dragItemOver(screen, adapter);
			assertNotNull(cursor);
			// The no-drop cursor is a custom cursor rather than one of the predefined types.
			assertEquals(Cursor.CUSTOM_CURSOR, cursor.getType());
			return null;
		});
	}

	@Test
	public void deletingAGroupByKeyUnregistersItsControls() throws Exception {
		onEdt(() -> {
			CanvasObject group = add(ToolType.ITEM_GROUP_CONTROL, 20, 20);
			mCanvas.validate();
			// Takes the centre of the group in canvas coordinates, after validate has given the
			// group its size.
			Point inside = new Point(group.getX() + group.getWidth() / 2, group.getY() + group.getHeight() / 2);
			drop(new ToolItem(ToolType.CHECKBOX_CONTROL), inside.x, inside.y);
			CanvasObject child = mCanvas.getSelectedObject();
			// A check box dropped inside the group becomes the group's child.
			assertTrue(child.getParent() instanceof ItemGroupObject);

			IdentifierTable ids = find(mFrame.getContentPane(), IdentifierTable.class, t -> true);
			assertNotNull(ids);
			assertTrue(ids.getAllCanvasObjects().contains(child));

			group.setSelected(true);
			press(group, KeyEvent.VK_DELETE);

			assertNull(group.getParent());
			// Deleting the group must also take its child out of the identifier table.
			assertFalse(ids.getAllCanvasObjects().contains(child));
			return null;
		});
	}

	@Test
	public void removingARadioItemWithAnEmptySubGroupLeavesNoGap() throws Exception {
		onEdt(() -> {
			RadioGroupObject group = (RadioGroupObject) add(ToolType.RADIO_GROUP, 20, 20);
			mCanvas.validate();
			int rows = group.getComponentCount();
			// Giving item 0 a sub group adds one component. Removing that item must take away both
			// its row and the sub group, leaving one component fewer than at the start.
			group.getRadioItem(0).setHasSubGroup(true);
			group.validate();
			assertEquals(rows + 1, group.getComponentCount());

			group.removeRadioItem(0);
			group.validate();
			assertEquals(rows - 1, group.getComponentCount());
			return null;
		});
	}
}
