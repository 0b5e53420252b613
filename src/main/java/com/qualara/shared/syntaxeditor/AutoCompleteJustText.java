package com.qualara.shared.syntaxeditor;

/**
 * 
 * Class to store a list item that's just a String.
 * 
 *
 */
public class AutoCompleteJustText extends SyntaxBase
{
	public static String AUTOCOMPLETE_JUSTTEXT_ID = "AUTOCOMPLETE_JUSTTEXT_ID";
	private String mText;
	
	public AutoCompleteJustText(String text) {
		this.mText = text;
	}
	
	@Override
	// @see com.qualara.shared.syntaxeditor.SyntaxBase#getID()
	String getID()
	{
		return AUTOCOMPLETE_JUSTTEXT_ID;
	}

	@Override
	// @see com.qualara.shared.syntaxeditor.SyntaxBase#getDisplayText()
	String getDisplayText()
	{
		return this.mText;
	}

	@Override
	// @see com.qualara.shared.syntaxeditor.SyntaxBase#isEqualRequired()
	boolean isEqualRequired()
	{
		return false;
	}
	
	@Override
	// @see com.qualara.shared.syntaxeditor.SyntaxBase#compareTo(java.lang.Object)
	public int compareTo(Object obj)
	{
		// Compares by display text against any SyntaxBase item.
		return getDisplayText().compareTo(((SyntaxBase) obj).getDisplayText());
	}
}
