package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

/**
 * The SyntaxMasterPanel has many functions - it contains: 1) the
 * SpssSyntaxTextPane, which is the editor 2) the navigation
 * panel 3) the gutter panel 4) convenience methods to get at the content of the
 * SpssSyntaxTextPane and its helper classes 5)
 * bookmark processing 6) breakpoint processing 7) run feedback processing 8)
 * text helper methods to handle edit menu activity 9) access points for setting
 * the editor font 10) other
 */
public class SyntaxMasterPanel extends JPanel implements SyntaxHighlightDocument.SyntaxHighlightDocCallback {
    public static final String COMMAND_NOT_FOUND_FILE_NAME = "command_not_found";
    private static final String SYNTAX_FILE_PREFIX = "syn_";
    private static final Color FOCUS_BORDER_COLOR = new Color(153, 205, 230);

    private static String kUriListFlavor = "text/uri-list;class=java.lang.String";

    public static final int UNKNOWN_AREA = -1;
    public static final int TEXT_PANE = 0;
    public static final int NAVIGATION_PANE = 1;
    public static final int ERROR_TABLE = 2;

    private MyDocumentListener mMyDocumentListener = new MyDocumentListener();

    private SyntaxCommandsPanel mNavigationPanel;
    TextGutterContainer mMainTextGutterPane;
    TextGutterContainer mSplitTextGutterPane;

    // Manager classes
    BookmarkManager mBookmarkManager = new BookmarkManager();
    BreakpointManager mBreakpointManager = new BreakpointManager();

    // the main splitter - navigation pane and gutter/text pane
    private JSplitPane mNavigationSyntaxSplitter;
    // error info table and other stuff splitter
    private JSplitPane mSyntaxTextPaneAndErrorPaneSplitter;
    // gutter/text panel splitter
    private JSplitPane mSyntaxSplitter;
    private int mOldLocation = -1;
    private ErrorInfoTable mErrorInfoTable;
    private boolean mAutoOpenErrorPaneWhenError = false;
    private double mLastErrorDividerLocation = .80;
    private double mLastSplitDividerLocation = .80;
    private boolean mLeftToRightLocale = true;
    private SyntaxCallback mCallback = null;
    private JScrollPane mErrorScrollPane = null;
    private JScrollPane mNavigationScrollPane = null;

    private int mDividerSize = 10;
    private boolean mDoRunUI = true;
    boolean isFirstSplitWindow = true;
    boolean mIsBigFile;
    boolean mInProcessOpenDoc = false;
    MyDropManager mDropManager;

    MyTimer mTimer = new MyTimer();
    HighlightAllTimer mHighlightTimer = null;
    Integer mStartVisibleLine = null;
    Integer mEndVisibleLine = null;

    /**
     * Basic constructor - no command file Left to right default locale
     */
    public SyntaxMasterPanel() {
        this(null, null, (ArrayList<SyntaxCommand>) null, true);
    }

    public SyntaxMasterPanel(SyntaxCallback callback, ArrayList<SyntaxCommand> cmdInfo, boolean isLeftToRightLocale) {
        this(null, callback, cmdInfo, isLeftToRightLocale);
    }

    public SyntaxMasterPanel(SyntaxHighlightDocument doc, SyntaxCallback callback, File xmlFile, boolean isLeftToRightLocale) {
        this(doc, callback, SchemaReader.initSchema(xmlFile), isLeftToRightLocale);
    }

    /**
     * Builds the editor with its navigation pane, split text panes and error pane.
     * 
     * @param iDoc
     *            initial document to display or null for empty
     * @param callback
     * @param cmdInfo
     * @param isLeftToRightLocale
     */
    public SyntaxMasterPanel(SyntaxHighlightDocument iDoc, SyntaxCallback callback, ArrayList<SyntaxCommand> cmdInfo,
            boolean isLeftToRightLocale) {
        setLayout(new BorderLayout());

        mLeftToRightLocale = isLeftToRightLocale;

        mCallback = callback;
        mNavigationPanel = new SyntaxCommandsPanel(this);

        mMainTextGutterPane = new TextGutterContainer(iDoc, cmdInfo);
        // The split container is built before the splitter, so its constructor can wrap both
        // panes.
        addSyntaxSplit(mMainTextGutterPane);

        // split pane division non-hidden
        mSyntaxSplitter.setResizeWeight(0.5);
        // Location 1.0 puts the divider at the bottom, so the second pane starts out hidden.
        mSyntaxSplitter.setDividerLocation(1.0);

        // error pane at bottom of main splitter
        addErrorPane();

        mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();
        add(mNavigationSyntaxSplitter, BorderLayout.CENTER);
        // The listener is attached to the document of the active pane, which at this point is the
        // main pane.
        getSyntaxHighlightDocument().addDocumentListener(mMyDocumentListener);

        showLineNumbers(true);
        showCommandSpans(true);

        mDividerSize = mNavigationSyntaxSplitter.getDividerSize();
        
        mDropManager = new MyDropManager();
        
        // Background highlighting starts immediately, on whatever document the main pane holds.
        startHighlightTimer();
    }

    /**
     * Start the timer that highlights syntax in the document
     */
    public void startHighlightTimer() {
        mHighlightTimer = new HighlightAllTimer();
        mHighlightTimer.start();
    }
    /**
     * Positions the error pane and split window splitters at their start location.
     */
    public void initDefaultLayout() {
        positionErrorPaneAtStart();
        positionSyntaxSplitWindowAtStart();
    }

    /**
     * Sets the locale used for the syntax editor resources,
     * e.g. setResourceLocale(Locale.JAPAN);
     *
     * @param locale
     */
    public void setResourceLocale(Locale locale) {
        SyntaxEditorResUtil.setLocale(locale);
    }

