package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {
    private Vector<AttrType> mRowTypes;
    private DialogDefinition mDlgDef;

    class PropsTable extends JTable implements IButtonEditListener {
        private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        /**
         * For check boxes and check box groups the syntax attribute picks the checked syntax and
         * any other attribute picks the unchecked syntax; all other controls return their single
         * control syntax.
         */
        private String getSyntax(CanvasObject cnvsObj, AttrType att) {
            if (cnvsObj instanceof CheckBoxObject) {
                CheckBoxDefinition chkBox = (CheckBoxDefinition) cnvsObj.getCtrlDef();
                if (att == AttrType.syntax)
                    return chkBox.getCheckedSyntax();
                else
                    return chkBox.getUncheckedSyntax();

            } else if (cnvsObj instanceof CheckBoxGroupObject) {
                CheckBoxGroupDefinition group = (CheckBoxGroupDefinition) cnvsObj.getCtrlDef();
                CheckBoxDefinition chkBox = group.getControllerCheckBox();
                if (att == AttrType.syntax)
                    return chkBox.getCheckedSyntax();
                else
                    return chkBox.getUncheckedSyntax();

            } else
                return cnvsObj.getControlSyntax();
        }

        private String getDialogSyntax() {
            DialogDefinition dlgDef = getMainDialogDefinition();
            return dlgDef.getDialogSyntax();
        }

        /**
         * A sub-dialog resolves to its parent, so the dialog-level syntax always comes from the
         * top dialog.
         */
        private DialogDefinition getMainDialogDefinition() {
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();
            if (dlgDef.isSubDialog()) {
                dlgDef = dlgDef.getParentDefinition();
            }
            return dlgDef;
        }

        /**
         * Every row builder appends to data, mRenderers, mEditors and mRowTypes together, keeping
         * all four aligned by row index.
         */
        private void setupRow(String value, Vector<Vector<Object>> data, String resId, AttrType attr) {
            Vector<Object> row;
            row = new Vector<Object>();

            row.add(BuilderResUtil.getString(resId));
            row.add(value);
            data.add(row);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(getDefaultEditor(String.class));
            mRowTypes.add(attr);
        }

        /**
         * The title row uses a button editor whose button events reach this table as the
         * IButtonEditListener, marked with AttrType.ellipTitle.
         */
        private void addEditableTitleRow(Vector<Vector<Object>> data, CanvasObject cnvsObj) {
            Vector<Object> row;
            row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_TITLE"));
            row.add(cnvsObj.getControlTitle());
            data.add(row);
            final ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setTestOnly(true);
            editCtrl.setFont(cnvsObj.getFont());
            editCtrl.setReadOnlyEdit(false);
            editCtrl.addButtonListener(this);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.ellipTitle);
        }

        /**
         * Adds a syntax row edited through a button editor that uses the canvas font;
         * scriptTypeName is a resource id, not display text.
         */
        private void addControlSyntaxProperty(Vector<Vector<Object>> data, String scriptTypeName, String syntax, AttrType type) {
            Vector<Object> row;
            row = new Vector<Object>();
            row.add(BuilderResUtil.getString(scriptTypeName));
            // Newlines are shown as a literal backslash-n so that multi-line syntax fits in the
            // single-line table cell; for example "A\nB" becomes the six characters A, \, n, B.
            syntax = syntax.replace("\n", "\\n");
            row.add(syntax);
            data.add(row);
            final ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setTestOnly(true);
            editCtrl.setFont(getBuilderFrame().getCanvas().getFont());
            editCtrl.setReadOnlyEdit(false);
            editCtrl.addButtonListener(this);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(type);
        }

        private void addSyntaxProperty(CanvasObject cnvsObj, Vector<Vector<Object>> data) {
            if (cnvsObj instanceof CheckBoxObject) {
                CheckBoxDefinition chkBox = (CheckBoxDefinition) cnvsObj.getCtrlDef();
                // Button-edited syntax rows are used for STATS dialogs outside compat mode and for
                // MODELER dialogs; other cases get plain string rows.
                if ((mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()) || mDlgDef.getAppType() == AppType.MODELER) {
                    addControlSyntaxProperty(data, getScriptLabel(1), chkBox.getCheckedSyntax(), AttrType.syntax);
                    // A check box contributes two rows, checked then unchecked, typed syntax and
                    // syntaxOff.
                    addControlSyntaxProperty(data, getScriptLabel(2), chkBox.getUncheckedSyntax(), AttrType.syntaxOff);
                } else {
                    setupRow(chkBox.getCheckedSyntax(), data, getScriptLabel(1), AttrType.syntax);
                    setupRow(chkBox.getUncheckedSyntax(), data, getScriptLabel(2), AttrType.syntaxOff);
                }
            } else if (cnvsObj instanceof CheckBoxGroupObject) {
                CheckBoxGroupDefinition group = (CheckBoxGroupDefinition) cnvsObj.getCtrlDef();
                // A check box group shows the syntax of its controller check box rather than its
                // own.
                CheckBoxDefinition chkBox = group.getControllerCheckBox();
                if ((mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()) || mDlgDef.getAppType() == AppType.MODELER) {
                    addControlSyntaxProperty(data, getScriptLabel(1), chkBox.getCheckedSyntax(), AttrType.syntax);
                    addControlSyntaxProperty(data, getScriptLabel(2), chkBox.getUncheckedSyntax(), AttrType.syntaxOff);
                } else {
                    setupRow(chkBox.getCheckedSyntax(), data, getScriptLabel(1), AttrType.syntax);
                    setupRow(chkBox.getUncheckedSyntax(), data, getScriptLabel(2), AttrType.syntaxOff);
                }
            } else if (generatesSyntax(cnvsObj)) {
                if ((mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()) || mDlgDef.getAppType() == AppType.MODELER) {
                    addControlSyntaxProperty(data, getScriptLabel(3), cnvsObj.getControlSyntax(), AttrType.syntax);
                } else {
                    setupRow(cnvsObj.getControlSyntax(), data, getScriptLabel(3), AttrType.syntax);
                }
            }
        }

        // 1 = checked, 2 = unchecked, 3 = plain syntax label for the dialog's script type
        private String getScriptLabel(int index) {
            // For the SYNTAX script type index 3 falls to the default IDS_SYNTAX; for other script
            // types 3 gives IDS_SYNTAX_R_PYTHON and any index outside 1 to 3 gives IDS_SYNTAX.
            if (mDlgDef.getScriptType() == ScriptType.SYNTAX) {
                switch (index) {
                    case 1:
                        return "IDS_CHECKED_SYNTAX";
                    case 2:
                        return "IDS_UNCHECKED_SYNTAX";
                    default:
                        return "IDS_SYNTAX";
                }
            } else {
                switch (index) {
                    case 1:
                        return "IDS_CHECKED_R";
                    case 2:
                        return "IDS_UNCHECKED_R";
                    case 3:
                        return "IDS_SYNTAX_R_PYTHON";
                    default:
                        return "IDS_SYNTAX";
                }
            }
        }

        private void handleCellDelete() {
            Action delAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    int selRowNum = PropsTable.this.getSelectedRow();
                    int selCellNum = PropsTable.this.getSelectedColumn();
                    // The selected row indexes mRowTypes, so that list must be in the same row
                    // order as the table data; with no row selected the index is -1 and get
                    // throws.
                    AttrType type = mRowTypes.get(selRowNum);
                    // Clearing applies only to the value column (index 1) of rows whose type
                    // canDelete allows.
                    if (selCellNum == 1 && canDelete(type)) {
                        if (PropsTable.this.editCellAt(selRowNum, selCellNum)) {
                            TableCellEditor tce = PropsTable.this.getCellEditor();
                            boolean isSelected = false;
                            // The editor component is fetched again with an empty value, and a
                            // text field is then cleared explicitly so the cell shows empty while
                            // in edit mode.
                            Component comp = tce.getTableCellEditorComponent(PropsTable.this, "", isSelected, selRowNum, selCellNum);
                            if (comp instanceof JTextField) {
                                JTextField txt = (JTextField) comp;
                                txt.setText("");
                            }
                        }
                    }
                }
            };
            // The Delete key is bound in the table's default input map, so it fires only while the
            // table itself has focus.
            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DeleteRow");
            getActionMap().put("DeleteRow", delAction);

        }

        private void setupTableTabPolicy() {
            InputMap im = getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
            KeyStroke shifttab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);

            // first fetch off map the associated action,
            // or else we get in a loop with our own action!!!
            Object oldActionForward = im.get(tab);
            final Action origTabAction = getActionMap().get(oldActionForward);

            AbstractAction ta = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent aE) {
                    JTable table = (JTable) aE.getSource();
                    int rowCount = table.getRowCount();
                    int columnCount = table.getColumnCount();
                    int row = table.getSelectedRow();
                    int column = table.getSelectedColumn();
                    // Tab on the last cell of the last row moves focus out of the table instead of
                    // wrapping to the first cell; otherwise the table's own tab action runs.
                    if (column == columnCount - 1 && row == rowCount - 1) {
                        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        kfm.focusNextComponent();
                    } else if (origTabAction != null)
                        origTabAction.actionPerformed(aE);
                }
            };
            // The replacement is stored under the same action key the tab keystroke already maps
            // to, so the input map itself needs no change.
            getActionMap().put(im.get(tab), ta);

            // first fetch off map the associated action,
            // or else we get in a loop with our own action!!!
            Object oldActionBackward = im.get(shifttab);
            final Action origShiftTabAction = getActionMap().get(oldActionBackward);

            AbstractAction sta = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent aE) {
                    JTable table = (JTable) aE.getSource();
                    int row = table.getSelectedRow();
                    int column = table.getSelectedColumn();
                    // Shift+Tab on the first cell leaves the table backwards, mirroring the
                    // forward tab rule.
                    if (column == 0 && row == 0) {
                        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        kfm.focusPreviousComponent();
                    } else if (origShiftTabAction != null)
                        origShiftTabAction.actionPerformed(aE);
                }
            };
            getActionMap().put(im.get(shifttab), sta);
        }
    }

}
