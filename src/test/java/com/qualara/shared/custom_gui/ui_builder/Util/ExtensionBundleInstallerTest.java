/*
 * Builds an extension bundle from a dialog's .cfe, a command XML and a Python code file, installs
 * it into a BuilderTestHost through BuilderUtil, and then uninstalls it. Each step checks that the
 * files arrive in, and then leave, the host's bundle and extension folders. CustomDlgInstaller
 * deploys the dialog only to produce its .cfe, which is then moved out of the extension folder.
 * The custom dialogs folder comes from a JVM-wide system property, so the after-each method clears
 * it to keep it out of other tests.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.runAnswering;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An extension bundle made by the test, with a command, its code and a dialog, installed into the
 * statistics host and removed again.
 */
public class ExtensionBundleInstallerTest {

	@AfterEach
	public void clearFolderSetting() {
		// Cleared after each test because the property is global to the JVM and the test below
		// sets it.
		System.clearProperty("uitools.customDialogsFolder");
	}

	@Test
	public void installsABundleWithItsDialogAndRemovesIt() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		File customDialogs = new File(host.mRoot, "customdialogs");
		customDialogs.mkdirs();
		// The install is expected to report this same folder back through
		// getInstalledCDBFilesPath, which is checked after installing.
		System.setProperty("uitools.customDialogsFolder", customDialogs.getAbsolutePath());

		// the dialog: deployed once to get its .cfe, then taken out of the host again
		List<String> shown = new ArrayList<String>();
		assertTrue(runAnswering(() -> CustomDlgInstaller.deployCFSpecification(false, null,
				CustomDlgInstallerTest.dialog("bundle_dialog"), false, false, ""), "No", shown));
		// Moving the .cfe out of mExtensionDir leaves that folder without it, so finding it there
		// after the install shows that the bundle put it back.
		File cfe = new File(host.mRoot, "bundle_dialog.cfe");
		Files.move(new File(host.mExtensionDir, "bundle_dialog.cfe").toPath(), cfe.toPath());
		File xml = new File(host.mRoot, "MYCMD.xml");
		Files.write(xml.toPath(), "<Command Name=\"MYCMD\"/>\n".getBytes("UTF-8"));
		File code = new File(host.mRoot, "MYCMD.py");
		Files.write(code.toPath(), "def Run(args): pass\n".getBytes("UTF-8"));

		ExtensionPropertyContainer container = new ExtensionPropertyContainer();
		container.setName("TEST_BUNDLE");
		container.setSummary("A test bundle");
		container.setVersion("1.0.0");
		container.setStatsVersion("1.0");
		// The package gets the full path of every file, while the three sets below name the same
		// files by bare name, one set each for dialog, command and code.
		container.setAllFileWithPath(new HashSet<String>(Arrays.asList(cfe.getPath(), xml.getPath(), code.getPath())));
		container.setDialogSpecsSet(new HashSet<String>(Collections.singleton("bundle_dialog.cfe")));
		container.setCommandSpecsSet(new HashSet<String>(Collections.singleton("MYCMD.xml")));
		container.setCodeFilesSet(new HashSet<String>(Collections.singleton("MYCMD.py")));
		File bundle = new File(host.mRoot, "TEST_BUNDLE.spe");
		assertTrue(container.createExtensionPackage(bundle, null));

		// Install prompts are answered "OK". The result message and the prompts collected in shown
		// form the assertion message, so a failure shows what happened.
		boolean installed = runAnswering(
				() -> BuilderUtil.getInstance().installExtensionBundle(null, true, false, false, bundle, ""), "OK", shown);
		assertTrue(installed, BuilderUtil.getInstance().getResultMsg() + " " + shown);
		// A copy of the .spe goes into a folder named after the bundle, while the command XML and
		// the code file go straight into mBundleDir.
		assertTrue(new File(host.mBundleDir, "TEST_BUNDLE/TEST_BUNDLE.spe").isFile());
		assertTrue(new File(host.mBundleDir, "MYCMD.py").isFile());
		File installedXml = new File(host.mBundleDir, "MYCMD.xml");
		assertTrue(installedXml.isFile());
		// Installing registers the command by running exactly one EXTENSION syntax that names the
		// installed XML by its absolute path.
		assertEquals(Collections.singletonList("EXTENSION /SPECIFICATION COMMAND='" + installedXml.getAbsolutePath() + "'."),
				host.mSyntaxRun);
		assertTrue(new File(host.mExtensionDir, "bundle_dialog.cfe").isFile());
		assertEquals(customDialogs.getAbsolutePath(), BuilderUtil.getInstance().getInstalledCDBFilesPath());

		// Uninstalling by name must remove the bundle folder, both loose files and the dialog's
		// .cfe.
		assertTrue(runAnswering(() -> BuilderUtil.getInstance().unInstallExtensionBundle("TEST_BUNDLE"), "OK", shown),
				BuilderUtil.getInstance().getResultMsg());
		assertFalse(new File(host.mBundleDir, "TEST_BUNDLE").exists());
		assertFalse(installedXml.exists());
		assertFalse(new File(host.mBundleDir, "MYCMD.py").exists());
		assertFalse(new File(host.mExtensionDir, "bundle_dialog.cfe").exists());
	}
}
