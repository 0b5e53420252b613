package com.qualara.uitools.ui_builder.definition;

/**
 * A text field whose value is parsed as the parse type.
 */
public class EditCtrlDefinition extends ValueControlDefinition
{
    public enum DisplayType
    {
        textBox, Spinner
    }

    /**
     * How a value is parsed; also the type of a spinner.
     */
    public enum ParseType
    {
        integer, number, string, variableName, newDatasetName, date, time, timestamp
    }

    private ParseType mParseType;
    private DisplayType mDisplayType = DisplayType.textBox;
    private int mNumCols = 0;
    private boolean mPasswordField = false;
    private boolean mEncryptSyntax = false;

    public EditCtrlDefinition(ParseType parseType, QuoteHandlingType quoteHandling)
    {
        super(quoteHandling);
        mParseType = parseType;
    }

    public ParseType getParseType()
    {
        return mParseType;
    }

    public void setParseType(ParseType type)
    {
        mParseType = type;
    }

    public DisplayType getDisplayType()
    {
        return mDisplayType;
    }

    public void setDisplayType(DisplayType type)
    {
        mDisplayType = type;
    }

    /**
     * The width in columns; 0 for the default width.
     */
    public int getNumCols()
    {
        return mNumCols;
    }

    public void setNumCols(int cols)
    {
        mNumCols = cols;
    }

    public boolean isPasswordField()
    {
        return mPasswordField;
    }

    public void setIsPasswordField(boolean password)
    {
        mPasswordField = password;
    }

    /**
     * For password fields: whether the value goes into the syntax encrypted.
     */
    public boolean encryptSyntax()
    {
        return mEncryptSyntax;
    }

    public void setEncryptSyntax(boolean encrypt)
    {
        mEncryptSyntax = encrypt;
    }
}
