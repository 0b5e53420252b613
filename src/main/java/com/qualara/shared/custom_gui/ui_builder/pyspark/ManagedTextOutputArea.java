/*
 * A read-only editor pane that shows text output inside a fixed 550x500 container panel, which is
 * what the host lays out and prints. setData accepts only Strings. The ID is the control id that
 * initUIElement stores as the component name, and the copy and transfer queries answer true
 * without any condition.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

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

@SuppressWarnings("serial")
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Common\r\n\r\n© Copyright Example Corp. 2012\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ManagedTextOutputArea extends JEditorPane implements ManagedUIElement, PrintableProvider {
	private ManagedBasePanel containerPanel;
	private SwingResourceProvider resources;

	public ManagedTextOutputArea() {
		JScrollPane scrollPaneTextArea = new JScrollPane(this);
		containerPanel = new ManagedBasePanel(new BorderLayout(1, 1));
		// Minimum and preferred size are equal, so the layout keeps the panel at 550x500 whenever
		// it honours either one.
		containerPanel.setMinimumSize(new Dimension(550, 500));
		containerPanel.setPreferredSize(new Dimension(550, 500));
		containerPanel.add(scrollPaneTextArea, BorderLayout.CENTER);
		// Text is set only through setData, because users cannot type into the pane.
		setEditable(false);
	}

	@Override
	public void initUIElement(String controlId, SwingResourceProvider resources) {
		setName(controlId);
		this.resources = resources;
	}

	@Override
	public JComponent getLayoutComponent() {
		return containerPanel;
	}

	@Override
	public List<JComponent> getFocusComponents() {
		// Returns a mutable single-element list; Collections.singletonList by itself could not be
		// changed by a caller.
		return new ArrayList<JComponent>(Collections.singletonList(this));
	}

	@Override
	public void setData(Object data) {
		// Any other type, null included, throws rather than clearing the text.
		if (data instanceof String) {
			setText(((String) data));
		} else {
			throw new UnsupportedOperationException("Unknown data format: ManagedTree.setData()");
		}
	}

	@Override
	public JComponent getComponent() {
		return this;
	}

	public SwingResourceProvider getResources() {
		return resources;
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
	public boolean canTransfer(List<Object> paramList) {
		return true;
	}

	@Override
	public List<Object> getTransferData(String paramString, boolean paramBoolean) {
		return null;
	}

	@Override
	public void transferData(List<Object> paramList) {
	}

	@Override
	public List<Printable> getPrintables(int paramInt, PageFormat paramPageFormat) {
		List<Printable> printables = new ArrayList<Printable>();
		// The whole container panel, scroll pane included, is the single Printable; the page index
		// and format are not used to pick content.
		printables.add(containerPanel);
		return printables;
	}
	
	@Override
	public String getID() {
		return getName();
	}
}
