/*
 * Bridges an extension object's Swing dialog to an ActionHandler. initSwingUI creates the handler
 * for the given UI and registers this peer as a container-set listener on the UI's extension
 * object, and disposeSwingUI removes that listener again. Swing events and named actions are
 * forwarded to the handler once it exists. Each container-change notification becomes one
 * updateContainer action per container name, and interactor events are ignored.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.core.container.ContainerSetEvent;
import com.pasw.core.container.ContainerSetListener;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.pasw.framework.ui.swing.SwingUIEvent;
import com.pasw.framework.ui.swing.spi.ExtensionObjectSwingUIPeer;

import java.util.Iterator;

@Copyright("\r\n"+
         "\r\n"+
         "Licensed Materials - Property of Example Corp.\r\n"+
         "\r\n"+
         "Example Products: Modeler Common\r\n"+
         "\r\n"+
         "© Copyright Example Corp. 2012\r\n"+
         "\r\n"+
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"+
         "Schedule Contract with Example Corp.\r\n"+
         "\r\n")
public class RStatsUIPeer implements ExtensionObjectSwingUIPeer, InteractorListener, ContainerSetListener
{
    /**
     * Created in initSwingUI, and until then Swing events and actions are dropped.
     */
    private ActionHandler actionHandler = null;
    /**
     * Held so disposeSwingUI removes the listener from the same object it was added to.
     */
    private FeatureImpl feature = null;
	/**
	 * Action name sent to the handler for each changed container, with the container's name as the
	 * target.
	 */
	public static final String UPDATE_CONTAINER = "updateContainer";

    public RStatsUIPeer()
    {

    }

	// ExtensionObjectSwingUIPeer
    public void initSwingUI(ExtensionObjectSwingUI extensionSwingUI, Properties properties, ExtensionObjectSwingUIContext context)
    {
        this.actionHandler = new ActionHandler(extensionSwingUI);

        // listen for container set changes on the extension object
        this.feature = (FeatureImpl)extensionSwingUI.getExtensionObject();
        // Registered after actionHandler is set, so container events from here on find a handler.
        this.feature.addContainerSetListener(this);
    }

	public void disposeSwingUI()
    {
    	// stop listening for container set changes on the extension object
    	if(feature != null)
    	{
    		feature.removeContainerSetListener(this);
    		// Cleared so that a second disposeSwingUI call does nothing.
    		feature = null;
    	}
    }

    public void onSwingUIEvent(SwingUIEvent swingUIEvent)
    {
        if(actionHandler != null)
            actionHandler.onSwingUIEvent(swingUIEvent);
    }


	public void onInteractorEvent(InteractorEvent event) {
		//noop
	}

	public void handleAction(String actionName, String targetObjectName, Properties properties)
	{
        // The properties argument is not passed on, so only the action and target names reach the
        // handler.
        if(actionHandler != null)
            actionHandler.handleAction(actionName, targetObjectName);
	}

	// ContainerSetListener
	public void containerChanged(ContainerSetEvent event)
	{
		// One action per name, so an event naming two containers yields two updateContainer calls.
		Iterator<String> iterator = event.getContainerNames().iterator();
		while(iterator.hasNext())
		   actionHandler.handleAction(UPDATE_CONTAINER, iterator.next());
	}

	// ContainerSetListener
	public void updateContainer(ContainerSetEvent event)
	{
		// Behaves exactly like containerChanged.
		Iterator<String> iterator = event.getContainerNames().iterator();
		while(iterator.hasNext())
		   actionHandler.handleAction(UPDATE_CONTAINER, iterator.next());
	}
}
