package com.qualara.example;

import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.aeintegration.framework.spi.AslGenerationProvider;
import com.pasw.core.datamodel.AddFieldImpl;
import com.pasw.core.extension.DefaultExtensionManager;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.interaction.DefaultInteractor;
import com.pasw.core.property.PropertySetEvent;
import com.pasw.core.property.PropertySetListener;
import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.StructureListProperty;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.session.DefaultSession;
import com.qualara.ae.aslhelpers.AslFragment;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.shared.custom_gui.ui_builder.pyspark.CFDataModelProvider;

import com.ibm.json.java.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Example of the data-mining host's part for the extension-node peers: it creates a node holding
 * the properties given, loads the named peer class and drives it as the host does, then prints the
 * script the peer built, the ASL it generated and the output fields it reports.
 * Usage: node PEER [KEY=VALUE ...] [--input NAME:STORAGE:MEASURE,...] [--dialog FILE], e.g.
 * node PySparkProcessPeer "script=df.select(%%cols%%)" cols=age cols_syntax=%%ThisValue%% --input age:integer:continuous
 * With --dialog the node is one of the dialog the builder saved for the data-mining host (its .cfe
 * file or .mpe bundle): it starts with that dialog's specification, script template and control
 * syntax, and a table control's value is given as rows, e.g. "tbl=[{a, 1}, {b, 2}]".
 * PEER is a class of the pyspark or peers package (PySparkBuilderPeer, RStatsProcessPeer, ...) or a
 * full class name. The node's script target property (buildScript, rbuilder.build_syntax, ...) is
 * set by the peer. The output fields come from the host's interactor, which has no engine here and
 * answers the input fields.
 */
public class NodeExample {

	private static final String PACKAGE = "com.qualara.shared.custom_gui.ui_builder.";

	// The script properties a node specification declares for each Python-for-Spark node kind
	private static final Map<String, String[]> TARGETS = new TreeMap<String, String[]>();
	static {
		TARGETS.put("PySparkBuilderPeer", new String[] {"buildScript", "scoreScript"});
		TARGETS.put("PySparkProcessPeer", new String[] {"procesScript"});
		TARGETS.put("PySparkOutputPeer", new String[] {"outputScript"});
		TARGETS.put("PySparkImportPeer", new String[] {"sourceScript"});
		TARGETS.put("PySparkExportPeer", new String[] {"exportScript"});
		TARGETS.put("PySparkApplierPeer", new String[] {"scoreScript"});
	}

	public static void run(String[] args) throws Exception {
		if (args.length == 0)
			fail("usage: node PEER [KEY=VALUE ...] [--input NAME:STORAGE:MEASURE,...] [--dialog FILE]");
		String peerName = args[0];
		String input = "";
		DefaultSession session = new DefaultSession(null, Locale.getDefault(), Locale.getDefault());
		FeatureImpl feature = null;
		for (int i = 1; i + 1 < args.length; i++)
			if (args[i].equals("--dialog"))
				feature = dialogNode(new File(args[i + 1]), session);
		if (feature == null)
			feature = newNode(session);
		for (String target : TARGETS.getOrDefault(peerName, new String[0]))
			feature.setProperty(target, "");
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--input") && i + 1 < args.length)
				input = args[++i];
			else if (args[i].equals("--dialog") && i + 1 < args.length)
				i++;
			else if (args[i].contains("="))
				setProperty(feature, args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
			else
				fail("not KEY=VALUE: " + args[i]);
		}

		Class<?> peerClass = null;
		for (String name : new String[] {peerName, PACKAGE + "pyspark." + peerName, PACKAGE + "peers." + peerName}) {
			try {
				peerClass = Class.forName(name);
				break;
			} catch (ClassNotFoundException e) {
				// next candidate
			}
		}
		if (peerClass == null || !ExtensionObjectPeer.class.isAssignableFrom(peerClass))
			fail("no node peer class: " + peerName);
		ExtensionObjectPeer peer = (ExtensionObjectPeer) peerClass.getDeclaredConstructor().newInstance();

		Map<String, Object> before = properties(feature);
		attach(feature, peer);
		for (Map.Entry<String, Object> e : properties(feature).entrySet())
			if (!Objects.equals(e.getValue(), before.get(e.getKey())) && !"".equals(e.getValue()))
				System.out.println(e.getKey() + ":\n" + e.getValue() + "\n");

		if (peer instanceof AslGenerationProvider) {
			List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();
			System.out.println("ASL:\n" + generateAsl((AslGenerationProvider) peer, diagnostics));
			for (Diagnostic d : diagnostics)
				System.out.println(d.getSeverity() + ": " + d.getLocalizedMessage());
		}
		if (peer instanceof OutputDataModelProvider) {
			CFDataModelProvider inputModel = new CFDataModelProvider();
			inputModel.setDataModelFromXml(dataModelXml(input));
			System.out.println("output fields:");
			for (DataModelOperation op : ((OutputDataModelProvider) peer).getDataModelOperations(inputModel.getDataModel(), feature.getProperties())) {
				AddFieldImpl add = (AddFieldImpl) op;
				System.out.println("  " + add.getName() + " " + add.getField().getFieldStorage() + " " + add.getField().getFieldMeasurement());
			}
		}
		peer.disposeExtensionObject();
	}

