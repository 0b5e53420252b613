/*
 * Tests create nodes from NodeExample with properties given as name and value pairs, attach an R
 * peer, and read back the syntax property the peer writes or the output fields it reports. The
 * rinteractor helper plays the host's R interactor: it counts calls in requests, throws an
 * IOException when its output is null, and sets disposed when released. These two fields are
 * per-instance state that one test builds up and then checks. outputFields loads an input data
 * model from NodeExample.dataModelXml and collects the names of the operations the peer returns.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.core.datamodel.AddFieldImpl;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.ExtensionObjectEvent;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.pasw.framework.common.session.DefaultSession;
import com.qualara.example.NodeExample;
import com.qualara.shared.custom_gui.ui_builder.pyspark.CFDataModelProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The R node peers as the host drives them: R syntax from the template and output fields. */
class RStatsPeerTest {

	/**
	 * Flat name and value pairs for node(): the script with %%y%% and %%full%% placeholders, the
	 * values of y and full, and a _syntax template for each. The "\\n" in the script is a
	 * backslash followed by n in the property, which the expected SYNTAX shows as a real line
	 * break.
	 */
	private static final String[] TEMPLATE = {"script", "fit <- lm(%%y%% ~ ., data=df)\\nsummary(fit, %%full%%)",
			"y", "$R-Churn", "y_syntax", "%%ThisValue%%", "full", "true", "full_syntax", "TRUE±FALSE"};
	/**
	 * Expected result: %%y%% becomes $R-Churn through its %%ThisValue%% template, %%full%% with
	 * value true becomes TRUE, and the escaped newline becomes a line break.
	 */
	private static final String SYNTAX = "fit <- lm($R-Churn ~ ., data=df)\nsummary(fit, TRUE)";

	private static FeatureImpl node(String... properties) {
		FeatureImpl feature = NodeExample.newNode(new DefaultSession(null, Locale.ROOT, Locale.ROOT));
		// Properties must come in pairs, because an odd count reads past the end of the array.
		for (int i = 0; i < properties.length; i += 2)
			feature.setProperty(properties[i], properties[i + 1]);
		return feature;
	}

	private static Object syntax(RStatsExtensionObjPeer peer, String syntaxProperty) {
		FeatureImpl feature = node(TEMPLATE);
		// Attaching the peer is what makes it write the syntax property read on the next line.
		NodeExample.attach(feature, peer);
		return feature.getProperty(syntaxProperty);
	}

	@Test
	void rSyntaxForEachNodeKind() {
		assertEquals(SYNTAX, syntax(new RStatsBuilderPeer(), "rbuilder.build_syntax"));
		assertEquals(SYNTAX, syntax(new RStatsProcessPeer(), "rprocess.syntax"));
		assertEquals(SYNTAX, syntax(new RStatsOutputPeer(), "routput.syntax"));

		FeatureImpl export = node(TEMPLATE);
		RStatsExportPeer exporter = new RStatsExportPeer();
		// The export peer is wired by hand, and it writes rexporter.syntax only after it receives
		// an inputDataModelChanged event.
		export.setExtensionObjectPeer(exporter);
		exporter.initExtensionObject(export, export.getProperties(), null);
		exporter.onExtensionObjectEvent(new ExtensionObjectEvent(ExtensionObjectEvent.EventType.inputDataModelChanged, null, export));
		assertEquals(SYNTAX, export.getProperty("rexporter.syntax"));

		// A builder with an empty script still builds its score syntax from scoringScript, where
		// %%y%% becomes df.
		FeatureImpl builder = node("script", "", "scoringScript", "predict(fit, %%y%%)", "y", "df", "y_syntax", "%%ThisValue%%");
		NodeExample.attach(builder, new RStatsBuilderPeer());
		assertEquals("predict(fit, df)", builder.getProperty("rbuilder.score_syntax"));
	}

	/** The host's "rinteractor": answers output, fails with an IOException, or returns nothing. */
	private int requests;
	/**
	 * Set by disposeInteractor and checked by interactorDisposedOnError.
	 */
	private boolean disposed;

	private Interactor rinteractor(String output) {
		return new Interactor() {
			public void initInteractor() {
			}

			public byte[] request(String operation, Properties properties, byte[] data) throws IOException {
				// Every call is counted, including those that then throw, which the count of 3 in
				// failedRunServesNoStaleFields relies on.
				requests++;
				if (output == null)
					throw new IOException("R is not available");
				return output.getBytes(StandardCharsets.UTF_8);
			}

			public Properties getInteractorProperties(Properties properties) {
				return properties;
			}

			public void disposeInteractor() {
				disposed = true;
			}
		};
	}

	private static List<String> outputFields(OutputDataModelProvider peer, FeatureImpl feature, String input) throws PaswDataModelException {
		CFDataModelProvider model = new CFDataModelProvider();
		model.setDataModelFromXml(NodeExample.dataModelXml(input));
		List<String> names = new ArrayList<String>();
		for (DataModelOperation op : peer.getDataModelOperations(model.getDataModel(), feature.getProperties()))
			names.add(((AddFieldImpl) op).getName());
		return names;
	}

	@Test
	void applierOutputFieldsFromInteractor() throws Exception {
		FeatureImpl feature = node("rbuilder.score_syntax", "predict(fit)");
		RStatsApplierPeer applier = new RStatsApplierPeer();
		NodeExample.attach(feature, applier);
		// The output names match the two input fields, and the peer copies its score syntax into
		// rinteractor.syntax.
		assertEquals(List.of("age", "income"), outputFields(applier, feature, "age:integer:continuous,income:real:continuous"));
		assertEquals("predict(fit)", feature.getProperty("rinteractor.syntax"));
	}

	@Test
	void failedRunServesNoStaleFields() throws Exception {
		String scored = NodeExample.dataModelXml("score:real:continuous");
		FeatureImpl feature = node("script", "df$score <- predict(fit, df)");
		RStatsProcessPeer process = new RStatsProcessPeer();
		NodeExample.attach(feature, process);
		// First run: the interactor answers with a data model holding the single field score.
		feature.setInteractorFactory((id, listener) -> rinteractor(scored));
		assertEquals(List.of("score"), outputFields(process, feature, "a:integer:continuous"));
		feature.setInteractorFactory((id, listener) -> rinteractor(null));
		// Second run: the request fails, and the peer must throw rather than serve the score field
		// left from the first run.
		assertThrows(PaswDataModelException.class, () -> outputFields(process, feature, "b:integer:continuous"));
		feature.setInteractorFactory((id, listener) -> rinteractor(scored));
		// A later successful run serves the fields again.
		assertEquals(List.of("score"), outputFields(process, feature, "b:integer:continuous"));
		// Three runs with one request each: 1 + 1 + 1 = 3.
		assertEquals(3, requests);
	}

	@Test
	void interactorDisposedOnError() throws Exception {
		FeatureImpl feature = node("rbuilder.score_syntax", "predict(fit)");
		RStatsApplierPeer applier = new RStatsApplierPeer();
		NodeExample.attach(feature, applier);
		applier.sleepTime = 1;
		// Empty output, not null, so the request succeeds but returns no bytes. The peer must
		// still throw and must release the interactor.
		feature.setInteractorFactory((id, listener) -> rinteractor(""));
		assertThrows(PaswDataModelException.class, () -> outputFields(applier, feature, "age:integer:continuous"));
		assertTrue(disposed);
	}
}
