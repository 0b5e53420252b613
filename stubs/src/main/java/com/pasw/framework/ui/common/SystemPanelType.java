// Stand-in for the data-mining host's extension framework: the host's own panels in a node dialog.
package com.pasw.framework.ui.common;

public enum SystemPanelType {
	annotation
}
