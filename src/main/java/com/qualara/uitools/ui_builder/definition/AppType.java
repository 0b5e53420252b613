package com.qualara.uitools.ui_builder.definition;

/**
 * Host application a dialog is built for: STATS is the statistics host, MODELER and MODELERSUB the data-mining host.
 */
public enum AppType
{
    STATS, MODELER, MODELERSUB
}
