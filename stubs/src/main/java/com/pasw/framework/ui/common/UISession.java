// Stand-in for the data-mining host's extension framework: a session with a user interface.
package com.pasw.framework.ui.common;

import com.pasw.framework.common.application.Application;
import com.pasw.framework.common.session.Session;

public interface UISession extends Session {
	FrameworkUISupport getFrameworkUISupport();

	Application getApplication();
}
