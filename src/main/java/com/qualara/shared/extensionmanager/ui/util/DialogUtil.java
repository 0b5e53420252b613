package com.qualara.shared.extensionmanager.ui.util;

/**
 * Layout helpers for the extension manager dialogs: the same grid bag, inset, gap and command
 * button helpers the custom dialog builder uses.
 */
public class DialogUtil extends com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil {
}
