/*
 * Adds selection settings to the list box's items: single, multiple or check-box selection, a
 * minimum and maximum count of chosen items, and the separator put between several chosen values,
 * which reuses the field chooser's separator type.
 */
package com.qualara.uitools.ui_builder.definition;

import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;

/**
 * A list box with single, multiple or check-box selection.
 */
public class ListBoxDefinition extends ListDefinition
{
    public enum SelectionType
    {
        single_select, multi_select, checkbox_select
    }

    private SelectionType mSelectionType = SelectionType.single_select;
    private int mMinFields = 0;
    /**
     * Integer.MAX_VALUE by default, so there is no upper limit unless one is set.
     */
    private int mMaxFields = Integer.MAX_VALUE;
    private SeparatorType mSeparatorType = SeparatorType.blank;

    public ListBoxDefinition(QuoteHandlingType quoteHandling)
    {
        // The quote handling is handed on unchanged to ListDefinition.
        super(quoteHandling);
    }

    public SelectionType getSelectionType()
    {
        return mSelectionType;
    }

    public void setSelectionType(SelectionType type)
    {
        mSelectionType = type;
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
}
