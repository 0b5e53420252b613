package com.qualara.shared.syntaxeditor;

/**
 * Static text helpers for indenting and trimming syntax lines.
 */
class TextHelper
{
    /**
     * A blank is what String.trim drops: a space, a tab, a line end, and the 0 that
     * SyntaxHighlightDocument.getCharAt answers past the text (the caret at a line's or the text's end).
     */
    static boolean isBlankSpaceChar(char c)
    {
        return c <= ' ';
    }

    /**
     * Removes one trailing "." (after trailing blanks).
     */
    static String trimTrailingDot(String text)
    {
        String trimmed = text.trim();
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : text;
    }

    /**
     * @return size blanks
     */
    static String getTabString(int size)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++)
            sb.append(' ');
        return sb.toString();
    }

    static int getNumEmptyCharsAtStart(String text)
    {
        int n = 0;
        while (n < text.length() && Character.isWhitespace(text.charAt(n)))
            n++;
        return n;
    }

    static int getNumEmptyCharsAtEnd(String text)
    {
        int n = 0;
        while (n < text.length() && Character.isWhitespace(text.charAt(text.length() - 1 - n)))
            n++;
        return n;
    }

    /**
     * @return the text without its leading blanks, indented by level * indentSize blanks
     */
    static String indentBasedOnLevel(String text, int level, int indentSize)
    {
        return getTabString(Math.max(level, 0) * indentSize) + text.substring(getNumEmptyCharsAtStart(text));
    }

    /**
     * As above; the continuation lines of a command go one level deeper.
     */
    static String indentBasedOnLevel(String text, int level, SyntaxHighlightDocument.LINE_TYPE lineType, int indentSize)
    {
        boolean continuation = SyntaxHighlightDocument.isBlockMid(lineType) || SyntaxHighlightDocument.isBlockEnd(lineType);
        return indentBasedOnLevel(text, continuation ? level + 1 : level, indentSize);
    }

    /**
     * Adds size blanks at the start of the text, or removes up to size leading blanks.
     */
    static IndentInfo doIndent(String text, boolean outdent, int size)
    {
        IndentInfo info = new IndentInfo();
        if (outdent)
        {
            int n = Math.min(size, getNumEmptyCharsAtStart(text));
            info.text = text.substring(n);
            info.spacesAdded = -n;
        }
        else
        {
            info.text = getTabString(size) + text;
            info.spacesAdded = size;
        }
        return info;
    }

    static class IndentInfo
    {
        String text;
        int spacesAdded;
    }
}
