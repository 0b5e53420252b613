package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Property sheet for the dialog being built. It listens for selection changes and resolves
 * resource strings for CommandLocation.
 */
public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {

    private DialogDefinition mDlgDef;
    private PropsTable mPropTable;
    private BuilderFrame mFrame;

    /**
     * One entry per table row, kept in step with the row data and with PropsTable's mRenderers and
     * mEditors. Row n of the table is described by element n of each of these three vectors, so
     * every row that is added must push to all of them in the same order.
     */
    private Vector<AttrType> mRowTypes;

    /**
     * Pairs a display label with the value it stands for. JComboBox shows items through toString,
     * so the label is what the user sees, and the cell text is compared against it.
     */
    class ComboItem<T> {
        private String mLabel;
        private T mData;

        public ComboItem(String labelId, T data) {
            mLabel = labelId;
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
     * Table of dialog properties in which each row has its own renderer and editor. They are held
     * by row index in mRenderers and mEditors, which is why row positions matter throughout.
     */
    class PropsTable extends JTable implements IButtonEditListener {

        /**
         * Indexed by table row. Listeners below replace entries by position, so inserting or
         * removing a row ahead of an existing one shifts every hard-coded index that follows it.
         */
        private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        /**
         * Set up dialog properties
         */
        private void buildDialogProperties(Vector<Vector<Object>> trs) {
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            //for sub-dialog, change the label to "Id" instead of "Name".
            String label = dlgDef.isSubDialog() ? "IDS_SUBDLG_ID" : "IDS_EXT_NAME";
            setupRow(dlgDef.getDialogId(), trs, label, AttrType.elementId);

            //check the DLG_DEF for related menu item.
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                mFrame.isDlgMenuExist(dlgDef.getDialogId(), dlgDef.getCommandLocation(), false);
                Vector<Object> row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_MENU_LOCATION"));

                // The menu row shows the command location as text. The button editor is read-only,
                // so the value can only be changed through the button handler.
                row.add(dlgDef.getCommandLocation().getUserCommandString(PropertiesPanel.this));
                trs.add(row);
                ButtonEditCtrl editor = new ButtonEditCtrl(1);
                editor.setFont(getBuilderFrame().getCanvas().getFont());
                editor.setReadOnlyEdit(true);
                editor.addButtonListener(this);
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editor);
                mRowTypes.add(AttrType.menuItem);
            }

            setupRow(dlgDef.getDialogTitle(), trs, "IDS_TITLE", AttrType.title);
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_HELPFILE"));
            row.add(dlgDef.getHelpFileName());
            trs.add(row);
            ButtonEditCtrl editor = new ButtonEditCtrl(1);
            editor.setFont(getBuilderFrame().getCanvas().getFont());
            editor.setReadOnlyEdit(false);
            editor.addButtonListener(this);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editor);
            mRowTypes.add(AttrType.helpFile);

            // Returning here leaves a sub-dialog with exactly its name and help-file rows, plus
            // the title row.
            if (dlgDef.isSubDialog()) {
                //sub-dialogs have no further properties.
                return;
            }

            //add script type option for dialogs outside Statistics
            if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
                final String SCRIPT_TYPE_SYNTAX_LABEL = BuilderResUtil.getString("IDS_SCRIPT_SYNTAX");
                final String SCRIPT_TYPE_R_LABEL = BuilderResUtil.getString("IDS_SCRIPT_R");
                final String SCRIPT_TYPE_PYTHON_LABEL;
                if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                    SCRIPT_TYPE_PYTHON_LABEL = BuilderResUtil.getString("IDS_SCRIPT_PYSPARK");
                }
                else {
                    SCRIPT_TYPE_PYTHON_LABEL = BuilderResUtil.getString("IDS_SCRIPT_PYTHON");
                }
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_SCRIPT_TYPE"));
                // Falls back to the syntax label for any script type other than R or Python.
                String scriptType = SCRIPT_TYPE_SYNTAX_LABEL;
                if (mDlgDef.getScriptType() == ScriptType.R) {
                    scriptType = SCRIPT_TYPE_R_LABEL;
                }
                else if (mDlgDef.getScriptType() == ScriptType.PYTHON) {
                    scriptType = SCRIPT_TYPE_PYTHON_LABEL;
                }
                row.add(scriptType);
                trs.add(row);
                Object[] listData = null;
                 // Only the Statistics list offers syntax. Every other application gets just R
                 // (index 0) and Python (index 1), and the listener below relies on that index
                 // order.
                 if (dlgDef.getAppType() == AppType.STATS) {
                    listData = new Object[] {
                        new ComboItem<ScriptType>(SCRIPT_TYPE_SYNTAX_LABEL, ScriptType.SYNTAX),
                        new ComboItem<ScriptType>(SCRIPT_TYPE_R_LABEL, ScriptType.R),
                        new ComboItem<ScriptType>(SCRIPT_TYPE_PYTHON_LABEL, ScriptType.PYTHON)
                    };
                }
                else {
                    listData = new Object[] { new ComboItem<ScriptType>(SCRIPT_TYPE_R_LABEL, ScriptType.R),
                    new ComboItem<ScriptType>(SCRIPT_TYPE_PYTHON_LABEL, ScriptType.PYTHON) };
                }
                mRenderers.add(getDefaultRenderer(String.class));
                final ComboEditor addOnTypeEditor = new ComboEditor(listData);
                
                // Keeps the required add-ons and the Modeler node rows consistent with the chosen
                // script type. Index 0 and index 1 are compared, not the item data, so the order
                // of listData decides the meaning.
                addOnTypeEditor.mComboBox.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        int scriptSelIndex = addOnTypeEditor.mComboBox.getSelectedIndex();
                        if (scriptSelIndex == 0) {
                            mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                            mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                            if (BuilderUtil.getInstance().getAppType()==AppType.MODELER) {
                                // The selected row is taken to be the script-type row (3). Offsets
                                // +3 and +4 then reach the node-type row (6) and the palette row
                                // (7).
                                final int row = mPropTable.getSelectedRow();
                                final int col = mPropTable.getSelectedColumn();
                                final ComboItem[] listData = getNodeTypeList();
                                // Switching the script type resets the node type to the second
                                // node-type entry. The palette is then reset to the first entry of
                                // the list getPaletteTypeList(1) returns.
                                ComboItem<NodeType> selectedItem = (ComboItem<NodeType>) listData[1];
                                final ComboEditor paletteEditor = new ComboEditor(listData);
                                paletteEditor.mComboBox.addItemListener(new ItemListener() {
        
                                    @Override
                                    public void itemStateChanged(ItemEvent e) {
                                        int paletteSelIndex = paletteEditor.mComboBox.getSelectedIndex();
                                        if (paletteSelIndex >= 0) {
                                            final ComboItem[] listData = getPaletteTypeList(paletteSelIndex);
                                            ComboItem<PaletteType> selectedItem = (ComboItem<PaletteType>) listData[0];
                                            // A new editor replaces the palette row's editor, so
                                            // its choices follow the node type just selected.
                                            mEditors.setElementAt(new ComboEditor(listData), row + 4);
                                            mPropTable.setValueAt(selectedItem.getLabel(), row + 4, col);
                                            mDlgDef.setNodePalette(selectedItem.getData());
                                        }
                                    } });
                                mEditors.setElementAt(paletteEditor, row + 3);
                                mPropTable.setValueAt(selectedItem.getLabel(), row + 3, col);
                                mDlgDef.setNodeType(selectedItem.getData());
                                // Palette list 1 matches node-type index 1 chosen above, so the
                                // palette always belongs to the node type just set.
                                ComboItem[] palleteListData = getPaletteTypeList(1);
                                ComboItem<PaletteType> selectedPalleteItem = (ComboItem<PaletteType>) palleteListData[0];
                                mEditors.setElementAt(new ComboEditor(palleteListData), row + 4);
                                mPropTable.setValueAt(selectedPalleteItem.getLabel(), row + 4, col);
                                mDlgDef.setNodePalette(selectedPalleteItem.getData());
                            }
                        }

                        else if (scriptSelIndex == 1) {
                            final int row = mPropTable.getSelectedRow();
                            final int col = mPropTable.getSelectedColumn();
                            if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                                mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                                mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                                // row + 1 is the row after the one selected, written with the
                                // rebuilt add-ons text.
                                mPropTable.setValueAt(buildAddOnsValue(getDlgDef()), row + 1, col);
                            }
                            else {
                                mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                                mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                                final ComboItem[] listData = getNodeTypeList();
                                ComboItem<NodeType> selectedItem = (ComboItem<NodeType>) listData[1];
                                final ComboEditor paletteEditor = new ComboEditor(listData);
                                paletteEditor.mComboBox.addItemListener(new ItemListener() {
        
                                    @Override
                                    public void itemStateChanged(ItemEvent e) {
                                        int paletteSelIndex = paletteEditor.mComboBox.getSelectedIndex();
                                        if (paletteSelIndex >= 0) {
                                            final ComboItem[] listData = getPaletteTypeList(paletteSelIndex);
                                            ComboItem<PaletteType> selectedItem = (ComboItem<PaletteType>) listData[0];
                                            mEditors.setElementAt(new ComboEditor(listData), row + 4);
                                            mPropTable.setValueAt(selectedItem.getLabel(), row + 4, col);
                                            mDlgDef.setNodePalette(selectedItem.getData());
                                        }
                                    } });
                                mEditors.setElementAt(paletteEditor, row + 3);
                                mPropTable.setValueAt(selectedItem.getLabel(), row + 3, col);
                                mDlgDef.setNodeType(selectedItem.getData());
                                ComboItem[] palleteListData = getPaletteTypeList(1);
                                ComboItem<PaletteType> selectedPalleteItem = (ComboItem<PaletteType>) palleteListData[0];
                                mEditors.setElementAt(new ComboEditor(palleteListData), row + 4);
                                mPropTable.setValueAt(selectedPalleteItem.getLabel(), row + 4, col);
                                mDlgDef.setNodePalette(selectedPalleteItem.getData());
                            }
                            
                        }
                    }
                });
                mEditors.add(addOnTypeEditor);
                mRowTypes.add(AttrType.scriptType);
                
                // Brings the required add-ons into line with the stored script type when the sheet
                // is built, not only when the user changes the combo.
                if (mDlgDef.getScriptType() == com.qualara.uitools.ui_builder.definition.ScriptType.R) {
                    mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                    mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                }
                else if (mDlgDef.getScriptType() == com.qualara.uitools.ui_builder.definition.ScriptType.PYTHON) {
                    if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                        mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                        mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                    }
                    else {
                        // Outside Statistics a Python dialog ends up with neither the R nor the
                        // Python add-on listed.
                        mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                        mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                    }
                    
                }
            }
            // The add-ons row is shown only for Statistics dialogs in compatibility mode. It is
            // read-only and is edited through its button.
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS && mDlgDef.IsCompatMode()) {
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_REQUIRED_ADD_ONS"));
                row.add(buildAddOnsValue(dlgDef));
                trs.add(row);
                editor = new ButtonEditCtrl(1);
                editor.setReadOnlyEdit(true);
                editor.addButtonListener(this);
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editor);
                mRowTypes.add(AttrType.requiredAddOns);
                // trs.size() - 1 is the index of the row appended just above.
                adjustFont(trs.size() - 1, editor);
            }

            //add can score option for non-subdialogs
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() != AppType.STATS) {
                final String TRUE_LABEL = BuilderResUtil.getString("IDS_TRUE");
                final String FALSE_LABEL = BuilderResUtil.getString("IDS_FALSE");
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_SCORE_FROM_MODEL"));
                row.add(mDlgDef.canScore() ? TRUE_LABEL : FALSE_LABEL);
                trs.add(row);
                // False is listed first, so index 0 means false and index 1 means true.
                Object[] listData = new Object[] { new ComboItem<Boolean>(FALSE_LABEL, Boolean.valueOf(false)),
                                                    new ComboItem<Boolean>(TRUE_LABEL, Boolean.valueOf(true)) };
                mRenderers.add(getDefaultRenderer(String.class));
                final ComboEditor editor2 = new ComboEditor(listData);
                editor2.mComboBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent evt) {
                        // The chosen item is told apart by comparing its label text with
                        // TRUE_LABEL, not by its Boolean data.
                        if (evt.getItem().toString().equals(TRUE_LABEL)) {
                            mDlgDef.setCanScore(true);
                            //reset Node Type to Model and Node Palette to the first model palette
                            mDlgDef.setNodeType(NodeType.MODEL);
                            ((ComboEditor) mEditors.get(6)).mComboBox.setSelectedIndex(0);
                            mPropTable.setValueAt(BuilderResUtil.getString("IDS_NODE_MODEL"), 6, 1);

                            // List 1 is the Model node-type palette list, and its first entry
                            // becomes the palette.
                            final ComboItem[] listData = getPaletteTypeList(1);
                            ComboItem<PaletteType> selectedItem = (ComboItem<PaletteType>) listData[0];
                            mEditors.setElementAt(new ComboEditor(listData), 7);
                            mPropTable.setValueAt(selectedItem.getLabel(), 7, 1);
                            mDlgDef.setNodePalette(selectedItem.getData());
                        }
                        else {
                            mDlgDef.setCanScore(false);
                        }
                    } });
                mEditors.add(editor2);
                mRowTypes.add(AttrType.canScore);
            }

            //Custom Web Application Properties file
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_WEBAPP_PROPERTIES"));
                row.add(dlgDef.getCustomPropertiesFile());
                trs.add(row);
                editor = new ButtonEditCtrl(1);
                editor.setFont(getBuilderFrame().getCanvas().getFont());
                editor.setReadOnlyEdit(true);
                editor.addButtonListener(this);
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editor);
                mRowTypes.add(AttrType.customPath);

                //add Modal option for non-subdialogs
                final String TRUE_LABEL = BuilderResUtil.getString("IDS_TRUE");
                final String FALSE_LABEL = BuilderResUtil.getString("IDS_FALSE");
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_MODELESS"));
                // The row is labelled "modeless", so a modal dialog shows false and a modeless one
                // shows true.
                row.add(mDlgDef.isModal() ? FALSE_LABEL : TRUE_LABEL);
                trs.add(row);
                Object[] listData = new Object[] { new ComboItem<Boolean>(FALSE_LABEL, Boolean.valueOf(false)),
                        new ComboItem<Boolean>(TRUE_LABEL, Boolean.valueOf(true)) };
                mRenderers.add(getDefaultRenderer(String.class));
                // This combo has no listener of its own here, so a selection does not set the
                // modal flag on the definition.
                final ComboEditor editor2 = new ComboEditor(listData);
                mEditors.add(editor2);
                mRowTypes.add(AttrType.modal);
            }

            //Node Properties(IBM SPSS Modeler)
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                // An empty-valued header row at index 5. It takes up a slot in every parallel
                // vector, and the node rows after it depend on that.
                setupRow("", trs, "IDS_PROPERTY_HEADER_M", AttrType.propHeader);

                //Node Type
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_NODE_TYPE"));
                // Maps the node type to its index in the node-type list, which is also the palette
                // list used for the initial palette editor. Import is 0, Model 1, Process 2,
                // Output 3, and any other type falls through to Export, 4.
                int paletteIndex = 0;
                if (mDlgDef.getNodeType() == NodeType.IMPORT) {
                    row.add(getNodeTypeLabel(NodeType.IMPORT));
                    paletteIndex = 0;
                }
                else if (mDlgDef.getNodeType() == NodeType.MODEL) {
                    row.add(getNodeTypeLabel(NodeType.MODEL));
                    paletteIndex = 1;
                }
                else if (mDlgDef.getNodeType() == NodeType.PROCESS) {
                    row.add(getNodeTypeLabel(NodeType.PROCESS));
                    paletteIndex = 2;
                }
                else if (mDlgDef.getNodeType() == NodeType.OUTPUT) {
                    row.add(getNodeTypeLabel(NodeType.OUTPUT));
                    paletteIndex = 3;
                }
                else {
                    row.add(getNodeTypeLabel(NodeType.EXPORT));
                    paletteIndex = 4;
                }
                trs.add(row);
                ComboItem[] listData = getNodeTypeList();
                mRenderers.add(getDefaultRenderer(String.class));
                final ComboEditor editor1 = new ComboEditor(listData);
                editor1.mComboBox.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        // The node-type row is fixed at 6, so its palette row is 7.
                        int row = 6;
                        int col = mPropTable.getSelectedColumn();
                        int selIndex = editor1.mComboBox.getSelectedIndex();
                        // getSelectedIndex is -1 when nothing is selected. In that case the
                        // palette row is left unchanged.
                        if (selIndex >= 0) {
                            ComboItem[] listData = getPaletteTypeList(selIndex);
                            ComboItem<PaletteType> selectedItem = (ComboItem<PaletteType>) listData[0];
                            mEditors.setElementAt(new ComboEditor(listData), row + 1);
                            mPropTable.setValueAt(selectedItem.getLabel(), row + 1, col);
                            mDlgDef.setNodePalette(selectedItem.getData());
                        }
                    } });

                mEditors.add(editor1);
                mRowTypes.add(AttrType.nodeType);

                //Node Palette
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_NODE_PALETTE"));
                row.add(getPaletteLabel(mDlgDef.getNodePalette()));
                trs.add(row);
                mRenderers.add(getDefaultRenderer(String.class));
                // Uses the palette list for the current node type, so the initial palette choices
                // match the node type shown in row 6.
                mEditors.add(new ComboEditor(getPaletteTypeList(paletteIndex)));
                mRowTypes.add(AttrType.palette);

                // Node Icon
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_NODE_ICON"));
                row.add(dlgDef.getNodeIconFile());
                trs.add(row);
                editor = new ButtonEditCtrl(1);
                editor.setFont(getBuilderFrame().getCanvas().getFont());
                editor.setReadOnlyEdit(false);
                editor.addButtonListener(this);
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editor);
                mRowTypes.add(AttrType.nodeImage);
            }

            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.STATS
                    && mDlgDef.hasDataselector()) {

                // Defaults to the active dataset text. It is replaced only when a dataset selector
                // id is set (length greater than zero).
                String fieldSource = BuilderResUtil.getString("IDS_ACTIVE_DATASET_TO_EDIT");

                if (mDlgDef.getDatasetSeletorId().length() > 0) {
                    String dlgFieldId = mDlgDef.getDatasetSeletorId();
                    fieldSource = getDlgFieldSourceString(dlgFieldId, true);
                }

                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_DLG_DATA_SOURCE"));
                row.add(fieldSource);
                trs.add(row);
                editor = new ButtonEditCtrl(1);
                editor.setFont(getBuilderFrame().getCanvas().getFont());
                editor.setReadOnlyEdit(true);
                editor.addButtonListener(this);
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editor);
                mRowTypes.add(AttrType.fieldSource);
            }
        }
    }

    /**
     * Cell editor backed by a single non-editable combo box. The same combo is returned for every
     * cell it edits.
     */
    class ComboEditor extends AbstractCellEditor implements TableCellEditor {

        private JComboBox mComboBox;
        private ITabOrderListener listener;
        public ComboEditor(Object[] listData) {
            mComboBox = new JComboBox(listData);
            mComboBox.setEditable(false);
            // Reports every selection change to the tab-order listener, if one is set, passing -1
            // and the new selected index. Without a listener, changes are not reported.
            mComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (listener != null) {
                        listener.tabOrderChanged(-1, mComboBox.getSelectedIndex(), false);
                    }
                } });

        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.CellEditor#getCellEditorValue()
         */
        public Object getCellEditorValue() {
            // Returns the selected ComboItem itself, not only its label.
            return mComboBox.getSelectedItem();
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object,
         * boolean, int, int)
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            return mComboBox;
        }
        
        public void setTabOrderListener(ITabOrderListener listener) {
            this.listener = listener;
        }
    }
}
