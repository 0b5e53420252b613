package com.qualara.uitools.util;

/**
 * Values of the output options.
 */
public interface IOptionConstants {

    /** The measurement units of output sizes; the first is the unit sizes are kept in. */
    String[] OUTPUT_MEASUREMENT_SYSTEM_VALUES = { "pt", "in", "cm" };
}
