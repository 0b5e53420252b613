package com.qualara.uitools.ui_builder.definition;

import java.util.Vector;

/**
 * A group of radio buttons. Its value is the selected item, whose syntax stands for %%ThisValue%%.
 */
public class RadioGroupDefinition extends ControlDefinition
{
    private Vector<RadioItemDefinition> mItems = new Vector<RadioItemDefinition>();
    private int mNextSuffix = 1;

    public void addRadioItem(String title, String tip, Integer helpId, int appData)
    {
        addRadioItem(title, tip, helpId, appData, false);
    }

    /**
     * Appends an item with the id "&lt;groupId&gt;_&lt;suffix&gt;". The help id and app data are not
     * kept.
     */
    public void addRadioItem(String title, String tip, Integer helpId, int appData, boolean temporary)
    {
        RadioItemDefinition item = new RadioItemDefinition();
        item.setControlId(getControlId() + "_" + getNextSuffix());
        item.setTitle(title);
        item.setTip(tip);
        item.setTemporary(temporary);
        mItems.add(item);
    }

    /**
     * Removes and returns the item at the index, or null for a bad index.
     */
    public RadioItemDefinition removeRadioItem(int index)
    {
        return index >= 0 && index < mItems.size() ? mItems.remove(index) : null;
    }

    public int radioItemCount()
    {
        return mItems.size();
    }

    public RadioItemDefinition getRadioItem(int index)
    {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    /**
     * The next suffix for a default item id, past those of the items' ids; each call advances it.
     */
    public int getNextSuffix()
    {
        for (RadioItemDefinition item : mItems)
            mNextSuffix = Math.max(mNextSuffix, DialogDefinition.suffixAfter(item.getControlId(), getControlId()) + 1);
        return mNextSuffix++;
    }

    /**
     * Finds an item, or an element of an item's sub-group, by id.
     */
    public PanelElementDefinition findElementDefinition(String id)
    {
        return DialogDefinition.findElement(mItems, id, false);
    }

    /**
     * Nothing to do: the items are kept in their list order and the sub-groups move with them.
     */
    public void processMoveNotification(boolean isRbDef, int moveId)
    {
    }

    /**
     * The live item list, in order.
     */
    Vector<RadioItemDefinition> items()
    {
        return mItems;
    }

    @Override
    public Object clone()
    {
        RadioGroupDefinition copy = (RadioGroupDefinition) super.clone();
        copy.mItems = DialogDefinition.cloneElements(mItems);
        return copy;
    }
}
