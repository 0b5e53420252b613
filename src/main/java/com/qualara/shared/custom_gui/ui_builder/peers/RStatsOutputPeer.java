/*
 * Keeps an extension object's derived output settings in step with the user's choices. On each
 * property change it first lets the base peer handle the event. Then, depending on which property
 * changed, it copies the graph or text file type into output_file_type and picks an HTML or text
 * output container. Generated syntax is stored under routput.syntax, and no interactor syntax is
 * set.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.core.property.PropertySetEvent;
import com.pasw.framework.common.core.Properties;

public class RStatsOutputPeer extends RStatsExtensionObjPeer {

	public RStatsOutputPeer(){
		super();
	}

	// PropertySetListener
	public void propertySetChanged(PropertySetEvent event)
	{
		super.propertySetChanged(event);

		Properties propertySet = event.getProperties();
		// The branches are exclusive, so an event carrying both output_mode and output_type runs
		// only the output_mode branch.
		if(propertySet.containsProperty("output_mode"))
		{
			// Only File mode derives settings, and here the output type is read from the extension
			// object because this event need not carry it.
			if(extensionObject.getProperty("output_mode").toString().equals("File"))
			{
				if(extensionObject.getProperty("output_type").toString().equals("Graph"))
				{
					extensionObject.setProperty("output_file_type", extensionObject.getProperty("graph_output_file_type"));
					extensionObject.setProperty("output_container_id", "HTMLOutput");
					extensionObject.setProperty("output_container_type", "html");
				}
				else if(extensionObject.getProperty("output_type").toString().equals("Text"))
				{
					extensionObject.setProperty("output_file_type", extensionObject.getProperty("text_output_file_type"));
					extensionObject.setProperty("output_container_id", "TextOutput");
					extensionObject.setProperty("output_container_type", "txt");
				}
			}
		}
		else if(propertySet.containsProperty("output_type"))
		{
			// Here the new type comes from the event itself, and a value other than Graph or Text
			// leaves the settings unchanged.
			if(propertySet.getProperty("output_type").toString().equals("Graph"))
			{
				extensionObject.setProperty("output_file_type", extensionObject.getProperty("graph_output_file_type"));
				extensionObject.setProperty("output_container_id", "HTMLOutput");
				extensionObject.setProperty("output_container_type", "html");
			}
			else if(propertySet.getProperty("output_type").toString().equals("Text"))
			{
				extensionObject.setProperty("output_file_type", extensionObject.getProperty("text_output_file_type"));
				extensionObject.setProperty("output_container_id", "TextOutput");
				extensionObject.setProperty("output_container_type", "txt");
			}
		}
		else if(propertySet.containsProperty("graph_output_file_type"))
		{
			// A newly chosen graph file type is copied straight into output_file_type.
			extensionObject.setProperty("output_file_type", propertySet.getProperty("graph_output_file_type"));
		}
		else if(propertySet.containsProperty("text_output_file_type"))
		{
			extensionObject.setProperty("output_file_type", propertySet.getProperty("text_output_file_type"));
		}
	}

    @Override
    protected void setSyntaxProperty(String strSyntax){
        // Generated syntax is kept under routput.syntax on the extension object.
        extensionObject.setProperty("routput.syntax", strSyntax);
    }

    /**
     * Left empty, so this peer sets no interactor syntax.
     */
    @Override
    protected void setInteractorSyntax(){
        //no operation
    }
}
