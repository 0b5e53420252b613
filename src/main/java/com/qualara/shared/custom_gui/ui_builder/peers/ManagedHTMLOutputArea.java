/*
 * Read-only HTML viewer that loads a page from a URL and exposes itself to a managed UI framework.
 * The constructor wraps the editor in a scroll pane inside a ManagedBasePanel with a fixed 550 by
 * 500 minimum and preferred size. That panel, not the editor, is what getLayoutComponent hands to
 * the layout and what getPrintables returns, so printing draws the whole panel as a single page
 * through ManagedBasePanel.print. initUIElement has to run before getResources or getID return the
 * values it sets.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.component.PrintableProvider;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * BuildHTMLOutputArea
 * 
 * Used for displaying managed html excerpts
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
public class ManagedHTMLOutputArea extends JEditorPane implements ManagedUIElement, PrintableProvider
{
	private SwingResourceProvider 	resources;
	// Holder for the scroll pane; it is laid out and printed in place of the editor itself.
	private ManagedBasePanel        containerPanel;

	public ManagedHTMLOutputArea()
	{
	    JScrollPane scrollPane = new JScrollPane(this);

	    // Gaps of 1 pixel each way; the scroll pane fills the centre region.
	    containerPanel = new ManagedBasePanel(new BorderLayout(1,1));
	    containerPanel.setMinimumSize(new Dimension(550, 500));
	    containerPanel.setPreferredSize(new Dimension(550, 500));
	    containerPanel.add(scrollPane,BorderLayout.CENTER);
	    // Read-only, so the pane only displays the loaded page.
	    this.setEditable(false);
	}
	
	@Override
	public void initUIElement(String id, SwingResourceProvider resourceProvider)
	{
		// set the name which will identify the panel
	      setName(id);
	        
	      // save the resources provider
	      this.resources = resourceProvider;
	}

	@Override
	public JComponent getLayoutComponent()
	{
		return (containerPanel);
	}

	@Override
	public List<JComponent> getFocusComponents()
	{
	    return new ArrayList<>(Collections.singletonList(this));
	}

	@Override 
	public void setData(Object data)
	{
	    // Only URL data is accepted; a String, null or any other type throws
	    // UnsupportedOperationException, and an IOException from loading the page is turned into
	    // that same exception type.
	    if (data instanceof URL)
		{
	    	try
			{
	    		this.setPage((URL)data);
			} 
	    	catch (IOException exception)
			{
				throw (new UnsupportedOperationException("Invalid URL: ManagedHTMLOutputArea.setData()"));
			}
		}
	    else
	    {
	    	throw (new UnsupportedOperationException("Unknown data format: ManagedHTMLOutputArea.setData()"));
	    }
	}

	@Override
	public JComponent getComponent()
	{ 
		return (this);
	}
	
   public SwingResourceProvider getResources()
   {
      return resources;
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
		return(null);
	}
	
	@Override
	public void transferData(List<Object> list)
	{
		return;
	}
	
    // The details and pageFormat arguments are ignored; the list always holds just the container
    // panel, so the output is one printable.
    public List<Printable> getPrintables(int details, PageFormat pageFormat) 
	{
    	List<Printable> list = new ArrayList<>();
    	list.add(containerPanel);
    	return list;
	}

    // The id is whatever setName last stored, normally the one passed to initUIElement.
    public String getID()
    {
    	return (this.getName());
    }
}
