package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.core.property.PropertySetEvent;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is an extension of RStatsExtensionObjPeer for the R applier
 * extension node; it computes the node's output data model.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Modeler Common\r\n\r\n" +
		   "\u00a9 Copyright Example Corp. 2012\r\n\r\n" +
		   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		   "Schedule Contract with Example Corp.\r\n\r\n")
public class RStatsApplierPeer extends RStatsExtensionObjPeer implements OutputDataModelProvider
{
	/**
	 * This method determines if the input data model has changed since the
	 * last request and if it has, it determines what the new output data
	 * model should be and then updates the associated properties.
	 */
	public List<DataModelOperation> getDataModelOperations(DataModel inputDataModel, Properties eoProperties) throws PaswDataModelException
	{
		// An empty list means no output fields; it is returned when the input has no metadata.
		final ArrayList<DataModelOperation> list = new ArrayList<DataModelOperation>();
		final Element inputMetaElement = getMetaDataXML(inputDataModel);
		
		if (inputMetaElement == null)
		{
			return list;
		}
		
		// The stored input model is compared with the current one, so the interactor is only
		// called again when fields change.
		final String oldMetaDataString = extensionObject.getProperty("rinteractor.input_datamodel").toString();
		final Document oldMetaDataDoc = parseDataModel(oldMetaDataString);
		
		// Set when the input data model differs from the stored one, so the
		// output data model has to be requested again
		boolean dataModelChanged = false;

		if (oldMetaDataDoc == null || oldMetaDataDoc.getDocumentElement() == null
				|| !dataModelEquals(inputMetaElement, oldMetaDataDoc.getDocumentElement()))
		{
			extensionObject.setProperty("rinteractor.input_datamodel", toDataModelString(inputMetaElement));
			dataModelChanged = true;
		}
		
		// The interactor is only asked when there are input fields and the cached output is empty
		// or stale.
		if (inputDataModel.getFieldCount() != 0
				&& (extensionObject.getProperty("rinteractor.output_datamodel").toString().length() == 0 || dataModelChanged))
		{
			try
			{
				// The cached output no longer fits; it stays empty if the request fails, so the
				// next call asks again instead of serving stale fields.
				extensionObject.setProperty("rinteractor.output_datamodel", "");
				// An interactor is kept in a field so its callbacks can set errorMessage while the
				// request is pending.
				interactor = ((Feature) extensionObject).newInteractor("rinteractor", this);
							
				if (interactor != null)
				{
					interactor.initInteractor();
					setInteractorSyntax();
					Properties interactorProps = interactor.getInteractorProperties(extensionObject.getProperties());
					// Requests the output data model from the interactor,
					// sending the input data model XML as bytes
					byte[] returnInfo = interactor.request("getDataModel",
							interactorProps,
							toDataModelString(inputMetaElement).getBytes("UTF-8"));
					
					// An empty reply means failure. The loop waits up to five sleepTime periods
					// for the error message to arrive asynchronously.
					if (returnInfo == null || returnInfo.length == 0)
					{
						// Check for an error - give the error message some time to arrive
						for (int i = 0; i < 5; i++)
						{
							if (errorMessage != null)
							{
								break;
							}
							try
							{
								Thread.sleep(sleepTime);
							}
							catch (final InterruptedException e)
							{
								break;
							}

						}
						if (errorMessage == null)
						{

							errorMessage = ErrorHelper.getBundleMessage(getModuleResourceProvider(), "unknownerror");
						}
						// Thrown here so the catch below rethrows it instead of swallowing it.
						throw new PaswDataModelException(errorMessage);
					}
					final String outputMetaData = new String(returnInfo, "UTF-8");
					// Data model is returned from the interactor - store it
					// as the output data model property
					extensionObject.setProperty("rinteractor.output_datamodel", outputMetaData);

					interactor.disposeInteractor();

					interactor = null;
				}
			}
			catch (final PaswDataModelException pdme)
			{
				throw pdme;
			}
			catch (final Exception e)
			{
				throw new PaswDataModelException(e.toString());
			}
			finally
			{
				disposeInteractor();
			}
			// Restores the interactor syntax from the score syntax after the request, whether or
			// not it succeeded.
			setInteractorSyntax();
			
			parseDataModel(extensionObject.getProperty(
					"rinteractor.output_datamodel").toString(), list);
		}
		else if (extensionObject.getProperty("rinteractor.output_datamodel").toString().length() != 0)
		{
			parseDataModel(extensionObject.getProperty("rinteractor.output_datamodel")
					.toString(), list);
		}
		return list;
	}

	/**
	 * Determines if the current dataModel field metadata and the new data model
	 * metadata are identical.
	 */
	protected boolean dataModelEquals(final Element inputMetaElement, final Element oldMetaElement)
	{

		// Fields are compared by position, so reordered but otherwise equal fields count as a
		// change.
		final NodeList inFields = inputMetaElement.getElementsByTagName("Field");
		final NodeList oldFields = oldMetaElement.getElementsByTagName("Field");
		// First an early exit test - if the length of the two field lists differ
		if (inFields.getLength() != oldFields.getLength())
		{
			return false;
		}
		// We'll say they're the same until they're found to be different
		for (int i = 0; i < inFields.getLength(); i++)
		{
			final Element inField = (Element) inFields.item(i);
			final Element oldField = (Element) oldFields.item(i);
			final String inFieldName = inField.getAttribute("name");
			final String oldFieldName = oldField.getAttribute("name");
			if (inFieldName == null || oldFieldName == null || !inFieldName.equals(oldFieldName))
			{
				return false;
			}
			final String inFieldStorage = inField.getAttribute("storage");
			final String oldFieldStorage = oldField.getAttribute("storage");
			if (inFieldStorage == null || oldFieldStorage == null
					|| !inFieldStorage.equals(oldFieldStorage))
			{
				return false;
			}
			final String inFieldMeasure = inField.getAttribute("measure");

			final String oldFieldMeasure = oldField.getAttribute("measure");
			if (inFieldMeasure == null || oldFieldMeasure == null
					|| !inFieldMeasure.equals(oldFieldMeasure))
			{
				return false;
			}
			final String inFieldRole = inField.getAttribute("role");

			final String oldFieldRole = oldField.getAttribute("role");
			if (inFieldRole == null || oldFieldRole == null || !inFieldRole.equals(oldFieldRole))
			{
				return false;
			}
		}
		return true;
	}


	@Override
	public void propertySetChanged(PropertySetEvent event) 
	{
		super.propertySetChanged(event);

		Properties props = event.getProperties();
		// When the score syntax changes, the cached output model is cleared so the next call asks
		// the interactor again. This is skipped if the same event also sets the output model.
		if (props.containsProperty("rbuilder.score_syntax") && !props.containsProperty("rinteractor.output_datamodel"))
		{
			extensionObject.setProperty("rinteractor.output_datamodel", "");
		}
	}

	@Override
	protected void setInteractorSyntax()
	{
		extensionObject.setProperty("rinteractor.syntax", extensionObject.getProperty("rbuilder.score_syntax"));		
	}
	
	@Override
	protected void setSyntaxProperty(final String syntax)
	{
		// intentionally empty
	}

}
