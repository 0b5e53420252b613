package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RefFileFilter;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ColorPickerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DatasetSelectorObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {

    private static Font sItalicFont = null;
    private static Font sBoldFont = null;

    private JLabel mLabel;
    private PropsTable mPropTable;
    private PropsModel mModel;
    private Vector<AttrType> mRowTypes;
    private Vector<Integer> mDisabledRows;
    private DialogDefinition mDlgDef;
    private BuilderFrame mFrame;
    BaseDialog mSyntaxDiagramDlg;

    /**
     * Constructor
     */
    public PropertiesPanel(DialogDefinition dlgDef, BuilderFrame frame) {
        mDlgDef = dlgDef;
        mRowTypes = new Vector<AttrType>();
        mDisabledRows = new Vector<Integer>();
        mFrame = frame;

        setLayout(new GridBagLayout());
        init();

        // The model is built and the empty-canvas check runs after the current event finishes. At
        // that point the panel is expected to be inside its frame, because getBuilderFrame throws
        // until getTopLevelAncestor is a BuilderFrame.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mPropTable.buildModel(null);

                // An empty normal canvas gets a text area object
                if (mFrame.getCanvas().getCanvasType() == BuilderCanvas.CanvasType.Normal
                        && mFrame.getCanvas().getComponentCount() == 0) {
                    mFrame.getCanvas().createTextAreaObject();
                }
            }
        });
    }

    /**
     * Get the properties table.
     *
     * @return properties table
     */
    public JTable getPropTable() {
        return mPropTable;
    }

    /**
     * Get the dialog definition.
     *
     * @return dialog definition
     */
    public DialogDefinition getDlgDef() {
        return mDlgDef;
    }

    /**
     * Sets the dialog definition.
     *
     * @param dlgDef the new definition
     */
    public void setDlgDef(DialogDefinition dlgDef) {
        mDlgDef = dlgDef;
    }

    /**
     * Focus to the properties list
     */
    public void focusTable() {
        mPropTable.requestFocus();
    }

    /**
     * Get the selected object.
     *
     * @return canvas object
     */
    public CanvasObject getSelectedObject() {
        return mModel.mCanvasObject;
    }

    /**
     * Launch a control editor based on what the specified control definition is.
     *
     * @param ctrlDef panel element definition
     */
    public void launchControlEditor(PanelElementDefinition ctrlDef) {
        if (ctrlDef instanceof SubDlgButtonDefinition) {
            launchSubDlgEditor((SubDlgButtonDefinition) ctrlDef);
        } else if (ctrlDef instanceof VarListDefinition) {
            VariableFilterDlg dlg = new VariableFilterDlg(getBuilderFrame(), (VarListDefinition) ctrlDef);
            dlg.setVisible(true);
        } else if (ctrlDef instanceof RadioGroupDefinition) {
            RadioListDlg radioListDlg = new RadioListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_RADIO_DLG_TITLE"), mModel.mCanvasObject);
            radioListDlg.setVisible(true);
            refreshCanvas();
        } else if (ctrlDef instanceof ListDefinition) {
            // If this editor is for a combo-box or list-box then launch the ItemListDlg. Otherwise no
            // other control needs this editor so return silently.
            if (mModel.mCanvasObject instanceof ComboBoxObject ||
                    mModel.mCanvasObject instanceof ListBoxObject) {
                ItemListDlg itemListDlg = new ItemListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_LIST_DLG_TITLE"), mModel.mCanvasObject);
                itemListDlg.setVisible(true);
                refreshCanvas();
            } else {
                return;
            }
        } else if (ctrlDef instanceof FileSystemBrowserDefinition) {
            // This cast assumes the selected object is a FileSystemBrowserObject whenever its
            // definition is a FileSystemBrowserDefinition.
            FileFilterDlg dialog = new FileFilterDlg(getBuilderFrame(), (FileSystemBrowserObject) mModel.mCanvasObject);
            dialog.setVisible(true);
        }
    }

    /**
     * Launch a sub-dialog editor for the specified button definition.
     *
     * @param btnDef button definition
     * @return sub frame
     */
    public BuilderFrame launchSubDlgEditor(SubDlgButtonDefinition btnDef) {
        DialogDefinition dlgDef = btnDef.getDialogDefinition();

        final BuilderFrame subFrame = new BuilderFrame(null, dlgDef);
        subFrame.editCFDialogDefinition(dlgDef);
        subFrame.showEditor(getBuilderFrame());
        if (subFrame.getTabbedPane() != null) {
            subFrame.getTabbedPane().setSelectedIndex(0);
        }

        // The parent frame stays disabled until the sub-frame fires windowClosed. A sub-frame that
        // is only hidden, never disposed, would leave the parent unusable.
        getBuilderFrame().setEnabled(false);

        subFrame.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent windowEvent) {
                // The parent is marked modified only when the sub-dialog was changed, so closing
                // an untouched sub-dialog keeps the parent clean.
                if (subFrame.isModified()) {
                    getBuilderFrame().setModified(true);
                }
                getBuilderFrame().setEnabled(true);
            }
        });

        return subFrame;
    }

    /**
     * Commit any edits from the property list
     */
    public void commitEdits() {
        // stopCellEditing returns false when the current value is rejected. Cancelling then
        // discards the edit so the table is not left stuck in edit mode.
        if (mPropTable.isEditing()) {
            if (!mPropTable.getCellEditor().stopCellEditing())
                // Reject the edit and restore the original value.
                mPropTable.getCellEditor().cancelCellEditing();
        }
    }

    /**
     * Called when a selection has changed.
     *
     * @param selectedObject the newly selected control
     */
    public void selectionChanged(CanvasObject selectedObject) {
        // TextAreas are not shown in the property region.
        if (selectedObject instanceof TextAreaCtrlObject) {
            return;
        }

        mPropTable.buildModel(selectedObject);

        refreshLabel();
    }

    /**
     * With inAttribute true, the in or not-in prefix is prepended according to inListSource.
     * Otherwise the prefix is stripped. indexOf only checks that the prefix occurs somewhere, but
     * the strip always removes its length from the front, so a prefix found mid-string still cuts
     * the leading characters.
     */
    private String getFieldSourceString(String fieldSource, boolean inAttribute, boolean inListSource) {
        String str = fieldSource;
        String strIn = BuilderResUtil.getString("IDS_FIELD_SOURCE_IN");
        String strNotIn = BuilderResUtil.getString("IDS_FIELD_SOURCE_NOT_IN");

        if (inAttribute) {
            if (inListSource) {
                return strIn + str;
            } else {
                return strNotIn + str;
            }
        } else {
            // The in prefix is tested first, so a string containing both is stripped by the in
            // prefix length.
            int leftIndex = str.indexOf(strIn);
            int rightIndex = str.indexOf(strNotIn);
            if (leftIndex >= 0)
                str = str.substring(strIn.length());
            else if (rightIndex >= 0)
                str = str.substring(strNotIn.length());
            return str;
        }
    }

    /**
     * Same prepend or strip rule as getFieldSourceString, with the single dialog prefix.
     */
    private String getDlgFieldSourceString(String fieldSource, boolean inAttribute) {
        String str = fieldSource;
        String strDlg = BuilderResUtil.getString("IDS_DIALOG_FIELD_SOURCE");

        if (inAttribute)
            return strDlg + str;
        else {
            int index = str.indexOf(strDlg);
            if (index >= 0) {
                str = str.substring(strDlg.length());
            }
            return str;
        }
    }

    public String getString(String id) {
        // getBuilderFrame never returns null, so a missing frame surfaces as an exception here
        // rather than the empty string.
        BuilderFrame frame = getBuilderFrame();
        return (frame != null) ? frame.getMenuName(id) : "";
    }

    /**
     * Throws NullPointerException instead of returning null whenever the panel is not hosted
     * directly in a BuilderFrame. Every caller except getString assumes a frame is present.
     */
    private BuilderFrame getBuilderFrame() throws NullPointerException {
        BuilderFrame frame = null;

        Container c = getTopLevelAncestor();
        if (c instanceof BuilderFrame)
            frame = (BuilderFrame) c;
        else
            throw new NullPointerException();

        return frame;
    }

    private void refreshCanvas() {
        getBuilderFrame().getCanvas().revalidate();
        getBuilderFrame().getCanvas().repaint();
    }

    private void refreshLabel() {
        String labelText = "";
        // Order matters because instanceof also matches subclasses: an object is labelled by the
        // first branch it matches. An unlisted type gets an empty label.
        CanvasObject selectedObject = mModel.mCanvasObject;

        if (selectedObject == null) {
            labelText = BuilderResUtil.getString("IDS_DLG_PROPS");
        } else if (selectedObject instanceof FieldChooserObject) {
            labelText = BuilderResUtil.getString("IDS_FIELD_CHOOSER_PROPS");
        } else if (selectedObject instanceof CheckBoxObject) {
            labelText = BuilderResUtil.getString("IDS_CHECKBOX_PROPS");
        } else if (selectedObject instanceof CheckBoxGroupObject) {
            labelText = BuilderResUtil.getString("IDS_CHECKBOX_GROUP_PROPS");
        } else if (selectedObject instanceof ItemGroupObject) {
            labelText = BuilderResUtil.getString("IDS_ITEM_GROUP_PROPS");
        } else if (selectedObject instanceof ComboBoxObject) {
            labelText = BuilderResUtil.getString("IDS_COMBO_PROPS");
        } else if (selectedObject instanceof ListBoxObject) {
            labelText = BuilderResUtil.getString("IDS_LIST_PROPS");
        } else if (selectedObject instanceof SpinnerCtrlObject) {
            labelText = BuilderResUtil.getString("IDS_SPINNER_PROPS");
        } else if (selectedObject instanceof EditCtrlObject) {
            // The edit label depends on the definition. Numeric parse types win over the password
            // flag.
            EditCtrlDefinition edit = (EditCtrlDefinition) selectedObject.getCtrlDef();
            EditCtrlDefinition.ParseType type = edit.getParseType();
            boolean numeric = type == EditCtrlDefinition.ParseType.integer || type == EditCtrlDefinition.ParseType.number;
            if (numeric) {
                labelText = BuilderResUtil.getString("IDS_NUMERIC_EDIT_PROPS");
            } else if (edit.isPasswordField()) {
                labelText = BuilderResUtil.getString("IDS_EDIT_SECURED_PROPS");
            } else {
                labelText = BuilderResUtil.getString("IDS_EDIT_PROPS");
            }
        } else if (selectedObject instanceof StaticCtrlObject) {
            labelText = BuilderResUtil.getString("IDS_STATIC_PROPS");
        } else if (selectedObject instanceof RadioGroupObject) {
            labelText = BuilderResUtil.getString("IDS_RADIO_GROUP_PROPS");
        } else if (selectedObject instanceof SrcListObject) {
            labelText = BuilderResUtil.getString("IDS_SRC_LIST_PROPS");
        } else if (selectedObject instanceof TargetListObject) {
            labelText = BuilderResUtil.getString("IDS_TGT_LIST_PROPS");
        } else if (selectedObject instanceof SubDlgButtonObject) {
            labelText = BuilderResUtil.getString("IDS_SUB_DLG_PROPS");
        } else if (selectedObject instanceof FileSystemBrowserObject) {
            labelText = BuilderResUtil.getString("IDS_FSB_PROPS");
        } else if (selectedObject instanceof TabObject) {
            labelText = BuilderResUtil.getString("IDS_TAB_PROPS");
        } else if (selectedObject instanceof TableCtrlObject) {
            labelText = BuilderResUtil.getString("IDS_TABLE_PROPS");
        } else if (selectedObject instanceof ColorPickerCtrlObject) {
            labelText = BuilderResUtil.getString("IDS_COLOR_PICKER_PROPS");
        } else if (selectedObject instanceof DatasetSelectorObject) {
            labelText = BuilderResUtil.getString("IDS_DATASET_SELECTOR_PROPS");
        }
        mLabel.setText(labelText);
    }

    /**
     * The result is cached in a static field, so the font of whichever object was selected on the
     * first call is used by every panel from then on. Only the resource value "2" makes it italic;
     * anything else, including null, gives plain.
     */
    private Font getItalicFont() {
        if (sItalicFont == null) {
            String value = BuilderResUtil.getString("IDS_ITALIC_VALUE");
            Font font;
            if (mModel != null && mModel.mCanvasObject != null) {
                font = mModel.mCanvasObject.getFont();
            } else {
                font = new Font("SansSerif", Font.PLAIN, 12);
            }

            if (value != null && value.equals("2")) {
                sItalicFont = font.deriveFont(Font.ITALIC);
            } else {
                sItalicFont = font.deriveFont(Font.PLAIN);
            }
        }

        return sItalicFont;
    }

    /**
     * This is cached statically from the first selection, as the italic font is.
     */
    private Font getBoldFont() {
        if (sBoldFont == null) {
            Font font;
            if (mModel != null && mModel.mCanvasObject != null) {
                font = mModel.mCanvasObject.getFont();
            } else {
                font = new Font("SansSerif", Font.PLAIN, 12);
            }

            sBoldFont = font.deriveFont(Font.BOLD);
        }

        return sBoldFont;
    }

    /**
     * Dynamically adjust the font of list items based on whether it's a
     * header row that needs to be emphasized or the ones used in a
     * a sub-dialog, etc.
     *
     * @param realRow           row number within proptable
     * @param tableCellRenderer renderer for the item
     */
    private void adjustFont(int realRow, JComponent tableCellRenderer) {
        // realRow must index mRowTypes, so mRowTypes has to be rebuilt in step with the table
        // rows.
        AttrType type = mRowTypes.get(realRow);
        boolean emphasizeSubdialog = false;

        // Additionally, if a dialog title is provided for a subdialog then that should be in black, if not, it should be in gray.
        if (type == AttrType.launches) {
            // A launches row is assumed only for sub-dialog buttons; the cast fails for any other
            // selected object.
            SubDlgButtonDefinition buttonDef = (SubDlgButtonDefinition) mModel.mCanvasObject.getCtrlDef();
            DialogDefinition dialogDefinition = buttonDef.getDialogDefinition();
            String ddTitle = dialogDefinition.getDialogTitle();
            // Despite the black and gray note above, a sub-dialog with no title is the one shown
            // gray and italic; a titled one falls through to the canvas font in black.
            emphasizeSubdialog = (ddTitle == null || ddTitle.length() == 0);
        }

        //Format these attribute names in gray
        boolean customFontRequired = (type == AttrType.radioItems) || (type == AttrType.itemList) ||
                emphasizeSubdialog || (type == AttrType.varFilters) ||
                (type == AttrType.fileFilters) || (type == AttrType.requiredAddOns) ||
                (type == AttrType.currentDate) || (type == AttrType.fieldSource) ||
                (type == AttrType.enablingRule) || (type == AttrType.tableCol);
        if (customFontRequired) {
            tableCellRenderer.setFont(getItalicFont());
            tableCellRenderer.setForeground(Color.gray);
        } else if (type == AttrType.propHeader) {
            tableCellRenderer.setFont(getBoldFont());
        } else {
            //reset any rows that attempted to setFont() previously
            Font canvasFont = getBuilderFrame().getCanvas().getFont();
            tableCellRenderer.setFont(canvasFont);
            tableCellRenderer.setForeground(Color.black);
        }
    }

    /**
     * Show the run menu location dialog
     */
    private void runMenuLocationDialog() {
        BuilderFrame frame = getBuilderFrame();
        frame.runMenuLocationDlg();
    }

    /**
     * Initialize the panel.
     */
    private void init() {
        GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(4, 2, 2, 2), 0, 0);

        mLabel = new JLabel(BuilderResUtil.getString("IDS_DLG_PROPS"));
        mLabel.setHorizontalAlignment(SwingConstants.LEADING);
        mLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        mLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_PROPERTIES"));
        add(mLabel, gc);

        gc = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0);

        mModel = new PropsModel();
        mPropTable = new PropsTable(mModel);
        add(new JScrollPane(mPropTable), gc);
        mLabel.setLabelFor(mPropTable);

        mPropTable.setBorder(BorderFactory.createEtchedBorder());
        // The grey is RGB 221,221,221.
        mPropTable.setBackground(new Color(221, 221, 221));
        mPropTable.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mPropTable.getColumnModel().setColumnMargin(1);

        // Canvas gets focus
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(BuilderResUtil.getShortcut("IDK_CANVAS"), "FocusCanvas");
        final AbstractAction focusCanvasAction = new AbstractAction() {
            public void actionPerformed(ActionEvent actionEvent) {
                getBuilderFrame().getCanvas().requestFocus();
            }
        };
        getActionMap().put("FocusCanvas", focusCanvasAction);

        // Tool palette get focus
        inputMap.put(BuilderResUtil.getShortcut("IDK_TOOLS"), "FocusPalette");
        final AbstractAction focusPaletteAction = new AbstractAction() {
            public void actionPerformed(ActionEvent actionEvent) {
                getBuilderFrame().focusToolPalette();
            }
        };
        getActionMap().put("FocusPalette", focusPaletteAction);

    }

    /**
     * Used as the key/value object for combo box lists.
     */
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

        /**
         * Formal string representation of the object.
         */
        public String toString() {
            return mLabel;
        }
    }

    static class LimitedPlainDocument extends PlainDocument {

        private int mMaxCharacters;

        public LimitedPlainDocument(int cChar) {
            mMaxCharacters = cChar;
        }

        /*
         * Extends the insertstring method to limit the number of characters
         * that can be entered.
         *
         * @param offset
         * @param str
         * @param attr
         * @throws BadLocationException
         */
        public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
            try {
                // Keeps only the first mMaxCharacters characters of the pasted text and
                // upper-cases them in the application locale. substring throws when str is shorter
                // than the limit, so a short insert is caught below and the document is left
                // unchanged.
                String name = str.substring(0, mMaxCharacters).toUpperCase(BuilderUtil.getInstance().getAppLocale());

                if (getLength() > 0) {
                    // A non-empty document is overwritten from the start instead of being inserted
                    // into, so the content never grows past mMaxCharacters. The offset the caller
                    // asked for is ignored.
                    replace(0, mMaxCharacters, name, attr);
                } else {
                    super.insertString(0, name, attr);
                }

                //beep if it's longer
                if (offset >= mMaxCharacters) {
                    Toolkit defToolkit = Toolkit.getDefaultToolkit();
                    defToolkit.beep();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * GIF file filter to use for the file browser.
     */
    class GIFFilter extends RefFileFilter {

        GIFFilter() {
            super(BuilderResUtil.getString("IDS_GIF_FILTER_TYPE"), "gif", ";");
        }

        /**
         * Accept .GIF files
         */
        public boolean accept(File file) {
            // Directories are always accepted so the chooser can navigate. The match is on the
            // upper-cased name, so any case of the extension is accepted.
            if (file != null) {
                if (file.isDirectory())
                    return true;

                String filename = file.getName();
                filename = filename.toUpperCase();
                if (filename.endsWith(".GIF"))
                    return true;
            }
            return false;
        }

        /**
         * Gets a description of the accepted file type.
         */
        public String getDescription() {
            return BuilderResUtil.getString("IDS_GIF_FILTER_TYPE");
        }
    }


    /**
     * HTML file filter to use for the file browser.
     */
    class HtmFilter extends RefFileFilter {
        HtmFilter() {
            super(BuilderResUtil.getString("IDS_HTM_FILTER_TYPE"), "htm;html", ";");
        }

        /**
         * Accept .HTM* files
         */
        public boolean accept(File file) {
            if (file != null) {
                if (file.isDirectory())
                    return true;

                String filename = file.getName();
                filename = filename.toUpperCase();
                if (filename.endsWith(".HTM") || filename.endsWith(".HTML"))
                    return true;
            }
            return false;
        }

        /**
         * Gets a description of the accepted file type.
         */
        public String getDescription() {
            return BuilderResUtil.getString("IDS_HTM_FILTER_TYPE");
        }
    }

    class StepSizeValueEditor extends DefaultCellEditor implements TableCellEditor {
        private JTextField mTextField;

        public StepSizeValueEditor(JTextField textField) {
            super(textField);
            mTextField = textField;
        }

        public Object getCellEditorValue() {
            return mTextField.getText();
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Only the value column of an edit control shown as a spinner gets a typed field.
            // Integer parsing gets an IntTextField, number parsing a FloatTextField, and other
            // parse types keep the plain field.
            if (column == 1 && getSelectedObject() instanceof EditCtrlObject) {
                EditCtrlDefinition edit = (EditCtrlDefinition) getSelectedObject().getCtrlDef();
                if (edit.getDisplayType() == EditCtrlDefinition.DisplayType.Spinner) {
                    EditCtrlDefinition.ParseType type = edit.getParseType();

                    if (type == EditCtrlDefinition.ParseType.integer) {
                        // A new field is created on every edit start, and setEditCtrl rewires the
                        // DefaultCellEditor internals to it. The previous field is dropped rather
                        // than reused.
                        mTextField = new IntTextField(true);
                    } else if (type == EditCtrlDefinition.ParseType.number) {
                        mTextField = new FloatTextField(true);
                    } else {
                        return mTextField;
                    }

                    setEditCtrl(mTextField);
                    // This runs after setEditCtrl so the value goes into the new field.
                    mTextField.setText(value != null ? value.toString() : "");
                }
            }
            return mTextField;
        }

        public void setEditCtrl(JTextField textField) {
            mTextField = textField;
            // editorComponent and delegate are DefaultCellEditor's protected fields. Replacing
            // both keeps stopCellEditing and value transfer aimed at the new field.
            editorComponent = mTextField;
            delegate = new DefaultCellEditor.EditorDelegate() {
                public void setValue(Object value) {
                    mTextField.setText((value != null) ? value.toString() : "");
                }

                public Object getCellEditorValue() {
                    return mTextField.getText();
                }
            };

            // Pressing Enter in the field fires the delegate, which stops editing.
            mTextField.addActionListener(delegate);
        }
    }
}
