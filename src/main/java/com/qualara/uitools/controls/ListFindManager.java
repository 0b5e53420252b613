package com.qualara.uitools.controls;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Type-ahead find in a JList: characters typed in quick succession build a prefix, and the first
 * row (from the selection on, wrapping round) whose text starts with it is selected.
 */
public class ListFindManager {

    /** Keys further apart than this start a new search. */
    private static final long RESET_DELAY_MS = 1000;

    /**
     * What the list supplies to the search.
     */
    public interface Callback {
        /** @return true when the typed character may be part of a search */
        boolean isValidChar(KeyEvent theEvt);

        /** @return the text of a row, as it is matched against the typed prefix */
        String getRowText(int theRow);
    }

    private String mPrefix = "";
    private long mLastKeyTime = 0;

    /**
     * Handles a key typed into the list. With a null callback nothing is searched; a pressed
     * non-character key then only ends the current search.
     */
    public void processKeyEvent(JList<?> theList, Callback theCallback, KeyEvent theEvt) {
        if (theEvt.getID() != KeyEvent.KEY_TYPED) {
            if (theEvt.getID() == KeyEvent.KEY_PRESSED && theEvt.getKeyChar() == KeyEvent.CHAR_UNDEFINED) {
                mPrefix = "";
            }
            return;
        }
        char aChar = theEvt.getKeyChar();
        if (theCallback == null || theEvt.isConsumed() || Character.isISOControl(aChar)
                || theEvt.isControlDown() || theEvt.isAltDown() || !theCallback.isValidChar(theEvt)) {
            return;
        }
        long aTime = theEvt.getWhen();
        if (aTime - mLastKeyTime > RESET_DELAY_MS) {
            mPrefix = "";
        }
        mLastKeyTime = aTime;
        mPrefix += aChar;

        int aCount = theList.getModel().getSize();
        if (aCount == 0) {
            return;
        }
        // a new search starts below the selection, a longer prefix may still match it
        int aStart = Math.max(theList.getSelectedIndex(), 0);
        if (mPrefix.length() == 1 && theList.getSelectedIndex() >= 0) {
            aStart++;
        }
        String aPrefix = mPrefix.toLowerCase();
        for (int i = 0; i < aCount; i++) {
            int aRow = (aStart + i) % aCount;
            String aText = theCallback.getRowText(aRow);
            if (aText != null && aText.toLowerCase().startsWith(aPrefix)) {
                theList.setSelectedIndex(aRow);
                theList.ensureIndexIsVisible(aRow);
                break;
            }
        }
        theEvt.consume();
    }

    /**
     * @return the text the list's renderer shows for a row, or the value's string when the
     *         renderer is not a label
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String getCellTextFromRenderer(JList<?> theList, int theRow) {
        Object aValue = theList.getModel().getElementAt(theRow);
        ListCellRenderer aRenderer = theList.getCellRenderer();
        if (aRenderer != null) {
            Component aComp = aRenderer.getListCellRendererComponent(theList, aValue, theRow, false, false);
            if (aComp instanceof JLabel) {
                return ((JLabel) aComp).getText();
            }
        }
        return String.valueOf(aValue);
    }
}
