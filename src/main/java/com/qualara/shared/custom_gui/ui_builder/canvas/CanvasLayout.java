package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.ItemGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

//	CLASS CanvasLayout
//

/**
 * Special LayoutManager for the BuilderCanvas.  No constraints used.  Simply
 * iterates through all controls and lines them up in columns.  Column
 * widths are based on uniform column tolerance.  The intent is to make the
 * generated layouts look clean while allowing a person to quickly create a
 * dialog.
 */
public class CanvasLayout implements LayoutManager2
{
    //  GET/SET METHODS  ========================================================
    /**
     * return the global column tolerance.
     */
    public static int getColumnTolerance()
    {
        // Items whose x is below this value belong to the first column; getLayoutItemsEnhanced
        // also uses three times this value (300) as the boundary beyond which non target items
        // leave the second column.
        return 100;
    }

    //	PRIVATE METHODS	 ========================================================
    /**
     * Returns the vertical weight for the given element: 1.0 for multi item
     * target lists, source lists, list boxes, item groups and radio groups.
     */
    private double getWeightY(PanelElementDefinition ped)
    {
        // Single item target lists and all other element types get 0.0, so they do not grow
        // vertically.
        double weight = 0.0;
        if (ped instanceof TargetListDefinition)
        {
            TargetListDefinition tld = (TargetListDefinition)ped;
            weight = tld.isMultiItemList() ? 1.0 : 0.0;
        }
        else if (ped instanceof SrcListDefinition ||
            ped instanceof ListBoxDefinition ||
            ped instanceof ItemGroupDefinition ||
            ped instanceof RadioGroupDefinition)
        {
            weight = 1.0;
        }
        return weight;
    }
    
    //  PUBLIC METHODS  ========================================================
	/**
	 * Not used.
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

	/**
	 * No maximum size.
     */
    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

	/**
	 * Always aligned to the left.
     */
    public float getLayoutAlignmentX(Container target)
    {
        return 0;
    }

	/**
	 * Always aligned to the top.
     */
    public float getLayoutAlignmentY(Container target)
    {
        return 0;
    }

	/**
	 * Not used.
     */
    public void invalidateLayout(Container target)
    {
    }

	/**
	 * Not used.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

	/**
	 * Not used.
     */
    public void removeLayoutComponent(Component comp)
    {
    }

