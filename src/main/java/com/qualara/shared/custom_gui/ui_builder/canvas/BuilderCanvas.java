package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject.RgoPanel;
import com.qualara.shared.custom_gui.ui_builder.props_ui.IdentifierTable;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.controls.drag_drop.ComponentDragAdapter;
import com.qualara.uitools.controls.drag_drop.DragDropAdapter;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.controls.drag_drop.DropEvent;
import com.qualara.uitools.controls.drag_drop.IDropListener;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition.FilterItem;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition.FilterType;
import com.qualara.uitools.ui_builder.definition.ItemGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition.ListItem;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;
import com.qualara.uitools.util.TraceSettings;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * This class manages dropping items on the canvas and showing a visual representation of a
 * UIToolkit dialog to the user.
 */
public class BuilderCanvas extends JPanel implements IDropListener, FocusListener
{
    private int mGridSize = 20;
    private BuilderFrame mFrame;
    private DialogDefinition mDialog;
    private PanelDefinition mTab;
    private CanvasDragAdapter mDragAdapter; // canvas controls need to be selectable and draggable
    private KeyHandler mKeyHandler; // listen for events like user pressing the Delete key
    private Vector<ISelectionListener> mSelectionListeners;
    private boolean mSnapToGrid;
    private boolean mLayoutOn;
    private boolean mBuildingSpec;  // true when controls are being built from the UIToolkit model

    // For border when canvas is focused
    private Border mFocusedBorder = BorderFactory.createLineBorder(CanvasObject.getSelectedBorderColor());
    // Placeholder for not focused.
    private Border mUnfocusedBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    private CanvasType mCanvasType;

    private IdentifierTable mIDTable;

    private ControlDefinition.QuoteHandlingType mQuoteHandlingType;

    public static enum CanvasType
    {
        HeaderFooter, Normal
    }

    /**
     * Constructor
     * @param frame
     * @param dlg
     * @param tabIndex   Index to which tab (panel) in dlg that is being edited, or -1 for a new tab.
     */
    public BuilderCanvas(BuilderFrame frame, DialogDefinition dlg, int tabIndex,
                         CanvasType canvasType)
    {
        super(true); // true for double buffering
        mFrame = frame;
        mCanvasType = canvasType;
        mSnapToGrid = true;  // default to true
        mLayoutOn = true;
        mBuildingSpec = false;
        this.mDialog = dlg;
        mIDTable = null;

        if(dlg != null)
            mDialog = dlg;
        else
            mDialog = new DialogDefinition(BuilderUtil.getInstance().getAppType());

        // STATS dialogs quote values for Python, and every other app type quotes for R. New edit,
        // table, combo and list definitions take this setting.
        mQuoteHandlingType = mDialog.getAppType() == AppType.STATS ?
                ControlDefinition.QuoteHandlingType.Python :
                ControlDefinition.QuoteHandlingType.R;

        // Tabs are used only outside compatibility mode, in a tabbed frame, and for a top-level
        // dialog. Sub-dialogs always take the tabless path.
        if(!mFrame.IsCompatibleMode() && mFrame.isTabbedDlg() && !mDialog.isSubDialog())
        {
            mDialog.setTabbed(true);
            mDialog.setIsCompatMode(false);

            if(tabIndex == -1 && mCanvasType == CanvasType.Normal)
            {
                // create a new PanelDefinition and add it as a tab to this dialog
                mTab = new PanelDefinition();

                // Once the tabbed pane has at least one tab, new tabs get the plain tab name. Only
                // the first tab of a MODELER dialog gets the default tab name.
                if(mFrame.getTabbedPane().getTabCount() >= 1)
                {
                    mTab.setTitle(BuilderResUtil.getString("IDS_TAB_NAME"));
                }
                else if(mDialog.getAppType() == AppType.MODELER)
                    mTab.setTitle(BuilderResUtil.getString("IDS_DFLT_TAB_NAME"));
                else
                    mTab.setTitle(BuilderResUtil.getString("IDS_TAB_NAME"));

                mDialog.addPanel(mTab, -1);
            }
            else if(mDialog != null && tabIndex < mDialog.getPanelCount() &&
                    tabIndex != -1)
            {
                // Editing an existing tab also makes it the dialog's current panel.
                mDialog.setCurrentPanel(tabIndex);
                mTab = mDialog.getCurrentPanel();
                // A tab loaded without a title is given the default title.
                if(mTab.getTitle().length() == 0)
                {
                    mTab.setTitle(BuilderResUtil.getString("IDS_TAB_NAME"));
                }
            }
        }
        else  // This dlg displays no tabs.
        {
            // A tabless dialog must have a current panel before building, because
            // buildControlsFromSpec shows that panel.
            checkCurrentPanel();
            mDialog.setTabbed(false);
            mDialog.setIsCompatMode(mFrame.IsCompatibleMode());
        }

        // init() must run before buildControlsFromSpec() and fireSelectionChange(). It creates the
        // listener vector, the drag adapter and the key handler, which building and notifying rely
        // on.
        init();
        buildControlsFromSpec();

        fireSelectionChange(null);
    }

    /**
     * Get the BuilderFrame associated with this canvas.
     * @return
     */
    BuilderFrame getBuilderFrame()
    {
        return mFrame;
    }

    /**
     * The dialog is a tabless dlg so there should only be one panel. This method will add
     * one if it doesn't exist.
     */
    private void checkCurrentPanel()
    {
        PanelDefinition panel = mDialog.getCurrentPanel();
        if(panel == null)
        {
            panel = new PanelDefinition();
            mDialog.addPanel(panel, -1);
            // The new panel is taken to be the last one and becomes current.
            mDialog.setCurrentPanel(mDialog.getPanelCount() - 1);
        }
    }

    /**
     * Constructor
     * @param frame
     * @param dlg
     */
    public BuilderCanvas(BuilderFrame frame, DialogDefinition dlg, CanvasType canvasType)
    {
        this(frame, dlg, -1, canvasType);
    }

    /**
     * Attach an IdentifierTable to this canvas.
     * @param table
     */
    public void attachIDTable(IdentifierTable table)
    {
        mIDTable = table;
    }

    /**
     * Add a listener to mSelectionListeners.
     * @param listener
     */
    public void addSelectionListener(ISelectionListener listener)
    {
        // A listener is registered at most once, so it is not notified twice.
        if(!mSelectionListeners.contains(listener))
        {
            mSelectionListeners.add(listener);
        }
    }

    /**
     * Remove listener from mSelectionListeners
     * @param listener
     */
    public void removeSelectionListener(ISelectionListener listener)
    {
        if(mSelectionListeners.contains(listener))
        {
            mSelectionListeners.remove(listener);
        }
    }

    /**
     * Return DialogDefinition associated with this canvas.
     * @return
     */
    public DialogDefinition getDialogDefinition()
    {
        return mDialog;
    }

    /**
     * Get the currently active panel in the tabbed pane. Null if not a tabbed dialog.
     * @return
     */
    public PanelDefinition getTabPanelDefinition()
    {
        return mTab;
    }

    /**
     * Replace the dialog definition and rebuild the canvas from it.
     * @param dlg
     */
    public void setDialogDefinition(DialogDefinition dlg)
    {
        mDialog = dlg;

        buildControlsFromSpec();

        fireSelectionChange(null);
    }

    /**
     * Is the layout manager in use?
     * @return
     */
    public boolean isLayoutOn()
    {
        return mLayoutOn;
    }

    /**
     * Set whether to employ the layout manager or manually position components per coordinates
     * specified in each components panel element definition.
     * @param layoutOn
     */
    public void setLayoutOn(boolean layoutOn)
    {
        this.mLayoutOn = layoutOn;
    }

    /**
     * Get size in pixels of the width of the grid.
     * @return
     */
    public int getGridSpacing()
    {
        return mGridSize;
    }

    /**
     * Set the spacing of the grid lines.
     * @param gridSize
     */
    public void setGridSpacing(int gridSize)
    {
        this.mGridSize = gridSize;
    }

    /**
     * Are items currently snapped to grid?
     * @return
     */
    public boolean isSnapToGrid()
    {
        return mSnapToGrid;
    }

    /**
     * Set whether to snap items to grid.
     * @param snapToGrid
     */
    public void setSnapToGrid(boolean snapToGrid)
    {
        this.mSnapToGrid = snapToGrid;

        if(mSnapToGrid)
        {
            snapComponents();
        }
    }

    /**
     *
     * @return
     */
    public CanvasType getCanvasType()
    {
        return mCanvasType;
    }

    /**
     * Notify all current selection listeners that the user has selected the
     * obj CanvasObject and external ui components need to update themselves
     * per the obj value.
     * @param obj
     */
    public void fireSelectionChange(CanvasObject obj)
    {
        // Listeners are notified before the repaint, and a null argument means nothing is
        // selected.
        for(ISelectionListener listener : mSelectionListeners)
        {
            listener.selectionChanged(obj);
        }

        this.repaint();
    }

    /**
     * Locate the PanelElementDefinition whose control id is 'identifier'. If 'identifier' is not found,
     * return null.
     * @param identifier
     * @return
     */
    public PanelElementDefinition findCanvasObject(String identifier)
    {
        PanelElementDefinition found = null;

        if(mTab != null)
        {
            if(mTab.getControlId().equals(identifier))
            {
                return mTab;
            }

            // The loop body runs exactly once.
            for(int i = 0; i < 1; i++) // There is always one active tab.
            {
                found = this.findElementDefinition(mTab, identifier);
            }
        }
        else
        {
            found = this.findCanvasObjectPanel(identifier);
        }

        return found;
    }

    /**
     * Locate the PanelElementDefinition whose control id is 'identifier' in the panels of the dialog
     * (or of its parent dialog). If 'identifier' is not found, return null.
     * @param identifier
     * @return
     */
    public PanelElementDefinition findCanvasObjectPanel(String identifier)
    {
        PanelElementDefinition found = null;

        // The dialog's own id maps to its current panel.
        if(mDialog.getDialogId().equals(identifier))
        {
            return mDialog.getCurrentPanel();
        }

        DialogDefinition dlg = mDialog;

        // A sub-dialog checks its parent dialog's panels, so ids stay unique across a dialog and
        // its sub-dialogs.
        if(mDialog.getParentDefinition() != null)
            dlg = mDialog.getParentDefinition();

        // The double cast converts the raw list returned by getPanels into a typed list for the
        // loop.
        for(PanelDefinition pnl : (LinkedList<PanelDefinition>) (LinkedList) dlg.getPanels())
        {
            found = this.findElementDefinition(pnl, identifier);
            if(found != null)
                break;
        }

        return found;
    }

