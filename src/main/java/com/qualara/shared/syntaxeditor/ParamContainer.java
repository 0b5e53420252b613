package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 *  ParamContainer is the base class for holding syntax parameters parsed 
 *  from DOM nodes.
 *
 */
public abstract class ParamContainer extends SyntaxBase
{
    /**
     * Initialize this command's parameters
     *
     * @param node parent DOM node to parse data from
     * @param tag tag name to retrieve parameter data from
     */
    protected void initParameters(Node node, String tag)
    {
        // Only direct children whose name equals tag exactly are read, and parameters failing
        // isValid() are dropped. Repeated calls append to mParameters and re-sort the whole list.
        NodeList nl = node.getChildNodes();
        for(int i = 0; i < nl.getLength(); i++)
        {
            Node childNode = nl.item(i);

            if(childNode.getNodeName().equals(tag) == true)
            {
                SyntaxParameter param =new SyntaxParameter(childNode);
                if (param.isValid())
                    mParameters.add(param);
            }
        }

        sortParameters();
    }

    /**
     * Sort parameters from the one with most name parts to the one with the least
     */
    private void sortParameters()
    {
        // An insertion sort builds an ascending order by name-part count, and the copy back
        // reverses it, so the result runs from most parts to fewest. Equal counts keep their
        // original order, because a later equal item is inserted before the earlier one and the
        // reversal restores it. For example, counts 1, 3, 2 become 3, 2, 1.
        Vector v=new Vector();
    
        for (int i=0;i<mParameters.size();i++)
        {
            SyntaxParameter tp=mParameters.get(i);
        
            if (v.size() != 0) // for the first element
            {
                int j;
                for (j=0;j<v.size();j++)
                {
                    SyntaxParameter tp2=(SyntaxParameter)v.get(j);
                
                    if (tp.getNameParts().length <= tp2.getNameParts().length)
                    {
                        v.insertElementAt(tp,j);
                        break;
                    }
                }

                if (j==v.size()) // nothing found, insert it at the end
                    v.add(tp);
            }
            else // insert the first element, simple
                v.add(tp);
        }

        mParameters.clear();
    
        // copy the vector over but reverse the order
        for (int i=v.size()-1;i>=0;i--)
        {
            mParameters.add((SyntaxParameter)v.get(i));
        }

    }

    /**
     * Iterates through the array and gather all the parameter's names
     *
     * @return Array of all the parameter's names
     */
    ArrayList<String> getParameterNames()
    {
        ArrayList<String> names = new ArrayList<String>();
        for(int i = 0; i < mParameters.size(); i++)
        {
            SyntaxParameter param = mParameters.get(i);

            String thisName = param.getName();
            
            if(thisName != null)
                names.add(thisName);
        }

        return names;
    }

    public ArrayList<SyntaxParameter> getParameters()
    {
        // Returns the live list, so changes made by the caller alter this container.
        return mParameters;
    }
    
    /**
     * Gathers all the parameter's names beginning with a substring value
     *
     * @param startsWith Retrieve all the parameters starting with this value.
     *      If the value is * then return all the parameters.
     * @return All parameters contained in this class that start with the given
     *       starting string
     */
    ArrayList<String> getParameterNamesStartingWith(String startsWith)
    {
        ArrayList<String> names = new ArrayList<String>();

        ArrayList<String> allParameters = getParameterNames();
        
        // "*" returns every name. Otherwise only the prefix is uppercased and the names are
        // compared as stored. A null argument throws.
        boolean doAll = startsWith.equals("*");
        
        for (String enteredName: allParameters) 
        {
            if(doAll == true || 
                    enteredName.startsWith(startsWith.toUpperCase()))
                names.add(enteredName);
        }

        return names;
    }

    /**
     * @param paramName parameter name you are looking for
     * @return all parameters whose first name part matches the name,
     *         otherwise null
     */
    ArrayList<SyntaxParameter> findSyntaxParameter(String paramName)
    {
        return findSyntaxParameter(mParameters, paramName);
    }
    
    /**
     * @param parameters container to search thru
     * @param paramName parameter name you are looking for
     * @return all parameters whose first name part matches the name,
     *         otherwise null
     */
    static ArrayList<SyntaxParameter> findSyntaxParameter(
        ArrayList<SyntaxParameter> parameters, String paramName)
    {
        ArrayList<SyntaxParameter> foundIt = new ArrayList<SyntaxParameter>();

        for(int i = 0; i < parameters.size(); i++)
        {
            // Every parameter needs at least one name part. The argument is uppercased, so a
            // stored first part must be uppercase to match.
            String firstPartName =
                parameters.get(i).getNameParts()[0];
            
            if(firstPartName != null && 
                    firstPartName.equals(paramName.toUpperCase()))
            {
                foundIt.add(parameters.get(i));
            }
        }
        
        // No match gives null rather than an empty list, so callers must check for null.
        if(foundIt.size() > 0)
            return foundIt;

        return null;
    }

    /**
     * Check to see if parameter name exists in this command
     *
     * @param param Parameter name to look for
     * @return true if parameter is found, false otherwise
     */
    boolean isParameter(String param)
    {
        // The argument is uppercased, and the stored name must match it exactly.
        return getParameterNames().contains(param.toUpperCase());
    }

    /**
     * Check to see if this container has any parameters
     *
     * @return True if has parameters false otherwise
     */
    boolean hasParameters()
    {
        return !(mParameters.size() == 0);
    }
    
    /**
     * After initParameters() this list is ordered by descending name-part count.
     */
    ArrayList<SyntaxParameter> mParameters = new ArrayList<SyntaxParameter>();

}
