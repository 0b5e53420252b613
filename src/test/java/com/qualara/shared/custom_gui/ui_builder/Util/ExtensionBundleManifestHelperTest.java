/*
 * Writes a jar that holds only a manifest and reads it back with both
 * ExtensionBundleManifestHelper and SPEManifestHelper. The manifest sets plugins, a maximum
 * product version, a Python version, a platform and a required bundle. The Plugins value "Python,
 * R" has a space after the comma, so each helper passes only if it still recognizes "R" with the
 * leading space.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;

/**
 * The manifest of an installed bundle as the installer, the remover and the bundle details read it.
 */
public class ExtensionBundleManifestHelperTest {

	@Test
	public void readsVersionWindowPlatformsRequiredBundlesAndSpacedPlugins() throws Exception {
		Manifest manifest = new Manifest();
		Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putValue("Name", "Spaced");
		main.putValue("Summary", "A bundle");
		main.putValue("Plugins", "Python, R");
		main.putValue("Product-Version-Maximum", "30.0");
		main.putValue("Python-Version", "3");
		main.putValue("Platforms", "linux");
		main.putValue("Extension-Bundles", "OTHER_BUNDLE");
		File bundle = new File(Files.createTempDirectory("manifest").toFile(), "Spaced.spe");
		// Only the manifest is written and the jar has no entries, so every value the helpers
		// return comes from the main attributes.
		new JarOutputStream(new FileOutputStream(bundle), manifest).close();

		ExtensionBundleManifestHelper helper = new ExtensionBundleManifestHelper(bundle);
		assertEquals("30.0", helper.getMaximumProductVersion());
		assertEquals("3", helper.getPythonVersion());
		// Platforms and Extension-Bundles each hold a single value here and come back as
		// one-element sets.
		assertEquals(Collections.singleton("linux"), helper.getPlatformSet());
		assertEquals(Collections.singleton("OTHER_BUNDLE"), helper.getRequiredExtensionBundleSet());
		assertTrue(helper.isPythonPluginInstalled() && helper.isRPluginInstalled());

		// The second helper reads the same file and must agree on both plugins.
		SPEManifestHelper speHelper = new SPEManifestHelper(bundle);
		assertTrue(speHelper.isPythonPluginInstalled() && speHelper.isRPluginInstalled());
	}
}