    /**
     * Ensure that the object's control id is not already in use by another object in this dialog.
     * If there is a pre-existing object with the same control id, change the identifier of 'obj'.
     * @param obj
     */
    public void reconcileControlId(CanvasObject obj)
    {
        String identifier = obj.getControlId();
        String prefix = UIToolResUtil.getString("IDS_DEF_ID_PREFIX");
        int count = 1;

        PanelElementDefinition other = findCanvasObject(identifier);
        // The loop ends when the id is free or belongs only to obj's own definition. Otherwise it
        // tries prefix+1, prefix+2 and so on until one is free.
        while(other != null && other != obj.getCtrlDef())
        {
            identifier = prefix + count++;
            other = findCanvasObject(identifier);
        }

        if(!identifier.equals(obj.getControlId()))
        {
            obj.setControlId(identifier);
        }
    }

    /**
     * Does the same thing as reconcileControlId in that it checks for id
     * collisions in the current panel in a tabless dialog.
     * @param obj
     */
    public void reconcileControlIdPanel(CanvasObject obj)
    {
        String identifier = obj.getControlId();
        String prefix = UIToolResUtil.getString("IDS_DEF_ID_PREFIX");
        int count = 1;

        PanelElementDefinition other = findCanvasObjectPanel(identifier);
        while(other != null && other != obj.getCtrlDef())
        {
            identifier = prefix + count++;
            other = findCanvasObject(identifier);
        }

        if(!identifier.equals(obj.getControlId()))
        {
            obj.setControlId(identifier);
        }
    }

    /**
     * Add 'obj' to the stack panel.
     * @param stackPnl
     * @param obj
     */
    protected void buildObject(JComponent stackPnl, CanvasObject obj, Point position)
    {
        Dimension size = obj.getPreferredSize();
        // Definition positions are stored in layout units, not pixels. X is scaled by the layout's
        // column tolerance and y by 10, so a stored y of 4 becomes 40 pixels.
        Point conversion = new Point(CanvasLayout.getColumnTolerance(), 10);
        boolean okToSelectAndAddToFrame = true;
        // The layout leaves grid column 1 free beside a target list; without one the third
        // column is grid column 2, placed where the layout takes the third column from (300).
        int column = position.x < 2 || mDialog.hasTargetList() ? position.x : position.x + 1;

        obj.setBounds(column * conversion.x, position.y * conversion.y, size.width, size.height);

        if(stackPnl instanceof ItemGroupObject)
        {
            ItemGroupObject grp = (ItemGroupObject) stackPnl;
            // The item count is read before inserting, so an arrayPos of 0 means this object is
            // the group's first item.
            int arrayPos = grp.getComponentCount();
            grp.addItemInternal(obj, arrayPos);

            // the first checkbox of a checkbox group stands for the group itself and gets no listeners
            if((grp instanceof CheckBoxGroupObject) && arrayPos <= 0)
            {
                okToSelectAndAddToFrame = false;
                obj.setFocusable(false);
            }
            else
            {
                addObjectListeners(obj);
            }
        }
        else if(stackPnl instanceof RadioGroupObject)
        {
            RadioGroupObject grp = (RadioGroupObject) stackPnl;

            grp.buildRadioSubItem(obj, grp.findRadioItemParent(obj));

            addObjectListeners(obj);
        }
        else
        {
            stackPnl.add(obj);
            addObjectListeners(obj);
        }

        // A checkbox group's first checkbox is never registered with the frame. createTempObject
        // skips index 0 for the same reason, so both paths agree.
        if(okToSelectAndAddToFrame)
        {
            mFrame.addNewCanvasObject(obj);
        }

        // if this is a sub-dialog in the process of being read in from the UIToolkit
        // model, we have to create temporary objects for the controls of the sub dialog as well.
        if(mBuildingSpec && obj instanceof SubDlgButtonObject)
        {
            handleSubdlgFromSpec((SubDlgButtonObject) obj);
        }
    }

    /**
     * Utility method for building Control properties dialog for sub-dialogs. This sub-dialog is not added to the
     * canvas; only a temporary CanvasObject for the controls.
     * @param subDlgBtn
     */
    private void handleSubdlgFromSpec(SubDlgButtonObject subDlgBtn)
    {
        SubDlgButtonDefinition ctrl = (SubDlgButtonDefinition) subDlgBtn.getCtrlDef();
        DialogDefinition dlg = ctrl.getDialogDefinition();
        PanelDefinition pnl = dlg.getCurrentPanel();
        for(int i = 0; i < pnl.getElementCount(); i++)
        {
            CanvasObject childCs = getCanvasObject(pnl.getPanelElement(i).getControlId());
            if(childCs == null)
            {
                // Only controls that have no canvas object get a temporary one, and temporary
                // objects are registered with the frame but never added to the canvas.
                CanvasObject tempCs = createTempObject(pnl.getPanelElement(i));
                mFrame.addNewCanvasObject(tempCs);
            }
        }
    }

    /**
     * Create a CanvasObject subclass from a PanelElementDefinition subclass.
     * @return
     */
    private CanvasObject createTempObject(PanelElementDefinition panelElement)
    {
        CanvasObject tempCs = null;

        if(panelElement instanceof FieldChooserDefinition)
        {
            tempCs = new FieldChooserObject((FieldChooserDefinition) panelElement);
            tempCs.setCanvasType(ToolType.FIELD_CHOOSER_CONTROL.toString());
        }
        else if(panelElement instanceof CheckBoxDefinition)
        {
            tempCs = new CheckBoxObject((CheckBoxDefinition) panelElement);
            tempCs.setCanvasType(ToolType.CHECKBOX_CONTROL.toString());
        }
        else if(panelElement instanceof ComboBoxDefinition)
        {
            tempCs = new ComboBoxObject((ComboBoxDefinition) panelElement);
            tempCs.setCanvasType(ToolType.COMBO_BOX_CONTROL.toString());
        }
        else if(panelElement instanceof ListBoxDefinition)
        {
            tempCs = new ListBoxObject((ListBoxDefinition) panelElement);
            tempCs.setCanvasType(ToolType.LISTBOX_CONTROL.toString());
        }
        else if(panelElement instanceof DatasetSelectorDefinition)
        {
            tempCs = new DatasetSelectorObject((DatasetSelectorDefinition) panelElement);
            tempCs.setCanvasType(ToolType.DATASET_SELECTOR.toString());
        }
        else if(panelElement instanceof EditCtrlDefinition)
        {
            tempCs = new EditCtrlObject((EditCtrlDefinition) panelElement);
            tempCs.setCanvasType(ToolType.EDIT_TEXT_CONTROL.toString());
        }
        else if(panelElement instanceof SpinnerDefinition)
        {
            tempCs = new SpinnerCtrlObject((SpinnerDefinition) panelElement);
            tempCs.setCanvasType(ToolType.SPINNER_CONTROL.toString());
        }
        else if(panelElement instanceof RadioGroupDefinition)
        {
            RadioGroupDefinition rgDef = (RadioGroupDefinition) panelElement;
            tempCs = new RadioGroupObject(rgDef);
            tempCs.setCanvasType(ToolType.RADIO_GROUP.toString());

            // Controls nested under each radio item also get temporary objects, which are
            // registered directly.
            for(int x = 0; x < rgDef.radioItemCount(); x++)
            {
                RadioItemDefinition radDef = rgDef.getRadioItem(x);
                for(int z = 0; z < radDef.getElementCount(); z++)
                {
                    CanvasObject atmpCs = createTempObject(radDef.getPanelElement(z));
                    mFrame.addNewCanvasObject(atmpCs);
                }
            }
        }
        else if(panelElement instanceof StaticCtrlDefinition)
        {
            tempCs = new StaticCtrlObject((StaticCtrlDefinition) panelElement);
            tempCs.setCanvasType(ToolType.STATIC_TEXT_CONTROL.toString());
        }
        else if(panelElement instanceof CheckBoxGroupDefinition)
        {
            CheckBoxGroupDefinition chkDef = (CheckBoxGroupDefinition) panelElement;
            tempCs = new CheckBoxGroupObject(chkDef);
            tempCs.setCanvasType(ToolType.CHECKBOX_GROUP_CONTROL.toString());

            for(int i = 0; i < chkDef.getElementCount(); i++)
            {
                CanvasObject checkBox = createTempObject(chkDef.getPanelElement(i));
                // The first checkbox stands for the group itself and is not registered, matching
                // buildObject.
                if(i > 0)
                    mFrame.addNewCanvasObject(checkBox);
            }
        }
        else if(panelElement instanceof ItemGroupDefinition)
        {
            ItemGroupDefinition itmDef = (ItemGroupDefinition) panelElement;
            tempCs = new ItemGroupObject(itmDef);
            tempCs.setCanvasType(ToolType.ITEM_GROUP_CONTROL.toString());

            for(int i = 0; i < itmDef.getElementCount(); i++)
            {
                CanvasObject child = createTempObject(itmDef.getPanelElement(i));
                mFrame.addNewCanvasObject(child);
            }
        }
        else if(panelElement instanceof ColorPickerDefinition)
        {
            tempCs = new ColorPickerCtrlObject((ColorPickerDefinition) panelElement);
            tempCs.setCanvasType(ToolType.COLOR_PICKER_CONTROL.toString());
        }
        else if(panelElement instanceof TableDefinition)
        {
            tempCs = new TableCtrlObject((TableDefinition) panelElement);
            tempCs.setCanvasType(ToolType.TABLE_CONTROL.toString());
        }
        else if(panelElement instanceof FileSystemBrowserDefinition)
        {
            tempCs = new FileSystemBrowserObject((FileSystemBrowserDefinition) panelElement);
            tempCs.setCanvasType(ToolType.FILE_SYSTEM_BROWSER.toString());
        }
        
        return tempCs;
    }

    /**
     * Add obj to this canvas at location and attach the mouse and key listeners to it.
     * @param obj
     */
    protected void addObject(CanvasObject obj, Point location)
    {
        Dimension size = obj.getPreferredSize();
        obj.setBounds(location.x, location.y, size.width, size.height);
        addObjectListeners(obj);
        // Loading from the definition does not mark the dialog as modified. Only changes made by
        // the user do.
        if(!mBuildingSpec)
            mFrame.setModified(true);
        this.add(obj);
    }

