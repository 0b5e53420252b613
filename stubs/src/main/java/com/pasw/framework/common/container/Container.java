// Stand-in for the data-mining host's extension framework: a node's content container.
package com.pasw.framework.common.container;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public interface Container {
	boolean isEmpty();

	InputStream getContentFromInputStream() throws IOException;

	InputStream getContentFromInputStream(Key key) throws IOException;

	Iterator getKeyIterator();

	interface Key {
	}
}
