/*
 * Builds and drives the property grid of the dialog builder: a two-column table whose rows
 * describe the dialog definition when nothing is selected, or the selected canvas control
 * otherwise. PropsTable.buildModel fills the table data together with three lists kept in step by
 * row: the AttrType of each row, a renderer and a cell editor. PropsModel.setValueAt sends each
 * committed value-column edit through dispatchProperty to the matching definition setter, then
 * marks the frame modified and repaints the canvas. Button-style editors call buttonPressed, which
 * opens the matching editor dialog and writes its result back into the cell and the button text.
 * The panel reaches the canvas and the frame through getBuilderFrame, so it must sit inside a
 * BuilderFrame before any rows are built.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.SyntaxDiagramDlg;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ButtonEditCtrl;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RefFileFilter;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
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
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TextAreaCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.DisplayType;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
* Creates a panel that presents common properties of selected control. User can edit the properties in the panel.
* A table list is used to present the properties, the first column is for the property name; the second column is for the property value, and different cell
* editor is assigned depending on the property type.
*/
public class PropertiesPanel extends JPanel implements ISelectionListener, CommandLocation.ResLoader {

    /**
     * Lazily built and shared by every instance of the panel (both fonts are static). On first use
     * each is derived from the font of whatever object is selected at that moment, or from
     * SansSerif 12, and it is never recomputed afterwards, so later selections with other fonts
     * reuse the first result.
     */
    private static Font sItalicFont = null;
    private static Font sBoldFont = null;

    /**
     * Heading above the table. It starts as the dialog properties text, and refreshLabel rewrites
     * it after each selection change to name the kind of control being shown.
     */
    private JLabel mLabel;
    // The main properties table
    private PropsTable mPropTable;
    //	model of the property table.
    private PropsModel mModel;
    //	attribute type of each row of the property table.
    private Vector<AttrType> mRowTypes;
    // Indices of the table rows whose properties are currently disabled.
    private Vector<Integer> mDisabledRows;
    //	dialog definition whose properties are shown when no control is selected.
    private DialogDefinition mDlgDef;
    // Frame hosting the dialog being edited
    private BuilderFrame mFrame;
    /**
     * Holds the syntax diagram dialog opened most recently from a syntax row. The callbacks handed
     * to that dialog read its edited text back through this field, so it must be assigned before
     * the dialog is shown.
     */
    BaseDialog mSyntaxDiagramDlg;

    /**
     * Constructor
     */
    public PropertiesPanel(DialogDefinition dlgDef, BuilderFrame frame) {
        // The row-type and disabled-row lists are created before init, because init builds the
        // table and its model, and both consult these lists when rows are rendered or edited.
        mDlgDef = dlgDef;
        mRowTypes = new Vector<AttrType>();
        mDisabledRows = new Vector<Integer>();
        mFrame = frame;

        setLayout(new GridBagLayout());
        init();

        // The first model is built later, on the event thread. Building the dialog rows calls
        // getBuilderFrame, which throws until this panel has been added to a component tree whose
        // top level is a BuilderFrame, and that cannot have happened yet inside the constructor.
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
        // The model, not the canvas, holds the object whose rows are shown; it is null while the
        // dialog's own properties are listed.
        return mModel.mCanvasObject;
    }

