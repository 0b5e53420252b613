/*
 * Builds a syntax editor panel from nested split panes: a navigation list on the left, a main text
 * pane with a line gutter, an optional second pane editing the same document, and an error table
 * underneath. Most public methods forward to whichever text container last gained focus, while
 * per-line data such as errors, levels, bookmarks and breakpoints is read and written through the
 * main pane. Nested managers keep bookmarks and breakpoints on the per-line views and turn
 * bookmarks into comment lines appended after the text on save. A text preparation step inserts
 * bidirectional direction and embedding marks for right-to-left display. A drop handler copies or
 * moves dragged text.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;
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
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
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

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.text.BadLocationException;

/**
 * Implementing the document callback lets the shared SyntaxHighlightDocument ask about collapsed
 * lines, block errors and highlighted lines; those calls are answered by the active text pane.
 */
public class SyntaxMasterPanel extends JPanel implements SyntaxHighlightDocument.SyntaxHighlightDocCallback
{
	/**
	 * Fallback framing color, used when the look-and-feel defines no "border.color.focus" entry.
	 */
	private static final Color FOCUS_BORDER_COLOR = new Color(153, 205, 230);
	private static String kUriListFlavor = "text/uri-list;class=java.lang.String";

	/**
	 * Sends every kind of document event (insert, remove or attribute change) to
	 * processDocumentChange, so both text containers see the same stream. It is attached in the
	 * constructor and moved to a new document by the property listener in TextGutterContainer.
	 */
	class MyDocumentListener implements DocumentListener
	{
		public void insertUpdate(DocumentEvent e)
		{
			processDocumentChange(e);
		}

		public void removeUpdate(DocumentEvent e)
		{
			processDocumentChange(e);
		}

		public void changedUpdate(DocumentEvent e)
		{
			processDocumentChange(e);
		}
	}

	/**
	 * Return codes of getAreaThatHasFocus; processDelete chooses its action from them.
	 */
	public static final int UNKNOWN_AREA = -1;
	public static final int TEXT_PANE = 0;
	public static final int NAVIGATION_PANE = 1;
	public static final int ERROR_TABLE = 2;

	/**
	 * Help file name returned when no command can be matched to a segment.
	 */
	public static final String COMMAND_NOT_FOUND_FILE_NAME = "command_not_found";
	/**
	 * Joined to the lowercased command name to form a help file name.
	 */
	private static final String SYNTAX_FILE_PREFIX = "syn_";
	private MyDocumentListener mMyDocumentListener = new MyDocumentListener();
	private SyntaxCommandsPanel mNavigationPanel;
	TextGutterContainer mMainTextGutterPane;
	TextGutterContainer mSplitTextGutterPane;
	/**
	 * Both managers are inner classes, so they reach the panes and gutters of this panel directly.
	 */
	BookmarkManager mBookmarkManager = new BookmarkManager();
	BreakpointManager mBreakpointManager = new BreakpointManager();
	/**
	 * Nesting: the navigation splitter holds the navigation scroll pane and the error splitter;
	 * the error splitter holds mSyntaxSplitter and the error table; mSyntaxSplitter holds the main
	 * and split text containers.
	 */
	private JSplitPane mNavigationSyntaxSplitter;
	private JSplitPane mSyntaxTextPaneAndErrorPaneSplitter;
	private JSplitPane mSyntaxSplitter;
	/**
	 * Navigation divider position in pixels, saved when the pane is hidden; -1 until the first
	 * hide.
	 */
	private int mOldLocation = -1;
	private ErrorInfoTable mErrorInfoTable;
	/**
	 * When true, addSyntaxError opens the error pane; setState and setAutoOpenErrorWhenError
	 * change it.
	 */
	private boolean mAutoOpenErrorPaneWhenError = false;
	/**
	 * Holds either a proportion (at most 1) or a pixel position saved by a hide; showErrorPane
	 * tells the two apart by that bound. It starts as the proportion .8.
	 */
	private double mLastErrorDividerLocation = .8;
	/**
	 * Same dual meaning as mLastErrorDividerLocation, applied to the split text window.
	 */
	private double mLastSplitDividerLocation = .8;
	private boolean mLeftToRightLocale = true;
	private SyntaxCallback mCallback = null;
	private JScrollPane mErrorScrollPane = null;
	private JScrollPane mNavigationScrollPane = null;
	/**
	 * Divider width that the add methods restore after a remove has set it to 0. It starts at 10
	 * and is replaced at the end of the constructor by the navigation splitter's own width.
	 */
	private int mDividerSize = 10;
	/**
	 * Only stored and reported by isDoRunUI in this class.
	 */
	private boolean mDoRunUI = true;
	/**
	 * Cleared by the first addSyntaxSplit, so showSplitPane is used to place the split divider at
	 * most once.
	 */
	boolean isFirstSplitWindow = true;

	public SyntaxMasterPanel()
	{
		// The cast selects the command-list constructor over the File one, since a bare null would
		// match both.
		this(null, null, (ArrayList<SyntaxCommand>)null, true);
	}

	public SyntaxMasterPanel(SyntaxCallback callback, ArrayList<SyntaxCommand> syntaxCommands,
			boolean leftToRight)
	{
		this(null, callback, syntaxCommands, leftToRight);
	}

	public SyntaxMasterPanel(SyntaxHighlightDocument syntaxTextDocument, SyntaxCallback callback,
			File schemaFile, boolean leftToRight)
	{
		// The command list is read from the schema file by SchemaReader before the main
		// constructor runs.
		this(syntaxTextDocument, callback, SchemaReader.initSchema(schemaFile), leftToRight);
	}

	public SyntaxMasterPanel(SyntaxHighlightDocument syntaxTextDocument, SyntaxCallback callback,
			ArrayList<SyntaxCommand> syntaxCommands, boolean leftToRightLocale)
	{
		super();
		setLayout(new BorderLayout());
		mLeftToRightLocale = leftToRightLocale;
		mCallback = callback;

		// Created first because createNavigationSyntaxSpitterPanel later wraps it in a scroll
		// pane.
		mNavigationPanel = new SyntaxCommandsPanel(this);

		mMainTextGutterPane = new TextGutterContainer(syntaxTextDocument, syntaxCommands);

		// Creates the split container on the main pane's document plus the vertical splitter that
		// holds both containers; this must come before addErrorPane, which puts mSyntaxSplitter
		// into the error splitter.
		addSyntaxSplit(mMainTextGutterPane);

		mSyntaxSplitter.setResizeWeight(0.5);

		mSyntaxSplitter.setDividerLocation(1.0);
		// addErrorPane wraps mSyntaxSplitter and the navigation splitter wraps the error splitter,
		// so these two calls must keep this order.
		addErrorPane();
		mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();
		/* add everything to the document panel */
		this.add(mNavigationSyntaxSplitter, BorderLayout.CENTER);
		// The document is reached through the active pane, which is the main pane here because the
		// split container only becomes active when it gains focus.
		getSyntaxHighlightDocument().addDocumentListener(mMyDocumentListener);
		// Both gutter calls touch the split gutter as well, which addSyntaxSplit has already
		// created.
		showLineNumbers(true);
		showCommandSpans(true);
		// Captured last, so later add calls restore the navigation splitter's own divider width.
		mDividerSize = mNavigationSyntaxSplitter.getDividerSize();
	}

	public void initDefaultLayout()
	{
		// Both calls place the dividers at pixel 1000; see positionSyntaxSplitWindowAtStart.
		positionErrorPaneAtStart();
		positionSyntaxSplitWindowAtStart();
	}

	public void setResourceLocale(Locale locale)
	{
		SyntaxEditorResUtil.setLocale(locale);
	}

