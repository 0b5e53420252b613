package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A subcommand of a command (after a "/"), and also the global ("*") and spec parameter sets.
 */
public class SyntaxSubCommand extends ParamContainer
{
    private String mID;
    private ArrayList<String[]> mNames = new ArrayList<String[]>();
    private boolean mEqualRequired;
    private boolean mNoEqualRequired;

    /**
     * Reads a "SubCommand", "Global" or "Spec" element; the latter two have no name and take
     * the given id.
     */
    SyntaxSubCommand(Element element, String id)
    {
        mNames = SchemaReader.readNames(element);
        mID = id != null ? id : SchemaReader.readID(element, mNames.get(0));
        if (mNames.isEmpty())
            mNames.add(new String[] { mID });
        String equal = element.getAttribute("equal");
        mEqualRequired = equal.equalsIgnoreCase("required");
        mNoEqualRequired = equal.equalsIgnoreCase("forbidden");
        initParameters(element, "Parameter");
    }

    SyntaxParameter findParameter(String id)
    {
        for (SyntaxParameter param : mParameters)
        {
            if (param.getID().equalsIgnoreCase(id))
                return param;
        }
        return null;
    }

    ArrayList<String[]> getAllNames()
    {
        return mNames;
    }

    /**
     * @return the id of the subcommand
     */
    String getSubComandName()
    {
        return mID;
    }

    String getID()
    {
        return mID;
    }

    String getDisplayText()
    {
        return SyntaxCommandMaster.createNameString(true, mNames.get(0));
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
