package com.qualara.uitools.help;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens addresses in the system's web browser.
 */
public class BrowserLaunch {

    private static final BrowserLaunch sInstance = new BrowserLaunch();

    public static BrowserLaunch getBrowserLaunch() {
        return sInstance;
    }

    /**
     * Opens the address in the browser; an empty address, or a system without a browser, opens
     * nothing.
     */
    public void openURL(String url) {
        if (url == null || url.isEmpty() || !Desktop.isDesktopSupported()
                || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
