// Stand-in for the data-mining host's extension framework: the user-interface services of a session.
package com.pasw.framework.ui.common;

public interface FrameworkUISupport {
}
