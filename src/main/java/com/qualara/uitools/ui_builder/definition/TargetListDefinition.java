/*
 * Holds a target list's limits and display settings as plain fields whose setters store values
 * unchanged: whether the list takes several items, how many fields it allows, its separator type
 * and how many rows it shows. The defaults are a multi-item list, 0 to Integer.MAX_VALUE fields, a
 * blank separator and 4 visible rows.
 */
package com.qualara.uitools.ui_builder.definition;

import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;

/**
 * A target variable list filled from the source list.
 */
public class TargetListDefinition extends VarListDefinition
{
    private boolean mMultiItemList = true;
    private int mMinFields = 0;
    /**
     * Nothing keeps mMinFields at or below this value; setMinFields and setMaxFields each accept
     * any int.
     */
    private int mMaxFields = Integer.MAX_VALUE;
    private SeparatorType mSeparatorType = SeparatorType.blank;
    private int mDefaultVisibleItem = 4;

    public boolean isMultiItemList()
    {
        return mMultiItemList;
    }

    public void setIsMultiItemList(boolean multi)
    {
        mMultiItemList = multi;
    }

    public int getMinFields()
    {
        return mMinFields;
    }

    public void setMinFields(int min)
    {
        mMinFields = min;
    }

    public int getMaxFields()
    {
        return mMaxFields;
    }

    public void setMaxFields(int max)
    {
        mMaxFields = max;
    }

    public SeparatorType getSeparatorType()
    {
        return mSeparatorType;
    }

    public void setSeparatorType(SeparatorType type)
    {
        mSeparatorType = type;
    }

    /**
     * The number of rows shown.
     */
    public int getDefaultVisibleItem()
    {
        return mDefaultVisibleItem;
    }

    public void setDefaultVisibleItem(int rows)
    {
        mDefaultVisibleItem = rows;
    }
}
