// Stand-in for the data-mining host's extension framework: an element of an extension specification.
package com.pasw.framework.common.extension;

import java.util.Iterator;

public interface XMLElement {
	Object getAttribute(String name);

	Iterator findElements(String tag);

	XMLElement findElement(String tag, String id);
}
