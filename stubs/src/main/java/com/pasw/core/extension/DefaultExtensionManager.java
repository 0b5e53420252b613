// Stand-in for the data-mining host's extension framework: the loaded extensions of an application.
package com.pasw.core.extension;

import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionManager;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultExtensionManager implements ExtensionManager {
	private final Map<String, Extension> extensions = new LinkedHashMap<String, Extension>();

	public Extension loadSpecificationFile(File file) throws Exception {
		throw new UnsupportedOperationException("loadSpecificationFile");
	}

	public Collection<String> getIDs() {
		return extensions.keySet();
	}

	public boolean isExtensionID(String id) {
		return extensions.containsKey(id);
	}

	public Object getExtension(String id) {
		return extensions.get(id);
	}
}
