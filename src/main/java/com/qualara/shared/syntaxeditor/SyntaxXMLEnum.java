package com.qualara.shared.syntaxeditor;

/**
 * Values of the vocabulary file's attributes.
 */
public class SyntaxXMLEnum
{
    /**
     * The "end" attribute of a command: none, a closing name on the block's last line (command),
     * or a separate closing command that ends a nesting block (block).
     */
    public enum END_REQ_FLAG { None, Command, Block }
}
