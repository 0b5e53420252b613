/*
 * Carries parse state from one line of a block to the next: a stack, the subcommand and parameter
 * last in effect, and whether the command is a comment.
 */
package com.qualara.shared.syntaxeditor;

import java.util.Stack;

/**
 * The parse state carried from one line of a block to the next.
 */
class PreviousParseInfo
{
    /**
     * Each instance starts with its own empty stack; setStack keeps the given stack itself, so the
     * caller and this object share it.
     */
    private Stack mStack = new Stack();
    private SubCommandParseInfo mSubCmdParseInfo;
    private ParameterParseInfo mParameterParseInfo;
    private boolean mCommentCommand;

    Stack getStack()
    {
        return mStack;
    }

    void setStack(Stack stack)
    {
        mStack = stack;
    }

    SubCommandParseInfo getSubCmdParseInfo()
    {
        return mSubCmdParseInfo;
    }

    void setSubCmdParseInfo(SubCommandParseInfo subCmdParseInfo)
    {
        mSubCmdParseInfo = subCmdParseInfo;
    }

    ParameterParseInfo getParamaterParseInfo()
    {
        return mParameterParseInfo;
    }

    void setParameterParseInfo(ParameterParseInfo parameterParseInfo)
    {
        mParameterParseInfo = parameterParseInfo;
    }

    boolean isCommentCommand()
    {
        return mCommentCommand;
    }

    void setIsCommentCommand(boolean commentCommand)
    {
        mCommentCommand = commentCommand;
    }
}