	/**
	 * Builds the outer horizontal splitter only once; later calls return the existing one. Resize
	 * weight 0 gives all extra width to the editor side, and zero minimum sizes let the divider
	 * slide fully to the left. A double-click on the divider toggles the navigation pane.
	 */
	private JSplitPane createNavigationSyntaxSpitterPanel()
	{
		if(mNavigationSyntaxSplitter == null)
		{
			mNavigationScrollPane = new JScrollPane(mNavigationPanel);
			mNavigationScrollPane.setMinimumSize(new Dimension(0, 0));
			mNavigationPanel.setMinimumSize(new Dimension(0,0));
			mNavigationSyntaxSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					mNavigationScrollPane, mSyntaxTextPaneAndErrorPaneSplitter);
			mNavigationSyntaxSplitter.setResizeWeight(0.0);
			MouseAdapter ma = new MouseAdapter()
			{
				public void mouseClicked(MouseEvent me)
				{
					if(me.getClickCount() >= 2)
					{
						toggleNavigationPane();
					}
				}
			};
			((BasicSplitPaneUI)mNavigationSyntaxSplitter.getUI()).getDivider().addMouseListener(ma);

			// A 1-pixel location keeps the navigation pane closed at start; isNavPaneShowing
			// counts anything under 5 pixels as hidden.
			mNavigationSyntaxSplitter.setDividerLocation(1);

		}
		return mNavigationSyntaxSplitter;
	}

	public void setSyntaxCommands(ArrayList<SyntaxCommand> syntaxCommands)
	{
		getSyntaxHighlightDocument().setSyntaxCommands(syntaxCommands);
	}
	
	public void setSyntaxHighlightDocCallback(SyntaxHighlightDocument.SyntaxHighlightDocCallback cb)
	{
		getSyntaxHighlightDocument().setSyntaxHighlightDocCallback(cb);
	}
	
	public void setPreNotificationCallback(SyntaxHighlightDocument.PreDocChangeNotification cb)
	{
		getSyntaxHighlightDocument().setPreNotificationCallback(cb);
	}

	/*
	removes specified syntax commands and
	if 'add' flag is true, adds them back in.  typical useage
	for this is to remove commands commands from schema and
	change them in some way and then add them back in.  ie
	add/remove fonts in the commands
	*/
	public void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> syntaxCommandsAL, boolean add)
	{
		// Commands are matched by ID, so a changed command with an existing ID replaces the old
		// one, which is removed first and then appended at the end. A null list does nothing;
		// otherwise the command master is reset and the whole document is re-highlighted.
		ArrayList<SyntaxCommand> currentSyntaxCommands = getSyntaxHighlightDocument().getSyntaxCommandMaster().getSyntaxCommands();
		if(syntaxCommandsAL != null)
		{
			for(int i=0;i<syntaxCommandsAL.size();i++)
			{
				SyntaxCommandMaster.removeCommand(currentSyntaxCommands, syntaxCommandsAL.get(i).getID());
			}
			if(add)
			{
				for(int i=0;i<syntaxCommandsAL.size();i++)
				{
					currentSyntaxCommands.add(syntaxCommandsAL.get(i));
				}
			}
			getSyntaxHighlightDocument().getSyntaxCommandMaster().setSyntaxCommandinfo(currentSyntaxCommands);
			doFullHighlighting();
		}		
	}

	public void addSyntaxError(ErrorInfo ei)
	{
		// The row is added first and the pane is opened only when auto-open is enabled.
		mErrorInfoTable.addErrorRow(ei);

		if(getErrorInfoTable().getRowCount() > 0 && mAutoOpenErrorPaneWhenError)
		{
			showErrorPane(true);
		}
	}

	private ErrorInfoTable getErrorInfoTable()
	{
		return mErrorInfoTable;
	}

	public boolean isSplitPaneOn()
	{
		// removeSyntaxSplit sets this width to 0 and addSyntaxSplit restores it, so the width
		// doubles as the on/off flag.
		return (mSyntaxSplitter.getDividerSize() > 0);
	}

	public void clearErrorPane()
	{
		mErrorInfoTable.clearAll();
	}

	public void setEditorFont(Font font)
	{
		// The font goes to each pane that exists, then to the document's base font, and a full
		// re-highlight makes the styled text pick up the new base.
		if(getMainSpssSyntaxTextPane() != null)
		{
			getMainSpssSyntaxTextPane().setFont(font);
		}
		if(getSplitSpssSyntaxTextPane() != null)
		{
			getSplitSpssSyntaxTextPane().setFont(font);
		}
		getSyntaxHighlightDocument().setBaseFont(font);
		getSpssSyntaxTextPane().doFullHighlightingWithoutAutoComplete();
	}

	public void doFullHighlighting()
	{
		getSpssSyntaxTextPane().doFullHighlightingWithoutAutoComplete();
	}

	public void setContent(String text)
	{
		// Text is always loaded into the main pane; the split pane shows the same document.
		getMainSpssSyntaxTextPane().initFromFileText(text);
	}

	public SpssSyntaxTextPane getMainSpssSyntaxTextPane()
	{
		return (mMainTextGutterPane != null)?mMainTextGutterPane.getSpssSyntaxTextPane():null;
	}

	public SpssSyntaxTextPane getSplitSpssSyntaxTextPane()
	{
		return (mSplitTextGutterPane != null)?mSplitTextGutterPane.getSpssSyntaxTextPane():null;
	}

	GutterPanel getMainGutterPanel()
	{
		return mMainTextGutterPane.getGutterPanel();
	}

	GutterPanel getSplitGutterPanel()
	{
		return mSplitTextGutterPane.getGutterPanel();
	}

	private void processDocumentChange(DocumentEvent e)
	{
		// Each document event goes to the main container and, once it exists, to the split
		// container.
		mMainTextGutterPane.processDocumentChange(e);
		
		if(mSplitTextGutterPane != null)
		{
			mSplitTextGutterPane.processDocumentChange(e);
		}
	}

	public void setDocument(SyntaxHighlightDocument doc)
	{
		// Points both panes at the new document; each pane's property listener then moves
		// mMyDocumentListener from the old document to the new one.
		getMainSpssSyntaxTextPane().setDocument(doc);
		if(mSplitTextGutterPane != null)
		{
			mSplitTextGutterPane.getSpssSyntaxTextPane().setDocument(doc);
		}
	}

	public TextGutterContainer getActiveTextGutterContainer()
	{
		// The split container is chosen only while its focus listener has marked it active;
		// otherwise, including before any focus change, the main container is returned.
		if(mSplitTextGutterPane != null && mSplitTextGutterPane.isActive())
		{
			return mSplitTextGutterPane;
		}
		else
		{
			return mMainTextGutterPane;
		}
	}

	public SpssSyntaxTextPane getActiveSpssTextPane()
	{
		return getActiveTextGutterContainer().getSpssSyntaxTextPane();
	}

	public void preprocessBlockChange(String replaceText)
	{
		getActiveSpssTextPane().preprocessBlockChange(replaceText);
	}

	public void processBlockChange(ArrayList<SyntaxBlock> syntaxChanges)
	{
		getActiveSpssTextPane().processBlockChange(syntaxChanges);
	}

	public boolean isCollapsed(int lineNum)
	{
		return getActiveSpssTextPane().isCollapsed(lineNum);
	}

	public void warningCallback(SyntaxHighlightDocument.ERROR_TYPES error)
	{
		getActiveSpssTextPane().warningCallback(error);
	}

	public void preReplaceNotification(int offset, int length, String replaceString)
	{
		
	}

	public void preInsertNotification(int offset, String insertString)
	{
		
	}
	
	public void lineHighlighted(int lineNum)
	{
		getActiveSpssTextPane().lineHighlighted(lineNum);
	}

	/*
	every line is highlighted when its block is parsed
	*/
	public boolean isLineVisible(int lineNum)
	{
		return true;
	}

	public boolean isLineVisibleHighlightTimer(int lineNum)
	{
		// Always true, so the highlight timer treats every line as visible.
		return true;
	}

	public boolean isInProcessOpenDoc()
	{
		// Always false here.
		return false;
	}

	public boolean doesBlockHaveErrors(int startLine, int endLine)
	{
		return getActiveSpssTextPane().doesBlockHaveErrors(startLine,endLine);
	}

	public void syntaxBlockSizeChange()
	{
		getActiveGutterPanel().repaint();
	}

	public void showHighlighting(boolean showHiglighting)
	{
		getSyntaxHighlightDocument().setShowHighlighting(showHiglighting);
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
	}

	public boolean isDoHighlight()
	{
		return getSyntaxHighlightDocument().isDoHighlight();
	}

	public void showErrorHighlighting(boolean showErrorHighlighting)
	{
		getSyntaxHighlightDocument().setShowErrors(showErrorHighlighting);
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
	}

	public boolean isShowErrorHighlighting()
	{
		return getSyntaxHighlightDocument().isShowErrorHighlighting();
	}

	public void showCommandSpans(boolean doCommandSpans)
	{
		// The block calculation flag is read before and after the gutter change; a full
		// re-highlight runs only when it differs, so block data follows the new setting.
		boolean wasCommandSpansOn = isDoCommandBlockCalculation();
		getMainGutterPanel().setShowCommandSpans(doCommandSpans);
		if(getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().setShowCommandSpans(doCommandSpans);
		}
		if(wasCommandSpansOn != isDoCommandBlockCalculation())
		{
			getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		}
		revalidate();
		repaint();
	}

	public void showLineNumbers(boolean showLineNums)
	{
		
		getMainGutterPanel().setShowLineNums(showLineNums);
		if(getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().setShowLineNums(showLineNums);
		}
		revalidate();
		repaint();
	}

	public boolean isNavPaneShowing()
	{
		// Below 5 pixels the navigation pane counts as hidden, which covers the 1-pixel start
		// position and the near-zero position set when hiding.
		return (mNavigationSyntaxSplitter.getDividerLocation() >= 5);
	}

	public boolean isErrorPaneShowing()
	{
		boolean showing = false;
		if(mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			// Within 10 pixels of the maximum divider location the error pane counts as hidden;
			// without an error splitter it never counts as showing.
			showing = (mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation()
					< mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation()-10);
		}
		return showing;
	}

	public boolean isLineNumsShowing()
	{
		return getActiveGutterPanel().isShowLineNums();
	}

	public boolean isCommandSpansShowing()
	{
		return getActiveGutterPanel().isShowCommandSpans();
	}

	private GutterPanel getActiveGutterPanel()
	{
		return getActiveTextGutterContainer().getGutterPanel();
	}

	public boolean isAutoCompleteActive()
	{
		return getActiveSpssTextPane().isAutoCompleteActive();
	}

	public void setAutoCompleteActive(boolean autoCompleteActive)
	{
		getActiveSpssTextPane().setAutoCompleteActive(autoCompleteActive);
	}
	
	public GutterPanel getGutterPanel(SpssSyntaxTextPane syntaxTextPane)
	{
		// Panes are matched by identity; a pane that belongs to neither container yields null.
		if(getMainSpssSyntaxTextPane() == syntaxTextPane)
		{
			return getMainGutterPanel();
		}
		else if(getSplitSpssSyntaxTextPane() == syntaxTextPane)
		{
			return getSplitGutterPanel();
		}
		else
		{
			return null;
		}
	}

	public JScrollPane getScrollPane1()
	{
		// Scroll pane of the active container, so it changes when focus moves between panes.
		return getActiveTextGutterContainer().getSyntaxScrollPane();
	}

	protected SpssSyntaxTextPane getSpssSyntaxTextPane()
	{
		return getActiveSpssTextPane();
	}

	public JTextPane getSyntaxTextPane()
	{
		return getSpssSyntaxTextPane();
	}

	public void pasteAtCursor(String text)
	{
		getSpssSyntaxTextPane().pasteAtCursor(text);
	}

	public void insertString(int docOffset, String text)
	{
		getSpssSyntaxTextPane().insertString(docOffset, text);
	}

	public void append(String text) throws BadLocationException
	{
		// Text is passed through prepareSyntaxForBidiDisplay when bidi is on globally or the
		// locale is right-to-left, so appended text carries the same marks as loaded text.
		if(SpssSyntaxTextPane.getDoBidi() || !isLeftToRightLocale())
		{
			text = prepareSyntaxForBidiDisplay(text);
		}
		getSpssSyntaxTextPane().append(text);
	}

	public void replace(String newText, int startDocPos, int replaceLength)
			throws BadLocationException
	{
		getSpssSyntaxTextPane().replace(newText, startDocPos, replaceLength);
		// After each replace the navigation list is rebuilt from the main pane, unless the
		// document is in base-only processing mode.
		if(isDoOnlyBaseDocProcessing() == false)
		{
			mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());
		}
	}

	public void processOpenDocument(String syntaxText)
	{
		if(SpssSyntaxTextPane.getDoBidi() || !isLeftToRightLocale())
		{
			syntaxText = prepareSyntaxForBidiDisplay(syntaxText);
		}
		// The auto-complete setting is read before loading and written back after it, so opening a
		// document leaves it unchanged. readInBookmarks inserts the cleaned text and restores its
		// bookmarks, and the gutter widths are then recalculated for the new content.
		boolean isAutoCompleteActive = getMainSpssSyntaxTextPane().isAutoCompleteActive();
		mBookmarkManager.readInBookmarks(syntaxText);
		recalculateGutters();
		getMainSpssSyntaxTextPane().setAutoCompleteActive(isAutoCompleteActive);
	}

	/**
	 * Returns null, empty text or a lone newline unchanged. Otherwise every existing LRM, RLM,
	 * LRE, RLE and PDF mark is stripped first, so calling this twice does not stack marks, and the
	 * text is rebuilt line by line, each line keeping its own newline.
	 */
	public String prepareSyntaxForBidiDisplay(String text)
	{
		/*	remove any existing direction marks, then process the text line by line:
			backslashes are wrapped in direction marks, and bidi letter sequences are
			wrapped in embedding marks depending on the BTD setting and the locale
		*/
		String preparedString = new String();
		
		// Because of the lone-newline test, "\n" is returned as is, while text of two or more
		// characters is processed.
		if(text != null && text.length() != 0 && !(text.length() == 1 && text.indexOf('\n') != -1))
		{
			if(text.indexOf(SpssSyntaxTextPane.Bidi_LRM) != -1)
			{
				text = SpssSyntaxTextPane.removeBidiDirectionMark(text, SpssSyntaxTextPane.Bidi_LRM);
			}
			if(text.indexOf(SpssSyntaxTextPane.Bidi_RLM) != -1)
			{
				text = SpssSyntaxTextPane.removeBidiDirectionMark(text, SpssSyntaxTextPane.Bidi_RLM);
			}
			if(text.indexOf(SpssSyntaxTextPane.Bidi_LRE) != -1)
			{
				text = SpssSyntaxTextPane.removeBidiDirectionMark(text, SpssSyntaxTextPane.Bidi_LRE);
			}
			if(text.indexOf(SpssSyntaxTextPane.Bidi_RLE) != -1)
			{
				text = SpssSyntaxTextPane.removeBidiDirectionMark(text, SpssSyntaxTextPane.Bidi_RLE);
			}
			if(text.indexOf(SpssSyntaxTextPane.Bidi_PDF) != -1)
			{
				text = SpssSyntaxTextPane.removeBidiDirectionMark(text, SpssSyntaxTextPane.Bidi_PDF);
			}
			int charPointer = 0;
			int lineNumber = -1;

			while(charPointer < text.length())
			{
				int nextLineStart = text.indexOf('\n', charPointer);
				// Each slice keeps its trailing newline; the final slice runs to the end of the
				// text when no newline follows.
				String linetext = text.substring(charPointer, (nextLineStart!=-1?nextLineStart+1:text.length()));
				// A line containing a backslash takes only this branch, even when it also contains
				// bidi letters.
				if(linetext.indexOf('\\') != -1)
				{
					// the line contains '\': wrap each backslash in direction marks
					String strWithDir = new String();
					int beginDelim = 0;
					// Worked example: for the line a\b followed by a newline, the first pass
					// copies "a", appends LRM, the backslash and RLM, and moves beginDelim past
					// the backslash; no further backslash ends the loop, and the tail "b" plus
					// newline is appended.
					while(beginDelim < linetext.length() && linetext.indexOf('\\', beginDelim) != -1)
					{
						String str = linetext.substring(beginDelim, linetext.indexOf('\\', beginDelim));
						strWithDir += str + SpssSyntaxTextPane.Bidi_LRM + 
										"\\" + SpssSyntaxTextPane.Bidi_RLM;
						beginDelim = linetext.indexOf('\\', beginDelim)+1;
					}
					if(beginDelim < linetext.length()) // process the last part of the string
					{
						strWithDir += linetext.substring(beginDelim);
					}
					preparedString += strWithDir;
				}
				else if(SpssSyntaxTextPane.containsBidiLetter(linetext))
				{
					// Lines with bidi letters and no backslash: each run located by
					// findBidiSeqBoundaries is wrapped according to the BTD setting, and the text
					// between runs is copied unchanged.
					String strWithDir = new String();
					int[] indeces = {-1,-1};
					int posi=0;
					int beginDelim = -1;
					int lastEndDelimPosi = 0;
					for(posi=0;posi<linetext.length();posi++)
					{
						// A run may only start at a character that is both a bidi char and a
						// letter, or at code point 1465, which insertBidiDirMarks also treats
						// specially.
						if(SpssSyntaxTextPane.isBidiChar(linetext.charAt(posi)) && 
								(Character.isLetter(linetext.charAt(posi)) || linetext.charAt(posi) == (char)1465))
						{
							indeces = SpssSyntaxTextPane.findBidiSeqBoundaries(linetext, posi);
							if(indeces[0] != -1)// indeces[0] != -1 means we found RTL string
							{
								// Copies the unmarked text between the end of the previous run and
								// the start of this one.
								if(lastEndDelimPosi < indeces[0])
								{
									strWithDir += linetext.substring(lastEndDelimPosi, indeces[0]);
								}
								// With RTL_BTD the run is preceded by LRM and RLE; with LTR_BTD it
								// is preceded by LRE; in both cases PDF closes it.
								if(SpssSyntaxTextPane.getBTD() == SpssSyntaxTextPane.RTL_BTD)
								{
									strWithDir += SpssSyntaxTextPane.Bidi_LRM + SpssSyntaxTextPane.Bidi_RLE;
									strWithDir += linetext.substring(indeces[0], indeces[1]+1);
									strWithDir += SpssSyntaxTextPane.Bidi_PDF;
								}
								else if(SpssSyntaxTextPane.getBTD() == SpssSyntaxTextPane.LTR_BTD)
								{
									strWithDir += SpssSyntaxTextPane.Bidi_LRE;
									strWithDir += linetext.substring(indeces[0], indeces[1]+1);
									strWithDir += SpssSyntaxTextPane.Bidi_PDF;
								}
								else if(!SpssSyntaxTextPane.isBtdRtlOrLtr() && !isLeftToRightLocale())
								{
									// With no fixed BTD and a right-to-left locale, the run's
									// first character decides: a bidi letter or code point 1465
									// gets right-to-left embedding, anything else left-to-right
									// embedding.
									if(SpssSyntaxTextPane.isBidiLetter(linetext.charAt(indeces[0])) || linetext.charAt(indeces[0]) == (char)1465)
									{
										strWithDir += SpssSyntaxTextPane.Bidi_LRM + SpssSyntaxTextPane.Bidi_RLE;
										strWithDir += linetext.substring(indeces[0], indeces[1]+1);
										strWithDir += SpssSyntaxTextPane.Bidi_PDF;
									}
									else
									{
										strWithDir += SpssSyntaxTextPane.Bidi_LRE;
										strWithDir += linetext.substring(indeces[0], indeces[1]+1);
										strWithDir += SpssSyntaxTextPane.Bidi_PDF;
									}
								}
								else
								{
									// Reached with no fixed BTD and a left-to-right locale: the
									// run is copied without marks.
									strWithDir += linetext.substring(indeces[0], indeces[1]+1);
								}
							}
							// Moves past the run; the loop's own increment then also steps over
							// the character right after it, which is still copied later as part of
							// the text between runs.
							lastEndDelimPosi=indeces[1]+1;
							posi=indeces[1]+1;
						}
					}
					// Only one of the two tails is appended, so the text after the final run
					// appears once.
					if(indeces[1] != -1 && indeces[1] < posi)
					{
						strWithDir += linetext.substring(indeces[1]+1);
					}
					else if(lastEndDelimPosi > -1 && lastEndDelimPosi <  linetext.length())
					{ // LastDelim was never updated if the RTLsequence was in the middle of the line 
						// and not at the end
						strWithDir += linetext.substring(lastEndDelimPosi);
					}
					// When a direction is fixed or the locale is right-to-left, spaces, '=',
					// parentheses and similar characters next to bidi text get extra marks.
					if(SpssSyntaxTextPane.isBtdRtlOrLtr() || !isLeftToRightLocale())
					{
						strWithDir = insertBidiDirMarks(strWithDir);
					}
					preparedString += strWithDir;
				}
				else
				{
					preparedString += linetext;
				}
				if(nextLineStart != -1)
				{
					charPointer = nextLineStart+1;
				}
				else
				{
					// Only reached on a final line that has no newline: if the whole result begins
					// with an embedding mark, an LRM is put in front of it.
					if(preparedString != null && preparedString.length() > 0 && 
						(preparedString.charAt(0) == SpssSyntaxTextPane.Bidi_RLE || 
							preparedString.charAt(0) == SpssSyntaxTextPane.Bidi_LRE))
					{
						preparedString = Character.toString(SpssSyntaxTextPane.Bidi_LRM) + preparedString;
					}
					break;
				}
			}
		}
		else
		{
			preparedString = text;
		}
		return preparedString;
	}

	/**
	 * Scans one prepared line and inserts marks around neutral characters next to bidi text,
	 * copying everything else in slices that start at currentPointer. Several branches advance i
	 * themselves, so the character after a handled one is never tested by the loop. Worked
	 * example: "a=b" becomes "a", LRM, "=", "b"; at i=1 the prefix and mark are added, i and
	 * currentPointer become 2, the loop moves on to 3, and the tail "b" is copied.
	 */
	private String insertBidiDirMarks(String line)
	{
		String result = new String();
		
		if(line == null || line.length() == 0 || 
			(line.length() == 1 && line.indexOf('\n') != -1))
		{
			result = line;
		}
		else
		{
			int currentPointer = 0;
			int i=0;
			/* go in strToFix and fix only the parts which is in RTL direction */
			for(i=0; i<line.length(); i++)
			{
				// A space after a bidi letter or a quote is wrapped as LRM, LRE, space, PDF; if a
				// bidi letter follows, that letter is wrapped the same way and both characters are
				// consumed.
				if(line.charAt(i) == ' ')
				{
					if(i>0 && ((Character.isLetter(line.charAt(i-1)) 
								&& SpssSyntaxTextPane.isBidiChar(line.charAt(i-1))) 
								|| line.charAt(i-1)=='\''))
					{
						result += line.substring(currentPointer, i)
								+ SpssSyntaxTextPane.Bidi_LRM 
								+ SpssSyntaxTextPane.Bidi_LRE
								+ line.charAt(i)
								+ SpssSyntaxTextPane.Bidi_PDF;
						currentPointer = i+1;
						if(i < line.length()-1 && Character.isLetter(line.charAt(i+1)) 
							&& SpssSyntaxTextPane.isBidiChar(line.charAt(i+1)))
						{
							result += SpssSyntaxTextPane.Bidi_LRM 
									+ SpssSyntaxTextPane.Bidi_LRE
									+ line.charAt(i+1)
									+ SpssSyntaxTextPane.Bidi_PDF;
							i++;
							currentPointer = i+1;
						}
						else
						{
							i++;
							currentPointer = i;
						}
					}
					else if(i < (line.length()-1) && ((Character.isLetter(line.charAt(i+1)) 
								&& SpssSyntaxTextPane.isBidiChar(line.charAt(i+1))) 
							|| line.charAt(i+1)=='\''))	// quote at the beginning of a word
					{											
						// A space before a bidi letter or a quote is copied as is and the next
						// character is wrapped; i then jumps by two.
						result += line.substring(currentPointer, i+1)
								+ SpssSyntaxTextPane.Bidi_LRM
								+ SpssSyntaxTextPane.Bidi_LRE
								+ line.charAt(i+1)
								+ SpssSyntaxTextPane.Bidi_PDF;
						i += 2;
						currentPointer = i;
					}
				}
				else if(line.charAt(i) == '=' )
				{
					// '=' is preceded by an LRM and the character after it is not examined.
					result += line.substring(currentPointer, i) 
							+ SpssSyntaxTextPane.Bidi_LRM 
							+ line.charAt(i);
					i++;
					currentPointer = i;
				}
				else if(line.charAt(i)=='_' && i+1 < line.length())
				{
					// RLM goes between '_' and the following character; that character is copied
					// later from currentPointer.
					if(line.charAt(i+1)==(char)1465) // Hebrew point holam
					{
						result += line.substring(currentPointer, i+1) 
								+ SpssSyntaxTextPane.Bidi_RLM;
						i++;
						currentPointer = i;
					}
				}
				else if(line.charAt(i) == '(' || line.charAt(i) == ')' )
				{
					// A parenthesis is wrapped unless the previous character is already an LRE or
					// LRM, so it is not marked twice.
					if(i==0 || (line.charAt(i-1) != SpssSyntaxTextPane.Bidi_LRE 
							&& line.charAt(i-1) != SpssSyntaxTextPane.Bidi_LRM))
					{
						result += line.substring(currentPointer, i) 		//	line start, or the previous char is not a direction mark
								+ SpssSyntaxTextPane.Bidi_LRM 
								+ SpssSyntaxTextPane.Bidi_LRE
								+ line.charAt(i)
								+ SpssSyntaxTextPane.Bidi_PDF;
						i++;
						currentPointer = i;
					}
				}
			}
			// Copies whatever follows the last handled character.
			if((currentPointer < line.length()))
			{
				result += line.substring(currentPointer);
			}

		}
		return result;
	}

	public String getAllText()
	{
		return getSpssSyntaxTextPane().getText();
	}

	public String getTextSyntaxSegment(SyntaxSegment syntaxSegment)
	{
		return getSpssSyntaxTextPane().getTextForSegment(syntaxSegment);
	}

	public String getCommandHelpFileNameForSyntaxSegment(SyntaxSegment syntaxSegment)
	{
		// Example: a help name "GET DATA" gives "syn_get_data". Spaces become underscores, and
		// Locale.ENGLISH keeps the lowercasing independent of the default locale; a null or empty
		// name yields COMMAND_NOT_FOUND_FILE_NAME.
		String commandHelpName = getHelpCommandNameForSyntaxSegment(syntaxSegment);
		String helpFileName = "";
		
		if(commandHelpName != null && !commandHelpName.equals(""))
		{
			commandHelpName = commandHelpName.replace(" ", "_");
			helpFileName = SYNTAX_FILE_PREFIX + commandHelpName.toLowerCase(Locale.ENGLISH);
		}
		else
		{
			helpFileName = COMMAND_NOT_FOUND_FILE_NAME;
		}
		return helpFileName;
	}

	String getHelpCommandNameForSyntaxSegment(SyntaxSegment syntaxSegment)
	{
		String commandName = null;
		// Only the segment's first block is used: the trimmed text of its start line and its start
		// offset are matched against the command list. The result is null when the segment has no
		// blocks.
		ArrayList<SyntaxBlock> syntaxBlocks =
				getSpssSyntaxTextPane().getSyntaxBlocksForSegment(syntaxSegment);
		if(syntaxBlocks != null && syntaxBlocks.size() > 0)
		{
			int lineNum = syntaxBlocks.get(0).getStartLine();
			String lineText = getSyntaxHighlightDocument().getLineTextWithTrimming(lineNum);
			ArrayList<SyntaxCommand> commandBlocks = getSyntaxCommandMaster().getSyntaxCommands();
			commandName = getSyntaxHighlightDocument().findHelpCommandForLineText(commandBlocks,
					lineNum, lineText, syntaxBlocks.get(0).getStartDocOffset());
		}

		return commandName;
	}

	public String getCommandNameForSyntaxSegment(SyntaxSegment syntaxSegment)
	{
		String commandName = null;
		// Looks up the parse info of the segment's first block; null when there are no blocks or
		// no command matches.
		ArrayList<SyntaxBlock> syntaxBlocks =
				getSpssSyntaxTextPane().getSyntaxBlocksForSegment(syntaxSegment);
		if(syntaxBlocks != null && syntaxBlocks.size() > 0)
		{
			CommandParseInfo commandParseInfo = getSyntaxHighlightDocument()
					.findCommandForSyntaxBlock(syntaxBlocks.get(0));
			commandName = (commandParseInfo != null) ? commandParseInfo.getCommandText() : null;
		}

		return commandName;
	}

	public void processBookmarkNext()
	{
		mBookmarkManager.processBookmarkNext();
	}

	public void processBookmarkPrevious()
	{
		mBookmarkManager.processBookmarkPrevious();
	}

	public void addBookmark(int lineNum, int bookmarkID)
	{
		mBookmarkManager.addBookmark(lineNum, bookmarkID);
	}

	public boolean lineHasBoomark(int lineNum)
	{
		return mBookmarkManager.lineHasBookmark(lineNum);
	}

	public void processBookmarkChange()
	{
		// The callback hears of the change first, then gutter widths are recalculated and
		// repainted so the markers show.
		if(mCallback != null)
		{
			mCallback.processNotification(SyntaxCallback.BOOKMARK_CHANGE, null);
		}
		recalcRepaintGutters();
	}

	public boolean hasBookmarks()
	{
		return mBookmarkManager.hasBookmarks();
	}

	public void toggleBookmark()
	{
		getBookmarkManager().toggleBookmark();
	}

	/*
	lineNum is only used when the call is made from the breakpoint/bookmark area when
	the breakpoint/bookmark visual is clicked
	*/
	public void toggleBookmark(int lineNum)
	{
		getBookmarkManager().toggleBookmark(lineNum);
	}

	/*
	 returns true if there is a bookmark before the caret line
	 */
	public boolean hasPreviousBookmark()
	{
		// The search starts from the caret line of the active pane.
		int canidateLineNum = getActiveSpssTextPane().getLineNumberForCaretPos();
		return getBookmarkManager().hasPreviousBookmark(canidateLineNum);
	}

	public void doPreviousBookmark()
	{
		getBookmarkManager().doPreviousBookmark();
	}

	public boolean hasNextBookmark()
	{
		int canidateLineNum = getActiveSpssTextPane().getLineNumberForCaretPos();
		return getBookmarkManager().hasNextBookmark(canidateLineNum);
	}

	public void doNextBookmark()
	{
		getBookmarkManager().doNextBookmark();
	}

	public void gotoBookmark(BookmarkInfo bookmarkInfo)
	{
		getActiveSpssTextPane().gotoBookmark(bookmarkInfo);
	}

	public void doClearAllBookmarks()
	{
		getBookmarkManager().doClearAllBookmarks();
	}

	public void doAddBookmark()
	{
		getActiveSpssTextPane().doAddBookmark();
	}

	public boolean hasBookmark(int lineNum)
	{
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().hasBookmark(lineNum):false;
	}

	public ArrayList<BookmarkInfo> getBookmarkInfos()
	{
		return getBookmarkManager().getBookmarkInfos();
	}

	public BookmarkInfo getBookmarkInfo(int lineNum)
	{
		return getBookmarkManager().getBookmarkInfo(lineNum);
	}

	public void renameBookmark(BookmarkInfo bookmarkInfo, String newName)
	{
		getBookmarkManager().renameBookmark(bookmarkInfo, newName);
	}

	public void doRenameBookmarkDlg(int lineNum)
	{
		// For DO_RENAME_BOOKMARK_DLG the callback must return the new name as a String; whatever
		// it returns is passed on to renameBookmark. Nothing happens when the line has no bookmark
		// or there is no callback.
		BookmarkInfo bookmarkInfo = getBookmarkInfo(lineNum);
		if (bookmarkInfo != null && mCallback != null)
		{
			String oldBookmarkName = bookmarkInfo.toString();
			String newBookmarkName = (String) mCallback.processNotification(SyntaxCallback.DO_RENAME_BOOKMARK_DLG,
					oldBookmarkName);
			renameBookmark(bookmarkInfo, newBookmarkName);
		}
	}

	public void recalculateGutters()
	{
		// Each gutter recomputes its width, then revalidation lets the layout take the new widths.
		getMainGutterPanel().recalculateWidth();
		if(getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().recalculateWidth();
		}
		revalidate();
		repaint();
	}

	public void repaintGutter()
	{
		getActiveGutterPanel().repaint();
	}

	public int getCaretLine()
	{
		return getActiveSpssTextPane().getLineNumberForCaretPos();
	}

	public boolean isEmptyLine(int lineNum)
	{
		// A null line or one holding only whitespace counts as empty.
		String lineText = getActiveSpssTextPane().getLineText(lineNum);
		return (lineText == null || lineText.trim().length() == 0);
	}

	public boolean isEditorEmpty()
	{
		return getActiveSpssTextPane().isEditorEmpty();
	}

	public void toggleComments()
	{
		getActiveSpssTextPane().toggleComments();
	}

	public void toggleBreakpoint()
	{
		mBreakpointManager.toggleBreakpoint();
	}

	public void toggleBreakpoint(int lineNum)
	{
		getBreakpointManager().toggleBreakpoint(lineNum);
	}

	public void doClearAllBreakpoints()
	{
		mBreakpointManager.doClearAllBreakpoints();
	}

	public void setHonorBreakpoints(boolean honorBreakpoints)
	{
		mBreakpointManager.setHonorBreakpoints(honorBreakpoints);
		getActiveGutterPanel().repaint();
	}

	public boolean isHonorBreakpoints()
	{
		return mBreakpointManager.isHonorBreakpoints();
	}

	/*
	 call this method only after determining that something needs to be repainted
	 for example a bookmark toggle as opposed to changing the location of the caret
	 */
	private void recalcRepaintGutters()
	{
		getMainGutterPanel().recalculateWidth();
		if(getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().recalculateWidth();
		}
		revalidate();
		repaint();
	}

	public boolean hasBreakPoints()
	{
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().hasBreakPoints():false;
	}

	public boolean hasBreakPoint(int lineNum)
	{
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().hasBreakPoint(lineNum):false;
	}

	public int getCaretPosition()
	{
		return getActiveSpssTextPane().getCaretPosition();
	}

	public void addEditorCaretListener(CaretListener Listener)
	{
		// Only the active pane receives the listener; the other pane does not.
		getActiveSpssTextPane().addCaretListener(Listener);
	}

	public ViewInterface getActiveViewFromLine(int lineNumber)
	{
		return getActiveSpssTextPane().getViewFromLine(lineNumber);
	}

	ViewInterface getMainViewFromLine(int lineNumber)
	{
		return getMainSpssSyntaxTextPane().getViewFromLine(lineNumber);
	}

	public ViewInterface getViewFromPos(Point pos)
	{
		return getActiveSpssTextPane().getViewFromPos(pos);
	}

	public int getLineNumberFromCharacterPos(int characterPos)
	{
		return getActiveSpssTextPane().getLineNumberFromCharacterPos(characterPos);
	}

	public int getLineNumberFromCaretPos()
	{
		return getLineNumberFromCharacterPos(getCaretPosition());
	}

	public Rectangle getLineRectangle(int lineNum)
	{
		return getActiveSpssTextPane().getLineRectangle(lineNum);
	}

	/**
	 * @param ypos in coordinates relating to scroll pane window
	 */
	public int getLineNumberFromPos(int ypos)
	{
		// The x coordinate is fixed at 0, so only the vertical position selects the line.
		Point p = new Point(0, ypos);
		return getActiveSpssTextPane().getLineNumberFromPos(p);
	}

	/*
	 pos is relative to scroll pane window
	 */
	public int getLineNumberFromPos(Point p)
	{
		return getActiveSpssTextPane().getLineNumberFromPos(p);
	}

	public int getLineCount()
	{
		// Both panes share one document, so this count applies to either pane.
		return getActiveSpssTextPane().getSyntaxHighlightDocument().getNumLines();
	}

	public SyntaxHighlightDocument getSyntaxHighlightDocument()
	{
		// The split pane is created on the main pane's document and setDocument updates both, so
		// this is the shared document.
		return getActiveSpssTextPane().getSyntaxHighlightDocument();
	}

	public boolean hasCollapsedBlocks()
	{
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().hasCollapsedBlocks():false;
	}

	public boolean hasNextStepSyntaxBlock()
	{
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().hasNextStepSyntaxBlock():false;
	}

	public boolean isInStep()
	{
		return mBreakpointManager.isInStep();
	}

	public boolean isInRunBreakPoint()
	{
		return getActiveSpssTextPane().isInRunBreakPoint();
	}

	public boolean canContinue()
	{
		return getActiveSpssTextPane().canContinue();
	}

	public void scrollToCharacterOffset(int documentOffset)
	{
		// -1 clears the block selection instead of scrolling.
		if (documentOffset != -1)
		{
			int lineNum = getLineNumberFromCharacterPos(documentOffset);
			scrollSyntaxPaneToLineNum(lineNum);
		}
		else
		{
			getActiveSpssTextPane().setSelectedBlockID(-1);
		}
	}

	public void scrollNavPaneToCommandAtLineNum(int lineNum)
	{
		// The block ID comes from the main pane's view, where line data is kept; -1 clears the
		// selection, and a line without a view leaves everything unchanged.
		if(lineNum != -1)
		{
			ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			if(lineView != null)
			{
				getActiveSpssTextPane().setSelectedBlockID(lineView.getBlockID());
				mNavigationPanel.scrollToCommandAtLineNum(lineNum);
				getActiveGutterPanel().repaint();
			}
		}
		else
		{
			clearSelectedBlockID();
		}
	}

	/**
	 * @param lineNum if == -1, indicates selection of nothing
	 */
	public void scrollSyntaxPaneToLineNum(int lineNum)
	{
		// pass -1 if nothing is selected
		if (lineNum != -1)
		{
			// Any lineNum other than -1 must have a view in the main pane, since its block ID is
			// read directly.
			ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			getActiveSpssTextPane().setSelectedBlockID(lineView.getBlockID());
			getActiveSpssTextPane().selectLine(lineNum);
			getActiveSpssTextPane().scrollLineToVisible(lineNum);
			getActiveGutterPanel().repaint();
		}
		else
		{
			getActiveSpssTextPane().setSelectedBlockID(-1);
		}
	}

	/*
	 supported only when called from UI
	 */
	public void toggleCollapseView(int lineNum)
	{
		getActiveSpssTextPane().toggleCollapseView(lineNum);
	}

	public double getSelectedBlockID()
	{
		// Returns -1 when there is no active pane.
		return (getActiveSpssTextPane() != null)?
				getActiveSpssTextPane().getSelectedBlockID():-1;
	}

	public void clearSelectedBlockID()
	{
		getActiveSpssTextPane().setSelectedBlockID(-1);
	}

	public int getBlockStart(int lineNum)
	{
		return getActiveSpssTextPane().getBlockStart(lineNum);
	}

	/*
	return the id for the view in the currently active pane
	*/
	public double getBlockID(int lineNum)
	{
		return getActiveSpssTextPane().getBlockID(lineNum);
	}

	public void setNavigationPaneVisible(boolean isNPVisible)
	{
		// Showing restores the last saved width when it is above 25 pixels and uses 200 otherwise;
		// hiding saves the current width and moves the divider to a near-zero proportion. Example:
		// hidden at 180 then shown gives 180, while hidden at 20 gives 200 when shown.
		boolean wasCommandSpansOn = isDoCommandBlockCalculation();
		int newLocation;

		if(isNPVisible)
		{
			if(mOldLocation != -1 && mOldLocation > 25)
			{
				newLocation = mOldLocation;
			}
			else
			{
				newLocation = 200;
			}
			mNavigationSyntaxSplitter.setDividerLocation(newLocation);
			mNavigationSyntaxSplitter.setLastDividerLocation(newLocation);
		}
		else
		{
			mOldLocation = mNavigationSyntaxSplitter.getDividerLocation();
			mNavigationSyntaxSplitter.setDividerLocation(0.00001);
			mNavigationSyntaxSplitter.setLastDividerLocation(0); // prevents divider bar
																 // from coming back when dbl-clicked
		}
		// Re-highlights only when the block calculation flag differs after the divider move, as in
		// showCommandSpans.
		if(wasCommandSpansOn != isDoCommandBlockCalculation())
		{
			getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		}
	}

	public void processParseCompletedNotification()
	{
		// When command blocks are not calculated, the temporary per-view block info is cleared
		// here; the navigation list is then rebuilt from the main pane.
		SpssSyntaxTextPane textPane = getMainSpssSyntaxTextPane();
		// clean out the temp info if we didnt do clean up during parsing
		if(!textPane.isDoCommandBlockCalculation())
		{
			textPane.clearViewSyntaxBlockInfo();
		}
		mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());
	}

	public int getAreaThatHasFocus()
	{
		// Any focused JList counts as the navigation pane, not only the one inside
		// SyntaxCommandsPanel; a focus owner of any other type gives UNKNOWN_AREA.
		int areaInFocus = UNKNOWN_AREA;
		KeyboardFocusManager kfm =
				KeyboardFocusManager.getCurrentKeyboardFocusManager();
		Component c = kfm.getFocusOwner();
		if(c instanceof SpssSyntaxTextPane)
		{
			areaInFocus = TEXT_PANE;
		}
		else if((c instanceof SyntaxCommandsPanel) || (c instanceof JList))
		{
			areaInFocus = NAVIGATION_PANE;
		}
		else if(c instanceof ErrorInfoTable)
		{
			areaInFocus = ERROR_TABLE;
		}
		return areaInFocus;
	}

	/*
	depending on which component in the editor has focus, do the appropriate
	delete action. This delete is due to a menu delete action (keyboard does
	the same delete action on the visual component which has focus such
	that nothing more than such keystroke processing is needed)
	*/
	public void processDelete() throws BadLocationException
	{
		if(getAreaThatHasFocus() == TEXT_PANE)
		{
			// Replacing the selection with an empty string deletes it; with no selection the
			// length passed is 0.
			replace("", getSyntaxTextPane().getSelectionStart(),
				getSyntaxTextPane().getSelectionEnd()-getSyntaxTextPane().getSelectionStart());
		}
		else if(getAreaThatHasFocus() == NAVIGATION_PANE)
		{
			mNavigationPanel.deleteSelectedCommands();
		}
	}

	public String getPostfixSaveText()
	{
		return getBookmarkManager().getPostfixSaveText();
	}

	/*
	returns true if command definitions were provided so that command parsing and commad block
	data is calculated.  Command blocks are required to support navigation pane, run statements
	and other functionality
	*/
	public boolean isDoCommandBlockCalculation()
	{
		return getActiveSpssTextPane().isDoCommandBlockCalculation();
	}

	/*
	return true if highulighting will be done for this session
	*/
	public boolean isDoHighlightParsing()
	{
		return getActiveSpssTextPane().isDoHighlightParsing();
	}

	public void autoIndent()
	{
		getActiveSpssTextPane().doAutoIndent();
	}

	public void doAutoIndent()
	{
		getActiveSpssTextPane().doAutoIndent();
	}

	public void doIndent()
	{
		getActiveSpssTextPane().doIndent();
	}

	public void doOutdent()
	{
		getActiveSpssTextPane().doOutdent();
	}

	public void processSecondaryParseMsg(MasterParseInfo masterParseInfo)
	{
		getActiveSpssTextPane().processSecondaryParseMsg(masterParseInfo);
	}

	/*
	capture all the state information so it can be restored for later use
	*/
	public SyntaxEditorState getSyntaxState()
	{
		// Document flags and font states are read from the document; auto-complete, gutter flags
		// and indent size come from the active pane and gutter. Navigation pane visibility and the
		// auto-open error pane flag are not read here.
		SyntaxEditorState syntaxEditorState = new SyntaxEditorState();
		syntaxEditorState.setDisplayHighlighting(getSyntaxHighlightDocument().isDoHighlight());
		syntaxEditorState.setDisplayValidationColoring(getSyntaxHighlightDocument().isShowErrorHighlighting());
		syntaxEditorState.setCommandsFontState(getSyntaxHighlightDocument().getCommandsFontState());
		syntaxEditorState.setSubCommandsFontState(getSyntaxHighlightDocument().getSubCommandFontState());
		syntaxEditorState.setKeywordsFontState(getSyntaxHighlightDocument().getKeywordFontState());
		syntaxEditorState.setValueFontState(getSyntaxHighlightDocument().getValuesFontState());
		syntaxEditorState.setQuotesFontState(getSyntaxHighlightDocument().getQuotesFontState());
		syntaxEditorState.setCommentsFontState(getSyntaxHighlightDocument().getCommentFontState());
		syntaxEditorState.setErrorWithinCommandsFontState(getSyntaxHighlightDocument().getErrorWithinCommandsFontState());
		syntaxEditorState.setErrorCommandsFontState(getSyntaxHighlightDocument().getErrorCommandsFontState());
		syntaxEditorState.setAutoCompleteActive(getActiveSpssTextPane().isAutoCompleteActive());
		syntaxEditorState.setDisplayCommandSpans(getActiveGutterPanel().isShowCommandSpans());
		syntaxEditorState.setDisplayLineNums(getActiveGutterPanel().isShowLineNums());
		syntaxEditorState.setIndentSize(getActiveSpssTextPane().getIndentSize());
		return syntaxEditorState;
	}

	/*
	set the states of all controllable items according to information in
	the syntax state parameters
	*/
	public void setState(SyntaxEditorState syntaxEditorState)
	{
		// The highlighting and validation flags are applied only when the state marks them as
		// changed; gutter flags go to the active gutter only, and one full re-highlight follows
		// all the font and flag updates.
		setNavigationPaneVisible(syntaxEditorState.isDisplayNavigationPane());
		if(syntaxEditorState.isDisplayHighlightingChanged())
		{
			getSyntaxHighlightDocument().setShowHighlighting(syntaxEditorState.isDisplayHighlighting());
		}
		if(syntaxEditorState.isDisplayValidationColoringChanged())
		{
			getSyntaxHighlightDocument().setShowErrors(syntaxEditorState.isDisplayValidationColoring());
		}
		getSyntaxHighlightDocument().setCommandsFontState(syntaxEditorState.getCommandsFontState());
		getSyntaxHighlightDocument().setSubCommandsFontState(syntaxEditorState.getSubCommandsFontState());
		getSyntaxHighlightDocument().setKeywordFontState(syntaxEditorState.getKeywordsFontState());
		getSyntaxHighlightDocument().setValuesFontState(syntaxEditorState.getValueFontState());
		getSyntaxHighlightDocument().setCommentFontState(syntaxEditorState.getCommentsFontState());
		getSyntaxHighlightDocument().setQuoteFontState(syntaxEditorState.getQuotesFontState());
		getSyntaxHighlightDocument().setErrorCommandsFontState(syntaxEditorState.getErrorCommandsFontState());
		getSyntaxHighlightDocument().setErrorWithinCommandsFontState(syntaxEditorState.getErrorWithinCommandsFontState());
		getActiveSpssTextPane().setAutoCompleteActive(syntaxEditorState.isAutoCompleteActive());
		getActiveGutterPanel().setShowCommandSpans(syntaxEditorState.isDisplayCommandSpans());
		getActiveGutterPanel().setShowLineNums(syntaxEditorState.isDisplayLineNums());
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		getActiveSpssTextPane().setIndentSize(syntaxEditorState.getIndentSize());
		setAutoOpenErrorWhenError(syntaxEditorState.isAutoDisplayErrorPane());
	}

	/*
	just sets the location with no knowledge of screen size
	*/
	public void positionSyntaxSplitWindowAtStart()
	{
		// A pixel value, not a proportion.
		mSyntaxSplitter.setDividerLocation(1000);
	}

	public void positionErrorPaneAtStart()
	{
		if(mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(1000);
		}
	}

	public void showErrorPane(boolean showPane)
	{
		if(mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			double loc;
			// Example for showing: a stored 400 pixels with a parent 509 pixels high gives 400 /
			// 500 = 0.8; a stored value of at most 1 is used directly as a proportion. Hiding
			// saves the pixel location and moves the divider to its maximum.
			int parentHeight = mSyntaxTextPaneAndErrorPaneSplitter.getParent().getHeight() - 9;
			if(showPane)
			{
				if(mLastErrorDividerLocation <= 1)
				{
					loc = mLastErrorDividerLocation;
				}
				else
				{
					loc = mLastErrorDividerLocation/parentHeight;
				}
				mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(loc);
			}
			else // hide the error pane
			{
				mLastErrorDividerLocation = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation();
				mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(
						mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation());
			}
		}
	}

	/*
	show/hide the split pane
	*/
	public void showSplitPane(boolean showPane)
	{
		if(mSyntaxSplitter != null && mSyntaxSplitter.getParent() != null)
		{
			double loc;
			// Same scheme as showErrorPane; nothing happens until the splitter has a parent, as in
			// the constructor.
			int parentHeight = mSyntaxSplitter.getParent().getHeight() - 9;
			if(showPane)
			{				
				if(mLastSplitDividerLocation <= 1)
				{
					loc = mLastSplitDividerLocation;
				}
				else
				{
					loc = mLastSplitDividerLocation/parentHeight;
				}
				mSyntaxSplitter.setDividerLocation(loc);
			}
			else
			{
				mLastSplitDividerLocation = mSyntaxSplitter.getDividerLocation();				
				mSyntaxSplitter.setDividerLocation(mSyntaxSplitter.getMaximumDividerLocation());
			}
		}
	}


	/*
	call this method when UI goes to error table and user hits 'e' for example
	then select something in the table so it gets selected in editor
	*/
	public void doSelectionInErrorPane()
	{
		// The table's own selection handling then moves the caret, as SyntaxErrorTable shows.
		mErrorInfoTable.doSelectionInTable();
	}

	public void setAutoOpenErrorWhenError(boolean autoOpenErrorPane)
	{
		mAutoOpenErrorPaneWhenError = autoOpenErrorPane;
	}

	public void addNavigationPane()
	{
		// Puts the scroll pane back as the left component and restores the divider width;
		// removeNavigationPane undoes both.
		if(mNavigationSyntaxSplitter == null)
		{
			mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();
		}
		mNavigationSyntaxSplitter.setLeftComponent(mNavigationScrollPane);
		mNavigationSyntaxSplitter.setDividerSize(mDividerSize);
	}

	public void removeNavigationPane()
	{
		mNavigationSyntaxSplitter.remove(mNavigationScrollPane);
		mNavigationSyntaxSplitter.setDividerSize(0);
	}

	

	public void addSyntaxSplit()
	{
		addSyntaxSplit(mMainTextGutterPane);
		mMainTextGutterPane.addFocusBorder();
	}

	public void addSyntaxSplit(TextGutterContainer textGutterContainer)
	{
		// The split container and the splitter are created on first use; later calls reattach the
		// same container. The 200 by 30 minimum limits how far the divider can be dragged over the
		// split pane.
		if(mSplitTextGutterPane == null)
		{
			mSplitTextGutterPane = createSplitTextGutterPane(textGutterContainer);
		}

		if(mSyntaxSplitter == null)
		{
			mSyntaxSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				mMainTextGutterPane, mSplitTextGutterPane);
			removeSyntaxSplitterOnDoubleClick();
		}
		mSplitTextGutterPane.setMinimumSize(new Dimension(200,30));
		mSyntaxSplitter.setRightComponent(mSplitTextGutterPane);
		mSyntaxSplitter.setDividerSize(mDividerSize);
		
		// In the constructor's call the splitter has no parent yet, so showSplitPane leaves it
		// alone; the flag is cleared either way, so no later call repositions it.
		if (isFirstSplitWindow)
		{
			// set the split to a good position the first time only
			showSplitPane(true);
			isFirstSplitWindow = false;
		}
		
		// Framing is turned on once two panes can take focus.
		mMainTextGutterPane.addFocusBorder();
	}

	private void removeSyntaxSplitterOnDoubleClick()
	{
		// A double-click with any button removes the split and then sends SPLIT_WINDOW_REMOVED to
		// the callback.
		MouseAdapter ma = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				if(me.getClickCount() >= 2)
				{
					removeSyntaxSplit();
					if(mCallback != null)
					{
						mCallback.processNotification(SyntaxCallback.SPLIT_WINDOW_REMOVED, null);
					}
				}
			}
		};
		((BasicSplitPaneUI)mSyntaxSplitter.getUI()).getDivider().addMouseListener(ma);
	}
	
	public void removeSyntaxSplit()
	{
		// Removing the component and zeroing the divider width hides the split, so isSplitPaneOn
		// then returns false; the container object is kept for reuse by addSyntaxSplit.
		mSyntaxSplitter.remove(mSplitTextGutterPane);
		mSyntaxSplitter.setDividerSize(0);

		mMainTextGutterPane.removeFocusBorder();
	}

	public void addErrorPane()
	{
		// Table and splitter are built on the first call only. Resize weight 1 sends all extra
		// height to the text side, so the table keeps its height when the window grows; only a
		// left-button double-click on the divider toggles the pane.
		if(mSyntaxTextPaneAndErrorPaneSplitter == null)
		{
			mErrorInfoTable = new SyntaxErrorTable();
			mErrorScrollPane = new JScrollPane(mErrorInfoTable);
			mErrorScrollPane.setMinimumSize(new Dimension(0,0));
			mSyntaxTextPaneAndErrorPaneSplitter = new JSplitPane((JSplitPane.VERTICAL_SPLIT),
					mSyntaxSplitter, mErrorScrollPane);
			mSyntaxTextPaneAndErrorPaneSplitter.setResizeWeight(1);

			MouseAdapter ma = new MouseAdapter()
			{
				public void mouseClicked(MouseEvent me)
				{
					if(me.getButton() == MouseEvent.BUTTON1 &&
							me.getClickCount() == 2)
					{
						toggleErrorPane();
					}
				}
			};
			((BasicSplitPaneUI)mSyntaxTextPaneAndErrorPaneSplitter.getUI()).getDivider().addMouseListener(ma);
		}
		mSyntaxTextPaneAndErrorPaneSplitter.setRightComponent(mErrorScrollPane);
		mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(mDividerSize);		
	}

	public void removeErrorPane()
	{
		mSyntaxTextPaneAndErrorPaneSplitter.remove(mErrorScrollPane);
		mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(0);
	}

	private TextGutterContainer createSplitTextGutterPane(TextGutterContainer textGutterContainer)
	{
		// The split container shares the given container's document and gets no command list. Zero
		// preferred and minimum sizes keep it from claiming space in the splitter; addSyntaxSplit
		// later raises the container's own minimum size.
		if(mSplitTextGutterPane == null)
		{
			SyntaxHighlightDocument syntaxHighlightDocument =
					textGutterContainer.getSpssSyntaxTextPane().getSyntaxHighlightDocument();
			mSplitTextGutterPane = new TextGutterContainer(syntaxHighlightDocument, null);
			
			mSplitTextGutterPane.setPreferredSize(new Dimension(0,0));
			mSplitTextGutterPane.getSpssSyntaxTextPane().setPreferredSize(new Dimension(0,0));
			mSplitTextGutterPane.getGutterPanel().setPreferredSize(new Dimension(0,0));
			
			mSplitTextGutterPane.setMinimumSize(new Dimension(0,0));
			mSplitTextGutterPane.getSyntaxScrollPane().setMinimumSize(new Dimension(0,0));
			mSplitTextGutterPane.getSpssSyntaxTextPane().setMinimumSize(new Dimension(0,0));
		}
		return mSplitTextGutterPane;
	}

	private void toggleErrorPane()
	{
		showErrorPane(!isErrorPaneShowing());
	}

	private void toggleNavigationPane()
	{
		setNavigationPaneVisible(!isNavPaneShowing());
	}

	public void setFocusInNavigationPane()
	{
		// The pane is opened first so the navigation panel can take focus.
		setNavigationPaneVisible(true);
		mNavigationPanel.takeFocus();
	}

	public void setDoBookmarkUI(boolean doBookmarkUI)
	{
		mBookmarkManager.setDoBookmarkUI(doBookmarkUI);
	}

	public boolean isDoBookmarkUI()
	{
		return mBookmarkManager.isDoBookmarkUI();
	}

	public void setDoRunUI(boolean doRunUI)
	{
		mDoRunUI = doRunUI;
	}

	public boolean isDoRunUI()
	{
		return mDoRunUI;
	}
	
	// turn off all the settings that a basic SPE does not have
	public void setBasicEditorMode()
	{
		// Starting from the current state keeps the fonts and indent size; the listed features are
		// switched off and everything is applied through setState.
		SyntaxEditorState state = getSyntaxState();
		
		state.setAutoCompleteActive(false);
		state.setAutoDisplayErrorPane(false);
		state.setDisplayCommandSpans(false);
		state.setDisplayHighlighting(false);
		state.setDisplayLineNums(false);
		state.setDisplayNavigationPane(false);
		state.setDisplayValidationColoring(false);
		state.setDisplayNavigationPane(false);
			
		setState(state);
	}


	public boolean isLeftToRightLocale()
	{
		return mLeftToRightLocale;
	}

	SyntaxCallback getCallback()
	{
		return mCallback;
	}

	public void updateAfterIgnoreDocUdates()
	{
		// Reprocesses the caret position of the active pane.
		getActiveSpssTextPane().processNewCaretPos();
	}

	public RunInfo processRunSyntax(SyntaxSegment runSegment)
	{
		return getBreakpointManager().processRunSyntax(runSegment);
	}

	public void selectSegment(SyntaxSegment runSegment)
	{
		getActiveSpssTextPane().selectSegment(runSegment);
	}

	public boolean hasNextError()
	{
		return getActiveSpssTextPane().hasNextError();
	}

	public void gotoNextError()
	{
		getActiveSpssTextPane().gotoNextError();
	}

	public boolean hasPreviousError()
	{
		return getActiveSpssTextPane().hasPreviousError();
	}

	public void gotoPreviousError()
	{
		getActiveSpssTextPane().gotoPreviousError();
	}

	public boolean hasSelection()
	{
		return getActiveSpssTextPane().hasSelection();
	}

	public String getTextForSegment(SyntaxSegment segment)
	{
		return getActiveSpssTextPane().getTextForSegment(segment);
	}

	public int getLineStartDocOffset(int line)
	{
		return getActiveSpssTextPane().getLineStartDocOffset(line);
	}

	public boolean isStartLevel(int lineNum)
	{
		return getMainSpssSyntaxTextPane().isStartLevel(lineNum);
	}

	public SyntaxCommandMaster getSyntaxCommandMaster()
	{
		return getSyntaxHighlightDocument().getSyntaxCommandMaster();
	}

	public FontState getCommandsFontState()
	{
		return getSyntaxHighlightDocument().getCommandsFontState();
	}

	public FontState getSubCommandFontState()
	{
		return getSyntaxHighlightDocument().getSubCommandFontState();
	}

	public FontState getKeywordFontState()
	{
		return getSyntaxHighlightDocument().getKeywordFontState();
	}

	public FontState getValuesFontState()
	{
		return getSyntaxHighlightDocument().getValuesFontState();
	}

	public void setDoOnlyBaseDocProcessing(boolean doOnlyBaseDocProcessing)
	{
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(doOnlyBaseDocProcessing);
	}

	public boolean isDoOnlyBaseDocProcessing()
	{
		return getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing();
	}

	public int convertToLineOffset(int lineNum, int docOffset)
	{
		return getSyntaxHighlightDocument().convertToLineOffset(lineNum, docOffset);
	}

	void clearLineSecondaryErrors(int lineNum)
	{
		// These line-data accessors always go to the main pane, whichever pane is active.
		getMainSpssSyntaxTextPane().clearLineSecondaryErrors(lineNum);
	}

	void addLineErrors(int lineNum, LineErrorInfo lineErrorInfo)
	{
		getMainSpssSyntaxTextPane().addErrors(lineNum, lineErrorInfo);
	}

	void setLineErrorInfo(int lineNum, LineErrorInfo lineErrorInfo)
	{
		getMainSpssSyntaxTextPane().setLineErrorInfo(lineNum,lineErrorInfo);
	}

	void clearLineErrors(int lineNum)
	{
		getMainSpssSyntaxTextPane().clearLineErrors(lineNum);
	}

	void setLineType(int lineNum, SyntaxHighlightDocument.LINE_TYPE lineType)
	{
		getMainSpssSyntaxTextPane().setLineType(lineNum, lineType);
	}

	SyntaxHighlightDocument.LINE_TYPE getLineType(int lineNum)
	{
		return getMainSpssSyntaxTextPane().getLineType(lineNum);
	}

	void setLineLevel(int lineNum, int lineLevel)
	{
		getMainSpssSyntaxTextPane().setLineLevel(lineNum, lineLevel);
	}

	int getLineLevel(int lineNum)
	{
		return getMainSpssSyntaxTextPane().getLineLevel(lineNum);
	}

	void setLineStartLevel(int lineNum, boolean startLevel)
	{
		getMainSpssSyntaxTextPane().setLineStartLevel(lineNum, startLevel);
	}

	void setLineCommandParseInfo(int lineNum, CommandParseInfo commandParseInfo)
	{
		getMainSpssSyntaxTextPane().setLineCommandParseInfo(lineNum, commandParseInfo);
	}

	public TextGutterContainer getOtherTextGutterContainer(TextGutterContainer inputTextGutterContainer)
	{
		// Given the split container it returns the main one; given anything else it returns the
		// split container, which is null before addSyntaxSplit.
		return (inputTextGutterContainer == mSplitTextGutterPane ?
				mMainTextGutterPane : mSplitTextGutterPane);
	}

	public void addCopyMenuItem(String displayString)
	{
		getErrorInfoTable().addCopyMenuItem(displayString);
	}

	public void addClearMenuItem(String displayString)
	{
		getErrorInfoTable().addClearMenuItem(displayString);
	}

	BookmarkManager getBookmarkManager()
	{
		return mBookmarkManager;
	}

	BreakpointManager getBreakpointManager()
	{
		return mBreakpointManager;
	}

	/**
	 * key/value pair read from a COMMENT BOOKMARK line
	 */
	private static class TokenPair
	{
		String key;
		String value;

		TokenPair(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		String getKey()
		{
			return key;
		}

		String getValue()
		{
			return value;
		}
	}

	/**
	 * Filled while a saved text is parsed: the bookmark map is keyed by 0-based line number.
	 */
	private static class ReadInfo
	{
		String syntaxText = null;
		HashMap<Integer, BookmarkInfo> bookmarkMap = new HashMap<Integer, BookmarkInfo>();

		String getSyntaxText()
		{
			return syntaxText;
		}

		void setSyntaxText(String syntaxText)
		{
			this.syntaxText = syntaxText;
		}

		HashMap<Integer, BookmarkInfo> getBookmarkMap()
		{
			return bookmarkMap;
		}

		void setBookmarkMap(HashMap<Integer, BookmarkInfo> bookmarkMap)
		{
			this.bookmarkMap = bookmarkMap;
		}
	}

	/**
	 * Bookmarks live on the main pane's per-line views; this class scans those views to find,
	 * list, clear and navigate them, and converts them to and from "COMMENT BOOKMARK;" lines
	 * appended after the text on save.
	 */
	public class BookmarkManager
	{
		/**
		 * Tags of the format shown in readInBookmark's comment; getPostfixSaveText writes exactly
		 * these tags.
		 */
		static final String SERIALIZATION_BOOKMARK_TAG = "COMMENT BOOKMARK;";
		static final String BOOKMARK_LINENUM_TAG = "LINE_NUM";
		static final String BOOKMARK_NAME_TAG = "NAME";
		static final String BOOKMARK_ID_TAG = "ID";

		private boolean mDoBookmarkUI = true;

		public HashMap<Integer, BookmarkInfo> getBookmarkMap()
		{
			// Keyed by 0-based line number; only lines for which hasBookmark reports true are
			// included.
			HashMap<Integer, BookmarkInfo> bookMarkMap = new HashMap<Integer, BookmarkInfo>();
			for(int lineNum=0;lineNum<getLineCount();lineNum++)
			{
				if(hasBookmark(lineNum))
				{
					ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
					bookMarkMap.put(lineNum, view.getBookmarkInfo());
				}
			}
			return bookMarkMap;
		}

		public void doClearAllBookmarks()
		{
			// Clears every line's bookmark and any run feedback before the gutters are
			// recalculated and repainted.
			for(int lineNum=0;lineNum<getMainSpssSyntaxTextPane().getNumLines();lineNum++)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
				if(view != null)
				{
					view.clearBookMark();
				}
			}
			// clear all run debug information
			getBreakpointManager().clearRunFeedback();
			recalcRepaintGutters();
		}

		public void setDoBookmarkUI(boolean doBookmarkUI)
		{
			mDoBookmarkUI = doBookmarkUI;
		}

		public boolean isDoBookmarkUI()
		{
			return mDoBookmarkUI;
		}

		public void processBookmarkNext()
		{
			getBookmarkManager().doNextBookmark();
		}

		public void processBookmarkPrevious()
		{
			getBookmarkManager().doPreviousBookmark();
		}

		public void addBookmark(int lineNum, int bookmarkID)
		{
			// Only the active gutter's width is recalculated here.
			getMainSpssSyntaxTextPane().addBookmark(bookmarkID, lineNum);
			getActiveGutterPanel().recalculateWidth();
		}

		/*
		select the line of the bookmark matching the given bookmark info
		*/
		void selectBookmarkLine(BookmarkInfo bookmarkInfoToFind)
		{
			// A null info does nothing; otherwise the line found by findBookmarkLine is selected
			// in the active pane.
			if(bookmarkInfoToFind != null)
			{
				int bookmarkLine = findBookmarkLine(bookmarkInfoToFind);
				getActiveSpssTextPane().selectLine(bookmarkLine, true, true);
			}
		}

		/*
		return the 0-based line number of the bookmark
		*/
		int findBookmarkLine(BookmarkInfo bookmarkInfoToFind)
		{
			// The ID takes precedence: when the searched info has an ID other than -1 only IDs are
			// compared, otherwise names are. Returns -1 when nothing matches.
			int bmLine = -1;
			for(int lineNum=0;lineNum<getLineCount();lineNum++)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
				int bkID = bookmarkInfoToFind.getBookmarkID();
				String bookMarkName = bookmarkInfoToFind.getBookMarkName();
				if(bkID != -1)
				{
					if(view.getBookmarkNum() == bkID)
					{
						bmLine = lineNum;
						break;
					}
				}
				else if(bookMarkName != null)
				{
					if(view.getBookmarkInfo() != null && bookMarkName.equals(view.getBookmarkInfo().getBookMarkName()))
					{
						bmLine = lineNum;
						break;
					}
				}
			}
			return bmLine;
		}

		int findNextBookmarkLine(int startingLineNum, boolean searchFromStart)
		{
			int startOff = startingLineNum;
			startingLineNum++;
			if(searchFromStart && startingLineNum > getLineCount())
			{
				startOff = 0;
			}

			int tempBookmarkLine = -1;
			for(int lineNum=startingLineNum;lineNum<getLineCount();lineNum++)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
				if(view != null && view.getBookmarkNum() != -1)
				{
					tempBookmarkLine = lineNum;
					break;
				}
			}
			if(tempBookmarkLine == -1 && searchFromStart)
			{
				for(int lineNum=0;lineNum<startOff;lineNum++)
				{
					ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
					if(view != null && view.getBookmarkNum() != -1)
					{
						return lineNum;
					}
				}
			}
			return tempBookmarkLine;
		}

		/*
		search up from startingLineNum for the nearest line with a bookmark
		*/
		int findPreviousBookmarkLine(int startingLineNum)
		{
			int tempBookmarkLine = -1;
			for(int ln=startingLineNum-1;ln >= 0;ln--)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(ln);
				if(view != null && view.getBookmarkNum() != -1)
				{
					tempBookmarkLine = ln;
					break;
				}
			}
			return tempBookmarkLine;
		}

		/*
		find and remove and existing bookmark with same bookmark ID
	 	return the line number location of the removed bookmark or -1 if notihing was removed
	 	*/
		int removeExistingBookmark(int bookmarkID)
		{
			// Searches by ID only, through a BookmarkInfo that holds just that ID.
			BookmarkInfo bookmarkInfo = new BookmarkInfo(bookmarkID);
			int bookmarkLineNum = findBookmarkLine(bookmarkInfo);
			if(bookmarkLineNum != -1)
			{
				// found an existing bookmark with same ID.  Remove that bookmark
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(bookmarkLineNum);
				view.clearBookMark();
			}
			return bookmarkLineNum;
		}

		public boolean hasBookmarks()
		{
			// Returns true at the first bookmarked line; false when the main pane is missing.
			boolean hasBookmarks = false;
			SpssSyntaxTextPane spssSytaxTextPane = getMainSpssSyntaxTextPane();
			if(spssSytaxTextPane != null)
			{
				for(int lineNum=0;lineNum<getMainSpssSyntaxTextPane().getLineCount();lineNum++)
				{
					ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
					if(view.getBookmarkNum() != -1)
					{
						return true;
					}
				}
			}
			return hasBookmarks;
		}

		ViewInterface findBookmarkView(BookmarkInfo bookmarkInfoToFind)
		{
			ViewInterface view = null;
			// The line is found through the main pane's views and the view is then taken from the
			// active pane.
			int bookmarkLine = findBookmarkLine(bookmarkInfoToFind);
			if(bookmarkLine != -1)
			{
				view = getActiveViewFromLine(bookmarkLine);
			}
			return view;
		}

		public void toggleBookmark()
		{
			toggleBookmark(getActiveSpssTextPane().getLineNumberForCaretPos());
		}

		public void toggleBookmark(int lineNumForCaretPos)
		{
			// The toggle goes to the main pane; run feedback is cleared and the gutters
			// recalculated afterwards.
			getMainSpssSyntaxTextPane().toggleBookmark(lineNumForCaretPos);
			getBreakpointManager().clearRunFeedback();
			recalcRepaintGutters();
		}

		void doNextBookmark()
		{
			// Beeps when no bookmark follows the caret line; passing false means no wrap-around to
			// the top.
			int canidateLineNum = getActiveSpssTextPane().getLineNumberForCaretPos();

			int nextNavBlockLineNum = findNextBookmarkLine(canidateLineNum, false);

			if(nextNavBlockLineNum != -1)
			{
				getActiveSpssTextPane().selectLine(nextNavBlockLineNum);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}

		boolean hasNextBookmark(int canidateLineNum)
		{
			return findNextBookmarkLine(canidateLineNum, false) >= 0;
		}

		boolean hasPreviousBookmark(int canidateLineNum)
		{
			return (findPreviousBookmarkLine(canidateLineNum) >= 0);
		}

		public void doPreviousBookmark()
		{
			// Beeps when no bookmark lies above the caret line.
			int canidateLineNum = getActiveSpssTextPane().getLineNumberForCaretPos();

			int nextNavBlockLineNum = findPreviousBookmarkLine(canidateLineNum);

			if(nextNavBlockLineNum != -1)
			{
				getActiveSpssTextPane().selectLine(nextNavBlockLineNum);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}

		public BookmarkInfo getBookmarkInfo(int lineNum)
		{
			BookmarkInfo bookInfo = null;
			ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			if(view != null)
			{
				bookInfo = view.getBookmarkInfo();
			}
			return bookInfo;
		}

		void renameBookmark(BookmarkInfo bookmarkInfo, String newName)
		{
			// The name changes only when the bookmark is found on some line; the passed info
			// object itself is changed.
			ViewInterface bookmarkView = findBookmarkView(bookmarkInfo);
			if(bookmarkView != null)
			{
				bookmarkInfo.setBookMarkName(newName);
			}
		}

		ArrayList<BookmarkInfo> getBookmarkInfos()
		{
			ArrayList<BookmarkInfo> bookmarkInfoList = new ArrayList<BookmarkInfo>();
			for(int lineNum=0;lineNum<getMainSpssSyntaxTextPane().getNumLines();lineNum++)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
				BookmarkInfo bookmarkInfo = (view != null) ? view.getBookmarkInfo() : null;
				if(bookmarkInfo != null)
				{
					bookmarkInfoList.add(bookmarkInfo);
				}
			}
			return bookmarkInfoList;
		}

		/*
		parse the input file string for bookmark comments and remove them,
	 	insert the remaining text and add the bookmarks to the views for the document
	 	*/
		void readInBookmarks(String inputFileString)
		{
			ReadInfo readInfo = new ReadInfo();
			String newInputFileString = readInBookmarks(inputFileString, readInfo);
			try
			{
				// The cleaned text goes in at offset 0, ahead of any existing content, and the
				// saved line numbers refer to that cleaned text.
				getSyntaxHighlightDocument().insertString(0, newInputFileString, null);
			}
			catch(BadLocationException e)
			{
				e.printStackTrace();
			}
			// modify the lineviews based on the bookmark info in readinfo
			for(int lineNum : readInfo.getBookmarkMap().keySet())
			{
				// Each saved BookmarkInfo is set on the view of its line in the active pane.
				ViewInterface view = getActiveViewFromLine(lineNum);
				view.setBookmarkInfo(readInfo.getBookmarkMap().get(lineNum));
			}
		}

		String readInBookmarks(String inputFileString, ReadInfo readInfo)
		{
			// As many characters are cut from the end as the bookmark lines took, so this relies
			// on those lines being the trailing part of the text, as getPostfixSaveText writes
			// them. Example: "A.\n" followed by "COMMENT BOOKMARK;LINE_NUM=0;ID=1.\n" counts 33 +
			// 1 = 34 characters and returns "A.\n". The tokenizer skips empty lines.
			int totalCharRead = 0;
			StringTokenizer st = new StringTokenizer(inputFileString, "\n");
			while(st.hasMoreTokens())
			{
				String line = st.nextToken();
				if(line != null && line.trim().startsWith(SERIALIZATION_BOOKMARK_TAG))
				{
					int charReadCount = readInBookmark(line, readInfo);
					totalCharRead += charReadCount;
				}
			}

			if(totalCharRead > 0)
			{
				inputFileString = inputFileString.substring(0, inputFileString.length()-totalCharRead);
			}

			return inputFileString;
		}

/*
 look in an input line for bookmark info and return the number of characters parsed out
 the line looks similar to this
 COMMENT BOOKMARK;LINE_NUM=10;NAME=foo;ID=45.
 */
		int readInBookmark(String line, ReadInfo readInfo)
		{
			int charRead = 0;
			if(line != null && line.trim().startsWith(SERIALIZATION_BOOKMARK_TAG))
			{
				line = line.trim();
				// Counts the trimmed line plus one for its newline, which is what readInBookmarks
				// cuts from the end.
				charRead += line.length()+1;
				line = line.substring(SERIALIZATION_BOOKMARK_TAG.length(), line.length());
				// The trailing '.' is dropped before the rest is split on ';'.
				line = TextHelper.trimTrailingDot(line);
				StringTokenizer st = new StringTokenizer(line,";");
				int lineNum = -1;
				String bookName = null;
				int bookID = -1;
				while(st.hasMoreTokens())
				{
					TokenPair tp = readNextValue(st);
					if(tp == null)
					{
						continue;
					}
					String value = tp.getValue();
					String key = tp.getKey();
					if(key.equals(BOOKMARK_LINENUM_TAG))
					{
						if(value != null)
						{
							// A non-numeric value makes new Integer throw NumberFormatException
							// out of this method; the same holds for the ID.
							lineNum = new Integer(value);
						}
					}
					else if(key.equals(BOOKMARK_NAME_TAG))
					{
						if(value != null)
						{
							bookName = value;
						}
					}
					else if(key.equals(BOOKMARK_ID_TAG))
					{
						if(value != null)
						{
							bookID = new Integer(value);
						}
					}
				}
				// An entry is kept only with a line number and at least a name or an ID; a later
				// entry for the same line replaces an earlier one in the map.
				if(lineNum != -1 && (bookName != null || bookID != -1))
				{
					BookmarkInfo bookmarkInfo = new BookmarkInfo(bookName, bookID);
					readInfo.getBookmarkMap().put(lineNum, bookmarkInfo);
				}
			}
			return charRead;
		}

		private TokenPair readNextValue(StringTokenizer st)
		{
			TokenPair tp = null;
			if(st.hasMoreTokens())
			{
				String pair = st.nextToken();
				if(pair != null)
				{
					tp = readInBookmarkItem(pair.trim());
				}
			}
			return tp;
		}

		TokenPair readInBookmarkItem(String inputLine)
		{
			// Splits on '='. Because the tokenizer skips empty tokens, "NAME=" yields no value and
			// "=x" yields a name with no value, and both return null; a value only runs up to a
			// second '='.
			String value = null;
			String name = null;
			TokenPair tp = null;
			StringTokenizer st = new StringTokenizer(inputLine, "=");

			if(st.hasMoreTokens())
			{
				String n = st.nextToken();
				name = (n != null ? n.trim() : null);
			}
			if(st.hasMoreTokens())
			{
				String v = st.nextToken();
				value = (v != null ? v.trim() : null);
			}
			if(name != null && value != null)
			{
				tp = new TokenPair(name, value);
			}
			return tp;
		}

		String getPostfixSaveText()
		{
			StringBuffer buf = new StringBuffer();
			for(int lineNum=0;lineNum<getLineCount();lineNum++)
			{
				ViewInterface view = getActiveViewFromLine(lineNum);
				if(view.hasBookmark())
				{
					buf.append(SERIALIZATION_BOOKMARK_TAG);
					buf.append(BOOKMARK_LINENUM_TAG + "=" + lineNum);
					String bookMarkName = view.getBookmarkInfo().getBookMarkName();
					if(bookMarkName != null)
					{
						buf.append(";");
						buf.append(BOOKMARK_NAME_TAG+"="+bookMarkName);
					}
					int bookMarkID = view.getBookmarkInfo().getBookmarkID();
					if(bookMarkID != -1)
					{
						buf.append(";");
						buf.append(BOOKMARK_ID_TAG+"="+bookMarkID);
					}
					buf.append(".\n");
				}
			}
			return buf.toString();
		}

		public boolean lineHasBookmark(int lineNum)
		{
			return getMainSpssSyntaxTextPane().hasBookmark(lineNum);
		}
	}

	/**
	 * Breakpoints live on the main pane's line views and are set only on top-level block start
	 * lines; the run line fields hold positions for the current run and are reset to -1 by
	 * clearRunInfo.
	 */
	public class BreakpointManager
	{
		private boolean mHonorBreakpoints = true;
		private int mRunToLine = -1;
		private int mRunFromLine = -1;
		private int mRunEndLine = -1;

		private boolean mInStep;

		private int mActiveBreakLineNum = -1;

		public ArrayList<Integer> getBreakPointLineNums()
		{
			ArrayList<Integer> breakPointLineNums = new ArrayList<Integer>();
			for(int lineNum=0;lineNum<getLineCount();lineNum++)
			{
				if(hasBreakPoint(lineNum))
				{
					breakPointLineNums.add(lineNum);
				}
			}
			return breakPointLineNums;
		}

		public RunInfo processRunSyntax(SyntaxSegment syntaxSegment)
		{
			// The blocks come from the active pane, but the run is processed by the main pane,
			// which holds the breakpoint data; the gutters are then recalculated.
			ArrayList<SyntaxBlock> syntaxSegmentBlocks = getActiveSpssTextPane().getSyntaxBlocksForSegment(syntaxSegment);
			RunInfo runInfo = getMainSpssSyntaxTextPane().processRunSyntax(syntaxSegment, syntaxSegmentBlocks);
			recalcRepaintGutters();

			return runInfo;
		}

		void doClearAllBreakpoints()
		{
			// Clears every line's breakpoint and the run feedback, then repaints the active
			// gutter.
			for(int lineNum=0;lineNum<getMainSpssSyntaxTextPane().getNumLines();lineNum++)
			{
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
				if(view != null)
				{
					view.clearBreakpoint();
				}
			}
			// clear all run debug information
			clearRunFeedback();
			getActiveGutterPanel().repaint();
		}

		/*
		find the nearest preceding block and toggle its breakpoint.  If we dont find a
		preceding block (because we are not in a block for example) then the toggle
		request is ignored and nothing is done
		*/
		void toggleBreakpoint()
		{
			// Uses the caret line of the active pane as the starting line.
			toggleBreakpoint(getActiveSpssTextPane().getLineNumberForCaretPos());
		}

		void toggleBreakpoint(int canidateLineNum)
		{
			// walk back from the candidate line to the first top-level block start
			int lineNumchangedBreakPoint = -1;
			// Walks upward from the candidate line, taking each line's block start, and toggles
			// the first start that is at level 0 and a start-level line. When none is found
			// nothing is toggled, but run feedback is still cleared and the gutters recalculated.
			for(int lineNum=canidateLineNum;lineNum>=0;lineNum--)
			{
				int testLineNum = getBlockStart(lineNum);
				ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(testLineNum);
				if(view != null)
				{
					if(getLineLevel(testLineNum) == 0
							&& isStartLevel(testLineNum))
					{
						view.toggleBreakpoint();
						lineNumchangedBreakPoint = testLineNum;
						break;
					}
				}
			}
			if(lineNumchangedBreakPoint != -1) // only scroll if we actually added or took away
			{
				getActiveSpssTextPane().scrollLineToVisible(lineNumchangedBreakPoint);
			}
			clearRunFeedback();
			recalcRepaintGutters();
		}

		void clearRunFeedback()
		{
			// Resets the run lines and hides run feedback in the active gutter and, when present,
			// in the split gutter.
			getBreakpointManager().clearRunInfo();
			getGutterPanel(getActiveSpssTextPane()).showRunFeedback(false);
			if(getSplitSpssSyntaxTextPane() != null)
			{
				getGutterPanel(getSplitSpssSyntaxTextPane()).showRunFeedback(false);
			}
		}

		boolean hasBreakPoints()
		{
			boolean doesHaveBPoints = false;
			for(int i=0;i<getLineCount();i++)
			{
				if(hasBreakPoint(i))
				{
					doesHaveBPoints = true;
					break;
				}
			}
			return doesHaveBPoints;
		}

		boolean hasBreakPoint(int lineNum)
		{
			ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			return (view != null && view.hasBreakPoint());
		}

		void setHonorBreakpoints(boolean honorBreakpoints)
		{
			mHonorBreakpoints = honorBreakpoints;
		}

		boolean isHonorBreakpoints()
		{
			return mHonorBreakpoints;
		}

		public int getRunToLine()
		{
			return mRunToLine;
		}

		public void setRunToLine(int runToLine)
		{
			mRunToLine = runToLine;
		}

		public int getRunFromLine()
		{
			return mRunFromLine;
		}

		public void setRunFromLine(int runFromLine)
		{
			mRunFromLine = runFromLine;
		}
		
		public int getRunEndLine()
		{
			return mRunEndLine;
		}

		public void setRunEndLine(int runEndLine)
		{
			mRunEndLine = runEndLine;
		}

		public boolean isInStep()
		{
			return mInStep;
		}

		public void setInStep(boolean inStep)
		{
			mInStep = inStep;
		}

		public int getActiveBreakLineNum()
		{
			return mActiveBreakLineNum;
		}

		public void setActiveBreakLineNum(int activeBreakLineNum)
		{
			mActiveBreakLineNum = activeBreakLineNum;
		}

		public void clearRunInfo()
		{
			mRunFromLine = -1;
			mRunToLine = -1;
			mRunEndLine = -1;
		}
	}

	/**
	 * With a range of 0 to 0 and a paint that only fills its background, this bar takes the place
	 * of a horizontal scrollbar under the gutter without showing a thumb, so the gutter's viewport
	 * matches the height of a text viewport that shows a horizontal bar.
	 */
	class HiddenScrollBar extends JScrollBar
	{
		Color mBGColor;

		HiddenScrollBar(int h, Color bgColor)
		{
			super(JScrollBar.HORIZONTAL);
			setSize(new Dimension(15, h));
			mBGColor = bgColor;
			setMinimum(0);
			setMaximum(0);
		}

		public void paint(Graphics g)
		{
			Graphics2D g2d = (Graphics2D)g;
			g2d.setColor(mBGColor);
			Rectangle r = getBounds();
			g2d.fillRect(0, 0, r.width, r.height);
		}
	}
	
	/**
	 * Pairs a text pane with its gutter, each in its own scroll pane; the gutter's scroll pane
	 * never shows a vertical bar and follows the text pane's vertical scrolling. Focus on the text
	 * pane makes this container active and the other one inactive.
	 */
	private class TextGutterContainer extends JPanel
	{
		private ComponentFocusFramer mFocusFramer;
		private JScrollPane mSyntaxScrollPane;
		JScrollPane mGutterScrollPane;
		private SpssSyntaxTextPane mSyntaxTextPane;
		private GutterPanel mGutterPanel;
		private boolean mIsActive;


		private TextGutterContainer(SyntaxHighlightDocument syntaxDocument,
				ArrayList<SyntaxCommand> syntaxCommands)
		{
			super();
			mSyntaxTextPane = new SpssSyntaxTextPane(SyntaxMasterPanel.this,
					syntaxDocument, syntaxCommands);
			mGutterPanel = new GutterPanel(mSyntaxTextPane);
			mSyntaxScrollPane = new JScrollPane(mSyntaxTextPane);

			mSyntaxScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Each scroll-button step moves 25 pixels.
			mSyntaxScrollPane.getVerticalScrollBar().setUnitIncrement(25);

			mGutterScrollPane = new JScrollPane(mGutterPanel);
			mGutterScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			mGutterScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			// The gutter gets the hidden bar, light gray, in place of a real horizontal scrollbar.
			mGutterScrollPane.setHorizontalScrollBar(
					new HiddenScrollBar(mSyntaxScrollPane.getHorizontalScrollBar().getHeight(), new Color(225,225,225)));

			addListeners();

			mFocusFramer = createComponentFocusFramer();
			Color fc = getFocusBorderColor();
			mFocusFramer.setFramingColor(fc);

			// Set up after the listeners, so the gutter follows every later vertical scroll of the
			// text pane.
			syncGutterSyntaxScrolling(mGutterScrollPane, mSyntaxScrollPane);

			setLayout(new BorderLayout());
			add(mGutterScrollPane, BorderLayout.WEST);
			add(mSyntaxScrollPane, BorderLayout.CENTER);
		}

		private ComponentFocusFramer createComponentFocusFramer()	
		{			
			return new ComponentFocusFramer(-1, this, UIManager.getColor("border.color.focus"), 2);
		}
	
		public Color getFocusBorderColor()
		{
			return UIManager.getColor("border.color.focus")==null?FOCUS_BORDER_COLOR:UIManager.getColor("border.color.focus");
		}
		
		
		/**
		 * If the color c2 is the same as the background color, then pick a different color. 
		 */
		public Color convertIfColorEqualsBackground(Color bg, Color c2)
		{
			Color ret = c2;
			if(c2.equals(bg))
			{
				if(c2.equals(Color.black))
				{
					ret = Color.white;
				}
				else
				{
					ret = c2.darker().darker();
				}
			}
			return ret;
		}	

		private void addListeners()
		{
			mSyntaxTextPane.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					// Marks this container active and the other one inactive, which moves the
					// framing; ACTIVE_PANEL_CHANGE is sent only when a second container exists.
					super.focusGained(e);
					setActive(true);
					TextGutterContainer otherPaneContainer = getOtherTextGutterContainer(TextGutterContainer.this);
					if(otherPaneContainer != null)
					{
						if(mCallback != null)
						{
							mCallback.processNotification(SyntaxCallback.ACTIVE_PANEL_CHANGE, null);
						}
						otherPaneContainer.setActive(false);
					}
				}

				public void focusLost(FocusEvent e)
				{
					super.focusLost(e);
				}
			});

			mSyntaxTextPane.addComponentListener(new ComponentAdapter()
			{
				public void componentResized(ComponentEvent e)
				{
					// The gutter's preferred height follows the text pane's height so both scroll
					// over the same range, and the gutter's bar policy mirrors whether the text
					// pane needs a horizontal bar.
					mGutterPanel.setPreferredSize(
							new Dimension(mGutterPanel.getWidth(),mSyntaxTextPane.getHeight()));
					boolean isVisible = isHorizScrollbarVisible();
					mGutterScrollPane.setHorizontalScrollBarPolicy(
							(isVisible?
									ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS:
									ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER));
				}
			});

			mSyntaxTextPane.addPropertyChangeListener(new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent evt)
				{
					// When setDocument swaps the document, the shared document listener moves with
					// it, so processDocumentChange keeps receiving events.
					if (evt.getPropertyName().equalsIgnoreCase("document"))
					{
						if((evt.getOldValue() != null) && (evt.getOldValue() instanceof SyntaxHighlightDocument))
						{
							((SyntaxHighlightDocument)evt.getOldValue()).removeDocumentListener(mMyDocumentListener);
						}
						if((evt.getNewValue() != null) && (evt.getNewValue() instanceof SyntaxHighlightDocument))
						{
							((SyntaxHighlightDocument)evt.getNewValue()).addDocumentListener(mMyDocumentListener);
						}
					}
				}
			});

			mSyntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new
					AdjustmentListener()
					{
						public void adjustmentValueChanged(AdjustmentEvent e)
						{
							// hide on auto complete popup on scrolling
							mSyntaxTextPane.hideAutoCompletePopup();

							// Repainting gutter and container keeps gutter markers aligned with
							// the scrolled text.
							mGutterPanel.repaint();
							repaint();
						}
					});

			mGutterPanel.initListeners();
			mSyntaxTextPane.addListeners();
		}

		private void syncGutterSyntaxScrolling(final JScrollPane gutterScrollPane, final JScrollPane syntaxScrollPane)
		{
			// The gutter bar policy is changed only when it differs from what the text pane needs;
			// the text viewport's y position is then copied to the gutter viewport, keeping the
			// gutter's own x.
			syntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new
					AdjustmentListener()
					{
						public void adjustmentValueChanged(AdjustmentEvent e)
						{
							// if text pane might be showing both vert and horiz scrollbars
							// vs. just vert, we resize the linehang for room for the horiz scrollbar
							boolean showScrollBars = isHorizScrollbarVisible();
							if( (showScrollBars && mGutterScrollPane.getHorizontalScrollBarPolicy() !=
									ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS) ||
									(!showScrollBars && mGutterScrollPane.getHorizontalScrollBarPolicy() !=
											ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER))
							{
								mGutterScrollPane.setHorizontalScrollBarPolicy(
										(showScrollBars?
												ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS:
												ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER));
							}

							int syntaxYscroll = (int)((syntaxScrollPane.getViewport().getViewPosition()).getY());
							Point p = gutterScrollPane.getViewport().getViewPosition();
							gutterScrollPane.getViewport().setViewPosition(new Point((int)p.getX(), syntaxYscroll));
							mGutterPanel.revalidate();
							mGutterPanel.repaint();
						}
					});
		}

		public void processDocumentChange(DocumentEvent e)
		{
			
		}

		public JScrollPane getSyntaxScrollPane()
		{
			return mSyntaxScrollPane;
		}

		public SpssSyntaxTextPane getSpssSyntaxTextPane()
		{
			return mSyntaxTextPane;
		}

		public GutterPanel getGutterPanel()
		{
			return mGutterPanel;
		}

		public boolean isActive()
		{
			return mIsActive;
		}

		public void setActive(boolean active)
		{
			// The frame follows the active flag: drawn when active, removed when not.
			if(active)
			{
				mFocusFramer.doFraming();
			}
			else
			{
				mFocusFramer.removeFraming();
			}
			mIsActive = active;
		}

		public void removeFocusBorder()
		{			
			// Called by removeSyntaxSplit, when only one pane remains.
			mFocusFramer.stopFraming();
		}


		public void addFocusBorder()
		{
			// Called when a split is added, so the frame is drawn again once two panes exist.
			mFocusFramer.restartFraming();
		}

		// decide whether the horizontal scrollbar is needed
		private boolean isHorizScrollbarVisible()
		{
			// The bar is needed when the text view is wider than its viewport.
			JViewport vPort = mSyntaxScrollPane.getViewport();

			int viewWidth = vPort.getView().getWidth();
			int visWidth = vPort.getWidth();
			boolean showScrollBars = viewWidth - visWidth > 0;
			return showScrollBars;
		}

		private int getScrollBarOffset()
		{
			JScrollBar hbar = mSyntaxScrollPane.getHorizontalScrollBar();
			int barHeight = hbar.getHeight();
			JViewport vPort = mSyntaxScrollPane.getViewport();
			int pos = vPort.getViewPosition().y;
			int offset = vPort.getView().getHeight() - (vPort.getHeight()+pos);
			boolean visible = isHorizScrollbarVisible();
			if(visible && offset <= barHeight)
			{
				return offset;
			}
			else
			{
				return 0;
			}
		}
	}

	/**
	 * Handles text dropped on a text pane; a callback may take over the drop before any default
	 * handling.
	 */
	public class MyDropTargetHandler extends DropTargetAdapter
	{
		/*
			if drop is from dragging selected text then
			 if drop is to another part of the same textpane, then move can be done
			 if drop is to a different textpane then move can be done (delete in the
			 dragged from textpane and insert in the dragged to textpane)

			 if drag is not from a textpane then just place it where the dragged to textpane
			 instructs
		*/
		public void drop(DropTargetDropEvent dtde)
		{
			// A callback returning true for PROCESS_DROP handles the drop itself, and its result
			// must be a Boolean. Otherwise any copy or move coming from another JVM is copied, a
			// local move moves the selected text, and a local copy copies.
			if(mCallback == null || !((Boolean) mCallback.processNotification(SyntaxCallback.PROCESS_DROP, dtde)))
			{
				if(((dtde.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0)
						&& !dtde.isLocalTransfer())
				{
					copyText(dtde);
				}
				else if(dtde.getDropAction() == DnDConstants.ACTION_MOVE)
				{
					moveSelectedText(dtde);
				}
				// If the drag operation is copy then copy the selected text 
				else if(dtde.getDropAction() == DnDConstants.ACTION_COPY)
				{
					copyText(dtde);
				}
			}
		}

		private void copyText(DropTargetDropEvent dtde)
		{
			// The text goes in at the model offset under the drop point in the target pane, or in
			// the active pane when the drop target is not a text pane, and is then selected.
			String stringFlavor = getStringRepresentation(dtde);
			if(stringFlavor != null)
			{
				Point dropBackLoc = dtde.getLocation();
				SpssSyntaxTextPane targetTextPane = getTargetSyntaxTextPane(dtde);
				if(targetTextPane == null)
				{
					targetTextPane = getActiveSpssTextPane();
				}
				int offset = targetTextPane.viewToModel(dropBackLoc);
				targetTextPane.insertString(offset, stringFlavor);
				targetTextPane.setSelectionStart(offset);
				targetTextPane.setSelectionEnd(offset+stringFlavor.length());
			}
		}

		private String getStringRepresentation(DropTargetDropEvent dtde)
		{
			// Plain text is read only after the drop is accepted; dropComplete reports success
			// only when the text was obtained, and any other flavor is rejected with null
			// returned.
			String stringFlavor = null;
			Transferable transfer = dtde.getTransferable();
			if(transfer.isDataFlavorSupported(DataFlavor.stringFlavor))
			{
				// The drop is accepted only when plain text is offered. Other drops are rejected
				// here.
				dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
				try
				{
					stringFlavor = (String)transfer.getTransferData(DataFlavor.stringFlavor);
				}
				catch(UnsupportedFlavorException e)
				{
					e.printStackTrace();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				dtde.dropComplete(stringFlavor != null);
			}
			else
			{
				dtde.rejectDrop();
			}
			return stringFlavor;
		}

		private void moveSelectedText(DropTargetDropEvent dtde)
		{
			String stringFlavor = getStringRepresentation(dtde);
			// The dragged text must be shorter than the whole document. Example: with a
			// five-character selection from 10 to 15, a drop at 20 becomes 15 after the removal, a
			// drop at 12 becomes 10, and a drop at 4 stays 4.
			if(stringFlavor != null && stringFlavor.length() < getSyntaxHighlightDocument().getLength() )
			{

				Point dropBackLoc = dtde.getLocation();
				// The drag started in the focused (active) pane; the drop point is in the target pane.
				SpssSyntaxTextPane srcTextPane = getActiveSpssTextPane();
				SpssSyntaxTextPane targetTextPane = getTargetSyntaxTextPane(dtde);
				if(targetTextPane == null)
				{
					targetTextPane = srcTextPane;
				}
				int offset = targetTextPane.viewToModel(dropBackLoc);
				// The source selection is read, then removed before inserting. Both panes edit one
				// document, so a drop point after it moves back by the removed length, and one
				// inside it puts the text back where it was.
				int selStartOffset = srcTextPane.getSelectionStart();
				int selEndOffset = srcTextPane.getSelectionEnd();
				srcTextPane.replaceSelection("");
				if(offset > selEndOffset)
				{
					offset -= stringFlavor.length();
				}
				else if(offset > selStartOffset)
				{
					offset = selStartOffset;
				}
				targetTextPane.insertString(offset, stringFlavor);
				targetTextPane.setSelectionStart(offset);
				targetTextPane.setSelectionEnd(offset+stringFlavor.length());
			}
		}

		private SpssSyntaxTextPane getTargetSyntaxTextPane(DropTargetDropEvent dtde)
		{
			// Despite the variable name, this returns the drop target's component when it is a
			// text pane and null otherwise.
			SpssSyntaxTextPane srcTextPane = null;
			Object o = dtde.getSource();
			if(o instanceof DropTarget)
			{
				DropTarget dt = (DropTarget)dtde.getSource();
				Component c = dt.getComponent();
				if(c instanceof SpssSyntaxTextPane)
				{
					srcTextPane = (SpssSyntaxTextPane)c;
				}
			}
			return srcTextPane;
		}

		private boolean isLinuxDropFilesEvent(DropTargetDropEvent dtde)
		{
			boolean doHandle = false;

			try
			{
				DataFlavor uriList = new DataFlavor(kUriListFlavor);
				doHandle = dtde.getTransferable().isDataFlavorSupported(uriList);
			}
			catch(ClassNotFoundException e)
			{
				e.printStackTrace();
			}
			return doHandle;
		}
	}

	/**
	 * Error table whose row selection moves the caret to the line named in that row and focuses
	 * the active pane.
	 */
	class SyntaxErrorTable extends ErrorInfoTable
	{
		public void valueChanged(ListSelectionEvent e)
		{
			super.valueChanged(e);

			if(!e.getValueIsAdjusting())
			{
				int selectedRow = getSelectedRow();
				if(selectedRow > -1)
				{
					String lineStr = (String)getModel().getValueAt(selectedRow, COLUMN_LINE);
					try
					{
						// subract 1 since editor line nums are 0-based
						int line = Integer.parseInt(lineStr)-1;
						if(line >= 0)
						{
							int offset = getActiveSpssTextPane().getSyntaxHighlightDocument()
									.convertToDocOffset(line, 0);
							getActiveSpssTextPane().setCaretPosition(offset);
							getActiveSpssTextPane().requestFocusInWindow();
						}
					}
					catch(NumberFormatException nfe)
					{
						;// no-op
					}
				}
			}
		}

		// ctrl+e (or meta+e) moves the focus back to the syntax text pane
		protected void processKeyEvent(KeyEvent e)
		{
			// Focus moves on the key press, and the event is still passed on to the table.
			if (e.getID() == KeyEvent.KEY_PRESSED)
			{
				if( (e.isControlDown() || e.isMetaDown())
						&& !e.isAltDown() && e.getKeyCode() == KeyEvent.VK_E)
				{
					getActiveSpssTextPane().requestFocusInWindow();
				}
			}
			super.processKeyEvent(e);
		}
	}

	/**
	 * Single notification entry point with integer codes. PROCESS_DROP must return a Boolean and
	 * DO_RENAME_BOOKMARK_DLG a String, as the casts in this panel require; the return value of the
	 * other codes sent here is ignored.
	 */
	public interface SyntaxCallback
	{
		final int SPLIT_WINDOW_REMOVED = 1;
		final int ACTIVE_PANEL_CHANGE = 2;
		final int DO_RENAME_BOOKMARK_DLG = 3;
		final int BOOKMARK_CHANGE = 4;
		final int START_COMPLEX_EDIT = 5;
		final int END_COMPLEX_EDIT = 6;
		final int PROCESS_DROP = 7;
		final int GET_USER_AUTO_COMPLETE_LIST = 9;

		/*
		passed data and return value depend on the notification type
		*/
		Object processNotification(int notificationType, Object passedData);
	}

}
