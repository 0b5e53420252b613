package com.qualara.uitools.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 * Reads an ini file: "[section]" lines, "key=value" lines, and comment lines starting with ';'
 * or '#'. A key may stand more than once in a section; its values are kept in file order.
 */
public class IniHandler {

    private final boolean mIgnoreCase;
    private final Map<String, LinkedList<String>> mValues = new LinkedHashMap<String, LinkedList<String>>();

    private IniHandler(boolean ignoreCase) {
        mIgnoreCase = ignoreCase;
    }

    /**
     * @param ignoreCase true to match section and key names whatever their case
     * @return the file's contents, or null when it cannot be read
     */
    public static IniHandler loadIniFile(String path, boolean ignoreCase, String charset) {
        IniHandler ini = new IniHandler(ignoreCase);
        String section = "";
        try {
            for (String line : Files.readAllLines(Paths.get(path), Charset.forName(charset))) {
                line = line.replace("\uFEFF", "").trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).trim();
                } else if (line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    ini.mValues.computeIfAbsent(ini.name(section, line.substring(0, eq).trim()),
                            k -> new LinkedList<String>()).add(line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return ini;
    }

    /**
     * @return the values of the key in the section, or null when it has none
     */
    public LinkedList<String> getPrivateProfileString(String section, String key) {
        LinkedList<String> values = mValues.get(name(section, key));
        return values == null ? null : new LinkedList<String>(values);
    }

    private String name(String section, String key) {
        String name = section + "\n" + key;
        return mIgnoreCase ? name.toLowerCase(Locale.ROOT) : name;
    }
}
