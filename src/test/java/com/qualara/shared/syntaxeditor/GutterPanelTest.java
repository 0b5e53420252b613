package com.qualara.shared.syntaxeditor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.time.Duration;

import org.junit.jupiter.api.Test;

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
}