	/**
	 * Returns the extents of the canvas objects plus a small margin.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        // Only a BuilderCanvas is measured from its objects; any other container keeps its current
        // size.
        if(!(parent instanceof BuilderCanvas))
            return parent.getSize();

        Dimension dimSize = getExtents((BuilderCanvas)parent);

        //  We add two in both directions so that the last control (and the
        //  outter most edge for that matter) aren't the last line on the
        //  canvas (and therefore drawn over.)
        return new Dimension(
            dimSize.width+2,
            dimSize.height+2);
    }

	/**
	 * Minimum size equals the preferred size.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        // Returning the preferred size keeps the canvas from being shrunk below the extent of its
        // objects.
        return preferredLayoutSize(parent);
    }

	/**
	 * Main layouts functionality.  
     */
    public void layoutContainer(Container parent)
    {
        if(!(parent instanceof BuilderCanvas))
            return;
        
        BuilderCanvas canvas = (BuilderCanvas)parent;
        // While layout is off, objects keep their bounds and their definitions keep their grid
        // positions.
        if(!canvas.isLayoutOn())
            return;

        // do not layout TEXTAREA definition
        PanelDefinition pd = canvas.getDialogDefinition().getCurrentPanel();
        // A panel holding only a text area keeps its own placement; no constraints are rewritten
        // for it.
        if(pd.getElementCount() == 1 &&
            pd.getPanelElement(0).getControlId().equals(TextAreaDefinition.sTextAreaId))
            return;
            
        //  This variable tests whether we work in the modified Layout manager mode with a "fake"
        //  fourth (hidden) column that helps keeping controls in the correct sensible tabOrder.
        boolean bCompatMode = canvas.getDialogDefinition().IsCompatMode() ? false : true;
        
        // Column membership after the first column depends on isValid(), so every component must
        // be invalidated first. Each laid out item is validated and then skipped by the later
        // column queries; without this step nothing would reach the later columns.
        invalidateComponents(canvas);

        //  Capture running maximum x coordinate.
        int nLocalMaxX = 0;

        // Keep track of firstColumn weighty status
        // to determine how to adjust last object's y position.
        boolean isWeightySet = false;
        // The last first column item gets the vertical weight when no item in that column already
        // asked for it.
        CanvasObject nLastFirstObject = null;
        
        // Grid position written into the definitions, separate from pixel bounds. x is the grid
        // column and y is the grid row; rows advance by a per type step.
        Point nObjPosition = new Point(0,0);

        //  Get the grid spacing from the containing BuilderCanvas.  This
        //  value is used to form the spanning rectangle of a control.
        int nGridSpacing = canvas.getGridSpacing();

        //  Do the first column.
        ArrayList itemList = getLayoutItemsEnhanced(canvas, Column.firstCol);
        // Pixel cursor for the current column; each item goes directly below the previous one.
        Point nCurrentPoint = new Point(nGridSpacing, nGridSpacing);
        for(Object oneItem : itemList)
        {
            CanvasObject coItem = (CanvasObject)oneItem;
            Dimension dimItemSize = coItem.getPreferredSize();

            coItem.setBounds(
                nCurrentPoint.x,
                nCurrentPoint.y,
                dimItemSize.width,
                dimItemSize.height);

            //  Advance the y offset by the height of the current object.
            nCurrentPoint.y += dimItemSize.height;

            // setPosition must precede validate and the row advance, so this item receives the row
            // it occupies before the counter moves on.
            coItem.setPosition(nObjPosition);
            coItem.validate();
            if(coItem instanceof EditCtrlObject)
            {
                // Types that take more than one grid row advance the row counter by 2 or 3. The
                // mapping must match in every column, except that only the first column checks
                // TableCtrlObject and isLabelAbove.
                nObjPosition.y += 3;
            }
            else if(coItem instanceof ComboBoxObject)
            {
                nObjPosition.y += 2;
            }
            else if(coItem instanceof ListBoxObject)
            {
                nObjPosition.y += 3;
            }
            else if(coItem instanceof FileSystemBrowserObject)
            {
                nObjPosition.y += 2;
            }
            else if (coItem instanceof FieldChooserObject)
            {
                nObjPosition.y += 3;
            }
            else if (coItem instanceof TableCtrlObject)
            {
                nObjPosition.y += 2;
            }
            else if(coItem.getCtrlDef().isLabelAbove())
            {
                nObjPosition.y += 2;
            }
            else
            {
                nObjPosition.y++;
            }

            //  Update the running maximum if necessary.
            nLocalMaxX = Math.max(nLocalMaxX, (int)coItem.getBounds().getMaxX());
            
            // Set weightsx, weighty in the process
            coItem.getCtrlDef().getConstraints().weightx = 1.0;
            // weighty must be assigned before isWeightySet is read below, since that flag decides
            // whether processLastColumnItem runs.
            coItem.getCtrlDef().getConstraints().weighty = getWeightY(coItem.getCtrlDef());
            
            isWeightySet |= coItem.getCtrlDef().getConstraints().weighty > 0;
            
            // Nested radio and item group constraints are rebuilt after this item's own
            // constraints are set.
            processItem(coItem);
            
            // remember last assigned object
            nLastFirstObject = coItem;
        }


        // When no item in the column stretches vertically, the last one does, so extra height goes
        // to the bottom of the column.
        if(!isWeightySet)
            processLastColumnItem(nLastFirstObject);
        
        // In any case, nLocalMaxX > 0 means that the first column
        // contained one or more objects.
        if(nLocalMaxX > 0)
        {
            // The grid column advances only when the first column had items. A zero max x can only
            // mean an empty column, because items start at nGridSpacing.
            nObjPosition.x++;
        }

        // Keep track of secondColumn weighty status
        // to determine how to adjust last object's y position.
        isWeightySet = false;
        CanvasObject nLastSecondObject = null;
        
        // The second column starts 8 pixels to the right of the widest first column item.
        nCurrentPoint.move(nLocalMaxX + 8, nGridSpacing);

        //  Get the contents of the second column.
        ArrayList secondItemList;
        // bCompatMode is true when the definition is not in compat mode; in that case the four
        // column enhanced grouping is used.
        if (bCompatMode)
        {
            secondItemList = getLayoutItemsEnhanced(canvas, Column.secondCol);
        }
        else
        {
            // Relies on the isValid() filter to leave out items already placed in the first
            // column.
            secondItemList = getLayoutItems(canvas, Column.secondCol);
        }

        nObjPosition.y = 0;
        boolean hasTargetList = hasTargetList(canvas);
        if(hasTargetList)
        {
            // A target list shifts the second column one more grid column to the right, leaving a
            // gap after the first column.
            nObjPosition.x++;
        }
        SrcListObject srcList = getSrcList(canvas);

        //  In certain dialogs, there is no source list.  In those cases, the
        //  second column is not indented if the first column has items.
        int nOffset = 0;
        // Non target items are indented by two grid steps beside a target list, and by none when
        // there is no source list but the first column has items. Example: with spacing 10 and a
        // target list, other items sit 20 pixels in and the target list sits at 0.
        if(hasTargetList)
            nOffset = nGridSpacing * 2;
        else if(srcList == null && itemList.size() != 0)
            nOffset = 0;
        else
            nOffset = nGridSpacing;

        int nIndent;

	    for(Object oneItem : secondItemList) {
		    //  Target lists are not indented.
		    nIndent = (oneItem instanceof TargetListObject) ? 0 : nOffset;

            CanvasObject coItem = (CanvasObject)oneItem;
            Dimension dimItemSize = coItem.getPreferredSize();

            coItem.setBounds(
                nCurrentPoint.x + nIndent,
                nCurrentPoint.y,
                dimItemSize.width,
                dimItemSize.height);

            //  Advance the y offset by the height of the current object.
            nCurrentPoint.y += dimItemSize.height;

            coItem.setPosition(nObjPosition);
            coItem.validate();
            if(coItem instanceof EditCtrlObject)
            {
                nObjPosition.y += 3;
            }
            else if(coItem instanceof ComboBoxObject)
            {
                nObjPosition.y += 2;
            }
            else if(coItem instanceof ListBoxObject)
            {
                nObjPosition.y += 3;
            }
            else if(coItem instanceof FileSystemBrowserObject)
            {
                nObjPosition.y += 2;
            }
            else if (coItem instanceof FieldChooserObject)
            {
                nObjPosition.y += 3;
            }
            else
            {
                nObjPosition.y++;
            }

		    //  Update the running maximum if necessary.
		    nLocalMaxX = Math.max(nLocalMaxX, (int)coItem.getBounds().getMaxX());

            // Set weightsx, weighty in the process
            coItem.getCtrlDef().getConstraints().weightx = 1.0;
            coItem.getCtrlDef().getConstraints().weighty = getWeightY(coItem.getCtrlDef());
            
            isWeightySet |= coItem.getCtrlDef().getConstraints().weighty > 0;
            processItem(coItem);
            nLastSecondObject = coItem;
	    }

        // Same rule as the first column: the last item stretches only if nothing else did.
        if(!isWeightySet)
            processLastColumnItem(nLastSecondObject);

        // if the second column is empty, all first column items get weightx 1.0
        if(secondItemList.size() == 0)
        {
            // This runs after the first column loop, which already set weightx to 1.0; it only
            // restates that value.
            Iterator iter = itemList.iterator();
            while(iter.hasNext())
            {
                ((CanvasObject)iter.next()).getCtrlDef().getConstraints().weightx = 1.0;
            }
        }

        //  The third column is more of the same except now that we have
        //  max x for a starting position, we can use it.

        if (bCompatMode)
        {
            // Skips one grid column so that the sub dialog button column stays after the third
            // column in tab order.
            ++nObjPosition.x;   // Add fourth "invisible" column
            boolean isWeightySet2 = false;
            CanvasObject nLastThirdObject = null;
            // The third column starts 8 pixels past the widest item in the first two columns.
            nCurrentPoint.move(nLocalMaxX + 8, nGridSpacing);

            // successive Controls arranged sequentially
            ArrayList thirdItemList = getLayoutItemsEnhanced(canvas, Column.thirdCol);

            nObjPosition.y = 0;
            int nCurrentI;

            for(Object oneItem : thirdItemList) {
                // Third column items are shifted 20 pixels to the right of the column start.
                nCurrentI = 20;
                CanvasObject coItem = (CanvasObject)oneItem;
                Dimension dimItemSize = coItem.getPreferredSize();

                coItem.setBounds(
                    nCurrentPoint.x + nCurrentI,
                    nCurrentPoint.y,
                    dimItemSize.width,
                    dimItemSize.height);

                //  Advance the y offset by the height of the current object.
                nCurrentPoint.y += dimItemSize.height;

                coItem.setPosition(nObjPosition);

                coItem.validate();

                // increment the position sensitive to ctrl type
                if(coItem instanceof EditCtrlObject)
                {
                    nObjPosition.y += 3;
                }
                else if(coItem instanceof ComboBoxObject)
                {
                    nObjPosition.y += 2;
                }
                else if(coItem instanceof ListBoxObject)
                {
                    nObjPosition.y += 3;
                }
                else if(coItem instanceof FileSystemBrowserObject)
                {
                    nObjPosition.y += 2;
                }
                else if (coItem instanceof FieldChooserObject)
                {
                    nObjPosition.y += 3;
                }
                else
                {
                    nObjPosition.y++;
                }

                //  Update the running maximum if necessary.
                nLocalMaxX = Math.max(nLocalMaxX, (int)coItem.getBounds().getMaxX());
                
                // Set weightsx, weighty in the process
                coItem.getCtrlDef().getConstraints().weightx = 1.0;
                coItem.getCtrlDef().getConstraints().weighty = getWeightY(coItem.getCtrlDef());
                
                isWeightySet2 |= coItem.getCtrlDef().getConstraints().weighty > 0;
                processItem(coItem);
                nLastThirdObject = coItem;
            }

            if(!isWeightySet2)
                processLastColumnItem(nLastThirdObject);
            
            // if the third column is empty, all second column items get weightx 1.0
            if(thirdItemList.size() == 0)
            {
                Iterator iter = secondItemList.iterator();
                while(iter.hasNext())
                {
                    ((CanvasObject)iter.next()).getCtrlDef().getConstraints().weightx = 1.0;
                }
            }
            
            //  The last column is much easier, but we do pass in grid spacing
            //  (which really isn't all that relevant here.)
            nObjPosition.y = 0;
            ++nObjPosition.x;
            // The sub dialog button column starts one grid spacing past the widest item in all
            // earlier columns. Unlike the other columns, each button leaves a 4 pixel vertical
            // gap.
            nCurrentPoint.setLocation(nLocalMaxX + nGridSpacing, nGridSpacing);
            // This reuses itemList, so the first column list is no longer available after this
            // point.
            for(Object oneItem : (itemList = getLayoutItemsEnhanced(canvas, Column.fourthCol)))
            {
                CanvasObject coItem = (CanvasObject)oneItem;
                Dimension dimItemSize = coItem.getPreferredSize();

                coItem.setBounds(
                    nCurrentPoint.x,
                    nCurrentPoint.y,
                    dimItemSize.width,
                    dimItemSize.height);

                //  Advance the y offset by the height of the current object.
                nCurrentPoint.y += (dimItemSize.height + 4);

                coItem.setPosition(nObjPosition);
                coItem.validate();

                // increment the position
                if(coItem instanceof EditCtrlObject)
                {
                    nObjPosition.y += 3;
                }
                else
                {
                    nObjPosition.y++;
                }
            }
        }
        else
        {
            //  The last column is much easier, but we do pass in grid spacing
            //  (which really isn't all that relevant here.)
            nCurrentPoint.setLocation(nLocalMaxX + nGridSpacing, nGridSpacing);

            nObjPosition.y = 0;
            nObjPosition.x++;

            for(Object oneItem : (itemList = getLayoutItems(canvas, Column.thirdCol)))
            {
                CanvasObject coItem = (CanvasObject)oneItem;
                Dimension dimItemSize = coItem.getPreferredSize();

                coItem.setBounds(
                    nCurrentPoint.x,
                    nCurrentPoint.y,
                    dimItemSize.width,
                    dimItemSize.height);

                //  Advance the y offset by the height of the current object.
                nCurrentPoint.y += (dimItemSize.height + 4);

                coItem.setPosition(nObjPosition);
                coItem.validate();

                // increment the position
                if(coItem instanceof EditCtrlObject)
                {
                    nObjPosition.y += 3;
                }
                else
                {
                    nObjPosition.y++;
                }
            }
        }

        // Runs last, so the source list moves to the front of the panel only after all constraints
        // have been assigned.
        updatePanelOrder(canvas);
    }

