package com.qualara.uitools.ui_builder.definition;

/**
 * The read-only help text area of a dialog; it always has the reserved id sTextAreaId. The text of
 * a bundle (non-compatibility) dialog comes from its resource bundle.
 */
public class TextAreaDefinition extends ControlDefinition
{
    public static final String sTextAreaId = "__textarea__";

    private final boolean mIsBundle;

    public TextAreaDefinition(boolean isBundle)
    {
        mIsBundle = isBundle;
        setControlId(sTextAreaId);
    }

    public boolean isBundle()
    {
        return mIsBundle;
    }
}
