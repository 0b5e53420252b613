package com.qualara.uitools.controls.drag_drop;

import java.awt.Cursor;
import java.awt.Point;

/**
 * A drop target registered with a DragPane. Points are screen coordinates.
 */
public interface IDropListener {

    /** @return true when this target takes the adapter's data */
    boolean canDrop(DragDropAdapter adapter);

    /** @return the cursor to show at the point, or null when the point is not over this target */
    Cursor dragItemOver(Point screenPoint, DragDropAdapter adapter);

    /** The data was dropped; the target checks whether the drop location is its own. */
    void itemDropped(DropEvent event);
}
