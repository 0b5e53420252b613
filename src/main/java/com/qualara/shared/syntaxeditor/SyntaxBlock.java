/*
 * Holds a command block's document offsets and its first and last line numbers; the offsets can be
 * moved later while the line numbers stay fixed.
 */
package com.qualara.shared.syntaxeditor;

/**
 * A block of lines that makes up one command: its document offsets and its line numbers.
 */
public class SyntaxBlock
{
    private int mStartDocOffset;
    private int mEndDocOffset;
    private int mStartLine;
    private int mEndLine;

    public SyntaxBlock(int startDocOffset, int endDocOffset, int startLine, int endLine)
    {
        mStartDocOffset = startDocOffset;
        mEndDocOffset = endDocOffset;
        mStartLine = startLine;
        mEndLine = endLine;
    }

    public int getStartDocOffset()
    {
        return mStartDocOffset;
    }

    public int getEndDocOffset()
    {
        return mEndDocOffset;
    }

    public int getStartLine()
    {
        return mStartLine;
    }

    public int getEndLine()
    {
        return mEndLine;
    }

    public int getNumLines()
    {
        return mEndLine - mStartLine + 1;
    }

    public boolean containsLineNumber(int lineNum)
    {
        // Inclusive at both ends, matching getNumLines.
        return lineNum >= mStartLine && lineNum <= mEndLine;
    }

    public void updateStartEndPos(int startDocOffset, int endDocOffset)
    {
        // Only the offsets change; the start and end lines keep their values.
        mStartDocOffset = startDocOffset;
        mEndDocOffset = endDocOffset;
    }
}
