package com.qualara.shared.syntaxeditor.private_objects;

/**
 * A range of 0-based line numbers, both ends included.
 */
public class LineRange
{
    private int mStartLine;
    private int mEndLine;

    public LineRange(int startLine, int endLine)
    {
        mStartLine = startLine;
        mEndLine = endLine;
    }

    public int getStartLine()
    {
        return mStartLine;
    }

    public int getEndLine()
    {
        return mEndLine;
    }
}
