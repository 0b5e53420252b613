package com.qualara.shared.syntaxeditor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.time.Duration;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;

/**
 * The gutter follows the text's changes.
 */
class GutterPanelTest
{
    /**
     * Clearing coloured text, as the builder does when it loads a syntax template, must not lay the
     * pane out over views of text the document has already dropped (that spun the event thread).
     */
    @Test
    void clearingColouredTextFinishes() throws Exception
    {
        String[] text = new String[1];
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> SyntaxEditorFixture.onEdt(() -> {
            File vocabulary = new File(getClass().getResource("/com/qualara/shared/syntaxeditor/syntax_commands.xml").toURI());
            SyntaxMasterPanel panel = new SyntaxMasterPanel(null, null, vocabulary, true);
            panel.insertString(0, "FREQUENCIES VARIABLES=a.");
            panel.getMainSpssSyntaxTextPane().doFullHighlightingWithoutAutoComplete();
            panel.getMainSpssSyntaxTextPane().setText("");
            text[0] = panel.getAllText();
        }));
        assertEquals("", text[0]);
    }

    /**
     * A click on a command's box hides its other lines and a second click shows them again. While
     * it is collapsed the command keeps its "+" box, its marks and its entry in the navigation
     * list (GET, FREQUENCIES, SORT CASES), the lines after it keep their numbers, and a run hands
     * over its whole text. No auto-complete list opens for the caret in the command.
     */
    @Test
    void aCommandCollapsesAndExpandsFromItsBox() throws Exception
    {
        String freq = "FREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN\n  /ORDER=ANALYSIS.";
        String text = "GET FILE='a'.\n" + freq + "\nSORT CASES BY age.\n";
        SyntaxEditorFixture f = SyntaxEditorFixture.open(text);
        try
        {
            SyntaxEditorFixture.onEdt(() -> {
                f.pane().setAutoCompleteActive(true);
                f.pane().setCaretPosition(text.indexOf("VARIABLES") + 1);
                f.panel.toggleBreakpoint(1);
                f.panel.toggleBookmark(1);
                clickBox(f, 1);
            });
            // the highlighting timer of the edit
            Thread.sleep(600);
            SyntaxEditorFixture.onEdt(() -> {
                assertEquals("GET FILE='a'.\nFREQUENCIES VARIABLES=age\nSORT CASES BY age.\n", f.pane().getText());
                assertTrue(f.pane().getViewFromLine(1).isCollpased());
                assertTrue(SyntaxHighlightDocument.isBlockStart(f.pane().getLineType(1)));
                assertTrue(f.panel.hasBreakPoint(1) && f.panel.getBookmarkInfo(1) != null);
                assertEquals(5, f.pane().getDisplayNumFromLineNum(2));
                assertEquals(3, SyntaxEditorFixture.find(SyntaxEditorFixture.find(f.panel, SyntaxCommandsPanel.class), JList.class).getModel().getSize());
                assertEquals(freq, f.panel.processRunSyntax(SyntaxSegment.CURRENT).getText());
                clickBox(f, 1);
            });
            Thread.sleep(600);
            SyntaxEditorFixture.onEdt(() -> {
                assertEquals(text, f.pane().getText());
                assertFalse(f.pane().getViewFromLine(1).isCollpased());
                assertTrue(SyntaxHighlightDocument.isBlockMid(f.pane().getLineType(2)));
                assertNull(SyntaxEditorFixture.shownAutoCompleteList());
                assertEquals(5, f.pane().getDisplayNumFromLineNum(4));
            });
        }
        finally
        {
            f.close();
        }
    }

    private static void clickBox(SyntaxEditorFixture f, int lineNum)
    {
        GutterPanel gutter = f.panel.getGutterPanel(f.pane());
        Rectangle r = f.pane().getLineRectangle(lineNum);
        // the command spans are the gutter's last column, 14 pixels wide with 2 to spare
        gutter.dispatchEvent(new MouseEvent(gutter, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                gutter.getWidth() - 9, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    }
}
