package com.qualara.uitools.ui_builder;

import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

/**
 * Look-ups on a dialog definition.
 */
public class DefinitionUtil
{
    /**
     * The element with the id anywhere in the dialog (panels, groups, radio sub-groups), or null.
     */
    public static PanelElementDefinition findPanelItem(DialogDefinition dialog, String id)
    {
        return dialog == null || id == null ? null : dialog.getPanelElement(id);
    }
}
