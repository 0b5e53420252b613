package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.SyntaxDiagramDlg;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * One row per entry of mElements, in the same order, so a row index is also a list index. The four
 * columns are identifier, title, type and syntax (0 to 3), and the syntax column is edited through
 * a button editor.
 */
public class IdentifierTable extends JTable implements IButtonEditListener {

	private BuilderFrame mOwner;
	private Border mCellBorder = null;
	private TableCellRenderer mCellRenderer = new DefCellRenderer();
	private boolean mInLoadData;		//used to prevent multiple callbacks from occurring (e.g. setValueAt)
	private LinkedList <CanvasObject> mElements;
	private SyntaxDiagramDlg mSyntaxDlg;
	/**
	 * Only the identifier and name ordinals (0 and 1) match table columns. The type and syntax
	 * columns are addressed by the literal indexes 2 and 3.
	 */
	enum ColType {identifier,name,tip,mnemonic,hasSubGroup,isDefault,syntax,contentType,tableWidth,defaultValue,separatorType,quoted,quoteHandle,enableRule};
	

	/**
	 * Order matters: init creates the four view columns, loadRowData with a null element only sets
	 * the model to four columns and adds no row, and setupColumnWidths applies its widths only
	 * once four columns exist.
	 */
	public IdentifierTable(BuilderFrame dlg) {
		mOwner = dlg;
		mInLoadData = false;
		mElements = new LinkedList<CanvasObject>();
		init();
		loadRowData(null,-1);	
		setupColumnWidths();
	}

	//refresh the table to reflect changes made from outside the table
	private void refreshTable()
	{
		// Commit a pending edit first, so the open editor does not write into a row that is about
		// to be removed.
		if(isEditing())
			getCellEditor().stopCellEditing();
		
		int currentRow = getSelectedRow();	
		
		//rebuild all rows from the objects currently held by the table
		LinkedList <CanvasObject> theList = this.getAllCanvasObjects();
		// The copy is required: getAllCanvasObjects returns mElements itself, and removeAllObject
		// clears that list before the rows are re-added.
		Vector <CanvasObject> copyList = new Vector <CanvasObject>();
		
		for(CanvasObject x : theList)
			copyList.add(x);
		
		removeAllObject();
		
		for(CanvasObject x : copyList)
			addCanvasObject(x);

		// The selection is restored by index. The rebuild keeps the same objects in the same
		// order, so the index still points at the same object.
		if(currentRow >= 0)
			setRowSelectionInterval(currentRow, currentRow);
	}

	//add the object to the table (if it is not there already)
	public void addCanvasObject(CanvasObject canObject)
	{
		if(canObject == null)
			return;

		// Objects are matched by control id, so a second object with an existing id is ignored.
		// Every stored object must have a non-null id.
		for(int i = 0; i < mElements.size(); i++)
		{
			if(mElements.get(i).getControlId().equals(canObject.getControlId()))
				return;
		}

		// The new row index equals the list size before the add, which keeps row and list index
		// aligned.
		int newRow = mElements.size();

		mElements.add(canObject);

		loadRowData(canObject, newRow);
	}
	//remove the object from the table
	public void removeCanvasObject(CanvasObject canObject)
	{
		for(int i = 0; i < mElements.size(); i++)
		{
			CanvasObject x = mElements.get(i);
			// canObject must not be null. The row removed has the same index as the list entry,
			// because both are kept in one order.
			if(x.getControlId().equals(canObject.getControlId()))
			{
				mElements.remove(x);
				((DefaultTableModel) getModel()).removeRow(i);
				return;
			}
		}
	}

	public void removeCanvasObject(String ident)
	{
		for(int i = 0; i < mElements.size(); i++)
		{
			CanvasObject x = mElements.get(i);
			if(x.getControlId().equals(ident))
			{
				mElements.remove(x);
				((DefaultTableModel) getModel()).removeRow(i);
				return;
			}
		}

	}
	//remove all objects from the table
	public void removeAllObject()
	{
		//remove all the Canvas object from the table
		mElements.clear();
		// removeAll only drops child components, such as an active editor. The rows are cleared by
		// setRowCount(0).
		this.removeAll();
		((DefaultTableModel) getModel()).setRowCount(0);
	}

	//get a list of all objects currently in the table
	public LinkedList <CanvasObject> getAllCanvasObjects()
	{
		// This is the live backing list. Changing it directly puts it out of step with the table
		// rows.
		return mElements;
	}

