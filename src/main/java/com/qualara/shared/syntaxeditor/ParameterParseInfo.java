/*
 * Pairs a vocabulary parameter with where it was found in the document, through the base class's
 * offsets, and flags telling the parser what the next token may be; the equal-sign rules are read
 * from the parameter rather than stored here.
 */
package com.qualara.shared.syntaxeditor;

/**
 * A parameter or enum value found in a block, with what may follow it.
 */
class ParameterParseInfo extends SyntaxCommandParseBase
{
    private SyntaxParameter mParameter;
    /**
     * The next-token flags start false and change only through their setters.
     */
    private boolean mNextCanBeEnum;
    private boolean mNextMustBeEnum;
    private boolean mNextMustNotBeParameter;
    private boolean mNextMustBeEqual;

    ParameterParseInfo(SyntaxParameter parameter)
    {
        mParameter = parameter;
    }

    String[] getMasterCmdParts()
    {
        // The parameter's first spelling, its name, not any alias.
        return mParameter.getNameParts();
    }

    SyntaxParameter getParameter()
    {
        return mParameter;
    }

    boolean isEqualRequired()
    {
        return mParameter.isEqualRequired();
    }

    boolean isNoEqualRequired()
    {
        return mParameter.isNoEqualRequired();
    }

    boolean isNextCanBeEnum()
    {
        return mNextCanBeEnum;
    }

    void setNextCanBeEnum(boolean nextCanBeEnum)
    {
        mNextCanBeEnum = nextCanBeEnum;
    }

    boolean isNextMustBeEnum()
    {
        return mNextMustBeEnum;
    }

    void setNextMustBeEnum(boolean nextMustBeEnum)
    {
        mNextMustBeEnum = nextMustBeEnum;
    }

    boolean isNextMustNotBeParameter()
    {
        return mNextMustNotBeParameter;
    }

    void setNextMustNotBeParameter(boolean nextMustNotBeParameter)
    {
        mNextMustNotBeParameter = nextMustNotBeParameter;
    }

    void setNextMustBeEqual(boolean nextMustBeEqual)
    {
        mNextMustBeEqual = nextMustBeEqual;
    }
}
