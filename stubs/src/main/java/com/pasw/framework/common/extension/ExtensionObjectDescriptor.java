// Stand-in for the data-mining host's extension framework: the description of an object in an extension.
package com.pasw.framework.common.extension;

public interface ExtensionObjectDescriptor {
	String getID();

	Extension getExtension();
}
