/*
 * Holds the colour and bold, italic and underline flags of one highlighting category as plain
 * mutable fields; a new instance starts black with all three flags false.
 */
package com.qualara.shared.syntaxeditor.shared_objects;

import java.awt.Color;

/**
 * Colour and style of one highlighting category.
 */
public class FontState
{
    private Color mColor = Color.BLACK;
    private boolean mBold;
    private boolean mItalic;
    private boolean mUnderline;

    public Color getColor()
    {
        return mColor;
    }

    /**
     * Stores the reference as given, null included, so getColor can return null after such a call.
     */
    public void setColor(Color color)
    {
        mColor = color;
    }

    public boolean isBold()
    {
        return mBold;
    }

    public void setBold(boolean bold)
    {
        mBold = bold;
    }

    public boolean isItalic()
    {
        return mItalic;
    }

    public void setItalic(boolean italic)
    {
        mItalic = italic;
    }

    public boolean isUnderline()
    {
        return mUnderline;
    }

    public void setUnderline(boolean underline)
    {
        mUnderline = underline;
    }
}
