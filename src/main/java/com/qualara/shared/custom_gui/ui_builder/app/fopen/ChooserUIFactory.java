/*
 * Picks the FileChooserUI to install on a JFileChooser: a RefWindowsFileChooserUI in the general
 * case, or, on request, a Mac open or save-as UI that is loaded by class name and built through
 * reflection at runtime. When a reflective step fails, the Mac path traces a message and returns
 * null, so callers must cope with a null UI. isUseQuaqua reports a static flag that becomes true
 * once the OS is Mac and the builder's app type is MODELER.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.util.TraceSettings;

import java.lang.reflect.Constructor;

import javax.swing.JFileChooser;
import javax.swing.plaf.FileChooserUI;

/**
 * This static class is used to return the proper ChooserUI depending on the Operating System.
 */
public class ChooserUIFactory {
    /**
     * Only isUseQuaqua assigns this, and only ever to true, so once set it stays true for the life
     * of the class.
     */
    private static boolean mUseQuaqua = false;
    public static FileChooserUI getChooserUI(JFileChooser chooser) {
    	// Returns a new instance on every call whatever the OS, passing the chooser to its
    	// constructor.
    	return new RefWindowsFileChooserUI(chooser);
	}
    
    /**
     * isSaveDialog selects the save-as class over the open class; the result is null if loading,
     * constructor lookup or instantiation fails.
     */
    public static FileChooserUI getMacChooserUI(JFileChooser chooser, boolean isSaveDialog){
        FileChooserUI ui = null;
        if (isSaveDialog) {
            try {
                // Class.forName throws rather than returning null when the class is absent, so a
                // missing class ends in the catch below and the method returns null.
                Class clazz = Class.forName("com.qualara.java_client.ui.dialogs.fopen_mac.MacSaveAsFileChooserUI");
                if (clazz != null) {
                    Constructor savCtor = clazz.getConstructor(JFileChooser.class);
                    if (savCtor != null) {
                        // The class must expose a public constructor taking exactly a
                        // JFileChooser; any exception from construction is caught by the generic
                        // handler.
                        ui = (FileChooserUI)savCtor.newInstance(chooser);
                    }
                    if (ui == null) {
                        TraceSettings.trace("Exception while loading the class MacSaveAsFileChooserUI");
                    }
                }
            } catch (Exception e) {
                TraceSettings.trace("Exception while loading the class MacSaveAsFileChooserUI");
            }
        } else {
            try {
                Class clazz = Class.forName("com.qualara.java_client.ui.dialogs.fopen_mac.MacOpenFileChooserUI");
                if (clazz != null) {
                    Constructor openCtor = clazz.getConstructor(JFileChooser.class);
                    if (openCtor != null) {
                        ui = (FileChooserUI)openCtor.newInstance(chooser);
                    }
                    if (ui == null) {
                        TraceSettings.trace("Exception while loading the class MacOpenFileChooserUI");
                    }
                }
            } catch (Exception e) {
                TraceSettings.trace("Exception while loading the class MacOpenFileChooserUI");
            }
        }
        return ui;
    }
    
    public static boolean isUseQuaqua() {
		// The condition is tested on every call but can only set the flag, so a call where it no
		// longer holds still returns true.
		if (OSInfo.getOSType() == OSInfo.OSType.MAC && BuilderUtil.getInstance().getAppType() == AppType.MODELER) mUseQuaqua = true;
		return mUseQuaqua;
	}
}
