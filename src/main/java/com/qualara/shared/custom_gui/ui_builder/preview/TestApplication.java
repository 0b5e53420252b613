/*
 * Supplies the minimal framework application that the preview starts and shuts down. It is named
 * after the app type string, has fixed branding, and uses properties from
 * createApplicationProperties with empty module and extension paths. Because those paths are
 * empty, extensions come only from spec files loaded explicitly. Exception callbacks are printed
 * to standard error and marked handled; every other callback goes to the default application.
 */
package com.qualara.shared.custom_gui.ui_builder.preview;

import com.pasw.framework.common.FrameworkFactory;
import com.pasw.framework.common.VersionInfo;
import com.pasw.framework.common.application.ApplicationBranding;
import com.pasw.framework.common.application.ApplicationCallbackRequest;
import com.pasw.framework.common.application.ApplicationCallbackResponse;
import com.pasw.framework.common.application.ApplicationCallbackType;
import com.pasw.framework.common.application.ApplicationProperties;
import com.pasw.framework.common.application.DefaultApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Application class for the purposes of the preview dialog
 */


public class TestApplication extends DefaultApplication {
    public TestApplication(String appType) {
        // A single empty path with base index 1 gives subList(1, 1), so the module path list is
        // empty.
        super(appType, new TestApplicationBranding(), createApplicationProperties(new String[]{""}, 1));
    }

   public static ApplicationProperties createApplicationProperties(String[] paths, int baseIdx)
    {
        ApplicationProperties appProps = null;
        // If the factory fails, null is returned and the constructor passes null properties to the
        // superclass.
        try{appProps =  FrameworkFactory.getInstance().newApplicationProperties();}
        catch(Exception ex){ex.printStackTrace();return null;}

        appProps.setProperty("applicationName", "Custom Dialog Builder Preview Application");
        appProps.setProperty("applicationDirectory", "");
        appProps.setProperty("applicationJars", "");
        appProps.setProperty("showErrors", true);
        appProps.setProperty("useApplicationFileSystemChoosers", true);
        // For example, major 4 and minor 2 give 4.2; minor 10 gives 4.10 read as a number.
        double version = Double.parseDouble(VersionInfo.getMajorVersion() + "." + VersionInfo.getMinorVersion());
        appProps.setProperty("applicationCFVersion", version);
        
        List<String> modulePaths = new ArrayList<String>(1);
        // Keeps paths from baseIdx to the end; for example, {"a","b","c"} with 1 gives [b, c]. A
        // baseIdx larger than the array length throws.
        modulePaths.addAll(Arrays.asList(paths).subList(baseIdx, paths.length));
           appProps.setProperty("modulesPath", modulePaths);
        List<String> extensionsPath = new ArrayList<String>(1);
        appProps.setProperty("extensionsPath", extensionsPath);
        return appProps;
    }

   public boolean handleCallback(ApplicationCallbackRequest arg0, ApplicationCallbackResponse response)
    {
        if(arg0.getCallbackType() == ApplicationCallbackType.exception){
            System.err.println(((Throwable)arg0.getRequest()).getMessage());
            ((Throwable)arg0.getRequest()).printStackTrace();
            // Returning true marks the exception as handled, so the default application never sees
            // it.
            return true;
        }

        return super.handleCallback(arg0, response);
    }

    /**
     * Constant branding values reported for the preview application.
     */
    public static class TestApplicationBranding implements ApplicationBranding {
        public String getApplicationName() {return "Custom Dialog Builder Application";}
        public String getApplicationVersion() {return "1.0";}
        public String getVendorName() {return "Example Vendor Inc.";}
        public String getCopyright() {return "Copyright (c) 2013";}
    }
}
