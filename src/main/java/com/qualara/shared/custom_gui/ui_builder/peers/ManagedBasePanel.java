package com.qualara.shared.custom_gui.ui_builder.peers;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

/**
 * BasePanel
 * 
 * Common properties of a managed panel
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
public class ManagedBasePanel extends JPanel implements Printable
{
 	/**
     * Constructor
     */
    ManagedBasePanel(LayoutManager layoutManager)
    {
    	super(layoutManager);    	
    }
    
	// Renders the whole panel onto a single page; anything beyond the imageable area is clipped
	// rather than carried onto further pages.
	@Override
	public int print(Graphics g, PageFormat pageFormat, int page)
	{
		// Only page index 0 exists, so the print system stops asking for pages after the first.
		if (page != 0)
		{
			return (Printable.NO_SUCH_PAGE);
		}
		
		// The translate call below needs Graphics2D; the print system passes a Graphics2D for
		// Printable rendering.
		Graphics2D graphics2D = (Graphics2D)g;

	    // top left point of the imageable area of the page
	    double x = pageFormat.getImageableX();
	    double y = pageFormat.getImageableY();

	    // move the rendering accordingly  
	    graphics2D.translate(x, y);

	    // perform the rendering
	    paint(graphics2D);
	    
	    // Returning PAGE_EXISTS tells the printer job that page 0 was rendered and should be
	    // output.
	    return (Printable.PAGE_EXISTS);
	}
}
