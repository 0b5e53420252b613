package com.qualara.shared.custom_gui.ui_builder.pyspark;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

/**
 * 
 * A <code>ManagedBasePanel</code> is a JPanel which implements Printable in such a way that printing
 * is mapped to the paint(Graphics) method of the panel, so the panel content is printed on a single page.
 * 
 * Subclasses can extend the functionality of the paint(Graphics) method to change what is printed.
 * 
 */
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
public class ManagedBasePanel extends JPanel implements Printable
{

	/**
	 * Constructor: Creates a ManagedBasePanel.
	 * 
	 * @param layoutManager
	 *            the <code>LayoutManager</code> for the JPanel
	 */
	ManagedBasePanel(
		final LayoutManager layoutManager)
	{
		super(layoutManager);
	}

	@Override
	public int print(final Graphics graphics, final PageFormat pageFormat, final int pageIndex)
	{
		// Only page 0 exists, so the panel always prints as a single page.
		if (pageIndex != 0)
		{
			return NO_SUCH_PAGE;
		}
		else
		{
			final Graphics2D graphics2D = (Graphics2D) graphics;
			// Moves the origin to the top-left of the imageable area, so painting does not start
			// at the paper corner outside the printable margins.
			graphics2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			this.paint(graphics2D);
			return PAGE_EXISTS;
		}
	}
}
