/*
 * Sets string properties in a shared Hashtable as one undoable edit, touching only the keys of the
 * new map. The constructor records each key's current value in mOldMap, writes the new map and
 * registers with the CompoundEdit. Undo writes the old map back, which removes keys that did not
 * exist before; redo writes the new map again. The new map is kept by reference, so later changes
 * to it alter what redo applies.
 */
package com.qualara.shared.export.table_look.undo;

import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

public class TablePropertiesEdit extends AbstractUndoableEdit
{


    private Hashtable<Object, Object> mTargetProperties;
    private String mPresentationName = "";

    private HashMap<String, String> mOldMap;
    private HashMap<String, String> mNewMap;

    public TablePropertiesEdit(CompoundEdit edit, Hashtable<Object, Object> propTable, HashMap<String, String> newProperties, String aTitle)
    {
        this.mTargetProperties = propTable;
        this.mPresentationName = aTitle;
        this.mNewMap = newProperties;

        /*
         * ...obtaining current/old values...
         */
        mOldMap = new HashMap<String, String>();
        // Example: table {a=1}, new {a=2, b=3} gives old {a=1, b=null}; undo puts a=1 back and
        // removes b.
        for (String tmpKey : mNewMap.keySet())
        {
            // A key absent from the table records null, so undo removes that key again.
            mOldMap.put(tmpKey, (String) mTargetProperties.get(tmpKey));
        }

        update(mNewMap);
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
        update(mOldMap);
    }

    @Override
    public void redo() throws CannotRedoException
    {
        super.redo();
        update(mNewMap);
    }

    @Override
    public void die()
    {
        super.die();

        mNewMap = null;
        mOldMap = null;
    }

    public void update(HashMap<String, String> newValues)
    {
        // Values are replaced key by key; a null value removes the key, a null key makes Hashtable throw.
        for (String tmpKey : newValues.keySet())
        {
            String tmpValue = newValues.get(tmpKey);
            // A null in the new map likewise deletes that key, so a caller can request removal.
            if (tmpValue == null)
            {
                mTargetProperties.remove(tmpKey);
            }
            else
            {
                mTargetProperties.put(tmpKey, tmpValue);
            }
        }
    }
}