	/**
	 * Returns true if any entry is a checkbox or a checkbox group, and false on an empty table.
	 */
	public boolean hasCheckbox()
	{	
		boolean bRet = false;
		for(int i = 0; i < mElements.size(); i++)
		{
			CanvasObject x = mElements.get(i);
			if((x instanceof CheckBoxObject) || (x instanceof CheckBoxGroupObject))
			{
				bRet = true;
				break;
			}
		}
		return bRet;
	}
	
	/**
	 * If all three strings are null, the object's row is only selected and scrolled to. Otherwise
	 * only the last non-null value, in the order ident, newControlId, title, is written.
	 */
	public void updateCanvasObject(CanvasObject object, String ident, String newControlId, String title)
	{
		if(object == null)
			return;

		String controlId = object.getControlId();
		
		//if editing the sub panel, only pick the one that is selected in the property view
		if(object instanceof SubDlgButtonObject)
		{
			// With no selected row, currentIdent stays empty and so matches no panel element.
			int currentRow = this.getSelectedRow();			
			String currentIdent = "";
			if(currentRow >= 0)
				currentIdent = mElements.get(currentRow).getControlId();
			SubDlgButtonObject subDlgButtonObj = (SubDlgButtonObject)object;
			
			SubDlgButtonDefinition subDlg = (SubDlgButtonDefinition)subDlgButtonObj.getCtrlDef();
			PanelDefinition subPanel = subDlg.getDialogDefinition().getCurrentPanel();
			boolean bFound = false;
			
			if(subPanel.getElementCount() > 0)
			{
				for(int i=0; i < subPanel.getElementCount(); i++)
				{
					if(currentIdent.equals(subPanel.getPanelElement(i).getControlId()))
					{
						bFound = true;
						break;
					}else if(subPanel.getPanelElement(i) instanceof PanelDefinition)
					{
						if(((PanelDefinition)subPanel.getPanelElement(i)).containsControl(currentIdent) == true)
						{
							bFound = true;
							break;
						}
					}
				}
				// If the selected control is not in the sub-dialog's current panel, the panel's
				// first element is used instead. An empty panel keeps the object's own id.
				if(!bFound) //select the first object if not in the current panel
					controlId = subPanel.getPanelElement(0).getControlId();
			}
		}
		
		int nIdx = -1;
		// There is no break, so the last match wins. addCanvasObject keeps ids unique, so at most
		// one row matches.
		for(int i = 0; i < mElements.size(); i++)
		{
			if(mElements.get(i).getControlId().equals(controlId))
			{
				nIdx = i;
			}
		}
		if(nIdx >= 0)
		{
			boolean bChanged = false;
			int col = -1;
			String val = "";
			
			//if no new values are passed in, scroll table to the ident without updating it
			if((ident == null) && (newControlId == null) && (title == null))	
			{
				setRowSelectionInterval(nIdx, nIdx);
				scrollRowToVisible(this, nIdx,0);
			}
			else
			{	//prepare table' cell to be updated with the corresponding fields with the values passed in
				if(ident != null)
				{
					bChanged = true;
					col = ColType.identifier.ordinal();
					val = ident;
				}
				if(newControlId != null)
				{
					bChanged = true;
					col = ColType.name.ordinal();
					val = newControlId;
				}
				if(title != null)
				{
					bChanged = true;
					col = 3;	//syntax column
					val = title;
				}
			}
			if(bChanged)
			{
				// The flag stops the setValueAt override from writing the value back to the canvas
				// object. refreshTable then reloads every row from the objects.
				mInLoadData = true;	//ignore any setValueAt callbacks as a result setValueAt calls below
				setValueAt(val,nIdx,col);
				refreshTable();
				mInLoadData = false;
			}							
		}
	}
	
