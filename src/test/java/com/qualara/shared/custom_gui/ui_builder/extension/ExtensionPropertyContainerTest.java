/*
 * Fills an ExtensionPropertyContainer with metadata, Python and R requirements, a required bundle,
 * one code file and a folder of translation catalogues. It writes them to a .spe with
 * createExtensionPackage and opens the file again through the path constructor. The reopened
 * container must return every value, with the code file unpacked into its temporary directory and
 * the catalogue readable under the reopened catalogue path.
 */
package com.qualara.shared.custom_gui.ui_builder.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

/**
 * An extension bundle written through the container and opened again.
 */
public class ExtensionPropertyContainerTest {

	@Test
	public void writesABundleAndReopensIt() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		File code = new File(host.mRoot, "my_tools.py");
		Files.write(code.toPath(), "print('tools')\n".getBytes("UTF-8"));
		File lang = new File(host.mRoot, "lang");
		// The catalogue folder holds a de subfolder, and that relative path is what gets checked
		// after reopening.
		new File(lang, "de").mkdirs();
		Files.write(new File(lang, "de/my_tools.properties").toPath(), "Summary=Werkzeuge\n".getBytes("UTF-8"));

		ExtensionPropertyContainer container = new ExtensionPropertyContainer();
		container.setName("My Tools");
		container.setSummary("Handy tools");
		container.setVersion("1.2.0");
		container.setStatsVersion("1.0");
		container.setAuthor("Tester");
		container.setRequiresPython(true);
		container.setPythonVersion("3");
		// A comma-separated list with a trailing newline, which reads back as exactly the two
		// names in a set.
		container.setPythonPackages("numpy,pandas\n");
		container.setRequiresR(true);
		container.setRPackages("ggplot2");
		container.setRequiredExtensions(new HashSet<String>(Collections.singleton("BASE_TOOLS")));
		// The package gets the full path, while the code set names the same file by bare name.
		container.setAllFileWithPath(new HashSet<String>(Collections.singleton(code.getAbsolutePath())));
		container.setCodeFilesSet(new HashSet<String>(Collections.singleton("my_tools.py")));
		container.setTranslationCataloguesPath(lang.getAbsolutePath());
		File bundle = new File(host.mRoot, "My_Tools.spe");
		assertTrue(container.createExtensionPackage(bundle, null));

		ExtensionPropertyContainer reopened = new ExtensionPropertyContainer(bundle.getAbsolutePath());
		assertTrue(reopened.isSpeFileOK());
		assertEquals("My Tools", reopened.getName());
		assertEquals("Handy tools", reopened.getSummary());
		assertEquals("1.2.0", reopened.getVersion());
		assertEquals("1.0", reopened.getStatsVersion());
		assertEquals("Tester", reopened.getAuthor());
		// No description was set, and it reads back as an empty string.
		assertEquals("", reopened.getDescription());
		assertTrue(reopened.requiresPython() && reopened.requiresR());
		assertEquals("3", reopened.getPythonVersion());
		assertEquals(new HashSet<String>(Arrays.asList("numpy", "pandas")), reopened.getPythonModulesSet());
		assertEquals(Collections.singleton("ggplot2"), reopened.getRLocationSet());
		assertEquals(Collections.singleton("BASE_TOOLS"), reopened.getRequiredExtensions());
		File unpacked = new File(reopened.getTempNameDirectory(), "my_tools.py");
		// After reopening, file paths point into the container's temporary directory rather than
		// the original host folder.
		assertEquals(Collections.singleton(unpacked.getAbsolutePath()), reopened.getAllFileWithPath());
		assertEquals("print('tools')\n", new String(Files.readAllBytes(unpacked.toPath()), "UTF-8"));
		File catalogue = new File(reopened.getTranslationCataloguesPath(), "de/my_tools.properties");
		assertEquals("Summary=Werkzeuge\n", new String(Files.readAllBytes(catalogue.toPath()), "UTF-8"));
	}
}
