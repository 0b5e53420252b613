package com.qualara.uitools.canvas;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Paints the titles of the objects on the builder's canvas.
 */
public class CommonUtil {

    /**
     * Paints an optional icon followed by one line of text in the rectangle, vertically centred,
     * aligned to the left, the centre or the right (SwingConstants); text that does not fit ends
     * in "...". The graphics' current font and colour are used.
     */
    public static void drawIconAndText(Graphics g, JComponent comp, Rectangle bounds, Icon icon, String text,
            int alignment) {
        FontMetrics fm = g.getFontMetrics();
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        String clipped = SwingUtilities.layoutCompoundLabel(comp, fm, text == null ? "" : text, icon,
                SwingConstants.CENTER, alignment, SwingConstants.CENTER, SwingConstants.TRAILING,
                bounds, iconRect, textRect, icon == null ? 0 : 4);
        if (icon != null) {
            icon.paintIcon(comp, g, iconRect.x, iconRect.y);
        }
        g.drawString(clipped, textRect.x, textRect.y + fm.getAscent());
    }

    /**
     * Paints text word-wrapped into the rectangle, line by line from its top; lines below the
     * rectangle are left out.
     */
    public static void drawWrappedText(Graphics g, String text, Rectangle bounds, int alignment) {
        FontMetrics fm = g.getFontMetrics();
        int y = bounds.y + fm.getAscent();
        for (String paragraph : (text == null ? "" : text).split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && fm.stringWidth(candidate) > bounds.width) {
                    y = drawLine(g, fm, line.toString(), bounds, alignment, y);
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            y = drawLine(g, fm, line.toString(), bounds, alignment, y);
        }
    }

    private static int drawLine(Graphics g, FontMetrics fm, String line, Rectangle bounds, int alignment, int y) {
        if (y - fm.getAscent() + fm.getHeight() <= bounds.y + bounds.height) {
            int width = fm.stringWidth(line);
            int x = alignment == SwingConstants.CENTER ? bounds.x + (bounds.width - width) / 2
                    : alignment == SwingConstants.RIGHT ? bounds.x + bounds.width - width : bounds.x;
            g.drawString(line, x, y);
        }
        return y + fm.getHeight();
    }
}
