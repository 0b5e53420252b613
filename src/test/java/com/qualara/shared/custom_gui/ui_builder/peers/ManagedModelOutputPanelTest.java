/*
 * Tests build a ManagedModelOutputPanel around a feature by wrapping that feature in a proxy
 * ExtensionObjectSwingUI. The first test checks that the model viewer element is created while the
 * StatXML container can be read, and that it comes back null once reading fails. The second test
 * checks that exportToHTML reports false when its target path is already a non-empty directory,
 * and that no report file is left inside it.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.container.DefaultContainer;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The model viewer and HTML export of an R node's output panel. */
class ManagedModelOutputPanelTest {

	private static ManagedModelOutputPanel panel(FeatureImpl feature) {
		// The proxy returns the feature for getExtensionObject and null for any other method, so
		// the feature is all the panel can reach through it.
		ExtensionObjectSwingUI ui = (ExtensionObjectSwingUI) Proxy.newProxyInstance(ManagedModelOutputPanelTest.class.getClassLoader(),
				new Class<?>[] {ExtensionObjectSwingUI.class}, (proxy, method, args) -> method.getName().equals("getExtensionObject") ? feature : null);
		ManagedModelOutputPanel panel = new ManagedModelOutputPanel();
		panel.initManagedPanel("model_output_panel", null, () -> ui);
		return panel;
	}

	@Test
	void modelViewerNeedsReadableStatXml() {
		FeatureImpl feature = new FeatureImpl(null, null);
		feature.setContainer("PMML", new DefaultContainer("<PMML/>".getBytes(StandardCharsets.UTF_8)));
		feature.setContainer("StatXML", new DefaultContainer("<StatXML/>".getBytes(StandardCharsets.UTF_8)));
		// With readable PMML and StatXML containers, a viewer element is built.
		assertNotNull(panel(feature).createManagedUIElement(ManagedModelOutputPanel.BUILD_MV_OUTPUT));

		// The replacement container claims to be non-empty but fails every read, so the panel gets
		// past any emptiness check and only then meets the failure.
		feature.setContainer("StatXML", new Container() {
			public boolean isEmpty() {
				return false;
			}

			public InputStream getContentFromInputStream() throws IOException {
				throw new IOException("damaged container");
			}

			public InputStream getContentFromInputStream(Key key) throws IOException {
				throw new IOException("damaged container");
			}

			public Iterator getKeyIterator() {
				throw new IllegalStateException("damaged container");
			}
		});
		// The read failure must produce null rather than an exception.
		assertNull(panel(feature).createManagedUIElement(ManagedModelOutputPanel.BUILD_MV_OUTPUT));
	}

	@Test
	void htmlExportReportsFailedRename(@TempDir Path dir) throws IOException {
		// The container's main content is stylesheet text, and report.html is added as a separate
		// keyed entry.
		DefaultContainer html = new DefaultContainer("body { }".getBytes(StandardCharsets.UTF_8));
		html.put("report.html", "<html><body>R output</body></html>".getBytes(StandardCharsets.UTF_8));
		Path target = dir.resolve("out.html");
		// Creating a directory inside out.html makes the target path itself a non-empty directory,
		// so the export cannot put its file there.
		Files.createDirectories(target.resolve("taken"));
		assertFalse(ManagedModelOutputPanel.exportToHTML(html, target.toString()));
		// After the failure, no report.html may be left inside the target directory.
		assertFalse(new File(target.toFile(), "report.html").exists());
	}
}
