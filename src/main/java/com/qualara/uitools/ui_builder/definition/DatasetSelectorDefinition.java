/*
 * Holds a single flag for the open-datasets drop-down, whether the active dataset is included,
 * which starts as true.
 */
package com.qualara.uitools.ui_builder.definition;

/**
 * A drop-down of the open datasets.
 */
public class DatasetSelectorDefinition extends ControlDefinition
{
    private boolean mIncludeActiveDataset = true;

    public boolean includeActiveDataset()
    {
        return mIncludeActiveDataset;
    }

    public void setIncludeActiveDataset(Boolean include)
    {
        // A null argument sets the flag to false rather than keeping the default of true.
        mIncludeActiveDataset = Boolean.TRUE.equals(include);
    }
}