	//scroll to the selected row within viewable area
	public static void scrollRowToVisible(JTable table, int row, int col) {
		// Does nothing unless the table sits directly in a viewport, as it does inside a
		// JScrollPane.
		if (!(table.getParent() instanceof JViewport)) {
			return;
		}
		JViewport viewport = (JViewport) table.getParent();
		Rectangle rect = table.getCellRect(row, col, true);

		Point pt = viewport.getViewPosition();

		rect.setLocation(rect.x - pt.x, rect.y - pt.y); // shift origin

		viewport.scrollRectToVisible(rect);
	}
	public TableCellRenderer getCellRenderer(int row, int column) {
		// getDefaultRenderer is overridden, so every column gets mCellRenderer. DefCellRenderer
		// then sets the background again for each cell.
		TableCellRenderer retVal = getDefaultRenderer(getColumnClass(column));
		if (retVal instanceof JComponent) {
			((JComponent)retVal).setBackground(Color.white);
			
			if (mCellBorder == null) {
				mCellBorder = BorderFactory.createEmptyBorder(1,3,1,3);			}
			((JComponent)retVal).setBorder(mCellBorder);
		}
		return retVal;
	}
	public TableCellEditor getCellEditor(int row, int column) {
		return super.getCellEditor(row, column);
	}
	//  all columns share the same renderer
	public TableCellRenderer getDefaultRenderer(Class <?> columnClass) {
		return mCellRenderer;
	}

	/**
	 * Overriding to check if editing is allowed for a given cell.
	 */
	public boolean isCellEditable(int rIdx, int cIdx) {
		if (!super.isCellEditable(rIdx, cIdx))
			return false;

		//only the title and syntax columns are editable
		if (cIdx != 1 && cIdx != 3) 
			return false;

		return true;
	}

