/*
 * Checks that PySparkProcessPeer computes its output fields by sending an ASL program to an
 * interactor from the feature's interactor factory and turning the returned data-model XML into
 * AddFieldImpl operations. ScriptInteractor stands in for the host: it records each request's
 * "asl" property, then throws while its failure count is positive, reports a script error through
 * its listener when one is set, or else returns OUTPUT. outputFields copies the test's failures
 * and error into every interactor it creates, so tests set them before calling it. A last test
 * reaches the private toASDataModel by reflection to check what it strips from the XML.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.core.datamodel.AddFieldImpl;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.PaswException;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.pasw.framework.common.session.DefaultSession;
import com.qualara.example.NodeExample;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Output fields of the Python-for-Spark nodes, computed through the host's interactor. */
class DatamodelFactoryTest {

	/**
	 * The single real field "score" is what every successful run adds.
	 */
	private static final String OUTPUT = "<DataModel><Fields><Field name=\"score\" storage=\"real\" measure=\"continuous\" role=\"none\"/></Fields></DataModel>";

	/** The host's "pyspark_interactor": runs fail while failures > 0, then answer OUTPUT. */
	private static class ScriptInteractor implements Interactor {
		final InteractorListener listener;
		String error;
		/**
		 * Checked and decremented on each request: with 1, the first request throws and the count
		 * drops to 0; with 0, it drops to -1 and nothing is thrown.
		 */
		int failures;
		String asl;

		ScriptInteractor(InteractorListener listener) {
			this.listener = listener;
		}

		public void initInteractor() {
		}

		public byte[] request(String operation, Properties properties, byte[] data) throws PaswException {
			// The program is recorded before any failure, so asl is set even when the request
			// throws.
			asl = (String) properties.getProperty("asl");
			if (failures-- > 0)
				throw new PaswException("engine not ready");
			if (error != null) {
				// A script error reaches the listener as an event with error code 1 and the text
				// as UTF-8 bytes, and the reply is empty; scriptErrorIsReported expects that text
				// as the exception message.
				listener.onInteractorEvent(new InteractorEvent() {
					public byte[] getMessage() {
						return error.getBytes(StandardCharsets.UTF_8);
					}

					public int getErrorCode() {
						return 1;
					}
				});
				return new byte[0];
			}
			return OUTPUT.getBytes(StandardCharsets.UTF_8);
		}

		public Properties getInteractorProperties(Properties properties) {
			return properties;
		}

		public void disposeInteractor() {
		}
	}

	private final List<ScriptInteractor> interactors = new ArrayList<ScriptInteractor>();
	private final DefaultSession session = new DefaultSession(null, Locale.ROOT, Locale.ROOT);
	private final FeatureImpl feature = NodeExample.newNode(session);
	private final PySparkProcessPeer peer = new PySparkProcessPeer();
	private int failures;
	private String error;

	private List<String> outputFields() throws PaswDataModelException {
		// The factory copies the current failures and error into every interactor it creates and
		// keeps each one in interactors for inspection.
		feature.setInteractorFactory((id, listener) -> {
			ScriptInteractor interactor = new ScriptInteractor(listener);
			interactor.failures = failures;
			interactor.error = error;
			interactors.add(interactor);
			return interactor;
		});
		CFDataModelProvider input = new CFDataModelProvider();
		input.setDataModelFromXml(NodeExample.dataModelXml("age:integer:continuous"));
		List<String> names = new ArrayList<String>();
		for (DataModelOperation op : peer.getDataModelOperations(input.getDataModel(), feature.getProperties()))
			names.add(((AddFieldImpl) op).getName());
		return names;
	}

	private void attach() {
		feature.setProperty("script", "df = model.transform(df)");
		// procesScript is the process peer's target property, filled with the expanded script on
		// attach; it starts empty.
		feature.setProperty("procesScript", "");
		NodeExample.attach(feature, peer);
	}

	@Test
	void outputFieldsFromInteractor() throws Exception {
		attach();
		assertEquals(List.of("score"), outputFields());
		String asl = interactors.get(0).asl;
		// The script has no placeholders, so it is expected verbatim inside the pyspark:process(
		// call.
		assertTrue(asl.contains("pyspark:process(") && asl.contains("df = model.transform(df)"), asl);
		// every fragment of the program is sent, the container declarations included
		assertTrue(asl.contains("container out = "), asl);
	}

	@Test
	void failedRunIsRetried() throws Exception {
		attach();
		// With failures at 1, the first run's interactor throws and the call fails; the second
		// call, with 0, must succeed, so a failed run is not kept as the result.
		failures = 1;
		assertThrows(PaswDataModelException.class, this::outputFields);
		failures = 0;
		assertEquals(List.of("score"), outputFields());
	}

	@Test
	void scriptErrorIsReported() throws Exception {
		java.util.Properties connection = new java.util.Properties();
		// Binding port 0 takes a free port that is closed again when the try ends, so the
		// session's connection names a port with nothing listening.
		try (ServerSocket closed = new ServerSocket(0)) {
			connection.setProperty("server", "127.0.0.1");
			connection.setProperty("port", String.valueOf(closed.getLocalPort()));
		}
		session.setAttribute("session.ASConnection", connection);
		attach();
		error = "NameError: name 'model' is not defined";
		PaswDataModelException e = assertThrows(PaswDataModelException.class, this::outputFields);
		// The interactor's event text becomes the exception message unchanged.
		assertEquals(error, e.getMessage());
	}

	@Test
	void formatsAreRemovedBeforeSending() throws Exception {
		// toASDataModel is private and static, so it is reached by reflection and invoked with a
		// null target.
		Method toASDataModel = DatamodelFactory.class.getDeclaredMethod("toASDataModel", String.class);
		toASDataModel.setAccessible(true);
		String sent = (String) toASDataModel.invoke(null, "<DataModel><Fields><Field name=\"a\" storage=\"integer\" structureStorage=\"list\">"
				+ "<FieldFormat/><FieldFormat/><FieldFormat/></Field></Fields><FieldFormats><DateFormat/></FieldFormats></DataModel>");
		// The assertion on "FieldFormat" also covers the FieldFormats block, so both the field
		// formats and the global formats must be gone.
		assertFalse(sent.contains("FieldFormat"), sent);
		// The field declares storage integer and structureStorage list, and the sent XML is
		// expected to carry storage="list".
		assertTrue(sent.contains("storage=\"list\""), sent);
	}
}
