package com.qualara.uitools.ui_builder.definition;

/**
 * A static text; its text is the title.
 */
public class StaticCtrlDefinition extends ControlDefinition
{
}
