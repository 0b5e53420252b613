package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * A row of the error pane, filled by the host.
 */
public class ErrorInfo
{
    private String mLineNumber;
    private String mCommand;
    private String mInformation;

    /**
     * @param lineNumber the 1-based line number of the error
     */
    public ErrorInfo(String lineNumber, String command, String information)
    {
        mLineNumber = lineNumber;
        mCommand = command;
        mInformation = information;
    }

    public String getLineNumber()
    {
        return mLineNumber;
    }

    public String getCommand()
    {
        return mCommand;
    }

    public String getInformation()
    {
        return mInformation;
    }
}
