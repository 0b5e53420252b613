/*
 * Edits the item list of one canvas control in a Swing table: the radio buttons of a radio group,
 * the entries of a combo or list box, or the columns of a table control. init builds the visible
 * columns for that kind of object, and columnIndex maps each logical ColType to its model column.
 * loadData fills the rows from the control's definition while mInLoadData holds back validation.
 * User edits pass through setValueAt, which validates the input, keeps a blank row at the bottom,
 * removes emptied rows and keeps a single default. saveData writes the rows back into the
 * definition, and the up/down buttons reorder rows in the model.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.SyntaxDiagramDlg;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.StringTextField;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel.LimitedPlainDocument;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel.MnemonicEditor;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableColItem.ColContentType;
import com.qualara.uitools.ui_builder.definition.TableDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Listens to its own move buttons through ActionListener and to the button cells of the
 * enable-rule and syntax columns through IButtonEditListener.
 */
public class ItemListTable extends JTable implements IButtonEditListener, ActionListener
{
	
	/**
	 * Frame that supplies the canvas, the dialog definition, the compatibility-mode flag and the
	 * parent window for warnings and dialogs.
	 */
	private BuilderFrame mOwner;
	/**
	 * Control whose items are edited; its class picks the column layout in init, columnIndex and
	 * loadData, and only radio groups, combo boxes, list boxes and table controls are mapped.
	 */
	private CanvasObject mCanvasObject;
	/**
	 * Empty border shared by every cell, created on first use in getCellRenderer.
	 */
	private Border mCellBorder = null;
	/**
	 * True only while loadData fills the model; setValueAt then stores values without identifier,
	 * default-value or width checks and skips handleRadioItemSyntaxDefaults and
	 * addOneRowForTableControl.
	 */
	private boolean mInLoadData;
	private JButton mUpButton;
	private JButton mDownButton;
	/**
	 * References to a table control's column items as they were when this table was built, before
	 * loadData appends its new blank item; null for other controls.
	 */
	private Vector<TableColItem> mOrigColumns;
	/**
	 * Held in a field so the dialog callback can read the edited syntax back from it.
	 */
	private SyntaxDiagramDlg mSyntaxDlg;
	/**
	 * Localized content-type labels, built in loadData for table controls only; position 0 is
	 * Real, 1 Integer, 2 String and 3 Variable name, the order that getTableContentType,
	 * getContentStrValue and updateDefaultValueEditor rely on.
	 */
	private String[] mContentString;
	/**
	 * Separator labels in the order comma, blank, plus; saveData matches a cell against them by
	 * position.
	 */
	private String[] mTypeString;
	/**
	 * Label for false at position 0 and for true at position 1.
	 */
	private String[] mQuote;
	/**
	 * Quote-handling labels; for AppType.STATS the order is Syntax, Python, R, None, otherwise
	 * Python, R, None, and getQuoteHandleString and saveData index them the same way.
	 */
	private String[] mQuoteHandle;
	/**
	 * Logical columns; columnIndex turns each into a model index for the current control, and a
	 * kind the layout lacks yields 0.
	 */
	enum ColType{identifier, name, tip, mnemonic, hasSubGroup, isDefault, syntax, contentType,
				 tableWidth, defaultValue, separatorType, quoted, quoteHandle, enableRule};
	
	/**
	 * One renderer instance shared by all columns through getDefaultRenderer.
	 */
	private TableCellRenderer mCellRenderer = new DefCellRenderer();
	
	// icons for the move up/down buttons
	static ImageIcon sUpImage;
	/**
	 * Loaded once in init and then shared by every instance of the table.
	 */
	static ImageIcon sDownImage;

	/**
	 * init needs mOwner and mCanvasObject to build the columns. saveOrig runs before loadData
	 * because loadData can append a new column item to a table control's definition. The move
	 * buttons exist only after init, so the button state is set last.
	 */
	public ItemListTable(BuilderFrame owner, CanvasObject object)
	{
		mOwner = owner;
		mCanvasObject = object;
		mInLoadData = false;

		init();
		saveOrig(object);
		loadData();
		
		enableUpDownButton(-1);
	}
	
	public CanvasObject getCanvasObject()
	{
		return mCanvasObject;
	}
	
	/**
	 * Every column resolves to mCellRenderer through getDefaultRenderer; before it is returned it
	 * gets a white background and an empty border one pixel high and three wide, and
	 * DefCellRenderer may recolor it per cell afterwards.
	 */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		TableCellRenderer cellRender = getDefaultRenderer(getColumnClass(column));
		
