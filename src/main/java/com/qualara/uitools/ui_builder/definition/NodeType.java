package com.qualara.uitools.ui_builder.definition;

/**
 * Kind of data-mining host node a dialog stands for.
 */
public enum NodeType
{
    IMPORT, MODEL, PROCESS, OUTPUT, EXPORT
}
