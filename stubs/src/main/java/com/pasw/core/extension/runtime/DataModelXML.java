// Stand-in for the data-mining host's extension framework: writing a data model as data-model XML (fields, value labels and formats).
package com.pasw.core.extension.runtime;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.DateFieldFormat;
import com.pasw.framework.common.data.format.DecoratedFieldFormat;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FieldFormats;
import com.pasw.framework.common.data.format.FormattedField;
import com.pasw.framework.common.data.format.NumberFieldFormat;
import com.pasw.framework.common.data.format.StringFieldFormat;
import com.pasw.framework.common.data.format.TimeFieldFormat;

import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataModelXML {
	private static final DataModelXML INSTANCE = new DataModelXML();

	public static DataModelXML getInstance() {
		return INSTANCE;
	}

	public static Element getDataModelXML(DataModel dataModel, boolean includeFormats) throws DocumentContentException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("DataModel");
			doc.appendChild(root);
			Element fields = doc.createElement("Fields");
			fields.setAttribute("count", String.valueOf(dataModel.getFieldCount()));
			root.appendChild(fields);
			Iterator<Field> it = dataModel.fieldIterator(FieldSortMode.natural, FieldSortDirection.ascending, false);
			while (it.hasNext()) {
				fields.appendChild(fieldElement(doc, it.next(), includeFormats));
			}
			if (includeFormats && dataModel instanceof FieldFormats) {
				root.appendChild(formatsElement(doc, (FieldFormats) dataModel));
			}
			return root;
		} catch (Exception e) {
			throw new DocumentContentException("Cannot write the data model", e);
		}
	}

	private static Element fieldElement(Document doc, Field field, boolean includeFormats) {
		Element element = doc.createElement("Field");
		element.setAttribute("name", field.getFieldName());
		if (field.getFieldLabel() != null) {
			element.setAttribute("label", field.getFieldLabel());
		}
		element.setAttribute("storage", field.getFieldStorage().name());
		element.setAttribute("measure", field.getFieldMeasurement().name());
		element.setAttribute("role", field.getFieldRole().name());
		Iterator<Object> keys = field.getValueLabelKeys();
		if (keys != null && keys.hasNext()) {
			Element labels = doc.createElement("ValueLabels");
			while (keys.hasNext()) {
				Object key = keys.next();
				Element label = doc.createElement("ValueLabel");
				label.setAttribute("value", key.toString());
				label.setAttribute("label", field.getValueLabel(key));
				labels.appendChild(label);
			}
			element.appendChild(labels);
		}
		if (includeFormats && field instanceof FormattedField && ((FormattedField) field).getSharedFormatName() != null) {
			Element format = doc.createElement("FieldFormat");
			format.setAttribute("sharedFormat", ((FormattedField) field).getSharedFormatName());
			element.appendChild(format);
		}
		return element;
	}

	private static Element formatsElement(Document doc, FieldFormats formats) {
		Element element = doc.createElement("FieldFormats");
		setDefault(element, "defaultDateFormat", formats.getDefaultFieldFormat(StorageType.date));
		setDefault(element, "defaultNumberFormat", formats.getDefaultFieldFormat(StorageType.real));
		setDefault(element, "defaultStringFormat", formats.getDefaultFieldFormat(StorageType.string));
		setDefault(element, "defaultTimeFormat", formats.getDefaultFieldFormat(StorageType.time));
		for (FieldFormat format : formats.getSharedFieldFormats()) {
			element.appendChild(formatElement(doc, format));
		}
		return element;
	}

	private static void setDefault(Element element, String attribute, FieldFormat format) {
		if (format != null && format.getName() != null) {
			element.setAttribute(attribute, format.getName());
		}
	}

	private static Element formatElement(Document doc, FieldFormat format) {
		Element e;
		if (format instanceof DateFieldFormat) {
			DateFieldFormat f = (DateFieldFormat) format;
			e = doc.createElement("DateFormat");
			e.setAttribute("formatType", f.getDateFormatType().name());
			e.setAttribute("decimalPlaces", String.valueOf(f.getDecimals()));
			e.setAttribute("separator", f.getUnitsSeparator().name());
			e.setAttribute("twoDigitYear", String.valueOf(f.isTwoDigitYear()));
			e.setAttribute("namesLocal", String.valueOf(f.isNamesLocal()));
		} else if (format instanceof TimeFieldFormat) {
			TimeFieldFormat f = (TimeFieldFormat) format;
			e = doc.createElement("TimeFormat");
			e.setAttribute("formatType", f.getTimeFormatType().name());
			e.setAttribute("decimalPlaces", String.valueOf(f.getDecimals()));
			e.setAttribute("separator", f.getUnitsSeparator().name());
			e.setAttribute("paddedHMS", String.valueOf(f.isPaddedHMS()));
		} else if (format instanceof DecoratedFieldFormat) {
			DecoratedFieldFormat f = (DecoratedFieldFormat) format;
			e = doc.createElement("DecoratedFormat");
			e.setAttribute("formatType", f.getDecoratedFormatType().name());
			e.setAttribute("decimalPlaces", String.valueOf(f.getDecimals()));
			e.setAttribute("decimalSymbol", f.getDecimalSymbol().name());
			e.setAttribute("groupingSymbol", f.getGroupingSymbol().name());
			e.setAttribute("prefix", f.getPrefix());
			e.setAttribute("suffix", f.getSuffix());
			e.setAttribute("negPrefix", f.getNegativePrefix());
			e.setAttribute("negSuffix", f.getNegativeSuffix());
			e.setAttribute("customCurrType", String.valueOf(f.getCustomCurrencyId()));
		} else if (format instanceof NumberFieldFormat) {
			NumberFieldFormat f = (NumberFieldFormat) format;
			e = doc.createElement("NumberFormat");
			e.setAttribute("formatType", f.getNumberFormatType().name());
			e.setAttribute("decimalPlaces", String.valueOf(f.getDecimals()));
			e.setAttribute("decimalSymbol", f.getDecimalSymbol().name());
			e.setAttribute("groupingSymbol", f.getGroupingSymbol().name());
		} else {
			e = doc.createElement("StringFormat");
			e.setAttribute("hexadecimal", String.valueOf(((StringFieldFormat) format).isHexRep()));
		}
		e.setAttribute("name", format.getName());
		e.setAttribute("alignment", format.getAlignment().name());
		e.setAttribute("width", String.valueOf(format.getWidth()));
		return e;
	}

	public void writeDocument(OutputStream out, Element element) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.transform(new DOMSource(element), new StreamResult(out));
	}
}
