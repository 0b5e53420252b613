/*
 * Paints a strip of columns beside an SpssSyntaxTextPane and turns clicks on it into calls on the
 * pane's SyntaxMasterPanel. The x position of each column is worked out on every call by chaining
 * getBreakpointX, getBookmarkX, getArrowX and getSpansX, each adding COL_WIDTH when the master
 * panel enables the run or bookmark UI, so painting, hit testing and recalculateWidth always agree
 * on the layout. initListeners must be called after construction to hook up mouse, caret and
 * document events. Popup items that toggle line numbers or spans go through the master panel
 * rather than setting the flags here.
 */
package com.qualara.shared.syntaxeditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;

/**
 * The gutter beside a syntax pane. Columns from left to right: line numbers, breakpoints,
 * bookmarks, the run arrow and the command spans. A click in the breakpoint or bookmark column
 * toggles it, a click on a span start collapses or expands the command, a click on a line number
 * selects its command.
 */
class GutterPanel extends JPanel
{
    /**
     * Pixel width of each optional column; the breakpoint, bookmark, arrow and span columns each
     * take exactly this much when shown.
     */
    private static final int COL_WIDTH = 14;
    private static final Color BG_COLOR = new Color(240, 240, 240);
    private static final Color SPAN_COLOR = Color.GRAY;
    private static final Color SELECTED_SPAN_COLOR = new Color(0, 0, 200);
    private static final Color RUN_COLOR = new Color(0, 160, 0);

    private SpssSyntaxTextPane mPane;
    private boolean mShowLineNums = true;
    private boolean mShowCommandSpans = true;
    private boolean mShowRunFeedback;
    /**
     * Width of the line-number column, set only by recalculateWidth; getBreakpointX ignores it
     * while line numbers are hidden.
     */
    private int mLineNumWidth;

    GutterPanel(SpssSyntaxTextPane pane)
    {
        mPane = pane;
        setBackground(BG_COLOR);
        getAccessibleContext().setAccessibleName(SyntaxEditorResUtil.getString("IDS_GUTTER_TITLE"));
        // The width depends on the pane's font and line count, so it is computed here and again
        // after each text change or column toggle.
        recalculateWidth();
    }

