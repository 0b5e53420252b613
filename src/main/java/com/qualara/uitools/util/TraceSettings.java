package com.qualara.uitools.util;

/**
 * Diagnostic messages, written to standard error when their level is at most the level in the
 * system property "uitools.trace" (default 0: none).
 */
public class TraceSettings {

    public static void trace(String message) {
        trace1(message, 1);
    }

    public static void trace1(String message, int level) {
        if (level <= Integer.getInteger("uitools.trace", 0)) {
            System.err.println(message);
        }
    }
}
