package com.qualara.uitools.ui_builder.definition;

import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;

/**
 * A spinner of numbers or dates; NaN means an unset bound or step.
 */
public class SpinnerDefinition extends ControlDefinition
{
    private ParseType mSpinnerType;
    private String mDefaultValue = "";
    private Double mMinValue = Double.NaN;
    private Double mMaxValue = Double.NaN;
    private Double mStepSize = Double.NaN;

    public SpinnerDefinition(ParseType type)
    {
        mSpinnerType = type;
    }

    public ParseType getSpinnerType()
    {
        return mSpinnerType;
    }

    public void setSpinnerType(ParseType type)
    {
        mSpinnerType = type;
    }

    public String getDefaultValue()
    {
        return mDefaultValue;
    }

    public void setDefaultValue(String value)
    {
        mDefaultValue = value == null ? "" : value;
    }

    public Double getMinValue()
    {
        return mMinValue;
    }

    public void setMinValue(Double value)
    {
        mMinValue = value == null ? Double.NaN : value;
    }

    public Double getMaxValue()
    {
        return mMaxValue;
    }

    public void setMaxValue(Double value)
    {
        mMaxValue = value == null ? Double.NaN : value;
    }

    public Double getStepSize()
    {
        return mStepSize;
    }

    public void setStepSize(Double value)
    {
        mStepSize = value == null ? Double.NaN : value;
    }
}
