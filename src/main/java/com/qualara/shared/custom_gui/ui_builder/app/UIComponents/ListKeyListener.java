package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ToolTipManager;

/**
 * This class implements a <KeyListener> that adds Ctrl+Up/Down movement of selected elements in a <JList>.
 */
public class ListKeyListener extends KeyAdapter {

	private JList mVarList;

	public ListKeyListener(JList varList) {
		mVarList = varList;
	}

	/**
	 * Invoked when a key has been typed.
	 * 
	 * @param e the event to be processed
	 */
	public void keyTyped(KeyEvent e) {
		// An event already consumed by another listener is left alone, so a move is never applied
		// twice for one keystroke.
		if (e.isConsumed()) {
			return;
		}

		boolean isAltDown = e.isAltDown();
		char ch = e.getKeyChar();
		// VK_PLUS is also compared because some keyboards report the plus key by that code rather
		// than the '+' character.
		boolean isPlus = (ch == '+' || ch == KeyEvent.VK_PLUS);

		if (isAltDown && ch == '-') {
			moveSelected(false);
			e.consume();
		}
		else {
			if (isAltDown && isPlus) {
				moveSelected(true);
				e.consume();
			}
		}
	}
	
	/**
	 * Tell the tooltip manager to dismiss the tooltip (if it's currently active)
	 */
	private void dismissTooltip() {
		// A synthetic mouse event lets the shared ToolTipManager hide any visible tooltip as if
		// the mouse had been pressed.
		MouseEvent event = new MouseEvent(mVarList, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false);
		ToolTipManager.sharedInstance().mousePressed(event);
	}
	
	/**
	 * Invoked when a key has been pressed.
	 * 
	 * @param e the event to be processed
	 */
	public void keyPressed(KeyEvent e) {
		// The tooltip is dismissed on every key press, even one that is already consumed or is not
		// a move key.
		dismissTooltip();

		if (e.isConsumed()) {
			return;
		}

		if (e.isControlDown()) {
			if (e.getKeyCode() == KeyEvent.VK_UP) {
				moveSelected(false);
				e.consume();
			}
			else {
				if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					moveSelected(true);
					e.consume();
				}
			}
		}
	}

	/**
	 * Invoked when a key has been released.
	 * 
	 * @param e the event to be processed
	 */
	public void keyReleased(KeyEvent e) {

	}

	/**
	 * Move the selected elements from the list.
	 * 
	 * @param isMoveDown A flag indicating whether the elements should be moved down.
	 */
	private void moveSelected(boolean isMoveDown) {
		int[] selectedIndices;
		int selectedIndex;
		int nElement;

		selectedIndices = mVarList.getSelectedIndices();

		if (selectedIndices.length == 0) {
			return;
		}

		// The boundary element is the last selected index when moving down and the first when
		// moving up, since only it can hit the list edge.
		selectedIndex = isMoveDown ? selectedIndices[selectedIndices.length - 1] : selectedIndices[0];
		int size = mVarList.getModel().getSize();

		// If any selected element already sits at the edge, nothing moves, so the selection keeps
		// its relative spacing.
		if (!isMoveDown && selectedIndex == 0) {
			return;
		}
		if (isMoveDown && selectedIndex == size - 1) {
			return;
		}

		// Walking from the far end toward the near end keeps moved elements from being met again;
		// for a down move of indices 2 and 3 in a list of 5, index 3 goes to 4 before 2 goes to 3.
		for (int i = 0; i < size; i++) {
			int j = isMoveDown ? size - i - 1 : i;

			if (mVarList.isSelectedIndex(j)) {
				Object element = (mVarList.getModel()).getElementAt(j);

				((DefaultListModel)mVarList.getModel()).removeElementAt(j);
				nElement = isMoveDown ? j + 1 : j - 1;

				((DefaultListModel)mVarList.getModel()).insertElementAt(element, nElement);
				// Removing and re-inserting drops the element's selection, so the new index is
				// reselected here.
				mVarList.addSelectionInterval(nElement, nElement);
			}
		}

		selectedIndices = mVarList.getSelectedIndices();
		// The selection is read again after the moves so the scroll target is the boundary element
		// at its new position.
		selectedIndex = isMoveDown ? selectedIndices[selectedIndices.length - 1] : selectedIndices[0];

		mVarList.ensureIndexIsVisible(selectedIndex);
	}
}
