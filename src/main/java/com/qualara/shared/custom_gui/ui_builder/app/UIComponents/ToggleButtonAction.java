/*
 * Control action for toggle buttons that attaches a mnemonic key from resources on every platform
 * except Mac. Each constructor derives the access-key id from mActionKey or takes it given; a null
 * lookup leaves the action without a mnemonic.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import javax.swing.Action;

@SuppressWarnings("serial")
public class ToggleButtonAction extends ControlAction
{
   public ToggleButtonAction (BaseDialog parentDialog, String actionName)
   {
      super (parentDialog, actionName);

      if (OSInfo.getOSType() != OSInfo.OSType.MAC)
      {
         // For mActionKey "IDS_BOLD" the id looked up is "IDK_BOLD_KEY": the suffix is added
         // first, then the prefix swapped.
         Integer iMnemonic = parentDialog.getDlgAccessKey( (mActionKey + "_KEY").replaceFirst("IDS_", "IDK_") );
         if (iMnemonic != null)
         {
            putValue(Action.MNEMONIC_KEY, iMnemonic);
         }
      }
   }

   /**
    * Uses the caller's access-key id as it is, with no renaming.
    */
   public ToggleButtonAction (BaseDialog parentDialog, String actionName, String mnemonicIdString)
   {
      super (parentDialog, actionName);

      if (OSInfo.getOSType() != OSInfo.OSType.MAC)
      {
         Integer iMnemonic = parentDialog.getDlgAccessKey(mnemonicIdString);
         if (iMnemonic != null)
         {
            putValue(Action.MNEMONIC_KEY, iMnemonic);
         }
      }
   }

   public ToggleButtonAction (String actionName)
   {
      super (actionName, true);

      if (OSInfo.getOSType() != OSInfo.OSType.MAC)
      {
         // Unlike the dialog form, no "_KEY" suffix is added, so "IDS_BOLD" looks up "IDK_BOLD".
         Integer iMnemonic = BuilderResUtil.getAccessKey (mActionKey.replaceFirst ("IDS_", "IDK_"));
         if (iMnemonic != null)
         {
            putValue(Action.MNEMONIC_KEY, iMnemonic);
         }
      }
   }

   public ToggleButtonAction (String actionName, boolean fImageNeeded)
   {
      super (actionName, fImageNeeded);

      // A mnemonic is looked up only when an image is needed, besides the Mac check.
      if (fImageNeeded && OSInfo.getOSType() != OSInfo.OSType.MAC)
      {
         Integer iMnemonic = BuilderResUtil.getAccessKey (mActionKey.replaceFirst ("IDS_", "IDK_"));
         if (iMnemonic != null)
         {
            putValue(Action.MNEMONIC_KEY, iMnemonic);
         }
      }
   }
}
