/*
 * Action for a combobox control whose name stays the raw action key, with no resource lookup.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.uitools.dialogs.BaseDialog;

/**
 * Defines Action for Combobox control.
 */

public class ComboboxAction extends ControlAction {

    public ComboboxAction(BaseDialog mainDlg, String actionKey){
        super(mainDlg, actionKey, false);
    }


}
