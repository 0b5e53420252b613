/*
 * A read-only editor pane that puts itself inside a scroll pane, which a fixed-size container
 * panel holds. The container goes to layout and printing, while the pane itself goes out as the
 * component and the focus target. Text arrives only through setData, as a String.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.component.PrintableProvider;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * A simple read-only text output area, wrapped in a scrollable container panel.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Modeler Common\r\n\r\n" +
           "\u00a9 Copyright Example Corp. 2012\r\n\r\n" +
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
           "Schedule Contract with Example Corp.\r\n\r\n")
public class ManagedTextOutputArea extends JEditorPane implements ManagedUIElement, PrintableProvider
{
	// Used as the parent component of the viewer (holds the scroll pane)

	private ManagedBasePanel containerPanel;

	/**
	 * Set by initUIElement and returned by getResources, so it stays null until initUIElement has
	 * run.
	 */
	private SwingResourceProvider resources;

	public ManagedTextOutputArea()
	{
		// The pane is shown only through this scroll pane inside containerPanel, so callers must
		// lay out getLayoutComponent rather than the pane itself.
		JScrollPane scroll = new JScrollPane(this);
		containerPanel = new ManagedBasePanel(new BorderLayout(1, 1));
		// Minimum and preferred sizes are both 550 by 500, so the panel keeps that size unless its
		// parent layout overrides it.
		containerPanel.setMinimumSize(new Dimension(550, 500));
		containerPanel.setPreferredSize(new Dimension(550, 500));
		containerPanel.add(scroll, BorderLayout.CENTER);

		// With editing off, the text changes only through setText or setData.
		this.setEditable(false);
	}

	@Override
	public void initUIElement(String name, SwingResourceProvider resources)
	{
		// The name given here is also the value getID returns.
		this.setName(name);
		this.resources = resources;
	}

	@Override
	public JComponent getLayoutComponent()
	{
		// The container is returned instead of the pane, so the scroll pane is laid out with it.
		return containerPanel;
	}

	@Override
	public List<JComponent> getFocusComponents()
	{
		// Each call builds a new mutable list holding only this pane.
		return new ArrayList<JComponent>(Collections.singletonList(this));
	}

	@Override
	public void setData(Object data)
	{
		// A null or any non-String value fails the instanceof test and throws, so nothing except a
		// String ever replaces the text.
		if (data instanceof String)
		{
			this.setText((String) data);
		}
		else
		{
			throw new UnsupportedOperationException(
			    "Unknown data format: ManagedTree.setData()");
		}
	}

	@Override
	public JComponent getComponent()
	{
		return this;
	}

	@Override
	public SwingResourceProvider getResources()
	{
		return resources;
	}

	@Override
	public boolean isCopy()
	{
		return true;
	}

	@Override
	public boolean hasSelection()
	{
		return true;
	}

	@Override
	public boolean canTransfer(List<Object> data)
	{
		return true;
	}

	@Override
	public List<Object> getTransferData(String flavor, boolean cut)
	{
		return null;
	}

	@Override
	public void transferData(List<Object> data)
	{
	}

	@Override
	public List<Printable> getPrintables(int pageIndex, PageFormat format)
	{
		// The single outer panel is returned whatever page index or format is passed in.
		List<Printable> p = new ArrayList<Printable>();

		// We return the outer wrapper containing all the components
		p.add(containerPanel);

		return p;
	}

	@Override
	public String getID()
	{
		// This is the name given to initUIElement, or null before that call.
		return this.getName();
	}
}
