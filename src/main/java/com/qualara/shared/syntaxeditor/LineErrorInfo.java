/*
 * Collects the error entries for one line in the order they are added, and hasErrors turns true
 * once any entry exists. getErrorDetails hands out the live list, so callers see later additions,
 * and any changes they make alter this object. Offsets are stored as given, with no check that
 * start comes before end.
 */
package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * The errors of one line, each with line-relative offsets.
 */
class LineErrorInfo
{
    /**
     * Starts empty and is never reassigned, so getErrorDetails never returns null.
     */
    private ArrayList<ErrorDetail> mErrorDetails = new ArrayList<ErrorDetail>();

    void addError(int startOffset, int endOffset, String errorMsg, boolean secondary)
    {
        mErrorDetails.add(new ErrorDetail(startOffset, endOffset, errorMsg, secondary));
    }

    boolean hasErrors()
    {
        return !mErrorDetails.isEmpty();
    }

    ArrayList<ErrorDetail> getErrorDetails()
    {
        return mErrorDetails;
    }

    /**
     * One error; a secondary one comes from the nesting pass (unmatched block start or end).
     */
    static class ErrorDetail
    {
        private int mStartOffset;
        private int mEndOffset;
        private String mErrorMsg;
        private boolean mSecondary;

        ErrorDetail(int startOffset, int endOffset, String errorMsg, boolean secondary)
        {
            mStartOffset = startOffset;
            mEndOffset = endOffset;
            mErrorMsg = errorMsg;
            mSecondary = secondary;
        }

        int getStartOffset()
        {
            return mStartOffset;
        }

        int getEndOffset()
        {
            return mEndOffset;
        }

        String getErrorMsg()
        {
            return mErrorMsg;
        }

        boolean isSecondary()
        {
            return mSecondary;
        }
    }
}
