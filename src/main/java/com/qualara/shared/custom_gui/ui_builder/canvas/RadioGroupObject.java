package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.canvas.CommonUtil;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Box.Filler;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The GUI representation of a RadioGroupDefinition, containing a number of
 * RadioItemDefinitions and/or associated definitions.
 *
 * This class is responsible for laying out (and storing) the RadioItemDefinitions
 * as well as any associated definitions.
 *
 */
public class RadioGroupObject extends CanvasObject {
    /**
     * Special Panel type, whose only purpose is to allow additional space at the
     * container's left, where the RadioGroupObject can paint the radio buttons
     */
    public static class RgoPanel extends JPanel {
        /**
         * Constructor
         *
         */
        public RgoPanel() {
            super(null);
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            // The 28-pixel rigid strut is the left margin where RadioGroupObject paints the button
            // column; the wrapped canvas object therefore sits at child index 1, which
            // findComponent relies on.
            add(Box.createRigidArea(new Dimension(28, 0)));
            setOpaque(false);
        }
    }

    // ------------------------------------------------ constants

    private static final int RADIO_HEIGHT = 24;

    /**
     * Half of GROUP_HEIGHT is used to drop the group box's top edge to the middle of the title
     * band, so the title text appears to sit on the line.
     */
    private static final int GROUP_HEIGHT = 20; // maps to the group box title
    private static final int EMPTY_FILL_HEIGHT = 20;

    /**
     * Name given to the top rigid area so manageTitleFiller can tell it apart from the per-item
     * rigid areas, which are also Fillers.
     */
    private static final String TITLE_FILLER = "title_filler";

    // ------------------------------------------------ members

    private RadioGroupDefinition mRadioDef;
    private ImageIcon mSelectedImage;
    private ImageIcon mUnselectedImage;

    // ------------------------------------------------ ctor.

    /**
     * Constructor.
     *
     */
    public RadioGroupObject(RadioGroupDefinition radioDef) {
        super(radioDef);
        mRadioDef = radioDef;
        // Children stack vertically in this order: optional title filler, then for each radio item
        // a rigid row followed by its wrapped sub-objects or an EmptyFiller; the y-position
        // helpers assume this order.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);
        // Builds the initial rigid rows from the definition before any sub-objects exist.
        pad();

        try {
            mSelectedImage = new ImageIcon(BuilderResUtil.getImageResource(
                "radio_selected_image.png"));
            mUnselectedImage = new ImageIcon(BuilderResUtil.getImageResource(
                "radio_unselected_image.png"));
        }
        catch (Exception e) {
            // A missing image only leaves the icon null; construction still completes.
            e.printStackTrace();
        }
    }

    // ------------------------------------------------ API

    /**
     * Provide number of radio item definitions.
     *
     * @return  count of radio item definitions
     */
    public int radioItemCount() {
        return mRadioDef.radioItemCount();
    }

    /**
     * Add a radio item.
     *
     * @param title     radio item title
     * @param controlId radio item control id
     * @param helpId    radio item context help id
     * @param appData   app-provided data object to associate w/ radio item
     */
    public void addRadioItem(String title, String controlId, Integer helpId,
            int appData) {
        addRadioItem(title, controlId, helpId, appData, false);
    }

    /**
     * Add a radio item.
     *
     * @param title         radio item title
     * @param controlId     radio item control id
     * @param helpId        radio item context help id
     * @param appData       app-provided data object to associate w/ radio item
     * @param temporary     is this RB temporary, for an in-between state of an edit?
     */
    public void addRadioItem(String title, String controlId, Integer helpId,
            int appData, boolean temporary) {
        mRadioDef.addRadioItem(title, controlId, helpId, appData, temporary);
        // The definition is updated first so the new item's y-position can be computed; a row is
        // appended only when no Filler already occupies that height, so a reused slot is not
        // doubled.
        if (!(locateComponentAt(getRadioItemYPos(radioItemCount() - 1)) instanceof Filler)) {
			add(Box.createRigidArea(new Dimension(0, RADIO_HEIGHT)));
		}
    }

    /**
     * Add a temporary radio item. This is used during an in-between state of edits.
     * It allows the "thrown-out" RB's to be called back into use.
     *
     * @param title         radio item title
     * @param controlId     radio item control id
     * @param helpId        radio item context help id
     * @param appData       app-provided data object to associate w/ radio item
     */
    public void addTempRadioItem(String title, String controlId, Integer helpId, int appData) {
        addRadioItem(title, controlId, helpId, appData, true);
    }

