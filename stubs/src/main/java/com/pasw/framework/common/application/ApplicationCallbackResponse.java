// Stand-in for the data-mining host's extension framework: the application's answer to a callback.
package com.pasw.framework.common.application;

public interface ApplicationCallbackResponse {
}
