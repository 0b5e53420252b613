/*
 * Builds a non-resizable palette window that lists the control types which can be placed on the
 * builder's canvas, one ToolItem per type stacked vertically in mToolPanel. Mouse presses and
 * keyboard moves both go through selectTool, which marks the chosen enabled item with a lowered
 * bevel, while updateHighlight gives the item under the pointer a raised bevel. A selected tool
 * reaches the canvas in one of two ways. Enter, Space or a double click creates it near the canvas
 * centre. A drag paints the item's image on the owner frame's drag pane and fires a DropEvent on
 * release. Key bindings also move focus to the canvas or the properties panel.
 */
package com.qualara.shared.custom_gui.ui_builder.tools;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.drag_drop.ComponentDragAdapter;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.controls.drag_drop.DropEvent;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.MouseInputAdapter;

/**
 * Dialog that displays the list of tools available to add to the dialog under design.
 */
public class ToolPalette extends JDialog {

    /**
     * Owning builder frame; it supplies the canvas, the properties-panel focus target and the drag
     * pane used while dragging.
     */
    private BuilderFrame mOwner;
    /**
     * Each of these adapters is shared by every ToolItem; both are built in init before addTools,
     * so setupTool never attaches null.
     */
    private ToolboxDragAdapter mDragAdapter;
    private ToolboxKeyAdapter mKeyAdapter;
    /**
     * Item last accepted by selectTool; null until addTools makes the first selection.
     */
    private ToolItem mSelectedTool = null;
    /**
     * Item under the mouse that shows the raised bevel, or null when the pointer is not over any
     * enabled item.
     */
    private ToolItem mHighlightTool = null;
    /**
     * Each item's border is swapped among these three to show its standard, selected or hovered
     * state.
     */
    private Border mSelectedBorder;
    private Border mHighlightBorder;
    private Border mStandardBorder;
    /**
     * Vertical box of ToolItems in palette order; getToolItem, moveFocus and normalizeLabelWidths
     * all walk its children.
     */
    private JPanel mToolPanel;

    /**
     * init runs before pack, so the packed size already includes every tool. Closing only hides
     * the dialog, so the same instance and its selection can be shown again.
     */
    public ToolPalette(BuilderFrame mOwner) throws HeadlessException {
        super(mOwner, BuilderResUtil.getString("IDS_PALETTE_WIN_TITLE"));
        this.mOwner = mOwner;
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        init();
        setResizable(false);
        pack();
    }

    /**
     * This is used to get the tool that is currently selected.
     *
     * @return the selected tool item.
     */
    public ToolItem getSelectedTool() {
        return mSelectedTool;
    }

    /**
     * Use this to move the dialog window.  Pass in the top level frame of the builder in order to get
     * the relative position of the location of this window.  This way we can display the window in the
     * correct location relative to the main window.
     *
     * @param ownerFrame the parent of this window.
     */
    public void reposition(BuilderFrame ownerFrame) {
        // Places the palette just left of the owner frame with the top edges aligned, clamping x
        // at 0. Example: an owner at x=100 and a palette 180 wide give x=-80, so the palette is
        // shown at x=0 and overlaps the owner.
        Dimension itemSize = this.getSize();
        Rectangle bounds = ownerFrame.getBounds();
        Point location = new Point(bounds.x - itemSize.width, bounds.y);
        location.x = Math.max(location.x, 0);
        this.setLocation(location);
    }

    /**
     * Use this to enable or disable the tool button associated with the passed in tooltype.
     *
     * @param type       the button to enable/disable.
     * @param newEnabled true if the tool should be enabled.
     */
    public void enableButton(ToolType type, boolean newEnabled) {
        // A type with no item in the palette gets null from getToolItem and is ignored; disabling
        // the selected item leaves mSelectedTool unchanged.
        ToolItem pToolItem = getToolItem(type);
        if (pToolItem != null) {
            pToolItem.setEnabled(newEnabled);
        }
    }

    /**
     * used internally by the select event of the mousehandler to set the currently selected tool
     * type.
     *
     * @param toolSelector the object that originated the select event.
     */
    public void selectTool(Object toolSelector) {

        // Sources that are not ToolItems, disabled items and the already selected item are all
        // ignored, so a repeated press does not request focus again. The old selection reverts to
        // the standard border before the new one gets the lowered bevel.
        if (toolSelector instanceof ToolItem) {
            ToolItem newItem = (ToolItem) toolSelector;
            if (newItem.isEnabled() && newItem != mSelectedTool) {
                if (mSelectedTool != null) {
                    mSelectedTool.setBorder(mStandardBorder);
                }
                mSelectedTool = newItem;
                mSelectedTool.setBorder(mSelectedBorder);
                mSelectedTool.requestFocus();
            }
        }
    }

