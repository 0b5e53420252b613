package com.qualara.uitools.ui_builder.definition;

/**
 * One radio button of a radio group: its syntax, whether it is the default, and an optional
 * sub-group of elements enabled with it.
 */
public class RadioItemDefinition extends PanelElementDefinition
{
    private String mControlSyntax = "";
    private boolean mIsDefault = false;
    private boolean mHasSubGroup = false;
    private boolean mTemporary = false;
    private PanelDefinition mSubGroup = new PanelDefinition();

    public String getControlSyntax()
    {
        return mControlSyntax;
    }

    public void setControlSyntax(String syntax)
    {
        mControlSyntax = syntax == null ? "" : syntax;
    }

    public boolean getIsDefault()
    {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault)
    {
        mIsDefault = isDefault;
    }

    public boolean getHasSubGroup()
    {
        return mHasSubGroup;
    }

    public void setHasSubGroup(boolean hasSubGroup)
    {
        mHasSubGroup = hasSubGroup;
    }

    /**
     * An item of an in-between edit state, which the group may drop again; not saved.
     */
    public boolean isTemporary()
    {
        return mTemporary;
    }

    public void setTemporary(boolean temporary)
    {
        mTemporary = temporary;
    }

    public void addPanelElement(PanelElementDefinition element)
    {
        mSubGroup.addPanelElement(element);
    }

    public void insertPanelElement(PanelElementDefinition element, int index)
    {
        mSubGroup.insertPanelElement(element, index);
    }

    public void removePanelElement(PanelElementDefinition element)
    {
        mSubGroup.removePanelElement(element);
    }

    public void removePanelElements()
    {
        mSubGroup.removePanelElements();
    }

    public int getElementCount()
    {
        return mSubGroup.getElementCount();
    }

    public PanelElementDefinition getPanelElement(int index)
    {
        return mSubGroup.getPanelElement(index);
    }

    /**
     * The sub-group as a panel, for look-ups.
     */
    PanelDefinition subGroup()
    {
        return mSubGroup;
    }

    @Override
    public Object clone()
    {
        RadioItemDefinition copy = (RadioItemDefinition) super.clone();
        copy.mSubGroup = (PanelDefinition) mSubGroup.clone();
        return copy;
    }
}
