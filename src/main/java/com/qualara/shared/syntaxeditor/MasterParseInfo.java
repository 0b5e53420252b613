/*
 * Collects what one parse pass finds, keyed by line number: the command on a line, its errors, the
 * parsed lines, each line's nesting level and whether it opens that level, plus auto-complete
 * state. Normal and nesting errors go through one private addError and differ only in the
 * secondary flag on each detail. The getters hand out the command map itself and live key sets, so
 * callers see later additions.
 */
package com.qualara.shared.syntaxeditor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

/**
 * The result of a parse pass: commands, errors and nesting levels per line, and what
 * auto-complete should offer.
 */
class MasterParseInfo
{
    private HashMap<Integer, CommandParseInfo> mCommandNameMap = new HashMap<Integer, CommandParseInfo>();
    /**
     * Sorted by line so doesBlockHaveError can take a range of lines.
     */
    private TreeMap<Integer, LineErrorInfo> mErrors = new TreeMap<Integer, LineErrorInfo>();
    /**
     * Keeps lines in the order first added; a line added twice appears once.
     */
    private LinkedHashSet<Integer> mParsedLines = new LinkedHashSet<Integer>();
    private TreeMap<Integer, Integer> mLevels = new TreeMap<Integer, Integer>();
    private HashMap<Integer, Boolean> mStartLevels = new HashMap<Integer, Boolean>();
    private AutoCompleteInfo mAutoCompleteInfo = new AutoCompleteInfo();

    void addCommandBlock(int lineNum, CommandParseInfo commandParseInfo)
    {
        mCommandNameMap.put(lineNum, commandParseInfo);
    }

    void addError(int lineNum, int startLineOffset, int endLineOffset, String msg)
    {
        addError(lineNum, startLineOffset, endLineOffset, msg, false);
    }

    /**
     * A nesting error from the secondary pass.
     */
    void addLoopError(int lineNum, int startLineOffset, int endLineOffset, String msg)
    {
        addError(lineNum, startLineOffset, endLineOffset, msg, true);
    }

    private void addError(int lineNum, int startLineOffset, int endLineOffset, String msg, boolean secondary)
    {
        // One LineErrorInfo per line, made on its first error; later errors on that line join it.
        LineErrorInfo info = mErrors.get(lineNum);
        if (info == null)
        {
            info = new LineErrorInfo();
            mErrors.put(lineNum, info);
        }
        info.addError(startLineOffset, endLineOffset, msg, secondary);
    }

    void addParsedLine(int lineNum)
    {
        mParsedLines.add(lineNum);
    }

    boolean doesBlockHaveError(SyntaxBlock block)
    {
        return !mErrors.subMap(block.getStartLine(), true, block.getEndLine(), true).isEmpty();
    }

    HashMap<Integer, CommandParseInfo> getCommandNameMap()
    {
        return mCommandNameMap;
    }

    Set<Integer> getErrorKeySet()
    {
        return mErrors.keySet();
    }

    LineErrorInfo getErrorLineInfo(int lineNum)
    {
        return mErrors.get(lineNum);
    }

    Iterator<Integer> getParsedLinesIterator()
    {
        return mParsedLines.iterator();
    }

    AutoCompleteInfo getAutoCompleteInfo()
    {
        return mAutoCompleteInfo;
    }

    void setAutoCompleteCommandName()
    {
        mAutoCompleteInfo.setAutoCompleteLevel(AUTO_COMPLETE_LEVEL.command);
    }

    Set<Integer> getLevelKeySet()
    {
        return mLevels.keySet();
    }

    int getLevel(int lineNum)
    {
        Integer level = mLevels.get(lineNum);
        // Lines without a recorded level count as level 0.
        return level != null ? level : 0;
    }

    boolean isStartLevel(int lineNum)
    {
        // Lines with no entry answer false.
        return Boolean.TRUE.equals(mStartLevels.get(lineNum));
    }

    /**
     * @param in true on the first line of a block that opens the level
     */
    void setLevel(int lineNum, int level, boolean in)
    {
        mLevels.put(lineNum, level);
        // Level and start flag are written together, so every line in mLevels also has a start
        // flag.
        mStartLevels.put(lineNum, in);
    }
}
