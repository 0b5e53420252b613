/*
 * Process-node peer on top of PySparkPeer. getDataModelOperations expands the "script" property
 * with replaceControlEscapes, stores the result in procesScript and derives the output data model
 * from it through DatamodelFactory. generateAsl later reads procesScript, allocates temporary
 * output and error container paths and builds the process function. postAslExecution saves the
 * containers through those same paths, so it relies on generateAsl having run first on this peer.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.exception.ApiException;

import java.util.List;

/**
 * Peer for process nodes: derives the output data model and generates the
 * ASL process function from the script property of the extension object.
 */
public class PySparkProcessPeer extends PySparkPeer implements OutputDataModelProvider  {

	private static final String MESSAGE_KEY_NO_PROCESS_SCRIPT = "EmptyProcessScript";

	
	@Override
	public List<DataModelOperation> getDataModelOperations(
			DataModel inputDataModel, Properties dataProperties)
			throws PaswDataModelException {

		Properties properties = extensionObject.getProperties();
		
		try {
			// An unset script property fails here and is reported as a PaswDataModelException,
			// unlike setBuilderScirptProperty, which is gated by containsProperty.
			String userScript = (String) properties.getProperty(SCRIPT);
			userScript = userScript.replaceAll("\\\\n", "\n");
			userScript = replaceControlEscapes(properties, userScript);
			extensionObject.setProperty(PROCESS_SCRIPT, userScript);
    	
			return DatamodelFactory.getDataModelOperations(getFeature(), extensionObject, AslFactory.ModuleType.process, inputDataModel, properties, userScript);

		} catch (ApiException e) {
			throw new PaswDataModelException(e.getLocalizedMessage(), e);
		} catch (Exception e) {
			throw new PaswDataModelException(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public AslFunction generateAsl(AslProgram program,
			List<AslFunction> dependsOn, AslGenerationContext context,
			List<Diagnostic> diagnostics) throws AslGeneratorException {

		// An empty script adds an ERROR diagnostic, but generation still continues with the
		// returned value.
		String syntax = checkScriptEmpty(diagnostics, PROCESS_SCRIPT, MESSAGE_KEY_NO_PROCESS_SCRIPT);
		
		outContainerPath = context.createTempRelativePath();
		errContainerPath =  context.createTempRelativePath();
		// Only the first upstream function is passed on; an empty dependsOn list makes get(0)
		// throw IndexOutOfBoundsException.
		return AslFactory.generateProcessFunction(program, dependsOn.get(0), syntax, false, outContainerPath, errContainerPath);
	}
	
	@Override
	public void postAslExecution(AslExecutionContext context,
			List<Diagnostic> diagnostics) throws AslGeneratorException {
		AslFactory.saveOutputContainer(feature, context, outContainerPath, errContainerPath);
	}
}
