package com.qualara.uitools.ui_builder.definition;

/**
 * A group whose element 0 is the check box that enables the rest.
 */
public class CheckBoxGroupDefinition extends ItemGroupDefinition
{
    public CheckBoxDefinition getControllerCheckBox()
    {
        return getElementCount() > 0 ? (CheckBoxDefinition) getPanelElement(0) : null;
    }
}
