/*
 * Builds a SyntaxMasterPanel over the syntax_commands.xml resource, with this object as its
 * callback, and shows it in an 800 by 500 frame. open turns auto-complete off, loads the text
 * through processOpenDocument and highlights it fully, all inside one onEdt call. onEdt runs a
 * task with invokeAndWait and rethrows the task's Exception or Error on the calling thread. The
 * other helpers read the main pane, the document, character colours and line errors, or find
 * components in a window. processNotification records each notification type it receives and
 * answers a few of them.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

/**
 * A syntax editor in a window over the shipped vocabulary, with a host callback that records
 * what it is told. Everything runs on the event thread.
 */
class SyntaxEditorFixture implements SyntaxMasterPanel.SyntaxCallback
{
    /**
     * Like Runnable, but able to throw checked exceptions, so test bodies can call methods that
     * declare them.
     */
    interface EdtTask
    {
        void run() throws Exception;
    }

    JFrame frame;
    SyntaxMasterPanel panel;
    /**
     * Every notification type is recorded in call order, with duplicates kept.
     */
    final List<Integer> notifications = new ArrayList<Integer>();

    static SyntaxEditorFixture open(String text) throws Exception
    {
        SyntaxEditorFixture f = new SyntaxEditorFixture();
        onEdt(() -> {
            File vocabulary = new File(SyntaxEditorFixture.class.getResource("/com/qualara/shared/syntaxeditor/syntax_commands.xml").toURI());
            f.panel = new SyntaxMasterPanel(null, f, vocabulary, true);
            f.frame = new JFrame();
            f.frame.add(f.panel);
            f.frame.setSize(800, 500);
            f.frame.setVisible(true);
            // Auto-complete starts off; tests that need it turn it on again.
            f.pane().setAutoCompleteActive(false);
            f.panel.processOpenDocument(text);
            f.highlight();
        });
        return f;
    }

    static void onEdt(EdtTask task) throws Exception
    {
        // The failures are kept in single-element arrays because the lambda can only assign into
        // captured final locals. If both were set, the Exception would be thrown first.
        Exception[] failure = new Exception[1];
        Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                task.run();
            }
            catch (Exception e)
            {
                failure[0] = e;
            }
            catch (Error e)
            {
                error[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
        if (error[0] != null)
            throw error[0];
    }

    void close() throws Exception
    {
        onEdt(() -> frame.dispose());
    }

    SpssSyntaxTextPane pane()
    {
        return panel.getMainSpssSyntaxTextPane();
    }

    SyntaxHighlightDocument doc()
    {
        return panel.getSyntaxHighlightDocument();
    }

    void highlight()
    {
        pane().doFullHighlightingWithoutAutoComplete();
    }

    /**
     * @return the colour of the first occurrence of word at or after from
     */
    Color colorOf(String word, int from)
    {
        // The offset is found in the pane's text and then used as an offset into the highlight
        // document.
        int offset = pane().getText().indexOf(word, from);
        return StyleConstants.getForeground(doc().getCharacterElement(offset).getAttributes());
    }

    Color colorOf(String word)
    {
        return colorOf(word, 0);
    }

    /**
     * @return the error messages shown on a line
     */
    List<String> errors(int lineNum)
    {
        List<String> messages = new ArrayList<String>();
        // A line without error info gives an empty list instead of null.
        LineErrorInfo info = pane().getViewFromLine(lineNum).getLineErrorInfo();
        if (info != null)
        {
            for (LineErrorInfo.ErrorDetail detail : info.getErrorDetails())
                messages.add(detail.getErrorMsg());
        }
        return messages;
    }

    static <T extends Component> T find(Container c, Class<T> type)
    {
        // Returns the first component of the given type, with no other condition.
        return BuilderTestHost.find(c, type, k -> true);
    }

    /**
     * @return the list of the auto-complete popup that shows, null when none shows
     */
    static JList<?> shownAutoCompleteList()
    {
        // Returns the list of the first visible window that holds an AutoCompletePanel, in the
        // order of Window.getWindows.
        for (Window w : Window.getWindows())
        {
            AutoCompletePanel ac = w.isVisible() ? find(w, AutoCompletePanel.class) : null;
            if (ac != null)
                return (JList<?>) ac.getListControl();
        }
        return null;
    }

    /**
     * The host adds one entry to every auto-complete list and knows two variables.
     */
    public Object processNotification(int notificationType, Object passedData)
    {
        // The type is recorded before the answer is chosen, so unanswered types are recorded as
        // well.
        notifications.add(notificationType);
        if (notificationType == GET_USER_AUTO_COMPLETE_LIST)
        {
            ArrayList<String> list = new ArrayList<String>();
            list.add("%%hostItem%%");
            return list;
        }
        if (notificationType == 11)
        {
            ArrayList<String> list = new ArrayList<String>();
            list.add("age");
            list.add("income");
            return list;
        }
        if (notificationType == DO_RENAME_BOOKMARK_DLG)
            return "renamed";
        // Drops are answered with false. Every type not handled above gets null.
        if (notificationType == PROCESS_DROP)
            return Boolean.FALSE;
        return null;
    }
}
