package com.qualara.shared.syntaxeditor;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Draws a frame around a component to mark it active (e.g. the active pane of a split view).
 * The space of the frame is always reserved, so framing does not move the content.
 */
class ComponentFocusFramer
{
    private static final Color DEFAULT_COLOR = new Color(0, 120, 215);

    private JComponent mComponent;
    private Color mColor;
    private int mThickness;
    private boolean mFramed;
    private boolean mStopped;

    /**
     * @param id not used; callers pass -1
     */
    ComponentFocusFramer(int id, JComponent component, Color color, int thickness)
    {
        mComponent = component;
        mColor = color != null ? color : DEFAULT_COLOR;
        mThickness = thickness;
        updateBorder();
    }

    void setFramingColor(Color color)
    {
        mColor = color != null ? color : DEFAULT_COLOR;
        updateBorder();
    }

    void doFraming()
    {
        mFramed = true;
        updateBorder();
    }

    void removeFraming()
    {
        mFramed = false;
        updateBorder();
    }

    /**
     * Removes the frame until restartFraming, whatever doFraming asks meanwhile.
     */
    void stopFraming()
    {
        mStopped = true;
        updateBorder();
    }

    void restartFraming()
    {
        mStopped = false;
        updateBorder();
    }

    private void updateBorder()
    {
        Border border = mFramed && !mStopped
                ? BorderFactory.createLineBorder(mColor, mThickness)
                : BorderFactory.createEmptyBorder(mThickness, mThickness, mThickness, mThickness);
        mComponent.setBorder(border);
        mComponent.repaint();
    }
}
