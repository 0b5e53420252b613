package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.SyntaxDiagramDlg;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {

    private PropsModel mModel;
    private Vector<AttrType> mRowTypes;
    private DialogDefinition mDlgDef;
    private BuilderFrame mFrame;
    BaseDialog mSyntaxDiagramDlg;

    /*
     * Custom table class for our property list.  Used to display custom editors in table cells.
     */
    class PropsTable extends JTable implements IButtonEditListener {

        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        @Override
        public void buttonPressed(long param, int id) {
            // The long parameter carries the table row index of the pressed editor; it indexes
            // both the row types and the per-row editors, so all three must stay in the same
            // order.
            int theRow = (int) param;
            AttrType ftype = mRowTypes.get(theRow);
            if (ftype == AttrType.launches) {
                // The launches row is acted on only for a sub-dialog button; any other selected
                // object returns silently.
                if (!(mModel.mCanvasObject instanceof SubDlgButtonObject)) {
                    return;
                }
                SubDlgButtonObject object = (SubDlgButtonObject) mModel.mCanvasObject;
                final BuilderFrame subFrame = launchSubDlgEditor((SubDlgButtonDefinition) object.getCtrlDef());
                // The sub-dialog editor is not modal, so the button text and modified flag are
                // updated when its window closes rather than right after launch.
                subFrame.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent arg0) {
                        // set the button text here, in case it has been changed
                        String dialogTitle = ((SubDlgButtonObject) mModel.mCanvasObject).getDialogDefinition().getDialogTitle();
                        // An empty or missing sub-dialog title falls back to the "select to edit"
                        // prompt so the cell is never left blank.
                        if (dialogTitle == null || dialogTitle.length() == 0) {
                            dialogTitle = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                        }
                        ButtonEditCtrl ctrl2 = (ButtonEditCtrl) mEditors.get(theRow);
                        ctrl2.getTextField().setText(dialogTitle);
                        // set the builder frame modified, it the sub-frame has been modified
                        if (subFrame.isModified()) {
                            getBuilderFrame().setModified(true);
                        }
                        adjustFont(theRow, ctrl2);
                    }
                });
            } else if (ftype == AttrType.radioItems) {
                if (!(mModel.mCanvasObject instanceof RadioGroupObject)) {
                    return;
                }
                RadioListDlg dlg = new RadioListDlg(getBuilderFrame(),
                        BuilderResUtil.getString("IDS_RADIO_DLG_TITLE"), mModel.mCanvasObject);
                dlg.setVisible(true);
                // The canvas is redrawn after the modal dialog closes whether it was confirmed or
                // cancelled.
                refreshCanvas();
            } else if (ftype == AttrType.itemList) {
                if (!(mModel.mCanvasObject instanceof ComboBoxObject || mModel.mCanvasObject instanceof ListBoxObject)) {
                    return;
                }
                ItemListDlg dlg = new ItemListDlg(getBuilderFrame(),
                        BuilderResUtil.getString("IDS_LIST_DLG_TITLE"), mModel.mCanvasObject);
                dlg.setVisible(true);
                refreshCanvas();
            } else if (ftype == AttrType.enablingRule) {
                EnablingRuleDlg dlg = new EnablingRuleDlg(getBuilderFrame(), mModel.mCanvasObject.getCtrlDef());
                dlg.setVisible(true);
            } else if (ftype == AttrType.helpFile) {
                locateHelpFile(theRow, id);
            } else if (ftype == AttrType.nodeImage) {
                locateIconFile(theRow, id);
            } else if (ftype == AttrType.customPath) {
                locateCustomPropsFile(theRow, id);
            } else if (ftype == AttrType.menuItem) {
                runMenuLocationDialog();
            } else if (ftype == AttrType.syntax || ftype == AttrType.syntaxOff) {
                String syntax = null;
                BuilderFrame frame;
                // Copied into a final local so the anonymous callback can tell checked from
                // unchecked syntax after this method has returned.
                final AttrType finalType = ftype;
                syntax = getDialogSyntax();
                frame = getBuilderFrame();
                BuilderFrame.DialogDefinitionHelper helper = new BuilderFrame.DialogDefinitionHelper();
                // R and Python dialogs edit per-control script text; the dialog gets only
                // "ThisValue" as an extra token and no syntax command, and the prompt asks about
                // invalid script rather than invalid syntax.
                if (mDlgDef.getScriptType() == ScriptType.R || mDlgDef.getScriptType() == ScriptType.PYTHON) {
                    syntax = getSyntax(mModel.mCanvasObject, ftype);
                    final ArrayList<String> extraList = new ArrayList<String>();
                    extraList.add("ThisValue");
                    mSyntaxDiagramDlg = new SyntaxDiagramDlg(frame, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_PROPERTY"), syntax, extraList, null, "IDS_CONTROL_SCRIPT_DESC", new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {
                        public void syntaxModifiedNotification() {
                            String syntax = ((SyntaxDiagramDlg) mSyntaxDiagramDlg).getSyntax();
                            // Check boxes and check box groups keep two templates; the attribute
                            // type captured when the button was pressed chooses which one receives
                            // the text. A group stores it on its controller check box, not on the
                            // group definition.
                            if (mModel.mCanvasObject instanceof CheckBoxObject || mModel.mCanvasObject instanceof CheckBoxGroupObject) {
                                if (finalType == AttrType.syntax) {
                                    /* checked syntax */
                                    if (mModel.mCanvasObject instanceof CheckBoxObject) {
                                        ((CheckBoxDefinition) mModel.mCanvasObject.getCtrlDef()).setCheckedSyntax(syntax);
                                    } else {
                                        ((CheckBoxGroupDefinition) mModel.mCanvasObject.getCtrlDef()).getControllerCheckBox().setCheckedSyntax(syntax);
                                    }
                                } else {
                                    /* unchecked syntax */
                                    if (mModel.mCanvasObject instanceof CheckBoxObject) {
                                        ((CheckBoxDefinition) mModel.mCanvasObject.getCtrlDef()).setUncheckedSyntax(syntax);
                                    } else {
                                        ((CheckBoxGroupDefinition) mModel.mCanvasObject.getCtrlDef()).getControllerCheckBox().setUncheckedSyntax(syntax);
                                    }
                                }
                            } else {
                                // Every other control type keeps a single control syntax, so
                                // syntaxOff has no separate meaning here.
                                mModel.mCanvasObject.setControlSyntax(syntax);
                            }
                            frame.setModified(true);
                            // The canvas object is refreshed with the new syntax so its display
                            // matches the definition without waiting for a reselection.
                            mFrame.updateCanvasObject(mModel.mCanvasObject, null, null, syntax);
                        }

                        public void showHelp() {
                            BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
                        }

                        public boolean showInvalidSyntaxWarning() {
                            return BuilderAlertPane.showConfirmDialog(mSyntaxDiagramDlg, BuilderResUtil.getString("IDS_INVALID_SCRIPT_WARNING"),
                                    BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION ) == 2;
                        }
                    });
                    mSyntaxDiagramDlg.setVisible(true);
                    // Firing a selection change for the same object rebuilds the property rows so
                    // they show the edited syntax; nothing is refreshed if the dialog was
                    // cancelled.
                    if (((SyntaxDiagramDlg) mSyntaxDiagramDlg).getModalResult()) {
                        if (mModel.mCanvasObject == null) {
                            frame.getCanvas().fireSelectionChange(null);
                        } else {
                            frame.getCanvas().fireSelectionChange(mModel.mCanvasObject);
                        }
                        frame.setModified(true);
                    }
                } else if (mModel.mCanvasObject == null) {
                    final String titleStr = BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM") + "-" + mFrame.getDialogTitle();
                    mSyntaxDiagramDlg = new SyntaxDiagramDlg(frame, titleStr, syntax, helper.getControlIds(getMainDialogDefinition()), mFrame.getSyntaxCommand(), new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {

                        public void syntaxModifiedNotification() {
                            String syntax = ((SyntaxDiagramDlg) mSyntaxDiagramDlg).getSyntax();
                            getMainDialogDefinition().setDialogSyntax(syntax);
                            frame.setModified(true);
                        }

                        public void showHelp() {
                            BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
                        }

                        public boolean showInvalidSyntaxWarning() {
                            return BuilderAlertPane.showConfirmDialog(mSyntaxDiagramDlg, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
                                    BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION ) == 2;
                        }});
                    mSyntaxDiagramDlg.setVisible(true);
                    if (((SyntaxDiagramDlg) mSyntaxDiagramDlg).getModalResult()) {
                        frame.getCanvas().fireSelectionChange(null);
                        frame.setModified(true);
                    }
                }
                else {
                    syntax = getSyntax(mModel.mCanvasObject, ftype);
                    final ArrayList<String> extraList = new ArrayList<String>();
                    extraList.add("ThisValue");
                    mSyntaxDiagramDlg = new SyntaxDiagramDlg(frame, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_PROPERTY"), syntax, extraList, mFrame.getSyntaxCommand(), "IDS_CONTROL_SYNTAX_DESC", new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {
                        public void syntaxModifiedNotification() {
                            String syntax = ((SyntaxDiagramDlg) mSyntaxDiagramDlg).getSyntax();
                            if (mModel.mCanvasObject instanceof CheckBoxObject || mModel.mCanvasObject instanceof CheckBoxGroupObject) {
                                if (finalType == AttrType.syntax) {
                                    /* checked syntax */
                                    if (mModel.mCanvasObject instanceof CheckBoxObject) {
                                        ((CheckBoxDefinition) mModel.mCanvasObject.getCtrlDef()).setCheckedSyntax(syntax);
                                    } else {
                                        ((CheckBoxGroupDefinition) mModel.mCanvasObject.getCtrlDef()).getControllerCheckBox().setCheckedSyntax(syntax);
                                    }
                                } else {
                                    /* unchecked syntax */
                                    if (mModel.mCanvasObject instanceof CheckBoxObject) {
                                        ((CheckBoxDefinition) mModel.mCanvasObject.getCtrlDef()).setUncheckedSyntax(syntax);
                                    } else {
                                        ((CheckBoxGroupDefinition) mModel.mCanvasObject.getCtrlDef()).getControllerCheckBox().setUncheckedSyntax(syntax);
                                    }
                                }
                            } else {
                                mModel.mCanvasObject.setControlSyntax(syntax);
                            }
                            frame.setModified(true);
                            mFrame.updateCanvasObject(mModel.mCanvasObject, null, null, syntax);
                        }

                        public void showHelp() {
                            BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
                        }

                        public boolean showInvalidSyntaxWarning() {
                            return BuilderAlertPane.showConfirmDialog(mSyntaxDiagramDlg, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"),
                                    BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION ) == 2;
                        }});
                    mSyntaxDiagramDlg.setVisible(true);
                    if (((SyntaxDiagramDlg) mSyntaxDiagramDlg).getModalResult()) {
                        frame.getCanvas().fireSelectionChange(mModel.mCanvasObject);
                        frame.setModified(true);
                    }
                }
            } else if (ftype == AttrType.varFilters) {
                VariableFilterDlg dlg = new VariableFilterDlg(getBuilderFrame(), (VarListDefinition) mModel.mCanvasObject.getCtrlDef());
                dlg.setVisible(true);
            } else if (ftype == AttrType.fieldSource) {
                FieldSourceSelectDlg dlg = null;
                // With no control selected, the field source belongs to the dialog itself and is
                // chosen through the dialog definition.
                if (mModel.mCanvasObject == null) {
                    dlg = new FieldSourceSelectDlg(getBuilderFrame(), mDlgDef);
                } else {
                    dlg = new FieldSourceSelectDlg(getBuilderFrame(), (VarListDefinition) mModel.mCanvasObject.getCtrlDef());
                }
                dlg.setVisible(true);
                if (dlg.isOKPressed()) {
                    String fieldSourceStr;
                    if (mModel.mCanvasObject == null) {
                        String sourceId = mDlgDef.getDatasetSeletorId();
                        // An empty dataset selector id means the active dataset is used, and the
                        // cell shows that text instead of a source name.
                        if (sourceId.length() == 0) {
                            fieldSourceStr = BuilderResUtil.getString("IDS_ACTIVE_DATASET_TO_EDIT");
                        } else {
                            fieldSourceStr = getDlgFieldSourceString(sourceId, true);
                        }
                    } else {
                        String sourceId = ((VarListDefinition) mModel.mCanvasObject.getCtrlDef()).getFieldSourceID();
                        // An empty field source id on a control leaves the cell showing the
                        // "select to edit" prompt.
                        if (sourceId.length() == 0) {
                            fieldSourceStr = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                        } else {
                            // The include flag is passed through so the displayed string tells
                            // whether the source's fields are included or excluded.
                            if (((FieldChooserDefinition) mModel.mCanvasObject.getCtrlDef()).isFieldSourceInclude()) {
                                fieldSourceStr = getFieldSourceString(sourceId, true, true);
                            } else {
                                fieldSourceStr = getFieldSourceString(sourceId, true, false);
                            }
                        }
                    }
                    // Only the editor text is updated here; the table model value for this row is
                    // left unchanged.
                    ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                    ctrl1.getTextField().setText(fieldSourceStr);
                }
            } else if (ftype == AttrType.tableLinking) {
                TableActionButtonDlg dlg = new TableActionButtonDlg(getBuilderFrame(), (TableDefinition) mModel.mCanvasObject.getCtrlDef());
                dlg.setVisible(true);
                // update property table and button text when required
                TableDefinition ctrlDef = (TableDefinition) mModel.mCanvasObject.getCtrlDef();
                // Column 1 holds the property value; both the model and the live editor are set so
                // the cell shows the new link string whether or not editing continues.
                getModel().setValueAt(ctrlDef.getLinkString(), theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(ctrlDef.getLinkString());
            } else if (ftype == AttrType.tableCol) {
                TableColumnDlg dlg = new TableColumnDlg(getBuilderFrame(),
                        BuilderResUtil.getString("IDS_GRID_COL_DLG_TITLE"), mModel.mCanvasObject);
                dlg.setVisible(true);
                if (dlg.isOKButtonPressed()) {
                    // Columns change the set of property rows, so the model is rebuilt rather than
                    // one cell updated, and only when the dialog was confirmed.
                    buildModel(mModel.mCanvasObject);
                }
            } else if (ftype == AttrType.currentDate) {
                // The current date row applies only to spinners of date type; any other control
                // returns without opening the dialog.
                if (!(mModel.mCanvasObject instanceof SpinnerCtrlObject) ||
                        ((SpinnerDefinition) mModel.mCanvasObject.getCtrlDef()).getSpinnerType() != EditCtrlDefinition.ParseType.date) {
                    return;
                }

                CurrentDateDlg dlg = new CurrentDateDlg(getBuilderFrame(), (SpinnerDefinition) mModel.mCanvasObject.getCtrlDef());

                dlg.setVisible(true);

                String currDate = ((SpinnerDefinition) mModel.mCanvasObject.getCtrlDef()).getDefaultValue();

                // An empty default value means the spinner uses the current date and time, so that
                // label is shown instead.
                if (currDate.length() == 0) {
                    currDate = BuilderResUtil.getString("IDS_CURRENT_DATE_TIME");
                }
                getModel().setValueAt(currDate, theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(currDate);
            } else if (ftype == AttrType.ellipTitle) {
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                // The dialog starts from the text already in the editor cell, not from the stored
                // title.
                ControlTitleDlg dlg = new ControlTitleDlg(getBuilderFrame(), mModel.mCanvasObject.getCtrlDef(), ctrl1.getTextField().getText());

                dlg.setVisible(true);
                if (dlg.isOKPressed()) {
                    String currTitle = mModel.mCanvasObject.getCtrlDef().getTitle();
                    getModel().setValueAt(currTitle, theRow, 1);

                    ctrl1.getTextField().setText(currTitle);
                }
            } else if (ftype == AttrType.fileFilters) {
                FileFilterDlg dlg = new FileFilterDlg(getBuilderFrame(), (FileSystemBrowserObject) mModel.mCanvasObject);

                dlg.setVisible(true);
            } else if (ftype == AttrType.requiredAddOns) {
                // Required add-ons belong to the dialog definition of the canvas, not to the
                // selected control.
                DialogDefinition def = getBuilderFrame().getCanvas().getDialogDefinition();
                RequiredAddOnsDlg dlg = new RequiredAddOnsDlg(getBuilderFrame(), def);
                dlg.setVisible(true);
                String value = buildAddOnsValue(def);
                getModel().setValueAt(value, theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(value);
                // The font is adjusted after the text is set so the cell reflects the new value.
                adjustFont(theRow, ctrl1);
            } else if (ftype == AttrType.defaultValue) {
                if (mModel.mCanvasObject instanceof FileSystemBrowserObject) {
                    FileSystemBrowserDefinition def = (FileSystemBrowserDefinition) mModel.mCanvasObject.getCtrlDef();
                    // The file chooser updates the editor text, which is then copied back as the
                    // definition's default value, so the text field is the source of the new
                    // value.
                    if (def != null) {
                        locateDefaultFileBrowserFile(theRow, id, def);
                        def.setDefaultValue(((ButtonEditCtrl) mEditors.get(theRow)).getTextField().getText());
                    }
                }
            }
        }
    }
}
