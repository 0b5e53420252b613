/*
 * Each test opens a new editor through SyntaxEditorFixture, and an AfterEach method disposes its
 * window. Test bodies run on the event thread through onEdt, which rethrows assertion failures on
 * the test thread. The editor is driven by panel calls, synthetic key events, a drop event built
 * by hand, or the menus of the SyntaxExample window. The tests then check the text, run ranges,
 * bookmark ids, error offsets, the clipboard and the table selection. Sleeps of 600 ms give the
 * highlighting timer time to run after an edit.
 */
package com.qualara.shared.syntaxeditor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.qualara.example.SyntaxExample;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;

/**
 * Edge cases of the editor: stepping and running, bookmarks, drag and drop, auto-complete,
 * highlighting, copying, indenting and the error table.
 */
class SyntaxEditorEdgeCasesTest
{
    /**
     * Set by each test. It stays null if SyntaxEditorFixture.open threw, which is why close checks
     * it.
     */
    private SyntaxEditorFixture f;

    @AfterEach
    void close() throws Exception
    {
        if (f != null)
            f.close();
    }

    @Test
    void continuingAStepInsideALoopRunsTheWholeLoop() throws Exception
    {
        f = SyntaxEditorFixture.open("DO IF (a > 1).\nCOMPUTE x = 1.\nCOMPUTE y = 2.\nEND IF.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().setCaretPosition(f.pane().getText().indexOf("x ="));
            f.panel.processRunSyntax(SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION);
            RunInfo run = f.panel.processRunSyntax(SyntaxSegment.CONTINUE);
            assertEquals(0, run.getStartLine());
            assertEquals(3, run.getEndLine());
        });
    }

    @Test
    void aRunStoppedAtABreakpointCanContinue() throws Exception
    {
        f = SyntaxEditorFixture.open("   GET FILE='a'.\nEXECUTE.\nSORT CASES BY a.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.panel.toggleBreakpoint(2);
            f.panel.processRunSyntax(SyntaxSegment.ALL);
            assertTrue(f.panel.isInRunBreakPoint());
            assertTrue(f.panel.canContinue());
        });
    }

    @Test
    void isEditorEmpty() throws Exception
    {
        // Text that holds only blanks and a newline counts as empty.
        f = SyntaxEditorFixture.open("  \n");
        SyntaxEditorFixture.onEdt(() -> {
            assertTrue(f.panel.isEditorEmpty());
            f.panel.insertString(0, "EXECUTE.");
            assertFalse(f.panel.isEditorEmpty());
        });
    }

    @Test
    void anUnmatchedBlockErrorSpansItsCommandOnTheLine() throws Exception
    {
        f = SyntaxEditorFixture.open("EXECUTE.\n  DO IF (a > 1).\n");
        SyntaxEditorFixture.onEdt(() -> {
            LineErrorInfo.ErrorDetail loopError = null;
            for (LineErrorInfo.ErrorDetail detail : f.pane().getViewFromLine(1).getLineErrorInfo().getErrorDetails())
                if (detail.isSecondary())
                    loopError = detail;
            assertEquals(2, loopError.getStartOffset());
            assertEquals(7, loopError.getEndOffset());
        });
    }

    @Test
    void f5RehighlightsInBasicMode() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.panel.setBasicEditorMode();
            // The key is sent as KEY_RELEASED, straight to processKeyEvent. The test passes when
            // this raises no exception and leaves the text unchanged.
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
            assertEquals("GET FILE='a'.\nEXECUTE.\n", f.pane().getText());
        });
    }

    @Test
    void droppingAMoveIntoTheSplitPaneMovesTheText() throws Exception
    {
        // "EXECUTE." spans offsets 14 to 22 and "SORT" starts at 23. Removing the eight selected
        // characters moves that point to 15, where the text is inserted. The line EXECUTE was on
        // is left empty. The assertion reads the main pane, so the split pane edits the same text.
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\nSORT CASES BY a.\n");
        SyntaxEditorFixture.onEdt(() -> {
            SpssSyntaxTextPane main = f.pane();
            SpssSyntaxTextPane split = f.panel.getSplitSpssSyntaxTextPane();
            String text = main.getText();
            main.select(text.indexOf("EXECUTE"), text.indexOf("EXECUTE") + "EXECUTE.".length());
            dropMove(split, split.modelToView(text.indexOf("SORT")).getLocation(), "EXECUTE.");
            assertEquals("GET FILE='a'.\n\nEXECUTE.SORT CASES BY a.\n", main.getText());
        });
    }

    /**
     * A move dropped inside its own selection leaves the text where it was (it was inserted past
     * the shortened text, and so lost).
     */
    @Test
    void droppingAMoveInsideItsOwnSelectionLeavesTheText() throws Exception
    {
        // Offsets 14 to 22 select "EXECUTE." again, and offset 18 lies inside that selection.
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            SpssSyntaxTextPane main = f.pane();
            main.select(14, 22);
            dropMove(main, main.modelToView(18).getLocation(), "EXECUTE.");
            assertEquals("GET FILE='a'.\nEXECUTE.\n", main.getText());
        });
    }

    /** Drops a move of text on the pane at the point, through the panel's drop handler. */
    private void dropMove(SpssSyntaxTextPane on, Point at, String text)
    {
        // The DropTarget exists only to supply a drop context for the event.
        DropTarget target = new DropTarget(on, null);
        // The handler is an inner class of the panel, so it is created on this test's panel. The
        // event is a local move, with copy or move allowed. getTransferable is overridden to
        // return the given text, and acceptDrop is overridden to do nothing, so no real drag
        // session is needed.
        f.panel.new MyDropTargetHandler().drop(new DropTargetDropEvent(target.getDropTargetContext(), at, DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE, true)
        {
            public Transferable getTransferable()
            {
                return new StringSelection(text);
            }

            public void acceptDrop(int dropAction)
            {
            }
        });
    }

    @Test
    void addBookmarkTakesLineThenId() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\nSORT CASES BY a.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.panel.addBookmark(1, 3);
            assertEquals(3, f.panel.getBookmarkInfo(1).getBookmarkID());
        });
    }

    @Test
    void aLetterTypedWhileTheAutoCompleteListHasFocusGoesIntoTheText() throws Exception
    {
        // The text ends with "/ST". The sleep lets highlighting finish before Ctrl+Space asks for
        // the list.
        f = SyntaxEditorFixture.open("FREQUENCIES VARIABLES=age\n  /ST");
        Thread.sleep(600);
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().setCaretPosition(f.pane().getText().length());
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_SPACE, ' '));
            JList<?> list = SyntaxEditorFixture.shownAutoCompleteList();
            // The event is handed straight to the list's key listeners, as if the list had focus.
            // The letter must end up in the text, so it ends with "/STA".
            KeyEvent a = new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'A');
            for (KeyListener l : list.getKeyListeners())
                l.keyPressed(a);
            assertTrue(f.pane().getText().endsWith("/STA"));
        });
    }

    /**
     * A command name typed at the end of a line (the caret before its line end) is offered while
     * typing, and Enter replaces it.
     */
    @Test
    void aCommandNameTypedAtALinesEndIsOfferedAndReplaced() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nE\nEXECUTE.");
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().setAutoCompleteActive(true);
            f.pane().setCaretPosition(15);
            f.pane().replaceSelection("N");
        });
        Thread.sleep(600);
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            assertEquals("GET FILE='a'.\nEND DATA\nEXECUTE.", f.pane().getText().trim());
        });
    }

    private static final String DATA_STEPS = "* Scores.\nDATA LIST FREE / id age score.\nBEGIN DATA\n1 30 5\n2 40 6\n3 50 7\nEND DATA.\n"
            + "FREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN\n  /ORDER=ANALYSIS.\nDESCRIPTIVES VARIABLES=age score.\nSORT CASES BY age.\nEXECUTE.\n";

    /**
     * Step, Continue and Run > Selection hand over an inline-data block whole, BEGIN DATA to END
     * DATA (Continue handed over BEGIN DATA and one row, a selection started at a row).
     */
    @Test
    void stepContinueAndSelectionHandInlineDataWhole() throws Exception
    {
        f = SyntaxEditorFixture.open(DATA_STEPS);
        SyntaxEditorFixture.onEdt(() -> {
            assertEquals(1, f.panel.processRunSyntax(SyntaxSegment.STEP_FIRST_COMMAND).getStartLine());
            RunInfo run = f.panel.processRunSyntax(SyntaxSegment.CONTINUE);
            assertEquals("BEGIN DATA\n1 30 5\n2 40 6\n3 50 7\nEND DATA.", run.getText());
            assertEquals(7, f.panel.processRunSyntax(SyntaxSegment.CONTINUE).getStartLine());
            // The selection starts two characters into END DATA and ends inside DESCRIPTIVES, so
            // it begins at a data line. The selection run must still start at BEGIN DATA.
            f.pane().select(DATA_STEPS.indexOf("END DATA") + 2, DATA_STEPS.indexOf("DESCRIPTIVES") + 3);
            assertTrue(f.panel.processRunSyntax(SyntaxSegment.SELECTION).getText().startsWith("BEGIN DATA\n"));
        });
    }

    /**
     * The syntax command's Run > Continue after the last stepped command runs nothing (it threw).
     */
    @Test
    void continueAfterTheLastCommandRunsNothing() throws Exception
    {
        // The script is written to a temp file that is deleted when the JVM exits, and it is
        // opened through SyntaxExample. The window is then found by its title, "Syntax".
        File file = File.createTempFile("steps", ".sps");
        file.deleteOnExit();
        Files.write(file.toPath(), "GET FILE='a'.\nEXECUTE.\n".getBytes("UTF-8"));
        SyntaxExample.run(new String[] { file.getPath() });
        JFrame frame = (JFrame) BuilderTestHost.waitForWindow(w -> w.isVisible() && w instanceof JFrame && "Syntax".equals(((JFrame) w).getTitle()));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try
        {
            SyntaxEditorFixture.onEdt(() -> {
                BuilderFrameTest.item(frame, "Run", "Step").doClick(0);
                BuilderFrameTest.item(frame, "Run", "Continue").doClick(0);
                // Standard output is captured only around the second Continue, which comes after
                // the last command. It must print nothing, and the original stream is restored in
                // the finally block.
                System.setOut(new PrintStream(printed));
                BuilderFrameTest.item(frame, "Run", "Continue").doClick(0);
            });
        }
        finally
        {
            System.setOut(out);
            SyntaxEditorFixture.onEdt(() -> frame.dispose());
        }
        assertEquals("", printed.toString());
    }

    /**
     * Ctrl+digit for a bookmark that does not exist only beeps (scrolling to line -1 threw on the
     * event thread).
     */
    @Test
    void goingToAMissingBookmarkOnlyBeeps() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\n");
        Throwable[] thrown = new Throwable[1];
        SyntaxEditorFixture.onEdt(() -> {
            // The handler is set on the event thread itself, so an exception that escapes from the
            // key handling is stored instead of being lost. A second onEdt call resets the handler
            // to null before the check runs.
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
            // Ctrl+7 asks for bookmark 7, and the file has no bookmarks.
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_7, '7'));
        });
        SyntaxEditorFixture.onEdt(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
        assertNull(thrown[0]);
    }

    /**
     * Ctrl+C over a collapsed command copies its hidden lines (the text pane's own copy replaced
     * them with the visible text).
     */
    @Test
    void copyingACollapsedCommandCopiesItsHiddenLines() throws Exception
    {
        String text = "GET FILE='a'.\nFREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN\n  /ORDER=ANALYSIS.\nEXECUTE.\n";
        f = SyntaxEditorFixture.open(text);
        SyntaxEditorFixture.onEdt(() -> f.panel.toggleCollapseView(1));
        // the highlighting timer of the edit
        Thread.sleep(600);
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().selectAll();
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, 'c'));
            // Copying with everything selected must put the full original text on the system
            // clipboard, hidden lines included.
            assertEquals(text, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        });
    }

    /**
     * A file whose saved bookmark has an empty name opens, with the bookmark (opening it threw).
     */
    @Test
    void aFileWithABookmarkOfEmptyNameOpens() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\nCOMMENT BOOKMARK;LINE_NUM=1;NAME=;ID=3.\n");
        SyntaxEditorFixture.onEdt(() -> {
            assertEquals("GET FILE='a'.\nEXECUTE.\n", f.pane().getText());
            assertEquals(3, f.panel.getBookmarkInfo(1).getBookmarkID());
        });
    }

    /**
     * Ctrl+I indents a range holding a blank line and a line of only a slash (it threw).
     */
    @Test
    void autoIndentTakesBlankAndSlashOnlyLines() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\n   \nFREQUENCIES VARIABLES=age\n  /\n  /STATISTICS=MEAN.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().selectAll();
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_I, 'i'));
            // The blank line loses its three spaces, and both slash lines are indented to four
            // spaces under FREQUENCIES.
            assertEquals("GET FILE='a'.\n\nFREQUENCIES VARIABLES=age\n    /\n    /STATISTICS=MEAN.\n", f.pane().getText());
        });
    }

    /**
     * The arrow keys move the selection in the error table (the table dropped every key).
     */
    @Test
    void arrowKeysMoveInTheErrorTable() throws Exception
    {
        // The two errors fill rows 0 and 1. The Down key is sent to the table's processKeyEvent,
        // and the selection has to move from row 0 to row 1.
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.panel.addSyntaxError(new ErrorInfo("1", "GET", "File not found"));
            f.panel.addSyntaxError(new ErrorInfo("2", "EXECUTE", "No active dataset"));
            SyntaxMasterPanel.SyntaxErrorTable table = SyntaxEditorFixture.find(f.panel, SyntaxMasterPanel.SyntaxErrorTable.class);
            table.setRowSelectionInterval(0, 0);
            table.processKeyEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            assertEquals(1, table.getSelectedRow());
        });
    }
}
