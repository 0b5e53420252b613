/*
 * Lays out a group of check-box canvas items as a single-column grid. Component index 0 is kept
 * for the group's title, so drops on empty space land below it and removal never takes it out.
 * Each item added gets row-specific grid constraints before the layout is redone.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;

import java.awt.GridBagConstraints;

public class CheckBoxGroupObject extends ItemGroupObject
{
    public CheckBoxGroupObject(CheckBoxGroupDefinition node)
    {
        super(node);
    }

    public void insertItem(CanvasObject item, int desiredIndex)
    {
        // If we're dropping on the container (in an empty space), then the
        // desired index should be set to 1 (below the title).
        if (desiredIndex == 0)
            desiredIndex = 1;

        super.insertItem(item, desiredIndex);
    }

    public void removeItem(CanvasObject item)
    {
        int index = getComponentIndex(item);
        // Any index below 1 (the title slot) leaves the group unchanged, so the title cannot be
        // removed through this method.
        if (index < 1)
            return; // Don't actually remove it.

        super.removeItem(item);
    }

    protected void addItemInternal(CanvasObject item, int rowIndex)
    {
        GridBagConstraints constraints = item.getCtrlDef().getConstraints();
        // Starts as the same object as the definition's own constraints, so for rows after the
        // first the left inset of 12 is written into the definition too.
        GridBagConstraints constraintsProto = constraints;

        constraints.gridx = 0;
        constraints.gridy = rowIndex;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.insets.left = 4;
        constraints.insets.bottom = 2;
        if (rowIndex == 0) // first row?
        {
            // GridBagConstraints.clone also copies the insets, so the first row is added with a
            // top inset of 18 while the definition's copy gets -6.
            constraintsProto = (GridBagConstraints) constraints.clone();

            constraints.insets.top = -6;
            constraintsProto.insets.top = 18;
        } else {
            constraintsProto.insets.left = 12;
        }

        add(item, constraintsProto, rowIndex);

        // Reindexing runs after the add so it sees the new component order; invalidate marks the
        // layout for recomputation.
        reindex();
        invalidate();
    }

}
