/*
 * Lazily creates one shared PrefsMgr and returns a user preferences node; the temp and other-files
 * path getters return null, and the setter keeps nothing.
 */
package com.qualara.shared.custom_gui.ui_builder.app;

import java.util.prefs.Preferences;

public class PrefsMgr {
        
    private static PrefsMgr sPrefsMgr = null;
    
    /**
     * Returns the UI Builder app's PrefsMgr singleton instance.
     */
    public static PrefsMgr getPrefsMgr() {
        if(sPrefsMgr == null) {
            sPrefsMgr = new PrefsMgr();
        }
        return sPrefsMgr;
    }
    
    public Preferences getUIUserPrefs() {
        // Each call looks up the same fixed child of the user root, so values written through any
        // returned node are shared.
        return Preferences.userRoot().node("sWorkUINodePath");
    }

	public String getTempPath() {
        return null;
	}

    public String getOtherFilesDirectoryPath() {
        return null;
    }

    public void setOtherFilesDirectoryPath(String theOtherFilesDirectoryPath) {
    }

}
