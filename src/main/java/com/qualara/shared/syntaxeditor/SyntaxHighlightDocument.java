/*
 * Styled Swing document for a command-syntax editor that groups its lines into syntax blocks, then
 * colours and checks them. Unless switched to base-only processing, each insert and removal
 * recomputes the blocks around the change and passes them to the host callback's
 * processBlockChange. Blocks come from calculateAllCommandBlocks; begin-data blocks are then
 * split, and blocks that need a closing command are merged. highlightSyntaxBlocks may first
 * rewrite bidi text. It then parses each block line by line through parseLine, sharing bracket,
 * subcommand and parameter state in a PreviousParseInfo, and gathers errors and autocomplete data
 * in a MasterParseInfo. parseSecondaryPass tracks how block commands nest across the whole
 * document.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class SyntaxHighlightDocument extends DefaultStyledDocument {
    private static String PARSE_CHARS = "${}()[]=/\'\"";
    /**
     * When a line's first character is one of these, stripIndentChar drops it before the command
     * name is matched, and bidiDisplaySyntaxBlocks starts its kept prefix after it.
     */
    private static String INDENTATION_CHARS = "+.-";
    private String fontName = DEFAULT_FONT_FAMILY;
    public static final String MULTI_LINE_COMMENT_END = "*/";
    public static final String MULTI_LINE_COMMENT_START = "/*";
    public static final String DEFAULT_FONT_FAMILY = "Arial";
    public static final int DEFAULT_FONT_SIZE = 12;
    /**
     * These shared static attribute sets are the starting styles. Each instance points its own
     * style fields at these same objects, so the font and colour setters further down change them
     * for every document that still uses them.
     */
    public static final SimpleAttributeSet DEFAULT_NORMAL = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_COMMENT = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_STRING = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_QUOTE = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_PARAMETER = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_COMMAND = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_SUBCOMMAND_KEYWORD = new SimpleAttributeSet();
    public static final SimpleAttributeSet DEFAULT_ENUM_KEYWORD = new SimpleAttributeSet();
    /**
     * Assigned in the static block below, because the error sets need more than a bare constructor
     * call.
     */
    public static final SimpleAttributeSet DEFAULT_ERROR;
    public static final SimpleAttributeSet BOLD_ERROR;
    public static final SimpleAttributeSet PARENS_ERROR;
    /**
     * Per-instance style sets. mySetCharacterAttributes and replaceCharacterAttributes compare
     * them by identity (==) to decide whether the error or highlight switches allow a write.
     * Replacing one with an equal but different object would change which switch applies to it.
     */
    private MutableAttributeSet errorWithinCommand;
    private MutableAttributeSet errorRegFont;
    private MutableAttributeSet errorWithinBoldFont;
    private MutableAttributeSet normal;
    private MutableAttributeSet comment;
    private MutableAttributeSet command;
    private MutableAttributeSet parameterKey;
    private MutableAttributeSet subCommand;
    private MutableAttributeSet enumKeyword;
    private MutableAttributeSet quote;
    /**
     * mDoHighlight gates ordinary styling and mShowErrors gates error styling and most error
     * reports. Both start true in the constructors.
     */
    private boolean mDoHighlight;
    private boolean mShowErrors;
    /**
     * parseLine flags lines longer than this as too long and does not parse them. A line of
     * exactly 251 characters is still parsed.
     */
    private static int MAX_CHARS_IN_LINE = 251;
    /**
     * When set, insertString and remove skip the pre-change notification and block recalculation,
     * and processChangedLines does nothing.
     */
    private boolean mDoOnlyBaseDocProcessing;
    /**
     * Raised only while bidiDisplaySyntaxBlocks edits the cursor line one character at a time. It
     * makes those nested insertString and remove calls act as plain document edits with no block
     * recalculation.
     */
    private boolean mDoOnlyBaseDocProcessingForBidi;
    private SyntaxHighlightDocCallback mSyntaxHighlightDocCallback;
    private PreDocChangeNotification mPreDocChangeNotification;
    private SyntaxCommandMaster mSyntaxCommandMaster;
    /**
     * Word separators are whitespace, '+', parentheses, '=' and square brackets. splitText uses
     * the same pattern written inline, so both must change together.
     */
    public static final String SPLIT_STRING = "[\\s\\+\\(\\)\\=\\]\\[]";
    /**
     * Base text direction codes, compared with the direction the text pane reports.
     * resolvedDirection returns only RTL_BTD or LTR_BTD, never CONTEXTUAL_BTD.
     */
    public static final int CONTEXTUAL_BTD = 0;
    public static final int RTL_BTD = 1;
    public static final int LTR_BTD = 2;
    /**
     * Directional mark characters that bidiDisplaySyntaxBlocks inserts. removeBidiMarks deletes
     * these five, and parseLine skips them so they never count as syntax.
     */
    public static final char Bidi_RLM = '\u200f';
    public static final char Bidi_LRM = 8206;
    public static final char Bidi_LRE = 8234;
    public static final char Bidi_RLE = 8235;
    public static final char Bidi_PDF = 8236;
    private String mLastEncodingSetting = null;
    /**
     * Visibility of the line being parsed, or null between lines. highlightSyntaxBlocks sets it
     * for each line, and mySetCharacterAttributes clears it for the duration of a write and then
     * restores it.
     */
    private Boolean mIsLineVisibleInTextArea = null;
    /**
     * Text kept only for callers of getInitialText. copy() puts the source's full text here
     * instead of inserting it into the copy's content.
     */
    private String mInitialText = "";

    static {
        // Every set gets the same default family; DEFAULT_NORMAL gets no attributes here.
        // Color.RED.brighter().brighter() stays pure red, because brighter only scales channels
        // above zero and red is already at 255.
        StyleConstants.setForeground(DEFAULT_QUOTE, Color.ORANGE);
        StyleConstants.setFontFamily(DEFAULT_QUOTE, "Arial");
        DEFAULT_ERROR = new SimpleAttributeSet();
        StyleConstants.setForeground(DEFAULT_ERROR, Color.RED.brighter().brighter());
        StyleConstants.setFontFamily(DEFAULT_ERROR, "Arial");
        PARENS_ERROR = new SimpleAttributeSet();
        StyleConstants.setForeground(PARENS_ERROR, Color.RED.brighter().brighter());
        StyleConstants.setFontFamily(PARENS_ERROR, "Arial");
        StyleConstants.setBold(PARENS_ERROR, false);
        BOLD_ERROR = new SimpleAttributeSet();
        StyleConstants.setForeground(BOLD_ERROR, Color.RED.brighter().brighter());
        StyleConstants.setFontFamily(BOLD_ERROR, "Arial");
        StyleConstants.setBold(BOLD_ERROR, true);
        StyleConstants.setForeground(DEFAULT_COMMENT, new Color(153, 153, 153));
        StyleConstants.setFontFamily(DEFAULT_COMMENT, "Arial");
        StyleConstants.setForeground(DEFAULT_STRING, new Color(0, 100, 0));
        StyleConstants.setFontFamily(DEFAULT_STRING, "Arial");
        StyleConstants.setForeground(DEFAULT_COMMAND, new Color(0, 0, 128));
        StyleConstants.setBold(DEFAULT_COMMAND, true);
        StyleConstants.setFontFamily(DEFAULT_COMMAND, "Arial");
        StyleConstants.setForeground(DEFAULT_PARAMETER, new Color(128, 0, 128));
        StyleConstants.setBold(DEFAULT_PARAMETER, false);
        StyleConstants.setFontFamily(DEFAULT_PARAMETER, "Arial");
        StyleConstants.setForeground(DEFAULT_SUBCOMMAND_KEYWORD, new Color(0, 128, 0));
        StyleConstants.setBold(DEFAULT_SUBCOMMAND_KEYWORD, false);
        StyleConstants.setFontFamily(DEFAULT_SUBCOMMAND_KEYWORD, "Arial");
        StyleConstants.setForeground(DEFAULT_ENUM_KEYWORD, new Color(248, 152, 29));
        StyleConstants.setBold(DEFAULT_ENUM_KEYWORD, false);
        StyleConstants.setFontFamily(DEFAULT_ENUM_KEYWORD, "Arial");
    }

    /**
     * Creates a document with no callback. insertString, remove and most parsing methods call
     * mSyntaxHighlightDocCallback without a null check, so setSyntaxHighlightDocCallback must run
     * before any text change in normal mode. The "__EndOfLine__" property is the key Swing's
     * editor kits read for the line separator written on save.
     */
    public SyntaxHighlightDocument() {
        this.errorWithinCommand = PARENS_ERROR;
        this.errorRegFont = DEFAULT_ERROR;
        this.errorWithinBoldFont = BOLD_ERROR;
        this.normal = DEFAULT_NORMAL;
        this.comment = DEFAULT_COMMENT;
        this.command = DEFAULT_COMMAND;
        this.parameterKey = DEFAULT_PARAMETER;
        this.subCommand = DEFAULT_SUBCOMMAND_KEYWORD;
        this.enumKeyword = DEFAULT_ENUM_KEYWORD;
        this.quote = DEFAULT_QUOTE;
        this.mDoHighlight = true;
        this.mShowErrors = true;
        this.mDoOnlyBaseDocProcessing = false;
        this.mDoOnlyBaseDocProcessingForBidi = false;
        this.mSyntaxCommandMaster = new SyntaxCommandMaster();
        this.putProperty("__EndOfLine__", "\n");
    }

    /**
     * A null or empty command list is replaced by a fresh empty list, so the command master always
     * receives a list.
     */
    public SyntaxHighlightDocument(SyntaxHighlightDocCallback syntaxHighlightDocCallback, ArrayList<SyntaxCommand> syntaxCommands) {
        this.errorWithinCommand = PARENS_ERROR;
        this.errorRegFont = DEFAULT_ERROR;
        this.errorWithinBoldFont = BOLD_ERROR;
        this.normal = DEFAULT_NORMAL;
        this.comment = DEFAULT_COMMENT;
        this.command = DEFAULT_COMMAND;
        this.parameterKey = DEFAULT_PARAMETER;
        this.subCommand = DEFAULT_SUBCOMMAND_KEYWORD;
        this.enumKeyword = DEFAULT_ENUM_KEYWORD;
        this.quote = DEFAULT_QUOTE;
        this.mDoHighlight = true;
        this.mShowErrors = true;
        this.mDoOnlyBaseDocProcessing = false;
        this.mDoOnlyBaseDocProcessingForBidi = false;
        this.mSyntaxCommandMaster = new SyntaxCommandMaster();
        this.mSyntaxHighlightDocCallback = syntaxHighlightDocCallback;
        this.putProperty("__EndOfLine__", "\n");
        if (syntaxCommands == null || syntaxCommands.size() <= 0) {
            syntaxCommands = new ArrayList();
        }

        this.setSyntaxCommands((ArrayList) syntaxCommands);
    }

    /**
     * The copy receives only the command list and the text, and the text is stored as initial
     * text, not as content. The copy's content stays empty and it has no callback until one is
     * set.
     */
    public SyntaxHighlightDocument copy() {
        SyntaxHighlightDocument shd = new SyntaxHighlightDocument(null, this.getSyntaxCommands());
        shd.setInitialText(this.getAllText());
        return shd;
    }

    public synchronized void setSyntaxHighlightDocCallback(SyntaxHighlightDocCallback syntaxHighlightDocCallback) {
        this.mSyntaxHighlightDocCallback = syntaxHighlightDocCallback;
    }

    /**
     * This hook is told of each insert and removal before it happens, but not in either base-only
     * mode.
     */
    void setPreNotificationCallback(PreDocChangeNotification callback) {
        this.mPreDocChangeNotification = callback;
    }

    public void setSyntaxCommands(ArrayList<SyntaxCommand> commands) {
        this.mSyntaxCommandMaster.setSyntaxCommandinfo(commands);
    }

    public ArrayList<SyntaxCommand> getSyntaxCommands() {
        return this.mSyntaxCommandMaster.getSyntaxCommands();
    }

    public SyntaxCommandMaster getSyntaxCommandMaster() {
        return this.mSyntaxCommandMaster;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (!this.mDoOnlyBaseDocProcessing && !this.mDoOnlyBaseDocProcessingForBidi) {
            if (this.mPreDocChangeNotification != null) {
                this.mPreDocChangeNotification.preInsertNotification(offset, str);
            }

            // Only the start line is known before the text exists, so it serves as both ends of
            // the pre-change lookup.
            int startLineNum = this.getDefaultRootElement().getElementIndex(offset);
            int endLineNum = startLineNum;
            ArrayList oldBlocks = null;
            boolean doCommandCalc = this.mSyntaxHighlightDocCallback.isDoCommandBlockCalculation();
            SyntaxBlock currBlock;
            if (doCommandCalc) {
                // Passing true for getExtraBlocks also pulls in the neighbouring blocks. A change
                // that joins or splits blocks then still covers the old extent of its neighbours.
                oldBlocks = this.calculateCommandBlocks(startLineNum, endLineNum, true);
            }

            super.insertString(offset, str, attr);
            // The callback sees the inserted string after the base insert, whether or not block
            // calculation is on.
            this.mSyntaxHighlightDocCallback.preprocessBlockChange(str);
            if (doCommandCalc) {
                // Line indexes are read again after the insertion, because inserted newlines move
                // the line that holds the end offset.
                startLineNum = this.getDefaultRootElement().getElementIndex(offset);
                endLineNum = this.getDefaultRootElement().getElementIndex(offset + str.length());
                if (oldBlocks != null && oldBlocks.size() > 0) {
                    currBlock = (SyntaxBlock) oldBlocks.get(0);
                    startLineNum = Math.min(startLineNum, currBlock.getStartLine());
                    currBlock = (SyntaxBlock) oldBlocks.get(oldBlocks.size() - 1);
                    endLineNum = Math.max(endLineNum, currBlock.getEndLine());
                }

                this.processChangedLines(startLineNum, endLineNum);
            }
        } else {
            super.insertString(offset, str, attr);
        }

    }

    /**
     * Works like insertString but without the preprocessBlockChange step. The old blocks are
     * captured before the removal, so a block that loses its closing '.' or blank line and runs
     * into the next one is still reprocessed over its old extent.
     */
    public void remove(int offset, int len) throws BadLocationException {
        if (!this.mDoOnlyBaseDocProcessing && !this.mDoOnlyBaseDocProcessingForBidi) {
            if (this.mPreDocChangeNotification != null) {
                this.mPreDocChangeNotification.preRemoveNotification(offset, len);
            }

            int startLineNum = this.getDefaultRootElement().getElementIndex(offset);
            int endLineNum = startLineNum;
            ArrayList oldBlocks = null;
            boolean doCommandCalc = this.mSyntaxHighlightDocCallback.isDoCommandBlockCalculation();
            SyntaxBlock currBlock;
            if (doCommandCalc) {
                oldBlocks = this.calculateCommandBlocks(startLineNum, endLineNum, true);
            }

            super.remove(offset, len);
            if (doCommandCalc) {
                startLineNum = this.getDefaultRootElement().getElementIndex(offset);
                // After the removal, offset + len no longer points at the removed text. The line
                // found there only widens the span, and the old block lines widen it further.
                endLineNum = this.getDefaultRootElement().getElementIndex(offset + len);
                if (oldBlocks != null && oldBlocks.size() > 0) {
                    currBlock = (SyntaxBlock) oldBlocks.get(0);
                    startLineNum = Math.min(startLineNum, currBlock.getStartLine());
                    currBlock = (SyntaxBlock) oldBlocks.get(oldBlocks.size() - 1);
                    endLineNum = Math.max(endLineNum, currBlock.getEndLine());
                }

                this.processChangedLines(startLineNum, endLineNum);
            }
        } else {
            super.remove(offset, len);
        }

    }

    public void setDoOnlyBaseDocProcessing(boolean doOnlyBaseDocProcessing) {
        this.mDoOnlyBaseDocProcessing = doOnlyBaseDocProcessing;
    }

    public boolean isDoOnlyBaseDocProcessing() {
        return this.mDoOnlyBaseDocProcessing;
    }

    /**
     * Uses the local getText, which returns null instead of throwing when the range is bad.
     */
    public String getAllText() {
        return this.getText(0, this.getLength());
    }

    public String getPostfixSaveText() {
        return this.mSyntaxHighlightDocCallback.getPostfixSaveText();
    }

    /**
     * Converts a character range to the lines it touches. The end line comes from startOffset +
     * length, so a zero length still covers the start line.
     */
    public synchronized void processChanged(int startOffset, int length) throws BadLocationException {
        int startLineNum = this.getDefaultRootElement().getElementIndex(startOffset);
        int endLineNum = this.getDefaultRootElement().getElementIndex(startOffset + length);
        this.processChangedLines(startLineNum, endLineNum);
    }

    /**
     * Checks only mDoOnlyBaseDocProcessing, not the bidi flag. insertString and remove already
     * skip this call in either base-only mode.
     */
    synchronized void processChangedLines(int startLineNum, int endLineNum) {
        if (!this.mDoOnlyBaseDocProcessing) {
            ArrayList blocksToUpdate = this.calculateCommandBlocks(startLineNum, endLineNum, true);
            this.mSyntaxHighlightDocCallback.processBlockChange(blocksToUpdate);
        }

    }

    public synchronized MasterParseInfo highlightAllLines() throws BadLocationException {
        return this.highlightLines(0, this.getNumLines() - 1, -1);
    }

    /**
     * When the callback turns block calculation off, the lines are reset to normal style and null
     * is returned instead of parse info.
     */
    synchronized MasterParseInfo highlightLines(int startLineNum, int endLineNum, int autocompleteCurPos) throws BadLocationException {
        MasterParseInfo pi = null;
        if (this.mSyntaxHighlightDocCallback.isDoCommandBlockCalculation()) {
            ArrayList<SyntaxBlock> blocks = this.calculateCommandBlocks(startLineNum, endLineNum, true);
            pi = this.highlightSyntaxBlocks(blocks, autocompleteCurPos);
        } else {
            this.replaceCharacterAttributes(this.getStartDocOffset(startLineNum), this.getEndDocOffset(endLineNum), this.normal);
        }

        return pi;
    }

    /**
     * Rewrites lines that contain bidi characters or marks so they display in a stable order. The
     * prefix (indent character, command name or comment '*', plus blanks) is kept without marks,
     * and the rest is re-emitted with marks chosen by the pane's base direction. currOffsetChange
     * carries the total length change forward, so each later block's start offset still points at
     * its text. Lines the callback reports as hidden are left untouched.
     */
    public void bidiDisplaySyntaxBlocks(ArrayList<SyntaxBlock> blocks, int autoCompleteCurPos) throws BadLocationException {
        // For commands outside apostropheNameCommands, these separators end a bidi run. A quote
        // among them also opens quoted-text handling through getEndQuotePosition.
        List<String> notApostropheNameCmdList = Arrays.asList(" ", "+", "-", "*", "=", "/", "\\", "~", "(", ")", "<", ">", "'", "\"");
        // Commands whose argument is free text. An unquoted argument of one of these is embedded
        // as a single run instead of being scanned character by character.
        List<String> apostropheNameCommands = Arrays.asList("COMMENT", "TITLE", "SUBTITLE", "FILE LABEL", "DATASET NAME");
        int autoCompleteLineNum = 0;
        if (autoCompleteCurPos >= 0) {
            autoCompleteLineNum = this.getLineNumberFromCharacterPos(autoCompleteCurPos);
        }

        int currOffsetChange = 0;

        for (int blockIndex = 0; blockIndex < blocks.size(); ++blockIndex) {
            SyntaxBlock currBlock = blocks.get(blockIndex);
            int startOffset = currBlock.getStartDocOffset() + currOffsetChange;
            int startLineNum = currBlock.getStartLine();
            int endLineNum = currBlock.getEndLine();
            String lineText = this.getLineText(startLineNum);
            // Commands are detected on text with the marks removed, so a name broken up by earlier
            // marks is still found. startOffset already includes the length changes of earlier
            // blocks.
            CommandParseInfo commandInfo = this.findCommandForLineText(startLineNum, removeBidiMarks(lineText), startOffset);
            // command / comment state of the block, carried over to the following lines
            boolean isBlockCommand = commandInfo != null;
            boolean isBlockComment = !isBlockCommand && lineText != null && isComment(removeBidiMarks(lineText));
            // The base direction is read once per block from the pane and used for every line in
            // it.
            int lastBTD = SpssSyntaxTextPane.getBTD();
            boolean isCommandLine = isBlockCommand;
            boolean isCommentLine = isBlockComment;
            String blockCommandName = isCommandLine ? commandInfo.getCommandText() : null;
            String commandName = blockCommandName;

            int stripCharPos;
            // The kept prefix starts with one indent character, if the line has one, and then runs
            // through the command name or up to and including the first '*' of a comment.
            boolean stripLeading = lineText.length() > 0 && this.isIndentationChar(lineText.charAt(0));
            if (stripLeading) {
                stripCharPos = 1;
            } else {
                stripCharPos = 0;
            }

            if (isCommandLine) {
                stripCharPos += commandInfo.getLength();
            } else if (isCommentLine) {
                stripCharPos = lineText.indexOf("*") + 1;
            }

            for (int lineNum = startLineNum; lineNum <= endLineNum; ++lineNum) {
                if (this.mSyntaxHighlightDocCallback.isLineVisible(lineNum)) {
                    StringBuffer newLineText = new StringBuffer();
                    // Each later line re-detects its own command. A line that is neither a command
                    // nor a comment inherits the block's command name and is handled as that
                    // command's continuation. Comment detection on later lines only happens while
                    // no command has been seen in the block, and once a comment line appears,
                    // every later line is treated as comment.
                    if (lineNum != startLineNum) {
                        lineText = this.getLineText(lineNum);
                        CommandParseInfo lineCommandInfo = this.findCommandForLineText(lineNum, removeBidiMarks(lineText), this.convertToDocOffset(lineNum, 0));
                        isCommandLine = lineCommandInfo != null;
                        isCommentLine = !isBlockCommand && lineText != null && isComment(removeBidiMarks(lineText));
                        commandName = isCommandLine ? lineCommandInfo.getCommandText() : null;
                        stripLeading = lineText.length() > 0 && this.isIndentationChar(lineText.charAt(0));
                        if (stripLeading) {
                            stripCharPos = 1;
                        } else {
                            stripCharPos = 0;
                        }

                        if (isCommandLine) {
                            isBlockCommand = true;
                            blockCommandName = commandName;
                            stripCharPos += lineCommandInfo.getLength();
                        } else if (isBlockCommand && !isCommentLine) {
                            isCommandLine = true;
                            commandName = blockCommandName;
                        }

                        if (isCommentLine) {
                            isBlockComment = true;
                            stripCharPos = lineText.indexOf("*") + 1;
                        } else {
                            isCommentLine = isBlockComment;
                        }
                    }

                    // Lines with neither bidi characters nor marks are skipped entirely, so plain
                    // text causes no edits.
                    if (hasBidiChar(lineText) || hasBidiMarks(lineText)) {
                        if (isCommandLine || isCommentLine) {
                            // The kept prefix grows over the blanks and marks that follow it.
                            // getNextNonBlankChar returns -1 when only blanks remain, which fails
                            // the > test and leaves the prefix unchanged.
                            int nextChar = getNextNonBlankChar(lineText, stripCharPos);
                            if (nextChar > stripCharPos) {
                                stripCharPos = nextChar;
                            }
                        }

                        // Old marks are stripped from both parts before new ones are added, so
                        // running this pass again does not pile up marks.
                        newLineText.append(removeBidiMarks(lineText.substring(0, stripCharPos)));
                        String restText = removeBidiMarks(lineText.substring(stripCharPos));
                        // Text that is not a command, such as comments and lines outside a
                        // command. Under an RTL base direction it gets a leading Bidi_RLE if it is
                        // a comment or if isUncompleteCommand rejects it. For example, "ab cd"
                        // passes isUncompleteCommand and gets no mark.
                        if (!isCommandLine) {
                            int textDirection = lastBTD == CONTEXTUAL_BTD ? resolvedDirection(lineText) : lastBTD;
                            String trailerBidiForField = "";
                            if (lastBTD == RTL_BTD && (isCommentLine || !isUncompleteCommand(restText))) {
                                trailerBidiForField = "" + Bidi_RLE;
                            }

                            newLineText.append(trailerBidiForField + restText);
                        } else if (!hasBidiChar(restText) && (!hasQuotes(restText) && !apostropheNameCommands.contains(commandName) || lastBTD == LTR_BTD)) {
                            newLineText.append(restText);
                        } else if (apostropheNameCommands.contains(commandName) && !hasQuotes(restText)) {
                            int textDirection = lastBTD == CONTEXTUAL_BTD ? resolvedDirection(restText) : lastBTD;
                            String trailerBidiForField = "";
                            if (lastBTD == RTL_BTD) {
                                trailerBidiForField = "" + Bidi_RLE;
                            }

                            newLineText.append(trailerBidiForField + restText);
                        } else {
                            // This path scans character by character. After a run of bidi
                            // characters, a Bidi_LRM goes before the next separator so the
                            // separator stays on the left-to-right side.
                            boolean prevWasBidi = false;

                            for (int charPos = 0; charPos < restText.length(); ++charPos) {
                                char currChar = restText.charAt(charPos);
                                if (isBidiChar(currChar)) {
                                    prevWasBidi = true;
                                    newLineText.append(currChar);
                                } else if (isLatinChar(currChar)) {
                                    prevWasBidi = false;
                                    newLineText.append(currChar);
                                } else if (notApostropheNameCmdList.contains("" + currChar)) {
                                    String trailerBidiForField = "";
                                    if (prevWasBidi) {
                                        trailerBidiForField = "" + Bidi_LRM;
                                    }

                                    newLineText.append(trailerBidiForField + currChar);
                                    prevWasBidi = false;
                                    // getEndQuotePosition finds an end only when currChar is a
                                    // quote. For any other separator it returns -1, and the
                                    // inline-comment check below runs instead.
                                    int endQuotePos = getEndQuotePosition(restText, charPos);
                                    if (endQuotePos > charPos) {
                                        String quotedText = restText.substring(charPos + 1, endQuotePos);
                                        // quoted paths are kept left to right, with marks after bidi parts
                                        String slash = quotedText.indexOf('\\') >= 0 ? "\\" : quotedText.indexOf('/') >= 0 ? "/" : null;
                                        int quotedTextDirection;
                                        if (slash != null) {
                                            quotedTextDirection = LTR_BTD;
                                            StringBuffer pathText = new StringBuffer();
                                            String remainingText = quotedText;

                                            int index;
                                            // Each segment before a slash gets a Bidi_LRM after it
                                            // when it holds bidi characters, and a Bidi_LRM goes
                                            // before the last dot. For segments "dir", B and
                                            // "name.ext", where B holds bidi characters, the
                                            // result is dir/B, LRM, /name, LRM, .ext. A slash at
                                            // index 0 stops the loop at once, because the test
                                            // needs index > 0.
                                            for (; (index = remainingText.indexOf(slash)) > 0; remainingText = remainingText.substring(index + 1)) {
                                                String part = remainingText.substring(0, index);
                                                pathText.append(part + (hasBidiChar(part) ? "" + Bidi_LRM : "") + slash);
                                                if (index == remainingText.length() - 1) {
                                                    remainingText = "";
                                                    break;
                                                }
                                            }

                                            pathText.append(remainingText);
                                            quotedText = pathText.toString();
                                            int lastDot = quotedText.lastIndexOf('.');
                                            // lastDot > 0 leaves a leading dot alone, so a name
                                            // that starts with '.' gets no mark before it.
                                            if (lastDot > 0) {
                                                quotedText = quotedText.substring(0, lastDot) + Bidi_LRM + quotedText.substring(lastDot);
                                            }
                                        } else {
                                            quotedTextDirection = lastBTD == CONTEXTUAL_BTD ? resolvedDirection(quotedText) : lastBTD;
                                        }

                                        // RTL quoted text is embedded between Bidi_RLE and
                                        // Bidi_PDF, with a Bidi_LRM after the closing quote.
                                        // currChar can serve as the closing quote because
                                        // getEndQuotePosition only matches the same quote
                                        // character.
                                        if (quotedTextDirection == RTL_BTD) {
                                            newLineText.append(Bidi_RLE + quotedText + Bidi_PDF + currChar + Bidi_LRM);
                                        } else {
                                            newLineText.append(quotedText + currChar);
                                        }

                                        charPos = endQuotePos;
                                    } else if (charPos < restText.length() - 1 && restText.substring(charPos, charPos + 2).equals(MULTI_LINE_COMMENT_START)) {
                                        newLineText.append(restText.charAt(charPos + 1));
                                        int nextCommentOffset = restText.indexOf(MULTI_LINE_COMMENT_END, charPos + 2);
                                        if (nextCommentOffset < 0) {
                                            nextCommentOffset = restText.length();
                                        }

                                        String commentText = restText.substring(charPos + 2, nextCommentOffset);
                                        int commentDirection = lastBTD == CONTEXTUAL_BTD ? resolvedDirection(commentText) : lastBTD;
                                        if (commentDirection == RTL_BTD) {
                                            newLineText.append(Bidi_RLE + commentText + (nextCommentOffset < restText.length() ? Bidi_PDF + MULTI_LINE_COMMENT_END + Bidi_LRM : ""));
                                        } else {
                                            newLineText.append(commentText + (nextCommentOffset < restText.length() ? MULTI_LINE_COMMENT_END : ""));
                                        }

                                        charPos = nextCommentOffset + (nextCommentOffset < restText.length() ? 1 : 0);
                                    }
                                } else {
                                    newLineText.append(currChar);
                                }
                            }
                        }

                        // The line's length change is added even when the text did not change; the
                        // change is then 0.
                        String newText = newLineText.toString();
                        currOffsetChange += newText.length() - lineText.length();
                        if (!newText.equals(lineText)) {
                            // Any line other than the cursor line is replaced whole and given
                            // normal attributes.
                            if (lineNum != autoCompleteLineNum) {
                                this.replace(this.convertToDocOffset(lineNum, 0), lineText.length(), newText, this.normal);
                            } else {
                                // edit the line under the cursor char by char so the caret keeps its place
                                this.mDoOnlyBaseDocProcessingForBidi = true;
                                int docOffset = this.convertToDocOffset(lineNum, 0);
                                int docCharPos = 0;
                                String docText = this.getLineText(lineNum);
                                int newTextCharPos = 0;

                                // Walks both strings in step. Marks that differ are swapped, a
                                // mark only in the document is removed, a mark only in the new
                                // text is inserted, and a document blank is overwritten by the new
                                // character. Other characters are taken as already equal and left
                                // untouched.
                                while (newTextCharPos < newText.length() && docCharPos < docText.length()) {
                                    char currChar = docText.charAt(docCharPos);
                                    char newChar = newText.charAt(newTextCharPos);
                                    if (isBidiMark(currChar) && isBidiMark(newChar)) {
                                        if (currChar != newChar) {
                                            this.replace(docOffset + docCharPos, 1, "" + newChar, null);
                                        }
                                    } else if (isBidiMark(currChar)) {
                                        this.remove(docOffset + docCharPos, 1);
                                    } else if (isBidiMark(newChar)) {
                                        this.insertString(docOffset + docCharPos, "" + newChar, null);
                                    } else if (currChar == ' ') {
                                        this.replace(docOffset + docCharPos, 1, "" + newChar, null);
                                    }

                                    ++docCharPos;
                                    // docText is read again after every step, because each
                                    // one-character edit changes the line.
                                    docText = this.getLineText(lineNum);
                                    ++newTextCharPos;
                                }

                                // Whatever remains of the new text is inserted at the stop point,
                                // or whatever remains of the line is removed.
                                if (newTextCharPos < newText.length()) {
                                    this.insertString(docOffset + docCharPos, newText.substring(newTextCharPos), null);
                                } else if (docCharPos < docText.length()) {
                                    this.remove(docOffset + docCharPos, docText.length() - docCharPos);
                                }

                                this.mDoOnlyBaseDocProcessingForBidi = false;
                            }
                        }
                    }
                }
            }

            // The block's end offset is set to its old end plus the total length change
            // accumulated so far.
            currBlock.updateStartEndPos(startOffset, currBlock.getEndDocOffset() + currOffsetChange);
        }

    }

    public static boolean hasBidiChar(String line) {
        return line.matches(".*[\u05d0-\u065f\u066a-\u06ef\u06fa-\u07ff\ufb1d-\ufdff\ufe70-\ufefc].*");
    }

    public static boolean isBidiChar(char c) {
        String aChar = c + "";
        return hasBidiChar(aChar);
    }

    public static boolean hasLatinChar(String line) {
        return line.matches(".*[A-Za-z].*");
    }

    public static boolean isLatinChar(char c) {
        String aChar = c + "";
        return hasLatinChar(aChar);
    }

    public static boolean hasBidiMarks(String line) {
        return line.matches(".*[\u200e\u200f\u202a\u202b\u202c].*");
    }

    public static boolean isBidiMark(char c) {
        String aChar = c + "";
        return hasBidiMarks(aChar);
    }

    public static boolean hasQuotes(String line) {
        return line.matches(".*['|\"].+['|\"].*");
    }

    public static boolean isUncompleteCommand(String txt) {
        return txt.matches("^\\s?[A-Za-z]*(\\s+[A-Za-z]*\\s*)?$");
    }

    public static boolean isComment(String txt) {
        return txt.matches("^\\s*[*]+.*$");
    }

    public static int getEndQuotePosition(String txt, int startPos) {
        char quoteChar = txt.charAt(startPos);
        if ((quoteChar == '\'' || quoteChar == '"') && startPos <= txt.length() - 1) {
            int endPos = txt.indexOf(quoteChar, startPos + 1);
            return endPos > 0 ? endPos : -1;
        } else {
            return -1;
        }
    }

    public static String removeBidiMarks(String line) {
        if (line != null && line.length() != 0) {
            line = line.replaceAll(Bidi_LRM + "", "");
            line = line.replaceAll(Bidi_RLM + "", "");
            line = line.replaceAll(Bidi_LRE + "", "");
            line = line.replaceAll(Bidi_RLE + "", "");
            line = line.replaceAll(Bidi_PDF + "", "");
            return line;
        } else {
            return line;
        }
    }

    public static String stripBidiMarks(String line) {
        if (line != null && line.length() != 0) {
            line = line.replaceAll("^[" + Bidi_LRM + "|" + Bidi_RLM + "|" + Bidi_LRE + "|" + Bidi_RLE + "|" + Bidi_PDF + "]+(.*)", "$1");
            return line;
        } else {
            return line;
        }
    }

    public static int resolvedDirection(String text) {
        // right to left when the first strong character is a bidi one
        boolean isRightToLeft = text.matches("^([^A-Za-z\u05d0-\u065f\u066a-\u06ef\u06fa-\u07ff\ufb1d-\ufdff\ufe70-\ufefc])*([\u05d0-\u065f\u066a-\u06ef\u06fa-\u07ff\ufb1d-\ufdff\ufe70-\ufefc])+?.*");
        return isRightToLeft ? RTL_BTD : LTR_BTD;
    }

    public static int getNextNonBlankChar(String line, int startAt) {
        int offset = startAt;

        while(offset < line.length()) {
            char c = line.charAt(offset);
            if (!isBidiMark(c) && !TextHelper.isBlankSpaceChar(c)) {
                break;
            }

            ++offset;
        }

        return offset < line.length() ? offset : -1;
    }

    public synchronized MasterParseInfo highlightSyntaxBlocks(ArrayList<SyntaxBlock> blocks, int curPos) throws BadLocationException {
        return this.highlightSyntaxBlocks(blocks, curPos, false);
    }

    /**
     * Returns a fresh MasterParseInfo for the given blocks. With parsing on, each block in turn
     * gets the command-name cursor test, command styling, a parse of its first line after the
     * name, a parse of each later line, and closing-command styling. With errors shown, unclosed
     * brackets, unsupported commands, a missing period and a missing end command are then
     * reported, and the name turns to error style if the block has any error. With parsing off,
     * the span from the first block to the last is reset to normal.
     */
    synchronized MasterParseInfo highlightSyntaxBlocks(ArrayList<SyntaxBlock> blocks, int curPos, boolean bIsProcessOpenDoc) throws BadLocationException {
        MasterParseInfo mParseInfo = new MasterParseInfo();
        boolean doHighlightParsing = this.mSyntaxHighlightDocCallback.isDoHighlightParsing();
        // The bidi rewrite runs before any parsing, so the offsets used below refer to the
        // rewritten text. It is skipped while a document is being opened.
        if (blocks != null && SpssSyntaxTextPane.isBidiEnabled() && !this.mSyntaxHighlightDocCallback.isInProcessOpenDoc() && !bIsProcessOpenDoc) {
            this.bidiDisplaySyntaxBlocks(blocks, curPos);
        }

        if (doHighlightParsing) {
            String pendingEndCommandID = null;
            for (int i = 0; i < blocks.size(); ++i) {
                this.mIsLineVisibleInTextArea = false;
                SyntaxBlock currBlock = blocks.get(i);
                // Once a block claims the cursor as a command-name position, curPos becomes -1, so
                // later blocks skip this test and parseLine receives -1.
                if ((curPos >= currBlock.getStartDocOffset() && curPos <= currBlock.getEndDocOffset()) && this.autoCompleteCommandNameTest(curPos, currBlock, mParseInfo)) {
                    curPos = -1;
                }

                PreviousParseInfo ppi = new PreviousParseInfo();

                // The callback is told about every line of the block before any of them is parsed.
                for (int j = currBlock.getStartLine(); j <= currBlock.getEndLine(); ++j) {
                    this.mSyntaxHighlightDocCallback.lineHighlighted(j);
                }

                int startLineNum = currBlock.getStartLine();
                String line = this.getLineText(startLineNum);
                // A leading '*' marks a comment by default, but when a command is found, its own
                // comment flag decides.
                boolean isCommentCommand = line != null && line.trim().startsWith("*");
                CommandParseInfo startLineCPI = this.findCommandForLineText(startLineNum, line, currBlock.getStartDocOffset());
                if (startLineCPI != null) {
                    isCommentCommand = startLineCPI.isCommentCommand();
                }

                ppi.setIsCommentCommand(isCommentCommand);
                if (startLineCPI != null) {
                    mParseInfo.addCommandBlock(startLineNum, startLineCPI);
                    this.highlightCommandName(startLineCPI, isCommentCommand);
                }

                // The first line is parsed from the line offset just after the command name, or
                // from 0 when no command was found.
                int startOffset = startLineCPI != null ? this.convertToLineOffset(currBlock.getStartLine(), startLineCPI.getEndDocOffset()) : 0;
                this.mIsLineVisibleInTextArea = this.mSyntaxHighlightDocCallback.isLineVisible(currBlock.getStartLine());
                this.parseLine(currBlock.getStartLine(), startOffset, curPos, startLineCPI, ppi, mParseInfo);

                for (int lineNum = currBlock.getStartLine() + 1; lineNum <= currBlock.getEndLine(); ++lineNum) {
                    // For a begin-data command spanning more than one line, the loop jumps to the
                    // last line, and the lines in between get plain style through
                    // setDataValuesCharacterAttributes. Only the end line is parsed as syntax.
                    boolean isLongDataCommand = startLineCPI != null ? startLineCPI.getSyntaxCommand().isEndCommandRequired() : false;
                    if (isLongDataCommand && currBlock.getNumLines() > 1 && startLineCPI.getCommandID().equalsIgnoreCase("begindata")) {
                        lineNum = currBlock.getEndLine();
                        this.setDataValuesCharacterAttributes(currBlock);
                    }

                    this.mIsLineVisibleInTextArea = this.mSyntaxHighlightDocCallback.isLineVisible(lineNum);
                    this.parseLine(lineNum, curPos, startLineCPI, ppi, mParseInfo);
                    this.mIsLineVisibleInTextArea = null;
                }

                this.doSpecialLastLineHighlighting(currBlock.getEndLine(), startLineCPI);
                if (this.mShowErrors) {
                    // Brackets still open after the block's last line are reported as missing a
                    // closing bracket, popped from the last one opened back to the first.
                    Stack stack = ppi.getStack();

                    while (stack != null && !stack.empty()) {
                        StackInfo info = (StackInfo) stack.pop();
                        int lineOffset = info.getLineOffset();
                        int startDocOffset = this.getStartDocOffset(info.getLineNum()) + lineOffset;
                        this.addErrorToMasterParseinfo(mParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_CLOSING_BRAKET"), info.getLineNum(), startDocOffset, startDocOffset + 1);
                        if (!Character.isLetter(info.getChar()) || !isBidiChar(info.getChar())) {
                            this.justSetCharacterAttributes(startDocOffset, 1, this.errorWithinBoldFont, true);
                        }
                    }

                    // A block with an unsupported command gets only that error. A block with no
                    // command returns false here, and parseForEndBlockErrors does nothing for it.
                    boolean commandUnsupported = this.setUnsupportedCommandError(currBlock, startLineCPI, mParseInfo);
                    if (!commandUnsupported) {
                        this.parseForEndBlockErrors(currBlock, startLineCPI, mParseInfo);
                    }

                    if (startLineCPI != null) {
                        boolean blockError = mParseInfo.doesBlockHaveError(currBlock);
                        if (blockError) {
                            this.mySetCharacterAttributes(startLineCPI.getStartDocOffset(), startLineCPI.getLength(), this.errorRegFont, true);
                        }
                    }
                } else {
                    String endLine = this.getLineText(currBlock.getEndLine());
                    CommandParseInfo endLineCPI = this.findCommandForLineText(currBlock.getEndLine(), endLine, currBlock.getStartDocOffset());
                    if (endLineCPI != null && endLineCPI.getCommandID().equalsIgnoreCase(pendingEndCommandID)) {
                        pendingEndCommandID = null;
                    }
                }
            }
        } else {
            // Without parsing, the offsets come from the first and last block, or from the whole
            // document when no blocks are given.
            int startOffset = blocks != null && blocks.size() > 0 ? blocks.get(0).getStartDocOffset() : 0;
            int endOffset = blocks != null && blocks.size() > 0 ? blocks.get(blocks.size() - 1).getEndDocOffset() : this.getLength() - 1;
            this.replaceCharacterAttributes(startOffset, endOffset, this.normal);
        }

        return mParseInfo;
    }

    void setDataValuesCharacterAttributes(SyntaxBlock currBlock) {
        for (int i = currBlock.getStartLine() + 1; i < currBlock.getEndLine(); ++i) {
            MutableAttributeSet dataValueAttibutes = this.normal;
            int startDocOffset = this.getStartDocOffset(i);
            String textToHighlight = this.getLineText(i);
            this.mIsLineVisibleInTextArea = this.mSyntaxHighlightDocCallback.isLineVisible(i);
            this.justSetCharacterAttributes(startDocOffset, textToHighlight.length(), dataValueAttibutes, true);
        }

    }

    /**
     * A block counts as a comment when its first line, trimmed, starts with '*'. The command table
     * is not consulted.
     */
    boolean isBlockComment(SyntaxBlock block) {
        String line = this.getLineText(block.getStartLine());
        return line != null && line.trim().startsWith("*");
    }

    /**
     * Removes entries in place, walking backwards so that a removal never shifts an index still to
     * be visited. Returns the same list.
     */
    public ArrayList<SyntaxBlock> stripComments(ArrayList<SyntaxBlock> blocks) {
        for (int i = blocks.size() - 1; i >= 0; --i) {
            SyntaxBlock block = blocks.get(i);
            if (block != null && this.isBlockComment(block)) {
                blocks.remove(i);
            }
        }

        return blocks;
    }

    /**
     * Styles the closing command words on the block's last line. The condition reduces to: an end
     * command is required, or the command is arbitrary and needs a block end.
     */
    private void doSpecialLastLineHighlighting(int endLineNum, CommandParseInfo startCpi) {
        boolean isBlockEndRequiredCommand = startCpi != null ? startCpi.getSyntaxCommand().isBlockEndRequiredCommand() : false;
        boolean isEndCommandRequired = startCpi != null ? startCpi.getSyntaxCommand().isEndCommandRequired() : false;
        boolean isArbitrary = startCpi != null ? startCpi.getSyntaxCommand().isArbitrary() : false;
        if ((isBlockEndRequiredCommand || isEndCommandRequired) && isArbitrary || isEndCommandRequired && !isArbitrary) {
            String endLineText = this.getLineText(endLineNum);
            ArrayList<WordInfo> closingCommandParts = this.findEndCommandParts(endLineText, startCpi.getClosingCommandNameParts());
            if (closingCommandParts != null) {
                // The styled span runs from the first matched word's start to the last word's end.
                // findEndCommandParts stores exclusive ends, so the difference is the full length,
                // including the gaps between words.
                int startOffset = closingCommandParts.get(0).getStartOffset();
                int endOffset = closingCommandParts.get(closingCommandParts.size() - 1).getEndOffset();
                this.mySetCharacterAttributes(this.convertToDocOffset(endLineNum, startOffset), endOffset - startOffset, this.command, true);
            }
        }

    }

    /**
     * Adds an unsupported-command error over the command name and returns true. Returns false when
     * there is no command or the command is supported.
     */
    private boolean setUnsupportedCommandError(SyntaxBlock currBlock, CommandParseInfo startCpi, MasterParseInfo mParseInfo) {
        boolean result = false;
        String lastLine = this.getLineText(currBlock.getEndLine()).trim();
        if (startCpi != null && !startCpi.getSyntaxCommand().isSupported()) {
            this.addErrorToMasterParseinfo(mParseInfo, MessageFormat.format(SyntaxEditorResUtil.getString("IDS_COMMAND_UNSUPPORTED"), startCpi.getCommandText()), currBlock.getStartLine(), startCpi.getStartDocOffset(), startCpi.getEndDocOffset());
            result = true;
        }

        return result;
    }

    /**
     * A missing final period is reported only for commands that SyntaxCommandMaster says need one.
     * When the line does end in '.', that last period is cut off before the closing-command test.
     * For example, "END DATA." becomes "END DATA", which endsWithCommandParts can then match.
     */
    private void parseForEndBlockErrors(SyntaxBlock currBlock, CommandParseInfo startCpi, MasterParseInfo mParseInfo) {
        String testLine = this.getLineText(currBlock.getEndLine()).trim();
        if (startCpi != null) {
            if (!testLine.endsWith(".") && SyntaxCommandMaster.commandRequiresDotTerminator(startCpi.getCommandID())) {
                this.addErrorToMasterParseinfo(mParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_CLOSING_PERIOD"), currBlock.getStartLine(), startCpi.getStartDocOffset(), startCpi.getEndDocOffset());
            } else if (testLine.endsWith(".")) {
                testLine = testLine.substring(0, testLine.lastIndexOf("."));
            }

            if (startCpi.isEndCommandRequired()) {
                boolean endsWithClosingCommand = this.endsWithCommandParts(testLine, startCpi.getClosingCommandNameParts());
                if (!endsWithClosingCommand) {
                    Object[] messageArguments = new Object[]{startCpi.getCommandText(), startCpi.getClosingCommandText()};
                    String message = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_COMMAND_REQUIRES_ENDCOMMAND"), messageArguments);
                    this.addErrorToMasterParseinfo(mParseInfo, message, currBlock.getStartLine(), startCpi.getStartDocOffset(), startCpi.getEndDocOffset());
                }
            }
        }

    }

    /**
     * The cursor is a command-name completion point when it sits on a blank right after a
     * non-blank, and the word before it starts at the block's first non-blank character. For
     * example, with a block starting "FREQ VAR" at offset 0 and the cursor at 4, the previous word
     * spans 0 to 3. It starts at the first word position, so "FREQ" is stored as partial text at
     * 0.
     */
    private boolean autoCompleteCommandNameTest(int curPos, SyntaxBlock currBlock, MasterParseInfo mParseInfo) {
        boolean isAutoCompletePosition = false;
        char curChar = this.getCharAt(curPos);
        if (TextHelper.isBlankSpaceChar(curChar) && !TextHelper.isBlankSpaceChar(this.getCharAt(curPos - 1))) {
            WordInfo wi = this.getPreviousWord(curPos - 1);
            if (wi != null) {
                int lineNum = this.getLineNumberFromCharacterPos(curPos);
                int autoCompStartDocPos = this.convertToDocOffset(lineNum, wi.getStartOffset());
                String word = this.getText(autoCompStartDocPos, wi.getLength());
                int firstWordPos = this.getNextCharacterInDoc(currBlock.getStartDocOffset());
                if (firstWordPos == autoCompStartDocPos) {
                    isAutoCompletePosition = true;
                    mParseInfo.setAutoCompleteCommandName();
                    mParseInfo.getAutoCompleteInfo().setPartialTextInfo(word, autoCompStartDocPos);
                }
            }
        }

        return isAutoCompletePosition;
    }

    /**
     * Runs the nesting pass over every block in the document, after splitting and merging.
     */
    public synchronized MasterParseInfo parseSecondaryPass() throws BadLocationException {
        ArrayList<SyntaxBlock> allBlocks = this.calculateAllCommandBlocks(true);
        return this.parseSecondaryPass(allBlocks);
    }

    /**
     * Tracks block-command nesting with a stack. Each block is first stored at the current level
     * as "in". A block-start command is pushed and raises the level. ELSE or ELSEIF under DO IF is
     * re-stored one level out. An end command pops until it finds its start and is re-stored one
     * level lower. For example, DO IF is stored at 0, its body at 1, and END IF at 1 and then at
     * 0.
     */
    synchronized MasterParseInfo parseSecondaryPass(ArrayList<SyntaxBlock> allBlocks) throws BadLocationException {
        MasterParseInfo mParseInfo = new MasterParseInfo();
        Stack<CommandParseInfo> commandStack = new Stack();
        int levelCount = 0;

        for (int i = 0; i < allBlocks.size(); ++i) {
            SyntaxBlock currBlock = allBlocks.get(i);
            this.storeLevelinfo(levelCount, true, currBlock, mParseInfo);
            int startLineNum = currBlock.getStartLine();
            mParseInfo.addParsedLine(startLineNum);
            String line = this.getLineText(startLineNum);
            CommandParseInfo commandInfo = this.findCommandForLineText(startLineNum, line, currBlock.getStartDocOffset());
            if (commandInfo != null) {
                // Command names are restyled only when the callback reports no errors for the
                // block, so error styling from the first pass is kept.
                boolean blockHasErrors = this.mSyntaxHighlightDocCallback.doesBlockHaveErrors(startLineNum, currBlock.getEndLine());
                if (!blockHasErrors) {
                    this.highlightCommandName(commandInfo);
                }

                if (commandInfo.getSyntaxCommand().isBlockEndRequiredCommand()) {
                    ++levelCount;
                    commandStack.push(commandInfo);
                } else {
                    CommandParseInfo lastCommandInfo = commandStack.empty() ? null : commandStack.peek();
                    // Only the innermost open command is checked for the ELSE case, and the stack
                    // is left unchanged.
                    boolean isElseToDoIf = lastCommandInfo != null ? this.isElseToDoIF(lastCommandInfo.getCommandID(), commandInfo.getCommandID()) : false;
                    if (isElseToDoIf) {
                        --levelCount;
                        this.storeLevelinfo(levelCount, false, currBlock, mParseInfo);
                        ++levelCount;
                    } else {
                        boolean foundMatchingBlockStart = false;
                        boolean isEndBlock = commandInfo != null ? this.mSyntaxCommandMaster.isBlockEndCommand(commandInfo.getCommandID()) : false;
                        if (!commandStack.empty() && isEndBlock) {
                            // Unwinds until a matching start is found. Each start popped on the
                            // way has no end and, with errors shown, is styled and reported. When
                            // nothing matches, the stack ends up empty.
                            while (!commandStack.empty()) {
                                CommandParseInfo poppedCommand = commandStack.pop();
                                if (this.mSyntaxCommandMaster.blockEndMatchesStartCommand(poppedCommand.getCommandID(), commandInfo.getCommandID())) {
                                    foundMatchingBlockStart = true;
                                    --levelCount;
                                    this.storeLevelinfo(levelCount, false, currBlock, mParseInfo);
                                    break;
                                }

                                if (this.mShowErrors) {
                                    this.justSetCharacterAttributes(poppedCommand.getStartDocOffset(), poppedCommand.getLength(), this.errorRegFont, true);
                                    String errMsg = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"), poppedCommand.getCommandText(), poppedCommand.getClosingCommandText());
                                    this.addLoopError(mParseInfo, poppedCommand, errMsg);
                                }
                            }
                        }

                        // An end command with no matching start, whether the stack was empty or
                        // nothing matched, is reported on itself.
                        if (this.mShowErrors && !foundMatchingBlockStart && isEndBlock) {
                            this.justSetCharacterAttributes(commandInfo.getStartDocOffset(), commandInfo.getLength(), this.errorRegFont, true);
                            String errMsg = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND"), commandInfo.getCommandText());
                            this.addLoopError(mParseInfo, commandInfo, errMsg);
                        }
                    }
                }
            }
        }

        // Starts still on the stack at the end of the document have no end command.
        if (this.mShowErrors) {
            while (!commandStack.empty()) {
                CommandParseInfo poppedCommand = commandStack.pop();
                int startDocPos = poppedCommand.getStartDocOffset();
                String message = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"), poppedCommand.getCommandText(), poppedCommand.getClosingCommandText());
                this.addLoopError(mParseInfo, poppedCommand, message);
                this.justSetCharacterAttributes(startDocPos, poppedCommand.getLength(), this.errorRegFont, true);
            }
        }

        return mParseInfo;
    }

    private boolean isElseToDoIF(String previousCommand, String currentCommand) {
        return previousCommand.equalsIgnoreCase("DOIF") && (currentCommand.equalsIgnoreCase("ELSE") || currentCommand.equalsIgnoreCase("ELSEIF"));
    }

    /**
     * The command's doc offsets are converted to offsets within its own line before the loop error
     * is stored.
     */
    private void addLoopError(MasterParseInfo mParseInfo, CommandParseInfo cpi, String message) {
        int startLineOffset = this.convertToLineOffset(cpi.getLineNum(), cpi.getStartDocOffset());
        int endLineOffset = this.convertToLineOffset(cpi.getLineNum(), cpi.getEndDocOffset());
        mParseInfo.addLoopError(cpi.getLineNum(), startLineOffset, endLineOffset, message);
    }

    /**
     * Here the comment flag comes from the command ID, not from the caller.
     */
    private void highlightCommandName(CommandParseInfo startCpi) {
        boolean isCommentCommand = SyntaxCommandMaster.isCommentCommand(startCpi.getCommandID());
        this.highlightCommandName(startCpi, isCommentCommand);
    }

    /**
     * With highlighting off, the name is reset to normal through justSetCharacterAttributes, which
     * bypasses the mDoHighlight check in mySetCharacterAttributes.
     */
    private void highlightCommandName(CommandParseInfo startCpi, boolean isCommentCommand) {
        if (this.mDoHighlight) {
            if (isCommentCommand) {
                this.mySetCharacterAttributes(startCpi.getStartDocOffset(), startCpi.getLength(), this.comment, true);
            } else {
                this.mySetCharacterAttributes(startCpi.getStartDocOffset(), startCpi.getLength(), this.command, true);
            }
        } else {
            this.justSetCharacterAttributes(startCpi.getStartDocOffset(), startCpi.getLength(), this.normal, true);
        }

    }

    /**
     * Error sets need mShowErrors, and any set other than errorRegFont needs mDoHighlight.
     * errorWithinBoldFont therefore also passes through the last clause whenever highlighting is
     * on. The visibility field is cleared for the write and restored afterwards.
     */
    void mySetCharacterAttributes(int offset, int length, AttributeSet attr, boolean replace) {
        Boolean temp = this.mIsLineVisibleInTextArea;
        this.mIsLineVisibleInTextArea = null;
        if (attr == this.errorRegFont && this.mShowErrors || attr == this.errorWithinBoldFont && this.mShowErrors || attr != this.errorRegFont && this.mDoHighlight) {
            this.justSetCharacterAttributes(offset, length, attr, replace);
        }

        this.mIsLineVisibleInTextArea = temp;
    }

    /**
     * Writes only when the callback reports the line as visible or as visible for the highlight
     * timer. The line is taken from the start offset alone, so a range that crosses lines is
     * decided by its first line.
     */
    public void justSetCharacterAttributes(int offset, int length, AttributeSet attr, boolean replace) {
        int lineNum = this.getLineNumberFromCharacterPos(offset);
        boolean isLineVisible = this.mSyntaxHighlightDocCallback.isLineVisible(lineNum);
        boolean isLineVisibleHighlightTimer = this.mSyntaxHighlightDocCallback.isLineVisibleHighlightTimer(lineNum);
        if (isLineVisibleHighlightTimer || isLineVisible) {
            super.setCharacterAttributes(offset, length, attr, replace);
        }

    }

    public void justSetCharacterAttributesSAVE(int offset, int length, AttributeSet attr, boolean replace) {
        if (this.mIsLineVisibleInTextArea == null) {
            System.out.println("NULL mIsLineVisibleInTextArea at offset = " + offset);
        }

        if (this.mIsLineVisibleInTextArea == null || this.mIsLineVisibleInTextArea) {
            super.setCharacterAttributes(offset, length, attr, replace);
        }

    }

    /**
     * Gives every line of the block the same level and in/out flag. A level below 0 is not stored.
     */
    private void storeLevelinfo(int levelCount, boolean in, SyntaxBlock currBlock, MasterParseInfo mParseInfo) {
        if (levelCount > -1) {
            for (int i = currBlock.getStartLine(); i <= currBlock.getEndLine(); ++i) {
                mParseInfo.setLevel(i, levelCount, in);
            }
        }

    }

    /**
     * Plain subtraction with no bounds check. A doc offset before the line start gives a negative
     * result.
     */
    public int convertToLineOffset(int lineNum, int docOffset) {
        return docOffset - this.getStartDocOffset(lineNum);
    }

    public int convertToDocOffset(int lineNum, int lineOffset) {
        return this.getStartDocOffset(lineNum) + lineOffset;
    }

    /**
     * Forwards its second argument as the cursor position and uses 0 as the start offset, so later
     * lines of a block are parsed from their first character.
     */
    private void parseLine(int lineNum, int startOffset, CommandParseInfo startCpi, PreviousParseInfo ppi, MasterParseInfo mParseInfo) {
        this.parseLine(lineNum, 0, startOffset, startCpi, ppi, mParseInfo);
    }

    /**
     * Parses one line from startOffset, sharing state through ppi: the stack of open brackets, the
     * current subcommand and the current parameter. Too-long lines are marked and skipped.
     * Arbitrary and comment lines get a single style. A blank line holding the cursor only records
     * autocomplete data. Otherwise the line is reset to normal and scanned: brackets are pushed
     * and matched, '/' starts a subcommand or inline comment, word starts may begin a parameter or
     * value, and quotes are styled up to their end.
     */
    private void parseLine(int lineNum, int startOffset, int curPos, CommandParseInfo startCpi, PreviousParseInfo ppi, MasterParseInfo mParseInfo) {
        SubCommandParseInfo currentSubCmdParseInfo = ppi != null ? ppi.getSubCmdParseInfo() : null;
        ParameterParseInfo currentParamaterParseInfo = ppi != null ? ppi.getParamaterParseInfo() : null;
        int curPosLineNum = this.getLineNumberFromCharacterPos(curPos);
        mParseInfo.addParsedLine(lineNum);
        SyntaxCommand mainCommand = startCpi != null ? startCpi.getSyntaxCommand() : null;
        String curDocumentLine = this.getLineText(lineNum);
        int lineStartOffset = this.getStartDocOffset(lineNum);
        int lineEndOffset = this.getEndDocOffset(lineNum);
        if (curDocumentLine.length() > MAX_CHARS_IN_LINE) {
            justSetCharacterAttributes(lineStartOffset, curDocumentLine.length(), errorWithinCommand, true);
            addErrorToMasterParseinfo(mParseInfo, SyntaxEditorResUtil.getString("IDS_LINE_TOO_LONG"), lineNum, lineStartOffset, lineEndOffset);
        } else {
            boolean isArbitrary = mainCommand != null && mainCommand.isArbitrary() || ppi.isCommentCommand();
            if (isArbitrary) {
                MutableAttributeSet attribs = ppi.isCommentCommand() ? this.comment : this.normal;
                this.justSetCharacterAttributes(this.convertToDocOffset(lineNum, startOffset), curDocumentLine.length() - startOffset, attribs, true);
            } else if (curDocumentLine.trim().length() == 0 && this.getLineNumberFromCharacterPos(curPos) == lineNum) {
                this.storeAutoCompleteInfo("", lineStartOffset - 1, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo, true);
            } else {
                if (curPos < startOffset || curPos > lineEndOffset) {
                    curPos = -1;
                }

                // The bracket stack lives in ppi, so a bracket opened on one line can close on a
                // later line of the same block.
                Stack parseStack = ppi.getStack();
                if (parseStack == null) {
                    parseStack = new Stack();
                    ppi.setStack(parseStack);
                }

                int docOffset = lineStartOffset + startOffset;
                // The parsed part is reset to normal first, so each rule below only paints its own
                // spans.
                this.justSetCharacterAttributes(docOffset, curDocumentLine.length() - startOffset, this.normal, true);
                if (startCpi != null && SyntaxCommandMaster.isCommentCommand(startCpi.getCommandID())) {
                    this.replaceCharacterAttributes(docOffset, lineEndOffset, this.comment);
                } else {
                    for (int i = startOffset; i < curDocumentLine.length(); ++i) {
                        int docOffset2 = lineStartOffset + i;
                        char specialDocChar = this.getCharAt(docOffset2);
                        // bidi display marks are not part of the syntax
                        if (specialDocChar != Bidi_LRM && specialDocChar != Bidi_RLM && specialDocChar != Bidi_LRE && specialDocChar != Bidi_RLE && specialDocChar != Bidi_PDF) {
                            // A blank just before the cursor stores empty autocomplete text at
                            // that blank, and the cursor is then cleared so this happens once.
                            if (TextHelper.isBlankSpaceChar(specialDocChar)) {
                                if (curPos - 1 == lineStartOffset + i) {
                                    this.storeAutoCompleteInfo("", lineStartOffset + i, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo, true);
                                    curPos = -1;
                                }
                            } else {
                                // An '=' is skipped unless it sits just before the cursor. In that
                                // case it stores empty autocomplete text and falls through.
                                if (specialDocChar == '=') {
                                    if (curPos - 1 != lineStartOffset + i) {
                                        continue;
                                    }

                                    this.storeAutoCompleteInfo("", lineStartOffset + i, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo);
                                    curPos = -1;
                                }

                                if (specialDocChar != '"' && specialDocChar != '\'') {
                                    // Brackets are checked only while errors are shown. With
                                    // errors hidden, brackets fall through to the word branch
                                    // below.
                                    if (this.mShowErrors && (specialDocChar == '(' || specialDocChar == '[')) {
                                        this.clearNextMustBeEnum(currentParamaterParseInfo);
                                        this.clearNextMustBeParam(currentParamaterParseInfo);
                                        parseStack.push(new StackInfo(specialDocChar, lineNum, i));
                                    } else if (this.mShowErrors && (specialDocChar == ')' || specialDocChar == ']')
                                            && (currentSubCmdParseInfo == null || currentSubCmdParseInfo != null && !currentSubCmdParseInfo.isParsingParensParam())) {
                                        this.clearNextMustBeEnum(currentParamaterParseInfo);
                                        this.clearNextMustBeParam(currentParamaterParseInfo);
                                        // If one of the current subcommand's parameter names
                                        // starts with ')' at this point, the reparse flag is set.
                                        // Stepping back one lets the loop's ++ visit the same
                                        // character again, and on that visit the flag sends it to
                                        // the word branch.
                                        boolean isParenParam = this.isParenParam(currentSubCmdParseInfo, curDocumentLine, i, docOffset2);
                                        if (isParenParam) {
                                            // reparse this character as part of a parameter name
                                            currentSubCmdParseInfo.setParsingParensParam(true);
                                            i = i > 0 ? i - 1 : 0;
                                            continue;
                                        }

                                        boolean found = false;

                                        // Pops until an opener matches. Each opener popped on the
                                        // way is marked as missing its end bracket. For example,
                                        // "( [ )" pops '[' as an error and then matches '('.
                                        while (!parseStack.empty()) {
                                            StackInfo info = (StackInfo) parseStack.pop();
                                            if (this.matches(info.getChar(), specialDocChar)) {
                                                found = true;
                                                break;
                                            }

                                            int offset = this.getStartDocOffset(info.getLineNum()) + info.getLineOffset();
                                            this.justSetCharacterAttributes(offset, 1, this.errorWithinBoldFont, true);
                                            this.addErrorToMasterParseinfo(mParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_END_BRAKET"), info.getLineNum(), offset, offset + 1);
                                        }

                                        if (!found) {
                                            docOffset2 = this.getStartDocOffset(lineNum) + i;
                                            this.addErrorToMasterParseinfo(mParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_OPENING_BRAKET"), lineNum, docOffset2, docOffset2 + 1);
                                            this.justSetCharacterAttributes(docOffset2, 1, this.errorWithinBoldFont, true);
                                        }
                                    } else if (specialDocChar == '/') {
                                        // A '/' clears the must-not-be-parameter flag and records
                                        // that a subcommand has been seen. From then on, parameter
                                        // lookup uses the spec subcommand instead of the global
                                        // one.
                                        this.clearNextMustBeParam(currentParamaterParseInfo);
                                        if (startCpi != null) {
                                            startCpi.setFirstSubCommandFound();
                                        }

                                        if (i + 1 < curDocumentLine.length() && curDocumentLine.charAt(i + 1) == '*') {
                                            int commentStart = i;
                                            i++;
                                            for (; i < curDocumentLine.length(); i++) {
                                                i = curDocumentLine.indexOf('*', i + 1);
                                                if (i == -1) {
                                                    i = curDocumentLine.length() - 1;
                                                    break;
                                                }

                                                if (i + 1 < curDocumentLine.length() && curDocumentLine.charAt(i + 1) == '/') {
                                                    ++i;
                                                    break;
                                                }
                                            }

                                            if (i >= curDocumentLine.length()) {
                                                i = curDocumentLine.length() - 1;
                                            }

                                            this.replaceCharacterAttributes(lineStartOffset + commentStart, lineStartOffset + i + 1, this.comment);
                                            continue;
                                        }

                                        // A '/' that is not a comment ends the previous subcommand
                                        // and parameter context before the next subcommand is
                                        // looked up.
                                        currentSubCmdParseInfo = null;
                                        currentParamaterParseInfo = null;
                                        String restOfLine = curDocumentLine.substring(i);
                                        docOffset = lineStartOffset + i;
                                        // If the cursor is inside the word after '/', or no word
                                        // follows, that word becomes the partial subcommand text,
                                        // or empty text right after '/'. The info is then locked,
                                        // so the parameter rule further on leaves it alone.
                                        if (curPos != -1) {
                                            WordInfo wi = this.getNextWord(restOfLine, 0);
                                            if (wi == null || curPos >= docOffset && curPos <= docOffset + wi.getLength()) {
                                                boolean isPositionedAtBeginningOfNextCommand = wi == null || curPos == docOffset + 1;
                                                String partialText = isPositionedAtBeginningOfNextCommand ? "" : wi.getText(restOfLine);
                                                int startOffsetOfPartialAutocomplteText = isPositionedAtBeginningOfNextCommand ? docOffset : docOffset + (wi != null ? wi.getStartOffset() : 0);
                                                this.storeAutoCompleteInfo(partialText, startOffsetOfPartialAutocomplteText, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo);
                                                mParseInfo.getAutoCompleteInfo().setLocked(true);
                                                curPos = -1;
                                            }
                                        }

                                        // findSubCommand receives the text starting at '/', and
                                        // isCommand ignores that leading '/' when comparing words.
                                        currentSubCmdParseInfo = mainCommand != null ? this.findSubCommand(mainCommand, restOfLine, docOffset) : null;
                                        ppi.setSubCmdParseInfo(currentSubCmdParseInfo);
                                        if (currentSubCmdParseInfo != null) {
                                            MutableAttributeSet attribs = this.subCommand;
                                            EqualParseInfo epi = null;
                                            boolean isEqualRequired = currentSubCmdParseInfo.getSyntaxSubCommand().isEqualRequired();
                                            boolean isNoEqualRequired = currentSubCmdParseInfo.getSyntaxSubCommand().isNoEqualRequired();
                                            if (isEqualRequired || isNoEqualRequired) {
                                                // The equals check looks at the text after the
                                                // subcommand name. When an '=' is found as required,
                                                // i moves past it.
                                                epi = this.parseForEqualRequired(curDocumentLine.substring(this.convertToLineOffset(lineNum, currentSubCmdParseInfo.getEndDocOffset())), isEqualRequired, isNoEqualRequired);
                                                if (epi.hasError) {
                                                    attribs = this.errorRegFont;
                                                }

                                                i += epi.getIndexIncrement();
                                            }

                                            // Styling starts one character before the subcommand
                                            // name so that the '/' is coloured too.
                                            docOffset = currentSubCmdParseInfo.getStartDocOffset() - 1;
                                            int length = currentSubCmdParseInfo.getLength() + 1;
                                            this.mySetCharacterAttributes(docOffset, length, attribs, true);
                                            if (epi != null && epi.hasError) {
                                                String errMsg = isEqualRequired ? SyntaxEditorResUtil.getString("IDS_EQUAL_REQUIRED") : SyntaxEditorResUtil.getString("IDS_NOEQUAL_REQUIRED");
                                                this.addErrorToMasterParseinfo(mParseInfo, errMsg, lineNum, docOffset, docOffset + length);
                                            }

                                            i += currentSubCmdParseInfo.getLength();
                                        }
                                    } else {
                                        // A word boundary is the line start, or a position whose
                                        // previous character is blank or not a word character.
                                        // Only there can a parameter or value begin; positions
                                        // inside a word are passed over.
                                        int endEqualIncrementOffset = -1;
                                        int equalsIncrement = 0;
                                        boolean prevCharInRange = i - 1 >= 0 && i - 1 < curDocumentLine.length();
                                        char prevChar = prevCharInRange ? curDocumentLine.charAt(i - 1) : 0;
                                        boolean prevIsBoundary = TextHelper.isBlankSpaceChar(prevChar) || isNonWordChar(prevChar);
                                        if (i == 0 || prevCharInRange && prevIsBoundary) {
                                            String restOfLine = curDocumentLine.substring(i);
                                            SyntaxSubCommand subCommand = currentSubCmdParseInfo != null && startCpi != null ? currentSubCmdParseInfo.getSyntaxSubCommand() : null;
                                            // Without a current subcommand, parameters come from
                                            // the global subcommand until the first '/' has been
                                            // seen, and from the spec subcommand afterwards.
                                            // Commands that isGlobalValidAnywhere accepts keep the
                                            // global one throughout.
                                            if (subCommand == null && startCpi != null) {
                                                if (startCpi.isFirstSubCommandFound() && !this.isGlobalValidAnywhere(startCpi.getCommandID())) {
                                                    subCommand = startCpi.getSyntaxCommand().getSpecSubCommand();
                                                } else {
                                                    subCommand = startCpi.getSyntaxCommand().getGlobalSubCommand();
                                                }
                                            }

                                            boolean nextMustNotBeParameter = currentParamaterParseInfo != null ? currentParamaterParseInfo.isNextMustNotBeParameter() : false;
                                            ParameterParseInfo newParamaterParseInfo = subCommand != null && !nextMustNotBeParameter ? this.findParameter(subCommand, restOfLine, lineStartOffset + i) : null;
                                            boolean nextMustBeEnum = currentParamaterParseInfo != null ? currentParamaterParseInfo.isNextMustBeEnum() : false;
                                            this.clearNextMustBeParam(currentParamaterParseInfo);
                                            if (newParamaterParseInfo != null) {
                                                currentParamaterParseInfo = newParamaterParseInfo;
                                                ppi.setParameterParseInfo(newParamaterParseInfo);
                                                boolean isEqualRequired = currentParamaterParseInfo.isEqualRequired();
                                                boolean isNoEqualRequired = currentParamaterParseInfo.isNoEqualRequired();
                                                MutableAttributeSet attribs = this.parameterKey;
                                                restOfLine = curDocumentLine.substring(this.convertToLineOffset(lineNum, currentParamaterParseInfo.getEndDocOffset()));
                                                EqualParseInfo epix = this.parseForEqualRequired(restOfLine, isEqualRequired, isNoEqualRequired);
                                                // When nothing follows the parameter on this line,
                                                // no equals error is raised; nextMustBeEqual is set
                                                // instead.
                                                boolean isLastParameter = restOfLine.trim().length() == 0;
                                                if (isLastParameter) {
                                                    currentParamaterParseInfo.setNextMustBeEqual(true);
                                                } else {
                                                    if (epix.hasError) {
                                                        attribs = this.errorRegFont;
                                                    } else if (isEqualRequired) {
                                                        // A parameter followed by its required '=' makes the
                                                        // next word a value, so it cannot be read as another
                                                        // parameter name.
                                                        currentParamaterParseInfo.setNextMustNotBeParameter(true);
                                                    }

                                                    i += epix.getIndexIncrement();
                                                    equalsIncrement = epix.getIndexIncrement();
                                                }

                                                int startOffsetOfWord = currentParamaterParseInfo.getStartDocOffset();
                                                int lengthOfWord = currentParamaterParseInfo.getLength();
                                                this.mySetCharacterAttributes(startOffsetOfWord, lengthOfWord, attribs, true);
                                                // Holds the parameter length minus one. It is used
                                                // below to place the autocomplete offset and to skip
                                                // past the name.
                                                endEqualIncrementOffset = lengthOfWord - 1;
                                                if (i + 1 == this.convertToLineOffset(lineNum, curPos)) {
                                                    curPos = -1;
                                                }

                                                if (epix != null && epix.hasError && !isLastParameter) {
                                                    String errMsg = isEqualRequired ? SyntaxEditorResUtil.getString("IDS_EQUAL_REQUIRED") : SyntaxEditorResUtil.getString("IDS_NOEQUAL_REQUIRED");
                                                    this.addErrorToMasterParseinfo(mParseInfo, errMsg, lineNum, startOffsetOfWord, startOffsetOfWord + lengthOfWord);
                                                }
                                            }

                                            // With the cursor on this line, the candidate is the
                                            // next word of restOfLine. The cursor must fall within
                                            // that word's span from the computed offset, or at the
                                            // line end when no word follows. A leading "VARIABLES"
                                            // belonging to a VARIABLES parameter is stepped over,
                                            // so completion applies to the word after it.
                                            if (curPos != -1 && curPosLineNum == lineNum) {
                                                int curPosLineOffset = this.convertToLineOffset(lineNum, curPos);
                                                int partialTextStart = i - equalsIncrement;
                                                int possibleAutoCompleteOffset;
                                                if (endEqualIncrementOffset == -1) {
                                                    possibleAutoCompleteOffset = partialTextStart;
                                                } else {
                                                    possibleAutoCompleteOffset = partialTextStart + endEqualIncrementOffset;
                                                }

                                                String variablesText = "VARIABLES";
                                                WordInfo wifind = this.getNextWord(restOfLine, 0);
                                                if (wifind != null && wifind.getText(restOfLine).length() > 0 && wifind.getText(restOfLine).startsWith(variablesText) && currentParamaterParseInfo != null && currentParamaterParseInfo.getParameter().getName().equalsIgnoreCase(variablesText)) {
                                                    wifind = this.getNextWord(restOfLine.substring(variablesText.length()), 0);
                                                    partialTextStart += variablesText.length();
                                                    possibleAutoCompleteOffset += variablesText.length();
                                                }

                                                int wordLength = wifind != null ? wifind.getLength() : 0;
                                                if (curPosLineOffset >= possibleAutoCompleteOffset && curPosLineOffset <= possibleAutoCompleteOffset + wordLength || wifind == null && curPosLineOffset == curDocumentLine.length()) {
                                                    int lastCharDocOffset = this.convertToDocOffset(lineNum, curDocumentLine.length() - 1);
                                                    String partialText = "";
                                                    int startOffsetOfPartialAutocomplteText = curPos;
                                                    if (wifind != null) {
                                                        char prevChar2 = this.getCharAt(this.getPreviousCharacter(curPos));
                                                        // Right after '=', the partial text is empty and
                                                        // starts at the cursor. Empty partial text moves its
                                                        // start back by one.
                                                        partialText = prevChar2 != '=' ? curDocumentLine.substring(partialTextStart, curPosLineOffset) : "";
                                                        startOffsetOfPartialAutocomplteText = prevChar2 != '=' ? lineStartOffset + possibleAutoCompleteOffset : curPos;
                                                        if (partialText.length() == 0) {
                                                            startOffsetOfPartialAutocomplteText--;
                                                        }
                                                    } else if (startOffsetOfPartialAutocomplteText > lastCharDocOffset) {
                                                        startOffsetOfPartialAutocomplteText = lastCharDocOffset;
                                                    }

                                                    // The first unlocked store in a pass wins, and later
                                                    // candidates are ignored.
                                                    if (!mParseInfo.getAutoCompleteInfo().isLocked()) {
                                                        this.storeAutoCompleteInfo(partialText, startOffsetOfPartialAutocomplteText, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo);
                                                        mParseInfo.getAutoCompleteInfo().setLocked(true);
                                                        curPos = -1;
                                                    }
                                                }
                                            }

                                            if (endEqualIncrementOffset >= 0) {
                                                i += endEqualIncrementOffset;
                                            }

                                            boolean isEnum = false;
                                            // A value is looked up among the current parameter's
                                            // own names when the parameter allows or requires one.
                                            // A match gets value style and i skips to its last
                                            // character.
                                            if (currentParamaterParseInfo == null || currentParamaterParseInfo.isNextCanBeEnum() || currentParamaterParseInfo.isNextMustBeEnum()) {
                                                ParameterParseInfo newEnumParamaterParseInfo = currentParamaterParseInfo != null ? this.findParameter(currentParamaterParseInfo.getParameter(), restOfLine, lineStartOffset + i) : null;
                                                if (newEnumParamaterParseInfo != null) {
                                                    int enumStartOffset = newEnumParamaterParseInfo.getStartDocOffset();
                                                    int length = newEnumParamaterParseInfo.getLength();
                                                    this.mySetCharacterAttributes(enumStartOffset, length, this.enumKeyword, true);
                                                    i += length - 1;
                                                    isEnum = true;
                                                }
                                            }

                                            // nextCanBeEnum is true when the current parameter
                                            // lists names. Finding a value here clears the must-be
                                            // flag; otherwise the flag follows nextCanBeEnum.
                                            boolean nextCanBeEnum = this.isNextCanBeEnum(currentParamaterParseInfo);
                                            if (currentParamaterParseInfo != null) {
                                                currentParamaterParseInfo.setNextMustBeEnum(isEnum ? false : nextCanBeEnum);
                                                currentParamaterParseInfo.setNextCanBeEnum(nextCanBeEnum);
                                            } else {
                                                this.clearNextMustBeEnum(currentParamaterParseInfo);
                                            }
                                        }
                                    }
                                } else {
                                    // Text from the quote through its closing quote gets quote
                                    // style and is skipped. With errors shown, an unclosed quote
                                    // styles the rest of the line as an error and ends the parse
                                    // of this line.
                                    this.clearNextMustBeEnum(currentParamaterParseInfo);
                                    this.clearNextMustBeParam(currentParamaterParseInfo);
                                    char quoteType = specialDocChar;
                                    boolean isSingleQuote = quoteType == 39;
                                    int endQuotePos = this.getEndingQuote(curDocumentLine, i, isSingleQuote);
                                    if (endQuotePos != -1) {
                                        this.replaceCharacterAttributes(lineStartOffset + i, lineStartOffset + endQuotePos + 1, this.quote);
                                        i = endQuotePos;
                                    } else if (this.mShowErrors) {
                                        this.replaceCharacterAttributes(lineStartOffset + i, lineEndOffset, this.errorWithinCommand);
                                        String message = SyntaxEditorResUtil.getString("IDS_MISSING_END_QUOTE");
                                        this.addErrorToMasterParseinfo(mParseInfo, message, lineNum, lineStartOffset + i, lineEndOffset);
                                        return;
                                    }
                                }

                                // Reached for every non-blank character that did not continue
                                // earlier, so the reparse flag for a parenthesised parameter lasts
                                // one character.
                                if (currentSubCmdParseInfo != null) {
                                    currentSubCmdParseInfo.setParsingParensParam(false);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    public boolean isGlobalValidAnywhere(String commandID) {
        return commandID != null && (commandID.equalsIgnoreCase("VARIABLELEVEL") || commandID.equalsIgnoreCase("VARIABLEALIGNMENT"));
    }

    /**
     * Offsets are taken in the document, marks included, so the result can be shorter than length
     * once the marks are removed.
     */
    public String getTextWoBidiDisplayFormatting(int startPos, int length) {
        String text = this.getText(startPos, length);
        text = removeBidiMarks(text);
        return text;
    }

    public String getLastEncodingSetting() {
        return this.mLastEncodingSetting;
    }

    public void setlastEncodingSetting(String lastEncodingSetting) {
        this.mLastEncodingSetting = lastEncodingSetting;
    }

    private void clearNextMustBeEnum(ParameterParseInfo currentParamaterParseInfo) {
        if (currentParamaterParseInfo != null) {
            currentParamaterParseInfo.setNextMustBeEnum(false);
        }

    }

    private void clearNextMustBeParam(ParameterParseInfo currentParamaterParseInfo) {
        if (currentParamaterParseInfo != null) {
            currentParamaterParseInfo.setNextMustNotBeParameter(false);
        }

    }

    /**
     * True when a parameter of the current subcommand whose first name part starts with ')'
     * matches the text from i.
     */
    private boolean isParenParam(SubCommandParseInfo currentSubCmdParseInfo, String curDocumentLine, int i, int startDocOffset) {
        boolean result = false;
        String restOfLine = curDocumentLine.substring(i);
        ParameterParseInfo paramInfo = currentSubCmdParseInfo != null ? this.findParameter(currentSubCmdParseInfo.getSyntaxSubCommand(), restOfLine, startDocOffset) : null;
        if (paramInfo != null && paramInfo.getParameter() != null && paramInfo.getParameter().getNamePart(0).startsWith(")")) {
            result = true;
        }

        return result;
    }

    private boolean isNextMustBeEnum(ParameterParseInfo newParamaterParseInfo) {
        boolean isEqualRequired = false;
        isEqualRequired = newParamaterParseInfo != null ? newParamaterParseInfo.isEqualRequired() : false;
        return isEqualRequired;
    }

    private boolean isNextCanBeEnum(ParameterParseInfo newParamaterParseInfo) {
        boolean isNextCanBeEnum = false;
        isNextCanBeEnum = newParamaterParseInfo != null ? (newParamaterParseInfo.getParameter() != null ? newParamaterParseInfo.getParameter().getParameterNames().size() > 0 : false) : false;
        return isNextCanBeEnum;
    }

    private String stripIndentChar(String line) {
        if (line != null && line.length() > 0 && this.isIndentationChar(line.charAt(0))) {
            line = line.substring(1);
        }

        return line;
    }

    private boolean isIndentationChar(char c) {
        return INDENTATION_CHARS.indexOf(c) != -1;
    }

    /**
     * Checks whether '=' comes next in the text after a keyword. When '=' is required, a missing
     * '=' or other text before it is an error; otherwise the increment moves past it. When '=' is
     * forbidden, an '=' coming next is an error, and the increment is still set. For example,
     * required with " = 5" gives increment 2, and " x = 5" is an error. With errors hidden, no
     * error is set.
     */
    private EqualParseInfo parseForEqualRequired(String equalText, boolean isEqualRequired, boolean isNoEqualRequired) {
        EqualParseInfo epi = new EqualParseInfo();
        int equalPos = equalText.indexOf('=');
        String before = equalText != null && equalPos >= 0 ? equalText.substring(0, equalPos).trim() : null;
        if (isEqualRequired) {
            if (this.mShowErrors && (before == null || before.length() >= 1)) {
                epi.setHasError(true);
            } else if (before != null && before.length() == 0) {
                epi.setIndexIncrement(equalPos + 1);
            }
        } else if (isNoEqualRequired && this.mShowErrors && before != null && before.length() == 0) {
            epi.setHasError(true);
            epi.setIndexIncrement(equalPos + 1);
        }

        return epi;
    }

    /**
     * Stores autocomplete data without doCursorAllForType.
     */
    private void storeAutoCompleteInfo(String partialText, int startOffsetOfPartialAutocomplteText, CommandParseInfo startCpi, SubCommandParseInfo currentSubCmdParseInfo, ParameterParseInfo currentParamaterParseInfo, MasterParseInfo mParseInfo) {
        this.storeAutoCompleteInfo(partialText, startOffsetOfPartialAutocomplteText, startCpi, currentSubCmdParseInfo, currentParamaterParseInfo, mParseInfo, false);
    }

    /**
     * Fills the pass's shared AutoCompleteInfo. Parameter and subcommand IDs are set when known;
     * earlier values are not cleared. The command ID is set, except that with no command, or with
     * a cursor-all request after the first '/' and no subcommand or parameter, it is kept only for
     * commands valid anywhere. Partial text, its offset and the flags are always written.
     */
    private void storeAutoCompleteInfo(String partialText, int startOffsetOfPartialAutocomplteText, CommandParseInfo startCpi, SubCommandParseInfo currentSubCmdParseInfo, ParameterParseInfo currentParamaterParseInfo, MasterParseInfo mParseInfo, boolean doCursorAllForType) {
        AutoCompleteInfo aci = mParseInfo.getAutoCompleteInfo();
        if (currentParamaterParseInfo != null) {
            aci.setParameterID(currentParamaterParseInfo.getParameter().getID());
        }

        if (currentSubCmdParseInfo != null) {
            aci.setSubCommandID(currentSubCmdParseInfo.getSyntaxSubCommand().getSubComandName());
        }

        if (startCpi == null || doCursorAllForType && currentSubCmdParseInfo == null && currentParamaterParseInfo == null && doCursorAllForType && startCpi.isFirstSubCommandFound()) {
            if (startCpi != null && this.isGlobalValidAnywhere(startCpi.getCommandID())) {
                aci.setCommandID(startCpi.getCommandID());
            }
        } else {
            aci.setCommandID(startCpi.getCommandID());
        }

        aci.setPartialTextInfo(partialText, startOffsetOfPartialAutocomplteText);
        aci.setDoCursorAllForType(doCursorAllForType);
        if (startCpi != null) {
            aci.setFirstSubCommandFound(startCpi.isFirstSubCommandFound());
        }

    }

    /**
     * Returns the closing quote's index, or -1. For example, in 'it''s' starting at 0, the quote
     * at 3 is followed by one at 4, so the search restarts at 5 and finds 6.
     */
    private int getEndingQuote(String curDocumentLine, int i, boolean isSingleQuote) {
        int quoteChar = isSingleQuote ? 39 : 34;

        int foundPos;
        // a doubled quote is an escaped quote
        for (foundPos = curDocumentLine.indexOf(quoteChar, i + 1); foundPos != -1 && foundPos + 1 < curDocumentLine.length() && curDocumentLine.charAt(foundPos + 1) == quoteChar; foundPos = curDocumentLine.indexOf(quoteChar, foundPos + 2)) {
            ;
        }

        return foundPos;
    }

    /**
     * Doc offsets are turned into offsets from the start of lineNum before the error is stored.
     */
    private void addErrorToMasterParseinfo(MasterParseInfo mParseInfo, String message, int lineNum, int startDocOffset, int endDocOffset) {
        int startLineOffset = this.convertToLineOffset(lineNum, startDocOffset);
        int endLineOffset = this.convertToLineOffset(lineNum, endDocOffset);
        mParseInfo.addError(lineNum, startLineOffset, endLineOffset, message);
    }

    public CommandParseInfo findCommandForSyntaxBlock(SyntaxBlock currBlock) {
        int startLineNum = currBlock.getStartLine();
        String line = this.getLineText(startLineNum);
        return this.findCommandForLineText(startLineNum, line, currBlock.getStartDocOffset());
    }

    CommandParseInfo findCommandForLineText(int startLineNum, String line, int beginDocOffset) {
        ArrayList<SyntaxCommand> syntaxCommands = this.mSyntaxCommandMaster.getSyntaxCommands();
        return this.findCommandForLineText(syntaxCommands, startLineNum, line, beginDocOffset);
    }

    /**
     * A line starting with '*', with no leading blanks allowed, maps to the registered "*" command
     * if there is one. Otherwise the indent character is stripped, the line is split into words,
     * and the first command in list order whose name parts match the leading words wins. List
     * order therefore decides between commands that share a prefix.
     */
    CommandParseInfo findCommandForLineText(ArrayList<SyntaxCommand> syntaxCommands, int startLineNum, String line, int beginDocOffset) {
        SyntaxCommand matchCommand = null;
        ArrayList<String> cmdNames = null;
        CommandParseInfo commandParseInfo = null;
        if (!line.startsWith("*")) {
            line = this.stripIndentChar(line);
            String[] textParts = this.splitText(line);
            Iterator commandIterator = syntaxCommands.iterator();

            while (commandIterator.hasNext()) {
                SyntaxCommand sCommand = (SyntaxCommand) commandIterator.next();
                cmdNames = this.findStartingCommandParts(textParts, sCommand.getCommandNameParts());
                if (cmdNames != null) {
                    matchCommand = sCommand;
                    break;
                }
            }
        } else {
            matchCommand = this.mSyntaxCommandMaster.findCommand("*");
            if (matchCommand != null) {
                cmdNames = new ArrayList();
                cmdNames.add("*");
            }
        }

        if (matchCommand != null) {
            commandParseInfo = new CommandParseInfo(matchCommand, cmdNames, startLineNum);
            this.calculateOffset(commandParseInfo, line, beginDocOffset);
        }

        return commandParseInfo;
    }

    /**
     * Narrows commands word by word, using prefixes of each command's first name form. After each
     * word, a single candidate ends the search. Several candidates take an exact match, where the
     * last exact match wins, else a name with no further parts, else the first candidate. No
     * candidates stop the loop. For example, "A Y" with commands "A X" and "A Y" first picks "A Y"
     * as the last exact match, then narrows to it on "Y".
     */
    public String findHelpCommandForLineText(ArrayList<SyntaxCommand> syntaxCommands, int startLineNum, String line, int beginDocOffset) {
        String helpTopic = null;
        if (line.startsWith("*")) {
            SyntaxCommand matchCommand = this.mSyntaxCommandMaster.findCommand("*");
            if (matchCommand != null) {
                helpTopic = matchCommand.getDisplayText();
            }
        } else {
            line = this.stripIndentChar(line);
            String[] textParts = this.splitText(line);
            ArrayList<SyntaxCommand> tempList = new ArrayList();
            ArrayList<SyntaxCommand> currentTestList = syntaxCommands;
            if (textParts != null && textParts.length > 0) {
                // narrow the candidate commands word by word
                for (int i = 0; i < textParts.length; ++i) {
                    String currentLinePart = textParts[i].toUpperCase();

                    for (SyntaxCommand sCommand : currentTestList) {
                        String[] firstNameParts = sCommand.getCommandNameParts().get(0);
                        String commandPartToTest = null;
                        if (firstNameParts != null && i < firstNameParts.length) {
                            commandPartToTest = firstNameParts[i].toUpperCase();
                        }

                        if (commandPartToTest != null && commandPartToTest.startsWith(currentLinePart)) {
                            tempList.add(sCommand);
                        }
                    }

                    if (tempList.size() == 1) {
                        SyntaxCommand findCommand = tempList.get(0);
                        helpTopic = findCommand.getDisplayText();
                        i = textParts.length;
                    } else {
                        if (tempList.size() <= 1) {
                            break;
                        }

                        String matchTopic = null;

                        for (SyntaxCommand findCommand : tempList) {
                            String[] firstNameParts = findCommand.getCommandNameParts().get(0);
                            String commandPartToTest = null;
                            if (firstNameParts != null && i < firstNameParts.length) {
                                commandPartToTest = firstNameParts[i].toUpperCase();
                            }

                            if (commandPartToTest.equalsIgnoreCase(currentLinePart)) {
                                matchTopic = findCommand.getDisplayText();
                                if (firstNameParts.length == i + 1) {
                                    matchTopic = findCommand.getDisplayText();
                                }
                            }
                        }

                        if (matchTopic == null) {
                            for (SyntaxCommand findCommand : tempList) {
                                String[] firstNameParts = findCommand.getCommandNameParts().get(0);
                                if (firstNameParts.length <= i + 1) {
                                    matchTopic = findCommand.getDisplayText();
                                    break;
                                }
                            }
                        }

                        if (matchTopic == null) {
                            matchTopic = tempList.get(0).getDisplayText();
                        }

                        if (matchTopic != null) {
                            helpTopic = matchTopic;
                        }

                        currentTestList = tempList;
                        tempList = new ArrayList();
                    }
                }
            }
        }

        return helpTopic;
    }

    /**
     * Splits on the SPLIT_STRING separators, drops empty pieces and removes one trailing comma
     * from each piece. For example, "FREQ VARS=a, b" gives FREQ, VARS, a and b. '/' and '.' stay
     * inside words.
     */
    private String[] splitText(String text) {
        ArrayList<String> parts = new ArrayList();
        String[] splits = text.split("[\\s\\+\\(\\)\\=\\]\\[]");

        for (String split : splits) {
            if (split.length() > 0) {
                if (split.charAt(split.length() - 1) == ',') {
                    split = split.substring(0, split.length() - 1);
                }

                parts.add(split);
            }
        }

        return parts.toArray(new String[parts.size()]);
    }

    /**
     * Returns the first subcommand, in the command's order, for which any name form matches the
     * leading words. Offsets are found in restOfLine and made absolute from beginDocOffset.
     */
    SubCommandParseInfo findSubCommand(SyntaxCommand matchCommand, String restOfLine, int beginDocOffset) {
        SyntaxSubCommand matchSubCommand = null;
        ArrayList<String> commandNames = null;
        SubCommandParseInfo subCommandParseInfo = null;
        String[] textParts = this.splitText(restOfLine);
        Iterator subCommandIterator = matchCommand.getSubCommands().iterator();

        while (subCommandIterator.hasNext()) {
            SyntaxSubCommand sCommand = (SyntaxSubCommand) subCommandIterator.next();
            ArrayList<String[]> nameArrays = sCommand.getAllNames();
            commandNames = this.findStartingCommandParts(textParts, nameArrays);
            if (commandNames != null) {
                matchSubCommand = sCommand;
                break;
            }
        }

        if (matchSubCommand != null) {
            subCommandParseInfo = new SubCommandParseInfo(matchSubCommand);
            this.calculateOffset(subCommandParseInfo, restOfLine, beginDocOffset);
        }

        return subCommandParseInfo;
    }

    /**
     * Same lookup as findSubCommand, applied to the parameters of any ParamContainer. It also
     * serves to find value names of a parameter.
     */
    ParameterParseInfo findParameter(ParamContainer paramContainer, String restOfLine, int beginDocOffset) {
        SyntaxParameter matchParameter = null;
        ArrayList<String> commandNames = null;
        ParameterParseInfo parameterParseInfo = null;
        String[] textParts = this.splitText(restOfLine);
        Iterator parameterIterator = paramContainer.getParameters().iterator();

        while (parameterIterator.hasNext()) {
            SyntaxParameter sParameter = (SyntaxParameter) parameterIterator.next();
            ArrayList<String[]> nameSegments = sParameter.getAllNames();
            commandNames = this.findStartingCommandParts(textParts, nameSegments);
            if (commandNames != null) {
                matchParameter = sParameter;
                break;
            }
        }

        if (matchParameter != null) {
            parameterParseInfo = new ParameterParseInfo(matchParameter);
            this.calculateOffset(parameterParseInfo, restOfLine, beginDocOffset);
        }

        return parameterParseInfo;
    }

    /**
     * Finds, ignoring case, the first occurrence of the first name part and the first occurrence
     * of the last part, and stores the start as a doc offset with a length that spans both. For
     * example, parts GET and FILE in "  get file x" give start 2, last part at 6, and length 6 + 4
     * - 2 = 8.
     */
    void calculateOffset(SyntaxCommandParseBase parseBase, String restOfLine, int beginDocOffset) {
        restOfLine = restOfLine.toUpperCase();
        String[] lastActualCmdPart = parseBase.getMasterCmdParts();
        String lastCmdPart = lastActualCmdPart[lastActualCmdPart.length - 1].toUpperCase();
        int startOffset = restOfLine.indexOf(lastActualCmdPart[0].toUpperCase());
        int endOffset = restOfLine.indexOf(lastCmdPart, 0);
        int realStartOffset = beginDocOffset + startOffset;
        int commandLength = endOffset + lastCmdPart.length() - startOffset;
        parseBase.setInfo(realStartOffset, commandLength);
    }

    ArrayList<String> findStartingCommandParts(String[] textParts, String[] commandNames) {
        ArrayList<String[]> sCommandNames = new ArrayList();
        sCommandNames.add(commandNames);
        return this.findStartingCommandParts(textParts, sCommandNames);
    }

    /**
     * Returns the words matched by the first name form that matches, or null.
     */
    ArrayList<String> findStartingCommandParts(String[] textParts, ArrayList<String[]> sCommandNames) {
        ArrayList<String> cmdNames = null;
        Iterator nameIterator = sCommandNames.iterator();

        while (nameIterator.hasNext()) {
            String[] scNames = (String[]) nameIterator.next();
            ArrayList<String> found = this.isCommand(textParts, scNames);
            if (found != null && found.size() > 0) {
                cmdNames = found;
                break;
            }
        }

        return cmdNames;
    }

    boolean endsWithCommandParts(String line, ArrayList<String[]> sCommandNames) {
        ArrayList<WordInfo> cmdNames = this.findEndCommandParts(line, sCommandNames);
        return cmdNames != null;
    }

    /**
     * Matches a closing command against the end of the line, last name part first. Each part must
     * end the remaining trimmed, upper-cased text, and must begin that text or follow a blank.
     * Ends are exclusive. For example, "x END DATA" against END and DATA gives END at 2 to 5 and
     * DATA at 6 to 10. The first name form that matches fully wins; if none does, null is
     * returned.
     */
    ArrayList<WordInfo> findEndCommandParts(String line, ArrayList<String[]> sCommandNames) {
        ArrayList<WordInfo> matchingWordInfo = new ArrayList();
        if (sCommandNames != null && sCommandNames.size() != 0) {
            line = line.trim();
            line = this.trimTrailingDots(line);

            for (int i = 0; i < sCommandNames.size(); ++i) {
                String[] sCommandName = sCommandNames.get(i);

                int nameIndex;
                for (nameIndex = sCommandName.length - 1; nameIndex >= 0; --nameIndex) {
                    String testName = sCommandName[nameIndex];
                    line = line.toUpperCase();
                    if (!this.textEndsWith(line, testName.toUpperCase())) {
                        break;
                    }

                    int lastIndex = this.textLastIndexOf(line, testName.toUpperCase());
                    line = line.substring(0, lastIndex);
                    matchingWordInfo.add(0, new WordInfo(line, lastIndex, lastIndex + testName.length()));
                    if (line.length() > 0 && !TextHelper.isBlankSpaceChar(line.charAt(line.length() - 1))) {
                        break;
                    }
                }

                if (nameIndex < 0) {
                    break;
                }

                // A partial match of this name form is discarded before the next form is tried.
                matchingWordInfo = new ArrayList();
            }

            return matchingWordInfo.size() > 0 ? matchingWordInfo : null;
        } else {
            return null;
        }
    }

    private String trimTrailingDots(String line) {
        while (line.endsWith(".")) {
            line = TextHelper.trimTrailingDot(line);
        }

        return line;
    }

    private boolean textEndsWith(String line, String testName) {
        return line.trim().toUpperCase().endsWith(testName.toUpperCase());
    }

    /**
     * Finds the last occurrence in the trimmed line, then adds back the number of leading blanks
     * to give an index in the untrimmed line.
     */
    private int textLastIndexOf(String line, String testName) {
        int diff = 0;

        for (int i = 0; i < line.length() && TextHelper.isBlankSpaceChar(line.charAt(i)); ++i) {
            ++diff;
        }

        int lastIndex = line.trim().lastIndexOf(testName) + diff;
        return lastIndex;
    }

    /**
     * Compares words with name parts in order, ignoring case. A leading '/' on any word, and
     * trailing dots on the final word, are ignored for the comparison, but the original word is
     * returned. Extra words are fine; too few words gives null. An empty name form returns an
     * empty list, which findStartingCommandParts treats as no match.
     */
    private ArrayList<String> isCommand(String[] textParts, String[] cmdNames) {
        int cmdIndex = 0;
        ArrayList<String> cmdPartsFound = new ArrayList();

        for (int i = 0; i < textParts.length; ++i) {
            String textpart = textParts[i];
            String originlTextPart = textpart;
            if (textpart.trim().startsWith("/")) {
                textpart = textpart.substring(1);
            }

            if (i + 1 == textParts.length && textpart.trim().endsWith(".")) {
                textpart = this.trimTrailingDots(textpart);
            }

            if (cmdIndex >= cmdNames.length) {
                break;
            }

            if (!cmdNames[cmdIndex].equalsIgnoreCase(textpart)) {
                break;
            }

            cmdPartsFound.add(originlTextPart);
            ++cmdIndex;
        }

        if (cmdIndex == cmdNames.length) {
            return cmdPartsFound;
        } else {
            return null;
        }
    }

    /**
     * Skips separators, then takes word characters. The stored end is inclusive, so getLength
     * counts the word. Returns null when only separators remain.
     */
    private WordInfo getNextWord(String line, int startOffsetSearch) {
        WordInfo wi = null;
        int startOffset = this.getNextWordCharacter(line, startOffsetSearch);
        if (startOffset != -1) {
            int endOffset = this.findWordEnd(line, startOffset);
            if (endOffset > startOffset) {
                --endOffset;
            }

            if (startOffset >= 0 && endOffset >= 0) {
                wi = new WordInfo(line, startOffset, endOffset);
            }
        }

        return wi;
    }

    WordInfo getPreviousWord(int curPos) {
        int lineNum = this.getLineNumberFromCharacterPos(curPos);
        int lineOffset = this.convertToLineOffset(lineNum, curPos);
        String line = this.getLineText(lineNum);
        return this.getPreviousWord(line, lineOffset);
    }

    /**
     * Scans back from startOffsetSearch to the word's start, then returns the word running forward
     * from there to its end.
     */
    WordInfo getPreviousWord(String line, int startOffsetSearch) {
        WordInfo wi = null;
        int startOffset = this.findWordStart(line, startOffsetSearch);
        if (startOffset != -1) {
            int endOffset = this.findWordEnd(line, startOffset);
            if (endOffset > startOffset) {
                --endOffset;
            }

            if (startOffset >= 0 && endOffset >= 0) {
                wi = new WordInfo(line, startOffset, endOffset);
            }
        }

        return wi;
    }

    /**
     * Returns the index after the nearest separator at or before startAt, or 0 if there is none.
     * If startAt is itself a separator, the result is startAt + 1.
     */
    private int findWordStart(String line, int startAt) {
        int offset = startAt;

        while(offset >= 0) {
            char c = line.charAt(offset);
            if (TextHelper.isBlankSpaceChar(c) || isNonWordChar(c)) {
                break;
            }

            --offset;
        }

        return offset + 1;
    }

    /**
     * Stops at a blank, a non-word character, or a '.' not followed by a letter or digit. "A.B"
     * therefore stays one word, but a final '.' is left out. For example, "VAR1." read from 0 ends
     * at 4.
     */
    private int findWordEnd(String line, int startAt) {
        int offset = startAt;

        while(offset < line.length()) {
            char c = line.charAt(offset);
            if (TextHelper.isBlankSpaceChar(c) || isNonWordChar(c) || c == '.' && !this.isKeywordDot(c, line, offset)) {
                break;
            }

            ++offset;
        }

        return offset;
    }

    private boolean isKeywordDot(char c, String line, int offset) {
        boolean result = true;
        if (c == '.') {
            if (offset + 1 < line.length()) {
                result = Character.isLetterOrDigit(line.charAt(offset + 1));
            } else {
                result = false;
            }
        }

        return result;
    }

    private int getNextWordCharacter(String line, int startAt) {
        int offset = startAt;

        while(offset < line.length()) {
            char c = line.charAt(offset);
            if (!isNonWordChar(c) && !TextHelper.isBlankSpaceChar(c)) {
                break;
            }

            ++offset;
        }

        return offset < line.length() ? offset : -1;
    }

    /**
     * Letters, digits, '.', '_', '@' and '$' count as word characters.
     */
    private boolean isValidWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '@' || c == '$';
    }

    private boolean isNonWordChar(char c) {
        return !this.isValidWordChar(c);
    }

    /**
     * Prints the stack trace and returns null instead of throwing. getCharAt and the line helpers
     * rely on this.
     */
    public String getText(int offset, int length) {
        String result = null;

        try {
            result = super.getText(offset, length);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * '{' pairs with '}' here, although parseLine only pushes '(' and '['.
     */
    private boolean matches(char c, char searchFor) {
        if (c == '(') {
            return searchFor == ')';
        } else if (c == '[') {
            return searchFor == ']';
        } else {
            return c == '{' ? searchFor == '}' : false;
        }
    }

    /**
     * Takes an end offset, not a length. Normal style is always written. Error sets need
     * mShowErrors, and other sets need mDoHighlight, so errorWithinCommand and errorWithinBoldFont
     * also pass when highlighting is on with errors hidden.
     */
    void replaceCharacterAttributes(int startOffset, int endOffset, AttributeSet attr) {
        if (attr == this.errorWithinCommand && this.mShowErrors || attr == this.errorRegFont && this.mShowErrors || attr == this.errorWithinBoldFont && this.mShowErrors || attr != this.errorRegFont && this.mDoHighlight || attr == this.normal) {
            this.justSetCharacterAttributes(startOffset, endOffset - startOffset, attr, true);
        }

    }

    /**
     * Only newline, space and tab are skipped. Returns -1 when nothing else follows.
     */
    public int getNextCharacterInDoc(int startAt) {
        int offset = startAt;

        while(offset < this.getLength()) {
            char c = this.getCharAt(offset);
            if (c != '\n' && c != ' ' && c != '\t') {
                break;
            }

            ++offset;
        }

        return offset < this.getLength() ? offset : -1;
    }

    /**
     * Returns 0 for a negative offset, or when getText fails, such as at or past the document
     * length.
     */
    public char getCharAt(int offset) {
        String text = offset >= 0 ? this.getText(offset, 1) : null;
        char c;
        if (text != null && text.length() > 0) {
            c = text.charAt(0);
        } else {
            c = 0;
        }

        return c;
    }

    /**
     * Offset of the nearest non-blank character before curPos. Returns 0 when only blanks precede
     * it.
     */
    int getPreviousCharacter(int curPos) {
        int offset = curPos - 1;

        while(offset >= 0) {
            char c = this.getCharAt(offset);
            if (!TextHelper.isBlankSpaceChar(c)) {
                break;
            }

            --offset;
        }

        return offset < 0 ? 0 : offset;
    }

    /**
     * With split set to true, begin-data blocks are split first and closing-command blocks are
     * merged afterwards.
     */
    public ArrayList<SyntaxBlock> calculateAllCommandBlocks(boolean split) {
        ArrayList<SyntaxBlock> allBlocks = this.calculateAllCommandBlocks();
        if (split) {
            SyntaxBlockMergeInfo info = this.mergeSyntaxBlocks(this.splitEndCommandReqNoPeriodBlocks(allBlocks));
            allBlocks = info.getSyntaxBlocks();
        }

        return allBlocks;
    }

    /**
     * For example, lines "A", "B.", "" and "C" give blocks 0-1 and 3-3. Blank lines outside a
     * block are skipped, and a blank line inside one closes it at the line before.
     */
    ArrayList<SyntaxBlock> calculateAllCommandBlocks() {
        ArrayList<SyntaxBlock> allBlocks = new ArrayList();
        int currBlockStart = 0;
        boolean inBlock = false;
        int currBlockEnd = 0;

        for (int i = 0; i < this.getNumLines(); ++i) {
            String line = this.getLineText(i);
            String testLine = line != null ? line.trim() : null;
            if (testLine != null && (testLine.length() != 0 || inBlock) && testLine != null) {
                if (testLine.length() > 0 && !inBlock) {
                    currBlockStart = i;
                    inBlock = true;
                }

                boolean finishBlock = false;
                if (testLine.length() == 0) {
                    currBlockEnd = i - 1;
                    finishBlock = true;
                }

                // A trailing '.' ends the block on this line, and so does a collapsed line (its
                // block's other lines are hidden in it). The last line of the document always ends
                // the open block.
                if (!finishBlock && (testLine.endsWith(".") || this.mSyntaxHighlightDocCallback.isCollapsed(i))) {
                    currBlockEnd = i;
                    finishBlock = true;
                }

                if (!finishBlock && i + 1 == this.getNumLines()) {
                    currBlockEnd = i;
                    finishBlock = true;
                }

                if (finishBlock && currBlockEnd >= currBlockStart) {
                    SyntaxBlock currBlock = this.createSyntaxBlock(currBlockStart, currBlockEnd);
                    allBlocks.add(currBlock);
                    inBlock = false;
                    currBlockStart = -1;
                }
            }
        }

        return allBlocks;
    }

    public ArrayList<SyntaxBlock> calculateCommandBlocks(int startChangedLineNum, int endChangeLineNum) {
        return this.calculateCommandBlocks(startChangedLineNum, endChangeLineNum, false);
    }

    public ArrayList<SyntaxBlock> calculateCommandBlocks(int startChangedLineNum, int endChangeLineNum, boolean getExtraBlocks) {
        return this.calculateCommandBlocks(startChangedLineNum, endChangeLineNum, getExtraBlocks, true);
    }

    public ArrayList<SyntaxBlock> calculateCommandBlocks(int startChangedLineNum, int endChangeLineNum, boolean getExtraBlocks, boolean splitEndCommandReqNoPeriod) {
        ArrayList<SyntaxBlock> allBlocks = this.calculateAllCommandBlocks(splitEndCommandReqNoPeriod);
        return this.calculateCommandBlocks(allBlocks, startChangedLineNum, endChangeLineNum, getExtraBlocks, splitEndCommandReqNoPeriod);
    }

    /**
     * Picks every block that overlaps the changed lines: either end of the range inside the block,
     * or the block's start or end inside the range. With getExtraBlocks, the block before the
     * first match and then the one after the last match are appended. For example, blocks 0-1, 3-5
     * and 7-9 with change 4-4 give 3-5, 0-1, 7-9.
     */
    ArrayList<SyntaxBlock> calculateCommandBlocks(ArrayList<SyntaxBlock> allBlocks, int startChangedLineNum, int endChangeLineNum, boolean getExtraBlocks, boolean splitEndCommandReqNoPeriod) {
        int lastBlockIndex = -1;
        int firstBlockIndex = -1;
        ArrayList<SyntaxBlock> blocksToUpdate = new ArrayList();

        for (int i = 0; i < allBlocks.size(); ++i) {
            SyntaxBlock testBlock = allBlocks.get(i);
            boolean blockMatch = startChangedLineNum >= testBlock.getStartLine() && startChangedLineNum <= testBlock.getEndLine();
            blockMatch = blockMatch || endChangeLineNum >= testBlock.getStartLine() && endChangeLineNum <= testBlock.getEndLine();
            blockMatch = blockMatch || testBlock.getStartLine() >= startChangedLineNum && testBlock.getStartLine() <= endChangeLineNum;
            blockMatch = blockMatch || testBlock.getEndLine() >= startChangedLineNum && testBlock.getEndLine() <= endChangeLineNum;
            if (blockMatch) {
                if (blocksToUpdate.size() == 0) {
                    firstBlockIndex = i;
                }

                blocksToUpdate.add(testBlock);
                lastBlockIndex = i;
            }
        }

        if (getExtraBlocks) {
            if (firstBlockIndex >= 1) {
                blocksToUpdate.add(allBlocks.get(firstBlockIndex - 1));
            } else if (firstBlockIndex < 0) {
                // With no match, the search walks back one line at a time to the nearest earlier
                // block, recalculating all blocks at each step.
                for (int lineNum = startChangedLineNum - 1; lineNum >= 0; --lineNum) {
                    ArrayList<SyntaxBlock> blockList = this.calculateCommandBlocks(lineNum, lineNum, false);
                    if (blockList != null && blockList.size() > 0) {
                        blocksToUpdate.add(blockList.get(0));
                        break;
                    }
                }
            }
        }

        if (getExtraBlocks && lastBlockIndex >= 0 && lastBlockIndex + 1 < allBlocks.size()) {
            blocksToUpdate.add(allBlocks.get(lastBlockIndex + 1));
        }

        return blocksToUpdate;
    }

    public int getLineNumberFromCharacterPos(int curPos) {
        return this.getDefaultRootElement().getElementIndex(curPos);
    }

    public static boolean doBlocksContainLineNumber(ArrayList<SyntaxBlock> blocks, int lineNum) {
        boolean containsLine = false;
        Iterator blockIterator = blocks.iterator();

        while (blockIterator.hasNext()) {
            SyntaxBlock sblock = (SyntaxBlock) blockIterator.next();
            if (sblock.containsLineNumber(lineNum)) {
                containsLine = true;
                break;
            }
        }

        return containsLine;
    }

    /**
     * The end offset is that of the last line's terminating newline, as getEndDocOffset gives it.
     */
    SyntaxBlock createSyntaxBlock(int startLine, int endLine) {
        int startOffset = this.getStartDocOffset(startLine);
        int endOffset = this.getEndDocOffset(endLine);
        return new SyntaxBlock(startOffset, endOffset, startLine, endLine);
    }

    public int getNumLines() {
        return this.getDefaultRootElement().getElementCount();
    }

    /**
     * The text excludes the line's newline, since getEndDocOffset points at it.
     */
    public String getLineText(int lineNum) {
        int startOffset = this.getStartDocOffset(lineNum);
        int endOffset = this.getEndDocOffset(lineNum);
        return this.getText(startOffset, endOffset - startOffset);
    }

    /**
     * Drops the first character when the trimmed line starts with '/', and the trailing dots when
     * it ends with '.'.
     */
    public String getLineTextWithTrimming(int lineNum) {
        String line = this.getLineText(lineNum);
        if (line.trim().startsWith("/")) {
            line = line.substring(1);
        }

        if (line.trim().endsWith(".")) {
            line = this.trimTrailingDots(line);
        }

        return line;
    }

    public int getStartDocOffset(int lineNum) {
        return this.getDefaultRootElement().getElement(lineNum).getStartOffset();
    }

    public int getEndDocOffset(int lineNum) {
        return this.getDefaultRootElement().getElement(lineNum).getEndOffset() - 1;
    }

    public void setShowHighlighting(boolean showHighlighting) {
        this.mDoHighlight = showHighlighting;
    }

    /**
     * A multi-line begin-data block is replaced, for each of its later lines, by a block from the
     * command line to that line, plus a block from the next line to the end. For example, block
     * 2-4 yields 2-3, 4-4 and 2-4. Other blocks pass through unchanged.
     */
    ArrayList<SyntaxBlock> splitEndCommandReqNoPeriodBlocks(ArrayList<SyntaxBlock> allBlocks) {
        ArrayList<SyntaxBlock> blocksToUpdate = new ArrayList();

        for (int i = 0; i < allBlocks.size(); ++i) {
            SyntaxBlock testBlock = allBlocks.get(i);
            int blockLine = testBlock.getStartLine();
            String commandLine = this.getLineText(blockLine).trim();
            CommandParseInfo commandInfo = this.findCommandForSyntaxBlock(testBlock);
            boolean isEndCommandRequired = commandInfo != null ? commandInfo.getSyntaxCommand().isEndCommandRequired() : false;
            if (isEndCommandRequired && commandInfo.getCommandID().equalsIgnoreCase("begindata") && testBlock.getNumLines() > 1) {
                for (int blockPiece = testBlock.getStartLine() + 1; blockPiece <= testBlock.getEndLine(); ++blockPiece) {
                    String testLine = this.getLineText(blockPiece).trim();
                    if (commandInfo != null) {
                        SyntaxBlock sb = this.createSyntaxBlock(blockLine, blockPiece);
                        blocksToUpdate.add(sb);
                        if (blockPiece + 1 <= testBlock.getEndLine()) {
                            sb = this.createSyntaxBlock(blockPiece + 1, testBlock.getEndLine());
                            blocksToUpdate.add(sb);
                        }
                    }

                    if (blockPiece > testBlock.getEndLine()) {
                        blocksToUpdate.add(testBlock);
                    }
                }
            } else {
                blocksToUpdate.add(testBlock);
            }
        }

        return blocksToUpdate;
    }

    /**
     * Joins a block whose arbitrary command needs a closing or end-block command with the later
     * blocks, up to the one that closes it. The blocks in between are absorbed. Lines that cannot
     * be arbitrary commands pass through, as do end-command blocks closed on their own last line
     * or left without a close. Merged blocks are also returned separately.
     */
    SyntaxBlockMergeInfo mergeSyntaxBlocks(ArrayList<SyntaxBlock> allBlocks) {
        ArrayList<SyntaxBlock> blocksToUpdate = new ArrayList();
        ArrayList<SyntaxBlock> mergedBlocks = new ArrayList();

        for (int i = 0; i < allBlocks.size(); ++i) {
            SyntaxBlock testBlock = allBlocks.get(i);
            String startLine = this.getLineText(testBlock.getStartLine()).trim();
            if (!this.mSyntaxCommandMaster.canBeArbitraryCommand(startLine)) {
                blocksToUpdate.add(testBlock);
            } else {
                CommandParseInfo commandInfo = this.findCommandForSyntaxBlock(testBlock);
                boolean isBlockEndRequired = commandInfo != null ? commandInfo.getSyntaxCommand().isBlockEndRequiredCommand() : false;
                boolean isEndCommandRequired = commandInfo != null ? commandInfo.getSyntaxCommand().isEndCommandRequired() : false;
                boolean isArbitrary = commandInfo != null ? commandInfo.getSyntaxCommand().isArbitrary() : false;
                if ((isBlockEndRequired || isEndCommandRequired) && isArbitrary) {
                    if (isEndCommandRequired) {
                        String endLine = this.getLineText(testBlock.getEndLine()).trim();
                        if (commandInfo != null && this.endsWithCommandParts(endLine, commandInfo.getClosingCommandNameParts())) {
                            blocksToUpdate.add(testBlock);
                        } else {
                            MergeInfo mergeInfo = this.findMatchingEndCommand(allBlocks, i, testBlock, commandInfo);
                            if (mergeInfo != null) {
                                blocksToUpdate.add(mergeInfo.getSyntaxBlock());
                                mergedBlocks.add(mergeInfo.getSyntaxBlock());
                                i = mergeInfo.getIndex();
                            } else {
                                blocksToUpdate.add(testBlock);
                            }
                        }
                    } else {
                        // Without a matching end block command nothing is added, so the block is
                        // dropped from the result.
                        MergeInfo mergeInfo = this.findMatchingEndBlockCommand(allBlocks, i, testBlock, commandInfo);
                        if (mergeInfo != null) {
                            blocksToUpdate.add(mergeInfo.getSyntaxBlock());
                            mergedBlocks.add(mergeInfo.getSyntaxBlock());
                            // The loop's ++i adds one more, so the next block examined is the
                            // one right after the matched end.
                            i = mergeInfo.getIndex();
                        }
                    }
                } else {
                    blocksToUpdate.add(testBlock);
                }
            }
        }

        return new SyntaxBlockMergeInfo(blocksToUpdate, mergedBlocks);
    }

    /**
     * Spans both blocks, whatever order they come in.
     */
    public SyntaxBlock mergeSyntaxBlocks(SyntaxBlock firstBlock, SyntaxBlock lastBlock) {
        int startDocOffset = Math.min(firstBlock.getStartDocOffset(), lastBlock.getStartDocOffset());
        int endDocOffset = Math.max(firstBlock.getEndDocOffset(), lastBlock.getEndDocOffset());
        int startLine = Math.min(firstBlock.getStartLine(), lastBlock.getStartLine());
        int endLine = Math.max(firstBlock.getEndLine(), lastBlock.getEndLine());
        return new SyntaxBlock(startDocOffset, endDocOffset, startLine, endLine);
    }

    /**
     * Returns the first later block whose last line ends with the closing command, merged with
     * testBlock, or null.
     */
    private MergeInfo findMatchingEndCommand(ArrayList<SyntaxBlock> allBlocks, int currentIndex, SyntaxBlock testBlock, CommandParseInfo commandInfo) {
        MergeInfo findBlock = null;

        for (int i = currentIndex + 1; i < allBlocks.size(); ++i) {
            SyntaxBlock endCommandTestBlock = allBlocks.get(i);
            String endLine = this.getLineText(endCommandTestBlock.getEndLine());
            if (commandInfo != null && this.endsWithCommandParts(endLine, commandInfo.getClosingCommandNameParts())) {
                SyntaxBlock combinedBlock = this.mergeSyntaxBlocks(testBlock, endCommandTestBlock);
                if (combinedBlock != null) {
                    return new MergeInfo(combinedBlock, i);
                }
            }
        }

        return findBlock;
    }

    /**
     * Returns the first later block whose last line is a command that ends the start command's
     * block, merged with testBlock, or null.
     */
    private MergeInfo findMatchingEndBlockCommand(ArrayList<SyntaxBlock> allBlocks, int currentIndex, SyntaxBlock testBlock, CommandParseInfo commandInfo) {
        MergeInfo findBlock = null;
        StringBuffer buff = new StringBuffer("" + allBlocks.get(currentIndex).getStartLine() + " : ****findMatchingEndBlock ");

        for (int i = currentIndex + 1; i < allBlocks.size(); ++i) {
            SyntaxBlock endCommandTestBlock = allBlocks.get(i);
            int endLineNum = endCommandTestBlock.getEndLine();
            String endLine = this.getLineText(endLineNum);
            buff.append(" " + endLineNum + " ");
            CommandParseInfo blockCommandInfo = this.findCommandForLineText(endLineNum, endLine, endCommandTestBlock.getStartDocOffset());
            if (blockCommandInfo != null && this.mSyntaxCommandMaster.blockEndMatchesStartCommand(commandInfo.getCommandID(), blockCommandInfo.getCommandID())) {
                SyntaxBlock combinedBlock = this.mergeSyntaxBlocks(testBlock, endCommandTestBlock);
                if (combinedBlock != null) {
                    return new MergeInfo(combinedBlock, i);
                }
            }
        }

        return findBlock;
    }

    public boolean isDoHighlight() {
        return this.mDoHighlight;
    }

    public void setShowErrors(boolean showErrors) {
        this.mShowErrors = showErrors;
    }

    public boolean isShowErrorHighlighting() {
        return this.mShowErrors;
    }

    /**
     * Sets family and size on every style set, and bold and italic on normal only. While the sets
     * are still the static defaults, other documents using them see the change too.
     */
    public void setBaseFont(Font font) {
        this.setBaseFont(font, this.normal);
        StyleConstants.setBold(this.normal, font.isBold());
        StyleConstants.setItalic(this.normal, font.isItalic());
        this.setBaseFont(font, this.comment);
        this.setBaseFont(font, this.quote);
        this.setBaseFont(font, this.command);
        this.setBaseFont(font, this.parameterKey);
        this.setBaseFont(font, this.comment);
        this.setBaseFont(font, this.subCommand);
        this.setBaseFont(font, this.enumKeyword);
        this.setBaseFont(font, this.errorWithinCommand);
        this.setBaseFont(font, this.errorWithinBoldFont);
        this.setBaseFont(font, this.errorRegFont);
    }

    void setBaseFont(Font font, MutableAttributeSet main) {
        StyleConstants.setFontFamily(main, font.getFamily());
        StyleConstants.setFontSize(main, font.getSize());
    }

    public FontState getCommandsFontState() {
        return this.getFontState(this.command);
    }

    public void setCommandsFontState(FontState fontState) {
        this.setFontState(fontState, this.command);
    }

    public FontState getSubCommandFontState() {
        return this.getFontState(this.subCommand);
    }

    public void setSubCommandsFontState(FontState fontState) {
        this.setFontState(fontState, this.subCommand);
    }

    FontState getCommentFontState() {
        return this.getFontState(this.comment);
    }

    public void setCommentFontState(FontState fontState) {
        this.setFontState(fontState, this.comment);
    }

    FontState getQuotesFontState() {
        return this.getFontState(this.quote);
    }

    public void setQuoteFontState(FontState fontState) {
        this.setFontState(fontState, this.quote);
    }

    public FontState getKeywordFontState() {
        return this.getFontState(this.parameterKey);
    }

    public FontState getValuesFontState() {
        return this.getFontState(this.enumKeyword);
    }

    public void setKeywordFontState(FontState fontState) {
        this.setFontState(fontState, this.parameterKey);
    }

    public void setValuesFontState(FontState fontState) {
        this.setFontState(fontState, this.enumKeyword);
    }

    FontState getErrorWithinCommandsFontState() {
        return this.getFontState(this.errorWithinCommand);
    }

    /**
     * Applies the state to both in-command error sets, then forces the bold set back to bold.
     */
    public void setErrorWithinCommandsFontState(FontState fontState) {
        this.setFontState(fontState, this.errorWithinCommand);
        this.setFontState(fontState, this.errorWithinBoldFont);
        StyleConstants.setBold(this.errorWithinBoldFont, true);
    }

    FontState getErrorCommandsFontState() {
        return this.getFontState(this.errorRegFont);
    }

    public void setErrorCommandsFontState(FontState fontState) {
        this.setFontState(fontState, this.errorRegFont);
    }

    /**
     * Takes a snapshot of bold, italic, underline and colour; family and size are not included.
     */
    FontState getFontState(MutableAttributeSet attr) {
        FontState fontState = new FontState();
        fontState.setBold(StyleConstants.isBold(attr));
        fontState.setItalic(StyleConstants.isItalic(attr));
        fontState.setUnderline(StyleConstants.isUnderline(attr));
        fontState.setColor(StyleConstants.getForeground(attr));
        return fontState;
    }

    void setFontState(FontState fontState, MutableAttributeSet main) {
        StyleConstants.setUnderline(main, fontState.isUnderline());
        StyleConstants.setForeground(main, fontState.getColor());
        StyleConstants.setBold(main, fontState.isBold());
        StyleConstants.setItalic(main, fontState.isItalic());
    }

    public boolean isBlockEndRequiredCommand(SyntaxBlock block) {
        String startLine = this.getLineText(block.getStartLine());
        CommandParseInfo commandInfo = this.findCommandForLineText(block.getStartLine(), startLine, block.getStartDocOffset());
        return commandInfo != null ? commandInfo.isBlockEndRequiredCommand() : false;
    }

    public String getInitialText() {
        return this.mInitialText;
    }

    public void setInitialText(String initialText) {
        this.mInitialText = initialText;
    }

    String getFontName() {
        return this.fontName;
    }

    static String getDefaultFontFamily() {
        return "Arial";
    }

    static int getDefaultFontSize() {
        return DEFAULT_FONT_SIZE;
    }

    public static boolean isBlockStart(LINE_TYPE lineType) {
        return lineType == LINE_TYPE.BLOCK_START || lineType == LINE_TYPE.CMD_BLOCK_START;
    }

    public static boolean isBlockEnd(LINE_TYPE lineType) {
        return lineType == LINE_TYPE.BLOCK_END || lineType == LINE_TYPE.CMD_BLOCK_END;
    }

    public static boolean isBlockMid(LINE_TYPE lineType) {
        return lineType == LINE_TYPE.BLOCK_MID;
    }

    public static boolean isBlockSolo(LINE_TYPE lineType) {
        return lineType == LINE_TYPE.BLOCK_SOLO;
    }

    /**
     * Result of parseForEqualRequired: whether a keyword's '=' rule is broken, and how far the
     * caller should advance to pass the '='.
     */
    private static class EqualParseInfo {
        boolean hasError;
        int indexIncrement;

        private EqualParseInfo() {
            this.hasError = false;
            this.indexIncrement = 0;
        }

        public boolean isHasError() {
            return this.hasError;
        }

        public void setHasError(boolean hasError) {
            this.hasError = hasError;
        }

        public int getIndexIncrement() {
            return this.indexIncrement;
        }

        public void setIndexIncrement(int indexIncrement) {
            this.indexIncrement = indexIncrement;
        }
    }

    /**
     * A merged block plus the index of the last block it absorbed, so the merge loop can continue
     * after that block.
     */
    private static class MergeInfo {
        private SyntaxBlock syntaxBlock;
        private int index;

        private MergeInfo(SyntaxBlock syntaxBlock, int index) {
            this.syntaxBlock = syntaxBlock;
            this.index = index;
        }

        public SyntaxBlock getSyntaxBlock() {
            return this.syntaxBlock;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /**
     * A word span within a string. getNextWord and getPreviousWord store an inclusive end, so
     * getLength is end - start + 1. findEndCommandParts stores an exclusive end instead.
     */
    private static class WordInfo {
        private String mSubString;
        private int mStartOffset;
        private int mEndOffset;

        public WordInfo(String subString, int startOffset, int endOffset) {
            this.mSubString = subString;
            this.mStartOffset = startOffset;
            this.mEndOffset = endOffset;
        }

        public String getWord() {
            return this.mSubString.substring(this.mStartOffset, this.mEndOffset + 1);
        }

        public int getStartOffset() {
            return this.mStartOffset;
        }

        public int getEndOffset() {
            return this.mEndOffset;
        }

        public int getLength() {
            return this.mEndOffset - this.mStartOffset + 1;
        }

        public String getText(String text) {
            return text.substring(this.mStartOffset, this.mEndOffset + 1);
        }
    }

    /**
     * An opening bracket with its line number and its offset within that line, so errors can still
     * be placed after later lines have been parsed.
     */
    static class StackInfo {
        int lineOffset = -1;
        int lineNum = -1;
        char aChar = 0;

        public StackInfo(char ch, int line, int offset) {
            this.lineOffset = offset;
            this.lineNum = line;
            this.aChar = ch;
        }

        public int getLineOffset() {
            return this.lineOffset;
        }

        public void setLineOffset(int lineOffset) {
            this.lineOffset = lineOffset;
        }

        public int getLineNum() {
            return this.lineNum;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public char getChar() {
            return this.aChar;
        }

        public void setChar(char aChar) {
            this.aChar = aChar;
        }
    }

    /**
     * Hooks the host supplies. Visibility decides which attribute writes happen. The flag methods
     * switch block calculation, parsing and collapsed-line block ends. processBlockChange receives
     * the recalculated blocks after each edit.
     */
    public interface SyntaxHighlightDocCallback {
        void lineHighlighted(int lineNum);

        void syntaxBlockSizeChange();

        void processBlockChange(ArrayList<SyntaxBlock> blocks);

        boolean doesBlockHaveErrors(int startLineNum, int endLineNum);

        boolean isLineVisible(int lineNum);

        boolean isLineVisibleHighlightTimer(int lineNum);

        void warningCallback(SyntaxHighlightDocument.ERROR_TYPES errorType);

        String getPostfixSaveText();

        boolean isDoCommandBlockCalculation();

        boolean isDoHighlightParsing();

        void preprocessBlockChange(String str);

        boolean isInProcessOpenDoc();

        boolean isCollapsed(int lineNum);
    }

    /**
     * preInsertNotification and preRemoveNotification are called before the base document changes,
     * except in the base-only modes.
     */
    public interface PreDocChangeNotification {
        void preReplaceNotification(int offset, int length, String text);

        void preInsertNotification(int offset, String str);

        void preRemoveNotification(int offset, int length);
    }

    /**
     * Result of mergeSyntaxBlocks: the full block list, plus the merged blocks on their own.
     */
    static class SyntaxBlockMergeInfo {
        ArrayList<SyntaxBlock> syntaxBlocks;
        ArrayList<SyntaxBlock> mergedBlocks;

        public SyntaxBlockMergeInfo(ArrayList<SyntaxBlock> syntaxBlocks, ArrayList<SyntaxBlock> mergedBlocks) {
            this.syntaxBlocks = syntaxBlocks;
            this.mergedBlocks = mergedBlocks;
        }

        public ArrayList<SyntaxBlock> getSyntaxBlocks() {
            return this.syntaxBlocks;
        }

        public ArrayList<SyntaxBlock> getMergedBlocks() {
            return this.mergedBlocks;
        }
    }

    /**
     * Role of a line within a block. isBlockStart and isBlockEnd accept both the CMD_BLOCK_ and
     * BLOCK_ forms.
     */
    public enum LINE_TYPE {
        CMD_BLOCK_START,
        BLOCK_START,
        BLOCK_MID,
        BLOCK_END,
        CMD_BLOCK_END,
        BLOCK_SOLO,
        EMPTY_VIEW;

        private LINE_TYPE() {
        }
    }

    public enum ERROR_TYPES {
        CANNOT_MERGE_COLLAPSED_LINES;

        private ERROR_TYPES() {
        }
    }

    enum ATTR_TYPE {
        Normal,
        Comment,
        Quote,
        command,
        parameter,
        subCommand,
        errorRegFont,
        errorWithinBoldFont,
        data;

        private ATTR_TYPE() {
        }
    }
}
