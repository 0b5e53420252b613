/*
 * Caps the document's length by cutting each insertion to the room left, and beeps when text is
 * cut or the document is already full.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document limited to a fixed number of characters; used by FileTextField.
 */

public class FixedLengthDocument extends PlainDocument {
	private int mMaxLength;

	public FixedLengthDocument( int maxLength )
	{
		mMaxLength = maxLength;
	}

	public void insertString( int offset, String string,
								AttributeSet attributeSet )
		throws BadLocationException
	{
		int actualLen = getLength();
		if ( actualLen < mMaxLength )
		{
			// With a maximum of 255 and 250 characters present, a 10-character insert keeps only
			// its first 5 and beeps.
			boolean tooLong = string != null && string.length() > mMaxLength - actualLen;
			super.insertString( offset, tooLong ? string.substring( 0, mMaxLength - actualLen ) : string, attributeSet );

			if ( tooLong )
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}
		else
		{
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
