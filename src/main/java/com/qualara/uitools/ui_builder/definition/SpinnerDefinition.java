/*
 * Holds the value type of a spinner, reusing the edit control's parse types.
 */
package com.qualara.uitools.ui_builder.definition;

import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;

/**
 * A spinner of numbers or dates.
 */
public class SpinnerDefinition extends ValueControlDefinition
{
    private ParseType mSpinnerType;

    public SpinnerDefinition(ParseType type)
    {
        // Quote handling is fixed to Syntax; callers choose only the spinner type.
        super(QuoteHandlingType.Syntax);
        mSpinnerType = type;
    }

    public ParseType getSpinnerType()
    {
        return mSpinnerType;
    }

    public void setSpinnerType(ParseType type)
    {
        mSpinnerType = type;
    }
}
