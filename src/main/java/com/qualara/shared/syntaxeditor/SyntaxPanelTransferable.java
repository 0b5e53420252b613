package com.qualara.shared.syntaxeditor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * This class implements the Transferable interface for the syntax text pane
 * 
 *
 * @see         Transferable
 *  
 */

class SyntaxPanelTransferable implements Transferable {

    /**
     * A single flavor whose representation class is the pane itself, so in-process drop targets
     * can receive the source pane.
     */
    static DataFlavor SYNTAX_TEXT_PANE_FLAVOR = new DataFlavor(SpssSyntaxTextPane.class, "SpssSyntaxTextPane");

    /**
     * Strings are listed first, so a target choosing by preference order takes the plain text.
     */
    DataFlavor flavors[] = {DataFlavor.stringFlavor, SYNTAX_TEXT_PANE_FLAVOR};
    
    private SpssSyntaxTextPane mSyntaxTextPane;
    private String mText = null; 

    /**
     * Leaves both the pane and the text null, so either flavor returns null.
     */
    SyntaxPanelTransferable() {
    }

    /**
     * Construct a Transferable
     */
    SyntaxPanelTransferable(SpssSyntaxTextPane syntaxPane) {
        mSyntaxTextPane = syntaxPane;
        // Captured once at construction; this is null if nothing is selected.
        mText = mSyntaxTextPane.getSelectedText();
    }

    /**
     * Returns an array of DataFlavor objects indicating the flavors the data
     * can be provided in.  The array should be ordered according to preference
     * for providing the data (from most richly descriptive to least descriptive).
     * @return an array of data flavors in which this data can be transferred
     */
    public synchronized DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    /**
     * Returns whether or not the specified data flavor is supported for
     * this object.
     * @param flavor the requested flavor for the data
     * @return boolean indicating whether or not the data flavor is supported
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // Matches on representation class alone, so any flavor carrying String, not only
        // stringFlavor, is accepted.
        return (flavor.getRepresentationClass() == String.class || flavor.getRepresentationClass() == SpssSyntaxTextPane.class);
    }


    /**
     * Returns an object which represents the data to be transferred.  The class
     * of the object returned is defined by the representation class of the flavor.
     *
     * @param flavor the requested flavor for the data
     * @see DataFlavor#getRepresentationClass
     * @exception IOException                if the data is no longer available
     *              in the requested flavor.
     * @exception UnsupportedFlavorException if the requested data flavor is
     *              not supported.
     */
    public synchronized Object getTransferData(DataFlavor flavor) 
					throws UnsupportedFlavorException, IOException {

        // The pane is returned itself, not a copy, so the receiver sees its current state rather
        // than its state at drag time.
        if (flavor.getRepresentationClass() == SpssSyntaxTextPane.class)
            return mSyntaxTextPane;
        else if ( flavor.getRepresentationClass() == String.class)
            return mText;
        else
            throw new UnsupportedFlavorException(flavor);
    }
}
