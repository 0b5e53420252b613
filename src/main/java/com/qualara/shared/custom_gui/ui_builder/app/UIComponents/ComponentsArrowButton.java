/*
 * Arrow button that keeps up to two Swing components, each wrapped in a ComponentHolder with its
 * orientation, and listens to their focus and selection changes. registerComponents puts a
 * component in the first free slot and attaches listeners suited to its type, and
 * unRegisterVariableList clears the matching slot and detaches them. A double click in a
 * registered PlainList reaches doDoubleClickAction, which passes it on to this button's action
 * listeners as an "arrowPressed" event.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;

/**
 * Override of SpssArrowButton.
 * The difference with base class : uses JComponent sources and targets instead of
 * methods and counter methods.
 */

public class ComponentsArrowButton extends SpssArrowButton implements IDoubleClickListener
{

    public ComponentsArrowButton(){
    }

    public ComponentsArrowButton(ButtonOrientation inButtonOrientation){
            super(inButtonOrientation);
    }

    public boolean registerComponents(JComponent inComponent, ButtonOrientation inOrientation)  {
        boolean set = false;

        // Only two slots are tried, and the first null one takes the component, so a third
        // registration while both are full changes nothing.
        for (int i = 0; i < 2; i++){
            if (mRegisteredContainers[i] == null){
                mRegisteredContainers[i] = new ComponentHolder(inComponent, inOrientation);
                set = true;
                break;
            }
        }
        // Returning here, before any listener is attached, means a rejected component sends no
        // focus or selection events to this button.
        if (!set)
            return false;

        setAccessibleContextName();

        inComponent.addFocusListener(this);
        // A JList reports selection directly, while a JTable reports it through its selection
        // model; any other component type gets only the focus listener.
        if (inComponent instanceof JList){
            ((JList)inComponent).addListSelectionListener(this);
            // Only a PlainList also keeps a reference to this button and takes it as a
            // double-click listener.
            if (inComponent instanceof PlainList){
                ((PlainList)inComponent).addRegisteredArrowButton(this);
                ((PlainList)inComponent).addDoubleClickListener(this);
            }
        }
        else
            if (inComponent instanceof JTable){
                ((JTable)inComponent).getSelectionModel().addListSelectionListener(this);
            }

        return true;
    }

    public void unRegisterVariableList(JComponent inComponent){


        // Matching is by identity, and the loop stops at the first match, so a component placed in
        // both slots needs two calls to be fully removed.
        for (int i = 0; i < 2; i++){
            if (mRegisteredContainers[i] != null &&
                    ((ComponentHolder)mRegisteredContainers[i]).mComponent == inComponent){
                mRegisteredContainers[i] = null;

                inComponent.removeFocusListener(this);
                if (inComponent instanceof JList){
                    ((JList)inComponent).removeListSelectionListener(this);
                    if (inComponent instanceof PlainList){
                        ((PlainList)inComponent).removeRegisteredArrowButton(this);
                    }
                }
                else
                if (inComponent instanceof JTable){
                    ((JTable)inComponent).getSelectionModel().removeListSelectionListener(this);
                }
                break;
            }
        }
    }

    /**
     * Getting source holder as JComponent
     * @return JComponent of the source holder
     */
    protected JComponent getSrcHolderComponent(){
        // The cast assumes each holder in the slots was created by registerComponents.
        return  ((ComponentHolder)getSourceVarHolder()).mComponent;
    }

    /**
     * Getting target holder as JComponent
     * @return JComponent of the target holder
     */
    protected JComponent getTargetHolderComponent(){
        return  ((ComponentHolder)getTargetVarHolder()).mComponent;
    }

    /**
     * override of the abstract method, only prints a debug message
     * @param inSelectedHolder selected src or dest. This param is never used
     */
    protected void updateEnable(SrcDestHolder inSelectedHolder){
        System.out.println("srcHolder");
    }


    /**
     * Pairs a registered component with the orientation handed to SrcDestHolder, and exposes it as
     * a plain Component.
     */
    protected class ComponentHolder extends SrcDestHolder {
        private JComponent mComponent;

        ComponentHolder(JComponent inComponent, ButtonOrientation inOrientation){
            super(inOrientation);
            mComponent = inComponent;
        }

        protected Component getComponent(){
            return mComponent;
        }
    }

    public void actionPerformed( ActionEvent inActionEvent) {

    }

    /**
     * Doing action of checking double click on any of registered JLists
     */
    public void doDoubleClickAction(){
        // One event is built and passed to each listener in getActionListeners order on the
        // calling thread; with no listeners, nothing happens.
        ActionEvent newEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "arrowPressed");
        ActionListener[] listeners = getActionListeners();

        for (ActionListener listener : listeners)
            listener.actionPerformed(newEvent);
    }

}
