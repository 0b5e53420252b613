package com.qualara.uitools.ui_builder.definition;

import java.util.Vector;

/**
 * The base of combo and list boxes. The items are either static, or taken at run time from the
 * content of a target list or field chooser (variable names, value labels or a custom attribute).
 */
public abstract class ListDefinition extends ControlDefinition
{
    /**
     * What a dynamic list takes from its source control.
     */
    public enum ValueSourceType
    {
        variable_names, value_labels, custom_attribute
    }

    /**
     * One static item: title, identifier, syntax and whether it is selected by default.
     */
    public static class ListItem implements Cloneable
    {
        private String mTitle;
        private String mSyntax;
        private String mIdentifier;
        private boolean mIsDefault;

        public ListItem(String title, String syntax, String identifier)
        {
            this(title, syntax, identifier, false);
        }

        public ListItem(String title, String syntax, String identifier, boolean isDefault)
        {
            mTitle = title == null ? "" : title;
            mSyntax = syntax == null ? "" : syntax;
            mIdentifier = identifier == null ? "" : identifier;
            mIsDefault = isDefault;
        }

        public String getTitle()
        {
            return mTitle;
        }

        public String getIdentifier()
        {
            return mIdentifier;
        }

        public String getSyntax()
        {
            return mSyntax;
        }

        public void setSyntax(String syntax)
        {
            mSyntax = syntax == null ? "" : syntax;
        }

        public boolean isDefaultItem()
        {
            return mIsDefault;
        }

        public void setIsDefaultItem(boolean isDefault)
        {
            mIsDefault = isDefault;
        }

        @Override
        public Object clone()
        {
            try
            {
                return super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new InternalError(e);
            }
        }
    }

    private Vector<ListItem> mListItems = new Vector<ListItem>();
    private int mNextSuffix = 1;
    private boolean mDynamicSource = false;
    private String mTargetListId = "";
    private ValueSourceType mSourceType = ValueSourceType.variable_names;
    private boolean mUseValues = false;
    private String mCustomAttrName = "";

    protected ListDefinition(QuoteHandlingType quoteHandling)
    {
        super(quoteHandling);
    }

    /**
     * The live item list.
     */
    public Vector<ListItem> getListItems()
    {
        return mListItems;
    }

    /**
     * The next suffix for a default item id, past those of the items' ids; each call advances it.
     */
    public String getNextSuffix()
    {
        for (ListItem item : mListItems)
            mNextSuffix = Math.max(mNextSuffix, DialogDefinition.suffixAfter(item.getIdentifier(), getControlId()) + 1);
        return Integer.toString(mNextSuffix++);
    }

    public boolean isDynamicSourceType()
    {
        return mDynamicSource;
    }

    public void setDynamicSourceType(boolean dynamic)
    {
        mDynamicSource = dynamic;
    }

    /**
     * Id of the target list or field chooser that feeds a dynamic list; "" for none.
     */
    public String getTargetListId()
    {
        return mTargetListId;
    }

    public void setTargetListId(String id)
    {
        mTargetListId = id == null ? "" : id;
    }

    public ValueSourceType getSourceType()
    {
        return mSourceType;
    }

    public void setSourceType(ValueSourceType type)
    {
        mSourceType = type;
    }

    /**
     * For value-label sources: whether the values are used rather than the labels.
     */
    public boolean getUseValues()
    {
        return mUseValues;
    }

    public void setUseValues(boolean useValues)
    {
        mUseValues = useValues;
    }

    public String getCustomAttrName()
    {
        return mCustomAttrName;
    }

    public void setCustomAttrName(String name)
    {
        mCustomAttrName = name == null ? "" : name;
    }

    @Override
    public Object clone()
    {
        ListDefinition copy = (ListDefinition) super.clone();
        copy.mListItems = new Vector<ListItem>();
        for (ListItem item : mListItems)
            copy.mListItems.add((ListItem) item.clone());
        return copy;
    }
}