    /**
     * Returns the tool item button with the passed in tooltype.
     *
     * @param toolType the type that we are looking for.
     * @return null if no tool of that kind exists among the buttons.
     */
    public ToolItem getToolItem(ToolType toolType) {

        // Linear scan that returns the first ToolItem with a matching type; addTools adds each
        // type at most once, so there is at most one match.
        Component[] items = mToolPanel.getComponents();
        for (Component item : items) {
            if (item instanceof ToolItem) {
                ToolItem toolItem = (ToolItem) item;
                if (toolItem.getToolType() == toolType) {
                    return toolItem;
                }
            }
        }
        return null;
    }

    /**
     * Use this to get the main panel that displays the tools.
     *
     * @return the panel.
     */
    public JPanel getToolPanel() {
        // Each call builds a fresh wrapper, with a header row holding an etched title label at
        // grid row 0 and mToolPanel at row 2. Adding mToolPanel to the new panel moves it out of
        // its current parent, such as this dialog's content pane, because a Swing component has
        // only one parent.
        JLabel windowLabel = new JLabel(BuilderResUtil.getString("IDS_PALETTE_WIN_TITLE"));
        JPanel dlgPanel = new JPanel(new GridBagLayout(), true);
        GridBagConstraints gbcPane = new GridBagConstraints();
        int topAnchor = GridBagConstraints.FIRST_LINE_START;

        // Setup the layout for the tool palette.
        Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
        gbcPane.fill = GridBagConstraints.NONE;
        gbcPane.weightx = 1.0;
        gbcPane.weighty = 0;
        insets.set(1, 4, 1, 2);
        DialogUtil.addUsingGBL(dlgPanel, windowLabel, gbcPane, 0, 0, 1, 1, topAnchor, insets);
        dlgPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JPanel newPanel = new JPanel(new GridBagLayout(), true);
        // The header fills its cell horizontally, while the tool panel below keeps its preferred
        // size, anchored top-left, and takes the extra weight.
        gbcPane.fill = GridBagConstraints.HORIZONTAL;
        gbcPane.weightx = 0;
        gbcPane.weighty = 0;
        insets.set(1, 4, 1, 2);
        DialogUtil.addUsingGBL(newPanel, dlgPanel, gbcPane, 0, 0, 1, 1, topAnchor, insets);

        gbcPane.weightx = 1.0;
        gbcPane.weighty = 1.0;
        insets.set(2, 2, 1, 2);
        gbcPane.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(newPanel, mToolPanel, gbcPane, 0, 2, 1, 1, topAnchor, insets);
        return newPanel;
    }

    //region private methods

    private void init() {
        mStandardBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        mSelectedBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
        mHighlightBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
        // The drag adapter is built around this dialog's own DragPane as glass pane, while the
        // drag handlers below paint on mOwner.getDragPane().
        DragPane gp = new DragPane();
        this.setGlassPane(gp);
        // Both adapters must exist before addTools, because setupTool attaches them to each new
        // item.
        this.mDragAdapter = new ToolboxDragAdapter(gp, "toolbox_drag");
        this.mKeyAdapter = new ToolboxKeyAdapter();
        mToolPanel = new JPanel(true);
        mToolPanel.setLayout(new BoxLayout(mToolPanel, BoxLayout.Y_AXIS));
        mToolPanel.setBorder(new EmptyBorder(2, 6, 4, 6));
        addTools(mToolPanel);
        this.getContentPane().add(mToolPanel);
        addKeyShortcuts();
    }