    /**
     * All temp RB's are made permanent.
     *
     */
    public void makeTempRBPermanent() {
        for (int ii = 0; ii < radioItemCount(); ii++) {
            getRadioItem(ii).setTemporary(false);
        }
    }

    /**
     * Clear all the temp RB's from this group.
     *
     */
    public void clearTempRB() {
        // Walks backwards so removals do not shift the indexes still to be visited.
        for (int ii = radioItemCount() - 1; ii >= 0; ii--) {
            if (getRadioItem(ii).isTemporary())
                removeRadioItem(ii);
        }
    }

    /**
     * Provide the requested radio item; null if not found.
     *
     * @param index absolute index into radio item defs
     *
     * @return RadioItemDefinition
     */
    public RadioItemDefinition getRadioItem(int index) {
        return mRadioDef.getRadioItem(index);
    }

    /**
     * Remove the radio item.
     *
     * @param index absolute index into radio item defs
     *
     * @return    the RadioItemDefinition that was removed; null if index bad
     */
    public RadioItemDefinition removeRadioItem(int index) {
        if (index < 0 || index >= radioItemCount())
            return null;

        // first, remove any associated components
        RadioItemDefinition def = getRadioItem(index);
        // Each sub-element lives inside an RgoPanel, so the panel (the parent), not the element,
        // is removed from this container.
        for (int ii = 0; ii < def.getElementCount(); ii++) {
            PanelElementDefinition pDef = def.getPanelElement(ii);
            Component comp = findComponent(pDef.getControlId());
            if (comp != null)
				remove(comp.getParent());
        }

        // now get rid of the (optional) 'empty filler'
        Component comp = locateComponentAt(getRadioItemYPos(index));
        if (comp instanceof Filler) {
            int fillIndex = getComponentZOrder(comp);
			remove(comp);
            if (fillIndex >= 0 && fillIndex < getComponentCount()
                    && getComponent(fillIndex) instanceof EmptyFiller)
				remove(fillIndex);
        }

        return mRadioDef.removeRadioItem(index);
    }

    /**
     * Insert an element at the given RadioItemDefinition. This occurs only if
     * the given position is on a location where there is a RadioItemDefinition
     * that allows subobjects.
     *
     * @param rObj              the CanvasObject representing the element to
     *                          insert
     * @param radioIndex        index for where the element is to be placed
     * @param radioInsertPoint  insert point, which may or may not be on a
     *                          radioItem control, but must at least be on the
     *                          radioItem's associated Container
     */
    public void insertSubElement(CanvasObject rObj, int radioIndex,
            Point radioInsertPoint) {
        if (radioIndex < 0 || radioIndex >= radioItemCount())
			return;

        RadioItemDefinition defn = getRadioItem(radioIndex);
        if (!defn.getHasSubGroup())
			return;

        // Rejects inserting this group, or any container holding it, into itself, which would make
        // the component tree cyclic.
        if (checkAddToSelf(rObj))
			return; // NOT allowed to add to self (& thus create an infinite loop)

        // get absolute Container index, where insert should occur
        int insertIndex = getComponentIndex(radioIndex,
            radioInsertPoint.y);

        // enter to associated defn
        int subIndex = componentIndexToRadioSubIndex(radioIndex,
            insertIndex);
        defn.insertPanelElement(rObj.getCtrlDef(), subIndex);

        // do the linkage
        addItemInternal(rObj, insertIndex);

        // deselect the item, just in case
        rObj.setSelected(false);

        // ready to validate...
        validate();
    }

    /**
     * Create a subobject to this Radio Item.
     *
     * @param rCanvasObject     canvas object to add
     * @param newRbDef          radio item def to which obj needs to be added
     */
    public void buildRadioSubItem(CanvasObject rCanvasObject,
            RadioItemDefinition newRbDef) {
        // Layout must be current because the y-position lookups below read preferred sizes of the
        // present children.
        if (!isValid())
			validate();

        // get the absolute Container index where the new object needs to be added
        int radioIndex = getRadioItemIndex(newRbDef);
        int radioYPos = getRadioItemYPos(radioIndex);
        int radioHeight = getRadioItemHeight(newRbDef);

        // The +2 steps just past the end of the item's rows so the lookup lands on the component
        // that follows it.
        Component comp = locateComponentAt(radioYPos + radioHeight + 2);
        int containerIndex = Arrays.asList(getComponents()).indexOf(comp);
        if (containerIndex == -1) {
            containerIndex = getComponentCount();
        }
        // Skips past existing sub-objects so the new one is appended after them; each RgoPanel is
        // not itself a CanvasObject, so the loop usually stops at once.
        while (comp instanceof CanvasObject && containerIndex < getComponentCount()) {
            containerIndex++;
            comp = getComponent(containerIndex);
        }

        // finally, do the add
        addItemInternal(rCanvasObject, containerIndex);
    }