    /**
     * Gives the last item of a column the vertical weight.
     * @param coItem
     */
    private void processLastColumnItem(CanvasObject coItem)
    {
        // An empty column produces null here and is ignored.
        if(coItem == null)
            return;

        // do not manipulate weightY of EditCtrls
        if(coItem instanceof EditCtrlObject)
            return;
        
        coItem.getCtrlDef().getConstraints().weighty = 1.0;

        // An untitled radio group also passes the vertical weight to its last radio item. With
        // zero radio items, radioItemCount()-1 is -1.
        if(coItem instanceof RadioGroupObject)
        {
            RadioGroupObject rgoRadioGroup = (RadioGroupObject)coItem;
            String sTitle = rgoRadioGroup.getCtrlDef().getTitle();
            if(sTitle == null || sTitle.length() == 0)
            {
                RadioGroupDefinition rgdRadioGroup = (RadioGroupDefinition)(rgoRadioGroup.getCtrlDef());
                RadioItemDefinition ridLastItem = rgdRadioGroup.getRadioItem(rgdRadioGroup.radioItemCount()-1);
                ridLastItem.getConstraints().weighty = 1.0;
            }
        }
    }

    /**
     * Sets the constraints of the elements nested in radio groups and item groups.
     * @param coItem
     */
    private void processItem(CanvasObject coItem)
    {
        if(coItem instanceof RadioGroupObject)
        {
            RadioGroupDefinition rgdRadioGroup = (RadioGroupDefinition)(coItem.getCtrlDef());
            GridBagConstraints gbcRadio = rgdRadioGroup.getConstraints();
            
            int nOfRadioItems = rgdRadioGroup.radioItemCount();
            // Titled groups number their items from row 0 inside the group. Untitled groups, in
            // the else branch, offset their items from the group's own gridx and gridy.
            if(rgdRadioGroup.getTitle() != null && rgdRadioGroup.getTitle().length() > 0)
            {
                int nRow = 0;

                for(int nOuterIndex = 0; nOuterIndex < nOfRadioItems; nOuterIndex++)
                {
                    RadioItemDefinition ridRadioItem = rgdRadioGroup.getRadioItem(nOuterIndex);
                    GridBagConstraints gbcItemConstraints = ridRadioItem.getConstraints();

                    gbcItemConstraints.gridx = 0;
                    gbcItemConstraints.gridy = nRow;
                    gbcItemConstraints.weightx = 1.0;
                    gbcItemConstraints.weighty = 0.0;
                    // In a titled group the last radio item takes the vertical weight, unless the
                    // sub group branch below resets it to 0.
                    if(nOuterIndex == nOfRadioItems-1)
                    {
                        gbcItemConstraints.weighty = 1.0;
                    }

                    // process further elements within radioItems
                    if(ridRadioItem.getHasSubGroup() && ridRadioItem.getElementCount() > 0)
                    {
                        // When an item has sub elements, the item itself does not stretch; its
                        // last sub element gets weighty 1.0 instead.
                        gbcItemConstraints.weighty = 0.0;
                        
                        int nFurtherRow = 0;
                        int nElementCount = ridRadioItem.getElementCount();

                        for(int nIndex = 0; nIndex < nElementCount; nIndex++)
                        {
                            PanelElementDefinition pedElement = ridRadioItem.getPanelElement(nIndex);
                            GridBagConstraints gbcConstraints = pedElement.getConstraints();

                            gbcConstraints.gridx = 0;
                            // Each sub element takes 2 rows, or 3 when its label is above.
                            // Example: elements with label inline, label above, label inline get
                            // gridy 0, 2 and 5.
                            gbcConstraints.gridy = nFurtherRow++;
                            if(pedElement.isLabelAbove())
                            {
                                nFurtherRow += 2;
                            }
                            else
                            {
                                ++nFurtherRow;
                            }
                            gbcConstraints.weightx = 1.0;
                            gbcConstraints.weighty = (nIndex == nElementCount - 1 ? 1.0 : 0.0);
                            // Only the first sub element has its top inset forced to 0; the others
                            // keep their existing top inset.
                            gbcConstraints.insets.top = (nIndex == 0 ? 0 : gbcConstraints.insets.top);
                            gbcConstraints.insets.left = 20;
                            gbcConstraints.insets.bottom = 2;
                        }
                        // The extra increment gives an item with a sub group two rows in the
                        // group's grid.
                        nRow++;
                    }
                    nRow++;
                }
            }
            else
            {
                int nRow = 0;

                for(int nIndex = 0; nIndex < nOfRadioItems; nIndex++)
                {
                    RadioItemDefinition ridRadioItem = rgdRadioGroup.getRadioItem(nIndex);
                    GridBagConstraints gbcItemConstraints = ridRadioItem.getConstraints();

                    gbcItemConstraints.gridx = gbcRadio.gridx;
                    // This is a post-increment, so the first item sits on the group's own gridy.
                    gbcItemConstraints.gridy = gbcRadio.gridy + nRow++;
                    gbcItemConstraints.weightx = 1.0;
                    gbcItemConstraints.weighty = 0.0;

                    // process further elements within radioItems
                    if(ridRadioItem.getHasSubGroup() && ridRadioItem.getElementCount() > 0)
                    {
                        gbcItemConstraints.weighty = 0.0;
                        
                        int nFurtherRow = 0;
                        int nElementCount = ridRadioItem.getElementCount();

                        for(int nOuterIndex = 0; nOuterIndex < nElementCount; nOuterIndex++)
                        {
                            PanelElementDefinition pedElement = ridRadioItem.getPanelElement(nOuterIndex);
                            GridBagConstraints gbcConstraints = pedElement.getConstraints();

                            gbcConstraints.gridx = 0;
                            gbcConstraints.gridy = nFurtherRow++;
                            if(pedElement.isLabelAbove())
                            {
                                nFurtherRow += 2;
                            }
                            else
                            {
                                ++nFurtherRow;
                            }
                            gbcConstraints.weightx = 1.0;
                            gbcConstraints.weighty = (nOuterIndex == nElementCount - 1 ? 1.0 : 0.0);
                            gbcConstraints.insets.top = (nOuterIndex == 0 ? 0 : gbcConstraints.insets.top);
                            gbcConstraints.insets.left = 20;
                            gbcConstraints.insets.bottom = 2;
                        }
                        nRow++;
                    }
                }
            }
        }
        else if(coItem instanceof ItemGroupObject)
        {
            PanelDefinition pdPanel = (PanelDefinition)(((ItemGroupObject)coItem).getCtrlDef());

            // process further elements within itemGroups
            if(pdPanel.getElementCount() > 0)
            {
                int nRow = 0;
                int nElementCount = pdPanel.getElementCount();

                for(int nIndex = 0; nIndex < nElementCount; nIndex++)
                {
                    PanelElementDefinition pedElement = pdPanel.getPanelElement(nIndex);
                    GridBagConstraints gbcConstraints = pedElement.getConstraints();

                    // Item group children never stretch vertically; weighty is reset on every
                    // pass.
                    gbcConstraints.weighty = 0.0;
                    
                    gbcConstraints.gridx = 0;
                    // Row spacing is the same as for radio sub elements: 2 rows, or 3 when the
                    // label is above.
                    gbcConstraints.gridy = nRow++;
                    if(pedElement.isLabelAbove())
                    {
                        nRow += 2;
                    }
                    else
                    {
                        ++nRow;
                    }
                    gbcConstraints.weightx = 1.0;
                    gbcConstraints.insets.top = (nIndex == 0 ? 0 : gbcConstraints.insets.top);
                    gbcConstraints.insets.left = 2;
                    gbcConstraints.insets.bottom = 2;
                }
            }
        }
    }

