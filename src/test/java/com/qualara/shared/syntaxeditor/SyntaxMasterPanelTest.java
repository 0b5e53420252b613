package com.qualara.shared.syntaxeditor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;

class SyntaxMasterPanelTest
{
    private SyntaxEditorFixture f;

    @AfterEach
    void close() throws Exception
    {
        if (f != null)
            f.close();
    }

    @Test
    void probe2() throws Exception
    {
        f = SyntaxEditorFixture.open("GET FILE='a'.\nEXECUTE.\nSORT CASES BY a.\nEXECUTE.\nSAVE /OUTFILE='b'.\n");
        SyntaxEditorFixture.onEdt(() -> {
            f.panel.toggleBreakpoint(2);
            System.out.println("bp " + f.panel.hasBreakPoint(2));
            var ri = f.panel.processRunSyntax(SyntaxSegment.ALL);
            System.out.println("ALL " + ri.getStartLine() + "-" + ri.getEndLine());
            var bm = f.panel.getBreakpointManager();
            System.out.println("active=" + bm.getActiveBreakLineNum() + " runTo=" + bm.getRunToLine() + " runFrom=" + bm.getRunFromLine() + " runEnd=" + bm.getRunEndLine() + " canContinue=" + f.panel.canContinue());
            ri = f.panel.processRunSyntax(SyntaxSegment.CONTINUE);
            System.out.println("CONT " + ri.getStartLine() + "-" + ri.getEndLine()+ " " + ri.getText());
            System.out.println("active=" + bm.getActiveBreakLineNum() + " runTo=" + bm.getRunToLine() + " runFrom=" + bm.getRunFromLine() + " runEnd=" + bm.getRunEndLine() + " canContinue=" + f.panel.canContinue());
        });
    }

    @Test
    void probe() throws Exception
    {
        f = SyntaxEditorFixture.open("* note.\nGET FILE='x.sav'.\nFREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN.\nSORT CASES BY age (A).\nDO IF (age > 3).\nCOMPUTE x = (a + b.\nEND IF.\nEND LOOP.\n");
        SyntaxEditorFixture.onEdt(() -> {
            for (int i = 0; i < f.pane().getNumLines(); i++)
                System.out.println(i + " " + f.errors(i) + " level=" + f.pane().getViewFromLine(i).getLevel() + " type=" + f.pane().getViewFromLine(i).getLineType());
            System.out.println("STATISTICS " + f.colorOf("STATISTICS") + " sub=" + f.doc().getSubCommandFontState().getColor());
            System.out.println("MEAN " + f.colorOf("MEAN") + " kw=" + f.doc().getKeywordFontState().getColor());
            System.out.println("A " + f.colorOf("(A)") + " " + f.colorOf("A)") + " val=" + f.doc().getValuesFontState().getColor());
            System.out.println("note " + f.colorOf("note") + " cm=" + f.doc().getCommentFontState().getColor());
            System.out.println("x.sav " + f.colorOf("x.sav") + " q=" + f.doc().getQuotesFontState().getColor());
            System.out.println("GET " + f.colorOf("GET") + " err=" + f.doc().getErrorCommandsFontState().getColor() + " cmd=" + f.doc().getCommandsFontState().getColor());
            JList<?> nav = SyntaxEditorFixture.find(f.panel, SyntaxCommandsPanel.class) != null ? SyntaxEditorFixture.find(SyntaxEditorFixture.find(f.panel, SyntaxCommandsPanel.class), JList.class) : null;
            for (int i = 0; i < nav.getModel().getSize(); i++) System.out.println("nav " + nav.getModel().getElementAt(i));
            for (SyntaxSegment s : SyntaxSegment.values()) {
                f.pane().setCaretPosition(f.pane().getText().indexOf("FREQ"));
                var ri = f.panel.processRunSyntax(s);
                System.out.println(s + " -> " + (ri == null ? null : ri.getStartLine() + "-" + ri.getEndLine() + " [" + ri.getText() + "]"));
            }
        });
    }
}
