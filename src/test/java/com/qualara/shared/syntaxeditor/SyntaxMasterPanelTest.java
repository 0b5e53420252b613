/*
 * Exercises the syntax editor panel end to end. Each test opens a fixture on a short script and
 * then checks one job: highlighting colours, validation messages and their tooltip, auto-complete
 * lists, the navigation list, bookmarks, run segments with a breakpoint, the error table, or the
 * applied state and fonts. Expected messages are built from the same resource keys the editor
 * uses, so the checks follow the bundle's wording. Assertions on Swing components run inside onEdt
 * blocks. The fixture is held in a field and closed after every test.
 */
package com.qualara.shared.syntaxeditor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

/**
 * The editor's jobs, driven through SyntaxMasterPanel over the shipped vocabulary (no command in
 * it is licensed).
 */
class SyntaxMasterPanelTest
{
    /**
     * Assigned by every test through SyntaxEditorFixture.open and read by assertRun; it stays null
     * until then, which close() allows for.
     */
    private SyntaxEditorFixture f;

    @AfterEach
    void close() throws Exception
    {
        // Guards against a test that failed before its fixture was opened, so teardown does not
        // throw a NullPointerException over the real failure.
        if (f != null)
            f.close();
    }

    /**
     * Returns the bundle text for a resource key, so expectations match whatever the resources
     * hold.
     */
    private static String msg(String key)
    {
        return SyntaxEditorResUtil.getString(key);
    }

    @Test
    void colourCategoriesOfACommandLine() throws Exception
    {
        // The script holds a comment line, a quoted file name, a subcommand on a continuation line
        // and a sort direction in parentheses, giving every font category a token to probe.
        f = SyntaxEditorFixture.open("* note.\nGET FILE='x.sav'.\nFREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN.\nSORT CASES BY age (A).\n");
        SyntaxEditorFixture.onEdt(() -> {
            SyntaxHighlightDocument d = f.doc();
            // Each check compares the colour that a category's font state defines with the colour
            // found at the probed text.
            assertEquals(d.getCommentFontState().getColor(), f.colorOf("note"));
            assertEquals(d.getQuotesFontState().getColor(), f.colorOf("x.sav"));
            assertEquals(d.getKeywordFontState().getColor(), f.colorOf("FILE"));
            assertEquals(d.getSubCommandFontState().getColor(), f.colorOf("STATISTICS"));
            assertEquals(d.getKeywordFontState().getColor(), f.colorOf("MEAN"));
            // "A)" probes the sort direction inside the parentheses, where the values category is
            // expected rather than the keyword one.
            assertEquals(d.getValuesFontState().getColor(), f.colorOf("A)"));
            // the command names carry the licence error
            assertEquals(d.getErrorCommandsFontState().getColor(), f.colorOf("GET"));
            assertEquals(d.getErrorCommandsFontState().getColor(), f.colorOf("FREQUENCIES"));
        });
    }

