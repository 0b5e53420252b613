/*
 * Checks the numeric text fields' input filtering and their range handling on focus loss. Text is
 * inserted straight into the fields' documents and the focus listeners are called by hand, so the
 * tests need no window or real focus.
 */
package com.qualara.uitools.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class NumericTextFieldTest {

    /**
     * Inserts each string at the end of the document, one key at a time as typing would, and
     * returns the text that was kept.
     */
    private static String type(SPSSTextField field, String... keys) throws Exception {
        Document doc = field.getDocument();
        for (String key : keys) {
            doc.insertString(doc.getLength(), key, null);
        }
        return field.getText();
    }

    /**
     * Delivers a focus-lost event straight to every registered listener; this is how the range
     * correction is triggered here.
     */
    private static void loseFocus(SPSSTextField field) {
        for (FocusListener l : field.getFocusListeners()) {
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
    }

    @Test
    void intFieldsTakeDigitsAndTheirSignOnly() throws Exception {
        // The letter and the minus after the digits are refused, while the leading minus is kept.
        assertEquals("-12", type(new IntTextField(), "-", "1", "x", "2", "-"));
        // an unsigned field (step sizes, widths) refuses the minus sign
        assertEquals("12", type(new IntTextField(true), "-", "1", "2", "."));
    }

    @Test
    void intFieldSetsAValueOutsideItsRangeToTheBoundWhenFocusLeaves() throws Exception {
        // Minimum 18 and maximum Integer.MAX_VALUE. 7 is below the minimum, so losing focus sets
        // the text to 18.
        IntTextField field = new IntTextField(18, Integer.MAX_VALUE, true);
        type(field, "7");
        loseFocus(field);
        assertEquals("18", field.getText());

        IntTextField skipping = new IntTextField(1, 10);
        // With validation on focus loss skipped, 42 stays even though the range is 1 to 10.
        skipping.setSkipValidationOnFocusLost(true);
        type(skipping, "42");
        loseFocus(skipping);
        assertEquals("42", skipping.getText());
    }

    @Test
    void floatFieldTakesTheHostDecimalSymbolAndGivesThePlainNumber() throws Exception {
        // Switches the format locale to German for the decimal comma, and restores it in finally
        // so later tests keep theirs.
        Locale old = Locale.getDefault(Locale.Category.FORMAT);
        Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
        try {
            FloatTextField field = new FloatTextField();
            // The second comma and the letter a are refused, while e is kept for the exponent.
            assertEquals("-1,5e3", type(field, "-", "1", ",", "5", ",", "a", "e", "3"));
            // The unformatted text turns the comma back into a point, so Double.parseDouble reads
            // -1500.
            assertEquals("-1.5e3", field.getUnformattedText());
            assertEquals(-1500.0, Double.parseDouble(field.getUnformattedText()));
            // Built with true, the field refuses the leading minus.
            assertEquals("0,25", type(new FloatTextField(true), "-", "0", ",", "2", "5"));
        } finally {
            Locale.setDefault(Locale.Category.FORMAT, old);
        }
    }
}