	/** A node of the host, whose data-model interactors are the host's engine-less ones. */
	public static FeatureImpl newNode(DefaultSession session) {
		FeatureImpl feature = new FeatureImpl(null, session);
		feature.setInteractorFactory(DefaultInteractor::new);
		return feature;
	}

	/**
	 * A node of the dialog the builder saved for the data-mining host (a .cfe file, or the first
	 * .cfe of an .mpe bundle) as the host gives it: the node type of the dialog's extension.xml,
	 * holding the properties declared there.
	 */
	private static FeatureImpl dialogNode(File file, DefaultSession session) throws Exception {
		if (!file.isFile())
			fail("no such file: " + file);
		File dir = Files.createTempDirectory("node").toFile();
		dir.deleteOnExit();
		InputStream in = new FileInputStream(file);
		if (file.getName().endsWith(".mpe")) {
			ZipInputStream bundle = new ZipInputStream(in);
			ZipEntry entry = bundle.getNextEntry();
			while (entry != null && !entry.getName().endsWith(".cfe"))
				entry = bundle.getNextEntry();
			in = bundle;
		}
		try (ZipInputStream cfe = new ZipInputStream(in)) {
			for (ZipEntry entry = cfe.getNextEntry(); entry != null; entry = cfe.getNextEntry()) {
				File target = new File(dir, new File(entry.getName()).getName());
				if (!entry.isDirectory()) {
					target.deleteOnExit();
					Files.copy(cfe, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		File spec = new File(dir, "extension.xml");
		Extension extension = spec.isFile() ? new DefaultExtensionManager().loadSpecificationFile(spec) : null;
		if (extension == null || extension.getExtensionObjectIDs().isEmpty())
			fail("no data-mining dialog in " + file);
		FeatureImpl feature = (FeatureImpl) extension.newFeature(extension.getExtensionObjectIDs().iterator().next(), null, session);
		feature.setInteractorFactory(DefaultInteractor::new);
		return feature;
	}

	/** Sets a property as given; a table property takes its rows written as [{a, 1}, {b, 2}]. */
	private static void setProperty(FeatureImpl feature, String name, String value) {
		ValueDescriptor descriptor = feature.getPropertyValueDescriptor(name);
		if (!(descriptor instanceof StructureListProperty)) {
			feature.setProperty(name, value);
			return;
		}
		ArrayList<DefaultStructure> rows = new ArrayList<DefaultStructure>();
		Matcher row = Pattern.compile("\\{([^}]*)\\}").matcher(value);
		while (row.find())
			rows.add(new DefaultStructure(((StructureListProperty) descriptor).getStructureDefinition(), row.group(1).split(",\\s*", -1)));
		feature.setProperty(name, rows);
	}

	/** Attaches the peer as the host does and tells it that every property has been set. */
	public static void attach(FeatureImpl feature, ExtensionObjectPeer peer) {
		feature.setExtensionObjectPeer(peer);
		peer.initExtensionObject(feature, feature.getProperties(), null);
		if (peer instanceof PropertySetListener)
			((PropertySetListener) peer).propertySetChanged(new PropertySetEvent(null, feature.getProperties()));
	}

	/**
	 * Runs the host's ASL generation for the node, fed by one upstream source function, and
	 * returns the program's text.
	 */
	public static String generateAsl(AslGenerationProvider peer, List<Diagnostic> diagnostics) throws Exception {
		AslProgram program = new AslProgram();
		List<AslFunction> inputs = new ArrayList<AslFunction>();
		inputs.add(program.createAslFunction("source", new JSONObject(), null, null, null));
		AslGenerationContext context = new AslGenerationContext() {
			public ASPathRelative createTempRelativePath() {
				return new ASPathRelative("/tempRelativePath/" + UUID.randomUUID());
			}

			public void uploadContainer(Container container, ASPathRelative path) {
			}
		};
		peer.preAslGeneration(context, diagnostics);
		peer.generateAsl(program, inputs, context, diagnostics);
		StringBuilder text = new StringBuilder();
		for (Object fragment : program.getFragments())
			text.append(((AslFragment) fragment).toASLText()).append('\n');
		return text.toString();
	}

	/** Data-model XML of fields given as NAME:STORAGE:MEASURE, separated by commas. */
	public static String dataModelXml(String fields) {
		StringBuilder xml = new StringBuilder("<DataModel><Fields>");
		for (String field : fields.split(",")) {
			String[] parts = field.split(":");
			if (parts[0].isEmpty())
				continue;
			xml.append("<Field name=\"").append(parts[0]).append("\" storage=\"")
					.append(parts.length > 1 ? parts[1] : "string").append("\" measure=\"")
					.append(parts.length > 2 ? parts[2] : "nominal").append("\" role=\"input\"/>");
		}
		return xml.append("</Fields></DataModel>").toString();
	}

	private static Map<String, Object> properties(FeatureImpl feature) {
		Map<String, Object> map = new TreeMap<String, Object>();
		for (String name : feature.getProperties().propertyNames())
			map.put(name, feature.getProperty(name));
		return map;
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(2);
	}
}
