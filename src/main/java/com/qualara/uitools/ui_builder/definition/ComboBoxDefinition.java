package com.qualara.uitools.ui_builder.definition;

/**
 * A drop-down list; an editable one also takes free text.
 */
public class ComboBoxDefinition extends ListDefinition
{
    private boolean mEditable = false;

    public ComboBoxDefinition(QuoteHandlingType quoteHandling)
    {
        super(quoteHandling);
    }

    public boolean isEditable()
    {
        return mEditable;
    }

    public void setEditable(boolean editable)
    {
        mEditable = editable;
    }
}
