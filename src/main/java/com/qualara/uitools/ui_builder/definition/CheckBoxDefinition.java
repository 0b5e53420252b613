package com.qualara.uitools.ui_builder.definition;

/**
 * A check box: the syntax for the checked and for the unchecked state, and its default state. The
 * runtime sees the pair as "checked±unchecked".
 */
public class CheckBoxDefinition extends ControlDefinition
{
    private String mCheckedSyntax = "";
    private String mUncheckedSyntax = "";
    private boolean mDefaultState = false;

    public String getCheckedSyntax()
    {
        return mCheckedSyntax;
    }

    public void setCheckedSyntax(String syntax)
    {
        mCheckedSyntax = syntax == null ? "" : syntax;
    }

    public String getUncheckedSyntax()
    {
        return mUncheckedSyntax;
    }

    public void setUncheckedSyntax(String syntax)
    {
        mUncheckedSyntax = syntax == null ? "" : syntax;
    }

    public boolean getDefaultState()
    {
        return mDefaultState;
    }

    public void setDefaultState(boolean checked)
    {
        mDefaultState = checked;
    }

    /**
     * The same state as getDefaultState.
     */
    public boolean getChecked()
    {
        return mDefaultState;
    }

    public void setChecked(boolean checked)
    {
        mDefaultState = checked;
    }
}
