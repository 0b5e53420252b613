package com.qualara.shared.custom_gui.ui_builder.app;

import javax.swing.JFrame;
import javax.swing.JMenu;

/** Interface for an app specific frame manager */
public interface IFrameMgr {
    /**
     * Adds the menu items for the open documents to the given menu.
     * @param theMenu is the menu that receives the document items
     */
    public void addDocumentMenuItems(JMenu theMenu);

    /**
     * Stops the manager from tracking the given frame.
     */
    public void removeFrame(JFrame theFrame);
}
