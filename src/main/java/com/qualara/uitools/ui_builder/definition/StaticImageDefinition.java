package com.qualara.uitools.ui_builder.definition;

/**
 * A static image, named by its file.
 */
public class StaticImageDefinition extends ControlDefinition
{
    private String mImageName = "";

    public String getImageName()
    {
        return mImageName;
    }

    public void setImageName(String name)
    {
        mImageName = name == null ? "" : name;
    }
}
