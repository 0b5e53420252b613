package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Color-coded table for the error panel.
 */

public class ErrorInfoTable extends JTable
{
    /**
     * Column indices follow the order of colNames in init(). Loops run from COLUMN_LINE to
     * COLUMN_INFO, so the three values must stay contiguous from 0.
     */
    final static int COLUMN_LINE = 0;
    final static int COLUMN_COMMAND = 1;
    final static int COLUMN_INFO = 2;
    
    /**
     * Rows 0 to 49 hold errors and row 50 holds the overflow warning, so the table never holds
     * more than 51 rows.
     */
    private final static int MAX_ERROR_NUM = 50;

    /**
     * One owner is shared by all tables. Its lostOwnership does nothing, so no cleanup follows
     * when another program takes the clipboard.
     */
    protected static ClipboardOwner mClipboardOwner = new MyClipboardOwner();
       
    ErrorInfoTable()
    {
        init();
    }

    /** Handle the TABLE selection when TABLE gaining focus.
    */
    void doSelectionInTable() {
        int rowCount = getModel().getRowCount();

        // There are error(s) in error table.
        if (rowCount > 0) 
        {
            // If no selection then select the first row.
            if ( getSelectedRows().length == 0 )
                setRowSelectionInterval(0,0);

            // Gain focus.
            requestFocusInWindow();
        }
    }

    void clearAll()
    {
        DefaultTableModel model = (DefaultTableModel)getModel();
        // Removes from the last row down so each index is still valid when it is reached.
        for (int ii = model.getRowCount() - 1; ii >= 0; ii--)
            model.removeRow(ii);
    }

    void addErrorRow(ErrorInfo errorInfo)
    {
        DefaultTableModel model = (DefaultTableModel) getModel();
        // The warning row is already present, so later errors are dropped.
        if (model.getRowCount() > MAX_ERROR_NUM)
            return;
        else if (model.getRowCount() == MAX_ERROR_NUM)
        {
            // The 51st call stores the warning in place of its own errorInfo, which is not read
            // here.
            String warnMsg = SyntaxEditorResUtil.getString("IDS_ERRORPANE_EXCEED_WARN");
            model.addRow (new Object[] { "-", "-", warnMsg });
        }
        else
        {
            model.addRow (new Object[] { errorInfo.getLineNumber(), 
                        errorInfo.getCommand(),
                        errorInfo.getInformation() });
        }
    }

    /** Gets selected rows content and returns it as a String.
    */
    String getSelectedString() {
        // Each value is followed by a space, and rows are joined by newlines with none after the
        // last. For example, two rows give "3 GET msg \n7 SAVE msg ". An empty selection gives "".
        int []rows = getSelectedRows();
        DefaultTableModel model = (DefaultTableModel)getModel();
        StringBuffer buf = new StringBuffer();

        for (int ii = 0; ii < rows.length; ii ++) {
            int rr = rows[ii];
            for (int c = COLUMN_LINE; c <= COLUMN_INFO; c ++) {
                // Append value and trailing space.
                buf.append(model.getValueAt(rr,c).toString()).append(" ");
            }
            if (ii < rows.length - 1) {
                buf.append('\n');
            }
        }

        return buf.toString();
    }

    /** Adds copy menu item to the popup menu.
    */
    void addCopyMenuItem(String copyMenuItem) {
        // Remove old copy menu item.
        if (mCopyItem != null) {
            mPopupMenu.remove(mCopyItem);
        }

        // Calling again replaces the earlier item, so the menu never holds two. The item starts
        // disabled, and checkPopup() sets its state each time the menu opens. This method and
        // addClearMenuItem() must both run before the first popup trigger, since checkPopup() uses
        // both items.
        mCopyItem = new JMenuItem(copyMenuItem);
        mCopyItem.addActionListener(new CopyAction());
        mCopyItem.setEnabled(false);
        mCopyItem.setHorizontalTextPosition(JMenuItem.RIGHT);

        mPopupMenu.add(mCopyItem);
    }

    /** Adds clear menu item to the popup menu.
     */
    void addClearMenuItem(String clearMenuItem)
    {
        // Remove old clear menu item.
        if (mClearItem != null)
            mPopupMenu.remove(mClearItem);

        mClearItem = new JMenuItem(clearMenuItem);
        mClearItem.addActionListener(new ClearAction());
        mClearItem.setEnabled(false);
        mClearItem.setHorizontalTextPosition(JMenuItem.RIGHT);

        mPopupMenu.add(mClearItem);
    }

