/*
 * A hidden, empty Swing panel that meets the managed UI element contract, so a named slot in a
 * managed layout can exist without showing anything. It starts invisible, takes its name from the
 * id given to initUIElement, and offers itself as its layout, focus and content component. The
 * transfer methods report that copying and transfer are possible, yet hand over and accept no
 * data.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * BuildEmptyOutputArea
 * 
 * Used for holding out off screen items
 */
@Copyright
(
"\r\n" + 
"\r\n" +
"Licensed Materials - Property of Example Corp\r\n" + 
"\r\n" +  
"Example Products: Modeler Common\r\n" +
"\r\n" +  
"\u00A9 Copyright Example Corp. 2012\r\n" +
"\r\n" +  
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"
)
public class ManagedEmptyOutputArea extends JPanel implements ManagedUIElement 
{
	public ManagedEmptyOutputArea()
	{
		// Created hidden, so the panel stays off screen unless a caller makes it visible.
		this.setVisible(false);
	}
	
	@Override
	public void initUIElement(String id, SwingResourceProvider resourceProvider)
	{
		// set the name which will identify the panel
	      setName(id);
	}

	@Override
	public JComponent getLayoutComponent()
	{
		return (this);
	}

	@Override
	public List<JComponent> getFocusComponents()
	{
	    // A new modifiable list on each call, so a caller may add to it without changing the next
	    // result.
	    return new ArrayList<>(Collections.singletonList(this));
	}
	
	@Override
	public JComponent getComponent()
	{ 
		return (this);
	}
	
	@Override
	public boolean isCopy()
	{
		return(true);
	}
	
	@Override
	public boolean hasSelection()
	{
		return(true);
	}
	
	@Override
	public boolean canTransfer(List<Object> list)
	{
		return(true);
	}
	
	@Override
	public List<Object> getTransferData(String dataFlavor, boolean isDrop)
	{
		// Null rather than an empty list, so callers must check for null.
		return(null);
	}
	
	@Override
	public void transferData(List<Object> list)
	{
		return;
	}
}
