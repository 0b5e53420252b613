/*
 * Turns an XML error description into a localized message. stringToDom parses the string with
 * external entities and DTD loading turned off. getErrorMessage then reads the root element's id
 * attribute, looks up id + ".LABEL" through getBundleMessage, and fills placeholders {0}, {1}, …
 * with the text of the Param elements in document order. Input that does not parse comes back
 * unchanged as the message.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.ResourceProvider;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ErrorHelper {
	// some tags just used for parsing xml
	private static String ERROR_TAG = "Error";
	private static String ID_ATTRIBUTE = "id";
	private static String PARAMETER_NODE = "Param";
	
	/**
	 * For example, a label "File {0} not found" with one Param "a.txt" gives "File a.txt not
	 * found". A null document, from any parse failure, returns the raw xml.
	 */
	public static String getErrorMessage(ResourceProvider mappingRP, String xml) {

		Document doc = stringToDom(xml);
		String errorMessage = xml;
		if(doc != null) {
			Element root = doc.getDocumentElement();
			String id = root.getAttribute(ID_ATTRIBUTE);
			// Collects every Param element below the root at any depth, in document order, which
			// fixes the placeholder index of each.
			NodeList params = root.getElementsByTagName(PARAMETER_NODE);
			List<String> paramList = new ArrayList<String>();
			for(int i = 0; i < params.getLength();i++) {
				paramList.add(((Element)(params.item(i))).getTextContent());
			}
			errorMessage = getBundleMessage(mappingRP, id);
			for(int i = 0; i < paramList.size();i++){
				String param = paramList.get(i);
				// The placeholder is matched as a regex with escaped braces. quoteReplacement
				// makes "$" and "\" in a parameter literal rather than group references.
				errorMessage = errorMessage.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(param));
			}
	
		}
		return errorMessage;
	}
	
	/**
	 * Missing keys become an empty string, so getErrorMessage never calls replaceAll on null.
	 */
	public static String getBundleMessage(ResourceProvider mappingRP, String id) {
		String message = mappingRP.getString(id + ".LABEL");
		if(message == null) {
			message = "";
		}
		return message;

	}	
	
	/**
	 * Returns null on any failure, whether malformed XML or a parser that rejects one of the
	 * features set below, after printing the stack trace.
	 */
	public static Document stringToDom(String xmlSource) {
		
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setIgnoringElementContentWhitespace(true);
			factory.setIgnoringComments(true);
			// Do not resolve external entities or external DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			return builder.parse(new InputSource(new StringReader(xmlSource)));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
