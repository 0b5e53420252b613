// Stand-in for the data-mining host's extension framework: the kinds of application callback.
package com.pasw.framework.common.application;

public enum ApplicationCallbackType {
	exception
}
