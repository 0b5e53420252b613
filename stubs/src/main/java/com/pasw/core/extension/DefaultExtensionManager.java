// Stand-in for the data-mining host's extension framework: the loaded extensions of an application.
package com.pasw.core.extension;

import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionManager;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class DefaultExtensionManager implements ExtensionManager {
	private final Map<String, Extension> extensions = new LinkedHashMap<String, Extension>();

	/** Reads an extension specification; a file whose root is not Extension (such as app-extension.xml) adds no extension. */
	public Extension loadSpecificationFile(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		org.w3c.dom.Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
		if (!root.getTagName().equals("Extension")) {
			return null;
		}
		Extension extension = new DefaultExtension(root, file.getParentFile());
		extensions.put(extension.getID(), extension);
		return extension;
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
