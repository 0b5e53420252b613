// Stand-in for the data-mining host's extension framework: the host's node object; it keeps the properties, containers, property descriptors and interactors set on it.
package com.pasw.core.extension.feature;

import com.pasw.core.container.ContainerSetEvent;
import com.pasw.core.container.ContainerSetListener;
import com.pasw.core.property.DefaultProperties;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.common.session.Session;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class FeatureImpl implements Feature {
	private final FeatureDescriptor descriptor;
	private final Session session;
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	private final Map<String, ValueDescriptor> valueDescriptors = new HashMap<String, ValueDescriptor>();
	private final Map<String, Container> containers = new HashMap<String, Container>();
	private final List<ContainerSetListener> containerListeners = new ArrayList<ContainerSetListener>();
	private ExtensionObjectPeer peer;
	private BiFunction<String, InteractorListener, Interactor> interactors;

	public FeatureImpl(FeatureDescriptor descriptor, Session session) {
		this.descriptor = descriptor;
		this.session = session;
	}

	public FeatureDescriptor getFeatureDescriptor() {
		return descriptor;
	}

	public Session getSession() {
		return session;
	}

	public void setExtensionObjectPeer(ExtensionObjectPeer peer) {
		this.peer = peer;
	}

	public ExtensionObjectPeer getExtensionObjectPeer() {
		return peer;
	}

	/** Sets how the host opens an interactor by its id; without one no interactor is available. */
	public void setInteractorFactory(BiFunction<String, InteractorListener, Interactor> interactors) {
		this.interactors = interactors;
	}

	public Interactor newInteractor(String interactorId, InteractorListener listener) {
		return interactors == null ? null : interactors.apply(interactorId, listener);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Properties getProperties() {
		DefaultProperties copy = new DefaultProperties();
		for (Map.Entry<String, Object> entry : properties.entrySet()) {
			copy.addProperty(entry.getKey(), entry.getValue());
		}
		return copy;
	}

	public void setProperties(Properties values) {
		for (String name : values.propertyNames()) {
			properties.put(name, values.getProperty(name));
		}
	}

	public void setPropertyValueDescriptor(String name, ValueDescriptor valueDescriptor) {
		valueDescriptors.put(name, valueDescriptor);
	}

	public ValueDescriptor getPropertyValueDescriptor(String name) {
		return valueDescriptors.get(name);
	}

	public String getLocalizedMessage(String key, Object[] arguments) {
		String text = null;
		if (descriptor != null && descriptor.getExtension() != null) {
			text = descriptor.getExtension().newResourceProvider(session).getString(key);
		}
		return MessageFormat.format(text == null ? key : text, arguments);
	}

	public Container getContainer(String name) {
		return containers.get(name);
	}

	public void setContainer(String name, Container container) {
		containers.put(name, container);
		for (ContainerSetListener listener : new ArrayList<ContainerSetListener>(containerListeners)) {
			listener.containerChanged(new ContainerSetEvent(Collections.singletonList(name)));
		}
	}

	public void addContainerSetListener(ContainerSetListener listener) {
		containerListeners.add(listener);
	}

	public void removeContainerSetListener(ContainerSetListener listener) {
		containerListeners.remove(listener);
	}

	public String getExtensionID() {
		return descriptor == null || descriptor.getExtension() == null ? "" : descriptor.getExtension().getID();
	}

	public String getExtensionObjectID() {
		return descriptor == null ? "" : descriptor.getID();
	}
}
