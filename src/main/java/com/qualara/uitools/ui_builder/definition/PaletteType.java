package com.qualara.uitools.ui_builder.definition;

/**
 * Palette of the data-mining host where a node is placed; name() builds the IDS_NODE_PALETTE_ keys.
 */
public enum PaletteType
{
    SOURCES, RECORDOPS, FIELDOPS, GRAPHS, MODELING, MODELINGCLA, MODELINGAS, MODELINGSE, MODELINGANS, OUTPUT, EXPORT
}
