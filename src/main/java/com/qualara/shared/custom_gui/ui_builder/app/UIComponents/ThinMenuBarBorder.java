/*
 * Draws a one-pixel line in a fixed colour along the bottom row of a component, and its insets
 * reserve exactly that row so content never covers the line.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Menu bar border: a single line of the given colour along the bottom edge.
 */
public class ThinMenuBarBorder implements Border {

    private Color mColor;

    public ThinMenuBarBorder(Color color) {
        mColor = color;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(mColor);
        // Both ends sit on the last row inside the area; for a 100 by 20 area at the origin the
        // line runs from (0,19) to (99,19).
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, 1, 0);
    }

    public boolean isBorderOpaque() {
        return mColor != null;
    }
}