    void initListeners()
    {
        addMouseListener(new MouseAdapter()
        {
            // The popup trigger is checked on both press and release because platforms differ on
            // which of the two events carries it.
            public void mousePressed(MouseEvent e)
            {
                if (e.isPopupTrigger())
                    showPopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger())
                    showPopup(e);
            }

            public void mouseClicked(MouseEvent e)
            {
                // A click outside any line's rectangle gives -1, which processClick ignores.
                if (SwingUtilities.isLeftMouseButton(e))
                    processClick(e.getX(), getLineAt(e.getY()));
            }
        });
        mPane.addCaretListener(new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                // Every caret move repaints, so the gutter is redrawn with the pane's current
                // selected block.
                repaint();
            }
        });
        // The pane's views take a change after this listener (the last one added is told first), and
        // laying the pane out over views of removed text never ends: the width is set once they have.
        mPane.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                SwingUtilities.invokeLater(GutterPanel.this::recalculateWidth);
            }

            public void removeUpdate(DocumentEvent e)
            {
                SwingUtilities.invokeLater(GutterPanel.this::recalculateWidth);
            }

            // Attribute changes leave the line count alone, so the width is not recalculated.
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    private SyntaxMasterPanel getMasterPanel()
    {
        return mPane.getSyntaxMasterPanel();
    }

    private int getBreakpointX()
    {
        return mShowLineNums ? mLineNumWidth : 0;
    }

    private int getBookmarkX()
    {
        // The breakpoint column exists only with the run UI; without it, bookmarks start right
        // after the line numbers.
        return getBreakpointX() + (getMasterPanel().isDoRunUI() ? COL_WIDTH : 0);
    }

    private int getArrowX()
    {
        return getBookmarkX() + (getMasterPanel().isDoBookmarkUI() ? COL_WIDTH : 0);
    }

    private int getSpansX()
    {
        // The arrow column also depends on the run UI, so turning the run UI off removes two
        // columns at once.
        return getArrowX() + (getMasterPanel().isDoRunUI() ? COL_WIDTH : 0);
    }

    /**
     * Sets the width from the number of digits of the last line number and the shown columns.
     */
    void recalculateWidth()
    {
        FontMetrics fm = getFontMetrics(getLineNumFont());
        // Example: 1234 lines gives 4 digits, and with '0' 7 pixels wide the column is 7*4+8 = 36.
        // At least two digits are reserved, so 1 to 99 lines share one width, and an empty pane
        // counts as one line.
        int digits = String.valueOf(Math.max(mPane.getLineCount(), 1)).length();
        mLineNumWidth = fm.charWidth('0') * Math.max(digits, 2) + 8;
        // Example with 36-pixel line numbers, both UIs on and spans shown: getSpansX is
        // 36+14+14+14 = 78, and the total is 78+14+2 = 94.
        int width = getSpansX() + (mShowCommandSpans ? COL_WIDTH : 0) + 2;
        // The height is the larger of the pane's actual and preferred heights, so the gutter is
        // never shorter than the text it labels.
        setPreferredSize(new Dimension(width, Math.max(mPane.getHeight(), mPane.getPreferredSize().height)));
        revalidate();
        repaint();
    }

    private Font getLineNumFont()
    {
        Font f = mPane.getFont();
        // Uses a plain style of the pane's font so numbers match the text lines, and falls back to
        // the panel's own font when the pane has none.
        return f != null ? f.deriveFont(Font.PLAIN) : getFont();
    }

    void showRunFeedback(boolean show)
    {
        // This only affects painting: the run range and arrow are drawn only while this flag and
        // the run UI are both on.
        mShowRunFeedback = show;
        repaint();
    }

    boolean isShowLineNums()
    {
        return mShowLineNums;
    }

    void setShowLineNums(boolean showLineNums)
    {
        mShowLineNums = showLineNums;
        // The width changes because the line-number column is dropped or restored.
        recalculateWidth();
    }

    boolean isShowCommandSpans()
    {
        return mShowCommandSpans;
    }

    void setShowCommandSpans(boolean showCommandSpans)
    {
        mShowCommandSpans = showCommandSpans;
        recalculateWidth();
    }

    /**
     * @return the line at the y pixel, -1 when none
     */
    private int getLineAt(int y)
    {
        // The pane's line lookup is checked against that line's rectangle, so a y outside it, for
        // example below the last line, gives -1.
        int lineNum = mPane.getLineNumberFromPos(new Point(0, y));
        Rectangle r = lineNum >= 0 ? mPane.getLineRectangle(lineNum) : null;
        return r != null && y >= r.y && y < r.y + r.height ? lineNum : -1;
    }

    private void processClick(int x, int lineNum)
    {
        if (lineNum < 0)
            return;
        SyntaxMasterPanel panel = getMasterPanel();
        // Tests run left to right in column order, and each band runs from its start up to the
        // next column's start. With 36-pixel numbers and both UIs on, x=40 toggles a breakpoint
        // (36..49), x=55 a bookmark (50..63), and x=70 lands in the arrow column, which does
        // nothing. A span click only toggles collapse on a block-start line.
        if (mShowLineNums && x < getBreakpointX())
            panel.scrollSyntaxPaneToLineNum(lineNum);
        else if (panel.isDoRunUI() && x >= getBreakpointX() && x < getBookmarkX())
            panel.toggleBreakpoint(lineNum);
        else if (panel.isDoBookmarkUI() && x >= getBookmarkX() && x < getArrowX())
            panel.toggleBookmark(lineNum);
        else if (mShowCommandSpans && x >= getSpansX()
                && SyntaxHighlightDocument.isBlockStart(mPane.getLineType(lineNum)))
            panel.toggleCollapseView(lineNum);
        // Repaints after any click on a line so that toggled marks show at once.
        repaint();
    }

    private void showPopup(MouseEvent e)
    {
        // lineNum is final so the anonymous actions can use it; when it is -1 the per-line items
        // are disabled, while the clear-all and view toggles still work.
        final int lineNum = getLineAt(e.getY());
        final SyntaxMasterPanel panel = getMasterPanel();
        JPopupMenu menu = new JPopupMenu();
        JCheckBoxMenuItem lineNums = new JCheckBoxMenuItem(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_LINENUMS_MENU"))
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Sends the opposite of the current flag to the master panel instead of changing
                // mShowLineNums here.
                panel.showLineNumbers(!mShowLineNums);
            }
        });
        lineNums.setSelected(mShowLineNums);
        menu.add(lineNums);
        JCheckBoxMenuItem spans = new JCheckBoxMenuItem(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_COMMANDSPANS_MENU"))
        {
            public void actionPerformed(ActionEvent ae)
            {
                panel.showCommandSpans(!mShowCommandSpans);
            }
        });
        spans.setSelected(mShowCommandSpans);
        menu.add(spans);
        if (panel.isDoRunUI())
        {
            menu.addSeparator();
            menu.add(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_TOGGLE_BREAKPOINT_MENU"))
            {
                public void actionPerformed(ActionEvent ae)
                {
                    panel.toggleBreakpoint(lineNum);
                }
            }).setEnabled(lineNum >= 0);
            menu.add(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU"))
            {
                public void actionPerformed(ActionEvent ae)
                {
                    panel.doClearAllBreakpoints();
                }
            });
        }
        if (panel.isDoBookmarkUI())
        {
            menu.addSeparator();
            menu.add(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_TOGGLE_BOOKMARK_MENU"))
            {
                public void actionPerformed(ActionEvent ae)
                {
                    panel.toggleBookmark(lineNum);
                }
            }).setEnabled(lineNum >= 0);
            menu.add(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_CLEARALL_BOOKMARKS_MENU"))
            {
                public void actionPerformed(ActionEvent ae)
                {
                    panel.doClearAllBookmarks();
                }
            });
            menu.add(new AbstractAction(SyntaxEditorResUtil.getString("IDS_GUTTER_RENAME_BOOKMARK_MENU"))
            {
                public void actionPerformed(ActionEvent ae)
                {
                    panel.doRenameBookmarkDlg(lineNum);
                }
            }).setEnabled(lineNum >= 0 && panel.getBookmarkInfo(lineNum) != null);
        }
        menu.show(this, e.getX(), e.getY());
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Rectangle clip = g.getClipBounds();
        SyntaxMasterPanel panel = getMasterPanel();
        SyntaxMasterPanel.BreakpointManager bm = panel.getBreakpointManager();
        double selectedBlockID = mPane.getSelectedBlockID();
        g.setFont(getLineNumFont());
        FontMetrics fm = g.getFontMetrics();
        int numLines = mPane.getNumLines();
        // Painting starts at the line found at the top of the clip, clamped to 0 when the lookup
        // gives a negative line.
        int firstLine = clip != null ? Math.max(mPane.getLineNumberFromPos(new Point(0, clip.y)), 0) : 0;
        for (int lineNum = firstLine; lineNum < numLines; lineNum++)
        {
            Rectangle r = mPane.getLineRectangle(lineNum);
            // Lines without a rectangle or wholly above the clip are skipped; the loop ends at the
            // first line whose top lies below the clip.
            if (r == null || (clip != null && r.y + r.height < clip.y))
                continue;
            if (clip != null && r.y > clip.y + clip.height)
                break;
            ViewInterface view = mPane.getViewFromLine(lineNum);
            int mid = r.y + r.height / 2;
            if (mShowLineNums)
            {
                // The shown number comes from getDisplayNumFromLineNum rather than lineNum, and is
                // right-aligned 4 pixels left of the breakpoint column.
                String num = String.valueOf(mPane.getDisplayNumFromLineNum(lineNum));
                g.setColor(Color.DARK_GRAY);
                g.drawString(num, getBreakpointX() - 4 - fm.stringWidth(num), r.y + fm.getAscent());
            }
            if (panel.isDoRunUI() && view.hasBreakPoint())
            {
                g.setColor(Color.RED);
                g.fillOval(getBreakpointX() + 2, mid - 5, 10, 10);
            }
            if (panel.isDoBookmarkUI() && view.hasBookmark())
            {
                g.setColor(new Color(60, 110, 200));
                g.fillRect(getBookmarkX() + 1, mid - 6, 12, 12);
                g.setColor(Color.WHITE);
                // A bookmark number of 0 or less draws an empty label in the square; the label is
                // centred on x+7 of the 12-pixel box.
                String id = view.getBookmarkNum() > 0 ? String.valueOf(view.getBookmarkNum()) : "";
                g.drawString(id, getBookmarkX() + 7 - fm.stringWidth(id) / 2, r.y + fm.getAscent());
            }
            if (panel.isDoRunUI() && mShowRunFeedback)
            {
                int x = getArrowX();
                // Lines from getRunFromLine to getRunToLine, both inclusive, get a green bar, and
                // the active break line gets an orange arrow pointing right with its tip at x+12.
                if (lineNum >= bm.getRunFromLine() && lineNum <= bm.getRunToLine())
                {
                    g.setColor(RUN_COLOR);
                    g.fillRect(x + 5, r.y, 3, r.height);
                }
                if (lineNum == bm.getActiveBreakLineNum())
                {
                    g.setColor(Color.ORANGE);
                    g.fillPolygon(new int[] { x + 2, x + 12, x + 2 }, new int[] { mid - 5, mid, mid + 5 }, 3);
                }
            }
            if (mShowCommandSpans)
                paintSpan(g, view, r, selectedBlockID);
        }
    }

    private void paintSpan(Graphics g, ViewInterface view, Rectangle r, double selectedBlockID)
    {
        SyntaxHighlightDocument.LINE_TYPE type = view.getLineType();
        // Empty views and lines without a type get no span mark.
        if (type == null || type == SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW)
            return;
        int x = getSpansX() + COL_WIDTH / 2;
        int mid = r.y + r.height / 2;
        // Lines of the selected block are drawn blue; block IDs are compared as doubles with ==.
        g.setColor(view.getBlockID() == selectedBlockID ? SELECTED_SPAN_COLOR : SPAN_COLOR);
        if (SyntaxHighlightDocument.isBlockStart(type))
        {
            g.drawRect(x - 4, mid - 4, 8, 8);
            g.drawLine(x - 2, mid, x + 2, mid);
            // A collapsed start shows a plus sign; an open one shows a minus with a line down to
            // the row's bottom, joining the mid-line segments below.
            if (view.isCollpased())
                g.drawLine(x, mid - 2, x, mid + 2);
            else
                g.drawLine(x, mid + 4, x, r.y + r.height);
        }
        else if (SyntaxHighlightDocument.isBlockMid(type))
            g.drawLine(x, r.y, x, r.y + r.height);
        else if (SyntaxHighlightDocument.isBlockEnd(type))
        {
            // An end line brings the vertical line down to the centre and closes it with a short
            // tick to the right.
            g.drawLine(x, r.y, x, mid);
            g.drawLine(x, mid, x + 4, mid);
        }
        else
            g.fillRect(x - 1, mid - 1, 3, 3);
    }
}