    /**
     * Launch a control editor based on what the specified control definition is.
     *
     * @param ctrlDef panel element definition
     */
    public void launchControlEditor(PanelElementDefinition ctrlDef) {
        // The branches are tested in order and the first match wins; a definition matching none of
        // them opens nothing. The radio and item-list dialogs edit the selected canvas object
        // rather than ctrlDef itself, and the canvas is revalidated and repainted afterwards so
        // the new items appear on it.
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
            // Relies on the selected canvas object being a file system browser; the cast fails for
            // any other selection.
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
        // The sub-dialog is edited in a separate BuilderFrame built on the button's nested
        // DialogDefinition, shown over the current builder frame.
        DialogDefinition dlgDef = btnDef.getDialogDefinition();

        final BuilderFrame subFrame = new BuilderFrame(null, dlgDef);
        subFrame.editCFDialogDefinition(dlgDef);
        subFrame.showEditor(getBuilderFrame());
        if (subFrame.getTabbedPane() != null) {
            subFrame.getTabbedPane().setSelectedIndex(0);
        }

        // The parent frame stays disabled while the sub-editor is open. The close listener
        // re-enables it and, when the sub-frame reports changes, marks the parent modified as
        // well, so edits made in the nested dialog are not lost when only the parent is saved.
        getBuilderFrame().setEnabled(false);

        subFrame.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent windowEvent) {
                if (subFrame.isModified()) {
                    getBuilderFrame().setModified(true);
                }
                getBuilderFrame().setEnabled(true);
            }
        });

        // Returned so callers such as buttonPressed can attach their own close listener, for
        // example to refresh the button text from the nested dialog's title.
        return subFrame;
    }

    /**
     * Commit any edits from the property list
     */
    public void commitEdits() {
        // stopCellEditing returns false when the active editor rejects its current text.
        // Cancelling then closes the editor and keeps the value the model already holds, instead
        // of leaving the table stuck in editing mode.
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

        // Rebuilding throws away the old rows, editors and row types and starts again from the new
        // selection; a null selection gives the dialog rows. The label is refreshed afterwards
        // because it reads the object the rebuild has just stored in the model.
        mPropTable.buildModel(selectedObject);

        refreshLabel();
    }

    /**
     * Adds or strips the in / not-in prefix used to display a field source id. With inAttribute
     * true, the IDS_FIELD_SOURCE_IN text (or the IDS_FIELD_SOURCE_NOT_IN text when inListSource is
     * false) is placed in front, so id list1 becomes that prefix followed by list1. With
     * inAttribute false, text that contains either prefix loses as many leading characters as the
     * prefix has, giving list1 back; text with neither prefix is returned unchanged.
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
     * Same scheme for the dialog-level field source, with the single IDS_DIALOG_FIELD_SOURCE
     * prefix: put in front when inAttribute is true, otherwise removed by its length when the text
     * contains it.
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

    /**
     * Implements CommandLocation.ResLoader. buildDialogProperties hands this panel to
     * getUserCommandString, which looks menu names up here, so the names come from the frame's
     * menu. getBuilderFrame throws when the panel is not inside a BuilderFrame.
     */
    public String getString(String id) {
        BuilderFrame frame = getBuilderFrame();
        return (frame != null) ? frame.getMenuName(id) : "";
    }

    /**
     * Finds the BuilderFrame at the top of this panel's component tree. A missing top-level
     * window, or one of another class, raises NullPointerException, so every caller needs the
     * panel to be attached to its frame first.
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

    /**
     * Revalidate before repaint so that properties affecting layout, such as the title position or
     * the list type, rearrange the canvas before it is drawn again.
     */
    private void refreshCanvas() {
        getBuilderFrame().getCanvas().revalidate();
        getBuilderFrame().getCanvas().repaint();
    }

    /**
     * The label names the kind of control whose properties are listed. The instanceof tests run in
     * order and the first matching class wins; a null selection gives the dialog heading, and an
     * object matching none of the classes leaves the label empty.
     */
    private void refreshLabel() {
        String labelText = "";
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
            // A numeric parse type takes precedence over the password flag, so a password field
            // with an integer or number type is labelled as a numeric edit.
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
     * Built once from the selected object's font, or SansSerif 12 when nothing is selected. The
     * IDS_ITALIC_VALUE resource chooses the style: italic only when it reads exactly "2", plain
     * for any other text or null.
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
     * Bold version of the same base font, cached on the first call and shared by every panel.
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
        // Styles a renderer or editor component by the row's AttrType. Rows whose value is edited
        // through a dialog button (radio items, item list, filters, add-ons, current date, field
        // source, enabling rule, table columns, and an untitled sub-dialog) get the italic font
        // and gray text; section headers get bold; everything else gets the canvas font in black,
        // which also undoes styling left behind on a shared renderer by an earlier row.
        AttrType type = mRowTypes.get(realRow);
        boolean emphasizeSubdialog = false;

        // Additionally, if a dialog title is provided for a subdialog then that should be in black, if not, it should be in gray.
        if (type == AttrType.launches) {
            // A launches row only exists for a sub-dialog button, so these casts hold. The row is
            // grayed when the nested dialog has no title yet, that is when the title is null or
            // empty.
            SubDlgButtonDefinition buttonDef = (SubDlgButtonDefinition) mModel.mCanvasObject.getCtrlDef();
            DialogDefinition dialogDefinition = buttonDef.getDialogDefinition();
            String ddTitle = dialogDefinition.getDialogTitle();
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
        // The menu location is not typed into the cell; it is edited in a dialog owned by the
        // frame.
        BuilderFrame frame = getBuilderFrame();
        frame.runMenuLocationDlg();
    }

    /**
     * Initialize the panel.
     */
    private void init() {
        // Grid row 0 holds the heading, stretched only horizontally; grid row 1 holds the
        // scrollable table, which takes all spare width and height because both its weights are 1.
        GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(4, 2, 2, 2), 0, 0);

        mLabel = new JLabel(BuilderResUtil.getString("IDS_DLG_PROPS"));
        mLabel.setHorizontalAlignment(SwingConstants.LEADING);
        mLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        mLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_PROPERTIES"));
        add(mLabel, gc);

        gc = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0);

        // The model has to exist before the table, whose constructor takes it and appends the two
        // columns.
        mModel = new PropsModel();
        mPropTable = new PropsTable(mModel);
        add(new JScrollPane(mPropTable), gc);
        // With labelFor set, the heading's IDK_PROPERTIES access key moves focus into the table.
        mLabel.setLabelFor(mPropTable);

        mPropTable.setBorder(BorderFactory.createEtchedBorder());
        mPropTable.setBackground(new Color(221, 221, 221));
        mPropTable.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mPropTable.getColumnModel().setColumnMargin(1);

        // Canvas gets focus
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The ancestor-of-focused-component map lets this shortcut work while the table or one of
        // its cell editors has focus; the key stroke comes from the IDK_CANVAS resource, and the
        // tool palette shortcut below from IDK_TOOLS.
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
        /**
         * Pairs a display label with the value a setter stores. toString returns the label, which
         * is what the combo box shows, what the cell shows after a commit, and what getCellEditor
         * compares with the cell text to preselect an item. ComboItem has no equals of its own, so
         * two items compare equal only when they are the same object.
         */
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

    /**
     * Document class to cap the number of characters allowed in a UI property field.
     */
    static class LimitedPlainDocument extends PlainDocument {

        /**
         * Largest number of characters the document will hold; addMnemonicRow builds it with 1.
         */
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
            // Keeps only the first mMaxCharacters characters of the inserted text, upper-cased in
            // the application locale, and always writes them at the start, replacing the current
            // content when there is some; the offset only decides the beep. With a limit of 1,
            // typing a into an empty field gives A; typing b after it, at offset 1, replaces the
            // content with B and beeps because the offset has reached the limit. Pasting xyz gives
            // X. Text shorter than the limit, such as an empty string, makes substring throw; the
            // catch prints the trace and the document is left as it was.
            try {
                String name = str.substring(0, mMaxCharacters).toUpperCase(BuilderUtil.getInstance().getAppLocale());

                if (getLength() > 0) {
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

        /**
         * The description and extension list also go to RefFileFilter; accept below does its own
         * check of the name.
         */
        GIFFilter() {
            super(BuilderResUtil.getString("IDS_GIF_FILTER_TYPE"), "gif", ";");
        }

        /**
         * Accept .GIF files
         */
        public boolean accept(File file) {
            // Directories are accepted so the chooser can still open folders. Names are
            // upper-cased before the test, so both a.gif and A.GIF match, while a.gif.bak does
            // not.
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
            // Directories pass for navigation; names ending in .htm or .html match in any letter
            // case, so Help.HTML is accepted and help.htm.old is not.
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

    /**
     * Editor for the step size row. For an edit control displayed as a spinner, each start of
     * editing builds a fresh integer or float field matching the control's parse type and rewires
     * the underlying DefaultCellEditor to it; for other controls, or a non-numeric parse type, the
     * field given to the constructor is used unchanged.
     */
    class StepSizeValueEditor extends DefaultCellEditor implements TableCellEditor {
        private JTextField mTextField;

        public StepSizeValueEditor(JTextField textField) {
            super(textField);
            mTextField = textField;
        }

        /**
         * Reads whichever field is currently in use, which may be the replacement made by
         * getTableCellEditorComponent rather than the constructor's field.
         */
        public Object getCellEditorValue() {
            return mTextField.getText();
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Only the value column of a spinner-style edit control gets the replacement field; a
            // parse type that is neither integer nor number returns the current field without
            // setting its text.
            if (column == 1 && getSelectedObject() instanceof EditCtrlObject) {
                EditCtrlDefinition edit = (EditCtrlDefinition) getSelectedObject().getCtrlDef();
                if (edit.getDisplayType() == EditCtrlDefinition.DisplayType.Spinner) {
                    EditCtrlDefinition.ParseType type = edit.getParseType();

                    if (type == EditCtrlDefinition.ParseType.integer) {
                        mTextField = new IntTextField(true);
                    } else if (type == EditCtrlDefinition.ParseType.number) {
                        mTextField = new FloatTextField(true);
                    } else {
                        return mTextField;
                    }

                    setEditCtrl(mTextField);
                    mTextField.setText(value != null ? value.toString() : "");
                }
            }
            return mTextField;
        }

        /**
         * Replaces the protected editorComponent and delegate of DefaultCellEditor, so
         * stopCellEditing and the value read after it use the new field, and Enter in the new
         * field commits through the delegate, which is registered as its action listener.
         */
        public void setEditCtrl(JTextField textField) {
            mTextField = textField;
            editorComponent = mTextField;
            delegate = new DefaultCellEditor.EditorDelegate() {
                public void setValue(Object value) {
                    mTextField.setText((value != null) ? value.toString() : "");
                }

                public Object getCellEditorValue() {
                    return mTextField.getText();
                }
            };

            mTextField.addActionListener(delegate);
        }
    }
	
	//	inner class to render property rows, adjusting the font of header and value cells
	class DefCellRenderer extends DefaultTableCellRenderer
	{
		/**
			Keep track of getTCRC's created Border, so we don't always make a new one.
		*/
		private Border mCellBorder = null;
		
		/**
		 * Starts from the default renderer, then gives a selected cell that lacks focus a light
		 * gray background with black text. In the name column only section headers go through
		 * adjustFont, which makes them bold; value cells always do. One empty border, 1 pixel
		 * above and below and 3 at the sides, is created on first use and reused for every cell,
		 * since this renderer is shared by all rows.
		 */
		public Component getTableCellRendererComponent( JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int col )
		{
			Component comp=super.getTableCellRendererComponent( table,value,isSelected,hasFocus,row,col );
			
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
		/**
		 * Used instead of a combo box for the target list type row when a STATS dialog is in
		 * compatibility mode.
		 */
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
		
		/**
		 * Reports the multi-item or single-item label matching the box, so the cell shows text
		 * rather than a boolean.
		 */
		public Object getCellEditorValue()
		{
			return mCheckBox.isSelected() ? BuilderResUtil.getString( "IDS_MULTI_ITEM" )
					: BuilderResUtil.getString( "IDS_SINGLE_ITEM" );
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value, boolean isSel,
						int r, int c )
		{
			return mCheckBox;
		}
		
		/**
		 * A click applies the list type straight to the target list and repaints the canvas,
		 * without waiting for the edit to be committed; editors built for any other attribute type
		 * do nothing on a click.
		 */
		public void actionPerformed( ActionEvent e )
		{
			if( mAttrType == AttrType.targetListType )
			{
				( (TargetListObject)mCanvasObject ).setIsMultiItemList( mCheckBox.isSelected() );
				refreshCanvas();
			}
		}
	}

    /**
     * Combobox table cell editor
     */
    class ComboEditor extends AbstractCellEditor implements TableCellEditor
    {

        /**
         * Non-editable combo holding ComboItem objects; the selected item itself becomes the cell
         * value passed to the model's setValueAt, where the setters read its data.
         */
        private JComboBox mComboBox;
        /**
         * Set only for the tab position row, where each selection change is reported to the frame
         * through tabOrderChanged with the combo's current index.
         */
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
            // This listener fires on each item event of the combo, and does nothing unless a tab
            // order listener has been set.
            mComboBox = new JComboBox(data);
            mComboBox.setEditable(false);
            mComboBox.addItemListener(new ItemListener()
            {

                @Override
                public void itemStateChanged(ItemEvent itemEvent)
                {
                    if (listener != null)
                    {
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

        /**
         * Formatted numeric field; the value committed to the model is its getUnformattedText
         * result, not the text as displayed.
         */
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
            // The field is primed with the cell's current text each time editing starts, or with
            // empty text when the cell holds null.
            mTextField.setText(value != null ? value.toString() : ""); //$NON-NLS-1$
            return mTextField;
        }
    }

    /**
     * Table cell text editor
     */
    static class MnemonicEditor extends DefaultCellEditor implements TableCellEditor
    {

        /**
         * Paired in addMnemonicRow with a one-character LimitedPlainDocument, so the text read
         * back holds at most one upper-case character.
         */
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
	 * Table model of the grid. It remembers the canvas object the rows describe and turns each
	 * committed value-column edit into a definition change through dispatchProperty. Row indices
	 * here line up with mRowTypes, mDisabledRows and the table's renderer and editor lists, so any
	 * code that adds or removes rows must keep all of them in step.
	 */
	class PropsModel extends DefaultTableModel
	{
		private CanvasObject mCanvasObject = null;		// Canvas object the properties in the table are currently for
		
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

		/**
		 * Editability is decided in this order: header rows never; the scoring script row only
		 * when the row just above it shows the IDS_TRUE label; the node type row only while the
		 * dialog cannot score, decided before the disabled list is looked at; rows listed in
		 * mDisabledRows never; anything else only in the value column.
		 */
		public boolean isCellEditable( int row, int col )
		{
			if( mRowTypes.get( row )== AttrType.propHeader )
				return false;	//	section header is not editable
			
			if( mRowTypes.get( row )== AttrType.scoringScript )
			{
				Object o= getValueAt( row-1, col );
				if( o.toString().equals( BuilderResUtil.getString("IDS_TRUE") ) )
					return true;
				else
					return false;
			}
			if( mRowTypes.get( row )== AttrType.nodeType )
			{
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
			// Re-committing a value equal to the stored one does nothing, so the definitions are
			// not touched and the frame is not marked modified. A combo choice is a ComboItem
			// while the stored cell may be its label string, so such a pair is never equal and the
			// choice is always dispatched.
			if( oval!=null && oval.equals( aValue ) )
				return;
			
			// A false result from dispatchProperty, for example a rejected duplicate id or a
			// minimum above the maximum, leaves the cell with its old value. Edits of the name
			// column are stored without dispatching.
			boolean ret = true;
			//	only edits of the value column are applied to the definitions
			if( column == 1 )
				ret = dispatchProperty( row, aValue );
			if( ret )
			{
				super.setValueAt( aValue, row, column );
				if( mCanvasObject != null && column == 1 )
				{
					// After a value-column change of a control, the frame is told the new id (row
					// 0) as s1, the new title (row 1) as s2, or a syntax text as s3. For a plain
					// checkbox, row 5 is its checked syntax, after id, title, tip, mnemonic and
					// default rows; a checkbox group uses fixed row 6, and any other row whose
					// name equals the IDS_SYNTAX text also fills s3. Rows matching none of these
					// tell the frame nothing.
					String s1 = null, s2 = null, s3 = null;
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
		
		/**
		 * Applies one edit: control setters when a control is selected, dialog setters otherwise.
		 * Only when that succeeds is the frame flagged modified and the canvas repainted; a false
		 * result makes setValueAt skip storing the value.
		 */
		private boolean dispatchProperty( int row, Object value )
		{
			AttrType attr=mRowTypes.get( row );
			
			if( mCanvasObject!=null )
			{
				if( !dispatchControlProperties( value,attr ) )
					return false;	//	error case
			}
			else if( !dispatchDialogProperties( value,attr ) )
				return false;	//	error case
			
			getBuilderFrame().setModified( true );
			refreshCanvas();
			return true;
		}
		
		//dispatch control properties
		//PRE:getCurrent ControlObject
		private boolean dispatchControlProperties( Object value,AttrType attr )
		{
			
			// Each AttrType is handled by one branch. Setters returning false veto the edit; the
			// void setters always accept, even when they ignore a value of the wrong kind. An
			// AttrType not listed here falls to the last branch, which accepts only a valid
			// visible item count, so edits on any other unlisted row are refused and not stored.
			if( attr == AttrType.elementId )
			{
				if( !setControlId( value.toString() ) )
					return false;
			}
			else if(( attr == AttrType.title )||( attr == AttrType.ellipTitle ))
			{
				// The plain title row and the dialog-edited title row both end here and set the
				// same control title.
				mCanvasObject.setControlTitle( value.toString() );
			}
			else if( attr == AttrType.tip)
			{
				setCtrlTip(value);
			}
			else if( attr == AttrType.syntax )
			{
				// Checked syntax rows veto a self-referencing edit, whose warning has already been
				// shown; the syntaxOff branch below ignores the same result and always accepts.
				if(!setControlSyntax(value,true))
					return false; //returning false since error message is already shown
			}
			else if( attr == AttrType.syntaxOff )
				setControlSyntax( value,false );
			else if( attr == AttrType.subTitle )
			{
				// Only a checkbox group has a subtitle; for any other control the edit is refused.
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
				// An empty entry clears the mnemonic and still counts as success; only a missing
				// target control refuses the edit.
				if(!setCtrlMnemonic( value ))
					return false;
			}
			else if( attr == AttrType.copyMove )
			{
				// Refused unless the selected control is a source list and the value is a combo
				// choice.
				if( !setSrcListCopyMoveState( value ) )
					return false;
			}
			else if( attr == AttrType.isMultiItem )
				setTargetMulti( value );
			else if( attr == AttrType.editType )
			{
				// Besides storing the new parse type, this swaps the min and max editors and
				// rounds their values when switching between integer and number content.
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
				// Always succeeds; an empty cell leaves the stored step size as it was.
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
				// The cell shows the id behind an in or not-in prefix; stripping it with
				// inAttribute false gives the bare id, which is what the field chooser stores.
				final String s= value.toString();
				final String sFieldSourceString=getFieldSourceString(s,false,false);
				final FieldChooserDefinition fsDef=(FieldChooserDefinition)mModel.mCanvasObject.getCtrlDef();
				
				fsDef.setFieldSourceID( sFieldSourceString );
			}
			else if( attr == AttrType.tableLinking || attr == AttrType.tableCol )
			{
				// Column layout and linking are edited through their dialogs in buttonPressed; the
				// cell value is accepted here without a further change to the definition.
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
			// The combo item's data is the list box SelectionType; any value that is not a
			// ComboItem is ignored, and the edit is still accepted.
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
				// Item data is the ChooserType. The chooser type combo's listener rebuilds the
				// rows, and the rebuild first commits this value, so separator, quotation and
				// count rows follow the new type.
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
				// The same SeparatorType is stored on whichever of the three list-like controls is
				// selected; any other control is left as it is.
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
			// Edit controls and tables take the type through their plain control definition, combo
			// and list boxes through their own definition getters; other controls are left
			// unchanged.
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
		/**
		 * The row asks whether the dialog is modeless, so its data is inverted: choosing the False
		 * item (data false) makes the dialog modal, and choosing True makes it modeless.
		 */
		private void setIsModeless(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				final boolean bModeless = Boolean.FALSE.equals( item.getData() );
				
				mDlgDef.setIsModal( bModeless );
			}
		}
		
		
		/**
		 * Item data is the ScriptType; dispatchDialogProperties then relabels the syntax rows and
		 * adjusts the required add-ons and disabled rows for the new type.
		 */
		private void setScriptType(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				mDlgDef.setScriptType( (ScriptType)item.getData() );
			}
		}
		
		/**
		 * Item data is the NodeType chosen from getNodeTypeList; a value that is not a ComboItem
		 * is ignored.
		 */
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
		
		/**
		 * Stores true only for an item whose data is Boolean.TRUE. The scriptType branch also
		 * calls this with a false item to switch scoring off when the script type becomes SYNTAX.
		 */
		private void setCanScore(Object value)
		{
			if (value instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)value;
				final boolean bCanScore =  Boolean.TRUE.equals( item.getData() );
				mDlgDef.setCanScore( bCanScore );
			}
		}
		
		/**
		 * Stores the required flag, then, for a table that has just been made required, also makes
		 * its key provider required when that provider is a field chooser. The provider is looked
		 * up on the canvas by the name kept in the table definition; an empty name skips the
		 * lookup, and a provider already required is left alone.
		 */
		private void setIsRequired(Object obj)
		{
			boolean b=false;
			if (obj instanceof ComboItem)
			{
				final ComboItem item = (ComboItem)obj;
				b = Boolean.TRUE.equals( item.getData() );
				mCanvasObject.getCtrlDef().setRequired(b);
			}
			if (!b || !(mCanvasObject instanceof TableCtrlObject))
				return;
			//perform keyprovider checks only if 'required' is checked
			final String key=((TableDefinition)mCanvasObject.getCtrlDef()).getKeyProviderName();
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
			// Only password edit controls carry the encrypt-syntax flag; for any other control, or
			// a value that is not a combo choice, the edit is ignored.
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
			// TRUE data allows the rows of the table control to be reordered; other controls
			// ignore the value.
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
			// Stores a syntax edit, vetoing text that refers to the control itself, either
			// directly through a %%id%% marker or through the syntax of the elements it
			// references. On a veto the warning is shown and the control's current syntax is
			// written back instead of the new text. Checkboxes and checkbox groups keep separate
			// checked and unchecked syntax, chosen by checked; a group's text goes to its
			// controller checkbox.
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
			// TRUE data is the open item and FALSE the save item, as built in addFSBProperties.
			if( mCanvasObject instanceof FileSystemBrowserObject && oValue instanceof ComboItem)
			{
				FileSystemBrowserDefinition fsb=(FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				ComboItem item = (ComboItem)oValue;
				fsb.setOpenDialog( Boolean.TRUE.equals( item.getData() ));
			}
		}


		// for filesystem browser dialog
		private void setBrowserType(Object value) {
			// TRUE data is the locate-folder item, so choosing it makes the control a directory
			// browser.
			if(mCanvasObject instanceof FileSystemBrowserObject && value instanceof ComboItem){
				FileSystemBrowserDefinition def = (FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				boolean isDirBrowser = Boolean.TRUE.equals(combo.getData());
				def.setDirectoryBrowser(isDirBrowser);			
			}
		}

		private void setBrowserSystem(Object value) {
			// The client item carries TRUE and the server item FALSE, so the flag is inverted
			// here: choosing the server item stores true as the server file system setting.
			if(mCanvasObject instanceof FileSystemBrowserObject && value instanceof ComboItem){
				FileSystemBrowserDefinition def = (FileSystemBrowserDefinition)((FileSystemBrowserObject)mCanvasObject).getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				boolean isValidFileSystem = Boolean.FALSE.equals(combo.getData());
				def.setServerFileSystem(isValidFileSystem);			
			}

		}	

		// sets min/max value for TextBox, Spinner, list controls or Table
		private boolean setMinMaxValue(AttrType attrType, Object value) {				
			// Sets a lower or upper bound for the selected control after checking it against the
			// opposite bound. Edit controls and spinners keep doubles where NaN means unset;
			// tables keep row counts where Integer.MIN_VALUE and Integer.MAX_VALUE mean unset;
			// list-like controls go to setMultiItemMinMax; any other control refuses the edit. An
			// empty cell clears the bound being edited.
			if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)(mCanvasObject.getCtrlDef());
				EditCtrlDefinition.ParseType editType = def.getParseType();		

				// Example: with a maximum of 10 stored, entering a minimum of 12 fails
				// validateMinMax, shows the warning and returns false, so the cell keeps its old
				// text. Text that does not parse gives NaN, which skips the check and is stored,
				// so it clears the bound.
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

					// The result is not used, but a stored default outside the new range raises
					// the invalid default warning and has the default cell cleared afterwards.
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
				return setMultiItemMinMax(attrType, value);
			}
			else if(mCanvasObject instanceof TableCtrlObject){
				TableDefinition def = (TableDefinition)mCanvasObject.getCtrlDef();
				if(!"".equals(value)) {
					// string2Int gives -1 for text that does not start with a digit, and that -1
					// is then checked and stored like any other count.
					int validValue = string2Int(value.toString(), false);
					int valueRef = Integer.MIN_VALUE;
					if(attrType == AttrType.minValue){
						valueRef = def.getMaxRowNum();
					}else{
						valueRef = def.getMinRowNum();
					}
					// A stored opposite bound at its sentinel means there is no limit, so the new
					// count is not compared with it.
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
					if(attrType == AttrType.minValue){
						def.setMinRowNum(Integer.MIN_VALUE);
					}
					else{
						def.setMaxRowNum(Integer.MAX_VALUE);
					}
				}
			}
			else{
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

			// Reads the opposite bound from the selected control's definition; anything that is
			// neither a target list nor a field chooser is treated as a list box.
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
				listBoxDef = (ListBoxDefinition)mCanvasObject.getCtrlDef();
				if(attrType == AttrType.minValue){
					valueRef = listBoxDef.getMaxFields();
				}else{
					valueRef = listBoxDef.getMinFields();
				}
			}

			// set the currently edited value to min or max then check with the stored value
			int validValue = Integer.MAX_VALUE;
			// An empty cell stores the unset sentinel for the bound being edited. Otherwise the
			// text is parsed with Integer.parseInt and compared with the opposite bound unless
			// that one is unset: with a maximum of 5 stored, a minimum of 6 is refused while 5
			// passes, because equal bounds are allowed.
			if(attrType == AttrType.minValue){
				validValue = Integer.MIN_VALUE;
			}

			if(!"".equals(value)) {	
				validValue = Integer.parseInt(value.toString());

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
			// A new minimum may not exceed the stored maximum, and a new maximum may not be below
			// the stored minimum; equal values pass. When the reference is NaN every comparison is
			// false, so nothing is refused. A failure shows the IDS_INVALID_MIN_MAX warning and
			// returns false.
			boolean validMin = (attrType == AttrType.minValue) ? true : false;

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
			// Stores the parsed step for a spinner, or for an edit control displayed as a spinner.
			// An empty cell leaves the stored step unchanged, and every edit is accepted, so text
			// that does not parse is stored as NaN.
			if(mCanvasObject instanceof SpinnerCtrlObject){
				SpinnerDefinition def = (SpinnerDefinition)mCanvasObject.getCtrlDef();
				EditCtrlDefinition.ParseType editType = def.getSpinnerType();		
				if(!"".equals(value)) {
					// convert to double
					Double stepSize = string2Value(value.toString(), editType);			

					//set the valid value for appropriate control def	
					def.setStepSize(stepSize);
				}
			}
			else if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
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
			// TRUE data is the multi-item choice. The combo's listener rebuilds the rows
			// afterwards, which adds or removes the separator, count and visible item rows.
			if(value instanceof ComboItem<?> && mCanvasObject instanceof TargetListObject){
				((TargetListObject)mCanvasObject).setIsMultiItemList((Boolean)((ComboItem<?>)(value)).getData());
				refreshCanvas();
			}
		}

		//sets no of items that will display in targetlist
		private boolean setVisibleItemValue(Object value) {
			// Only target lists accept a visible item count, from 1 to 10. An empty value is
			// refused without a message; 0, 11 or non-numeric text (which string2Int turns into
			// -1) shows the out-of-range warning with both limits filled into the message.
			// Example: 4 is stored as the default number of visible items.
			if(mCanvasObject instanceof TargetListObject){	
				if(value == null || value.toString().length() <= 0){
					return false;
				}
				// convert to int
				int displayVisibleItems = string2Int(value.toString(), false);

				int MAX_VISIBLE_ITEMS = 10;// Max Visible Items displays in Target List is 10
				int MIN_VISIBLE_ITEMS = 1;// Min Visible Items displays in Target List is 1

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

			// For an edit control the combo's Boolean means integer versus number when the current
			// content is numeric, and variable name versus any text otherwise.
			if (mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();

				EditCtrlDefinition.ParseType oldType = def.getParseType();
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
					// Switching between integer and number replaces the min and max editors with
					// fields of the new kind. When switching to integer, stored bounds are rounded
					// and re-entered through setValueAt, which runs setMinMaxValue again; for
					// example a minimum of 2.6 becomes 3. The parse type itself is changed only
					// after that, so the re-entered bounds are parsed under the old type.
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
						// mEditors is the table's own per-row editor list, so the new editor is
						// used the next time this cell is edited.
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
				// Spinner combo data is the ParseType itself. Integer or number gets the same
				// editor swap and rounding as the edit control branch; any other type is stored as
				// the spinner type and its label written into the spinner type row.
				SpinnerDefinition def = (SpinnerDefinition)mCanvasObject.getCtrlDef();

				@SuppressWarnings("unchecked")
				ComboItem<EditCtrlDefinition.ParseType> combo = (ComboItem<EditCtrlDefinition.ParseType>)value;
				boolean isIntegerContent = EditCtrlDefinition.ParseType.integer.equals(combo.getData());
				boolean isDoubleContent = EditCtrlDefinition.ParseType.number.equals(combo.getData());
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
					def.setSpinnerType(combo.getData());
					setValueAt(combo.getLabel(), textRow, 1);
				}
			}
			return true;
		}

		/**
		 * Stores the chosen ParseType and writes the item's label into the content row, found by
		 * its IDS_TEXT_CONTENT_FIELD name.
		 */
		private void setContentType(Object value) {
			// checks for Combo Item
			if(!(value instanceof ComboItem)) {
				return;
			}
			EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
			@SuppressWarnings("unchecked")
			ComboItem<EditCtrlDefinition.ParseType> combo = (ComboItem<EditCtrlDefinition.ParseType>)value;
			String textToFind = BuilderResUtil.getString("IDS_TEXT_CONTENT_FIELD");
			int textRow = getRowForFirstColumnValue(textToFind);			
			//set ParseType for Text
			def.setParseType(combo.getData());			
			setValueAt(combo.getLabel(), textRow, 1);
		}

		/**
		 * TRUE data is the top item and FALSE the left item, as built in addTitlePosition.
		 */
		private void setTitlePosition(Object value) {
			if(!(value instanceof ComboItem)) {
				return;
			}

			@SuppressWarnings("unchecked")
			ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
			boolean isLabelAbove = Boolean.TRUE.equals(combo.getData());

			mCanvasObject.getCtrlDef().setIsLabelAbove(isLabelAbove);
		}

		/**
		 * Only combo box controls carry the editable flag; any other control ignores the value.
		 */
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

		/**
		 * FALSE data is the text box choice. For an edit control the change is applied only while
		 * its parse type is integer or number. For a dataset selector the combo's Boolean sets
		 * whether the active dataset is included.
		 */
		private void setDisplayType(Object value) {
			if(!(value instanceof ComboItem)) {
				return;
			}
			if(mCanvasObject instanceof EditCtrlObject){
				EditCtrlDefinition def = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				// only INT and DOUBLE content can have  DisplayTypes as spinners, process if old contents as I or D
				EditCtrlDefinition.ParseType oldType = def.getParseType();
				boolean isNumericContent = (oldType == EditCtrlDefinition.ParseType.integer) || (oldType == EditCtrlDefinition.ParseType.number);
				if (!isNumericContent){
					return;
				}
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;

				boolean newValueIsText = Boolean.FALSE.equals(combo.getData());				

				//set the valid value for appropriate control def				
				def.setDisplayType(newValueIsText ? EditCtrlDefinition.DisplayType.textBox : EditCtrlDefinition.DisplayType.Spinner);
				// No row is disabled here: the display-type listener rebuilds the table, which
				// drops the step-size row for a text box and adds it for a spinner.
			} else if(mCanvasObject instanceof DatasetSelectorObject){
				DatasetSelectorDefinition def = (DatasetSelectorDefinition)mCanvasObject.getCtrlDef();
				@SuppressWarnings("unchecked")
				ComboItem<Boolean> combo = (ComboItem<Boolean>)value;
				def.setIncludeActiveDataset(combo.getData());
			}
		}

		/**
		 * Image names arrive as plain strings from the file chooser; a ComboItem or any other
		 * value is ignored.
		 */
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
		 * Linear search of the name column that returns the first row whose name equals element,
		 * or -1. Names are localized resource text, so callers must pass the same resource string
		 * the row was built with.
		 */
		public int getRowForFirstColumnValue(String element) {
			int size = 0;
			if( (size = getRowCount()) > 0 ){
				for(int index = 0; index < size; index++){
					if (getValueAt(index, 0).toString().equals(element)){
						return index;
					}
				}
			}
			return -1;
		}		
		
		/**
		 * Generic dispatcher for setting edited properties when a dialog object
		 * is currently selected on the canvas.
		 * @param value The new value
		 * @param type AttrType property of interest
		 * @return True if the change was successfully processed, false otherwise.
		 */
		private boolean dispatchDialogProperties(Object value, AttrType type) {
			// Two definitions are in play: the canvas's current definition, used for id, title,
			// files, scoring script and field source, and the panel's mDlgDef, used by the modal,
			// scoring, script type and node setters. Any AttrType not handled here refuses the
			// edit.
			DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

			if(type == AttrType.elementId) {
				String dlgId = value.toString();

				// Update the dialog definition, clearing the old ID first so
				// it is not found by the duplicate check
				String oldId = dlgDef.getDialogId();
				dlgDef.setDialogId("");

				// Reject empty, duplicate or space-containing IDs
				 if(dlgId.length() <= 0 || getBuilderFrame().getCanvas().findCanvasObject(dlgId) != null || dlgId.contains(" ") || (mFrame.isDlgIdExist(dlgId))) {
					 // The old id is restored before any warning, so a rejected id leaves the
					 // definition unchanged. An id containing a space gets its own message; an
					 // empty id the missing-id warning; a clash with a canvas element or with
					 // another dialog id the duplicate warning.
					 dlgDef.setDialogId(oldId);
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
						return false;
				 }
				dlgDef.setDialogId(dlgId);
				
				// Update the hash table
				mFrame.updateDlgMenu(dlgId, oldId, dlgDef.getCommandLocation());
			} else if(type == AttrType.title) {
				// Update the dialog definition and window title
				String title = value.toString();
				// The window title becomes the IDS_UIBUILDER_TITLE text, followed by a space, a
				// dash, a space and the dialog title when one is set; an empty title leaves only
				// the builder text.
				dlgDef.setDialogTitle(title);
				String fileTitle = BuilderResUtil.getString("IDS_UIBUILDER_TITLE");
				if(title!=null && title.length()>0 ) fileTitle += " - " + dlgDef.getDialogTitle();
				getBuilderFrame().setTitle(fileTitle);
			} else if(type == AttrType.helpFile) {
				dlgDef.setHelpFileName(value.toString());
			} else if(type == AttrType.customPath){
				dlgDef.setCustomPropertiesFile(value.toString());
			} else if(type == AttrType.menuItem) {
				// The menu row is read-only; its value changes only through the menu location
				// dialog opened here, and the cell text is passed to the trace output.
				runMenuLocationDialog();
				TraceSettings.trace1("AttrType.menuItem: "+value.toString(), 15);
			
			} else if(type == AttrType.modal) {
				setIsModeless(value);
			} else if(type == AttrType.canScore) {
				setCanScore(value);
				// Scoring goes together with the model node type
				if (mDlgDef.canScore())
					mDlgDef.setNodeType(NodeType.MODEL);
				// Lets the frame refresh the state of its score tab after the scoring flag and
				// node type have changed.
				mFrame.updateScoreTabStatus();
			} else if(type == AttrType.scriptType) {
				setScriptType(value);
				
				// we need to update the stored value IN the table - finding it 
				// is a little clumsy...
				for(int row = 0 ; row < mRowTypes.size() ; ++row) {
					// Syntax rows get a name-column label matching the new script type. Switching
					// to SYNTAX also turns scoring off, disables the scoring and node rows and
					// drops all required add-ons; R or PYTHON re-enables those rows and adds its
					// own add-on, and any other type shows the undefined label.
					if(mRowTypes.get(row) == AttrType.syntax) {
						String label;
						if(mDlgDef.getScriptType() == ScriptType.SYNTAX) {
							label = BuilderResUtil.getString("IDS_SYNTAX");

							setCanScore(new ComboItem<Boolean>(BuilderResUtil.getString("IDS_TRUE"), false));
							setDisabledItems();
							
							// Remove any previously added required add-ons
							// when switching back to syntax
							mDlgDef.clearRequiredAddOns();
						} else if(mDlgDef.getScriptType() == ScriptType.R){
							label = BuilderResUtil.getString("IDS_SYNTAX_R_PYTHON");
							resetDisabledItems();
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
						// Column 0 changes skip dispatchProperty, so only the row's label changes.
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
				// The cell text carries the dialog field source prefix; it is stripped before the
				// id is stored.
				String fid = getDlgFieldSourceString(sfid, false);
				dlgDef.setDatasetSeletorId(fid);
			} else {
				return false;
			}
			
			return true;
		}
		
		/**
		 * Marks the scoring and node related rows as disabled.
		 */
		private void setDisabledItems() {
			// Adds the rows of the canScore, nodeType, palette and nodeImage types to
			// mDisabledRows, and isCellEditable then refuses them. Row indices are stored, not
			// types, and buildModel does not empty this list; only resetDisabledItems does.
			for(int row = 0; row < mRowTypes.size(); ++row) {
				AttrType type = mRowTypes.get(row);
				if(type == AttrType.canScore || type == AttrType.nodeType ||
						type == AttrType.palette || type == AttrType.nodeImage) {
					mDisabledRows.add(row);
				}
			}
		}
		
		/**
		 * Empties the whole list, so every row disabled by setDisabledItems becomes editable
		 * again.
		 */
		private void resetDisabledItems() {
			mDisabledRows.clear();
		}
		
		/**
		 * Updates a source list to set the copy or move state
		 * @param value
		 * @return True if the state was updated.
		 */
		private boolean setSrcListCopyMoveState(Object value) {
			// FALSE data is the move item and TRUE the copy item; any other control or value
			// refuses the edit.
			if(mCanvasObject instanceof SrcListObject) {
				if(value instanceof ComboItem) {
					ComboItem item = (ComboItem)value;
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
			// For a checkbox group the key belongs to its first child, the controller checkbox.
			// The first character is upper-cased and stored as its character code, so s becomes S
			// with code 83; an empty cell stores null, which clears the key.
			CanvasObject mo = mCanvasObject;
			// If a checkbox group has been selected, then actually work with its
			// child control
			if(mCanvasObject instanceof CheckBoxGroupObject)
				mo = (CheckBoxObject)mCanvasObject.getComponent(0);
			
			if(mo == null) return false;

			// Get the mnemonic specified by the user
			String letter = value.toString();
			Integer key;

			// If one was specified, then store the upper case version
			if(letter.length() > 0) {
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
				// A value rejected by validateEditDefault is not stored; the warning shown there
				// also clears the cell afterwards. For the integer type, non-empty text is rounded
				// and stored as a whole number, so 7.6 is saved as 8.
				EditCtrlDefinition ed = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				if(!validateEditDefault(ed.getParseType(),
						ed.getMinValue(), ed.getMaxValue(), value.toString())) return;
				
				// save as integer when it's possible for 'edit ctrl'
				if(EditCtrlDefinition.ParseType.integer == ed.getParseType() && value.toString().length()>0)
					value = this.string2Value(value.toString(), ed.getParseType()).intValue();
				ed.setDefaultValue(value.toString());
			}
			// Spinners go through the same validation and rounding, using their spinner type and
			// their own bounds.
			if(mCanvasObject instanceof SpinnerCtrlObject) {
				SpinnerDefinition sd = (SpinnerDefinition)mCanvasObject.getCtrlDef();
				if(!validateEditDefault(sd.getSpinnerType(),
						sd.getMinValue(), sd.getMaxValue(), value.toString())) return;
				if(EditCtrlDefinition.ParseType.integer == sd.getSpinnerType() && value.toString().length()>0)
					value = this.string2Value(value.toString(), sd.getSpinnerType()).intValue();
				sd.setDefaultValue(value.toString());
			}
			else if(mCanvasObject instanceof FileSystemBrowserObject) {
				// File system browser defaults arrive as plain strings from the text field or the
				// file chooser. Checkbox defaults come from the checked/unchecked combo, whose
				// data is a Boolean; a group's default goes to its first child.
				FileSystemBrowserDefinition fd =
					(FileSystemBrowserDefinition)mModel.mCanvasObject.getCtrlDef();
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
			// Width exists only outside compatibility mode and only for edit controls. Non-empty
			// text is rounded to a whole number of columns, so 12.4 gives 12; an empty cell stores
			// Integer.MAX_VALUE, which addTextColRow shows as the default width.
			if(!mDlgDef.IsCompatMode() && mCanvasObject instanceof EditCtrlObject) {
				EditCtrlDefinition ed = (EditCtrlDefinition)mCanvasObject.getCtrlDef();
				if(value.toString().length()>0){
					ed.setNumCols(string2Value(value.toString(), EditCtrlDefinition.ParseType.integer).intValue());
				}
				else {
					ed.setNumCols(Integer.MAX_VALUE);
					final int index = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_WIDTH"));
					// The label is written after the current edit finishes, straight into the
					// model, so it is not read back as a width.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							PropsModel.super.setValueAt(BuilderResUtil.getString("IDS_WIDTH_DEAULT"), index, 1);
						}
					});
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
			// Empty text always passes. For integer and number types the text must parse and lie
			// within the optional bounds, NaN meaning no bound: with a minimum of 1 and a maximum
			// of 10, 0 and 11 fail while 10 passes. Other parse types pass unchecked.
			if(value==null || value.length()==0) return true;
			boolean parsed = true;
			if(type == EditCtrlDefinition.ParseType.integer ||
					type == EditCtrlDefinition.ParseType.number	) {
				// validate the new value
				Double num = this.string2Value(value, type);
				if(Double.isNaN(num)) parsed = false;
				else {
					if(!Double.isNaN(min) && min > num) {
						parsed = false;
					}
					if(!Double.isNaN(max) && max < num) {
						parsed = false;
					}
				}
			}
			
			// The clearing of the default cell is queued so it runs after the current edit has
			// finished. Writing the cell goes through the model again with an empty value, which
			// passes validation and empties the stored default, and the cell is then selected and
			// focused.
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
		
		/**
		 * Parses only text that starts with a digit, or with a minus sign when allowNegative is
		 * set; anything else, or text that fails to parse, gives -1. Examples: 7 gives 7; -2 gives
		 * -1 with allowNegative false; 3x passes the first-character test, fails in
		 * Integer.valueOf and gives -1.
		 */
		private int string2Int(String value, boolean allowNegative) {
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
		
		/**
		 * Parses with the application locale's NumberFormat, so grouping and decimal marks follow
		 * that locale. NumberFormat.parse reads the longest leading number and ignores the rest,
		 * so 3.5x gives 3.5 in a locale whose decimal mark is a dot. Null, empty or unparseable
		 * text gives NaN.
		 */
		private Double string2Value(String value, EditCtrlDefinition.ParseType type) {
			NumberFormat numberFormat = NumberFormat.getNumberInstance(
					BuilderUtil.getInstance().getAppLocale());
			Double num = Double.NaN;
			try {
				if(value!=null && value.length()>0)
					num = numberFormat.parse(value).doubleValue();
				
			}
			catch(ParseException e){
				e.printStackTrace();
			}
			// Integer types are rounded to the nearest whole number: 3.9 gives 4 and -3.2 gives -3.
			if(type == EditCtrlDefinition.ParseType.integer && !Double.isNaN(num)) num = (double) Math.round(num);
			return num;
		}
		
		/**
		 * Update a SubPanel subtitle when the corresponding checkbox is edited.
		 * @param value The new name
		 * @return false if update not done.
		 */
		private boolean setPanelSubTitle(Object value) {
			// Any control other than a checkbox group refuses the edit.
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
				// The new id is stored only when it is non-empty and no canvas element already
				// uses it; renaming to an id held by another control is refused.
				mCanvasObject.setControlId(newId);
				return true;
			} else {
				// The cleared id is put back before the warning, so a rejected id leaves the
				// control as it was.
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
			// Starts the search with an empty set of followed ids.
			return checkRecursiveReference(syntax, me, new HashSet<String>());
		}

		/**
		 * @param visited IDs already followed, so a cycle among other elements ends
		 */
		private boolean checkRecursiveReference(String syntax, String me, Set<String> visited) {
			// Collects every %%id%% marker in the text: for a %%x%% b %%y%% the ids are x and y,
			// and an unmatched trailing %% is ignored. Each id is followed once, into the syntax
			// of the control or panel it names, and the search recurses; the visited set stops
			// loops such as x referring to y and y referring back to x. Ids that name nothing on
			// the canvas are skipped.
			String delim = "%%";

			// direct reference to the element itself
			if(syntax.contains(delim + me + delim)) return false;
			
			// collect the identifiers referenced in the syntax
			Vector<String> idsFound = new Vector<String>();
			int start, end = 0;
			// Each search resumes after the closing marker of the previous id, so the text between
			// two markers is never taken as an id.
			for(start = syntax.indexOf(delim); start != -1; start = syntax.indexOf(delim, end + delim.length())) {
				end = syntax.indexOf(delim, start + delim.length());
				if(end == -1) break;
				idsFound.add(syntax.substring(start + delim.length(), end));
			}
			// Check to see if the syntax references any other components, if so
			// look for recursion in that as well.
			for(String id : idsFound) {
				if(!visited.add(id)) continue;
				PanelElementDefinition ped = getBuilderFrame().getCanvas().findCanvasObject(id);
				syntax = "";
				if(ped != null) {
					if((Object)ped instanceof ControlDefinition) {
						syntax = ((ControlDefinition)(Object)ped).getControlSyntax();
					}
					else if(ped instanceof PanelDefinition) {
						syntax = ((PanelDefinition)ped).getPanelSyntax();
					}
					// Every referenced element is followed; the first reference back to me ends the check.
					if(!this.checkRecursiveReference(syntax, me, visited)) return false;
				}
			}
			return true;
		}
	}

	/**
	 * JTable whose value column uses per-row renderers and editors kept in lists parallel to
	 * mRowTypes, and which receives the button presses of its ButtonEditCtrl editors. A helper
	 * that adds a data row must also append exactly one renderer, one editor and one AttrType, so
	 * the three lists stay aligned by row index.
	 */
	class PropsTable extends JTable implements IButtonEditListener {
	    // One cell renderer for all custom tables - allowing different
	    // types of fonts, colour borders and widget representations based
	    // on the kind of data and the TableItem containing it. 
		private DefCellRenderer mCellRenderer;

		private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
		
		// and finally many flavours of cell editor - combo box, edit, etc
		private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        public PropsTable(PropsModel model) {
            super(model);
            mRenderers = new Vector<TableCellRenderer>();
            mEditors = new Vector<TableCellEditor>();
            mCellRenderer = new DefCellRenderer();
            setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            setAutoscrolls(true);
            getTableHeader().setResizingAllowed(true);
            // Automatic column creation is off, so these two hand-made columns with localized
            // headers stay when buildModel replaces the model's data and column names.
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
            // Filter for the title editor: a printable ASCII character from 32 to 127 that appears
            // in the set of space, double quote, asterisk, colon, slash, angle brackets, question
            // mark, backslash and bar is swallowed with a beep.
            final KeyAdapter titleCharFilter = new KeyAdapter(){
                public void keyTyped(KeyEvent e){
                    if(e.getKeyChar() >= 32 && e.getKeyChar() <= 127){ //ASCII characters' range
                        if(" \"*:/<>?\\|".contains(e.getKeyChar()+"")){
                            Toolkit.getDefaultToolkit().beep();
                            e.consume();
                        }
                    }
                }
            };
            // Typing on the table before a cell editor has focus. On a title row the filter is
            // attached to the text editor, removed first so it is never registered twice, and
            // focus moves into the field; the space that would start editing is swallowed. A space
            // on a combo or button row moves focus into that row's editor.
            addKeyListener(new KeyAdapter(){
                public void keyTyped(KeyEvent e){
                    //some special characters are not allowed for title
                    if (mRowTypes.elementAt(getSelectedRow()) == AttrType.title){
                        TableCellEditor editor = getCellEditor(getSelectedRow(), getSelectedColumn());
                        if(editor instanceof DefaultCellEditor){ // for title
                            Component component = ((DefaultCellEditor)editor).getComponent();
                            if(component instanceof JTextField){ // editor is JTextField
                                component.removeKeyListener(titleCharFilter);
                                component.addKeyListener(titleCharFilter);
                                //swallow the 'space' that starts editing
                                if(e.getKeyChar() == KeyEvent.VK_SPACE){
                                    e.consume();
                                }
                                component.requestFocusInWindow();
                            }
                        }
                    }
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

        /**
         * Value cells of these row types let a space move focus into their combo editor.
         */
        private boolean isAllowedComboEdit()
        {
            AttrType rowType = mRowTypes.elementAt(getSelectedRow());
            return  getSelectedColumn() == 1 && 
                    (rowType == AttrType.canScore || 
                     rowType == AttrType.scriptType || 
                     rowType == AttrType.nodeType || 
                     rowType == AttrType.palette || 
                     rowType == AttrType.selectionType || 
                     rowType == AttrType.quoteHandleType ||
                     rowType == AttrType.defaultValue);
        }
        
        /**
         * Value cells of these row types let a space move focus into their button editor.
         */
        private boolean isAllowedButtonEdit()
        {
            AttrType rowType = mRowTypes.elementAt(getSelectedRow());
            return  getSelectedColumn() == 1 && 
                    (rowType == AttrType.helpFile || 
                     rowType == AttrType.nodeImage ||
                     rowType == AttrType.enablingRule ||
                     rowType == AttrType.ellipTitle ||
                     rowType == AttrType.syntax ||
                     rowType == AttrType.syntaxOff);
        }
        
        /**
         * Row types whose value the Delete key may clear; all of them treat an empty value as
         * clear or unset.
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

        /**
         * Rebuilds every row for obj, or for the dialog when obj is null. For a control the order
         * is id, title, title position, tip, type-specific rows, syntax rows, quote handling and
         * enabling rule, several of them depending on compatibility mode and app type.
         */
        public void buildModel(CanvasObject obj) {
            // stop Editing
            if(isEditing()){
                // Stopping the editor commits its value through the model first. This matters when
                // a combo's item listener calls buildModel: the new choice is stored in the
                // definition before the rows are rebuilt from it.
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
                // Compatibility mode and tabs get a plain text title; other controls get a title
                // row with a button that opens the title dialog.
                if (mDlgDef.IsCompatMode() || obj instanceof TabObject) {
                    setupRow(obj.getControlTitle(), rows, "IDS_TITLE", AttrType.title);
                }
                else{
                    addEditableTitleRow(rows, obj);
                }
                if(!mDlgDef.IsCompatMode()){
                    addTitlePosition(rows, obj);
                }
                if (!((obj instanceof StaticCtrlObject) || (obj instanceof ItemGroupObject) ||
                       (obj instanceof TabObject) || (obj instanceof StaticImageObject))) {
                    setupRow(obj.getControlTip(), rows, "IDS_TIP", AttrType.tip);
                }
                addControlProperties(rows, obj);
                addSyntaxProperty(obj, rows);
                if(mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()){
                    addQuoteHandleTypeRow(rows, obj, true);
                } else if(mDlgDef.getAppType() == AppType.MODELER){
                    addQuoteHandleTypeRow(rows, obj, false);
                }
                // Enabling rule rows appear only outside compatibility mode.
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
            
            // The new rows replace all data, and then the model and the frame are pointed at the
            // same object, with no changed texts passed to the frame.
            mModel.setDataVector(rows, columnNames);
            mModel.setCanvasObject(obj);
            mFrame.updateCanvasObject(obj, null, null, null);
            
            // setup column width
            int totalWidth = getColumnModel().getTotalColumnWidth();
            // Splits the current total width one third to two thirds; 300 pixels give 99 and 201.
            getColumnModel().getColumn(0).setPreferredWidth((int)(totalWidth*0.33));
            getColumnModel().getColumn(1).setPreferredWidth((int)(totalWidth*0.67));
            // construct row height
            setRowHeight(22);
            //setup initial selected cell
            changeSelection(0, 0, false, false);
        }

        /**
         * Every row uses the one DefCellRenderer, so the renderer lists hold that same object and
         * per-row looks come from adjustFont.
         */
        public TableCellRenderer getDefaultRenderer(Class<?> columnClass)
        {
            return mCellRenderer;
        }

        @Override
        public boolean isCellSelected(int row, int column)
        {
            // A cell counts as selected only when both its row and its column are, so the single
            // chosen cell is highlighted rather than the whole row.
            return isRowSelected( row) && isColumnSelected( column);
        }
        
        @Override
        public boolean editCellAt(int row, int column, EventObject e)
        {
            // After editing starts, a text editor selects all its content so typing replaces it.
            // The click of a double click is processed after this call and would move the caret,
            // so the select-all is repeated later on the event queue.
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
            // Value cells use the row's renderer, restyled by adjustFont and given a white
            // background on every call because the renderer is shared; name cells use the default
            // renderer with black text on white.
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
            // Value cells use the row's own editor. Its component is primed with the cell's text
            // first, so adjustFont and the combo preselection act on current state.
            if (column == 1) {
                TableCellEditor ce = mEditors.get(row);
                Object cellVal = getValueAt( row, column);
                String itemName = "";
                if( cellVal != null){
                    itemName = cellVal.toString();
                }
                Component cellComp =  ce.getTableCellEditorComponent( this, itemName, false, row, column);
                if(cellComp instanceof JComponent){
                    adjustFont(row, (JComponent)cellComp);
                }
                // A combo picks the first item whose label equals the cell text and keeps its old
                // selection when none matches. setSelectedIndex fires the combo's item listeners
                // when the index differs, so listeners that rebuild rows or rewrite node rows can
                // run here.
                if( cellComp instanceof JComboBox ){ //select initial item for combo
                    if( ce instanceof ComboEditor){
                        JComboBox comboBox = (JComboBox)cellComp;
                        int count = comboBox.getItemCount();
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
        
        @Override
        public void columnMarginChanged(ChangeEvent changeEvent){
            //stop editing when moving column splitter
            if(isEditing()){
                getCellEditor().stopCellEditing();
            }
            super.columnMarginChanged(changeEvent);
        }

        /**
         * Handles the button of a ButtonEditCtrl row: param is the row index and id is handed on
         * as the column to the file choosers. The row's AttrType picks the action; most branches
         * open a dialog and then write its result into both the model cell and the button's text
         * field so the two agree.
         */
        @Override
        public void buttonPressed(long param, int id) {
            int theRow = (int) param;
            AttrType ftype = mRowTypes.get(theRow);
            // The sub-dialog opens in its own frame. When that frame closes, the button shows the
            // nested dialog's title, or the select-to-edit text when it has none, and the row's
            // font is refreshed to match.
            if (ftype == AttrType.launches) {
                if (!(mModel.mCanvasObject instanceof SubDlgButtonObject)) {
                    return;
                }
                SubDlgButtonObject object = (SubDlgButtonObject) mModel.mCanvasObject;
                final BuilderFrame subFrame = launchSubDlgEditor((SubDlgButtonDefinition) object.getCtrlDef());
                subFrame.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent arg0) {
                        // set the button text here, in case it has been changed
                        String dialogTitle = ((SubDlgButtonObject) mModel.mCanvasObject).getDialogDefinition().getDialogTitle();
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
                // A button on the wrong kind of object does nothing.
                if (!(mModel.mCanvasObject instanceof RadioGroupObject)) {
                    return;
                }
                RadioListDlg dlg = new RadioListDlg(getBuilderFrame(),
                        BuilderResUtil.getString("IDS_RADIO_DLG_TITLE"), mModel.mCanvasObject);
                dlg.setVisible(true);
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
                // Enabling rules are edited directly on the control definition by the dialog; the
                // cell text stays as it is.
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
                // Syntax rows open the syntax dialog in one of three forms: the selected control's
                // R or Python script, the main dialog's syntax when nothing is selected, or the
                // selected control's syntax. Each callback writes the edited text back where it
                // came from, checked or unchecked text for checkboxes; an accepted dialog fires a
                // selection change so the rows are rebuilt with the new text.
                String syntax = null;
                BuilderFrame frame;
                final AttrType finalType = ftype;
                // Dialog syntax always comes from the main dialog, also when a sub-dialog is on
                // the canvas.
                syntax = getDialogSyntax();
                frame = getBuilderFrame();
                BuilderFrame.DialogDefinitionHelper helper = new BuilderFrame.DialogDefinitionHelper();
                if (mDlgDef.getScriptType() == ScriptType.R || mDlgDef.getScriptType() == ScriptType.PYTHON) {
                    syntax = getSyntax(mModel.mCanvasObject, ftype);
                    final ArrayList<String> extraList = new ArrayList<String>();
                    extraList.add("ThisValue");
                    // Script editing offers only ThisValue as an extra id and passes no syntax
                    // command, unlike the syntax forms below.
                    mSyntaxDiagramDlg = new SyntaxDiagramDlg(frame, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_PROPERTY"), syntax, extraList, null, "IDS_CONTROL_SCRIPT_DESC", new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {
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
                            return BuilderAlertPane.showConfirmDialog(mSyntaxDiagramDlg, BuilderResUtil.getString("IDS_INVALID_SCRIPT_WARNING"),
                                    BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION ) == 2;
                        }
                    });
                    mSyntaxDiagramDlg.setVisible(true);
                    if (((SyntaxDiagramDlg) mSyntaxDiagramDlg).getModalResult()) {
                        if (mModel.mCanvasObject == null) {
                            frame.getCanvas().fireSelectionChange(null);
                        } else {
                            frame.getCanvas().fireSelectionChange(mModel.mCanvasObject);
                        }
                        frame.setModified(true);
                    }
                } else if (mModel.mCanvasObject == null) {
                    // For dialog syntax the ids offered are all control ids of the main dialog.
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
                // Without a selection the dialog-level source is edited, otherwise the selected
                // control's. On OK the button text is rebuilt: an empty id shows the
                // active-dataset or select-to-edit placeholder, otherwise the id with its prefix,
                // in or not-in depending on isFieldSourceInclude.
                FieldSourceSelectDlg dlg = null;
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
                        if (sourceId.length() == 0) {
                            fieldSourceStr = BuilderResUtil.getString("IDS_ACTIVE_DATASET_TO_EDIT");
                        } else {
                            fieldSourceStr = getDlgFieldSourceString(sourceId, true);
                        }
                    } else {
                        String sourceId = ((VarListDefinition) mModel.mCanvasObject.getCtrlDef()).getFieldSourceID();
                        if (sourceId.length() == 0) {
                            fieldSourceStr = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                        } else {
                            if (((FieldChooserDefinition) mModel.mCanvasObject.getCtrlDef()).isFieldSourceInclude()) {
                                fieldSourceStr = getFieldSourceString(sourceId, true, true);
                            } else {
                                fieldSourceStr = getFieldSourceString(sourceId, true, false);
                            }
                        }
                    }
                    ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                    ctrl1.getTextField().setText(fieldSourceStr);
                }
            } else if (ftype == AttrType.tableLinking) {
                // The link string is written into both the model and the button once the dialog
                // closes; the model write goes through dispatchProperty like any edit.
                TableActionButtonDlg dlg = new TableActionButtonDlg(getBuilderFrame(), (TableDefinition) mModel.mCanvasObject.getCtrlDef());
                dlg.setVisible(true);
                // update property table and button text when required
                TableDefinition ctrlDef = (TableDefinition) mModel.mCanvasObject.getCtrlDef();
                getModel().setValueAt(ctrlDef.getLinkString(), theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(ctrlDef.getLinkString());
            } else if (ftype == AttrType.tableCol) {
                // Columns change the table's own rows, so on OK the whole property list is rebuilt
                // for the same object.
                TableColumnDlg dlg = new TableColumnDlg(getBuilderFrame(),
                        BuilderResUtil.getString("IDS_GRID_COL_DLG_TITLE"), mModel.mCanvasObject);
                dlg.setVisible(true);
                if (dlg.isOKButtonPressed()) {
                    buildModel(mModel.mCanvasObject);
                }
            } else if (ftype == AttrType.currentDate) {
                // Only spinners of the date type have this row; for any other object the button
                // does nothing.
                if (!(mModel.mCanvasObject instanceof SpinnerCtrlObject) ||
                        ((SpinnerDefinition) mModel.mCanvasObject.getCtrlDef()).getSpinnerType() != EditCtrlDefinition.ParseType.date) {
                    return;
                }

                CurrentDateDlg dlg = new CurrentDateDlg(getBuilderFrame(), (SpinnerDefinition) mModel.mCanvasObject.getCtrlDef());

                dlg.setVisible(true);

                String currDate = ((SpinnerDefinition) mModel.mCanvasObject.getCtrlDef()).getDefaultValue();

                if (currDate.length() == 0) {
                    currDate = BuilderResUtil.getString("IDS_CURRENT_DATE_TIME");
                }
                getModel().setValueAt(currDate, theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(currDate);
            } else if (ftype == AttrType.ellipTitle) {
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                // The dialog edits the title on the control definition; on OK that title goes
                // through the model, which calls setControlTitle, and into the button text.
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
                // The add-on summary is rebuilt from the definition after the dialog;
                // buildAddOnsValue may also prune the definition's set.
                DialogDefinition def = getBuilderFrame().getCanvas().getDialogDefinition();
                RequiredAddOnsDlg dlg = new RequiredAddOnsDlg(getBuilderFrame(), def);
                dlg.setVisible(true);
                String value = buildAddOnsValue(def);
                getModel().setValueAt(value, theRow, 1);
                ButtonEditCtrl ctrl1 = (ButtonEditCtrl) mEditors.get(theRow);
                ctrl1.getTextField().setText(value);
                adjustFont(theRow, ctrl1);
            } else if (ftype == AttrType.defaultValue) {
                // After the chooser, the browser's default is taken from the button's text field,
                // which getLocalFile has just set; a cancelled chooser stores the text unchanged.
                if (mModel.mCanvasObject instanceof FileSystemBrowserObject) {
                    FileSystemBrowserDefinition def = (FileSystemBrowserDefinition) mModel.mCanvasObject.getCtrlDef();
                    if (def != null) {
                        locateDefaultFileBrowserFile(theRow, id, def);
                        def.setDefaultValue(((ButtonEditCtrl) mEditors.get(theRow)).getTextField().getText());
                    }
                }
            }
        }

        /**
         * Checkboxes and groups hold checked and unchecked syntax: the syntax row means checked
         * and syntaxOff unchecked. Other objects have one syntax.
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
         * Sub-dialogs defer to their parent, so dialog-wide values come from the top-level
         * definition.
         */
        private DialogDefinition getMainDialogDefinition() {
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();
            if (dlgDef.isSubDialog()) {
                dlgDef = dlgDef.getParentDefinition();
            }
            return dlgDef;
        }

        /**
         * Adds a plain text row: the name looked up from resId, the value as given, the shared
         * renderer and the table's default String editor, which is the same editor object for
         * every row built this way.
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
         * Title row with a text field and a button that opens the title dialog; its row type is
         * ellipTitle, not title.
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

        private void addControlSyntaxProperty(Vector<Vector<Object>> data, String scriptTypeName, String syntax, AttrType type) {
            Vector<Object> row;
            row = new Vector<Object>();
            row.add(BuilderResUtil.getString(scriptTypeName));
            // Line breaks are shown as a backslash followed by n so multi-line syntax fits on one
            // row.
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

        /**
         * Button rows that open the syntax dialog are used for STATS outside compatibility mode
         * and for MODELER; other cases get plain text rows. Checkboxes and groups get two rows,
         * checked then unchecked; objects for which generatesSyntax is false get none.
         */
        private void addSyntaxProperty(CanvasObject cnvsObj, Vector<Vector<Object>> data) {
            if (cnvsObj instanceof CheckBoxObject) {
                CheckBoxDefinition chkBox = (CheckBoxDefinition) cnvsObj.getCtrlDef();
                if ((mDlgDef.getAppType() == AppType.STATS && !mDlgDef.IsCompatMode()) || mDlgDef.getAppType() == AppType.MODELER) {
                    addControlSyntaxProperty(data, getScriptLabel(1), chkBox.getCheckedSyntax(), AttrType.syntax);
                    addControlSyntaxProperty(data, getScriptLabel(2), chkBox.getUncheckedSyntax(), AttrType.syntaxOff);
                } else {
                    setupRow(chkBox.getCheckedSyntax(), data, getScriptLabel(1), AttrType.syntax);
                    setupRow(chkBox.getUncheckedSyntax(), data, getScriptLabel(2), AttrType.syntaxOff);
                }
            } else if (cnvsObj instanceof CheckBoxGroupObject) {
                CheckBoxGroupDefinition group = (CheckBoxGroupDefinition) cnvsObj.getCtrlDef();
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
            // Returns a resource key, not text; setupRow and addControlSyntaxProperty look it up.
            // Any script type other than SYNTAX uses the R and Python keys.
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

        /**
         * Delete on a clearable value cell starts editing it and empties a text editor; the empty
         * value is committed when editing stops. Other rows and the name column ignore the key.
         */
        private void handleCellDelete() {
            Action delAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    int selRowNum = PropsTable.this.getSelectedRow();
                    int selCellNum = PropsTable.this.getSelectedColumn();
                    AttrType type = mRowTypes.get(selRowNum);
                    if (selCellNum == 1 && canDelete(type)) {
                        if (PropsTable.this.editCellAt(selRowNum, selCellNum)) {
                            TableCellEditor tce = PropsTable.this.getCellEditor();
                            boolean isSelected = false;
                            Component comp = tce.getTableCellEditorComponent(PropsTable.this, "", isSelected, selRowNum, selCellNum);
                            if (comp instanceof JTextField) {
                                JTextField txt = (JTextField) comp;
                                txt.setText("");
                            }
                        }
                    }
                }
            };
            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DeleteRow");
            getActionMap().put("DeleteRow", delAction);

        }

        /**
         * Tab on the bottom-right cell and Shift+Tab on the top-left cell leave the table for the
         * next or previous component; elsewhere the table's original actions move between cells.
         * With 8 rows, Tab leaves from row 7, column 1.
         */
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
                    if (column == columnCount - 1 && row == rowCount - 1) {
                        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        kfm.focusNextComponent();
                    } else if (origTabAction != null)
                        origTabAction.actionPerformed(aE);
                }
            };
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
                    if (column == 0 && row == 0) {
                        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        kfm.focusPreviousComponent();
                    } else if (origShiftTabAction != null)
                        origShiftTabAction.actionPerformed(aE);
                }
            };
            getActionMap().put(im.get(shifttab), sta);
        }

        /**
         * Set up dialog properties
         */
        private void buildDialogProperties(Vector<Vector<Object>> trs) {
            // Rows for the dialog itself, in this order: id or name, menu location for STATS main
            // dialogs, title, help file; sub-dialogs stop there. Main dialogs may then get script
            // type (non-STATS), required add-ons (STATS compatibility mode), score from model
            // (non-STATS), custom properties file and modeless flag (STATS), a node section with
            // type, palette and icon (MODELER), and a data source row (STATS with a dataset
            // selector).
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

            //for sub-dialog, change the label to "Id" instead of "Name".
            String label = dlgDef.isSubDialog() ? "IDS_SUBDLG_ID" : "IDS_EXT_NAME";
            setupRow(dlgDef.getDialogId(), trs, label, AttrType.elementId);

            //check the DLG_DEF for related menu item.
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                mFrame.isDlgMenuExist(dlgDef.getDialogId(), dlgDef.getCommandLocation(), false);
                Vector<Object> row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_MENU_LOCATION"));

                // The command location text is resolved through this panel's getString, so menu
                // names come from the frame.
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

            if (dlgDef.isSubDialog()) {
                //sub-dialogs have no further properties.
                return;
            }

            //add script type option for dialogs outside Statistics
            if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
                final String SCRIPT_TYPE_SYNTAX_LABEL = BuilderResUtil.getString("IDS_SCRIPT_SYNTAX");
                final String SCRIPT_TYPE_R_LABEL = BuilderResUtil.getString("IDS_SCRIPT_R");
                final String SCRIPT_TYPE_PYTHON_LABEL;
                // MODELER uses the IDS_SCRIPT_PYSPARK label for the Python script type, other app
                // types the IDS_SCRIPT_PYTHON label.
                if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                    SCRIPT_TYPE_PYTHON_LABEL = BuilderResUtil.getString("IDS_SCRIPT_PYSPARK");
                }
                else {
                    SCRIPT_TYPE_PYTHON_LABEL = BuilderResUtil.getString("IDS_SCRIPT_PYTHON");
                }
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_SCRIPT_TYPE"));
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
                 // A dialog whose own app type is STATS may pick SYNTAX, R or PYTHON; any other
                 // dialog is offered R and PYTHON only.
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
                
                // Keeps add-ons and node rows in step with the script choice; the listener runs on
                // each item event. Index 0 (R in the two-item list) adds the R add-on, drops
                // Python and, in MODELER, resets the node type to the model item and the palette
                // to the first model palette. Index 1 adds Python and drops R; outside STATS it
                // resets the node rows the same way. Node rows are addressed from the selected
                // script type row: plus 3 is node type, plus 4 palette, rows 6 and 7 in the
                // MODELER layout.
                addOnTypeEditor.mComboBox.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        int scriptSelIndex = addOnTypeEditor.mComboBox.getSelectedIndex();
                        if (scriptSelIndex == 0) {
                            mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                            mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                            if (BuilderUtil.getInstance().getAppType()==AppType.MODELER) {
                                final int row = mPropTable.getSelectedRow();
                                final int col = mPropTable.getSelectedColumn();
                                final ComboItem[] listData = getNodeTypeList();
                                ComboItem<NodeType> selectedItem = (ComboItem<NodeType>) listData[1];
                                final ComboEditor paletteEditor = new ComboEditor(listData);
                                paletteEditor.mComboBox.addItemListener(new ItemListener() {
        
                                    @Override
                                    public void itemStateChanged(ItemEvent e) {
                                        // Choosing a node type refills the palette row with that
                                        // type's palettes and stores the first one.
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

                        else if (scriptSelIndex == 1) {
                            final int row = mPropTable.getSelectedRow();
                            final int col = mPropTable.getSelectedColumn();
                            if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                                mDlgDef.getRequiredAddOns().add(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                                mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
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
                
                // The add-on set is brought in line with the stored script type whenever these
                // rows are built: R keeps only R; PYTHON keeps only Python in STATS and neither
                // add-on elsewhere.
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
                        mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.Python);
                        mDlgDef.getRequiredAddOns().remove(com.qualara.uitools.ui_builder.definition.AddOnType.R);
                    }
                    
                }
            }
            // The add-ons summary row is read-only; its button opens the required add-ons dialog,
            // and the row starts grayed through adjustFont.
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
                Object[] listData = new Object[] { new ComboItem<Boolean>(FALSE_LABEL, Boolean.valueOf(false)),
                                                    new ComboItem<Boolean>(TRUE_LABEL, Boolean.valueOf(true)) };
                mRenderers.add(getDefaultRenderer(String.class));
                final ComboEditor editor2 = new ComboEditor(listData);
                editor2.mComboBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent evt) {
                        // The chosen item is told apart by comparing its label text with
                        // TRUE_LABEL, not by its Boolean data; the deselection of True is not a choice.
                        if (evt.getStateChange() == ItemEvent.SELECTED && evt.getItem().toString().equals(TRUE_LABEL)) {
                            // Rows 6 and 7 are node type and palette in the MODELER layout: id,
                            // title, help file, script type, score from model, node header, then
                            // node type and palette. Combo index 1 is the MODEL item of
                            // getNodeTypeList.
                            mDlgDef.setCanScore(true);
                            //reset Node Type to Model and Node Palette to the first model palette
                            mDlgDef.setNodeType(NodeType.MODEL);
                            ((ComboEditor) mEditors.get(6)).mComboBox.setSelectedIndex(1);
                            mPropTable.setValueAt(BuilderResUtil.getString("IDS_NODE_MODEL"), 6, 1);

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
                // The row asks whether the dialog is modeless, so a modal dialog shows the False
                // label; setIsModeless inverts the choice back.
                row.add(mDlgDef.isModal() ? FALSE_LABEL : TRUE_LABEL);
                trs.add(row);
                Object[] listData = new Object[] { new ComboItem<Boolean>(FALSE_LABEL, Boolean.valueOf(false)),
                        new ComboItem<Boolean>(TRUE_LABEL, Boolean.valueOf(true)) };
                mRenderers.add(getDefaultRenderer(String.class));
                final ComboEditor editor2 = new ComboEditor(listData);
                mEditors.add(editor2);
                mRowTypes.add(AttrType.modal);
            }

            //Node Properties(IBM SPSS Modeler)
            if (!dlgDef.isSubDialog() && BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                // Section header row: empty value, bold name, never editable.
                setupRow("", trs, "IDS_PROPERTY_HEADER_M", AttrType.propHeader);

                //Node Type
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_NODE_TYPE"));
                // paletteIndex follows the order of getNodeTypeList, IMPORT 0 to EXPORT 4, and
                // selects the palettes offered in the next row; a node type other than the first
                // four is shown as EXPORT.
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
                        // Row 6 is the node type row in the MODELER layout, so row + 1 is the
                        // palette row; its list is refilled for the chosen type and the first
                        // entry stored.
                        int row = 6;
                        int col = mPropTable.getSelectedColumn();
                        int selIndex = editor1.mComboBox.getSelectedIndex();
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

                // The data source row shows the active dataset placeholder until a dataset
                // selector id is set, then that id with the dialog field source prefix.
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

		private String getNodeTypeLabel(NodeType type) {
			// Labels come from resource keys built on the enum name; NodeType.MODEL reads
			// IDS_NODE_MODEL.
			return BuilderResUtil.getString("IDS_NODE_" + type.name());
		}

		private ComboItem<NodeType>[] getNodeTypeList() {
			// The order matters: callers use index 1 as MODEL, and getPaletteTypeList takes these
			// same indices.
			ComboItem<NodeType>[] list = new ComboItem[] {
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.IMPORT),
					NodeType.IMPORT),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.MODEL),
					NodeType.MODEL),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.PROCESS),
					NodeType.PROCESS),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.OUTPUT),
						NodeType.OUTPUT),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.EXPORT),
						NodeType.EXPORT) };
			return list;
		}

		/**
		 * Maps a node type index from getNodeTypeList to the palettes it may use: 0 sources, 1 the
		 * five modeling palettes, 2 record and field operations, 3 graphs and output, anything
		 * else export. The first entry is the one stored when a type is picked.
		 */
		private ComboItem<PaletteType>[] getPaletteTypeList(int nodeType) {
			ComboItem<PaletteType>[] list;
			if (nodeType == 0) {
				list = new ComboItem[] { new ComboItem<PaletteType>(
					getPaletteLabel(PaletteType.SOURCES), PaletteType.SOURCES) };
			} else if (nodeType == 1) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELING),
						PaletteType.MODELING),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGANS),
						PaletteType.MODELINGANS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGCLA),
						PaletteType.MODELINGCLA),
						new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGAS),
						PaletteType.MODELINGAS),
						new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGSE),
						PaletteType.MODELINGSE) };
			} else if (nodeType == 2) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.RECORDOPS),
						PaletteType.RECORDOPS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.FIELDOPS),
						PaletteType.FIELDOPS) };
			} else if (nodeType == 3) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.GRAPHS),
						PaletteType.GRAPHS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.OUTPUT),
						PaletteType.OUTPUT) };
			}
			else{
				list = new ComboItem[] { new ComboItem<PaletteType>(
					getPaletteLabel(PaletteType.EXPORT), PaletteType.EXPORT) };
			}

			return list;
		}

		private String getPaletteLabel(PaletteType paletteType) {
			return BuilderResUtil.getString("IDS_NODE_PALETTE_" + paletteType.name());
		}

		/**
		 * Builds the add-on summary, labels joined by a comma and a space in the set's iteration
		 * order, or the IDS_NONE text for an empty set. It first rewrites the definition's own
		 * set: when the panel's dialog is MODELER with a PYTHON script, every entry is skipped, so
		 * the set is emptied and the summary reads none.
		 */
		private String buildAddOnsValue(DialogDefinition dlgDef) {
			String value = "";
			HashMap<AddOnType, String> map = new HashMap<AddOnType, String>();
			map.put(AddOnType.R, BuilderResUtil.getString("IDS_R_PROGRAMMABILITY"));
			// Python is labelled with the IDS_PYSPARK_PROGRAMMABILITY key in MODELER and the
			// IDS_PYTHON_PROGRAMMABILITY key elsewhere.
			if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
				map.put(AddOnType.Python,
					BuilderResUtil.getString("IDS_PYSPARK_PROGRAMMABILITY"));
			} else {
				map.put(AddOnType.Python,
					BuilderResUtil.getString("IDS_PYTHON_PROGRAMMABILITY"));
			}
			StringBuilder sb = new StringBuilder();
			Set<AddOnType> requiredAddOns = dlgDef.getRequiredAddOns();

			Set<AddOnType> keptAddOns = new HashSet<AddOnType>();
			// Collected into a new set and copied back, so the definition's set is not changed
			// while it is being iterated.
			for (AddOnType requiredAddOn : requiredAddOns) {
				if (PropertiesPanel.this.mDlgDef.getAppType() == AppType.MODELER
					&& PropertiesPanel.this.mDlgDef.getScriptType() == ScriptType.PYTHON) {
					continue;
				}
				keptAddOns.add(requiredAddOn);
			}
			requiredAddOns.clear();
			requiredAddOns.addAll(keptAddOns);

			if (requiredAddOns.size() > 0) {
				for (AddOnType requiredAddOn : requiredAddOns) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append(map.get(requiredAddOn));
				}
				value = sb.toString();
			} else {
				value = BuilderResUtil.getString("IDS_NONE");
			}
			return value;
		}

		private void addTitlePosition(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			// Only edit, spinner, color picker, combo box, file system browser and single-choice
			// field chooser controls get a title position row. Its listener commits the edit as
			// soon as the choice changes and repaints, so the canvas shows the new label placement
			// at once.
			boolean showTitlePos = true;
			PanelElementDefinition ctrlDef = obj.getCtrlDef();
			if (!(ctrlDef instanceof EditCtrlDefinition
				|| ctrlDef instanceof SpinnerDefinition
				|| ctrlDef instanceof ColorPickerDefinition
				|| ctrlDef instanceof ComboBoxDefinition
				|| ctrlDef instanceof FileSystemBrowserDefinition
				|| (ctrlDef instanceof FieldChooserDefinition
					&& ((FieldChooserDefinition) ctrlDef).getChooserType() == FieldChooserDefinition.ChooserType.single))) {
				showTitlePos = false;
			}
			if (showTitlePos) {
				boolean position = ctrlDef.isLabelAbove();
				String titlePosTop = BuilderResUtil.getString("IDS_TITLE_POSITION_TOP");
				String titlePosLeft = BuilderResUtil.getString("IDS_TITLE_POSITION_LEFT");
				Vector<Object> dataRow = new Vector<Object>();
				dataRow.add(BuilderResUtil.getString("IDS_TITLE_POSITION"));
				dataRow.add(position ? titlePosTop : titlePosLeft);

				dataRows.add(dataRow);
				ComboItem<Boolean>[] posList = new ComboItem[] {
					new ComboItem<Boolean>(titlePosTop, Boolean.TRUE),
					new ComboItem<Boolean>(titlePosLeft, Boolean.FALSE) };
				mRenderers.add(getDefaultRenderer(String.class));
				ComboEditor editor = new ComboEditor(posList);
				editor.mComboBox.addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent event) {
						if (isEditing()) {
							getCellEditor().stopCellEditing();
						}
						refreshCanvas();
					}
				});
				mEditors.add(editor);
				mRowTypes.add(AttrType.titlePos);
			}
		}

		/**
		 * Adds the rows specific to each control class; the first matching test wins, and a class
		 * matching none adds nothing.
		 */
		private void addControlProperties(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			if (obj instanceof SrcListObject) {
				addSrcListProperties(dataRows, obj);
			} else if (obj instanceof TargetListObject) {
				addTargetListProperties(dataRows, (TargetListObject) obj);
			} else if (obj instanceof FieldChooserObject) {
				addFieldChooserProperties(dataRows, (FieldChooserObject) obj);
			} else if (obj instanceof SubDlgButtonObject) {
				addSubDlgButtonProperties(dataRows, (SubDlgButtonObject) obj);
			} else if (obj instanceof RadioGroupObject) {
				addRadioGroupProperties(dataRows, (RadioGroupObject) obj);
			} else if (obj instanceof ComboBoxObject) {
				addComboBoxProperties(dataRows, (ComboBoxObject) obj);
			} else if (obj instanceof TableCtrlObject) {
				addGridCtrlProperties(dataRows, (TableCtrlObject) obj);
			} else if (obj instanceof ListBoxObject) {
				addListBoxProperties(dataRows, (ListBoxObject) obj);
			} else if (obj instanceof DatasetSelectorObject) {
				addDatasetSelectorProperties(dataRows, (DatasetSelectorObject) obj);
			} else if (obj instanceof EditCtrlObject) {
				addEditCtrlProperties(dataRows, (EditCtrlObject) obj);
			} else if (obj instanceof SpinnerCtrlObject) {
				addSpinnerCtrlProperties(dataRows, (SpinnerCtrlObject) obj);
			} else if (obj instanceof ColorPickerCtrlObject) {
				addColorPickerCtrlProperties(dataRows, (ColorPickerCtrlObject) obj);
			} else if (obj instanceof StaticImageObject) {
				addStaticImageProperties(dataRows, (StaticImageObject) obj);
			} else if (obj instanceof CheckBoxObject) {
				addCheckboxProperties(dataRows, (CheckBoxObject) obj);
			} else if (obj instanceof CheckBoxGroupObject) {
				addCheckboxGroupProperties(dataRows, (CheckBoxGroupObject) obj);
			} else if (obj instanceof ItemGroupObject) {
				addItemGroupProperties(dataRows, (ItemGroupObject) obj);
			} else if (obj instanceof FileSystemBrowserObject) {
				addFSBProperties(dataRows, (FileSystemBrowserObject) obj);
			} else if (obj instanceof TabObject) {
				addTabCtrlProperty(dataRows);
			}
		}

		private void addTabCtrlProperty(Vector<Vector<Object>> dataRows) {
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_TAB_POSITION"));

			// The position is shown 1-based: with the third tab selected the cell reads 3, and the
			// combo lists 1 to the tab count. The frame receives each new choice through
			// setTabOrderListener.
			int selectedIdx = getBuilderFrame().getTabbedPane().getSelectedIndex();
			dataRow.add(String.valueOf(selectedIdx + 1));
			dataRows.add(dataRow);

			ComboItem<Boolean>[] posList = new ComboItem[getBuilderFrame().getTabbedPane()
				.getTabCount()];
			for (int i = 0; i < posList.length; i++) {
				if (i == selectedIdx) {
					posList[i] = new ComboItem<Boolean>(String.valueOf(i + 1), Boolean.TRUE);
				} else {
					posList[i] = new ComboItem<Boolean>(String.valueOf(i + 1), Boolean.FALSE);
				}

			}
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			editor.setTabOrderListener(getBuilderFrame());
			mEditors.add(editor);
			mRowTypes.add(AttrType.position);
		}

		private void addItemGroupProperties(Vector<Vector<Object>> dataRows, ItemGroupObject obj) {
			addRequiredProperty(dataRows, obj);
		}

		/**
		 * False comes first in the combo; the cell shows the label matching isRequired.
		 */
		private void addRequiredProperty(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			String labelTrue = BuilderResUtil.getString("IDS_TRUE");
			String labelFalse = BuilderResUtil.getString("IDS_FALSE");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_IS_REQUIRED"));
			dataRow.add(obj.getCtrlDef().isRequired() ? labelTrue : labelFalse);

			dataRows.add(dataRow);
			ComboItem<Boolean>[] posList = new ComboItem[] {
				new ComboItem<Boolean>(labelFalse, Boolean.FALSE),
				new ComboItem<Boolean>(labelTrue, Boolean.TRUE) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.required);
		}

		/**
		 * Only the three list-like controls have a separator row. A separator type other than the
		 * three known ones leaves the value cell empty.
		 */
		private void addSeparatorProperty(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			String typeSeparator = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_COMMA");
			String typeBlank = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_BLANK");
			String typePlus = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_PLUS");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_SEPARATOR_TYPE"));
			FieldChooserDefinition.SeparatorType st;
			if (obj instanceof FieldChooserObject) {
				st = ((FieldChooserObject) obj).getChooserDef().getSeparatorType();
			} else if (obj instanceof TargetListObject) {
				st = ((TargetListDefinition) obj.getCtrlDef()).getSeparatorType();
			} else if (obj instanceof ListBoxObject) {
				st = ((ListBoxObject) obj).getListDef().getSeparatorType();
			} else {
				return;
			}
			if (st == FieldChooserDefinition.SeparatorType.comma) {
				dataRow.add(typeSeparator);
			} else if (st == FieldChooserDefinition.SeparatorType.blank) {
				dataRow.add(typeBlank);
			} else if (st == FieldChooserDefinition.SeparatorType.plus) {
				dataRow.add(typePlus);
			}

			dataRows.add(dataRow);
			ComboItem<FieldChooserDefinition.SeparatorType>[] posList = new ComboItem[] {
				new ComboItem<FieldChooserDefinition.SeparatorType>(typeSeparator,
					FieldChooserDefinition.SeparatorType.comma),
				new ComboItem<FieldChooserDefinition.SeparatorType>(typeBlank,
					FieldChooserDefinition.SeparatorType.blank),
				new ComboItem<FieldChooserDefinition.SeparatorType>(typePlus,
					FieldChooserDefinition.SeparatorType.plus) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.separator);
		}

		/**
		 * The caller adds this row only for multiple-choice field choosers outside STATS.
		 */
		private void addQuotationProperty(Vector<Vector<Object>> dataRows,
			FieldChooserObject obj) {
			String quotationNone = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_NONE");
			String quotationSingle = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_SINGLE");
			String quotationDouble = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_DOUBLE");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_QUOTATION_MARK_TYPE"));
			if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.none) {
				dataRow.add(quotationNone);
			} else if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.single) {
				dataRow.add(quotationSingle);
			} else if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.doubleq) {
				dataRow.add(quotationDouble);
			}

			dataRows.add(dataRow);
			ComboItem<FieldChooserDefinition.QuotationMarkType>[] qmList = new ComboItem[] {
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationNone,
					FieldChooserDefinition.QuotationMarkType.none),
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationSingle,
					FieldChooserDefinition.QuotationMarkType.single),
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationDouble,
					FieldChooserDefinition.QuotationMarkType.doubleq) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(qmList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.quotation);
		}
		

		/**
		 * Add the rows of a file system browse button properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFSBProperties(Vector<Vector<Object>> rows, FileSystemBrowserObject co) {
			// File system browser rows: mnemonic, open or save, file or folder, file filter
			// button, client or server, required, then the default path with a browse button.
			FileSystemBrowserDefinition def = (FileSystemBrowserDefinition) co.getCtrlDef();
			

			/*
			 * Add mnemonic  row
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add file system operation, open or save
			 */
			String openDialog = BuilderResUtil.getString("IDS_OPEN");
			String saveDialog = BuilderResUtil.getString("IDS_SAVE");
			String openOrSaveString = def.isOpenDialog() ? openDialog : saveDialog;
			Vector row2 = new Vector();
			row2.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_OP"));
			row2.add(openOrSaveString);
			rows.add(row2);
			
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(openDialog, Boolean.TRUE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(saveDialog, Boolean.FALSE);
			Object[] openOrSave = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(openOrSave));

			mRowTypes.add(AttrType.browserOp);
					
			
			
			/*
			 * Add browser type, file or folder
			 */
			String locateFolder = BuilderResUtil.getString("IDS_LOCATE_FOLDER");
			String locateFile = BuilderResUtil.getString("IDS_LOCATE_FILE");
			String fileOrFolder = def.isDirectoryBrowser() ? locateFolder : locateFile;
			Vector row3 = new Vector();
			row3.add(BuilderResUtil.getString("IDS_BROWSER_TYPE"));
			row3.add(fileOrFolder);
			rows.add(row3);
			
			ComboItem<Boolean> item3 = new ComboItem<Boolean>(locateFile, Boolean.FALSE);
			ComboItem<Boolean> item4 = new ComboItem<Boolean>(locateFolder, Boolean.TRUE);
			Object[] fileFolder = new Object[] {item3, item4};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(fileFolder));
			mRowTypes.add(AttrType.browserType);
					
			/*
			 * Add file filter
			 */
			String editText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
			Vector row4 = new Vector();
			row4.add(BuilderResUtil.getString("IDS_FILE_FILTER"));
			row4.add(editText);
			rows.add(row4);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.fileFilters);
			
			
			/*
			 * Add file system type, server or client
			 */
			String clientDialog = BuilderResUtil.getString("IDS_CLIENT");
			String serverDialog = BuilderResUtil.getString("IDS_SERVER");
			String serverOrClient = def.isServerFileSystemBrowser() ? serverDialog : clientDialog;
			Vector row5 = new Vector();
			row5.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_TYPE"));
			row5.add(serverOrClient);
			rows.add(row5);
			
			// Client carries TRUE and server FALSE, matching the inversion in setBrowserSystem.
			ComboItem<Boolean> item5 = new ComboItem<Boolean>(clientDialog, Boolean.TRUE);
			ComboItem<Boolean> item6 = new ComboItem<Boolean>(serverDialog, Boolean.FALSE);
			Object[] clientOrServer = new Object[] {item5, item6};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(clientOrServer));

			mRowTypes.add(AttrType.browserSystem);
									
			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			
			/*
			 * Add default value
			 */
			String defaultVal = (def.getDefaultValue() != null) ? def.getDefaultValue() : ""; 
			Vector row6 = new Vector();
			row6.add(BuilderResUtil.getString("IDS_DEFAULT"));
			row6.add(defaultVal);
			rows.add(row6);
			
			ButtonEditCtrl butEdit2 = new ButtonEditCtrl(1);
			butEdit2.setFont(co.getFont());
			butEdit2.setReadOnlyEdit(false);
			butEdit2.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit2);
			mRowTypes.add(AttrType.defaultValue);			
	
		}

		/**
		 * Add the rows of a checkbox group properties
		 * 
		 * @param rows to be appended in the rows
		 * @param cbgo checkbox group object
		 */
		private void addCheckboxGroupProperties(Vector<Vector<Object>> rows, CheckBoxGroupObject cbgo) {
			// The group's own title and tip are in the common rows; these rows edit its first
			// child, the controller checkbox, whose title row uses the subTitle type.
			CheckBoxObject cbo = (CheckBoxObject) cbgo.getComponent(0);
			
			
			/*
			 * Add title row
			 */
			setupRow(cbo.getControlTitle(), rows, "IDS_CHECKBOX_TITLE", AttrType.subTitle);
			

			/*
			 * Add tip row
			 */
			setupRow(cbo.getControlTip(), rows, "IDS_TIP", AttrType.tip);

			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, cbo);
			
			
			/*
			 * Add default checking
			 */
			addDefaultCheckState(rows, cbo);
			

		}


		/**
		 * Add the rows of a checkbox properties
		 * 
		 * @param rows to be appended in the rows
		 * @param cbo checkbox object
		 */
		private void addCheckboxProperties(Vector<Vector<Object>> rows, CheckBoxObject cbo) {
			
			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, cbo);
			
			
			/*
			 * Add default checking
			 */
			addDefaultCheckState(rows, cbo);
			
			
		}

		
		/**
		 * Add the rows of source list properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addSrcListProperties(Vector<Vector<Object>> rows, CanvasObject co) {
			// Source list rows: mnemonic, transfer operation, then the variable filter button.
			SrcListDefinition def = (SrcListDefinition) co.getCtrlDef();
			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);
			
			
			/*
			 * Add transfer operation: move or copy
			 */
			String move = BuilderResUtil.getString("IDS_MOVE_VARS");
			String copy = BuilderResUtil.getString("IDS_COPY_VARS");
			String moveOrCopy = (def.getTransferOp() == SrcListDefinition.TransferOp.move) ? move : copy;
			Vector row2 = new Vector();
			row2.add(BuilderResUtil.getString("IDS_TRANSFER_OP"));
			row2.add(moveOrCopy);
			rows.add(row2);
			
			
			// Move carries FALSE and copy TRUE, read by setSrcListCopyMoveState.
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(move, Boolean.FALSE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(copy, Boolean.TRUE);
			Object[] va = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(va));
			
			mRowTypes.add(AttrType.copyMove);
			
			
			/*
			 * Add variable filter
			 */
			addVarFilterRow(rows, co);
			
		}


		/**
		 * Add a variable filter row
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addVarFilterRow(Vector<Vector<Object>> rows, CanvasObject co) {
			// Read-only button row; the filter itself is edited in VariableFilterDlg.
			String editText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_VAR_FILTER"));
			row.add(editText);
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.varFilters);
			
		}

		

		/**
		 * Add a field source row
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFieldSource(Vector<Vector<Object>> rows, CanvasObject co) {
			/*
			 * Set up field chooser field source
			 */
			String fieldChooserFieldSource = ((FieldChooserDefinition) co.getCtrlDef()).getFieldSourceID();
			
			// A set id that still names an element is shown with its in or not-in prefix.
			// Otherwise the placeholder is shown, and the stored id is set to empty unless an
			// element is registered under the placeholder text.
			String fieldSourceText = null;
			if (fieldChooserFieldSource.length() != 0 && mDlgDef.getPanelElement(fieldChooserFieldSource) != null) {
				fieldSourceText = getFieldSourceString(fieldChooserFieldSource, 
						true, 
						((FieldChooserDefinition) co.getCtrlDef()).isFieldSourceInclude());
			} else {
				fieldSourceText = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");			
				
				if (mDlgDef.getPanelElement(fieldSourceText) == null) {
					((FieldChooserDefinition) co.getCtrlDef()).setFieldSourceID("");
				}
			}
			Vector row6 = new Vector();
			row6.add(BuilderResUtil.getString("IDS_FIELD_CHOOSER_SOURCE"));
			row6.add(fieldSourceText);
			rows.add(row6);
			
			ButtonEditCtrl field_src_butEdit = new ButtonEditCtrl(1);
			field_src_butEdit.setFont(co.getFont());
			field_src_butEdit.setReadOnlyEdit(true);
			field_src_butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(field_src_butEdit);
			mRowTypes.add(AttrType.fieldSource);
		}
		

		/**
		 * Add the rows of a combo box properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addComboBoxProperties(Vector<Vector<Object>> rows, ComboBoxObject co) {

			// List items are edited in ItemListDlg through this button; the editable flag row
			// follows only outside compatibility mode.
			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
			row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.itemList);
			

			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);			
			
			/*
			 * Add combobox editable
			 */
			if (!mDlgDef.IsCompatMode()) {
				boolean editable = co.getComboDef().isEditable();
				String trueP = BuilderResUtil.getString("IDS_TRUE");
				String falseP = BuilderResUtil.getString("IDS_FALSE");
				Vector comboBoxEditable = new Vector();
				comboBoxEditable.add(BuilderResUtil.getString("IDS_COMBOBOX_EDITABLE"));
				comboBoxEditable.add(editable ? trueP : falseP);
				rows.add(comboBoxEditable);	
				
				ComboItem<Boolean> item1 = new ComboItem<Boolean>(trueP, Boolean.TRUE);
				ComboItem<Boolean> item2 = new ComboItem<Boolean>(falseP, Boolean.FALSE);
				Object[] va = new Object[] {item1, item2};
	
				
				mRenderers.add(getDefaultRenderer(String.class));
				mEditors.add(new ComboEditor(va));
				
				mRowTypes.add(AttrType.comboEditable);
			}
			
			
		}


		/**
		 * Add the rows of a grid control properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addGridCtrlProperties(Vector<Vector<Object>> rows, TableCtrlObject co) {
			
			/*
			 * Add mnemonic
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add table action: whether rows may be reordered
			 */
			TableDefinition tbdef = (TableDefinition) co.getCtrlDef();
			// TRUE allows row reordering; setTableReorder reads this data.
			boolean reorderRow = tbdef.isReorderRowAllowed();
			String trueP = BuilderResUtil.getString("IDS_TRUE");
			String falseP = BuilderResUtil.getString("IDS_FALSE");
			Vector actions = new Vector();
			actions.add(BuilderResUtil.getString("IDS_GRID_ACTIONS"));
			actions.add(reorderRow ? trueP : falseP);
			rows.add(actions);
			
			ComboItem<Boolean> item1 = new ComboItem<Boolean>(trueP, Boolean.TRUE);
			ComboItem<Boolean> item2 = new ComboItem<Boolean>(falseP, Boolean.FALSE);
			Object[] va = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(new ComboEditor(va));
			
			mRowTypes.add(AttrType.tableAction);
			
			
			/*
			 * Add columns
			 */
			Vector col = new Vector();
			col.add(BuilderResUtil.getString("IDS_GRID_COLUMNS"));
			col.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(col);
			
			ButtonEditCtrl colsButEdit = new ButtonEditCtrl(1);
			colsButEdit.setFont(co.getFont());
			colsButEdit.setReadOnlyEdit(true);
			colsButEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(colsButEdit);
			mRowTypes.add(AttrType.tableCol);
			
			
			/*
			 * Add min row number field, empty when unset
			 */
			Vector minNum = new Vector();
			minNum.add(BuilderResUtil.getString("IDS_MIN_ROW_VALUE"));
			int minRow = tbdef.getMinRowNum();
			// Integer.MIN_VALUE, the unset minimum, shows as an empty cell; likewise
			// Integer.MAX_VALUE for the maximum below.
			String minStr = (minRow != Integer.MIN_VALUE) ? Integer.toString(minRow) : ""; 
			minNum.add(UIToolResUtil.addLocale(minStr));
			rows.add(minNum);
			
			mRenderers.add(getDefaultRenderer(String.class));
			IntTextField minText = new IntTextField();
			mEditors.add(new NumberEditor(minText));

			mRowTypes.add(AttrType.minValue);
			
			
			
			/*
			 * Add max row number field, empty when unset
			 */
			Vector maxNum = new Vector();
			maxNum.add(BuilderResUtil.getString("IDS_MAX_ROW_VALUE"));
			int maxRow = tbdef.getMaxRowNum();
			String maxStr = (maxRow != Integer.MAX_VALUE) ? Integer.toString(maxRow) : ""; 
			maxNum.add(UIToolResUtil.addLocale(maxStr));
			rows.add(maxNum);
			
			mRenderers.add(getDefaultRenderer(String.class));
			IntTextField maxText = new IntTextField();
			mEditors.add(new NumberEditor(maxText));

			mRowTypes.add(AttrType.maxValue);
				
			
			/*
			 * Clear the key provider if it is no longer on the canvas
			 */
			String providerName = tbdef.getKeyProviderName();
			// A key provider no longer found on the canvas is dropped together with its key
			// attribute, so the table does not refer to a removed control.
			if (getBuilderFrame().getCanvas().findCanvasObject(providerName) == null) {
				tbdef.setKeyProviderName("");
				tbdef.setKeyAttribute("");
			}
			
			
			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			
		}


		/**
		 * Add the rows of a field chooser properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addFieldChooserProperties(Vector<Vector<Object>> rows, FieldChooserObject co) {
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, co);
			
			

			/*
			 * Add field chooser type, single or multiple
			 */
			String select = BuilderResUtil.getString("IDS_CHOOSER_TYPE_SINGLE");
			String multSelect = BuilderResUtil.getString("IDS_CHOOSER_TYPE_MULTIP");
			Vector row4 = new Vector();
			row4.add(BuilderResUtil.getString("IDS_CHOOSER_TYPE"));
			String singleOrMultSelect = (co.getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.single) ? 
					select : multSelect;
			row4.add(singleOrMultSelect);
			rows.add(row4);
			
			ComboItem<FieldChooserDefinition.ChooserType> item1 = new ComboItem<FieldChooserDefinition.ChooserType>(select, FieldChooserDefinition.ChooserType.single);
			ComboItem<FieldChooserDefinition.ChooserType> item2 = new ComboItem<FieldChooserDefinition.ChooserType>(multSelect, FieldChooserDefinition.ChooserType.multiple);
			Object[] st_mu = new Object[] {item1, item2};

			
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor comboEditor = new ComboEditor(st_mu);
			// Switching between single and multiple rebuilds the rows, since the separator,
			// quotation and count rows exist only for multiple choice.
			comboEditor.mComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie) {
					mPropTable.buildModel(mModel.mCanvasObject);
				};
			});
			
			mEditors.add(comboEditor);
			mRowTypes.add(AttrType.chooserType);

			/*
			 * Add a separator and quotation if multiple
			 */
			if (co.getChooserDef().getChooserType() == FieldChooserDefinition.ChooserType.multiple) {
				addSeparatorProperty(rows, co);
				
				if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
					addQuotationProperty(rows, co);
				}
				/*
				 * Add minimum and maximum number of variables
				 */
				addMinMaxRow(rows, co);
			}
			

			/*
			 * Add required mode
			 */
			addRequiredProperty(rows, co);
			

			/*
			 * Add variable filter
			 */
			addVarFilterRow(rows, co);
			
			
			/*
			 * Add field source for field chooser
			 */
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				// In STATS the source row needs enhanced mode and either a target list or a
				// matching field chooser; in MODELER only the field chooser test applies.
				if (!mDlgDef.IsCompatMode() &&
					(mDlgDef.hasTargetList() || mDlgDef.hasFieldChooser(co.getChooserDef().getControlId()))) {
					addFieldSource(rows, co);
				}
			} else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
				if (mDlgDef.hasFieldChooser(co.getChooserDef().getControlId())) {
					addFieldSource(rows, co);
				}
			}
			
		}



		/**
		 * Add the rows of a list box properties
		 * 
		 * @param rows to be appended in the rows
		 * @param co canvas object
		 */
		private void addListBoxProperties(Vector<Vector<Object>> rows, ListBoxObject co) {
			Vector row = new Vector();
			row.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
			row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
			rows.add(row);
			
			ButtonEditCtrl butEdit = new ButtonEditCtrl(1);
			butEdit.setFont(co.getFont());
			butEdit.setReadOnlyEdit(true);
			butEdit.addButtonListener(this);
			
			mRenderers.add(getDefaultRenderer(String.class));
			mEditors.add(butEdit);
			mRowTypes.add(AttrType.itemList);
			
			
			/*
			 * Add a mnemonic
			 */
			addMnemonicRow(rows, co);


			/*
			 * Add select type, single select, multiple select or check box select
			 */
			ListBoxDefinition def = co.getListDef();

			String select = BuilderResUtil.getString("IDS_SINGLE_SELECT");
			String multSelect = BuilderResUtil.getString("IDS_MULTIPLE_SELECT");
			String checkboxSelect = BuilderResUtil.getString("IDS_CHECK_SELECT");
			Vector row5 = new Vector();
			row5.add(BuilderResUtil.getString("IDS_SELECT_TYPE"));
			if (def.getSelectionType() == ListBoxDefinition.SelectionType.single_select) {
				row5.add(select);
			} else if (def.getSelectionType() == ListBoxDefinition.SelectionType.multi_select) {
				row5.add(multSelect);
			} else if (def.getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select) {
				row5.add(checkboxSelect);
			}
			rows.add(row5);
			
			ComboItem<ListBoxDefinition.SelectionType> item1 = new ComboItem<ListBoxDefinition.SelectionType>(select, ListBoxDefinition.SelectionType.single_select);
			ComboItem<ListBoxDefinition.SelectionType> item2 = new ComboItem<ListBoxDefinition.SelectionType>(multSelect, ListBoxDefinition.SelectionType.multi_select);
			ComboItem<ListBoxDefinition.SelectionType> item3 = new ComboItem<ListBoxDefinition.SelectionType>(checkboxSelect, ListBoxDefinition.SelectionType.checkbox_select);
			Object[] st_mu = new Object[] {item1, item2, item3};
			
			mRenderers.add(getDefaultRenderer(String.class));
			
			
			ComboEditor comboEditor = new ComboEditor(st_mu);
			// The rows are rebuilt on a change only in MODELER or in STATS outside compatibility
			// mode, the same cases that show separator and count rows.
			boolean isStatsEnhanced = BuilderUtil.getInstance().getAppType() == AppType.STATS && !mDlgDef.IsCompatMode();
			
			comboEditor.mComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie) {
					if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
						mPropTable.buildModel(mModel.mCanvasObject);						
					} else if (isStatsEnhanced) {
						mPropTable.buildModel(mModel.mCanvasObject);
					} 
				};
			});
			
			mEditors.add(comboEditor);
			mRowTypes.add(AttrType.selectionType);

			
			/*
			 * Add separator if multiple select or check box select
			 */
			if (((def.getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select) || 
					(def.getSelectionType() == ListBoxDefinition.SelectionType.multi_select))){
				// Separator and count rows exist only for multiple or checkbox selection, and only
				// in those same modes.
				if (isStatsEnhanced || BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
					addSeparatorProperty(rows, co);	
					addMinMaxRow(rows, co);
					
				}
			}
			
		}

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
            // Radio items are edited in RadioListDlg through this read-only button row.
            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString("IDS_DEFINE_RADIOS"));
            row.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));
            vData.add(row);

            // setup the cell renderer/editor to bring up the edit dialog
            ButtonEditCtrl buttonEdit = new ButtonEditCtrl(1);
            buttonEdit.setFont(rgo.getFont());
            buttonEdit.setReadOnlyEdit(true);
            buttonEdit.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(buttonEdit);
            mRowTypes.add(AttrType.radioItems);
        }

        private void addSubDlgButtonProperties(Vector<Vector<Object>> vData,
                                             SubDlgButtonObject sdb
                                             )
        {

            Vector<Object> row = new Vector<Object>();
            // An untitled sub-dialog shows the select-to-edit placeholder in the cell, while the
            // button's text field gets the raw title.
            String title = sdb.getDialogDefinition().getDialogTitle();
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
            // Password fields get only their own rows after the mnemonic. Numeric fields get
            // number type, display type, step size (spinners only), default, minimum and maximum;
            // other fields get a content row and a text default. Non-password fields then get
            // width outside compatibility mode, and a required row.
            EditCtrlDefinition edcd = (EditCtrlDefinition)eco.getCtrlDef();

            // add the mnemonic properity
            addMnemonicRow(vData, eco);

            // setup properties based on control-type
            if (edcd.isPasswordField())
            {
                addPasswordCtrlProperties(vData, eco);
                return;
            }

            ParseType pt = edcd.getParseType();
            boolean bIsNumeric = pt == ParseType.integer || pt == ParseType.number;
            if (bIsNumeric)
            {
                // Integer carries TRUE and number FALSE in the next combo, read by setEditType.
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
                // The row asks whether the field is a spinner: TRUE means spinner and FALSE text
                // box, so a text box shows the False label.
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
                        mPropTable.buildModel(mModel.mCanvasObject);
                    }}
                );
                mEditors.add(editor);

                mRowTypes.add(AttrType.displayType);

                // The step size row exists only for spinners; the display type listener rebuilds
                // the rows so it appears or vanishes.
                if (!isTextType)
                {
                    // add a "stepSizeValue" property
                    row = new Vector<Object>();
                    row.add(BuilderResUtil.getString("IDS_STEP_SIZE_VALUE"));
                    Double stepVal = edcd.getStepSize();
                    // NaN, the unset step, shows as an empty cell.
                    row.add(UIToolResUtil.addLocale(Double.isNaN(stepVal)? "" : Double.toString(stepVal)));
                    vData.add(row);

                    // setup the cell renderer/editor for formatted number editing
                    mRenderers.add(getDefaultRenderer(String.class));
                    SPSSTextField tfield = isIntType? new IntTextField(true) :
                                                      new FloatTextField(true);
                    mEditors.add(new StepSizeValueEditor(tfield));

                    mRowTypes.add(AttrType.stepSizeValue);
                }

                // add a "defaultValue" property (numeric value)
                row = new Vector<Object>();
                row.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
                // The cell holds the default as a Double, or empty text when the stored default
                // does not parse.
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
                // Outside compatibility mode and MODELER the content row offers any text, variable
                // name and new dataset name, with ParseType data; otherwise a two-way combo where
                // TRUE means variable name.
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
            // Integer.MAX_VALUE means default width: the cell is empty and the editor shows gray
            // italic text.
            int colVal = edcd.getNumCols();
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
            // Only STATS dialogs offer encrypting the pasted syntax; width and required rows
            // follow in every case.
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
            // Spinner types offered are date, time and timestamp.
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
            // A change stops editing, repaints and rebuilds the rows, which adds or removes the
            // date default row.
            editor.mComboBox.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent e)
                {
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
            // Any type other than date or time is labelled timestamp.
            return pt == ParseType.date? BuilderResUtil.getString("IDS_DATE") :
                   pt == ParseType.time? BuilderResUtil.getString("IDS_TIME") :
                                 BuilderResUtil.getString("IDS_TIMESTAMP");
        }

        private String getContentString(ParseType pt)
        {
            // Any type other than string or variable name is labelled new dataset name.
            return pt == ParseType.string? BuilderResUtil.getString("IDS_ANY") :
                   pt == ParseType.variableName? BuilderResUtil.getString("IDS_VARIABLE_NAME") :
                                 BuilderResUtil.getString("IDS_NEW_DATASET_NAME");
        }

        private String getQuoteHandleTypeString(ControlDefinition.QuoteHandlingType qt)
        {
            // Any type other than Syntax, Python or R is labelled none.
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
            // An empty default is shown as the current date and time placeholder.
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
            // The value column shows a fixed prompt; the image chosen through the button is stored
            // by setStaticImageName.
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

            // Compatibility mode here means STATS with IsCompatMode. It gets a check box editor
            // and the targetListType row type, while other modes get a combo that rebuilds the
            // rows on change.
            boolean bCompatMode = (BuilderUtil.getInstance().getAppType() == AppType.STATS) && mDlgDef.IsCompatMode();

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
            // Separator, count and visible item rows appear only for multi-item target lists in
            // STATS outside compatibility mode; the visible item row comes after the required and
            // filter rows.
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
            row.add(((CheckBoxDefinition) checkObj.getCtrlDef()).getDefaultState() ? checked : unchecked);
            data.add(row);

            // Unchecked carries false and checked true, read by setCtrlDefaultValue.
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
            // An unset key leaves only the name in the row, so the value cell is empty; a set key
            // is shown as its single character.
            Integer nKey = canvasObj.getCtrlDef().getMnemonicKey();
            if (nKey != null)
            {
                char[] charKey = new char[1];
                charKey[0] = (char) nKey.intValue();
                String sKey = new String(charKey);
                row.add(sKey);
            }
            data.add(row);

            mRenderers.add(getDefaultRenderer(String.class));
            // One-character document, two columns wide.
            JTextField jtfText = new JTextField(new LimitedPlainDocument(1), "", 2);
            mEditors.add(new MnemonicEditor(jtfText));
            mRowTypes.add(AttrType.mnemonic);
        }

        private void addEnablingRuleRow(Vector<Vector<Object>> data, CanvasObject canvasObj)
        {
            // Source lists get no enabling rule, and a tab needs more than one panel.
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
            // Edit controls get this row only when their parse type is string.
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
                // bColumnObject true puts the Syntax choice in front of Python, R and None.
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
            // Target lists and field choosers use the field-count labels, list boxes the
            // selected-item labels; unset bounds show as empty cells.
            int nMin, nMax;
            String sMin, sMax;
            IntTextField jtfEditor;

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
            row.add(nMin != Integer.MIN_VALUE ? Integer.toString(nMin) : ""); //$NON-NLS-1$
            data.add(row);

            mRenderers.add(getDefaultRenderer(String.class));
            jtfEditor = new IntTextField(true);
            mEditors.add(new NumberEditor(jtfEditor));
            mRowTypes.add(AttrType.minValue);

            row = new Vector<Object>();
            row.add(BuilderResUtil.getString(sMax));
            row.add(UIToolResUtil.addLocale(nMax != Integer.MAX_VALUE ? Integer.toString(nMax) : "")); //$NON-NLS-1$
            data.add(row);

            jtfEditor = new IntTextField(true);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new NumberEditor(jtfEditor));
            mRowTypes.add(AttrType.maxValue);
        }

        private void addDefaultVisibleItemCount(Vector<Vector<Object>> data, TargetListObject listObj)
        {
            // Integer.MAX_VALUE shows as empty. The editor skips its own check on focus loss, and
            // setVisibleItemValue enforces 1 to 10 with a warning.
            int nDefVisibleItems = listObj.getDefinition().getDefaultVisibleItem();
            String sDefVisibleItems = "IDS_TARGET_DEFAULT_VISIBLE_ITEMS"; //$NON-NLS-1$

            Vector<Object> row = new Vector<Object>();
            row.add(BuilderResUtil.getString(sDefVisibleItems));
            row.add(nDefVisibleItems != Integer.MAX_VALUE ? Integer.toString(nDefVisibleItems) : ""); //$NON-NLS-1$
            data.add(row);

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
            // Tabs have a syntax row except in STATS; source lists, static text, sub-dialog
            // buttons and static images never; every other control does.
            if (canvasObj instanceof TabObject)
            {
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

        /**
         * Custom properties file: no filter, starting from the stored path.
         */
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

        /**
         * Help file: HTML filter, starting from the stored help file name.
         */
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

        /**
         * Node icon: GIF filter, starting from the stored icon file.
         */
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

        /**
         * The chooser opens on folders or files depending on the browser type.
         */
        private void locateDefaultFileBrowserFile(int nRow, int nColumn, FileSystemBrowserDefinition fileDef)
        {
            // Use the help file of the dialog definition as the default location
            DialogDefinition dlgDef = getBuilderFrame().getCanvas().getDialogDefinition();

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
            // Opens the chooser in the recent files folder, with the accept-all filter kept and
            // single selection only.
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
            if (sDefaultPath.length() > 0)
            {
                // A stored name without a path separator is looked up in the dialog's folder under
                // the extensions folder; when that file exists, the chooser starts there with it
                // selected.
                if (!sDefaultPath.contains(File.separator))
                {
                    sDefaultPath = sDialogFolderPath + File.separator + sDefaultPath;
                }
                File defaultFile = new File(sDefaultPath);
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
                // The chosen path is made canonical when possible; a null result keeps the
                // chooser's path as it is.
                File selFile = BuilderFrame.getCanonicalFileIfNotCanonical(fileChooser.getSelectedFile());
                if (selFile != null)
                {
                    selPath = selFile.getPath();
                }
                else
                {
                    selPath = fileChooser.getSelectedFile().getPath();
                }

                // A file inside the dialog folder is cut to its bare name: with folder ext/dlg1,
                // ext/dlg1/help.htm becomes help.htm, while a file elsewhere keeps its full path.
                if (selPath.startsWith(sDialogFolderPath))
                {
                    selPath = fileChooser.getSelectedFile().getName();
                }
                // Written through the table, so the model dispatches it like a typed edit of the
                // help file, icon, properties file or browser default.
                setValueAt(selPath, nRow, nColumn);

                // Show the placeholder text when the path is empty
                ButtonEditCtrl ctrl = (ButtonEditCtrl) mEditors.get(nRow);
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
