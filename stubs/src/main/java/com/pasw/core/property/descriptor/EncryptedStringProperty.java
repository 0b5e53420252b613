// Stand-in for the data-mining host's extension framework: the descriptor of an encrypted text property.
package com.pasw.core.property.descriptor;

public class EncryptedStringProperty extends StringProperty {
	public EncryptedStringProperty(String id) {
		super(id);
	}
}