        if (cellRender instanceof JComponent)
        {
        	((JComponent)cellRender).setBackground(Color.white);
        	
        	if (mCellBorder == null)
        		mCellBorder = BorderFactory.createEmptyBorder(1, 3, 1, 3);
        	((JComponent)cellRender).setBorder(mCellBorder);
        }
        return cellRender;
	}

	/**
	 * For a radio group's mnemonic column the MnemonicEditor is first given the cell's current
	 * text, or an empty string for null, through getTableCellEditorComponent; every other editor
	 * is returned as JTable found it.
	 */
	@Override
	public TableCellEditor getCellEditor(int row, int column)
	{
		TableCellEditor editor = super.getCellEditor(row, column);
		
		int mnCol = mCanvasObject instanceof RadioGroupObject ? columnIndex(ColType.mnemonic) : -1;
		if (column == mnCol && editor instanceof MnemonicEditor)
		{
			Object value = getValueAt(row, column);
			editor.getTableCellEditorComponent(this, value != null ? value.toString() : "", false, row, column);
		}
		return editor;
	}
	
	/**
	 * Ignores the column class, so every column, including those holding Boolean values, uses
	 * mCellRenderer.
	 */
	@Override
	public TableCellRenderer getDefaultRenderer(Class<?> columnClass)
	{
		return mCellRenderer;
	}

	/**
	 * Nested-group cells of a radio group are read-only when the group itself sits inside an
	 * ItemGroupObject; every other cell follows the model's own rule.
	 */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		boolean editable = super.isCellEditable(row, column);
		if (!editable)
			return false;
		if (mCanvasObject instanceof RadioGroupObject)
		{
			int hasSubGrp = columnIndex(ColType.hasSubGroup);
			if (column == hasSubGrp && mCanvasObject.getParent() instanceof ItemGroupObject)
				return false;

		}
		return true;
	}

	/**
	 * When an editor starts and it is a text field, its whole text is selected so typing replaces
	 * it. When no edit starts, the move buttons are updated for the row that was hit instead.
	 */
	@Override
	public boolean editCellAt(int row, int column, EventObject e)
	{
		boolean ret = super.editCellAt(row, column, e);
		if (ret)
		{
			Component ed = getEditorComponent();
			if (ed instanceof JTextField)
			{
				final JTextField text = (JTextField) ed;
				text.selectAll();
				
				// on a double click, select again once the click has been handled
				if (e instanceof MouseEvent)
				{
					if (((MouseEvent)e).getClickCount() > 1)
					{
						SwingUtilities.invokeLater(new Runnable(){
							public void run()
							{
								text.selectAll();
							}});
					}
				}
			}
		}
		else
			enableUpDownButton(row);
		
		return ret;
	}

	/**
	 * Every cell change, from the user or from loadData, passes through here. The steps run in a
	 * fixed order: reject invalid input, store the value, derive dependent cells, grow or shrink
	 * the row list, keep a single default, then fix radio syntax defaults. Growing happens when a
	 * non-empty value lands in the last row, the blank row kept for new entries. Shrinking happens
	 * when a cleared cell leaves any other row empty.
	 */
	@Override
	public void setValueAt(Object aValue, int row, int column)
	{
		// An identifier the user enters that is empty, already used on the canvas or in another
		// row, or that contains a space is rejected with a warning, and the cell keeps its old
		// value. Identifiers loaded from the definition are stored as they are: they are on the
		// canvas already.
		int idColn = columnIndex(ColType.identifier);
		// checkForDupId skips this row, so entering a row's own identifier again is accepted.
		if (idColn == column && !mInLoadData)
			if (checkForDupId(aValue.toString(), row, true) || checkForInvalidId(aValue.toString(), true))
				return;
		
		if (mCanvasObject instanceof TableCtrlObject && !mInLoadData)
		{
			//if the content type is Variable name, need to check if the column default value
			//is a valid variable name
			int typeCol = columnIndex(ColType.defaultValue);
			if (typeCol == column)
			{
				String strVal = getStringValue(row, columnIndex(ColType.contentType));
				ColContentType type = getTableContentType(strVal);
				if (type == ColContentType.VarName)
				{
					// No warning is shown here; the edit is simply discarded.
					if (containInvalidChar(aValue.toString()))
						return;
				}
			}
			
			//if the table width is empty value, we will just rise the warning and ignor the new input value.
			typeCol = columnIndex(ColType.tableWidth);
			if (typeCol == column)
			{
				Object nameVal = getValueAt(row, columnIndex(ColType.name));
				// Only rows that already have a title need a width. emptyTableWidth shows the
				// warning itself, so it must stay last in the condition to warn only for titled
				// rows.
				if ((nameVal != null && nameVal.toString().length() > 0) && emptyTableWidth(aValue.toString()))
					return;
			}
		}
		
		super.setValueAt(aValue, row, column);
		
		if (mCanvasObject instanceof TableCtrlObject && !mInLoadData)
		{
			//if table width is empty and column title is not, we will set the table width by column width
			int nameCol = columnIndex(ColType.name);
			if (nameCol == column)
			{
				int tableWidthCol = columnIndex(ColType.tableWidth);
				Object val = getValueAt(row, tableWidthCol);
				// Example: a new title Weight with no width stores width 6. The nested setValueAt
				// call passes the width check because the title is already stored.
				if ((val == null || val.toString().length() == 0) && aValue.toString().length() > 0)
					setValueAt(aValue.toString().length() + "", row, tableWidthCol);
			}
		}
		
		DefaultTableModel model = (DefaultTableModel) getModel();

		//isDefault combo edit column.
		int defaultColn = columnIndex(ColType.isDefault);
		// Holds -1 for controls other than radio groups, so the nested-group steps below never
		// match a column.
		int hasSubColn = mCanvasObject instanceof RadioGroupObject ? columnIndex(ColType.hasSubGroup) : -1;
		
		// Example: a radio group with two items and its blank row has three rows. Typing a title
		// into row 2 appends row 3, sets row 2's default and nested-group cells to false, saves
		// the items, and then gives row 2 a generated identifier because the identifier column was
		// not the one edited.
		if (aValue != null
			&& aValue.toString().length() > 0
			&& row == getRowCount() - 1)
		{
			int rowCnt= getRowCount();
			// Table controls add their blank row through addOneRowForTableControl, which also
			// creates the matching column item and does nothing while any row lacks an identifier
			// or title. During loadData a plain row is appended instead.
			if (mCanvasObject instanceof TableCtrlObject && !mInLoadData)
				addOneRowForTableControl(model);
			else
			{		
				//add a new row
				model.setNumRows(rowCnt + 1);
				// The edited column is skipped so the value just stored there is not overwritten
				// with false.
				if (column != defaultColn)
					model.setValueAt(Boolean.FALSE, row, defaultColn);
				if (hasSubColn > -1 && column != hasSubColn)
					model.setValueAt(Boolean.FALSE, row, hasSubColn);
				
				// Writes the rows back to the definition each time a row is appended through this
				// branch.
				saveData();
			}
			
			//set default identifier
			if (column != idColn)
				setDefaultIdentifier(row);
		}
		//delete the row
		else if ((aValue == null || aValue.toString().length() == 0)
			&& rowEmpty(row)
			&& row < getRowCount() - 1)
		{
			// Reached only when the cleared cell leaves the row empty by rowEmpty and the row is
			// not the last one, so the blank entry row is never removed here.
			model.removeRow(row);
		}
		
		// Only one row may be default
		if (column == defaultColn && Boolean.TRUE.equals(aValue))
		{
			// Stops before the blank last row and clears at most one other true cell. That is
			// enough because each earlier pass through here has already left at most one row true.
			for (int r = 0; r < getRowCount() - 1; ++r)
			{
				if (r == row)
					continue;
					
				if ( Boolean.TRUE.equals(model.getValueAt(r, defaultColn)) )
				{
					model.setValueAt(Boolean.FALSE, r, column);
					break;
				}
			}
		}
		
		// After the nested-group flag changes, the syntax cell is filled or cleared to match it.
		if (!mInLoadData && column == hasSubColn)
			handleRadioItemSyntaxDefaults(row);
	}

	/**
	 * Moves the selected row one step; needs at least two rows and a selection.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
        if (e.getSource() == mUpButton || e.getSource() == mDownButton)
        {
    		int cnt = getRowCount();
    		int row = getSelectedRow();
    		if (cnt > 1 && row >= 0)
    		{
    			if (e.getSource() == mUpButton)
    				manipulateUp(row);
    			else
    				manipulateDown(row);
    		}
        }
	}

	/**
	 * Inserts the row's data at row + 2 and then removes the original, which is still at row.
	 * Example with rows A, B and a blank row, moving row 0: the insert gives A, B, A, blank,
	 * removing row 0 gives B, A, blank, and row 1 is selected. The last row is never moved.
	 */
	private void manipulateDown(int row)
	{
		if (row == getRowCount()-1)
			return;
		int dest = row + 2;
		int src = row;
		
		DefaultTableModel model = (DefaultTableModel) getModel();
		
		Vector<?> vec = model.getDataVector();
		model.insertRow(dest, (Vector<?>)vec.get(row));
		model.removeRow(src);
		getSelectionModel().setSelectionInterval(dest-1, dest-1);
		
		enableUpDownButton(-1);
		processMoveNotification(false, row);
	}
	
    /**
     * Uses the given row, or the selection when row is -1. Both buttons are off for no row or for
     * an empty row, and up is off on row 0. Down is off on row 0 when row 1 is empty, and on the
     * row just above the blank last row. Example: two items plus the blank row give three rows, so
     * row 1 (count - 2) can only move up.
     */
    public void enableUpDownButton(int row)
    {
    	int rw = row;
    	
    	if (rw == -1)
    		rw = getSelectedRow();
    	
    	mDownButton.setEnabled(true);
        mUpButton.setEnabled(true);
        
        if (rw == -1 || rowEmpty(rw))
        {
        	mDownButton.setEnabled(false);
        	mUpButton.setEnabled(false);
        }
        else
        {
	        if (rw == 0)
	        {
	        	mUpButton.setEnabled(false);
	        	
	        	// the next row is the blank one, so there is nothing to move down to
	        	if (getRowCount() > 1 && rowEmpty(rw+1))
	        		mDownButton.setEnabled(false);
	        }
	        else if (rw == getRowCount() - 2)
	        {
	        	mDownButton.setEnabled(false);
	        }
        }
      
    }

	/**
	 * Inserts the row's data at row - 1 and then removes the original, which the insert has pushed
	 * to row + 1. Example with A, B and a blank row, moving row 1: the insert gives B, A, B,
	 * blank, removing row 2 gives B, A, blank, and row 0 is selected.
	 */
	private void manipulateUp(int row)
	{
		if (row == 0)
			return;

		int dest = row - 1;
		int src = row + 1;
		
		DefaultTableModel model = (DefaultTableModel) getModel();
		
		Vector<?> vec = model.getDataVector();
		
		model.insertRow(dest, (Vector<?>)vec.get(row));
		model.removeRow(src);
		getSelectionModel().setSelectionInterval(dest, dest);
		
		enableUpDownButton(-1);
		processMoveNotification(true, row);
	}

	/**
	 * Only radio groups are told about a move, with the direction and the row index the item had
	 * before it moved.
	 */
	private void processMoveNotification(boolean up, int row)
	{
		if (mCanvasObject instanceof RadioGroupObject)
			((RadioGroupObject)mCanvasObject).processMoveNotification(up, row);
	}
	
	/**
	 * The move buttons are created in init but added to no container here; these getters expose
	 * them.
	 */
	public JButton getUpButton()
	{
		return mUpButton;
	}
	
	public JButton getDownButton()
	{
		return mDownButton;
	}
	
	/**
	 * Called by a ButtonEditCtrl cell; col carries the row index and idx the column index. Table
	 * controls open the syntax dialog for that row's column item. Any other control is treated as
	 * a radio group and opens the enabling-rule dialog for the radio item at that row.
	 */
	public void buttonPressed(long col, int idx)
	{
		if(mCanvasObject instanceof TableCtrlObject)
		{
			setTableColSyntax(col, idx);
		}
		else// radio button group's enable rule
		{
			RadioGroupObject radioObj = (RadioGroupObject) mCanvasObject;
			// The control name passed to the dialog comes from the first control condition of the
			// whole group, and stays empty when the group has none.
			Vector<?> vec = radioObj.getCtrlDef().getCtrlConditions();
			String controlName = "";
			if (vec != null && vec.size() > 0){
				ControlCondition cc = (ControlCondition)vec.get(0);
				controlName = cc.getControlName();
			}
			EnablingRuleDlg dlg = new EnablingRuleDlg(mOwner,
                                                      radioObj.getRadioItem((int) col),
                                                      controlName);
			dlg.setVisible(true);

			radioObj.getRadioItem((int) col).getCtrlConditions();
		}
	}
	
	/**
	 * Edits the syntax of the column item at the same position as the row, offering the single
	 * variable ThisValue. The callback stores each change into that item at once and marks the
	 * frame modified. When the dialog closes with a true modal result, the canvas is told to
	 * refresh the object's properties and the syntax cell is rewritten.
	 */
	private void setTableColSyntax(long col, int idx)
	{
		final int row = (int)col;
		final int column = idx;
		final TableCtrlObject obj = (TableCtrlObject) mCanvasObject;
		Vector<?> vec = ((TableDefinition)obj.getCtrlDef()).getColumns();
		
		//ignore rows that have no column definition
		if (row >= vec.size())
			return;
		
		final TableColItem selectedItem = (TableColItem)vec.get(row);
		Object value = getValueAt(row, column);
		String strSyntax = value.toString();
		
		ArrayList<String> vars = new ArrayList<String>();
		vars.add("ThisValue");
		
		mSyntaxDlg =
			new SyntaxDiagramDlg(mOwner,
			   				     BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_PROPERTY"),
			   				     strSyntax,
							     vars,
							     mOwner.getSyntaxCommand(),
							     "IDS_CONTROL_SYNTAX_DESC",
			    new SyntaxDiagramDlg.SyntaxDiagramDlgCallback()
				    	{
				    		public void syntaxModifiedNotification()
							{
								String str = mSyntaxDlg.getSyntax();
								selectedItem.setColSyntax(str);
								mOwner.setModified(true);
							}

							public void showHelp()
							{
								String helpId = "clementine/idh_idd_uibuilder_syntemplate";
								BuilderUtil.getInstance().showHelp(helpId);
							}

							public boolean showInvalidSyntaxWarning()
							{
								int result = BuilderAlertPane.showConfirmDialog(
										mSyntaxDlg,
										BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
										BuilderUtil.getInstance().getAppVersionString(),
										BuilderAlertPane.OptionType.YES_NO_OPTION);

								return (result == 2) ? true : false;
							}	
				    	});
	
		mSyntaxDlg.setVisible(true);
		
		boolean res = mSyntaxDlg.getModalResult();
		if (res)
		{
			//notify the canvas so the object's properties get refreshed
			mOwner.getCanvas().fireSelectionChange(obj);

			mOwner.setModified(true);
			refreshTable(row, mSyntaxDlg.getSyntax());
		}
	}
	
	/**
	 * An active editor is stopped first so its pending text is committed before the new syntax is
	 * written; stopping it later would write the editor's old text over the new value.
	 */
	private void refreshTable(int row, String value)
	{
		//stop any active edit before setting the new value
		if(isEditing())
			getCellEditor().stopCellEditing();

		setValueAt(value, row, columnIndex(ColType.syntax));
	}
	
	/**
	 * Builds controlId_row_suffix and appends _1 until neither a canvas object nor any other row
	 * uses the result. Example: control id tbl, row 3 and suffix c give tbl_3_c, then tbl_3_c_1,
	 * then tbl_3_c_1_1. No warning is shown during the search.
	 */
	private String createTableDefaultId(int row)
	{
		int idColn = columnIndex(ColType.identifier);
		DefaultTableModel model = (DefaultTableModel) getModel();
		String id = null;

		String str  = mCanvasObject.getControlId();
		
		boolean found = false;
		String number_4_col = row + "_" + ((TableDefinition)mCanvasObject.getCtrlDef()).getDefaultColumnSuffix();
		id = str + "_" + number_4_col;
		do
		{
			//check for duplicate ids
			if (!checkForDupId(id, row, false))
			{
				found = true;
			}
			else
			{
				id = id + "_1";
			}
		}while(!found);
		
		return id;
	}
	
	/**
	 * Appends the blank row together with a new column item in the definition. It does nothing
	 * while any row still lacks an identifier or title. The row vector is built in model column
	 * order, identifier through syntax, and needs the label arrays that loadData builds.
	 */
	private void addOneRowForTableControl(DefaultTableModel model)
	{
		if (hasEmptyRowInTable())
			return;
		
		AppType type = mOwner.getDialogDefinition().getAppType();
		// The new item's quote handling is Syntax for AppType.STATS and R for every other type.
		QuoteHandlingType quatoeType = 
				type == AppType.STATS ? QuoteHandlingType.Syntax : QuoteHandlingType.R;
		// The item's id stays empty and its index is the current row count, the position the new
		// row will take.
		TableColItem col = new TableColItem("", model.getRowCount(), quatoeType);
		Vector<String> vec = new Vector<String>();
		TableDefinition tabDef= (TableDefinition)((TableCtrlObject)mCanvasObject).getCtrlDef(); 
		
		//id
		String id = createTableDefaultId(model.getRowCount());
		vec.add(id);
		
		//title
		vec.add("");
		
		//content Type
		vec.add(getContentStrValue(col.getContentType()));
		
		//default value
		String str = col.getDefaultValue();
		vec.add(str);
		
		//Separator Type
		vec.add(getSeparatorTypeString(col.getSeparatorType()));
		
		//quote
		vec.add(getQuoteString(col.isQuoted()));
		
		//quote handle
		vec.add(getQuoteHandleString(col.getQuoteType()));
		
		//width
		String width = "";
		// Integer.MAX_VALUE marks an unset width, which is shown as an empty cell.
		if (col.getColWidth() != Integer.MAX_VALUE)
			width = Integer.toString(col.getColWidth());
		vec.add(width);
		
		//stats syntax string
		str = col.getColSyntax();
		vec.add(str);

		//really add to model
		Vector<TableColItem> colItem = tabDef.getColumns();
		colItem.add(col);
		tabDef.addColumns(colItem);
		
		model.addRow(vec);
	}

	/**
	 * Returns true when any row has a null or empty cell in column 0 or 1, the identifier and
	 * title of a table control.
	 */
	private boolean hasEmptyRowInTable()
	{
		boolean ret = false;
		
		int cnt = getRowCount();
		for (int n = 0; n < cnt; n++)
		{
			if (getValueAt(n, 0) == null || getValueAt(n, 0).toString().length() == 0)
			{
				ret = true;
				break;
			}
			else
				if (getValueAt(n, 1) == null || getValueAt(n, 1).toString().length() == 0)
				{
					ret = true;
					break;
				}
		}
		return ret;
	}
	
	/**
	 * The column items captured by saveOrig; the vector is separate from the definition's, but the
	 * items in it are the same objects.
	 */
	public Vector<TableColItem> getTableOrigCols()
	{
		return mOrigColumns;
	}
	
    /** Greys out the header text when disabled */
    public void setEnabled(boolean fEnabled)
    {
    	getTableHeader().setForeground(fEnabled ? Color.black : Color.darkGray);
        
    	super.setEnabled(fEnabled);
    }

    /**
     * Stops any active edit, committing its value, before the column resize is processed.
     */
    @Override
	public void columnMarginChanged(ChangeEvent e)
	{
	    if (isEditing())
	        getCellEditor().stopCellEditing();

	    super.columnMarginChanged(e);
	}

	/**
	 * Only the space character is checked. Returns true when the id is rejected, and warns the
	 * user only if bFOCUS is set.
	 */
	private boolean checkForInvalidId(String strId, boolean bFOCUS)
	{
		boolean res = false;
		
		if (strId != null && strId.contains(" "))
		{
			res = true;
			if (bFOCUS)
			{
				BuilderAlertPane.showWarningMessageDialog(mOwner,
						                                  BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                                                          BuilderUtil.getInstance().getAppVersionString());
			}
		}
		return res;
	}
	
	/**
	 * Rejects an empty id, an id already used by any canvas object, and an id found in any row
	 * other than row. bFOCUS decides whether a warning appears, with a missing-id message for an
	 * empty id and a duplicate message otherwise. The identifier generators pass false so they can
	 * probe without dialogs.
	 */
	private boolean checkForDupId(String id, int row, boolean bFOCUS)
	{
		boolean res = false;
		
		if (id.length() == 0 || mOwner.getCanvas().findCanvasObject(id) != null || hasId(id, row))
		{
			res = true;
			
			if (bFOCUS)
			{
				String msg;
				if (id.length() == 0)
					msg = BuilderResUtil.getString("IDS_MISSING_EL_ID_WARNING");
				else
					msg = BuilderResUtil.getString("IDS_DUPLICATE_ID_WARNING");
				
				BuilderAlertPane.showWarningMessageDialog(mOwner,
				                                          msg,
				                                          BuilderUtil.getInstance().getAppVersionString());
			}
		}
		
		return res;
	}
	
	/**
	 * Returns true and warns every time for a null or empty width; callers decide when the check
	 * applies.
	 */
	private boolean emptyTableWidth(String width)
	{
		boolean res = width == null || width.length() == 0;
		
		if (res)
		{
			BuilderAlertPane.showWarningMessageDialog(mOwner,
					                                  BuilderResUtil.getString("IDS_TABLE_WIDTH_EMPTY"),
					                                  BuilderUtil.getInstance().getAppVersionString());
		}
		
		return res;
	}
	
	/**
	 * Writes through super.setValueAt, so the change skips this class's validation, row growth and
	 * row removal.
	 */
	private void handleRadioItemSyntaxDefaults(int row)
	{
		if ((mCanvasObject instanceof RadioGroupObject) && row > -1)
		{
			int hasSubCol = columnIndex(ColType.hasSubGroup);
			int syntaxCol = columnIndex(ColType.syntax);

			Object subValue = getValueAt(row, hasSubCol);
			Object editValue = getValueAt(row, syntaxCol);

			/* if (1) subValue == true and editValue is empty, fill editValue with the self value
			 * or (2) subValue == false and editValue is the self value, clear editValue
			 */

			if (editValue == null)
				editValue = "";

			// The cell may hold a Boolean or a string, so its text form is compared with true.
			boolean hasSubGroup = subValue != null && subValue.toString().equals("true") ? true : false;
				// they changed the 'Group' property:

			if (hasSubGroup && editValue.toString().length() == 0)
				super.setValueAt(DialogDefinition.getSelfValue(), row, syntaxCol);
			else if (!hasSubGroup && editValue.toString().equals(DialogDefinition.getSelfValue()))
				super.setValueAt("", row, syntaxCol);
		}
	}
	
	/**
	 * Scans the identifier column of every row except row; an index outside the table, such as the
	 * row count, means no row is skipped.
	 */
	private boolean hasId(String id, int row)
	{
		int idColn = columnIndex(ColType.identifier);
		int cnt = getRowCount();
		boolean ret = false;
		for (int n = 0; n < cnt; n++)
		{
			if (n == row)
				continue;
			Object obj = getValueAt(n, idColn);
			
			if (obj != null && obj.toString().equals(id))
			{
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Writes straight to the model and bypasses setValueAt. The cell is left unchanged when the
	 * control kind has no identifier pattern and null comes back.
	 */
	private void setDefaultIdentifier(int row)
	{
		String id  = getUniqueIdentifier(row);
		int idColn = columnIndex(ColType.identifier);
		DefaultTableModel model = (DefaultTableModel) getModel();
		if (id != null)
			model.setValueAt(id, row, idColn);
	}
	
	private String createDefaultTitle()
	{
		int idColn = columnIndex(ColType.identifier);
		DefaultTableModel model = (DefaultTableModel) getModel();
		String id = null;
		String str  = "Radio Button 3";
		boolean found = false;
		int nextnum = getRowCount();
		
		String number_4_col = nextnum + "_" + ((TableDefinition)mCanvasObject.getCtrlDef()).getDefaultColumnSuffix();
		id = str + "_" + number_4_col;
		do
		{
			//check for duplicate ids
			if (!checkForDupId(id, getRowCount(), false))
			{
				found = true;
			}
			else
			{
				id = id + "_1";
			}
		}while(!found);
		
		return id;
	}
	
	/**
	 * The id is controlId_suffix. Radio groups and list boxes ask their definition for the next
	 * suffix on every pass. Table controls use row_suffix with one more _1 per failed pass, as
	 * createTableDefaultId does. Returns null for any other control kind.
	 */
	private String getUniqueIdentifier(int row)
	{
		String id = null;
		int idColn = columnIndex(ColType.identifier);
		DefaultTableModel model = (DefaultTableModel) getModel();
		String str  = mCanvasObject.getControlId();

		boolean found = false;
		
		String extra = "";
		do
		{
			String number_4_col;
			
			if (mCanvasObject instanceof RadioGroupObject)
				number_4_col = ((RadioGroupDefinition)mCanvasObject.getCtrlDef()).getNextSuffix() + "";
			else if (mCanvasObject instanceof ComboBoxObject ||
					 mCanvasObject instanceof ListBoxObject)
				number_4_col = ((ListDefinition)mCanvasObject.getCtrlDef()).getNextSuffix();
			else if (mCanvasObject instanceof TableCtrlObject)
				number_4_col = row + "_" + ((TableDefinition)mCanvasObject.getCtrlDef()).getDefaultColumnSuffix() + extra;
			else
				return null;
			
			id = str + "_" + number_4_col;
			//check for duplicate ids
			if (!checkForDupId(id, row, false))
			{
				found = true;
			}
			else
			{
				extra = extra + "_1";
			}
		}while(!found);
		
		return id;
	}
	
	/**
	 * Sets the model's column count, rows and cell editors for the control kind and fills them
	 * from its definition, with mInLoadData set so setValueAt stores values as given. Radio groups
	 * and list boxes get one row per item plus a blank row. Table controls get one row per column
	 * item and then a blank row from addOneRowForTableControl.
	 */
	private void loadData()
	{
		mInLoadData = true;
		DefaultTableModel model = (DefaultTableModel) getModel();
		int columns;
		if (mCanvasObject instanceof RadioGroupObject)
		{
			RadioGroupObject rgo = (RadioGroupObject)mCanvasObject;
			int cnt = rgo.radioItemCount();

			// The enable-rule column exists only outside compatibility mode. In compatibility mode
			// syntax takes its index 6, which gives 7 columns instead of 8.
			int enableCol = 6;
			int syntaxCol = mOwner.IsCompatibleMode() ? enableCol : enableCol + 1;
			columns = syntaxCol + 1;
			
			model.setColumnCount(columns);
			// The extra row is the blank entry row.
			model.setNumRows(cnt+1);
			RadioItemDefinition ri;
			for (int n = 0; n < cnt; n++)
			{
				ri = rgo.getRadioItem(n);
				setValueAt(ri.getControlId(), n, columnIndex(ColType.identifier));
				setValueAt(ri.getTitle(), n, columnIndex(ColType.name));
				setValueAt(ri.getTip(), n, columnIndex(ColType.tip));
				Integer mnemKey = ri.getMnemonicKey();
				// The mnemonic is stored as a character code and shown as a one-character string;
				// items without one leave the cell empty.
				if (mnemKey != null)
					setValueAt(new String(new char[] {(char) mnemKey.intValue()}), n, columnIndex(ColType.mnemonic));
				setValueAt(ri.getHasSubGroup(), n, columnIndex(ColType.hasSubGroup));
				setValueAt(ri.getIsDefault(), n, columnIndex(ColType.isDefault));
				// The enable-rule cell shows only a localized prompt; the rule is edited through
				// the cell's button, and saveData never reads this cell.
				if (!mOwner.IsCompatibleMode())
					setValueAt(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"), n, columnIndex(ColType.enableRule));
				setValueAt(ri.getControlSyntax(), n, columnIndex(ColType.syntax));
			}

			TableColumn col = getColumnModel().getColumn(columnIndex(ColType.isDefault));
			col.setCellEditor(new ComboCellEditor());
			col.setPreferredWidth(40);
			
			col = getColumnModel().getColumn(columnIndex(ColType.mnemonic));
			col.setCellEditor(new MnemonicEditor(new JTextField(new LimitedPlainDocument(1), "", 2)));

			col = getColumnModel().getColumn(columnIndex(ColType.hasSubGroup));
			col.setCellEditor(new ComboCellEditor());
			col.setPreferredWidth(60);
			
			if (!mOwner.IsCompatibleMode())
			{
				col = getColumnModel().getColumn(columnIndex(ColType.enableRule));
				// The button cell is built with this column index, and its presses reach
				// buttonPressed through addButtonListener.
				ButtonEditCtrl editCtrl = new ButtonEditCtrl(columnIndex(ColType.enableRule));
				editCtrl.setFont(mCanvasObject.getFont().deriveFont(Font.ITALIC));
				editCtrl.setReadOnlyEdit(true);
				editCtrl.addButtonListener(this);
				col.setCellEditor(editCtrl);
				col.setPreferredWidth(100);
			}
			
		}
		else if (mCanvasObject instanceof ComboBoxObject ||
				 mCanvasObject instanceof ListBoxObject)
		{
			// List and combo boxes use four columns: identifier, title, default and syntax.
			Vector<?> vec = ((ListDefinition)mCanvasObject.getCtrlDef()).getListItems();
			int cnt = vec.size();
			
			columns = 4;
			model.setColumnCount(columns);
			model.setNumRows(cnt+1);
			
			for (int n = 0; n < cnt; n++)
			{
				ListDefinition.ListItem item = (ListDefinition.ListItem)vec.get(n);
				setValueAt(item.getTitle(), n, columnIndex(ColType.name));
				setValueAt(item.getIdentifier(), n, columnIndex(ColType.identifier));
				setValueAt(item.isDefaultItem(), n, columnIndex(ColType.isDefault));
				setValueAt(item.getSyntax(), n, columnIndex(ColType.syntax));
			}

			TableColumn col = getColumnModel().getColumn(columnIndex(ColType.isDefault));
			col.setCellEditor(new ComboCellEditor());
		}
		else if (mCanvasObject instanceof TableCtrlObject)
		{
			Vector<?> vec = ((TableDefinition)((TableCtrlObject)mCanvasObject).getCtrlDef()).getColumns();
			TableColItem col;
			
			// The label arrays are built before any row is filled because getContentStrValue,
			// getSeparatorTypeString, getQuoteString and getQuoteHandleString index into them.
			mContentString = new String[4];
			
			mContentString[0] = BuilderResUtil.getString("IDS_NUMBER");
			mContentString[1] = BuilderResUtil.getString("IDS_INTEGER");
			mContentString[2] = BuilderResUtil.getString("IDS_ANY");
			mContentString[3] = BuilderResUtil.getString("IDS_VARIABLE_NAME");
			
			mTypeString = new String [3];
			
			mTypeString[0] = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_COMMA");
			mTypeString[1] = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_BLANK");
			mTypeString[2] = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_PLUS");
			
			mQuote = new String[2];
			mQuote[0] = BuilderResUtil.getString("IDS_FALSE");
			mQuote[1] = BuilderResUtil.getString("IDS_TRUE");
			
			if (mOwner.getDialogDefinition().getAppType() == AppType.STATS)
			{
		    	mQuoteHandle = new String [4];
				mQuoteHandle[0] = getQuoteHandleTypeString(QuoteHandlingType.Syntax);
				mQuoteHandle[1] = getQuoteHandleTypeString(QuoteHandlingType.Python);
				mQuoteHandle[2] = getQuoteHandleTypeString(QuoteHandlingType.R);
				mQuoteHandle[3] = getQuoteHandleTypeString(QuoteHandlingType.None);
			}
			else
			{
				mQuoteHandle = new String [3];
				mQuoteHandle[0] = getQuoteHandleTypeString(QuoteHandlingType.Python);
				mQuoteHandle[1] = getQuoteHandleTypeString(QuoteHandlingType.R);
				mQuoteHandle[2] = getQuoteHandleTypeString(QuoteHandlingType.None);
			}
			
			int cnt = vec.size();
			
			columns = 9;
			model.setColumnCount(columns);
			// No blank row is reserved here; it is added after the loop by
			// addOneRowForTableControl.
			model.setNumRows(cnt);
			
			for (int row = 0; row < cnt; row++)
			{
				col = (TableColItem) vec.get(row);
				
				setValueAt(col.getColId(), row, columnIndex(ColType.identifier));
				
				String strName = "";
				String title = col.getColName();
				// An unset width (Integer.MAX_VALUE) is shown as the title length, so a title
				// Weight shows width 6.
				if (col.getColWidth() != Integer.MAX_VALUE)
					strName = Integer.toString(col.getColWidth());
				else
					strName = title.length() + "";
				
				setValueAt(strName, row, columnIndex(ColType.tableWidth));
				setValueAt(title, row, columnIndex(ColType.name));
				
				String str;
		    	str = getContentStrValue(col.getContentType());
		    	setValueAt(str, row, columnIndex(ColType.contentType));
		    	
				str = col.getDefaultValue();
				setValueAt(str, row, columnIndex(ColType.defaultValue));
				
				// A custom separator text is shown in place of the separator type's label whenever
				// it is non-empty.
				str = col.getSepTypeCustom();
				if (str.length() == 0)
					str = getSeparatorTypeString(col.getSeparatorType());
				
				setValueAt(str, row, columnIndex(ColType.separatorType));
				
				str = getQuoteString(col.isQuoted());
				setValueAt(str, row, columnIndex(ColType.quoted));
				str = getQuoteHandleString(col.getQuoteType());
				setValueAt(str, row, columnIndex(ColType.quoteHandle));

				str = col.getColSyntax();
				setValueAt(str, row, columnIndex(ColType.syntax));
			};
			
			TableColumn tCol;
			int colIdx;

			tCol = getColumnModel().getColumn(columnIndex(ColType.contentType));
			final ComboCellEditor chooserEditor = new ComboCellEditor(mContentString);
			// Choosing a content type re-checks the selected row's default value against the new
			// type.
			chooserEditor.mCombo.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e)
				{
					ItemListTable.this.updateDefaultValueEditor(chooserEditor.mCombo.getSelectedIndex());
				}
			});
			tCol.setCellEditor(chooserEditor);
			tCol.setPreferredWidth(80);
	
			tCol = getColumnModel().getColumn(columnIndex(ColType.defaultValue));
			// The default-value editor picks its text field per row to match that row's content
			// type.
			tCol.setCellEditor(new TableDefaultValueEditor(new StringTextField()));
			
			tCol = getColumnModel().getColumn(columnIndex(ColType.separatorType));
			tCol.setCellEditor(new ComboCellEditor(mTypeString, true, 1));
			tCol.setPreferredWidth(60);

			tCol = getColumnModel().getColumn(columnIndex(ColType.quoted));
			tCol.setCellEditor(new ComboCellEditor(mQuote));
			tCol.setPreferredWidth(30);

			tCol = getColumnModel().getColumn(columnIndex(ColType.quoteHandle));
			tCol.setCellEditor(new ComboCellEditor(mQuoteHandle));
			tCol.setPreferredWidth(60);

			tCol = getColumnModel().getColumn(columnIndex(ColType.tableWidth));
			IntTextField nubEdit = new IntTextField(true);
			tCol.setCellEditor(new NumberEditor(nubEdit));
			tCol.setPreferredWidth(80);
			
			colIdx = columnIndex(ColType.syntax);
			tCol = getColumnModel().getColumn(colIdx);
			ButtonEditCtrl editCtrl = new ButtonEditCtrl(colIdx);
			editCtrl.setFont(getFont().deriveFont(Font.ITALIC));
			editCtrl.setReadOnlyEdit(false);
			editCtrl.addButtonListener(this);
			tCol.setCellEditor(editCtrl);
			tCol.setPreferredWidth(100);
			
			//avoid a duplicated empty last row
			int count = ((DefaultTableModel) getModel()).getRowCount();
			// Drops the last row when some row lacks an identifier or title and there is more than
			// one row. addOneRowForTableControl returns early while such a row exists, so this
			// lets it append the blank row with a fresh column item.
			if (hasEmptyRowInTable() && count > 1)
				((DefaultTableModel) getModel()).removeRow(count - 1);
			addOneRowForTableControl((DefaultTableModel)getModel());
		}
		enableUpDownButton(-1);
		mInLoadData = false;
	}
	
	/**
	 * n is the combo index in mContentString order: 0 Real, 1 Integer, 2 String, any higher value
	 * VarName, and a negative value means no selection. The selected row's default value is kept
	 * if it fits the new type and cleared otherwise. Example: a default of abc becomes empty when
	 * Integer is chosen.
	 */
	private void updateDefaultValueEditor(int n)
	{
		if (n < 0)
			return;
		
		int row = getSelectedRow();
		
		if (row < 0)
			return;
		
		ColContentType type;
		
		int typeCol = columnIndex(ColType.defaultValue);

		if (n == 0)
		{
			type = ColContentType.Real;
		}
		else if (n == 1)
		{
			type = ColContentType.Integer;
		}
		else if (n == 2)
		{
			type = ColContentType.String;
		}
		else
		{
			type = ColContentType.VarName;
		}
		
		Object value = getValueAt(row, typeCol);
		String str = value.toString();
		String strNew = getNewValue(str, type);
		
		if (!str.equals(strNew))
			setValueAt(strNew, row, typeCol);
	}
	
	/**
	 * Returns the value unchanged when it fits type and an empty string otherwise. Empty input
	 * comes back as it is, and String accepts any text. Examples: 12 stays for Integer while 1.5
	 * is cleared; 1.5 and 1e3 stay for Real; 2age is cleared for VarName.
	 */
	private String getNewValue(String defValue, ColContentType type)
	{
		String strVal = defValue;
		if (strVal.length() == 0)
			return strVal;
			
		if (type == ColContentType.Integer)
		{
			try
			{
				Integer.parseInt(defValue);
			}catch(NumberFormatException e)
			{
				strVal = "";
			}
		}
		else if (type == ColContentType.Real)
		{
			try
			{
				Double.parseDouble(defValue);
			}catch(NumberFormatException e)
			{
				strVal = "";
			}
		}
		else if (type == ColContentType.VarName)
		{
			if (containInvalidChar(defValue))
				strVal = "";
		}
		
		return strVal;
	}
	
	/**
	 * A variable name fails when it starts with a digit, underscore or period, contains a space,
	 * or has any character other than a letter, a digit or one of @ # $ _ and period. So age_2 and
	 * $x pass while 2age and a-b fail. An empty string counts as valid.
	 */
	private boolean containInvalidChar(String defaultValue)
	{
		boolean ret = false;
		
		if (defaultValue.length() == 0)
			return ret;
		
		char[] ca = defaultValue.toCharArray();
		
		char beginChar = ca[0];
		if (Character.isDigit(beginChar) ||
			beginChar == '_' ||
			beginChar == '.')
			return true;
		
		if (defaultValue.indexOf(" ") >= 0)
			return true;
		
		for (char c : ca)
		{
			if (!isValidSpssNameChar(c))
			{
				ret = true;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Accepts letters and digits in the Unicode sense of Character.isLetterOrDigit plus the five
	 * listed symbols.
	 */
	private static boolean isValidSpssNameChar(char c)
	{
		char[] validChars = "@#$_.".toCharArray();
		// binarySearch needs a sorted array
		Arrays.sort(validChars);
		return Character.isLetterOrDigit(c) || Arrays.binarySearch(validChars, c) > -1;
	}

	/**
	 * Maps a quote-handling type to its localized label; any type not listed gets the None label.
	 */
	private String getQuoteHandleTypeString(QuoteHandlingType type)
	{
		String result;
		if (type == QuoteHandlingType.Syntax)
			result = BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_SYNTAX");
		else if (type == QuoteHandlingType.Python)
			result = BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_PYTHON");
		else if (type == QuoteHandlingType.R)
			result = BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_R");
		else
			result = BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_NONE");
		
		return result;
	}
	
	/**
	 * Reverse of getTableContentType: Integer, Real and VarName get their own labels, and every
	 * other type, String included, gets the IDS_ANY label. Needs mContentString, so it works only
	 * for table controls after loadData.
	 */
	private String getContentStrValue(ColContentType type)
	{
    	String str;
    	if (type == ColContentType.Integer)
  			str = mContentString[1];
    	else if (type == ColContentType.Real)
    		str  = mContentString[0];
    	else if (type == ColContentType.VarName)
    		str = mContentString[3];
    	else
    		str = mContentString[2];
    	
    	return str;
	}
	
	/**
	 * Finds the label's position in mContentString. A label not in the array runs the index to the
	 * array length and falls to String, and so does a call when no labels were built.
	 */
	public ColContentType getTableContentType(String str)
	{
		if (mContentString == null)
			return ColContentType.String;
		
		int n = 0;
		for (; n < mContentString.length; n++)
		{
			if (str.equals(mContentString[n]))
				break;
		}
		switch (n)
		{
		case 0:
			return ColContentType.Real;
		case 1:
			return ColContentType.Integer;
		case 2:
			return ColContentType.String;
		case 3:
			return ColContentType.VarName;
		default:
			return ColContentType.String;
		}
	}
	
	/**
	 * comma and plus are shown as the literal characters , and + rather than as their labels; any
	 * other type shows the blank label.
	 */
	private String getSeparatorTypeString(SeparatorType type)
	{
		if (type == SeparatorType.comma)
			return ",";
		if (type == SeparatorType.plus)
			return "+";
		
		return mTypeString[1];
	}
	
	private String getQuoteString(boolean quoted)
	{
		if (quoted)
			return mQuote[1];
		else
			return mQuote[0];
	}
	
	/**
	 * Uses the same app-dependent order as mQuoteHandle. Outside AppType.STATS there is no Syntax
	 * entry, so Syntax, like any type not listed, shows the None label.
	 */
	private String getQuoteHandleString(QuoteHandlingType type)
	{
		if (mOwner.getDialogDefinition().getAppType() == AppType.STATS)
		{
			if (type == QuoteHandlingType.Syntax)
				return mQuoteHandle[0];
			else if (type == QuoteHandlingType.Python)
				return mQuoteHandle[1];
			else if (type == QuoteHandlingType.R)
				return mQuoteHandle[2];
			else
				return mQuoteHandle[3];
		}
		else
		{
			if (type == QuoteHandlingType.Python)
				return mQuoteHandle[0];
			else if (type == QuoteHandlingType.R)
				return mQuoteHandle[1];
			else
				return mQuoteHandle[2];
		}
	}
	
    /**
     * Both temporary-radio-button methods act on radio groups only and do nothing for other
     * controls.
     */
    protected void makeTempRBPermanent()
	{
		if (mCanvasObject instanceof RadioGroupObject)
			((RadioGroupObject)mCanvasObject).makeTempRBPermanent();
	}
    
	protected void clearTempRB()
	{
		if (mCanvasObject instanceof RadioGroupObject)
			((RadioGroupObject)mCanvasObject).clearTempRB();
	}
	
	/**
	 * Writes the rows back into the control definition, replacing its items. The blank last row is
	 * not saved: radio groups stop before it, list boxes skip every row without a title, and table
	 * controls skip every row without an identifier or title.
	 */
	protected void saveData()
	{
		if (mCanvasObject instanceof RadioGroupObject)
		{
			RadioGroupObject rgo = (RadioGroupObject)mCanvasObject;
			int cnt = rgo.radioItemCount();
			
	    	HashMap<String, Vector<CanvasObject>> radioItems = new HashMap<String, Vector<CanvasObject>>();
	    	Vector<RadioItemDefinition> childObjects = new Vector<RadioItemDefinition>();
	    	
	    	// Control conditions are kept by position: the conditions of the nth old item go to
	    	// the nth saved row.
	    	Vector<Vector<ControlCondition>> ctrlCond = new Vector<Vector<ControlCondition>>(cnt);
	        for (int n = 0; n < cnt; n++)
	        {
	        	Vector<ControlCondition> vec = rgo.getRadioItem(n).getCtrlConditions();
	        	ctrlCond.add(vec);
	        }

	    	// Items are removed from last to first. Each removed definition goes to the front of
	    	// childObjects, so that list keeps the old order, and its canvas components are kept
	    	// under its control id for rebuilding nested groups.
	    	for (int n = cnt-1; n >= 0; n--)
	    	{
	    		RadioItemDefinition ri = rgo.getRadioItem(n);
				Vector<CanvasObject> vr = rgo.getRadioComponents(ri);
				radioItems.put(ri.getControlId(), vr);
	    		ri = rgo.removeRadioItem(n);
	    		childObjects.add(0, ri);
	    	}

	    	RadioItemDefinition ri;
			int cntSaveData = 0;
			// cntSaveData equals n + 1 on each pass, so getRadioItem(cntSaveData-1) reads the item
			// just added at position n.
			for (int n = 0; n < getRowCount()-1; n++)
			{
				cntSaveData++;
				String name = getStringValue(n, columnIndex(ColType.name));
				// A row without a title gets the localized radio label numbered from 1, so row 0
				// becomes that label followed by 1.
				if (name == null || name.length() == 0)
				{
					name = BuilderResUtil.getString("IDS_RADIO") + " " + (n + 1);
					setValueAt(name, n, columnIndex(ColType.name));
				}
				
				String tip = getStringValue(n, columnIndex(ColType.tip));
				String id  = getStringValue(n, columnIndex(ColType.identifier));
				// A blank identifier cell is filled with a generated identifier.
				if (id.trim().length() == 0)
				{
					setDefaultIdentifier(n);
				}
				String str = getStringValue(n, columnIndex(ColType.syntax));
				
				// Rows within the old item count replace an old item and take its temporary flag;
				// rows beyond it become temporary items.
				if (n < cnt)	//replace them
				{
					rgo.addRadioItem(name, tip, null, -1);
					ri = rgo.getRadioItem(cntSaveData-1);
					ri.setControlId(id);
					
					RadioItemDefinition temp = childObjects.get(n);
					boolean bTemp = temp.isTemporary();
					ri.setTemporary(bTemp);
				}
				else	//new items
				{
					rgo.addTempRadioItem(name, tip, null, -1);
					ri = rgo.getRadioItem(cntSaveData-1);
				}

				ri.setControlSyntax(str);
				
				String strMnemonic = getStringValue(n, columnIndex(ColType.mnemonic));
				// The mnemonic is stored as the character code of the cell's first character in
				// upper case; an empty cell clears it.
				if (strMnemonic.length() > 0)
					ri.setMnemonicKey((int)strMnemonic.toUpperCase().charAt(0));
				else
					ri.setMnemonicKey(null);

				if (ctrlCond.size() > 0 && n < ctrlCond.size())
					ri.setControlConditions(ctrlCond.get(n));
				
				str = getStringValue(n, columnIndex(ColType.hasSubGroup));
				boolean bSubGrp = str != null && str.equalsIgnoreCase("true");
				ri.setHasSubGroup(bSubGrp);
				
				// For a nested group, the old item with the same identifier hands over its panel
				// elements, and the canvas components saved under that id are rebuilt under the
				// new item. An identifier that matches no old item gets no elements.
				if (bSubGrp)
				{
					RadioItemDefinition item = null;
					for (RadioItemDefinition ric : childObjects)
					{
						if (ric.getControlId().equals(id))
						{
							item = ric;
							break;
						}
					}
					if (item != null)
					{
						for (int m = 0; m < item.getElementCount(); m++)
							ri.addPanelElement(item.getPanelElement(m));
						item.removePanelElements();
						
						Vector<CanvasObject> vec = radioItems.get(ri.getControlId());
						for (CanvasObject obj : vec)
							rgo.buildRadioSubItem(obj, ri);
					}
				}
				
				str = getStringValue(n, columnIndex(ColType.isDefault));
				boolean bDefault = str != null && str.equalsIgnoreCase("true");
				ri.setIsDefault(bDefault);
	        }
		}
		else if (mCanvasObject instanceof ComboBoxObject ||
				 mCanvasObject instanceof ListBoxObject)
		{
			// The list is cleared and rebuilt; rows without a title, the blank last row among
			// them, are skipped.
			Vector vec = ((ListDefinition)mCanvasObject.getCtrlDef()).getListItems();
			vec.clear();
			
			for (int n = 0; n < getRowCount(); n++)
			{
				ListDefinition.ListItem li;
				String title = getStringValue(n, columnIndex(ColType.name));
				if (title == null || title.length() == 0)
					continue;

				String id = getStringValue(n, columnIndex(ColType.identifier));
				String strDef = getStringValue(n, columnIndex(ColType.isDefault));
				String str = getStringValue(n, columnIndex(ColType.syntax));
				boolean bDefault = strDef != null && strDef.equalsIgnoreCase("true");
				li = new ListDefinition.ListItem(title, "", id);
				li.setIsDefaultItem(bDefault);
				li.setSyntax(str);
				
				vec.add(li);
			}
		}
		else if (mCanvasObject instanceof TableCtrlObject)
		{
			TableDefinition tabDef = (TableDefinition)((TableCtrlObject)mCanvasObject).getCtrlDef();
			Vector<TableColItem> vec = new Vector<TableColItem>();
			
			int cnt = getRowCount();
			// num counts only the saved rows, so column indexes stay consecutive when rows are
			// skipped.
			int num = 0;
			
			String strWidth_Default = BuilderResUtil.getString("IDS_WIDTH_DEAULT");

			String keyName = tabDef.getKeyAttribute();
			// Records whether the definition's key attribute names a saved Variable name column;
			// if not, a key provider that is set is cleared along with the key attribute after the
			// loop.
			boolean hasKey = false;
			
			for (int n = 0; n < cnt; n++)
			{
				String id = getStringValue(n, columnIndex(ColType.identifier));
				String width = getStringValue(n, columnIndex(ColType.tableWidth));
				String title = getStringValue(n, columnIndex(ColType.name));
				String str = getStringValue(n, columnIndex(ColType.syntax));
				
				if (id.length() != 0 && title.length() != 0)
				{
					QuoteHandlingType quatoeType = 
						mOwner.getDialogDefinition().getAppType() == AppType.STATS ? QuoteHandlingType.Syntax : QuoteHandlingType.R; 
					TableColItem item = new TableColItem(id, num++, quatoeType);
					item.setColName(title);
					// Integer.parseInt throws on a non-numeric width; an empty width leaves the
					// item's own default.
					if (width.length() > 0)
						item.setColWidth(Integer.parseInt(width));
					item.setColSyntax(str);
					
					ColContentType type = getTableContentType(
							getStringValue(n, columnIndex(ColType.contentType)));
					item.setContentType(type);
					if (!hasKey && type == ColContentType.VarName && keyName.equals(id))
						hasKey = true;
					
					String strVal = getStringValue(n, columnIndex(ColType.defaultValue));
					item.setDefaultValue(strVal);
					
					strVal = getStringValue(n, columnIndex(ColType.separatorType));
					
					// x stops at the matching label's index, or at mTypeString.length when none
					// matches. Unmatched text is saved as a blank separator with the text kept as
					// the custom separator, while an empty cell is saved as blank with no custom
					// text.
					int x = 0;
					for (; x < mTypeString.length; x++)
					{
						if (strVal.equals(mTypeString[x]))
							break;
					}
					item.setSepTypeCustom("");
					SeparatorType sep;
					switch(x)
					{
					case 0:
						sep = SeparatorType.comma;
						break;
					case 1:
						sep = SeparatorType.blank;
						break;
					case 2:
						sep = SeparatorType.plus;
						break;
					default: //custom
						sep = SeparatorType.blank;
						if (strVal.length() > 0)
							item.setSepTypeCustom(strVal);
						break;
					}

					item.setSeparatorType(sep);
					
					strVal = getStringValue(n, columnIndex(ColType.quoted));
					// Only the localized false label, compared ignoring case, makes the column
					// unquoted; any other text, even an empty cell, means quoted.
					if (strVal.equalsIgnoreCase(mQuote[0]))
						item.setQuoted(false);
					else
						item.setQuoted(true);

					// Quote handling is read only for quoted columns; unquoted ones keep the type
					// given to the TableColItem constructor.
					if (item.isQuoted())
					{
						QuoteHandlingType dataType;
						if (mOwner.getDialogDefinition().getAppType() == AppType.STATS)
						{
							strVal = getStringValue(n, columnIndex(ColType.quoteHandle));
							if (strVal.equals(mQuoteHandle[0]))
								dataType = QuoteHandlingType.Syntax;
							else if (strVal.equals(mQuoteHandle[1]))
								dataType = QuoteHandlingType.Python;
							else if (strVal.equals(mQuoteHandle[2]))
								dataType = QuoteHandlingType.R;
							else
								dataType = QuoteHandlingType.None;
						}
						else
						{
							strVal = getStringValue(n, columnIndex(ColType.quoteHandle));
							if (strVal.equals(mQuoteHandle[0]))
								dataType = QuoteHandlingType.Python;
							else if (strVal.equals(mQuoteHandle[1]))
								dataType = QuoteHandlingType.R;
							else
								dataType = QuoteHandlingType.None;
						}
						item.setQuoteType(dataType);
					}

					vec.add(item);
				}
			}
			tabDef.addColumns(vec);
			if (!hasKey && tabDef.getKeyProviderName().length() > 0)
			{
				tabDef.setKeyProviderName("");
				tabDef.setKeyAttribute("");
			}
		}
	}

	/**
	 * Maps a logical column to its model index for the current control, matching the column order
	 * built in init. A kind the layout lacks gives 0, after a failed assertion for radio groups
	 * and list boxes when assertions are enabled.
	 */
	private int columnIndex(ColType colType)
	{
		int ret = 0;
		if (mCanvasObject instanceof RadioGroupObject)
		{
			if (colType == ColType.identifier)
				ret = 0;
			else if (colType == ColType.name)
				ret = 1;
			else if (colType == ColType.tip)
				ret = 2;
			else if (colType == ColType.mnemonic)
				ret = 3;
			else if (colType == ColType.hasSubGroup)
				ret = 4;
			else if (colType == ColType.isDefault)
				ret = 5;
			else if (colType == ColType.enableRule)
				ret = 6;
			else if (colType == ColType.syntax)
				ret = mOwner.IsCompatibleMode() ? 6 : 7;
			else
				assert false;
		}
		else if (mCanvasObject instanceof ComboBoxObject ||
				 mCanvasObject instanceof ListBoxObject)
		{
			if (colType == ColType.identifier)
				ret = 0;
			else if (colType == ColType.name)
				ret = 1;
			else if (colType == ColType.isDefault)
				ret = 2;
			else if (colType == ColType.syntax)
				ret = 3;
			else
				assert false;
		}
		else if (mCanvasObject instanceof TableCtrlObject)
		{
			if (colType == ColType.identifier)
				ret = 0;
			else if (colType == ColType.name)
				ret = 1;
			else if (colType == ColType.contentType)
				ret = 2;
			else if (colType == ColType.defaultValue)
				ret = 3;
			else if (colType == ColType.separatorType)
				ret = 4;
			else if (colType == ColType.quoted)
				ret = 5;
			else if (colType == ColType.quoteHandle)
				ret = 6;
			else if (colType == ColType.tableWidth)
				ret = 7;
			else if (colType == ColType.syntax)
				ret = 8;
		}
		else
		{
			assert false;
		}
		return ret;
	}
	
	/**
	 * Never returns null: a null or empty cell gives an empty string.
	 */
	private String getStringValue(int row, int col)
	{
		String str = "";
		Object obj = getValueAt(row, col);
		if (obj != null && obj.toString().length() > 0)
			str = obj.toString();
		return str;
	}
	
	/**
	 * True when no examined cell has text. The default column and, for radio groups, the
	 * nested-group column are skipped because setValueAt fills them with false on new rows. The
	 * loop also stops before the last model column, which is syntax in every layout.
	 */
	private boolean rowEmpty(int row)
	{
		boolean ret = true;
		boolean bRadioGroup = mCanvasObject instanceof RadioGroupObject;
		DefaultTableModel mod = (DefaultTableModel) getModel();
		
		for (int col = 0; col < mod.getColumnCount() - 1; col++)
		{
			if ( col != columnIndex(ColType.isDefault) &&
				!(bRadioGroup && col == columnIndex(ColType.hasSubGroup)) )
			{
				Object obj = mod.getValueAt(row, col);
				if (obj != null && obj.toString().length() > 0)
				{
					ret = false;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Creates the move buttons and then the visible columns in the order columnIndex expects. n
	 * counts model indices, so each header is tied to the matching model column, and syntax always
	 * comes last.
	 */
	private void init()
	{
		if (sUpImage == null)
			sUpImage = new ImageIcon(BuilderResUtil.getImageResource("moveUp.gif"));
        if (sDownImage == null)
        	sDownImage = new ImageIcon(BuilderResUtil.getImageResource("moveDown.gif"));
        
        mUpButton = new JButton();
        mUpButton.setIcon(sUpImage);
        mUpButton.addActionListener(this);
        
        mDownButton = new JButton();
        mDownButton.setIcon(sDownImage);
        mDownButton.addActionListener(this);

		setAutoscrolls(true);
		setBackground(new Color(0xdd, 0xdd, 0xdd));
		getTableHeader().setResizingAllowed(true);
		getTableHeader().setReorderingAllowed(false);
		// Columns are made here by hand; with automatic creation off, the setColumnCount calls in
		// loadData do not replace them, and their headers and editors survive.
		setAutoCreateColumnsFromModel(false);
		setRowHeight(getRowHeight() + 2);
		
		int n = 0;
		
		TableColumn ti = new TableColumn(n++);
		ti.setHeaderValue(BuilderResUtil.getString("IDS_IDENTIFIER"));
		addColumn(ti);
		
		TableColumn tn = new TableColumn(n++);
		tn.setHeaderValue(BuilderResUtil.getString("IDS_COL_NAME"));
		addColumn(tn);
		
		TableColumn litem;
		// Table control layout: identifier, title, contents, default value, separator, quoted,
		// quote handling and width, followed by syntax.
		if (mCanvasObject instanceof TableCtrlObject)
		{
			TableColumn tlc = new TableColumn(n++);
			tlc.setHeaderValue(BuilderResUtil.getString("IDS_CONTENTS"));
			addColumn(tlc);

			TableColumn tdv = new TableColumn(n++);
			tdv.setHeaderValue(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
			addColumn(tdv);
			
			TableColumn tsp = new TableColumn(n++);
			tsp.setHeaderValue(BuilderResUtil.getString("IDS_SEPARATOR_TYPE"));
			addColumn(tsp);

			TableColumn tcq = new TableColumn(n++);
			tcq.setHeaderValue(BuilderResUtil.getString("IDS_TABLE_COL_QUOTED"));
			addColumn(tcq);
			
			TableColumn tqh = new TableColumn(n++);
			tqh.setHeaderValue(BuilderResUtil.getString("IDS_TABLE_COL_QUOTE_HANGDLE"));
			addColumn(tqh);
			
			TableColumn tif = new TableColumn(n++);
			tif.setHeaderValue(BuilderResUtil.getString("IDS_TABLE_COL_WIDTH"));
			tif.setPreferredWidth(30);
			addColumn(tif);
		}
		else
		{
			// Radio groups add tip, mnemonic and nested group before the default column, and an
			// enable-rule column after it outside compatibility mode. Combo and list boxes have
			// only identifier, title, default and syntax.
			if (mCanvasObject instanceof RadioGroupObject)
			{
				TableColumn ttip = new TableColumn(n++);
				ttip.setHeaderValue(BuilderResUtil.getString("IDS_TIP"));
				addColumn(ttip);
	
				TableColumn tmnk = new TableColumn(n++);
				tmnk.setHeaderValue(BuilderResUtil.getString("IDS_MNEMONIC_KEY"));
				addColumn(tmnk);
				
				litem = new TableColumn(n++);
				litem.setHeaderValue(BuilderResUtil.getString("IDS_NESTED_GROUP"));
				addColumn(litem);
			}
			
			litem = new TableColumn(n++);
			litem.setHeaderValue(BuilderResUtil.getString("IDS_DEFAULT"));
			addColumn(litem);
			
			if (!mOwner.IsCompatibleMode() && mCanvasObject instanceof RadioGroupObject)
			{
				litem = new TableColumn(n++);
				litem.setHeaderValue(BuilderResUtil.getString("IDS_ENABLING_RULE_TITLE"));
				addColumn(litem);
			}
		}

		litem = new TableColumn(n);
		// The syntax header depends on the app type and, outside AppType.STATS, on the dialog's
		// script type.
		if (mOwner.getDialogDefinition().getAppType() == AppType.STATS)
			litem.setHeaderValue(BuilderResUtil.getString("IDS_SYNTAX"));
		else
			if (mOwner.getDialogDefinition().getScriptType() == ScriptType.SYNTAX)
				litem.setHeaderValue(BuilderResUtil.getString("IDS_SYNTAX_SCRIPT"));
			else
				litem.setHeaderValue(BuilderResUtil.getString("IDS_SYNTAX_R_PYTHON"));
			
		addColumn(litem);
	    
	    setDefaultRenderer(String.class, mCellRenderer);
	    
	    // Delete key: on the identifier column the selected row is removed, and on any other
	    // column the cell is cleared. Both changes go straight to the model, so the validation and
	    // row handling in setValueAt do not run.
	    Action action = new AbstractAction()
		    {
	            public void actionPerformed(ActionEvent e)
	            {
	            	int row = getSelectedRow();
	            	int col = getSelectedColumn();
	            	
	            	if (row > -1 && col > -1)
	            	{
	            		DefaultTableModel model = (DefaultTableModel) getModel();
	            		
	            		if (col == columnIndex(ColType.identifier))
	            			model.removeRow(row);
	            		else
	            			model.setValueAt("", row, col);
	            	}
	            }
		    };
		    
		    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DeleteRow");
		    getActionMap().put("DeleteRow", action);
	}
	
	/**
	 * Copies the definition's column item references into a new vector; the field stays null when
	 * the object is not a table control.
	 */
	private void saveOrig(CanvasObject obj)
	{
		mOrigColumns = null;
		if (obj instanceof TableCtrlObject)
		{
			TableDefinition tab = (TableDefinition) (obj).getCtrlDef();
			Vector<TableColItem> vec = tab.getColumns();
			mOrigColumns = new Vector<TableColItem> ();
			for (TableColItem col : vec)
			{
				mOrigColumns.add(col);
			}
		}
	}

	/**
	 * Colors each cell. A selected cell without focus is light gray. A cell not both selected and
	 * focused is white when the table is enabled and light gray otherwise. A selected, focused
	 * cell keeps the colors DefaultTableCellRenderer gave it. Text is black for editable cells of
	 * an enabled table and dark gray otherwise.
	 */
	class DefCellRenderer extends DefaultTableCellRenderer
	{
		Border mBorder = null;
		
    	public Component getTableCellRendererComponent(JTable table,
				                                           Object value,
				                                           boolean isSelected,
				                                           boolean hasFocus,
				                                           int row, int column)
    	{
    		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    		
    		boolean bEditable = table.isEnabled() && table.isCellEditable(row, column);
    		
    		if (isSelected && !hasFocus)
    		{
    			setBackground(Color.lightGray);
    		}
    		else if (!isSelected || !hasFocus)
    		{
    			setBackground(table.isEnabled() ? Color.white : Color.lightGray);
    		}

    		setForeground(bEditable ? Color.black : Color.darkGray);

    		if (c instanceof JComponent)
	        {
	        	if (mBorder == null)
	        		mBorder = BorderFactory.createEmptyBorder(1, 3, 1, 3);
	        	((JComponent)c).setBorder(mBorder);
	        }
    		
    		return c;
    	}
	}
	
	/**
	 * Editor for the default-value column that chooses its text field from the row's content type
	 * each time editing starts.
	 */
	@SuppressWarnings("serial")
	class TableDefaultValueEditor extends DefaultCellEditor
	{
		private JTextField mTextField;
		
		public TableDefaultValueEditor(JTextField textField)
		{
			super(textField);
			mTextField = textField;
		}
		
		public Object getCellEditorValue()
		{
		    return mTextField.getText();
		}
		
		public Component getTableCellEditorComponent(JTable table, 
		                                             Object value, 
		                                             boolean sel, 
		                                             int row, 
										      	     int col)
		{
			// Any other column gets the current field back unchanged.
			if (col != columnIndex(ColType.defaultValue))
			{
				return mTextField;
			}
			
			int typeCol = columnIndex(ColType.contentType);
    		String strVal = getStringValue(row, typeCol);
    		ColContentType type = getTableContentType(strVal);
    		
			// Integer rows get an IntTextField, Real rows a FloatTextField and all other rows a
			// StringTextField, and a new field is made on every edit.
			if (type == ColContentType.Integer)
			{
				mTextField = new IntTextField();
			}
			else if (type == ColContentType.Real)
			{
				mTextField = new FloatTextField();
			}
			else
			{
				mTextField = new StringTextField();
			}
			
			// setEditCtrl runs before setText so that DefaultCellEditor's editorComponent and
			// delegate point at the new field and stopping the edit reads its text.
			setEditCtrl(mTextField);
		    mTextField.setText(value != null ? value.toString() : "");
		    return mTextField;
		}

		/**
		 * Replaces the protected editorComponent and delegate of DefaultCellEditor. Registering
		 * the delegate as an action listener makes Enter in the field stop editing.
		 */
		public void setEditCtrl(JTextField textField)
		{
			mTextField = textField;
			editorComponent = textField;
			delegate = new EditorDelegate()
			{

				public void setValue(Object value)
				{
				    mTextField.setText((value != null) ? value.toString() : "");
				}

				public Object getCellEditorValue()
				{
				    return mTextField.getText();
				}
			};
			mTextField.addActionListener(delegate);
		}
	}

	/**
	 * Editor for the width column; it hands back the field's unformatted text rather than the text
	 * it displays.
	 */
	@SuppressWarnings("serial")
	class NumberEditor extends DefaultCellEditor
	{
		private SPSSTextField mTextField;
		
		public NumberEditor(SPSSTextField textField)
		{
			super(textField);
			mTextField = textField;
		}
		
		public Object getCellEditorValue()
		{
			return mTextField.getUnformattedText();
		}
		
		public Component getTableCellEditorComponent(JTable table, 
		                                             Object value, 
		                                             boolean sel, 
		                                             int row, 
		                                             int column)
		{
	    	// The same field serves every row, and only its text is reset for each edit.
	    	mTextField.setText(value != null ? value.toString() : "");
	    	return mTextField;
		}

		public void setEditCtrl(SPSSTextField textField)
		{
			mTextField = textField;
			editorComponent = textField;
			delegate = new EditorDelegate()
			{
				public void setValue(Object value)
				{
				    mTextField.setText((value != null) ? value.toString() : "");
				}

				public Object getCellEditorValue()
				{
				    return mTextField.getUnformattedText();
				}
			};
			mTextField.addActionListener(delegate);
		}
	}
	
}
