package com.qualara.uitools.ui_builder.definition;

/**
 * Language of a dialog's syntax or script template.
 */
public enum ScriptType
{
    SYNTAX, R, PYTHON
}
