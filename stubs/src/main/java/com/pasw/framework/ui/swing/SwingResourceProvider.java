// Stand-in for the data-mining host's extension framework: localized labels of a node dialog.
package com.pasw.framework.ui.swing;

import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.ui.common.UISession;

public interface SwingResourceProvider extends ResourceProvider {
	String getLabel(String key);

	Integer getAccessKey(String key);

	String getTooltip(String key);

	String getDescription(String key);

	UISession getUISession();
}
