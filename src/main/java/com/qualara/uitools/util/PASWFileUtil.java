package com.qualara.uitools.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class PASWFileUtil {

    /**
     * Creates a new empty file with a unique name in the folder.
     */
    public static File createTempFile(String prefix, String suffix, File dir) throws IOException {
        return File.createTempFile(prefix, suffix, dir);
    }

    /**
     * @return for a folder, true when a file can really be created in it (not just the folder's
     *         flags); for a file, true when it can be written
     */
    public static boolean isWritable(File f) {
        if (f == null || !f.exists()) {
            return false;
        }
        if (!f.isDirectory()) {
            return f.canWrite();
        }
        try {
            File probe = File.createTempFile("write", ".tmp", f);
            return probe.delete();
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
