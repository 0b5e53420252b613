// Stand-in for the data-mining host's extension framework: the names of the containers that changed on a node.
package com.pasw.core.container;

import java.util.Collection;

public class ContainerSetEvent {
	private final Collection<String> containerNames;

	public ContainerSetEvent(Collection<String> containerNames) {
		this.containerNames = containerNames;
	}

	public Collection<String> getContainerNames() {
		return containerNames;
	}
}
