package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A command of the vocabulary: its spellings, flags, closing command and subcommands.
 */
public class SyntaxCommand extends SyntaxBase
{
    private String mID;
    private ArrayList<String[]> mNames = new ArrayList<String[]>();
    /** Licence flag: an unsupported command is flagged as an error and hidden from auto-complete. */
    private boolean mSupported;
    private boolean mArbitrary;
    private SyntaxXMLEnum.END_REQ_FLAG mEndRequired = SyntaxXMLEnum.END_REQ_FLAG.None;
    private String mClosingID;
    private String[][] mClosingNames = new String[0][];
    private ArrayList<SyntaxSubCommand> mSubCommands = new ArrayList<SyntaxSubCommand>();
    private SyntaxSubCommand mGlobalSubCommand;
    private SyntaxSubCommand mSpecSubCommand;

    /**
     * A plain command made of blank-separated words, with default flags (not supported).
     */
    public SyntaxCommand(String name)
    {
        this(name.trim().split("\\s+"));
    }

    SyntaxCommand(String[] nameParts)
    {
        mNames.add(nameParts);
        mID = SyntaxCommandMaster.createNameString(false, nameParts).toUpperCase();
    }

    /**
     * Reads a "Command" element of the vocabulary file.
     */
    SyntaxCommand(Element element)
    {
        mNames = SchemaReader.readNames(element);
        mID = SchemaReader.readID(element, mNames.get(0));
        mSupported = element.getAttribute("supported").equalsIgnoreCase("true");
        mArbitrary = element.getAttribute("arbitrary").equalsIgnoreCase("true");
        String end = element.getAttribute("end");
        if (end.equalsIgnoreCase("command"))
            mEndRequired = SyntaxXMLEnum.END_REQ_FLAG.Command;
        else if (end.equalsIgnoreCase("block"))
            mEndRequired = SyntaxXMLEnum.END_REQ_FLAG.Block;
        mClosingNames = SchemaReader.splitNames(element.getAttribute("closing")).toArray(new String[0][]);
        if (element.hasAttribute("closingId"))
            mClosingID = element.getAttribute("closingId");
        else if (mClosingNames.length > 0)
            mClosingID = SyntaxCommandMaster.createNameString(false, mClosingNames[0]).toUpperCase();

        NodeList nl = element.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node child = nl.item(i);
            if (child.getNodeName().equals("Global"))
                mGlobalSubCommand = new SyntaxSubCommand((Element) child, "*");
            else if (child.getNodeName().equals("Spec"))
                mSpecSubCommand = new SyntaxSubCommand((Element) child, "SPEC");
            else if (child.getNodeName().equals("SubCommand") && SchemaReader.hasName((Element) child))
                mSubCommands.add(new SyntaxSubCommand((Element) child, null));
        }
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
        return false;
    }

    boolean isSupported()
    {
        return mSupported;
    }

    boolean isArbitrary()
    {
        return mArbitrary;
    }

    SyntaxXMLEnum.END_REQ_FLAG getEndRequired()
    {
        return mEndRequired;
    }

    /**
     * The block must end with a closing name on its last line (e.g. BEGIN DATA ... END DATA).
     */
    boolean isEndCommandRequired()
    {
        return mEndRequired == SyntaxXMLEnum.END_REQ_FLAG.Command;
    }

    /**
     * The command opens a nesting block closed by a separate command (e.g. DO IF ... END IF).
     */
    boolean isBlockEndRequiredCommand()
    {
        return mEndRequired == SyntaxXMLEnum.END_REQ_FLAG.Block;
    }

    String getClosingCommandID()
    {
        return mClosingID;
    }

    String[][] getClosingCommandNameParts()
    {
        return mClosingNames;
    }

    /**
     * Every accepted spelling, the name first.
     */
    ArrayList<String[]> getCommandNameParts()
    {
        return mNames;
    }

    ArrayList<SyntaxSubCommand> getSubCommands()
    {
        return mSubCommands;
    }

    SyntaxSubCommand findSubCommand(String id)
    {
        if ("*".equals(id))
            return mGlobalSubCommand;
        for (SyntaxSubCommand sub : mSubCommands)
        {
            if (sub.getSubComandName().equalsIgnoreCase(id))
                return sub;
        }
        return null;
    }

    SyntaxSubCommand getGlobalSubCommand()
    {
        return mGlobalSubCommand;
    }

    SyntaxSubCommand getSpecSubCommand()
    {
        return mSpecSubCommand;
    }
}
