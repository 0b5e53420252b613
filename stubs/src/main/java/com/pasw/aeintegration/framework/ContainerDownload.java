// Stand-in for the data-mining host's extension framework: a container downloaded after a run.
package com.pasw.aeintegration.framework;

import com.pasw.framework.common.container.Container;

public interface ContainerDownload {
	Container getDownloadedContainer();
}
