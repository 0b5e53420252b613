package com.qualara.uitools.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * English base bundle of the shared UI toolkit. IDS_ keys map to display text, IDK_ keys to
 * Integer mnemonic key codes.
 */
public class UIToolResBundle extends ListResourceBundle {

    private static final Object[][] CONTENTS = {
        // default control id prefix; the builder appends a number
        { "IDS_DEF_ID_PREFIX", "item_" },

        // file writing
        { "IDS_CANT_WRITE_FILE", "Cannot write to the file %s." },
        { "IDS_CANT_WRITE_LANG_FILE", "Cannot write the language file %s." },

        // text encoding checks
        { "ERR_STRING_OVERFLOW_MSG", "The text is too long." },
        { "ERR_STRING_UNMAPPABLE_MSG", "The text contains characters that cannot be represented in the current encoding." },

        // edit commands
        { "IDS_CUT", "Cut" },
        { "IDS_COPY", "Copy" },
        { "IDS_PASTE", "Paste" },
        { "IDS_DELETE", "Delete" },
        { "IDS_SELECTALL", "Select All" },
        { "IDS_UNDO", "Undo" },

        // dialog buttons
        { "IDS_CANCEL", "Cancel" },
        { "IDS_HELP", "Help" },

        // colour well
        { "IDS_COLOR_WELL_PANEL_EDIT", "Edit..." },
        { "IDS_COLOR_WELL_PANEL_RESET", "Reset" },
        { "IDK_COLOR_WELL_PANEL_EDIT_KEY", KeyEvent.VK_E },
        { "IDK_COLOR_WELL_PANEL_RESET_KEY", KeyEvent.VK_R },
        { "PDColorChooserTitleKey", "Color" },
    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
