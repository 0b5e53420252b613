/*
 * A hidden placeholder panel that meets the ManagedUIElement contract without showing content. It
 * takes the control id as its Swing name and returns itself as its layout, focus and main
 * component. It reports copy and selection support and accepts every flavor, yet it returns no
 * transfer data and ignores incoming data.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

@Copyright("\r\n" + 
        "\r\n" + 
        "Licensed Materials - Property of Example Corp.\r\n" + 
        "\r\n" + 
        "Example Corp. Products: Modeler Common\r\n" + 
        "\r\n" + 
        "© Copyright Example Corp. 2012\r\n" + 
        "\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
        "Schedule Contract with Example Corp.\r\n" + 
        "\r\n")
public class ManagedEmptyOutputArea extends JPanel implements ManagedUIElement { 

	public ManagedEmptyOutputArea() {
		// Starts hidden, and nothing in this class makes it visible.
		this.setVisible(false);
	}
	
	@Override
	public void initUIElement(String id, SwingResourceProvider resourceProvider)
	{
		setName(id);	
	}

	@Override
	public JComponent getLayoutComponent()
	{
		return this;
	}

	@Override
	public List<JComponent> getFocusComponents()
	{
		// Builds a new mutable list on each call, so callers can change it without affecting the
		// panel.
		return new ArrayList<JComponent>( Collections.singletonList( this ) );
	}

	@Override
	public JComponent getComponent() {
		
		return this;
	}


	@Override
	public boolean isCopy() {
		
		return true;
	}

	@Override
	public boolean hasSelection() {
		
		return true;
	}

	@Override
	public boolean canTransfer(List<Object> flavor) {

		return true;
	}

	@Override
	public List<Object> getTransferData(String dataType, boolean asCopy) {
		return null;
	}

	@Override
	public void transferData(List<Object> data) {
		
	}
}
