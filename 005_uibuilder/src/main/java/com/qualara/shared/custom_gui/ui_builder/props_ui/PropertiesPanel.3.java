package com.qualara.shared.custom_gui.ui_builder.props_ui;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DatasetSelectorObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import java.awt.Component;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {
	private PropsTable mPropTable;
	private Vector<Integer> mDisabledRows;

	// use this wrapper for the combo items
	class ComboItem<T> {
		private T mData;
		private String mLabel;

		public ComboItem(String label, T data) {
			mLabel = label;
			mData = data;
		}
		public T getData() {
			return mData;
		}
		public void setData(T data) {
			mData = data;
		}
		public String getLabel() {
			return mLabel;
		}
		public void setLabel(String label) {
			mLabel = label;
		}
		@Override
		public String toString() {
			return mLabel;
		}
	}

	/**
	 * Editor for numeric cells. It returns the field's unformatted text, so committed values are
	 * raw strings without display formatting.
	 */
	class NumberEditor extends DefaultCellEditor implements TableCellEditor{ 
		private SPSSTextField mTextField;	
		public NumberEditor(SPSSTextField textField){
			super(textField);
			mTextField = textField;
		}
		@Override
		public Object getCellEditorValue(){
			return mTextField.getUnformattedText();
		}
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {   
			// A null cell starts editing with an empty field rather than the text "null".
			mTextField.setText(value != null ? value.toString() : "");
			return mTextField;   
		}     
	}

	class PropsModel extends DefaultTableModel {
		private CanvasObject mCanvasObject = null;


		// for filesystem browser dialog
		private void setBrowserType(Object value) {
			if(mCanvasObject instanceof FileSystemBrowserObject && value instanceof ComboItem){
				FileSystemBrowserDefinition def = (FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				boolean isDirBrowser = Boolean.TRUE.equals(combo.getData());
				def.setDirectoryBrowser(isDirBrowser);			
			}
		}

		private void setBrowserSystem(Object value) {
			if(mCanvasObject instanceof FileSystemBrowserObject && value instanceof ComboItem){
				FileSystemBrowserDefinition def = (FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				// The combo's Boolean means the opposite here: data FALSE selects the server file
				// system, and TRUE or null selects local.
				boolean isValidFileSystem = Boolean.FALSE.equals(combo.getData());
				def.setServerFileSystem(isValidFileSystem);			
			}

		}	

		// sets min/max value for TextBox, Spinner, list controls or Table
		private boolean setMinMaxValue(AttrType attrType, Object value) {				
			if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)(mCanvasObject.getCtrlDef());
				EditCtrlDefinition.ParseType editType = def.getParseType();		

				// The two string2Value arguments pick the parser. A rejected min or max returns
				// false before the definition changes, so the stored pair stays consistent.
				if(!"".equals(value)) {
					// convert to double
					Double validValue2 = string2Value(value.toString(), editType);

					Double valueRef;
					if(attrType == AttrType.minValue){
						valueRef = def.getMaxValue();
					}else{
						valueRef = def.getMinValue();
					}

					// A NaN result skips the cross-check but is still stored below, so the bound
					// ends up unset rather than rejected.
					if(!Double.isNaN(validValue2)){
						if(!validateMinMax(attrType, validValue2, valueRef)){
							return false;
						}
					}
					if(attrType == AttrType.minValue){
						def.setMinValue(validValue2);
					}
					else{
						def.setMaxValue(validValue2);
					}

					// The default value is rechecked after every accepted bound change, because a
					// new min or max can leave the old default outside the range.
					validateEditDefault(editType, def.getMinValue(), def.getMaxValue(), def.getDefaultValue());

				}else{
					// An empty cell stores NaN, which this class treats as "no bound" for edit and
					// spinner controls.
					if(attrType == AttrType.minValue){
						def.setMinValue(Double.NaN);
					}
					else{
						def.setMaxValue(Double.NaN);
					}
				}		

			}
			else if(mCanvasObject instanceof SpinnerCtrlObject){		
				SpinnerDefinition def = (SpinnerDefinition)(mCanvasObject.getCtrlDef());
				EditCtrlDefinition.ParseType editType = def.getSpinnerType();		

				if(!"".equals(value)) {
					// convert to double
					Double validValue2 = string2Value(value.toString(), editType);

					Double valueRef;
					if(attrType == AttrType.minValue){
						valueRef = def.getMaxValue();
					}else{
						valueRef = def.getMinValue();
					}

					if(!Double.isNaN(validValue2)){
						if(!validateMinMax(attrType, validValue2, valueRef)){
							return false;
						}
					}
					if(attrType == AttrType.minValue){
						def.setMinValue(validValue2);
					}
					else{
						def.setMaxValue(validValue2);
					}
					validateEditDefault(editType, def.getMinValue(), def.getMaxValue(), def.getDefaultValue());

				}else{
					if(attrType == AttrType.minValue){
						def.setMinValue(Double.NaN);
					}
					else{
						def.setMaxValue(Double.NaN);
					}
				}	
			}
			else if(mCanvasObject instanceof TargetListObject || mCanvasObject instanceof FieldChooserObject || mCanvasObject instanceof ListBoxObject){
				// List-style controls count items, not values, so they use integer parsing and
				// sentinels instead of NaN.
				return setMultiItemMinMax(attrType, value);
			}
			else if(mCanvasObject instanceof TableCtrlObject){
				TableDefinition def = (TableDefinition)mCanvasObject.getCtrlDef();
				if(!"".equals(value)) {
					int validValue = string2Int(value.toString(), false);
					int valueRef = Integer.MIN_VALUE;
					if(attrType == AttrType.minValue){
						valueRef = def.getMaxRowNum();
					}else{
						valueRef = def.getMinRowNum();
					}
					// The MIN_VALUE and MAX_VALUE sentinels mean the other bound is unset, so the
					// cross-check is skipped rather than compared against an extreme integer.
					if(valueRef != Integer.MAX_VALUE && valueRef != Integer.MIN_VALUE ){
						if(!validateMinMax(attrType, (double)validValue, (double)valueRef)){
							return false;				
						}
					}
					if(attrType == AttrType.minValue){
						def.setMinRowNum(validValue);
					}
					else{
						def.setMaxRowNum(validValue);
					}
				}else{
					// An empty cell clears the bound back to its sentinel, MIN_VALUE for min and
					// MAX_VALUE for max, which later checks treat as unset.
					if(attrType == AttrType.minValue){
						def.setMinRowNum(Integer.MIN_VALUE);
					}
					else{
						def.setMaxRowNum(Integer.MAX_VALUE);
					}
				}
			}
			else{
				// Controls without min or max properties report failure so the caller can refuse
				// the edit.
				return false;
			}
			return true;
		}

		/***********************************************************************************
		 * Set min or max fields for TargetList, FieldChooser, or ListBox control 
		 * Min is the minimum number of items required for the list to be valid
		 * Max is the maximum number of values allowed in the list
		 * An empty value resets min to Integer.MIN_VALUE or max to Integer.MAX_VALUE
		 * @param attrType attrType is min or max field
		 * @param value  passed textbox text that should be parsed as int value
		 * @return true if success else false
		 ***********************************************************************************/
		private boolean setMultiItemMinMax(AttrType attrType, Object value) {

			// get the min and max value for def
			int valueRef = Integer.MIN_VALUE;
			TargetListDefinition targetListDef = null;
			FieldChooserDefinition fieldChooserDef = null;
			ListBoxDefinition listBoxDef = null;

			if(mCanvasObject instanceof TargetListObject){
				targetListDef = (TargetListDefinition)mCanvasObject.getCtrlDef();
				if(attrType == AttrType.minValue){
					valueRef = targetListDef.getMaxFields();
				}else{
					valueRef = targetListDef.getMinFields();
				}
			}
			else if(mCanvasObject instanceof FieldChooserObject){
				fieldChooserDef = (FieldChooserDefinition)mCanvasObject.getCtrlDef();
				if(attrType == AttrType.minValue){
					valueRef = fieldChooserDef.getMaxFields();
				}else{
					valueRef = fieldChooserDef.getMinFields();
				}
			}
			else{	
				// Any control not matched above is treated as a ListBox. The only caller routes
				// just TargetList, FieldChooser and ListBox here.
				listBoxDef = (ListBoxDefinition)mCanvasObject.getCtrlDef();
				if(attrType == AttrType.minValue){
					valueRef = listBoxDef.getMaxFields();
				}else{
					valueRef = listBoxDef.getMinFields();
				}
			}

			// set the currently edited value to min or max then check with the stored value
			int validValue = Integer.MAX_VALUE;
			if(attrType == AttrType.minValue){
				validValue = Integer.MIN_VALUE;
			}

			if(!"".equals(value)) {	
				// Integer.parseInt throws NumberFormatException on non-integer text such as "2.5".
				// Unlike the table branch, there is no lenient conversion here.
				validValue = Integer.parseInt(value.toString());

				// The check is skipped when the opposite bound is still a sentinel. Example: with
				// max unset, a min of 5 is accepted without comparison.
				if(valueRef != Integer.MAX_VALUE && valueRef != Integer.MIN_VALUE ){
					if(!validateMinMax(attrType, (double)validValue, (double)valueRef)){
						return false;				
					}
				}
			}

			//set the valid value for appropriate control def	
			if(attrType == AttrType.minValue){
				if(fieldChooserDef!=null){
					fieldChooserDef.setMinFields(validValue);
				}
				else if(targetListDef!=null){
					targetListDef.setMinFields(validValue);		
				}
				else if(listBoxDef!=null){
					listBoxDef.setMinFields(validValue);		
				}
			}
			else{

				if(fieldChooserDef!=null){
					fieldChooserDef.setMaxFields(validValue);
				}
				else if(targetListDef!=null){
					targetListDef.setMaxFields(validValue);		
				}
				else if(listBoxDef!=null){
					listBoxDef.setMaxFields(validValue);
				}
			}
			return true;
		}
		// validate MinMax Values
		private boolean validateMinMax(AttrType attrType, Double temp, Double valueRef) {
			boolean validMin = (attrType == AttrType.minValue) ? true : false;

			// Unboxing throws NullPointerException if either argument is null. Comparisons
			// involving NaN are always false, so a NaN reference never rejects.
			if((validMin && (temp > valueRef)) ||
					(!validMin && (temp < valueRef))) {
				String errMsg = BuilderResUtil.getString("IDS_INVALID_MIN_MAX");
				BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this,
						errMsg, BuilderUtil.getInstance().getAppVersionString());				
				return false;
			}	
			return true;			
		}

		//Step Size value for TextBox or Spinner
		private boolean setStepSizeValue(AttrType attrType, Object value) {				
			if(mCanvasObject instanceof SpinnerCtrlObject){
				SpinnerDefinition def = (SpinnerDefinition)mCanvasObject.getCtrlDef();
				EditCtrlDefinition.ParseType editType = def.getSpinnerType();		
				// An empty cell leaves the existing step size unchanged. It is never cleared to
				// NaN.
				if(!"".equals(value)) {
					// convert to double
					Double stepSize = string2Value(value.toString(), editType);			

					//set the valid value for appropriate control def	
					def.setStepSize(stepSize);
				}
			}
			else if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				// A text box takes a step size only while it is displayed as a spinner; otherwise
				// the value is ignored but true is still returned.
				if(def.getDisplayType()==EditCtrlDefinition.DisplayType.Spinner){
					EditCtrlDefinition.ParseType editType = def.getParseType();
					if(!"".equals(value)) {
						// convert to double
						Double stepSize = string2Value(value.toString(), editType);			
						//set the valid value for appropriate control def	
						def.setStepSize(stepSize);
					}
				}
			}
			return true;
		}

		//sets multi items for target list
		private void setTargetMulti(Object value) {
			if(value instanceof ComboItem<?> && mCanvasObject instanceof TargetListObject){
				((TargetListObject)mCanvasObject).setIsMultiItemList((Boolean)((ComboItem<?>)(value)).getData());
				// The canvas is redrawn because the multi-item flag changes how the list is drawn.
				refreshCanvas();
			}
		}

		//sets no of items that will display in targetlist
		private boolean setVisibleItemValue(Object value) {
			if(mCanvasObject instanceof TargetListObject){	
				// An empty cell is rejected without a dialog, unlike the out-of-range case.
				if(value == null || value.toString().length() <= 0){
					return false;
				}
				// convert to int
				int displayVisibleItems = string2Int(value.toString(), false);

				int MAX_VISIBLE_ITEMS = 10;// Max Visible Items displays in Target List is 10
				int MIN_VISIBLE_ITEMS = 1;// Min Visible Items displays in Target List is 1

				// Accepts only 1 through 10 inclusive. For example, 0 or 11 shows the range
				// warning and leaves the definition unchanged.
				if(!(displayVisibleItems>MAX_VISIBLE_ITEMS || displayVisibleItems<MIN_VISIBLE_ITEMS)){
					//set the valid value for appropriate control def	
					((TargetListDefinition)mCanvasObject.getCtrlDef()).setDefaultVisibleItem(displayVisibleItems);
				}
				else{
					String errMsg = String.format(BuilderResUtil.getString("IDS_OUT_OF_RANGE_VALUE"),MIN_VISIBLE_ITEMS, MAX_VISIBLE_ITEMS);
					BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this,
							errMsg, BuilderUtil.getInstance().getAppVersionString());
					return false;
				}
				return true;	
			}
			return false;
		}


		/**
		 * method to update min/max and paresType for int and number type, when textfield toggles
		 * between NUMERIC and STRING
		 * @param value the selected combo item
		 * @return true if value is a combo item
		 */
		private boolean setEditType(Object value) {

			if(!(value instanceof ComboItem)) {
				return false;
			}

			if (mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();

				EditCtrlDefinition.ParseType oldType = def.getParseType();
				// The combo's meaning depends on the current type. For numeric content TRUE means
				// integer versus number; otherwise TRUE means variable name versus string.
				boolean isNumericContent = (oldType == EditCtrlDefinition.ParseType.integer || oldType == EditCtrlDefinition.ParseType.number);
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				EditCtrlDefinition.ParseType newType;

				// first check if old type is numeric
				if (isNumericContent){
					// check if combo item is for INT
					boolean isIntegerContent = Boolean.TRUE.equals(combo.getData());
					// set new type to Interger or Double based on combo value
					newType = isIntegerContent ? EditCtrlDefinition.ParseType.integer: EditCtrlDefinition.ParseType.number;

					// set min editor value
					JTextField textField = isIntegerContent ? new IntTextField() : new FloatTextField();
					String minValue =  BuilderResUtil.getString("IDS_MIN_VALUE");
					int minRow = getRowForFirstColumnValue(minValue);
					if ( minRow > -1){
						// When switching to integer, existing min and max cells are rounded, so
						// "2.6" becomes "3", to keep the integer editor from rejecting the old
						// text.
						if (isIntegerContent ){
							String value2 = getValueAt(minRow, 1).toString();
							//convert string to double and then round-off to avoid exception
							if(value2.length() > 0){
								value2 = String.valueOf(Math.round(string2Value(value2, EditCtrlDefinition.ParseType.integer)));                           
								setValueAt(value2, minRow, 1);
							}
						}
						// The row's editor is replaced so later edits use an integer-only or float
						// field that matches the new type.
						mPropTable.mEditors.set(minRow, new NumberEditor((SPSSTextField)textField) );					
					}

					// set max editor value
					textField = isIntegerContent ? new IntTextField() : new FloatTextField();
					String maxValue = BuilderResUtil.getString("IDS_MAX_VALUE");
					int maxRow = getRowForFirstColumnValue(maxValue);
					if ( maxRow > -1){
						if (isIntegerContent ){
							String value2 = getValueAt(maxRow, 1).toString();
							//convert string to double and then round-off to avoid exception
							if(value2.length() > 0){
								value2 = String.valueOf(Math.round(string2Value(value2, EditCtrlDefinition.ParseType.integer)));                           
								setValueAt(value2, maxRow, 1);
							}						
						}
						mPropTable.mEditors.set(maxRow, new NumberEditor((SPSSTextField)textField) );					
					}
				}else{
					boolean isVarContent = Boolean.TRUE.equals(combo.getData());
					newType = isVarContent ? EditCtrlDefinition.ParseType.variableName: EditCtrlDefinition.ParseType.string;
				}
				//then set the new Type and validate
				def.setParseType(newType);
				if ( newType == EditCtrlDefinition.ParseType.variableName){
					validateEditDefault(newType, def.getMinValue(), def.getMaxValue(), def.getDefaultValue());
				}
			} else if ( mCanvasObject instanceof SpinnerCtrlObject ){
				SpinnerDefinition def = (SpinnerDefinition)mCanvasObject.getCtrlDef();

				@SuppressWarnings("unchecked")
				ComboItem<EditCtrlDefinition.ParseType> combo = (ComboItem<EditCtrlDefinition.ParseType>)value;
				boolean isIntegerContent = EditCtrlDefinition.ParseType.integer.equals(combo.getData());
				boolean isDoubleContent = EditCtrlDefinition.ParseType.number.equals(combo.getData());
				// Numeric spinner types get new min and max editors. Any other type only updates
				// the type label row.
				if (isIntegerContent || isDoubleContent){
					// check if combo item is for INT
					EditCtrlDefinition.ParseType newType = isIntegerContent ? EditCtrlDefinition.ParseType.integer: EditCtrlDefinition.ParseType.number;

					// set min editor value
					JTextField textField = isIntegerContent ? new IntTextField() : new FloatTextField();
					String minValue =  BuilderResUtil.getString("IDS_MIN_VALUE");
					int minRow = getRowForFirstColumnValue(minValue);
					if ( minRow > -1){
						if (isIntegerContent ){
							String value2 = getValueAt(minRow, 1).toString();
							//convert string to double and then round-off to avoid exception
							if(value2.length() > 0){
								value2 = String.valueOf(Math.round(string2Value(value2, EditCtrlDefinition.ParseType.integer)));                           
								setValueAt(value2, minRow, 1);
							}
						}
						mPropTable.mEditors.set(minRow, new NumberEditor((SPSSTextField)textField) );					
					}

					// set max editor value
					textField = isIntegerContent ? new IntTextField() : new FloatTextField();
					String maxValue = BuilderResUtil.getString("IDS_MAX_VALUE");
					int maxRow = getRowForFirstColumnValue(maxValue);
					if ( maxRow > -1){
						if (isIntegerContent ){
							String value2 = getValueAt(maxRow, 1).toString();
							//convert string to double and then round-off to avoid exception
							if(value2.length() > 0){
								value2 = String.valueOf(Math.round(string2Value(value2, EditCtrlDefinition.ParseType.integer)));                           
								setValueAt(value2, maxRow, 1);
							}
						}
						mPropTable.mEditors.set(maxRow, new NumberEditor((SPSSTextField)textField) );					
					}
					//then set the new Type
					def.setSpinnerType(newType);
				}else {
					String textContent = BuilderResUtil.getString("IDS_SPINNER_TYPE_FIELD");
					int textRow = getRowForFirstColumnValue(textContent);
					def.setSpinnerType((EditCtrlDefinition.ParseType)combo.getData());
					// If the spinner-type row is missing, textRow is -1 and setValueAt throws.
					setValueAt(combo.getLabel(), textRow, 1);
				}
			}
			return true;
		}

		private void setContentType(Object value) {
			// checks for Combo Item
			if(!(value instanceof ComboItem)) {
				return;
			}
			// There is no instanceof check here. A non-edit control would throw
			// ClassCastException.
			EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
			@SuppressWarnings("unchecked")
			ComboItem<EditCtrlDefinition.ParseType> combo = (ComboItem<EditCtrlDefinition.ParseType>)value;
			String textToFind = BuilderResUtil.getString("IDS_TEXT_CONTENT_FIELD");
			int textRow = getRowForFirstColumnValue(textToFind);			
			//set ParseType for Text
			def.setParseType((EditCtrlDefinition.ParseType)combo.getData());			
			// If the content row is not found, textRow is -1 and setValueAt throws, so this relies
			// on that row being present.
			setValueAt(combo.getLabel(), textRow, 1);
		}

		private void setTitlePosition(Object value) {
			if(!(value instanceof ComboItem)) {
				return;
			}

			@SuppressWarnings("unchecked")
			ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
			boolean isLabelAbove = Boolean.TRUE.equals(combo.getData());

			mCanvasObject.getCtrlDef().setIsLabelAbove(isLabelAbove);
		}

		private void setComboboxEditable(Object value) {
			if(!(value instanceof ComboItem)) {
				return;
			}
			if(mCanvasObject instanceof ComboBoxObject){

				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				boolean isComboBoxEditable = Boolean.TRUE.equals(combo.getData());
				((ComboBoxObject)mCanvasObject).getComboDef().setEditable(isComboBoxEditable);
			}
		}		

		private void setDisplayType(Object value) {
			if(!(value instanceof ComboItem)) {
				return;
			}
			if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				// only INT and DOUBLE content can have  DisplayTypes as spinners, process if old contents as I or D
				EditCtrlDefinition.ParseType oldType = def.getParseType();
				boolean isNumericContent = (oldType == EditCtrlDefinition.ParseType.integer) || (oldType == EditCtrlDefinition.ParseType.number);
				// Non-numeric text content cannot be shown as a spinner, so the combo choice is
				// ignored.
				if (!isNumericContent){
					return;
				}
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;

				boolean newValueIsText = Boolean.FALSE.equals(combo.getData());				

				//set the valid value for appropriate control def				
				def.setDisplayType(newValueIsText ? EditCtrlDefinition.DisplayType.textBox : EditCtrlDefinition.DisplayType.Spinner);
				String stepSize =  BuilderResUtil.getString("IDS_STEP_SIZE_VALUE");
				int minRow = getRowForFirstColumnValue(stepSize);
				// The step-size row is disabled for plain text boxes. removeElement drops only one
				// occurrence, so repeated text selections can leave duplicate entries.
				if(newValueIsText) {
					mDisabledRows.add(minRow);
				}
				else {
					mDisabledRows.removeElement(minRow);
				}				
			} else if(mCanvasObject instanceof DatasetSelectorObject){
				DatasetSelectorDefinition def = (DatasetSelectorDefinition)mCanvasObject.getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				// The Boolean is passed through unchanged, so null data reaches the definition as
				// is.
				def.setIncludeActiveDataset(combo.getData());
			}
		}

		private void setStaticImageName(Object value){
			if(!(value instanceof String)){
				return;
			}

			if(mCanvasObject instanceof StaticImageObject){
				String imageName = value.toString();
				StaticImageDefinition def = (StaticImageDefinition)mCanvasObject.getCtrlDef();				
				def.setImageName(imageName);
			}
		}

		/**
		 * Returns the first row whose label cell matches exactly, or -1 if none does. Labels come
		 * from localized resources, so lookups must use the same resource keys.
		 */
		public int getRowForFirstColumnValue(String element) {
			int size = 0;
			if( (size = getRowCount()) > 0 ){
				for(int index = 0; index < size; index++){
					// Throws NullPointerException if any label cell is null.
					if (getValueAt(index, 0).toString().equals(element)){
						return index;
					}
				}
			}
			return -1;
		}		
	}
}
