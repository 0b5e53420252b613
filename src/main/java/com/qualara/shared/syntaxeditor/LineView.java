/*
 * Lays out one document paragraph as a line and also stores the editor's state for that line
 * through ViewInterface, so each line's type, level, block, errors, parse result, collapse,
 * bookmark and breakpoint live on its view. Painting reads the block id: when the enclosing pane
 * is an SpssSyntaxTextPane whose selected block id equals this line's, a background band is filled
 * before the text is drawn. Errors of both passes share one LineErrorInfo and are told apart by
 * each detail's secondary flag. Null fields (errors, parse info, collapsed text, bookmark) mean
 * the line has none.
 */
package com.qualara.shared.syntaxeditor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;

import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

/**
 * The view of one line. Lines do not wrap; the view paints the selected command's background.
 */
class LineView extends ParagraphView implements ViewInterface
{
    /**
     * Fill colour of the band behind every line whose block id matches the pane's selected block.
     */
    private static final Color SELECTED_BLOCK_COLOR = new Color(232, 240, 255);

    private SyntaxHighlightDocument.LINE_TYPE mLineType = SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW;
    private int mLevel;
    private boolean mStartLevel;
    /**
     * -1 marks a line outside any block; paint skips the band for it, and ids are compared for
     * exact equality.
     */
    private double mBlockID = -1;
    private LineErrorInfo mLineErrorInfo;
    private CommandParseInfo mCommandParseInfo;
    private String mCollapsedText;
    private int mNumLinesCollapsed;
    private BookmarkInfo mBookmarkInfo;
    private boolean mBreakpoint;
    private boolean mHighlighted;

    LineView(Element elem)
    {
        super(elem);
    }

    /**
     * The minimum width is the whole line, so the pane scrolls instead of wrapping.
     */
    public float getMinimumSpan(int axis)
    {
        // Only the horizontal minimum is raised to the preferred width; the vertical minimum stays
        // as ParagraphView computes it.
        return axis == View.X_AXIS ? getPreferredSpan(axis) : super.getMinimumSpan(axis);
    }

    public void paint(Graphics g, Shape a)
    {
        // A view not hosted in an SpssSyntaxTextPane, including one with no container, never gets
        // the band.
        if (mBlockID != -1 && getContainer() instanceof SpssSyntaxTextPane
                && ((SpssSyntaxTextPane) getContainer()).getSelectedBlockID() == mBlockID)
        {
            Rectangle r = a.getBounds();
            g.setColor(SELECTED_BLOCK_COLOR);
            // The width is the larger of the allocation and the pane width, so a short line's band
            // still reaches the pane's right edge; e.g. a 120-pixel allocation in a 600-pixel pane
            // fills 600.
            g.fillRect(r.x, r.y, Math.max(r.width, getContainer().getWidth()), r.height);
        }
        // Called after the fill so the text is drawn on top of the band.
        super.paint(g, a);
    }

    public SyntaxHighlightDocument.LINE_TYPE getLineType()
    {
        return mLineType;
    }

    public void setType(SyntaxHighlightDocument.LINE_TYPE type)
    {
        mLineType = type;
    }

    public void clearLineType()
    {
        mLineType = SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW;
    }

    public int getLevel()
    {
        return mLevel;
    }

    public void setLevel(int level)
    {
        mLevel = level;
    }

    public boolean isStartLevel()
    {
        return mStartLevel;
    }

    public void setStartLevel(boolean startLevel)
    {
        mStartLevel = startLevel;
    }

    public double getBlockID()
    {
        return mBlockID;
    }

    public void setBlockID(double blockID)
    {
        mBlockID = blockID;
    }

    public LineErrorInfo getLineErrorInfo()
    {
        return mLineErrorInfo;
    }

    public void setLineErrorInfo(LineErrorInfo errorInfo)
    {
        mLineErrorInfo = errorInfo;
    }

