// Stand-in for the data-mining host's extension framework: a listener to a node's containers.
package com.pasw.core.container;

public interface ContainerSetListener {
	void containerChanged(ContainerSetEvent event);
}