    /**
     * Creates the splitter holding the navigation pane and the text/error pane splitter.
     *
     * @return
     */
    private JSplitPane createNavigationSyntaxSpitterPanel() {
        if (mNavigationSyntaxSplitter == null) {
            mNavigationScrollPane = new JScrollPane(mNavigationPanel);
            mNavigationScrollPane.setMinimumSize(new Dimension(0, 0));
            mNavigationPanel.setMinimumSize(new Dimension(0, 0));

            mNavigationSyntaxSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mNavigationScrollPane,
                    mSyntaxTextPaneAndErrorPaneSplitter);
            mNavigationSyntaxSplitter.setResizeWeight(0.0);
            mNavigationSyntaxSplitter.setBorder(BorderFactory.createEmptyBorder());
            ((BasicSplitPaneUI) mNavigationSyntaxSplitter.getUI()).getDivider().addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    if (evt.getClickCount() >= 2) {
                        toggleNavigationPane();
                    }
                }
            });
            // Location 1 leaves the navigation pane about 1 px wide, so it starts out effectively
            // hidden. isNavPaneShowing treats this as closed.
            mNavigationSyntaxSplitter.setDividerLocation(1);
        }
        return mNavigationSyntaxSplitter;
    }

    /***************************************************************************
     * Call to set syntax info
     **************************************************************************/
    public void setSyntaxCommands(ArrayList<SyntaxCommand> cmds) {
        getSyntaxHighlightDocument().setSyntaxCommands(cmds);
    }

    /***************************************************************************
     * Call to set call back
     **************************************************************************/
    public void setSyntaxHighlightDocCallback(SyntaxHighlightDocument.SyntaxHighlightDocCallback mCallback) {
        getSyntaxHighlightDocument().setSyntaxHighlightDocCallback(mCallback);
    }

    /**
     * Called to set notification called before modifications to document
     */
    public void setPreNotificationCallback(SyntaxHighlightDocument.PreDocChangeNotification callback) {
        getSyntaxHighlightDocument().setPreNotificationCallback(callback);
    }

    /***************************************************************************
     * Removes the specified commands from the command master list. If replace is
     * true, the removed commands are replaced w/the new commands.
     **************************************************************************/
    public void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> cmds, boolean replace) {
        // The current list is changed in place and then set back, so commands are matched by ID.
        // With replace false, the given commands are only removed.
        ArrayList<SyntaxCommand> curCmds = getSyntaxHighlightDocument().getSyntaxCommandMaster().getSyntaxCommands();

        // A null list changes nothing and skips the re-highlight.
        if (cmds != null) {
            for (int ii = 0; ii < cmds.size(); ii++) {
                SyntaxCommand theCmd = cmds.get(ii);
                SyntaxCommandMaster.removeCommand(curCmds, theCmd.getID());
            }
            if (replace) {
                // add the new commands
                for (int ii = 0; ii < cmds.size(); ii++) {
                    SyntaxCommand theCmd = cmds.get(ii);
                    curCmds.add(theCmd);
                }
            }
            getSyntaxHighlightDocument().getSyntaxCommandMaster().setSyntaxCommandinfo(curCmds);

            doFullHighlighting();
        }
    }

    /***************************************************************************
     * Adds an error row to the error table; opens the error pane if it is
     * closed and auto-open is on
     **************************************************************************/
    public void addSyntaxError(ErrorInfo errorInfo) {
        mErrorInfoTable.addErrorRow(errorInfo);
        int dl = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation();
        // A right component height of 0 means the error pane is collapsed. Auto-open applies only
        // in that state.
        int hh = mSyntaxTextPaneAndErrorPaneSplitter.getRightComponent().getHeight();

        if (mErrorInfoTable.getRowCount() > 0 && mAutoOpenErrorPaneWhenError && hh == 0) {
            showErrorPane(true);
        }
    }

    private ErrorInfoTable getErrorInfoTable() {
        return mErrorInfoTable;
    }

    /**
     * Reports if the split pane is on or off.
     * 
     * @return true if the split pane is on, otherwise false.
     */
    public boolean isSplitPaneOn() {
        return mSyntaxSplitter.getDividerSize() > 0;
    }

    public void clearErrorPane() {
        mErrorInfoTable.clearAll();
    }

    /**
     * Set the editor font
     */
    public void setEditorFont(Font font) {
        setEditorFont(font, true);
    }

    /***
     * Sets the font on the text panes and, if redoDoc is true and no document is
     * being opened, on the document followed by a full re-highlight.
     *
     * @param font
     */
    public void setEditorFont(Font font, boolean redoDoc) {
        if (getMainSpssSyntaxTextPane() != null)
            getMainSpssSyntaxTextPane().setFont(font);
        if (getSplitSpssSyntaxTextPane() != null)
            getSplitSpssSyntaxTextPane().setFont(font);

        // During document open, only the panes get the font. The document font and the
        // re-highlight are skipped.
        if (redoDoc && !mInProcessOpenDoc) {
            getSyntaxHighlightDocument().setBaseFont(font);
            doFullHighlighting();
        }
    }

    public void doFullHighlighting() {
        getSpssSyntaxTextPane().doFullHighlightingWithoutAutoComplete();
    }

    /**
     * Set the content of the main text pane to the specified text.
     */
    public void setContent(String iText) {
        getMainSpssSyntaxTextPane().initFromFileText(iText);
    }

    public SpssSyntaxTextPane getMainSpssSyntaxTextPane() {
        return mMainTextGutterPane != null ? mMainTextGutterPane.getSpssSyntaxTextPane() : null;
    }

    public SpssSyntaxTextPane getSplitSpssSyntaxTextPane() {
        return mSplitTextGutterPane != null ? mSplitTextGutterPane.getSpssSyntaxTextPane() : null;
    }

    GutterPanel getMainGutterPanel() {
        return mMainTextGutterPane.getGutterPanel();
    }

    GutterPanel getSplitGutterPanel() {
        return mSplitTextGutterPane.getGutterPanel();
    }

    private void processDocumentChange(DocumentEvent evt) {
        mMainTextGutterPane.processDocumentChange(evt);
        if (mSplitTextGutterPane != null)
            mSplitTextGutterPane.processDocumentChange(evt);
    }

    public void setDocument(SyntaxHighlightDocument doc) {
        getMainSpssSyntaxTextPane().setDocument(doc);
        if (mSplitTextGutterPane != null)
            mSplitTextGutterPane.getSpssSyntaxTextPane().setDocument(doc);
    }

    /**
     * Returns the split container if it exists and is active, otherwise the main container.
     * @return
     */
    public TextGutterContainer getActiveTextGutterContainer() {
        return (mSplitTextGutterPane != null && mSplitTextGutterPane.isActive()) ? mSplitTextGutterPane
                : mMainTextGutterPane;
    }

    public SpssSyntaxTextPane getActiveSpssTextPane() {
        return getActiveTextGutterContainer().getSpssSyntaxTextPane();
    }

    /**
     * Delegates to the active text pane
     * @param iType
     */
    public void preprocessBlockChange(String iType) {
        getActiveSpssTextPane().preprocessBlockChange(iType);
    }

    public void processBlockChange(ArrayList<SyntaxBlock> modifiedBlocks) {
        getActiveSpssTextPane().processBlockChange(modifiedBlocks);
    }

    public boolean isCollapsed(int line) {
        return getActiveSpssTextPane().isCollapsed(line);
    }

    public void warningCallback(SyntaxHighlightDocument.ERROR_TYPES iCode) {
        getActiveSpssTextPane().warningCallback(iCode);
    }

    /**
     * Called before a replacement in the document; does nothing here
     */
    public void preReplaceNotification(int offset, int len, String iLineNums) {
    }

    /*******************************************************************
     * Called before an insertion in the document; does nothing here
     *******************************************************************/
    public void preInsertNotification(int offset, String iReferencingLineNums) {
    }

    public void lineHighlighted(int iLineNum) {
        getActiveSpssTextPane().lineHighlighted(iLineNum);
    }

    public boolean doesBlockHaveErrors(int iStartLine, int endLine) {
        return getActiveSpssTextPane().doesBlockHaveErrors(iStartLine, endLine);
    }


    public void saveVisibleLineRange() {
        TextGutterContainer container = getActiveTextGutterContainer();
        JViewport viewport = container.getSyntaxScrollPane().getViewport();
        JTextPane scrollTextPane = getActiveSpssTextPane();

        Rectangle viewRect = viewport.getViewRect();
        Point pt = viewRect.getLocation();
        int startPos = scrollTextPane.viewToModel(pt);
        //1) Start position is the first. Get End Position
        int height = getFontMetrics(getFont()).getHeight();
        // The point is moved down to the top of the last full line in the viewport. The line
        // height comes from this panel's font, not from the editor font. Example: y 0, a view
        // height of 300 and a line height of 15 probe y 285.
        pt.y += viewRect.height - height;
        int endPos = scrollTextPane.viewToModel(pt);
        Element rootElem = scrollTextPane.getDocument().getDefaultRootElement();
        mStartVisibleLine = rootElem.getElementIndex(startPos);
        mEndVisibleLine = rootElem.getElementIndex(endPos);
        // A last line of 0, for example with an empty document or a viewport that is not laid out,
        // is widened to line 100 so that highlighting still covers an initial range.
        if (mEndVisibleLine == 0)
            mEndVisibleLine = 100;
    }

    /***
     * Used for when file is big we don't want to do the full highlighting
     * @param iLineNum
     * @return
     */
    public boolean isLineVisible(int iLineNum) {
        //always return true unless big file
        if (!isBigFile())
            return true;

        // For big files, a missing range counts every line as visible. Otherwise the bounds are
        // inclusive.
        return mStartVisibleLine == null || mEndVisibleLine == null || (iLineNum >= mStartVisibleLine && iLineNum <= mEndVisibleLine);
    }

    /***
     * Used for when file is big we don't want to do the full highlighting
     * use the line range computed by the timer
     * @param iLineNum
     * @return
     */
    public boolean isLineVisibleHighlightTimer(int iLineNum) {
        return mHighlightTimer.isLineVisible(iLineNum);
    }

    /**
     * Used for when file is big we don't want to do the full highlighting
     * @param iLineNum
     * @return
     */
    public boolean isLineVisibleSave(int iLineNum) {
        TextGutterContainer container = getActiveTextGutterContainer();
        JViewport viewport = container.getSyntaxScrollPane().getViewport();
        JTextPane scrollTextPane = getActiveSpssTextPane();

        Rectangle viewRect = viewport.getViewRect();
        Point pt = viewRect.getLocation();
        int startPos = scrollTextPane.viewToModel(pt);
        //1) Start position is the first. Get End Position
        int height = getFontMetrics(getFont()).getHeight();
        pt.y += viewRect.height - height;
        int endPos = scrollTextPane.viewToModel(pt);
        Element rootElem = scrollTextPane.getDocument().getDefaultRootElement();
        int startLine = rootElem.getElementIndex(startPos);
        int endLine = rootElem.getElementIndex(endPos);
        // This matches saveVisibleLineRange but computes the range afresh and does not store it.
        return (iLineNum >= startLine && iLineNum <= endLine);
    }

    /**
     * Called if SyntaxBlock size has changed and GUI needs to update.
     */
    public void syntaxBlockSizeChange() {
        getActiveGutterPanel().repaint();
    }

    /**
     * if set to true, show text rendering, if false no text rendering
     *
     * @param showHighlighting
     */
    public void showHighlighting(boolean showHighlighting) {
        getSyntaxHighlightDocument().setShowHighlighting(showHighlighting);
        getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
    }

    public boolean isDoHighlight() {
        return getSyntaxHighlightDocument().isDoHighlight();
    }

    /**
     * if set to true, show error rendering
     *
     * @param showErrorHighlighting
     */
    public void showErrorHighlighting(boolean showErrorHighlighting) {
        getSyntaxHighlightDocument().setShowErrors(showErrorHighlighting);
        getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
    }

    public boolean isShowErrorHighlighting() {
        return getSyntaxHighlightDocument().isShowErrorHighlighting();
    }

    /**
     * Turn on or off the display of SyntaxBlock/command level vertical spans
     * in the gutter
     *
     */
    public void showCommandSpans(boolean showCommandSpans) {
        boolean oldDoCommand = isDoCommandBlockCalculation();
        getMainGutterPanel().setShowCommandSpans(showCommandSpans);
        if (getSplitGutterPanel() != null)
            getSplitGutterPanel().setShowCommandSpans(showCommandSpans);
        // The full re-highlight is done only when the command-span change alters whether blocks
        // are calculated.
        if (oldDoCommand != isDoCommandBlockCalculation()) {
            getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
        }
        this.revalidate();
        this.repaint();
    }

    /**
     * Turn on or off the display of line numbers in the gutter.
     *
     */
    public void showLineNumbers(boolean showLineNumbers) {
        getMainGutterPanel().setShowLineNums(showLineNumbers);
        if (getSplitGutterPanel() != null)
            getSplitGutterPanel().setShowLineNums(showLineNumbers);
        this.revalidate();
        this.repaint();
    }

    /**
     * Returns true if the navigation pane is showing, otherwise false.
     * @return true if the navigation pane is showing
     */
    public boolean isNavPaneShowing() {
        // The navigation pane counts as shown only when its divider is at least 5 px from the
        // left.
        return mNavigationSyntaxSplitter.getDividerLocation() >= 5;
    }

    /**
     * Returns true if the error pane is showing, otherwise false.
     * @return true if the error pane is showing
     */
    public boolean isErrorPaneShowing() {
        boolean open = false;
        if (mSyntaxTextPaneAndErrorPaneSplitter != null) {
            open = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation()
                    < mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation() - 10;
        }
        return open;
    }

    /**
     * Returns true if line numbers are showing, otherwise false;
     * @return true if line numbers are showing
     */
    public boolean isLineNumsShowing() {
        return getActiveGutterPanel().isShowLineNums();
    }

    /**
     * Returns true if command spans are showing, otherwise false.
     * @return true if command spans are showing
     */
    public boolean isCommandSpansShowing() {
        return getActiveGutterPanel().isShowCommandSpans();
    }

    private GutterPanel getActiveGutterPanel() {
        return getActiveTextGutterContainer().getGutterPanel();
    }

    /**
     * @return true if auto complete is on for the active text pane
     */
    public boolean isAutoCompleteActive() {
        return getActiveSpssTextPane().isAutoCompleteActive();
    }

    /**
     * Sets auto complete on or off for the active text pane.
     * @param iB
     */
    public void setAutoCompleteActive(boolean iB) {
        getActiveSpssTextPane().setAutoCompleteActive(iB);
    }

    public GutterPanel getGutterPanel(SpssSyntaxTextPane theTextPane) {
        if (getMainSpssSyntaxTextPane() == theTextPane)
            return getMainGutterPanel();
        else if (getSplitSpssSyntaxTextPane() == theTextPane)
            return getSplitGutterPanel();
        return null;
    }

    /**
     * Method to get the scrollpane that contains the active SPSS textpane.
     * @return JScrollPane
     */
    public JScrollPane getScrollPane1() {
        return getActiveTextGutterContainer().getSyntaxScrollPane();
    }

    /**
     * Method to get the active SPSS text pane.
     */
    protected SpssSyntaxTextPane getSpssSyntaxTextPane() {
        return getActiveSpssTextPane();
    }

    /**
     * Returns the active SPSS text pane as a JTextPane
     */
    public JTextPane getSyntaxTextPane() {
        return getSpssSyntaxTextPane();
    }

    public void pasteAtCursor(String iPasteText) {
        getSpssSyntaxTextPane().pasteAtCursor(iPasteText);
        saveVisibleLineRange();
    }

    /**
     * Paste processing is delegated to the active text pane
     * @param iPasteText
     */
    public void doPaste(String iPasteText) {
        getSpssSyntaxTextPane().doPaste(iPasteText);
    }

    /***************************************************************************
     * Insert string at offset - wrapper for SyntaxTextPane code
     **************************************************************************/
    public void insertString(int offset, String str) {
        getSpssSyntaxTextPane().insertString(offset, str);
    }

    /***************************************************************************
     * Inserts text at the end of the document. Can be used for strings
     * containing newlines. <i>appendText</i> is the text to append.
     * @throws BadLocationException
     **************************************************************************/
    public void append(String appendText) throws BadLocationException {
        getSpssSyntaxTextPane().append(appendText);
        saveVisibleLineRange();
    }

    /***************************************************************************
     * Replaces an amount of text relative to an offset position with specified
     * text. The <i>offset</i> position is relative to the start of the document
     * and is a 0 based index. <i>length</i> is the number of characters that
     * should be replaced.
     * @throws BadLocationException
     **************************************************************************/
    public void replace(String replaceText, int offset, int length) throws BadLocationException {
        getSpssSyntaxTextPane().replace(replaceText, offset, length);
        if (!isDoOnlyBaseDocProcessing())
            mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());
        saveVisibleLineRange();
    }

    /**
     * Loads the document text: bookmark lines are read in and stripped, the
     * text is inserted with only base document processing, then the bookmarks
     * are pushed into the line views and the gutters recalculated.
     * @param iDoc
     */
    public void processOpenDocument(String iDoc) {
        // While this flag is set, setEditorFont skips re-highlighting, setState skips its full
        // re-highlight, and isDoOnlyBaseDocProcessing reports true.
        mInProcessOpenDoc = true;
        // The big-file test runs on the full text, bookmark lines included, before they are
        // stripped.
        testForBigFile(iDoc);
        // The auto-complete setting is saved here and restored after loading, because the insert
        // may change it.
        boolean isAutoCompleteActive = getMainSpssSyntaxTextPane().isAutoCompleteActive();
        ReadInfo readInfo = getBookmarkManager().readInBookmarks(iDoc);
        // Base-only processing is switched on for the bulk insert and switched off again before
        // the bookmarks are applied. The insert exception is only printed, so loading carries on
        // with whatever text was inserted.
        setDoOnlyBaseDocProcessing(true);
        try {
            getSyntaxHighlightDocument().insertString(0, readInfo.getSyntaxText(), null);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
        setDoOnlyBaseDocProcessing(false);
        // Bookmarks can only be pushed into line views after the text exists, so this must come
        // after the insert.
        getBookmarkManager().setBookmarksIntoLineViews(readInfo.getBookmarkMap());
        recalculateGutters();
        getMainSpssSyntaxTextPane().setAutoCompleteActive(isAutoCompleteActive);
        mInProcessOpenDoc = false;
        // The visible range is recomputed last, once the document and its views are complete.
        saveVisibleLineRange();
    }

    /***************************************************************************
     * Get the text from the active text pane.
     **************************************************************************/
    public String getAllText() {
        return getSpssSyntaxTextPane().getText();
    }

    /***************************************************************************
     * Extracts the text for the specified syntax segment
     **************************************************************************/
    public String getTextSyntaxSegment(SyntaxEditorEnums.SyntaxSegment theSegment) {
        return getSpssSyntaxTextPane().getTextForSegment(theSegment);
    }

    /**
     * Extracts the help file name for the specified syntax segment.
     * The help file name is in the format syn_commandname (lower case, spaces replaced
     * by underscores); if no help command is found, COMMAND_NOT_FOUND_FILE_NAME is returned.
     * For example for 'VARIABLE LABELS' this returns 'syn_variable_labels'
     * @param theSegment
     * @return
     */
    public String getCommandHelpFileNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment theSegment) {
        String commandName = getHelpCommandNameForSyntaxSegment(theSegment);
        String helpFileName = "";
        if (commandName==null || commandName.equals("")){
            helpFileName = COMMAND_NOT_FOUND_FILE_NAME;
        }  else {
            // For example, 'SET MPRINT' becomes 'syn_set_mprint'. A null or empty command name
            // gives COMMAND_NOT_FOUND_FILE_NAME.
            commandName = commandName.replace(" ", "_");  //change command 'SET MPRINT' to 'SET_MPRINT'
            helpFileName = SYNTAX_FILE_PREFIX + commandName.toLowerCase(Locale.ENGLISH);
        }
        return helpFileName;
    }

    /**
     * Extract the HELP command name that is associated with the first syntax block of the supplied segment.
     * @param theSegment
     * @return
     */
    String getHelpCommandNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment theSegment) {
        String cmdText = null;
        //get only the first block in segment since this is for help
        ArrayList<SyntaxBlock> theSegsBlocks = getSpssSyntaxTextPane().getSyntaxBlocksForSegment(theSegment);
        // Only the first block of the segment is considered.
        if (theSegsBlocks!=null && theSegsBlocks.size() > 0){
            int aLineNum = theSegsBlocks.get(0).getStartLine();
            String lineText = getSyntaxHighlightDocument().getLineTextWithTrimming(aLineNum);
            ArrayList<SyntaxCommand> currentCommands= getSyntaxCommandMaster().getSyntaxCommands();
            cmdText = getSyntaxHighlightDocument().findHelpCommandForLineText(currentCommands, aLineNum, lineText, theSegsBlocks.get(0).getStartDocOffset());
        }
        return cmdText;
    }

    /**
     * Returns the command text for the first syntax block of the segment, or null if none.
     * @param theSegment - segment we need the command text for
     */
    public String getCommandNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment theSegment) {
        String cmdText = null;
        ArrayList<SyntaxBlock> theSegsBlocks = getSpssSyntaxTextPane().getSyntaxBlocksForSegment(theSegment);

        if (theSegsBlocks != null && theSegsBlocks.size() > 0) {
            CommandParseInfo cmdInfo = getSyntaxHighlightDocument().findCommandForSyntaxBlock(theSegsBlocks.get(0));
            cmdText = cmdInfo != null ?  cmdInfo.getCommandText() : null;
        }
        return cmdText;
    }

    /**
     * Go to the next bookmarked line; beeps if none.
     */
    public void processBookmarkNext() {
        getBookmarkManager().processBookmarkNext();
    }

    /**
     * Go to the previous bookmarked line; beeps if none.
     */
    public void processBookmarkPrevious() {
        getBookmarkManager().processBookmarkPrevious();
    }

    /**
     * Add a bookmark to the indicated line.
     * @param theLine
     * @param bookmarkNumber
     */
    public void addBookmark(int theLine, int bookmarkNumber) {
        getBookmarkManager().addBookmark(theLine, bookmarkNumber);
    }

    public boolean lineHasBoomark(int iLineNum) {
        return getBookmarkManager().lineHasBookmark(iLineNum);
    }

    /**
     * Notifies the callback of a bookmark change and updates the gutters
     */
    public void processBookmarkChange() {
        if (mCallback != null) {
            mCallback.processNotification(SyntaxCallback.BOOKMARK_CHANGE, null);
        }
        recalcRepaintGutters();
    }

    /***************************************************************************
     * Returns true if document contains bookmarks
     **************************************************************************/
    public boolean hasBookmarks() {
        return getBookmarkManager().hasBookmarks();
    }

    /**
     * Set/clear bookmark at caret location.
     */
    public void toggleBookmark() {
        getBookmarkManager().toggleBookmark();
    }

    /**
     * Set/clear bookmark at the given line.
     * @param iLineNum
     */
    public void toggleBookmark(int iLineNum) {
        getBookmarkManager().toggleBookmark(iLineNum);
    }

    public boolean hasPreviousBookmark() {
        int caretLine = getActiveSpssTextPane().getLineNumberForCaretPos();
        return getBookmarkManager().hasPreviousBookmark(caretLine);
    }

    public void doPreviousBookmark() {
        getBookmarkManager().doPreviousBookmark();
    }

    public boolean hasNextBookmark() {
        int caretLine = getActiveSpssTextPane().getLineNumberForCaretPos();
        return getBookmarkManager().hasNextBookmark(caretLine);
    }

    public void doNextBookmark() {
        getBookmarkManager().doNextBookmark();
    }

    public void gotoBookmark(BookmarkInfo bookmarkInfo) {
        getActiveSpssTextPane().gotoBookmark(bookmarkInfo);
    }

    public void doClearAllBookmarks() {
        getBookmarkManager().doClearAllBookmarks();
    }

    public void doAddBookmark() {
        getActiveSpssTextPane().doAddBookmark();
    }

    public boolean hasBookmark(int iLineNum) {
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().hasBookmark(iLineNum) : false;
    }

    /**
     * Get a list of references to bookmarks associated with the editor; does not make copies of the bookmarks.
     */
    public ArrayList<BookmarkInfo> getBookmarkInfos() {
        return getBookmarkManager().getBookmarkInfos();
    }

    /**
     * return any bookmark info associated with line; returns null if none found
     *
     * @param lineNum
     */
    public BookmarkInfo getBookmarkInfo(int lineNum) {
        return getBookmarkManager().getBookmarkInfo(lineNum);
    }

    /**
     * Rename the bookmark; does nothing if no bookmark found.
     * @param bookmarkInfo
     * @param newName
     */
    public void renameBookmark(BookmarkInfo bookmarkInfo, String newName) {
        getBookmarkManager().renameBookmark(bookmarkInfo, newName);
    }

    /**
     * Asks the callback for a new name for the bookmark at the line and applies it
     * @param lineNum
     */
    public void doRenameBookmarkDlg(int lineNum) {
        BookmarkInfo bookmarkInfo = getBookmarkInfo(lineNum);
        if (bookmarkInfo != null && mCallback != null) {
            String oldName = bookmarkInfo.toString();
            renameBookmark(bookmarkInfo,
                    (String) mCallback.processNotification(SyntaxCallback.DO_RENAME_BOOKMARK_DLG, oldName));
        }
    }

    /***************************************************************************
     *  Recalculate and update gutters, including the split pane's.
     **************************************************************************/
    public void recalculateGutters() {
        getMainGutterPanel().recalculateWidth();
        if (getSplitGutterPanel() != null)
            getSplitGutterPanel().recalculateWidth();
        this.revalidate();
        this.repaint();
    }

    /***************************************************************************
     * Repaint gutter
     **************************************************************************/
    public void repaintGutter() {
        getActiveGutterPanel().repaint();
    }

    /***************************************************************************
     * Get the zero-relative line number where the caret is.
     **************************************************************************/
    public int getCaretLine() {
        return getActiveSpssTextPane().getLineNumberForCaretPos();
    }

    /***************************************************************************
     * Return true if line specified is empty or null
     **************************************************************************/
    public boolean isEmptyLine(int line) {
        String searchString = getActiveSpssTextPane().getLineText(line);
        return (searchString == null || searchString.trim().length() == 0);
    }

    /***************************************************************************
     * Returns the text pane's isEditorEmpty result
     **************************************************************************/
    public boolean isEditorEmpty() {
        // This returns the text pane's isEditorEmpty.
        return getActiveSpssTextPane().isEditorEmpty();
    }

    /**
     * toggle the comment status of the selected text or current line.
     */
    public void toggleComments() {
        getActiveSpssTextPane().toggleComments();
    }

    /***************************************************************************
     * Does all needed processing to handle a breakpoint toggle including toggle
     *       breakpoint and clearing any run-feedback data
     **************************************************************************/
    public void toggleBreakpoint() {
        mBreakpointManager.toggleBreakpoint();
    }

    /***************************************************************************
     * Does all needed processing to handle a breakpoint toggle including toggle
     *       breakpoint and clearing any run-feedback data
     * @param iLine the breakpoint attaches to the nearest top level command start at or above this line;
     *     if there is none, nothing is toggled
     **************************************************************************/
    public void toggleBreakpoint(int iLine) {
        getBreakpointManager().toggleBreakpoint(iLine);
    }

    /**
     * Does all needed processing to clear all breakpoints including clearing any run-feedback data
     */
    public void doClearAllBreakpoints() {
        mBreakpointManager.doClearAllBreakpoints();
    }

    /***************************************************************************
     * Set whether breakpoints are honored; does not clear any breakpoints
     **************************************************************************/
    public void setHonorBreakpoints(boolean b) {
        mBreakpointManager.setHonorBreakpoints(b);
        getActiveGutterPanel().repaint();
    }

    /**
     * Return if breakpoints will affect run/segment run
     * @return
     */
    public boolean isHonorBreakpoints() {
        return mBreakpointManager.isHonorBreakpoints();
    }

    private void recalcRepaintGutters() {
        getMainGutterPanel().recalculateWidth();
        if (getSplitGutterPanel() != null)
            getSplitGutterPanel().recalculateWidth();
        this.revalidate();
        this.repaint();
    }

    /***************************************************************************
     * Will return true if editor has a break point.
     *
     * @return
     ***************************************************************************/
    public boolean hasBreakPoints() {
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().hasBreakPoints() : false;
    }

    /***************************************************************************
     * return true only if line has break point
     *
     * @param iline
     * @return
     ***************************************************************************/
    public boolean hasBreakPoint(int iline) {
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().hasBreakPoint(iline) : false;
    }

    /***************************************************************************
     * return caret pos
     ***************************************************************************/
    public int getCaretPosition() {
        return getActiveSpssTextPane().getCaretPosition();
    }

    /***************************************************************************
     * add editor caret listener
    ***************************************************************************/
    public void addEditorCaretListener(CaretListener caretListener) {
        getActiveSpssTextPane().addCaretListener(caretListener);
    }

    public ViewInterface getActiveViewFromLine(int line) {
        return getActiveSpssTextPane().getViewFromLine(line);
    }

    ViewInterface getMainViewFromLine(int line) {
        return getMainSpssSyntaxTextPane().getViewFromLine(line);
    }

    /***************************************************************************
     * Gets the view below the specified point.
     **************************************************************************/
    public ViewInterface getViewFromPos(Point point) {
        return getActiveSpssTextPane().getViewFromPos(point);
    }

    /***************************************************************************
     * Gets the 0 based line number containing the character offset
     **************************************************************************/
    public int getLineNumberFromCharacterPos(int offset) {
        return getActiveSpssTextPane().getLineNumberFromCharacterPos(offset);
    }

    /***************************************************************************
     * Gets the line number containing the caret
     **************************************************************************/
    public int getLineNumberFromCaretPos() {
        return getLineNumberFromCharacterPos(getCaretPosition());
    }

    /***************************************************************************
     * Return bounding rec of a line
     **************************************************************************/
    public Rectangle getLineRectangle(int theLine) {
        return getActiveSpssTextPane().getLineRectangle(theLine);
    }

    /***************************************************************************
     * Gets the line number based on the input y position.
     **************************************************************************/
    public int getLineNumberFromPos(int y) {
        return getActiveSpssTextPane().getLineNumberFromPos(new Point(0, y));
    }

    /***************************************************************************
     * Gets the line number at the input position.
     **************************************************************************/
    public int getLineNumberFromPos(Point thePoint) {
        return getActiveSpssTextPane().getLineNumberFromPos(thePoint);
    }

    /***************************************************************************
     * Returns the number of lines in the current document
     **************************************************************************/
    public int getLineCount() {
        return getActiveSpssTextPane().getSyntaxHighlightDocument().getNumLines();
    }

    /***************************************************************************
     * Return syntax document of the active text pane
     **************************************************************************/
    public SyntaxHighlightDocument getSyntaxHighlightDocument() {
        return getActiveSpssTextPane().getSyntaxHighlightDocument();
    }

    public boolean hasCollapsedBlocks() {
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().hasCollapsedBlocks() : false;
    }

    public boolean hasNextStepSyntaxBlock() {
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().hasNextStepSyntaxBlock() : false;
    }

    public boolean isInStep() {
        return mBreakpointManager.isInStep();
    }

    /***************************************************************************
     * Returns true if in a break point; This is where run code has stopped
     **************************************************************************/
    public boolean isInRunBreakPoint() {
        return getActiveSpssTextPane().isInRunBreakPoint();
    }

    /**
     * Delegates to the active text pane to determine if running can continue.
     */
    public boolean canContinue() {
        return getActiveSpssTextPane().canContinue();
    }

    /**
     * Scroll the syntax pane to the line containing the offset; -1 clears the selected block
     * @param offset
     */
    public void scrollToCharacterOffset(int offset) {
        // An offset of -1 clears the selected block instead of scrolling.
        if (offset != -1) {
            int lineNum = getLineNumberFromCharacterPos(offset);
            scrollSyntaxPaneToLineNum(lineNum);
        } else {
            getActiveSpssTextPane().setSelectedBlockID(-1);
        }
    }

    /**
     *   find view that corresponds to the incoming line and scroll that view
     *   into view
     */
    public void scrollNavPaneToCommandAtLineNum(int lineNum) {
        if (lineNum != -1) {
            ViewInterface theView = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
            if (theView != null) {
                getActiveSpssTextPane().setSelectedBlockID(theView.getBlockID());
                mNavigationPanel.scrollToCommandAtLineNum(lineNum);
                getActiveGutterPanel().repaint();
            }
        } else {
            clearSelectedBlockID();
        }
    }

    /**
     *  scroll the syntax editor to the incoming line number
     */
    public void scrollSyntaxPaneToLineNum(int lineNum) {
        if (lineNum != -1) {
            // Unlike scrollNavPaneToCommandAtLineNum, this assumes a view exists for the line.
            ViewInterface theView = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
            getActiveSpssTextPane().setSelectedBlockID(theView.getBlockID());
            getActiveSpssTextPane().selectLine(lineNum);
            getActiveSpssTextPane().scrollLineToVisible(lineNum);
            getActiveGutterPanel().repaint();
        } else {
            getActiveSpssTextPane().setSelectedBlockID(-1);
        }
    }

    /***************************************************************************
     * toggle collapse of line at line specified
     **************************************************************************/
    public void toggleCollapseView(int ilineNum) {
        getActiveSpssTextPane().toggleCollapseView(ilineNum);
    }

    /***************************************************************************
     * Return the selected block ID, or -1 if there is no active text pane
     **************************************************************************/
    public double getSelectedBlockID() {
        // -1 stands for "no selected block", both here and in setSelectedBlockID.
        return getActiveSpssTextPane() != null ? getActiveSpssTextPane().getSelectedBlockID() : -1;
    }

    /***************************************************************************
     * Reset (to -1) the Selected block ID
     **************************************************************************/
    public void clearSelectedBlockID() {
        getActiveSpssTextPane().setSelectedBlockID(-1);
    }

    /***************************************************************************
     * Get the start line of the SyntaxBlock/command containing the line
     **************************************************************************/
    public int getBlockStart(int line) {
        return getActiveSpssTextPane().getBlockStart(line);
    }

    /***************************************************************************
     * Return block ID for theLine
     **************************************************************************/
    public double getBlockID(int theline) {
        return getActiveSpssTextPane().getBlockID(theline);
    }

    /***************************************************************************
     * Show or hide the navigation pane; the last open location is restored
     * when showing
     **************************************************************************/
    public void setNavigationPaneVisible(boolean state) {
        boolean oldDoCommand = isDoCommandBlockCalculation();
        if (state) {
            // The last open width is restored only if it was wider than 25 px. Otherwise the
            // default of 200 px is used.
            int minSize = mOldLocation != -1 && mOldLocation > 25 ? mOldLocation : 200;
            mNavigationSyntaxSplitter.setDividerLocation(minSize);
            mNavigationSyntaxSplitter.setLastDividerLocation(minSize);
        } else {
            mOldLocation = mNavigationSyntaxSplitter.getDividerLocation();
            // A tiny proportional location collapses the pane to 0 px. Last location 0 keeps the
            // one-touch expand from restoring it.
            mNavigationSyntaxSplitter.setDividerLocation(0.00001d);
            mNavigationSyntaxSplitter.setLastDividerLocation(0);
        }
        // Showing or hiding the navigation pane can change whether command blocks are calculated.
        // A full re-highlight is done only when that answer actually changes.
        if (oldDoCommand != isDoCommandBlockCalculation()) {
            getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
        }
    }

    /**
     * Called when new parse has completed
     */
    public void processParseCompletedNotification() {
        SpssSyntaxTextPane theTextPane = getMainSpssSyntaxTextPane();
        if (!theTextPane.isDoCommandBlockCalculation()) {
            theTextPane.clearViewSyntaxBlockInfo();
        }
        mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());
    }

    /**
     * returns whichever of 3 principal panels has input focus.
     * If none of the three has focus, returns UNKNOWN_AREA.
     * @return one of the area constants of this class
     */
    public int getAreaThatHasFocus() {
        int retVal = SyntaxMasterPanel.UNKNOWN_AREA;
        Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        // Any focused JList counts as the navigation pane.
        if (comp instanceof SpssSyntaxTextPane) {
            retVal = SyntaxMasterPanel.TEXT_PANE;
        } else if (comp instanceof SyntaxCommandsPanel || comp instanceof JList) {
            retVal = SyntaxMasterPanel.NAVIGATION_PANE;
        } else if (comp instanceof ErrorInfoTable) {
            retVal = SyntaxMasterPanel.ERROR_TABLE;
        }
        return retVal;
    }

    /**
     * process delete logic based on area that has focus
     * @throws BadLocationException
     */
    public void processDelete() throws BadLocationException {
        if (getAreaThatHasFocus() == SyntaxMasterPanel.TEXT_PANE) {
            // With focus in the text, delete replaces the selection with nothing. This also
            // refreshes the navigation list and the visible range.
            replace("", getSyntaxTextPane().getSelectionStart(), getSyntaxTextPane().getSelectionEnd() - getSyntaxTextPane().getSelectionStart());
        } else if (getAreaThatHasFocus() == SyntaxMasterPanel.NAVIGATION_PANE) {
            mNavigationPanel.deleteSelectedCommands();
        }
    }

    public String getPostfixSaveText() {
        return getBookmarkManager().getPostfixSaveText();
    }

    public boolean isDoCommandBlockCalculation() {
        return getActiveSpssTextPane().isDoCommandBlockCalculation();
    }

    public boolean isDoHighlightParsing() {
        return getActiveSpssTextPane().isDoHighlightParsing();
    }

    /**
     * Called when user indicates their interest in reformatting the contents to align syntax levels.
     */
    public void autoIndent() {
        getActiveSpssTextPane().doAutoIndent();
    }

    /**
     * Called when user indicates their interest in reformatting the contents to align syntax levels.
     */
    public void doAutoIndent() {
        getActiveSpssTextPane().doAutoIndent();
    }

    public void doIndent() {
        getActiveSpssTextPane().doIndent();
    }

    public void doOutdent() {
        getActiveSpssTextPane().doOutdent();
    }

    /**
     * Notification from the parser; delegated to the active text pane.
     * @param pi
     */
    public void processSecondaryParseMsg(MasterParseInfo pi) {
        getActiveSpssTextPane().processSecondaryParseMsg(pi);
    }

    public SyntaxEditorState getSyntaxState() {
        SyntaxEditorState state = new SyntaxEditorState();

        //Highlighting for commands/subcommands/keywords/etc
        state.setDisplayHighlighting(getSyntaxHighlightDocument().isDoHighlight());
        state.setDisplayValidationColoring(getSyntaxHighlightDocument().isShowErrorHighlighting());

        state.setCommandsFontState(getSyntaxHighlightDocument().getCommandsFontState());
        state.setSubCommandsFontState(getSyntaxHighlightDocument().getSubCommandFontState());
        state.setKeywordsFontState(getSyntaxHighlightDocument().getKeywordFontState());
        state.setValueFontState(getSyntaxHighlightDocument().getValuesFontState());
        state.setQuotesFontState(getSyntaxHighlightDocument().getQuotesFontState());
        state.setCommentsFontState(getSyntaxHighlightDocument().getCommentFontState());
        state.setErrorWithinCommandsFontState(getSyntaxHighlightDocument().getErrorWithinCommandsFontState());
        state.setErrorCommandsFontState(getSyntaxHighlightDocument().getErrorCommandsFontState());

        state.setAutoCompleteActive(getActiveSpssTextPane().isAutoCompleteActive());

        state.setDisplayCommandSpans(getActiveGutterPanel().isShowCommandSpans());
        state.setDisplayLineNums(getActiveGutterPanel().isShowLineNums());

        state.setIndentSize(getActiveSpssTextPane().getIndentSize());

        return state;
    }

    public void setState(SyntaxEditorState iState) {
        setNavigationPaneVisible(iState.isDisplayNavigationPane());

        //Only do turning on/off highlighting if it changed state
        if ((iState.isDisplayHighlightingChanged())) {
            getSyntaxHighlightDocument().setShowHighlighting(iState.isDisplayHighlighting());
        }

        //Only do turning on/off validation coloring if it changed state
        if ((iState.isDisplayValidationColoringChanged())) {
            getSyntaxHighlightDocument().setShowErrors(iState.isDisplayValidationColoring());
        }

        //Note. explicitly set all values not only those changed
        getSyntaxHighlightDocument().setCommandsFontState(iState.getCommandsFontState());
        getSyntaxHighlightDocument().setSubCommandsFontState(iState.getSubCommandsFontState());
        getSyntaxHighlightDocument().setKeywordFontState(iState.getKeywordsFontState());
        getSyntaxHighlightDocument().setValuesFontState(iState.getValueFontState());
        getSyntaxHighlightDocument().setCommentFontState(iState.getCommentsFontState());
        getSyntaxHighlightDocument().setQuoteFontState(iState.getQuotesFontState());
        getSyntaxHighlightDocument().setErrorCommandsFontState(iState.getErrorCommandsFontState());
        getSyntaxHighlightDocument().setErrorWithinCommandsFontState(iState.getErrorWithinCommandsFontState());

        getActiveSpssTextPane().setAutoCompleteActive(iState.isAutoCompleteActive());

        getActiveGutterPanel().setShowCommandSpans(iState.isDisplayCommandSpans());
        getActiveGutterPanel().setShowLineNums(iState.isDisplayLineNums());
        getActiveSpssTextPane().setIndentSize(iState.getIndentSize());

        // While a document is being opened, the re-highlight and the auto-open error setting are
        // left for later.
        if (!mInProcessOpenDoc) {
            // The bidi setting is saved around the re-highlight and restored after it.
            boolean wasBidi = SpssSyntaxTextPane.isBidiEnabled();
            getActiveSpssTextPane().clearAllLineHighlights(true);
            getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete(); 
            SpssSyntaxTextPane.setBidiEnabled(wasBidi);
            setAutoOpenErrorWhenError(iState.isAutoDisplayErrorPane());
        }
    }

    /**
     * call to setup the syntax editor splitter
     */
    public void positionSyntaxSplitWindowAtStart() {
        // 1000 px is used as a bottom position. The splitter clamps it to its maximum.
        mSyntaxSplitter.setDividerLocation(1000);
    }

    /**
     * call to position the error pane splitter
     */
    public void positionErrorPaneAtStart() {
        if (mSyntaxTextPaneAndErrorPaneSplitter != null)
            mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(1000);
    }

    public void showErrorPane(boolean b) {
        if (mSyntaxTextPaneAndErrorPaneSplitter != null) {
            double fullPaneDivider = .8;
            // The 9 px subtracted here is taken from the height of the parent.
            int theTotalSize = mSyntaxTextPaneAndErrorPaneSplitter.getParent().getHeight() - 9;
            if (b) {
                // The saved location is either a proportion (≤ 1.0) or the pixel value stored when
                // the pane was hidden. Pixels are converted to a proportion of the parent height
                // minus 9. For example, 400 px in a parent 509 px high gives 0.8.
                fullPaneDivider = mLastErrorDividerLocation <= 1.0 ? mLastErrorDividerLocation : mLastErrorDividerLocation / theTotalSize;
                mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(fullPaneDivider);
            } else {
                // The pixel location is saved before collapsing, so the pane can be reopened at
                // the same place.
                mLastErrorDividerLocation = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation();
                mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation());
            }
        }
    }

    /**
     * Show or Hide the SPLIT WINDOW
     */
    public void showSplitPane(boolean b) {
        if (mSyntaxSplitter != null && mSyntaxSplitter.getParent() != null) {
            double theDiv = 0.8;
            int theTotalSize = mSyntaxSplitter.getParent().getHeight() - 9;
            if (b) {
                // This uses the same proportion-or-pixel rule as showErrorPane, with the split
                // window's saved location.
                theDiv = mLastSplitDividerLocation <= 1.0 ? mLastSplitDividerLocation : mLastSplitDividerLocation / theTotalSize;
                mSyntaxSplitter.setDividerLocation(theDiv);
            } else {
                // remember divider location so it can be restored
                mLastSplitDividerLocation = mSyntaxSplitter.getDividerLocation();
                mSyntaxSplitter.setDividerLocation(mSyntaxSplitter.getMaximumDividerLocation());
            }
        }
    }

    public void doSelectionInErrorPane() {
        mErrorInfoTable.doSelectionInTable();
    }

    /**
     * If set, the error pane is opened when an error is added while it is closed
     */
    public void setAutoOpenErrorWhenError(boolean b) {
        mAutoOpenErrorPaneWhenError = b;
    }

    /**
     * add the navigation pane
     */
    public void addNavigationPane() {
        if (mNavigationSyntaxSplitter == null)
            mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();
        mNavigationSyntaxSplitter.setLeftComponent(mNavigationScrollPane);
        mNavigationSyntaxSplitter.setDividerSize(mDividerSize);
    }

    /**
     * remove the navigation pane
     */
    public void removeNavigationPane() {
        mNavigationSyntaxSplitter.remove(mNavigationScrollPane);
        mNavigationSyntaxSplitter.setDividerSize(0);
    }

    public void addSyntaxSplit() {
        addSyntaxSplit(mMainTextGutterPane);
        mMainTextGutterPane.addFocusBorder();
    }

    public void addSyntaxSplit(TextGutterContainer splitGutter) {
        // build split pane if null
        if (mSplitTextGutterPane == null) {
            // The split pane shares the document of the given container. It is created only once
            // and kept after removeSyntaxSplit, so it can be added again.
            mSplitTextGutterPane = createSplitTextGutterPane(splitGutter);
        }

        // splitter window
        if (mSyntaxSplitter == null) {
            mSyntaxSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mMainTextGutterPane, mSplitTextGutterPane);
            removeSyntaxSplitterOnDoubleClick();
        }

        mSplitTextGutterPane.setMinimumSize(new Dimension(200, 30));
        mSyntaxSplitter.setRightComponent(mSplitTextGutterPane);

        mSyntaxSplitter.setDividerSize(mDividerSize);

        //When split window first added, open the split
        if (isFirstSplitWindow) {
            showSplitPane(true);
            isFirstSplitWindow = false;
        }
        mMainTextGutterPane.addFocusBorder();
    }

    private void removeSyntaxSplitterOnDoubleClick() {
        ((BasicSplitPaneUI) mSyntaxSplitter.getUI()).getDivider().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() >= 2) {
                    removeSyntaxSplit();
                    if (mCallback != null) {
                        mCallback.processNotification(SyntaxCallback.SPLIT_WINDOW_REMOVED, null);
                    }
                }
            }
        });
    }

    public void removeSyntaxSplit() {
        mSyntaxSplitter.remove(mSplitTextGutterPane);
        mSyntaxSplitter.setDividerSize(0);
        mMainTextGutterPane.removeFocusBorder();
    }

    /**
     * Applies a syntax specific edit action to the active text pane
     * @param editOption the option that should be applied
     */
    public void processSyntaxEditAction(SyntaxEditOption editOption) {

        SpssSyntaxTextPane pane = getActiveSpssTextPane();

        if (editOption == SyntaxEditOption.JOIN_LINES) {
            pane.doJoin();
        } else if (editOption == SyntaxEditOption.DUPLICATE_LINES) {
            pane.doDuplicate();
        } else if (editOption == SyntaxEditOption.DELETE_LINES) {
            pane.doDeleteSelectedLines();
        } else if (editOption == SyntaxEditOption.REMOVE_EMPTY_LINES) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.REMOVE_EMPTY_LINES);
        } else if (editOption == SyntaxEditOption.TOGGLE_COLUMN_EDITING) {
            pane.doToggleColumnEditing();
        } else if (editOption == SyntaxEditOption.EXIT_COLUMN_EDITING) {
            pane.doClearAllColumnEditing();
        } else if (editOption == SyntaxEditOption.MOVE_LINES_UP) {
            pane.doMoveSelectedLines(true);
        } else if (editOption == SyntaxEditOption.MOVE_LINES_DOWN) {
            pane.doMoveSelectedLines(false);
        } else if (editOption == SyntaxEditOption.TRIM_LEADING) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING);
        } else if (editOption == SyntaxEditOption.TRIM_TRAILING) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_TRAILING);
        } else if (editOption == SyntaxEditOption.TRIM_BOTH) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING_TRAILING);
        }
    }

    /**
     * Creates the error table and its splitter if needed and adds the error pane.
     */
    public void addErrorPane() {
        if (mSyntaxTextPaneAndErrorPaneSplitter == null) {
            mErrorInfoTable = new SyntaxErrorTable();
            mErrorScrollPane = new JScrollPane(mErrorInfoTable);
            mErrorScrollPane.setMinimumSize(new Dimension(0, 0));
            mSyntaxTextPaneAndErrorPaneSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mSyntaxSplitter, mErrorScrollPane);
            // A resize weight of 1.0 gives all extra height to the text panes and keeps the error
            // pane's height fixed.
            mSyntaxTextPaneAndErrorPaneSplitter.setResizeWeight(1.00);
            mSyntaxTextPaneAndErrorPaneSplitter.setBorder(BorderFactory.createEmptyBorder());

            ((BasicSplitPaneUI) mSyntaxTextPaneAndErrorPaneSplitter.getUI()).getDivider().addMouseListener(
                    new MouseAdapter() {
                        public void mouseClicked(MouseEvent evt) {
                            // Only a double click with the left button toggles the error pane. The
                            // other dividers accept any double click.
                            if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                                toggleErrorPane();
                            }
                        }
                    });
        }

        mSyntaxTextPaneAndErrorPaneSplitter.setRightComponent(mErrorScrollPane);
        mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(mDividerSize);
    }

    public void removeErrorPane() {
        mSyntaxTextPaneAndErrorPaneSplitter.remove(mErrorScrollPane);
        mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(0);
    }

    /***
     * Create if needed the split text/gutter container, sharing the document
     * of the given container, with zero preferred and minimum sizes.
     * @return
     */
    private TextGutterContainer createSplitTextGutterPane(TextGutterContainer copyGutter) {
        if (mSplitTextGutterPane == null) {
            SyntaxHighlightDocument doc = copyGutter.getSpssSyntaxTextPane().getSyntaxHighlightDocument();
            mSplitTextGutterPane = new TextGutterContainer(doc, null);
            // Zero preferred and minimum sizes let the splitter collapse the split pane
            // completely.
            mSplitTextGutterPane.setPreferredSize(new Dimension(0, 0));
            mSplitTextGutterPane.getSpssSyntaxTextPane().setPreferredSize(new Dimension(0, 0));
            mSplitTextGutterPane.getGutterPanel().setPreferredSize(new Dimension(0, 0));

            mSplitTextGutterPane.setMinimumSize(new Dimension(0, 0));
            mSplitTextGutterPane.getSyntaxScrollPane().setMinimumSize(new Dimension(0, 0));
            mSplitTextGutterPane.getSpssSyntaxTextPane().setMinimumSize(new Dimension(0, 0));
        }
        return mSplitTextGutterPane;
    }

    class SyntaxErrorTable extends ErrorInfoTable {

        /**
         * Moves the caret to the line of the selected error row
         */
        public void valueChanged(ListSelectionEvent evt) {
            super.valueChanged(evt);
            if (!evt.getValueIsAdjusting()) {
                int selectedRow = getSelectedRow();
                if (selectedRow > -1) {
                    // Column 0 of the error model is expected to hold the line number as a String.
                    String line = (String) getModel().getValueAt(selectedRow, 0);
                    int selectedLine = 0;
                    try {
                        // The error table shows one-based line numbers. Values that are not
                        // numbers, and line 0, are ignored.
                        selectedLine = Integer.parseInt(line) - 1;
                        if (selectedLine >= 0) {
                            SyntaxHighlightDocument doc = getActiveSpssTextPane().getSyntaxHighlightDocument();
                            int startPos = doc.convertToDocOffset(selectedLine, 0);
                            getActiveSpssTextPane().setCaretPosition(startPos);
                            getActiveSpssTextPane().requestFocusInWindow();
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        /**
         * Control-E or command-E moves focus back to the editor.
         */
        protected void processKeyEvent(KeyEvent e) {
            // Ctrl or Cmd+E without Alt moves focus back to the editor.
            if (e.getID() == KeyEvent.KEY_PRESSED && (e.isControlDown() || e.isMetaDown()) && !e.isAltDown()) {
                if (e.getKeyCode() == KeyEvent.VK_E) {
                    getActiveSpssTextPane().requestFocusInWindow();
                }
            }
            super.processKeyEvent(e);
        }
    }

    private void toggleErrorPane() {
        boolean isOpen = isErrorPaneShowing();
        showErrorPane(!isOpen);
    }

    private void toggleNavigationPane() {
        setNavigationPaneVisible(!isNavPaneShowing());
    }

    public void setFocusInNavigationPane() {
        setNavigationPaneVisible(true);
        mNavigationPanel.takeFocus();
    }

    /**
     * Turns the bookmark UI on or off.
     ***************************************************************************/
    public void setDoBookmarkUI(boolean iFlag) {
        getBookmarkManager().setDoBookmarkUI(iFlag);
    }

    public boolean isDoBookmarkUI() {
        return getBookmarkManager().isDoBookmarkUI();
    }

    /***************************************************************************
     * Turns the run UI flag on or off.
     **************************************************************************/
    public void setDoRunUI(boolean mDoRunUI) {
        this.mDoRunUI = mDoRunUI;
    }

    public boolean isDoRunUI() {
        return mDoRunUI;
    }

    public void setBasicEditorMode() {
        // This starts from the current state, so the indent size and font states are kept.
        SyntaxEditorState currentState = getSyntaxState();
        currentState.setAutoCompleteActive(false);
        currentState.setAutoDisplayErrorPane(false);
        currentState.setDisplayCommandSpans(false);
        currentState.setDisplayHighlighting(false);
        currentState.setDisplayLineNums(false);
        currentState.setDisplayNavigationPane(false);
        currentState.setDisplayValidationColoring(false);
        currentState.setDisplayNavigationPane(false);

        setState(currentState);
    }

    public boolean isLeftToRightLocale() {
        return mLeftToRightLocale;
    }

    SyntaxCallback getCallback() {
        return mCallback;
    }

    /**
     * After document updates have been ignored, make the active text pane process
     * the current caret position.
     */
    public void updateAfterIgnoreDocUdates() {
        getActiveSpssTextPane().processNewCaretPos();
    }

    /***************************************************************************
     * Runs the syntax of the segment and returns the run info
     **************************************************************************/
    public RunInfo processRunSyntax(SyntaxEditorEnums.SyntaxSegment segment) {
        return getBreakpointManager().processRunSyntax(segment);
    }

    /*******************************************************************************
     * Select the specified segment in the active text pane
     *******************************************************************************/
    public void selectSegment(SyntaxEditorEnums.SyntaxSegment segment) {
        getActiveSpssTextPane().selectSegment(segment);
    }

    /*******************************************************************************
     * Return true if have a next error
     *******************************************************************************/
    public boolean hasNextError() {
        return getActiveSpssTextPane().hasNextError();
    }

    /*******************************************************************************
     * Goto the next error if we have one
     *******************************************************************************/
    public void gotoNextError() {
        getActiveSpssTextPane().gotoNextError();
    }

    /*******************************************************************************
     * Return true if have a previous error
     *******************************************************************************/
    public boolean hasPreviousError() {
        return getActiveSpssTextPane().hasPreviousError();
    }

    /*******************************************************************************
     * Goto the previous error if we have one
     *******************************************************************************/
    public void gotoPreviousError() {
        getActiveSpssTextPane().gotoPreviousError();
    }

    /*******************************************************************************
     * Return true if the active text pane has a selection
     *******************************************************************************/
    public boolean hasSelection() {
        return getActiveSpssTextPane().hasSelection();
    }

    /**
     * Get the text for the segment.
     * @param segment the syntax segment
     * @return the text in that segment
     */
    public String getTextForSegment(SyntaxEditorEnums.SyntaxSegment segment) {
        return getActiveSpssTextPane().getTextForSegment(segment);
    }

    public int getLineStartDocOffset(int theLine) {
        return getActiveSpssTextPane().getLineStartDocOffset(theLine);
    }

    public boolean isStartLevel(int iLineNum) {
        return getMainSpssSyntaxTextPane().isStartLevel(iLineNum);
    }

    public SyntaxCommandMaster getSyntaxCommandMaster() {
        return getSyntaxHighlightDocument().getSyntaxCommandMaster();
    }

    public FontState getCommandsFontState() {
        return getSyntaxHighlightDocument().getCommandsFontState();
    }

    public FontState getSubCommandFontState() {
        return getSyntaxHighlightDocument().getSubCommandFontState();
    }

    public FontState getKeywordFontState() {
        return getSyntaxHighlightDocument().getKeywordFontState();
    }

    public FontState getValuesFontState() {
        return getSyntaxHighlightDocument().getValuesFontState();
    }

    public void setDoOnlyBaseDocProcessing(boolean iFlag) {
        getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(iFlag);
    }

    public boolean isDoOnlyBaseDocProcessing() {
        // While a document is being opened, this always reports true, whatever the document flag
        // says.
        return mInProcessOpenDoc ? true : getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing();
    }

    @Override
    public boolean isInProcessOpenDoc() {
        return mInProcessOpenDoc;
    }

    public void setIsInProcessOpenDoc(boolean iIsInProcessOpenDoc) {
        mInProcessOpenDoc = iIsInProcessOpenDoc;
    }

    /*
     * Delegate to SyntaxHighlightDocument.
     */
    public int convertToLineOffset(int theDocPos, int lineNum) {
        return getSyntaxHighlightDocument().convertToLineOffset(theDocPos, lineNum);
    }

    /*
     * Delegate to the main text pane
     */
    void clearLineSecondaryErrors(int lineNum, boolean notifyChange) {
        getMainSpssSyntaxTextPane().clearLineSecondaryErrors(lineNum);
        if (mCallback != null && notifyChange) {
            mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
        }
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     * @param info
     * @param notifyChange
     */
    void addLineErrors(int lineNum, LineErrorInfo info, boolean notifyChange) {
        getMainSpssSyntaxTextPane().addErrors(lineNum, info);
        if (mCallback != null && notifyChange) {
            mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
        }
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     * @param info
     * @param notifyChange
     */
    void setLineErrorInfo(int lineNum, LineErrorInfo info, boolean notifyChange) {
        getMainSpssSyntaxTextPane().setLineErrorInfo(lineNum, info);
        if (mCallback != null && notifyChange) {
            mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
        }
    }

    void notifyCallbackErrorHighlightChange() {
        if (mCallback != null) {
            mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
        }
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     */
    void clearLineErrors(int lineNum, boolean notifyChange) {
        getMainSpssSyntaxTextPane().clearLineErrors(lineNum);
        if (mCallback != null && notifyChange) {
            mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
        }
    }


    /**
     * Delegate to the main text pane
     * @param lineNum
     * @param type
     */
    void setLineType(int lineNum, SyntaxHighlightDocument.LINE_TYPE type) {
        getMainSpssSyntaxTextPane().setLineType(lineNum, type);
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     * @return
     */
    SyntaxHighlightDocument.LINE_TYPE getLineType(int lineNum) {
        return getMainSpssSyntaxTextPane().getLineType(lineNum);
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     * @param curLevel
     */
    void setLineLevel(int lineNum, int curLevel) {
        getMainSpssSyntaxTextPane().setLineLevel(lineNum, curLevel);
    }

    /**
     * Get the level for line number
     * @param lineNum
     */
    int getLineLevel(int lineNum) {
        return getMainSpssSyntaxTextPane().getLineLevel(lineNum);
    }

    /**
     * Delegate to the main text pane
     * @param lineNum
     * @param b
     */
    void setLineStartLevel(int lineNum, boolean b) {
        getMainSpssSyntaxTextPane().setLineStartLevel(lineNum, b);
    }

    /**
     * Set all line parse info for incoming line
     * @param lineNumber
     * @param cmdInfo
     */
    public void setLineCommandParseInfo(int lineNumber, CommandParseInfo cmdInfo) {
        getMainSpssSyntaxTextPane().setLineCommandParseInfo(lineNumber, cmdInfo);
    }

    public TextGutterContainer getOtherTextGutterContainer(TextGutterContainer theRef) {
        // For the main pane, this returns the split pane, which may be null.
        return theRef == mSplitTextGutterPane ? mMainTextGutterPane : mSplitTextGutterPane;
    }

    /***************************************************************************
     * Add a menu item to the error table for 'copy'
     *
     * @param text
     *            to display
     **************************************************************************/
    public void addCopyMenuItem(String text) {
        getErrorInfoTable().addCopyMenuItem(text);
    }

    /***************************************************************************
     * Add a menu item to the error table for 'clear'
     *
     * @param text
     *            to display
     **************************************************************************/
    public void addClearMenuItem(String text) {
        getErrorInfoTable().addClearMenuItem(text);
    }

    BookmarkManager getBookmarkManager() {
        return mBookmarkManager;
    }

    BreakpointManager getBreakpointManager() {
        return mBreakpointManager;
    }

    /**
     * Marks the document as big if its length exceeds the limit (lower when bidi is enabled)
     */
    public void testForBigFile(String iDoc) {
        if (SpssSyntaxTextPane.isBidiEnabled()) {
            // Bidi text has a lower big-file limit: 25000 characters with bidi, 100000 without.
            // Only the character count matters, not the line count.
            mIsBigFile = iDoc.length() > 25000;
        } else {
            mIsBigFile = iDoc.length() > 100000;
        }
    }

    public boolean isBigFile() {
        return mIsBigFile;
    }

    public MyDropManager getDropManager() {
        return mDropManager;
    }

    private void highlightVisibleSyntaxBlocks(Point viewPosition) {
        // The visible line range must be set before this is called, because both bounds are
        // unboxed.
        ArrayList syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(mStartVisibleLine.intValue(),
                mEndVisibleLine.intValue(), false, true);
        mTimer.highlightVisibleSyntaxBlocks(syntaxBlocks, viewPosition);
    }

    /**
     * private classes for reading in bookmarks
     *
     */
    private static class ReadInfo {
        String syntaxText = null;
        HashMap<Integer, BookmarkInfo> bookmarkMap = new HashMap<Integer, BookmarkInfo>();
        ReadInfo() { }
        String getSyntaxText() {
            return syntaxText;
        }
        void setSyntaxText(String syntaxText) {
            this.syntaxText = syntaxText;
        }
        HashMap<Integer, BookmarkInfo> getBookmarkMap() {
            return bookmarkMap;
        }
        void setBookmarkMap(HashMap<Integer, BookmarkInfo> bookmarkMap) {
            this.bookmarkMap = bookmarkMap;
        }
    }

    private static class TokenPair {
        String key;
        String value;
        TokenPair(String k, String v) {
            key = k;
            value = v;
        }
        String getKey() {
            return key;
        }
        String getValue() {
            return value;
        }
    }

    /**
     * Class to manage bookmarks; processing for toggle/set/rename/serialization/navigation is handled here.
     */

    public class BookmarkManager {

        // for serializing bookmarks to file and back
        static final String SERIALIZATION_BOOKMARK_TAG = "COMMENT BOOKMARK;";
        static final String BOOKMARK_LINENUM_TAG = "LINE_NUM";
        static final String BOOKMARK_NAME_TAG = "NAME";
        static final String BOOKMARK_ID_TAG = "ID";
        private boolean mDoBookmarkUI = true;


        public HashMap<Integer, BookmarkInfo> getBookmarkMap() {
            HashMap<Integer, BookmarkInfo> retMap = new HashMap<Integer, BookmarkInfo>();
            // This relies on every line that hasBookmark reports having a view in the main pane.
            for (int ii = 0; ii < getLineCount(); ii++) {
                if (hasBookmark(ii)) {
                    ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                    retMap.put(ii, view.getBookmarkInfo());
                }
            }
            return retMap;
        }

        public void doClearAllBookmarks() {
            for (int ii = 0; ii < getMainSpssSyntaxTextPane().getNumLines(); ii++) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                if (view != null)
                    view.clearBookMark();
            }
            // Clearing bookmarks also clears the run feedback.
            getBreakpointManager().clearRunFeedback();

            recalcRepaintGutters();
        }

        public void setDoBookmarkUI(boolean mDoBookmarkUI) {
            this.mDoBookmarkUI = mDoBookmarkUI;
        }

        public boolean isDoBookmarkUI() {
            return mDoBookmarkUI;
        }

        public void processBookmarkNext() {
            getBookmarkManager().doNextBookmark();
        }

        public void processBookmarkPrevious() {
            getBookmarkManager().doPreviousBookmark();
        }

        public void addBookmark(int iBreakStartLine, int bookmarkNum) {
            getMainSpssSyntaxTextPane().addBookmark(iBreakStartLine, bookmarkNum);
            getActiveGutterPanel().recalculateWidth();

        }

        /**
         * Selects the line holding the bookmark
         * @param bookmarkInfo
         */
        void selectBookmarkLine(BookmarkInfo bookmarkInfo) {
            if (bookmarkInfo != null) {
                int line = findBookmarkLine(bookmarkInfo);
                getActiveSpssTextPane().selectLine(line, true, true);
            }
        }

        int findBookmarkLine(BookmarkInfo bookmarkInfo) {
            int retLine = -1;
            for (int ii = 0; ii < getLineCount(); ii++) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                int bNum = bookmarkInfo.getBookmarkID();
                String bName = bookmarkInfo.getBookMarkName();
                // An ID other than -1 takes precedence and the name is compared only when there is
                // no ID. If the ID is -1 and the name is null, nothing matches and -1 is returned.
                if (bNum != -1) {
                    if (view.getBookmarkNum() == bNum) {
                        retLine = ii;
                        break;
                    }
                } else if (bName != null) if (view.getBookmarkInfo() != null && bName.equals(view.getBookmarkInfo().getBookMarkName())) {
                    retLine = ii;
                    break;
                }
            }
            return retLine;
        }

        /**
         * Find the index of the next bookmarked line or -1 if none found
         * @param currentLine
         * @return
         */
        int findNextBookmarkLine(int currentLine, boolean isWrapAround) {
            int retLine = -1;
            int wrapLine = 0;
            int testLine = currentLine + 1;
            // Wrap-around restarts the second pass from line 0 only when the start is past the
            // line count. Otherwise the second pass covers the lines before currentLine.
            if (isWrapAround && testLine > getLineCount()) {
                currentLine = wrapLine;
            }
            int theMaxLine = getLineCount();
            for (int ii = testLine; ii < theMaxLine; ii++) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                if (view != null) {
                    int bNum = view.getBookmarkNum();
                    if (bNum != -1) {
                        retLine = ii;
                        break;
                    }
                }
            }
            // The wrap pass runs only if nothing was found after the current line. It searches
            // from 0 up to, but not including, currentLine.
            if (retLine == -1 && isWrapAround){
                for (int zz = 0; zz < currentLine; zz++) {
                    ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(zz);
                    if (view != null) {
                        int bNum = view.getBookmarkNum();
                        if (bNum != -1) {
                            retLine = zz;
                            break;
                        }
                    }
                }
            }
            return retLine;
        }

        /**
         * Find the index of the previous bookmarked line or -1 if none found
         * @param currentLine
         * @return
         */
        int findPreviousBookmarkLine(int currentLine) {
            int retLine = -1;
            // The search starts one line above currentLine, so a bookmark on the current line is
            // never returned.
            for (int ii = (currentLine - 1); ii >= 0; ii--) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                if (view != null) {
                    int bNum = view.getBookmarkNum();
                    if (bNum != -1) {
                        retLine = ii;
                        break;
                    }
                }
            }
            return retLine;
        }

        int removeExistingBookmark(int iLine) {
            // This builds a BookmarkInfo from the line number and looks it up by ID or name
            // through findBookmarkLine. It returns the line it cleared, or -1.
            BookmarkInfo bi = new BookmarkInfo(iLine);
            int line = findBookmarkLine(bi);
            if (line != -1)
                getMainSpssSyntaxTextPane().getViewFromLine(line).clearBookMark();
            return line;
        }

        public boolean hasBookmarks() {
            boolean hasBookmarks = false;
            if (getMainSpssSyntaxTextPane() != null) {
                for (int ii = 0; ii < getMainSpssSyntaxTextPane().getLineCount(); ii++) {
                    ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                    // Each line is assumed to have a view here. The other loops check for null.
                    if (view.getBookmarkNum() != -1) {
                        hasBookmarks = true;
                        break;
                    }
                }
            }
            return hasBookmarks;
        }

        ViewInterface findBookmarkView(BookmarkInfo bookmarkInfo) {
            ViewInterface ret = null;
            int line = findBookmarkLine(bookmarkInfo);
            if (line != -1)
                ret = getActiveViewFromLine(line);
            return ret;
        }

        public void toggleBookmark() {
            toggleBookmark(getActiveSpssTextPane().getLineNumberForCaretPos());
        }

        public void toggleBookmark(int iLineNum) {
            getMainSpssSyntaxTextPane().toggleBookmark(iLineNum);
            // Toggling a bookmark also clears the run feedback, as breakpoint changes do.
            getBreakpointManager().clearRunFeedback();
            recalcRepaintGutters();
        }

        void doNextBookmark() {
            int nextLine = findNextBookmarkLine(getActiveSpssTextPane().getLineNumberForCaretPos(), false);
            if (nextLine != -1)
                getActiveSpssTextPane().selectLine(nextLine);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        boolean hasNextBookmark(int iFromLine) {
            return findNextBookmarkLine(iFromLine , false ) >= 0;
        }

        boolean hasPreviousBookmark(int iFromLine) {
            return findPreviousBookmarkLine(iFromLine) >= 0;
        }

        public void doPreviousBookmark() {
            int previousLine = findPreviousBookmarkLine(getActiveSpssTextPane().getLineNumberForCaretPos());
            if (previousLine != -1)
                getActiveSpssTextPane().selectLine(previousLine);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        public BookmarkInfo getBookmarkInfo(int lineNum) {
            BookmarkInfo info = null;
            ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
            if (view != null)
                info = view.getBookmarkInfo();
            return info;
        }

        void renameBookmark(BookmarkInfo bookmarkInfo, String newName) {
            ViewInterface view = findBookmarkView(bookmarkInfo);
            if (view != null)
                bookmarkInfo.setBookMarkName(newName);
        }

        ArrayList<BookmarkInfo> getBookmarkInfos() {
            ArrayList<BookmarkInfo> bookMarkInfos = new ArrayList<BookmarkInfo>();
            for (int ii = 0; ii < getMainSpssSyntaxTextPane().getNumLines(); ii++) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                BookmarkInfo info = view != null ? view.getBookmarkInfo() : null;
                if (info != null)
                    bookMarkInfos.add(info);
            }
            return bookMarkInfos;
        }

        /**
         * Bookmark data is stored after the main document body as lines of the form:
         *    COMMENT BOOKMARK;LINE_NUM=20;NAME=somename;ID=1.
         * These lines are read into the returned info and stripped from the syntax text.
         */
        ReadInfo readInBookmarks(String theDoc) {
            String retDoc = "";
            ReadInfo retInfo = new ReadInfo();
            retInfo.setSyntaxText(readInBookmarks(theDoc, retInfo));
            return retInfo;
        }

        //Bookmarks have been read in so apply/push into the lineviews
        private void setBookmarksIntoLineViews(HashMap<Integer, BookmarkInfo> bookmarkMap) {
            for (Integer lineNum : bookmarkMap.keySet()) {
                // The line numbers are those saved with the file and are applied after the text
                // was inserted. Each one must map to an existing line view.
                getActiveViewFromLine(lineNum).setBookmarkInfo(bookmarkMap.get(lineNum));
            }
        }

        /***
         * Called during open process; reads every bookmark line into theInfo
         * and removes their total length from the end of the text.
         * @param iStr
         * @return the syntax text without the bookmark lines
         */
        String readInBookmarks(String iStr, ReadInfo theInfo) {
            int bufferCount = 0;
            // Tokenizing on "\n" skips empty lines. A line is treated as a bookmark only if, after
            // trimming, it starts with the tag; all other lines are kept.
            StringTokenizer st = new StringTokenizer(iStr, "\n");
            while (st.hasMoreTokens()) {
                String curLine = st.nextToken();
                if (curLine != null) {
                    if (curLine.trim().startsWith(SERIALIZATION_BOOKMARK_TAG))
                        bufferCount += readInBookmark(curLine, theInfo);
                }
            }
            // The bookmark lines are cut off the end of the text by character count alone. This
            // assumes they sit at the very end of the document exactly as getPostfixSaveText
            // writes them: one per line, ending in a newline, with no leading or trailing spaces.
            // Example: "COMMENT BOOKMARK;LINE_NUM=20;NAME=a;ID=1." is 41 characters, so 42
            // characters are removed for it.
            if (bufferCount > 0) {
                int bufferWindowEuse = bufferCount;
                iStr = iStr.substring(0, iStr.length() - bufferWindowEuse);
            }
            return iStr;
        }

        /**
         * Process a bookmark and return buffersize of entry if it is a serialization bookmark entry
         * @param curLine
         * @return
         */
        int readInBookmark(String curLine, ReadInfo readInfo) {
            int bufferCount = 0;
            if (curLine != null && curLine.trim().startsWith(SERIALIZATION_BOOKMARK_TAG)) {
                String tokenText = curLine.trim();
                // The +1 counts the newline that follows the entry, which the tokenizer dropped.
                // The length is taken after trimming, so any surrounding spaces or a "\r" are not
                // counted.
                bufferCount += tokenText.length() + 1;
                // The tag, which already ends in ";", is cut off and the final "." is removed,
                // leaving "LINE_NUM=20;NAME=a;ID=1" to be split on ";".
                String args = TextHelper.trimTrailingDot(tokenText.substring(SERIALIZATION_BOOKMARK_TAG.length(), tokenText.length()));
                StringTokenizer st = new StringTokenizer(args, ";");
                int storedLine = -1;
                String storedName = null;
                int storedID = -1;
                while (st.hasMoreTokens()) {
                    TokenPair pair = readNextValue(st);
                    // Items that do not have both a key and a value yield null and are skipped.
                    // Unknown keys fall through and are ignored.
                    if (pair == null)
                        continue;
                    String v = pair.getValue();
                    String k = pair.getKey();
                    if (k.equals(BOOKMARK_LINENUM_TAG)) {
                        if (v != null) {
                            // A value that is not an integer throws NumberFormatException out of
                            // the whole read.
                            storedLine = new Integer(v);
                        }
                    } else if (k.equals(BOOKMARK_NAME_TAG)) {
                        if (v != null) {
                            storedName = v;
                        }
                    } else if (k.equals(BOOKMARK_ID_TAG)) {
                        if (v != null) {
                            storedID = new Integer(v);
                        }
                    }
                }
                // An entry is kept only if it has a line number and at least a name or an ID. A
                // later entry for the same line replaces an earlier one in the map.
                if (storedLine != -1 && (storedName != null || storedID != -1)) {
                    BookmarkInfo bookmarkInfo = new BookmarkInfo(storedName, storedID);
                    readInfo.getBookmarkMap().put(storedLine, bookmarkInfo);
                }
            }
            return bufferCount;
        }

        private TokenPair readNextValue(StringTokenizer st) {
            TokenPair pair = null;
            if (st.hasMoreTokens()) {
                String curToken = st.nextToken();
                if (curToken != null) {
                    pair = readInBookmarkItem(curToken.trim());
                }
            }
            return pair;
        }

        TokenPair readInBookmarkItem(String iTokenStr) {
            TokenPair retInfo = null;
            // Only the first two "="-separated tokens are used, so any text after a second "=" in
            // a name is dropped.
            StringTokenizer st = new StringTokenizer(iTokenStr, "=");
            String name = null;
            String value = null;
            if (st.hasMoreTokens()) {
                String nameStr = st.nextToken();
                name = nameStr != null ? nameStr.trim() : null;
            }
            if (st.hasMoreTokens()) {
                String valueStr = st.nextToken();
                value = valueStr != null ? valueStr.trim() : null;
            }
            if (name != null && value != null) {
                retInfo = new TokenPair(name, value);
            }
            return retInfo;
        }

        /**
         * Builds one bookmark comment line per bookmarked line, to be appended on save.
         * @return
         */
        String getPostfixSaveText() {
            // This writes the format that readInBookmarks parses: the tag, then LINE_NUM=n, then
            // ";NAME=…" and ";ID=…" only when set, ending with ".\n". A name containing ";", "="
            // or "." would not read back unchanged.
            StringBuffer buff = new StringBuffer();
            for (int ii = 0; ii < getLineCount(); ii++) {
                ViewInterface view = getActiveViewFromLine(ii);
                if (view.hasBookmark()) {
                    buff.append(SERIALIZATION_BOOKMARK_TAG);
                    buff.append(BOOKMARK_LINENUM_TAG + "=" + ii);
                    String bName = view.getBookmarkInfo().getBookMarkName();
                    if (bName != null) {
                        buff.append(";");
                        buff.append(BOOKMARK_NAME_TAG + "=" + bName);
                    }
                    int bNum = view.getBookmarkInfo().getBookmarkID();
                    if (bNum != -1) {
                        buff.append(";");
                        buff.append(BOOKMARK_ID_TAG + "=" + bNum);
                    }
                    buff.append(".\n");
                }
            }
            return buff.toString();
        }

        /**
         * Return true if document has bookmark at iLineNum
         * @param iLineNum
         */
        public boolean lineHasBookmark(int iLineNum) {
            return getMainSpssSyntaxTextPane().hasBookmark(iLineNum);
        }
    }

    /* Breakpoint manager
     * Does all needed processing to handle a breakpoint toggle including toggle
     *       breakpoint and clearing any run-feedback data
     */
    public class BreakpointManager {
        private boolean mHonorBreakpoints = true;
        private int mRunToLine = -1;
        private int mRunFromLine = -1;
        private int mRunEndLine = -1;
        private boolean mInStep;
        private int mActiveBreakLineNum = -1;

        public ArrayList<Integer> getBreakPointLineNums() {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int ii = 0; ii < getLineCount(); ii++) {
                if (hasBreakPoint(ii)) {
                    list.add(ii);
                }
            }
            return list;
        }

        /***************************************************************************
        * Runs the syntax blocks of the segment
        *
        * @param segment
        ***************************************************************************/
        public RunInfo processRunSyntax(SyntaxEditorEnums.SyntaxSegment segment) {
            ArrayList<SyntaxBlock> segmentBlocks = getActiveSpssTextPane().getSyntaxBlocksForSegment(segment);
            // The blocks come from the active pane, but the run is executed through the main pane.
            // Both panes share one document.
            RunInfo runInfo = getMainSpssSyntaxTextPane().processRunSyntax(segment, segmentBlocks);
            recalcRepaintGutters();
            return runInfo;
        }

        void doClearAllBreakpoints() {
            for (int ii = 0; ii < getMainSpssSyntaxTextPane().getNumLines(); ii++) {
                ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ii);
                if (view != null)
                    view.clearBreakpoint();
            }

            clearRunFeedback();

            getActiveGutterPanel().repaint();
        }

        void toggleBreakpoint() {
            toggleBreakpoint(getActiveSpssTextPane().getLineNumberForCaretPos());
        }

        void toggleBreakpoint(int iLine) {
            // walk back up the lines to find the start of a top level command
            // if none found, do not set the breakpoint
            int viewLine = -1;
            // This walks upward from iLine to the first line whose block start is a level-0
            // command start, so the breakpoint always sits on a top-level command. If there is no
            // such line, nothing is toggled, but run feedback is still cleared.
            for (int ii = iLine; ii >= 0; ii--) {
                int realStart = getBlockStart(ii);
                ViewInterface viewCur = getMainSpssSyntaxTextPane().getViewFromLine(realStart);
                if (viewCur != null && getLineLevel(realStart) == 0 && isStartLevel(realStart)) {
                    viewCur.toggleBreakpoint();
                    viewLine = realStart;
                    break;
                }
            }

            if (viewLine != -1)
                getActiveSpssTextPane().scrollLineToVisible(viewLine);

            // Any breakpoint change invalidates the previous run positions, so the run lines and
            // the gutter feedback are reset on both panes.
            clearRunFeedback();
            recalcRepaintGutters();
        }

        void clearRunFeedback() {
            getBreakpointManager().clearRunInfo();
            getGutterPanel(getActiveSpssTextPane()).showRunFeedback(false);
            if (getSplitSpssSyntaxTextPane() != null) {
                getGutterPanel(getSplitSpssSyntaxTextPane()).showRunFeedback(false);
            }
        }

        boolean hasBreakPoints() {
            boolean hasBPs = false;
            for (int ii = 0; ii < getLineCount(); ii++) {
                if (hasBreakPoint(ii)) {
                    hasBPs = true;
                    break;
                }
            }
            return hasBPs;
        }

        boolean hasBreakPoint(int ilineNum) {
            ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ilineNum);
            return view != null ? view.hasBreakPoint() : false;
        }

        void setHonorBreakpoints(boolean b) {
            this.mHonorBreakpoints = b;
        }

        boolean isHonorBreakpoints() {
            return mHonorBreakpoints;
        }

        public int getRunToLine() {
            return mRunToLine;
        }

        public void setRunToLine(int iRunToLine) {
            this.mRunToLine = iRunToLine;
        }

        public int getRunFromLine() {
            return mRunFromLine;
        }

        public void setRunFromLine(int mRunFromLine) {
            this.mRunFromLine = mRunFromLine;
        }

        public int getRunEndLine() {
            return mRunEndLine;
        }

        public void setRunEndLine(int runEndLine) {
            mRunEndLine = runEndLine;
        }

        public boolean isInStep() {
            return mInStep;
        }

        public void setInStep(boolean inStep) {
            mInStep = inStep;
        }

        public int getActiveBreakLineNum() {
            return mActiveBreakLineNum;
        }

        public void setActiveBreakLineNum(int activeBreakLineNum) {
            mActiveBreakLineNum = activeBreakLineNum;
        }

        /**
         * -1 means "no run line" for all three run positions.
         */
        public void clearRunInfo() {
            mRunFromLine = -1;
            mRunToLine = -1;
            mRunEndLine = -1;
        }
    }

    /**
     * Class for drop processing.
     */
    public class MyDropManager
    {
        public MyDropManager(){
        }

        /**
         * This is where the details of what action to take for the input drop event
         * @param evt
         */
        public void processDrop(DropTargetDropEvent evt) {
            // Every non-local copy or move is handled as a copy into this pane. A local move
            // removes the dragged selection first.
            if (((evt.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0)
                    && !evt.isLocalTransfer())
            {
                evt.acceptDrop(evt.getDropAction());

                //Handle the default cases, just copy the contents to the target
                copyText(evt);

                evt.dropComplete(true);
            } else if (evt.getDropAction() == DnDConstants.ACTION_MOVE) {
                evt.acceptDrop(evt.getDropAction());

                moveSelectedText(evt);

                evt.dropComplete(true);
            } else if (evt.getDropAction() == DnDConstants.ACTION_COPY) {
                evt.acceptDrop(evt.getDropAction());

                copyText(evt);

                evt.dropComplete(true);
            }
        }

        /**
         * Insert the string representation of the drop event at the drop location and select it.
         * @param evt
         */
        void copyText(DropTargetDropEvent evt) {
            String desiredRet = getStringRepresentation(evt);
            if (desiredRet != null) //getStringRepresentation(evt) returns null when no string data is available
            {
                Point p = evt.getLocation();
                SpssSyntaxTextPane targetTextPane = getSourceSyntaxTextPane(evt);
                if (targetTextPane == null) {
                    targetTextPane = getActiveSpssTextPane();
                }
                int viewToModel = targetTextPane.viewToModel(p);

                targetTextPane.insertString(viewToModel, desiredRet);

                targetTextPane.setSelectionStart(viewToModel);
                // The inserted text is left selected.
                targetTextPane.setSelectionEnd(viewToModel + desiredRet.length());
            }
        }

        /**
         * Returns the dropped data as a string if the string flavor is supported, otherwise null.
         *
         * @param evt
         * @return
         */
        String getStringRepresentation(DropTargetDropEvent evt) {
            String ret = null;
            Transferable tr = evt.getTransferable();
            try {
                if (tr.isDataFlavorSupported(DataFlavor.stringFlavor))  //if we have String type data
                {
                    ret = (String) tr.getTransferData(DataFlavor.stringFlavor);
                }
            } catch (UnsupportedFlavorException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        }

        /**
         * Move the selection of the source text pane to the drop location
         * @param evt
         */
        void moveSelectedText(DropTargetDropEvent evt) {
            String desiredRet = getStringRepresentation(evt);
            // Text as long as the whole document or longer is not moved.
            if (desiredRet != null && desiredRet.length() < getSyntaxHighlightDocument().getLength()) {
                Point p = evt.getLocation();
                // The drag started in the focused (active) pane; the drop point is in the target pane.
                SpssSyntaxTextPane sourceTextPane = getActiveSpssTextPane();
                SpssSyntaxTextPane targetTextPane = getSourceSyntaxTextPane(evt);
                if (targetTextPane == null) {
                    targetTextPane = sourceTextPane;
                }
                int dropLocation = targetTextPane.viewToModel(p);

                int selStart = sourceTextPane.getSelectionStart();
                int selEnd = sourceTextPane.getSelectionEnd();
                sourceTextPane.replaceSelection("");

                if (sourceTextPane.getDocument() == targetTextPane.getDocument()) {
                    // After removal from the same document (both split panes show one), a drop
                    // point past the old selection is shifted back by the moved length. A drop
                    // inside the selection puts the text back where it was.
                    if (dropLocation < selStart || dropLocation > selEnd) {
                        //if the drop location is after the text,
                        // adjust for the characters that were removed
                        if (dropLocation > selEnd) {
                            dropLocation -= desiredRet.length();
                        }
                    } else {
                        dropLocation = selStart;
                    }
                }
                targetTextPane.insertString(dropLocation, desiredRet);
                targetTextPane.setSelectionStart(dropLocation);
                targetTextPane.setSelectionEnd(dropLocation + desiredRet.length());
            }
        }

        /**
         * Returns the text pane the drop lands on, or null if it can't be determined
         * @param evt
         * @return
         */
        private SpssSyntaxTextPane getSourceSyntaxTextPane(DropTargetDropEvent evt) {
            SpssSyntaxTextPane theSouce = null;
            if (evt.getSource() instanceof DropTarget) {
                DropTarget dt = (DropTarget) evt.getSource();
                Component comp = dt.getComponent();

                //If we can tell the source, make sure it is an SpssSyntaxTextPane
                if (comp instanceof SpssSyntaxTextPane) {
                    theSouce = (SpssSyntaxTextPane) comp;
                }
            }
            return theSouce;
        }

        /**
         * determine if have a DropEvent for linux transfer data type;
         * @return
         */
        private boolean isLinuxDropFilesEvent(DropTargetDropEvent dtde) {
            boolean containsLinuxFile = false;
            try {
                DataFlavor linuxFileDataFlavor = new DataFlavor(kUriListFlavor);
                containsLinuxFile = dtde.getTransferable().isDataFlavorSupported(linuxFileDataFlavor);
            } catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            }
            return containsLinuxFile;
        }
    }

    /**
     * Forwards document changes to the text/gutter containers
     */
    class MyDocumentListener implements DocumentListener
    {
        @Override
        public void insertUpdate(DocumentEvent evt) {
            processDocumentChange(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            processDocumentChange(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
            processDocumentChange(evt);
        }
    }

    /**
     * The interface that clients must implement in order to receive call-backs
     * from the SyntaxMasterPanel.
     *
     */
    public interface SyntaxCallback {
        public final static int SPLIT_WINDOW_REMOVED = 1;
        public final static int ACTIVE_PANEL_CHANGE = 2;
        public final static int DO_RENAME_BOOKMARK_DLG = 3;
        public final static int BOOKMARK_CHANGE = 4;
        public final static int START_COMPLEX_EDIT = 5;
        public final static int END_COMPLEX_EDIT = 6;
        public final static int PROCESS_DROP = 7;
        public final static int GET_USER_AUTO_COMPLETE_LIST = 9;
        public final static int ERROR_HIGHLIGHT_CHANGE = 10;
        public final static int GET_ACTIVE_VAR_LIST = 11;

        public Object processNotification(int notificationType, Object obj);
    }

    public static enum SyntaxEditOption {
        JOIN_LINES, //
        DUPLICATE_LINES, //
        REMOVE_EMPTY_LINES, //
        DELETE_LINES, //
        TOGGLE_COLUMN_EDITING, //
        EXIT_COLUMN_EDITING, //
        MOVE_LINES_UP, //
        MOVE_LINES_DOWN, TRIM_LEADING, TRIM_TRAILING, TRIM_BOTH, UNKNOWN;
    }

    /**
     * Panel holding a syntax text pane with its gutter, each in a scroll pane.
     */
    private class TextGutterContainer extends JPanel {
        private JScrollPane mSyntaxScrollPane;
        JScrollPane mGutterScrollPane;
        private SpssSyntaxTextPane mSyntaxTextPane;

        private GutterPanel mGutterPanel;
        private ComponentFocusFramer mFocusFramer;

        private boolean mIsActive;

        private TextGutterContainer(SyntaxHighlightDocument doc, ArrayList<SyntaxCommand> cmds) {
            mSyntaxTextPane = new SpssSyntaxTextPane(SyntaxMasterPanel.this, doc, cmds);
            mGutterPanel = new GutterPanel(mSyntaxTextPane);

            mSyntaxScrollPane = new JScrollPane(mSyntaxTextPane);
            mSyntaxScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // This sets the amount scrolled per mouse-wheel unit. A larger number gives bigger
            // scrolling.
            mSyntaxScrollPane.getVerticalScrollBar().setUnitIncrement(25); // this sets the amount that is used to scroll with the
                                                                           // mouse wheel. Larger Number = Bigger Scrolling
            mSyntaxScrollPane.setBorder(BorderFactory.createEmptyBorder());
            mGutterScrollPane = new JScrollPane(mGutterPanel);
            mGutterScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            mGutterScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            // want the bottom hidden scrollbar to be the same size as the visible bottom scrollbar
            mGutterScrollPane.setHorizontalScrollBar(new HiddenScrollBar(mSyntaxScrollPane.getHorizontalScrollBar().getHeight(),
                    new Color(225, 225, 225)));

            mGutterScrollPane.setBorder(BorderFactory.createEmptyBorder());

            addListeners();
            mFocusFramer = createComponentFocusFramer();

            Color focusBorderColor = getFocusBorderColor();

            mFocusFramer.setFramingColor(focusBorderColor);

            // keep the gutter scrolled in sync with the syntax text pane
            syncGutterSyntaxScrolling(mGutterScrollPane, mSyntaxScrollPane);

            setLayout(new BorderLayout());
            add(mGutterScrollPane, BorderLayout.WEST);
            add(mSyntaxScrollPane, BorderLayout.CENTER);
        }

        private ComponentFocusFramer createComponentFocusFramer() {
            return new ComponentFocusFramer(-1, this, UIManager.getColor("border.color.focus"), 2);
        }

        public Color getFocusBorderColor() {
            // If the look and feel defines no "border.color.focus", the class's fixed light blue
            // is used.
            return UIManager.getColor("border.color.focus") == null ? FOCUS_BORDER_COLOR :  UIManager
                    .getColor("border.color.focus");
        }

        /**
         * Returns defaultBgColor, unless it equals baseBgColor: then white if it is black,
         * otherwise a darker variant.
         */
        public  Color convertIfColorEqualsBackground(Color baseBgColor, Color defaultBgColor) {
            Color retColor = defaultBgColor;
            // When the default colour equals the background, it is swapped for a contrasting
            // colour: white for black, otherwise two darker steps.
            if (defaultBgColor.equals(baseBgColor)) {
                retColor = defaultBgColor.equals(Color.black) ? Color.white : defaultBgColor.darker().darker();
            }
            return retColor;
        }

        private void addListeners() {
            mSyntaxTextPane.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent e) {
                    super.focusGained(e);

                    setActive(true);
                    TextGutterContainer otherPanel = getOtherTextGutterContainer(TextGutterContainer.this);
                    // Focus in one pane makes the other inactive, so getActiveTextGutterContainer
                    // follows the pane the user last typed in. The callback is notified only when
                    // a second pane exists.
                    if (otherPanel != null) {
                        if (mCallback != null) {
                            mCallback.processNotification(SyntaxCallback.ACTIVE_PANEL_CHANGE, null);
                        }
                        otherPanel.setActive(false);
                    }
                }

                public void focusLost(FocusEvent e) {
                    super.focusLost(e);
                }

            });

            mSyntaxTextPane.addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) {
                    // The gutter's preferred height follows the text pane, so both scroll to the
                    // same extent.
                    mGutterPanel.setPreferredSize(new Dimension(mGutterPanel.getWidth(), mSyntaxTextPane.getHeight()));
                    //keep the hidden gutter scroll bar in step with the
                    //visibility of the text pane's horizontal scroll bar
                    boolean horizontalScrollBarVisible = isHorizScrollbarVisible();
                    // The gutter shows a blank horizontal bar only while the text pane's bar is
                    // visible, which keeps the two viewports the same height and the line numbers
                    // aligned.
                    mGutterScrollPane.setHorizontalScrollBarPolicy(horizontalScrollBarVisible ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                            : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                }
            });
            mSyntaxTextPane.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    // The panel's document listener moves with the document, so changes are still
                    // forwarded after setDocument and no stale document keeps the listener.
                    if (evt.getPropertyName().equalsIgnoreCase("document")) {
                        if (evt.getOldValue() != null && evt.getOldValue() instanceof SyntaxHighlightDocument)
                            ((SyntaxHighlightDocument) evt.getOldValue()).removeDocumentListener(mMyDocumentListener);
                        if (evt.getNewValue() != null && evt.getNewValue() instanceof SyntaxHighlightDocument)
                            ((SyntaxHighlightDocument) evt.getNewValue()).addDocumentListener(mMyDocumentListener);
                    }
                }
            });

            mSyntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    // Any vertical scroll closes the auto-complete popup.
                    mSyntaxTextPane.hideAutoCompletePopup();

                    mGutterPanel.repaint();
                    repaint();

                    int value = e.getValue();
                    Point pos = mSyntaxScrollPane.getViewport().getViewPosition();
                    // The scroll handler refreshes the saved visible range before computing blocks
                    // from it. highlightVisibleSyntaxBlocks reads mStartVisibleLine and
                    // mEndVisibleLine and needs both to be non-null.
                    saveVisibleLineRange();
                    highlightVisibleSyntaxBlocks(pos);
                }
            });
            mGutterPanel.initListeners();
            mSyntaxTextPane.addListeners();
        }

        private void syncGutterSyntaxScrolling(final JScrollPane mGutterScrollPane, final JScrollPane mSyntaxScrollPane) {

            mSyntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {

                    //keep the hidden gutter scroll bar in step with the
                    //visibility of the text pane's horizontal scroll bar
                    boolean horizontalScrollBarVisible = isHorizScrollbarVisible();
                    // The policy is reset only when it differs, which avoids a relayout on every
                    // scroll event.
                    if (horizontalScrollBarVisible && mGutterScrollPane.getHorizontalScrollBarPolicy() != JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                            || !horizontalScrollBarVisible
                            && mGutterScrollPane.getHorizontalScrollBarPolicy() != JScrollPane.HORIZONTAL_SCROLLBAR_NEVER) {

                        mGutterScrollPane.setHorizontalScrollBarPolicy(horizontalScrollBarVisible ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                                : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                    }

                    // The gutter viewport copies the text viewport's y position and keeps its own
                    // x position.
                    final int value = (int) mSyntaxScrollPane.getViewport().getViewPosition().getY();
                    Point pos = mGutterScrollPane.getViewport().getViewPosition();
                    Point newPos = new Point((int) pos.getX(), value);
                    mGutterScrollPane.getViewport().setViewPosition(newPos);
                    mGutterPanel.revalidate();
                    mGutterPanel.repaint();
                }
            });
        }

        public void processDocumentChange(DocumentEvent aDocEvent) {
        }

        public JScrollPane getSyntaxScrollPane() {
            return mSyntaxScrollPane;
        }

        public SpssSyntaxTextPane getSpssSyntaxTextPane() {
            return mSyntaxTextPane;
        }

        public GutterPanel getGutterPanel() {
            return mGutterPanel;
        }

        public boolean isActive() {
            return mIsActive;
        }

        public void setActive(boolean isActive) {
            // The active flag and the focus frame are always changed together.
            if (isActive)
                mFocusFramer.doFraming();
            else
                mFocusFramer.removeFraming();
            this.mIsActive = isActive;
        }

        public void removeFocusBorder() {
            mFocusFramer.stopFraming();
        }

        public void addFocusBorder() {
            mFocusFramer.restartFraming();
        }

        private boolean isHorizScrollbarVisible() {
            JViewport viewport = mSyntaxScrollPane.getViewport();
            // The bar counts as visible when the text is wider than the viewport by at least one
            // pixel.
            return (viewport.getView().getWidth() - viewport.getWidth() > 0);
        }

        private int getScrollBarOffset() {
            int toReturn = 0;
            int barHeight = mSyntaxScrollPane.getHorizontalScrollBar().getHeight();
            JViewport viewport = mSyntaxScrollPane.getViewport();
            int distanceFromBottom = viewport.getView().getHeight() - (viewport.getHeight() + viewport.getViewPosition().y);
            //only set overlap if the horizontal scrollbar is visible
            if (isHorizScrollbarVisible() && distanceFromBottom <= barHeight) {
                toReturn = distanceFromBottom;
            }
            return toReturn;
        }
    }

    /**
     * Timer that highlights the document in chunks of lines from the top down
     * until the end of the document is reached
     */
    class HighlightAllTimer extends Timer
    {
        final int INCREMENT = 200;
        ArrayList<SyntaxBlock> mAllCommandBlocks = null;
        int mStartVisibleLine = -1;
        int mEndVisibleLine = -1;
        boolean mIsActive=true;

        boolean firstTime = true;

        HighlightAllTimer() {
            // This fires every 100 ms and has no action until the listener below is added.
            super(100, null);

            // The timer's action is added after super, because the Timer constructor takes no
            // listener here.
            addActionListener(new TimerActionListener());
            mStartVisibleLine = 0;
            mEndVisibleLine = 200;
        }

        public boolean isActive() {
            return mIsActive;
        }

        public boolean isLineVisible(int iLineNum) {
            // While active, every line up to the current chunk end counts as visible. The start
            // line is not checked.
            return mIsActive && iLineNum <= mEndVisibleLine;
        }

        class TimerActionListener implements ActionListener
        {
            public void actionPerformed(ActionEvent evt) {
                  // only calculate the blocks if we don't have them
                  if (mAllCommandBlocks == null)
                  {
                      // All command blocks are computed once, on the first tick, and each chunk is
                      // then cut from this cached list.
                      mAllCommandBlocks = getSyntaxHighlightDocument().calculateAllCommandBlocks(true);
                  }
                if (mAllCommandBlocks != null) {
                    int numLines = getSyntaxHighlightDocument().getNumLines();
                    // Each tick highlights the next chunk, starting where the previous chunk
                    // ended. The constructor sets the end to 200, so the first tick covers lines
                    // 200 to 200+increment, while lines 0–200 already count as visible through
                    // isLineVisible.
                    mStartVisibleLine = mEndVisibleLine;
                    int increment = calculateIncrement(numLines);
                    mEndVisibleLine = mStartVisibleLine + increment;

                    // The chunk end is clamped to the line count. Reaching it stops the timer
                    // below.
                    mEndVisibleLine = Math.min(mEndVisibleLine, numLines);
                    ArrayList syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(mAllCommandBlocks,
                            mStartVisibleLine, mEndVisibleLine, false, true);

                    // The extra thread only posts the highlighting to the EDT and then sleeps. The
                    // sleep delays nothing on the EDT or on this timer.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            // Have to do the actual highlighting on the EDT
                            SwingUtilities.invokeLater(new Runnable()
                            {

                                @Override
                                public void run() {
                                    if (syntaxBlocks != null) {

                                        getActiveSpssTextPane().doHighlightingWithoutAutoComplete(syntaxBlocks);
                                    }

                                }

                            });

                            try {
                                Thread.sleep(250);
                            } catch (Exception err) {

                            }
                        }

                    }).start();


                    int endLineNum = numLines;
                    boolean doProces = true;
                    // Without bidi, documents over 2000 lines are highlighted for one chunk only
                    // and then the timer stops. With bidi it continues until the end of the
                    // document.
                    if (!SpssSyntaxTextPane.isBidiEnabled())
                        doProces = (endLineNum <= 2000);
                doHighlighAllSystemOut();

                    // Once stopped, isActive is false and isLineVisible returns false for every
                    // line.
                    if ((!doProces) || (mEndVisibleLine >= numLines)) {
                        mIsActive = false;
                        stop();
                    }
            }
            }

            private int calculateIncrement(int numLines) {
                // The chunk size is a tenth of the document, kept between 200 and 4000 lines. For
                // example, 500 lines gives 200, 10000 gives 1000, and 100000 gives 4000.
                return Math.min(Math.max(INCREMENT, numLines / 10), 4000);
            }

            public void actionPerformedGOOD(ActionEvent evt) {
                  // only calculate the blocks if we don't have them
                  if (mAllCommandBlocks == null)
                  {
                      mAllCommandBlocks = getSyntaxHighlightDocument().calculateAllCommandBlocks(true);
                  }
                if (mAllCommandBlocks != null) {
                    int numLines = getSyntaxHighlightDocument().getNumLines();
                    mStartVisibleLine = mEndVisibleLine;
                    int increment = calculateIncrement(numLines);
                    mEndVisibleLine = mStartVisibleLine + increment;

                    final ArrayList syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(mAllCommandBlocks, mStartVisibleLine, mEndVisibleLine, false, true);


                    // Have to do the actual highlighting on the EDT
                    SwingUtilities.invokeLater(new Runnable()
                    {

                        @Override
                        public void run() {
                            if (syntaxBlocks != null) {

                                getActiveSpssTextPane().doHighlightingWithoutAutoComplete(syntaxBlocks);
                            }

                        }

                    });
                    int endLineNum = numLines;
                    boolean doProces = true;
                    if (!SpssSyntaxTextPane.isBidiEnabled())
                        doProces = (endLineNum <= 2000);
              doHighlighAllSystemOut();

                    if (!doProces || (mEndVisibleLine >= numLines)) {
                        mIsActive = false;
                        stop();
                    }
            }
            }
        }

        private void doHighlighAllSystemOut() {
            if (firstTime){
                firstTime = false;
            }
        }
    }

    /*
     * Highlights the visible syntax blocks once scrolling has paused.
     */
    class MyTimer extends Timer
    {
        ArrayList<SyntaxBlock> mSyntaxBlocks;
        Point mOldValue = null;

        MyTimer() {

            // Fire after 400 milliseconds
            super(400, null);
            addActionListener(new TimerActionListener());
        }

        void highlightVisibleSyntaxBlocks(ArrayList<SyntaxBlock> syntaxBlocks, Point oldValue) {
            // Restarting on every scroll event debounces the highlighting: it runs only after 400
            // ms without further scrolling, using the latest blocks.
            restart();
            mSyntaxBlocks = syntaxBlocks;

            mOldValue = oldValue;
        }

        class TimerActionListener implements ActionListener
        {
                    public void actionPerformed(ActionEvent evt) {

                if (mSyntaxBlocks != null) {
                    // The scroll pane is disabled while the visible blocks are highlighted and
                    // re-enabled afterwards. Both calls happen on the EDT.
                    getActiveTextGutterContainer().getSyntaxScrollPane().setEnabled(false);
                        getActiveSpssTextPane().doScrollingHighlighting(mSyntaxBlocks);
                        mSyntaxBlocks = null;
                        getActiveTextGutterContainer().getSyntaxScrollPane().setEnabled(true);
                    stop();
                }
                // This is a single-shot use: the timer stops after each firing, even when there
                // were no blocks.
                stop();
            }
        }
    }
    class HiddenScrollBar extends JScrollBar {
        Color mBGColor;

        HiddenScrollBar(int height, Color bgColor) {
            super(JScrollBar.HORIZONTAL);
            // The size set here is replaced by layout. The height argument mainly records the text
            // pane's bar height at construction time.
            setSize(new Dimension(15, height));
            mBGColor = bgColor;
            setMinimum(0);
            // With minimum and maximum both 0, the bar has no range to scroll. paint fills its
            // bounds with the background colour only.
            setMaximum(0);
        }

        public void paint(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setColor(mBGColor);
            Rectangle r = getBounds();
            g2.fillRect(0, 0, r.width, r.height);
        }
    }
}