    public void addErrors(LineErrorInfo errorInfo)
    {
        // The LineErrorInfo is created on the first merge; errorInfo itself must not be null, as
        // its details are read.
        if (mLineErrorInfo == null)
            mLineErrorInfo = new LineErrorInfo();
        mLineErrorInfo.getErrorDetails().addAll(errorInfo.getErrorDetails());
    }

    public void clearErrors()
    {
        // Drops normal and secondary errors alike, unlike clearSecondaryErrors.
        mLineErrorInfo = null;
    }

    /**
     * Drops the errors of the nesting pass and keeps the others.
     */
    public void clearSecondaryErrors()
    {
        // An emptied LineErrorInfo stays in place rather than becoming null, so hasNormalErrors
        // then answers false while getLineErrorInfo is still non-null.
        if (mLineErrorInfo != null)
            mLineErrorInfo.getErrorDetails().removeIf(LineErrorInfo.ErrorDetail::isSecondary);
    }

    public boolean hasNormalErrors()
    {
        // True as soon as one detail is not secondary; a line holding only nesting errors answers
        // false.
        if (mLineErrorInfo != null)
        {
            for (LineErrorInfo.ErrorDetail detail : mLineErrorInfo.getErrorDetails())
            {
                if (!detail.isSecondary())
                    return true;
            }
        }
        return false;
    }

    public CommandParseInfo getCommandParseInfo()
    {
        return mCommandParseInfo;
    }

    public void setCommandParseInfo(CommandParseInfo commandParseInfo)
    {
        mCommandParseInfo = commandParseInfo;
    }

    public String getCommandName()
    {
        // Null when no command parse info is set on this line.
        return mCommandParseInfo != null ? mCommandParseInfo.getCommandText() : null;
    }

    public String getCommandID()
    {
        return mCommandParseInfo != null ? mCommandParseInfo.getCommandID() : null;
    }

    public boolean isCollpased()
    {
        // The collapsed state rests on the text alone: collapse with null text leaves the line
        // uncollapsed even with a line count set.
        return mCollapsedText != null;
    }

    /**
     * Keeps the text of the lines hidden below this one.
     */
    public void collapse(String rawText, int numLines)
    {
        mCollapsedText = rawText;
        mNumLinesCollapsed = numLines;
    }

    public String getCollapsedText()
    {
        return mCollapsedText;
    }

    public int getNumLinesCollapsed()
    {
        return mNumLinesCollapsed;
    }

    public void removeCollapsed()
    {
        mCollapsedText = null;
        // The count is reset with the text so getNumLinesCollapsed answers 0 for an uncollapsed
        // line.
        mNumLinesCollapsed = 0;
    }

    public boolean hasBookmark()
    {
        return mBookmarkInfo != null;
    }

    public int getBookmarkNum()
    {
        // -1 stands for no bookmark, matching hasBookmark being false.
        return mBookmarkInfo != null ? mBookmarkInfo.getBookmarkID() : -1;
    }

    public BookmarkInfo getBookmarkInfo()
    {
        return mBookmarkInfo;
    }

    public void setBookmarkInfo(BookmarkInfo bookmarkInfo)
    {
        mBookmarkInfo = bookmarkInfo;
    }

    public void setBookmarkID(int id)
    {
        // Replaces any bookmark info already held, keeping only the new id.
        mBookmarkInfo = new BookmarkInfo(id);
    }

    public void clearBookMark()
    {
        mBookmarkInfo = null;
    }

    public boolean hasBreakPoint()
    {
        return mBreakpoint;
    }

    public void setBreakpoint(boolean breakpoint)
    {
        mBreakpoint = breakpoint;
    }

    public void toggleBreakpoint()
    {
        mBreakpoint = !mBreakpoint;
    }

    public void clearBreakpoint()
    {
        mBreakpoint = false;
    }

    public void setHighlighted(boolean highlighted)
    {
        mHighlighted = highlighted;
    }
}
