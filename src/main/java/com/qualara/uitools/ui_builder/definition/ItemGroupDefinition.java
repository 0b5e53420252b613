package com.qualara.uitools.ui_builder.definition;

/**
 * A titled group box of elements.
 */
public class ItemGroupDefinition extends PanelDefinition
{
}
