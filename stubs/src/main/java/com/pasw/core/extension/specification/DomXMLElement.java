// Stand-in for the data-mining host's extension framework: an element of an extension specification, read from its XML.
package com.pasw.core.extension.specification;

import com.pasw.framework.common.extension.XMLElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DomXMLElement implements StructureSpecification, AttributeSpecification {
	private final Element element;

	public DomXMLElement(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	public Object getAttribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public Iterator findElements(String tag) {
		List<XMLElement> list = new ArrayList<XMLElement>();
		NodeList nodes = element.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add(new DomXMLElement((Element) nodes.item(i)));
		}
		return list.iterator();
	}

	public XMLElement findElement(String tag, String id) {
		NodeList nodes = element.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			if (id.equals(((Element) nodes.item(i)).getAttribute("id"))) {
				return new DomXMLElement((Element) nodes.item(i));
			}
		}
		return null;
	}
}
