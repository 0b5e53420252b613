package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

/**
 * A table cell editor component. This component displays a button together with
 * either a text field or a label field.
 * <p>
 * Which field is displayed depends on the flag passed to the constructor; the
 * text field's editability is set by calling setReadOnlyEdit().
 */

public class ButtonEditCtrl extends JComponent implements TableCellEditor, Serializable {

    /**
     * The text field that records the button-initiated selection.
     */
    protected StringTextField mTextField;

    /**
     * The label field that records the button-initiated selection.
     */
    protected JLabel mLabelField;

    /**
     * The button display.
     */
    protected JButton mButton = new JButton(new ButtonEditAction());

    /**
     * The event listener for editor.
     */
    protected EventListenerList mListenerList = new EventListenerList();

    /**
     * The column used to render this editor.
     */
    protected int mColumn = -1;

    /**
     * The current table row index associated to this object.
     */
    protected long mCurrentRow = -1;

    /**
     * The change event.
     */
    protected transient ChangeEvent mChangeEvent = null;

    /**
     * Creates a new <code>ButtonEditor</code> instance.
     */
    public ButtonEditCtrl(int inColumn) {
        this(null, inColumn, false);
    }
    public ButtonEditCtrl(int inColumn, boolean hasLabel) {
        this(null, inColumn, hasLabel);
    }

    /**
     * Creates a new <code>ButtonEditor</code> instance.
     */
    public ButtonEditCtrl(JButton button, int column, boolean isLabel) {

        // Zero gaps let the field and button fill the cell exactly; their widths are set in
        // setBounds.
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        mColumn = column;
        if(button != null)
            mButton = button;
        mButton.setVerticalAlignment(SwingConstants.BOTTOM);
        mButton.setFocusPainted(false);

        if (isLabel){
            mLabelField = new JLabel();
            add(mLabelField);
        }
        else {
            mTextField = new StringTextField();
            add(mTextField);
        }
        // Editors start read-only; the text field is neither editable nor focusable until
        // setReadOnlyEdit(false) is called.
        setReadOnlyEdit(true);
        add(mButton);
        addKeyListener(new ButtonEditKeyAdapter());
    }

    /**
     * Returns the editor column associated with this button.
     * @return int
     */
    public int getColumn() {
        return mColumn;
    }

    /**
     * Sets whether the control is read-only
     * @param readOnly boolean true makes the control read-only
     */
    public void setReadOnlyEdit(boolean readOnly)
    {
        if (mTextField != null){
            mTextField.setEditable(!readOnly);
            mTextField.setFocusable(!readOnly);
        }
        else if (mLabelField != null)
            mLabelField.setFocusable(!readOnly);

        // A label-based control can never become editable; this only reports the request and
        // changes nothing.
        if (mTextField == null && !readOnly)
            System.out.println("Control was setup as staticFormatable, therefore it cannot be editable");
    }

    /**
     * Sets the font of the text field, label and button
     * @param font Font
     */
    public void setFont(Font font) {
        super.setFont(font);
        if (mTextField != null)
            mTextField.setFont(font);
        else
            if (mLabelField != null)
                mLabelField.setFont(font);
        mButton.setFont(font);
    }

    /**
     * Override of the setBound
     * Sets proper button width
     * @param x, y, width, height int values
     */
    public void setBounds(int x, int y, int width, int height){
        super.setBounds(x, y, width, height);
        // By default the button is square (width equals height) and the field gets the rest; for
        // example, 120 by 20 gives the field 100 and the button 20.
        int buttonWidth = getPrefferedButtonWidth(width, height);
        if (mTextField != null)
            mTextField.setPreferredSize(new Dimension(width - buttonWidth, height));
        else
        if (mLabelField != null)
            mLabelField.setPreferredSize(new Dimension(width - buttonWidth, height));
        mButton.setPreferredSize(new Dimension(buttonWidth, height));
    }

    protected int getPrefferedButtonWidth(int width, int height){
        return height;
    }

    /**
     * Return the custom text field used in this control
     * @return variable text field
     */
    public StringTextField getTextField(){
        return mTextField;
    }

    /**
     * Return the custom label field used in this control
     * @return variable label field
     */
    public JLabel getLabelField(){
        return mLabelField;
    }