    @Test
    void eachValidationError() throws Exception
    {
        // Grows the line by four characters per step while it is under 260. Starting from 13
        // characters, 62 appends give 261, which the editor reports as too long.
        StringBuilder longLine = new StringBuilder("COMPUTE x = a");
        while (longLine.length() < 260)
            longLine.append(" + a");
        // There is one faulty command per line, so errors(n) carries the message for line n. The
        // last line opens BEGIN DATA with neither a period nor END DATA.
        f = SyntaxEditorFixture.open("COMPUTE x = (a + b.\n" + "COMPUTE x = a + b).\n" + "COMPUTE x = [a + (b].\n"
                + "GET FILE='x.sav.\n" + "FREQUENCIES age /STATISTICS MEAN.\n" + "SAVE /OUTFILE='a.sav' /COMPRESSED=YES.\n"
                + "DO IF (a > 1).\n" + "END LOOP.\n" + longLine + ".\n" + "BEGIN DATA\n1 2\n");
        SyntaxEditorFixture.onEdt(() -> {
            assertTrue(f.errors(0).contains(msg("IDS_MISSING_CLOSING_BRAKET")));
            assertTrue(f.errors(1).contains(msg("IDS_MISSING_OPENING_BRAKET")));
            assertTrue(f.errors(2).contains(msg("IDS_MISSING_END_BRAKET")));
            assertTrue(f.errors(3).contains(msg("IDS_MISSING_END_QUOTE")));
            assertTrue(f.errors(4).contains(msg("IDS_EQUAL_REQUIRED")));
            assertTrue(f.errors(5).contains(msg("IDS_NOEQUAL_REQUIRED")));
            // The block messages are format patterns. For DO IF, the opening command and its
            // expected closing command fill the placeholders; for END LOOP, the stray command
            // alone fills the one used.
            assertTrue(f.errors(6).contains(MessageFormat.format(msg("IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"), "DO IF", "END IF")));
            assertTrue(f.errors(7).contains(MessageFormat.format(msg("IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND"), "END LOOP")));
            assertTrue(f.errors(8).contains(msg("IDS_LINE_TOO_LONG")));
            String unlicensed = MessageFormat.format(msg("IDS_COMMAND_UNSUPPORTED"), "BEGIN DATA");
            // an unlicensed command gets only the licence error: its missing period and END DATA go unchecked
            assertEquals(List.of(unlicensed), f.errors(9));
            // the tooltip over the error shows it
            int pos = f.pane().getText().indexOf("BEGIN");
            // The tooltip is looked up by line index 9 and the document offset of BEGIN, and it
            // must equal the licence message exactly.
            assertEquals(unlicensed, f.pane().createTooltip(9, pos));
        });
    }

    /**
     * Replaces the editor text, puts the caret at its end, simulates Ctrl+Space and returns the
     * texts of the shown items in list order. It returns an empty list when no popup appears. It
     * is called from the test thread, because it sleeps between its two EDT blocks.
     */
    static List<String> autoComplete(SyntaxEditorFixture f, String text) throws Exception
    {
        // Filled inside the second EDT block and read after that block returns.
        List<String> items = new ArrayList<String>();
        SyntaxEditorFixture.onEdt(() -> {
            f.pane().setText("");
            // The text goes through the same open path as a loaded script, is then highlighted,
            // and the caret is put after the partial word being completed.
            f.panel.processOpenDocument(text);
            f.highlight();
            f.pane().setCaretPosition(text.length());
        });
        // the edit's own highlighting timer runs first
        Thread.sleep(600);
        SyntaxEditorFixture.onEdt(() -> {
            // Ctrl+Space
            f.pane().processKeyEvent(new KeyEvent(f.pane(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_SPACE, ' '));
            // Null when no popup is showing, in which case the returned list stays empty.
            JList<?> list = SyntaxEditorFixture.shownAutoCompleteList();
            if (list != null)
            {
                ListModel<?> m = list.getModel();
                // Every element is cast to AutoCompleteList.ListInfo; any other element type would
                // throw ClassCastException.
                for (int i = 0; i < m.getSize(); i++)
                    items.add(((AutoCompleteList.ListInfo) m.getElementAt(i)).getText());
            }
            // Hides the popup so that the next call does not start with one already open.
            f.pane().hideAutoCompletePopup();
        });
        return items;
    }

    @Test
    void autoCompleteListAtEachLevel() throws Exception
    {
        // Opened empty, because each autoComplete call replaces the text.
        f = SyntaxEditorFixture.open("");
        // command level: unlicensed commands are hidden; the closing END DATA and the host's entry remain
        assertEquals(List.of("%%hostItem%%", "END DATA"), autoComplete(f, "GET FILE='a'.\nEN"));
        // At subcommand level, after "/", every subcommand is expected in alphabetical order
        // behind the host entry, not just those starting with ST.
        assertEquals(List.of("%%hostItem%%", "FORMAT", "ORDER", "STATISTICS", "VARIABLES"),
                autoComplete(f, "FREQUENCIES VARIABLES=age\n  /ST"));
        // At value level, after STATISTICS=, ALL and STDDEV are expected next to the values
        // starting with M.
        assertEquals(List.of("%%hostItem%%", "ALL", "MEAN", "MEDIAN", "MODE", "STDDEV"),
                autoComplete(f, "FREQUENCIES VARIABLES=age\n  /STATISTICS=M"));
        // before the first "/": the command's global parameters and the host's variables
        assertEquals(List.of("%%hostItem%%", "BY", "age", "income"), autoComplete(f, "SORT CASES "));
    }

    @Test
    void navigationListShowsCommandsByLevelAndScrollsTheEditor() throws Exception
    {
        // COMPUTE sits between DO IF and END IF, so it forms the nested level that the navigation
        // list indents.
        f = SyntaxEditorFixture.open("GET FILE='a'.\nDO IF (a > 1).\nCOMPUTE x = 1.\nEND IF.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            // The navigation list is found by type inside the panel's SyntaxCommandsPanel child.
            JList<?> nav = SyntaxEditorFixture.find(SyntaxEditorFixture.find(f.panel, SyntaxCommandsPanel.class), JList.class);
            List<String> rows = new ArrayList<String>();
            for (int i = 0; i < nav.getModel().getSize(); i++)
                rows.add(nav.getModel().getElementAt(i).toString());
            // Four leading spaces mark one nesting level, and COMPUTE is the one command inside
            // the block.
            assertEquals(List.of("GET", "DO IF", "    COMPUTE", "END IF", "EXECUTE"), rows);
            nav.setSelectedIndex(2);
            assertEquals(2, f.pane().getLineNumberForCaretPos());
            assertEquals(f.pane().getBlockID(2), f.panel.getSelectedBlockID());
        });
    }

