package com.qualara.uitools.ui_builder.definition;

import java.awt.Color;

/**
 * A colour well; its value is the colour as #RRGGBB.
 */
public class ColorPickerDefinition extends ControlDefinition
{
    private Color mDefaultValue;

    public ColorPickerDefinition(Color defaultValue)
    {
        mDefaultValue = defaultValue;
    }

    public Color getDefaultValue()
    {
        return mDefaultValue;
    }

    public void setDefaultValue(Color color)
    {
        mDefaultValue = color;
    }
}
