// Stand-in for the JSON4J library (com.ibm.json.java): the JSON object type, handing on to json-simple 1.1.1.
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JSONObject extends org.json.simple.JSONObject {

	private static final long serialVersionUID = 1L;

	/** Builds nested objects and arrays as this package's types, so callers' casts hold. */
	private static final ContainerFactory FACTORY = new ContainerFactory() {
		public Map createObjectContainer() {
			return new JSONObject();
		}

		public List creatArrayContainer() {
			return new JSONArray();
		}
	};

	/** Reads UTF-8 JSON; the stream is left open. */
	public static JSONObject parse(InputStream in) throws IOException {
		return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
	}

	public static JSONObject parse(String text) throws IOException {
		return parse(new StringReader(text));
	}

	public static JSONObject parse(Reader reader) throws IOException {
		try {
			return (JSONObject) new JSONParser().parse(reader, FACTORY);
		} catch (ParseException | ClassCastException e) {
			throw new IOException("Invalid JSON object: " + e, e);
		}
	}
}
