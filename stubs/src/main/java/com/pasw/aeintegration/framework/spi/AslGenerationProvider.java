// Stand-in for the data-mining host's extension framework: a peer that generates ASL, written by the extension.
package com.pasw.aeintegration.framework.spi;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.framework.common.core.Diagnostic;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;

import java.util.List;

public interface AslGenerationProvider {
	boolean canGenerateAsl();

	void preAslGeneration(AslGenerationContext context, List<Diagnostic> diagnostics) throws AslGeneratorException;

	AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions, AslGenerationContext context,
			List<Diagnostic> diagnostics) throws AslGeneratorException;

	void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException;
}
