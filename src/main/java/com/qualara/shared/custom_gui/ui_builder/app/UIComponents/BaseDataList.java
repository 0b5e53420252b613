package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.uitools.controls.ListFindManager;
import com.qualara.uitools.controls.ListToolTip;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListModel;
import javax.swing.text.Position;

/**
 * BaseDataList is the base JList for the UI Builder, providing custom tooltips
 * and type-ahead search.
 * 
 *
 */
public class BaseDataList extends JList {

	/**
	 * Custom tooltip of the list; null when custom tooltips are turned off
	 */
	protected ListToolTip mToolTip;

	public BaseDataList(ListModel theModel) {
		super(theModel);
		init();
	}

	public BaseDataList(Object[] theObject) {
		super(theObject);
		init();
	}

	public BaseDataList(Vector<?> theVector) {
		super(theVector);
		init();

	}

	public BaseDataList() {
		super();
		init();

	}

	/**
	 * Initialize default values
	 */
	private void init() {
		turnOnCustomTooltips();
	}

	/**
	 * Turns off the custom tooltip
	 */
	public void turnOffCustomTooltips() {
		mToolTip = null;
	}

	/**
	 * Set custom tooltip to component for used for getting tooltip text
	 */
	public void turnOnCustomTooltips() {
		mToolTip = new ListToolTip(this);
		mToolTip.setComponent(this);
	}

	/**
	 * While custom tooltips are on, the tip is placed at the left edge of the row under the mouse;
	 * otherwise it sits at the screen-size point, and the default placement is used when custom
	 * tooltips are off.
	 */
	@Override
	public Point getToolTipLocation(MouseEvent theEvt) {
		Point aPt = null;
		if (mToolTip != null) {
			// reset boundary by default
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			// The default point is the screen's bottom-right corner, which keeps the tip off the
			// visible area unless a row is hovered.
			aPt = new Point(d.width, d.height);

			// if over row, place the tip at the left edge of the row
			if (mToolTip.getListIndex() >= 0) {
				int aRow = locationToIndex(theEvt.getPoint());
				Point aLoc = getPointForRow(aRow);
				if (aLoc != null) {
					aPt = aLoc;
					aPt.x = 0;
				} else {
					// The tip holds a row but no cell bounds were found, so it falls back to the
					// origin.
					aPt = new Point(0, 0);
				}
			}
		} else {
			aPt = super.getToolTipLocation(theEvt);
		}
		return aPt;
	}

	/**
	 * Always returns an empty string; the custom tooltip draws its own content from the row given
	 * to initTooltip.
	 */
	@Override
	public String getToolTipText(MouseEvent theEvt) {
		if (mToolTip == null) {
			return "";
		}

		// Assumes every event source is a BaseDataList; a disabled list clears the tip row to -1.
		if (!((BaseDataList) theEvt.getSource()).isEnabled()) {
			mToolTip.initTooltip(-1);
			return "";
		}
		if (mToolTip != null) {
			// determine the row under the mouse, -1 if outside of any cell
			Point aPt = theEvt.getPoint();
			int aRow = locationToIndex(aPt);
			// getCellBounds returns null when aRow is -1, which the aRow < 0 test covers first; an
			// empty list gives -1 from locationToIndex.
			Rectangle aRect = this.getCellBounds(aRow, aRow);

			int aUseRow = aRow;
			// A point below the last row still maps to the nearest index, so the bounds test keeps
			// the tip from showing for empty space.
			if (aRow < 0 || !aRect.contains(aPt)) {
				aUseRow = -1;
			}
			mToolTip.initTooltip(aUseRow);

		}
		// a non-null text keeps the tooltip alive
		return "";
	}

	/**
	 * Determines the location of the first pixel in a row by using bounds
	 * specified by getCellBounds
	 * 
	 * @param theRow
	 *            - the zero based row of the cell to be analyzed
	 * @return theLoc - a Point where x is the leftmost pixel and y is the
	 *         top-most pixel. This value can be null if there are no rows beyond
	 *         specified index
	 */
	private Point getPointForRow(int theRow) {
		Rectangle aRect = getCellBounds(theRow, theRow);
		Point aLoc = null;
		if (aRect != null) {
			aLoc = new Point(aRect.x, aRect.y);
		}

		return aLoc;
	}

	/**
	 * Returns the custom tooltip if one is set, otherwise the default one
	 * 
	 * @return theTip - mToolTip if it exists, else the tip of super()
	 */
	@Override
	public JToolTip createToolTip() {
		JToolTip aTip = null;
		if (mToolTip != null) {
			aTip = mToolTip;
		} else {
			aTip = super.createToolTip();
		}
		return aTip;
	}

