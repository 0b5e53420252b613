package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader
{
	private BuilderFrame		mFrame;
	
	//	dialog definition whose properties are shown when no control is selected.
	private DialogDefinition	mDlgDef;
	
	//	attribute type of each row of the property table.
	private Vector<AttrType> mRowTypes;
	private Vector<Integer> mDisabledRows;
	
	//	model of the property table.
	private PropsModel 		mModel;
	
	/**
	 * A combo box entry that shows mLabel and carries the typed value in mData. Setters in
	 * PropsModel read mData and ignore values that are not ComboItems.
	 */
	class ComboItem<T>
	{
		private T mData;
		private String mLabel;
		
		public ComboItem( String label, T data )
		{
			mLabel=label;
			mData=data;
		}
		
		public T getData()
		{
			return mData;
		}
		
		public void setData( T data )
		{
			mData=data;
		}
		
		public String getLabel()
		{
			return mLabel;
		}
		
		public void setLabel( String label )
		{
			mLabel=label;
		}
		
		public String toString()
		{
			return mLabel;
		}
	}
	
	//	inner class to render property rows, adjusting the font of header and value cells
	class DefCellRenderer extends DefaultTableCellRenderer
	{
		/**
			Keep track of getTCRC's created Border, so we don't always make a new one.
		*/
		private Border mCellBorder = null;
		
		public Component getTableCellRendererComponent( JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int col )
		{
			Component comp=super.getTableCellRendererComponent( table,value,isSelected,hasFocus,row,col );
			
			// Selected rows in an unfocused table are drawn light gray with black text.
			if( isSelected && !hasFocus )
			{
				setBackground( Color.lightGray );
				setForeground( Color.black );
			}
			
			if( comp instanceof JComponent )
			{
				switch( col )
				{
				case 0:
					// Column 0 gets the adjusted font only on section header rows. Column 1 always
					// gets it.
					if( mRowTypes.get( row ) == AttrType.propHeader )
					{
						adjustFont( row,(JComponent)comp );
					}
					break;
				case 1:
					adjustFont( row,(JComponent)comp );
					break;
				default:
					;
				}
			}
			if( comp instanceof JComponent )
			{
				// The empty 1,3,1,3 border is created once and shared by every rendered cell.
				if( mCellBorder == null )
					mCellBorder=BorderFactory.createEmptyBorder( 1,3,1,3 );
				
				( (JComponent)comp ).setBorder( mCellBorder );
			}
			return comp;
		}
	}
	
	//	check box editor that switches a target list between single and multiple items
	class CheckBoxEditor extends AbstractCellEditor implements TableCellEditor, ActionListener
	{
		private JCheckBox mCheckBox;
		private CanvasObject mCanvasObject;
		private AttrType mAttrType;
		
		public CheckBoxEditor( CanvasObject canvasObject, AttrType attrType, String label )
		{
			mCanvasObject=canvasObject;
			mAttrType=attrType;
			mCheckBox=new JCheckBox( label );
			mCheckBox.setFont( mCanvasObject.getFont() );
			mCheckBox.addActionListener( this );
		}
		
		public Object getCellEditorValue()
		{
			// The edited value is a localized single-item or multi-item label, not a boolean.
			return mCheckBox.isSelected() ? BuilderResUtil.getString( "IDS_MULTI_ITEM" )
					: BuilderResUtil.getString( "IDS_SINGLE_ITEM" );
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value, boolean isSel,
						int r, int c )
		{
			return mCheckBox;
		}
		
		public void actionPerformed( ActionEvent e )
		{
			// Only targetListType is acted on. Toggling the box changes the target list
			// immediately, before editing stops.
			if( mAttrType == AttrType.targetListType )
			{
				( (TargetListObject)mCanvasObject ).setIsMultiItemList( mCheckBox.isSelected() );
				refreshCanvas();
			}
		}
	}
	
	//	combo box editor that reports selection changes to a tab order listener
	class ComboEditor extends AbstractCellEditor implements TableCellEditor
	{
		private JComboBox mComboBox;
		public ComboEditor( Object cc[] )
		{
			mComboBox=new JComboBox<>( cc );
			mComboBox.setEditable( false );
			
			mComboBox.addItemListener( new ItemListener()
			{
				public void itemStateChanged( ItemEvent e )
				{
					if( listener != null )
					{
						// Every item state change is reported with -1 as the first argument.
						// Because deselect and select events both fire, one choice can notify the
						// listener twice.
						listener.tabOrderChanged( -1,mComboBox.getSelectedIndex(),false );
					}
				}
			} );
		}
		
		public Object getCellEditorValue()
		{
			return mComboBox.getSelectedItem();
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value, boolean isSel,
						int r, int c )
		{
			return mComboBox;
		}
		
		private ITabOrderListener listener;
		
		public void setTabOrderListener( ITabOrderListener l )
		{
			listener=l;
		}
	}
	
	class NumberEditor extends DefaultCellEditor implements TableCellEditor
	{
		private SPSSTextField mTextField;
		public NumberEditor( SPSSTextField tf )
		{
			super( tf );
			mTextField = tf;
		}
		public Object getCellEditorValue()
		{
			// Returns the text without formatting, so the stored value is the raw number string.
			return (Object)mTextField.getUnformattedText();
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value,
				boolean isSelected, int row, int column )
		{
			// A null cell value starts the editor empty.
			mTextField.setText( value != null ? value.toString() : "" );
			return mTextField;
		}
		
	}	// end of class NumberEditor
	
	//editor for Mnemonic property
	static class MnemonicEditor extends DefaultCellEditor implements TableCellEditor
	{
		private JTextField mTextField;
		public MnemonicEditor( JTextField tf )
		{
			super( tf );
			mTextField = tf;
		}
		public Object getCellEditorValue()
		{
			return mTextField.getText();
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value,
				boolean isSelected, int row, int column )
		{
			// A null cell value starts the editor empty.
			mTextField.setText( value != null ? value.toString() : "" );
			return mTextField;
		}
		
	}	// end of class MnemonicEditor
	
	class PropsModel extends DefaultTableModel
	{
		private CanvasObject mCanvasObject = null;
		
		public PropsModel()
		{
		}
		
		public void setCanvasObject( CanvasObject co )
		{
			mCanvasObject = co;
		}
		
		
		
		public int getColumnCount()
		{
			return super.getColumnCount();
		}
		
		public int getRowCount()
		{
			return super.getRowCount();
		}

		public boolean isCellEditable( int row, int col )
		{
			// Header rows are checked before the disabled-row list, and the scoring script and
			// node type rows return early. For those three row types, mDisabledRows has no effect.
			if( mRowTypes.get( row )== AttrType.propHeader )
				return false;	//	section header is not editable
			
			if( mRowTypes.get( row )== AttrType.scoringScript )
			{
				// A scoring script row is editable only while the row directly above it reads the
				// localized true string. So the script row must always follow its enabling row,
				// and it must never be row 0.
				Object o= getValueAt( row-1, col );
				if( o.toString().equals( BuilderResUtil.getString("IDS_TRUE") ) )
					return true;
				else
					return false;
			}
			if( mRowTypes.get( row )== AttrType.nodeType )
			{
				// The node type can be changed only while the dialog definition cannot score.
				return !mDlgDef.canScore();
			}
			if( mDisabledRows.contains( Integer.valueOf( row ) ) )
				return false;	
			
			return col>0;
		}
		
		
		public void setValueAt( Object aValue, int row, int column )
		{
			//	weed out set of identical values
			Object oval=getValueAt( row, column );
			if( oval!=null && oval.equals( aValue ) )
				return;
			
			boolean ret = true;
			//	only edits of the value column are applied to the definitions
			if( column == 1 )
				ret = dispatchProperty( row, aValue );
			// When dispatch fails, the model keeps its old value. Every failing path has already
			// shown a message or rejected the input.
			if( ret )
			{
				super.setValueAt( aValue, row, column );
				if( mCanvasObject != null && column == 1 )
				{
					String s1 = null, s2 = null, s3 = null;
					// Rows 0 and 1 feed the first two canvas update arguments: row 0 sets s1 and
					// row 1 sets s2. The canvas object is refreshed only when one of s1, s2 or s3
					// is set.
					if( row == 0 || row == 1 )
					{
						if( row == 0 )
							s1 = aValue.toString();
						else
							s2 = aValue.toString();
					}
					else if( row == 5 && mCanvasObject instanceof CheckBoxObject )
						s3 = aValue.toString();
					else if( row == 6 && mCanvasObject instanceof CheckBoxGroupObject )
						s3 = aValue.toString();
					else if( row == getRowForFirstColumnValue( BuilderResUtil.getString("IDS_SYNTAX") ) )
						s3 = aValue.toString();
					if(( s3 != null ) || ( s1 != null ) || ( s2 != null ))
						mFrame.updateCanvasObject( mCanvasObject, s1, s2, s3 );
				}
			}
		}
		
		private boolean dispatchProperty( int row, Object value )
		{
			// Row index maps to attribute type through mRowTypes. That vector must be rebuilt in
			// step with the model's rows, or the wrong property gets dispatched.
			AttrType attr=mRowTypes.get( row );
			
			// With no canvas object selected, the edit applies to the dialog definition instead of
			// a control.
			if( mCanvasObject!=null )
			{
				if( !dispatchControlProperties( value,attr ) )
					return false;	//	error case
			}
			else if( !dispatchDialogProperties( value,attr ) )
				return false;	//	error case
			
			// The frame is marked modified and the canvas refreshed only after a dispatch
			// succeeds.
			getBuilderFrame().setModified( true );
			refreshCanvas();
			return true;
		}
		
		//dispatch control properties
		//PRE:getCurrent ControlObject
		private boolean dispatchControlProperties( Object value,AttrType attr )
		{
			
			if( attr == AttrType.elementId )
			{
				if( !setControlId( value.toString() ) )
					return false;
			}
			else if(( attr == AttrType.title )||( attr == AttrType.ellipTitle ))
			{
				mCanvasObject.setControlTitle( value.toString() );
			}
			else if( attr == AttrType.tip)
			{
				setCtrlTip(value);
			}
			else if( attr == AttrType.syntax )
			{
				// A false return means a warning has already been shown.
				if(!setControlSyntax(value,true))
					return false; //returning false since error message is already shown
			}
			else if( attr == AttrType.syntaxOff )
				setControlSyntax( value,false );
			else if( attr == AttrType.subTitle )
			{
				if(!setPanelSubTitle( value )){
					return false;
				}
			}
			else if( attr == AttrType.defaultValue )
				setCtrlDefaultValue( value );
			else if( attr == AttrType.textBoxCols )
				setTextColsValue( value );
			else if( attr == AttrType.mnemonic )
			{
				if(!setCtrlMnemonic( value ))
					return false;
			}
			else if( attr == AttrType.copyMove )
			{
				if( !setSrcListCopyMoveState( value ) )
					return false;
			}
			else if( attr == AttrType.isMultiItem )
				setTargetMulti( value );
			else if( attr == AttrType.editType )
			{
				if(!setEditType( value ))
					return false;
			}
			else if( attr == AttrType.contentType )
				setContentType( value );
			else if( attr == AttrType.displayType )
				setDisplayType( value );
			else if( attr == AttrType.comboEditable )
				setComboboxEditable( value );
			else if( attr == AttrType.titlePos )
				setTitlePosition( value );
			else if( attr == AttrType.selectionType )
				setLBSelectionType( value );
			else 
				if( (attr == AttrType.minValue) || 
					(attr == AttrType.maxValue) )
			{
					// false if error in dialog box
					if(!setMinMaxValue( attr,value ))
						return false;
			}
			else if( attr == AttrType.stepSizeValue )
			{
				if(!setStepSizeValue( attr,value ))
					return false;
			}
			else if( attr == AttrType.browserSystem )
			{
					setBrowserSystem( value );
			}
			else
				if( attr == AttrType.browserType )
			{
					setBrowserType( value );
				}
			else if(attr == AttrType.browserOp)
				setBrowserOp(value);
			else if(attr == AttrType.required)
				setIsRequired(value);
			else if(attr == AttrType.secureText)
				setSecuretextValue(value);	
			else if(attr == AttrType.tableAction )
				setTableReorder(value);
			else if( attr == AttrType.chooserType )
			{
				setFieldChooserType( value );
			}
			else if( attr == AttrType.separator )
				setSeparatorType( value );
			else if( attr == AttrType.quotation )
				setQuotationMarkType( value );
			else if( attr == AttrType.nodeImage )
				setStaticImageName( value );
			else if( attr == AttrType.quoteHandleType )
				setQuoteHandlingType( value );
			else if( attr == AttrType.currentDate )
				setDateDefault( value );
			else if( attr == AttrType.fieldSource )
			{
				final String s= value.toString();
				// The two false flags are passed through unchanged. The converted string is stored
				// as the field source id.
				final String sFieldSourceString=getFieldSourceString(s,false,false);
				final FieldChooserDefinition fsDef=(FieldChooserDefinition)mModel.mCanvasObject.getCtrlDef();
				
				fsDef.setFieldSourceID( sFieldSourceString );
			}
			else if( attr == AttrType.tableLinking || attr == AttrType.tableCol )
			{
				// Table linking and column rows change nothing here. The call returns true, so the
				// new value is only stored in the model.
				mModel.mCanvasObject.getCtrlDef();
			}
			else
				return attr == AttrType.visibleItems && setVisibleItemValue( value );
			
			return true;
		}
		
		/**
		 * When the value of our cell 'Selection Type' has changed
		 */
		private void setLBSelectionType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				((ListBoxObject)mCanvasObject).getListDef().setSelectionType( (ListBoxDefinition.SelectionType)item.getData() );
			}
		}
		/**
		 * When the value of our cell 'Chooser Type' has changed
		 */
		private void setFieldChooserType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				((FieldChooserObject)mCanvasObject).getChooserDef().setChooserType( (FieldChooserDefinition.ChooserType)item.getData() );
			}
		}
		/**
		 * When the value of our cell 'Separator' has changed
		 */
		private void setSeparatorType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				if (mCanvasObject instanceof FieldChooserObject) 
						((FieldChooserObject)mCanvasObject).getChooserDef().setSeparatorType( (FieldChooserDefinition.SeparatorType)item.getData() );
				else if (mCanvasObject instanceof TargetListObject) 
						((TargetListDefinition)mCanvasObject.getCtrlDef()).setSeparatorType( (FieldChooserDefinition.SeparatorType)item.getData() );
				else if (mCanvasObject instanceof ListBoxObject) 
						((ListBoxObject)mCanvasObject).getListDef().setSeparatorType( (FieldChooserDefinition.SeparatorType)item.getData() );
			}
		}
		/**
		 * When the value of our cell 'Quote Handling' has changed
		  */
		private void setQuoteHandlingType(Object obj)
		{
			if (obj instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)obj;
				final ControlDefinition.QuoteHandlingType qType = (ControlDefinition.QuoteHandlingType)item.getData();
				if (mCanvasObject instanceof ComboBoxObject)
					( (ComboBoxObject)mCanvasObject).getComboDef().setQuoteHandleType( qType );
				else if (mCanvasObject instanceof EditCtrlObject)
					((ControlDefinition)(Object)mCanvasObject.getCtrlDef()).setQuoteHandleType( qType );
				else if (mCanvasObject instanceof ListBoxObject)
					( (ListBoxObject)mCanvasObject).getListDef().setQuoteHandleType( qType );
				else if (mCanvasObject instanceof TableCtrlObject)
					( (ControlDefinition)(Object)mCanvasObject.getCtrlDef()).setQuoteHandleType( qType );
			}
		}
		
		/**
		 * When the value of our cell 'Current Date' has changed
		 */
		private void setDateDefault(Object obj)
		{
			((SpinnerDefinition)mModel.mCanvasObject.getCtrlDef()).setDefaultValue( obj.toString() );
		}
		/**
		 * When the value of our cell 'Quotation marks' has changed
		 */
		private void setQuotationMarkType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				((FieldChooserObject)mCanvasObject).getChooserDef().setQuotationMarkType( (FieldChooserDefinition.QuotationMarkType)item.getData() );
			}
		}
		private void setIsModeless(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				// The flag is inverted before setIsModal is called. An item whose data is
				// Boolean.FALSE sets bModeless to true, which is then passed as the modal setting.
				final boolean bModeless = Boolean.FALSE.equals( item.getData() );
				
				mDlgDef.setIsModal( bModeless );
			}
		}
		
		
		private void setScriptType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				mDlgDef.setScriptType( (ScriptType)item.getData() );
			}
		}
		
		private void setNodeType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				mDlgDef.setNodeType( (NodeType)item.getData() );
			}
		}
		
		private void setNodePalette(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				mDlgDef.setNodePalette( (PaletteType)item.getData() );
			}
		}
		
		private void setCanScore(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				final boolean bCanScore =  Boolean.TRUE.equals( item.getData() );
				mDlgDef.setCanScore( bCanScore );
			}
		}
		
		private void setIsRequired(Object obj)
		{
			// The required flag is changed only for a ComboItem value. For any other value, b
			// stays false and the method returns at the next check.
			boolean b=false;
			if (obj instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)obj;
				b = Boolean.TRUE.equals( item.getData() );
				mCanvasObject.getCtrlDef().setRequired(b);
			}
			// Key provider checks run only when a table is being made required.
			if (!b || !(mCanvasObject instanceof TableCtrlObject))
				return;
			//perform keyprovider checks only if 'required' is checked
			final String key=((TableDefinition)mCanvasObject.getCtrlDef()).getKeyProviderName();
			// An empty key provider name skips the lookup. The lookup's result is used only when
			// it is a field chooser definition, which is then forced to be required.
			if (key.length() > 0 )
			{
				final PanelElementDefinition keyController=mFrame.getCanvas().findCanvasObject( key );

				if( keyController instanceof FieldChooserDefinition )
				{
					if(!keyController.isRequired())
						keyController.setRequired( true );
				}
			}
		}
		
		/**
		 * Only for editboxes
		 */
		private void setSecuretextValue(Object obj)
		{
			// The encrypt syntax setting is changed only for edit controls that are already
			// password fields. It is ignored otherwise.
			if (mCanvasObject instanceof EditCtrlObject && obj instanceof ComboItem && (
					((EditCtrlDefinition)mCanvasObject.getCtrlDef()).isPasswordField() ))
			{
				final ComboItem item = (ComboItem)obj;
				final boolean b=Boolean.TRUE.equals( item.getData() );
				
				((EditCtrlDefinition)mCanvasObject.getCtrlDef()).setEncryptSyntax( b );
			}
		}
		
		/**
		 * Only for tables
		 */
		private void setTableReorder(Object obj)
		{
			if (mCanvasObject instanceof TableCtrlObject && obj instanceof ComboItem )
			{
				final ComboItem item = (ComboItem)obj;
				final boolean b=Boolean.TRUE.equals( item.getData() );
				
				((TableDefinition)mCanvasObject.getCtrlDef()).setAllowReorderRows( b );
			}
		}
		
		// returns true if successful
		private boolean setControlSyntax( Object value,boolean checked )
		{
			boolean bRetValue=true;
			
			String s=value.toString();
			
			//	a control's syntax may not reference the control itself
			if( !checkRecursiveReference( value.toString(),mCanvasObject.getControlId() ) )
			{
				BuilderAlertPane.showWarningMessageDialog( PropertiesPanel.this,BuilderResUtil
						.getString("IDS_REFERENCE_SELF"),
						BuilderUtil.getInstance().getAppVersionString() );
				if( mCanvasObject!=null )
					s=mCanvasObject.getControlSyntax();
				bRetValue=false;
			}
			// For check boxes and check box groups, the checked flag chooses between checked and
			// unchecked syntax. A group stores it on its controller check box.
			if( mCanvasObject instanceof CheckBoxObject )
			{
				final CheckBoxDefinition cbDef=(CheckBoxDefinition)mCanvasObject.getCtrlDef();
				if( checked )
					cbDef.setCheckedSyntax( s );
				else
					cbDef.setUncheckedSyntax( s );
			}
			else if( mCanvasObject instanceof CheckBoxGroupObject )
			{
				final CheckBoxDefinition cbDef=( (CheckBoxGroupDefinition)mCanvasObject
						.getCtrlDef() ).getControllerCheckBox();
				if( checked )
					cbDef.setCheckedSyntax( s );
				else
					cbDef.setUncheckedSyntax( s );
			}
			else if( mCanvasObject!=null )
				mCanvasObject.setControlSyntax( s );
			return bRetValue;
		}
		
		//sets whether the file system browser shows an open dialog
		private void setBrowserOp(Object oValue)
		{
			if( mCanvasObject instanceof FileSystemBrowserObject && oValue instanceof ComboItem)
			{
				FileSystemBrowserDefinition fsb=(FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				ComboItem item = (ComboItem)oValue;
				fsb.setOpenDialog( Boolean.TRUE.equals( item.getData() ));
			}
		}
	}
}