    private void addKeyShortcuts() {
        // These bindings fire while any child of mToolPanel, such as a focused ToolItem, has
        // focus. The IDK_CANVAS and IDK_PROPS strokes come from resources, and Tab and Shift+Tab
        // call moveFocus with the action event's source.
        InputMap h = mToolPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        h.put(BuilderResUtil.getShortcut("IDK_CANVAS"), "FocusCanvas");
        AbstractAction focusCanvas = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mOwner.getCanvas().requestFocus();
            }
        };
        mToolPanel.getActionMap().put("FocusCanvas", focusCanvas);
        h.put(BuilderResUtil.getShortcut("IDK_PROPS"), "FocusProps");
        focusCanvas = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mOwner.focusPropertiesPanel();
            }
        };
        mToolPanel.getActionMap().put("FocusProps", focusCanvas);
        h.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "MoveDown");
        focusCanvas = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                moveFocus((Component) e.getSource(), false);
            }
        };
        mToolPanel.getActionMap().put("MoveDown", focusCanvas);
        h.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "MoveUp");
        focusCanvas = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                moveFocus((Component) e.getSource(), true);
            }
        };
        mToolPanel.getActionMap().put("MoveUp", focusCanvas);
    }


    /**
     * Items are added in the order shown, which fixes both their vertical position and the order
     * moveFocus walks. The STATS application type gets four data tools at the top and starts with
     * the source variable list selected; other types start with the field chooser. Label widths
     * are evened out only after every item exists, and then the first item is selected.
     */
    private void addTools(JPanel owner) {
        ToolItem toSelect;
        MouseHandler mouseHandler = new MouseHandler();
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            toSelect = setupTool(owner, ToolType.SOURCE_VAR_LIST, mouseHandler);
            setupTool(owner, ToolType.TARGET_VAR_LIST, mouseHandler);
            setupTool(owner, ToolType.FIELD_CHOOSER_CONTROL, mouseHandler);
            setupTool(owner, ToolType.DATASET_SELECTOR, mouseHandler);
        } else {
            toSelect = setupTool(owner, ToolType.FIELD_CHOOSER_CONTROL, mouseHandler);
        }
        setupTool(owner, ToolType.CHECKBOX_CONTROL, mouseHandler);
        setupTool(owner, ToolType.COMBO_BOX_CONTROL, mouseHandler);
        setupTool(owner, ToolType.LISTBOX_CONTROL, mouseHandler);
        setupTool(owner, ToolType.EDIT_TEXT_CONTROL, mouseHandler);
        setupTool(owner, ToolType.NUMBER_EDIT_CONTROL, mouseHandler);
        setupTool(owner, ToolType.SPINNER_CONTROL, mouseHandler);
        setupTool(owner, ToolType.PASSWORD_CONTROL, mouseHandler);
        setupTool(owner, ToolType.STATIC_TEXT_CONTROL, mouseHandler);
        setupTool(owner, ToolType.COLOR_PICKER_CONTROL, mouseHandler);
        setupTool(owner, ToolType.TABLE_CONTROL, mouseHandler);
        setupTool(owner, ToolType.ITEM_GROUP_CONTROL, mouseHandler);
        setupTool(owner, ToolType.RADIO_GROUP, mouseHandler);
        setupTool(owner, ToolType.CHECKBOX_GROUP_CONTROL, mouseHandler);
        setupTool(owner, ToolType.FILE_SYSTEM_BROWSER, mouseHandler);
        setupTool(owner, ToolType.DIALOG_TAB_CONTROL, mouseHandler);
        setupTool(owner, ToolType.SUB_DIALOG_BUTTON, mouseHandler);
        normalizeLabelWidths(owner);
        selectTool(toSelect);
    }

    /**
     * Each item gets the shared MouseHandler for hover and press selection, plus the drag adapter
     * for dragging, double clicks and drops. The adapter's transfer data is read from
     * getSelectedTool, which the press sets.
     */
    private ToolItem setupTool(JPanel panel, ToolType name, MouseHandler mouseHandler) {
        ToolItem newItem = new ToolItem(name);
        newItem.addMouseListener(mouseHandler);
        newItem.addMouseMotionListener(mouseHandler);
        newItem.addMouseListener(mDragAdapter);
        newItem.addMouseMotionListener(mDragAdapter);
        newItem.addKeyListener(mKeyAdapter);
        newItem.setBorder(mStandardBorder);
        panel.add(newItem);
        return newItem;
    }

    /**
     * Exit events and disabled items count as no target, so the highlight clears when the pointer
     * leaves. The previously highlighted item gets back the lowered bevel if it is the selection,
     * or the empty border otherwise; nothing changes while the pointer stays on the same item.
     */
    private void updateHighlight(MouseEvent me) {
        ToolItem newItem = null;
        if (me.getSource() instanceof ToolItem && me.getID() != MouseEvent.MOUSE_EXITED) {
            newItem = (ToolItem) me.getSource();
        }

        if (newItem != null && !newItem.isEnabled()) {
            newItem = null;
        }

        if (newItem != mHighlightTool) {
            if (mHighlightTool != null) {
                if (mHighlightTool == mSelectedTool) {
                    mHighlightTool.setBorder(mSelectedBorder);
                } else {
                    mHighlightTool.setBorder(mStandardBorder);
                }
            }
            if (newItem != null) {
                newItem.setBorder(mHighlightBorder);
            }
            mHighlightTool = newItem;
        }
    }

    /**
     * Measures each JLabel child that has text as text width plus icon gap plus icon width plus 10
     * pixels. It then sets all of them to the largest value as both minimum and maximum width, so
     * the vertical BoxLayout gives them one width. Example: texts 60 and 90 wide, a gap of 4 and
     * 16-pixel icons give 90 and 120, so every label becomes 120 wide and keeps its preferred
     * height.
     */
    private void normalizeLabelWidths(JPanel owner) {
        int longest = 0;
        int labelWidth = 0;
        ArrayList<JLabel> labels = new ArrayList<JLabel>();
        Component[] items = owner.getComponents();
        for (Component item : items) {
            if (item instanceof JLabel) {
                JLabel label = (JLabel) item;
                FontMetrics metrics = label.getFontMetrics(label.getFont());
                if (label.getText() != null) {
                    labelWidth = metrics.stringWidth(label.getText()) + label.getIconTextGap() + label.getIcon().getIconWidth() + 10;
                    longest = (longest > labelWidth) ? longest : labelWidth;
                    labels.add(label);
                }
            }
        }
        for (JLabel item : labels) {
            Dimension dim = item.getPreferredSize();
            dim.width = longest;
            item.setMaximumSize(dim);
            item.setMinimumSize(dim);
        }
    }

    private void moveFocus(Component component, boolean moveUp) {
        Component comp;
        int count = mToolPanel.getComponentCount();

        int index = -1;
        for (int i = 0; i < count; i++) {
            comp = mToolPanel.getComponent(i);
            if (comp == component) {
                index = i;
                break;
            }
        }

        // A component that is not a child of mToolPanel leaves the selection unchanged.
        if (index == -1) return;

        int newIndex;
        // The first step wraps at both ends. With 18 children, moving up from 0 gives 17 and
        // moving down from 17 gives 0.
        if (moveUp) {
            if (index > 0) {
                newIndex = index - 1;
            } else {
                newIndex = count - 1;
            }
        } else {
            if (index < count - 1) {
                newIndex = index + 1;
            } else {
                newIndex = 0;
            }
        }

        comp = mToolPanel.getComponent(newIndex);
        while (newIndex != index && !(comp instanceof ToolItem && comp.isEnabled())) {
            // Adding count - 1 before the modulo steps backwards without going negative, e.g. (0 +
            // 18 - 1) % 18 = 17. The loop stops at the next enabled ToolItem or when it is back at
            // the starting index.
            newIndex = moveUp ? (newIndex + count - 1) % count : (newIndex + 1) % count;
            comp = mToolPanel.getComponent(newIndex);
        }
        // Disabled tools are skipped in the direction of movement; if no other enabled ToolItem
        // exists, the selection stays where it was.
        selectTool(comp);
    }

    private void doToolCopyToCanvas() {
        BuilderCanvas canvas = mOwner.getCanvas();
        Rectangle rect = canvas.getBounds();
        // Aims the new control 70 px left of and 100 px above the canvas centre, clamped to the
        // origin. Example: a 400x300 canvas gives (130, 50), and a 100x150 canvas gives (-20,
        // -25), which is clamped to (0, 0).
        Point location = new Point((rect.width / 2) - 70, (rect.height / 2) - 100);

        location.x = Math.max(location.x, 0);
        location.y = Math.max(location.y, 0);

        ToolItem currentItem = getSelectedTool();

        // With no selection, nothing is created.
        ToolType selectedTool = (currentItem != null) ? currentItem.getToolType() : null;
        if (selectedTool != null) {
            canvas.createNewObject(selectedTool, location);
        }
    }

    //endregion private methods

    //region private classes

    // Handle keypresses in the toolbox
    class ToolboxKeyAdapter extends KeyAdapter {
        /**
         * Tab moves the selection up with Shift and down without it, and the Up and Down arrows do
         * the same. Enter and Space create the selected tool on the canvas at the default spot,
         * and other keys are ignored.
         */
        @Override
        public void keyPressed(KeyEvent pe) {

            if (!(pe.getSource() instanceof Component)) {
                return;    // We intercept TAB and arrows, do nothing for non-widget sources
            }
            boolean isShiftDown = ((pe.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK);
            if (pe.getKeyCode() == KeyEvent.VK_TAB) {
                moveFocus((Component) pe.getSource(), isShiftDown);
            } else if (pe.getKeyCode() == KeyEvent.VK_UP) {
                moveFocus((Component) pe.getSource(), true);
            } else if (pe.getKeyCode() == KeyEvent.VK_DOWN) {
                moveFocus((Component) pe.getSource(), false);
            } else if (pe.getKeyCode() == KeyEvent.VK_ENTER || pe.getKeyCode() == KeyEvent.VK_SPACE) {

                doToolCopyToCanvas();

            }
        }
    }

    /**
     * Drags start on a ToolItem and carry the selected ToolItem as transfer data. The item's image
     * follows the pointer on the owner's drag pane, and the release hands a DropEvent to that
     * pane.
     */
    class ToolboxDragAdapter extends ComponentDragAdapter {

        public ToolboxDragAdapter(DragPane globalPane, String sSourceID) {
            super(globalPane, sSourceID);
        }

        @Override
        protected void startDrag(MouseEvent event) {
            // The superclass runs first; the transfer data is filled only if it is still null, and
            // comes from getSelectedTool.
            super.startDrag(event);
            DragPane globalPane = mOwner.getDragPane();
            Component source = event.getComponent();
            BufferedImage imgComp = getDragImage(source);
            if (mTransferData == null) {
                acquireTransferData();
            }
            // The point is converted from source to screen to pane coordinates; each conversion
            // changes the point in place.
            Point pt = event.getPoint(); // in source
            pt = (Point) pt.clone();
            SwingUtilities.convertPointToScreen(pt, source);
            SwingUtilities.convertPointFromScreen(pt, globalPane);
            globalPane.setDragImage(imgComp, false);
            globalPane.setDragPoint(pt);
            globalPane.setVisible(true);
            globalPane.repaint();
        }

        protected void acquireTransferData() {
            mTransferData = getSelectedTool();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            super.mouseDragged(e);
            // Runs only while a drag carries data. paintImmediately redraws the image at once, and
            // then dragOver lets the pane react to the new position.
            if (mTransferData != null) {
                DragPane globalPane = mOwner.getDragPane();
                Component source = e.getComponent();
                Point pt = e.getPoint(); // in source
                pt = (Point) pt.clone();
                SwingUtilities.convertPointToScreen(pt, source);
                SwingUtilities.convertPointFromScreen(pt, globalPane);
                globalPane.setDragPoint(pt);
                globalPane.paintImmediately(globalPane.getBounds());
                globalPane.dragOver(this);
            }
        }

        @Override
        public void mouseClicked(MouseEvent me) {
            super.mouseClicked(me);
            // A click count above one covers both double and triple clicks.
            if (me.getClickCount() > 1) {
                doToolCopyToCanvas();
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            Component source = e.getComponent();
            Point pt = e.getPoint(); // in source
            pt = (Point) pt.clone();
            SwingUtilities.convertPointToScreen(pt, source);
            DragPane globalPane = mOwner.getDragPane();
            // ptGD keeps the screen coordinates for the DropEvent, while pt is converted to pane
            // coordinates for the final drag point.
            Point ptGD = (Point) pt.clone();
            SwingUtilities.convertPointFromScreen(pt, globalPane);
            // The pane is hidden and its image cleared before the drop event fires.
            globalPane.setVisible(false);
            globalPane.setDragImage(null, false);
            globalPane.setDragPoint(pt);
            try {
                globalPane.fireDropEvent(new DropEvent(source, ptGD, this));
            } catch (ConcurrentModificationException cme) {
                globalPane.setCursor(null);
                globalPane.setDragPoint(null);
                globalPane.setImageHotSpot(null);
            }
            super.mouseReleased(e);
            // Cleared after every release, so the next startDrag reads the current selection
            // again.
            mTransferData = null;
        }
    }

    /**
     * Handles hover and press only; the empty click and drag overrides leave that work to the drag
     * adapter.
     */
    class MouseHandler extends MouseInputAdapter {
        @Override
        public void mouseMoved(MouseEvent me) {
            updateHighlight(me);
        }

        @Override
        public void mouseExited(MouseEvent me) {
            updateHighlight(me);
        }

        @Override
        public void mouseClicked(MouseEvent me) {
        }

        @Override
        public void mouseDragged(MouseEvent me) {
        }

        @Override
        public void mousePressed(MouseEvent me) {
            // A press with any mouse button selects the item under it.
            selectTool(me.getSource());
        }
    }

    //endregion private classes

}
