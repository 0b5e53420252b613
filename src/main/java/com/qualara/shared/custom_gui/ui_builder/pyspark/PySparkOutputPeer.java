/*
 * A peer that runs the outputScript property through the same build function as the model builder,
 * using the first input and temporary output, error and model paths. After execution it copies
 * only the output and error containers into the context's generated features.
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

public class PySparkOutputPeer extends PySparkPeer {
	private static final String MESSAGE_KEY_NO_OUTPUT_SCRIPT = "EmptyOutputScript";
	
	private ASPathRelative modelContainerPath;

	@Override
	public AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions, AslGenerationContext context, 
			List<Diagnostic> diagnostics) throws AslGeneratorException {
		
		String outputScript = checkScriptEmpty(diagnostics, "outputScript", MESSAGE_KEY_NO_OUTPUT_SCRIPT);
		outContainerPath = context.createTempRelativePath();
		errContainerPath = context.createTempRelativePath();
		modelContainerPath = context.createTempRelativePath();

		// Reuses the build-model generator with outputScript in place of a build script.
		return AslFactory.generateBuildModelFunction(program, inputFunctions.get(0), outputScript,
				outContainerPath, errContainerPath, modelContainerPath);
	}

	@Override
	public void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		List generatedFeatureList = context.getGeneratedFeatures();
		// Saves only the output and error containers, using the same flags the builder peer uses
		// for them.
		AslFactory.saveContainer2GeneratedFeatures(AslFactory.OUT_CONTAINER, extensionObject, context, outContainerPath, 
				true, true, false, generatedFeatureList);
		AslFactory.saveContainer2GeneratedFeatures(AslFactory.ERROR_CONTAINER, extensionObject, context, errContainerPath, 
				true, true, false, generatedFeatureList);
	}
	
	@Override
	public void disposeExtensionObject() {
		// Clears the path before the superclass disposes the shared peer state.
		modelContainerPath = null;
		super.disposeExtensionObject();
	}
}