    @Test
    void bookmarksAreReadFromAndWrittenIntoTheText() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\nCOMMENT BOOKMARK;LINE_NUM=1;NAME=two;ID=2.\n");
        SyntaxEditorFixture.onEdt(() -> {
            assertEquals("GET FILE='a'.\nEXECUTE.\n", f.pane().getText());
            BookmarkInfo info = f.panel.getBookmarkInfo(1);
            assertEquals("two", info.getBookMarkName());
            assertEquals(2, info.getBookmarkID());
            // The rename dialog is expected to yield the name "renamed", as the saved text below
            // asserts.
            f.panel.doRenameBookmarkDlg(1);
            f.pane().setCaretPosition(0);
            f.panel.doAddBookmark();
            assertEquals(2, f.panel.getBookmarkInfos().size());
            assertEquals("COMMENT BOOKMARK;LINE_NUM=0;ID=1.\nCOMMENT BOOKMARK;LINE_NUM=1;NAME=renamed;ID=2.\n",
                    f.panel.getPostfixSaveText().replace("\r", ""));
        });
    }

    @Test
    void runSegmentsAndABreakpoint() throws Exception
    {
        f = SyntaxEditorFixture.open("* note.\nGET FILE='a'.\nFREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN.\nSORT CASES BY age.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            String freq = "FREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN.";
            // An offset inside the continuation line of FREQUENCIES. It is used as the caret for
            // the segments that depend on the caret's command.
            int inFreq = f.pane().getText().indexOf("STATISTICS");
            assertRun("* note.\nGET FILE='a'.\n" + freq + "\nSORT CASES BY age.\nEXECUTE.", 0, 5, SyntaxSegment.ALL, inFreq);
            // CURRENT gives both lines of the command under the caret.
            assertRun(freq, 2, 3, SyntaxSegment.CURRENT, inFreq);
            // TO_END runs from the caret's command to the last line.
            assertRun(freq + "\nSORT CASES BY age.\nEXECUTE.", 2, 5, SyntaxSegment.TO_END, inFreq);
            f.pane().select(inFreq, f.pane().getText().indexOf("SORT") + 3);
            assertRun(freq + "\nSORT CASES BY age.", 2, 4, SyntaxSegment.SELECTION, -1);
            // stepping skips the comment; continue runs the next command
            assertRun("GET FILE='a'.", 1, 1, SyntaxSegment.STEP_FIRST_COMMAND, -1);
            // After a step, the panel holds a position to continue from.
            assertTrue(f.panel.canContinue());
            assertRun(freq, 2, 3, SyntaxSegment.CONTINUE, -1);
            // setCaretPosition collapses any selection, so with the caret in FREQUENCIES this
            // segment yields just that command.
            assertRun(freq, 2, 3, SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION, inFreq);

            // a breakpoint on SORT CASES: the run stops before it, continue runs the rest
            f.panel.toggleBreakpoint(4);
            assertTrue(f.panel.hasBreakPoint(4));
            assertRun("* note.\nGET FILE='a'.\n" + freq, 0, 3, SyntaxSegment.ALL, 0);
            assertTrue(f.panel.isInRunBreakPoint());
            // CONTINUE resumes at the breakpoint line and runs to the end.
            assertRun("SORT CASES BY age.\nEXECUTE.", 4, 5, SyntaxSegment.CONTINUE, -1);
        });
    }

    /**
     * Moves the caret only when caret is zero or more, so a negative value keeps the current caret
     * and selection. It then runs the segment and checks the text and the first and last line,
     * labelling any failure with the segment name.
     */
    private void assertRun(String text, int startLine, int endLine, SyntaxSegment segment, int caret)
    {
        if (caret >= 0)
            f.pane().setCaretPosition(caret);
        RunInfo run = f.panel.processRunSyntax(segment);
        assertEquals(text, run.getText(), segment.toString());
        assertEquals(startLine, run.getStartLine(), segment.toString());
        assertEquals(endLine, run.getEndLine(), segment.toString());
    }

    @Test
    void errorTableRowMovesTheCaretToItsLine() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\n");
        SyntaxEditorFixture.onEdt(() -> {
            // The error names line "2" one-based, while the caret line read back below is
            // zero-based 1, the EXECUTE line.
            f.panel.addSyntaxError(new ErrorInfo("2", "EXECUTE", "No active dataset"));
            ErrorInfoTable table = SyntaxEditorFixture.find(f.panel, ErrorInfoTable.class);
            assertEquals(1, table.getRowCount());
            // Column 1 holds the command and column 2 the message.
            assertEquals("EXECUTE", table.getValueAt(0, 1));
            assertEquals("No active dataset", table.getValueAt(0, 2));
            // Selecting the row is what moves the caret to the error's line.
            table.setRowSelectionInterval(0, 0);
            assertEquals(1, f.pane().getLineNumberForCaretPos());
            f.panel.clearErrorPane();
            assertEquals(0, table.getRowCount());
        });
    }

    @Test
    void stateAndFontsAreAppliedAndReadBack() throws Exception
    {
        f = SyntaxEditorFixture.open("FREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN.\n");
        SyntaxEditorFixture.onEdt(() -> {
            // The state is read whole, changed, and written back whole through setState.
            SyntaxEditorState state = f.panel.getSyntaxState();
            FontState sub = new FontState();
            sub.setColor(Color.MAGENTA);
            sub.setItalic(true);
            state.setSubCommandsFontState(sub);
            state.setDisplayLineNums(false);
            state.setIndentSize(2);
            f.panel.setState(state);
            // The new subcommand colour reaches the highlighting as soon as the state is set.
            assertEquals(Color.MAGENTA, f.colorOf("STATISTICS"));
            SyntaxEditorState back = f.panel.getSyntaxState();
            assertTrue(back.getSubCommandsFontState().isItalic());
            assertFalse(back.isDisplayLineNums());
            assertEquals(2, back.getIndentSize());

            // Changing the editor font must keep the category colours set above, as the check
            // after it shows.
            f.panel.setEditorFont(new Font(Font.MONOSPACED, Font.PLAIN, 17));
            assertEquals(17, f.pane().getFont().getSize());
            assertEquals(Color.MAGENTA, f.colorOf("STATISTICS"));
        });
    }
}

