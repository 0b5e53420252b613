package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.util.TraceSettings;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {
	// The main properties table
	private PropsTable mPropTable;
	// The data model for the table
	private PropsModel mModel;
	// Table rows map to specific properties of the currently selected object,
	// with different object types having different properties.  This vector
	// keeps track  of what AttrType is associated with each row - which in turn
	// tells the editors and renderers how to render the cell.
	private Vector<AttrType> mRowTypes;
	// Indices of the table rows whose properties are currently disabled.
	private Vector<Integer> mDisabledRows;
	// Storage for property values if the currently selected item in the canvas
	// is a dialog rather than a canvas object
	private DialogDefinition mDlgDef;
	// Frame hosting the dialog being edited
	private BuilderFrame mFrame;

	/**
	 * Combo box entry pairing a display label with an underlying value.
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
	
	class PropsModel extends DefaultTableModel {
		private CanvasObject mCanvasObject = null;		// Canvas object the properties in the table are currently for
		
		/**
		 * Generic dispatcher for setting edited properties when a dialog object
		 * is currently selected on the canvas.
		 * @param value The new value
		 * @param type AttrType property of interest
		 * @return True if the change was successfully processed, false otherwise.
		 */
		private boolean dispatchDialogProperties(Object value, AttrType type) {
			DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

			if(type == AttrType.elementId) {
				String dlgId = value.toString();

				// Update the dialog definition, clearing the old ID first so
				// it is not found by the duplicate check
				String oldId = dlgDef.getDialogId();
				// The dialog ID is blanked before the checks below so that it does not count as a
				// duplicate of itself; every rejection path restores oldId before returning.
				dlgDef.setDialogId("");

				// Reject empty, duplicate or space-containing IDs
				 if(dlgId.length() <= 0 || getBuilderFrame().getCanvas().findCanvasObject(dlgId) != null || dlgId.contains(" ") || (mFrame.isDlgIdExist(dlgId))) {
					 // Restore the previous ID before warning, so a rejected edit leaves the
					 // dialog definition unchanged.
					 dlgDef.setDialogId(oldId);
					 // The space check is tested first so an ID that is both duplicate and
					 // space-containing gets the spaces warning.
					 if(dlgId.contains(" ")){
						 BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this, 
								 BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"), 
								 BuilderUtil.getInstance().getAppVersionString());	
					 } else {
							BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this,
									dlgId.length() == 0 ?
									BuilderResUtil.getString("IDS_MISSING_ID_WARNING") :
									BuilderResUtil.getString("IDS_DUPLICATE_DLG_ID_WARNING"), 
									BuilderUtil.getInstance().getAppVersionString());
					 }
						// Returning false tells the caller the edit was rejected, and the old ID
						// remains in the definition.
						return false;
				 }
				// The new ID is set before the menu update so the definition already holds dlgId
				// when the frame re-keys its entry from oldId.
				dlgDef.setDialogId(dlgId);
				
				// Update the hash table
				mFrame.updateDlgMenu(dlgId, oldId, dlgDef.getCommandLocation());
			} else if(type == AttrType.title) {
				// Update the dialog definition and window title
				String title = value.toString();
				dlgDef.setDialogTitle(title);
				String fileTitle = BuilderResUtil.getString("IDS_UIBUILDER_TITLE");
				// A null or empty title leaves only the application title; otherwise " - " and the
				// dialog title are appended.
				if(title!=null && title.length()>0 ) fileTitle += " - " + dlgDef.getDialogTitle();
				getBuilderFrame().setTitle(fileTitle);
			} else if(type == AttrType.helpFile) {
				dlgDef.setHelpFileName(value.toString());
			} else if(type == AttrType.customPath){
				dlgDef.setCustomPropertiesFile(value.toString());
			} else if(type == AttrType.menuItem) {
				runMenuLocationDialog();
				TraceSettings.trace1("AttrType.menuItem: "+value.toString(), 15);
			
			} else if(type == AttrType.modal) {
				setIsModeless(value);
			} else if(type == AttrType.canScore) {
				setCanScore(value);
				// Scoring goes together with the model node type
				mDlgDef.setNodeType(NodeType.MODEL);
				mFrame.updateScoreTabStatus();
			} else if(type == AttrType.scriptType) {
				setScriptType(value);
				
				// we need to update the stored value IN the table - finding it 
				// is a little clumsy...
				for(int row = 0 ; row < mRowTypes.size() ; ++row) {
					if(mRowTypes.get(row) == AttrType.syntax) {
						String label;
						if(mDlgDef.getScriptType() == ScriptType.SYNTAX) {
							label = BuilderResUtil.getString("IDS_SYNTAX");

							// Switching back to syntax forces scoring off and disables the scoring
							// and node rows, since those only apply to R or Python scripts.
							setCanScore(new ComboItem<Boolean>(BuilderResUtil.getString("IDS_TRUE"), false));
							setDisabledItems();
							
							// Remove any previously added required add-ons
							// when switching back to syntax
							mDlgDef.clearRequiredAddOns();
						} else if(mDlgDef.getScriptType() == ScriptType.R){
							label = BuilderResUtil.getString("IDS_SYNTAX_R_PYTHON");
							// R and Python re-enable every disabled row by clearing the list, not
							// just the rows setDisabledItems marked.
							resetDisabledItems();
							// For Modeler, R and Python exclude each other, so the other add-on is
							// dropped; for other app types both may remain required.
							mDlgDef.getRequiredAddOns().add(AddOnType.R);
							// Keep only the current selected required add-on as R and Python are mutually exclusive
							if(mDlgDef.getAppType() == AppType.MODELER) mDlgDef.getRequiredAddOns().remove(AddOnType.Python);
						} else if(mDlgDef.getScriptType() == ScriptType.PYTHON){
							label = BuilderResUtil.getString("IDS_SYNTAX_R_PYTHON");
							resetDisabledItems();
							mDlgDef.getRequiredAddOns().add(AddOnType.Python);
							// Keep only the current selected required add-on as R and Python are mutually exclusive
							if(mDlgDef.getAppType() == AppType.MODELER) mDlgDef.getRequiredAddOns().remove(AddOnType.R);
						} else 
							label = BuilderResUtil.getString("IDS_SYNTAX_UNDEFINED");
						// Column 0 of the syntax row holds the label that reflects the script
						// type.
						setValueAt(label, row, 0);
					}
				}
			} else if(type == AttrType.scoringScript) {
				dlgDef.setRScoringScript(value.toString());
			} else if(type == AttrType.nodeType) {
				setNodeType(value);
			} else if(type == AttrType.palette) {
				// Save the palette node location into dlg def
				setNodePalette(value);
			} else if(type == AttrType.nodeImage) {
				// Save the image to be used on the canvas node into dlg def
				dlgDef.setNodeIconFile(value.toString());
			} else if(type == AttrType.fieldSource) {
				// User has edited the contents of the field source table,
				// replace any existing contents with the new list of selector
				// IDs.
				String sfid = value.toString();
				// The field source text is converted by getDlgFieldSourceString before being
				// stored as the dataset selector ID.
				String fid = getDlgFieldSourceString(sfid, false);
				dlgDef.setDatasetSeletorId(fid);
			} else {
				// Unrecognised attribute types return false so the caller can try handling them
				// some other way.
				return false;
			}
			
			return true;
		}
		
		/**
		 * Marks the scoring and node related rows as disabled.
		 */
		private void setDisabledItems() {
			for(int row = 0; row < mRowTypes.size(); ++row) {
				AttrType type = mRowTypes.get(row);
				if(type == AttrType.canScore || type == AttrType.nodeType ||
						type == AttrType.palette || type == AttrType.nodeImage) {
					// Rows are appended without checking for duplicates, so calling this twice
					// lists a row twice until resetDisabledItems clears it.
					mDisabledRows.add(row);
				}
			}
		}
		
		private void resetDisabledItems() {
			mDisabledRows.clear();
		}
		
		/**
		 * Updates a source list to set the copy or move state
		 * @param value
		 * @return True if the state was updated.
		 */
		private boolean setSrcListCopyMoveState(Object value) {
			if(mCanvasObject instanceof SrcListObject) {
				if(value instanceof ComboItem) {
					ComboItem item = (ComboItem)value;
					// An item whose data is Boolean.FALSE means move; any other data, including
					// null, means copy.
					SrcListDefinition.TransferOp op = 
						Boolean.FALSE.equals(item.getData()) ? 
							SrcListDefinition.TransferOp.move : SrcListDefinition.TransferOp.copy;
					((SrcListDefinition)mCanvasObject.getCtrlDef()).setTransferOp(op);
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Updates a edit control with the select mnemonic for it.
		 * @param value
		 * @return False if there is no control to update.
		 */
		private boolean setCtrlMnemonic(Object value) {
			CanvasObject mo = mCanvasObject;
			// If a checkbox group has been selected, then actually work with its
			// child control
			if(mCanvasObject instanceof CheckBoxGroupObject)
				mo = (CheckBoxObject)mCanvasObject.getComponent(0);
			
			// Returns false when there is no selected control, so the caller knows nothing was
			// updated.
			if(mo == null) return false;

			// Get the mnemonic specified by the user
			String letter = value.toString();
			Integer key;

			// If one was specified, then store the upper case version
			if(letter.length() > 0) {
				// Only the first character is used, upper-cased, so "ab" gives the key code of
				// 'A', 65.
				key = (int)letter.toUpperCase().charAt(0);
				// Apply the new mnemonic to the control
				mo.getCtrlDef().setMnemonicKey(key);
			}
			// Otherwise clear the mnemonic for the control
			else {
				// use null to clean up
				mo.getCtrlDef().setMnemonicKey(null);
			}
			
			return true;
		}

		/**
		 * Update a control to use a default value.
		 * @param value The property to be used for the default.
		 */
		private void setCtrlDefaultValue(Object value) {
			// Edit controls, spinners, file system browsers and checkboxes
			// take default values
			if(mCanvasObject instanceof EditCtrlObject) {
				EditCtrlDefinition ed = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				// An invalid default is rejected here, and validateEditDefault has already warned
				// and queued the cell to be cleared.
				if(!validateEditDefault(ed.getParseType(),
						ed.getMinValue(), ed.getMaxValue(), value.toString())) return;
				
				// save as integer when it's possible for 'edit ctrl'
				if(EditCtrlDefinition.ParseType.integer == ed.getParseType() && value.toString().length()>0)
					value = this.string2Value(value.toString(), ed.getParseType()).intValue();
				ed.setDefaultValue(value.toString());
			}
			// This is a separate if, not else-if, so the later branches are tested only when the
			// object is not a spinner.
			if(mCanvasObject instanceof SpinnerCtrlObject) {
				SpinnerDefinition sd = (SpinnerDefinition)mCanvasObject.getCtrlDef();
				if(!validateEditDefault(sd.getSpinnerType(),
						sd.getMinValue(), sd.getMaxValue(), value.toString())) return;
				if(EditCtrlDefinition.ParseType.integer == sd.getSpinnerType() && value.toString().length()>0)
					value = this.string2Value(value.toString(), sd.getSpinnerType()).intValue();
				sd.setDefaultValue(value.toString());
			}
			else if(mCanvasObject instanceof FileSystemBrowserObject) {
				FileSystemBrowserDefinition fd =
					(FileSystemBrowserDefinition)mModel.mCanvasObject.getCtrlDef();
				// The file browser default is cast straight to String, so this branch expects a
				// String cell value.
				fd.setDefaultValue((String)value);
			}
			else if(value instanceof ComboItem) {
				// Cast back to combo item so it can return the underlying Boolean
				// object
				ComboItem item = (ComboItem)value;

				// Checkboxes and their groups take a boolean default
				if(mCanvasObject instanceof CheckBoxObject) {
					((CheckBoxDefinition)mCanvasObject.getCtrlDef()).setDefaultState((Boolean)item.getData());
				}
				else if(mCanvasObject instanceof CheckBoxGroupObject) {
					((CheckBoxDefinition)((CheckBoxObject)((CheckBoxGroupObject)
						mCanvasObject).getComponent(0)).getCtrlDef()).setDefaultState((Boolean)item.getData());
				}
			}
		}

		/**
		 * Update the control's text width.
		 * @param value The new width as text
		 */
		private void setTextColsValue(Object value) {
			// Width is ignored in compat mode and for anything other than an edit control.
			if(!mDlgDef.IsCompatMode() && mCanvasObject instanceof EditCtrlObject) {
				EditCtrlDefinition ed = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				if(value.toString().length()>0){
					ed.setNumCols(string2Value(value.toString(), EditCtrlDefinition.ParseType.integer).intValue());
				}
				else {
					// An empty width is stored as Integer.MAX_VALUE, and the cell is refilled with
					// the default-width label so it does not stay blank.
					ed.setNumCols(Integer.MAX_VALUE);
					int index = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_WIDTH"));
					mPropTable.getModel().setValueAt(BuilderResUtil.getString("IDS_WIDTH_DEAULT"), index, 1);
				}
			}
		}

		/**
		 * Validate that the value given to a control as a default is proper.
		 * @param type The parse type needed
		 * @param min Optional minimum value
		 * @param max Optional max value
		 * @param value new value as a string to be validated
		 * @return True if the value passes the type requirement.
		 */
		private boolean validateEditDefault(EditCtrlDefinition.ParseType type,
				double min, double max, String value) {
			// An empty default always passes, so the default can be cleared.
			if(value==null || value.length()==0) return true;
			boolean parsed = true;
			if(type == EditCtrlDefinition.ParseType.integer ||
					type == EditCtrlDefinition.ParseType.number	) {
				// validate the new value
				Double num = this.string2Value(value, type);
				// NaN means the text could not be parsed in the application locale.
				if(Double.isNaN(num)) parsed = false;
				else {
					// A NaN bound means that bound is not set; equal values pass, so a default
					// equal to min or max is allowed.
					if(!Double.isNaN(min) && min > num) {
						parsed = false;
					}
					if(!Double.isNaN(max) && max < num) {
						parsed = false;
					}
				}
			}
			
			if(!parsed) {

				BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this,
						BuilderResUtil.getString("IDS_INVALID_DEFAULT"), 
						BuilderUtil.getInstance().getAppVersionString());
				// clear the invalid value and select its cell again
				final int index = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
				if (index > -1)
				  SwingUtilities.invokeLater(new Runnable() {
					public void run(){
					  mPropTable.setValueAt("", index, 1);
					  mPropTable.changeSelection(index, 1, false, false);
					  focusTable();
					}
				  });
			}
			return parsed;
		}
		
		private int string2Int(String value, boolean allowNegative) {
			// Returns -1 when the text is empty, does not start with a digit or allowed minus, or
			// does not parse, so -1 cannot be told apart from a real "-1".
			int newMinValue = -1;
			try{
				if(value.length()>0 && (Character.isDigit(value.charAt(0)) ||
						(allowNegative && value.charAt(0) == '-')))
					newMinValue = Integer.valueOf(value);
			}
			catch(NumberFormatException e){
				e.printStackTrace();
			}
			
			return newMinValue;
		}
		
		private Double string2Value(String value, EditCtrlDefinition.ParseType type) {
			// Parsing follows the application locale, so decimal and grouping separators depend on
			// it.
			NumberFormat numberFormat = NumberFormat.getNumberInstance(
					BuilderUtil.getInstance().getAppLocale());
			Double num = Double.NaN;
			try {
				// NumberFormat.parse reads a leading number and stops, so "12abc" gives 12 without
				// an error.
				if(value!=null && value.length()>0)
					num = numberFormat.parse(value).doubleValue();
				
			}
			catch(ParseException e){
				e.printStackTrace();
			}
			// Integer types are floored, not rounded: 3.9 gives 3 and -3.2 gives -4.
			if(type == EditCtrlDefinition.ParseType.integer && !Double.isNaN(num)) num = Math.floor(num);
			return num;
		}
		
		/**
		 * Update a SubPanel subtitle when the corresponding checkbox is edited.
		 * @param value The new name
		 * @return false if update not done.
		 */
		private boolean setPanelSubTitle(Object value) {
			if(mCanvasObject instanceof CheckBoxGroupObject){
				// The subtitle is for a checkbox, not a SubPanel
				((CheckBoxObject)((CheckBoxGroupObject)mCanvasObject).getComponent(0)).
					setControlTitle(value.toString());
				return true;
			}
			return false;
		}

		/**
		 * Update a control's tip - this may be a SubPanel.
		 * @param value The new tip
		 */
		private void setCtrlTip(Object value) {
			if(mCanvasObject instanceof CheckBoxGroupObject){
				// Tip is for the checkbox not the subPanel
				((CheckBoxObject)((CheckBoxGroupObject)mCanvasObject).getComponent(0)).
					setControlTip(value.toString());
			}
			else{
				mCanvasObject.setControlTip(value.toString());
			}
		}
		
		/**
		 * Updates the string ID for a control, checking for duplicates first.
		 * @param newId
		 * @return True if the ID was changed.
		 */
		private boolean setControlId(String newId) {
			// get old ID if there is a selected control;
			// otherwise get it from the dialog defn
			String oldId = mCanvasObject != null ? mCanvasObject.getControlId() : mDlgDef.getDialogId(); 
				
			// if old ID is equal to new ID, no update is needed
			if(oldId.equals(newId))
				return false;
			
			// IDs may not contain spaces
			if (newId != null && newId.contains(" ")){
				 BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this,
						 BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"), 
						 BuilderUtil.getInstance().getAppVersionString());
				return false;
			}
				
			// Clear the current ID first so the duplicate check below does
			// not find the control itself.
			mCanvasObject.setControlId("");
			// Only update the control if the new id is unique otherwise warn
			// the user and don't apply the change.
			if(newId != null && newId.length()>0 && 
					getBuilderFrame().getCanvas().findCanvasObject(newId) == null) {
				mCanvasObject.setControlId(newId);
				return true;
			} else {
				// On a missing or duplicate ID the old ID is put back before warning.
				mCanvasObject.setControlId(oldId);
				BuilderAlertPane.showWarningMessageDialog(PropertiesPanel.this, 
						newId==null || newId.length()==0 ?
						BuilderResUtil.getString("IDS_MISSING_EL_ID_WARNING") :
						BuilderResUtil.getString("IDS_DUPLICATE_ID_WARNING"), 
						BuilderUtil.getInstance().getAppVersionString());
				return false;
			}
		}

		/**
		 * Checks whether the syntax, or the syntax of the elements it references
		 * through %%id%% markers, refers back to the given element.
		 * @param syntax Syntax to check
		 * @param me ID of the element owning the syntax
		 * @return False if a reference back to the element was found.
		 */
		private boolean checkRecursiveReference(String syntax, String me) {
			String delim = "%%";

			// direct reference to the element itself
			if(syntax.contains(delim + me + delim)) return false;
			
			// collect the identifiers referenced in the syntax
			Vector<String> idsFound = new Vector<String>();
			int start, end = 0;
			// Markers are read in pairs: "a %%x%% b %%y%%" yields x and y, and scanning resumes
			// after each closing %%.
			for(start = syntax.indexOf(delim); start != -1; start = syntax.indexOf(delim, end + delim.length())) {
				end = syntax.indexOf(delim, start + delim.length());
				// An unmatched opening %% ends the scan, and the text after it is ignored.
				if(end == -1) break;
				idsFound.add(syntax.substring(start + delim.length(), end));
			}
			// Check to see if the syntax references any other components, if so
			// look for recursion in that as well.
			for(String id : idsFound) {
				PanelElementDefinition ped = getBuilderFrame().getCanvas().findCanvasObject(id);
				syntax = "";
				if(ped != null) {
					if((Object)ped instanceof ControlDefinition) {
						syntax = ((ControlDefinition)(Object)ped).getControlSyntax();
					}
					else if(ped instanceof PanelDefinition) {
						syntax = ((PanelDefinition)ped).getPanelSyntax();
					}
					// Only the first ID that resolves to an element is followed; its result is
					// returned and the remaining IDs are not checked.
					return this.checkRecursiveReference(syntax, me);
				}
			}
			return true;
		}
	}

	class PropsTable extends JTable implements IButtonEditListener {
	    // One cell renderer for all custom tables - allowing different
	    // types of fonts, colour borders and widget representations based
	    // on the kind of data and the TableItem containing it. 
		private DefCellRenderer mCellRenderer;

		// cell renderers used by the table
		private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
		
		// and finally many flavours of cell editor - combo box, edit, etc
		private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();
	}
}