    /**
     * Remove obj from this canvas.
     * @param obj
     * @return  true if the object were found in this panel.
     */
    public boolean removeObject(CanvasObject obj)
    {
        boolean success = false;

        // The default text area is added without listeners, so no listeners are removed from it.
        if(!(obj instanceof TextAreaCtrlObject))
            removeObjectListeners(obj);

        if(this.hasObject(obj))
        {
            // Removing the dataset selector the dialog refers to also clears the dialog's
            // reference to it.
            if(obj instanceof DatasetSelectorObject &&
                    obj.getCtrlDef().getControlId().equals(mDialog.getDatasetSeletorId()))
                mDialog.setDatasetSeletorId("");

            this.remove(obj);
            if(mTab != null)
            {
                mTab.removePanelElement(obj.getCtrlDef());
            }
            else
                mDialog.getCurrentPanel().removePanelElement(obj.getCtrlDef());
            success = true;
        }
        else if(obj.getParent() instanceof ItemGroupObject)
        {
            ((ItemGroupObject) obj.getParent()).removeItem(obj);
            success = true;
        }
        else if(obj.getParent() != null && obj.getParent().getParent() instanceof RadioGroupObject)
        {
            ((RadioGroupObject) obj.getParent().getParent()).removeSubElement(obj);
            success = true;
        }

        mFrame.setModified(true);

        // An empty normal canvas always gets the default text back. Header and footer canvases
        // stay empty.
        if(getCanvasType() == CanvasType.Normal && this.getComponentCount() == 0)
            createTextAreaObject(); // Insert default text because canvas has no objects

        this.validate();
        this.repaint();
        fireSelectionChange(getSelectedObject());

        return success;
    }

