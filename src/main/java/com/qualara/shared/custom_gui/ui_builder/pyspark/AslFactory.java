/*
 * Builds the ASL functions that run PySpark scripts, and downloads the containers those runs
 * produce. Each generate method writes the script and a computeDataModelOnly flag into a JSON
 * config, then routes stdout and stderr to "messages" and to output containers "out" and "err" at
 * the given paths. It then has the AslProgram create a function named after its ModuleType. Build
 * adds a "model" output container, and apply uploads the extension's "model" container as input
 * unless only the data model is wanted. After execution, saveOutputContainer and
 * saveContainer2GeneratedFeatures download containers by path and attach them to features or the
 * extension under a tag.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.aeintegration.framework.ContainerDownload;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.Feature;
import com.qualara.ae.aslhelpers.AslContainer;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.utilities.container.exceptions.ContainerException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AslFactory {

	/**
	 * Keys written into each function's JSON config by addCommonConfig and addMessageDest.
	 */
	private static String KYE_SCRIPT = "script";
	private static String KEY_DATAMODEL_ONLY = "computeDataModelOnly";
	private static String KEY_STDOUT_DEST = "stdoutDestinations";
	private static String KEY_STDERR_DEST = "stderrDestinations";
	private static String KEY_MESSAGE = "messages";

	public static String MODEL_CONTAINER = "model";

	public static String CONTAINER_COLON = "container:";

	public static String OUT_CONTAINER = "out";
	public static String ERROR_CONTAINER = "err";	

	/**
	 * Maps each type to the module name given to createAslFunction. build and export share
	 * "pyspark:buildmodel".
	 */
	public enum ModuleType {
		read("pyspark:read"),
		build("pyspark:buildmodel"),
		apply("pyspark:applymodel"),
		process("pyspark:process"),
		export("pyspark:buildmodel");

		private String name;

		ModuleType(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	}

	/**
	 * Returns null for a null path, a null download, or an AFException caused by a
	 * ContainerException. Other AFExceptions are rethrown; that works without a throws clause, so
	 * AFException is unchecked.
	 */
	private static Container downloadContainer (AslExecutionContext executionContext,
			ASPathRelative containerPath, boolean attachArtifact)  
	{

		try {	
			if (null == containerPath) {
				return null;
			}

			ContainerDownload download = executionContext.downloadContainer(containerPath, attachArtifact);
			if (null == download)
				return null;

			return download.getDownloadedContainer();		
		} catch (AFException e) {
			if (e.getCause() instanceof ContainerException) {
				return null;
			} else {
				throw e;
			}
		}
	}

	/**
	 * The single downloaded container is set under the same name on every listed feature and, if
	 * asked, on the extension. Nothing is set when the download yields null.
	 */
	public static void saveContainer2GeneratedFeatures (String name, ExtensionObject extension, AslExecutionContext context, 
			ASPathRelative path, boolean saveInFeature, boolean saveInExtension, 
			boolean attachArtifact, List<Feature> features) 
	{
		Container container = downloadContainer(context, path, attachArtifact);
		if (null != container) {
			if (saveInFeature) {
				for (Feature feature : features) {
					feature.setContainer(name, container);
				}
			}
			if (saveInExtension) {
				extension.setContainer(name, container);
			}
		}		
	}

	/**
	 * Saves the output under "out" and the errors under "err"; each is skipped on its own if its
	 * download yields null.
	 */
	public static void saveOutputContainer (Feature feature, AslExecutionContext context, 
			ASPathRelative outASPath, ASPathRelative outErrPath) 
	{
		saveContainer(feature, context, outASPath, OUT_CONTAINER);
		saveContainer(feature, context, outErrPath, ERROR_CONTAINER);
	}

	private static void saveContainer(Feature feature, AslExecutionContext context, ASPathRelative relativePath,
			String containerTag) {
		Container container = downloadContainer(context, relativePath, false);
		if (null == container) {
			return;
		}

		feature.setContainer(containerTag, container);
	}

	/**
	 * Always a full run (flag false), with no input containers and an extra "model" output
	 * container at outASMPath.
	 */
	public static AslFunction generateBuildModelFunction(AslProgram program, AslFunction parent, 
			String script, ASPathRelative outASPath, 
			ASPathRelative outErrPath,
			ASPathRelative outASMPath) 
	{
		// Add Configuration info
		JSONObject config = new JSONObject();
		addCommonConfig(config, script, false);

		List<AslContainer> outputContainers = new ArrayList<AslContainer>();
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.message, outASPath);
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.error, outErrPath);
		addOutputContainer(program, outputContainers, MODEL_CONTAINER, outASMPath);

		return program.createAslFunction(ModuleType.build.getName(),
				config,
				null,
				outputContainers,
				parent);
	}

	public static AslFunction generateApplyModelFunction(AslProgram program, AslGenerationContext context,
			ExtensionObject extensionObject, AslFunction parent, String script, boolean calDataModelOnly, 
			ASPathRelative outASPath, ASPathRelative outErrPath,ASPathRelative inASMPath) 
					throws AslGeneratorException 
	{
		JSONObject config = new JSONObject();
		addCommonConfig(config, script, calDataModelOnly);

		List<AslContainer> outputContainers = new ArrayList<AslContainer>();
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.message, outASPath);
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.error, outErrPath);

		List<AslContainer> inputContainers = new ArrayList<AslContainer>();
		// The model is uploaded only for full runs. When calDataModelOnly is true, context and
		// extensionObject are not used and may be null.
		if(!calDataModelOnly){
			addInputContainer(program, context, extensionObject, inputContainers, MODEL_CONTAINER, inASMPath);
		}
		
		return program.createAslFunction(ModuleType.apply.getName(),
				config,
				inputContainers,
				outputContainers,
				parent);
	}

	/**
	 * Always created with a null parent, so a read function has no upstream function.
	 */
	public static AslFunction generateReadFunction(AslProgram program, String script, boolean calDataModelOnly, 
			ASPathRelative outASPath, ASPathRelative outErrPath) {

		JSONObject config = new JSONObject();
		addCommonConfig(config, script, calDataModelOnly);

		List<AslContainer> outputContainers = new ArrayList<AslContainer>();
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.message, outASPath);
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.error, outErrPath);

		return program.createAslFunction(ModuleType.read.getName(),
				config,
				null,
				outputContainers,
				null);
	}

	/**
	 * Same shape as the process function but with the flag fixed to false and the build module
	 * name.
	 */
	public static AslFunction generateExportFunction(AslProgram program, AslGenerationContext context,
			AslFunction parent, String script, ASPathRelative outASPath, ASPathRelative outErrPath) 
					throws AslGeneratorException 
	{
		JSONObject config = new JSONObject();
		addCommonConfig(config, script, false);

		List<AslContainer> outputContainers = new ArrayList<AslContainer>();
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.message, outASPath);
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.error, outErrPath);
		
		return program.createAslFunction(ModuleType.export.getName(),
				config,
				null,
				outputContainers,
				parent);
	}

	/**
	 * Yields "/tempRelativePath/" followed by a fresh random UUID, so every call gives a distinct
	 * path.
	 */
	public static ASPathRelative genTempRelativePath(){
		return new ASPathRelative("/tempRelativePath/" + UUID.randomUUID().toString());
	}

	public static AslFunction generateProcessFunction(AslProgram program, AslFunction parent, 
			String script, boolean calDataModelOnly, 
			ASPathRelative outASPath, 
			ASPathRelative outErrPath) 
	{

		JSONObject config = new JSONObject();
		addCommonConfig(config, script, calDataModelOnly);

		List<AslContainer> outputContainers = new ArrayList<AslContainer>();
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.message, outASPath);
		addMessageDest(program, config, outputContainers, AslFactory.OutputType.error, outErrPath);

		return program.createAslFunction(ModuleType.process.getName(),
				config,
				null,
				outputContainers,
				parent);
	}	

	private static void addCommonConfig(JSONObject config,String script, boolean calDataModelOnly) {
		config.put(AslFactory.KYE_SCRIPT, script);
		config.put(AslFactory.KEY_DATAMODEL_ONLY, calDataModelOnly);
	}

	public enum OutputType {
		message, error
	}
	
	/**
	 * For message this sets stdoutDestinations to ["messages", "container:out"]; for error it sets
	 * stderrDestinations to ["messages", "container:err"]. The container name depends only on the
	 * type; relativePath supplies only its location and must be non-null.
	 */
	private static void addMessageDest(AslProgram program, JSONObject config, List<AslContainer> outputContainers,
			OutputType outputType, ASPathRelative relativePath) {

		JSONArray msgArray = new JSONArray();	
		msgArray.add(KEY_MESSAGE);

		String containerName = "";
		if (outputType.equals(OutputType.message)) {
			containerName = OUT_CONTAINER;
			msgArray.add(CONTAINER_COLON + containerName);
			config.put(KEY_STDOUT_DEST, msgArray);

		} else {
			containerName = ERROR_CONTAINER;
			msgArray.add(CONTAINER_COLON + containerName);
			config.put(KEY_STDERR_DEST, msgArray);
		}

		outputContainers.add(program.createContainer(containerName, relativePath.asString(), true));
	}


	/**
	 * Takes the named container from the extension, uploads it to path, then declares it as an
	 * input at that same path.
	 */
	private static void addInputContainer(AslProgram program, AslGenerationContext context, ExtensionObject extensionObject, List<AslContainer> inputContainers, String containerName, ASPathRelative path) throws AslGeneratorException {

		Container container = extensionObject.getContainer(containerName);
		context.uploadContainer(container , path);
		inputContainers.add(program.createContainer(containerName, path.asString(), true));

	}

	private static void addOutputContainer(AslProgram program, List<AslContainer> outputContainers,
			String containerName, ASPathRelative relativePath) {

		outputContainers.add(program.createContainer(containerName, relativePath.asString(), true));
	}

}
