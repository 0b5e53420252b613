package com.qualara.uitools.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

/**
 * Character helpers: the encoding a byte-order mark names, and quoting for command syntax.
 */
public class CharacterUtil {

    /**
     * Reads the stream's byte-order mark. The stream is left just after the mark, or where it was
     * when there is none (streams that support mark, and file streams).
     *
     * @return "UTF-8", "UTF-16BE" or "UTF-16LE", or null when the stream has no byte-order mark
     */
    public static String getEncoding(InputStream is) throws IOException {
        FileChannel channel = is instanceof FileInputStream ? ((FileInputStream) is).getChannel() : null;
        long start = 0;
        if (is.markSupported()) {
            is.mark(3);
        } else if (channel != null) {
            start = channel.position();
        }
        byte[] b = new byte[3];
        int n = is.readNBytes(b, 0, 3);
        String encoding = null;
        int bomLength = 0;
        if (n == 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) {
            encoding = "UTF-8";
            bomLength = 3;
        } else if (n >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) {
            encoding = "UTF-16BE";
            bomLength = 2;
        } else if (n >= 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE) {
            encoding = "UTF-16LE";
            bomLength = 2;
        }
        if (is.markSupported()) {
            is.reset();
            is.skipNBytes(bomLength);
        } else if (channel != null) {
            channel.position(start + bomLength);
        }
        return encoding;
    }

    /**
     * Quotes text for command syntax: in apostrophes, or in double quotes when the text holds an
     * apostrophe but no double quote; when it holds both, in apostrophes with each apostrophe
     * doubled.
     */
    public static String smartQuote(String text) {
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        if (text.indexOf('"') < 0) {
            return "\"" + text + "\"";
        }
        return "'" + text.replace("'", "''") + "'";
    }
}
