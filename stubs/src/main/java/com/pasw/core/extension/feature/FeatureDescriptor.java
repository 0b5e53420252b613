// Stand-in for the data-mining host's extension framework: the description of a node type in an extension.
package com.pasw.core.extension.feature;

import com.pasw.framework.common.extension.ExtensionObjectDescriptor;
import com.pasw.framework.common.extension.XMLElement;

public interface FeatureDescriptor extends ExtensionObjectDescriptor {
	String getPeerClassName();

	XMLElement getUserInterfaceSpecification();
}
