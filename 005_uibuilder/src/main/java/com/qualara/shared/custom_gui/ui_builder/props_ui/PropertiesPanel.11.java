package com.qualara.shared.custom_gui.ui_builder.props_ui;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ColorPickerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DatasetSelectorObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.DisplayType;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;

import java.awt.Color;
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
 * Properties panel for a selected canvas control in the ui builder.
 *
 */
public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader
{
    /**
     * The table shows one row per property of the selected canvas control.
     */
    private PropsTable   mPropTable;
    private PropsModel   mModel;
    private Vector<AttrType> mRowTypes;
    /**
     * The dialog definition decides compatibility mode and app type, which change which rows are
     * built.
     */
    private DialogDefinition mDlgDef;

    /*! This table contains the properties for each control.
     * The first column describes the attributes of the control.
     * The second column holds the values of the attributes.
     */
    class PropsTable extends JTable implements IButtonEditListener
    {
        // hold a list of different cell renderers/editors that we can use in the table
        // the index of a renderer/editor can refer to a particular row in the attr. table
        private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        //! define the properties for a dataset selector control
        private void addDatasetSelectorProperties(Vector<Vector<Object>> vData,
                        DatasetSelectorObject dso)
        {

            // add the mnemonic row to the table
            addMnemonicRow(vData, dso);
            // add isRequired as the last row
            addRequiredProperty(vData, dso);
        }
        //! define the properties for a radio group control
        private void addRadioGroupProperties(Vector<Vector<Object>> vData,
                                             RadioGroupObject rgo
                                             )
        {
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_DEFINE_RADIOS"));
            row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
            vData.add(row);

            // setup the cell renderer/editor to bring up the edit dialog
            ButtonEditCtrl buttonEdit = new ButtonEditCtrl(1);
            buttonEdit.setFont(rgo.getFont());
            buttonEdit.setReadOnlyEdit(true);
            buttonEdit.addButtonListener(this);

            // One renderer, one editor and one row type per row, kept in the same order as the
            // rows appended to vData.
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(buttonEdit);
            mRowTypes.add(AttrType.radioItems);
        }

        private void addSubDlgButtonProperties(Vector<Vector<Object>> vData,
                                             SubDlgButtonObject sdb
                                             )
        {

            Vector<Object> row = new Vector<Object>();
            String title = sdb.getDialogDefinition().getDialogTitle();
            // A null or empty dialog title is shown as a prompt to select the row for editing.
            if (title == null || title.length() == 0)
                title = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
            row.add(BuilderResUtil.getString("IDS_SUB_DIALOG"));
            row.add(title);
            vData.add(row);

            // setup the cell renderer/editor to bring up the sub-dialog
            ButtonEditCtrl buttonEdit = new ButtonEditCtrl(1);
            buttonEdit.setFont(sdb.getFont());
            buttonEdit.setReadOnlyEdit(true);
            buttonEdit.getTextField().setText(sdb.getDialogDefinition().getDialogTitle());
            buttonEdit.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(buttonEdit);
            mRowTypes.add(AttrType.launches);

            // add the mnemonic property
            addMnemonicRow(vData, sdb);
        }

        private void addEditCtrlProperties(Vector<Vector<Object>> vData,
                                             EditCtrlObject eco)
        {
            EditCtrlDefinition edcd = (EditCtrlDefinition)eco.getCtrlDef();

            // add the mnemonic properity
            addMnemonicRow(vData, eco);

            // setup properties based on control-type
            if (edcd.isPasswordField())
            {
                addPasswordCtrlProperties(vData, eco);
                // Password fields get their own rows and return early, so none of the numeric or
                // content rows below apply to them.
                return;
            }

            ParseType pt = edcd.getParseType();
            boolean bIsNumeric = pt == ParseType.integer || pt == ParseType.number;
            if (bIsNumeric)
            {
                boolean isIntType = pt == ParseType.integer;
                // add a "edit-type" property
                String integerStr = BuilderResUtil.getString("IDS_INTEGER");
                String numStr = BuilderResUtil.getString("IDS_NUMBER");
                Vector<Object> row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_NUMBER_TYPE_FIELD"));
                row.add(isIntType? integerStr : numStr);
                vData.add(row);

                // setup the cell renderer/editor for using a combo-box
                Object[] values = {
                    new ComboItem<Boolean>(integerStr, true),
                    new ComboItem<Boolean>(numStr, false)
                };

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(new ComboEditor(values));

                mRowTypes.add(AttrType.editType);

                // add a "display type" property
                boolean isTextType = edcd.getDisplayType() == DisplayType.textBox;
                String trueStr = BuilderResUtil.getString("IDS_TRUE");
                String falseStr = BuilderResUtil.getString("IDS_FALSE");
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_DISPLAY_TYPE"));
                // The label is inverted against isTextType: a text box shows the false label and
                // any other display type shows the true label.
                row.add(isTextType? falseStr : trueStr);
                vData.add(row);

                // setup the cell renderer/editor for using a combo-box
                // setup a listener for the objs in the combobox
                Object[] tValues = {
                    new ComboItem<Boolean>(trueStr, true),
                    new ComboItem<Boolean>(falseStr, false)
                };

                mRenderers.add(getDefaultRenderer(String.class));

                ComboEditor editor = new ComboEditor(tValues);
                editor.mComboBox.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e)
                    {
                        // Rebuilding the model on a display-type change is what adds or drops the
                        // step-size row, since that row only exists when the display type is not a
                        // plain text box.
                        mPropTable.buildModel(mModel.mCanvasObject);
                    }}
                );
                mEditors.add(editor);

                mRowTypes.add(AttrType.displayType);

                // The step-size row appears only for non-text-box display types; adding it
                // unconditionally would shift every later row out of line with its editor.
                if (!isTextType)
                {
                    // add a "stepSizeValue" property
                    row = new Vector<Object>();
                    row.add(BuilderResUtil.getString("IDS_STEP_SIZE_VALUE"));
                    Double stepVal = edcd.getStepSize();
                    // A NaN step size means no value is set and is shown as an empty cell; set
                    // values are passed through addLocale before display.
                    row.add(UIToolResUtil.addLocale(Double.isNaN(stepVal)? "" : Double.toString(stepVal)));
                    vData.add(row);

                    // setup the cell renderer/editor for formatted number editing
                    mRenderers.add(getDefaultRenderer(String.class));
                    // The step-size fields are built with a true argument, unlike the default, min
                    // and max fields below.
                    SPSSTextField tfield = isIntType? new IntTextField(true) :
                                                      new FloatTextField(true);
                    mEditors.add(new StepSizeValueEditor(tfield));

                    mRowTypes.add(AttrType.stepSizeValue);
                }

                // add a "defaultValue" property (numeric value)
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
                // The default value is stored as a string and parsed per parse type; NaN from the
                // parse shows as an empty cell, otherwise the Double itself goes into the row.
                Double value = mModel.string2Value(edcd.getDefaultValue(), pt);
                row.add(Double.isNaN(value)? "" : value);
                vData.add(row);

                // setup the cell renderer/editor for formatted number editing
                mRenderers.add(getDefaultRenderer(String.class));
                SPSSTextField tfield = isIntType? new IntTextField() :
                                                  new FloatTextField();
                mEditors.add(new NumberEditor(tfield));

                mRowTypes.add(AttrType.defaultValue);

                // add a "minValue" property (numeric value)
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_MIN_VALUE"));
                value = edcd.getMinValue();
                row.add(UIToolResUtil.addLocale(Double.isNaN(value)? "" : Double.toString(value)));
                vData.add(row);

                // setup the cell renderer/editor for formatted number editing
                mRenderers.add(getDefaultRenderer(String.class));
                tfield = isIntType? new IntTextField() :
                                                  new FloatTextField();
                mEditors.add(new NumberEditor(tfield));

                mRowTypes.add(AttrType.minValue);

                // add a "maxValue" property (numeric value)
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_MAX_VALUE"));
                value = edcd.getMaxValue();
                row.add(UIToolResUtil.addLocale(Double.isNaN(value)? "" : Double.toString(value)));
                vData.add(row);

                // setup the cell renderer/editor for formatted number editing
                mRenderers.add(getDefaultRenderer(String.class));
                tfield = isIntType? new IntTextField() :
                                                  new FloatTextField();
                mEditors.add(new NumberEditor(tfield));

                mRowTypes.add(AttrType.maxValue);
            }
            else // non-numeric control
            {

                // add a "edit-type" property
                String stringStr = BuilderResUtil.getString("IDS_TEXT_CONTENT_FIELD");
                String varnameStr = BuilderResUtil.getString("IDS_VARIABLE_NAME");
                String anyStr = BuilderResUtil.getString("IDS_ANY");
                Vector<Object> row = new Vector<Object>();
                row.add(stringStr);
                // Outside compatibility mode and for apps other than MODELER the content type
                // offers three parse types; otherwise only a two-way variable-name or any choice
                // is given, recorded as editType.
                if(!mDlgDef.IsCompatMode() && mDlgDef.getAppType() != AppType.MODELER)
                {
                    row.add(getContentString(pt));
                    vData.add(row);

                    // setup the cell renderer/editor for using a combo-box
                    Object[] values = {
                        new ComboItem<ParseType>(anyStr, ParseType.string),
                        new ComboItem<ParseType>(varnameStr, ParseType.variableName),
                        new ComboItem<ParseType>(getContentString(ParseType.newDatasetName), ParseType.newDatasetName)
                    };

                    mRenderers.add(getDefaultRenderer(String.class));
                    mEditors.add(new ComboEditor(values));

                    mRowTypes.add(AttrType.contentType);
                }
                else
                {
                    // In the two-way form any parse type other than variableName shows as the any
                    // label.
                    row.add(pt == ParseType.variableName? varnameStr : anyStr);
                    vData.add(row);

                    // setup the cell renderer/editor for using a combo-box
                    Object[] values = {
                        new ComboItem<Boolean>(varnameStr, true),
                        new ComboItem<Boolean>(anyStr, false)
                    };

                    mRenderers.add(getDefaultRenderer(String.class));
                    mEditors.add(new ComboEditor(values));

                    mRowTypes.add(AttrType.editType);

                }

                setupRow(edcd.getDefaultValue(), vData, "IDS_DEFAULT_VALUE", AttrType.defaultValue);
            }

            // The text width row is skipped in compatibility mode for non-password controls;
            // password controls always get it from addPasswordCtrlProperties.
            if(!mDlgDef.IsCompatMode())
            {
                addTextColRow(vData, eco);
            }
            addRequiredProperty(vData, eco);
        }

        private void addTextColRow(Vector<Vector<Object>> vData, EditCtrlObject eco)
        {
            // add text-width property (number of columns)
            EditCtrlDefinition edcd = (EditCtrlDefinition)eco.getCtrlDef();
            Vector<Object> row = new Vector<Object>();
            String valStr = "";
            int colVal = edcd.getNumCols();
            // Integer.MAX_VALUE marks the default width; it is shown as an empty cell in an italic
            // gray field rather than as the number.
            if (colVal != Integer.MAX_VALUE)
                valStr = Integer.toString(colVal);
            row.add(BuilderResUtil.getString("IDS_WIDTH"));
            row.add(valStr);
            vData.add(row);

            // setup the cell renderer/editor for formatted number editing
            mRenderers.add(getDefaultRenderer(String.class));
            IntTextField ntf = new IntTextField(true);
            if (colVal == Integer.MAX_VALUE)
            {
                // create a special, italic, gray font to display for default width
                ntf.setFont(getItalicFont());
                ntf.setForeground(Color.gray);
            }

            mEditors.add(new NumberEditor(ntf));

            mRowTypes.add(AttrType.textBoxCols);
        }


         //define the properties for a password editcontrol
        private void addPasswordCtrlProperties(Vector<Vector<Object>> vData,
                        EditCtrlObject eco)
        {
            EditCtrlDefinition edcd = (EditCtrlDefinition)eco.getCtrlDef();

            //add a encrypt syntax option if it's statistics
            if(mDlgDef.getAppType() == AppType.STATS)
            {
                // add an "encrypt pasted syntax" property
                boolean val = edcd.encryptSyntax();
                String yesStr = BuilderResUtil.getString("IDS_TRUE");
                String noStr = BuilderResUtil.getString("IDS_FALSE");
                Vector<Object> row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_IS_ENCRYPT_PASTED"));
                row.add(val? yesStr : noStr);
                vData.add(row);

                // setup the cell renderer/editor for using a combo-box
                Object[] values = {
                    new ComboItem<Boolean>(yesStr, true),
                    new ComboItem<Boolean>(noStr, false)
                };

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(new ComboEditor(values));

                mRowTypes.add(AttrType.secureText);
            }

            //add a textbox width col row
            addTextColRow(vData, eco);

            //add a isRequired row
            addRequiredProperty(vData, eco);
        }

        //define properties for SpinnerCtlrs
        private void addSpinnerCtrlProperties(Vector<Vector<Object>> vData,
                                             SpinnerCtrlObject ed)
        {
            SpinnerDefinition sd = (SpinnerDefinition)ed.getCtrlDef();

            // add the mnemonic property
            addMnemonicRow(vData, ed);

            // add the spinner fieldtype
            ParseType pt = sd.getSpinnerType();
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_SPINNER_TYPE_FIELD"));
            row.add(getDateString(pt));
            vData.add(row);

            // setup the cell renderer/editor for using a combo-box
            Object[] values = {
                new ComboItem<ParseType>(getDateString(ParseType.date), ParseType.date),
                new ComboItem<ParseType>(getDateString(ParseType.time), ParseType.time),
                new ComboItem<ParseType>(getDateString(ParseType.timestamp), ParseType.timestamp)
            };

            mRenderers.add(getDefaultRenderer(String.class));
            ComboEditor editor = new ComboEditor(values);
            editor.mComboBox.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent e)
                {
                    // Stopping any active edit before rebuilding the model keeps an open editor
                    // from writing into the replaced rows.
                    if (isEditing()) {
                           getCellEditor().stopCellEditing();
                    }
                    refreshCanvas();
                    mPropTable.buildModel(mModel.mCanvasObject);
                }}
            );
            mEditors.add(editor);

            mRowTypes.add(AttrType.editType);

            // only add a default property for spinner type "date"
            if (pt == ParseType.date) addCurrentDateRow(vData, ed);
        }

        private String getDateString(ParseType pt)
        {
            // Any parse type other than date or time falls through to the timestamp label.
            return pt == ParseType.date? BuilderResUtil.getString("IDS_DATE") :
                   pt == ParseType.time? BuilderResUtil.getString("IDS_TIME") :
                                 BuilderResUtil.getString("IDS_TIMESTAMP");
        }

        private String getContentString(ParseType pt)
        {
            // Any parse type other than string or variableName falls through to the
            // new-dataset-name label.
            return pt == ParseType.string? BuilderResUtil.getString("IDS_ANY") :
                   pt == ParseType.variableName? BuilderResUtil.getString("IDS_VARIABLE_NAME") :
                                 BuilderResUtil.getString("IDS_NEW_DATASET_NAME");
        }

        private String getQuoteHandleTypeString(ControlDefinition.QuoteHandlingType qt)
        {
            // Any other quote-handling type, including null, maps to the none label.
            return qt == ControlDefinition.QuoteHandlingType.Syntax? BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_SYNTAX") :
                qt == ControlDefinition.QuoteHandlingType.Python? BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_PYTHON") :
                qt == ControlDefinition.QuoteHandlingType.R? BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_R") :
                                 BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING_NONE");
        }

        //add a default date property to spinners
        private void addCurrentDateRow(Vector<Vector<Object>> vData, SpinnerCtrlObject ed)
        {
            Vector<Object> row = new Vector<Object>();
            SpinnerDefinition sd = (SpinnerDefinition)ed.getCtrlDef();
            String cTime = sd.getDefaultValue();
            // An empty stored default is shown as the current-date-time label.
            if (cTime.length() == 0)
                cTime = BuilderResUtil.getString("IDS_CURRENT_DATE_TIME");
            row.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
            row.add(cTime);
            vData.add(row);

            // setup the cell renderer/editor to bring up the edit dialog
            ButtonEditCtrl buttonEdit = new ButtonEditCtrl(1);
            buttonEdit.setFont(ed.getFont());
            buttonEdit.setReadOnlyEdit(true);
            buttonEdit.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(buttonEdit);

            mRowTypes.add(AttrType.currentDate);
        }

        private void addColorPickerCtrlProperties(Vector<Vector<Object>> vData,
                        ColorPickerCtrlObject colorPickerCtrlObject)
        {            // add the mnemonic property
            addMnemonicRow(vData, colorPickerCtrlObject);
        }

        private void addStaticImageProperties(Vector<Vector<Object>> vData,
                        StaticImageObject imgObj)
        {
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_DEFINE_IMAGE_PATH"));
            row.add(BuilderResUtil.getString("IDS_DEFINE_IMAGE"));
            vData.add(row);

            // setup the cell renderer/editor to bring up the image dialog
            ButtonEditCtrl buttonEdit = new ButtonEditCtrl(1);
            buttonEdit.setFont(imgObj.getFont());
            buttonEdit.setReadOnlyEdit(true);
            buttonEdit.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(buttonEdit);

            mRowTypes.add(AttrType.nodeImage);
        }

    }

    //! Combo-box item pairing a display label with a data value
    class ComboItem<T>
    {
        private T mData;
        private String mLabel;

        public ComboItem(String label, T data)
        {
            mLabel = label;
            mData = data;
        }

        public T getData()
        {
            return mData;
        }
        public void setData(T data)
        {
            mData = data;
        }

        public String getLabel()
        {
            return mLabel;
        }
        public void setLabel(String label)
        {
            mLabel = label;
        }

        public String toString()
        {
            return mLabel;
        }
    }

    /**
     * Table cell editor that offers a fixed, non-editable list of items and returns the selected
     * item as the cell value.
     */
    class ComboEditor extends AbstractCellEditor implements TableCellEditor
    {
        private JComboBox mComboBox;
        private ITabOrderListener listener;

        public ComboEditor(Object[] items)
        {
            mComboBox = new JComboBox(items);

            // the combo-box only allows choosing one of its items
            mComboBox.setEditable(false);

            // notify the tab-order listener when the selection changes
            mComboBox.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent e)
                {
                    if( listener != null )
                    {
                        // -1 is passed as the first argument, and the new selected index as the
                        // second.
                        listener.tabOrderChanged(-1, mComboBox.getSelectedIndex(), false);
                    }
                }
            });
        }

        //standard interface methods for TableCellEditor

        public Object getCellEditorValue()
        {
            // return the item in the combo-box that is currently selected
            return mComboBox.getSelectedItem();
        }
        /**
         * The passed cell value is ignored; the combo-box keeps whatever selection it last had.
         */
        public Component getTableCellEditorComponent(
                    JTable table, Object aValue, boolean isSelected, int row, int column)
        {
            return mComboBox;
        }

        public void setTabOrderListener(ITabOrderListener aListener)
        {
            listener = aListener;
        }

    }

    //! this subclass is used to handle formatted number editing for numeric table cells
    class NumberEditor extends DefaultCellEditor implements TableCellEditor
    {
        private SPSSTextField mTextField;

        public NumberEditor(SPSSTextField aTField)
        {
            super(aTField);
            mTextField = aTField;
        }
        //! override to return un-formatted string
        public Object getCellEditorValue()
        {
            return mTextField.getUnformattedText();
        }
        //! override to prepare the numeric-field for editing
        public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 int row, int column)
        {
            // A null cell value becomes an empty field rather than the text "null".
            String text = value != null? value.toString() : "";
            mTextField.setText(text);
            return mTextField;
        }
    }


}