    /**
     * Remove an element from the RadioGroupObject.
     *
     * @param rObj      the CanvasObject representing an element to remove
     */
    public void removeSubElement(CanvasObject rObj) {
        // get the component's capsule index
        int subIndex = getComponentPanelIndex(rObj);
        if (subIndex < 0)
			return;

        // remove from container
        removeInternal(rObj);

        // remove from internal defn.
        PanelElementDefinition pDef = rObj.getCtrlDef();
        // Restores standard insets so the element carries no group-specific spacing once it is
        // removed.
        pDef.getConstraints().insets = PanelElementDefinition.getStandardInsets();

        RadioItemDefinition defn = findRadioItemParent(rObj);
        if (defn != null)
			defn.removePanelElement(rObj.getCtrlDef());
        else TraceSettings.trace1("-->Lost the RadioItemDefinition!<--", 15);

        invalidate();
    }

    /**
     * Determine the 'capsule' (ie., panel index); aka., the 'capsule index'
     *
     * @param rObj  the CanvasObject whose capsule is being sought
     *
     * @return      a valid capsule index; -1 if not found
     */
    private int getComponentPanelIndex(CanvasObject rObj) {
        Component[] comps = getComponents();
        int panIndx = -1;
        for (Component c : comps) {
            // The index counts every child, not just RgoPanels, so it is an absolute container
            // index.
            panIndx++;
            if (c instanceof RgoPanel) {
                for (Component inner : ((RgoPanel)c).getComponents()) {
                    if (inner == rObj)
                        return panIndx;
                }
            }
        }
        return -1;
    }

    /**
     * Collect the subelements for this RadioDefn.
     *
     * @param   rbDefn  the radio item definition whose subcomps are being collected
     *
     * @return  a Vector of CanvasObjects; empty if no subcomps.
     */
    public Vector<CanvasObject> getRadioComponents(RadioItemDefinition rbDefn) {
        // first, get any associated definitions
        Vector<CanvasObject> rVec = new Vector<CanvasObject>();
        for (int ii = 0; ii < rbDefn.getElementCount(); ii++) {
            PanelElementDefinition pDef = rbDefn.getPanelElement(ii);
            Component comp = findComponent(pDef.getControlId());
            if (comp instanceof CanvasObject)
				rVec.add((CanvasObject)comp);
        }

        return rVec;
    }

    /**
     * Validate components.
     *
     */
    @Override
    public void validate() {
        // first, get the filler managed
        checkFillers();

        // do the normal proceedings
        super.validate();
    }

    /**
     * Given a Point (in canvas space), where is the RadioIndex?
     *
     * @param rPoint    point in Canvas space
     *
     * @return          -1 if not found; 0-based index; if found
     */
    public int pointToRadioIndex(Point rPoint) {
        Rectangle rBounds = getBounds();
        // The bounds are in the parent's coordinates, so the point is converted before the
        // containment test.
        if (!rBounds.contains(SwingUtilities.convertPoint(this, rPoint, getParent()))) {
            return -1;
        }

        // which radio?
        for (int ii = 0; ii < radioItemCount(); ii++) {
            // Rows are checked top to bottom, so the first row whose bottom lies below the point
            // wins; a point above the first row also maps to item 0.
            if (getRadioItemYPos(ii) + getRadioItemHeight(getRadioItem(ii)) > rPoint.y)
				return ii;
        }

        return -1;
    }

    /**
     * Does this control have a title?
     *
     * @return  true if the title is non-empty
     */
    public boolean hasTitle() {
        String title = getControlTitle();
        if (title == null || title.length() == 0)
			return false;
        return true;
    }

    /**
     * Does this case have (or should have) a visible group box?
     *
     * @return  true if title length is non-zero
     */
    public boolean hasGroupBox() {
        return hasTitle();
    }

