/*
 * A syntax-editing text pane built on JTextPane over a SyntaxHighlightDocument, whose per-line
 * views (ViewInterface) hold each line's block type, block ID, nesting level, errors, bookmark,
 * breakpoint and collapsed text. processBlockChange hands changed blocks to MyTimer, which after a
 * delay calls doFullHighlighting; that pass highlights and parses the blocks, stores errors and
 * levels on the views, recomputes block line types and may open the auto-complete popup. Run and
 * step requests turn a SyntaxSegment into a list of SyntaxBlocks, record run feedback on the
 * breakpoint manager and return the text in a RunInfo. Bidi handling rewrites typed, pasted,
 * copied and run text using direction marks and a set of append-mode flags shared by
 * processKeyEvent, replaceSelection and handleAppendRTL.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.private_objects.LineRange;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;

/**
 * Implements AutoCompleteList.SelectionCallback through processAutoCompleteSelection, and takes
 * unqualified names such as AUTO_COMPLETE_LEVEL and SyntaxSegment from SyntaxEditorEnums.
 */
public class SpssSyntaxTextPane extends JTextPane implements SyntaxEditorEnums, AutoCompleteList.SelectionCallback
{
	ParseSyntaxThreadManager threadManager = new ParseSyntaxThreadManager();
	/**
	 * Holds the latest changed blocks between processBlockChange and the delayed highlight pass;
	 * replace, doAutoIndent and doIndent make it run at once through fireEventNow.
	 */
	MyTimer mTimer = new MyTimer();
	
	/**
	 * Static owner handed to the system clipboard by doCopy; its lostOwnership does nothing, so
	 * losing the clipboard to another program has no effect here.
	 */
	final static ClipboardOwner defaultClipboardOwner = new myClipboardOwner(); 
   
	/**
	 * Cursor the pane had at construction, put back by processMouseMotionEvent whenever the mouse
	 * is not over the selection.
	 */
	private Cursor mDefaultCursor; 
	
	private SyntaxMasterPanel mSyntaxMasterPanel;
	
	/**
	 * setOvertypeMode swaps between the two carets below; the overtype one draws an underline one
	 * character wide instead of a bar.
	 */
	private boolean isOvertypeMode = false;
	private Caret defaultCaret;
	private Caret overtypeCaret;
	
	/**
	 * Set when doAutoComplete shows the popup and cleared, together with mAutoCompletePanel, by
	 * hideAutoCompletePopup; several key branches test it to know whether a popup is open.
	 */
	Popup mPopup = null;
	/**
	 * Caret position seen at the last caret event, -1 before the first. processNewCaretPos
	 * compares against it to spot jumps, and the bidi mouse-release branch uses it to spot a caret
	 * moved by the mouse.
	 */
	int mOldCaretPos = -1;
	/**
	 * One-shot flag: when set, the next doFullHighlighting skips opening auto-complete and then
	 * clears it. Programmatic edits such as collapsing, indenting, commenting and accepting a
	 * suggestion set it first.
	 */
	boolean mIgnoreNextAutoComplete = false;
	/**
	 * When false, auto-complete opens only on an explicit request (Ctrl+Space) or while a popup is
	 * already showing; commentWholeSyntaxBlock turns it off for the length of its edit.
	 */
	private boolean mAutoCompleteActive = true;
	private boolean mDoNotRemoveInStepFlag = false;	// Used when doing run
											// feedback, so it won't remove the
											// feed back for step mode.
	private int mIndentSize = 4;
	
	/**
	 * Starts at -1; block IDs are random values from Math.random in updateViewCommandSpanInfo,
	 * which lie in [0, 1), so -1 never equals a real block's ID.
	 */
	double mSelectedBlockID = -1;
    
    // Flag to indicate whether bidi text should be processed/handled or not
    private static boolean doBidiProcessing = false;
    
    /**
     * Content of the open popup; while non-null, processKeyEvent lets it handle navigation and
     * Enter/Tab before anything else.
     */
    private AutoCompletePanel mAutoCompletePanel;
    
    private boolean insertLTRmark = false;
        
    SpssSyntaxTextPane(SyntaxMasterPanel syntaxMasterPanel, ArrayList<SyntaxCommand> syntaxCommands)
    {
    	this(syntaxMasterPanel, null, syntaxCommands);
    }
    
