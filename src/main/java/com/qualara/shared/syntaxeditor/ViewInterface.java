package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

/**
 * What the editor keeps per line: its place in a command block, nesting level, parse result,
 * errors, collapsed text, bookmark and breakpoint. Implemented by the line views.
 */
public interface ViewInterface
{
    int getStartOffset();

    int getEndOffset();

    SyntaxHighlightDocument.LINE_TYPE getLineType();

    void setType(SyntaxHighlightDocument.LINE_TYPE type);

    void clearLineType();

    int getLevel();

    void setLevel(int level);

    boolean isStartLevel();

    void setStartLevel(boolean startLevel);

    double getBlockID();

    void setBlockID(double blockID);

    LineErrorInfo getLineErrorInfo();

    void setLineErrorInfo(LineErrorInfo errorInfo);

    void addErrors(LineErrorInfo errorInfo);

    void clearErrors();

    void clearSecondaryErrors();

    boolean hasNormalErrors();

    CommandParseInfo getCommandParseInfo();

    void setCommandParseInfo(CommandParseInfo commandParseInfo);

    String getCommandName();

    String getCommandID();

    boolean isCollpased();

    void collapse(String rawText, int numLines);

    String getCollapsedText();

    int getNumLinesCollapsed();

    void removeCollapsed();

    boolean hasBookmark();

    /**
     * @return the bookmark id, -1 when none
     */
    int getBookmarkNum();

    BookmarkInfo getBookmarkInfo();

    void setBookmarkInfo(BookmarkInfo bookmarkInfo);

    void setBookmarkID(int id);

    void clearBookMark();

    boolean hasBreakPoint();

    void setBreakpoint(boolean breakpoint);

    void toggleBreakpoint();

    void clearBreakpoint();

    void setHighlighted(boolean highlighted);
}
