/*
 * Lists every control type the UI builder can create and maps each one to a display name from the
 * builder's resources. ToolPalette decides which types appear and in what order, so the order here
 * does not affect the palette. STATIC_IMAGE and TEXT_AREA are not placed in the palette by
 * ToolPalette.addTools.
 */
package com.qualara.shared.custom_gui.ui_builder.tools;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

/**
 * This enumeration holds the list of the tools we support within the ui builder.
 */
public enum ToolType {
    /**
     * SOURCE_VAR_LIST, TARGET_VAR_LIST and DATASET_SELECTOR appear in the palette only for the
     * STATS application type.
     */
    SOURCE_VAR_LIST,
    TARGET_VAR_LIST,
    FIELD_CHOOSER_CONTROL,
    STATIC_TEXT_CONTROL,
    EDIT_TEXT_CONTROL,
    NUMBER_EDIT_CONTROL,
    CHECKBOX_CONTROL,
    CHECKBOX_GROUP_CONTROL,
    LISTBOX_CONTROL,
    RADIO_GROUP,
    ITEM_GROUP_CONTROL,
    COMBO_BOX_CONTROL,
    COLOR_PICKER_CONTROL,
    FILE_SYSTEM_BROWSER,
    SUB_DIALOG_BUTTON,
    DIALOG_TAB_CONTROL,
    SPINNER_CONTROL,
    STATIC_IMAGE,
    TABLE_CONTROL,
    PASSWORD_CONTROL,
    DATASET_SELECTOR,
    TEXT_AREA;

    /**
     * Each case returns the localized label for its resource key. The cases follow a different
     * order from the declarations, and TEXT_AREA has no case, so it falls to the default and
     * yields an empty string.
     */
    @Override
    public String toString() {
        switch (this) {
            case SOURCE_VAR_LIST:
                return BuilderResUtil.getString("IDS_SRC_LIST_TOOL");
            case FIELD_CHOOSER_CONTROL:
                return BuilderResUtil.getString("IDS_FIELD_CHOOSER_TOOL");
            case TARGET_VAR_LIST:
                return BuilderResUtil.getString("IDS_TARGET_LIST_TOOL");
            case STATIC_TEXT_CONTROL:
                return BuilderResUtil.getString("IDS_STATIC_TEXT_TOOL");
            case EDIT_TEXT_CONTROL:
                return BuilderResUtil.getString("IDS_EDIT_TEXT_TOOL");
            case NUMBER_EDIT_CONTROL:
                return BuilderResUtil.getString("IDS_NUMBER_EDIT_TOOL");
            case CHECKBOX_CONTROL:
                return BuilderResUtil.getString("IDS_CHECKBOX_TOOL");
            case CHECKBOX_GROUP_CONTROL:
                return BuilderResUtil.getString("IDS_CHECKBOX_GROUP_TOOL");
            case LISTBOX_CONTROL:
                return BuilderResUtil.getString("IDS_LISTBOX_TOOL");
            case RADIO_GROUP:
                return BuilderResUtil.getString("IDS_RADIO_GROUP_TOOL");
            case ITEM_GROUP_CONTROL:
                return BuilderResUtil.getString("IDS_ITEM_GROUP_TOOL");
            case COMBO_BOX_CONTROL:
                return BuilderResUtil.getString("IDS_COMBOBOX_TOOL");
            case COLOR_PICKER_CONTROL:
                return BuilderResUtil.getString("IDS_COLOR_PICKER_TOOL");
            case FILE_SYSTEM_BROWSER:
                return BuilderResUtil.getString("IDS_FILE_SYSTEM_BROWSER_TOOL");
            case SUB_DIALOG_BUTTON:
                return BuilderResUtil.getString("IDS_SUB_DLG_TOOL");
            case DIALOG_TAB_CONTROL:
                return BuilderResUtil.getString("IDS_DLG_TAB_TOOL");
            case SPINNER_CONTROL:
                return BuilderResUtil.getString("IDS_SPINNER_TOOL");
            case STATIC_IMAGE:
                return BuilderResUtil.getString("IDS_STATIC_IMAGE_TOOL");
            case TABLE_CONTROL:
                return BuilderResUtil.getString("IDS_TABLE_TOOL");
            case PASSWORD_CONTROL:
                return BuilderResUtil.getString("IDS_PASSWORD_TOOL");
            case DATASET_SELECTOR:
                return BuilderResUtil.getString("IDS_DATASET_SELECTOR_TOOL");
            default:
                return "";
        }
    }
}
