/*
 * Drives a drag from a label to a drop pane set as a frame's glass pane. Press, drag and release
 * mouse events are dispatched on the EDT. The test then checks that of two registered drop
 * listeners, just the one whose canDrop accepts the transfer data receives the drop event. That
 * event must carry the data, the source label and the release point in screen coordinates.
 */
package com.qualara.uitools.controls.drag_drop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DragPaneTest {

    /** A drop target that takes only what it accepts and keeps the last drop. */
    static class Target implements IDropListener {
        /**
         * Compared by equals with the adapter's transfer data in canDrop.
         */
        final Object mAccepts;
        /**
         * Holds the last event passed to itemDropped, and stays null when nothing was dropped on
         * this target.
         */
        DropEvent mDrop;

        Target(Object accepts) {
            mAccepts = accepts;
        }

        public boolean canDrop(DragDropAdapter adapter) {
            return mAccepts.equals(adapter.getTransferData());
        }

        public Cursor dragItemOver(Point screenPoint, DragDropAdapter adapter) {
            // The cursor returned here is not checked by the test.
            return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        }

        public void itemDropped(DropEvent event) {
            mDrop = event;
        }
    }

    @Test
    void draggingASourceDeliversADropEventToTheTargetsThatTakeIt() throws Exception {
        Target taker = new Target("tool");
        Target refuser = new Target("other");
        // A one-element array lets the lambda hand the label to the assertions that run after
        // invokeAndWait.
        JLabel[] source = new JLabel[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            DragPane pane = new DragPane();
            frame.setGlassPane(pane);
            pane.addDropListener(taker);
            pane.addDropListener(refuser);
            source[0] = new JLabel("Check Box");
            frame.add(source[0]);
            frame.setSize(200, 100);
            frame.setVisible(true);

            // The anonymous subclass supplies "tool" as transfer data, which matches taker and not
            // refuser.
            ComponentDragAdapter adapter = new ComponentDragAdapter(pane, "palette") {
                protected void acquireTransferData() {
                    mTransferData = "tool";
                }
            };
            source[0].addMouseListener(adapter);
            source[0].addMouseMotionListener(adapter);
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED }) {
                // The press is at 5,5 and the drag and release are at 30,30, in label coordinates.
                int at = id == MouseEvent.MOUSE_PRESSED ? 5 : 30;
                source[0].dispatchEvent(new MouseEvent(source[0], id, System.currentTimeMillis(),
                        MouseEvent.BUTTON1_DOWN_MASK, at, at, 1, false, MouseEvent.BUTTON1));
            }
            // The frame is disposed inside the same EDT block; by then the drop has already been
            // recorded in the targets.
            frame.dispose();
        });

        assertNotNull(taker.mDrop);
        assertNull(refuser.mDrop);
        assertEquals("tool", taker.mDrop.getTransferData());
        assertEquals(source[0], taker.mDrop.getSource());
        // The expected drop location is the release point converted from the label's coordinates
        // to screen coordinates.
        Point expected = new Point(30, 30);
        SwingUtilities.convertPointToScreen(expected, source[0]);
        assertEquals(expected, taker.mDrop.getDropLocation());
    }
}
