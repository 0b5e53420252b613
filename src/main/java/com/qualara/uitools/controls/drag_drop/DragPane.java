package com.qualara.uitools.controls.drag_drop;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The glass pane of a window that drags: it paints the drag image at the drag point, asks the
 * drop listeners for the cursor while dragging, and hands them the drop.
 */
@SuppressWarnings("serial")
public class DragPane extends JComponent {

    private final List<IDropListener> mListeners = new ArrayList<IDropListener>();
    private Image mDragImage;
    private Point mDragPoint;
    private Point mImageHotSpot;

    public DragPane() {
        setOpaque(false);
    }

    public void addDropListener(IDropListener listener) {
        mListeners.add(listener);
    }

    /**
     * Removes every listener that is an instance of the class.
     */
    public void removeAllDropListener(Class<?> listenerClass) {
        mListeners.removeIf(listenerClass::isInstance);
    }

    /**
     * @param repaintNow true to repaint the pane at once
     */
    public void setDragImage(Image image, boolean repaintNow) {
        mDragImage = image;
        if (repaintNow) {
            repaint();
        }
    }

    /**
     * @param point the drag point in this pane's coordinates, or null
     */
    public void setDragPoint(Point point) {
        mDragPoint = point;
    }

    /**
     * @return the point inside the dragged image that the drag holds it by; (0,0) when unset
     */
    public Point getImageHotSpot() {
        return mImageHotSpot == null ? new Point(0, 0) : new Point(mImageHotSpot);
    }

    public void setImageHotSpot(Point hotSpot) {
        mImageHotSpot = hotSpot;
    }

    /**
     * Sets the cursor the listener under the drag point asks for.
     */
    public void dragOver(DragDropAdapter adapter) {
        Cursor cursor = null;
        if (mDragPoint != null) {
            Point screen = new Point(mDragPoint);
            SwingUtilities.convertPointToScreen(screen, this);
            for (IDropListener listener : new ArrayList<IDropListener>(mListeners)) {
                cursor = listener.dragItemOver(new Point(screen), adapter);
                if (cursor != null) {
                    break;
                }
            }
        }
        setCursor(cursor);
    }

    /**
     * Hands the drop to every listener that takes the dragged data.
     */
    public void fireDropEvent(DropEvent event) {
        for (IDropListener listener : new ArrayList<IDropListener>(mListeners)) {
            if (listener.canDrop(event.getDragSourceAdapter())) {
                listener.itemDropped(event);
            }
        }
        setCursor(null);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (mDragImage != null && mDragPoint != null) {
            Point hotSpot = getImageHotSpot();
            g.drawImage(mDragImage, mDragPoint.x - hotSpot.x, mDragPoint.y - hotSpot.y, this);
        }
    }
}
