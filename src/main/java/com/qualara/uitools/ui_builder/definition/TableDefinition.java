package com.qualara.uitools.ui_builder.definition;

import java.util.Vector;

/**
 * A grid control: its columns, row limits, and optionally the multiple-selection field chooser
 * (key provider) whose fields fill the key column.
 */
public class TableDefinition extends ControlDefinition
{
    private Vector<TableColItem> mColumns = new Vector<TableColItem>();
    private int mDefaultColumnSuffix = 1;
    private String mKeyProviderName = "";
    private String mKeyAttribute = "";
    private int mMinRowNum = 0;
    private int mMaxRowNum = Integer.MAX_VALUE;
    private boolean mAllowReorderRows = false;

    public TableDefinition(QuoteHandlingType quoteHandling)
    {
        super(quoteHandling);
    }

    /**
     * The live column list.
     */
    public Vector<TableColItem> getColumns()
    {
        return mColumns;
    }

    /**
     * Replaces the columns by those given (which may be the live list itself).
     */
    public void addColumns(Vector<TableColItem> columns)
    {
        mColumns = new Vector<TableColItem>(columns);
    }

    /**
     * The next suffix for a default column id; each call advances it.
     */
    public int getDefaultColumnSuffix()
    {
        return mDefaultColumnSuffix++;
    }

    /**
     * Id of the field chooser that provides the rows; "" for none.
     */
    public String getKeyProviderName()
    {
        return mKeyProviderName;
    }

    public void setKeyProviderName(String name)
    {
        mKeyProviderName = name == null ? "" : name;
    }

    /**
     * Id of the column bound to the key provider.
     */
    public String getKeyAttribute()
    {
        return mKeyAttribute;
    }

    public void setKeyAttribute(String id)
    {
        mKeyAttribute = id == null ? "" : id;
    }

    /**
     * "provider > column" for the property sheet, or "" when unlinked.
     */
    public String getLinkString()
    {
        if (mKeyProviderName.length() == 0)
            return "";
        return mKeyAttribute.length() == 0 ? mKeyProviderName : mKeyProviderName + " > " + mKeyAttribute;
    }

    public int getMinRowNum()
    {
        return mMinRowNum;
    }

    public void setMinRowNum(int rows)
    {
        mMinRowNum = rows;
    }

    public int getMaxRowNum()
    {
        return mMaxRowNum;
    }

    public void setMaxRowNum(int rows)
    {
        mMaxRowNum = rows;
    }

    public boolean isReorderRowAllowed()
    {
        return mAllowReorderRows;
    }

    public void setAllowReorderRows(boolean allow)
    {
        mAllowReorderRows = allow;
    }

    @Override
    public Object clone()
    {
        TableDefinition copy = (TableDefinition) super.clone();
        copy.mColumns = new Vector<TableColItem>();
        for (TableColItem c : mColumns)
            copy.mColumns.add((TableColItem) c.clone());
        return copy;
    }
}
