package com.qualara.uitools.dialogs;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A tab page of a BaseDialog. Subclasses build their controls in initPanel() and list them in
 * mComponentOrder, the focus order the dialog uses while the tab shows.
 */
@SuppressWarnings("serial")
public class BaseSpssTab extends JPanel {

    protected BaseDialog mParentDialog;
    /** Focus order of the tab; the dialog adds its tabbed pane to it. */
    public Vector<Component> mComponentOrder = new Vector<Component>();
    private boolean mInitialized = false;

    /**
     * @param initNow true to build the tab at once; otherwise the subclass calls initPanel()
     */
    public BaseSpssTab(BaseDialog parent, boolean initNow) {
        mParentDialog = parent;
        if (initNow) {
            initPanel();
        }
    }

    public void initPanel() {
        mComponentOrder.clear();
    }

    public void reset() {
        setInitialized(false);
    }

    protected void setInitialized(boolean initialized) {
        mInitialized = initialized;
    }

    protected boolean isInitialized() {
        return mInitialized;
    }

    /**
     * @return true when the tab's input is complete; subclasses add their checks
     */
    protected boolean validateTab() {
        return true;
    }

    /**
     * @return the help topic of the tab
     */
    public String getDialogHelpID() {
        return "";
    }

    public String getResString(String key) {
        return mParentDialog.getResString(key);
    }

    protected void addToComponentOrder(Component c) {
        mComponentOrder.add(c);
    }

    protected void addAllToComponentOrder(Vector<Component> components) {
        mComponentOrder.addAll(components);
    }
}
