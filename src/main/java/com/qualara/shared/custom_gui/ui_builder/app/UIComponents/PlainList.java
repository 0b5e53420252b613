/*
 * Provides a Swing list backed by a DefaultListModel that adds drag settings, a selection lock and
 * drop-position feedback on top of the serializable list base. The constructor installs the shared
 * cell renderer, a minimum size taken from DialogUtil and a fixed row height of at least 18
 * pixels. During a drag, showDropFeedback turns the pointer position into an insertion index,
 * using itemInUpperHalf to choose before or after the row under it. renderDropLine then paints or
 * erases a red line at that index, and mDropFeedbackIndex remembers which line is currently
 * painted. getTransferData packages the current selection for a transfer, and the nested renderer
 * draws icon items and plain values alike.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class PlainList extends SerializableList
{
    /**
     * Shared one-pixel empty border given to every renderer cell that has no focus, so those cells
     * keep a one-pixel inset on each side.
     */
    protected static Border sNoFocusBorder = new EmptyBorder(1, 1, 1, 1);

    private DragType mDragType;
    private ListType mListType;
    private boolean mAllowDuplicates;
    private boolean mDataSource;
    private boolean mDragSupported = true;
    /**
     * While true, setSelection and the three interval overrides below return without touching the
     * selection.
     */
    protected boolean mLockSelections = false;
    /**
     * Arrow buttons registered with this list; this class only stores them and hands out the live
     * Vector through getRegisteredArrowButtons.
     */
    private Vector<SpssArrowButton> mRegisteredArrowButtons = new Vector<SpssArrowButton>();    
    /**
     * Insertion index of the drop line currently painted, or -1 when none is shown;
     * showDropFeedback reads it to erase the old line before painting a new one.
     */
    protected int mDropFeedbackIndex = -1;

    /**
     * Lower bound in pixels that the constructor applies to the fixed row height.
     */
    protected static final int MIN_LIST_ITEM_HEIGHT = 18;

    public PlainList(String actionKey)
    {
        // Defaults to an empty DefaultListModel and the eAutoDragMove drag type.
        this(new DefaultListModel(), actionKey, DragType.eAutoDragMove);
    }

    public PlainList(String actionKey, DragType dragType)
    {
        this(new DefaultListModel(), actionKey, dragType);
    }

    public PlainList(DefaultListModel model, String actionKey, DragType dragType)
    {
        super(actionKey);
        // Replaces the model installed by the superclass; setSelection casts getModel() to
        // DefaultListModel, so the model must keep that type.
        setModel(model);
        mDragType = dragType;
        setCellRenderer(new PlainListCellRenderer());
        setMinimumSize(new Dimension(DialogUtil.getVarListWidth(), DialogUtil.getVarListHeight()));
        // JList reports -1 when no fixed height is set, so an unset height also becomes 18, while
        // a height of 25 stays 25.
        int fixedCellHeight = getFixedCellHeight();
        if (fixedCellHeight < MIN_LIST_ITEM_HEIGHT)
            fixedCellHeight = MIN_LIST_ITEM_HEIGHT;
        setFixedCellHeight(fixedCellHeight);
    }

    public void setDragType(DragType dragType)
    {
        mDragType = dragType;
    }

    public void setListType(ListType listType)
    {
        mListType = listType;
	// Both list types get this minimum, DialogUtil.getVarListWidth() wide and 20 pixels high. A
	// single_item list is pinned to exactly that size, while a normal list clears its preferred
	// and maximum sizes so the layout computes them again.
	Dimension d = new Dimension(DialogUtil.getVarListWidth(),20);
        setMinimumSize(d);
        if (mListType == ListType.single_item)
        {
          setPreferredSize(d);
          setMaximumSize(d);
        } 
        else 
        {
          setPreferredSize(null);
          setMaximumSize(null);
        }
    }

    public DragType getDragType()
    {
        return mDragType;
    }

    /**
     * Starts true and no method in this class changes it.
     */
    public boolean isDragSupported()
    {
        return mDragSupported;
    }

    public ListType getListType()
    {
        return mListType;
    }

    public void setDataSource(boolean dataSource)
    {
        mDataSource = dataSource;
    }

    public boolean isDataSource()
    {
        return mDataSource;
    }

    public void setAllowDuplicates(boolean allowDuplicates)
    {
        mAllowDuplicates = allowDuplicates;
    }

    public boolean isAllowDuplicates()
    {
        return mAllowDuplicates;
    }

    /**
     * Replaces the selection with every element of objs found in the model, matched by equals
     * through DefaultListModel.indexOf, and scrolls to the last match in array order. Values not
     * in the model are skipped; if none match, the selection ends up cleared and nothing scrolls.
     * Example: model [a, b, c] with objs [c, x, a] selects indices 2 and 0 and scrolls to 0.
     */
    public void setSelection(Object[] objs)
    {
        if (mLockSelections)
            return;
        clearSelection();
        int selectedIndex = -1;
        DefaultListModel modelLocal = (DefaultListModel) getModel();
        for (Object obj : objs)
        {
            int index = modelLocal.indexOf(obj);
            if (index > -1)
            {
                addSelectionInterval(index, index);
                selectedIndex = index;
            }
        }
        if (selectedIndex > -1)
        {
            ensureIndexIsVisible(selectedIndex);
        }
    }

    /**
     * Ignored while selections are locked, as are removeSelectionInterval and setSelectionInterval
     * below.
     */
    @Override
    public void addSelectionInterval(int index0, int index1)
    {
        if (mLockSelections)
            return;

        super.addSelectionInterval(index0, index1);
    }

    public boolean getLockSelections()
    {
        return mLockSelections;
    }

    @Override
    public void removeSelectionInterval(int index0, int index1)
    {
        if (mLockSelections)
            return;

        super.removeSelectionInterval(index0, index1);
    }

    @Override
    public void setSelectionInterval(int index0, int index1)
    {
        if (mLockSelections)
            return;

        super.setSelectionInterval(index0, index1);
    }

    /**
     * Only changes the flag; whatever is selected now stays selected.
     */
    public void setLockSelections(boolean newValue)
    {
        mLockSelections = newValue;

    }

    /**
     * Renders a drop feedback line based on the specified mouse position
     *
     * @param ptC  The drop point in component coordinates
     */
    public void showDropFeedback(final Point ptC)
    {
        if ((ptC != null) && (getModel().getSize() > 0))
        {
            // locationToIndex gives the row nearest the point, so a point below the last row maps
            // to that row; it is not in the row's upper half, so the index becomes the model size,
            // meaning after the end. Example: with 3 rows, a point in the lower half of row 1
            // gives 2, a line between rows 1 and 2.
            int newIndex = locationToIndex(ptC);
            if (!itemInUpperHalf(ptC))
            {
                newIndex++;
            }

            if (newIndex > -1)
            {
                // The old line is erased only when the index moved, so hovering over the same gap
                // repaints one line without flicker from an erase.
                if ((newIndex != mDropFeedbackIndex) && (mDropFeedbackIndex > -1))
                {
                    renderDropLine(mDropFeedbackIndex, false); // Clear the old, render the new feedback line
                }
                renderDropLine(newIndex, true);
                mDropFeedbackIndex = newIndex;
            }
        }
        else
        {
            // A null point or an empty model erases any painted line and resets the index to -1.
            if (mDropFeedbackIndex > -1)
            {
                renderDropLine(mDropFeedbackIndex, false); // Clear the old feedback line
                mDropFeedbackIndex = -1;
            }
        }
    }

    /**
     * Return the current drop feedback index.
     *
     * @return the index for drop feedback, or -1 if no displayed drop feedback
     */
    public int getDropFeedbackIndex()
    {
        return mDropFeedbackIndex;
    }

    /**
     * True only when ptC lies inside a row and above that row's vertical midpoint; points outside
     * every row, including below the last, give false. Example: a row spanning y=36 to 54 has
     * midpoint 45, so y=40 is upper half and y=45 is not.
     */
    public boolean itemInUpperHalf(Point ptC)
    {
        int itemIndex = locationToIndex(ptC);
        if (itemIndex > -1)
        {
            Rectangle cellR = getCellBounds(itemIndex, itemIndex);
            if (cellR.contains(ptC))
            {
                // What half of list item are we dropping onto?
                return (int)(cellR.getMinY() + cellR.getHeight() / 2.0) > ptC.y;
            }
        }
        return false;
    }

    /**
     * Draws straight onto the component's Graphics instead of through paint, so the line
     * disappears on the next repaint. An index at or past the end uses the bottom edge of the last
     * row, any other index the top edge of its row; example with 18-pixel rows and 3 items: index
     * 1 gives y=18, index 3 gives 36+18=54. Erasing redraws the same line in the row's selection
     * or normal background.
     */
    protected void renderDropLine(final int index, boolean showLine)
    {
        boolean beyondEnd = (index >= getModel().getSize());
        int dropIndex = (!beyondEnd) ? index : (getModel().getSize() - 1);
        Rectangle cellR = getCellBounds(dropIndex, dropIndex);
        // Stays 0, the top edge of the list, when getCellBounds returns null.
        int dropLineb = 0;
        if (cellR != null)
        {
            double dropY = (beyondEnd) ? (cellR.getY() + cellR.getHeight()) : cellR.getY();
            dropLineb = (int)dropY;
        }

        Graphics g = getGraphics();
        Color clearColor = isSelectedIndex(index) ? getSelectionBackground() : getBackground();
        g.setColor( (showLine) ? Color.red : clearColor );
        g.drawLine(0, dropLineb, getWidth(), dropLineb);
        g.dispose();
    }

    /**
     * Pairs the selected values with their indices, both in ascending index order, and names this
     * list as the source.
     */
    public TransferData getTransferData()
    {
        Object[] selected = getSelectedValues();
        int[] selInds = getSelectedIndices();
        return new TransferData(selected, selInds, this);
    }

    /**
     * Carries selected values, their indices and the source component for a transfer; setSource
     * lets the source be replaced after creation.
     */
    public class TransferData implements Cloneable
    {
        private Object[] mVars;
        private int[] mSelectedIndices;
        private JComponent mSource;

        public TransferData(Object[] vars, int[] selectedIndices, JComponent source)
        {
            mVars = vars;
            mSelectedIndices = selectedIndices;
            mSource = source;
        }

        public int[] getSelectedIndices()
        {
            return mSelectedIndices;
        }

        public Object[] getVariables()
        {
            return mVars;
        }

        public JComponent getSource()
        {
            return mSource;
        }

        public void setSource(JComponent source)
        {
            mSource = source;
        }

        /**
         * Copies both arrays so a clone's arrays can be changed without touching the original's;
         * the elements inside and the source reference are shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException
        {
            TransferData newTransferData = (TransferData) super.clone();
            newTransferData.mVars = this.mVars.clone();
            newTransferData.mSelectedIndices = this.mSelectedIndices.clone();
            return newTransferData;
        }

    }

    public void addRegisteredArrowButton(SpssArrowButton button)
    {
        mRegisteredArrowButtons.add(button);
    }

    /**
     * Vector.remove drops only the first equal entry, so a button added twice stays registered
     * once after one removal.
     */
    public void removeRegisteredArrowButton(SpssArrowButton button)
    {
        if (mRegisteredArrowButtons.contains(button))
        {
            mRegisteredArrowButtons.remove(button);
        }
    }

    /**
     * Returns the live Vector, so changes made by a caller alter this list's registrations.
     */
    public Vector<SpssArrowButton> getRegisteredArrowButtons()
    {
        return mRegisteredArrowButtons;
    }

    /**
     * A single JLabel is reused for every cell, so each call resets icon, text, colours, font and
     * border; a null value leaves the text and icon from the previous cell.
     */
    public static class PlainListCellRenderer extends JLabel implements ListCellRenderer
    {
        // flag to check if method is called for rendering tooltip
        private boolean mForTooltip;

        public PlainListCellRenderer()
        {
            setBorder(sNoFocusBorder);
        }

		/**
		 * The tooltip variant shows toString() for icon items instead of getRenderingString.
		 */
		public PlainListCellRenderer(boolean forTooltip) 
		{
			this();
			mForTooltip = forTooltip;
		}

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            if (value != null)
            {
                if (value instanceof IconItem)
                {
                    setIcon(((IconItem) value).getIcon());
					// Plain items below clear the icon, so they do not keep one from an earlier
					// icon item.
					setText(mForTooltip ? value.toString() : ((IconItem) value).getRenderingString(list));
                }
                else
                {
                    setIcon(null);
                    setText(value.toString());
                }
                getAccessibleContext().setAccessibleName(value.toString());

            }

            // A selected row uses the list's selection colours only while the list has focus, and
            // black on light grey otherwise; a disabled list leaves the label transparent so the
            // list background shows through.
            if (list.isEnabled())
            {
                setOpaque(true);
                if (isSelected)
                {
                    if (list.hasFocus())
                    {
                        setBackground(list.getSelectionBackground());
                        setForeground(list.getSelectionForeground());
                    }
                    else
                    {
                        setBackground(Color.lightGray);
                        setForeground(Color.black);
                    }
                }
                else
                {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
            }
            else
            {
                setOpaque(false);
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont());

            // A focused cell in an enabled list takes the look-and-feel focus border, preferring
            // the selected variant for a selected row; every other cell gets the shared empty
            // border.
            Border border = null;
            if (cellHasFocus && list.isEnabled())
            {
                if (isSelected)
                {
                    border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
                }
                if (border == null)
                {
                    border = UIManager.getBorder("List.focusCellHighlightBorder");
                }
            }
            else
            {
                border = sNoFocusBorder;
            }
            setBorder(border);
            return this;
        }
    }

    /**
     * Base for list values that carry an icon; subclasses supply getIcon, and the renderer shows
     * getRenderingString, which falls back to toString.
     */
    public static abstract class IconItem
    {
        public abstract Icon getIcon();

        // Default implementation - may be overridden where a different rendering text is needed
        public String getRenderingString(JList iconListRef)
        {
            return this.toString();
        }

    }

    /**
     * The listType enumeration reflects possible list types.
     */
    public enum ListType
    {
        /**
         * single_item pins the list to one-row height in setListType; normal leaves sizing to the
         * layout.
         */
        normal, single_item
    }

    /**
     * The dragType enumeration reflects possible drag types.
     */
    public enum DragType
    {

        /**
         * Component does not support autodrag
         */

        eNoAutoDrag,
        /**
         * Intra and inter component drag will have copy effects (full support)
         */

        eAutoDragCopy,
        /**
         * Intra drag will have copy effects and inter component drag will have move effects (ColDef list)
         */

        eAutoDragMove,
        /**
         * Intra and inter component drag will have copy or move effects depending on drop target. Copy will happen when dropped onto a data source
         *
         * component and move will happen onto another component (taskpad variables)
         */

        eAutoDragCopyOrMove
    }
}
