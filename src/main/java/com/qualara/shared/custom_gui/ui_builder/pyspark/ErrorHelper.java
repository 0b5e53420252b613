/*
 * Turns an error XML string into a localized message. stringToDom parses it, the root's id
 * attribute selects the resource key id + ".LABEL", and each Param element's text replaces the
 * placeholder {i}, where i is its position in document order. Input that does not parse is
 * returned unchanged.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.core.ResourceProvider;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ErrorHelper {

    private static String ERROR_TAG         = "Error";
    private static String ID_ATTRIBUTE      = "id";
    private static String PARAMETER_NODE    = "Param";

    /**
     * Example: <Error id="E1"><Param>x</Param><Param>y</Param></Error> with E1.LABEL set to "Bad
     * {0} in {1}" gives "Bad x in y". Params nested at any depth count, and placeholders without a
     * Param stay literal.
     */
    public static String getErrorMessage(ResourceProvider resource, String errorXml) {
        Document doc = stringToDom(errorXml);
        String retVal = errorXml;

        if( null != doc){
            Element docRoot = doc.getDocumentElement();
            String id = docRoot.getAttribute(ID_ATTRIBUTE);

            NodeList params = docRoot.getElementsByTagName(PARAMETER_NODE);
            List<String> values = new ArrayList<String>();

            for(int i = 0; i < params.getLength(); i++){
                Element currElem = (Element) params.item(i);
                String value = currElem.getTextContent();
                values.add(value);
            }

            retVal = getBundleMessage(resource, id);
            for(int i=0; i< values.size(); i++){
                retVal = retVal.replace("{" + i + "}", values.get(i));
            }
        }


        return retVal;
    }

    /**
     * A null from the provider becomes an empty string, so callers never receive null.
     */
    public static String getBundleMessage(ResourceProvider resource, String key) {

        String bundleMessage = resource.getString(key + ".LABEL");
        if (bundleMessage == null) {
            bundleMessage = "";
        }
        return bundleMessage;
    }

    /**
     * The parser is namespace-aware, drops comments and ignorable whitespace, and is told not to
     * load external entities or DTDs. Any failure, including an unsupported feature, prints the
     * stack trace and returns null.
     */
    public static Document stringToDom(String xmlSource) {
        Document doc = null;

        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setIgnoringElementContentWhitespace(true);
            documentBuilderFactory.setIgnoringComments(true);
            // do not resolve external entities or DTDs
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

            doc = documentBuilder.parse(new InputSource(new StringReader(xmlSource)));
        } catch (Exception e) {
            e.printStackTrace();
            // ignore
        }
        return doc;
    }
}
