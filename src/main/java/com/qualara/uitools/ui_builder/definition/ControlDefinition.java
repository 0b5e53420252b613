package com.qualara.uitools.ui_builder.definition;

/**
 * The base of all real controls: the syntax fragment substituted for %%controlId%% in the dialog
 * template, and how quotes inside the value are escaped.
 */
public abstract class ControlDefinition extends PanelElementDefinition
{
    /**
     * How quotes in a control's value are escaped when the value sits inside quotes.
     */
    public enum QuoteHandlingType
    {
        Syntax, Python, R, None
    }

    private String mControlSyntax = DialogDefinition.getSelfValue();
    private QuoteHandlingType mQuoteHandleType;

    protected ControlDefinition()
    {
        this(QuoteHandlingType.Syntax);
    }

    protected ControlDefinition(QuoteHandlingType quoteHandling)
    {
        mQuoteHandleType = quoteHandling == null ? QuoteHandlingType.Syntax : quoteHandling;
    }

    /**
     * The fragment for this control; it may hold %%ThisValue%% and other %%id%% tokens.
     */
    public String getControlSyntax()
    {
        return mControlSyntax;
    }

    public void setControlSyntax(String syntax)
    {
        mControlSyntax = syntax == null ? "" : syntax;
    }

    public QuoteHandlingType getQuoteHandleType()
    {
        return mQuoteHandleType;
    }

    public void setQuoteHandleType(QuoteHandlingType type)
    {
        mQuoteHandleType = type;
    }
}
