// Stand-in for the data-mining host's extension framework: the path chosen in the application's file chooser.
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackResponse;

public class FileSystemChooserResponse extends SessionCallbackResponse {
	public String getSelectedPath() {
		return (String) getResponse();
	}
}
