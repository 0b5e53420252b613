// Stand-in for the data-mining host's extension framework: an event the host sends to a node peer.
package com.pasw.framework.common.extension;

public class ExtensionObjectEvent {
	private final EventType eventType;
	private final Object eventData;
	private final ExtensionObject extensionObject;

	public ExtensionObjectEvent(EventType eventType, Object eventData, ExtensionObject extensionObject) {
		this.eventType = eventType;
		this.eventData = eventData;
		this.extensionObject = extensionObject;
	}

	public EventType getEventType() {
		return eventType;
	}

	public Object getEventData() {
		return eventData;
	}

	public ExtensionObject getExtensionObject() {
		return extensionObject;
	}

	public enum EventType {
		serverPreExecution, inputDataModelChanged
	}
}
