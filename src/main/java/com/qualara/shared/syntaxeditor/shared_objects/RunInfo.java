package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * The syntax the host is asked to run, with its 0-based line range.
 */
public class RunInfo
{
    private String mText;
    private int mStartLine;
    private int mEndLine;

    public RunInfo(String text, int startLine, int endLine)
    {
        mText = text;
        mStartLine = startLine;
        mEndLine = endLine;
    }

    public String getText()
    {
        return mText;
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
