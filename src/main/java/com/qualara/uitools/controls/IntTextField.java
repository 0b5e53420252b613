package com.qualara.uitools.controls;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A field for whole numbers. An unsigned field refuses the minus sign. When the focus leaves, a
 * value outside [min, max] is set to the nearest bound, unless that check is skipped.
 */
@SuppressWarnings("serial")
public class IntTextField extends SPSSTextField {

    private final int mMin;
    private final int mMax;
    private final boolean mUnsigned;
    private boolean mSkipValidationOnFocusLost = false;

    public IntTextField() {
        this(false);
    }

    public IntTextField(boolean unsigned) {
        this(unsigned ? 0 : Integer.MIN_VALUE, Integer.MAX_VALUE, unsigned);
    }

    public IntTextField(int min, int max) {
        this(min, max, min >= 0);
    }

    public IntTextField(int min, int max, boolean unsigned) {
        mMin = min;
        mMax = max;
        mUnsigned = unsigned;
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (!mSkipValidationOnFocusLost && !e.isTemporary()) {
                    validateRange();
                }
            }
        });
    }

    public void setSkipValidationOnFocusLost(boolean skip) {
        mSkipValidationOnFocusLost = skip;
    }

    @Override
    protected boolean isValidText(String text) {
        return text.matches(mUnsigned ? "\\d*" : "-?\\d*");
    }

    /**
     * Sets a value outside [min, max] to the nearest bound; empty or partial text is left alone.
     */
    void validateRange() {
        long value;
        try {
            value = Long.parseLong(getText());
        } catch (NumberFormatException e) {
            return;
        }
        if (value < mMin || value > mMax) {
            Toolkit.getDefaultToolkit().beep();
            setText(Long.toString(Math.max(mMin, Math.min(mMax, value))));
        }
    }
}
