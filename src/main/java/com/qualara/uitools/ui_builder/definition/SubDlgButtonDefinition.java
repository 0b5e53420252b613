package com.qualara.uitools.ui_builder.definition;

/**
 * A button that opens a sub-dialog; it owns the sub-dialog's definition.
 */
public class SubDlgButtonDefinition extends ControlDefinition
{
    private DialogDefinition mDialogDefinition;

    /**
     * A button owning a new sub-dialog of the parent with its one (tabless) panel, which the
     * builder reads before the sub-dialog is ever opened.
     */
    public SubDlgButtonDefinition(DialogDefinition parent)
    {
        mDialogDefinition = new DialogDefinition(parent, parent.getAppType());
        mDialogDefinition.addPanel(new PanelDefinition(), -1);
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
