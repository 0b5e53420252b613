// Stand-in for the data-mining host's extension framework: a node as its peers see it.
package com.pasw.framework.common.extension;

import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;

public interface ExtensionObject {
	Object getProperty(String name);

	void setProperty(String name, Object value);

	Properties getProperties();

	void setProperties(Properties properties);

	String getLocalizedMessage(String key, Object[] arguments);

	ValueDescriptor getPropertyValueDescriptor(String name);

	Container getContainer(String name);

	void setContainer(String name, Container container);

	ExtensionObjectPeer getExtensionObjectPeer();

	String getExtensionID();

	String getExtensionObjectID();
}
