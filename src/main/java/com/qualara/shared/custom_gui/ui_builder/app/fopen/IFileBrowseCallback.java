package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import java.awt.Component;

import javax.swing.filechooser.FileFilter;

public interface IFileBrowseCallback {
	/**
	 * The meaning of the int returned is set by implementations; the declaration gives aType and
	 * the result no named constants.
	 */
	int browseForServerFile(Component aParent, int aType, String aTitle, FileFilter[] aFilter, String aDefaultDir, String aFile);
    /**
     * Method to address the need for obtaining the selected file path.
     * 
     * @return the selected file path.
     */
    String getSelectedFilePath();
    
    /**
     * Allows the caller to perform validation on the file path entered.
     * 
     * @param parent the parent window.
     * @param filePath the file path to be validated.
     * @return true if valid path, false otherwise.
     */    
    boolean validateFilePath(Component parent, String filePath);
    
    /**
     * Whether the browse is being called from a Modeler model node.
     * 
     * @return true if from a Modeler model node, false otherwise.
     */    
    boolean isFromModelerModelNode();
}