    /**
     * Provide preferred size to caller. This takes into account any tweakage
     * required to render the group box.
     *
     * @return  current preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        // Height is the sum of item rows plus 30 for the group box; the title filler added in pad
        // is not counted separately here.
        int height = 0;

        int itemCount = radioItemCount();
        for (int ii = 0; ii < itemCount; ii++) {
            RadioItemDefinition item = getRadioItem(ii);
            height += getRadioItemHeight(item);
        }

        if (hasGroupBox())
			height += 30;

        return new Dimension(getObjectWidth(), height);
    }

    // ---------------------------------- rendering                            */

    @Override
    void render(Graphics2D g2) {
        Insets insets = getBorder().getBorderInsets(this);
        Rectangle rect = getBounds();

        boolean isGroupBoxWanted = hasGroupBox();
        int x = insets.left;
        int y = insets.top;
        rect.translate(-rect.x, -rect.y);
        // Shrinks the area by the border insets, giving a rectangle in local coordinates.
        rect.grow(-x, -y);
        if (isGroupBoxWanted) {
            // render the group box
            g2.setColor(Color.black);
            g2.drawRect(rect.x, rect.y + (GROUP_HEIGHT / 2), rect.width - 1,
                rect.height - 1 - (GROUP_HEIGHT / 2));

            // redraw the title
            if (hasTitle() && getControlTitle().trim().length() > 0) {
                String title = " " + getControlTitle() + " ";
                Font font = getFont();
                setFont(font);
                // The background colour blanks the box line behind the title before the text is
                // drawn.
                g2.setColor(getParent().getBackground());
                FontRenderContext frc = g2.getFontRenderContext();
                Rectangle bd = font.getStringBounds(title, frc).getBounds();
                // Caps the blanking strip so it never runs past the group box's right edge.
                bd.width = Math.min(bd.width, rect.width - 3);
                Rectangle textRect = new Rectangle(rect.x + 3, rect.y, bd.width, GROUP_HEIGHT - 2);
                g2.fillRect(textRect.x, textRect.y, textRect.width, textRect.height);
                g2.setColor(Color.black);

                CommonUtil.drawIconAndText(g2, this, textRect, null, title, SwingConstants.LEFT);
            }

            // get ready to start rendering radio items
            rect.x += (GROUP_HEIGHT / 2);
            rect.width -= (GROUP_HEIGHT / 2);
            rect.y += EMPTY_FILL_HEIGHT;
        }

        // render the radio items
        for (int ii = 0; ii < radioItemCount(); ii++) {
            RadioItemDefinition item = getRadioItem(ii);
            // The button and title occupy only the top RADIO_HEIGHT; the full height is restored
            // below to step to the next item.
            rect.height = RADIO_HEIGHT;
            renderRadioItem(g2, item, rect, item.getIsDefault());

            // tweak for item height is needed
            rect.height = getRadioItemHeight(item);

            // render a gray box (when we have subobjects) for messages
            if (item.getHasSubGroup()) {
                // The box starts under the button (offset 19 clears the icon) and covers the
                // sub-objects: for an empty sub-group its height is 24+20-24+4 = 24.
                Rectangle boxRect = new Rectangle(rect.x + 19, rect.y + RADIO_HEIGHT - 2, rect.width - 22,
                        getRadioItemHeight(item) - RADIO_HEIGHT + 4);
                g2.setColor(Color.lightGray);
                g2.drawRect(boxRect.x, boxRect.y, boxRect.width, boxRect.height);
                g2.setColor(Color.black);
            }

            // translate; ready for another go...
            rect.translate(0, rect.height);
        }
    }

    // ---------------------------------- internals                            */

    /**
     * Add a display item internally.
     *
     * @param   rObj    the display obj to add
     * @param   index   location where this obj is to be placed
     */
    private void addItemInternal(CanvasObject rObj, int index) {
        // remove an item in that position, if applicable
        if (index < getComponentCount()) {
            Component comp = getComponent(index);
            // An EmptyFiller only holds space for an empty sub-group, so it is dropped once a real
            // element takes its place.
            if (comp instanceof EmptyFiller)
				// get rid of the filler
				remove(comp);
        }

        // do the add
        rObj.setAlignmentX(LEFT_ALIGNMENT);
        // The object is wrapped in an RgoPanel so the 28-pixel margin leaves room for the painted
        // buttons.
        addPanelItem(rObj, index);
        invalidate();
    }

