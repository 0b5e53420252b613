package com.qualara.shared.custom_gui.ui_builder.props_ui;

/**
 * Receives tab-order changes so the current tab-order count can be shown or cleared.
 */
public interface ITabOrderListener
{
    /**
     * Notifies the listener that the tab order has been changed. If the
     * tab order has been changed to more than one object being selected
     * that value will be returned in range parameter. 
     * @param index - The position where the tab order count is to appear; 
     *                the 0 (zero) position will not have any tab order
     *                count displayed.
     * @param range - If a region or collection of objects is being selected
     *                rather than the a single object; this value will be 
     *                the number of objects being selected. A number larger
     *                than 1 will indicate a collection or region.
     * @param clearValue - This flag indicates that the value entry area 
     *                should just be cleared. If this flag is true, the other
     *                parameters will be ignored.
     */
    public void tabOrderChanged(int index, int range, boolean clearValue);
}
