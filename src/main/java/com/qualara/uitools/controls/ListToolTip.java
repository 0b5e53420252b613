/*
 * Keeps one row index and, on each size query or paint, asks the list's renderer for a fresh
 * component for that row. The preferred size is that component's size plus the tooltip's insets,
 * and painting stamps the component into the area inside the insets through the renderer pane.
 */
package com.qualara.uitools.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListCellRenderer;

/**
 * A tooltip that shows a whole list row, drawn by the list's own renderer, so a row cut off by
 * the list's width can still be read.
 */
@SuppressWarnings("serial")
public class ListToolTip extends JToolTip {

    private final JList<?> mList;
    private final CellRendererPane mRendererPane = new CellRendererPane();
    private int mListIndex = -1;

    public ListToolTip(JList<?> list) {
        mList = list;
        add(mRendererPane);
    }

    /**
     * Shows the given row from now on; -1 shows nothing.
     */
    public void initTooltip(int row) {
        // An index at or past the end of the model becomes -1, so later calls never ask the model
        // for a missing row. Any other negative index is kept, and it still shows nothing because
        // the size and paint checks test for < 0.
        mListIndex = row < mList.getModel().getSize() ? row : -1;
    }

    public int getListIndex() {
        return mListIndex;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Component getRowComponent() {
        ListCellRenderer renderer = mList.getCellRenderer();
        Object value = mList.getModel().getElementAt(mListIndex);
        // The row is rendered as neither selected nor focused, so the tip shows its plain look.
        return renderer.getListCellRendererComponent(mList, value, mListIndex, false, false);
    }

    @Override
    public Dimension getPreferredSize() {
        if (mListIndex < 0) {
            return new Dimension(0, 0);
        }
        Dimension size = getRowComponent().getPreferredSize();
        Insets insets = getInsets();
        return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (mListIndex < 0) {
            return;
        }
        Insets insets = getInsets();
        Component row = getRowComponent();
        // The final true makes the pane validate the row component before painting it.
        mRendererPane.paintComponent(g, row, this, insets.left, insets.top,
                getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom, true);
    }
}