    /** Initializes the table model and set the column names.
    */
    private void init() {
        String []colNames = { 
            SyntaxEditorResUtil.getString("IDS_ERRORPANE_LINE"), 
            SyntaxEditorResUtil.getString("IDS_ERRORPANE_COMMAND"), 
            SyntaxEditorResUtil.getString("IDS_ERRORPANE_INFO") };

        // A null set makes the table inherit traversal keys from its ancestors, so the usual keys
        // move focus out of the table instead of between cells.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        // Every cell is read-only, so double-clicking a row never starts an editor.
        setModel(new DefaultTableModel(null, colNames) {
                @Override
				public boolean isCellEditable(int rowIndex, int mColIndex) {
                    return false;
                }
            });
        // Adjust the column header
        JLabel label = (JLabel)getTableHeader().getDefaultRenderer();
        label.setHorizontalAlignment(JLabel.LEFT);

        // Adjust the table style.
        // Set row selection
        setCellSelectionEnabled(false);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setRowSelectionAllowed(true);

        setShowGrid (false);

        getSelectionModel().addListSelectionListener(this);

        // Must follow setModel(), because the columns it looks up are created from the model's
        // column names.
        setupColWidthAndCellRenderer();

        // Add mouse listener to support right-click menu (Copy, clear all)
        addMouseListener( new MousePopupListener() );
    }

    /** Sets the column width and renderer.
     */
    private void setupColWidthAndCellRenderer() {
        // The line column is fixed at 50 px and the command column is at least 100. The info
        // column prefers 700 and stays between 500 and 750.
        int basicWidth = 50;
        for (int ii = COLUMN_LINE; ii <= COLUMN_INFO; ii++) {
            TableColumn col = getColumnModel().getColumn(ii);
            // All columns uses HeaderRenderer.
            col.setHeaderRenderer(new HeaderRenderer());

            if (ii == COLUMN_LINE) {
                getColumnModel().getColumn(ii).setPreferredWidth(basicWidth);
                getColumnModel().getColumn(ii).setMaxWidth(basicWidth);
                getColumnModel().getColumn(ii).setMinWidth(basicWidth);
                col.setCellRenderer(new NormalCellRenderer());
            }
            else if (ii == COLUMN_COMMAND) {
                getColumnModel().getColumn(ii).setPreferredWidth(2 * basicWidth);
                getColumnModel().getColumn(ii).setMinWidth(2 * basicWidth);
                col.setCellRenderer(new NormalCellRenderer());
            }
            else {
                getColumnModel().getColumn(ii).setPreferredWidth(14 * basicWidth);
                getColumnModel().getColumn(ii).setMaxWidth(15 * basicWidth);
                getColumnModel().getColumn(ii).setMinWidth(10 * basicWidth);
                col.setCellRenderer(new InfoCellRenderer());
            }
        }
    }
    
    /** Copies the selected content to the clipboard.
     */
    public void copyToClipboard() {
        String text = getSelectedString();

        // Get the shared clipboard.
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        if ((clipboard != null) && (text != null)) {
            clipboard.setContents(new StringSelection(text), mClipboardOwner);
        }
    }

    /**
     * Selects and scrolls to the next error.
     */
    public void gotoNextError()
    {
        int rowCount = getRowCount();
        if (rowCount == 0)
            return; // No rows to select.

        // getSelectedRow() gives the lowest selected row. With rows 2 and 5 selected, the next
        // error is row 3.
        int lastSelectedRow = getSelectedRow();
        int nextSelectRow;
        
        if (lastSelectedRow == -1 || lastSelectedRow == rowCount - 1)
        {
            // There's no current selection or the last
            // row is selected:
            // Cycle around and select the first row.
            nextSelectRow = 0;
        }
        else
        {
            // Select the next row.
            nextSelectRow = lastSelectedRow + 1;
        }

        // Replaces any multi-row selection with the single target row.
        setRowSelectionInterval(nextSelectRow, nextSelectRow);
        // Scroll to show the newly selected error.
        scrollRectToVisible(getCellRect(nextSelectRow, 0, true));

        // Give the table focus.
        requestFocusInWindow();
    }

    /**
     * Selects and scrolls to the previous error.
     */
    public void gotoPreviousError()
    {
        int rowCount = getRowCount();
        if (rowCount == 0)
            return; // No rows to select.

        // With rows 2 and 5 selected this moves to row 1. From row 0 it wraps to the last row.
        int lastSelectedRow = getSelectedRow();
        int nextSelectRow;

        if (lastSelectedRow == -1 || lastSelectedRow == 0)
        {
            // There's no current selection or the first row
            // is selected:
            // Cycle around and select the last row.
            nextSelectRow = rowCount - 1;
        }
        else

        {
            // Select the previous row.
            nextSelectRow = lastSelectedRow - 1;
        }
        setRowSelectionInterval(nextSelectRow, nextSelectRow);
        // Scroll to show the newly selected error.
        scrollRectToVisible(getCellRect(nextSelectRow, 0, true));

        // Give the table focus.
        requestFocusInWindow();
    }

