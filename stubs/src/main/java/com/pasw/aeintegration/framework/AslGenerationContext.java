// Stand-in for the data-mining host's extension framework: the host's side of ASL generation.
package com.pasw.aeintegration.framework;

import com.pasw.framework.common.container.Container;

public interface AslGenerationContext {
	ASPathRelative createTempRelativePath();

	void uploadContainer(Container container, ASPathRelative path);
}
