package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A parameter of a subcommand, or an enum value of a parameter. Its own parameters (the
 * "Value" children) are its enum values.
 */
public class SyntaxParameter extends ParamContainer
{
    private String mID;
    private ArrayList<String[]> mNames = new ArrayList<String[]>();
    private boolean mEqualRequired;
    private boolean mNoEqualRequired;

    /**
     * Reads a "Parameter" or "Value" element.
     */
    SyntaxParameter(Node node)
    {
        Element element = (Element) node;
        mNames = SchemaReader.readNames(element);
        if (mNames.isEmpty())
            return;
        mID = SchemaReader.readID(element, mNames.get(0));
        String equal = element.getAttribute("equal");
        mEqualRequired = equal.equalsIgnoreCase("required");
        mNoEqualRequired = equal.equalsIgnoreCase("forbidden");
        initParameters(node, "Value");
    }

    /**
     * A parameter without a name is dropped by its container.
     */
    boolean isValid()
    {
        return !mNames.isEmpty();
    }

    public String getName()
    {
        return SyntaxCommandMaster.createNameString(true, getNameParts());
    }

    String[] getNameParts()
    {
        return mNames.get(0);
    }

    String getNamePart(int index)
    {
        return getNameParts()[index];
    }

    /**
     * Every accepted spelling, the name first.
     */
    ArrayList<String[]> getAllNames()
    {
        return mNames;
    }

    String getID()
    {
        return mID;
    }

    String getDisplayText()
    {
        return getName();
    }

    boolean isEqualRequired()
    {
        return mEqualRequired;
    }

    boolean isNoEqualRequired()
    {
        return mNoEqualRequired;
    }
}
