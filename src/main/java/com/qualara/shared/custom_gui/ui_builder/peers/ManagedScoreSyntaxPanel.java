/*
 * A managed panel with no behaviour of its own: initialising and disposing keep no state, and it
 * builds no UI elements.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.ui.swing.ManagedPanelContext;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

/**
 * ScoreSyntaxPanel<br>
 * 
 * Panel class that contains the score syntax panel.
 */
@Copyright
(
"\r\n" + 
"\r\n" +
"Licensed Materials - Property of Example Corp\r\n" + 
"\r\n" +  
"Example Products: Modeler Common\r\n" +
"\r\n" +  
"\u00A9 Copyright Example Corp. 2013\r\n" +
"\r\n" +  
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"
)
public class ManagedScoreSyntaxPanel implements ManagedPanel
{
	@Override
	public ManagedUIElement createManagedUIElement(String id)
	{
		// Null for every id, so the framework gets no element from this panel and must lay out the
		// score syntax elsewhere.
		return(null);
	}

	@Override
	public void disposeManagedPanel()
	{
	}

	@Override
	public void initManagedPanel(String id, Properties configuration,
		ManagedPanelContext context)
	{
	}
}
