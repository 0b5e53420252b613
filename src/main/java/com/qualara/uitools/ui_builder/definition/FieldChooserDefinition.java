package com.qualara.uitools.ui_builder.definition;

/**
 * A data-mining-host style field chooser taking one or several fields from its field source.
 */
public class FieldChooserDefinition extends VarListDefinition
{
    public enum ChooserType
    {
        single, multiple
    }

    public enum QuotationMarkType
    {
        none, single, doubleq
    }

    /**
     * The separator put between several values; also used by target lists, list boxes and table
     * columns.
     */
    public enum SeparatorType
    {
        blank, comma, plus
    }

    private ChooserType mChooserType = ChooserType.single;
    private int mMinFields = 0;
    private int mMaxFields = Integer.MAX_VALUE;
    private SeparatorType mSeparatorType = SeparatorType.blank;
    private QuotationMarkType mQuotationMarkType = QuotationMarkType.none;
    private boolean mFieldSourceInclude = true;

    public ChooserType getChooserType()
    {
        return mChooserType;
    }

    public void setChooserType(ChooserType type)
    {
        mChooserType = type;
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

    public QuotationMarkType getQuotationMarkType()
    {
        return mQuotationMarkType;
    }

    public void setQuotationMarkType(QuotationMarkType type)
    {
        mQuotationMarkType = type;
    }

    /**
     * Whether the fields of the source are included (true) or excluded (false).
     */
    public boolean isFieldSourceInclude()
    {
        return mFieldSourceInclude;
    }

    public void setFieldSourceInclude(boolean include)
    {
        mFieldSourceInclude = include;
    }
}
