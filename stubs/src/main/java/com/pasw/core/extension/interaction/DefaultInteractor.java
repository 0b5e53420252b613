// Stand-in for the data-mining host's extension framework: the host's data-model interactor ("rinteractor", "pyspark_interactor") without its engine: getDataModel answers the input data model unchanged, as for a script that adds no fields.
package com.pasw.core.extension.interaction;

import com.pasw.framework.common.PaswException;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.spi.InteractorListener;

public class DefaultInteractor implements Interactor {
	private final String id;

	public DefaultInteractor(String id, InteractorListener listener) {
		this.id = id;
	}

	public void initInteractor() {
	}

	public byte[] request(String operation, Properties properties, byte[] data) throws PaswException {
		if (!operation.equals("getDataModel")) {
			throw new PaswException(id + " has no operation " + operation);
		}
		return data;
	}

	public Properties getInteractorProperties(Properties properties) {
		return properties;
	}

	public void disposeInteractor() {
	}
}
