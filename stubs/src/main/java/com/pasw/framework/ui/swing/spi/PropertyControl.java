// Stand-in for the data-mining host's extension framework: a control of a node dialog, written by the extension.
package com.pasw.framework.ui.swing.spi;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.ui.swing.PropertyControlContext;

import javax.swing.JComponent;

public interface PropertyControl {
	void initControl(String id, Properties properties, PropertyControlContext context);

	void disposeControl();

	void dataModelUpdated(DataModel dataModel);

	JComponent getUIComponent();

	boolean isControlEnabled();

	void setControlEnabled(boolean enabled);

	Object getControlValue();

	void setControlValue(Object value);
}
