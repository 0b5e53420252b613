/*
 * Applies new text and frame StyleSpecifications to a table cell style as one undoable edit. The
 * constructor captures the style's current state into two fresh StyleSpecifications through
 * CellFormatsProperties.setupTextStyle and setupFrameStyle, then applies the new pair and adds
 * itself to the CompoundEdit. Undo and redo replay the old or new pair through update, which
 * writes text first and then frame.
 */
package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.CellFormatsProperties;
import com.qualara.shared.export.table_look.VizXMLTableCellStyle;
import com.qualara.vis.specification.style.StyleSpecification;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

public class CellFormatsPropertiesAreaEdit extends AbstractUndoableEdit
{

    private VizXMLTableCellStyle mTargetAreaStyle;
    private String mPresentationName = "";

    private StyleSpecification mOldTxtStyleSpec;
    private StyleSpecification mOldFrmStyleSpec;
    private StyleSpecification mNewTxtStyleSpec;
    private StyleSpecification mNewFrmStyleSpec;

    public CellFormatsPropertiesAreaEdit(CompoundEdit edit, VizXMLTableCellStyle tableStyle, StyleSpecification newTxtStyleSpec, StyleSpecification newFrmStyleSpec, String aTitle)
    {
        this.mTargetAreaStyle = tableStyle;
        this.mNewTxtStyleSpec = newTxtStyleSpec;
        this.mNewFrmStyleSpec = newFrmStyleSpec;

        this.mPresentationName = aTitle;

        //...building StyleSpec for restoring former/old values...
        mOldTxtStyleSpec = new StyleSpecification();
        mOldFrmStyleSpec = new StyleSpecification();

        // The snapshot must come before the update below; taken afterwards it would hold the new
        // values and undo would change nothing.
        CellFormatsProperties.setupTextStyle(mOldTxtStyleSpec, this.mTargetAreaStyle);
        CellFormatsProperties.setupFrameStyle(mOldFrmStyleSpec, this.mTargetAreaStyle);

        // Building the edit also performs the change.
        update(mNewTxtStyleSpec, mNewFrmStyleSpec);

        edit.addEdit(this);
    }


    @Override
    public String getPresentationName()
    {
        return this.mPresentationName;
    }

    @Override
    public void undo() throws CannotUndoException
    {
        // The superclass check runs first, so a refused undo leaves the style as it is.
        super.undo();
        update(mOldTxtStyleSpec, mOldFrmStyleSpec);
    }

    @Override
    public void redo() throws CannotRedoException
    {
        super.redo();
        update(mNewTxtStyleSpec, mNewFrmStyleSpec);
    }

    @Override
    public void die()
    {
        super.die();

        // After die the superclass refuses undo and redo, so these nulls are not reached through
        // them.
        this.mTargetAreaStyle = null;
        this.mOldTxtStyleSpec = null;
        this.mOldFrmStyleSpec = null;
        this.mNewTxtStyleSpec = null;
        this.mNewFrmStyleSpec = null;
    }

    public void update(StyleSpecification aTxtStyleSpec, StyleSpecification aFrmStyleSpec)
    {
        // Text and frame are written by two separate calls, each reading only its own
        // specification.
        CellFormatsProperties.updateTextStyle(mTargetAreaStyle, aTxtStyleSpec);
        CellFormatsProperties.updateFrameStyle(mTargetAreaStyle, aFrmStyleSpec);
    }
}
