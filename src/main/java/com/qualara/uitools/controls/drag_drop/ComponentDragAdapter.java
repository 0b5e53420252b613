package com.qualara.uitools.controls.drag_drop;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

/**
 * Drags the data of a source component over a DragPane: a press and a move start the drag, the
 * image follows the mouse, and the release drops the data where the mouse is.
 */
public abstract class ComponentDragAdapter extends DragDropAdapter {

    /** Mouse travel, in pixels, that turns a press into a drag. */
    private static final int DRAG_THRESHOLD = 3;

    protected DragPane mDragPane;
    protected String mSourceId;
    private Point mPressPoint;
    private boolean mDragging = false;

    public ComponentDragAdapter(DragPane dragPane, String sourceId) {
        mDragPane = dragPane;
        mSourceId = sourceId;
    }

    /**
     * Sets mTransferData to the data the drag carries.
     */
    protected abstract void acquireTransferData();

    @Override
    public void mousePressed(MouseEvent e) {
        mPressPoint = e.getPoint();
        mDragging = false;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!mDragging && mPressPoint != null && mPressPoint.distance(e.getPoint()) >= DRAG_THRESHOLD) {
            mDragging = true;
            startDrag(e);
        }
        if (mDragging) {
            mDragPane.setDragPoint(toPane(e));
            mDragPane.repaint();
            mDragPane.dragOver(this);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        mPressPoint = null;
        if (!mDragging) {
            return;
        }
        mDragging = false;
        Point screen = e.getPoint();
        SwingUtilities.convertPointToScreen(screen, e.getComponent());
        mDragPane.setVisible(false);
        mDragPane.setDragImage(null, false);
        mDragPane.setDragPoint(null);
        if (mTransferData != null) {
            mDragPane.fireDropEvent(new DropEvent(e.getComponent(), screen, this));
        }
        mTransferData = null;
    }

    /**
     * Shows the source's image on the drag pane at the mouse.
     */
    protected void startDrag(MouseEvent e) {
        if (mTransferData == null) {
            acquireTransferData();
        }
        mDragPane.setDragImage(getDragImage(e.getComponent()), false);
        mDragPane.setDragPoint(toPane(e));
        mDragPane.setVisible(true);
        mDragPane.repaint();
    }

    /**
     * @return a half-transparent picture of the component
     */
    protected BufferedImage getDragImage(Component comp) {
        BufferedImage image = new BufferedImage(Math.max(comp.getWidth(), 1), Math.max(comp.getHeight(), 1),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        comp.paint(g);
        g.dispose();
        return image;
    }

    private Point toPane(MouseEvent e) {
        return SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), mDragPane);
    }
}
