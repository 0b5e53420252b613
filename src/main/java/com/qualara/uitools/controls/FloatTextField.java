package com.qualara.uitools.controls;

import java.util.regex.Pattern;

/**
 * A field for decimal numbers in the host locale (e.g. "1,5" where the comma is the decimal
 * symbol; '.' is taken as well), with an optional exponent. An unsigned field refuses the minus
 * sign of the number.
 */
@SuppressWarnings("serial")
public class FloatTextField extends SPSSTextField {

    private final boolean mUnsigned;

    public FloatTextField() {
        this(false);
    }

    public FloatTextField(boolean unsigned) {
        mUnsigned = unsigned;
    }

    @Override
    protected boolean isValidText(String text) {
        String decimal = Pattern.quote(String.valueOf(getDecimalSeparator()));
        String number = "\\d*((" + decimal + "|\\.)\\d*)?([eE][-+]?\\d*)?";
        return text.matches(mUnsigned ? number : "-?" + number);
    }
}
