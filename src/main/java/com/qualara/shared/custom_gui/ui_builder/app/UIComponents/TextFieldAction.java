/*
 * Control action for text fields, built from a dialog and action name with false passed on.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.uitools.dialogs.BaseDialog;

public class TextFieldAction extends ControlAction
{
   public TextFieldAction (BaseDialog parentDialog, String actionName)
   {
      super (parentDialog, actionName, false);
   }
}
