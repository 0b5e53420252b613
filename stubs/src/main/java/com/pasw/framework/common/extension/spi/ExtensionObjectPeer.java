// Stand-in for the data-mining host's extension framework: the peer of a node, written by the extension.
package com.pasw.framework.common.extension.spi;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.ExtensionObjectContext;
import com.pasw.framework.common.extension.ExtensionObjectEvent;

public interface ExtensionObjectPeer {
	void initExtensionObject(ExtensionObject extensionObject, Properties properties, ExtensionObjectContext context);

	void disposeExtensionObject();

	void onExtensionObjectEvent(ExtensionObjectEvent event);
}
