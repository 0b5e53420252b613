/*
 * Writes a small INI file with ';' and '#' comment lines, two sections and the same key twice in
 * different case, then reads it twice through loadIniFile. With the second argument true, section
 * and key lookups match regardless of case, and a repeated key collects every value in file order.
 * With false, only exact matches count. Spaces around "=" are trimmed from the values.
 */
package com.qualara.uitools.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IniHandlerTest {

    @Test
    void readsValuesPerSectionAndKey(@TempDir Path dir) throws Exception {
        Path ini = dir.resolve("spssprod.inf");
        Files.write(ini, Arrays.asList("; installed plug-ins", "[Setup]", "Version = 28", "Plugin=R",
                "# second one", "plugin=Python", "[Other]", "Version=1"), StandardCharsets.UTF_8);

        IniHandler reader = IniHandler.loadIniFile(ini.toString(), true, "UTF-8");
        assertEquals(Arrays.asList("28"), reader.getPrivateProfileString("setup", "VERSION"));
        assertEquals(Arrays.asList("R", "Python"), reader.getPrivateProfileString("Setup", "Plugin"));
        assertEquals(Arrays.asList("1"), reader.getPrivateProfileString("Other", "Version"));
        // An absent key gives null rather than an empty list.
        assertNull(reader.getPrivateProfileString("Setup", "Home"));

        IniHandler exact = IniHandler.loadIniFile(ini.toString(), false, "UTF-8");
        // Only the exactly spelled "Plugin" line matches, so "plugin=Python" is left out.
        assertEquals(Arrays.asList("R"), exact.getPrivateProfileString("Setup", "Plugin"));
        // A missing file gives null instead of an exception.
        assertNull(IniHandler.loadIniFile(dir.resolve("missing.inf").toString(), true, "UTF-8"));
    }
}
