/*
 * Runs the example host's export command in a separate JVM once per argument set, with a fresh
 * temp directory as working directory. For each set it checks for exit code 2, a single line on
 * standard error containing "must end in", nothing on standard output, and no file named by the
 * first argument.
 */
package com.qualara.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class ExportExampleTest {

	@Test
	void anUnknownFileEndingIsRefusedWithOneLine() throws Exception {
		File dir = Files.createTempDirectory("exportexample").toFile();
		// In the second set the unusable name is the last argument, yet the file checked below is
		// still the first one.
		for (String[] args : new String[][] { { "chart.gif" }, { "chart.png", "50", "report.odt" } }) {
			ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
					"-cp", System.getProperty("java.class.path"), ExampleHost.class.getName(), "export");
			pb.command().addAll(java.util.Arrays.asList(args));
			Process run = pb.directory(dir).start();
			String out = new String(run.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			String err = new String(run.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
			assertEquals(2, run.waitFor(), err);
			assertEquals(1, err.trim().split("\n").length, err);
			assertTrue(err.contains("must end in"), err);
			// refused before anything is printed or written
			assertEquals("", out);
			assertFalse(new File(dir, args[0]).exists());
		}
	}
}
