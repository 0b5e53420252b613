/*
 * Records a change to a table cell style's alternating-row flag and its row background and text
 * colors as one undoable Swing edit. The constructor first snapshots the style's current three
 * values, takes the new ones from a CellFormatsPropArea, applies them at once, and adds itself to
 * the given CompoundEdit. Undo and redo let the superclass check and flip the done state, then
 * push the old or new triple through update.
 */
package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.CellFormatsProperties;
import com.qualara.shared.export.table_look.VizXMLTableCellStyle;

import java.awt.Color;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

public class AlternatingColorPropEdit extends AbstractUndoableEdit
{

    private VizXMLTableCellStyle mTargetAreaStyle;
    private String mPresentationName = "";

    private boolean mOldAlternatingColor;
    private Color mOldRowsBackColor;
    private Color mOldRowsTextColor;
    
    private boolean mNewAlternatingColor;
    private Color mNewRowsBackColor;
    private Color mNewRowsTextColor;

    public AlternatingColorPropEdit(CompoundEdit edit, VizXMLTableCellStyle tableStyle, CellFormatsProperties.CellFormatsPropArea newStyleValues, String aTitle)
    {
        this.mTargetAreaStyle = tableStyle;
        this.mPresentationName = aTitle;
        
        //New
        this.mNewAlternatingColor = newStyleValues.isAlternatingColor();
        this.mNewRowsBackColor     = newStyleValues.getRowBkgColor();
        this.mNewRowsTextColor      = newStyleValues.getRowTxtColor();
        
        //old
        this.mOldAlternatingColor = tableStyle.isAlternatingColor();
        this.mOldRowsBackColor    = tableStyle.getRowBackColor();
        this.mOldRowsTextColor    = tableStyle.getRowTextColor();

        // Building the edit both performs the change and registers it, so the style already shows
        // the new look when the constructor returns.
        update(mNewAlternatingColor, mNewRowsBackColor, mNewRowsTextColor);
        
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
        // The superclass throws CannotUndoException when the edit is not done or has died, so the
        // style is left untouched in that case.
        super.undo();
        update(mOldAlternatingColor, mOldRowsBackColor, mOldRowsTextColor);
    }

    @Override
    public void redo() throws CannotRedoException
    {
        super.redo();
        update(mNewAlternatingColor, mNewRowsBackColor, mNewRowsTextColor);
    }

    @Override
    public void die()
    {
        super.die();

        // After die the superclass refuses undo and redo, so these nulls are never reached through
        // them.
        this.mTargetAreaStyle = null;
        this.mOldRowsBackColor = null;
        this.mOldRowsTextColor = null;
        this.mNewRowsBackColor = null;
        this.mNewRowsTextColor = null;
    }

    /**
     * All three values are written every time, null colors included.
     */
    public void update(boolean alterningColor, Color backColor, Color textColor)
    {
        mTargetAreaStyle.setAlternatingColor(alterningColor);
        mTargetAreaStyle.setRowBackColor(backColor);
        mTargetAreaStyle.setRowTextColor(textColor);
    }
}