    /**
     * Moves the first source list found after the first element to the
     * front of the current panel.
     */
    private void updatePanelOrder(BuilderCanvas canvas)
    {
        SrcListDefinition sourceList = null;
        PanelDefinition currentPanel = canvas.getDialogDefinition().getCurrentPanel();
        // The search starts at index 1, so a source list already first is left alone. Only the
        // first source list found is moved.
        for(int idx = 1; idx < currentPanel.getElementCount(); ++idx)
        {
            PanelElementDefinition ped = currentPanel.getPanelElement(idx);
            if(ped instanceof SrcListDefinition)
            {
                sourceList = (SrcListDefinition)ped;
                currentPanel.removePanelElement(ped);
                break;
            }
        }

        if(sourceList != null)
        {
            currentPanel.insertPanelElement(sourceList, 0);
        }
    }

    /**
     * Invalidates all the components on the canvas.
     */
    private void invalidateComponents(BuilderCanvas canvas)
    {
        Component [] aoComponents = canvas.getComponents();
        for(Component oneComponent : aoComponents)
        {
            oneComponent.invalidate();
        }
    }

    /**
     * Returns true if the canvas has a TargetList instance.
     */
    private boolean hasTargetList(BuilderCanvas canvas)
    {
        Component [] aoComponents = canvas.getComponents();
        for(Component oneComponent : aoComponents)
        {
            if(oneComponent instanceof TargetListObject)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the maximum x and y extents of the canvas objects.
     */
    private Dimension getExtents(BuilderCanvas canvas)
    {
        Component [] aoComponents = canvas.getComponents();
        Dimension dimSize = new Dimension(0,0);

        for(Component oneComponent : aoComponents)
        {
            if(oneComponent instanceof CanvasObject)
            {
                //  Expand the size of the panel to the maximum x and y value.
                dimSize.width = Math.max(dimSize.width, (int)oneComponent.getBounds().getMaxX());
                dimSize.height = Math.max(dimSize.height, (int)oneComponent.getBounds().getMaxY());
            }
        }
        return dimSize;
    }

    /**
     * The canvas is layed out in a simple three column structure.  This method
     * iterates over the components in the given canvas and, based on the
     * requested column, returns all the CanvasObject instances that satisfy
     * the requested column, sorted by their y position.
     * 
     * Non-enhanced variant of getLayoutItemsEnhanced().
     */
    private ArrayList<CanvasObject> getLayoutItems(BuilderCanvas canvas, Column column)
    {
        Component [] aoComponents = canvas.getComponents();
        ArrayList<CanvasObject> itemList = new ArrayList<CanvasObject>();
        int nBoundary = getColumnTolerance();
        
        for(Component oneComponent : aoComponents)
        {
            if(oneComponent instanceof CanvasObject)
            {
                // First column: source lists wherever they are, plus any item left of the
                // tolerance. Target lists and sub dialog buttons are always excluded.
                if(column == Column.firstCol)
                {
                    //  Source lists are an exception to every rule.
                    if(oneComponent instanceof SrcListObject ||
                            oneComponent.getLocation().x < nBoundary)
                    {
                        //  Another exception are sub and target lists.
                        if(oneComponent instanceof SubDlgButtonObject ||
                            oneComponent instanceof TargetListObject)
                        {
                            continue;
                        }
                    }
                    else
                    {
                        continue;
                    }
                }
                else if(column == Column.secondCol)
                {
                    //  Source lists belong to the first column.
                    if(oneComponent instanceof SrcListObject)
                        continue;

                    //  Again, we have to catch sub dialogs.
                    if(oneComponent instanceof SubDlgButtonObject)
                        continue;

                    //  Only objects not yet laid out go on this column.
                    if(oneComponent.isValid())
                        continue;
                }
                else if(column == Column.thirdCol)
                {
                    //  Only sub dialog buttons go on this column.
                    if(!(oneComponent instanceof SubDlgButtonObject))
                        continue;

                    //  Only objects not yet laid out go on this column.
                    if(oneComponent.isValid())
                        continue;
                }
                else
                {
                    //  No other columns planned.
                    assert(false);
                    continue;
                }
                
                //  This logic iterates through the array buffer but uses the
                //  positional information of the items to insert this one
                //  in the correct place.  For simplicity, only the y value 
                //  is used.
                addItem(itemList, (CanvasObject)oneComponent);
            }
        }
        return itemList;
    }

    /**
     * The canvas is layed out in a column structure.  This method
     * iterates over the components in the given canvas and, based on the
     * requested column, returns all the CanvasObject instances that satisfy
     * the requested column, sorted by their y position.
     * 
     * Enhanced version with an additional boundary check for items in the
     * second column and a fourth column for sub dialog buttons.
     */
    private ArrayList<CanvasObject> getLayoutItemsEnhanced(BuilderCanvas canvas, Column column)
    {
        Component [] aoComponents = canvas.getComponents();
        ArrayList<CanvasObject> itemList = new ArrayList<CanvasObject>();
        final int nBoundary = getColumnTolerance();
        // Example: with the tolerance of 100, non target items at x >= 300 are passed on to the
        // third column.
        final int nSecondBoundary = nBoundary * 3;

        for(Component oneComponent : aoComponents)
        {
            if(oneComponent instanceof CanvasObject)
            {
                if(column == Column.firstCol)
                {
                    //  Source lists are an exception to every rule.
                    if(oneComponent instanceof SrcListObject ||
                            oneComponent.getLocation().x < nBoundary)
                    {
                        //  Another exception are sub and target lists.
                        if(oneComponent instanceof SubDlgButtonObject ||
                            oneComponent instanceof TargetListObject)
                        {
                            continue;
                        }
                    }
                    else
                    {
                        continue;
                    }
                }
                else if(column == Column.secondCol)
                {
                    //  Source lists belong to the first column.
                    if(oneComponent instanceof SrcListObject)
                        continue;

                    //  Again, we have to catch sub dialogs.
                    if(oneComponent instanceof SubDlgButtonObject)
                        continue;

                    //  Objects beyond the second boundary go on the third column,
                    //  unless they are target lists.
                    if( oneComponent.getLocation().x >= nSecondBoundary &&
                        !(oneComponent instanceof TargetListObject))
                    {
                        continue;
                    }

                    //  Only objects not yet laid out go on this column.
                    if (oneComponent.isValid())
                        continue;
                }
                else if(column == Column.thirdCol)
                {
                    //  Source lists are an exception to every rule.
                    if(oneComponent instanceof SrcListObject)
                        continue;

                    //  Again, we have to catch sub dialogs.
                    if(oneComponent instanceof SubDlgButtonObject)
                        continue;

                    //  Target lists never go on this column.
                    if(oneComponent instanceof TargetListObject)
                        continue;
                        
                    //  Only objects not yet laid out go on this column.
                    if (oneComponent.isValid())
                        continue;
                }
                else if(column == Column.fourthCol)
                {
                    //  Only sub dialog buttons go on this column.
                    if(!(oneComponent instanceof SubDlgButtonObject))
                        continue;

                    //  Only objects not yet laid out go on this column.
                    if(oneComponent.isValid())
                        continue;
                }
                else
                {
                    //  No other columns planned.
                    assert(false);
                    continue;
                }
                
                //  This logic iterates through the array buffer but uses the
                //  positional information of the items to insert this one
                //  in the correct place.  For simplicity, only the y value 
                //  is used.
                addItem(itemList, (CanvasObject)oneComponent);
            }
        }
        return itemList;
    }

    /**
     * Finds the place in the list to add this object.
     */
    private void addItem(ArrayList<CanvasObject> itemList, CanvasObject itemToAdd)
    {
        // Insertion sort by y; items with equal y keep the order of getComponents(). Only y is
        // compared, so items at the same height may appear in any x order.
        int nIndex = 0;
        Point ptLoc = itemToAdd.getLocation();

        for(CanvasObject coObject : itemList)
        {
            if(coObject.getLocation().y > ptLoc.y)
            {
                itemList.add(nIndex, itemToAdd);
                return;
            }
            else
            {
                ++nIndex;
                continue;
            }
        }

        //  If we got here, we didn't add anything, so add it here.
        itemList.add(itemToAdd);
    }

    /**
     * Returns the first source list object.
     */
    private SrcListObject getSrcList(BuilderCanvas canvas)
    {
        Component [] aoComponents = canvas.getComponents();
        for(Component oneComponent : aoComponents)
        {
            if(oneComponent instanceof SrcListObject)
                return (SrcListObject)oneComponent;
        }
        return null;
    }

    //  NESTED TYPES  ======================================================
    enum Column
    {
        firstCol,
        secondCol,
        thirdCol,
        fourthCol,
    }
}

//  END OF CLASS CanvasLayout
