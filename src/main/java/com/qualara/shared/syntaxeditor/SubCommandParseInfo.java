/*
 * Pairs a vocabulary subcommand with its span in the document and a flag for parsing a parameter
 * in parentheses.
 */
package com.qualara.shared.syntaxeditor;

/**
 * A subcommand found in a block.
 */
class SubCommandParseInfo extends SyntaxCommandParseBase
{
    private SyntaxSubCommand mSubCommand;
    private boolean mParsingParensParam;

    SubCommandParseInfo(SyntaxSubCommand subCommand)
    {
        mSubCommand = subCommand;
    }

    String[] getMasterCmdParts()
    {
        // The first spelling; SyntaxSubCommand adds its id as a name when it has none, so this
        // list is never empty.
        return mSubCommand.getAllNames().get(0);
    }

    SyntaxSubCommand getSyntaxSubCommand()
    {
        return mSubCommand;
    }

    boolean isParsingParensParam()
    {
        return mParsingParensParam;
    }

    void setParsingParensParam(boolean parsingParensParam)
    {
        mParsingParensParam = parsingParensParam;
    }
}
