package com.qualara.uitools.ui_builder.definition;

/**
 * The source variable list; fields are moved or copied from it into target lists.
 */
public class SrcListDefinition extends VarListDefinition
{
    public enum TransferOp
    {
        move, copy
    }

    private TransferOp mTransferOp = TransferOp.move;

    public TransferOp getTransferOp()
    {
        return mTransferOp;
    }

    public void setTransferOp(TransferOp op)
    {
        mTransferOp = op;
    }
}
