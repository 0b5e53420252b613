/*
 * Provides the base for menu and toolbar actions keyed by an action id, from which configureAction
 * fetches icon, caption, mnemonic and accelerator through BuilderResUtil. Subclasses override the
 * default hooks for menu visibility, check and enable state, and menu text updates. getFrame and
 * getJFrame climb from a component to its enclosing JFrame, following a popup menu back to its
 * invoker instead of its parent.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Component;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public abstract class SpssAction extends AbstractAction implements Cloneable
{
    protected String mActionId = null;

    public SpssAction(String actionId)
    {
        super();
        mActionId = actionId;
    }

    public String getActionId()
    {
        return mActionId;
    }

    public LicenseOption getLicenseOption()
    {
        return BuilderUtil.getInstance().getLicenseOption();
    }

    public boolean showMenu()
    {
        return true;
    }

    public boolean careMeasurementLevel()
    {
        return false;
    }

    /**
     * A popup menu is followed to its invoker, so an item in a context menu resolves to the frame
     * of the component the menu was shown for; null comes back when no JFrame is found.
     */
    public JFrame getFrame(Component invoker)
    {
        Component curr = invoker;
        while (curr != null && !(curr instanceof JFrame))
        {
            if (curr instanceof JPopupMenu)
            {
                curr = ((JPopupMenu) curr).getInvoker();
            }
            else
            {
                curr = curr.getParent();
            }
        }
        return (curr != null) ? (JFrame) curr : null;
    }

    /**
     * Same walk as getFrame; casting a null reference gives null, so both return null when no
     * frame is found.
     */
    public JFrame getJFrame(Component invoker)
    {
        Component curr = invoker;
        while (curr != null && !(curr instanceof JFrame))
        {
            if (curr instanceof JPopupMenu)
            {
                curr = ((JPopupMenu) curr).getInvoker();
            }
            else
            {
                curr = curr.getParent();
            }
        }
        return (JFrame) curr;
    }

    public boolean careDVP()
    {
        return false;
    }

    public JMenuItem getMenuItem()
    {
        return new JMenuItem(this);
    }

    public boolean getMenuItemCheckStatus(JFrame frame)
    {
        return false;
    }

    public boolean getMenuItemEnableStatus(JFrame frame)
    {
        return true;
    }

    public void updateMenuText(JMenuItem menuItem)
    {
        return;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Clearing changeSupport keeps the clone from sharing the original's property-change
        // listeners, so listeners added to one no longer reach the other.
        SpssAction action = (SpssAction) super.clone();
        action.changeSupport = null;
        return action; 
    }

    /**
     * Each lookup is optional: a missing icon URL, caption, mnemonic or shortcut leaves that
     * property unset, and mnemonics are skipped on macOS. Steps run as icon, caption, mnemonic,
     * accelerator; an exception is printed and stops the remaining steps, while properties already
     * set stay.
     */
    protected void configureAction(boolean setIcon)
    {
        try
        {
            if (setIcon)
            {
                URL imgURL = BuilderResUtil.getImageURL(mActionId);
                if (imgURL != null)
                {
                    ImageIcon iconImg = new ImageIcon(imgURL);
                    putValue(Action.SMALL_ICON, iconImg);
                }
            }

            String caption = BuilderResUtil.getString(mActionId);
            if (caption != null)
            {
                putValue(Action.NAME, caption);
            }

            // setup the mnemonic
            if (OSInfo.getOSType() != OSInfo.OSType.MAC)
            {
                Integer mnemonic = BuilderResUtil.getAccessKey(mActionId);
                if (mnemonic != null)
                {
                    putValue(Action.MNEMONIC_KEY, mnemonic);
                }
            }
            // setup the accelerator
            KeyStroke accelarator = BuilderResUtil.getShortcut(mActionId);
            if (accelarator != null)
            {
                putValue(Action.ACCELERATOR_KEY, accelarator);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets the short description only when a tooltip string exists for the action id; otherwise
     * any earlier tooltip remains.
     */
    public void enableToolTip()
    {
        String tooltip = BuilderResUtil.getTooltip(mActionId);
        if (tooltip != null)
        {
            putValue(Action.SHORT_DESCRIPTION, tooltip);
        }
    }
}
