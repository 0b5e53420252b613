/*
 * Swing UI peer that forwards UI events and named actions to an ActionHandler built for the
 * current UI. It also turns container changes on the node's feature into one updateContainer
 * action for each changed container name. initSwingUI has to run before events arrive:
 * onSwingUIEvent and handleAction do nothing while no handler exists, and the container listener
 * is registered only there.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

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

public class PySparkUIPeer implements
		 ExtensionObjectSwingUIPeer, InteractorListener, ContainerSetListener {
	
	private ActionHandler actionHandler = null;
	private FeatureImpl featureImpl = null;
	/**
	 * Action name sent to ActionHandler for each changed container, with the container name as
	 * target.
	 */
	public static final String UPDATE_CONTAINER = "updateContainer";
	
	
	public PySparkUIPeer() {
	}

	@Override
	public void initSwingUI(ExtensionObjectSwingUI extensionObjectUI,
			Properties properties, ExtensionObjectSwingUIContext context) {
		// A handler is created per UI init; the peer registers itself for container changes on the
		// feature and is unregistered again in disposeSwingUI.
		actionHandler = new ActionHandler(extensionObjectUI);
		featureImpl = (FeatureImpl) extensionObjectUI.getExtensionObject();
		featureImpl.addContainerSetListener(this);
	}

	@Override
	public void disposeSwingUI() {
		if (featureImpl != null) {
			featureImpl.removeContainerSetListener(this);
			featureImpl = null;
		}
	}

	@Override
	public void onSwingUIEvent(SwingUIEvent event) {
		if(actionHandler != null){
			actionHandler.onSwingUIEvent(event);
		}
	}
	
	/** InteractorListener methods **/

	@Override
	public void onInteractorEvent(InteractorEvent event) {
		
	}
	
	@Override
	public void handleAction(String actionName, String targetID, Properties properties) {
		if (actionHandler != null) {
			// The properties argument is not forwarded; the handler gets only the action name and
			// target.
			actionHandler.handleAction(actionName, targetID);
		}
	}

	
	/** ContainerSetListener methods **/
	@Override
	public void containerChanged(ContainerSetEvent event) {
		// Called only while registered, which initSwingUI does after assigning actionHandler, so a
		// handler is set when this runs.
		Iterator<String> it1 = event.getContainerNames().iterator();
        while(it1.hasNext()){
        	String name = it1.next();
        	actionHandler.handleAction(UPDATE_CONTAINER, name);;
        }
	}
	
	/**
	 * Performs the same per-name dispatch as containerChanged, for an event passed in directly.
	 */
	public void updateContainer(ContainerSetEvent event) {
		Iterator<String> it1 = event.getContainerNames().iterator();
        while(it1.hasNext()){
        	String name = it1.next();
        	actionHandler.handleAction(UPDATE_CONTAINER, name);;
        }
	}

}
