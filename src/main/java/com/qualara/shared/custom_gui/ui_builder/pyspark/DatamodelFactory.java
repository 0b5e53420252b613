/*
 * Turns a node's script into data model operations by running the script remotely and converting
 * the returned data model XML into add-field operations. getDataModelOperations decides whether a
 * run is needed by comparing the script and the input model's field name, storage, measure and
 * role against copies cached as properties on the ExtensionObject. A run goes through
 * submitExecutionOnEAS, or through a RemoteClient when no interactor exists, and then refreshes
 * the caches; otherwise the cached result is reused. The model sent with the script is a fixed
 * sample for read modules and, for other modules, the CF model with structureStorage moved into
 * storage and format elements removed.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.core.datamodel.AddFieldImpl;
import com.pasw.core.extension.runtime.DataModelXML;
import com.pasw.core.extension.runtime.DocumentContentException;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.data.DataModelOperation;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.qualara.ae.client.remote.RemoteClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DatamodelFactory {
	/**
	 * Passed to submitExecutionOnAS on each RemoteClient run.
	 */
	private static final String DATAMODEL_OPERATOIN_CANCELLED = "BuildDatamodelCancelled";
	private static final String ELEMENT_TAG_DATAMODEL = "DataModel";
	private static final String ELEMENT_TAG_FIELD = "Field";
	private static final String ELEMENT_TAG_FIELDFORMAT = "FieldFormat";

	private static final String ELEMENT_TAG_FIELDFORMATS = "FieldFormats";

	/**
	 * toASDataModel copies this attribute's value into storage and then deletes it.
	 */
	private static final String ATTRIBUTE_TAG_STRUCTURESTORAGE = "structureStorage";

	private static final String ATTRIBUTE_TAG_STORAGE = "storage";

	/**
	 * Property keys on the ExtensionObject for the last script run, the input model XML sent with
	 * it, and the result XML; resetDataModelCache sets all three to empty strings.
	 */
	private static final String SCRIPT_CACHE = "scriptCache";
	private static final String DATAMODEL_CACHE = "datamodel_cache";
	private static final String INPUTDATAMODEL_CACHE = "inputdatamodel_cache";

	private static final String FIELD_TAG = "Field";
	private static final String NAME_TAG = "name";

	private static final String STORAGE_TAG = "storage";

	private static final String MEASURE_TAG = "measure";

	private static final String ROLE_TAG = "role";

	/**
	 * A fixed one-field model (integer field Age) that genAsDmXml sends instead of converting dm
	 * when the module type is read.
	 */
	private static final String fakeAsDm = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DataModel><FieldGroups count=\"0\"/><Fields count=\"1\"><Field measure=\"continuous\" name=\"Age\" role=\"input\" storage=\"integer\"><Range maxValue=\"74\" minValue=\"15\"/><MissingValues><Values/></MissingValues></Field></Fields></DataModel>";

	private static String convertCfDm2AsDm(DataModel cfDm)
    {
        // Convert a CF datamodel into AS datamodel text:
        //      1) rename "structureStorage" to "storage".
        //      2) remove "FieldFormat" element or entire "FieldFormats"
        //      element.

        String asDatamodelText = "";

        try
        {
            Element cfDmElem = DataModelXML.getDataModelXML(cfDm, true);
            String cfDmText = writeXMLString(cfDmElem);

            // de-materialized as datamodel

            asDatamodelText = toASDataModel(cfDmText);
        }
        catch (DocumentContentException ex)
        {

        }

        // Stays empty when DocumentContentException is thrown; if toASDataModel cannot parse the
        // text, the CF text comes back unchanged instead.
        return asDatamodelText;
    }

    /**
     * Does nothing unless parentNode is an Element, and each match is detached from its own
     * parent, which need not be parentNode.
     */
    private static void removeXmlChild(
        Node parentNode,
        String childName)
    {
        if (parentNode instanceof Element)
        {
            Element parentElement = (Element) parentNode;
            NodeList childList = parentElement.getElementsByTagName(childName);
            // The list is live, so it is walked from the end; a match may sit deeper than a child.
            for (int n = childList.getLength() - 1; n >= 0; --n)
            {
                Node childNode = childList.item(n);
                if (childNode instanceof Element)
                {
                    Element childElement = (Element) childNode;
	                // Removing through getParentNode rather than parentElement is what allows
	                // nested matches to be removed.
	                childElement.getParentNode().removeChild(childElement);
                }
            }
        }
    }

    /**
     * Example: <Field structureStorage="list" storage="string"> with a FieldFormat child comes out
     * as <Field storage="list"> without that child. Any parse error returns the input text as it
     * was.
     */
    private static String toASDataModel(String cfDatamodelXml)
    {
        // de-materialize asDatamodelXml

        // delete <FieldFormats> and <FieldFormat> elements
        // and replace the storage attribute
        // with the structureStorage name specification

        String asDatamodelXml = cfDatamodelXml;

        try
        {
            Document asDatamodel = stringToDocument(cfDatamodelXml);

            // Searching from the document matches DataModel at any depth, including the root
            // element itself.
            NodeList dataModelElemList =
                asDatamodel.getElementsByTagName(ELEMENT_TAG_DATAMODEL);

            // remove FieldFormats from DataModel elements

            for (int n = 0, lastN = dataModelElemList.getLength(); n < lastN; ++n)
            {
                Node dataModelElem = dataModelElemList.item(n);
                removeXmlChild(dataModelElem, ELEMENT_TAG_FIELDFORMATS);
            }

            // remove attribute structureStorage="name"
            // and add storage attribute with structureStorage name

            NodeList fieldElemList =
                asDatamodel.getElementsByTagName(ELEMENT_TAG_FIELD);

            for (int n = 0, lastN = fieldElemList.getLength(); n < lastN; ++n)
            {
                Node fieldNode = fieldElemList.item(n);
                if (fieldNode instanceof Element)
                {
                    Element fieldElem = (Element) fieldNode;

                    if (fieldElem.hasAttribute(ATTRIBUTE_TAG_STRUCTURESTORAGE))
                    {
                        String structureName =
                            fieldElem.getAttribute(ATTRIBUTE_TAG_STRUCTURESTORAGE);
                        // setAttribute overwrites any storage value already present, so the
                        // structureStorage name takes its place.
                        fieldElem.setAttribute(ATTRIBUTE_TAG_STORAGE, structureName);
                        fieldElem.removeAttribute(ATTRIBUTE_TAG_STRUCTURESTORAGE);
                    }

                    removeXmlChild(fieldElem, ELEMENT_TAG_FIELDFORMAT);
                }
            }

            // documentToString yields null when the transform fails, so in that case this method
            // returns null rather than the input.
            asDatamodelXml = documentToString(asDatamodel);
        }
        catch (ParserConfigurationException ex)
        {

        }
        catch (SAXException ex)
        {

        }
        catch (IOException ex)
        {

        }

        return asDatamodelXml;
    }

    /**
     * Parses the string's UTF-8 bytes; configuration, parse and I/O errors propagate to the
     * caller.
     */
    private static Document stringToDocument(String source)
        throws ParserConfigurationException, SAXException, IOException
    {
        Document document = null;

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        InputStream inputStream = null;

        // read XML from string

        factory = DocumentBuilderFactory.newInstance();
        builder = factory.newDocumentBuilder();

        byte[] bytes = source.getBytes("UTF-8");
        inputStream = new ByteArrayInputStream(bytes);
        document = builder.parse(inputStream);

        return document;
    }

    /**
     * Serializes with a default Transformer; returns null, not an empty string, when the transform
     * fails.
     */
    private static String documentToString(Document document)
    {
        String str = null;

        try
        {
            Source source = new DOMSource(document);
            StringWriter sw = new StringWriter();
            Result result = new StreamResult(sw);
            Transformer transformer =
                TransformerFactory.newInstance().newTransformer();
            transformer.transform(source, result);
            str = sw.toString();
        }
        catch (TransformerException ex)
        {
        }
        return str;
    }
    
	/**
	 * True when no script is cached or the cached one differs. After resetDataModelCache the cache
	 * holds "", so any non-empty script counts as changed and an empty one does not.
	 */
	protected static boolean isScriptChanged(ExtensionObject eObj,
			String newScript) {
		Object oScriptCache = eObj.getProperty(SCRIPT_CACHE);

		if (oScriptCache == null) {
			return true;
		} else {
			String scriptCache = (String) oScriptCache;
			if (!scriptCache.equals(newScript)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns false when no input model is cached, when the cached one is blank, or when the
	 * number of Field elements differs. Otherwise fields are paired by position and must agree on
	 * name, storage, measure and role; other attributes and children, such as Range, are ignored,
	 * so reordering fields forces a run but changing a range does not.
	 */
	private static boolean dataModelEquals(ExtensionObject eObj, Element newDm) {
		Object oCacheField = eObj.getProperty(INPUTDATAMODEL_CACHE);
		if (oCacheField == null) {
			return false;
		}

		String cacheDm = (String) oCacheField;
		Document docCacheField = null;

		if (cacheDm.trim().length() == 0) {
			return false;
		} else {
			docCacheField = parseDataModel(cacheDm);
		}

		Element cacheDmElement = docCacheField.getDocumentElement();

		NodeList newFieldList = newDm.getElementsByTagName(FIELD_TAG);
		NodeList cacheFieldList = cacheDmElement.getElementsByTagName(FIELD_TAG);

		if (newFieldList.getLength() != cacheFieldList.getLength())
			return false;

		for (int i = 0; i < newFieldList.getLength(); i++) {
			Element ew = (Element) newFieldList.item(i);
			Element ec = (Element) cacheFieldList.item(i);

			String newName = ew.getAttribute(NAME_TAG);
			String cachedName = ec.getAttribute(NAME_TAG);
			// DOM getAttribute returns an empty string for a missing attribute, so a field that
			// lacks it on both sides counts as equal.
			if (newName == null || cachedName == null
					|| !newName.equals(cachedName))
				return false;
			
			String newValue = ew.getAttribute(STORAGE_TAG);
			String cachedValue = ec.getAttribute(STORAGE_TAG);
			if (newValue == null || cachedValue == null
					|| !newValue.equals(cachedValue))
				return false;
			
			newValue = ew.getAttribute(MEASURE_TAG);
			cachedValue = ec.getAttribute(MEASURE_TAG);
			if (newValue == null || cachedValue == null
					|| !newValue.equals(cachedValue))
				return false;
			
			newValue = ew.getAttribute(ROLE_TAG);
			cachedValue = ec.getAttribute(ROLE_TAG);
			if (newValue == null || cachedValue == null
					|| !newValue.equals(cachedValue))
				return false;
		}

		return true;
	}

	private static String genAsDmXml(AslFactory.ModuleType type, DataModel dm) {
		String asDm = null;

		if (type.equals(AslFactory.ModuleType.read)) {
			asDm = fakeAsDm;
		} else {
			asDm = convertCfDm2AsDm(dm);
		}
		
		return asDm;
	}

	/**
	 * Example: with the same script and a non-read module whose field changes role from input to
	 * target, isScriptChanged is false but dataModelEquals is false, so the model is sent again
	 * and run, and all three caches are rewritten.
	 */
	public static List<DataModelOperation> getDataModelOperations(Feature feature, ExtensionObject eObj,
			AslFactory.ModuleType type, DataModel dm, Properties props, String script)
			throws AslGeneratorException, Exception {
		ArrayList<DataModelOperation> ops = new ArrayList<DataModelOperation>();

		String asDmXML = genAsDmXml(type, dm);

		String aslStr = AnalyticServerAPIHelper.genAslString(type, script);

		String datamodelXml = "";
		boolean runRemote = false;
		String inputDatamodelXml = null;

		// The caches are written only after a successful run below, so a failed run is retried.
		if (isScriptChanged(eObj, script)) {
			runRemote = true;
		}

		// Reached with an empty script only when the cache also holds an empty script; a script
		// that was just cleared still triggers one run.
		if (script.isEmpty() && !runRemote) {
			return ops;
		}

		// Read modules skip the model comparison because genAsDmXml sends the fixed sample; their
		// cached input model keeps its earlier value.
		if (!type.equals(AslFactory.ModuleType.read)) {
			Element newDmElement = getMetaDataXML(dm);
			// A model with no fields, or one that cannot be written as XML, yields no operations
			// and leaves every cache unchanged.
			if (dm.getFieldCount() == 0 || newDmElement == null) {
				return ops;
			}

			// Once the script has changed, the comparison is skipped, but the input XML is still
			// captured so it is cached with the new result.
			if (runRemote || !dataModelEquals(eObj, newDmElement)) {
				inputDatamodelXml = writeXMLString(newDmElement);
				runRemote = true;
			}
		}

		if (runRemote) {
			RemoteClient client = null;
			// This tries the EAS path first. Only a missing interactor falls back to a
			// RemoteClient connection, which is disconnected only if it was created; an error
			// the interactor reports (such as a script error) and other exceptions propagate.
			try {
				datamodelXml = AnalyticServerAPIHelper.submitExecutionOnEAS(eObj,
						aslStr, asDmXML);
			} catch (PaswDataModelException ex) {
				if (!AnalyticServerAPIHelper.NO_INTERACTOR.equals(ex.getMessage())) {
					throw ex;
				}
				client = AnalyticServerAPIHelper.genRemoteClient(feature);
				datamodelXml = AnalyticServerAPIHelper.submitExecutionOnAS(client, eObj,
						aslStr, asDmXML, DATAMODEL_OPERATOIN_CANCELLED);
			} finally {
				if (client != null) {
					AnalyticServerAPIHelper.disconnect(client);
				}
			}
			
			eObj.setProperty(SCRIPT_CACHE, script);
			if (inputDatamodelXml != null) {
				eObj.setProperty(INPUTDATAMODEL_CACHE, inputDatamodelXml);
			}
			eObj.setProperty(DATAMODEL_CACHE, datamodelXml);
		} else {
			// With no run needed, the last cached result is reused; if none exists, datamodelXml
			// stays "" and an empty list is returned.
			Object oCacheField = eObj.getProperty(DATAMODEL_CACHE);
			if (oCacheField != null) {
				datamodelXml = (String) oCacheField;
			}
		}

		return genDataModelOperation(datamodelXml);
	}

	/**
	 * Returns null instead of throwing; getDataModelOperations treats null as no operations.
	 */
	public static Element getMetaDataXML(DataModel dm) {
		Element dmElement = null;
		try {
			dmElement = DataModelXML.getDataModelXML(dm, true);
		} catch (Exception e) {

		}
		return dmElement;
	}

	/**
	 * Writes through DataModelXML into memory and decodes the bytes as UTF-8. On any failure it
	 * returns "", and a cached "" later makes dataModelEquals return false.
	 */
	public static String writeXMLString(Element element) {
		String s = "";
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataModelXML xmlUtils = DataModelXML.getInstance();

			xmlUtils.writeDocument(out, element);
			s = out.toString("UTF-8");
		} catch (Exception e) {
			// Failed to write out the dm to xml
		}
		return s;
	}

	/**
	 * Returns null for null, empty or unparsable input, because the length check sits inside the
	 * catch-all.
	 */
	public static Document parseDataModel(String dmXml) {
		Document doc = null;
		try {
			if (dmXml.length() <= 0) {
				return null;
			}

			InputSource source = null;
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			source = new InputSource(new StringReader(dmXml));
			doc = builder.parse(source);

		} catch (Exception e) {
		}
		return doc;
	}

	/**
	 * Loads the XML into a CFDataModelProvider and adds one AddFieldImpl per field, named after
	 * it, in natural ascending order; null or empty XML gives an empty list.
	 */
	public static List<DataModelOperation> genDataModelOperation(
			String datamodelXml) {
		List<DataModelOperation> dmOps = new ArrayList<DataModelOperation>();

		if (datamodelXml == null || datamodelXml.length() <= 0)
			return dmOps;

		CFDataModelProvider dmProvider = new CFDataModelProvider();
		dmProvider.setDataModelFromXml(datamodelXml);

		DataModel dm = dmProvider.getDataModel();

		Iterator<?> it = dm.fieldIterator(FieldSortMode.natural,
				FieldSortDirection.ascending, false);

		while (it.hasNext()) {
			Field f = (Field) it.next();
			dmOps.add(new AddFieldImpl(f.getFieldName(),
					f));
		}

		return dmOps;
	}

	/**
	 * Empties the three properties rather than removing them, so the next call reruns for any
	 * non-empty script, and for non-read modules the empty input cache also fails the model
	 * comparison.
	 */
	public static void resetDataModelCache(ExtensionObject eObj) {
		eObj.setProperty(SCRIPT_CACHE, "");
		eObj.setProperty(INPUTDATAMODEL_CACHE, "");
		eObj.setProperty(DATAMODEL_CACHE, "");
	}
}
