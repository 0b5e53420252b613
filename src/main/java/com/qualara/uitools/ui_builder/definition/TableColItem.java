/*
 * Holds the settings of one table column as plain values. The id and index are fixed when the item
 * is built; everything else changes through setters, and each string setter turns null into "".
 * getDelimiter is the only derived value: it prefers the custom separator text and otherwise uses
 * the text DialogDefinition gives for the separator type. clone makes a field-by-field copy, which
 * shares only strings, enums and primitives with the original, so changing the copy leaves the
 * original unchanged.
 */
package com.qualara.uitools.ui_builder.definition;

import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;

/**
 * One column of a table control. A custom separator text is kept beside a blank separator type;
 * a width of Integer.MAX_VALUE means no width.
 */
public class TableColItem implements Cloneable
{
    public enum ColContentType
    {
        VarName, Real, Integer, String
    }

    private final String mColId;
    private final int mColIndex;
    private String mColName = "";
    private String mColSyntax = DialogDefinition.getSelfValue();
    private int mColWidth = java.lang.Integer.MAX_VALUE;
    private ColContentType mContentType = ColContentType.String;
    private String mDefaultValue = "";
    /**
     * Has no default of its own: it holds whatever the constructor or setter last passed, null
     * included.
     */
    private QuoteHandlingType mQuoteType;
    private boolean mQuoted = false;
    private SeparatorType mSeparatorType = SeparatorType.blank;
    private String mSepTypeCustom = "";

    public TableColItem(String colId, int columnIndex, QuoteHandlingType quoteType)
    {
        mColId = colId;
        mColIndex = columnIndex;
        mQuoteType = quoteType;
    }

    public String getColId()
    {
        return mColId;
    }

    public int getColIndex()
    {
        return mColIndex;
    }

    public String getColName()
    {
        return mColName;
    }

    public void setColName(String name)
    {
        mColName = name == null ? "" : name;
    }

    public String getColSyntax()
    {
        return mColSyntax;
    }

    public void setColSyntax(String syntax)
    {
        // A null argument gives "", not the initial self value, so restoring the default means
        // passing DialogDefinition.getSelfValue() explicitly.
        mColSyntax = syntax == null ? "" : syntax;
    }

    public int getColWidth()
    {
        return mColWidth;
    }

    public void setColWidth(int width)
    {
        mColWidth = width;
    }

    public ColContentType getContentType()
    {
        return mContentType;
    }

    public void setContentType(ColContentType type)
    {
        mContentType = type;
    }

    public String getDefaultValue()
    {
        return mDefaultValue;
    }

    public void setDefaultValue(String value)
    {
        mDefaultValue = value == null ? "" : value;
    }

    public QuoteHandlingType getQuoteType()
    {
        return mQuoteType;
    }

    public void setQuoteType(QuoteHandlingType type)
    {
        mQuoteType = type;
    }

    public boolean isQuoted()
    {
        return mQuoted;
    }

    public void setQuoted(boolean quoted)
    {
        mQuoted = quoted;
    }

    public SeparatorType getSeparatorType()
    {
        return mSeparatorType;
    }

    public void setSeparatorType(SeparatorType type)
    {
        mSeparatorType = type;
    }

    public String getSepTypeCustom()
    {
        return mSepTypeCustom;
    }

    /**
     * The text between several values of the column: the custom separator, else the separator type's.
     */
    public String getDelimiter()
    {
        // A custom text of ";" wins even when the type is blank and gives ";"; with the custom
        // text "" the result is DialogDefinition.separator(mSeparatorType).
        return mSepTypeCustom.length() > 0 ? mSepTypeCustom : DialogDefinition.separator(mSeparatorType);
    }

    public void setSepTypeCustom(String text)
    {
        mSepTypeCustom = text == null ? "" : text;
    }

    @Override
    public Object clone()
    {
        try
        {
            // This cannot throw because the class implements Cloneable; InternalError covers that
            // unreachable case.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }
}
