/*
 * Holds the editor's display switches, its indent size and the font states of eight highlighting
 * categories as mutable fields with plain getters and setters, with defaults set in the field
 * initializers. Only the highlighting and validation colouring setters do more than assign: each
 * also records whether the new value differs from the old one, so code applying a state can ask
 * through the matching Changed getter whether that display needs redrawing.
 */
package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * The editor's options, read by getSyntaxState and applied by setState.
 */
public class SyntaxEditorState
{
    private boolean mAutoCompleteActive = true;
    private boolean mAutoDisplayErrorPane = false;
    private boolean mDisplayCommandSpans = true;
    private boolean mDisplayHighlighting = true;
    private boolean mDisplayLineNums = true;
    private boolean mDisplayNavigationPane = true;
    private boolean mDisplayValidationColoring = true;
    /**
     * Both Changed flags start false and are written only by their own setters, so they describe
     * just the most recent call. For example, setDisplayHighlighting(false) on the default true
     * sets the flag true, and a second setDisplayHighlighting(false) sets it back to false.
     */
    private boolean mDisplayHighlightingChanged;
    private boolean mDisplayValidationColoringChanged;
    /**
     * Each category gets its own FontState, so the eight never share an object by default. Getters
     * hand out the stored instance itself, so changing the colour or style through a getter's
     * result changes this state directly.
     */
    private FontState mCommandsFontState = new FontState();
    private FontState mSubCommandsFontState = new FontState();
    private FontState mKeywordsFontState = new FontState();
    private FontState mValueFontState = new FontState();
    private FontState mCommentsFontState = new FontState();
    private FontState mQuotesFontState = new FontState();
    private FontState mErrorWithinCommandsFontState = new FontState();
    private FontState mErrorCommandsFontState = new FontState();
    /**
     * Four spaces by default; setIndentSize stores any int with no range check.
     */
    private int mIndentSize = 4;

    public boolean isAutoCompleteActive()
    {
        return mAutoCompleteActive;
    }

    public void setAutoCompleteActive(boolean value)
    {
        mAutoCompleteActive = value;
    }

    public boolean isAutoDisplayErrorPane()
    {
        return mAutoDisplayErrorPane;
    }

    public void setAutoDisplayErrorPane(boolean value)
    {
        mAutoDisplayErrorPane = value;
    }

    public boolean isDisplayCommandSpans()
    {
        return mDisplayCommandSpans;
    }

    public void setDisplayCommandSpans(boolean value)
    {
        mDisplayCommandSpans = value;
    }

    public boolean isDisplayHighlighting()
    {
        return mDisplayHighlighting;
    }

    public void setDisplayHighlighting(boolean value)
    {
        // The comparison has to run before the assignment; in the other order it would always
        // compare the new value with itself and record false.
        mDisplayHighlightingChanged = mDisplayHighlighting != value;
        mDisplayHighlighting = value;
    }

    public boolean isDisplayLineNums()
    {
        return mDisplayLineNums;
    }

    public void setDisplayLineNums(boolean value)
    {
        mDisplayLineNums = value;
    }

    public boolean isDisplayNavigationPane()
    {
        return mDisplayNavigationPane;
    }

    public void setDisplayNavigationPane(boolean value)
    {
        mDisplayNavigationPane = value;
    }

    public boolean isDisplayValidationColoring()
    {
        return mDisplayValidationColoring;
    }

    public void setDisplayValidationColoring(boolean value)
    {
        // Same order as setDisplayHighlighting: compare first, then assign, or the Changed flag is
        // always false.
        mDisplayValidationColoringChanged = mDisplayValidationColoring != value;
        mDisplayValidationColoring = value;
    }

    /**
     * @return true when the last setDisplayHighlighting changed the value
     */
    public boolean isDisplayHighlightingChanged()
    {
        return mDisplayHighlightingChanged;
    }

    /**
     * @return true when the last setDisplayValidationColoring changed the value
     */
    public boolean isDisplayValidationColoringChanged()
    {
        return mDisplayValidationColoringChanged;
    }

    public FontState getCommandsFontState()
    {
        return mCommandsFontState;
    }

    /**
     * Each FontState setter keeps the reference as passed, null included, and shares it with the
     * caller, so later changes to that object show up here.
     */
    public void setCommandsFontState(FontState fontState)
    {
        mCommandsFontState = fontState;
    }

    public FontState getSubCommandsFontState()
    {
        return mSubCommandsFontState;
    }

    public void setSubCommandsFontState(FontState fontState)
    {
        mSubCommandsFontState = fontState;
    }

    public FontState getKeywordsFontState()
    {
        return mKeywordsFontState;
    }

    public void setKeywordsFontState(FontState fontState)
    {
        mKeywordsFontState = fontState;
    }

    public FontState getValueFontState()
    {
        return mValueFontState;
    }

    public void setValueFontState(FontState fontState)
    {
        mValueFontState = fontState;
    }

    public FontState getCommentsFontState()
    {
        return mCommentsFontState;
    }

    public void setCommentsFontState(FontState fontState)
    {
        mCommentsFontState = fontState;
    }

    public FontState getQuotesFontState()
    {
        return mQuotesFontState;
    }

    public void setQuotesFontState(FontState fontState)
    {
        mQuotesFontState = fontState;
    }

    public FontState getErrorWithinCommandsFontState()
    {
        return mErrorWithinCommandsFontState;
    }

    public void setErrorWithinCommandsFontState(FontState fontState)
    {
        mErrorWithinCommandsFontState = fontState;
    }

    public FontState getErrorCommandsFontState()
    {
        return mErrorCommandsFontState;
    }

    public void setErrorCommandsFontState(FontState fontState)
    {
        mErrorCommandsFontState = fontState;
    }

    public int getIndentSize()
    {
        return mIndentSize;
    }

    /**
     * Any value is stored, zero and negatives included; no bounds are checked here.
     */
    public void setIndentSize(int indentSize)
    {
        mIndentSize = indentSize;
    }
}
