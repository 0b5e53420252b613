// Stand-in for the data-mining host's extension framework: a loaded extension.
package com.pasw.framework.common.extension;

import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.data.DataModelProvider;
import com.pasw.framework.common.session.Session;

import java.util.Collection;

public interface Extension {
	String getID();

	Collection<String> getExtensionObjectIDs();

	ExtensionObjectDescriptor getExtensionObjectDescriptor(String id);

	Feature newFeature(String id, DataModelProvider dataModelProvider, Session session);

	ResourceProvider newResourceProvider(Session session);

	XMLElement getExtensionSpecification();
}
