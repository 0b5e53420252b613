// Stand-in for the data-mining host's extension framework: a node that belongs to a session.
package com.pasw.framework.common.extension;

import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.common.session.Session;

public interface Feature extends ExtensionObject {
	Session getSession();

	Interactor newInteractor(String interactorId, InteractorListener listener);
}
