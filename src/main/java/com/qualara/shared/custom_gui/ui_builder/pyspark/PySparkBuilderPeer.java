/*
 * A peer that builds a model from the buildScript property. generateAsl creates temporary paths
 * for output, errors and the model, then builds the function from the first input.
 * postAslExecution copies the model, output and error containers into the context's generated
 * features.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.framework.common.core.Diagnostic;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;

import java.util.List;

public class PySparkBuilderPeer extends PySparkPeer {
	private static final String MESSAGE_KEY_NO_BUILD_SCRIPT = "EmptyBuildScript";
	private ASPathRelative modelContainerPath;
	
	@Override
	public AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions, AslGenerationContext context, 
			List<Diagnostic> diagnostics) throws AslGeneratorException {
		
		String buildScript = checkScriptEmpty(diagnostics, "buildScript", MESSAGE_KEY_NO_BUILD_SCRIPT);
		outContainerPath = context.createTempRelativePath();
		errContainerPath = context.createTempRelativePath();
		// Unlike the applier, which uploads an existing model, this creates an empty temporary
		// path for the build to write the model into.
		modelContainerPath = context.createTempRelativePath();
		
		return AslFactory.generateBuildModelFunction(program, inputFunctions.get(0), buildScript, outContainerPath, errContainerPath,
				modelContainerPath);
	}	
	
	@Override
	public void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		// The same raw list is passed to all three saves, so each container is added to one shared
		// collection of generated features.
		List generatedFeatureList = context.getGeneratedFeatures();
		// The model container is saved with different boolean flags from the output and error
		// containers.
		AslFactory.saveContainer2GeneratedFeatures(AslFactory.MODEL_CONTAINER, extensionObject, context, modelContainerPath, 
				true, false, true, generatedFeatureList);
		AslFactory.saveContainer2GeneratedFeatures(AslFactory.OUT_CONTAINER, extensionObject, context, outContainerPath, 
				true, true, false, generatedFeatureList);
		AslFactory.saveContainer2GeneratedFeatures(AslFactory.ERROR_CONTAINER, extensionObject, context, errContainerPath, 
				true, true, false, generatedFeatureList);
	}
	
	@Override
	public void disposeExtensionObject() {
		modelContainerPath = null;
		super.disposeExtensionObject();
	}
}
