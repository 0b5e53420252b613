// Stand-in for the data-mining host's extension framework: an event of a node dialog.
package com.pasw.framework.ui.swing;

public class SwingUIEvent {
	private final EventType eventType;
	private final Object eventData;

	public SwingUIEvent(EventType eventType, Object eventData) {
		this.eventType = eventType;
		this.eventData = eventData;
	}

	public EventType getEventType() {
		return eventType;
	}

	public Object getEventData() {
		return eventData;
	}

	public enum EventType {
		apply, menuSelected
	}
}
