/*
 * Holds what the parser learned about one command that opens a block: the SyntaxCommand it
 * matched, the words of the line that matched it, and the line number. Most queries pass straight
 * through to the SyntaxCommand. The only state that changes after construction is the sub-command
 * flag.
 */
package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A command found at the start of a block.
 */
class CommandParseInfo extends SyntaxCommandParseBase
{
    private SyntaxCommand mSyntaxCommand;
    private String[] mMatchedWords;
    private int mLineNum;
    /**
     * This is false until setFirstSubCommandFound is called, and no method sets it back.
     */
    private boolean mFirstSubCommandFound;

    /**
     * @param matchedWords the words of the line that matched one of the command's spellings
     */
    CommandParseInfo(SyntaxCommand syntaxCommand, ArrayList<String> matchedWords, int lineNum)
    {
        mSyntaxCommand = syntaxCommand;
        mLineNum = lineNum;
        mMatchedWords = new String[matchedWords.size()];
        for (int i = 0; i < mMatchedWords.length; i++)
        {
            String word = matchedWords.get(i);
            // Only the last matched word loses its trailing periods, so "END.." becomes "END"
            // while earlier words keep theirs; a last word made only of periods becomes empty.
            if (i == mMatchedWords.length - 1)
                word = word.replaceAll("\\.+$", "");
            mMatchedWords[i] = word;
        }
    }

    String[] getMasterCmdParts()
    {
        return mMatchedWords;
    }

    SyntaxCommand getSyntaxCommand()
    {
        return mSyntaxCommand;
    }

    String getCommandID()
    {
        return mSyntaxCommand.getID();
    }

    String getCommandText()
    {
        return mSyntaxCommand.getDisplayText();
    }

    ArrayList<String[]> getClosingCommandNameParts()
    {
        // Builds a new list on each call, so callers can add or remove entries without touching
        // the command's array, though the String[] elements are shared with it.
        return new ArrayList<String[]>(Arrays.asList(mSyntaxCommand.getClosingCommandNameParts()));
    }

    String getClosingCommandText()
    {
        String[][] names = mSyntaxCommand.getClosingCommandNameParts();
        // Only the first closing spelling is turned into text; a command with no closing spellings
        // gives an empty string.
        return names.length > 0 ? SyntaxCommandMaster.createNameString(true, names[0]) : "";
    }

    int getLineNum()
    {
        return mLineNum;
    }

    boolean isEndCommandRequired()
    {
        return mSyntaxCommand.isEndCommandRequired();
    }

    boolean isBlockEndRequiredCommand()
    {
        return mSyntaxCommand.isBlockEndRequiredCommand();
    }

    boolean isCommentCommand()
    {
        return SyntaxCommandMaster.isCommentCommand(mSyntaxCommand.getID());
    }

    boolean isFirstSubCommandFound()
    {
        return mFirstSubCommandFound;
    }

    void setFirstSubCommandFound()
    {
        mFirstSubCommandFound = true;
    }
}
