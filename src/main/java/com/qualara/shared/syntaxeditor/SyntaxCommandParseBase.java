package com.qualara.shared.syntaxeditor;

/**
 * Where a command, subcommand or parameter was found in the document.
 */
abstract class SyntaxCommandParseBase
{
    private int mStartDocOffset;
    private int mLength;

    /**
     * @return the words whose span in the text is located
     */
    abstract String[] getMasterCmdParts();

    void setInfo(int startDocOffset, int length)
    {
        mStartDocOffset = startDocOffset;
        mLength = length;
    }

    int getStartDocOffset()
    {
        return mStartDocOffset;
    }

    int getEndDocOffset()
    {
        return mStartDocOffset + mLength;
    }

    int getLength()
    {
        return mLength;
    }
}
