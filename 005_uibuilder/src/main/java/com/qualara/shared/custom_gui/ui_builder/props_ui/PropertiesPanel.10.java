package com.qualara.shared.custom_gui.ui_builder.props_ui;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Property panel of the builder: shows the properties of the selected canvas object in a table.
 */
public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {
	/**
	 * Row types run in step with the table rows, one entry per row, so a row's index also picks
	 * its property kind.
	 */
	private PropsTable mPropTable;
	private PropsModel mModel;
	private Vector<AttrType> mRowTypes;
	private DialogDefinition mDlgDef;
	
	/**
	 * Combo box item holding a display label and its data
	 */
	class ComboItem<T> {
		private T mData;
		private String mLabel;
		
		public ComboItem(String mLabel, T mData) {
			this.mLabel = mLabel;
			this.mData = mData;
		}
		
		public T getData() {
			return mData;
		}
		
		public void setData(T mData) {
			this.mData = mData;
		}
		
		public String getLabel() {
			return mLabel;
		}
		
		public void setLabel(String mLabel) {
			this.mLabel = mLabel;
		}
		
		@Override
		public String toString() {
			return mLabel;
		}
	}
	
	/**
	 * Non-editable combo box cell editor
	 */
	class ComboEditor extends AbstractCellEditor implements TableCellEditor {
		private JComboBox mComboBox;
		private ITabOrderListener listener;
		
		/**
		 * The items keep the order they are given, so the listener below reports a position in
		 * that array and not a value. Reordering the array changes what a given index means to the
		 * listener.
		 */
		public ComboEditor(Object[] os) {
			mComboBox = new JComboBox<>(os);
			mComboBox.setEditable(false);
			mComboBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent event) {
					// Passing -1 as the first argument together with the new selected index leaves
					// the meaning of both to the listener. With no listener set, a selection
					// change is not reported.
					if (ComboEditor.this.listener != null) {
						ComboEditor.this.listener.tabOrderChanged(-1, ComboEditor.this.mComboBox.getSelectedIndex(),
								false);
					}
				}
			});
		}
		
		@Override
		public Object getCellEditorValue() {
			return mComboBox.getSelectedItem();
		}
		
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			return mComboBox;
		}
		
		public void setTabOrderListener(ITabOrderListener listener) {
			this.listener = listener;
		}
	}
	
	/**
	 * Numeric text field cell editor
	 */
	class NumberEditor extends DefaultCellEditor implements TableCellEditor {
		private SPSSTextField mTextField;
		
		public NumberEditor(SPSSTextField mTextField) {
			super(mTextField);
			this.mTextField = mTextField;
		}
		
		@Override
		public Object getCellEditorValue() {
			// The unformatted text is returned so that any formatting added for display is not
			// stored back as the value.
			return mTextField.getUnformattedText();
		}
		
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			// A null cell value gives an empty field rather than the text "null".
			mTextField.setText(value != null ? value.toString() : "");
			return mTextField;
		}
	}
	
	/**
	 * Define table
	 */
	class PropsTable extends JTable implements IButtonEditListener {

		/**
		 * Per-row renderers and editors, kept parallel to the rows by index. Each property row
		 * must add exactly one row, one renderer, one editor and one row type, or later rows pick
		 * up the wrong editor and kind.
		 */
		private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
		private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();
		

		/**
		 * Add the rows of a file system browse button properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFSBProperties(Vector<Vector<Object>> rows, FileSystemBrowserObject co) {
			FileSystemBrowserDefinition def = (FileSystemBrowserDefinition) co.getCtrlDef();
			

			/*
			 * Add mnemonic  row
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add file system operation, open or save
			 */
			String openDialog = BuilderResUtil.getString("IDS_OPEN");
			String saveDialog = BuilderResUtil.getString("IDS_SAVE");
			String openOrSaveString = def.isOpenDialog() ? openDialog : saveDialog;
			Vector row2 = new Vector();
			row2.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_OP"));
			row2.add(openOrSaveString);
			rows.add(row2);
			
			// Each combo item pairs a visible label with the flag it sets, so the cell text and
			// the stored value cannot drift apart. Here open maps to true and save to false, as
			// isOpenDialog reads them.
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(openDialog, Boolean.TRUE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(saveDialog, Boolean.FALSE);
			Object[] openOrSave = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(openOrSave));

			mRowTypes.add(AttrType.browserOp);
					
			
			
			/*
			 * Add browser type, file or folder
			 */
			String locateFolder = BuilderResUtil.getString("IDS_LOCATE_FOLDER");
			String locateFile = BuilderResUtil.getString("IDS_LOCATE_FILE");
			String fileOrFolder = def.isDirectoryBrowser() ? locateFolder : locateFile;
			Vector row3 = new Vector();
			row3.add(BuilderResUtil.getString("IDS_BROWSER_TYPE"));
			row3.add(fileOrFolder);
			rows.add(row3);
			
			// File is listed first and maps to false, folder maps to true. The order here differs
			// from the text shown in the cell, so look up the Boolean on the item rather than its
			// position.
			ComboItem<Boolean> item3 = new ComboItem<Boolean>(locateFile, Boolean.FALSE);
			ComboItem<Boolean> item4 = new ComboItem<Boolean>(locateFolder, Boolean.TRUE);
			Object[] fileFolder = new Object[] {item3, item4};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(fileFolder));
			mRowTypes.add(AttrType.browserType);
					
			/*
			 * Add file filter
			 */
			String editText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
			Vector row4 = new Vector();
			row4.add(BuilderResUtil.getString("IDS_FILE_FILTER"));
			row4.add(editText);
			rows.add(row4);
			
			// The filter is edited through the button, and the cell only shows a prompt, so its
			// text is read-only.
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.fileFilters);
			
			
			/*
			 * Add file system type, server or client
			 */
			String clientDialog = BuilderResUtil.getString("IDS_CLIENT");
			String serverDialog = BuilderResUtil.getString("IDS_SERVER");
			String serverOrClient = def.isServerFileSystemBrowser() ? serverDialog : clientDialog;
			Vector row5 = new Vector();
			row5.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_TYPE"));
			row5.add(serverOrClient);
			rows.add(row5);
			
			// Client is listed first and carries TRUE, server carries FALSE.
			ComboItem<Boolean> item5 = new ComboItem<Boolean>(clientDialog, Boolean.TRUE);
			ComboItem<Boolean> item6 = new ComboItem<Boolean>(serverDialog, Boolean.FALSE);
			Object[] clientOrServer = new Object[] {item5, item6};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(clientOrServer));

			mRowTypes.add(AttrType.browserSystem);
									
			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			
			/*
			 * Add default value
			 */
			String defaultVal = (def.getDefaultValue() != null) ? def.getDefaultValue() : ""; 
			Vector row6 = new Vector();
			row6.add(BuilderResUtil.getString("IDS_DEFAULT"));
			row6.add(defaultVal);
			rows.add(row6);
			
			ButtonEditCtrl butEdit2 = new ButtonEditCtrl(1);
			butEdit2.setFont(co.getFont());
			butEdit2.setReadOnlyEdit(false);
			butEdit2.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit2);
			mRowTypes.add(AttrType.defaultValue);			
	
		}

		/**
		 * Add the rows of a checkbox group properties
		 * 
		 * @param rows to be appended in the rows
		 * @param cbgo checkbox group object
		 */
		private void addCheckboxGroupProperties(Vector<Vector<Object>> rows, CheckBoxGroupObject cbgo) {
			// The group's title, tip, mnemonic and default state are all read from its first check
			// box, so the group must hold at least one component of that type.
			CheckBoxObject cbo = (CheckBoxObject) cbgo.getComponent(0);
			
			
			/*
			 * Add title row
			 */
			setupRow(cbo.getControlTitle(), rows, "IDS_CHECKBOX_TITLE", AttrType.subTitle);
			

			/*
			 * Add tip row
			 */
			setupRow(cbo.getControlTip(), rows, "IDS_TIP", AttrType.tip);

			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, cbo);
			
			
			/*
			 * Add default checking
			 */
			addDefaultCheckState(rows, cbo);
			

		}


		/**
		 * Add the rows of a checkbox properties
		 * 
		 * @param rows to be appended in the rows
		 * @param cbo checkbox object
		 */
		private void addCheckboxProperties(Vector<Vector<Object>> rows, CheckBoxObject cbo) {
			
			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, cbo);
			
			
			/*
			 * Add default checking
			 */
			addDefaultCheckState(rows, cbo);
			
			
		}

		
		/**
		 * Add the rows of source list properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addSrcListProperties(Vector<Vector<Object>> rows, CanvasObject co) {
			SrcListDefinition def = (SrcListDefinition) co.getCtrlDef();
			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);
			
			
			/*
			 * Add transfer operation: move or copy
			 */
			String move = BuilderResUtil.getString("IDS_MOVE_VARS");
			String copy = BuilderResUtil.getString("IDS_COPY_VARS");
			String moveOrCopy = (def.getTransferOp() == SrcListDefinition.TransferOp.move) ? move : copy;
			Vector row2 = new Vector();
			row2.add(BuilderResUtil.getString("IDS_TRANSFER_OP"));
			row2.add(moveOrCopy);
			rows.add(row2);
			
			
			// Move maps to false and copy to true. The shown text comes from comparing
			// getTransferOp against move.
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(move, Boolean.FALSE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(copy, Boolean.TRUE);
			Object[] va = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(va));
			
			mRowTypes.add(AttrType.copyMove);
			
			
			/*
			 * Add variable filter
			 */
			addVarFilterRow(rows, co);
			
		}


		/**
		 * Add a variable filter row
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addVarFilterRow(Vector<Vector<Object>> rows, CanvasObject co) {
			String editText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_VAR_FILTER"));
			row.add(editText);
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.varFilters);
			
		}

		

		/**
		 * Add a field source row
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFieldSource(Vector<Vector<Object>> rows, CanvasObject co) {
			/*
			 * Set up field chooser field source
			 */
			String fieldChooserFieldSource = ((FieldChooserDefinition) co.getCtrlDef()).getFieldSourceID();
			
			String umlaut = null;
			// An empty ID, or an ID that no longer names a panel element, falls back to the edit
			// prompt.
			if (fieldChooserFieldSource.length() != 0 && mDlgDef.getPanelElement(fieldChooserFieldSource) != null) {
				umlaut = getFieldSourceString(fieldChooserFieldSource, 
						true, 
						((FieldChooserDefinition) co.getCtrlDef()).isFieldSourceInclude());
			} else {
				umlaut = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");			
				
				// The stored field source ID is reset to empty only when the prompt text itself
				// names no panel element.
				if (mDlgDef.getPanelElement(umlaut) == null) {
					((FieldChooserDefinition) co.getCtrlDef()).setFieldSourceID("");
				}
			}
			Vector row6 = new Vector();
			row6.add(BuilderResUtil.getString("IDS_FIELD_CHOOSER_SOURCE"));
			row6.add(umlaut);
			rows.add(row6);
			
			ButtonEditCtrl field_src_butEdit = new ButtonEditCtrl(1);
			field_src_butEdit.setFont(co.getFont());
			field_src_butEdit.setReadOnlyEdit(true);
			field_src_butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(field_src_butEdit);
			mRowTypes.add(AttrType.fieldSource);
		}
		

		/**
		 * Add the rows of a combo box properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addComboBoxProperties(Vector<Vector<Object>> rows, ComboBoxObject co) {

			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
			row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.itemList);
			

			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);			
			
			/*
			 * Add combobox editable
			 */
			if (!mDlgDef.IsCompatMode()) {
				boolean editable = co.getComboDef().isEditable();
				String trueP = BuilderResUtil.getString("IDS_TRUE");
				String falseP = BuilderResUtil.getString("IDS_FALSE");
				Vector comboBoxEditable = new Vector();
				comboBoxEditable.add(BuilderResUtil.getString("IDS_COMBOBOX_EDITABLE"));
				comboBoxEditable.add(editable ? trueP : falseP);
				rows.add(comboBoxEditable);	
				
				ComboItem<Boolean> item1 = new ComboItem<Boolean>(trueP, Boolean.TRUE);
				ComboItem<Boolean> item2 = new ComboItem<Boolean>(falseP, Boolean.FALSE);
				Object[] va = new Object[] {item1, item2};
	
				
				mRenderers.add(getDefaultRenderer(String.class));
				mEditors.add(new ComboEditor(va));
				
				mRowTypes.add(AttrType.comboEditable);
			}
			
			
		}


		/**
		 * Add the rows of a grid control properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addGridCtrlProperties(Vector<Vector<Object>> rows, TableCtrlObject co) {
			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add table action: whether rows may be reordered
			 */
			TableDefinition tbdef = (TableDefinition) co.getCtrlDef();
			boolean reorderRow = tbdef.isReorderRowAllowed();
			String trueP = BuilderResUtil.getString("IDS_TRUE");
			String falseP = BuilderResUtil.getString("IDS_FALSE");
			Vector actions = new Vector();
			actions.add(BuilderResUtil.getString("IDS_GRID_ACTIONS"));
			actions.add(reorderRow ? trueP : falseP);
			rows.add(actions);
			
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(trueP, Boolean.TRUE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(falseP, Boolean.FALSE);
			Object[] va = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(va));
			
			mRowTypes.add(AttrType.tableAction);
			
			
			/*
			 * Add columns
			 */
			Vector col = new Vector();
			col.add(BuilderResUtil.getString("IDS_GRID_COLUMNS"));
			col.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(col);
			
			ButtonEditCtrl colsButEdit = new ButtonEditCtrl(1);
			colsButEdit.setFont(co.getFont());
			colsButEdit.setReadOnlyEdit(true);
			colsButEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(colsButEdit);
			mRowTypes.add(AttrType.tableCol);
			
			
			/*
			 * Add min row number field, empty when unset
			 */
			Vector minNum = new Vector();
			minNum.add(BuilderResUtil.getString("IDS_MIN_ROW_VALUE"));
			int minRow = tbdef.getMinRowNum();
			// Integer.MIN_VALUE means no minimum and shows as an empty cell. A stored value of 3
			// shows as "3" after locale handling.
			String minStr = (minRow != Integer.MIN_VALUE) ? Integer.toString(minRow) : ""; 
			minNum.add(UIToolResUtil.addLocale(minStr));
			rows.add(minNum);
			
			mRenderers.add(getDefaultRenderer(String.class));
			IntTextField minText = new IntTextField();
			mEditors.add(new NumberEditor(minText));

			mRowTypes.add(AttrType.minValue);
			
			
			
			/*
			 * Add max row number field, empty when unset
			 */
			Vector maxNum = new Vector();
			maxNum.add(BuilderResUtil.getString("IDS_MAX_ROW_VALUE"));
			int maxRow = tbdef.getMaxRowNum();
			// Integer.MAX_VALUE means no maximum and likewise shows as an empty cell.
			String maxStr = (maxRow != Integer.MAX_VALUE) ? Integer.toString(maxRow) : ""; 
			maxNum.add(UIToolResUtil.addLocale(maxStr));
			rows.add(maxNum);
			
			mRenderers.add(getDefaultRenderer(String.class));
			IntTextField maxText = new IntTextField();
			mEditors.add(new NumberEditor(maxText));

			mRowTypes.add(AttrType.maxValue);
				
			
			/*
			 * Clear the key provider if it is no longer on the canvas
			 */
			String providerName = tbdef.getKeyProviderName();
			if (getBuilderFrame().getCanvas().findCanvasObject(providerName) == null) {
				tbdef.setKeyProviderName("");
				tbdef.setKeyAttribute("");
			}
			
			
			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			
		}


		/**
		 * Add the rows of a field chooser properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFieldChooserProperties(Vector<Vector<Object>> rows, FieldChooserObject co) {
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, co);
			
			

			/*
			 * Add field chooser type, single or multiple
			 */
			String select = BuilderResUtil.getString("IDS_CHOOSER_TYPE_SINGLE");
			String multSelect = BuilderResUtil.getString("IDS_CHOOSER_TYPE_MULTIP");
			Vector row4 = new Vector();
			row4.add(BuilderResUtil.getString("IDS_CHOOSER_TYPE"));
			String singleOrMultSelect = (co.getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.single) ? 
					select : multSelect;
			row4.add(singleOrMultSelect);
			rows.add(row4);
			
			ComboItem<FieldChooserDefinition.ChooserType> item1 = new ComboItem<FieldChooserDefinition.ChooserType>(select, FieldChooserDefinition.ChooserType.single);
			ComboItem<FieldChooserDefinition.ChooserType> item2 = new ComboItem<FieldChooserDefinition.ChooserType>(multSelect, FieldChooserDefinition.ChooserType.multiple);
			Object[] st_mu = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor comboEditor = new ComboEditor(st_mu);
			// Changing single or multiple selection rebuilds the whole model, because the
			// separator, quotation and min/max rows exist only for multiple selection.
			comboEditor.mComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie) {
					mPropTable.buildModel(mModel.mCanvasObject);
				};
			});
			
			mEditors.add(comboEditor);
			mRowTypes.add(AttrType.chooserType);

			/*
			 * Add a separator and quotation if multiple
			 */
			if (co.getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.multiple) {
				addSeparatorProperty(rows, co);
				
				// Quotation is offered in every app type except STATS.
				if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
					addQuotationProperty(rows, co);
				}
				/*
				 * Add minimum and maximum number of variables
				 */
				addMinMaxRow(rows, co);
			}
			

			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			

			/*
			 * Add variable filter
			 */
			addVarFilterRow(rows, co);
			
			
			/*
			 * Add field source for field chooser
			 */
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				if (!mDlgDef.IsCompatMode() &&
					(mDlgDef.hasTargetList() || mDlgDef.hasFieldChooser(co.getChooserDef().getControlId()))) {
					addFieldSource(rows, co);
				}
			} else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
				if (mDlgDef.hasFieldChooser(co.getChooserDef().getControlId())) {
					addFieldSource(rows, co);
				}
			}
			
		}



		/**
		 * Add the rows of a list box properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addListBoxProperties(Vector<Vector<Object>> rows, ListBoxObject co) {
			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
			row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.itemList);
			
			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add select type, single select, multiple select or check box select
			 */
			ListBoxDefinition def = co.getListDef();

			String select = BuilderResUtil.getString("IDS_SINGLE_SELECT");
			String multSelect = BuilderResUtil.getString("IDS_MULTIPLE_SELECT");
			String checkboxSelect = BuilderResUtil.getString("IDS_CHECK_SELECT");
			Vector row5 = new Vector();
			row5.add(BuilderResUtil.getString("IDS_SELECT_TYPE"));
			// A selection type other than these three adds no value cell, which leaves this row
			// shorter than the others.
			if (def.getSelectionType() == ListBoxDefinition.SelectionType.single_select) {
				row5.add(select);
			} else if (def.getSelectionType() == ListBoxDefinition.SelectionType.multi_select) {
				row5.add(multSelect);
			} else if (def.getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select) {
				row5.add(checkboxSelect);
			}
			rows.add(row5);
			
			ComboItem<ListBoxDefinition.SelectionType> item1 = new ComboItem<ListBoxDefinition.SelectionType>(select, ListBoxDefinition.SelectionType.single_select);
			ComboItem<ListBoxDefinition.SelectionType> item2 = new ComboItem<ListBoxDefinition.SelectionType>(multSelect, ListBoxDefinition.SelectionType.multi_select);
			ComboItem<ListBoxDefinition.SelectionType> item3 = new ComboItem<ListBoxDefinition.SelectionType>(checkboxSelect, ListBoxDefinition.SelectionType.checkbox_select);
			Object[] st_mu = new Object[] {item1, item2, item3};
			
			mRenderers.add(getDefaultRenderer(String.class));
			
			
			ComboEditor comboEditor = new ComboEditor(st_mu);
			// Taken once here, so the listener uses the compatibility mode in force when the rows
			// were built.
			boolean isStatsEnhanced = BuilderUtil.getInstance().getAppType() == AppType.STATS && !mDlgDef.IsCompatMode();
			
			comboEditor.mComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie) {
					// Only MODELER or enhanced STATS rebuild on change, matching the condition
					// below that adds the separator and min/max rows.
					if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
						mPropTable.buildModel(mModel.mCanvasObject);						
					} else if (isStatsEnhanced) {
						mPropTable.buildModel(mModel.mCanvasObject);
					} 
				};
			});
			
			mEditors.add(comboEditor);
			mRowTypes.add(AttrType.selectionType);

			
			/*
			 * Add separator if multiple select or check box select
			 */
			if (((def.getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select) || 
					(def.getSelectionType() == ListBoxDefinition.SelectionType.multi_select))){
				if (isStatsEnhanced || BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
					addSeparatorProperty(rows, co);	
					addMinMaxRow(rows, co);
					
				}
			}
			
		}
	}

}