	public boolean editCellAt(int rIdx,int cIdx, EventObject e) {

		boolean retVal = super.editCellAt(rIdx, cIdx, e);
		if (retVal) {

			Component ctrl = getEditorComponent();
			if (ctrl instanceof JTextField) {

				final JTextField txt = (JTextField)ctrl;
					txt.selectAll();
					if (e instanceof MouseEvent) {
						// Must call "selectAll" on the cell editor in an invokeLater, or it will get unselected...
						int nCount = ((MouseEvent)e).getClickCount();
						// A multi-click would undo the selectAll above, so it is repeated after
						// the event has been handled.
						if (nCount > 1) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									txt.selectAll();
								}
							});
						}
					}
			}
		}

		return retVal;
	}

	public void setValueAt(Object aValue, int row, int column) {
		// Only user edits of column 1 or 3 reach the canvas object. The model value is stored in
		// every case, including during loads.
		if (!mInLoadData) {
			//  Pass user edits on to the canvas object

			if (aValue != null) {
				if (column == ColType.name.ordinal()) {
					//update the title in canvas		
					setControlTitle(row, aValue.toString());
				}
				else if (column == 3 && !aValue.toString().equals(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"))){
					//update the syntax in canvas		
					setControlSyntax(row, aValue.toString());
				}
			}
		}
		super.setValueAt(aValue, row, column);
	}

	/**
	 * lKey is the row index of the syntax cell whose button was pressed.
	 */
	public void buttonPressed(long lKey, final int nBtn) {

		mInLoadData = true;	//ignore any setValueAt callbacks as a result of setControlXXXX calls below 
			
		final int finalRowIndex = (int)lKey;
		//get the syntax of checkbox's checked value to show in the Syntax Diagram Dialog
		String syntax = getControlSyntax(finalRowIndex);

		ArrayList<String> symbolList = new ArrayList<String>();
		// "ThisValue" is the only symbol offered in the diagram dialog.
		String temp = "ThisValue";
		symbolList.add(temp);

		//Stats edits control syntax, other applications edit script
		String helpText = "IDS_CONTROL_SYNTAX_DESC";
		String diagTitle = "";
		
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
			diagTitle = BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_PROPERTY");
		else
		{
			helpText = "IDS_CONTROL_SCRIPT_DESC";
			diagTitle = BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_PROPERTY");
		}
				
		mSyntaxDlg = new SyntaxDiagramDlg(mOwner, diagTitle, syntax, symbolList, mOwner.getSyntaxCommand(),
			helpText, 
			new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {

				// The syntax is written to the object as soon as the dialog reports a change,
				// before the dialog is closed.
				public void syntaxModifiedNotification() {
					String newSyntax = mSyntaxDlg.getSyntax();
					setNewSyntax(finalRowIndex, newSyntax);
					mOwner.setModified(true);
				}											
				public void showHelp() {
					BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
				}
				public boolean showInvalidSyntaxWarning() {
					int retVal = BuilderAlertPane.showConfirmDialog(mSyntaxDlg, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
							BuilderUtil.getInstance().getAppVersionString(),
							BuilderAlertPane.OptionType.YES_NO_OPTION);
					return (retVal == 2);
				}
			});
		
		mSyntaxDlg.setVisible(true);
		// The result is read right after setVisible, so the dialog has to block until it closes.
		if (mSyntaxDlg.getModalResult()) {
			//fire selection change to the property view only when changes were made in the Syntax Diagram Dlg
			//set the syntax type to the selected object
			mOwner.getCanvas().fireSelectionChange(mElements.get(finalRowIndex));
			mOwner.setModified(true);
			refreshTable();
		}
		mInLoadData = false;
	}
	
	/**
	 * A checkbox keeps its syntax as the checked syntax, and a group keeps it on its controller
	 * checkbox. This dispatch must match getControlSyntax and loadRowData.
	 */
	private void setNewSyntax(int finalRowIndex, String newSyntax)
	{
		if(mElements.get(finalRowIndex) instanceof CheckBoxObject)
		{	//set the checked syntax for the selected object
			((CheckBoxDefinition)mElements.get(finalRowIndex).getCtrlDef()).setCheckedSyntax(newSyntax);
		}else if(mElements.get(finalRowIndex) instanceof CheckBoxGroupObject)
		{	//set the checked syntax of the controller checkbox 
			((CheckBoxGroupDefinition)mElements.get(finalRowIndex).getCtrlDef()).getControllerCheckBox().setCheckedSyntax(newSyntax);
		}else //set the selected object's syntax for everything except checkbox
			mElements.get(finalRowIndex).setControlSyntax(newSyntax);
	}
	
	private String getControlSyntax(int index)
	{
		String syntax = "";
		if(mElements.get(index) instanceof CheckBoxObject)
		{
			syntax = ((CheckBoxDefinition)mElements.get(index).getCtrlDef()).getCheckedSyntax();
		}else if(mElements.get(index) instanceof CheckBoxGroupObject)
		{
			CheckBoxGroupDefinition checkBoxGroupDef = (CheckBoxGroupDefinition)mElements.get(index).getCtrlDef();
			syntax = checkBoxGroupDef.getControllerCheckBox().getCheckedSyntax();
		}else //get the selected object's syntax for everything except checkbox
			syntax = mElements.get(index).getControlSyntax();				
		return syntax;
	}
	
	private void setControlTitle(int row, String title) {
		//update the selected control's title,
		//fire the selection change for the active canvas element
		//and mark the file as modified
		if(row >= 0 && row < mElements.size() )
		{
			mElements.get(row).setControlTitle(title);
			mOwner.getCanvas().fireSelectionChange(mElements.get(row));
			mOwner.setModified(true);
		}
	}

	private void setControlSyntax(int row, String syntax) {
			//update the selected control's syntax, fire the 
			//selection change for the active canvas element, and mark the file
			//as modified
		if(row >= 0 && row < mElements.size() )
		{
			setNewSyntax(row, syntax);
			mOwner.getCanvas().fireSelectionChange(mElements.get(row));
			mOwner.setModified(true);
		}
	}

	public void setEnabled(boolean bEnabled) {
		getTableHeader().setForeground(bEnabled ? Color.black : Color.darkGray);
		super.setEnabled(bEnabled);
	}

	
	/**
	 * Commits any edit in progress before the columns are laid out again.
	 */
	public void columnMarginChanged(ChangeEvent e) {
		if (isEditing())
			getCellEditor().stopCellEditing();
		super.columnMarginChanged(e);
	}

	//
	//  Implementation
	//

	private void init() {

		int col_index = 0;
		
		setAutoscrolls(true);
		setBackground(new Color(0xdddddd));
		getTableHeader().setResizingAllowed(true);
		getTableHeader().setReorderingAllowed(false);

		// Off, so that model.setColumnCount in loadRowData does not replace these columns and the
		// syntax cell editor.
		setAutoCreateColumnsFromModel(false);

		setRowHeight(getRowHeight() + 2);
		TableColumn col;

		// Model indexes 0 to 3 are assigned in order. The literal column numbers used elsewhere
		// depend on this order.
		col = new TableColumn(col_index++);
		col.setHeaderValue(BuilderResUtil.getString("IDS_IDENTIFIER"));
		addColumn(col);

		col = new TableColumn(col_index++);
		col.setHeaderValue(BuilderResUtil.getString("IDS_TITLE"));
		addColumn(col);
		
		col = new TableColumn(col_index++);
		col.setHeaderValue(BuilderResUtil.getString("IDS_TYPE"));
		addColumn(col);

		col = new TableColumn(col_index++);
		col.setHeaderValue(BuilderResUtil.getString("IDS_SYNTAX"));
		addColumn(col);

		// col is the syntax column at this point. Its button sends buttonPressed to this table.
		ButtonEditCtrl btnEditCtrl = new ButtonEditCtrl(3);
		btnEditCtrl.setFont( getFont().deriveFont(Font.ITALIC) );
		btnEditCtrl.setReadOnlyEdit(false);
		btnEditCtrl.addButtonListener(this);
		col.setCellEditor(btnEditCtrl);

		// setupColumnWidths replaces this width after construction.
		col.setPreferredWidth(100);

		setDefaultRenderer(String.class,mCellRenderer);
	}

	private void setupColumnWidths() {

		// These are fractions of the viewport width and add up to 1. With JTable's default
		// 450-pixel width they give 67, 78, 78 and 225 pixels.
		double[] colWidths = {0.15, 0.175, 0.175, .5};//last column is Syntax

		TableColumnModel cm = getColumnModel();

		if (colWidths != null && cm.getColumnCount() == colWidths.length) {
			int curWidth = (int)getPreferredScrollableViewportSize().getWidth();
			int theCol = 0;
			for (double aWidth : colWidths)
				cm.getColumn(theCol++).setPreferredWidth((int)(curWidth * aWidth));
		}
	}

	/**
	 * Appends one row at the end, so row must equal the current row count. The syntax must not be
	 * null, and an empty syntax is shown as the select-to-edit prompt.
	 */
	private void loadRowData(CanvasObject element, int row) {
		mInLoadData = true;	//ignore any setValueAt callbacks as a result of setControlXXXX calls below 

		DefaultTableModel model = (DefaultTableModel) getModel();
		int colCount = 4;
		// Resetting the count on every call keeps the model at the four columns that init created.
		model.setColumnCount(colCount);

		int rCount = model.getRowCount();

		if (element != null) {
			model.setRowCount(++rCount);

			String identifier = element.getControlId();
			String name = element.getControlTitle();
			String type = element.getCanvasType();				
			String syntax = element.getControlSyntax();
			if(element instanceof CheckBoxObject)
			{
				syntax = ((CheckBoxDefinition)element.getCtrlDef()).getCheckedSyntax();			
			}else if(element instanceof CheckBoxGroupObject){
				CheckBoxGroupDefinition checkBoxGroupDef = (CheckBoxGroupDefinition)element.getCtrlDef();
				syntax = checkBoxGroupDef.getControllerCheckBox().getCheckedSyntax();
			}
			if(syntax.length() == 0){
				syntax = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
			}

			setValueAt(identifier, row, ColType.identifier.ordinal());
			setValueAt(name, row, ColType.name.ordinal());
			setValueAt(type, row, 2);
			setValueAt(syntax, row, 3);

			mInLoadData = false;
		}
	}

	/**
	 * A selected but unfocused cell is light gray. An unselected cell is white, or light gray when
	 * the table is disabled. Cells that cannot be edited get dark gray text.
	 */
	class DefCellRenderer extends DefaultTableCellRenderer {
		Border mBorder = null;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean bIsSelected, boolean bHasFocus, int iRow, int iColumn) {

			Component retVal = super.getTableCellRendererComponent(table, value, bIsSelected, bHasFocus, iRow, iColumn);

			boolean bEditable = table.isEnabled() && table.isCellEditable(iRow, iColumn);
			// Forcing the selected colours to be the colours used when losing focus
			if (bIsSelected && !bHasFocus) {
				setBackground(Color.lightGray);
			} else if (bIsSelected && bHasFocus) {
				// keep the default selection background
			} else {
				setBackground(table.isEnabled() ? Color.white : Color.lightGray);
			}

			setForeground(bEditable ? Color.black : Color.darkGray);
			if (retVal instanceof JComponent) {
				if (mBorder == null) {
					mBorder = BorderFactory.createEmptyBorder(1,3,1,3);
				}
				((JComponent)retVal).setBorder(mBorder);
			}
			
			
			return retVal;
		}
	}

}
