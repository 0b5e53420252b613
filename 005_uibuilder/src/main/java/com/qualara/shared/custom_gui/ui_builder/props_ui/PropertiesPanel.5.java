package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
* Creates a panel that presents common properties of selected control. User can edit the properties in the panel.
* A table list is used to present the properties, the first column is for the property name; the second column is for the property value, and different cell
* editor is assigned depending on the property type.
*/
public class PropertiesPanel extends JPanel implements ISelectionListener
                                                      , CommandLocation.ResLoader
{
    // class for ComboBox cell editor
    class ComboEditor extends AbstractCellEditor implements TableCellEditor
    {
        private JComboBox mComboBox;
        private ITabOrderListener listener;
        
        public ComboEditor(Object[] objs)
        {
            super();
            // The combo is not editable, so only the listed choices can be stored.
            mComboBox = new JComboBox<Object>(objs);
            mComboBox.setEditable(false);
            mComboBox.addItemListener(new ItemListener(){
                // This fires for every item state change, including the selection set from
                // getCellEditor, and a JComboBox sends both a deselect and a select event for one
                // change.
                public void itemStateChanged(ItemEvent e)
                {
                    if(listener != null){
                        listener.tabOrderChanged(-1, mComboBox.getSelectedIndex(), false);
                    }
                }
                
            });
        }

        @Override
        public Object getCellEditorValue()
        {
            // The selected item object, not its text, is returned as the cell value.
            return mComboBox.getSelectedItem();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column)
        {
            return mComboBox;
        }
        
        public void setTabOrderListener(ITabOrderListener listener){
            this.listener = listener;
        }
    }

    // Properties table class
    class PropsTable extends JTable implements IButtonEditListener {
        private Vector<TableCellRenderer> mRenderers;
        private Vector<TableCellEditor> mEditors;
        private DefCellRenderer mCellRenderer;

        public PropsTable(PropsModel model) {
            super(model);
            mRenderers = new Vector<TableCellRenderer>();
            mEditors = new Vector<TableCellEditor>();
            mCellRenderer = new DefCellRenderer();
            setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            setAutoscrolls(true);
            getTableHeader().setResizingAllowed(true);
            // Columns are created by hand here, so setDataVector in buildModel must not rebuild
            // them; the headers therefore come from IDS_PROPERTY and IDS_VALUE, not from the names
            // passed to setDataVector.
            setAutoCreateColumnsFromModel(false);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableColumn tempColumn = new TableColumn(0);
            tempColumn.setHeaderValue(BuilderResUtil.getString("IDS_PROPERTY"));
            addColumn(tempColumn);
            tempColumn = new TableColumn(1);
            tempColumn.setHeaderValue(BuilderResUtil.getString("IDS_VALUE"));
            addColumn(tempColumn);
            handleCellDelete();
            setupTableTabPolicy();
            addKeyListener(new KeyAdapter(){
                public void keyTyped(KeyEvent e){
                    //some special characters are not allowed for title
                    if (mRowTypes.elementAt(getSelectedRow()) == AttrType.title){
                        TableCellEditor editor = getCellEditor(getSelectedRow(), getSelectedColumn());
                        if(editor instanceof DefaultCellEditor){ // for title
                            Component component = ((DefaultCellEditor)editor).getComponent();
                            if(component instanceof JTextField){ // editor is JTextField
                                component.addKeyListener(new KeyAdapter(){
                                    public void keyTyped(KeyEvent e){
                                        // Only printable ASCII from 32 to 127 is checked;
                                        // characters outside that range pass through unchanged.
                                        if(e.getKeyChar() >= 32 && e.getKeyChar() <= 127){ //ASCII characters' range
                                            // A typed space, double quote, asterisk, colon, slash,
                                            // angle bracket, question mark, backslash or vertical
                                            // bar beeps and is dropped from the title.
                                            if(" \"*:/<>?\\|".contains(e.getKeyChar()+"")){
                                                Toolkit.getDefaultToolkit().beep();
                                                e.consume();
                                            }
                                        }
                                    }
                                });
                                //swallow the 'space' that starts editing
                                if(e.getKeyChar() == KeyEvent.VK_SPACE){
                                    e.consume();
                                }
                                component.requestFocusInWindow();
                            }
                        }
                    }
                    // Space on a combo or button value cell moves focus into that editor so it can
                    // be used from the keyboard.
                    if(e.getKeyChar() == KeyEvent.VK_SPACE){
                        if(isAllowedComboEdit()){
                            TableCellEditor cellEditor = getCellEditor(getSelectedRow(), getSelectedColumn());
                            if(cellEditor instanceof ComboEditor){
                                JComboBox comboBox = ((ComboEditor)cellEditor).mComboBox;
                                comboBox.requestFocusInWindow();
                            }
                        } else if(isAllowedButtonEdit()){
                            TableCellEditor cellEditor = getCellEditor(getSelectedRow(), getSelectedColumn());
                            if(cellEditor instanceof ButtonEditCtrl){
                                ((ButtonEditCtrl)cellEditor).requestFocusInWindow();
                            }
                        }
                    }
                    
                }
            });

        }

        private boolean isAllowedComboEdit()
        {
            AttrType rowType = mRowTypes.elementAt(getSelectedRow());
            // Only the value column (1) of these row types is edited with a ComboEditor.
            return  getSelectedColumn() == 1 && 
                    (rowType == AttrType.canScore || 
                     rowType == AttrType.scriptType || 
                     rowType == AttrType.nodeType || 
                     rowType == AttrType.palette || 
                     rowType == AttrType.selectionType || 
                     rowType == AttrType.quoteHandleType ||
                     rowType == AttrType.defaultValue);
        }
        
        private boolean isAllowedButtonEdit()
        {
            AttrType rowType = mRowTypes.elementAt(getSelectedRow());
            // Only the value column (1) of these row types is edited with a ButtonEditCtrl.
            return  getSelectedColumn() == 1 && 
                    (rowType == AttrType.helpFile || 
                     rowType == AttrType.nodeImage ||
                     rowType == AttrType.enablingRule ||
                     rowType == AttrType.ellipTitle ||
                     rowType == AttrType.syntax ||
                     rowType == AttrType.syntaxOff);
        }
        
        /**
         * Lists the row types whose value may be cleared; every other type returns false.
         */
        private boolean canDelete(AttrType type){
            if( type == AttrType.customPath ||
                type == AttrType.defaultValue ||
                type == AttrType.elementId ||
                type == AttrType.helpFile ||
                type == AttrType.maxValue ||
                type == AttrType.minValue ||
                type == AttrType.mnemonic ||
                type == AttrType.subTitle ||
                type == AttrType.syntax ||
                type == AttrType.syntaxOff ||
                type == AttrType.tip ||
                type == AttrType.title ||
                type == AttrType.nodeImage ){
                return true;
            }
            return false;
        }

        public void buildModel(CanvasObject obj) {
            // stop Editing
            if(isEditing()){
                getCellEditor().stopCellEditing();
            }
            mRenderers.clear();
            mEditors.clear();
            mRowTypes.clear();
            Vector columnNames = new Vector();
            Vector rows = new Vector();
            columnNames.setSize(2);
            columnNames.set(0, BuilderResUtil.getString("IDS_PROPERTY_LABEL"));
            columnNames.set(1, BuilderResUtil.getString("IDS_VALUE_LABEL"));
            if (obj != null) {
                setupRow(obj.getControlId(), rows, "IDS_IDENTIFIER", AttrType.elementId);
                // In compatibility mode, and for tabs, the title is a plain row instead of the
                // editable title row, and no title position row is added in compatibility mode.
                if (mDlgDef.IsCompatMode() || obj instanceof TabObject) {
                    setupRow(obj.getControlTitle(), rows, "IDS_TITLE", AttrType.title);
                }
                else{
                    addEditableTitleRow(rows, obj);
                }
                if(!mDlgDef.IsCompatMode()){
                    addTitlePosition(rows, obj);
                }
                // Static text, item groups, tabs and static images get no tip row.
                if (!((obj instanceof StaticCtrlObject) || (obj instanceof ItemGroupObject) ||
                       (obj instanceof TabObject) || (obj instanceof StaticImageObject))) {
                    setupRow(obj.getControlTip(), rows, "IDS_TIP", AttrType.tip);
                }
                addControlProperties(rows, obj);
                addSyntaxProperty(obj, rows);
                // The quote handling row appears for STATS only outside compatibility mode, and
                // always for MODELER; the last argument differs between the two.
                if(mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()){
                    addQuoteHandleTypeRow(rows, obj, true);
                } else if(mDlgDef.getAppType() == AppType.MODELER){
                    addQuoteHandleTypeRow(rows, obj, false);
                }
                if (!mDlgDef.IsCompatMode()) {
                    // show enabling rules only if some controls can enable this one, or a tab already has conditions
                    if (mDlgDef.getAllEnableControls(obj.getCtrlDef()).size() > 0) {
                        addEnablingRuleRow(rows, obj);
                    }
                    else {
                        if ((obj instanceof TabObject) && (obj.getCtrlDef().getCtrlConditions().size() > 0))
                            addEnablingRuleRow(rows, obj);
                        else // if The object has no enabling rules, it should not have default value for enabling rules
                            obj.getCtrlDef().setControlConditions(new Vector<>());
                    }
                }
            }
            else 
                buildDialogProperties(rows);
            
            // Each row added above must have pushed exactly one renderer, editor and row type in
            // the same order, because getCellRenderer, getCellEditor and the key listener index
            // those vectors by the table row.
            mModel.setDataVector(rows, columnNames);
            mModel.setCanvasObject(obj);
            mFrame.updateCanvasObject(obj, null, null, null);
            
            // setup column width
            int totalWidth = getColumnModel().getTotalColumnWidth();
            // Splits the current total width one third to two thirds; a total of 300 gives 99 and
            // 201.
            getColumnModel().getColumn(0).setPreferredWidth((int)(totalWidth*0.33));
            getColumnModel().getColumn(1).setPreferredWidth((int)(totalWidth*0.67));
            // construct row height
            setRowHeight(22);
            //setup initial selected cell
            changeSelection(0, 0, false, false);
        }

        /**
         * One renderer is returned for every column class, so all cells not given a per-row
         * renderer look the same.
         */
        public TableCellRenderer getDefaultRenderer(Class<?> columnClass)
        {
            return mCellRenderer;
        }

        /**
         * A cell counts as selected only when both its row and its column are selected, so just
         * the focused cell is highlighted, not the whole row.
         */
        @Override
        public boolean isCellSelected(int row, int column)
        {
            return isRowSelected( row) && isColumnSelected( column);
        }
        
        @Override
        public boolean editCellAt(int row, int column, EventObject e)
        {
            boolean retVal = super.editCellAt(row, column, e);
            if(retVal)
            {
                Component editorComp = getEditorComponent();
                if(editorComp instanceof JTextField)
                {
                    final JTextField textField = (JTextField)editorComp;
                    textField.selectAll();
                    // select again after a multi-click has been processed
                    if(e instanceof MouseEvent && ((MouseEvent)e).getClickCount() > 1) {
                        // A multi-click is still being handled after editCellAt returns, and that
                        // handling moves the caret and drops the selection, so selectAll runs
                        // again on the event queue.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                textField.selectAll();
                            }
                        });
                    }
                }
            }
            return retVal;
        }

        public TableCellRenderer getCellRenderer(int row, int column) {
            // The value column uses the renderer stored for its row, with a white background
            // whatever the selection state.
            if (column == 1) {
                TableCellRenderer cr = mRenderers.get(row);
                if (cr instanceof JComponent) {
                    adjustFont(row, (JComponent)cr);
                }
                if(cr instanceof JComponent){
                    ((JComponent)cr).setBackground(Color.white);
                }
                return cr;
            } else {
                // The name column keeps the default renderer but is forced to black on white.
                TableCellRenderer cr = super.getCellRenderer(row, column);
                if(cr instanceof JComponent){
                    ((JComponent)cr).setForeground(Color.BLACK);
                    ((JComponent)cr).setBackground(Color.white);
                }
                return cr;
            }
        }

        @SuppressWarnings("unchecked")
        public TableCellEditor getCellEditor(int row, int column)
        {
            if (column == 1) {
                TableCellEditor ce = mEditors.get(row);
                Object cellVal = getValueAt( row, column);
                String itemName = "";
                if( cellVal != null){
                    itemName = cellVal.toString();
                }
                // The editor component is prepared with the current cell text on every lookup, so
                // a reused editor shows this row's value rather than the last one edited.
                Component cellComp =  ce.getTableCellEditorComponent( this, itemName, false, row, column);
                if(cellComp instanceof JComponent){
                    adjustFont(row, (JComponent)cellComp);
                }
                if( cellComp instanceof JComboBox ){ //select initial item for combo
                    if( ce instanceof ComboEditor){
                        JComboBox comboBox = (JComboBox)cellComp;
                        int count = comboBox.getItemCount();
                        // The combo item is matched by its toString() text; if nothing matches,
                        // the previous selection stays.
                        for( int i = 0; i < count; i++){
                            if( comboBox.getItemAt( i).toString().equals( itemName)){
                                comboBox.setSelectedIndex( i);
                                break;
                            }
                        }
                    }
                }
                return ce;
            } else {
                return super.getCellEditor( row, column);
            }
        }
        
        /**
         * A value being edited is committed before the column splitter moves, so the editor is not
         * left at its old width.
         */
        @Override
        public void columnMarginChanged(ChangeEvent changeEvent){
            //stop editing when moving column splitter
            if(isEditing()){
                getCellEditor().stopCellEditing();
            }
            super.columnMarginChanged(changeEvent);
        }
    }

    private PropsModel mModel;
    private BuilderFrame mFrame = null;
    /**
     * One entry per table row, in row order, naming which property that row holds.
     */
    private Vector<AttrType> mRowTypes = null; // AttrType
    private DialogDefinition mDlgDef = null;
}
