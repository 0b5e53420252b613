/*
 * A peer that runs the exportScript property against its first input. It creates temporary output
 * and error paths during generation and saves those containers after execution.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.framework.common.core.Diagnostic;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;

import java.util.List;

public class PySparkExportPeer extends PySparkPeer {
	private static final String MESSAGE_KEY_NO_EXPORT_SCRIPT = "EmptyExportScript";

	@Override
	public AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions, AslGenerationContext context, 
			List<Diagnostic> diagnostics) throws AslGeneratorException {
		
		String exportScript = checkScriptEmpty(diagnostics, "exportScript", MESSAGE_KEY_NO_EXPORT_SCRIPT);
		outContainerPath = context.createTempRelativePath();
		errContainerPath = context.createTempRelativePath();
		
		// Unlike the applier, no model container is involved, only output and error paths.
		return AslFactory.generateExportFunction(program, context, inputFunctions.get(0), 
				exportScript, outContainerPath, errContainerPath);
	}

	@Override
	public void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		AslFactory.saveOutputContainer(feature, context, outContainerPath, errContainerPath);
	}
}
