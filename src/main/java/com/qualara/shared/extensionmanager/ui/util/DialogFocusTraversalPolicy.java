/*
 * Drives Tab and Shift-Tab focus order for a dialog from a caller-supplied Vector whose order is
 * the traversal order. Entries may be plain Components, ButtonGroups (represented by their
 * selected button) or DropButtons (which also claim the ColorMenuPicker items in their popup).
 * getComponentAfter and getComponentBefore first locate the current component's slot, then step
 * mCounter with wrap-around, then skip entries that are disabled or not showing by recursing.
 * mCounter is shared by both directions and keeps its old value when the current component is not
 * found. JTables in the vector get their Tab keys rebound so focus can leave them, and can
 * optionally step through cells while editing.
 */
package com.qualara.shared.extensionmanager.ui.util;

import com.qualara.uitools.drop_menu_button.ColorMenuPicker;
import com.qualara.uitools.drop_menu_button.DropButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

public class DialogFocusTraversalPolicy extends FocusTraversalPolicy {
    /**
     * Index of the last slot visited; both directions read and write it, so it is also the
     * starting point when a lookup finds no match, such as for a null component.
     */
    private int mCounter = 0;
    /**
     * Kept by reference; when chosen, every entry other than a ButtonGroup is cast to Component.
     */
    private Vector<?> mComponentVector;
    /**
     * When true, traversal returns the neighbouring entry without checking its enabled or showing
     * state.
     */
    private boolean mFocusOnDisabledComponents;
    /**
     * Set by setDefaultComponent; when non-null it wins over the first enabled entry.
     */
    private Component mDefault = null;
    
//    Always move to next component in the Vector on tab/shift-tab except if the current component is a table. 
    private boolean mTabKeyMoveThroughTable = false; 
    /**
     * Defaults to leaving a table on Tab instead of stepping through its cells.
     */
    public DialogFocusTraversalPolicy(Vector<?> componentVector, boolean focusOnDisabledComponents)
    {
        this(componentVector,focusOnDisabledComponents,false);
    }
    
