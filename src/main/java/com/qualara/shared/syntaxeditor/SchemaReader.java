package com.qualara.shared.syntaxeditor;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the command vocabulary file:
 * <pre>
 * &lt;SyntaxCommands formatVersion="1"&gt;
 *   &lt;Command name="SORT CASES" aliases="SORT" supported="false" arbitrary="false"
 *            end="none|command|block" closing="END X;ENDX" closingId="ENDX"&gt;
 *     &lt;Global&gt; parameters valid before the first "/" &lt;/Global&gt;
 *     &lt;Spec&gt; parameters after an unknown "/" &lt;/Spec&gt;
 *     &lt;SubCommand name="OUTFILE" equal="required|forbidden|optional"&gt;
 *       &lt;Parameter name="BY" equal="..."&gt;&lt;Value name="A"/&gt;&lt;/Parameter&gt;
 *     &lt;/SubCommand&gt;
 *   &lt;/Command&gt;
 * &lt;/SyntaxCommands&gt;
 * </pre>
 * Names are blank-separated words; aliases and closing names are ";"-separated; an id defaults
 * to the first name's words joined, in upper case.
 */
public class SchemaReader
{
    /**
     * @return the commands of the file; an empty list when it cannot be read
     */
    public static ArrayList<SyntaxCommand> initSchema(File file)
    {
        ArrayList<SyntaxCommand> commands = new ArrayList<SyntaxCommand>();
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setIgnoringComments(true);
            Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
            NodeList nl = root.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++)
            {
                Node node = nl.item(i);
                if (node.getNodeName().equals("Command") && hasName((Element) node))
                    commands.add(new SyntaxCommand((Element) node));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return commands;
    }

    static boolean hasName(Element element)
    {
        return element.getAttribute("name").trim().length() > 0;
    }

    /**
     * @return the name and the aliases of the element, each as upper-case words
     */
    static ArrayList<String[]> readNames(Element element)
    {
        ArrayList<String[]> names = splitNames(element.getAttribute("name"));
        names.addAll(splitNames(element.getAttribute("aliases")));
        return names;
    }

    static String readID(Element element, String[] name)
    {
        if (element.hasAttribute("id"))
            return element.getAttribute("id");
        return SyntaxCommandMaster.createNameString(false, name).toUpperCase();
    }

    /**
     * Splits "A B;C" into {A, B} and {C}.
     */
    static ArrayList<String[]> splitNames(String text)
    {
        ArrayList<String[]> names = new ArrayList<String[]>();
        for (String name : text.split(";"))
        {
            if (name.trim().length() > 0)
                names.add(name.trim().toUpperCase().split("\\s+"));
        }
        return names;
    }
}
