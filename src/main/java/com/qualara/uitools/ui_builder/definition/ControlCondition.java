package com.qualara.uitools.ui_builder.definition;

/**
 * One enabling rule: the element is enabled when the named control's value satisfies the operator
 * (isEmpty, isNotEmpty, equals, notEquals) against the value. For a check-box group the child names
 * the controller check box.
 */
public class ControlCondition implements Cloneable
{
    private String mControlName;
    private String mOperatorName;
    private String mControlValue;
    private String mChildControlName = "";

    public ControlCondition(String controlName, String operatorName, String controlValue)
    {
        mControlName = controlName;
        mOperatorName = operatorName;
        mControlValue = controlValue;
    }

    public String getControlName()
    {
        return mControlName;
    }

    public String getOperatorName()
    {
        return mOperatorName;
    }

    public String getControlValue()
    {
        return mControlValue;
    }

    public String getChildControlName()
    {
        return mChildControlName;
    }

    public void setChildControlName(String name)
    {
        mChildControlName = name == null ? "" : name;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }
}