    /**
     * Sets up the editor GUI.
     * <p>
     *  Displays the text for the given value in the text or label field.
     * @return The component being edited
     */
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,int column)
    {
        if (mTextField != null){
            // The row is recorded so that button listeners get the row that was being edited when
            // the button was pressed.
            mCurrentRow = row;
            if (isSelected) {
                mTextField.setForeground(table.getSelectionForeground());
                mTextField.setBackground(table.getSelectionBackground());
            } else {
                mTextField.setForeground(table.getForeground());
                mTextField.setBackground(table.getBackground());
            }

            // format the given value for display in the cell
            String strValue = getTextForValue(value);
            mTextField.setText(strValue);
        }
        else {
            mCurrentRow = row;
            String strValue = getTextForValue(value);
            mLabelField.setText(strValue);
        }

        return this;
    }

    /**
     * Return the value for a given cell object.
     * Overridden by subclasses.
     * @param value object that will be used to determine what text item to display
     * @return String formatted for the cell display
     */
   protected String getTextForValue(Object value) {
        return value == null ? "" : value.toString();
   }

   public Object getCellEditorValue() {
        // Always a String, read from whichever field this instance was built with.
        return (mTextField != null) ? mTextField.getText() : mLabelField.getText();
    }

    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }

    public boolean shouldSelectCell(EventObject anEvent) { return true; }

    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l) {
        mListenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        mListenerList.remove(CellEditorListener.class, l);
    }

    public CellEditorListener[] getCellEditorListeners(){
        return mListenerList.getListeners(CellEditorListener.class);
    }

    /**
     * Duplicates are ignored, so each listener gets one call per press.
     */
    private Vector<IButtonEditListener> mButtonListeners = new Vector<IButtonEditListener>();
    public void addButtonListener(IButtonEditListener listener){
        if (!mButtonListeners.contains(listener))
            mButtonListeners.add(listener);
    }
    public void removeButtonListener(IButtonEditListener listener){
        mButtonListeners.remove(listener);
    }

    public void doLayout() {
        super.doLayout();
    }

    class ButtonEditAction extends AbstractAction {

        ButtonEditAction(){
            try{
                String actKey = "IDS_BUTTON_EDIT_ACTION";
                String name = BuilderResUtil.getString(actKey);
                if (name != null)
                    putValue(Action.NAME, name);

                // Mnemonics are skipped on Mac.
                if (OSInfo.getOSType() != OSInfo.OSType.MAC){
                    // The mnemonic key is the action key with its IDS_ prefix changed to IDK_.
                    String actAccKey = actKey.replaceFirst("IDS_", "IDK_");
                    Integer keyid = BuilderResUtil.getAccessKey(actAccKey);
                    if (keyid != null)
                        putValue(Action.MNEMONIC_KEY, keyid);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Notifies the button listeners
         * @param eventvalues The action which is being performed.
         */
         public void actionPerformed(ActionEvent eventvalues) {
            fireButtonPressed();
         }

         }

    protected void fireEditingStopped() {
        // Guaranteed to return a non-null array
        Object[] listeners = mListenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==CellEditorListener.class) {
                // A single ChangeEvent is created lazily and reused for every notification.
                if (mChangeEvent == null) mChangeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingStopped(mChangeEvent);
            }
        }
    }

    protected void fireEditingCanceled() {
        // Guaranteed to return a non-null array
        Object[] listeners = mListenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==CellEditorListener.class) {
                if (mChangeEvent == null) mChangeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingCanceled(mChangeEvent);
            }
        }
    }

    /**
     * Provides for creating a disabled 'test' StringTextField
     * @param test boolean
     * @see StringTextField
     */
    public void setTestOnly(boolean test){
        if (mTextField != null)
            mTextField.setTestOnly(test);
    }

    private void fireButtonPressed(){
        // Listeners get the row of the last getTableCellEditorComponent call (-1 before any) and
        // the column given at construction.
        for (IButtonEditListener listener: mButtonListeners)
            listener.buttonPressed(mCurrentRow, mColumn);
    }

    class ButtonEditKeyAdapter extends KeyAdapter{
        public void keyPressed( KeyEvent inKeyEvent )
        {
            // Space on the control fires the same notification as clicking the button.
            if ( inKeyEvent.getKeyCode() == KeyEvent.VK_SPACE )
                fireButtonPressed();
        }
    }
}