	/**
	 * Overridden so that Ctrl+C is not handled by the list and so that
	 * typed characters start a type-ahead search
	 * 
	 * @param theKeyEvt
	 *            the key event
	 */
	protected void processKeyEvent(KeyEvent theKeyEvt) {
		// Kept so the anonymous callback can reach this list.
		final BaseDataList aTheList = this;
		// Recorded before the default handling so a navigation key that moves the selection does
		// not also start a search.
		int aSelectedIdx = getSelectedIndex();
		// be sure that Ctrl+C command is always handled by documents and not by
		// search
		if (!theKeyEvt.isConsumed()) {
			// Consuming Ctrl+C here stops both the list's own handling and the search below from
			// using it.
			if (theKeyEvt.isControlDown()
					&& theKeyEvt.getKeyCode() == KeyEvent.VK_C) {
				theKeyEvt.consume();
			}
		}
		super.processKeyEvent(theKeyEvt);
		// do search only if the key did not change the selection
		if (!theKeyEvt.isConsumed()) {
			if (aSelectedIdx == getSelectedIndex()) {
				// The callback is created once, on the first search key, and reused afterwards.
				if (mCallback == null) {
					mCallback = new ListFindManager.Callback() {
						public boolean isValidChar(KeyEvent theEvt) {
							return testValidChar(theEvt);
						}

						public String getRowText(int theRow) {
							return mFindManager.getCellTextFromRenderer(
									aTheList, theRow);
						}

					};
				}
				mFindManager.processKeyEvent(this, mCallback, theKeyEvt);
			}
		}
	}

	/**
	 * @see javax.swing.JList#getNextMatch(java.lang.String, int,
	 *      javax.swing.text.Position.Bias)
	 */
	@Override
	public int getNextMatch(String theText, int theStart, Position.Bias theBias) {
		// default matching is disabled, the search is done by mFindManager
		return -1;
	}

	/**
	 * Shared find state, so consecutive keystrokes extend the same type-ahead search.
	 */
	ListFindManager mFindManager = new ListFindManager();
	/**
	 * The encoder is reused between calls and reset before each one, so it must not be used from
	 * more than one thread.
	 */
	private CharsetEncoder mEncoder = Charset.forName("US-ASCII").newEncoder();
	private ListFindManager.Callback mCallback = null;

	/**
	 * Method used by list control to filter keys, reserves certain control keys
	 * 
	 * @param theEvt
	 *            - Key Event
	 * @return true if the keypress represents a valid character to be searched
	 *         by the character
	 */
	protected boolean testValidChar(KeyEvent theEvt) {
		// Only characters that encode as US-ASCII count as search keys, so non-ASCII typed
		// characters never start a search.
		boolean aIsValidChar = false;
		if (!isReservedInvalidCharacter(theEvt)) {
			try {
				mEncoder.reset();
				ByteBuffer aBuff = ByteBuffer.allocate(256);
				CharBuffer aInBuff = CharBuffer.wrap(new char[] { theEvt
						.getKeyChar() });

				// UNDERFLOW means the single character was fully encoded; an unmappable character
				// gives an error result instead.
				CoderResult aResult = mEncoder.encode(aInBuff, aBuff, true);
				aIsValidChar = aResult.equals(CoderResult.UNDERFLOW);

				// The flush result is assigned but not used, so it does not affect the return
				// value.
				aResult = mEncoder.flush(aBuff);
			} catch (Exception e) {
				e.printStackTrace();
				aIsValidChar = false;
			}
		}
		return aIsValidChar;
	}

	/**
	 * Special characters that ARE reserved should be filtered out so they do
	 * not act as search characters.
	 * 
	 * @param theEvt
	 *            - a key event
	 * @return true if the keystroke is one that should never be
	 *         treated as a search character
	 */
	private boolean isReservedInvalidCharacter(KeyEvent theEvt) {
		// Any Ctrl or Alt combination, plus Escape and the navigation keys, is rejected before
		// encoding is tried.
		boolean aIsInvalid = false;
		// values based on specific keys
		if (theEvt.isControlDown() || theEvt.isAltDown()) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_ESCAPE) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_UP) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_DOWN) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_LEFT) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_RIGHT) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_HOME) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_END) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			aIsInvalid = true;
		} else if (theEvt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			aIsInvalid = true;
		}

		return aIsInvalid;
	}

}
