/*
 * Drives the Python-for-Spark peers as the host does: node builds a feature in a fresh session
 * from name/value pairs, and attaching a peer expands the "script" template into that peer's
 * target property. A placeholder %%name%% is replaced through name_syntax, where %%ThisValue%%
 * stands for the value, with quoting from name_quotationmark and list items joined by
 * name_separator. Other tests check the generated ASL and its diagnostics, data-model failures
 * when no script is set, and an end-to-end NodeExample run on a .cfe packaged from a dialog the
 * builder saved.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.core.extension.DefaultExtension;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.DefaultStructureDefinition;
import com.pasw.core.property.descriptor.StringProperty;
import com.pasw.core.property.descriptor.StructureListProperty;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.pasw.framework.common.session.DefaultSession;
import com.qualara.example.NodeExample;

import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;

/** The Python-for-Spark peers as the host drives them: script templates, ASL and diagnostics. */
class PySparkPeerTest {

	/**
	 * The arguments alternate name and value; an odd count reads past the end and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static FeatureImpl node(String... properties) {
		FeatureImpl feature = NodeExample.newNode(new DefaultSession(null, Locale.ROOT, Locale.ROOT));
		for (int i = 0; i < properties.length; i += 2)
			feature.setProperty(properties[i], properties[i + 1]);
		return feature;
	}

	/** The script built from the template by the given peer into its target property. */
	private static String expand(PySparkPeer peer, String target, String... properties) {
		FeatureImpl feature = node(properties);
		// The target starts empty, so the value read back after attach is the peer's expansion.
		feature.setProperty(target, "");
		NodeExample.attach(feature, peer);
		return (String) feature.getProperty(target);
	}

	@Test
	void scriptFromTemplateForEachNodeKind() {
		// The list "[a, b]" quoted with ' becomes 'a','b'; "false" with syntax "True±False" is
		// expected as False; the escaped \n in the template comes out as a real newline.
		String[] template = {"script", "df = df.select(%%cols%%)\\nprint(%%on%%)", "cols", "[a, b]",
				"cols_syntax", "%%ThisValue%%", "cols_quotationmark", "'", "on", "false", "on_syntax", "True±False"};
		String expected = "df = df.select('a','b')\nprint(False)";
		assertEquals(expected, expand(new PySparkBuilderPeer(), "buildScript", template));
		assertEquals(expected, expand(new PySparkProcessPeer(), "procesScript", template));
		assertEquals(expected, expand(new PySparkOutputPeer(), "outputScript", template));
		assertEquals(expected, expand(new PySparkImportPeer(), "sourceScript", template));
		assertEquals(expected, expand(new PySparkExportPeer(), "exportScript", template));
		// The builder peer also expands scoringScript into scoreScript: "score(%%n%%)" with n=1
		// gives "score(1)".
		assertEquals("score(1)", expand(new PySparkBuilderPeer(), "scoreScript", "scoringScript", "score(%%n%%)",
				"n", "1", "n_syntax", "%%ThisValue%%"));
	}

	@Test
	void aslOfBuildNode() throws Exception {
		FeatureImpl feature = node("script", "fit(%%k%%)", "k", "3", "k_syntax", "%%ThisValue%%", "buildScript", "");
		PySparkBuilderPeer peer = new PySparkBuilderPeer();
		NodeExample.attach(feature, peer);
		List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();
		// generateAsl returns the program and adds any problems to the diagnostics list.
		String asl = NodeExample.generateAsl(peer, diagnostics);
		assertTrue(asl.contains("pyspark:buildmodel(source, {"), asl);
		assertTrue(asl.contains("\"script\":\"fit(3)\""), asl);
		// Standard output goes to both the messages and the "out" container.
		assertTrue(asl.contains("\"stdoutDestinations\":[\"messages\",\"container:out\"]"), asl);
		// The build node declares three output containers: out, err and model.
		assertTrue(asl.contains("out=[out, err, model]"), asl);
		assertTrue(diagnostics.isEmpty());
	}

	@Test
	void emptyScriptGivesErrorDiagnostic() throws Exception {
		// An empty script gives exactly one ERROR diagnostic whose message is expected to read
		// EmptyProcessScript.
		FeatureImpl feature = node("script", "", "procesScript", "");
		PySparkProcessPeer peer = new PySparkProcessPeer();
		NodeExample.attach(feature, peer);
		List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();
		NodeExample.generateAsl(peer, diagnostics);
		assertEquals(1, diagnostics.size());
		assertEquals(Diagnostic.Severity.ERROR, diagnostics.get(0).getSeverity());
		assertEquals("EmptyProcessScript", diagnostics.get(0).getLocalizedMessage());
	}

	@Test
	void unsetScriptGivesDataModelError() {
		// node() sets no script at all, unlike the empty string above; for the process and import
		// peers getDataModelOperations must throw even with null arguments.
		for (PySparkPeer peer : new PySparkPeer[] {new PySparkProcessPeer(), new PySparkImportPeer()}) {
			NodeExample.attach(node(), peer);
			assertThrows(PaswDataModelException.class,
					() -> ((OutputDataModelProvider) peer).getDataModelOperations(null, null));
		}
	}

	@Test
	void dollarInValueIsKept() {
		// Values and separators holding '$' must come out literally, since "$1" would mean a group
		// in a regular-expression replacement string.
		assertEquals("churn = df['$R-Churn']", expand(new PySparkProcessPeer(), "procesScript",
				"script", "churn = df['%%f%%']", "f", "$R-Churn", "f_syntax", "%%ThisValue%%"));
		// f "[a, b]" with separator "$1" gives "a$1 b": the separator is followed by a space
		// before the next item.
		assertEquals("a$1 b", expand(new PySparkProcessPeer(), "procesScript", "script", "%%f%%",
				"f", "[a, b]", "f_syntax", "%%ThisValue%%", "f_separator", "$1"));
	}

