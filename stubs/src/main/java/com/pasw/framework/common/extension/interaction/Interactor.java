// Stand-in for the data-mining host's extension framework: a request channel from a node to the host's engine.
package com.pasw.framework.common.extension.interaction;

import com.pasw.framework.common.PaswException;
import com.pasw.framework.common.core.Properties;

import java.io.IOException;

public interface Interactor {
	void initInteractor() throws PaswException;

	byte[] request(String operation, Properties properties, byte[] data) throws PaswException, IOException;

	Properties getInteractorProperties(Properties properties);

	void disposeInteractor() throws PaswException, IOException;
}
