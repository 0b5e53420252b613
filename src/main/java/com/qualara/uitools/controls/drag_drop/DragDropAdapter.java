package com.qualara.uitools.controls.drag_drop;

import javax.swing.event.MouseInputAdapter;

/**
 * Mouse handling of a drag source; the data it drags is held in mTransferData.
 */
public abstract class DragDropAdapter extends MouseInputAdapter {

    protected Object mTransferData;

    public Object getTransferData() {
        return mTransferData;
    }
}
