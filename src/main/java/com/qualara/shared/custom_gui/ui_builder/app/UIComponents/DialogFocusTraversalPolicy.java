/*
 * Moves keyboard focus through a caller-ordered list of stops. A stop is either a plain component
 * or an entry that stands for several components, such as a button group, matrix image group, drop
 * button, builder canvas or tool palette. For next and previous requests, the policy finds the
 * stop holding the focused component, steps a shared index by one with wrap-around, and then turns
 * that stop into a concrete component, such as a group's selected member. Unless disabled
 * components may take focus, unusable stops are skipped by recursion until a usable one is found
 * or the list has been passed once. Tables in the list get their own Tab keys, and can optionally
 * walk their cells while one is being edited.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolPalette;
import com.qualara.uitools.drop_menu_button.ColorMenuPicker;
import com.qualara.uitools.drop_menu_button.DropButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * The list is stored as given, not copied, so later changes the caller makes to it change the
 * traversal order.
 */
public class DialogFocusTraversalPolicy extends FocusTraversalPolicy {
    /**
     * Mixed entries whose order is the Tab order; any entry that is not one of the handled group
     * types is cast to Component when resolved.
     */
    private Vector<?> mComponentVector;
    /**
     * When true, stops are returned as resolved, with no enabled or visible check and no skipping.
     */
    private boolean mFocusOnDisabledComponents;
    /**
     * Index of the current stop, kept between calls. When the component passed in matches no entry
     * (for example null after a skip), stepping continues from this remembered position.
     */
    private int mCounter = 0;
    /**
     * Counts stops skipped in a row during one search; once it exceeds the list size the search
     * returns null, which ends the recursion even when every stop is unusable.
     */
    private int mSkippedStops = 0;
    /**
     * Explicit default set through setDefaultComponent; while null the default is computed from
     * the list.
     */
    private Component mDefault = null;

    /**
     * When true, Tab from an editing table cell selects the next cell instead of leaving the
     * table; only getComponentAfter reads it.
     */
    private boolean mTabKeyMoveThroughTable = false;

    /**
     * The two-argument form leaves table cell walking off.
     */
    public DialogFocusTraversalPolicy(Vector<?> aComponentVector, boolean aFocusOnDisabledComponents) {
        this(aComponentVector, aFocusOnDisabledComponents, false);
    }

    public DialogFocusTraversalPolicy(Vector<?> aComponentVector, boolean aFocusOnDisabledComponents, boolean tabKeyMoveThroughTable) {
        mComponentVector = aComponentVector;
        mFocusOnDisabledComponents = aFocusOnDisabledComponents;

        // Each JTable in the list has Tab and Shift+Tab rebound in its focused input map,
        // replacing the table's own cell-to-cell moves. The tabIn and tabOut fields are already
        // set here because field initializers run before the constructor body.
        for (Object component: mComponentVector) {
            if (component instanceof JTable) {
                JTable table = (JTable) component;
                table.getInputMap(JTable.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "tabOut");
                table.getInputMap(JTable.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "tabIn");
                table.getActionMap().put("tabIn", tabIn);
                table.getActionMap().put("tabOut", tabOut);
            }
        }

        mTabKeyMoveThroughTable = tabKeyMoveThroughTable;
    }

