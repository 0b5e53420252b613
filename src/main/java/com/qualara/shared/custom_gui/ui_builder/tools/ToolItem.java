/*
 * Shows one palette tool as a label whose text, tooltip and icon are looked up from the builder
 * resources for its ToolType. The constructor maps the type to a resource id base and to an icon
 * file name using two parallel if-chains, then loads the strings through BuilderResUtil.getString
 * and the icon from the image folder. The type is kept so callers can tell which control the item
 * stands for. Supporting a new ToolType requires adding a branch to both getBaseId and
 * getToolIconFileName.
 */
package com.qualara.shared.custom_gui.ui_builder.tools;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ToolItem extends JLabel
{
    /**
     * This is set once in the constructor and returned unchanged by getToolType.
     */
    private ToolType mToolType;

    public ToolItem(ToolType toolType)
    {
        mToolType = toolType;
        setFont(new Font("SansSerif", Font.PLAIN, 12));
        String id = getBaseId();
        // BuilderResUtil.getString returns null for a missing key, so a missing label leaves the
        // item without text instead of throwing.
        setText(BuilderResUtil.getString(id));
        // The tooltip key appends "_TIP" to the base id, not BuilderResUtil's "_TOOLTIP" suffix.
        // For example, CHECKBOX_CONTROL reads "IDS_CHECKBOX_TOOL_TIP".
        setToolTipText(BuilderResUtil.getString(id + "_TIP"));
        // getImageResource prefixes the image folder and returns null when the file is not on the
        // classpath. A null URL is not accepted by the ImageIcon constructor, so the icon file
        // must exist.
        setIcon(new ImageIcon(BuilderResUtil.getImageResource(getToolIconFileName())));
    }
    
    public ToolType getToolType()
    {
    	return mToolType;
    }

    /**
     * Maps each known ToolType to its resource id base by identity comparison. A type without a
     * branch returns null, so the label text is null and the tooltip key becomes "null_TIP".
     */
    private String getBaseId()
    {
        if (mToolType == ToolType.CHECKBOX_CONTROL)
        {
            return "IDS_CHECKBOX_TOOL";
        }
        else if (mToolType == ToolType.CHECKBOX_GROUP_CONTROL)
        {
            return "IDS_CHECKBOX_GROUP_TOOL";
        }
        else if (mToolType == ToolType.FIELD_CHOOSER_CONTROL)
        {
            return "IDS_FIELD_CHOOSER_TOOL";
        }
        else if (mToolType == ToolType.COMBO_BOX_CONTROL)
        {
            return "IDS_COMBOBOX_TOOL";
        }
        else if (mToolType == ToolType.DIALOG_TAB_CONTROL)
        {
            return "IDS_DLG_TAB_TOOL";
        }
        else if (mToolType == ToolType.EDIT_TEXT_CONTROL)
        {
            return "IDS_EDIT_TEXT_TOOL";
        }
        else if (mToolType == ToolType.NUMBER_EDIT_CONTROL)
        {
            return "IDS_NUMBER_EDIT_TOOL";
        }
        else if (mToolType == ToolType.SPINNER_CONTROL)
        {
            return "IDS_SPINNER_TOOL";
        }
        else if (mToolType == ToolType.PASSWORD_CONTROL)
        {
            return "IDS_PASSWORD_TOOL";
        }
        else if (mToolType == ToolType.COLOR_PICKER_CONTROL)
        {
            return "IDS_COLOR_PICKER_TOOL";
        }
        else if (mToolType == ToolType.TABLE_CONTROL)
        {
            return "IDS_TABLE_TOOL";
        }
        else if (mToolType == ToolType.STATIC_IMAGE)
        {
            return "IDS_STATIC_IMAGE_TOOL";
        }
        else if (mToolType == ToolType.LISTBOX_CONTROL)
        {
            return "IDS_LISTBOX_TOOL";
        }
        else if (mToolType == ToolType.RADIO_GROUP)
        {
            return "IDS_RADIO_GROUP_TOOL";
        }
        else if (mToolType == ToolType.SOURCE_VAR_LIST)
        {
            return "IDS_SRC_LIST_TOOL";
        }
        else if (mToolType == ToolType.STATIC_TEXT_CONTROL)
        {
            return "IDS_STATIC_TEXT_TOOL";
        }
        else if (mToolType == ToolType.SUB_DIALOG_BUTTON)
        {
            return "IDS_SUB_DLG_TOOL";
        }
        else if (mToolType == ToolType.TARGET_VAR_LIST)
        {
            return "IDS_TARGET_LIST_TOOL";
        }
        else if (mToolType == ToolType.FILE_SYSTEM_BROWSER)
        {
            return "IDS_FILE_SYSTEM_BROWSER_TOOL";
        }
        else if (mToolType == ToolType.ITEM_GROUP_CONTROL)
        {
            return "IDS_ITEM_GROUP_TOOL";
        }
        else if (mToolType == ToolType.DATASET_SELECTOR)
        {
            return "IDS_DATASET_SELECTOR_TOOL";
        }
        else
        {
            // The assertion fires only when assertions are enabled. Otherwise execution falls
            // through and null is returned.
            assert (false);
        }
        return null;
    }
    /**
     * This chain is checked in a different order from getBaseId, but it must cover the same types.
     * FIELD_CHOOSER_CONTROL and COMBO_BOX_CONTROL share the same icon file.
     */
    private String getToolIconFileName()
    {
        String fileName = null;
        if (mToolType == ToolType.CHECKBOX_CONTROL)
        {
            fileName = "check_box.png";
        }
        else if (mToolType == ToolType.CHECKBOX_GROUP_CONTROL)
        {
            fileName = "checkbox_group.png";
        }
        else if (mToolType == ToolType.FIELD_CHOOSER_CONTROL)
        {
            fileName = "combo_box.png";
        }
        else if (mToolType == ToolType.COMBO_BOX_CONTROL)
        {
            fileName = "combo_box.png";
        }
        else if (mToolType == ToolType.DIALOG_TAB_CONTROL)
        {
            fileName = "tab_ctrl.png";
        }
        else if (mToolType == ToolType.EDIT_TEXT_CONTROL)
        {
            fileName = "edit_ctrl.png";
        }
        else if (mToolType == ToolType.NUMBER_EDIT_CONTROL)
        {
            fileName = "number_edit_ctrl.png";
        }
        else if (mToolType == ToolType.SPINNER_CONTROL)
        {
            fileName = "spinner_tool.png";
        }
        else if (mToolType == ToolType.TABLE_CONTROL)
        {
            fileName = "table_tool.png";
        }
        else if (mToolType == ToolType.COLOR_PICKER_CONTROL)
        {
            fileName = "colorpicker_tool.png";
        }
        else if (mToolType == ToolType.PASSWORD_CONTROL)
        {
            fileName = "password_tool.png";
        }
        else if (mToolType == ToolType.STATIC_IMAGE)
        {
            fileName = "image.png";
        }
        else if (mToolType == ToolType.LISTBOX_CONTROL)
        {
            fileName = "list_box.png";
        }
        else if (mToolType == ToolType.RADIO_GROUP)
        {
            fileName = "radio_group.png";
        }
        else if (mToolType == ToolType.SOURCE_VAR_LIST)
        {
            fileName = "src_list.png";
        }
        else if (mToolType == ToolType.STATIC_TEXT_CONTROL)
        {
            fileName = "static_text.png";
        }
        else if (mToolType == ToolType.SUB_DIALOG_BUTTON)
        {
            fileName = "dlg_button.png";
        }
        else if (mToolType == ToolType.TARGET_VAR_LIST)
        {
            fileName = "target_list.png";
        }
        else if (mToolType == ToolType.FILE_SYSTEM_BROWSER)
        {
            fileName = "file_browser.png";
        }
        else if (mToolType == ToolType.ITEM_GROUP_CONTROL)
        {
            fileName = "item_group.png";
        }
        else if (mToolType == ToolType.DATASET_SELECTOR)
        {
            fileName = "dataset_selector_tool.png";
        }
        else
        {
            // With assertions off, an unknown type returns null. String concatenation in
            // getImageResource then turns this into the image folder followed by "null".
            assert (false);
        }
        return fileName;
    }

}
