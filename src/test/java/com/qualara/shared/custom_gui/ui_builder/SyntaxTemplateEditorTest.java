/*
 * Checks the template editors of SyntaxDiagramDlg and ScriptDiagramDlg without showing them. press
 * looks up the action bound to a Ctrl key stroke in the template pane's input map, runs it
 * directly, and reports caret and text. The line-key checks work on a three-line template. The
 * other tests check that focus, auto-complete requests and setSyntax leave the frame's modified
 * flag false, and how setSyntax and getSyntax treat line breaks and quotes. Each test gets a new
 * host and frame, and tearDown calls BuilderFrameTest.disposeAll.
 */
package com.qualara.shared.custom_gui.ui_builder;

import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.disposeAll;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.syntaxeditor.AUTO_COMPLETE_LEVEL;
import com.qualara.shared.syntaxeditor.SyntaxMasterPanel.SyntaxCallback;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The template editors' keys and change tracking: Ctrl+Up/Down, Ctrl+Backspace and focus. */
public class SyntaxTemplateEditorTest {

	/**
	 * LINE0 has no space before its line break, so searching for a space followed by a line break
	 * finds only the one in the second line.
	 */
	private static final String LINE0 = "GET FILE='/data/a rather long file name for the template.sav'.\n";
	private static final String LINE1 = "FREQUENCIES VARIABLES=age income region.\n";
	private static final String TEXT = LINE0 + LINE1 + "EXECUTE.";

	private BuilderFrame mFrame;

	@BeforeEach
	public void setUp() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		mFrame = onEdt(() -> new BuilderFrame(host));
	}

	@AfterEach
	public void tearDown() throws Exception {
		disposeAll();
	}

	/** Presses the key on the pane holding the template text and returns the caret and text after. */
	private static String press(JDialog dialog, int caret, int key, int modifiers) throws Exception {
		return onEdt(() -> {
			// Picked by its text: the template starts with GET, and the other texts these tests
			// pass in do not.
			JTextPane pane = find(dialog, JTextPane.class, p -> p.getText().startsWith("GET"));
			pane.setCaretPosition(caret);
			// Only the focused-component input map is read, and its action runs with a synthetic
			// event, so neither focus nor real key events are needed.
			Object name = pane.getInputMap().get(KeyStroke.getKeyStroke(key, modifiers));
			pane.getActionMap().get(name).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, ""));
			return pane.getCaretPosition() + ":" + pane.getText();
		});
	}

	/** Ctrl+Up/Down and Ctrl+Backspace on the second line, caret at its end. */
	private void checkLineKeys(JDialog dialog) throws Exception {
		// The caret sits just before the second line's break. LINE1 is 41 characters, so end is
		// LINE0.length() + 40.
		int end = LINE0.length() + LINE1.length() - 1;
		// Ctrl+Down is expected to land at the start of the third line, LINE0.length() + 41, with
		// the text unchanged.
		assertEquals(LINE0.length() + LINE1.length() + ":" + TEXT, press(dialog, end, KeyEvent.VK_DOWN, InputEvent.CTRL_DOWN_MASK));
		// Ctrl+Up is expected to land at 0, the start of the first line, with the text unchanged.
		assertEquals("0:" + TEXT, press(dialog, end, KeyEvent.VK_UP, InputEvent.CTRL_DOWN_MASK));
		String after = LINE0 + "FREQUENCIES VARIABLES=age income \nEXECUTE.";
		// Ctrl+Backspace removes region and its period but keeps the space before it. The caret
		// then sits after that space, at LINE0.length() + 33.
		assertEquals(after.indexOf(" \n") + 1 + ":" + after, press(dialog, end, KeyEvent.VK_BACK_SPACE, InputEvent.CTRL_DOWN_MASK));
	}

	@Test
	public void lineKeysActOnTheCaretLine() throws Exception {
		SyntaxDiagramDlg syntax = onEdt(() -> new SyntaxDiagramDlg(mFrame, "Template", TEXT,
				new ArrayList<String>(Arrays.asList("age")), null, null));
		checkLineKeys(syntax);
		ScriptDiagramDlg script = onEdt(() -> new ScriptDiagramDlg(mFrame, TEXT, "",
				new ArrayList<String>(), new ArrayList<String>(), null));
		checkLineKeys(script);
	}

	@Test
	public void focusDoesNotMarkTheDialogModified() throws Exception {
		SyntaxDiagramDlg syntax = onEdt(() -> new SyntaxDiagramDlg(mFrame, "Template", TEXT,
				new ArrayList<String>(Arrays.asList("age")), null, null));
		onEdt(() -> {
			// Cleared first, so a true afterwards can only come from the focus event or the
			// auto-complete request.
			mFrame.setModified(false);
			// the editor's pane gains focus, then its auto-complete asks for the control ids
			JTextPane pane = find(syntax, JTextPane.class, p -> p.getText().startsWith("GET"));
			// Each focus listener is called directly, since a pane in a frame that was never shown
			// cannot get real focus.
			for (FocusListener l : pane.getFocusListeners()) {
				l.focusGained(new FocusEvent(pane, FocusEvent.FOCUS_GAINED));
			}
			syntax.processNotification(SyntaxCallback.GET_USER_AUTO_COMPLETE_LIST, AUTO_COMPLETE_LEVEL.command);
			return null;
		});
		assertFalse(onEdt(() -> mFrame.isModified()));
	}

	@Test
	public void lineKeysInTheScorePaneLeaveTheModelScriptAlone() throws Exception {
		ScriptDiagramDlg script = onEdt(() -> new ScriptDiagramDlg(mFrame, "x <- 1", TEXT,
				new ArrayList<String>(), new ArrayList<String>(), null));
		checkLineKeys(script);
		// The model script pane is found by its unchanged text, so the keys pressed on the score
		// pane must not have edited it.
		assertTrue(onEdt(() -> find(script, JTextPane.class, p -> p.getText().equals("x <- 1")) != null));
	}

	@Test
	public void loadingTheTemplateKeepsTheFrameUnmodifiedAndItsQuotesAndBreaks() throws Exception {
		SyntaxDiagramDlg syntax = onEdt(() -> new SyntaxDiagramDlg(mFrame, "Template", TEXT,
				new ArrayList<String>(Arrays.asList("age")), null, null));
		String loaded = onEdt(() -> {
			mFrame.setModified(false);
			// In the Java source this is a backslash followed by n, not a line break; the pane is
			// expected to show a real break there and to keep the double quote.
			syntax.setSyntax("TITLE 'A 5\" disk'.\\nEXECUTE.");
			return find(syntax, JTextPane.class, p -> p.getText().startsWith("TITLE")).getText();
		});
		assertFalse(onEdt(() -> mFrame.isModified()));
		assertEquals("TITLE 'A 5\" disk'.\nEXECUTE.", loaded);
		assertEquals("A\\nB", onEdt(() -> {
			// The other direction: a CRLF break is expected back from getSyntax as a backslash
			// followed by n.
			syntax.setSyntax("A\r\nB");
			return syntax.getSyntax();
		}));
	}
}
