/*
 * Holds one CFDataModel that can be loaded from XML, plus a list of listeners.
 * fireDataSetChangedNotification sends each listener the same event, with this provider as its
 * source, in the order they were registered. Loading XML by itself notifies no one.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.DataModelEvent;
import com.pasw.framework.common.data.DataModelListener;
import com.pasw.framework.common.data.DataModelProvider;

import java.util.ArrayList;
import java.util.List;

public class CFDataModelProvider implements DataModelProvider
{
	/**
	 * Duplicates are allowed; remove drops only the first match.
	 */
	private List<DataModelListener> dataModelListeners;
	private CFDataModel dataModel;

	public CFDataModelProvider()
	{
		dataModelListeners = new ArrayList<DataModelListener>();
		dataModel = new CFDataModel();
	}

	public boolean setDataModelFromXml(String xml)
	{
		return dataModel.setDataModelXml(xml);
	}

	public DataModel getDataModel()
	{
		return dataModel;
	}

	@Override
	public void addDataModelListener(DataModelListener listener)
	{
		dataModelListeners.add(listener);
	}

	@Override
	public void removeDataModelListener(DataModelListener listener)
	{
		dataModelListeners.remove(listener);
	}
	
	/**
	 * Package-private, so only classes in this package can trigger notifications.
	 */
	void fireDataSetChangedNotification()
	{
		DataModelEvent event = new DataModelEvent(this);
		for(DataModelListener listener : dataModelListeners)
		{
			listener.dataModelChanged(event);
		}
	}
	
}
