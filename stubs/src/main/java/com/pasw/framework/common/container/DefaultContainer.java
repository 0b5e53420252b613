// Stand-in for the data-mining host's extension framework: a container held in memory (one entry per key, the first key being the main content).
package com.pasw.framework.common.container;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultContainer implements Container {
	private final Map<Key, byte[]> entries = new LinkedHashMap<Key, byte[]>();

	public DefaultContainer(byte[] content) {
		put("content", content);
	}

	public void put(final String name, byte[] content) {
		entries.put(new Key() {
			public String toString() {
				return name;
			}
		}, content);
	}

	public boolean isEmpty() {
		return entries.isEmpty() || entries.values().iterator().next().length == 0;
	}

	public InputStream getContentFromInputStream() {
		return new ByteArrayInputStream(entries.values().iterator().next());
	}

	public InputStream getContentFromInputStream(Key key) {
		return entries.containsKey(key) ? new ByteArrayInputStream(entries.get(key)) : null;
	}

	public Iterator getKeyIterator() {
		return entries.keySet().iterator();
	}
}
