package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A <code>ControlAction</code> class specifies the action to be performed when an action
 * event is generated i.e.  when a button or a menu item is pressed.
 */

public abstract class ControlAction extends AbstractAction {

    protected BaseDialog mMainDialog;
    protected String mActionKey;

    /**
     * Creates a new <code>ControlAction</code> instance.
     *
     * @param mainDlg The containing dialog.
     * @param actionKey - The String ID of the string to retrieve.
     */
    public ControlAction(BaseDialog mainDlg, String actionKey){
        this(mainDlg, actionKey, true);
    }

    /**
     * Creates a new <code>ControlAction</code> instance.
     *
     * @param mainDlg The containing dialog.
     * @param actionKey - The String ID of the string to retrieve.
     * @param addName if action name from action ID needs to be asked
     */
    public ControlAction(BaseDialog mainDlg, String actionKey, boolean addName){
        super(actionKey);
        mMainDialog = mainDlg;
        mActionKey = actionKey;
        // Requires mainDlg to be non-null when addName is true; the name comes from the dialog's
        // own resources.
        if (addName)
            putValue(Action.NAME, mMainDialog.getResString(actionKey));
    }

    /**
     * Constructor to be used by controls that are not dependent on BaseDialog class
     * @param actionKey String ID of the string to retrieve
     * @param addName if action name from action ID needs to be asked
     */
    public ControlAction(String actionKey, boolean addName)
    {
        // mMainDialog stays null with this constructor, and the name comes from the shared builder
        // resources.
        super(actionKey);
        mActionKey = actionKey;
        if (addName)
            putValue(Action.NAME, BuilderResUtil.getString(actionKey));
    }

    public String getActionKey(){
        return  mActionKey;
    }

    /**
     * Does nothing; subclasses that need behaviour override it.
     */
    public void actionPerformed( ActionEvent inEvent){

    }
}
