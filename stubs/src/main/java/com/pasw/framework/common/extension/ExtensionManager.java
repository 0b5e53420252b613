// Stand-in for the data-mining host's extension framework: the loaded extensions of an application.
package com.pasw.framework.common.extension;

import java.io.File;
import java.util.Collection;

public interface ExtensionManager {
	Extension loadSpecificationFile(File file) throws Exception;

	Collection<String> getIDs();

	boolean isExtensionID(String id);

	Object getExtension(String id);
}
