// Stand-in for the JSON4J library (com.ibm.json.java): the JSON array type, handing on to json-simple 1.1.1.
package com.ibm.json.java;

public class JSONArray extends org.json.simple.JSONArray {

	private static final long serialVersionUID = 1L;
}
