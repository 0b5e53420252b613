package com.qualara.uitools.ui_builder.definition;

/**
 * The base of source lists, target lists and field choosers: which variable kinds are shown
 * (independent filter bits, all on by default) and the control that supplies the fields.
 */
public abstract class VarListDefinition extends ControlDefinition
{
    public static final int NUMERIC_BIT = 1;
    public static final int DATETIME_BIT = 1 << 1;
    public static final int STRING_BIT = 1 << 2;
    public static final int NOMINAL_BIT = 1 << 3;
    public static final int ORDINAL_BIT = 1 << 4;
    public static final int SCALE_BIT = 1 << 5;
    public static final int MRVARS_BIT = 1 << 6;
    public static final int CATEGORICAL_BIT = 1 << 7;
    public static final int FLAG_BIT = 1 << 8;
    public static final int TYPELESS_BIT = 1 << 9;
    static final int ALL_BITS = (1 << 10) - 1;

    private int mFilterBits = ALL_BITS;
    private String mFieldSourceId = "";

    public boolean isIncluded(int bit)
    {
        return (mFilterBits & bit) != 0;
    }

    public void includeFilterType(int bit, boolean on)
    {
        mFilterBits = on ? mFilterBits | bit : mFilterBits & ~bit;
    }

    public int getFilterBits()
    {
        return mFilterBits;
    }

    public void setFilterBits(int bits)
    {
        mFilterBits = bits;
    }

    /**
     * Id of the dataset selector, target list or field chooser that supplies the fields; "" for none.
     */
    public String getFieldSourceID()
    {
        return mFieldSourceId;
    }

    public void setFieldSourceID(String id)
    {
        mFieldSourceId = id == null ? "" : id;
    }
}