    /**
     * Is obj in the list of components of this canvas?
     * @param obj
     * @return
     */
    protected boolean hasObject(CanvasObject obj)
    {
        boolean found = false;

        for(Component component : this.getComponents())
        {
            if(component == obj)
            {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Return the CanvasObject instance in this panel that is associated with with id
     * or null if not found.
     * @param id
     * @return
     */
    public CanvasObject getCanvasObject(String id)
    {
        CanvasObject obj = null;

        for(Component component : this.getComponents())
        {
            if(component instanceof CanvasObject)
            {
                // Matching does not stop at the first hit, so the last component with the id is
                // returned.
                if(((CanvasObject) component).getControlId().equals(id))
                    obj = (CanvasObject) component;
            }
        }

        return obj;
    }

    /**
     * Attach obj to the mDragAdapter and the mKeyHandler.
     * @param obj
     */
    protected void addObjectListeners(CanvasObject obj)
    {
        obj.addMouseListener(mDragAdapter);
        obj.addMouseMotionListener(mDragAdapter);
        obj.addKeyListener(mKeyHandler);
    }

    /**
     * Detach obj from the mDragAdapter and the mKeyHandler.
     * @param obj
     */
    protected void removeObjectListeners(CanvasObject obj)
    {
        obj.removeMouseListener(mDragAdapter);
        obj.removeMouseMotionListener(mDragAdapter);
        obj.removeKeyListener(mKeyHandler);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        renderGridLines(g);
    }

    /**
     * Draw the grid lines over the whole canvas.
     * @param g
     */
    private void renderGridLines(Graphics g)
    {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(new Color(221, 221, 221));
        Rectangle bnds = this.getBounds();

        for(int i = 0; i < bnds.width; i++)
        {
            // Lines are drawn at every multiple of mGridSize. With the default 20 they fall at 0,
            // 20, 40 and so on.
            g2d.drawLine(i * mGridSize, 0, i * mGridSize, bnds.height);
        }

        for(int i = 0; i < bnds.height; i++)
        {
            g2d.drawLine(0, i * mGridSize, bnds.width, i * mGridSize);
        }
    }

    /**
     * Build components on the canvas based on the mDialog definition.
     */
    private void buildControlsFromSpec()
    {
        // While this flag is set, addObject leaves the modified state alone and buildObject
        // creates temporary objects for sub-dialog controls. The flag is cleared after the
        // try/catch so a failed build does not leave it set.
        mBuildingSpec = true;

        try
        {
            // The canvas is emptied first so a rebuild never duplicates components.
            this.removeAll();

            // A tabbed dialog shows the panel of its tab; otherwise the current panel is shown.
            if(!mDialog.IsCompatMode() && mDialog.IsTabbedDlg())
                buildPanel(this, mTab);
            else
                buildPanel(this, mDialog.getCurrentPanel());

            this.validate();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(mFrame, e.toString(), BuilderUtil.getInstance().getAppVersionString());
        }
        catch(AssertionError ae)
        {
            ae.printStackTrace();
        }

        mBuildingSpec = false;
    }

    /**
     * Build the UI for all the elements of pnlDef, and place these objects into container.
     * @param container
     * @param pnlDef
     */
    private void buildPanel(JComponent container, PanelElementDefinition pnlDef)
    {
        int count = 0;

        if(pnlDef instanceof PanelDefinition)
            count = ((PanelDefinition) pnlDef).getElementCount();
        else if(pnlDef instanceof RadioItemDefinition)
            count = ((RadioItemDefinition) pnlDef).getElementCount();
        else
            assert false;

        for(int i = 0; i < count; i++)
        {
            PanelElementDefinition def = null;
            if(pnlDef instanceof PanelDefinition)
                def = ((PanelDefinition) pnlDef).getPanelElement(i);
            else
                def = ((RadioItemDefinition) pnlDef).getPanelElement(i);

            if(def instanceof SrcListDefinition)
            {
                CanvasObject obj = new SrcListObject((SrcListDefinition) def);
                obj.setCanvasType(ToolType.SOURCE_VAR_LIST.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof FieldChooserDefinition)
            {
                CanvasObject obj = new FieldChooserObject((FieldChooserDefinition) def);
                obj.setCanvasType(ToolType.FIELD_CHOOSER_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof TargetListDefinition)
            {
                CanvasObject obj = new TargetListObject((TargetListDefinition) def);
                obj.setCanvasType(ToolType.TARGET_VAR_LIST.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof CheckBoxDefinition)
            {
                CanvasObject obj = new CheckBoxObject((CheckBoxDefinition) def);
                obj.setCanvasType(ToolType.CHECKBOX_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof ComboBoxDefinition)
            {
                CanvasObject obj = new ComboBoxObject((ComboBoxDefinition) def);
                obj.setCanvasType(ToolType.COMBO_BOX_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof ListBoxDefinition)
            {
                CanvasObject obj = new ListBoxObject((ListBoxDefinition) def);
                obj.setCanvasType(ToolType.LISTBOX_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof DatasetSelectorDefinition)
            {
                CanvasObject obj = new DatasetSelectorObject((DatasetSelectorDefinition) def);
                obj.setCanvasType(ToolType.DATASET_SELECTOR.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof EditCtrlDefinition)
            {
                CanvasObject obj = new EditCtrlObject((EditCtrlDefinition) def);
                ParseType type = ((EditCtrlDefinition) def).getParseType();
                if(type == ParseType.number || type == ParseType.integer)
                    obj.setCanvasType(ToolType.NUMBER_EDIT_CONTROL.toString());
                else
                    obj.setCanvasType(ToolType.EDIT_TEXT_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof SpinnerDefinition)
            {
                CanvasObject obj = new SpinnerCtrlObject((SpinnerDefinition) def);
                obj.setCanvasType(ToolType.SPINNER_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof RadioGroupDefinition)
            {
                RadioGroupDefinition rgDef = (RadioGroupDefinition) def;
                buildRadioGroup(container, rgDef);
            }
            else if(def instanceof StaticCtrlDefinition)
            {
                CanvasObject obj = new StaticCtrlObject((StaticCtrlDefinition) def);
                obj.setCanvasType(ToolType.STATIC_TEXT_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof SubDlgButtonDefinition)
            {
                CanvasObject obj = new SubDlgButtonObject((SubDlgButtonDefinition) def);
                obj.setCanvasType(ToolType.SUB_DIALOG_BUTTON.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof CheckBoxGroupDefinition)
            {
                CheckBoxGroupDefinition chkDef = (CheckBoxGroupDefinition) def;
                buildCheckBoxPanel(container, chkDef, def.getPosition());
            }
            else if(def instanceof ItemGroupDefinition)
            {
                ItemGroupDefinition itmDef = (ItemGroupDefinition) def;
                buildItemGroupPanel(container, itmDef, def.getPosition());
            }
            else if(def instanceof PanelDefinition)
            {
                PanelDefinition pnl = (PanelDefinition) def;
                this.buildPanel(null, pnl);
            }
            else if(def instanceof ColorPickerDefinition)
            {
                CanvasObject obj = new ColorPickerCtrlObject((ColorPickerDefinition) def);
                obj.setCanvasType(ToolType.COLOR_PICKER_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof TableDefinition)
            {
                CanvasObject obj = new TableCtrlObject((TableDefinition) def);
                obj.setCanvasType(ToolType.TABLE_CONTROL.toString());
                buildObject(container, obj, def.getPosition());
            }
            else if(def instanceof FileSystemBrowserDefinition)
            {
                CanvasObject obj = new FileSystemBrowserObject((FileSystemBrowserDefinition) def);
                obj.setCanvasType(ToolType.FILE_SYSTEM_BROWSER.toString());
                buildObject(container, obj, def.getPosition());
            }
            else
            {
                // The flag is cleared before the assertion, because the AssertionError jumps
                // straight to the catch in buildControlsFromSpec.
                mBuildingSpec = false;
                assert false;
            }
        }
    }

    /**
     * Build the children for radGroup.
     * @param container
     * @param radGroup
     */
    private void buildRadioGroup(JComponent container, RadioGroupDefinition radGroup)
    {
        RadioGroupObject grp = new RadioGroupObject(radGroup);
        grp.setCanvasType(ToolType.RADIO_GROUP.toString());
        mFrame.addNewCanvasObject(grp);
        buildObject(container, grp, radGroup.getPosition());

        for(int i = 0; i < radGroup.radioItemCount(); i++)
        {
            RadioItemDefinition radItemDef = radGroup.getRadioItem(i);

            // A radio item inside an item group may not keep a sub-group, so the flag is cleared
            // in the definition itself while building.
            if(container instanceof ItemGroupObject)
            {
                if(radItemDef.getHasSubGroup())
                    radItemDef.setHasSubGroup(false);
            }
            // Passing the radio group object as the container routes each item's controls through
            // the RadioGroupObject branch of buildObject.
            buildPanel(grp, radItemDef);
        }
    }

    /**
     * Create an ItemGroupObject and add it to container.
     * @param container
     * @param itmDef
     */
    private void buildItemGroupPanel(JComponent container, ItemGroupDefinition itmDef,
            Point position)
    {
        ItemGroupObject cbxGrp = new ItemGroupObject(itmDef);
        cbxGrp.setCanvasType(ToolType.ITEM_GROUP_CONTROL.toString());
        Dimension size = cbxGrp.getPreferredSize();
        Point conversion = new Point(CanvasLayout.getColumnTolerance(), 10);
        cbxGrp.setBounds(position.x * conversion.x, position.y * conversion.y, size.width, size.height);
        addObjectListeners(cbxGrp);
        container.add(cbxGrp);
        mFrame.addNewCanvasObject(cbxGrp);
        buildPanel(cbxGrp, itmDef);
    }

    /**
     * Create a CheckBoxGroupObject and add it to container.
     * @param container
     * @param chkDef
     */
    private void buildCheckBoxPanel(JComponent container, CheckBoxGroupDefinition chkDef,
            Point position)
    {
        CheckBoxGroupObject cbxGrp = new CheckBoxGroupObject(chkDef);
        cbxGrp.setCanvasType(ToolType.CHECKBOX_GROUP_CONTROL.toString());
        Dimension size = cbxGrp.getPreferredSize();
        Point conversion = new Point(CanvasLayout.getColumnTolerance(), 10);
        cbxGrp.setBounds(position.x * conversion.x, position.y * conversion.y, size.width, size.height);
        addObjectListeners(cbxGrp);
        container.add(cbxGrp);
        mFrame.addNewCanvasObject(cbxGrp);
        buildPanel(cbxGrp, chkDef);
    }

    /**
     * Init graphics for this canvas.
     */
    private void init()
    {
        setBackground(new Color(238, 238, 238));
        setLayout(new CanvasLayout());
        mSelectionListeners = new Vector<ISelectionListener>();
        // The drag adapter uses the frame's drag pane, so the frame's drag pane is used at
        // construction time.
        mDragAdapter = new CanvasDragAdapter(mFrame.getDragPane());
        mKeyHandler = new KeyHandler();
        setFocusable(true);

        setBorder(mUnfocusedBorder);
        this.addFocusListener(this);

        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent event)
            {
                // Clicking empty canvas takes focus and clears the selection.
                requestFocus();
                fireSelectionChange(null);
            }
        });
        
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the palette and properties shortcuts work while
        // any control on the canvas has focus, not only the canvas itself.
        InputMap inputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put( BuilderResUtil.getShortcut( "IDK_TOOLS" ), "FocusPalette");

        AbstractAction onAction = new AbstractAction()
        {
            @Override
            public void actionPerformed( ActionEvent event )
            {
                mFrame.focusToolPalette();
            }
        };
        getActionMap().put("FocusPalette", onAction);
        
        inputMap.put( BuilderResUtil.getShortcut( "IDK_PROPS" ), "FocusProps");
        onAction = new AbstractAction()
        {
            @Override
            public void actionPerformed( ActionEvent event )
            {
                mFrame.focusPropertiesPanel();
            }
        };
        getActionMap().put("FocusProps", onAction);
    }

    /**
     * Is this canvas able to drop the item that is encapsulated by dragAdapter?
     * @param dragAdapter
     * @return
     */
    public boolean canDrop(DragDropAdapter dragAdapter)
    {
        boolean can_drop = true;
        Object objDrop = dragAdapter.getTransferData();
        if(objDrop instanceof ToolItem)
        {
            ToolItem toolObj = (ToolItem) objDrop;

            // Only one source list is allowed per dialog. Header and footer canvases refuse lists
            // and sub-dialog buttons.
            if(toolObj.getToolType() == ToolType.SOURCE_VAR_LIST && mDialog.hasSourceList())
                can_drop = false;
            else if(this.getCanvasType() == CanvasType.HeaderFooter && (toolObj.getToolType() ==
                    ToolType.SOURCE_VAR_LIST || toolObj.getToolType() == ToolType.TARGET_VAR_LIST
                    || toolObj.getToolType() == ToolType.SUB_DIALOG_BUTTON))
                can_drop = false;
        }

        return can_drop;
    }

    /**
     * Is point pt in the domain of this panel?
     * @param pt  - Point object embodying screen coordinates.
     * @return
     */
    @Override
    public boolean contains(Point pt)
    {
        // The point is cloned because convertPointFromScreen changes its argument in place, and
        // the caller's screen point must stay intact.
        Point location = (Point) pt.clone();
        SwingUtilities.convertPointFromScreen(location, this);
        // Only the visible rectangle counts, so parts of the canvas scrolled out of view do not
        // accept drops.
        Rectangle area = this.getVisibleRect();
        return area.contains(location);
    }

    /**
     * Hook to allow this canvas to preview what kind of Cursor should be displayed when it is dragged over by
     * another Component.
     * @param point    - Screen point of dragged object.
     * @param adapter
     * @return   Appropriate cursor to display over the canvas.
     */
    public Cursor dragItemOver(Point point, DragDropAdapter adapter)
    {
        // If the point is not on the canvas, we do not need to change the cursor. Otherwise, constrain
        // the drop if canDrop is not true.
        if(!contains(point))
            return null;

        Cursor cursor;
        Point canvasPoint = (Point) point.clone();
        Object draggedData = adapter.getTransferData();

        SwingUtilities.convertPointFromScreen(canvasPoint, this);

        if(canDropAtPoint(draggedData, canvasPoint) && canDrop(adapter))
            cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        else
        {
            // Use the system 'No Drop 32x32' cursor.
            try
            {
                // When the system no-drop cursor is unavailable, the wait cursor is shown instead.
                cursor = Cursor.getSystemCustomCursor("CopyNoDrop.32x32");
            }
            catch(AWTException e)
            {
                e.printStackTrace();
                cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            }
        }

        return cursor;
    }

    /**
     * Process the dropping of an object on the canvas by inserting the object into the current
     * root panel in the tabbed pane of the dialog under development. This method also handles the
     * relocating of components that reside on the canvas.
     */
    public void itemDropped(DropEvent event)
    {
        // Header and footer canvases ignore drops entirely.
        if(this.getCanvasType() == CanvasType.HeaderFooter)
            return;

        CanvasObject droppedObj;
        Point dropPnt = event.getDropLocation();
        Object droppedItem = event.getTransferData();

        if(droppedItem == null)
            return;

        // contains() expects screen coordinates, so it is tested before dropPnt is converted in
        // place to canvas coordinates.
        boolean caughtByLayout = contains(dropPnt);

        if(caughtByLayout)
        {
            SwingUtilities.convertPointFromScreen(dropPnt, this);

            // A drop into a group is tried first. Only when no group takes it is the item placed
            // on the canvas itself.
            if(subDrop(droppedItem, dropPnt)) // sub drop?
            {
                this.mFrame.setModified(true);
            }
            else if(droppedItem instanceof ToolItem)
            {
                createNewObject(((ToolItem) droppedItem).getToolType(), dropPnt);
                this.mFrame.setModified(true);
            }
            else if(droppedItem instanceof CanvasObject)  // An existing object is being moved.
            {
                droppedObj = (CanvasObject) droppedItem;
                // The hot spot is the point inside the object where the drag began, so subtracting
                // it puts the object's top-left corner under the cursor. For example, grabbing at
                // (15, 8) and dropping at (200, 100) gives (185, 92), which snaps on a 20 grid to
                // (180, 100).
                Point shiftAmt = mFrame.getDragPane().getImageHotSpot(); // hot spot
                dropPnt.translate(-shiftAmt.x, -shiftAmt.y);

                // ensure that the item was not moved off the viewpane's bounds
                Point relocated = snapToGrid(dropPnt);
                // The snapped location is clamped to zero so an object cannot be moved above or
                // left of the canvas origin.
                relocated.x = Math.max(relocated.x, 0);
                relocated.y = Math.max(relocated.y, 0);

                // An object dragged out of an item group or radio group is detached from its
                // group. It is then re-added as a top-level object and its definition is appended
                // to the current panel.
                if(droppedObj.getParent() instanceof ItemGroupObject || droppedObj.getParent().getParent() instanceof
                        RadioGroupObject)
                {
                    removeObject(droppedObj);
                    addObject(droppedObj, relocated);
                    mDialog.getCurrentPanel().addPanelElement(droppedObj.getCtrlDef());
                    setSelected(droppedObj);
                }
                else
                {
                    // A top-level object only needs new bounds, because its definition already
                    // belongs to the panel.
                    Dimension size = droppedObj.getPreferredSize();
                    droppedObj.setBounds(relocated.x, relocated.y, size.width, size.height);
                }

                this.mFrame.setModified(true);
            }
            else
            {
                TraceSettings.trace1("Unknown item dropped on Builder Canvas", 15);
                return;
            }

            validate();
        }
        else if(droppedItem instanceof CanvasObject) // dragged off this Canvas
        {
            // Dropping an existing object outside the canvas deletes it.
            deleteObject((CanvasObject) droppedItem);
        }
    }

    /**
     * Deletes obj from the dialog: removes it from the current UI, updates linked lists through
     * itemRemoved and unregisters it, with any child objects, from the frame.
     */
    private void deleteObject(CanvasObject obj)
    {
        boolean removed = removeObject(obj); // remove from current UI
        this.itemRemoved(obj);

        if(removed)
        {
            mFrame.removeCanvasObject(obj);

            // Group and sub-dialog objects also registered children or temporary objects with
            // the frame, and those must be unregistered too.
            if(obj instanceof ItemGroupObject || obj instanceof RadioGroupObject || obj instanceof SubDlgButtonObject)
            {
                // We need to do more clean up of any dependent objects.
                removeChildObjects(obj);
            }
        }
    }

    /**
     * Remove from the frame the child objects of an item group, a radio group or a sub-dialog button.
     * Method does nothing for other object types.
     * @param grpContr
     */
    private void removeChildObjects(CanvasObject grpContr)
    {
        int i;

        if(grpContr instanceof ItemGroupObject)
        {
            ItemGroupObject grp = (ItemGroupObject) grpContr;
            for(i = 0; i < grp.getComponentCount(); i++)
            {
                if(grp.getComponent(i) instanceof CanvasObject)
                    mFrame.removeCanvasObject((CanvasObject) grp.getComponent(i));
            }
        }
        else if(grpContr instanceof RadioGroupObject)
        {
            RadioGroupObject radioGroup = (RadioGroupObject) grpContr;
            for(Component component : radioGroup.getComponents())
            {
                if(component instanceof RgoPanel)
                {
                    RgoPanel rgoPnl = (RgoPanel) component;
                    for(i = 0; i < rgoPnl.getComponentCount(); i++)
                    {
                        Component item = rgoPnl.getComponent(i);
                        if(item instanceof CanvasObject)
                        {
                            mFrame.removeCanvasObject((CanvasObject) item);
                        }
                    }
                }
            }
        }
        else if(grpContr instanceof SubDlgButtonObject)
        {
            // Sub-dialog controls were registered by id as temporary objects. Nested panels are
            // cleared one level deep.
            SubDlgButtonDefinition ctrl = (SubDlgButtonDefinition) grpContr.getCtrlDef();
            DialogDefinition dlg = ctrl.getDialogDefinition();
            PanelDefinition pnl = dlg.getCurrentPanel();
            for(int x = 0; x < pnl.getElementCount(); x++)
            {
                PanelElementDefinition ctrlDef = pnl.getPanelElement(x);
                mFrame.removeCanvasObject(ctrlDef.getControlId());
                if(ctrlDef instanceof PanelDefinition)
                {
                    for(int y = 0; y < ((PanelDefinition) ctrlDef).getElementCount(); y++)
                    {
                        mFrame.removeCanvasObject( ((PanelDefinition) ctrlDef).
                                getPanelElement(y).getControlId() );
                    }
                }
            }
        }
    }

    /**
     * If an object is selected, return this found object; return
     * null if no object is selected.
     * @return
     */
    public CanvasObject getSelectedObject()
    {
        CanvasObject selected = null;

        for(Component component : this.getComponents())
        {
            if(component instanceof CanvasObject)
            {
                CanvasObject cs = (CanvasObject) component;
                if(cs.isSelected())
                {
                    selected = cs;
                    break;
                }
                else if(cs instanceof ItemGroupObject)
                {
                    for(Component comp2 : ((ItemGroupObject) cs).getComponents())
                    {
                        if(comp2 instanceof CanvasObject)
                        {
                            cs = (CanvasObject) comp2;
                            if(cs.isSelected())
                            {
                                selected = cs;
                                break;
                            }
                        }
                    }

                    if(selected != null)
                        break;
                }
                else if(cs instanceof RadioGroupObject)
                {
                    for(Component row : ((RadioGroupObject) cs).getComponents())
                    {
                        if(row instanceof RgoPanel)
                        {
                            RgoPanel rgo = (RgoPanel) row;
                            // In a radio row, component 0 is the radio button and component 1,
                            // when present, is the sub item, so only index 1 is checked.
                            if(rgo.getComponentCount() > 1)
                            {
                                cs = (CanvasObject) rgo.getComponent(1);
                                if(cs.isSelected())
                                {
                                    selected = cs;
                                    break;
                                }
                            }
                        }
                    }

                    if(selected != null)
                        break;
                }
            }
        }

        return selected;
    }

    /**
     * If an object is selected, return this object. Otherwise, return the first component in this panel.
     * Should this Canvas be empty, return null.
     * @return
     */
    public Component getFirstComponent()
    {
        Component comp = getSelectedObject();
        if(comp == null)
        {
            PanelDefinition pnlDef = mDialog.getCurrentPanel();
            // With nothing selected, the first element in panel order is used, which may differ
            // from component order.
            if(pnlDef.getElementCount() > 0)
                comp = this.getCanvasObject(pnlDef.getPanelElement(0).getControlId());
        }
        return comp;
    }

    /**
     * Given the obj CanvasObject that is located within this panel, get the next object in the
     * panel order. If there is no such object, return the first CanvasObject in this panel.
     * @param obj
     * @param forward   - if true, get the following object; go backwards if false.
     * @return
     */
    private CanvasObject getNextObject(CanvasObject obj, boolean forward)
    {
        int inc = forward ? 1 : -1;
        PanelDefinition pnlDef = mDialog.getCurrentPanel();
        int count = pnlDef.getElementCount();
        int i;

        // This finds the panel index of obj. If obj is not found, i ends equal to count.
        for(i = 0; i < count && obj != this.getCanvasObject(pnlDef.getPanelElement(i).
                getControlId()); i++)
            ;

        int newPos = i + inc;
        CanvasObject newObj = null;

        // Moving past either end wraps around: past the last element to the first, backward from
        // the first element to the last.
        if(newPos < count && newPos >= 0)
        {
            newObj = this.getCanvasObject(pnlDef.getPanelElement(newPos).getControlId());
        }
        else
        {
            newObj = this.getCanvasObject(pnlDef.getPanelElement(newPos < 0 ? count - 1 : 0).getControlId());
        }

        return newObj;
    }

    /**
     * Create a new UI object of toolType type and add to XML dialog.
     * @param toolType  The type of the control to create.
     * @param location
     */
    public void createNewObject(ToolType toolType, Point location)
    {
        CanvasObject cs = createCanvasObject(toolType, true);
        // The tab tool creates a new tab instead of a canvas object, so nothing is added here for
        // it.
        if(cs != null && toolType != ToolType.DIALOG_TAB_CONTROL)
        {
            cs.setCanvasType(toolType.toString());
            addObject(cs, snapToGrid(location));
            mFrame.addNewCanvasObject(cs);
            setSelected(cs);
            fireSelectionChange(cs);
        }
        
        //Get rid of text area object when the first object is added. It is no longer the default
        //object
        if (cs != null && getComponentCount() > 0)
        {
            // The default text area is always the first component when present. Adding the first
            // real object removes it.
            Component[] components = getComponents();
            if (components[0] instanceof TextAreaCtrlObject)
            {
                //So navigation in tree works
                cs.setSelected(true);
                removeObject((TextAreaCtrlObject)components[0]);
            }
        }
    }

    /**
     * Create the CanvasObject which is the default text on every canvas. Does nothing for a sub-dialog.
     */
    public void createTextAreaObject()
    {
        if(mDialog.isSubDialog())
            return;
        CanvasObject cs = createCanvasObject(ToolType.TEXT_AREA, true);
        if(cs != null)
        {
            // The default text is placed at a fixed pixel location, ignoring the grid.
            Point loc = new Point(60, 80);
            Dimension size = cs.getPreferredSize();
            cs.setBounds(loc.x, loc.y, size.width, size.height);
            this.add(cs);
            this.validate();
            this.repaint();
        }
    }

    /**
     * Deselect all canvas objects and their sub items except exception.
     * @param exception
     */
    public void deselectItems(CanvasObject exception)
    {
        for(Component component : this.getComponents())
        {
            if(component instanceof CanvasObject)
            {
                CanvasObject cs = (CanvasObject) component;
                if(cs != exception)
                    cs.setSelected(false);
                // Sub items are visited even when the group itself is the exception, so only the
                // exact exception object keeps its selection.
                if(cs instanceof ItemGroupObject)
                    deselectItemGroupItems((ItemGroupObject) cs, exception);
                else if(cs instanceof RadioGroupObject)
                    deselectRadioGroupItems((RadioGroupObject) cs, exception);
            }
        }
    }

    /**
     * Is cs identical to otherObj?  The check is trivial: if they are the same object reference or if
     * they have the same controlId, then they are the same object.
     * @param cs
     * @param otherObj
     * @return
     */
    private boolean isSameObject(CanvasObject cs, CanvasObject otherObj)
    {
        boolean isSame = false;

        // Two distinct objects with equal control ids count as the same object.
        if(cs == otherObj)
            isSame = true;
        else if(cs.getControlId().equals(otherObj.getControlId()))
            isSame = true;

        return isSame;
    }

    /**
     * Take the appropriate action when an item is being removed from the canvas or screen.
     * A list pointing to the removed target list or field chooser gets a null target id.
     * @param sub
     */
    private void itemRemoved(CanvasObject sub)
    {
        if(sub instanceof TargetListObject || sub instanceof FieldChooserObject)
        {
            if(mTab == null)
                mTab = mDialog.getCurrentPanel();

            String targeId = sub.getControlId();
            // See if any list in the panel points to the removed control. If so,
            // clear its target list id.
            PanelElementDefinition linked = getLinkedControl(mTab, targeId);

            // The link is cleared and dynamic sourcing switched off before the user is asked. The
            // answer only decides whether the list's editor is opened.
            if(linked instanceof ListDefinition)
            {
                ListDefinition srcList = (ListDefinition) linked;
                srcList.setTargetListId(null);
                srcList.setDynamicSourceType(false);
                String msg = BuilderResUtil.getString("IDS_DELETE_LINKED");
                int result = BuilderAlertPane.showConfirmDialog(this, msg, BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION);
                if(result == 1)
                {
                    sub = locateCanvasObject(srcList);
                    if(sub != null)
                    {
                        setSelected(sub);
                        this.fireSelectionChange(sub);
                        mFrame.launchControlEditor(sub.getCtrlDef());
                    }
                }
            }
        }
    }

    /**
     * Scan the canvas, including the sub items of groups, for the object whose definition is def.
     * Return null if it is not found.
     * @param def
     * @return
     */
    private CanvasObject locateCanvasObject(ListDefinition def)
    {
        CanvasObject found = null;
        for(Component comp : this.getComponents())
        {
            if(comp instanceof CanvasObject)
            {
                CanvasObject cs = (CanvasObject) comp;
                if(cs.getCtrlDef() == def)
                {
                    found = cs;
                    break;
                }
                else if(cs instanceof ItemGroupObject)
                {
                    for(Component sub : ((ItemGroupObject) cs).getComponents())
                    {
                        if(sub instanceof CanvasObject)
                        {
                            CanvasObject item = (CanvasObject) sub;
                            if(item.getCtrlDef() == def)
                            {
                                found = item;
                                break;
                            }
                        }
                    }

                    if(found != null)
                        break;
                }
                else if(cs instanceof RadioGroupObject)
                {
                    for(Component row : ((RadioGroupObject) cs).getComponents())
                    {
                        if(row instanceof RgoPanel)
                        {
                            RgoPanel rgo = (RgoPanel) row;
                            if(rgo.getComponentCount() > 1)
                            {
                                CanvasObject item = (CanvasObject) rgo.getComponent(1);
                                if(item.getCtrlDef() == def)
                                {
                                    found = item;
                                    break;
                                }
                            }
                        }
                    }

                    if(found != null)
                        break;
                }
            }
        }

        return found;
    }

    /**
     * Scan through target looking for a list whose target list id is def. Return this
     * definition if it exists or null if it does not exist.
     * @param target
     * @param def
     * @return
     */
    private PanelElementDefinition getLinkedControl(PanelElementDefinition target, String def)
    {
        PanelElementDefinition linked = null;

        if(target instanceof PanelDefinition)
        {
            PanelDefinition pnl = (PanelDefinition) target;
            for(int i = 0; i < pnl.getElementCount(); i++)
            {
                linked = getLinkedControl(pnl.getPanelElement(i), def);
                // Only nested panels are searched recursively. Lists in groups or radio items are
                // reached only through PanelDefinition nesting.
                if(linked != null)
                    break;
            }
        }
        else if(target instanceof ListDefinition)
        {
            String targetId = ((ListDefinition) target).getTargetListId();
            if(def.equals(targetId))
            {
                linked = target;
            }
        }

        return linked;
    }

    /**
     * Deselect all the sub items of grp except for except.
     * @param grp
     * @param except
     */
    private void deselectItemGroupItems(ItemGroupObject grp, CanvasObject except)
    {
        int firstItemPos = 0;
        // We don't want to deselect the 'self' checkbox in the CheckBoxGroupObject
        if(grp instanceof CheckBoxGroupObject)
            firstItemPos = 1;
        int size = grp.getComponentCount();
        for(int i = firstItemPos; i < size; i++)
        {
            Component comp = grp.getComponent(i);
            if(comp instanceof CanvasObject)
            {
                if(comp != except)
                    ((CanvasObject) comp).setSelected(false);
            }
        }
    }

    /**
     * Deselect all the sub items of grp except for except.
     * @param grp
     * @param except
     */
    private void deselectRadioGroupItems(RadioGroupObject grp, CanvasObject except)
    {
        int size = grp.getComponentCount();
        for(int i = 0; i < size; i++)
        {
            Component rowComp = grp.getComponent(i);
            if(rowComp instanceof RgoPanel)
            {
                RgoPanel subPnl = (RgoPanel) rowComp;
                if(subPnl.getComponentCount() > 1)
                {
                    rowComp = subPnl.getComponent(1); // row 0 contains the radio button
                    if(rowComp instanceof CanvasObject)
                    {
                        if(rowComp != except)
                            ((CanvasObject) rowComp).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * If the user is dropping items on a checkbox or radio groupbox, then they expect to drop that item inside
     * the groupbox. This method will handle that case and return true when the drop event is processed.
     *
     * @param item
     * @param dropLocation  Point expressed in this canvas coordinate system.
     * @return  true if the drop is handled here, false otherwise.
    */
    private boolean subDrop(Object item, Point dropLocation)
    {
        CanvasObject target = hitTest(dropLocation);
        boolean isRadioGroup = target instanceof RadioGroupObject;

        if(!(target instanceof ItemGroupObject) && !isRadioGroup)
            return false;

        int pos = -1;
        Point offset = null;
        RadioGroupObject radGroup = null;
        if(isRadioGroup)
        {   // See if the sub item that this drop would target can itself hold sub items.
            radGroup = (RadioGroupObject) target;
            offset = SwingUtilities.convertPoint(this, dropLocation, radGroup);
            pos = radGroup.pointToRadioIndex(offset);
            
            // A negative position means that the dropPoint was not located within the bounds of a sub item. 
            if(pos < 0 || !radGroup.getRadioItem(pos).getHasSubGroup())
                return false;
        }

        boolean canHandle = false;
        CanvasObject cs = null;
        if(item instanceof ToolItem)
        {
            ToolType type = ((ToolItem) item).getToolType();
            if(canDropWithinPanel(target, type))
            {
                // With addElement false, the new definition is not added to the panel, because the
                // group that receives it holds it instead.
                cs = createCanvasObject(type, false);
                cs.setCanvasType(type.toString());
                mFrame.addNewCanvasObject(cs);
                canHandle = true;
            }
        }
        else if(item instanceof CanvasObject)
        {
            if(canDropWithinPanel(target, (CanvasObject) item))
            {
                cs = (CanvasObject) item;
                // An existing object is first detached from the canvas and the frame. The
                // item-group path registers it with the frame again after insertion.
                removeObject(cs);
                mFrame.removeCanvasObject(cs);
                canHandle = true;
            }
        }

        if(canHandle)
        {
            // The drop point is snapped before the insertion index is computed, so the index
            // matches the snapped position.
            dropLocation = snapToGrid(dropLocation);
            if(target instanceof ItemGroupObject)
            {
                ItemGroupObject grpCont = (ItemGroupObject) target;
                offset = SwingUtilities.convertPoint(this, dropLocation, grpCont);
                pos = grpCont.pointToItemIndex(offset);
                grpCont.insertItem(cs, pos);
                mFrame.addNewCanvasObject(cs);
            }
            else
            {
                mFrame.insertRadioButtonSubElement(radGroup, cs, pos, offset);
            }
            addObjectListeners(cs);
            setSelected(cs);
        }

        return canHandle;
    }

    /**
     * Is the sub CanvasObject instance able to be dropped into target panel?
     * @param target
     * @param sub
     * @return
     */
    private boolean canDropWithinPanel(CanvasObject target, CanvasObject sub)
    {
        boolean isOK = true;
        // Lists, item groups and sub-dialog buttons never go inside a group, and a radio group
        // cannot be nested in another radio group.
        if(target instanceof RadioGroupObject && sub instanceof RadioGroupObject)
            isOK = false;
        else if(sub instanceof SrcListObject)
            isOK = false;
        else if(sub instanceof TargetListObject)
            isOK = false;
        else if(sub instanceof ItemGroupObject)
            isOK = false;
        else if(sub instanceof SubDlgButtonObject)
            isOK = false;

        return isOK;
    }

    /**
     * Test for not allowed target to sub relationships.
     * @param target
     * @param type
     * @return
     */
    private boolean canDropWithinPanel(CanvasObject target, ToolType type)
    {
        boolean isOK = true;
        // These rules mirror the CanvasObject overload for tool types, and they additionally
        // reject checkbox groups.
        if(target instanceof RadioGroupObject && type == ToolType.RADIO_GROUP)
            isOK = false;
        else if(type == ToolType.SOURCE_VAR_LIST)
            isOK = false;
        else if(type == ToolType.TARGET_VAR_LIST)
            isOK = false;
        else if(type == ToolType.SUB_DIALOG_BUTTON)
            isOK = false;
        else if(type == ToolType.ITEM_GROUP_CONTROL)
            isOK = false;
        else if(type == ToolType.CHECKBOX_GROUP_CONTROL)
            isOK = false;

        return isOK;
    }

    /**
     * Can transferData be dropped at point? Only a drop onto an item group or a radio group
     * can be refused.
     * @param transferData
     * @param point  Point in this canvas coordinate system.
     * @return
     */
    private boolean canDropAtPoint(Object transferData, Point point)
    {
        boolean isOK = true;
        CanvasObject target = hitTest(point);

        // Drops onto empty canvas or onto ordinary controls are always allowed here. Type limits
        // for the whole canvas are checked by canDrop.
        if(target instanceof ItemGroupObject || target instanceof RadioGroupObject)
        {
            if(transferData instanceof ToolItem)
                isOK = canDropWithinPanel(target, ((ToolItem) transferData).getToolType());
            else if(transferData instanceof CanvasObject)
                isOK = canDropWithinPanel(target, (CanvasObject) transferData);
        }

        return isOK;
    }

    /**
     * Return the CanvasObject instance, if any, that is located at pt, in, canvas coordinates.
     * Return null if there is no CanvasObject instance that occupies this area of the canvas.
     * @param pt
     * @return
     */
    private CanvasObject hitTest(Point pt)
    {
        CanvasObject obj = null;
        // Only top-level components are tested, and the first one in component order whose bounds
        // contain the point wins.
        for(Component component : this.getComponents())
        {
            if(component instanceof CanvasObject)
            {
                if(component.getBounds().contains(pt))
                {
                    obj = (CanvasObject) component;
                    break;
                }
            }
        }
        return obj;
    }

    /**
     * Create a new UI object of toolType type and, if addElement is true, add it to the XML dialog.
     * @param toolType
     * @param addElement
     * @return
     */
    private CanvasObject createCanvasObject(ToolType toolType, boolean addElement)
    {
        CanvasObject cs = null;

        if(toolType == ToolType.SOURCE_VAR_LIST)   // Source variable list
        {
            cs = createSourceList();
        }
        else if(toolType == ToolType.TARGET_VAR_LIST)   // Target variable list
        {
            cs = createTargetList();
        }
        else if(toolType == ToolType.FIELD_CHOOSER_CONTROL)   // Field chooser
        {
            cs = createFieldChooserCtrl();
        }
        else if(toolType == ToolType.CHECKBOX_CONTROL)  // CheckBox
        {
            cs = createCheckBox();
        }
        else if(toolType == ToolType.CHECKBOX_GROUP_CONTROL)    // CheckBox group
        {
            cs = createCheckBoxGroup();
        }
        else if(toolType == ToolType.ITEM_GROUP_CONTROL)    // Group box
        {
            cs = createItemGroup();
        }
        else if(toolType == ToolType.COMBO_BOX_CONTROL)   // Combo box
        {
            cs = createComboBox();
        }
        else if(toolType == ToolType.LISTBOX_CONTROL)   // List box
        {
            cs = createListBox();
        }
        else if(toolType == ToolType.DIALOG_TAB_CONTROL)   // Tab
        {
            cs = createDialogTab();
        }
        else if(toolType == ToolType.EDIT_TEXT_CONTROL)   // Text edit
        {
            cs = createEditCtrl(ParseType.string);
        }
        else if(toolType == ToolType.NUMBER_EDIT_CONTROL)   // Number edit
        {
            cs = createEditCtrl(ParseType.number);
        }
        else if(toolType == ToolType.SPINNER_CONTROL)   // Spinner control
        {
            cs = createSpinnerCtrl(ParseType.date);
        }
        else if(toolType == ToolType.PASSWORD_CONTROL)  // Password control
        {
            cs = createPasswordCtrl();
        }
        else if(toolType == ToolType.TABLE_CONTROL)  // Table control
        {
            cs = createTableCtrl();
        }
        else if(toolType == ToolType.COLOR_PICKER_CONTROL)  // Color Picker Control
        {
            cs = createColorPickerCtrl();
        }
        else if(toolType == ToolType.RADIO_GROUP)      // Radio group
        {
            cs = createRadioGroup();
        }
        else if(toolType == ToolType.STATIC_TEXT_CONTROL)      // Static text
        {
            cs = createStaticText();
        }
        else if(toolType == ToolType.STATIC_IMAGE)      // Static Image
        {
            cs = createStaticImage();
        }        
        else if(toolType == ToolType.SUB_DIALOG_BUTTON)      // Sub-dialog button
        {
            cs = createSubDlgButton();
        }
        else if(toolType == ToolType.FILE_SYSTEM_BROWSER)
        {
            cs = createFileSystemBrowser();
        }
        else if(toolType == ToolType.DATASET_SELECTOR)
        {
            cs = createDatasetSelector();
        }
        else if(toolType == ToolType.TEXT_AREA)
        {
            cs = createTextAreaText();
        }
        else
        {
            assert false;
        }

        if(cs == null)
            return null;

        // The definition is added before its id is reconciled, so the search finds the object's
        // own definition and does not treat it as a collision.
        if(addElement && toolType != ToolType.DIALOG_TAB_CONTROL)
        {
            if(mTab != null)
            {
                mTab.addPanelElement(cs.getCtrlDef());
                reconcileControlId(cs);
            }
            else
            {
                mDialog.getCurrentPanel().addPanelElement(cs.getCtrlDef());
                reconcileControlIdPanel(cs);
            }
        }

        return cs;
    }

    /**
     * Search pnlDef for a PanelElementDefinition whose control id equals identifier. Return null
     * if not found, or PanelElementDefinition if found.
     * @param pnlDef
     * @param identifier
     * @return
     */
    private PanelElementDefinition findElementDefinition(PanelDefinition pnlDef,
                                                         String identifier)
    {
        PanelElementDefinition def = null;

        // The panel's own id is checked before its elements.
        if(pnlDef.getControlId().equals(identifier))
        {
            return pnlDef;
        }

        for(int i = 0; i < pnlDef.getElementCount(); i++)
        {
            PanelElementDefinition next = pnlDef.getPanelElement(i);

            if(next.getControlId().equals(identifier))
            {
                def = next;
                break;
            }
            else if(next instanceof PanelDefinition)
            {
                def = this.findElementDefinition((PanelDefinition) next, identifier);
                if(def != null)
                    break;
            }
            else if(next instanceof SubDlgButtonDefinition)
            {
                SubDlgButtonDefinition sdd = (SubDlgButtonDefinition) next;
                // Sub-dialog controls share the id space, so the search continues into the
                // sub-dialog's current panel.
                PanelDefinition pnl = sdd.getDialogDefinition().getCurrentPanel();
                def = this.findElementDefinition(pnl, identifier);
                if(def != null)
                    break;
            }
            else if(next instanceof RadioGroupDefinition)
            {
                RadioGroupDefinition rgd = (RadioGroupDefinition) next;
                // Radio groups search their own items, including controls nested under radio
                // items.
                def = rgd.findElementDefinition(identifier);
                if(def != null)
                    break;
            }
        }

        return def;
    }

    // ////////////////// Section: Event Handling methods /////////////////////////////////

    @Override
    public void focusGained(FocusEvent event)
    {
        // Focusing the canvas clears every selection so the properties panel shows the dialog
        // itself.
        deselectItems(null);
        this.setBorder(mFocusedBorder);
        fireSelectionChange(null);
    }

    @Override
    public void focusLost(FocusEvent event)
    {
        this.setBorder(mUnfocusedBorder);
    }

    // ////////////////// End of Section //////////////////////////////////////////////////

    // ////////////////  Section: Creation methods for different object types /////////////

    /**
     * Align the UI elements on this panel to the grid.
     */
    private void snapComponents()
    {
        Component[] components = this.getComponents();
        for(Component component : components)
        {
            if(!(component instanceof CanvasObject))
                continue;
            component.setLocation(this.snapToGrid(component.getLocation()));
        }

        // Snapping marks the dialog modified whenever the canvas has any components, even if none
        // of them moved.
        if(components.length > 0)
            mFrame.setModified(true);
    }

    /**
     * Select this CanvasObject.
     * @param obj
     */
    private void setSelected(CanvasObject obj)
    {
        // Focus is requested first so key events such as Delete reach the object's key handler.
        obj.requestFocus();
        obj.setSelected(true);
    }

    /**
     * Create a new source variable object for this UI. A UI can have only one source list object;
     * therefore, if there already is an instance of the list, don't do anything.
     * @return
     */
    private SrcListObject createSourceList()
    {
        // Returning null here makes createCanvasObject and createNewObject add nothing.
        if( mDialog.hasSourceList() == false && this.getCanvasType() != CanvasType.HeaderFooter)
        {
            // Note: We use the CanvasObject's title as the caption
            SrcListDefinition def = new SrcListDefinition();
            def.setTitle(BuilderResUtil.getString("IDS_DEF_SRC_TITLE"));

            return new SrcListObject(def);
        }
        else
            return null;
    }

    /**
     * Create a new field chooser control for this UI.
     * @return
     */
    private FieldChooserObject createFieldChooserCtrl()
    {
        // Note: We use the CanvasObject's title as the caption
        FieldChooserDefinition def = new FieldChooserDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_FIELD_TITLE"));

        return new FieldChooserObject(def);
    }

    /**
     * Create a new target variable object for this UI. Not available in the header and footer.
     * @return
     */
    private TargetListObject createTargetList()
    {
        TargetListObject obj = null;

        if(this.getCanvasType() == CanvasType.HeaderFooter)
            return null;

        // Note: We use the CanvasObject's title as the caption
        TargetListDefinition def = new TargetListDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_TGT_TITLE"));
        obj = new TargetListObject(def);

        return obj;
    }

    /**
     * Create a new checkbox for this UI.
     * @return
     */
    private CheckBoxObject createCheckBox()
    {
        CheckBoxObject obj = null;

        CheckBoxDefinition def = new CheckBoxDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_CHKBOX_TITLE"));
        obj = new CheckBoxObject(def);

        return obj;
    }

    /**
     * Create a new checkbox group for this UI.
     * @return
     */
    private CanvasObject createCheckBoxGroup()
    {
        // Note: We use the CanvasObject's title as the caption
        CheckBoxGroupDefinition def = new CheckBoxGroupDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_CHECKBOX_GROUP_TITLE"));
        CheckBoxGroupObject grpObj = new CheckBoxGroupObject(def);

        CheckBoxDefinition chkDef = new CheckBoxDefinition();
        // The first checkbox carries the self value as its checked syntax, so it stands for the
        // group.
        chkDef.setCheckedSyntax(DialogDefinition.getSelfValue());
        chkDef.setTitle(BuilderResUtil.getString("IDS_DEF_CHKBOX_TITLE"));
        CheckBoxObject firstCheckBox = new CheckBoxObject(chkDef);

        // the first checkbox stands for the group itself and is not focusable
        firstCheckBox.setFocusable(false);

        def.addPanelElement(chkDef);
        // The self checkbox always sits at index 0, and deselectItemGroupItems skips that index.
        grpObj.addItemInternal(firstCheckBox, 0);

        return grpObj;
    }

    /**
     * Create a new item group for this UI.
     * @return
     */
    private CanvasObject createItemGroup()
    {
        ItemGroupObject grpObj = null;

        // Note: We use the CanvasObject's title as the caption
        ItemGroupDefinition def = new ItemGroupDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_GROUP_TITLE"));
        grpObj = new ItemGroupObject(def);

        return grpObj;
    }

    /**
     * Create a new edit control for this UI.
     * @return
     */
    private EditCtrlObject createEditCtrl(ParseType type)
    {
        EditCtrlDefinition def = new EditCtrlDefinition(type, mQuoteHandlingType);
        def.setTitle("");
        return new EditCtrlObject(def);
    }

    /**
     * Create a new password edit control for this UI.
     * @return
     */
    private EditCtrlObject createPasswordCtrl()
    {
        EditCtrlDefinition def = new EditCtrlDefinition(ParseType.string, mQuoteHandlingType);
        def.setTitle("");
        def.setIsPasswordField(true);
        return new EditCtrlObject(def);
    }

    /**
     * Create a new spinner control for this UI.
     * @return
     */
    private SpinnerCtrlObject createSpinnerCtrl(ParseType type)
    {
        SpinnerDefinition def = new SpinnerDefinition(type);

        def.setIsLabelAbove(true);
        def.setTitle(BuilderResUtil.getString("IDS_DEF_SPINNER_TITLE"));
        return new SpinnerCtrlObject(def);
    }

    /**
     * Create a new Table control for this UI.
     * @return
     */
    private TableCtrlObject createTableCtrl()
    {
        TableDefinition def = new TableDefinition(mQuoteHandlingType);
        def.setTitle(BuilderResUtil.getString("IDS_DEF_TABLE_TITLE"));
        return new TableCtrlObject(def);
    }

    /**
     * Create a static text string for this canvas.
     * @return
     */
    private StaticCtrlObject createStaticText()
    {
        StaticCtrlDefinition def = new StaticCtrlDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_STATIC_TITLE"));
        return new StaticCtrlObject(def);
    }

    /**
     * Create a text area which is the default text for the new canvas
     * @return
     */
    private TextAreaCtrlObject createTextAreaText()
    {
        TextAreaDefinition def = new TextAreaDefinition(!mFrame.IsCompatibleMode());
        def.setTitle("");
        return new TextAreaCtrlObject(def, mCanvasType);
    }

    /**
     * Create a static image object
     * @return
     */
    private StaticImageObject createStaticImage()
    {
        StaticImageDefinition def = new StaticImageDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_STATIC_IMAGE_TITLE"));
        return new StaticImageObject(def);
    }

    /**
     * Create a combo box with one default item.
     * @return
     */
    private CanvasObject createComboBox()
    {
        CanvasObject obj = null;

        ComboBoxDefinition def = new ComboBoxDefinition(mQuoteHandlingType);
        def.setTitle(BuilderResUtil.getString("IDS_DEF_COMBO_TITLE"));
        Vector items = def.getListItems();
        // Item values are the control id, an underscore and the next suffix. For an id of combo
        // and a suffix of 1, the value is combo_1.
        String value = def.getControlId() + "_" + def.getNextSuffix();
        items.add(new ListItem(BuilderResUtil.getString("IDS_DEF_COMBO_ITEM"), "", value, true));
        obj = new ComboBoxObject(def);

        return obj;
    }

    /**
     * Create a list box with one default item.
     * @return
     */
    private CanvasObject createListBox()
    {
        CanvasObject obj = null;

        ListBoxDefinition def = new ListBoxDefinition(mQuoteHandlingType);
        def.setTitle(BuilderResUtil.getString("IDS_DEF_LISTBOX_TITLE"));
        Vector items = def.getListItems();
        String value = def.getControlId() + "_" + def.getNextSuffix();
        items.add(new ListItem(BuilderResUtil.getString("IDS_DEF_LISTBOX_ITEM"), "", value, true));
        obj = new ListBoxObject(def);

        return obj;
    }

    private CanvasObject createDatasetSelector()
    {
        DatasetSelectorDefinition def = new DatasetSelectorDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_DATASET_SELECTOR_TITLE"));
        return new DatasetSelectorObject(def);
    }

    /**
     * Create a radio group with two radio buttons, the first one being the default.
     * @return
     */
    private CanvasObject createRadioGroup()
    {
        CanvasObject obj = null;

        RadioGroupDefinition def = new RadioGroupDefinition();
        def.setTitle(BuilderResUtil.getString("IDS_DEF_RADIO_GROUP_TITLE"));
        def.addRadioItem(BuilderResUtil.getString("IDS_RADIO1"), BuilderResUtil.getString("IDS_RADIO1_TIP"), null, -1);
        // Radio item ids follow the same pattern, with a new suffix for each item, and the first
        // item is the default.
        def.getRadioItem(0).setControlId(def.getControlId() + "_" + def.getNextSuffix());
        def.getRadioItem(0).setIsDefault(true);
        def.addRadioItem(BuilderResUtil.getString("IDS_RADIO2"), BuilderResUtil.getString("IDS_RADIO2_TIP"), null, -1);
        def.getRadioItem(1).setControlId(def.getControlId() + "_" + def.getNextSuffix());
        obj = new RadioGroupObject(def);

        return obj;
    }

    /**
     * Create a sub dialog button, but we don't want to add it to the Header and Footer windows.
     * @return
     */
    private SubDlgButtonObject createSubDlgButton()
    {
        SubDlgButtonObject btn = null;

        if(this.getCanvasType() == CanvasType.HeaderFooter)
            return null;

        SubDlgButtonDefinition def = new SubDlgButtonDefinition(mDialog);
        def.setTitle(BuilderResUtil.getString("IDS_DEF_BUTTON_TITLE"));
        btn = new SubDlgButtonObject(def);

        return btn;
    }

    /**
     * Create a Color Picker control for the new UI.
     * @return
     */
    private ColorPickerCtrlObject createColorPickerCtrl()
    {
        ColorPickerDefinition def = new ColorPickerDefinition(Color.GREEN);
        def.setIsLabelAbove(true);
        def.setTitle("");
        return new ColorPickerCtrlObject(def);
    }

    /**
     * Create a File System Browser for the new UI.
     * @return
     */
    private CanvasObject createFileSystemBrowser()
    {
        FileSystemBrowserDefinition varDef = new FileSystemBrowserDefinition();
        varDef.setTitle(BuilderResUtil.getString("IDS_DEF_FSB_TITLE"));

        String defFilter = BuilderResUtil.getString("IDS_ALL_FILE_TYPES");
        // A new browser starts with a single filter matching every file.
        FilterItem filter = new FilterItem(defFilter, "*.*", FilterType.AllFiles);
        varDef.getFilterList().add(filter);

        return new FileSystemBrowserObject(varDef);
    }

    /**
     * Create a new tab for this dialog. If the frame has no tabbed pane, the tabbed canvas is recreated.
     * @return
     */
    private CanvasObject createDialogTab()
    {
        DraggableTabbedPane pane = mFrame.getTabbedPane();
        // Without a tabbed pane, the tabbed canvas is rebuilt instead of adding a tab.
        if(pane == null)
            return mFrame.recreateTabbedCanvas();

        int tabCount = pane.getTabCount();

        return BuilderUtil.getInstance().createDialogTab(mFrame, tabCount);
    }

    // ////////////////// End of Section //////////////////////////////////////////////////

    // ////////////////// Section: Utility methods ///////////////////////////////////////

    /**
     * Snap the x and y coordinates of point to the nearest grid corner. If this canvas is
     * not set to snap to the grid lines, then this method just returns the point that is passed in.
     * @param point
     * @return
     */
    private Point snapToGrid(Point point)
    {
        if(!isSnapToGrid())
            return point;
        Point snapPoint = new Point(point);

        // Half the grid is added so coordinates round to the nearest grid line.
        int xOffset = mGridSize / 2;
        int yOffset = mGridSize / 2;

        // Adding half the grid size rounds to the nearest grid line instead of truncating.
        // For instance, with a grid size of 20 an x coordinate of 141 gives (141 + 10) / 20 * 20 = 140.
        snapPoint.x = (snapPoint.x + xOffset) / mGridSize * mGridSize;
        snapPoint.y = (snapPoint.y + yOffset) / mGridSize * mGridSize;

        return snapPoint;
    }

    /**
     * Create and display a context menu at mouseEvent.location.
     * @param mouseEvent
     */
    private void doCanvasContextMenu(MouseEvent mouseEvent, CanvasObject selectedObj)
    {
        JPopupMenu contextMenu = new JPopupMenu();
        contextMenu.add(new TableInsertIdAction(selectedObj.getControlId()));
        contextMenu.show(selectedObj, mouseEvent.getX(), mouseEvent.getY());
    }

    // ////////////////// Section: Inner Classes ///////////////////////////////////////
    class CanvasDragAdapter extends ComponentDragAdapter
    {
        public CanvasDragAdapter(DragPane dragPane)
        {
            super(dragPane, "CanvasDragAdapter");
        }

        protected void acquireTransferData()
        {
            mTransferData = getSelectedObject();
        }

        @Override
        public void mousePressed(MouseEvent clickEvent)
        {
            // An event already handled by another listener is not processed again.
            if( clickEvent.isConsumed() )
                return;

            super.mousePressed(clickEvent);

            Object source = clickEvent.getSource();

            if(source instanceof CanvasObject)
            {
                CanvasObject selectedObj = (CanvasObject) source;
                // The object is selected before the type check, so controls without a menu are
                // still selected.
                setSelected(selectedObj);

                // These controls get no context menu.
                if(selectedObj instanceof SrcListObject || selectedObj instanceof StaticCtrlObject ||
                        selectedObj instanceof StaticImageObject || selectedObj instanceof SubDlgButtonObject )
                {
                    clickEvent.consume();
                    fireSelectionChange(selectedObj);
                    return;
                }

                // The popup trigger is checked on both press and release because platforms differ
                // on which event carries it.
                if(clickEvent.isPopupTrigger())
                    doCanvasContextMenu(clickEvent, (CanvasObject) source);

                clickEvent.consume();
                fireSelectionChange(selectedObj);
            }
        }

        @Override
        public void mouseReleased(MouseEvent clickEvent)
        {             
            super.mouseReleased( clickEvent );

            Object source = clickEvent.getSource();
            if(source instanceof CanvasObject)
            {
                clickEvent.consume();
                CanvasObject cs = (CanvasObject) source;

                if( cs instanceof SrcListObject || cs instanceof StaticCtrlObject
                        || cs instanceof StaticImageObject || cs instanceof SubDlgButtonObject)
                    return;

                if(clickEvent.isPopupTrigger())
                    doCanvasContextMenu(clickEvent, (CanvasObject) source);
            }
        }

        @Override
        public void mouseDragged(MouseEvent clickEvent)
        {
            super.mouseDragged(clickEvent);
        }

        /**
         * A double click opens the control editor of the clicked object.
         * @param clickEvent
         */
        @Override
        public void mouseClicked(MouseEvent clickEvent)
        {
            super.mouseClicked(clickEvent);

            if(clickEvent.getClickCount() > 1 && clickEvent.getSource() instanceof CanvasObject)
            {
                CanvasObject selectedObj = (CanvasObject) clickEvent.getSource();
                mFrame.launchControlEditor(selectedObj.getCtrlDef());
            }
        }

        @Override
        protected void startDrag(MouseEvent clkEvnt)
        {
            // The press point, in the object's own coordinates, becomes the hot spot that
            // itemDropped subtracts.
            mDragPane.setImageHotSpot(clkEvnt.getPoint());

            // Transfer data is taken from the current selection only when none has been set yet.
            if(mTransferData == null)
                acquireTransferData();

            super.startDrag(clkEvnt);
        }
    }

    /**
     * This class handles events like when the user presses the Delete key.
     */
    class KeyHandler extends KeyAdapter
    {
        public KeyHandler()
        {
        }

        /**
         * Delete removes the selected object; the arrow keys move the selection.
         * @param keyEvent
         */
        @Override
        public void keyPressed(KeyEvent keyEvent)
        {
            if(keyEvent.getKeyCode() == KeyEvent.VK_DELETE)
            {
                CanvasObject obj = getSelectedObject();
                if(obj != null)
                {
                    deleteObject(obj);
                }
            }
            else if(keyEvent.getKeyCode() == KeyEvent.VK_DOWN || keyEvent.getKeyCode() == KeyEvent.VK_RIGHT)
            {
                // The key handler is attached only to canvas objects, so the event source is
                // always one.
                CanvasObject oldObj = (CanvasObject) keyEvent.getComponent();
                CanvasObject newObj = getNextObject(oldObj, true);
                setSelected(newObj);
                fireSelectionChange(newObj);
            }
            else if(keyEvent.getKeyCode() == KeyEvent.VK_UP || keyEvent.getKeyCode() == KeyEvent.VK_LEFT)
            {
                CanvasObject oldObj = (CanvasObject) keyEvent.getComponent();
                CanvasObject newObj = getNextObject(oldObj, false);
                setSelected(newObj);
                fireSelectionChange(newObj);
            }
        }
    }

    /**
     * Context menu action that inserts the id of a control into the syntax or script template.
     */
    class TableInsertIdAction extends AbstractAction
    {
        private String mId;

        TableInsertIdAction(String controlId)
        {
            // The menu label names the syntax template for STATS and the script template for other
            // app types.
            if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
                putValue(Action.NAME, BuilderResUtil.getString("Add_to_syntax_template"));
            else
                putValue(Action.NAME, BuilderResUtil.getString("Add_to_script_template"));
            mId = controlId;
        }

        @Override
        public void actionPerformed(ActionEvent event)
        {
            mFrame.insertControlSyntax(mId);
        }
    }

    // ////////////////// End of Section //////////////////////////////////////////////////
}
