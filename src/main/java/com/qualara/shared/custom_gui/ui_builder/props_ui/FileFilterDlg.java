/*
 * Lets the user choose which file-type filters a file system browser control offers, by editing
 * the filter list held by that control's FileSystemBrowserDefinition. The constructor builds four
 * check boxes and a two-column name and suffix table, and loadData then reads the existing list
 * into them. The check box listener and the table's edit and Delete handling call enableOK, so the
 * OK button is enabled when at least one filter would be saved. Suffix cells must pass
 * validateFilterString before an edit can end. OKAction clears and refills the list from the
 * controls, marks the builder frame modified and disposes the dialog, while Cancel disposes
 * without touching the list.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Its fields hold the browser being edited, the owning frame that receives the modified flag, and
 * the controls whose state is written back on OK; the dialog itself is the action listener for all
 * four check boxes.
 */
public class FileFilterDlg extends BaseDialog implements ActionListener
{
    /**
     * The browser control being edited; its control definition is cast to
     * FileSystemBrowserDefinition both when loading and on OK, so it must hold that definition
     * type.
     */
    private  FileSystemBrowserObject mTargetBrowser;
    private BuilderFrame             mFrame;
    private JButton                  mOKButton;
    private JCheckBox                mAllFilesCheck;
    private JCheckBox                mDataFilesCheck;
    private JCheckBox                mCSFilesCheck;
    private JCheckBox                mOtherFilesCheck;
    /**
     * Table of user-defined name and suffix pairs, read only when the Other check box is selected;
     * it keeps one empty row at the end for new input.
     */
    private FilterTable              mTable;

    /**
     * Order matters: initialize must create the check boxes and table before loadData sets them
     * from the definition, and pack runs last so the preferred size covers the loaded state.
     */
    public FileFilterDlg(BuilderFrame frame, FileSystemBrowserObject browser) throws HeadlessException
    {
        super(frame,
              BuilderResUtil.getString("IDS_FILE_FILTER_DLG_TITLE"),
              true,
              BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(),
                                       BuilderUtil.getInstance().getAppLocale()),
              BuilderResBundle.getImageFolder());

        mFrame = frame;
        mTargetBrowser = browser;

        initialize();
        loadData();

