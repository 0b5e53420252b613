package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.private_objects.LineRange;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.uitools.controls.ListFindManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel that contains the list for navigation.
 * 
 * 
 */
class SyntaxCommandsPanel extends JPanel {

    private MyList mListbox;
    private SyntaxMasterPanel mSyntaxMasterPanel;
    private JPopupMenu mPopupMenu;

    /**
     * Set while the list selection changes in code, so the listener does not scroll the text pane
     * back and cause a feedback loop.
     */
    private boolean mIgnoreSelection = false;

    SyntaxCommandsPanel(SyntaxMasterPanel pan) {
        setLayout(new BorderLayout());
        mSyntaxMasterPanel = pan;
        mListbox = new MyList(new SyntaxCommandListModel());

        setMinimumSize(new Dimension(0, 0));

        addSelectionListener();
        JScrollPane scrollPane = new JScrollPane(mListbox);
        add(scrollPane, BorderLayout.CENTER);
        mListbox.setCellRenderer(new MyListCellRenederer());
    }

    private void addSelectionListener() {
        mListbox.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        if (!mIgnoreSelection) {
                            int index = mListbox.getSelectedIndex();
                            if (index >= 0) {
                                CommandInfo cmdInfo = (CommandInfo) mListbox.getModel().getElementAt(index);
                                if (cmdInfo != null) {
                                    processListSelection(cmdInfo);
                                }
                            }
                            else {
                                // An empty selection still calls through with line -1.
                                processListSelection(null);
                            }
                        }
                    }
                });
    }

    private void processListSelection(CommandInfo cmdInfo) {
        // -1 is passed on when no command is selected.
        int line = -1;
        if (cmdInfo != null) {
            line = cmdInfo.getStartLine();
        }
        mSyntaxMasterPanel.scrollSyntaxPaneToLineNum(line);
    }

    private SyntaxCommandListModel getSyntaxCommandListModel() {
        return (SyntaxCommandListModel) mListbox.getModel();
    }

    /**
     * Fill the list with the commands found in the given syntax pane.
     * @param syntaxPane the syntax text pane to scan
     */
    void populateListBox(SpssSyntaxTextPane syntaxPane) {

        int startLine = -1;
        String startCmdName = null;
        String startCmdID = null;
        int level = 0;
        ArrayList<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();

        SyntaxCommandListModel model = getSyntaxCommandListModel();
        // Cleared before the scan. If the scan throws, the list stays empty.
        model.removeAllElements();

        int nCount = syntaxPane.getViewCount();
        // Errors collected since the last command closed. Errors on lines between commands are
        // attached to the next command.
        ArrayList<LineErrorInfo> currentCommandErrors = new ArrayList<LineErrorInfo>();

        for (int i = 0; i < nCount; i++) {

            ViewInterface tmpView = syntaxPane.getViewFromLine(i);
            if (tmpView == null) {
                continue;
            }

            // Add errors for the line
            LineErrorInfo lineErrorInfo = tmpView.getLineErrorInfo();
            if (lineErrorInfo != null) {
                if (lineErrorInfo.hasErrors()) {
                    currentCommandErrors.add(lineErrorInfo);
                }
            }

            SyntaxHighlightDocument.LINE_TYPE currLineType = tmpView.getLineType();
            // A collapsed start line holds the command's other lines, so it ends the command too.
            boolean isCollapsedStart = SyntaxHighlightDocument.isBlockStart(currLineType) && tmpView.isCollpased();

            // A solo or collapsed line both starts and ends a command in the same pass, so both if
            // blocks run for it.
            if (SyntaxHighlightDocument.isBlockStart(currLineType)
                    || SyntaxHighlightDocument.isBlockSolo(currLineType)) {
                startLine = i;
                startCmdName = tmpView.getCommandName() != null ? tmpView.getCommandName().trim()
                        : null;
                startCmdID = tmpView.getCommandID();
                level = tmpView.getLevel();
            }

            if (SyntaxHighlightDocument.isBlockEnd(currLineType)
                    || SyntaxHighlightDocument.isBlockSolo(currLineType) || isCollapsedStart) {
                // An end line with no open start is ignored, so its errors carry over to the next
                // command.
                if (startLine != -1) {
                    // With no recognised name, the start line's own text, cut down to 20
                    // characters, is shown instead. Errors are not attached to such entries.
                    boolean isUnKnownCmd = startCmdName == null;
                    if (isUnKnownCmd) {
                        ViewInterface startView = syntaxPane.getViewFromLine(startLine);
                        startCmdName = getUnknownText(syntaxPane, startView);
                    }

                    CommandInfo cmdInfo = new CommandInfo(startCmdName, startLine,
                            i, isUnKnownCmd, level);
                    if (!isUnKnownCmd) {
                        if (currentCommandErrors.size() > 0) {
                            // The list is handed over, not copied. That is why a new list is made
                            // below rather than clearing this one.
                            cmdInfo.addErrors(currentCommandErrors);
                        }
                    }
                    commandInfoList.add(cmdInfo);

                    SyntaxCommand syntaxCmd = getSyntaxCommandMaster().findCommand(
                            startCmdID);
                    // For a multi-line arbitrary command whose end is a command, the end line gets
                    // its own entry as well. That entry covers only line i.
                    if ((!SyntaxHighlightDocument.isBlockSolo(currLineType)) && !isCollapsedStart
                            && syntaxCmd != null && syntaxCmd.isArbitrary()
                            && syntaxCmd.getEndRequired() == SyntaxXMLEnum.END_REQ_FLAG.Command) {
                        // This command is really an arbitrary command!
                        String aryName = getUnknownText(syntaxPane, syntaxPane.getViewFromLine(i));

                        cmdInfo = new CommandInfo(aryName, i, i, false, level);
                        commandInfoList.add(cmdInfo);
                    }

                    // startCmdID is not reset, but it is always overwritten by the next start line
                    // before it is used again.
                    startLine = -1;
                    startCmdName = null;
                    currentCommandErrors = new ArrayList<LineErrorInfo>();
                }
            }

        }
        model.setList(commandInfoList);
        this.repaint();
    }


    private SyntaxCommandMaster getSyntaxCommandMaster() {
        return mSyntaxMasterPanel.getSyntaxHighlightDocument().getSyntaxCommandMaster();
    }

    /**
     * Get the trimmed text of the given view, shortened to 20 characters.
     * @param syntaxPane the syntax text pane
     * @param view the view whose text is used
     * @return the display text, or the unknown command text if the view has no text
     */
    private String getUnknownText(SpssSyntaxTextPane syntaxPane, ViewInterface view) {
        // Fallback text used when the document returns null for the view's range.
        String aryName = SyntaxEditorResUtil.getString("IDS_UNKNOWD_COMMAND"); //$NON-NLS-1$

        String aryCmdName = syntaxPane.getSyntaxHighlightDocument().getText(
                view.getStartOffset(),
                view.getEndOffset() - view.getStartOffset());
        if (aryCmdName != null) {
            aryCmdName = aryCmdName.trim();
            // For example, a 25-character line becomes its first 20 characters followed by "...".
            if (aryCmdName.length() > 20) {
                aryName = aryCmdName.substring(0, 20) + "..."; //$NON-NLS-1$
            }
            else {
                aryName = aryCmdName;
            }
        }
        return aryName;
    }

    /**
     * Take focus for button inputs
     */
    void takeFocus() {
        mListbox.requestFocusInWindow();
    }

    /**
     * Scroll the Navigation Pane to the command containing a SYNTAX line
     * @param lineNum syntax line number
     */
    void scrollToCommandAtLineNum(int lineNum) {
        mListbox.scrollToCommandAtLineNum(lineNum);
    }

    /**
     * Deletes the selected command in this Navigation panel
     */
    public void deleteSelectedCommands() {
        deleteLines(mListbox.getSelectedIndices());
    }

    /**
     * Finds the commands for the given rows and use the range of those command's lines
     * to delete a range of lines in the text.
     * @param selectedRowIndexes
     */
    private void deleteLines(int[] selectedRowIndexes) {

        // Convert the list box rows to text rows and delete lines from bottom up.
        Arrays.sort(selectedRowIndexes);
        for (int i = selectedRowIndexes.length - 1; i >= 0; i--) {
            final int row = selectedRowIndexes[i];
            CommandInfo cmdInfo = (CommandInfo) mListbox.getModel().getElementAt(row);
            if (cmdInfo != null) {
                // cmdInfo has already been checked as non-null, so these -1 branches never run.
                int lineStart = cmdInfo != null ? cmdInfo.getStartLine() : -1;
                int lineEnd = cmdInfo != null ? cmdInfo.getEndLine() : -1;

                if (lineStart != -1 && lineEnd != -1) {
                    mSyntaxMasterPanel.getSpssSyntaxTextPane().deleteLines(
                            lineStart,
                            lineEnd);
                }
            }
        }
    }

    /**
     * Get a single line range that contains all of the given commands.
     * @param selectedCommands command information objects
     * @return a minimum line range containing the given commands
     */
    LineRange getLineRageForCommands(ArrayList<CommandInfo> selectedCommands) {
        // Gives the smallest start and largest end across all commands. Returns null for an empty
        // list, and also when min equals max, so a single-line command gives no range.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        LineRange range = null;
        for (CommandInfo cmdInfo : selectedCommands) {
            min = Math.min(min, cmdInfo.getStartLine());
            max = Math.max(max, cmdInfo.getEndLine());
        }
        if (min < max && min >= 0) {
            range = new LineRange(min, max);
        }
        return range;
    }

    /**
     * Selects the text in the SYNTAX text for the selected row in this nav panel
     * @param selectedRow
     */
    private void selectTextForSelectedRow(int selectedRow) {
        CommandInfo cmdInfo = (CommandInfo) mListbox.getModel().getElementAt(selectedRow);
        if (cmdInfo != null) {
            int lineStart = cmdInfo != null ? cmdInfo.getStartLine() : -1;
            int lineEnd = cmdInfo != null ? cmdInfo.getEndLine() : -1;

            if (lineStart != -1 && lineEnd != -1) {
                mSyntaxMasterPanel.getSpssSyntaxTextPane().selectLines(
                        lineStart,
                        lineEnd);
            }
        }
    }

    /**
     * Action listener for pop up menu items. 
     *
     * 
     */
    class PopUpMenuActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Matches on the localized menu label, so both sides must come from the same resource
            // string.
            if (e.getActionCommand().equals(
                    SyntaxEditorResUtil.getString("IDS_SELECT_COMMAND")//$NON-NLS-1$
                    )) {
                mListbox.selectCommand();
            }

            else if (e.getActionCommand().equals(
                    SyntaxEditorResUtil.getString("IDS_HIDE_NAV_PANE"))) {//$NON-NLS-1$

                mSyntaxMasterPanel.setNavigationPaneVisible(false);
            }

            repaint();
            mPopupMenu.setVisible(false);
            // The menu is rebuilt every time it opens.
            mPopupMenu = null;
        }
    }

    /**
     * Class to provide our own key handling.
     *
     * 
     */
    private class MyList extends JList {

        ListFindManager mListFindManager = new ListFindManager();
        private ListFindManager.Callback mCallback = null;

        MyList(SyntaxCommandListModel model) {
            super(model);
        }

        /**
         * @param e mouse event
         */
        @Override
        protected void processMouseEvent(MouseEvent e) {
            if (SwingUtilities.isRightMouseButton(e)) {
                showNavPanePopup(e.getPoint());
            }
            else if (e.getClickCount() >= 2) {
                // Double clicks never reach JList, so they do not change the selection. They
                // select the command text instead.
                e.consume();
                if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED) {
                    selectCommand();
                }
            }
            else {
                super.processMouseEvent(e);
            }
        }

        /**
         * Bring up the Navigation Popup
         */
        private void showNavPanePopup(Point p) {
            // Right-click shows the menu but does not pass the event on, so the row under the
            // pointer is not selected.
            mPopupMenu = createPopupForLineNum();
            mPopupMenu.show(this, (int) p.getX(), (int) p.getY());
        }

        /**
         * Select the command in the SYNTAX text for the selected button
         */
        private void selectCommand() {
            int selectedIndex = mListbox.getSelectedIndex();
            if (selectedIndex >= 0) {
                selectTextForSelectedRow(selectedIndex);
                mSyntaxMasterPanel.getSpssSyntaxTextPane().requestFocusInWindow();
            }
        }

        /**
         * Show error details as tooltip
        */
        @Override
        public String getToolTipText(MouseEvent event) {
            String toolTip = null;
            Point p = event.getPoint();

            // Locate the row under the event location
            int index = locationToIndex(p);
            // Multi-line HTML for the tooltip. Null is returned when there are no errors, so no
            // tooltip is shown.
            StringBuffer sb = new StringBuffer("<html>"); //$NON-NLS-1$
            boolean hasErrors = false;

            if (index >= 0) {
                CommandInfo cmdInfo = (CommandInfo) getSyntaxCommandListModel().getElementAt(index);
                if (cmdInfo != null) {

                    boolean bfirstError = true;
                    ArrayList<LineErrorInfo> lineErrors = cmdInfo.getErrorList();
                    for (LineErrorInfo lineErrorInfo : lineErrors) {
                        ArrayList<LineErrorInfo.ErrorDetail> errList = lineErrorInfo.getErrorDetails();
                        // Each line's errors after the first are wrapped in <BR>...</BR>. The
                        // messages within one line are run together with no separator.
                        if (bfirstError == false) {
                            sb.append("<BR>"); //$NON-NLS-1$
                        }
                        for (LineErrorInfo.ErrorDetail errorDetail : errList) {
                            sb.append(errorDetail.getErrorMsg());
                            hasErrors = true;
                        }
                        if (bfirstError == false) {
                            sb.append("</BR>"); //$NON-NLS-1$
                        }
                        bfirstError = false;
                    }
                }
            }
            sb.append("</html>"); //$NON-NLS-1$

            if (hasErrors == true) {
                toolTip = sb.toString();
            }

            return toolTip;
        }

        private JPopupMenu createPopupForLineNum() {
            // Create the popup menu.
            JPopupMenu popup = new JPopupMenu();
            PopUpMenuActionListener popupActionListener = new PopUpMenuActionListener();

            // Select command
            JMenuItem newmi = new JMenuItem(
                    SyntaxEditorResUtil.getString("IDS_SELECT_COMMAND"));//$NON-NLS-1$
            newmi.addActionListener(popupActionListener);
            boolean bEnable = mListbox.getSelectedIndex() != -1;
            newmi.setEnabled(bEnable);
            newmi.setHorizontalTextPosition(SwingConstants.RIGHT);
            popup.add(newmi);

            // Hide navigation pane
            newmi = new JMenuItem(SyntaxEditorResUtil.getString("IDS_HIDE_NAV_PANE"));//$NON-NLS-1$
            newmi.addActionListener(popupActionListener);
            newmi.setEnabled(true);
            newmi.setHorizontalTextPosition(SwingConstants.RIGHT);
            popup.add(newmi);

            // Use a raised bevel border
            popup.setBorder(new BevelBorder(BevelBorder.RAISED));

            return popup;
        }

        /**
         * Select and scroll to the command containing the given line
         * @param lineNumber syntax line number
         */
        void scrollToCommandAtLineNum(int lineNumber) {
            SyntaxCommandListModel listModel = getSyntaxCommandListModel();
            for (int i = 0; i <= listModel.getSize() - 1; i++) {
                CommandInfo cmdInfo = (CommandInfo) getSyntaxCommandListModel().getElementAt(i);
                // No break, so when ranges overlap, the last matching entry ends up selected.
                if (lineNumber >= cmdInfo.getStartLine() && lineNumber <= cmdInfo.getEndLine()) {
                    ensureIndexIsVisible(i);
                    // Keeps this selection change from scrolling the text pane, which is the
                    // caller.
                    mIgnoreSelection = true;
                    setSelectedIndex(i);
                    scrollCommandToTop(i);
                    mIgnoreSelection = false;
                }
            }
        }

        /**
         * Scroll the selected command away from the edge of the visible area
         * @param i list index of the command
         */
        private void scrollCommandToTop(int i) {
            {
                Rectangle visibleRect = getVisibleRect();
                Rectangle cellBounds = getCellBounds(i, i);

                // Needs at least one row, because getCellBounds returns null for an invalid index.
                // deltaLines is about a quarter of the visible height in whole rows; for example,
                // a 200 px view with 16 px rows gives 12 rows, which is 48 px.
                int nShownLines = visibleRect.height / cellBounds.height;
                int deltaLines = (nShownLines * cellBounds.height) / 4;
                // A 20-pixel margin. A cell this close to either edge gets scrolled toward the
                // middle.
                int edgeMargin = 20; // heuristic
                if ((visibleRect.y) > (cellBounds.y - edgeMargin)) {
                    // scroll the whole panel up so that it is the nth line
                    cellBounds.y -= deltaLines;
                }
                else if (visibleRect.getMaxY() < cellBounds.getMaxY() + edgeMargin) {
                    // scroll up the panel so that it is the nth line
                    cellBounds.y += (3 * deltaLines);
                }
                scrollRectToVisible(cellBounds);
            }

        }

        /**
         * @param e key event
         */
        @Override
        protected void processKeyEvent(KeyEvent e) {
            // Ctrl or Meta plus E, without Alt, moves focus back to the syntax text.
            if (e.getID() == KeyEvent.KEY_PRESSED && (e.isControlDown() || e.isMetaDown())
                    && !e.isAltDown()) {
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_E:
                        mSyntaxMasterPanel.getSpssSyntaxTextPane().requestFocusInWindow();
                        break;

                }
            }

            else if (e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU
                    || (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_F10)) {

                mPopupMenu = createPopupForLineNum();
                int nCurrselindex = getSelectedIndex();
                if (nCurrselindex >= 0) {
                    Point pt = indexToLocation(nCurrselindex);
                    mPopupMenu.show(this, (int) pt.getX(), (int) pt.getY());
                    e.consume();
                }
            }
            else if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyChar() == KeyEvent.VK_DELETE) {
                deleteSelectedCommands();
            }
            else {
                int selectedIndex = getSelectedIndex();
                // The starting index is recorded first. If the normal JList key handling already
                // moved the selection, the find-as-you-type search is skipped.
                super.processKeyEvent(e);

                mListFindManager.processKeyEvent(this, null, e);
                if (!e.isConsumed() && (selectedIndex == getSelectedIndex())) {
                    if (mCallback == null) {
                        mCallback = new ListFindManager.Callback() {

                            public boolean isValidChar(KeyEvent e) {
                                return true;
                            }

                            public String getRowText(int index) {
                                return mListFindManager.getCellTextFromRenderer(MyList.this,
                                        index);
                            }
                        };
                    }
                    mListFindManager.processKeyEvent(this, mCallback, e);
                }
            }
        }
    }

    /**
     * A custom cell renderer for the command list
     * 
     */
    class MyListCellRenederer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            super.getListCellRendererComponent(
                    list,
                    value,
                    index,
                    isSelected,
                    cellHasFocus);

            // Reads from the model's list by index instead of using value, which gives the same
            // entry.
            CommandInfo cmdInfo = getSyntaxCommandListModel().getCommandInfos().get(
                    index);
            if (cmdInfo != null) {
                // Errors take priority over the unknown colour. Other entries keep the colour the
                // base renderer set.
                if (cmdInfo.hasErrors()) {
                    setForeground(Color.RED);
                }
                else if (cmdInfo.isUnknown()) {
                    setForeground(Color.LIGHT_GRAY);
                }
            }
            return this;
        }
    }

    /**
     * Class to hold the navigation information for the commands.
     *
     * 
     */
    private static class CommandInfo {

        int startLine = -1;
        int endLine = -1;
        ArrayList<LineErrorInfo> mListLineErrors = new ArrayList<LineErrorInfo>();
        boolean isUnknown = false;
        private int level;
        String displayText = ""; //$NON-NLS-1$

        /**
         * @param disp display text
         * @param sLine syntax line number of the start of the display text
         * @param eLine syntax line number of the end of the display text
         * @param aIsUnknown true if the command name could not be identified
         * @param lev nesting level used for indenting the display text
         */
        CommandInfo(String disp, int sLine, int eLine, boolean aIsUnknown, int lev) {
            // The level sets how far the display text is indented in the list, passed as 4 to the
            // helper.
            displayText = TextHelper.indentBasedOnLevel(disp, lev, 4);
            startLine = sLine;
            endLine = eLine;
            isUnknown = aIsUnknown;
            this.level = lev;
        }

        /**
         * Get the error list for this command
         */
        ArrayList<LineErrorInfo> getErrorList() {
            return mListLineErrors;
        }

        int getLevel() {
            return level;
        }

        int getStartLine() {
            return startLine;
        }

        int getEndLine() {
            return endLine;
        }

        /**
         * Does this line number falls within the start and end line of the command?
         * @param lineNumber line number to test
         * @return true if the line number falls within the command's line numbers
         */
        boolean containsLineNum(Integer lineNumber) {
            return lineNumber >= startLine && lineNumber <= endLine;
        }

        /**
         * @param line error information for a line
         */
        void addError(LineErrorInfo line) {
            mListLineErrors.add(line);
        }

        /**
         * Replace the error list of this command.
         * @param aLineErrorList the new error list
         */
        void addErrors(ArrayList<LineErrorInfo> aLineErrorList) {
            // Replaces the list rather than appending, and keeps the caller's list object.
            mListLineErrors = aLineErrorList;
        }

        boolean hasErrors() {
            return mListLineErrors.size() > 0;
        }

        public String toString() {
            return displayText;
        }

        /**
         *  Clear all the errors 
         */
        void clearErrors() {
            mListLineErrors.clear();
        }

        boolean isUnknown() {
            return isUnknown;
        }

    }


    /**
     * List model for the command list
     */
    private static class SyntaxCommandListModel extends AbstractListModel {
        ArrayList<CommandInfo> list = new ArrayList<CommandInfo>();

        SyntaxCommandListModel() {

        }

        void setList(ArrayList<CommandInfo> aList) {
            list = aList;
            // Reports the whole range as changed, even when the size differs from the earlier one.
            this.fireContentsChanged(this, 0, getSize());
        }

        void removeAllElements() {
            final int lastRow = list.size() - 1;
            list.clear();
            if (lastRow >= 0) {
                // Fired after clearing, using the old last index. An empty list fires nothing.
                this.fireIntervalRemoved(this, 0, lastRow);
            }
        }

        public int getSize() {

            return list.size();
        }

        public Object getElementAt(int index) {

            return list.get(index);
        }

        ArrayList<CommandInfo> getCommandInfos() {
            return list;
        }

    }

}
