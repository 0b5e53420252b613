package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.MissingValueDescriptor;
import com.pasw.framework.common.data.ModelOutputDescriptor;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.StructureType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fills a CFDataModel from data-model XML: one CFFormattedField per Field element (with its value
 * labels, missing values, model output and format) and the shared and default formats of the
 * FieldFormats element.
 */
public class CFDataModelParser {

	/** Orders numeric keys before text keys; keys of the same kind keep their natural order. */
	@SuppressWarnings("unchecked")
	private static final Comparator<Object> VALUE_ORDER = (a, b) -> (a instanceof String) != (b instanceof String)
			? (a instanceof String ? 1 : -1) : ((Comparable<Object>) a).compareTo(b);

	/**
	 * Returns false when the text cannot be parsed; the model is then left unchanged.
	 */
	public static boolean parseDataModelXml(CFDataModel model, String xml) {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			return false;
		}
		List<Field> fields = new ArrayList<Field>();
		for (Element field : children(root, "Fields", "Field")) {
			fields.add(parseField(field));
		}
		// setFields appends, so the fields are handed over once.
		model.setFields(fields);
		model.setToolFieldFormats(parseFormats(first(root, "FieldFormats")));
		return true;
	}

	private static CFFormattedField parseField(Element e) {
		StorageType storage = valueOf(StorageType.class, e.getAttribute("storage"), StorageType.string);
		TreeMap<Object, String> valueLabels = new TreeMap<Object, String>(VALUE_ORDER);
		for (Element label : children(e, "ValueLabels", "ValueLabel")) {
			valueLabels.put(typedValue(storage, label.getAttribute("value")), label.getAttribute("label"));
		}
		Element modelOutput = first(e, "ModelOutput");
		CFFormattedField field = new CFFormattedField(e.getAttribute("name"),
				e.hasAttribute("label") ? e.getAttribute("label") : null,
				valueOf(MeasurementType.class, e.getAttribute("measure"), MeasurementType.continuous), storage,
				valueLabels, valueOf(RoleType.class, e.getAttribute("role"), RoleType.none),
				modelOutput == null ? null : new ToolModelOutputDescriptor(modelOutput.getAttribute("target"),
						modelOutput.getAttribute("role")),
				parseMissingValues(storage, first(e, "MissingValues")),
				valueOf(StructureType.class, e.getAttribute("structureStorage"), StructureType.primitive),
				intValue(e.getAttribute("elementCount")), intValue(e.getAttribute("depth")), null);
		Element format = first(e, "FieldFormat");
		if (format != null) {
			CFFormattedFieldFormat fieldFormat = new CFFormattedFieldFormat();
			if (format.hasAttribute("sharedFormat")) {
				fieldFormat.setSharedFormatName(format.getAttribute("sharedFormat"));
			}
			Element inline = firstElement(format);
			if (inline != null) {
				fieldFormat.setFieldFormat(parseFormat(inline));
			}
			field.setFormattedField(fieldFormat);
		}
		return field;
	}

	private static MissingValueDescriptor parseMissingValues(StorageType storage, Element e) {
		if (e == null) {
			return null;
		}
		ToolMissingValueDescriptor missing = new ToolMissingValueDescriptor();
		for (Element value : children(e, "Values", "Value")) {
			missing.values.add(typedValue(storage, value.getAttribute("value")));
		}
		Element range = first(e, "Range");
		if (range != null) {
			missing.rangeLower = typedValue(storage, range.getAttribute("minValue"));
			missing.rangeUpper = typedValue(storage, range.getAttribute("maxValue"));
		}
		return missing;
	}

	private static CFFieldFormats parseFormats(Element e) {
		CFFieldFormats formats = new CFFieldFormats();
		if (e == null) {
			return formats;
		}
		for (CFXMLFormatConstants.FIELD_FORMATS_ATT att : CFXMLFormatConstants.FIELD_FORMATS_ATT.values()) {
			if (e.hasAttribute(att.name())) {
				formats.setDefaultFormatName(att, e.getAttribute(att.name()));
			}
		}
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				CFFieldFormat format = parseFormat((Element) n);
				if (format != null) {
					formats.setSharedFieldFormat(format.getName(), format);
				}
			}
		}
		return formats;
	}

	/**
	 * One format element (DateFormat, TimeFormat, NumberFormat, DecoratedFormat or StringFormat)
	 * with the attribute names of CFXMLFormatConstants; null for any other element.
	 */
	private static CFFieldFormat parseFormat(Element e) {
		CFFieldFormat format;
		Enum<?>[] attributes;
		String tag = e.getTagName();
		if (tag.equals("DateFormat")) {
			format = new CFDateFieldFormat();
			attributes = CFXMLFormatConstants.DATE_FORMAT_ATT.values();
		} else if (tag.equals("TimeFormat")) {
			format = new CFTimeFieldFormat();
			attributes = CFXMLFormatConstants.TIME_FORMAT_ATT.values();
		} else if (tag.equals("NumberFormat")) {
			format = new CFNumberFieldFormat();
			attributes = CFXMLFormatConstants.NUMBER_FORMAT_ATT.values();
		} else if (tag.equals("DecoratedFormat")) {
			format = new CFDecoratedFieldFormat();
			attributes = CFXMLFormatConstants.DECORATED_FORMAT_ATT.values();
		} else if (tag.equals("StringFormat")) {
			format = new CFStringFieldFormat();
			attributes = CFXMLFormatConstants.STRING_FORMAT_ATT.values();
		} else {
			return null;
		}
		for (Enum<?> att : attributes) {
			if (e.hasAttribute(att.name())) {
				format.setAttribute(att, e.getAttribute(att.name()));
			}
		}
		return format;
	}

	/**
	 * Integer storage gives Long keys and real storage Double keys, so value labels sort
	 * numerically; anything else, or a value that does not parse, stays text.
	 */
	private static Object typedValue(StorageType storage, String value) {
		try {
			if (storage == StorageType.integer) {
				return Long.valueOf(value);
			} else if (storage == StorageType.real) {
				return Double.valueOf(value);
			}
		} catch (NumberFormatException e) {
			// kept as text
		}
		return value;
	}

	private static <T extends Enum<T>> T valueOf(Class<T> type, String name, T fallback) {
		try {
			return Enum.valueOf(type, name);
		} catch (IllegalArgumentException e) {
			return fallback;
		}
	}

	private static int intValue(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The first direct child of parent with the tag, or null. */
	private static Element first(Element parent, String tag) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The children with tag childTag of the direct child groupTag of parent. */
	private static List<Element> children(Element parent, String groupTag, String childTag) {
		List<Element> list = new ArrayList<Element>();
		Element group = first(parent, groupTag);
		if (group != null) {
			NodeList nodes = group.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals(childTag)) {
					list.add((Element) nodes.item(i));
				}
			}
		}
		return list;
	}

	/**
	 * The missing values of a field: single values and an optional range.
	 */
	public static class ToolMissingValueDescriptor implements MissingValueDescriptor {
		public final List<Object> values = new ArrayList<Object>();
		public Object rangeLower;
		public Object rangeUpper;
	}

	/**
	 * The model-output settings of a field: the target it belongs to and its output role.
	 */
	public static class ToolModelOutputDescriptor implements ModelOutputDescriptor {
		public final String target;
		public final String role;

		public ToolModelOutputDescriptor(String target, String role) {
			this.target = target;
			this.role = role;
		}
	}
}