    public DialogFocusTraversalPolicy(Vector<?> componentVector, boolean focusOnDisabledComponents,boolean tabKeyMoveThroughTable) {
        mComponentVector = componentVector;
        mFocusOnDisabledComponents = focusOnDisabledComponents; 
        //If a JTable is added to the ComponentVector, let tab and shift-tab move the focus out of it.
        Iterator<?> it = mComponentVector.iterator();
        while(it.hasNext())
        {
            Object component = it.next();
            // JTable uses Tab and Shift-Tab in its focused input map to move between cells;
            // mapping them to the actions below hands them to the focus manager, which then asks
            // this policy.
            if(component instanceof JTable)
            {
                JTable table = (JTable)component;
                //Rebind tab and shift-tab to focus traversal.
                
                table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "tabOut");
                table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK), "tabIn");
                AbstractAction tabIn = new AbstractAction() {
                    public void actionPerformed(ActionEvent e) {
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
                    }
                };
                table.getActionMap().put("tabIn", tabIn);
                AbstractAction tabOut = new AbstractAction() {
                    public void actionPerformed(ActionEvent e) {
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                    }
                };
                table.getActionMap().put("tabOut", tabOut);
                
            
            }
        }
        // Only getComponentAfter reads this flag, so Shift-Tab always leaves a table.
        mTabKeyMoveThroughTable = tabKeyMoveThroughTable;
    }
    
    /**
     * Returns the selected JRadioButton or JToggleButton of the group, or null when nothing is
     * selected, obj is not a ButtonGroup or the vector is null.
     */
    public AbstractButton getButtonFromButtonGroup(Object obj) {
        if (mComponentVector != null && obj instanceof ButtonGroup) {
            for (Enumeration<AbstractButton> e = ((ButtonGroup) obj).getElements(); e.hasMoreElements();) {
                Object component = e.nextElement();
                if ((component instanceof JRadioButton && ((JRadioButton) component)
                        .isSelected())
                        || (component instanceof JToggleButton && ((JToggleButton) component)
                                .isSelected())) {
                    return (AbstractButton) component;
                }
            }
        }
        return null;
    }

    public boolean isComponentPartOfGroup(ButtonGroup buttonGroup, Component component) {
        Enumeration<AbstractButton> e = buttonGroup.getElements();
        while (e.hasMoreElements()) {
            Object buttonGroupComponent = e.nextElement();
            // Identity comparison, so a null component never matches a group member.
            if (buttonGroupComponent == component) {
                return true;
            }
        }
        return false;
    }

    public boolean isComponentPartOfDropButton(DropButton dropButton, Component component) {
        // A color picker item inside a popup counts as the DropButton that opened the popup, so
        // focus inside the menu maps back to that button's slot.
        if (component instanceof ColorMenuPicker) {
            Container parent = component.getParent();
            if (parent instanceof JPopupMenu) {
                Component invoker = ((JPopupMenu) parent).getInvoker();
                if (invoker instanceof DropButton) {
                    return (invoker == dropButton);
                }
            }
        } else if (component instanceof DropButton) {
            return (component == dropButton);
        }

        return false;
    }

    public Component getComponentAfter(Container container, Component component) {
        // Finds the current component's slot; with no match, mCounter keeps its value from the
        // previous call and traversal continues from there.
        for (int count = 0; count < mComponentVector.size(); count++) {
            Object obj = mComponentVector.get(count);
            if (obj instanceof ButtonGroup) {
                if (isComponentPartOfGroup((ButtonGroup) obj, component)) {
                    mCounter = count;
                    break;
                }
            } else if (obj instanceof DropButton) {
                if (isComponentPartOfDropButton((DropButton) obj, component)) {
                    mCounter = count;
                    break;
                }
            } else if (obj == component) {
                mCounter = count;
                break;
            }
        }
        // The last slot wraps to 0 before the table check, so a table placed last in the vector
        // never steps through its cells.
        if (mCounter == mComponentVector.size() - 1) {
            mCounter = 0;
        } else  if(mTabKeyMoveThroughTable && mComponentVector.get(mCounter) instanceof JTable){
            // Returns the same index to keep focus in the table, or index + 1 to leave it.
            mCounter = moveToNextCellFromTable((JTable)mComponentVector.get(mCounter),mCounter);
        }else
        {
            mCounter++;
        }

        // Takes the entry without checks; an unselected ButtonGroup yields null here.
        if (mFocusOnDisabledComponents) {
            if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                return getButtonFromButtonGroup(mComponentVector.get(mCounter));
            }
            return (Component)mComponentVector.get(mCounter);
        }
        // Ends the recursion below when nothing can take focus.
        if( allComponentsDisabled() )
        {            
            return null;
        }
       
        Component comp = null;
        if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
            comp = getButtonFromButtonGroup(mComponentVector.get(mCounter));
        } else {
            comp = (Component)mComponentVector.get(mCounter);
        }

        if (comp != null && comp.isEnabled() && comp.isShowing()) {
            // Selecting all text lets typing replace the field's content after tabbing in.
            if(comp instanceof javax.swing.JTextField){
                ((JTextField)comp).selectAll();
            }
            return comp;
        }
        // Recurses with the skipped candidate. If it is null or not in the vector, mCounter still
        // points at the skipped slot, so the next pass moves one further. Example: slots 0 to 3
        // with slot 2 disabled and focus on 1 gives slot 2, which is skipped, then slot 3.
        return getComponentAfter(container, comp);
    }

    /**
     * Mirror of getComponentAfter, without the table cell stepping.
     */
    public Component getComponentBefore(Container container, Component component) {
        for (int count = 0; count < mComponentVector.size(); count++) {
            Object obj = mComponentVector.get(count);
            if (obj instanceof ButtonGroup) {
                if (isComponentPartOfGroup((ButtonGroup) obj, component)) {
                    mCounter = count;
                    break;
                }
            } else if (obj instanceof DropButton) {
                if (isComponentPartOfDropButton((DropButton) obj, component)) {
                    mCounter = count;
                    break;
                }
            } else if (obj == component) {
                mCounter = count;
                break;
            }
        }
        // Slot 0 wraps to the last slot.
        if (mCounter == 0) {
            mCounter = mComponentVector.size() - 1;
        } else {
            mCounter--;
        }

        if (mFocusOnDisabledComponents) {
            if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                return getButtonFromButtonGroup(mComponentVector.get(mCounter));
            }
            return (Component)mComponentVector.get(mCounter);
        }
        if( allComponentsDisabled() )
        {
            return null;
        }
        Component comp = null;
        if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
            comp = getButtonFromButtonGroup(mComponentVector.get(mCounter));
        } else {
            comp = (Component)mComponentVector.get(mCounter);
        }

        if (comp != null && comp.isEnabled() && comp.isShowing()) {
            if (comp instanceof javax.swing.JTextField) {
                ((JTextField) comp).selectAll();
            }
            return comp;
        }
        // The guard above ends the search when no entry is enabled and showing.
        return getComponentBefore(container, comp);
    }

    /**
     * Expects a non-empty vector, since Vector.get throws on an empty one; unlike traversal, no
     * enabled or showing check is made.
     */
    public Component getFirstComponent(Container container) {
        Object obj = mComponentVector.get(0);
        if (obj instanceof ButtonGroup) {
            return getButtonFromButtonGroup(obj);
        }
        return (Component)obj;
    }

    public Component getLastComponent(Container container) {
        Object obj = mComponentVector.get(mComponentVector.size() - 1);
        if (obj instanceof ButtonGroup) {
            return getButtonFromButtonGroup(obj);
        }
        return (Component)obj;
    }

    /**
     * Without an explicit default, the search starts at slot 0 and returns the first enabled
     * entry.
     */
    public Component getDefaultComponent(Container container) {
        if (mDefault != null) {
            return mDefault;
        }
        return getEnabledComponent(0);
    }

    public void setDefaultComponent(Component comp) {
        mDefault = comp;
    }

    /**
     * Walks forward recursively from index, checking only isEnabled and not isShowing, and returns
     * null past the end; a ButtonGroup counts only through its selected button.
     */
    private Component getEnabledComponent(int index) {

        if (index >= mComponentVector.size())
            return null;
        Object obj = mComponentVector.get(index);
        if (obj instanceof ButtonGroup) {
            AbstractButton button = getButtonFromButtonGroup(obj);
            if (button != null && button.isEnabled())
                return button;
            return getEnabledComponent(++index);
        } else {
            Component comp = (Component) obj;
            if (comp != null && comp.isEnabled())
                return comp;
            return getEnabledComponent(++index);
        }
    }
    
    /**
     * ButtonGroups are not Components, so they never count as enabled here; a Component counts
     * only when enabled and showing.
     */
    private boolean allComponentsDisabled()
    {
        Iterator<?> i = mComponentVector.iterator();
        while(i.hasNext())
        {
            Object component = i.next();
            if((component instanceof Component) && ((Component)component).isEnabled() && ((Component)component).isShowing())
                    return false;
        }
        return true;
    }
    
    // While a table with a single selected cell is being edited, move the selection to the next cell
    // (wrapping to the next row, then back to the first row) and keep the focus on the table.
    // Otherwise advance to the next component.
    private int moveToNextCellFromTable(JTable table, int index) {
        ListSelectionModel rowSelectionModel = table.getSelectionModel();
        ListSelectionModel columnSelectionModel = table.getTableHeader().getColumnModel().getSelectionModel();
        int minRow = rowSelectionModel.getMinSelectionIndex();
        int maxRow = rowSelectionModel.getMaxSelectionIndex();
        int minColumn = columnSelectionModel.getMinSelectionIndex();
        int maxColumn = columnSelectionModel.getMaxSelectionIndex();
        // Cell stepping applies only when exactly one cell is selected; a range selection advances
        // to the next component.
        if (minRow == maxRow && minColumn == maxColumn) {
            int row = rowSelectionModel.getLeadSelectionIndex();
            int column = columnSelectionModel.getLeadSelectionIndex();
            if (row != -1 && column != -1) {
                // Without an active editor the table is left like any other component.
                if (!table.isEditing()) {
                    return index + 1;
                }
                // Example: in a 2-row, 3-column table, editing cell (0,2) has the last column, so
                // it moves to (1,0); editing (1,2) wraps to (0,0).
                int lastColumn = table.getColumnCount() - 1;
                int lastRow = table.getRowCount() - 1;
                if (column < lastColumn) {
                    column++;
                } else {
                    column = 0;
                    if (row < lastRow) {
                        row++;
                    } else {
                        row = 0;
                    }
                }
                // The column is selected through the header's column model, the same model that
                // minColumn and maxColumn were read from.
                columnSelectionModel.setSelectionInterval(column, column);
                table.getSelectionModel().setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, column, true));
                // The unchanged index makes getComponentAfter return the table itself, so focus
                // stays in it.
                return index;
            }
            return index + 1;
        }
        return index + 1;
    }
}
