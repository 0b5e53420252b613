package com.qualara.uitools.controls;

import java.awt.Toolkit;
import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * A text field for numbers written in the host locale (its decimal symbol). Subclasses say which
 * text may be typed; an edit that would give other text is refused with a beep.
 */
@SuppressWarnings("serial")
public class SPSSTextField extends JTextField {

    public SPSSTextField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                replace(fb, offset, 0, text, attr);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                String old = fb.getDocument().getText(0, fb.getDocument().getLength());
                String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
                if (isValidText(result)) {
                    fb.replace(offset, length, text, attrs);
                } else {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        });
    }

    /**
     * @return true when text may stand in the field, also while it is still being typed
     */
    protected boolean isValidText(String text) {
        return true;
    }

    /**
     * @return the host locale's decimal symbol
     */
    protected char getDecimalSeparator() {
        return new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale()).getDecimalSeparator();
    }

    /**
     * @return the text with the locale's decimal symbol written as '.', ready for Double.parseDouble
     */
    public String getUnformattedText() {
        return getText().trim().replace(getDecimalSeparator(), '.');
    }
}
