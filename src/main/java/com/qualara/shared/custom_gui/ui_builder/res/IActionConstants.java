package com.qualara.shared.custom_gui.ui_builder.res;

/**
 * Interface for storing action constants
 */
public interface IActionConstants
{
    /**
     * File action
     */
    final static public String FILE_ACTION_KEY = "File"; //$NON-NLS-1$
    /**
     * Edit action
     */
    final static public String EDIT_ACTION_KEY = "Edit"; //$NON-NLS-1$
    /**
     * View action
     */
    final static public String VIEW_ACTION_KEY = "View"; //$NON-NLS-1$
    /**
     * Window action
     */
    final static public String WINDOW_ACTION_KEY = "Window"; //$NON-NLS-1$
    /**
     * Extension action
     */
    final static public String EXTENSION_ACTION_KEY = "Extension"; //$NON-NLS-1$
    /**
     * Help action
     */
    final static public String HELP_ACTION_KEY = "Help"; //$NON-NLS-1$

    /**
     * File new
     */
    final static public String FILE_NEW_ACTION_KEY = "file_new"; //$NON-NLS-1$
    /**
     * File open
     */
    final static public String FILE_OPEN_ACTION_KEY = "file_open"; //$NON-NLS-1$
    /**
     * File convert
     */
    final static public String FILE_CONVERT_ACTION_KEY = "file_convert"; //$NON-NLS-1$
    /**
     * File close
     */
    final static public String FILE_CLOSE_ACTION_KEY = "file_close"; //$NON-NLS-1$
    /**
     * File close image
     */
    final static public String FILE_CLOSE_ACTION_IMAGE = "FileClose.png"; //$NON-NLS-1$
    /**
     * File save
     */
    final static public String FILE_SAVE_ACTION_KEY = "file_save"; //$NON-NLS-1$
    /**
     * File save as
     */
    final static public String FILE_SAVE_AS_ACTION_KEY = "file_save_as"; //$NON-NLS-1$

    /**
     * Edit extension property
     */
    final static public String EDIT_EXTENSION_PROPERTY_ACTION_KEY = "edit_extension_property"; //$NON-NLS-1$

    /**
     * Window all minimize
     */
    final static public String WINDOW_MIN_ALL_ACTION_KEY = "window_min_all"; //$NON-NLS-1$
    /**
     * Window document
     */
    final static public String WINDOW_DOCUMENT_ACTION_KEY = "window_document"; //$NON-NLS-1$

    /**
     * Help topics key
     */
    final static public String HELP_TOPICS_ACTION_KEY = "help_topics"; //$NON-NLS-1$
    /**
     * Help topics image
     */
    final static public String HELP_TOPICS_ACTION_IMAGE = "HelpAbout.png"; //$NON-NLS-1$
    /**
     * Help tutorial key
     */
    final static public String HELP_TUTORIAL_ACTION_KEY = "help_tutorial"; //$NON-NLS-1$
    /**
     * Help tutorial image
     */
    final static public String HELP_TUTORIAL_ACTION_IMAGE = "HelpTutorial.png"; //$NON-NLS-1$
    
    /**
     * Add to syntax template
     */
    final static public String ADD_TO_SYNTAX_TEMPLATE_KEY = "Add_to_syntax_template"; //$NON-NLS-1$
    
    /**
     * Add to script template
     */
    final static public String ADD_TO_SCRIPT_TEMPLATE_KEY = "Add_to_script_template"; //$NON-NLS-1$

    /**
     * Extension property
     */
    final static public String EXTENSION_PROPERTY_ACTION_KEY = "extension_property"; //$NON-NLS-1$
    /**
     * New extension
     */
    final static public String EXTENSION_NEW_ACTION_KEY = "extension_new"; //$NON-NLS-1$
    /**
     * Edit extension
     */
    final static public String EXTENSION_EDIT_ACTION_KEY = "extension_edit"; //$NON-NLS-1$
    /**
     * Convert extension
     */
    final static public String EXTENSION_CONVERT_ACTION_KEY = "extension_convert"; //$NON-NLS-1$

}
