/*
 * A peer that reads source data. getDataModelOperations normalises the script from the SCRIPT
 * property, writes the result into sourceScript and asks for read-module operations without an
 * input data model. generateAsl later checks sourceScript and builds a read function with no input
 * functions. After execution, postAslExecution saves the output and error containers.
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

public class PySparkImportPeer extends PySparkPeer implements OutputDataModelProvider {
	/**
	 * Message key, used as it stands, for the diagnostic raised when sourceScript is empty.
	 */
	private static final String MESSAGE_KEY_NO_SOURCE_SCRIPT = "EmptyScourceScript";
	
	@Override
	public List<DataModelOperation> getDataModelOperations(DataModel dataInput, Properties properties) 
		throws PaswDataModelException {
		Properties props = extensionObject.getProperties();
		try {
			String scriptStr = (String) props.getProperty(SCRIPT);
			// An unset script property fails here and is reported as a PaswDataModelException;
			// unlike the applier, an empty script is not checked here.
			scriptStr = scriptStr.replaceAll("\\\\n", "\n");
			scriptStr = replaceControlEscapes(props, scriptStr);
			// Stores the normalised script under sourceScript, the property that generateAsl
			// passes to checkScriptEmpty.
			extensionObject.setProperty("sourceScript", scriptStr);
			return DatamodelFactory.getDataModelOperations(getFeature(), 
					extensionObject, AslFactory.ModuleType.read, null, props, scriptStr);
		} catch (ApiException apiex) {
			throw new PaswDataModelException(apiex.getLocalizedMessage(), apiex);
		} catch (Exception ex) {
			throw new PaswDataModelException(ex.getLocalizedMessage(), ex);
		}
	}
	
	@Override
	public AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions, AslGenerationContext context, 
			List<Diagnostic> diagnostics) throws AslGeneratorException {
		
		String sourceScript = checkScriptEmpty(diagnostics, "sourceScript", MESSAGE_KEY_NO_SOURCE_SCRIPT);
		outContainerPath = context.createTempRelativePath();
		errContainerPath = context.createTempRelativePath();
		
		// inputFunctions is not used, since the read function takes only the script and the two
		// container paths.
		return AslFactory.generateReadFunction(program, sourceScript, false, outContainerPath, errContainerPath);
	}

	@Override
	public void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		AslFactory.saveOutputContainer(feature, context, outContainerPath, errContainerPath);
	}
}
