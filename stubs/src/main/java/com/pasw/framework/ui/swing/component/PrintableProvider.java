// Stand-in for the data-mining host's extension framework: a dialog element that can be printed.
package com.pasw.framework.ui.swing.component;

import com.pasw.framework.ui.swing.SwingResourceProvider;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

public interface PrintableProvider {
	List<Printable> getPrintables(int scope, PageFormat pageFormat);

	String getID();

	void setData(Object data);

	SwingResourceProvider getResources();
}
