// Stand-in for the data-mining host's extension framework: a message from an interactor.
package com.pasw.framework.common.extension.interaction;

public interface InteractorEvent {
	byte[] getMessage();

	int getErrorCode();
}
