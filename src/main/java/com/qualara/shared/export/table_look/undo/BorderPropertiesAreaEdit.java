/*
 * Applies new colors and style types to four table border sides, indices 0 through
 * BordersProperties.RIGHT, as one undoable edit. The constructor turns each side's current color
 * and type strings into an old-values BorderStyleHolder, keeps the raw strings of sides that had
 * none, then applies the new holder and registers with the CompoundEdit. Update writes only the
 * holder slots that are non-null, so undo replays the old holder and then writes the kept raw
 * strings back directly. The array passed in needs at least RIGHT + 1 entries; null entries are
 * skipped.
 */
package com.qualara.shared.export.table_look.undo;

import com.qualara.shared.export.table_look.BordersProperties;
import com.qualara.shared.export.table_look.ColorDecoder;
import com.qualara.shared.export.table_look.TableBorderStyle;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

public class BorderPropertiesAreaEdit extends AbstractUndoableEdit
{
    private TableBorderStyle[] mTargetBorderStyles;
    private String mPresentationName = "";

    private BordersProperties.BorderStyleHolder mHolderForNewValues;
    private BordersProperties.BorderStyleHolder mHolderForOldValues;

    // Original strings of sides whose color or type had no old value in the holder.
    private String[] mOldColorStrs = new String[4];
    private String[] mOldTypeStrs = new String[4];
    /**
     * True marks a side whose color undo must restore from mOldColorStrs, because the old holder
     * has no value for it.
     */
    private boolean[] mResetColor = new boolean[4];
    private boolean[] mResetType = new boolean[4];

    public BorderPropertiesAreaEdit(CompoundEdit edit, TableBorderStyle[] anArrayOfTableBorderStyles, BordersProperties.BorderStyleHolder newValues, String aTitle)
    {
        this.mTargetBorderStyles = anArrayOfTableBorderStyles;
        this.mHolderForNewValues = newValues;
        this.mPresentationName = aTitle;

        /*
         * ...building BorderStyleHolder for restoring former/old values...
         */
        mHolderForOldValues = new BordersProperties.BorderStyleHolder();
        //...indices 0..3 are the four border sides...
        for (int i = 0; i <= BordersProperties.RIGHT; i++)
        {
            TableBorderStyle tmpTableBorderStyle = anArrayOfTableBorderStyles[i];
            // With a null new holder nothing is recorded, and update likewise does nothing for a
            // null holder.
            if (null != tmpTableBorderStyle && null != newValues)
            {
                //...color processing...
                String tmpColorStr = tmpTableBorderStyle.getBorderColor();
                // An empty or missing color leaves the old slot unset; undo restores that side's
                // original color string instead.
                if (null != tmpColorStr && tmpColorStr.length() > 0)
                {
                    // Color.decode accepts forms such as "#FF0000" or "0xFF0000"; any other text
                    // throws NumberFormatException, which ends construction before anything is
                    // applied.
                    mHolderForOldValues.setColor(Color.decode(tmpColorStr), i);
                }
                else
                {
                    mOldColorStrs[i] = tmpColorStr;
                    mResetColor[i] = true;
                }
                
                //...border style type...
                String tmpTypeStr = tmpTableBorderStyle.getStyleType();
                if (null != tmpTypeStr && tmpTypeStr.length() > 0)
                {
                    BorderStyleType tmpBorderStyleType = BordersProperties.getBorderStyleType(tmpTypeStr);
                    mHolderForOldValues.setBorderType(tmpBorderStyleType, i);
                }
                else
                {
                    mOldTypeStrs[i] = tmpTypeStr;
                    mResetType[i] = true;
                }
            }
        }

        // New values are applied only after every old value is captured.
        update(mHolderForNewValues);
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
        super.undo();
        update(mHolderForOldValues);
        // Raw strings go back after update because update skips empty slots. Example: side 2 had
        // color "", so mResetColor[2] is true; the new holder set red; on undo the old holder's
        // empty slot leaves red in place, then this loop writes "" back.
        for (int i = 0; i <= BordersProperties.RIGHT; i++)
        {
            if (mResetColor[i])
            {
                mTargetBorderStyles[i].setBorderColor(mOldColorStrs[i]);
            }
            if (mResetType[i])
            {
                mTargetBorderStyles[i].setStyleType(mOldTypeStrs[i]);
            }
        }
    }

    @Override
    public void redo() throws CannotRedoException
    {
        super.redo();
        update(mHolderForNewValues);
    }

    @Override
    public void die()
    {
        super.die();

        mTargetBorderStyles = null;
        mHolderForOldValues = null;
        mHolderForOldValues = null;
    }

    public void update(BordersProperties.BorderStyleHolder holderWithValues)
    {
        for (int i = 0; i <= BordersProperties.RIGHT; i++)
        {
            // A side whose holder slot is null keeps its current value, so a holder may change
            // only some sides, or only color or type.
            if (null != this.mTargetBorderStyles && this.mTargetBorderStyles.length > 0
                && null != holderWithValues && null != this.mTargetBorderStyles[i])
            {
                //...color...                
                if (null != holderWithValues.getColor(i))
                {
                    // The Color is turned back into a string through ColorDecoder, since the style
                    // stores colors as strings.
                    mTargetBorderStyles[i].setBorderColor(ColorDecoder.getColorValue(holderWithValues.getColor(i)));
                }
                //...border style type...
                if (null != holderWithValues.getBorderType(i))
                {
                    // The type is stored as its toString text.
                    mTargetBorderStyles[i].setStyleType(holderWithValues.getBorderType(i).toString());
                }
            }
        }
    }
}
