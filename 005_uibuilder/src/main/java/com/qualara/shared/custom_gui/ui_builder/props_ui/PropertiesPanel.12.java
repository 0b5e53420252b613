package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RefFileFilter;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader
{
    private PropsTable mPropTable;
    private PropsModel mModel;
    private Vector<AttrType> mRowTypes;
    private DialogDefinition mDlgDef;

    /**
     * Defines a trivial generic label, data pair class for use in comboboxes.
     * It just exists to place a more user friendly label in the combobox
     * while maintaining the real data value.
     *
     */

    class ComboItem<T>
    {

        private T mData;
        private String mLabel;

        /**
         * Constructor
         *
         * @param sLabel Label for combobox
         * @param item Associated data object this ComboItem represents
         */

        public ComboItem(String sLabel, T item)
        {
            mLabel = sLabel;
            mData = item;
        }

        public T getData()
        {
            return mData;
        }

        public void setData(T item)
        {
            mData = item;
        }

        public String getLabel()
        {
            return mLabel;
        }

        public void setLabel(String sLabel)
        {
            mLabel = sLabel;
        }

        @Override
        public String toString()
        {
            return mLabel;
        }
    }

    /**
     * Document class to cap the number of characters allowed in a UI property field.
     */
    static class LimitedPlainDocument extends PlainDocument
    {

        private int mMaxCharacters;

        /**
         * Constructor
         *
         * @param nMaxCharacters Maximum characters allowed
         */
        public LimitedPlainDocument(int nMaxCharacters)
        {
            mMaxCharacters = nMaxCharacters;
        }

        @Override
        public void insertString(int offset, String string, AttributeSet attributeSet) throws BadLocationException
        {
            try
            {
                // Only the first mMaxCharacters characters of the insert are kept and upper-cased
                // in the app locale. Input shorter than the limit makes substring throw, and the
                // catch below drops that insert silently, so with a limit of 1 only one-character
                // inserts reach the document.
                String sNewString = string.substring(0, mMaxCharacters).toUpperCase(BuilderUtil.getInstance().getAppLocale());
                if (getLength() > 0)
                {
                    // A non-empty document is overwritten from position 0 rather than appended to,
                    // so typing a new key replaces the old one and the length never passes the
                    // limit.
                    replace(0, mMaxCharacters, sNewString, attributeSet);
                }
                else
                {
                    super.insertString(0, sNewString, attributeSet); // truncate input
                }
                // The beep sounds only when the caret offset is at or past the limit, as when
                // typing after an existing character; the text has already been replaced by then.
                if (offset >= mMaxCharacters)
                {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /*
     * Defines a generic file filter for selecting a file extension specific to a type of
     * file.  Adds an optional description label.
     */
    class GIFFilter extends RefFileFilter
    {

        /**
         * Constructor
         */
        GIFFilter()
        {
            super(BuilderResUtil.getString("IDS_GIF_FILTER_TYPE"), "gif", ";");
        }

        /**
         *
         * @param fileObj File to be tested for extension
         * @return true if file has correct extension, else false
         */
        @Override
        public boolean accept(File fileObj)
        {
            if (fileObj != null)
            {
                if (fileObj.isDirectory())
                {
                    return true;
                }
                String filename = fileObj.getName().toUpperCase();
                if (filename.endsWith(".GIF"))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * @return Returns description label for file type shown in filechooser dialog
         */
        @Override
        public String getDescription()
        {
            return BuilderResUtil.getString("IDS_GIF_FILTER_TYPE");
        }
    }

    /*
     * Defines a generic file filter for selecting a file extension specific to a type of
     * file.  Adds an optional description label.
     */
    class HtmFilter extends RefFileFilter
    {

        /**
         * Constructor
         */
        HtmFilter()
        {
            super(BuilderResUtil.getString("IDS_HTM_FILTER_TYPE"), "htm;html", ";");
        }

        /**
         *
         * @param fileObj File to be tested for extension
         * @return true if file has correct extension, else false
         */
        @Override
        public boolean accept(File fileObj)
        {
            if (fileObj != null)
            {
                if (fileObj.isDirectory())
                {
                    return true;
                }
                String filename = fileObj.getName().toUpperCase();
                if (filename.endsWith(".HTM") || filename.endsWith(".HTML"))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * @return Returns description label for file type shown in filechooser dialog
         */
        @Override
        public String getDescription()
        {
            return BuilderResUtil.getString("IDS_HTM_FILTER_TYPE");
        }
    }

    /**
     * Combobox table cell editor
     */
    class ComboEditor extends AbstractCellEditor implements TableCellEditor
    {

        private JComboBox mComboBox;
        private ITabOrderListener listener;

        /**
         * Returns the new combobox value when combobox value changes
         *
         * @return The combobox selected item
         */
        @Override
        public Object getCellEditorValue()
        {
            return mComboBox.getSelectedItem();
        }

        /**
         * Constructor
         *
         * @param data Array of data items to display initially in the combobox
         */
        public ComboEditor(Object[] data)
        {
            mComboBox = new JComboBox(data);
            mComboBox.setEditable(false);
            mComboBox.addItemListener(new ItemListener()
            {

                @Override
                public void itemStateChanged(ItemEvent itemEvent)
                {
                    if (listener != null)
                    {
                        // -1 is passed as the first argument, and the second is the index of the
                        // newly selected item in this combobox.
                        listener.tabOrderChanged(-1, mComboBox.getSelectedIndex(), false);
                    }
                }
            });
        }

        /**
         * Gets the TableCellEditorComponent
         *
         * @param table JTable being edited
         * @param value Cell data value
         * @param isSelected True if table cell in selected state
         * @param row Table row
         * @param column Table column
         * @return The combobox
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            return mComboBox;
        }

        public void setTabOrderListener(ITabOrderListener listener)
        {
            this.listener = listener;
        }
    }

    /**
     * TextBox table cell editor
     */
    class NumberEditor extends DefaultCellEditor implements TableCellEditor
    {

        private SPSSTextField mTextField;

        public NumberEditor(SPSSTextField jtfText)
        {
            super(jtfText);
            mTextField = jtfText;
        }

        /**
         * Returns the new editbox value
         *
         * @return Editbox text
         */
        @Override
        public Object getCellEditorValue()
        {
            return mTextField.getUnformattedText();
        }

        /**
         * Gets the initialized TableCellEditorComponent
         *
         * @param table JTable being edited
         * @param value Cell data value
         * @param isSelected True if table cell in selected state
         * @param row Table row
         * @param column Table column
         * @return TextField with "value" as initial value
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            mTextField.setText(value != null ? value.toString() : ""); //$NON-NLS-1$
            return mTextField;
        }
    }

    /**
     * Table cell text editor
     */
    static class MnemonicEditor extends DefaultCellEditor implements TableCellEditor
    {

        private JTextField mTextField;

        /**
         * Returns the new editbox value. The editbox should enforce
         * only 1 character can be entered in the box.
         *
         * @return Editbox text
         */
        @Override
        public Object getCellEditorValue()
        {
            return mTextField.getText();
        }

        public MnemonicEditor(JTextField textField)
        {
            super(textField);
            mTextField = textField;
        }

        /**
         * Gets the initialized TableCellEditorComponent
         *
         * @param table JTable being edited
         * @param value Cell data value
         * @param isSelected True if table cell in selected state
         * @param row Table row
         * @param column Table column
         * @return TextField with "value" as initial value
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            mTextField.setText(value != null ? value.toString() : ""); //$NON-NLS-1$
            return mTextField;
        }
    }

    /**
     * Properties table class that holds property information for the
     * currently selected "toolbox" item if a canvas item is selected
     */
    class PropsTable extends JTable implements IButtonEditListener
    {
        private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        /**
         * Adds properties specific to a target list
         *
         * @param data Gets filled out with data
         * @param listObj Target list associated with the given data properties
         */
        private void addTargetListProperties(Vector<Vector<Object>> data, TargetListObject listObj)
        {
            Vector<Object> row = new Vector<Object>();

            String singleItem = BuilderResUtil.getString("IDS_SINGLE_ITEM");
            String multiItem = BuilderResUtil.getString("IDS_MULTI_ITEM");

            row.add(BuilderResUtil.getString("IDS_LIST_TYPE"));
            row.add(listObj.isMultiItemList() ? multiItem : singleItem);
            data.add(row);

            // Compat mode only applies when the app is STATS and the dialog definition is in
            // compat mode. In that case the list type is edited with a checkbox instead of a
            // combobox and stored under a different row type.
            boolean bCompatMode = (BuilderUtil.getInstance().getAppType() == AppType.STATS) && mDlgDef.IsCompatMode();

            // Each data row added here needs one renderer, one editor and one row type at the same
            // index. mEditors.get(nRow) and mRowTypes rely on these four lists staying in step.
            mRenderers.add(getDefaultRenderer(String.class));
            if (bCompatMode)
            {
                mEditors.add(new CheckBoxEditor(
                    listObj,
                    AttrType.targetListType,
                    BuilderResUtil.getString("IDS_MULTI_ITEM_PROMPT")));
                mRowTypes.add(AttrType.targetListType);
            }
            else
            {
                Object[] data2 =
                {
                    new ComboItem<Boolean>(multiItem, true),
                    new ComboItem<Boolean>(singleItem, false)
                };

                ComboEditor editor = new ComboEditor(data2);

                // We need to listen for the change and rebuild the model for the new list type
                editor.mComboBox.addItemListener(new ItemListener()
                {
                    @Override
                    public void itemStateChanged(ItemEvent e)
                    {
                        mPropTable.buildModel(mModel.mCanvasObject);
                    }

                });
                mEditors.add(editor);
                mRowTypes.add(AttrType.isMultiItem);
            }

            addMnemonicRow(data, listObj);

            boolean bRepeats = false;
            // The repeat-related rows (separator, min/max, default visible items) are added only
            // for STATS multi-item lists outside compat mode. bRepeats remembers this so the
            // visible item row can come after the required and filter rows.
            if (!bCompatMode && BuilderUtil.getInstance().getAppType() == AppType.STATS && listObj.isMultiItemList())
            {
                addSeparatorProperty(data, listObj);
                addMinMaxRow(data, listObj);
                bRepeats = true;
            }

            addRequiredProperty(data, listObj);
            addVarFilterRow(data, listObj);

            if (bRepeats)
            {
                addDefaultVisibleItemCount(data, listObj);
            }
        }

        /**
         * Add default checked state of check box control
         */
        private void addDefaultCheckState(Vector<Vector<Object>> data, CheckBoxObject checkObj)
        {
            String checked = BuilderResUtil.getString("IDS_CHECKED");
            String unchecked = BuilderResUtil.getString("IDS_UNCHECKED");

            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
            // The cell text is the localized checked or unchecked label, and the combobox items
            // carry the Boolean to store.
            row.add(((CheckBoxDefinition) checkObj.getCtrlDef()).getDefaultState() ? checked : unchecked);
            data.add(row);

            Object[] data2 =
            {
                new ComboItem<Boolean>(unchecked, false),
                new ComboItem<Boolean>(checked, true)
            };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(data2));
            mRowTypes.add(AttrType.defaultValue);
        }

        private void addMnemonicRow(Vector<Vector<Object>> data, CanvasObject canvasObj)
        {
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_MNEMONIC_KEY"));
            Integer nKey = canvasObj.getCtrlDef().getMnemonicKey();
            // With no mnemonic key the row holds only its label. The value cell is then out of
            // range and reads as empty.
            if (nKey != null)
            {
                char[] charKey = new char[1];
                // The stored key is an int code point narrowed to one char. For example, 65 is
                // shown as "A".
                charKey[0] = (char) nKey.intValue();
                String sKey = new String(charKey);
                row.add(sKey);
            }
            data.add(row);

            mRenderers.add(getDefaultRenderer(String.class));
            // The document limits the text to one upper-cased character, so the mnemonic is always
            // a single letter or empty.
            JTextField jtfText = new JTextField(new LimitedPlainDocument(1), "", 2);
            mEditors.add(new MnemonicEditor(jtfText));
            mRowTypes.add(AttrType.mnemonic);
        }

        private void addEnablingRuleRow(Vector<Vector<Object>> data, CanvasObject canvasObj)
        {
            // Source lists never get an enabling rule row. A tab gets one only when the dialog has
            // more than one panel.
            if (canvasObj instanceof SrcListObject)
            {
                return;
            }
            if (canvasObj instanceof TabObject && mDlgDef.getPanels().size() <= 1)
            {
                return;
            }

            Vector<Object> row = new Vector<Object>();
            String displayText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
            row.add(BuilderResUtil.getString("IDS_ENABLING_RULE_TITLE"));
            row.add(displayText);
            data.add(row);

            // Create button control for editing the enabling rule
            ButtonEditCtrl jtbEditButton = new ButtonEditCtrl(1);
            jtbEditButton.setFont(canvasObj.getFont());
            jtbEditButton.setReadOnlyEdit(true);

            // Register for panel button callback events
            jtbEditButton.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(jtbEditButton);
            mRowTypes.add(AttrType.enablingRule);
        }

        private void addQuoteHandleTypeRow(Vector<Vector<Object>> data, CanvasObject canvasObj, boolean bColumnObject)
        {
            // Edit controls get a quote handling row only when their parse type is string. Other
            // parse types return before any row is added, keeping the parallel lists unchanged.
            if (canvasObj instanceof EditCtrlObject
                    && ((EditCtrlDefinition) canvasObj.getCtrlDef()).getParseType() != EditCtrlDefinition.ParseType.string)
            {
                return;
            }
            if (canvasObj instanceof EditCtrlObject || canvasObj instanceof ComboBoxObject
                    || canvasObj instanceof ListBoxObject)
            {

                // Row for the quote handling mode of the control's syntax value
                QuoteHandlingType nSelection = ((ControlDefinition) canvasObj.getCtrlDef()).getQuoteHandleType();
                String quoteType = BuilderResUtil.getString("IDS_SYNTAX_QUOTE_HANDLING");
                Vector<Object> row = new Vector<Object>();
                row.add(quoteType);
                row.add(getQuoteHandleTypeString(nSelection));
                data.add(row);

                Object[] data2;
                // The Syntax quoting option is offered only for column objects. Other controls can
                // choose only Python, R or None.
                if (bColumnObject)
                {
                    String sSyntax = getQuoteHandleTypeString(QuoteHandlingType.Syntax);
                    String sPython = getQuoteHandleTypeString(QuoteHandlingType.Python);
                    String sR = getQuoteHandleTypeString(QuoteHandlingType.R);
                    String sNone = getQuoteHandleTypeString(QuoteHandlingType.None);

                    data2 = new Object[]
                    {
                        new ComboItem<QuoteHandlingType>(sSyntax, QuoteHandlingType.Syntax),
                        new ComboItem<QuoteHandlingType>(sPython, QuoteHandlingType.Python),
                        new ComboItem<QuoteHandlingType>(sR, QuoteHandlingType.R),
                        new ComboItem<QuoteHandlingType>(sNone, QuoteHandlingType.None)
                    };
                }
                else
                {
                    String sPython = getQuoteHandleTypeString(QuoteHandlingType.Python);
                    String sR = getQuoteHandleTypeString(QuoteHandlingType.R);
                    String sNone = getQuoteHandleTypeString(QuoteHandlingType.None);

                    data2 = new Object[]
                    {
                        new ComboItem<QuoteHandlingType>(sPython, QuoteHandlingType.Python),
                        new ComboItem<QuoteHandlingType>(sR, QuoteHandlingType.R),
                        new ComboItem<QuoteHandlingType>(sNone, QuoteHandlingType.None)
                    };
                }
                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(new ComboEditor(data2));
                mRowTypes.add(AttrType.quoteHandleType);
            }
        }

        private void addMinMaxRow(Vector<Vector<Object>> data, CanvasObject canvasObj)
        {
            int nMin, nMax;
            String sMin, sMax;
            IntTextField jtfEditor;

            // The min/max labels depend on the type: field counts for target lists and field
            // choosers, selected item counts for list boxes. Any other object adds no rows.
            if (canvasObj instanceof TargetListObject)
            {
                nMin = ((TargetListObject) canvasObj).getDefinition().getMinFields();
                nMax = ((TargetListObject) canvasObj).getDefinition().getMaxFields();
                sMin = "IDS_MIN_NUM_FIELDS"; //$NON-NLS-1$
                sMax = "IDS_MAX_NUM_FIELDS"; //$NON-NLS-1$
            }
            else if (canvasObj instanceof FieldChooserObject)
            {
                nMin = ((FieldChooserObject) canvasObj).getChooserDef().getMinFields();
                nMax = ((FieldChooserObject) canvasObj).getChooserDef().getMaxFields();
                sMin = "IDS_MIN_NUM_FIELDS"; //$NON-NLS-1$
                sMax = "IDS_MAX_NUM_FIELDS"; //$NON-NLS-1$
            }
            else if (canvasObj instanceof ListBoxObject)
            {
                nMin = ((ListBoxObject) canvasObj).getListDef().getMinFields();
                nMax = ((ListBoxObject) canvasObj).getListDef().getMaxFields();
                sMin = "IDS_MIN_LIST_SELECTED"; //$NON-NLS-1$
                sMax = "IDS_MAX_LIST_SELECTED"; //$NON-NLS-1$
            }
            else
            {
                return;
            }
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString(sMin));
            // Integer.MIN_VALUE for the minimum, and Integer.MAX_VALUE for the maximum, mean unset
            // and are shown as an empty cell.
            row.add(nMin != Integer.MIN_VALUE ? Integer.toString(nMin) : ""); //$NON-NLS-1$
            data.add(row);

            mRenderers.add(getDefaultRenderer(String.class));
            jtfEditor = new IntTextField(true);
            mEditors.add(new NumberEditor(jtfEditor));
            mRowTypes.add(AttrType.minValue);

            row = new Vector<Object>();
            row.add(BuilderResUtil.getString(sMax));
            // Only the maximum text goes through UIToolResUtil.addLocale; the minimum text is used
            // as it is.
            row.add(UIToolResUtil.addLocale(nMax != Integer.MAX_VALUE ? Integer.toString(nMax) : "")); //$NON-NLS-1$
            data.add(row);

            jtfEditor = new IntTextField(true);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new NumberEditor(jtfEditor));
            mRowTypes.add(AttrType.maxValue);
        }

        private void addDefaultVisibleItemCount(Vector<Vector<Object>> data, TargetListObject listObj)
        {
            int nDefVisibleItems = listObj.getDefinition().getDefaultVisibleItem();
            String sDefVisibleItems = "IDS_TARGET_DEFAULT_VISIBLE_ITEMS"; //$NON-NLS-1$

            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString(sDefVisibleItems));
            // Integer.MAX_VALUE means no default count is set, and the cell is then left empty.
            row.add(nDefVisibleItems != Integer.MAX_VALUE ? Integer.toString(nDefVisibleItems) : ""); //$NON-NLS-1$
            data.add(row);

            // The visible item count is taken from an IntTextField built with 1 and 10. Validation
            // on focus loss is skipped so leaving the cell does not trigger validation.
            IntTextField jtfEditor = new IntTextField(1, 10);
            jtfEditor.setSkipValidationOnFocusLost(true);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new NumberEditor(jtfEditor));
            mRowTypes.add(AttrType.visibleItems);
        }

        /**
         * Returns true if the control in question is potentially expected to support code generation behaviour
         *
         * @param canvasObj the canvas object to test
         * @return true if the caller should add the syntax id row
         */
        private boolean generatesSyntax(CanvasObject canvasObj)
        {
            if (canvasObj instanceof TabObject)
            {
                // Tabs generate syntax everywhere except STATS. Static text, images, sub-dialog
                // buttons and source lists never do.
                return BuilderUtil.getInstance().getAppType() != AppType.STATS; // not required for STATS
            }
            else if (canvasObj instanceof SrcListObject
                    || canvasObj instanceof StaticCtrlObject
                    || canvasObj instanceof SubDlgButtonObject
                    || canvasObj instanceof StaticImageObject)
            {
                return false;
            }
            return true;
        }

        private void locateCustomPropsFile(int nRow, int nColumn)
        {
            // Locate the custom properties file
            // Extract the current path from the dialog definition
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            // Call generic file chooser to get specified file path
            getLocalFile(
                nRow,
                nColumn,
                BuilderResUtil.getString("IDS_BROWSE_PROP_TITLE"),
                dlgDef.getCustomPropertiesFile(),
                null);
        }

        private void locateHelpFile(int nRow, int nColumn)
        {
            // Locate "help file" property data
            // Extract the current path from the dialog definition
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            // Create HTML filter object
            FileFilter filter = new HtmFilter();

            // Call generic file chooser to get specified file path
            getLocalFile(
                nRow,
                nColumn,
                BuilderResUtil.getString("IDS_BROWSE_HELP_TITLE"),
                dlgDef.getHelpFileName(),
                filter);
        }

        private void locateIconFile(int nRow, int nColumn)
        {
            // Locate "Icon File" property from the dialog definition
            // Extract the current path from the dialog definition
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            // Create GIF filter object
            FileFilter filter = new GIFFilter();

            // Call generic file chooser to get specified file path
            getLocalFile(
                nRow,
                nColumn,
                BuilderResUtil.getString("IDS_BROWSE_ICON_TITLE"),
                dlgDef.getNodeIconFile(),
                filter);
        }

        private void locateDefaultFileBrowserFile(int nRow, int nColumn, FileSystemBrowserDefinition fileDef)
        {
            // Use the help file of the dialog definition as the default location
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            // A file browser opens at the dialog's help file location, whatever file or folder it
            // is for.
            String sDefaultFile = dlgDef.getHelpFileName();

            getLocalFile(
                    fileDef.isDirectoryBrowser() ? RemoteFileChooser.ChooserType.OpenFolder : RemoteFileChooser.ChooserType.OpenFile,
                    nRow,
                    nColumn,
                    fileDef.isDirectoryBrowser() ? BuilderResUtil.getString("IDS_LOCATE_FOLDER") : BuilderResUtil.getString("IDS_LOCATE_FILE"),
                    sDefaultFile,
                    null);
        }

        /**
         * Show a local file chooser for the given property table cell,
         * and set the cell text to the file selected
         *
         * @param nRow Cell row
         * @param nColumn Cell column
         * @param sTitle Title of the file chooser dialog
         * @param sDefaultFile default location to open to
         * @param filter File filter (OK to be null)
         */
        private void getLocalFile(int nRow, int nColumn, String sTitle, String sDefaultFile, FileFilter filter)
        {
            getLocalFile(RemoteFileChooser.ChooserType.OpenFile, nRow, nColumn, sTitle, sDefaultFile, filter);
        }

        /**
         * Show a local file chooser for the given property table cell,
         * and set the cell text to the file selected
         *
         * @param chooserType whether a file or a folder is chosen
         * @param nRow Cell row
         * @param nColumn Cell column
         * @param sTitle Title of the file chooser dialog
         * @param sDefaultFile default location to open to
         * @param filter File filter (OK to be null)
         */
        private void getLocalFile(RemoteFileChooser.ChooserType chooserType, int nRow, int nColumn, String sTitle, String sDefaultFile, FileFilter filter)
        {
            String sCurDir = BuilderUtil.getInstance().getRecentFilesDirectoryPath();
            RemoteFileChooser fileChooser = new RemoteFileChooser(chooserType, RemoteFileChooser.ChooserOption.Generic, sCurDir, false, false);
            fileChooser.setDialogTitle(sTitle);
            fileChooser.setAcceptAllFileFilterUsed(true);
            fileChooser.setMultiSelectionEnabled(false);
            if (filter != null)
            {
                fileChooser.setFileFilter(filter);
            }

            // Look to see if the provided default file exists
            String sExtensionsFolderPath = BuilderUtil.getInstance().getUIExtensionsFolderPath();
            String dialogId = getBuilderFrame().getCanvas().getDialogDefinition().getDialogId();

            String sDialogFolderPath = sExtensionsFolderPath + File.separator + dialogId;
            String sDefaultPath = sDefaultFile;
            // An empty default path leaves the chooser at the recent files directory. A bare name
            // with no separator is taken to be relative to this dialog's folder under the
            // extensions folder.
            if (sDefaultPath.length() > 0)
            {
                if (!sDefaultPath.contains(File.separator))
                {
                    sDefaultPath = sDialogFolderPath + File.separator + sDefaultPath;
                }
                File defaultFile = new File(sDefaultPath);
                // The chooser is moved only when the default exists, so a stale path silently
                // falls back to the recent files directory.
                if (defaultFile.exists())
                {
                    File defPath = defaultFile.getParentFile();
                    fileChooser.setCurrentDirectory(defPath);
                    fileChooser.setSelectedFile(defaultFile);
                }
            }

            int nReturn = fileChooser.showOpenDialog(this);
            if (nReturn == JFileChooser.APPROVE_OPTION)
            {
                // Use the selected path, reduced to the file name if it lies in the dialog folder
                String selPath;
                // The canonical path is compared with the dialog folder. If canonicalization
                // yields null, the raw selected path is used.
                File selFile = BuilderFrame.getCanonicalFileIfNotCanonical(fileChooser.getSelectedFile());
                if (selFile != null)
                {
                    selPath = selFile.getPath();
                }
                else
                {
                    selPath = fileChooser.getSelectedFile().getPath();
                }

                // Files inside the dialog's own folder are stored by name only, matching the
                // relative form resolved above. Files elsewhere keep the full path.
                if (selPath.startsWith(sDialogFolderPath))
                {
                    selPath = fileChooser.getSelectedFile().getName();
                }
                setValueAt(selPath, nRow, nColumn);

                // Show the placeholder text when the path is empty
                ButtonEditCtrl ctrl = (ButtonEditCtrl) mEditors.get(nRow);
                // An empty path is still stored in the model, but the button shows the "select to
                // edit" placeholder instead.
                if (selPath.length() == 0)
                {
                    selPath = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                }
                ctrl.getTextField().setText(selPath);
                adjustFont(nRow, ctrl);
            }
        }
    }
}
