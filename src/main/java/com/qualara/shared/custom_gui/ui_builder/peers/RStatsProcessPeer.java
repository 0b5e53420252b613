package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.core.property.PropertySetEvent;
import com.pasw.core.property.PropertySetListener;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.common.extension.spi.OutputDataModelProvider;
import com.pasw.framework.common.extension.spi.PaswDataModelException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Copyright("\r\n" +
		"\r\n" +
		"Licensed Materials - Property of Example Corp.\r\n" +
		"\r\n" +
		"Example Products: Modeler Common\r\n" +
		"\r\n" +
		"© Copyright Example Corp. 2012\r\n" +
		"\r\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		"Schedule Contract with Example Corp.\r\n" +
		"\r\n")
public class RStatsProcessPeer extends RStatsExtensionObjPeer
       implements ExtensionObjectPeer, OutputDataModelProvider,  InteractorListener, PropertySetListener {

	public RStatsProcessPeer(){
		super();
	}

    public void propertySetChanged(PropertySetEvent event)
    {
		super.propertySetChanged(event);

		Properties propertySet = event.getProperties();
		if(propertySet.containsProperty("rprocess.syntax"))
		{
			// If the same event also carries a fresh output data model, it is kept instead of
			// being cleared.
			if(!propertySet.containsProperty("rinteractor.output_datamodel"))
			{
				// reset previously generated output data model - force a new one to be generated
				extensionObject.setProperty("rinteractor.output_datamodel", "");
			}
		}
    }

    @Override
    protected void setInteractorSyntax(){
        // The interactor reads its syntax from its own property, so the process syntax is copied
        // across each time it is set.
        extensionObject.setProperty("rinteractor.syntax", extensionObject.getProperty("rprocess.syntax"));
    }

    @Override
    protected void setSyntaxProperty(String strSyntax){
        extensionObject.setProperty("rprocess.syntax", strSyntax);
        setInteractorSyntax();
    }

    public List<DataModelOperation> getDataModelOperations(DataModel inputDataModel, Properties props)
			throws PaswDataModelException {

		List<DataModelOperation> outputDataModelOps = new ArrayList<DataModelOperation>();

		Element inputDataModelXML = getMetaDataXML(inputDataModel);
		if (inputDataModelXML == null)
			return outputDataModelOps;

		// has the input data model changed since it was last stored?
		Document rPropDoc = parseDataModel(extensionObject.getProperty("rinteractor.input_datamodel").toString());
		boolean dataModelChanged = false;
		// A missing or unparsable stored model counts as a change, so the first call always stores
		// the input model and marks it changed.
		if(rPropDoc == null || rPropDoc.getDocumentElement() == null
				|| !dataModelEquals(inputDataModelXML, rPropDoc.getDocumentElement()))
		{
			extensionObject.setProperty("rinteractor.input_datamodel", toDataModelString(inputDataModelXML));
			dataModelChanged = true;
		}

		// The interactor is asked again only for a non-empty input when no output model is cached
		// or the input changed; otherwise the cached model is reused.
		if (inputDataModel.getFieldCount()!=0 && ((extensionObject.getProperty("rinteractor.output_datamodel").toString()).length() == 0 || dataModelChanged)){
			try {
				// The cached output no longer fits; it stays empty if the request fails, so the
				// next call asks again instead of serving stale fields.
				extensionObject.setProperty("rinteractor.output_datamodel", "");
				// ask the interactor what the output data model will be
				interactor = (((Feature)extensionObject).newInteractor("rinteractor", this));
				if (interactor != null){
					interactor.initInteractor();
					setInteractorSyntax();

					Properties interactorProps = interactor.getInteractorProperties(extensionObject.getProperties());
					// The request sends the input model as UTF-8 XML, and the reply is decoded as
					// UTF-8 below.
					byte[] response = interactor.request("getDataModel", interactorProps, toDataModelString(inputDataModelXML).getBytes("UTF-8"));

					// An empty reply is treated as a failure; up to five sleeps of sleepTime give
					// an error message from another path the chance to arrive before throwing.
					if (response == null || response.length==0){
						// wait a while for an error message to arrive
						int count = 0;
						while (count < 5 && errorMessage == null) {
							try { Thread.sleep(sleepTime);
							count++;
							}
							catch (InterruptedException ex) { break; }
						}

						//If no error message, use default message.
						if (errorMessage == null)
							errorMessage = ErrorHelper.getBundleMessage(getModuleResourceProvider(), "unknownerror");

						throw new PaswDataModelException(errorMessage);
					}

					String sOutput = new String(response, "UTF-8");

					// store the output data model back onto the rinteractor part of the rprocess propertysheet
					extensionObject.setProperty("rinteractor.output_datamodel", sOutput);

					interactor.disposeInteractor();
					interactor = null;
				}
			}
			catch (PaswDataModelException lde){throw lde;}
			catch (Exception ioe){
				throw new PaswDataModelException(ioe.getMessage() != null ? ioe.getMessage()
						: ErrorHelper.getBundleMessage(getModuleResourceProvider(), "unknownerror"));
			}
			finally {disposeInteractor();}

			// Syntax is copied again after the interactor exchange, including when newInteractor
			// returned null.
			setInteractorSyntax();
			parseDataModel(extensionObject.getProperty("rinteractor.output_datamodel").toString(), outputDataModelOps);
		}
		else if((extensionObject.getProperty("rinteractor.output_datamodel").toString()).length() !=0)
			parseDataModel(extensionObject.getProperty("rinteractor.output_datamodel").toString(), outputDataModelOps);

		return outputDataModelOps;

	}

	// check whether or not a previously used data model is the same as one being intended to be used
	protected boolean dataModelEquals(Element element1, Element element2)
	{
		// assume that names and roles are stored in the values of the name and role attributes respectively
		NodeList nodeList1 = element1.getElementsByTagName("Field");
		NodeList nodeList2 = element2.getElementsByTagName("Field");

		if(nodeList1.getLength() != nodeList2.getLength())
			return false;

		// Name, storage, measure and role must all match for every field; any difference means the
		// output model is regenerated.
		for(int index = 0; index < nodeList1.getLength(); index++)
		{
			Element fieldElement1 = (Element)nodeList1.item(index);
			Element fieldElement2 = (Element)nodeList2.item(index);

			// names
			String name1 = fieldElement1.getAttribute("name");
			String name2 = fieldElement2.getAttribute("name");

			if(name1 == null || name2 == null || !name1.equals(name2))
				return false;

			// storage
			String storage1 = fieldElement1.getAttribute("storage");
			String storage2 = fieldElement2.getAttribute("storage");

			if(storage1 == null || storage2 == null || !storage1.equals(storage2))
				return false;

			// measure
			String measure1 = fieldElement1.getAttribute("measure");
			String measure2 = fieldElement2.getAttribute("measure");

			if(measure1 == null || measure2 == null || !measure1.equals(measure2))
				return false;

			// roles
			String role1 = fieldElement1.getAttribute("role");
			String role2 = fieldElement2.getAttribute("role");

			if(role1 == null || role2 == null || !role1.equals(role2))
				return false;
		}

		return true;
	}
}
