// Stand-in for the data-mining host's extension framework: a listener to an interactor.
package com.pasw.framework.common.extension.spi;

import com.pasw.framework.common.extension.interaction.InteractorEvent;

public interface InteractorListener {
	void onInteractorEvent(InteractorEvent event);
}
