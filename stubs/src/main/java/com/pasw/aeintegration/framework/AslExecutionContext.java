// Stand-in for the data-mining host's extension framework: the host's side after an ASL run.
package com.pasw.aeintegration.framework;

import java.util.List;

public interface AslExecutionContext {
	ContainerDownload downloadContainer(ASPathRelative path, boolean attachArtifact);

	List getGeneratedFeatures();
}
