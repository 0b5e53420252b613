package com.qualara.uitools.ui_builder.definition;

/**
 * A button that opens a sub-dialog; it owns the sub-dialog's definition.
 */
public class SubDlgButtonDefinition extends ControlDefinition
{
    private DialogDefinition mDialogDefinition;

    public SubDlgButtonDefinition(DialogDefinition parent)
    {
        mDialogDefinition = new DialogDefinition(parent, parent.getAppType());
    }

    public DialogDefinition getDialogDefinition()
    {
        return mDialogDefinition;
    }

    public void setDialogDefinition(DialogDefinition dialog)
    {
        mDialogDefinition = dialog;
    }

    /**
     * A copy owning a deep copy of the sub-dialog, with the same parent.
     */
    @Override
    public Object clone()
    {
        SubDlgButtonDefinition copy = (SubDlgButtonDefinition) super.clone();
        copy.mDialogDefinition = mDialogDefinition.copy(mDialogDefinition.getParentDefinition());
        return copy;
    }
}
