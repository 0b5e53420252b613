/*
 * A peer that applies a model with a score script. getDataModelOperations derives output
 * operations from the normalised script, or returns none when the script is empty. The generation
 * steps run in order: preAslGeneration uploads the model container to a temporary path,
 * generateAsl builds the apply function from the first input and that path, and postAslExecution
 * saves the output and error containers. generateAsl relies on preAslGeneration having set
 * modelContainerPath first.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.ExtensionObjectContext;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class PySparkApplierPeer extends PySparkPeer implements OutputDataModelProvider {
	private static final String MESSAGE_KEY_NO_SCORE_SCRIPT = "EmptyScoreScript";
	/**
	 * Set in preAslGeneration, read in generateAsl, and cleared on dispose.
	 */
	private ASPathRelative modelContainerPath;

	@Override
	public void initExtensionObject(ExtensionObject extensionObject, Properties initialValues, ExtensionObjectContext context) {
		this.extensionObject = extensionObject;
		this.feature = (FeatureImpl) extensionObject;
		// Calls toString on the property, so an unset scoreScript throws here.
		mLatestSyntax = this.extensionObject.getProperty("scoreScript").toString();
	}
	
	@Override
	public List<DataModelOperation> getDataModelOperations(DataModel dataInput, Properties initialValues) 
		throws PaswDataModelException {
		Properties props = extensionObject.getProperties();
		String scriptStr = (String) props.getProperty("scoreScript");
		// The regex "\\\\n" matches a literal backslash followed by n. For example, the characters
		// a \ n b become a, a newline, then b, before the control escapes are replaced.
		if (scriptStr != null && scriptStr.length() != 0)
			scriptStr = replaceControlEscapes(props, scriptStr.replaceAll("\\\\n", "\n"));

		// no score script, no operations
		if (scriptStr == null || scriptStr.length() == 0)
			return new ArrayList<>();

		try {
			// The apply module receives the upstream data model, unlike the import peer, which
			// passes null.
			return DatamodelFactory.getDataModelOperations(getFeature(), extensionObject, AslFactory.ModuleType.apply, dataInput, props, scriptStr);
		} catch (ApiException apiex) {
			// The ApiException catch comes first so that it is not absorbed by the general
			// Exception catch. Both are wrapped with their localized message.
			throw new PaswDataModelException(apiex.getLocalizedMessage(), apiex);
		} catch (Exception ex) {
			throw new PaswDataModelException(ex.getLocalizedMessage(), ex);
		}
	}

	@Override
	public void preAslGeneration(AslGenerationContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		modelContainerPath = context.createTempRelativePath();
		// The model container is uploaded under the temporary path that generateAsl passes on as
		// the model location.
		context.uploadContainer(extensionObject.getContainer(AslFactory.MODEL_CONTAINER), modelContainerPath);
	}
	
	@Override
	public AslFunction generateAsl(AslProgram program, List<AslFunction> inputFunctions,
			AslGenerationContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		
		String scoreScript = checkScriptEmpty(diagnostics, "scoreScript", MESSAGE_KEY_NO_SCORE_SCRIPT);
		outContainerPath = context.createTempRelativePath();
		errContainerPath = context.createTempRelativePath();
		// Only the first input function is used, so an empty input list throws
		// IndexOutOfBoundsException.
		return AslFactory.generateApplyModelFunction(program, context, extensionObject, 
				inputFunctions.get(0), scoreScript, false, outContainerPath, errContainerPath, modelContainerPath);
	}

	@Override
	public void postAslExecution(AslExecutionContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {
		AslFactory.saveOutputContainer(feature, context, outContainerPath, errContainerPath);
	}
	
	@Override
	public void disposeExtensionObject() {
		modelContainerPath = null;
		super.disposeExtensionObject();
	}
}
