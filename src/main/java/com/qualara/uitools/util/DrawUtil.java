package com.qualara.uitools.util;

/**
 * Drawing helpers.
 */
public class DrawUtil {

    /**
     * @return a colour component (0-255) as two lower-case hex digits, e.g. 8 gives "08"
     */
    public static String hex(int value) {
        return String.format("%02x", value & 0xFF);
    }
}