    // POPUP MENU SUPPORT.
    private JPopupMenu mPopupMenu = new JPopupMenu();
    private JMenuItem mCopyItem;
    private JMenuItem mClearItem;

    // LISTENERS.
    class CopyAction extends AbstractAction
    {
        @Override
		public void actionPerformed(ActionEvent e)
        {
            copyToClipboard();
        }
    }

    class ClearAction extends AbstractAction
    {
        @Override
		public void actionPerformed(ActionEvent e)
        {
            clearAll();
        }
    }

    class MousePopupListener extends MouseAdapter
    {
        @Override
		public void mousePressed(MouseEvent e)
        {
            checkPopup(e);
        }

        @Override
		public void mouseClicked(MouseEvent e)
        {
            checkPopup(e);
        }

        @Override
		public void mouseReleased(MouseEvent e)
        {
            checkPopup(e);
        }

        private void checkPopup(MouseEvent e)
        {
            // Which of press, release or click is the popup trigger differs by platform, so all
            // three events are checked.
            if (e.isPopupTrigger())
            {
                // Recomputed on every opening, because rows and selection change between openings.
                mCopyItem.setEnabled(getSelectedRows().length > 0);
                mClearItem.setEnabled(getRowCount() > 0);
                mPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    static class MyClipboardOwner implements ClipboardOwner
    {
        @Override
        public void lostOwnership(Clipboard clip, Transferable trans)
        {
        }
    }

    /**
     * Customized renderer for the column headers.
     */
    private static class HeaderRenderer extends JLabel implements TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // A null value keeps the text from the previous call. Each column has its own
            // HeaderRenderer.
            if (null != value) {
                setText(value.toString());
            }
            setOpaque(true);

            // The look and feel is matched by class name, so FlatLaf is not needed at compile
            // time. Its dark theme gets a gray header and every other look and feel gets white.
            if(UIManager.getLookAndFeel().getClass().getCanonicalName().equals("com.formdev.flatlaf.FlatDarkLaf")) {
				this.setBackground(new Color(0x77, 0x77, 0x77));
			} else {
				setBackground(Color.white);
			}
			
            setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
            return this; 
        }
    }


    /**
     * Customized renderer for the line and command cells, with alternating row colors.
     */
    private static class NormalCellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (null == table) {
                return this;
            }
            // super sets text, font and default colors. The background set afterwards overrides
            // its choice.
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);            
            if (isSelected) {
                super.setBackground(table.getSelectionBackground());
            } 
            else 
            {
            	// Even rows, including the first, take the lighter color of each pair.
            	if(UIManager.getLookAndFeel().getClass().getCanonicalName().equals("com.formdev.flatlaf.FlatDarkLaf"))
            	{
            		super.setBackground(row % 2 == 0? new Color(0x77, 0x77, 0x77) : Color.DARK_GRAY);
            	} 
            	else
            	{
					super.setBackground(row % 2 == 0? Color.LIGHT_GRAY: Color.white);
				}
            }
            // Widens the command column's minimum to fit the widest text rendered so far. It only
            // grows, and clearAll() does not reset it.
            if (column == COLUMN_COMMAND && 
                table.getColumnModel().getColumn(column).getWidth() < getPreferredSize().width) {
                table.getColumnModel().getColumn(column).setMinWidth(getPreferredSize().width);
            }
            return c;
        }

    }

    /**
     * Customized word-wrapping renderer for the information cells.
     */
    private static class InfoCellRenderer extends JTextArea implements TableCellRenderer {
        InfoCellRenderer() {
            // Word wrapping lets long messages span several lines within the info column.
            setLineWrap(true);
            setWrapStyleWord(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (null == table) {
                return this;
            }
            // Get the strings
            if (null != value) {
                // After the text is set, the width is fixed to the column before the preferred
                // height is read again, since a wrapping text area's height depends on its width.
                // The row height changes only when it differs, because each change relays out and
                // repaints the table, which calls this renderer again.
                setText(value.toString());
            } else {
                return this;
            }

            // size to column width and height from the text
            setSize(table.getColumnModel().getColumn(column).getWidth(),
                    getPreferredSize().height);

            // adjust the table row size depending on the information cell size.
            if (table.getRowHeight(row) != getPreferredSize().height)
                table.setRowHeight(row, getPreferredSize().height);

            // Update color for selection
            if (isSelected) {
                setBackground(table.getSelectionBackground());
            } else {                
                // Uses the same alternating rule as the line and command cells.
                if(UIManager.getLookAndFeel().getClass().getCanonicalName().equals("com.formdev.flatlaf.FlatDarkLaf"))
            	{
            		this.setBackground(row % 2 == 0? new Color(0x77, 0x77, 0x77) : Color.DARK_GRAY);
            	} 
            	else
            	{
					setBackground(row % 2 == 0? Color.LIGHT_GRAY: Color.white);
				}
            }
            
            return this;
        }
    }
}
