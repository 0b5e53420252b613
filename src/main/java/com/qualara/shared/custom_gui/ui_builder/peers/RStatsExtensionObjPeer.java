package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.property.PropertySetEvent;
import com.pasw.core.property.PropertySetListener;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.ExtensionObjectContext;
import com.pasw.framework.common.extension.ExtensionObjectEvent;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.qualara.shared.custom_gui.ui_builder.pyspark.DatamodelFactory;
import com.qualara.shared.custom_gui.ui_builder.pyspark.PySparkOutputPeer;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base peer of the R nodes: builds the R syntax from the dialog's script template (the same
 * %%key%% expansion as the Python-for-Spark peers) and hands it to the subclass, and offers the
 * interactor and data-model helpers the subclasses use to compute their output fields.
 */
public abstract class RStatsExtensionObjPeer implements ExtensionObjectPeer, PropertySetListener, InteractorListener
{
	private static final String SCRIPT = "script";
	private static final String SCORING_SCRIPT = "scoringScript";
	private static final String SCORE_SYNTAX = "rbuilder.score_syntax";

	protected ExtensionObject extensionObject;
	// The open "rinteractor", while a data-model request runs
	protected Interactor interactor;
	// Set by onInteractorEvent when the interactor reports an error
	protected String errorMessage;
	// Poll interval in ms while waiting for an interactor error
	protected long sleepTime = 200;

	// Expands the script templates on the same extension object
	private PySparkOutputPeer templates;

	public RStatsExtensionObjPeer()
	{
	}

	public void initExtensionObject(ExtensionObject source, Properties properties, ExtensionObjectContext context)
	{
		extensionObject = source;
		templates = new PySparkOutputPeer();
		templates.initExtensionObject(source, properties, context);
		// The subclasses read both caches with toString(), so they must never be absent.
		if (extensionObject.getProperty("rinteractor.input_datamodel") == null)
		{
			extensionObject.setProperty("rinteractor.input_datamodel", "");
		}
		if (extensionObject.getProperty("rinteractor.output_datamodel") == null)
		{
			extensionObject.setProperty("rinteractor.output_datamodel", "");
		}
	}

	public void disposeExtensionObject()
	{
		disposeInteractor();
		if (templates != null)
		{
			templates.disposeExtensionObject();
		}
		templates = null;
		extensionObject = null;
	}

	public void onExtensionObjectEvent(ExtensionObjectEvent event)
	{
	}

	public void propertySetChanged(PropertySetEvent event)
	{
		setScirptProperty(event.getProperties());
	}

	/**
	 * Expands "script" into the subclass's syntax property and "scoringScript" into
	 * rbuilder.score_syntax, the syntax the applier node runs.
	 */
	protected void setScirptProperty(Properties properties)
	{
		if (properties.containsProperty(SCRIPT))
		{
			setSyntaxProperty(expand(properties, SCRIPT));
		}
		if (properties.containsProperty(SCORING_SCRIPT))
		{
			extensionObject.setProperty(SCORE_SYNTAX, expand(properties, SCORING_SCRIPT));
		}
	}

	private String expand(Properties properties, String templateProperty)
	{
		// Literal backslash-n sequences become real newlines before placeholders are expanded.
		String template = extensionObject.getProperty(templateProperty).toString().replaceAll("\\\\n", "\n");
		return templates.replaceControlEscapes(properties, template);
	}

	protected abstract void setSyntaxProperty(String syntax);

	protected abstract void setInteractorSyntax();

	public void onInteractorEvent(InteractorEvent event)
	{
		try
		{
			errorMessage = ErrorHelper.getErrorMessage(getModuleResourceProvider(), new String(event.getMessage(), "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			errorMessage = "Error Code: " + event.getErrorCode();
		}
	}

	/**
	 * Closes the open interactor, if any; failures to close are ignored.
	 */
	protected void disposeInteractor()
	{
		if (interactor != null)
		{
			try
			{
				interactor.disposeInteractor();
			}
			catch (Exception e)
			{
			}
			interactor = null;
		}
	}

	protected Element getMetaDataXML(DataModel dataModel)
	{
		return DatamodelFactory.getMetaDataXML(dataModel);
	}

	protected Document parseDataModel(String dataModelXml)
	{
		return DatamodelFactory.parseDataModel(dataModelXml);
	}

	protected void parseDataModel(String dataModelXml, List<DataModelOperation> operations)
	{
		operations.addAll(DatamodelFactory.genDataModelOperation(dataModelXml));
	}

	protected String toDataModelString(Element dataModel)
	{
		return DatamodelFactory.writeXMLString(dataModel);
	}

	/**
	 * The resources of the node's extension; a node without an extension gets no strings.
	 */
	protected ResourceProvider getModuleResourceProvider()
	{
		if (extensionObject instanceof FeatureImpl && ((FeatureImpl) extensionObject).getFeatureDescriptor() != null
				&& ((FeatureImpl) extensionObject).getFeatureDescriptor().getExtension() != null)
		{
			FeatureImpl feature = (FeatureImpl) extensionObject;
			return feature.getFeatureDescriptor().getExtension().newResourceProvider(feature.getSession());
		}
		return key -> null;
	}
}
