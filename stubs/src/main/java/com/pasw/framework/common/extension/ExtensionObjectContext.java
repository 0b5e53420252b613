// Stand-in for the data-mining host's extension framework: the context a node peer is attached in.
package com.pasw.framework.common.extension;

public interface ExtensionObjectContext {
}
