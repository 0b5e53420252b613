// Stand-in for the data-mining host's extension framework: the description of a node type: its id, peer class and dialog specification.
package com.pasw.core.extension.feature;

import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.XMLElement;

public class DefaultFeatureDescriptor implements FeatureDescriptor {
	private final String id;
	private final String peerClassName;
	private final Extension extension;
	private final XMLElement userInterface;

	public DefaultFeatureDescriptor(String id, String peerClassName, Extension extension, XMLElement userInterface) {
		this.id = id;
		this.peerClassName = peerClassName;
		this.extension = extension;
		this.userInterface = userInterface;
	}

	public String getID() {
		return id;
	}

	public Extension getExtension() {
		return extension;
	}

	public String getPeerClassName() {
		return peerClassName;
	}

	public XMLElement getUserInterfaceSpecification() {
		return userInterface;
	}
}
