/*
 * Holds one swatch's colour, fixed size, grid row and column, and movable location. getBounds
 * joins location and size into the rectangle the picker paints and hit-tests. Size and location
 * are copied on the way in, so later changes to the caller's objects do not move or resize the
 * swatch.
 */
package com.qualara.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * One colour swatch of a ColorMenuPicker: its colour, size, grid cell and location in the picker.
 */
public class ColorItemDescriptor {

    private final Dimension mSize;
    private final int mRow;
    private final int mColumn;
    private Color mColor;
    private Point mLocation = new Point(0, 0);

    public ColorItemDescriptor(Dimension size, int row, int column, Color color) {
        mSize = new Dimension(size);
        mRow = row;
        mColumn = column;
        mColor = color;
    }

    public void setLocation(Point location) {
        mLocation = new Point(location);
    }

    Rectangle getBounds() {
        return new Rectangle(mLocation, mSize);
    }

    Color getColor() {
        return mColor;
    }

    void setColor(Color color) {
        mColor = color;
    }
}
