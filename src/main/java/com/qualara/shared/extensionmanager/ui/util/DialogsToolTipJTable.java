package com.qualara.shared.extensionmanager.ui.util;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Table whose cells show their text as a tooltip, with a helper to size a column to its content.
 */
@SuppressWarnings("serial")
public class DialogsToolTipJTable extends JTable {

	public DialogsToolTipJTable(TableModel model) {
		super(model);
	}

	/**
	 * Sets the preferred width of a column to its widest cell or header plus extra pixels.
	 */
	public void fitColumnToWidestEntry(int column, int extraWidth) {
		TableColumn tableColumn = getColumnModel().getColumn(column);
		TableCellRenderer headerRenderer = getTableHeader().getDefaultRenderer();
		int width = headerRenderer.getTableCellRendererComponent(this, tableColumn.getHeaderValue(), false, false, -1, column)
				.getPreferredSize().width;
		for (int row = 0; row < getRowCount(); row++) {
			Component cell = prepareRenderer(getCellRenderer(row, column), row, column);
			width = Math.max(width, cell.getPreferredSize().width);
		}
		tableColumn.setPreferredWidth(width + extraWidth);
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		int row = rowAtPoint(event.getPoint());
		int column = columnAtPoint(event.getPoint());
		if (row < 0 || column < 0) {
			return null;
		}
		Object value = getValueAt(row, column);
		return (null == value || value.toString().isEmpty()) ? null : value.toString();
	}
}
