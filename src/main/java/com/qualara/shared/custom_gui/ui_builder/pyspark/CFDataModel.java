/*
 * Keeps a list of fields filled from data-model XML or from setFields, and finds fields by name
 * with a linear scan. Field-format queries go to the FieldFormats given to setToolFieldFormats,
 * which must be set before any such query. No field groups are reported.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.core.util.FieldListSorter;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldGroup;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FieldFormats;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CFDataModel extends CFExtendableAdaptor implements DataModel,
		FieldFormats
{
	
	/**
	 * Fields in insertion order; duplicate names are kept.
	 */
	private Vector<Field> m_fields;

	// convenience items for field sorting and the Field Formats
	private FieldListSorter             m_fieldSorter;
	private FieldFormats                m_fieldFormats;

	/*
	 * Constructor.
	 */
	public CFDataModel()
	{
		m_fields = new Vector<Field>();
		m_fieldSorter = new FieldListSorter();
	}

	/**
	 * Returns whatever CFDataModelParser.parseDataModelXml reports for this model.
	 */
	public boolean setDataModelXml(String dataModelXML)
	{
		return loadDataModelXML(dataModelXML);
	}
	
	public void setFields(List<Field> fields){
		// Appends rather than replaces, so calling it twice keeps both lists.
		m_fields.addAll(fields);
	}
	
	public void setToolFieldFormats(FieldFormats fieldFormats)
	{
		m_fieldFormats = fieldFormats;
	}

	@Override
	public Field getField(String signifier)
	{
		// First field whose name matches exactly, case-sensitive; null when none matches.
		return lookupField(signifier);
	}

	@Override
	public int getFieldGroupCount()
	{
		//FieldGroup is not supported yet.
		return 0;
	}

	@Override
	public FieldGroup getFieldGroup(int index)
	{
		//FieldGroup is not supported yet.
		return null;
	}

	@Override
	public boolean containsField(String signifier)
	{
		return lookupField(signifier) != null;
	}

	@Override
	public int getFieldCount()
	{
		return m_fields.size();
	}

	@Override
	public String getFieldName(int index)
	{
		return m_fields.get(index).getFieldName();
	}

	@Override
	public Iterator<Field> fieldIterator(FieldSortMode sortMode,
			FieldSortDirection sortDirection, boolean includeGroupAttributes)
	{
		// The sorter receives a shallow copy of the vector, so sorting never reorders m_fields
		// itself.
		return m_fieldSorter.fieldIterator(this,
				(Vector<Field>) m_fields.clone(), sortMode, sortDirection,
				includeGroupAttributes);
	}

	@Override
	public FieldFormat getDefaultFieldFormat(StorageType storage)
	{
		// m_fieldFormats is null until setToolFieldFormats is called, and this call then throws
		// NullPointerException.
		return m_fieldFormats.getDefaultFieldFormat(storage);
	}

	@Override
	public FieldFormat getSharedFieldFormat(String formatName)
	{
		return m_fieldFormats.getSharedFieldFormat(formatName);
	}

	@Override
	public List<FieldFormat> getSharedFieldFormats()
	{
		return m_fieldFormats.getSharedFieldFormats();
	}

	/*
	 * Helper Methods.
	 */
	private Field lookupField(String signifier)
	{
		for (Field field : m_fields)
		{
			if (field.getFieldName().equals(signifier))
				return field;
		}

		return null;
	}

	private boolean loadDataModelXML(String dataModelXML)
	{
		return CFDataModelParser.parseDataModelXml(this, dataModelXML);
	}
}