    /**
     * Gives the first selected button, or null when the argument is not a ButtonGroup, nothing is
     * selected, or the list is null. A null result makes the traversal skip the group, or return
     * null outright when disabled stops are allowed.
     */
    public AbstractButton getButtonFromButtonGroup(Object aButtonGroup) {
        AbstractButton result = null;
        if ((mComponentVector != null) && (aButtonGroup instanceof ButtonGroup)) {
            Enumeration<AbstractButton> elements = ((ButtonGroup)aButtonGroup).getElements();
            while (elements.hasMoreElements()) {
                Object element = elements.nextElement();
                if (((element instanceof JRadioButton) && (((JRadioButton)element).isSelected())) || ((element instanceof JToggleButton) && ((JToggleButton)element).isSelected())) {
                    result = (AbstractButton) element;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Null unless the argument is a MatrixImagesGroupEx; otherwise whatever the group reports as
     * selected.
     */
    public MatrixImageEx getMatrixImageFromMatrixImagesGroupEx(Object aMatrixImagesGroupEx) {
        MatrixImageEx result = null;
        if ((mComponentVector != null) && (aMatrixImagesGroupEx instanceof MatrixImagesGroupEx)) {
            result = ((MatrixImagesGroupEx)aMatrixImagesGroupEx).getSelectedMatrixImage();
        }
        return result;
    }

    /**
     * Matches by identity, so only a button that is itself a member counts.
     */
    public boolean isComponentPartOfGroup(ButtonGroup abuttonGroup, Component aComponent) {
        boolean answer = false;
        Enumeration<AbstractButton> elements = abuttonGroup.getElements();
        while (elements.hasMoreElements()) {
            if (elements.nextElement() == aComponent) {
                answer = true;
                break;
            }
        }
        return answer;
    }

    /**
     * Any component that is not a MatrixImageEx yields index -1 and so false.
     */
    public boolean isComponentPartOfMatrixImagesExGroup(MatrixImagesGroupEx aMatrixImagesGroupEx, Component aComponent) {
        int matrixImageIndex = -1;
        if (aComponent instanceof MatrixImageEx) {
            matrixImageIndex = aMatrixImagesGroupEx.getMatrixImageIndex((MatrixImageEx)aComponent);
        }
        return (matrixImageIndex >= 0);
    }

    /**
     * A ColorMenuPicker counts as part of the drop button when its parent popup was opened by that
     * same button, so focus inside the popup still maps to the drop button's stop.
     */
    public boolean isComponentPartOfDropButton(DropButton dropButton, Component component) {
        boolean isSameDropButton = false;
        if (component instanceof ColorMenuPicker)  {
            Container container = component.getParent();
            if (container instanceof JPopupMenu) {
                Component invoker = ((JPopupMenu) container).getInvoker();
                if (invoker instanceof DropButton) {
                    isSameDropButton = invoker == dropButton;
                }
            }
        } else if (component instanceof DropButton) {
            isSameDropButton = (component == dropButton);
        }
        return isSameDropButton;
    }

    /**
     * Applies the same rule as isComponentPartOfDropButton, written with fully qualified type
     * names.
     */
    public boolean isComponentPartOfSyntaxDropButton(com.qualara.uitools.drop_menu_button.DropButton dropButton, Component component) {
        boolean isSameDropButton = false;
        if (component instanceof com.qualara.uitools.drop_menu_button.ColorMenuPicker) {
            Container container = component.getParent();
            if (container instanceof JPopupMenu) {
                Component invoker = ((JPopupMenu) container).getInvoker();
                if (invoker instanceof com.qualara.uitools.drop_menu_button.DropButton) {
                    isSameDropButton = invoker == dropButton;
                }
            }
        } else if (component instanceof com.qualara.uitools.drop_menu_button.DropButton) {
            isSameDropButton = component == dropButton;
        }
        return isSameDropButton;
    }

    /*
    Tab and Shift+Tab in a table move the focus to the next or previous component
    instead of moving between cells.
     */
    private Action tabOut = new AbstractAction() {
        // When this policy is installed on the focus cycle root, the focus manager asks it for the
        // next stop, so Tab leaves the table through getComponentAfter.
        public void actionPerformed(ActionEvent e) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
        }
    };

    private Action tabIn = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
        }
    };

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
        // The first matching entry wins. Any canvas object matches the first BuilderCanvas entry
        // and any tool item matches the first ToolPalette entry. If nothing matches, mCounter
        // keeps its last value.
        for (int i = 0; i < mComponentVector.size(); i++) {
            Object o = mComponentVector.get(i);
            if (o instanceof ButtonGroup) {
                if (isComponentPartOfGroup((ButtonGroup)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof MatrixImagesGroupEx) {
                if (isComponentPartOfMatrixImagesExGroup((MatrixImagesGroupEx)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof DropButton) {
                if (isComponentPartOfDropButton((DropButton)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof com.qualara.uitools.drop_menu_button.DropButton) {
                if (isComponentPartOfSyntaxDropButton((com.qualara.uitools.drop_menu_button.DropButton)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if ((o instanceof BuilderCanvas) && (aComponent instanceof CanvasObject)) {
                mCounter = i;
                break;
            } else if ((o instanceof ToolPalette) && (aComponent instanceof ToolItem)) {
                mCounter = i;
                break;
            } else if (o == aComponent) {
                mCounter = i;
                break;
            }
        }

        // The wrap is tested before the table case, so a table that is the last entry is always
        // left rather than walked. For example, with five stops, Tab from index 4 gives index 0.
        if (mCounter == (mComponentVector.size()-1)) {
            mCounter = 0;
        } else {
            // moveToNextCellFromTable returns the same index after moving within the table, so the
            // table itself is returned again and keeps focus.
            if (mTabKeyMoveThroughTable && (mComponentVector.get(mCounter) instanceof JTable)) {
                mCounter = moveToNextCellFromTable((JTable)mComponentVector.get(mCounter), mCounter);
            } else {
                mCounter++;
            }
        }

        // No filtering here: a group with nothing selected yields null, and canvas or palette
        // entries are cast and returned as they are instead of being resolved.
        if (mFocusOnDisabledComponents) {
            if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                return getButtonFromButtonGroup(mComponentVector.get(mCounter));
            } else if (mComponentVector.get(mCounter) instanceof MatrixImagesGroupEx) {
                return getMatrixImageFromMatrixImagesGroupEx(mComponentVector.get(mCounter));
            } else {
                return (Component)mComponentVector.get(mCounter);
            }
        } else {
            // Only entries that are Components are checked; groups never count as enabled, so a
            // list made only of groups gives null.
            if (allComponentsDisabled()) {
                return null;
            } else {
                Component component;
                if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                    component = getButtonFromButtonGroup(mComponentVector.get(mCounter));
                } else if (mComponentVector.get(mCounter) instanceof MatrixImagesGroupEx) {
                    component = getMatrixImageFromMatrixImagesGroupEx(mComponentVector.get(mCounter));
                } else if (mComponentVector.get(mCounter) instanceof BuilderCanvas) {
                    // A canvas resolves to its own first component, and a palette to its selected
                    // tool.
                    component = ((BuilderCanvas)mComponentVector.get(mCounter)).getFirstComponent();
                } else if (mComponentVector.get(mCounter) instanceof ToolPalette) {
                    component = ((ToolPalette)mComponentVector.get(mCounter)).getSelectedTool();
                } else {
                    component = (Component)mComponentVector.get(mCounter);
                }

                // A rejected stop is handled by recursing with it. A real component is found again
                // in the list, while null matches nothing and leaves mCounter in place, so the
                // next stop is tried either way. Example: with stops A, B (disabled) and C, Tab
                // from A gives index 1. B is skipped with mSkippedStops at 1, and the call with B
                // gives index 2 and returns C. Selecting all text in a chosen field lets typing
                // replace it.
                if (component == null || !component.isEnabled() || !component.isVisible()) {
                    if (++mSkippedStops > mComponentVector.size()) {
                        mSkippedStops = 0;
                        return null;
                    }
                    return getComponentAfter(aContainer, component);
                } else if (component instanceof JTextField) {
                    ((JTextField)component).selectAll();
                }
                // The count is reset only on success, so each search starts its limit from zero.
                mSkippedStops = 0;
                return component;
            }
        }
    }

    /**
     * Mirrors getComponentAfter going backwards. Canvas and palette members are not matched,
     * tables are not walked, and there is no all-disabled pre-check, so only the skip counter ends
     * a search over unusable stops.
     */
    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
        for (int i = 0; i < mComponentVector.size(); i++) {
            Object o = mComponentVector.get(i);
            if (o instanceof ButtonGroup) {
                if (isComponentPartOfGroup((ButtonGroup)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof MatrixImagesGroupEx) {
                if (isComponentPartOfMatrixImagesExGroup((MatrixImagesGroupEx)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof DropButton) {
                if (isComponentPartOfDropButton((DropButton)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o instanceof com.qualara.uitools.drop_menu_button.DropButton) {
                if (isComponentPartOfSyntaxDropButton((com.qualara.uitools.drop_menu_button.DropButton)o, aComponent)) {
                    mCounter = i;
                    break;
                }
            } else if (o == aComponent) {
                mCounter = i;
                break;
            }
        }

        // From index 0 the search wraps to the last entry; for example, with five stops it goes to
        // index 4.
        if (mCounter == 0) {
            mCounter = mComponentVector.size()-1;
        } else {
            mCounter--;
        }

        if (mFocusOnDisabledComponents) {
            if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                return getButtonFromButtonGroup(mComponentVector.get(mCounter));
            } else if (mComponentVector.get(mCounter) instanceof MatrixImagesGroupEx) {
                return getMatrixImageFromMatrixImagesGroupEx(mComponentVector.get(mCounter));
            } else {
                return (Component)mComponentVector.get(mCounter);
            }
        } else {
            // Canvas and palette entries are cast directly here rather than resolved to a member.
            Component component;
            if (mComponentVector.get(mCounter) instanceof ButtonGroup) {
                component = getButtonFromButtonGroup(mComponentVector.get(mCounter));
            } else if (mComponentVector.get(mCounter) instanceof MatrixImagesGroupEx) {
                component = getMatrixImageFromMatrixImagesGroupEx(mComponentVector.get(mCounter));
            } else {
                component = (Component)mComponentVector.get(mCounter);
            }

            // The same skip rule as going forward applies, with the rejected component passed back
            // in.
            if (component == null || !component.isEnabled() || !component.isVisible()) {
                if (++mSkippedStops > mComponentVector.size()) {
                    mSkippedStops = 0;
                    return null;
                }
                return getComponentBefore(aContainer, component);
            } else if (component instanceof JTextField) {
                ((JTextField)component).selectAll();
            }
            mSkippedStops = 0;
            return component;
        }
    }

    /**
     * Always reads entry 0 with no enabled check; an empty list makes Vector.get throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Component getFirstComponent(Container aContainer) {
        Object o = mComponentVector.get(0);
        if (o instanceof ButtonGroup) {
            return getButtonFromButtonGroup(o);
        } else if (o instanceof MatrixImagesGroupEx) {
            return getMatrixImageFromMatrixImagesGroupEx(o);
        } else if (o instanceof BuilderCanvas) {
            return ((BuilderCanvas)o).getFirstComponent();
        } else {
            return (Component)o;
        }
    }
    /**
     * Reads the last entry; canvas and palette entries are cast as they are, and an empty list
     * throws just as in getFirstComponent.
     */
    @Override
    public Component getLastComponent(Container aContainer) {
        Object o = mComponentVector.get(mComponentVector.size()-1);
        if (o instanceof ButtonGroup) {
            return getButtonFromButtonGroup(o);
        } else if (o instanceof MatrixImagesGroupEx) {
            return getMatrixImageFromMatrixImagesGroupEx(o);
        } else {
            return (Component)o;
        }
    }
    /**
     * The explicit default wins; otherwise it is the first usable stop from the start of the list,
     * or null if there is none.
     */
    @Override
    public Component getDefaultComponent(Container aContainer){
        if (mDefault != null){
            return mDefault;
        } else
            return getEnabledComponent(0);
    }

    /**
     * Passing null restores the computed default.
     */
    public void setDefaultComponent(Component component){
        mDefault = component;
    }

    /**
     * Recurses one entry forward per rejected stop and returns null past the end, so the recursion
     * depth grows with the list. A button group needs a selected, enabled button. A matrix group
     * needs only a selection, and its image is not checked for enabled. Other entries must be
     * non-null, enabled and visible.
     */
    private Component getEnabledComponent(int aPos){
        if (aPos >= mComponentVector.size())
            return null;
        Object lastObject = mComponentVector.get(aPos);
        if (lastObject instanceof ButtonGroup){
            AbstractButton rd = getButtonFromButtonGroup(lastObject);
            if (rd != null && rd.isEnabled()){
                return rd;
            } else
                return getEnabledComponent(++aPos);
        } else if (lastObject instanceof MatrixImagesGroupEx) {
            MatrixImagesGroupEx matrixImagesGroupEx = (MatrixImagesGroupEx) lastObject;
            if (matrixImagesGroupEx.notSelected()) {
                return getEnabledComponent(++aPos);
            } else {
                return getMatrixImageFromMatrixImagesGroupEx(matrixImagesGroupEx);
            }
        } else {
            Component comp = (Component) lastObject;
            if (comp != null && comp.isEnabled() && comp.isVisible())
                return comp;
            else
                return getEnabledComponent(++aPos);
        }
    }

    /**
     * Groups are not Components and are ignored, so only plain entries decide the result.
     */
    private boolean allComponentsDisabled(){
        for (Object o: mComponentVector){
            if (o instanceof Component){
                if (((Component) o).isEnabled())
                    return false;}
        }
        return true;
    }

    /**
     * Returns counter when it moved the selection to another cell, and counter + 1 to leave the
     * table.
     */
    private int moveToNextCellFromTable(JTable table, int counter) {
        ListSelectionModel rsm = table.getSelectionModel();
        ListSelectionModel csm = table.getTableHeader().getColumnModel().getSelectionModel();
        int frs = rsm.getMinSelectionIndex(), lrs = rsm.getMaxSelectionIndex();
        int fcs = csm.getMinSelectionIndex(), lcs = csm.getMaxSelectionIndex();
        // A multi-cell selection leaves the table. An empty selection passes this test, because
        // min and max are both -1, and is caught by the lead check below.
        if (!(frs == lrs && fcs == lcs)) {
            return counter+1;
        }
        int lead_row = rsm.getLeadSelectionIndex();
        int lead_col = csm.getLeadSelectionIndex();
        if (lead_row == -1 || lead_col == -1) {
            return counter+1;
        }

        // Cells are walked only while one is being edited; otherwise Tab leaves the table.
        if(!table.isEditing())
            return counter+1;

        // Every column is treated as a target. For example, in a table of 3 rows and 4 columns,
        // lead (1,3) moves to (2,0), and (2,3) wraps to (0,0).
        int last_editable_col = table.getColumnCount() - 1;
        int last_row = table.getRowCount() - 1;
        int tempCounter = 0;
        if (lead_col < (last_editable_col)) {
            // edit the next editable cell
            lead_col++;
        } else {
            lead_col = 0;
            if (lead_row < last_row) {
                lead_row++;
            } else
                lead_row = 0;
        }

        if(!table.isEditing())
            return counter+1;


        // Both selections are set to a single index, so the next Tab again sees a one-cell
        // selection, and scrolling keeps the new cell in view.
        table.getTableHeader().getColumnModel().getSelectionModel().setSelectionInterval(lead_col, lead_col);
        table.getSelectionModel().setSelectionInterval(lead_row, lead_row);
        table.scrollRectToVisible(table.getCellRect(lead_row, lead_col, true));
        return counter;
    }


}
