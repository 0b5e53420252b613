package com.qualara.uitools.ui_builder.definition;

import java.util.Vector;

/**
 * One tab of a tabbed dialog, the single panel of a tabless dialog, or a nested group: an ordered
 * list of elements plus the panel's own syntax.
 */
public class PanelDefinition extends PanelElementDefinition
{
    private Vector<PanelElementDefinition> mElements = new Vector<PanelElementDefinition>();
    private String mPanelSyntax = "";

    public void addPanelElement(PanelElementDefinition element)
    {
        mElements.add(element);
    }

    /**
     * Inserts at the index; an index out of range appends.
     */
    public void insertPanelElement(PanelElementDefinition element, int index)
    {
        if (index < 0 || index > mElements.size())
            mElements.add(element);
        else
            mElements.add(index, element);
    }

    public void removePanelElement(PanelElementDefinition element)
    {
        mElements.remove(element);
    }

    public void removePanelElements()
    {
        mElements.clear();
    }

    public int getElementCount()
    {
        return mElements.size();
    }

    public PanelElementDefinition getPanelElement(int index)
    {
        return mElements.get(index);
    }

    /**
     * Finds an element by id in this panel, its nested panels and radio sub-groups.
     */
    public PanelElementDefinition getPanelElement(String id)
    {
        return DialogDefinition.findElement(mElements, id, false);
    }

    public boolean containsControl(String id)
    {
        return containsControl(id, true);
    }

    /**
     * Whether the id is one of this panel's elements; with recursive also inside nested panels and
     * radio sub-groups (never inside sub-dialogs).
     */
    public boolean containsControl(String id, boolean recursive)
    {
        if (recursive)
            return getPanelElement(id) != null;
        for (PanelElementDefinition e : mElements)
            if (e.getControlId().equals(id))
                return true;
        return false;
    }

    /**
     * The sub-dialog button on this panel (or its nested panels) whose sub-dialog holds the id.
     */
    public SubDlgButtonDefinition findSubButtonFromPanel(String id)
    {
        for (PanelElementDefinition e : mElements)
        {
            if (e instanceof SubDlgButtonDefinition
                    && ((SubDlgButtonDefinition) e).getDialogDefinition().getPanelElement(id) != null)
                return (SubDlgButtonDefinition) e;
            if (e instanceof PanelDefinition)
            {
                SubDlgButtonDefinition b = ((PanelDefinition) e).findSubButtonFromPanel(id);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    public String getPanelSyntax()
    {
        return mPanelSyntax;
    }

    public void setPanelSyntax(String syntax)
    {
        mPanelSyntax = syntax == null ? "" : syntax;
    }

    /**
     * The live element list, in order.
     */
    Vector<PanelElementDefinition> elements()
    {
        return mElements;
    }

    @Override
    public Object clone()
    {
        PanelDefinition copy = (PanelDefinition) super.clone();
        copy.mElements = DialogDefinition.cloneElements(mElements);
        return copy;
    }
}