	@Test
	void bracketsInsideValueAreKept() {
		// "df[0]" is bracketed inside the text, not a list, so it is inserted unsplit.
		assertEquals("x = df[0]", expand(new PySparkProcessPeer(), "procesScript",
				"script", "x = %%f%%", "f", "df[0]", "f_syntax", "%%ThisValue%%"));
	}

	@Test
	void selfReferenceStopsExpanding() {
		// a_syntax itself contains %%a%%; the substituted text keeps it as is, so expansion does
		// not recurse into its own output.
		assertEquals("b %%a%%", expand(new PySparkProcessPeer(), "procesScript",
				"script", "%%a%%", "a", "x", "a_syntax", "b %%a%%"));
	}

	@Test
	void tableColumnWithLineDelimiterKeepsFirstCharacter() throws Exception {
		// The structure rows has one attribute whose delimiter is a line feed (&#10;) and whose
		// quote type is empty; feature n has a table control on tbl.
		String spec = "<Extension><ExtensionDetails id='t'/><Structure id='rows'>"
				+ "<Attribute syntax='%%ThisValue%%' delimiter='&#10;' quoteType=''/></Structure>"
				+ "<Feature id='n'><TableControl property='tbl'/></Feature></Extension>";
		// The extension is built from the parsed DOM root element of the spec string.
		DefaultExtension extension = new DefaultExtension(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(spec))).getDocumentElement(), null);
		FeatureImpl feature = (FeatureImpl) extension.newFeature("n", null, null);
		DefaultStructureDefinition rows = new DefaultStructureDefinition("rows");
		rows.addAttribute(new StringProperty("value"));
		feature.setPropertyValueDescriptor("tbl", new StructureListProperty(rows));
		// Two rows, "abc" and "def", each holding the single value attribute.
		feature.setProperty("tbl", new ArrayList<DefaultStructure>(Arrays.asList(
				new DefaultStructure(rows, new Object[] {"abc"}), new DefaultStructure(rows, new Object[] {"def"}))));
		feature.setProperty("tbl_syntax", "%%ThisValue%%");
		feature.setProperty("script", "%%tbl%%");
		feature.setProperty("procesScript", "");
		NodeExample.attach(feature, new PySparkProcessPeer());
		// The rows are joined by the line feed with a trailing space, and each row keeps its first
		// character.
		assertEquals("abc\ndef ", feature.getProperty("procesScript"));
	}

	/** The node command on the .cfe the builder saved for a dialog with a table: each peer expands the table's columns. */
	@Test
	void nodeOfSavedDialogExpandsTable(@TempDir Path dir) throws Exception {
		// The dialog's syntax fit(%%tbl%%) refers to a Python-quoted table with two
		// comma-separated columns: column 0 quoted under names=[...], column 1 unquoted under
		// sizes=[...].
		DialogDefinition dialog = new DialogDefinition(null, AppType.MODELER);
		dialog.setDialogId("weights");
		dialog.setDialogSyntax("fit(%%tbl%%)");
		TableDefinition table = new TableDefinition(QuoteHandlingType.Python);
		table.setControlId("tbl");
		for (int i = 0; i < 2; i++) {
			TableColItem column = new TableColItem("tbl_" + i, i, QuoteHandlingType.Python);
			column.setColSyntax((i == 0 ? "names=[" : "sizes=[") + DialogDefinition.getSelfValue() + "]");
			column.setSeparatorType(SeparatorType.comma);
			column.setQuoted(i == 0);
			table.getColumns().add(column);
		}
		PanelDefinition panel = new PanelDefinition();
		panel.setControlId("main");
		panel.addPanelElement(table);
		dialog.addPanel(panel, -1);
		File spec = dir.resolve("extension.xml").toFile();
		// writeCFStream writes the specification files into dir and must report success.
		assertTrue(new SpecificationWriter(dialog).writeCFStream(spec.getPath(), false, false));
		File cfe = dir.resolve("weights.cfe").toFile();
		// Every file in dir except the archive itself goes into weights.cfe, the package that
		// --dialog names.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(cfe))) {
			for (File file : dir.toFile().listFiles((d, name) -> !name.endsWith(".cfe"))) {
				zip.putNextEntry(new ZipEntry(file.getName()));
				Files.copy(file.toPath(), zip);
			}
		}

		// Standard output is captured for the two runs and restored in finally even if a run
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// The property argument comes before --dialog here and after it in the next run, so
			// both orders must be accepted.
			NodeExample.run(new String[] {"PySparkProcessPeer", "tbl=[{a, 1}, {b, 2}]", "--dialog", cfe.getPath()});
			NodeExample.run(new String[] {"RStatsBuilderPeer", "--dialog", cfe.getPath(), "tbl=[{a, 1}]"});
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// With tbl=[{a, 1}, {b, 2}], column 0 gives names=["a","b"] and column 1 gives
		// sizes=[1,2]; the columns are joined by a space with a trailing one, and the R builder
		// peer prints its script under rbuilder.build_syntax.
		assertTrue(text.contains("procesScript:\nfit(names=[\"a\",\"b\"] sizes=[1,2] )\n"), text);
		assertTrue(text.contains("rbuilder.build_syntax:\nfit(names=[\"a\"] sizes=[1] )\n"), text);
	}
}
