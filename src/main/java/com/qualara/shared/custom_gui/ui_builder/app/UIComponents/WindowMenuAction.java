/*
 * Menu action for one open frame in a window list, labelled with its one-based position and title.
 * Choosing it restores the frame if minimised, shows it if hidden and raises it; its check mark
 * follows whether that frame holds keyboard focus.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.FocusManager;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

public class WindowMenuAction extends SpssAction
{
   private JFrame mFrame;

   public WindowMenuAction(JFrame frame, int index)
   {
      super("window_document");
      mFrame = frame;
      
      Integer windowIndex = index + 1;
      // Index 2 for a frame titled "Report" gives the label "3 Report".
      putValue(Action.NAME, String.format("%d %s", windowIndex, mFrame.getTitle()));

      if (OSInfo.getOSType() != OSInfo.OSType.MAC)
      {
         // Digit key codes are same as Character codes of the actual digits (ASCII)
         putValue(Action.MNEMONIC_KEY, '0' + windowIndex);
      }
   }
    
   public void actionPerformed(ActionEvent e)
   {
      if (mFrame.getState() == Frame.ICONIFIED)
      {
         mFrame.setState(Frame.NORMAL);
      }

      if (!mFrame.isVisible())
      {
         mFrame.setVisible(true);
      }

      mFrame.toFront();
   }

   public JMenuItem getMenuItem()
   {
      return new JCheckBoxMenuItem(this);
   }

   /**
    * True only when the tracked frame is the window that currently has keyboard focus.
    */
   public boolean getMenuItemCheckStatus()
   {
      Window activeWindow = FocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
      return mFrame == activeWindow;
   }

   /**
    * The frame argument is ignored; the result rests on focus alone.
    */
   public boolean getMenuItemCheckStatus(JFrame currentFrame)
   {
      return getMenuItemCheckStatus();
   }

   public boolean getMenuItemEnableStatus(JFrame currentFrame)
   {
      return super.getMenuItemEnableStatus(currentFrame);
   }
}
