// Stand-in for the analytic server's client library: the server's data model, kept as its XML text.
package com.qualara.datamodel;

public class DataModel {
	private String xml = "";

	public void fromXMLString(String xml) {
		this.xml = xml;
	}

	public Fields getFields() {
		return new Fields(xml.split("<Field ", -1).length - 1);
	}

	public String toXmlString() {
		return xml;
	}
}