    /**
     * Uses the given document, pointing its callback at the master panel and replacing its
     * commands when some are given, or builds a new document; then sets bidi properties, prepares
     * both carets and registers for tooltips.
     */
    SpssSyntaxTextPane(SyntaxMasterPanel syntaxMasterPanel, SyntaxHighlightDocument doc, ArrayList<SyntaxCommand> syntaxCommands)
    {
    	// Captured before any cursor change so processMouseMotionEvent can restore it.
    	mDefaultCursor = getCursor();
    	
    	this.mSyntaxMasterPanel = syntaxMasterPanel;
    	
		// JEditorPane.setEditorKit also installs the kit's own default document; the setDocument
		// call below then replaces it with the syntax document.
		setEditorKit(new NumberedEditorKit(syntaxMasterPanel));
		
		
		// Enable drag/drop of selected text
		setDragEnabled(true);

		// A passed-in document keeps its text; its syntax commands are replaced only when a
		// non-null list is given.
		if (doc != null)
		{
			doc.setSyntaxHighlightDocCallback(syntaxMasterPanel);
			if(syntaxCommands != null)
				doc.setSyntaxCommands(syntaxCommands);
		}else
		{
			// A new document takes the master panel as its callback target and the given commands,
			// which may be null.
			doc = new SyntaxHighlightDocument(mSyntaxMasterPanel, syntaxCommands);
		}
			
		setDocument(doc);
		
		// If default bidi text display is RTL or LTR
		if(isBtdRtlOrLtr())
		{
			// Set the bidi processing property in the document
			getDocument().putProperty("i18n", Boolean.TRUE);
			
			// Set the run direction property
			getDocument().putProperty(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
			
			// Enable bidi processing
			setDoBidi(true);
			
		}
		
		
		
		// The caret installed by the UI becomes the normal caret; the overtype caret copies its
		// blink rate so switching modes keeps the same blinking.
		defaultCaret = getCaret();
		overtypeCaret = new OvertypeCaret();
		overtypeCaret.setBlinkRate(defaultCaret.getBlinkRate());

		// Installs the normal caret explicitly through the same path that Insert uses, keeping the
		// current caret position.
		setOvertypeMode(false);
		
		// Register component to display tool tip text that was custom defined
		// in createTooltip.
		ToolTipManager.sharedInstance().registerComponent(this);

		// Focus is only granted once the pane is displayed in a focusable window; before that the
		// request returns false and has no effect.
		requestFocusInWindow();
    }

	/**
	 * On a mouse move the cursor becomes the plain arrow while over selected text (which can be
	 * dragged, as drag is enabled) and the saved cursor elsewhere; every motion event still goes
	 * on to the superclass at the end.
	 */
	@Override
	// Show the default cursor while the mouse is over selected text
	public void processMouseMotionEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_MOVED)
		{
			// Both selection ends are inclusive here, so hovering just after the last selected
			// character also counts as over the selection.
			int i = getCharPosFromPoint(e.getPoint());

			// Ensure that cursor pos is within selection
			int selectionStart = getSelectionStart();
			int selectionEnd = getSelectionEnd();

			if (selectionStart != selectionEnd && i >= selectionStart
				&& i <= selectionEnd)
			// There is a selection and cursor is within it
			{
				setCursor(Cursor
					.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			} else
			{
				setCursor(mDefaultCursor);
				super.processMouseEvent(e);
			}
		}

		super.processMouseMotionEvent(e);
	}
	

	
	/**
	 * Three or more clicks select the whole command block under the mouse; a right press keeps a
	 * selection it lands in and otherwise only moves the caret; with bidi on, a release that moved
	 * the caret ends append mode.
	 */
	@Override
	public void processMouseEvent(MouseEvent e)
	{
		// In this branch the superclass is never called, so the caret's own multi-click line
		// selection does not run; consuming marks the event as handled for any later listener.
		if(e.getClickCount() > 2)
		{
			e.consume();
			if(e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED)
			{
				// The selection first collapses to the click point, then spans from the start of
				// the first block found for that line to the end of the last one.
				int index = getCharPosFromPoint(e.getPoint());
				select(index, index);
				int lineNum = getLineNumberFromPos(e.getPoint());
				ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(lineNum, lineNum);
				selectSyntaxBlocks(blocks);
				repaint();
			}
		}else if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isRightMouseButton(e))
		{
			// A right press inside the selection passes to the superclass so the selection
			// survives; anywhere else the caret moves to the press point and the event goes no
			// further.
			int charPos = getCharPosFromPoint(e.getPoint());
			int selectionStart = getSelectionStart();
			int selectionEnd = getSelectionEnd();
			if(selectionStart != -1 && charPos >= selectionStart && selectionEnd != -1 && charPos <= selectionEnd)
			{
				super.processMouseEvent(e);
			}else
			{
				setCaretPosition(charPos);
			}
		}
		else if (doBidiProcessing && e.getID() == MouseEvent.MOUSE_RELEASED)
		{
			// A caret moved by the mouse ends the append mode
			if (getCaretPosition() != mOldCaretPos)
				unsetAppendModeState();
			
			super.processMouseEvent(e);
		}else
		{
			super.processMouseEvent(e);
		}
	}
	
	SyntaxMasterPanel.SyntaxCallback getCallback()
	{
		return mSyntaxMasterPanel.getCallback();
	}
	
    /**
     * The constructor does not hook caret tracking; this adds it. The listener does nothing while
     * the document is in base-only mode, as during initFromFileText and doCommentSelection.
     */
    void addListeners()
    {
		addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				if (!getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing())
		            processNewCaretPos();
			}
		});

    }
    
    /**
     * Handles each caret move: hides the popup on a jump, ends step mode and clears run feedback
     * unless a run is applying its feedback, and scrolls the navigation pane when the line
     * changes; finally records the new position.
     */
    void processNewCaretPos()
    {
        int newPos = getCaretPosition();
        // Moves of exactly one character, as from typing or an arrow key, keep the popup. Example:
        // old position 10, new 11 keeps it; new 15 hides it.
        if(mOldCaretPos != newPos && mOldCaretPos + 1 != newPos && mOldCaretPos - 1 != newPos)
        	hideAutoCompletePopup();
        
        // processRunSyntax raises mDoNotRemoveInStepFlag while it sets feedback, so only caret
        // moves outside that step clear the gutter's run range.
        if(!mDoNotRemoveInStepFlag)
        {
        	getBreakpointManager().setInStep(false);
            getBreakpointManager().clearRunFeedback();
        }

        int caretCurrLineNum = getLineNumberFromCharacterPos(newPos);
        int caretOldLineNum = getLineNumberFromCharacterPos(mOldCaretPos);

        // The navigation pane follows the caret only when it crosses to another line, not on every
        // move within a line.
        if(caretOldLineNum != caretCurrLineNum)
        {
        	mSyntaxMasterPanel.scrollNavPaneToCommandAtLineNum(caretCurrLineNum);
        }
        
        
        mOldCaretPos = newPos;
    }
    
    
	/**
	 * Chooses collapse or expand from the state of the line's own view; callers pass a block-start
	 * line.
	 */
	void toggleCollapseView(int lineNum)
	{
		boolean doCollapse = !getViewFromLine(lineNum).isCollpased();

		// Set before the text changes so that the resulting highlight pass does not open
		// autocomplete.
		mIgnoreNextAutoComplete = true;
		if(doCollapse)
			collapseView(lineNum);
		else
			expandCollapsedView(lineNum);
	}
	
	/**
	 * Only a collapsed block-start line with stored text is expanded; any other line is left as it
	 * is.
	 */
	private void expandCollapsedView(int lineNum)
	{
		ViewInterface view = getViewFromLine(lineNum);
		SyntaxHighlightDocument.LINE_TYPE type = view.getLineType();
		if(view.isCollpased() && type != null && SyntaxHighlightDocument.isBlockStart(type))
		{
			String rawText = view.getCollapsedText();
			if(rawText != null)
			{
				// The hidden text, which starts with a line end, is reinserted at the end of the
				// block-start line (getEndDocOffset is the offset of its line end). The line is no
				// longer collapsed when the insert works out the blocks.
				int offset = getSyntaxHighlightDocument().getEndDocOffset(lineNum);
				try
				{
					view.removeCollapsed();
					getDocument().insertString(offset, rawText,  null);
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
		
	/**
	 * Collapsing takes the following lines with the same block ID out of the document (from the
	 * start line's end, so the text starts with a line end) and stores their text in the start
	 * view. It returns the number of lines hidden, or 0.
	 */
	private int collapseView(int lineNum)
	{
		ViewInterface lineView = getViewFromLine(lineNum);
		
		SyntaxHighlightDocument.LINE_TYPE type = lineView.getLineType();
		int numLinesToCollapse = 0;
		if (!lineView.isCollpased() && type != null
				&& SyntaxHighlightDocument.isBlockStart(type))
		{
			double blockID = lineView.getBlockID();
			ArrayList<Integer> lineNumsToCollapse = new ArrayList<Integer>();

			int line = lineNum + 1;
			while (line < getSyntaxHighlightDocument().getNumLines()
					 && getViewFromLine(line).getBlockID() == blockID)
			{
				lineNumsToCollapse.add(line);
				line++;
			}

			if (lineNumsToCollapse.size() > 0)
			{
				numLinesToCollapse += lineNumsToCollapse.size();
				
				int startOffset = getSyntaxHighlightDocument().getEndDocOffset(lineNum);
				int endOffset = getSyntaxHighlightDocument().getEndDocOffset(
					lineNumsToCollapse.get(lineNumsToCollapse.size() - 1));

				try
				{
					String rawText = getText(startOffset, endOffset
						- startOffset);
					getDocument().remove(startOffset, endOffset - startOffset);

					// The removal joins the start line with the last hidden line's end, which gives
					// the start line a new view: it takes the hidden text and the old view's marks,
					// and the blocks are worked out again now that the line is collapsed.
					ViewInterface view = getViewFromLine(lineNum);
					view.collapse(rawText, numLinesToCollapse);
					view.setBookmarkInfo(lineView.getBookmarkInfo());
					view.setBreakpoint(lineView.hasBreakPoint());
					getSyntaxHighlightDocument().processChanged(startOffset, 0);

				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
		}
		return numLinesToCollapse;
	}
    
    void syntaxBlockSizeChange()
    {
    	
    }
    
    void preprocessBlockChange(String newChar)
    {
    	if(mAutoCompletePanel != null && mAutoCompletePanel.indexOfNameStartingWith(newChar) == -1)
        	hideAutoCompletePopup();
    }
    
    /**
     * restart resets the timer's delay each call, so a burst of typing produces one highlight pass
     * after the last change.
     */
    void processBlockChange(ArrayList<SyntaxBlock> changedBlocks)
    {
		mTimer.processChangedSyntaxBlocks(changedBlocks);
		// Clears any foreground colour from the input attributes so text typed next does not pick
		// up the colour of the token before the caret.
		getInputAttributes().removeAttribute(StyleConstants.Foreground);
	}
    
	/**
	 * After blocks merge, line types and block IDs are recomputed for them, then doAutoIndent
	 * re-indents the blocks of the current selection or caret line.
	 */
	void processSyntaxBlocksMerge(ArrayList<SyntaxBlock> syntaxBlocks)
	{
		updateViewCommandSpanInfo(syntaxBlocks);
		doAutoIndent();
	}
    
	/**
	 * All lines from the first block's start to the last block's end are first reset to
	 * EMPTY_VIEW, so lines between blocks stay empty; then each block's lines get a line type and
	 * a shared block ID.
	 */
	void updateViewCommandSpanInfo(ArrayList<SyntaxBlock> syntaxBlocks)
	{
		
		if (syntaxBlocks != null)
		{
			 setViewBlockTypeEmpty(syntaxBlocks);

			int startLineNum = Integer.MAX_VALUE;
			int endLineNum = Integer.MIN_VALUE;

			for (SyntaxBlock block : syntaxBlocks)
			{
				// Lines of one block share this value, and collapseView finds a block's lines by
				// equality with it; a new value is drawn for every block on every pass.
				double blockID = Math.random();

				boolean isSubCommand = false;

				for (int i = 0; i < block.getNumLines(); i++)
				{
					int lineNum = block.getStartLine() + i;
					ViewInterface view = mSyntaxMasterPanel.getMainViewFromLine(lineNum);

					startLineNum = Math.min(startLineNum, block.getStartLine());
					endLineNum = Math.max(endLineNum, block.getEndLine());

					SyntaxHighlightDocument.LINE_TYPE type = SyntaxHighlightDocument.LINE_TYPE.BLOCK_MID;
					// A collapsed block shows one line but must keep a START type, because
					// expandCollapsedView, doCopy, getDisplayNumFromLineNum and isLineCollapsed
					// look for hidden text only on block-start lines.
					if (view != null)
					{
						// Line types: a one-line block is SOLO, unless it is collapsed. The first
						// line is START, or CMD_BLOCK_START when its command needs an END command.
						// The last line mirrors the first line's choice. Everything else, or a line
						// without a view, is MID.
						if (block.getNumLines() == 1 && !view.isCollpased())
							type = SyntaxHighlightDocument.LINE_TYPE.BLOCK_SOLO;
						else
						if (i == 0)
						{
							// isSubCommand is decided on the first line and read again on the
							// last. Example: a three-line block whose command needs an END command
							// gives CMD_BLOCK_START, BLOCK_MID, CMD_BLOCK_END.
							isSubCommand = view.getCommandParseInfo() != null
									&& view.getCommandParseInfo().getSyntaxCommand()
											.isEndCommandRequired();
							if (isSubCommand)
								type = SyntaxHighlightDocument.LINE_TYPE.CMD_BLOCK_START;
							else
								type = SyntaxHighlightDocument.LINE_TYPE.BLOCK_START;
						} else if (i == block.getNumLines() - 1)
						{
							if (isSubCommand)
								type = SyntaxHighlightDocument.LINE_TYPE.CMD_BLOCK_END;
							else
								type = SyntaxHighlightDocument.LINE_TYPE.BLOCK_END;
						}
					}

					int l = lineNum;
					
					mSyntaxMasterPanel.setLineType(l, type);

					if (view != null)
						view.setBlockID(blockID);
				}
			}
		}
	}

	/**
	 * Takes the list to be in line order: the range comes from the first block's start line and
	 * the last block's end line.
	 */
	private void setViewBlockTypeEmpty(ArrayList<SyntaxBlock> syntaxBlocks)
	{
		if (syntaxBlocks != null && syntaxBlocks.size() > 0)
		{
			int startLineNum = syntaxBlocks.get(0).getStartLine();
			int endLineNum = syntaxBlocks.get(syntaxBlocks.size() - 1)
				.getEndLine();

			for (int i = startLineNum; i <= endLineNum; i++)
			{
				int lineNum = i;
				mSyntaxMasterPanel.setLineType(lineNum, SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW);
			}
		}
	}
	
	/**
	 * False for any line number that has no view.
	 */
	boolean isCollapsed(int lineNum)
	{
		ViewInterface view = getViewFromLine(lineNum); 
		return view != null && view.isCollpased();
	}
	
    /**
     * Every error type gets the same system beep; the type itself is not looked at.
     */
    void warningCallback(SyntaxHighlightDocument.ERROR_TYPES errorType)
    {
        Toolkit.getDefaultToolkit().beep() ;
    }
     
    void lineHighlighted(int line)
    {
    	getViewFromLine(line).setHighlighted(true);
    }
    
    /**
     * The range is inclusive; lines without a view are skipped, and a line counts only when its
     * view reports hasNormalErrors.
     */
    boolean doesBlockHaveErrors(int startLine, int endLine)
    {
    	int l = startLine;
    	boolean hasErrors = false;
    	while(l <= endLine)
    	{
    		ViewInterface view = getViewFromLine(l);
    		if(view != null && view.hasNormalErrors())
    		{
    			hasErrors = true;
    			break;
    		}
    		
    		l++;
    	}
    	return hasErrors;
    }
    
    
    /**
     * Finds the block's first line from the line types, then reads that line's view ID; -1 when
     * the line is in no block or the first line has no view.
     */
    double getBlockID(int lineNum)
    {
    	double blockID = -1;
    	int startLine = getBlockStart(lineNum);
    	
    	if(startLine != -1)
    	{
    		ViewInterface lineView = getViewFromLine(startLine);
    		if(lineView != null)
    			blockID = lineView.getBlockID();
    	}
    	
    	return blockID;
    }
    
    
    int getBlockStart(int lineNum)
    {
		SyntaxHighlightDocument.LINE_TYPE lineType = mSyntaxMasterPanel.getLineType(lineNum);
		int startLine = -1;
		if (lineType != null)
		{
			switch (lineType)
			{
				case BLOCK_START:
				case CMD_BLOCK_START:
				case BLOCK_SOLO:
					startLine = lineNum;
					break;
	
				case BLOCK_END:
				case CMD_BLOCK_END:
				case BLOCK_MID:
				{
					int i = lineNum - 1;
					while (i >= 0)
					{
						SyntaxHighlightDocument.LINE_TYPE t = mSyntaxMasterPanel.getLineType(i);
						if (SyntaxHighlightDocument.isBlockStart(t))
						{
							startLine = i;
							break;
						}
	
						i--;
					}
				}
					break;
				
				default:
					break;
			}
		}
		return startLine;
    }
    
    /**
     * A line with no view reports EMPTY_VIEW rather than null, so callers can switch on the
     * result.
     */
    SyntaxHighlightDocument.LINE_TYPE getLineType(int lineNum)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	return view != null ? view.getLineType() : SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW;
    }
        
    /**
     * Writes to a line number that has no view are ignored; the accessors below follow the same
     * pattern.
     */
    void setLineType(int lineNum, SyntaxHighlightDocument.LINE_TYPE type)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.setType(type);
    }
    
    int getLineLevel(int lineNum)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	return view != null ?  view.getLevel() : 0;
    }
    
    void setLineLevel(int lineNum, int level)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.setLevel(level);
    }
    
    void setLineStartLevel(int lineNum, boolean isStartLevel)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.setStartLevel(isStartLevel);
    }
    
    boolean isStartLevel(int lineNum)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	return view != null ?  view.isStartLevel() : false;
    }
    
    void clearLineSecondaryErrors(int lineNum)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.clearSecondaryErrors();
    }
    
    void setLineErrorInfo(int lineNum, LineErrorInfo errorInfo)
    {
    	getViewFromLine(lineNum).setLineErrorInfo(errorInfo);
    }

    void addErrors(int lineNum, LineErrorInfo errorInfo)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.addErrors(errorInfo);
    }

    void clearLineErrors(int lineNum)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    		view.clearErrors();
    }
    
    /**
     * Runs the same search as gotoNextError without touching the selection, so it only tells
     * whether a later error exists.
     */
    boolean hasNextError()
    {
		return gotoNextError(false);
    }
    
    boolean gotoNextError()
    {
		return gotoNextError(true);
    }

	/**
	 * Searches from the caret line downward and selects the first error found. On the caret line
	 * only errors starting after the selection end count; on later lines any error counts.
	 */
	boolean gotoNextError(boolean doSelect)
	{
		boolean foundNewError = false;

		int currLineNum = getLineNumberForCaretPos();
		int selectionEnd = getSelectionEnd();

		if (currLineNum < 0 || currLineNum >= getNumLines())
		// Failsafe check, if the caret is out of the text, we can't do
		// much with it.
		{
			return foundNewError;
		}

		int i = currLineNum;
		while (i < getNumLines())
		{
			foundNewError = gotoNextErrorInLine(i, selectionEnd, doSelect);
			if (foundNewError)
				break;


			// From the second line on, -1 tells gotoNextErrorInLine that no selection bounds the
			// search on that line.
			selectionEnd = -1;
			i++;
		}


		return foundNewError;
	}
	
	/**
	 * Same search as gotoPreviousError, without moving the selection.
	 */
	boolean hasPreviousError()
	{
		return gotoPreviousError(false);
	}
	
    boolean gotoPreviousError()
    {
		return gotoPreviousError(true);
    }
	
	/**
	 * Searches from the caret line upward. On the caret line only errors starting before the
	 * selection start count; above it, any error on a line can match.
	 */
	boolean gotoPreviousError(boolean doSelect)
	{
		boolean foundNewError = false;

		int currLineNum = getLineNumberForCaretPos();
		int selectionStart = getSelectionStart();

		if (currLineNum < 0 || currLineNum >= getNumLines())
		// Failsafe check, if the caret is out of the text, we can't do
		// much with it.
		{
			return foundNewError;
		}

		int i = currLineNum;
		while (i >= 0)
		{
			foundNewError = gotoPreviousErrorInLine(i, selectionStart, doSelect);
			if (foundNewError)
				break;

			// With -1, gotoPreviousErrorInLine starts from the line view's end offset, so all
			// errors on that line qualify.
			selectionStart = -1;
			i--;
		}


		return foundNewError;
	}
	
	
	private boolean gotoNextErrorInLine(int lineNum, int selectionEnd, boolean doSelect)
	{
		boolean foundNewError = false;
		
		int startSearchOffset = selectionEnd;
		if (startSearchOffset < 0)
			startSearchOffset = 0; // No selection given, search from offset 0

		// Error details come from the views of the master panel's main pane, while offsets are
		// converted with this pane's document.
		ViewInterface lineView = mSyntaxMasterPanel.getMainSpssSyntaxTextPane()
			.getViewFromLine(lineNum);
		LineErrorInfo errorInfo = lineView != null ? lineView
			.getLineErrorInfo() : null;
		if(errorInfo != null)
		{
			int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(lineNum, startSearchOffset);

			for(LineErrorInfo.ErrorDetail err : errorInfo.getErrorDetails())
			{
				// Strictly greater, so an error that is already selected, whose start lies before
				// the selection end, is passed over and repeated calls step forward. Example:
				// errors starting at line offsets 2 and 9 with the search point at offset 5
				// selects the one at 9.
				if(err.getStartOffset() > lineOffset)
				{
					if(doSelect)
					{
						setSelectionStart(getSyntaxHighlightDocument().convertToDocOffset(lineNum, err.getStartOffset()));
						setSelectionEnd(getSyntaxHighlightDocument().convertToDocOffset(lineNum, err.getEndOffset()));
					}
					foundNewError = true;
					break;
				}
			}
		}
		
		return foundNewError;
	}
	
	private boolean gotoPreviousErrorInLine(int lineNum, int selectionStart, boolean doSelect)
	{
		boolean foundNewError = false;


		ViewInterface lineView = mSyntaxMasterPanel.getMainSpssSyntaxTextPane()
			.getViewFromLine(lineNum);
		if (lineView != null)
		{
			// Without a selection bound, the search starts from the line view's end offset, so
			// every error on the line lies before it.
			int startSearchOffset = selectionStart < 0 ? lineView
				.getEndOffset() : selectionStart;

			LineErrorInfo errorInfo = lineView != null ? lineView
				.getLineErrorInfo() : null;
			if (errorInfo != null)
			{
				int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(
					lineNum, startSearchOffset);

				// Walks the error list from its end and takes the first error starting before the
				// search point; when the list is in offset order that is the nearest error to the
				// left.
				int i = errorInfo.getErrorDetails().size() - 1;
				while(i >= 0)
				{
					LineErrorInfo.ErrorDetail err = errorInfo.getErrorDetails().get(i);
					if (err.getStartOffset() < lineOffset)
					{
						if (doSelect)
						{
							setSelectionStart(getSyntaxHighlightDocument()
								.convertToDocOffset(lineNum, err.getStartOffset()));
							setSelectionEnd(getSyntaxHighlightDocument().convertToDocOffset(
								lineNum, err.getEndOffset()));
						}
						foundNewError = true;
						break;
					}
					
					i--;
				}
			}
		}
		
		return foundNewError;
	}
	
    
    void setLineCommandParseInfo(int lineNum, CommandParseInfo parseInfo)
    {
    	ViewInterface view = getViewFromLine(lineNum);
    	if(view != null)
    	{
    		view.setCommandParseInfo(parseInfo);
    	}
    }
    
    
    void toggleBookmark()
    {
    	int selectedLineNum = getLineNumberForCaretPos();
    	toggleBookmark(selectedLineNum);
    }
    
    /**
     * Clearing notifies the master panel directly; adding goes through doAddBookmark, which takes
     * the lowest free ID and notifies through addBookmark.
     */
    void toggleBookmark(int lineNum)
    {
    	ViewInterface lineView = getViewFromLine(lineNum);
    	
    	if(lineView != null)
    	{
    		if(lineView.hasBookmark())
    		{
    			lineView.clearBookMark();
    			mSyntaxMasterPanel.processBookmarkChange();
    		}else
    		{
    			doAddBookmark(lineNum);
    		}
    	}
    }
    
    
	/**
	 * Keys are handled in order: popup navigation, then Ctrl or Cmd shortcuts, Shift+Delete, Tab,
	 * Home/End, F5, Insert, popup closing, Down on the last line and bidi arrows. Every event
	 * still reaches super.processKeyEvent at the end, where JComponent skips key bindings for
	 * consumed events.
	 */
	@Override
	public void processKeyEvent(KeyEvent e)
	{
		// Navigation keys and Enter/Tab are consumed by the popup handler so the pane's own
		// bindings skip them; the branches below still see the event.
		if(mAutoCompletePanel != null)
			processAutoCompletePanelKeyEvent(e);
		
		if (e.getID() == KeyEvent.KEY_PRESSED && (e.isControlDown() || e.isMetaDown()) && !e.isAltDown())
		{
			if (e.getKeyCode() == KeyEvent.VK_E)
			{
				if (e.isShiftDown())	
					gotoPreviousError();
				else
					gotoNextError();
			}else if (e.getKeyCode() == KeyEvent.VK_SPACE)
			{
				doAutoComplete(true);
			}else if (e.getKeyCode() == KeyEvent.VK_C)
			{
				// Ctrl+C is consumed so doCopy's copy, which strips bidi marks and restores
				// collapsed text, replaces the default copy.
				doCopy();
				e.consume();
			}
         else if (e.getKeyCode() == KeyEvent.VK_UP)
			{
					// Ctrl+Up and Ctrl+Down move the caret to the start of the previous or next
					// line.
					doCaretHomeUpDown(true);
			} else
				if (e.getKeyCode() == KeyEvent.VK_DOWN)
				{
						doCaretHomeUpDown(false);
				} 
				else if(e.getKeyCode() == KeyEvent.VK_I)
				{
					processKeyboardAutoIndent();
				} else if (e.getKeyCode() == KeyEvent.VK_EQUALS)
				{
					// Ctrl+= and Ctrl+- step to the next and previous bookmark.
					getSyntaxMasterPanel().doNextBookmark();
				} else if (e.getKeyCode() == KeyEvent.VK_MINUS)
				{
					getSyntaxMasterPanel().doPreviousBookmark();
				}
				else if (e.getKeyCode() == KeyEvent.VK_G)
				{
						mSyntaxMasterPanel.setFocusInNavigationPane();
				} 
				else if ((!doBidiProcessing && getSyntaxMasterPanel().isLeftToRightLocale()) || e.getKeyCode() != KeyEvent.VK_V)
				{
					int n = getKeyInt(e);
					if (n >= 0)
					{
						if (e.isShiftDown())
						{
							int lineNum = getLineNumberForCaretPos();
							if (lineNum >= 0)
								getSyntaxMasterPanel().addBookmark(lineNum, n);
						} else
						{
							BookmarkInfo bookmarkInfo = new BookmarkInfo(n);
							getBookmarkManager().selectBookmarkLine(bookmarkInfo);
						}
					}
				}
				else
				{
					// Paste with bidi display formatting
					Clipboard clipboard = Toolkit.getDefaultToolkit()
						.getSystemClipboard();
					// Pasted text with backslashes gets an LRM before and an RLM after each
					// backslash; text with right-to-left letters goes through the master panel's
					// display preparation. Other text, and any clipboard failure such as non-text
					// contents, leaves the event unconsumed, so the default paste runs.
					try
					{
						String txt = (String) clipboard.getContents(this)
							.getTransferData(DataFlavor.stringFlavor);
						if(txt.indexOf('\\') != -1)
						{							
							String str = new String();
							int j = 0;
							// Each pass copies up to the next backslash, appends the wrapped
							// backslash and moves j past it, stopping when no backslash is left;
							// the tail is added afterwards. Example: a\b\c becomes a, LRM,
							// backslash, RLM, b, LRM, backslash, RLM, c.
							for(int i = 0; i < txt.length(); i++)
							{
								if(txt.indexOf('\\', j) == -1)
									break;
								str += (txt.substring(j, txt.indexOf('\\', j)));
								str += Bidi_LRM;
								str += ("\\");
								str += Bidi_RLM;
								j = txt.indexOf('\\', j) + 1;
							}
							if(j < txt.length())
							{
								str += (txt.substring(j));
							}
							txt = str;
							
							replaceSelection(txt);
							e.consume();
						}else if(containsBidiLetter(txt))
						{  
							txt = mSyntaxMasterPanel.prepareSyntaxForBidiDisplay(txt); 
							super.replaceSelection(txt);		
							e.consume();
						}
					} catch (Exception excp)
					{
					}
				}
				
				// Any Ctrl or Cmd shortcut ends bidi append mode.
				if(doBidiProcessing)
					unsetAppendModeState();
		} else if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_DELETE && e.isShiftDown())
		{
			// Shift+Delete removes the character before the caret, as Backspace does, and is
			// consumed; at offset 0 nothing is removed and the event is not consumed, so the
			// default binding can act.
			int caretPos = getCaretPosition();
			if (caretPos - 1 >= 0)
			{
				try
				{
					getSyntaxHighlightDocument().remove(caretPos - 1, 1);
				} catch (BadLocationException e1)
				{
					e1.printStackTrace();
				}
				
				e.consume();
			}
			if(doBidiProcessing)
				unsetAppendModeState();
		} else if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_TAB)
		{
			// processKeyboardIndentOutdent always returns true, so Tab is always consumed and the
			// default binding never inserts a tab character.
			boolean consume = processKeyboardIndentOutdent(!e.isShiftDown());
			if(consume)
				e.consume();
			if(doBidiProcessing)
				unsetAppendModeState();
		}  else if (e.getID() == KeyEvent.KEY_PRESSED && (e.getKeyCode() == KeyEvent.VK_HOME || e.getKeyCode() == KeyEvent.VK_END))
		{
			// Home and End become line-based moves only in left-to-right locales; the event is not
			// consumed, so the default binding also runs.
			if(getSyntaxMasterPanel().isLeftToRightLocale())
				doCaretHomeEnd(e.getKeyCode() == KeyEvent.VK_HOME, e.isShiftDown());
			if(doBidiProcessing)
				unsetAppendModeState();
		} else if (e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_F5)
		{
			// F5, on release, re-highlights the whole document.
			highlightAllLines();
			if(doBidiProcessing)
				unsetAppendModeState();
		} else if (e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_INSERT && !e.isShiftDown() && !e.isControlDown() && !e.isAltDown())
		{
			// Insert with no modifiers, on release, switches overtype mode on or off.
			setOvertypeMode(!isOvertypeMode());
			if(doBidiProcessing)
				unsetAppendModeState();
		}else if (mPopup != null && mAutoCompletePanel != null)
		{
			// With a popup open, Escape, Left and Right close it; this branch takes every
			// remaining key while the popup is open, so the Down-on-last-line handling below never
			// runs then.
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_LEFT)
				hideAutoCompletePopup();	

			if(doBidiProcessing)
				unsetAppendModeState();
		} else if (e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_DOWN) 
		{
			// Releasing Down on the last line adds an empty line at the document end and scrolls
			// it into view; the caret itself stays where it was.
			int caretPos = getCaretPosition();
			int lineNum = getLineNumberForCaretPos(); 
			if(lineNum + 1 == getLineCount())
			{
				addExtraLineAtBottom(caretPos);
			}
			
			if(doBidiProcessing)
				unsetAppendModeState();
		}
		else if(doBidiProcessing && (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT))
		{
			// Left onto a right-to-left character with forward bias only flips the caret bias to
			// backward and is consumed, so the caret is not moved by that press; in append mode
			// after a right-to-left letter the bias flips too, without consuming.
			String text = getText();
			int caretPos = getCaretPosition();
			if(text != null && caretPos > 0 && caretPos < text.length() )
			{
				char currentChar = text.charAt(caretPos);
				Position.Bias bias = ((BasicTextUI.BasicCaret)getCaret()).getDotBias();	
				if (e.getKeyCode() == KeyEvent.VK_LEFT && isBidiChar(currentChar) && bias == Position.Bias.Forward)
				{	
					((BasicTextUI.BasicCaret)getCaret()).setDot(((BasicTextUI.BasicCaret)getCaret()).getDot(), Position.Bias.Backward);
					e.consume();
				}
				else if (bIsAppendMode && bLastEnteredLetterBidi)
				{
					((BasicTextUI.BasicCaret)getCaret()).setDot(((BasicTextUI.BasicCaret)getCaret()).getDot(), Position.Bias.Backward);
				}
			}
			unsetAppendModeState();
		}
        
		super.processKeyEvent(e);
	}
    
    
    /**
     * Nothing happens while text is selected. The line end is added at the document end, the caret
     * is put back at caretPos since the insert may move it, and the new last line is scrolled into
     * view later.
     */
    private void addExtraLineAtBottom(int caretPos)
    {
		if(getSelectedText() == null)
		{
	    	try
			{
	    		append("\n");
			} catch (BadLocationException e1)
			{
				e1.printStackTrace();
			}
			
			setCaretPosition(caretPos);
			
			SwingUtilities.invokeLater(new Runnable() {
                public void run() {
            		// Scrolling requires component repaint be processed so wait
            		// until processing of event completes
            		Rectangle r = getLineRectangle(getNumLines() - 1);
            		scrollRectToVisible(r);                              
                }
            });
		}
    }
    
     /**
     * Indent the selection(s)
     */
    private boolean processKeyboardIndentOutdent(boolean indent)
    {
    	// With a selection, all selected lines shift as one complex edit; without one, Tab inserts
    	// at the caret and Shift+Tab outdents the caret line.
    	boolean consume = true;
		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();

		// If there is a selection, shift the selected lines the amount of the
		// tab stop
		if (selEnd > selStart)
		{
			consume = true;

			// The paired callbacks START_COMPLEX_EDIT and END_COMPLEX_EDIT bracket the edit so the caller can treat the change as
			// one unit.
			if (mSyntaxMasterPanel.getCallback() != null)
				mSyntaxMasterPanel.getCallback().processNotification(SyntaxMasterPanel.SyntaxCallback.START_COMPLEX_EDIT, null);
			
			if (indent)
				doIndent();
			else
				doOutdent();
			
			if (mSyntaxMasterPanel.getCallback() != null)
				mSyntaxMasterPanel.getCallback().processNotification(SyntaxMasterPanel.SyntaxCallback.END_COMPLEX_EDIT, null);
		}
		else
		{
			// No selection - have no view typically
			if (indent)
			{
				// Inserts TextHelper's tab string for mIndentSize at the caret, bypassing
				// replaceSelection's overtype and bidi handling.
				int tabLength = mIndentSize;
				insertString(getCaretPosition(), TextHelper
					.getTabString(tabLength));
			} else
			{
				doOutdent();
			}
		}


		return consume;
	}
    
    private void highlightAllLines()
    {
		try
		{
			getSyntaxHighlightDocument().highlightAllLines();
		} catch (BadLocationException e1)
		{
			e1.printStackTrace();
		}
    }
    
    /**
     * Moves to the start or end of the caret's line; with Shift the other end of the selection
     * stays as anchor. Example: selection 10 to 20 with the caret at 20, Shift+Home on a line
     * starting at 15 sets the caret to 10 then extends to 15, selecting 10 to 15.
     */
    private void doCaretHomeEnd(boolean home, boolean extendSelection)
    {
		int currLineNum = getLineNumberForCaretPos();

		int posStart = -1, posEnd = -1, pos = -1;
		// If had a selection, the selection end is the "pane caret"
		if (getCaretPosition() == getSelectionEnd())
		{
			if (extendSelection)
				posStart = getSelectionStart();

			if(home)
			{
				pos = getLineStartDocOffset(currLineNum);
				if(extendSelection)
					posEnd = pos;
			}else
			{
				pos = getLineEndDocOffset(currLineNum);
				if(extendSelection)
					posEnd = pos;
			}
		} else
		{
			if (extendSelection)
				posStart = getSelectionEnd();

			if (home)
			{
				pos = getLineStartDocOffset(currLineNum);
				if (extendSelection)
					posEnd = pos;
			} else
			{
				pos = getLineEndDocOffset(currLineNum);
				if (extendSelection)
					posEnd = pos;
			}
		}

		if (posStart != -1 && posEnd != -1)
		{
			setCaretPosition(posStart);
			moveCaretPosition(posEnd);
		} else
		{
			if (pos != -1)
				setCaretPosition(pos);
		}
    }

	private void doCaretHomeUpDown(boolean isUp)
	{

		int currLineNum = getLineNumberForCaretPos();

		int newLineNum = -1;
		if (isUp)
		{
			newLineNum = currLineNum - 1;
			newLineNum = Math.max(0, newLineNum);
		} else
		{
			newLineNum = currLineNum + 1;
			newLineNum = Math.min(getNumLines() - 1, newLineNum);
		}

		int caretPos = getLineStartDocOffset(newLineNum);
		setCaretPosition(caretPos);

	}
    
	/**
	 * Only key presses are handled; Enter and Tab insert the chosen entry, the other keys move the
	 * list selection.
	 */
	private void processAutoCompletePanelKeyEvent(KeyEvent e)
	{
		if (e.getID() == KeyEvent.KEY_PRESSED)
		{
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				mAutoCompletePanel.moveSelectionUp();
				e.consume();
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				mAutoCompletePanel.moveSelectionDown();
				e.consume();
			} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
			{
				mAutoCompletePanel.moveSelectionPageUp();
				e.consume();
			} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
			{
				mAutoCompletePanel.moveSelectionPageDown();
				e.consume();
			} else if (e.getKeyCode() == KeyEvent.VK_HOME)
			{
				mAutoCompletePanel.moveSelectionHome();
				e.consume();
			} else if (e.getKeyCode() == KeyEvent.VK_END)
			{
				mAutoCompletePanel.moveSelectionEnd();
				e.consume();
			} else if(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)
			{
				processAutoCompleteSelection();
				e.consume();
			}
		}
	}
	
	/**
	 * Inserts the popup's chosen entry. With no partial text the entry goes in at the start
	 * offset, or one past it for any level other than command; with partial text that text is
	 * replaced. Entries that need an equals sign get " =" appended.
	 */
	@Override
	public void processAutoCompleteSelection()
	{
		String selection = mAutoCompletePanel != null ? mAutoCompletePanel
			.getSelectedText() : null;
		
		if(mAutoCompletePanel != null && mAutoCompletePanel.isEqualRequiredForSelectedObject())
			selection += " =";
		
		if(selection != null)
		{
			AutoCompleteInfo info = mAutoCompletePanel != null ? mAutoCompletePanel.getAutoCompleteInfo() : null;
			int startDocPos = info != null ? info
				.getStartDocOffset() : -1;
			if(startDocPos >= 0)
			{
				try
				{
					// The next auto-complete pass is skipped unless " =" was appended, in which
					// case the popup may open again after the insert.
					mIgnoreNextAutoComplete = mAutoCompletePanel == null || !mAutoCompletePanel.isEqualRequiredForSelectedObject();
					if(info != null)
					{
						// Example: partial text of 3 characters starting at 40 replaces offsets 40
						// to 42 with the entry; empty partial text at start offset 40 inserts at
						// 41 unless the level is command, which inserts at 40.
						if(info.getPartialText().length() == 0)
						{
							int insertStart = info.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.command ? startDocPos + 1 : startDocPos; 
							getSyntaxHighlightDocument().insertString(insertStart, selection, null);
						}
						else
							replace(selection, startDocPos, info.getPartialText().length());
					}
					
					hideAutoCompletePopup();
					// Cleared on this path whether or not a highlight pass consumed it, so the
					// flag does not outlive the insert.
					mIgnoreNextAutoComplete = false;
				} catch (BadLocationException e1)
				{
					e1.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Replaces a selection through replaceSelection; without one, inserts through the document
	 * directly, skipping overtype and bidi handling.
	 */
	void pasteAtCursor(String text)
	{
		if (hasSelection())
			replaceSelection(text);
		else
		{
			int pos = getCaretPosition();
			try
			{
				getSyntaxHighlightDocument().insertString(pos, text, null);
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A bad position is printed and the insert skipped.
	 */
	void insertString(int pos, String text)
	{
		try
		{
			getSyntaxHighlightDocument().insertString(pos, text, null);
		} catch (BadLocationException e)
		{
			e.printStackTrace();
		}
	}
  
	/**
	 * Runs the pending highlight pass at once, except while the document does only base
	 * processing.
	 */
	void replace(String text, int startDocPos, int length) throws BadLocationException
	{
		getSyntaxHighlightDocument().replace(startDocPos, length, text, null);
		
		if(!getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing())
			mTimer.fireEventNow();
	}
	
	/**
	 * Inserts at the end offset of the last line.
	 */
	void append(String text) throws BadLocationException
	{
		int numLines = getNumLines();
		if (numLines >= 0)
		{
			int endDocPos = getLineEndDocOffset(numLines - 1);
			getSyntaxHighlightDocument().insertString(endDocPos, text, null);
		}
	}
	
    /**
     * Builds the clipboard text line by line from the selection, stripping bidi marks and putting
     * each collapsed block's hidden text back where it was taken out, then sets it on the system
     * clipboard.
     */
    private void doCopy()
    {
    	int selectionStart = getSelectionStart();
    	int selectionEnd = getSelectionEnd();

		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();	
		int startLine = doc.getLineNumberFromCharacterPos(selectionStart);
		int endLine = doc.getLineNumberFromCharacterPos(selectionEnd);
		
		StringBuffer buffer = new StringBuffer();
		for(int lineNum = startLine; lineNum <= endLine; lineNum++)
		{
			ViewInterface view = getViewFromLine(lineNum);
			SyntaxHighlightDocument.LINE_TYPE lineType = view.getLineType();
			
			int viewStart = view.getStartOffset();
			int viewEnd = view.getEndOffset();
			boolean isViewCutOff = false;
			int copyLength;
							
			if(lineNum == startLine)
			{
				// The first line copies from the selection start to the end of its view, or to the
				// selection end if sooner. Example: view 100 to 130, selection 110 to 120 copies
				// 10 characters; selection 110 to 200 copies 20.
				copyLength = viewEnd - selectionStart;
				copyLength = Math.min(selectionEnd - selectionStart, copyLength);
				String text = doc.getText(selectionStart, copyLength);
				// Remove display bidi formatting from text
				if(doBidiProcessing)
					text = removeBidiDisplayFormatting(text);
				else if(!getSyntaxMasterPanel().isLeftToRightLocale())
				{
					// Without bidi processing but in a right-to-left locale, each of the five mark
					// and embedding characters is removed in turn.
					text = removeBidiDirectionMark(text, Bidi_RLE);
					text = removeBidiDirectionMark(text, Bidi_LRE);
					text = removeBidiDirectionMark(text, Bidi_PDF);
					text = removeBidiDirectionMark(text, Bidi_RLM);
					text = removeBidiDirectionMark(text, Bidi_LRM);
				}
				buffer.append(text);
			}else
			{
				// Later lines start at their view start; the last line stops at the selection end.
				// Example: view 130 to 160 with selection end 145 copies 15 characters.
				copyLength =  lineNum == endLine ? selectionEnd - viewStart : viewEnd - viewStart ;
				String text = doc.getText(viewStart, copyLength);
				// Remove display bidi formatting from text
				if(doBidiProcessing)
					text = removeBidiDisplayFormatting(text);
				else if(!getSyntaxMasterPanel().isLeftToRightLocale())
				{
					text = removeBidiDirectionMark(text, Bidi_RLE);
					text = removeBidiDirectionMark(text, Bidi_LRE);
					text = removeBidiDirectionMark(text, Bidi_PDF);
					text = removeBidiDirectionMark(text, Bidi_RLM);
					text = removeBidiDirectionMark(text, Bidi_LRM);
				}
				buffer.append(text);
			}
			
			
			
            // See if copied whole line or up to final 
			if(viewEnd - viewStart - 1 <= copyLength)
			{
				isViewCutOff = true;
			}
				
			if(isViewCutOff && view.isCollpased() && lineType != null &&  SyntaxHighlightDocument.isBlockStart(lineType))
			{
				// Example: 30 of 30 characters copied puts the hidden text one character from the
				// buffer end, before the copied line end; 29 copied puts it at the very end.
				String rawText = view.getCollapsedText();
				if(rawText != null)
				{				
					// the hidden text starts with a line end: it goes before the copied line's own
					buffer.insert(buffer.length() - (copyLength - (viewEnd - viewStart - 1)), rawText);
				}
			}
		}
		String text = buffer.toString();
		if(text != null)
		{
			Clipboard clipboard = Toolkit.getDefaultToolkit()
			.getSystemClipboard();
			if(clipboard != null)
			{
				StringSelection selection = new StringSelection(text);
				clipboard.setContents(selection, defaultClipboardOwner);
			}
		}
    }
    
    /**
     * -1 as active break line means no break is active.
     */
    boolean isInRunBreakPoint()
    {
    	return getBreakpointManager().getActiveBreakLineNum() != -1;
    }
    
	boolean isOvertypeMode()
	{
		return isOvertypeMode;
	}

	/**
	 * setCaret installs a fresh caret whose position is not the old one, so the position is saved
	 * before the swap and restored after.
	 */
	void setOvertypeMode(boolean isOvertypeMode)
	{
		this.isOvertypeMode = isOvertypeMode;

		int caretPos = getCaretPosition();
		if (isOvertypeMode())
			setCaret(overtypeCaret);
		else
			setCaret(defaultCaret);
		setCaretPosition(caretPos);
	}
	
	
	/**
	 * Paints the caret as a horizontal line under the character cell, as wide as a 'w' minus 2
	 * pixels, and sizes its repaint area to match.
	 */
	private static class OvertypeCaret extends DefaultCaret
	{
		public void paint(Graphics g)
		{
			if (isVisible())
			{
				try
				{
					JTextComponent c = getComponent();
					Rectangle r = c.getUI().modelToView(c, getDot());
					g.setColor(c.getCaretColor());
					// Example: a 'w' 9 pixels wide and a character box at y 20 with height 16
					// draws a line from x to x + 7 at y 34.
					int charWidth = g.getFontMetrics().charWidth('w');
					g.drawLine(r.x, r.y + r.height - 2, r.x + charWidth - 2, r.y
						+ r.height - 2);
				} catch (BadLocationException e)
				{
				}
			}
		}

		/**
		 * Sets the inherited bounds fields x, y, width and height to one 'w' wide, so repaint
		 * clears the whole underline rather than a thin bar.
		 */
		public synchronized void damage(Rectangle r)
		{
			if (r != null)
			{
				JTextComponent c = getComponent();
				this.x = r.x;
				this.y = r.y;

				FontMetrics fm = c.getFontMetrics(c.getFont());
				width = fm.charWidth('w');
				height = r.height;

				repaint();
			}
		}
	}

	
	
	/**
	 * All typing and most pasting end here. In overtype mode one character first extends the
	 * selection over the next character; an extra empty line is ensured when the caret is on the
	 * last line; with bidi on, the insertion point or the inserted text is rearranged according to
	 * the append-mode flags and the characters around the caret; otherwise the superclass inserts.
	 */
	@Override
	public void replaceSelection(String txt)
	{
		// Remove any fore ground color just for sure
    	getInputAttributes().removeAttribute(StyleConstants.Foreground);
    	
		int caretPos = getCaretPosition();

		// In overtype mode a single typed character replaces the character
		// after the caret, unless there is a selection, the caret is at the
		// end of the text or the next character is a newline
		if(txt != null && txt.length() == 1 && isOvertypeMode() && getSelectedText() == null && caretPos < getDocument().getLength() && (getSyntaxHighlightDocument().getCharAt(caretPos) != 10))
		{
            // Move the doc caret pos one position to the right
            moveCaretPosition(caretPos + 1);
        }
      	
		// Failsafe check - if we don't have a line to insert into, but have a
		// text lines, add a line
		int lineNum = getLineNumberForCaretPos();
		if(lineNum + 1 == getLineCount())
		{
			addExtraLineAtBottom(caretPos);	
		}
		
		
		// Bidi handling of syntax words
		if(doBidiProcessing && txt != null && txt.length() > 0 && getText() != null && getText().length() > 0)
		{
			// Obtain the bidi line of text at caret
			String bidiLineText = getLineText(lineNum);
			
			// Offset of caret with respect to beginning of line.
			int caretOffset = caretPos - getLineStartDocOffset(lineNum);
					
			// Lines containing a backslash are handled separately below
			if (bidiLineText.indexOf('\\') == -1)
			{
				// Append mode is started only while it is off. Example: typing in a line that
				// holds nothing but its line end always starts it.
				if (!bIsAppendMode && bidiLineText != null && caretOffset > -1)
				{
					if (bidiLineText.length() == 1 && getLineText(lineNum).indexOf('\n') == 0)
						initAppendModeSettings();
					else if (isLetterOrDigit(txt.charAt(0)))
					{
						// A letter or digit typed before a non-alphanumeric character, with the
						// caret at offset 2 or more, starts a fresh sequence and records whether
						// the character before the caret is a right-to-left letter. Example: in
						// 'AB C' with the caret at 2, before the space, typing a letter starts it
						// with that flag false.
						if (caretOffset - 1 > 0 && !Character.isLetterOrDigit(bidiLineText.charAt(caretOffset)))
						{
							initAppendModeSettings();
							if (isBidiLetter(bidiLineText.charAt(caretOffset - 1)))
								bLastEnteredLetterBidi = true;
							else
								bLastEnteredLetterBidi = false;
						}
					}
					else if(caretOffset > 0 && caretOffset < bidiLineText.length() && txt.charAt(0) != ' ')
					{
						// After a right-to-left letter, a non-space symbol continues that letter's
						// sequence; after an underscore, append mode starts and
						// bHandleBidiSequence records whether a right-to-left letter comes earlier
						// in the same word, scanning back to a space or an LRM.
						if (isBidiLetter(bidiLineText.charAt(caretOffset - 1)) && (!isLetterOrDigit(bidiLineText.charAt(caretOffset)) || !isBidiChar(bidiLineText.charAt(caretOffset))))
						{
							bIsAppendMode = true;
							bNewSequence = false;
							bHandleBidiSequence = true;
							bLastEnteredLetterBidi = true;
							bLastEnteredCharUnderscore = false;
						}
						else if (!isLetterOrDigit(bidiLineText.charAt(caretOffset)))
						{
							if (bidiLineText.charAt(caretOffset - 1) == '_')
							{
								bIsAppendMode = true;
								bNewSequence = false;
								bLastEnteredLetterBidi = false;
								bLastEnteredCharUnderscore = true;
									
								boolean bidiSeq = false;
								for(int d = caretOffset - 2; d >= 0 && bidiLineText.charAt(d) != ' ' && bidiLineText.charAt(d) != Bidi_LRM; d--)
								{
									if (isBidiLetter(bidiLineText.charAt(d)))
									{
										bidiSeq = true;
										break;
									}
								}
						
								if (bidiSeq == true)
									bHandleBidiSequence = true;
								else
									bHandleBidiSequence = false;
							}
							else if (caretOffset < bidiLineText.length() - 1 && bidiLineText.charAt(caretOffset + 1) == '_')
							{
								// With the caret just before an underscore run, the character
								// after the run decides: a right-to-left letter there starts
								// append mode, with bLastEnteredLetterBidi set only when the run
								// is a single underscore.
								int d = caretOffset + 2;
								while(d < bidiLineText.length() && bidiLineText.charAt(d) == '_')
									d++;
								if (isBidiLetter(bidiLineText.charAt(d)))
								{
									bIsAppendMode = true;
									bNewSequence = false;
									bLastEnteredCharUnderscore = true;
									if (d == caretOffset + 2)
										bLastEnteredLetterBidi = true;
									else
										bLastEnteredLetterBidi = false;
								}
							}
						}
					}
				}
				
				// New Bidi sequence entered in the append mode
				if(bIsAppendMode)
				{
					// Neither letter nor digit entered
					if(!Character.isLetterOrDigit(txt.charAt(0)))
					{
						// Underscore entered
						if (txt.charAt(0) == '_')
						{
							bLastEnteredCharUnderscore = true;
							super.replaceSelection(txt);
						}else
						{
							// In append mode any symbol other than an underscore ends the current
							// sequence through handleAppendRTL and resets the flags so the next
							// character starts a new one; an underscore is inserted plainly and
							// remembered.
							handleAppendRTL(txt);
							bNewSequence = true;
							bHandleBidiSequence = false;
							bLastEnteredLetterBidi = false;
							bLastEnteredCharUnderscore = false;
						}
					}
					else
					{	
						// Bidi character entered
						if (isBidiChar(txt.charAt(0)))
						{	
							// A right-to-left character at the line start, or at the start of a
							// new sequence, gets an LRM in front; otherwise it is placed by
							// handleAppendRTL or by rewriting the run before the caret, with the
							// caret bias set backward.
							int offset = caretPos - getLineStartDocOffset(getLineNumberFromCharacterPos());
							if (offset == 0)
							{
								super.replaceSelection(Bidi_LRM + txt);
								bNewSequence = false;
								bHandleBidiSequence = true;
								bLastEnteredCharUnderscore = false;
							}
							else if(bNewSequence)
							{
								super.replaceSelection(Bidi_LRM + txt);
								bNewSequence = false;
								bHandleBidiSequence = true;
							}
							else if (!bHandleBidiSequence)
							{
								handleAppendRTL(txt);
								((BasicTextUI.BasicCaret)getCaret()).setDot(((BasicTextUI.BasicCaret)getCaret()).getDot(), Position.Bias.Backward);
								bHandleBidiSequence = true;
								bLastEnteredCharUnderscore = false;
							}
							else if(bLastEnteredLetterBidi)
							{
								if (((BasicTextUI.BasicCaret)getCaret()).getDotBias() == Position.Bias.Forward)
								{
									// With forward bias, the run of right-to-left letters ending
									// at the caret is replaced by the new character followed by
									// that run. Example: a run of two such letters at 5 and 6 with
									// the caret at 7 becomes the new letter at 5 followed by the
									// old two, and the caret goes to 8.
									String content = getText();
									int i = caretPos - 1;
									while (i >= 0 && isLetter(content.charAt(i)) && isBidiChar(content.charAt(i)))
										i--;
									// The replaced range starts just after the non-bidi character
									// that stopped the scan, or at 0 when the scan ran off the start.
									int pos = i + 1;
									super.select(pos, caretPos);
									super.replaceSelection(txt + content.substring(pos, caretPos));
									setCaretPosition(caretPos + 1);
									((BasicTextUI.BasicCaret)getCaret()).setDot(((BasicTextUI.BasicCaret)getCaret()).getDot(), Position.Bias.Backward);
									bLastEnteredCharUnderscore = false;
								}
								else if (!bLastEnteredCharUnderscore)
								{
									char currChar = getText().charAt(caretPos);
									super.replaceSelection(txt);
								}
								else
								{
									handleAppendRTL(txt);
									bLastEnteredCharUnderscore = false;
								}
							}
							else
							{
								handleAppendRTL(txt);
								bLastEnteredCharUnderscore = false;
							}	
							bLastEnteredLetterBidi = true;		
						}
						// Non-bidi letter or digit entered
						else 
						{
							// A left-to-right letter or digit is inserted plainly after a new
							// sequence or after a character that was not a right-to-left letter;
							// right after a right-to-left letter it goes through handleAppendRTL.
							if (bNewSequence)
							{
								bNewSequence = false;
								super.replaceSelection(txt);
							}
							else
							{
								if (!bLastEnteredLetterBidi)
									super.replaceSelection(txt);
								else
								{
									handleAppendRTL(txt);
									bLastEnteredLetterBidi = false;
								}
								bLastEnteredCharUnderscore = false;
							}
						}
					}
				}
				// if last char previous to insert is a bidi, then we are entering char with caret in bidi seq
				else
				{
					String content = getText();
					if (caretPos > 0 && caretPos < content.length() - 1)
					{
						if (isBidiChar(content.charAt(caretPos - 1)) && isBidiChar(content.charAt(caretPos)))
						{
							// Inside a right-to-left run the text goes in at the run start plus
							// the run's length from the caret forward, then the caret moves to
							// caretPos + 1. Example: run at 10 to 15 with the caret at 12 gives a
							// forward length of 4 and an insert at 14.
							int i = caretPos;
							while (i < content.length() - 1 && isLetter(content.charAt(i)) && isBidiChar(content.charAt(i)))
								i++;
							int offset = i - 1 - caretPos + 1;
							i = caretPos - 1;
							while (i > 0 && isLetter(content.charAt(i)) && isBidiChar(content.charAt(i)))
								i--;
							setCaretPosition(i + 1 + offset);
							super.replaceSelection(txt);
							setCaretPosition(caretPos + 1);
						}
						else
							super.replaceSelection(txt);
					}
					else
						super.replaceSelection(txt);
				}
			}
			else if(txt.charAt(0) == '\\')
				super.replaceSelection(Bidi_LRM + txt + Bidi_RLM);
			// Default super class method.
			else		
				super.replaceSelection(txt);

		}
		else		
			super.replaceSelection(txt);		
	}
	
	
	void selectLine(int lineNum)
	{
		selectLine(lineNum, false, false);
	}

	/**
	 * Selects the line without its line end, the view's end offset minus one; a line with no view
	 * selects nothing and, if asked, beeps.
	 */
	void selectLine(int lineNum, boolean makeCaretVisible, boolean beepIfNotFound)
	{
		ViewInterface lineView = getViewFromLine(lineNum);

		if(lineView != null)
		{
			int start = lineView.getStartOffset();
			int end = lineView.getEndOffset() - 1;
			
			select(start, end);
		}
		
		if(makeCaretVisible && lineView != null)
			scrollLineToVisible(lineNum);
		
		if(beepIfNotFound && lineView == null)
			Toolkit.getDefaultToolkit().beep();				
	}
	
	void scrollLineToVisible(int lineNum)
	{
        // Runs later so the layout is current, then pads the line's rectangle so it does not land
        // at the very edge: shifted up a quarter of the visible lines when near or above the top,
        // down three quarters when near or below the bottom.
        SwingUtilities.invokeLater(new Runnable() 
        {
        	public void run() 
        	{
        		Rectangle vr = getVisibleRect();
        		Rectangle r = getLineRectangle(lineNum);

				// Example: 16-pixel lines in a 400-pixel view give 25 full lines and a shift of
				// 100 pixels.
				int lineHeight = r.height;
				int fullLines = vr.height / lineHeight;
				int shiftUp = lineHeight * fullLines / 4;

				// Within 20 pixels of an edge counts as near it.
				if (vr.y > r.y - 20)
				{
					r.y -= shiftUp;
				}
				else if (vr.getMaxY() < r.getMaxY() + 20)
				{
					r.y += shiftUp * 3;
				}


				scrollRectToVisible(r);               
        	}
        });
		
	}

	
	
	
	/**
	 * Maps the main-row digit keys to 0 to 9; any other key, keypad digits included, gives -1.
	 */
	private int getKeyInt(KeyEvent e)
	{
		int n = -1;
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_0:
				n = 0;
				break;

			case KeyEvent.VK_1:
				n = 1;
				break;

			case KeyEvent.VK_2:
				n = 2;
				break;

			case KeyEvent.VK_3:
				n = 3;
				break;

			case KeyEvent.VK_4:
				n = 4;
				break;

			case KeyEvent.VK_5:
				n = 5;
				break;

			case KeyEvent.VK_6:
				n = 6;
				break;

			case KeyEvent.VK_7:
				n = 7;
				break;

			case KeyEvent.VK_8:
				n = 8;
				break;

			case KeyEvent.VK_9:
				n = 9;
				break;

		}
		return n;
	}
	
	int getViewCount()
	{
		int viewCount = 0;
		View rootView = getRootView();
		if (rootView != null)
		{
			viewCount = rootView.getViewCount();
		}
		return viewCount;
	}
	
	/**
	 * Line numbers index the child views of getRootView directly; out-of-range lines give null,
	 * and every child is cast to ViewInterface.
	 */
	ViewInterface getViewFromLine(int line)
	{
		ViewInterface v = null;
		View rootView = getRootView();
		if (rootView != null && line >= 0 && line < rootView.getViewCount())
		{
			v = (ViewInterface)rootView.getView(line);
		}

		return v;
	}
	
	private static class MyList extends JList
	{
		MyList(Vector<?> list)
		{
			super(list);
		}
		
		void handleKeyEvent(KeyEvent e)
		{
			e.setSource(this);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchKeyEvent(e);
		}
	}
		
	class MyPopopUp extends Popup
	{
		MyList mList = null;
		
		MyPopopUp(MyList list, int x, int y)
		{
			super(SpssSyntaxTextPane.this, list, x, y);
			mList = list;
			mList.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			mList.setBackground(new Color(208, 230, 244));
			mList.requestFocusInWindow();
			SpssSyntaxTextPane.this.requestFocusInWindow();
			mList.setFocusable(true);
			mList.requestFocus();
			SpssSyntaxTextPane.this.setFocusable(true);
			SpssSyntaxTextPane.this.requestFocus();
		}
		
		void handleKeyEvent(KeyEvent e)
		{
			mList.handleKeyEvent(e);
		}
	}
    
	void doAddBookmark()
	{
		doAddBookmark(getLineNumberForCaretPos());
	}
	
	/**
	 * IDs 1 to 9 are handed out; with all nine in use a message dialog is shown instead.
	 */
	void doAddBookmark(int lineNum)
	{
		int id = getFreeBookmarkID();
		if (id != -1)
			addBookmark(id, lineNum);
		else
			showNoEmptyBookmarkID();
	}
	
	private void showNoEmptyBookmarkID()
	{
		String msg = SyntaxEditorResUtil.getString("IDS_MAX_BOOKMARKS");
		JOptionPane.showMessageDialog(mSyntaxMasterPanel, msg);
	}
	
	
	boolean addBookmark(int id, int newLineNum)
	{
		int oldLineNum = getBookmarkManager().removeExistingBookmark(id);
		boolean bookMarkAdded = false;

		if (newLineNum != oldLineNum)
		{
			getViewFromLine(newLineNum).setBookmarkID(id);
			bookMarkAdded = true;
		}

		mSyntaxMasterPanel.processBookmarkChange();

		getBreakpointManager().clearRunFeedback();

		return bookMarkAdded;
	}
		
	boolean hasBookmark(int lineNum)
	{
		boolean hasBookmark = false;
		ViewInterface v = getViewFromLine(lineNum);
		
		if(v != null)
			hasBookmark = v.hasBookmark();
		
		return hasBookmark;
	}

	boolean hasBreakPoints()
    {
		return getBreakpointManager().hasBreakPoints();
    }
    
	boolean hasBreakPoint(int lineNum)
    {
    	return getBreakpointManager().hasBreakPoint(lineNum);
    }
	
	
	/**
	 * Same count as getViewCount: one child view per line.
	 */
	int getLineCount()
	{
		int lineCount = 0;
		View rootView = getRootView();
		if (rootView != null)
		{
			lineCount = rootView.getViewCount();
		}

		return lineCount;
	}
	
    Rectangle getLineRectangle(int lineNum)
    {
		Rectangle r = null;
		try
		{
			r = modelToView(getRootView().getView(lineNum).getStartOffset());
		} catch (BadLocationException e)
		{
		}

		return r;
    }
    
	Point getPointFromCharPos(int startPos)
	{
		Rectangle r = null;
		try
		{
			r = modelToView(startPos);
		} catch (BadLocationException e)
		{
		}

		return r != null ? new Point((int) r.getX(), (int) r.getY()) : null;		
	}
	
    int getCharPosFromPoint(Point pt)
    {
    	return viewToModel(pt);
    }

	/**
	 * -1 when the point maps to no document position.
	 */
	int getLineNumberFromPos(Point pt)
	{
		int i = getCharPosFromPoint(pt);
		int n = -1;

		if (i >= 0)
			n = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(i);

		return n;
	}
    
	int getDisplayLineNumberFromPos(Point pt)
	{
		int lineNum = getLineNumberFromPos(pt);
		return getDisplayNumFromLineNum(lineNum);
	}
	
	int getDisplayNumFromLineNum(int lineNum)
	{
		int numCollapsedLines = 0;
		for (int i = 0; i < lineNum; i++)
		{
			ViewInterface v = getViewFromLine(i);
			SyntaxHighlightDocument.LINE_TYPE type = v.getLineType();
			if (v.isCollpased() && type != null
					&& SyntaxHighlightDocument.isBlockStart(type))
			{
				numCollapsedLines += v.getNumLinesCollapsed();
			}
		}

		return lineNum + numCollapsedLines + 1;
	}
	
    ArrayList<SyntaxBlock> calculateAllCommandBlocks()
    {
    	return calculateAllCommandBlocks(false);
    }
    
    ArrayList<SyntaxBlock> calculateAllCommandBlocks(boolean checkEndRequired)
    {
    	return getSyntaxHighlightDocument().calculateAllCommandBlocks(checkEndRequired);
    }
    

    
    int getLineNumberFromCharacterPos()
    {
    	return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(getCaretPosition());
    }
    
    
    int getLineNumberForCaretPos()
    {
    	return getLineNumberFromCharacterPos(getCaretPosition());
    }
    
    int getLineNumberFromCharacterPos(int charPos)
    {
    	return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(charPos);
    }
    
	/**
	 * Finds the view holding the position under the point; the loop only confirms it is a direct
	 * child of the root view, returning null otherwise.
	 */
	ViewInterface getViewFromPos(Point pt)
	{
		View rootView = getRootView();

		View view = null;
		View posView = rootView.getView(rootView.getViewIndex(viewToModel(pt),
			Position.Bias.Forward));
		int viewCount = rootView.getViewCount();
		for (int i = 0; i < viewCount; i++)
		{
			if (rootView.getView(i) == posView)
			{
				view = posView;
				break;
			}
		}

		return (ViewInterface) view;
	}
    
    
    /**
     * The UI root view's first child holds one child view per line; every line lookup in this pane
     * goes through it.
     */
    private View getRootView()
    {
		return getUI().getRootView(this).getView(0);
    }
    
    SyntaxMasterPanel getSyntaxMasterPanel()
    {
    	return mSyntaxMasterPanel;
    }
    
    SyntaxMasterPanel.BookmarkManager getBookmarkManager()
    {
    	return mSyntaxMasterPanel.getBookmarkManager();
    }
    
    SyntaxMasterPanel.BreakpointManager getBreakpointManager()
    {
    	return mSyntaxMasterPanel.getBreakpointManager();
    }
    
    SyntaxHighlightDocument getSyntaxHighlightDocument()
    {
    	return (SyntaxHighlightDocument)getDocument();
    }
    
    int getLineStartDocOffset(int line)
    {
    	return getSyntaxHighlightDocument().getStartDocOffset(line);
    }
    
    int getLineEndDocOffset(int line)
    {
    	return getSyntaxHighlightDocument().getEndDocOffset(line);
    }
    
    boolean hasCollapsedBlocks()
    {
    	boolean hasCollapsedBlocks = false;
    	for(int i = 0; i < getSyntaxHighlightDocument().getNumLines(); i++)
    	{
    		if(isLineCollapsed(i))
    		{
    			hasCollapsedBlocks = true;
    			break;
    		}
    	}
    	
    	return hasCollapsedBlocks;
    }
    
    /**
     * Only a collapsed line with a block-start type holds hidden text.
     */
    private boolean isLineCollapsed(int line)
    {
    	ViewInterface v = getViewFromLine(line);
     	SyntaxHighlightDocument.LINE_TYPE type = v != null ? v.getLineType() : null;

		boolean isCollapsed = v != null && v.isCollpased() && type != null
				&& SyntaxHighlightDocument.isBlockStart(type);
		
		return isCollapsed;
    }
    	
	String getTextForSegment(SyntaxEditorEnums.SyntaxSegment selectedSegment)
	{
		return getTextForSyntaxBlocks(getSyntaxBlocksForSegment(selectedSegment));
	}
    
    /**
     * Returns the text from the first block's start to the last block's end with each collapsed
     * line's hidden text put back; null for an empty list or an empty range.
     */
    String getTextForSyntaxBlocks(ArrayList<SyntaxBlock> syntaxBlocks)
    {
		int startDocPos = syntaxBlocks.size() > 0 ? syntaxBlocks.get(0).getStartDocOffset() : -1;
		int endDocPos = syntaxBlocks.size() > 0 ? syntaxBlocks.get(syntaxBlocks.size() - 1).getEndDocOffset() : -1;

		String txt = null;
		try
		{
			txt = startDocPos != -1 && endDocPos != -1 && startDocPos < endDocPos ? getText(startDocPos, endDocPos - startDocPos) : null;
			if (txt != null)
			{
				// A collapsed line hands over the text hidden below it; from the last line up, so
				// the offsets of the lines above still hold.
				StringBuilder sb = new StringBuilder(txt);
				for (int line = syntaxBlocks.get(syntaxBlocks.size() - 1).getEndLine(); line >= syntaxBlocks.get(0).getStartLine(); line--)
				{
					// Example: with the range starting at 100 and a collapsed line ending at 140,
					// its hidden text goes in at index 40 of the builder.
					if (isLineCollapsed(line))
						sb.insert(getSyntaxHighlightDocument().getEndDocOffset(line) - startDocPos, getViewFromLine(line).getCollapsedText());
				}
				txt = sb.toString();
			}
		} catch (BadLocationException e1)
		{
			e1.printStackTrace();
		}
		
		return txt;
    }
    
    void selectSegment(SyntaxEditorEnums.SyntaxSegment selectedSegment)
    {
		ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxBlocksForSegment(selectedSegment);
		selectSyntaxBlocks(syntaxBlocks);
    }
    
	/**
	 * For whole, current, selection and to-end runs the run end line is recorded and, when
	 * breakpoints are honoured, the list is cut at the next breakpoint. Step segments turn step
	 * mode on and all others except CONTINUE turn it off; the returned text has collapsed text
	 * restored and bidi marks removed.
	 */
	RunInfo processRunSyntax(SyntaxEditorEnums.SyntaxSegment selectedSegment,ArrayList<SyntaxBlock> syntaxBlocks)
	{
	
		if (syntaxBlocks != null && syntaxBlocks.size() > 0)
		{
			if (selectedSegment == SyntaxEditorEnums.SyntaxSegment.ALL
					|| selectedSegment == SyntaxEditorEnums.SyntaxSegment.CURRENT
					|| selectedSegment == SyntaxEditorEnums.SyntaxSegment.SELECTION
					|| selectedSegment == SyntaxEditorEnums.SyntaxSegment.TO_END)
			{
				getBreakpointManager().setRunEndLine(
					syntaxBlocks.get(syntaxBlocks.size() - 1).getEndLine());
				if (getBreakpointManager().isHonorBreakpoints())
					syntaxBlocks = runToFirstBreakPoint(syntaxBlocks);
			}

			if (selectedSegment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND
					|| selectedSegment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION)
				getBreakpointManager().setInStep(true);
			else if (selectedSegment != SyntaxEditorEnums.SyntaxSegment.CONTINUE)
				getBreakpointManager().setInStep(false);

			mDoNotRemoveInStepFlag = true;
			doRunFeedbackForRunSyntaxBlocks(syntaxBlocks);
			mDoNotRemoveInStepFlag = false;
		}

		int startLine = syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks.get(0).getStartLine() : -1;
		int endLine = syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks.get(syntaxBlocks.size() - 1).getEndLine() : -1;
		String text = getTextForSyntaxBlocks(syntaxBlocks);
		
		// Remove all bidi display formatting that existed in the syntax text
		if(doBidiProcessing)
			text = removeBidiDisplayFormatting(text);
		else if(!getSyntaxMasterPanel().isLeftToRightLocale())
		{
			text = removeBidiDirectionMark(text, Bidi_RLE);
			text = removeBidiDirectionMark(text, Bidi_LRE);
			text = removeBidiDirectionMark(text, Bidi_PDF);
			text = removeBidiDirectionMark(text, Bidi_RLM);
			text = removeBidiDirectionMark(text, Bidi_LRM);
		}

		return new RunInfo(text, startLine, endLine);
    }
    
    
    
	/**
	 * Selects from the first block's start to the last block's end; a null or empty list leaves
	 * the selection alone.
	 */
	private void selectSyntaxBlocks(ArrayList<SyntaxBlock> syntaxBlocks)
	{
		int startDocPos = syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks
			.get(0).getStartDocOffset() : -1;
		int endDocPos = syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks
			.get(syntaxBlocks.size() - 1).getEndDocOffset() : -1;
			
		if(startDocPos != -1 && endDocPos != -1)
			select(startDocPos, endDocPos);
	}
    
    
    /**
     * Every segment except CONTINUE clears old run feedback first. Step segments take one block,
     * CONTINUE resumes from the step or break, ALL takes every block, SELECTION and CURRENT take
     * the selection's blocks or the caret line's, and TO_END takes blocks from the selection start
     * to the last line.
     */
    ArrayList<SyntaxBlock> getSyntaxBlocksForSegment(SyntaxEditorEnums.SyntaxSegment segment)
    {
    	ArrayList<SyntaxBlock> syntaxBlocks = new ArrayList<SyntaxBlock>();
    	
		if (segment != SyntaxEditorEnums.SyntaxSegment.CONTINUE)
			getBreakpointManager().clearRunFeedback();

		if (segment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND
				|| segment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION)
		{
			syntaxBlocks = processsRunStep(segment);
		} else
		if(segment == SyntaxEditorEnums.SyntaxSegment.CONTINUE)
		{
			syntaxBlocks = processContinue();
		}else
		{
			switch (segment)
			{
				case ALL:
				{
					syntaxBlocks = getSyntaxHighlightDocument().calculateAllCommandBlocks(true);
				}
				break;

				case SELECTION:
				case CURRENT:
				{
					syntaxBlocks = calculateSelectionSyntaxBlocks();
				}
				break;

				case TO_END:
				{
					int startLine = getSyntaxHighlightDocument()
						.getLineNumberFromCharacterPos(getSelectionStart());
					syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(
						startLine, getNumLines() - 1);
				}
				break;

				default:
					break;
			}
		}


    	return syntaxBlocks;
    }
    
    
    private ArrayList<SyntaxBlock> runToFirstBreakPoint(ArrayList<SyntaxBlock> syntaxBlocks)
    {
    	ArrayList<SyntaxBlock> newBlocks = new ArrayList<SyntaxBlock>();

    	// Clear any active breakpoints until the proper one has been found later in method
		getBreakpointManager().setActiveBreakLineNum(-1);
   	
		   boolean hitFirstBreak = false;
		for(SyntaxBlock b : syntaxBlocks)
		{
			int startLine = b.getStartLine();
			
			ViewInterface v = getViewFromLine(startLine);
			if(v == null)
				continue;
			
			if(hitFirstBreak && !v.hasBreakPoint())
			{
				newBlocks.add(b);
			}
			else if(hitFirstBreak)
			{
				getBreakpointManager().setActiveBreakLineNum(startLine);
				break;
			}else
			{
				newBlocks.add(b);
		   		hitFirstBreak = true;
			}
		}

   	
    	doRunFeedbackForRunSyntaxBlocks(newBlocks);
    	
    	return newBlocks;
    }
    
    /**
     * Records the run's first and last lines on the breakpoint manager and makes this pane's
     * gutter show them; an empty or null list changes nothing.
     */
    private void doRunFeedbackForRunSyntaxBlocks(ArrayList<SyntaxBlock> blocks)
    {
		if (blocks != null && blocks.size() > 0)
		{
			SyntaxBlock startBlock = blocks.get(0);
			getBreakpointManager().setRunFromLine(
				startBlock != null ? startBlock.getStartLine() : -1);

			SyntaxBlock endBlock = blocks.get(blocks.size() - 1);
			getBreakpointManager().setRunToLine(
				endBlock != null ? endBlock.getEndLine() : -1);

			mSyntaxMasterPanel.getGutterPanel(SpssSyntaxTextPane.this)
				.showRunFeedback(true);
		}
    }
    
    /**
     * Keeps blocks that start on or before endLine; a block starting there but ending later is
     * kept whole.
     */
    private ArrayList<SyntaxBlock> removeBlocksAfterLineNum(int endLine, ArrayList<SyntaxBlock> blocks)
    {
    	ArrayList<SyntaxBlock> newSyntaxBlocks = new ArrayList<SyntaxBlock>();
    	for(SyntaxBlock block : blocks)
    	{
    		if(block.getStartLine() <= endLine)
    			newSyntaxBlocks.add(block);
    	}
    	return newSyntaxBlocks;
    }
    
    /**
     * In step mode the next step is the first non-comment block after the last one run, merged
     * with its follower for GGRAPH and widened to its enclosing loop; at an active break the run
     * goes from the break line to the next breakpoint, limited to the original run's end.
     * Otherwise the list is empty.
     */
    private ArrayList<SyntaxBlock> processContinue()
    {
    	ArrayList<SyntaxBlock> blocks = new ArrayList<SyntaxBlock>();
    	
    	if(getBreakpointManager().isInStep())
    	{
    		ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(getBreakpointManager().getRunFromLine(), getBreakpointManager().getRunToLine(), false);
    		SyntaxBlock lastBlockFromRun = syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks.get(syntaxBlocks.size() - 1) : null;		
    		
    		SyntaxBlock nextBlock = mergeSpecialCaseSyntaxBlocks(getNextStepSyntaxBlock(lastBlockFromRun));
    		blocks = expandBlockToLoopBoundaries(nextBlock);
    	}else if(getBreakpointManager().getActiveBreakLineNum() != -1)
    	{
    		ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(getBreakpointManager().getActiveBreakLineNum(), getNumLines());
    		syntaxBlocks = runToFirstBreakPoint(syntaxBlocks);
    		int runTo = Math.min(getBreakpointManager().getRunEndLine(), getBreakpointManager().getRunToLine());
    		blocks = removeBlocksAfterLineNum(runTo, syntaxBlocks);
    	}
    	
    	return blocks;
    }
    
    
    

    
    /**
     * Takes every block or the selection's, drops comment blocks and keeps the first, merged with
     * the following block when it is a GGRAPH command.
     */
    private ArrayList<SyntaxBlock> processsRunStep(SyntaxEditorEnums.SyntaxSegment segment)
    {  			
    	ArrayList<SyntaxBlock> blocks = segment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND ? calculateAllCommandBlocks(true) : calculateSelectionSyntaxBlocks();
		blocks = getSyntaxHighlightDocument().stripComments(blocks);
		
		if(segment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND
   				|| segment == SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION)
		{
			SyntaxBlock block = blocks != null && blocks.size() > 0 ? blocks.get(0) : null;	
			if(block != null)
			{ 
				blocks.clear();
				block = mergeSpecialCaseSyntaxBlocks(block);
				blocks.add(block);
			}
		}
		
		return blocks;
    }
    
    
    /**
     * A GGRAPH command is joined with the block after it so both run as one step; any other block,
     * or a GGRAPH with nothing after it, comes back unchanged.
     */
    private SyntaxBlock mergeSpecialCaseSyntaxBlocks(SyntaxBlock block)
    {
       	SyntaxBlock mergedBlock = null;
    	
    	CommandParseInfo info = block != null ? getSyntaxHighlightDocument().findCommandForSyntaxBlock(block) : null;
    	
    	if(info != null && info.getCommandID().equalsIgnoreCase("GGRAPH"))
    	{
    		SyntaxBlock nextBlock = getNextStepSyntaxBlock(block);
    		if(nextBlock != null)
    			mergedBlock = getSyntaxHighlightDocument().mergeSyntaxBlocks(block, nextBlock);
    	}

    	return mergedBlock != null ? mergedBlock : block;
    }
    
    
    /**
     * A block whose command needs an END command runs to the end of its loop; a nested block
     * (level not 0) is widened to its enclosing top-level lines. The range is split into blocks
     * again, or the block alone is returned when no range is found.
     */
    private ArrayList<SyntaxBlock> expandBlockToLoopBoundaries(SyntaxBlock block)
    {
    	ArrayList<SyntaxBlock> blocks = new ArrayList<SyntaxBlock>();
    	
    	if(block != null)
    	{
			int startLine = block.getStartLine();
			int endLine = -1;
			
        	ViewInterface view = getViewFromLine(startLine);
        	if(view != null)
        	{
		    	if(getSyntaxHighlightDocument().isBlockEndRequiredCommand(block))
		    	{
		    		// findLoopEndLine gives the first level-0 line below startLine, or the last
		    		// line.
		    		endLine = findLoopEndLine(startLine);
		    	}else if(view.getLevel() != 0)
		    	{
		    		startLine = findLoopStartLine(startLine);
		    		endLine = findLoopEndLine(startLine);
		    	}    		
        	}
        	
        	if(startLine != -1 && endLine != -1 && startLine <= endLine)
        	{
        		blocks = getSyntaxHighlightDocument().calculateCommandBlocks(startLine, endLine);
        	}
        	else
        		blocks.add(block);
    	}

    	return blocks;
    }
    
    /**
     * Returns the nearest level-0 line above lineNum (the start of the enclosing loop), or lineNum
     * itself when no level-0 line is found.
     */
    private int findLoopStartLine(int lineNum)
    {
    	int startLine = -1;
    	
    	int line = lineNum - 1;
    	while(line >= 0)
    	{
    		ViewInterface v = getViewFromLine(line);
    		if(v != null && v.getLevel() == 0)
    		{
    			startLine = line;
    			break;
    		}
    		
    		line--;
    	}
    	
    	return startLine < 0 ? lineNum : startLine;
    }
    
    private int findLoopEndLine(int lineNum)
    {
    	int line = lineNum + 1;
    	while(line < getNumLines())
    	{
    		ViewInterface v = getViewFromLine(line);
    		if(v != null && v.getLevel() == 0)
    		{
    			break;
    		}
    		
    		line++;
    	}
    	
		return line >= getNumLines() ? getNumLines() - 1 : line;
    }
    
    /**
     * True while stepping with a next block left, or while stopped at a breakpoint with non-blank
     * text between it and the run end.
     */
    boolean canContinue()
    {
    	return (getBreakpointManager().isInStep() && hasNextStepSyntaxBlock()) || (isInRunBreakPoint() && canContinueAfterBreak());
    }
    
    boolean canContinueAfterBreak()
    { 
    	boolean canContinue = false;
    	// The break line has to exist and lie before the run's end line; otherwise there is
    	// nothing left to run.
    	if(getBreakpointManager().getActiveBreakLineNum() != -1 && getBreakpointManager().getActiveBreakLineNum() < getNumLines() && getBreakpointManager().getActiveBreakLineNum() < getBreakpointManager().getRunEndLine())
    	{   		
        	String txt = null;
        	try
			{
        		// The text left runs from the break line to the end of the interrupted run; the run-to
        		// line is the last line already run, above the break.
        		int endLine = getBreakpointManager().getRunEndLine();
				int startOffset = getSyntaxHighlightDocument().getStartDocOffset(getBreakpointManager().getActiveBreakLineNum());
				txt = getText(startOffset, getSyntaxHighlightDocument().getEndDocOffset(endLine) - startOffset);
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
			canContinue = txt != null && txt.trim().length() > 0;
    	}
    	
    	return canContinue;
    }
    
    
    /**
     * Reuses processContinue, so the answer matches what CONTINUE would run.
     */
    boolean hasNextStepSyntaxBlock()
    {
		ArrayList<SyntaxBlock> blocks = processContinue();
		
		return blocks != null && blocks.size() > 0;
    }
    
    /**
     * Finds the next character after the block through the document, then the first non-comment
     * block from that character's line to the end; null when there is none.
     */
    private SyntaxBlock getNextStepSyntaxBlock(SyntaxBlock currBlock)
    {
    	SyntaxBlock nextBlock = null;
    	
    	if(currBlock != null)
    	{		      
        	int nextChar = getSyntaxHighlightDocument().getNextCharacterInDoc(currBlock.getEndDocOffset() + 1);      	
        	nextChar = Math.min(getText().length(), nextChar);
        	
        	if(nextChar != -1)
        	{
        		int nextLine = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(nextChar);
        		  		    		
        		ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(nextLine, getNumLines(), false);
        		blocks = getSyntaxHighlightDocument().stripComments(blocks);
        		
        		nextBlock = blocks != null && blocks.size() > 0 ? blocks.get(0) : null;	

        	}
    	}
    	
    	return nextBlock;
    }
    
    private ArrayList<SyntaxBlock> calculateSelectionSyntaxBlocks()
    {
    	int selectionStart = getSelectionStart();
    	int selectionEnd = getSelectionEnd();
    	
    	String txt = getSelectedText();
    	txt = txt != null ? txt.trim() : null;
    	
    	ArrayList<SyntaxBlock> blocks;
    	
    	// A blank or missing selection uses the caret line; otherwise blank characters at both
    	// ends of the selection are left out before its lines are taken.
    	if(txt == null || txt.length() == 0)
    	{
        	int lineNum = getLineNumberForCaretPos();
        	blocks = getSyntaxHighlightDocument().calculateCommandBlocks(lineNum, lineNum, false, false);
    	}else
    	{
        	// Example: selection 95 to 210 with 5 leading and 3 trailing blank characters takes
        	// its lines from offsets 100 and 207.
        	int numEmpties = TextHelper.getNumEmptyCharsAtStart(getSelectedText());
        	selectionStart = numEmpties > 0 ? selectionStart + numEmpties : selectionStart;
        	        	
        	numEmpties = TextHelper.getNumEmptyCharsAtEnd(getSelectedText());
        	selectionEnd = numEmpties > 0 ? selectionEnd - numEmpties : selectionEnd;        	
        	
        	int startLine = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionStart);
        	int endLine = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionEnd);

        	blocks = getSyntaxHighlightDocument().calculateCommandBlocks(startLine, endLine, false, true);
    	}

    	return blocks;
    }
    
    String getViewText(ViewInterface v) throws BadLocationException
    {
    	return getDocument().getText(v.getStartOffset(), v.getEndOffset() - v.getStartOffset());
    }
    
    /**
     * Text made only of whitespace counts as empty.
     */
    boolean isEditorEmpty()
    {
    	boolean isEmpty = true;
    	
    	SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
    	String text = doc.getAllText();
    	text = text != null ? text.trim() : null;
    	if(text != null && text.length() > 0)
    		isEmpty = false;
    	
    	return isEmpty;
    }
    
    /**
     * Null for a line with no view or an offset the document rejects.
     */
    String getLineText(int lineNum)
    {
    	String txt = null;
    	ViewInterface v = getViewFromLine(lineNum);
    	if(v != null)
    	{
    		try
			{
				txt = getViewText(v);
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
    	}
    	
    	return txt;
    }
    
	/**
	 * For each parsed line the command parse info is stored and its errors cleared, then the new
	 * errors are set, so a line parsed without errors ends up clear.
	 */
	void processParseMsg(MasterParseInfo masterParsePanelInfo)
	{
		if(masterParsePanelInfo != null)
		{
			for (Iterator<Integer> it = masterParsePanelInfo
				.getParsedLinesIterator(); it.hasNext();)
			{
				int lineNum = it.next();
				CommandParseInfo parsePanelInfo = masterParsePanelInfo
					.getCommandNameMap().get(lineNum);
				mSyntaxMasterPanel.setLineCommandParseInfo(lineNum, parsePanelInfo);
				mSyntaxMasterPanel.clearLineErrors(lineNum);
			}

			for (int lineNum : masterParsePanelInfo.getErrorKeySet())
			{
				LineErrorInfo error = masterParsePanelInfo
					.getErrorLineInfo(lineNum);
				if (error != null)
					mSyntaxMasterPanel.setLineErrorInfo(lineNum, error);
			}
		}
    }
    
    /**
     * Secondary errors are cleared for the parsed lines and then added on top of the primary ones;
     * nesting levels and their start flags are stored for indenting and loop lookup.
     */
    void processSecondaryParseMsg(MasterParseInfo masterParseInfo)
    {
		for (Iterator<Integer> it = masterParseInfo
			.getParsedLinesIterator(); it.hasNext();)
		{
			int lineNum = it.next();
			mSyntaxMasterPanel.clearLineSecondaryErrors(lineNum);
		}

		for (int lineNum : masterParseInfo.getErrorKeySet())
		{
			LineErrorInfo error = masterParseInfo.getErrorLineInfo(lineNum);
			if (error != null)
				mSyntaxMasterPanel.addLineErrors(lineNum, error);
		}

		for (int lineNum : masterParseInfo.getLevelKeySet())
		{
			int level = masterParseInfo.getLevel(lineNum);
			boolean isStartLevel = masterParseInfo.isStartLevel(lineNum);

			mSyntaxMasterPanel.setLineLevel(lineNum, level);
			mSyntaxMasterPanel.setLineStartLevel(lineNum, isStartLevel);
		}
    }
    
	/**
	 * Shows the message of the error under the mouse, falling back to the normal tooltip.
	 */
	@Override
	public String getToolTipText(MouseEvent event)
	{
		int charPos = viewToModel(event.getPoint());
		int lineNum = getLineNumberFromCharacterPos(charPos);
		String txt = createTooltip(lineNum, charPos);

		if (txt != null)
			return txt;
		else
			return super.getToolTipText(event);
	}
    
    /**
     * Both error bounds are inclusive. Example: an error at line offsets 4 to 9 shows its message
     * when hovering at 9.
     */
    String createTooltip(int lineNum, int charPos)
    {
    	String txt = null;

		ViewInterface v = getViewFromLine(lineNum);
		LineErrorInfo errorInfo = v != null ? v.getLineErrorInfo() : null;
		if(errorInfo != null)
		{
			int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(lineNum, charPos);
			for(LineErrorInfo.ErrorDetail err : errorInfo.getErrorDetails())
			{
				if(lineOffset >= err.getStartOffset() && lineOffset <= err.getEndOffset())
				{
					txt = err.getErrorMsg();
					break;
				}
			}

       	}
    	
    	return txt;
    }
    
    int getNumLines()
    {
    	return getSyntaxHighlightDocument().getNumLines();
    }
    
	/**
	 * setText runs with base-only processing, so no highlighting happens while the text goes in;
	 * one processChanged over offsets 0 to text.length() then covers the whole new text.
	 */
	void initFromFileText(String text)
	{
		// Only do base doc processing, tokenization done later
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(true);
		setText(text);
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(false);
		
		try
		{
			getSyntaxHighlightDocument().processChanged(0, text.length());
		} catch (BadLocationException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides and drops both popup and panel and takes focus back from the list; nothing happens
	 * when no popup is showing.
	 */
	void hideAutoCompletePopup()
	{
		if(mPopup != null)
		{
			mPopup.hide();
			mPopup = null;
			mAutoCompletePanel = null;
			requestFocusInWindow();
		}
	}
	
	static class myClipboardOwner implements ClipboardOwner
	{
		public void lostOwnership(Clipboard clip, Transferable cont)
		{}
	}

	// Constants Defining BTD Settings
    public static final int CONTEXTUAL_BTD = 0;
    /**
     * RTL_BTD and LTR_BTD make isBtdRtlOrLtr true, which turns bidi processing on at construction.
     */
    public static final int RTL_BTD = 1;
    public static final int LTR_BTD = 2;
    
    // Bidi-Specific Special Characters
    public static final char Bidi_RLM = '\u200F';
    /**
     * These are the five characters removeBidiDirectionMark accepts; paste, typing and copy insert
     * or strip them.
     */
    public static final char Bidi_LRM = '\u200E';
    public static final char Bidi_LRE = '\u202A';
    public static final char Bidi_RLE = '\u202B';
    public static final char Bidi_PDF = '\u202C';
    public static final char singleQuote_neutral = '\'';
    public static final char doubleQuote = '\"';
    public static final char leftDoubleQuote = '\u201C';
    public static final char rightDoubleQuote = '\u201D';
    public static final char rightSquareBracket = ']';
    public static final char dot = '.';
    
    
    
    // Flag denoting if a bidi sequence is being entered at last character in document
    private boolean bNewSequence = true;
    
    // Flag denoting if a bidi sequence is being entered in the append mode
    private boolean bHandleBidiSequence = false;
    
    /**
     * True when the last character handled in append mode was a right-to-left letter; it decides
     * how the next letter is placed.
     */
    private boolean bLastEnteredLetterBidi = false;
    
    /**
     * Set after an underscore; it selects the underscore-aware branch of handleAppendRTL.
     */
    private boolean bLastEnteredCharUnderscore = false;
    
    /**
     * Starts true, so the first typing in a new pane is in append mode; unsetAppendModeState turns
     * it off.
     */
    private boolean bIsAppendMode = true;
    
    
    
    private static int bidiBTD = -1;	// Bidi Default Text Direction: 0 = Contextual, 1 = RTL, 2 = LTR
	
    /**
     * Returns current value of BTD property
     */
    public static int getBTD()
    {
    	// Reads the BTD system property on each call; a missing property gives CONTEXTUAL_BTD and
    	// a non-numeric one throws NumberFormatException.
    	int result = CONTEXTUAL_BTD;
    	if (System.getProperty("SPSS_BIDI_BTD") != null)
    		result = Integer.parseInt(System.getProperty("SPSS_BIDI_BTD"));
    	
    	return result;
    }
    
    
    
    /**
     * Determines if current BTD (Bidi Default Text Direction) setting is RTL or LTR BTD
     */
    public static boolean isBtdRtlOrLtr()
    {
    	// Called from the constructor; a true result turns on doBidiProcessing, which is static
    	// and so applies to every pane.
    	return (getBTD() == RTL_BTD || getBTD() == LTR_BTD);
    }
    
    
    /**
     * Sets the flag whether bidi text should be processed/handled or not
     * @param doBidi	flag to indicate whether bidi processing should be enabled or not
     */
    public static void setDoBidi(boolean doBidi)
    {
    	// Static: the setting applies to every pane in the running program.
    	doBidiProcessing = doBidi;
    }
    
        
    
    /**
     * Return the flag whether bidi text should be processed/handled or not
      * @return	true if bidi processing is enabled, false otherwise
     */
    public static boolean getDoBidi()
    {
    	return doBidiProcessing;
    }

    public static boolean isBidiEnabled()
    {
    	return getDoBidi();
    }


	/**
	 * Places typed text in a line that mixes directions by rewriting the part of the line around
	 * the caret; it works on the caret line only, using line offsets for the text and document
	 * offsets for the selection.
	 */
	private void handleAppendRTL(String s)
	{
		int pos = getCaretPosition();
		int lCaretPos = getSyntaxHighlightDocument().convertToLineOffset(
			getLineNumberForCaretPos(), pos);
		String line = getLineText(getLineNumberForCaretPos());
		if (Character.isLetterOrDigit(s.charAt(0)) || s.charAt(0) == '_')
		{
			// A letter, digit or underscore moves to the start of the word before the caret,
			// followed by that word and the rest of the line with LRMs removed. Example: line 'ab
			// cd' with its line end, caret after 'd', typing 'x' makes the word 'xcd' with the
			// caret after 'x'.
			if (!bLastEnteredCharUnderscore)
			{
				int i = 0;
				for (int charPos = lCaretPos - 1; charPos > -1; charPos--)
				{
					if (!Character.isLetterOrDigit(line.charAt(charPos))
						&& line.charAt(charPos) != '_'
						&& !(line.charAt(charPos) == Bidi_LRM && charPos > 0 && isBidiChar(line
							.charAt(charPos - 1))))
					{
						i = charPos + 1;
						break;
					}
				}
				s += line.substring(i);
				if (s.indexOf(Bidi_LRM) != -1)
					s = removeBidiDirectionMark(s, Bidi_LRM);
				super
					.select(pos > lCaretPos ? pos - (lCaretPos - i) : i,
						pos > lCaretPos ? pos
							+ (line.lastIndexOf('\n') + 1 - lCaretPos)
							: line.lastIndexOf('\n') + 1);
				super.replaceSelection(s);
				setCaretPosition(pos > lCaretPos ? pos - (lCaretPos - i + 1)
					: i + 1);
			} else
			{
				if (!isBidiChar(s.charAt(0)) && !bLastEnteredLetterBidi)
				{
					super.replaceSelection(s);
					return;
				}

				// After an underscore the word start becomes an LRM, the new character, the
				// underscore run, then the word before the run and the rest of the line; the caret
				// lands two past the word start, after the new character.
				int i = lCaretPos - 1;
				while (i > 0 && line.charAt(i - 1) == '_')
					i--;
				int j = 0;
				for (int k = i - 1; k > -1; k--)
				{
					if (!Character.isLetterOrDigit(line.charAt(k))
						&& line.charAt(k) != '_' && line.charAt(k) != Bidi_LRM)
					{
						j = k + 1;
						break;
					}
				}

				String temp = Bidi_LRM + s + line.substring(i, lCaretPos)
					+ line.substring(j, i);

				temp += line.substring(lCaretPos);

				super
					.select(pos > lCaretPos ? pos - (lCaretPos - j) : j,
						pos > lCaretPos ? pos
							+ (line.lastIndexOf('\n') + 1 - lCaretPos)
							: line.lastIndexOf('\n') + 1);
				super.replaceSelection(temp);
				setCaretPosition(pos > lCaretPos ? pos - (lCaretPos - j) + 2
					: j + 2);
			}
		} else
		{
			// A symbol is inserted after the run of letters, digits, underscores and LRMs that
			// follows the caret. Example: caret before 'cd ' puts a typed '.' after 'cd'.
			int i = lCaretPos;
			while (i < line.length()
				&& (Character.isLetterOrDigit(line.charAt(i))
					|| line.charAt(i) == '_' || line.charAt(i) == Bidi_LRM))
				i++;
			setCaretPosition(pos > lCaretPos ? pos + (i - lCaretPos) : i);
			super.replaceSelection(s);
		}
	}
    
    
    /**
     * Removes any display bidi formatting contained in text
     * @param	text The text String to be formatted
     * @return	Formatted text without any display bidi formatting
     */
   public static String removeBidiDisplayFormatting(String text)
   {  	
   	// Works only under an RTL or LTR BTD setting; otherwise text comes back unchanged even if it
   	// holds marks. All five mark and embedding characters are removed.
   	if (!isBtdRtlOrLtr() || text == null || text.length() == 0)
   		return text;
   	
   	if (text.indexOf(Bidi_LRM) == -1 && text.indexOf(Bidi_RLM) == -1
			&& text.indexOf(Bidi_RLE) == -1
			&& text.indexOf(Bidi_LRE) == -1 && text.indexOf(Bidi_PDF) == -1)
   		return text;
   	
   	// Remove Direction Marks
	String result = new String();
	
	if(text.indexOf(Bidi_LRM) != -1)
		text = removeBidiDirectionMark(text, Bidi_LRM);
	if(text.indexOf(Bidi_RLM) != -1)
		text = removeBidiDirectionMark(text, Bidi_RLM);
	if(text.indexOf(Bidi_RLE) != -1)
		text = removeBidiDirectionMark(text, Bidi_RLE);
	if(text.indexOf(Bidi_LRE) != -1)
		text = removeBidiDirectionMark(text, Bidi_LRE);
	if(text.indexOf(Bidi_PDF) != -1)
		text = removeBidiDirectionMark(text, Bidi_PDF);

	result = text;
	return result;
   }
    
   
   
	/**
	 * Returns the bounds of the bidi word around the caret, both inclusive, or {-1, -1} when the
	 * caret is not on a bidi letter. A caret at or past the text length also gives {-1, -1}.
	 */
	public static int[] findBidiSeqBoundaries(String text, int caretPos)
	{
		int[] pos = { -1, -1 };
		if (text == null || text.length() == 0 || caretPos < 0
				|| caretPos >= text.length())
			return pos;

		if (!(isLetter(text.charAt(caretPos)) || text.charAt(caretPos) == 0x5b9)
				|| !isBidiChar(text.charAt(caretPos)))
			return pos;
		
		// Both scans extend over letters, digits, underscores and the 0x5b9 character, so the
		// bounds cover the whole word around the caret.
		int i = caretPos - 1;
		while(i > -1
			&& (isLetterOrDigit(text.charAt(i))
				|| (text.charAt(i) == 0x5b9) || text.charAt(i) == '_'))
			i--;
		pos[0] = i + 1;
		i = caretPos + 1;
		while (i < text.length()
			&& (Character.isLetterOrDigit(text.charAt(i))
				|| (text.charAt(i) == 0x5b9) || text.charAt(i) == '_'))
			i++;
		pos[1] = i - 1;

		return pos;
	}
	
	
	
	/**
	 * Walks the string from its end, cutting it into alternating runs of right-to-left letters and
	 * other characters; in the plain case each run is appended to the result as found, so runs
	 * come out in reverse order with their own characters kept in order. Spaces and underscore
	 * runs beside a run take special cases; strings shorter than 2 come back unchanged.
	 */
	public static String invertBidiSequence(String seq)
	{
		String res = new String();
		if (seq == null || seq.length() < 2)
			return seq;
		
		boolean isBidi = isBidiLetter(seq.charAt(seq.length() - 1));
		int a = seq.length() - 1;
		for (int i = seq.length() - 1; i >= 0; i--)
		{
			if (isBidi)
			{
				if ((isLetter(seq.charAt(i)) || seq.charAt(i) == 0x5b9) && isBidiChar(seq.charAt(i)))
					continue;
				if (a == seq.length() - 1)
					res = seq.substring(i + 1, a + 1);
				else
					res += seq.substring(i + 1, a + 1);
				a = i;
				isBidi = !isBidi;
				if (seq.charAt(i) == '_')
				{
					int b = i;
					i--;
					while (seq.charAt(i) == '_')
						i--;
					if (a == seq.length() - 1)
						res = seq.substring(i + 1, b + 1);
					else
						res += seq.substring(i + 1, b + 1);
					a = i;
				}
			}
			else if (isBidiLetter(seq.charAt(i)) || seq.charAt(i) == 0x5b9 || seq.charAt(i) == ' ')
			{
				if (seq.charAt(i) == ' ')
				{
					int b = i;
					i--;
					while (i >= 0 && seq.charAt(i) == '_')
						i--;
					String temp = (res.length() == 0) ? seq.substring(i + 1, b + 1) : res + seq.substring(i + 1, b + 1);
					res = seq.substring(b + 1, a + 1) + temp;
				}
				else if (i + 1 < seq.length() && seq.charAt(i + 1) == '_')
				{
					int j = i + 1;
					while (j < a && seq.charAt(j) == '_')
						j++;
					String temp = (j == seq.length() - 1) ? seq.substring(i + 1, j) : res + seq.substring(i + 1, j);
					res = seq.substring(j, a + 1) + temp;
				}
				else if (a == seq.length() - 1)
					res = seq.substring(i + 1, a + 1);
				else
					res += seq.substring(i + 1, a + 1);
				a = i;
				isBidi = !isBidi;
			}
		}
		
		if (a > 0)
		{
			if (a == seq.length() - 1)
				res = seq.substring(0, a + 1);
			else
				res += seq.substring(0, a + 1);
		}
		else if (a == 0 && res.length() == seq.length() - 1)
			res = res + seq.charAt(0);
	
		return res;
	}
	
	
    /**
     * Removes every copy of one mark character; any character other than the five marks leaves the
     * text unchanged. Example: 'a', LRM, 'b', LRM becomes 'ab'.
     */
    public static String removeBidiDirectionMark(String seq, char directionMark)
    {   	
    	String result = new String();
    	
    	if (seq == null || seq.length() == 0)
    		return seq;   		
    	
    	if (directionMark != Bidi_LRM && directionMark != Bidi_RLM && directionMark != Bidi_LRE && directionMark != Bidi_RLE && directionMark != Bidi_PDF)
    		return seq;  		
    	
    	if (seq.indexOf(directionMark) == -1)
    		return seq;  		
    	
    	int a = 0;
    	int b = 0;
    	while((b = seq.indexOf(directionMark, b)) != -1)
    	{
    		if (b > a)
    			result += seq.substring(a, b);
    		b++;
    		a = b;
    	}
    	if (a < seq.length())
    		result += seq.substring(a);
    	
    	return result;
    }
    
    

	/**
	 * Returns true if the passed in character is considered to be a letter, false otherwise
	 * @param c character to be evaluated
	 * @return true if passed in character is a letter, false otherwise
	 */
	public static boolean isLetter(char c)
	{
		return Character.isLetter(c);
	}
	
	/**
	 * Returns true if the passed in character is considered to be a letter or digit, false otherwise
	 * @param c character to be evaluated
	 * @return true if passed in character is a letter or digit, false otherwise
	 */
	public static boolean isLetterOrDigit(char c)
	{
		return Character.isLetterOrDigit(c);
	}
	

	/**
	 * Returns true if the passed in character is bidi, false otherwise
	 * @param c character to be evaluated
	 * @return true if the passed in character is bidi, false otherwise
	 */
	public static boolean isBidiChar(char c)
	{
	   	// Resolves the character on its own under a right-to-left base direction; characters
	   	// without a strong direction of their own take that base and also count, which is why
	   	// isBidiLetter adds a letter test.
	   	java.text.Bidi bidi = new java.text.Bidi(Character.toString(c), java.text.Bidi.DIRECTION_RIGHT_TO_LEFT);	
    	return bidi.isRightToLeft();
	}
	
	
	
	public static boolean isBidiLetter(char c)
	{
	   	return (Character.isLetter(c) && isBidiChar(c));
	}
	
	
	/**
	 * Stops at the first right-to-left letter; the paste branch of processKeyEvent uses it.
	 */
	public static boolean containsBidiLetter(String s)
	{
		boolean bidi = false;
		for(int k = 0; k < s.length(); k++)
		{
			if(isBidiLetter(s.charAt(k)))
			{
				bidi = true;
				break;
			}
		}
		return bidi;
	}
	
	
	
	/**
	 * Reset flags associated with the append mode
	 */
	private void unsetAppendModeState()
	{
		bIsAppendMode = false;
		bNewSequence = true;
		bHandleBidiSequence = false;
		bLastEnteredLetterBidi = false;
		bLastEnteredCharUnderscore = false;
	}
	
	/**
	 * Initialize flags associated with the append mode
	 */
	private void initAppendModeSettings()
	{
		// Differs from unsetAppendModeState only in bIsAppendMode; both leave the other flags
		// ready for a new sequence.
		bIsAppendMode = true;
		bNewSequence = true;
		bHandleBidiSequence = false;
		bLastEnteredLetterBidi = false;
		bLastEnteredCharUnderscore = false;
	}
	
	
	
	
    /**
     * Ctrl+I: re-indents the blocks of the selection or caret line as one complex edit, bracketed
     * by the two notifications.
     */
    void processKeyboardAutoIndent()
    {
    	if (mSyntaxMasterPanel.getCallback() != null)
			mSyntaxMasterPanel.getCallback().processNotification(SyntaxMasterPanel.SyntaxCallback.START_COMPLEX_EDIT, null);
		
    	doAutoIndent();
    	
    	if (mSyntaxMasterPanel.getCallback() != null)
			mSyntaxMasterPanel.getCallback().processNotification(SyntaxMasterPanel.SyntaxCallback.END_COMPLEX_EDIT, null);
    }
    
	/**
	 * Widens the selection to whole command blocks, then indents that range.
	 */
	void doAutoIndent()
	{
		selectSegment(SyntaxEditorEnums.SyntaxSegment.SELECTION);
		doAutoIndent(getSelectionStart(), getSelectionEnd());
	}
	
	/**
	 * Rebuilds the lines with indentation from each view's level, shifted so the least-indented
	 * line in the range sits at level 0, and replaces the range at once. Example: levels 2, 3 and
	 * 2 are indented as 0, 1 and 0.
	 */
	void doAutoIndent(int selectionStart, int selectionEnd)
	{
		mIgnoreNextAutoComplete = true;
		
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();

		int startLine = selectionStart != -1 ? getLineNumberFromCharacterPos(selectionStart) : 0;
		int endLine = selectionEnd != -1 ? getLineNumberFromCharacterPos(selectionEnd) : 0;

		// Snaps to whole lines, from the first line's start to the last line's line end, so the
		// replacement leaves the final line end in place.
		selectionStart = doc.getStartDocOffset(startLine);
		selectionEnd = doc.getEndDocOffset(endLine);

		setSelectionStart(selectionStart);
		setSelectionEnd(selectionEnd);

		StringBuffer buffer = new StringBuffer();
		int levelOffset = getLevelDifference(startLine, endLine);
		boolean isSubCommandRun = false;
		for (int i = startLine; i <= endLine; i++)
		{
			ViewInterface view = getViewFromLine(i);
			boolean isBlockLine = SyntaxHighlightDocument.isBlockStart(view.getLineType())
			 || SyntaxHighlightDocument.isBlockSolo(view.getLineType());

			String txt = doc.getLineText(i);
			boolean isSubCommand = textStartsWithSubCommand(txt);

			if(isBlockLine)
				isSubCommandRun = false; 			
			else if(!isSubCommandRun)
				isSubCommandRun = isSubCommand;

			// After a subcommand line, lines that are not subcommands get one extra level until
			// the next block start. Example: a command line at level 0, then '/VARIABLES=a', then
			// 'b c', all at level 0: the subcommand stays 0 and 'b c' gets 1.
			int level = isSubCommandRun && !isSubCommand ? view.getLevel() + 1 : view.getLevel();

			if(txt != null)
				buffer.append(TextHelper.indentBasedOnLevel(txt, level - levelOffset, view.getLineType(), mIndentSize));
			
			// Line ends go only between lines, matching the range chosen above.
			if(i + 1 <= endLine)
				buffer.append("\n");
		}
		if(buffer.length() > 0)
		{
			replaceSelection(buffer.toString());
			mTimer.fireEventNow();
		}
	}
	
	
	/**
	 * A subcommand line starts, after trimming, with '/' followed by a non-space. Example: '
	 * /PRINT' counts; '/ x' and '/' do not.
	 */
	private boolean textStartsWithSubCommand(String txt)
	{
		boolean startsWithSubCommand = false;
		String trimmed = txt != null ? txt.trim() : "";
		if(trimmed.length() >= 2 && trimmed.charAt(0) == '/' && trimmed.charAt(1) != ' ')
			startsWithSubCommand = true;
		return startsWithSubCommand;
	}
	
	// Returns the lowest level of the lines in the range
	private int getLevelDifference(int startLine, int endLine)
	{
		// Lines at level -1 are left out; if every line is, 9999 comes back.
		int min = 9999;
		int max = -1;
		for(int s = startLine; s <= endLine; s++)
		{
			ViewInterface view = getViewFromLine(s);
			if(view.getLevel() != -1)
			{
				min = Math.min(view.getLevel(), min);
				max = Math.max(view.getLevel(), max);
			}
		}
		 
		return min;
	}
	
	void doIndent()
	{
		doIndent(false, getSelectionStart(), getSelectionEnd());
	}

	void doOutdent()
	{
		doIndent(true, getSelectionStart(), getSelectionEnd());
	}

	/**
	 * Shifts every line in the range through TextHelper.doIndent, replaces the range, then
	 * restores a selection moved by the characters added. Example: selection 105 to 160 over lines
	 * starting at 100, with three lines each gaining 4 spaces, becomes 109 to 172.
	 */
	private void doIndent(boolean doOutdent, int selectionStart, int selectionEnd)
	{
		mIgnoreNextAutoComplete = true;
		
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();

		int startLine = selectionStart != -1 ? getLineNumberFromCharacterPos(selectionStart) : 0;
		int endLine = selectionEnd != -1 ? getLineNumberFromCharacterPos(selectionEnd) : 0;

		int startDocPos = doc.getStartDocOffset(startLine);
		int endDocPos = doc.getEndDocOffset(endLine);

		setSelectionStart(startDocPos);
		setSelectionEnd(endDocPos);

		StringBuffer buffer = new StringBuffer();
		int charDiff = 0;
		for (int i = startLine; i <= endLine; i++)
		{
			String txt = doc.getLineText(i);
			if(txt != null)
			{
				TextHelper.IndentInfo indentInfo = TextHelper.doIndent(txt, doOutdent, mIndentSize);
				buffer.append(indentInfo.text);
				
				charDiff += indentInfo.spacesAdded;
				
				if(i == startLine)
					selectionStart += indentInfo.spacesAdded;				
			}
			
			if(i + 1 <= endLine)
				buffer.append("\n");
		}
		// On outdent spacesAdded may be negative; the Math.max below keeps the new start from
		// going before the first line's start.
		selectionEnd += charDiff;
		
		if(buffer.length() > 0)
		{
			replaceSelection(buffer.toString());
			
			
			// Set the selection back to what it was previously
			setSelectionStart(Math.max(startDocPos, selectionStart));
			setSelectionEnd(selectionEnd);
			
			
			mTimer.fireEventNow();
		}
	}
	
	public int getIndentSize()
	{
		return mIndentSize;
	}

	public void setIndentSize(int size)
	{
		mIndentSize = size;
	}
	
	

	boolean isAutoCompleteActive()
	{
		return mAutoCompleteActive;
	}

	void setAutoCompleteActive(boolean autoCompleteActive)
	{
		this.mAutoCompleteActive = autoCompleteActive;
	}

	boolean isDoHighlight()
	{
		return getSyntaxHighlightDocument().isDoHighlight();
	}

	boolean isShowErrorHighlighting()
	{
		return getSyntaxHighlightDocument().isShowErrorHighlighting();
	}

	
	
	/**
	 * Comments the blocks touched by the selection unless every one already starts with '*', in
	 * which case it uncomments them.
	 */
	void toggleComments()
	{
		doCommentSelection(!isSelectionAllCommented());
	}
	
	private boolean isSelectionAllCommented()
	{
		boolean allCommented = true;
		
    	int selectionStart = getSelectionStart();
    	int selectionEnd = getSelectionEnd();
    	
    	int startLine = getLineNumberFromCharacterPos(selectionStart);
    	int endLine = getLineNumberFromCharacterPos(selectionEnd);
    	
    	// Only each block's first line is tested, after trimming.
    	ArrayList<SyntaxBlock> blocks= getSyntaxHighlightDocument().calculateCommandBlocks(startLine, endLine, false, false);
    	
    	for(SyntaxBlock block : blocks)
    	{
    		String txt = getLineText(block.getStartLine());
    		
    		txt = txt != null ? txt.trim() : null;
    		
    		if(txt == null || !txt.startsWith("*"))
    		{
    			allCommented = false;
    			break;
    		}
    	}
    	
    	return allCommented;
	}
	
	/**
	 * Blocks are edited from the last to the first so earlier blocks' offsets stay valid while
	 * text is added or removed; base-only processing avoids a highlight pass per edit, and one
	 * full pass without auto-complete follows.
	 */
	void doCommentSelection(boolean doAdd)
	{
    	int selectionStart = getSelectionStart();
    	int selectionEnd = getSelectionEnd();
    	
    	int startLine = getLineNumberFromCharacterPos(selectionStart);
    	int endLine = getLineNumberFromCharacterPos(selectionEnd);
    	
    	// Loop through the command blocks, if any, starting at the last block
    	// and comment or uncomment each
    	ArrayList<SyntaxBlock> blocks= getSyntaxHighlightDocument().calculateCommandBlocks(startLine, endLine, false, false);   	
    	if(blocks != null && blocks.size() > 0)
    	{
    		// Indicate to the document that it should only do base document processing
    		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(true);
    		
    		for(int i = blocks.size() - 1; i >= 0; i--)
    			commentWholeSyntaxBlock(blocks.get(i), doAdd);
    		
    		// Reset the document to do full processing again
    		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(false);
    		
    		
    		doFullHighlightingWithoutAutoComplete();

    	}
	}


	/**
	 * Adds ' * ' at the block start, or removes a leading ' * ', '* ' or ' *', tried in that
	 * order; auto-complete is off during the edit and restored afterwards.
	 */
	private void commentWholeSyntaxBlock(SyntaxBlock syntaxBlock, boolean doAdd)
	{
    	// Determine if the line starts with *, may start with spaces before it.
		int startLine = syntaxBlock.getStartLine();

		String txt = getLineText(startLine);
		txt = txt != null ? txt.trim() : "";
		
		boolean isAutoCompleteActive = mAutoCompleteActive;
		mAutoCompleteActive = false;
		
    	int pos = syntaxBlock.getStartDocOffset();
		if (doAdd && !txt.startsWith("*"))
		{
			insertString(pos, " * ");
		}else if(!doAdd && txt.startsWith("*"))
		{
			int replacePos = -1;
			int replaceLength = 1;
			String text = getLineText(startLine);
			// Example: the line ' * FREQ x.' loses its first 3 characters.
			if (text.startsWith(" * "))
			{
				replacePos = text.indexOf(" * ");
				replaceLength = 3;
			}else if (text.startsWith("* "))
			{
				replacePos = text.indexOf("* ");
				replaceLength = 2;
			}else if (text.startsWith(" *"))
			{
				replacePos = text.indexOf(" *");
				replaceLength = 2;
			}

			if(replacePos > -1)
			{
				try
				{
					// Document.replace with null text only removes the range.
					getSyntaxHighlightDocument().replace(pos + replacePos, replaceLength, null, null);
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		mAutoCompleteActive = isAutoCompleteActive;
	}
	
	
	/**
	 * True when the selection touches the command name's range at all: either end inside it, or
	 * the selection covering it. Example: name at 50 to 58, selection 55 to 70 counts; 60 to 70
	 * does not.
	 */
	boolean isCommandNameSelected(SyntaxBlock block)
	{
		boolean selected = false;
		
		int selectionStart = getSelectionStart();
		int selectionEnd = getSelectionEnd();
		
		ViewInterface v = getViewFromLine(block.getStartLine());
		if(v != null)
		{
			CommandParseInfo info = v.getCommandParseInfo();
			if(info != null)
			{
				int startDocPos = info.getStartDocOffset();
				int endDocPos = info.getEndDocOffset();
				if((selectionStart >= startDocPos && selectionStart <= endDocPos) || (selectionEnd >= startDocPos && selectionEnd <= endDocPos) || (selectionStart <= startDocPos && selectionEnd >= endDocPos))
				{
					selected = true;
				}
			}
		}
		return selected;
	}
	
	
	
	void doUnCommentSelection()
	{
	
	}
	
	
   boolean hasSelection()
   {
	   int selStart = getSelectionStart();
	   int selEnd = getSelectionEnd();
	   
	   return selEnd > selStart;
   }
	
	
	
   /**
    * Highlights the caret line's blocks to get fresh auto-complete info, then shows, updates or
    * hides the popup.
    */
   private void doAutoComplete(boolean userRequested)
   {
	   // When auto-complete is off, only a user request or an already open popup gets past here.
	   if(!mAutoCompleteActive && !userRequested && mPopup == null)
		   return;

	int caretPos = getCaretPosition();

	SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
	int lineNum = doc.getLineNumberFromCharacterPos(caretPos);

	try
	{
		ArrayList<SyntaxBlock> blocks = doc.calculateCommandBlocks(lineNum, lineNum, true);

		// An empty line that is not part of any block may belong to the
		// previous block if that block is still waiting for a period
		if (!SyntaxHighlightDocument.doBlocksContainLineNumber(blocks, lineNum))
		{
			String lineText = doc.getLineText(lineNum).trim();
			if (lineText.length() == 0)
			{
				for (int i = 0; i < blocks.size(); i++)
				{
					int blockEndLine = blocks.get(i).getEndLine();

					if (blockEndLine + 1 == lineNum)
					{
						String blockLineText = doc.getLineText(blockEndLine);
						blockLineText = blockLineText != null ? blockLineText
							.trim() : null;
						if (!blockLineText.endsWith("."))
						{
							SyntaxBlock b = blocks.get(i);
							blocks.remove(i);
							blocks.add(i, new SyntaxBlock(doc.getStartDocOffset(b
								.getStartLine()), doc.getEndDocOffset(b.getEndLine()),
								b.getStartLine(), lineNum));

							break;
						}

					}

				}
			}
		}

		MasterParseInfo masterParsePanelInfo = doc.highlightSyntaxBlocks(blocks,
			caretPos);

		doAutoComplete(masterParsePanelInfo, userRequested);

	} catch (BadLocationException e)
	{
		e.printStackTrace();
	}

    }
	
	    
   /**
    * Decides between opening a new popup, updating the open one and hiding it; a user request with
    * no level defined falls back to the command list with empty partial text.
    */
   private void doAutoComplete(MasterParseInfo masterParsePanelInfo, boolean userRequested)
   {
	   if(!mAutoCompleteActive && !userRequested && mPopup == null)
		   return;
	    
		AutoCompleteInfo autList = masterParsePanelInfo.getAutoCompleteInfo();
		if(autList.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.undefined && userRequested)
		{
			autList.setAutoCompleteLevel(AUTO_COMPLETE_LEVEL.command);
			masterParsePanelInfo.getAutoCompleteInfo().setPartialTextInfo("", getCaretPosition());
		}
		// The popup goes just under the caret's line: x from the caret, y from the line
		// rectangle's bottom, both converted to screen coordinates.
		Point pt = getPointFromCharPos(getCaretPosition());
		Rectangle r = getLineRectangle(getLineNumberFromCharacterPos(getCaretPosition()));
		pt.y = (int)(r.getY() + r.getHeight());
		SwingUtilities.convertPointToScreen(pt, this);
		
		boolean isEmpty = isEmptyBeforeCaret();
		
		boolean doCursorAll = userRequested && autList.isDoCursorAllForType();
		boolean doAutoLevel = !autList.isDoCursorAllForType() && autList.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.undefined;
		// Without a user request, a blank character before the caret, or the document start, keeps
		// the popup from opening.
		boolean doAuto =  userRequested || !isEmpty;
		
		if(mPopup == null && mAutoCompletePanel == null && doAuto && (doCursorAll || doAutoLevel))
		{
			mAutoCompletePanel = new AutoCompletePanel(getSyntaxMasterPanel(), masterParsePanelInfo.getAutoCompleteInfo(), this);
			
			// A new panel is shown only if it has entries, the partial text is not already the
			// single match, and, unless requested, some entry starts with the partial text;
			// otherwise it is dropped unshown.
			boolean doShow = mAutoCompletePanel.getNumItemsInList() > 0 && !mAutoCompletePanel.isSingleMatchingMatch(autList.getPartialText()) && (userRequested || mAutoCompletePanel.indexOfNameStartingWith(autList.getPartialText()) != -1);
			
			if(doShow)
			{
				// Keys pressed while the list has focus are sent back to this pane by the adapter.
				mAutoCompletePanel.getListControl().addKeyListener(new AutoCompleteKeyAdapter());
	
				mPopup = PopupFactory.getSharedInstance().getPopup(this, mAutoCompletePanel, (int)pt.getX(),
					(int)pt.getY());
				mPopup.show();

			}else
			{
				mAutoCompletePanel = null;
			}
			
		} else if (!doAuto || mAutoCompletePanel == null)
		{
			hideAutoCompletePopup();
		} else
		{
			// An open popup is updated while the partial text still starts some entry and a level
			// is defined; otherwise it closes.
			if (mAutoCompletePanel.indexOfNameStartingWith(autList
				.getPartialText()) != -1
				&& autList.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.undefined)
			{
				mAutoCompletePanel.setAutoCompleteInfo(autList);
				mAutoCompletePanel.getListControl().requestFocusInWindow();
			} else
			{
				hideAutoCompletePopup();
			}
		}

	}

   
   /*
    * Need to do highlighting, but don't want to trigger a caret change that would cause
    * auto complete to pop up.
    */
   void doFullHighlightingWithoutAutoComplete()
   {
	   mIgnoreNextAutoComplete = true;
	   doFullHighlighting();	   
   }
   
   
   
   void doHighlightingWithoutAutoComplete(ArrayList<SyntaxBlock> blocks)
   {
	   mIgnoreNextAutoComplete = true;
	   try
	{
		doFullHighlighting(blocks);
	} catch (BadLocationException e)
	{
		e.printStackTrace();
	}	   
   }
   
   
	/**
	 * True at the document start or when the character before the caret is blank by TextHelper's
	 * test.
	 */
	private boolean isEmptyBeforeCaret()
	{
		boolean isEmpty = true;

		int caretPos = getCaretPosition() - 1;
		if (caretPos >= 0)
		{
			isEmpty = TextHelper.isBlankSpaceChar(getSyntaxHighlightDocument().getCharAt(caretPos));
		}

		return isEmpty;
	}

	/**
	 * Blocks for the whole document are worked out only when something uses them (highlighting,
	 * error display, auto-complete, gutter spans or the navigation pane); otherwise null is passed
	 * on.
	 */
	void doFullHighlighting()
	{
		try
		{
			ArrayList<SyntaxBlock> blocks = null;
			if (isDoCommandBlockCalculation())
				blocks = getSyntaxHighlightDocument().calculateCommandBlocks(0,
					getNumLines() - 1, true);
			doFullHighlighting(blocks);
		} catch (BadLocationException e)
		{
			e.printStackTrace();

		}
	}
	
	/**
	 * One pass in a fixed order: repaint the gutter, highlight and parse the blocks, store the
	 * results, maybe open auto-complete, run the secondary parse for secondary errors and levels,
	 * recompute block line types, then tell the master panel that parsing is done.
	 */
	void doFullHighlighting(ArrayList<SyntaxBlock> blocks) throws BadLocationException
	{	
		mSyntaxMasterPanel.repaintGutter();
		
		int caretPosition = getCaretPosition();

		MasterParseInfo masterParsePanelInfo = getSyntaxHighlightDocument()
			.highlightSyntaxBlocks(blocks, caretPosition);

		processParseMsg(masterParsePanelInfo);

		if (!mIgnoreNextAutoComplete)
			doAutoComplete(masterParsePanelInfo, false);
		
		// Cleared whether or not it was used, so it suppresses exactly one pass.
		mIgnoreNextAutoComplete = false;

		MasterParseInfo masterParseInfo = getSyntaxHighlightDocument().parseSecondaryPass();
		
		processSecondaryParseMsg(masterParseInfo);
		
		updateViewCommandSpanInfo(blocks);

		getSyntaxMasterPanel().processParseCompletedNotification();
		
	}
	   

	
	/**
	 * Listener on the popup's list: letters typed there are inserted at the pane's caret, and
	 * other keys except Up, Down and Enter are re-sent to the pane.
	 */
	private class AutoCompleteKeyAdapter extends KeyAdapter
	{
		public void keyPressed(KeyEvent e)
		{
			e.setSource(SpssSyntaxTextPane.this);

			// Mark the event as already dispatched by the focus manager so it
			// can be redispatched to the text pane
			try
			{
				// The key event is redirected to the text pane by marking it, through reflection
				// on private AWTEvent fields, as already handled by the focus manager and already
				// posted. Otherwise dispatchEvent would send it back through the keyboard focus
				// manager instead of to this component. If either field is missing or closed on the
				// running JVM (Java 17 opens it with --add-opens java.desktop/java.awt=ALL-UNNAMED),
				// the error is printed and the event is still dispatched unmarked.
				Field f = AWTEvent.class
					.getDeclaredField("focusManagerIsDispatching");
				f.setAccessible(true);
				f.set(e, true);

				Field f2 = AWTEvent.class.getDeclaredField("isPosted");
				f2.setAccessible(true);
				f2.set(e, true);

			} catch (NoSuchFieldException nfe)
			{
				nfe.printStackTrace();
			} catch (IllegalAccessException | RuntimeException iae)
			{
				iae.printStackTrace();
			}

			try
			{
				if (Character.isLetter(e.getKeyChar()))
				{
					// Inserting through the document skips replaceSelection, so overtype and bidi
					// handling do not apply to these letters.
					getSyntaxHighlightDocument().insertString(getCaretPosition(), "" + e.getKeyChar(), null);
				} else if (e.getKeyCode() != KeyEvent.VK_UP
					&& e.getKeyCode() != KeyEvent.VK_DOWN
					&& e.getKeyCode() != KeyEvent.VK_ENTER)
					dispatchEvent(e);
			} catch (BadLocationException e1)
			{
				e1.printStackTrace();
			}
		}

	}

	void gotoBookmark(BookmarkInfo bookmarkInfo)
	{
		getBookmarkManager().selectBookmarkLine(bookmarkInfo);
	}
	 
	boolean isDoHighlightParsing()
    {
    	return (isDoHighlight() || isShowErrorHighlighting() || isAutoCompleteActive());
    }
    
    boolean isDoCommandBlockCalculation()
    {
    	return  isDoHighlightParsing() || mSyntaxMasterPanel.getGutterPanel(this).isShowCommandSpans() || mSyntaxMasterPanel.isNavPaneShowing();
    }
    

	/**
	 * Collects the IDs in use on all lines and returns the lowest of 1 to 9 not among them, or -1
	 * when all nine are taken. Example: IDs 1, 2 and 4 in use give 3.
	 */
	int getFreeBookmarkID()
	{
		HashSet<Integer> set = new HashSet<Integer>();
		for(int i = 0; i < getNumLines(); i++)
		{
			ViewInterface view = getViewFromLine(i);
			if(view != null && view.hasBookmark())
			{
				int n = view.getBookmarkInfo().getBookmarkID();
				set.add(n);
			}
		}
		
		int bookmarkID = -1;
		for(int i = 1; i < 10; i++)
		{
			if(!set.contains(i))
			{
				bookmarkID = i;
				break;
			}
		}
		
		return bookmarkID;
	}
	
	/**
	 * Selects from startLine's start to just before endLine's view end, leaving out its line end;
	 * nothing when either line has no view.
	 */
	void selectLines(int startLine, int endLine)
	{
		int startPos = -1;
		int endPos = -1;
		
		
		ViewInterface v = getViewFromLine(startLine);
		if(v != null)
			startPos = v.getStartOffset();
		
		v = getViewFromLine(endLine);
		if(v != null)
			endPos = v.getEndOffset();
		
		if(startPos != -1 && endPos != -1)
		{
			select(startPos, endPos - 1);
		}
	}
	
	/**
	 * Lines are marked EMPTY_VIEW before removal; the removed range ends at endLine's line end,
	 * which stays in the document.
	 */
	void deleteLines(int startLine, int endLine)
	{
		int startDocPos = getSyntaxHighlightDocument().getStartDocOffset(startLine);
		int endPos = getSyntaxHighlightDocument().getEndDocOffset(endLine);
		
		setLineTypesEmpty(new LineRange(startLine, endLine));
		doDelete(startDocPos, endPos);
	}
	
	/**
	 * -1 for either position skips the delete.
	 */
	void doDelete(int startPos, int boundryPos)
	{
		if(startPos != -1 && boundryPos != -1)
		{
			try
			{
				getSyntaxHighlightDocument().remove(startPos, boundryPos - startPos);
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clears error info and line type on every line.
	 */
	void clearViewSyntaxBlockInfo()
	{
		for (int i = 0; i < getSyntaxHighlightDocument().getNumLines(); i++)
		{
			ViewInterface view = getViewFromLine(i);
			view.setLineErrorInfo(null);
			view.clearLineType();
		}
	}
	
	private void setLineTypesEmpty(LineRange range)
	{
		if (range != null)
		{
			int lineNum = range.getStartLine();
			while (lineNum <= range.getEndLine())
			{
				mSyntaxMasterPanel.setLineType(lineNum,
					SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW);
				lineNum++;
			}
		}
	}
	
	
    public void setSelectedBlockID(double selectedBlockID)
    {
        mSelectedBlockID = selectedBlockID;
    }

    public double getSelectedBlockID()
    {
    	return mSelectedBlockID;
    }
    

    /**
     * Delay by document size: 0 ms up to 500 lines, 250 ms up to 1000, else 400 ms. Example: 800
     * lines gives 250. The value is also printed to standard output.
     */
    public int getDefaultTimerSetting()
    {
    	int MAX_LINES_FOR_NO_DELAY = 500;
    	int MAX_LINES_FOR_MIN_DELAY = 1000;
    	int timerSetting  = 400;
    	int numLines = getSyntaxHighlightDocument().getNumLines();
    	
    	if (numLines <= MAX_LINES_FOR_NO_DELAY)
    		timerSetting = 0;
    	else
    		if (numLines <= MAX_LINES_FOR_MIN_DELAY)
    		timerSetting = 250;
    	System.out.println("Timer Setting = " + timerSetting);
    	return timerSetting;
    }
    
    
   
    
    /**
     * Breakpoints and bookmarks are read from the breakpoint and bookmark managers before
     * super.setFont and written back to the line views that exist afterwards.
     */
    @Override
    public void setFont(Font font)
    {
    	 // save breakpoints, reinstate later
    	ArrayList<Integer> breakPoints = null;
    	HashMap<Integer,BookmarkInfo> bookmarks = null;
    	// Saving works only once line views implementing ViewInterface exist; before that nothing
    	// is saved or restored.
    	if(hasViewInterfaces())
    	{
    		breakPoints = getBreakpointManager().getBreakPointLineNums();
        	bookmarks = getBookmarkManager().getBookmarkMap();
    	}
    	
    	
    	super.setFont(font);
    	
    	if(breakPoints != null)
    		setBreakpoints(breakPoints);
    	if(bookmarks != null)
    		restoreBookmarks(bookmarks);
    	
    }

	/**
	 * Only the first line view is checked.
	 */
	private boolean hasViewInterfaces()
	{
		boolean hasViewInterfaces = false; 
		View v = getRootView();
		if(v != null && getLineCount() > 0 && v.getView(0) instanceof ViewInterface)
		{
			hasViewInterfaces = true;
		}
		return hasViewInterfaces;
	}
    
    private void setBreakpoints(ArrayList<Integer> breakpoints)
    {
		for (Integer lineNum : breakpoints)
		{
			ViewInterface view = getViewFromLine(lineNum);
			if(view != null)
				view.setBreakpoint(true);
		}
    }
    
    /**
     * Lines that no longer have a view are skipped.
     */
    private void restoreBookmarks(HashMap<Integer, BookmarkInfo> bookmarks)
    {
		if (bookmarks != null)
		{
			for (int lineNum : bookmarks.keySet())
			{
				ViewInterface view = getViewFromLine(lineNum);
				if (view != null)
					view.setBookmarkInfo(bookmarks.get(lineNum));
			}
		}
    }
    
    /**
	 * Timer that delays the highlighting of changed syntax blocks
	 */
	class MyTimer extends Timer
	{
		/**
		 * Latest changed blocks; the last processChangedSyntaxBlocks call wins.
		 */
		ArrayList<SyntaxBlock> mCommandBlocks;
		
		MyTimer()
		{
			// 400 ms delay, created without a listener; TimerActionListener is added next.
			super(400, null);
			addActionListener(new TimerActionListener());
		}

		/**
		 * Highlights the pending blocks at once and stops the timer; nothing happens when no
		 * blocks were ever given.
		 */
		void fireEventNow()
		{
			
			if(mCommandBlocks != null)
			{
				
				try
				{
					if(mCommandBlocks != null)
					{
						doFullHighlighting(mCommandBlocks);
					}
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
				
				stop();
			}
			
		}
		
		void processChangedSyntaxBlocks(ArrayList<SyntaxBlock> commandBlocks)
		{
			// restart resets the delay, so the pass runs 400 ms after the last change.
			restart();
			mCommandBlocks = commandBlocks;
		}
		
		class TimerActionListener implements ActionListener
		{
			/**
			 * Defers the pass with invokeLater and stops the timer, so it fires once per burst of
			 * changes rather than repeating.
			 */
			public void actionPerformed(ActionEvent e)
			{
				if(mCommandBlocks != null)
				{					
				    SwingUtilities.invokeLater(new Runnable() 
				    {
				    	public void run() 
				    	{
				    		try
							{
				    			if(mCommandBlocks != null)
				    			{
				    				doFullHighlighting(mCommandBlocks);
				    			}
							} catch (BadLocationException e)
							{
								e.printStackTrace();
							}
				    	}
				    });
	
					stop();
				}
				stop();
			}
		}
	}
}
