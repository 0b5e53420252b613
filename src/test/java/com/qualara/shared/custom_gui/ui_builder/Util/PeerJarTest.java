package com.qualara.shared.custom_gui.ui_builder.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.common.session.DefaultSession;
import com.qualara.example.NodeExample;
import com.qualara.uitools.ui_builder.definition.ScriptType;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The deployed cdb_peer.jar: the host loads each node kind's peer from it alone. */
class PeerJarTest {

	private static final String PKG = "com.qualara.shared.custom_gui.ui_builder.";

	/** Writes the jar for the script type, loads the peer from it and attaches it to a node. */
	private static Object attach(File dir, ScriptType type, String peer, String target) throws Exception {
		dir.mkdirs();
		BuilderUtil.getInstance().writePeerJar(dir, type);
		FeatureImpl node = NodeExample.newNode(new DefaultSession(null, Locale.ROOT, Locale.ROOT));
		node.setProperty(target, "");
		node.setProperty("script", "fit(%%y%%)");
		node.setProperty("y", "df");
		node.setProperty("y_syntax", "%%ThisValue%%");
		URL jar = new File(dir, "cdb_peer.jar").toURI().toURL();
		// the peer packages come from the jar only; the host's framework from the application
		try (URLClassLoader loader = new URLClassLoader(new URL[] {jar}, PeerJarTest.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(PKG + "peers.") && !name.startsWith(PKG + "pyspark."))
					return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}
		}) {
			NodeExample.attach(node, (ExtensionObjectPeer) loader.loadClass(PKG + peer).getConstructor().newInstance());
		}
		return node.getProperty(target);
	}

	@Test
	void eachNodeKindRunsFromItsPeerJar(@TempDir Path dir) throws Exception {
		assertEquals("fit(df)", attach(dir.resolve("python").toFile(), ScriptType.PYTHON, "pyspark.PySparkBuilderPeer", "buildScript"));
		assertEquals("fit(df)", attach(dir.resolve("r").toFile(), ScriptType.R, "peers.RStatsBuilderPeer", "rbuilder.build_syntax"));
	}
}
