/*
 * The first test repeats the preview's steps without the builder window. A dialog definition with
 * one panel and one checkbox is written as a spec file and loaded by a started TestApplication's
 * extension manager. It is then turned into a feature in a PreviewSession and shown through a
 * Swing UI, whose checkbox must reflect the property set on the feature. The second test checks
 * the version number that TestApplication derives from the framework version system properties.
 */
package com.qualara.shared.custom_gui.ui_builder.preview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionManager;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The preview's steps: the builder's spec loaded by the test application and shown in a session. */
class PreviewSessionTest {

	/**
	 * Depth-first search by component name that returns the first match in component order, or
	 * null when there is none.
	 */
	private static Component find(Container parent, String name) {
		for (Component c : parent.getComponents()) {
			if (name.equals(c.getName()))
				return c;
			// A container that holds a match is searched a second time to return that match.
			if (c instanceof Container && find((Container) c, name) != null)
				return find((Container) c, name);
		}
		return null;
	}

	@Test
	void previewShowsBuilderDialog(@TempDir Path dir) throws Exception {
		DialogDefinition dialog = new DialogDefinition(null, AppType.MODELER);
		dialog.setDialogId("weights");
		dialog.setDialogTitle("Weights");
		PanelDefinition panel = new PanelDefinition();
		panel.setControlId("main");
		panel.setTitle("Main");
		dialog.addPanel(panel, -1);
		CheckBoxDefinition check = new CheckBoxDefinition();
		check.setControlId("useWeights");
		check.setTitle("Use weights");
		panel.addPanelElement(check);
		File spec = dir.resolve("extension.xml").toFile();
		// The spec must be written successfully before it can be loaded.
		assertTrue(new SpecificationWriter(dialog).writeCFStream(spec.getPath(), false, false));

		TestApplication application = new TestApplication("modeler");
		// The application is started before its extension manager is fetched.
		application.getFrameworkApplicationSupport().startup();
		ExtensionManager manager = application.getFrameworkApplicationSupport().getExtensionManager();
		Extension extension = manager.loadSpecificationFile(spec);
		PreviewSession session = new PreviewSession(application, Locale.ROOT, Locale.ROOT, null);
		// The spec defines the dialog as an extension object, and the first id is used.
		String id = extension.getExtensionObjectIDs().iterator().next();
		Feature feature = extension.newFeature(id, new PreviewDataModelProvider(null), session);
		// The property is set before the UI is built, and refreshFromExtensionObject then copies
		// the feature's values into the controls.
		feature.setProperty("useWeights", "true");
		ExtensionObjectSwingUI ui = session.getFrameworkSwingSupport().newSwingUI(feature);
		ui.refreshFromExtensionObject();

		JCheckBox box = (JCheckBox) find(ui.getRootComponent(), "useWeights");
		assertEquals("Use weights", box.getText());
		assertTrue(box.isSelected());
		// The control value is read back as the string "true".
		assertEquals("true", ui.getControlValue("useWeights"));
		application.getFrameworkApplicationSupport().shutdown();
	}

	@Test
	void tenthMinorVersionDoesNotOverflowIntoTheNextMajor() {
		// System properties are global to the JVM, so the finally block clears them for later
		// tests.
		System.setProperty("framework.version.major", "4");
		System.setProperty("framework.version.minor", "10");
		try {
			// Expected 4.1, where adding the minor number as tenths to the major would give 4 + 10
			// / 10 = 5.0.
			assertEquals(4.1, TestApplication.createApplicationProperties(new String[] { "" }, 1).getProperty("applicationCFVersion"));
		} finally {
			System.clearProperty("framework.version.major");
			System.clearProperty("framework.version.minor");
		}
	}
}
