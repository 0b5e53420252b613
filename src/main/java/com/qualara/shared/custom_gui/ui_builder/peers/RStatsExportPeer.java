package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.ExtensionObjectEvent;

/**
 * This class is an extension of RStatsExtensionObjPeer for the R export
 * extension node; it stores the export syntax.
 * 
 */
public class RStatsExportPeer extends RStatsExtensionObjPeer
{

	@Override
	protected void setSyntaxProperty(final String syntax)
	{
		extensionObject.setProperty("rexporter.syntax", syntax);		
	}

	@Override
	public void onExtensionObjectEvent(ExtensionObjectEvent event)
	{
		// Only input data model changes refresh the script property; all other events are ignored.
		if (event.getEventType() == ExtensionObjectEvent.EventType.inputDataModelChanged)
		{
			final Properties props = event.getExtensionObject().getProperties();
			// Reads the properties of the event's own extension object, which can differ from
			// extensionObject.
			setScirptProperty(props);
		}
	}

	@Override
	protected void setInteractorSyntax()
	{
		//  Intentionally empty
	}

}
