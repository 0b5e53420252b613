/*
 * A managed panel whose init and dispose callbacks do nothing and whose createManagedUIElement
 * returns null for every control id, so it supplies no UI elements of its own.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.ui.swing.ManagedPanelContext;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Common\r\n\r\n© Copyright Example Corp. 2013\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ManagedScoreScriptPanel implements ManagedPanel {

	@Override
	public void disposeManagedPanel() {}

	@Override
	public ManagedUIElement createManagedUIElement(String controlId) {
		return null;
	}

	@Override
	public void initManagedPanel(String name, Properties properties,
			ManagedPanelContext context) {}
}