        pack();
        setLocationRelativeTo(frame);
    }

    public void doHelp() {
        BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_filefilter");
    }

    /**
     * Builds the OK, Cancel and Help button panel, either in a row below the content or in a
     * column beside it, as DialogUtil reports. On the Mac, Help sits at the left and the Cancel
     * cell takes all spare width (weightx 1) with an end anchor, which pushes Cancel and OK to the
     * right edge.
     */
    protected JPanel setupCmdButtonPanel()
    {
        JPanel pnl = new JPanel(true);
        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        boolean belowOwner = DialogUtil.areCommandButtonsBelow();

        // mOKButton is created only here, and enableOK relies on it existing when loadData calls
        // it.
        mOKButton = new JButton(new OKAction());
        JButton cancelBtn = new JButton(new CancelAction());
        JButton helpBtn = new JButton(new HelpAction());

        DialogUtil.setupMacHelpButton(helpBtn);

        if (true == belowOwner)
        {
            pnl.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
            int leftToRightSpace  = buttonInsets.left + buttonInsets.right;

            if (OSInfo.getOSType() == OSInfo.OSType.MAC)
            {
                pnl.setLayout(new GridBagLayout());
                GridBagConstraints gbc = new GridBagConstraints();
                Insets ctrlInsets = new Insets(0, leftToRightSpace, 0, 0);
                int horizGrowMode = GridBagConstraints.FIRST_LINE_START;

                gbc.weightx = 0.0d;
                gbc.weighty = 1.0d;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(pnl, helpBtn, gbc, 0, 0, 1, 1, horizGrowMode, null);

                horizGrowMode = GridBagConstraints.FIRST_LINE_END;
                gbc.weightx = 1.0d;
                gbc.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(pnl, cancelBtn, gbc, 1, 0, 1, 1, horizGrowMode, ctrlInsets);

                gbc.weightx = 0.0d;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(pnl, mOKButton, gbc, 2, 0, 1, 1, horizGrowMode, ctrlInsets);
            }
            else
            {
                // Other platforms center the buttons in OK, Cancel, Help order, with a gap equal
                // to the standard left plus right button insets.
                pnl.setLayout(new FlowLayout(FlowLayout.CENTER, leftToRightSpace, 0));
                pnl.add(mOKButton);
                pnl.add(cancelBtn);
                pnl.add(helpBtn);
            }
        }
        else
        {
            pnl.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
            int topToBottomSpace = buttonInsets.top + buttonInsets.bottom;

            // The side layout stacks the buttons vertically, with a strut of twice the
            // top-plus-bottom inset above OK and one such strut between and after them; for insets
            // of 2 and 2 that gives 8 pixels above OK and 4 between buttons.
            pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
            pnl.add(Box.createVerticalStrut(topToBottomSpace * 2));
            pnl.add(mOKButton);
            pnl.add(Box.createVerticalStrut(topToBottomSpace));
            pnl.add(cancelBtn);
            pnl.add(Box.createVerticalStrut(topToBottomSpace));
            pnl.add(helpBtn);

            pnl.add(Box.createVerticalStrut(topToBottomSpace));
        }

        // Making OK the default button lets Enter trigger OKAction, which still refuses to close
        // if the open cell edit fails validation.
        getRootPane().setDefaultButton(mOKButton);
        return pnl;
    }

    private void loadData()
    {
        // Each item's filter type decides which check box it selects; any type other than the four
        // handled is ignored, and several OtherFiles items all land in the table.
        LinkedList<FileSystemBrowserDefinition.FilterItem> filterList = ((FileSystemBrowserDefinition)mTargetBrowser.getCtrlDef()).getFilterList();

        for (FileSystemBrowserDefinition.FilterItem current : filterList)
        {
            if (current.getFilterType().equals(FileSystemBrowserDefinition.FilterType.AllFiles))
            {
                mAllFilesCheck.setSelected(true);
            }
            else if (current.getFilterType().equals(FileSystemBrowserDefinition.FilterType.DataFiles))
            {
                mDataFilesCheck.setSelected(true);
            }
            else if (current.getFilterType().equals(FileSystemBrowserDefinition.FilterType.CSFiles))
            {
                mCSFilesCheck.setSelected(true);
            }
            else if (current.getFilterType().equals(FileSystemBrowserDefinition.FilterType.OtherFiles))
            {
                mOtherFilesCheck.setSelected(true);
                // Each OtherFiles item is inserted above the trailing empty row, so the table
                // order follows the list order.
                mTable.placeGridRow(current);
            }
        }
        // Prepare for editing or more viewing.
        mTable.updateRows();

        // setSelected on a check box does not fire an ActionEvent, so the table's enable state and
        // the OK state are refreshed here rather than by the check box listener.
        updateTableEnable();
        enableOK();
    }

    // Standard main window layout
    private void initialize()
    {
        // Lays out the four check boxes in grid rows 0 to 3 and the table's scroll pane in row 4;
        // only the table row gets vertical weight, so extra dialog height goes to the table.
        JPanel viewPanel = getViewPanel();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0d;
        gbc.weighty = 0.0d;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        Insets controlInsets = DialogUtil.getStandardControlInsets();

        mAllFilesCheck = new JCheckBox(BuilderResUtil.getString("IDS_ALL_FILE_TYPES"));
        mAllFilesCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_ALL_FILE_TYPES").intValue());
        DialogUtil.addUsingGBL(viewPanel, mAllFilesCheck, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, controlInsets);

        mDataFilesCheck = new JCheckBox(BuilderResUtil.getString("IDS_DATA_FILE"));
        mDataFilesCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_DATA_FILE").intValue());
        DialogUtil.addUsingGBL(viewPanel, mDataFilesCheck, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, controlInsets);

        mCSFilesCheck = new JCheckBox(BuilderResUtil.getString("IDS_CS_PLAN"));
        mCSFilesCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_CS_PLAN").intValue());
        DialogUtil.addUsingGBL(viewPanel, mCSFilesCheck, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, controlInsets);

        mOtherFilesCheck = new JCheckBox(BuilderResUtil.getString("IDS_OTHER"));
        mOtherFilesCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_OTHER").intValue());
        DialogUtil.addUsingGBL(viewPanel, mOtherFilesCheck, gbc, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, controlInsets);

        gbc.weightx = 1.0d;
        gbc.weighty = 1.0d;
        gbc.fill = GridBagConstraints.BOTH;
        // The table is inset 18 more than the check boxes on each side and 2 more above and below,
        // so it sits indented under the check boxes; with control insets of 5 this gives 7, 23, 7,
        // 23.
        Insets tableInsets = new Insets(controlInsets.top + 2, controlInsets.left + 18, controlInsets.bottom + 2, controlInsets.right + 18);

        mTable = new FilterTable();
        JScrollPane scrollPane = new JScrollPane(mTable);
        scrollPane.setPreferredSize(new Dimension(240, 100));

        DialogUtil.addUsingGBL(viewPanel, scrollPane, gbc, 0, 4, 1, 1, GridBagConstraints.FIRST_LINE_START, tableInsets);
        // The table starts disabled and is enabled only by updateTableEnable while Other is
        // selected.
        mTable.setEnabled(false);

        // Now allow action recognition
        mAllFilesCheck.addActionListener(this);
        mDataFilesCheck.addActionListener(this);
        mCSFilesCheck.addActionListener(this);
        mOtherFilesCheck.addActionListener(this);
    }

    /**
     * OK is enabled if All, Data or CS is checked, or if Other is checked and the table has a row
     * with both a name and a suffix; for example, Other alone with one row named Logs and an empty
     * suffix leaves OK disabled.
     */
    private void enableOK()
    {
        boolean allIsSet    = mAllFilesCheck.isSelected();
        boolean dataIsSet   = mDataFilesCheck.isSelected();
        boolean csPlanIsSet = mCSFilesCheck.isSelected();
        boolean otherIsSet  = mOtherFilesCheck.isSelected();

        if (otherIsSet)
        {
            otherIsSet = mTable.hasValidRow();
        }

        mOKButton.setEnabled((allIsSet || dataIsSet || csPlanIsSet || otherIsSet));
    }

    private void updateTableEnable()
    {
        boolean otherIsSet = mOtherFilesCheck.isSelected();

        mTable.setEnabled(otherIsSet);
        // The header is invalidated and repainted because FilterCellRenderer picks header colors
        // from the table's enabled state; without this the header would keep its previous look.
        mTable.getTableHeader().invalidate();
        mTable.getTableHeader().repaint();
    }

    /**
     * Splits on semicolons and requires every part to start with '*.' and have at least one more
     * character, so '*.txt;*.log' passes while '*.' or 'txt' fails. StringTokenizer skips empty
     * parts, so '*.a;;*.b' passes. The first bad part is shown in a warning and false is returned.
     */
    private boolean validateFilterString(String thisStr, int row)
    {
        StringTokenizer tok = new StringTokenizer(thisStr, ";", false);
        String badTok = null;

        while (tok.hasMoreTokens())
        {
            thisStr = tok.nextToken();
            if (!thisStr.startsWith("*.") || (thisStr.length() < 3))
            {
                badTok = thisStr;
                break;
            }
        }

        if (null != badTok)
        {
            // The resource string is a format pattern that receives the offending part, for
            // example 'txt' for the input '*.csv;txt'.
            String msg = String.format(BuilderResUtil.getString("IDS_BAD_FILTER_WARNING"), badTok);
            BuilderAlertPane.showWarningMessageDialog(this, msg,
                                                      BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
        return true;
    }

    /**
     * A two-column table over a DefaultTableModel, with column 0 for the display name and column 1
     * for the semicolon-separated suffix pattern, that keeps one empty row at the bottom for
     * typing a new filter.
     */
    class FilterTable extends JTable
    {
        private DefaultTableModel mModel;

        FilterTable()
        {
            super();
            mModel = new DefaultTableModel();
            setModel(mModel);

            setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            setAutoscrolls(true);
            getTableHeader().setResizingAllowed(true);
            // Columns are added by hand below, so automatic creation from the model is turned off
            // to keep those TableColumns with their renderers and editor.
            setAutoCreateColumnsFromModel(false);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            mModel.setColumnCount(2);
            // The model starts with one empty row, which placeGridRow needs because it inserts
            // before the last row.
            mModel.setNumRows(1);

            //the name column's renderer and editor
            FilterCellRenderer renderer = new FilterCellRenderer();
            TableColumn tc = new TableColumn(0);
            tc.setHeaderValue(BuilderResUtil.getString("IDS_NAME"));
            tc.setCellRenderer(renderer);
            addColumn(tc);

            // The filter column's renderer, and specialized editor.
            tc = new TableColumn(1);
            tc.setHeaderValue(BuilderResUtil.getString("IDS_SUFFIX"));
            tc.setCellRenderer(renderer);
            // Only the suffix column gets the validating editor; the name column uses the table's
            // default editor and accepts any text.
            tc.setCellEditor(new FilterCellEditor());
            addColumn(tc);

            //the editors' renderer
            setDefaultRenderer(String.class, new FilterCellRenderer());
            getTableHeader().setDefaultRenderer(new FilterCellRenderer());
            mModel.setValueAt("", 0, 0);
            mModel.setValueAt("", 0, 1);

            handleCellDelete();
            setupTableTabPolicy();
        }

        @Override
        public void editingStopped(ChangeEvent e)
        {
            // The superclass commits the value first so that updateRows sees the new text. A
            // trailing empty row that now has text gets a fresh empty row below it, and a row
            // cleared of both values is removed.
            super.editingStopped(e);
            updateRows();
            enableOK();
        }

        /**
         * Run backwards through visible rows.
         * @return if there is at least one row with both a name and a suffix.
         */
        boolean hasValidRow()
        {
           // Rows holding only one of the two values do not count, which matches what saveGridRows
           // will store on OK.
           for (int row = (getRowCount() - 1); row >= 0; row--)
           {
                Object objName = getValueAt(row, 0);
                Object objSuffix = getValueAt(row, 1);

                if ((null != objName) && (objName.toString().length() > 0) &&
                    (null != objSuffix) && (objSuffix.toString().length() > 0))
                {
                     return true;
                }
            }
            return false;  // No valid rows found.
        }

         /**
         * Places the user specified text/filter pair into the table.
         * @param filterItem 
         * - The filter item to be placed before the last row of the table.
         */
        void placeGridRow(FileSystemBrowserDefinition.FilterItem filterItem)
        {
            // With the model's starting empty row, the first item goes in at index 0 and each
            // later one at count - 1, just above that empty row; for items A then B the rows
            // become A, B, empty.
            int count = getRowCount();
            String[] row = {filterItem.getUserText(), filterItem.getFilterString()};
            mModel.insertRow(count - 1, row);
        }

        /**
         * Removes all fully empty rows, then appends one empty row for new input.
         */
        void updateRows()
        {
            // Walking from the last row down keeps the indexes of unvisited rows valid as rows are
            // removed; for rows A, empty, B, empty the loop removes indexes 3 and 1, then adds one
            // empty row, giving A, B, empty.
            for (int row = (getRowCount() - 1); row >= 0; row--)
            {
                Object objName = getValueAt(row, 0);
                Object objSuffix = getValueAt(row, 1);
                if (((null == objName) || (objName.toString().length()) == 0) &&
                    ((null == objSuffix) || (objSuffix.toString().length()) == 0))
                {
                    mModel.removeRow(row);
                }
            }
            String[] row = {"", ""};
            mModel.addRow(row);
        }

        /**
         * Adds an extra key handler for the delete key.
         * <p>
         * Sets a new action processor for keystroke recognition. This grid
         * does not support row deletions.  So the delete
         * key will clear, or delete the contents of a highlighted cell
         * and then call the update method.
         */
        private void handleCellDelete()
        {
            // The new delete key handler VIA AbstractAction()....
            AbstractAction action = new AbstractAction()
            {
                // Clears the selected cell, then runs updateRows, so clearing the second filled
                // cell of a row removes that row. Clearing one cell of a complete row leaves a
                // half-filled row that hasValidRow and saveGridRows ignore.
                public void actionPerformed(ActionEvent e)
                {
                    int row = getSelectedRow();
                    int column = getSelectedColumn();
                    if((row < 0) || (column < 0))
                    {
                        return;
                    }
                    setValueAt("", row, column);
                    updateRows();
                    enableOK();
                }
            };
            // This binding is in the table's WHEN_FOCUSED input map, so Delete reaches the action
            // when the table itself has focus rather than an open cell editor.
            getInputMap().put(KeyStroke.getKeyStroke( KeyEvent.VK_DELETE , 0),"DeleteCell");
            getActionMap().put("DeleteCell", action);
        }

        /**
         * Allows tabbing to exit the table from either direction.
         * <p>
         * Adds new processing to tab keystrokes if the cell editor is open,
         * the tab key allows focus to travel to the next control. It does not
         * exit the cell, close the editor. Once past the end of the table if
         * normal tab keystroke processing is used, then focus stay locked in the
         * table. This fixes that problem for this table. Will exit the forward
         * and backward directions.
         */
        private void setupTableTabPolicy()
        {
            // Uses the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so these bindings also apply while
            // a cell editor inside the table holds focus. The existing Tab and Shift+Tab actions
            // are captured first, and the wrappers call them for every other cell.
            final JTable table = this;

            //-- Sets new filtering of table tab keys.

            InputMap map = table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            KeyStroke tabKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
            KeyStroke shiftTabKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);

            // First the normal action
            Action tabAction = table.getActionMap().get(map.get(tabKeyStroke));
            AbstractAction tabActionWrapper = new AbstractAction()
            {
                public void actionPerformed(ActionEvent ev)
                {
                    JTable table = (JTable)ev.getSource();
                    int rowCount = table.getRowCount();
                    int columnCount = table.getColumnCount();
                    int focusedRowIndex = table.getSelectedRow();
                    int focusedColumnIndex = table.getSelectedColumn();

                    // Tab leaves the table only when the selection is in the last column of the
                    // last row; in a 3-row table that is cell (2, 1).
                    if (focusedColumnIndex == (columnCount - 1) && focusedRowIndex == (rowCount -1) )
                    {
                        // end of the table tab keys go on to the next control.
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                        return;
                    }
                    else if (tabAction != null)
                    {
                        tabAction.actionPerformed(ev);
                    }
                }
            };
            // Replacing the action under the same action-map key leaves the input map unchanged
            // while routing Tab through the wrapper.
            table.getActionMap().put(map.get(tabKeyStroke), tabActionWrapper);


            // Now the SHFT-TAB
            Action shiftTabAction = table.getActionMap().get(map.get(shiftTabKeyStroke));
            AbstractAction shiftTabActionWrapper = new AbstractAction()
            {
                public void actionPerformed(ActionEvent ev)
                {
                    JTable table = (JTable)ev.getSource();
                    int focusedColumnIndex = table.getSelectedColumn();
                    int focusedRowIndex = table.getSelectedRow();

                    // Shift+Tab leaves the table only from cell (0, 0); from any other cell the
                    // original backward move runs.
                    if (focusedColumnIndex == 0 && focusedRowIndex == 0)
                    {
                        // leftmost cell will go on to the previous control on Shift-Tab
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
                        return;
                    }
                    else if (shiftTabAction != null)
                    {
                        shiftTabAction.actionPerformed(ev);
                    }
                }
            };
            table.getActionMap().put(map.get(shiftTabKeyStroke), shiftTabActionWrapper);
        }    
    }

    /**
     * Editor for the suffix column that outlines the text field in black while editing and refuses
     * to finish an edit whose text fails validateFilterString.
     */
    class FilterCellEditor extends DefaultCellEditor
    {
        public FilterCellEditor()
        {
            super(new JTextField());
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            JComponent jc = (JComponent) getComponent();
            // The border is reset to black each time editing starts, clearing the red left by an
            // earlier failed stop.
            jc.setBorder(BorderFactory.createLineBorder(Color.black));
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        public boolean stopCellEditing()
        {
            String editStr = (null != getCellEditorValue()) ? getCellEditorValue().toString() : "";
            // Empty text is allowed through so a suffix can be cleared. Non-empty text must pass
            // validation; returning false keeps the editor open, with a red border, after the
            // warning.
            if ((editStr.length() > 0) && (!validateFilterString(editStr, mTable.getEditingRow())))
            {
                JComponent jc = (JComponent) getComponent();
                jc.setBorder(BorderFactory.createLineBorder(Color.red));
                return false;
            }
            else
            {
                return super.stopCellEditing();
            }
        }
    }

    /**
     * Gives cells and headers a shared look: gray text while the table is disabled,
     * header-matching colors and centered text for header cells, and padded borders for body
     * cells.
     */
    class FilterCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Allows user entered data to be aligned with title labels over tables.
         */
        private Border mCellBorder = null;

        public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column)
        {
            Component ctrl = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Reads mTable, the dialog's filter table, rather than the table argument, so the
            // colors follow whether that table is enabled.
            if (mTable.isEnabled() == false)
            {
                ctrl.setForeground(Color.gray);
            }
            else
            {
                ctrl.setForeground(Color.black);
            }

            // DefaultTableCellRenderer returns itself, so the setter calls below act on the same
            // component as ctrl.
            if (row == -1)
            {
                // This call is made only for the header.
                JTableHeader header = table.getTableHeader();
                if (header != null)
                {
                    // The header foreground is copied only while the table is enabled, so a
                    // disabled header keeps the gray set above.
                    if (mTable.isEnabled())
                    {
                        setForeground(header.getForeground());
                    }

                    setBackground(header.getBackground());
                    setFont(header.getFont());
                }

                setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                ((JLabel)ctrl).setHorizontalAlignment(JLabel.CENTER);
            }
            else
            {
                // Set border and background color for normal rows.
                if (mTable.isEnabled() == false)
                {
                    // Disabled body cells get a white background; enabled ones keep the background
                    // the superclass chose for the selection state.
                    setBackground(Color.white);
                }

                if (mCellBorder == null)
                {
                    // Created once per renderer instance and reused; 1 pixel above and below and 3
                    // on each side line the cell text up with the header labels.
                    mCellBorder = BorderFactory.createEmptyBorder(1, 3, 1, 3);
                }
                ((JComponent)ctrl).setBorder(mCellBorder);
            }
            return ctrl;
        }
    }

    //========================================================
    // Handle Button actions
    //========================================================
    class OKAction extends AbstractAction
    {
        public OKAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_OK"));
        } // OKAction


        /**
         * Filters are saved in a fixed order: All, Data, CS, then table rows from top to bottom,
         * whatever order the items had when loaded.
         */
        public void actionPerformed(ActionEvent aArgs)
        {
            // If a cell in the table is being edited, force it to stop.
            // This will store the text and run a validation.
            if (null != mTable.getCellEditor())
            {
                // A failed stop means the suffix just typed is invalid, so the dialog stays open
                // and the list is left unchanged.
                if (!mTable.getCellEditor().stopCellEditing())
                {
                    return;
                }
            }

            LinkedList<FileSystemBrowserDefinition.FilterItem> filterList = ((FileSystemBrowserDefinition)mTargetBrowser.getCtrlDef()).getFilterList();
            // The list obtained from getFilterList is cleared and refilled in place; no new list
            // is set on the definition.
            filterList.clear();

            if (mAllFilesCheck.isSelected())
            {
                    filterList.add(new FileSystemBrowserDefinition.FilterItem(BuilderResUtil.getString("IDS_ALL_FILE_TYPES"), "*.*",
                    FileSystemBrowserDefinition.FilterType.AllFiles));
            }
            if(mDataFilesCheck.isSelected())
            {
                filterList.add(new FileSystemBrowserDefinition.FilterItem(BuilderResUtil.getString("IDS_DATA_FILE"), "*.sav",
                                                FileSystemBrowserDefinition.FilterType.DataFiles));
            }

            if (mCSFilesCheck.isSelected())
            {
                // The CS entry stores two patterns in one semicolon-separated string, the same
                // form validateFilterString accepts for user suffixes.
                filterList.add(new FileSystemBrowserDefinition.FilterItem(BuilderResUtil.getString("IDS_CS_PLAN"), "*.csplan;*.csaplan",
                                                                          FileSystemBrowserDefinition.FilterType.CSFiles));
            }

            if (mOtherFilesCheck.isSelected())
            {
                // Rows are read only when Other is checked, so any rows left in the table while
                // Other is unchecked are dropped.
                saveGridRows(filterList);
            }

            // The frame is marked modified only on this path; Cancel closes without setting the
            // flag or touching the list.
            mFrame.setModified(true);
            FileFilterDlg.this.dispose();
        }

        /**
         * Copies rows whose name and suffix are both non-empty into filterList as OtherFiles
         * items, in table order; the trailing empty row and half-filled rows are skipped.
         */
        private void saveGridRows(LinkedList<FileSystemBrowserDefinition.FilterItem> filterList)
        {
            int count = mTable.getRowCount();

            for (int row = 0; row < count; row++)
            {
                Object objName    = mTable.getValueAt(row, 0);
                Object objSuffix  = mTable.getValueAt(row, 1);

                if ((objName != null) &&
                    (objName.toString().length() > 0) &&
                    (objSuffix != null) &&
                    (objSuffix.toString().length() > 0))
                {
                     filterList.add(new FileSystemBrowserDefinition.FilterItem(objName.toString(), objSuffix.toString(),
                                                                               FileSystemBrowserDefinition.FilterType.OtherFiles));
                }
            }
        }
    }; // class OKAction

    class CancelAction extends AbstractAction
    {
        public CancelAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_CANCEL"));
        } // CancelAction


        public void actionPerformed(ActionEvent aArgs)
        {
            FileFilterDlg.this.dispose();
        }
    }; // class CancelAction

    class HelpAction extends AbstractAction
    {
        HelpAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_HELP"));
        }

        public void actionPerformed(ActionEvent e)
        {
            doHelp();
        }
    } //HelpAction

    //========================================================
    // Control listeners
    //========================================================
    public void actionPerformed(ActionEvent aArgs)
    {
        // Every check box change re-evaluates OK, but only the Other box changes whether the table
        // can be edited.
        enableOK();
        if ((aArgs.getSource() == mOtherFilesCheck))
        {
            updateTableEnable();
        }
    }
}
