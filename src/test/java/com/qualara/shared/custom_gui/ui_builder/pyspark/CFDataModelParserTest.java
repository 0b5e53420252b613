/*
 * Checks that CFDataModelProvider turns data-model XML into a CFDataModel, with each field's
 * attributes, value labels and missing values and with the shared and default formats, and that it
 * rejects malformed XML. Each test passes an XML string to setDataModelFromXml, whose boolean
 * result reports whether parsing succeeded, then reads the model back through getDataModel.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.DateFormatType;
import com.pasw.framework.common.data.format.DecimalSymbol;
import com.pasw.framework.common.data.format.FormattedField;
import com.pasw.framework.common.data.format.NumberFieldFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Data-model XML read into the fields and formats of a CFDataModel. */
class CFDataModelParserTest {

	@Test
	void fieldsAndFormats() {
		CFDataModelProvider provider = new CFDataModelProvider();
		// The field "grade" refers to the shared format num2, which is also the default number
		// format; "born" has no role attribute; dmy is the default date format.
		assertTrue(provider.setDataModelFromXml("<DataModel>"
				+ "<Fields><Field name=\"grade\" label=\"Grade\" storage=\"integer\" measure=\"ordinal\" role=\"input\">"
				+ "<ValueLabels><ValueLabel value=\"10\" label=\"ten\"/><ValueLabel value=\"9\" label=\"nine\"/></ValueLabels>"
				+ "<MissingValues><Values><Value value=\"-1\"/></Values></MissingValues>"
				+ "<FieldFormat sharedFormat=\"num2\"/></Field>"
				+ "<Field name=\"born\" storage=\"date\" measure=\"continuous\"/></Fields>"
				+ "<FieldFormats defaultDateFormat=\"dmy\" defaultNumberFormat=\"num2\">"
				+ "<DateFormat name=\"dmy\" formatType=\"D_M_Y\" separator=\"dash\"/>"
				+ "<NumberFormat name=\"num2\" decimalPlaces=\"2\" decimalSymbol=\"comma\" width=\"8\"/></FieldFormats>"
				+ "</DataModel>"));
		CFDataModel model = (CFDataModel) provider.getDataModel();

		// The two Field elements give two fields.
		assertEquals(2, model.getFieldCount());
		Field grade = model.getField("grade");
		assertEquals("Grade", grade.getFieldLabel());
		assertEquals(StorageType.integer, grade.getFieldStorage());
		assertEquals(MeasurementType.ordinal, grade.getFieldMeasurement());
		assertEquals(RoleType.input, grade.getFieldRole());
		List<Object> keys = new ArrayList<Object>();
		for (Iterator<Object> it = grade.getValueLabelKeys(); it.hasNext();)
			keys.add(it.next());
		// The labels are written as 10 then 9 but come back as Long keys 9, 10: for this integer
		// field the values are parsed as numbers and iterated in ascending order.
		assertEquals(List.of(9L, 10L), keys);
		assertEquals("ten", grade.getValueLabel(10L));
		assertTrue(grade.hasMissingValueDescriptor());
		// Without a role attribute, "born" falls back to RoleType.none.
		assertEquals(RoleType.none, model.getField("born").getFieldRole());

		assertEquals("num2", ((FormattedField) grade).getSharedFormatName());
		// Real storage resolves through defaultNumberFormat to num2: 2 decimals, comma decimal
		// symbol and width 8, as declared.
		NumberFieldFormat number = (NumberFieldFormat) model.getDefaultFieldFormat(StorageType.real);
		assertEquals(2, number.getDecimals());
		assertEquals(DecimalSymbol.comma, number.getDecimalSymbol());
		assertEquals(8, number.getWidth());
		assertEquals(DateFormatType.D_M_Y, ((CFDateFieldFormat) model.getDefaultFieldFormat(StorageType.date)).getDateFormatType());
		// The two shared formats are the date format dmy and the number format num2.
		assertEquals(2, model.getSharedFieldFormats().size());

		// An unclosed root element makes the parse fail, so the method returns false.
		assertFalse(new CFDataModelProvider().setDataModelFromXml("<DataModel>"));
	}

	@Test
	void numericLabelsBesideAnUnparsableOne() {
		CFDataModelProvider provider = new CFDataModelProvider();
		// The labels are written in the order 2, "n/a", 1.
		assertTrue(provider.setDataModelFromXml("<DataModel><Fields><Field name=\"grade\" storage=\"integer\" measure=\"ordinal\">"
				+ "<ValueLabels><ValueLabel value=\"2\" label=\"two\"/><ValueLabel value=\"n/a\" label=\"none\"/>"
				+ "<ValueLabel value=\"1\" label=\"one\"/></ValueLabels></Field></Fields></DataModel>"));
		Field grade = provider.getDataModel().getField("grade");
		List<Object> keys = new ArrayList<Object>();
		for (Iterator<Object> it = grade.getValueLabelKeys(); it.hasNext();)
			keys.add(it.next());
		// The numeric keys come first as Long 1 then 2; "n/a" cannot be parsed, stays a String and
		// follows them, and the parse still succeeds.
		assertEquals(List.of(1L, 2L, "n/a"), keys);
		assertEquals("none", grade.getValueLabel("n/a"));
	}
}
