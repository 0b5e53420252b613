package com.qualara.uitools.ui_builder.definition;

/**
 * Add-on a dialog requires from the host.
 */
public enum AddOnType
{
    R, Python
}
