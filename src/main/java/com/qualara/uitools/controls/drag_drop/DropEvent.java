package com.qualara.uitools.controls.drag_drop;

import java.awt.Component;
import java.awt.Point;
import java.util.EventObject;

/**
 * A drop at a screen point of the data a DragDropAdapter dragged from a source component.
 */
@SuppressWarnings("serial")
public class DropEvent extends EventObject {

    private final Point mScreenPoint;
    private final DragDropAdapter mAdapter;
    private final Object mTransferData;

    public DropEvent(Component source, Point screenPoint, DragDropAdapter adapter) {
        super(source);
        mScreenPoint = new Point(screenPoint);
        mAdapter = adapter;
        mTransferData = adapter.getTransferData();
    }

    /**
     * @return a copy of the screen point, so each listener may convert it in place
     */
    public Point getDropLocation() {
        return new Point(mScreenPoint);
    }

    /**
     * @return the data the adapter held when the drop happened
     */
    public Object getTransferData() {
        return mTransferData;
    }

    public DragDropAdapter getDragSourceAdapter() {
        return mAdapter;
    }
}
