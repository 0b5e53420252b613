package com.qualara.shared.syntaxeditor;

/**
 * Base of every item of the command vocabulary and of the auto-complete list.
 */
public abstract class SyntaxBase implements Comparable<Object>
{
    abstract String getID();

    abstract String getDisplayText();

    abstract boolean isEqualRequired();

    /**
     * Items sort by display text.
     */
    public int compareTo(Object obj)
    {
        return getDisplayText().compareTo(((SyntaxBase) obj).getDisplayText());
    }
}
