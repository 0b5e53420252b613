/*
 * Checks two helpers. smartQuote picks a quote style for a value placed in command syntax, and
 * getEncoding reads a stream's byte order mark. The encoding test writes two temporary files, one
 * starting with the three-byte UTF-8 mark and one without, and checks both the reported encoding
 * and what is left to read afterwards.
 */
package com.qualara.uitools.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CharacterUtilTest {

    @Test
    void smartQuoteQuotesForCommandSyntax() {
        // The value holds no quote, so single quotes are used.
        assertEquals("'/tmp/report.doc'", CharacterUtil.smartQuote("/tmp/report.doc"));
        // The value holds an apostrophe but no double quote, so double quotes are used.
        assertEquals("\"O'Brien.xlsx\"", CharacterUtil.smartQuote("O'Brien.xlsx"));
        // The value holds both kinds, so single quotes go outside and the apostrophe is doubled.
        assertEquals("'say \"it''s\"'", CharacterUtil.smartQuote("say \"it's\""));
    }

    @Test
    void getEncodingReadsTheByteOrderMarkAndLeavesTheTextToRead(@TempDir Path dir) throws Exception {
        Path withBom = dir.resolve("bom.properties");
        Files.write(withBom, new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a', '=', 'b' });
        Path plain = dir.resolve("plain.properties");
        Files.write(plain, "a=b".getBytes(StandardCharsets.US_ASCII));

        try (FileInputStream in = new FileInputStream(withBom.toFile())) {
            assertEquals("UTF-8", CharacterUtil.getEncoding(in));
            // The mark is consumed, so the rest reads as "a=b".
            assertEquals("a=b", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (FileInputStream in = new FileInputStream(plain.toFile())) {
            // Without a mark the result is null, and the test expects no byte of "a=b" to be lost.
            assertNull(CharacterUtil.getEncoding(in));
            assertEquals("a=b", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