    /**
     * Add a display item to the panel.
     *
     * @param   rObj    the display obj to add
     * @param   index   location where this obj is to be placed
     */
    private void addPanelItem(CanvasObject rObj, int index) {
        RgoPanel panel = new RgoPanel();
        panel.add(rObj);
        add(panel, index);
    }

    /**
     * Find and remove the associated component from the 'capsule' (ie., panel)
     *
     * @param rObj  the CanvasObject to remove
     */
    private void removeInternal(CanvasObject rObj) {
        Component[] comps = getComponents();
        for (Component c : comps) {
            if (c instanceof RgoPanel) {
                for (Component inner : ((RgoPanel)c).getComponents()) {
                    if (inner == rObj) {
                        remove(c);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Add rigid filler based on the radio item height requirements.
     *
     */
    protected void pad() {
        // do we need to pad for the groupbox?
        if (hasGroupBox()) {
            // Must be added before the item rows so it stays at index 0, where manageTitleFiller
            // looks for it.
            add(Box.createRigidArea(new Dimension(0, GROUP_HEIGHT)));
            getComponent(0).setName(TITLE_FILLER);
        }

        // add each item
        for (int ii = 0; ii < radioItemCount(); ii++) {
			add(Box.createRigidArea(new Dimension(0, RADIO_HEIGHT)));
		}
    }

    /**
     * Determine Component at the given y-position. This iterates through the
     * components, seeking the y-position to match up. Obviously, if this isn't
     * found, null is returned.
     *
     * @param yPos  desired y-position
     *
     * @return      respective component; null if not found
     */
    private Component locateComponentAt(int yPos) {
        Component comp = null;
        int y = getBorder().getBorderInsets(this).top;
        Component[] comps = getComponents();
        for (Component c : comps) {
            // Walks cumulative preferred heights from the top inset; a position past the last
            // child returns null.
            y += c.getPreferredSize().height;
            if (y > yPos) {
                comp = c;
                break;
            }
        }

        return comp;
    }

    /**
     * Get y-value for the given radio item.
     *
     * @param radioIndex radio item index
     *
     * @return row y-value; -1 if radio is bad
     */
    private int getRadioItemYPos(int radioIndex) {
        if (radioIndex < 0 || radioIndex >= radioItemCount()) {
            return -1;
        }

        // first, get any top matter, such as border and/or group region
        int y = getBorder().getBorderInsets(this).top;
        // Must match the title filler height so item positions line up with the rigid rows.
        if (hasGroupBox())
			y += GROUP_HEIGHT;

        for (int ii = 0; ii < radioIndex; ii++) {
            // add the height
            RadioItemDefinition item = getRadioItem(ii);
            y += getRadioItemHeight(item);
        }

        return y;
    }

    /**
     * Get the index for a given RadioItemDefinition
     *
     * @param   rbDef   RadioItemDefinition to search for
     *
     * @return          0-based index; return 0 (zero) when nothing found, which
     *                  is in contrast to Container.indexOf()
     */
    private int getRadioItemIndex(RadioItemDefinition rbDef) {
        for (int ii = 0; ii < radioItemCount(); ii++) {
            if (getRadioItem(ii) == rbDef)
				return ii;
        }

        // Returns 0, not -1, when nothing matches; callers then treat the first item as the
        // target.
        return 0;
    }

    /**
     * Get the height of a radio item.
     *
     * @param rItem radio item def
     *
     * @return      row height
     */
    private int getRadioItemHeight(RadioItemDefinition rItem) {
        // when an rb item doesn't have a group, only the button row counts
        if (!rItem.getHasSubGroup())
			return RADIO_HEIGHT;

        // include the rb button itself
        int height = RADIO_HEIGHT;

        // next, add the height of any elements
        int count  = rItem.getElementCount();
        // An empty sub-group still reserves EMPTY_FILL_HEIGHT so the item shows a drop area; for
        // example 24 + 20 = 44.
        if (count == 0) {
            // fill empty space as well
            height += EMPTY_FILL_HEIGHT;
        }

        for (int ii = 0; ii < count; ii++) {
            PanelElementDefinition pDef = rItem.getPanelElement(ii);
            Component comp = findComponent(pDef.getControlId());
            // Elements without a matching component add no height.
            if (comp != null)
				height += comp.getPreferredSize().height;
        }

        return height;
    }

    /**
     * Find the component associated w/ the given control id.
     *
     * @param   controlId   associated control id
     *
     * @return              CanvasObject if found; null otherwise
     */
    private Component findComponent(String controlId) {
        Component comp = null;

        Component[] comps = getComponents();
        for (Component c : comps) {
            if (!(c instanceof RgoPanel))
				continue;
            RgoPanel panel = (RgoPanel)c;

            // Only panels holding the margin strut plus an object are searched; the object is at
            // index 1.
            if (panel.getComponentCount() <= 1)
				continue;

            // get the embedded canvas object
            c = panel.getComponent(1);
            if (c.getName() != null && c.getName().equals(controlId))
				return c;
        }

        return comp;
    }

    /**
     * Render a radio item.
     *
     * @param g2        graphics context
     * @param rDef      radio item definition
     * @param bounds    bounding rectangle
     * @param selected  is this item the default?
     */
    private void renderRadioItem(Graphics2D g2, RadioItemDefinition rDef,
            Rectangle bounds, boolean selected) {
        // radio button image and item title
        CommonUtil.drawIconAndText(g2, this, bounds, selected ? mSelectedImage : mUnselectedImage,
            rDef.getTitle(), SwingConstants.LEFT);
    }

    /**
     * Go thru the items and ensure that the corresponding filler has been
     * managed. A radio item with a subgroup but no subobjects gets an empty
     * filler; a radio item without a subgroup must not have one.
     */
    private void checkFillers() {
        // short-circuit to dismiss if we're in an intermediate state
        if (getComponentCount() > 0) {
            // A zero-height first child means layout has not run yet, so positions would be
            // meaningless.
            Component comp = getComponent(0);
            if (comp.getHeight() == 0)
				return;
        }

        // handle the top title filler
        manageTitleFiller();

        // manage the filler
        for (int ii = 0; ii < radioItemCount(); ii++) {
            // manage the item
            RadioItemDefinition rbDef = getRadioItem(ii);

            Component fillComp = locateComponentAt(getRadioItemYPos(ii));
            if (fillComp instanceof Filler) {
                // For a Filler that is a direct child, the z-order equals its container index.
                int positionIndex = getComponentZOrder(fillComp);
                Component positionComp = null;
                boolean isEmptyFiller = false;
                if (positionIndex + 1 > -1 && positionIndex + 1 < getComponentCount())
                {
                    positionComp = getComponent(positionIndex + 1);
                    if (positionComp instanceof EmptyFiller)
						isEmptyFiller = true;
                }

                // ready to make adjustment...
                // if radio item has subgroup
                if (rbDef.getHasSubGroup()) {
                    // A sub-group with no elements gets one EmptyFiller right after its row; the
                    // check stops it being added twice.
                    if (!isEmptyFiller && rbDef.getElementCount() == 0) {
                        // add the special filler
                        add(new EmptyFiller(EMPTY_FILL_HEIGHT), positionIndex + 1);
                    }
                }
                else {
                    // An item without a sub-group must not keep an EmptyFiller.
                    if (isEmptyFiller)
						// remove the special filler
						remove(positionIndex + 1);
                }
            }
        }
    }

    /**
     * Add/remove the top filler.
     *
     */
    private void manageTitleFiller() {
        // short-circuit...
        if (getComponentCount() == 0)
			return;

        Component comp = getComponent(0);
        boolean isGboxFiller = false;
        if (comp instanceof Filler) {
            if (comp.getName() != null && comp.getName().equals(TITLE_FILLER))
				isGboxFiller = true;
        }

        // check whether or not a filler exists
        boolean isGboxNeeded = hasGroupBox();
        // Keeps the title filler in step with whether a title exists now, since the title can
        // change after construction.
        if (isGboxNeeded && !isGboxFiller) {
            // ensure the filler
            add(Box.createRigidArea(new Dimension(0, GROUP_HEIGHT)), 0);

            // set the name
            getComponent(0).setName(TITLE_FILLER);
        }
        else if (!isGboxNeeded && isGboxFiller) {
            // remove top filler
            remove (0);
        }
    }

    /**
     * Find the insert location for display component, based on the radio item
     * index and the insert point.
     *
     * @param radioIndex        index for where the new element is to be placed
     * @param radioInsert       y-value of the insert point, which may or may not
     *                          be on a radioItem control, but must at least be on
     *                          the radioItem's associated Container
     *
     * @return the absolute Container index for where the insert should occur
     */
    private int getComponentIndex(int radioIndex, int radioInsert) {
        // get the Container index
        int containerIndex = -1;
        for (int ii = 0; ii < getComponentCount(); ii++) {
            // is this index on or just after the preceding index?
            Component comp = getComponent(ii);
            Rectangle rBounds = comp.getBounds();
            // Finds the child whose bounds span the insert y.
            if (rBounds.y <= radioInsert && rBounds.getMaxY() > radioInsert) {
                containerIndex = ii;

                // tweak the index...
                // get bounds of radio control
                int rbEndY = getRadioItemYPos(radioIndex) + RADIO_HEIGHT;
                // A point still on the button row inserts after that child, at the start of the
                // sub-objects.
                if (rbEndY >= radioInsert)
					containerIndex++; // we're not at the end of the data
                break;
            }
        }

        // No child spans the point, so it defaults to the end and then steps back by any overshoot
        // past the item's element count.
        if (containerIndex == -1) {
            containerIndex = getComponentCount();

            // this problem can happen when the radio button has a subitem
            // but no data has been added
            RadioItemDefinition rbItemDef = getRadioItem(radioIndex);
            int radioSubIndex = componentIndexToRadioSubIndex(radioIndex, containerIndex);
            if (radioSubIndex > rbItemDef.getElementCount()) {
                containerIndex = containerIndex - (radioSubIndex - rbItemDef.getElementCount());
            }
        }

        return containerIndex;
    }

    /**
     * Translate container index to radio subindex
     *
     * @param radioIndex    radio item index
     * @param containerIndex    container index, which may or may not correspond
     *            to a value in a RadioItem's subgroup
     *
     * @return                  radio subindex position for caller
     */
    private int componentIndexToRadioSubIndex(int radioIndex, int containerIndex) {
        // short-circuit
        if (!isValid())
			validate();

        // get the container index where the radio subgroup begins
        int radioY = getRadioItemYPos(radioIndex);
        // The button's own y is used to find where the item's sub-group begins in the container.
        int radioCompIndex = getComponentIndex(radioIndex, radioY);

        // now we can convert the indexes...
        int subIndex = containerIndex - radioCompIndex;
        return subIndex;
    }

    /**
     * Given a CanvasObject, find the RadioItem under which it resides
     *
     * @param rObj  canvas object that may be in a hierarchy
     *
     * @return      associated element; null if not found
     */
    protected RadioItemDefinition findRadioItemParent(CanvasObject rObj) {
        for (int ii = 0; ii < radioItemCount(); ii++) {
            RadioItemDefinition rbDef = getRadioItem(ii);

            // drill down
            for (int jj = 0; jj < rbDef.getElementCount(); jj++) {
                PanelElementDefinition pDef = rbDef.getPanelElement(jj);
                // Matches on the component name, which holds the control id.
                if (pDef.getControlId().equals(rObj.getName()))
					return rbDef;
            }
        }

        return null;
    }

    /**
     * Do not permit a radio group object to be added to itself or to a
     * container within it.
     *
     * @param rParent   who wants to be a parent?
     *
     * @return          false if item can be added; true if it cannot
     */
    private boolean checkAddToSelf(Component rParent) {
        // short 'n sweet...
        if (!(rParent instanceof Container))
			return false;

        // Walks from this object up through its ancestors.
        for (Container pan = this; pan != null; pan = pan.getParent()) {
            if (pan == rParent) {
                return true;
            }
        }
        return false;
    }

    // -------------------------------------- cross-object messaging

    /**
     * Support cross-object messaging by providing this convenience method for
     * move processing.
     *
     * @param isRbDef   whether or not the move item is a RadioItemDefinition
     * @param moveId    rb item or rb subitem move index
     *
     */
    public void processMoveNotification(boolean isRbDef, int moveId) {
        mRadioDef.processMoveNotification(isRbDef, moveId);
    }

    // ---------------------------------- inner classes                        */

    /**
     * Special Filler class, which lets the empty-subgroup filler be told apart
     * from the other Fillers.
     */
    class EmptyFiller extends Filler {
        /**
         * Constructor
         *
         * @param   height  desired height
         */
        public EmptyFiller(int height) {
            // Fixed height, any width; the subclass exists only so instanceof can single out these
            // fillers.
            super(new Dimension(0, height), new Dimension(0, height), new Dimension(Short.MAX_VALUE, height));
        }
    }
}

// RadioGroupObject
