package com.qualara.uitools.ui_builder.definition;

/**
 * The base of edit and spinner controls: a default value, kept as text, and the bounds and step of
 * a number; NaN means unset.
 */
public abstract class ValueControlDefinition extends ControlDefinition
{
    private String mDefaultValue = "";
    private Double mMinValue = Double.NaN;
    private Double mMaxValue = Double.NaN;
    private Double mStepSize = Double.NaN;

    protected ValueControlDefinition(QuoteHandlingType quoteHandling)
    {
        super(quoteHandling);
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
